/*
 * A Swing frame that lists, for one application chosen from a code table and one of its foreign
 * client users, how many events each TAJ number and invoked stored procedure had per day in a date
 * range. The constructor sets up the query model and the UI, fills the interface list and puts the
 * frame into condition-editing mode. Picking an interface reloads the user list through
 * itemStateChanged. The search button validates the inputs, builds SQL in getSelect and starts the
 * model load, and results come back through hitsLoaded, which locks the conditions. The condition
 * button clears the table and unlocks the conditions again.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * The frame listens to its own query model, to both action buttons and to the interface combo box,
 * so every callback here has to check which source fired.
 */
public class URF01_2_2 extends KrtMenuModulFrame 
										implements JdvQueryListener,ActionListener,ItemListener{
	private static final Category log=Category.getInstance(URF01_2_2.class);
	/**
	 * Created at field initialisation so that createModel, which runs first in the constructor,
	 * can configure it before the table is bound to it.
	 */
	private JdvQueryTableModel model=new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Only the first three of the four internal column names get a header and a width;
   * tableSetColumnsPreferredWidth loops exactly this many columns.
   */
  private static final int MODEL_COLUMN_COUNT=3;
  
	 private ButtonGroup aktivArchivButtonGroup;
	    private JdvPanel aktivArchivPanel;
	    private JdvRadioButton aktivRadioButton;
	    private JdvPanel alsoPanel;
	    private JdvRadioButton archivRadioButton;
	    private JdvQueryComboBox felhasznaloComboBox;
	    private JdvButton feltetelButton;
	    private JdvPanel gombPanel;
	    private JdvScrollPane gridPanel;
	    private JdvButtonHelp helpButton;
	    private JdvDatePanel igDatePanel;
	    private JdvQueryComboBox interfeszComboBox;
	    private JdvLabel jdvLabel1;
	    private JdvLabel jdvLabel2;
	    private JdvLabel jdvLabel3;
	    private JdvLabel jdvLabel4;
	    private JdvLabel jdvLabel5;
	    private JdvLabel jdvLabel6;
	    private JdvButton keresesButton;
	    private JdvPanel keresesiFeltetelekPanel;
	    private JdvButtonKilep kilepButton;
	    private JdvPanel kozepPanel;
	    private JdvRadioButton mindenSorRadioButton;
	    private JdvPanel panel;
	    private JdvStatusBarPanel statusBar;
	    private JdvTable table;
	    private JdvDatePanel tolDatePanel;
	    private JdvButtonVissza visszaButton;

	/**
	 * createModel has to run before initComponents so the table bound in initComponents sees the
	 * configured columns, and column widths can only be set once the table exists.
	 */
	public URF01_2_2() {
		super();
   createModel();
    initComponents();
    tableSetColumnsPreferredWidth();
    
    // Hands the frame's first KeyListener to the table so its key handling also works while the
    // table has focus; this relies on at least one listener already being registered, otherwise
    // index 0 throws.
    KeyListener [] ls=  getListeners(KeyListener.class);
    table.addKeyListener(ls[0]  );
    
    statusBar.registerJTable(table);
   
    // Only the end date gets an initial value; the start date stays empty, and validateFrame
    // insists on it before a search.
    igDatePanel.setDatum(new JdvDate());
    fillinterfeszComboBox();
    // Starts in editing mode, with inputs enabled, the table disabled and the condition button
    // disabled.
    clickKeresesiFeltetel();
	}

	 /**
	  * Loads the code-table rows of group ALKALMAZÁS that are valid today and not marked 'N',
	  * ordered by name; the code (KOD) becomes the row id used later as the application filter.
	  */
	 void fillinterfeszComboBox() {
      interfeszComboBox.setSql(
        " select k.megnevezes, k.KOD from krt_kodtarak k"
      + " where k.kcs_kodcsoport = 'ALKALMAZÁS'"
      + " and sysdate between k.erv_kezd_datum and ftools.ormaxdate(k.erv_vege_datum)"
      + " and k.JOVAHAGYVA_BOO <> 'N'"
      + " order by MEGNEVEZES");
      try {
          interfeszComboBox.loadHits();
          // Clearing the selection means no user list is loaded until the user picks an interface.
          interfeszComboBox.setSelectedItem(null);
      } catch (Exception e) {
        e.printStackTrace() ;
        log.error("fillinterfeszComboBox: "+e.toString());
      }
      // The listener is attached only after loading and clearing, so those calls cannot trigger
      // fillfelhasznaloComboBox; it is attached even if loading failed.
      interfeszComboBox.addItemListener(this);
  }
 
  /**
   * Lists the distinct foreign users that have at least one event with a non-null procedure for
   * the selected application, doubling single quotes in the id before embedding it in the SQL
   * literal.
   */
  void fillfelhasznaloComboBox() {
    // Nothing is selected after the initial clear, or after a deselect, so there is no id to
    // filter by.
    if (interfeszComboBox.getSelectedRow()==null)  return;
      
     felhasznaloComboBox.setSql(
                 " select idegen_felhasznalo from taj_ati_szemely_esemeny "
             + " where alkalmazas = '"
             + interfeszComboBox.getSelectedRow().getId().toString().replace("'", "''") + "'"
             + " and eljaras is not null"
             + " group by idegen_felhasznalo"
             + " order by idegen_felhasznalo"
              );
    try {
      // At most 3000 user names are fetched.
      felhasznaloComboBox.getQueryModel().setMaxRows(3000);    
        felhasznaloComboBox.loadHits();
        // A null selection forces an explicit choice; validateFrame rejects a search while this is
        // still null.
        felhasznaloComboBox.setSelectedItem(null);
    } catch (Exception e) {
    	e.printStackTrace();
    	log.error("fillfelhasznaloComboBox: "+e.toString());
    }
  }  
    
    
	    /**
	     * Builds the component tree: the table sits in the centre, the absolutely positioned
	     * condition panel sits below it, and then the button row and status bar follow.
	     */
	    private void initComponents() {
		        aktivArchivButtonGroup = new ButtonGroup();
		        panel = new JdvPanel();
		        kozepPanel = new JdvPanel();
		        gridPanel = new JdvScrollPane();
		        table = new JdvTable();
		        alsoPanel = new JdvPanel();
		        keresesiFeltetelekPanel = new JdvPanel();
		        interfeszComboBox = new JdvQueryComboBox();
		        felhasznaloComboBox = new JdvQueryComboBox();
		        jdvLabel1 = new JdvLabel();
		        jdvLabel2 = new JdvLabel();
		        tolDatePanel = new JdvDatePanel();
		        jdvLabel3 = new JdvLabel();
		        igDatePanel = new JdvDatePanel();
		        jdvLabel4 = new JdvLabel();
		        jdvLabel5 = new JdvLabel();
		        jdvLabel6 = new JdvLabel();
		        aktivArchivPanel = new JdvPanel();
		        aktivRadioButton = new JdvRadioButton();
		        archivRadioButton = new JdvRadioButton();
		        mindenSorRadioButton = new JdvRadioButton();
		        gombPanel = new JdvPanel();
		        feltetelButton = new JdvButton();
		        keresesButton = new JdvButton();
		        visszaButton = new JdvButtonVissza();
		        kilepButton = new JdvButtonKilep();
		        helpButton = new JdvButtonHelp();
		        statusBar = new JdvStatusBarPanel();

		        setTitle("Egyes interfész felhasználók forgalmi adatainak ellenőrzése");
		        setName("URF01_2_2");
		        panel.setLayout(new BorderLayout());

		        kozepPanel.setLayout(new BorderLayout());

		        gridPanel.setPreferredSize(new Dimension(453, 530));
		        table.setModel(model);
		        table.setAutoResizeMode(JdvTable.AUTO_RESIZE_ALL_COLUMNS);
		        table.setPreferredScrollableViewportSize(new Dimension(450, 600));
		        gridPanel.setViewportView(table);
		        kozepPanel.add(gridPanel, BorderLayout.CENTER);
		        alsoPanel.setPreferredSize(new Dimension(780, 220));

		        keresesiFeltetelekPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		        keresesiFeltetelekPanel.setPreferredSize(new Dimension(460, 210));
		        // A null layout means every child below is placed with setBounds pixel
		        // coordinates, so moving one control means recalculating its rectangle by hand.
		        keresesiFeltetelekPanel.setLayout(null);
		        keresesiFeltetelekPanel.add(interfeszComboBox);
		        interfeszComboBox.setBounds(40, 50, 210, 25);
		        keresesiFeltetelekPanel.add(felhasznaloComboBox);
		        felhasznaloComboBox.setBounds(40, 100, 210, 25);

		        jdvLabel1.setText("Keresési feltételek");
		        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		        keresesiFeltetelekPanel.add(jdvLabel1);
		        jdvLabel1.setBounds(40, 10, 150, 19);

		        jdvLabel2.setText("*Vizsgált időszak");
		        keresesiFeltetelekPanel.add(jdvLabel2);
		        jdvLabel2.setBounds(40, 140, 110, 19);
		        keresesiFeltetelekPanel.add(tolDatePanel);
		        tolDatePanel.setBounds(40, 160, 90, 26);

		        jdvLabel3.setText("-tól");
		        keresesiFeltetelekPanel.add(jdvLabel3);
		        jdvLabel3.setBounds(130, 160, 25, 19);
		        keresesiFeltetelekPanel.add(igDatePanel);
		        igDatePanel.setBounds(170, 160, 90, 26);

		        jdvLabel4.setText("-ig");
		        keresesiFeltetelekPanel.add(jdvLabel4);
		        jdvLabel4.setBounds(260, 160, 20, 19);

		        jdvLabel5.setText("*Interfész");
		        keresesiFeltetelekPanel.add(jdvLabel5);
		        jdvLabel5.setBounds(40, 30, 70, 19);

		        jdvLabel6.setText("*Interfész kliens felhasználó");
		        keresesiFeltetelekPanel.add(jdvLabel6);
		        jdvLabel6.setBounds(40, 80, 180, 19);

		        aktivArchivPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		        aktivArchivPanel.setLayout(null);

		        aktivArchivButtonGroup.add(aktivRadioButton);
		        // Active is the default, so without any change getSelect queries only the active
		        // event table.
		        aktivRadioButton.setSelected(true);
		        aktivRadioButton.setText("aktív");
		        aktivRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
		        aktivArchivPanel.add(aktivRadioButton);
		        aktivRadioButton.setBounds(10, 5, 50, 28);

		        aktivArchivButtonGroup.add(archivRadioButton);
		        archivRadioButton.setText("archív");
		        archivRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
		        aktivArchivPanel.add(archivRadioButton);
		        archivRadioButton.setBounds(10, 30, 60, 28);

		        aktivArchivButtonGroup.add(mindenSorRadioButton);
		        mindenSorRadioButton.setText("minden sor");
		        mindenSorRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
		        aktivArchivPanel.add(mindenSorRadioButton);
		        mindenSorRadioButton.setBounds(10, 55, 90, 28);

		        keresesiFeltetelekPanel.add(aktivArchivPanel);
		        aktivArchivPanel.setBounds(330, 40, 105, 90);

		        alsoPanel.add(keresesiFeltetelekPanel);

		        kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

		        panel.add(kozepPanel, BorderLayout.CENTER);

		        feltetelButton.setMnemonic(KeyEvent.VK_G);
		        feltetelButton.setText("Keresési feltétel");
		        feltetelButton.addActionListener(this);
		        feltetelButton.setMnemonic(KeyEvent.VK_T);
		        gombPanel.add(feltetelButton);

		        keresesButton.setText("Keresést indít");
		        keresesButton.setPreferredSize(new Dimension(130, 25));
		        keresesButton.addActionListener(this);
		        keresesButton.setMnemonic(KeyEvent.VK_I);
		        gombPanel.add(keresesButton);
		        gombPanel.add(visszaButton);
		        gombPanel.add(kilepButton);
		        gombPanel.add(helpButton);

		        panel.add(gombPanel, BorderLayout.SOUTH);

		        getContentPane().add(panel, BorderLayout.CENTER);

		        // Ties the status bar to the frame name and, through registerJTable in the
		        // constructor, to the result table.
		        statusBar.setFrame("URF01_2_2");
		        statusBar.setName("statusBar");
		        getContentPane().add(statusBar, BorderLayout.SOUTH);

		    }
	
	/**
	 * Column 2 (procedure) gets 280 pixels and columns 0 and 1 get 260 each; one shared renderer
	 * then centres all three, showing null as an empty cell and anything else through toString.
	 */
	private void tableSetColumnsPreferredWidth(){
    // oszlopok szélessége ////////////
    for (int i=0; i<  MODEL_COLUMN_COUNT; i++ ) 
      if (i==2)
      table.getColumnModel().getColumn(i).setPreferredWidth(280);
      else
    	  table.getColumnModel().getColumn(i).setPreferredWidth(260);    
    
    // középre igaztás ///////////////////////////////////////////////////////////////
     DefaultTableCellRenderer string_renderer =
         new DefaultTableCellRenderer() {
     public void setValue(Object value) {
       setText((value == null) ? "" : value.toString());
       }
     } ;
     string_renderer.setHorizontalAlignment(JdvLabel.CENTER);
     table.getColumnModel().getColumn(0).setCellRenderer(string_renderer);                         
     table.getColumnModel().getColumn(1).setCellRenderer(string_renderer);                         
     table.getColumnModel().getColumn(2).setCellRenderer(string_renderer);                         
    
    
  }
  
  
  
  /**
   * The internal names match the column aliases datum, taj, eljaras and db in the outer select of
   * getSelect, which is how query results map to model columns.
   */
  private void createModel(){
    model.setInternalColumnNames(
    new String[]{"datum","taj","eljaras","db"}
     );
    model.setColumnCount(MODEL_COLUMN_COUNT);      
    model.addColumnName("Lekérdezési dátum");
    model.addColumnName("Lekérdezett TAJ szám");
    model.addColumnName("Meghívott tárolt eljárás");
    
    model.setAllColumnClasses(Object.class);
    // At most 100 rows are loaded and they are shown in pages of 50.
    model.setMaxRows(100);
    model.setPageSize(50);                                             
    // Replaces the client passed in at field initialisation.
    model.setQueryClient(new JdvQueryClient());
    // Without this registration hitsLoaded would never be called and the table would stay disabled
    // after a search.
    model.addQueryListener(this);
  }
  /**
   * Appends an inclusive day range on the truncated event time, formatting both dates as
   * YYYY.MM.DD and parsing them back in SQL with the same mask; on an exception it only prints the
   * trace and returns the buffer with whatever was already appended.
   */
  private StringBuffer between(StringBuffer buff){
    try {
       buff.append(" and TRUNC(e.idopont_ido) between to_date('"+tolDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD') "); 
       buff.append(" and to_date('"+igDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD')"); 
    } catch (Exception e) {
      e.printStackTrace() ;
    }    
    
    return buff;
  }

  
  /**
   * Builds one grouped subquery per selected table and sums their counts in an outer query; it
   * expects both combo boxes to have a selection.
   */
  private String getSelect(){
      String felhasznalo = felhasznaloComboBox.getSelectedRow().getDescription().toString().replace("'", "''");
	  String alkalmazas = interfeszComboBox.getSelectedRow().getId().toString().replace("'", "''");
	 StringBuffer bf=new StringBuffer(1000);
	 
	 
	String[] tableNames;
	// The active button maps to the live table, archive to the _ARCH table, and "minden sor" to
	// both.
	if (aktivRadioButton.isSelected())
		tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY"};
	else if (archivRadioButton.isSelected())
		tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY_ARCH"};
	else 
		tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY", "TAJ_ATI_SZEMELY_ESEMENY_ARCH"};
	
	interfeszComboBox.getSelectedRow().getId().toString();
	
	bf.append(
			"select datum, taj, eljaras, sum(db) db from ("
	);
	for(int i=0; i< tableNames.length; i++){
		if (i>0){
			bf.append(" union");
		}
		// The constant jel column differs per branch ('0' and '1') so that UNION, which removes
		// duplicates, keeps equal rows from the two tables apart: 3 active and 3 archive events on
		// the same day, TAJ and procedure stay two rows and the outer sum gives 6 instead of 3.
		bf.append(" select trunc(e.idopont_ido) datum, e.taj, e.eljaras, count(*) db, '"+i+"' jel" );
	bf.append(" from "+tableNames[i]+" e, krt_kodtarak k" );
	// Only events of type '18' whose application code exists in the ALKALMAZÁS code group count.
	bf.append(" where e.tipus = '18' and k.kcs_kodcsoport = 'ALKALMAZÁS'" );
	bf.append(" and e.alkalmazas = k.kod and e.eljaras is not null" );
	// The date filter is appended inside each branch because each subquery has its own WHERE
	// clause.
	between(bf);
	bf.append(" and e.alkalmazas = '"+alkalmazas+"'" );
	bf.append(" and e.idegen_felhasznalo = '"+felhasznalo+"'" );	
	bf.append(" group by trunc(e.idopont_ido), e.taj, e.eljaras" );
	
	}
	
	bf.append(" ) group by datum, taj, eljaras");  
    
    // Sorts by the first column, the day.
    bf.append(" order by 1");
	return bf.toString();
  }
  
  
  /**
   * The table stays disabled until a successful hitsLoaded enables it again.
   */
  private void startLoad(){
    if (log.isDebugEnabled()) log.debug("SELECT ="+getSelect());
    model.setSql(getSelect());
    table.setEnabled(false);
    model.loadHits();     
  }   
  
  /**
   * hits loaded
   */
  public void hitsLoaded(JdvQueryEvent e) {
     // Removes the "in progress" message that clickKeresestIndit showed.
     JdvMessage.clearMessage();

    // Acts only on events from this frame's own model.
    if ((JdvQueryTableModel)e.getSource()==model) {
        if (e.getEventType()!=JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) {
          JdvMessage.errorMsg(
            this,"A lekérdezés nem sikerült! ("+e.getEventType()+")" );
          return;
        }

       // With no rows, message 1001 is shown and the conditions stay editable so the user can
       // change them and search again.
       if (model.getRowCount() ==0){
        JdvMessage.errorMsg(this,1001 );
       }
       else{
         // On success the conditions are locked, so only the condition button can return to
         // editing; the first row is preselected.
         gombokSetEnabled(false);
         table.setEnabled(true);
         table.requestFocus();
         table.getSelectionModel().setSelectionInterval(0,0);
       }
        
    }
  }
  
  /**
   * The checks run in a fixed order (user chosen, both dates filled, start valid and not in the
   * future, end valid, not before start and not in the future); the first failure focuses its
   * field, shows its message and returns false.
   */
  public boolean validateFrame(){
    
  	  if (felhasznaloComboBox.getSelectedItem()==null) {
        felhasznaloComboBox.requestDefaultFocus();
        JdvMessage.errorMsg(this,"Az \"Interfész\" ",1006);
        return false ;
      }

      
      
      if (tolDatePanel.isEmpty()) {
        tolDatePanel.requestFocus();
        JdvMessage.errorMsg(this,"A vizsgált időszak kezdete",1006);
        return false ;
      }
      if (igDatePanel.isEmpty()) {
           igDatePanel.requestFocus();
           JdvMessage.errorMsg(this,"A vizsgált időszak vége",1006);
           return false ;
      }
      if (!tolDatePanel.isValidDatum()) {
         tolDatePanel.requestFocustoFirstField();
         JdvMessage.errorMsg(this,100,
           " (A vizsgált időszak kezdete)");
         
         return false ;
      }
      if (tolDatePanel.compareToToday()>0) { //future
         tolDatePanel.requestFocustoFirstField();
         JdvMessage.errorMsg(this,1070, " (A vizsgált időszak kezdete)") ;
         return false ;
      }
      if (!igDatePanel.isValidDatum()) {
         igDatePanel.requestFocustoFirstField();
         JdvMessage.errorMsg(this,100,
           " (A vizsgált időszak vége)");
         return false ;
      }
      // Only a comparison result of exactly -1 counts as the end being before the start.
      if (igDatePanel.compareTo(tolDatePanel)==-1) {
        tolDatePanel.requestFocustoFirstField();
        JdvMessage.errorMsg(this,1071) ;
        return false ;
      }
      if (igDatePanel.compareToToday()>0) { //future
         igDatePanel.requestFocustoFirstField();
         JdvMessage.errorMsg(this,1070," (A vizsgált időszak vége)") ;
         return false ;
      } 
      
      
      
    return true ;
  }
  
    public void actionPerformed(ActionEvent evt) {
    String command= evt.getActionCommand();
    // Buttons are told apart by their action command strings, not by the event source.
    if (command.equals(feltetelButton.getActionCommand())) { 
      clickKeresesiFeltetel();
    } else if (command.equals(keresesButton.getActionCommand())) {    
      clickKeresestIndit();
    }      
  }
  
  /**
   * Clears the previous results and returns to editing mode; the table stays disabled because
   * there is nothing to browse.
   */
  private void clickKeresesiFeltetel(){
      model.clear() ;
      table.setEnabled(false);

      gombokSetEnabled(true);
      felhasznaloComboBox.requestDefaultFocus();
      felhasznaloComboBox.requestFocus();
  }
  
  /**
   * An invalid form stops here with no query sent; otherwise a wait message is shown before the
   * load starts.
   */
  private void clickKeresestIndit(){
      if (!validateFrame()) return;
      JdvMessage.showMessage(this,
              "          Lekérdezés folyamatban, kis türelmet kérek!          ");
      startLoad();  return;

  }
  
  /**
   * true means editing mode: dates, combos, radio buttons and search enabled and the condition
   * button disabled, while false means the reverse; the back, exit and help buttons are never
   * touched.
   */
  private void gombokSetEnabled(boolean true_false){
     tolDatePanel.setEnabled(true_false);
     igDatePanel.setEnabled(true_false);
     interfeszComboBox.setEnabled(true_false);
     felhasznaloComboBox.setEnabled(true_false);
     
     feltetelButton.setEnabled(!true_false);
     keresesButton.setEnabled(true_false);

     aktivRadioButton.setEnabled(true_false);
     archivRadioButton.setEnabled(true_false);
     mindenSorRadioButton.setEnabled(true_false);
     

  }

	@Override
	public void itemStateChanged(ItemEvent itemEvent) {
		 // Deselect events are ignored, so switching interfaces reloads the user list only once,
		 // for the newly selected one.
		 if (itemEvent.getSource() == interfeszComboBox 
				 && itemEvent.getStateChange() == ItemEvent.SELECTED)
			 fillfelhasznaloComboBox();
	}
	
	
	
}

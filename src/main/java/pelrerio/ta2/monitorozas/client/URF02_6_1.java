/*
 * Lets the user pick a date range and a task type, builds a SQL query over a scheduled-log table
 * from them, and shows the matching rows in a paged table. The constructor configures the query
 * model before building the components, so the table is bound to a ready model. The search button
 * validates the dates, hands the assembled SQL to the model and starts loading; the model answers
 * through hitsLoaded, which shows an error or switches the frame into browsing mode. The condition
 * button clears the model and returns to editing mode, and gombokSetEnabled toggles between the
 * two modes.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;

import org.apache.log4j.Category;

public class URF02_6_1 extends KrtMenuModulFrame
	implements JdvQueryListener , ActionListener
{

	/**
	 * Used only to trace the generated SQL at debug level in startLoad.
	 */
	private static final Category				log =
		Category.getInstance(URF02_6_1.class);
	/**
	 * Must agree with the three internal names and three headers added in createModel and with the
	 * three column widths set in tableSetColumnsPreferredWidth.
	 */
	private static final int MODEL_COLUMN_COUNT = 3;
	/**
	 * The same instance is configured in createModel, bound to the table in initComponents and
	 * loaded in startLoad; hitsLoaded compares the event source against it.
	 */
	private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
	private String taj;
	private TajSzamClient tajSzam = new TajSzamClient();
	
	private javax.swing.ButtonGroup aktivArchivButtonGroup;
	private pelrerio.jdvt.gui.JdvPanel alsoPanel;
	private pelrerio.jdvt.gui.JdvButton feltetelButton;
	private pelrerio.jdvt.gui.JdvPanel gombPanel;
	private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
	private pelrerio.jdvt.gui.JdvDatePanel igDatePanel;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
	private pelrerio.jdvt.gui.JdvButton keresesButton;
	private pelrerio.jdvt.gui.JdvPanel keresesiFeltetelekPanel;
	private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
	private pelrerio.jdvt.gui.JdvPanel kozepPanel;
	private pelrerio.jdvt.gui.JdvPanel panel;
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
	private pelrerio.jdvt.gui.JdvTable table;	
	private pelrerio.jdvt.gui.JdvComboBox tipusComboBox;
	private pelrerio.jdvt.gui.JdvDatePanel tolDatePanel;
	private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;

	public URF02_6_1()
	{		
		// Must run before initComponents, because initComponents calls table.setModel(model) and
		// the columns come from the model's column count.
		createModel();
		initComponents();
		// Runs after the table has its model, since getColumn(2) needs the three model columns to
		// exist.
		tableSetColumnsPreferredWidth();
		// Attaches the frame's first registered KeyListener to the table as well, so keys pressed
		// while the table has focus reach the same handler; at least one listener must be
		// registered by this point.
		KeyListener ls[] = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);        
        statusBar.registerJTable(table);        
        // Both dates default to today, so a first search covers a single day.
        tolDatePanel.setDatum(new JdvDate());
        igDatePanel.setDatum(new JdvDate());          
        // Starts in editing mode: empty model, disabled table, date fields and search button
        // enabled.
        clickKeresesiFeltetel();              
	}

	private void initComponents()
	{	
		aktivArchivButtonGroup = new javax.swing.ButtonGroup();
        panel = new JdvPanel();        
        kozepPanel = new JdvPanel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();        
        alsoPanel = new JdvPanel();
        keresesiFeltetelekPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        tolDatePanel = new JdvDatePanel();
        jdvLabel3 = new JdvLabel();
        igDatePanel = new JdvDatePanel();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        tipusComboBox = new pelrerio.jdvt.gui.JdvComboBox();
        gombPanel = new JdvPanel();
        feltetelButton = new JdvButton();
        keresesButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        statusBar = new JdvStatusBarPanel();

        setTitle("Egyes lekérdezett TAJ számok ellenőrzése");
        setName("URF02_6_1");
        panel.setLayout(new BorderLayout());

        kozepPanel.setLayout(new BorderLayout());

        gridPanel.setPreferredSize(new java.awt.Dimension(453, 600));
        table.setModel(model);
        // With auto-resize off, the preferred widths set later are kept, and their 800 px total
        // scrolls horizontally inside the 450 px viewport.
        table.setAutoResizeMode(table.AUTO_RESIZE_OFF);
        table.setPreferredScrollableViewportSize(new java.awt.Dimension(450, 600));
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel, BorderLayout.CENTER);

        alsoPanel.setPreferredSize(new java.awt.Dimension(780, 150));

        keresesiFeltetelekPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        keresesiFeltetelekPanel.setPreferredSize(new java.awt.Dimension(460, 140));
        // With a null layout, each child is positioned by the setBounds call that follows its add.
        keresesiFeltetelekPanel.setLayout(null);

        jdvLabel1.setText("Keresési feltételek");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        keresesiFeltetelekPanel.add(jdvLabel1);
        jdvLabel1.setBounds(20, 10, 150, 19);

        jdvLabel2.setText("*Vizsgált időszak");
        keresesiFeltetelekPanel.add(jdvLabel2);
        jdvLabel2.setBounds(40, 30, 120, 19);
        keresesiFeltetelekPanel.add(tolDatePanel);
        tolDatePanel.setBounds(40, 50, 89, 26);
        
        jdvLabel3.setText("-tól");
        keresesiFeltetelekPanel.add(jdvLabel3);
        jdvLabel3.setBounds(130, 50, 30, 19);
        keresesiFeltetelekPanel.add(igDatePanel);
        igDatePanel.setBounds(170, 50, 90, 30);
        jdvLabel4.setText("-ig");
        keresesiFeltetelekPanel.add(jdvLabel4);
        jdvLabel4.setBounds(260, 50, 20, 19);
        
        jdvLabel5.setText("*Feladat típusa");
        keresesiFeltetelekPanel.add(jdvLabel5);
        jdvLabel5.setBounds(40, 80, 140, 19);

        // feltipus maps the selected index to a stored code, so the order of these entries
        // matters.
        tipusComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"EFORM adatátadás", "Naplóadat archiválás", "Külső adatszolg. archiválás"}));
        keresesiFeltetelekPanel.add(tipusComboBox);
        tipusComboBox.setBounds(40, 100, 240, 25);

        alsoPanel.add(keresesiFeltetelekPanel);
        kozepPanel.add(alsoPanel, java.awt.BorderLayout.SOUTH);

        panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

        feltetelButton.setMnemonic('G');
        feltetelButton.setText("Keresési feltétel");
        feltetelButton.addActionListener(this);
        feltetelButton.setMnemonic('T');
        gombPanel.add(feltetelButton);

        keresesButton.setText("Keresést indít");
        keresesButton.setPreferredSize(new java.awt.Dimension(130, 25));
        keresesButton.addActionListener(this);
        keresesButton.setMnemonic('I');
        gombPanel.add(keresesButton);

        gombPanel.add(visszaButton);
        gombPanel.add(kilepButton);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);

        statusBar.setFrame("URF02_6_1");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 800x600 frame; a 1920x1080 screen gives x = (1920-800)/2 = 560 and y =
        // (1080-600)/2 = 240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);       
	
	}
	
	private void tableSetColumnsPreferredWidth()
    {
        table.getColumnModel().getColumn(0).setPreferredWidth(200);
        table.getColumnModel().getColumn(1).setPreferredWidth(200);
        table.getColumnModel().getColumn(2).setPreferredWidth(400);     
    }
		

	private void createModel()
	{
		// These names match the column names produced by the select list in getSelect, in the same
		// order as the headers below.
		model.setInternalColumnNames(new String[] {
            "letrehozas_ido", "feladat_tipus", "statusz"
        });
        model.setColumnCount(MODEL_COLUMN_COUNT);
        model.addColumnName("Létrehozás idő");
        model.addColumnName("Feladat típusa");
        model.addColumnName("Státusz");
        model.setAllColumnClasses(java.lang.Object.class);        
        // At most 100 rows are fetched, shown 50 per page.
        model.setMaxRows(100);  
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
        model.addQueryListener(this);
		
	}

	/**
	 * Appends an inclusive date filter; TRUNC drops the time part, so rows created at any time on
	 * the end day still match. Each date is written as YYYY.MM.DD and parsed back with the same
	 * mask. If reading a date throws, the stack trace is printed and the buffer is returned with
	 * whatever was appended before the exception.
	 */
	private StringBuffer between(StringBuffer buff)
	{
		try{
            buff.append(" and TRUNC(una.letrehozas_ido) between to_date('"+tolDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD')");
            buff.append(" and to_date('"+igDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD')");
                       
		}
		catch(Exception e){e.printStackTrace();}
			return buff;
	}	
	/**
	 * Translates the combo index into the stored task code: 0, 1 and 2 each add one equality
	 * filter, and any other index, such as -1 with no selection, adds none. It appends to the
	 * caller's buffer and returns that buffer.
	 */
	private StringBuffer feltipus(StringBuffer buff){
		if(tipusComboBox.getSelectedIndex()==0){
			 buff.append(" and feladat_tipus = 'EFORM_ELEMZES' ");
		}else if(tipusComboBox.getSelectedIndex()==1){
			 buff.append(" and feladat_tipus = 'NAPLOADAT_ARCHIVALAS' ");
		}else if(tipusComboBox.getSelectedIndex()==2){
			 buff.append(" and feladat_tipus = 'KULSOADATSZOLG_ARCHIVALAS' ");
		}
			return buff;
	}

	private String getSelect(){
        StringBuffer bf = new StringBuffer(1000);

        // decode turns the stored code back into a display label, so the second column shows text
        // rather than the code.
        bf.append(" select letrehozas_ido, decode(una.feladat_tipus,'EFORM_ELEMZES','EFORM adatszolgáltatás' ");
        bf.append("                                ,'NAPLOADAT_ARCHIVALAS','Tevékenységi naplóadat archiválás' ");
        bf.append("                                ,'KULSOADATSZOLG_ARCHIVALAS','Külső adatszolgáltatás archiválás') as feladat_tipus ");
        bf.append("       ,statusz ");
        bf.append(" from   taj_bsj_utemezett_naplo una ");
        // The always-true condition lets every following filter begin with " and".
        bf.append(" where 1=1 ");
        
        between(bf);
        feltipus(bf);
        
        return bf.toString();
    }

	private void startLoad(){
		// getSelect is rebuilt for logging, so the logged text is built from the same field values
		// as the SQL passed to the model.
		if(log.isDebugEnabled())
		log.debug("SELECT ="+getSelect());
        model.setSql(getSelect());
        // The table stays disabled until hitsLoaded reports a successful load with at least one
        // row.
        table.setEnabled(false);
        model.loadHits();
    }

	/**
	 * Callback from the model after a load. Events whose source is another model are ignored. A
	 * failed load reports the event type; a successful but empty load shows message 1001;
	 * otherwise the frame enters browsing mode.
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		// Removes the "query in progress" message shown by clickKeresestIndit.
		JdvMessage.clearMessage();
        if((JdvQueryTableModel)e.getSource() == model) {
            if(e.getEventType() != JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) {
                JdvMessage.errorMsg(this, "A lekérdezés nem sikerült! (" + e.getEventType() + ")");
            } else if(model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
            	gombokSetEnabled(false);
                table.setEnabled(true);                
                table.requestFocus();
                // Selecting the first row gives keyboard navigation a starting point.
                table.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, focusing the offending field,
     * showing a message and returning false. Both dates must be filled, the start must be valid
     * and not after today, the end must be valid, not before the start, and not after today.
     */
    public boolean validateFrame()
    {       
        if(tolDatePanel.isEmpty())
        {
            tolDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
            return false;
        }
        if(igDatePanel.isEmpty())
        {
            igDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
            return false;
        }       
        if(!tolDatePanel.isValidDatum())
        {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 100, " (A vizsgált időszak kezdete)");
            return false;
        }
        
        if(tolDatePanel.compareToToday() > 0)
        {
        	tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak kezdete)");
            return false;
        }
        
        if(!igDatePanel.isValidDatum())
        {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 100, " (A vizsgált időszak vége)");
            return false;
        }

        // A start equal to the end passes, because only a result of -1 is rejected.
        if(igDatePanel.compareTo(tolDatePanel) == -1)
        {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1071);
            return false;
        }
        
        if(igDatePanel.compareToToday() > 0)
        {
        	igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak vége)");
            return false;
        }
        
        return true;
    }

    /**
     * Compares the event's command string with each button's command, so only the condition and
     * search buttons are handled here; any other command is ignored.
     */
    public void actionPerformed(ActionEvent evt)
    {
        String command = evt.getActionCommand();
        if(command.equals(feltetelButton.getActionCommand())) {
           clickKeresesiFeltetel();
        } else if(command.equals(keresesButton.getActionCommand())) {
            clickKeresestIndit();
        }
    }

    /**
     * Returns to editing mode and empties the result table.
     */
    private void clickKeresesiFeltetel()
    {
        model.clear();        
        table.setEnabled(false); 
        gombokSetEnabled(true);
    }

    private void clickKeresestIndit()
    {
    	
        // Invalid input stops the search before any SQL is built.
        if(!validateFrame())
            return;
        JdvMessage.showMessage(this, "Lekérdezés folyamatban");
        startLoad();
    }
    
    /**
     * true selects editing mode: date fields and the search button enabled, condition button
     * disabled. false selects browsing mode with each of these reversed, so the condition button
     * is always in the opposite state to the others.
     */
    private void gombokSetEnabled(boolean true_false)
    {
    	tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false);
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false); 
    }
}

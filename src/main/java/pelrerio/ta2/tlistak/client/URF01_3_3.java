/*
 * Shows a top-20 list of the users who recorded the most type '01' events in a chosen date range,
 * in a Swing frame. The list combines internal users, joined to their user, MEP, organisation and
 * application rows, with interface users, who are identified only by fields on the event itself.
 * The constructor builds the model and components, sets the end date to today and enters condition
 * mode. The search button validates the dates, assembles the SQL from the string fields and hands
 * it to the shared model, which reports back through hitsLoaded. gombokSetEnabled switches the
 * controls between condition mode and result mode.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

public class URF01_3_3  extends KrtMenuModulFrame  implements JdvQueryListener,ActionListener{
	private static final Category log	= Category.getInstance(URF01_3_3.class);
	/**
	 * Must match the six internal names and six headers set in createModel: the query returns
	 * rownum plus five columns.
	 */
	private static final  int MODEL_COLUMN_COUNT=6;
	private JdvQueryTableModel	model	= new JdvQueryTableModel(new JdvQueryClient());
	
	
	/**
	 * Internal-user branch: the (+) outer joins keep users with no MEP or organisation, and the
	 * WHERE clause is left open so between can append its "and" conditions before groupMep.
	 */
	String selectMep =
			" select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,"
				+ "m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db "
				+ "from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s "
				+ "where e.tipus = '01' and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+)"
				+ " and e.alkalmazas = to_char(a.id) and e.eljaras is null";
	/**
	 * Groups by exactly the non-aggregate select expressions of selectMep, so it must be appended
	 * after the date condition.
	 */
	String groupMep=" group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes";
	
	
	
	
		/**
		 * Interface branch: the procedure code stands in the MEP column and a blank fills the
		 * organisation column, keeping the same five columns in the same order as selectMep so the
		 * union lines up.
		 */
		String selectInterfesz = 
				" select e.idegen_felhasznalo felhasznalo,"
				+ "e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '01' and "
				+ "e.eljaras is not null ";
		String groupInterfesz=" group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras";
	/**
	 * With unionVege this wraps the union twice: the inner query sorts by db, and only the outer
	 * one applies rownum <= 20, because Oracle assigns rownum before an ORDER BY at the same
	 * level.
	 */
	String unionEleje = " select rownum, y.* from( select x.* from  (";
	String union = " union ";
	String	unionVege=" order by db desc ) x  order by db desc)y where rownum <= 20";
		
	/**
	 * Single-query variant of the same wrapping: sort by db inside, then number and cut to 20 rows
	 * outside.
	 */
	String simaEleje =" select rownum,x.* from  (";
	
	String	simaVege=" order by db desc ) x  where rownum <= 20";

    private JdvPanel alsoPanel;
    private JdvButton feltetelButton;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPanel;
    private JdvButtonHelp helpButton;
    private JdvDatePanel igDatePanel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvPanel jdvPanel1;
    private JdvButton keresesButton;
    private JdvButtonKilep kilepButton;
    private JdvPanel kozepPanel;
    private JdvPanel panel;
    private JdvStatusBarPanel statusBar;
    private JdvTable table;
    private ButtonGroup tajButtonGroup;
    private JdvDatePanel tolDatePanel;
    private JdvButtonVissza visszaButton;

 

	/**
	 * createModel runs first so the table is built from a six-column model, which
	 * tableSetColumnsPreferredWidth needs. ls[0] requires the frame to already hold at least one
	 * KeyListener, otherwise the index throws. Only the end date is prefilled, so validation makes
	 * the user enter a start date.
	 */
	public URF01_3_3() {
		createModel();
        initComponents();
        statusBar.setFrame("URF01_3_3");
        tableSetColumnsPreferredWidth();
        KeyListener[] ls = this.getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
        statusBar.registerJTable(table);
        igDatePanel.setDatum(new JdvDate());
        clickKeresesiFeltetel() ;
	}
	
   private void initComponents() {
        tajButtonGroup = new ButtonGroup();
        panel = new JdvPanel();
        kozepPanel = new JdvPanel();
        alsoPanel = new JdvPanel();
        jdvPanel1 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        tolDatePanel = new JdvDatePanel();
        jdvLabel3 = new JdvLabel();
        igDatePanel = new JdvDatePanel();
        jdvLabel4 = new  JdvLabel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        gombPanel = new JdvPanel();
        feltetelButton = new JdvButton();
        keresesButton = new JdvButton();
       
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("TAJ nyilvántartásba legtöbb új beléptetést rögzítő ügyintézők");
        setName("URF01_3_3");
        panel.setLayout(new BorderLayout());

        kozepPanel.setLayout(new BorderLayout());

        alsoPanel.setMaximumSize(new Dimension(780, 22));
        alsoPanel.setMinimumSize(new Dimension(780, 22));
        alsoPanel.setPreferredSize(new Dimension(780, 120));
        jdvPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jdvPanel1.setPreferredSize(new Dimension(300, 100));
        // With a null layout each child is shown only at the bounds set for it below, and a child
        // without setBounds has zero size.
        jdvPanel1.setLayout(null);

        jdvLabel1.setText("Keresési feltételek");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(40, 10, 150, 19);

        jdvLabel2.setText("*Vizsgált időszak");
        jdvPanel1.add(jdvLabel2);
        jdvLabel2.setBounds(40, 40, 110, 19);
        jdvPanel1.add(tolDatePanel);
        tolDatePanel.setBounds(40, 60, 89, 26);
        jdvLabel3.setText("-tól");
        jdvPanel1.add(jdvLabel3);
        jdvLabel3.setBounds(131, 60, 20, 19);
        jdvPanel1.add(igDatePanel);
        igDatePanel.setBounds(170, 60, 89, 26);
        jdvLabel4.setText("-ig");
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(261, 60, 16, 19);

        alsoPanel.add(jdvPanel1);

        kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

        gridPanel.setPreferredSize(new Dimension(453, 600));
        table.setModel(model);
        // Turning auto-resize off lets the preferred widths from tableSetColumnsPreferredWidth
        // take effect, and wide rows scroll horizontally.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setPreferredScrollableViewportSize(new Dimension(450, 600));
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel, BorderLayout.CENTER);

        panel.add(kozepPanel, BorderLayout.CENTER);

        feltetelButton.setText("Keresési feltétel");
        feltetelButton.setPreferredSize(new Dimension(140, 25));
        // Both buttons share this frame as listener, and actionPerformed tells them apart by
        // action command.
        feltetelButton.addActionListener(this);
        feltetelButton.setMnemonic('T');
        
        gombPanel.add(feltetelButton);

          keresesButton.setText("Keresést indít");
        keresesButton.setPreferredSize(new Dimension(120, 25));
        keresesButton.addActionListener(this);
        keresesButton.setMnemonic('I');
        gombPanel.add(keresesButton);

       
        gombPanel.add(visszaButton);

        gombPanel.add(kilepButton);

       
        gombPanel.add(helpButton);

        panel.add(gombPanel, BorderLayout.SOUTH);

        getContentPane().add(panel, BorderLayout.CENTER);

        statusBar.setFrame("URF01_3_3");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, BorderLayout.SOUTH);
    }
	
	/**
	 * Indexes follow the query's column order: rownum, user, MEP/interface, organisation,
	 * application, count.
	 */
	private  void tableSetColumnsPreferredWidth(){
		table.getColumnModel().getColumn(0).setPreferredWidth(80);
		table.getColumnModel().getColumn(1).setPreferredWidth(140);
		table.getColumnModel().getColumn(2).setPreferredWidth(160);
		table.getColumnModel().getColumn(3).setPreferredWidth(160);
		table.getColumnModel().getColumn(4).setPreferredWidth(160);
		table.getColumnModel().getColumn(5).setPreferredWidth(140);
	}
	
	private void createModel() {
		// Internal names and headers are given in the same order as the SQL columns.
		model.setInternalColumnNames(new String[] {"sorszam","felhasznalo","mep","szerevzet","alkalmazas","db" });
		model.setColumnCount(MODEL_COLUMN_COUNT);
		model.addColumnName("Sorszám ");
		model.addColumnName("Felhasználók");
		model.addColumnName("Igazgatási szerv/Interfész");
		model.addColumnName("Szervezeti egysége");
		model.addColumnName("Alkalmazás");
		model.addColumnName("Beléptetések száma");
		model.setAllColumnClasses(Object.class);
		model.setMaxRows(100);
		model.setPageSize(50);
		model.setQueryClient(new JdvQueryClient());
		model.addQueryListener(this);
	}
	
	// Appends the date range condition on the event time to the query.
	private StringBuffer  between( StringBuffer buff){
		// Both dates go through the same YYYY.MM.DD pattern on the Java and Oracle sides. TRUNC
		// drops the time of day, so any event on the end day still falls inside the range. If
		// reading a date throws, the stack trace is printed and the buffer is returned as it
		// stands.
		try {
			
			buff.append( " and TRUNC(e.idopont_ido) between to_date('" + this.tolDatePanel.getDate().format("YYYY.MM.DD") +"','YYYY.MM.DD') ");
			buff.append( " and to_date('" + this.igDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD')" );
		

		} catch (Exception e) {
			e.printStackTrace();
		}
		return buff;
		
	}

	/**
	 * between is called once per branch because each SELECT needs its own date condition before
	 * its GROUP BY. Dates are read from the panels each time this runs.
	 */
	private String getSelect(){
		StringBuffer buff = new StringBuffer(1000);
		buff.append(unionEleje);
		buff.append(selectMep);
		between(buff);
		buff.append(groupMep);
		buff.append(union) ;
		buff.append(selectInterfesz);
		between(buff);
		buff.append(groupInterfesz);
		buff.append(unionVege) ;
		return buff.toString();
	}
	
	private void startLoad() {
		// With debug on, getSelect runs twice, once here and once below, and both calls read the
		// same panel values.
		if (log.isDebugEnabled()){
			log.debug("SELECT ="  + getSelect());
		}
		this.model.setSql(getSelect());
		// The table stays disabled until hitsLoaded finds rows.
		this.table.setEnabled(false);
		this.model.loadHits();
		
	}

	/**
	 * Reacts only to events from this frame's own model. With zero rows it shows error 1001 and
	 * leaves the frame in condition mode. Otherwise it switches to result mode and selects and
	 * focuses the first row.
	 */
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		if ( ((JdvQueryTableModel)e.getSource()==model)) {
			if (model.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1001);
			}else {
				 
				gombokSetEnabled(false) ;
				table.setEnabled(true);
				table.getSelectionModel().setSelectionInterval(0,0);
				table.requestFocusInWindow();
				
			}
		}
	}

	
	/**
	 * Checks run in a fixed order and the first failure returns false after focusing the offending
	 * field: both dates present, start valid and not after today, end valid, end not before start,
	 * end not after today.
	 */
	public boolean validateFrame() {
		if (this.tolDatePanel.isEmpty()) {
			this.tolDatePanel.requestFocus();
			JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
			return false;
		}
		if (this.igDatePanel.isEmpty()) {
			this.igDatePanel.requestFocus();
			JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
			return false;
		}
		
		if (!tolDatePanel.isValidDatum()) {
			tolDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 100, " (A vizsgált időszak kezdete)");
			return false;
		}
		else if (tolDatePanel.compareToToday() > 0) {
			tolDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak kezdete)");
			return false;
		}
		if (!igDatePanel.isValidDatum()) {
			igDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 100, " (A vizsgált időszak vége)");
			return false;
		}
		else if (igDatePanel.compareTo(tolDatePanel) == -1) {
			// When the end precedes the start, focus goes to the start field.
			tolDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 1071);
			return false;
		} else if (igDatePanel.compareToToday() > 0) {
			igDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak vége)");
			return false;
		}
		return true;
	}

	public void actionPerformed(ActionEvent evt) {
		String command = evt.getActionCommand();
		// A button's action command defaults to its text, so this compares against the label set
		// in initComponents.
		if (command.equals(feltetelButton.getActionCommand())) {
			clickKeresesiFeltetel();
		} else if (command.equals(keresesButton.getActionCommand())) {
			clickKeresestIndit();
		}
	}

	/**
	 * Drops the previous result and returns to condition mode so the dates can be edited again.
	 */
	private void clickKeresesiFeltetel() {
		model.clear();
		table.setEnabled(false);
		gombokSetEnabled(true);
	}


	private void clickKeresestIndit() {
		if (!validateFrame()) return;
		// The progress message is shown before the load starts; hitsLoaded clears it with
		// clearMessage.
		JdvMessage.showMessage(this,  "Top lista készítés folyamatban");
		startLoad() ;
	}
	
	/**
	 * true means condition mode: date panels and the search button enabled, the condition button
	 * disabled. false reverses all four.
	 */
	private void gombokSetEnabled(boolean true_false){
		tolDatePanel.setEnabled(true_false);
		igDatePanel.setEnabled(true_false);

		feltetelButton.setEnabled(!true_false);
		keresesButton.setEnabled(true_false);
	}
	
	
}

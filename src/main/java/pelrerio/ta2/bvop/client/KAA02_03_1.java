/*
 * Lets a user work through the pending rows of one upload (bikId) by hand, linking each to an
 * existing TAJ record, rejecting it, or registering a new person. startLoad puts the rows into
 * bvopModel, and hitsLoaded selects the first one. Each selection change fills the read-only
 * fields and runs a person search; the returned identifiers become a second SQL that loads
 * candidates into tajModel. A successful action removes its row. When the last row is gone,
 * keziAzonositasVege runs the batch processing and closes the frame, which restarts the parent.
 * setBikId and setIktatoszam must be called before startLoad, because the query text is built from
 * both.
 */
package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bvop.ErvenytelenRec;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;
import pelrerio.ta2.taj101.NevAdatPuffer;
import pelrerio.ta2.taj101.NyilvAdatPuffer;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;
import pelrerio.ta2.tajszam.TajTeljesCimInfo;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * KAA02 - BVOP kérdések - feldolgozás<br>
 * KAA02_03_1 - BVOP kérdések kézi azonosítás,visszautasítás
 */
public class KAA02_03_1 extends pelrerio.jdvt.gui.JdvFrame 
												implements ActionListener,JdvQueryListener, ListSelectionListener,
												SzemelyReszletesAdatFrissitesInterface {
	
	/**
	 * Used only in the error branches of the handlers, where the exception text is logged before
	 * the dialog is shown.
	 */
	private static final Category log=Category.getInstance(KAA02_03_1.class);
    /**
     * Holds the candidate persons for the selected upload row. It is reloaded on every selection
     * change in bvopTable, and its columns are read by name through the internal names set in
     * createTajModel.
     */
    private pelrerio.jdvt.query.client.JdvQueryTableModel  tajModel=new pelrerio.jdvt.query.client.JdvQueryTableModel();
    /**
     * Overwritten on every call to getBvopSql. It keeps the last query text built.
     */
    private java.lang.String bvopSelect="";
    /**
     * Holds the pending rows. Nearly every getter in this frame reads the selected row of this
     * model by internal column name, so its column names must match the aliases in getBvopSql.
     */
    private pelrerio.jdvt.query.client.JdvQueryTableModel  bvopModel=new pelrerio.jdvt.query.client.JdvQueryTableModel();
    /**
     * Server side of the workflow: rejection, identification, new-entry linking, batch processing,
     * date parsing and country lookups all go through this client.
     */
    private pelrerio.ta2.bvop.client.BvopBfClient bvopClient=new BvopBfClient();
    
    /**
     * Within this frame these two values are only stored and returned by their accessors.
     */
    private JdvNumber bvopFjlId=null;
    private java.lang.String dokNeve="";
    /**
     * Concatenated unquoted into the where clause of getBvopSql and passed to bvopIktFeldolgozas
     * once no rows remain.
     */
    private JdvNumber bikId=null;
    /**
     * Embedded, with apostrophes doubled, into the constant DOKAZON column of every pending row.
     */
    private java.lang.String iktatoszam=null;    
    
	/**
	 * Input buffers for a new person. clickUjBelepo rebuilds all four from the selected row and
	 * sends them, in a Vector, to szemelyFelvitel.
	 */
	private NevAdatPuffer nevAdatPuffer=new NevAdatPuffer();
	private TajTeljesCimInfo inputLakcim=new TajTeljesCimInfo();
	private TajTeljesCimInfo inputTartCim=new TajTeljesCimInfo();
	private NyilvAdatPuffer nyilvAdatPuffer=new NyilvAdatPuffer();

	
	/**
	 * szemelyClient registers a new person and returns the new TAJ number. kereses returns the
	 * identifiers that getTajSelect turns into the candidate query.
	 */
	private TajSzemelyInterfaceClient szemelyClient = new TajSzemelyInterfaceClient();
	private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
	
    /** 
     * Creates new form
     */
    public KAA02_03_1() {
        // The models are configured first because initComponents attaches them to the tables. The
        // width settings in afterInitComponents also index columns that only exist once
        // setColumnCount has run here.
        createTajModel();
        createBvopModel();
		initComponents();
		afterInitComponents();
    }

    /** 
     * This method is called from within the constructor to
     * init the form.
     */
    private void initComponents() {
        // All widgets are created first and positioned further down. foPanel has no layout
        // manager, so each widget gets explicit bounds.
        foPanel = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        szulNevConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        szulUtonev1ConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        szulUtonev2ConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
        nemConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
        viseltNevConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
        viseltUtonev1ConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
        viseltUtonev2ConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel9 = new pelrerio.jdvt.gui.JdvLabel();
        anyjaVeznevConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel10 = new pelrerio.jdvt.gui.JdvLabel();
        anyjaUtonev1ConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel11 = new pelrerio.jdvt.gui.JdvLabel();
        anyjaUtonev2ConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel12 = new pelrerio.jdvt.gui.JdvLabel();
        szulHelyConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel13 = new pelrerio.jdvt.gui.JdvLabel();
        szulDatumConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel14 = new pelrerio.jdvt.gui.JdvLabel();
        allampolgarsagkodConstField = new pelrerio.jdvt.gui.JdvConstField();
        allampolgarsagConstField = new pelrerio.jdvt.gui.JdvConstField();
        jdvLabel15 = new pelrerio.jdvt.gui.JdvLabel();
        keresButton = new pelrerio.jdvt.gui.JdvButton();
        nemazonosithatoButton = new pelrerio.jdvt.gui.JdvButton();
        tajScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        tajTable = new pelrerio.jdvt.gui.JdvTable();
        jdvLabel16 = new pelrerio.jdvt.gui.JdvLabel();
        reszletesadatokButton = new pelrerio.jdvt.gui.JdvButton();
        azonositButton = new pelrerio.jdvt.gui.JdvButton();
        ujbelepoButton = new pelrerio.jdvt.gui.JdvButton();
        visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
        helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
        bvopScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        bvopTable = new pelrerio.jdvt.gui.JdvTable();
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("BVOP kérdések kézi azonosítása");
        setName("KAA02_03_1");
        foPanel.setPreferredSize(new java.awt.Dimension(800, 550));
        // With a null layout, a component that is added without setBounds has zero size and does
        // not appear.
        foPanel.setLayout(null);

        jdvLabel1.setText("A kiválasztott BVOP kérdés");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        foPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 6, 220, 19);

        jdvLabel2.setText("Születési vezetéknév");
        foPanel.add(jdvLabel2);
        jdvLabel2.setBounds(10, 30, 131, 19);
        foPanel.add(szulNevConstField);
        szulNevConstField.setBounds(10, 50, 230, 25);

        jdvLabel3.setText("Utónév1");
        foPanel.add(jdvLabel3);
        jdvLabel3.setBounds(250, 30, 52, 19);
        foPanel.add(szulUtonev1ConstField);
        szulUtonev1ConstField.setBounds(250, 50, 230, 25);

        jdvLabel4.setText("Utónév2");
        foPanel.add(jdvLabel4);
        jdvLabel4.setBounds(490, 30, 52, 19);
        foPanel.add(szulUtonev2ConstField);
        szulUtonev2ConstField.setBounds(490, 50, 230, 25);

        jdvLabel5.setText("Neme");
        foPanel.add(jdvLabel5);
        jdvLabel5.setBounds(730, 30, 36, 19);
        foPanel.add(nemConstField);
        nemConstField.setBounds(730, 50, 55, 25);

        jdvLabel6.setText("Viselt vezetéknév");
        foPanel.add(jdvLabel6);
        jdvLabel6.setBounds(10, 75, 109, 19);
        foPanel.add(viseltNevConstField);
        viseltNevConstField.setBounds(10, 95, 230, 25);

        jdvLabel7.setText("Viselt utónév1");
        foPanel.add(jdvLabel7);
        jdvLabel7.setBounds(250, 75, 89, 19);
        foPanel.add(viseltUtonev1ConstField);
        viseltUtonev1ConstField.setBounds(250, 95, 230, 25);

        jdvLabel8.setText("Viselt utónév2");
        foPanel.add(jdvLabel8);
        jdvLabel8.setBounds(490, 75, 89, 19);
        foPanel.add(viseltUtonev2ConstField);
        viseltUtonev2ConstField.setBounds(490, 95, 230, 25);

        jdvLabel9.setText("Anyja vezetéknév");
        foPanel.add(jdvLabel9);
        jdvLabel9.setBounds(10, 120, 110, 19);
        foPanel.add(anyjaVeznevConstField);
        anyjaVeznevConstField.setBounds(10, 140, 230, 25);

        jdvLabel10.setText("Anyja utónév1");
        foPanel.add(jdvLabel10);
        jdvLabel10.setBounds(250, 120, 90, 19);
        foPanel.add(anyjaUtonev1ConstField);
        anyjaUtonev1ConstField.setBounds(250, 140, 230, 25);

        jdvLabel11.setText("Anyja utónév2");
        foPanel.add(jdvLabel11);
        jdvLabel11.setBounds(490, 120, 90, 19);
        foPanel.add(anyjaUtonev2ConstField);
        anyjaUtonev2ConstField.setBounds(490, 140, 230, 25);

        jdvLabel12.setText("Születési hely");
        foPanel.add(jdvLabel12);
        jdvLabel12.setBounds(10, 165, 86, 19);
        foPanel.add(szulHelyConstField);
        szulHelyConstField.setBounds(10, 185, 230, 25);

        jdvLabel13.setText("Születési dátum");
        foPanel.add(jdvLabel13);
        jdvLabel13.setBounds(250, 165, 99, 19);
        foPanel.add(szulDatumConstField);
        szulDatumConstField.setBounds(250, 185, 230, 25);

        jdvLabel14.setText("Állampolgárság");
        foPanel.add(jdvLabel14);
        jdvLabel14.setBounds(490, 165, 97, 19);
        foPanel.add(allampolgarsagkodConstField);
        allampolgarsagkodConstField.setBounds(490, 185, 35, 25);
        foPanel.add(allampolgarsagConstField);
        allampolgarsagConstField.setBounds(530, 185, 255, 25);

        jdvLabel15.setText("Találatok a TAJ nyivántartásban");
        jdvLabel15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        foPanel.add(jdvLabel15);
        jdvLabel15.setBounds(10, 220, 260, 19);

        // Every button sends its events to this frame. actionPerformed tells them apart by
        // comparing action commands, which are the button texts unless set otherwise.
        keresButton.setMnemonic(KeyEvent.VK_K);
        keresButton.setText("Keres");
        keresButton.addActionListener(this);
        foPanel.add(keresButton);
        keresButton.setBounds(540, 214, 80, 25);

        nemazonosithatoButton.setMnemonic(KeyEvent.VK_N);
        nemazonosithatoButton.setText("Nem azonosítható");
        nemazonosithatoButton.addActionListener(this);
        foPanel.add(nemazonosithatoButton);
        nemazonosithatoButton.setBounds(625, 214, 160, 25);

        tajTable.setModel(tajModel);
        // Auto-resize is off so the preferred widths set in setTajTableColumnsPreferredWidth are
        // kept, and the nine columns scroll horizontally instead of being squeezed into the
        // 775-pixel pane.
        tajTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tajScrollPane.setViewportView(tajTable);

        foPanel.add(tajScrollPane);
        tajScrollPane.setBounds(10, 242, 775, 120);

        jdvLabel16.setText("BVOP nem azonosítottak");
        jdvLabel16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        foPanel.add(jdvLabel16);
        jdvLabel16.setBounds(10, 377, 250, 19);

        reszletesadatokButton.setMnemonic(KeyEvent.VK_R);
        reszletesadatokButton.setText("Részletes adatok");
        reszletesadatokButton.addActionListener(this);
        foPanel.add(reszletesadatokButton);
        reszletesadatokButton.setBounds(295, 370, 140, 25);

        azonositButton.setMnemonic(KeyEvent.VK_A);
        azonositButton.setText("Azonosít");
        azonositButton.addActionListener(this);
        foPanel.add(azonositButton);
        azonositButton.setBounds(440, 370, 90, 25);

        ujbelepoButton.setMnemonic(KeyEvent.VK_B);
        ujbelepoButton.setText("Új belépő");
        ujbelepoButton.addActionListener(this);
        foPanel.add(ujbelepoButton);
        ujbelepoButton.setBounds(535, 370, 100, 25);

        foPanel.add(visszaButton);
        visszaButton.setBounds(640, 370, 70, 25);

        foPanel.add(helpButton);
        helpButton.setBounds(715, 370, 70, 25);

        bvopTable.setModel(bvopModel);
        bvopScrollPane.setViewportView(bvopTable);

        foPanel.add(bvopScrollPane);
        bvopScrollPane.setBounds(10, 400, 775, 125);

        getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // Centres the 800 by 600 window on the screen; for example, on a 1920 by 1080 screen it is
        // placed at (560, 240).
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void afterInitComponents() {
        // The first key listener registered on the frame is shared with bvopTable, so keys typed
        // in the table reach the same handler. getListeners must return at least one entry here,
        // or ls[0] throws.
        KeyListener[] ls = getListeners(KeyListener.class);
        bvopTable.addKeyListener(ls[0]);
        // Selection changes in the upload table drive the whole screen through valueChanged:
        // details, candidate search and button states.
        bvopTable.getSelectionModel().addListSelectionListener(this);
        setTajTableColumnsPreferredWidth();
        setBvopTableColumnsPreferredWidth();
        jdvStatusBarPanel.setFrame(getName());
        jdvStatusBarPanel.registerJTable(bvopTable);
        jdvStatusBarPanel.registerJTable(tajTable);
        bvopTable.setEnabled(true);
        tajTable.setEnabled(true);
    }
    
    /** 
     * A TAJ táblázat oszlopainak beállítása, ahol erre szükség van
     */
    private void setTajTableColumnsPreferredWidth() {
        // Indices refer to the nine visible columns created by setColumnCount(9) in
        // createTajModel. Index 7 is the sex column.
        tajTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        tajTable.getColumnModel().getColumn(1).setPreferredWidth(100);
        tajTable.getColumnModel().getColumn(2).setPreferredWidth(120);
        tajTable.getColumnModel().getColumn(3).setPreferredWidth(160);
        tajTable.getColumnModel().getColumn(4).setPreferredWidth(120);
        tajTable.getColumnModel().getColumn(5).setPreferredWidth(140);
        tajTable.getColumnModel().getColumn(6).setPreferredWidth(160);
        tajTable.getColumnModel().getColumn(7).setPreferredWidth(70);
        tajTable.getColumnModel().getColumn(8).setPreferredWidth(100);
		
        // Shows the stored sex code as text through nemeMegnevezes: "1" and "2" become words, null
        // and any other code show as empty.
        DefaultTableCellRenderer nemeRenderer = new DefaultTableCellRenderer() {
		        protected void setValue(Object value) {
		            setText(value == null ? "" : nemeMegnevezes(value.toString()));
		        }
		};
		
		tajTable.getColumnModel().getColumn(7).setCellRenderer(nemeRenderer);
    }
    
    /** 
     * A BVOP táblázat oszlopainak beállítása, ahol erre szükség van
     */
    private void setBvopTableColumnsPreferredWidth() {
	    // Eight visible columns, as set by createBvopModel. Index 7 is NEM, so it gets the same
	    // sex-code renderer as the candidate table.
	    bvopTable.getColumnModel().getColumn(0).setPreferredWidth(90);
	    bvopTable.getColumnModel().getColumn(1).setPreferredWidth(120);
	    bvopTable.getColumnModel().getColumn(2).setPreferredWidth(120);
	    bvopTable.getColumnModel().getColumn(3).setPreferredWidth(120);
	    bvopTable.getColumnModel().getColumn(4).setPreferredWidth(120);
	    bvopTable.getColumnModel().getColumn(5).setPreferredWidth(120);
	    bvopTable.getColumnModel().getColumn(6).setPreferredWidth(100);
	    bvopTable.getColumnModel().getColumn(7).setPreferredWidth(60);
	    
	    DefaultTableCellRenderer nemeRenderer = new DefaultTableCellRenderer() {
	        protected void setValue(Object value) {
	            setText(value == null ? "" : nemeMegnevezes(value.toString()));
	        }
	    };
		
	    bvopTable.getColumnModel().getColumn(7).setCellRenderer(nemeRenderer);
    }
    
    public void setBvopFjlId(pelrerio.jdvt.util.JdvNumber bvopFjlId) {
        this.bvopFjlId=bvopFjlId;
    }
    
    public pelrerio.jdvt.util.JdvNumber getBvopFjlId() {
        return bvopFjlId;
    }
    
    public void setDokNeve(java.lang.String dokNeve) {
        this.dokNeve=dokNeve;
    }
    
    public java.lang.String getDokNeve() {
        return dokNeve;
    }
    
    /**
     * BVOP SQL összeállítása, feldolgozatlan tételekre  
     */
    private java.lang.String getBvopSql() {
        // Each alias matches one internal column name of createBvopModel, so rows can be read by
        // name. DOKAZON is a constant: with iktatoszam "A'1" it becomes the literal 'BVOP:A''1'.
        // ALLAMPOLGARSAG is filled by a scalar subquery on the country code table. Only rows of
        // the current bikId with item status 39 are selected. A null bikId yields the text
        // BIK_ID=null.
        bvopSelect="select  TAJ_SZAM, " +
                "SZULETES_VEZETEKNEV as SZULNEV1, " +
                "SZULETES_UTONEV1 as SZULNEV2, " +
                "ANYJA_VEZETEKNEVE as ANYNEV1, " +
                "ANYJA_UTONEVE1 as ANYNEV2, " +
                "SZULETESI_HELYE as SZULHELY, " +
                "SZULETES_DATUMK as SZULIDO, " +
                "NEME as NEM, " +
                "SZULETES_UTONEV2 as SZULNEV3, " +
                "ANYJA_UTONEVE2 as ANYNEV3, " +
                "CSALADI_NEV as FERJNEV1, "  +
                "UTONEV as FERJNEV2, " +
                "UTONEV2 as FERJNEV3, "  +
                "ALLAMPOLGARSAG as ALLPOLG, "  +
                "'BVOP:"+sqlSzovegKonstans(getIktatoszam())+"' as DOKAZON" + 
                ", ID" +
                ", TETEL_STATUSZ as STATUSZ" +
                ", JOGCIMKOD as JOGCKOD" +
                ", JOGOSULTSAG_KEZDET as FOGVDAT" +
                ", (select NEV from TAJ_KOD_ORSZAGOK where ISO_SZAMKOD=TAJ_BSJ_BEDOLGOZANDO_TETELEK.ALLAMPOLGARSAG) as ALLAMPOLGARSAG" +
                ", JOGOSULTSAG_VEGE" +

                " from TAJ_BSJ_BEDOLGOZANDO_TETELEK" +
                " where BIK_ID="+getBikId() +
                " and TETEL_STATUSZ=39"; 
        return bvopSelect;
    }
    
    private void createBvopModel() {
        // The order and spelling here must match the aliases of getBvopSql. Only the first eight
        // are shown; the rest stay hidden but can still be read through getValueAt by name.
        bvopModel.setInternalColumnNames(new String[]{"TAJ_SZAM","SZULNEV1","SZULNEV2","ANYNEV1","ANYNEV2","SZULHELY","SZULIDO",
         "NEM","SZULNEV3","ANYNEV3","FERJNEV1","FERJNEV2","FERJNEV3","ALLPOLG","DOKAZON","ID","STATUSZ","JOGCKOD","FOGVDAT","ALLAMPOLGARSAG","JOGOSULTSAG_VEGE"});
        bvopModel.setColumnCount(8);
        bvopModel.addColumnName("TAJ szám");
        bvopModel.addColumnName("Szül.vez.név");
        bvopModel.addColumnName("Szül.utónév");
        bvopModel.addColumnName("Anyja vez.név");
        bvopModel.addColumnName("Anyja utónév");
        bvopModel.addColumnName("Szül.hely");
        bvopModel.addColumnName("Szül.dátum");
        bvopModel.addColumnName("Neme");
        
        // Every column is typed as Object, so cells show the toString of whatever the query client
        // returns. Code that needs a type, such as the ID column, casts it.
        bvopModel.setAllColumnClasses(java.lang.Object.class);
        
        // Limits passed to the query model for this table: at most 4000 rows, fetched in pages of
        // 2000.
        bvopModel.setMaxRows(4000);
        bvopModel.setPageSize(2000);
        bvopModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so that hitsLoaded runs once the rows arrive.
        bvopModel.addQueryListener(this);		
    }
	
	  
	private void createTajModel() {
        // These names line up with the select list of getTajSelect, one for one. sortipus,
        // ervenytelen and szm_taj are hidden and read by the interface getters and clickAzonosit.
        tajModel.setInternalColumnNames(new String[]{"adatforras","tajszam","tajervenyesseg"
        ,"szuletesinev","szuletesidatum","szuletesihely","anyjaneve","neme","hibastatusz","id","sortipus","ervenytelen","szm_taj"});
        tajModel.setColumnCount(9);
        tajModel.addColumnName("Adatforrás");
        tajModel.addColumnName("TAJ szám");
        tajModel.addColumnName("TAJ érvényesség");
        tajModel.addColumnName("Születési név");
        tajModel.addColumnName("Születési dátum");
        tajModel.addColumnName("Születési hely");
        tajModel.addColumnName("Anyja neve");
        tajModel.addColumnName("Neme");
        tajModel.addColumnName("Hiba státusz");
        
        tajModel.setAllColumnClasses(java.lang.Object.class);
        
        // The candidate query itself caps its result at ten rows, which is below these limits.
        tajModel.setMaxRows(100);
        tajModel.setPageSize(50);
        
        tajModel.setQueryClient(new JdvQueryClient());
        tajModel.addQueryListener(this);		
    }
	
	
	/** 
	 * A kiválasztott BVOP kérdés adataival talált TAJ számok lekérdezésének SQL-je,
	 * az üres keresési paraméterek helyén _ISMERETLEN_ karakterlánccal
	 */
	private String getTajSelect() {
		// Blank search values are replaced with _ISMERETLEN_ and the birth place is cut to its
		// first word before the search runs. If the search throws, an error dialog is shown and ""
		// is returned, which synchronizeTajModel treats as no candidates.
		String[] azonositok = null;
		try {
			azonositok = kereses.talalatiLista(csereIsmeretlen(getSzulVezNev()),
	                                           csereIsmeretlen(getSzulUtoNev1()),
	                                           trimSzulHely(csereIsmeretlen(getSzulHely())),
	                                           szulidoToJdvDate(),
	                                           csereIsmeretlen(getAnyjaVezNev()),
	                                           csereIsmeretlen(getAnyjaUtoNev1()),
	                                           getNeme());
		} catch (Exception exc) {
			log.error("getTajSelect() hiba :"+exc);
			JdvMessage.errorMsg(this,"Személy keresés hiba : "+exc.toString());
			return "";
		}
		return getTajSelect(azonositok);
	}
	
	/**
	 * Builds a quoted, comma-separated list, such as {"123","45'6"} giving '123','45''6'. A null
	 * or empty array leaves the list empty, and "" is returned instead of a query.
	 */
	public String getTajSelect(String[] azonositok) {		
        String azonositoLista = "";
		if (azonositok != null) {
			for (int i=0; i<azonositok.length; i++) {
				azonositoLista += "'"+sqlSzovegKonstans(azonositok[i])+"',";
			}
			// Drops the trailing comma left by the loop.
			if (azonositoLista.length() >0 ) 
				azonositoLista = azonositoLista.substring(0,azonositoLista.length()-1);
		}
		if (azonositoLista.length() == 0) return "";
		// The select columns follow the internal names of createTajModel in order: data source
		// name, TAJ, validity text, name, date, place, mother's name, sex, error status, id, row
		// type, invalidity code, linked TAJ.
		String szemelySelect = "select k.megnevezes";
		szemelySelect += ", s.taj";		
		// When ervenytelen is null, the text is "valid", or "marked for invalidation" if
		// jovahagyas_allapot is 1. Otherwise it is "invalid", or "marked for revalidation" if
		// jovahagyas_allapot is 1.
		szemelySelect += ", decode(s.ervenytelen, null, " +
							  "decode(s.jovahagyas_allapot, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), "+
							  "decode(s.jovahagyas_allapot, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen'))";
		szemelySelect += ", TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat) ||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat1)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat2)";
		szemelySelect += ", s.szuletes_datum";
		szemelySelect += ", TAJ_KOD.ETELEPULES_DK(s.etp_id_szul)";
		szemelySelect += ", TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_anyja1)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_anyja2)";
		szemelySelect += ", s.neme";
		// For rows flagged 'I', the subquery maps the error codes '!' to '0', '8' to '3' and '9'
		// to '2', keeps the others, and takes the maximum; 0, 2 and 3 become text. Any other
		// maximum gives null. Rows not flagged show "not faulty".
		szemelySelect += ", decode(s.hibas_sor, 'I', decode((select max(decode(h2.hiba_statusz, '!', '0', '8', '3', '9', '2', h2.hiba_statusz)) from taj_hib_hibak h2, krt_kodtarak k2 where h2.hiba_hely='SZM' and h2.sor_id=s.id), '0', 'Nem hibás', '2', 'Hibás', '3', 'Javítás megkezdve'), 'Nem hibás')";					
		szemelySelect += ", s.id";
		// A constant 0 fills the sortipus column, so getSorTipus returns 0 whether or not a
		// candidate is selected.
		szemelySelect += ", 0";
		szemelySelect += ", s.ervenytelen";
		szemelySelect += ", s.szm_taj";					
		szemelySelect += " from taj_szm_szemelyek s, krt_kodtarak k";
		// Outer join, so persons whose data source has no entry in the code group still appear,
		// with a null source name.
		szemelySelect += " where k.kod (+)=s.adatforras ";
		szemelySelect += " and k.kcs_kodcsoport (+)='SZEMÉLY ADATFORRÁS TAJ'";
		szemelySelect += " and s.taj in ("+ azonositoLista +")";
		// At most ten rows are returned.
		szemelySelect += " and rownum<=10 ";
		szemelySelect += " order by s.taj";
		return szemelySelect;
	}
    
	/**
	 * Null or whitespace-only text becomes _ISMERETLEN_. Other text is returned as given, without
	 * trimming.
	 */
	private String csereIsmeretlen(String text) {
		if (text==null || text.trim().length()==0) return "_ISMERETLEN_";
		return text;
	}
	
	/**
	 * Szöveg SQL karakterlánc konstansba illesztéshez (aposztrófok duplázása)
	 */
	private static String sqlSzovegKonstans(String text) {
		// Doubling apostrophes keeps the text inside a single SQL string literal: O'Brien becomes
		// O''Brien. A null argument becomes the four letters "null" through String.valueOf.
		return String.valueOf(text).replaceAll("'", "''");
	}
	

	
	/**
	 * Keeps only the text before the first space: "BUDAPEST XI. KER" gives "BUDAPEST". A leading
	 * space (index 0) or no space leaves the text unchanged. Callers pass the result of
	 * csereIsmeretlen, so the argument is never null.
	 */
	public String trimSzulHely(String p_szulhely) {
		String sz_hely = p_szulhely;
		int index = p_szulhely.indexOf(" ");
		if (index > 0) {
			sz_hely = p_szulhely.substring(0, index);
		}
		return sz_hely;
	}
    
    
	/**
	 * The buttons are told apart by their action commands. The back and help buttons are not
	 * registered here, so their commands never reach this method.
	 */
	public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
		String command=actionEvent.getActionCommand();
		if (command.equals(reszletesadatokButton.getActionCommand())) {
            clickReszletesAdatok();
        } else if (command.equals(ujbelepoButton.getActionCommand())) {
        	clickUjBelepo();
        } else if (command.equals(azonositButton.getActionCommand())) {
        	clickAzonosit();
        } else if (command.equals(keresButton.getActionCommand())) {
        	clickKeres();
        } else if (command.equals(nemazonosithatoButton.getActionCommand())) {
        	clickNemAzonosithato();
        }
	}
	
	private void clickReszletesAdatok() {
		// Opens the detail frame in view mode. This frame's getSzemelyId, getSorTipus,
		// getHivasHelye and related getters are its side of
		// SzemelyReszletesAdatFrissitesInterface.
		TAJ101_10 taj101_10 = (TAJ101_10)createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
		taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
		taj101_10.setVisible(true);
	}
    
	/**
	 * BVOP kérdésben szereplő személyek keresése
	 */
	private void clickKeres() {
		// Builds a 14-character key from fixed parts. First come the date characters at positions
		// 0–3, 5–6 and 8–9, skipping the separators. Then come the first letters of birth surname,
		// given name, mother's surname, mother's given name, birth place and the sex code. For
		// example, a date text "1970.05.12" with KOVACS, ANNA, NAGY, EVA, BUDAPEST and sex 2 gives
		// 19700512KANEB2.
		StringBuffer buff = new StringBuffer(14);
		String txt = getSzuletesIdeje10Karakter();
		buff.append(txt.substring(0,4));
		buff.append(txt.substring(5,7));
		buff.append(txt.substring(8,10));
		buff.append(getElsoBetu(getSzulVezNev()));
		buff.append(getElsoBetu(getSzulUtoNev1()));
		buff.append(getElsoBetu(getAnyjaVezNev()));
		buff.append(getElsoBetu(getAnyjaUtoNev1()));
		buff.append(getElsoBetu(getSzulHely()));
		buff.append(getElsoBetu(getNeme()));
		KAA02_03_2 kaa02_03_2 = (KAA02_03_2)createChildFrame("pelrerio.ta2.bvop.client.KAA02_03_2");
		kaa02_03_2.setNevkulcsTextField(buff.toString());
		kaa02_03_2.setVisible(true);
	}
	
	/**
	 * Always returns at least ten characters, so the fixed substrings in clickKeres cannot
	 * overrun. A missing or unparsable date gives ten underscores. A parse failure also shows the
	 * dialog from szulidoToJdvDate.
	 */
	private String getSzuletesIdeje10Karakter() {
		String txt = "";
		JdvDate szulDatum = szulidoToJdvDate();
		if (szulDatum != null) txt = szulDatum.toString();
		if (txt == null) txt = "";
		txt = txt.trim();
		while (txt.length() < 10) {
			txt += "_";
		}		
		return txt;
	}
	
	/**
	 * A missing part becomes "_", so the key keeps its fixed width.
	 */
	private String getElsoBetu(String txt) {
		if (txt==null || txt.length() == 0) return "_";
		return txt.substring(0,1);
	}
	
	/**
	 * BVOP kérdés nem azonosítható 
	 */
	private void clickNemAzonosithato() {
		// The server rejects the selected row by its ID, and then the row is removed locally. On
		// failure the row stays, an error is shown, and the end-of-list check is skipped.
		if (JdvMessage.yesNo(this,"Biztos hogy a személy nem azonosítható ?")) {
			JdvMessage.showMessage(this,"        Kis türelmet kérek...       ");
			try {					
				// The ID column is read as a JdvNumber, and a row must be selected; with no
				// selection the row index is -1.
				bvopClient.keziVisszautasitas((JdvNumber)bvopModel.getValueAt(bvopTable.getSelectedRow(),"ID"));
				bvopModelRemoveSelectedRow();
				JdvMessage.clearMessage();
			} catch (Exception ex) {
				log.error("clickNemAzonosithato() hiba :"+ex);
				JdvMessage.clearMessage();
				JdvMessage.errorMsg(this,"Nem azonosítható hiba : "+ex.toString());
				return;
			}
			keziAzonositasVege();
		}
	}
	
	/**
	 * After removal, the same index is selected, which is the next row; if the last row was
	 * removed, the previous one is selected instead. With three rows and index 2 removed, the
	 * count becomes 2, so index 1 is selected. Removing the only row gives -1 and disables the
	 * screen.
	 */
	private void bvopModelRemoveSelectedRow() {
		int rowIndex = bvopTable.getSelectedRow();
		bvopModel.removeRow(rowIndex);
		rowIndex = bvopModel.getRowCount() == rowIndex ? rowIndex -1 : rowIndex;
		if (rowIndex != -1 ) {
			bvopTable.getSelectionModel().setSelectionInterval(rowIndex,rowIndex);
			bvopTable.requestFocus();
			// The new-entry button depends on the newly selected row's JOGOSULTSAG_VEGE value.
			ujbelepoButton.setEnabled(!isJogosultsagVege());
		} else {
			// No row is left, so the candidate list is emptied and every action button is
			// disabled; only back and help stay usable.
			visszaButton.requestFocus();
			tajModel.clear();		
			tajTable.setEnabled(false);
			bvopTable.setEnabled(false);
			reszletesadatokButton.setEnabled(false);
			azonositButton.setEnabled(false);
			ujbelepoButton.setEnabled(false);
			keresButton.setEnabled(false);
			nemazonosithatoButton.setEnabled(false);
		}
	}
	
	/**
	 * Does nothing while rows remain. Once the list is empty, it runs the batch processing for
	 * bikId, then closes the frame whether or not that call succeeded.
	 */
	private void keziAzonositasVege() {
		// ha nincs több BVOP kérdés, akkor feldolgozás indítása
		if (bvopModel.getRowCount() == 0) {
			JdvMessage.showMessage(this,"        Kis türelmet kérek...       ");
			try {
				bvopClient.bvopIktFeldolgozas(getBikId());
				JdvMessage.clearMessage();
			} catch (Exception ex) {
				log.error("Iktatás feldolgozása hiba :"+ex);
				JdvMessage.clearMessage();
				JdvMessage.errorMsg(this,"Iktatás feldolgozása hiba!\n" + ex.toString());
			}
			// close also calls the parent's munkaIndul.
			close();
		}
	}
	
	/**
	 * BVOP kérdés azonosítása
	 */
	private void clickAzonosit() {
		String szmTaj = null;
		String ervenytelen = getErvenytelen();
		// The starting target is the selected candidate's TAJ number. It is replaced below if the
		// candidate was invalidated as a duplicate.
		String tajSzam = (String)tajModel.getValueAt(tajTable.getSelectedRow(),"tajszam");
		// Code "D" means the candidate points to another TAJ through szm_taj. The chain is
		// resolved on the server to a final number, that number's own invalidity code is read, and
		// the number becomes the target. If szm_taj or the resolved number is null, an info
		// message is shown and the method stops.
		if (ervenytelen != null && ervenytelen.equals("D")) {
			// ha a TAJ-hoz tartozik dupla szám, akkor ahhoz megkeressük az érvényes TAJ számot
			szmTaj = getSzmTaj();
			if (szmTaj != null) {
				String taj = (String)tajModel.getValueAt(tajTable.getSelectedRow(),"tajszam");
				try {
					szmTaj = bvopClient.ervenytelenitesiLancFeloldas(taj, szmTaj);
				} catch (Exception ex) {
					JdvMessage.errorMsg(this, "Érvénytelenítése lánc feloldás hiba!\n" + ex.toString());
					return;
				}
				if (szmTaj != null) {
					try {
						ervenytelen = bvopClient.getErvenytelen(szmTaj);
					} catch (Exception ex2) {
						JdvMessage.errorMsg(this, ex2.toString());
						return;
					}
				}
				tajSzam = szmTaj;
			}
			if (szmTaj == null) {
				JdvMessage.infoMsg(this, "A megtalált személyt dupla TAJ szám miatt érvénytelenítve, " +
					 "de nincsen hozzá tartozó érvényes TAJ szám!");
				return;
			}
		}		
		// A remaining invalidity code either blocks the action (codes 1, 2, 3, 7, D and S) or
		// needs a second confirmation before the number is revalidated. A null code skips both
		// checks.
		if (ervenytelen != null ) {
			// figyelmeztetés érvénytelen okozta ellenőrzés
			String megnevezes = getErvenytelenMegn(ervenytelen);
			String figyelmeztetes =  "A TAJ  '" + megnevezes +  "'  okból érvénytelen";
			if (ervenytelen.equals("1") || ervenytelen.equals("2") || ervenytelen.equals("3") ||
				ervenytelen.equals("7") || ervenytelen.equals("D") || ervenytelen.equals("S")) {
				JdvMessage.infoMsg(this, figyelmeztetes + ", nem lehet újra érvényesíteni !");
				return;
			} else { 
				if (!JdvMessage.yesNo(this, figyelmeztetes + ".  Biztosan újra érvényesíti ?")) {
					return;
				}
			}
		}
		if (JdvMessage.yesNo(this,"Biztosan rögzíti?")) {
			try {
				JdvMessage.showMessage(this,"        Kis türelmet kérek...       ");
				ErvenytelenRec ervenytelenRec = null;
				// The invalidity record is built only when the target carries an invalidity code.
				// Its date, document and legal-basis code come from the selected upload row's
				// FOGVDAT, DOKAZON and JOGCKOD columns. Otherwise null is passed to
				// keziAzonositas.
				if (ervenytelen != null) {
					// érvénytelenítés dátuma, dokumentum száma, jogcím kód a BVOP kérdésből
					int index = bvopTable.getSelectionModel().getMinSelectionIndex();
					ervenytelenRec = new ErvenytelenRec();
					ervenytelenRec.setErvenyvaltozasDatum(this.getStringFromBvop(index, "FOGVDAT"));
					ervenytelenRec.setErvenyvaltozasDok(this.getStringFromBvop(index, "DOKAZON"));
					ervenytelenRec.setJogcimkod(getStringFromBvop(index, "JOGCKOD"));
					ervenytelenRec.setTaj(tajSzam);
				}
				// Links the selected row's ID with the target TAJ on the server. Only after this
				// succeeds is the row removed and the end-of-list check run.
				bvopClient.keziAzonositas((JdvNumber)bvopModel.getValueAt(bvopTable.getSelectedRow(),"ID"),
					tajSzam, ervenytelenRec);
				bvopModelRemoveSelectedRow();
				JdvMessage.clearMessage();
			} catch (Exception ex) {
				log.error("clickAzonosit() hiba :"+ex);
				JdvMessage.clearMessage();
				JdvMessage.errorMsg(this,"Azonosít hiba!" + ex.toString());
				return;
			}
			keziAzonositasVege();
		}
	}
	
	/**
	 * Az új belépő felviteléhez szükséges adatok ellenőrzése
	 * @return igaz, ha minden adat rendben van, hamis hiba esetén
	 */
	private boolean validUjBelepo() {
		
        // The checks run in a fixed order, and the first failure shows its message and returns
        // false. getStringFromBvop turns nulls into "", so the trim calls cannot throw.
        if (getSzulVezNev().trim().length()==0) {
            JdvMessage.errorMsg(this,"Nincs kitöltve a vezetékneve!");
            return false;
        }
        
        if (getSzulUtoNev1().trim().length()==0) {
    	    JdvMessage.errorMsg(this,"Nincs kitöltve az utónneve!");
    	    return false;
        }
    
	    if (getSzulIdo().trim().length()==0) {
	        JdvMessage.errorMsg(this,"Nincs kitöltve a születési dátuma!");
	        return false;
	    }
	    
	    // A date that cannot be parsed may show two dialogs: the parse error from
	    // szulidoToJdvDate, then this one.
	    if (szulidoToJdvDate()==null) {
	        JdvMessage.errorMsg(this,"A születési dátum értéke nem értelmezhető dátumként!");
	        return false;
	    }
	    
	    if (getSzulHely().trim().length()==0) {
	        JdvMessage.errorMsg(this,"Nincs kitöltve a születési helye!");
	        return false;
	    }
	    
	    if (getAnyjaVezNev().trim().length()==0) {
	        JdvMessage.errorMsg(this,"Nincs kitöltve az anyja vezetékneve!");
	        return false;
	    }
	    
	    if (getAnyjaUtoNev1().trim().length()==0) {
	        JdvMessage.errorMsg(this,"Nincs kitöltve az anyja utóneve!");
	        return false;
	    }
	    
	    // The sex code must be present. feltoltesNevAdatPuffer calls equals on it without a null
	    // check.
	    if (getNeme()==null || "".equals(getNeme())) {
	        JdvMessage.errorMsg(this,"Nincs kitöltve a személy neme!");
	        return false;
	    }
		return true;
	}
	
	/** 
	 * BVOP kérdés új belépő azonosítása
	 */
	private void clickUjBelepo() {
		// Validation runs before the confirmation, so a user with missing data is never asked to
		// confirm.
		if (!validUjBelepo()) return;
		if (JdvMessage.yesNo(this,"Biztosan rögzíti?")) {
			JdvMessage.showMessage(this,"        Kis türelmet kérek...       ");
		    java.util.Vector parameter = new java.util.Vector();
		    //-- a kiválasztott bvop tétel adatainak betöltése
			int rowIndex = bvopTable.getSelectionModel().getMinSelectionIndex();		

			nevAdatPuffer = new NevAdatPuffer();
			feltoltesNevAdatPuffer(rowIndex);
			feltoltesInputLakcim(rowIndex);
			feltoltesInputTartCim(rowIndex);
			feltoltesNyilvAdatPuffer(rowIndex);
			
			// Fixed positions in the vector: 0 names, 1 permanent address, 2 stay address, 3
			// registry data, 4 the flag "N".
			parameter.add(0,nevAdatPuffer);
			parameter.add(1,inputLakcim);
			parameter.add(2,inputTartCim);
			parameter.add(3,nyilvAdatPuffer);
			parameter.add(4,"N");
					
			try {
				// szemelyFelvitel returns the new TAJ number, which is then linked to the upload
				// row. If that linking call fails, the exception is only printed, and the row is
				// still removed.
				String ujTajSzam = szemelyClient.szemelyFelvitel(parameter); 
                 
                JdvNumber bdtId = (JdvNumber)bvopModel.getValueAt(rowIndex,"ID");
                try {
                	bvopClient.keziFelvitelTny(bdtId, ujTajSzam);
                } catch (Exception e) {
                	e.printStackTrace();
                }
				bvopModelRemoveSelectedRow();				
				JdvMessage.clearMessage();
			} catch (Exception ex) {
				log.error("clickUjBelepo() hiba :"+ex);
				JdvMessage.clearMessage();
				JdvMessage.errorMsg(this,"Új taj-felvitel hiba!" + ex.toString());
				return;
			}
			keziAzonositasVege();
		} 
	}
	
	/**
	 * Parses the selected row's SZULIDO on the server. On failure an error dialog is shown and
	 * null is returned, which validUjBelepo and getSzuletesIdeje10Karakter both handle.
	 */
	private JdvDate szulidoToJdvDate() {
		JdvDate datum = null;
		try {
			datum = bvopClient.stringbolJdvDate(getSzulIdo());
		} catch (Exception ex) {
			JdvMessage.errorMsg(this,"Hibás a születési idő : " + ex.toString());
		}		
		return datum;
	}
    
	/**
     * Név adat puffer feltöltése 
     */
	private void feltoltesNevAdatPuffer(int index) {
    	// Birth and mother's surname and first given name go through trimDrNevek, then get the
    	// _ISMERETLEN_ placeholder when blank. Second given names are only stripped and may stay
    	// null. The Dr flags are taken from the raw names, before stripping.
    	nevAdatPuffer = new NevAdatPuffer();
    	
    	nevAdatPuffer.tajSzam="";
    	//Dr. előtag automatikus kitöltése
    	nevAdatPuffer.szulDr = getDrHasznalat(getStringFromBvop(index,"SZULNEV1"),
										getStringFromBvop(index,"SZULNEV2"),getStringFromBvop(index,"SZULNEV3"));
    	nevAdatPuffer.szulVezNev = csereIsmeretlen(trimDrNevek(getValueFromBvop(index,"SZULNEV1")));
    	nevAdatPuffer.szulUtoNev1 = csereIsmeretlen(trimDrNevek(getValueFromBvop(index,"SZULNEV2")));
    	//Dr. előtag kiszedése az utónevekből
    	nevAdatPuffer.szulUtoNev2 = trimDrNevek(getValueFromBvop(index,"SZULNEV3"));
    	
    	try {
    		// Reads the birth date from the current selection, not from index. clickUjBelepo
    		// passes the minimum selection index, so both refer to the same row.
    		nevAdatPuffer.szulIdo = this.szulidoToJdvDate();
    	} catch (Exception exx) {};
    	
    	// The place keeps only its first word. The district is derived from the full text, so
    	// "BUDAPEST XI. KER" gives place BUDAPEST and district 11.
    	nevAdatPuffer.szulHely = trimSzulHely(csereIsmeretlen(getValueFromBvop(index,"SZULHELY")));
    	nevAdatPuffer.szulKerulet = getKerulet(getStringFromBvop(index,"SZULHELY"));
    	nevAdatPuffer.neme = getValueFromBvop(index,"NEM");
        nevAdatPuffer.csaladiAllapot="1";
   	
        //Dr. előtag automatikus kitöltése
        nevAdatPuffer.anyjaDr = getDrHasznalat(getStringFromBvop(index,"ANYNEV1"),
										getStringFromBvop(index,"ANYNEV2"),getStringFromBvop(index,"ANYNEV3"));
        nevAdatPuffer.anyjaVezNev = csereIsmeretlen(trimDrNevek(getValueFromBvop(index,"ANYNEV1")));
        //Dr. előtag kiszedése az utónevekből
    	nevAdatPuffer.anyjaUtoNev1 = csereIsmeretlen(trimDrNevek(getValueFromBvop(index,"ANYNEV2")));
        nevAdatPuffer.anyjaUtoNev2 = trimDrNevek(getValueFromBvop(index,"ANYNEV3"));
    	
    	// Sex code "1" gives name usage "1". Any other code is derived by comparing birth and worn
    	// names in getNevhasznalatNoknel.
    	if (nevAdatPuffer.neme.equals("1")) {
    		nevAdatPuffer.nevhasznalat="1";
    	} else {
    		nevAdatPuffer.nevhasznalat=getNevhasznalatNoknel(getStringFromBvop(index,"SZULNEV1"),
	    													 getStringFromBvop(index,"SZULNEV2"),
	    													 getStringFromBvop(index,"SZULNEV3"),
	    													 getStringFromBvop(index,"FERJNEV1"),
	    													 getStringFromBvop(index,"FERJNEV2"),
	    													 getStringFromBvop(index,"FERJNEV3"));
    	}
    	
        //Dr. előtag automatikus kitöltése
        nevAdatPuffer.viseltDr = getDrHasznalat(getStringFromBvop(index,"FERJNEV1"),
										getStringFromBvop(index,"FERJNEV2"),getStringFromBvop(index,"FERJNEV3"));
        nevAdatPuffer.viseltVezNev = trimDrNevek(getValueFromBvop(index,"FERJNEV1"));
        //Dr. előtag kiszedése az utónevekből
    	nevAdatPuffer.viseltUtoNev1 = trimDrNevek(getValueFromBvop(index,"FERJNEV2"));
    	nevAdatPuffer.viseltUtoNev2 = trimDrNevek(getValueFromBvop(index,"FERJNEV3"));
    	
    	// A failed country lookup is swallowed and leaves that field unset.
    	try {
    		nevAdatPuffer.allampolgar = bvopClient.getOrszagId(getValueFromBvop(index,"ALLPOLG"));
    	} catch (Exception exx) {};
    	try {
    		nevAdatPuffer.oreIdSzulNev = bvopClient.getOrszagNev(getValueFromBvop(index,"ALLPOLG"));
    	} catch (Exception exx) {};

	}
    
	/**
     * Lakcím adat puffer feltöltése 
     */
    private void feltoltesInputLakcim(int index) {
    	// Every address field is set to null; no address data is taken from the upload row.
    	inputLakcim = new TajTeljesCimInfo();
    	
    	inputLakcim.setIranyitoszam(null);
        inputLakcim.setJtpId(null);
        inputLakcim.setKztId(null);
        inputLakcim.setKtjId(null);
        inputLakcim.setHazSzam(null);
        inputLakcim.setEpulet(null);
        inputLakcim.setLepcsohaz(null);
        inputLakcim.setSzint(null);
        inputLakcim.setAjto(null);
        inputLakcim.setBejelentkezesDatum(null);
        inputLakcim.setKijelentkezesDatum(null);
        inputLakcim.setJelenTelepules(null);
        inputLakcim.setKozterulet(null);   	
	}
    
    /**
     * Új tartózkodási lakcím adat puffer feltöltése 
     */
    private void feltoltesInputTartCim(int index) {
    	// Filled the same way as the permanent address: all fields null.
    	inputTartCim = new TajTeljesCimInfo();
		
    	inputTartCim.setIranyitoszam(null);
        inputTartCim.setJtpId(null);
        inputTartCim.setKztId(null);
        inputTartCim.setKtjId(null);
        inputTartCim.setHazSzam(null);
        inputTartCim.setEpulet(null);
        inputTartCim.setLepcsohaz(null);
        inputTartCim.setSzint(null);
        inputTartCim.setAjto(null);
        inputTartCim.setBejelentkezesDatum(null);
        inputTartCim.setKijelentkezesDatum(null);
        inputTartCim.setJelenTelepules(null);
        inputTartCim.setKozterulet(null);
		
	}
	
    /**
     * Nyilvántartási adat puffer feltöltése  
     */
	private void feltoltesNyilvAdatPuffer(int index) {
		nyilvAdatPuffer = new NyilvAdatPuffer();
		// JOGCKOD "2771" gives document type "5"; any other code gives "6". The DOKAZON constant
		// from getBvopSql becomes the document identifier.
		nyilvAdatPuffer.dokTip = getValueFromBvop(index,"JOGCKOD").equals("2771") ? "5" : "6";
		nyilvAdatPuffer.dokAzonosito = getValueFromBvop(index, "DOKAZON");
		
		nyilvAdatPuffer.jogcim = "7";
		nyilvAdatPuffer.adatforras = "3";
		// a több elemű mezőket ne töltsük
		nyilvAdatPuffer.bmKapcsKod = null;
		nyilvAdatPuffer.utolsoSzinkDatum = null;
		nyilvAdatPuffer.szinkronizalni = new Boolean(false);		
		// érvénytelen panel
        nyilvAdatPuffer.erv1RadioText=null;
        nyilvAdatPuffer.erv1RadioSelected=false;
        nyilvAdatPuffer.erv2RadioText=null;
        nyilvAdatPuffer.erv2RadioSelected=false;
        nyilvAdatPuffer.elutasitasOkaButtonVisible=false;
        nyilvAdatPuffer.ervStatuszText=null;
        nyilvAdatPuffer.ervKezd=null;
        nyilvAdatPuffer.ervtelenOk=null;
        nyilvAdatPuffer.ervtelenDatum=null;
        nyilvAdatPuffer.ervbenTaj=null;
        nyilvAdatPuffer.ervValtDokTip=null;
        nyilvAdatPuffer.ervvaltDokAzonosito=null;
        nyilvAdatPuffer.halalOrszag=null;
        nyilvAdatPuffer.halalOrszagNev=null;
        nyilvAdatPuffer.halalHely=null;
        
		// létrehozó és módosító az aktuális felhasználó, MEP ID az övé
		nyilvAdatPuffer.letrehozo = pelrerio.krt.util.client.JdvClientSystem.getAktualisFelhasznalo().getId();
		nyilvAdatPuffer.modosito = pelrerio.krt.util.client.JdvClientSystem.getAktualisFelhasznalo().getId();
		nyilvAdatPuffer.mepId = pelrerio.krt.util.client.JdvClientSystem.getAktualisFelhasznalo().getMepId();
	}
	
	/**
	 * Születési kerület meghatározása a BVOP kérdés születési helyéről
	 */
	private String getKerulet(String szulhely) {
		// Takes the second word of the place, cuts it at the next space and at the first '.', and
		// uppercases it. A numeric value is kept as written; Roman numerals I–XXX become digits.
		// "BUDAPEST XI. KER" gives "11", "BUDAPEST 5" gives "5". A one-word place, or an unknown
		// word, gives null.
		if (szulhely == null || szulhely.trim().length()==0) {
			return null;
		}
		szulhely = szulhely.trim();
		int i = szulhely.indexOf(' ');
		if (i < 0) return null;
		String ker = szulhely.substring(i+1).trim();
		i = ker.indexOf(' ');
		if (i >= 0) {
			ker = ker.substring(0,i);
		}
		i = ker.indexOf('.');
		if (i >= 0) {
			ker = ker.substring(0,i);
		}
		ker = ker.trim();
		if (ker.length()==0) return null;
		ker = ker.toUpperCase();
		boolean ker_ok = true;
		try {
			Integer.parseInt(ker);
		} catch (Exception exc) {
			ker_ok = false;
		}
		if (ker_ok) return ker;
		if (ker.equals("I"))  return "1";
		if (ker.equals("II")) return "2";
		if (ker.equals("III")) return "3";
		if (ker.equals("IV")) return "4";
		if (ker.equals("V")) return "5";
		if (ker.equals("VI")) return "6";
		if (ker.equals("VII")) return "7";
		if (ker.equals("VIII")) return "8";
		if (ker.equals("IX")) return "9";
		if (ker.equals("X")) return "10";
		if (ker.equals("XI")) return "11";
		if (ker.equals("XII")) return "12";
		if (ker.equals("XIII")) return "13";
		if (ker.equals("XIV")) return "14";
		if (ker.equals("XV")) return "15";
		if (ker.equals("XVI")) return "16";
		if (ker.equals("XVII")) return "17";
		if (ker.equals("XVIII")) return "18";
		if (ker.equals("XIX")) return "19";
		if (ker.equals("XX")) return "20";
		if (ker.equals("XXI")) return "21";
		if (ker.equals("XXII")) return "22";
		if (ker.equals("XXIII")) return "23";
		if (ker.equals("XXIV")) return "24";
		if (ker.equals("XXV")) return "25";
		if (ker.equals("XXVI")) return "26";
		if (ker.equals("XXVII")) return "27";
		if (ker.equals("XXVIII")) return "28";
		if (ker.equals("XXIX")) return "29";
		if (ker.equals("XXX")) return "30";
		return null;
	}
	
	/**
	 * Strips a leading "DR " or "DR. " and trims the rest: "DR. KISS" gives "KISS". The match is
	 * case-sensitive and needs the space, so "DRAGAN" stays unchanged. Null is returned as null.
	 */
	private String trimDrNevek(String nev) {
		if (nev == null) return nev;
		if (nev.startsWith("DR ")) {
			return nev.substring(3).trim();
		} else if (nev.startsWith("DR. ")) {
			return nev.substring(4).trim();
		}
		return nev;
	}
	
	/**
	 * Returns "1" when any of the three names starts with "DR " or "DR. ", otherwise null. Callers
	 * pass getStringFromBvop values, which are never null.
	 */
	private String getDrHasznalat(String nev1, String nev2, String nev3) {
		if (nev1.startsWith("DR ")) {
			return "1";
		} else if (nev1.startsWith("DR. ")) {
			return "1";
		} else if (nev2.startsWith("DR ")) {
			return "1";
		} else if (nev2.startsWith("DR. ")) {
			return "1";
		} else if (nev3.startsWith("DR ")) {
			return "1";
		} else if (nev3.startsWith("DR. ")) {
			return "1";
		}
		return null;
	}
    
	
	public void startLoad() {
        // Loading is asynchronous from this method's view: the result is handled in hitsLoaded.
        bvopModel.setSql(getBvopSql());
        bvopModel.loadHits();
    }
	
	/**
	 * Reports true, which disables the new-entry button, when no upload row is selected or the
	 * selected row has a non-null JOGOSULTSAG_VEGE.
	 */
	private boolean isJogosultsagVege() {
		int rowIndex = bvopTable.getSelectionModel().getMinSelectionIndex();
		if (rowIndex < 0) return true;
		return bvopModel.getValueAt(rowIndex, "JOGOSULTSAG_VEGE") != null; 
	}

    /**
     * Both models report here, so the source decides which table was loaded.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if ((JdvQueryTableModel)e.getSource() == bvopModel) {
        	if (bvopModel.getRowCount() == 0 ) {
        		// No pending rows: message 1001 is shown and every action button is disabled.
        		JdvMessage.errorMsg(this,1001);
        		reszletesadatokButton.setEnabled(false);
				azonositButton.setEnabled(false);
				ujbelepoButton.setEnabled(false);
				keresButton.setEnabled(false);
				nemazonosithatoButton.setEnabled(false);
				bvopTable.setEnabled(true);
				tajTable.setEnabled(true);
				visszaButton.requestFocus();
        	} else {
        		bvopTable.setEnabled(true);
        		// Selecting the first row fires valueChanged, which fills the details and starts
        		// the candidate search.
        		bvopTable.getSelectionModel().setSelectionInterval(0,0);
        		bvopTable.requestFocusInWindow();
        		ujbelepoButton.setEnabled(!isJogosultsagVege());
        	}
        } else if ((JdvQueryTableModel)e.getSource() == tajModel) {
        	// Candidate buttons are enabled only when the search found rows. The new-entry button
        	// depends on the upload row instead.
        	boolean boo = tajModel.getRowCount() > 0;
        	tajTable.setEnabled(boo);
        	reszletesadatokButton.setEnabled(boo);
			azonositButton.setEnabled(boo);
			ujbelepoButton.setEnabled(!isJogosultsagVege());
			keresButton.setEnabled(boo);
			nemazonosithatoButton.setEnabled(boo);
			if (boo) tajTable.getSelectionModel().setSelectionInterval(0,0);
        }
    }

	public void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent) {
    	// Intermediate events during a drag or a multi-step change are ignored; only the final
    	// selection is handled.
    	if (listSelectionEvent.getValueIsAdjusting()) {
        	return;
        }
        javax.swing.ListSelectionModel lsm = (javax.swing.ListSelectionModel)listSelectionEvent.getSource();
        if (lsm == bvopTable.getSelectionModel())  {
            // An empty selection while rows exist is transient, for example during removeRow, so
            // nothing is cleared.
            if (lsm.isSelectionEmpty() && bvopTable.getRowCount()>0) {
                return;
            }
            if (lsm.isSelectionEmpty()) {
                bvopModel.clear();
				inithBvopReszletes();
                tajModel.clear();
            } else {
                int selectedRow = lsm.getMinSelectionIndex();
                refreshBvopReszletes(selectedRow);
                synchronizeTajModel();
            }
        }
	}
	
	private void synchronizeTajModel() {
		synchronizeTajModel(getTajSelect());
	}
	
	/**
	 * An empty SQL means the search found nothing or failed. Candidates are cleared and their
	 * buttons disabled, but search and reject stay enabled so the row can still be handled.
	 */
	public void synchronizeTajModel(String sql) {
		if (sql.length() > 0 ) {
	        tajModel.setSql(sql);
	        tajModel.loadHits();
		} else {
			tajModel.clear();
			tajTable.setEnabled(false);
			reszletesadatokButton.setEnabled(false);
			azonositButton.setEnabled(false);
			ujbelepoButton.setEnabled(!isJogosultsagVege());
			keresButton.setEnabled(true);
			nemazonosithatoButton.setEnabled(true);
		}
	}
	
	/**
	 * Maps sex code "1" and "2" to text; null, blank or any other code gives "".
	 */
	private String nemeMegnevezes(String neme) {
		String nev = "";
		if (neme != null && neme.trim().length() > 0) {
			if (neme.equals("1")) {
				nev = "férfi";
			} else if (neme.equals("2")) {
				nev = "nő";
			} 
		}
		return nev;
	}
    
	private void refreshBvopReszletes(int rowIndex) {
        szulNevConstField.setText(getStringFromBvop(rowIndex,"SZULNEV1"));
        szulUtonev1ConstField.setText(getStringFromBvop(rowIndex,"SZULNEV2"));
        szulUtonev2ConstField.setText(getStringFromBvop(rowIndex,"SZULNEV3"));
        nemConstField.setText(nemeMegnevezes(getStringFromBvop(rowIndex,"NEM")));
        viseltNevConstField.setText(getStringFromBvop(rowIndex,"FERJNEV1"));
        viseltUtonev1ConstField.setText(getStringFromBvop(rowIndex,"FERJNEV2"));
        viseltUtonev2ConstField.setText(getStringFromBvop(rowIndex,"FERJNEV3"));
        anyjaVeznevConstField.setText(getStringFromBvop(rowIndex,"ANYNEV1"));
        anyjaUtonev1ConstField.setText(getStringFromBvop(rowIndex,"ANYNEV2"));
        anyjaUtonev2ConstField.setText(getStringFromBvop(rowIndex,"ANYNEV3"));
        szulHelyConstField.setText(getStringFromBvop(rowIndex,"SZULHELY"));
        szulDatumConstField.setText(getStringFromBvop(rowIndex,"SZULIDO"));
        allampolgarsagkodConstField.setText(getStringFromBvop(rowIndex,"ALLPOLG"));
        allampolgarsagConstField.setText(getStringFromBvop(rowIndex,"ALLAMPOLGARSAG"));
        // The new-entry button follows each row change, since JOGOSULTSAG_VEGE differs per row.
        ujbelepoButton.setEnabled(!isJogosultsagVege());
	}
	
	private void inithBvopReszletes() {
		szulNevConstField.setText("");
		szulUtonev1ConstField.setText("");
		szulUtonev2ConstField.setText("");
		nemConstField.setText("");
		viseltNevConstField.setText("");
		viseltUtonev1ConstField.setText("");
		viseltUtonev2ConstField.setText("");
		anyjaVeznevConstField.setText("");
		anyjaUtonev1ConstField.setText("");
		anyjaUtonev2ConstField.setText("");
		szulHelyConstField.setText("");
		szulDatumConstField.setText("");
		allampolgarsagkodConstField.setText("");
		allampolgarsagConstField.setText("");
	}
    
	/** 
	 * String az egyik bvop táblázatból.
	 */
	private String getStringFromBvop(int rowIndex, String columnName) {
		// Returns "" for a null cell, so callers can trim or call startsWith without checks. The
		// model is read twice.
		if (bvopModel.getValueAt(rowIndex,columnName) == null) return "";
		return bvopModel.getValueAt(rowIndex,columnName).toString();
	}

	/** 
	 * String vagy null az egyik bvop táblázatból
	 */
	private String getValueFromBvop(int rowIndex, String columnName) {
		// Unlike getStringFromBvop, this keeps null, so optional puffer fields stay null.
		if (bvopModel.getValueAt(rowIndex,columnName) == null) return null;
		return bvopModel.getValueAt(rowIndex,columnName).toString();
	}
    
    /**
     *  A hívás helye: 0 = nem személy módosításból van a hívás
     */
    public short getHivasHelye() {
    	return HIVAS_AKARHONNAN;
    }
   
    public short getSorTipus() {
		// Returns 0 with no candidate selected. The cast requires the sortipus cell to be a
		// JdvNumber.
		short result = 0;
		javax.swing.ListSelectionModel lsm = tajTable.getSelectionModel();
		if (!lsm.isSelectionEmpty()) {
			int selectedRow = lsm.getMinSelectionIndex();
			result = (((pelrerio.jdvt.util.JdvNumber)tajModel.getValueAt(selectedRow,"sortipus")).shortValue());
		}
		return result;
    }
    
    public pelrerio.jdvt.util.JdvNumber getSzemelyId() {
		pelrerio.jdvt.util.JdvNumber result = null;
		javax.swing.ListSelectionModel lsm = tajTable.getSelectionModel();
		if (!lsm.isSelectionEmpty()) {
			int selectedRow = lsm.getMinSelectionIndex();
			// Null when no candidate is selected.
			result = (pelrerio.jdvt.util.JdvNumber)tajModel.getValueAt(selectedRow,"id");
		}
		return result;
    }
    
    public String getErvenytelen() {
    	// Returns the selected candidate's invalidity code as text, or null when nothing is
    	// selected or the cell is null; clickAzonosit relies on null meaning valid.
    	String ervenytelen = null;
    	javax.swing.ListSelectionModel lsm = tajTable.getSelectionModel();
    	if (!lsm.isSelectionEmpty()) {
    		int selectedRow = lsm.getMinSelectionIndex();
    		Object erv_obj = tajModel.getValueAt(selectedRow,"ervenytelen");
    		if (erv_obj != null) ervenytelen = erv_obj.toString();
    	}
    	return ervenytelen;
    }
 	
    public String getSzmTaj() {
    	String szmTaj= null;
    	javax.swing.ListSelectionModel lsm = tajTable.getSelectionModel();
		if (!lsm.isSelectionEmpty()) {
			int selectedRow = lsm.getMinSelectionIndex();
			// The cast requires the szm_taj cell to be a String or null.
			szmTaj = (String)tajModel.getValueAt(selectedRow,"szm_taj");
		}
		return szmTaj;
    }
    
    public String getSzulVezNev() {
        // These getters read the selected upload row. With no selection the index is -1 and is
        // passed on to getValueAt.
        return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(),"SZULNEV1");
    }
    
    public String getSzulUtoNev1() {
        return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(),"SZULNEV2");
    }
        
    public String getSzulIdo() {
        return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(),"SZULIDO");
    }
    
    public String getSzulHely() {
        return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(),"SZULHELY");
    }
    
    public String getNeme() {
        return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(),"NEM");
    }
    
    public String getAnyjaVezNev() {
        return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(),"ANYNEV1");
    }
 
    public String getAnyjaUtoNev1() {
        return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(),"ANYNEV2");
    }
    
    /**
     * The body is empty; calls have no effect.
     */
    public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam) {
    	// nem csinálunk semmit
    }
    
    /**
     * Returns a name-usage code. Worn name empty or equal to the birth name gives "1". A worn
     * surname containing "-"+birth surname after its start gives "7", and one beginning with birth
     * surname+"-" gives "8", each only when the given names match. A worn surname ending in NÉ
     * gives "4" or "6". Matching given names give "3", and a given name ending in NÉ gives "2" or
     * "5". Anything else gives "2".
     */
    public String getNevhasznalatNoknel (String nev1, String nev2, String nev3, 
										String vnev1, String vnev2, String vnev3) {
	String nevhasznalat="2";
	String n = (nev1+" "+nev2+" "+nev3).trim();
	String v = (vnev1+" "+vnev2+" "+vnev3).trim();
    	if (v.length()==0 || n.equals(v)) {
	    	nevhasznalat="1";
	    	return nevhasznalat;
    	} else {
	       	// For example, birth KISS ANNA and worn NAGY-KISS ANNA give "7"; worn KISS-NAGY ANNA
	       	// gives "8".
	       	int ind = vnev1.indexOf("-"+nev1);
	       	if (ind > 0 && nev2.equals(vnev2)  ) {
	       		return "7";
	       	}
	       	ind = vnev1.indexOf(nev1+"-");
	       	if (ind == 0 && nev2.equals(vnev2)  ) {
	       		return "8";
	       	}
	       	
	       	// For example, worn NAGYNÉ with nothing else, against birth KISS ANNA, makes n and v
	       	// differ, so the result is "6".
	       	boolean ne = isNE(vnev1, nev1);
	    	if (ne) {
	    		n = (nev1+" "+nev2).trim();
	       		v = (vnev1+" "+vnev2).trim();
	    		return n.equals(v) ? "4" : "6";
	    	} else if (vnev2.equals(nev2) && (vnev3.length()==0 || vnev3.equals(nev3) )) {
	    		return "3";
	    	} else {
		    	ne = isNE(vnev2, nev2);
		    	if (ne) {
		    		return vnev3.length()==0 ? "2" : "5";
		    	}
	    	}    				
    		return nevhasznalat;
    	}
    }
    
    public boolean isNE(String vnev,String nev) {
    	boolean boo = false;
    	// True only if vnev differs from nev, is longer than two characters and ends in "NÉ";
    	// "NAGYNÉ" qualifies, "NÉ" alone does not.
    	if (!vnev.equals(nev) && vnev.length() > 2 && // biztos, hogy nem marad üres string
    		vnev.substring(vnev.length()-2).equals("NÉ")) {  // vnev utolsó két betűje NÉ !!
    			boo = true;
    	}
    	return boo;
    }
    
    private String getErvenytelenMegn(String ervenytelen) {
    	String megnevezes = "";
		try {
			// A failed lookup is swallowed, so the warning text shows an empty description.
			megnevezes = bvopClient.getErvenytelenMegnevezes(ervenytelen);
		} catch (Exception exx2) {}
	    return megnevezes;
	}
	
	public void close() {
		// The parent frame must be a KAA02_03, or the cast throws after the frame has already
		// closed.
		super.close();
		KAA02_03 parentFrame = (KAA02_03)getParentFrame();
		parentFrame.munkaIndul();
	}

	public pelrerio.jdvt.util.JdvNumber getBikId() {
		return bikId;
	}

	public void setBikId(pelrerio.jdvt.util.JdvNumber bikId) {
		this.bikId = bikId;
	}

	public java.lang.String getIktatoszam() {
		return iktatoszam;
	}

	public void setIktatoszam(java.lang.String iktatoszam) {
		this.iktatoszam = iktatoszam;
	}
	
    /**
     * Widgets created in initComponents; the fields are declared here, after the methods that use
     * them.
     */
    private pelrerio.jdvt.gui.JdvButton azonositButton;
    private pelrerio.jdvt.gui.JdvScrollPane bvopScrollPane;
    private pelrerio.jdvt.gui.JdvTable bvopTable;
    private pelrerio.jdvt.gui.JdvPanel foPanel;
    private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel10;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel11;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel12;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel13;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel14;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel15;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel16;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvButton keresButton;
    private pelrerio.jdvt.gui.JdvConstField nemConstField;
    private pelrerio.jdvt.gui.JdvButton nemazonosithatoButton;
    private pelrerio.jdvt.gui.JdvButton reszletesadatokButton;
    private pelrerio.jdvt.gui.JdvConstField szulDatumConstField;
    private pelrerio.jdvt.gui.JdvConstField szulHelyConstField;
    private pelrerio.jdvt.gui.JdvConstField szulNevConstField;
    private pelrerio.jdvt.gui.JdvConstField szulUtonev1ConstField;
    private pelrerio.jdvt.gui.JdvConstField szulUtonev2ConstField;
    private pelrerio.jdvt.gui.JdvScrollPane tajScrollPane;
    private pelrerio.jdvt.gui.JdvTable tajTable;
    private pelrerio.jdvt.gui.JdvButton ujbelepoButton;
    private pelrerio.jdvt.gui.JdvConstField viseltNevConstField;
    private pelrerio.jdvt.gui.JdvConstField viseltUtonev1ConstField;
    private pelrerio.jdvt.gui.JdvConstField viseltUtonev2ConstField;
    private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;
    private pelrerio.jdvt.gui.JdvConstField allampolgarsagConstField;
    private pelrerio.jdvt.gui.JdvConstField allampolgarsagkodConstField;
    private pelrerio.jdvt.gui.JdvConstField anyjaUtonev1ConstField;
    private pelrerio.jdvt.gui.JdvConstField anyjaUtonev2ConstField;
    private pelrerio.jdvt.gui.JdvConstField anyjaVeznevConstField;

}

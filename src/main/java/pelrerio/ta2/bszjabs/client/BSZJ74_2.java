/*
 * Shows a comparison screen built from two query-backed tables. setValues copies naploId, taj and
 * lekerdezesIranya from a BSZJ73 or BSZJ73_1 parent and starts the upper query over
 * Taj_Bsj_Abs_Abs_Adatok. When that load finishes, hitsLoaded selects the first row, and the
 * selection fires valueChanged. valueChanged then loads the lower table from
 * Taj_Bsj_Abs_Jgv_Adatok, filtered by the selected row's id. Both models report back to this frame
 * as their query listener. The buttons either export the upper query as CSV through BSZJ_80 or
 * open the BSZJ72 frame in view mode.
 */
package pelrerio.ta2.bszjabs.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * BSZJ abs hasonlítás
 */
public class BSZJ74_2 extends JdvFrame implements JdvQueryListener, ListSelectionListener, ActionListener {
	// Log4J logger
    private static final Category log = Category.getInstance(BSZJ74_2.class);

    
    /**
     * Used only by naploz, which records a personal event for the TAJ number taken from a BSZJ73_1
     * parent.
     */
    private NaplozasClient naplo = new NaplozasClient();
    
    /**
     * Backs jelentesTable (the upper table) and runs the thirteen-branch union query over
     * Taj_Bsj_Abs_Abs_Adatok built by getSqljgvModel.
     */
    private JdvQueryTableModel jgvModel = new JdvQueryTableModel();
    /**
     * Backs tetelTable (the lower table) and is reloaded with the join query of getSqlAbsModel
     * each time the upper selection changes.
     */
    private JdvQueryTableModel absModel = new JdvQueryTableModel();
    
    /**
     * setValues fills these from the parent frame. naploId goes into every query and into the CSV
     * where text, while taj is used only for the log entry.
     */
    private int lekerdezesIranya;
	private BigDecimal naploId;
	private String taj;
    
    /**
     * Row index that hitsLoaded reselects after the upper table loads. The value -1 means none,
     * and hitsLoaded resets it to -1 after using it.
     */
    private int selectedJelentes = -1;

    /** Creates new form BSZJ74_2 */
    public BSZJ74_2() {
        
    	// The models must exist before initComponents assigns them to the tables. Column widths
    	// can only be set once the tables exist, so both init calls come after initComponents.
    	createjgvModel();
    	createabsModel();
    	initComponents();
    	initjgvModel();
    	initabsModel();
    	
    	
    	// Runs after initComponents, because the buttons it wires are created there.
    	myInitComponents();
    	
    	// getName returns "BSZJ74_2", the name setName assigns in initComponents.
    	statusBar.setFrame(getName());
    }
    
    private void myInitComponents() {
        
        // Both buttons report to actionPerformed, which tells them apart by their action commands.
        csvButton.addActionListener(this);
        kataButton1.addActionListener(this);
    }
    
    /**
     * Builds the upper query: one select per pause-period column pair _01 to _13, all joined with
     * union and all restricted to the given log id.
     */
    public String getSqljgvModel(BigDecimal naploId) {
    	
        StringBuffer bf = new StringBuffer();
        
        // In a union the result column names come from the first branch, so the aliases szun_kezd
        // and szun_vege defined here name the pause columns of all thirteen branches.
        bf.append(" select to_char(to_date(a.bev_kezd,'yyyymmdd'),'YYYY.MM') as bev_kezd ");
        bf.append("       ,a.bead_ado_azon ");
        // Turns the function codes A, O, H and R into labelled text; any other code is shown
        // unchanged.
        bf.append("       ,decode(a.funkcio_kod ");
        bf.append("                    ,'A','(A) - Alapbevall\u00e1s' ");
        bf.append("                    ,'O','(O) - \u00d6nellen\u0151rz\u00e9s' ");
        bf.append("                    ,'H','(H) - Helyesb\u00edt\u00e9s' ");
        bf.append("                    ,'R','(R) - Revizori' ");
        bf.append("                    ,a.funkcio_kod) as funkcio_kod ");
        bf.append("       ,a.adatszolg_ceg_neve ");
        // Takes the _08 insurance period field and falls back to the _09 field when the _08 one is
        // null.
        bf.append("       ,nvl(a.bizt_ido_tart_tol_08,a.bizt_ido_tart_tol_09) as bizt_ido_tart_tol_08 ");
        bf.append("       ,nvl(a.bizt_ido_tart_ig_08,a.bizt_ido_tart_ig_09) as bizt_ido_tart_ig_08 ");
        bf.append("       ,a.bizt_szun_ido_tol_01 as szun_kezd ");
        bf.append("       ,a.bizt_szun_ido_ig_01 as szun_vege ");
        bf.append("       ,a.adatszolg_szekhely_ir || ' ' || a.adatszolg_szekhely_hg || ' ' || a.adatszolg_szekhely_kt || ");
        bf.append("        ' ' || a.adatszolg_szekhely_jel || ' ' || a.adatszolg_szekhely_sz as abs_cim ");
        bf.append("       ,a.id ");
        bf.append(" from   Taj_Bsj_Abs_Abs_Adatok a ");
        // The id is joined into the text as is; a null id gives "aln_id = null", which matches no
        // row.
        bf.append(" where  a.aln_id = " +naploId);
        // Appends branches for pause columns _02 to _13. Because this is union rather than union
        // all, identical rows produced by different branches, such as several empty pause periods,
        // collapse into one.
        bf.append(tovabbiWhere("02", naploId));
        bf.append(tovabbiWhere("03", naploId));
        bf.append(tovabbiWhere("04", naploId));
        bf.append(tovabbiWhere("05", naploId));
        bf.append(tovabbiWhere("06", naploId));
        bf.append(tovabbiWhere("07", naploId));
        bf.append(tovabbiWhere("08", naploId));
        bf.append(tovabbiWhere("09", naploId));
        bf.append(tovabbiWhere("10", naploId));
        bf.append(tovabbiWhere("11", naploId));
        bf.append(tovabbiWhere("12", naploId));
        bf.append(tovabbiWhere("13", naploId));
        // Positional sort on column 1 (target month), column 6 (insurance end) and column 8 (pause
        // end).
        bf.append(" order by 1,6,8 ");
        
        return bf.toString();
    }
    
    /**
     * Returns one " union select ..." branch that is identical to the first select of
     * getSqljgvModel except that it reads the pause columns with the given two-digit suffix, for
     * example "05" reads bizt_szun_ido_tol_05 and bizt_szun_ido_ig_05.
     */
    private String tovabbiWhere(String sorszam, BigDecimal naploId){
    	
        StringBuffer bf = new StringBuffer();
        
        bf.append(" union ");
        bf.append(" select to_char(to_date(a.bev_kezd,'yyyymmdd'),'YYYY.MM') as bev_kezd ");
        bf.append("       ,a.bead_ado_azon ");
        bf.append("       ,decode(a.funkcio_kod ");
        bf.append("                    ,'A','(A) - Alapbevall\u00e1s' ");
        bf.append("                    ,'O','(O) - \u00d6nellen\u0151rz\u00e9s' ");
        bf.append("                    ,'H','(H) - Helyesb\u00edt\u00e9s' ");
        bf.append("                    ,'R','(R) - Revizori' ");
        bf.append("                    ,a.funkcio_kod) as funkcio_kod ");
        bf.append("       ,a.adatszolg_ceg_neve ");
        bf.append("       ,nvl(a.bizt_ido_tart_tol_08,a.bizt_ido_tart_tol_09) as bizt_ido_tart_tol_08 ");
        bf.append("       ,nvl(a.bizt_ido_tart_ig_08,a.bizt_ido_tart_ig_09) as bizt_ido_tart_ig_08 ");
        // These columns are not aliased; their position alone places them under szun_kezd and
        // szun_vege.
        bf.append("       ,a.bizt_szun_ido_tol_" +sorszam+ " ");
        bf.append("       ,a.bizt_szun_ido_ig_" +sorszam+ " ");
        bf.append("       ,a.adatszolg_szekhely_ir || ' ' || a.adatszolg_szekhely_hg || ' ' || a.adatszolg_szekhely_kt || ");
        bf.append("        ' ' || a.adatszolg_szekhely_jel || ' ' || a.adatszolg_szekhely_sz as abs_cim");
        bf.append("       ,a.id ");
        bf.append(" from   Taj_Bsj_Abs_Abs_Adatok a ");
        bf.append(" where  a.aln_id = " +naploId );
        
        return bf.toString();
    }
    
    /**
     * Az sql-hez tartozó whereFeltétel összerakása
     * @return A Where feltétel Stringként.
     */
    private String setWhere()
    {
        // Where text passed to the CSV export alongside the full query; it repeats the log id
        // filter already inside that query.
        String feltetel = "aln_id = " + naploId;
       
        return feltetel;
    }
    
    /**
     * Writes one personal event entry with the current application id, the current user id, the
     * TAJ number and event code "67".
     */
    private void naploz() {
    	JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
        JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
        try {
			naplo.szemelyEsemeny(taj,alkId.intValue(),felId.intValue(),"67","");
		} catch (JdvBfException e) {
			e.printStackTrace();
		}
    }
    
    private void createjgvModel() {
        
        // The order must match the columns selected by getSqljgvModel. startLoadTetelekModel reads
        // "id" by name, so that entry has to stay.
        jgvModel.setInternalColumnNames(new String[]{
                "bev_kezd",
                "bead_ado_azon",
                "funkcio_kod",
                "adatszolg_ceg_neve",
                "bizt_ido_tart_tol_08",
                "bizt_ido_tart_ig_08",
                "szun_kezd",
                "szun_vege",
                "abs_cim",
                "id"});
        // Nine columns match the nine widths set in initjgvModel (indices 0 to 8), although ten
        // internal names and headings are listed.
        jgvModel.setColumnCount(9);
        
        jgvModel.addColumnName("Tárgyhó");
        jgvModel.addColumnName("Adószám");
        jgvModel.addColumnName("Funkciókód");
        jgvModel.addColumnName("Cég neve");
        jgvModel.addColumnName("Biztosítási idő kezdete");
        jgvModel.addColumnName("Biztosítási idő vége");
        jgvModel.addColumnName("Szüneteltetés kezdete");
        jgvModel.addColumnName("Szüneteltetés vége");
        jgvModel.addColumnName("Fogl. címe");
        jgvModel.addColumnName("ID");

        // Values are handled as plain objects; startLoadTetelekModel still casts the id value to
        // BigDecimal.
        jgvModel.setAllColumnClasses(Object.class);
        
        // Loads at most 1000 rows, fetched in pages of 500.
        jgvModel.setMaxRows(1000);
        jgvModel.setPageSize(500);
        
        // Each model has its own query client, so the upper and lower loads run independently;
        // hitsLoaded tells them apart by event source.
        jgvModel.setQueryClient(new JdvQueryClient());
        jgvModel.addQueryListener(this);
        
    }
    
    /** Inicializálja a jelentés táblázatot.
     */
    private void initjgvModel() {
    	
    	// Auto resize is switched off below, so these widths hold and a horizontal scroll bar
    	// appears when they exceed the 770 pixel viewport.
    	jelentesTable.getColumnModel().getColumn(0).setPreferredWidth(100);
    	jelentesTable.getColumnModel().getColumn(1).setPreferredWidth(170);
    	jelentesTable.getColumnModel().getColumn(2).setPreferredWidth(150);
    	jelentesTable.getColumnModel().getColumn(3).setPreferredWidth(200);
    	jelentesTable.getColumnModel().getColumn(4).setPreferredWidth(200);
    	jelentesTable.getColumnModel().getColumn(5).setPreferredWidth(200);
    	jelentesTable.getColumnModel().getColumn(6).setPreferredWidth(200);
    	jelentesTable.getColumnModel().getColumn(7).setPreferredWidth(200);
    	jelentesTable.getColumnModel().getColumn(8).setPreferredWidth(400);
    	
        jelentesTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        
        statusBar.registerJTable(jelentesTable);
        
        // Reuses the frame's first key listener on the table. This assumes the frame already has
        // at least one, since ls[0] fails on an empty array.
        KeyListener[] ls = getListeners(KeyListener.class);
        jelentesTable.addKeyListener(ls[0]);
        
        // Column selection events also reach valueChanged, but only row selection events on
        // jelentesTable trigger a lower-table load there.
        jelentesTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        
        // Row selection drives the detail load through valueChanged.
        jelentesTable.getSelectionModel().addListSelectionListener(this);
            
        
       }
    
    /**
     * Builds the lower query: rows of Taj_Bsj_Abs_Jgv_Adatok that share the log id of the selected
     * upper row, narrowed by period and by employer tax number.
     */
    private String getSqlAbsModel(BigDecimal jelentesId ) {
    	
        StringBuffer buff = new StringBuffer();
        
        buff.append(" select j.taj_szam ");
        buff.append("       ,taj_taj.NEVGYAR(j.taj_szam) as viselt_nev ");
        buff.append("       ,j.bejelento_foglalkoztato ");
        buff.append("       ,j.ceg_neve as fogl_nev ");
        buff.append("       ,j.jgc_jogcimkod ");
        buff.append("       ,j.jogosultsag_kezdet ");
        buff.append("       ,j.jogosultsag_vege ");
        buff.append("       ,j.szuneteltetes_kezdet ");
        buff.append("       ,j.szuneteltetes_vege ");
        buff.append("       ,j.feor ");
        buff.append("       ,j.munkaido ");
        buff.append("       ,j.foglinfo_cim ");
        buff.append("       ,j.id ");
        buff.append(" from   Taj_Bsj_Abs_Jgv_Adatok j ");
        buff.append("        inner join ");
        buff.append("        taj_bsj_abs_abs_adatok a ");
        // The join pairs rows by aln_id; the a.id filter then keeps just the selected upper row on
        // the a side.
        buff.append("        on a.aln_id = j.aln_id ");
        buff.append(" where  a.id = " +jelentesId);
        // The start is truncated to the first of its month, so a start on day 15 still covers a
        // target month beginning on day 1. A null end counts as open-ended up to the year 2100.
        buff.append("   and  bszj_tools.DATUM(a.bev_kezd) between trunc(j.jogosultsag_kezdet,'month') and nvl(j.jogosultsag_vege,to_date('21000101','yyyymmdd')) ");
        // Compares only the first eight characters of the reported tax number with those of the
        // value bszj_fogl returns for the registering employer.
        buff.append("   and  substr(a.bead_ado_azon,1,8) = substr(bszj_fogl.FOGL_NYILVSZAM_ADOSZAM(j.bejelento_foglalkoztato),1,8) ");
        // Positional sort on entitlement start, pause start, pause end and finally entitlement
        // end.
        buff.append(" order by 6,8,9,7 ");
        
        return buff.toString();
    }
    
    private void createabsModel() {
        
        absModel.setInternalColumnNames(new String[]{
                "taj_szam",
                "viselt_nev",
                "bejelento_foglalkoztato",
                "fogl_nev",
                "jgc_jogcimkod",
                "jogosultsag_kezdet",
                "jogosultsag_vege",
                "szuneteltetes_kezdet",
                "szuneteltetes_vege",
                "feor",
                "munkaido",
                "foglinfo_cim"});
        // Twelve display columns. The query also returns j.id, which has no internal name here.
        absModel.setColumnCount(12);
        
        absModel.addColumnName("TAJ sz\u00e1m");
        absModel.addColumnName("Viselt n\u00e9v");
        absModel.addColumnName("Nyilv\u00e1ntart\u00e1si sz\u00e1m");
        absModel.addColumnName("Foglalkoztat\u00f3 megnevez\u00e9se");
        absModel.addColumnName("Jogc\u00edmk\u00f3d");
        absModel.addColumnName("Jogosults\u00e1g kezdete");
        absModel.addColumnName("Jogosults\u00e1g v\u00e9ge");
        absModel.addColumnName("Sz\u00fcneteltet\u00e9s kezdete");
        absModel.addColumnName("Sz\u00fcneteltet\u00e9s v\u00e9ge");
        absModel.addColumnName("Feor");
        absModel.addColumnName("Munkaid\u0151");
        absModel.addColumnName("Fogl. c\u00edme");

        absModel.setAllColumnClasses(Object.class);
        
        // Loads at most 200 rows, fetched in pages of 100.
        absModel.setMaxRows(200);
        absModel.setPageSize(100);
        
        absModel.setQueryClient(new JdvQueryClient());
        absModel.addQueryListener(this);
        
    }
    
    /** Inicializálja a tétel táblázatot.
     */
    private void initabsModel() {
    	
    	// Widths for all twelve columns, indices 0 to 11; auto resize is switched off below so
    	// they hold.
    	tetelTable.getColumnModel().getColumn(0).setPreferredWidth(70);
    	tetelTable.getColumnModel().getColumn(1).setPreferredWidth(110);
    	tetelTable.getColumnModel().getColumn(2).setPreferredWidth(140);
    	tetelTable.getColumnModel().getColumn(3).setPreferredWidth(200);
    	tetelTable.getColumnModel().getColumn(4).setPreferredWidth(130);
    	tetelTable.getColumnModel().getColumn(5).setPreferredWidth(200);
    	tetelTable.getColumnModel().getColumn(6).setPreferredWidth(150);
    	tetelTable.getColumnModel().getColumn(7).setPreferredWidth(120);
    	tetelTable.getColumnModel().getColumn(8).setPreferredWidth(200);
    	tetelTable.getColumnModel().getColumn(9).setPreferredWidth(100);
    	tetelTable.getColumnModel().getColumn(10).setPreferredWidth(80);
    	tetelTable.getColumnModel().getColumn(11).setPreferredWidth(300);
    	
        tetelTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        
        statusBar.registerJTable(tetelTable);
        
        KeyListener[] ls = getListeners(KeyListener.class);
        // Like initjgvModel, this needs at least one key listener on the frame.
        tetelTable.addKeyListener(ls[0]);
            
       }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Creates every component field before it is laid out. The models created earlier are
        // attached to the tables here.
        statuszButtonGroup = new javax.swing.ButtonGroup();
        mainPanel = new pelrerio.jdvt.gui.JdvPanel();
        dataPanel = new pelrerio.jdvt.gui.JdvPanel();
        jelentesPanel = new pelrerio.jdvt.gui.JdvPanel();
        bejelentettLabel = new pelrerio.jdvt.gui.JdvLabel();
        jelentesekScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        jelentesTable = new pelrerio.jdvt.gui.JdvTable();
        tetelPanel = new pelrerio.jdvt.gui.JdvPanel();
        mezoErtekLabel = new pelrerio.jdvt.gui.JdvLabel();
        tetelekScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        tetelTable = new pelrerio.jdvt.gui.JdvTable();
        buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
        visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
        csvButton = new pelrerio.jdvt.gui.JdvButton();
        kataButton1 = new pelrerio.jdvt.gui.JdvButton();
        kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
        statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("J\u00e1rul\u00e9kadatok hasonl\u00edt\u00e1sa BSZJ adatokhoz");
        setName("BSZJ74_2");
        mainPanel.setLayout(new java.awt.BorderLayout());

        dataPanel.setLayout(new java.awt.BorderLayout());

        jelentesPanel.setPreferredSize(new java.awt.Dimension(790, 200));
        // Null layout: every child is placed with setBounds, so size changes need matching
        // coordinate edits.
        jelentesPanel.setLayout(null);

        bejelentettLabel.setText("J\u00e1rul\u00e9kadatok hasonl\u00edt\u00e1sa BSZJ adatokhoz");
        jelentesPanel.add(bejelentettLabel);
        bejelentettLabel.setBounds(10, 20, 400, 19);

        jelentesTable.setModel(jgvModel);
        jelentesekScrollPane.setViewportView(jelentesTable);

        jelentesPanel.add(jelentesekScrollPane);
        jelentesekScrollPane.setBounds(10, 50, 770, 160);

        tetelPanel.setForeground(new java.awt.Color(240, 240, 240));
        tetelPanel.setPreferredSize(new java.awt.Dimension(790, 280));
        tetelPanel.setLayout(null);

        mezoErtekLabel.setText("A kiv\u00e1lasztott j\u00e1rul\u00e9kadathoz tartoz\u00f3 BSZJ jogviszony");
        tetelPanel.add(mezoErtekLabel);
        mezoErtekLabel.setBounds(10, 55, 430, 19);

        tetelTable.setModel(absModel);
        tetelekScrollPane.setViewportView(tetelTable);

        tetelPanel.add(tetelekScrollPane);
        tetelekScrollPane.setBounds(10, 90, 770, 180);

        jelentesPanel.add(tetelPanel);
        // tetelPanel sits inside jelentesPanel at y 210, just below the upper scroll pane, which
        // ends at 50 + 160.
        tetelPanel.setBounds(0, 210, 784, 290);

        dataPanel.add(jelentesPanel, java.awt.BorderLayout.CENTER);

        mainPanel.add(dataPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.add(visszaButton);

        csvButton.setText("Csv k\u00e9sz\u00edt\u00e9s");
        csvButton.setActionCommand("CsvKeszites");
        csvButton.setPreferredSize(new java.awt.Dimension(120, 25));
        buttonPanel.add(csvButton);

        kataButton1.setText("KATA adatok megjelen\u00edt\u00e9se");
        kataButton1.setActionCommand("KataMegjelenites");
        kataButton1.setPreferredSize(new java.awt.Dimension(250, 25));
        buttonPanel.add(kataButton1);

        buttonPanel.add(kilepButton);

        mainPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800 by 600 window; on a 1920 by 1080 screen the origin is (560, 240).
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void jelentesTableFocusGained (java.awt.event.FocusEvent evt){
    }

    private void jelentesTableKeyPressed (java.awt.event.KeyEvent evt){
        startLoadjgvModel();
    	if (evt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
    		evt.setKeyCode(KeyEvent.VK_UNDEFINED);
        }
        if (evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
            if (jelentesTable.isEnabled()) {
                jelentesTable.requestFocus();
            }
            evt.setKeyCode(KeyEvent.VK_UNDEFINED);
        }
    }
    
    /** Az értékeket állítja be.
     */
    @Override
    public void setValues() {
    	
    	// Copies the query parameters from the parent. With any other parent type the fields keep
    	// their earlier values, null at first, and the load still starts.
    	Object o = getParentFrame();
    
    	if (o instanceof BSZJ73) {
            BSZJ73 f = (BSZJ73)o;
    		naploId = f.getNaploID();
    		lekerdezesIranya = f.getLekerdezesIranya();
    		taj = f.getTaj();
    	} else if (o instanceof BSZJ73_1) {
	        BSZJ73_1 f = (BSZJ73_1)o;
			naploId = f.getNaploID();
			lekerdezesIranya = f.getLekerdezesIranya();
			taj = f.getTaj();
			// Only a BSZJ73_1 parent causes a log entry.
			naploz();
    	}
    	
		// Runs after the fields are set, because the query text embeds naploId.
		startLoadjgvModel();
    }
    
    private void startLoadjgvModel() {
        
        jgvModel.setSql(getSqljgvModel(naploId));
        // The timeout value is passed to the model as is.
        jgvModel.setQueryTimeOut(150);
        
        jelentesTable.setEnabled(true);
        
        // The progress message stays until hitsLoaded clears it for the upper model.
        JdvMessage.showMessage(this, "Az adatok let\u00f6lt\u00e9se folyamatban van!");
        
        // Starts the load; results arrive through hitsLoaded.
        jgvModel.loadHits();
    }
    
    
    private void startLoadTetelekModel(int selectedRowId) {
        
        // The id of the given upper row, which must be a BigDecimal or the cast fails, is built
        // into the lower query.
        absModel.setSql( this.getSqlAbsModel(
        		(BigDecimal)jgvModel.getValueAt(selectedRowId, "id")));
        tetelTable.setEnabled(true);
        
        JdvMessage.showMessage(this, "Az adatok keres\u00e9se folyamatban van!");
        
        absModel.loadHits();
    }
    
    @Override
    public void hitsLoaded(JdvQueryEvent e) {
        
        
        // Only the upper model's completion is handled; a finished lower load passes through
        // without action.
        if ((JdvQueryTableModel)e.getSource()==jgvModel) {
        
            JdvMessage.clearMessage();
            
            if (jgvModel.getRowCount()==0) {
                
                // No matching rows: error message 1001 is shown and the lower table is not loaded.
                JdvMessage.errorMsg(this, 1001);
                
            } else {
                
                // Selecting row 0 fires valueChanged, which loads the lower table for the first
                // row.
                jelentesTable.getSelectionModel().setSelectionInterval(0, 0);
                jelentesTable.requestFocusInWindow();
                
                // If a row index was saved, it replaces the default selection and loads that row's
                // details instead; the index is then cleared.
                if (selectedJelentes > -1){
                    
                    jelentesTable.getSelectionModel().setSelectionInterval(selectedJelentes, selectedJelentes);
                    selectedJelentes = -1;
                }
            }
        }
    }
    
    /** Jelentés táblázat kiválasztot sorának figyelése.
     * @param e ListSelectionEvent
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        
        // Waits for the final event of a drag so each selection change loads the lower table only
        // once.
        if (e.getValueIsAdjusting()) return;
        
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        
        if (lsm == jelentesTable.getSelectionModel()) {
            
            if (lsm.isSelectionEmpty()) {
                // An empty selection empties the lower table instead of querying.
                absModel.clear();
            } else {
                // With multiple rows selected, only the lowest index is used.
                int selectedRow = lsm.getMinSelectionIndex();
                startLoadTetelekModel(selectedRow);
            }

        } else if (lsm == jelentesTable.getSelectionModel()) {
        	
        }
    }
    /**
     * Button események figyelése.
     * @param event ActionEvent
     */    
    @Override
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        
        // Compares against the buttons' own commands, "CsvKeszites" and "KataMegjelenites". Any
        // other command is ignored.
        String csvInditas = csvButton.getActionCommand();
        String kataInditas = kataButton1.getActionCommand();
        
        if (command.equals(csvInditas)) {
            
            clickCsvkeszites();
            
        } else if (command.equals(kataInditas)) {
            
            clickKataInditas();
            
        }
        
    }
    
    /**
     * CSV-be kiírás
     */
    private void clickCsvkeszites() {
        
    	
        BSZJ_80 f = new BSZJ_80();
        StringBuffer buff = new StringBuffer();
        
        buff.append(getSqljgvModel(naploId));
        
        // Hands the same upper query and where text to BSZJ_80 together with the export table name
        // and this screen's name.
        f.csvIndit(buff.toString(), setWhere(),"ABS_TAJ_BSZJ_LEKERDEZESEK","BSZJ74_2", true, null);
    }
    
    /**
     * Elindítja a KATA programot.
     */
    private void clickKataInditas() {
    	// Creates the BSZJ72 frame by class name as a child of this frame and opens it for viewing
    	// only.
    	JdvFrame f = createChildFrame("pelrerio.ta2.bszjkata.client.BSZJ72");
        f.setOperation(OPERATION_VIEW);
        
        f.setVisible(true);
        
    }
    
    /** A tétel táblázat kiválasztott sorának adott oszlopértéke.
     * @param oszlop String
     * @return Object
     */
    public Object getMezo(String oszlop) {
        
        // Reads a column by its internal name, such as "taj_szam", from the selected lower row. A
        // row of tetelTable must be selected for this to return row data.
        return absModel.getValueAt(tetelTable.getSelectedRow(), oszlop);
    }
    
    
    // Variables declaration
    private pelrerio.jdvt.gui.JdvLabel bejelentettLabel;
    private pelrerio.jdvt.gui.JdvPanel buttonPanel;
    private pelrerio.jdvt.gui.JdvButton csvButton;
    private pelrerio.jdvt.gui.JdvPanel dataPanel;
    private pelrerio.jdvt.gui.JdvPanel jelentesPanel;
    private pelrerio.jdvt.gui.JdvScrollPane jelentesekScrollPane;
    /**
     * Upper table, showing jgvModel; its row selection drives the lower table.
     */
    private pelrerio.jdvt.gui.JdvTable jelentesTable;
    private pelrerio.jdvt.gui.JdvButton kataButton1;
    private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
    private pelrerio.jdvt.gui.JdvPanel mainPanel;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel;
    private pelrerio.jdvt.gui.JdvPanel tetelPanel;
    /**
     * Lower table, showing absModel; getMezo reads from its selected row.
     */
    private pelrerio.jdvt.gui.JdvTable tetelTable;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
    private javax.swing.ButtonGroup statuszButtonGroup;
    private pelrerio.jdvt.gui.JdvScrollPane tetelekScrollPane;
    private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;

	/**
	 * Accessors for the state setValues copies from the parent. The setters change only the fields
	 * and do not reload either table.
	 */
	public int getLekerdezesIranya() {
		return lekerdezesIranya;
	}

	public void setLekerdezesIranya(int lekerdezesIranya) {
		this.lekerdezesIranya = lekerdezesIranya;
	}

	public BigDecimal getNaploId() {
		return naploId;
	}

	public void setNaploId(BigDecimal naploId) {
		this.naploId = naploId;
	}

	public String getTaj() {
		return taj;
	}

	public void setTaj(String taj) {
		this.taj = taj;
	}
    
}

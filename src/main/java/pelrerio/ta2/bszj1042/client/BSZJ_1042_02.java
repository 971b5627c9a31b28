/*
 * Shows a master-detail query screen for report messages and their item rows, with a CSV export of
 * the same selection. setValues copies the filter criteria from the parent BSZJ_1042 frame into
 * fields, and setWhere turns those fields into SQL conditions shared by the screen query and the
 * export. Loading the report model ends in hitsLoaded, which selects the first row. That selection
 * reaches valueChanged, which loads the items of the selected report by its id into the lower
 * table. Both models report back to this frame as query listener, and the CSV button hands the
 * export query to BSZJ_80.
 */
package pelrerio.ta2.bszj1042.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.ta2.bszj0202.client.BSZJ_80;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class BSZJ_1042_02 extends JdvFrame implements JdvQueryListener, ListSelectionListener, ActionListener {
    private static final Category log = Category.getInstance(BSZJ_1042_02.class);
    /**
     * Upper table model holding one row per report message; its id column is what the lower table
     * is loaded by.
     */
    private JdvQueryTableModel jelentesModel = new JdvQueryTableModel();
    /**
     * Lower table model holding the items of the currently selected report; it is reloaded on
     * every selection change of the upper table.
     */
    private JdvQueryTableModel tetelModel = new JdvQueryTableModel();
    /**
     * Filter criteria copied from the parent frame in setValues; for the string fields an empty
     * string means the condition is left out of setWhere.
     */
    private String megyekod;
    private String oepFoszam;
    private String oepJelTip;
    private String oepIktDatum;
    private String bejelDatumTol;
    private String bejelDatumIg;
    private String navBarkod;
    private String navBarkodSorszam;
    private String foglAdoszam;
    private String foglNyilvszam;
    private String tajSzam;
    /**
     * When false, setWhere restricts reports to processing status 'J', so only processed ones are
     * listed.
     */
    private boolean kellHibasIs;
    /**
     * Row index to select again after the next report load; -1 means none, and hitsLoaded resets
     * it to -1 once used.
     */
    private int selectedJelentes = -1;

    /** Creates new form BSZJ_1042_02 */
    public BSZJ_1042_02() {
        // The models are configured before initComponents attaches them to the tables, and the
        // init methods run afterwards because they need the tables and the status bar that
        // initComponents creates.
        createJelentesModel();
        createTetelModel();
        initComponents();
        initJelentesModel();
        initTetelModel();
        // setName is called inside initComponents, so the status bar is only given the frame name
        // after it.
        statusBar.setFrame(getName());
    }

    /**
     * The left join to the items table exists only so setWhere can filter on an item's TAJ number.
     * Since every selected column comes from the message table, distinct collapses the copies a
     * message gets for each of its items back into one row. The taj argument is not used in
     * building the text.
     */
    public String getSqlJelentesModel(String taj) {
        StringBuffer bf = new StringBuffer();
        bf.append(" select distinct t.iktatas_megyekod as megye ");
        // Builds the displayed registry number from the padded main number, the report type, a
        // fixed zero block and the dotted date, e.g. main number 123 with type A gives
        // "0000123-A-00000/" followed by the date.
        bf.append("       ,lpad(t.iktatas_foszam,7,0) || '-' || t.iktatas_jelentes_tipus || '-' || '00000' || '/' || to_char(t.iktatas_datum,'YYYY.MM.DD') as oep_iktatoszam ");
        bf.append("       ,t.apeh_iktatoszam ");
        bf.append("       ,t.apeh_iktatoszam_sorszam ");
        bf.append("       ,t.fogl_adoszam_ak || t.fogl_adoszam_afa || t.fogl_adoszam_illet as fogl_adoszam ");
        bf.append("       ,t.fogl_nyilvszam ");
        bf.append("       ,t.fogl_neve ");
        bf.append("       ,t.adlap_tipus ");
        // Maps status codes FO, BH and J to display text, and any other code to null.
        bf.append("       ,decode(t.feldolgozas_statusz,'FO','Nincs feldolgozva' ");
        bf.append("                                    ,'BH','Bejelentő hibás' ");                
        bf.append("       \t       \t\t\t\t\t   ,'J','Feldolgozva' ");
        bf.append("       \t\t\t\t\t\t\t   ,null) as feldolgozas_statusz ");
        bf.append("       ,t.id ");
        bf.append(" from   taj_bsj_t1042e_uzenetek t ");
        bf.append("        left join ");
        bf.append("        taj_bsj_t1042e_tetelek tetelek ");
        bf.append("        on t.id = tetelek.uzn_id ");
        bf.append(" where  1=1 ");
        // The where clause starts with 1=1 so that every condition from setWhere can uniformly
        // begin with "and".
        bf.append(setWhere());
        return bf.toString();
    }
    
    /**
     * Each non-empty filter field adds one "and" condition, with values quoted through sqlLiteral.
     * A null field is not equal to "", so it would be treated as set; setValues turns a null
     * megyekod into "" for this reason.
     */
    private String setWhere() {
        String feltetel = "";
        
        if (!"".equals(megyekod)) {
        	feltetel += " and t.iktatas_megyekod = '" + sqlLiteral(megyekod) + "' ";
        }
        
        // The registry number filter applies only when main number, type and date are all given;
        // any one of them alone is ignored. The date is read as YYYYMMDD, matching the year plus
        // month-day text built in setValues.
        if (!"".equals(oepFoszam) && !"".equals(oepJelTip) && !"".equals(oepIktDatum)) {
        	feltetel += " and t.iktatas_foszam = '" + sqlLiteral(oepFoszam) + "' and t.iktatas_jelentes_tipus = '" + 
        				sqlLiteral(oepJelTip) + "' and t.iktatas_datum = to_date('" + sqlLiteral(oepIktDatum) + "','YYYYMMDD') ";
        }
        
        // The notification date range needs both ends; with only one end no date condition is
        // added. Both ends use the dotted YYYY.MM.DD format, and between includes both bounds.
        if ( !"".equals(bejelDatumTol) && !"".equals(bejelDatumIg) ) {
        	feltetel += " and t.iktatas_datum between to_date('" + sqlLiteral(bejelDatumTol) + "','YYYY.MM.DD') and to_date('" +
        				sqlLiteral(bejelDatumIg) + "','YYYY.MM.DD')";
        }
        
        if (!"".equals(navBarkod)) {
        	feltetel += " and t.apeh_iktatoszam = '" + sqlLiteral(navBarkod) + "' ";
        }
        
        if (!"".equals(navBarkodSorszam)) {
        	feltetel += " and t.apeh_iktatoszam_sorszam = '" + sqlLiteral(navBarkodSorszam) + "' ";
        }
        
        if (!"".equals(foglAdoszam)) {
                // Tax number matching is a substring search over the three concatenated tax number
                // parts, so a partial number matches every report containing it.
                feltetel += " and t.fogl_adoszam_ak || t.fogl_adoszam_afa || t.fogl_adoszam_illet like '%" + sqlLiteral(foglAdoszam) + "%' ";
        }
        
        if (!"".equals(foglNyilvszam)) {
        	feltetel += " and t.fogl_nyilvszam = '" + sqlLiteral(foglNyilvszam) + "' ";
        }

        if (!"".equals(tajSzam)) {
        	// This condition refers to the tetelek alias, so it only works in queries that join
        	// the items table under that name, as both the screen query and the export query do.
        	feltetel += " and tetelek.taj_szam = '" + sqlLiteral(tajSzam) + "' ";
        }
        
        // The hidden-error filter is read through the getter, so setKellHibasIs changes the next
        // query built.
        if (!isKellHibasIs()) {
        	feltetel += " and t.feldolgozas_statusz = 'J' ";
        }
        
        return feltetel;
    }

    /**
     * Doubles every single quote so the value stays inside its SQL string literal, e.g. O'Neil
     * becomes O''Neil; null passes through as null.
     */
    private static String sqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void createJelentesModel() {
        jelentesModel.setInternalColumnNames(new String[] {"megye", "oep_iktatoszam", "apeh_iktatoszam", "apeh_iktatoszam_sorszam", "fogl_adoszam", "fogl_nyilvszam", "fogl_neve", "adlap_tipus","feldolgozas_statusz","id"});
        // Ten internal names are given, but only nine are declared as the column count.
        jelentesModel.setColumnCount(9);
        jelentesModel.addColumnName("Megye");
        jelentesModel.addColumnName("NEAK iktatószám");
        jelentesModel.addColumnName("NAV iktatószám");
        jelentesModel.addColumnName("NAV iktatószám sorszám");
        jelentesModel.addColumnName("Adószám");
        jelentesModel.addColumnName("Nyilvántartási szám");
        jelentesModel.addColumnName("Foglalkoztató neve");
        jelentesModel.addColumnName("Adatlap típusa");
        jelentesModel.addColumnName("Feldolgozás állapota");
        jelentesModel.addColumnName("Id");
        jelentesModel.setAllColumnClasses(Object.class);
        // At most 200 report rows are fetched, in pages of 100.
        jelentesModel.setMaxRows(200);
        jelentesModel.setPageSize(100);
        jelentesModel.setQueryClient(new JdvQueryClient());
        jelentesModel.addQueryListener(this);
    }

    private void initJelentesModel() {
        jelentesTable.getColumnModel().getColumn(0).setPreferredWidth(70);
        jelentesTable.getColumnModel().getColumn(1).setPreferredWidth(110);
        jelentesTable.getColumnModel().getColumn(2).setPreferredWidth(140);
        jelentesTable.getColumnModel().getColumn(3).setPreferredWidth(180);
        jelentesTable.getColumnModel().getColumn(4).setPreferredWidth(130);
        jelentesTable.getColumnModel().getColumn(5).setPreferredWidth(200);
        jelentesTable.getColumnModel().getColumn(6).setPreferredWidth(150);
        jelentesTable.getColumnModel().getColumn(7).setPreferredWidth(120);
        jelentesTable.getColumnModel().getColumn(8).setPreferredWidth(200);
        jelentesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        statusBar.registerJTable(jelentesTable);
        // Reuses the frame's first registered key listener on the table; the frame must already
        // have at least one, or the array access fails.
        KeyListener[] ls = getListeners(KeyListener.class);
        jelentesTable.addKeyListener(ls[0]);
    }
    
    /**
     * Lists the items of one report message by its id. When a TAJ filter is set, only that
     * person's items are shown, consistent with the report filter.
     */
    private String getSqlTetelekModel(BigDecimal jelentesId) {
        // feltoltes
        StringBuffer buff = new StringBuffer();
        buff.append(" select  t.taj_szam ");
        buff.append("        ,t.bejelentes_tipusa ");
        buff.append("        ,t.mvjelleg ");
        buff.append("        ,t.mverk ");
        buff.append("        ,t.hmnap ");
        buff.append("        ,t.apeh_kapcsazon ");
        // Compares the item's connection id with the one stored for the same TAJ in the person
        // table. Oracle decode treats two nulls as equal, and a missing person row yields null, so
        // the result is "not equal" unless the item's id is null too. The subquery must return at
        // most one row per TAJ.
        buff.append("             ,decode((select szm.apeh_kapcsolat from taj_szm_szemelyek szm where szm.taj = t.taj_szam) ");
        buff.append("                    ,t.apeh_kapcsazon,'Egyező kapcsolati azonosító','Nem egyező kapcsolati azonosító') as jo_kapcskod ");
        buff.append(" from    taj_bsj_t1042e_tetelek t ");
        buff.append(" where   uzn_id = ");
        // The id is appended unquoted because it is numeric, as taken from the report model's id
        // column.
        buff.append(jelentesId);
        if (!"".equals(tajSzam)) {
            buff.append(" and taj_szam = '");
            buff.append(sqlLiteral(tajSzam));
            buff.append("'");
        }
        return buff.toString();
    }

    private void createTetelModel() {
        tetelModel.setInternalColumnNames(new String[] {"taj_szam", "bejelentes_tipusa", "mvjelleg", "mverk", "hmnap", "apeh_kapcsazon", "jo_kapcskod"});
        tetelModel.setColumnCount(7);
        tetelModel.addColumnName("TAJ szám");
        tetelModel.addColumnName("Bejelentés típusa");
        tetelModel.addColumnName("Munkavállalás jellege");
        tetelModel.addColumnName("Munkavállalás kezdő napja");
        tetelModel.addColumnName("Munkavállalás napszáma");
        tetelModel.addColumnName("NAV kapcsolati azonosító");
        tetelModel.addColumnName("NAV kapcsolati egyezik a TAJ nyilvántartásban lévővel?");
        tetelModel.setAllColumnClasses(Object.class);
        // At most 1000 item rows are fetched, in pages of 500.
        tetelModel.setMaxRows(1000);
        tetelModel.setPageSize(500);
        tetelModel.setQueryClient(new JdvQueryClient());
        tetelModel.addQueryListener(this);
    }

    private void initTetelModel() {
        tetelTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        tetelTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(2).setPreferredWidth(170);
        tetelTable.getColumnModel().getColumn(3).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(4).setPreferredWidth(200);
        tetelTable.getColumnModel().getColumn(5).setPreferredWidth(200);
        tetelTable.getColumnModel().getColumn(6).setPreferredWidth(400);
        tetelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        statusBar.registerJTable(tetelTable);
        KeyListener[] ls = getListeners(KeyListener.class);
        tetelTable.addKeyListener(ls[0]);
        // Selection changes in the item table also reach valueChanged, but only the report table's
        // selection model triggers any loading there.
        tetelTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        tetelTable.getSelectionModel().addListSelectionListener(this);
    }

    private void initComponents() {
        statuszButtonGroup = new ButtonGroup();
        mainPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        jelentesPanel = new JdvPanel();
        bejelentettLabel = new JdvLabel();
        jelentesekScrollPane = new JdvScrollPane();
        jelentesTable = new JdvTable();
        tetelPanel = new JdvPanel();
        mezoErtekLabel = new JdvLabel();
        tetelekScrollPane = new JdvScrollPane();
        tetelTable = new JdvTable();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();
        csvButton = new JdvButton();
        csvButton.addActionListener(this);
        kilepButton = new JdvButtonKilep();
        statusBar = new JdvStatusBarPanel();
        setTitle("Egyszerűsített T1042E, TEL jelentések");
        setName("BSZJ_1042_02");
        mainPanel.setLayout(new BorderLayout());
        dataPanel.setLayout(new BorderLayout());
        
        // The report panel uses absolute positioning, so every child needs the explicit setBounds
        // calls that follow.
        jelentesPanel.setPreferredSize(new Dimension(790, 200));
        jelentesPanel.setLayout(null);
        
        bejelentettLabel.setText("A keresési feltételeknek megfelelő jelentések");
        jelentesPanel.add(bejelentettLabel);
        bejelentettLabel.setBounds(10, 20, 400, 19);
        jelentesTable.setModel(jelentesModel);
        jelentesekScrollPane.setViewportView(jelentesTable);
        jelentesPanel.add(jelentesekScrollPane);
        jelentesekScrollPane.setBounds(10, 50, 770, 160);
        
        tetelPanel.setForeground(new Color(240, 240, 240));
        tetelPanel.setPreferredSize(new Dimension(790, 280));
        tetelPanel.setLayout(null);
        mezoErtekLabel.setText("A kiválasztott jelentés tételei");
        tetelPanel.add(mezoErtekLabel);
        mezoErtekLabel.setBounds(10, 55, 430, 19);
        tetelTable.setModel(tetelModel);
        tetelekScrollPane.setViewportView(tetelTable);
        tetelPanel.add(tetelekScrollPane);
        tetelekScrollPane.setBounds(10, 90, 770, 180);
        // The item panel sits inside the report panel below the report table, at y=210, instead of
        // in its own layout region.
        jelentesPanel.add(tetelPanel);
        tetelPanel.setBounds(0, 210, 784, 290);
        // Registering here links the two tables: each selection in the report table leads to a
        // reload of the items.
        jelentesTable.getSelectionModel().addListSelectionListener(this);
        dataPanel.add(jelentesPanel, BorderLayout.CENTER);
        mainPanel.add(dataPanel, BorderLayout.CENTER);
        
        buttonPanel.add(visszaButton);

        csvButton.setText("Csv készítés");
        csvButton.setActionCommand("CsvKeszites");
        csvButton.setPreferredSize(new Dimension(120, 25));
        buttonPanel.add(csvButton);

        buttonPanel.add(kilepButton);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 window: on a 1920x1080 screen the origin is ((1920-800)/2,
        // (1080-600)/2) = (560, 240).
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    private void jelentesTableFocusGained(FocusEvent evt) {}

    /**
     * Reloads the reports on any key. Page up is swallowed, while page down moves focus to the
     * report table when it is enabled and is then swallowed as well.
     */
    private void jelentesTableKeyPressed(KeyEvent evt) {
        startLoadJelentesModel();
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

    @Override
    public void setValues() {
        Object o = getParentFrame();
        if (o instanceof BSZJ_1042) {
            BSZJ_1042 f = (BSZJ_1042) o;
            megyekod = f.getMegyekod();
            if (megyekod == null) {
            	megyekod = "";
            }
            oepFoszam = f.getFoszam();
            oepJelTip = f.getJelentesTipus();
            // Year and month-day are joined into one digit string to match the YYYYMMDD mask used
            // in setWhere.
            oepIktDatum = f.getEv() + f.getHonapNap();
            bejelDatumTol = f.getBejelentesDatumaTol();
            bejelDatumIg = f.getBejelentesDatumaIg();
            navBarkod = f.getNavBarkod();
            navBarkodSorszam = f.getNavBarkodSorszam();
            foglAdoszam = f.getFoglAdoszam();
            foglNyilvszam = f.getFoglNyilvszam();
            tajSzam = f.getBejelentett();
            kellHibasIs = f.isKellHibas();
        }
        startLoadJelentesModel();
    }
    
    /**
     * Rebuilds the SQL from the current filter fields each time, so any change to them takes
     * effect on the next load. The loading message shown here is cleared in hitsLoaded.
     */
    private void startLoadJelentesModel() {
        jelentesModel.setSql(getSqlJelentesModel(""));
        jelentesModel.setQueryTimeOut(150);
        jelentesTable.setEnabled(true);
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
        jelentesModel.loadHits();
    }

    private void startLoadTetelekModel(int selectedRowId) {
    	// Reads the id of the given report row and assumes the query client returns it as
    	// BigDecimal; the cast fails for any other type.
    	tetelModel.setSql(getSqlTetelekModel((BigDecimal) jelentesModel.getValueAt(selectedRowId, "id")));
        // The item table stays disabled until hitsLoaded reports that its model has finished
        // loading.
        tetelTable.setEnabled(false);
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
        tetelModel.loadHits();
    }

    @Override
    public void hitsLoaded(JdvQueryEvent e) {
        if ((JdvQueryTableModel) e.getSource() == jelentesModel) {
            JdvMessage.clearMessage();
            if (jelentesModel.getRowCount() == 0) {
                // An empty result only shows message 1001; no row is selected, so the item table
                // keeps its previous contents.
                JdvMessage.errorMsg(this, 1001);
            } else {
                // elso sor kivalasztasa
                jelentesTable.getSelectionModel().setSelectionInterval(0, 0);
                jelentesTable.requestFocusInWindow();
                if (selectedJelentes > -1) {
                    // If a row was remembered, it replaces the first-row selection and is then
                    // forgotten so later loads start at row 0 again.
                    jelentesTable.getSelectionModel().setSelectionInterval(selectedJelentes, selectedJelentes);
                    selectedJelentes = -1;
                }
            }
        } else if ((JdvQueryTableModel) e.getSource() == tetelModel) {
            JdvMessage.clearMessage();
            tetelTable.setEnabled(true);
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Ignore extra messages.
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm == jelentesTable.getSelectionModel()) {
            // Clearing the report selection empties the item table instead of leaving the items of
            // a report that is no longer selected.
            if (lsm.isSelectionEmpty()) {
                tetelModel.clear();
            } else {
                // With several rows selected, only the topmost one has its items loaded.
                int selectedRow = lsm.getMinSelectionIndex();
                startLoadTetelekModel(selectedRow);
            }
        } else if (lsm == jelentesTable.getSelectionModel()) {
            
        }
    }
    
    private JdvLabel bejelentettLabel;
    private ButtonGroup statuszButtonGroup;
    private JdvPanel buttonPanel;
    private JdvPanel dataPanel;
    private JdvButton csvButton;
    private JdvPanel jelentesPanel;
    private JdvTable jelentesTable;
    private JdvLabel mezoErtekLabel;
    private JdvPanel mainPanel;
    private JdvStatusBarPanel statusBar;
    private JdvScrollPane jelentesekScrollPane;
    private JdvButtonVissza visszaButton;
    private JdvButtonKilep kilepButton;
    private JdvPanel tetelPanel;
    private JdvTable tetelTable;
    private JdvScrollPane tetelekScrollPane;

    @Override
    public void actionPerformed(ActionEvent event) {
    	String command = event.getActionCommand();
        
        // The command is compared with the button's own action command, "CsvKeszites", so the two
        // cannot drift apart.
        String csvInditas = csvButton.getActionCommand();
        
        if(command.equals(csvInditas)) {
        	clickCsvkeszites();
        }
    }

	/**
	 * Exports one row per item: the inner join drops reports that have no items. The same setWhere
	 * filters as on screen apply, and the tax number is exported as its three separate parts.
	 * setWhere is evaluated twice, once inside the SQL and once passed separately to csvIndit, and
	 * both results are identical because the fields do not change in between.
	 */
	private void clickCsvkeszites() {
		BSZJ_80 f = new BSZJ_80();
	    StringBuffer buff = new StringBuffer();
	    buff.append(" select lpad(t.iktatas_foszam, 7, 0) || '-' || t.iktatas_jelentes_tipus || ");
	    buff.append("        '-00000/' || to_char(t.iktatas_datum, 'YYYY.MM.DD') oep_iktatoszam, ");
	    buff.append("        t.fogl_adoszam_ak, ");
	    buff.append("        t.fogl_adoszam_afa, ");
	    buff.append("        t.fogl_adoszam_illet, ");
	    buff.append("        t.fogl_nyilvszam, ");
	    buff.append("        t.fogl_neve, ");
	    buff.append("        t.apeh_iktatoszam, ");
	    buff.append("        t.apeh_iktatoszam_sorszam, ");
	    buff.append("        t.adlap_tipus, ");
	    buff.append("        tetelek.lapszam, ");
	    buff.append("        tetelek.taj_szam, ");
	    buff.append("        tetelek.bejelentes_tipusa, ");
	    buff.append("        tetelek.mvjelleg, ");
	    // Item start dates are formatted as text, so the export shows them in the dotted
	    // YYYY.MM.DD form.
	    buff.append("        to_char(tetelek.mverk, 'YYYY.MM.DD') mverk, ");
	    buff.append("        tetelek.hmnap, ");
	    buff.append("        tetelek.apeh_kapcsazon ");
	    buff.append("   from taj_bsj_t1042e_uzenetek t ");
	    buff.append("  inner join taj_bsj_t1042e_tetelek tetelek ");
	    buff.append("     on t.id = tetelek.uzn_id ");
	    buff.append("  where 1 = 1 ");
	    buff.append(setWhere());
	  
	    f.csvIndit(buff.toString(), setWhere(), "T1042ETELJELENTESEK", "BSZJ_1042_02",true, null);
	}
    
    
	/**
	 * Returns the named column of the selected item row; it assumes an item row is selected,
	 * because getSelectedRow gives -1 otherwise.
	 */
	public Object getMezo(String oszlop) {
        return tetelModel.getValueAt(tetelTable.getSelectedRow(), oszlop);
    }

	/**
	 * The getters and setters below expose the filter fields. Values set through them are used by
	 * the next query built, but setValues overwrites them from the parent frame.
	 */
	public String getFoglAdoszam() {
        return foglAdoszam;
    }

	public void setFoglAdoszam(String foglAdoszam) {
        this.foglAdoszam = foglAdoszam;
    }

	public String getFoglNyilvszam() {
        return foglNyilvszam;
    }

	public void setFoglNyilvszam(String foglNyilvszam) {
        this.foglNyilvszam = foglNyilvszam;
    }

	public boolean isKellHibasIs() {
        return kellHibasIs;
    }

	public void setKellHibasIs(boolean kellHibasIs) {
        this.kellHibasIs = kellHibasIs;
    }

	public String getNavBarkodSorszam() {
        return navBarkodSorszam;
    }

	public void setNavBarkodSorszam(String navBarkodSorszam) {
        this.navBarkodSorszam = navBarkodSorszam;
    }

	public String getOepFoszam() {
        return oepFoszam;
    }

	public void setOepFoszam(String oepFoszam) {
        this.oepFoszam = oepFoszam;
    }

	public String getOepIktDatum() {
        return oepIktDatum;
    }

	public void setOepIktDatum(String oepIktDatum) {
        this.oepIktDatum = oepIktDatum;
    }

	public String getOepJelTip() {
        return oepJelTip;
    }

	public void setOepJelTip(String oepJelTip) {
        this.oepJelTip = oepJelTip;
    }

	public String getTajSzam() {
        return tajSzam;
    }

	public void setTajSzam(String tajSzam) {
        this.tajSzam = tajSzam;
    }

	public String getNavBarkod() {
        return navBarkod;
    }

	public void setNavBarkod(String navBarkod) {
        this.navBarkod = navBarkod;
    }	
	
	public String getBejelDatumIg() {
		return bejelDatumIg;
	}

	public void setBejelDatumIg(String bejelDatumIg) {
		this.bejelDatumIg = bejelDatumIg;
	}

	public String getBejelDatumTol() {
		return bejelDatumTol;
	}

	public void setBejelDatumTol(String bejelDatumTol) {
		this.bejelDatumTol = bejelDatumTol;
	}

	public String getMegyekod() {
		return megyekod;
	}

	public void setMegyekod(String megyekod) {
		this.megyekod = megyekod;
	}

}

/*
 * Shows a paged, single-selection table of report items for one county and item status, with
 * optional date and employer filters taken from a BSZJ_50 parent frame. setValues copies those
 * filters into fields and calls startLoad, which builds the SQL with getBszj_56_Sql and asks the
 * query table model to load. The model then calls hitsLoaded, which reports a timeout or an empty
 * result, offers a delayed CSV export on the first successful load, or reveals the table. The
 * selected row, read through getMezo, feeds the details button and the provider methods that
 * return the filing number, the filing record and the item record.
 */
package pelrerio.ta2.bszj0316.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0309.client.BSZJ_50;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.iktatoszam.IktatoszamProvider;

import java.awt.BorderLayout;

/**
 * 
 * BSZJ_56
 * bejelentés tételek találati listája
 */
public class BSZJ_56 extends JdvFrame implements JdvQueryListener, java.awt.event.ActionListener, IktatasRecProvider,
        IktatoszamProvider, TetelRecProvider {

	
	/**
	 * Logs the finished SQL and the CSV criteria text.
	 */
	private static final org.apache.log4j.Category log =
        org.apache.log4j.Category.getInstance(BSZJ_56.class);

    /**
     * Used by getIktatasRec and getTetelRec to fetch full records by the id columns of the
     * selected row.
     */
    private BizonylatClient bizonylat = new BizonylatClient();

    /**
     * Backs szemelyekTable. It holds all 21 selected columns, but the constructor shows only the
     * first eight.
     */
    private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();
    /**
     * The 21 result columns line up by position with the internal names set in the constructor,
     * even where an alias differs from that name (fgl_nev, statusz). A new column must go in both
     * lists at the same place. The iktatoszam column joins number parts, so foszam 123, type 08
     * and alszam 4 give "123-08-4/" followed by the filing date as YYYY.MM.DD.
     */
    private String szemelyekSelec = new String(
        "SELECT "
            + "megyekod megyekod,"
            + "foszam||'-'||jelentes_tipus||'-'||alszam||'/'||to_char(bszj_tools.datum(iktatas_datum),'YYYY.MM.DD') iktatoszam,"
            + "bejelento_foglalkoztato bejelento_foglalkoztato,"
            + "RTRIM(bejelento_nev) ||' '|| RTRIM(bejelento_utonev) fgl_nev,"
            + "taj_szam taj_szam,"
            + "bszj_tools.taj_nev0(taj_szam) bejelentett_nev,"
            + "tetel_statusz statusz,"
            + "tet_javitando javitando,"
            + "foszam foszam,"
            + "jelentes_tipus jelentes_tipus,"
            + "alszam alszam,"
            + "iktatas_datum iktatas_datum,"
            + "jogcimkod jogcimkod,"
            + "csaladi_nev csaladi_nev,"
            + "utonev utonev,"
            + "allampolgarsag allampolgarsag,"
            + "jogosultsag_kezdet jogosultsag_kezdet,"
            + "jogosultsag_vege jogosultsag_vege,"
            + "bik_id bik_id,"
            + "bdt_id bdt_id,"
            + "tetel_tabla");
    private String tetelekFrom = new String(
        " FROM taj_bsj_iktatasok_tetelek_v");
    /**
     * Opens a quoted literal that statuszWhere closes. The county code ends up inside quotes,
     * while the status code that follows statuszWhere is appended bare, for example WHERE
     * megyekod='X' AND tetel_statusz=3.
     */
    private String iktIdWhere = new String(" WHERE megyekod='");
    private String statuszWhere = new String("' AND tetel_statusz=");
    /**
     * Appended last by getBszj_56_Sql, so the oldest items come first.
     */
    private String szemelyekOrder =
        new String(" ORDER BY tet_letrehozas_ido asc");

    //Ezek paraméterek
    private String mepkod; //Az aktualis megye kod

    /**
     * Status code appended unquoted to the WHERE clause, so it must be a valid SQL literal by
     * itself.
     */
    private String statuszKod; // tetel statusz
    /**
     * Both date bounds are ready-made SQL expressions taken from the parent frame and appended
     * verbatim, not as quoted text.
     */
    private String iktDatumtolSqlExpression;
    private String iktDatumigSqlExpression;

    /**
     * A name prefix and a registration number, used as a LIKE prefix and an exact match.
     */
    private String foglalkoztatoNev1betu;
    private String foglalkoztatoNyilvantartasiSzam;

    /**
     * Stays true until the first load that neither times out nor comes back empty; only that load
     * offers the CSV export.
     */
    private boolean eloszor = true;
    private JdvButton buttonCsv;

    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonReszletes;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvLabel megyekodLabel;
    private JdvConstField megyenevConstField;
    private JdvConstField statuszConstField;
    private JdvLabel statuszLabel;
    private JdvTable szemelyekTable;

    /** Creates new form */
    public BSZJ_56() {

        // Order must match the SELECT list in szemelyekSelec, since the model's columns follow the
        // query's column order.
        szemelyekModel.setInternalColumnNames(
            new String[] {
                "megyekod",
                "iktatoszam",
                "bejelento_foglalkoztato",
                "bejelento_nev",
                "taj_szam",
                "bejelentett_nev",
                "tetel_statusz",
                "javitando",
                "foszam",
                "jelentes_tipus",
                "alszam",
                "iktatas_datum",
                "jogcimkod",
                "csaladi_nev",
                "utonev",
                "allampolgarsag",
                "jogosultsag_kezdet",
                "jogosultsag_vege",
                "bik_id",
                "bdt_id",
                "tetel_tabla" });
        // Only the first eight internal columns become visible, so the ids and key parts after
        // them stay hidden but remain readable through getMezo.
        szemelyekModel.setColumnCount(8);

        // Headers for the eight visible columns, in the same order as the first eight internal
        // names.
        szemelyekModel.addColumnName("Megye");
        szemelyekModel.addColumnName("Iktatószám");
        szemelyekModel.addColumnName("Bejelentő");
        szemelyekModel.addColumnName("Bejelentő név");
        szemelyekModel.addColumnName("Bejelentett TAJ");
        szemelyekModel.addColumnName("Bejelentett név");
        szemelyekModel.addColumnName("Stát.");
        szemelyekModel.addColumnName("Javít.");

        szemelyekModel.setAllColumnClasses(Object.class);

        szemelyekModel.setMaxRows(200);

        szemelyekModel.setPageSize(50);
        // Registering this frame as listener is what makes the model call hitsLoaded when a load
        // finishes.
        szemelyekModel.setQueryClient(new JdvQueryClient());
        szemelyekModel.addQueryListener(this);

        // Must run before the column-width calls below, because it creates szemelyekTable and
        // attaches the model.
        initComponents();

        //Oszlopok szélessége
        szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(60);
        // Widths for visible columns 0 to 7. Setting a width on an index of 8 or more would fail
        // while setColumnCount is 8.
        szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(210);
        szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(100);
        szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(100);
        szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(250);
        szemelyekTable.getColumnModel().getColumn(6).setPreferredWidth(50);
        szemelyekTable.getColumnModel().getColumn(7).setPreferredWidth(50);

        // Without auto-resize the widths above are kept and the pane scrolls horizontally (they
        // sum to 1120 pixels).
        szemelyekTable.setAutoResizeMode(szemelyekTable.AUTO_RESIZE_OFF);

        jdvStatusBarPanel.registerJTable(szemelyekTable);

        // Reuses the first KeyListener already registered on the frame, so frame-level keys still
        // work while the table has focus. This relies on at least one listener being present when
        // the constructor runs.
        java.awt.event.KeyListener[] ls = getListeners(
                    java.awt.event.KeyListener.class);
        szemelyekTable.addKeyListener(ls[0]);

        // Single selection keeps getSelectedRow, and therefore getMezo, tied to exactly one row.
        szemelyekTable
            .getSelectionModel()
            .setSelectionMode(
                javax.swing.ListSelectionModel.SINGLE_SELECTION);

        gridPane.requestFocus();

    }

    /**
     * Builds the window with absolute positioning. Only the details and CSV buttons get this frame
     * as their action listener.
     */
    private void initComponents() {

        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonReszletes = new JdvButton();
        buttonReszletes.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv = new JdvButton();
        buttonCsv.addActionListener(this);
        gridPane = new JdvScrollPane();
        szemelyekTable = new JdvTable();
        felsoPanel = new JdvPanel();
        megyekodLabel = new JdvLabel();
        megyenevConstField = new JdvConstField();
        statuszLabel = new JdvLabel();
        statuszConstField = new JdvConstField();

        setTitle("Bejelentés tételek találati listája");
        setName("BSZJ_56");
        // A null layout means every direct child needs explicit bounds, set right after each add.
        getContentPane().setLayout(null);

        jdvStatusBarPanel.setFrame("BSZJ_56");
        getContentPane().add(jdvStatusBarPanel);
        // Sits at y 524, directly under the 524-pixel-high centre panel, filling the 600-pixel
        // frame.
        jdvStatusBarPanel.setBounds(0, 524, 798, 40);

        kozepPanel.setLayout(new BorderLayout());

        //Gombok
        buttonReszletes.setMnemonic('R');
        buttonReszletes.setText("Részletes adatok");
        buttonReszletes.setPreferredSize(new java.awt.Dimension(140, 25));
        gombPanel.add(buttonReszletes);
        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);
        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));
        gombPanel.add(buttonCsv);
        kozepPanel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        //táblázat
        gridPane.setMaximumSize(new java.awt.Dimension(453, 340));
        gridPane.setMinimumSize(new java.awt.Dimension(453, 340));
        gridPane.setPreferredSize(new java.awt.Dimension(453, 340));
        szemelyekTable.setModel(szemelyekModel);
        gridPane.setViewportView(szemelyekTable);
        kozepPanel.add(gridPane, java.awt.BorderLayout.CENTER);

        //Paraméterek 

        felsoPanel.setMaximumSize(new java.awt.Dimension(600, 140));
        felsoPanel.setMinimumSize(new java.awt.Dimension(600, 140));
        felsoPanel.setPreferredSize(new java.awt.Dimension(600, 100));
        felsoPanel.setLayout(null);

        megyekodLabel.setText("Megye:");
        megyekodLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        megyekodLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        megyekodLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(megyekodLabel);
        megyekodLabel.setBounds(10, 20, 50, 20);

        megyenevConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        megyenevConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        megyenevConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(megyenevConstField);
        megyenevConstField.setBounds(90, 20, 510, 24);

        statuszLabel.setText("Státusz:");
        statuszLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        statuszLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        statuszLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(statuszLabel);
        statuszLabel.setBounds(10, 60, 50, 20);

        statuszConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        statuszConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        statuszConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(statuszConstField);
        statuszConstField.setBounds(90, 60, 510, 24);

        kozepPanel.add(felsoPanel, java.awt.BorderLayout.NORTH);

        getContentPane().add(kozepPanel);
        kozepPanel.setBounds(0, 0, 798, 524);

        java.awt.Dimension screenSize =
            java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 800x600 window. On a 1920x1080 screen the origin is (560, 240).
        setBounds(
            (screenSize.width - 800) / 2,
            (screenSize.height - 600) / 2,
            800,
            600);
    }

    /**
     * Opens a view-only detail frame for the selected row. It does this only for report types
     * found in the comma-separated list, and the class name is built from the type after BszjUtil
     * converts it.
     */
    private void clickReszletes() {

        String j = null;
        JdvFrame f;

        if (szemelyekModel.getRowCount() != 0) {

            j = (String) getMezo("jelentes_tipus");
            // Membership is tested by a substring search in the literal list, not by splitting it
            // into items.
            if ("08,09,90,91,92".indexOf(j) > -1) {
                j = BszjUtil.csereJelentesTipus(j);
                f =
                    createChildFrame(
                        "pelrerio.ta2.bszj0315.client.BSZJ_34_" + j);
                f.setOperation(OPERATION_VIEW);
                f.setVisible(true);
            }

        }
    }

    /**
     * Copies the filters only when the parent is a BSZJ_50. Otherwise the fields keep their
     * earlier values, and the load still starts.
     */
    public void setValues() {

        if (getParentFrame() instanceof BSZJ_50) {
            BSZJ_50 f = (BSZJ_50) getParentFrame();

            megyenevConstField.setText(f.getMepNev());

            mepkod = f.getMepKod();

            statuszConstField.setText(f.getStatusz());
            statuszKod = f.getStatuszKod();

            iktDatumtolSqlExpression = f.getIktDatumtolSqlExpression();
            iktDatumigSqlExpression = f.getIktDatumigSqlExpression();

            foglalkoztatoNev1betu = f.getFoglalkoztatoNev1betu();
            foglalkoztatoNyilvantartasiSzam =
                f.getFoglalkoztatoNyilvantartasiSzam();
        }

        startLoad();
    }

    /** Az összes paraméter értékét összefűzi egy stringgé enterrel tagolva. */
    public String cvsFeltetelek(Object parentFrame) {
        String ertek = "";
        java.util.List<String> queryWhere = new java.util.ArrayList<String>();
        StringBuffer buff = new StringBuffer();
        if (parentFrame instanceof BSZJ_50) {
            BSZJ_50 f = (BSZJ_50) parentFrame;

            if (!BszjUtil.isEmptyOrNull(f.getMepKod())) {
                ertek = f.getMepKod();
            } else {
                ertek = "";
            }
            queryWhere.add("Megye:" + ertek);

            if (!BszjUtil.isEmptyOrNull(f.getStatuszKod())) {
                ertek = f.getStatuszKod();
            } else {
                ertek = "";
            }
            queryWhere.add("Tételstátusz:" + ertek);

            if (!BszjUtil.isEmptyOrNull(f.getIktDatumtolSqlExpression())) {
                ertek = f.getIktDatumtolSqlExpression();
            } else {
                ertek = "";
            }
            queryWhere.add("Iktatás dátumtól:" + ertek);

            if (!BszjUtil.isEmptyOrNull(f.getIktDatumigSqlExpression())) {
                ertek = f.getIktDatumigSqlExpression();
            } else {
                ertek = "";
            }
            queryWhere.add("Iktatás dátumig:" + ertek);

            if (!BszjUtil.isEmptyOrNull(f.getFoglalkoztatoNev1betu())) {
                ertek = f.getFoglalkoztatoNev1betu();
            } else {
                ertek = "";
            }
            queryWhere.add("Foglalkoztató név kezdőbetű:" + ertek);

            if (!BszjUtil
                .isEmptyOrNull(f.getFoglalkoztatoNyilvantartasiSzam())) {
                ertek = f.getFoglalkoztatoNyilvantartasiSzam();
            } else {
                ertek = "";
            }

            // The single registration-number value is reported under one of two labels, depending
            // on the parent's radio button, and the other label is left empty.
            if (f.getNyilvSzamRadioButtonValasztva()) {
                queryWhere.add("Nyilvántartási szám:" + ertek);
                queryWhere.add("Adószám:");
            } else {
                queryWhere.add("Nyilvántartási szám:");
                queryWhere.add("Adószám:" + ertek);
            }

        }
        for (int i = 0; i < queryWhere.size(); i++) {
            buff.append(queryWhere.get(i) + "\n");
        }
        log.info("cvs feltetelek:" + buff.toString());
        return buff.toString();
    }

    /**
     * @return SQL stringg amivel lefuttatva előállljuk a táablát
     */
    public String getBszj_56_Sql(
        String iktDatumtolSqlExpression,
        String iktDatumigSqlExpression,
        String foglalkoztatoNev1betu,
        String foglalkoztatoNyilvantartasiSzam) {

        // The base query always filters on county and status from the fields set by setValues. The
        // four parameters only add optional conditions.
        String szelektstr =
            szemelyekSelec
                + tetelekFrom
                + iktIdWhere
                + mepkod
                + statuszWhere
                + statuszKod;

        // The bounds are compared against bszj_tools.datum(iktatas_datum), so each expression must
        // evaluate to a comparable value in SQL.
        if (!BszjUtil.isEmptyOrNull(iktDatumtolSqlExpression)) {
            szelektstr =
                szelektstr
                    + " AND bszj_tools.datum(iktatas_datum) >= "
                    + iktDatumtolSqlExpression;
        }
        if (!BszjUtil.isEmptyOrNull(iktDatumigSqlExpression)) {
            szelektstr =
                szelektstr
                    + " AND bszj_tools.datum(iktatas_datum) <= "
                    + iktDatumigSqlExpression;
        }
        // Doubling single quotes keeps the value inside the SQL literal, and the trailing % makes
        // it a prefix match. For example, O'B becomes like 'O''B%'.
        if (!BszjUtil.isEmptyOrNull(foglalkoztatoNev1betu)) {
            szelektstr =
                szelektstr
                    + " AND bejelento_nev like '"
                    + foglalkoztatoNev1betu.replaceAll("'", "''")
                    + "%'";
        }
        // Exact match, with the same quote doubling as the name prefix.
        if (!BszjUtil.isEmptyOrNull(foglalkoztatoNyilvantartasiSzam)) {
            szelektstr =
                szelektstr
                    + " AND bejelento_foglalkoztato = '"
                    + foglalkoztatoNyilvantartasiSzam.replaceAll("'", "''")
                    + "'";
        }
        szelektstr = szelektstr + szemelyekOrder;
        log.info("---- " + szelektstr);
        return szelektstr;
    }

    /**
     * Hides and disables the table while loading so that no stale row can be selected. The
     * progress message is cleared in hitsLoaded.
     */
    private void startLoad() {

        szemelyekModel.setSql(
            getBszj_56_Sql(
                iktDatumtolSqlExpression,
                iktDatumigSqlExpression,
                foglalkoztatoNev1betu,
                foglalkoztatoNyilvantartasiSzam));
        szemelyekModel.setQueryTimeOut(150);
        szemelyekTable.setEnabled(false);
        szemelyekTable.setVisible(false);
        JdvMessage.showMessage(
            this,
            "Az adatok letöltése folyamatban van!");
        szemelyekModel.loadHits();
    }

    /**
     * Ignores events from any other model. Every branch first clears the progress message that
     * startLoad showed.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();

        if ((JdvQueryTableModel) e.getSource() == szemelyekModel) {
            int eventType = e.getEventType();
            // A timeout leaves the table hidden and suggests narrower filters or the direct CSV
            // button.
            if (eventType == JdvQueryEvent.QUERYTIMEOUT) {
                JdvMessage.errorMsg(
                    this,
                    "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
            } else if (szemelyekModel.getRowCount() == 0) {
                // An empty result also leaves the table hidden.
                JdvMessage.errorMsg(this, 1001);
            } else if (eloszor) {
                eloszor = false;
                // Accepting hands the model's current SQL and the criteria text to BSZJ_80 for
                // delayed CSV generation, then closes this frame without showing the table.
                if (JdvMessage.noYes(
                    this,
                    "A kiválasztott tételek száma:"
                        + szemelyekModel.getHitNumber()
                        + " \nAz eredményt késleltetett csv-be tegyük?")) {
                    BSZJ_80 f = new BSZJ_80();
                    f.csvIndit(
                        szemelyekModel.getSql(),
                        cvsFeltetelek(getParentFrame()),
                        "TETELSTATMEGYEJOGV",
                        "BSZJ_56",
                        true,
                        null);
                    setVisszaFolyamatban(true);
                    close();
                } else {
                    // Declining shows the table and selects the first row, so the details button
                    // and the provider methods have a row to read.
                    szemelyekTable.setVisible(true);
                    szemelyekTable.setEnabled(true);
                    szemelyekTable.requestFocus();
                    szemelyekTable
                        .getSelectionModel()
                        .setSelectionInterval(0, 0);
                }

            } else {
                // Loads after the first reveal the table without moving the selection.
                szemelyekTable.setVisible(true);
                szemelyekTable.setEnabled(true);
            }
        }
    }

    /**
     * Matches the event by comparing action commands with those of the two buttons that registered
     * this listener.
     */
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        String command = evt.getActionCommand();

        if (command.equals(buttonReszletes.getActionCommand())) {
            clickReszletes();

        } else if (command.equals(buttonCsv.getActionCommand())) {
            // Exports whatever SQL the model currently holds, so it reflects the last startLoad.
            BSZJ_80 f = new BSZJ_80();
            f.csvIndit(
                szemelyekModel.getSql(),
                cvsFeltetelek(getParentFrame()),
                "TETELSTATMEGYEJOGV",
                "BSZJ_56",
                true,
                null);
        }
    }

    /**
     * Az oszlopnév alapján kiadja a szemelyekTable-ben kijelölt rowon az aktuális értéket. Mivel Objectet kapunk, ezt
     * ki is kell majd Casteljük a megfelelő copnfig flre
     */
    public Object getMezo(String oszlop) {

        // The column is addressed by internal name, so hidden columns such as bik_id are readable
        // too. The row is the current selection.
        Object o =
            szemelyekModel.getValueAt(szemelyekTable.getSelectedRow(), oszlop);
        if (o != null) {
            return o;
        }

        return null;
    }

    /**
     * Visszaadja a jelenlegi bizonylat iktatószámát
     * Ezzel csak az IktatoszamProvider interface miatt foglalkozom
     */
    public Iktatoszam getIktatoszam() {

        // Builds the filing number from the key columns of the selected row, each cast to String.
        Iktatoszam i = new Iktatoszam();

        i.setMepKod((String) getMezo("megyekod"));
        i.setFoszam((String) getMezo("foszam"));
        i.setJelentesTipus((String) getMezo("jelentes_tipus"));
        i.setAlszam((String) getMezo("alszam"));
        i.setIktatasDatum((String) getMezo("iktatas_datum"));

        return i;
    }

    /**
     * Returns null if the business call throws, after showing the error text. On success the
     * record gets the filing number of the same row attached.
     */
    public IktatasAdatokRec getIktatasRec() {

        IktatasAdatokRec i = null;

        try {
            JdvNumber id = (JdvNumber) getMezo("bik_id");
            i = bizonylat.getIktatasAdatokRec(id);
            i.setIktatoszam(getIktatoszam());
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        return i;
    }

    /**
     * Unlike getIktatasRec, a failed lookup returns the freshly created empty record rather than
     * null.
     */
    public TetelAdatokRec getTetelRec() {

        TetelAdatokRec tetel = new TetelAdatokRec();

        try {
            JdvNumber id = (JdvNumber) getMezo("bdt_id");
            tetel = bizonylat.getTetelAdatokRec(id);
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        return tetel;
    }
}

/*
 * Shows a list of filings in a Swing frame and lets the user act on the selected row. getSql
 * builds one SQL statement from the search fields of whichever parent frame opened this one
 * (BSZJ_31, BSZJ_40 or BSZJ_31_A), and startLoad hands it to the main table model. That model,
 * hibasTetelekModel and hibakModel all report back through hitsLoaded, which tells them apart by
 * event source. Row and column selection drive valueChanged, which enables buttons and shows the
 * name behind a code. The arrays sqlWhere and hibaOka are shared: each getSql call resets and
 * refills them, so build the SQL and use it before the next call.
 */
package pelrerio.ta2.bszj0202.client;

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
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0201.client.BSZJ_31;
import pelrerio.ta2.bszj0201.client.BSZJ_31_A;
import pelrerio.ta2.bszj0201.client.BSZJ_40;
import pelrerio.ta2.bszj0201.client.UgyintezoiBeavatkozas;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 *
 * Tisztítandó bejelentések listája
 *
 */

public class BSZJ_32 extends JdvFrame implements JdvQueryListener, ActionListener, ListSelectionListener, UgyintezoiBeavatkozas {

    /**
     * Logs failures from the TAJ check, the print run and the csv condition text.
     */
    private static final Category log =  Category.getInstance(BSZJ_32.class);
    /**
     * Looks up the names that valueChanged shows for the codes in columns 0, 1 and 4.
     */
    private NevesitesClient nevesites = new NevesitesClient();
    /**
     * These three maps cache code-to-name lookups for column 1 (mep), column 0 (statusz) and
     * column 4 (jelentes_forras). Each is created on first use and never cleared, so each distinct
     * code is looked up once per frame.
     */
    private HashMap mepek;
    private HashMap statuszok;
    private HashMap forrasok;

    /**
     * Set to false before each per-row error load in the print loop and to true when hibakModel
     * reports its load in hitsLoaded.
     */
    private boolean hibaKiirva = false;

    /**
     * Both are created lazily on first print and then reused; only their SQL is replaced on later
     * calls.
     */
    private JdvQueryTableModel hibakModel = null;
    private JdvQueryTableModel hibasTetelekModel = null;

    /**
     * Main list model. Its internal column names are the SQL aliases, and getMezo reads the
     * selected row by these names.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel();
    /**
     * Index 0 holds the conditions for the BIK branch of the union (alias bik) and index 1 holds
     * those for the IKT branch (alias ikt). Each setWhere helper appends " and ...", so a base
     * condition must already be in place before they run.
     */
    private String[] sqlWhere = new String[2];
    /**
     * Index 0 is a join clause placed after the closing parenthesis of the union and index 1 is
     * its WHERE clause. Both stay empty unless an error-code filter is given.
     */
    private String[] hibaOka = new String[2];
    /**
     * Taken from the parent frame in getSql. isTajSzam also passes it to the backend check.
     */
    private String megyekod = "";
    private boolean ugyintezoiBeavatkozas = false;
    /**
     * The delayed-csv offer in hitsLoaded is made only on the first load that returns rows.
     */
    private boolean eloszor = true;
    /**
     * Set once in the constructor from the current application name. visszavonasHelye is "B" or
     * "K" and is passed to the backend on revocation.
     */
    private boolean visszavonasHasznalhato;
    private String visszavonasHelye;
    /**
     * Backend client for the TAJ-number check and the revocation request.
     */
    private BSZJ_32BfClient bszj_32Bf = new BSZJ_32BfClient();

    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonModosit;
    private JdvButton buttonNyomtat;
    private JdvButton buttonTetellista;
    private JdvButtonVissza buttonVissza;
    private JdvButton buttonVisszavon;

    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvConstField mezoErtekField;
    private JdvLabel mezoErtekLabel;
    private JdvTable table;


    /**
     * Builds the widget tree. The buttons sit in the south of the centre panel, the table sits in
     * its centre, and a read-only field for the decoded code value sits on top. The status bar
     * goes to the south of the content pane.
     */
    private void initComponents() {

        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();

        // Only the buttons given this frame as listener reach actionPerformed, which tells them
        // apart by action command.
        buttonVisszavon = new JdvButton();
        buttonVisszavon.addActionListener(this);

        buttonModosit = new JdvButton();
        buttonModosit.addActionListener(this);

        buttonTetellista = new JdvButton();
        buttonTetellista.addActionListener(this);

        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();

        buttonNyomtat = new JdvButton();
        buttonNyomtat.addActionListener(this);

        buttonCsv = new JdvButton();
        buttonCsv.addActionListener(this);

        gridPane = new JdvScrollPane();
        table = new JdvTable();
        felsoPanel = new JdvPanel();
        mezoErtekLabel = new JdvLabel();
        mezoErtekField = new JdvConstField();
        jdvStatusBarPanel = new JdvStatusBarPanel();


        setTitle("Tisztítandó bejelentések listája");
        setName("BSZJ_32");

        kozepPanel.setLayout(new BorderLayout());

        gombPanel.setPreferredSize(new Dimension(790, 70));

        buttonVisszavon.setMnemonic('V');
        buttonVisszavon.setText("Iktatást visszavon");
        // This is the only button with an explicit action command. The others keep Swing's
        // default, which is the button text, so changing their text also changes the command that
        // actionPerformed compares against.
        buttonVisszavon.setActionCommand("Visszavon");
        gombPanel.add(buttonVisszavon);

        buttonModosit.setMnemonic('M');
        buttonModosit.setText("Módosít");
        buttonModosit.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonModosit);

        buttonTetellista.setMnemonic('J');
        buttonTetellista.setText("Jelentéstételek");
        buttonTetellista.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonTetellista);

        buttonVissza.setMnemonic('r');
        buttonVissza.setText("Keres");
        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);

        buttonNyomtat.setMnemonic('H');
        buttonNyomtat.setText("Hibalista nyomtatás");
        buttonNyomtat.setPreferredSize(new Dimension(160, 25));
        gombPanel.add(buttonNyomtat);

        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new Dimension(180, 25));
        gombPanel.add(buttonCsv);

        kozepPanel.add(gombPanel, BorderLayout.SOUTH);

        // The grid is narrower than the combined column widths, so with auto-resize off a
        // horizontal scrollbar appears.
        gridPane.setMaximumSize(new Dimension(453, 400));
        gridPane.setMinimumSize(new Dimension(453, 300));
        gridPane.setPreferredSize(new Dimension(453, 300));

        // The table displays the shared main model. The constructor sets column widths afterwards,
        // which needs the model's columns to exist by then.
        table.setModel(model);
        gridPane.setViewportView(table);

        kozepPanel.add(gridPane, BorderLayout.CENTER);

        felsoPanel.setMaximumSize(new Dimension(600, 120));
        felsoPanel.setMinimumSize(new Dimension(0, 0));
        // With the FlowLayout below, the label and the wide value field fill one 40-pixel-high row
        // at the top.
        felsoPanel.setPreferredSize(new Dimension(0, 40));
        felsoPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        mezoErtekLabel.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel.setText("Mező kódértéke:");
        felsoPanel.add(mezoErtekLabel);

        mezoErtekField.setPreferredSize(new Dimension(680, 25));
        felsoPanel.add(mezoErtekField);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        getContentPane().add(kozepPanel, BorderLayout.CENTER);


        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
    }

    /** Creates new form BSZJ_32 */
    public BSZJ_32() {
        // Must run before any row is selected, because valueChanged and hitsLoaded combine the
        // revocation button state with this flag.
        setVisszavonasHasznalhato();
        // There are 22 internal names, in the same order as the aliases of the outer SELECT in
        // getSql. Only the first 11 are displayed; the rest (id, foszam, ikt_datum, tabla, bik_id
        // and others) stay readable through getMezo.
        model.setInternalColumnNames(new String[]{"statusz", "mep", "iktato", "tet_szam", "jelentes_forras", "bejel", "bejel_nev", "biz_datum", "targy_evho", "eredeti_fszszam", "apeh_iktatoszam", "id", "foszam", "jelentes_tipus", "alszam", "targy_ev", "targy_honap", "ikt_datum", "ossz_lap", "tabla", "bik_id", "visszavonas_jelzes"});
        model.setColumnCount(11);
        model.addColumnName("Státusz");
        model.addColumnName("Megye");
        model.addColumnName("Iktatószám");
        model.addColumnName("Ikt.tételszám");
        model.addColumnName("F");
        model.addColumnName("Bejelentő");
        model.addColumnName("Bejelentő neve");
        model.addColumnName("Bejelentés dátuma");
        model.addColumnName("Tárgyhónap");
        model.addColumnName("Ered. fogl. azonosító");
        model.addColumnName("APEH iktatószám");
        model.setAllColumnClasses(Object.class);
        // Column 3 is tet_szam, the item count, and is typed numeric. All other columns are plain
        // objects.
        model.setColumnClass(3, BigDecimal.class);
        // At most 1000 rows are kept, paged 50 at a time. A QUERYTIMEOUT event is handled in
        // hitsLoaded.
        model.setMaxRows(1000);
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
        model.addQueryListener(this);
        // The components are built only after the model is configured, because initComponents
        // attaches the model to the table and the width settings below index its columns.
        initComponents();

        // The listener is registered on both the row and the column selection models. Moving to
        // another column within the same row still refreshes the decoded value shown in
        // mezoErtekField.
        table.getSelectionModel().addListSelectionListener(this);
        table.getColumnModel().getSelectionModel().addListSelectionListener(this);
        // With auto-resize off the preferred widths hold as given. Columns 0 to 10 total 1545
        // pixels, which is wider than the grid.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setIntercellSpacing(new Dimension(5, 0));
        table.getColumnModel().getColumn(0).setPreferredWidth(60);
        table.getColumnModel().getColumn(1).setPreferredWidth(60);
        table.getColumnModel().getColumn(2).setPreferredWidth(220);
        table.getColumnModel().getColumn(3).setPreferredWidth(60);
        table.getColumnModel().getColumn(4).setPreferredWidth(25);
        table.getColumnModel().getColumn(5).setPreferredWidth(100);
        table.getColumnModel().getColumn(6).setPreferredWidth(400);
        table.getColumnModel().getColumn(7).setPreferredWidth(180);
        table.getColumnModel().getColumn(8).setPreferredWidth(100);
        table.getColumnModel().getColumn(9).setPreferredWidth(170);
        table.getColumnModel().getColumn(10).setPreferredWidth(170);

        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        // Right-aligns only column 2, the formatted filing number.
        table.getColumnModel().getColumn(2).setCellRenderer(tcr);

        jdvStatusBarPanel.registerJTable(table);
        // Reuses the first KeyListener already registered on the frame, so the same key handling
        // applies while the table has focus.
        KeyListener ls[] = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);

        // Single selection matches getMezo and setMezo, which always work on the one selected row.
        // Revocation stays off until valueChanged sees a row.
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        buttonVisszavon.setEnabled(false);
    }

    /**
     * Public entry point that starts the load. It reads getParentFrame, so the parent must be set
     * before it is called.
     */
    public void setValues() {

        if (getParentFrame() instanceof BSZJ_40) {
            setTitle("Bejelentések listája");
        }
        startLoad();
     }

     /**
      * Also called after a successful revocation to reload the list. The table is hidden and
      * disabled, and a message the user cannot close is shown; hitsLoaded clears the message and
      * shows the table again once rows are present.
      */
     private void startLoad() {

        model.setSql(getSql(getParentFrame()));
        model.setQueryTimeOut(120);
        table.setEnabled(false);
        table.setVisible(false);
        JdvMessage.showMessageNoClosable(this, "Az adatok letöltése folyamatban van!");
        model.loadHits();

     }

    /**
     * Resets the shared where-arrays so that conditions from an earlier getSql call are not
     * carried over.
     */
    private void initSqlWhere() {
        sqlWhere[0] = "";
        sqlWhere[1] = "";
    }

    private void initHibaOka() {
        hibaOka[0] = "";
        hibaOka[1] = "";
    }

    /**
     * Picks the criteria source by the parent's type and appends conditions to both union
     * branches. For any other parent type both arrays stay empty.
     */
    public String getSql(Object parentFrame) {
        initSqlWhere();
        initHibaOka();

        if (getParentFrame() instanceof BSZJ_31) {
            BSZJ_31 f = (BSZJ_31) parentFrame;
            megyekod = f.getMegyekod();
            // A null county code gives " 1=1" so the later " and ..." appends still form valid
            // SQL. A non-null code filters each branch by its own table alias.
            if (megyekod == null) {
                sqlWhere[0] = " 1=1";
                sqlWhere[1] = " 1=1";
            } else {
                sqlWhere[0] = " bik.MEGYEKOD = '" + sqlString(megyekod) + "'";
                sqlWhere[1] = " ikt.MEGYEKOD = '" + sqlString(megyekod) + "'";
            }
            setWhereIktatoszam(f.getJelentesTipus(), f.getFoszam(), f.getEv() + f.getHonapNap(), f.getAlszam());
            setWhereBejelento(f.getBejelento());
            setWhereBizonylatDatum(f.getBejelentesDatumaTol(),f.getBejelentesDatumaIg());
            setWhereTargyEvHonap(f.getBejelentesIdoszakaTol(), f.getBejelentesIdoszakaIg());
            // Only the BSZJ_31 branch filters by error code.
            setWhereHibaOka(f.getHibaOka());
        } else if (parentFrame instanceof BSZJ_40) {
            BSZJ_40 f = (BSZJ_40) parentFrame;
            megyekod = f.getMegyekod();
            // In this branch the county code is always applied, with no null check.
            sqlWhere[0] = " bik.MEGYEKOD = '" + sqlString(megyekod) + "'";
            sqlWhere[1] = " ikt.MEGYEKOD = '" + sqlString(megyekod) + "'";
            setWhereIktatoszam(f.getJelentesTipus(), f.getFoszam(), f.getEv() + f.getHonapNap(), f.getAlszam());
            setWhereBejelento(f.getBejelento());
            setWhereBizonylatDatum(f.getBejelentesDatumaTol(), f.getBejelentesDatumaIg());
            setWhereTargyEvHonap(f.getBejelentesIdoszakaTol(), f.getBejelentesIdoszakaIg());
         } else if (parentFrame instanceof pelrerio.ta2.bszj0201.client.BSZJ_31_A) {
            BSZJ_31_A f = (BSZJ_31_A) parentFrame;
            megyekod = f.getMegyekod();
            if (megyekod == null) {
                sqlWhere[0] = " 1=1";
                sqlWhere[1] = " 1=1";
            } else {
                sqlWhere[0] = " bik.MEGYEKOD = '" + sqlString(megyekod) + "'";
                sqlWhere[1] = " ikt.MEGYEKOD = '" + sqlString(megyekod) + "'";
            }
            // This branch filters every part with from/to ranges. On BIK the filing date is text,
            // so dots are removed and the first 8 characters compared ("YYYY.MM.DD" becomes
            // "YYYYMMDD"). On IKT it is a real date column compared through to_date.
            sqlWhere[0] = sqlWhere[0] + " and bik.jelentes_tipus between '" + sqlString(f.getJelentesTipus()) + "' and '" + sqlString(f.getJelentesTipus2()) + "'";
            sqlWhere[0] = sqlWhere[0] + " and bik.foszam between '" + sqlString(f.getFoszam()) + "' and '" + sqlString(f.getFoszam2()) + "'";
            sqlWhere[0] = sqlWhere[0] + " and substr(replace(bik.iktatas_datumk,'.',''),1,8) between '" + sqlString(f.getEv() + f.getHonapNap()) + "' and '" +
                    sqlString(f.getEv2() + f.getHonapNap2()) + "'";
            sqlWhere[0] = sqlWhere[0] + " and bik.alszam between '" + sqlString(f.getAlszam()) + "' and '" + sqlString(f.getAlszam2()) + "'";
            sqlWhere[1] = sqlWhere[1] + " and ikt.jelentes_tipus between '" + sqlString(f.getJelentesTipus()) + "' and '" +
                    sqlString(f.getJelentesTipus2()) + "'";
            sqlWhere[1] = sqlWhere[1] + " and ikt.foszam between '" + sqlString(f.getFoszam()) + "' and '" +
                    sqlString(f.getFoszam2()) + "'";
            sqlWhere[1] = sqlWhere[1] + " and ikt.iktatas_datum between to_date('" + sqlString(f.getEv() + f.getHonapNap()) + "','yyyymmdd') and to_date('" +
                    sqlString(f.getEv2() + f.getHonapNap2()) + "','yyyymmdd')";
            sqlWhere[1] = sqlWhere[1] + " and ikt.alszam between '" + sqlString(f.getAlszam()) + "' and '" + sqlString(f.getAlszam2()) + "'";
        }
        // The inner view unions two row sources. One is BIK rows with no matching IKT row (outer
        // join plus IKT.ID IS NULL); the other is all IKT rows. The outer SELECT renames the
        // columns to the model's internal names.
        StringBuffer buff = new StringBuffer();
        buff.append(" SELECT iktatas_statusz statusz, megyekod mep");
        buff.append(" ,bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datum) iktato");
        buff.append(" ,tetelek_szama tet_szam");
        buff.append(" ,jelentes_forras jelentes_forras");
        buff.append(" ,nvl(bejelento_foglalkoztato, bejelento_taj_szam) bejel");
        buff.append(" ,bejelento_nev||' '||bejelento_utonev bejel_nev");
        buff.append(" ,bizonylat_datum biz_datum");
        buff.append(" ,targy_ev||targy_honap targy_evho");
        buff.append(" ,eredeti_fszszam eredeti_fszszam");
        buff.append(" ,apeh_iktatoszam apeh_iktatoszam");
        buff.append(" ,id id");
        buff.append(" ,foszam foszam");
        buff.append(" ,jelentes_tipus jelentes_tipus");
        buff.append(" ,alszam alszam");
        buff.append(" ,targy_ev targy_ev");
        buff.append(" ,targy_honap targy_honap");
        buff.append(" ,iktatas_datum ikt_datum");
        buff.append(" ,ossz_lap ossz_lap");
        buff.append(" ,iktatas_tabla tabla");
        buff.append(" ,bik_id bik_id");
        buff.append(" ,visszavonas_jelzes visszavonas_jelzes");
        buff.append(" FROM");
        // The literal 'BIK' or 'IKT' in IKTATAS_TABLA records the source table of each row. It
        // becomes the "tabla" column sent with a revocation and matched against hiba_hely in the
        // error-code filter.
        buff.append(" (SELECT 'BIK' IKTATAS_TABLA, BIK.ID ID,  BIK.IKTATAS_STATUSZ IKTATAS_STATUSZ, BIK.MEGYEKOD MEGYEKOD");
        buff.append(" ,BIK.FOSZAM FOSZAM, BIK.JELENTES_TIPUS JELENTES_TIPUS");
        buff.append(" ,BIK.ALSZAM ALSZAM, BIK.IKTATAS_DATUMK IKTATAS_DATUM");
        buff.append(" ,BIK.BEJELENTO_FOGLALKOZTATO BEJELENTO_FOGLALKOZTATO");
        buff.append(" ,BIK.BEJELENTO_TAJ_SZAM BEJELENTO_TAJ_SZAM");
        buff.append(" ,BIK.BEJELENTO_NEV BEJELENTO_NEV ,BIK.BEJELENTO_UTONEV BEJELENTO_UTONEV");
        buff.append(" ,BIK.BIZONYLAT_DATUMK BIZONYLAT_DATUM, BIK.TARGY_EV, BIK.TARGY_HONAP");
        buff.append(" ,BIK.EREDETI_FSZSZAM EREDETI_FSZSZAM");
        buff.append(" ,BIK.OSSZ_LAP OSSZ_LAP");
        buff.append(" ,BIK.TETELEK_SZAMA");
        buff.append(" ,BIK.ID BIK_ID");
        buff.append(" ,BIK.jelentes_forras jelentes_forras");
        buff.append(" ,BIK.apeh_iktatoszam apeh_iktatoszam");
        buff.append(" ,BIK.visszavonas_jelzes visszavonas_jelzes");
        buff.append(" FROM TAJ_BSJ_IKTATASOK IKT ,TAJ_BSJ_BEDOLGOZANDO_IKTATASOK BIK");
        buff.append(" WHERE ").append(sqlWhere[0]);
        // Oracle's (+) marks IKT as the optional side of the join. Combined with IKT.ID IS NULL,
        // this keeps only BIK rows that have not yet been moved into IKT.
        buff.append(" and BIK.ID = IKT.BIK_ID (+)");
        buff.append(" and IKT.ID IS NULL");
        buff.append(" UNION ALL");
        buff.append(" SELECT  'IKT' IKTATAS_TABLA, IKT.ID, IKT.IKTATAS_STATUSZ, IKT.MEGYEKOD,");
        // IKT values are converted to match the BIK text columns so the UNION ALL columns line up.
        // foszam 123 becomes "0000123", a null alszam becomes "00000", and dates become
        // 'YYYY.MM.DD' text.
        buff.append(" lpad(rtrim(ltrim(TO_CHAR(IKT.FOSZAM))), 7, '0') FOSZAM,");
        buff.append(" IKT.JELENTES_TIPUS, lpad(rtrim(ltrim(nvl(TO_CHAR(IKT.ALSZAM),'0'))), 5, '0') ALSZAM,");
        buff.append(" TO_CHAR(IKT.IKTATAS_DATUM,'YYYY.MM.DD') IKTATAS_DATUM,");
        buff.append(" IKT.BEJELENTO_FOGLALKOZTATO, IKT.BEJELENTO_TAJ_SZAM,");
        buff.append(" IKT.BEJELENTO_NEV, IKT.BEJELENTO_UTONEV,");
        buff.append(" TO_CHAR(IKT.BIZONYLAT_DATUM,'YYYY.MM.DD') BIZONYLAT_DATUM, IKT.TARGY_EV, IKT.TARGY_HONAP,");
        buff.append(" IKT.EREDETI_FSZSZAM, TO_CHAR(IKT.OSSZ_LAP) OSSZ_LAP, IKT.TETELEK_SZAMA, IKT.BIK_ID");
        buff.append(" ,IKT.jelentes_forras jelentes_forras");
        buff.append(" ,IKT.apeh_iktatoszam apeh_iktatoszam");
        buff.append(" ,IKT.visszavonas_jelzes visszavonas_jelzes");
        buff.append(" FROM TAJ_BSJ_IKTATASOK IKT");
        buff.append(" WHERE ").append(sqlWhere[1]);
        buff.append(" )");
        // When an error code is given this appends " a, (select ...) b where b.sor_id = a.id and
        // b.hiba_hely = a.IKTATAS_TABLA". The union is thereby joined to the error rows of that
        // code.
        buff.append(hibaOka[0]);
        buff.append(hibaOka[1]);
        // Orders by the second and third selected columns: county code, then formatted filing
        // number.
        buff.append(" order by 2, 3 ");
        return buff.toString();
    }

    /**
     * Filters by one exact filing number. The filter applies only when type, main number and
     * sub-number are non-empty and the date has at least 8 characters (year plus month-day);
     * otherwise nothing is added.
     */
    private void setWhereIktatoszam(String tipus, String foszam, String datum, String alszam) {
        if (tipus==null || tipus.length()==0 || foszam==null || foszam.length()==0 ||
               datum==null || datum.length()<8 || alszam==null || alszam.length()==0)
            return; // hiányos iktatószám esetén nincs szűrés

        // The BIK branch compares the dotless text date, and the IKT branch converts the same
        // "YYYYMMDD" string with to_date.
        tipus = sqlString(tipus.trim()); foszam = sqlString(foszam.trim()); datum = sqlString(datum.trim()); alszam = sqlString(alszam.trim());
        sqlWhere[0] = sqlWhere[0] + " and bik.JELENTES_TIPUS='" + tipus + "'" +
                                " and bik.foszam = '" + foszam + "'" +
                                " and substr(replace(bik.IKTATAS_DATUMK,'.',''),1,8) = '" + datum + "'" +
                                " and  bik.alszam='" + alszam + "'";
        sqlWhere[1] = sqlWhere[1] + " and ikt.JELENTES_TIPUS='" + tipus + "'" +
                                " and ikt.foszam = '" + foszam + "'" +
                                " and  ikt.IKTATAS_DATUM = to_date('" + datum + "','yyyymmdd')" +
                                " and ikt.alszam='" + alszam + "'";
    }

    /**
     * A 9-character value that the backend accepts as a TAJ number filters on bejelento_taj_szam.
     * Anything else filters on bejelento_foglalkoztato.
     */
    private void setWhereBejelento(String bejelento) {
        if (bejelento==null || bejelento.trim().length()==0) return;
        bejelento = bejelento.trim();
        if (isTajSzam(bejelento)) {
            sqlWhere[0] = sqlWhere[0] + " and bik.bejelento_taj_szam='" + sqlString(bejelento) + "'";
            sqlWhere[1] = sqlWhere[1] + " and ikt.bejelento_taj_szam='" + sqlString(bejelento) + "'";
        } else {
            // An all-digit value is put in unquoted and compared as a number, for example
            // "12345678" gives "=12345678". Any other value is quoted, so "AB12" gives "='AB12'".
            String ertek = bejelento.matches("\\d+") ? bejelento : "'" + sqlString(bejelento) + "'";
            sqlWhere[0] = sqlWhere[0] + " and bik.bejelento_foglalkoztato=" + ertek;
            sqlWhere[1] = sqlWhere[1] + " and ikt.bejelento_foglalkoztato=" + ertek;
        }
    }

    /**
     * Doubles each single quote so a value stays inside its SQL string literal: "O'B" becomes
     * "O''B". Null is returned unchanged.
     */
    private static String sqlString(String s) {
        return s == null ? null : s.replace("'", "''");
    }

    /**
     * Each bound is used only when its trimmed length is exactly 10. Characters 0-3, 5-6 and 8-9
     * are taken, so "YYYY.MM.DD" becomes "YYYYMMDD".
     */
    private void setWhereBizonylatDatum(String tol, String ig) {
        if (tol!=null && tol.trim().length()==10) {
            tol = sqlString(tol.substring(0,4) + tol.substring(5,7) + tol.substring(8,10));
            // A missing receipt date is replaced by a far-future value for the lower bound and a
            // far-past value for the upper bound. Rows without a date therefore pass both bounds.
            sqlWhere[0] = sqlWhere[0] + " and substr(replace(nvl(bik.BIZONYLAT_DATUMK,'20990101'),'.',''),1,8)>='" + tol + "'";
            sqlWhere[1] = sqlWhere[1] + " and nvl(ikt.bizonylat_datum,to_date('20991231','yyyymmdd'))>=to_date('" + tol + "','yyyymmdd')";
        }
        if (ig!=null && ig.trim().length()==10) {
            ig = sqlString(ig.substring(0,4) + ig.substring(5,7) + ig.substring(8,10));
            sqlWhere[0] = sqlWhere[0] + " and substr(replace(nvl(bik.BIZONYLAT_DATUMK,'15000101'),'.',''),1,8)<='" + ig + "'";
            sqlWhere[1] = sqlWhere[1] + " and nvl(ikt.bizonylat_datum,to_date('15000101','yyyymmdd'))<=to_date('" + ig + "','yyyymmdd')";
        }

    }

    /**
     * Both bounds are 6-character "YYYYMM" strings compared as text, which orders correctly
     * because year and month have fixed width. Missing year or month values are substituted so
     * that such rows pass either bound.
     */
    private void setWhereTargyEvHonap(String tol, String ig) {
        if (tol!=null && tol.trim().length()==6) {
            tol = sqlString(tol.trim());
            sqlWhere[0] = sqlWhere[0] + " and nvl(bik.targy_ev,'2099')||nvl(bik.targy_honap,'12')>='"+tol+"'";
            sqlWhere[1] = sqlWhere[1] + " and nvl(ikt.targy_ev,'2099')||nvl(ikt.targy_honap,'12')>='"+tol+"'";
       }
        if (ig!=null && ig.trim().length()==6) {
            ig = sqlString(ig.trim());
            sqlWhere[0] = sqlWhere[0] + " and nvl(bik.targy_ev,'1500')||nvl(bik.targy_honap,'01')<='"+ig+"'";
            sqlWhere[1] = sqlWhere[1] + " and nvl(ikt.targy_ev,'1500')||nvl(ikt.targy_honap,'01')<='"+ig+"'";
        }
    }

    /**
     * Only fills hibaOka. getSql appends it after the union, so only rows that have an error with
     * this code recorded against their own table and id are kept.
     */
    private void setWhereHibaOka(String hiba) {
        if (hiba==null || hiba.trim().length()==0) return;
        hiba = sqlString(hiba.trim());

        hibaOka[0] = " a, (select sor_id, hiba_hely from taj_hib_hibak where hiba_hely in ('BIK','IKT') and thb_hibakod="+"'"+ hiba +"')"+" b";
        hibaOka[1] = " where b.sor_id = a.id and b.hiba_hely = a.IKTATAS_TABLA" ;
    }

    /**
     * Only 9-character values are sent to the backend check. A backend failure is logged and
     * treated as "not a TAJ number", so the filter falls back to bejelento_foglalkoztato.
     */
    private boolean isTajSzam(String bejelento) {
        boolean is_taj = false;
        if (bejelento.length()== 9 ) {
            try {
                is_taj =  bszj_32Bf.isTajSzam(megyekod, bejelento);
            } catch (Exception exc) {
                log.error(" isTajSzam(..,..) error : ", exc);
            }
        }
        return is_taj;
    }

    /**
     * A csv fájlhoz tartozó keresési feltételek szöveges összeállítása.
    */
    public String cvsFeltetelek(Object parentFrame) {
        // Only a BSZJ_40 parent produces text. For any other parent the result is an empty string.
        String ertek = "";
        List<String> queryWhere = new ArrayList<String>();
        StringBuffer buff = new StringBuffer();
        if (parentFrame instanceof BSZJ_40) {
            BSZJ_40 f = (BSZJ_40) parentFrame;
            ertek = BszjUtil.notNullString(f.getMegyekod());
            queryWhere.add("Megyekód:" + ertek);
            ertek = BszjUtil.notNullString(f.getFoszam());
            queryWhere.add("Főszám:" + ertek);
            ertek = BszjUtil.notNullString(f.getJelentesTipus());
            queryWhere.add("Jelentéstípus:" + ertek);
            ertek = BszjUtil.notNullString(f.getAlszam());
            queryWhere.add("Alszám:" + ertek);
            ertek = BszjUtil.notNullString(f.getEv());
            queryWhere.add("Év:" + ertek);
            ertek = BszjUtil.notNullString(f.getHonapNap());
            queryWhere.add("HóNap:" + ertek);
            ertek = BszjUtil.notNullString(f.getViseltVezNevElsoBetuje());
            queryWhere.add("Viselt vez.nev első betűje:" + ertek);
            ertek = BszjUtil.notNullString(f.getJogcim());
            queryWhere.add("Jogcím:" + ertek);
            ertek = BszjUtil.notNullString(f.getBejelento());
            queryWhere.add("Bejelentő azonosítója:" + ertek);
            ertek = BszjUtil.notNullString(f.getBejelentett());
            queryWhere.add("Bejelentett TAJ száma:" + ertek);
            ertek = BszjUtil.notNullString(f.getBejelentesDatumaTol());
            queryWhere.add("Bejelentés dátuma-tól:" + ertek);
            ertek = BszjUtil.notNullString(f.getBejelentesDatumaIg());
            queryWhere.add("Bejelentés dátuma-ig:" + ertek);
            ertek = BszjUtil.notNullString(f.getBejelentesIdoszakaTol());
            queryWhere.add("Bejelentés időszaka-tól:" + ertek);
            ertek = BszjUtil.notNullString(f.getBejelentesIdoszakaIg());
            queryWhere.add("Bejelentés időszaka-ig:" + ertek);
        }
        // Produces one "Label:value" line per criterion, each followed by "\n".
        for (int i = 0; i < queryWhere.size(); i++) {
            buff.append(queryWhere.get(i) + "\n");
        }
        log.info("cvs feltetelek:" + buff.toString());
        return buff.toString();
    }

    /**
     * Dispatches on the model that finished loading: the main list, the rows-with-errors list for
     * printing, or the per-row error list.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if (e.getSource() == model) {
            JdvMessage.clearMessage();
            boolean b = model.getRowCount() > 0;
            // In modify mode the three action buttons are always disabled. Otherwise they are
            // disabled here only when no rows came back; with rows present, the row selection
            // below lets valueChanged decide.
            if (getOperation() == OPERATION_MODIFY) {
                this.buttonModosit.setEnabled(false);
                this.buttonNyomtat.setEnabled(false);
                this.buttonVisszavon.setEnabled(false);
            } else if (!b) {
                this.buttonModosit.setEnabled(b);
                this.buttonNyomtat.setEnabled(b);
                this.buttonVisszavon.setEnabled(b && this.visszavonasHasznalhato);
            }
            if (!b) {
                this.buttonTetellista.setEnabled(b);
            }
            if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT) {
                 JdvMessage.errorMsg(this, "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
            } else if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                // Runs only on the first non-empty load. If the user agrees, the same query is
                // rebuilt and passed to BSZJ_80 for a csv, and this frame closes.
                if (eloszor) {
                    eloszor = false;
                    if (JdvMessage.noYes(this, "A kiválasztott tételek száma:" + model.getHitNumber() +
                            " \nAz eredményt késleltetett csv-be tegyük?")) {
                        BSZJ_80 f = new BSZJ_80();
                        String sql = getSql(getParentFrame());
                        f.csvIndit(sql, cvsFeltetelek(getParentFrame()), "MEGYEITETHIBASJOGV", "BSZJ_32", true, null);
                        setVisszaFolyamatban(true);
                        close();
                    }
                }
                table.setEnabled(true);
                table.setVisible(true);
                table.requestFocus();
                // Selecting the first row fires valueChanged, which sets the button states and the
                // decoded value for that row.
                table.getSelectionModel().setSelectionInterval(0, 0);
            }
        } else if (e.getSource() == hibasTetelekModel) {
             // Builds the error printout for the selected filing. It writes one block per failing
             // item: the item fields, then a table of its open errors.
             int count = hibasTetelekModel.getRowCount();
             if (count == 0) {
                 JdvMessage.infoMsg(this, "Nincs hibás tétel!");
             } else {
                JdvMessage.showMessage(this, "A nyomtatás folyamatban van!");
                String bejel = "Nyilvántartási szám: " + getMezo("bejel");
                String iktato = "Iktatószám: " + getIktatoszam().toString();
                String name = "BSZJ_32_" + getMezo("jelentes_tipus");
                PrintFile doc = new PrintFile(name);
                try {
                    doc.setRepetaBlokk(count);
                    doc.openOutputFile();
                    doc.addFirstPage(this.getTitle(), bejel, iktato, name);
                    doc.addBlokkStart();
                    for (int i=0; i<count; i++) {
                        JdvQueryRow row = hibasTetelekModel.getRow(i);
                        doc.add(getBiztositott(row));
                        doc.addTableStart();
                        hibaKiirva = false;
                        // hibakModel loads on the calling thread (setCreateThread(false)), so its
                        // rows are present when doc.add reads them on the next line.
                        createHibakModel(row).loadHits();
                        doc.add(hibakModel);
                        doc.addTableStop();
                    }
                    doc.addBlokkStop();
                    doc.closeOutputFile();
                    doc.runPrint();
                    JdvMessage.clearMessage();
                } catch (Exception exc) {
                    JdvMessage.clearMessage();
                    log.error("Unexpected exception", exc);
                    JdvMessage.errorMsg(this, "Hiba miatt nem sikerült a nyomtatás");
                } finally {
                    try {
                        doc.closeOutputFile();
                    } catch (Exception exc) {
                        log.error("Unexpected exception", exc);
                    }
                }
            }

        } else if (e.getSource() == hibakModel) {
            hibaKiirva = true;
        }
    }

    /**
     * Builds the filing-number object from the hidden columns of the selected row for the print
     * header.
     */
    private Iktatoszam getIktatoszam() {
        Iktatoszam i = new Iktatoszam();
        i.setMepKod((String)getMezo("mep"));
        i.setFoszam((String)getMezo("foszam"));
        i.setJelentesTipus((String)getMezo("jelentes_tipus"));
        i.setAlszam((String)getMezo("alszam"));
        i.setIktatasDatum((String)getMezo("ikt_datum"));
        return i;
    }

    /**
     * Compares the event command with each button's current command.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        String modosit = buttonModosit.getActionCommand();
        String tetelek = buttonTetellista.getActionCommand();
        String nyomtat = buttonNyomtat.getActionCommand();
        String visszavon = buttonVisszavon.getActionCommand();
        if (command.equals(modosit)) {
            // A negative status blocks modification, matching the check in valueChanged.
            JdvNumber iktStatNum = (JdvNumber)getMezo("statusz");
            if (iktStatNum.intValue() < 0) {
                JdvMessage.infoMsg(this, "Az iktatás nem módosítható!");
                return;
            }
            JdvFrame f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_32_1");
            f.setOperation(OPERATION_MODIFY);
            f.setVisible(true);
        } else if (command.equals(tetelek)) {
            // The child frame is created by class name and cast to UgyintezoiBeavatkozas; it
            // receives this frame's flag and operation mode.
            JdvFrame f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33");
            ((UgyintezoiBeavatkozas)f).setUgyintezoiBeavatkozas(isUgyintezoiBeavatkozas());
            f.setOperation(getOperation());
            f.setVisible(true);
        } else if (command.equals(nyomtat)) {
            // Only starts the load. The printing itself runs in hitsLoaded when hibasTetelekModel
            // reports back.
            createHibasTetelekModel();
            hibasTetelekModel.loadHits();
        } else if (command.equals(visszavon)) {
            clickIktatasVisszavonas();
        } else if (command.equals(buttonCsv.getActionCommand())) {
            // Starts the same csv export as the first-load offer, but this frame stays open.
            BSZJ_80 f = new BSZJ_80();
            String sql = getSql(getParentFrame());
            f.csvIndit(sql, cvsFeltetelek(getParentFrame()), "MEGYEITETHIBASJOGV", "BSZJ_32", true, null);
        }
     }

     /**
      * Checks run in order and the first failing one shows its message and returns. The checks
      * are: county ownership (skipped for the central data-entry application), report type 08, 09,
      * 91 or 92, no APEH number, at most 2000 items, and no pending revocation flag.
      */
     private void clickIktatasVisszavonas() {
         int row = table.getSelectedRow();
         if (row < 0) {
             return;
         }
         String mep = BszjUtil.notNullString((String)getMezo("mep"));
         String jelentesTipus = BszjUtil.notNullString((String)getMezo("jelentes_tipus"));
         String apehIktatoszam = (String)getMezo("apeh_iktatoszam");
         JdvNumber tetelekSzama = (JdvNumber)getMezo("tet_szam");
         String visszavonasJelzes = (String)getMezo("visszavonas_jelzes");
         if (!JdvClientSystem.getAktualisFelhasznalo().getMepKod().equals(mep) &&
             JdvClientSystem.getAktualisAlkalmazas().getAlkMegnevezes().indexOf("KÖZPONTI ADATRÖGZÍTŐ") == -1) {
             JdvMessage.errorMsg(this, "Az iktatás nem az Ön megyéjéhez tartozik, ezért azt nem vonhatja vissza!");
             return;
         }
         if (!jelentesTipus.equals("08") && !jelentesTipus.equals("09") &&
             !jelentesTipus.equals("91") && !jelentesTipus.equals("92")) {
             JdvMessage.errorMsg(this, "Ez a jelentéstípus nem vonható vissza!");
             return;
         }
         if (apehIktatoszam != null) {
             JdvMessage.errorMsg(this, "APEH jelentés nem vonható vissza!");
             return;
         }
         if (tetelekSzama != null && tetelekSzama.intValue() > 2000) {
             JdvMessage.errorMsg(this, "A tételek száma a 2000-t meghaladja, ezért a jelentés nem vonható vissza!");
             return;
         }
         if (visszavonasJelzes != null) {
             JdvMessage.errorMsg(this, "A visszavonás jóváhagyásra vagy feldolgozásra vár!");
             return;
         }
         if (JdvMessage.noYes(this, "Valóban visszavonja az iktatást?")) {
             JdvMessage.showMessage(this, "                 Kis türelmet kérek...                 ");
             String iktatasTabla = (String)getMezo("tabla");
             JdvNumber id = (JdvNumber)getMezo("id");
             JdvNumber bikId = (JdvNumber)getMezo("bik_id");
             try {
                 // Sends the source table ("BIK" or "IKT"), the row id, bik_id and the place code
                 // chosen at startup. On success the list is reloaded so the new revocation flag
                 // is visible.
                 bszj_32Bf.iktatasVisszavon(iktatasTabla, id, bikId, visszavonasHelye);
                 JdvMessage.clearMessage();
                 JdvMessage.infoMsg(this, "A visszavonás jóváhagyásra elküldve!");
                 startLoad();
             } catch (Exception exc) {
                 JdvMessage.clearMessage();
                 JdvMessage.errorMsg(this, "Hiba történt a visszavonás jóváhagyásra küldésekor!\n" + exc.toString());
             }
         }
     }

    /**
     * Turns one item row into CRLF-separated "Key=value" lines, with null shown as empty. The
     * field set depends on the selected filing's type: 18 fields for 08, 8 for 09, 7 for 90. Any
     * other type throws.
     */
    private String getBiztositott(JdvQueryRow row) throws Exception {
        String crlf = "\r\n";

        String taj = (String)row.getValue("taj_szam");
        String jav = (String)row.getValue("javitas");
        String jc = (String)row.getValue("jogcimkod");
        String fe = (String)row.getValue("feor");
        String bk = (String)row.getValue("jogosultsag_kezdet");
        String bv = (String)row.getValue("jogosultsag_vege");
        String mi = (String)row.getValue("munkaido");
        String nev = (String)row.getValue("csaladi_nev");
        String unev = (String)row.getValue("utonev");
        String ak = (String)row.getValue("allampolgarsag");
        String sk = (String)row.getValue("szuneteltetes_kezdet");
        String sv = (String)row.getValue("szuneteltetes_vege");
        String be = (String)row.getValue("tb_ellatas");
        String pk = (String)row.getValue("palyakezdo");
        String ek = (String)row.getValue("tb_ellatas_kezdet");
        String ev = (String)row.getValue("tb_ellatas_vege");
        String pn = (String)row.getValue("penztarnev");
        String pa = (String)row.getValue("penztarkod");

        String jelentesTipus = (String)getMezo("jelentes_tipus");
        if (jelentesTipus.equals("08")) {
            return "Jav=" + (jav == null ? "" : jav) + crlf +
                   "Taj=" + (taj == null ? "" : taj) + crlf +
                   "Jc=" + (jc == null ? "" : jc) + crlf +
                   "Fe=" + (fe == null ? "" : fe) + crlf +
                   "Bk=" + (bk == null ? "" : bk) + crlf +
                   "Bv=" + (bv == null ? "" : bv) + crlf +
                   "Mi=" + (mi == null ? "" : mi) + crlf +
                   "Név=" + (nev == null ? "" : nev) + crlf +
                   "Unév=" + (unev == null ? "" : unev) + crlf +
                   "Ák=" + (ak == null ? "" : ak) + crlf +
                   "Sk=" + (sk == null ? "" : sk) + crlf +
                   "Sv=" + (sv == null ? "" : sv) + crlf +
                   "Be=" + (be == null ? "" : be) + crlf +
                   "Pk=" + (pk == null ? "" : pk) + crlf +
                   "Ek=" + (ek == null ? "" : ek) + crlf +
                   "Ev=" + (ev == null ? "" : ev) + crlf +
                   "Pn=" + (pn == null ? "" : pn) + crlf +
                   "Pa=" + (pa == null ? "" : pa);
        } else if (jelentesTipus.equals("09")) {
            return "Jav=" + (jav == null ? "" : jav) + crlf +
                   "Taj=" + (taj == null ? "" : taj) + crlf +
                   "Jc=" + (jc == null ? "" : jc) + crlf +
                   "Bk=" + (bk == null ? "" : bk) + crlf +
                   "Név=" + (nev == null ? "" : nev) + crlf +
                   "Unév=" + (unev == null ? "" : unev) + crlf +
                   "Ák=" + (ak == null ? "" : ak) + crlf +
                   "Bv=" + (bv == null ? "" : bv);
        } else if (jelentesTipus.equals("90")) {
            return "Taj=" + (taj == null ? "" : taj) + crlf +
                   "Jc=" + (jc == null ? "" : jc) + crlf +
                   "Bk=" + (bk == null ? "" : bk) + crlf +
                   "Név=" + (nev == null ? "" : nev) + crlf +
                   "Unév=" + (unev == null ? "" : unev) + crlf +
                   "Ák=" + (ak == null ? "" : ak) + crlf +
                   "Bv=" + (bv == null ? "" : bv);
        } else {
            throw new Exception("Érvénytelen jelentés típus!");
        }
    }

    /**
     * Created once and then reused. Each call only replaces the SQL, which selects the open errors
     * (megszuntetes_ido is null) recorded for this item's table and id.
     */
    private JdvQueryTableModel createHibakModel(JdvQueryRow row) {
        if (hibakModel == null) {
            hibakModel = new JdvQueryTableModel();
            hibakModel.setQueryClient(new JdvQueryClient());
            hibakModel.setInternalColumnNames(new String[] {"hibakod", "nev"});
            hibakModel.setColumnCount(2);
            hibakModel.addQueryListener(this);
            hibakModel.setMaxRows(Integer.MAX_VALUE);
            hibakModel.setPageSize(50);
            hibakModel.setCreateThread(false);
        }
        hibakModel.setSql("select hibakod,nev from taj_hib_hibak, taj_hib_tipus_hibak where thb_hibakod=hibakod and hiba_hely='"+
                sqlString(String.valueOf(row.getValue("tetel_tabla")))+"' and sor_id="+row.getValue("id")+" and megszuntetes_ido is null");
        return hibakModel;
    }

    /**
     * bik_id comes from the selected row. The query returns the items of that filing that have at
     * least one open error in taj_hib_hibak.
     */
    private JdvQueryTableModel createHibasTetelekModel() {
        JdvNumber bikId = (JdvNumber)getMezo("bik_id");
        if (hibasTetelekModel == null) {
            hibasTetelekModel = new JdvQueryTableModel();
            hibasTetelekModel.setQueryClient(new JdvQueryClient());
            hibasTetelekModel.setInternalColumnNames(new String[] {"id", "taj_szam", "tetel_tabla", "javitas", "jogcimkod", "feor", "tb_ellatas_kezdet", "tb_ellatas_vege", "munkaido", "csaladi_nev", "utonev", "allampolgarsag", "szuneteltetes_kezdet", "szuneteltetes_vege", "tb_ellatas", "palyakezdo", "jogosultsag_kezdet", "jogosultsag_vege", "penztarnev", "penztarkod"});
            hibasTetelekModel.setColumnCount(21);
            hibasTetelekModel.addQueryListener(this);
            hibasTetelekModel.setMaxRows(Integer.MAX_VALUE);
            hibasTetelekModel.setPageSize(50);
        }
        hibasTetelekModel.setSql("select id, taj_szam, tetel_tabla, javitas, jogcimkod, feor, tb_ellatas_kezdet, tb_ellatas_vege, munkaido, csaladi_nev, utonev, allampolgarsag, szuneteltetes_kezdet, szuneteltetes_vege, tb_ellatas, palyakezdo, jogosultsag_kezdet, jogosultsag_vege, penztarnev, penztarkod from taj_bsj_tetel_adatok_v where bik_id="+bikId.toString()+" and (tetel_tabla,id) in (select hiba_hely, sor_id from taj_hib_hibak where megszuntetes_ido is null)");
        return hibasTetelekModel;
    }
    /**
     * Reads a value by internal column name from the currently selected table row.
     */
    public Object getMezo(String oszlop) { // Ez a táblatörzsből olvas
        Object o = model.getValueAt(table.getSelectedRow(), oszlop);
        if (o!=null) return o;
        else return null;
    }


    /**
     * Writes into the main model at the selected row, so a row must be selected first.
     */
    public void setMezo(String oszlop, Object ertek) {
        model.setValueAt(ertek, table.getSelectedRow(), oszlop);
    }

    /**
     * Clears the decoded field and then, for the selected row, sets the button states. Outside
     * modify mode, a status of 0 or more enables modify, print and (if allowed for this
     * application) revocation. A source value of "T" then disables modify.
     */
    public void valueChanged(ListSelectionEvent e) {
        mezoErtekField.setText("");
        if (model.getRowCount()>0) {
            int col = table.getSelectedColumn();
            // With no column selected, column 0 is decoded.
            col = col>-1 ? col : 0;
            int row = table.getSelectedRow();
            if (row<0) return;
            JdvNumber iktStatNum = (JdvNumber)model.getValueAt(row, "statusz");
            if (getOperation() == OPERATION_MODIFY) {
                this.buttonModosit.setEnabled(false);
                this.buttonNyomtat.setEnabled(false);
                this.buttonVisszavon.setEnabled(false);
            } else {
                boolean ok = iktStatNum.longValue() >= 0;
                this.buttonModosit.setEnabled(ok);
                this.buttonNyomtat.setEnabled(ok);
                this.buttonVisszavon.setEnabled(ok && this.visszavonasHasznalhato);
                String forras = (String)getMezo("jelentes_forras");
                if ("T".equals(forras)) {
                    this.buttonModosit.setEnabled(false);
                }
            }

            // Only columns 0, 1 and 4 hold codes that have a name. A failed lookup leaves the
            // field empty and caches nothing.
            switch (col) {
                case 0: {
                    try {
                        Object kod = table.getModel().getValueAt(row,col);
                        if (kod != null && kod.toString().length() > 0) {
                            if (statuszok == null) {
                                statuszok = new HashMap();
                            }
                            String nev = "";
                            if (statuszok.containsKey(kod)) {
                                nev = (String) statuszok.get(kod);
                            } else {
                                nev = nevesites.getIktatasStatusz(kod.toString());
                                statuszok.put(kod,nev);
                            }
                            mezoErtekField.setText(nev);
                        }
                    } catch (JdvBfException jbe){
                    }
                    break;
                }
                case 1: {
                    try {
                        Object kod = table.getModel().getValueAt(row,col);
                        if (kod != null && !kod.toString().equals("")) {
                            if (mepek == null) {
                                mepek = new HashMap();
                            }
                            String nev = "";
                            if (mepek.containsKey(kod)) {
                                nev = (String) mepek.get(kod);
                            } else {
                                nev = nevesites.getMepNev(kod.toString());
                                mepek.put(kod,nev);
                            }
                            mezoErtekField.setText(nev);
                        }
                    } catch (JdvBfException jbe){
                    }
                    break;
                }
                case 4: {
                    try {
                        Object kod = table.getModel().getValueAt(row,col);
                        if (kod != null && !kod.toString().equals("")) {
                            if (forrasok == null) {
                                forrasok = new HashMap();
                            }
                            String nev = "";
                            if (forrasok.containsKey(kod)) {
                                nev = (String) forrasok.get(kod);
                            } else {
                                nev = nevesites.getBszjAdatforrasTaj(kod.toString());
                                forrasok.put(kod,nev);
                            }
                            mezoErtekField.setText(nev);
                        }
                    } catch (JdvBfException jbe){
                    }
                    break;
                }
            default: {}
            }
       }
    }



    /**
     * Read by actionPerformed and passed on to the item-list child frame.
     */
    public boolean isUgyintezoiBeavatkozas() {
        return ugyintezoiBeavatkozas;
    }

    public void setUgyintezoiBeavatkozas(boolean ugyintezoiBeavatkozas) {
        this.ugyintezoiBeavatkozas = ugyintezoiBeavatkozas;
    }


    /**
     * Revocation is enabled only when the trimmed, upper-cased application name contains one of
     * two markers. The first gives place "B" and the second gives place "K"; otherwise revocation
     * stays off and the place stays null.
     */
    private void setVisszavonasHasznalhato() {
        this.visszavonasHasznalhato = false;
        this.visszavonasHelye = null;
        String alkMegnevezes = JdvClientSystem.getAktualisAlkalmazas().getAlkMegnevezes();
        if (alkMegnevezes == null) {
            alkMegnevezes = "";
        }
        alkMegnevezes = alkMegnevezes.trim().toUpperCase();
        if (alkMegnevezes.indexOf("BSZJ ADATRÖGZÍTŐ ALKALMAZÁS") > -1) {
            this.visszavonasHelye = "B";
            this.visszavonasHasznalhato = true;
        } else if (alkMegnevezes.indexOf("KÖZPONTI ADATRÖGZÍTŐ") > -1) {
            this.visszavonasHelye = "K";
            this.visszavonasHasznalhato = true;
        }
    }
}

/*
 * Shows the notification items recorded for one person's TAJ number, each joined to its
 * registration, in a table, and can hand the same query to the delayed CSV export screen.
 * setValues fills the header fields from the parent frame and calls startLoad, which builds the
 * SQL through getBszj_52_Sql, hides the table and starts the load on the query model. The model
 * reports back through hitsLoaded, which handles a timeout or an empty result, writes an event-log
 * entry and only then shows the table. On the first load that reaches that point the user is asked
 * whether to move the result to a delayed CSV, and the CSV button starts the same export at any
 * time.
 */
package pelrerio.ta2.bszj0312.client;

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
import pelrerio.ta2.bszj0201.client.BSZJ_60;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj03.client.EsemenyBejegyzes;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.kabacsa.client.AtiIdProvider;
import pelrerio.ta2.tajszam.TajSzamProvider;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Bejelentett személy foglalkoztatói képernyő.
 *
 */
public class BSZJ_52 extends JdvFrame implements JdvQueryListener, ActionListener, ListSelectionListener {
    /**
     * Logs the built SQL at debug level in startLoad and the CSV condition text at info level.
     */
    private static final Category log = Category.getInstance(BSZJ_52.class);
    /** A TAJ szám szolgáltatás elérése */
    private TajSzamClient tajSzam = new TajSzamClient();
    /** Komponens változók */
    private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();
    /**
     * Cleared on the first load that passes the event-log step, so the delayed-CSV prompt is
     * offered at most once per frame instance.
     */
    private boolean eloszor = true;

    /**
     * Selects 20 columns whose aliases match, in order, the internal column names set in the
     * constructor; the names are trimmed and joined with a space, and the code columns get their
     * descriptions appended through the bszj_tools functions.
     */
    private String szemelyekSelec = new String("SELECT /*+ FIRST_ROWS */ " +
			" i.megyekod mep"
			+ " ,bszj_tools.iktatoszam(i.foszam,i.jelentes_tipus,i.alszam,i.iktatas_datum) iktato"
			+ " ,nvl(i.bejelento_foglalkoztato, i.bejelento_taj_szam) bejel"
			+ " ,trim(both from i.bejelento_nev)||' '||trim(both from i.bejelento_utonev) bejel_nev"
			+ " ,trim(both from t.csaladi_nev)||' '||trim(both from t.utonev) nev"
			+ " ,i.bizonylat_datum biz_datum" + " ,i.iktatas_datum ikt_datum"
			+ " ,t.tetel_statusz||' '||bszj_tools.DECODE_KODTAR('BSZJ TÉTEL STÁTUSZ TAJ',t.tetel_statusz) statusz"
			+ " ,t.jogcimkod||' '||bszj_tools.JOGCIM_NEV(t.jogcimkod) jgc"
			+ " ,t.feor||' '||bszj_tools.FEOR_NEV(t.feor) feor"
			+ " ,bszj_tools.MPENZ_NEV(t.penztarkod) penztar"
			+ " ,t.jogosultsag_kezdet_datum jv_kezd_datum"
			+ " ,t.jogosultsag_vege_datum jv_vege_datum"
			+ " ,t.szuneteltetes_kezdet_datum sz_kezd_datum"
			+ " ,t.szuneteltetes_vege_datum sz_vege_datum"
			+ " ,t.tb_ellatas ||' '||bszj_tools.JOGCIM_NEV(t.tb_ellatas) ellatas"
			+ " ,t.tb_ellatas_kezdet_datum tb_kezd_datum"
			+ " ,t.tb_ellatas_vege_datum tb_vege_datum" + " ,i.id ikt_id, t.id tet_id"
			+ " FROM taj_bsj_iktatasok i,taj_bsj_tetelek t");
    /**
     * Joins each item to its registration and leaves the TAJ literal open: getBszj_52_Sql appends
     * the escaped number and the closing quote after this text.
     */
    private String szemelyekWhere = new String(" WHERE i.id=t.ikt_id and t.taj_szam='");
    /**
     * Sorts by document date, then by registration id and item id, so rows with the same date come
     * back in a fixed order.
     */
    private String szemelyekOrder = new String(" order by i.bizonylat_datum, i.id, t.id");

    /** Form komponensek */
    private JdvLabel bejelentettLabel;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvConstField neveConstField;
    private JdvTable szemelyekTable;
    private JdvConstField tajSzamConstField;

    /** Creates new form BSZJ_52 */
    public BSZJ_52() {
        super();
        // These names must follow the order and aliases of the SELECT columns; ikt_id and tet_id
        // are selected as the last two but get no header below.
        szemelyekModel.setInternalColumnNames(new String[] { "mep", "iktato", "bejel", "bejel_nev", "nev", "biz_datum",
                "ikt_datum", "statusz", "jgc", "feor", "penztar", "jv_kezd_datum", "jv_vege_datum", "sz_kezd_datum",
                "sz_vege_datum", "ellatas", "tb_kezd_datum", "tb_vege_datum", "ikt_id", "tet_id" });
        // Eighteen matches the number of headers added next, one for each alias from mep through
        // tb_vege_datum.
        szemelyekModel.setColumnCount(18);
        szemelyekModel.addColumnName("Megye");
        szemelyekModel.addColumnName("Iktatószám");
        szemelyekModel.addColumnName("Bejelentő");
        szemelyekModel.addColumnName("Bejelentő neve");
        szemelyekModel.addColumnName("Bejelentett neve");
        szemelyekModel.addColumnName("Bizonylat dátuma");
        szemelyekModel.addColumnName("Iktatás dátuma");
        szemelyekModel.addColumnName("Státusz");
        szemelyekModel.addColumnName("Jogcím");
        szemelyekModel.addColumnName("FEOR");
        szemelyekModel.addColumnName("Pénztár");
        szemelyekModel.addColumnName("Jogosultság kezdete");
        szemelyekModel.addColumnName("Jogosultság vége");
        szemelyekModel.addColumnName("Szüneteltetés kezdete");
        szemelyekModel.addColumnName("Szüneteltetés vége");
        szemelyekModel.addColumnName("TB ellátás");
        szemelyekModel.addColumnName("TB ellátás kezdete");
        szemelyekModel.addColumnName("TB ellátás vége");
        szemelyekModel.setAllColumnClasses(Object.class);
        szemelyekModel.setMaxRows(200);
        szemelyekModel.setPageSize(200);
        // The query client and the listener are set here, before setValues can start a load, so
        // the results are delivered to hitsLoaded.
        szemelyekModel.setQueryClient(new JdvQueryClient());
        szemelyekModel.addQueryListener(this);

        // Must run before the width settings below, since szemelyekTable is only created inside
        // initComponents.
        initComponents();
        // Widths follow the header order: index 0 is Megye and index 17 is TB ellátás vége.
        szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(50);
        szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(220);
        szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(100);
        szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(400);
        szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(250);
        szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(6).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(7).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(8).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(9).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(10).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(11).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(12).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(13).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(14).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(15).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(16).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(17).setPreferredWidth(150);

        // Automatikus oszlopméretezés kikapcsolva
        szemelyekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Az állapotsor regisztrációja
        jdvStatusBarPanel.registerJTable(szemelyekTable);

        // A frame billentyűkezelője a táblázaton is működjön
        KeyListener[] ls = getListeners(KeyListener.class);
        // Uses the first key listener already registered on the frame, so one must exist by the
        // time this constructor runs.
        szemelyekTable.addKeyListener(ls[0]);

        szemelyekTable.getSelectionModel().addListSelectionListener(this);
    }

    /**
     * Builds the frame: the status bar goes south, a fixed-layout header with the label, TAJ and
     * name fields goes north, and the centre holds the scrolling result table above a button row.
     */
    private void initComponents() {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        bejelentettLabel = new JdvLabel();
        tajSzamConstField = new JdvConstField();
        neveConstField = new JdvConstField();
        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv = new JdvButton();
        // The frame itself handles this button in actionPerformed.
        buttonCsv.addActionListener(this);
        gridPane = new JdvScrollPane();
        szemelyekTable = new JdvTable();

        setTitle("Bejelentett személy foglalkoztatói");
        setName("BSZJ_52");
        jdvStatusBarPanel.setFrame("BSZJ_52");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        felsoPanel.setPreferredSize(new java.awt.Dimension(800, 60));
        felsoPanel.setMinimumSize(new java.awt.Dimension(800, 60));
        felsoPanel.setLayout(new AbsoluteLayout());

        bejelentettLabel.setText("Bejelentett személy");
        bejelentettLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        bejelentettLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        bejelentettLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(bejelentettLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, -1, -1));

        tajSzamConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        tajSzamConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        tajSzamConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(tajSzamConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 15, -1, -1));

        neveConstField.setPreferredSize(new java.awt.Dimension(400, 24));
        neveConstField.setMinimumSize(new java.awt.Dimension(150, 24));
        neveConstField.setMaximumSize(new java.awt.Dimension(400, 24));
        felsoPanel.add(neveConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 15, 480, -1));
        getContentPane().add(felsoPanel, BorderLayout.NORTH);

        kozepPanel.setLayout(new java.awt.BorderLayout());
        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);

        // Közvetlen csv indítás gomb
        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));
        gombPanel.add(buttonCsv);

        kozepPanel.add(gombPanel, BorderLayout.SOUTH);

        szemelyekTable.setModel(szemelyekModel);
        gridPane.setViewportView(szemelyekTable);
        kozepPanel.add(gridPane, BorderLayout.CENTER);
        getContentPane().add(kozepPanel, BorderLayout.CENTER);
        // Centres an 800 by 600 window: on a 1920 by 1080 screen the origin is (560, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    /** Az adatok átvétele a hívó frame-től */
    public void setValues() {
        // Nothing is filled or loaded unless the parent frame supplies a TAJ number through
        // TajSzamProvider.
        if (getParentFrame() instanceof TajSzamProvider) {
            TajSzamProvider f = (TajSzamProvider) getParentFrame();
            tajSzamConstField.setText(f.getTajSzam());
            try {
                String s = tajSzam.getNev(f.getTajSzam());
                neveConstField.setText(s);
            } catch (JdvBfException jbe) {
                // A failed name lookup is only reported; the query still starts with the TAJ
                // number already shown.
                JdvMessage.errorMsg(this, jbe.toString());
            }
            // startLoad reads the TAJ number back from tajSzamConstField, so it must be set first,
            // as above.
            startLoad();
        }
    }


    /**
 * SQL összeállítása a megadott TAJ számra
	 *
 * @param tajSzam a bejelentett személy TAJ száma
 * @return a lekérdezés szövege
 */
    public String getBszj_52_Sql(String tajSzam) {
        // Sql összeállítása
        String szelektstr = szemelyekSelec;
        szelektstr += szemelyekWhere;
        // Az aposztróf duplázása, hogy ne zárhassa le az SQL literált
        String ertek = tajSzam == null ? null : tajSzam.replace("'", "''");
        // The escaped number fills the literal opened by szemelyekWhere, and this quote closes it
        // before the ORDER BY is added.
        szelektstr += ertek + "'";
        szelektstr += szemelyekOrder;
        return szelektstr;
    }

/**
 * Elindítja a lekérdezést
 *
 */
    private void startLoad() {
        // Sql összeállítása
        String szelektstr = getBszj_52_Sql(tajSzamConstField.getText());

        if (log.isDebugEnabled())
            log.debug(szelektstr);
        szemelyekModel.setSql(szelektstr);

        // A lekérdezés időkorlátja
        szemelyekModel.setQueryTimeOut(150);
        // A táblázat inaktív, láthatatlan
        szemelyekTable.setEnabled(false);
        // The table stays disabled and hidden until hitsLoaded reaches the event-log step; on a
        // timeout, an empty result or a failed log entry it stays hidden.
        szemelyekTable.setVisible(false);

        // The progress message shown here is cleared at the start of hitsLoaded.
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
        szemelyekModel.loadHits();
    }

/** JdvQueryListener interfész metódusa */
    public void hitsLoaded(JdvQueryEvent e) {
        // Clears the progress message from startLoad whatever the outcome.
        JdvMessage.clearMessage();

        // Reacts only to events from this frame's own result model.
        if ((JdvQueryTableModel) e.getSource() == szemelyekModel) {
            // A timeout leaves the table hidden and only suggests narrowing the search or starting
            // the CSV export directly.
            if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT) {
                JdvMessage.errorMsg(this, "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
            } else {
                // An empty result shows message 1001 and leaves the table hidden.
                if (szemelyekModel.getRowCount() == 0) {
                    JdvMessage.errorMsg(this, 1001);
                } else {
                    // Eseménynapló bejegyzés
                    EsemenyBejegyzes b = new EsemenyBejegyzes(this);
                    String esemenykod = null;

                    // When a BA_22 frame is among the parents, it is cast to AtiIdProvider and its
                    // ATI id is logged under event code 54; otherwise code 34 is logged with no
                    // ATI id.
                    if (getParentFrame("BA_22") != null) { // előhívás: 54-es eseménykód, ATI azon.
                        AtiIdProvider atiIdProvider = (AtiIdProvider) getParentFrame("BA_22");
                        esemenykod = "54";
                        b.setAtiId(atiIdProvider.getAtiId().toString());
                    } else { // alap esete: 34
                        esemenykod = "34";
                        b.setAtiId(null);
                    }

                    // The table is shown, and the export prompt offered, only if the event-log
                    // entry for this TAJ number is written.
                    if (b.naplo(tajSzamConstField.getText(), esemenykod)) {
                        if (eloszor) {
                            eloszor = false;
                            // The prompt shows the hit count from the model; answering yes sends
                            // the same SQL and the CSV condition text to BSZJ_80 and closes this
                            // frame.
                            if (JdvMessage
                                    .noYes(
                                            this,
                                            "A kiválasztott tételek száma:"
                                                    + szemelyekModel.getHitNumber()
                                                    + " \n"
                                                    + "Az eredményt késleltetett csv-be tegyük?")) {
                                BSZJ_80 f = new BSZJ_80();
                                String sql = getBszj_52_Sql(tajSzamConstField.getText());
                                f.csvIndit(sql, cvsFeltetelek(getParentFrame()), "JELENTTETORSZLEKJGV",
                                        "BSZJ_52", true, null);
                                setVisszaFolyamatban(true);
                                close();
                            }
                        }
                        szemelyekTable.setEnabled(true);
                        szemelyekTable.setVisible(true);
                        szemelyekTable.requestFocus();
                        // Selects the first row so keyboard navigation starts at the top of the
                        // result.
                        szemelyekTable.getSelectionModel().setSelectionInterval(0, 0);
                    }
                }
            }
        }
    }

    // **************************  csv keresés  ***************************

    /**
     * CSV keresés feltételeinek összeállítása
     *
     * @param parentFrame a hívó képernyő objektum
     * @return feltételek
     */
    public String cvsFeltetelek(Object parentFrame) {
        // Collects one text line per condition; the only condition built here is the TAJ number,
        // added only when the caller is a BSZJ_60 frame, so any other parent yields an empty
        // string.
        String ertek = "";
        List<String> queryWhere = new ArrayList<String>();
        StringBuffer buff = new StringBuffer();

        if (parentFrame instanceof BSZJ_60) { // TAJ szám
            BSZJ_60 f = (BSZJ_60) parentFrame;
            ertek = BszjUtil.notNullString(f.getTajSzam());
            queryWhere.add("Bejelentett TAJ szám:" + ertek);
        }

        // Each condition ends with a newline, so a BSZJ_60 parent gives the text Bejelentett TAJ
        // szám: followed by the number and one newline.
        for (int i = 0; i < queryWhere.size(); i++) {
            buff.append(queryWhere.get(i) + "\n");
        }
        log.info("cvs feltetelek:" + buff.toString());

        return buff.toString();
    }

    /** ActionListener implementáció */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();

        // késleltetett csv
        if (command.equals(buttonCsv.getActionCommand())) {
            BSZJ_80 f = new BSZJ_80();
            String sql = getBszj_52_Sql(tajSzamConstField.getText());
            f.csvIndit(sql, cvsFeltetelek(getParentFrame()), "JELENTTETORSZLEKJGV", "BSZJ_52", true, null);
        }
    }

    public void valueChanged(ListSelectionEvent listSelectionEvent) {
    }
}

/*
 * Lists rows of taj_bsj_bedolgozando_iktatasok that match the filters held by the parent BSZJ_81
 * frame, lets the user tick rows in the Kell column, and sends the ticked ids with a new number to
 * backgroungKezeles.nyilvszamAtvezet. setValues clears the form and calls startLoad, which puts
 * the SQL from getSql into the paging query model and starts loadHits; hitsLoaded then enables the
 * buttons, fills the old-employer fields from row 0 and re-ticks rows whose id is already in
 * selectedIds. tableChanged keeps selectedIds in step with the checkboxes, but skips events while
 * isLoading is true. valueChanged shows a looked-up name for the status, county and source codes
 * and caches each lookup in a map.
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
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.gui.PagingFrame;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.parameter.ParameterBf;
import pelrerio.krt.parameter.client.ParameterBfClient;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0201.client.UgyintezoiBeavatkozas;
import pelrerio.ta2.bszj0202.BackgroundKezeles;
import pelrerio.ta2.bszjuj.JogvegErtesites;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;
import pelrerio.ta2.nevesites.client.NevesitesClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class BSZJ_81_1 extends JdvFrame implements JdvQueryListener, ActionListener, ListSelectionListener, TableModelListener, PagingFrame {

    private static final Category log = Category.getInstance(BSZJ_81_1.class);

    private NevesitesClient nevesites = new NevesitesClient();
    private JogvegErtesites jogvegErtesitesBf = new JogvegErtesitesClient();
    private BackgroundKezeles backgroungKezeles = new BackgroundKezelesClient();
    private ParameterBf parameterBf = new ParameterBfClient();
    /**
     * The set outlives reloads, so hitsLoaded can restore ticks after the list is reloaded.
     * clickOsszestKijelol can also add ids of rows that are not in the loaded list. Ids are stored
     * as the toString of column 11.
     */
    private HashSet<String> selectedIds = new HashSet<>(); // a kijelölt iktatás azonsítók listája
    /**
     * While true, tableChanged ignores model events, so rows arriving during a load and the
     * re-ticking in hitsLoaded do not change selectedIds. startLoad and loading() set it, and only
     * the non-empty branch of hitsLoaded clears it.
     */
    private boolean isLoading = false;
    /**
     * Taken from element 0 of the getFoglAdatok result, either by the Keres button or again at
     * transfer time. While it is null, clickNyilvszamAtvesz refuses to run.
     */
    private String megyekod = null;
    /**
     * Lazily created caches from a cell value to the name looked up for it, one map each for
     * columns 2, 1 and 5 in valueChanged. They save a server call each time the cursor returns to
     * a code it has already seen.
     */
    private HashMap mepek;
    private HashMap statuszok;
    private HashMap forrasok;

    public BSZJ_81_1() {
        // The internal list has twelve names, while setColumnCount gets 9 and nine headers follow.
        // Code below reads indices 9, 10 and 11 (eredeti_fszszam, bejel_nev, id) by position, so
        // this order must match both those indices and the select list in getSql.
        model.setInternalColumnNames(new String[]{"kell", "statusz", "mep", "iktato", "tet_szam",
                    "jelentes_forras", "biz_datum", "targy_evho", "apeh_iktatoszam", "eredeti_fszszam",
                    "bejel_nev", "id"});
        model.setColumnCount(9);
        model.addColumnName("Kell");
        model.addColumnName("Státusz");
        model.addColumnName("Megye");
        model.addColumnName("Iktatószám");
        model.addColumnName("Ikt.tételszám");
        model.addColumnName("F(jelentés forrása)");
        model.addColumnName("Bejelentés dátuma");
        model.addColumnName("Tárgyhónap");
        model.addColumnName("APEH iktatószám");
        model.setAllColumnClasses(Object.class);
        // A Boolean class on column 0 makes the Kell cells checkboxes, and tableChanged casts
        // their values to Boolean.
        model.setColumnClass(0, java.lang.Boolean.class);
        model.setColumnClass(4, BigDecimal.class);
        model.setMaxRows(1000);
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
        // The query listener receives loading, hitsLoaded and loadCompleted, and the table model
        // listener receives tableChanged, which records ticks.
        model.addQueryListener(this);
        model.addTableModelListener(this);
        // The table is only created inside initComponents, so every table setting below must come
        // after this call.
        initComponents();

        // Listening on both the row and the column selection models means valueChanged also runs
        // when the cursor moves sideways within a row. Moving sideways can switch which code
        // column is decoded.
        table.getSelectionModel().addListSelectionListener(this);
        table.getColumnModel().getSelectionModel().addListSelectionListener(this);

        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.getColumnModel().getColumn(0).setPreferredWidth(30);
        table.getColumnModel().getColumn(1).setPreferredWidth(65);
        table.getColumnModel().getColumn(2).setPreferredWidth(55);
        table.getColumnModel().getColumn(3).setPreferredWidth(220);
        table.getColumnModel().getColumn(4).setPreferredWidth(60);
        table.getColumnModel().getColumn(5).setPreferredWidth(25);
        table.getColumnModel().getColumn(6).setPreferredWidth(100);
        table.getColumnModel().getColumn(7).setPreferredWidth(80);
        table.getColumnModel().getColumn(8).setPreferredWidth(140);

        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        // Only column 3 (iktato, the composed number) is right-aligned; the other columns keep
        // their default renderers.
        table.getColumnModel().getColumn(3).setCellRenderer(tcr);

        jdvStatusBarPanel.registerJTable(table);

        // a frame első billentyűfigyelője a táblán is működjön
        KeyListener[] ls = getListeners(KeyListener.class);
        // getListeners returns the key listeners already registered on the frame, and only the
        // first of them is attached to the table.
        table.addKeyListener(ls[0]);


        // Single selection keeps getSelectedRow to one row, which getMezo, setMezo and
        // valueChanged rely on.
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The new number field accepts only digits and at most 10 characters, which matches the
        // 10-digit literal compared in getSql.
        ujNyilvszamJdvText.setOnlyNumber(true);
        ujNyilvszamJdvText.setMaxNrOfChars(10);
    }

    /**
     * Field initializers run before the constructor body whatever their place in the source, so
     * model already exists when the constructor configures it. Only column 0 is editable, so user
     * edits reach tableChanged only through the Kell checkbox.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel() {
        /**
         * Csak az első oszlop editálható (a Kell)
         */
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return columnIndex == 0;
        }
    };

    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonNyilvKeres;
    private JdvButton buttonNyilvszamAtvesz;
    private JdvButton buttonOsszestKijelol;
    private JdvButton buttonOsszestTorol;
    private JdvButton buttonTetelek;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvConstField mezoErtekField;
    private JdvLabel mezoErtekLabel;
    private JdvLabel mezoErtekLabel2;
    private JdvLabel mezoErtekLabel3;
    private JdvLabel mezoErtekLabel5;
    private JdvConstField regiNevText;
    private JdvConstField regiNyilvText;
    private JdvTable table;
    private JdvConstField ujNevText;
    private JdvTextField ujNyilvszamJdvText;

    /**
     * Creates the widgets, places them and registers this frame as the ActionListener of the five
     * buttons whose action commands actionPerformed compares. The Vissza, Kilep and Help buttons
     * are not wired here.
     */
    private void initComponents() {

        kozepPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        mezoErtekLabel = new JdvLabel();
        mezoErtekField = new JdvConstField();
        mezoErtekLabel2 = new JdvLabel();
        mezoErtekLabel3 = new JdvLabel();
        ujNyilvszamJdvText = new JdvTextField();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        mezoErtekLabel5 = new JdvLabel();
        regiNyilvText = new JdvConstField();
        regiNevText = new JdvConstField();
        ujNevText = new JdvConstField();
        buttonNyilvKeres = new JdvButton();
        buttonNyilvKeres.addActionListener(this);
        gridPane = new JdvScrollPane();
        table = new JdvTable();
        gombPanel = new JdvPanel();
        buttonOsszestKijelol = new JdvButton();
        buttonOsszestKijelol.addActionListener(this);
        buttonOsszestTorol = new JdvButton();
        buttonOsszestTorol.addActionListener(this);
        buttonTetelek = new JdvButton();
        buttonTetelek.addActionListener(this);
        buttonNyilvszamAtvesz = new JdvButton();
        buttonNyilvszamAtvesz.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        jdvStatusBarPanel = new JdvStatusBarPanel();

        setTitle("Nyilvántartási szám változtatás iktatások találati listája");
        setName("BSZJ_81_1");
        kozepPanel.setLayout(new BorderLayout());

        felsoPanel.setMaximumSize(new Dimension(600, 120));
        felsoPanel.setMinimumSize(new Dimension(0, 0));
        felsoPanel.setPreferredSize(new Dimension(0, 160));
        // With a null layout, each child's position and size come only from its setBounds call
        // below; the preferred sizes do not place anything in this panel.
        felsoPanel.setLayout(null);

        mezoErtekLabel.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel.setText("Mező kódértéke:");
        mezoErtekLabel.setPreferredSize(new Dimension(140, 19));
        felsoPanel.add(mezoErtekLabel);
        mezoErtekLabel.setBounds(10, 10, 140, 19);

        mezoErtekField.setPreferredSize(new Dimension(100, 20));
        felsoPanel.add(mezoErtekField);
        mezoErtekField.setBounds(180, 10, 520, 20);

        mezoErtekLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        felsoPanel.add(mezoErtekLabel2);
        mezoErtekLabel2.setBounds(680, 17, 0, 0);

        mezoErtekLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel3.setText("Új foglalkoztató:");
        mezoErtekLabel3.setPreferredSize(new Dimension(140, 19));
        felsoPanel.add(mezoErtekLabel3);
        mezoErtekLabel3.setBounds(10, 130, 140, 19);

        ujNyilvszamJdvText.setPreferredSize(new Dimension(150, 20));
        felsoPanel.add(ujNyilvszamJdvText);
        ujNyilvszamJdvText.setBounds(180, 100, 150, 20);

        jdvLabel1.setText("Régi foglalkoztató:");
        felsoPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 70, 140, 19);

        jdvLabel2.setText("Régi nyilvántartási szám:");
        felsoPanel.add(jdvLabel2);
        jdvLabel2.setBounds(10, 40, 160, 19);

        mezoErtekLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel5.setText("Új nyilvántartási szám:");
        mezoErtekLabel5.setPreferredSize(new Dimension(140, 19));
        felsoPanel.add(mezoErtekLabel5);
        mezoErtekLabel5.setBounds(10, 100, 140, 20);

        regiNyilvText.setPreferredSize(new Dimension(100, 20));
        felsoPanel.add(regiNyilvText);
        regiNyilvText.setBounds(180, 40, 150, 20);

        regiNevText.setPreferredSize(new Dimension(100, 20));
        felsoPanel.add(regiNevText);
        regiNevText.setBounds(180, 70, 520, 20);

        ujNevText.setPreferredSize(new Dimension(100, 20));
        felsoPanel.add(ujNevText);
        ujNevText.setBounds(180, 130, 520, 20);

        buttonNyilvKeres.setText("Keres");
        felsoPanel.add(buttonNyilvKeres);
        buttonNyilvKeres.setBounds(340, 100, 60, 20);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        gridPane.setMaximumSize(new Dimension(453, 400));
        gridPane.setMinimumSize(new Dimension(453, 300));
        gridPane.setPreferredSize(new Dimension(453, 300));

        // The table displays the paging query model, so row and column indices used elsewhere
        // refer to that model.
        table.setModel(model);


        gridPane.setViewportView(table);

        kozepPanel.add(gridPane, BorderLayout.CENTER);

        buttonOsszestKijelol.setMnemonic('J');
        buttonOsszestKijelol.setText("Összest kijelöl");
        buttonOsszestKijelol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonOsszestKijelol);

        buttonOsszestTorol.setMnemonic('T');
        buttonOsszestTorol.setText("Összest töröl");
        buttonOsszestTorol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonOsszestTorol);

        buttonTetelek.setText("Jelentéstételek");
        gombPanel.add(buttonTetelek);

        buttonNyilvszamAtvesz.setMnemonic('N');
        buttonNyilvszamAtvesz.setText("Nyilvántartási szám átvezetés");
        buttonNyilvszamAtvesz.setPreferredSize(new Dimension(230, 25));
        gombPanel.add(buttonNyilvszamAtvesz);
        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);

        kozepPanel.add(gombPanel, BorderLayout.SOUTH);

        getContentPane().add(kozepPanel, BorderLayout.CENTER);

        jdvStatusBarPanel.setFrame("BSZJ_81_1");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    }

    /**
     * Clears the old and new employer fields and disables the four action buttons, which stay off
     * until hitsLoaded finds at least one row. The load itself then starts.
     */
    public void setValues() {
        regiNevText.setText("");
        regiNyilvText.setText("");
        ujNevText.setText("");
        ujNyilvszamJdvText.setText("");
        buttonTetelek.setEnabled(false);
        buttonNyilvszamAtvesz.setEnabled(false);
        buttonOsszestKijelol.setEnabled(false);
        buttonOsszestTorol.setEnabled(false);
        startLoad();
    }

    /**
     * isLoading is set before the load begins, so rows arriving from loadHits are not recorded as
     * ticks. The progress message is cleared in hitsLoaded.
     */
    private void startLoad() {
        isLoading = true;
        model.setSql(getSql());
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
        model.loadHits();
    }

    /**
     * Builds the listing query from the parent frame's getters; the cast fails with
     * ClassCastException if the parent frame is not a BSZJ_81. A non-empty getJelentesTipus2
     * selects range mode, where each field uses between. Otherwise a non-empty getJelentesTipus
     * selects exact matches when getNyilvszam is "9999999999", and lower bounds with >= for any
     * other value. Example: getEv "2005" and getHonapNap "0315" give '20050315', compared with the
     * first 8 characters of iktatas_datumk after its dots are removed, so "2005.03.15" compares
     * equal.
     */
    private String getSql() {
        BSZJ_81 bszj81 = (BSZJ_81) this.getParentFrame();

        // The select list order must follow setInternalColumnNames. "null as kell" gives the
        // checkbox column an empty value, and tet_szam counts the matching rows in
        // taj_bsj_tetel_adatok_v for each row.
        String select = "select null as kell, bik.iktatas_statusz statusz, bik.megyekod mep,"
                + " bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,bik.iktatas_datumk) iktato,"
                + " (select count(*) from taj_bsj_tetel_adatok_v where bik_id = bik.id) as tet_szam,"
                + " bik.jelentes_forras, bik.bizonylat_datumk biz_datum, targy_ev||targy_honap targy_evho,"
                + " bik.apeh_iktatoszam, bik.bejelento_foglalkoztato eredeti_fszszam, bik.bejelento_nev bejel_nev, bik.id"
                + " from taj_bsj_bedolgozando_iktatasok bik"
                + " where bik.jelentes_tipus in ('08','09','91','92')"
                + " and (bik.apeh_iktatoszam is null or bik.iktatas_statusz!=-7) "
                + " and (alszam<'10000' or (bik.jelentes_forma = 'O' and bik.letrehozas_ido < to_date('2006.01.01', 'YYYY.MM.DD'))) ";
        // This clause has no leading space of its own and relies on the fixed part above ending
        // with a space.
        if (bszj81.getNyilvszam() != null) {
            select += "and bik.bejelento_foglalkoztato='" + sqlLiteral(bszj81.getNyilvszam()) + "'";
        }

        // In range mode all four bounds are quoted, so the comparisons are done on character
        // values, not numbers.
        if (bszj81.getJelentesTipus2() != null && !bszj81.getJelentesTipus2().isEmpty()) {
            select += " and bik.jelentes_tipus between '"
                    + sqlLiteral(bszj81.getJelentesTipus()) + "' and '"
                    + sqlLiteral(bszj81.getJelentesTipus2()) + "'";
            select += " and bik.foszam between '" + sqlLiteral(bszj81.getFoszam())
                    + "' and '" + sqlLiteral(bszj81.getFoszam2()) + "'";
            select += " and substr(replace(bik.iktatas_datumk,'.',''),1,8) between '"
                    + sqlLiteral(bszj81.getEv()) + sqlLiteral(bszj81.getHonapNap()) + "' and '"
                    + sqlLiteral(bszj81.getEv2()) + sqlLiteral(bszj81.getHonapNap2()) + "'";
            select += " and bik.alszam between '"
                    + sqlLiteral(bszj81.getAlszam()) + "' and '"
                    + sqlLiteral(bszj81.getAlszam2()) + "'";
        } else if (bszj81.getJelentesTipus() != null && !bszj81.getJelentesTipus().isEmpty()) {
            // With getNyilvszam equal to "9999999999", each field must match exactly instead of
            // serving as a lower bound.
            if ("9999999999".equals(bszj81.getNyilvszam())) {
                select += " and bik.jelentes_tipus = '"
                        + sqlLiteral(bszj81.getJelentesTipus()) + "'";
                select += " and bik.foszam = '" + sqlLiteral(bszj81.getFoszam()) + "'";
                select += " and substr(replace(bik.iktatas_datumk,'.',''),1,8) = '"
                        + sqlLiteral(bszj81.getEv()) + sqlLiteral(bszj81.getHonapNap()) + "'";
                select += " and bik.alszam = '" + sqlLiteral(bszj81.getAlszam()) + "'";
            } else {
                select += " and bik.jelentes_tipus >= '"
                        + sqlLiteral(bszj81.getJelentesTipus()) + "'";
                select += " and bik.foszam >= '" + sqlLiteral(bszj81.getFoszam()) + "'";
                select += " and substr(replace(bik.iktatas_datumk,'.',''),1,8) >= '"
                        + sqlLiteral(bszj81.getEv()) + sqlLiteral(bszj81.getHonapNap()) + "'";
                select += " and bik.alszam >= '" + sqlLiteral(bszj81.getAlszam()) + "'";
            }
        }
        log.info(select);
        return select;
    }

    /**
     * Karakterlánc-literál tartalma: az aposztrófok megkettőzve.
     */
    private static String sqlLiteral(Object ertek) {
        return String.valueOf(ertek).replace("'", "''");
    }

    /**
     * Reacts only to events from this frame's own model. With no rows it shows error 1001, keeps
     * the buttons disabled and leaves isLoading set. Otherwise it selects row 0 and fills the
     * old-employer fields from row 0 columns 10 and 9; rows share one bejelento_foglalkoztato only
     * when the parent supplied getNyilvszam. Finally it re-ticks every row whose column 11 id is
     * in selectedIds.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if (e.getSource() == model) {
            JdvMessage.clearMessage();
            if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
                buttonOsszestKijelol.setEnabled(false);
                buttonOsszestTorol.setEnabled(false);
                buttonNyilvszamAtvesz.setEnabled(false);
                buttonTetelek.setEnabled(false);
                buttonOsszestKijelol.setEnabled(false);
                buttonOsszestTorol.setEnabled(false);
            } else {
                table.setEnabled(true);
                table.requestFocus();
                // első sorra állás
                table.getSelectionModel().setSelectionInterval(0, 0);
                buttonOsszestKijelol.setEnabled(true);
                buttonOsszestTorol.setEnabled(true);
                buttonNyilvszamAtvesz.setEnabled(true);
                buttonTetelek.setEnabled(true);
                regiNevText.setText(model.getValueAt(0, 10).toString());
                regiNyilvText.setText(model.getValueAt(0, 9).toString());

                // Ha visszaugrott a listába a usernek, akkor az akkori kijelölések szerint kell a list
                for (int i = 0; i < model.getRowCount(); i++) {
                    if (selectedIds.contains(model.getValueAt(i, 11).toString())) {
                        model.setValueAt(new Boolean(true), i, 0);
                    }
                }
                // Cleared only after the re-ticking loop, so the setValueAt calls above do not
                // pass through tableChanged's bookkeeping.
                isLoading = false;
            }
        }
    }

    /**
     * Picks the handler by comparing the event's action command with each button's command in
     * turn, so two buttons with equal commands would both run the first matching branch.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        if (command.equals(buttonOsszestKijelol.getActionCommand())) {
            clickOsszestKijelol();
        } else if (command.equals(buttonOsszestTorol.getActionCommand())) {
            clickOsszestTorol();
        } else if (command.equals(buttonNyilvszamAtvesz.getActionCommand())) {
            clickNyilvszamAtvesz();
        } else if (command.equals(buttonTetelek.getActionCommand())) {
            // The child frame is created from its class name and cast to UgyintezoiBeavatkozas, so
            // that class must implement the interface. It receives this frame's operation.
            JdvFrame f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33");
            ((UgyintezoiBeavatkozas) f).setUgyintezoiBeavatkozas(false);
            f.setOperation(getOperation());
            f.setVisible(true);
        } else if (command.equals(buttonNyilvKeres.getActionCommand())) {
            // Szöveges identitás adata(i) adott azonosító alapján
            try {
                // Keres only checks the typed number and fills ujNevText and megyekod. A usable
                // answer needs exactly 6 elements with a non-null element 1; otherwise an error is
                // shown and the fields are left unchanged.
                if (ujNyilvszamJdvText.getText().isEmpty()) {
                    JdvMessage.errorMsg(this, "Nyilvántartási szám ellenőrzéshez meg kell adni egy nyilvántartási számot!");
                    return;
                }

                String[] fogladatok = jogvegErtesitesBf.getFoglAdatok(ujNyilvszamJdvText.getText());

                if (fogladatok != null && fogladatok.length == 6
                        && fogladatok[1] != null) {
                    ujNevText.setText(fogladatok[1]);
                    megyekod = fogladatok[0];
                } else {
                    JdvMessage.errorMsg(this, "Nem érvényes nyilvántartási számot adott meg!");
                    return;
                }
            } catch (JdvBfException bfex) {
                log.error(bfex.toString(), bfex);
                JdvMessage.errorMsg(this, bfex.toString());
                return;
            }
        }
    }

    /**
     * Only the event's first row is examined. A header event (row -1) or a row past the end fails
     * the range check, and an event covering several rows updates the selection for its first row
     * only. A null Kell cell counts as unticked. Example: ticking row 3 adds the column 11 value
     * of row 3 to selectedIds, and unticking it removes that value.
     */
    public void tableChanged(TableModelEvent ev) {
        // Ez azért kell, mert a kijelöléseket is eltárolja
        if (!isLoading) {
            int row = ev.getFirstRow();

            if (row >= 0 && row + 1 <= model.getRowCount()) {
                boolean value = false;
                if (model.getValueAt(row, 0) != null) {
                    value = ((Boolean) model.getValueAt(row, 0)).booleanValue();
                }
                String selectedId = model.getValueAt(row, 11).toString();
                if (value) {
                    selectedIds.add(selectedId);
                } else {
                    selectedIds.remove(selectedId);
                }
            }
        }
    }

    /**
     * Összes kijelöli
     */
    private void clickOsszestKijelol() {
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setValueAt(new Boolean(true), i, 0);
            // The id is added directly as well as through tableChanged, so it is recorded even
            // while isLoading is true and tableChanged skips events.
            selectedIds.add(model.getValueAt(i, 11).toString());
        }

        // Összes kijelölése az egész szűréssel eddig leszelektált listán
        BSZJ_81 bszj81 = (BSZJ_81) this.getParentFrame();

        // This WHERE clause repeats getSql's filters. Any change to one copy must be weighed
        // against the other, or the ids selected
        // here will differ from the rows listed.
        String select = "select bik.id from taj_bsj_bedolgozando_iktatasok bik"
                + " where bik.jelentes_tipus in ('08','09','91','92')"
                + " and (bik.apeh_iktatoszam is null or bik.iktatas_statusz!=-7) "
                + " and (alszam<'10000' or (bik.jelentes_forma = 'O' and bik.letrehozas_ido < to_date('2006.01.01', 'YYYY.MM.DD'))) ";
        if (bszj81.getNyilvszam() != null) {
            select += "and bik.bejelento_foglalkoztato='" + sqlLiteral(bszj81.getNyilvszam()) + "'";
        }

        if (bszj81.getJelentesTipus2() != null && !bszj81.getJelentesTipus2().isEmpty()) {
            select += " and bik.jelentes_tipus between '"
                    + sqlLiteral(bszj81.getJelentesTipus()) + "' and '"
                    + sqlLiteral(bszj81.getJelentesTipus2()) + "'";
            select += " and bik.foszam between '" + sqlLiteral(bszj81.getFoszam())
                    + "' and '" + sqlLiteral(bszj81.getFoszam2()) + "'";
            select += " and substr(replace(bik.iktatas_datumk,'.',''),1,8) between '"
                    + sqlLiteral(bszj81.getEv()) + sqlLiteral(bszj81.getHonapNap()) + "' and '"
                    + sqlLiteral(bszj81.getEv2()) + sqlLiteral(bszj81.getHonapNap2()) + "'";
            select += " and bik.alszam between '"
                    + sqlLiteral(bszj81.getAlszam()) + "' and '"
                    + sqlLiteral(bszj81.getAlszam2()) + "'";
        } else if (bszj81.getJelentesTipus() != null && !bszj81.getJelentesTipus().isEmpty()) {
            if ("9999999999".equals(bszj81.getNyilvszam())) {
                select += " and bik.jelentes_tipus = '"
                        + sqlLiteral(bszj81.getJelentesTipus()) + "'";
                select += " and bik.foszam = '" + sqlLiteral(bszj81.getFoszam()) + "'";
                select += " and substr(replace(bik.iktatas_datumk,'.',''),1,8) = '"
                        + sqlLiteral(bszj81.getEv()) + sqlLiteral(bszj81.getHonapNap()) + "'";
                select += " and bik.alszam = '" + sqlLiteral(bszj81.getAlszam()) + "'";
            } else {
                select += " and bik.jelentes_tipus >= '"
                        + sqlLiteral(bszj81.getJelentesTipus()) + "'";
                select += " and bik.foszam >= '" + sqlLiteral(bszj81.getFoszam()) + "'";
                select += " and substr(replace(bik.iktatas_datumk,'.',''),1,8) >= '"
                        + sqlLiteral(bszj81.getEv()) + sqlLiteral(bszj81.getHonapNap()) + "'";
                select += " and bik.alszam >= '" + sqlLiteral(bszj81.getAlszam()) + "'";
            }
        }

        // If the server call fails, an error is shown but the ids of the loaded rows added above
        // stay selected.
        try {
            selectedIds.addAll(backgroungKezeles.getAzonList(select));
        } catch (JdvBfException jdv) {
            log.error(jdv.getMessage(), jdv);
            JdvMessage.errorMsg(this, jdv.getLocalizedMessage());
        }
    }

    /**
     * Összes törli
     */
    private void clickOsszestTorol() {
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setValueAt(new Boolean(false), i, 0);
        }
        selectedIds.clear();
    }

    /**
     * Nyilvántartási szám átvezetés
     */
    private void clickNyilvszamAtvesz() {

        if (ujNyilvszamJdvText.isEmpty()) {
            JdvMessage.errorMsg(this, "Új nyilvántartási szám megadása kötelező!");
            return;
        }

        try {
            if (regiNyilvText.getText().equals(ujNyilvszamJdvText.getText())) {
                JdvMessage.errorMsg(this, "Új nyilvántartási számnak különböznie kell a régitől!");
                return;
            }

            String[] fogladatok = jogvegErtesitesBf.getFoglAdatok(ujNyilvszamJdvText.getText());

            if (fogladatok == null || fogladatok.length != 6
                    || fogladatok[1] == null) {
                JdvMessage.errorMsg(this, "Nem érvényes nyilvántartási számot adott meg!");
                return;
            }

            ujNevText.setText(fogladatok[1]);
            megyekod = fogladatok[0];

            List<BigDecimal> idk = new ArrayList<BigDecimal>();

            // Each stored id string is parsed with new BigDecimal to build the list sent to the
            // server.
            for (Iterator it = selectedIds.iterator(); it.hasNext();) {
                String azon = (String) it.next();
                idk.add(new BigDecimal(azon));
            }

            log.info("Bikek száma=" + idk.size());
            if (idk.size() == 0) {
                JdvMessage.errorMsg(this, "Legalább egy iktatás kiválasztása kötelező!");
                return;
            }
            if (megyekod == null) {
                JdvMessage.errorMsg(this, "Megye meghatározása a nyilvántartási számhoz nem sikerült!");
                return;
            }

            // The item count for the selected ids comes from the server and feeds both the limit
            // check and the transfer call.
            int tetelszam = backgroungKezeles.getTetelszam(idk);
            // a központi adatrögzítőn kívüli alkalmazásoknál tételszám-határ érvényes
            String alkMegnevezes = JdvClientSystem.getAktualisAlkalmazas().getAlkMegnevezes();
            // The limit applies only when the application name, upper-cased and trimmed, does not
            // contain "KÖZPONTI ADATR". Without the NYILVT_SZAM_ATVEZETES_BSZJADATROGZITO_HATAR
            // parameter the limit is 5000. Example: 6000 items with no parameter are refused,
            // while a parameter of "8000" lets them through.
            if (alkMegnevezes != null) {
                alkMegnevezes = alkMegnevezes.toUpperCase().trim();
                if (alkMegnevezes.indexOf("KÖZPONTI ADATR") == -1) {
                    // A fresh ParameterBfClient replaces the field on every check, before the
                    // limit is read.
                    parameterBf = new ParameterBfClient();
                    String strLimit = parameterBf.getParameterErtek("NYILVT_SZAM_ATVEZETES_BSZJADATROGZITO_HATAR");
                    int szerepkorLimit = 5000;
                    if (strLimit != null) {
                        szerepkorLimit = Integer.valueOf(strLimit).intValue();
                    }
                    if (tetelszam > szerepkorLimit) {
                        JdvMessage.errorMsg(this, "A bejelenkezett szerepkörrel tételszám határ átlépése miatt \n"
                                + "a nyilvántartási számok átvezetése nem engedélyezett!");
                        return;
                    }
                }
            }

            JdvMessage.showMessage(this, "Az adatok feldolgozása folyamatban van!");
            // A true result means the server queued the work in the background, so the user is
            // sent to look for the outcome elsewhere. False means the transfer finished during
            // this call.
            Boolean isBatch = backgroungKezeles.nyilvszamAtvezet(regiNyilvText.getText(), ujNyilvszamJdvText.getText(), idk, megyekod, tetelszam);
            JdvMessage.clearMessage();
            if (isBatch) {
                JdvMessage.infoMsg(this, "A feldolgozandó tételek számossága miatt a folyamat a háttérben indul, eredmény megtekintése a Háttérfeldolgozás eredménye menüpontban!");
            } else {
                JdvMessage.infoMsg(this, "Nyilvántartási szám átvezetése sikeres!");
            }

        } catch (JdvBfException bfex) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, bfex.getLocalizedMessage());
        }
    }

    /**
     * A tábla aktuális rekordjából visszaadja az megadott oszlophoz tartozó
     * értéket.
     */
    public Object getMezo(String oszlop) {
        return model.getValueAt(table.getSelectedRow(), oszlop);
    }

    /**
     * Writes into the selected row, looking the column up by its internal name. A write to "kell"
     * reaches tableChanged like a user tick.
     */
    public void setMezo(String oszlop, Object ertek) {
        model.setValueAt(ertek, table.getSelectedRow(), oszlop);
    }

    /**
     * Lista esemény kezelő osztály. Ez felel jelőle a lista minden oszlopának
     * kezeléséért.
     *
     */
    public void valueChanged(ListSelectionEvent e) {
        mezoErtekField.setText("");
        // Ha üres a lista akkor nem kell feldögölni semmit
        if (model.getRowCount() > 0) {
            int col = table.getSelectedColumn();
            col = col > -1 ? col : 0;
            int row = table.getSelectedRow();

            if (row < 0) {
                return;
            }
            String nev = null;
            switch (col) {
                    /*
             * S T Á T U S Z
             */
                case 1: {
                    try {
                        Object kod = table.getModel().getValueAt(row, col);
                        if (kod != null && kod.toString().length() > 0) {
                            if (statuszok == null) {
                                statuszok = new HashMap();
                            }
                            nev = "";
                            if (statuszok.containsKey(kod)) {
                                nev = (String) statuszok.get(kod);
                            } else {
                                nev = nevesites.getIktatasStatusz(kod.toString());
                                statuszok.put(kod, nev);
                            }
                            mezoErtekField.setText(nev);
                        }
                    } catch (JdvBfException jbe) {
                    }
                }
                break;
                /*
                 * M E P
                 */
                case 2: {
                    try {
                        Object kod = table.getModel().getValueAt(row, col);
                        if (kod != null) {
                            if (!kod.toString().equals("")) {
                                if (mepek == null) {
                                    mepek = new HashMap();
                                }
                                nev = "";
                                if (mepek.containsKey(kod)) {
                                    nev = (String) mepek.get(kod);
                                } else {
                                    nev = nevesites.getMepNev(kod.toString());
                                    mepek.put(kod, nev);
                                }
                                mezoErtekField.setText(nev);
                            }
                        }
                    } catch (JdvBfException jbe) {
                    }
                }
                break;
                // Jelentés forrás
                case 5: {
                    try {
                        Object kod = table.getModel().getValueAt(row, col);
                        if (kod != null) {
                            if (!kod.toString().equals("")) {
                                if (forrasok == null) {
                                    forrasok = new HashMap();
                                }
                                nev = "";
                                if (forrasok.containsKey(kod)) {
                                    nev = (String) forrasok.get(kod);
                                } else {
                                    nev = nevesites.getBszjAdatforrasTaj(kod.toString());
                                    forrasok.put(kod, nev);
                                }
                                mezoErtekField.setText(nev);
                            }
                        }
                    } catch (JdvBfException jbe) {
                    }
                }
                break;
                default:
                    ;
            }
        }
    }

    /**
     * Betöltés alatt a kijelölések nem kerülnek tárolásra
     */
    public void loading() {
        isLoading = true;
    }

    /**
     * Empty; isLoading is reset in hitsLoaded, not here.
     */
    public void loadCompleted() {
    }
}

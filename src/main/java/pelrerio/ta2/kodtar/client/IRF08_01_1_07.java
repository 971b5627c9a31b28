/*
 * Shows organisations from KRT_SZERVEZETEK that are not yet approved or have been marked invalid,
 * and lets the user tick approval or rejection per row and then commit the ticks. The constructor
 * sets up a ConfirmationTableModel with the SQL, column layout and paging, builds the Swing
 * components and starts the query. When the results arrive, hitsLoaded selects the first row or,
 * if there are none, disables the buttons. The JovahagyasButtonInterface methods act on the
 * selected row: jovahagy and elutasit toggle the flags, and rogzit sends every ticked row to
 * SzervezetBf and reloads. closeFrameAccepting warns before closing if any tick is still
 * uncommitted.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.jovahagyas.JovahagyasButtonInterface;
import pelrerio.krt.jovahagyas.JovahagyasButtonPanel;
import pelrerio.krt.kodtar.client.ConfirmationTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.SzervezetBf;
import pelrerio.ta2.kodtar.SzervezetReszletesAdatFrissitesInterface;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class IRF08_01_1_07
    extends KrtMenuModulFrame
    implements JdvQueryListener,
               SzervezetReszletesAdatFrissitesInterface,
               ListSelectionListener,
               JovahagyasButtonInterface {


    private static final Category log = Category.getInstance(IRF08_01_1_07.class);

    /**
     * Column order must match the internal column names set in the constructor. JOVAHAGYAS_BOO and
     * ELUTASITAS_BOO are constant 'N', so every row starts unticked, including after each reload.
     * Rows are kept only when TIPUS is not 1, TAA_ID is null, and the row is either unapproved or
     * has an invalidation date.
     */
    private final String szervezetSelect = "select (select k.MEGNEVEZES from KRT_KODTARAK k" +
            "     where k.KCS_KODCSOPORT = 'SZERVEZET TÍPUS TAJ' and k.KOD = sz.TIPUS) as TIPUS_NEV, " +
            "sz.MEGNEVEZES, sz.ERV_KEZD_DATUM, sz.ERVTELENRE_KIJELOLES_DATUM, to_char('N') as JOVAHAGYAS_BOO, " +
            "to_char('N') as ELUTASITAS_BOO, sz.MODOSITO, sz.MODOSITAS_IDO, sz.ID, sz.JOVAHAGYVA_BOO " +
                "from KRT_SZERVEZETEK sz where (sz.TIPUS != 1) and sz.TAA_ID is null " +
                "and (sz.JOVAHAGYVA_BOO is null or sz.ERVTELENRE_KIJELOLES_DATUM is not null) " +
                "order by sz.MEGNEVEZES";

    /**
     * Shared by the table view, the query listener callback and every action method; rows are read
     * by internal column name.
     */
    private ConfirmationTableModel szervezetModel = new ConfirmationTableModel();

    /**
     * Read once when the frame is created; it is passed both to the model as current user and to
     * each approval or rejection call.
     */
    private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();

    private JdvScrollPane gridScrollPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JovahagyasButtonPanel jovahagyasButtonPanel;
    private JdvPanel kozepPanel;
    private JdvTable szervezetTable;

    public IRF08_01_1_07() {
        // Index 4 is the "Jóváh." column and index 6 is "modosito". setColumnCount(6) shows only
        // the first six columns, yet the last four internal names (modosito, modositas_ido, id,
        // jovahagyva_boo) stay readable through getValueAt(row, name).
        szervezetModel.setConfirmColIndex(4);
        szervezetModel.setModifierColIndex(6);
        szervezetModel.setOwnerFrame(this);
        szervezetModel.setCurrentUser(aktualisFelhasznalo);
        szervezetModel.setColumnCount(6);
        szervezetModel.setInternalColumnNames(new String[]{"tipus","megnevezes",
                                                            "erv_kezd_datum","ervtelenre_kijeloles_datum", "jovahagyas","elutasitas","modosito","modositas_ido","id","jovahagyva_boo"});
        szervezetModel.addColumnName("Szervezet típusa");
        szervezetModel.addColumnName("Megnevezés");
        szervezetModel.addColumnName("Érv.kezdet");
        szervezetModel.addColumnName("Érv.vége");
        szervezetModel.addColumnName("Jóváh.");
        szervezetModel.addColumnName("Elut.");
        szervezetModel.setAllColumnClasses(Object.class);
        szervezetModel.setColumnClass(4,Boolean.class);
        szervezetModel.setColumnClass(5,Boolean.class);
        // At most 500 rows are loaded, fetched 50 at a time.
        szervezetModel.setMaxRows(500);
        szervezetModel.setPageSize(50);
        szervezetModel.setQueryClient(new JdvQueryClient());
        szervezetModel.addQueryListener(this);

        // Must run before the lines below, because it creates the status bar and the table they
        // use.
        initComponents();

        jdvStatusBarPanel.setFrame("IRF08_01_1_07");
        jdvStatusBarPanel.registerJTable(szervezetTable);

        // Forwards the frame's first registered KeyListener to the table, so this needs the frame
        // to already have at least one KeyListener.
        KeyListener[] ls = this.getListeners(KeyListener.class);
        szervezetTable.addKeyListener(ls[0]);
        szervezetTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // loadHits reports completion through hitsLoaded, because this frame was registered as
        // query listener above.
        szervezetModel.setSql(szervezetSelect);
        szervezetModel.loadHits();
    }

    private void initComponents() {

        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        gridScrollPane = new JdvScrollPane();
        szervezetTable = new JdvTable();
        jovahagyasButtonPanel = new JovahagyasButtonPanel();

        setTitle("Külső, belső szerv - szervezet változások jóváhagyása");
        setName("IRF08_01_1_07");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout, the scroll pane and button panel are placed only by their setBounds
        // calls below.
        kozepPanel.setLayout(null);


        szervezetTable.setModel(szervezetModel);
        // Widths cover only the six visible columns, 0 to 5.
        szervezetTable.getColumnModel().getColumn(0).setPreferredWidth(216);
        szervezetTable.getColumnModel().getColumn(1).setPreferredWidth(326);
        szervezetTable.getColumnModel().getColumn(2).setPreferredWidth(77);
        szervezetTable.getColumnModel().getColumn(3).setPreferredWidth(77);
        szervezetTable.getColumnModel().getColumn(4).setPreferredWidth(47);
        szervezetTable.getColumnModel().getColumn(5).setPreferredWidth(47);
        szervezetTable.getSelectionModel().addListSelectionListener(this);
        gridScrollPane.setViewportView(szervezetTable);

        kozepPanel.add(gridScrollPane);
        gridScrollPane.setBounds(2, 20, 790, 460);

        kozepPanel.add(jovahagyasButtonPanel);
        jovahagyasButtonPanel.setBounds(0, 490, 790, 35);

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Drops the model's reference to this frame when the window closes.
        if (szervezetModel != null) { szervezetModel.setOwnerFrame(null); }
    }

    /**
     * Returns null if Toolkit throws; the failure is only logged.
     */
    public Image loadImage(String file) {
        Image image = null;
        try {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            image = toolkit.getImage (file);
        } catch (Exception e) {
            log.error("Image loading error", e);
        }
        return image;
    }

    @Override
    public void hitsLoaded(JdvQueryEvent e) {
        // Selecting row 0 makes getCurrentRow return 0, so the button actions have a row to work
        // on.
        if (szervezetModel.getRowCount()!=0) {
            szervezetTable.requestFocus();
            szervezetTable.getSelectionModel().setSelectionInterval(0, 0);
        }
        else {
            jovahagyasButtonPanel.reszletesButton.setEnabled(false);
            jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
            jovahagyasButtonPanel.elutasitButton.setEnabled(false);
            jovahagyasButtonPanel.rogzitButton.setEnabled(false);
        }
    }

    /**
     * Reads the hidden id column of the selected row; with no selection the row index is -1.
     */
    public JdvNumber getId() {
        return (JdvNumber)szervezetModel.getValueAt(getCurrentRow(), "id");
    }

    /**
     * This screen has no relationship table, so there is no relationship id.
     */
    public JdvNumber getKapcsolataId() {
        return null;
    }

    public void focusSzervezetTable() {  }

    public void focusSzervezetKapcsolataTable() {  }

    /**
     * Reads the flag by internal name but writes it by the confirm column index (4). Cancelling an
     * open cell editor discards the editor's stale value, so it cannot overwrite the toggled one.
     */
    public void jovahagy() {
        Boolean tf = (Boolean)szervezetModel.getValueAt(getCurrentRow(), "jovahagyas");
        szervezetModel.setValueAt(new Boolean(!tf.booleanValue()),
                getCurrentRow(),
                szervezetModel.getConfirmColIndex()
        );
        if (szervezetTable.isEditing()) {
            szervezetTable.getCellEditor().cancelCellEditing();
        }
        szervezetTable.requestFocus();
    }

    /**
     * Same toggle as jovahagy, applied to the rejection column that the model reports.
     */
    public void elutasit() {
        Boolean tf = (Boolean)szervezetModel.getValueAt(getCurrentRow(), "elutasitas");
        szervezetModel.setValueAt(new Boolean(!tf.booleanValue()),
                getCurrentRow(),
                szervezetModel.getRefuseColIndex()
        );
        if (szervezetTable.isEditing()) {
            szervezetTable.getCellEditor().cancelCellEditing();
        }
        szervezetTable.requestFocus();
    }

    /**
     * Rows are processed one by one and a failure does not stop the loop. If both flags are
     * ticked, approval wins because of the else-if. Each call also passes the row's approved flag,
     * modifier and modification time; a JdvBfOptimisticLockingException is reported as the record
     * having been deleted or changed.
     */
    public void rogzit() {
        if (JdvMessage.yesNo(this, "Rögzíti a jóváhagyásokat és elutasításokat?")) {
            SzervezetBf szervezetClient = new SzervezetBfClient();
            String msg = null;
            for (int i = 0; i < szervezetModel.getRowCount(); i++) {
                try {
                    if ((Boolean)szervezetModel.getValueAt(i, "jovahagyas")) {
                        szervezetClient.jovahagyas((JdvNumber)szervezetModel.getValueAt(i,"id"),
                                                    (JdvDate)szervezetModel.getValueAt(i,"erv_kezd_datum"),
                                                    (Boolean)szervezetModel.getValueAt(i,"jovahagyva_boo"),
                                                    (JdvNumber)szervezetModel.getValueAt(i,"modosito"),
                                                    (JdvDateTime)szervezetModel.getValueAt(i,"modositas_ido"),
                                                    aktualisFelhasznalo
                        );
                        // msg is cleared on any failure and set again by any later success. So
                        // rows A ok then B failing shows no summary, while A failing then B ok
                        // does show it.
                        msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                    }
                    else if ((Boolean)szervezetModel.getValueAt(i, "elutasitas")) {
                        szervezetClient.elutasitas((JdvNumber)szervezetModel.getValueAt(i,"id"),
                                                    (JdvDate)szervezetModel.getValueAt(i,"erv_kezd_datum"),
                                                    (Boolean)szervezetModel.getValueAt(i,"jovahagyva_boo"),
                                                    (JdvNumber)szervezetModel.getValueAt(i,"modosito"),
                                                    (JdvDateTime)szervezetModel.getValueAt(i,"modositas_ido"),
                                                    aktualisFelhasznalo
                        );
                        msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                    }
                } catch (Exception ex) {
                    msg = null;
                    if (ex instanceof JdvBfOptimisticLockingException) {
                        JdvMessage.errorMsg(this, "Már törölték vagy módosították a rekordot!");
                    }
                    else
                        JdvMessage.errorMsg(this, "Hiba a jóváhagyás során!" + ex.toString());
                }
            }
            if (msg != null)
                JdvMessage.infoMsg(this, msg);
            // Reloads whether or not any call failed; the reload resets every tick to unticked
            // through the query's constant 'N' columns.
            szervezetModel.loadHits();
        }
        szervezetTable.requestFocus();
    }

    public void reszletesAdatok() {
        // Opens the detail frame, looked up by class name, in view-only mode.
        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_1");
        j.setOperation(JdvFrame.OPERATION_VIEW);
        j.setVisible(true);
        szervezetTable.requestFocus();
    }

    public void mindenSor() {
        // Tells the opened list frame which screen called it.
        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07");
        ((KAA05_07)j).setCalledFrom("IRF08_01_1_07");
        j.setVisible(true);
        szervezetTable.requestFocus();
    }

    /**
     * Returns -1 when no row is selected.
     */
    public int getCurrentRow() {
        return szervezetTable.getSelectedRow();
    }

    public void valueChanged(ListSelectionEvent e) {
        // Intermediate selection events are ignored, and final ones have no further handling.
        if (e.getValueIsAdjusting()) return;
    }

    public boolean closeFrameAccepting() {
        boolean changed = false;
        // Stops at the first row with either flag ticked. For example, with three rows where only
        // row 1 is ticked, rows 0 and 1 are checked and the loop ends.
        for (int i = 0; i < szervezetModel.getRowCount() && !changed; i++) {
            changed =   (Boolean)szervezetModel.getValueAt(i,"elutasitas") ||
                        (Boolean)szervezetModel.getValueAt(i,"jovahagyas");
        }
        // When something is ticked, the user's answer to the exit question decides; otherwise the
        // frame closes without asking.
        return (changed)? JdvMessage.noYes(this, "Nem rögzítette a jóváhagyás eredményét."+"\r\n"+"Valóban ki szeretne lépni?") : true;
    }
}

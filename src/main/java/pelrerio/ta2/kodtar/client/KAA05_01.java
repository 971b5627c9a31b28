/*
 * Swing maintenance window with two linked tables: an upper list of codes read from
 * TAJ_BSJ_JOGCIMEK and a lower list of that code's data-sheet validity rows from
 * TAJ_BSJ_JOGCIM_ERVENYESSEGEK. When the window opens, only the filter controls are enabled. The
 * search button builds SQL from the text field and loads the upper model. hitsLoaded then selects
 * the first row and switches the buttons to list mode, and every upper selection change reloads
 * the lower model using the validity condition from the radio buttons. The action buttons open the
 * child frames KAA05_01_1 or KAA05_01_2 with an operation code, some of them only after
 * jogcimekClient reports how many approved data sheets the code has. activeGrid records which
 * table last had focus, and several buttons branch on it.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kodtar.JogcimReszletesAdatFrissitesBf;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class KAA05_01 extends KrtMenuModulFrame
        implements ListSelectionListener, ActionListener, JdvQueryListener, JogcimReszletesAdatFrissitesBf {

    private static final Category log = Category.getInstance(KAA05_01.class);

    /**
     * Operation codes passed to child frames through setOperation, alongside JdvFrame's own view
     * and new codes. MODOSITAS edits a code, TOROL invalidates a code, TORLES targets an
     * unapproved data sheet, and ELTAVOLIT targets an approved sheet that still has no end date.
     */
    public static final int OPERATION_MODOSITAS = 101;
    public static final int OPERATION_TOROL = 102;
    public static final int OPERATION_TORLES = 103;
    public static final int OPERATION_ELTAVOLIT = 104;

    /**
     * Table that last gained focus; focus loss does not reset it, so it still names that table
     * when a button is clicked. Részletes adatok, Érvénytelenít and Lista váltás choose their
     * branch by it.
     */
    private JdvTable activeGrid;

    /**
     * Asked for the number of approved data sheets of the selected code before a code may be
     * modified or invalidated.
     */
    private BsjJogcimekBfClient jogcimekClient = new BsjJogcimekBfClient();

    /**
     * The four selected columns map in order to jogcimModel's internal names. decode turns the
     * restriction code into display text and falls back to the raw value, and the raw value is
     * also kept as a hidden fourth column. jogcimModelLoadHits appends the where and order by
     * clauses.
     */
    public final String jogcimSelect = "select JOGCIMKOD, JOGCIM, decode(ALLAMPOLGARSAGI_KORLAT, 'MINDKETTO', 'Mindkettő', 'MAGYAR', 'Csak magyar'"
            + ", 'KULFOLDI', 'Csak külföldi', ALLAMPOLGARSAGI_KORLAT), ALLAMPOLGARSAGI_KORLAT from TAJ_BSJ_JOGCIMEK";
    /**
     * Ends inside an open string literal, so the caller must append the escaped code, a closing
     * quote, the validity condition and the ordering. The subselect fetches the sheet type's
     * display name from KRT_KODTARAK. The eleven columns match adatlapModel's internal names in
     * order.
     */
    public final String adatlapSelect = "select (select k.MEGNEVEZES from KRT_KODTARAK k"
            + "         where k.KCS_KODCSOPORT = 'BSZJ JELENTÉS JELLEG TAJ'"
            + "           and k.KOD = je.ADATLAP_TIPUS), je.ERV_KEZD_DATUM, je.ERV_VEGE_DATUM, je.ERVTELENRE_KIJELOLES_DATUM, "
            + "je.JOVAHAGYVA_BOO, je.MODOSITO, je.MODOSITAS_IDO, je.JGC_JOGCIMKOD , je.ADATLAP_TIPUS, je.JOVAHAGYAS_IDO, je.JOVAHAGYAS_ERV_IDO"
            + " from TAJ_BSJ_JOGCIM_ERVENYESSEGEK je where je.JGC_JOGCIMKOD = '";

    /**
     * Set to true only by the search button and never reset in this class; while false,
     * jogcimModelLoadHits ignores the text field.
     */
    private boolean filterActivated = false;
    /**
     * Lower-table row restored by Lista váltás. It is saved when the lower table loses focus and
     * reset to 0 whenever a new upper row is selected, because the old index belonged to another
     * code's sheets.
     */
    private int curAlsoRow = 0;

    /**
     * Creates new KAA05_01
     */
    public KAA05_01() {
        // Four internal names but only three visible columns: the raw restriction code stays
        // hidden but can still be read by name through getValueAt.
        jogcimModel.setInternalColumnNames(
                new String[]{"jogcimkod", "jogcim", "allampolgarsagi_korlat_neve", "allampolgarsagi_korlat"});
        jogcimModel.setColumnCount(3);
        jogcimModel.addColumnName("Jogcím kód");
        jogcimModel.addColumnName("Jogcím megnevezés");
        jogcimModel.addColumnName("Állampolg.korlát");
        jogcimModel.setAllColumnClasses(Object.class);
        jogcimModel.setMaxRows(500);
        jogcimModel.setPageSize(50);
        jogcimModel.setQueryClient(new JdvQueryClient());
        jogcimModel.addQueryListener(this);

        // Eleven internal names but only five visible columns; the code, type and approval-time
        // columns are hidden and read by name, for example by the Érvénytelenít branch and
        // getAdatlap_tipus.
        adatlapModel.setInternalColumnNames(new String[]{"adatlap_megnevezes", "erv_kezd_datum", "erv_vege_datum",
                "ervtelenre_kijeloles_datum", "jovahagyva_boo", "modosito", "modositas_ido", "jgc_jogcimkod",
                                                            "adatlap_tipus", "jovahagyas_ido", "jovahagyas_erv_ido"});
        adatlapModel.setColumnCount(5);
        adatlapModel.addColumnName("Adatlap típus");
        adatlapModel.addColumnName("Érv.kezdete");
        adatlapModel.addColumnName("Érv.vége");
        adatlapModel.addColumnName("Érv.telenre kijelölés");
        adatlapModel.addColumnName("Jóváhagyva");
        adatlapModel.setAllColumnClasses(Object.class);
        // The fifth visible column (index 4, jovahagyva_boo) is typed Boolean so it shows as a
        // check mark. actionPerformed tests this value for null to tell unapproved sheets from
        // approved ones.
        adatlapModel.setColumnClass(4, Boolean.class);
        adatlapModel.setMaxRows(500);
        adatlapModel.setPageSize(50);
        // Each model gets its own query client and reports back to this frame, so hitsLoaded
        // receives both models' load completions and must tell them apart by event source.
        adatlapModel.setQueryClient(new JdvQueryClient());
        adatlapModel.addQueryListener(this);

        initComponents();

        // Column widths and table listeners come after initComponents because the tables are
        // created there. The indices are view columns, so they must stay within the three and five
        // visible columns.
        jdvStatusBarPanel.setFrame(getName());
        jogcimTable.getColumnModel().getColumn(0).setPreferredWidth(100); //jogcimkod
        jogcimTable.getColumnModel().getColumn(1).setPreferredWidth(540); //jogcim
        jogcimTable.getColumnModel().getColumn(2).setPreferredWidth(130); //allampolgarsagi_korlat_neve
        // Reuses the first KeyListener registered on the frame for both tables, so keys typed in a
        // table go to the same handler. At least one listener must exist, otherwise index 0
        // throws.
        KeyListener ls[] = getListeners(KeyListener.class);
        jogcimTable.addKeyListener(ls[0]);
        // Single selection guarantees that getMinSelectionIndex in valueChanged is the one
        // selected row.
        jogcimTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        adatlapTable.getColumnModel().getColumn(0).setPreferredWidth(380); //adatlap_megnevezes
        adatlapTable.getColumnModel().getColumn(1).setPreferredWidth(90); //erv_kezd_datum
        adatlapTable.getColumnModel().getColumn(2).setPreferredWidth(80); //erv_vege_datum
        adatlapTable.getColumnModel().getColumn(3).setPreferredWidth(100); //ervtelenre_kijeloles_datum
        adatlapTable.getColumnModel().getColumn(4).setPreferredWidth(100); //jovahagyva_boo
        adatlapTable.addKeyListener(ls[0]);
        adatlapTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        activeGrid = jogcimTable;
        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);
        jdvStatusBarPanel.registerJTable(jogcimTable);
        jdvStatusBarPanel.registerJTable(adatlapTable);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Every component is built before any is laid out, because later calls such as
        // setNextFocusableComponent refer to components created further down.
        ervButtonGroup = new ButtonGroup();
        jdvStatusBarPanel = new JdvStatusBarPanel();
        jdvPanel = new JdvPanel();
        filterPanel = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jogcimTextField = new JdvTextField();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenRadioButton = new JdvRadioButton();
        inditButton = new JdvButton();
        // Each action button reports to actionPerformed, which dispatches by comparing action
        // command strings. Two buttons with equal commands would therefore run both branches.
        inditButton.addActionListener(this);
        buttonPanel = new JdvPanel();
        reszletButton = new JdvButton();
        reszletButton.addActionListener(this);
        szuresButton = new JdvButton();
        szuresButton.addActionListener(this);
        felvitelButton = new JdvButton();
        felvitelButton.addActionListener(this);
        modositButton = new JdvButton();
        modositButton.addActionListener(this);
        ervenytelenitButton = new JdvButton();
        ervenytelenitButton.addActionListener(this);
        listavaltasButton = new JdvButton();
        listavaltasButton.addActionListener(this);
        // The back, exit and help buttons get no listener here, so actionPerformed never sees
        // their clicks.
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        felsoScrollPane = new JdvScrollPane();
        jogcimTable = new JdvTable();
        jdvLabel1 = new JdvLabel();
        alsoScrollPane = new JdvScrollPane();
        adatlapTable = new JdvTable();
        adatlapCheckBox = new JdvCheckBox();

        setTitle("BSZJ jogcím karbantartó");
        setName("KAA05_01");
        // Opening the window puts it into filter mode through formWindowOpened.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout, each child is positioned only by its setBounds call; a child added
        // without bounds stays zero-sized.
        jdvPanel.setLayout(null);

        filterPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        filterPanel.setLayout(null);

        jdvLabel2.setText("Keresési feltétel:");
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        filterPanel.add(jdvLabel2);
        jdvLabel2.setBounds(25, 10, 121, 19);

        jdvLabel3.setText("Jogcím kód");
        filterPanel.add(jdvLabel3);
        jdvLabel3.setBounds(50, 40, 70, 19);

        jogcimTextField.setNextFocusableComponent(aktivRadioButton);
        filterPanel.add(jogcimTextField);
        jogcimTextField.setBounds(50, 60, 60, 25);

        // The three radio buttons share one group, so exactly one is selected and getErvSql
        // returns exactly one condition; Aktív is the initial choice.
        ervButtonGroup.add(aktivRadioButton);
        aktivRadioButton.setSelected(true);
        aktivRadioButton.setText("Aktív");
        filterPanel.add(aktivRadioButton);
        aktivRadioButton.setBounds(320, 10, 61, 27);

        ervButtonGroup.add(archivRadioButton);
        archivRadioButton.setText("Archív");
        archivRadioButton.setNextFocusableComponent(mindenRadioButton);
        filterPanel.add(archivRadioButton);
        archivRadioButton.setBounds(320, 40, 71, 27);

        ervButtonGroup.add(mindenRadioButton);
        mindenRadioButton.setText("Minden sor");
        filterPanel.add(mindenRadioButton);
        mindenRadioButton.setBounds(320, 70, 105, 27);

        inditButton.setMnemonic('I');
        inditButton.setText("Keresést indít");
        filterPanel.add(inditButton);
        inditButton.setBounds(560, 70, 145, 24);

        jdvPanel.add(filterPanel);
        filterPanel.setBounds(35, 325, 725, 100);

        reszletButton.setMnemonic('R');
        reszletButton.setText("Részletes adatok");
        reszletButton.setPreferredSize(new java.awt.Dimension(155, 25));
        buttonPanel.add(reszletButton);

        szuresButton.setMnemonic('T');
        szuresButton.setText("Keresési feltétel");
        buttonPanel.add(szuresButton);

        felvitelButton.setMnemonic('F');
        felvitelButton.setText("Felvitel");
        felvitelButton.setPreferredSize(new java.awt.Dimension(90, 25));
        buttonPanel.add(felvitelButton);

        modositButton.setMnemonic('M');
        modositButton.setText("Módosít");
        modositButton.setPreferredSize(new java.awt.Dimension(95, 25));
        buttonPanel.add(modositButton);

        ervenytelenitButton.setMnemonic('E');
        ervenytelenitButton.setText("Érvénytelenít");
        ervenytelenitButton.setPreferredSize(new java.awt.Dimension(130, 25));
        buttonPanel.add(ervenytelenitButton);

        listavaltasButton.setMnemonic('L');
        listavaltasButton.setText("Lista váltás");
        listavaltasButton.setPreferredSize(new java.awt.Dimension(125, 25));
        buttonPanel.add(listavaltasButton);

        buttonPanel.add(visszaButton);
        buttonPanel.add(kilepButton);
        buttonPanel.add(helpButton);

        jdvPanel.add(buttonPanel);
        buttonPanel.setBounds(5, 465, 785, 65);

        jogcimTable.setModel(jogcimModel);
        // Both tables' selection models notify this frame, but valueChanged reacts only to the
        // upper one.
        jogcimTable.getSelectionModel().addListSelectionListener(this);
        // The focus handlers keep activeGrid in step with the table the user is working in.
        jogcimTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jogcimTableFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jogcimTableFocusLost(evt);
            }
        });

        felsoScrollPane.setViewportView(jogcimTable);

        jdvPanel.add(felsoScrollPane);
        felsoScrollPane.setBounds(35, 5, 725, 120);

        jdvLabel1.setText("Adatlapok");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 18));
        jdvPanel.add(jdvLabel1);
        jdvLabel1.setBounds(60, 160, 87, 24);

        adatlapTable.setModel(adatlapModel);
        adatlapTable.getSelectionModel().addListSelectionListener(this);
        adatlapTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                adatlapTableFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                adatlapTableFocusLost(evt);
            }
        });

        alsoScrollPane.setViewportView(adatlapTable);

        jdvPanel.add(alsoScrollPane);
        alsoScrollPane.setBounds(35, 185, 725, 105);

        // Starts selected. Felvitel uses it to open a new data sheet (KAA05_01_2) instead of a new
        // code (KAA05_01_1), and forces it off when no code is selected.
        adatlapCheckBox.setSelected(true);
        adatlapCheckBox.setText("Adatlap");
        adatlapCheckBox.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel.add(adatlapCheckBox);
        adatlapCheckBox.setBounds(350, 430, 77, 27);

        getContentPane().add(jdvPanel, java.awt.BorderLayout.CENTER);

        // Centres an 800x600 window; on a 1920x1080 screen the origin is (560, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    /**
     * Switches to the search filter mode when the window opens
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Passing true enables the filter controls and disables the list-mode action buttons.
        buttonsSetEnabled(true);
    }//GEN-LAST:event_formWindowOpened
    /**
     * Set from outside the class; the value "1" restricts the window, as read by
     * getCalledParameterBoolean.
     */
    private String called_parameter = null;

    public void setCalledParameter(String called_parameter) {
        this.called_parameter = called_parameter;
    }

    public String getCalledParameter() {
        return called_parameter;
    }

    /**
     * True for null or any value other than "1", for example "0" gives true and "1" gives false.
     * buttonsSetEnabled stores it as viewOnly, but true is the value that allows the edit buttons
     * and Kilép.
     */
    public boolean getCalledParameterBoolean() {
        return (called_parameter == null ? true : (!called_parameter.equals("1")));
    }

    private void jogcimTableFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jogcimTableFocusLost
        getSBPanel().setEgyeb("");
    }//GEN-LAST:event_jogcimTableFocusLost

    private void adatlapTableFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_adatlapTableFocusLost
        getSBPanel().setEgyeb("");
        // Lower focus loss happens before the upper table's focus gain clears the lower selection,
        // so the row is saved first. getSelectedRow gives -1 when nothing is selected.
        if (jogcimModel.getRowCount() > 0)
            curAlsoRow = adatlapTable.getSelectedRow();
    }//GEN-LAST:event_adatlapTableFocusLost

    private void jogcimTableFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jogcimTableFocusGained
        activeGrid = jogcimTable;
        // Clears the lower selection so the lower-table getters cannot read a stale row after the
        // user moves back to the codes.
        adatlapTable.getSelectionModel().clearSelection();
    }//GEN-LAST:event_jogcimTableFocusGained

    private void adatlapTableFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_adatlapTableFocusGained
        activeGrid = adatlapTable;
    }//GEN-LAST:event_adatlapTableFocusGained


    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events so the lower table is reloaded only once per finished
        // selection.
        if (e.getValueIsAdjusting())
            return;

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm == jogcimTable.getSelectionModel()) {

            // An empty upper selection empties the lower table; otherwise the lower rows are
            // reloaded for the new code.
            if (lsm.isSelectionEmpty()) {
                adatlapModel.clear();
            } else {
                int selectedRow = lsm.getMinSelectionIndex();
                synchronizeAdatlapModel(selectedRow);
                curAlsoRow = 0;
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        jogcimTable.getSelectedRow();
        // The lower row is captured before any branch runs; the invalidation branch reads the
        // sheet's state from this row.
        int actAlsoRow = adatlapTable.getSelectedRow();

        // Keresés indítása a megadott paraméterekkel
        if (e.getActionCommand().equals(inditButton.getActionCommand())) {
            filterActivated = true;
            jogcimModelLoadHits();
        }

        //a listában kijelölt jogcím részletes adatai (Jogcím paraméteres)
        if (e.getActionCommand().equals(reszletButton.getActionCommand())) {
            JdvFrame j;
            // From the upper table the code frame opens; from the lower table the sheet frame
            // opens, both read-only. Focus returns to the same table even when no row is selected.
            if (activeGrid == jogcimTable) {
                if (jogcimTable.getSelectedRowCount() > 0) {
                    j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_1");
                    j.setOperation(JdvFrame.OPERATION_VIEW);
                    j.setVisible(true);
                }
                jogcimTable.requestFocus();
            } else {
                if (adatlapTable.getSelectedRowCount() > 0) {
                    j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_2");
                    j.setOperation(JdvFrame.OPERATION_VIEW);
                    j.setVisible(true);
                }
                adatlapTable.requestFocus();
            }
        }

        // Empties the code list and returns to filter mode so a new search can be entered.
        if (e.getActionCommand().equals(szuresButton.getActionCommand())) {
            jogcimModel.clear();
            buttonsSetEnabled(true);
            jogcimTextField.requestFocus();
        }

        if (e.getActionCommand().equals(felvitelButton.getActionCommand())) {
            JdvFrame j;
            // With no code selected, the checkbox is forced off so a new code is created instead;
            // it stays off afterwards.
            if (jogcimTable.getSelectedRowCount() == 0)
                adatlapCheckBox.setSelected(false);
            if (adatlapCheckBox.isSelected()) {
                j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_2");
                j.setOperation(JdvFrame.OPERATION_NEW);
                j.setVisible(true);
            } else {
                j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_1");
                j.setOperation(JdvFrame.OPERATION_NEW);
                j.setVisible(true);
            }
        }

        //módosít
        if (e.getActionCommand().equals(modositButton.getActionCommand())) {
            JdvFrame j;
            // Editing is allowed only when the server counts zero approved sheets for the code. A
            // positive count shows message 1033, a failed call shows the exception text and
            // returns, and no selection shows message 1000.
            if (jogcimTable.getSelectedRowCount() > 0) {
                int db;
                try {
                    db = jogcimekClient.jovahagyottAdatlapokSzama(getJogcimkod());
                } catch (Exception exc) {
                    JdvMessage.errorMsg(this, exc.toString());
                    return;
                }
                if (db > 0) {
                    JdvMessage.errorMsg(this, 1033);
                    return;
                } else {
                    j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_1");
                    j.setOperation(OPERATION_MODOSITAS);
                    j.setVisible(true);
                }
            } else
                JdvMessage.errorMsg(this, 1000);
        }

        //Jogcím vagy adatlap érvénytelenítése
        if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) {
            JdvFrame j;
            // The code path uses the same approved-sheet count but reports 1035 when the count is
            // nonzero. The lower-table path decides by the sheet's state instead of asking the
            // server.
            if (activeGrid == jogcimTable && jogcimTable.getSelectedRowCount() > 0) {
                int db;
                try {
                    db = jogcimekClient.jovahagyottAdatlapokSzama(getJogcimkod());
                } catch (Exception exc) {
                    JdvMessage.errorMsg(this, exc.toString());
                    return;
                }
                if (db == 0) {
                    j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_1");
                    j.setOperation(OPERATION_TOROL);
                    j.setVisible(true);
                } else
                    JdvMessage.errorMsg(this, 1035);
            } else if (activeGrid == adatlapTable && adatlapTable.getSelectedRowCount() > 0) {
                // Unapproved sheet (null approval) leads to TORLES; approved with no end date
                // leads to ELTAVOLIT; approved with an end date gives message 1034. A sheet with
                // approval true and erv_vege_datum null therefore takes the ELTAVOLIT path.
                if (adatlapModel.getValueAt(actAlsoRow, "jovahagyva_boo") == null) {
                    j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_2");
                    j.setOperation(OPERATION_TORLES);
                    j.setVisible(true);
                } else if (adatlapModel.getValueAt(actAlsoRow, "erv_vege_datum") == null) {
                    j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_2");
                    j.setOperation(OPERATION_ELTAVOLIT);
                    j.setVisible(true);
                } else
                    JdvMessage.errorMsg(this, 1034);
            } else
                JdvMessage.errorMsg(this, 1000);
        }

        //Lista váltás
        if (e.getActionCommand().equals(listavaltasButton.getActionCommand())) {
            // The first else belongs to the activeGrid test, the second to the row-count test.
            // With no codes loaded, message 1000 appears. From the codes, it jumps to the saved
            // lower row, or gives 1002 if that list is empty. From the sheets, it returns to the
            // codes.
            if (jogcimModel.getRowCount() > 0)
                if (activeGrid == jogcimTable) {
                    if (adatlapModel.getRowCount() > 0) {
                        adatlapTable.getSelectionModel().setSelectionInterval(curAlsoRow, curAlsoRow);
                        adatlapTable.requestFocus();
                    } else {
                        JdvMessage.errorMsg(this, 1002);
                        jogcimTable.requestFocus();
                    }
                } else {
                    jogcimTable.requestFocus();
                }
            else
                JdvMessage.errorMsg(this, 1000);
        }
    }

    public void hitsLoaded(JdvQueryEvent e) {
        // After a lower load, the old selection is dropped and the table is disabled when empty.
        // Focus returns to the codes, so the list switch must be used to enter it.
        if ((JdvQueryTableModel) e.getSource() == adatlapModel) {
            adatlapTable.getSelectionModel().clearSelection();
            adatlapTable.setEnabled(adatlapModel.getRowCount() > 0);
            jogcimTable.requestFocus();
        } else {
            // An empty result keeps filter mode and shows 1001. Otherwise, selecting row 0 fires
            // valueChanged, which loads that code's sheets, and the buttons switch to list mode.
            if (jogcimModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
                jogcimTextField.requestFocus();
            } else {
                jogcimTable.setEnabled(true);
                jogcimTable.getSelectionModel().setSelectionInterval(0, 0);
                buttonsSetEnabled(false);
            }
        }
    }

    public void synchronizeAdatlapModel(int curFelsoRow) {
        // Out-of-range rows, including -1, are ignored. The code's apostrophes are doubled, so A'1
        // becomes = 'A''1', followed by the validity condition and the ordering by type and dates.
        if (curFelsoRow >= 0 && curFelsoRow < jogcimModel.getRowCount()) {
            adatlapModel.setSql(adatlapSelect + jogcimModel.getValueAt(curFelsoRow, "jogcimkod").toString().replace("'", "''") + "'" +
                    getErvSql() + " order by je.ADATLAP_TIPUS, je.ERV_KEZD_DATUM, je.ERV_VEGE_DATUM");
            adatlapModel.loadHits();
        }
    }

    void jogcimModelLoadHits() {
        StringBuffer selectString = new StringBuffer(jogcimSelect);

        if (filterActivated) {
            String s = jogcimTextField.getText();
            // Empty text adds no where clause, so all codes are listed. Otherwise * becomes % and
            // the text is uppercased, for example ab* gives like 'AB%'.
            if ((s != null) && (!s.equals(""))) {
                // az aposztrófok duplázása, hogy a beírt szöveg ne zárhassa le az SQL literált
                s = s.replace('*', '%').toUpperCase().replace("'", "''");
                selectString.append(" where JOGCIMKOD like '" + s + "'");
            }
        }

        selectString.append(" order by JOGCIMKOD");
        jogcimModel.setSql(selectString.toString());
        jogcimModel.loadHits();
    }

    String getErvSql() {
        String returnValue = "";

        // Aktív keeps rows whose end is not before now and whose start is not after now; Archív
        // keeps rows ending before now; Minden sor adds no condition. The radio group ensures only
        // one of these tests matches.
        if (aktivRadioButton.isSelected()) {
            returnValue = " and (FTOOLS.ORMAXDATE(je.ERV_VEGE_DATUM)>=sysdate and je.ERV_KEZD_DATUM<=sysdate )";
        }
        if (archivRadioButton.isSelected()) {
            returnValue = " and (FTOOLS.ORMAXDATE(je.ERV_VEGE_DATUM)<sysdate)";
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = "";
        }
        return returnValue;
    }

    public JdvTable getJogcimTable() {
        return jogcimTable;
    }

    public JdvTable getAdatlapTable() {
        return adatlapTable;
    }

    /**
     * These getters read the current upper selection by internal column name, so callers need a
     * selected code row.
     */
    public String getJogcimkod() {
        return jogcimModel.getValueAt(jogcimTable.getSelectedRow(), "jogcimkod").toString();
    }

    public String getJogcimnev() {
        return jogcimModel.getValueAt(jogcimTable.getSelectedRow(), "jogcim").toString();
    }

    public String getAllampolgarsagiKorlatNeve() {
        return jogcimModel.getValueAt(jogcimTable.getSelectedRow(), "allampolgarsagi_korlat_neve").toString();
    }

    /**
     * Read the current lower selection; getErvKezdDatum casts, so the stored value must be a
     * JdvDate or null.
     */
    public String getAdatlap_tipus() {
        return adatlapModel.getValueAt(adatlapTable.getSelectedRow(), "adatlap_tipus").toString();
    }

    public JdvDate getErvKezdDatum() {
        return (JdvDate) adatlapModel.getValueAt(adatlapTable.getSelectedRow(), "erv_kezd_datum");
    }

    private void buttonsSetEnabled(boolean boo) {
        // True means filter mode: search controls on and list actions off; false reverses this.
        // Felvitel, Módosít and Érvénytelenít also need the called-parameter flag, and Kilép
        // depends on that flag alone.
        boolean viewOnly = getCalledParameterBoolean();
        jogcimTextField.setEnabled(boo);
        aktivRadioButton.setEnabled(boo);
        archivRadioButton.setEnabled(boo);
        mindenRadioButton.setEnabled(boo);
        inditButton.setEnabled(boo);
        adatlapCheckBox.setEnabled(!boo);
        reszletButton.setEnabled(!boo);
        szuresButton.setEnabled(!boo);
        felvitelButton.setEnabled(!boo && viewOnly);
        modositButton.setEnabled(!boo && viewOnly);
        ervenytelenitButton.setEnabled(!boo && viewOnly);
        listavaltasButton.setEnabled(!boo);
        kilepButton.setEnabled(viewOnly);
    }

    private JdvScrollPane alsoScrollPane;
    private JdvTable adatlapTable;
    private JdvCheckBox adatlapCheckBox;
    private JdvButton felvitelButton;
    private JdvButton inditButton;
    private JdvLabel jdvLabel1;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvButton szuresButton;
    private JdvLabel jdvLabel3;
    private JdvPanel filterPanel;
    private JdvRadioButton aktivRadioButton;
    private JdvPanel jdvPanel;
    private JdvButton modositButton;
    private JdvButton ervenytelenitButton;
    private JdvButton listavaltasButton;
    private JdvRadioButton archivRadioButton;
    private JdvButton reszletButton;
    private JdvButtonHelp helpButton;
    private JdvLabel jdvLabel2;
    private JdvRadioButton mindenRadioButton;
    private JdvScrollPane felsoScrollPane;
    private JdvTable jogcimTable;
    private ButtonGroup ervButtonGroup;
    private JdvButtonVissza visszaButton;
    private JdvButtonKilep kilepButton;
    private JdvPanel buttonPanel;
    private JdvTextField jogcimTextField;
    /**
     * Field initializers run before the constructor body, so both models already exist when the
     * constructor configures them.
     */
    JdvQueryTableModel jogcimModel = new JdvQueryTableModel();
    JdvQueryTableModel adatlapModel = new JdvQueryTableModel();

}

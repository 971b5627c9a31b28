/*
 * Shows rows of taj_kod_orszagok in a table and lets the user filter, view, add, modify and
 * invalidate or delete them. The frame moves between two modes through buttonsEnabled: filter mode
 * (2) unlocks the search fields and clears the table, and list mode (0) locks them and enables row
 * actions. Pressing the search button makes orszagModelLoadHits append WHERE conditions from the
 * fields and getErvSql to the SELECT prefix built in the constructor. The model then reports back
 * through hitsLoaded, which selects the first row and switches to list mode. The calledFrom value
 * decides which buttons each mode enables.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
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
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kodtar.KAA05_04Bf;
import pelrerio.ta2.kodtar.OrszagReszletesAdatFrissitesBf;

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

/**
 * Frame that owns the shared table model, dispatches every button press through a single
 * actionPerformed, and opens the detail frame KAA05_04_1 as a child for view, new, modify and
 * invalidate operations.
 */
public class KAA05_04 extends KrtMenuModulFrame implements ListSelectionListener, ActionListener, JdvQueryListener, OrszagReszletesAdatFrissitesBf {
    private static final org.apache.log4j.Category log = Category.getInstance(KAA05_04.class);
    /**
     * SELECT prefix without any WHERE clause; its select list must keep the same order as the
     * internal column names given to orszagModel, and its trailing space lets clauses be appended
     * directly.
     */
    private String orszagSelect;
    /**
     * When false, orszagModelLoadHits skips every filter condition and keeps only the ordering.
     */
    private boolean filterActivated = true;

    /**
     * Single model shared by the table, the loader and the row actions; columns are addressed by
     * internal name, so hidden columns such as id stay readable.
     */
    JdvQueryTableModel orszagModel = new JdvQueryTableModel();

    private JdvRadioButton aktivRadioButton;
    private JdvRadioButton archivRadioButton;
    private JdvPanel buttonPanel;
    private ButtonGroup ervButtonGroup;
    private JdvButton ervenytelenitButton;
    private JdvButton felvitelButton;
    private JdvPanel filterPanel;
    private JdvButton inditButton;
    private JdvTextField isoBetukodTextField;
    private JdvTextField isoSzamkodTextField;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButtonKilep jdvButtonKilep1;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvPanel jdvPanel1;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvRadioButton mindenRadioButton;
    private JdvButton modositButton;
    private JdvTextField nevTextField;
    private JdvScrollPane orszagScrollPane;
    private JdvTable orszagTable;
    private JdvButton reszletButton;
    private JdvButton szuresButton;
    private JdvButtonVissza visszaButton;

    // ha nem üres, a modult külső hívásból nyitották meg
    private String calledFrom;

    /* Creates new form KAA05_04 */
    public KAA05_04() {
        // Selects 13 columns, matching the 13 internal names below one for one; jovahagyva_boo is
        // read twice, once through decode, which keeps only 'I' and maps anything else to null,
        // and once raw as jovahagyva_str for the invalidate check.
        orszagSelect = "select nev,iso_betukod,iso_szamkod,erv_kezd_datum,erv_vege_datum,ervtelenre_kijeloles_datum";
        orszagSelect += "  ,decode(jovahagyva_boo,'I','I',null) as jovahagyva_boo";
        orszagSelect += "  ,jovahagyas_ido,jovahagyas_erv_ido, modosito, modositas_ido,id ,jovahagyva_boo as jovahagyva_str from taj_kod_orszagok ";
        orszagModel.setInternalColumnNames(new String[]{"nev", "iso_betukod", "iso_szamkod", "erv_kezd_datum", "erv_vege_datum", "ervtelenre_kijeloles_datum", "jovahagyva_boo",
            "jovahagyas_ido", "jovahagyas_erv_ido", "modosito", "modositas_ido", "id", "jovahagyva_str"
        });
        // Only the first seven internal columns get a visible header; jovahagyas_ido,
        // jovahagyas_erv_ido, modosito, modositas_ido, id and jovahagyva_str stay hidden but are
        // still read by name in actionPerformed and deleteOrszag.
        orszagModel.setColumnCount(7);
        orszagModel.addColumnName("Országnév");
        orszagModel.addColumnName("ISO betükód");
        orszagModel.addColumnName("ISO számkód");
        orszagModel.addColumnName("Érv.kezdete");
        orszagModel.addColumnName("Érv.vége");
        orszagModel.addColumnName("Érv.telenre kijelölés");
        orszagModel.addColumnName("Jóváhagyva");

        orszagModel.setAllColumnClasses(Object.class);
        // Column index 6 is the decoded approval flag, the seventh visible header.
        orszagModel.setColumnClass(6, Boolean.class);

        orszagModel.setMaxRows(100);
        orszagModel.setPageSize(50);
        orszagModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so that hitsLoaded runs when a load started by orszagModelLoadHits
        // finishes.
        orszagModel.addQueryListener(this);

        // Widgets are created here, so every use of a component field must come after this call.
        initComponents();

        jdvStatusBarPanel1.setFrame("KAA05-04");
        jdvStatusBarPanel1.setEgyeb("");
        jdvStatusBarPanel1.setMegj("   ");
        jdvStatusBarPanel1.registerJTable(orszagTable);

// click eventkezelest a szulo vegzi

        KeyListener[] ls = this.getListeners(KeyListener.class);
        // Passes the first KeyListener registered on the frame to the table so keys pressed in the
        // table reach the same handler; this assumes at least one listener is already registered,
        // or the array access throws.
        orszagTable.addKeyListener(ls[0]);

        // Single selection means getSelectedRow identifies the only row that each action applies
        // to.
        this.orszagTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);

        this.filterPanel.setEnabled(true);
        addEditableField(nevTextField);
        addEditableField(isoSzamkodTextField);
        addEditableField(isoBetukodTextField);
        // The table starts empty until the first search.
        orszagModel.clear();
        nevTextField.requestFocus();
    } // end of constructor

    /**
     * Builds the widgets with absolute positioning and wires the plain buttons to this frame's
     * actionPerformed.
     */
    private void initComponents() // GEN-BEGIN:initComponents
    {
        //<editor-fold defaultstate="collapsed" desc=" Generated Code ">
        ervButtonGroup = new javax.swing.ButtonGroup();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel1 = new JdvPanel();
        filterPanel = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        nevTextField = new JdvTextField();
        isoBetukodTextField = new JdvTextField();
        isoSzamkodTextField = new JdvTextField();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenRadioButton = new JdvRadioButton();
        inditButton = new JdvButton();
        // actionPerformed tells these buttons apart only by comparing action commands, so each
        // must keep a distinct one.
        inditButton.addActionListener(this);

        jdvLabel1 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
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

        visszaButton = new JdvButtonVissza();
        jdvButtonKilep1 = new JdvButtonKilep();
        jdvButtonHelp1 = new JdvButtonHelp();
        orszagScrollPane = new JdvScrollPane();
        orszagTable = new JdvTable();

        setTitle("Ország karbantartása");
        setName("KAA05_04");
        // Opening the window puts the frame into filter mode through windowNyitas.
        addWindowListener(
                new java.awt.event.WindowAdapter() {
                    public void windowOpened(java.awt.event.WindowEvent evt) {
                        windowNyitas(evt);
                    }

                    public void windowClosing(java.awt.event.WindowEvent evt) {
                        exitForm(evt);
                    }
                });

        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

        // Null layouts mean every child must be placed with setBounds, as done below.
        jdvPanel1.setLayout(null);

        filterPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        filterPanel.setLayout(null);

        jdvLabel2.setText("Keresési feltételek:");
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        filterPanel.add(jdvLabel2);
        jdvLabel2.setBounds(290, 10, 150, 19);

        jdvLabel3.setText("Ország neve");
        filterPanel.add(jdvLabel3);
        jdvLabel3.setBounds(85, 35, 90, 19);

        nevTextField.setUpperCase(true);
        filterPanel.add(nevTextField);
        nevTextField.setBounds(85, 60, 540, 25);

        // The letter-code field takes at most two upper-case letters, while the number-code field
        // only limits length, to three characters.
        isoBetukodTextField.setMaxNrOfChars(2);
        isoBetukodTextField.setOnlyAlphabet(true);
        isoBetukodTextField.setUpperCase(true);
        filterPanel.add(isoBetukodTextField);
        isoBetukodTextField.setBounds(90, 130, 45, 25);

        isoSzamkodTextField.setMaxNrOfChars(3);
        filterPanel.add(isoSzamkodTextField);
        isoSzamkodTextField.setBounds(230, 130, 45, 25);

        // All three radio buttons share one group, so at most one is selected; Aktív starts
        // selected, which getErvSql relies on to pick a validity condition.
        ervButtonGroup.add(aktivRadioButton);
        aktivRadioButton.setSelected(true);
        aktivRadioButton.setText("Aktív");
        aktivRadioButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        aktivRadioButtonActionPerformed(evt);
                    }
                });

        filterPanel.add(aktivRadioButton);
        aktivRadioButton.setBounds(440, 95, 61, 27);

        ervButtonGroup.add(archivRadioButton);
        archivRadioButton.setText("Archív");
        filterPanel.add(archivRadioButton);
        archivRadioButton.setBounds(440, 120, 71, 27);

        ervButtonGroup.add(mindenRadioButton);
        mindenRadioButton.setText("Minden sor");
        mindenRadioButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        mindenRadioButtonActionPerformed(evt);
                    }
                });

        filterPanel.add(mindenRadioButton);
        mindenRadioButton.setBounds(440, 145, 105, 27);

        inditButton.setMnemonic('I');
        inditButton.setText("Keresést indít");
        filterPanel.add(inditButton);
        inditButton.setBounds(580, 150, 140, 24);

        jdvLabel1.setText("ISO betükód");
        filterPanel.add(jdvLabel1);
        jdvLabel1.setBounds(85, 100, 90, 19);

        jdvLabel4.setText("ISO számkód");
        filterPanel.add(jdvLabel4);
        jdvLabel4.setBounds(235, 100, 100, 19);

        jdvPanel1.add(filterPanel);
        filterPanel.setBounds(20, 245, 735, 185);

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

        buttonPanel.add(visszaButton);
        buttonPanel.add(jdvButtonKilep1);
        buttonPanel.add(jdvButtonHelp1);
        jdvPanel1.add(buttonPanel);
        buttonPanel.setBounds(0, 440, 785, 65);

        // Preferred widths are set for indexes 0 to 6, one per visible column.
        orszagTable.setModel(this.orszagModel);
        orszagTable.getColumnModel().getColumn(0).setPreferredWidth(181);
        orszagTable.getColumnModel().getColumn(1).setPreferredWidth(84);
        orszagTable.getColumnModel().getColumn(2).setPreferredWidth(90);
        orszagTable.getColumnModel().getColumn(3).setPreferredWidth(80);
        orszagTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        orszagTable.getColumnModel().getColumn(5).setPreferredWidth(156);
        orszagTable.getColumnModel().getColumn(6).setPreferredWidth(83);
        // The table's selection model reports to valueChanged; the focus listener forwards to
        // orszagTableFocusGained.
        this.orszagTable.getSelectionModel().addListSelectionListener(this);
        this.orszagTable.addFocusListener(
                new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        orszagTableFocusGained(evt);
                    }
                });

        orszagScrollPane.setViewportView(orszagTable);

        jdvPanel1.add(orszagScrollPane);
        orszagScrollPane.setBounds(10, 5, 765, 230);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

        // Centers an 800x600 frame; on a 1920x1080 screen it lands at x = (1920-800)/2 = 560 and y
        // = (1080-600)/2 = 240.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
        //</editor-fold>
    } // GEN-END:initComponents

    private void windowNyitas(java.awt.event.WindowEvent evt) // GEN-FIRST:event_windowNyitas
    {
        // The frame always opens in filter mode, with the fields unlocked and the table cleared.
        buttonsEnabled(2);
    } // GEN-LAST:event_windowNyitas

    private void aktivRadioButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_aktivRadioButtonActionPerformed
    {//GEN-HEADEREND:event_aktivRadioButtonActionPerformed
    }//GEN-LAST:event_aktivRadioButtonActionPerformed

    private void orszagTableFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_orszagTableFocusGained
    {//GEN-HEADEREND:event_orszagTableFocusGained
    }//GEN-LAST:event_orszagTableFocusGained

    private void mindenRadioButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_mindenRadioButtonActionPerformed
    {//GEN-HEADEREND:event_mindenRadioButtonActionPerformed
    }//GEN-LAST:event_mindenRadioButtonActionPerformed

    /**
     * A gombok és a keresési feltétel panel állapotát állítja be.
     *
     * @param operation 0 találati lista mód, 2 keresési feltétel mód
     */
    private void buttonsEnabled(int operation) {
        // Only 0 and 2 are handled; any other value changes nothing. In both modes the layout
        // depends on whether getCalledFrom is empty: when it is not, Vissza is enabled and Kilép
        // disabled, and add, modify and invalidate are never offered.
        switch (operation) {
            case 0: { // találati lista

                this.filterPanel.setEnabled(false);
                nevTextField.setEnabled(false);
                isoSzamkodTextField.setEnabled(false);
                isoBetukodTextField.setEnabled(false);
                aktivRadioButton.setEnabled(false);
                archivRadioButton.setEnabled(false);
                mindenRadioButton.setEnabled(false);
                inditButton.setEnabled(false);

                // getCalledFrom replaces null with an empty string, so this comparison works
                // before setCalledFrom has been called.
                if (getCalledFrom().equals("")) { // HA NEM KULSO HIVATBOL TORTENT
                    // Row actions follow the current selection, so closeCoFrame and hitsLoaded,
                    // which call this mode, recompute them each time.
                    if (this.orszagTable.getSelectedRowCount() > 0) {
                        reszletButton.setEnabled(true);
                        modositButton.setEnabled(true);
                        ervenytelenitButton.setEnabled(true);
                    } else {
                        reszletButton.setEnabled(false);
                        modositButton.setEnabled(false);
                        ervenytelenitButton.setEnabled(false);
                    }
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(true);
                    visszaButton.setEnabled(false);
                    jdvButtonKilep1.setEnabled(true);
                    jdvButtonHelp1.setEnabled(true);
                } else { // KULSO HIVATBOL TORTENT
                    if (this.orszagTable.getSelectedRowCount() > 0) {
                        reszletButton.setEnabled(true);
                    } else {
                        reszletButton.setEnabled(false);
                    }
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    visszaButton.setEnabled(true);
                    jdvButtonKilep1.setEnabled(false);
                    jdvButtonHelp1.setEnabled(true);
                }
                // The table is re-enabled because deleteOrszag disables it when the last remaining
                // top row goes away.
                orszagTable.setEnabled(true);
                orszagTable.requestFocus();
                break;
            }
            case 2: { // filter

                this.filterPanel.setEnabled(true);
                nevTextField.setEnabled(true);
                isoSzamkodTextField.setEnabled(true);
                isoBetukodTextField.setEnabled(true);
                aktivRadioButton.setEnabled(true);
                archivRadioButton.setEnabled(true);
                mindenRadioButton.setEnabled(true);
                inditButton.setEnabled(true);

                if (getCalledFrom().equals("")) { // HA NEM KULSO HIVATBOL TORTENT
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    visszaButton.setEnabled(false);
                    jdvButtonKilep1.setEnabled(true);
                    jdvButtonHelp1.setEnabled(true);
                } else { // KULSO HIVATBOL TORTENT
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    visszaButton.setEnabled(true);
                    jdvButtonKilep1.setEnabled(false);
                    jdvButtonHelp1.setEnabled(true);
                }
                // Entering filter mode drops the previous hits, so switching back never shows
                // stale rows.
                orszagModel.clear();
                nevTextField.requestFocus();
                nevTextField.requestDefaultFocus();
                break;
            }
        }

    }


    private void exitForm(java.awt.event.WindowEvent evt) // GEN-FIRST:event_exitForm
    {
    } // GEN-LAST:event_exitForm



    /**
     * Select eseménykezelő metódusa.
     *
     * @param e A selectre kiváltott esemény.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
    } // end method valueChanged

    /**
     * ActionPerformed eseménykezelő metódusa.
     *
     * @param e A kiváltott esemény.
     */
    public void actionPerformed(ActionEvent e) {
        // At most one branch matches, since each compares against a different button's command;
        // the search and filter branches return early and the others simply end.
        JdvFrame j;
        int actOrszagRow;

        // Holds -1 when nothing is selected, but every branch that reads it checks
        // getSelectedRowCount first.
        actOrszagRow = this.orszagTable.getSelectedRow();

        // Forces filtering on before loading, so the field values are always applied from this
        // button.
        if (e.getActionCommand().equals(inditButton.getActionCommand())) {
            filterActivated = true;
            orszagModelLoadHits();
            return;
        }

        // Reszletes adatok gomb
        if (e.getActionCommand().equals(reszletButton.getActionCommand())) {
            if (this.orszagTable.getSelectedRowCount() > 0) {

                // The child frame is opened in view mode; its reading of the selected row is left
                // to that frame.
                j = this.createChildFrame("pelrerio.ta2.kodtar.client.KAA05_04_1");
                j.setOperation(JdvFrame.OPERATION_VIEW);
                j.setVisible(true);
            } else {
                // Message 1000 is shown whenever a row action is pressed with no row selected.
                JdvMessage.errorMsg(this, 1000);
            }
        }

        if (e.getActionCommand().equals(szuresButton.getActionCommand())) {
            buttonsEnabled(2);
            orszagModel.clear();
            nevTextField.requestFocus();

            return;
        }
        // Új gomb
        if (e.getActionCommand().equals(felvitelButton.getActionCommand())) {
            j = this.createChildFrame("pelrerio.ta2.kodtar.client.KAA05_04_1");
            j.setOperation(JdvFrame.OPERATION_NEW);
            j.setVisible(true);
        }
        // Módisít gomb
        if (e.getActionCommand().equals(modositButton.getActionCommand())) {
            if (this.orszagTable.getSelectedRowCount() > 0) {
                // már jóváhagyva
                if (this.orszagModel.getValueAt(actOrszagRow, "jovahagyas_ido") != null) {
                    JdvMessage.errorMsg(this, 1004);
                    this.orszagTable.setEnabled(true);
                    this.orszagTable.requestFocus();
                    return;
                }
                // This is the complement of the check above, so only rows with a null
                // jovahagyas_ido reach modification.
                if (this.orszagModel.getValueAt(actOrszagRow, "jovahagyas_ido") == null) {
                    j = this.createChildFrame("pelrerio.ta2.kodtar.client.KAA05_04_1");
                    j.setOperation(KAA05_04_1.OPERATION_MODOSITAS);
                    j.setVisible(true);
                }
            } else {
                JdvMessage.errorMsg(this, 1000);
            }

        }

        // Ervenytelenít
        if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) {
            if (this.orszagTable.getSelectedRowCount() > 0) {
                // Invalidation follows a decision tree: a row with an end date gets message 1005;
                // a row without jovahagyas_ido is deleted directly; a row with jovahagyas_ido but
                // jovahagyva_str other than "I" gets message 1090; only the rest open the child
                // frame. For example, end date null, jovahagyas_ido set and jovahagyva_str "N"
                // leads to 1090.
                if (this.orszagModel.getValueAt(actOrszagRow, "erv_vege_datum") == null) {
                    if (this.orszagModel.getValueAt(actOrszagRow, "jovahagyas_ido") == null) {
                        deleteOrszag();
                    } else {
                        // Calling equals on the "I" literal keeps a null jovahagyva_str on the
                        // rejecting path instead of throwing.
                        if (!"I".equals(this.orszagModel.getValueAt(actOrszagRow, "jovahagyva_str"))) {
                            JdvMessage.errorMsg(this, 1090);
                            this.orszagTable.setEnabled(true);
                            this.orszagTable.requestFocus();
                            return;
                        }

                        j = this.createChildFrame("pelrerio.ta2.kodtar.client.KAA05_04_1");
                        j.setOperation(KAA05_04_1.OPERATION_ERVENYTELENIT);
                        j.setVisible(true);
                    }
                } else {
                    JdvMessage.errorMsg(this, 1005);

                }
            } else {
                JdvMessage.errorMsg(this, 1000);
            }

        }
    } // end of actionPerformed

    /**
     * Lekérés befejeződött eseménykezelő metódusa.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        // Clears the progress message shown by orszagModelLoadHits before reporting the result.
        JdvMessage.clearMessage();
        // Only loads of orszagModel select a row or report an empty result.
        if (((JdvQueryTableModel) e.getSource()) == orszagModel) {
            this.orszagTable.setEnabled(true);
            orszagTable.requestFocusInWindow();

            // An empty result shows message 1001; otherwise the first row is selected so the row
            // actions have a target.
            if (orszagModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                this.orszagTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
        // Runs even for an empty result, so the frame is in list mode with the row actions
        // disabled until a new search from the filter button.
        buttonsEnabled(0);
    }

    /**
     * Builds the full SQL from the prefix and the filter fields, hands it to the model and starts
     * the load; the result arrives in hitsLoaded.
     */
    void orszagModelLoadHits() {
        //Beolvasuk a keresési feltétel textFieldjeiből az értékeket.
        StringBuffer selectString = new StringBuffer(orszagSelect);

        String s = null;
        if (filterActivated) {

            if (!nevTextField.isEmpty()) {
                s = nevTextField.getText();
                // '*' in the user text becomes the SQL LIKE wildcard '%', and a single quote is
                // doubled so the text stays inside the quoted literal.
                s = s.replace('*', '%');
                s = s.replace("'", "''");
                // Name entered as MAGYAR* produces " where nev like 'MAGYAR%' ".
                selectString.append("  where  nev like '" + s + "' ");
            }

            if (!isoSzamkodTextField.isEmpty()) {
                s = isoSzamkodTextField.getText();
                s = s.replace('*', '%');
                s = s.replace("'", "''");
                // The first condition present opens with where and the later ones with and, so the
                // checks here and below must match which fields were non-empty before them.
                if (!nevTextField.isEmpty()) {
                    selectString.append(" and iso_szamkod like '" + s + "'");
                } else {
                    selectString.append(" where  iso_szamkod like '" + s + "'");
                }
            }

            if (!isoBetukodTextField.isEmpty()) {
                s = isoBetukodTextField.getText();
                s = s.replace('*', '%');
                s = s.replace("'", "''");
                // For example, with an empty name, number code 348 and letter code HU, the number
                // code opens with where and the letter code is appended with and.
                if (nevTextField.isEmpty() && isoSzamkodTextField.isEmpty()) {
                    selectString.append(" where  iso_betukod like '" + s + "'");
                } else {
                    selectString.append(" and iso_betukod like '" + s + "'");
                }
            }
            // getErvSql chooses where or and from the same three field checks, so it must stay
            // consistent with the conditions built above.
            selectString.append(getErvSql());
        }
        // Ordering is appended even when filtering is off, giving the whole table sorted by name
        // and validity dates.
        selectString.append(" order by nev,erv_kezd_datum,erv_vege_datum");

        orszagModel.setSql(selectString.toString());

        // This message remains visible until hitsLoaded clears it.
        JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
        orszagModel.loadHits();
    }

    /**
     * Returns the validity condition for the selected radio button. folytat becomes "I" when any
     * filter field is non-empty, which makes the clause open with and instead of where. Aktív
     * keeps rows without an end date, or rows whose start is on or before today and whose end is
     * on or after today, using trunc(sysdate) as today's date at midnight. Archív keeps rows whose
     * end date has passed. Minden sor returns a single space, and the result is empty if nothing
     * is selected.
     */
    private String getErvSql() {
        String folytat = "N";
        String returnValue = "";
        if (!(nevTextField.isEmpty()) || !(isoSzamkodTextField.isEmpty()) || !(isoBetukodTextField.isEmpty())) {
            folytat = "I";
        }
        if (aktivRadioButton.isSelected()) {
            if (folytat.equals("I")) {
                // A row with a null end date counts as active whatever its start date; a row with
                // start 2 days ago and end tomorrow also counts, while one with end yesterday does
                // not.
                returnValue = " and ((erv_vege_datum is null) or ((erv_vege_datum >= trunc(sysdate)) and (erv_kezd_datum <= trunc(sysdate))))";
            } else {
                returnValue = " where  ((erv_vege_datum is null) or ((erv_vege_datum >= trunc(sysdate)) and (erv_kezd_datum <= trunc(sysdate))))";
            }
        }
        if (archivRadioButton.isSelected()) {
            if (folytat.equals("I")) {
                returnValue = " and (erv_vege_datum < trunc(sysdate))";
            } else {
                returnValue = " where  (erv_vege_datum < trunc(sysdate))";
            }
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = " ";
        }
        return returnValue;
    }

    /**
     * Tábla sorának egyértelmű azonosítója.
     *
     * @return Az adott táblasor egyértelmű azonosítója.
     */
    public JdvNumber getId() {
        // Reads the hidden id column of the selected row; the cast requires the model to hold that
        // value as a JdvNumber.
        return (JdvNumber) this.orszagModel.getValueAt(this.orszagTable.getSelectedRow(), "id");
    }

    /**
     * Fókuszt állít a táblára.
     */
    public void focusOrszagTable() {
        // The table may have been disabled by deleteOrszag, so it is re-enabled before taking
        // focus.
        this.orszagTable.setEnabled(true);
        this.orszagTable.requestFocus();
    }

    public void closeCoFrame() {
        // Returns to list mode, recomputing the row buttons from the current selection.
        buttonsEnabled(0);
    }

    public String getCalledFrom() {
        // A null value is replaced by an empty string, so callers can compare the result without a
        // null check.
        if (this.calledFrom == null) {
            this.calledFrom = "";
        }
        return calledFrom;
    }

    public void setCalledFrom(String calledFrom) {
        // Any non-empty value switches buttonsEnabled to the external-call layout; null or an
        // empty string keeps the normal layout.
        this.calledFrom = calledFrom;
    }

  	public void deleteOrszag() {
		// Nothing happens unless the user confirms the question.
		if (JdvMessage.noYes(this, "Valóban szeretné törölni?")) {
			// Row index is saved before removal so the previous row can be selected afterwards.
			int i = this.orszagTable.getSelectedRow();
			KAA05_04Bf orszagClient = new KAA05_04BfClient();

			try {
				// Sends the id together with the modosito and modositas_ido values loaded with the
				// row.
				orszagClient.deleteOrszag((JdvNumber) this.orszagModel.getValueAt(this.orszagTable.getSelectedRow(),"id"), 
						(JdvNumber) this.orszagModel.getValueAt(this.orszagTable.getSelectedRow(),"modosito"),
						(JdvDateTime) this.orszagModel.getValueAt(this.orszagTable.getSelectedRow(),"modositas_ido"));
				// The row is removed from the model locally without reloading from the database.
				this.orszagModel.removeRow(this.orszagTable.getSelectedRow());
				// Deleting row 3 selects row 2; deleting row 0 disables the table and switches to
				// filter mode, which clears every remaining row as well.
				if (i > 0) {
					this.orszagTable.getSelectionModel().setSelectionInterval(i - 1, i - 1);
					focusOrszagTable();
				} else {
					this.orszagTable.setEnabled(false);
					buttonsEnabled(2);
				}
			} catch (Exception ex) {
				// A JdvNoDataFoundException gets its own message; any other failure shows the
				// exception text, and in both cases the row stays in the table.
				if (ex instanceof JdvNoDataFoundException) {
					JdvMessage.errorMsg(this, "Már törölték a rekordot!");
				} else {
					JdvMessage.errorMsg(this, "Hiba a törlés során!" + ex.toString());
				}
				focusOrszagTable();
			}
		}
	}

	/**
	 * Gives direct access to the table component, including its current selection.
	 */
	public JdvTable getOrszagTable() {
		return orszagTable;
	}

}

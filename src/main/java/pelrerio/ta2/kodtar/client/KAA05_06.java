/*
 * Shows a Swing window listing the rows of taj_kod_mepek, joined to the currently valid and
 * approved 'MEGYE TAJ' entries of krt_kodtarak, and lets the user filter them, view, add or modify
 * a row, invalidate it, or delete it. The constructor builds the base SELECT, configures the paged
 * table model and starts the first load. When the load finishes, hitsLoaded selects the first row
 * and calls buttonsEnabled(0). Every button goes through actionPerformed, which acts on the
 * selected row of mepModel; several branches open a KAA05_06_1 child frame in a given operation
 * mode. The filter path runs szuresButton, then buttonsEnabled(2), then inditButton, then
 * mepModelLoadHits, and calledFrom decides which buttons each state enables.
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
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kodtar.KAA05_06Bf;
import pelrerio.ta2.kodtar.MepReszletesAdatFrissitesBf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * TA2 MEP kódtár
 * Az igazgatási szervek (MEP-ek) karbantartása.
 */
public class KAA05_06 extends KrtMenuModulFrame
        implements ListSelectionListener,
        ActionListener, JdvQueryListener, MepReszletesAdatFrissitesBf {

    /**
     * Used only by fillMepComboBox, to record a failure while loading the combo box.
     */
    private static final org.apache.log4j.Category log =
            org.apache.log4j.Category.getInstance(KAA05_06.class);
    /**
     * Built once in the constructor and never changed; mepModelLoadHits copies it and appends
     * conditions, so it must end where another " and ..." clause can follow.
     */
    private String mepSelect;
    /**
     * Starts true, so the very first load already applies the filter widgets; with
     * aktivRadioButton preselected, that load shows only active rows. inditButton sets it true
     * again.
     */
    private boolean filterActivated = true;
    /**
     * Holds all 21 selected columns for every row; only the first seven are shown, and the rest
     * stay readable by name through getValueAt(row, name).
     */
    JdvQueryTableModel mepModel = new JdvQueryTableModel();
    private JdvRadioButton aktivRadioButton;
    private JdvRadioButton archivRadioButton;
    private JdvPanel buttonPanel;
    private ButtonGroup ervButtonGroup;
    private JdvButton ervenytelenitButton;
    private JdvButton felvitelButton;
    private JdvPanel filterPanel;
    private JdvButton inditButton;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButtonKilep jdvButtonKilep1;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvPanel jdvPanel1;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvTextField jdvTextField1;
    private JdvQueryComboBox mepComboBox;
    private JdvScrollPane mepScrollPane;
    private JdvTable mepTable;
    private JdvRadioButton mindenRadioButton;
    private JdvButton modositButton;
    private JdvButton reszletButton;
    private JdvButton szuresButton;
    private JdvButtonVissza visszaButton;
    /**
     * Null until setCalledFrom is called; getCalledFrom turns null into a single space, the value
     * that buttonsEnabled treats as full maintenance mode.
     */
    private String calledFrom;

    /**
     * Creates new form KAA05_06
     */
    public KAA05_06() {


        // The decode yields 'I' or null for the Boolean display column, while the raw flag is
        // selected a second time as jovahagyva_str for the invalidation check in actionPerformed.
        mepSelect =
                "select b.megnevezes,a.mepkod,a.mep_nev,a.erv_kezd_datum,a.erv_vege_datum,a.ervtelenre_kijeloles_datum,decode(a.jovahagyva_boo,'I','I',null) "
                        + "as jovahagyva_boo,a.jovahagyas_ido,a.jovahagyas_erv_ido "
                        + ", a.megyekod, a.ragszam_tol, a.ragszam_ig, a.utolso_ragszam, a.iranyitoszam, a.telepules, a.cim, "
                        + "a.prt_id ,a.modosito, a.modositas_ido,a.id,a.jovahagyva_boo as jovahagyva_str "
                        + " from taj_kod_mepek a,krt_kodtarak b where a.megyekod = b.kod and "
                        + "b.kcs_kodcsoport = 'MEGYE TAJ' ";

        // These conditions limit only the joined county rows to those valid today and approved;
        // the MEP rows themselves are limited later by getErvSql.
        mepSelect +=
                " and (b.erv_kezd_datum <= trunc(sysdate) and (b.erv_vege_datum >= trunc(sysdate) or b.erv_vege_datum is null)) "
                        + "and b.jovahagyva_boo = 'I'";

        // Maps the SELECT list by position to the names used in getValueAt, so the order and count
        // (21) must match the query exactly; a new selected column needs a name here too.
        mepModel.setInternalColumnNames(new String[]{"megnevezes", "mepkod", "mep_nev",
                "erv_kezd_datum", "erv_vege_datum", "ervtelenre_kijeloles_datum", "jovahagyva_boo", "jovahagyas_ido", "jovahagyas_erv_ido"
                , "megyekod", "ragszam_tol", "ragszam_ig", "utolso_ragszam", "iranyitoszam", "telepules", "cim",
                "prt_id", "modosito", "modositas_ido","id","jovahagyva_str"});
        // Only the first seven internal columns are displayed, which matches the seven headers
        // added below and the seven widths set in initComponents.
        mepModel.setColumnCount(7);

        mepModel.addColumnName("Megye");
        mepModel.addColumnName("MEPkód");
        mepModel.addColumnName("Megnevezés");
        mepModel.addColumnName("Érv.kezdete");
        mepModel.addColumnName("Érv.vége");
        mepModel.addColumnName("Érv.telenre kijelölés");
        mepModel.addColumnName("Jóváhagyva");

        // Column 6 is the decoded jovahagyva_boo, declared Boolean, while every other column is a
        // plain Object.
        mepModel.setAllColumnClasses(Object.class);
        mepModel.setColumnClass(6, Boolean.class);
        mepModel.setMaxRows(100);
        mepModel.setPageSize(50);
        mepModel.setQueryClient(new JdvQueryClient());
        // Registering the frame makes the model call hitsLoaded after each load, which updates the
        // selection and the button states.
        mepModel.addQueryListener(this);

        // Must come before the following lines, which use components that initComponents creates;
        // before it runs, those fields are still null.
        initComponents();

        jdvStatusBarPanel1.setFrame("KAA05-06");
        jdvStatusBarPanel1.setEgyeb("");
        jdvStatusBarPanel1.setMegj("   ");
        jdvStatusBarPanel1.registerJTable(mepTable);
        // Copies the frame's first KeyListener onto the table so keys typed while the table has
        // focus reach it; index 0 needs at least one listener registered by this point.
        KeyListener[] ls = getListeners(KeyListener.class);
        mepTable.addKeyListener(ls[0]);
        // Single selection means getSelectedRow names the one row that every button acts on.
        mepTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        // The three buttons that change data are handed to the superclass's editable-field
        // handling.
        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);
        // Loads the combo box before the first query; fillMepComboBox clears its selection, so the
        // initial load adds no county condition.
        fillMepComboBox();
        filterPanel.setEnabled(false);
        // With the defaults (no county, empty code field, aktivRadioButton selected), this runs
        // the base SQL plus the active-row condition and the ordering.
        mepModelLoadHits();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        ervButtonGroup = new ButtonGroup();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel1 = new JdvPanel();
        filterPanel = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        mepComboBox = new JdvQueryComboBox();
        jdvTextField1 = new JdvTextField();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenRadioButton = new JdvRadioButton();
        inditButton = new JdvButton();
        // Every action button shares this frame as its listener, and actionPerformed tells them
        // apart only by comparing action command strings.
        inditButton.addActionListener(this);



        jdvLabel1 = new JdvLabel();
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
        mepScrollPane = new JdvScrollPane();
        mepTable = new JdvTable();

        setTitle("Igazgatási szerv karbantartása");
        setName("KAA05_06");
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                // Runs buttonsEnabled(0) when the window opens, so a calledFrom value set after
                // construction but before showing still takes effect.
                windowNyitas(evt);
            }

            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        // With a null layout, every child is placed by absolute setBounds pixel values, so
        // resizing the window does not move them.
        jdvPanel1.setLayout(null);

        filterPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        filterPanel.setLayout(null);

        jdvLabel2.setText("Szűrési feltétel:");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        filterPanel.add(jdvLabel2);
        jdvLabel2.setBounds(250, 10, 120, 19);

        jdvLabel3.setText("Megye");
        filterPanel.add(jdvLabel3);
        jdvLabel3.setBounds(110, 35, 50, 19);

        mepComboBox.setEditable(true);
        mepComboBox.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                mepComboBoxPropertyChange(evt);
            }
        });

        filterPanel.add(mepComboBox);
        mepComboBox.setBounds(110, 55, 350, 24);
        filterPanel.add(jdvTextField1);
        jdvTextField1.setBounds(495, 55, 60, 25);

        // The group keeps the three radio buttons mutually exclusive; getErvSql reads whichever
        // one is selected.
        ervButtonGroup.add(aktivRadioButton);
        aktivRadioButton.setSelected(true);
        aktivRadioButton.setText("Aktív");
        filterPanel.add(aktivRadioButton);
        aktivRadioButton.setBounds(230, 85, 61, 27);

        ervButtonGroup.add(archivRadioButton);
        archivRadioButton.setText("Archív");
        filterPanel.add(archivRadioButton);
        archivRadioButton.setBounds(230, 115, 71, 27);

        ervButtonGroup.add(mindenRadioButton);
        mindenRadioButton.setText("Minden sor");
        filterPanel.add(mindenRadioButton);
        mindenRadioButton.setBounds(230, 145, 105, 27);

        inditButton.setMnemonic('I');
        inditButton.setText("Keresést indít");
        inditButton.setRequestFocusEnabled(true);
        filterPanel.add(inditButton);
        inditButton.setBounds(560, 150, 145, 24);

        jdvLabel1.setText("MEP kód");
        filterPanel.add(jdvLabel1);
        jdvLabel1.setBounds(495, 35, 70, 19);

        jdvPanel1.add(filterPanel);
        // Placed below the table, and disabled by buttonsEnabled(0) until szuresButton switches to
        // state 2.
        filterPanel.setBounds(20, 255, 735, 180);

        reszletButton.setMnemonic('R');
        reszletButton.setText("Részletes adatok");
        reszletButton.setPreferredSize(new Dimension(155, 25));
        buttonPanel.add(reszletButton);

        szuresButton.setMnemonic('T');
        szuresButton.setText("Keresési feltétel");
        buttonPanel.add(szuresButton);

        felvitelButton.setMnemonic('F');
        felvitelButton.setText("Felvitel");
        felvitelButton.setPreferredSize(new Dimension(90, 25));
        buttonPanel.add(felvitelButton);

        modositButton.setMnemonic('M');
        modositButton.setText("Módosít");
        modositButton.setPreferredSize(new Dimension(95, 25));
        buttonPanel.add(modositButton);

        ervenytelenitButton.setMnemonic('E');
        ervenytelenitButton.setText("Érvénytelenít");
        ervenytelenitButton.setPreferredSize(new Dimension(130, 25));
        buttonPanel.add(ervenytelenitButton);

        buttonPanel.add(visszaButton);
        buttonPanel.add(jdvButtonKilep1);
        buttonPanel.add(jdvButtonHelp1);

        jdvPanel1.add(buttonPanel);
        buttonPanel.setBounds(0, 440, 785, 65);

        mepTable.setModel(mepModel);
        // The column indexes 0 to 6 here match the seven display columns declared in the
        // constructor.
        mepTable.getColumnModel().getColumn(0).setPreferredWidth(177);
        mepTable.getColumnModel().getColumn(1).setPreferredWidth(55);
        mepTable.getColumnModel().getColumn(2).setPreferredWidth(132);
        mepTable.getColumnModel().getColumn(3).setPreferredWidth(80);
        mepTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        mepTable.getColumnModel().getColumn(5).setPreferredWidth(143);
        mepTable.getColumnModel().getColumn(6).setPreferredWidth(80);
        mepTable.getSelectionModel().addListSelectionListener(this);
        mepTable.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                mepTableFocusGained(evt);
            }
        });

        mepScrollPane.setViewportView(mepTable);


        jdvPanel1.add(mepScrollPane);
        mepScrollPane.setBounds(10, 5, 765, 245);

        getContentPane().add(jdvPanel1, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 window; for example, on a 1920x1080 screen it lands at x=560, y=240.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    private void windowNyitas(WindowEvent evt) {
        buttonsEnabled(0);
    }

    private void mepComboBoxPropertyChange(PropertyChangeEvent evt) {

    }


    private void mepTableFocusGained(FocusEvent evt) {
    }

    /**
     * State 0 is browsing, with the filter widgets disabled; state 2 is editing the filter, with
     * the filter widgets enabled and the loaded rows cleared. Any other value changes nothing.
     */
    private void buttonsEnabled(int operation) {
        switch (operation) {
            case 0:
                filterPanel.setEnabled(false);
                mepComboBox.setEnabled(false);
                jdvTextField1.setEnabled(false);
                aktivRadioButton.setEnabled(false);
                archivRadioButton.setEnabled(false);
                mindenRadioButton.setEnabled(false);
                inditButton.setEnabled(false);
                // A single space means maintenance mode, where adding, modifying and invalidating
                // are offered and visszaButton is off. Any other calledFrom leaves only details,
                // filter, back and help available.
                if (getCalledFrom().equals(" ")) {
                    // Row-dependent buttons are enabled only while a row is selected, for example
                    // after hitsLoaded selects row 0.
                    if (mepTable.getSelectedRowCount() > 0) {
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

                } else {
                    if (mepTable.getSelectedRowCount() > 0) {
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
                // focusMepTable also re-enables the table, which deleteMep may have disabled.
                focusMepTable();
                break;
            case 2:       //Szür gomb utáni eset
                filterPanel.setEnabled(true);
                mepComboBox.setEnabled(true);
                jdvTextField1.setEnabled(true);
                aktivRadioButton.setEnabled(true);
                archivRadioButton.setEnabled(true);
                mindenRadioButton.setEnabled(true);
                inditButton.setEnabled(true);
                if (getCalledFrom().equals(" ")) {
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    visszaButton.setEnabled(false);
                    jdvButtonKilep1.setEnabled(true);
                    jdvButtonHelp1.setEnabled(true);
                } else {
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    visszaButton.setEnabled(true);
                    jdvButtonKilep1.setEnabled(false);
                    jdvButtonHelp1.setEnabled(true);
                }
                // Empties the table while the user edits the filter, so no row is selectable until
                // inditButton reloads.
                mepModel.clear();
                mepComboBox.requestDefaultFocus();
                break;
        }
    }

    /* KILÉPÉS */
    private void exitForm(WindowEvent evt) {
    }

    public void valueChanged(ListSelectionEvent e) {
        // Ignores intermediate events that Swing fires while a selection change is still in
        // progress.
        if (e.getValueIsAdjusting()) {
            return;
        }
    }

    public void actionPerformed(ActionEvent e) {
        // Read once before dispatch; it is -1 when nothing is selected, so each branch that uses
        // it first checks getSelectedRowCount.
        int actMEPRow = mepTable.getSelectedRow();

        // Reloads with the current filter; hitsLoaded then returns the buttons to state 0.
        if (e.getActionCommand().equals(inditButton.getActionCommand())) {
            filterActivated = true;
            mepModelLoadHits();
            return;
        }
        //Részletes adatok gomb
        if (e.getActionCommand().equals(reszletButton.getActionCommand())) {
            if (mepTable.getSelectedRowCount() > 0) {
                // The child frame is created by class name and opened in view mode for the
                // selected row; with no selection, message 1000 is shown instead.
                JdvFrame j =
                        createChildFrame("pelrerio.ta2.kodtar.client.KAA05_06_1");
                j.setOperation(JdvFrame.OPERATION_VIEW);
                j.show();

            } else {
                JdvMessage.errorMsg(this, 1000);
            }
        }
        //Szűrési feltétel gomb
        if (e.getActionCommand().equals(szuresButton.getActionCommand())) {
            buttonsEnabled(2);
            mepModel.clear();
            mepComboBox.requestDefaultFocus();

            return;
        }
        //Felvitel gomb
        if (e.getActionCommand().equals(felvitelButton.getActionCommand())) {

            // Adding needs no selected row, so the child frame opens in new-record mode directly.
            JdvFrame j =
                    createChildFrame("pelrerio.ta2.kodtar.client.KAA05_06_1");
            j.setOperation(JdvFrame.OPERATION_NEW);
            j.show();

        }
        //Módosítás gomb
        if (e.getActionCommand().equals(modositButton.getActionCommand())) {
            if (mepTable.getSelectedRowCount() > 0) {
                // A row with a non-null jovahagyas_ido cannot be modified: message 1004 is shown
                // and focus goes back to the table.
                if (mepModel.getValueAt(actMEPRow, "jovahagyas_ido") != null) {
                    JdvMessage.errorMsg(this, 1004);
                    mepTable.setEnabled(true);
                    mepTable.requestFocus();
                    return;
                }
                if (mepModel.getValueAt(actMEPRow, "jovahagyas_ido") == null) {
                    JdvFrame j =
                            createChildFrame("pelrerio.ta2.kodtar.client.KAA05_06_1");
                    j.setOperation(KAA05_06_1.OPERATION_MODOSITAS);
                    j.show();
                } else {
                    JdvMessage.errorMsg(this, 1004);
                }
            } else {
                JdvMessage.errorMsg(this, 1000);
            }
        }
        //Érvénytelenít gomb
        if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) {
            if (mepTable.getSelectedRowCount() > 0) {
                // Only rows with no erv_vege_datum can be invalidated, otherwise message 1005 is
                // shown. Rows with no jovahagyas_ido are deleted outright through deleteMep.
                if (mepModel.getValueAt(actMEPRow, "erv_vege_datum") == null) {
                    if (mepModel.getValueAt(actMEPRow, "jovahagyas_ido") == null) {
                        deleteMep();
                    } else {
                        // This row is already approved. Invalidating it needs jovahagyva_str, the
                        // raw flag, to be exactly "I"; otherwise message 1090 is shown, also for a
                        // null flag.
                        if (!"I".equals(mepModel.getValueAt(actMEPRow, "jovahagyva_str"))) {
                            JdvMessage.errorMsg(this, 1090);
                            mepTable.setEnabled(true);
                            mepTable.requestFocus();
                            return;
                        }
                        JdvFrame j =
                                createChildFrame("pelrerio.ta2.kodtar.client.KAA05_06_1");
                        j.setOperation(KAA05_06_1.OPERATION_ERVENYTELENIT);
                        j.show();
                    }
                } else {
                    JdvMessage.errorMsg(this, 1005);
                }
            } else {
                JdvMessage.errorMsg(this, 1000);
            }
        }
    }

    /**
     * Called by mepModel after loadHits; it first clears the progress message that
     * mepModelLoadHits shows.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel) e.getSource() == mepModel) {

            mepTable.setEnabled(true);
            mepTable.requestFocusInWindow();
            // With zero rows, message 1001 is shown and nothing is selected, so buttonsEnabled(0)
            // below disables the row buttons.
            if (mepModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                //Ha beolvasott sorok száma nem nulla, akkor
                //az első sorra állunk.
                mepTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
        // Runs whatever the event source is, so the button states always match the new selection.
        buttonsEnabled(0);
    }

    /**
     * Builds the final SQL from mepSelect, adding the filter conditions only when filterActivated
     * is set, then the ordering, and starts the load.
     */
    void mepModelLoadHits() {
        StringBuffer selectString = new StringBuffer(mepSelect);
        if (filterActivated) {
            JdvQueryComboBoxRow row = mepComboBox.getSelectedRow();
            if (row != null) {
                String s = (String) row.getDescription();
                if (s != null && !s.equals("")) {
                    // '*' becomes the SQL wildcard and the text is uppercased, with single quotes
                    // doubled; for example, typing bu* appends " and b.megnevezes like 'BU%'".
                    s = s.replace('*', '%').toUpperCase();
                    selectString.append(" and b.megnevezes like '" + s.replace("'", "''") + "'");
                }
            }

            if (!(jdvTextField1.isEmpty())) {
                // Exact match on mepkod with quotes doubled; for example, A'1 becomes a.mepkod =
                // 'A''1'.
                selectString.append(" and a.mepkod = '" + jdvTextField1.getText().replace("'", "''") + "'");

            }
            selectString.append(getErvSql());

        }
        // Appended even when filterActivated is false, so the result is always ordered by county
        // name.
        selectString.append(" order by b.megnevezes");

        mepModel.setSql(selectString.toString());
        JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
        mepModel.loadHits();
    }

    /**
     * Because the radio buttons are exclusive, at most one assignment applies; if none is
     * selected, the result is an empty string.
     */
    private String getErvSql() {
        String returnValue = "";
        if (aktivRadioButton.isSelected()) {
            // A row with a null end date passes whatever its start date; for example, a row that
            // starts tomorrow with no end date counts as active.
            returnValue =
                    " and ((a.erv_vege_datum is null) or ((a.erv_vege_datum >= trunc(sysdate)) and (a.erv_kezd_datum <= trunc(sysdate))))";
        }
        if (archivRadioButton.isSelected()) {
            returnValue = " and (a.erv_vege_datum < trunc(sysdate))";
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = "";
        }
        return returnValue;
    }

    /**
     * Asks for confirmation, then sends the selected row's id, prt_id, modosito and modositas_ido
     * to the delete call; the casts rely on the model holding JdvNumber and JdvDateTime values
     * there.
     */
    public void deleteMep() {
        if (JdvMessage.noYes(this, "Valóban szeretné törölni?")) {
            // The index is saved before removal so that a neighbouring row can be selected
            // afterwards.
            int i = mepTable.getSelectedRow();
            KAA05_06Bf mepClient = new KAA05_06BfClient();
            try {
                mepClient.deleteMep((JdvNumber)(mepModel.getValueAt(mepTable.getSelectedRow(), "id")),
                                    (JdvNumber)(mepModel.getValueAt(mepTable.getSelectedRow(), "prt_id")),
                                    (JdvNumber)(mepModel.getValueAt(mepTable.getSelectedRow(), "modosito")),
                                    (JdvDateTime)(mepModel.getValueAt(mepTable.getSelectedRow(), "modositas_ido")));
                // Removes the row locally instead of reloading. After deleting row 3, row 2 is
                // selected; after deleting row 0, the table is disabled and state 2 clears the
                // model.
                mepModel.removeRow(mepTable.getSelectedRow());
                if (i > 0) {
                    mepTable.getSelectionModel().setSelectionInterval(i - 1, i - 1);
                    focusMepTable();
                } else {
                    mepTable.setEnabled(false);
                    buttonsEnabled(2);
                }
            } catch (Exception ex) {
                // On failure the row stays in the model. A JdvNoDataFoundException gets its own
                // message, and any other error shows ex.toString().
                focusMepTable();
                if (ex instanceof JdvNoDataFoundException) {
                    JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                } else {
                    JdvMessage.errorMsg(this, "Hiba a törlés során!" + ex.toString());
                }
            }
        }
    }

    /**
     * Returns the table whose single selected row all operations use.
     */
    public JdvTable getMepTable() {
        return mepTable;
    }

    void fillMepComboBox() {

        // Uses the same today-valid, approved 'MEGYE TAJ' conditions as the join in mepSelect, so
        // the combo box offers only counties that the join can match.
        mepComboBox.setSql("select megnevezes,kod from krt_kodtarak where kcs_kodcsoport = 'MEGYE TAJ' and (erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate) or erv_vege_datum is null)) and jovahagyva_boo = 'I'  order by megnevezes");

        try {
            mepComboBox.loadHits();
            // Leaves the combo box with no selection, so mepModelLoadHits skips the county
            // condition until the user picks one.
            mepComboBox.setSelectedItem(null);
        } catch (Exception e) {
            // A load failure is printed and logged but not rethrown, so the constructor continues
            // with an empty combo box.
            e.printStackTrace();
            log.error("mepComboBox: " + e.toString());
        }

    }

    public JdvNumber getId() {
        // Returns the id of the selected row; with no selection, getSelectedRow returns -1.
        return (JdvNumber)(mepModel.getValueAt(mepTable.getSelectedRow(), "id"));
    }

    public void focusMepTable() {
        mepTable.setEnabled(true);
        mepTable.requestFocus();
    }

    /**
     * Restores browse state 0, re-enabling buttons based on calledFrom and the current selection.
     */
    public void closeCoFrame() {
        buttonsEnabled(0);
    }

    public String getCalledFrom() {
        // Defaulting to a single space lets buttonsEnabled call equals without a null check, and
        // selects maintenance mode.
        if (calledFrom == null) {
            calledFrom = " ";
        }
        return calledFrom;
    }

    public void setCalledFrom(String calledFrom) {
        // Must be called before the window opens to affect the initial buttons; passing null
        // restores maintenance mode at the next getCalledFrom.
        this.calledFrom = calledFrom;
    }

}

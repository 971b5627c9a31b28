/*
 * Swing window for searching and maintaining FEOR code rows stored in taj_bsj_feor_szamok. The
 * filter fields and radio buttons are turned into a WHERE clause that is appended to a fixed
 * SELECT, and the query table model loads the result. hitsLoaded then selects the first row and
 * switches the buttons to browse mode. The action buttons either open the KAA05_02_1 child frame
 * in view, new, modify or invalidate mode, or delete an unapproved row directly through a
 * KAA05_02Bf client. The calledFrom value switches the window between standalone mode and called
 * mode, in which editing and exit are disabled and Vissza is enabled.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.FeorReszletesAdatFrissitesBf;
import pelrerio.ta2.kodtar.KAA05_02Bf;

import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * FEOR karbantartás menüpont
 */

public class KAA05_02 extends pelrerio.krt.menu.client.KrtMenuModulFrame implements ListSelectionListener, ActionListener, JdvQueryListener, FeorReszletesAdatFrissitesBf {

    private static final Category log = Category.getInstance(KAA05_02.class);
    /**
     * Base SELECT that ends in "where", so feorModelLoadHits must append at least one condition
     * before the order by clause.
     */
    private String feorSelect;
    /**
     * When true, feorModelLoadHits appends the filter conditions; it starts true and the search
     * button sets it to true again before each search.
     */
    private boolean filterActivated = true;
    /**
     * Holds eleven internal columns, of which only the first six are shown; the hidden ones are
     * still read by name through getValueAt(row, name).
     */
    JdvQueryTableModel feorModel = new JdvQueryTableModel();
    private pelrerio.jdvt.gui.JdvRadioButton aktivRadioButton;
    private pelrerio.jdvt.gui.JdvRadioButton archivRadioButton;
    private pelrerio.jdvt.gui.JdvPanel buttonPanel;
    private ButtonGroup ervButtonGroup;
    private pelrerio.jdvt.gui.JdvButton ervenytelenitButton;
    private pelrerio.jdvt.gui.JdvButton felvitelButton;
    private pelrerio.jdvt.gui.JdvTextField feorMegnevezesTextField;
    private pelrerio.jdvt.gui.JdvScrollPane feorScrollPane;
    private pelrerio.jdvt.gui.JdvTextField feorSzamTextField;
    private pelrerio.jdvt.gui.JdvTable feorTable;
    private pelrerio.jdvt.gui.JdvPanel filterPanel;
    private pelrerio.jdvt.gui.JdvButton inditButton;
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp1;
    private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel1;
    private pelrerio.jdvt.gui.JdvRadioButton mindenRadioButton;
    private pelrerio.jdvt.gui.JdvButton modositButton;
    private pelrerio.jdvt.gui.JdvButton reszletButton;
    private pelrerio.jdvt.gui.JdvButton szuresButton;
    private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;
    /**
     * Null or empty means standalone mode; any other value puts buttonsEnabled into called mode.
     */
    private String calledFrom;

    /**
     * The model is fully configured before initComponents, because initComponents attaches it to
     * the table and sets widths for columns 0 to 5.
     */
    public KAA05_02() {
        feorSelect = "select feor_szam,feor_megnevezes,erv_kezd_datum,erv_vege_datum,ervtelenre_kijeloles_datum,";
        // decode keeps 'I' and turns every other value into null, so the visible Jóváhagyva column
        // is either 'I' or null, while the raw flag is selected again as jovahagyva_str for the
        // invalidate check.
        feorSelect += " decode(jovahagyva_boo,'I','I',null) as jovahagyva_boo";
        feorSelect += "  ,jovahagyas_ido,jovahagyas_erv_ido, modosito, modositas_ido,jovahagyva_boo as jovahagyva_str  from taj_bsj_feor_szamok where ";

        feorModel.setInternalColumnNames(new String[]{"feor_szam", "feor_megnevezes", "erv_kezd_datum", "erv_vege_datum", "ervtelenre_kijeloles_datum", "jovahagyva_boo", "jovahagyas_ido", "jovahagyas_erv_ido", "modosito", "modositas_ido", "jovahagyva_str"});
        // Six visible columns against eleven internal names, so modosito, modositas_ido and the
        // approval times stay hidden but can be looked up by name.
        feorModel.setColumnCount(6);
        feorModel.addColumnName("FEOR");
        feorModel.addColumnName("FEOR megnevezés");
        feorModel.addColumnName("Érv.kezdete");
        feorModel.addColumnName("Érv.vége");
        feorModel.addColumnName("Érv.telenre kijelölés");
        feorModel.addColumnName("Jóváhagyva");
        feorModel.setAllColumnClasses(java.lang.Object.class);
        feorModel.setColumnClass(5, java.lang.Boolean.class);

        feorModel.setMaxRows(100);
        feorModel.setPageSize(50);
        feorModel.setQueryClient(new JdvQueryClient());
        feorModel.addQueryListener(this);
        initComponents();

        jdvStatusBarPanel1.setFrame("KAA05-02");
        jdvStatusBarPanel1.setEgyeb("");
        jdvStatusBarPanel1.setMegj("   ");

        jdvStatusBarPanel1.registerJTable(feorTable);
        // Attaches the frame's first registered KeyListener to the table so that key handling also
        // works while the table has focus; this requires at least one listener to exist, otherwise
        // index 0 throws.
        java.awt.event.KeyListener ls[] = getListeners(java.awt.event.KeyListener.class);
        feorTable.addKeyListener(ls[0]);
        // Single selection keeps getSelectedRow unambiguous for the getters and for the modify,
        // invalidate and delete paths.
        feorTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);

        filterPanel.setEnabled(true);
        addEditableField(feorSzamTextField);
        addEditableField(feorMegnevezesTextField);
        // Starts with an empty table; rows appear only after a search.
        feorModel.clear();
        feorSzamTextField.requestFocus();
        feorSzamTextField.requestDefaultFocus();
    }

    /**
     * Builds the window with null layouts and absolute bounds, and registers this frame as the
     * ActionListener of the six action buttons, which actionPerformed tells apart by their action
     * commands.
     */
    private void initComponents() {

        ervButtonGroup = new ButtonGroup();
        jdvStatusBarPanel1 = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        filterPanel = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        feorSzamTextField = new pelrerio.jdvt.gui.JdvTextField();
        feorMegnevezesTextField = new pelrerio.jdvt.gui.JdvTextField();
        aktivRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        archivRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        mindenRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        inditButton = new pelrerio.jdvt.gui.JdvButton();
        inditButton.addActionListener(this);
        buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
        reszletButton = new pelrerio.jdvt.gui.JdvButton();
        reszletButton.addActionListener(this);
        szuresButton = new pelrerio.jdvt.gui.JdvButton();
        szuresButton.addActionListener(this);
        felvitelButton = new pelrerio.jdvt.gui.JdvButton();
        felvitelButton.addActionListener(this);
        modositButton = new pelrerio.jdvt.gui.JdvButton();
        modositButton.addActionListener(this);
        ervenytelenitButton = new pelrerio.jdvt.gui.JdvButton();
        ervenytelenitButton.addActionListener(this);
        visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
        jdvButtonKilep1 = new pelrerio.jdvt.gui.JdvButtonKilep();
        jdvButtonHelp1 = new pelrerio.jdvt.gui.JdvButtonHelp();
        feorScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        feorTable = new pelrerio.jdvt.gui.JdvTable();

        setTitle("FEOR karbantartás");
        setName("KAA05_02");
        // On opening the window it enters filter mode through windowNyitas; closing calls
        // exitForm, which does nothing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                windowNyitas(evt);
            }

            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

        // A null layout means every child must be placed with setBounds, as done below.
        jdvPanel1.setLayout(null);

        filterPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        filterPanel.setLayout(null);

        jdvLabel2.setText("Keresési feltételek:");
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        filterPanel.add(jdvLabel2);
        jdvLabel2.setBounds(85, 35, 150, 19);

        jdvLabel3.setText("*FEOR kód és megnevezés");
        filterPanel.add(jdvLabel3);
        jdvLabel3.setBounds(85, 65, 180, 19);

        // FEOR numbers are limited to four characters in the filter.
        feorSzamTextField.setMaxNrOfChars(4);
        filterPanel.add(feorSzamTextField);
        feorSzamTextField.setBounds(85, 95, 65, 25);

        filterPanel.add(feorMegnevezesTextField);
        feorMegnevezesTextField.setBounds(160, 95, 290, 25);

        // All three validity radios share one group with Aktív preselected, so getErvSql normally
        // sees exactly one of them selected.
        ervButtonGroup.add(aktivRadioButton);
        aktivRadioButton.setSelected(true);
        aktivRadioButton.setText("Aktív");
        filterPanel.add(aktivRadioButton);
        aktivRadioButton.setBounds(470, 65, 61, 27);

        ervButtonGroup.add(archivRadioButton);
        archivRadioButton.setText("Archív");
        filterPanel.add(archivRadioButton);
        archivRadioButton.setBounds(470, 95, 71, 27);

        ervButtonGroup.add(mindenRadioButton);
        mindenRadioButton.setText("Minden sor");
        mindenRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mindenRadioButtonActionPerformed(evt);
            }
        });

        filterPanel.add(mindenRadioButton);
        mindenRadioButton.setBounds(470, 125, 105, 27);

        inditButton.setMnemonic('I');
        inditButton.setText("Keresést indít");
        filterPanel.add(inditButton);
        inditButton.setBounds(580, 135, 140, 24);

        jdvPanel1.add(filterPanel);
        filterPanel.setBounds(20, 270, 735, 165);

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

        feorTable.setModel(feorModel);
        feorTable.getColumnModel().getColumn(0).setPreferredWidth(49);
        feorTable.getColumnModel().getColumn(1).setPreferredWidth(314);
        feorTable.getColumnModel().getColumn(2).setPreferredWidth(78);
        feorTable.getColumnModel().getColumn(3).setPreferredWidth(78);
        feorTable.getColumnModel().getColumn(4).setPreferredWidth(154);
        feorTable.getColumnModel().getColumn(5).setPreferredWidth(79);
        feorTable.getSelectionModel().addListSelectionListener(this);
        feorTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                feorTableFocusGained(evt);
            }
        });
        feorTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                feorTableFocusGained(evt);
            }
        });

        feorScrollPane.setViewportView(feorTable);

        jdvPanel1.add(feorScrollPane);
        feorScrollPane.setBounds(10, 10, 765, 250);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

        // Centres the fixed 800x600 window, e.g. on a 1280x1024 screen: x = (1280-800)/2 = 240, y
        // = (1024-600)/2 = 212.
        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    private void feorTableFocusGained(java.awt.event.FocusEvent evt) {

    }

    private void mindenRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Sets the widget states for a mode: 0 is browsing results, with the filter disabled and the
     * table active, and 2 is entering a filter; any other value changes nothing.
     */
    private void buttonsEnabled(int operation) {
        switch (operation) {

            case 0: {
                filterPanel.setEnabled(false);
                feorSzamTextField.setEnabled(false);
                feorMegnevezesTextField.setEnabled(false);
                aktivRadioButton.setEnabled(false);
                archivRadioButton.setEnabled(false);
                mindenRadioButton.setEnabled(false);
                inditButton.setEnabled(false);
                // An empty calledFrom means standalone, where every edit action is available.
                if (getCalledFrom().equals("")) {
                    // Row-dependent buttons are enabled only while a row is selected; the check
                    // runs only when this method is called, not on each selection change.
                    if (feorTable.getSelectedRowCount() > 0) {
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
                    // In called mode only viewing details is allowed; the edit buttons and Kilép
                    // stay off and Vissza is on.
                    if (feorTable.getSelectedRowCount() > 0) {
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
                feorTable.setEnabled(true);
                feorTable.requestFocus();
                break;
            }
            case 2: { // ablak nyitáskor
                filterPanel.setEnabled(true);
                feorSzamTextField.setEnabled(true);
                feorMegnevezesTextField.setEnabled(true);
                aktivRadioButton.setEnabled(true);
                archivRadioButton.setEnabled(true);
                mindenRadioButton.setEnabled(true);
                inditButton.setEnabled(true);
                if (getCalledFrom().equals("")) {
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    // Felvitel is off in filter mode even when standalone; new entries can only be
                    // started from browse mode.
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
                // Clears the previous result so stale rows are not shown while a new filter is
                // being entered.
                feorModel.clear();
                feorSzamTextField.requestFocus();
                feorSzamTextField.requestDefaultFocus();
                break;
            }
        }
    }

    private void windowNyitas(java.awt.event.WindowEvent evt) {
        buttonsEnabled(2);
    }

    private void exitForm(java.awt.event.WindowEvent evt) {
    }

    /** List az eredményhez
     * @param e
     */
    public void valueChanged(javax.swing.event.ListSelectionEvent e) {
        // Adjusting events are ignored, and final selection events also cause no work here.
        if (e.getValueIsAdjusting()) {
            return;
        }
    }

    /**
     * Captures the selected row once for all branches. The branches are independent if statements:
     * the search, successful detail and filter branches return early, while the others fall
     * through to comparisons that do not match when commands differ.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        int actFEORRow = feorTable.getSelectedRow();
        if (e.getActionCommand().equals(inditButton.getActionCommand())) {
            filterActivated = true;
            feorModelLoadHits();
            return;
        }
        if (e.getActionCommand().equals(reszletButton.getActionCommand())) {
            if (feorTable.getSelectedRowCount() > 0) {
                // Opens the detail frame read-only for the selected row.
                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_02_1");
                j.setOperation(JdvFrame.OPERATION_VIEW);
                j.show();
                return;
            } else {
                JdvMessage.errorMsg(this, 1000);
            }
        }
        if (e.getActionCommand().equals(szuresButton.getActionCommand())) {
            buttonsEnabled(2);
            return;
        }
        if (e.getActionCommand().equals(felvitelButton.getActionCommand())) {
            // New entry needs no selection; the child frame opens in new mode.
            JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_02_1");
            j.setOperation(JdvFrame.OPERATION_NEW);
            j.show();
        }
        if (e.getActionCommand().equals(modositButton.getActionCommand())) {
            if (feorTable.getSelectedRowCount() > 0) {
                // A row with jovahagyas_ido set cannot be modified and gets message 1004; only
                // rows without it open the frame in modify mode.
                if (feorModel.getValueAt(actFEORRow, "jovahagyas_ido") != null) {
                    JdvMessage.errorMsg(this, 1004);
                    feorTable.setEnabled(true);
                    feorTable.requestFocus();
                }
                if (feorModel.getValueAt(actFEORRow, "jovahagyas_ido") == null) {

                    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_02_1");
                    j.setOperation(KAA05_02_1.OPERATION_MODOSITAS);
                    j.show();
                }
            } else {
                JdvMessage.errorMsg(this, 1000);
            }
        }
        if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) {
            if (feorTable.getSelectedRowCount() > 0) {
                // Only rows without an end date can be invalidated; rows that already have
                // erv_vege_datum get message 1005.
                if (feorModel.getValueAt(actFEORRow, "erv_vege_datum") == null) {


                    // A row never approved, with a null jovahagyas_ido, is deleted outright; an
                    // approved row goes through the invalidate frame instead.
                    if (feorModel.getValueAt(actFEORRow, "jovahagyas_ido") == null) {
                        deleteFeor();
                    } else {
                        // "I".equals also handles a null flag, so both null and non-'I' values
                        // produce message 1090 and stop here.
                        if (("I".equals(feorModel.getValueAt(actFEORRow, "jovahagyva_str"))) != true) {
                            JdvMessage.errorMsg(this, 1090);
                            feorTable.setEnabled(true);
                            feorTable.requestFocus();
                            return;
                        }

                        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_02_1");
                        j.setOperation(KAA05_02_1.OPERATION_ERVENYTELENIT);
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

    /** A lekérdezés eredményének betöltése után hívódik
     * @param e
     */
    public void hitsLoaded(JdvQueryEvent e) //A listener egy eseményt kap, amelyet fel kell dolgoznunk.
    {
        // Aktivitás jelző leállítása
        JdvMessage.clearMessage();
        // Ha a loadHits válaszában saját modelljét kapjuk vissza...
        if (((JdvQueryTableModel) e.getSource()) == feorModel) {
            // For its own model, an empty result shows message 1001 and a non-empty one selects
            // row 0; browse mode is then set whatever the source was.
            feorTable.setEnabled(true);
            feorTable.requestFocusInWindow();
            if (feorModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                feorTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
        buttonsEnabled(0);
    }

    /**
     * Builds and runs the search. For example, number "51*", empty name and Aktív give: base
     * select + "  feor_szam like '51%' " + " and ((erv_vege_datum is null) or ...)" + " order by
     * feor_szam,erv_kezd_datum,erv_vege_datum".
     */
    void feorModelLoadHits() {
        StringBuffer selectString = new StringBuffer(feorSelect);
        String s = null;
        // Both fields empty is rejected with 1061, so the WHERE clause always has a field
        // condition and getErvSql's branches without "and" are not reached from here.
        if (feorSzamTextField.isEmpty() && feorMegnevezesTextField.isEmpty()) {
            feorSzamTextField.requestFocus();
            feorSzamTextField.requestDefaultFocus();
            JdvMessage.errorMsg(this, 1061);
            return;
        }
        if (filterActivated) {
            if (!feorSzamTextField.isEmpty()) {
                s = feorSzamTextField.getText();
                // '*' is the user's wildcard and becomes SQL '%'; doubling apostrophes keeps a
                // value like O'X as one literal.
                s = s.replace('*', '%');
                // aposztróf duplázása az SQL literálban
                s = s.replace("'", "''");
                selectString.append("  feor_szam like '" + s + "' ");
            }
            if (!feorMegnevezesTextField.isEmpty()) {
                s = feorMegnevezesTextField.getText();
                s = s.replace('*', '%');
                s = s.replace("'", "''");
                // The "and" prefix is added only when a number condition already precedes the name
                // condition.
                if (!feorSzamTextField.isEmpty()) {
                    selectString.append(" and feor_megnevezes like '" + s + "'");
                } else {
                    selectString.append(" feor_megnevezes like '" + s + "'");
                }
            }
            selectString.append(getErvSql());
        }
        selectString.append(" order by feor_szam,erv_kezd_datum,erv_vege_datum");
        // Shows the progress message before loading; hitsLoaded, registered in the constructor,
        // clears it and updates the table.
        feorModel.setSql(selectString.toString());
        //Aktivitást jelző megjelenítése
        JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
        //létrehozzuk a tábla adatait
        feorModel.loadHits();
    }

    /**
     * Returns the validity condition: Aktív keeps rows with no end date or whose interval contains
     * today (trunc(sysdate) drops the time); Archív keeps rows that ended before today; Minden sor
     * adds nothing. Rows with a null end date pass Aktív whatever their start date is. The leading
     * " and" is used when a field condition comes first.
     */
    private String getErvSql() {
        String returnValue = "";
        if (aktivRadioButton.isSelected()) {
            if (feorSzamTextField.isEmpty() && feorMegnevezesTextField.isEmpty()) {
                returnValue = " ((erv_vege_datum is null) or ((erv_vege_datum >= trunc(sysdate)) and (erv_kezd_datum <= trunc(sysdate))))";
            } else {
                returnValue = " and ((erv_vege_datum is null) or ((erv_vege_datum >= trunc(sysdate)) and (erv_kezd_datum <= trunc(sysdate))))";
            }
        }
        if (archivRadioButton.isSelected()) {
            if (feorSzamTextField.isEmpty() && feorMegnevezesTextField.isEmpty()) {
                returnValue = " (erv_vege_datum < trunc(sysdate))";
            } else {
                returnValue = " and (erv_vege_datum < trunc(sysdate))";
            }
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = "";
        }
        return returnValue;
    }

    /**
     * After a yes answer, deletes the selected row through KAA05_02BfClient, passing feor_szam and
     * erv_kezd_datum together with the row's modosito and modositas_ido as loaded. On success the
     * row is removed locally with no reload.
     */
    public void deleteFeor() {
        if (JdvMessage.noYes(this, "Valóban szeretné törölni?")) {
            // The index is saved before removeRow, since the selection no longer points at the
            // deleted row afterwards.
            int i = feorTable.getSelectedRow();
            KAA05_02Bf feorClient = new KAA05_02BfClient();
            try {
                feorClient.deleteFeor((String) feorModel.getValueAt(feorTable.getSelectedRow(), "feor_szam"),
                        (JdvDate) feorModel.getValueAt(feorTable.getSelectedRow(), "erv_kezd_datum"),
                        (JdvNumber) feorModel.getValueAt(feorTable.getSelectedRow(), "modosito"),
                        (JdvDateTime) feorModel.getValueAt(feorTable.getSelectedRow(), "modositas_ido"));

                feorModel.removeRow(feorTable.getSelectedRow());
                // For example, deleting row 3 selects row 2; deleting row 0 disables the table and
                // returns to filter mode, which also clears any remaining rows.
                if (i > 0) {
                    feorTable.getSelectionModel().setSelectionInterval(i - 1, i - 1);
                    focusFeorTable();
                } else {
                    feorTable.setEnabled(false);
                    buttonsEnabled(2);
                }
            } catch (Exception ex) {
                // JdvNoDataFoundException is reported as an already deleted record; any other
                // failure shows the exception text. Either way the row stays in the table.
                if ((ex) instanceof JdvNoDataFoundException) {
                    JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                } else {
                    JdvMessage.errorMsg(this, "Hiba a törlés során!" + ex.toString());
                }
                focusFeorTable();
            }
        }
    }

    public JdvTable getFeorTable() {
        return feorTable;
    }

    /**
     * Like the two date getters, this reads the currently selected row, so a row must be selected;
     * a null feor_szam would make toString throw.
     */
    public String getFeorSzam() {
        return feorModel.getValueAt(feorTable.getSelectedRow(), "feor_szam").toString();
    }

    public JdvDate getErvKezdDatum() {
        return (JdvDate) feorModel.getValueAt(feorTable.getSelectedRow(), "erv_kezd_datum");
    }

    public JdvDate getErvVegeDatum() {
        return (JdvDate) feorModel.getValueAt(feorTable.getSelectedRow(), "erv_vege_datum");
    }

    public void focusFeorTable() {
        feorTable.setEnabled(true);
        feorTable.requestFocus();
    }

    /**
     * Returns to browse mode, recomputing the buttons for the current selection.
     */
    public void closeCoFrame() {
        buttonsEnabled(0);
    }

    /**
     * @return String
     */
    public String getCalledFrom() {
        // Null is normalized to "" so the equals checks in buttonsEnabled never see null.
        if (calledFrom == null) {
            calledFrom = "";
        }
        return calledFrom;
    }

    /**
     * The new value takes effect at the next buttonsEnabled call, e.g. when the window opens.
     */
    public void setCalledFrom(String calledFrom) {
        this.calledFrom = calledFrom;
    }
}

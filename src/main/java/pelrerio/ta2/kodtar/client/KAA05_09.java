/*
 * Lists data-provision requests joined with their organisation and legal-basis names, lets the
 * user narrow the list by organisation name, legal-basis name and validity state, and opens the
 * KAA05_09_1 detail frame to view, add, modify or invalidate a request. The constructor configures
 * the query model, builds the absolute-positioned form, fills both filter combos and runs the
 * first query. Loaded results arrive in hitsLoaded, which selects the first row and resets the
 * buttons through buttonsEnabled. buttonsEnabled switches between a browse state (0) and a
 * filter-entry state (2), and calledFrom decides which editing buttons each state allows.
 * Unapproved requests without an end date are deleted directly, while approved ones are
 * invalidated through the detail frame.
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
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kodtar.AdatIgenyReszletesAdatFrissitesBf;
import pelrerio.ta2.kodtar.KAA05_09Bf;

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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Adatszolgáltatási igény karbantartó képernyő
 */
public class KAA05_09 extends KrtMenuModulFrame
        implements ListSelectionListener, ActionListener, JdvQueryListener,
        AdatIgenyReszletesAdatFrissitesBf {
    /**
     * Log4j category used only to record failures while filling the two filter combos.
     */
    private static final Category log = Category.getInstance(KAA05_09.class);

    /**
     * Base query that every load starts from. It ends inside the where clause, so each filter is
     * appended as " and ...".
     */
    private String adatIgenySelect;
    /**
     * While true, adatIgenyModelLoadHits appends the combo and validity filters. Both the
     * constructor's first load and the search button run with it set to true.
     */
    private boolean filterActivated = true;

    /**
     * Holds all fifteen query columns but shows only the first seven. The hidden jovahagyas_ido,
     * jovahagyva_str, id, modosito and modositas_ido are read by name in actionPerformed,
     * deleteAdatIgeny and getId.
     */
    JdvQueryTableModel adatIgenyModel = new JdvQueryTableModel();

    private JdvScrollPane adatIgenyScrollPane;
    private JdvTable adatIgenyTable;

    private JdvQueryComboBox ajaIdComboBox;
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
    private JdvRadioButton mindenRadioButton;
    private JdvButton modositButton;
    private JdvQueryComboBox prtIdComboBox;
    private JdvButton reszletButton;
    private JdvButton szuresButton;
    private JdvButtonVissza visszaButton;
    /**
     * Caller marker. Null or a single space means the screen runs from its own menu; any other
     * value switches buttonsEnabled to the restricted, read-only button set.
     */
    private String calledFrom;

    /**
     * Creates new Form KAA05_09
     */
    public KAA05_09() {

        // adatkor_boo is 'I' when at least one taj_ati_szolgaltatando_adatok row points to the
        // request, otherwise null. jovahagyva_boo keeps only 'I' and turns any other value into
        // null, while jovahagyva_str carries the raw approval flag for the invalidation check.
        adatIgenySelect = "select b.megnevezes,c.jogalap_nev,"
                + "decode((select count(*) from taj_ati_szolgaltatando_adatok where adi_id = a.id),0,null,'I') as adatkor_boo,"
                + "a.erv_kezd_datum,a.erv_vege_datum,a.ervtelenre_kijeloles_datum,"
                + "decode(a.jovahagyva_boo,'I','I',null) as jovahagyva_boo,"
                + "a.jovahagyas_ido,a.jovahagyas_erv_ido ,a.modosito, a.modositas_ido,"
                + "a.id,a.prt_id,a.aja_id ,a.jovahagyva_boo as jovahagyva_str "
                + "from taj_ati_adat_igenyek a,krt_szervezetek b,"
                + "taj_ati_jogalapok c "
                + "where a.prt_id = b.id and a.aja_id = c.id  ";

        // Names must follow the select list in the same order, because getValueAt(row, name) finds
        // values through this mapping.
        adatIgenyModel.setInternalColumnNames(new String[]{"megnevezes", "jogalap_nev", "adatkor_boo", "erv_kezd_datum", "erv_vege_datum",
                    "ervtelenre_kijeloles_datum", "jovahagyva_boo", "jovahagyas_ido", "jovahagyas_erv_ido",
                    "modosito", "modositas_ido", "id", "prt_id", "aja_id", "jovahagyva_str"});
        // Seven display columns, titled in the order of the first seven internal names.
        // initComponents sets widths for columns 0 to 6, so this count must stay at least seven.
        adatIgenyModel.setColumnCount(7);
        adatIgenyModel.addColumnName("Szervezet");
        adatIgenyModel.addColumnName("Jogalap kód");
        adatIgenyModel.addColumnName("Adatkör");
        adatIgenyModel.addColumnName("Érv.kezdete");
        adatIgenyModel.addColumnName("Érv.vége");
        adatIgenyModel.addColumnName("Érv.telenre kijelölés");
        adatIgenyModel.addColumnName("Jóváhagyva");

        // Columns 2 and 6 are the two flag columns that the query fills with 'I' or null, and they
        // are declared Boolean; all other columns stay Object.
        adatIgenyModel.setAllColumnClasses(Object.class);
        adatIgenyModel.setColumnClass(2, Boolean.class);
        adatIgenyModel.setColumnClass(6, Boolean.class);

        adatIgenyModel.setMaxRows(100);
        adatIgenyModel.setPageSize(50);
        adatIgenyModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so hitsLoaded receives the results. It must run before the first
        // loadHits call at the end of the constructor.
        adatIgenyModel.addQueryListener(this);


        // Runs after the model is configured because initComponents binds the model to the table
        // and sets the widths of columns 0 to 6, which needs the column count set above.
        initComponents();

        jdvStatusBarPanel1.setFrame("KAA05-09");
        jdvStatusBarPanel1.setEgyeb("");
        jdvStatusBarPanel1.setMegj("   ");
        jdvStatusBarPanel1.registerJTable(adatIgenyTable);
        // Forwards key presses in the table to the first key listener registered on the frame, so
        // the frame's keyboard handling still works while the table has focus. This expects at
        // least one such listener to be present at this point.
        KeyListener[] ls = getListeners(KeyListener.class);
        adatIgenyTable.addKeyListener(ls[0]);

        int selectionMode = ListSelectionModel.SINGLE_SELECTION;

        adatIgenyTable.getSelectionModel().setSelectionMode(selectionMode);
        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);
        // Both combos are loaded and cleared before the first query. With no organisation or legal
        // basis chosen, that query filters only by the default Aktív radio button.
        fillPrtIdComboBox();
        fillAjaIdComboBox();
        // Starts with the filter panel disabled, matching the browse state that buttonsEnabled(0)
        // sets later.
        filterPanel.setEnabled(false);
        adatIgenyModelLoadHits();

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
        prtIdComboBox = new JdvQueryComboBox();
        ajaIdComboBox = new JdvQueryComboBox();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenRadioButton = new JdvRadioButton();
        inditButton = new JdvButton();
        // All buttons that add this frame as listener are handled in actionPerformed, which tells
        // them apart by action command.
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
        adatIgenyScrollPane = new JdvScrollPane();
        adatIgenyTable = new JdvTable();

        setTitle("Adatszolgáltatási igény karbantartása");
        setName("KAA05_09");
        // Opening the window puts the buttons into browse state; closing is passed to exitForm.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent evt) {
                windowNyitas(evt);
            }


            @Override
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

        // Null layout: every component below is placed with setBounds, relative to jdvPanel1 or
        // filterPanel.
        jdvPanel1.setLayout(null);

        filterPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        filterPanel.setLayout(null);

        jdvLabel2.setText("Szűrési feltétel:");
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        filterPanel.add(jdvLabel2);
        jdvLabel2.setBounds(250, 10, 120, 19);

        jdvLabel3.setText("Szervezet");
        filterPanel.add(jdvLabel3);
        jdvLabel3.setBounds(55, 35, 70, 19);

        prtIdComboBox.setEditable(true);
        prtIdComboBox.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                prtIdComboBoxPropertyChange(evt);
            }
        });

        filterPanel.add(prtIdComboBox);
        prtIdComboBox.setBounds(55, 55, 350, 24);

        ajaIdComboBox.setEditable(true);
        ajaIdComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ajaIdComboBoxActionPerformed(evt);
            }
        });
        ajaIdComboBox.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                ajaIdComboBoxPropertyChange(evt);
            }
        });

        filterPanel.add(ajaIdComboBox);
        ajaIdComboBox.setBounds(55, 120, 350, 25);

        // The three validity radio buttons share one group, so at most one is selected, and Aktív
        // starts selected. getErvSql turns the selection into a where clause.
        ervButtonGroup.add(aktivRadioButton);
        aktivRadioButton.setSelected(true);
        aktivRadioButton.setText("Aktív");
        filterPanel.add(aktivRadioButton);
        aktivRadioButton.setBounds(580, 30, 61, 27);

        ervButtonGroup.add(archivRadioButton);
        archivRadioButton.setText("Archív");
        filterPanel.add(archivRadioButton);
        archivRadioButton.setBounds(580, 60, 71, 27);

        ervButtonGroup.add(mindenRadioButton);
        mindenRadioButton.setText("Minden sor");
        filterPanel.add(mindenRadioButton);
        mindenRadioButton.setBounds(580, 90, 105, 27);

        inditButton.setMnemonic('I');
        inditButton.setText("Keresést indít");
        inditButton.setRequestFocusEnabled(true);
        filterPanel.add(inditButton);
        inditButton.setBounds(560, 150, 145, 24);

        jdvLabel1.setText("Jogalap azonosító");
        filterPanel.add(jdvLabel1);
        jdvLabel1.setBounds(55, 95, 120, 19);

        jdvPanel1.add(filterPanel);
        filterPanel.setBounds(20, 240, 735, 195);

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

        // Widths are set after the model is bound, because the column model is built from the
        // model's seven display columns.
        adatIgenyTable.setModel(adatIgenyModel);
        adatIgenyTable.getColumnModel().getColumn(0).setPreferredWidth(177);
        adatIgenyTable.getColumnModel().getColumn(1).setPreferredWidth(132);
        adatIgenyTable.getColumnModel().getColumn(2).setPreferredWidth(55);
        adatIgenyTable.getColumnModel().getColumn(3).setPreferredWidth(80);
        adatIgenyTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        adatIgenyTable.getColumnModel().getColumn(5).setPreferredWidth(143);
        adatIgenyTable.getColumnModel().getColumn(6).setPreferredWidth(80);
        adatIgenyTable.getSelectionModel().addListSelectionListener(this);

        adatIgenyTable.addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent evt) {
                adatIgenyTableFocusGained(evt);
            }
        });

        adatIgenyScrollPane.setViewportView(adatIgenyTable);

        jdvPanel1.add(adatIgenyScrollPane);
        adatIgenyScrollPane.setBounds(10, 5, 765, 225);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers an 800 by 600 frame on the screen. For example, on a 1920 by 1080 screen it is
        // placed at x 560, y 240.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    private void windowNyitas(WindowEvent evt) {
        // Sets the browse-state buttons once the window appears, using the current selection and
        // calledFrom.
        buttonsEnabled(0);
    }

    private void ajaIdComboBoxActionPerformed(ActionEvent evt) {
    }

    private void ajaIdComboBoxPropertyChange(PropertyChangeEvent evt) {
    }

    private void prtIdComboBoxPropertyChange(PropertyChangeEvent evt) {
    }

    private void adatIgenyComboBoxPropertyChange(PropertyChangeEvent evt) {
    }

    private void adatIgenyTableFocusGained(FocusEvent evt) {
    }

    /**
     * Operation 0 is the browse state and 2 is the filter-entry state; 1 and 3 change nothing.
     * Each state has one button set for calledFrom " " and a restricted set for any other caller.
     */
    private void buttonsEnabled(int operation) {
        switch (operation) {
            case 0:
                filterPanel.setEnabled(false);
                prtIdComboBox.setEnabled(false);
                ajaIdComboBox.setEnabled(false);
                aktivRadioButton.setEnabled(false);
                archivRadioButton.setEnabled(false);
                mindenRadioButton.setEnabled(false);
                inditButton.setEnabled(false);

                // Own-menu browse state: detail, modify and invalidate follow whether a row is
                // selected, adding and filtering are always available, and Kilép is used instead
                // of Vissza.
                if (getCalledFrom().equals(" ")) {
                    if (adatIgenyTable.getSelectedRowCount() > 0) {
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
                    // Caller browse state: only the detail view follows the selection, all editing
                    // buttons are off, and Vissza replaces Kilép.
                    if (adatIgenyTable.getSelectedRowCount() > 0) {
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
                // Re-enables the table and gives it focus so keyboard navigation continues after
                // any button action.
                adatIgenyTable.setEnabled(true);
                adatIgenyTable.requestFocus();
                break;
            case 1:
                break;
            case 2: // szuresButton
                // Filter entry enables every filter control and disables all row buttons, since
                // the rows are cleared below and no selection remains.
                filterPanel.setEnabled(true);
                prtIdComboBox.setEnabled(true);
                ajaIdComboBox.setEnabled(true);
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
                adatIgenyModel.clear();
                prtIdComboBox.requestDefaultFocus();
                break;
            case 3:
                break;
        }
    }

    private void exitForm(WindowEvent evt) {
    }

    /**
     * Implement ListSelectionListener
     * @param e ListSelectionEvent
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
    }

    /**
     * Implement ActionListener
     * @param e ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The row is captured once before the branches, and the modify and invalidate checks read
        // this row's hidden columns. The branches are separate ifs, and only the filter branch
        // returns early.
        int actAdatIgenyRow = adatIgenyTable.getSelectedRow();
        if (e.getActionCommand().equals(inditButton.getActionCommand())) {
            // Reapplies the filters and reloads. hitsLoaded then restores the browse state.
            filterActivated = true;
            adatIgenyModelLoadHits();
        }
        if (e.getActionCommand().equals(reszletButton.getActionCommand())) {
            if (adatIgenyTable.getSelectedRowCount() > 0) {
                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_09_1");

                // Opens the detail frame read-only for the selected row. Message 1000 is shown
                // here, and in the modify and invalidate branches, when no row is selected.
                j.setOperation(JdvFrame.OPERATION_VIEW);
                j.setVisible(true);
            } else {
                JdvMessage.errorMsg(this, 1000);
            }
        }

        if (e.getActionCommand().equals(szuresButton.getActionCommand())) {
            // Switches to filter entry and moves focus to the organisation combo.
            buttonsEnabled(2);
            adatIgenyModel.clear();
            prtIdComboBox.requestDefaultFocus();
            return;
        }
        if (e.getActionCommand().equals(felvitelButton.getActionCommand())) {
            // Adding a new request needs no selected row.
            JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_09_1");

            j.setOperation(JdvFrame.OPERATION_NEW);
            j.setVisible(true);
        }
        if (e.getActionCommand().equals(modositButton.getActionCommand())) {
            if (adatIgenyTable.getSelectedRowCount() > 0) {
                // A row with an approval time cannot be modified. Message 1004 is shown and focus
                // returns to the table.
                if (adatIgenyModel.getValueAt(actAdatIgenyRow, "jovahagyas_ido") != null) {
                    JdvMessage.errorMsg(this, 1004);
                    adatIgenyTable.setEnabled(true);
                    adatIgenyTable.requestFocus();
                    return;
                }
                if (adatIgenyModel.getValueAt(actAdatIgenyRow, "jovahagyas_ido") == null) {
                    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_09_1");

                    // Only unapproved rows reach this point, and they open in modify mode.
                    j.setOperation(KAA05_09_1.OPERATION_MODOSITAS);
                    j.setVisible(true);
                } else {
                    JdvMessage.errorMsg(this, 1004);
                }
            } else {
                JdvMessage.errorMsg(this, 1000);
            }
        }
        if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) {
            if (adatIgenyTable.getSelectedRowCount() > 0) {
                // Decision by example: an end date set gives 1005; no end date and no approval
                // time deletes the row directly; no end date, an approval time and jovahagyva_str
                // 'I' opens the invalidate frame; any other jovahagyva_str gives 1090.
                if (adatIgenyModel.getValueAt(actAdatIgenyRow, "erv_vege_datum") == null) {
                    if (adatIgenyModel.getValueAt(actAdatIgenyRow, "jovahagyas_ido") == null) {
                        deleteAdatIgeny();
                    } else {
                        // This branch is reached only when the row has no validity end date but
                        // does have an approval time. Invalidation through the child frame
                        // additionally needs jovahagyva_str to be exactly "I". If jovahagyva_str
                        // is null, message 1090 is shown as for any other value.
                        if (!"I".equals(adatIgenyModel.getValueAt(actAdatIgenyRow, "jovahagyva_str"))) {
                            JdvMessage.errorMsg(this, 1090);
                            adatIgenyTable.setEnabled(true);
                            adatIgenyTable.requestFocus();
                            return;
                        }
                        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_09_1");

                        j.setOperation(KAA05_09_1.OPERATION_ERVENYTELENIT);
                        j.setVisible(true);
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
     * Implement JdvQueryListener
     */
    public void hitsLoaded(JdvQueryEvent e) {
        // Clears the loading message that adatIgenyModelLoadHits showed.
        JdvMessage.clearMessage();
        // The table handling runs only for this screen's own model, but buttonsEnabled(0) below
        // runs for any event source.
        if ((JdvQueryTableModel) e.getSource() == adatIgenyModel) {
            adatIgenyTable.setEnabled(true);
            adatIgenyTable.requestFocusInWindow();
            if (adatIgenyModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                // The first row is selected before buttonsEnabled(0), so the row-dependent buttons
                // come on for a non-empty result. An empty result shows 1001 and leaves those
                // buttons off.
                adatIgenyTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        }

        buttonsEnabled(0);
    }

    void adatIgenyModelLoadHits() {
        // Copies the base query each time, so repeated loads never pile up clauses from earlier
        // searches.
        StringBuffer selectString = new StringBuffer(adatIgenySelect);

        if (filterActivated) {
            JdvQueryComboBoxRow row = prtIdComboBox.getSelectedRow();
            if (row != null) {
                String s = (String) row.getDescription();
                if (s != null && !s.equals("")) {
                    // A * becomes the SQL wildcard, the text is upper-cased to match UPPER on the
                    // column, and each quote is doubled to stay inside the literal. For example,
                    // "kft*" gives like 'KFT%' and "o'k" gives like 'O''K'. Without a * the like
                    // acts as an exact, case-insensitive match.
                    s = s.replace('*', '%').toUpperCase().replace("'", "''");
                    selectString.append(" and UPPER(b.megnevezes) like '" + s + "'");
                }
            }

            JdvQueryComboBoxRow row2 = ajaIdComboBox.getSelectedRow();
            if (row2 != null) {
                String s = (String) row2.getDescription();
                if (s != null && !s.equals("")) {
                    s = s.replace('*', '%').toUpperCase().replace("'", "''");
                    // The legal-basis name filter uses the same rewriting as the organisation
                    // filter.
                    selectString.append(" and UPPER(c.jogalap_nev) like '" + s + "'");
                }
            }

            // The validity clause comes after the two name filters and may be empty.
            selectString.append(getErvSql());
        }

        // The ordering is added whether or not filters are active, so it must stay last.
        selectString.append(" order by b.megnevezes");
        adatIgenyModel.setSql(selectString.toString());
        // This message stays visible until hitsLoaded clears it.
        JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
        adatIgenyModel.loadHits();

    }

    /**
     * Returns the clause for whichever radio button is selected, or an empty string when none of
     * the three is.
     */
    private String getErvSql() {
        String returnValue = "";
        if (aktivRadioButton.isSelected()) {
            // Active means no end date, or today between the start and end dates, comparing with
            // trunc(sysdate). For example, start next week with end next month matches neither
            // Aktív nor Archív, only Minden sor.
            returnValue = " and ((a.erv_vege_datum is null) or ((a.erv_vege_datum >= trunc(sysdate)) and (a.erv_kezd_datum <= trunc(sysdate))))";
        }
        if (archivRadioButton.isSelected()) {
            // Archive means the end date is strictly before today; rows without an end date never
            // match.
            returnValue = " and (a.erv_vege_datum < trunc(sysdate))";
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = "";
        }
        return returnValue;

    }

    /**
     * Az aktuális sor törlése az adatIgenyTable -ből.
     */
    public void deleteAdatIgeny() {
        // Nothing happens if the user answers no.
        if (JdvMessage.noYes(this, "Valóban szeretné törölni?")) {
            // The index is kept so a neighbouring row can be selected after removal.
            int i = adatIgenyTable.getSelectedRow();
            KAA05_09Bf adatIgenyClient = new KAA05_09BfClient();

            try {
                // The server call gets the row's id together with its last modifier and
                // modification time. The row is removed from the table only if the call returns
                // without an exception.
                adatIgenyClient.deleteAdatIgeny(
                        (JdvNumber) adatIgenyModel.getValueAt(adatIgenyTable.getSelectedRow(),
                        "id"),
                        (JdvNumber) adatIgenyModel.getValueAt(adatIgenyTable.getSelectedRow(),
                        "modosito"),
                        (JdvDateTime) adatIgenyModel.getValueAt(adatIgenyTable.getSelectedRow(),
                        "modositas_ido"));

                adatIgenyModel.removeRow(adatIgenyTable.getSelectedRow());
                // Example: deleting row 3 selects row 2. Deleting row 0 disables the table and
                // switches to filter entry, which clears any remaining rows.
                if (i > 0) {
                    adatIgenyTable.getSelectionModel().setSelectionInterval(i - 1, i - 1);
                    focusAdatIgenyTable();
                } else {
                    adatIgenyTable.setEnabled(false);
                     buttonsEnabled(2);
                }

            } catch (Exception ex) {
                // A JdvNoDataFoundException is reported as the record having been deleted already;
                // any other exception is shown with its text. In both cases the row stays in the
                // table.
                if (ex instanceof JdvNoDataFoundException) {
                    JdvMessage.errorMsg(this,
                            "Már törölték a rekordot!");
                } else {
                    JdvMessage.errorMsg(this,
                            "Hiba a törlés során!" + ex.toString());
                }

                focusAdatIgenyTable();
            }
        }
    }

    /**
     * Getter for property adatIgenyTable.
     * @return Value of property adatIgenyTable.
     */
    public JdvTable getAdatIgenyTable() {
        return adatIgenyTable;
    }

    void fillPrtIdComboBox() {
        // Only organisations with tipus '3' are offered, sorted by name. Clearing the selection
        // afterwards means no organisation filter applies until the user picks one. On failure the
        // error is printed and logged, and construction continues.
        prtIdComboBox.setSql(
                "select megnevezes,id from krt_szervezetek where tipus = '3' order by megnevezes");

        try {
            prtIdComboBox.loadHits();
            prtIdComboBox.setSelectedItem(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("prtIdComboBox: " + e.toString());
        }
    }

    void fillAjaIdComboBox() {
        // Offers every legal basis, sorted by name. It is cleared and handles failures the same
        // way as the organisation combo.
        ajaIdComboBox.setSql(
                "select jogalap_nev,id from taj_ati_jogalapok order by jogalap_nev");

        try {
            ajaIdComboBox.loadHits();
            ajaIdComboBox.setSelectedItem(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("ajaIdComboBox: " + e.toString());
        }
    }

    public void focusAdatIgenyTable() {
        // Also used after a delete that keeps a selected row, and after a failed delete.
        adatIgenyTable.setEnabled(true);
        adatIgenyTable.requestFocus();
    }

    public void closeCoFrame() {
        // Returns to browse state, re-evaluating the buttons for the current selection and
        // calledFrom.
        buttonsEnabled(0);
    }

    /**
     * Getter for property id.
     * @return Value of property id.
     */
    public JdvNumber getId() {
        // Reads the hidden id column of the currently selected table row.
        return (JdvNumber) adatIgenyModel.getValueAt(adatIgenyTable.getSelectedRow(), "id");
    }

    /**
     * Getter for property calledFrom.
     * @return Value of property calledFrom.
     */
    public String getCalledFrom() {
        // Defaults to a single space, so the equals(" ") checks in buttonsEnabled never see null;
        // a later setCalledFrom(null) also falls back to " ".
        if (calledFrom == null) {
            calledFrom = " ";
        }
        return calledFrom;
    }

    /**
     * Setter for property calledFrom.
     * @param calledFrom New value of property calledFrom.
     */
    public void setCalledFrom(String calledFrom) {
        // The new value takes effect at the next buttonsEnabled call, such as at window opening,
        // after a query loads or in closeCoFrame.
        this.calledFrom = calledFrom;
    }
}

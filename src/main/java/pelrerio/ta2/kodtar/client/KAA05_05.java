/*
 * Maintains a list of current settlements, each with its county, in an upper grid, and the postal
 * codes of the selected settlement in a lower grid. The search panel builds a query from a name
 * pattern and a validity radio button and loads it into the upper query model. Selecting a
 * settlement row makes valueChanged load that row's postal codes, and hitsLoaded re-enables the
 * grids once a load completes. The buttons either open the child frames KAA05_05_1 (settlement) or
 * KAA05_05_2 (postal code) in view, new, modify or invalidate mode, or delete directly through
 * business clients. activeGrid records which grid last had focus and decides what the record
 * buttons act on, while buttonsEnabled switches between search mode and list mode, using
 * calledFrom to choose a reduced button set.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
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
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kodtar.IranyitoszamBf;
import pelrerio.ta2.kodtar.IranyitoszamReszletesAdatFrissitesBf;
import pelrerio.ta2.kodtar.JelenTelepulesekBf;
import pelrerio.ta2.kodtar.JelenTelepulesekReszletesAdatFrissitesBf;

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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class KAA05_05 extends KrtMenuModulFrame
        implements ListSelectionListener, ActionListener, JdvQueryListener,
        JelenTelepulesekReszletesAdatFrissitesBf, IranyitoszamReszletesAdatFrissitesBf {
    private static final Category log = Category.getInstance(KAA05_05.class);

    /**
     * Operation codes. OPERATION_KERESO (105) is passed to buttonsEnabled to switch to search
     * mode, next to the literal 0 used for list mode.
     */
    public static final int OPERATION_MODOSITAS = 101;
    public static final int OPERATION_TOROL = 102;
    public static final int OPERATION_TORLES = 103;
    public static final int OPERATION_ELTAVOLIT = 104;
    public static final int OPERATION_KERESO = 105;

    /**
     * Grid that last gained focus. It is set by the constructor and the two focus-gained handlers,
     * and it decides whether Módosít, Érvénytelenít and Lista váltás act on settlements or on
     * postal codes, and whether Részletes adatok is enabled.
     */
    private JdvTable activeGrid;

    /**
     * Base query for the upper grid. It joins settlements to code-table rows of group 'MEGYE TAJ'
     * that are approved and valid today, so a settlement whose county code has no such row is not
     * listed. decode turns jovahagyva_boo into 'I' or null for the check-box column, while
     * jovahagyva_str keeps the raw flag. The select list follows the order of the thirteen
     * internal names set in the constructor, and it ends without an order clause so that filters
     * can be appended with ' and ...'.
     */
    public final String jelenTelepulesekSelect = "select a.nev,b.megnevezes,a.ervenyesseg_kezdet_datum,a.ervenyesseg_vege_datum,a.ervtelenre_kijeloles_datum,decode(a.jovahagyva_boo,'I','I',null) as jovahagyva_boo,a.jovahagyas_ido,a.jovahagyas_erv_ido,a.modosito,a.modositas_ido,a.id,a.megyekod,a.jovahagyva_boo as jovahagyva_str from taj_kod_jelen_telepulesek a, krt_kodtarak b where a.megyekod = b.kod and b.kcs_kodcsoport = 'MEGYE TAJ' and (b.erv_kezd_datum <= trunc(sysdate) and (b.erv_vege_datum >= trunc(sysdate) or b.erv_vege_datum is null )) and b.jovahagyva_boo = 'I'";
    /**
     * Ends with 'jtp_id = ' so that synchronizeIranyitoszamModel can append a settlement id and
     * the order clause. For example, id 42 gives '... where jtp_id = 42 order by iranyitoszam'.
     */
    public final String iranyitoszamSelect="select iranyitoszam, id, jtp_id from taj_kod_telepul_iranyitoszamok where jtp_id = ";
    /**
     * Set by the first Keresést indít press. Until then jelenTelepulesekModelLoadHits adds no name
     * or validity conditions, and nothing in this class sets it back to false.
     */
    private boolean filterActivated = false;
    /**
     * Row of the postal-code grid to reselect when Lista váltás moves focus down. It is stored
     * when that grid loses focus and reset to 0 whenever another settlement is selected.
     */
    private int curAlsoRow =0;

    /**
     * Query model behind the upper grid. Its load-complete events come back to hitsLoaded, which
     * tells the two models apart by source.
     */
    JdvQueryTableModel jelenTelepulesekModel = new JdvQueryTableModel();
    /**
     * Query model behind the lower grid. It is reloaded for each selected settlement by
     * synchronizeIranyitoszamModel.
     */
    JdvQueryTableModel iranyitoszamModel = new JdvQueryTableModel();

    private JdvRadioButton aktivRadioButton;
    private JdvScrollPane alsoScrollPane;
    private JdvRadioButton archivRadioButton;
    private JdvPanel buttonPanel;
    private ButtonGroup ervButtonGroup;
    private JdvButton ervenytelenitButton;
    private JdvScrollPane felsoScrollPane;
    private JdvButton felvitelButton;
    private JdvPanel filterPanel;
    private JdvButtonHelp helpButton;
    private JdvButton inditButton;
    private JdvCheckBox iranyitoszamCheckBox;
    private JdvTable iranyitoszamTable;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvPanel jdvPanel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvTable jelenTelepulesekTable;
    private JdvButtonKilep kilepButton;
    private JdvButton listavaltasButton;
    private JdvRadioButton mindenRadioButton;
    private JdvButton modositButton;
    private JdvTextField nevTextField;
    private JdvButton reszletButton;
    private JdvButton szuresButton;
    private JdvButtonVissza visszaButton;

    /**
     * Null or empty means the frame runs on its own. Any other value makes buttonsEnabled show
     * Vissza instead of Kilép and keep the editing buttons off.
     */
    private String calledFrom;

    /**
     * Configures both query models before initComponents, because initComponents binds the tables
     * to them and sets widths on their columns. It then wires keys and single selection and makes
     * the settlement grid the initial target.
     */
    public KAA05_05() {

        // Thirteen internal names in the order of the select list. Lookups by name such as 'id',
        // 'jovahagyas_ido', 'erv_vege_datum' or 'jovahagyva_str' use these names, not the SQL
        // column names.
        jelenTelepulesekModel.setInternalColumnNames(new String[]{"nev",
                                                              "megnevezes", // megyeneve
                                                              "erv_kezd_datum",
                                                              "erv_vege_datum",
                                                              "ervtelenre_kijeloles_datum",
                                                              "jovahagyva_boo",
                                                              "jovahagyas_ido",
                                                              "jovahagyas_erv_ido",
                                                              "modosito",
                                                              "modositas_ido",
                                                              "id",
                                                              "megyekod",
                                                              "jovahagyva_str"});

        // Only the first six columns are displayed. Approval times, modifier, id, county code and
        // the raw flag stay hidden but can still be read by name.
        jelenTelepulesekModel.setColumnCount(6);
        jelenTelepulesekModel.addColumnName("Település neve");
        jelenTelepulesekModel.addColumnName("Megye");
        jelenTelepulesekModel.addColumnName("Érv.kezdete");
        jelenTelepulesekModel.addColumnName("Érv.vége");
        jelenTelepulesekModel.addColumnName("Érv.telenre kijelölés");
        jelenTelepulesekModel.addColumnName("Jóváhagyva");
        jelenTelepulesekModel.setAllColumnClasses(Object.class);
        // Column 5 holds the decoded approval flag and is shown as a Boolean check box.
        jelenTelepulesekModel.setColumnClass(5, Boolean.class);
        // At most 500 settlements are fetched, in pages of 50.
        jelenTelepulesekModel.setMaxRows(500);
        jelenTelepulesekModel.setPageSize(50);
        jelenTelepulesekModel.setQueryClient(new JdvQueryClient());
        jelenTelepulesekModel.addQueryListener(this);


        iranyitoszamModel.setInternalColumnNames(new String[]{"iranyitoszam",
                                                              "id",
                                                              "jtp_id"});
        iranyitoszamModel.setColumnCount(1);
        iranyitoszamModel.addColumnName("Irányítószám");
        iranyitoszamModel.setAllColumnClasses(Object.class);
        // At most 100 postal codes are fetched per settlement.
        iranyitoszamModel.setMaxRows(100);
        iranyitoszamModel.setPageSize(50);
        iranyitoszamModel.setQueryClient(new JdvQueryClient());
        iranyitoszamModel.addQueryListener(this);

        initComponents();

        jdvStatusBarPanel.setFrame("KAA05_05");

        // Attaches the frame's first registered KeyListener to both grids, so keys pressed inside
        // a grid reach the same handler. This requires the frame to have at least one KeyListener
        // at this point.
        KeyListener[] ls = getListeners(KeyListener.class);
        jelenTelepulesekTable.addKeyListener(ls[0]);
        // Single selection keeps getSelectedRow and getMinSelectionIndex on the same row, which
        // the delete methods and the row getters rely on.
        jelenTelepulesekTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);

        iranyitoszamTable.addKeyListener(ls[0]);
        iranyitoszamTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);

        // The settlement grid counts as active until either grid gains focus.
        this.activeGrid = jelenTelepulesekTable;

        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);

        buttonsSetEnabled(true);

        jdvStatusBarPanel.registerJTable(jelenTelepulesekTable);
        jdvStatusBarPanel.registerJTable(iranyitoszamTable);

    }

    /** This method is called from within the constructor to
       * initialize the form.
       */
      private void initComponents()
      {
        // Creates every component first. The frame registers itself as action listener on each
        // button it handles in actionPerformed, while Vissza, Kilép and Help get no listener here.
        ervButtonGroup = new ButtonGroup();
        jdvStatusBarPanel = new JdvStatusBarPanel();
        jdvPanel = new JdvPanel();
        filterPanel = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        nevTextField = new JdvTextField();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenRadioButton = new JdvRadioButton();
        inditButton = new JdvButton();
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
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        felsoScrollPane = new JdvScrollPane();
        jelenTelepulesekTable = new JdvTable();
        alsoScrollPane = new JdvScrollPane();
        iranyitoszamTable = new JdvTable();
        iranyitoszamCheckBox = new JdvCheckBox();

        this.setTitle("Jelenlegi település karbantartása");
        this.setName("KAA05_05");
        // Opening the window puts the frame into search mode, and closing it calls exitForm.
        this.addWindowListener(new WindowAdapter()
            {
              public void windowOpened(WindowEvent evt)
            {
          windowNyitas(evt);
        }
        public void windowClosing(WindowEvent evt)
            {
          exitForm(evt);
        }
        });
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);
        // Null layout: every child is placed with setBounds, so the sizes and positions below are
        // absolute pixels inside the 800x600 frame.
        jdvPanel.setLayout(null);
        filterPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        filterPanel.setLayout(null);

        jdvLabel2.setText("Keresési feltétel:");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        filterPanel.add(jdvLabel2);
        jdvLabel2.setBounds(25, 10, 130, 19);

        jdvLabel3.setText("Jelenlegi település neve");
        filterPanel.add(jdvLabel3);
        jdvLabel3.setBounds(50, 40, 151, 19);
        // Names are typed in upper case, which matches the upper-casing applied again when the
        // name condition is built.
        nevTextField.setUpperCase(true);
        nevTextField.setNextFocusableComponent(aktivRadioButton);

        filterPanel.add(nevTextField);
        nevTextField.setBounds(50, 60, 260, 25);

        ervButtonGroup.add(aktivRadioButton);
        // Aktív is the default validity filter. Because the three radio buttons share one
        // ButtonGroup, exactly one of them stays selected.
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
        // The filter panel sits below both grids, from y 325 to 425.
        filterPanel.setBounds(35, 325, 725, 100);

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

        listavaltasButton.setMnemonic('L');
        listavaltasButton.setText("Lista váltás");
        listavaltasButton.setPreferredSize(new Dimension(125, 25));
        buttonPanel.add(listavaltasButton);
        buttonPanel.add(visszaButton);
        buttonPanel.add(kilepButton);
        buttonPanel.add(helpButton);
        jdvPanel.add(buttonPanel);
        buttonPanel.setBounds(5, 465, 785, 65);

        // Binding the model first is needed, since the column model read on the next lines comes
        // from it.
        jelenTelepulesekTable.setModel(jelenTelepulesekModel);
        jelenTelepulesekTable.getColumnModel().getColumn(0).setPreferredWidth(180);
        jelenTelepulesekTable.getColumnModel().getColumn(1).setPreferredWidth(201);
        jelenTelepulesekTable.getColumnModel().getColumn(2).setPreferredWidth(92);
        jelenTelepulesekTable.getColumnModel().getColumn(3).setPreferredWidth(90);
        jelenTelepulesekTable.getColumnModel().getColumn(4).setPreferredWidth(166);
        jelenTelepulesekTable.getColumnModel().getColumn(5).setPreferredWidth(100);
        // The frame listens to the selection of both grids, but valueChanged reacts only to the
        // upper one.
        jelenTelepulesekTable.getSelectionModel().addListSelectionListener(this);
        jelenTelepulesekTable.addFocusListener(new FocusAdapter()
            {
              public void focusGained(FocusEvent evt)
            {
          jelenTelepulesekTableFocusGained(evt);
        }
        });
        felsoScrollPane.setViewportView(jelenTelepulesekTable);
        jdvPanel.add(felsoScrollPane);
        felsoScrollPane.setBounds(35, 5, 725, 170);
        iranyitoszamTable.setModel(iranyitoszamModel);
        iranyitoszamTable.getColumnModel().getColumn(0).setPreferredWidth(80);

        iranyitoszamTable.getSelectionModel().addListSelectionListener(this);
        // Losing focus stores the selected postal-code row for Lista váltás, and gaining focus
        // makes this grid the active one.
        iranyitoszamTable.addFocusListener(new FocusAdapter()
            {
              public void focusLost(FocusEvent evt)
            {
          iranyitoszamTableFocusLost(evt);
        }

        public void focusGained(FocusEvent evt)
            {
          iranyitoszamTableFocusGained(evt);
        }
        });
        alsoScrollPane.setViewportView(iranyitoszamTable);
        jdvPanel.add(alsoScrollPane);
        alsoScrollPane.setBounds(315, 195, 100, 115);

        iranyitoszamCheckBox.setText("Irányítószám");
        iranyitoszamCheckBox.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel.add(iranyitoszamCheckBox);
        // When checked, Felvitel creates a postal code through KAA05_05_2 instead of a settlement
        // through KAA05_05_1.
        iranyitoszamCheckBox.setBounds(350, 430, 113, 27);

        getContentPane().add(jdvPanel, java.awt.BorderLayout.CENTER);

        // Centres the 800x600 frame on the screen. On a 1920x1080 screen the origin is
        // ((1920-800)/2, (1080-600)/2) = (560, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        java.awt.Rectangle r = new java.awt.Rectangle((screenSize.width - 800) / 2,
                                             (screenSize.height - 600) / 2, 800,
                                             600);
        setBounds(r);
    }

    /**
     * Makes the upper grid active and switches to list mode. It also clears the lower grid's
     * selection, so a postal code stays selected only while its own grid is in use.
     */
    private void jelenTelepulesekTableFocusGained(FocusEvent evt) {
        this.activeGrid = this.jelenTelepulesekTable;
        buttonsEnabled(0);
        iranyitoszamTable.getSelectionModel().clearSelection();
    }

    /**
     * Starts in search mode, with the filter enabled and the record buttons off, since nothing has
     * been loaded yet.
     */
    private void windowNyitas(WindowEvent evt) {
        buttonsEnabled(OPERATION_KERESO);
    }

    /**
     * Stores the row only when settlements are loaded. getSelectedRow returns -1 when nothing is
     * selected, and that value is then stored as it is.
     */
    private void iranyitoszamTableFocusLost(FocusEvent evt) {
        if (jelenTelepulesekModel.getRowCount() > 0) {
            curAlsoRow = iranyitoszamTable.getSelectedRow();
        }
    }

    /**
     * Makes the postal-code grid active and recomputes the buttons, which turns Részletes adatok
     * off.
     */
    private void iranyitoszamTableFocusGained(FocusEvent evt) {
        this.activeGrid = this.iranyitoszamTable;
        buttonsEnabled(0);
    }

    private void exitForm(WindowEvent evt) {

    }

    /**
     * Acts only on final selection changes of the upper grid. An empty selection clears the postal
     * codes. Otherwise the grid is disabled while that row's postal codes load, and hitsLoaded
     * enables it again. curAlsoRow returns to 0 so that Lista váltás starts at the first postal
     * code of the new settlement.
     */
    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events so that one click does not start several postal-code loads.
        if (e.getValueIsAdjusting())
            return;

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        if (lsm == jelenTelepulesekTable.getSelectionModel()) {
            if (lsm.isSelectionEmpty()) {
                iranyitoszamModel.clear();
            } else {
                int selectedRow = lsm.getMinSelectionIndex();
                jelenTelepulesekTable.setEnabled(false);
                synchronizeIranyitoszamModel(selectedRow);
                curAlsoRow = 0;
            }
        }
    }

    /**
     * Each branch matches the event's command against one button's command. The branches without a
     * return go on to test the later buttons, whose commands differ.
     */
    public void actionPerformed(ActionEvent e) {

        // Both row indexes are read before any branch runs. A value of -1 means that grid has no
        // selection.
        int actFelsoRow = jelenTelepulesekTable.getSelectedRow();
        int actAlsoRow = iranyitoszamTable.getSelectedRow();

        //Kereses inditás
        if (e.getActionCommand().equals(inditButton.getActionCommand())) {
            // Turning filtering on here makes this and all later loads include the name and
            // validity conditions.
            filterActivated = true;
            jelenTelepulesekModelLoadHits();
            return;
        }

        //Részletes adatok gomb
        if (e.getActionCommand().equals(reszletButton.getActionCommand())) {
            // The detail view opens only when a settlement is selected, and focus returns to the
            // settlement grid in either case.
            if (jelenTelepulesekTable.getSelectedRowCount() > 0) {
                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_05_1");
                j.setOperation(JdvFrame.OPERATION_VIEW);
                j.show();
            }
            jelenTelepulesekTable.requestFocus();
        }

        //Keresési feltétel gomb
        if (e.getActionCommand().equals(szuresButton.getActionCommand())) {
            // Search mode re-enables the filter inputs and puts the cursor in the name field.
            buttonsEnabled(OPERATION_KERESO);
            nevTextField.requestFocus();
            return;
        }


        //Felvitel gomb
        if (e.getActionCommand().equals(felvitelButton.getActionCommand())) {
            // Without a selected settlement there is no parent for a postal code, so the check box
            // is cleared and a new settlement is created instead.
            if (jelenTelepulesekTable.getSelectedRowCount() == 0) {
                iranyitoszamCheckBox.setSelected(false);
            }
            if (iranyitoszamCheckBox.isSelected()) {
                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_05_2");
                j.setOperation(JdvFrame.OPERATION_NEW);
                j.show();
                iranyitoszamTable.requestFocus();
            } else {
                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_05_1");
                j.setOperation(JdvFrame.OPERATION_NEW);
                j.show();
                jelenTelepulesekTable.requestFocus();
            }
        }


        //Módosít gomb
        if (e.getActionCommand().equals(modositButton.getActionCommand())) {
            // The active grid decides the target. A postal code is modified through KAA05_05_2,
            // and a settlement through KAA05_05_1.
            if (this.activeGrid == iranyitoszamTable) {
                // When no postal code is selected, message 1002 is shown, the check box is
                // cleared, and focus goes back to the settlement grid.
                if (iranyitoszamTable.getSelectedRowCount() == 0) {
                    JdvMessage.errorMsg(this, 1002);
                    iranyitoszamCheckBox.setSelected(false);
                    jelenTelepulesekTable.setEnabled(true);
                    jelenTelepulesekTable.requestFocus();
                    return;
                }
                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_05_2");
                j.setOperation(KAA05_05_2.OPERATION_MODOSITAS);
                j.show();
                iranyitoszamTable.requestFocus();
            } else if (jelenTelepulesekTable.getSelectedRowCount() == 0) {
                JdvMessage.errorMsg(this, 1002);
            } else {
                // A settlement that has an approval time cannot be modified; message 1004 is shown
                // and the settlement grid is re-enabled.
                if ( jelenTelepulesekModel.getValueAt(actFelsoRow, "jovahagyas_ido") != null ) {
                    JdvMessage.errorMsg(this, 1004);
                    jelenTelepulesekTable.setEnabled(true);
                    jelenTelepulesekTable.requestFocus();
                    return;
                }
                if (jelenTelepulesekModel.getValueAt(actFelsoRow,
                                                     "jovahagyas_ido") == null) {
                    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_05_1");
                    j.setOperation(KAA05_05_1.OPERATION_MODOSITAS);
                    j.show();
                    jelenTelepulesekTable.requestFocus();
                } else {
                    JdvMessage.errorMsg(this, 1004);
                }
            }
        }

        //Érvénytelenít gomb
        if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) {
              // Settlement branch: only rows without an end of validity qualify, otherwise 1005 is
              // shown. A never-approved row is deleted outright. An approved row must carry the
              // raw flag 'I', otherwise 1090 is shown, and then opens KAA05_05_1 in invalidation
              // mode. In the postal-code grid, a selected row is deleted. With no selection in the
              // active grid, 1000 is shown.
              if ( this.activeGrid == jelenTelepulesekTable && jelenTelepulesekTable.getSelectedRowCount() > 0 ) {
                if (jelenTelepulesekModel.getValueAt(actFelsoRow, "erv_vege_datum") == null) {
                    if (jelenTelepulesekModel.getValueAt(actFelsoRow, "jovahagyas_ido") == null) {
                        deleteJelenTelepules();
                    } else {
                        // Reads the raw jovahagyva_str, since the decoded jovahagyva_boo column is
                        // null for any value other than 'I'.
                        if (!"I".equals(jelenTelepulesekModel.getValueAt(actFelsoRow, "jovahagyva_str"))) {
                            JdvMessage.errorMsg(this, 1090);
                            jelenTelepulesekTable.setEnabled(true);
                            jelenTelepulesekTable.requestFocus();
                            return;
                        }
                        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_05_1");
                        j.setOperation(KAA05_05_1.OPERATION_ERVENYTELENIT);

                        j.show();

                        jelenTelepulesekTable.requestFocus();
                    }
                } else {
                    JdvMessage.errorMsg(this, 1005);
                }
            } else  if ( this.activeGrid == iranyitoszamTable && iranyitoszamTable.getSelectedRowCount() > 0 ) {
                this.deleteIranyitoszam();
            } else {
                  JdvMessage.errorMsg(this, 1000);
              }
        }

        //Lista váltás gomb
        if (e.getActionCommand().equals(listavaltasButton.getActionCommand())) {
            // Moves focus between the grids. From the settlements it reselects curAlsoRow among
            // the postal codes, or shows 1002 if the settlement has none. From the postal codes it
            // returns to the settlements. With no settlements loaded, 1000 is shown.
            if (jelenTelepulesekModel.getRowCount() > 0) {
                if (this.activeGrid == jelenTelepulesekTable) {
                    if (iranyitoszamModel.getRowCount() > 0) {
                        iranyitoszamTable.getSelectionModel().setSelectionInterval(
                                this.curAlsoRow, this.curAlsoRow);
                        iranyitoszamTable.requestFocus();
                    } else {
                        JdvMessage.errorMsg(this, 1002);
                        jelenTelepulesekTable.requestFocus();
                    }
                } else {
                    jelenTelepulesekTable.requestFocus();
                }
            } else {
                JdvMessage.errorMsg(this, 1000);
            }
        }

    }

    /**
     * Runs when either model finishes loading. For postal codes it re-enables the upper grid that
     * valueChanged disabled. For settlements, an empty result shows 1001 and focuses the name
     * field; otherwise selecting row 0 fires valueChanged, which loads that row's postal codes.
     * Both paths end in list mode.
     */
    public void hitsLoaded(JdvQueryEvent e) {

        // The models are told apart by reference, since both report to this one listener.
        if ( (JdvQueryTableModel) e.getSource() == iranyitoszamModel) {
            jelenTelepulesekTable.setEnabled(true);
            jelenTelepulesekTable.requestFocus();
        } else {
            if (jelenTelepulesekModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
                nevTextField.requestFocus();
            } else {
                jelenTelepulesekTable.getSelectionModel().setSelectionInterval(0,
                        0);
            }
        }

        buttonsEnabled(0);
    }

    /**
     * Ignores indexes outside the loaded rows, such as -1. A valid row's id is appended to the SQL
     * as it is.
     */
    public void synchronizeIranyitoszamModel(int curFelsoRow) {
         if ( curFelsoRow >=0 && curFelsoRow<jelenTelepulesekModel.getRowCount() ) {
        iranyitoszamModel.setSql(iranyitoszamSelect+jelenTelepulesekModel.getValueAt(curFelsoRow, "id") + " order by iranyitoszam");
        iranyitoszamModel.loadHits();
        }
    }


    /**
     * Builds the settlement query from the base select, then the name and validity conditions when
     * filtering is on, then the order by name. For example, 'BUDA*' with Aktív gives '... and
     * a.nev like 'BUDA%' and (FTOOLS.ORMAXDATE(...)>=trunc(sysdate) ...) order by a.nev'.
     */
    void jelenTelepulesekModelLoadHits() {

        StringBuffer selectString = new StringBuffer(jelenTelepulesekSelect);

        if (filterActivated) {
            String s = nevTextField.getText();
            // An empty name adds no name condition, so the filter then checks validity only.
            if ((s != null) && (!s.equals(""))) {
                // quotes are doubled so the name stays inside the SQL literal
                s = s.replace('*', '%').toUpperCase().replace("'", "''");
                // '*' is the user's wildcard and becomes SQL '%'. A name without '*' matches only
                // that exact name.
                selectString.append(" and a.nev like '" + s + "'");
            }

            selectString.append(getErvSql());
        }

        selectString.append(" order by a.nev");

        jelenTelepulesekModel.setSql(selectString.toString());
        jelenTelepulesekModel.loadHits();
    }

    /**
     * Asks for confirmation, deletes through the business client, then removes the row locally
     * without reloading. The row above becomes selected. Deleting the first row instead leaves the
     * grid disabled and switches to search mode, even if other rows remain.
     */
    public void deleteJelenTelepules() {
        if (JdvMessage.noYes(this, "Valóban szeretné törölni?")) {
            int i = jelenTelepulesekTable.getSelectedRow();
            JelenTelepulesekBf jelenTelepulesekClient = new
                    JelenTelepulesekBfClient();
            try {
                // The id, the modifier and the modification time are all read from the selected
                // row. The casts are evaluated inside the try, so a value of another type raises
                // ClassCastException, which is reported as a deletion error.
                jelenTelepulesekClient.deleteRec((JdvNumber)jelenTelepulesekModel.getValueAt(jelenTelepulesekTable.getSelectedRow(), "id"),
                        (JdvNumber)jelenTelepulesekModel.getValueAt(jelenTelepulesekTable.
                                                           getSelectedRow(), "modosito"),
                        (JdvDateTime) jelenTelepulesekModel.getValueAt(jelenTelepulesekTable.getSelectedRow(),"modositas_ido"));
                jelenTelepulesekModel.removeRow(jelenTelepulesekTable.getSelectedRow());
                // Example: deleting row 3 selects row 2 and focuses the grid.
                if (i > 0) {
                    jelenTelepulesekTable.getSelectionModel().setSelectionInterval(i-1, i-1);
                    focusJelenTelepulesekTable();
                } else {
                    jelenTelepulesekTable.setEnabled(false);
                    buttonsEnabled(OPERATION_KERESO);
                }
            } catch (Exception ex) {
                // JdvNoDataFoundException means the record is already gone and gets its own
                // message; other errors show their text. In both cases the row stays in the local
                // model.
                if (ex instanceof JdvNoDataFoundException) {
                    JdvMessage.errorMsg(this,
                                        "Már törölték a rekordot!");
                } else {
                    JdvMessage.errorMsg(this,
                                        "Hiba a törlés során!" + ex.toString());
                }
                focusJelenTelepulesekTable();
            }
        }
    }

    /**
     * Same pattern as deleteJelenTelepules for postal codes, but only the id is sent. Deleting the
     * first row returns focus to the settlements and restores list mode.
     */
    public void deleteIranyitoszam() {
    if (JdvMessage.noYes(this, "Valóban szeretné törölni?")) {
      int i = iranyitoszamTable.getSelectedRow();
      IranyitoszamBf iranyitoszamokClient = new IranyitoszamBfClient();
      try {
        iranyitoszamokClient.deleteRec((JdvNumber)iranyitoszamModel.getValueAt(iranyitoszamTable.getSelectedRow(), "id"));
        iranyitoszamModel.removeRow(iranyitoszamTable.getSelectedRow());

        // Example: deleting postal-code row 1 selects row 0 and keeps focus in this grid.
        if (i > 0) {
          iranyitoszamTable.getSelectionModel().setSelectionInterval(i - 1, i - 1);
          focusIranyitoszamTable();
        } else {
          iranyitoszamTable.setEnabled(true);
          focusJelenTelepulesekTable();
          buttonsEnabled(0);
        }
      }
      catch (Exception ex) {
        if (ex instanceof JdvNoDataFoundException) {
          JdvMessage.errorMsg(this,
                              "Már törölték a rekordot!");
        } else {
          JdvMessage.errorMsg(this,
                              "Hiba a törlés során!" + ex.toString());
        }
        focusIranyitoszamTable();
      }
    }
  }

    /**
     * Returns the validity clause for the selected radio button. Aktív keeps rows whose start date
     * is not after today and whose end-date expression is not before today. Archív keeps rows
     * whose end-date expression is before today. Minden sor adds nothing, so both active and
     * archived rows are listed.
     */
    String getErvSql() {
        String returnValue = "";
        if (aktivRadioButton.isSelected()) {
            returnValue =
                    " and (FTOOLS.ORMAXDATE(a.ervenyesseg_vege_datum)>=trunc(sysdate) and a.ervenyesseg_kezdet_datum<=trunc(sysdate) )";
        }
        if (archivRadioButton.isSelected()) {
            returnValue =
                    " and (FTOOLS.ORMAXDATE(a.ervenyesseg_vege_datum)<trunc(sysdate))";
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = "";
        }
        return returnValue;
    }

    public JdvTable getJelenTelepulesTable() {
        return jelenTelepulesekTable;
    }

    public JdvTable getIranyitoszamTable() {
        return iranyitoszamTable;
    }

    /**
     * These row getters read the currently selected row of their grid, so they expect a selection
     * to exist when called.
     */
    public JdvNumber getJelenTelepulesId() {
        return (JdvNumber)jelenTelepulesekModel.getValueAt(jelenTelepulesekTable.getSelectedRow(), "id");
    }

    public String getNev() {
        return jelenTelepulesekModel.getValueAt(jelenTelepulesekTable.getSelectedRow(),"nev").toString();
    }

    public String getMegye() {
        return jelenTelepulesekModel.getValueAt(jelenTelepulesekTable.getSelectedRow(),"megnevezes").toString();
    }

    public JdvNumber getIranyitoszamId() {
        return (JdvNumber)iranyitoszamModel.getValueAt(iranyitoszamTable.getSelectedRow(), "id");
    }

    //******METHODS implementing JelenTelepulesek interface
    public void focusJelenTelepulesekTable() {
        jelenTelepulesekTable.setEnabled(true);
        jelenTelepulesekTable.requestFocus();
    }
    public void focusIranyitoszamTable() {
        iranyitoszamTable.setEnabled(true);
        iranyitoszamTable.requestFocus();
    }

    /**
     * Restores list mode and recomputes the buttons from the current selection and active grid.
     */
    public void closeCoFrame() {
       buttonsEnabled(0);
    }

    private void buttonsSetEnabled(boolean boo) {

    }


    /**
     * Two states. 0 is list mode: the filter is off and the record buttons follow the selection
     * and the active grid. OPERATION_KERESO is search mode: the filter is on and the record
     * buttons are off. Any other code changes nothing. A non-empty calledFrom keeps editing off
     * and shows Vissza instead of Kilép.
     */
    private void buttonsEnabled(int operation) {

        switch (operation) {

        case 0:

            filterPanel.setEnabled(false);
            nevTextField.setEnabled(false);
            aktivRadioButton.setEnabled(false);
            archivRadioButton.setEnabled(false);
            mindenRadioButton.setEnabled(false);
            iranyitoszamCheckBox.setEnabled(true);
            inditButton.setEnabled(false);
            listavaltasButton.setEnabled(true);

            // Standalone use: editing is allowed whenever a settlement is selected.
            if (this.getCalledFrom().equals("")) {
                if (jelenTelepulesekTable.getSelectedRowCount() > 0) {
                    // Details exist only for settlements, so the button is off while the
                    // postal-code grid is active.
                    if (this.activeGrid == this.jelenTelepulesekTable)
                        reszletButton.setEnabled(true);
                    else
                        reszletButton.setEnabled(false);

                    modositButton.setEnabled(true);
                    ervenytelenitButton.setEnabled(true);
                    listavaltasButton.setEnabled(true);
                } else {
                    reszletButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    listavaltasButton.setEnabled(false);
                }
                szuresButton.setEnabled(true);
                felvitelButton.setEnabled(true);
                visszaButton.setEnabled(false);
                kilepButton.setEnabled(true);
                helpButton.setEnabled(true);

            } else {
                 // Used from another frame: details and list switching follow the selection, but
                 // nothing can be added, changed or invalidated.
                 if (jelenTelepulesekTable.getSelectedRowCount() > 0) {
                    listavaltasButton.setEnabled(true);
                    if (this.activeGrid == this.jelenTelepulesekTable) {
                        reszletButton.setEnabled(true);
                    } else {
                        reszletButton.setEnabled(false);
                    }
                 } else {
                     reszletButton.setEnabled(false);
                     listavaltasButton.setEnabled(false);
                 }
                 // In this mode Lista váltás ends up enabled whatever the selection was, because
                 // this line comes after the checks above.
                 listavaltasButton.setEnabled(true);
                modositButton.setEnabled(false);
                ervenytelenitButton.setEnabled(false);
                szuresButton.setEnabled(true);
                felvitelButton.setEnabled(false);
                visszaButton.setEnabled(true);
                kilepButton.setEnabled(false);
                helpButton.setEnabled(true);
            }
            break;
        // Search mode: only the filter inputs, Keresést indít, Keresési feltétel, Help and the
        // exit button that fits the calling mode are usable.
        case OPERATION_KERESO:

            filterPanel.setEnabled(true);
            nevTextField.setEnabled(true);
            aktivRadioButton.setEnabled(true);
            archivRadioButton.setEnabled(true);
            mindenRadioButton.setEnabled(true);
            iranyitoszamCheckBox.setEnabled(true);
            inditButton.setEnabled(true);
            listavaltasButton.setEnabled(false);

            if (this.getCalledFrom().equals("")) {
                reszletButton.setEnabled(false);
                szuresButton.setEnabled(true);
                felvitelButton.setEnabled(false);
                modositButton.setEnabled(false);
                ervenytelenitButton.setEnabled(false);
                visszaButton.setEnabled(false);
                kilepButton.setEnabled(true);
                helpButton.setEnabled(true);
            } else {
                reszletButton.setEnabled(false);
                szuresButton.setEnabled(true);
                felvitelButton.setEnabled(false);
                modositButton.setEnabled(false);
                ervenytelenitButton.setEnabled(false);
                visszaButton.setEnabled(true);
                kilepButton.setEnabled(false);
                helpButton.setEnabled(true);

            }
            break;
        };
    }

    /**
     * Replaces null with "" on first read, so the equals("") checks in buttonsEnabled always
     * compare against a non-null value.
     */
    public String getCalledFrom() {
        if (calledFrom == null) {
            calledFrom = "";
        }
        return calledFrom;
    }

    /**
     * A new value takes effect at the next buttonsEnabled call.
     */
    public void setCalledFrom(String calledFrom) {
        this.calledFrom = calledFrom;
    }
}

/*
 * Maintains organisations (krt_szervezetek) and their subordinate links in a Swing window with two
 * grids: the upper grid lists organisations matching the search criteria, and the lower grid lists
 * the organisations linked to the selected one. szervezetModelLoadHits turns the filter panel into
 * SQL for the upper model. A selection in the upper grid builds and loads the link query through
 * synchronizeSzervezetKapcsolataModel, and hitsLoaded reacts when either model finishes loading.
 * Every button press goes through actionPerformed, which checks the selected row's approval,
 * validity and type columns before it opens a KAA05_07_1 or KAA05_07_2 child frame or deletes a
 * row. buttonsEnabled switches the controls between the search state and the listing state, also
 * depending on whether calledFrom is empty. activeGrid records which grid last gained focus and
 * decides which record an action targets.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kabacsa.client.LOV;
import pelrerio.ta2.kodtar.SzervezetReszletesAdatFrissitesInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * One instance acts as the selection, action and query listener, so it receives events from both
 * grids, every registered button and both query models; it also offers public getters for the
 * selected ids, the tables, focus helpers and closeCoFrame.
 */
public class KAA05_07 extends KrtMenuModulFrame implements ListSelectionListener, ActionListener, JdvQueryListener,SzervezetReszletesAdatFrissitesInterface {
 
    /** A keresési feltételek megadásának állapota */
    public static final int OPERATION_KERESO = 105;
   
    /**
     * The grid that last gained focus, starting as szervezetTable before any focus event;
     * actionPerformed and buttonsEnabled compare against it to decide whether an action concerns
     * an organisation or a link.
     */
    private JdvTable activeGrid;
    
    /** A log4j Logger példánya. */
    static private final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(KAA05_07.class);

    /**
     * Base query for the upper grid; its 13 columns appear in the same order as the 13 internal
     * names set on szervezetModel in the constructor. Only type codes valid today and approved are
     * joined. jovahagyva_boo is decoded to 'I' or null for the displayed Jóváhagyva column, while
     * jovahagyva_str keeps the raw flag for the checks in actionPerformed. The string ends inside
     * the where clause, so further filters are appended as ' and ...'.
     */
    public static final String szervezetSelect = "select b.megnevezes szerv_tipusa, a.megnevezes szerv_megnevezes, a.erv_kezd_datum, a.erv_vege_datum,a.ervtelenre_kijeloles_datum,decode(a.jovahagyva_boo,'I','I',null) as jovahagyva_boo,a.jovahagyas_ido, a.jovahagyas_erv_ido, a.modosito, a.modositas_ido,a.id,a.tipus as tipus_kod, a.jovahagyva_boo as jovahagyva_str from krt_szervezetek a,krt_kodtarak b where   a.tipus = b.kod and b.kcs_kodcsoport = 'SZERVEZET T\u00CDPUS TAJ' and (b.erv_kezd_datum <= trunc(sysdate) and (b.erv_vege_datum >= trunc(sysdate) or b.erv_vege_datum is null ))  and b.jovahagyva_boo = 'I'";

    /**
     * Ends with 'b.prt_id = ', so the caller must append the parent organisation id and then any
     * further conditions and ordering; linked organisations of type 1 are excluded. Its seven
     * columns line up with the seven internal names of szervezetKapcsolataModel.
     */
    public static final String szervezetKapcsolataSelect = "select c.megnevezes, a.megnevezes, b.erv_kezd_datum, b.erv_vege_datum,  b.modosito, b .modositas_ido,b.id from krt_szervezetek a,krt_szervezetkapcsolatok b,krt_kodtarak c where a.tipus != 1 and (a.tipus = c.kod and c.kcs_kodcsoport = 'SZERVEZET T\u00CDPUS TAJ' and (c.erv_kezd_datum <= trunc(sysdate) and (c.erv_vege_datum >= trunc(sysdate) or c.erv_vege_datum is null ))  and c.jovahagyva_boo = 'I') and a.id = b.prt_id_kapcsolt_szervezete and b.prt_id = ";
    
    /**
     * Set to true only by the search button, and nothing in the class sets it back; until then
     * szervezetModelLoadHits ignores the name, type and validity filters.
     */
    private boolean filterActivated = false;
    
    /**
     * Row of the links grid that Lista váltás reselects when moving focus there; saved when that
     * grid loses focus and reset to 0 each time a new organisation is selected.
     */
    private int currszervezetKapcsolataRow = 0;
    
    /**
     * Organisation rows; values are read by internal column name (id, tipus_kod, jovahagyva_str,
     * jovahagyas_ido, erv_vege_datum and others), including columns that are not displayed.
     */
    JdvQueryTableModel szervezetModel = new JdvQueryTableModel();

    /**
     * Links of the currently selected organisation; cleared when the upper selection becomes empty
     * and reloaded on every new selection.
     */
    JdvQueryTableModel szervezetKapcsolataModel = new JdvQueryTableModel();
    
    /** Creates new form KAA05_07 */
    public KAA05_07() {
        // Thirteen internal names mirror szervezetSelect, but setColumnCount(6) shows only the
        // first six; the remaining columns stay reachable through getValueAt by name.
        szervezetModel.setInternalColumnNames(new String[] {
            "tipus","megnevezes","erv_kezd_datum","erv_vege_datum","ervtelenre_kijeloles_datum","jovahagyva_boo", "jovahagyas_ido", "jovahagyas_erv_ido", "modosito","modositas_ido","id","tipus_kod","jovahagyva_str"
        });
        szervezetModel.setColumnCount(6);
        szervezetModel.addColumnName("Szervezet típusa");
        szervezetModel.addColumnName("Megnevezés");
        szervezetModel.addColumnName("Érv.kezdete");
        szervezetModel.addColumnName("Érv.vége");
        szervezetModel.addColumnName("Érv.telenre kijelölés");
        szervezetModel.addColumnName("Jóváhagyva");
        szervezetModel.setAllColumnClasses(Object.class);
        // Column 5 (Jóváhagyva) uses the Boolean class, while every other displayed column uses
        // Object.
        szervezetModel.setColumnClass(5,Boolean.class);
        
        // The organisation list gets a row limit of 100, against 2000 for the link list below.
        szervezetModel.setMaxRows(100);
        
        szervezetModel.setPageSize(50);
        // Each model has its own query client and reports finished loads to this frame through
        // hitsLoaded.
        szervezetModel.setQueryClient(new JdvQueryClient());
        szervezetModel.addQueryListener(this);

        // The links grid shows four of its seven columns; modosito, modositas_ido and id are kept
        // for lookup by name, as getKapcsolataId does for id.
        szervezetKapcsolataModel.setColumnCount(4);
        szervezetKapcsolataModel.setInternalColumnNames(new String[] {
          "tipus","megnevezes","erv_kezd_datum","erv_vege_datum","modosito","modositas_ido","id"
        });
        szervezetKapcsolataModel.addColumnName("Szervezet típusa");
        szervezetKapcsolataModel.addColumnName("Szervezet neve");
        szervezetKapcsolataModel.addColumnName("Érv.kezd");
        szervezetKapcsolataModel.addColumnName("Érv.vége");
        szervezetKapcsolataModel.setAllColumnClasses(Object.class);
        
        szervezetKapcsolataModel.setMaxRows(2000);
        
        szervezetKapcsolataModel.setPageSize(50);
        szervezetKapcsolataModel.setQueryClient(new JdvQueryClient());
        szervezetKapcsolataModel.addQueryListener(this);
        
        // Both models must be configured before this call, because initComponents attaches them to
        // the tables and sets preferred widths by column index, which needs the column counts
        // above (six and four).
        initComponents ();
        
        jdvStatusBarPanel1.setFrame(getName());       
        jdvStatusBarPanel1.setMegj("  ");
        
        // The first key listener already registered on the frame is added to both grids, so keys
        // typed in either grid reach that same listener.
        KeyListener[] ls = this.getListeners(KeyListener.class);
        
        szervezetTable.addKeyListener(ls[0]);
        // With single selection, getSelectedRow and getMinSelectionIndex refer to the same row,
        // which valueChanged and actionPerformed rely on.
        szervezetTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        szervezetKapcsolataTable.addKeyListener(ls[0]);
        szervezetKapcsolataTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // Default target for actions until a grid gains focus.
        activeGrid = szervezetTable;
        
        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);
        
        // Loads the type choices up front; the search state that uses them is entered when the
        // window opens.
        fillTipusComboBox();
        
        // Filter panel starts disabled; windowNyitas enables it through the search state.
        filterPanel.setEnabled(false);
        
        jdvStatusBarPanel1.registerJTable(szervezetTable);
        jdvStatusBarPanel1.registerJTable(szervezetKapcsolataTable);
        
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        ervButtonGroup = new javax.swing.ButtonGroup();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        filterPanel = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        tipusComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        szervezetneveTextField = new pelrerio.jdvt.gui.JdvTextField();
        szervezetneveButton = new pelrerio.jdvt.gui.JdvButton();
        // Only buttons whose presses must reach actionPerformed get this frame as listener;
        // visszaButton, jdvButtonKilep1 and jdvButtonHelp1 are not registered here.
        szervezetneveButton.addActionListener(this);

        aktivRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        archivRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        mindenRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        inditButton = new pelrerio.jdvt.gui.JdvButton();
        inditButton.addActionListener(this);

        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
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

        listavaltasButton = new pelrerio.jdvt.gui.JdvButton();
        listavaltasButton.addActionListener(this);

        visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
        jdvButtonKilep1 = new pelrerio.jdvt.gui.JdvButtonKilep();
        jdvButtonHelp1 = new pelrerio.jdvt.gui.JdvButtonHelp();
        szervezetScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        szervezetTable = new pelrerio.jdvt.gui.JdvTable();
        szervezetKapcsolataScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        szervezetKapcsolataTable = new pelrerio.jdvt.gui.JdvTable();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        alarendeltCheckBox = new pelrerio.jdvt.gui.JdvCheckBox();
        jdvStatusBarPanel1 = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("Külső,belső szerv - szervezet karbantartása");
        setName("KAA05_07");
        // Opening the window enters the search state; closing calls exitForm, which does nothing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                windowNyitas(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        jdvPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        filterPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        // With a null layout each child below needs explicit setBounds, otherwise Swing leaves it
        // at zero size.
        filterPanel.setLayout(null);

        jdvLabel2.setText("Keresési feltételek:");
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        filterPanel.add(jdvLabel2);
        jdvLabel2.setBounds(25, 10, 150, 19);

        jdvLabel3.setText("Megnevezés");
        filterPanel.add(jdvLabel3);
        jdvLabel3.setBounds(40, 85, 79, 19);

        tipusComboBox.setEditable(true);
        filterPanel.add(tipusComboBox);
        tipusComboBox.setBounds(40, 55, 280, 25);

        // Names are limited to 100 characters and upper-cased; szervezetModelLoadHits also
        // upper-cases both sides, so the name filter ignores case.
        szervezetneveTextField.setMaxNrOfChars(100);
        szervezetneveTextField.setUpperCase(true);
        filterPanel.add(szervezetneveTextField);
        szervezetneveTextField.setBounds(40, 105, 385, 25);

        szervezetneveButton.setText("...");
        filterPanel.add(szervezetneveButton);
        szervezetneveButton.setBounds(430, 105, 30, 25);

        // The three radio buttons share one group, so only one validity filter is selected at a
        // time; Aktív is the default and matches the first branch of getErvSql.
        ervButtonGroup.add(aktivRadioButton);
        aktivRadioButton.setSelected(true);
        aktivRadioButton.setText("Aktív");
        filterPanel.add(aktivRadioButton);
        aktivRadioButton.setBounds(485, 15, 61, 27);

        ervButtonGroup.add(archivRadioButton);
        archivRadioButton.setText("Archív");
        filterPanel.add(archivRadioButton);
        archivRadioButton.setBounds(485, 40, 71, 27);

        ervButtonGroup.add(mindenRadioButton);
        mindenRadioButton.setText("Minden sor");
        filterPanel.add(mindenRadioButton);
        mindenRadioButton.setBounds(485, 65, 105, 27);

        inditButton.setMnemonic('I');
        inditButton.setText("Keresést indít");
        inditButton.setRequestFocusEnabled(true);
        filterPanel.add(inditButton);
        inditButton.setBounds(565, 105, 145, 24);

        jdvLabel4.setText("Típus");
        filterPanel.add(jdvLabel4);
        jdvLabel4.setBounds(40, 35, 35, 19);

        // Pixel constraints (x, y, width, height) place the filter panel below the two grids.
        jdvPanel1.add(filterPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 290, 725, 145));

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

        buttonPanel.add(jdvButtonKilep1);

        buttonPanel.add(jdvButtonHelp1);

        jdvPanel1.add(buttonPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 465, 785, 65));

        // Column widths are set by index 0 to 5, which exist only because szervezetModel's column
        // count was set to 6 before initComponents ran.
        szervezetTable.setModel(szervezetModel);
        szervezetTable.getColumnModel().getColumn(0).setPreferredWidth(200);
        szervezetTable.getColumnModel().getColumn(1).setPreferredWidth(180);
        szervezetTable.getColumnModel().getColumn(2).setPreferredWidth(100);
        szervezetTable.getColumnModel().getColumn(3).setPreferredWidth(100);
        szervezetTable.getColumnModel().getColumn(4).setPreferredWidth(150);
        szervezetTable.getColumnModel().getColumn(5).setPreferredWidth(100);
        // Both grids' selection models report to valueChanged, which reacts only to the upper
        // grid's selection.
        szervezetTable.getSelectionModel().addListSelectionListener(this);

        // Focus on the upper grid makes it the active grid and clears the links selection.
        szervezetTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                szervezetTableFocusGained(evt);
            }
        });

        szervezetTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                szervezetTableFocusGained(evt);
            }
        });

        szervezetScrollPane.setViewportView(szervezetTable);

        jdvPanel1.add(szervezetScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 15, 765, 105));

        szervezetKapcsolataTable.setModel(szervezetKapcsolataModel);
        szervezetKapcsolataTable.getColumnModel().getColumn(0).setPreferredWidth(141);
        szervezetKapcsolataTable.getColumnModel().getColumn(1).setPreferredWidth(400);
        szervezetKapcsolataTable.getColumnModel().getColumn(2).setPreferredWidth(83);
        szervezetKapcsolataTable.getColumnModel().getColumn(3).setPreferredWidth(83);
        szervezetKapcsolataTable.getSelectionModel().addListSelectionListener(this);

        // The links grid also saves its selected row when focus leaves it, for Lista váltás to
        // restore later.
        szervezetKapcsolataTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                szervezetKapcsolataTableFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                szervezetKapcsolataTableFocusLost(evt);
            }
        });

        szervezetKapcsolataScrollPane.setViewportView(szervezetKapcsolataTable);

        jdvPanel1.add(szervezetKapcsolataScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 165, 725, 105));

        jdvLabel1.setText("Alárendelt szervezetek");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 135, 170, -1));

        alarendeltCheckBox.setText("Alárendelt");
        jdvPanel1.add(alarendeltCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(355, 440, -1, -1));

        getContentPane().add(jdvPanel1, "Center");

        jdvStatusBarPanel1.addAncestorListener(new javax.swing.event.AncestorListener() {
            public void ancestorMoved(javax.swing.event.AncestorEvent evt) {
            }
            public void ancestorAdded(javax.swing.event.AncestorEvent evt) {
            }
            public void ancestorRemoved(javax.swing.event.AncestorEvent evt) {
                jdvStatusBarPanel1AncestorRemoved(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel1, "South");

        // Centres an 800x600 window; on a 1024x768 screen its origin is (112, 84).
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

   /** Művelet, amit a formra történő belépéskor kell végezni. */
    private void windowNyitas(java.awt.event.WindowEvent evt) {
        // The window starts in the search state, with the filter controls enabled and the
        // maintenance buttons disabled.
        buttonsEnabled(OPERATION_KERESO);
    }

    private void jdvStatusBarPanel1AncestorRemoved(javax.swing.event.AncestorEvent evt) {
    }

    /**
     * The row is saved only while the upper grid has rows; Swing's getSelectedRow returns -1 when
     * the links grid has no selection.
     */
    private void szervezetKapcsolataTableFocusLost(java.awt.event.FocusEvent evt) {
        if(szervezetModel.getRowCount()>0)
                currszervezetKapcsolataRow = szervezetKapcsolataTable.getSelectedRow();
    }

    private void szervezetTableFocusGained(java.awt.event.FocusEvent evt) {
        // Makes organisation actions the target, recomputes the listing-state buttons and clears
        // the links selection, so a later action does not pick up a link row from the previous
        // focus.
        activeGrid = szervezetTable;
        buttonsEnabled(0);
        szervezetKapcsolataTable.getSelectionModel().clearSelection();
    }

    private void szervezetKapcsolataTableFocusGained(java.awt.event.FocusEvent evt) {
        activeGrid = szervezetKapcsolataTable;
        // Módosít is disabled after the general listing-state setup because actionPerformed's
        // Módosít branch does nothing while the links grid is active.
        buttonsEnabled(0);
        modositButton.setEnabled(false);
    }

    private void exitForm(java.awt.event.WindowEvent evt) {
    }
    
    // implementálja a ListSelctionListener interface
    public void valueChanged(ListSelectionEvent e) {
        // Skipping adjusting events means a mouse drag or key move triggers one link query, not
        // one for every intermediate row.
        if(e.getValueIsAdjusting())
            return;
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        // Only the upper grid's selection drives the lower grid; events from the links grid's
        // selection model fall through without effect.
        if (lsm==szervezetTable.getSelectionModel()) {
            if(lsm.isSelectionEmpty()) {
                szervezetKapcsolataModel.clear();
            } else {
                int selectedRow = lsm.getMinSelectionIndex();
                // a tábla a kapcsolatok betöltéséig tiltva marad
                szervezetTable.setEnabled(false);
                // hitsLoaded re-enables and refocuses szervezetTable once the link model reports
                // its load.
                synchronizeSzervezetKapcsolataModel(selectedRow);
                // The next Lista váltás then selects the first link of the newly chosen
                // organisation.
                currszervezetKapcsolataRow=0;
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        // The branches below are independent ifs, each comparing the event's command with one
        // button's command; the upper grid's selected row is captured once for all of them and is
        // -1 when nothing is selected.
        int actszervezetRow = szervezetTable.getSelectedRow();
        szervezetKapcsolataTable.getSelectedRow();


        if (e.getActionCommand().equals(inditButton.getActionCommand())) {
            // Marking the filter active makes szervezetModelLoadHits append the name, type and
            // validity conditions from now on.
            filterActivated = true;
            szervezetModelLoadHits();
        }

        if (e.getActionCommand().equals(reszletButton.getActionCommand())) {

            // With Alárendelt checked, details open KAA05_07_2 in OPERATION_FOLERENDELT mode
            // without checking the selection; otherwise KAA05_07_1 opens in view mode for the
            // selected organisation, or message 1000 is shown when none is selected.
            if(activeGrid==szervezetTable) {
                if(alarendeltCheckBox.isSelected()) {
                    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_2");
                    j.setOperation(KAA05_07_2.OPERATION_FOLERENDELT);
                    j.show();
                } else if(szervezetTable.getSelectedRowCount()>0) {
                    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_1");
                    j.setOperation(JdvFrame.OPERATION_VIEW);
                    j.show();
                } else
                    JdvMessage.errorMsg(this,1000);
               
            } else {
                // When the links grid is active, KAA05_07_2 opens in view mode for the selected
                // link.
                if(szervezetKapcsolataTable.getSelectedRowCount()>0) {
                    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_2");
                    j.setOperation(JdvFrame.OPERATION_VIEW);
                    j.show();
                } else
                    JdvMessage.errorMsg(this, 1000);
            }
        }


        if (e.getActionCommand().equals(szuresButton.getActionCommand())) {
            // Returns to the search state and empties the organisation list, the name field and
            // the type selection; filterActivated keeps its earlier value.
            buttonsEnabled(OPERATION_KERESO);
            szervezetModel.clear();
            szervezetneveTextField.setText("");
            fillTipusComboBox();
        }

        if (e.getActionCommand().equals(felvitelButton.getActionCommand())) {
            // Unchecking Alárendelt when no organisation is selected makes the new-entry branch
            // create an organisation instead of a link.
            if(szervezetTable.getSelectedRowCount()==0)
                alarendeltCheckBox.setSelected(false);
            // A subordinate link may be added only under an approved organisation ('I' in
            // jovahagyva_str) whose validity end is empty or not earlier than today. The second
            // test compares the toString forms of the end date and today's JdvDate
            // lexicographically, character by character.
            if(alarendeltCheckBox.isSelected()) {
                boolean igen = false;
                // First accepted case: approved with no end date.
                if(szervezetModel.getValueAt(actszervezetRow,"jovahagyva_str")!=null &&
                   szervezetModel.getValueAt(actszervezetRow,"jovahagyva_str").equals("I") &&
                   szervezetModel.getValueAt(actszervezetRow,"erv_vege_datum")==null) {
                    igen = true;
                }
                // Second accepted case: approved with an end date whose text is greater than or
                // equal to today's.
                if(szervezetModel.getValueAt(actszervezetRow,"erv_vege_datum")!=null &&
                   szervezetModel.getValueAt(actszervezetRow,"jovahagyva_str")!=null &&
                   szervezetModel.getValueAt(actszervezetRow,"jovahagyva_str").equals("I") &&
                   szervezetModel.getValueAt(actszervezetRow,"erv_vege_datum").toString().compareTo(new JdvDate(new Date()).toString())>=0) {
                    igen = true;
                    
                }
                // Any other row is refused: focus returns to the upper grid and the message is
                // shown before returning.
                if(!igen) {
                    szervezetTable.requestFocus();
                    JdvMessage.errorMsg(this,"Nem jóváhagyott és érvényes tétel!");
                    return;
                }
                // The new link is created in KAA05_07_2, and focus moves to the links grid.
                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_2");
                j.setOperation(JdvFrame.OPERATION_NEW);
                j.show();
                szervezetKapcsolataTable.requestFocus();
            } else {
                // Without Alárendelt a new organisation is created in KAA05_07_1, and focus goes
                // back to the upper grid.
                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_1");
                j.setOperation(JdvFrame.OPERATION_NEW);
                j.show();
                szervezetTable.requestFocus();
            }


        }

        if (e.getActionCommand().equals(modositButton.getActionCommand())) {
            // Modification applies only to organisations. Type code "1" is refused with 1094. A
            // row with an approval time opens address modification when its flag is 'I' and is
            // refused as rejected otherwise; a row without an approval time opens full
            // modification.
            if(activeGrid!=szervezetKapcsolataTable) {
                if(szervezetTable.getSelectedRowCount()>0) {
                    if(!szervezetModel.getValueAt(actszervezetRow,"tipus_kod").equals("1")) {
                        if(szervezetModel.getValueAt(actszervezetRow,"jovahagyas_ido")!=null) {
                            if(szervezetModel.getValueAt(actszervezetRow,"jovahagyva_str").equals("I")) {
                                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_1");
                                j.setOperation(KAA05_07_1.OPERATION_CIM_MODOSITAS);
                                j.show();
                                return; 
                            } else {
                                szervezetTable.requestFocus();
                                JdvMessage.errorMsg(this,"Elutasított tétel!");
                                return;
                            }
                        }
                        // Reached only when jovahagyas_ido is null, because the non-null case
                        // returned above, so the frame opens in full modification mode.
                        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_1");
                        if(szervezetModel.getValueAt(actszervezetRow,"jovahagyas_ido")!=null) {
                            JdvMessage.errorMsg(this,1004);
                            return;
                        }
                        j.setOperation(KAA05_07_1.OPERATION_MODOSITAS);

                        j.show();
                        szervezetTable.requestFocus();
                    } else {
                        JdvMessage.errorMsg(this,1094);
                   }
                } else
                    JdvMessage.errorMsg(this,1000);
            }
        }
         
        if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) {
            // Invalidation of an organisation: type "1" is refused (1094) and a row that already
            // has an end date is refused (1005). A row never approved is deleted after
            // confirmation; an approved row opens KAA05_07_1 in invalidation mode; an approval
            // time with a flag other than 'I' gives 1090.
            if(activeGrid!=szervezetKapcsolataTable) {
                if(szervezetTable.getSelectedRowCount()>0) {
                    if(!szervezetModel.getValueAt(actszervezetRow,"tipus_kod").equals("1")) {
                        if(szervezetModel.getValueAt(actszervezetRow,"erv_vege_datum")==null) {
                            if(szervezetModel.getValueAt(actszervezetRow,"jovahagyas_ido")==null) {
                                deleteSzervezet();
                            } else {
                                if(!"I".equals(szervezetModel.getValueAt(actszervezetRow,"jovahagyva_str"))) {
                                    JdvMessage.errorMsg(this,1090);
                                    // The table is re-enabled before focusing, since an earlier
                                    // selection may have left it disabled while links loaded.
                                    szervezetTable.setEnabled(true);
                                    szervezetTable.requestFocus();
                                    return;
                                }
                                JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_1");
                                j.setOperation(KAA05_07_1.OPERATION_ERVENYTELENIT);
                                j.show();
                            }
                        } else {
                            JdvMessage.errorMsg(this,1005);
                        }
                    } else {
                        JdvMessage.errorMsg(this,1094);
                    }
                } else
                    JdvMessage.errorMsg(this,1000);
            } else {
                // On the links grid, invalidation opens KAA05_07_2 for the selected link and then
                // returns focus to that grid.
                if(szervezetKapcsolataTable.getSelectedRowCount()>0) {
                    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_2");
                    j.setOperation(KAA05_07_2.OPERATION_ERVENYTELENIT);
                    j.show();
                    szervezetKapcsolataTable.requestFocus();
                } else
                    JdvMessage.errorMsg(this, 1000);
            }
        }

        if (e.getActionCommand().equals(listavaltasButton.getActionCommand())) {

            // Lista váltás moves focus between the grids. Moving to the links grid reselects the
            // saved row, and focus stays on the upper grid when the organisation has no links;
            // message 1000 is shown when no organisations are listed.
            if(szervezetModel.getRowCount()>0) {
                if(activeGrid==szervezetTable) {
                    if(szervezetKapcsolataModel.getRowCount()>0) {
                        szervezetKapcsolataTable.getSelectionModel().setSelectionInterval(currszervezetKapcsolataRow, currszervezetKapcsolataRow);
                        szervezetKapcsolataTable.requestFocus();
                    } else
                        szervezetTable.requestFocus();
                } else {
                    szervezetTable.requestFocus();
                }
            } else
                JdvMessage.errorMsg(this, 1000);
        }
        if(e.getActionCommand().equals(szervezetneveButton.getActionCommand())) {
            // The "..." button next to the name field opens the name lookup.
            startSzervezetKereses();
        }
    }
    
    public void startSzervezetKereses() {
        // Opens a LOV dialog over organisation names, optionally limited to the chosen type; index
        // 0 of the type box counts as no type filter. sql_1 stops right after "like '" and sql_2
        // starts with the grouping, so whatever the LOV puts between them must close the quoted
        // pattern.
        LOV lov = (LOV)createChildDialog("pelrerio.ta2.kabacsa.client.LOV", true);
        StringBuffer sql_1 = new StringBuffer();
        StringBuffer sql_2 = new StringBuffer();
        // Every name gets the constant id 1, and grouping by megnevezes removes duplicate names
        // from the list.
        sql_1.append(" select megnevezes, 1 as id from krt_szervezetek where");
        if(tipusComboBox.getSelectedIndex()>0){
            sql_1.append(" tipus=" + 
                tipusComboBox.getSelectedRow().getId().toString());
            sql_1.append(" and");
        }
        sql_1.append(" megnevezes like '");
        sql_2.append(" group by megnevezes");
        sql_2.append(" order by megnevezes");
        lov.setSQL(sql_1.toString(), sql_2.toString());
        lov.setLabel("Szervezet:");
        lov.setVisible(true);
        
        // getModalResult is read after setVisible returns; a result of 1 copies the chosen name
        // into the name field, and any other result leaves the field unchanged.
        if(lov.getModalResult() == 1) {
            szervezetneveTextField.setText(lov.getResult());
        }
    }

    public void hitsLoaded(JdvQueryEvent e) {
        // Handles loads from both models. A finished link load re-enables and refocuses the upper
        // grid that valueChanged disabled. An empty organisation load shows message 1001;
        // otherwise the first row is selected, which through valueChanged loads its links. In
        // every case the buttons return to the listing state.
        if((JdvQueryTableModel)e.getSource()==szervezetKapcsolataModel) {
           szervezetTable.setEnabled(true);
           szervezetTable.requestFocus();
        } else if (szervezetModel.getRowCount() == 0) {
            JdvMessage.errorMsg(this, 1001);
        } else {
            szervezetTable.getSelectionModel().setSelectionInterval(0, 0);
        }

        buttonsEnabled(0);
    }
    
    public void synchronizeSzervezetKapcsolataModel(int curszervezetRow) {
        // Rows outside the model are ignored. For a selected id of 42 the query becomes
        // szervezetKapcsolataSelect + "42" + the current-validity condition on b + " order by
        // a.megnevezes, a.erv_kezd_datum, a.erv_vege_datum".
        if(curszervezetRow>=0 && curszervezetRow<szervezetModel.getRowCount()) {
            szervezetKapcsolataModel.setSql(szervezetKapcsolataSelect + (JdvNumber)szervezetModel.getValueAt(curszervezetRow,"id") + getKapcsolatErvSql() + " order by a.megnevezes, a.erv_kezd_datum, a.erv_vege_datum");
            szervezetKapcsolataModel.loadHits();
        }
    }
    
    /** Végrehajtja a szervezetTable adatainak betöltését */
    void szervezetModelLoadHits() {
        StringBuffer selectString = new StringBuffer(szervezetSelect);
        // Without an active filter only the ordering is appended, so all organisations with a
        // valid type are listed.
        if (filterActivated) {
            if (szervezetneveTextField.getText() != null) {
                String s = szervezetneveTextField.getText().trim();

                if (s.length() > 0) {
                    // '*' becomes the SQL wildcard '%', the text is upper-cased and single quotes
                    // are doubled so the value stays inside the literal; for example ab*c'd
                    // becomes like 'AB%C''D'.
                    s = s.replace('*', '%').toUpperCase().replace("'", "''");
                    selectString.append(" and upper(a.megnevezes) like '" + s + "'");
                }
            }

            JdvQueryComboBoxRow row2 = tipusComboBox.getSelectedRow();

            // The type filter matches the chosen row's description against b.megnevezes; no
            // selection or the single-space entry adds no condition.
            if (row2 != null) {
                String s = (String) row2.getDescription();

                if ((s != null) && !s.equals(" ")) {
                    s = s.replace('*', '%').toUpperCase().replace("'", "''");
                    selectString.append(" and UPPER(b.megnevezes) like '" + s + "'");
                }
            }
            // The validity condition depends on which radio button is selected.
            selectString.append(getErvSql());            
        }
        selectString.append(" order by a.megnevezes");
        szervezetModel.setSql(selectString.toString());
        szervezetModel.loadHits();
    }    
    void fillTipusComboBox() {
        // Loads the types valid today and approved, plus a single-space row from dual that
        // provides an empty choice; the selection is cleared after loading so no type is preset. A
        // load failure is printed and logged, and the method returns normally.
        tipusComboBox.setSql("select megnevezes,kod from  krt_kodtarak where  kcs_kodcsoport = 'SZERVEZET TÍPUS TAJ' and (erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate) or erv_vege_datum is null ))  and jovahagyva_boo = 'I' union select  ' ',' ' from dual order by megnevezes");

        try {
            tipusComboBox.loadHits();
            tipusComboBox.setSelectedItem(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("tipusComboBox: " + e.toString());
        }
    }
    String getErvSql() {
        String returnValue = "";
        // Aktív keeps rows with no end date or with an end date from today on and a start no later
        // than today, so a row without an end date passes even if its start lies in the future.
        // Archív keeps rows that ended before today. Minden sor adds no condition, and with no
        // button selected the result is empty.
        if(aktivRadioButton.isSelected())
            returnValue = " and ((a.erv_vege_datum is null) or ((a.erv_vege_datum >= trunc(sysdate)) and (a.erv_kezd_datum <= trunc(sysdate))))";
        if (archivRadioButton.isSelected()) {
            returnValue =
            " and (a.erv_vege_datum < trunc(sysdate))";
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = "";
        }

        return returnValue;
    }

    String getKapcsolatErvSql() {
        String returnValue = "";
        // Always applies the same current-validity rule as Aktív, here to the link's own b dates,
        // because the links grid has no archive choice.
        returnValue =
        " and ((b.erv_vege_datum is null) or ((b.erv_vege_datum >= trunc(sysdate)) and (b.erv_kezd_datum <= trunc(sysdate))))";

        return returnValue;
    }
    
    public void deleteSzervezet() {
       // After a yes answer, deletes through SzervezetBfClient using the selected row's id,
       // modosito and modositas_ido, then removes the row locally. Selection moves to the previous
       // row (deleting row 3 selects row 2), or to the new first row when row 0 was deleted and
       // rows remain; when the list becomes empty the table is disabled.
       if(JdvMessage.noYes(this,"Valóban szeretné törölni?")) {
            int i = szervezetTable.getSelectedRow();
            SzervezetBfClient szervezetBfClient = new SzervezetBfClient();
           try {
                szervezetBfClient.deleteSzervezet((JdvNumber)szervezetModel.getValueAt(szervezetTable.getSelectedRow(),"id"),
                (JdvNumber)szervezetModel.getValueAt(szervezetTable.getSelectedRow(),"modosito"),
                (JdvDateTime)szervezetModel.getValueAt(szervezetTable.getSelectedRow(),"modositas_ido"));
                
                szervezetModel.removeRow(szervezetTable.getSelectedRow());
                if(i>0) {
                    szervezetTable.getSelectionModel().setSelectionInterval(i-1,i-1);
                    focusSzervezetTable();
                } else if(szervezetModel.getRowCount()>0) {
                    szervezetTable.getSelectionModel().setSelectionInterval(0,0);
                    focusSzervezetTable();
                } else {
                    szervezetTable.setEnabled(false);
                    buttonsEnabled(2);
                }
            } catch(Exception ex) {
                // A JdvNoDataFoundException is reported as an already deleted record, and any
                // other error shows its text; in both cases the local row stays and the table is
                // refocused.
                if(ex instanceof JdvNoDataFoundException)
                    JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                else JdvMessage.errorMsg(this, "Hiba a törlés során!" + ex.toString());
                focusSzervezetTable();
            }
       }
    }
    /** A gombok állapotát kell beállítania ennek a rutinnak. Az operation azt mondja meg, milyen állapotban van a felület */
    
    private void buttonsEnabled(int operation) {
        // Case 0 is the listing state and OPERATION_KERESO the search state; any other value
        // leaves every control as it is.
        switch (operation) {
                case 0: // Normál állapot, Listázás

                    jdvStatusBarPanel1.setMegj("");
                    filterPanel.setEnabled(false);
                    tipusComboBox.setEnabled(false);
                    szervezetneveTextField.setEnabled(false);
                    szervezetneveButton.setEnabled(false);
                    aktivRadioButton.setEnabled(false);
                    archivRadioButton.setEnabled(false);
                    mindenRadioButton.setEnabled(false);
                    alarendeltCheckBox.setEnabled(true);
                    inditButton.setEnabled(false);

                    listavaltasButton.setEnabled(true);

                    // An empty calledFrom enables the maintenance buttons according to the
                    // selection, with Kilép enabled and Vissza disabled. A non-empty calledFrom
                    // keeps Felvitel, Módosít and Érvénytelenít disabled and offers details,
                    // search, list switching and Vissza instead.
                    if (getCalledFrom().equals("")) {
                       // Both alternatives test only the upper grid's selection, so details,
                       // modification and invalidation are enabled whenever an organisation is
                       // selected, even while the links grid is active.
                       if(activeGrid==szervezetTable && szervezetTable.getSelectedRowCount()>0 || activeGrid==szervezetKapcsolataTable && szervezetTable.getSelectedRowCount()>0) {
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

                       // In this mode Lista váltás is enabled only when the other grid has a
                       // selection, and details only when the active grid has one.
                       if(activeGrid==szervezetTable) {
                            if(szervezetTable.getSelectedRowCount()>0)
                                reszletButton.setEnabled(true);
                            else
                                reszletButton.setEnabled(false);
                            if(szervezetKapcsolataTable.getSelectedRowCount()>0)
                                listavaltasButton.setEnabled(true);
                            else
                                listavaltasButton.setEnabled(false);
                        }
                        if(activeGrid==szervezetKapcsolataTable) {
                            if(szervezetKapcsolataTable.getSelectedRowCount()>0)
                                reszletButton.setEnabled(true);
                            else
                                reszletButton.setEnabled(false);
                            if(szervezetTable.getSelectedRowCount()>0)
                                listavaltasButton.setEnabled(true);
                            else
                                listavaltasButton.setEnabled(false);
                        }
                        
                        modositButton.setEnabled(false);
                        ervenytelenitButton.setEnabled(false);

                        szuresButton.setEnabled(true);
                        felvitelButton.setEnabled(false);

                        visszaButton.setEnabled(true);
                        jdvButtonKilep1.setEnabled(false);
                        jdvButtonHelp1.setEnabled(true);
                    }
                break;
                case OPERATION_KERESO: // A szűrő hozzáférhetõ
                    // The filter controls and Keresést indít are enabled, while list switching and
                    // every maintenance button except Keresési feltétel are disabled in both
                    // modes.
                    jdvStatusBarPanel1.setMegj("Keresési feltétel");

                    filterPanel.setEnabled(true);
                    szervezetneveTextField.setEnabled(true);
                    szervezetneveButton.setEnabled(true);
                    tipusComboBox.setEnabled(true);
                    aktivRadioButton.setEnabled(true);
                    archivRadioButton.setEnabled(true);
                    mindenRadioButton.setEnabled(true);
                    alarendeltCheckBox.setEnabled(true);
                    inditButton.setEnabled(true);

                    listavaltasButton.setEnabled(false);

                    if (getCalledFrom().equals("")) {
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
                    // A felhasználó azonnal a Típus box-ba irjon
                    tipusComboBox.requestDefaultFocus();
                    break;
                default: 
                break;
            }      
    }
    
    public JdvTable getSzervezetTable() {
        return szervezetTable;
    }
    
    public JdvNumber getId() {
        // Reads the id of the selected organisation; Swing's getSelectedRow returns -1 when
        // nothing is selected, so callers need a selection first.
        return (JdvNumber)szervezetModel.getValueAt(szervezetTable.getSelectedRow(), "id");
    }
    
    public JdvNumber getKapcsolataId() {
        // Reads the id of the selected link; the same precondition applies to the links grid's
        // selection.
        return (JdvNumber)szervezetKapcsolataModel.getValueAt(szervezetKapcsolataTable.getSelectedRow(), "id");
    }
    
    public JdvTable getSzervezetKapcsolataTable() {
        return szervezetKapcsolataTable;
    }
    
    public void focusSzervezetTable() {
        // Re-enables the table before focusing it, because valueChanged disables it until the
        // links are loaded.
        szervezetTable.setEnabled(true);
        szervezetTable.requestFocus();
    }
    
    public void focusSzervezetKapcsolataTable() {
        szervezetKapcsolataTable.setEnabled(true);
        szervezetKapcsolataTable.requestFocus();
        
    }
    
    public void closeCoFrame() {
        // Recomputes the listing-state buttons from the current focus and selections.
        buttonsEnabled(0);
    }
    private String calledFrom;

    public String getCalledFrom() {
        // A null value is normalised to the empty string, which buttonsEnabled treats as the
        // standalone mode.
        if(calledFrom==null) calledFrom="";
        return calledFrom;
    }

    /**
     * The new value takes effect at the next buttonsEnabled call, not immediately.
     */
    public void setCalledFrom(String calledFrom) {
        this.calledFrom = calledFrom;
    }

    /**
     * Components created in initComponents; the constructor and every handler use them only after
     * it has run.
     */
    private javax.swing.ButtonGroup ervButtonGroup;
    private pelrerio.jdvt.gui.JdvCheckBox alarendeltCheckBox;
    private pelrerio.jdvt.gui.JdvRadioButton aktivRadioButton;
    private pelrerio.jdvt.gui.JdvRadioButton archivRadioButton;
    private pelrerio.jdvt.gui.JdvPanel buttonPanel;
    private pelrerio.jdvt.gui.JdvButton ervenytelenitButton;
    private pelrerio.jdvt.gui.JdvButton felvitelButton;
    private pelrerio.jdvt.gui.JdvPanel filterPanel;
    private pelrerio.jdvt.gui.JdvButton inditButton;
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp1;
    private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel1;
    private pelrerio.jdvt.gui.JdvButton listavaltasButton;
    private pelrerio.jdvt.gui.JdvRadioButton mindenRadioButton;
    private pelrerio.jdvt.gui.JdvButton modositButton;
    private pelrerio.jdvt.gui.JdvButton reszletButton;
    private pelrerio.jdvt.gui.JdvScrollPane szervezetKapcsolataScrollPane;
    private pelrerio.jdvt.gui.JdvTable szervezetKapcsolataTable;
    private pelrerio.jdvt.gui.JdvScrollPane szervezetScrollPane;
    private pelrerio.jdvt.gui.JdvTable szervezetTable;
    private pelrerio.jdvt.gui.JdvButton szervezetneveButton;
    private pelrerio.jdvt.gui.JdvTextField szervezetneveTextField;
    private pelrerio.jdvt.gui.JdvButton szuresButton;
    private pelrerio.jdvt.gui.JdvQueryComboBox tipusComboBox;
    private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;

}

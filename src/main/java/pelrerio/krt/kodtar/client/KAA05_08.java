/*
 * Runs a two-grid screen for maintaining a code table: the upper grid lists code groups and the
 * lower grid lists the code values of the selected group, filtered by validity. Pressing Keresést
 * indít builds a group query from the combo text and loads kcsopModel. When that load finishes,
 * hitsLoaded selects the first group, and valueChanged then builds and loads the value query for
 * ktarModel while the group grid stays disabled. Focus listeners record the active grid, and
 * buttonsEnabled recomputes every button from it, the selections and calledFrom. The detail, add,
 * modify and invalidate actions open a KAA05_08_1 child frame after checking the selected rows.
 */
package pelrerio.krt.kodtar.client;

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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Kódcsoport kódtártábla lekérdezés tömb karbantartása
 */
public class KAA05_08 extends KrtMenuModulFrame implements ListSelectionListener, ActionListener, JdvQueryListener, KodtarReszletesAdatFrissitesInterface
{
    /**
     * Holds the table that last gained focus, either kcsopTable or ktarTable. Részletes adatok
     * requires it to be ktarTable, Lista váltás uses it to decide which grid to focus, and
     * buttonsEnabled uses it to enable the row-level buttons.
     */
    private JdvTable activeGrid;                    		
    private static final Category log = Category.getInstance(KAA05_08.class);
    /**
     * Lists the code groups; only the first two columns are shown, and the trailing kodcsoport
     * column is read by name as the group key.
     */
    public static final String kodcsopSelect = "select megnevezes, modosithato_boo, kodcsoport from krt_kodcsoportok";
    /**
     * Deliberately ends inside an open string literal after kcs_kodcsoport = ', so
     * synchronizeKtarModel must append the escaped group key, a closing quote, the validity filter
     * and the ordering. The decode keeps 'I' and turns every other jovahagyva_boo value into null.
     */
    public static final String kodtarSelect = "select kod, megnevezes, erv_kezd_datum, erv_vege_datum," +
    		"ervtelenre_kijeloles_datum,decode(jovahagyva_boo,'I','I',null) as jovahagyva_boo, " +
    		"jovahagyo,  jovahagyas_ido, jovahagyas_erv_ido, modosito, modositas_ido " +
    								"from krt_kodtarak where kcs_kodcsoport = '";
    /**
     * Becomes true the first time Keresést indít is pressed and is never reset, so every later
     * group load applies the combo-box filter.
     */
    private boolean filterActivated = false;
    /**
     * Remembers the selected code-value row when the value grid loses focus, so Lista váltás can
     * reselect that row when switching back. It is reset to 0 whenever a new group is loaded.
     */
    private int currKtarRow = 0;
    JdvQueryTableModel kcsopModel = new JdvQueryTableModel();
    JdvQueryTableModel ktarModel = new JdvQueryTableModel();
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
    private JdvQueryComboBox kcsopComboBox;
    private JdvScrollPane kcsopScrollPane;
    private JdvTable kcsopTable;
    private JdvScrollPane ktarScrollPane;
    private JdvTable ktarTable;
    private JdvButton listavaltasButton;
    private JdvRadioButton mindenRadioButton;
    private JdvButton modositButton;
    private JdvButton reszletButton;
    private JdvButton szuresButton;
    private JdvButtonVissza visszaButton;
    /**
     * Stays null or empty when the screen is used on its own. Any other value switches
     * buttonsEnabled to a mode with Vissza enabled and Kilép, Felvitel, Módosít and Érvénytelenít
     * disabled.
     */
    private String calledFrom;

    public KAA05_08()
    {
    	// Three internal names but a column count of two: kodcsoport stays hidden yet can still be
    	// read with getValueAt(row, "kodcsoport").
    	kcsopModel.setInternalColumnNames(new String[] {"megnevezes", "modosithato_boo","kodcsoport"});
    	kcsopModel.setColumnCount(2);
        kcsopModel.addColumnName("Megnevezés");
        kcsopModel.addColumnName("Módosítható");
        kcsopModel.setAllColumnClasses(java.lang.Object.class);
        // Column 1 (modosithato_boo) is typed Boolean; the actions later compare its toString()
        // with "true" or "false".
        kcsopModel.setColumnClass(1, java.lang.Boolean.class );
        kcsopModel.setMaxRows(100);
        kcsopModel.setPageSize(50);
        kcsopModel.setQueryClient(new JdvQueryClient());
        kcsopModel.addQueryListener(this);

        // Only the first six of the eleven internal columns are displayed. Jóváhagyó, the approval
        // times, modosito and modositas_ido stay hidden but are read by the action checks and by
        // deleteKod.
        ktarModel.setColumnCount(6);
        
        ktarModel.setInternalColumnNames(new String[] {"kod", "megnevezes","erv_kezd_datum","erv_vege_datum",
        		"ervtelenre_kijeloles_datum","jovahagyva_boo","jovahagyo",
        "jovahagyas_ido","jovahagyas_erv_ido","modosito","modositas_ido"});
        ktarModel.addColumnName("Kód");
        ktarModel.addColumnName("Megnevezés");
        ktarModel.addColumnName("Érv.kezdete");
        ktarModel.addColumnName("Érv.vége");
        ktarModel.addColumnName("Kijelölt érv.vége");
        ktarModel.addColumnName("Jóváhagyva");
        ktarModel.setAllColumnClasses(java.lang.Object.class);
        ktarModel.setColumnClass(5, java.lang.Boolean.class );
        ktarModel.setMaxRows(100);
        ktarModel.setPageSize(50);
        ktarModel.setQueryClient(new JdvQueryClient());
        ktarModel.addQueryListener(this);
      
        // The components must exist before the key listeners, selection modes and status bar
        // registrations below can be applied to the tables.
        initComponents();
        
        jdvStatusBarPanel1.setFrame("KAA05-08");
        jdvStatusBarPanel1.setMegj(" ");

        // Attaches the frame's first registered KeyListener to both tables, so the same key
        // handler also receives keys typed while a table has focus.
        KeyListener[] ls = this.getListeners(KeyListener.class);
        kcsopTable.addKeyListener(ls[0]);
        // Single selection keeps getMinSelectionIndex in valueChanged and getSelectedRow in the
        // actions referring to the same row.
        kcsopTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        ktarTable.addKeyListener(ls[0]);

        ktarTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The group grid starts as the active grid, so the detail action reports an error until
        // the value grid has been focused.
        activeGrid=kcsopTable;
        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);
        
        // Fills the search combo box once at construction; the grids themselves stay empty until a
        // search is started.
        fillKcsopComboBox();
        jdvStatusBarPanel1.registerJTable(kcsopTable);
        jdvStatusBarPanel1.registerJTable(ktarTable);
    }


    /**
     * Builds the Swing component tree with absolute positioning (null layouts) inside jdvPanel1
     * and puts the status bar at the bottom. It also wires this frame as the action listener of
     * every custom button and as the selection listener of both tables.
     */
    private void initComponents() 
    {
        ervButtonGroup = new ButtonGroup();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel1 = new JdvPanel();
        filterPanel = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        kcsopComboBox = new JdvQueryComboBox();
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
        jdvButtonKilep1 = new JdvButtonKilep();
        jdvButtonHelp1 = new JdvButtonHelp();
        kcsopScrollPane = new JdvScrollPane();
        kcsopTable = new JdvTable();
        jdvLabel1 = new JdvLabel();
        ktarScrollPane = new JdvScrollPane();
        ktarTable = new JdvTable();

        setTitle("Összevont kódtár karbantartása");
        setName("KAA05_08");
        // On first opening, the form is put into search mode with buttonsEnabled(2).
        addWindowListener(new WindowAdapter() 
        {
            public void windowOpened(WindowEvent evt) 
            {
                windowNyitas(evt);
            }
        });
        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        jdvPanel1.setLayout(null);

        filterPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        filterPanel.setLayout(null);

        jdvLabel2.setText("Keresési feltétel:");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        filterPanel.add(jdvLabel2);
        jdvLabel2.setBounds(25, 10, 121, 19);

        jdvLabel3.setText("Kódcsoport:");
        filterPanel.add(jdvLabel3);
        jdvLabel3.setBounds(25, 55, 76, 19);

        kcsopComboBox.setEditable(true);
        filterPanel.add(kcsopComboBox);
        kcsopComboBox.setBounds(110, 55, 350, 24);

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
        inditButton.setBounds(565, 95, 145, 24);

        jdvPanel1.add(filterPanel);
        filterPanel.setBounds(35, 325, 725, 125);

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
        buttonPanel.add(jdvButtonKilep1);
        buttonPanel.add(jdvButtonHelp1);

        jdvPanel1.add(buttonPanel);
        buttonPanel.setBounds(5, 465, 785, 65);

        kcsopTable.setModel(kcsopModel);

        kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(660);
        kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(87);

        // Both grids report selection changes to valueChanged, but only changes in the group grid
        // trigger a reload there.
        kcsopTable.getSelectionModel().addListSelectionListener(this);
        kcsopTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopTable.addFocusListener(new FocusAdapter() 
        {
            public void focusGained(FocusEvent evt)
            {
                kcsopTableFocusGained(evt);
            }
        });
        
        
        kcsopScrollPane.setViewportView(kcsopTable);

        jdvPanel1.add(kcsopScrollPane);
        kcsopScrollPane.setBounds(15, 5, 765, 120);

        jdvLabel1.setText("Kód értékek");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(115, 160, 100, 19);

        ktarTable.setModel(ktarModel);

        ktarTable.getColumnModel().getColumn(0).setPreferredWidth(138);
        ktarTable.getColumnModel().getColumn(1).setPreferredWidth(200);
        ktarTable.getColumnModel().getColumn(2).setPreferredWidth(83);
        ktarTable.getColumnModel().getColumn(3).setPreferredWidth(83);
        ktarTable.getColumnModel().getColumn(4).setPreferredWidth(120);
        ktarTable.getColumnModel().getColumn(5).setPreferredWidth(83);
        ktarTable.getSelectionModel().addListSelectionListener(this);
        // Focus gained marks the value grid as active; focus lost stores its selected row in
        // currKtarRow for Lista váltás.
        ktarTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                ktarTableFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                ktarTableFocusLost(evt);
            }
        });

        ktarScrollPane.setViewportView(ktarTable);

        jdvPanel1.add(ktarScrollPane);
        ktarScrollPane.setBounds(35, 185, 725, 105);

        getContentPane().add(jdvPanel1, BorderLayout.CENTER);
        java.awt.Dimension screenSize =   Toolkit.getDefaultToolkit().getScreenSize();
        // Centers an 800x600 frame: on a 1920x1080 screen x = (1920-800)/2 = 560 and y =
        // (1080-600)/2 = 240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }


    private void windowNyitas(WindowEvent evt) {
        buttonsEnabled(2);
    }

    
    /**
     * Saves the row only while groups are loaded; getSelectedRow yields -1 when nothing is
     * selected, and that value is stored as it is.
     */
    private void ktarTableFocusLost(java.awt.event.FocusEvent evt) {
       if (kcsopModel.getRowCount() > 0) {
           currKtarRow = ktarTable.getSelectedRow();
       }
    }

    
    /**
     * Switching to the group grid clears the value selection, which makes buttonsEnabled(0)
     * disable Módosít, Érvénytelenít and Részletes adatok.
     */
    private void kcsopTableFocusGained(java.awt.event.FocusEvent evt) { 
        activeGrid=kcsopTable;
        ktarTable.getSelectionModel().clearSelection();
        buttonsEnabled(0);
    }

    
    private void ktarTableFocusGained(java.awt.event.FocusEvent evt) 
    {
        activeGrid=ktarTable;
        buttonsEnabled(0);
    }
    
    
    /**
     * Operation 0 is the browse state, used after focus changes, loads and child-frame closes.
     * Operation 2 is the search state, used on opening and by Keresési feltétel. Any other value
     * changes nothing.
     */
    private void buttonsEnabled(int operation) 
    {
        switch (operation) {
            case (0):  // táblák fókuszváltásakor és betöltés után hívódik
                // filter panel
                filterPanel.setEnabled(false);
                kcsopComboBox.setEnabled(false);
                inditButton.setEnabled(false);
                // In standalone mode, Módosít and Érvénytelenít need a selected value row in the
                // active value grid, and Felvitel needs only a selected group.
                if (getCalledFrom().equals("")) {
                    if (ktarTable.getSelectedRowCount()>0 && activeGrid==ktarTable) {
                        modositButton.setEnabled(true);
                        ervenytelenitButton.setEnabled(true);
                    } else {
                        modositButton.setEnabled(false);
                        ervenytelenitButton.setEnabled(false);
                    }
                    szuresButton.setEnabled(true);
                    if (kcsopTable.getSelectedRowCount()>0) {
                        felvitelButton.setEnabled(true);
                    } else {                                        
                        felvitelButton.setEnabled(false);
                    }
                    visszaButton.setEnabled(false);
                    jdvButtonKilep1.setEnabled(true);
                    jdvButtonHelp1.setEnabled(true);
                    listavaltasButton.setEnabled(true);
                } else {
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    visszaButton.setEnabled(true);
                    jdvButtonKilep1.setEnabled(false);
                    jdvButtonHelp1.setEnabled(true);
                    listavaltasButton.setEnabled(true);
                }
                // Részletes adatok follows the same rule in both modes: a value row must be
                // selected and the value grid must be the active one.
                if (ktarTable.getSelectedRowCount()>0 && activeGrid==ktarTable) {
                    reszletButton.setEnabled(true);
                } else {
                    reszletButton.setEnabled(false);
                }
                break; 
            // In search mode, only the filter panel, the search button, the criteria button, Help
            // and either Kilép or Vissza are usable; Lista váltás stays off because no list is
            // loaded.
            case (2):  // form nyitáskor hívódik
                // filter panel
                filterPanel.setEnabled(true);
                kcsopComboBox.setEnabled(true);
                inditButton.setEnabled(true);
                if (getCalledFrom().equals("")) {
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    visszaButton.setEnabled(false);
                    jdvButtonKilep1.setEnabled(true);
                    jdvButtonHelp1.setEnabled(true);
                    listavaltasButton.setEnabled(false);
                } else {
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    visszaButton.setEnabled(true);
                    jdvButtonKilep1.setEnabled(false);
                    jdvButtonHelp1.setEnabled(true);
                    listavaltasButton.setEnabled(false);
                }
                break;
           default: 
        }
    }    


    /**
     * Reacts only to final selection events from the group grid: an empty selection clears the
     * value list, and a selection starts a value load for that row.
     */
    public void valueChanged(ListSelectionEvent e) 
    {
        if (e.getValueIsAdjusting()) 
        {
            return;
        }
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm==kcsopTable.getSelectionModel()) 
        {
            if (lsm.isSelectionEmpty()) 
            {
                    ktarModel.clear();
            } 
            else 
            {
               // Under single selection the minimum index is the selected row itself.
               int selectedRow = lsm.getMinSelectionIndex();                    
               // The grid stays disabled until hitsLoaded sees the ktarModel load finish, so the
               // group selection cannot change while values load.
               kcsopTable.setEnabled(false); // betöltés közben inaktiváljuk a kodcsoport gridet
               synchronizeKtarModel(selectedRow);   
               currKtarRow = 0;
            }
        } 
    }    
                

    /**
     * Selected rows are captured before dispatch, so every branch uses the rows that were selected
     * when the button was pressed. Each button is identified by comparing its action command.
     */
    public void actionPerformed(ActionEvent e) 
    {
       int actKcsopRow, actKtarRow; 
       
       actKcsopRow = kcsopTable.getSelectedRow();
       actKtarRow = ktarTable.getSelectedRow();
        
        
      // Turns on the combo filter and reloads the groups. The rest of the flow continues in
      // hitsLoaded when the load completes.
      if (e.getActionCommand().equals(inditButton.getActionCommand())) 
      {
          filterActivated = true;
          kcsopModelLoadHits();
          
      }
      // Opens the detail child in view mode only when the value grid is active and has a selected
      // row; otherwise it shows message 1000.
      if (e.getActionCommand().equals(reszletButton.getActionCommand())) { 
          if (activeGrid != ktarTable) {
              JdvMessage.errorMsg(this, 1000);
              ktarTable.requestFocus();
          } else {
              if (ktarTable.getSelectedRowCount()>0) {
                  JdvFrame j = createChildFrame("pelrerio.krt.kodtar.client.KAA05_08_1");
                  j.setOperation(JdvFrame.OPERATION_VIEW);
                  j.show();
                  ktarTable.requestFocus();
              } else {
                  JdvMessage.errorMsg(this, 1000);
              }
          }
      } 
      // Returns to search mode and clears the group list, so the user can enter new criteria.
      if (e.getActionCommand().equals(szuresButton.getActionCommand())) 
      {
          buttonsEnabled(2);
          kcsopModel.clear();
          kcsopComboBox.requestDefaultFocus ();
      }
      // Adding needs a selected group whose modosithato_boo reads "true"; a selected group that is
      // not modifiable gets message 1003.
      if (e.getActionCommand().equals(felvitelButton.getActionCommand())) 
      {
          if (kcsopTable.getSelectedRowCount()>0)
          {
              if (kcsopModel.getValueAt(actKcsopRow, "modosithato_boo").toString().equalsIgnoreCase("true"))
              {
                  // After the child frame is shown, focus goes back to the value grid if a row is
                  // selected there, and to the group grid otherwise.
                  JdvFrame j = createChildFrame("pelrerio.krt.kodtar.client.KAA05_08_1");
                  j.setOperation(JdvFrame.OPERATION_NEW);
                  j.show();                  
                  if (ktarTable.getSelectedRowCount()>0) {
                      ktarTable.requestFocus(); 
                  } else {
                      kcsopTable.requestFocus(); 
                  }
              } 
              else 
              {
                  JdvMessage.errorMsg(this, 1003);
              }
          } 
          else {
              JdvMessage.errorMsg(this, 1000);
          }
      }
      // Modifying is refused with message 1004 once the row has an approval time, and refused with
      // message 1000 prefixed by the button text when the group's modosithato_boo reads "false".
      if (e.getActionCommand().equals(modositButton.getActionCommand())) 
      {
          if (ktarTable.getSelectedRowCount()>0)
          {
              if (ktarModel.getValueAt(actKtarRow, "jovahagyas_ido")!= null)
              {    
                    JdvMessage.errorMsg(this, 1004);
                    ktarTable.requestFocus();
                    return;
              }
              if (kcsopModel.getValueAt(actKcsopRow, "modosithato_boo").toString().equalsIgnoreCase("false"))
              {    
                    JdvMessage.errorMsg(this,"A(z) "+modositButton.getText(), 1000);
                    ktarTable.requestFocus();
                    return;
              }
              JdvFrame j = createChildFrame("pelrerio.krt.kodtar.client.KAA05_08_1");
              if (ktarModel.getValueAt(actKtarRow, "jovahagyas_ido") == null) {
                  j.setOperation(KAA05_08_1.OPERATION_MODOSITAS);
              } 
              j.show();
              ktarTable.requestFocus();
          } 
          else 
          {
              JdvMessage.errorMsg(this, 1000);
          }
      }
      // Invalidation requires a modifiable group, a row with no validity end date and an approval
      // time. A row that already has an end date gets message 1005; an unapproved row gets message
      // 1000.
      if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) 
      {
          if (ktarTable.getSelectedRowCount()>0)
          {
              if (kcsopModel.getValueAt(actKcsopRow, "modosithato_boo").toString().equalsIgnoreCase("false"))
              {    
                    JdvMessage.errorMsg(this,"A(z) "+ervenytelenitButton.getText(), 1000);
                    ktarTable.requestFocus();
                    return;
              }
              if (ktarModel.getValueAt(actKtarRow, "erv_vege_datum") == null) 
              {
                  if (ktarModel.getValueAt(actKtarRow, "jovahagyas_ido") == null) 
                  {
                      JdvMessage.errorMsg(this, 1000);
                      ktarTable.requestFocus();
                      return;
                  }
                  JdvFrame j = createChildFrame("pelrerio.krt.kodtar.client.KAA05_08_1");
                  j.setOperation(KAA05_08_1.OPERATION_ERVENYTELENIT);
                  j.show();                
                  ktarTable.requestFocus();
              }
              else {
                  JdvMessage.errorMsg(this, 1005);
              }
          } 
          else 
          {
              JdvMessage.errorMsg(this, 1000);
          }
      }
      // Toggles focus between the grids. Going from groups to values reselects currKtarRow, or
      // stays on the groups if the value list is empty. Without loaded groups it shows message
      // 1000.
      if (e.getActionCommand().equals(listavaltasButton.getActionCommand())) {
          if (kcsopModel.getRowCount() > 0) {
              if (activeGrid == kcsopTable) {
                  if (ktarModel.getRowCount() > 0) {
                      ktarTable.getSelectionModel().setSelectionInterval(currKtarRow,currKtarRow);
                      ktarTable.requestFocus();                      
                  } else {
                      kcsopTable.requestFocus();
                  }
              } else {  // kodtar tabla aktiv
                  kcsopTable.requestFocus();
              } 
          } else {
              JdvMessage.errorMsg(this, 1000);
          }
      }
    }


    /**
     * Query-listener callback registered on both models, told apart by the event source. A
     * finished value load re-enables and focuses the group grid that valueChanged disabled.
     */
    public void hitsLoaded(JdvQueryEvent e) 
    {
        if ((JdvQueryTableModel) (e.getSource()) == ktarModel) 
        {
            kcsopTable.setEnabled(true);     // a kodcsoport grid újraaktiválása betöltés után
            kcsopTable.requestFocus();
        } 
        else 
        {
            // For a finished group load, an empty result shows message 1001. Otherwise row 0 is
            // selected, and that selection change reaches valueChanged and loads the values of the
            // first group.
            if (kcsopModel.getRowCount()==0) 
            {
                JdvMessage.errorMsg(this,1001);
            } 
            else 
            {
                kcsopTable.getSelectionModel().setSelectionInterval(0, 0);
            }    
        }
        // Recomputes the buttons after either load, because the selections may have changed.
        buttonsEnabled(0);
    } 



 
    /**
     * Ignores rows outside the loaded range, so an index of -1 or one past the end starts no
     * query.
     */
    public void synchronizeKtarModel(int curKcsopRow) 
    {
       if (curKcsopRow>=0 && curKcsopRow<kcsopModel.getRowCount()) 
       {
        // Apostrophes in the group key are doubled. For key ABC with Aktív selected, the SQL ends
        // with kcs_kodcsoport = 'ABC' and ((erv_vege_datum is null) or ...) order by kod,
        // erv_kezd_datum, erv_vege_datum.
        ktarModel.setSql(kodtarSelect +  kcsopModel.getValueAt(curKcsopRow, "kodcsoport").toString().replace("'", "''") + "'" + getErvSql() + " order by kod, erv_kezd_datum, erv_vege_datum");
        log.debug("synchronizeKtarModel: ktarModel.getSql= "+ktarModel.getSql());
        ktarModel.loadHits();
       }
    }

    /**
     * Without an active filter, or with an empty or null combo description, all groups are loaded
     * ordered by name.
     */
    void kcsopModelLoadHits() {
        StringBuffer selectString = new StringBuffer(kodcsopSelect);
        
        if (filterActivated)
        {
            JdvQueryComboBoxRow row = kcsopComboBox.getSelectedRow();
            if (row != null) 
            {
                String s = (String)row.getDescription();
                if (s != null && ! s.equals(""))
                {
                    // az aposztrófokat duplázzuk, hogy a beírt szöveg ne törje meg az SQL literált
                    s = s.replace('*', '%').toUpperCase().replace("'", "''");
                    selectString.append(" where upper(megnevezes) like '"+s + "'");
                }
            }
        }    
        selectString.append(" order by megnevezes");
        kcsopModel.setSql(selectString.toString());
        log.debug("kcsopModelLoadHits: kcsopModel.getSql= "+kcsopModel.getSql());
        kcsopModel.loadHits();
    }
    
    /**
     * Failures are only printed and logged, so construction carries on even if the combo list
     * could not be loaded. Clearing the selection leaves no group preselected.
     */
    void fillKcsopComboBox() {
        kcsopComboBox.setSql("select megnevezes, kodcsoport from krt_kodcsoportok order by megnevezes");
        try {
            kcsopComboBox.loadHits();
            kcsopComboBox.setSelectedItem(null);
        } catch (Exception e) {
        	e.printStackTrace();
            log.error("fillKcsopComboBox: " +e.toString());
       }
        
   }
   
    /**
     * Maps the radio buttons, which are exclusive within ervButtonGroup, to an extra where-clause.
     * Aktív keeps rows with no end date or valid today, Archív keeps rows whose end date has
     * passed, and Minden sor adds no condition.
     */
    String getErvSql() {
        String returnValue = "";
        
        if (aktivRadioButton.isSelected()) {
             returnValue = " and ((erv_vege_datum is null) or ((erv_vege_datum >= sysdate) and (erv_kezd_datum <= sysdate)))"; 
        }
        if (archivRadioButton.isSelected()) {
            returnValue = " and (erv_vege_datum < sysdate)";
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = "";
        }
        return returnValue;
    }

    /**
     * After a yes confirmation, sends the selected group key, code and start date, together with
     * the modosito and modositas_ido values read from the model, to KrtKodtarClient.deleteKod. The
     * row is removed from ktarModel only when that call returns normally.
     */
    public void deleteKod()
    {
    	if(JdvMessage.noYes(this,"Valóban szeretné törölni?"))
    	{
    		KrtKodtarClient kodtarClient = new KrtKodtarClient();
    		try {
				kodtarClient.deleteKod(
						(String)kcsopModel.getValueAt(kcsopTable.getSelectedRow(),"kodcsoport")
				        ,(String)ktarModel.getValueAt(ktarTable.getSelectedRow(),"kod")
						,(JdvDate)ktarModel.getValueAt(ktarTable.getSelectedRow(),"erv_kezd_datum")
						,(JdvNumber)ktarModel.getValueAt(ktarTable.getSelectedRow(),"modosito")
						,(JdvDateTime)ktarModel.getValueAt(ktarTable.getSelectedRow(),"modositas_ido"));
				ktarModel.removeRow(ktarTable.getSelectedRow());
			} catch (Exception ex) {
                // A JdvNoDataFoundException gets its own message, that the record was already
                // deleted; any other exception is shown with its text appended.
                if (ex instanceof JdvNoDataFoundException) {
                    JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                } else {
                	JdvMessage.errorMsg(this, "Hiba a törlés során!"+ex.toString());
                }
            }
    	}
        
    }

	public JdvTable getKcsopTable() {
		return kcsopTable;
	}

	public JdvTable getKtarTable() {
		return ktarTable;
	}
	
	/**
	 * Reads the selected value row, so a row must be selected in ktarTable before calling it; the
	 * same holds for getErvKezdDatum and, for the group grid, getKodcsoport.
	 */
	public String getKod() {
		return ktarModel.getValueAt(ktarTable.getSelectedRow(),"kod").toString();
	}
    
	public String getKodcsoport() {
		return kcsopModel.getValueAt(kcsopTable.getSelectedRow(),"kodcsoport").toString();
	}
	
	public JdvDate getErvKezdDatum() {
		return (JdvDate)ktarModel.getValueAt(ktarTable.getSelectedRow(),"erv_kezd_datum");
	}

    /**
     * Returns focus to the value grid when it has a selection, otherwise to the group grid,
     * re-enabling whichever grid receives focus.
     */
    public void focusKodtarTable() {
        if (ktarTable.getSelectedRowCount() > 0) {
            ktarTable.setEnabled(true);
            ktarTable.requestFocus();
        } else {
            kcsopTable.setEnabled(true);
            kcsopTable.requestFocus();
        }
    }

    /**
     * Puts the buttons back into the browse state, which depends on the current selections and the
     * active grid.
     */
    public void closeCoFrame() {
        buttonsEnabled(0);
    }

	/**
	 * Normalizes null to an empty string, so the equals("") checks in buttonsEnabled never see
	 * null.
	 */
	public String getCalledFrom() {
        if (calledFrom==null) {
            calledFrom = "";
        }
		return calledFrom;
	}

	public void setCalledFrom(String calledFrom) {
		this.calledFrom = calledFrom;
	}
}

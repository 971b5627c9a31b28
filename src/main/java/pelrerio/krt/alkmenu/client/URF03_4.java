/*
 * Shows pending application-menu changes and lets the user approve or refuse them and then save
 * the result. The constructor configures two query table models, builds the screen in
 * initComponents, then loads the pending rows; hitsLoaded selects the first row, and valueChanged
 * then calls synchronizeDetails to load the selected menu and its children into the lower,
 * read-only table. jovahagy and elutasit only toggle flags in the model; nothing is written until
 * rogzit sends each flagged row to AlkalmazasMenuBfClient and reloads the list.
 * closeFrameAccepting asks for confirmation when flags are set but not saved.
 */
package pelrerio.krt.alkmenu.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.alkmenu.AlkalmazasMenuBf;
import pelrerio.krt.kodtar.client.ConfirmationTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Registered as query listener of alkmenuModel (hitsLoaded) and as selection listener of both
 * tables (valueChanged).
 */
public class URF03_4 extends KrtMenuModulFrame
    implements JdvQueryListener, ListSelectionListener
{
    private static final Category log = Category.getInstance(URF03_4.class);

    /**
     * Picks rows whose JOVAHAGYVA_BOO is null or whose ERVTELENRE_KIJELOLES_DATUM is set, ordered
     * by application, menu and start date. The decode labels a null flag 'Új' and any other value
     * 'Módosított'. The two constant 'N' columns sit at indexes 5 and 6, which the model declares
     * Boolean. The columns after them are read only by internal name.
     */
    private final String alkmenuSelect=
      "select (decode (am.JOVAHAGYVA_BOO,null,'Új','Módosított')) as MODOSITAS_TIPUS, "+
      "       (select a.MEGNEVEZES "+
      "   \t  from KRT_ALKALMAZASOK a where a.ID = am.ALK_ID) as ALKALMAZAS, "+
      "       (select m.MEGNEVEZES "+
      "   \t  from KRT_MENUK m where m.ID = am.MNU_ID) as MENU, "+
      "       am.ERV_KEZD_DATUM, am.ERVTELENRE_KIJELOLES_DATUM, "+
      "       to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, "+
      "       am.MODOSITO, am.MODOSITAS_IDO, am.ID, am.JOVAHAGYVA_BOO, am.MNU_ID "+
      "  from KRT_ALKALMAZAS_MENUK am "+
      " where (am.JOVAHAGYVA_BOO is null or am.ERVTELENRE_KIJELOLES_DATUM is not null) "+
      " order by ALKALMAZAS, MENU, am.ERV_KEZD_DATUM";
      
    /**
     * Holds the pending rows; its confirm column (5) and modifier column (7) are set in the
     * constructor.
     */
    private ConfirmationTableModel alkmenuModel = new ConfirmationTableModel();
    
    /**
     * Read once when the frame is built; passed as the acting user to the model and to every save
     * call in rogzit.
     */
    private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();

    /**
     * menuSelect1, menuSelect2 and menuSelect3 are joined around the selected row's mnu_id, which
     * appears twice, in synchronizeDetails.
     */
    private final String menuSelect1 = "select szulo.MEGNEVEZES as MEGNEVEZES, szulo.MENU as MENU "+
                                       "  from KRT_MENUK szulo "+
                                       " where szulo.ID = ";
    /**
     * Second half of the union: direct children whose SZULO_MENU equals the parent's MENU, their
     * names prefixed by three spaces so they appear indented under the parent.
     */
    private final String menuSelect2 = " union select '   ' || gyerekek.MEGNEVEZES as MEGNEVEZES, gyerekek.MENU as MENU "+
                                       "  from KRT_MENUK szulo, KRT_MENUK gyerekek "+
                                       " where szulo.ID = ";
    private final String menuSelect3 = "   and gyerekek.SZULO_MENU = szulo.MENU "+
                                       " order by MENU";
      
    /**
     * Feeds the lower, disabled table; only its first internal column (megnevezes) is displayed.
     */
    private JdvQueryTableModel menuModel = new JdvQueryTableModel();

    private JdvTable alkmenuTable;
    private JdvPanel buttonPanel;
    private JdvButton elutasitButton;
    private JdvButton frissitButton;
    private JdvScrollPane gridScrollPane;
    private JdvScrollPane gridScrollPane2;
    private JdvButtonHelp helpButton;
    private JdvLabel jdvLabel1;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvButton jovahagyButton;
    private JdvButtonKilep kilepButton;
    private JdvPanel kozepPanel;
    private JdvTable menuTable;
    private JdvButton rogzitButton;

    public URF03_4()
    {      
      // Index 5 is "jovahagyas" and index 7 is "modosito" in the internal name array below.
      alkmenuModel.setConfirmColIndex(5);
      alkmenuModel.setModifierColIndex(7);
      alkmenuModel.setOwnerFrame(this);
      alkmenuModel.setCurrentUser(aktualisFelhasznalo);
        
      // Only seven columns get display names; the remaining internal names (modosito through
      // mnu_id) are still read by name in rogzit and synchronizeDetails.
      alkmenuModel.setColumnCount(7);
      alkmenuModel.setInternalColumnNames(new String[]{"modositas_tipus","alkalmazas","menu","erv_kezd_datum","ervtelenre_kijeloles_datum","jovahagyas","elutasitas", "modosito", "modositas_ido","id","jovahagyva_boo","mnu_id"});
      alkmenuModel.addColumnName("Mód. típ.");
      alkmenuModel.addColumnName("Alkalmazás"); 
      alkmenuModel.addColumnName("Menü megnevezése");
      alkmenuModel.addColumnName("Érv. kezdete");
      alkmenuModel.addColumnName("Érv. vége");
      alkmenuModel.addColumnName("Jóváhagy");
      alkmenuModel.addColumnName("Elutasít");
      
      alkmenuModel.setAllColumnClasses(Object.class);
      alkmenuModel.setColumnClass(5, Boolean.class);
      alkmenuModel.setColumnClass(6, Boolean.class);
      // At most 500 rows are fetched, in pages of 50.
      alkmenuModel.setMaxRows(500);
      alkmenuModel.setPageSize(50);
      alkmenuModel.setQueryClient(new JdvQueryClient());
      // After each loadHits completes, hitsLoaded runs to set the selection and the button states.
      alkmenuModel.addQueryListener(this);

      menuModel.setColumnCount(1);
      menuModel.setInternalColumnNames(new String[]{"megnevezes","menu"});
      menuModel.addColumnName("Menü megnevezése");
      menuModel.setAllColumnClasses(Object.class);
      menuModel.setMaxRows(500);
      menuModel.setPageSize(50);
      menuModel.setQueryClient(new JdvQueryClient());
        
      // Must run before the status bar and table calls below, because those fields are created
      // there.
      initComponents();
      jdvStatusBarPanel.setFrame("URF03_4");
      jdvStatusBarPanel.registerJTable(alkmenuTable);
      jdvStatusBarPanel.registerJTable(menuTable);

      // Az ablak első billentyűfigyelőjét a táblára is ráakasztjuk
      KeyListener[] ls = getListeners(KeyListener.class);
      // Requires at least one KeyListener already registered on the frame; with none, ls[0] throws
      // ArrayIndexOutOfBoundsException.
      alkmenuTable.addKeyListener(ls[0]);
      //Listselectionmodel for single selection
      alkmenuTable.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
       
      // The first load comes last, because hitsLoaded touches the buttons and the table created by
      // initComponents.
      alkmenuModel.setSql(alkmenuSelect);
      //  Load data...
      alkmenuModel.loadHits();
    }
    
    private void initComponents()
    {
      jdvStatusBarPanel = new JdvStatusBarPanel();
      kozepPanel = new JdvPanel();
      gridScrollPane = new JdvScrollPane();
      alkmenuTable = new JdvTable();
      jdvLabel1 = new JdvLabel();
      buttonPanel = new JdvPanel();
      frissitButton = new JdvButton();
      jovahagyButton = new JdvButton();
      elutasitButton = new JdvButton();
      rogzitButton = new JdvButton();
      kilepButton = new JdvButtonKilep();
      helpButton = new JdvButtonHelp();
      gridScrollPane2 = new JdvScrollPane();
      menuTable = new JdvTable();

      setTitle("Menüszerkezet módosítások jóváhagyása");
      setName("URF03_4");
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent evt) {
            formWindowClosing(evt);
         }
      });

      getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

      // With no layout manager, every child of kozepPanel is placed by its setBounds call, so
      // sizes and positions must be kept consistent by hand.
      kozepPanel.setLayout(null);

      alkmenuTable.setModel(alkmenuModel);
      alkmenuTable.getColumnModel().getColumn(0).setPreferredWidth(70);
      alkmenuTable.getColumnModel().getColumn(1).setPreferredWidth(209);
      alkmenuTable.getColumnModel().getColumn(2).setPreferredWidth(209);
      alkmenuTable.getColumnModel().getColumn(3).setPreferredWidth(83);
      alkmenuTable.getColumnModel().getColumn(4).setPreferredWidth(83);
      alkmenuTable.getColumnModel().getColumn(5).setPreferredWidth(68);
      alkmenuTable.getColumnModel().getColumn(6).setPreferredWidth(68);
      alkmenuTable.getSelectionModel().addListSelectionListener(this);
      gridScrollPane.setViewportView(alkmenuTable);

      kozepPanel.add(gridScrollPane);
      gridScrollPane.setBounds(2, 20, 790, 190);

      jdvLabel1.setText("Alkalmazás jelenlegi menürendszere");
      jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
      kozepPanel.add(jdvLabel1);
      jdvLabel1.setBounds(90, 250, 270, 19);

      frissitButton.setMnemonic('F');
      frissitButton.setText("Frissít");
      frissitButton.setPreferredSize(new Dimension(90, 25));
      frissitButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              frissitButtonActionPerformed(evt);
          }
      });

      buttonPanel.add(frissitButton);

      jovahagyButton.setMnemonic('J');
      jovahagyButton.setText("Jóváhagy");
      jovahagyButton.setPreferredSize(new Dimension(90, 25));
      jovahagyButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              jovahagyButtonActionPerformed(evt);
          }
      });
      buttonPanel.add(jovahagyButton);

      elutasitButton.setMnemonic('E');
      elutasitButton.setText("Elutasít");
      elutasitButton.setPreferredSize(new Dimension(90, 25));
      elutasitButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              elutasitButtonActionPerformed(evt);
          }
      });
      buttonPanel.add(elutasitButton);

      rogzitButton.setMnemonic('R');
      rogzitButton.setText("Rögzít");
      rogzitButton.setPreferredSize(new Dimension(90, 25));
      rogzitButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              rogzitButtonActionPerformed(evt);
          }
      });
      buttonPanel.add(rogzitButton);

      buttonPanel.add(kilepButton);

      buttonPanel.add(helpButton);

      kozepPanel.add(buttonPanel);
      buttonPanel.setBounds(5, 490, 785, 40);

      // The lower table only displays data; it is disabled so the user cannot edit it.
      gridScrollPane2.setEnabled(false);
      menuTable.setModel(menuModel);

      menuTable.getColumnModel().getColumn(0).setPreferredWidth(500);
      // Shares the frame's valueChanged handler with the upper table.
      menuTable.getSelectionModel().addListSelectionListener(this);
      menuTable.setEnabled(false);
      gridScrollPane2.setViewportView(menuTable);

      kozepPanel.add(gridScrollPane2);
      gridScrollPane2.setBounds(90, 280, 610, 190);

      getContentPane().add(kozepPanel, BorderLayout.CENTER);

    }//GEN-END:initComponents

  private void rogzitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rogzitButtonActionPerformed
      rogzit();
  }//GEN-LAST:event_rogzitButtonActionPerformed

  private void elutasitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_elutasitButtonActionPerformed
    elutasit();
  }//GEN-LAST:event_elutasitButtonActionPerformed

  private void jovahagyButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jovahagyButtonActionPerformed
    jovahagy();
  }//GEN-LAST:event_jovahagyButtonActionPerformed

  /**
   * Frissíti a a modelt.
   * @param evt ActionEvent
   */
  private void frissitButtonActionPerformed(ActionEvent
                                                        evt)
  {//GEN-FIRST:event_frissitButtonActionPerformed
    // Replaces the rows from the database, so flags that have not been saved are lost.
    alkmenuModel.loadHits();
  }//GEN-LAST:event_frissitButtonActionPerformed

  /**
   * Bezársakor hozájárulunk a leiratkozáshoz.
   * @param evt WindowEvent
   */
  private void formWindowClosing(WindowEvent evt)
  {
     // Clears the model's reference to this frame when the window closes.
     if (alkmenuModel != null)
      alkmenuModel.setOwnerFrame(null);
  }

  /**
   * Előtöltjük a képet.
   * @param file String
   * @return Image
   */
  public Image loadImage(String file)
  {
     // Returns null if the toolkit throws. getImage itself returns without waiting for the image
     // to load.
     Image image = null;
     try
     {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        image = toolkit.getImage(file);
     }catch (Exception e){
        log.error("Image loading error", e);
     }
     return image;
  }

  /**
   * Kijelöli az első sort, és a találatok szerint engedélyezi a gombokat.
   * @param e JdvQueryEvent
   */
  public void hitsLoaded(JdvQueryEvent e)
  {
    // On a non-empty result, selecting row 0 fires valueChanged, which loads that row's menu tree.
    // On an empty result, the three action buttons are disabled so no action runs against a
    // missing row.
    if(alkmenuModel.getRowCount() != 0)
    {
      alkmenuTable.requestFocus();
      alkmenuTable.getSelectionModel().setSelectionInterval( 0, 0 );
      jovahagyButton.setEnabled(true);
      elutasitButton.setEnabled(true);
      rogzitButton.setEnabled(true);
    }
    else
    {
      jovahagyButton.setEnabled(false);
      elutasitButton.setEnabled(false);
      rogzitButton.setEnabled(false);
    }
  }

  /**
   * Az aktuális sor jóváhagyás jelzőjét átbillenti.
   */
  public void jovahagy()
  {
    // The current value is read by internal name, and the toggled value is written through the
    // numeric confirm column index. For example, false in column 5 becomes true.
    Boolean tf = (Boolean) alkmenuModel.getValueAt(getCurrentRow(), "jovahagyas");
    // A cellaérték módosítása ellenőrzés nélkül
    alkmenuModel.
    setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), alkmenuModel.getConfirmColIndex());

    // Megszakítjuk a folyamatban lévő cellaszerkesztést
    if (alkmenuTable.isEditing())
      alkmenuTable.getCellEditor().cancelCellEditing();

    // Returns focus to the table so keyboard navigation continues after a button press.
    alkmenuTable.requestFocus();
  }

  /**
   * Az aktuális sor elutasítás jelzőjét átbillenti.
   */
  public void elutasit()
  {
    // Same toggle as jovahagy, but on the refusal flag, written through the model's refuse column
    // index.
    Boolean tf = (Boolean) alkmenuModel.getValueAt(getCurrentRow(), "elutasitas");
    // A cellaérték módosítása ellenőrzés nélkül
    alkmenuModel.
    setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), alkmenuModel.getRefuseColIndex());

    // Megszakítjuk a folyamatban lévő cellaszerkesztést
    if (alkmenuTable.isEditing())
      alkmenuTable.getCellEditor().cancelCellEditing();

    alkmenuTable.requestFocus();
  }

  /**
   * Megerősítést kér, majd rögzíti a megjelölt jóváhagyásokat és elutasításokat.
   */
    public void rogzit()
    {
        // If the user answers no, the flags stay in the model and only focus is restored.
        if(JdvMessage.yesNo(this, "Rögzíti a jóváhagyásokat és elutasításokat?"))
        {
            // One client instance serves every row of this save.
            AlkalmazasMenuBf alkmenuClient = new AlkalmazasMenuBfClient();
            String msg=null;
            // Errors are reported row by row and the loop continues. msg is set on each successful
            // call and reset to null on each failure, so the summary appears only if a success
            // follows the last failure. For example, ok then fail shows no summary, while fail
            // then ok shows one.
            for(int i=0; i<alkmenuModel.getRowCount(); i++) 
            {
                try
                {
                    // Approval is checked first, so a row flagged both ways is only approved.
                    if ((Boolean) alkmenuModel.getValueAt(i, "jovahagyas"))
                    {
                        // Passes the row's start date, current approval flag, last modifier and
                        // modification time together with the acting user; the optimistic-locking
                        // case in the catch below reports a stale or deleted record.
                        alkmenuClient.jovahagyas((JdvNumber) alkmenuModel.getValueAt(i, "id"),
                                                 (JdvDate) alkmenuModel.getValueAt(i, "erv_kezd_datum"),
                                                 (Boolean) alkmenuModel.getValueAt(i, "jovahagyva_boo"),
                                                 (JdvNumber) alkmenuModel.getValueAt(i, "modosito"),
                                                 (JdvDateTime) alkmenuModel.getValueAt(i, "modositas_ido"),
                                                 aktualisFelhasznalo);
                        msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                    }
                    else if ((Boolean) alkmenuModel.getValueAt(i, "elutasitas"))
                    {
                        alkmenuClient.elutasitas((JdvNumber) alkmenuModel.getValueAt(i, "id"),
                                                 (JdvDate) alkmenuModel.getValueAt(i, "erv_kezd_datum"),
                                                 (Boolean) alkmenuModel.getValueAt(i, "jovahagyva_boo"),
                                                 (JdvNumber) alkmenuModel.getValueAt(i, "modosito"),
                                                 (JdvDateTime) alkmenuModel.getValueAt(i, "modositas_ido"),
                                                 aktualisFelhasznalo);
                        msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                    }
                } 
                catch (Exception ex)
                {
                    msg = null;
                    if (ex instanceof JdvBfOptimisticLockingException) {
                        JdvMessage.errorMsg(this, "Már töröltek vagy módosították a rekordot!");
                    } else {
                        JdvMessage.errorMsg(this, "Hiba a jóváhagyás során!" + ex.toString());
                    }
                }
            }
            if (msg!=null)
            	JdvMessage.infoMsg(this, msg);
            // The list is reloaded after the save, whatever the outcome, so saved rows that no
            // longer match the query drop out.
            alkmenuModel.loadHits();
	    }    
        alkmenuTable.requestFocus();
    }
  
  /**
   * A kijelölt sor indexe.
   * @return int
   */
  public int getCurrentRow()
  {
    // Returns -1 when no row is selected.
    return(alkmenuTable.getSelectedRow());
  }

  /**
   * Megjelenítj a kifejtet elemeket.
   * @param e ListSelectionEvent
   */
  public void valueChanged(ListSelectionEvent e)
  {
    // Csak a végleges kijelölésre reagálunk
    if (e.getValueIsAdjusting())
      return;

    // The source is the selection model of whichever table fired the event. In single-selection
    // mode its minimum index is the selected row.
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

    if (lsm.isSelectionEmpty())
    {
      clearFields();
    }
    else
    {
      int selectedRow = lsm.getMinSelectionIndex();
      synchronizeDetails(selectedRow);
    }
    
    alkmenuTable.requestFocus();
  }

  /**
   * Szinkronizáljuk a kifejtett képernyőrészt.
   * @param selectedRow int
   */
  public void synchronizeDetails(int selectedRow)
  {
    // Builds the parent-plus-children query. For example, with mnu_id 12 it becomes "...where
    // szulo.ID = 12 union ... where szulo.ID = 12 and gyerekek.SZULO_MENU = szulo.MENU order by
    // MENU".
    String menuSelect=menuSelect1+
                        alkmenuModel.getValueAt(selectedRow, "mnu_id")+
                        menuSelect2+
                        alkmenuModel.getValueAt(selectedRow, "mnu_id")+
                        menuSelect3;

    // The new SQL replaces the previous one, so the lower table always shows the menu of the most
    // recent selection.
    menuModel.setSql(menuSelect);
    log.debug("synchronizeDetails() sql: " + menuSelect.toString());

    //  Adatok betöltése...
    menuModel.loadHits();

 
  }

  /**
   * Null értéket üres stringgé alakítjuk.
   * @param text Object
   * @return String
   */
  public static String nvl(Object text)
  {
    // A null becomes "", and anything else is converted with its toString.
    if (text == null)
      return("");
    return (text.toString());
  }

  /**
   * Ürítjük a mezőket.
   */
  private void clearFields(){}

  /**
   * Ellenőrizzük a kilépést.
   * @return boolean
   */
  public boolean closeFrameAccepting()
  {
    // Stops at the first row with either flag set. If no row has a flag, for instance when the
    // list is empty, closing goes ahead without a prompt.
    boolean changed=false;
    for(int i=0; i<alkmenuModel.getRowCount(); i++) {
        // Both flags are unboxed directly, so each row's values must be Boolean objects.
        changed = (Boolean) alkmenuModel.getValueAt(i, "elutasitas") || (Boolean) alkmenuModel.getValueAt(i, "jovahagyas");
        if(changed) break;
    }
    
    if (changed)
    {
      // When unsaved flags exist, the dialog's answer decides whether the frame may close.
      return JdvMessage.noYes(this, "Nem rögzítette a jóváhagyás eredményét." +
                           "\r\nValóban ki szeretne lépni?");
    }
    else
      return true;
  }
}

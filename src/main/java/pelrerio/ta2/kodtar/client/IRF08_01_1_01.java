/*
 * Shows a table of jogcim validity records (TAJ_BSJ_JOGCIM_ERVENYESSEGEK joined to
 * TAJ_BSJ_JOGCIMEK) that have no approval flag yet or are marked invalid, and lets the user
 * approve or reject them. A ConfirmationTableModel runs the query and holds the rows, and a
 * JdvTable shows them. The button panel calls back into jovahagy, elutasit, rogzit,
 * reszletesAdatok and mindenSor through JovahagyasButtonInterface. Toggles stay in the model until
 * rogzit sends each marked row to a BsjJogcimErvBf client and reloads. The getters read the
 * selected row, and closeFrameAccepting warns if marks were left unsaved.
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
import pelrerio.ta2.kodtar.BsjJogcimErvBf;
import pelrerio.ta2.kodtar.JogcimReszletesAdatFrissitesBf;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class IRF08_01_1_01 
        extends KrtMenuModulFrame 
        implements JdvQueryListener,
          JogcimReszletesAdatFrissitesBf, 
          ListSelectionListener,
          JovahagyasButtonInterface {

   private static final Category log = Category.getInstance(IRF08_01_1_01.class);
   /**
    * The select-list order must match the internal column names set in the constructor, because
    * rows are read back by those names. The two 'N' literals start every row's approve and reject
    * columns as unset.
    */
   private final String jogcimSelect = 
"select e.JGC_JOGCIMKOD, j.JOGCIM, e.ERV_KEZD_DATUM, e.ERVTELENRE_KIJELOLES_DATUM,  " + 
"(select k.MEGNEVEZES from KRT_KODTARAK k " + 
"   where k.KCS_KODCSOPORT = 'BSZJ JELENTÉS JELLEG TAJ' " + 
"     and k.KOD = e.ADATLAP_TIPUS), to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, " +  
"e.MODOSITO, e.MODOSITAS_IDO, e.JOVAHAGYVA_BOO, e.ADATLAP_TIPUS " +  
"from TAJ_BSJ_JOGCIM_ERVENYESSEGEK e, TAJ_BSJ_JOGCIMEK j " + 
"where ((e.JOVAHAGYVA_BOO is null) " + 
  "or (e.ERVTELENRE_KIJELOLES_DATUM is not null)) " +  
  "and (e.JGC_JOGCIMKOD = j.JOGCIMKOD) " + 
"order by e.JGC_JOGCIMKOD";
   private ConfirmationTableModel jogcimModel = new ConfirmationTableModel();
   /**
    * Read once when the frame is built, then given to the model and passed as the acting user to
    * every business call in rogzit.
    */
   private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();
   private JdvScrollPane gridScrollPane;
   private JdvStatusBarPanel jdvStatusBarPanel;
   private JdvTable jogcimTable;
   private JovahagyasButtonPanel jovahagyasButtonPanel;
   private JdvPanel kozepPanel;

  public IRF08_01_1_01() {
    // Indexes are zero-based positions in the internal name list: 5 is "jovahagyas" and 7 is
    // "modosito". A column count of 7 shows only positions 0 to 6, so the last four values stay
    // hidden but can still be read by name.
    jogcimModel.setConfirmColIndex(5);
    jogcimModel.setModifierColIndex(7);
    jogcimModel.setOwnerFrame(this);
    jogcimModel.setCurrentUser(aktualisFelhasznalo);
    jogcimModel.setColumnCount(7);
    // Eleven names, one for each column the select returns, in the same order.
    jogcimModel.setInternalColumnNames(
      new String[] {"jogcimkod", "jogcim", "erv_kezd_datum", 
                    "ervtelenre_kijeloles_datum", "adatlap", 
                    "jovahagyas", "elutasitas", "modosito", 
                    "modositas_ido", "jovahagyva_boo", "adatlap_tipus"});
    jogcimModel.addColumnName("Kód");
    jogcimModel.addColumnName("Jogcím");
    jogcimModel.addColumnName("Érv.kezdet");
    jogcimModel.addColumnName("Érv.vége");
    jogcimModel.addColumnName("Adatlap típus");
    jogcimModel.addColumnName("Jóváh.");
    jogcimModel.addColumnName("Elut.");
    jogcimModel.setAllColumnClasses(Object.class);
    // Boolean column classes make the approve and reject columns render as check boxes in the
    // Swing table.
    jogcimModel.setColumnClass(5, Boolean.class);
    jogcimModel.setColumnClass(6, Boolean.class);
    jogcimModel.setMaxRows(500);
    jogcimModel.setPageSize(50);
    jogcimModel.setQueryClient(new JdvQueryClient());
    // Registered so that hitsLoaded runs after every loadHits, both the first load below and the
    // reload in rogzit.
    jogcimModel.addQueryListener(this);
    // Components must exist before loading, since hitsLoaded touches the table and the button
    // panel.
    initComponents();
    jdvStatusBarPanel.setFrame("IRF08_01_1_01");
    jdvStatusBarPanel.registerJTable(jogcimTable);
    // Passes the frame's first key listener on to the table so keystrokes there reach it; at least
    // one must be registered.
    KeyListener ls[] = getListeners(KeyListener.class); 
    jogcimTable.addKeyListener(ls[0]);
    // Single selection because every action works on the one row returned by getCurrentRow.
    jogcimTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    jogcimModel.setSql(jogcimSelect);
    jogcimModel.loadHits();
  }


  private void initComponents() {
    jdvStatusBarPanel = new JdvStatusBarPanel();
    kozepPanel = new JdvPanel();
    gridScrollPane = new JdvScrollPane();
    jogcimTable = new JdvTable();
    jovahagyasButtonPanel = new JovahagyasButtonPanel();

    setTitle("BSZJ jogcím változások jóváhagyása");
    setName("IRF08_01_1_01");
    // On closing, the model is detached from this frame.
    addWindowListener( new WindowAdapter() {

      public void windowClosing(WindowEvent evt) {
        formWindowClosing(evt);
      }
    }
    );
    getContentPane().add(jdvStatusBarPanel, "South");
    // With a null layout, the scroll pane and button panel are placed by the explicit bounds set
    // below.
    kozepPanel.setLayout(null);
    jogcimTable.setModel(jogcimModel);

    // Widths apply only to the seven visible columns.
    jogcimTable.getColumnModel().getColumn(0).setPreferredWidth(37);
    jogcimTable.getColumnModel().getColumn(1).setPreferredWidth(217);
    jogcimTable.getColumnModel().getColumn(2).setPreferredWidth(77);
    jogcimTable.getColumnModel().getColumn(3).setPreferredWidth(77);
    jogcimTable.getColumnModel().getColumn(4).setPreferredWidth(288);
    jogcimTable.getColumnModel().getColumn(5).setPreferredWidth(47);
    jogcimTable.getColumnModel().getColumn(6).setPreferredWidth(47);
    jogcimTable.getSelectionModel().addListSelectionListener(this);

    gridScrollPane.setViewportView(jogcimTable);

    kozepPanel.add(gridScrollPane);
    gridScrollPane.setBounds(2, 20, 790, 460);
    kozepPanel.add(jovahagyasButtonPanel);
    jovahagyasButtonPanel.setBounds(0, 490, 790, 35);
    
    getContentPane().add(kozepPanel, "Center");
  }


  private void formWindowClosing(WindowEvent evt) {
    if ( jogcimModel != null )
      jogcimModel.setOwnerFrame(null);
  }


  /**
   * Any exception while getting the toolkit image is logged and null is returned.
   */
  public Image loadImage(String file) {
    Image image = null;
    try {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      image = toolkit.getImage(file);
    }
    catch ( Exception e ) {
      log.error("Image loading error", e);
    }
    return image;
  }


  /**
   * Selecting row 0 gives the getters and buttons a current row. An empty result instead disables
   * the four buttons, and nothing here enables them again.
   */
  public void hitsLoaded(JdvQueryEvent e) {
    if ( jogcimModel.getRowCount() != 0 ) {
      jogcimTable.requestFocus();
      jogcimTable.getSelectionModel().setSelectionInterval(0, 0);
    }
    else {
      jovahagyasButtonPanel.reszletesButton.setEnabled(false);
      jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
      jovahagyasButtonPanel.elutasitButton.setEnabled(false);
      jovahagyasButtonPanel.rogzitButton.setEnabled(false);
    }  
  }


  /**
   * Like the other getters, this needs a selected row; it returns the hidden or visible value by
   * internal name.
   */
  public String getJogcimkod() {
    return jogcimModel.getValueAt(getCurrentRow(), "jogcimkod").toString();
  }


  public String getAdatlap_tipus() {
    return jogcimModel.getValueAt(getCurrentRow(), "adatlap_tipus").toString();
  }


  public JdvDate getErvKezdDatum() {
    return (JdvDate) jogcimModel.getValueAt(getCurrentRow(), "erv_kezd_datum");
  }


  /**
   * Flips the approve flag of the selected row through the model's confirm column. Any open cell
   * editor is cancelled so its pending value cannot overwrite the toggle, and focus goes back to
   * the table.
   */
  public void jovahagy() {
    Boolean tf = (Boolean) jogcimModel.getValueAt(getCurrentRow(), "jovahagyas");
    jogcimModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), 
                           jogcimModel.getConfirmColIndex());
    if ( jogcimTable.isEditing() )
      jogcimTable.getCellEditor().cancelCellEditing();
    jogcimTable.requestFocus();
  }


  public void elutasit() {
    Boolean tf = (Boolean) jogcimModel.getValueAt(getCurrentRow(), "elutasitas");
    // Writes through the model's refuse column index, which this frame does not set itself.
    jogcimModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), 
                             jogcimModel.getRefuseColIndex());
    if ( jogcimTable.isEditing() )
      jogcimTable.getCellEditor().cancelCellEditing();
    jogcimTable.requestFocus();
  }


  /**
   * After confirmation, each row is checked in order. A row marked for approval is approved and
   * never also rejected, even if both flags are set. Each call also passes the stored approval
   * flag, modifier and modification time.
   */
  public void rogzit() {
    if ( JdvMessage.yesNo(this, "Rögzíti a jóváhagyásokat és elutasításokat?") ) {
      BsjJogcimErvBf jogcimClient = new BsjJogcimErvBfClient();
      String msg = null;
      for ( int i = 0; i < jogcimModel.getRowCount(); i++ ) 
        try {
          if ( ((Boolean)jogcimModel.getValueAt(i, "jovahagyas")).booleanValue() ) {
            jogcimClient.jovahagyas((String) jogcimModel.getValueAt(i, "jogcimkod"), 
                                    (String) jogcimModel.getValueAt(i, "adatlap_tipus"), 
                                    (JdvDate) jogcimModel.getValueAt(i, "erv_kezd_datum"), 
                                    (Boolean) jogcimModel.getValueAt(i, "jovahagyva_boo"),
                                    (JdvNumber) jogcimModel.getValueAt(i, "modosito"), 
                                    (JdvDateTime) jogcimModel.getValueAt(i, "modositas_ido"), 
                                    aktualisFelhasznalo);
            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }
          else if ( ((Boolean)jogcimModel.getValueAt(i, "elutasitas")).booleanValue() ) {
            jogcimClient.elutasitas((String) jogcimModel.getValueAt(i, "jogcimkod"), 
                                    (String) jogcimModel.getValueAt(i, "adatlap_tipus"), 
                                    (JdvDate) jogcimModel.getValueAt(i, "erv_kezd_datum"), 
                                    (Boolean) jogcimModel.getValueAt(i, "jovahagyva_boo"),
                                    (JdvNumber) jogcimModel.getValueAt(i, "modosito"), 
                                    (JdvDateTime) jogcimModel.getValueAt(i, "modositas_ido"), 
                                    aktualisFelhasznalo);
            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }
        }
        catch ( Exception ex ) {
          msg = null;
          if ( ex instanceof JdvBfOptimisticLockingException )
            JdvMessage.errorMsg(this, "Már töröltték vagy módosították a rekordot!");
          else
            JdvMessage.errorMsg(this, "Hiba a változások rögzítése közben!" + ex.toString());
        }
      if ( msg != null )
        JdvMessage.infoMsg(this, msg);
      // The reload runs whatever the outcome. It rebuilds the list from the database, and the
      // query sets every toggle back to 'N'.
      jogcimModel.loadHits();
    }
    jogcimTable.requestFocus();
  }


  public void reszletesAdatok() {
    // The detail frame is created by class name and opened only for viewing.
    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01_2");
    j.setOperation(JdvFrame.OPERATION_VIEW);
    j.show();
    jogcimTable.requestFocus();
  }


  public void mindenSor() {
    // The cast requires that the created frame is a KAA05_01.
    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_01");
    ((KAA05_01) j).setCalledParameter("1");
    j.show();
    jogcimTable.requestFocus();
  }


  public int getCurrentRow() {
    return jogcimTable.getSelectedRow();
  }


  public void valueChanged(ListSelectionEvent e) {
    // Events still being adjusted are ignored; final selection changes need no extra handling.
    if ( e.getValueIsAdjusting() ) return;
  }


  /**
   * Returning true lets the frame close. The loop stops at the first row with either flag set and
   * then asks the user; with no marked rows or an empty table, it closes without asking.
   */
  public boolean closeFrameAccepting() {
    boolean changed = false;  
    for ( int i = 0; i < jogcimModel.getRowCount(); i++ ) {
      changed = ((Boolean) jogcimModel.getValueAt(i, "elutasitas")).booleanValue() || 
                    ((Boolean) jogcimModel.getValueAt(i, "jovahagyas")).booleanValue();
      if ( changed )
        break;
    }
    if ( changed )
      return JdvMessage.noYes(this, "Nem rögzítette a jóváhagyás eredményét.\r\n" + 
                                    "Valóban ki szeretne lépni?");
    else
      return true;
  }

}

/*
 * Lists code-table rows that await approval: rows with no approval flag yet, or rows marked for
 * invalidation. The user ticks confirm or refuse per row, and rogzit sends every ticked row to
 * KrtKodtarClient. The constructor configures ConfirmationTableModel before initComponents binds
 * it to the table, and it calls loadHits last. Each load ends in hitsLoaded, which either selects
 * the first row or disables the action buttons. The button-panel callbacks and the interface
 * getters all act on the selected row. Closing the frame asks for confirmation while any tick is
 * unsaved.
 */
package pelrerio.krt.kodtar.client;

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
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class IRF08_01_1_09
extends KrtMenuModulFrame
implements JdvQueryListener,
KodtarReszletesAdatFrissitesInterface,
ListSelectionListener,
JovahagyasButtonInterface
{
  private static final Category log = Category.
      getInstance(IRF08_01_1_09.class);

  /**
   * Returns ten columns, in the same order as the internal names set in the constructor; the two
   * constant 'N' columns take positions 5 and 6, where the confirm and refuse flags live.
   */
  private final String kodtarSelect =
      "select kcs_kodcsoport, kod, megnevezes, erv_kezd_datum, "+
      "ERVTELENRE_KIJELOLES_DATUM, "+
      "to_char('N') as jovahagyas_boo, to_char('N') as elutasitas_boo, "+
      "modosito, modositas_ido, JOVAHAGYVA_BOO "+
      "from krt_kodtarak where (JOVAHAGYVA_BOO is null or ERVTELENRE_KIJELOLES_DATUM is not null) "+
      "order by kcs_kodcsoport, kod";

  private ConfirmationTableModel kodTarModel = new ConfirmationTableModel();
  /**
   * Read once, when the frame is built; the model uses it to block self-approval, and rogzit sends
   * it as the acting user on every call.
   */
  private final JdvNumber aktualisFelhasznalo =
      JdvClientSystem.getAktualisFelhasznalo().getId();


  /** Creates new form */
  public IRF08_01_1_09() {
    // Confirm at 5 makes refuse 6, and the modifier at 7 matches modosito's position in the
    // select.
    kodTarModel.setConfirmColIndex(5);
    kodTarModel.setModifierColIndex(7);
    kodTarModel.setOwnerFrame(this);
    kodTarModel.setCurrentUser(aktualisFelhasznalo);
    // Headers are added only for the first seven columns; modosito, modositas_ido and
    // jovahagyva_boo are still read by internal name in rogzit.
    kodTarModel.setColumnCount(7);
    kodTarModel.setInternalColumnNames(
        new String[] {
            "kcs_kodcsoport", "kod", "megnevezes", "erv_kezd_datum",
            "erv_vege_datum", "jovahagyas", "elutasitas", "modosito",
            "modositas_ido", "jovahagyva_boo"
        }
    );
    kodTarModel.addColumnName("Kódcsoport neve");
    kodTarModel.addColumnName("Kódérték");
    kodTarModel.addColumnName("Kódérték megnevezés");
    kodTarModel.addColumnName("Érv.kezdete");
    kodTarModel.addColumnName("Érv.vége");
    kodTarModel.addColumnName("Jóváhagyás");
    kodTarModel.addColumnName("Elutasít");
    kodTarModel.setAllColumnClasses(Object.class);
    // Boolean column classes make Swing render these columns as check boxes, and jovahagy and
    // elutasit rely on this when they cast the cell values to Boolean.
    kodTarModel.setColumnClass(5, Boolean.class);
    kodTarModel.setColumnClass(6, Boolean.class);
    kodTarModel.setMaxRows(500);
    kodTarModel.setPageSize(50);
    kodTarModel.setQueryClient(new JdvQueryClient());
    // Registers this frame so hitsLoaded runs after every loadHits, including the reload at the
    // end of rogzit.
    kodTarModel.addQueryListener(this);

    initComponents();
    jdvStatusBarPanel.setFrame("IRF08_01_1_09");
    jdvStatusBarPanel.registerJTable(kodTarTable);

    // the frame's first key listener also handles keys typed in the table
    kodTarTable.addKeyListener( getListeners(KeyListener.class)[0] );

    kodTarTable.getSelectionModel().setSelectionMode(
        ListSelectionModel.SINGLE_SELECTION);

    // Loading comes last because hitsLoaded needs the table and the button panel to exist already.
    kodTarModel.setSql(kodtarSelect);
    kodTarModel.loadHits();
  }

  /** This method is called from within the constructor to
      initialize the form. */
  private void initComponents() {//GEN-BEGIN:initComponents
    jdvStatusBarPanel = new JdvStatusBarPanel();
    kozepPanel = new JdvPanel();
    jdvScrollPane1 = new JdvScrollPane();
    kodTarTable = new JdvTable();
    jovahagyasButtonPanel1 = new JovahagyasButtonPanel();

    setTitle("Összevont kódtáron végzett karbantartások jóváhagyása");
    setName("IRF08_01_1_09");
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        formWindowClosing(evt);
      }
    });

    getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

    kozepPanel.setLayout(null);

    kodTarTable.setModel(kodTarModel);
    kodTarTable.getColumnModel().getColumn(0).setPreferredWidth(115);
    kodTarTable.getColumnModel().getColumn(1).setPreferredWidth(86);
    kodTarTable.getColumnModel().getColumn(2).setPreferredWidth(261);
    kodTarTable.getColumnModel().getColumn(3).setPreferredWidth(83);
    kodTarTable.getColumnModel().getColumn(4).setPreferredWidth(83);
    kodTarTable.getColumnModel().getColumn(5).setPreferredWidth(81);
    kodTarTable.getColumnModel().getColumn(6).setPreferredWidth(81);
    kodTarTable.getSelectionModel().addListSelectionListener(this);

    jdvScrollPane1.setViewportView(kodTarTable);

    kozepPanel.add(jdvScrollPane1);
    jdvScrollPane1.setBounds(2, 20, 790, 460);

    kozepPanel.add(jovahagyasButtonPanel1);
    jovahagyasButtonPanel1.setBounds(0, 490, 790, 35);

    getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

  }//GEN-END:initComponents

  /**
   * Detaches the model from this frame when the window closes.
   */
  private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    if(kodTarModel!=null)
      kodTarModel.setOwnerFrame(null);
  }//GEN-LAST:event_formWindowClosing

  /**
   * Returns null only if the toolkit throws; otherwise the returned Image may still be loading.
   */
  public Image loadImage(String file) {
    Image image = null;
    try {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      image = toolkit.getImage(file);
    } catch (Exception e) {
      log.error("Image loading error", e);
    }
    return image;
  }



  /**
   * With rows present, selecting row 0 gives getCurrentRow a valid row for the button actions;
   * with none, the four action buttons are switched off.
   */
  public void hitsLoaded(JdvQueryEvent e) {
    if (kodTarModel.getRowCount() != 0) {
      kodTarTable.requestFocus();
      kodTarTable.getSelectionModel().setSelectionInterval(0, 0);
    } else {
      jovahagyasButtonPanel1.reszletesButton.setEnabled(false);
      jovahagyasButtonPanel1.jovahagyButton.setEnabled(false);
      jovahagyasButtonPanel1.elutasitButton.setEnabled(false);
      jovahagyasButtonPanel1.rogzitButton.setEnabled(false);
    }
  }

  /**
   * These getters read the selected row, so they depend on a row being selected.
   */
  public String getKod() {
    return kodTarModel.getValueAt(getCurrentRow(), "kod").toString();
  }

  public String getKodcsoport() {
    return kodTarModel.getValueAt(getCurrentRow(),
                                  "kcs_kodcsoport").toString();
  }

  public JdvDate getErvKezdDatum() {
    return (JdvDate) kodTarModel.getValueAt(getCurrentRow(),
                                            "erv_kezd_datum");
  }

  public void focusKodtarTable() {
  }

  /**
   * Toggles the flag through the model's setValueAt, so self-approval is still blocked and the
   * refuse flag is cleared. Cancelling any open editor drops its value instead of writing it back
   * over the toggle.
   */
  public void jovahagy() {
    Boolean tf = (Boolean) kodTarModel.getValueAt(getCurrentRow(),
        "jovahagyas");
    kodTarModel.setValueAt(new Boolean( ! tf.booleanValue()),
                           getCurrentRow(),
                           kodTarModel.getConfirmColIndex());
    if (kodTarTable.isEditing()){
      kodTarTable.getCellEditor().cancelCellEditing();
    }

    kodTarTable.requestFocus();
  }

  /**
   * Mirrors jovahagy for the refuse column, with the same model rules applied.
   */
  public void elutasit() {
    Boolean tf = (Boolean) kodTarModel.getValueAt(getCurrentRow(),
        "elutasitas");
    kodTarModel.setValueAt(new Boolean( ! tf.booleanValue()),
                           getCurrentRow(),
                           kodTarModel.getRefuseColIndex());
    if (kodTarTable.isEditing())
      kodTarTable.getCellEditor().cancelCellEditing();
    kodTarTable.requestFocus();

  }

  /**
   * Sends rows one at a time; a failing row shows its own error and the loop goes on, and a single
   * success message appears if any row went through. For example, with three ticked rows where the
   * second fails, rows one and three are sent, one error and one success message appear, and then
   * the list reloads.
   */
  public void rogzit() {
    if (JdvMessage.yesNo(this,
                         "Rögzíti a jóváhagyásokat és elutasításokat?")) {
      KrtKodtarClient kodtarClient = new KrtKodtarClient();
      String msg = null;
      for (int i = 0; i < kodTarModel.getRowCount(); i++) {
        try {

          if ( ( (Boolean) kodTarModel.getValueAt(i,
                                                  "jovahagyas")).booleanValue()
              ) {
            // The row's last modifier and modification time are sent along with the key, the
            // validity start and the current approval flag.
            kodtarClient.jovahagyas(
                (String) kodTarModel.getValueAt(i, "kcs_kodcsoport"),
                (String) kodTarModel.getValueAt(i, "kod"),
                (JdvDate) kodTarModel.getValueAt(i, "erv_kezd_datum"),
                (Boolean) kodTarModel.getValueAt(i, "jovahagyva_boo"),
                (JdvNumber) kodTarModel.getValueAt(i, "modosito"),
                (JdvDateTime) kodTarModel.getValueAt(i, "modositas_ido"),
                aktualisFelhasznalo);
            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }
          else if ( ( (Boolean) kodTarModel.getValueAt(i, "elutasitas")).
                   booleanValue()) {
            kodtarClient.elutasitas(
                (String) kodTarModel.getValueAt(i, "kcs_kodcsoport"),
                (String) kodTarModel.getValueAt(i, "kod"),
                (JdvDate) kodTarModel.getValueAt(i, "erv_kezd_datum"),
                (Boolean) kodTarModel.getValueAt(i, "jovahagyva_boo"),
                (JdvNumber) kodTarModel.getValueAt(i, "modosito"),
                (JdvDateTime) kodTarModel.getValueAt(i, "modositas_ido"),
                aktualisFelhasznalo);
            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }

        }
        catch (Exception ex) {
          // An optimistic-locking failure gets a specific message saying the record was already
          // deleted or modified; any other failure shows its text.
          if (ex instanceof JdvBfOptimisticLockingException) {
            JdvMessage.errorMsg(this,
                                "Már törölték vagy módosították a rekordot!");
          } else {
            JdvMessage.errorMsg(this,
                                "Hiba a változások rögzítése közben!" +
                                ex.toString());
          }
        }
      }
      if (msg != null)
        JdvMessage.infoMsg(this, msg);
      // The reload runs even if nothing succeeded, so processed rows drop out of the list and any
      // ticks still unsaved are cleared.
      kodTarModel.loadHits();
    }
    kodTarTable.requestFocus();
  }

  public void reszletesAdatok() {
    // Opens the named frame class in view-only mode and returns focus to the table.
    JdvFrame j = createChildFrame(
        "pelrerio.krt.kodtar.client.KAA05_08_1");
    j.setOperation(JdvFrame.OPERATION_VIEW);
    j.show();
    kodTarTable.requestFocus();
  }

  public void mindenSor() {
    JdvFrame j = createChildFrame("pelrerio.krt.kodtar.client.KAA05_08");
    j.setOperation(JdvFrame.OPERATION_VIEW);
    j.show();
    kodTarTable.requestFocus();
  }

  /**
   * JTable returns -1 when no row is selected.
   */
  public int getCurrentRow() {
    return kodTarTable.getSelectedRow();
  }

  public void valueChanged(ListSelectionEvent e) {

    if (e.getValueIsAdjusting()) return;

  }

  /**
   * Stops at the first row with either flag ticked; for example, a refusal ticked in the third row
   * ends the scan at i = 2. If a tick is found, the user's answer decides whether the frame may
   * close; with no ticks, the frame closes without asking.
   */
  public boolean closeFrameAccepting() {
    boolean changed = false;
    for (int i = 0; i < kodTarModel.getRowCount(); i++) {
      changed = ( (Boolean) kodTarModel.getValueAt(i, "elutasitas")).
          booleanValue() ||
          ( (Boolean) kodTarModel.getValueAt(i, "jovahagyas")).booleanValue();
      if (changed) break;
    }
    if (changed) {
      return JdvMessage.noYes(this,
                              "Nem rögzítette a jóváhagyás eredményét.\r\n" +
                              "Valóban ki szeretne lépni?"
          );
    }
    else {
      return true;
    }

  }


// Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvScrollPane jdvScrollPane1;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JovahagyasButtonPanel jovahagyasButtonPanel1;
  private JdvTable kodTarTable;
  private JdvPanel kozepPanel;
  // End of variables declaration//GEN-END:variables
}

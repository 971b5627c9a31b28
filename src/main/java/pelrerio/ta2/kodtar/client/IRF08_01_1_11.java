/*
 * Lists validity records joined from two tables on PENZTARKOD and lets the user mark each row for
 * approval or rejection, then sends the marks to KAA05_11_2BfClient. The constructor configures
 * ConfirmationTableModel (column mapping, SQL, paging), builds the layout and starts the first
 * load. Each load ends in hitsLoaded, which selects the first row or disables the buttons.
 * jovahagy and elutasit toggle a mark on the selected row. rogzit commits every marked row and
 * reloads, and closeFrameAccepting asks before leaving while marks are still uncommitted.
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.jovahagyas.JovahagyasButtonInterface;
import pelrerio.krt.jovahagyas.JovahagyasButtonPanel;
import pelrerio.krt.kodtar.client.ConfirmationTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class IRF08_01_1_11
    extends KrtMenuModulFrame
    implements JdvQueryListener,
               ListSelectionListener,
               JovahagyasButtonInterface {

  private static final Category log = Category.getInstance(IRF08_01_1_11.class);

  /**
   * Current user id, read once when the frame is built; it goes to the model and to every commit
   * call in rogzit.
   */
  private final JdvNumber aktualisFelhasznalo = JdvClientSystem.
      getAktualisFelhasznalo().getId();

  /**
   * Keeps rows whose JOVAHAGYVA_BOO is null or whose ERVTELENRE_KIJELOLES_DATUM is set. The two
   * mark columns are constant 'N' placeholders, so every loaded row starts unmarked.
   */
  private final String penztarSelect =
      "select e.PENZTARKOD, n.PENZTARNEV, e.ERV_KEZD_DATUM, " +
      "e.ERVTELENRE_KIJELOLES_DATUM, to_char('N') as JOVAHAGYAS_BOO, " +
      "to_char('N') as ELUTASITAS_BOO, e.MODOSITO, e.MODOSITAS_IDO, " +
      "e.JOVAHAGYVA_BOO " +
      "from TAJ_BSJ_NYUGPENZ_ERVENYESSEGEK e, TAJ_BSJ_NYUGDIJPENZTARAK n " +
      "where ((e.JOVAHAGYVA_BOO is null) or " +
      "(e.ERVTELENRE_KIJELOLES_DATUM is not null)) " +
      "and (e.PENZTARKOD = n.PENZTARKOD) " +
      "order by e.PENZTARKOD";
  private ConfirmationTableModel penztarModel = new ConfirmationTableModel();

  private JdvScrollPane gridScrollPane;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JovahagyasButtonPanel jovahagyasButtonPanel;
  private JdvPanel kozepPanel;
  private JdvTable penztarTable;

  /**
   * < tulajdonsagok beallitasa >
   */
  public IRF08_01_1_11() {
    // Index 4 is JOVAHAGYAS and index 6 is MODOSITO in the internal name list below.
    penztarModel.setConfirmColIndex(4);
    penztarModel.setModifierColIndex(6);
    penztarModel.setOwnerFrame(this);
    penztarModel.setCurrentUser(aktualisFelhasznalo);

    // Rows are read by these names everywhere below, so the nine entries must stay in the same
    // order as the nine columns of the select list.
    penztarModel.setInternalColumnNames(new String[] {
                                        "PENZTARKOD",
                                        "PENZTARNEV",
                                        "ERV_KEZD_DATUM",
                                        "ERVTELENRE_KIJELOLES_DATUM",
                                        "JOVAHAGYAS",
                                        "ELUTASITAS",
                                        "MODOSITO",
                                        "MODOSITAS_IDO",
                                        "JOVAHAGYVA_BOO"
    });
    // Only the first six columns are shown; MODOSITO, MODOSITAS_IDO and JOVAHAGYVA_BOO stay hidden
    // but can still be read by name, as rogzit does with JOVAHAGYVA_BOO.
    penztarModel.setColumnCount(6);
    penztarModel.addColumnName("Pénztár kód");
    penztarModel.addColumnName("Pénztár megnevezés");
    penztarModel.addColumnName("Érv.kezdet");
    penztarModel.addColumnName("Érv.vége");
    penztarModel.addColumnName("Jóváhagyás");
    penztarModel.addColumnName("Elutasítás");

    penztarModel.setAllColumnClasses(Object.class);
    // The two mark columns are typed Boolean because jovahagy, elutasit, rogzit and
    // closeFrameAccepting all cast their values to Boolean.
    penztarModel.setColumnClass(4, Boolean.class);
    penztarModel.setColumnClass(5, Boolean.class);

    penztarModel.setMaxRows(500);
    penztarModel.setPageSize(250);
    penztarModel.setQueryClient(new JdvQueryClient());
    // Registering here makes hitsLoaded run after every loadHits, including the reload at the end
    // of rogzit.
    penztarModel.addQueryListener(this);

    // The table, status bar and button panel only exist after initComponents, so the lines below
    // must follow it.
    initComponents();
    jdvStatusBarPanel.setFrame(this.getName());
    jdvStatusBarPanel.registerJTable(penztarTable);
    // the frame's key handling also applies while the table has focus
    KeyListener[] ls = this.getListeners(KeyListener.class);
    penztarTable.addKeyListener(ls[0]);
    penztarTable.getSelectionModel().setSelectionMode(ListSelectionModel.
        SINGLE_SELECTION);

    // The query is set and run last, once the table and buttons exist that hitsLoaded will touch.
    penztarModel.setSql(penztarSelect);
    penztarModel.loadHits();
  }

  private void initComponents() {
    kozepPanel = new JdvPanel();
    gridScrollPane = new JdvScrollPane();
    penztarTable = new JdvTable();
    jovahagyasButtonPanel = new JovahagyasButtonPanel();
    jdvStatusBarPanel = new JdvStatusBarPanel();

    setTitle("Magány nyugdíjpénztár változások jóváhagyása");
    setName("IRF08_01_1_11");
    // With a null layout, each child is placed by its explicit setBounds call.
    kozepPanel.setLayout(null);

    penztarTable.setModel(penztarModel);
    penztarTable.getColumnModel().getColumn(0).setPreferredWidth(66);
    penztarTable.getColumnModel().getColumn(1).setPreferredWidth(317);
    penztarTable.getColumnModel().getColumn(2).setPreferredWidth(77);
    penztarTable.getColumnModel().getColumn(3).setPreferredWidth(77);
    penztarTable.getColumnModel().getColumn(4).setPreferredWidth(66);
    penztarTable.getColumnModel().getColumn(5).setPreferredWidth(60);
    penztarTable.getSelectionModel().addListSelectionListener(this);
    gridScrollPane.setViewportView(penztarTable);

    kozepPanel.add(gridScrollPane);
    gridScrollPane.setBounds(2, 20, 790, 460);

    kozepPanel.add(jovahagyasButtonPanel);
    jovahagyasButtonPanel.setBounds(0, 490, 790, 35);

    getContentPane().add(kozepPanel, BorderLayout.CENTER);
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
  }

  /**
   * With rows, focuses the table and selects row 0 so getCurrentRow is valid; with none, disables
   * four buttons, which this class never enables again.
   */
  public void hitsLoaded(JdvQueryEvent e) {
    if (penztarModel.getRowCount() != 0) {
      penztarTable.requestFocus();
      penztarTable.getSelectionModel().setSelectionInterval(0, 0);
    }
    else {
      jovahagyasButtonPanel.reszletesButton.setEnabled(false);
      jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
      jovahagyasButtonPanel.elutasitButton.setEnabled(false);
      jovahagyasButtonPanel.rogzitButton.setEnabled(false);
    }
  }

  public String getPenztarkod() {
    return penztarModel.getValueAt(getCurrentRow(), "PENZTARKOD").toString();
  }

  public JdvDate getErvKezdDatum() {
    return (JdvDate) penztarModel.getValueAt(getCurrentRow(), "ERV_KEZD_DATUM");
  }

  /**
   * Reads the mark by name and writes it through the confirm index (4), which is the same column,
   * e.g. false becomes true. Cancelling an open edit afterwards stops the editor from writing its
   * stale value back over the toggle.
   */
  public void jovahagy() {
    Boolean tf = (Boolean) penztarModel.getValueAt(getCurrentRow(),
        "JOVAHAGYAS");
    penztarModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(),
                            penztarModel.getConfirmColIndex());
    if (penztarTable.isEditing()) {
      penztarTable.getCellEditor().cancelCellEditing();
    }
    penztarTable.requestFocus();
  }

  /**
   * Same toggle as jovahagy, written through the model's refuse column index.
   */
  public void elutasit() {
    Boolean tf = (Boolean) penztarModel.getValueAt(getCurrentRow(),
        "ELUTASITAS");
    penztarModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(),
                            penztarModel.getRefuseColIndex());
    if (penztarTable.isEditing()) {
      penztarTable.getCellEditor().cancelCellEditing();
    }
    penztarTable.requestFocus();
  }

  /**
   * Approval wins per row: if both marks are set, only jovahagyas is sent. Unmarked rows are
   * skipped.
   */
  public void rogzit() {
    if (JdvMessage.yesNo(this,
                         "Rögzíti a jóváhagyásokat és elutasításokat?")) {
      KAA05_11_2BfClient penztarErvClient = new KAA05_11_2BfClient();
      String msg = null;
      for (int i = 0; i < penztarModel.getRowCount(); i++) {
        // A failure on one row is reported and the loop goes on. msg is cleared on error but set
        // again by any later success, so for rows A ok, B failing, C ok the info message still
        // appears.
        try {
          if ( ( (Boolean) penztarModel.getValueAt(i, "JOVAHAGYAS")).
              booleanValue()) {
            penztarErvClient.jovahagyas(
                (String) penztarModel.getValueAt(i, "PENZTARKOD"),
                (JdvDate) penztarModel.getValueAt(i, "ERV_KEZD_DATUM"),
                (Boolean) penztarModel.getValueAt(i, "JOVAHAGYVA_BOO"),
                aktualisFelhasznalo);
            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }
          else if ( ( (Boolean) penztarModel.getValueAt(i, "ELUTASITAS")).
                   booleanValue()) {
            penztarErvClient.elutasitas(
                (String) penztarModel.getValueAt(i, "PENZTARKOD"),
                (JdvDate) penztarModel.getValueAt(i, "ERV_KEZD_DATUM"),
                (Boolean) penztarModel.getValueAt(i, "JOVAHAGYVA_BOO"),
                aktualisFelhasznalo);
            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }
        }
        catch (Exception ex) {
          msg = null;
          // This exception means the record was deleted or changed elsewhere after it was loaded.
          if (ex instanceof JdvBfOptimisticLockingException) {
            JdvMessage.errorMsg(this,
                                "Már törölték vagy módosították a rekordot!");
          }
          else {
            JdvMessage.errorMsg(this,
                                "Hiba a változások rögzítése közben!" +
                                ex.toString());
          }
        }
      } // end for(;;)
      if (msg != null) {
        JdvMessage.infoMsg(this, msg);
      }
      // The reload happens after any failures too and replaces all marks with freshly loaded rows.
      penztarModel.loadHits();
    } // jóváhagyás/elutasítás rögzítése után
    // Focus returns to the table whether or not the user confirmed.
    penztarTable.requestFocus();
  }

  public void reszletesAdatok() {
    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_2");
    // Opens the detail frame read-only.
    j.setOperation(JdvFrame.OPERATION_VIEW);
    j.setVisible(true);
    penztarTable.requestFocus();
  }

  public void mindenSor() {
    // The cast requires the created frame to be a KAA05_11.
    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11");
    ((KAA05_11) j).setCalledParameter("1");
    j.setVisible(true);
    penztarTable.requestFocus();
  }

  public int getCurrentRow() {
    return penztarTable.getSelectedRow();
  }

  /**
   * Ignores intermediate events while a selection is still adjusting; other selection changes need
   * no action here.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (e.getValueIsAdjusting()) {
      return;
    }

  }

  /**
   * Stops at the first row with either mark set. With no marks it returns true at once; otherwise
   * it closes only if the user answers yes to the warning.
   */
  public boolean closeFrameAccepting() {
    boolean changed = false;
    for (int i = 0; i < penztarModel.getRowCount(); i++) {
      changed = ( ( (Boolean) penztarModel.getValueAt(i, "ELUTASITAS")).
                 booleanValue() ||
                 ( (Boolean) penztarModel.getValueAt(i, "JOVAHAGYAS")).
                 booleanValue());
      if(changed){
        break;
      }
    }
    if (changed) {
      return JdvMessage.noYes(this,
                              "Nem rögzítette a jóváhagyás eredményét.\r\n"
                              +
                              "Valóban ki szeretne lépni?");
    }
    return true;
  }

}

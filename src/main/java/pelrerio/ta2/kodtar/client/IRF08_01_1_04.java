/*
 * Shows country code-table rows that await approval in a paged table and lets the current user
 * mark each row as approved or refused, then stores those marks through a server-side business
 * interface. The constructor configures the table model, builds the Swing layout and starts the
 * first query. The query listener callback selects the first row or disables the buttons. The
 * button panel calls back into jovahagy, elutasit, rogzit, reszletesAdatok and mindenSor. Marks
 * live only in the model's two boolean columns until rogzit sends them and reloads the query,
 * which discards unsaved marks.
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
import pelrerio.ta2.kodtar.KAA05_04Bf;
import pelrerio.ta2.kodtar.OrszagReszletesAdatFrissitesBf;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Ország változások jóváhagyása.
 */
public class IRF08_01_1_04 extends KrtMenuModulFrame implements JdvQueryListener, OrszagReszletesAdatFrissitesBf, ListSelectionListener, JovahagyasButtonInterface {

  private static final Category log = Category.getInstance(IRF08_01_1_04.class);

  /**
   * Picks rows whose approval flag is null or that are marked for invalidation. The two decision
   * columns come back as the constant 'N', so every loaded row starts with neither approval nor
   * refusal set.
   */
  private final String orszagSelect = "select NEV, ISO_BETUKOD, ISO_SZAMKOD, " +
                                           "ERV_KEZD_DATUM, ERVTELENRE_KIJELOLES_DATUM, " +
                                           "to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, " +
                                           "MODOSITO, MODOSITAS_IDO, ID, JOVAHAGYVA_BOO " +
                                      "from TAJ_KOD_ORSZAGOK " +
                                      "where (JOVAHAGYVA_BOO is null or ERVTELENRE_KIJELOLES_DATUM is not null) " +
                                      "order by NEV";

  private ConfirmationTableModel orszagModel = new ConfirmationTableModel();

  /**
   * Read once when the frame is built. The same id becomes the model's current user and is passed
   * as the acting user in every approval or refusal call.
   */
  private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();

  public IRF08_01_1_04() {
    // Index 5 is the approval column and index 7 is the modifier, counted in the eleven-column
    // order of the query and of the internal names below.
    orszagModel.setConfirmColIndex(5);
    orszagModel.setModifierColIndex(7);
    orszagModel.setOwnerFrame(this);
    orszagModel.setCurrentUser(aktualisFelhasznalo);
    // Seven headers are added, matching the first seven query columns. The other four (modifier,
    // modification time, id, approved flag) are read by internal name through getValueAt(row,
    // name).
    orszagModel.setColumnCount(7);

    orszagModel.setInternalColumnNames(new String[] {"nev", "iso_betukod", "iso_szamkod",
                                                     "erv_kezd_datum", "ervtelenre_kijeloles_datum",
                                                     "jovahagyas", "elutasitas",
                                                     "modosito", "modositas_ido", "id", "jovahagyva_boo"});

    orszagModel.addColumnName("Ország neve");
    orszagModel.addColumnName("ISO betűkód");
    orszagModel.addColumnName("ISO számkód");
    orszagModel.addColumnName("Érvényesség kezdete");
    orszagModel.addColumnName("Érvényesség vége");
    orszagModel.addColumnName("Jóváhagyás");
    orszagModel.addColumnName("Elutasít");

    // Only the two decision columns are Boolean, so they render as check boxes. All the others use
    // Object.
    orszagModel.setAllColumnClasses(Object.class);
    orszagModel.setColumnClass(5, Boolean.class);
    orszagModel.setColumnClass(6, Boolean.class);

    orszagModel.setMaxRows(500);
    orszagModel.setPageSize(50);
    orszagModel.setQueryClient(new JdvQueryClient());
    orszagModel.addQueryListener(this);

    // initComponents must run before loadHits, because the hitsLoaded callback touches orszagTable
    // and the button panel.
    initComponents();

    jdvStatusBarPanel.setFrame("IRF08_01_1_04");
    jdvStatusBarPanel.registerJTable(orszagTable);

    // Reuses the frame's first registered KeyListener on the table. This depends on one already
    // being registered; with none, ls[0] would throw.
    KeyListener ls[] = getListeners(KeyListener.class);
    orszagTable.addKeyListener(ls[0]);
    orszagTable.getSelectionModel().setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);

    orszagModel.setSql(orszagSelect);
    // The listener was added above, so hitsLoaded fires for this first load and for each reload
    // from rogzit.
    orszagModel.loadHits();

  }

  private void initComponents() {
    jdvStatusBarPanel = new JdvStatusBarPanel();
    kozepPanel = new JdvPanel();
    gridScrollPane = new JdvScrollPane();
    orszagTable = new JdvTable();
    jovahagyasButtonPanel = new JovahagyasButtonPanel();

    setTitle("Ország változások jóváhagyása");
    setName("IRF08_01_1_04");
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        formWindowClosing(evt);
      }
    });

    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    // The null layout means the scroll pane and button panel below are placed only by their
    // setBounds pixel rectangles.
    kozepPanel.setLayout(null);

    orszagTable.setModel(orszagModel);
    orszagTable.getColumnModel().getColumn(0).setPreferredWidth(166);
    orszagTable.getColumnModel().getColumn(1).setPreferredWidth(85);
    orszagTable.getColumnModel().getColumn(2).setPreferredWidth(95);
    orszagTable.getColumnModel().getColumn(3).setPreferredWidth(146);
    orszagTable.getColumnModel().getColumn(4).setPreferredWidth(136);
    orszagTable.getColumnModel().getColumn(5).setPreferredWidth(81);
    orszagTable.getColumnModel().getColumn(6).setPreferredWidth(81);
    orszagTable.getSelectionModel().addListSelectionListener(this);
    gridScrollPane.setViewportView(orszagTable);

    kozepPanel.add(gridScrollPane);
    gridScrollPane.setBounds(2, 20, 790, 460);

    kozepPanel.add(jovahagyasButtonPanel);
    jovahagyasButtonPanel.setBounds(0, 490, 790, 35);

    getContentPane().add(kozepPanel, BorderLayout.CENTER);

  }

  private void formWindowClosing(WindowEvent evt) {
    // Drops the model's reference back to this frame when the window closes.
    if (orszagModel != null)
      orszagModel.setOwnerFrame(null);
  }

  /* Load and return an image */
  public Image loadImage(String file) {
    // Returns null if creating the image throws. Toolkit.getImage itself loads lazily, so a bad
    // path does not necessarily throw here.
    Image image = null;
    try {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      image = toolkit.getImage(file);
    } catch (Exception e) {
      log.error("Image loading error", e);
    }
    return image;
  } /* loadImage */

  public void hitsLoaded(JdvQueryEvent e) {
    // A non-empty result selects row 0, so getCurrentRow is valid for the button actions. An empty
    // result disables the detail, approve, refuse and save buttons instead.
    if (orszagModel.getRowCount() != 0) {
      orszagTable.requestFocus();
      orszagTable.getSelectionModel().setSelectionInterval(0, 0);
    } else {
      jovahagyasButtonPanel.reszletesButton.setEnabled(false);
      jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
      jovahagyasButtonPanel.elutasitButton.setEnabled(false);
      jovahagyasButtonPanel.rogzitButton.setEnabled(false);
    }
  }

  /*
   * A részletes adatok ablak számára
   */

  public JdvNumber getId() {
    // Reads the hidden id column of the selected row by its internal name.
    return (JdvNumber)orszagModel.getValueAt(getCurrentRow(), "id");
  }

  public void focusOrszagTable() {

  }

  public void jovahagy() {
    // Flips the approval mark of the selected row, for example false becomes true. Cancelling any
    // active cell edit afterwards keeps the editor from writing its stale value over the toggle.
    Boolean tf = (Boolean) orszagModel.getValueAt(getCurrentRow(), "jovahagyas");
    orszagModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), orszagModel.getConfirmColIndex());
    if (orszagTable.isEditing())
      orszagTable.getCellEditor().cancelCellEditing();
    orszagTable.requestFocus();
  }

  public void elutasit() {
    // Same toggle as jovahagy, applied to the refusal column at the model's refuse index.
    Boolean tf = (Boolean) orszagModel.getValueAt(getCurrentRow(), "elutasitas");
    orszagModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), orszagModel.getRefuseColIndex());
    if (orszagTable.isEditing())
      orszagTable.getCellEditor().cancelCellEditing();
    orszagTable.requestFocus();
  }

  public void rogzit() {
    if (JdvMessage.yesNo(this, "Rögzíti a jóváhagyásokat és elutasításokat?")) {
      KAA05_04Bf orszagClient = new KAA05_04BfClient();
      String msg = null;

      // Every row is sent on its own. A failure on one row is reported and the loop goes on with
      // the next. When both marks are set, approval wins, because the refusal branch is an else.
      for(int i = 0; i < orszagModel.getRowCount(); i++) {
        try {
          if ((Boolean)orszagModel.getValueAt(i, "jovahagyas")) {
            // Passes the row's id, validity start, approved flag, last modifier and modification
            // time together with the acting user. A stale modifier or modification time surfaces
            // as JdvBfOptimisticLockingException.
            orszagClient.jovahagyas((JdvNumber)orszagModel.getValueAt(i, "id"),
                                    (JdvDate)orszagModel.getValueAt(i, "erv_kezd_datum"),
                                    (Boolean)orszagModel.getValueAt(i, "jovahagyva_boo"),
                                    (JdvNumber)orszagModel.getValueAt(i, "modosito"),
                                    (JdvDateTime)orszagModel.getValueAt(i, "modositas_ido"),
                                    aktualisFelhasznalo);

            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";

          } else if ((Boolean)orszagModel.getValueAt(i, "elutasitas")) {
            orszagClient.elutasitas((JdvNumber)orszagModel.getValueAt(i, "id"),
                                    (JdvDate)orszagModel.getValueAt(i, "erv_kezd_datum"),
                                    (Boolean)orszagModel.getValueAt(i, "jovahagyva_boo"),
                                    (JdvNumber)orszagModel.getValueAt(i, "modosito"),
                                    (JdvDateTime)orszagModel.getValueAt(i, "modositas_ido"),
                                    aktualisFelhasznalo);

            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }
        } catch (Exception ex) {
          // A failure clears the pending summary. The info message therefore appears only when the
          // last row that was sent, or that failed, went through.
          msg = null;
          if (ex instanceof JdvBfOptimisticLockingException)
            JdvMessage.errorMsg(this, "Már törölték vagy módosították a rekordot!");
          else
            JdvMessage.errorMsg(this, "Hiba a jóváhagyás során!" + ex.toString());
        }

      }

      if (msg != null)
        JdvMessage.infoMsg(this, msg);

      // Reloads from the database whether or not the user saved anything. This resets the decision
      // columns to 'N' and refreshes the table to the stored state.
      orszagModel.loadHits();
    }

    orszagTable.requestFocus();
  }

  public void reszletesAdatok() {
    // The child frame is created by class name and opened read-only. It serves the detail view of
    // the selected country, whose id getId supplies.
    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_04_1");
    j.setOperation(JdvFrame.OPERATION_VIEW);
    j.setVisible(true);
    orszagTable.requestFocus();
  }

  public void mindenSor() {
    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_04");
    ((KAA05_04)j).setCalledFrom("IRF08_01_1_04");
    j.setVisible(true);
    orszagTable.requestFocus();
  }

  public int getCurrentRow() {
    // Returns -1 when no row is selected. Single-selection mode means at most one row.
    return orszagTable.getSelectedRow();
  }

  public void valueChanged(ListSelectionEvent e) {

    if (e.getValueIsAdjusting())
      return;
  }

  public boolean closeFrameAccepting() {
    boolean changed = false;

    // Stops at the first row with either mark set. Rows with no marks never prompt.
    for (int i = 0; i < orszagModel.getRowCount(); i++) {
      changed = ((Boolean) orszagModel.getValueAt(i, "elutasitas")).booleanValue() ||
        ((Boolean) orszagModel.getValueAt(i, "jovahagyas")).booleanValue();
      if (changed) break;
    }

    if (changed) {
      // Closing goes ahead only if the user confirms leaving with unsaved marks. With no marks,
      // the frame closes without asking.
      return JdvMessage.noYes(this, "Nem rögzítette a jóváhagyás eredményét.\r\nValóban ki szeretne lépni?");
    } else {
      return true;
    }
  }

/**
 * These components are created in initComponents, which the constructor calls before any of them
 * is used.
 */
private JdvStatusBarPanel jdvStatusBarPanel;
private JovahagyasButtonPanel jovahagyasButtonPanel;
private JdvPanel kozepPanel;
private JdvScrollPane gridScrollPane;
private JdvTable orszagTable;
}

/*
 * Shows settlement records that await a decision in a table, lets the user mark each row for
 * approval or refusal, and then sends those marks to a business client one row at a time. The
 * constructor configures the ConfirmationTableModel, builds the widgets and runs the query; when
 * hits arrive, hitsLoaded selects the first row or disables the buttons. The toggle methods flip
 * the flags of the selected row, rogzit submits every flagged row and reloads, and
 * closeFrameAccepting warns when flags are still unsaved. Most actions work on the selected table
 * row, which they read through getCurrentRow.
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
import pelrerio.ta2.kodtar.JelenTelepulesekBf;
import pelrerio.ta2.kodtar.JelenTelepulesekReszletesAdatFrissitesBf;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class IRF08_01_1_05 extends KrtMenuModulFrame implements
        JdvQueryListener,
        JelenTelepulesekReszletesAdatFrissitesBf,
        ListSelectionListener,
        JovahagyasButtonInterface {

    private static final Category log =
            Category.getInstance(IRF08_01_1_05.class);

    /**
     * Loads rows that are not yet decided (JOVAHAGYVA_BOO null) or that carry an invalidation
     * date, sorted by name. It adds two constant 'N' columns that act as the approve and refuse
     * flags. The column order here must match the internal names set in the constructor, because
     * rows are read by those names.
     */
    private final String telepulesSelect =
            "select NEV, MEGYEKOD, ERVENYESSEG_KEZDET_DATUM, ERVTELENRE_KIJELOLES_DATUM, to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, MODOSITO, MODOSITAS_IDO, ID, JOVAHAGYVA_BOO from TAJ_KOD_JELEN_TELEPULESEK where (JOVAHAGYVA_BOO is null or ERVTELENRE_KIJELOLES_DATUM is not null) order by NEV";

    /**
     * A táblázat modellje
     */
    private ConfirmationTableModel telepulesModel = new ConfirmationTableModel();

    /**
     * The current user's id is captured once when the frame is built and passed with every
     * approval or refusal.
     */
    private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();

    private JdvScrollPane gridScrollPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JovahagyasButtonPanel jovahagyasButtonPanel;
    private JdvPanel kozepPanel;
    private JdvTable telepulesTable;


  /** Creates new Form IRF08_01_1_05 */
  public IRF08_01_1_05() {
        // Column 4 is the approve flag and column 6 is the modifier, counting over the internal
        // names below.
        telepulesModel.setConfirmColIndex(4);
        telepulesModel.setModifierColIndex(6);
        telepulesModel.setOwnerFrame(this);
        telepulesModel.setCurrentUser(aktualisFelhasznalo);

        // Only the first six internal columns are visible. The last four (modosito, modositas_ido,
        // id, jovahagyva_boo) stay hidden but are still read by name in rogzit and the getters.
        telepulesModel.setColumnCount(6);
        telepulesModel.setInternalColumnNames(new String[]
                                              {"nev","megyekod","ervenyesseg_kezdet_datum","ervtelenre_kijeloles_datum","jovahagyas","elutasitas","modosito","modositas_ido","id","jovahagyva_boo"});
        telepulesModel.addColumnName("Jelenlegi telep\u00fcl\u00e9s neve");
        telepulesModel.addColumnName("Megye");
        telepulesModel.addColumnName("\u00c9rv\u00e9nyess\u00e9g kezdete");
        telepulesModel.addColumnName("\u00c9rv\u00e9nyess\u00e9g v\u00e9ge");
        telepulesModel.addColumnName("J\u00f3v\u00e1hagy\u00e1s");
        telepulesModel.addColumnName("Elutas\u00edt");
        telepulesModel.setAllColumnClasses(Object.class);
        // Columns 4 and 5 are typed Boolean, so they render as checkboxes. The code casts their
        // values to Boolean everywhere they are read.
        telepulesModel.setColumnClass(4,Boolean.class);
        telepulesModel.setColumnClass(5,Boolean.class);
        telepulesModel.setMaxRows(500);
        telepulesModel.setPageSize(50);
        telepulesModel.setQueryClient(new JdvQueryClient());
        telepulesModel.addQueryListener(this);
        // Must run before the status bar calls and before loadHits, because it creates
        // telepulesTable and the button panel that hitsLoaded uses.
        initComponents();
        jdvStatusBarPanel.setFrame("IRF08_01_1_05");
        jdvStatusBarPanel.registerJTable(telepulesTable);

        // Forwards the frame's first key listener to the table, so this needs at least one
        // listener already registered on the frame.
        KeyListener[] ls = getListeners(KeyListener.class);
        telepulesTable.addKeyListener(ls[0]);
        telepulesTable.getSelectionModel().
                setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The SQL is set, and this frame is added as a query listener, before loading, so the
        // initial load reports back through hitsLoaded.
        telepulesModel.setSql(telepulesSelect);
        telepulesModel.loadHits();

  }



  /** This method is called from within the constructor to
  * initialize the form.
  */
  private void initComponents () {
    jdvStatusBarPanel = new JdvStatusBarPanel();
    kozepPanel = new JdvPanel();
    gridScrollPane = new JdvScrollPane();
    telepulesTable = new JdvTable();
    jovahagyasButtonPanel = new JovahagyasButtonPanel();

    setTitle("Jelenlegi telep\u00fcl\u00e9s v\u00e1ltoz\u00e1sok j\u00f3v\u00e1hagy\u00e1sa");
    setName("IRF08_01_1_05");
    addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    // A null layout means the scroll pane and button panel are placed by the absolute bounds set
    // below.
    kozepPanel.setLayout(null);

    telepulesTable.setModel(telepulesModel);
    telepulesTable.getColumnModel().getColumn(0).setPreferredWidth(246);
    telepulesTable.getColumnModel().getColumn(1).setPreferredWidth(100);
    telepulesTable.getColumnModel().getColumn(2).setPreferredWidth(146);
    telepulesTable.getColumnModel().getColumn(3).setPreferredWidth(136);
    telepulesTable.getColumnModel().getColumn(4).setPreferredWidth(81);
    telepulesTable.getColumnModel().getColumn(5).setPreferredWidth(81);
    telepulesTable.getSelectionModel().addListSelectionListener(this);
    gridScrollPane.setViewportView(telepulesTable);

    kozepPanel.add(gridScrollPane);
    gridScrollPane.setBounds(2, 20, 790, 460);

    kozepPanel.add(jovahagyasButtonPanel);
    jovahagyasButtonPanel.setBounds(0, 490, 790, 35);

    getContentPane().add(kozepPanel, BorderLayout.CENTER);
  }

  /** Detaches the table model from the frame on closing */
  private void formWindowClosing(WindowEvent evt) {
      // Drops the model's reference to this frame so it no longer points at a closed window.
      if (telepulesModel != null)
        telepulesModel.setOwnerFrame(null);
  }

  public java.awt.Image loadImage(String file) {
      Toolkit toolkit = null;
      Image image = null;
      // Toolkit.getImage returns an image whose pixels load later. Any exception is logged, and
      // null is returned.
      try {
          toolkit = Toolkit.getDefaultToolkit();
          image = toolkit.getImage(file);
      } catch (Exception e) {
          log.error("Image loading error", e);
      }
      return image;
  }

  /**
   * @param evt QueryEvent
   */
  public void hitsLoaded(JdvQueryEvent evt) {
      // With rows, the first row is selected so the row-based actions have a current row. With no
      // rows, all four action buttons are disabled because there is nothing to act on.
      if (telepulesModel.getRowCount() != 0) {
          telepulesTable.requestFocus();
          telepulesTable.getSelectionModel().setSelectionInterval(0,0);
      }
      else {
        jovahagyasButtonPanel.reszletesButton.setEnabled(false);
        jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
        jovahagyasButtonPanel.elutasitButton.setEnabled(false);
        jovahagyasButtonPanel.rogzitButton.setEnabled(false);
      }
  }


  /**
   * Telepules ID lekérdezése
   */
  public JdvNumber getJelenTelepulesId() {
    // Reads the hidden id column of the selected row. This assumes a row is selected, since
    // getSelectedRow gives -1 otherwise.
    return (JdvNumber)telepulesModel.getValueAt(getCurrentRow(), "id");
  }


  /**
   * Telepules neve
   */
  public String getNev() {
    // Calls toString on the name value, so a null name in the selected row would throw.
    return telepulesModel.getValueAt(getCurrentRow(), "nev").toString();
  }


  public void focusJelenTelepulesekTable() {

  }

  /**
   * "Jovahagyas" a telepulesTable-ben aktualisan kivalasztott mezo (telepules jovahagyas)
   */
  public void jovahagy() {
    // Reads the flag by its internal name but writes it by the model's confirm index (4). Example:
    // a false value becomes true and the checkbox shows ticked.
    Boolean tf = (Boolean)(telepulesModel.getValueAt(getCurrentRow(), "jovahagyas"));
    telepulesModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), telepulesModel.getConfirmColIndex());
    // Cancelling an open cell edit discards the editor's pending value, so it cannot overwrite the
    // toggled flag.
    if (telepulesTable.isEditing())
      telepulesTable.getCellEditor().cancelCellEditing();
    telepulesTable.requestFocus();
  }

  /**
   * "Elutasitas" a telepulesTable-ben aktualisan kivalasztott mezo (telepules elutasitas)
   */
  public void elutasit() {
    // Same toggle as jovahagy, but for the refuse flag, written through the model's refuse column
    // index.
    Boolean tf = (Boolean)(telepulesModel.getValueAt(getCurrentRow(), "elutasitas"));
    telepulesModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), telepulesModel.getRefuseColIndex());
    if (telepulesTable.isEditing())
      telepulesTable.getCellEditor().cancelCellEditing();
    telepulesTable.requestFocus();
  }

  /**
   * A telepulesTable-ben beallitott jovahagyasokat es elutasitasokat rogziti.
   */
  public void rogzit() {
    if (JdvMessage.yesNo(this,"Rögzíti a jóváhagyásokat és elutasításokat?")) {
        // Every row is processed on its own. A failing row shows an error and the loop moves on to
        // the next row.
        JelenTelepulesekBf telepulesClient = new JelenTelepulesekBfClient();
        String msg = null;
        for (int i = 0; i < telepulesModel.getRowCount(); i++) {
            try {
                // If both flags are set on a row, only the approval is sent because of the
                // else-if. The id, start date, approved flag, modifier and modification time go
                // along with the current user.
                if ( ( (Boolean) (telepulesModel.getValueAt(i, "jovahagyas")) ).
                        booleanValue()) {
                    telepulesClient.jovahagyas(
                            (JdvNumber) telepulesModel.getValueAt(i, "id"),
                            (JdvDate) telepulesModel.getValueAt(i, "ervenyesseg_kezdet_datum"),
                            (Boolean) telepulesModel.getValueAt(i, "jovahagyva_boo"),
                            (JdvNumber) telepulesModel.getValueAt(i, "modosito"),
                            (JdvDateTime) telepulesModel.getValueAt(i, "modositas_ido"),
                            aktualisFelhasznalo);
                    msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";

                } else if ( ( (Boolean) (telepulesModel.getValueAt(i, "elutasitas")) ).
                           booleanValue()) {
                    telepulesClient.elutasitas(
                            (JdvNumber) telepulesModel.getValueAt(i, "id"),
                            (JdvDate) telepulesModel.getValueAt(i, "ervenyesseg_kezdet_datum"),
                            (Boolean) telepulesModel.getValueAt(i, "jovahagyva_boo"),
                            (JdvNumber) telepulesModel.getValueAt(i, "modosito"),
                            (JdvDateTime) telepulesModel.getValueAt(i, "modositas_ido"),
                            aktualisFelhasznalo);

                    msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                }
            } catch (Exception e) {
                // A failure clears the summary message, but any later successful row sets it
                // again. Example: rows 1 and 3 succeed and row 2 fails, so the info message still
                // appears after the loop.
                msg = null;
                // An optimistic locking failure is reported as the record having been deleted or
                // changed meanwhile. Any other exception is shown with its text.
                if (e instanceof JdvBfOptimisticLockingException) {
                    JdvMessage.
                            errorMsg(this, "Már töröltek vagy módosították a rekordot!");
                } else {
                    JdvMessage.errorMsg(this, "Hiba a jóváhagyás során!" + e.toString());
                }
            }
        }
        if (msg != null)
            JdvMessage.infoMsg(this, msg);
        // Reloading re-runs the query, so decided rows drop out and all flags reset.
        telepulesModel.loadHits();
    }
    telepulesTable.requestFocus();
  }

  /**
   * Megnyitja a reszletes adatok frame-jet.
   */
  public void reszletesAdatok () {
	// Opens the detail frame by class name in view-only mode.
	JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_05_1");
        j.setOperation(JdvFrame.OPERATION_VIEW);
        j.setVisible(true);
        telepulesTable.requestFocus();
  }

  /**
   * Megnyitja a telepulesFrame-jet. Minden sor kerül megjelenítésre.
   */
  public void mindenSor() {
	JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_05");
	((KAA05_05)j).setCalledFrom("IRF08_01_1_05");
        j.setVisible(true);
        telepulesTable.requestFocus();
  }

  public int getCurrentRow() {
    // Returns -1 when no row is selected.
    return telepulesTable.getSelectedRow();
  }


  public void valueChanged(ListSelectionEvent evt) {
      // Ignores intermediate selection events. No action is taken for final events either.
      if (evt.getValueIsAdjusting())
        return;
  }

  /**
   * User confirmation before close the frame
   */
  public boolean closeFrameAccepting() {
    boolean changed = false;

    // Stops at the first row with either flag set. Example: if row 0 has no flags and row 1 has
    // the refuse flag, changed is true after row 1.
    for (int i=0; i < telepulesModel.getRowCount(); i++) {
        changed = ((Boolean)(telepulesModel.getValueAt(i, "elutasitas"))).booleanValue() ||
                   ((Boolean)(telepulesModel.getValueAt(i, "jovahagyas"))).booleanValue();
        if (changed)
            break;
    }

    if (changed) {
        // With unsaved flags, the frame closes only if the user confirms. Otherwise closing is
        // always accepted.
        return JdvMessage.noYes(this,"Nem rögzítette a jóváhagyás eredményét.\r\nValóban ki szeretne lépni?");
    } else
        return true;
  }

}

/*
 * Modal dialog that lists error codes and their names for one person in a two-column, paged table.
 * The constructor configures hibakModel's columns and row limits, then builds the components and
 * binds them to the model. startQuery appends the person's id condition to the fixed selectStr SQL
 * and loads the rows, so it has to be called after construction.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.client.WindowActivationTracer;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

public class SzemelyHibakDialog extends JdvDialog {
  private static final Category log = Category.getInstance(SzemelyHibakDialog.class);
  /**
   * Joins error rows to their type names and keeps only those with location 'SZM' and status 8 or
   * 9; startQuery appends the per-person condition after this text.
   */
  public static final String selectStr = "select h.thb_hibakod, ht.nev from taj_hib_hibak h, taj_hib_tipus_hibak ht where h.thb_hibakod = ht.hibakod "
          + "and h.hiba_hely = 'SZM' and h.hiba_statusz IN ('8','9')";
  JdvQueryTableModel hibakModel = new JdvQueryTableModel();

  public SzemelyHibakDialog() {
    // Uses the most recently activated window as owner and opens modal; the cast requires that
    // window to be a Frame.
    this((Frame) WindowActivationTracer.getInstance().getLastActivatedWindow(), true);
  }

  public SzemelyHibakDialog(Frame parent, boolean modal) {
    super(parent, modal);
    //hibák
    hibakModel.setInternalColumnNames(new String[]{"hibakod", "nev"});
    hibakModel.setColumnCount(2);
    hibakModel.addColumnName("Hibakód");
    hibakModel.addColumnName("Megnevezés");
    hibakModel.setAllColumnClasses(Object.class);
    // At most 100 rows are fetched, shown in pages of 50.
    hibakModel.setMaxRows(100);
    hibakModel.setPageSize(50);
    hibakModel.setQueryClient(new JdvQueryClient());

    // Must follow the model setup, because initComponents binds hibakModel to the table and sets
    // column widths by index 0 and 1, which needs both columns defined.
    initComponents();
    //a dialógus első billentyűfigyelője a táblán is működjön
    KeyListener[] ls = getListeners(KeyListener.class);
    hibakTable.addKeyListener(ls[0]);
    //egyszerre csak egy sort lehet kivalasztani
    hibakTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    setName("SzemelyHibakDialog");
  }
  private JdvScrollPane jdvScrollPane1;
  private JdvTable hibakTable;
  private JdvPanel jdvPanel1;
  private JdvButtonVissza jdvButtonVissza1;
  private JdvButtonHelp jdvButtonHelp1;

  private void initComponents() {
    jdvScrollPane1 = new JdvScrollPane();
    hibakTable = new JdvTable();
    jdvPanel1 = new JdvPanel();
    jdvButtonVissza1 = new JdvButtonVissza();
    jdvButtonHelp1 = new JdvButtonHelp();

    setTitle("Személyhez tartozó hibák");
    addWindowListener(new java.awt.event.WindowAdapter() {
      @Override
      public void windowClosing(java.awt.event.WindowEvent evt) {
        closeDialog(evt);
      }
    });

    hibakTable.setModel(hibakModel);
    hibakTable.getColumnModel().getColumn(0).setPreferredWidth(130);
    hibakTable.getColumnModel().getColumn(1).setPreferredWidth(660);
    jdvScrollPane1.setViewportView(hibakTable);

    getContentPane().add(jdvScrollPane1, BorderLayout.CENTER);

    jdvPanel1.setPreferredSize(new java.awt.Dimension(10, 35));
    jdvPanel1.add(jdvButtonVissza1);
    jdvPanel1.add(jdvButtonHelp1);

    getContentPane().add(jdvPanel1, BorderLayout.SOUTH);

    pack();
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Replaces the packed size with a fixed 800x360 and centres it, e.g. on a 1920x1080 screen the
    // origin is (560, 360).
    this.setSize(new java.awt.Dimension(800, 360));
    this.setLocation((screenSize.width - 800) / 2, (screenSize.height - 360) / 2);
  }

  /**
   * Ablakbezáráskor nem csinál semmit
   */
  private void closeDialog(java.awt.event.WindowEvent evt) {
  }

  /**
   * query inditasa szemelyId alapjan
   * @param szmId, a szemely azonositoja
   */
  public void startQuery(JdvNumber szmId) {
    // A fresh buffer built from selectStr on each call means repeated calls replace the person
    // condition instead of stacking it.
    StringBuffer sb = new StringBuffer(selectStr);
    // The id's string form is trimmed before it is appended, e.g. id 42 gives " and sor_id = 42".
    sb.append(" and sor_id = " + szmId.toString().trim());
    hibakModel.setSql(sb.toString());
    log.debug("hibakModelLoadHits: hibakModel.getSql= " + hibakModel.getSql());
    hibakModel.loadHits();
  }
}

/*
 * Swing frame that lists stored response-time test results, joined with user and application names
 * and filtered through a ValaszidoPanel. It switches between a filter mode, entered by keres,
 * where the panel's combos decide whether Indit is enabled, and a results mode, entered by
 * hitsLoaded, where selecting a row shows that row in the panel. indit checks the filter, saves it
 * and calls startLoad, which appends the panel's WHERE text to sqlBase and loads the model.
 * frissit reruns the saved filter.
 */
package pelrerio.ta2.vteszt.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class ADM02_3 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener, ListSelectionListener {
  private static final Category log = Category.getInstance(ADM02_3.class);

  private ValaszidoClient valaszido = new ValaszidoClient();
  /**
   * Last filter accepted by indit. It stays null until the first successful search, which keeps
   * Indit disabled in keres, and keres and frissit restore it into the panel.
   */
  private HashMap elozoFeltetel;
  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * The select columns follow the order of the internal names set in createModel. The panel's
   * filter text is appended right after the join conditions, so it has to continue this WHERE
   * clause.
   */
  private String sqlBase = "select BSZJ_TOOLS.DECODE_KODTAR('TESZT TAJ',t.teszt_tipus) teszt_tipus_nev, " +
                          "t.teszt_ido, f.usernev fel_nev, a.megnevezes alk_nev, t.kli, t.sek, t.sev, t.klv, " +
                          "t.teszt_tipus, t.fel_id, t.alk_id " +
                          "from taj_int_tesztek t, krt_felhasznalok f, krt_alkalmazasok a " +
                          "where f.id=t.fel_id and a.id=t.alk_id";
  /**
   * Sorts by the first select column, the decoded test type name.
   */
  private String sqlOrder = "order by 1";

  private JdvButtonKilep buttonKilep;
  private JdvTable table;
  private JdvButtonVissza buttonVissza;
  private JdvStatusBarPanel statusBar;
  private ValaszidoPanel valaszidoPanel;
  private JdvPanel panel;
  private JdvPanel gombPanel;
  private JdvButton buttonFeltetel;
  private JdvPanel kozepPanel;
  private JdvScrollPane gridPanel;
  private JdvButtonHelp buttonHelp;
  private JdvPanel alsoPanel;
  private JdvButton buttonFrissites;
  private JdvButton buttonIndit;


  public ADM02_3() {
    // createModel and initComponents both run before the column setup below, because the table
    // only has its eight visible columns once the configured model is attached.
    createModel();
    initComponents();
    // Forwards the table's key events to the first KeyListener on the frame. This needs at least
    // one listener to be registered, or ls[0] throws ArrayIndexOutOfBoundsException.
    KeyListener[] ls = getListeners(KeyListener.class);
    table.addKeyListener(ls[0]);
    table.getSelectionModel().addListSelectionListener(this);
    // With auto-resize off, the preferred widths below are kept and the scroll pane scrolls
    // sideways instead of squeezing the columns.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    statusBar.registerJTable(table);
    table.getColumnModel().getColumn(0).setPreferredWidth(200);
    table.getColumnModel().getColumn(1).setPreferredWidth(150);
    table.getColumnModel().getColumn(2).setPreferredWidth(200);
    table.getColumnModel().getColumn(3).setPreferredWidth(200);
    table.getColumnModel().getColumn(4).setPreferredWidth(200);
    table.getColumnModel().getColumn(5).setPreferredWidth(200);
    table.getColumnModel().getColumn(6).setPreferredWidth(200);
    table.getColumnModel().getColumn(7).setPreferredWidth(200);
    // One renderer is shared by columns 4 to 7 (KLI, SEK, SEV, KLV), which show their values as
    // timestamps.
    MyDateCellRenderer tcr = new MyDateCellRenderer();
    table.getColumnModel().getColumn(4).setCellRenderer(tcr);
    table.getColumnModel().getColumn(5).setCellRenderer(tcr);
    table.getColumnModel().getColumn(6).setCellRenderer(tcr);
    table.getColumnModel().getColumn(7).setCellRenderer(tcr);
    keres();
  }

  /**
   * Puts the status bar at the bottom of the content pane. Above it sit the grid, with the filter
   * panel beneath it, and then the button row. The three own buttons start disabled; keres,
   * hitsLoaded and the combo handler switch them on.
   */
  private void initComponents() {
    statusBar = new JdvStatusBarPanel();
    panel = new JdvPanel();
    kozepPanel = new JdvPanel();
    alsoPanel = new JdvPanel();
    valaszidoPanel = new ValaszidoPanel();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    gombPanel = new JdvPanel();
    buttonFeltetel = new JdvButton();
    buttonFeltetel.addActionListener(this);
    buttonIndit = new JdvButton();
    buttonIndit.addActionListener(this);
    buttonFrissites = new JdvButton();
    buttonFrissites.addActionListener(this);
    buttonVissza = new JdvButtonVissza();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();

    setTitle("Kliens alkalmazások válaszidejének ellenőrzése");
    setName("ADM02_3");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    panel.setLayout(new BorderLayout());

    kozepPanel.setLayout(new BorderLayout());

    alsoPanel.add(valaszidoPanel);
    kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

    table.setModel(model);
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel, BorderLayout.CENTER);

    panel.add(kozepPanel, BorderLayout.CENTER);

    buttonFeltetel.setMnemonic('t');
    buttonFeltetel.setText("Keresési feltétel");
    buttonFeltetel.setEnabled(false);
    gombPanel.add(buttonFeltetel);

    buttonIndit.setMnemonic('i');
    buttonIndit.setText("Keresést indít");
    buttonIndit.setEnabled(false);
    gombPanel.add(buttonIndit);

    buttonFrissites.setMnemonic('F');
    buttonFrissites.setText("Frissítés");
    buttonFrissites.setEnabled(false);
    gombPanel.add(buttonFrissites);

    gombPanel.add(buttonVissza);
    gombPanel.add(buttonKilep);
    gombPanel.add(buttonHelp);

    panel.add(gombPanel, BorderLayout.SOUTH);

    getContentPane().add(panel, BorderLayout.CENTER);

  }

  private void createModel() {
    // There are eleven internal names but only the first eight columns are shown. TESZT_TIPUS,
    // FEL_ID and ALK_ID stay in each row, so valueChanged can hand them to the panel through
    // getRow.
    model.setInternalColumnNames(new String[]{"TESZT_TIPUS_NEV","TESZT_IDO","FEL_NEV","ALK_NEV","KLI","SEK","SEV","KLV","TESZT_TIPUS","FEL_ID","ALK_ID"});
    model.setColumnCount(8);
    model.addColumnName("Teszt típus");
    model.addColumnName("Teszt idő");
    model.addColumnName("Felhasználó");
    model.addColumnName("Alkalmazás");
    model.addColumnName("Kliens k.");
    model.addColumnName("Szerver k.");
    model.addColumnName("Szerver v.");
    model.addColumnName("Kliens v.");
    model.setAllColumnClasses(Object.class);
    model.setMaxRows(100);
    model.setPageSize(50);
    model.addQueryListener(this);
  }

  private void startLoad() {
    // Old rows are cleared first, so an empty filter leaves the grid empty and runs no query.
    model.clear();
    String sqlWhere = valaszidoPanel.getSQLFilterExpression();
    if(sqlWhere != null && !sqlWhere.equals("")) {
      String sql = sqlBase + " " + sqlWhere + " " + sqlOrder;
      log.debug(sql);
      model.setSql(sql);
      // The table stays disabled until hitsLoaded finds rows; an empty result does not re-enable
      // it.
      table.setEnabled(false);
      model.loadHits();
    }
  }

  public void hitsLoaded(JdvQueryEvent e) {
    if((JdvQueryTableModel)e.getSource() == model) {
      if(model.getRowCount() == 0) {
        // No rows: the frame goes back to filter mode, then shows the error message numbered 1001.
        keres();
        JdvMessage.errorMsg(this, 1001);
      } else {
        // Rows found: results mode. Keresési feltétel and Frissítés become usable, and Indit stays
        // off until keres.
        buttonFeltetel.setEnabled(true);
        buttonIndit.setEnabled(false);
        buttonFrissites.setEnabled(true);
        valaszidoPanel.megnez();
        table.setEnabled(true);
        table.requestFocus();
      }
    }
  }

  public void actionPerformed(ActionEvent evt) {
    // Dispatches by comparing action command strings in the order below, so if two sources shared
    // a command the first match would win. The combo branches only fire while keres has this frame
    // attached.
    String command = evt.getActionCommand();
    String keres = buttonFeltetel.getActionCommand();
    String indit = buttonIndit.getActionCommand();
    String frissit = buttonFrissites.getActionCommand();
    String alkalmazasCombo = valaszidoPanel.alkalmazasCombo.getActionCommand();
    String felhasznaloCombo = valaszidoPanel.felhasznaloCombo.getActionCommand();
    String tesztCombo = valaszidoPanel.tesztCombo.getActionCommand();

    if(command.equals(keres)) {
      keres();
    } else if(command.equals(indit)) {
      indit();
    } else if(command.equals(frissit)) {
      frissit();
    } else if(command.equals(alkalmazasCombo)) {
      // Any combo change checks again whether the filter is complete enough to enable Indit.
      buttonIndit.setEnabled(valaszidoPanel.isFeltetelRendben());
    } else if(command.equals(felhasznaloCombo)) {
      buttonIndit.setEnabled(valaszidoPanel.isFeltetelRendben());
    } else if(command.equals(tesztCombo)) {
      buttonIndit.setEnabled(valaszidoPanel.isFeltetelRendben());
    }
  }

  private void keres() {
    buttonFeltetel.setEnabled(false);
    // Indit is usable at once only when there is a previous non-empty filter to repeat.
    buttonIndit.setEnabled(this.elozoFeltetel != null && !this.elozoFeltetel.isEmpty());
    buttonFrissites.setEnabled(false);
    valaszidoPanel.lekerdez();
    valaszidoPanel.setFeltetel(elozoFeltetel);
    valaszidoPanel.requestFocus();
    // Attaches the combo listeners for filter mode; indit removes them when it starts a search.
    valaszidoPanel.alkalmazasCombo.addActionListener(this);
    valaszidoPanel.felhasznaloCombo.addActionListener(this);
    valaszidoPanel.tesztCombo.addActionListener(this);
    getSBPanel().setMegj("KERESÉSI FELTÉTEL");
  }

  private void indit() {
    // Runs each combo's own actionPerformed with its current command before the check, so whatever
    // the combos update on an action is in place when isFeltetelRendben is read.
    valaszidoPanel.alkalmazasCombo.actionPerformed(new ActionEvent(valaszidoPanel.alkalmazasCombo,
                                                    ActionEvent.ACTION_PERFORMED,valaszidoPanel.alkalmazasCombo.getActionCommand()));
    valaszidoPanel.felhasznaloCombo.actionPerformed(new ActionEvent(valaszidoPanel.felhasznaloCombo,
                                                    ActionEvent.ACTION_PERFORMED,valaszidoPanel.felhasznaloCombo.getActionCommand()));
    valaszidoPanel.tesztCombo.actionPerformed(new ActionEvent(valaszidoPanel.tesztCombo,
                                                    ActionEvent.ACTION_PERFORMED,valaszidoPanel.tesztCombo.getActionCommand()));

    boolean rendben = valaszidoPanel.isFeltetelRendben();
    if(rendben) {
      valaszidoPanel.alkalmazasCombo.removeActionListener(this);
      valaszidoPanel.felhasznaloCombo.removeActionListener(this);
      valaszidoPanel.tesztCombo.removeActionListener(this);
      buttonIndit.setEnabled(rendben);
      // The filter is saved before loading, so keres and frissit can restore it even if the load
      // finds no rows.
      elozoFeltetel = valaszidoPanel.getFeltetel();
      getSBPanel().setMegj("KERESÉS");
      startLoad();
    } else {
      // None of the three conditions was given. Indit stays off until a combo change makes the
      // filter valid again.
      JdvMessage.errorMsg(this, "A három keresési feltétel közül legalább egyet kötelező megadni!");
      buttonIndit.setEnabled(false);
    }
  }

  private void frissit() {
    // Puts the saved filter back first, so the refresh repeats the last accepted search rather
    // than whatever a row selection has shown in the panel.
    valaszidoPanel.setFeltetel(elozoFeltetel);
    indit();
  }

  public void valueChanged(ListSelectionEvent e) {
    int row = table.getSelectedRow();
    // A row of -1 means the selection was cleared, and nothing is shown then.
    if(row > -1) {
      // Passes the whole model row, hidden id and type columns included, to the panel.
      valaszidoPanel.setTetel(table.getQueryModel().getRow(row));
      valaszidoPanel.megnez();
      getSBPanel().setMegj("KERESÉS");
    }
  }

   /**
    * Formats non-null values as yyyy.MM.dd HH:mm:ss SS followed by a literal [msec]. SS prints at
    * least two millisecond digits, so 5 ms shows as 05 and 123 ms as 123. Null cells keep the
    * default rendering.
    */
   private class MyDateCellRenderer extends DefaultTableCellRenderer {
     public Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected, boolean hasFocus,
                                                  int row, int column) {
        if(value != null) {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss SS'[msec]'");
          value = sdf.format(value);
        }
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
     }
   }
}

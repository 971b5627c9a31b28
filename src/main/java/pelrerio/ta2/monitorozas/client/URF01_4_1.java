/*
 * A search screen for logged TAJ check events, filtered by organisation, user and date range, with
 * the results shown in a paged query table. The organisation and user combo boxes store the id of
 * their selected row in szervezetId and felhId, and picking an organisation reloads the user list
 * limited to that organisation. Pressing search validates the dates, builds SQL from selectString
 * plus the active filters, and loads it into the table model. The model calls hitsLoaded when the
 * load finishes. gombokSetEnabled switches the frame between criteria mode, where the inputs are
 * editable, and results mode, where only the criteria button is active.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The frame is its own listener for query completion, button clicks and table selection, so every
 * callback below runs on this one instance.
 */
public class URF01_4_1 extends KrtMenuModulFrame
  implements JdvQueryListener, ActionListener, ListSelectionListener {

  private static final Category log = Category.getInstance(URF01_4_1.class);
  /**
   * Must match the five columns of selectString, the five internal names and the five headers set
   * in createModel.
   */
  private static final int MODEL_COLUMN_COUNT = 5;
  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
  // The decode maps the response code of each check type (71, 72, 73) to its message text
  String selectString = "select s.megnevezes, f.vezetek_neve||' '||f.uto_neve, e.taj, e.idopont_ido, "+
"decode(e.tipus, '71', decode(e.valasz, 1, 'A megadott TAJ szám érvényes', 2, 'A megadott TAJ szám érvénytelen', e.valasz), "+
"'72', decode(e.valasz, 1, 'A megadott személyi adatok alapján van nyilvántartott személy és az érvényes TAJ számmal rendelkezik', "+
"2, 'A megadott személyi adatok alapján van nyilvántartott személy, de a TAJ száma érvénytelen', e.valasz), "+
"'73', decode(e.valasz, 1, 'A megadott TAJ szám és személyi adatok egyazon személyhez tartoznak és a TAJ szám érvényes', "+
"2, 'A megadott TAJ szám és személyi adatok alapján van nyilvántartott személy, de a TAJ száma érvénytelen', "+
"3, 'A megadott TAJ szám érvényes, de a személyi adatok más személyhez tartoznak', "+
"4, 'A megadott TAJ szám érvénytelen és a személyi adatok is más személyhez tartoznak', "+
"e.valasz)) "+
"from TAJ_ATI_SZEMELY_ESEMENY e, KRT_FELHASZNALOK f, KRT_SZERVEZETEK s "+
"where e.felhasznalo=f.id and e.alkalmazas = '1215' and f.prt_id=s.id(+)";
  /**
   * Null means no organisation filter. It is set from the organisation combo and used both to
   * narrow the user list and in the main query.
   */
  private JdvNumber szervezetId = null;
  /**
   * Null means no user filter. It is set from the user combo and added to the main query as f.id.
   */
  private JdvNumber felhId = null;
  private JdvPanel alsoPanel;
  private JdvQueryComboBox felhasznaloComboBox;
  private JdvButton feltetelButton;
  private JdvPanel gombPanel;
  private JdvScrollPane gridPanel;
  private JdvButtonHelp helpButton;
  private JdvDatePanel igDatePanel;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvPanel jdvPanel1;
  private JdvButton keresesButton;
  private JdvButtonKilep kilepButton;
  private JdvPanel kozepPanel;
  private JdvPanel panel;
  private JdvStatusBarPanel statusBar;
  private JdvQueryComboBox szervezetComboBox;
  private JdvTable table;
  private ButtonGroup tajButtonGroup;
  private JdvDatePanel tolDatePanel;
  private JdvButtonVissza visszaButton;

  /**
   * The order matters here. The model's columns must exist before initComponents binds the table
   * to it, and the table must have columns before their widths are set.
   */
  public URF01_4_1() {
    createModel();
    initComponents();
    tableSetColumnsPreferredWidth();
    // Assumes the frame already has at least one KeyListener. The first one is forwarded to the
    // table so key handling still works while the table has focus.
    KeyListener[] ls = this.getListeners(KeyListener.class);
    table.addKeyListener(ls[0]);
    statusBar.registerJTable(table);
    table.getSelectionModel().addListSelectionListener(this);

    // Both bounds default to today, so the initial search covers only the current day.
    tolDatePanel.setDatum(new JdvDate());
    igDatePanel.setDatum(new JdvDate());
    // Runs while szervezetId is still null, so the user list starts unfiltered.
    fillFelhasznaloComboBox();
    felhasznaloComboBox.setSelectedItem(null);
    // The row limit is set before the organisation list is loaded so that it applies to that load.
    szervezetComboBox.getQueryModel().setMaxRows(2000);
    fillSzervezetComboBox();
    szervezetComboBox.setSelectedItem(null);
    // The screen opens in criteria mode with an empty table.
    clickKeresesiFeltetel();
  }

  private void initComponents() {
    tajButtonGroup = new ButtonGroup();
    panel = new JdvPanel();
    kozepPanel = new JdvPanel();
    alsoPanel = new JdvPanel();
    jdvPanel1 = new JdvPanel();
    felhasznaloComboBox = new JdvQueryComboBox();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    tolDatePanel = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();
    igDatePanel = new JdvDatePanel();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    szervezetComboBox = new JdvQueryComboBox();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    gombPanel = new JdvPanel();
    feltetelButton = new JdvButton();
    keresesButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();

    setTitle("Egyes felhasználók lekérdezéseinek ellenőrzése");
    setName("URF01_4_1");
    panel.setLayout(new BorderLayout());

    kozepPanel.setLayout(new BorderLayout());

    alsoPanel.setMaximumSize(new Dimension(780, 22));
    alsoPanel.setMinimumSize(new Dimension(780, 22));
    alsoPanel.setPreferredSize(new Dimension(780, 170));
    jdvPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    jdvPanel1.setPreferredSize(new Dimension(700, 160));
    jdvPanel1.setLayout(new AbsoluteLayout());

    // Each user selection refreshes felhId through getComboSor.
    felhasznaloComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        felhasznaloComboBoxActionPerformed(evt);
      }
    });

    // Absolute constraints are x, y, width and height; -1 keeps the component's preferred size.
    jdvPanel1.add(felhasznaloComboBox, new AbsoluteConstraints(370, 70, 300, -1));

    jdvLabel1.setText("Keresési feltételek");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel1.add(jdvLabel1, new AbsoluteConstraints(40, 10, -1, -1));

    jdvLabel2.setText("*Vizsgált időszak");
    jdvPanel1.add(jdvLabel2, new AbsoluteConstraints(40, 110, -1, -1));
    jdvPanel1.add(tolDatePanel, new AbsoluteConstraints(40, 130, 89, -1));

    jdvLabel3.setText("-tól");
    jdvPanel1.add(jdvLabel3, new AbsoluteConstraints(132, 132, -1, -1));
    jdvPanel1.add(igDatePanel, new AbsoluteConstraints(170, 130, 89, -1));

    jdvLabel4.setText("-ig");
    jdvPanel1.add(jdvLabel4, new AbsoluteConstraints(262, 132, -1, -1));

    jdvLabel5.setText("Felhasználó");
    jdvPanel1.add(jdvLabel5, new AbsoluteConstraints(370, 50, -1, -1));

    jdvLabel6.setText("Szervezet");
    jdvPanel1.add(jdvLabel6, new AbsoluteConstraints(40, 50, -1, -1));

    // Changing the organisation first updates szervezetId, then reloads the user list filtered by
    // it.
    szervezetComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        szervezetComboBoxActionPerformed(evt);
      }
    });

    jdvPanel1.add(szervezetComboBox, new AbsoluteConstraints(40, 70, 300, -1));

    alsoPanel.add(jdvPanel1);

    kozepPanel.add(alsoPanel, "South");

    gridPanel.setPreferredSize(new Dimension(453, 600));
    table.setModel(model);
    // With auto-resize off, the preferred widths from tableSetColumnsPreferredWidth are kept and
    // wide rows scroll horizontally.
    table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    table.setPreferredScrollableViewportSize(new Dimension(450, 600));
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel, "Center");

    panel.add(kozepPanel, "Center");

    feltetelButton.setMnemonic('g');
    feltetelButton.setText("Keresési feltétel");
    feltetelButton.setPreferredSize(new Dimension(140, 25));
    // The frame handles this click itself; actionPerformed tells the buttons apart by their action
    // command.
    feltetelButton.addActionListener(this);
    // This second setMnemonic call replaces the earlier 'g', so the button's mnemonic is 'T'.
    feltetelButton.setMnemonic('T');
    gombPanel.add(feltetelButton);

    keresesButton.setText("Keresést indít");
    keresesButton.setPreferredSize(new Dimension(120, 25));
    keresesButton.addActionListener(this);
    keresesButton.setMnemonic('I');
    gombPanel.add(keresesButton);

    gombPanel.add(visszaButton);

    gombPanel.add(kilepButton);

    gombPanel.add(helpButton);

    panel.add(gombPanel, "South");

    getContentPane().add(panel, "Center");

    statusBar.setFrame("URF01_4_1");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, "South");
  }

  /**
   * The id must be read before the refill, because fillFelhasznaloComboBox builds its filter from
   * szervezetId.
   */
  private void szervezetComboBoxActionPerformed(ActionEvent evt) {
    getComboSor2();
    fillFelhasznaloComboBox();
  }

  private void felhasznaloComboBoxActionPerformed(ActionEvent evt) {
    getComboSor();
  }

  /**
   * Reads column 1 of the selected row as the user id. No selection (index -1), no row or a null
   * value (such as the blank item added after loading) clears felhId, which removes the user
   * filter.
   */
  private void getComboSor() {
    JdvQueryComboBoxRow selectedRow = felhasznaloComboBox.getSelectedRow();
    int i = felhasznaloComboBox.getSelectedIndex();
    if ((i > -1) && (selectedRow != null) && (selectedRow.getValue(1) != null))
      felhId = new JdvNumber(selectedRow.getValue(1).toString());
    else
      felhId = null;
  }

  /**
   * Same logic as getComboSor, applied to the organisation combo and szervezetId.
   */
  private void getComboSor2() {
    JdvQueryComboBoxRow selectedRow = szervezetComboBox.getSelectedRow();
    int i = szervezetComboBox.getSelectedIndex();
    if ((i > -1) && (selectedRow != null) && (selectedRow.getValue(1) != null))
      szervezetId = new JdvNumber(selectedRow.getValue(1).toString());
    else
      szervezetId = null;
  }

  /**
   * Lists users of type '2' whose validity period includes the current time, sorted by name. The
   * organisation id is concatenated into the SQL only when one is chosen. After loading, the
   * selection is cleared and an empty item is appended so the user can go back to no filter. On
   * failure the error is only logged.
   */
  void fillFelhasznaloComboBox() {
    String sql = "select f.vezetek_neve || ' ' || f.uto_neve as nev, f.id from krt_felhasznalok f where sysdate between f.erv_kezd_datum and ftools.ormaxdate(f.erv_vege_datum) and f.tipus = '2' ";
    if (szervezetId != null)
      sql = sql + "and prt_id=" + szervezetId.toString() + " ";
    sql = sql + "order by nev";
    felhasznaloComboBox.setSql(sql);
    try {
      felhasznaloComboBox.getQueryModel().setMaxRows(3000);
      felhasznaloComboBox.loadHits();
      felhasznaloComboBox.setSelectedItem(null);
      felhasznaloComboBox.addItem("");
    } catch (Exception e) {
      log.error("fillKcsopComboBox: " + e.toString());
    }
  }

  /**
   * Lists organisations of type '5' that are currently valid, then clears the selection and
   * appends the same empty no-filter item. The row limit for this combo is set in the constructor,
   * not here.
   */
  void fillSzervezetComboBox() {
    szervezetComboBox.setSql(" select f.megnevezes as nev, f.id from krt_szervezetek f where sysdate between f.erv_kezd_datum and ftools.ormaxdate(f.erv_vege_datum) and f.tipus = '5' order by nev");
    try {
      szervezetComboBox.loadHits();
      szervezetComboBox.setSelectedItem(null);
      szervezetComboBox.addItem("");
    } catch (Exception e) {
      log.error("fillKcsopComboBox: " + e.toString());
    }
  }

  /**
   * Columns 0 to 4 follow the model's column order: organisation, user, TAJ, time and reply. The
   * reply column gets the widest setting because of its long decoded texts.
   */
  private void tableSetColumnsPreferredWidth()
  {
    this.table.getColumnModel().getColumn(0).setPreferredWidth(200);
    this.table.getColumnModel().getColumn(1).setPreferredWidth(200);
    this.table.getColumnModel().getColumn(2).setPreferredWidth(100);
    this.table.getColumnModel().getColumn(3).setPreferredWidth(150);
    this.table.getColumnModel().getColumn(4).setPreferredWidth(450);
  }

  /**
   * The internal names and the headers are given in the same order as the five columns of
   * selectString. Registering the frame as a query listener is what makes hitsLoaded run after
   * each load.
   */
  private void createModel()
  {
    this.model.setInternalColumnNames(new String[] { "szervezetnev", "felhasznalonev", "taj", "idopont", "valasz" });

    this.model.setColumnCount(MODEL_COLUMN_COUNT);
    this.model.addColumnName("Szervezet");
    this.model.addColumnName("Felhasználó");
    this.model.addColumnName("Taj");
    this.model.addColumnName("Időpont");
    this.model.addColumnName("Válasz");

    this.model.setAllColumnClasses(Object.class);
    this.model.setMaxRows(100);

    this.model.setPageSize(50);

    this.model.setQueryClient(new JdvQueryClient());
    this.model.addQueryListener(this);
  }

  /**
   * Each date bound is optional: an empty panel adds no condition. The date is formatted with the
   * same mask that to_date parses with, so the text round-trips. If an exception is thrown, the
   * stack trace is printed and the buffer is returned with whatever was appended so far.
   */
  private StringBuffer between(StringBuffer buff) {
    try {
      if (!this.tolDatePanel.isEmpty()) {
        buff.append(" and e.idopont_ido >= to_date('" + this.tolDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD')");
      }
      if (!this.igDatePanel.isEmpty()) {
        // The upper bound is midnight at the start of the day after the chosen day, exclusive, so
        // every event on the end date falls inside the range, whatever its time of day.
        buff.append(" and e.idopont_ido < to_date('" + this.igDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD') + 1");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return buff;
  }

  /**
   * The conditions are added after the base WHERE clause, and ORDER BY goes last because it must
   * follow all of them. With both ids set, the user and organisation filters apply together.
   */
  private String getSelect() {
    StringBuffer buff = new StringBuffer(1000);
    buff.append(this.selectString);
    between(buff);
    if (felhId != null)
      buff.append(" and f.id = " + felhId);
    if (szervezetId != null)
      buff.append(" and s.id = " + szervezetId);
    buff.append(" order by e.idopont_ido");
    return buff.toString();
  }

  private void startLoad()
  {
    // getSelect is called twice, once for the log and once for the model. Both calls build the
    // same string because no state changes in between.
    log.debug("SELECT =" + getSelect());
    this.model.setSql(getSelect());
    // The table stays disabled until hitsLoaded turns it back on after a load that returns rows.
    this.table.setEnabled(false);
    this.model.loadHits();
  }

  /**
   * Clears the progress message shown by clickKeresestIndit. With zero rows it shows error 1001
   * and stays in criteria mode, so the user can change the filters. Otherwise it switches to
   * results mode and moves focus to the table.
   */
  public void hitsLoaded(JdvQueryEvent e)
  {
    JdvMessage.clearMessage();
    if ((e.getSource() == this.model))
    {
      if (this.model.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1001); return;
      }
      gombokSetEnabled(false);
      this.table.setEnabled(true);
      this.table.requestFocus();
    }
  }

  public void valueChanged(ListSelectionEvent e)
  {
  }

  public void synchronizeDetails(int selectedRow) {
  }
  /**
   * The checks run in a fixed order, and the first failure moves focus to the relevant date and
   * returns false. Empty dates pass every check. For example, a start date after the end date gets
   * past the first three checks, then shows error 1071 and puts focus on the start date.
   */
  public boolean validateFrame() {
    if ((!this.tolDatePanel.isEmpty()) && (!this.tolDatePanel.isValidDatum())) {
      this.tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 100, " (A vizsgált időszak kezdete)");
      return false;
    }
    if ((!this.tolDatePanel.isEmpty()) && (this.tolDatePanel.compareToToday() > 0)) {
      this.tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak kezdete)");
      return false;
    }
    if ((!this.igDatePanel.isEmpty()) && (!this.igDatePanel.isValidDatum())) {
      this.igDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 100, " (A vizsgált időszak vége)");
      return false;
    }

    if ((!this.tolDatePanel.isEmpty()) && (!this.igDatePanel.isEmpty()) && (this.igDatePanel.compareTo(this.tolDatePanel) == -1)) {
      this.tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1071);
      return false;
    }
    if ((!this.igDatePanel.isEmpty()) && (this.igDatePanel.compareToToday() > 0)) {
      this.igDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak vége)");
      return false;
    }
    return true;
  }

  /**
   * Buttons are matched by comparing action command strings, so a command that matches neither
   * button does nothing.
   */
  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();
    if (command.equals(this.feltetelButton.getActionCommand()))
      clickKeresesiFeltetel();
    else if (command.equals(this.keresesButton.getActionCommand())) {
      clickKeresestIndit();
    }
  }

  /**
   * Clears the previous results and reopens the inputs, starting at the user combo.
   */
  private void clickKeresesiFeltetel() {
    this.model.clear();
    this.table.setEnabled(false);
    gombokSetEnabled(true);
    this.felhasznaloComboBox.requestFocus();
  }

  /**
   * Nothing is loaded unless validation passes; the progress message stays up until hitsLoaded
   * clears it.
   */
  private void clickKeresestIndit() {
    if (!validateFrame()) {
      return;
    }
    JdvMessage.showMessage(this, "Lekérdezés folyamatban");
    startLoad();
  }

  /**
   * The criteria inputs and the search button share one state, and the criteria button always
   * takes the opposite state. True means criteria mode, false means results mode.
   */
  private void gombokSetEnabled(boolean true_false) {
    this.tolDatePanel.setEnabled(true_false);
    this.igDatePanel.setEnabled(true_false);
    this.felhasznaloComboBox.setEnabled(true_false);
    this.szervezetComboBox.setEnabled(true_false);
    this.feltetelButton.setEnabled(!true_false);
    this.keresesButton.setEnabled(true_false);
  }
}

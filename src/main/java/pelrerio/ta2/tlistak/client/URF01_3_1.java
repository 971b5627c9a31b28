/*
 * A Swing window that lists the top 20 users by count of event type '18' within a chosen date
 * range, read from taj_ati_szemely_esemeny. The user picks one of three radio buttons and two
 * dates. clickKeresestIndit validates them, getSelect builds an Oracle SQL string from the String
 * fields, and startLoad hands it to the shared JdvQueryTableModel. The model reports back through
 * hitsLoaded. gombokSetEnabled switches the window between editing criteria and browsing results,
 * and clickKeresiFeltetel returns it to criteria editing.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.apache.log4j.Category;

/**
 * The frame is its own query listener, so the model calls hitsLoaded here, and its own action
 * listener for the two search buttons.
 */
public class URF01_3_1
    extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {
  private static final Category log = Category.getInstance(URF01_3_1.class);

  /**
   * The count is six because every query returns rownum plus the five selected columns;
   * createModel and tableSetColumnsPreferredWidth both rely on it.
   */
  private static final int MODEL_COLUMN_COUNT = 6;
  /**
   * Created in the field initializer, so it already exists when the constructor calls createModel
   * to configure it.
   */
  private JdvQueryTableModel model = new JdvQueryTableModel(new
      JdvQueryClient());

  /**
   * The (+) outer joins keep events whose user has no MEP or organisation row. "eljaras is null"
   * picks the non-interface events, which separates these rows from those of selectInterfesz.
   */
  String selectMep =
      " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db "
      +
      "from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s "
      +
      "where e.tipus = '18' and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) "
      +
      "and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) and e.eljaras is null";

  /**
   * Lists every non-aggregated expression of selectMep, so count(*) gives one total per user, MEP,
   * organisation and application.
   */
  String groupMep =
      " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes";

  /**
   * Interface rows take the user name from idegen_felhasznalo and show eljaras in the MEP column.
   * The constant ' ' fills the organisation column, so both selects have five columns in the same
   * positions for the union.
   */
  String selectInterfesz =
      " select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db "
      +
      "from taj_ati_szemely_esemeny e "
      +
      "where e.tipus = '18' and e.eljaras is not null ";

  String groupInterfesz =
      " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras";

  /**
   * Oracle assigns rownum before an ORDER BY at the same query level. The union is therefore
   * sorted by db inside x and y, and only the outer level numbers and cuts the rows at 20, so row
   * 1 has the highest count.
   */
  String unionEleje =
      " select rownum, y.* from( select x.* from  (";
  String union = " union ";
  String unionVege = " order by db desc ) x  order by db desc)y where rownum <= 20";

  /**
   * Same nesting for a single select: x is sorted by db descending, then the outer rownum numbers
   * it and keeps the first 20 rows.
   */
  String simaEleje = " select rownum,x.* from  (";
  String simaVege = " order by db desc ) x  where rownum <= 20";
  /**
   * Creates new form URF01_3_1
   */
  public URF01_3_1() {
    // Must run before initComponents, which installs the model on the table; the table then gets
    // six columns, which tableSetColumnsPreferredWidth indexes up to 5.
    createModel();
    initComponents();
    statusBar.setFrame("URF01_3_1");
    tableSetColumnsPreferredWidth();
    // Registers the frame's first key listener on the table too, so arrow-key handling also runs
    // while the table has focus. initComponents has already added a listener, so ls is not empty.
    KeyListener ls[] = getListeners(KeyListener.class);
    table.addKeyListener(ls[0]);
    statusBar.registerJTable(table);
    // Only the end date gets a default, today; the start date is left for the user.
    igDatePanel.setDatum(new JdvDate());

    /* Keresési feltételek felizmerve*/
    clickKeresiFeltetel();
  }

  private void initComponents() {
    tajButtonGroup = new javax.swing.ButtonGroup();
    panel = new pelrerio.jdvt.gui.JdvPanel();
    kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
    alsoPanel = new pelrerio.jdvt.gui.JdvPanel();
    adatPanel = new pelrerio.jdvt.gui.JdvPanel();
    mepRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    interfeszRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    osszesRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
    tolDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
    jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
    igDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
    gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();
    table = new pelrerio.jdvt.gui.JdvTable();
    gombPanel = new pelrerio.jdvt.gui.JdvPanel();
    feltetelButton = new pelrerio.jdvt.gui.JdvButton();
    keresesButton = new pelrerio.jdvt.gui.JdvButton();
    visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
    kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
    helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

    setTitle("TAJ nyilvántartásból legtöbbet lekérdező felhasználók");
    setName("URF01_3_1");
    addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(java.awt.event.KeyEvent evt) {
        formKeyPressed(evt);
      }
    });

    panel.setLayout(new java.awt.BorderLayout());

    kozepPanel.setLayout(new java.awt.BorderLayout());

    alsoPanel.setMaximumSize(new java.awt.Dimension(780, 22));
    alsoPanel.setMinimumSize(new java.awt.Dimension(780, 22));
    alsoPanel.setPreferredSize(new java.awt.Dimension(780, 170));
    adatPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.
        Color(0, 0, 0)));
    adatPanel.setPreferredSize(new java.awt.Dimension(300, 160));
    // With a null layout, each child sits where its setBounds call puts it.
    adatPanel.setLayout(null);

    // The three radio buttons are added to adatPanel first, in this order, so they are components
    // 0, 1 and 2. formKeyPressed relies on these indices.
    tajButtonGroup.add(mepRadioButton);
    mepRadioButton.setText("Igazgatási szervhez tartozó felhasználók");
    mepRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    mepRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        mepRadioButtonActionPerformed(evt);
      }
    });

    adatPanel.add(mepRadioButton);
    mepRadioButton.setBounds(10, 30, 280, 27);

    tajButtonGroup.add(interfeszRadioButton);
    interfeszRadioButton.setText("Interfészekhez tartozó felhasználók");
    interfeszRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    adatPanel.add(interfeszRadioButton);
    interfeszRadioButton.setBounds(10, 50, 270, 27);

    tajButtonGroup.add(osszesRadioButton);
    osszesRadioButton.setText("Összes felhasználó");
    osszesRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    adatPanel.add(osszesRadioButton);
    osszesRadioButton.setBounds(10, 70, 160, 27);

    jdvLabel4.setText("-ig");
    adatPanel.add(jdvLabel4);
    jdvLabel4.setBounds(261, 120, 16, 19);

    jdvLabel1.setText("Keresési feltételek");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    adatPanel.add(jdvLabel1);
    jdvLabel1.setBounds(10, 10, 150, 19);

    jdvLabel2.setText("*Vizsgált időszak");
    adatPanel.add(jdvLabel2);
    jdvLabel2.setBounds(10, 100, 120, 19);

    tolDatePanel.setEv("F");
    adatPanel.add(tolDatePanel);
    tolDatePanel.setBounds(10, 120, 89, 26);

    jdvLabel3.setText("-tól");
    adatPanel.add(jdvLabel3);
    jdvLabel3.setBounds(101, 120, 20, 19);

    adatPanel.add(igDatePanel);
    igDatePanel.setBounds(170, 120, 89, 26);

    alsoPanel.add(adatPanel);

    kozepPanel.add(alsoPanel, java.awt.BorderLayout.SOUTH);

    table.setModel(model);
    table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel, java.awt.BorderLayout.CENTER);

    panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

    feltetelButton.setText("Keresési feltétel");
    feltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
    feltetelButton.addActionListener(this);
    feltetelButton.setMnemonic('T');
    gombPanel.add(feltetelButton);

    keresesButton.setText("Keresést indít");
    keresesButton.setPreferredSize(new java.awt.Dimension(120, 25));
    keresesButton.addActionListener(this);
    keresesButton.setMnemonic('I');
    gombPanel.add(keresesButton);

    gombPanel.add(visszaButton);
    gombPanel.add(kilepButton);
    gombPanel.add(helpButton);

    panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

    getContentPane().add(panel, java.awt.BorderLayout.CENTER);

    statusBar.setFrame("URF01_3_1");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);
  }

  /**
   * Up and Down cycle focus through adatPanel components 0 to 2 and wrap around. For example, Up
   * with focus on index 0 scans i = 2, 1, 0, finds the focus at 0 and moves it to index 2. Down
   * with focus on index 2 matches on the first pass and wraps to 0. If no radio button has focus,
   * the scan ends at i = 0 and nothing changes.
   */
  private void formKeyPressed(java.awt.event.KeyEvent evt) {
    final int radioCount = 3;
    boolean kesz;
    int i;
    switch (evt.getKeyCode()) {
      case KeyEvent.VK_UP:
        kesz = false;
        i = radioCount;
        do {
          if (adatPanel.getComponent( (--i)).hasFocus()) {
            if (i > 0) {
              ( (JdvRadioButton) adatPanel.getComponent(i - 1)).grabFocus();
            }
            else {
              ( (JdvRadioButton) adatPanel.getComponent(radioCount - 1)).
                  grabFocus();
            }
            kesz = true;
          }

        }
        while (i > 0 && !kesz);

        // Selects the newly focused button, so an arrow key acts like a click; the button group
        // clears the other two.
        if (kesz) {
          ( (JdvRadioButton) this.getFocusOwner()).setSelected(true);
        }
        break;

      case KeyEvent.VK_DOWN:
        kesz = false;
        i = radioCount;
        do {
          if (adatPanel.getComponent( (--i)).hasFocus()) {
            if (i < radioCount - 1) {
              ( (JdvRadioButton) adatPanel.getComponent(i + 1)).grabFocus();
            }
            else {
              ( (JdvRadioButton) adatPanel.getComponent(0)).grabFocus();
            }
            kesz = true;
          }
        }
        while (i > 0 && !kesz);

        if (kesz) {
          ( (JdvRadioButton) this.getFocusOwner()).setSelected(true);
        }
        break;
      default:
        break;
    }

  }

  private void mepRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {

  }

  /**
   * Column indices 0 to 5 follow the column order set up in createModel.
   */
  private void tableSetColumnsPreferredWidth() {
    table.getColumnModel().getColumn(0).setPreferredWidth(80);
    table.getColumnModel().getColumn(1).setPreferredWidth(140);
    table.getColumnModel().getColumn(2).setPreferredWidth(160);
    table.getColumnModel().getColumn(3).setPreferredWidth(160);
    table.getColumnModel().getColumn(4).setPreferredWidth(160);
    table.getColumnModel().getColumn(5).setPreferredWidth(140);
  }

  private void createModel() {
    // Listed in the same order as the columns the SQL returns: rownum, felhasznalo, mep_nev,
    // szervezet, alkalmazas, db.
    final String columnNames[] = {
        "sorszam",
        "felhasznalo", "mep", "szerevzet", "alkalmazas","db"
    };

    model.setInternalColumnNames(columnNames);
    model.setColumnCount(MODEL_COLUMN_COUNT);
    model.addColumnName("Sorszám ");
    model.addColumnName("Felhasználók");
    model.addColumnName("Igazgatási szerv/Interfész");
    model.addColumnName("Szervezeti egysége");
    model.addColumnName("Alkalmazás");
    model.addColumnName("Lekérdezés száma");
    model.setAllColumnClasses(Object.class);

    // The SQL itself returns at most 20 rows, which is below both of these limits.
    model.setMaxRows(100);
    model.setPageSize(50);
    model.setQueryClient(new JdvQueryClient());
    model.addQueryListener(this);
  }

  /**
   * Appends an inclusive filter on the day part of idopont_ido. TRUNC drops the time, so events at
   * any hour of the end day still match. Both dates are formatted YYYY.MM.DD and parsed back with
   * the same mask. If reading a date throws, the stack trace is printed and the buffer is returned
   * with only the fragments appended before the failure.
   */
  private StringBuffer between(StringBuffer buff) {
    try {
      buff.append(" and TRUNC(e.idopont_ido) between to_date('" +
                  tolDatePanel.getDate().format("YYYY.MM.DD") +
                  "','YYYY.MM.DD') ");
      buff.append(" and to_date('" +
                  igDatePanel.getDate().format("YYYY.MM.DD") +
                  "','YYYY.MM.DD')");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return buff;
  }
  /**
   * Builds one of three statements from the selected radio button; if none is selected, it returns
   * an empty string.
   */
  private String getSelect() {
    StringBuffer buff = new StringBuffer(1000);

    if (mepRadioButton.isSelected()) {
      buff.append(simaEleje); //select eleje
      buff.append(selectMep); //select törzs
      between(buff); //select között
      buff.append(groupMep); //group by                                              
      buff.append(simaVege);

    }
    else if (interfeszRadioButton.isSelected()) {
      buff.append(simaEleje); //select eleje
      buff.append(selectInterfesz); //select törzs
      between(buff); //select között
      buff.append(groupInterfesz); //group by                                              
      buff.append(simaVege);

    }
    else if (osszesRadioButton.isSelected()) {
      // Each branch of the union reads taj_ati_szemely_esemeny separately, so between runs once
      // per branch to filter both by the same dates.
      buff.append(unionEleje); //union eleje
      buff.append(selectMep); //select törzs
      between(buff); //select között 
      buff.append(groupMep); //group by
      buff.append(union); //union
      buff.append(selectInterfesz); //select törzs
      between(buff); //select között 
      buff.append(groupInterfesz); //group by                                              
      buff.append(unionVege);

    }

    return buff.toString();
  }

  private void startLoad() {
    if (log.isDebugEnabled()) {
      log.debug("SELECT =" + getSelect());
    }
    // The table stays disabled until hitsLoaded re-enables it, which happens only when rows
    // arrive.
    model.setSql(getSelect());
    table.setEnabled(false);
    model.loadHits();
  }

  /**
   * Ignores events from any other model. On an empty result it shows error 1001 and leaves the
   * criteria editable. Otherwise it locks the criteria, enables the table and selects the first
   * row so the keyboard can move through it.
   */
  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    if ( (JdvQueryTableModel) e.getSource() == model) {
      if (model.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1001);
      }
      else { //volt adat

        gombokSetEnabled(false);
        table.setEnabled(true);
        table.getSelectionModel().setSelectionInterval(0, 0);
        table.requestFocus();
      }
    }
  }

  /**
   * Runs the checks in a fixed order: both dates present, start valid, start not after today, end
   * valid, end not before start, end not after today. The first failure focuses its field, shows
   * its message and returns false.
   */
  public boolean validateFrame() {

    if (tolDatePanel.isEmpty()) {
      tolDatePanel.requestFocus();
      JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
      return false;
    }
    if (igDatePanel.isEmpty()) {
      igDatePanel.requestFocus();
      JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
      return false;
    }

    if (!tolDatePanel.isValidDatum()) {
      tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 100, " (a vizsgált időszak kezdete)");
      return false;
    }

    if (tolDatePanel.compareToToday() > 0) {
      tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1070, " (a vizsgált időszak kezdete)");
      return false;
    }

    if (!igDatePanel.isValidDatum()) {
      igDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 100, " (a vizsgált időszak vége)");
      return false;
    }

    // When the end precedes the start, focus goes to the start field, not the end field.
    if (igDatePanel.compareTo(tolDatePanel) == -1) {
      tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1071);
      return false;
    }
    if (igDatePanel.compareToToday() > 0) {
      igDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1070, " (a vizsgált időszak vége)");
      return false;
    }
    return true;
  }

  /**
   * Matches the event's action command against each button's command; only the criteria and search
   * buttons register this frame as listener.
   */
  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();
    if (command.equals(feltetelButton.getActionCommand())) {
      clickKeresiFeltetel();

    }
    else if (command.equals(keresesButton.getActionCommand())) {
      clickKeresestIndit();
    }
  }

  /**
   * Back to criteria mode: empties the results, disables the table, unlocks the inputs and resets
   * the choice to the first radio button. The constructor also calls it, so the window opens in
   * this state.
   */
  private void clickKeresiFeltetel() {
    model.clear();
    table.setEnabled(false);
    gombokSetEnabled(true);
    mepRadioButton.setSelected(true);
    mepRadioButton.requestFocus();

  }

  private void clickKeresestIndit() {
    if (!validateFrame()) {
      return;
    }
    String rb =
        mepRadioButton.isSelected() ? "1" :
        interfeszRadioButton.isSelected() ? "2" : "3";

    // hitsLoaded removes this message with JdvMessage.clearMessage when loading ends.
    JdvMessage.showMessage(this, "Top lista készítés folyamatban");
    startLoad();
  }

  /**
   * true means criteria editing: the radio buttons, both dates and the search button are on, and
   * the criteria button is off. false reverses every one of these, so exactly one of the two
   * action buttons is enabled at a time.
   */
  private void gombokSetEnabled(boolean true_false) {
    mepRadioButton.setEnabled(true_false);
    interfeszRadioButton.setEnabled(true_false);
    osszesRadioButton.setEnabled(true_false);
    tolDatePanel.setEnabled(true_false);
    igDatePanel.setEnabled(true_false);
    feltetelButton.setEnabled(!true_false);
    keresesButton.setEnabled(true_false);
  }

  // Variables declaration - do not modify
  private JdvPanel adatPanel;
  private JdvPanel alsoPanel;
  private JdvButton feltetelButton;
  private JdvPanel gombPanel;
  private JdvScrollPane gridPanel;
  private JdvButtonHelp helpButton;
  private JdvDatePanel igDatePanel;
  private JdvRadioButton interfeszRadioButton;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvButton keresesButton;
  private JdvButtonKilep kilepButton;
  private JdvPanel kozepPanel;
  private JdvRadioButton mepRadioButton;
  private JdvRadioButton osszesRadioButton;
  private JdvPanel panel;
  private JdvStatusBarPanel statusBar;
  private JdvTable table;
  private javax.swing.ButtonGroup tajButtonGroup;
  private JdvDatePanel tolDatePanel;
  private JdvButtonVissza visszaButton;
  // End of variables declaration
}

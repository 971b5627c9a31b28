/*
 * Shows a per-report-type statistic of corrected migration records and lets the user start
 * importing them. The opener must call setTableName and then startLoad; startLoad fills the table
 * directly from the service's grid rather than through a model query, and sums the error-free
 * counts on the way. clickBedolgoz depends on that sum: it refuses to run when it is zero,
 * otherwise asks for confirmation, runs the import for the current user and closes the frame on
 * success. hitsLoaded is empty because no query is run through the model here.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Category;

/**
 * A javított tételek bedolgozása
 *
 */

public class BSZJ08_2 extends JdvFrame implements JdvQueryListener, ActionListener {

  /** Log4j */
  private static final Category log = Category.getInstance(BSZJ08_2.class);

  /** A statisztika megjelenítésére használt modell */
  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

  /** A JTable-ben megjelenő fejlécek */
  private static final String[] modelHeaderNames  = {"Jelentés tipus", "Tételek száma", "Hibás tételek száma", "Javitott, hibátlan tételek"};

  /** HibasMigTetelekBf példánya */
  private HibasMigTetelekBfClient hibasMigTetelekBf = new HibasMigTetelekBfClient();

  /** Az adattábla neve */
  private String tableName;

  /** A hibátlan tételek száma */
  private int hibatlanTetelekSzama;

  private JdvScrollPane scrollPane;
  private JdvPanel buttonPanel;
  private JdvTable table;
  private JdvStatusBarPanel statusBar;
  private JdvButton bedolgozButton;
  private JdvPanel dataPanel;
  private JdvButtonVissza visszaButton;
  private JdvPanel mainPanel;
  private JdvButtonHelp helpButton;
  private JdvLabel javStatLabel;

  /**
   * createModel runs first because initComponents attaches the model to the table and
   * afterInitComponents sizes its four columns.
   */
  public BSZJ08_2() {
    createModel();
    initComponents();
    afterInitComponents();
  }

  private void initComponents() {

    mainPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    javStatLabel = new JdvLabel();
    scrollPane = new JdvScrollPane();
    table = new JdvTable();
    buttonPanel = new JdvPanel();
    bedolgozButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    helpButton = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();

    setTitle("Tételek bedolgozása");
    setName("BSZJ08_2");
    mainPanel.setLayout(null);

    dataPanel.setLayout(null);

    javStatLabel.setText("Javítási statisztika");
    javStatLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
    dataPanel.add(javStatLabel);
    javStatLabel.setBounds(300, 70, 159, 24);

    table.setModel(model);
    scrollPane.setViewportView(table);

    dataPanel.add(scrollPane);
    scrollPane.setBounds(30, 120, 710, 200);

    mainPanel.add(dataPanel);
    dataPanel.setBounds(10, 10, 780, 440);

    bedolgozButton.setMnemonic('B');
    bedolgozButton.setText("Bedolgoz");
    bedolgozButton.setPreferredSize(new Dimension(90, 25));
    bedolgozButton.addActionListener(this);
    buttonPanel.add(bedolgozButton);

    buttonPanel.add(visszaButton);

    buttonPanel.add(helpButton);

    mainPanel.add(buttonPanel);
    buttonPanel.setBounds(0, 480, 800, 50);

    getContentPane().add(mainPanel, BorderLayout.CENTER);

    statusBar.setFrame(getName());
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    // pack runs first, but setSize then fixes the frame at 800x600 and setLocation centres it
    // using that size.
    pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width-800)/2, (screenSize.height-600)/2);
  }

  /** Az initComponents() által nem vezérelt inicializálások */
  private void afterInitComponents() {

    setTableColumnsPreferredWidth();
    statusBar.registerJTable(table);
  }

  /** Beállítja a tábla oszlopainak szélességét */
  private void setTableColumnsPreferredWidth() {
    table.getColumnModel().getColumn(0).setPreferredWidth(140);
    table.getColumnModel().getColumn(1).setPreferredWidth(210);
    table.getColumnModel().getColumn(2).setPreferredWidth(210);
    table.getColumnModel().getColumn(3).setPreferredWidth(210);
  }

  /** Létrehozza a modellt */
  private void createModel() {

    // Internal names follow the header order: report type, total, faulty and corrected error-free
    // counts.
    model.setInternalColumnNames(new String[] {
      "sav", "tetelek", "hibas", "hibatlan"});
    model.setColumnCount(modelHeaderNames.length);
    int i;
    for (i=0; i<modelHeaderNames.length; i++)
      model.addColumnName(modelHeaderNames[i]);
    model.setAllColumnClasses(Object.class);
    // The loop starts at 1, so column 0 (report type) stays Object while the three counts are
    // JdvNumber.
    for (i=1; i<modelHeaderNames.length; i++)
      model.setColumnClass(i, JdvNumber.class);
    model.setMaxRows(100);
    model.setPageSize(50);
    model.addQueryListener(this);
  }

  /** Statisztika elkészítése */
  public void startLoad() {

    JdvMessage.showMessage(this, "               Statisztika készítése folyamatban, kis türelmet!               ");
    try {
      // Each grid row holds one report type with its values as strings in header order; the cell
      // count of the first row is used for every row.
      String[][] grid = hibasMigTetelekBf.getBedolgozGrid(tableName);
      final int col = grid[0].length;
      // Reset before summing, so the count reflects only this load.
      hibatlanTetelekSzama = 0;
      for (int i=0; i<grid.length; i++) {
        // A fresh empty row is taken from the table's model, filled cell by cell and appended.
        JdvQueryRow row = ((JdvQueryTableModel) table.getModel()).getEmptyRow();
        for (int k=0; k<col; k++) {
          row.setCell(k, grid[i][k]);
        }
        // A hibátlan tételek számának összegzése (4. oszlop)
        hibatlanTetelekSzama += Integer.parseInt(grid[i][3]);
        table.addRow(row);
      }
      JdvMessage.clearMessage();
    }
    catch (Exception exc) {
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, exc.toString());
    }
  }

  /**
   * Left empty: the table is filled in startLoad, so there are no model results to handle.
   */
  public void hitsLoaded( JdvQueryEvent event)  {
  }

  /** ActionListener metódusa, megállapítja, melyik gombra kattintottak */
  public void actionPerformed(ActionEvent event) {

    final String command = event.getActionCommand();
    // Only Bedolgoz is dispatched here; Vissza and Help are not handled by this method.
    if(command.equals(bedolgozButton.getActionCommand())) clickBedolgoz();
  }

  /** Egy kattintás leírása a Bedolgoz gombra */
  private void clickBedolgoz() {

    // The sum is also zero when startLoad was never called or failed before adding a row, so no
    // import starts then.
    if(hibatlanTetelekSzama == 0) {
      JdvMessage.errorMsg(this, "Bedolgozandó hibátlan tétel nincs!");
      return;
    }
    if(!JdvMessage.yesNo(this, "Indulhat a bedolgozás ?")) return;
    JdvMessage.showMessage(this, "               Bedolgozás folyamatban               ");
    try {
      // The import gets the current user's id and getMepKod value, the same code that forms the
      // table name in BSZJ08; tableName itself is not passed.
      hibasMigTetelekBf.runMigBetolt(JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      JdvMessage.clearMessage();
      // The frame closes only after a successful run; on error it stays open with the message
      // shown.
      close();
    }
    catch (Exception exc) {
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, exc.toString());
    }
  }

  /** Beállítja a tábla nevét
   *  @param tableName a tábla neve
   */
  public void setTableName(String tableName)  {
    // Must be called before startLoad, which reads the statistics from this table.
    this.tableName = tableName;
  }
}

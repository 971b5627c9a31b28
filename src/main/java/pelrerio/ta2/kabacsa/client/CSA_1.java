/*
 * Shows two grids of files and drives sending them to a server and saving the results. The lower
 * grid lists files of types T1 to T4 for the user's county, loaded by SQL from the run log, file
 * and code tables. The upper grid holds local files added one row at a time through
 * setKuldottFileRow. fileElkuld uploads each ticked, unsent upper row into the server directory
 * for its type prefix, records it and reloads the lower grid. Uploads, result downloads and detail
 * views all find that directory in adatszolgTipus, so loadAdatszolgTipus must fill it in the
 * constructor first; activeGrid, set by focus handlers, decides which grid reszletesAdatok reads.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.OSCommand;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.jdvt.util.client.WindowActivationTracer;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.FutasNaploClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Csoportos adatszolgáltató alkalmazás fájlműveletek
 *
 */

public class CSA_1 extends KrtMenuModulFrame implements ListSelectionListener,
    ActionListener, JdvQueryListener, OSCommandListener {

  /**
   * Logger shared by all instances; errors from directory lookups, uploads, downloads and the
   * Starter thread are written here.
   */
  private static final Category log = Category.getInstance(CSA_1.class);

  private JdvNumber aktualisFelhasznaloJdvNumber;

  /**
   * County code of the current user, read once in the constructor. It limits the lower grid's rows
   * in ktarModelLoadHits and is passed to the server processing in Starter. When the user has none
   * it becomes "___", whose length 3 sets how many identifier characters are compared; the SQL
   * uses '=', so the underscores match only literally.
   */
  private String megyekod;

  /**
   * Created when the frame is built and reused as the value written into elkuldes_ideje after each
   * upload, so every row sent while the frame is open shows the same value.
   */
  private JdvDate today = new JdvDate();

  /**
   * Drops the first two characters of the eight-character YYYYMMDD text, leaving two-digit year,
   * month and day.
   */
  private String eehhnn = today.format("YYYYMMDD").substring(2);

  /**
   * Maps each type prefix T1 to T4 to its server directory record; filled once in
   * loadAdatszolgTipus and read for every upload, result download and detail download. A prefix
   * whose lookup returned null is still stored, with a null value.
   */
  private HashMap adatszolgTipus = new HashMap(); //(KonyvtarRec)

  /**
   * Set by konyvtarEll when any of the four directory records is missing; only fileElkuld checks
   * it.
   */
  private boolean hianyzoKonyvtar = false;

  /**
   * Local directory that getEredmenyFileMentes saves result files into; set only through
   * setEredmenyKonyvtar.
   */
  private String eredmenyKonyvtar;

  /**
   * Holds the command object built by the latest reszletesAdatok call; each call replaces it.
   */
  private OSCommand os_command;

  /**
   * Grid that last gained focus, kcsopTable until either table is focused; reszletesAdatok reads
   * the selected row from this grid.
   */
  private JdvTable activeGrid;

  private boolean filterActivated = false;

  /**
   * Lower-grid row saved when that grid loses focus, and reset to 0 whenever a row is chosen in
   * the upper grid.
   */
  private int currKtarRow = 0;

  /**
   * Base query for the lower grid. Its columns follow ktarModel's internal names: identifier,
   * size, arrival time, type label, good count, state label, bad count, run start, run end,
   * two-letter prefix. Only files in state K, F, H or O with no send time and a T1 to T4 prefix
   * are listed. decode turns each state letter into a label; any other letter passes through
   * unchanged. ktarModelLoadHits appends the county filter, then orderby.
   */
  private String dataString = " select f.AZONOSITO fajlnev,f.meret,f.ERKEZES_IDO datum,k.MEGNEVEZES," +
      "f.JO_TETELSZAM," +
      "  decode(f.ALLAPOT," +
      "'K', 'Katalogizált'," +
      "'H','Hibás'," +
      "'F','Feldolgozás alatt'," +
      "'D','Dupla fájlnév'," +
      "'O','Ok',f.allapot) ,f.HIBAS_TETELSZAM,n.FUTAS_KEZDETE_IDO,n.FUTAS_VEGE_IDO," +
      " substr(azonosito,1,2) " +
      "from  taj_fjl_futas_naplok n, taj_fjl_fajlok f, krt_kodtarak k where n.ID = f.FTN_ID and f.allapot in ('K','F','H','O') " +
      " and f.kuldes_ido is null and substr(f.azonosito,1,2) in ('T1','T2','T3','T4') "
      + "and k.kcs_kodcsoport = 'STRUKTÚRA TÍPUS TAJ' and k.kod = substr(f.azonosito,1,2)";

  /**
   * Appended last, so the county filter stays inside the where clause; rows are sorted by run
   * start, then by file name.
   */
  private String orderby = " order by futas_kezdete_ido,fajlnev";

  /**
   * Only this column of the upper grid is editable. It is typed Boolean, which JTable shows as a
   * checkbox, and fileElkuld reads it as kuldes_boo.
   */
  private int CHECKBOX_COLINDEX = 0;

  /**
   * Model of the upper grid that lets the user change only the tick column; setValueAt just passes
   * the value to the base model.
   */
  public class KuldesTableModel
      extends JdvQueryTableModel {
    public boolean isCellEditable(int rowIndex, int colIndex) {
      return colIndex == CHECKBOX_COLINDEX;
    }

    public void setValueAt(Object obj, int rowIndex, int colIndex) {
      super.setValueAt(obj, rowIndex, colIndex);

    }

  }

  /**
   * Upper grid's model, filled row by row through setKuldottFileRow.
   */
  KuldesTableModel kcsopModel = new KuldesTableModel();
  /**
   * Lower grid's model, loaded from dataString by ktarModelLoadHits.
   */
  JdvQueryTableModel ktarModel = new JdvQueryTableModel();
  private JdvButton elkuldButton;
  private JdvButton eredmenyButton;
  private ButtonGroup ervButtonGroup;
  private JdvButton forrasButton;
  private JdvButton frissitButton;
  private JdvButton futasButton;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvButtonKilep jdvButtonKilep1;
  private JdvButtonVissza jdvButtonVissza1;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel6;
  private JdvPanel jdvPanel1;
  private JdvPanel jdvPanel2;
  private JdvStatusBarPanel jdvStatusBarPanel1;
  private JdvScrollPane kcsopScrollPane;
  private JdvTable kcsopTable;
  private JdvScrollPane ktarScrollPane;

  private JdvTable ktarTable;
  private JdvButton reszletesButton;
  private String calledFrom;

  /**
   * Both models are configured before initComponents, because that method attaches them to the
   * tables and sets widths on columns 0 to 7 and 0 to 8, which need the column counts already in
   * place.
   */
  public CSA_1() {
    // Nine internal names against setColumnCount(8) and eight headers. The first name, kuldes_boo,
    // is the tick column. The last, adatszolg_tip, holds the type prefix that is used as the
    // adatszolgTipus key.
    kcsopModel.setInternalColumnNames(new String[] {
                                      "kuldes_boo",
                                      "elkuldes_ideje",
                                      "fajlnev",
                                      "meret",
                                      "datum",
                                      "adatszolg_megnevezes",
                                      "rekordszam",
                                      "hibastatusz",
                                      "adatszolg_tip",
    });

    kcsopModel.setColumnCount(8);

    kcsopModel.addColumnName("Küldés");
    kcsopModel.addColumnName("Elküldés ideje");
    kcsopModel.addColumnName("Fájl név");
    kcsopModel.addColumnName("Méret");
    kcsopModel.addColumnName("Dátum");
    kcsopModel.addColumnName("Adatszolg.típ.");
    kcsopModel.addColumnName("Rekordszám");
    kcsopModel.addColumnName("Hibastátusz");

    kcsopModel.setAllColumnClasses(Object.class);
    kcsopModel.setColumnClass(CHECKBOX_COLINDEX, Boolean.class);

    kcsopModel.setMaxRows(100);
    kcsopModel.setPageSize(50);
    kcsopModel.setQueryClient(new JdvQueryClient());
    kcsopModel.addQueryListener( (JdvQueryListener) this);

    // Ten internal names against setColumnCount(9) and nine headers. The tenth, adatszolg_tip,
    // receives the query's substr(azonosito,1,2) column, which later serves as the directory
    // lookup key.
    ktarModel.setColumnCount(9);
    ktarModel.setInternalColumnNames(new String[] {
                                     "fajlnev",
                                     "meret",
                                     "datum",
                                     "adatszolg_megnevezes",
                                     "jo_tetelszam",
                                     "allapot",
                                     "hibas",
                                     "futas_kezdete",
                                     "futas_vege",
                                     "adatszolg_tip",
    });
    ktarModel.addColumnName("Fájl név");
    ktarModel.addColumnName("Méret");
    ktarModel.addColumnName("Dátum");
    ktarModel.addColumnName("Adatszolg.típ.");
    ktarModel.addColumnName("Jó tételszám");
    ktarModel.addColumnName("Állapot");
    ktarModel.addColumnName("Hibás");
    ktarModel.addColumnName("Futás kezdete");
    ktarModel.addColumnName("Futás vége");
    ktarModel.setAllColumnClasses(Object.class);

    ktarModel.setMaxRows(100);
    ktarModel.setPageSize(50);
    ktarModel.setQueryClient(new JdvQueryClient());
    ktarModel.addQueryListener( (JdvQueryListener) this);

    initComponents();

    jdvStatusBarPanel1.setMegj("");

    // The frame's first registered KeyListener is shared with both tables, so the frame must have
    // at least one at this point. Single selection keeps getSelectedRow unambiguous for
    // reszletesAdatok.
    KeyListener[] ls = getListeners(KeyListener.class);

    kcsopTable.addKeyListener(ls[0]);
    kcsopTable.getSelectionModel().setSelectionMode(ListSelectionModel.
        SINGLE_SELECTION);
    ktarTable.addKeyListener(ls[0]);
    ktarTable.getSelectionModel().setSelectionMode(ListSelectionModel.
        SINGLE_SELECTION);

    // User id and county code come from the logged-in user; megyekod then feeds every lower-grid
    // query.
    aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().
        getId();

    megyekod = JdvClientSystem.getAktualisFelhasznalo().getMepKod();

    if (megyekod == null) {
      megyekod = "___";
    }

    // Both tables report to the status bar, and kcsopTable counts as active until either table
    // gains focus.
    jdvStatusBarPanel1.registerJTable(ktarTable);
    jdvStatusBarPanel1.registerJTable(kcsopTable);
    activeGrid = kcsopTable; // default

    // Runs before any button listener is attached, since upload, result save and detail view all
    // look up directories in adatszolgTipus.
    loadAdatszolgTipus();

    frissitButton.addActionListener(this);
    forrasButton.addActionListener(this);
    elkuldButton.addActionListener(this);
    eredmenyButton.addActionListener(this);
    reszletesButton.addActionListener(this);
    futasButton.addActionListener(this);

    // Clears and enables both grids, then loads the lower grid, so the frame opens with the
    // current file list.
    clickKeresesiFeltetel();

    clickKeresestIndit();
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    ervButtonGroup = new ButtonGroup();
    jdvStatusBarPanel1 = new JdvStatusBarPanel();
    jdvPanel1 = new JdvPanel();
    kcsopScrollPane = new JdvScrollPane();
    kcsopTable = new JdvTable();
    jdvLabel1 = new JdvLabel();
    ktarScrollPane = new JdvScrollPane();
    ktarTable = new JdvTable();
    jdvLabel6 = new JdvLabel();
    jdvPanel2 = new JdvPanel();
    frissitButton = new JdvButton();
    forrasButton = new JdvButton();
    elkuldButton = new JdvButton();
    jdvButtonVissza1 = new JdvButtonVissza();
    eredmenyButton = new JdvButton();
    reszletesButton = new JdvButton();
    jdvButtonKilep1 = new JdvButtonKilep();
    jdvButtonHelp1 = new JdvButtonHelp();
    futasButton = new JdvButton();

    setTitle("Csoportos adatszolgáltató alkalmazás fájlműveletei");
    setName("CSA_1");
    jdvStatusBarPanel1.setFrame("CSA_1");
    getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

    // Null layout: every component is placed by setBounds, so moving one means editing its
    // coordinates.
    jdvPanel1.setLayout(null);

    kcsopTable.setModel(kcsopModel);
    kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(60);
    kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(120);
    kcsopTable.getColumnModel().getColumn(2).setPreferredWidth(350);
    kcsopTable.getColumnModel().getColumn(3).setPreferredWidth(70);
    kcsopTable.getColumnModel().getColumn(4).setPreferredWidth(150);
    kcsopTable.getColumnModel().getColumn(5).setPreferredWidth(250);
    kcsopTable.getColumnModel().getColumn(6).setPreferredWidth(90);
    kcsopTable.getColumnModel().getColumn(7).setPreferredWidth(80);
    // The frame listens to both tables' selection, so valueChanged can empty the lower grid when
    // the upper selection is cleared.
    kcsopTable.getSelectionModel().addListSelectionListener(this);
    kcsopTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    kcsopTable.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent evt) {
        kcsopTableFocusGained(evt);
      }
    });
    kcsopTable.addFocusListener(new FocusAdapter() {

      public void focusGained(FocusEvent evt) {
        kcsopTableFocusGained(evt);
      }

    });

    kcsopScrollPane.setViewportView(kcsopTable);

    jdvPanel1.add(kcsopScrollPane);
    kcsopScrollPane.setBounds(10, 30, 760, 160);

    // At y 200 this heading sits just above the lower grid (y 230); the heading at y 10 belongs to
    // the upper grid.
    jdvLabel1.setText("Elkészült fájlok");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
    jdvPanel1.add(jdvLabel1);
    jdvLabel1.setBounds(10, 200, 140, 30);

    ktarTable.setModel(ktarModel);
    ktarTable.getColumnModel().getColumn(0).setPreferredWidth(200);
    ktarTable.getColumnModel().getColumn(1).setPreferredWidth(70);
    ktarTable.getColumnModel().getColumn(2).setPreferredWidth(90);
    ktarTable.getColumnModel().getColumn(3).setPreferredWidth(250);
    ktarTable.getColumnModel().getColumn(4).setPreferredWidth(90);
    ktarTable.getColumnModel().getColumn(5).setPreferredWidth(80);
    ktarTable.getColumnModel().getColumn(6).setPreferredWidth(90);
    ktarTable.getColumnModel().getColumn(7).setPreferredWidth(160);
    ktarTable.getColumnModel().getColumn(8).setPreferredWidth(160);
    ktarTable.getSelectionModel().addListSelectionListener(this);
    ktarTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Besides becoming the active grid on focus, the lower grid saves its selected row when it
    // loses focus.
    ktarTable.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent evt) {
        ktarTableFocusGained(evt);
      }

      public void focusLost(FocusEvent evt) {
        ktarTableFocusLost(evt);
      }
    });

    ktarScrollPane.setViewportView(ktarTable);

    jdvPanel1.add(ktarScrollPane);
    ktarScrollPane.setBounds(10, 230, 760, 180);

    jdvLabel6.setText("Küldött fájlok");
    jdvLabel6.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
    jdvPanel1.add(jdvLabel6);
    jdvLabel6.setBounds(10, 10, 100, 19);

    jdvPanel2.setLayout(null);

    frissitButton.setMnemonic('F');
    frissitButton.setText("Frissít");
    jdvPanel2.add(frissitButton);
    frissitButton.setBounds(0, 20, 90, 25);

    forrasButton.setMnemonic('V');
    forrasButton.setText("Forrás fájlt kiválaszt");
    jdvPanel2.add(forrasButton);
    forrasButton.setBounds(100, 20, 190, 25);

    elkuldButton.setMnemonic('E');
    elkuldButton.setText("Fájlt elküld");
    jdvPanel2.add(elkuldButton);
    elkuldButton.setBounds(300, 20, 120, 25);

    jdvPanel2.add(jdvButtonVissza1);
    jdvButtonVissza1.setBounds(430, 20, 80, 25);

    eredmenyButton.setMnemonic('M');
    eredmenyButton.setText("Eredmény fájlt ment");
    jdvPanel2.add(eredmenyButton);
    eredmenyButton.setBounds(0, 50, 180, 25);

    reszletesButton.setMnemonic('R');
    reszletesButton.setText("Részletes adatok");
    jdvPanel2.add(reszletesButton);
    reszletesButton.setBounds(190, 50, 150, 25);

    jdvPanel2.add(jdvButtonKilep1);
    jdvButtonKilep1.setBounds(350, 50, 80, 25);

    jdvPanel2.add(jdvButtonHelp1);
    jdvButtonHelp1.setBounds(440, 50, 70, 25);

    jdvPanel1.add(jdvPanel2);
    jdvPanel2.setBounds(10, 440, 530, 90);

    futasButton.setMnemonic('I');
    futasButton.setText("Futást indít");
    jdvPanel1.add(futasButton);
    futasButton.setBounds(620, 460, 150, 25);

    getContentPane().add(jdvPanel1, BorderLayout.CENTER);

  }

  /**
   * Saves the lower grid's selected row only while the upper grid has rows; getSelectedRow gives
   * -1 when nothing is selected.
   */
  private void ktarTableFocusLost(FocusEvent evt) {

    if (kcsopModel.getRowCount() > 0) {
      currKtarRow = ktarTable.getSelectedRow();
    }

  }

  /**
   * Focus on the upper grid makes it the target of reszletesAdatok and clears the lower selection,
   * so only one grid shows a selected row.
   */
  private void kcsopTableFocusGained(FocusEvent evt) {

    activeGrid = kcsopTable;
    ktarTable.getSelectionModel().clearSelection();

  }

  /**
   * Focus on the lower grid makes it the target of reszletesAdatok; the upper selection is left
   * unchanged.
   */
  private void ktarTableFocusGained(FocusEvent evt) {

    activeGrid = ktarTable;

  }

  /**
   * Handles only final selection changes of the upper grid. An empty selection clears the lower
   * grid's rows, and any other choice resets currKtarRow to 0. Events from the lower grid have no
   * effect here.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (e.getValueIsAdjusting()) {
      return;
    }
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    if (lsm == kcsopTable.getSelectionModel()) {
      if (lsm.isSelectionEmpty()) {

        ktarModel.clear();

        return;
      }
      lsm.getMinSelectionIndex();
      currKtarRow = 0;
    }
  }

  /**
   * Runs after a model finishes loading; only ktarModel loads are handled. The lower grid is
   * enabled when it has rows, then row 0 is selected and focus is requested. The focus request in
   * turn makes the lower grid active through ktarTableFocusGained.
   */
  public void hitsLoaded(JdvQueryEvent e) {

    if ( (JdvQueryTableModel) e.getSource() == ktarModel) {
      JdvMessage.clearMessage();
      int cnt = ktarModel.getRowCount();

      if (cnt != 0) {
        ktarTable.setEnabled(true);
      }

      ktarTable.getSelectionModel().setSelectionInterval(0, 0);

      ktarTable.requestFocus();

    }

  }

  public void synchronizeKtarModel(int curKcsopRow) {

    // Returns at once when the row index is outside the upper grid, for example -1 when no row is
    // selected.
    if (curKcsopRow < 0 || curKcsopRow >= kcsopModel.getRowCount()) {
      return;
    }

    StringBuffer selectString = new StringBuffer();

    ktarModel.setSql(selectString.toString());

    log.debug("synchronizeKtarModel: ktarModel.getSql= " + ktarModel.getSql());

    ktarModel.loadHits();
  }

  void kcsopModelLoadHits() {
    StringBuffer selectString = new StringBuffer();

    kcsopModel.setSql(selectString.toString());
    kcsopModel.loadHits();
  }

  /**
   * Builds the lower-grid query from the base query, the county filter and the ordering, then
   * starts the load; hitsLoaded finishes the work once rows arrive.
   */
  void ktarModelLoadHits() {
    StringBuffer selectString = new StringBuffer(dataString);
    // From character 3 the file identifier holds the county code, so only files of the current
    // user's county are listed. For the code 01, the identifier must start with two letters and
    // then "01".
    selectString.append(" and substr(f.azonosito,3," + megyekod.length() + ") = '" + megyekod + "'");
    selectString.append(orderby);

    ktarModel.setSql(selectString.toString());
    ktarModel.loadHits();
  }

  public JdvTable getKcsopTable() {
    return kcsopTable;
  }

  public JdvTable getKtarTable() {
    return ktarTable;
  }

  /**
   * Never returns null: on the first read a missing value is replaced by an empty string and kept.
   */
  public String getCalledFrom() {
    if (calledFrom == null) {
      calledFrom = "";
    }

    return calledFrom;
  }

  public void setCalledFrom(String calledFrom) {
    this.calledFrom = calledFrom;
  }

  /**
   * Always true, so clickKeresestIndit always goes on to load.
   */
  public boolean validateFrame() {
    return true;
  }

  /**
   * Dispatches by comparing the event's command with each button's command in turn, so the first
   * match wins. Refresh and send both end with a lower-grid reload. The two child frames are
   * opened by class name through createChildFrame.
   */
  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();

    if (command.equals(frissitButton.getActionCommand())) {
      ktarModelLoadHits();

    }
    else if (command.equals(forrasButton.getActionCommand())) {
      JdvFrame csa_1_01 = createChildFrame(
                                           "pelrerio.ta2.kabacsa.client.CSA_1_01");
      csa_1_01.show();
    }
    else if (command.equals(elkuldButton.getActionCommand())) {
      fileElkuld();

    }
    else if (command.equals(eredmenyButton.getActionCommand())) {
      JdvFrame csa_1_02 = createChildFrame(
                                           "pelrerio.ta2.kabacsa.client.CSA_1_02");
      csa_1_02.show();
    }
    else if (command.equals(reszletesButton.getActionCommand())) {
      reszletesAdatok();

    }
    else if (command.equals(futasButton.getActionCommand())) {

      // The run button stays disabled until Starter's finally block turns it back on, so a second
      // run cannot start while one is in progress. The lower grid is reloaded before the thread
      // starts, so it shows the state from before processing.
      futasButton.setEnabled(false);

      ktarModelLoadHits();

      Starter starter = new Starter();
      starter.start();
    }
  }

  /**
   * Runs the server-side processing for megyekod on its own thread, so the frame does not wait for
   * it; any exception is logged and reported in the last activated window.
   */
  private class Starter extends Thread {

    public Starter() {

    }

    public void run() {

      try {
        CsoportosAdatszolgBfClient client = new CsoportosAdatszolgBfClient();
        client.feldolgoz(megyekod);

      }
      catch (Exception exc) {
        log.error(exc);
        JdvMessage.errorMsg(WindowActivationTracer.getInstance().
                            getLastActivatedWindow(),
                            "Hiba történt futás közben!");
      }
      finally {
        // Re-enabled after success and failure alike.
        futasButton.setEnabled(true);
      }

    }

  }

  /**
   * Empties both grids and enables them before the first load.
   */
  private void clickKeresesiFeltetel() {
    kcsopModel.clear();
    ktarModel.clear();
    kcsopTable.setEnabled(true);
    ktarTable.setEnabled(true);
    gombokSetEnabled(true);
  }

  /**
   * Az elkészült fájlok listájának betöltése
   */
  private void clickKeresestIndit() {
    // validateFrame always returns true, so the message is always shown and loading starts.
    if (!validateFrame()) {
      return;
    }
    JdvMessage.showMessage(this,
                           "Elkészült fájlok lista betöltése folyamatban.");
    startLoad();
  }

  /**
   * Adatok betöltése
   */
  private void startLoad() {
    ktarModelLoadHits();
  }

  private void gombokSetEnabled(boolean true_false) {
  }

  /**
   * Appends one unsent row to the upper grid. The tick column starts false, so the user must tick
   * the row before fileElkuld sends it. elkuldes_ideje is not set here, and fileElkuld sends only
   * rows where it is null.
   */
  public void setKuldottFileRow(boolean accept, String filename, String adatszolg,
                                JdvNumber rekordszam, String hibastatusz, JdvNumber meret, JdvDateTime datum,
                                String adatszolg_megnevezes) {
    JdvQueryRow row = kcsopModel.getEmptyRow();

    row.setCell("kuldes_boo", new Boolean(false));
    row.setCell("fajlnev", filename);
    row.setCell("adatszolg_tip", adatszolg);
    row.setCell("meret", meret);
    row.setCell("rekordszam", rekordszam);
    row.setCell("hibastatusz", hibastatusz);
    row.setCell("datum", datum);
    row.setCell("adatszolg_megnevezes", adatszolg_megnevezes);

    kcsopTable.addRow(row);
  }

  private void fileElkuld() {

    // A missing directory record only raises a message here; the loop below still runs.
    if (hianyzoKonyvtar) {
      JdvMessage.errorMsg(this,
                          "Hiányzó adatszolgáltatás típus. A könyvtár bejegyzést fel kell venni");

    }

    kcsopTable.setEnabled(true);
    kcsopTable.requestFocus();
    // One timestamp is shared by every file sent in this call and stored as each record's arrival
    // time.
    JdvDateTime kuldesIdo = new JdvDateTime();
    JdvNumber ftnId = new JdvNumber("0");

    // Each row has its own try block, so a failing file marks only its own row and the loop moves
    // on to the next.
    for (int i = 0; i < kcsopModel.getRowCount(); i++) {
      try {
        // Csak akkor küldöm el, ha be van jelölve és a mezőben nincs bejegyzés.
        if ( ( (Boolean) kcsopModel.getValueAt(i, "kuldes_boo")).booleanValue() &&
            kcsopModel.getValueAt(i, "elkuldes_ideje") == null) {
          String filenev = kcsopModel.getValueAt(i, "fajlnev").toString();
          String adatszolgtip = kcsopModel.getValueAt(i, "adatszolg_tip").
              toString();
          JdvNumber meret = (JdvNumber) kcsopModel.getValueAt(i, "meret");
          File localFile = new File(filenev);
          String parent = localFile.getParent();
          String name = localFile.getName();
          // newname equals the original name, so dest names the same file as localFile; renameTo
          // must still report success before the upload goes ahead. For a local file dir/x.dat,
          // the remote path is the type's server directory, then the separator, then x.dat.
          String newname = name;
          File dest = new File(parent, newname);
          boolean succ = localFile.renameTo(dest);
          if (succ) {
            String remoteFilePath = ( (KonyvtarRec) adatszolgTipus.get(adatszolgtip)).getKonyvtar() +
                File.separatorChar + newname;
            JdvBfClient.getServletClient().fileUpload(remoteFilePath, dest);
            // Változtatás a táblán
            FutasNaploClient fnClient = new FutasNaploClient();
            // Each uploaded file opens its own run log entry, and that entry's id goes into the
            // new file record, which is stored with state K.
            ftnId = fnClient.nyit("CSOPORTOS ADATSZOLGÁLTATÁS");

            FajlRec fajlRec = new FajlRec();
            fajlRec.setAllapot("K");
            fajlRec.setAzonosito(newname);
            fajlRec.setKntId( ( (KonyvtarRec) adatszolgTipus.get(adatszolgtip)).
                             getId());
            fajlRec.setMeret(meret);
            fajlRec.setFtnId(ftnId);
            fajlRec.setErkezesIdo(kuldesIdo);

            FajlClient fileClient = new FajlClient();
            fileClient.felvesz(fajlRec);

            // Setting elkuldes_ideje makes it non-null, so a later call skips the row; fajlnev is
            // replaced by the canonical path.
            JdvQueryRow row = kcsopModel.getRow(i);
            row.setCell("elkuldes_ideje", today);
            row.setCell("fajlnev", dest.getCanonicalPath());
            kcsopModel.setRow(i, row);
          }
          else {
            // A rename failure ends the whole method: rows after this one are not tried and the
            // lower grid is not reloaded.
            JdvMessage.errorMsg(this, "Fájl átnevezési hiba!");
            return;
          }
        }
      }
      catch (Exception exc) {
        log.error(exc.toString());
        JdvMessage.errorMsg(this, "A forrás file átküldése nem sikerült!");
        // The failure text also makes elkuldes_ideje non-null, so later calls do not retry this
        // row.
        JdvQueryRow row = kcsopModel.getRow(i);
        row.setCell("elkuldes_ideje", "NEM SIKERÜLT!");
        kcsopModel.setRow(i, row);
      }
    }

    ktarModelLoadHits();
  }

  /**
   * Looks up the directory record for each prefix in order T1 to T4, each through a new client
   * with the same two extra arguments. A JdvBfException stops the lookups, so prefixes after the
   * failing one get no entry. A null record is still stored, and konyvtarEll sets hianyzoKonyvtar.
   */
  private void loadAdatszolgTipus() {
    try {
      KonyvtarClient konyvtarClient = new KonyvtarClient();
      KonyvtarRec krec = konyvtarClient.getKonyvtarRec("T1", "I", "3");
      konyvtarEll(krec, "T1");
      adatszolgTipus.put("T1", krec);
      konyvtarClient = new KonyvtarClient();
      krec = konyvtarClient.getKonyvtarRec("T2", "I", "3");
      konyvtarEll(krec, "T2");
      adatszolgTipus.put("T2", krec);
      konyvtarClient = new KonyvtarClient();
      krec = konyvtarClient.getKonyvtarRec("T3", "I", "3");
      konyvtarEll(krec, "T3");
      adatszolgTipus.put("T3", krec);
      konyvtarClient = new KonyvtarClient();
      krec = konyvtarClient.getKonyvtarRec("T4", "I", "3");
      konyvtarEll(krec, "T4");
      adatszolgTipus.put("T4", krec);
    }
    catch (JdvBfException exc) {
      log.error(exc);
    }
  }

  /**
   * Only sets the missing-record flag; the type argument is not used.
   */
  private void konyvtarEll(KonyvtarRec krec, String adatszolgtip) {
    if (krec == null) {
      hianyzoKonyvtar = true;
    }
  }

  public void setEredmenyKonyvtar(String eredmenyKonyvtar) {
    this.eredmenyKonyvtar = eredmenyKonyvtar;
  }

  /**
   * For each lower-grid row whose state label starts with O or H ("Ok", "Hibás"), downloads the
   * file from its type's server directory into eredmenyKonyvtar under the same name and reports
   * the save to the server. Rows labelled "Katalogizált" or "Feldolgozás alatt" are skipped. If
   * eredmenyKonyvtar is null, java.io.File treats the name as relative to the working directory.
   */
  public void getEredmenyFileMentes() {
    for (int i = 0; i < ktarModel.getRowCount(); i++) {
      try {
        String allapot = ktarModel.getValueAt(i, "allapot").toString();
        // csak a feldolg. kész allapotuakat;
        if (allapot.substring(0, 1).equals("O") ||
            allapot.substring(0, 1).equals("H")) {
          String filenev = ktarModel.getValueAt(i, "fajlnev").toString();
          String adatszolgtip = ktarModel.getValueAt(i, "adatszolg_tip").
              toString();
          // Elérési út
          String remoteFilePath = ( (KonyvtarRec) adatszolgTipus.get(adatszolgtip)).getKonyvtar() +
              File.separatorChar + filenev;
          // local file name

          String newname = filenev;

          File dest = new File(eredmenyKonyvtar, newname);

          // Any existing local copy is removed first; a failed delete is ignored and the download
          // goes ahead.
          if (dest.exists()) {
            try { // Ne legyen hiba, ha mégse tudja törölni.
              dest.delete();

            }
            catch (Exception dee) {
            }
          }

          JdvBfClient.getServletClient().fileDownLoad(remoteFilePath, dest);

          // Jó eredmény
          CsoportosAdatszolgBfClient client = new CsoportosAdatszolgBfClient();
          client.eredmenyFileMentes(filenev);

        }

      }
      catch (Exception exc) {
        log.error(exc);

        // The failure is reported to the server for this file; if that report fails too, a second
        // message is shown. Either way the loop continues with the next row.
        try {
          String filenev = ktarModel.getValueAt(i, "fajlnev").toString();

          CsoportosAdatszolgBfClient client = new CsoportosAdatszolgBfClient();
          client.eredmenyFileMentesHiba(filenev, exc.toString());
          JdvMessage.errorMsg(this,
                              "Hiba történt az eredmény fájl mentése közben.");

        }
        catch (Exception e2) {
          log.error(e2);
          JdvMessage.errorMsg(this,
                              "Újabb hiba történt az eredmény fájl mentés hibájának naplózása közben.");

        }
      }

    }
    // Reloads the lower grid after every row has been handled.
    ktarModelLoadHits();

  }

  /**
   * Opens the selected file of the active grid in notepad. For the upper grid the stored local
   * path is used as it is. For the lower grid the file is first downloaded into the mapped temp
   * directory with a .tmp suffix. With no selection, or when the download fails, nothing is
   * opened.
   */
  private void reszletesAdatok() {
    String filename = null;

    if (activeGrid == kcsopTable) {
      if (kcsopTable.getSelectedRow() > -1 && kcsopTable.getRowCount() > 0) {
        int i = kcsopTable.getSelectedRow();
        filename = kcsopModel.getValueAt(i, "fajlnev").toString();
      }
      else {
        return;
      }
    }
    else if (activeGrid == ktarTable) {

      if (ktarTable.getSelectedRow() > -1 && ktarTable.getRowCount() > 0) {
        try {
          int i = ktarTable.getSelectedRow();

          String filenev = ktarModel.getValueAt(i, "fajlnev").toString();
          String adatszolgtip = ktarModel.getValueAt(i, "adatszolg_tip").
              toString();
          // Elérési út
          String remoteFilePath = ( (KonyvtarRec) adatszolgTipus.get(adatszolgtip)).getKonyvtar() +
              File.separatorChar + filenev;
          // A file named a.txt is downloaded as a.txt.tmp, and that suffix is what lets the end of
          // this method delete the copy.
          String newname = filenev + ".tmp"; // temp. fájl

          String tempPath = JdvClientSystem.getDirectoryMappings().getPath(
              "temp");
          // Stops with a message, before any download, when no temp directory is mapped.
          if (tempPath == null || tempPath.length() == 0) {
            JdvMessage.errorMsg(this,
                                "\"temp\" változó nincs definiálva !");
            return;
          }

          File dest = new File(tempPath, newname);
          if (dest.exists()) {
            try { // Ne legyen hiba, ha mégse tudja törölni.
              dest.delete();

            }
            catch (Exception dee) {
            }
          }
          JdvBfClient.getServletClient().fileDownLoad(remoteFilePath, dest);
          filename = dest.getCanonicalPath();
        }
        catch (Exception exc) {
          String msg = "Hiba történt a részletes adatok megtekintése közben.";
          log.error(msg + exc.toString());
          JdvMessage.errorMsg(this, msg);
        }
      }
      else {
        return;
      }
    }

    // filename stays null only when the lower-grid download failed, so nothing is opened then.
    if (filename != null) {
      os_command = new OSCommand();
      os_command.addOSCommandListener(this);

      StringBuffer command = new StringBuffer(filename);
      os_command.setCommand("notepad " + filename);
      os_command.setCreateBatchFile(false);
      Thread runCmd = new Thread(os_command);
      // Thread.run is called directly, so the command runs on the calling thread, and the delete
      // below comes after run returns.
      runCmd.run();

      // Only the ".tmp" copy downloaded for a lower grid row is deleted, so files listed in the
      // upper grid are never deleted here.
      if (activeGrid == ktarTable && filename.endsWith(".tmp")) {
        File f = new File(filename);
        f.delete();
      }
    }

  }

  /**
   * Required by OSCommandListener; the completion event is not used.
   */
  public void osCommandExecuted(OSCommandEvent e) {
  }

}

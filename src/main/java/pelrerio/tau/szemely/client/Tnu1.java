/*
 * Swing frame that looks up persons by their birth data and maintains dated Z/F records for them
 * in a fixed-width text file on a removable drive. A search first loads the file once into
 * tanuHashtable, then asks SzemelyKeresesClient for matching identifiers and runs an SQL query
 * into szemelyModel. Selecting a person filters the in-memory lines into tanuTable, and selecting
 * one of those lines fills the edit panel. Saving adds or replaces one line in tanuHashtable,
 * rewrites the whole file and may send a modifier value through Tnu1BfClient. The buttons follow a
 * fixed order: Keres, then Választ, then Rögzít, while Keresési feltétel returns to the search
 * state.
 */
package pelrerio.tau.szemely.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * The frame is its own listener for the four buttons, for query results of both table models and
 * for row selection in both tables, and each handler tells the sources apart itself.
 */
public class Tnu1  extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, ListSelectionListener {

  private static final Category log = Category.getInstance(Tnu1.class);

  /**
   * Holds the rows of the person query; its TAJ column at the selected row is read by the record
   * filter, the record key and the modifier update.
   */
  private JdvQueryTableModel szemelyModel = new JdvQueryTableModel();
  /**
   * Filled by hand through addTanuRow from file lines rather than by a query, although a query
   * client is attached to it.
   */
  private JdvQueryTableModel tanuModel = new JdvQueryTableModel();
  private SzemelyKeresesClient kereses =  new SzemelyKeresesClient();
  /**
   * Receives the modifier value after a successful file write.
   */
  private Tnu1BfClient tnu1Client = new Tnu1BfClient();
  
  /**
   * Holds the value last computed in writeDataFile; it is reset to null before each computation.
   */
  private JdvNumber modosito = null;

  /**
   * Joined to the removable drive root returned by getMeghajto, which is looked up again on every
   * read and write.
   */
  private String tanuFileName = "tanuved.txt";
  /**
   * Built once on the first search and used only for the existence check; reading and writing
   * build the path again.
   */
  private File tanuFile = null;
  /**
   * Null until the file is loaded. It maps the first 17 characters of each line (TAJ plus start
   * date) to the whole padded line, so a later line with the same key replaces an earlier one.
   */
  private Hashtable tanuHashtable = null;
  /**
   * End offsets of the fixed-width fields in a file line: TAJ 0-9, start date 9-17, end date
   * 17-25, file number 25-50 and type 50-51. The last value, 51, is the full line length.
   */
  private int[] tanuCellLen = new int[] {9,17,25,50,51};
  /**
   * Names of the fields that follow the TAJ, in segment order, so name i spans tanuCellLen[i] to
   * tanuCellLen[i+1].
   */
  private String[] tanuCellName = new String[] {"DATUM_TOL", "DATUM_IG", "IKTATOSZAM", "TIPUS"};

  /**
   * The models must exist before initComponents binds them to the tables, and column widths and
   * selection listeners need the built tables, hence this order. The frame starts in search mode.
   */
  public Tnu1() {
    super();
    createSzemelyModel();
    createTanuModel();
    initComponents();
    afterInitComponents();
    setEnabledButtons(true);
  }


  // Returns the root of the first readable, writable removable (non-floppy) drive, or "" if none.
  private String getMeghajto() {
    // Stays empty when no root qualifies, so callers then build a path that begins with the
    // separator.
    String s = "";

    FileSystemView fsv = FileSystemView.getFileSystemView();
    File[] f = File.listRoots();
    for (int i=0;i<f.length;i++) {
      String drive = f[i].getPath();
      // The system type description is localised, which is why both an English and a Hungarian
      // word are matched.
      String type = fsv.getSystemTypeDescription(f[i]);
      boolean isDrive = fsv.isDrive(f[i]);
      boolean isFloppy = fsv.isFloppyDrive(f[i]);
      boolean canRead = f[i].canRead();
      boolean canWrite = f[i].canWrite();

      // The first match wins; floppy roots and roots that cannot be both read and written are
      // skipped.
      if (canRead && canWrite && !isFloppy && isDrive) {
        if (type.toLowerCase().contains("removable") || type.toLowerCase().contains("cserélhető")) {
          s = drive;
          break;
        }
      }

    }

    return s;

  }

  private ButtonGroup zfButtonGroup;
  private ButtonGroup nemeButtonGroup;
  private JdvPanel foPanel;
  private JdvPanel adatPanel;
  private JdvPanel szuresPanel;
  private JdvLabel jdvLabel1;
  private JdvTextField iktatoszamTextField;
  private JdvLabel jdvLabel2;
  private JdvTextField veznevTextField;
  private JdvLabel jdvLabel3;
  private JdvTextField utonev1TextField;
  private JdvLabel jdvLabel4;
  private JdvTextField anyjaveznevTextField;
  private JdvLabel jdvLabel5;
  private JdvTextField anyjautonev1TextField;
  private JdvLabel jdvLabel6;
  private JdvTextField szulhelyTextField;
  private JdvLabel jdvLabel7;
  private JdvDatePanel szuldatDatePanel;
  private JdvRadioButton ferfiRadioButton;
  private JdvRadioButton noRadioButton;
  private JdvPanel szemelyPanel;
  private JdvScrollPane szemelyScrollPane;
  private JdvTable szemelyTable;
  private JdvScrollPane tanuScrollPane;
  private JdvTable tanuTable;
  private JdvPanel modositPanel;
  private JdvRadioButton zaroltRadioButton;
  private JdvRadioButton figyeleztetoRadioButton;
  private JdvLabel jdvLabel8;
  private JdvDatePanel tanuvedtolDatePanel;
  private JdvLabel jdvLabel9;
  private JdvDatePanel tanuvedigDatePanel;
  private JdvLabel jdvLabel10;
  private JdvPanel buttonPanel;
  private JdvButton keresButton;
  private JdvButton keresesifeltetelButton;
  private JdvButton valasztButton;
  private JdvButton rogzitButton;
  private JdvButtonKilep kilepButton;
  private JdvButtonHelp helpButton;
  private JdvStatusBarPanel statusBar;

  /**
   * Builds the form from three null-layout panels with absolute bounds, stacked by BorderLayout:
   * search fields to the north, the two tables in the centre and the edit panel to the south, with
   * the buttons and status bar below them.
   */
  private void initComponents() {
    zfButtonGroup = new ButtonGroup();
    nemeButtonGroup = new ButtonGroup();
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    szuresPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    iktatoszamTextField = new JdvTextField();
    jdvLabel2 = new JdvLabel();
    veznevTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    utonev1TextField = new JdvTextField();
    jdvLabel4 = new JdvLabel();
    anyjaveznevTextField = new JdvTextField();
    jdvLabel5 = new JdvLabel();
    anyjautonev1TextField = new JdvTextField();
    jdvLabel6 = new JdvLabel();
    szulhelyTextField = new JdvTextField();
    jdvLabel7 = new JdvLabel();
    szuldatDatePanel = new JdvDatePanel();
    ferfiRadioButton = new JdvRadioButton();
    noRadioButton = new JdvRadioButton();
    szemelyPanel = new JdvPanel();
    szemelyScrollPane = new JdvScrollPane();
    szemelyTable = new JdvTable();
    tanuScrollPane = new JdvScrollPane();
    tanuTable = new JdvTable();
    modositPanel = new JdvPanel();
    zaroltRadioButton = new JdvRadioButton();
    figyeleztetoRadioButton = new JdvRadioButton();
    jdvLabel8 = new JdvLabel();
    tanuvedtolDatePanel = new JdvDatePanel();
    jdvLabel9 = new JdvLabel();
    tanuvedigDatePanel = new JdvDatePanel();
    jdvLabel10 = new JdvLabel();
    buttonPanel = new JdvPanel();
    keresButton = new JdvButton();
    keresesifeltetelButton = new JdvButton();
    valasztButton = new JdvButton();
    rogzitButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();

    setTitle("Tanúvédett személy karbantartása");
    setName("Tnu1");
    foPanel.setLayout(new BorderLayout());

    adatPanel.setLayout(new BorderLayout());

    // With a null layout every child needs explicit setBounds, and the preferred size decides how
    // much height BorderLayout gives this panel.
    szuresPanel.setLayout(null);
    szuresPanel.setPreferredSize(new Dimension(500, 220));
    szuresPanel.setMinimumSize(new Dimension(770, 30));
    jdvLabel1.setText("* Iktatószám");
    szuresPanel.add(jdvLabel1);
    jdvLabel1.setBounds(120, 5, 75, 20);
    iktatoszamTextField.setPreferredSize(new Dimension(250, 24));
    // The limit of 25 equals the width of the IKTATOSZAM field in a file line.
    iktatoszamTextField.setMaxNrOfChars(25);
    szuresPanel.add(iktatoszamTextField);
    iktatoszamTextField.setBounds(120, 25, 250, 24);
    jdvLabel2.setText("* Születési vezetéknév");
    szuresPanel.add(jdvLabel2);
    jdvLabel2.setBounds(120, 55, 140, 20);
    veznevTextField.setMaxNrOfChars(50);
    veznevTextField.setUpperCase(true);
    szuresPanel.add(veznevTextField);
    veznevTextField.setBounds(120, 75, 250, 24);
    jdvLabel3.setText("* Születési utónév1");
    szuresPanel.add(jdvLabel3);
    jdvLabel3.setBounds(400, 55, 120, 20);
    utonev1TextField.setMaxNrOfChars(25);
    utonev1TextField.setUpperCase(true);
    szuresPanel.add(utonev1TextField);
    utonev1TextField.setBounds(400, 75, 250, 24);
    jdvLabel4.setText("* Anyja vezetéknév");
    szuresPanel.add(jdvLabel4);
    jdvLabel4.setBounds(120, 100, 119, 20);
    anyjaveznevTextField.setMaxNrOfChars(50);
    anyjaveznevTextField.setUpperCase(true);
    szuresPanel.add(anyjaveznevTextField);
    anyjaveznevTextField.setBounds(120, 120, 250, 24);
    jdvLabel5.setText("* Anyja utónév1");
    szuresPanel.add(jdvLabel5);
    jdvLabel5.setBounds(400, 100, 99, 20);
    anyjautonev1TextField.setMaxNrOfChars(25);
    anyjautonev1TextField.setUpperCase(true);
    szuresPanel.add(anyjautonev1TextField);
    anyjautonev1TextField.setBounds(400, 120, 250, 24);
    jdvLabel6.setText("* Születési hely");
    szuresPanel.add(jdvLabel6);
    jdvLabel6.setBounds(120, 150, 95, 20);
    szulhelyTextField.setMaxNrOfChars(27);
    szulhelyTextField.setUpperCase(true);
    szuresPanel.add(szulhelyTextField);
    szulhelyTextField.setBounds(120, 170, 250, 24);
    jdvLabel7.setText("* Születési dátum");
    szuresPanel.add(jdvLabel7);
    jdvLabel7.setBounds(400, 150, 108, 20);
    szuresPanel.add(szuldatDatePanel);
    szuldatDatePanel.setBounds(400, 170, 87, 26);

    // Male is the default; the search sends "1" for this button and "2" otherwise.
    ferfiRadioButton.setSelected(true);
    ferfiRadioButton.setText("Férfi");
    nemeButtonGroup.add(ferfiRadioButton);
    ferfiRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); // NOI18N
    szuresPanel.add(ferfiRadioButton);
    ferfiRadioButton.setBounds(120, 195, 54, 28);

    noRadioButton.setText("Nő");
    nemeButtonGroup.add(noRadioButton);
    noRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); // NOI18N
    szuresPanel.add(noRadioButton);
    noRadioButton.setBounds(180, 195, 42, 28);

    adatPanel.add(szuresPanel, BorderLayout.NORTH);

    szemelyPanel.setLayout(null);
    szemelyScrollPane.setPreferredSize(new Dimension(740, 80));
    szemelyTable.setModel(szemelyModel);
    szemelyScrollPane.setViewportView(szemelyTable);

    szemelyPanel.add(szemelyScrollPane);
    szemelyScrollPane.setBounds(25, 5, 740, 80);

    tanuScrollPane.setPreferredSize(new Dimension(550, 80));
    tanuTable.setModel(tanuModel);
    tanuScrollPane.setViewportView(tanuTable);

    szemelyPanel.add(tanuScrollPane);
    tanuScrollPane.setBounds(100, 95, 550, 80);

    adatPanel.add(szemelyPanel, BorderLayout.CENTER);

    modositPanel.setLayout(null);
    modositPanel.setPreferredSize(new Dimension(110, 100));
    zaroltRadioButton.setText("Zárolt");
    // zfButtonGroup keeps the two type buttons exclusive, which is why initModositPanel has to
    // take them out of the group to clear both.
    zfButtonGroup.add(zaroltRadioButton);
    zaroltRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); // NOI18N
    modositPanel.add(zaroltRadioButton);
    zaroltRadioButton.setBounds(340, 25, 61, 28);

    figyeleztetoRadioButton.setText("Figyelőztetés");
    zfButtonGroup.add(figyeleztetoRadioButton);
    figyeleztetoRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); // NOI18N
    modositPanel.add(figyeleztetoRadioButton);
    figyeleztetoRadioButton.setBounds(410, 25, 108, 28);

    jdvLabel8.setText("* Tanúvédelem kezdete");
    modositPanel.add(jdvLabel8);
    jdvLabel8.setBounds(185, 60, 148, 20);

    modositPanel.add(tanuvedtolDatePanel);
    tanuvedtolDatePanel.setBounds(340, 60, 87, 26);

    jdvLabel9.setText("-tól");
    modositPanel.add(jdvLabel9);
    jdvLabel9.setBounds(430, 60, 20, 20);

    modositPanel.add(tanuvedigDatePanel);
    tanuvedigDatePanel.setBounds(470, 60, 87, 26);

    jdvLabel10.setText("-ig");
    modositPanel.add(jdvLabel10);
    jdvLabel10.setBounds(560, 60, 16, 20);

    adatPanel.add(modositPanel, BorderLayout.SOUTH);

    foPanel.add(adatPanel, BorderLayout.CENTER);

    // Each of these four buttons reports to actionPerformed, which tells them apart by their
    // action command.
    keresButton.setMnemonic('R');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(80, 25));
    keresButton.addActionListener(this);
    buttonPanel.add(keresButton);

    keresesifeltetelButton.setMnemonic('F');
    keresesifeltetelButton.setText("Keresési feltétel");
    keresesifeltetelButton.setPreferredSize(new Dimension(140, 25));
    keresesifeltetelButton.addActionListener(this);
    buttonPanel.add(keresesifeltetelButton);

    valasztButton.setMnemonic('V');
    valasztButton.setText("Választ");
    valasztButton.setPreferredSize(new Dimension(90, 25));
    valasztButton.addActionListener(this);
    buttonPanel.add(valasztButton);

    rogzitButton.setMnemonic('Z');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    rogzitButton.addActionListener(this);
    buttonPanel.add(rogzitButton);

    // The exit and help buttons are not given this frame as a listener.
    buttonPanel.add(kilepButton);

    buttonPanel.add(helpButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    getContentPane().add(statusBar, BorderLayout.SOUTH);

    // pack lays out the children first; the fixed size then overrides it and the frame is centred,
    // so a 1920 by 1080 screen puts it at 560, 240.
    pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
  }

  /**
   * Column widths can only be set after setModel has created the columns. Both selection models
   * report to valueChanged, and both tables are registered with the status bar.
   */
  private void afterInitComponents() {
    setSzemelyTableColumnsPreferredWidth();
    setTanuTableColumnsPreferredWidth();
    szemelyTable.getSelectionModel().addListSelectionListener(this);
    tanuTable.getSelectionModel().addListSelectionListener(this);
    statusBar.setFrame(getName());
    statusBar.registerJTable(szemelyTable);
    statusBar.registerJTable(tanuTable);
  }

  /**
   * Builds an Oracle query for up to 50 persons whose TAJ is in the given list. The decode picks
   * one of four labels depending on whether ERVENYTELEN is null and whether JOVAHAGYAS_ALLAPOT is
   * 1. Names and birthplace are resolved through TAJ_KOD functions and joined with single spaces.
   */
  private String getSzemelySql(String azonositoLista) {
    StringBuffer buff = new StringBuffer();
    buff.append("select TAJ");
    buff.append(", decode(ERVENYTELEN, null, decode(JOVAHAGYAS_ALLAPOT, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), decode(JOVAHAGYAS_ALLAPOT, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')) as TAJ_ERVENYESSEG");
    buff.append(", TAJ_KOD.VEZETEKNEV_DK(VZN_ID_SAJAT) ||' '||TAJ_KOD.UTONEV_DK(UTO_ID_SAJAT1)||' '||TAJ_KOD.UTONEV_DK(UTO_ID_SAJAT2) as SZUL_NEVE");
    buff.append(", TAJ_KOD.VEZETEKNEV_DK(VZN_ID_ANYJA)||' '||TAJ_KOD.UTONEV_DK(UTO_ID_ANYJA1)||' '||TAJ_KOD.UTONEV_DK(UTO_ID_ANYJA2) as ANYJA_NEVE");
    buff.append(", TAJ_KOD.ETELEPULES_DK(ETP_ID_SZUL) as SZUL_HELY");
    buff.append(", SZULETES_DATUM");
    buff.append(" from TAJ_SZM_SZEMELYEK ");
    // The list is inserted as SQL text, so it must already be a comma-separated list of quoted
    // values; getSelect always supplies at least one.
    buff.append(" where TAJ in ("+azonositoLista+")");
    // ROWNUM is assigned before ORDER BY, so up to 50 rows are picked first and only those rows
    // are sorted.
    buff.append(" and rownum<=50 ");
    buff.append(" order by TAJ");
    return buff.toString();
  }

  private void createSzemelyModel() {
    // Internal names must match the SQL column aliases, because rows are read by these names, for
    // example getValueAt(row, "TAJ").
    szemelyModel.setInternalColumnNames(new String[] {"TAJ", "TAJ_ERVENYESSEG", "SZUL_NEVE", "ANYJA_NEVE", "SZUL_HELY", "SZULETES_DATUM"});
    szemelyModel.setColumnCount(6);
    szemelyModel.addColumnName("TAJ szám");
    szemelyModel.addColumnName("TAJ érvényesség");
    szemelyModel.addColumnName("Szül. neve");
    szemelyModel.addColumnName("Anyja neve");
    szemelyModel.addColumnName("Szül. hely");
    szemelyModel.addColumnName("Szül. idő");
    szemelyModel.setAllColumnClasses(Object.class);
    szemelyModel.setMaxRows(100);
    szemelyModel.setPageSize(50);
    szemelyModel.setQueryClient(new JdvQueryClient());
    szemelyModel.addQueryListener(this);
  }

  private void setSzemelyTableColumnsPreferredWidth() {
    szemelyTable.getColumnModel().getColumn(0).setPreferredWidth(80);
    szemelyTable.getColumnModel().getColumn(1).setPreferredWidth(110);
    szemelyTable.getColumnModel().getColumn(2).setPreferredWidth(140);
    szemelyTable.getColumnModel().getColumn(3).setPreferredWidth(140);
    szemelyTable.getColumnModel().getColumn(4).setPreferredWidth(140);
    szemelyTable.getColumnModel().getColumn(5).setPreferredWidth(70);
  }

  private void createTanuModel() {
    // These are the names addTanuRow uses with setCell, taken from tanuCellName; their order
    // differs from the file order, but cells are set by name.
    tanuModel.setInternalColumnNames(new String[] {"IKTATOSZAM", "TIPUS", "DATUM_TOL", "DATUM_IG"});
    tanuModel.setColumnCount(4);
    tanuModel.addColumnName("Iktatószám");
    tanuModel.addColumnName("Típus");
    tanuModel.addColumnName("Kezdete");
    tanuModel.addColumnName("Vége");
    tanuModel.setAllColumnClasses(Object.class);
    tanuModel.setMaxRows(100);
    tanuModel.setPageSize(50);
    tanuModel.setQueryClient(new JdvQueryClient());
    tanuModel.addQueryListener(this);
  }

  /**
   * The type column and both date columns get renderers that only change what is shown. The model
   * keeps the raw code and the 8-character dates that refreshModositPanel reads back.
   */
  private void setTanuTableColumnsPreferredWidth() {
    tanuTable.getColumnModel().getColumn(0).setPreferredWidth(200);
    tanuTable.getColumnModel().getColumn(1).setPreferredWidth(120);
    tanuTable.getColumnModel().getColumn(2).setPreferredWidth(90);
    tanuTable.getColumnModel().getColumn(3).setPreferredWidth(90);

    DefaultTableCellRenderer tipusRenderer = new DefaultTableCellRenderer() {
      protected void setValue(Object value) {
        setText((value == null) ? "" : tipusMegnevezes(value.toString()));
      }
    };
    // A single renderer instance serves both date columns.
    DefaultTableCellRenderer datumRenderer = new DefaultTableCellRenderer() {
      protected void setValue(Object value) {
        setText((value == null) ? "" : formatDatum(value.toString()));
      }
    };
    tanuTable.getColumnModel().getColumn(1).setCellRenderer(tipusRenderer);
    tanuTable.getColumnModel().getColumn(2).setCellRenderer(datumRenderer);
    tanuTable.getColumnModel().getColumn(3).setCellRenderer(datumRenderer);
  }


  /**
   * Any code other than Z or F, including a blank type field, is shown as an empty string.
   */
  private String tipusMegnevezes(String kod) {
    String nev = "";
    if (kod.equals("Z")) nev = "Zárolt";
    else if (kod.equals("F")) nev = "Figyelőztetés";
    return nev;
  }

  private String formatDatum(String value) {
    // Padding to 8 keeps the substrings in range for short input, so 1234 becomes "1234    " and
    // shows as "1234.  .  ". Longer input uses only its first 8 characters, so 12345678 shows as
    // 1234.56.78. Blank input gives "".
    String datum = addSpace(value,8);
    StringBuffer buff = new StringBuffer(10);
    if (datum.trim().length()>0) {
      buff.append(datum.substring(0,4));
      buff.append(".");
      buff.append(datum.substring(4,6));
      buff.append(".");
      buff.append(datum.substring(6,8));
    }
    return buff.toString();
  }

  public void actionPerformed(ActionEvent event) {
    String comm = event.getActionCommand();
    // Commands that match none of the four buttons are ignored.
    if (comm.equals(keresButton.getActionCommand())) clickKeresButton();
    else if (comm.equals(keresesifeltetelButton.getActionCommand())) clickKeresesiFeltetelButton();
    else if (comm.equals(valasztButton.getActionCommand())) clickValasztButton();
    else if (comm.equals(rogzitButton.getActionCommand())) clickRogzitButton();
  }

  /**
   * The file is loaded first, so a missing or unreadable file stops the search before validation
   * runs. The results come back through hitsLoaded, which also clears the message shown here.
   */
  public void clickKeresButton() {
    if (!setTanuHashtable()) return;
    if (!validateKeres()) return;
    JdvMessage.showMessage(this, "Keresés.....");
    szemelyModel.setSql(getSzemelySelect());
    szemelyModel.loadHits();
  }

  /**
   * Called for query results of both models, but only the person model's row count is checked. No
   * rows leaves the frame in search mode and shows an error; otherwise it switches to result mode.
   */
  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    if (szemelyModel.getRowCount()==0) JdvMessage.errorMsg(this, 1001);
    else {
      setEnabledButtons(false);
      szemelyTable.setEnabled(true);
      szemelyTable.requestFocus();
    }
  }

  /**
   * Asks the search service for identifiers matching the entered criteria and sex code. Any
   * exception yields an empty string in place of the SQL.
   */
  private String getSzemelySelect() {
    String[] azonositok = null;
    try {
         azonositok = kereses.talalatiLista(
                              veznevTextField.getText(),
                              utonev1TextField.getText(),
                              szulhelyTextField.getText(),
                              new JdvDate(szuldatDatePanel.getDate()),
                              anyjaveznevTextField.getText(),
                              anyjautonev1TextField.getText(),
                              (ferfiRadioButton.isSelected() ? "1" : "2"));
    }
    catch (Exception exc) {
      return "";
    }

    return getSelect(azonositok);

  }

  /**
   * Turns identifiers into a quoted list: {A, B} gives 'A','B' once the trailing comma is dropped.
   * A null or empty array becomes 'xxx', so the IN clause is never empty.
   */
  private String getSelect(String[] azonositok) {
    String azonositoLista = "";
    if (azonositok!=null) {
      for (int i=0; i<azonositok.length;i++) {
        azonositoLista += "'" + azonositok[i] + "',";
      }
      if (azonositoLista.length()>0) azonositoLista = azonositoLista.substring(0, azonositoLista.length()-1);
    }
    if (azonositoLista.length()==0) azonositoLista = "'xxx'";
    return getSzemelySql(azonositoLista);
  }

  /**
   * Returns to search mode by clearing both panels and both tables.
   */
  public void clickKeresesiFeltetelButton() {
    initSzuresPanel();
    initModositPanel();
    szemelyModel.clear();
    tanuModel.clear();
    setEnabledButtons(true);
    iktatoszamTextField.requestFocus();
  }

  /**
   * Unlocks editing; whether a person row is selected is checked only later, in clickRogzitButton.
   */
  public void clickValasztButton() {
    valasztButton.setEnabled(false);
    rogzitButton.setEnabled(true);
    setEnabledModositPanel(true);
  }

  /**
   * Whether the record exists is decided before the confirmation dialog. The previous line is kept
   * so the in-memory table can be restored if the file write fails: an existing key gets its old
   * line back, and a new key is removed.
   */
  public void clickRogzitButton() {
    if (szemelyTable.getSelectedRow()<0) {
      JdvMessage.errorMsg(this, "Nincs kiválasztott személy!");
      return;
    }
    if (!validateModosit()) return;
    // The key is the TAJ plus the start date in the edit panel, so changing the start date of a
    // shown record adds a new line instead of replacing the old one.
    boolean letezik = tanuHashtableContainsKey();

    if (JdvMessage.yesNo(this, "Rögzíthető ?")) {
      String key = getKeyFromModositPanel();
      String old_value = "";
      if (letezik) old_value = tanuHashtable.get(key).toString();

      tanuHashtable.put(getKeyFromModositPanel(), getValueFromModositPanel(letezik));
      // refreshTanuModel rebuilds the table from the hashtable, so the saved line appears in
      // start-date order.
      if (writeDataFile()) refreshTanuModel();
      else if (letezik) tanuHashtable.put(key, old_value);
      else tanuHashtable.remove(key);
    }

  }

  /**
   * Returns false when no person row is selected, so getKeyFromModositPanel is only called with a
   * valid row.
   */
  private boolean tanuHashtableContainsKey() {
    boolean contains = false;
    int row_index = szemelyTable.getSelectedRow();
    if(row_index>-1) contains = tanuHashtable.containsKey(getKeyFromModositPanel());
    return contains;
  }

  /**
   * Every search field is mandatory. The checks run top to bottom and stop at the first failure,
   * putting focus on that field. The birth date must also be valid, and a compareToToday result of
   * 1 is rejected.
   */
  public boolean validateKeres() {
    if (iktatoszamTextField.isEmpty()) {
      JdvMessage.errorMsg(this, "Iktatószám ", 1006);
      iktatoszamTextField.requestFocus();
      return false;
    }
    if (veznevTextField.isEmpty()) {
      JdvMessage.errorMsg(this, "Születési vezetéknév ", 1006);
      veznevTextField.requestFocus();
      return false;
    }
    if (utonev1TextField.isEmpty()) {
      JdvMessage.errorMsg(this, "Születési utónév1 ", 1006);
      utonev1TextField.requestFocus();
      return false;
    }
    if (anyjaveznevTextField.isEmpty()) {
      JdvMessage.errorMsg(this, "Anyja vezetéknév ", 1006);
      anyjaveznevTextField.requestFocus();
      return false;
    }
    if (anyjautonev1TextField.isEmpty()) {
      JdvMessage.errorMsg(this, "Anyja utónév1 ", 1006);
      anyjautonev1TextField.requestFocus();
      return false;
    }
    if (szulhelyTextField.isEmpty()) {
      JdvMessage.errorMsg(this, "Születési hely ", 1006);
      szulhelyTextField.requestFocus();
      return false;
    }

    if (szuldatDatePanel.isEmpty()) {
      JdvMessage.errorMsg(this, "Születési dátum ", 1006);
      szuldatDatePanel.requestFocustoFirstField();
      return false;
    }
    if (!szuldatDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, 1038);
      szuldatDatePanel.requestFocustoFirstField();
      return false;
    }
    if (szuldatDatePanel.compareToToday() == 1) {
      JdvMessage.errorMsg(this, 1039);
      szuldatDatePanel.requestFocustoFirstField();
      return false;
    }

    return true;
  }

  /**
   * The file number is required even for an existing record, although that record keeps its stored
   * number. The end date has no emptiness check, only a validity check.
   */
  public boolean validateModosit() {
    if (iktatoszamTextField.isEmpty()) {
      JdvMessage.errorMsg(this, "Iktatószám ", 1006);
      iktatoszamTextField.requestFocus();
      return false;
    }
    if ((!zaroltRadioButton.isSelected())&&(!figyeleztetoRadioButton.isSelected())) {
      JdvMessage.errorMsg(this, "Zarolt/Figyelőztetés ", 1006);
      zaroltRadioButton.requestFocus();
      return false;
    }
    if (tanuvedtolDatePanel.isEmpty()) {
      JdvMessage.errorMsg(this, "Tanuvédelem kezdete ", 1006);
      tanuvedtolDatePanel.requestFocustoFirstField();
      return false;
    }
    if (!tanuvedtolDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, "Tanuvédelem kezdete nem értelmezhető dátumként!");
      tanuvedtolDatePanel.requestFocustoFirstField();
      return false;
    }
    if (!tanuvedigDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, "Tanuvédelem vége nem értelmezhető dátumként!");
      tanuvedigDatePanel.requestFocustoFirstField();
      return false;
    }
    return true;
  }


  /**
   * Loads the file into tanuHashtable on the first call only. Later calls just confirm that the
   * file still exists and reuse the in-memory lines, including saved edits. A read error shows the
   * exception and resets the table to null, so the next search reads the file again.
   */
  private boolean setTanuHashtable() {
    boolean succ = false;
    if (tanuFile==null) tanuFile = new File(getMeghajto()+File.separator+tanuFileName);
    if (!tanuFile.exists()) {
      JdvMessage.errorMsg(this, "Nem találam a(z)  "+getMeghajto()+File.separator+tanuFileName+" fájlt !");
      return false;
    }
    if (tanuHashtable==null) {
      tanuHashtable = new Hashtable();
      BufferedReader reader = null;
      try {
        reader = new BufferedReader(new FileReader(getMeghajto()+File.separator+tanuFileName));
        String sor = "";
        while ((sor = reader.readLine())!=null) {
          // Each line is trimmed and padded to 51 characters so that later substring calls stay in
          // range; lines longer than 51 are kept as they are.
          sor = addSpace(sor,tanuCellLen[tanuCellLen.length-1]);
          addTanuHashtable(sor);
        }
        succ = true;
      }
      catch (Exception exc) {
        JdvMessage.errorMsg(this, exc.toString());
        tanuHashtable = null;
      }
      finally {
        if (reader!=null) try { reader.close(); } catch (Exception exc) { }
      }
    }
    else succ = true;
    return succ;
  }

  private void addTanuHashtable(String sor) {
    tanuHashtable.put(sor.substring(0,tanuCellLen[1]), sor);
  }

  /**
   * Cuts a padded line into the four fields after the TAJ. For i = 0 that is characters 9 to 17,
   * the start date, which matches tanuCellName[0].
   */
  private void addTanuRow(String sor) {
    int len = tanuCellLen.length;
    String[] cells = new String[tanuCellName.length];
    for (int i=0; i<(len-1); i++)  {
      cells[i] = sor.substring(tanuCellLen[i],tanuCellLen[i+1]);
    }
    addTanuRow(cells);
  }

  /**
   * Each cell is set by name on a fresh row of tanuModel, and the row is then appended through the
   * table.
   */
  private void addTanuRow(String[] cells) {
    JdvQueryRow row = tanuModel.getEmptyRow();
    for (int i=0;i<tanuCellName.length; i++) {
      row.setCell(tanuCellName[i], cells[i]);
    }
    tanuTable.addRow(row);
  }


  /**
   * The selection models are told apart by identity: a person change reloads the record table, and
   * a record change fills the edit panel.
   */
  public void valueChanged(ListSelectionEvent event) {
    ListSelectionModel model = (ListSelectionModel) event.getSource();
    if (model==szemelyTable.getSelectionModel()) refreshTanuModel();
    else if (model==tanuTable.getSelectionModel()) refreshModositPanel();
  }

  /**
   * Clears the record table and, when a person is selected, adds that person's lines in ascending
   * string order. Since the first 9 characters are equal, this orders them by start date. The
   * Hashtable enumeration has no defined order, hence the insertion sort.
   */
  public void refreshTanuModel() {
    Vector rows = new Vector();
    tanuModel.clear();
    if (szemelyModel.getRowCount()>0 && szemelyTable.getSelectedRow()>=0) {
      String taj = szemelyModel.getValueAt(szemelyTable.getSelectedRow(), "TAJ").toString();
      Enumeration enumer = tanuHashtable.elements();
      while (enumer.hasMoreElements()) {
        String sor = enumer.nextElement().toString();
        // The TAJ from the query must be exactly 9 characters long to equal the first 9 characters
        // of a line.
        if (sor.substring(0,9).equals(taj)) {
          int i = rows.size();
          // Walks back past every stored line that is greater than or equal to the new one. With
          // stored start dates 2 and 5, a new 3 passes 5 and stops at 2, landing between them; an
          // equal line lands before its twin.
          while ((i>0)&&(sor.compareTo(rows.get(i-1).toString())<=0)) { i--; }
          rows.insertElementAt(sor,i);
        }
      }

      for (int i=0; i<rows.size();i++) { addTanuRow(rows.get(i).toString()); }

    }

  }

  /**
   * An empty record table resets the panel. Otherwise the raw type code and the 8-character dates
   * of the selected row are copied in, and only Z or F selects a type button.
   */
  private void refreshModositPanel() {
    if (tanuModel.getRowCount()==0) initModositPanel();
    else {
      int row_index = tanuTable.getSelectedRow();
      String tipus = tanuModel.getValueAt(row_index, "TIPUS").toString();
      zaroltRadioButton.setSelected(tipus.equals("Z"));
      figyeleztetoRadioButton.setSelected(tipus.equals("F"));
      tanuvedtolDatePanel.setDatum(tanuModel.getValueAt(row_index, "DATUM_TOL").toString());
      tanuvedigDatePanel.setDatum(tanuModel.getValueAt(row_index, "DATUM_IG").toString());
    }
  }


  /**
   * Joins the TAJ of the selected person with the year, month and day text of the start date
   * panel. It matches stored keys only when these parts give 8 characters, making 17 in total.
   */
  private String getKeyFromModositPanel() {
    String taj = szemelyModel.getValueAt(szemelyTable.getSelectedRow(), "TAJ").toString();
    String dtol = tanuvedtolDatePanel.evJdvTextField.getText() + tanuvedtolDatePanel.honapJdvTextField.getText() + tanuvedtolDatePanel.napJdvTextField.getText();
    return taj + dtol;
  }

  /**
   * Builds a full line: key (17) + end date padded to 8 + file number padded to 25 + type (1) =
   * 51. An existing record keeps the file number from its stored line, not from the text field.
   */
  private String getValueFromModositPanel(boolean letezik) {
    // letezik means the key is already in tanuHashtable, so the stored line can be read from it.
    String key = getKeyFromModositPanel();
    String tipus = zaroltRadioButton.isSelected() ? "Z" : "F";
    // An empty end date becomes 8 spaces.
    String dig = addSpace((tanuvedigDatePanel.evJdvTextField.getText() + tanuvedigDatePanel.honapJdvTextField.getText() + tanuvedigDatePanel.napJdvTextField.getText()), getTanuCellLen("DATUM_IG"));
    String ikt;
    // Characters 25 to 50 of the stored line hold its padded file number.
    if (letezik) ikt = tanuHashtable.get(key).toString().substring(tanuCellLen[2], tanuCellLen[3]);
    else ikt = iktatoszamTextField.getText().toString();
    ikt = addSpace(ikt, getTanuCellLen("IKTATOSZAM"));
    return(key + dig + ikt + tipus);
  }


  /**
   * Width of a named field, taken as the gap between its offsets: DATUM_IG is at index 1 and gives
   * 25 - 17 = 8, while IKTATOSZAM gives 50 - 25 = 25. Only names in tanuCellName may be passed.
   */
  private int getTanuCellLen(String cell_name) {
    int i = 0;
    while ((i<tanuCellName.length) && (!cell_name.equals(tanuCellName[i]))) i++;
    return tanuCellLen[i+1]-tanuCellLen[i];
  }

  /**
   * Trims the text and right-pads it with spaces to len. Null or blank text gives len spaces, and
   * text already at least len long is returned trimmed but not cut.
   */
  private String addSpace(String text, int len) {
    StringBuffer buff =  new StringBuffer();
    if ((text!=null)&&(text.trim().length()>0)) buff.append(text.trim());
    int from = buff.length();
    for (int i=from;i<len;i++) buff.append(' ');
    return buff.toString();
  }

  /**
   * Overwrites the whole file with every line in tanuHashtable, each ended by CR LF. Lines are
   * written in the Hashtable's enumeration order, not in the original file order.
   */
  private boolean writeDataFile() {
    boolean succ = false;
    BufferedWriter writer = null;
    try {
      writer = new BufferedWriter(new FileWriter(getMeghajto()+File.separator+tanuFileName));
      Enumeration enumer = tanuHashtable.elements();
      while (enumer.hasMoreElements()) {
        writer.write(enumer.nextElement().toString());
        writer.write("\r\n");
      }
      writer.flush();
      // Success is set as soon as the file is flushed, so if the modifier update below fails, the
      // error is shown but the write still counts as successful.
      succ = true;
      modosito = null;
      // A start date not later than today gives 4; a non-empty end date not later than today then
      // overrides this with 1. For example, past start and empty end gives 4, past start and past
      // end gives 1, and future start with empty end sends nothing.
      if (tanuvedtolDatePanel.compareToToday() <=0) modosito = new JdvNumber(4.0);
      if (!tanuvedigDatePanel.isEmpty() && (tanuvedigDatePanel.compareToToday() <=0)) modosito = new JdvNumber(1.0);
      if (modosito!=null) {
        String taj = szemelyModel.getValueAt(szemelyTable.getSelectedRow(), "TAJ").toString();
        tnu1Client.updModosito (taj, modosito);
      }
    }
    catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
    }
    finally {
      if (writer!=null) try { writer.close(); } catch (Exception exc) { }
    }

    return succ;
  }

  /**
   * Passing true sets search mode, where only Keres is active; false sets result mode, where
   * Keresési feltétel and Választ are active. In both modes Rögzít and the edit panel stay locked
   * until Választ is pressed.
   */
  private void setEnabledButtons(boolean enabled) {
    keresButton.setEnabled(enabled);
    keresesifeltetelButton.setEnabled(!enabled);
    valasztButton.setEnabled(!enabled);
    rogzitButton.setEnabled(false);
    setEnabledModositPanel(false);
  }

  /**
   * Only the type buttons and the dates are toggled; the file number field in the search panel
   * stays editable.
   */
  private void setEnabledModositPanel(boolean enabled) {
    zaroltRadioButton.setEnabled(enabled);
    figyeleztetoRadioButton.setEnabled(enabled);
    tanuvedtolDatePanel.setEnabled(enabled);
    tanuvedigDatePanel.setEnabled(enabled);
  }

  /**
   * Empties the search fields and selects male; the edit panel is cleared separately.
   */
  private void initSzuresPanel() {
    iktatoszamTextField.setText("");
    veznevTextField.setText("");
    utonev1TextField.setText("");
    szulhelyTextField.setText("");
    szuldatDatePanel.clear();
    anyjaveznevTextField.setText("");
    anyjautonev1TextField.setText("");
    ferfiRadioButton.setSelected(true);

  }

  // Temporarily removes the buttons from their group so both can be deselected.
  private void initModositPanel() {
    zfButtonGroup.remove(zaroltRadioButton);
    zfButtonGroup.remove(figyeleztetoRadioButton);
    zaroltRadioButton.setSelected(false);
    figyeleztetoRadioButton.setSelected(false);
    zfButtonGroup.add(zaroltRadioButton);
    zfButtonGroup.add(figyeleztetoRadioButton);
    tanuvedtolDatePanel.clear();
    tanuvedigDatePanel.clear();
  }


}

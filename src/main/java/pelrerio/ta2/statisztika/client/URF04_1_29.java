/*
 * Builds a window that counts, for each interface procedure (eljaras), the rows of
 * TAJ_ATI_SZEMELY_ESEMENY per application code over a date period, shows column totals under the
 * grid, and can export everything to Excel. The constructor first asks the back-end client for the
 * application codes, and these fix the column count of the model, the table, the totals array and
 * the totals label row. When the window opens, the period comes from the parent frame, or is
 * today's date. If kozos.isStartOk accepts, the aggregating SQL is loaded into the model, and
 * hitsLoaded then sums each column into orszag and enables the export button. The alkalmazas array
 * drives the SQL aliases, the headers and the export rows: index 0 is the interface column and
 * indices 1 and up are application codes.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

import org.apache.log4j.Category;

/**
 * Interfészen keresztüli adatszolgáltatások száma a TAJ nyilvántartásból
 * URF04_1-29
 */

public class URF04_1_29 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {
  private static final Category log = Category.getInstance (URF04_1_29.class);
  /**
   * Shared helper used for the start check in nyito and for updateParameterErtek in hitsLoaded.
   */
  private StatisztikaKozos kozos = new StatisztikaKozos (this); 
  private JdvQueryTableModel model = new JdvQueryTableModel (new JdvQueryClient());
  private JdvNumber aktualisFelhasznaloJdvNumber;
  private final int COLUMN_PREFERRED_WIDTH = 150;
  /**
   * Set once in initAlkalmazas to 1 plus the number of application codes, so it equals
   * alkalmazas.length and orszag.length.
   */
  private int MODEL_COLUMN_COUNT;
// results panel
  private long[] orszag;
  /**
   * Labels of the totals row: index 0 is the "Összesen:" caption, and index i shows orszag[i].
   */
  private Vector orszagLabels = new Vector();
  private String[] alkalmazas;
  /**
   * Period bounds as date strings, set in nyito and used both in the SQL (parsed as yyyy.mm.dd)
   * and in the export header.
   */
  private String idotol, idoig;
  private boolean filterActivated = false;

  private JdvPanel panel;
  private JdvPanel kozepPanel;
  private JdvPanel fejcimPanel;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
  private pelrerio.jdvt.gui.JdvScrollPane gridScrollPane;
  private pelrerio.jdvt.gui.JdvTable table;
  private pelrerio.jdvt.gui.JdvScrollPane orszagScrollPane;
  private pelrerio.jdvt.gui.JdvPanel alsoPanel;
  private pelrerio.jdvt.gui.JdvLabel labelOrsz0;
  private pelrerio.jdvt.gui.JdvPanel datumPanel;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
  private pelrerio.jdvt.gui.JdvDatePanel tolDatePanel1;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
  private pelrerio.jdvt.gui.JdvDatePanel igDatePanel2;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
  private pelrerio.jdvt.gui.JdvPanel gombPanel;
  private pelrerio.jdvt.gui.JdvButton excelButton;
  private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;
  private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
  private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
  private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;

/**
 * Default konstruktor
 */
  public URF04_1_29() {
    // Order matters: initAlkalmazas must run first because the next calls read alkalmazas and
    // orszag, and initComponents must precede initOrszagPanel because it creates alsoPanel and
    // puts the caption label at index 0 of orszagLabels.
    initAlkalmazas();
    createModel();
    initComponents();
    initOrszagPanel();
    setColumnsPreferredWidth();
    // Passes the frame's first registered KeyListener to the table so keys pressed in the grid
    // reach it; this relies on at least one being registered.
    KeyListener[] ls = getListeners (KeyListener.class);
    table.addKeyListener (ls[0]);
    aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();

    statusBar.setFrame (getName()); 
    statusBar.registerJTable (table);

    // Before any query, each total is shown as "0".
    initOrszag();
    showOrszag();
    // Passing true disables the Excel button, and the table stays disabled until results arrive.
    gombokSetEnabled (true);
    table.setEnabled (false);
    // One column width per label, e.g. 3 codes give 4 labels and 4*150 = 600 pixels, matching the
    // grid's column widths.
    alsoPanel.setPreferredSize (new Dimension (orszagLabels.size()*COLUMN_PREFERRED_WIDTH,24));
  }

  private void initComponents() {
    panel = new JdvPanel();
    kozepPanel = new JdvPanel();
    fejcimPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    gridScrollPane = new JdvScrollPane();
    table = new JdvTable();
    orszagScrollPane = new JdvScrollPane();
    alsoPanel = new JdvPanel();
    labelOrsz0 = new JdvLabel();
    datumPanel = new JdvPanel();
    jdvLabel2 = new JdvLabel();
    tolDatePanel1 = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();
    igDatePanel2 = new JdvDatePanel();
    jdvLabel4 = new JdvLabel();
    gombPanel = new pelrerio.jdvt.gui.JdvPanel();
    excelButton = new JdvButton();
    buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
    buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
    buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

    setTitle("Interfészen keresztüli adatszolgáltatások száma a TAJ nyilvántartásból");
    setName("URF04_1_29");
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowOpened(java.awt.event.WindowEvent evt) {
        nyito(evt);
      }
    });

    panel.setLayout(new java.awt.BorderLayout());

    // Null layout: each child is placed with setBounds below.
    kozepPanel.setLayout(null);

    fejcimPanel.setOpaque(true);
    jdvLabel1.setText("Adatszolgáltatások száma ");
    jdvLabel1.setFont(new Font ("SansSerif", Font.BOLD, 14));
    jdvLabel1.setOpaque(true);
    fejcimPanel.add(jdvLabel1);

    kozepPanel.add(fejcimPanel);
    fejcimPanel.setBounds(10, 9, 780, 30);

    gridScrollPane.setPreferredSize(new java.awt.Dimension(400, 403));
    table.setModel(model);
    table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    table.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        tableFocusGained(evt);
      }
      public void focusLost(java.awt.event.FocusEvent evt) {
        tableFocusLost(evt);
      }
    });

    gridScrollPane.setViewportView(table);

    kozepPanel.add(gridScrollPane);
    gridScrollPane.setBounds(10, 40, 780, 330);

    orszagScrollPane.setVerticalScrollBarPolicy(pelrerio.jdvt.gui.JdvScrollPane.VERTICAL_SCROLLBAR_NEVER);
    orszagScrollPane.setHorizontalScrollBarPolicy(pelrerio.jdvt.gui.JdvScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    // The totals row shares the grid's horizontal scroll bar, so it scrolls in step with the grid
    // columns.
    orszagScrollPane.setHorizontalScrollBar(gridScrollPane.getHorizontalScrollBar());
    alsoPanel.setLayout(new BoxLayout (alsoPanel,BoxLayout.X_AXIS));
    labelOrsz0.setBorder(new BevelBorder(BevelBorder.RAISED));
    labelOrsz0.setText("Összesen:");
    labelOrsz0.setFont(new Font ("SansSerif", Font.BOLD, 14));
    // Capped at the column width so the caption lines up with the first grid column.
    labelOrsz0.setMaximumSize(new java.awt.Dimension(COLUMN_PREFERRED_WIDTH, 24));

    orszagLabels.add (labelOrsz0);
    alsoPanel.add(labelOrsz0);
    orszagScrollPane.setViewportView(alsoPanel);

    kozepPanel.add(orszagScrollPane);

    orszagScrollPane.setBounds(10, 380, 780, 60);

    datumPanel.setBorder(new LineBorder (Color.black));

    jdvLabel2.setText("Lekérdezés időszak: ");
    jdvLabel2.setFont(new Font ("SansSerif", Font.BOLD, 14));
    datumPanel.add(jdvLabel2);

    tolDatePanel1.setEnabled(false);
    datumPanel.add(tolDatePanel1);

    jdvLabel3.setText("-tól");
    jdvLabel3.setFont(new Font ("SansSerif", Font.BOLD, 14));
    datumPanel.add(jdvLabel3);

    igDatePanel2.setEnabled(false);
    datumPanel.add(igDatePanel2);

    jdvLabel4.setText("-ig");
    jdvLabel4.setFont(new Font ("SansSerif", Font.BOLD, 14));
    datumPanel.add(jdvLabel4);

    kozepPanel.add(datumPanel);

    datumPanel.setBounds(140, 450, 500, 40);

    panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

    excelButton.setMnemonic('l');
    excelButton.setText("Áttöltés Excel-be ");
    excelButton.setPreferredSize(new Dimension (140,25));
    excelButton.addActionListener(this);
    excelButton.setMnemonic('L');
    gombPanel.add(excelButton);

    gombPanel.add(buttonVissza);

    buttonKilep.addActionListener(this);
    gombPanel.add(buttonKilep);

    gombPanel.add(buttonHelp);

    panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

    getContentPane().add(panel, java.awt.BorderLayout.CENTER);

    statusBar.setName("statusBar");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);
  }

  /**
   * Both focus handlers set the title panel to the table header's background colour.
   */
  private void tableFocusLost(java.awt.event.FocusEvent evt) {
    header0SetBackground (table.getTableHeader().getBackground());
  }

  private void tableFocusGained(java.awt.event.FocusEvent evt) {
    header0SetBackground (table.getTableHeader().getBackground());
  }

  private void header0SetBackground (Color color) {
    jdvLabel1.setBackground (color);
    fejcimPanel.setBackground (color);
  }

  private void initOrszagPanel() {
    // Adds one right-aligned label per application code, starting at 1, so orszagLabels index i
    // lines up with orszag[i] and model column i.
    for (int i=1; i<orszag.length; i++) {
      JdvLabel o_label = new JdvLabel();
      o_label.setName ("labelOrsz"+i);
      o_label.setBorder(new BevelBorder(BevelBorder.RAISED));
      o_label.setHorizontalAlignment(JdvLabel.RIGHT);
      o_label.setMaximumSize(new java.awt.Dimension(COLUMN_PREFERRED_WIDTH-1, 24));
      alsoPanel.add (o_label);
      orszagLabels.add (o_label);
    }
  }

  /**
   * Runs on windowOpened: fills the read-only date panels, checks permission, shows a progress
   * message and loads the query; the results arrive in hitsLoaded.
   */
  private void nyito(java.awt.event.WindowEvent evt) {
    URF04_1 dframe = (URF04_1) getParentFrame();
    // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
    if (getParentFrame() == null)
      idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
    else
    {
    idotol = dframe.getJdvDatePanel ("idotolDatePanel").getDateStr();
    idoig = dframe.getJdvDatePanel ("idoigDatePanel").getDateStr();
    }
    tolDatePanel1.setDatum (idotol);
    igDatePanel2.setDatum (idoig);
// engedély ellenõrzés
    if (!kozos.isStartOk (getName(), "")) return;
// start
    JdvMessage.showMessage (this, "Statisztika készítése folyamatban van....");
    model.setSql (getSelect());
    model.loadHits();
  }

  private void initAlkalmazas() {
    // If the client call fails, the error is only logged and kodok stays empty, leaving just the
    // interface column (count 1). Codes {"A","B"} give alkalmazas {"INTERFESZ","A","B"} and a
    // count of 3.
    String[] kodok = new String[0];
    URF04_1_29BfClient client = new URF04_1_29BfClient();
    try {
      kodok = client.getAlkalmazasok();
    } catch (Exception exc) {
      log.error (exc);
    }
    MODEL_COLUMN_COUNT = 1+kodok.length;
    orszag = new long[MODEL_COLUMN_COUNT];
    alkalmazas = new String[MODEL_COLUMN_COUNT];

    alkalmazas[0] = "INTERFESZ";
    for (int i=1; i<MODEL_COLUMN_COUNT; i++) {
      alkalmazas[i] = kodok[i-1];
    }
  }

  private void setColumnsPreferredWidth() {
    for (int i=0; i<alkalmazas.length; i++)
      table.getColumnModel().getColumn(i).setPreferredWidth(COLUMN_PREFERRED_WIDTH);
  }

  private void createModel() {
    // Internal names are the alkalmazas values, which must match the SQL column aliases built in
    // getSelect.
    model.setInternalColumnNames (alkalmazas);
    model.setColumnCount (MODEL_COLUMN_COUNT);
    model.addColumnName ("Interfész neve");
    int i;
    for (i=1; i<alkalmazas.length; i++) {
      model.addColumnName (alkalmazas[i]);
    }
    model.setAllColumnClasses (Object.class);
    // Application columns are Long, so setOrszag can parse each cell as a whole number.
    for (i=1; i<alkalmazas.length; i++) {
      model.setColumnClass (i, Long.class);
    }
    model.setMaxRows (2000);
    model.setPageSize (1000);
    model.addQueryListener (this);
  }

  /**
   * Yields one row per eljaras and one column per code, counting matching events with
   * sum(decode(...,1,0)); for code A this is sum(decode(ati.alkalmazas,'A',1,0)) as "A".
   */
  private String getSelect() {
    StringBuffer buff = new StringBuffer (2000);
    buff.append ("select ati.eljaras as \""+alkalmazas[0]+"\" ");
    for (int i=1; i<alkalmazas.length; i++) {
      buff.append (", sum(decode(ati.alkalmazas,'"+alkalmazas[i]+"',1,0)) as \""+alkalmazas[i]+"\"");
    }
    buff.append (" from TAJ_INT_INTERFESZEK a");
    buff.append (" ,TAJ_ATI_SZEMELY_ESEMENY ati");
    // The "+1" moves the upper bound to the next midnight, so events during the whole end day are
    // included.
    buff.append (" where ati.idopont_ido between to_date('"); buff.append (idotol); buff.append ("','yyyy.mm.dd') and to_date('"); buff.append (idoig); buff.append ("','yyyy.mm.dd')+1");
    // Joining on both alkalmazas and eljaras keeps only events of interfaces listed in
    // TAJ_INT_INTERFESZEK.
    buff.append (" and a.alkalmazas = ati.alkalmazas");
    buff.append (" and a.eljaras = ati.eljaras");
    buff.append (" group by ati.eljaras");
    buff.append (" order by ati.eljaras");
    return buff.toString();
  }

/* Komponens callback esemény fogadása */
  public void actionPerformed(java.awt.event.ActionEvent evt) {
    // Buttons are told apart by action command; Kilep closes this frame and, if there is one, its
    // parent as well.
    String command = evt.getActionCommand();
    if (command.equals (excelButton.getActionCommand()))
      clickExcel();
    else if (command.equals (buttonKilep.getActionCommand())) {
      closeFrame();
      JdvFrame frame = (JdvFrame) getParentFrame();
      if (frame!= null) {
        frame.closeFrame();
      }
    }
  }

  /**
   * Writes rows in this order: title, period, column headers, grid rows, totals; then opens the
   * file in Excel. Any exception is shown as an error message.
   */
  private void clickExcel() {
    String[] title0 = new String[1];
    title0[0] = ""+getTitle();
    ExcelFile excel = new ExcelFile (getName());
    try
    {
      excel.openOutputFile();
      excel.add (title0);
      excel.add (fejSor0());
      excel.add (fejSor1());
      excel.add (table.getQueryModel());
      excel.add (osszesitoSor());
      excel.closeOutputFile();
      excel.runExcel();
    }
    catch (Exception exc)
    { JdvMessage.errorMsg (this, exc.getMessage()); }
  }

  private String[] fejSor0() {
    // Only the first cell is filled; the rest stay null, padding the row to the column count.
    String[] sor = new String[MODEL_COLUMN_COUNT];
    sor [0] = "Vizsgált időszak: "+idotol+" - "+idoig;
    return sor;
  }

  private String[] fejSor1() {
    String[] sor = new String[MODEL_COLUMN_COUNT];
    sor [0] = "Interfész neve";
    for (int i=1; i<alkalmazas.length; i++)
      sor [i] = alkalmazas[i];
    return sor;
  }

  private String[] osszesitoSor() {
    String[] sor = new String[MODEL_COLUMN_COUNT];
    // The totals row reuses the caption text of the label under the grid.
    sor [0] = labelOrsz0.getText();
    for (int i=1; i<alkalmazas.length; i++)
      sor [i] = ""+orszag[i];
    return sor;
  }

  private void initOrszag()
  { for (int col=0; col < MODEL_COLUMN_COUNT; col++)
      orszag[col]=0;
  }

  private void showOrszag()
  { for (int i=1; i < orszag.length; i++)
      ((JdvLabel)orszagLabels.get(i)).setText (""+orszag[i]);
  }

/** Lekérdezés vége: üres eredménynél hibaüzenet, különben összesítés
 * kijelzése és az Excel gomb engedélyezése.
 */
  public void hitsLoaded (JdvQueryEvent e) {
    // Removes the progress message shown in nyito.
    JdvMessage.clearMessage();
    kozos.updateParameterErtek (null);
    // Reacts only to events from this window's model.
    if ((JdvQueryTableModel)e.getSource() == model) {
      if (model.getRowCount() == 0)
        JdvMessage.errorMsg (this, 1066);
      else {
        setOrszag();
        showOrszag();
        // Passing false enables the Excel button.
        gombokSetEnabled (false);
        table.setEnabled (true);
        table.requestFocus();
      }
    }
  }

  private void gombokSetEnabled (boolean true_false) {
    // Inverts its argument: true disables export, false enables it.
    excelButton.setEnabled (!true_false);
  }

  private void setOrszag() {
    JdvQueryTableModel lista = table.getQueryModel();
    // Totals are rebuilt from zero on each load rather than accumulated across loads.
    initOrszag();
    int row_count = lista.getRowCount();
    for (int row=0; row < row_count; row++)
    { for (int col=1; col < MODEL_COLUMN_COUNT; col++)
        orszag[col] += (new Long (lista.getValueAt (row,col).toString())).longValue();
    }
  }
}

/*
 * Builds a window showing a statistics table: one SQL query counts distinct
 * BEJELENTO_FOGLALKOZTATO and BEJELENTO_TAJ_SZAM values per MEGYEKOD, joins the counts to
 * TAJ_KOD_MEPEK names and loads them into a four-column JdvQueryTableModel. The constructor builds
 * the model and the UI, then starts the query, which runs only if the kozos start check passes.
 * Results come back through hitsLoaded. That method sums columns 1–3 into the orszag array, shows
 * the sums in the labels under the table, and enables the Excel and print buttons. Both exports
 * write the title, the table rows and a totals row built from orszag.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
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
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * <p>Bejelentők száma megyék szerint (táblázat) </p>
 */
public class URF04_2_22 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {

  private static final Category log = Category.getInstance(URF04_2_22.class);

  /**
   * Sizes the model, the orszag array and the header and totals rows alike; index 0 is the text
   * column and indexes 1–3 hold counts.
   */
  private static final int MODEL_COLUMN_COUNT  =  4;

  // Private változók
  private JdvQueryTableModel  model   =  new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Per-column totals filled by setOrszag; index 0 is never summed, so it stays 0 and is never
   * displayed.
   */
  private long []             orszag  =  new long [MODEL_COLUMN_COUNT];

  // Közös statisztikák.
  private StatisztikaKozos    kozos   =  new StatisztikaKozos(this);

  // Változók

  private ButtonGroup tajButtonGroup;

  //Deklarációk
  private JdvPanel panel;
  private JdvPanel kozepPanel;
  private JdvScrollPane gridPanel;
  private JdvTable table;
  private JdvPanel alsoPanel;
  private JLabel labelOrsz0;
  private JLabel labelOrsz1;
  private JLabel labelOrsz2;
  private JLabel labelOrsz3;

  private JdvPanel gombPanel;
  private JdvButton excelButton;
  private JdvButton nyomtatasButton;
  private JdvButtonVissza visszaButton;
  private JdvButtonKilep kilepButton;
  private JdvButtonHelp helpButton;

  private JdvStatusBarPanel statusBar;



  /** Creates new form URF04_2_22 */
  public URF04_2_22() {
    // Set before clickKeresestIndit runs at the end of the constructor, because both the start
    // check and hitsLoaded's updateParameterErtek go through kozos.
    kozos.setLockParameterName("BSZJ_STATISZTIKA");
    // Order matters: initComponents binds the model to the table, and the width and renderer setup
    // need the columns that table.setModel creates.
    createModel();
    initComponents();
    setTableColumnsPreferredWidth();
    setTableColumnsRenderer();
    // Az ablak első billentyűkezelője a táblázaton is működjön:
    KeyListener ls[] = getListeners(KeyListener.class);
    // Needs at least one KeyListener already registered on the frame, otherwise ls[0] throws
    // ArrayIndexOutOfBoundsException; only the first listener is shared with the table.
    table.addKeyListener(ls[0]);
    //
    clickKeresestIndit(); // Indítjuk a keresést.
  }

  private void createModel(){
    // These four internal names pair by position with the four display names added below.
    model.setInternalColumnNames(new String [] {"mep_nev", "foglalkoztatok", "eltartottak", "mep_osszes"});
    model.setColumnCount(MODEL_COLUMN_COUNT);
    model.addColumnName("Igazgatási szerv");
    model.addColumnName("Bejelentő foglalkoztatók(08,09)");
    model.addColumnName("Eltartott hozzátart. bejelentők");
    model.addColumnName("Összesen");
    model.setAllColumnClasses(Object.class);
    model.setMaxRows(100);
    model.setPageSize(50);
    model.addQueryListener(this);
  }


  private void initComponents() {
    tajButtonGroup = new ButtonGroup();
    panel = new JdvPanel();
    kozepPanel = new JdvPanel();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    alsoPanel = new JdvPanel();
    labelOrsz0 = new JLabel();
    labelOrsz1 = new JLabel();
    labelOrsz2 = new JLabel();
    labelOrsz3 = new JLabel();

    gombPanel = new JdvPanel();
    excelButton = new JdvButton();
    nyomtatasButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();

    statusBar = new JdvStatusBarPanel();

    setTitle("BSZJ nyilvántartásban nyilvántartott bejelentők száma");
    setName("URF04_2_22");
    panel.setLayout(new BorderLayout());

    //  Field Panel
    kozepPanel.setLayout(null);


    table.setModel(model);
    gridPanel.setViewportView(table);
    kozepPanel.add(gridPanel);
    gridPanel.setBounds(0, 30, 792, 450);

    alsoPanel.setLayout(null);
    alsoPanel.setPreferredSize(new Dimension(780, 22));
    alsoPanel.setMinimumSize(new Dimension(780, 22));
    alsoPanel.setMaximumSize(new Dimension(780, 22));
    labelOrsz0.setText("Országosan");
    labelOrsz0.setHorizontalAlignment(SwingConstants.CENTER);
    labelOrsz0.setFont(new Font("SansSerif", Font.BOLD, 14));
    labelOrsz0.setPreferredSize(new Dimension(190, 20));
    labelOrsz0.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
    labelOrsz0.setMinimumSize(new Dimension(310, 20));
    labelOrsz0.setAlignmentX(0.5f);
    labelOrsz0.setMaximumSize(new Dimension(310, 20));
    alsoPanel.add(labelOrsz0);
    // Label x offsets follow the cumulative column widths 190, 200, 200, 200 (0, 191, 391, 591),
    // so each total sits under its table column.
    labelOrsz0.setBounds(0, 1, 190, 20);
    labelOrsz1.setHorizontalAlignment(SwingConstants.RIGHT);
    labelOrsz1.setFont(new Font("SansSerif", Font.PLAIN, 14));
    labelOrsz1.setPreferredSize(new Dimension(200, 20));
    labelOrsz1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
    labelOrsz1.setMinimumSize(new Dimension(160, 20));
    labelOrsz1.setAlignmentX(0.5f);
    labelOrsz1.setMaximumSize(new Dimension(200, 20));
    alsoPanel.add(labelOrsz1);
    labelOrsz1.setBounds(191, 1, 200, 20);
    labelOrsz2.setHorizontalAlignment(SwingConstants.RIGHT);
    labelOrsz2.setFont(new Font("SansSerif", Font.PLAIN, 14));
    labelOrsz2.setPreferredSize(new Dimension(200, 20));
    labelOrsz2.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
    labelOrsz2.setMinimumSize(new Dimension(160, 20));
    labelOrsz2.setAlignmentX(0.5f);
    labelOrsz2.setMaximumSize(new Dimension(200, 20));
    alsoPanel.add(labelOrsz2);
    labelOrsz2.setBounds(391, 1, 200, 20);
    labelOrsz3.setHorizontalAlignment(SwingConstants.RIGHT);
    labelOrsz3.setFont(new Font("SansSerif", Font.PLAIN, 14));
    labelOrsz3.setPreferredSize(new Dimension(200, 20));
    labelOrsz3.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
    labelOrsz3.setMinimumSize(new Dimension(160, 20));
    labelOrsz3.setAlignmentX(0.5f);
    labelOrsz3.setMaximumSize(new Dimension(200, 20));
    alsoPanel.add(labelOrsz3);
    labelOrsz3.setBounds(591, 1, 200, 20);
    kozepPanel.add(alsoPanel);
    alsoPanel.setBounds(0, 476, 792, 22);
    panel.add(kozepPanel, BorderLayout.CENTER);

    excelButton.setText("Áttöltés Excel-be");
    excelButton.addActionListener(this);
    excelButton.setMnemonic(KeyEvent.VK_L);
    gombPanel.add(excelButton);

    nyomtatasButton.setText("Nyomtatás");
    nyomtatasButton.setPreferredSize(new java.awt.Dimension(90, 25));
    nyomtatasButton.addActionListener(this);
    nyomtatasButton.setMnemonic(KeyEvent.VK_N);
    gombPanel.add(nyomtatasButton);

    gombPanel.add(visszaButton);
    kilepButton.addActionListener(this);
    gombPanel.add(kilepButton);
    gombPanel.add(helpButton);
    panel.add(gombPanel, BorderLayout.SOUTH);

    getContentPane().add(panel, BorderLayout.CENTER);

    statusBar.setFrame("URF04_2_22");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    // pack is followed by a fixed 800x600 size, centred on screen; on a 1920x1080 screen the frame
    // lands at (560, 240).
    this.pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width-800)/2, (screenSize.height-600)/2);
  }


  //---------------------------------
  // Táblázat formázása
  //---------------------------------

  /**
   * Adatok szélessége.
   */
  private void setTableColumnsPreferredWidth(){
    table.getColumnModel().getColumn(0).setPreferredWidth(190);
    table.getColumnModel().getColumn(1).setPreferredWidth(200);
    table.getColumnModel().getColumn(2).setPreferredWidth(200);
    table.getColumnModel().getColumn(3).setPreferredWidth(200);
  }

  /**
   * Formátum.
   */
  private void setTableColumnsRenderer(){
    // Formátumok.
    DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
      // Null cells render as an empty string and other values through toString; only columns 1–3
      // get this right-aligned renderer, so column 0 keeps the default.
      @Override
      public void setValue(Object value) {
        setText((value == null) ? "" : value.toString());
      }
    };
    rightTableCellRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    //
    table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
  }


  //------------------------------------------
  // Gombok lekezelése
  //------------------------------------------

  /**
   * Keresés indítása.
   */
  private void clickKeresestIndit() {
    // If kozos refuses the start, nothing is cleared or disabled and no query runs.
    if (!kozos.isStartOk(getName(), "")) return;
    //
    JdvMessage.showMessage(this, "A statisztika készítése folyamatban van...");
    excelButton.setEnabled(false);
    nyomtatasButton.setEnabled(false);
    // Rows are cleared and totals zeroed before loading, so while the query runs the labels show 0
    // and exports stay disabled.
    model.clear();
    table.setEnabled(false);
    initOrszag();
    showOrszag();
    startLoad();
  }

  private void startLoad(){
    // The result is delivered to hitsLoaded, which was registered as query listener in
    // createModel.
    model.setSql(getSelect());
    model.loadHits();
  }

  private String getSelect(){
    StringBuffer buff = new StringBuffer(1000);
    //
    buff.append("select kod.MEP_NEV, bej.FOGL, bej.ELT,  bej.FOGL + bej.ELT ");
    buff.append("  from ");
    buff.append("(select MEGYEKOD MEPKOD, ");
    buff.append("        count(distinct BEJELENTO_FOGLALKOZTATO) FOGL, ");
    buff.append("        count(distinct BEJELENTO_TAJ_SZAM) ELT ");
    buff.append("   from TAJ_BSJ_JELTIP_JOGVISZONYOK ");
    // Only relationships with no end date and one of the five listed report types are counted; the
    // inner join drops any MEGYEKOD without a TAJ_KOD_MEPEK row.
    buff.append("  where JOGOSULTSAG_VEGE_DATUM is null ");
    buff.append("    and JELENTES_TIPUS in ('08', '09', '90', '91', '92') ");
    buff.append("  group by MEGYEKOD");
    buff.append(") bej, ");
    buff.append("TAJ_KOD_MEPEK kod ");
    buff.append("where bej.MEPKOD = kod.MEPKOD");
    //
    return buff.toString();
  }


  @Override
  public void hitsLoaded(JdvQueryEvent e){
    // Clearing the message and updating the parameter happen for every event, before the source is
    // checked.
    JdvMessage.clearMessage();
    kozos.updateParameterErtek(null);
    if  ((JdvQueryTableModel)e.getSource() == model){
      // With zero rows, error 1001 is shown and the buttons and table stay disabled from
      // clickKeresestIndit.
      if (model.getRowCount() == 0) JdvMessage.errorMsg(this, 1001);
      else {
        setOrszag(); // Összesítés képzése
        showOrszag();
        excelButton.setEnabled(true);
        nyomtatasButton.setEnabled(true);
        table.setEnabled(true);
        table.requestFocus();
      }
    }
  }

  //----------------------------------------------
  // Összesítők képzése a táblázathoz
  //----------------------------------------------

  private void initOrszag(){
    for (int col = 0; col < MODEL_COLUMN_COUNT; col++) orszag[col] = 0L;
  }

  private void setOrszag(){
    // Reads through the table's query model, which is the same model that table.setModel was
    // given.
    JdvQueryTableModel lista = table.getQueryModel();
    initOrszag();
    //
    int row_count = lista.getRowCount();

    for (int row = 0; row < row_count; row++) {
      for (int col = 1; col  < MODEL_COLUMN_COUNT; col++){
        // Each cell is parsed from its toString, so a null cell throws NullPointerException and
        // non-numeric text throws NumberFormatException. Example: rows (…,3,5,8) and (…,2,1,3)
        // give orszag = [0,5,6,11].
        orszag[col] += (new Long(lista.getValueAt(row, col).toString())).longValue();
      }
    }
  }


  private void showOrszag(){
    // orszag[0] is not shown; labelOrsz0 keeps its fixed "Országosan" text.
    labelOrsz1.setText(""+orszag[1]);
    labelOrsz2.setText(""+orszag[2]);
    labelOrsz3.setText(""+orszag[3]);
  }

  //----------------------------------------------
  // Kezelői események
  //----------------------------------------------
  /**
   * Gombok lekezelése.
   */
  @Override
  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();

    // Dispatch compares action commands; the vissza and help buttons are not registered with this
    // listener, so they never reach here.
    if (command.equals(excelButton.getActionCommand())){
      clickExcel();
    }
    else if (command.equals(nyomtatasButton.getActionCommand())){
      clickNyomtatas();
    }
    else if (command.equals(kilepButton.getActionCommand())) {
      // Closes this frame first, then the parent frame when one exists.
      closeFrame();
      JdvFrame frame = (JdvFrame)getParentFrame();
      if (frame != null) frame.closeFrame();
    }
  }

  //----------------------------------------------
  // Nyomatás
  //----------------------------------------------

  private void clickNyomtatas(){
    // The helpers below return fixed values, so rb_text is "" and rb is "3" for every print.
    String rb_text = getSelectedRadioButtonText();
    String rb = getSelectedRadioButtonNumber();
    //
    PrintFile doc = new PrintFile(getName(), rb);
    // The steps run in a fixed order; an exception in any step skips the rest and its message is
    // shown to the user.
    try {
      doc.openOutputFile();
      doc.addFirstPage(getTitle(), rb_text, "", getName());
      doc.addTableStart();
      doc.add(table.getQueryModel());
      doc.add(osszesitoSor());
      doc.addTableStop();
      doc.closeOutputFile();
      doc.archivOutputFile();
      doc.runPrint();
    }
    catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.getMessage());
    }

  }

  private void clickExcel(){
    String rb_text = getSelectedRadioButtonText();
    String rb = getSelectedRadioButtonNumber();
    //
    String [] title0 = new String [] {getTitle() + " / " + rb_text};
    ExcelFile excel = new ExcelFile(getName(), rb);
    try {
      excel.openOutputFile();
      excel.add(title0);
      excel.add(fejSor1());
      // The Excel output contains a title row, the header from fejSor1, the data rows and then the
      // totals row.
      excel.add(table.getQueryModel());
      excel.add(osszesitoSor());
      excel.closeOutputFile();
      excel.runExcel();
    }
    catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.getMessage());
    }

  }

  /**
   * These header texts are fuller than the table's column names and are used only for the Excel
   * export.
   */
  private String[] fejSor1(){
    String [] sor = new String [MODEL_COLUMN_COUNT];
    sor[0] = "Igazgatási szerv";
    sor[1] = "Bejelentő foglalkoztatók (08, 09)";
    sor[2] = "Eltartott hozzátartozókat bejelentők";
    sor[3] = "Összesen";
    return sor;
  }


  /**
   * Index 0 holds the caption and indexes 1–3 hold the totals; the loop bound 4 equals
   * MODEL_COLUMN_COUNT.
   */
  private String [] osszesitoSor(){
    String [] sor = new String [MODEL_COLUMN_COUNT];
    sor[0] = "Országosan:";
    for (int i = 1; i < 4; i++) sor[i] = "" + orszag[i];
    return sor;
  }

  /**
   * A választó gomb szövege.
   */
  private String getSelectedRadioButtonText(){
    return "";

  }

  /**
   * A választó gomb sorszáma.
   */
  private String getSelectedRadioButtonNumber(){
    return "3";

  }

}

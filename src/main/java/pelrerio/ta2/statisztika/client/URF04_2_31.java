/*
 * Swing frame that shows, for each administrative body, how many distinct TAJ_SZAM values were
 * registered under types 08/91, 09/92 and 90 in a period, with a national total row under the
 * grid. When the window opens, the period is taken from the parent frame or set to today, and the
 * shared StatisztikaKozos helper decides whether the load may start. If it may, an SQL text is
 * built and handed to the query table model, which calls hitsLoaded back when the rows are in.
 * hitsLoaded sums columns 1 to 4 into the orszag array, and both the total labels and the print
 * and Excel exports read that array. The export buttons are enabled only after a non-empty load.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Bejelentett személyek száma adott időszakban a BSZJ nyilvántartásból.
 */
public class URF04_2_31 extends KrtMenuModulFrame
  implements JdvQueryListener, ActionListener {

  /** Log4j osztály Category objektum példány. */
  private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(URF04_2_31.class);

  /**
   * Name column plus four count columns; this size drives orszag, the header row and the total
   * row.
   */
  private static final int MODEL_COLUMN_COUNT = 5;
  /**
   * Created with the field so that createModel and initComponents, which both run in the
   * constructor, work on the same instance.
   */
  private JdvQueryTableModel model 
    = new JdvQueryTableModel(new pelrerio.jdvt.query.client.JdvQueryClient());  
  /**
   * National totals per column, filled by setOrszag; slot 0 belongs to the name column and stays
   * 0.
   */
  private long[] orszag = new long[MODEL_COLUMN_COUNT];
  /**
   * Period bounds as text, set in formWindowOpened and pasted into the SQL, the date panels and
   * the export header rows.
   */
  private String idotol = "";
  private String idoig  = "";
  /**
   * Shared statistics helper bound to this frame; formWindowOpened asks it whether the load may
   * start, and hitsLoaded updates it after each load.
   */
  private StatisztikaKozos kozos = new StatisztikaKozos(this);
  private javax.swing.ButtonGroup tajButtonGroup;
  private JdvButton excelButton;
  private JdvButton nyomtatasButton;
  private JdvButtonHelp helpButton;
  private JdvButtonKilep kilepButton;
  private JLabel labelOrsz0;
  private JdvTable table;
  private JdvButtonVissza visszaButton;
  private javax.swing.JLabel labelOrsz1;
  private javax.swing.JLabel labelOrsz2;
  private javax.swing.JLabel labelOrsz3;
  private javax.swing.JLabel labelOrsz4;
  private pelrerio.jdvt.gui.JdvDatePanel tolDatePanel;
  private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;

  /**
   * Creates new form URF04_2_31
   */
  public URF04_2_31() {
    super();

    // The lock parameter name must be set before the window opens, because isStartOk is asked
    // there.
    kozos.setLockParameterName ("BSZJ_STATISZTIKA");
    // The model and its columns must exist before initComponents binds them to the table, and the
    // width and renderer setup below needs those five columns.
    createModel();

    this.initComponents();

    setTableColumnsPreferredWidth();
    setTableColumnsRenderer();

    // Puts the frame's first KeyListener on the table as well, so keys typed in the grid reach the
    // same handler; this needs the frame to already have at least one.
    KeyListener [] ls
      = getListeners (KeyListener.class);
    table.addKeyListener (ls[0]);

    clickKeresestIndit();
  }

  private void createModel() {
    // Internal names follow the SELECT column order in getSelect, one for each display column.
    model.setInternalColumnNames (
        new String[] {
          "mep_nev",
          "bej_08",
          "bej_09",
          "bej_90",
          "mep_osszes"
        }
    );

    model.setColumnCount(MODEL_COLUMN_COUNT);
    model.addColumnName ("Igazgatási szerv");
    model.addColumnName ("08-as és 91-es bejelentés");
    model.addColumnName ("09-es és 92-es bejelentés");
    model.addColumnName ("90-es bejelentés");
    model.addColumnName ("Összesen");
    model.setAllColumnClasses(Object.class);
    
    // setOrszag sums only the rows the model holds after the load.
    model.setMaxRows (100);
    model.setPageSize (50);

    // Registers this frame so that hitsLoaded runs when the query finishes.
    model.addQueryListener (this);
  }

  private JdvPanel panel;
  private JdvPanel kozepPanel;
  private JdvPanel alsoPanel;
  private JdvPanel gombPanel;
  private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JLabel jLabel2;
  private pelrerio.jdvt.gui.JdvDatePanel igDatePanel;
  private javax.swing.JLabel jLabel3;

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    tajButtonGroup = new javax.swing.ButtonGroup();
    panel = new JdvPanel();
    kozepPanel = new JdvPanel();
    gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();
    table = new pelrerio.jdvt.gui.JdvTable();
    alsoPanel = new JdvPanel();
    labelOrsz0 = new javax.swing.JLabel();
    labelOrsz1 = new javax.swing.JLabel();
    labelOrsz2 = new javax.swing.JLabel();
    labelOrsz3 = new javax.swing.JLabel();
    labelOrsz4 = new javax.swing.JLabel();
    jLabel1 = new javax.swing.JLabel();
    tolDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
    jLabel2 = new javax.swing.JLabel();
    igDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
    jLabel3 = new javax.swing.JLabel();
    gombPanel = new JdvPanel();
    excelButton = new pelrerio.jdvt.gui.JdvButton();
    nyomtatasButton = new pelrerio.jdvt.gui.JdvButton();
    visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
    kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
    helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

    setTitle("Bejelentett személyek száma adott időszakban a BSZJ nyilvántartásból");
    setName("URF04_2_31");
    // Loading starts from windowOpened and not from the constructor, so it begins once the window
    // is shown.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowOpened(java.awt.event.WindowEvent evt) {
        formWindowOpened(evt);
      }
    });

    panel.setLayout(new java.awt.BorderLayout());

    // Absolute layout: every child below is placed with setBounds.
    kozepPanel.setLayout(null);

    table.setModel(model);
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel);
    gridPanel.setBounds(0, 30, 792, 410);

    alsoPanel.setPreferredSize(new java.awt.Dimension(780, 22));
    alsoPanel.setMinimumSize(new java.awt.Dimension(780, 22));
    alsoPanel.setMaximumSize(new java.awt.Dimension(780, 22));
    alsoPanel.setLayout(null);

    labelOrsz0.setText("Országosan");
    labelOrsz0.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    labelOrsz0.setPreferredSize(new java.awt.Dimension(190, 20));
    labelOrsz0.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
    labelOrsz0.setMinimumSize(new java.awt.Dimension(310, 20));
    labelOrsz0.setAlignmentX(0.5F);
    labelOrsz0.setMaximumSize(new java.awt.Dimension(310, 20));
    alsoPanel.add(labelOrsz0);
    // The x positions and widths of the total labels (0/190, 191/150, 341/150, 491/150, 641/150)
    // follow the column widths in setTableColumnsPreferredWidth, so each total sits under its
    // column.
    labelOrsz0.setBounds(0, 1, 190, 20);

    labelOrsz1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    labelOrsz1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    labelOrsz1.setPreferredSize(new java.awt.Dimension(150, 20));
    labelOrsz1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
    labelOrsz1.setMinimumSize(new java.awt.Dimension(160, 20));
    labelOrsz1.setAlignmentX(0.5F);
    labelOrsz1.setMaximumSize(new java.awt.Dimension(200, 20));
    alsoPanel.add(labelOrsz1);
    labelOrsz1.setBounds(191, 1, 150, 20);

    labelOrsz2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    labelOrsz2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    labelOrsz2.setPreferredSize(new java.awt.Dimension(150, 20));
    labelOrsz2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
    labelOrsz2.setMinimumSize(new java.awt.Dimension(160, 20));
    labelOrsz2.setAlignmentX(0.5F);
    labelOrsz2.setMaximumSize(new java.awt.Dimension(200, 20));
    alsoPanel.add(labelOrsz2);
    labelOrsz2.setBounds(341, 1, 150, 20);

    labelOrsz3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    labelOrsz3.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    labelOrsz3.setPreferredSize(new java.awt.Dimension(150, 20));
    labelOrsz3.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
    labelOrsz3.setMinimumSize(new java.awt.Dimension(160, 20));
    labelOrsz3.setAlignmentX(0.5F);
    labelOrsz3.setMaximumSize(new java.awt.Dimension(200, 20));
    alsoPanel.add(labelOrsz3);
    labelOrsz3.setBounds(491, 1, 150, 20);

    labelOrsz4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    labelOrsz4.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    labelOrsz4.setPreferredSize(new java.awt.Dimension(150, 20));
    labelOrsz4.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
    labelOrsz4.setMinimumSize(new java.awt.Dimension(160, 20));
    labelOrsz4.setAlignmentX(0.5F);
    labelOrsz4.setMaximumSize(new java.awt.Dimension(200, 20));
    alsoPanel.add(labelOrsz4);
    labelOrsz4.setBounds(641, 1, 150, 20);

    kozepPanel.add(alsoPanel);
    alsoPanel.setBounds(0, 436, 792, 22);

    jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
    jLabel1.setText("Vizsgált időszak:");
    jLabel1.setMaximumSize(new java.awt.Dimension(123, 25));
    jLabel1.setPreferredSize(new java.awt.Dimension(150, 25));
    kozepPanel.add(jLabel1);
    jLabel1.setBounds(210, 465, 120, 25);

    // The date panels only display the period and stay disabled; their values come from
    // formWindowOpened.
    tolDatePanel.setEnabled(false);
    kozepPanel.add(tolDatePanel);
    tolDatePanel.setBounds(350, 465, 89, 26);

    jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
    jLabel2.setText("- tól ");
    kozepPanel.add(jLabel2);
    jLabel2.setBounds(440, 467, 31, 19);

    igDatePanel.setEnabled(false);
    kozepPanel.add(igDatePanel);
    igDatePanel.setBounds(490, 465, 89, 26);

    jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
    jLabel3.setText("- ig ");
    kozepPanel.add(jLabel3);
    jLabel3.setBounds(580, 467, 26, 19);

    panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

    excelButton.setText("Áttöltés Excel-be");
    // Only the Excel, print and exit buttons report to actionPerformed; the back and help buttons
    // are added without this listener.
    excelButton.addActionListener(this);
    excelButton.setMnemonic('L');
    gombPanel.add(excelButton);

    nyomtatasButton.setText("Nyomtatás");
    nyomtatasButton.setPreferredSize(new java.awt.Dimension(90, 25));
    nyomtatasButton.addActionListener(this);
    nyomtatasButton.setMnemonic('N');
    gombPanel.add(nyomtatasButton);

    gombPanel.add(visszaButton);

    kilepButton.addActionListener(this);
    gombPanel.add(kilepButton);

    gombPanel.add(helpButton);

    panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

    getContentPane().add(panel, java.awt.BorderLayout.CENTER);

    statusBar.setFrame("URF04_2_31");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Centers an 800x600 window; on a 1280x1024 screen, for example, the origin is (240, 212).
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }//GEN-END:initComponents

  /**
   * Runs when the window opens: it fixes the period, and if the start check passes it blanks the
   * grid and totals, disables the exports and starts the query; hitsLoaded handles the rest.
   */
  private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    // The period comes from the opening frame, matched by class name; any other parent leaves the
    // dates as they are.
    // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
    if (getParentFrame() == null)
        idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
    else
    if (getParentFrame().getClass().getName().equals("pelrerio.ta2.statisztika.client.URF04_2")) {
        // Both known parents expose their period through date panels named idotolDatePanel and
        // idoigDatePanel.
        URF04_2 dframe = (URF04_2)getParentFrame();
        idotol = dframe.getJdvDatePanel ("idotolDatePanel").getDateStr();
        idoig = dframe.getJdvDatePanel ("idoigDatePanel").getDateStr();
    }
    else if (getParentFrame().getClass().getName().equals("pelrerio.ta2.statisztika.client.ADM03")) {
        ADM03 dframe = (ADM03)getParentFrame();
        idotol = dframe.getJdvDatePanel ("idotolDatePanel").getDateStr();
        idoig = dframe.getJdvDatePanel ("idoigDatePanel").getDateStr();
    }
    // The period is shown before the start check, so it is visible even when no load starts.
    tolDatePanel.setDatum (idotol);
    igDatePanel.setDatum (idoig);
    
    // If the check fails, the method stops here and no query is sent.
    if (!kozos.isStartOk(getName(),"")) {
      return;
    }
    // The progress message stays on screen until hitsLoaded clears it.
    JdvMessage.showMessage (this
        , "A statisztika készítése folyamatban van...");
    excelButton.setEnabled (false);
    nyomtatasButton.setEnabled (false);
    model.clear();
    // The grid and the exports stay disabled until a non-empty result arrives.
    table.setEnabled(false);
    
    // Zero totals are shown while loading, so no old sums remain on screen.
    initOrszag();
    showOrszag();

    startLoad();
  }//GEN-LAST:event_formWindowOpened

  /**
   * Widths match the total labels under the grid: 190 for the name and 150 for each count.
   */
  private void setTableColumnsPreferredWidth() {
    table.getColumnModel().getColumn(0).setPreferredWidth(190);
    table.getColumnModel().getColumn(1).setPreferredWidth(150);
    table.getColumnModel().getColumn(2).setPreferredWidth(150);
    table.getColumnModel().getColumn(3).setPreferredWidth(150);
    table.getColumnModel().getColumn(4).setPreferredWidth(150);
  }

  private void setTableColumnsRenderer() {
    // Right-aligns the four count columns and shows a null cell as empty text; column 0 keeps the
    // table's default renderer.
    DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
        public void setValue(Object value) {
          setText((value == null) ? "" : value.toString());
        }
      };

    rightTableCellRenderer.setHorizontalAlignment(JLabel.RIGHT);
    table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(4).setCellRenderer(rightTableCellRenderer);
  }

  private void clickKeresestIndit() {
  }

  /**
   * Lekérdezés inditas
   */
  private void startLoad() {
      // The SQL is rebuilt from idotol and idoig on every call, so both must be set before this
      // runs.
      model.setSql (getSelect());
      model.loadHits();
  }

  /**
   * SQL select string összeállitás
   * @return SQL select string
   */
  private String getSelect() {
      // Builds one query: three subqueries count distinct TAJ_SZAM per MEGYEKOD for each type
      // group, and a fourth lists every MEGYEKOD with any of the five types in the period; that
      // list drives the join.
      StringBuffer buff = new StringBuffer(1000);
      // Both bounds are escaped because they are pasted into quoted literals.
      String tol = escapeLiteral (idotol);
      String ig = escapeLiteral (idoig);
      
      buff.append ( "select kod.MEP_NEV, ");
      buff.append ( "  nvl(ny.NYOLC,0), ");
      buff.append ( "  nvl(ki.KILENC,0), ");
      buff.append ( "  nvl(kv.KILENCVEN,0), ");
      // The total adds the three per-group counts, so a TAJ_SZAM found in two type groups is
      // counted in the total twice.
      buff.append ( "  nvl(ny.NYOLC,0)+nvl(ki.KILENC,0)+nvl(kv.KILENCVEN,0) ");

      buff.append ( "from ");
      buff.append ( "(select jv.MEGYEKOD MEPKOD, count(distinct TAJ_SZAM) NYOLC ");
      buff.append ( "   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv ");
      buff.append ( "  where jv.JELENTES_TIPUS in ('08', '91') ");
      // The start date is compared as year.month.day text; this fixed-width form sorts like the
      // date, so between gives an inclusive day range, provided idotol and idoig use the same
      // form.
      buff.append ( "    and to_char(jv.JOGOSULTSAG_KEZDET_DATUM,'YYYY.MM.DD') ");
      buff.append ( "        between '" + tol + "' and '" + ig + "' ");
      buff.append ( "  group by jv.MEGYEKOD) ny, ");

      buff.append ( "(select jv.MEGYEKOD MEPKOD, count(distinct TAJ_SZAM) KILENC ");
      buff.append ( "   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv ");
      buff.append ( "  where jv.JELENTES_TIPUS in ('09', '92') ");
      buff.append ( "    and to_char(jv.JOGOSULTSAG_KEZDET_DATUM,'YYYY.MM.DD') ");
      buff.append ( "        between '" + tol + "' and '" + ig + "' ");
      buff.append ( "  group by jv.MEGYEKOD) ki, ");

      buff.append ( "(select jv.MEGYEKOD MEPKOD, count(distinct TAJ_SZAM) KILENCVEN ");
      buff.append ( "   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv ");
      buff.append ( "  where jv.JELENTES_TIPUS = '90' ");
      buff.append ( "    and to_char(jv.JOGOSULTSAG_KEZDET_DATUM,'YYYY.MM.DD') ");
      buff.append ( "        between '" + tol + "' and '" + ig + "' ");
      buff.append ( "  group by jv.MEGYEKOD) kv, ");

      buff.append ( "(select jv.MEGYEKOD MEPKOD ");
      buff.append ( "   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv ");
      buff.append ( "  where jv.JELENTES_TIPUS in ('08', '09', '90', '91', '92') ");
      buff.append ( "    and to_char(jv.JOGOSULTSAG_KEZDET_DATUM,'YYYY.MM.DD') ");
      buff.append ( "        between '" + tol + "' and '" + ig + "' ");
      buff.append ( "  group by jv.MEGYEKOD) osszes, ");

      buff.append ( "TAJ_KOD_MEPEK kod ");

      // The inner join to TAJ_KOD_MEPEK keeps only codes that have a name there. The (+) outer
      // joins keep a code even when one group has no rows, and nvl turns that missing count into
      // 0. A code with none of the five types in the period gives no row.
      buff.append ( "where osszes.MEPKOD = kod.MEPKOD ");
      buff.append ( "  and osszes.MEPKOD = ny.MEPKOD(+) ");
      buff.append ( "  and osszes.MEPKOD = ki.MEPKOD(+) ");
      buff.append ( "  and osszes.MEPKOD = kv.MEPKOD(+) ");

      return buff.toString();
  }

  /**
   * SQL szöveg literál belsejének előállítása (aposztrófok duplázása).
   * @param value a literál értéke
   * @return a literálba illeszthető szöveg
   */
  private static String escapeLiteral(String value) {
      // String.valueOf turns a null value into the text "null". Each apostrophe is doubled (a'b
      // becomes a''b), so the value stays inside its literal.
      String s = String.valueOf (value);
      StringBuffer out = new StringBuffer(s.length() + 8);
      for (int i = 0; i < s.length(); i++) {
          char c = s.charAt(i);
          out.append (c);
          if (c == '\'') {
              out.append ('\'');
          }
      }
      return out.toString();
  }

  /**
   * Lekérdezés végrehajtas esemény kezelés
   * @param e <code>JdvQueryEvent</code> objektum 
   */
  public void hitsLoaded(JdvQueryEvent e){
    // Clears the progress message set in formWindowOpened and updates the shared parameter,
    // whichever model raised the event.
    JdvMessage.clearMessage();
    kozos.updateParameterErtek (null);
    
    if(((JdvQueryTableModel)e.getSource()) == model){
      tolDatePanel.setDatum (idotol);
      igDatePanel.setDatum (idoig);
      
      // An empty result shows message 1001 and leaves the grid and the export buttons disabled.
      if (model.getRowCount() == 0) {
        JdvMessage.errorMsg (this, 1001);
      }
      else {
        // Totals must be summed before showOrszag and before any export, because osszesitoSor
        // reads the same array.
        setOrszag();
        showOrszag();
        tolDatePanel.setDatum (idotol);
        igDatePanel.setDatum (idoig);
        table.setEnabled(true);
        tolDatePanel.setEnabled(false);
        igDatePanel.setEnabled(false);
        excelButton.setEnabled (true);
        nyomtatasButton.setEnabled (true);
        table.requestFocus();
      }
    }
  }

  /**
   * Ország összesitő inicializálás.
   */
  private void initOrszag() {
    for (int col = 0; col < MODEL_COLUMN_COUNT; col++) {
      orszag[col] = 0;
    }
  }
  
  /**
   * Ország összesitő értékek beállitasa.
   */
  private void setOrszag() {
    // The array is zeroed first, so a repeated load does not add to old sums.
    JdvQueryTableModel lista = table.getQueryModel();
    this.initOrszag();
    int row_count = lista.getRowCount();
    for (int row = 0; row < row_count; row++) {
        for (int col = 1; col < MODEL_COLUMN_COUNT; col++) {
            // Each count cell is read as text and parsed as a long, so it must print as a whole
            // number; for two rows holding 3 and 4 in column 1, orszag[1] becomes 7.
            orszag[col] += (new Long(lista.getValueAt (row, col).toString())).longValue();
        }
    }
  }
  
  /**
   * Ország összesitő ablakok displayre állitása.
   */
  private void showOrszag() {
    // Column 0 has fixed label text; only the four count totals are shown here.
    labelOrsz1.setText("" + orszag[1]);
    labelOrsz2.setText("" + orszag[2]);
    labelOrsz3.setText("" + orszag[3]);
    labelOrsz4.setText("" + orszag[4]);
  }
  
  /**
   * Action Event kezelő. Kezeli a Nyomtatás vagy Excelbe gombra illetve
   * a Kilépés gombnyomásának az eseményét.
   *
   * @param evt <code>java.awt.event.ActionEvent</code> típusú objektum.
   *
   * @link java.awt.event.ActionListener
   */
  public void actionPerformed (java.awt.event.ActionEvent evt) {

    String command = evt.getActionCommand();
    // Buttons are told apart by their action commands, checked in this order.
    if (command.equals(excelButton.getActionCommand())) {
      clickExcel();
    }
    else if (command.equals(nyomtatasButton.getActionCommand())) {
      clickNyomtatas();
    }
    else if (command.equals(kilepButton.getActionCommand())) {
      // Exit closes this frame and then its parent, which must be a JdvFrame for the cast; with no
      // parent, only this frame closes.
      closeFrame();
      pelrerio.jdvt.gui.JdvFrame frame = (pelrerio.jdvt.gui.JdvFrame)getParentFrame();
      if (frame != null) {
          frame.closeFrame();
      }
    }
  }
  
  /**
   * Nyomtatasi program inditas a modul lekérdezéssel.
   */
  private void clickNyomtatas() {
    String rb_text = getSelectedRadioButtonText();
    String rb = getSelectedRadioButtonNumber();
    String fejSor = "Vizsgált időszak: "
        + idotol + " - " + idoig;

    // The steps run in a fixed order: open, title page, table start, data rows, total row, table
    // stop, close, archive, print. Any exception stops the chain and its message is shown.
    PrintFile doc = new PrintFile (getName(), rb);
    try {
      doc.openOutputFile();
      doc.addFirstPage (getTitle(), rb_text, fejSor, getName());
      doc.addTableStart();
      doc.add (table.getQueryModel());
      doc.add (osszesitoSor());
      doc.addTableStop();
      doc.closeOutputFile();
      doc.archivOutputFile();
      doc.runPrint();
    }
    catch (Exception exc) {
      JdvMessage.errorMsg (this, exc.getMessage());
    }
  }
  
  /**
   * EXCEL program inditas a modul lekérdezéssel.
   */
  private void clickExcel() {
    String rb_text = getSelectedRadioButtonText();
    String rb = getSelectedRadioButtonNumber();
    // First Excel row: the window title and the selection text, joined by a slash.
    String[] title0 = new String[] { "" + getTitle() + " / " + rb_text };

    // Rows are written in order: title, period, column headers, data, national totals. Any
    // exception stops the chain and its message is shown.
    ExcelFile excel = new ExcelFile (getName(), rb);
    try {
      excel.openOutputFile();
      excel.add (title0);
      excel.add (fejSor0());
      excel.add (fejSor1());
      excel.add (table.getQueryModel());
      excel.add (osszesitoSor());
      excel.closeOutputFile();
      excel.runExcel();
    }
    catch (Exception exc) {
      JdvMessage.errorMsg (this, exc.getMessage());
    }
  }
  
  /**
   * Only the first cell is set; the other four stay null.
   */
  private String[] fejSor0() {
    String[] sor = new String[MODEL_COLUMN_COUNT];
    sor[0] = "Vizsgált időszak: "
        + idotol + " - " + idoig;
    return sor;
  }

  /**
   * The header texts repeat the model's display names in the same order.
   */
  private String[] fejSor1() {
    String[] sor = new String[MODEL_COLUMN_COUNT];
    sor[0] = "Igazgatási szerv";
    sor[1] = "08-as és 91-es bejelentés";
    sor[2] = "09-es és 92-es bejelentés";
    sor[3] = "90-es bejelentés";
    sor[4] = "Összesen";

    return sor;
  }
  
  /**
   * Reads orszag as the last setOrszag left it, so it holds zeros until a non-empty load.
   */
  private String[] osszesitoSor() {
    String[] sor = new String[MODEL_COLUMN_COUNT];
    sor[0] = "Országosan:";
    for (int i = 1; i < MODEL_COLUMN_COUNT; i++) {
        sor[i] = "" + orszag[i];
    }
    return sor;
  }
  
  private String getSelectedRadioButtonText() {
    String text = "";

    return text;
  }

  /**
   * This fixed value is passed as the second argument to both PrintFile and ExcelFile.
   */
  private String getSelectedRadioButtonNumber() {
    String text = "3";

    return text;
  }
  
}

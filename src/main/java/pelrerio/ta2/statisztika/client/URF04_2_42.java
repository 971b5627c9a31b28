/*
 * A Swing window that runs one fixed SQL query when it opens and shows the rows in a six-column
 * table. The user can then export those rows to a spreadsheet or a print file. The constructor
 * builds the query model, the widgets, the column widths and the renderers. The window-opened
 * handler disables the controls, clears the model and starts the load, and hitsLoaded turns the
 * controls back on once rows arrive. setHivasiMod can narrow the query to the current user's
 * county code, but only if it is called before the window opens, because the SQL is built when
 * loading starts.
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
import pelrerio.krt.util.client.JdvClientSystem;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>Title: Jelentéslap a 90 napot meghaladó nyilvántartott TAJ számairól</p>
 *
 */
public class URF04_2_42 extends KrtMenuModulFrame implements JdvQueryListener, java.awt.event.ActionListener {
  /**
   * Logs the built SQL at debug level and the county-code lookup failure in setHivasiMod.
   */
  private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(URF04_2_42.class);
  /**
   * Sizes both the model and the export header row, so it must match the six internal names, the
   * six display names and the six SELECT columns.
   */
  private static final int MODEL_COLUMN_COUNT = 6;

  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
  private long[] orszag = new long[MODEL_COLUMN_COUNT];
  /**
   * Helper that receives this frame; it gates the start in formWindowOpened and has
   * updateParameterErtek called after every load event.
   */
  private StatisztikaKozos kozos = new StatisztikaKozos(this);
  /**
   * Empty means no county filter; otherwise it holds an SQL fragment starting with " AND" that
   * getSelect appends to the WHERE clause.
   */
  private String mepSelect = "";

  private JdvPanel panel;
  private JdvPanel kozepPanel;
  private JdvScrollPane gridPanel;
  private JdvTable table;
  private JdvPanel alsoPanel;
  private JdvPanel gombPanel;
  private JdvButton excelButton;
  private JdvButton nyomtatasButton;
  private JdvButtonVissza visszaButton;
  private JdvButtonKilep kilepButton;
  private JdvButtonHelp helpButton;
  private JdvStatusBarPanel statusBar;

  
  public URF04_2_42() {
    // Set first because kozos is used later by the start check and after each load, both keyed to
    // this lock parameter.
    kozos.setLockParameterName("BSZJ_STATISZTIKA");
    // Order matters: the model must exist before initComponents binds the table to it, and the
    // table's six columns must exist before the width and renderer setters index them.
    createModel();
    initComponents();
    setTableColumnsPreferredWidth();
    setTableColumnsRenderer();

    // Passes the frame's first key listener on to the table so keystrokes also reach it while the
    // table has focus; if no key listener is registered, ls[0] throws
    // ArrayIndexOutOfBoundsException.
    java.awt.event.KeyListener[] ls = getListeners(java.awt.event.KeyListener.class);
    table.addKeyListener(ls[0]);
    
    clickKeresestIndit();
  }

  private void createModel() {
    // Internal names and the display names added below are parallel by position, index 0 to 5.
    model.setInternalColumnNames( new String[] { "taj", "nev", "kezd_datum", "bejelento", "bejelento_nev", "iktatoszam" } );

    model.setColumnCount(MODEL_COLUMN_COUNT);
    model.addColumnName("TAJ szám");
    model.addColumnName("Név");
    model.addColumnName("Nyilv. dátuma");
    model.addColumnName("Bejelentő azon.");
    model.addColumnName("Bejelentő neve");
    model.addColumnName("Bejelentés iktatószáma");

    model.setAllColumnClasses(Object.class);
    
    model.setMaxRows(100);
    model.setPageSize(50);
    // Registers this frame so hitsLoaded runs when loadHits finishes.
    model.addQueryListener(this);
  }

  
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
  private void initComponents() {
    tajButtonGroup = new javax.swing.ButtonGroup();
    panel = new pelrerio.jdvt.gui.JdvPanel();
    kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
    gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();
    table = new pelrerio.jdvt.gui.JdvTable();
    alsoPanel = new pelrerio.jdvt.gui.JdvPanel();
    gombPanel = new pelrerio.jdvt.gui.JdvPanel();
    excelButton = new pelrerio.jdvt.gui.JdvButton();
    nyomtatasButton = new pelrerio.jdvt.gui.JdvButton();
    visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
    kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
    helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

    setTitle("Jelentés a 90 napot meghaladó \"Szátv. hatálya alá tartozó külföldi\" címen nyilvántartott TAJ számokról");
    setName("URF04_2_42");
    // Loading waits for the window-opened event rather than running in the constructor, so a
    // setHivasiMod call made after construction still affects the query.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowOpened(java.awt.event.WindowEvent evt) {
        formWindowOpened(evt);
      }
    });

    panel.setLayout(new java.awt.BorderLayout());

    // Null layout means absolute bounds: the grid spans y 30 to 480 and alsoPanel starts at 476,
    // so the two overlap by 4 pixels.
    kozepPanel.setLayout(null);

    table.setModel(model);
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel);
    gridPanel.setBounds(0, 30, 792, 450);

    alsoPanel.setLayout(null);

    alsoPanel.setPreferredSize(new java.awt.Dimension(780, 22));
    alsoPanel.setMinimumSize(new java.awt.Dimension(780, 22));
    alsoPanel.setMaximumSize(new java.awt.Dimension(780, 22));
    kozepPanel.add(alsoPanel);
    alsoPanel.setBounds(0, 476, 792, 22);

    panel.add(kozepPanel, "Center");

    excelButton.setText("Áttöltés Excel-be");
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

    panel.add(gombPanel, "South");

    getContentPane().add(panel, "Center");

    statusBar.setFrame("URF04_2_42");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, "South");

    pack();
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // setSize overrides the size chosen by pack(); on a 1920x1080 screen the centering below
    // places the window at (560, 240).
    setSize(new java.awt.Dimension(800, 600));
    setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
  }

	private javax.swing.ButtonGroup tajButtonGroup;

  private void formWindowOpened(java.awt.event.WindowEvent evt) {
    // If the start check fails, nothing is loaded and the buttons keep their enabled state.
    if (! kozos.isStartOk(getName(), "")) return;
    
    // The table and exports stay off until hitsLoaded sees at least one row, so no export runs on
    // an empty model.
    excelButton.setEnabled(false);
    nyomtatasButton.setEnabled(false);
    model.clear();
    table.setEnabled(false);
    
    startLoad();
  }

	private void setTableColumnsPreferredWidth() {
    // Widths are set by view column index, which matches model order only because no column has
    // been moved yet.
    table.getColumnModel().getColumn(0).setPreferredWidth(120);
    table.getColumnModel().getColumn(1).setPreferredWidth(300);
    table.getColumnModel().getColumn(2).setPreferredWidth(150);
    table.getColumnModel().getColumn(3).setPreferredWidth(170);
    table.getColumnModel().getColumn(4).setPreferredWidth(280);
    table.getColumnModel().getColumn(5).setPreferredWidth(250);
	}

  private void setTableColumnsRenderer() {
    DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
      public void setValue(Object value) {
        setText((value == null) ? "" : value.toString());
      }
    };
    // One shared renderer right-aligns columns 0, 2 and 3 (TAJ number, date, reporter id) and
    // shows null as an empty cell.
    rightTableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
    table.getColumnModel().getColumn(0).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
  }

	private void clickKeresestIndit() {
	}

  private void startLoad() {
    // The SQL is built at load time, so whatever mepSelect holds at that moment applies.
    model.setSql(getSelect());
    // The progress message stays up until hitsLoaded clears it.
    JdvMessage.showMessage(this, "A statisztika készítése folyamatban van..." );
    model.loadHits();
  }

  /** Nyitott jogviszonyok, amelyek kezdődátuma < SYSDATE-90 (jogcímkód 1111, 2919, 2920). */
  private String getSelect() {
    StringBuffer buff = new StringBuffer(1000);
    buff.append("SELECT ");
    buff.append("szm.taj taj,RTRIM(szm.viselt_vezeteknev)||' '||RTRIM(szm.viselt_utonev1),");
    buff.append("bjt.jogosultsag_kezdet_datum kezd_datum,");
    // DECODE yields the reporter's TAJ number, or the employer id when that number is null.
    buff.append("DECODE(ikt.bejelento_taj_szam,NULL,ikt.bejelento_foglalkoztato,ikt.bejelento_taj_szam) bejelento,");
    buff.append("RTRIM(ikt.bejelento_nev)||' '||RTRIM(ikt.bejelento_utonev),");
    // Filing number is main number, report type and sub-number joined without separators, then a
    // space and the filing date as YYYY-MM-DD.
    buff.append("TO_CHAR(ikt.foszam)||ikt.jelentes_tipus||TO_CHAR(ikt.alszam)||' '||TO_CHAR(ikt.iktatas_datum,'YYYY-MM-DD') ");
    buff.append("FROM  ");
    buff.append("taj_bsj_iktatasok ikt,");
    buff.append("taj_bsj_tetelek bjt , ");
    buff.append("(select taj, viselt_vezeteknev, viselt_utonev1 from taj_szm_szemelyek where jogcim='A' and ervenytelen is null) szm ");
    // The jgc subquery keeps only relationships still open (no end date) whose start is more than
    // 90 days before the database clock and whose code is 1111, 2919 or 2920; its inner join means
    // bjt rows without such a match are dropped.
    buff.append(", (select indito_bjt_id from taj_bsj_jogviszonyok where jogosultsag_kezdet_datum < SYSDATE-90 and jogosultsag_vege_datum IS NULL and jgc_jogcimkod in ('1111','2919','2920')) jgc ");
    // Both joins are outer joins from szm, but the inner join to jgc keeps only persons with jogcim
    // 'A' and no ervenytelen mark who have a qualifying bsj item.
    buff.append("WHERE szm.taj=bjt.taj_szam(+) AND bjt.ikt_id=ikt.id(+) ");
    buff.append("AND bjt.id = jgc.indito_bjt_id");
    // Appended before ORDER BY so the filter joins the WHERE clause; it refers to ikt, the alias
    // in the FROM list.
    if ( ! mepSelect.equals("") ) buff.append( mepSelect );
    // Rows come back oldest start date first.
    buff.append(" ORDER BY bjt.jogosultsag_kezdet_datum");
    log.debug(buff.toString());
    return buff.toString();
  }
  					  

  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    // Runs for every query event, before the source check below.
    kozos.updateParameterErtek(null);
    
    if (( (JdvQueryTableModel)e.getSource() ) == model) {
      //Grid feltöltés vége
      if (model.getRowCount() == 0){
        // With zero rows only error 1001 is shown, and the table and export buttons stay disabled.
        JdvMessage.errorMsg(this, 1001);
      }else{
        table.setEnabled(true);
        excelButton.setEnabled(true);
        nyomtatasButton.setEnabled(true);
        table.requestFocus();
      }
    }
  }


  public void actionPerformed(java.awt.event.ActionEvent evt) {
    String command = evt.getActionCommand();
    // Commands are compared as strings; the back and help buttons are never registered with this
    // listener, so only these three branches can fire.
    if (command.equals(excelButton.getActionCommand())) clickExcel();
    else if (command.equals(nyomtatasButton.getActionCommand())) clickNyomtatas();
    else if (command.equals(kilepButton.getActionCommand())) {
      closeFrame();
      // Closes the parent frame as well when one exists; a parent that is not a JdvFrame makes the
      // cast throw.
      JdvFrame frame = (JdvFrame) getParentFrame();
      if (frame != null) frame.closeFrame();
    }
  }

  private void clickNyomtatas() {
    // The helpers always return "" and "3", so the print's subtitle is empty.
    String rb_text = getSelectedRadioButtonText();
    String rb = getSelectedRadioButtonNumber();

    PrintFile doc =  new PrintFile(getName(), rb);
    try {
      // Steps run strictly in order; the first exception skips the rest, including archiving and
      // printing, and only its message is shown.
      doc.openOutputFile();
      doc.addFirstPage( getTitle(), rb_text,"",  getName());
      doc.addTableStart();
      doc.add(table.getQueryModel());
      doc.addTableStop();
      doc.closeOutputFile();
      doc.archivOutputFile();
      doc.runPrint();
    } catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.getMessage());
    }
  }

  private void clickExcel() {
    String rb_text = getSelectedRadioButtonText();
    String rb = getSelectedRadioButtonNumber();

    // Single-cell title row: the window title, " / " and the empty radio text, so it ends in " /
    // ".
    String[] title0 = { getTitle() + " / " + rb_text };
    ExcelFile excel =  new ExcelFile(getName(), rb);
    try {
      excel.openOutputFile();
      excel.add(title0);
      // Header labels come from fejSor1, not from the grid's column names, so column 3 reads
      // "Bejelentő azonosítója" here.
      excel.add(fejSor1());
      excel.add(table.getQueryModel());
      excel.closeOutputFile();
      excel.runExcel();
    } catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.getMessage());
    }
  }

  /**
   * Array length follows MODEL_COLUMN_COUNT, so adding a column means adding a label here as well.
   */
  private String[] fejSor1() {
    String[] sor = new String[MODEL_COLUMN_COUNT];
    sor[0] = "TAJ szám";
    sor[1] = "Név";
    sor[2] = "Nyilv. dátuma";
    sor[3] = "Bejelentő azonosítója";
    sor[4] = "Bejelentő neve";
    sor[5] = "Bejelentés iktatószáma";
    return sor;
  }
  
  private String getSelectedRadioButtonText() {
    return "";
  }

  private String getSelectedRadioButtonNumber() {
    return "3";
  }

  
  /**
   * Only "1" installs the county filter; other values leave mepSelect unchanged, and a null
   * argument throws NullPointerException. If the lookup fails, the error is logged and the
   * previous filter, by default none, stays in effect. The code is placed inside quotes in the SQL
   * text.
   */
  public void setHivasiMod(String hivasiMod) {
    if (hivasiMod.equals("1")) {
      try {
        mepSelect = " AND ikt.megyekod='"+JdvClientSystem.getAktualisFelhasznalo().getMepKod().toString()+"'";
      } catch (Exception e) {
        log.error(e);
      }
    }
  }
  
 
}

/*
 * Shows newborn records from TAJ_MAK_UJSZULOTT_ADATOK in a top grid, the logged errors of the
 * selected record in a middle grid, and TAJ register persons resembling that record in a bottom
 * grid. A search starts through clickKeresestIndit, which loads the top grid using the filter
 * given earlier to setWhereSqlBmkSzemelyek. hitsLoaded then selects the first row, and
 * valueChanged reacts by loading that row's errors and clearing any older person hits. The TAJ
 * search button passes the selected row's name, birth and mother fields to SzemelyKeresesClient,
 * and the TAJ numbers it returns become an IN list for the bottom grid. Bottom-grid cells that
 * differ from the same column of the selected top row are drawn red, and the detail buttons open
 * child frames for either side.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.fajl.client.IRF08_02_5;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The frame is its own query, action and selection listener, so it tells events apart by comparing
 * their source against its three models or their command strings against its buttons.
 */
public class MAKUJ03_2
    extends KrtMenuModulFrame
    implements JdvQueryListener, ActionListener, ListSelectionListener, SzemelyReszletesAdatFrissitesInterface, TanuvedSzolgalatInterface {

  final private static org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(MAKUJ03_2.class);
  /**
   * Person hits for the bottom grid; its SQL is rebuilt for each TAJ search from the currently
   * selected top-grid row.
   */
  private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Newborn records for the top grid; its selected row drives the error query, the TAJ search and
   * the red highlighting of bottom-grid cells.
   */
  private JdvQueryTableModel bmModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Errors of the selected top-grid record for the middle grid, reloaded each time the top-grid
   * selection settles.
   */
  private JdvQueryTableModel hibaModel = new JdvQueryTableModel(new JdvQueryClient());
  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
  private OP03_2BfClient kapcsClient = new OP03_2BfClient();

  private JdvScrollPane bmScrollPane;
  private JdvTable bmTable;
  private JdvPanel buttonPanel;
  private JdvPanel foPanel;
  private JdvScrollPane hibaScrollPane;
  private JdvTable hibaTable;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvButton kerestajButton;
  private JdvButtonKilep kilepButton;
  private JdvButton makReszletesButton;
  private JdvButton reszletesAdatokButton;

  private JdvStatusBarPanel statusBarPanel;
  private JdvScrollPane szemelyScrollPane;
  private JdvTable szemelyTable;
  private JdvButtonVissza visszaButton;


  /**
   * The models must be configured before initComponents, because the tables take them as their
   * models there, and afterInitComponents sets column widths that need the model's columns to
   * exist. buttonsSetEnabled(true) leaves both search buttons disabled until the top grid has
   * hits.
   */
  public MAKUJ03_2() {
    createSzemelyModel();
    createBmModel();
    createHibaModel();
    initComponents();
    afterInitComponents();
    buttonsSetEnabled(true);
  }

  /**
   * Builds the form with absolute positioning on a null layout, so each component's position comes
   * only from its setBounds call and moving one can overlap another.
   */
  private void initComponents() { //GEN-BEGIN:initComponents

    foPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    bmScrollPane = new JdvScrollPane();
    bmTable = new JdvTable();
    kerestajButton = new JdvButton();
    jdvLabel2 = new JdvLabel();
    szemelyScrollPane = new JdvScrollPane();
    szemelyTable = new JdvTable();
    buttonPanel = new JdvPanel();
    reszletesAdatokButton = new JdvButton();
    makReszletesButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    visszaButton = new JdvButtonVissza();
    hibaScrollPane = new JdvScrollPane();
    hibaTable = new JdvTable();
    jdvLabel3 = new JdvLabel();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("MÁK újszülött tételek keresése - találati lista");
    setName("MAKUJ03_2");

    foPanel.setLayout(null);
    jdvLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jdvLabel1.setText("Kiválasztott tétel hibái");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

    foPanel.add(jdvLabel1);
    jdvLabel1.setBounds(10, 180, 770, 19);

    // AUTO_RESIZE_OFF keeps the preferred column widths set later and lets the wide grids scroll
    // sideways instead of squeezing their columns.
    bmTable.setModel(bmModel);
    bmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    bmScrollPane.setViewportView(bmTable);

    foPanel.add(bmScrollPane);
    bmScrollPane.setBounds(10, 50, 770, 120);

    kerestajButton.setMnemonic('n');
    kerestajButton.setText("Keres a TAJ nyilvántartásban");
    kerestajButton.setPreferredSize(new Dimension(230, 25));
    kerestajButton.addActionListener(this);

    foPanel.add(kerestajButton);
    kerestajButton.setBounds(550, 300, 230, 25);

    jdvLabel2.setText("Hasonló TAJ számok találati listája");
    jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

    foPanel.add(jdvLabel2);
    jdvLabel2.setBounds(250, 300, 260, 19);

    szemelyTable.setModel(szemelyModel);
    szemelyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    szemelyScrollPane.setViewportView(szemelyTable);

    foPanel.add(szemelyScrollPane);
    szemelyScrollPane.setBounds(10, 330, 770, 110);

    reszletesAdatokButton.setMnemonic('R');
    reszletesAdatokButton.setLabel("TAJ részletes adatok");
    reszletesAdatokButton.setPreferredSize(new Dimension(180, 25));
    reszletesAdatokButton.addActionListener(this);

    buttonPanel.add(reszletesAdatokButton);

    makReszletesButton.setMnemonic('M');
    makReszletesButton.setText("MÁK részletes adatok megtekintése");
    makReszletesButton.setPreferredSize(new Dimension(270, 25));
    makReszletesButton.addActionListener(this);
    makReszletesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        makReszletesButtonActionPerformed(evt);
      }
    });


    buttonPanel.add(makReszletesButton);

    kilepButton.setPreferredSize(new Dimension(90, 25));
    buttonPanel.add(kilepButton);

    visszaButton.setPreferredSize(new Dimension(90, 25));
    buttonPanel.add(visszaButton);

    foPanel.add(buttonPanel);
    buttonPanel.setBounds(10, 450, 770, 70);

    hibaTable.setModel(hibaModel);
    hibaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    hibaScrollPane.setViewportView(hibaTable);

    foPanel.add(hibaScrollPane);
    hibaScrollPane.setBounds(10, 210, 770, 80);

    jdvLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jdvLabel3.setText("MÁK nyilvántartásból kapott tételek adatai");
    jdvLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

    foPanel.add(jdvLabel3);
    jdvLabel3.setBounds(10, 15, 770, 19);

    // The status bar sits south of the main panel, and afterInitComponents ties it to the person
    // and newborn grids.
    getContentPane().add(foPanel, BorderLayout.CENTER);

    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    // Centres an 800x600 window; on a 1920x1080 screen the origin is ((1920-800)/2, (1080-600)/2)
    // = (560, 240).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }//GEN-END:initComponents

    private void makReszletesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_makReszletesButtonActionPerformed

    }

  /**
   * Wiring that needs the finished components: shared key handling, column widths and renderers,
   * the selection listener and the status bar.
   */
  private void afterInitComponents() {
    // Takes the first key listener already registered on the frame and adds it to both grids so
    // their keystrokes reach the same handler; this assumes at least one is registered, or ls[0]
    // throws.
    KeyListener[] ls = getListeners(KeyListener.class);
    szemelyTable.addKeyListener(ls[0]);
    setSzemelyTableColumnsPreferredWidth();
    bmTable.addKeyListener(ls[0]);
    setBmTableColumnsPreferredWidth();
    setHibaTableColumnsPreferredWidth();
    // Only the top grid's selection is watched; selecting in the bottom grid starts no query.
    bmTable.getSelectionModel().addListSelectionListener(this);
    statusBarPanel.setFrame(getName());
    statusBarPanel.registerJTable(szemelyTable);
    statusBarPanel.registerJTable(bmTable);
    szemelyTable.setRowHeight(20);
    bmTable.setRowHeight(20);
    // Both grids stay disabled until hitsLoaded finds rows for them.
    szemelyTable.setEnabled(false);
    bmTable.setEnabled(false);
    // a két tábla közös vízszintes görgetősávot használ
    szemelyScrollPane.setHorizontalScrollBar(bmScrollPane.getHorizontalScrollBar());
  }

  /**
   * Matches on action command strings, so each button must keep a command distinct from the other
   * two or the earlier branch would catch it.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    if (command.equals(kerestajButton.getActionCommand())) {
      clickKeresTaj();
    }
    else if (command.equals(reszletesAdatokButton.getActionCommand())) {
      clickReszletesAdatok();
    }
    else if (command.equals(makReszletesButton.getActionCommand())) {
      clickmakReszletesAdatok();
    }
  }

  /**
   * Needs a selected newborn row, because getMakId reads the ID of the lowest selected index and
   * passes it to the detail frame.
   */
  private void clickmakReszletesAdatok() {
    if (bmTable.getSelectionModel().getMinSelectionIndex() < 0) {
      return;
    }
    JdvNumber makId = getMakId();
    IRF08_02_5 reszletesFrame = (IRF08_02_5) createChildFrame("pelrerio.ta2.fajl.client.IRF08_02_5");
    reszletesFrame.setTitle("MÁK újszülött részletes adatok");
    reszletesFrame.addContentMakUjszAdatok(makId);
    reszletesFrame.setVisible(true);


  }

  /**
   * The message is cleared by hitsLoaded once the person query returns.
   */
  private void clickKeresTaj() {
    JdvMessage.showMessage(this, "A keresés folyamatban van...");
    startSzemelyLoad();
  }

  /**
   * Public entry point that runs the newborn query; the filter must already be set through
   * setWhereSqlBmkSzemelyek.
   */
  public void clickKeresestIndit() {
    JdvMessage.showMessage(this, "A keresés folyamatban van...");
    startMakLoad();
  }

  /**
   * With no person hits there is nothing to show; otherwise a missing selection defaults to the
   * first row so the selected-row getters below return data.
   */
  private void clickReszletesAdatok() {
    if (szemelyModel.getRowCount() == 0) {
      return;
    }

    int rowIndex = szemelyTable.getSelectionModel().getMinSelectionIndex();
    if (rowIndex < 0) {
      rowIndex = 0;
      szemelyTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
    }

    // This frame implements SzemelyReszletesAdatFrissitesInterface, whose getters here such as
    // getSzemelyId and getSzemelyTAJ read the selected bottom-grid row.
    TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
    taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
    // The child frame is shown only when getEsemenyUtanLimit is non-zero; on zero it is closed
    // without ever being shown.
    if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
      taj101_10.setVisible(true);
    }
    else
      taj101_10.closeFrame();
  }

  /**
   * Each load follows the same sequence: fresh SQL, grid disabled, then loadHits, with hitsLoaded
   * re-enabling the grid when rows arrive.
   */
  private void startSzemelyLoad() {
    szemelyModel.setSql(getSzemelySql());
    szemelyTable.setEnabled(false);
    szemelyModel.loadHits();
  }

  private void startMakLoad() {
    bmModel.setSql(getMakSql());
    bmTable.setEnabled(false);
    bmModel.loadHits();
  }


  private void startHibaLoad() {
    hibaModel.setSql(getHibaSql());
    hibaTable.setEnabled(false);
    hibaModel.loadHits();
  }

//-----------JdvQueryListener---------------
  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    // The source is compared by reference, which tells apart the three models that share this
    // listener.
    if ( (JdvQueryTableModel) e.getSource() == bmModel) {
      if (bmModel.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1075); //Nincs a feltételeknek megfelelő rekord
      }
      else {
        // Passing false enables the TAJ search button and keeps the person details button off
        // until person hits exist.
        buttonsSetEnabled(false);
        bmTable.setEnabled(true);
        // Selecting row 0 fires valueChanged, which loads that record's errors and clears any
        // person hits from an earlier search.
        bmTable.getSelectionModel().setSelectionInterval(0, 0);
        bmTable.requestFocus();
      }
    }

    else
    if ( (JdvQueryTableModel) e.getSource() == szemelyModel) {
      // When the person search finds nothing, the grid simply stays disabled and no message is
      // shown.
      if (szemelyModel.getRowCount() != 0) {
        reszletesAdatokButton.setEnabled(true);
        szemelyTable.setEnabled(true);
        szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
        szemelyTable.requestFocus();
      }
    }

    else
     if ( (JdvQueryTableModel) e.getSource() == hibaModel) {
      if (hibaModel.getRowCount() == 0) {
      }
    }


  }

//--------------------------------------------------------
  public String getSzemelySql() {
    // Builds the person query from the TAJ numbers that kereses.talalatiLista finds for the
    // selected newborn row's birth name, first given name, birth place, birth date and mother's
    // names.
    String[] azonositok = null;
    String azonositoLista = "";

    // A failing lookup is only logged; azonositok stays null and the query falls back to the
    // placeholder list below.
    try {
      azonositok = kereses.talalatiLista(getSzulVezNev(), //vezetéknév
                                         getSzulUtoNev1(), //utónév 1
                                         getSzulHely(), // születési hely
                                         new JdvDate(getSzulIdo()), //születési dátum
                                         getAnyjaVezNev(),
                                         getAnyjaUtoNev1(),
                                         null );
    }
    catch (Exception exc) {
      log.error("getSzemelySql() - kereses.talalatiLista(...) hiba:",exc);
    }

    if (azonositok != null) {
      for (int i = 0; i < azonositok.length; i ++){
        if (i > 0) azonositoLista = azonositoLista + ",";
        // Each TAJ is quoted and has its single quotes doubled, so {"123", "O'1"} becomes
        // '123','O''1'; a null entry becomes an empty literal.
        azonositoLista = azonositoLista + "'" + (azonositok[i] == null ? "" : azonositok[i].replace("'", "''")) + "'";
      }
    }
    // Keeps the IN list non-empty, because SQL rejects an empty "in ()".
    if ( azonositoLista.length() == 0) {
      azonositoLista = "'xxx'";
    }

    StringBuffer sql = new StringBuffer();
    sql.append(" select");
    sql.append("  s.TAJ");
    sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_SAJAT ) as VEZ_NEV");
    sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT1 ) as UTO_NEV1");
    sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT2 ) as UTO_NEV2");
    sql.append(", s.SZULETES_DATUM");
    sql.append(", (select NEV from TAJ_KOD_EREDENDO_TELEPULESEK where ID=s.ETP_ID_SZUL ) as SZUL_HELY");
    // Maps sex code '1' to FÉRFI and '2' to NŐ and shows any other code unchanged.
    sql.append(", decode(s.NEME,'1','FÉRFI','2','NŐ',s.NEME) as NEME_NEV");
    sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_ANYJA ) as ANYJA_VEZ_NEV");
    sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA1 ) as ANYJA_UTO_NEV1");
    sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA2 ) as ANYJA_UTO_NEV2");
    sql.append(", s.VISELT_VEZETEKNEV");
    sql.append(", s.VISELT_UTONEV1");
    sql.append(", s.VISELT_UTONEV2");
    sql.append(", BM_KAPCSOLAT");
    // A null ERVENYTELEN means valid: approval state 1 then reads as marked for invalidation,
    // anything else as valid. A set ERVENYTELEN with state 1 reads as marked for revalidation,
    // otherwise as invalid.
    sql.append(", decode(s.ERVENYTELEN, null, decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')) as ERVENYESSEG_NEV");
    sql.append(", s.ID");
    sql.append(" from TAJ_SZM_SZEMELYEK s");
    // The result order follows the TAJ number.
    sql.append(" where s.TAJ in (" + azonositoLista + ")");
    sql.append(" order by s.TAJ");
    return sql.toString();
  }

  /**
   * sixteen internal names but fifteen headings: only the first fifteen get headings, while ID,
   * which comes last, is still read by name in getSzemelyId.
   */
  private void createSzemelyModel() {
    szemelyModel.setOriginalHitLoader();
    szemelyModel.setInternalColumnNames(new String[] { "TAJ", "VEZ_NEV",
                                        "UTO_NEV1", "UTO_NEV2", "SZULETES_DATUM",
                                        "SZUL_HELY", "NEME_NEV", "ANYJA_VEZ_NEV",
                                        "ANYJA_UTO_NEV1", "ANYJA_UTO_NEV2",
                                        "VISELT_VEZETEKNEV", "VISELT_UTONEV1",
                                        "VISELT_UTONEV2", "BM_KAPCSOLAT", "ERVENYESSEG_NEV", "ID"});
    szemelyModel.setColumnCount(15);
    szemelyModel.addColumnName("TAJ szám");
    szemelyModel.addColumnName("Születési vezetéknév");
    szemelyModel.addColumnName("Születési utónév1");
    szemelyModel.addColumnName("Születési utónév2");
    szemelyModel.addColumnName("Születési dátum");
    szemelyModel.addColumnName("Születési hely");
    szemelyModel.addColumnName("Neme");
    szemelyModel.addColumnName("Anyja vezetéknév");
    szemelyModel.addColumnName("Anyja utónév1");
    szemelyModel.addColumnName("Anyja utónév2");
    szemelyModel.addColumnName("Viselt vezetéknév");
    szemelyModel.addColumnName("Viselt utónév1");
    szemelyModel.addColumnName("Viselt utónév2");
    szemelyModel.addColumnName("Kapcs.azonosító");
    szemelyModel.addColumnName("TAJ érvényesség");
    szemelyModel.setAllColumnClasses(java.lang.Object.class);
    // At most 500 person hits are held, fetched 50 per page.
    szemelyModel.setMaxRows(500);
    szemelyModel.setPageSize(50);
    szemelyModel.addQueryListener(this);
  }

  /**
   * Column 14 gets the widest setting because it holds the validity text. Columns 0 to 12 receive
   * their own highlighting renderer, which compares each cell with the same column index of the
   * selected top-grid row.
   */
  private void setSzemelyTableColumnsPreferredWidth() {
    szemelyTable.getColumnModel().getColumn(0).setPreferredWidth(120);
    szemelyTable.getColumnModel().getColumn(1).setPreferredWidth(150);
    szemelyTable.getColumnModel().getColumn(2).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(3).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(4).setPreferredWidth(120);
    szemelyTable.getColumnModel().getColumn(5).setPreferredWidth(150);
    szemelyTable.getColumnModel().getColumn(6).setPreferredWidth(50);
    szemelyTable.getColumnModel().getColumn(7).setPreferredWidth(150);
    szemelyTable.getColumnModel().getColumn(8).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(9).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(10).setPreferredWidth(140);
    szemelyTable.getColumnModel().getColumn(11).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(12).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(13).setPreferredWidth(160);
    szemelyTable.getColumnModel().getColumn(14).setPreferredWidth(390);

    szemelyTable.getColumnModel().getColumn(0).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(1).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(2).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(3).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(4).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(5).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(6).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(7).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(8).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(9).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(10).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(11).setCellRenderer(new ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(12).setCellRenderer(new ColoredTableCellRenderer());



  }

  /**
   * The appended filter must start with a where clause, because the text after it begins with "
   * and"; with the default empty filter the statement has no where.
   */
  public String getMakSql() {

    StringBuffer sql = new StringBuffer();
    sql.append(" select");
    // Rows with at least one joined error come out as HIBÁS and the rest as HIBÁTLAN. Because of
    // the left join, a record with two matching errors yields two rows.
    sql.append("  nvl2(hib.id,'HIBÁS','HIBÁTLAN') as statusz");
    sql.append(", SZUL_NEV_VEZNEV");
    sql.append(", SZUL_NEV_UTONEV1");
    sql.append(", SZUL_NEV_UTONEV2");
    sql.append(", SZUL_DATUM");
    sql.append(", SZUL_TELEPULES");
    sql.append(", decode(NEME_KOD,'F','FÉRFI','N','NŐ') as NEME_NEV");
    sql.append(", ANYJA_NEV_VEZNEV");
    sql.append(", ANYJA_NEV_UTONEV1");
    sql.append(", ANYJA_NEV_UTONEV2");
    sql.append(", VISELT_NEV_VEZNEV");
    sql.append(", VISELT_NEV_UTONEV1");
    sql.append(", VISELT_NEV_UTONEV2");
    sql.append(", mus.ID");
    sql.append("  from TAJ_MAK_UJSZULOTT_ADATOK mus");
    sql.append("       left join");
    sql.append("       TAJ_HIB_HIBAK hib");
    // Only errors whose hiba_hely is 'MUS' are joined, which is the same restriction getHibaSql
    // applies.
    sql.append("       on hib.sor_id = mus.id and hib.hiba_hely = 'MUS'");
    sql.append(this.getWhereSqlBmkSzemelyek());
    // Rownum caps the rows below 2000, which matches the model's 2000-row limit.
    sql.append(" and rownum < 2000");
    // Sorts by status, then birth surname, then first given name, so HIBÁS rows come before
    // HIBÁTLAN ones.
    sql.append(" order by 1,2,3");

    return sql.toString();
  }

  /**
   * The selected record's ID is written into the SQL through its string form, so a top-grid row
   * must be selected; for ID 42 the filter reads "hib.sor_id = 42".
   */
  public String getHibaSql(){
    StringBuffer sql = new StringBuffer();

    sql.append(" select hib.keletkezes_ido ");
    sql.append("       ,hib.thb_hibakod ");
    sql.append("       ,thb.nev ");
    sql.append(" from   taj_hib_hibak hib ");
    sql.append("        inner join ");
    sql.append("        taj_hib_tipus_hibak thb ");
    sql.append("        on hib.thb_hibakod = thb.hibakod ");
    sql.append(" where  hib.sor_id = " + getMakId() + " ");
    sql.append("   and  hib.hiba_hely = 'MUS' ");

    return sql.toString();
  }


  /**
   * Fourteen internal names but thirteen headings, so only the first thirteen get headings, and ID
   * is read by name in getMakId.
   */
  private void createBmModel() {
    bmModel.setOriginalHitLoader();
    bmModel.setInternalColumnNames(new String[] { "STATUSZ", "SZUL_NEV_VEZNEV",
                                        "SZUL_NEV_UTONEV1", "SZUL_NEV_UTONEV2",
                                        "SZUL_DATUM", "SZUL_TELEPULES", "NEME_NEV",
                                        "ANYJA_NEV_VEZNEV", "ANYJA_NEV_UTONEV1",
                                        "ANYJA_NEV_UTONEV2", "VISELT_NEV_VEZNEV",
                                        "VISELT_NEV_UTONEV1", "VISELT_NEV_UTONEV2", "ID"});
    bmModel.setColumnCount(13);
    bmModel.addColumnName("Állapot");
    bmModel.addColumnName("Születési vezetéknév");
    bmModel.addColumnName("Születési utónév1");
    bmModel.addColumnName("Születési utónév2");
    bmModel.addColumnName("Születési dátum");
    bmModel.addColumnName("Születési hely");
    bmModel.addColumnName("Neme");
    bmModel.addColumnName("Anyja vezetéknév");
    bmModel.addColumnName("Anyja utónév1");
    bmModel.addColumnName("Anyja utónév2");
    bmModel.addColumnName("Viselt vezetéknév");
    bmModel.addColumnName("Viselt utónév1");
    bmModel.addColumnName("Viselt utónév2");
    bmModel.setAllColumnClasses(java.lang.Object.class);
    bmModel.setMaxRows(2000);
    bmModel.setPageSize(2000);
    bmModel.addQueryListener(this);
  }

  /**
   * Columns are the error time, the error code and its name from the joined error-type table, in
   * the order getHibaSql selects them.
   */
  private void createHibaModel() {
    hibaModel.setOriginalHitLoader();

    hibaModel.setInternalColumnNames(new String[] { "KELETKEZES_IDO",
                "THB_HIBAKOD", "NEV"});

    hibaModel.setColumnCount(3);
    hibaModel.addColumnName("Keletkezés idő");
    hibaModel.addColumnName("Hibakód");
    hibaModel.addColumnName("Hiba megnevezése");

    hibaModel.setAllColumnClasses(java.lang.Object.class);
    hibaModel.setMaxRows(2000);
    hibaModel.setPageSize(2000);
    hibaModel.addQueryListener(this);
  }


  /**
   * Sets widths for the thirteen headed columns; no renderer is set here, so the top grid uses
   * default rendering.
   */
  private void setBmTableColumnsPreferredWidth() {
    bmTable.getColumnModel().getColumn(0).setPreferredWidth(150);
    bmTable.getColumnModel().getColumn(1).setPreferredWidth(150);
    bmTable.getColumnModel().getColumn(2).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(3).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(4).setPreferredWidth(120);
    bmTable.getColumnModel().getColumn(5).setPreferredWidth(170);
    bmTable.getColumnModel().getColumn(6).setPreferredWidth(50);
    bmTable.getColumnModel().getColumn(7).setPreferredWidth(150);
    bmTable.getColumnModel().getColumn(8).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(9).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(10).setPreferredWidth(150);
    bmTable.getColumnModel().getColumn(11).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(12).setPreferredWidth(130);

  }

  /**
   * The name column gets most of the 770-pixel pane width.
   */
  private void setHibaTableColumnsPreferredWidth() {
    hibaTable.getColumnModel().getColumn(0).setPreferredWidth(135);
    hibaTable.getColumnModel().getColumn(1).setPreferredWidth(100);
    hibaTable.getColumnModel().getColumn(2).setPreferredWidth(530);
  }

  /**
   * The argument only affects the TAJ search button, which is enabled when it is false; the person
   * details button is always disabled here.
   */
  private void buttonsSetEnabled(boolean boo) {
    kerestajButton.setEnabled(!boo);
    reszletesAdatokButton.setEnabled(false);
  }

  /**
   * Handles selection changes of the top grid only. It loads the errors of the new row and drops
   * the person hits, which belonged to the previous row.
   */
  public void valueChanged(ListSelectionEvent listSelectionEvent) {
    // Intermediate events during a drag are skipped, so each settled selection starts one error
    // query.
    if (listSelectionEvent.getValueIsAdjusting()) return;
    ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();

    if (lsm == bmTable.getSelectionModel()) {
      // Runs before the empty check, but an empty grid has no selected rows, so no error query
      // starts then.
      if (bmTable.getSelectedRowCount() > 0) { startHibaLoad();}

      if (bmTable.getRowCount() == 0) {
        bmModel.clear();
        szemelyModel.clear();
        kerestajButton.setEnabled(false);
        reszletesAdatokButton.setEnabled(false);
        return;
      }
      // The person hits and their details button become stale once another newborn row is chosen,
      // so they are cleared until a new TAJ search runs.
      if (szemelyTable.getRowCount() > 0) {
        szemelyModel.clear();
        szemelyTable.setEnabled(false);
        reszletesAdatokButton.setEnabled(false);
      }
    }

   }

  /**
   * Returns an empty string for a null cell and upper case otherwise, so the search always
   * receives non-null, upper-case text.
   */
  private String getTextFromBm(int rowIndex, String columnName) {
    if (bmModel.getValueAt(rowIndex, columnName) == null) return "";
    return bmModel.getValueAt(rowIndex, columnName).toString().toUpperCase();
  }

  /**
   * These getters read the lowest selected top-grid row, so they depend on the selection that
   * hitsLoaded sets to row 0.
   */
  public String getSzulVezNev() {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_VEZNEV");
  }

  public String getSzulUtoNev1() {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_UTONEV1");
  }

  /**
   * The replace call on the column name returns "SZUL_DATUM" unchanged, so this reads the birth
   * date column as text, which getSzemelySql then wraps in a JdvDate.
   */
  public String getSzulIdo() {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_DATUM".replace(".", ""));
  }

  public String getSzulHely() {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_TELEPULES");
  }

  public String getAnyjaVezNev() {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_VEZNEV");
  }

  public String getAnyjaUtoNev1() {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_UTONEV1");
  }



  /**
   * The cast assumes the query model returns the ID column as a JdvNumber.
   */
  public JdvNumber getMakId(){
    return (JdvNumber)bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), "ID");
  }



  /**
   * The filter is held as raw SQL text and getMakSql appends it right after the join clause.
   */
  public String getWhereSqlBmkSzemelyek() {
    return whereSqlBmkSzemelyek;
  }

  public void setWhereSqlBmkSzemelyek(String whereSqlBmkSzemelyek) {
    this.whereSqlBmkSzemelyek = whereSqlBmkSzemelyek;
  }

  public JdvNumber getBmkBmKapcsolat() {
    return (JdvNumber) bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(),"BM_KAPCSOLATI_KOD");
  }

  /**
   * These getters read the lowest selected bottom-grid row, which clickReszletesAdatok makes sure
   * exists before it opens the TAJ details frame.
   */
  public JdvNumber getSzemelyBmKapcsolat() {
    return (JdvNumber) szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(),"BM_KAPCSOLAT");
  }

  /**
  *      Visszaadja a TAJ-os személy sorszámát
  */
  public JdvNumber getSzemelyId() {
    return (JdvNumber) szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(),"ID");
  }

  public String getSzemelyTAJ() {
    return (String) szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(),"TAJ");
  }


  /**
   * Starts empty; a caller must set a where clause before clickKeresestIndit, or getMakSql builds
   * a statement without one.
   */
  private String whereSqlBmkSzemelyek = "";

  public short getSorTipus(){
    return 0;
  }

  public short getHivasHelye() {
    return 0;
  }

  public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam) {
  }


  /**
   * Result 0 is shown as an error and 1 as information, each using the text at that index of
   * TAJ101_09.TanuVedelemiSzolgalatInfo; any other value shows nothing.
   */
  public void set101091Result(int res) {
    if (res == 0) {
      JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);

    } else if (res == 1) {
      JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    }
  }

  public String getTajszam() {
    return (String) szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(),"TAJ");
  }

  /**
   * Inner class, so it reads the enclosing frame's bmModel and bmTable to compare every rendered
   * cell with the selected top-grid row.
   */
  class ColoredTableCellRenderer extends DefaultTableCellRenderer {

    public ColoredTableCellRenderer(){
      super();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                      boolean hasFocus, int row, int column){

      // The superclass prepares the label with the cell's value and the selection colours first;
      // only the foreground is adjusted afterwards.
      Component renderer = super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column);

      // The comparison uses the same column index in both models, so person column 1 (birth
      // surname) is checked against newborn column 1, with both sides trimmed and a null treated
      // as an empty string.
      Object bmValue = bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), column);
      String bmText = (bmValue == null) ? "" : bmValue.toString().trim();
      String cellText = (value == null) ? "" : value.toString().trim();

      // DefaultTableCellRenderer keeps a foreground set through setForeground as its unselected
      // colour, so an unselected matching cell gets the table colour back, or an earlier red would
      // stick to later cells.
      if (!bmText.equals(cellText)) renderer.setForeground(Color.red);
      else if (!isSelected) renderer.setForeground( table.getForeground() );
      return renderer;
    }

  }

}

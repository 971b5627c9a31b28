/*
 * A Swing frame with three tables, each filled by a query-backed model. The top table shows the
 * TAJ_BMK_VALASZ_ADATOK row whose id equals bmkId. The middle table shows every row sharing
 * bmKapcsolat, marking that same row with 'I'. The bottom table lists the taj_hib_hibak errors of
 * whichever middle-table row is selected. Callers set bmkId and bmKapcsolat through the setters
 * and then call clickKeresestIndit. That builds the SQL and starts the loads, and completion is
 * reported back through hitsLoaded. Selecting a middle-table row makes valueChanged start the
 * error load, keyed by the row's ID column.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButtonHelp;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class OP03_3 extends KrtMenuModulFrame
  implements JdvQueryListener, ActionListener, ListSelectionListener
{
  private static final Category log = Category.getInstance(OP03_3.class);
  /**
   * Holds the row matched by bmkId and feeds bmTable; only its completion enables and selects that
   * table in hitsLoaded.
   */
  private JdvQueryTableModel bmModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Holds all rows with the same bmKapcsolat; the ID of its selected row is the key for
   * hibaModel's query.
   */
  private JdvQueryTableModel bmOsszesModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Holds the error rows of the row selected in bmOsszesTable and is reloaded on each such
   * selection.
   */
  private JdvQueryTableModel hibaModel = new JdvQueryTableModel(new JdvQueryClient());

  /**
   * Its string form is pasted into both the getBmSql filter and the getBmOsszesSql 'I'/'N' flag.
   * Left null, it appends "null", so "id = null" matches nothing and the top table stays empty.
   */
  private JdvNumber bmkId;
  /**
   * Its string form is pasted as the only filter of getBmOsszesSql.
   */
  private JdvNumber bmKapcsolat;

  private JdvScrollPane bmOsszesScrollPane;
  private JdvTable bmOsszesTable;
  private JdvScrollPane bmScrollPane;
  private JdvTable bmTable;
  private JdvPanel buttonPanel;
  private JdvPanel foPanel;
  private JdvScrollPane hibaScrollPane;
  private JdvTable hibaTable;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvButtonKilep kilepButton;
  private JdvStatusBarPanel statusBarPanel;
  private JdvButtonHelp sugoButton;
  private JdvButtonVissza visszaButton;

  /**
   * Models are configured before initComponents binds the tables to them. afterInitComponents then
   * sets widths on the columns those models produce, so this order must hold.
   */
  public OP03_3() {
    createBmModel();
    createBmOsszesModel();
    createHibaModel();

    initComponents();
    afterInitComponents();
  }

  private void initComponents() {
    this.foPanel = new JdvPanel();
    this.jdvLabel1 = new JdvLabel();
    this.bmScrollPane = new JdvScrollPane();
    this.bmTable = new JdvTable();
    this.buttonPanel = new JdvPanel();
    this.visszaButton = new JdvButtonVissza();
    this.kilepButton = new JdvButtonKilep();
    this.sugoButton = new JdvButtonHelp();
    this.hibaScrollPane = new JdvScrollPane();
    this.hibaTable = new JdvTable();
    this.jdvLabel3 = new JdvLabel();
    this.bmOsszesScrollPane = new JdvScrollPane();
    this.bmOsszesTable = new JdvTable();
    this.jdvLabel4 = new JdvLabel();
    this.statusBarPanel = new JdvStatusBarPanel();

    setTitle("KEKKH kapcsolati kód egyeztetése");
    setName("OP03_3");
    // With a null layout, the setBounds calls below place each component at fixed coordinates
    // inside the 800x600 frame.
    this.foPanel.setLayout(null);

    this.jdvLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    this.jdvLabel1.setText("Kiválasztott tétel hibái");
    this.jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    this.foPanel.add(this.jdvLabel1);
    this.jdvLabel1.setBounds(10, 360, 770, 19);

    this.bmTable.setModel(this.bmModel);
    this.bmTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    this.bmScrollPane.setViewportView(this.bmTable);

    this.foPanel.add(this.bmScrollPane);
    this.bmScrollPane.setBounds(10, 50, 770, 80);

    this.buttonPanel.add(this.visszaButton);
    this.buttonPanel.add(this.kilepButton);
    this.buttonPanel.add(this.sugoButton);

    this.foPanel.add(this.buttonPanel);
    this.buttonPanel.setBounds(10, 480, 770, 40);

    this.hibaTable.setModel(this.hibaModel);
    this.hibaTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    this.hibaScrollPane.setViewportView(this.hibaTable);

    this.foPanel.add(this.hibaScrollPane);
    this.hibaScrollPane.setBounds(10, 400, 770, 70);

    this.jdvLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    this.jdvLabel3.setText("Személyhez tartozó adatok");
    this.jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
    this.foPanel.add(this.jdvLabel3);
    this.jdvLabel3.setBounds(0, 150, 770, 19);

    this.bmOsszesTable.setModel(this.bmOsszesModel);
    this.bmOsszesTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    this.bmOsszesScrollPane.setViewportView(this.bmOsszesTable);

    this.foPanel.add(this.bmOsszesScrollPane);
    this.bmOsszesScrollPane.setBounds(10, 180, 770, 160);

    this.jdvLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    this.jdvLabel4.setText("SZL kiválasztott tétel adatai");
    this.jdvLabel4.setFont(new Font("SansSerif", Font.BOLD, 14));
    this.foPanel.add(this.jdvLabel4);
    this.jdvLabel4.setBounds(10, 15, 770, 19);

    getContentPane().add(this.foPanel, "Center");
    getContentPane().add(this.statusBarPanel, "South");

    // Centres the frame: on a 1920x1080 screen x = (1920-800)/2 = 560 and y = (1080-600)/2 = 240.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }

  private void afterInitComponents()
  {
    // Requires at least one KeyListener already registered on the frame. The first one is attached
    // to both tables so its key handling still works while a table holds focus; an empty array
    // would throw here.
    KeyListener[] ls = getListeners(KeyListener.class);
    this.bmTable.addKeyListener(ls[0]);
    this.bmOsszesTable.addKeyListener(ls[0]);
    // Widths are set per column index, so this must run after the tables have their models and
    // thus their columns.
    setBmTableColumnsPreferredWidth();
    setBmOsszesTableColumnsPreferredWidth();
    setHibaTableColumnsPreferredWidth();
    // Both tables report to the same listener; valueChanged tells them apart by comparing the
    // event source with each selection model.
    this.bmTable.getSelectionModel().addListSelectionListener(this);
    this.bmOsszesTable.getSelectionModel().addListSelectionListener(this);

    this.statusBarPanel.setFrame(getName());
    this.statusBarPanel.registerJTable(this.bmTable);

    this.bmTable.setRowHeight(20);
    // The table stays disabled until hitsLoaded finds at least one row for it.
    this.bmTable.setEnabled(false);

    // Gives the middle pane the top pane's horizontal scroll bar; both tables have identical
    // column widths.
    this.bmOsszesScrollPane.setHorizontalScrollBar(this.bmScrollPane.getHorizontalScrollBar());
  }

  @Override
public void actionPerformed(ActionEvent actionEvent)
  {
    String actionCommand = actionEvent.getActionCommand();
  }

  /**
   * The message shown here is cleared by the first hitsLoaded call, from either load. The error
   * table is not loaded here; it waits for a selection in the middle table.
   */
  public void clickKeresestIndit() {
    JdvMessage.showMessage(this, "A keresés folyamatban van...");

    startBmLoad();
    startBmOsszesLoad();
  }

  /**
   * The SQL is rebuilt from the current bmkId each time, so a changed id takes effect on the next
   * search. The table is disabled until the result arrives.
   */
  private void startBmLoad() {
    this.bmModel.setSql(getBmSql());
    this.bmTable.setEnabled(false);
    this.bmModel.loadHits();
  }

  private void startBmOsszesLoad() {
    this.bmOsszesModel.setSql(getBmOsszesSql());
    this.bmOsszesModel.loadHits();
  }

  /**
   * getHibaSql reads the middle table's current selection, so this may only run while a row there
   * is selected.
   */
  private void startHibaLoad() {
    this.hibaModel.setSql(getHibaSql());
    this.hibaTable.setEnabled(false);
    this.hibaModel.loadHits();
  }

  /**
   * Every completion clears the progress message. For the top model, an empty result shows error
   * 1075. Otherwise the table is enabled, its first row selected and focus moved to it. An empty
   * error model shows 1104, and the middle model's completion does nothing more.
   */
  @Override
public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    if ((JdvQueryTableModel)e.getSource()==this.bmModel) {
      if (this.bmModel.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1075);
      }
      else {
        this.bmTable.setEnabled(true);
        this.bmTable.getSelectionModel().setSelectionInterval(0, 0);
        this.bmTable.requestFocus();
      }
    }
    else if (((JdvQueryTableModel)e.getSource()==this.hibaModel) && 
      (this.hibaModel.getRowCount() == 0)) {
      JdvMessage.errorMsg(this, 1104);
    }
  }

  /**
   * Selects the single row whose id is bmkId, with 'I' as the constant first column. rownum < 2000
   * caps the result at 1999 rows, and "order by 1,2,3" sorts by the first three select positions.
   */
  public String getBmSql()
  {
    StringBuffer sql = new StringBuffer();

    sql.append(" select 'I' as aktualis");
    sql.append(", BM_KAPCSOLAT");
    sql.append(", SZUL_NEV_VEZNEV");
    sql.append(", SZUL_NEV_UTONEV1");
    sql.append(", SZUL_NEV_UTONEV2");
    sql.append(", SZUL_DATUM");
    sql.append(", SZUL_TELEPULES");
    // DECODE maps 'F' and 'N' to text and passes any other value through unchanged. The flag
    // columns below map '1' to 'VAN' and everything else, null included, to 'NINCS'.
    sql.append(", decode(NEME,'F','FÉRFI','N','NŐ',NEME) as NEME_NEV");
    sql.append(", ANYJA_NEV_VEZNEV");
    sql.append(", ANYJA_NEV_UTONEV1");
    sql.append(", ANYJA_NEV_UTONEV2");
    sql.append(", VISELT_NEV_VEZNEV");
    sql.append(", VISELT_NEV_UTONEV1");
    sql.append(", VISELT_NEV_UTONEV2");
    sql.append(", decode(LAKO_VALT_JELZES,'1','VAN','NINCS') as LAKO_VALT_JELZES_NEV");
    sql.append(", decode(TART_VALT_JELZES,'1','VAN','NINCS') as TART_VALT_JELZES_NEV");
    sql.append(", decode(SZEMADAT_VALT_JELZES,'1','VAN','NINCS') as SZEMADAT_VALT_JELZES_NEV");
    sql.append(", bva.ID");
    sql.append("  from TAJ_BMK_VALASZ_ADATOK bva");
    sql.append("  where bva.id = " + this.bmkId);
    sql.append(" and rownum < 2000");
    sql.append(" order by 1,2,3");

    return sql.toString();
  }

  public String getBmOsszesSql()
  {
    StringBuffer sql = new StringBuffer();

    // Flags the row whose id equals bmkId. For example, with bmkId 42 and ids 40 and 42, aktualis
    // is 'N' and 'I'.
    sql.append(" select decode(bva.id," + this.bmkId + ",'I','N') as aktualis");
    sql.append(", BM_KAPCSOLAT");
    sql.append(", SZUL_NEV_VEZNEV");
    sql.append(", SZUL_NEV_UTONEV1");
    sql.append(", SZUL_NEV_UTONEV2");
    sql.append(", SZUL_DATUM");
    sql.append(", SZUL_TELEPULES");
    sql.append(", decode(NEME,'F','FÉRFI','N','NŐ',NEME) as NEME_NEV");
    sql.append(", ANYJA_NEV_VEZNEV");
    sql.append(", ANYJA_NEV_UTONEV1");
    sql.append(", ANYJA_NEV_UTONEV2");
    sql.append(", VISELT_NEV_VEZNEV");
    sql.append(", VISELT_NEV_UTONEV1");
    sql.append(", VISELT_NEV_UTONEV2");
    sql.append(", decode(LAKO_VALT_JELZES,'1','VAN','NINCS') as LAKO_VALT_JELZES_NEV");
    sql.append(", decode(TART_VALT_JELZES,'1','VAN','NINCS') as TART_VALT_JELZES_NEV");
    sql.append(", decode(SZEMADAT_VALT_JELZES,'1','VAN','NINCS') as SZEMADAT_VALT_JELZES_NEV");
    sql.append(", bva.ID");
    sql.append("  from TAJ_BMK_VALASZ_ADATOK bva");
    sql.append("  where bva.BM_KAPCSOLAT = " + this.bmKapcsolat);
    sql.append(" and rownum < 2000");
    // Rows come back in id order, so the position of a row in the middle table follows its id.
    sql.append(" order by bva.id");

    return sql.toString();
  }

  /**
   * Inner-joins each error to its type row by error code, so an error whose code has no row in
   * taj_hib_tipus_hibak is not listed. Only errors with hiba_hely 'BVA' are returned.
   */
  public String getHibaSql()
  {
    StringBuffer sql = new StringBuffer();

    sql.append(" select hib.keletkezes_ido ");
    sql.append("       ,hib.thb_hibakod ");
    sql.append("       ,thb.nev ");
    sql.append(" from   taj_hib_hibak hib "); 
    sql.append("        inner join ");
    sql.append("        taj_hib_tipus_hibak thb ");
    sql.append("        on hib.thb_hibakod = thb.hibakod ");
    // The key is the ID of the row currently selected in the middle table.
    sql.append(" where  hib.sor_id = " + getBmkIdOsszesbol() + " ");
    sql.append("   and  hib.hiba_hely = 'BVA' ");

    return sql.toString();
  }

  /**
   * The internal names must follow the SELECT column order of getBmSql. The headings are matched
   * to the first columns by position.
   */
  private void createBmModel()
  {
    this.bmModel.setOriginalHitLoader();
    this.bmModel.setInternalColumnNames(new String[] { "AKTUALIS", "BM_KAPCSOLAT", "SZUL_NEV_VEZNEV", "SZUL_NEV_UTONEV1", "SZUL_NEV_UTONEV2", "SZUL_DATUM", "SZUL_TELEPULES", "NEME_NEV", "ANYJA_NEV_VEZNEV", "ANYJA_NEV_UTONEV1", "ANYJA_NEV_UTONEV2", "VISELT_NEV_VEZNEV", "VISELT_NEV_UTONEV1", "VISELT_NEV_UTONEV2", "LAKO_VALT_JELZES_NEV", "TART_VALT_JELZES_NEV", "SZEMADAT_VALT_JELZES_NEV", "ID" });
    // The count of 17 matches the 17 headings added below. ID, the eighteenth internal name, gets
    // no heading; getBmkIdOsszesbol reads it by name.
    this.bmModel.setColumnCount(17);

    this.bmModel.addColumnName("Aktuális");
    this.bmModel.addColumnName("Kapcs.azonosító");
    this.bmModel.addColumnName("Születési vezetéknév");
    this.bmModel.addColumnName("Születési utónév1");
    this.bmModel.addColumnName("Születési utónév2");
    this.bmModel.addColumnName("Születési dátum");
    this.bmModel.addColumnName("Születési hely");
    this.bmModel.addColumnName("Neme");
    this.bmModel.addColumnName("Anyja vezetéknév");
    this.bmModel.addColumnName("Anyja utónév1");
    this.bmModel.addColumnName("Anyja utónév2");
    this.bmModel.addColumnName("Viselt vezetéknév");
    this.bmModel.addColumnName("Viselt utónév1");
    this.bmModel.addColumnName("Viselt utónév2");
    this.bmModel.addColumnName("Lakóhely változás jelzés");
    this.bmModel.addColumnName("Tart.hely változás jelzés");
    this.bmModel.addColumnName("Személyi adat változás jelzés");

    this.bmModel.setAllColumnClasses(Object.class);
    // Both limits are 2000, while the SQL's rownum < 2000 already stops at 1999 rows.
    this.bmModel.setMaxRows(2000);
    this.bmModel.setPageSize(2000);
    // Registers this frame so the finished load is delivered to hitsLoaded.
    this.bmModel.addQueryListener(this);
  }

  /**
   * Configured exactly like bmModel, since getBmOsszesSql selects the same columns in the same
   * order. The two tables can therefore share widths and a horizontal scroll bar.
   */
  private void createBmOsszesModel() {
    this.bmOsszesModel.setOriginalHitLoader();
    this.bmOsszesModel.setInternalColumnNames(new String[] { "AKTUALIS", "BM_KAPCSOLAT", "SZUL_NEV_VEZNEV", "SZUL_NEV_UTONEV1", "SZUL_NEV_UTONEV2", "SZUL_DATUM", "SZUL_TELEPULES", "NEME_NEV", "ANYJA_NEV_VEZNEV", "ANYJA_NEV_UTONEV1", "ANYJA_NEV_UTONEV2", "VISELT_NEV_VEZNEV", "VISELT_NEV_UTONEV1", "VISELT_NEV_UTONEV2", "LAKO_VALT_JELZES_NEV", "TART_VALT_JELZES_NEV", "SZEMADAT_VALT_JELZES_NEV", "ID" });
    this.bmOsszesModel.setColumnCount(17);

    this.bmOsszesModel.addColumnName("Aktuális");
    this.bmOsszesModel.addColumnName("Kapcs.azonosító");
    this.bmOsszesModel.addColumnName("Születési vezetéknév");
    this.bmOsszesModel.addColumnName("Születési utónév1");
    this.bmOsszesModel.addColumnName("Születési utónév2");
    this.bmOsszesModel.addColumnName("Születési dátum");
    this.bmOsszesModel.addColumnName("Születési hely");
    this.bmOsszesModel.addColumnName("Neme");
    this.bmOsszesModel.addColumnName("Anyja vezetéknév");
    this.bmOsszesModel.addColumnName("Anyja utónév1");
    this.bmOsszesModel.addColumnName("Anyja utónév2");
    this.bmOsszesModel.addColumnName("Viselt vezetéknév");
    this.bmOsszesModel.addColumnName("Viselt utónév1");
    this.bmOsszesModel.addColumnName("Viselt utónév2");
    this.bmOsszesModel.addColumnName("Lakóhely változás jelzés");
    this.bmOsszesModel.addColumnName("Tart.hely változás jelzés");
    this.bmOsszesModel.addColumnName("Személyi adat változás jelzés");
    this.bmOsszesModel.setAllColumnClasses(Object.class);
    this.bmOsszesModel.setMaxRows(2000);
    this.bmOsszesModel.setPageSize(2000);
    this.bmOsszesModel.addQueryListener(this);
  }

  /**
   * The three internal names match the select list of getHibaSql in order.
   */
  private void createHibaModel() {
    this.hibaModel.setOriginalHitLoader();
    this.hibaModel.setInternalColumnNames(new String[] { "KELETKEZES_IDO", "THB_HIBAKOD", "NEV" });
    this.hibaModel.setColumnCount(3);

    this.hibaModel.addColumnName("Keletkezés idő");
    this.hibaModel.addColumnName("Hibakód");
    this.hibaModel.addColumnName("Hiba megnevezése");

    this.hibaModel.setAllColumnClasses(Object.class);
    this.hibaModel.setMaxRows(2000);
    this.hibaModel.setPageSize(2000);
    this.hibaModel.addQueryListener(this);
  }

  /**
   * Indexes 0 to 16 follow the heading order of createBmModel. Auto-resize is off, so these widths
   * are kept and the table scrolls horizontally instead.
   */
  private void setBmTableColumnsPreferredWidth() {
    this.bmTable.getColumnModel().getColumn(0).setPreferredWidth(80);
    this.bmTable.getColumnModel().getColumn(1).setPreferredWidth(120);
    this.bmTable.getColumnModel().getColumn(2).setPreferredWidth(150);
    this.bmTable.getColumnModel().getColumn(3).setPreferredWidth(130);
    this.bmTable.getColumnModel().getColumn(4).setPreferredWidth(130);
    this.bmTable.getColumnModel().getColumn(5).setPreferredWidth(120);
    this.bmTable.getColumnModel().getColumn(6).setPreferredWidth(170);
    this.bmTable.getColumnModel().getColumn(7).setPreferredWidth(50);
    this.bmTable.getColumnModel().getColumn(8).setPreferredWidth(150);
    this.bmTable.getColumnModel().getColumn(9).setPreferredWidth(130);
    this.bmTable.getColumnModel().getColumn(10).setPreferredWidth(130);
    this.bmTable.getColumnModel().getColumn(11).setPreferredWidth(150);
    this.bmTable.getColumnModel().getColumn(12).setPreferredWidth(130);
    this.bmTable.getColumnModel().getColumn(13).setPreferredWidth(130);
    this.bmTable.getColumnModel().getColumn(14).setPreferredWidth(170);
    this.bmTable.getColumnModel().getColumn(15).setPreferredWidth(170);
    this.bmTable.getColumnModel().getColumn(16).setPreferredWidth(220);
  }

  /**
   * The widths are identical to the top table's, so the shared horizontal scroll bar keeps the
   * columns of both tables aligned.
   */
  private void setBmOsszesTableColumnsPreferredWidth() {
    this.bmOsszesTable.getColumnModel().getColumn(0).setPreferredWidth(80);
    this.bmOsszesTable.getColumnModel().getColumn(1).setPreferredWidth(120);
    this.bmOsszesTable.getColumnModel().getColumn(2).setPreferredWidth(150);
    this.bmOsszesTable.getColumnModel().getColumn(3).setPreferredWidth(130);
    this.bmOsszesTable.getColumnModel().getColumn(4).setPreferredWidth(130);
    this.bmOsszesTable.getColumnModel().getColumn(5).setPreferredWidth(120);
    this.bmOsszesTable.getColumnModel().getColumn(6).setPreferredWidth(170);
    this.bmOsszesTable.getColumnModel().getColumn(7).setPreferredWidth(50);
    this.bmOsszesTable.getColumnModel().getColumn(8).setPreferredWidth(150);
    this.bmOsszesTable.getColumnModel().getColumn(9).setPreferredWidth(130);
    this.bmOsszesTable.getColumnModel().getColumn(10).setPreferredWidth(130);
    this.bmOsszesTable.getColumnModel().getColumn(11).setPreferredWidth(150);
    this.bmOsszesTable.getColumnModel().getColumn(12).setPreferredWidth(130);
    this.bmOsszesTable.getColumnModel().getColumn(13).setPreferredWidth(130);
    this.bmOsszesTable.getColumnModel().getColumn(14).setPreferredWidth(170);
    this.bmOsszesTable.getColumnModel().getColumn(15).setPreferredWidth(170);
    this.bmOsszesTable.getColumnModel().getColumn(16).setPreferredWidth(220);
  }

  /**
   * The three widths add up to 765, close to the 770-pixel pane, so the error table normally fits
   * without horizontal scrolling.
   */
  private void setHibaTableColumnsPreferredWidth() {
    this.hibaTable.getColumnModel().getColumn(0).setPreferredWidth(135);
    this.hibaTable.getColumnModel().getColumn(1).setPreferredWidth(100);
    this.hibaTable.getColumnModel().getColumn(2).setPreferredWidth(530);
  }

  @Override
public void valueChanged(ListSelectionEvent listSelectionEvent)
  {
    // Intermediate events during a mouse drag are skipped, so a selection change starts at most
    // one error load.
    if (listSelectionEvent.getValueIsAdjusting()) {
      return;
    }
    ListSelectionModel lsm = (ListSelectionModel)listSelectionEvent.getSource();
    if (lsm == this.bmTable.getSelectionModel()) {
      if (this.bmTable.getSelectedRowCount() > 0)
      {
      }
    }
    // A new selection in the middle table reloads the error table for that row. An emptied
    // selection (count 0) starts nothing.
    if ((lsm == this.bmOsszesTable.getSelectionModel()) && 
      (this.bmOsszesTable.getSelectedRowCount() > 0)) {
      System.out.println(getBmkIdOsszesbol());

      startHibaLoad();
    }
  }

  public JdvNumber getBmkId()
  {
    return this.bmkId;
  }

  /**
   * Must be set before clickKeresestIndit, since the SQL builders read the field when called.
   */
  public void setBmkId(JdvNumber bmkId) {
    this.bmkId = bmkId;
  }

  public JdvNumber getBmKapcsolat() {
    return this.bmKapcsolat;
  }

  /**
   * Must be set before clickKeresestIndit, since getBmOsszesSql reads it when called.
   */
  public void setBmKapcsolat(JdvNumber bmKapcsolat) {
    this.bmKapcsolat = bmKapcsolat;
  }

  /**
   * Uses the minimum selection index, so with several rows selected the topmost one wins. The cast
   * requires the ID column to hold a JdvNumber, and with no selection the index is -1.
   */
  public JdvNumber getBmkIdOsszesbol()
  {
    return (JdvNumber)this.bmOsszesModel.getValueAt(this.bmOsszesTable.getSelectionModel().getMinSelectionIndex(), "ID");
  }
}

/*
 * Shows, for one taj number, the person's recorded relationships, benefits and suspensions in an
 * upper table and the person's reported items in a lower table. The Keres button checks that the
 * number exists, shows the person's name and loads the upper table, then logs a viewing event
 * before enabling it. The Hibás adatok button loads the lower table from the pending (BDT) and
 * processed (BJT) item tables, filtered by the dupla, nem dupla or minden radio choice. Selecting
 * a lower-table cell shows the name behind a status, megye or jogcím code. Részletes opens a
 * view-mode child frame, and getIktatasRec and getTetelRec return the records for the selected
 * lower-table row through the provider interfaces.
 */
package pelrerio.ta2.ka.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszj03.client.EsemenyBejegyzes;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/************************************************************************
 *
 * Bejelentett személytételek
 *
 *
 * Title:        KA00_07.java
 *
 *
 *************************************************************************
 */
public class KA00_07 extends JdvFrame
  implements JdvQueryListener, ListSelectionListener, ActionListener, IktatasRecProvider, TetelRecProvider
{
  private static final Category log = Category.getInstance(KA00_07.class);

  /**
   * Used by clickTajSzamKeres to fetch the name shown in neveConstField.
   */
  private TajSzamClient tajSzamBf = new TajSzamClient();
  /**
   * Turns status, megye and jogcím codes from the lower table into names for mezoErtekField; see
   * showMezoErtekField.
   */
  private pelrerio.ta2.nevesites.client.NevesitesClient nevesites = new pelrerio.ta2.nevesites.client.NevesitesClient();
  /**
   * Fetches the iktatás and tétel records for the selected lower-table row in getIktatasRec and
   * getTetelRec.
   */
  private BizonylatClient bizonylat = new BizonylatClient();
  /**
   * Confirms that a typed taj number exists before clickTajSzamKeres runs the upper query.
   */
  private AdatellenorzesClient adatellenorzesBf = new AdatellenorzesClient();
                                                         
  /**
   * Upper table model: relationships, benefits and suspensions of the person, built from
   * getSqlJogviszonyModel.
   */
  private JdvQueryTableModel jogviszonyModel = new JdvQueryTableModel();
  /**
   * Lower table model: items from both the pending and processed item tables, built from
   * getSqlOsszesModel under the current radio filter.
   */
  private JdvQueryTableModel osszesModel = new JdvQueryTableModel();

  /**
   * Lookup maps passed to showMezoErtekField: mepek for the megye column, statuszok for the status
   * column and jogcimek for columns 7 and 12.
   */
  private HashMap mepek;
  private HashMap statuszok;
  private HashMap jogcimek;

  private JdvLabel bejelentettLabel;
  private JdvPanel buttonPanel;
  private JdvPanel dataPanel;
  private JdvRadioButton duplaRadioButton;
  private JdvButton hibasadatokButton;
  private JdvPanel jogviszonyPanel;
  private JdvScrollPane jogviszonyScrollPane;
  private JdvTable jogviszonyTable;
  private JdvPanel mainPanel;
  private JdvConstField mezoErtekField;
  private JdvLabel mezoErtekLabel;
  private JdvRadioButton mindenRadioButton;
  private JdvRadioButton nemduplaRadioButton;
  private JdvConstField neveConstField;
  private JdvPanel osszesPanel;
  private JdvScrollPane osszesScrollPane;
  private JdvTable osszesTable;
  private JdvButton reszletesButton;
  private JdvStatusBarPanel statusBar;
  private ButtonGroup statuszButtonGroup;
  private JdvPanel statuszPanel;
  private JdvButton tajSzamKeresButton;
  private JdvTextField tajSzamTextField;
  private JdvButtonVissza visszaButton;
  
  /**
   * The order is required: the models must be configured before initComponents hands them to the
   * tables, and the column widths set afterwards need the tables to exist.
   */
  public KA00_07() {
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

  /**
   * Builds both query models first, so setModel in initComponents receives models that already
   * have their columns.
   */
  private void beforeInitComponents() {
    createJogviszonyModel();
    createOsszesModel();
  }

  /**
   * Runs after initComponents, because the frame name set there ("KA00_07") is passed to the
   * status bar and the column widths need the tables.
   */
  private void afterInitComponents() {
    statusBar.setFrame(getName());
    initJogviszonyModel();
    initOsszesModel();
  }

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    statuszButtonGroup = new ButtonGroup();
    mainPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    jogviszonyPanel = new JdvPanel();
    bejelentettLabel = new JdvLabel();
    tajSzamTextField = new JdvTextField();
    neveConstField = new JdvConstField();
    jogviszonyScrollPane = new JdvScrollPane();
    jogviszonyTable = new JdvTable();
    tajSzamKeresButton = new JdvButton();
    osszesPanel = new JdvPanel();
    statuszPanel = new JdvPanel();
    duplaRadioButton = new JdvRadioButton();
    nemduplaRadioButton = new JdvRadioButton();
    mindenRadioButton = new JdvRadioButton();
    mezoErtekLabel = new JdvLabel();
    mezoErtekField = new JdvConstField();
    osszesScrollPane = new JdvScrollPane();
    osszesTable = new JdvTable();
    buttonPanel = new JdvPanel();
    hibasadatokButton = new JdvButton();
    reszletesButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    statusBar = new JdvStatusBarPanel();

    setTitle("Bejelentett személy tételek");
    setName("KA00_07");
    mainPanel.setLayout(new BorderLayout());

    dataPanel.setLayout(new BorderLayout());

    // Null layout: every child below is placed with absolute setBounds coordinates inside the
    // 790x200 panel.
    jogviszonyPanel.setLayout(null);
    jogviszonyPanel.setPreferredSize(new Dimension(790, 200));

    bejelentettLabel.setText("Bejelentett személy:");
    jogviszonyPanel.add(bejelentettLabel);
    bejelentettLabel.setBounds(10, 20, 125, 20);

    jogviszonyPanel.add(tajSzamTextField);
    tajSzamTextField.setBounds(140, 20, 80, 24);

    jogviszonyPanel.add(neveConstField);
    neveConstField.setBounds(230, 20, 460, 25);

    jogviszonyTable.setModel(jogviszonyModel);
    jogviszonyScrollPane.setViewportView(jogviszonyTable);

    jogviszonyPanel.add(jogviszonyScrollPane);
    jogviszonyScrollPane.setBounds(10, 50, 770, 160);

    tajSzamKeresButton.setMnemonic('K');
    tajSzamKeresButton.setText("Keres");
    // This frame listens to all three buttons, and actionPerformed tells them apart by action
    // command.
    tajSzamKeresButton.addActionListener(this);
    jogviszonyPanel.add(tajSzamKeresButton);
    tajSzamKeresButton.setBounds(700, 20, 80, 25);
    dataPanel.add(jogviszonyPanel, "Center");

    osszesPanel.setLayout(null);
    osszesPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
    osszesPanel.setPreferredSize(new Dimension(790, 280));

    statuszPanel.setLayout(null);
    statuszPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
    duplaRadioButton.setText("dupla");
    statuszButtonGroup.add(duplaRadioButton);
    duplaRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    statuszPanel.add(duplaRadioButton);
    duplaRadioButton.setBounds(10, 3, 60, 28);

    nemduplaRadioButton.setText("nem dupla");
    statuszButtonGroup.add(nemduplaRadioButton);
    nemduplaRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    statuszPanel.add(nemduplaRadioButton);
    nemduplaRadioButton.setBounds(90, 3, 91, 28);

    // minden is preselected, so a first Hibás adatok query includes both the BDT and BJT branches
    // and leaves out only status 0.
    mindenRadioButton.setSelected(true);
    mindenRadioButton.setText("minden");
    statuszButtonGroup.add(mindenRadioButton);
    mindenRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    statuszPanel.add(mindenRadioButton);
    mindenRadioButton.setBounds(200, 3, 71, 28);

    osszesPanel.add(statuszPanel);
    statuszPanel.setBounds(120, 10, 280, 35);

    mezoErtekLabel.setText("Mező kódértéke:");
    osszesPanel.add(mezoErtekLabel);
    mezoErtekLabel.setBounds(10, 55, 104, 20);

    osszesPanel.add(mezoErtekField);
    mezoErtekField.setBounds(120, 55, 650, 25);

    osszesTable.setModel(osszesModel);
    osszesScrollPane.setViewportView(osszesTable);

    osszesPanel.add(osszesScrollPane);
    osszesScrollPane.setBounds(10, 90, 770, 180);

    dataPanel.add(osszesPanel, "South");

    mainPanel.add(dataPanel, "Center");

    hibasadatokButton.setMnemonic('H');
    hibasadatokButton.setText("Hibás adatok");
    hibasadatokButton.setPreferredSize(new Dimension(120, 25));
    hibasadatokButton.addActionListener(this);
    buttonPanel.add(hibasadatokButton);

    reszletesButton.setMnemonic('R');
    reszletesButton.setText("Részletes adatok");
    reszletesButton.addActionListener(this);
    buttonPanel.add(reszletesButton);

    buttonPanel.add(visszaButton);

    mainPanel.add(buttonPanel, "South");

    getContentPane().add(mainPanel, "Center");

    getContentPane().add(statusBar, "South");

    // Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The 800x600 window is centered on the screen; on a 1920x1080 screen it starts at
    // x=(1920-800)/2=560 and y=(1080-600)/2=240.
    this.setBounds((screenSize.width - 800)/2, (screenSize.height - 600)/2, 800, 600);
  }

  // SQL string literal content: doubles the apostrophes
  private static String sqlString(String value) {
    // Doubling apostrophes keeps a value inside its quoted SQL literal: O'Neil becomes O''Neil. A
    // null value stays null, and string concatenation then writes the text null between the
    // quotes.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Builds a UNION of three selects over the person's data, each tagged with a type text in the
   * tip column. The whole result is sorted by start date, and its eight columns follow the order
   * that createJogviszonyModel declares.
   */
  public String getSqlJogviszonyModel(String taj) {
    StringBuffer bf = new StringBuffer();
    bf.append("select tip, bej, bej_nev, jogc, kezd, vege, feor, munk from");
    //jogviszonyok
    bf.append(" (select /*+ INDEX(a JGV_SZM_JGS_FK_I)*/ k.megnevezes as tip,");
    // The bejelentő column shows the employer number as text when present and otherwise the
    // bejelentő's taj number.
    bf.append(" nvl(to_char(a.BEJELENTO_FOGLALKOZTATO),a.BEJELENTO_TAJ_SZAM) bej,");
    bf.append(" ltrim(rtrim(c.BEJELENTO_NEV||c.BEJELENTO_UTONEV)) bej_nev,");
    bf.append(" a.JGC_JOGCIMKOD jogc, a.JOGOSULTSAG_KEZDET_DATUM kezd, a.JOGOSULTSAG_VEGE_DATUM vege, a.FEOR, a.MUNKAIDO munk");
    bf.append(" from taj_bsj_jogviszonyok a, taj_bsj_tetelek b, taj_bsj_iktatasok c");
    bf.append(", krt_kodtarak k");
    bf.append(" where a.taj_szam='"+sqlString(taj)+"'");
    // The joins reach the item and iktatás rows that started the relationship, which supply the
    // bejelentő name.
    bf.append(" and a.ellatas is null and a.INDITO_BJT_ID=b.id and b.ikt_id=c.id");
    bf.append(" and k.kcs_kodcsoport='JOGVISZONY LÉTREHOZÁS OKA' and nvl(trim(a.letrehozas_oka),'1')=k.kod");
    //ellátások
    bf.append(" union");
    // Second branch: rows with an ellátás value, always typed 'Ellátás'.
    bf.append(" select /*+ INDEX(a JGV_SZM_JGS_FK_I)*/ 'Ellátás' as tip,");
    bf.append(" nvl(to_char(a.BEJELENTO_FOGLALKOZTATO), a.BEJELENTO_TAJ_SZAM) bej,");
    bf.append(" ltrim(rtrim(c.BEJELENTO_NEV||c.BEJELENTO_UTONEV)),");
    bf.append(" a.JGC_JOGCIMKOD jogc, a.JOGOSULTSAG_KEZDET_DATUM kezd, a.JOGOSULTSAG_VEGE_DATUM vege, a.FEOR, a.MUNKAIDO munk");
    bf.append(" from taj_bsj_jogviszonyok a, taj_bsj_tetelek b, taj_bsj_iktatasok c");
    bf.append(" where a.taj_szam='"+sqlString(taj)+"'");
    bf.append(" and a.ellatas is not null and a.INDITO_BJT_ID=b.id and b.ikt_id=c.id");
    //szüneteltetések
    bf.append(" union");
    // Third branch: suspensions. It has no name, jogcím or FEOR, so it fills those columns with
    // blanks and munk with 0, keeping all three branches at eight columns.
    bf.append(" select /*+ INDEX(a JVS_JGV_FK_I)*/ 'Szüneteltetés' as tip,");
    bf.append(" nvl(to_char(b.BEJELENTO_FOGLALKOZTATO), b.BEJELENTO_TAJ_SZAM) bej, ' ' bej_nev,");
    bf.append(" ' ' jogc, a.szuneteltetes_kezdet_datum as kezd, a.SZUNETELTETES_VEGE_DATUM vege, ' ' FEOR, 0 MUNK");
    bf.append(" from taj_bsj_szuneteltetesek a,");
    // This inline view keeps only the person's relationships without ellátás, so only suspensions
    // of those relationships are listed.
    bf.append(" (select /*+ INDEX(taj_bsj_jogviszonyok JGV_SZM_JGS_FK_I)*/ id, BEJELENTO_FOGLALKOZTATO, BEJELENTO_TAJ_SZAM");
    bf.append(" from taj_bsj_jogviszonyok where taj_szam='"+sqlString(taj)+"'");
    // The final parenthesis closes the derived table opened in the first branch. UNION (not UNION
    // ALL) drops identical rows across the branches.
    bf.append(" and ellatas is null) b where b.id = a.JGV_ID)");
    //rendezés
    bf.append(" order by kezd");
    return bf.toString();
  }

  //JogviszonyModel
  private void createJogviszonyModel() {
    // The internal names are the keys used by the model, while the eight display names below
    // become the column headers.
    jogviszonyModel.setInternalColumnNames(
       new String[]{"Tipus","bej","bej_nev",
                    "jogc","kezd","vege","feor","munk"});

    jogviszonyModel.setColumnCount(8);
    jogviszonyModel.addColumnName("Típus");
    jogviszonyModel.addColumnName("Bejelentő");
    jogviszonyModel.addColumnName("Bejelentő neve");
    jogviszonyModel.addColumnName("Jogcím");
    jogviszonyModel.addColumnName("Jog. kezdete");
    jogviszonyModel.addColumnName("Jog. vége");
    jogviszonyModel.addColumnName("FEOR");
    jogviszonyModel.addColumnName("M.idő");
    jogviszonyModel.setAllColumnClasses(Object.class);
    jogviszonyModel.setMaxRows(200);
    jogviszonyModel.setPageSize(100);
    jogviszonyModel.setQueryClient(new JdvQueryClient());
    // Registering the frame makes hitsLoaded receive this model's load result.
    jogviszonyModel.addQueryListener(this);
  }

  private void initJogviszonyModel() {
    jogviszonyTable.getColumnModel().getColumn(0).setPreferredWidth(130);
    jogviszonyTable.getColumnModel().getColumn(1).setPreferredWidth(110);
    jogviszonyTable.getColumnModel().getColumn(2).setPreferredWidth(200);
    jogviszonyTable.getColumnModel().getColumn(3).setPreferredWidth(60);
    jogviszonyTable.getColumnModel().getColumn(4).setPreferredWidth(100);
    jogviszonyTable.getColumnModel().getColumn(5).setPreferredWidth(100);
    jogviszonyTable.getColumnModel().getColumn(6).setPreferredWidth(60);
    jogviszonyTable.getColumnModel().getColumn(7).setPreferredWidth(60);

    jogviszonyTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
    statusBar.registerJTable(jogviszonyTable);
    // This requires that the frame already has at least one KeyListener. The first one is attached
    // to the table, so key presses in the table reach the same handler.
    KeyListener [] ls = this.getListeners(KeyListener.class);
    jogviszonyTable.addKeyListener(ls[0]);
  }
  //end JogviszonyModel

  private String getSqlOsszesModel(String taj) {
    StringBuffer buff = new StringBuffer();
    buff.append(" SELECT tetel_statusz"); //col 0
    buff.append(" ,megyekod mep"); //col 1
    // The iktatószám text is composed by the database function bszj_tools.iktatoszam from foszam,
    // type, alszam and date.
    buff.append(" ,bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datum) iktato"); //col 2
    buff.append(" ,nvl(bejelento_foglalkoztato, bejelento_taj_szam) bejel"); //col 3
    buff.append(" ,bejelento_nev||' '||bejelento_utonev bejel_nev"); //col 4
    buff.append(" ,taj_szam taj"); //col 5
    buff.append(" ,csaladi_nev||' '||utonev nev"); //col 6
    buff.append(" ,jogcimkod bizt_jogcimkod"); //col 7
    buff.append(" ,jogosultsag_kezdet bizt_jog_kezd"); //col 8
    buff.append(" ,jogosultsag_vege bizt_jog_vege"); //col 9
    buff.append(" ,szuneteltetes_kezdet szun_kezd"); //col 10
    buff.append(" ,szuneteltetes_vege szun_vege"); //col 11
    buff.append(" ,tb_ellatas tb_ellatas"); //col 12
    buff.append(" ,tb_ellatas_kezdet tb_kezd"); //col 13
    buff.append(" ,tb_ellatas_vege tb_vege"); //col 14
    buff.append(" ,tet_javitando jav"); //col 15
    //a vizsgálati oldalhoz szükséges adatok
    buff.append(" ,jelentes_tipus"); //col 16
    buff.append(" ,bik_id bik_id"); //col 17
    buff.append(" ,tet_id");        //col 18
    buff.append(" ,tetel_tabla");   //col 19
    buff.append(" ,bdt_id bdt_id"); //col 20
    buff.append(" ,iktatas_statusz iktatas_statusz"); //col 21
    buff.append(" FROM");
    buff.append(" (");
    // First branch: pending items (BDT with their BIK iktatás). These are always marked javítandó
    // 'I' and tagged 'BDT', and tet_id and bdt_id are both the BDT row id.
    buff.append(" SELECT BIK.ID IKTATAS_ID ,BIK.MEGYEKOD MEGYEKOD, BIK.FOSZAM FOSZAM ,BIK.JELENTES_TIPUS JELENTES_TIPUS");
    buff.append(" ,BIK.ALSZAM ALSZAM, BIK.IKTATAS_DATUMK IKTATAS_DATUM, BIK.BEJELENTO_FOGLALKOZTATO BEJELENTO_FOGLALKOZTATO");
    buff.append(" ,BIK.BEJELENTO_TAJ_SZAM BEJELENTO_TAJ_SZAM ,BIK.BEJELENTO_NEV BEJELENTO_NEV ,BIK.BEJELENTO_UTONEV BEJELENTO_UTONEV");
    buff.append(" ,BIK.ID BIK_ID ,BIK.MEP_ID MEP_ID ,BDT.TAJ_SZAM TAJ_SZAM , BDT.CSALADI_NEV CSALADI_NEV, BDT.UTONEV UTONEV");
    buff.append(" ,BDT.JOGCIMKOD JOGCIMKOD, BDT.FEOR FEOR, BDT.ALLAMPOLGARSAG ALLAMPOLGARSAG, BDT.MUNKAIDO MUNKAIDO");
    buff.append(" ,BDT.JOGOSULTSAG_KEZDET JOGOSULTSAG_KEZDET,BDT.JOGOSULTSAG_VEGE JOGOSULTSAG_VEGE, BDT.SZUNETELTETES_KEZDET SZUNETELTETES_KEZDET");
    buff.append(" ,BDT.SZUNETELTETES_VEGE SZUNETELTETES_VEGE, BDT.TB_ELLATAS TB_ELLATAS ,BDT.TB_ELLATAS_KEZDET TB_ELLATAS_KEZDET");
    buff.append(" ,BDT.TB_ELLATAS_VEGE TB_ELLATAS_VEGE");
    // TO_NUMBER(NULL) stands in for the BJT corrector id, so this branch has the same column count
    // as the BJT branch.
    buff.append(" ,BDT.ID BDT_ID,BDT.ID tet_id,BDT.BDT_JAVITO_ID BDT_JAVITO_ID,TO_NUMBER(NULL) BJT_JAVITO_ID");
    buff.append(" ,BDT.MUVELETKOD MUVELETKOD,'I' TET_JAVITANDO,BIK.EREDETI_FSZSZAM EREDETI_FSZSZAM, bdt.tetel_statusz");
    buff.append(" ,'BDT' TETEL_TABLA, bik.iktatas_statusz");
    buff.append(" FROM TAJ_BSJ_BEDOLGOZANDO_TETELEK BDT, TAJ_BSJ_BEDOLGOZANDO_IKTATASOK BIK");
    buff.append(" WHERE bdt.taj_szam='"+sqlString(taj)+"'");
    buff.append(" and bdt.BIK_ID=bik.ID");
    //st. szûrés
    buff.append(getTetelStatusz("bdt"));
    //nem dupla vagy minden
    if (nemduplaRadioButton.isSelected() || mindenRadioButton.isSelected()) {
      buff.append(" UNION ALL");
      // The BJT branch turns numbers and dates into padded text. For example, foszam 123 becomes
      // 0000123, a null alszam becomes 00000, and dates become YYYY.MM.DD.
      buff.append(" SELECT IKT.ID, IKT.MEGYEKOD,lpad(rtrim(ltrim(TO_CHAR(IKT.FOSZAM))), 7, '0') FOSZAM, IKT.JELENTES_TIPUS");
      buff.append(" ,lpad(rtrim(ltrim(nvl(TO_CHAR(IKT.ALSZAM),'0'))), 5, '0') ALSZAM, TO_CHAR(IKT.IKTATAS_DATUM,'YYYY.MM.DD') IKTATAS_DATUM");
      buff.append(" ,IKT.BEJELENTO_FOGLALKOZTATO,IKT.BEJELENTO_TAJ_SZAM,IKT.BEJELENTO_NEV,IKT.BEJELENTO_UTONEV,IKT.BIK_ID,IKT.MEP_ID");
      buff.append(" ,BJT.TAJ_SZAM,BJT.CSALADI_NEV,BJT.UTONEV,BJT.JOGCIMKOD,BJT.FEOR,BJT.ALLAMPOLGARSAG,to_char(BJT.MUNKAIDO) MUNKAIDO");
      buff.append(" ,to_char(BJT.JOGOSULTSAG_KEZDET_DATUM,'yyyy.MM.dd') JOGOSULTSAG_KEZDET,to_char(BJT.JOGOSULTSAG_VEGE_DATUM,'yyyy.MM.dd') JOGOSULTSAG_VEGE");
      buff.append(" ,to_char(BJT.SZUNETELTETES_KEZDET_DATUM,'yyyy.MM.dd') SZUNETELTETES_KEZDET,to_char(BJT.SZUNETELTETES_VEGE_DATUM,'yyyy.MM.dd') SZUNETELTETES_VEGE");
      buff.append(" ,BJT.TB_ELLATAS, to_char(BJT.TB_ELLATAS_KEZDET_DATUM,'yyyy.MM.dd') TB_ELLATAS_KEZDET,to_char(BJT.TB_ELLATAS_VEGE_DATUM,'yyyy.MM.dd') TB_ELLATAS_VEGE");
      // Here bdt_id is the processed item's BDT_ID link, so getTetelRec looks up the linked
      // pending item for BJT rows.
      buff.append(" ,BJT.BDT_ID bdt_id, BJT.ID tet_id, to_number(null) BDT_JAVITO_ID,BJT.BJT_JAVITO_ID,BJT.MUVELETKOD,BJT.JAVITANDO,IKT.EREDETI_FSZSZAM, bjt.tetel_statusz");
      buff.append(" ,'BJT' TETEL_TABLA, ikt.iktatas_statusz");
      buff.append(" FROM TAJ_BSJ_TETELEK BJT, TAJ_BSJ_IKTATASOK IKT");
      buff.append(" WHERE bjt.taj_szam='"+sqlString(taj)+"'");
      buff.append(" and ikt.ID=bjt.IKT_ID");
      //st. szûrés
      buff.append(getTetelStatusz("bjt"));
    }
    // There is no ORDER BY, so row order is whatever the database returns.
    buff.append(" )");
    return buff.toString();
  }

  /**
   * Returns an AND clause for the given table alias. dupla keeps only status -2 or -8, nem dupla
   * excludes -2, -8 and 0, and minden excludes 0. For example, alias "bdt" with minden gives " and
   * bdt.TETEL_STATUSZ <> 0". Status 0 is therefore never listed under any choice.
   */
  private String getTetelStatusz(String alias) {
    if (duplaRadioButton.isSelected()) {
       return " and ("+alias+".TETEL_STATUSZ = -2"+
             " or "+alias+".TETEL_STATUSZ = -8)";
    }
    else if (nemduplaRadioButton.isSelected()) {
      return " and "+alias+".TETEL_STATUSZ <> -2"+
             " and "+alias+".TETEL_STATUSZ <> -8"+
             " and "+alias+".TETEL_STATUSZ <> 0";
    }
    return " and "+alias+".TETEL_STATUSZ <> 0";
  }

  private void createOsszesModel() {
    // There are 22 internal names but only 16 display columns. The last six are hidden columns
    // reached by name, and their positions must match the SQL select list.
    osszesModel.setInternalColumnNames(
       new String[]{"statusz","mep","iktato","bejel","bejel_nev",
       "taj", "nev",
       "bizt_jogcimkod","bizt_jog_kezd","bizt_jog_vege",
       "szun_kezd","szun_vege",
       "tb_ellatas","tb_kezd","tb_vege","jav"
       ,"jelentes_tipus","bik_id","tet_id","tet_tab","bdt_id", "iktatas_statusz"});

    osszesModel.setColumnCount(16);
    osszesModel.addColumnName("Státusz");
    osszesModel.addColumnName("Megye");
    osszesModel.addColumnName("Iktatószám");
    osszesModel.addColumnName("Bejelentő");
    osszesModel.addColumnName("Bejelentő neve");
    osszesModel.addColumnName("Bejelentett TAJ");
    osszesModel.addColumnName("Bejelentett név");
    osszesModel.addColumnName("Jogcímkód");
    osszesModel.addColumnName("Jogosultság kezdete");
    osszesModel.addColumnName("Jogosultság vége");
    osszesModel.addColumnName("Szüneteltetés kezdete");
    osszesModel.addColumnName("Szüneteltetés vége");
    osszesModel.addColumnName("TB ellátás");
    osszesModel.addColumnName("TB ellátás kezdete");
    osszesModel.addColumnName("TB ellátás vége");
    osszesModel.addColumnName("Javítandó");

    osszesModel.setAllColumnClasses(Object.class);

    osszesModel.setMaxRows(1000);
    osszesModel.setPageSize(500);

    osszesModel.setQueryClient(new JdvQueryClient());
    osszesModel.addQueryListener(this);
  }

  private void initOsszesModel() {
    // The width indexes follow the 16 displayed columns, in the same order as the column names.
    osszesTable.getColumnModel().getColumn(0).setPreferredWidth(60);//stat
    osszesTable.getColumnModel().getColumn(1).setPreferredWidth(60);//mep
    osszesTable.getColumnModel().getColumn(2).setPreferredWidth(210);//iktatószám
    osszesTable.getColumnModel().getColumn(3).setPreferredWidth(100);//bejel
    osszesTable.getColumnModel().getColumn(4).setPreferredWidth(400);//bejelnév
    osszesTable.getColumnModel().getColumn(5).setPreferredWidth(110);//taj
    osszesTable.getColumnModel().getColumn(6).setPreferredWidth(400);//név
    osszesTable.getColumnModel().getColumn(7).setPreferredWidth(80);//jogc
    osszesTable.getColumnModel().getColumn(8).setPreferredWidth(150);//jog kezd
    osszesTable.getColumnModel().getColumn(9).setPreferredWidth(150);//jog vége
    osszesTable.getColumnModel().getColumn(10).setPreferredWidth(150);//szün kezd
    osszesTable.getColumnModel().getColumn(11).setPreferredWidth(150);//szün vége
    osszesTable.getColumnModel().getColumn(12).setPreferredWidth(80);//tb
    osszesTable.getColumnModel().getColumn(13).setPreferredWidth(150);//tb kezd
    osszesTable.getColumnModel().getColumn(14).setPreferredWidth(150);//tb vége
    osszesTable.getColumnModel().getColumn(15).setPreferredWidth(80);//jav
    osszesTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
    statusBar.registerJTable(osszesTable);
    KeyListener [] ls = this.getListeners(KeyListener.class);
    osszesTable.addKeyListener(ls[0]);
    // Listening to both column and row selection makes moving to another cell in the same row also
    // refresh mezoErtekField.
    osszesTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
    osszesTable.getSelectionModel().addListSelectionListener(this);
  }
                
  public void setValues() {
  }

  /**
   * The SQL is built from the field text at click time. The table stays disabled until hitsLoaded
   * succeeds, and the progress message is cleared there.
   */
  private void startLoadJogviszonyModel() {
    jogviszonyModel.setSql(getSqlJogviszonyModel(tajSzamTextField.getText()));
    jogviszonyTable.setEnabled(false);
    JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
    jogviszonyModel.loadHits();
  }

  private void startLoadOsszesModel() {
    osszesModel.setSql(getSqlOsszesModel(tajSzamTextField.getText()));
    osszesTable.setEnabled(false);
    JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
    osszesModel.loadHits();
  }

  /**
   * Tells the two models apart by event source. A failed load shows the event type and leaves the
   * table disabled, and an empty result shows message 1001.
   */
  public void hitsLoaded(JdvQueryEvent event) {
    JdvMessage.clearMessage();
    if ((JdvQueryTableModel)event.getSource() == jogviszonyModel) {
      if (event.getEventType() != JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) {
        JdvMessage.errorMsg(this, "A lekérdezés nem sikerült!"+
                                  " ("+event.getEventType()+")");
        return;
      }
      if (jogviszonyModel.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1001);
      }
      else {
        // The upper table is enabled only when logging event "34" for this taj number succeeds. If
        // naplo returns false, the loaded rows stay disabled.
        EsemenyBejegyzes b = new EsemenyBejegyzes(this);
        b.setAtiId(null);
        final String esemenykod = "34";
        if (b.naplo(tajSzamTextField.getText(), esemenykod)) {
          jogviszonyTable.setEnabled(true);
          jogviszonyTable.requestFocus();
          // Selecting row 0 gives getMezo and the detail actions a current row right after
          // loading.
          jogviszonyTable.getSelectionModel().setSelectionInterval(0,0);
        }
      }
    }
    else if ((JdvQueryTableModel)event.getSource() == osszesModel) {
      if (event.getEventType() != JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) {
        JdvMessage.errorMsg(this, "A lekérdezés nem sikerült!"+
                                  " ("+event.getEventType()+")");
        return;
      }
      if (osszesModel.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1001);
      }
      else {
        // The lower table needs no event logging: a non-empty result is enabled and its first row
        // selected at once.
        osszesTable.setEnabled(true);
        osszesTable.requestFocus();
        osszesTable.getSelectionModel().setSelectionInterval(0,0);
      }
    }
  }

  // Mező statuszérték
  // megye
  // jogcímkód
  private void showMezoErtekField(int row, int col, HashMap map) {
    try {
      Object kod = osszesTable.getModel().getValueAt(row,col);
      if (kod != null && !kod.toString().equals("")) {
        if (map == null)
          map = new HashMap();
        String nev = "";
        if (map.containsKey(kod))
          nev = (String)map.get(kod);
        else {
          switch (col) {
            case 0:
              nev = nevesites.getTetelStatusz(kod.toString());
              break;
            case 1:
              nev = nevesites.getMepNev(kod.toString());
              break;
            default:
              nev = nevesites.getJogcim(kod.toString());
          }
          // Stores the resolved name under its code, so a repeat lookup through the same map skips
          // the service call.
          map.put(kod, nev);
        }
        mezoErtekField.setText(nev);
      }
    }
    catch (JdvBfException jbe) {
      // nem nevesitheto a kod
    }
  }

  // Fordítókulcs szerint nevesíthetők
  public void valueChanged(ListSelectionEvent event) {
    // eredmény törlése
    mezoErtekField.setText("");
    // kiválasztott cella
    if (osszesModel.getRowCount() > 0 && osszesTable.getSelectedRowCount() > 0) {
      int col = osszesTable.getSelectedColumn();
      // With no selected column (-1), the status column 0 is used.
      col = (col > -1 ? col : 0);
      int row = osszesTable.getSelectedRow();
      // Only columns 0, 1, 7 and 12 carry codes that can be named; other columns leave the field
      // empty.
      switch (col) {
        case 0:
          showMezoErtekField(row, col, statuszok);
          break;
        case 1:
          showMezoErtekField(row, col, mepek);
          break;
        case 7:
        case 12:
          showMezoErtekField(row, col, jogcimek);
          break;
      }
    }
  }

  /**
   * Compares the command with each button's action command in turn, so the three commands must
   * differ for every button to be reached.
   */
  public void actionPerformed(ActionEvent event) {
    String command = event.getActionCommand();
    if (command.equals(tajSzamKeresButton.getActionCommand()))
      clickTajSzamKeres();
    else if (command.equals(reszletesButton.getActionCommand()))
      clickReszletes();
    else if (command.equals(hibasadatokButton.getActionCommand()))
      clickHibasAdatok();
  }

  /**
   * A missing or blank number, an unknown number, or any exception during the check or name lookup
   * shows an error and stops. Only a valid number starts the upper query.
   */
  public void clickTajSzamKeres() {
    if (tajSzamTextField.getText() != null &&
        tajSzamTextField.getText().trim().length() != 0) {
      try {
        if (!adatellenorzesBf.letezikTajszam(tajSzamTextField.getText().trim())) {
          JdvMessage.errorMsg(this, "Nem létező tajszám!");
          return;
        }
        String s = tajSzamBf.getNev(tajSzamTextField.getText());
        neveConstField.setText(s);
      }
      catch (Exception exc) {
        JdvMessage.errorMsg(this, exc.toString());
        return;
      }
      startLoadJogviszonyModel();
    }
    else
      JdvMessage.errorMsg(this, "Nincs megadva tajszám!");
  }
         
  /**
   * Runs the lower query with whatever the taj field holds, without the existence check that Keres
   * performs.
   */
  private void clickHibasAdatok() {
    startLoadOsszesModel();
  }

  /**
   * Uses the hidden jelentes_tipus of the selected row. When it occurs in the listed type string,
   * it is converted by BszjUtil.csereJelentesTipus and appended to the class name of the child
   * frame, which opens in view mode. Other types, or an empty table, do nothing.
   */
  private void clickReszletes() {
    //nincs sor
    if (osszesTable.getRowCount() == 0)
      return;
    String j = (String)getMezo("jelentes_tipus");
    if (j != null && "08,09,90,91,92".indexOf(j) > -1) {
      j = BszjUtil.csereJelentesTipus(j);
      JdvFrame f = createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_34_"+j);
      f.setOperation(OPERATION_VIEW);
      f.setVisible(true);
    }
  }

  /*
   * Visszaadja a kiválasztott mező értékét
   */
  public Object getMezo(String oszlop) {
    // Reads the named column, hidden columns included, from the currently selected lower-table
    // row.
    return osszesModel.getValueAt(osszesTable.getSelectedRow(), oszlop);
  }

  /**
   * Looks up the iktatás record by the hidden bik_id column. On a lookup error it shows the
   * message and returns null.
   */
  public IktatasAdatokRec getIktatasRec()
  {
    IktatasAdatokRec i = null;

    try {
      JdvNumber bikId = (JdvNumber)getMezo("bik_id");
      i = bizonylat.getIktatasAdatokRec(bikId);
    }
    catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }
    return i;
  }

  /**
   * Looks up the tétel record by the hidden bdt_id column: the item's own id for BDT rows and the
   * linked BDT_ID for BJT rows. On a lookup error it shows the message and returns null.
   */
  public TetelAdatokRec getTetelRec()
  {
    TetelAdatokRec t = null;
    try {
      JdvNumber bdtId = (JdvNumber)getMezo("bdt_id");
      return bizonylat.getTetelAdatokRec(bdtId);
    }
    catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }
    return t;
  }

  /**
   * Only fills the field; the search still runs through the Keres button.
   */
  public void setTajSzamTextField(String value) {
    tajSzamTextField.setText(value);
  }
}

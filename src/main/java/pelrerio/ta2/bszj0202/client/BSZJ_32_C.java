/*
 * Lists faulty reports for the county and ranges chosen in a parent BSZJ_31_C window, and prints
 * an error notice for the selected report. setValues and the check box both call startLoad, which
 * builds a UNION ALL query in getSql from sqlWhere and the parent's getters and hands it to model.
 * hitsLoaded receives the finished loads of model, hibasTetelekModel and hibakModel and branches
 * on which of them fired. The Kiértesítés button loads the selected report's faulty items into
 * hibasTetelekModel; hitsLoaded then runs foglalkoztatoErtesites08 or foglalkoztatoErtesites09,
 * which load each item's errors through hibakModel and write a PrintFile. Almost every step reads
 * the selected table row through getMezo, so the single selection decides which report is printed
 * and updated.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0201.client.BSZJ_31_C;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class BSZJ_32_C
    extends JdvFrame
    implements JdvQueryListener, ActionListener, ListSelectionListener
{
  private static final Category log = Category.getInstance(BSZJ_32_C.class);

  /**
   * Resolves the codes shown in columns 0, 1 and 4 to names in valueChanged; every result is kept
   * in one of the three maps below.
   */
  private NevesitesClient nevesites = new NevesitesClient();
  /**
   * Lazily created caches for valueChanged, keyed by the cell value: mepek for column 1, statuszok
   * for column 0, forrasok for column 4. They are never cleared, so a name looked up once is
   * reused for as long as the frame lives.
   */
  private HashMap mepek;
  private HashMap statuszok;
  private HashMap forrasok;

  /**
   * Set to true in hitsLoaded once hibakModel reports a finished load; nothing in this class sets
   * it back to false.
   */
  private boolean hibaKiirva = false;

  /**
   * Created on first use by createHibakModel and createHibasTetelekModel and then reused, with
   * only their SQL replaced on each call.
   */
  private JdvQueryTableModel hibakModel = null;
  private JdvQueryTableModel hibasTetelekModel = null;
  /**
   * Main grid model; its rows are the reports returned by getSql, and getMezo and setMezo address
   * them by internal column name.
   */
  private JdvQueryTableModel model = new JdvQueryTableModel();
  /**
   * Where-clause text for the two branches of the union: index 0 for the
   * TAJ_BSJ_BEDOLGOZANDO_IKTATASOK (bik) branch and index 1 for the TAJ_BSJ_IKTATASOK (ikt)
   * branch. Both are reset by initSqlWhere at the start of every getSql and then extended with +=.
   */
  private String[] sqlWhere = new String[2];
  /**
   * Filled by setWhereHibaOka: index 0 is an inline view aliased b that follows an outer alias a,
   * and index 1 is the join condition between a and b.
   */
  private String[] hibaOka = new String[2];
  /**
   * County code taken from the parent in getSql; isTajSzam passes it to the business call, so it
   * holds the value from the last load and stays empty before the first one.
   */
  private String megyekod = "";
  private String kiertesitettek = "";

  private JdvButtonHelp buttonHelp;
  private JdvButtonKilep buttonKilep;
  /**
   * Kiértesítés button; hitsLoaded and valueChanged set its enabled state, and it is always
   * disabled in OPERATION_MODIFY mode.
   */
  private JdvButton buttonNyomtat;
  private JdvButton buttonTetellista;
  private JdvButtonVissza buttonVissza;
  private JdvPanel felsoPanel;
  private JdvPanel gombPanel;
  private JdvScrollPane gridPane;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvPanel kozepPanel;
  /**
   * Read-only field where valueChanged shows the decoded name of the selected code cell.
   */
  private JdvConstField mezoErtekField;
  private JdvLabel mezoErtekLabel;
  /**
   * Read only while getSql builds the query; when selected, only rows with an empty
   * hibalista_datum are listed.
   */
  private JdvCheckBox nemnyomtatottCheckBox;
  private JdvTable table;

  public BSZJ_32_C()
  {
    // Internal names follow the order of the select list in getSql, one name for each selected
    // column, 39 in all; getMezo reads the hidden columns through these names, so a change to the
    // select list needs a matching change here.
    model.setInternalColumnNames(new String[] {"statusz", "mep", "iktato",
                                 "tet_szam", "jelentes_forras", "bejel", "bejel_nev",
                                 "biz_datum",  "kikuldve", "apeh_iktatoszam",
                                 "eredeti_fszszam", "hibalista_datum", "id",
                                 "foszam", "jelentes_tipus", "alszam",
                                 "targy_ev", "targy_honap", "ikt_datum",
                                 "targy_evho", "ossz_lap", "tabla", "bik_id",
                                 "beerkezes_datum", "adoszam", "mepnev", "mepcim",
                                 "hibalista_alszam", "bejelento_foglalkoztato", "tetelszam",
                                 "fajlnev", "apehnev", "apehcim", "hibalista_alszam_n",
                                 "apeh_ertesito_alszam", "meptelep", "telefon", "faxszam","osztaly_vezeto"});

    // Only the first ten internal columns are shown; the headers below label them in the same
    // order, from statusz to apeh_iktatoszam.
    model.setColumnCount(10);
    model.addColumnName("Státusz");
    model.addColumnName("Megye");
    model.addColumnName("Iktatószám");
    model.addColumnName("Tételszám");
    model.addColumnName("F");
    model.addColumnName("Bejelentő");
    model.addColumnName("Bejelentő neve");
    model.addColumnName("Bejelentés dátuma");
    model.addColumnName("Kiküldve");
    model.addColumnName("APEH iktatószám");
    model.setAllColumnClasses(Object.class);
    // Column 3 holds tet_szam, the item count, and is typed as BigDecimal so the table treats it
    // as a number; the other columns stay Object.
    model.setColumnClass(3, java.math.BigDecimal.class);
    // The model fetches at most 1000 rows, in pages of 50.
    model.setMaxRows(1000);
    model.setPageSize(50);
    model.setQueryClient(new JdvQueryClient());
    // Registering the frame as query listener is what routes the end of every model load to
    // hitsLoaded.
    model.addQueryListener(this);
    // Creates the table and the other components, so it must run before the table set-up that
    // follows.
    initComponents();
    // Both row and column selection feed valueChanged, so moving to another cell in the same row
    // also refreshes mezoErtekField.
    table.getSelectionModel().addListSelectionListener(this);
    table.getColumnModel().getSelectionModel().addListSelectionListener(this);
    // Auto-resize is off so the preferred widths below apply as given and the scroll pane scrolls
    // sideways.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setIntercellSpacing(new Dimension(5, 0));
    table.getColumnModel().getColumn(0).setPreferredWidth(80);
    table.getColumnModel().getColumn(1).setPreferredWidth(55);
    table.getColumnModel().getColumn(2).setPreferredWidth(220);
    table.getColumnModel().getColumn(3).setPreferredWidth(220);
    table.getColumnModel().getColumn(4).setPreferredWidth(25);
    table.getColumnModel().getColumn(5).setPreferredWidth(100);
    table.getColumnModel().getColumn(6).setPreferredWidth(400);
    table.getColumnModel().getColumn(7).setPreferredWidth(180);
    table.getColumnModel().getColumn(8).setPreferredWidth(170);
    table.getColumnModel().getColumn(9).setPreferredWidth(170);
    // Right-aligns column 2, the iktato value.
    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
    tcr.setHorizontalAlignment(JLabel.RIGHT);
    table.getColumnModel().getColumn(2).setCellRenderer(tcr);

    jdvStatusBarPanel.registerJTable(table);
    // Copies the first KeyListener registered on the frame onto the table so keys pressed in the
    // grid reach it; this needs at least one such listener, since ls[0] throws
    // ArrayIndexOutOfBoundsException on an empty array.
    KeyListener[] ls = this.getListeners(KeyListener.class);
    table.addKeyListener(ls[0]);
    // Single selection, because getMezo, printing and the status update all act on one selected
    // row.
    table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  /**
   * Builds the window: the check box and value field at the top, the grid in the centre, buttons
   * below it, and the status bar at the bottom of the content pane.
   */
  private void initComponents()
  {
    kozepPanel = new JdvPanel();
    gombPanel = new JdvPanel();
    buttonTetellista = new JdvButton();
    // Only buttonTetellista, buttonNyomtat and the check box get this frame as ActionListener;
    // actionPerformed tells them apart by action command.
    buttonTetellista.addActionListener(this);
    buttonVissza = new JdvButtonVissza();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    buttonNyomtat = new JdvButton();
    buttonNyomtat.addActionListener(this);
    gridPane = new JdvScrollPane();
    table = new JdvTable();
    felsoPanel = new JdvPanel();
    mezoErtekLabel = new JdvLabel();
    mezoErtekField = new JdvConstField();
    nemnyomtatottCheckBox = new JdvCheckBox();
    nemnyomtatottCheckBox.addActionListener(this);
    jdvStatusBarPanel = new JdvStatusBarPanel();

    setTitle("Hibás bejelentések listája");
    setName("BSZJ_32_C");
    kozepPanel.setLayout(new BorderLayout());

    buttonTetellista.setMnemonic('J');
    buttonTetellista.setText("Jelentéstételek");
    buttonTetellista.setPreferredSize(new Dimension(130, 25));
    gombPanel.add(buttonTetellista);

    // buttonVissza gets its text and mnemonic here but no listener from this class.
    buttonVissza.setMnemonic('r');
    buttonVissza.setText("Keres");
    gombPanel.add(buttonVissza);

    gombPanel.add(buttonKilep);
    gombPanel.add(buttonHelp);

    buttonNyomtat.setMnemonic('H');
    buttonNyomtat.setText("Kiértesítés");
    buttonNyomtat.setPreferredSize(new Dimension(160, 25));
    gombPanel.add(buttonNyomtat);

    kozepPanel.add(gombPanel, BorderLayout.SOUTH);

    gridPane.setPreferredSize(new Dimension(453, 300));
    gridPane.setMinimumSize(new Dimension(453, 300));
    gridPane.setMaximumSize(new Dimension(453, 400));
    // The table shows the main model, which the constructor has already configured.
    table.setModel(model);
    gridPane.setViewportView(table);

    kozepPanel.add(gridPane, BorderLayout.CENTER);

    felsoPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    felsoPanel.setPreferredSize(new Dimension(0, 40));
    felsoPanel.setMinimumSize(new Dimension(0, 0));
    felsoPanel.setMaximumSize(new Dimension(600, 120));

    mezoErtekLabel.setText("Mező kódértéke:");
    mezoErtekLabel.setHorizontalAlignment(SwingConstants.LEFT);
    felsoPanel.add(mezoErtekLabel);

    mezoErtekField.setPreferredSize(new Dimension(525, 25));
    felsoPanel.add(mezoErtekField);

    // Starts selected, so the first load lists only rows whose hibalista_datum is still empty.
    nemnyomtatottCheckBox.setSelected(true);
    nemnyomtatottCheckBox.setText("Nem feldolgozottak");
    felsoPanel.add(nemnyomtatottCheckBox);

    kozepPanel.add(felsoPanel, BorderLayout.NORTH);

    getContentPane().add(kozepPanel, BorderLayout.CENTER);
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
  }

  /**
   * setValues()
   *
   * A szülő ablak szűrőfeltételeinek megfelelő rekordok betöltése.
   */
  public void setValues()
  {
    // Public entry for the parent window; every call rebuilds the SQL from the parent's current
    // filters through startLoad.
    startLoad();
  }

  /**
   * startLoad()
   * SQL utasítás összeállítása, majd lekérdezése.
   *
   * A JdvQueryTableModel objektumra hívjuk a loadHits metódust, ami lekérdezi
   * a kívánt adatokat. Az adatok lekérdezése közben üzenetet írunk ki a felhasználónak.
   */
  private void startLoad()
  {
    // getSql runs first because it reads the parent's filters and the check box at this moment;
    // the message shown next is cleared in hitsLoaded when the model reports its rows.
    model.setSql(getSql());
    JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
    model.loadHits();
  }

  /**
   * initSqlWhere()
   *
   * A where tömb elemeinek inicializálása.
   */
  private void initSqlWhere()
  {
    // Empties both clauses so conditions from a previous load do not pile up, since getSql only
    // appends with +=.
    sqlWhere[0] = "";
    sqlWhere[1] = "";
  }

  /**
   * Aposztrófok duplázása SQL szövegkonstanshoz.
   */
  private static String sqlText(String s)
  {
    // Doubles each apostrophe so the value fits inside a quoted SQL literal, for example O'Neil
    // becomes O''Neil; null is returned as null, and concatenating it then writes the text null.
    return s == null ? null : s.replace("'", "''");
  }

  /**
   * getSql()
   *
   * A táblán megjelenítendő adatokat lekérdező SQL utasítás összeállítása
   * a szülő ablak szűrőfeltételei alapján. A TAJ_BSJ_BEDOLGOZANDO_IKTATASOK és
   * a TAJ_BSJ_IKTATASOK hibás rekordjait UNION ALL kapcsolja össze.
   *
   * @return A lekérdezés SQL szövege.
   */
  private String getSql()
  {
    // Must run before any condition is appended, because every later line extends sqlWhere with
    // +=.
    initSqlWhere();

    // Filter conditions are added only when the parent is a BSZJ_31_C; megyekod is also refreshed
    // here for later isTajSzam calls.
    if (getParentFrame() instanceof BSZJ_31_C)
    {
      BSZJ_31_C f = (BSZJ_31_C)getParentFrame();
      megyekod = f.getMegyekod();

      log.debug("getBejelentoAdoszam(): "+f.getBejelentoAdoszam().toString());

      // The county condition is the first one and has no leading and; every condition after it
      // begins with and, so this line must stay first.
      sqlWhere[0] += " bik.MEGYEKOD = '" + sqlText(megyekod) + "'";
      sqlWhere[1] += " ikt.MEGYEKOD = '" + sqlText(megyekod) + "'";

      // Ha nem kiértesítettek, akkor nem lehet fig_id_s rekord.
      if(!f.isKiertesitettek())
      {
        // fig_id comes from the hib inline view of each branch, so this keeps only rows without a
        // linked fig_id, the rows whose kikuldve column would be N.
        sqlWhere[0] += " and fig_id is null ";
        sqlWhere[1] += " and fig_id is null ";
      }

      // Ha meg van adva foszam vagy foszam2
      if(!(f.getFoszam().equals("")) || !(f.getFoszam2().equals("")))
      {
        // Both range ends are inserted as typed, as text; the same pair is compared against
        // bik.foszam in the first branch and ikt.foszam in the second.
        sqlWhere[0] += " and bik.foszam between '" + sqlText(f.getFoszam()) + "'" + " and " + "'" + sqlText(f.getFoszam2()) + "'";
        sqlWhere[1] += " and ikt.foszam between '" + sqlText(f.getFoszam()) + "'" + " and " + "'" + sqlText(f.getFoszam2()) + "'";
      }

      // Ha meg van adva valamelyik datum
      if(!(f.getEv().equals("")) || !(f.getEv2().equals("")) || !(f.getHonapNap().equals("")) || !(f.getHonapNap2().equals("")))
      {
        // Both sides reduce the iktatás date to an eight-character yyyymmdd text: the bik side
        // removes the dots from the stored text and keeps the first eight characters, the ikt side
        // formats the date column. The bounds are getEv() followed by getHonapNap(), so a
        // four-digit year and a four-digit month-day give the matching eight characters.
        sqlWhere[0] += " and substr(replace(bik.iktatas_datumk,'.',''),1,8) between '" + sqlText(f.getEv()) + sqlText(f.getHonapNap()) + "'" + " and " + "'" + sqlText(f.getEv2()) + sqlText(f.getHonapNap2()) + "'";
        sqlWhere[1] += " and to_char(ikt.iktatas_datum,'yyyymmdd') between '" + sqlText(f.getEv()) + sqlText(f.getHonapNap()) + "'" + " and " + "'" + sqlText(f.getEv2()) + sqlText(f.getHonapNap2()) + "'";
      }

      // Ha meg van adva alszam vagy alszam2
      if(!(f.getAlszam().equals("")) || !(f.getAlszam2().equals("")))
      {
        // Same between pattern as foszam, applied to alszam in both branches.
        sqlWhere[0] += " and bik.alszam between '" + sqlText(f.getAlszam()) + "'" + " and " + "'" + sqlText(f.getAlszam2()) + "'";
        sqlWhere[1] += " and ikt.alszam between '" + sqlText(f.getAlszam()) + "'" + " and " + "'" + sqlText(f.getAlszam2()) + "'";
      }

      // Ha meg van adva jelentes_tipus vagy jelentes_tipus2
      if(!(f.getJelentesTipus().equals("")) || !(f.getJelentesTipus2().equals("")))
      {
        sqlWhere[0] += " and bik.jelentes_tipus between '" + sqlText(f.getJelentesTipus()) + "'" + " and " + "'" + sqlText(f.getJelentesTipus2()) + "'";
        sqlWhere[1] += " and ikt.jelentes_tipus between '" + sqlText(f.getJelentesTipus()) + "'" + " and " + "'" + sqlText(f.getJelentesTipus2()) + "'";
      }


      // Bejelentő
      if(!(f.getBejelentoAdoszam().equals("")))
      {
        // Bejelentő filter on the foglalkoztató column of both branches.
        sqlWhere[0] += " and bik.bejelento_foglalkoztato = '" + sqlText(f.getBejelentoAdoszam()) + "'";
        sqlWhere[1] += " and ikt.bejelento_foglalkoztato = '" + sqlText(f.getBejelentoAdoszam()) + "'";
      }

      // Because the check box is read only here, toggling it has to start a new load;
      // actionPerformed does that through startLoad.
      if (nemnyomtatottCheckBox.isSelected()) {
        sqlWhere[0] += " and bik.hibalista_datum is null";
        sqlWhere[1] += " and ikt.hibalista_datum is null";
      }
    }
    // The outer query selects from an inline UNION ALL of two branches and gives each column the
    // alias that matches the internal names set in the constructor.
    StringBuffer buff = new StringBuffer();
    buff.append(" SELECT iktatas_statusz statusz, megyekod mep");
    // iktato is computed in the database by bszj_tools.iktatoszam from foszam, jelentes_tipus,
    // alszam and iktatas_datum.
    buff.append(" ,bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datum) iktato");
    buff.append(" ,tetelek_szama tet_szam");
    buff.append(" ,jelentes_forras");
    // bejel shows the foglalkoztató identifier and falls back to the TAJ number when it is null;
    // the filter at the end of the query uses the same expression.
    buff.append(" ,nvl(bejelento_foglalkoztato, bejelento_taj_szam) bejel");
    buff.append(" ,bejelento_nev||' '||bejelento_utonev bejel_nev");
    buff.append(" ,bizonylat_datum biz_datum");
    buff.append(" ,decode(fig_id,null,'N','I') kikuldve");
    buff.append(" ,apeh_iktatoszam apeh_iktatoszam");
    buff.append(" ,eredeti_fszszam eredeti_fszszam");
    buff.append(" ,hibalista_datum hibalista_datum");
    buff.append(" ,id id");
    buff.append(" ,foszam foszam");
    buff.append(" ,jelentes_tipus jelentes_tipus");
    buff.append(" ,alszam alszam");
    buff.append(" ,targy_ev targy_ev");
    buff.append(" ,targy_honap targy_honap");
    buff.append(" ,iktatas_datum ikt_datum");
    buff.append(" ,targy_ev||targy_honap targy_evho");
    buff.append(" ,ossz_lap ossz_lap");
    buff.append(" ,iktatas_tabla tabla");
    buff.append(" ,bik_id bik_id");
    buff.append(" ,beerkezes_datum beerkezes_datum");
    buff.append(" ,adoszam adoszam");
    buff.append(" ,mepnev mepnev, mepcim mepcim");
    buff.append(" ,h_alszam hibalista_alszam, bejelento_foglalkoztato bejelento_foglalkoztato");
    buff.append(" ,TETELSZAM, FAJLNEV");
    buff.append(" ,apehnev apehnev, apehcim apehcim, h_alszam_n hibalista_alszam_n, APEH_ERTESITO_ALSZAM");
    buff.append(" ,meptelep meptelep, telefon telefon, faxszam faxszam, osztalyvezeto osztalyvezeto");
    buff.append(" FROM");
    // First branch: rows of TAJ_BSJ_BEDOLGOZANDO_IKTATASOK, tagged BIK in IKTATAS_TABLA; that tag
    // becomes the tabla column that updateHibalistaDatum passes on.
    buff.append(" (SELECT HIB.FIG_ID, 'BIK' IKTATAS_TABLA, BIK.ID ID,  BIK.IKTATAS_STATUSZ IKTATAS_STATUSZ, BIK.MEGYEKOD MEGYEKOD");
    buff.append(" ,BIK.FOSZAM FOSZAM, BIK.JELENTES_TIPUS JELENTES_TIPUS");
    // ALSZAM takes HIBALISTA_ALSZAM when it is set and ALSZAM otherwise.
    buff.append(" ,case when BIK.HIBALISTA_ALSZAM is null then BIK.ALSZAM else BIK.HIBALISTA_ALSZAM end ALSZAM, BIK.IKTATAS_DATUMK IKTATAS_DATUM");
    buff.append(" ,BIK.BEJELENTO_FOGLALKOZTATO BEJELENTO_FOGLALKOZTATO");
    buff.append(" ,BIK.BEJELENTO_TAJ_SZAM BEJELENTO_TAJ_SZAM");
    buff.append(" ,BIK.BEJELENTO_NEV BEJELENTO_NEV ,BIK.BEJELENTO_UTONEV BEJELENTO_UTONEV");
    buff.append(" ,BIK.BIZONYLAT_DATUMK BIZONYLAT_DATUM, BIK.TARGY_EV, BIK.TARGY_HONAP");
    buff.append(" ,BIK.EREDETI_FSZSZAM EREDETI_FSZSZAM");
    buff.append(" ,BIK.OSSZ_LAP OSSZ_LAP");
    buff.append(" ,BIK.TETELEK_SZAMA");
    buff.append(" ,BIK.ID BIK_ID");
    buff.append(" ,BIK.HIBALISTA_DATUM, BIK.BEERKEZES_DATUMK BEERKEZES_DATUM");
    // The tax number is the three stored parts joined with no separator.
    buff.append(" ,BIK.ADOSZAM_AZONOSITO||BIK.ADOSZAM_AFAKOD||BIK.ADOSZAM_ILLETEKESSEG ADOSZAM");
    // In this branch mepcim is postcode, town, comma and address, while the second branch joins
    // town, address and postcode with ÷ separators.
    buff.append(" ,MEP.mep_nev mepnev, MEP.iranyitoszam||' '||MEP.telepules||', '||MEP.cim mepcim");
    buff.append(" ,BIK.APEH_IKTATOSZAM, BIK.JELENTES_FORRAS jelentes_forras");
    buff.append(" ,FJL.TETELSZAM, FJL.AZONOSITO FAJLNEV");
    buff.append(" ,APE.NEV apehnev, APE.TELEPULES||'÷'||APE.CIM||'÷'||APE.IRANYITOSZAM apehcim");
    // Here H_ALSZAM and H_ALSZAM_N are both the raw HIBALISTA_ALSZAM, so hibalista_alszam_n is
    // null exactly when no hibalista sub-number exists; the print methods use that to decide
    // whether to request a new number.
    buff.append(" ,BIK.HIBALISTA_ALSZAM H_ALSZAM, BIK.HIBALISTA_ALSZAM H_ALSZAM_N, BIK.APEH_ERTESITO_ALSZAM");
    buff.append(" ,MEP.telepules meptelep, MEP.telefon telefon, MEP.faxszam faxszam, MEP.osztalyvezeto_neve osztalyvezeto");
    // The hib view keeps only BIK error rows, and its (+) join keeps reports that have no error
    // row, with fig_id null.
    buff.append(" FROM (select hib.sor_id, hib.fig_id from TAJ_HIB_HIBAK HIB where hib.hiba_hely= 'BIK') hib, TAJ_BSJ_IKTATASOK IKT ,TAJ_BSJ_BEDOLGOZANDO_IKTATASOK BIK, taj_kod_mepek MEP, taj_fjl_fajlok fjl, taj_kod_apeh_regio_igek APE");
    buff.append(" WHERE ").append(sqlWhere[0]);
    // MEP is an inner join, so a report whose MEGYEKOD has no taj_kod_mepek row is not listed;
    // IKT, hib, APE and FJL are outer joins and add nulls when nothing matches.
    buff.append(" and BIK.ID = IKT.BIK_ID (+)");
    buff.append(" and bik.id = hib.sor_id(+)");
    buff.append(" and MEP.MEPKOD=BIK.MEGYEKOD");
    buff.append(" and MEP.REGIO=APE.REGIO(+)");
    buff.append(" and fjl.id(+)=BIK.FJL_ID");
    // A report is listed when one of its items has status 16, 14, 8, 6, 4 or 2, or when one of its
    // items has a TBE001 error above level 1.
    buff.append(" and ((");
    buff.append(" ((select count(bdt.id)");
    buff.append(" from taj_bsj_bedolgozando_tetelek BDT");
    buff.append(" where BDT.Tetel_Statusz in (16,14,8,6,4,2)");
    buff.append(" and BDT.Bik_Id=BIK.id)>0");
    buff.append(" or (select count(hib.id)");
    buff.append(" from taj_hib_hibak HIB, taj_bsj_bedolgozando_tetelek BDT");
    buff.append(" where hib.hiba_hely='BDT'");
    buff.append(" and hib.szint > 1");
    buff.append(" and hib.sor_id=BDT.id");
    buff.append(" and hib.thb_hibakod='TBE001'");
    buff.append(" and BDT.Bik_Id=BIK.id)>0))");
    // 51-es státuszú 08-as jelentések
    buff.append(" or (BIK.JELENTES_TIPUS='08'");
    buff.append(" and BIK.IKTATAS_STATUSZ=51))");
    // UNION ALL takes column names from the first branch, so the second branch must keep the same
    // number and order of columns, while its own aliases are optional.
    buff.append(" UNION ALL");
    // Second branch: rows of TAJ_BSJ_IKTATASOK, tagged IKT.
    buff.append(" SELECT hib.fig_id, 'IKT' IKTATAS_TABLA, IKT.ID, IKT.IKTATAS_STATUSZ, IKT.MEGYEKOD,");
    // The numeric foszam becomes text padded to seven digits, for example 123 gives 0000123.
    buff.append(" lpad(rtrim(ltrim(TO_CHAR(IKT.FOSZAM))), 7, '0') FOSZAM,");
    buff.append(" IKT.JELENTES_TIPUS,");
    // The sub-number is padded to five digits and null becomes 00000; HIBALISTA_ALSZAM takes
    // priority when it is set.
    buff.append(" case when IKT.HIBALISTA_ALSZAM is null then lpad(rtrim(ltrim(nvl(TO_CHAR(IKT.ALSZAM),'0'))), 5, '0') else lpad(rtrim(ltrim(nvl(TO_CHAR(IKT.HIBALISTA_ALSZAM),'0'))), 5, '0') end ALSZAM,");
    // Dates are turned into YYYY.MM.DD text here so they line up with the text date columns of the
    // first branch.
    buff.append(" TO_CHAR(IKT.IKTATAS_DATUM,'YYYY.MM.DD') IKTATAS_DATUM,");
    buff.append(" IKT.BEJELENTO_FOGLALKOZTATO, IKT.BEJELENTO_TAJ_SZAM,");
    buff.append(" IKT.BEJELENTO_NEV, IKT.BEJELENTO_UTONEV,");
    buff.append(" TO_CHAR(IKT.BIZONYLAT_DATUM,'YYYY.MM.DD') BIZONYLAT_DATUM, IKT.TARGY_EV, IKT.TARGY_HONAP,");
    buff.append(" IKT.EREDETI_FSZSZAM, TO_CHAR(IKT.OSSZ_LAP) OSSZ_LAP, IKT.TETELEK_SZAMA, IKT.BIK_ID,");
    // The beerkezes date is formatted here as YYYYMMDD, with no dots.
    buff.append(" IKT.HIBALISTA_DATUM, to_char(IKT.BEERKEZES_DATUM,'YYYYMMDD')");
    buff.append(" ,IKT.ADOSZAM_AZONOSITO||IKT.ADOSZAM_AFAKOD||IKT.ADOSZAM_ILLETEKESSEG ADOSZAM");
    buff.append(" ,MEP.mep_nev mepnev, MEP.telepules||'÷'||MEP.cim||'÷'||MEP.iranyitoszam mepcim");
    buff.append(" ,IKT.APEH_IKTATOSZAM, IKT.JELENTES_FORRAS jelentes_forras");
    buff.append(" ,FJL.TETELSZAM, FJL.AZONOSITO FAJLNEV");
    buff.append(" ,APE.NEV apehnev, APE.TELEPULES||'÷'||APE.CIM||'÷'||APE.IRANYITOSZAM apehcim");
    // H_ALSZAM is padded, with null becoming 00000, but H_ALSZAM_N stays the plain number text and
    // is null when there is no hibalista sub-number.
    buff.append(" ,lpad(rtrim(ltrim(nvl(TO_CHAR(IKT.HIBALISTA_ALSZAM),'0'))), 5, '0') H_ALSZAM, to_char(IKT.HIBALISTA_ALSZAM) H_ALSZAM_N");
    buff.append(" ,IKT.APEH_ERTESITO_ALSZAM");
    buff.append(" ,MEP.telepules meptelep, MEP.telefon telefon, MEP.faxszam faxszam, MEP.osztalyvezeto_neve osztalyvezeto");
    // This hib view keeps only IKT error rows and is outer-joined below in the same way as in the
    // first branch.
    buff.append(" FROM (select hib.sor_id, hib.fig_id from TAJ_HIB_HIBAK HIB where hib.hiba_hely= 'IKT') hib, TAJ_BSJ_IKTATASOK IKT, taj_kod_mepek MEP, taj_fjl_fajlok fjl, taj_kod_apeh_regio_igek APE");
    buff.append(" WHERE ").append(sqlWhere[1]);
    buff.append(" and ikt.id = hib.sor_id(+)");
    buff.append(" and MEP.MEPKOD=IKT.MEGYEKOD");
    buff.append(" and MEP.REGIO=APE.REGIO(+)");
    buff.append(" and fjl.id(+)=IKT.FJL_ID");
    // Same listing rule as the first branch, checked on TAJ_BSJ_TETELEK items and on BJT error
    // rows.
    buff.append(" and ((");
    buff.append(" ((select count(bjt.id)");
    buff.append(" from TAJ_BSJ_TETELEK BJT");
    buff.append(" where bjt.tetel_statusz in (16,14,8,6,4,2)");
    buff.append(" and BJT.IKT_ID=IKT.ID)>0");
    buff.append(" or (select count(hib.id)");
    buff.append(" from taj_hib_hibak HIB, TAJ_BSJ_TETELEK BJT");
    buff.append(" where hib.hiba_hely='BJT'");
    buff.append(" and hib.szint > 1");
    buff.append(" and hib.sor_id=BJT.ID");
    buff.append(" and hib.thb_hibakod='TBE001'");
    buff.append(" and BJT.IKT_ID=IKT.ID)>0))");
    // 51-es státuszú 08-as jelentések
    buff.append(" or (IKT.JELENTES_TIPUS='08'");
    buff.append(" and IKT.IKTATAS_STATUSZ=51))");
    buff.append(" )");
    // tisztázó tech bejelentők szűrése
    buff.append(" where ((select count(tech.id) ");
    buff.append(" from taj_bsj_tech_bejelentok tech ");
    buff.append("                  where tech.nyilvantartasi_szam=nvl(bejelento_foglalkoztato, bejelento_taj_szam))=0) ");
    // In the second branch iktatas_datum is YYYY.MM.DD text, so the rows are sorted by that text.
    buff.append(" ORDER BY iktatas_datum");
    log.debug("Kiadott select c: " + buff.toString());
    return buff.toString();
  }

  /**
   * setWhereIktatoszam(String tipus, String foszam, String datum, String alszam)
   *
   * Iktatószám feltételek hozzáadása, ha minden paraméter meg van adva.
   *
   * @param tipus : A jelentés típusa.
   * @param foszam : A főszám.
   * @param datum : Az iktatás dátuma (yyyymmdd).
   * @param alszam : Az alszám.
   */
  private void setWhereIktatoszam(String tipus, String foszam, String datum, String alszam)
  {
    // Returns without adding anything unless all four parts are present; the date must have at
    // least eight characters, a check made before trimming.
    if(tipus == null || tipus.length() == 0)
      return;
    if(foszam == null || foszam.length() == 0)
      return;
    if(datum == null || datum.length() < 8)
      return;
    if(alszam == null || alszam.length() == 0)
      return;

    tipus = tipus.trim();
    foszam = foszam.trim();
    datum = datum.trim();
    alszam = alszam.trim();

    // All four conditions are added together; the bik side compares the dot-free stored date text,
    // while the ikt side converts datum with to_date using yyyymmdd.
    sqlWhere[0] += " and bik.JELENTES_TIPUS='" + sqlText(tipus) + "'" +
                 " and bik.foszam = '" + sqlText(foszam) + "'"+
                 " and substr(replace(bik.IKTATAS_DATUMK,'.',''),1,8) = '" + sqlText(datum) + "'"+
                 " and  bik.alszam='" + sqlText(alszam) + "'";
    sqlWhere[1] += " and ikt.JELENTES_TIPUS='" + sqlText(tipus) + "'" +
                 " and ikt.foszam = '" + sqlText(foszam) + "'" +
                 " and  ikt.IKTATAS_DATUM = to_date('" + sqlText(datum) + "','yyyymmdd') and ikt.alszam='" + sqlText(alszam) + "'";
  }

  /**
   * setWhereBejelento(String bejelento)
   *
   * Bejelentő feltétel hozzáadása (TAJ-szám vagy foglalkoztató).
   *
   * @param bejelento : A bejelentő azonosítója.
   */
  private void setWhereBejelento(String bejelento)
  {
    // A null or blank value adds no condition.
    if(bejelento == null || bejelento.trim().length() == 0)
      return;

    bejelento = bejelento.trim();

    // isTajSzam decides the column: a confirmed TAJ number filters on bejelento_taj_szam, and
    // anything else, including a lookup that failed, filters on bejelento_foglalkoztato.
    if (isTajSzam(bejelento)) {
      sqlWhere[0] += " and bik.bejelento_taj_szam='" + sqlText(bejelento) + "'";
      sqlWhere[1] += " and ikt.bejelento_taj_szam='" + sqlText(bejelento) + "'";
    } else {
      sqlWhere[0] += " and bik.bejelento_foglalkoztato='" + sqlText(bejelento) + "'";
      sqlWhere[1] += " and ikt.bejelento_foglalkoztato='" + sqlText(bejelento) + "'";
    }
  }

  /**
   * setWhereBejelentett(String bejelentett)
   *
   * Bejelentett feltétel hozzáadása (TAJ-szám vagy foglalkoztató).
   *
   * @param bejelentett : A bejelentett azonosítója.
   */
  private void setWhereBejelentett(String bejelentett)
  {
    // A null or blank value adds no condition.
    if(bejelentett == null || bejelentett.trim().length() == 0)
      return;

    bejelentett = bejelentett.trim();

    // Uses the same column choice as setWhereBejelento: a confirmed TAJ number goes to
    // bejelento_taj_szam, anything else to bejelento_foglalkoztato.
    if (isTajSzam(bejelentett)) {
      sqlWhere[0] += " and bik.bejelento_taj_szam='" + sqlText(bejelentett) + "'";
      sqlWhere[1] += " and ikt.bejelento_taj_szam='" + sqlText(bejelentett) + "'";
    } else {
      sqlWhere[0] += " and bik.bejelento_foglalkoztato='" + sqlText(bejelentett) + "'";
      sqlWhere[1] += " and ikt.bejelento_foglalkoztato='" + sqlText(bejelentett) + "'";
    }
  }

  /**
   * setWhereBizonylatDatum(String tol, String ig)
   *
   * Bizonylat dátum tartomány feltétel hozzáadása.
   *
   * @param tol : A dátum szűrési tartomány kezdete, vagy null.
   * @param ig : A dátum szűrési tartomány vége, vagy null.
   */
  private void setWhereBizonylatDatum(String tol, String ig)
  {
    // A bound is used only when its trimmed length is exactly 10. Characters 0 to 3, 5 to 6 and 8
    // to 9 are kept, so a yyyy.mm.dd value becomes yyyymmdd and the separators are dropped
    // whatever they are.
    if(tol != null && tol.trim().length() == 10)
    {
      tol = tol.substring(0, 4) + tol.substring(5, 7) + tol.substring(8, 10);
      // A missing document date is replaced by a far-future value for the lower bound and, below,
      // a far-past value for the upper bound, so undated rows pass both bounds unless a bound lies
      // beyond those values.
      sqlWhere[0] += " and substr(replace(nvl(bik.BIZONYLAT_DATUMK,'20990101'),'.',''),1,8)>='" + sqlText(tol) + "'";
      sqlWhere[1] += " and nvl(ikt.bizonylat_datum,to_date('20991231','yyyymmdd'))>=to_date('" + sqlText(tol) + "','yyyymmdd')";
    }

    if(ig != null && ig.trim().length() == 10)
    {
      ig = ig.substring(0, 4) + ig.substring(5, 7) + ig.substring(8, 10);
      sqlWhere[0] += " and substr(replace(nvl(bik.BIZONYLAT_DATUMK,'15000101'),'.',''),1,8)<='" + sqlText(ig) + "'";
      sqlWhere[1] += " and nvl(ikt.bizonylat_datum,to_date('15000101','yyyymmdd'))<=to_date('" + sqlText(ig) + "','yyyymmdd')";
    }
  }


  /**
   * setWhereTargyEvHonap(String tol, String ig)
   *
   * Tárgy év-hónap tartomány feltétel hozzáadása.
   *
   * @param tol : A tartomány kezdete (yyyymm), vagy null.
   * @param ig : A tartomány vége (yyyymm), vagy null.
   */
  private void setWhereTargyEvHonap(String tol, String ig)
  {
    // A bound is used only when its trimmed length is exactly 6, in yyyymm form; year and month
    // are joined as text and compared as text.
    if(tol != null && tol.trim().length() == 6)
    {
      tol = tol.trim();
      // Missing year or month become 2099 and 12, so the joined value 209912 passes the lower
      // bound; the upper bound below uses 1500 and 01 in the same way.
      sqlWhere[0] += " and nvl(bik.targy_ev,'2099')||nvl(bik.targy_honap,'12')>='" + sqlText(tol) + "'";
      sqlWhere[1] += " and nvl(ikt.targy_ev,'2099')||nvl(ikt.targy_honap,'12')>='" + sqlText(tol) + "'";
    }

    if(ig != null && ig.trim().length() == 6)
    {
      ig = ig.trim();
      sqlWhere[0] += " and nvl(bik.targy_ev,'1500')||nvl(bik.targy_honap,'01')<='" + sqlText(ig) + "'";
      sqlWhere[1] += " and nvl(ikt.targy_ev,'1500')||nvl(ikt.targy_honap,'01')<='" + sqlText(ig) + "'";
    }
  }

  /**
   * setWhereHibaOka(String hiba)
   *
   * Hibakód feltétel összeállítása.
   *
   * @param hiba : Hiba kód.
   */
  private void setWhereHibaOka(String hiba)
  {
    // A blank code leaves hibaOka untouched, so fragments from an earlier call stay in place
    // because nothing here resets them.
    if(hiba == null || hiba.trim().length() == 0)
      return;

    hiba = hiba.trim();
    // The inline view b lists the BIK and IKT error rows with the given code, and the join in
    // index 1 matches them to outer rows by id and by the IKTATAS_TABLA tag.
    hibaOka[0] = " a, (select sor_id, hiba_hely from taj_hib_hibak where hiba_hely in ('BIK','IKT') and thb_hibakod='" + sqlText(hiba) + "') b";
    hibaOka[1] = " and b.sor_id = a.id and b.hiba_hely = a.IKTATAS_TABLA";
  }


  /**
   * Meghatározza, hogy a bejelentő taj-szám-e.
   * @param bejelento String
   * @return boolean
   */
  private boolean isTajSzam(String bejelento) {
    // Only a nine-character value is sent to the business call, with the megyekod of the last
    // load; other lengths, and any exception (which is only logged), give false.
    boolean is_taj = false;
    if (bejelento.length() == 9) {
      BSZJ_32BfClient bf = new BSZJ_32BfClient();
      try {
        is_taj = bf.isTajSzam(megyekod, bejelento);
      }
      catch (Exception exc) {
        log.error(" isTajSzam(..,..) error : ",exc);
      }
    }
    return is_taj;
  }

  /**
   * Cselekvési pont, ha az adatok lekérdezése befejeződött.
   *
   * @param e
   *        The query event.
   */

  public void hitsLoaded(JdvQueryEvent e)
  {
    // All three models share this listener, so the event source selects the branch.
    boolean b = (model.getRowCount() > 0);
    if (e.getSource() == model) {
      JdvMessage.clearMessage();
      // In OPERATION_MODIFY mode printing stays disabled; otherwise it is enabled only when rows
      // were found.
      if (getOperation() == OPERATION_MODIFY)
        buttonNyomtat.setEnabled(false);
      else
        buttonNyomtat.setEnabled(b);
      buttonTetellista.setEnabled(b);
      // An empty result shows message 1001; otherwise row 0 is selected, which gives getMezo a row
      // to read.
      if (model.getRowCount() == 0)
        JdvMessage.errorMsg(this, 1001);
      else {
        table.requestFocus();
        table.getSelectionModel().setSelectionInterval(0,0);
      }
    }
    else if (e.getSource() == hibasTetelekModel) {
      // An empty item list ends the print flow here, so neither print method runs and hibalista
      // data are not updated.
      if (hibasTetelekModel.getRowCount() == 0) {
        JdvMessage.infoMsg(this, "Nincs nyomtatandó tétel!");
        return;
      }
      else {
        BSZJ_32_C_BfClient bf = new BSZJ_32_C_BfClient();

        JdvMessage.showMessage(this, "A nyomtatás folyamatban van!");
        JdvNumber statusz = (JdvNumber)getMezo("statusz");
        boolean nyomtatasSikeres;
        // The constant comes first in the equals call, so a null jelentes_tipus selects
        // foglalkoztatoErtesites08 instead of throwing.
        if (statusz.intValue() == 51 && "09".equals(getMezo("jelentes_tipus")))
          nyomtatasSikeres = foglalkoztatoErtesites09();
        else
          nyomtatasSikeres = foglalkoztatoErtesites08();
        // hibalista data are updated only after a notice was actually printed.
        if (nyomtatasSikeres)
          updateHibalistaDatum();
        // Reloads with the SQL already held by model, not a fresh getSql, so the filters and check
        // box state of the last startLoad still apply; the reload comes back to hitsLoaded and
        // selects row 0 again.
        model.loadHits();
        JdvMessage.clearMessage();
      }
    }
    else if (e.getSource() == hibakModel)
      hibaKiirva = true;
  }

  /** True when the notice was printed. */
  private boolean foglalkoztatoErtesites08()
  {
    // Prints between 1 and 100 items. The header comes from the selected main row and from the
    // elerhetoseg result; the result is true only when the file was closed and runPrint returned
    // without an exception.
    int count = 0;
    String mepnev = "";
    String adoszam = "";
    String mepcim = "";
    String bizonylatdatum= null;
    String apehiktatoszam= "";
    String foszam= "";
    String jelentes_tipus= "";

    String hibak = "";
    String teendok = "";

    boolean nyomtatasSikeres = false;
    count = hibasTetelekModel.getRowCount();
    StringBuffer docTxt = new StringBuffer("");
    log.debug("count: " + count);
    BSZJ_31_C f = (BSZJ_31_C)getParentFrame();
    // The same fixed name identifies the PrintFile, is written as Azonosító and is passed to
    // insertFajl.
    String name = "JAV_JELENT_bej_070322";
    PrintFile doc = new PrintFile(name);

    // 101 or more items show a limit message and 0 shows an info message, and both return false
    // without opening the file.
    if (count > 0 && count < 101) { //max 100 tétel
      try {
        // Mező értékek szerzése
        JdvMessage.showMessage(this, "A nyomtatás folyamatban van!");

        mepnev = (String)getMezo("mepnev");
        log.debug("-- foglalkoztatoErtesites08():  jelentes_tipus = "+getMezo("jelentes_tipus"));
        mepcim = (String)getMezo("mepcim");

        // Rekordazonosítók beszerzése
        JdvNumber bikId = (JdvNumber)getMezo("bik_id");
        JdvNumber iktId = (JdvNumber)getMezo("id");
        log.debug("bikId értéke: " + bikId);
        log.debug("iktId értéke: " + iktId);

        String megyekod = (String)getMezo("mep");
        foszam = (String)getMezo("foszam");
        String alszam = "";
        jelentes_tipus = (String)getMezo("jelentes_tipus");
        adoszam = (String)getMezo("adoszam");

        bizonylatdatum = (String)getMezo("biz_datum");
        String beerkezesdatum = (String)getMezo("beerkezes_datum");
        String iktatasdatum = (String)getMezo("ikt_datum");
        apehiktatoszam = (String)getMezo("apeh_iktatoszam");

        BSZJ_32_C_BfClient bf = new BSZJ_32_C_BfClient();

        // When all of the first four elements are null the method shows an error and returns false
        // without printing; index 7 is read below as adoszam_1.
        Vector result = bf.elerhetoseg((JdvNumber)getMezo("bejelento_foglalkoztato"));
        if (result.get(0) == null && result.get(1) == null && result.get(2) == null && result.get(3) == null) { //a NEV,IRSZ,TELEPULES és CIM ismeretlen
          JdvMessage.errorMsg(this, "A bejelentő foglalkoztató címe nem szerepel a nyilvántartásban!");
        } else {
          String foglneve = "" + result.get(0);
          String fogliranyitoszam = "" + result.get(1);
          String fogltelepules = "" + result.get(2);
          String foglcim = "" + result.get(3);

          String iktatoszam = "";
          String felhasznalo_neve = "" + JdvClientSystem.getAktualisFelhasznalo().getMegnevezes();
          String felhasznalo_id = "" + JdvClientSystem.getAktualisFelhasznalo().getId();
          String adoszam_1 = "" + result.get(7);

          // A null hibalista_alszam_n means no hibalista sub-number yet, so a new one is
          // requested. Only a result whose element 1 equals 0 gives the alszam in element 0;
          // otherwise iktatoszam stays empty.
          if(getMezo("hibalista_alszam_n")==null){
            result = bf.iktatoszamKeres("" + getMezo("mep"), "" + getMezo("foszam"), "" + getMezo("beerkezes_datum"),
                                      (JdvNumber)getMezo("bejelento_foglalkoztato"), "" + getMezo("bik_id"), "" + getMezo("tabla"), false);
            if (result.get(1) != null && ( (JdvNumber)result.get(1)).intValue() == 0) {

            // foglalkoztatoErtesites iktatoszam
            alszam = (String)result.get(0);
            // The number is built from the selected row's fields plus this alszam; see
            // getIktatoszam.
            iktatoszam = getIktatoszam(alszam).toString();
            }
          } else
          {
              // ha már van kitöltve hibalista_alszam
              iktatoszam = getIktatoszam(""+getMezo("hibalista_alszam")).toString();
          }
          String meptelep = (String)getMezo("meptelep");
          String telefon = (String)getMezo("telefon");
          String faxszam = (String)getMezo("faxszam");
          String osztaly_vezeto = (String)getMezo("osztaly_vezeto");

          // The file must be open before the first add; from here on every header line goes to doc
          // and is also appended to docTxt with no separator.
          doc.openOutputFile();
          // dokumentum paraméterei
          doc.add("Azonosító="+name);
          docTxt.append("Azonosító="+name);
          
          doc.add("MNÉV="+(mepnev==null?"":mepnev));
          docTxt.append("MNÉV="+(mepnev==null?"":mepnev));
          doc.add("MCÍM="+(mepcim==null?"":mepcim));
          docTxt.append("MCÍM="+(mepcim==null?"":mepcim));
          // Phone and fax are combined as Tel.: phone, Fax: fax; the fax part is added only when a
          // phone exists, and a missing phone leaves MTEL empty.
          if(telefon!=null) {
            telefon = "Tel.: "+telefon;
            if(faxszam!=null)
              telefon = telefon + ", Fax: "+faxszam;
          }
          doc.add("MTEL="+(telefon==null?"":telefon));
          docTxt.append("MTEL="+(telefon==null?"":telefon));
          
          doc.add("IktSz="+(iktatoszam==null?"":iktatoszam));
          docTxt.append("IktSz="+(iktatoszam==null?"":iktatoszam));
          // Type 08 takes the tax number from the main row, type 09 takes it from element 7 of the
          // elerhetoseg result, and any other type writes no Adószám line.
          if(getMezo("jelentes_tipus").equals("08")){
            doc.add("Adószám="+(adoszam==null?"":adoszam));
            log.debug("Adószám 08-as ág: "+adoszam);
            docTxt.append("Adószám="+(adoszam==null?"":adoszam));
          } else if(getMezo("jelentes_tipus").equals("09")){
            doc.add("Adószám="+(adoszam_1==null?"":adoszam_1));
            log.debug("Adószám 09-es ág: "+adoszam_1);
            docTxt.append("Adószám="+(adoszam_1==null?"":adoszam_1));
          }
          doc.add("Ügyintéző="+felhasznalo_neve);
          docTxt.append("Ügyintéző="+felhasznalo_neve);

          doc.add("Neve="+(foglneve==null?"":foglneve));
          StringBuffer cimzett = new StringBuffer((foglneve==null?"":foglneve));
          docTxt.append("Neve="+(foglneve==null?"":foglneve));
          doc.add("Cím="+(fogltelepules==null?"":fogltelepules)+"÷"+(foglcim==null?"":foglcim)+"÷"+(fogliranyitoszam==null?"":fogliranyitoszam));

          cimzett.append((fogltelepules==null?"":fogltelepules)+"÷"+(foglcim==null?"":foglcim)+"÷"+
                         (fogliranyitoszam==null?"":fogliranyitoszam));
          docTxt.append("Cím="+(fogltelepules==null?"":fogltelepules)+"÷"+(foglcim==null?"":foglcim)+"÷"+
                        (fogliranyitoszam==null?"":fogliranyitoszam));
          // BejDátum falls back from the document date to the arrival date and then to the iktatás
          // date; when all three are null the line is left out.
          if(bizonylatdatum!=null){
            doc.add("BejDátum="+(bizonylatdatum==null?"":bizonylatdatum));
            docTxt.append("BejDátum="+(bizonylatdatum==null?"":bizonylatdatum));
          } else if(beerkezesdatum!=null){
            doc.add("BejDátum="+(beerkezesdatum==null?"":beerkezesdatum));
            docTxt.append("BejDátum="+(beerkezesdatum==null?"":beerkezesdatum));
          } else if(iktatasdatum!=null){
            doc.add("BejDátum="+(iktatasdatum==null?"":iktatasdatum));
            docTxt.append("BejDátum="+(iktatasdatum==null?"":iktatasdatum));
          }
          doc.add("BejIktSz="+(apehiktatoszam==null?"":apehiktatoszam));
          docTxt.append("BejIktSz="+(apehiktatoszam==null?"":apehiktatoszam));
          doc.add("KeltezésHelye="+(meptelep==null?"":meptelep));
          docTxt.append("KeltezésHelye="+(meptelep==null?"":meptelep));
          doc.add("Dátum="+new JdvDate());
          docTxt.append("Dátum="+new JdvDate());
          doc.add("OsztVez="+(osztaly_vezeto==null?"":osztaly_vezeto));
          docTxt.append("OsztVez="+(osztaly_vezeto==null?"":osztaly_vezeto));

          // The item rows are written between Table=start and Table=stop inside the Blokk=T1 and
          // Blokk=stop markers; docTxt records the markers but not the rows.
          doc.add("Blokk=T1");
          docTxt.append("Blokk=T1");

          doc.add("Table=start");
          docTxt.append("Table=start");
          // tetszőleges számú sor
          for(int i = 0; i < count; i++) {
            hibak = "";
            teendok = "";
            JdvNumber sorId = null;
            JdvQueryRow row = hibasTetelekModel.getRow(i);
            createHibakModel(row).loadHits();
            sorId = (JdvNumber)row.getValue("id");
            // Errors and tasks are joined with ÷- behind a leading dash. For example, errors A and
            // B with tasks X and null give -A÷-B and -X÷-. A row whose error text (column 1) is
            // null is skipped together with its task. Each printed line is then getBiztositott
            // plus errors, a tab and tasks.
            for(int hrow = 0; hrow < hibakModel.getRowCount(); hrow++) {
              if (hibakModel.getValueAt(hrow, 1) != null) {
                if ("".equals(hibak)) {
                  hibak = "-"+hibakModel.getValueAt(hrow, 1).toString();
                  teendok = "-"+strNotNull(hibakModel.getValueAt(hrow, 2));
                } else {
                  hibak = hibak + "÷-"+hibakModel.getValueAt(hrow, 1).toString();
                  teendok = teendok + "÷-"+strNotNull(hibakModel.getValueAt(hrow, 2));
                }
              }
            }
            // akt sor tetel
            doc.add(getBiztositott(row)+hibak+"\t"+teendok);
          }
          doc.add("Table=stop");
          docTxt.append("Table=stop");
          doc.add("Blokk=stop");
          docTxt.append("Blokk=stop");

          // The finally block closes the file again, so a failure between open and this point
          // still closes it; a failure of that second close is only logged.
          doc.closeOutputFile();
          doc.runPrint();
          // Success is set before insertFajl, so a failure while storing docTxt is only logged and
          // the caller still updates hibalista data.
          nyomtatasSikeres = true;
          log.debug("docTxt tartalma: "+docTxt.toString());
          
           try {
             // Stores the collected header text under the same document name with the current
             // user's id; the other arguments are passed as the literal texts shown, and the
             // returned id is only logged.
             JdvNumber fajlId = bf.insertFajl(docTxt.toString(), 
                                              "JAV_JELENT_bej_070322", 
                                              "E", 
                                              "M", 
                                              "tabla", 
                                              "archivalando", 
                                              "erkeztetoSzam", 
                                              felhasznalo_id, 
                                              "letrehozasIdo", 
                                              "modosito", 
                                              "modositasIdo");
                log.debug("bikId értéke insertFigy előtt: "+bikId);
                log.debug("bejelento_foglalkoztato értéke: "+getMezo("bejelento_foglalkoztato"));
                log.debug("getMezo(alszam) értéke insertFigy előtt: "+getMezo("alszam"));
                log.debug("(JdvNumber)getMezo(bejelento_foglalkoztato) értéke: "+(JdvNumber)getMezo("bejelento_foglalkoztato"));
                log.debug("new JdvNumber(felhasznalo_id) értéke: "+new JdvNumber(felhasznalo_id));
                log.debug("iktId értéke: "+iktId);
                log.debug("alszam értéke: "+alszam);
                log.debug("getMezo(alszam) értéke: "+getMezo("alszam"));
                log.debug("cimzett.toString() értéke: "+cimzett.toString());
                log.debug("fajlId értéke: "+fajlId);
                log.debug("telefon értéke: "+telefon);
                log.debug("meptelep értéke: "+meptelep);
                log.debug("faxszam értéke: "+faxszam);
                log.debug("osztaly_vezeto értéke: "+osztaly_vezeto);
          } catch(Exception exc) {
            log.error(" insertFajl(),beforeInsertFigy() : ",exc);
          }
        }
      } catch (Exception exc) {
        JdvMessage.clearMessage();
        log.error("Unexpected exeption foglalkoztatoErtesites08(): ",exc);
        JdvMessage.errorMsg(this, "Hiba miatt nem sikerült a nyomtatás: "+exc.getMessage());
      } finally {
         try  {
            doc.closeOutputFile();
          } catch (Exception exc) {
            log.error("Unexpected exception", exc);
          }
      }
    } else  if (count >= 101) {
      JdvMessage.infoMsg(this,"Maximum 100 tétel nyomtatható ki!");
    } else {
      JdvMessage.infoMsg(this,"Nincs nyomtatandó tétel");
    }
    return nyomtatasSikeres;
  }


  /**
   * Both overloads turn null into an empty string and trim the rest, so "  x " gives x; a String
   * argument binds to the String overload.
   */
  private String strNotNull(Object obj) {
    if (obj == null) return "";
    return obj.toString().trim();
  }

  private String strNotNull(String str) {
    if (str == null) return "";
    return str.trim();
  }

  /** True when the notice was printed. */
  private boolean foglalkoztatoErtesites09()
  {
    // Unlike foglalkoztatoErtesites08 there is no 100-item limit, the tax number always comes from
    // element 7 of the elerhetoseg result, every header value goes through strNotNull, no docTxt
    // is kept or stored, and the progress message is cleared after a successful print.
    int count = 0;
    String mepnev = "";
    String adoszam = "";
    String mepcim = "";
    String bizonylatdatum= null;
    String apehtetelszam= "";
    String foszam= "";
    String jelentes_tipus= "";

    String hibak = "";
    String teendok = "";

    boolean nyomtatasSikeres = false;
    count = hibasTetelekModel.getRowCount();
    String name = "JAV_JELENT_bej_070322";
    PrintFile doc = new PrintFile(name);

    if (count > 0) {
      try {
        // Mező értékek szerzése
        log.debug("-- foglalkoztatoErtesites09():  jelentes_tipus = "+getMezo("jelentes_tipus"));
        mepnev = (String)getMezo("mepnev");
        mepcim = (String)getMezo("mepcim");

        String megyekod = (String)getMezo("mep");
        foszam = (String)getMezo("foszam");
        String alszam = "";
        jelentes_tipus = (String)getMezo("jelentes_tipus");
        bizonylatdatum = (String)getMezo("biz_datum");
        String beerkezesdatum = (String)getMezo("beerkezes_datum");
        String iktatasdatum = (String)getMezo("ikt_datum");
        apehtetelszam = (String)getMezo("apeh_iktatoszam");
        // The date falls back from the document date to the arrival date and then to the iktatás
        // date before any printing, so BejDátum is empty only when all three are null.
        if(bizonylatdatum == null)
           bizonylatdatum = beerkezesdatum;
        if(bizonylatdatum == null)
           bizonylatdatum = iktatasdatum;

        BSZJ_32_C_BfClient bf = new BSZJ_32_C_BfClient();

        log.debug("elerhetoseg elott: ");
        Vector result = bf.elerhetoseg((JdvNumber)getMezo("bejelento_foglalkoztato"));
        log.debug("elerhetoseg utan: ");
        if (result.get(0) == null && result.get(1) == null && result.get(2) == null && result.get(3) == null) { //a NEV,IRSZ,TELEPULES és CIM ismeretlen
          JdvMessage.errorMsg(this, "A bejelentő foglalkoztató címe nem szerepel a nyilvántartásban!");
        } else {
          String foglneve = "" + result.get(0);
          String fogliranyitoszam = "" + result.get(1);
          String fogltelepules = "" + result.get(2);
          String foglcim = "" + result.get(3);

          adoszam = "" + result.get(7);
          String iktatoszam = "";
          String felhasznalo_neve = "" + JdvClientSystem.getAktualisFelhasznalo().getMegnevezes();

          // Same sub-number choice as foglalkoztatoErtesites08: a new number is requested only
          // when hibalista_alszam_n is null and is used only when element 1 of the result is 0.
          if(getMezo("hibalista_alszam_n")==null){
            result = bf.iktatoszamKeres("" + getMezo("mep"), "" + getMezo("foszam"), "" + getMezo("beerkezes_datum"),
                                      (JdvNumber)getMezo("bejelento_foglalkoztato"), "" + getMezo("bik_id"), "" + getMezo("tabla"), false);
            if (result.get(1) != null && ( (JdvNumber)result.get(1)).intValue() == 0) {

            // foglalkoztatoErtesites iktatoszam
            alszam = (String)result.get(0);
            iktatoszam = getIktatoszam(alszam).toString();
            }
          } else  // ha már van kitöltve hibalista_alszam
          iktatoszam = getIktatoszam(""+getMezo("hibalista_alszam")).toString();

          String meptelep = (String)getMezo("meptelep");
          String telefon = (String)getMezo("telefon");
          String faxszam = (String)getMezo("faxszam");
          String osztaly_vezeto = (String)getMezo("osztaly_vezeto");

          // Same phone and fax composition as in foglalkoztatoErtesites08.
          if(telefon!=null) {
            telefon = "Tel.: "+telefon;
            if(faxszam!=null)
              telefon = telefon + ", Fax: "+faxszam;
          }

          doc.openOutputFile();
          // dokumentum paraméterei
          doc.add("Azonosító="+name);
          
          doc.add("MNÉV="+strNotNull(mepnev));
          doc.add("MCÍM="+strNotNull(mepcim));
          doc.add("MTEL="+strNotNull(telefon));

          doc.add("IktSz="+strNotNull(iktatoszam));
          doc.add("Adószám="+strNotNull(adoszam));

          doc.add("Ügyintéző="+strNotNull(felhasznalo_neve));
          doc.add("Neve="+strNotNull(foglneve));
          doc.add("Cím="+strNotNull(fogltelepules)+"÷"+strNotNull(foglcim)+"÷"+strNotNull(fogliranyitoszam));
          doc.add("BejDátum="+strNotNull(bizonylatdatum));
          doc.add("BejIktSz="+strNotNull(apehtetelszam));
          doc.add("KeltezésHelye="+strNotNull(meptelep));
          doc.add("Dátum="+new JdvDate());
          doc.add("OsztVez="+strNotNull(osztaly_vezeto));
          doc.add("Blokk=T1");


          doc.add("Table=start");
          // tetszőleges számú sor
          for (int i = 0;i < count;i++) {
            hibak = "";
            teendok = "";
            JdvQueryRow row = hibasTetelekModel.getRow(i);
            createHibakModel(row).loadHits();
            for (int hrow = 0;hrow < hibakModel.getRowCount();hrow++) {
              if (hibakModel.getValueAt(hrow, 1) != null) {
                if ("".equals(hibak)) {
                    hibak = "-"+hibakModel.getValueAt(hrow,1).toString();
                    teendok = "-" + strNotNull(hibakModel.getValueAt(hrow,2));
                } else {
                    hibak = hibak + "÷-" + hibakModel.getValueAt(hrow, 1).toString();
                    teendok = teendok + "÷-" + strNotNull(hibakModel.getValueAt(hrow,2));
                }
              }
            }
            doc.add(getBiztositott(row)+hibak+"\t"+teendok);
          }
          doc.add("Table=stop");
          doc.add("Blokk=stop");

          // The file is closed before runPrint; the finally block closes it again, and a failure
          // of that close is only logged.
          doc.closeOutputFile();
          doc.runPrint();
          nyomtatasSikeres = true;
          JdvMessage.clearMessage();
        }
      } catch (Exception exc) {
        JdvMessage.clearMessage();
        log.error("Unexpected exeption", exc);
        JdvMessage.errorMsg(this, "Hiba miatt nem sikerült a nyomtatás: "+exc.getMessage());
      } finally {
         try  {
            doc.closeOutputFile();
          } catch (Exception exc) {
            log.error("Unexpected exception", exc);
          }
      }

    } else {
      JdvMessage.infoMsg(this,"Nincs nyomtatandó tétel");
    }
    return nyomtatasSikeres;
  }

  /**
   * Combines the given alszam with mep, foszam, jelentes_tipus and ikt_datum of the selected row,
   * so the result depends on the current table selection.
   */
  private Iktatoszam getIktatoszam(String alszam) {
    Iktatoszam i = new Iktatoszam();
    i.setMepKod((String)getMezo("mep"));
    i.setFoszam((String)getMezo("foszam"));
    i.setJelentesTipus((String)getMezo("jelentes_tipus"));
    i.setAlszam(alszam);
    i.setIktatasDatum((String)getMezo("ikt_datum"));
    return i;
  }


  /**
   * Gombok eseményei
   *
   * @param evt
   *        A kattintáskor keletkezett event, amit a program lekezel.
   */

  public void actionPerformed(ActionEvent evt)
  {
    // With no explicit action command, a Swing button or check box returns its text, so the three
    // sources are told apart by their distinct texts; two components with the same text would both
    // go to the first matching branch.
    String command = evt.getActionCommand();
    String tetelek = buttonTetellista.getActionCommand();
    String nyomtat = buttonNyomtat.getActionCommand();
    String nemnyomtatott = nemnyomtatottCheckBox.getActionCommand();
    BSZJ_32_ABfClient bf = new BSZJ_32_ABfClient();
    
    String felhasznalo_neve = "" + JdvClientSystem.getAktualisFelhasznalo().getMegnevezes();
    log.debug("felhasznalo_neve = "+felhasznalo_neve);
    String felhasznalo_id = "" + JdvClientSystem.getAktualisFelhasznalo().getId();
    log.debug("felhasznalo_id = "+felhasznalo_id);

    if (command.equals(nyomtat)) //Kiértesítések
    {
      JdvNumber id = (JdvNumber)getMezo("id");
      JdvNumber statusz = (JdvNumber)getMezo("statusz");
      String jelentesTipus = (String)getMezo("jelentes_tipus");
      // Every row first loads its faulty items, and printing continues in hitsLoaded once that
      // load has finished. Status 51 reports of type 09 are printed with foglalkoztatoErtesites09,
      // all others with foglalkoztatoErtesites08. statusz must not be null here.
      createHibasTetelekModel();
      // createHibasTetelekModel reads bik_id from the selected row, so a row must be selected when
      // the button is pressed.
      hibasTetelekModel.loadHits();
    }
    else if (command.equals(tetelek))
    {
      // Opens the item list window by class name and gives it this window's operation mode.
      JdvFrame f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33_C");
      f.setOperation(getOperation());
      f.setVisible(true);
    }
    else if (command.equals(nemnyomtatott))
    {
      // Reloads because the check box changes the where clause that getSql builds.
      startLoad();
    }
  }

  private void updateHibalistaDatum()
  {
      // Sends bik_id, tabla and alszam of the selected row as text; an exception is only logged,
      // so hitsLoaded goes on to reload the grid anyway.
      BSZJ_32_C_BfClient bf = new BSZJ_32_C_BfClient();
      try {
        log.debug("bf.updateHibalistaDatum előtt:");
        log.debug("bik_id értéke:"+getMezo("bik_id"));
        log.debug("tabla értéke:"+getMezo("tabla"));
        log.debug("alszam értéke:"+getMezo("alszam"));
        bf.updateHibalistaDatumAlszam(""+getMezo("bik_id"), "" + getMezo("tabla"), ""+getMezo("alszam"));
        log.debug("bf.updateHibalistaDatumAlszam után:");
      }
      catch (Exception exc) {
        log.error(" updateHibalistaDatumAlszam(..) error : ",exc);
      }
  }

  private String getBiztositott(JdvQueryRow row) throws Exception
  {
    // Builds the first four tab-separated fields of an item line: sheet, serial number, family and
    // given name, TAJ number, and a closing tab. For example, 1, 3, A, null and null give 1\t3\tA
    // \t\t.
    String lap = (String)row.getValue("lapszam");
    String sorszam = (String)row.getValue("sorszam");
    String tajszam = (String)row.getValue("taj_szam");
    String nev = (String)row.getValue("csaladi_nev");
    String unev = (String)row.getValue("utonev");
    return (lap == null? "" : lap)+"\t"+(sorszam == null? "" : sorszam) +
           "\t"+(nev == null? "" : nev)+" "+(unev == null? "" : unev)+"\t"+
           (tajszam == null? "" : tajszam)+"\t";
  }

  /**
  * Azt a modelt inicializálja, amely a hibákat fogja tartalmazni
  * @param row az aktuális lekérdezés sora
  */
  private JdvQueryTableModel createHibakModel(JdvQueryRow row)
  {
    // Created once and reused; only the SQL is replaced for each item, and the synchronous load
    // lets the print loops read the rows straight after loadHits.
    if (hibakModel == null) {
      hibakModel = new JdvQueryTableModel();
      hibakModel.setQueryClient(new JdvQueryClient());
      hibakModel.setInternalColumnNames(new String[] {"hibakod", "hibaok", "teendo"});
      hibakModel.setColumnCount(3);
      hibakModel.addQueryListener(this);
      hibakModel.setMaxRows(Integer.MAX_VALUE);
      hibakModel.setPageSize(50);
      hibakModel.setCreateThread(false);
    }
    // Loads the open category-2 errors of one item, matched by its tetel_tabla and id; the select
    // order of hibakod, hibaok and teendo gives the column indexes 0, 1 and 2 used by the print
    // loops.
    hibakModel.setSql("SELECT hibakod, hibaok, teendo FROM taj_hib_hibak, taj_hib_tipus_hibak WHERE thb_hibakod=hibakod and kategoria=2 and hiba_hely='"+
                      row.getValue("tetel_tabla")+"' and sor_id="+row.getValue("id")+" and megszuntetes_ido is null");
    log.debug("hibak select: "+hibakModel.getSql());
    return hibakModel;
  }

  /**
  * Az aktuális iktatáshoz tartozó összes hibás tétel modelljét hozza létre
  */
  private JdvQueryTableModel createHibasTetelekModel()
  {
    // bik_id of the selected row decides which report's items are loaded.
    JdvNumber bikId = (JdvNumber)getMezo("bik_id");
    if (hibasTetelekModel == null) {
      hibasTetelekModel = new JdvQueryTableModel();
      hibasTetelekModel.setQueryClient(new JdvQueryClient());
      hibasTetelekModel.setInternalColumnNames(new String[] {"id", "sorszam", "tetel_tabla", "lapszam", "taj_szam", "csaladi_nev", "utonev","statusz"});
      hibasTetelekModel.setColumnCount(8);
      hibasTetelekModel.addQueryListener(this);
      hibasTetelekModel.setMaxRows(Integer.MAX_VALUE);
      hibasTetelekModel.setPageSize(50);
    }
    // Lists the report's items in status 16, 14, 8, 6, 4 or 2 that have at least one BJT or BDT
    // error whose type belongs to alrendszer B; the columns follow the internal names set above.
    hibasTetelekModel.setSql(new StringBuilder().append(
            "select a.id, a.sorszam, a.tetel_tabla, a.lapszam, a.taj_szam, a.csaladi_nev, a.utonev,a.tetel_statusz from taj_bsj_tetel_adatok_v a where a.bik_id =").
            append(bikId.toString()).append(
            " and a.tetel_statusz in (16, 14, 8, 6, 4, 2) and exists (select h.sor_id ").append(
            "from taj_hib_hibak h, taj_hib_tipus_hibak thb where thb.hibakod=h.thb_hibakod and thb.alrendszer='B' and h.hiba_hely in ('BJT', 'BDT') and h.sor_id=a.id)").toString());
    log.debug("hibas tetelek select: "+hibasTetelekModel.getSql());
    return hibasTetelekModel;
  }

  public Object getMezo(String oszlop)
  {
    // Reads the given internal column of the selected row and returns the value as it is, null
    // included; hitsLoaded selects row 0 after each non-empty load so a row is normally selected.
    Object o = model.getValueAt(table.getSelectedRow(), oszlop);
    if (o!= null)
      return o;
    return null;
  }

  public void setMezo(String oszlop, Object ertek)
  {
    // Writes into the selected row of the main model only.
    model.setValueAt(ertek, table.getSelectedRow(), oszlop);
  }

  /**
  * A táblázatban bekövetkező változásokkor kiírja az oszlop kódjához/típus azonosítójához tartozó értéket
  */
  public void valueChanged(ListSelectionEvent e)
  {
    // The field is cleared first, so any column without decoding shows nothing.
    mezoErtekField.setText("");
    if(model.getRowCount() > 0)
    {
      int col = table.getSelectedColumn();
      // When no column is selected, column 0 is used, so the status name is shown.
      col = col > -1 ? col : 0;

      int row = table.getSelectedRow();
      if (row < 0) return;

      // Column 0 holds the status number; the button is enabled for any status of 0 or more
      // outside OPERATION_MODIFY mode.
      JdvNumber iktStatNum = (JdvNumber)table.getModel().getValueAt(row, 0);
      if (getOperation() == OPERATION_MODIFY)
        buttonNyomtat.setEnabled(false);
      else {
        boolean ok = iktStatNum.longValue() >= 0;
        buttonNyomtat.setEnabled(ok);
        String forras = (String)getMezo("jelentes_forras");
      }

      // Only columns 0 (statusz), 1 (mep) and 4 (jelentes_forras) are decoded; every other column
      // leaves the field empty.
      switch(col)
      {
        case 0 :
               try {
                 Object kod = table.getModel().getValueAt(row, col);
                 if (kod == null || kod.toString().length() <= 0)
                   return;

                 if (statuszok == null)
                   statuszok = new HashMap();

                 String nev = "";
                 if (statuszok.containsKey(kod))
                   nev = (String)statuszok.get(kod);
                 else {
                   // A name is cached only after the lookup returns; a JdvBfException skips the
                   // put and leaves the field empty, so the next selection tries again.
                   nev = nevesites.getIktatasStatusz(kod.toString());
                   statuszok.put(kod, nev);
                 }
                 mezoErtekField.setText(nev);

               } catch(JdvBfException jbe)
               {
                 // a hibát itt nem jelezzük
               }
               break;

        case 1 :
               try {
                 Object kod = table.getModel().getValueAt(row, col);
                 if(kod == null || kod.toString().equals(""))
                   return;

                 if(mepek == null)
                   mepek = new HashMap();

                 String nev = "";
                 if(mepek.containsKey(kod))
                   nev = (String)mepek.get(kod);
                 else
                 {
                   // Same cache-then-lookup pattern as column 0, using the mepek map.
                   nev = nevesites.getMepNev(kod.toString());
                   mepek.put(kod, nev);
                 }
                 mezoErtekField.setText(nev);

               } catch(JdvBfException jbe)
               {
                 // a hibát itt nem jelezzük
               }

               break;
        case 4 :
               try
               {
                 Object kod = table.getModel().getValueAt(row, col);
                 if(kod == null || kod.toString().equals(""))
                   return;

                 if(forrasok == null)
                   forrasok = new HashMap();

                 String nev = "";
                 if(forrasok.containsKey(kod))
                   nev = (String)forrasok.get(kod);
                 else
                 {
                   // Same cache-then-lookup pattern, using the forrasok map for the data source
                   // code.
                   nev = nevesites.getBszjAdatforrasTaj(kod.toString());
                   forrasok.put(kod, nev);
                 }
                 mezoErtekField.setText(nev);

               } catch(JdvBfException jbe)
               {
                 // a hibát itt nem jelezzük
               }
               break;
      }
    }
  }

}

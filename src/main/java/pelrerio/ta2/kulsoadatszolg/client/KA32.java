/*
 * Swing frame for recording and viewing an external data-service request. It checks the request's
 * filing number against a registry service and saves the request header through
 * KulsoAdatszolgBfClient. It then gathers persons found by TAJ, or employers found by registry
 * number, into rows shown in a paged query table. All handlers share instance fields: the saved
 * request id, two 'recorded' flags, the current request and filing records, and kaState, whose
 * setter decides which controls are enabled. actionPerformed routes each button to a click method,
 * and many of these open child frames or modal dialogs and then reload the table. Most methods
 * read igenyNev, so it must be set first.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConv;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0201.client.TanuvedettSzemelyBfClient;
import pelrerio.ta2.bszj0202.ZipFajlRec;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0202.client.BSZJ_80BfClient;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.jasper.BejelentoDataSourceParameter;
import pelrerio.ta2.jasper.BejelentoEgyediDataSourceParameter;
import pelrerio.ta2.jasper.Erintett1DataSourceParameter;
import pelrerio.ta2.jasper.Erintett2DataSourceParameter;
import pelrerio.ta2.jasper.Erintett3DataSourceParameter;
import pelrerio.ta2.jasper.VegrehajtoDataSourceParameter;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.ka.KaIktSzamModRec;
import pelrerio.ta2.ka.client.KA00_07;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;
import pelrerio.ta2.kulsoadatszolg.KaAdatszolgaltatasok3Rec;
import pelrerio.ta2.kulsoadatszolg.WtbKaIktatasok3Rec;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class KA32 extends KrtMenuModulFrame implements java.awt.event.ActionListener, JdvQueryListener, LekerdezesInterface {
  private static final Category log = Category.getInstance(KA32.class);
  /**
   * State codes passed to setKaState, each selecting its own enable/disable pattern for the
   * controls; any other value makes setKaState throw IllegalArgumentException, and EXIT_STATE
   * closes the frame instead of changing controls.
   */
  public static final int INSERT_STATE = 0;
  public static final int FIXED_STATE = 1;
  public static final int EXIT_STATE = 2;
  public static final int KIVALASZTOTT = 3;
  public static final int ONLY_VIEW_STATE = 5;
  /**
   * Paged model behind tetelekTable; createModel gives it its first layout,
   * refreshTetelekTableModel replaces that layout per request, and this frame is registered as its
   * query listener so hitsLoaded runs after each load.
   */
  private JdvQueryTableModel tetelekTableModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Id of the saved request, set by insert or detailsLoadFromAdatszolgaltatas; it is concatenated
   * into the item SQL with toString and passed to every service call, so those paths require it to
   * be non-null.
   */
  private JdvNumber adatszolgaltatasId;
  /**
   * Element sequence number of the most recently gathered item, re-read from the service after
   * each gathering so KA34 opens on the item just added.
   */
  private JdvNumber utolsoElemSorszama;
  /**
   * TAJ chosen by the latest search; clickTajKereses clears it before a search and
   * formWindowClosed treats a value that is still null as no hit.
   */
  private String tajSzam;
  /**
   * Data-request id; validForInsert sets it to null for 'Egyedi igény' and otherwise fetches it by
   * request name, and insert copies it into the saved record.
   */
  private JdvNumber adiId;
  private JdvNumber megkeresoId = null;
  /**
   * Period bounds passed to every gathering and refresh call and handed on to KA33; they are
   * filled by detailsLoadFromAdatszolgaltatas, sikeresInsertSzolgaltatottAdatokUtan or the public
   * setters.
   */
  private JdvDate tolDate;
  private JdvDate igDate;
  /**
   * Current state code; only setKaState writes it, and loadTetelekTable and the click handlers
   * branch on it.
   */
  private int kaState;
  /**
   * True once the request header exists in the database; the search handlers test it before
   * insert, relying on || short-circuiting so insert runs only while it is false.
   */
  private boolean rogzitettAdatszolgaltatas = false;
  /**
   * True once the data scope has been recorded; in FIXED_STATE and KIVALASZTOTT it decides whether
   * search, refresh, closing, description and row deletion are enabled, and it makes KA33 open
   * read-only.
   */
  private boolean rogzitettAdatkor = false;
  /**
   * Written through setIsElektronikusbol; when true, it limits the item list to one TAJ, offers an
   * electronic reply on close, and lets formWindowOpened switch TAJ search and row deletion.
   */
  private boolean isElektronikusbol = false;
  public static final String ADATOK_ROGZITESE = "Az adatok rögzítése folyamatban van...";
  private KulsoAdatszolgBfClient kulsoAdatszolgBf = new KulsoAdatszolgBfClient();
  /**
   * Saved request record, assigned by insert or detailsLoadFromAdatszolgaltatas; the enable checks
   * and the KA33 and KA34 set-ups dereference it, so one of those two must have run.
   */
  private KaAdatszolgaltatasok3Rec currentKaAdatszolgaltatasok3Rec;
  /**
   * Filing record shared with KA35 and the validation code; validIktatoszam and clickIktatoszamLov
   * replace it with the service's answer, and its subject is read again when a new sub-number is
   * requested on close.
   */
  private WtbKaIktatasok3Rec currentWtbKaIktatasok3Rec = new WtbKaIktatasok3Rec();
  private TanuvedettSzemelyBfClient tavedettClientBf = new TanuvedettSzemelyBfClient();
  private TajSzamClient tajSzamBf = new TajSzamClient();
  /**
   * Request type name; its exact strings select the validation rules, button states, print
   * template and the data-scope behaviour, so comparisons elsewhere must match them character for
   * character.
   */
  private String igenyNev;
  private JdvLabel IktatoszamLabel;
  private JdvPanel adatPanel;
  private JdvConstField adatkeroAdoszamConstField;
  private JdvConstField adatkeroCimConstField;
  private JdvLabel adatkeroCimLabel;
  private JdvConstField adatkeroNevConstField;
  private JdvLabel adatkeroNevLabel;
  private JdvConstField adatkeroNyilvSzamConstField;
  private JdvConstField adatkeroTajConstField;
  private JdvButton adatkorButton;
  private ButtonGroup adatszolgKeszulButtonGroup;
  private JdvTextField alszamTextField;
  private JdvButton bszjButton;
  private JdvPanel buttonPanel;
  private JdvTextField evTextField;
  private JdvPanel foPanel;
  private JdvCheckBox foglAzonAdatgyujtTipusCheckBox;
  private JdvButton foglalkoztatoKeresesButton;
  private JdvTextField foszamTextField;
  private JdvButton frissitesButton;
  private JdvTextField honapNapTextField;
  private JdvButton iktatoszamLovButton;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvTextField jelentesTipusTextField;
  private JdvScrollPane jovedelemScrollPane;
  private JdvTextArea jovedelemTextArea;
  private ButtonGroup kiadhatoButtonGroup;
  private JdvCheckBox kiadhatoCheckBox;
  private JdvLabel kiadhatoLabel;
  private JdvButtonKilep kilepButton;
  private JdvLabel kotojel1;
  private JdvLabel kotojel2;
  private JdvButton kulsoAzonositoMegadasaButton;
  private JdvLabel kulsoUgyiratLabel;
  private JdvTextField kulsoUgyiratTextField;
  private JdvButton leirasMentButton;
  private JdvScrollPane leirasScrollPane;
  private JdvTextArea leirasTextArea;
  private JdvButton listazBezarButton;
  private JdvButtonVissza megszakitButton;
  private JdvButton mezoketTorolButton;
  private JdvButton nemAzonosithatokRogziteseButton;
  private JdvCheckBox nemKiadhatoCheckBox;
  private JdvLabel perjel1;
  private JdvLabel perjel2;
  private JdvButton sortTorolButton;
  private JdvStatusBarPanel statusBar;
  private JdvCheckBox tajAdatgyujtTipusCheckBox;
  private JdvButton tajKeresesButton;
  private JdvConstField targyConstField;
  private JdvConstField targyMegnevezesConstField;
  private JdvTable tetelekTable;
  private JdvScrollPane tetelekTableScrollPane;
 
  /**
   * Builds in three steps: the model needs its columns before initComponents attaches it to
   * tetelekTable, and initModel can only size columns and register the table once the components
   * and the frame name exist.
   */
  public KA32() {
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }
  private void beforeInitComponents() {
    createModel();
  }
  private void afterInitComponents() {
    statusBar.setFrame(getName());
    initModel();
  }
  /**
   * Puts the request name into the title; for 'Érintett 3' the data-scope button is relabelled
   * because clickAdatkor for that type only saves the request and returns before KA33.
   */
  public void setAktualisFejlec() {
      setTitle(getIgenyNev() + " adatszolgáltatási igény rögzitése, megtekintése");
      if("Érintett 3".equals(getIgenyNev())) 
          adatkorButton.setText("Rögzít");
      else
          adatkorButton.setText("Adatkör");
  }
  /**
   * Creates every control and places it with absolute bounds, as foPanel and adatPanel use a null
   * layout. The filing-number row reads main number, report type, sub-number, year and month-day,
   * and only main number, year and month-day are editable. The setNextComponent chain skips the
   * two fixed fields. Each pair of check boxes shares a ButtonGroup, so exactly one of a pair is
   * selected.
   */
  private void initComponents() {
    kiadhatoButtonGroup = new ButtonGroup();
    adatszolgKeszulButtonGroup = new ButtonGroup();
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    IktatoszamLabel = new JdvLabel();
    foszamTextField = new JdvTextField();
    kotojel1 = new JdvLabel();
    jelentesTipusTextField = new JdvTextField();
    kotojel2 = new JdvLabel();
    alszamTextField = new JdvTextField();
    perjel1 = new JdvLabel();
    evTextField = new JdvTextField();
    perjel2 = new JdvLabel();
    honapNapTextField = new JdvTextField();
    iktatoszamLovButton = new JdvButton();
    kulsoUgyiratLabel = new JdvLabel();
    kulsoUgyiratTextField = new JdvTextField();
    adatkeroNevLabel = new JdvLabel();
    adatkeroNevConstField = new JdvConstField();
    adatkeroCimLabel = new JdvLabel();
    adatkeroCimConstField = new JdvConstField();
    jdvLabel1 = new JdvLabel();
    adatkeroAdoszamConstField = new JdvConstField();
    jdvLabel7 = new JdvLabel();
    adatkeroNyilvSzamConstField = new JdvConstField();
    jdvLabel2 = new JdvLabel();
    adatkeroTajConstField = new JdvConstField();
    jdvLabel3 = new JdvLabel();
    targyConstField = new JdvConstField();
    targyMegnevezesConstField = new JdvConstField();
    jdvLabel4 = new JdvLabel();
    tajAdatgyujtTipusCheckBox = new JdvCheckBox();
    foglAzonAdatgyujtTipusCheckBox = new JdvCheckBox();
    kiadhatoLabel = new JdvLabel();
    kiadhatoCheckBox = new JdvCheckBox();
    nemKiadhatoCheckBox = new JdvCheckBox();
    jdvLabel5 = new JdvLabel();
    leirasScrollPane = new JdvScrollPane();
    leirasTextArea = new JdvTextArea();
    jdvLabel6 = new JdvLabel();
    jovedelemScrollPane = new JdvScrollPane();
    jovedelemTextArea = new JdvTextArea();
    tetelekTableScrollPane = new JdvScrollPane();
    tetelekTable = new JdvTable();
    leirasMentButton = new JdvButton();
    buttonPanel = new JdvPanel();
    tajKeresesButton = new JdvButton();
    foglalkoztatoKeresesButton = new JdvButton();
    sortTorolButton = new JdvButton();
    adatkorButton = new JdvButton();
    mezoketTorolButton = new JdvButton();
    megszakitButton = new JdvButtonVissza();
    listazBezarButton = new JdvButton();
    frissitesButton = new JdvButton();
    bszjButton = new JdvButton();
    kulsoAzonositoMegadasaButton = new JdvButton();
    nemAzonosithatokRogziteseButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    statusBar = new JdvStatusBarPanel();

    setTitle("Adatszolgáltatási igény rögzitése, megtekintése");
    setName("KA32");
    foPanel.setLayout(null);

    adatPanel.setLayout(null);

    IktatoszamLabel.setHorizontalAlignment(SwingConstants.LEFT);
    IktatoszamLabel.setText("* Iktatószám");
    adatPanel.add(IktatoszamLabel);
    IktatoszamLabel.setBounds(40, 0, 90, 19);

    // Main number accepts digits only, up to seven characters; validIktatoszam and
    // setFieldsFromCurrentWtbKaIktatasok3Rec left-pad it with zeros to seven.
    foszamTextField.setToolTipText("Főszám");
    foszamTextField.setMaxNrOfChars(7);
    foszamTextField.setMaximumSize(new Dimension(10, 24));
    foszamTextField.setMinimumSize(new Dimension(10, 24));
    foszamTextField.setNextComponent(evTextField);
    foszamTextField.setOnlyNumber(true);
    foszamTextField.setPreferredSize(new Dimension(10, 24));
    adatPanel.add(foszamTextField);
    foszamTextField.setBounds(40, 20, 65, 24);

    kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel1.setText("-");
    adatPanel.add(kotojel1);
    kotojel1.setBounds(105, 20, 10, 19);

    // Report type and sub-number start as '16' and '00000' and stay disabled; getIktatoszam writes
    // the same two literals into the internal reference instead of reading these fields.
    jelentesTipusTextField.setText("16");
    jelentesTipusTextField.setToolTipText("Jelentés típus");
    jelentesTipusTextField.setEnabled(false);
    jelentesTipusTextField.setMaxNrOfChars(2);
    jelentesTipusTextField.setMaximumSize(new Dimension(10, 24));
    jelentesTipusTextField.setMinimumSize(new Dimension(10, 24));
    jelentesTipusTextField.setNextComponent(alszamTextField);
    jelentesTipusTextField.setOnlyNumber(true);
    jelentesTipusTextField.setPreferredSize(new Dimension(10, 24));
    adatPanel.add(jelentesTipusTextField);
    jelentesTipusTextField.setBounds(115, 20, 25, 24);

    kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel2.setText("-");
    adatPanel.add(kotojel2);
    kotojel2.setBounds(140, 20, 10, 19);

    alszamTextField.setText("00000");
    alszamTextField.setToolTipText("Alszám");
    alszamTextField.setEnabled(false);
    alszamTextField.setMaxNrOfChars(5);
    alszamTextField.setMaximumSize(new Dimension(10, 24));
    alszamTextField.setMinimumSize(new Dimension(10, 24));
    alszamTextField.setNextComponent(evTextField);
    alszamTextField.setOnlyNumber(true);
    alszamTextField.setPreferredSize(new Dimension(10, 24));
    adatPanel.add(alszamTextField);
    alszamTextField.setBounds(150, 20, 50, 24);

    perjel1.setHorizontalAlignment(SwingConstants.CENTER);
    perjel1.setText("/");
    adatPanel.add(perjel1);
    perjel1.setBounds(200, 20, 10, 19);

    evTextField.setToolTipText("Év");
    evTextField.setMaxNrOfChars(4);
    evTextField.setMaximumSize(new Dimension(10, 24));
    evTextField.setMinimumSize(new Dimension(10, 24));
    evTextField.setNextComponent(honapNapTextField);
    evTextField.setOnlyNumber(true);
    evTextField.setPreferredSize(new Dimension(10, 24));
    adatPanel.add(evTextField);
    evTextField.setBounds(210, 20, 40, 24);

    perjel2.setHorizontalAlignment(SwingConstants.CENTER);
    perjel2.setText("/");
    adatPanel.add(perjel2);
    perjel2.setBounds(250, 20, 10, 19);

    honapNapTextField.setToolTipText("Hónap, nap");
    honapNapTextField.setMaxNrOfChars(4);
    honapNapTextField.setMaximumSize(new Dimension(10, 24));
    honapNapTextField.setMinimumSize(new Dimension(10, 24));
    honapNapTextField.setNextComponent(iktatoszamLovButton);
    honapNapTextField.setOnlyNumber(true);
    honapNapTextField.setPreferredSize(new Dimension(10, 24));
    // Leaving the month-day field validates the filing number silently, so a complete, known
    // number fills the requester fields at once, and an incomplete or unknown one clears them.
    honapNapTextField.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent evt) {
        focusLostHonapNap(evt);
      }
    });

    adatPanel.add(honapNapTextField);
    honapNapTextField.setBounds(260, 20, 40, 24);

    iktatoszamLovButton.setText("...");
    iktatoszamLovButton.setActionCommand("iktatoszamLovButton");
    iktatoszamLovButton.setPreferredSize(new Dimension(90, 25));
    iktatoszamLovButton.addActionListener(this);

    adatPanel.add(iktatoszamLovButton);
    iktatoszamLovButton.setBounds(305, 20, 30, 25);

    kulsoUgyiratLabel.setHorizontalAlignment(SwingConstants.LEFT);
    kulsoUgyiratLabel.setText("Külső azonosító");
    adatPanel.add(kulsoUgyiratLabel);
    kulsoUgyiratLabel.setBounds(350, 0, 120, 20);

    kulsoUgyiratTextField.setMaxNrOfChars(40);
    adatPanel.add(kulsoUgyiratTextField);
    kulsoUgyiratTextField.setBounds(350, 20, 380, 25);

    adatkeroNevLabel.setHorizontalAlignment(SwingConstants.LEFT);
    adatkeroNevLabel.setText("Megkereső neve");
    adatPanel.add(adatkeroNevLabel);
    adatkeroNevLabel.setBounds(40, 45, 140, 20);
    adatPanel.add(adatkeroNevConstField);
    adatkeroNevConstField.setBounds(40, 65, 690, 25);

    adatkeroCimLabel.setHorizontalAlignment(SwingConstants.LEFT);
    adatkeroCimLabel.setText("Megkereső cime");
    adatPanel.add(adatkeroCimLabel);
    adatkeroCimLabel.setBounds(40, 90, 120, 20);
    adatPanel.add(adatkeroCimConstField);
    adatkeroCimConstField.setBounds(40, 110, 690, 25);

    jdvLabel1.setText("Megkereső adószáma");
    adatPanel.add(jdvLabel1);
    jdvLabel1.setBounds(40, 140, 150, 19);
    adatPanel.add(adatkeroAdoszamConstField);
    adatkeroAdoszamConstField.setBounds(40, 160, 150, 25);

    jdvLabel7.setText("vagy nyilv.szama");
    adatPanel.add(jdvLabel7);
    jdvLabel7.setBounds(200, 140, 140, 19);
    adatPanel.add(adatkeroNyilvSzamConstField);
    adatkeroNyilvSzamConstField.setBounds(200, 160, 140, 25);

    jdvLabel2.setText("vagy TAJ száma");
    adatPanel.add(jdvLabel2);
    jdvLabel2.setBounds(350, 140, 110, 19);
    adatPanel.add(adatkeroTajConstField);
    adatkeroTajConstField.setBounds(350, 160, 100, 25);

    jdvLabel3.setText("Tárgy");
    adatPanel.add(jdvLabel3);
    jdvLabel3.setBounds(465, 140, 37, 19);
    adatPanel.add(targyConstField);
    targyConstField.setBounds(465, 160, 35, 25);
    adatPanel.add(targyMegnevezesConstField);
    targyMegnevezesConstField.setBounds(510, 160, 220, 25);

    jdvLabel4.setText("Adatszolgáltatás készül");
    adatPanel.add(jdvLabel4);
    jdvLabel4.setBounds(40, 200, 150, 19);

    // Gathering by TAJ or by employer id; this choice decides the table columns, the SQL, which
    // search button is active and the 'T' or 'F' that insert saves.
    adatszolgKeszulButtonGroup.add(tajAdatgyujtTipusCheckBox);
    tajAdatgyujtTipusCheckBox.setSelected(true);
    tajAdatgyujtTipusCheckBox.setText("TAJ alapján");
    adatPanel.add(tajAdatgyujtTipusCheckBox);
    tajAdatgyujtTipusCheckBox.setBounds(195, 190, 230, 24);

    adatszolgKeszulButtonGroup.add(foglAzonAdatgyujtTipusCheckBox);
    foglAzonAdatgyujtTipusCheckBox.setText("Foglalkoztató azonosító alapján");
    adatPanel.add(foglAzonAdatgyujtTipusCheckBox);
    foglAzonAdatgyujtTipusCheckBox.setBounds(195, 210, 230, 24);

    kiadhatoLabel.setText("Érintett magánszemélynek");
    adatPanel.add(kiadhatoLabel);
    kiadhatoLabel.setBounds(440, 200, 170, 19);

    // Release flag for the person concerned, saved by insert as 'I' or 'N'; setKaState makes it
    // editable only for users whose secret-data setting is 'I'.
    kiadhatoButtonGroup.add(kiadhatoCheckBox);
    kiadhatoCheckBox.setSelected(true);
    kiadhatoCheckBox.setText("Kiadható");
    adatPanel.add(kiadhatoCheckBox);
    kiadhatoCheckBox.setBounds(610, 190, 120, 24);

    kiadhatoButtonGroup.add(nemKiadhatoCheckBox);
    nemKiadhatoCheckBox.setText("Nem adható ki");
    adatPanel.add(nemKiadhatoCheckBox);
    nemKiadhatoCheckBox.setBounds(610, 210, 120, 24);

    jdvLabel5.setText("Leírás");
    adatPanel.add(jdvLabel5);
    jdvLabel5.setBounds(40, 250, 42, 19);

    leirasTextArea.setLineWrap(true);
    // Description limited to 500 characters, the same cut getLeirasbolCsak500karakter applies when
    // an existing request is loaded.
    leirasTextArea.setMaxNrOfChars(500);
    leirasScrollPane.setViewportView(leirasTextArea);

    adatPanel.add(leirasScrollPane);
    leirasScrollPane.setBounds(85, 235, 300, 70);

    jdvLabel6.setText("Jövedelem");
    adatPanel.add(jdvLabel6);
    jdvLabel6.setBounds(435, 250, 70, 19);

    jovedelemTextArea.setLineWrap(true);
    jovedelemTextArea.setMaxNrOfChars(2000);
    jovedelemScrollPane.setViewportView(jovedelemTextArea);

    adatPanel.add(jovedelemScrollPane);
    jovedelemScrollPane.setBounds(510, 235, 220, 70);

    tetelekTable.setModel(tetelekTableModel);
    tetelekTableScrollPane.setViewportView(tetelekTable);

    adatPanel.add(tetelekTableScrollPane);
    tetelekTableScrollPane.setBounds(40, 310, 690, 120);

    leirasMentButton.setMnemonic('e');
    leirasMentButton.setText("Ment");
    leirasMentButton.setPreferredSize(new Dimension(60, 25));
    leirasMentButton.addActionListener(this);

    adatPanel.add(leirasMentButton);
    leirasMentButton.setBounds(390, 280, 60, 25);

    foPanel.add(adatPanel);
    adatPanel.setBounds(20, 20, 760, 435);

    tajKeresesButton.setMnemonic('T');
    tajKeresesButton.setText("TAJ keresés");
    tajKeresesButton.setPreferredSize(new Dimension(103, 25));
    tajKeresesButton.addActionListener(this);

    buttonPanel.add(tajKeresesButton);

    foglalkoztatoKeresesButton.setMnemonic('F');
    foglalkoztatoKeresesButton.setText("Foglalkoztató keresés");
    foglalkoztatoKeresesButton.setPreferredSize(new Dimension(170, 25));
    foglalkoztatoKeresesButton.addActionListener(this);

    buttonPanel.add(foglalkoztatoKeresesButton);

    sortTorolButton.setMnemonic('ö');
    sortTorolButton.setText("Sort töröl");
    sortTorolButton.setPreferredSize(new Dimension(83, 25));
    sortTorolButton.addActionListener(this);

    buttonPanel.add(sortTorolButton);

    adatkorButton.setMnemonic('A');
    adatkorButton.setText("Adatkör");
    adatkorButton.setPreferredSize(new Dimension(73, 25));
    adatkorButton.addActionListener(this);

    buttonPanel.add(adatkorButton);

    mezoketTorolButton.setMnemonic('z');
    mezoketTorolButton.setText("Mezőket töröl");
    mezoketTorolButton.setPreferredSize(new Dimension(115, 25));
    mezoketTorolButton.addActionListener(this);

    buttonPanel.add(mezoketTorolButton);

    megszakitButton.setMnemonic('M');
    megszakitButton.setText("Megszakít");
    megszakitButton.setPreferredSize(new Dimension(90, 25));
    // No listener is added to the cancel button here; clickListazBezar triggers it through doClick
    // after a successful close.
    buttonPanel.add(megszakitButton);

    listazBezarButton.setMnemonic('L');
    listazBezarButton.setText("Listáz,bezár");
    listazBezarButton.setPreferredSize(new Dimension(103, 25));
    listazBezarButton.addActionListener(this);

    buttonPanel.add(listazBezarButton);

    frissitesButton.setMnemonic('r');
    frissitesButton.setText("Frissítés");
    frissitesButton.setPreferredSize(new Dimension(85, 25));
    frissitesButton.addActionListener(this);

    buttonPanel.add(frissitesButton);

    bszjButton.setMnemonic('B');
    bszjButton.setText("BSZJ adatok");
    bszjButton.setPreferredSize(new Dimension(120, 25));
    bszjButton.addActionListener(this);

    buttonPanel.add(bszjButton);

    kulsoAzonositoMegadasaButton.setMnemonic('s');
    kulsoAzonositoMegadasaButton.setText("Külső azonosító megadása");
    kulsoAzonositoMegadasaButton.setPreferredSize(new Dimension(220, 25));
    kulsoAzonositoMegadasaButton.addActionListener(this);

    buttonPanel.add(kulsoAzonositoMegadasaButton);

    nemAzonosithatokRogziteseButton.setMnemonic('N');
    nemAzonosithatokRogziteseButton.setText("Nem azonosíthatók rögzítése");
    nemAzonosithatokRogziteseButton.setPreferredSize(new Dimension(230, 25));
    nemAzonosithatokRogziteseButton.addActionListener(this);

    buttonPanel.add(nemAzonosithatokRogziteseButton);

    buttonPanel.add(kilepButton);

    foPanel.add(buttonPanel);
    buttonPanel.setBounds(1, 460, 790, 65);

    // Opening the window runs the electronic-request check in formWindowOpened.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowOpened(WindowEvent evt) {
        formWindowOpened(evt);
      }
    });

    getContentPane().add(foPanel, BorderLayout.CENTER);
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    // Centres an 800 by 600 window; on a 1920 by 1080 screen the origin is (560, 240).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }
  
  private void focusLostHonapNap(FocusEvent evt) {
    validIktatoszam(false);
  }
  /**
   * Rebuilds the table layout to match the SQL from loadTetelekTableAktualis and
   * loadTetelekTableArchiv. Both test the same two inputs, the TAJ radio and whether the
   * external-id field is empty, so this must run after those change and before the next load. Each
   * internal name list has one entry more than the visible headers; ELEM_SORSZAMA is last, lies
   * beyond the column count, and the click handlers still read it by name.
   */
  private void refreshTetelekTableModel() {
      String [] internalColumnNames;
      Vector columnNames = new Vector();
      int[] columnPreferredWidth;
      if (tajAdatgyujtTipusCheckBox.isSelected()) {
          columnNames.add("Sorszám");
          columnNames.add("TAJ szám");
          columnNames.add("Viselt név");
          columnNames.add("Érvénytelenítés oka");
          // TAJ mode: four visible columns with widths 70, 100, 330 and 190, plus the hidden
          // element number.
          internalColumnNames = new String[]{"SORSZAM", "TAJ_NYILVSZAM", "HASZNALT_NEV", "ERVENYTELEN_NEV", "ELEM_SORSZAMA"};
          columnPreferredWidth = new int[] {70, 100, 330, 190, 0};
          // With an empty external-id field, a per-item external id column goes in before
          // ELEM_SORSZAMA, giving five visible columns with narrower widths.
          if(BszjUtil.isEmptyOrNull(kulsoUgyiratTextField.getText())) {
              columnNames.add("Külső azonosító");
              internalColumnNames = new String[]{"SORSZAM", "TAJ_NYILVSZAM", "HASZNALT_NEV", "ERVENYTELEN_NEV", "KULSO_AZONOSITO", "ELEM_SORSZAMA"};
              columnPreferredWidth = new int[] {60, 90, 300, 140, 100, 0};
          }
      }
      else {
          // Employer mode has no invalidation column: sequence, employer number and name,
          // optionally followed by the external id.
          columnNames.add("Sorszám");
          columnNames.add("Foglalkoztató");
          columnNames.add("Megnevezés");
          internalColumnNames = new String[]{"SORSZAM", "TAJ_NYILVSZAM", "HASZNALT_NEV", "ELEM_SORSZAMA"};
          columnPreferredWidth = new int[] {100, 160, 430, 0};
          if(BszjUtil.isEmptyOrNull(kulsoUgyiratTextField.getText())) {
              columnNames.add("Külső azonosító");
              internalColumnNames = new String[]{"SORSZAM", "TAJ_NYILVSZAM", "HASZNALT_NEV", "KULSO_AZONOSITO", "ELEM_SORSZAMA"};
              columnPreferredWidth = new int[] {70, 130, 330, 160, 0};
          }
      }
      tetelekTableModel.setInternalColumnNames(internalColumnNames);
      tetelekTableModel.setColumnCount(columnNames.size());
      tetelekTableModel.setColumnNames(columnNames);
      tetelekTableModel.setAllColumnClasses(Object.class);
      // The loop stops one short of the width array, so the trailing 0 paired with ELEM_SORSZAMA
      // is never applied; with five visible columns and six widths, only indices 0 to 4 are set.
      int i = 0;
      for(i = 0; i < columnPreferredWidth.length - 1; i++) {
          tetelekTable.getColumnModel().getColumn(i).setPreferredWidth(columnPreferredWidth[i]);
      }
  }    
  /**
   * Initial layout before any request is loaded: three visible headers over four internal names,
   * at most 400 rows fetched in pages of 50. Registering the listener is what makes hitsLoaded
   * run.
   */
  private void createModel() {
    tetelekTableModel.setInternalColumnNames(new String[] {"SORSZAM", "TAJ_NYILVSZAM", "HASZNALT_NEV", "ELEM_SORSZAMA"});
    tetelekTableModel.setColumnCount(3);
    tetelekTableModel.addColumnName("Sorszám");
    tetelekTableModel.addColumnName("Azonosito");
    tetelekTableModel.addColumnName("Név");
    tetelekTableModel.setAllColumnClasses(Object.class);
    tetelekTableModel.setMaxRows(400);
    tetelekTableModel.setPageSize(50);
    tetelekTableModel.addQueryListener(this);
  }    
  /**
   * Widths match the three headers from createModel. The frame's first registered key listener is
   * also put on the table so its key handling works while the table has focus; this needs at least
   * one to exist.
   */
  private void initModel() {
    tetelekTable.getColumnModel().getColumn(0).setPreferredWidth(100);
    tetelekTable.getColumnModel().getColumn(1).setPreferredWidth(160);
    tetelekTable.getColumnModel().getColumn(2).setPreferredWidth(430);
    statusBar.registerJTable(tetelekTable);
    KeyListener[] ls = getListeners(KeyListener.class);
    tetelekTable.addKeyListener(ls[0]);
  }    
  /**
   * Builds the item query on the live tables. The innermost select keeps, per ELEM_SORSZAMA, only
   * the row with the smallest SOR, so each item yields one row. The group by merges any remaining
   * duplicates, and the outer select numbers the ordered rows with rownum as SORSZAM. Which
   * columns appear follows the same rules as refreshTetelekTableModel, which must already match
   * the current inputs.
   */
  public void loadTetelekTableAktualis() {
    StringBuffer sb = new StringBuffer();
    // Employer mode shows the registry number; TAJ mode shows the TAJ but blanks any value whose
    // first character is '9', so such a person shows an empty cell.
    String taj_nyilvSzam = (foglAzonAdatgyujtTipusCheckBox.isSelected() ? "m.NYILV_SZAM" : "decode(substr(m.TAJ, 1, 1), '9', null, m.TAJ)");
    sb.append("select rownum sorszam, rn.* from ");
    sb.append("(");
    sb.append("select * from ");
    sb.append("(");
    sb.append(" select ");
    
    sb.append(taj_nyilvSzam + " TAJ_NYILVSZAM");
    sb.append(", m.HASZNALT_NEV");
    // Invalidation reason: the person's ERVENYTELEN code from TAJ_SZM_SZEMELYEK, looked up as a
    // description in the code-table group named here.
    if (tajAdatgyujtTipusCheckBox.isSelected()) sb.append(", (select kt.MEGNEVEZES from KRT_KODTARAK kt where kt.KCS_KODCSOPORT = 'TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ' and kt.KOD = (select szm.ERVENYTELEN from TAJ_SZM_SZEMELYEK szm where szm.TAJ = m.TAJ)) ERVENYTELEN_NEV");    
    // Per-item external id is the ADAT of the row with SOROS 4 on the item's first SOR.
    if(BszjUtil.isEmptyOrNull(kulsoUgyiratTextField.getText())) sb.append(", (select k.ADAT from TAJ_ATI_MEGKERESES_MUNKAK k where k.ATI_ID = " + getAdatszolgaltatasId().toString() + " and k.ELEM_SORSZAMA = m.ELEM_SORSZAMA"
          + " and k.SOR = (select min(sm.SOR) from  TAJ_ATI_MEGKERESES_MUNKAK sm" 
          + " where m.ATI_ID = sm.ATI_ID and sm.ELEM_SORSZAMA = m.ELEM_SORSZAMA)"
          + " and k.SOROS = 4) KULSO_AZONOSITO");    
    sb.append(", m.ELEM_SORSZAMA");
    sb.append(" from TAJ_ATI_MEGKERESES_MUNKAK m");
    sb.append(" where");
    sb.append(" m.ATI_ID = " + getAdatszolgaltatasId().toString());
    sb.append(" and m.SOR = (select min(s.SOR) from  TAJ_ATI_MEGKERESES_MUNKAK s where m.ATI_ID = s.ATI_ID and s.ELEM_SORSZAMA = m.ELEM_SORSZAMA)");
    sb.append(") a");
    sb.append(" group by");
    sb.append(" a.ELEM_SORSZAMA");
    sb.append(", a.TAJ_NYILVSZAM");
    sb.append(", a.HASZNALT_NEV");
    if (tajAdatgyujtTipusCheckBox.isSelected())
        sb.append(", a.ERVENYTELEN_NEV");
    if(BszjUtil.isEmptyOrNull(kulsoUgyiratTextField.getText()))
        sb.append(", a.KULSO_AZONOSITO");
    sb.append(" order by a.ELEM_SORSZAMA");
    sb.append(") rn");
    sb.append(" order by 1");
    tetelekTableModel.setSql(sb.toString());
    // The busy message stays until hitsLoaded clears it when the model reports the load.
    JdvMessage.showMessage(this, "        Keresés folyamatban        ");
    tetelekTableModel.loadHits();
  }
  
  /**
   * Same query as the live version, but every table is read from the ta2_arch schema;
   * loadTetelekTable uses it in ONLY_VIEW_STATE, and the column rules are identical.
   */
  public void loadTetelekTableArchiv() {
    StringBuffer sb = new StringBuffer();
    String taj_nyilvSzam = (foglAzonAdatgyujtTipusCheckBox.isSelected() ? "m.NYILV_SZAM" : "decode(substr(m.TAJ, 1, 1), '9', null, m.TAJ)");
    sb.append("select rownum sorszam, rn.* from ");
    sb.append("(");
    sb.append("select * from ");
    sb.append("(");
    sb.append(" select ");
    sb.append(taj_nyilvSzam + " TAJ_NYILVSZAM");
    sb.append(", m.HASZNALT_NEV");
    if (tajAdatgyujtTipusCheckBox.isSelected()) 
            sb.append(", (select kt.MEGNEVEZES from KRT_KODTARAK kt where kt.KCS_KODCSOPORT = 'TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ' and kt.KOD = (select szm.ERVENYTELEN from TAJ_SZM_SZEMELYEK szm where szm.TAJ = m.TAJ)) ERVENYTELEN_NEV");    
    if(BszjUtil.isEmptyOrNull(kulsoUgyiratTextField.getText())) 
            sb.append(", (select k.ADAT from ta2_arch.TAJ_ATI_MEGKERESES_MUNKAK k where k.ATI_ID = " + getAdatszolgaltatasId().toString() + " and k.ELEM_SORSZAMA = m.ELEM_SORSZAMA"
          + " and k.SOR = (select min(sm.SOR) from  ta2_arch.TAJ_ATI_MEGKERESES_MUNKAK sm" 
          + " where m.ATI_ID = sm.ATI_ID and sm.ELEM_SORSZAMA = m.ELEM_SORSZAMA)"
          + " and k.SOROS = 4) KULSO_AZONOSITO");    
    sb.append(", m.ELEM_SORSZAMA");
    sb.append(" from ta2_arch.TAJ_ATI_MEGKERESES_MUNKAK m");
    sb.append(" where");
    sb.append(" m.ATI_ID = " + getAdatszolgaltatasId().toString());
    sb.append(" and m.SOR = (select min(s.SOR) from  ta2_arch.TAJ_ATI_MEGKERESES_MUNKAK s where m.ATI_ID = s.ATI_ID and s.ELEM_SORSZAMA = m.ELEM_SORSZAMA)");
    sb.append(") a");
    sb.append(" group by");
    sb.append(" a.ELEM_SORSZAMA");
    sb.append(", a.TAJ_NYILVSZAM");
    sb.append(", a.HASZNALT_NEV");
    if (tajAdatgyujtTipusCheckBox.isSelected())
        sb.append(", a.ERVENYTELEN_NEV");
    if(BszjUtil.isEmptyOrNull(kulsoUgyiratTextField.getText()))
        sb.append(", a.KULSO_AZONOSITO");
    sb.append(" order by a.ELEM_SORSZAMA");
    sb.append(") rn");
    sb.append(" order by 1");
    tetelekTableModel.setSql(sb.toString());
    JdvMessage.showMessage(this, "        Keresés folyamatban        ");
    tetelekTableModel.loadHits();
  }
  
  /**
   * Picks the data source by state: view-only requests read the archive schema, every other state
   * the live tables.
   */
  public void loadTetelekTable() {
      if(getKaState() != ONLY_VIEW_STATE) {
        loadTetelekTableAktualis();
      }
      else {
        loadTetelekTableArchiv();
      }
  }
  /**
   * Clears the busy message on any load event, then for this table enables it and selects the
   * first row, so the row-based handlers, which read the minimum selection index and return on -1,
   * work at once on a non-empty result.
   */
  public void hitsLoaded(JdvQueryEvent queryEvent) {
    JdvMessage.clearMessage();
    if ((JdvQueryTableModel)queryEvent.getSource() == tetelekTableModel) {
      tetelekTable.setEnabled(true);
      if (tetelekTable.getModel().getRowCount() > 0) {
        tetelekTable.getSelectionModel().setSelectionInterval(0, 0);
      }
    }
  }
  /**
   * Only the lookup button gets an explicit command; the other branches compare with whatever each
   * button reports from getActionCommand, and the first match wins, so two buttons reporting the
   * same command would both run the earlier handler.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    if (command.equals(iktatoszamLovButton.getActionCommand())) {
      clickIktatoszamLov();
    }
    else if (command.equals(tajKeresesButton.getActionCommand())) {
      clickTajKereses();
    }
    else if (command.equals(foglalkoztatoKeresesButton.getActionCommand())) {
      clickFoglalkoztatoKereses();
    }
    else if (command.equals(adatkorButton.getActionCommand())) {
      clickAdatkor();
    }
    else if (command.equals(mezoketTorolButton.getActionCommand())) {
      clickMezoketTorol();
    }
    else if (command.equals(listazBezarButton.getActionCommand())) {
      clickListazBezar();
    }
    else if (command.equals(bszjButton.getActionCommand())) {
      clickBszj();
    }
    else if (command.equals(kulsoAzonositoMegadasaButton.getActionCommand())) {
      clickKulsoAzonositoMegadasa();
    }
    else if (command.equals(nemAzonosithatokRogziteseButton.getActionCommand())) {
      clickNemAzonosithatokRogzitese();
    }
    else if (command.equals(frissitesButton.getActionCommand())) {
      clickFrissites();
    }
    else if (command.equals(leirasMentButton.getActionCommand())) {
      clickLeirasMent();
    }
    else if (command.equals(sortTorolButton.getActionCommand())) {
      clickSortTorol();
    }
  }
  /**
   * Saves the request first when it is neither view-only nor saved, and stops if insert fails or
   * is declined. For 'Érintett 3' that save is the whole action: the scope is marked recorded,
   * FIXED_STATE is applied, and the method returns before KA33. Otherwise, in a saved, selected or
   * view-only state, KA33 opens with the request and data-request ids, the period and the request
   * name.
   */
  private void clickAdatkor() {
    if (getKaState() != ONLY_VIEW_STATE && !rogzitettAdatszolgaltatas) {
      if (!insert()) {
        return;
      }
      if (getIgenyNev().equals("Érintett 3")) {
        setRogzitettAdatkor(true);
        setKaState(FIXED_STATE);
      }
    }
     
      if (getKaState() == FIXED_STATE || getKaState() == KIVALASZTOTT || 
        getKaState() == ONLY_VIEW_STATE) {
        if (getIgenyNev().equals("Érintett 3"))
            return;
        KA33 ka33 = (KA33)createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA33");
        ka33.setAdatszolgaltatasId(currentKaAdatszolgaltatasok3Rec.getId());
        ka33.setAdatIgenyId(currentKaAdatszolgaltatasok3Rec.getAdiId());
        // KA33 opens read-only once the scope is recorded or the request is view-only;
        // setCsakNyitottakEnabled gets true only for 'Egyedi igény' and 'Bejelentő'.
        ka33.setRogzitve(rogzitettAdatkor || getKaState() == ONLY_VIEW_STATE);
        ka33.setIgenyNev(getIgenyNev());
        ka33.setTolDate(getTolDate());
        ka33.setIgDate(getIgDate());
        ka33.setVisible(true);
        log.error(getIgenyNev());
        ka33.setCsakNyitottakEnabled(getIgenyNev().equals("Egyedi igény") || getIgenyNev().equals("Bejelentő"));
        ka33.startLoad();
      }
    
  }
  private void clickMezoketTorol() {
    clearDetails();
  }
  /**
   * Picks a print template, a report parameter class and one of two data queries by request name,
   * then asks the service whether this request goes to CSV. If so, a background CSV job is queued
   * with the chosen query; otherwise the PDF is shown. Each branch stamps the file id with the
   * template name and a yyyyMMddHHmmss time, such as erintett_1_sablon_ followed by fourteen
   * digits.
   */
  private void nyomtatasInditasa() {
    log.error(" ---- nyomtatasInditasa() ---- ");
    log.error(" ---- getAdatszolgaltatasId() ---- " + getAdatszolgaltatasId());
    String docName = "";
    Map parameterHashMap = new HashMap();
    JasperHelper jasperHelper = new JasperHelper();
    parameterHashMap.put("AZONOSITO",docName);
    parameterHashMap.put("ATI_ID",getAdatszolgaltatasId());

    // Labels each row by SOROS: below 20 or exactly 99 gives '<element>_<row> TAJ adat'; 100 to
    // 998 takes the first digit, so 150 gives '1. jogviszonyadat'; above 999 takes the first two
    // digits, so 1205 gives '12. jogviszonyadat'. Values 20 to 98 and 999 match no branch and get
    // a null label. Rows whose VAN_ADAT is '3' are left out.
    String select1 = "select t.adat_nev,t.adat "
        + ",case when t.soros < 20 or t.soros = 99 then t.elem_sorszama || '_' || t.sor || ' TAJ adat' " +
          "when t.soros > 99 and t.soros < 999 then substr(to_char(t.soros),1,1) || '. jogviszonyadat' " + 
          " when t.soros > 999 then substr(to_char(t.soros),1,2) || '. jogviszonyadat' end " +
        "from ta2_at.taj_ati_megkereses_munkak t where t.ati_id = " + getAdatszolgaltatasId() +
        " and t.van_adat <> '3' order by t.elem_sorszama,t.sor,t.soros";
    
    // Same as the first query, except that rows with SOR 1 are labelled 'Foglalkoztató adat'
    // instead of a TAJ label; it serves 'Bejelentő' and employer-based 'Egyedi igény' requests.
    String select2 = "select t.adat_nev,t.adat "
        + ",case when (t.soros < 20 or t.soros = 99) and t.sor <> 1 then t.elem_sorszama || '_' || t.sor || ' TAJ adat' " +
          "when t.soros > 99 and t.soros < 999 then substr(to_char(t.soros),1,1) || '. jogviszonyadat' " + 
          " when t.soros > 999 then substr(to_char(t.soros),1,2) || '. jogviszonyadat' " +
          " when t.sor = 1 then 'Foglalkoztató adat' " +
          " end " +
        "from ta2_at.taj_ati_megkereses_munkak t where t.ati_id = " + getAdatszolgaltatasId() +
        " and t.van_adat <> '3' order by t.elem_sorszama,t.sor,t.soros";    
    
    String select = null;

    //Nyomtatási sablon azonosítójának magállapítása - bejelentő
    if("Bejelentő".equals(getIgenyNev())) {
      docName = "bejelento_egyedi_sablon";
      BejelentoDataSourceParameter jParameter = new BejelentoDataSourceParameter();
      String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
      jParameter.setFileazonosito(docName + "_" + datumAzonosito);
      log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());
      jParameter.setParameterHashMap(parameterHashMap);
      jParameter.setRtfShow(false);
      jParameter.setPdfShow(true);
      jasperHelper.setJParameter(jParameter);
      log.error(" docName++datumAzonosito: " + docName + "_" +  datumAzonosito);
      select = select2;

    }
    //Nyomtatási sablon azonosítójának magállapítása - egyedi igény
    else if("Egyedi igény".equals(getIgenyNev())) {

      // For 'Egyedi igény' the gathering type picks the template: employer-based requests reuse
      // the Bejelentő template and the employer query, TAJ-based ones the Érintett 2 template.
      if(foglAzonAdatgyujtTipusCheckBox.isSelected()){
        log.error("foglAzonAdatgyujtTipusCheckBox.isSelected()");
        docName = "bejelento_egyedi_sablon";
        BejelentoEgyediDataSourceParameter jParameter = new BejelentoEgyediDataSourceParameter();
        String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        jParameter.setFileazonosito(docName + "_" + datumAzonosito);
        jParameter.setParameterHashMap(parameterHashMap);
        jParameter.setRtfShow(false);
        jParameter.setPdfShow(true);
        jasperHelper.setJParameter(jParameter);
        select = select2;
      }
      else {
        log.error("not foglAzonAdatgyujtTipusCheckBox.isSelected()");
        docName = "erintett_2_sablon";
        Erintett2DataSourceParameter jParameter = new Erintett2DataSourceParameter();
        String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        jParameter.setFileazonosito(docName + "_" + datumAzonosito);
        jParameter.setParameterHashMap(parameterHashMap);
        jParameter.setRtfShow(false);
        jParameter.setPdfShow(true);
        jasperHelper.setJParameter(jParameter);
        select = select1;
      }

    }
    // Nyomtatási sablon azonosítójának magállapítása - érintett 1
    else if ("Érintett 1".equals(getIgenyNev())) {
      docName = "erintett_1_sablon";
      Erintett1DataSourceParameter jParameter = new Erintett1DataSourceParameter();
      String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
      jParameter.setFileazonosito(docName + "_" + datumAzonosito);
      jParameter.setParameterHashMap(parameterHashMap);
      jParameter.setRtfShow(false);
      jParameter.setPdfShow(true);
      jasperHelper.setJParameter(jParameter);
      select = select1;
    }
    // Nyomtatási sablon azonosítójának magállapítása - érintett 2
    else if ("Érintett 2".equals(getIgenyNev())) {
      docName = "erintett_2_sablon";
      Erintett2DataSourceParameter jParameter = new Erintett2DataSourceParameter();
      String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
      jParameter.setFileazonosito(docName + "_" + datumAzonosito);
      jParameter.setParameterHashMap(parameterHashMap);
      jParameter.setRtfShow(false);
      jParameter.setPdfShow(true);
      jasperHelper.setJParameter(jParameter);
      select = select1;
    }
    // Nyomtatási sablon azonosítójának magállapítása - érintett 3
    else if ("Érintett 3".equals(getIgenyNev())) {
      docName = "erintett_3_sablon";
      Erintett3DataSourceParameter jParameter = new Erintett3DataSourceParameter();
      String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
      jParameter.setFileazonosito(docName + "_" + datumAzonosito);
      jParameter.setParameterHashMap(parameterHashMap);
      jParameter.setRtfShow(false);
      jParameter.setPdfShow(true);
      jasperHelper.setJParameter(jParameter);
      select = select1;
    }
    // Nyomtatási sablon azonosítójának magállapítása - Eü. szolg


    else if ("Eü. szolgáltató".equals(getIgenyNev())) {
      docName = "vegrehajto_sablon";
      VegrehajtoDataSourceParameter jParameter = new VegrehajtoDataSourceParameter();
      String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
      jParameter.setFileazonosito(docName + "_" + datumAzonosito);
      jParameter.setParameterHashMap(parameterHashMap);
      jParameter.setRtfShow(false);
      jParameter.setPdfShow(true);
      jasperHelper.setJParameter(jParameter);
      select = select1;
    }
    // Nyomtatási sablon azonosítójának magállapítása - Önkormányzat
    else if ("Önkormányzat".equals(getIgenyNev())) {
      docName = "vegrehajto_sablon";
      VegrehajtoDataSourceParameter jParameter = new VegrehajtoDataSourceParameter();
      String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
      jParameter.setFileazonosito(docName + "_" + datumAzonosito);
      jParameter.setParameterHashMap(parameterHashMap);
      jParameter.setRtfShow(false);
      jParameter.setPdfShow(true);
      jasperHelper.setJParameter(jParameter);
      select = select1;
    }

    // Nyomtatási sablon azonosítójának magállapítása - Végrehajtó
    else if ("Végrehajtó".equals(getIgenyNev())) {
      docName = "vegrehajto_sablon";
      VegrehajtoDataSourceParameter jParameter = new VegrehajtoDataSourceParameter();
      String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
      jParameter.setFileazonosito(docName + "_" + datumAzonosito);
      jParameter.setParameterHashMap(parameterHashMap);
      jParameter.setRtfShow(false);
      jParameter.setPdfShow(true);
      jasperHelper.setJParameter(jParameter);
      select = select1;
      System.out.println(jParameter);
    }


    // The service decides CSV versus PDF for this request id; the CSV branch passes the chosen
    // query and the request id as condition text. Any error is logged, shown, and the busy message
    // cleared.
    try{
      //Nyomtatás indítása
      if(kulsoAdatszolgBf.kulsoAdatCsvbekell(this.getAdatszolgaltatasId())){

        csvIndit(select, "ATI_ID : " + this.getAdatszolgaltatasId());

      }
      else {
        log.error("pics: " + docName + ".pdf");
        jasperHelper.showPdf();
        JdvMessage.clearMessage();
      }
    }catch (Exception exc) {
        JdvMessage.clearMessage();
        log.error("levelNyomtatasa() hiba:", exc);
        JdvMessage.errorMsg(this, exc.toString());
    }
  }

  /**
   * Queues a background zip/CSV job instead of rendering. The record carries the user, county
   * code, screen name, condition text and SQL, with the run state set to not yet run. For county
   * code 05 and user id 17, the file is KULSO_ADATSZOLG_MELL_05_17_ plus the timestamp and .zip.
   * The county code is parsed into a JdvNumber, so it must be numeric. A failed insert shows the
   * error and leaves sikeres false, so no success note appears.
   */
  public void csvIndit(String sql, String feltetelek) {
        BSZJ_80BfClient inditCsv = new BSZJ_80BfClient();
        ZipFajlRec zipFajlRec = new ZipFajlRec();
        zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());
        String datum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fileNev = "KULSO_ADATSZOLG_MELL_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getId().toString() + "_";
        zipFajlRec.setFileNev(fileNev + datum + ".zip");
        zipFajlRec.setFotema("KULSO_ADATSZOLG_MELL");
        zipFajlRec.setFutasiAllapot(BSZJ_80.FutasiAllapotok.MEG_NEM_FUTOTT.toString());
        zipFajlRec.setKepernyoszam("KA32");
        zipFajlRec.setLekerdezesiFeltetelek(feltetelek);
        zipFajlRec.setSqlString(sql);
        zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.getAktualisFelhasznalo().getMepKod()));
        boolean sikeres = false;
        try {
            sikeres = inditCsv.insertFutas(zipFajlRec);
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        if (sikeres) {
            JdvMessage.infoMsg(this, "PDF nyomtatás helyett, a nagy számosság miatt a háttérben elindult "
                    + "a CSV készítés!\nAz előálló fájl neve:\n" + zipFajlRec.getFileNev());
        }
    }
  
  /**
   * Closing runs in a fixed order and stops at the first failure or refusal. Items must exist,
   * except for 'Érintett 3'. If the request has no external id, every item must have one. An
   * electronic request may be handed over for electronic reply and end there. Otherwise the last
   * issued sub-number is updated, printing starts, the user confirms closing, a new sub-number is
   * requested, the request is closed, and cancel is clicked.
   */
  private void clickListazBezar() {
    if (tetelekTableModel.getRowCount() < 1 && !getIgenyNev().equals("Érintett 3")) {
      JdvMessage.errorMsg(this, "A szolgáltatandó adatok összeállítása nem történt meg.");
      return;
    }
    // isKulsoAzonositoMegadasaButtonEnabled is true when the request itself has no external id,
    // which is when each item must carry its own.
    if (isKulsoAzonositoMegadasaButtonEnabled() && !getIgenyNev().equals("Érintett 3")) {
      try {
        if (!kulsoAdatszolgBf.letezikMindenKulsoAzonosito(getAdatszolgaltatasId())) {
          JdvMessage.errorMsg(this, "Nincs megadva mindenhol a külső azonosító.");
          return;
        }
      }
      catch (Exception exc) {
        log.error(exc);
        JdvMessage.errorMsg(this, exc.toString());
        return;
      }
    }
    // An electronic reply ends the flow here, with no printing, new sub-number or closing; a
    // failed service call shows the error and the success message does not appear.
    if (isElektronikusbol && JdvMessage.yesNo(this, 
            "Az adatszolgáltatásra elektronikusan kíván válaszolni?")) {
      try {
        kulsoAdatszolgBf.ekaUgyintezoElektronikusanValaszol(getAdatszolgaltatasId());
      } catch (Exception e) {
        log.error(e);
        JdvMessage.errorMsg(this, e.toString());
        return;
      }
      JdvMessage.infoMsg(this, "Az adatszolgáltatás elektronikus válaszkészítésre továbbítva");
      log.error("Ügyintéző elektronikus választ választott, ati_id: " + getAdatszolgaltatasId());
      return;
    }
    
    // The sub-number update comes before printing, so if it fails nothing is printed or closed.
    try {
      kulsoAdatszolgBf.updateUtoljaraKiadottAlszam(getAdatszolgaltatasId(), foszamTextField.getText());
      log.info("Megvolt az alszámupdate");
    }
    catch (Exception exc) {
      log.error(exc);
      JdvMessage.errorMsg(this, exc.toString());
      return;
    }
    nyomtatasInditasa();
    // Declining leaves the request open after printing; a later close repeats the update and the
    // printing.
    if(!JdvMessage.yesNo(this, "Lezárja az adatszolgáltatást?")) {
        return;
    }
    try {
      log.info("új alszám ág fut");
      // New sub-number request with modification type '1', the user's county, the main number, the
      // report type and the filing record's subject; any result code other than 0 is shown and
      // stops the close.
      KaIktSzamModRec rec = new KaIktSzamModRec();
      rec.setIModTip("1");
      rec.setIMegye(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      rec.setIIktSzam(foszamTextField.getText());
      rec.setIIktSav(jelentesTipusTextField.getText());
      rec.setITargy(currentWtbKaIktatasok3Rec.getTargy());
      rec = kulsoAdatszolgBf.getNewAlszam(rec);
      if (rec.getOResult().intValue() != 0) {
        JdvMessage.errorMsg(this, "Új alszám kiadása nem sikerült! Hiba kódja = " + rec.getOResult().toString());
        return;
      }
    }
    catch (Exception exc) {
      log.error(exc);
      JdvMessage.errorMsg(this, exc.toString());
      return;
    }
    try {
      kulsoAdatszolgBf.lezarAdatszolgaltatas(getAdatszolgaltatasId());
    }
    catch (Exception e) {
      log.error(e);
      // The error is shown by message number with the exception text appended on a new line.
      JdvMessage.errorMsg(this, 1026, "\n" + e.toString());
      return;
    }
    megszakitButton.doClick();
    
  }
  /**
   * Null becomes an empty string so the text field is blanked rather than set to null.
   */
  private String valueToString(Object obj) {
    if(obj == null)
      return "";
    return obj.toString();
  }  
  /**
   * Opens KA00_07 with this frame's operation in every case; only when a row is selected and its
   * TAJ column is non-empty is that TAJ filled in and searched. The String cast fits because the
   * button is enabled only for TAJ-based requests.
   */
  private void clickBszj() {
    KA00_07 frame = (KA00_07)createChildFrame("pelrerio.ta2.ka.client.KA00_07");
    frame.setOperation(getOperation());
    frame.setVisible(true);
    int rowIndex;
    if (tetelekTableModel.getRowCount() > 0) {
      rowIndex = tetelekTable.getSelectionModel().getMinSelectionIndex();
      if (rowIndex < 0) 
        return;
      String taj = (String)tetelekTableModel.getValueAt(rowIndex, "TAJ_NYILVSZAM");
      if(!BszjUtil.isEmptyOrNull(taj)) {
        frame.setTajSzamTextField(taj);
        frame.clickTajSzamKeres();
      }
    }
  }
  /**
   * Opens modal KA36 on the selected item, prefilled with its element number and current external
   * id; with no rows an error is shown, and with no selection nothing happens.
   */
  private void clickKulsoAzonositoMegadasa() {
    if (tetelekTableModel.getRowCount() < 1) {
      JdvMessage.errorMsg(this, "Nincs tétel!");
      return;
    }
    int rowIndex = tetelekTable.getSelectionModel().getMinSelectionIndex();
    if (rowIndex < 0) 
      return;
    
    KA36 ka36 = (KA36)createChildDialog("pelrerio.ta2.kulsoadatszolg.client.KA36", true);
    ka36.setAdatszolgaltatasId(getAdatszolgaltatasId());
    ka36.setElemSorszama((JdvNumber)tetelekTableModel.getValueAt(rowIndex, "ELEM_SORSZAMA"));
    ka36.setTextKulsoAzonositoTextField((String)tetelekTableModel.getValueAt(rowIndex, "KULSO_AZONOSITO"));
    ka36.setVisible(true);
  }
  /**
   * An electronic request refuses once exactly one item exists; otherwise KA37 opens for this
   * request.
   */
  private void clickNemAzonosithatokRogzitese() {
      if(isElektronikusbol && tetelekTableModel.getRowCount() == 1) {
          JdvMessage.errorMsg(this, "Elektronikus külső adatszolgáltatásnál csak 1 TAJ szerepelet a nyomtatványon!");
          return;
      }
    KA37 ka37 = (KA37)createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA37");
    ka37.setAdatszolgaltatasId(getAdatszolgaltatasId());
    ka37.setVisible(true);
  }
  /**
   * Adds a person by TAJ. An electronic request that already has one item refuses. An unsaved
   * request is inserted first, and the search goes on only in FIXED_STATE or KIVALASZTOTT. For
   * 'Érintett 1' to 'Érintett 3' the requester's own TAJ is processed at once through
   * formWindowClosed(null). Other types open TAJ101 in call mode 9, given the electronic personal
   * data when relevant, and formWindowClosed runs when that window closes.
   */
  private void clickTajKereses() {
      if (isElektronikusbol && tetelekTableModel.getRowCount() == 1) {
          JdvMessage.errorMsg(this, "Elektronikus külső adatszolgáltatásnál csak 1 TAJ szerepelet a nyomtatványon!");
          return;
      }
    if (rogzitettAdatszolgaltatas || insert()) {
      if (getKaState() != FIXED_STATE && getKaState() != KIVALASZTOTT) {
         return;
       }
    }
    else {
      return;
    }    
    // Clearing tajSzam makes a search window closed without a choice count as no hit; besides the
    // Érintett branch below, only the public setters write it.
    tajSzam = null;
    if (!tetelekTable.isEnabled()) {
      tetelekTable.setEnabled(true);
    }
    tetelekTable.requestFocusInWindow();
    if(getIgenyNev().equals("Érintett 1") || getIgenyNev().equals("Érintett 2") || getIgenyNev().equals("Érintett 3")) {
        tajSzam = adatkeroTajConstField.getText();
        formWindowClosed(null);
        return;
    }
    TAJ101 taj101 = (TAJ101)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
    if(isElektronikusbol) {
        ElektronikusSzemelyiAdatokRec sza = new ElektronikusSzemelyiAdatokRec();
        try {
            System.out.println(getAdatszolgaltatasId());
            // On a failed lookup the stack trace is printed and TAJ101 gets the empty record
            // created above.
            sza = kulsoAdatszolgBf.ekaAdatKereses(getAdatszolgaltatasId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        taj101.setElektronikusSzemelyiAdatok(sza);
    }

    taj101.setHivasiMod(9);
    taj101.setVisible(true);
    taj101.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosed(WindowEvent evt) {
        formWindowClosed(evt);
      }
    });
  }
  /**
   * Processes the chosen TAJ in order. No TAJ asks whether the search was wrong, and answering No
   * opens the unidentifiable-persons entry. Then the name is read, a TAJ already on this request
   * is refused, a protected person is stored separately without gathering, an Érintett invalidity
   * stops, and faulty items ask for confirmation. Only then are data gathered, the last element
   * number read, KA34 shown for it, and the table reloaded.
   */
  private void formWindowClosed(WindowEvent evt) {
    String hasznaltNev = null;
    if (tajSzam == null) {
      String jdvMessage = 
        "Az indított keresésre nincs találat!\nTéves keresés?";
      if (! JdvMessage.yesNo(this, jdvMessage)) {
        clickNemAzonosithatokRogzitese();
      } 
      return;
    }
    try {
      hasznaltNev = kulsoAdatszolgBf.getSzemelyNev(tajSzam);
      if (kulsoAdatszolgBf.letezikTaj(getAdatszolgaltatasId(), tajSzam)) {
        JdvMessage.errorMsg(this, "Erre a TAJ számra már volt keresés!");
        return;
      }
      // Protected persons get a dedicated insert and a reload, skipping gathering and the KA34
      // dialog.
      if (tavedettClientBf.isTanuvedett(tajSzam)) {
        kulsoAdatszolgBf.insertMegkeresesMunkakVedett(getAdatszolgaltatasId(), tajSzam);
        loadTetelekTable();
        return;
      }
      // Checks the requester's TAJ field; a true result has already shown its own message, so the
      // method just stops.
      if(isErintett123raNemKiadhatoErventelen()) {
          return;
      }
      if (kulsoAdatszolgBf.getSzemelyHibasTetelekSzama(tajSzam) > 0) {
        String folytatas = 
            "Személynek vannak hibás tételei!\n          Kívánja folytatni?";
        if (! JdvMessage.yesNo(this, folytatas)) {
          return;
        }
      } 
    } catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
      return;
    }
    try {
      JdvMessage.showMessage(this, ADATOK_ROGZITESE);
      // Gathering gets the TAJ and a null registry number; the employer search passes the reverse.
      kulsoAdatszolgBf.runAdatGyujtes(getAdatszolgaltatasId(), getIgenyNev(), tajSzam, null, tolDate, igDate);
      utolsoElemSorszama = kulsoAdatszolgBf.getUtolsoElemSorszama(getAdatszolgaltatasId());
      JdvMessage.clearMessage();
    }
    catch (Exception e) {
      log.error(e);
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, "Adatok rögzítése nem sikerült.\n" + e.toString());
      return;
    }
    try {
      KA34 ka34 = (KA34)createChildDialog("pelrerio.ta2.kulsoadatszolg.client.KA34", true);
      ka34.setTajSzam(tajSzam);
      ka34.setHasznaltNev(hasznaltNev);
      ka34.setAdatszolgaltatasId(getAdatszolgaltatasId());
      ka34.setElemSorszama(utolsoElemSorszama);
      // KA34 lets the user enter an item external id only when the request itself has none.
      ka34.setEnabledKulsoAzonosito(BszjUtil.isEmptyOrNull(currentKaAdatszolgaltatasok3Rec.getHivatkozasKulso()));
      ka34.setIgenyNev(getIgenyNev());
      ka34.startLoad();
      ka34.setVisible(true);
     }
    catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg(this, e.toString());
      return;
    }    
    loadTetelekTable();
  }
  /**
   * Adds an employer with the same save-first and state check as the TAJ search. 'Bejelentő' uses
   * the requester's registry number; other types pick one in modal KA38. A null id, a number
   * already on the request, or a failed check stops. Otherwise data are gathered, the last element
   * number is stored and the table is reloaded. A non-numeric id fails inside the try blocks and
   * is shown as an error.
   */
  private void clickFoglalkoztatoKereses() {
    if (rogzitettAdatszolgaltatas || insert()) {
      if (getKaState() != FIXED_STATE && getKaState() != KIVALASZTOTT) {
        return;
      }
    } 
    else {
      return;
    }
    String id = null;
    if(getIgenyNev().equals("Bejelentő")) {
      id = adatkeroNyilvSzamConstField.getText();
    }
    else {
      KA38 ka38 = (KA38)createChildDialog("pelrerio.ta2.kulsoadatszolg.client.KA38", true);
      
      ka38.setVisible(true);
      
      // Only modal result 1 yields an id; any other result leaves id null and the method returns.
      if (ka38.getModalResult() == 1) {
        id = ka38.getResultId();
      }
    }
    if(id == null) {
      return;
    }
    try {
      boolean letezik = kulsoAdatszolgBf.letezikNyilvSzam(getAdatszolgaltatasId(), new JdvNumber(id));
      if (letezik) {
        JdvMessage.errorMsg(this, "Erre a nyivántartási számra már volt keresés!");
        return;
      }
    }
    catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
      return;
    }
    try {
      JdvMessage.showMessage(this, ADATOK_ROGZITESE);
      kulsoAdatszolgBf.runAdatGyujtes(getAdatszolgaltatasId(), getIgenyNev(), null, 
              new JdvNumber(id), tolDate, igDate);
      utolsoElemSorszama = kulsoAdatszolgBf.getUtolsoElemSorszama(getAdatszolgaltatasId());
      loadTetelekTable();
      JdvMessage.clearMessage();
    }
    catch (Exception e) {
      log.error(e);
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, "Adatok rögzítése nem sikerült.\n" + e.toString());
      return;
    }
  }
  /**
   * The shared filing record is reset and given the user's county before KA35 sees it; only a
   * confirmed dialog replaces the record and fills the fields, while a cancelled one leaves the
   * reset record in place.
   */
  private void clickIktatoszamLov() {
    KA35 ka35 = (KA35)createChildDialog("pelrerio.ta2.kulsoadatszolg.client.KA35", true);
    ka35.setParentFrame(this);
    currentWtbKaIktatasok3Rec.init();
    currentWtbKaIktatasok3Rec.setMegye(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    ka35.setWtbKaIktatasok3Rec(currentWtbKaIktatasok3Rec);
    ka35.setVisible(true);
    if (ka35.isModalResult()) {
      currentWtbKaIktatasok3Rec = ka35.getWtbKaIktatasok3Rec();
      setFieldsFromCurrentWtbKaIktatasok3Rec();
    }
  }
  /**
   * Refreshes the gathered data of the selected item. TAJ mode needs a non-empty TAJ and silently
   * skips protected persons; employer mode reads a JdvNumber registry number. After a successful
   * refresh, TAJ-mode items reopen KA34 on the same element with the row's name, and the table is
   * reloaded. Row values are read before any reload because loading replaces the rows.
   */
  private void clickFrissites() {
    if (tetelekTableModel.getRowCount() < 1) {
      JdvMessage.errorMsg(this, "Nincs tétel!");
      return;
    }
    int rowIndex = tetelekTable.getSelectionModel().getMinSelectionIndex();
    if (rowIndex < 0) 
      return;
    
    JdvNumber elemSorszama = (JdvNumber)tetelekTableModel.getValueAt(rowIndex, "ELEM_SORSZAMA");
    String taj = null;
    JdvNumber nyilvszam = null;
    if (tajAdatgyujtTipusCheckBox.isSelected()) {
      taj = (String)tetelekTableModel.getValueAt(rowIndex, "TAJ_NYILVSZAM");
    } 
    else {
      nyilvszam = (JdvNumber)tetelekTableModel.getValueAt(rowIndex, "TAJ_NYILVSZAM");
    }
    if (tajAdatgyujtTipusCheckBox.isSelected()) {
      if (BszjUtil.isEmptyOrNull(taj)) {
        JdvMessage.errorMsg(this, "Nincs megadva TAJ szám!");
        return;
      }
      try {
        if (tavedettClientBf.isTanuvedett(taj)) {
          return;
        }
      } catch (Exception exc) {
        JdvMessage.errorMsg(this, exc.toString());
        return;
      }
    }
    try {
      JdvMessage.showMessage(this, "Az adatok frissítése folyamatban van...");
      // Exactly one of TAJ and registry number is set, the other null, together with the element
      // number to refresh.
      kulsoAdatszolgBf.runAdatFrissites(getAdatszolgaltatasId(), getIgenyNev(), taj, nyilvszam, tolDate, igDate, elemSorszama);
      JdvMessage.clearMessage();
      
    }
    catch (Exception e) {
      log.error(e);
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, "Adatok frissítése nem sikerült.\n" + e.toString());
      return;
    }
      if (tajAdatgyujtTipusCheckBox.isSelected()) {
        String hasznaltNev = (String)tetelekTableModel.getValueAt(rowIndex, "HASZNALT_NEV");
        try {
          KA34 ka34 = (KA34)createChildDialog("pelrerio.ta2.kulsoadatszolg.client.KA34", true);
          ka34.setTajSzam(taj);
          ka34.setHasznaltNev(hasznaltNev);
          ka34.setAdatszolgaltatasId(getAdatszolgaltatasId());
          ka34.setElemSorszama(elemSorszama);
          ka34.setEnabledKulsoAzonosito(BszjUtil.isEmptyOrNull(currentKaAdatszolgaltatasok3Rec.getHivatkozasKulso()));
          ka34.setIgenyNev(getIgenyNev());
          ka34.startLoad();
          ka34.setVisible(true);
         }
         catch (Exception e) {
            log.error(e);
            JdvMessage.errorMsg(this, e.toString());
            return;
          } 
      }
    loadTetelekTable();
  }
  /**
   * Saves only the description of the current request; the busy message is cleared before the
   * success or error message is shown.
   */
  private void clickLeirasMent() {
    JdvMessage.showMessage(this, "Adatok mentése folyamatban van...");
    try {
      kulsoAdatszolgBf.updateLeiras(getAdatszolgaltatasId(), leirasTextArea.getText());
      JdvMessage.clearMessage();
      JdvMessage.infoMsg(this, "Leírás mentése sikerült.");
    }
    catch (Exception exc) {
      JdvMessage.clearMessage();
      log.error(exc);
      JdvMessage.errorMsg(this, exc.toString());
    }
  }
  /**
   * Deletes the selected item by element number after confirmation, then reloads so the rownum
   * sequence is renumbered; deleting item 2 of 3 leaves rows numbered 1 and 2.
   */
  private void clickSortTorol() {
    if (tetelekTableModel.getRowCount() < 1) {
      JdvMessage.errorMsg(this, "Nincs tétel!");
      return;
    }
    int rowIndex = tetelekTable.getSelectionModel().getMinSelectionIndex();
    if (rowIndex < 0) 
      return;
    
    if(!JdvMessage.yesNo(this, "Valóban törli a sort?")) 
      return;
    
    JdvNumber elemSorszama = (JdvNumber)tetelekTableModel.getValueAt(rowIndex, "ELEM_SORSZAMA");
    
    JdvMessage.showMessage(this, "Sor törlése folyamatban van...");
    
    try {
      kulsoAdatszolgBf.deleteElemSorszam(getAdatszolgaltatasId(), elemSorszama);
      JdvMessage.clearMessage();
      loadTetelekTable();
    }
    catch (Exception exc) {
      JdvMessage.clearMessage();
      log.error(exc);
      JdvMessage.errorMsg(this, exc.toString());
    }
  }
  /**
   * Copies the filing record into the fields, padding the main number to seven digits so '4521'
   * becomes '0004521', and moves focus to the external id.
   */
  private void setFieldsFromCurrentWtbKaIktatasok3Rec() {
    foszamTextField.setText(insNullak(currentWtbKaIktatasok3Rec.getIktSzam(), 7));
    jelentesTipusTextField.setText(currentWtbKaIktatasok3Rec.getJelentesTipus());
    alszamTextField.setText(currentWtbKaIktatasok3Rec.getAlszam());
    evTextField.setText(currentWtbKaIktatasok3Rec.getEv());
    honapNapTextField.setText(currentWtbKaIktatasok3Rec.getHonapNap());
    adatkeroNevConstField.setText(currentWtbKaIktatasok3Rec.getBekNev());
    adatkeroCimConstField.setText(currentWtbKaIktatasok3Rec.getAdatkeroCim());
    adatkeroAdoszamConstField.setText(currentWtbKaIktatasok3Rec.getAdatkeroAdosz());
    adatkeroNyilvSzamConstField.setText(numberToString(currentWtbKaIktatasok3Rec.getNyilvSzam()));
    adatkeroTajConstField.setText(currentWtbKaIktatasok3Rec.getAdatkeroTaj());
    targyConstField.setText(currentWtbKaIktatasok3Rec.getTargy());
    targyMegnevezesConstField.setText(currentWtbKaIktatasok3Rec.getTargyMegnevezes());
    kulsoUgyiratTextField.requestFocus();
  }
  /**
   * True when the request has no external id, so each item needs its own.
   */
  private boolean isKulsoAzonositoMegadasaButtonEnabled() {
    return BszjUtil.isEmptyOrNull(currentKaAdatszolgaltatasok3Rec.getHivatkozasKulso());
  }  
  /**
   * BSZJ lookup is offered only for TAJ-based ('T') requests and never for 'Érintett 3'.
   */
  private boolean isBszjButtonEnabled() {
    return "T".equals(currentKaAdatszolgaltatasok3Rec.getAdatgyujtTipus())
      && !"Érintett 3".equals(getIgenyNev());
  }  
  /**
   * Unidentifiable persons can be entered only on TAJ-based requests other than 'Érintett 1' to
   * 'Érintett 3'.
   */
  private boolean isNemAzonosithatokRogziteseButtonEnabled() {
    return "T".equals(currentKaAdatszolgaltatasok3Rec.getAdatgyujtTipus())
      && !"Érintett 1".equals(getIgenyNev())
      && !"Érintett 2".equals(getIgenyNev())
      && !"Érintett 3".equals(getIgenyNev());
  }  
  /**
   * Stores the state and applies its control pattern. INSERT_STATE clears and unlocks the header
   * and disables every item action. FIXED_STATE and KIVALASZTOTT lock the header and enable item
   * actions once the scope is recorded, with 'Érintett 3' overriding a few. KIVALASZTOTT and
   * ONLY_VIEW_STATE also load the table, and EXIT_STATE closes the frame. The name checks
   * dereference igenyNev, which must be set first.
   */
  public void setKaState(int kaState) {
    this.kaState = kaState;
    switch (kaState) {
      case INSERT_STATE:
        statusBar.setMegj("FELVITEL");
        clearDetails();
        setDetailsEnabled(true);
        // Release radios stay editable only for users whose secret-data flag is 'I'; the
        // request-name rules below can disable them again.
        String titkos = JdvClientSystem.getAktualisFelhasznalo().getTitkosAdatkezeles();
    	boolean kiadhatoBeallit = "I".equals(titkos);
    	kiadhatoCheckBox.setEnabled(kiadhatoBeallit);
    	nemKiadhatoCheckBox.setEnabled(kiadhatoBeallit);
        // Only 'Egyedi igény' lets the user choose the gathering type; 'Bejelentő' is forced to
        // employer-based and the others keep the TAJ default set by clearDetails.
        if(!getIgenyNev().equals("Egyedi igény")) {
          if("Bejelentő".equals(getIgenyNev()))
            foglAzonAdatgyujtTipusCheckBox.setSelected(true);
          tajAdatgyujtTipusCheckBox.setEnabled(false);
          foglAzonAdatgyujtTipusCheckBox.setEnabled(false);
          if(getIgenyNev().equals("Érintett 1") || getIgenyNev().equals("Érintett 2") || getIgenyNev().equals("Érintett 3")) {
            kiadhatoCheckBox.setEnabled(false);
            nemKiadhatoCheckBox.setEnabled(false);
            jovedelemTextArea.setEnabled(false);       
          }
        }
        tetelekTable.setEnabled(true);
        // Entering insert mode empties the item table.
        if(tetelekTableModel.getRowCount() >= 0)
          tetelekTableModel.clear();
        tajKeresesButton.setEnabled(false);
        frissitesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(false);
        mezoketTorolButton.setEnabled(true);
        megszakitButton.setEnabled(true);
        listazBezarButton.setEnabled(false);
        kulsoAzonositoMegadasaButton.setEnabled(false);
        bszjButton.setEnabled(false);
        nemAzonosithatokRogziteseButton.setEnabled(false);
        kilepButton.setEnabled(true);
        leirasMentButton.setEnabled(false);
        sortTorolButton.setEnabled(false);
        break;
      case FIXED_STATE:
        statusBar.setMegj("RÖGZÍTETT");
        setDetailsEnabled(false);
        tetelekTable.setEnabled(true);
        adatkorButton.setEnabled(!getIgenyNev().equals("Érintett 3"));
        // Without a recorded scope only the data-scope, cancel and exit buttons stay usable.
        if(rogzitettAdatkor) {
          listazBezarButton.setEnabled(true);
          kulsoAzonositoMegadasaButton.setEnabled(isKulsoAzonositoMegadasaButtonEnabled());
          // Search buttons follow the gathering type: TAJ search for TAJ-based requests, employer
          // search for employer-based ones.
          tajKeresesButton.setEnabled(tajAdatgyujtTipusCheckBox.isSelected());
          frissitesButton.setEnabled(true);
          foglalkoztatoKeresesButton.setEnabled(foglAzonAdatgyujtTipusCheckBox.isSelected());
          bszjButton.setEnabled(isBszjButtonEnabled());
          nemAzonosithatokRogziteseButton.setEnabled(isNemAzonosithatokRogziteseButtonEnabled());     
          leirasTextArea.setEnabled(true);
          leirasMentButton.setEnabled(true);
          sortTorolButton.setEnabled(true);
        }
        else {
          listazBezarButton.setEnabled(false);
          kulsoAzonositoMegadasaButton.setEnabled(false);
          tajKeresesButton.setEnabled(false);
          frissitesButton.setEnabled(false);
          foglalkoztatoKeresesButton.setEnabled(false);
          bszjButton.setEnabled(false);
          nemAzonosithatokRogziteseButton.setEnabled(false);
          leirasTextArea.setEnabled(false);
          leirasMentButton.setEnabled(false);
          sortTorolButton.setEnabled(false);
        }
        // 'Érintett 3' has no data-scope step, so closing and the description are enabled
        // regardless, while TAJ search, refresh and row deletion stay off.
        if(getIgenyNev().equals("Érintett 3")){
            listazBezarButton.setEnabled(true);
            tajKeresesButton.setEnabled(false);
            frissitesButton.setEnabled(false);
            leirasTextArea.setEnabled(true);
            leirasMentButton.setEnabled(true);
            sortTorolButton.setEnabled(false);
        }
        mezoketTorolButton.setEnabled(false);
        megszakitButton.setEnabled(true);
        kilepButton.setEnabled(true);
        tetelekTable.requestFocusInWindow();
        break;
      case EXIT_STATE:
        closeFrame();
        break;
      // Same control pattern as FIXED_STATE, plus loading the items of the selected request.
      case KIVALASZTOTT:
        statusBar.setMegj("KIVÁLASZTOTT");
        setDetailsEnabled(false);
        tetelekTable.setEnabled(true);
        adatkorButton.setEnabled(!getIgenyNev().equals("Érintett 3"));
        if(rogzitettAdatkor) {
          listazBezarButton.setEnabled(true);
          kulsoAzonositoMegadasaButton.setEnabled(isKulsoAzonositoMegadasaButtonEnabled());
          tajKeresesButton.setEnabled(tajAdatgyujtTipusCheckBox.isSelected());
          frissitesButton.setEnabled(true);
          foglalkoztatoKeresesButton.setEnabled(foglAzonAdatgyujtTipusCheckBox.isSelected());
          bszjButton.setEnabled(isBszjButtonEnabled());
          nemAzonosithatokRogziteseButton.setEnabled(isNemAzonosithatokRogziteseButtonEnabled());
          leirasTextArea.setEnabled(true);
          leirasMentButton.setEnabled(true);
          sortTorolButton.setEnabled(true);
        }
        else {
          listazBezarButton.setEnabled(false);
          kulsoAzonositoMegadasaButton.setEnabled(false);
          tajKeresesButton.setEnabled(false);
          frissitesButton.setEnabled(false);
          foglalkoztatoKeresesButton.setEnabled(false);
          bszjButton.setEnabled(false);
          nemAzonosithatokRogziteseButton.setEnabled(false);
          leirasTextArea.setEnabled(false);
          leirasMentButton.setEnabled(false);
          sortTorolButton.setEnabled(false);
        }
        if(getIgenyNev().equals("Érintett 3")){
            listazBezarButton.setEnabled(true);
            tajKeresesButton.setEnabled(false);
            frissitesButton.setEnabled(false);
            leirasTextArea.setEnabled(true);
            leirasMentButton.setEnabled(true);
            sortTorolButton.setEnabled(false);
        }
        mezoketTorolButton.setEnabled(false);
        megszakitButton.setEnabled(true);
        kilepButton.setEnabled(true);
        loadTetelekTable();
        tetelekTable.requestFocusInWindow();
        break;
      // View-only turns off every editing and closing action, exit included, leaving the
      // data-scope button (except for 'Érintett 3') and cancel; items come from the archive
      // tables.
      case ONLY_VIEW_STATE: 
        statusBar.setMegj("MEGTEKINTÉS");
        setDetailsEnabled(false);
        tetelekTable.setEnabled(true);
        adatkorButton.setEnabled(!getIgenyNev().equals("Érintett 3"));
        tajKeresesButton.setEnabled(false);
        frissitesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(false);
        mezoketTorolButton.setEnabled(false);
        megszakitButton.setEnabled(true);
        listazBezarButton.setEnabled(false);
        kulsoAzonositoMegadasaButton.setEnabled(false);
        kilepButton.setEnabled(false);
        bszjButton.setEnabled(false);
        nemAzonosithatokRogziteseButton.setEnabled(false);
        leirasTextArea.setEnabled(false);
        leirasMentButton.setEnabled(false);
        sortTorolButton.setEnabled(false);
        loadTetelekTable();
        break;
      default:
        throw new IllegalArgumentException("Unexpected kaState: " + kaState);
    }
  }
  /**
   * The income text stays disabled in every state; its fixed sentence comes from clearDetails or
   * the loaded request.
   */
  private void setDetailsEnabled(boolean enabled) {
    foszamTextField.setEnabled(enabled);
    evTextField.setEnabled(enabled);
    honapNapTextField.setEnabled(enabled);
    iktatoszamLovButton.setEnabled(enabled);
    kulsoUgyiratTextField.setEnabled(enabled);
    tajAdatgyujtTipusCheckBox.setEnabled(enabled);
    foglAzonAdatgyujtTipusCheckBox.setEnabled(enabled);
    kiadhatoCheckBox.setEnabled(enabled);
    nemKiadhatoCheckBox.setEnabled(enabled);
    leirasTextArea.setEnabled(enabled);
    jovedelemTextArea.setEnabled(false);
  }
  
  /**
   * Resets the header to new-request defaults: TAJ-based gathering, 'Kiadható' selected, empty
   * description and the fixed income sentence. Report type and sub-number are left as they are.
   */
  private void clearDetails() {
    foszamTextField.setText("");
    evTextField.setText("");
    honapNapTextField.setText("");
    kulsoUgyiratTextField.setText(null);
    clearAdatkeroAdatok();
    tajAdatgyujtTipusCheckBox.setSelected(true);
    kiadhatoCheckBox.setSelected(true);
    leirasTextArea.setText("");
    jovedelemTextArea.setText("Jövedelemre vonatkozó adatokat az egészségbiztosítás nyilvántartása nem tartalmaz.");
  }
  /**
   * Whitespace-only text counts as empty, so '   ' returns true.
   */
  private boolean isEmpty(String value) {
    if (value == null || value.trim().length() == 0) 
      return true;
    return false;
  }
  private void clearAdatkeroAdatok() {
    adatkeroNevConstField.setText("");
    adatkeroCimConstField.setText("");
    adatkeroAdoszamConstField.setText("");
    adatkeroNyilvSzamConstField.setText("");
    adatkeroTajConstField.setText("");
    targyConstField.setText("");
    targyMegnevezesConstField.setText("");
  }
  /**
   * Validates the filing number in four steps and clears the requester fields on most failures:
   * all three parts present, year plus month-day forming a YYYYMMDD date, the filing found by the
   * service, and the number not yet used. With showMsg false, as on focus loss, failures are
   * silent and an already used number still counts as valid; insert passes true and is refused.
   * Main number 123 is padded to 0000123 before the lookup.
   */
  private boolean validIktatoszam(boolean showMsg) { 
    JdvDate idat;
    if (isEmpty(foszamTextField.getText()) || isEmpty(evTextField.getText()) || 
      isEmpty(honapNapTextField.getText())) {
      clearAdatkeroAdatok();
      if (showMsg) {
        JdvMessage.errorMsg(this, "Hiányzik az iktatószám.");
        foszamTextField.requestFocusInWindow();
      } 
      return false;
    } 
    foszamTextField.setText(insNullak(foszamTextField.getText(), 7));
    try {
      // Year and month-day are joined, so month-day must be four digits: '0307' rather than '37'.
      idat = new JdvDate(evTextField.getText() + honapNapTextField.getText(), "YYYYMMDD");
    } catch (Exception exc) {
      clearAdatkeroAdatok();
      if (showMsg) 
        JdvMessage.errorMsg(this, "Hibás iktatás dátum!");
      return false;
    } 
    try {
      currentWtbKaIktatasok3Rec.setIktSzam(foszamTextField.getText());
      currentWtbKaIktatasok3Rec.setIktDat(idat);
      currentWtbKaIktatasok3Rec.setMegye(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      // The service's answer replaces the shared record, so the field copy and the later insert
      // use its requester data.
      currentWtbKaIktatasok3Rec = kulsoAdatszolgBf.getWtbKaIktatasok3Rec(currentWtbKaIktatasok3Rec);
      if (!currentWtbKaIktatasok3Rec.isFound()) {
        clearAdatkeroAdatok();
        if (showMsg) {
          JdvMessage.errorMsg(this, "Nem létező iktatószám!");
          foszamTextField.requestFocusInWindow();
        }
        return false;
      }
      setFieldsFromCurrentWtbKaIktatasok3Rec();
    }
    catch (Exception exc) {
      clearAdatkeroAdatok();
      if (showMsg) {
        JdvMessage.errorMsg(this, exc.toString());
        foszamTextField.requestFocusInWindow();
      }
      return false;
    }

    try {
      boolean letezik = kulsoAdatszolgBf.letezikIktatoSzam(foszamTextField.getText(), idat);
      // a már kiosztott iktatószám csak üzenetet kérő hívásnál hiba
      if (letezik && showMsg) {
        JdvMessage.errorMsg(this, "Az iktatószám már ki van osztva!");
        return false;
      } 
      return true;
    }
    catch (Exception exc) {
      if (showMsg) 
        JdvMessage.errorMsg(this, exc.toString());
      return false;
    }
  }
  /**
   * Checks run in order, and the first failure shows its message. They cover the filing number
   * (with messages) and the request name. 'Bejelentő' and 'Érintett 1' to 'Érintett 3' need an
   * external id. 'Bejelentő' also needs the requester's registry number; the Érintett types need a
   * requester TAJ that passes the TAJ checker and is not invalid. Finally adiId is null for
   * 'Egyedi igény' and fetched by name otherwise.
   */
  public boolean validForInsert() {
    if (! validIktatoszam(true)) 
      return false;
    String value = getIgenyNev();
    if (value == null || value.trim().length() == 0) {
      JdvMessage.errorMsg(this, "Nincs megadva az adatigény neve!");
      return false;
    }
    if(getIgenyNev().equals("Bejelentő") || getIgenyNev().equals("Érintett 1") 
            || getIgenyNev().equals("Érintett 2") || getIgenyNev().equals("Érintett 3")) {
      if (isEmpty(kulsoUgyiratTextField.getText())) {
        JdvMessage.errorMsg(this, "Hiányzik a külső azonosító.");
        kulsoUgyiratTextField.requestFocusInWindow();
        return false;
      } 
      if(getIgenyNev().equals("Bejelentő")) {
        if(BszjUtil.isEmptyOrNull(adatkeroNyilvSzamConstField.getText())) {
          JdvMessage.errorMsg(this, "Hiányzik a megkereső nyilvántartási száma.");
          return false;
        }
      } else {
          if(BszjUtil.isEmptyOrNull(adatkeroTajConstField.getText())) {
            JdvMessage.errorMsg(this, "Hiányzik a megkereső TAJ száma.");
            return false;
          }
          try {
            int hibaKod = tajSzamBf.ellenoriz(adatkeroTajConstField.getText());
            // Codes of 0 or more are errors shown as a message number; negative codes pass.
            if (hibaKod > -1) {
              JdvMessage.errorMsg(this, hibaKod);
              return false;
            }
          }
          catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.toString());
            return false;
          }  
          if(isErintett123raNemKiadhatoErventelen()) {
              return false;
          }
      }
    } 
      if(getIgenyNev().equals("Egyedi igény")) {
    setAdiId(null);
      } else {
          try {
            setAdiId(kulsoAdatszolgBf.getAdatIgenyId(getIgenyNev()));
          }
          catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.toString());
            return false;
          }
      }
      return true;
  }
    
  /**
   * Returns true, after a message, when the service reports the requester's TAJ as invalid through
   * death or declared death; a service error also returns true after showing it.
   */
  private boolean isElhalalazasVagyHolttaNyilvanitas() {
    try {
      if(! kulsoAdatszolgBf.elhalalazasVagyHolttaNyilvanitas(adatkeroTajConstField.getText())) {
        return false;
      }
      JdvMessage.errorMsg(this, 
        "Az érintett személy a nyilvántartásban\n elhalálozás/holttá nyilvánítás miatt érvénytelen,\n adatszolgáltatás nem lehetséges!");
      return true;
    } 
    catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
      return true;
    } 
  }
  
  /**
   * Asks the service for an invalidity reason for the requester's TAJ. An empty answer returns
   * false. Any other text is lower-cased into the message and returns true, and a service error
   * also returns true after showing it, so callers stop.
   */
  private boolean isErintett123raNemKiadhatoErventelen() {
      try {
      String tajErvt = kulsoAdatszolgBf.erintett123raNemKiadhatoErventelen(adatkeroTajConstField.getText());
      if("".equals(tajErvt)) {
        return false;
      }
      JdvMessage.errorMsg(this, 
        "Az érintett személy a nyilvántartásban\n" + tajErvt.toLowerCase() + " miatt érvénytelen, ezért\n" +
        " adatszolgáltatás nem lehetséges!");
      return true;
    } 
    catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
      return true;
    } 
  }
  
  /**
   * Trims and left-pads with zeros to len. Null is treated as empty and becomes len zeros. Longer
   * values come back trimmed but not shortened, so '12345678' with len 7 stays eight digits.
   */
  private String insNullak(String value, int len) {
    if (value == null) {
      value = "";
    }
    StringBuffer sb = new StringBuffer(value.trim());
    while (sb.length() < len) {
      sb.insert(0, "0");
    }
    return sb.toString();
  }
  /**
   * Internal reference saved with the request: padded main number, the fixed '-16-00000/' block,
   * then year, '/', month-day; main number 45 gives '0000045-16-00000/' followed by the date
   * parts.
   */
  private String getIktatoszam() {
    String ikt = insNullak(foszamTextField.getText(), 7) + 
      "-16-00000/" + evTextField.getText() + "/" + 
      honapNapTextField.getText();
    return ikt;
  }
  /**
   * Saves the header after validation and confirmation. Fixed values are entry type '1', approved
   * 'I' with today's approval date, and the current user as creator and modifier. Requester
   * address parts come from the filing record, the rest from the fields. Only after the service
   * returns the new id are the flag, id and current record set, the columns rebuilt and
   * FIXED_STATE applied; on failure none of these change.
   */
  private boolean insert() {
    if (! validForInsert()) 
      return false;
    if (! JdvMessage.yesNo(this, "Valóban rögzíti?"))
        return false;
    try {
      KaAdatszolgaltatasok3Rec rec = new KaAdatszolgaltatasok3Rec();
      rec.setBejegyzesTipus("1");
      rec.setKiadhato(kiadhatoCheckBox.isSelected() ? "I" : "N");
      rec.setHivatkozasKulso(kulsoUgyiratTextField.getText());
      rec.setHivatkozasBelso(getIktatoszam());
      rec.setLekerdezesCelja(null);
      rec.setEngedelyezveBoo("I");
      rec.setEngedelyezoNeve(null);
      rec.setBeosztas(null);
      rec.setEngedelyzesDatum(new JdvDate());
      rec.setInpFile(null);
      rec.setLetrehozo(JdvClientSystem.getAktualisFelhasznalo().getId());
      rec.setModosito(rec.getLetrehozo());
      rec.setAdiId(getAdiId());
      rec.setMepkod(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      
      rec.setFoszam(foszamTextField.getText());
      rec.setIktatasDatum(new JdvDate(evTextField.getText() + honapNapTextField.getText(), "YYYYMMDD"));
      rec.setAdatkeroNev(adatkeroNevConstField.getText());
      // A null postcode stays null instead of becoming text.
      rec.setIrszam(currentWtbKaIktatasok3Rec.getBekIrsz() == null ? null : currentWtbKaIktatasok3Rec.getBekIrsz().toString());
      rec.setHelyseg(currentWtbKaIktatasok3Rec.getBekHely());
      rec.setKozterulet(currentWtbKaIktatasok3Rec.getBekKter());
      rec.setHazszam(currentWtbKaIktatasok3Rec.getBekHsz());
      rec.setAdoszam(adatkeroAdoszamConstField.getText());
      rec.setNyilvSzam(stringToNumber(adatkeroNyilvSzamConstField.getText()));
      rec.setTaj(adatkeroTajConstField.getText());
      rec.setTargy(targyConstField.getText());
      rec.setTargyMegnevezes(targyMegnevezesConstField.getText());
      rec.setAdatgyujtTipus(tajAdatgyujtTipusCheckBox.isSelected() ? "T" : "F");
      rec.setLeiras(leirasTextArea.getText());
      rec.setJovedelem(null);
      rec.setId(kulsoAdatszolgBf.insertTajAtiAdatszolgaltatasok3(rec));
      setRogzitettAdatszolgaltatas(true);
      setAdatszolgaltatasId(rec.getId());
      currentKaAdatszolgaltatasok3Rec = rec;
      refreshTetelekTableModel();
      setKaState(FIXED_STATE);
      return true;
    }
    catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg(this, "A felvitel nem sikerült!\n" + e.toString());
      return false;
    }
  }
  public void setFoglalkoztatoKeresesButton(boolean allapot) {
    foglalkoztatoKeresesButton.setEnabled(allapot);
  }
  public void setListazBezarButton(boolean allapot) {
    listazBezarButton.setEnabled(allapot);
  }
  public JdvTable getTetelekTable() {
    return tetelekTable;
  }

  /**
   * Loads a saved request into the form and marks it saved; tolIg must hold start and end dates at
   * indexes 0 and 1, and the state is not changed here. The filing record is rebuilt from the
   * request so a later close can read its subject for the new sub-number.
   */
  public void detailsLoadFromAdatszolgaltatas(KaAdatszolgaltatasok3Rec kaAdatszolgaltatasok3Rec, JdvDate[] tolIg) {
    if (kaAdatszolgaltatasok3Rec == null) 
      return;
    tolDate = tolIg[0];
    igDate = tolIg[1];
    setAdatszolgaltatasId(kaAdatszolgaltatasok3Rec.getId());
    setRogzitettAdatszolgaltatas(true);
    foszamTextField.setText(valueToString(kaAdatszolgaltatasok3Rec.getFoszam()));
    jelentesTipusTextField.setText("16");
    alszamTextField.setText("00000");
    if (kaAdatszolgaltatasok3Rec.getIktatasDatum() ==  null) {
      evTextField.setText("");
      honapNapTextField.setText("");
    }
    else {
      // The stored filing date is formatted as YYYYMMDD; its first four characters go to the year
      // field and the rest to month-day.
      String iktDat = JdvDateConv.format(new JdvDate(kaAdatszolgaltatasok3Rec.getIktatasDatum()), "YYYYMMDD");
      evTextField.setText(iktDat.substring(0, 4));
      honapNapTextField.setText(iktDat.substring(4));
    }
    kulsoUgyiratTextField.setText(kaAdatszolgaltatasok3Rec.getHivatkozasKulso());
    adatkeroNevConstField.setText(kaAdatszolgaltatasok3Rec.getAdatkeroNev());
    adatkeroCimConstField.setText(kaAdatszolgaltatasok3Rec.getAdatkeroCim());
    adatkeroAdoszamConstField.setText(kaAdatszolgaltatasok3Rec.getAdoszam());
    adatkeroNyilvSzamConstField.setText(numberToString(kaAdatszolgaltatasok3Rec.getNyilvSzam()));
    adatkeroTajConstField.setText(kaAdatszolgaltatasok3Rec.getTaj());
    targyConstField.setText(kaAdatszolgaltatasok3Rec.getTargy());
    targyMegnevezesConstField.setText(kaAdatszolgaltatasok3Rec.getTargyMegnevezes());
    // Only 'T' and 'F' select a gathering radio; the column layout is rebuilt just below from
    // these choices and the external id.
    tajAdatgyujtTipusCheckBox.setSelected("T".equals(kaAdatszolgaltatasok3Rec.getAdatgyujtTipus()));
    foglAzonAdatgyujtTipusCheckBox.setSelected("F".equals(kaAdatszolgaltatasok3Rec.getAdatgyujtTipus()));
    leirasTextArea.setText(getLeirasbolCsak500karakter(kaAdatszolgaltatasok3Rec.getLeiras()));
    jovedelemTextArea.setText("Jövedelemre vonatkozó adatokat az egészségbiztosítás nyilvántartása nem tartalmaz.");
    kiadhatoCheckBox.setSelected("I".equals(kaAdatszolgaltatasok3Rec.getKiadhato()));
    nemKiadhatoCheckBox.setSelected("N".equals(kaAdatszolgaltatasok3Rec.getKiadhato()));
    currentKaAdatszolgaltatasok3Rec = kaAdatszolgaltatasok3Rec;
    refreshTetelekTableModel();
    currentWtbKaIktatasok3Rec.init();
    currentWtbKaIktatasok3Rec.setBekNev(kaAdatszolgaltatasok3Rec.getAdatkeroNev());
    currentWtbKaIktatasok3Rec.setBekIrsz(stringToNumber(kaAdatszolgaltatasok3Rec.getIrszam()));
    currentWtbKaIktatasok3Rec.setBekHely(kaAdatszolgaltatasok3Rec.getHelyseg());
    currentWtbKaIktatasok3Rec.setBekKter(kaAdatszolgaltatasok3Rec.getKozterulet());
    currentWtbKaIktatasok3Rec.setBekHsz(kaAdatszolgaltatasok3Rec.getHazszam());
    currentWtbKaIktatasok3Rec.setTargy(kaAdatszolgaltatasok3Rec.getTargy());
    currentWtbKaIktatasok3Rec.setAdatkeroAdosz(kaAdatszolgaltatasok3Rec.getAdoszam());
    currentWtbKaIktatasok3Rec.setNyilvSzam(kaAdatszolgaltatasok3Rec.getNyilvSzam());
    currentWtbKaIktatasok3Rec.setAdatkeroTaj(kaAdatszolgaltatasok3Rec.getTaj());
    currentWtbKaIktatasok3Rec.setTargyMegnevezes(kaAdatszolgaltatasok3Rec.getTargyMegnevezes());
  }
  /**
   * Keeps the first 500 characters, the text area's limit, so a 620-character description loses
   * its last 120; null passes through.
   */
  private String getLeirasbolCsak500karakter(String leiras) {
      if(leiras != null && leiras.length() > 500)
          leiras = leiras.substring(0, 500);
      return leiras;
  }
  private String numberToString(JdvNumber value) {
    if (value == null) 
      return null;
    return value.toString();
  }
  /**
   * Null or blank text gives null instead of a JdvNumber; other text is trimmed and parsed.
   */
  private JdvNumber stringToNumber(String value) {
    if (value == null) 
      return null;
    value = value.trim();
    if (value.length() == 0) 
      return null;
    return new JdvNumber(value);
  }
  /**
   * Marks the scope recorded, stores the period and the data-request id in both the field and the
   * current record, then reapplies FIXED_STATE so the item actions become enabled.
   */
  public void sikeresInsertSzolgaltatottAdatokUtan(JdvNumber adatIgenyId, JdvDate tolJdvDate, JdvDate igJdvDate) {
    setRogzitettAdatkor(true);
    tolDate = tolJdvDate;
    igDate = igJdvDate;
    currentKaAdatszolgaltatasok3Rec.setAdiId(adatIgenyId);
    setAdiId(adatIgenyId);
    setKaState(FIXED_STATE);
  }
  
  /**
   * setTajszam and setTajSzam both write the same field.
   */
  public void setTajszam(String tajszam) {
    this.tajSzam = tajszam;
  }
  public JdvNumber getAdatszolgaltatasId() {
    return adatszolgaltatasId;
  }
  public void setAdatszolgaltatasId(JdvNumber adatszolgaltatasId) {
    this.adatszolgaltatasId = adatszolgaltatasId;
  }
  
  public JdvNumber getUtolsoElemSorszama() {
    return utolsoElemSorszama;
  }
  
  public void setUtolsoElemSorszama(JdvNumber utolsoElemSorszama) {
    this.utolsoElemSorszama = utolsoElemSorszama;
  }
  
  public void setTajSzam(String tajSzam) {
    this.tajSzam = tajSzam;
  }
  
  public JdvNumber getAdiId() {
    return adiId;
  }
  
  public void setAdiId(JdvNumber adiId) {
    this.adiId = adiId;
  }
  
  public JdvNumber getMegkeresoId() {
    return megkeresoId;
  }

  public void setMegkeresoId(JdvNumber megkeresoId) {
    this.megkeresoId = megkeresoId;
  }

  public JdvDate getTolDate() {
    return tolDate;
  }
  
  public void setTolDate(JdvDate tolDate) {
    this.tolDate = tolDate;
  }
  
  public JdvDate getIgDate() {
    return igDate;
  }
  
  public void setIgDate(JdvDate igDate) {
    this.igDate = igDate;
  }

  public int getKaState() {
    return kaState;
  }

  public boolean isRogzitettAdatszolgaltatas() {
    return rogzitettAdatszolgaltatas;
  }

  public void setRogzitettAdatszolgaltatas(boolean rogzitettAdatszolgaltatas) {
    this.rogzitettAdatszolgaltatas = rogzitettAdatszolgaltatas;
  }

  public boolean isRogzitettAdatkor() {
    return rogzitettAdatkor;
  }

  public void setRogzitettAdatkor(boolean rogzitettAdatkor) {
    this.rogzitettAdatkor = rogzitettAdatkor;
  }

  public boolean isIsElektronikusbol() {
    return isElektronikusbol;
  }

  public void setIsElektronikusbol(boolean isElektronikusbol) {
    this.isElektronikusbol = isElektronikusbol;
  }

  public String getIgenyNev() {
    return igenyNev;
  }

  public void setIgenyNev(String igenyNev) {
    this.igenyNev = igenyNev;
  }
  /**
   * Only for electronic requests: when the service reports several legal relations, TAJ search and
   * row deletion are disabled, otherwise both are enabled. A service error prints its stack trace
   * and leaves the buttons unchanged.
   */
  private void formWindowOpened(WindowEvent evt) {
      if(isElektronikusbol) {
          try {
              if(kulsoAdatszolgBf.tobbJgvMiatt(getAdatszolgaltatasId())) {
                  System.out.println("Több jogviszony miatt lett");
                  tajKeresesButton.setEnabled(false);
                  sortTorolButton.setEnabled(false);
              } else {
                  System.out.println("Nem volt találat miatt");
                  tajKeresesButton.setEnabled(true);
                  sortTorolButton.setEnabled(true);
              }
          } catch (Exception e){
              e.printStackTrace();
          }
      }
  }
}

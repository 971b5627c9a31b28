/*
 * Implements a Swing frame for creating, viewing and closing a KA00 adatszolgáltatás record and
 * its item rows. The constructor builds the table model, lays out the widgets and fills the combo
 * boxes. `setHivasiMod` then picks a `kaState`, and `setKaState` enables or disables controls to
 * match that state. `insert` validates the iktatószám against the server, saves the record, stores
 * the returned `atiId` and moves to `FIXED_STATE`. The TAJ and foglalkoztató searches call
 * `runAtiGyujt` for that `atiId` and reload `tetelekTable`. `clickListazBezar` prints every row
 * through `PrintFile`, then requests a new alszám, deletes the work rows and marks the record
 * through the server clients.
 */
package pelrerio.ta2.ka.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConv;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.ka.KaAdatszolgaltatasokRec;
import pelrerio.ta2.ka.KaIktSzamModRec;
import pelrerio.ta2.ka.WtbKaIktatasokRec;
import pelrerio.ta2.kabacsa.MegkeresesMunkakRec;
import pelrerio.ta2.kabacsa.client.Adatkor;
import pelrerio.ta2.kabacsa.client.AdatokGrid;
import pelrerio.ta2.kabacsa.client.AdatszolgaltatasokBfClient;
import pelrerio.ta2.kabacsa.client.FoglalkoztatoKereses;
import pelrerio.ta2.kabacsa.client.KA_11_Provider;
import pelrerio.ta2.kabacsa.client.MegkeresesMunkakBfClient;
import pelrerio.ta2.kabacsa.client.NaplozasBfClient;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

/**
 * Az <b>adatszolgáltatási igény tétel felvitel, megjelenítése, módosítása</b> ablak
 * <table align="center" border=3 width="100%" cols="2">
 * <tr><td width="30%">Modul</td><td>KA00</td></tr>
 * <tr><td>Leírás</td><td>main ablak</td></tr>
 * </table>
 */
public class KA00_0
    extends KrtMenuModulFrame
    implements ActionListener, JdvQueryListener, ItemListener, LekerdezesInterface, KA_11_Provider {

  /**
   * Every failing server call in this frame is logged here, and most failures are also shown to
   * the user through `JdvMessage`.
   */
  private static final Category log = Category.getInstance(KA00_0.class);

  /**
   * Values of `kaState`. `setKaState` switches on exactly these six and throws
   * `IllegalArgumentException` for any other int. `EXIT_STATE` closes the frame instead of
   * configuring controls.
   */
  public static final int INSERT_STATE = 0;
  public static final int FIXED_STATE = 1;
  public static final int EXIT_STATE = 2;
  public static final int VIEW_STATE = 3;
  public static final int PRINT_STATE = 4;
  public static final int ONLY_VIEW_STATE = 5;

  /**
   * Call modes handled by `setHivasiMod(int)`: 1 leads to `INSERT_STATE`, 2 to `VIEW_STATE` and 3
   * to `ONLY_VIEW_STATE`. Any other number is stored but leaves `kaState` and the controls
   * untouched.
   */
  public static final int NORMAL_HIVASIMOD = 1;
  public static final int KA_12_HIVASIMOD   = 2;
  public static final int CSAK_MEGTEKINTES_HIVASIMOD   = 3;

  /**
   * Created in the constructor before `beforeInitComponents`, because `createModel` configures it
   * and `initComponents` then binds it to `tetelekTable`.
   */
  private JdvQueryTableModel tetelekTableModel;
  private JdvNumber adatSzolgaltatasokId;
  /**
   * Refreshed from `getUtolsoSor(atiId)` after every `runAtiGyujt`. `formWindowClosed` uses it to
   * fetch and update the row that the last collection run added.
   */
  private JdvNumber utolsoSor;
  /**
   * Set to null by `clickTajKereses` before `TAJ101` opens, and written only through `setTajszam`
   * or `setTajSzam`. `formWindowClosed` treats null as a search without a hit, and `naplo` passes
   * the value on to the server.
   */
  private String tajSzam;
  private JdvNumber adiId; // az adatigény id-je
  /**
   * Key passed to every server call and to the item table query. It is set by `insert` after a
   * save, or by `detailsLoadFromAdatszolgaltatas` when an existing record is shown.
   */
  private JdvNumber atiId; // az adatszolgáltatás id-je
  private JdvNumber megkeresoId;
  /**
   * Filled from the `tolIg` array in `detailsLoadFromAdatszolgaltatas` or through the setters. It
   * is passed to every `runAtiGyujt` call and printed as the "Tól=" line. A null value prints as
   * an empty string.
   */
  private JdvDate tolDate; // a Tól-ig időszak kezdete
  private JdvDate igDate; // a Tól-ig időszak vége
  /**
   * Changed only through `setKaState`, which also reconfigures the controls. The click handlers
   * read it back to decide whether an insert attempt succeeded before they go on.
   */
  private int kaState; // az ablak állapota
  private int hivasiMod;  // NORMAL_HIVASIMOD, KA_12_HIVASIMOD v. CSAK_MEGTEKINTES_HIVASIMOD
  /**
   * While false, the TAJ, foglalkoztató and adatkör handlers call `insert` first. `insert` and
   * `detailsLoadFromAdatszolgaltatas` set it to true.
   */
  private boolean rogzitettAdatszolgaltatas;
  /**
   * Set only through its setter. In `FIXED_STATE` and `VIEW_STATE` it decides whether the search,
   * list, BSZJ and csoportos buttons can be used, and `clickAdatkor` opens the `Adatkor` frame
   * read-only when it is true.
   */
  private boolean rogzitettAdatkor;
  /**
   * Reset and then reloaded from `getDetailsFromAdatcsoportok` in
   * `detailsLoadFromAdatszolgaltatas`. It switches the table headers, which search button is
   * enabled, the printed wording and the document name suffix.
   */
  private boolean vanFoglalkoztato;
  private boolean vanBejelentettSzemely;
  /**
   * Starts as an empty string. During printing it is compared with "ELTARTO" and "ELTARTOTT" to
   * choose the "Vnév_text" line, and any other value prints "Név:".
   */
  private String bejelentettSzemelySuffix;
  /**
   * The three business clients are created once per frame in the constructor and reused for every
   * call.
   */
  private NaplozasBfClient naplozasBf;
  private AdatszolgaltatasokBfClient adatszolgaltatasokBf;
  private KaBfClient kaBf;
  /**
   * Shown as a busy message while `runAtiGyujt` runs, and cleared both after success and in the
   * error path.
   */
  public static final String ADATOK_ROGZITESE = "Az adatok rögzítése folymatban van...";
  /**
   * Public and shared with `KaIktLOV`, which receives it and may return a replacement.
   * `validIktatoszam` also replaces it with the server's answer. `insert` copies the address
   * fields and the targy from it, and `clickListazBezar` reuses that targy when it requests a new
   * alszám.
   */
  public WtbKaIktatasokRec currentWtbKaIktatasokRec;

  private JdvLabel IktatoszamLabel;
  private JdvPanel adatPanel;
  private JdvConstField adatkeroCimConstField;
  private JdvLabel adatkeroCimLabel;
  private JdvConstField adatkeroNevConstField;
  private JdvLabel adatkeroNevLabel;
  private JdvButton adatkorButton;
  private JdvTextField alszamTextField;
  private JdvButton bszjButton;
  private JdvButtonHelp buttonHelp;
  private JdvPanel buttonPanel;
  private JdvButton csoportosButton;
  private JdvDatePanel engedelyezesDatumaDatePanel;
  private JdvLabel engedelyezesDatumaLabel;
  private JdvQueryComboBox engedelyezoBeosztasaComboBox;
  private JdvLabel engedelyezoBeosztasaLabel;
  private JdvLabel engedelyezoLabel;
  private JdvQueryComboBox engedelyezoNeveComboBox;
  private JdvLabel engedelyezoNeveLabel;
  private JdvComboBox engedelyezveBooComboBox;
  private JdvLabel engedelyezveBooLabel;
  private JdvTextField evTextField;
  private JdvPanel foPanel;
  private JdvButton foglalkoztatoKeresesButton;
  private JdvTextField foszamTextField;
  private JdvTextField honapNapTextField;
  private JdvQueryComboBox igenyNevComboBox;
  private JdvLabel igenyNevLabel;
  private JdvButton iktatoszamLovButton;
  private JdvComboBox inputFileComboBox;
  private JdvLabel inputFileLabel;
  private JdvTextField jelentesTipusTextField;
  private JdvQueryComboBox jogalapAzonositoComboBox;
  private JdvLabel jogalapAzonositoLabel;
  private JdvScrollPane jogalapScrollPane;
  private JdvTextArea jogalapTextArea;
  /**
   * Groups the two check boxes so that only one of them can be selected. `insert` reads only
   * `kiadhatoCheckBox` and stores "I" or "N".
   */
  private ButtonGroup kiadhatoButtonGroup;
  private JdvCheckBox kiadhatoCheckBox;
  private JdvLabel kiadhatoLabel;
  private JdvButtonKilep kilepButton;
  private JdvLabel kotojel1;
  private JdvLabel kotojel2;
  private JdvLabel kulsoUgyiratLabel;
  private JdvTextField kulsoUgyiratTextField;
  private JdvButton listazBezarButton;
  private JdvButtonVissza megszakitButton;
  private JdvButton mezoketTorolButton;
  private JdvCheckBox nemKiadhatoCheckBox;
  private JdvLabel perjel1;
  private JdvLabel perjel2;
  private JdvStatusBarPanel statusBar;
  private JdvButton tajKeresesButton;
  private JdvTable tetelekTable;
  private JdvScrollPane tetelekTableScrollPane;


  /**
   * Construct a ka00_0 form.
   */
  public KA00_0() {
    // The order below matters. The table model must exist before `createModel` configures it and
    // `initComponents` binds it, and `afterInitComponents` needs `statusBar` and `tetelekTable`,
    // which exist only after `initComponents`. `kaState` keeps its Java default 0 until
    // `setHivasiMod` or `setKaState` configures the controls.
    super();
    hivasiMod = NORMAL_HIVASIMOD;
    rogzitettAdatszolgaltatas = false;
    rogzitettAdatkor = false;
    naplozasBf = new NaplozasBfClient();
    adatszolgaltatasokBf = new AdatszolgaltatasokBfClient();
    kaBf = new KaBfClient();
    tetelekTableModel = new JdvQueryTableModel(new JdvQueryClient());
    megkeresoId = null;
    currentWtbKaIktatasokRec = new WtbKaIktatasokRec();
    vanFoglalkoztato = false;
    vanBejelentettSzemely = false;
    bejelentettSzemelySuffix = "";
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

  private void beforeInitComponents() {
    createModel();
  }

  private void afterInitComponents() {
    // Depends on `setName("KA00_0")` in `initComponents` having run, otherwise the status bar
    // would get a different frame name.
    statusBar.setFrame(getName());
    initModel();
    // Each loader catches its own exception and only logs it, so a failed query leaves that combo
    // box empty without stopping construction.
    loadComboBoxes();
    // az input fájl választó és a csoportos gomb rejtve marad
    inputFileLabel.setVisible(false);
    inputFileComboBox.setVisible(false);
    // `setKaState` may still call `setEnabled` on this button, but nothing in this class makes it
    // or the input-file widgets visible again.
    csoportosButton.setVisible(false);
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {

    // All widgets are created first and configured afterwards. `foPanel` and `adatPanel` use a
    // null layout, so every `setBounds` below is an absolute pixel position inside the 800×600
    // frame.
    kiadhatoButtonGroup = new ButtonGroup();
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
    igenyNevLabel = new JdvLabel();
    igenyNevComboBox = new JdvQueryComboBox();
    jogalapAzonositoLabel = new JdvLabel();
    jogalapAzonositoComboBox = new JdvQueryComboBox();
    jogalapScrollPane = new JdvScrollPane();
    jogalapTextArea = new JdvTextArea();
    kiadhatoLabel = new JdvLabel();
    kiadhatoCheckBox = new JdvCheckBox();
    nemKiadhatoCheckBox = new JdvCheckBox();
    inputFileLabel = new JdvLabel();
    inputFileComboBox = new JdvComboBox();
    engedelyezveBooLabel = new JdvLabel();
    engedelyezveBooComboBox = new JdvComboBox();
    engedelyezoLabel = new JdvLabel();
    engedelyezoNeveLabel = new JdvLabel();
    engedelyezoNeveComboBox = new JdvQueryComboBox();
    engedelyezoBeosztasaLabel = new JdvLabel();
    engedelyezoBeosztasaComboBox = new JdvQueryComboBox();
    engedelyezesDatumaLabel = new JdvLabel();
    engedelyezesDatumaDatePanel = new JdvDatePanel();
    tetelekTableScrollPane = new JdvScrollPane();
    tetelekTable = new JdvTable();
    buttonPanel = new JdvPanel();
    tajKeresesButton = new JdvButton();
    foglalkoztatoKeresesButton = new JdvButton();
    adatkorButton = new JdvButton();
    mezoketTorolButton = new JdvButton();
    megszakitButton = new JdvButtonVissza();
    csoportosButton = new JdvButton();
    listazBezarButton = new JdvButton();
    bszjButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();
      setTitle("Adatszolgáltatási igény rögzitése, megtekintése");
      setName("KA00_0");

      //----------------- Panels --------------------------------------------

      foPanel.setLayout(null);
      adatPanel.setLayout(null);

      //----------------- Output boxes --------------------------------------------

      IktatoszamLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      IktatoszamLabel.setText("* Iktatószám");
      adatPanel.add(IktatoszamLabel);
      IktatoszamLabel.setBounds(40, 0, 120, 19);

      // The iktatószám is entered in three editable parts (főszám, év, hónap-nap), and
      // `setNextComponent` chains focus through them to the LOV button. The dash and slash labels
      // between them are only visual separators.
      foszamTextField.setToolTipText("Főszám");
      foszamTextField.setMaxNrOfChars(7);
      foszamTextField.setMaximumSize(new Dimension(10, 24));
      foszamTextField.setMinimumSize(new Dimension(10, 24));
      foszamTextField.setNextComponent(evTextField);
      foszamTextField.setOnlyNumber(true);
      foszamTextField.setPreferredSize(new Dimension(10, 24));
      adatPanel.add(foszamTextField);
      foszamTextField.setBounds(40, 20, 60, 24);

      kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      kotojel1.setText("-");
      adatPanel.add(kotojel1);
      kotojel1.setBounds(100, 20, 10, 19);

      // Fixed and disabled. `getIktatoszam` hard-codes the same "16", while the new-alszám request
      // in `clickListazBezar` reads this field's text.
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
      jelentesTipusTextField.setBounds(110, 20, 20, 24);

      kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      kotojel2.setText("-");
      adatPanel.add(kotojel2);
      kotojel2.setBounds(130, 20, 10, 19);

      // Fixed to "00000" and disabled. `detailsLoadFromAdatszolgaltatas` writes the same value
      // back, and `getIktatoszam` embeds it as a literal.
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
      alszamTextField.setBounds(140, 20, 50, 24);

      perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      perjel1.setText("/");
      adatPanel.add(perjel1);
      perjel1.setBounds(190, 20, 10, 19);

      evTextField.setToolTipText("Év");
      evTextField.setMaxNrOfChars(4);
      evTextField.setMaximumSize(new Dimension(10, 24));
      evTextField.setMinimumSize(new Dimension(10, 24));
      evTextField.setNextComponent(honapNapTextField);
      evTextField.setOnlyNumber(true);
      evTextField.setPreferredSize(new Dimension(10, 24));
      adatPanel.add(evTextField);
      evTextField.setBounds(200, 20, 40, 24);

      perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      perjel2.setText("/");
      adatPanel.add(perjel2);
      perjel2.setBounds(240, 20, 10, 19);

      honapNapTextField.setToolTipText("Hónap, nap");
      honapNapTextField.setMaxNrOfChars(4);
      honapNapTextField.setMaximumSize(new Dimension(10, 24));
      honapNapTextField.setMinimumSize(new Dimension(10, 24));
      honapNapTextField.setNextComponent(iktatoszamLovButton);
      honapNapTextField.setOnlyNumber(true);
      honapNapTextField.setPreferredSize(new Dimension(10, 24));
      // Leaving the month-day field runs a silent server lookup of the iktatószám
      // (`validIktatoszam(false)`). It fills the megkereső name and address when the number exists
      // and clears them otherwise, without showing any message.
      honapNapTextField.addFocusListener(new FocusAdapter() {
          public void focusLost(FocusEvent evt) {
              focusLostHonapNap(evt);

          }
      });
      adatPanel.add(honapNapTextField);
      honapNapTextField.setBounds(250, 20, 40, 24);

      iktatoszamLovButton.setText("...");
      // Only this button gets an explicit action command. For the other buttons, Swing returns the
      // label text as the command, and `actionPerformed` compares commands, so two buttons with
      // the same text could not be told apart.
      iktatoszamLovButton.setActionCommand("iktatoszamLovButton");
      iktatoszamLovButton.setPreferredSize(new Dimension(90, 25));
      iktatoszamLovButton.addActionListener(this);
      adatPanel.add(iktatoszamLovButton);
      iktatoszamLovButton.setBounds(300, 20, 30, 25);

      kulsoUgyiratLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      kulsoUgyiratLabel.setText("* Külső azonosító");
      adatPanel.add(kulsoUgyiratLabel);
      kulsoUgyiratLabel.setBounds(350, 0, 120, 20);

      kulsoUgyiratTextField.setMaxNrOfChars(40);
      adatPanel.add(kulsoUgyiratTextField);
      kulsoUgyiratTextField.setBounds(350, 20, 370, 25);

      adatkeroNevLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      adatkeroNevLabel.setText("Megkereső neve");
      adatPanel.add(adatkeroNevLabel);
      adatkeroNevLabel.setBounds(40, 45, 140, 20);

      adatPanel.add(adatkeroNevConstField);
      adatkeroNevConstField.setBounds(40, 65, 680, 25);

      adatkeroCimLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      adatkeroCimLabel.setText("Megkereső cime");
      adatPanel.add(adatkeroCimLabel);
      adatkeroCimLabel.setBounds(40, 90, 120, 20);

      adatPanel.add(adatkeroCimConstField);
      adatkeroCimConstField.setBounds(40, 110, 680, 25);

      igenyNevLabel.setText("* Igény elnevezése");
      adatPanel.add(igenyNevLabel);
      igenyNevLabel.setBounds(40, 140, 118, 19);

      // Both combo boxes report to `itemStateChanged`. Choosing an igény name there reloads the
      // jogalap list and selects its first row, which in turn fills `jogalapTextArea`.
      igenyNevComboBox.addItemListener(this);
      adatPanel.add(igenyNevComboBox);
      igenyNevComboBox.setBounds(40, 160, 190, 25);

      jogalapAzonositoLabel.setText("* Jogalap azonosító");
      adatPanel.add(jogalapAzonositoLabel);
      jogalapAzonositoLabel.setBounds(240, 140, 170, 20);

      jogalapAzonositoComboBox.addItemListener(this);
      adatPanel.add(jogalapAzonositoComboBox);
      jogalapAzonositoComboBox.setBounds(240, 160, 200, 25);

      // Read-only display of the selected jogalap text (cell 2 of the jogalap row).
      // `clickListazBezar` later prints its content on one line.
      jogalapTextArea.setLineWrap(true);
      jogalapTextArea.setEnabled(false);
      jogalapScrollPane.setViewportView(jogalapTextArea);
      adatPanel.add(jogalapScrollPane);
      jogalapScrollPane.setBounds(450, 140, 270, 60);

      kiadhatoLabel.setText("* Érintett magánszemélynek");
      adatPanel.add(kiadhatoLabel);
      kiadhatoLabel.setBounds(40, 200, 174, 19);

      // Kiadható is the default choice, and `clearDetails` restores it.
      kiadhatoCheckBox.setSelected(true);
      kiadhatoCheckBox.setText("Kiadható");
      kiadhatoButtonGroup.add(kiadhatoCheckBox);
      adatPanel.add(kiadhatoCheckBox);
      kiadhatoCheckBox.setBounds(240, 190, 81, 27);

      nemKiadhatoCheckBox.setText("Nem adható ki");
      kiadhatoButtonGroup.add(nemKiadhatoCheckBox);
      adatPanel.add(nemKiadhatoCheckBox);
      nemKiadhatoCheckBox.setBounds(240, 210, 115, 27);

      inputFileLabel.setText("Adatszolgáltatás input fájl alapján ?");
      adatPanel.add(inputFileLabel);
      inputFileLabel.setBounds(370, 210, 230, 20);

      adatPanel.add(inputFileComboBox);
      inputFileComboBox.setBounds(510, 230, 80, 25);

      engedelyezveBooLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      engedelyezveBooLabel.setText(" Engedélyezve");
      adatPanel.add(engedelyezveBooLabel);
      engedelyezveBooLabel.setBounds(630, 207, 100, 19);

      adatPanel.add(engedelyezveBooComboBox);
      engedelyezveBooComboBox.setBounds(640, 230, 80, 25);

      engedelyezoLabel.setText("Az adatszolgáltatást engedélyező vezető");
      engedelyezoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
      adatPanel.add(engedelyezoLabel);
      engedelyezoLabel.setBounds(40, 240, 284, 19);

      engedelyezoNeveLabel.setText("* Neve");
      adatPanel.add(engedelyezoNeveLabel);
      engedelyezoNeveLabel.setBounds(40, 260, 41, 19);

      // The engedélyező name and beosztás combos are editable. `validForInsert` and `insert` read
      // the editor text, so a value typed by the user that is not in the loaded list is accepted.
      engedelyezoNeveComboBox.setEditable(true);
      adatPanel.add(engedelyezoNeveComboBox);
      engedelyezoNeveComboBox.setBounds(40, 280, 300, 25);

      engedelyezoBeosztasaLabel.setText("* Beosztása");
      adatPanel.add(engedelyezoBeosztasaLabel);
      engedelyezoBeosztasaLabel.setBounds(350, 260, 74, 19);

      engedelyezoBeosztasaComboBox.setEditable(true);
      adatPanel.add(engedelyezoBeosztasaComboBox);
      engedelyezoBeosztasaComboBox.setBounds(350, 280, 240, 25);

      engedelyezesDatumaLabel.setText("* Engedélyezés dátuma");
      adatPanel.add(engedelyezesDatumaLabel);
      engedelyezesDatumaLabel.setBounds(575, 260, 148, 19);

      adatPanel.add(engedelyezesDatumaDatePanel);
      engedelyezesDatumaDatePanel.setBounds(640, 280, 90, 26);

      // Column widths and the status bar link for this table are set later in `initModel`, because
      // they need the column model that exists only after the table has a model.
      tetelekTable.setModel(tetelekTableModel);
      tetelekTableScrollPane.setViewportView(tetelekTable);
      adatPanel.add(tetelekTableScrollPane);
      tetelekTableScrollPane.setBounds(40, 315, 690, 115);

      foPanel.add(adatPanel);
      adatPanel.setBounds(20, 20, 760, 435);

      //----------------- Buttons --------------------------------------------

      tajKeresesButton.setText("TAJ keresés");
      tajKeresesButton.setPreferredSize(new Dimension(110, 25));
      tajKeresesButton.addActionListener(this);
      buttonPanel.add(tajKeresesButton);

      foglalkoztatoKeresesButton.setText("Foglalkoztató keresés");
      foglalkoztatoKeresesButton.setPreferredSize(new Dimension(175, 25));
      foglalkoztatoKeresesButton.addActionListener(this);
      buttonPanel.add(foglalkoztatoKeresesButton);

      adatkorButton.setText("Adatkör");
      adatkorButton.setPreferredSize(new Dimension(90, 25));
      adatkorButton.addActionListener(this);
      buttonPanel.add(adatkorButton);

      mezoketTorolButton.setText("Mezőket töröl");
      mezoketTorolButton.setPreferredSize(new Dimension(120, 25));
      mezoketTorolButton.addActionListener(this);
      buttonPanel.add(mezoketTorolButton);

      // This class adds no `ActionListener` to `megszakitButton`; its behaviour comes from
      // `JdvButtonVissza`. `clickListazBezar` triggers it programmatically with `doClick` after a
      // successful close.
      megszakitButton.setMnemonic('M');
      megszakitButton.setText("Megszakít");
      megszakitButton.setPreferredSize(new Dimension(100, 25));
      buttonPanel.add(megszakitButton);

      csoportosButton.setText("Csoportos");
      csoportosButton.setPreferredSize(new Dimension(100, 25));
      csoportosButton.addActionListener(this);
      buttonPanel.add(csoportosButton);

      listazBezarButton.setText("Listáz,bezár");
      listazBezarButton.setPreferredSize(new Dimension(110, 25));
      listazBezarButton.addActionListener(this);
      buttonPanel.add(listazBezarButton);

      bszjButton.setText("BSZJ adatok");
      bszjButton.setPreferredSize(new Dimension(120, 25));
      bszjButton.addActionListener(this);
      buttonPanel.add(bszjButton);


      // `kilepButton` and `buttonHelp` also get no listener here and are enabled or disabled only
      // by `setKaState`.
      buttonPanel.add(kilepButton);
      buttonPanel.add(buttonHelp);

      foPanel.add(buttonPanel);
      buttonPanel.setBounds(20, 460, 760, 65);

      getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);
      getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

      //-------------------------------------------------------
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres the fixed 800×600 frame on the screen. For example, a 1920×1080 screen gives x =
      // (1920-800)/2 = 560 and y = (1080-600)/2 = 240.
      setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }

  private void focusLostHonapNap(FocusEvent evt) {
      validIktatoszam(false);
  }

  /**
   * Each loader runs independently. The jogalap combo is not loaded here; it is filled only after
   * an igény name is selected.
   */
  private void loadComboBoxes() {
    loadEngedelyezoNeveComboBox();
    loadEngedelyezoBeosztasaComboBox();
    loadInputFileComboBox();
    loadEngedelyezveBooComboBox();
    loadIgenyNevComboBox();
  }

  /**
   * Offers only the distinct engedélyező names from rows whose MODOSITO equals the current user's
   * id, sorted by name. The selection is cleared after loading, so the field starts empty and
   * validation forces a choice or typed value.
   */
  private void loadEngedelyezoNeveComboBox() {
    engedelyezoNeveComboBox.setSql("select distinct ENGEDELYEZO_NEVE from TAJ_ATI_ADATSZOLGALTATASOK where MODOSITO=" +
                                   JdvClientSystem.getAktualisFelhasznalo().getId() +
                                   " order by ENGEDELYEZO_NEVE");
    try {
      engedelyezoNeveComboBox.loadHits();
      engedelyezoNeveComboBox.setSelectedItem(null);
    } catch (Exception e) {
      log.error("loadEngedelyezoNeveComboBox: " + e.toString());
    }
  }

  /**
   * Same pattern as the name list: distinct BEOSZTAS values from the current user's earlier rows,
   * sorted, with no initial selection.
   */
  private void loadEngedelyezoBeosztasaComboBox() {
    engedelyezoBeosztasaComboBox.setSql("select distinct BEOSZTAS from TAJ_ATI_ADATSZOLGALTATASOK where MODOSITO=" +
                                        JdvClientSystem.getAktualisFelhasznalo().getId() +
                                        " order by BEOSZTAS");
    try {
      engedelyezoBeosztasaComboBox.loadHits();
      engedelyezoBeosztasaComboBox.setSelectedItem(null);
    } catch (Exception e) {
      log.error("loadEngedelyezoBeosztasaComboBox: " + e.toString());
    }
  }

  /**
   * Lists distinct igény names with PRT_ID 1 for the user's MEPKOD, whose validity window includes
   * sysdate. Names whose linked jogalap name begins with 'ÉRINTETT' are excluded. Load errors are
   * only logged.
   */
  private void loadIgenyNevComboBox() {
    StringBuffer sb = new StringBuffer();
    sb.append("select distinct i.IGENY_NEV from TAJ_ATI_ADAT_IGENYEK i");
    sb.append(", TAJ_ATI_JOGALAPOK j");
    sb.append(" where i.PRT_ID=").append(1);
    sb.append(" and i.MEPKOD='").append(JdvClientSystem.getAktualisFelhasznalo().getMepKod()).append("'");
    sb.append(" and i.ERV_KEZD_DATUM<=sysdate and ftools.ormaxdate(i.ERV_VEGE_DATUM)>=sysdate");
    sb.append(" and i.AJA_ID=j.ID and j.JOGALAP_NEV not like 'ÉRINTETT%'");
    igenyNevComboBox.setSql(sb.toString());
    try {
      igenyNevComboBox.loadHits();
      igenyNevComboBox.setSelectedItem(null);
    } catch (Exception e) {
      log.error("loadIgenyNevComboBox: " + e.toString());
    }
  }

  /**
   * The selected columns fix the cell indexes used elsewhere: cell 2 (JOGALAP) feeds
   * `jogalapTextArea` in `itemStateChanged`, and cell 3 (ADI_ID) becomes `adiId` in
   * `validForInsert`. Only jogalap rows that are currently valid and have JOVAHAGYVA_BOO='I' are
   * returned.
   */
  private void loadJogalapAzonositoComboBox(String igenyNev) {
    // az aposztróf kettőzése, hogy az igény neve ne törje meg az SQL-t
    String igenyNevSql = igenyNev == null ? null : igenyNev.replace("'", "''");
    StringBuffer sb = new StringBuffer();
    sb.append("select j.JOGALAP_NEV, j.ID, j.JOGALAP, i.ID as ADI_ID");
    sb.append(" from TAJ_ATI_JOGALAPOK j,TAJ_ATI_ADAT_IGENYEK i");
    sb.append(" where i.AJA_ID=j.ID");
    sb.append(" and i.PRT_ID=").append(1);
    sb.append(" and i.MEPKOD='").append(JdvClientSystem.getAktualisFelhasznalo().getMepKod()).append("'");
    sb.append(" and i.IGENY_NEV='").append(igenyNevSql).append("'");
    sb.append(" and i.ERV_KEZD_DATUM<=sysdate and ftools.ormaxdate(i.ERV_VEGE_DATUM)>=sysdate");
    sb.append(" and j.ERV_KEZD_DATUM<=sysdate and ftools.ormaxdate(j.ERV_VEGE_DATUM)>=sysdate and j.JOVAHAGYVA_BOO='I'");
    sb.append(" order by 1");
    jogalapAzonositoComboBox.setSql(sb.toString());
    try {
      jogalapAzonositoComboBox.loadHits();
      jogalapAzonositoComboBox.setSelectedItem(null);
      jogalapTextArea.setText("");
      // The jogalap combo is only ever disabled in this class (also in `setDetailsEnabled` and
      // `clearDetails`), so the user cannot pick a jogalap directly. It follows the igény choice
      // through `itemStateChanged`.
      jogalapAzonositoComboBox.setEnabled(false);
    } catch (Exception e) {
      log.error("loadJogalapAzonositoComboBox: " + e.toString());
    }
  }

  /**
   * Defaults to "NEM". The combo is hidden and disabled by `setDetailsEnabled`, so it changes only
   * when `detailsLoadFromAdatszolgaltatas` sets it from the stored InpFile value. `insert` stores
   * "I" only for "IGEN".
   */
  private void loadInputFileComboBox() {
    inputFileComboBox.addItem("IGEN");
    inputFileComboBox.addItem("NEM");
    inputFileComboBox.setSelectedIndex(1);
  }

  /**
   * Defaults to "IGEN". `insert` maps "NEM" to "N" and every other selection to "I".
   */
  private void loadEngedelyezveBooComboBox() {
    engedelyezveBooComboBox.addItem("IGEN");
    engedelyezveBooComboBox.addItem("NEM");
    engedelyezveBooComboBox.setSelectedIndex(0);
  }


  /**
   * Returns an empty string on every call.
   */
  public String getGridSql() {
    StringBuffer sb = new StringBuffer();
    return sb.toString();
  }

  /**
   * Defines five internal column names but only four visible headers; the fifth, `vanAdat`, has no
   * header. `clickListazBezar` still reads that value at column index 4. Loading stops at 1000
   * rows fetched in pages of 200, and this frame is notified through `hitsLoaded`.
   */
  private void createModel() {
    tetelekTableModel.setOriginalHitLoader();
    tetelekTableModel.setInternalColumnNames(new String[] {"sor",
                                             "taj",
                                             "hasznaltNev",
                                             "vanAdatNev",
                                             "vanAdat"});
    tetelekTableModel.setColumnCount(4);
    tetelekTableModel.addColumnName("Sorszám");
    tetelekTableModel.addColumnName("TAJ szám");
    tetelekTableModel.addColumnName("Viselt név");
    tetelekTableModel.addColumnName("Állapot");
    tetelekTableModel.setAllColumnClasses(Object.class);
    tetelekTableModel.setMaxRows(1000);
    tetelekTableModel.setPageSize(200);
    tetelekTableModel.addQueryListener(this);
  }

  private void initModel() {
    tetelekTable.getColumnModel().getColumn(0).setPreferredWidth(70);
    tetelekTable.getColumnModel().getColumn(1).setPreferredWidth(130);
    tetelekTable.getColumnModel().getColumn(2).setPreferredWidth(300);
    tetelekTable.getColumnModel().getColumn(3).setPreferredWidth(150);
    statusBar.registerJTable(tetelekTable);
    // Forwards the table's key events to the first `KeyListener` registered on the frame. The
    // array must be non-empty, otherwise `ls[0]` throws `ArrayIndexOutOfBoundsException` during
    // construction.
    KeyListener[] ls = getListeners(KeyListener.class);
    tetelekTable.addKeyListener(ls[0]);
  }

  /**
   * Appends an `ati_id` filter and a sort to the base select, which depends on `vanFoglalkoztato`.
   * Because the appended text starts with " and", the base is expected to end inside a where
   * clause. `atiId` must already be set, or `toString` on null throws. The busy message shown here
   * is cleared in `hitsLoaded`.
   */
  private void loadTetelekTable() {
    StringBuffer sb = new StringBuffer();
    sb.append(MegkeresesMunkakRec.getSelectBase(vanFoglalkoztato));
    sb.append(" and ati_id = ");
    sb.append(getAtiId().toString());
    sb.append(" order by sor");
    tetelekTableModel.setSql(sb.toString());
    if ( log.isDebugEnabled() ) {
      log.debug("select: " + sb.toString());
    }
    JdvMessage.showMessage(this, "        Keresés folyamatban        ");
    tetelekTableModel.loadHits();
  }

  /**
   * After the item table finishes loading, the table is re-enabled and the last row is selected
   * and scrolled into view. For example, with 7 rows, index 6 is selected.
   */
  public void hitsLoaded(JdvQueryEvent queryEvent) {
    JdvMessage.clearMessage();
    if ((JdvQueryTableModel) queryEvent.getSource() == tetelekTableModel) {
      tetelekTable.setEnabled(true);
      if (tetelekTable.getModel().getRowCount() > 0) {
        int index = tetelekTable.getModel().getRowCount() - 1;
        tetelekTable.getSelectionModel().setSelectionInterval(index, index);
        tetelekTable.scrollRectToVisible(tetelekTable.getCellRect(index, 0, false));
      }
    }
  }

  /**
   * Dispatches by comparing the event's command with each button's current command. A command that
   * matches none of them is ignored.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    if (command.equals(iktatoszamLovButton.getActionCommand())) {
      clickIktatoszamLov();
    } else if (command.equals(tajKeresesButton.getActionCommand())) {
      clickTajKereses();
    } else if (command.equals(foglalkoztatoKeresesButton.getActionCommand())) {
      clickFoglalkoztatoKereses();
    } else if (command.equals(adatkorButton.getActionCommand())) {
      clickAdatkor();
    } else if (command.equals(mezoketTorolButton.getActionCommand())) {
      clickMezoketTorol();
    } else if (command.equals(csoportosButton.getActionCommand())) {
      clickCsoportos();
    } else if (command.equals(listazBezarButton.getActionCommand())) {
      clickListazBezar();
    } else if (command.equals(bszjButton.getActionCommand())) {
      clickBszj();
    }
  }

  /**
   * Opens the modal iktatószám picker with a freshly reset record whose megye is the user's
   * MEPKOD. Only when the dialog reports a modal result is the returned record adopted and copied
   * into the form.
   */
  private void clickIktatoszamLov() {
    KaIktLOV lov = (KaIktLOV) createChildDialog("pelrerio.ta2.ka.client.KaIktLOV", true);
    lov.setParentFrame(this);
    currentWtbKaIktatasokRec.init();
    currentWtbKaIktatasokRec.setMegye(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    lov.setWtbKaIktatasokRec(currentWtbKaIktatasokRec);
    lov.setVisible(true);
    if ( lov.isModalResult() ) {
      currentWtbKaIktatasokRec = lov.getWtbKaIktatasokRec();
      setFieldsFromCurrentWtbKaIktatasokRec();
    }
  }

  /**
   * When nothing is saved yet, the handler first tries `insert`. That call may fail validation, be
   * declined or hit a server error, so the state check below lets the search continue only once
   * the frame is in `FIXED_STATE` or `VIEW_STATE`.
   */
  private void clickTajKereses() {
    if (!rogzitettAdatszolgaltatas) {
      insert();
    }
    if ((getKaState() != FIXED_STATE) &&
        (getKaState() != VIEW_STATE)
    ) {
      return;
    }
    tajSzam = null;
    if (!tetelekTable.isEnabled()) tetelekTable.setEnabled(true);
    tetelekTable.requestDefaultFocus();
    tetelekTable.requestFocus();
    // `TAJ101` is a non-modal frame, so the result is handled later, in `formWindowClosed`, when
    // that frame closes. `tajSzam` is reset first so that a close without a selection is seen as
    // no hit.
    TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
    taj101.setHivasiMod(9); //A TAJ101 9-es módban lett hívva
    taj101.setVisible(true);
    taj101.addWindowListener( new WindowAdapter() {
        public void windowClosed(WindowEvent evt) {
            formWindowClosed(evt);
        }
    });
  }

  /**
   * Follows the same insert-then-check pattern as the TAJ search. A foglalkoztató is collected
   * only when the modal dialog returns 1 with a non-null id. That id is passed as the third
   * argument of `runAtiGyujt`, with no TAJ, and the last row number and the table are then
   * refreshed.
   */
  private void clickFoglalkoztatoKereses() {
    if (!rogzitettAdatszolgaltatas) {
      insert();
    }
    if ((getKaState() != FIXED_STATE) &&
        (getKaState() != VIEW_STATE)
    ) {
      return;
    }
    FoglalkoztatoKereses foglalkoztatoKereses = (FoglalkoztatoKereses) createChildDialog("pelrerio.ta2.kabacsa.client.FoglalkoztatoKereses", true);
    foglalkoztatoKereses.setCimkeLabel("Foglalkoztató nyilv.szám:");
    foglalkoztatoKereses.setVisible(true);
    if (foglalkoztatoKereses.getModalResult() == 1) {
      String id = foglalkoztatoKereses.getResultId();
      if (id == null) return;
      try {
        JdvMessage.showMessage(this, ADATOK_ROGZITESE);
        adatszolgaltatasokBf.runAtiGyujt(getAtiId(), null,
                                         new JdvNumber(id),
                                         JdvClientSystem.getAktualisFelhasznalo().getId(),
                                         JdvClientSystem.getAktualisAlkalmazas().getAlkId(),
                                         tolDate,
                                         igDate);
        utolsoSor = adatszolgaltatasokBf.getUtolsoSor(getAtiId());
        loadTetelekTable();
        JdvMessage.clearMessage();
      } catch (Exception e) {
        log.error(e);
        JdvMessage.clearMessage();
        JdvMessage.errorMsg(this, 1025);
        return;
      }
    }
  }

  /**
   * In `ONLY_VIEW_STATE` no insert is attempted, and that state is also allowed through the check
   * below, so a view-only frame can still open `Adatkor`.
   */
  private void clickAdatkor() {
    if ((getKaState() != ONLY_VIEW_STATE) && (!rogzitettAdatszolgaltatas))
            insert();
    if ((getKaState() != FIXED_STATE) &&
        (getKaState() != VIEW_STATE) &&
        (getKaState() != ONLY_VIEW_STATE)
       ) return;
    JdvFrame adatkor = createChildFrame("pelrerio.ta2.kabacsa.client.Adatkor");
    adatkor.setValues();
    adatkor.setVisible(true);
    // The cast assumes `createChildFrame` returns an `Adatkor` for that class name. The frame's
    // components are disabled once it is already visible.
    if (rogzitettAdatkor || getKaState() == ONLY_VIEW_STATE)
       ((Adatkor)adatkor).setComponentsEnabled(false);
  }

  /**
   * Clears only the detail fields. The item table, `atiId` and the saved flag stay as they are.
   */
  private void clickMezoketTorol() {
    clearDetails();
  }


  /**
   * Opens the `CSA_1` frame with this frame's operation. The button itself is hidden in
   * `afterInitComponents`.
   */
  private void clickCsoportos() {
    JdvFrame frame = createChildFrame("pelrerio.ta2.kabacsa.client.CSA_1");
    frame.setOperation(getOperation());
    frame.setVisible(true);
  }

  private void clickListazBezar() {
    // Printing needs at least one item row. With an empty table only an error is shown and nothing
    // is closed.
    if (tetelekTableModel.getRowCount() < 1) {
      JdvMessage.errorMsg(this, "Nincs tétel!");
      return;
    } else {
        // Chooses the document name and wording. Examples: foglalkoztató mode gives "KA_11F",
        // bejelentett-személy mode without foglalkoztató gives "KA_11B", and otherwise the name
        // stays "KA_11".
        String doc_name = "KA_11" ;
        String szm_fogl_01 = "személy";
        String szm_fogl_02 = "személyről";
        
        if ( vanFoglalkoztato ) {
            szm_fogl_01 = "foglalkoztató" ;
            szm_fogl_02 = "foglalkoztatóról" ;
            doc_name += "F" ;
        } else {
            if ( vanBejelentettSzemely ) {
                doc_name += "B" ;
            }
        }
        JdvMessage.showMessage(this, "A feldolgozás folyamatban.");
        String jdvMessage;
        // With the default of 1, `k % 1` is 0 for every k, so each data line starts a new person
        // block. In bejelentett-személy mode the server count sets the block size; with 3, blocks
        // start at k = 0, 3 and 6. A count of 0 would make `%` throw `ArithmeticException`, which
        // the catch turns into the print error message.
        int countSzolgAdatok = 1;
        int countBejelentettSzemely = 0;
        int countFoglalkoztatottak = 0;
        boolean ujBejelentettSzemely = false;
        String mep_nev = getMepNev();
        PrintFile doc = new PrintFile(doc_name, "");
        try {
            if ( vanBejelentettSzemely ) {
                countSzolgAdatok = adatszolgaltatasokBf.countAtiSzolgaltatottAdatok(getAtiId());
            }
            // The output file must be opened before any `add`, and it is closed before `runPrint`.
            // Any exception in between skips printing and the later close steps.
            doc.openOutputFile();    //file megnyitás
            doc.setRepetaBlokk(1);
            doc.addFirstPage("Külső adatszolgáltatás",
                    "Beküldő azonosító: " + kulsoUgyiratTextField.getText(),
                    "NEAK azonosító: " + getIktatoszam(),
                    doc_name);
            doc.add("Név="+adatkeroNevConstField.getText());
            String jogalapszoveg = jogalapTextArea.getText();
            if ( jogalapszoveg == null ) {
                jogalapszoveg = "";
            }
            // Line breaks in the jogalap text are replaced with spaces, so the whole text stays on
            // the single "Jog=" line.
            jogalapszoveg = jogalapszoveg.replace('\n', ' ');
            jogalapszoveg = jogalapszoveg.replace('\r', ' ');
            doc.add("Jog="+jogalapszoveg);
            // The period lines are written only in foglalkoztató or bejelentett-személy mode. A
            // null date prints as an empty value.
            if ( vanFoglalkoztato || vanBejelentettSzemely ) {
            	doc.add("Tól="+(tolDate==null?"":tolDate.toString()));
                doc.add("Ig="+(igDate==null?"":igDate.toString()));
            }
            doc.add("Elofej1="+mep_nev);
            doc.add("Elofej2="+mep_nev);
            doc.add("Blokkok=start");
            Vector sorok = new Vector();
            // For each table row, the data lines for that row are fetched from the server by
            // `atiId` and row number. The row then produces a "Sor=" line, an optional label, a
            // "Vnév=" line and one table block.
            for (int i=0; i<tetelekTableModel.getRowCount(); i++) {
                String sor = valueToString(tetelekTableModel.getValueAt(i,0));
                String taj = valueToString(tetelekTableModel.getValueAt(i,1));
                String nev = valueToString(tetelekTableModel.getValueAt(i,2));
                String vanAdatNev = valueToString(tetelekTableModel.getValueAt(i,3));
                String vanAdat = valueToString(tetelekTableModel.getValueAt(i,4));
                sorok = adatszolgaltatasokBf.getAdatnevAdat(getAtiId(),new JdvNumber(sor));
                doc.add("Sor="+sor);
                // No label line is written in foglalkoztató mode or when there is no bejelentett
                // személy. Otherwise the suffix picks the label.
                if ( vanFoglalkoztato || vanBejelentettSzemely == false ) {
                    // ilyenkor nem kerül címke a dokumentumba
                } else if ( bejelentettSzemelySuffix.equals("ELTARTO") ) {
                    doc.add("Vnév_text=Eltartó:");
                } else if ( bejelentettSzemelySuffix.equals("ELTARTOTT") ) {
                    doc.add("Vnév_text=Eltartott:");
                } else {
                    doc.add("Vnév_text=Név:");
                }
                // `vanAdat` "2" marks a search without an identified person or employer, so a
                // fixed sentence replaces the name. `valueToString` never returns null, so
                // `equals` is safe for missing values.
                if ( vanAdat.equals("2") ) {
                    doc.add("Vnév=A megadott adatokkal a " + szm_fogl_01 + " a nyilvántartásunkban nem azonositható");
                } else {
                    doc.add("Vnév="+nev);
                }
                doc.addTableStart();
                countFoglalkoztatottak = 0;
                countBejelentettSzemely = 0;
                // `vanAdat` "0" prints every data line whose second cell is non-blank; blank lines
                // are skipped. In bejelentett-személy mode the first printed line of each block
                // gets a "Sorsz=" numbering such as "4.2" for row 4, second person. The first cell
                // is prefixed unless in foglalkoztató mode.
                if ( vanAdat.equals("0") ) {
                    for (int k=0; k<sorok.size(); k++) {
                        if ( k % countSzolgAdatok == 0 ) {
                            ujBejelentettSzemely = true;
                        }
                        Vector sora = new Vector();
                        sora = (Vector) sorok.get(k);
                        if ( sora.get(1)!=null && sora.get(1).toString().trim().equals("") == false ) {
                            if ( vanBejelentettSzemely && ujBejelentettSzemely ) {
                                countBejelentettSzemely ++;
                                doc.add("Sorsz="+ sor + "." + countBejelentettSzemely);
                                ujBejelentettSzemely = false;
                            }
                            countFoglalkoztatottak ++;
                            // The running count is printed as a "n.\t" prefix only in
                            // foglalkoztató mode (see `getFoglalkoztatottakSorszam`). In other
                            // modes the prefix is empty.
                            doc.add(getFoglalkoztatottakSorszam(countFoglalkoztatottak)+(vanFoglalkoztato?"":(valueToString(sora.get(0))+"\t"))+valueToString(sora.get(1)));
                        }
                    }
                } else if (vanAdat.equals("1")) {
                    countFoglalkoztatottak ++;
                    doc.add("Nincs adat"+"\t"+"A keresett " + szm_fogl_02 + " a kért adatokat nem tartjuk nyilván");
                }
                doc.addTableStop();
            }
            doc.add("Blokkok=stop");
            doc.closeOutputFile();    //file lezárás
            doc.runPrint();

            JdvMessage.clearMessage();
        }
        catch (Exception exc){
                log.error("Unexpected exception", exc);
                JdvMessage.clearMessage();
                JdvMessage.errorMsg(this, "Hiba miatt nem sikerült a nyomtatás");
                return;
        }
        // The user must confirm both that printing succeeded and that the record should be closed.
        // Declining either question leaves the record open and the frame unchanged.
        jdvMessage = "Nyomtatás sikeresen megtörtént?";
        if (!JdvMessage.yesNo(this, jdvMessage)) {
            return;
        }
        jdvMessage = "Lezárja az adatszolgáltatást?";
        if (!JdvMessage.yesNo(this, jdvMessage)) {
            return;
        }
        // új alszám kiadása
        try {
            // Requests a new alszám with modification type "1", the user's MEPKOD, the főszám, the
            // fixed report type and the stored targy. A non-zero `OResult` is shown with its code
            // and stops the close.
            KaIktSzamModRec rec = new KaIktSzamModRec();
            rec.setIModTip("1");
            rec.setIMegye(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            rec.setIIktSzam(foszamTextField.getText());
            rec.setIIktSav(jelentesTipusTextField.getText());
            rec.setITargy(currentWtbKaIktatasokRec.getTargy());
            rec = kaBf.getNewAlszam(rec);
            if (rec.getOResult().intValue() != 0)  {
                JdvMessage.errorMsg(this, "Új alszám kiadása nem sikerült! Hiba kódja = " + rec.getOResult().toString());
                return;
            }
        } catch (Exception exc) {
            log.error(exc);
            JdvMessage.errorMsg(this, exc.toString());
            return;
        }
        // Deletes the work rows kept for this `atiId`. A failure here stops before the record is
        // marked.
        try {
            JdvNumber atiId = getAtiId();
            MegkeresesMunkakBfClient bf = new MegkeresesMunkakBfClient();
            bf.deleteMegkeresesMunkak(atiId);
        } catch (Exception e) {
            log.error(e);
            JdvMessage.errorMsg(this, 1029);
            return;
        }
        // Marks the record with "I" as its closing flag, with the current user as modifier. When
        // the parent is a `KA12` frame, its list is reloaded so the change shows there.
        try {
            JdvNumber id = getAtiId();
            JdvNumber modosito = JdvClientSystem.getAktualisFelhasznalo().getId();
            adatszolgaltatasokBf.updateAdatszolgaltatasok(id,
                                                          modosito,
                                                          "I");
            // Ha az ablakot KA_12-ből hívták, akkor a megjelenítő tábla frissítése
            if (getParentFrame() instanceof KA12) {
              ((KA12)getParentFrame()).startLoad();
            }
        } catch (Exception e) {
            log.error(e);
            JdvMessage.errorMsg(this, 1026);
            return;
        }
    }
    // Reached only after every step above has succeeded, because each failure or declined question
    // returns earlier.
    megszakitButton.doClick();
  }

  /**
   * Example: 3 gives "3.\t" in foglalkoztató mode, and "" in every other mode.
   */
  private String getFoglalkoztatottakSorszam(int sorszam) {
    String ss = "";
    if ( vanFoglalkoztato ) {
        ss = "" + sorszam + ".\t";
    }
    return ss;
  }

  /**
   * Turns a null cell into "" so that the callers can use `equals` and string concatenation
   * without null checks.
   */
  private String valueToString ( Object obj ) {
    if ( obj == null ) {
        return "";
    }
    return obj.toString();
  }

  /**
   * Looks up the name for the user's MEPKOD. A failure is only logged and returns "", so printing
   * still goes on with empty header lines.
   */
  private String getMepNev () {
    String mep_nev = "";
    try {
        NevesitesClient nevesitesBf = new NevesitesClient();
        mep_nev = nevesitesBf.getMepNev(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    } catch ( Exception exc ) {
        log.error("", exc);
    }
    return mep_nev;
  }

  /**
   * Opens the `KA00_07` frame with this frame's operation.
   */
  private void clickBszj() {
    JdvFrame frame = createChildFrame("pelrerio.ta2.ka.client.KA00_07");
    frame.setOperation(getOperation());
    frame.setVisible(true);
  }

  /**
   * Runs when the `TAJ101` frame closes. A null `tajSzam` counts as no hit. Answering yes to the
   * question discards the search, while answering no goes on to record a row with "*" instead of a
   * TAJ.
   */
  private void formWindowClosed(WindowEvent evt) {

      String hasznaltNev = null;
      String vanAdat = null;

      if (tajSzam == null) {
        vanAdat = "2"; // nem létezik ilyen TAJ nyilvántartásban;
        String jdvMessage = "Az indított keresésre nincs találat!\nTéves keresés?";
        if (JdvMessage.yesNo(this, jdvMessage)) {
          return;
        }
      }

      // ha foglalkoztató vagy bejel szem?
      if (tajSzam != null && (vanFoglalkoztato || vanBejelentettSzemely)) {
        try {
          int hibasTetelekSzama =
              adatszolgaltatasokBf.getSzemelyHibasTetelekSzama(tajSzam);
          if (hibasTetelekSzama > 0) {
            String folytatas =
                "Személynek vannak hibás tételei!\n          Kívánja folytatni?";
            if (!JdvMessage.yesNo(this, folytatas)) return;
          }
        }
        catch (Exception exc) {
          JdvMessage.errorMsg(this, exc.toString());
          return;
        }
      }

      try {
        JdvMessage.showMessage(this, ADATOK_ROGZITESE);
        // Collects data for the chosen TAJ, or for "*" when there was no hit. `utolsoSor` is then
        // refreshed so the steps below address the newly added row.
        adatszolgaltatasokBf.runAtiGyujt(getAtiId(), tajSzam == null ? "*" : tajSzam,
                                         null,
                                         JdvClientSystem.getAktualisFelhasznalo().getId(),
                                         JdvClientSystem.getAktualisAlkalmazas().getAlkId(),
                                         tolDate, igDate);
        utolsoSor = adatszolgaltatasokBf.getUtolsoSor(getAtiId());

        JdvMessage.clearMessage();
      } catch (Exception e) {
        log.error(e);
        JdvMessage.clearMessage();
        JdvMessage.errorMsg(this, 1025);
        return;
      }

      // For a found TAJ, the modal `AdatokGrid` shows the data of the new row. Result 1 stores
      // `vanAdat` "0" and result 2 stores "1". Any other result returns without reloading the
      // table, although the collected row already exists on the server.
      if (tajSzam != null) {
        try {
          hasznaltNev = adatszolgaltatasokBf.getNev(tajSzam);
        } catch (Exception e) {
          log.error(e);
          JdvMessage.errorMsg(this, e.toString());
          return;
        }
        try {
          AdatokGrid adatokGrid =
              (AdatokGrid) createChildDialog("pelrerio.ta2.kabacsa.client.AdatokGrid",
                                             true);
          adatokGrid.setTajSzam(tajSzam);
          adatokGrid.setHasznaltNev(hasznaltNev);
          adatokGrid.setAtiId(getAtiId());
          adatokGrid.setAdatok(adatszolgaltatasokBf.getAdatnevAdat(getAtiId(),
              utolsoSor));
          adatokGrid.setVisible(true);
          log.debug("modalResult=" + adatokGrid.getModalResult());
          if (adatokGrid.getModalResult() == 1) {
            vanAdat = "0"; // van adat
            adatszolgaltatasokBf.updateVanAdat(getAtiId(), utolsoSor, vanAdat);
          } else if (adatokGrid.getModalResult() == 2) {
            vanAdat = "1"; // nincs adat állapotba;
            adatszolgaltatasokBf.updateVanAdat(getAtiId(), utolsoSor, vanAdat);
          } else
            return; // megszakít
        } catch (Exception e) {
          log.error(e);
          JdvMessage.errorMsg(this, e.toString());
          return;
        }
      }
      // Reloads the item table so the new row is shown and, through `hitsLoaded`, selected as the
      // last row.
      try {
        loadTetelekTable();
      } catch (Exception e) {
        log.error(e);
        JdvMessage.errorMsg(this, 1025);
        return;
      }
  }

  /**
   * Reports a person event to the server and reads the returned vector: cell 1 is a message shown
   * when non-empty, and cell 0 is a limit. A null vector or `JdvBfException` gives false, and a
   * null limit gives true. A positive limit is decremented before it is stored; for example, 5 is
   * stored as 4 and returns true, while 0 returns false.
   */
  private boolean naplo(String tipus) {
    try {
      JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
      JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
      Vector limit = naplozasBf.szemelyEsemeny(tajSzam, alkId, felId, tipus,
                                               getAtiId(), "");
      if (limit == null) {
        return false;
      }
      String s = (String) limit.get(1);
      if (s != null && !s.equals(""))
        JdvMessage.errorMsg(this, s);
      JdvNumber n = (JdvNumber) limit.get(0);
      if (n == null)
        return true;
      int i = n.intValue();
      n = new JdvNumber("" + (i - 1));
      if (i > 0) {
        JdvClientSystem.setLekerdezesLimit(n);
        return true;
      } else
        return false;
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.getMessage());
      return false;
    }
  }

  private void setFieldsFromCurrentWtbKaIktatasokRec() {
    // The főszám is zero-padded to 7 digits, for example 1234 becomes "0001234". Focus then moves
    // to the külső azonosító, the next field to fill.
    foszamTextField.setText(insNullak(currentWtbKaIktatasokRec.getIktSzam(), 7));
    jelentesTipusTextField.setText(currentWtbKaIktatasokRec.getJelentesTipus());
    alszamTextField.setText(currentWtbKaIktatasokRec.getAlszam());
    evTextField.setText(currentWtbKaIktatasokRec.getEv());
    honapNapTextField.setText(currentWtbKaIktatasokRec.getHonapNap());
    adatkeroNevConstField.setText(currentWtbKaIktatasokRec.getBekNev());
    adatkeroCimConstField.setText(currentWtbKaIktatasokRec.getAdatkeroCim());
    kulsoUgyiratTextField.requestFocus();
  }

  /**
   * Stores the state and then sets the status text, the editable fields and each button for that
   * state. Callers rely on this method for every state change, because the click handlers check
   * `kaState` afterwards.
   */
  public void setKaState(int kaState) {
    this.kaState = kaState;
    switch (this.kaState) {
      // A new entry clears the form and the item table. Search, list, BSZJ and csoportos stay
      // disabled until `insert` moves the frame to `FIXED_STATE`.
      case INSERT_STATE:
        statusBar.setMegj("FELVITEL");
        clearDetails();
        setDetailsEnabled(true);
        tetelekTable.setEnabled(true);
        if (tetelekTableModel.getRowCount() >= 0) {
          clearAllRow();
        }
        tajKeresesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(false);
        mezoketTorolButton.setEnabled(true);
        megszakitButton.setEnabled(true);
        listazBezarButton.setEnabled(false);
        bszjButton.setEnabled(false);
        csoportosButton.setEnabled(false);
        kilepButton.setEnabled(true);
        break;
      // After a save the details are locked. With `rogzitettAdatkor`, the TAJ and BSZJ buttons are
      // enabled only without a foglalkoztató and the foglalkoztató search only with one, while
      // csoportos also needs input file "IGEN".
      case FIXED_STATE:
        statusBar.setMegj("RÖGZÍTETT");
        setDetailsEnabled(false);
        tetelekTable.setEnabled(true);
        if ( rogzitettAdatkor )  {
            listazBezarButton.setEnabled(true);
            tajKeresesButton.setEnabled(vanFoglalkoztato == false);
            foglalkoztatoKeresesButton.setEnabled(vanFoglalkoztato == true);
            bszjButton.setEnabled(vanFoglalkoztato == false);
            csoportosButton.setEnabled(vanFoglalkoztato == false && "IGEN".equals(inputFileComboBox.getSelectedItem()));
        } else {
            listazBezarButton.setEnabled(false);
            tajKeresesButton.setEnabled(false);
            foglalkoztatoKeresesButton.setEnabled(false);
            bszjButton.setEnabled(false);
            csoportosButton.setEnabled(false);
        }
        mezoketTorolButton.setEnabled(false);
        megszakitButton.setEnabled(true);
        kilepButton.setEnabled(true);
        tetelekTable.requestDefaultFocus();
        tetelekTable.requestFocus();
        break;
      case EXIT_STATE:
        closeFrame();
        break;
      // Same button rules as `FIXED_STATE`, but the item table is also loaded. `atiId` must
      // therefore be set before this state is entered, for example through
      // `detailsLoadFromAdatszolgaltatas`.
      case VIEW_STATE:
        statusBar.setMegj("KIVÁLASZTOTT");
        setDetailsEnabled(false);
        tetelekTable.setEnabled(true);
        if ( rogzitettAdatkor )  {
            listazBezarButton.setEnabled(true);
            tajKeresesButton.setEnabled(vanFoglalkoztato == false);
            foglalkoztatoKeresesButton.setEnabled(vanFoglalkoztato == true);
            bszjButton.setEnabled(vanFoglalkoztato == false);
            csoportosButton.setEnabled(vanFoglalkoztato == false && "IGEN".equals(inputFileComboBox.getSelectedItem()));
        } else {
            listazBezarButton.setEnabled(false);
            tajKeresesButton.setEnabled(false);
            foglalkoztatoKeresesButton.setEnabled(false);
            bszjButton.setEnabled(false);
            csoportosButton.setEnabled(false);
        }
        mezoketTorolButton.setEnabled(false);
        megszakitButton.setEnabled(true);
        kilepButton.setEnabled(true);
        loadTetelekTable();
        tetelekTable.requestDefaultFocus();
        tetelekTable.requestFocus();
        break;
      // Locks every button including `megszakitButton` and `kilepButton`, so the frame cannot be
      // left until another state is set.
      case PRINT_STATE:
        statusBar.setMegj("LISTÁZÁS");
        setDetailsEnabled(false);
        tetelekTable.setEnabled(true);
        tajKeresesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(false);
        mezoketTorolButton.setEnabled(false);
        megszakitButton.setEnabled(false);
        listazBezarButton.setEnabled(false);
        kilepButton.setEnabled(false);
        bszjButton.setEnabled(false);
        csoportosButton.setEnabled(false);
        break;
      // Only `megszakitButton` remains usable, and the item table is loaded, which again requires
      // `atiId` to be set.
      case ONLY_VIEW_STATE:
        statusBar.setMegj("MEGTEKINTÉS");
        setDetailsEnabled(false);
        tetelekTable.setEnabled(true);
        tajKeresesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(false);
        mezoketTorolButton.setEnabled(false);
        megszakitButton.setEnabled(true);
        listazBezarButton.setEnabled(false);
        kilepButton.setEnabled(false);
        bszjButton.setEnabled(false);
        csoportosButton.setEnabled(false);
        loadTetelekTable();
        break;
      // Rejects any other int, so a bad value never leaves the controls half configured.
      default:
        throw new IllegalArgumentException("Unexpected kaState: " + this.kaState);
    }
  }

  private void clearAllRow() {
    tetelekTableModel.clear();
  }

  private void setDetailsEnabled(boolean enabled) {
    // The jogalap and input-file combos stay disabled whatever `enabled` is. All other detail
    // fields follow the argument.
    jogalapAzonositoComboBox.setEnabled(false);
    foszamTextField.setEnabled(enabled);
    evTextField.setEnabled(enabled);
    honapNapTextField.setEnabled(enabled);
    kulsoUgyiratTextField.setEnabled(enabled);
    engedelyezoNeveComboBox.setEnabled(enabled);
    engedelyezoBeosztasaComboBox.setEnabled(enabled);
    engedelyezesDatumaDatePanel.setEnabled(enabled);
    kiadhatoCheckBox.setEnabled(enabled);
    nemKiadhatoCheckBox.setEnabled(enabled);
    iktatoszamLovButton.setEnabled(enabled);
    igenyNevComboBox.setEnabled(enabled);
    inputFileComboBox.setEnabled(false);
    engedelyezveBooComboBox.setEnabled(enabled);
  }

  /**
   * Resets only the form fields. The item table, `atiId` and the saved flag are left unchanged.
   */
  private void clearDetails() {
    jogalapAzonositoComboBox.setSelectedItem(null);
    jogalapAzonositoComboBox.setEnabled(false);
    jogalapTextArea.setText("");
    foszamTextField.setText("");
    evTextField.setText("");
    honapNapTextField.setText("");
    kulsoUgyiratTextField.setText(null);
    adatkeroNevConstField.setText("");
    adatkeroCimConstField.setText("");
    engedelyezoNeveComboBox.setSelectedItem(null);
    engedelyezoBeosztasaComboBox.setSelectedItem(null);
    engedelyezesDatumaDatePanel.setDatum(new JdvDate());
    kiadhatoCheckBox.setSelected(true);
    nemKiadhatoCheckBox.setSelected(false);
    igenyNevComboBox.setSelectedItem(null);
  }

  /**
   * True for null, "" and whitespace-only text such as "  ", and false for " 7 ".
   */
  private boolean isEmpty(String value) {
    return !(value != null && value.trim().length()!=0);
  }

  private void clearAdatkeroAdatok() {
    adatkeroNevConstField.setText("");
    adatkeroCimConstField.setText("");
  }

  /**
   * Needs all three editable parts to be filled. The főszám is padded to 7 digits, and year plus
   * month-day are parsed as one eight-character YYYYMMDD string. `showMsg` decides whether errors
   * are shown and focus moved; on every failure the megkereső fields are cleared.
   */
  private boolean validIktatoszam(boolean showMsg) {
    if ( isEmpty(foszamTextField.getText()) ||
         isEmpty(evTextField.getText()) ||
         isEmpty(honapNapTextField.getText())
    ) {
      clearAdatkeroAdatok();
      if (showMsg) {
        JdvMessage.errorMsg(this, "Hiányzik az iktatószám.");
        foszamTextField.requestDefaultFocus();
        foszamTextField.requestFocus();
      }
      return false;
    }
    foszamTextField.setText(insNullak(foszamTextField.getText(), 7));
    JdvDate idat = null;
    try {
      idat = new JdvDate(evTextField.getText() + honapNapTextField.getText(), "YYYYMMDD");
    }
    catch (Exception exc) {
      clearAdatkeroAdatok();
      if (showMsg) {
        JdvMessage.errorMsg(this, "Hibás iktatás dátum!");
      }
      return false;
    }
    try {
      // The search keys are written into the shared record, and the whole record is then replaced
      // by the server's answer. A not-found answer therefore also replaces the previous LOV
      // result.
      currentWtbKaIktatasokRec.setIktSzam(foszamTextField.getText());
      currentWtbKaIktatasokRec.setIktDat(idat);
      currentWtbKaIktatasokRec.setMegye(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      currentWtbKaIktatasokRec = kaBf.getWtbKaIktatasokRec(currentWtbKaIktatasokRec);
      if (currentWtbKaIktatasokRec.isFound()) {
        setFieldsFromCurrentWtbKaIktatasokRec();
        return true;
      } else {
        clearAdatkeroAdatok();
        if (showMsg) {
          JdvMessage.errorMsg(this, "Nem létező iktatószám!");
          foszamTextField.requestDefaultFocus();
          foszamTextField.requestFocus();
        }
        return false;
      }
    }
    catch (Exception exc) {
      clearAdatkeroAdatok();
      if (showMsg) {
        JdvMessage.errorMsg(this, exc.toString());
        foszamTextField.requestDefaultFocus();
        foszamTextField.requestFocus();
      }
      return false;
    }
  }

  /**
   * Checks run in screen order, and the first failure shows its message, focuses that field and
   * returns false. Only a full pass stores the ADI_ID of the selected jogalap row (cell 3) as
   * `adiId` for `insert`.
   */
  public boolean validForInsert() {
    if (!validIktatoszam(true))
      return false;
    if (igenyNevComboBox.getSelectedRow() == null) {
      JdvMessage.errorMsg(this, "Hiányzik az igény elnevezése.");
      igenyNevComboBox.requestDefaultFocus();
      igenyNevComboBox.requestFocus();
      return false;
    }
    if (jogalapAzonositoComboBox.getSelectedRow() == null) {
      JdvMessage.errorMsg(this, 10408);
      jogalapAzonositoComboBox.requestDefaultFocus();
      jogalapAzonositoComboBox.requestFocus();
      return false;
    }
    if (isEmpty(kulsoUgyiratTextField.getText())) {
      JdvMessage.errorMsg(this, "Hiányzik a külső azonosító.");
      kulsoUgyiratTextField.requestDefaultFocus();
      kulsoUgyiratTextField.requestFocus();
      return false;
    }
    // The editable combos are checked through their editor text, trimmed, so whitespace-only input
    // counts as missing.
    if (engedelyezoNeveComboBox.getEditor().getItem().toString().trim().length() == 0) {
      JdvMessage.errorMsg(this, 10403);
      engedelyezoNeveComboBox.requestDefaultFocus();
      engedelyezoNeveComboBox.requestFocus();
      return false;
    }
    if (engedelyezoBeosztasaComboBox.getEditor().getItem().toString().trim().length() == 0) {
      JdvMessage.errorMsg(this, 10404);
      engedelyezoBeosztasaComboBox.requestDefaultFocus();
      engedelyezoBeosztasaComboBox.requestFocus();
      return false;
    }
    // The approval date must be present, valid and not rejected by `compareToToday`; a positive
    // result from that call fails validation.
    if ( engedelyezesDatumaDatePanel.isEmpty() || !engedelyezesDatumaDatePanel.isValidDatum() || engedelyezesDatumaDatePanel.compareToToday() > 0) {
      JdvMessage.errorMsg(this, 10405);
      engedelyezesDatumaDatePanel.requestDefaultFocus();
      engedelyezesDatumaDatePanel.requestFocus();
      return false;
    }
    setAdiId(((JdvNumber)jogalapAzonositoComboBox.getSelectedRow().getCell(3)));
    return true;
  }

  /**
   * A null number gives an all-zero string, for example null with length 7 gives "0000000".
   */
  private String insNullak(JdvNumber value, int len) {
    String txt = "";
    if (value != null) txt = value.toString();
    return insNullak(txt, len);
  }

  /**
   * Trims the value and left-pads it with zeros up to `len`. For example, "42" with 7 gives
   * "0000042". A value already at least `len` long, such as "12345678", is returned unchanged.
   */
  private String insNullak(String value, int len) {
    if (value==null) value = "";
    StringBuffer sb = new StringBuffer(value.trim());
    while (sb.length() < len) {
      sb.insert(0, "0");
    }
    return sb.toString();
  }

  private String getIktatoszam() {
      // Builds the full iktatószám from the padded főszám, the fixed "-16-00000/" part and the raw
      // year and month-day text. For example, főszám "42" gives a result starting with
      // "0000042-16-00000/".
      String ikt = insNullak(foszamTextField.getText(), 7)+"-16-00000/"+evTextField.getText()+"/"+honapNapTextField.getText();
      return ikt;
  }

  /**
   * Saves only after `validForInsert` passes and the user confirms. On a server error it shows
   * message 1025 and leaves `kaState` and the saved flag unchanged, which is why the callers check
   * the state afterwards.
   */
  private void insert() {
    if (!validForInsert()) {
      return;
    }
    if ( !JdvMessage.yesNo(this, "Valóban rögzíti?") ) { 
        return; 
    } 
    try {
      KaAdatszolgaltatasokRec rec = new KaAdatszolgaltatasokRec();
      // Creator and modifier are both the current user. The megkereső address comes from
      // `currentWtbKaIktatasokRec`, so a successful iktatószám lookup must have happened first.
      rec.setBejegyzesTipus("1");
      rec.setKiadhato(kiadhatoCheckBox.isSelected() ? "I" : "N");
      rec.setHivatkozasKulso(kulsoUgyiratTextField.getText());
      rec.setHivatkozasBelso(getIktatoszam());
      rec.setLekerdezesCelja(null);
      rec.setEngedelyezveBoo("NEM".equals(engedelyezveBooComboBox.getSelectedItem()) ? "N" : "I");
      rec.setEngedelyezoNeve(engedelyezoNeveComboBox.getEditor().getItem().toString());
      rec.setBeosztas(engedelyezoBeosztasaComboBox.getEditor().getItem().toString());
      rec.setEngedelyzesDatum(engedelyezesDatumaDatePanel.getDate());
      rec.setLetrehozo(JdvClientSystem.getAktualisFelhasznalo().getId());
      rec.setModosito(rec.getLetrehozo());
      rec.setAdiId(getAdiId());
      rec.setMepkod(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      rec.setFoszam(foszamTextField.getText());
      // Parses the same year and month-day text that `validIktatoszam` already accepted, so this
      // step does not fail after a passing validation.
      rec.setIktatasDatum(new JdvDate(evTextField.getText() + honapNapTextField.getText(),
                                      "YYYYMMDD"));
      rec.setAdatkeroNev(adatkeroNevConstField.getText());
      rec.setIrszam(currentWtbKaIktatasokRec.getBekIrsz() ==
                    null ? null : currentWtbKaIktatasokRec.getBekIrsz().toString());
      rec.setHelyseg(currentWtbKaIktatasokRec.getBekHely());
      rec.setKozterulet(currentWtbKaIktatasokRec.getBekKter());
      rec.setHazszam(currentWtbKaIktatasokRec.getBekHsz());
      rec.setInpFile("IGEN".equals(inputFileComboBox.getSelectedItem())
                     ? "I" : "N");
      rec.setTargy(currentWtbKaIktatasokRec.getTargy());
      // The id returned by the server becomes both the record id and `atiId`, and switching to
      // `FIXED_STATE` enables the search buttons according to the flags.
      rec.setId(kaBf.insertTajAtiAdatszolgaltatasok(rec));
      setRogzitettAdatszolgaltatas(true);
      setAtiId(rec.getId());
      setKaState(FIXED_STATE);
    } catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg(this, 1025);
    }
  }


  /** Set the foglalkoztatoKeresesButton item state.
   *
   * @param allapot the new state of foglalkoztatoKeresesButton
   */
  public void setFoglalkoztatoKeresesButton(boolean allapot) {
    foglalkoztatoKeresesButton.setEnabled(allapot);
  }

  /** Set the listazBezarButton item state.
   *
   * @param allapot the new state of listazBezarButton
   */
  public void setListazBezarButton(boolean allapot) {
    listazBezarButton.setEnabled(allapot);
  }

  /** Get the tetelekTable Jdv component.
   *
   * @return the tetelekTable
   */
  public JdvTable getTetelekTable() {
    return tetelekTable;
  }

  /**
   * Shows a stored record. The flags are reset first, so a null record leaves them false and
   * changes nothing else. `tolIg` must have at least two elements. A failing detail lookup is
   * reported, but loading goes on with whatever flags were set before the failure.
   */
  public void detailsLoadFromAdatszolgaltatas(KaAdatszolgaltatasokRec kaAdatszolgaltatasokRec,
                                              JdvDate[] tolIg,
                                              String igenyNev,
                                              JdvNumber ajaId) {
    vanFoglalkoztato = false;
    vanBejelentettSzemely = false;
    bejelentettSzemelySuffix = "";
    if (kaAdatszolgaltatasokRec ==null) return;
    tolDate = tolIg[0];
    igDate = tolIg[1];
    this.setAtiId(kaAdatszolgaltatasokRec.getId());
    setRogzitettAdatszolgaltatas(true);
    try {
      String[] details = adatszolgaltatasokBf.getDetailsFromAdatcsoportok(getAtiId());
      // The server returns three strings: "true" in cell 0 or cell 1 sets the matching flag, and
      // cell 2 is the bejelentett-személy suffix.
      vanFoglalkoztato = details[0].equals("true");
      vanBejelentettSzemely = details[1].equals("true");
      bejelentettSzemelySuffix = details[2];
      // vanFoglalkoztato esetén ne lehessen taj keresést végrehajtani
      if ( vanFoglalkoztato ) {
        tajKeresesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(true);
      }
    } catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg(this, e.toString());
    }
    if (vanFoglalkoztato) {
        tetelekTable.getColumnModel().getColumn(1).setHeaderValue("Foglalkoztató");
        tetelekTable.getColumnModel().getColumn(2).setHeaderValue("Megnevezés");
    } else {
        tetelekTable.getColumnModel().getColumn(1).setHeaderValue("TAJ szám");
        tetelekTable.getColumnModel().getColumn(2).setHeaderValue("Viselt név");
    }
    foszamTextField.setText(valueToString(kaAdatszolgaltatasokRec.getFoszam()));
    jelentesTipusTextField.setText("16");
    alszamTextField.setText("00000");
    if ( kaAdatszolgaltatasokRec.getIktatasDatum()==null ) {
        evTextField.setText("");
        honapNapTextField.setText("");
    } else {
        // The iktatás date is formatted as YYYYMMDD. The first four characters go to the year
        // field and the remaining four to the month-day field.
        String iktDat = JdvDateConv.format(new JdvDate(kaAdatszolgaltatasokRec.getIktatasDatum()), "YYYYMMDD");
        evTextField.setText(iktDat.substring(0,4));
        honapNapTextField.setText(iktDat.substring(4));
    }
    kulsoUgyiratTextField.setText(kaAdatszolgaltatasokRec.getHivatkozasKulso());
    adatkeroNevConstField.setText(kaAdatszolgaltatasokRec.getAdatkeroNev());
    adatkeroCimConstField.setText(kaAdatszolgaltatasokRec.getAdatkeroCim());
    // The igény name is selected first so that `itemStateChanged` can reload the jogalap list for
    // it. `setSelectedItemById` can then find `ajaId` among the new rows.
    igenyNevComboBox.setSelectedItem(igenyNev);
    jogalapAzonositoComboBox.setSelectedItemById(ajaId);
    kiadhatoCheckBox.setSelected("I".equals(kaAdatszolgaltatasokRec.getKiadhato()));
    inputFileComboBox.setSelectedItem("I".equals(kaAdatszolgaltatasokRec.getInpFile())
                                      ? "IGEN" : "NEM");
    engedelyezveBooComboBox.setSelectedItem(
         "I".equals(kaAdatszolgaltatasokRec.getEngedelyezveBoo()) ? "IGEN" : "NEM");
    engedelyezoNeveComboBox.setSelectedItem(kaAdatszolgaltatasokRec.getEngedelyezoNeve());
    engedelyezoBeosztasaComboBox.setSelectedItem(kaAdatszolgaltatasokRec.getBeosztas());
    engedelyezesDatumaDatePanel.setDatum(kaAdatszolgaltatasokRec.getEngedelyzesDatum());
    // Rebuilds the shared record from the stored data, so a later close in `clickListazBezar`
    // reuses the stored targy for the new alszám.
    currentWtbKaIktatasokRec.init();
    currentWtbKaIktatasokRec.setBekNev(kaAdatszolgaltatasokRec.getAdatkeroNev());
    currentWtbKaIktatasokRec.setBekIrsz(
        kaAdatszolgaltatasokRec.getIrszam() == null ?
        null :
        new JdvNumber(kaAdatszolgaltatasokRec.getIrszam()));
    currentWtbKaIktatasokRec.setBekHely(kaAdatszolgaltatasokRec.getHelyseg());
    currentWtbKaIktatasokRec.setBekKter(kaAdatszolgaltatasokRec.getKozterulet());
    currentWtbKaIktatasokRec.setBekHsz(kaAdatszolgaltatasokRec.getHazszam());
    currentWtbKaIktatasokRec.setTargy(kaAdatszolgaltatasokRec.getTargy());
  }

  /** Set the string valued hivasiMod item state.
   *
   * @param hivasiMod egész számként értelmezhető szöveg
   */
  public void setHivasiMod(String hivasiMod) {
    // A null argument is ignored. A non-numeric string throws `NumberFormatException` from
    // `parseInt`.
    if (hivasiMod != null) {
      setHivasiMod(Integer.parseInt(hivasiMod));
    }
  }

  /**
   * Reacts only to SELECTED events. Selecting a jogalap shows its text with the caret at the
   * start, so the beginning is visible. Selecting an igény name reloads the jogalap list and
   * selects its first row, and clearing the igény name empties both the list and the text.
   */
  public void itemStateChanged(ItemEvent itemEvent) {
    if (itemEvent.getSource().equals(jogalapAzonositoComboBox)) {
      if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
        if (jogalapAzonositoComboBox.getSelectedIndex() == -1) {
          jogalapTextArea.setText("");
        } else {
          jogalapTextArea.setText(jogalapAzonositoComboBox.getSelectedRow().getCell(2).toString());
          jogalapTextArea.setCaretPosition(0);
        }
      }
    } else if (itemEvent.getSource().equals(igenyNevComboBox)) {
      if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
        if (igenyNevComboBox.getSelectedIndex() == -1) {
          jogalapAzonositoComboBox.removeAllItems();
          jogalapTextArea.setText("");
        } else {
          loadJogalapAzonositoComboBox((String) igenyNevComboBox.
                                       getSelectedRow().
                                       getDescription());
          if (jogalapAzonositoComboBox.getItemCount() > 0) {
            jogalapAzonositoComboBox.setSelectedIndex(0);
          }
        }
      }
    }
  }

  /**
   * Writes the same field as `setTajSzam`; `TAJ101` results reach `formWindowClosed` through this
   * value.
   */
  public void setTajszam(String tajszam) {
      this.tajSzam = tajszam;
  }

  /**
   * Has an empty body, so calling it has no effect.
   */
  public void detailsLoadFromAdatszolgaltatas(JdvQueryRow row) {
  }

  // Generált metódusok

  public JdvNumber getAdatSzolgaltatasokId() {
      return adatSzolgaltatasokId;
  }

  public void setAdatSzolgaltatasokId(JdvNumber adatSzolgaltatasokId) {
      this.adatSzolgaltatasokId = adatSzolgaltatasokId;
  }

  public JdvNumber getUtolsoSor() {
      return utolsoSor;
  }

  public void setUtolsoSor(JdvNumber utolsoSor) {
      this.utolsoSor = utolsoSor;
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

  public JdvNumber getAtiId() {
      return atiId;
  }

  /**
   * Changing it redirects every later server call, item table query and close operation to another
   * record.
   */
  public void setAtiId(JdvNumber atiId) {
      this.atiId = atiId;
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

  /**
   * The period is read only when collecting data and printing, so changing it does not affect rows
   * that already exist.
   */
  public void setTolDate(JdvDate tolDate) {
      this.tolDate = tolDate;
  }

  public JdvDate getIgDate() {
      return igDate;
  }

  public void setIgDate(JdvDate igDate) {
      this.igDate = igDate;
  }

  /**
   * Returns the value last passed to `setKaState`, or 0 before any call.
   */
  public int getKaState() {
      return kaState;
  }


  /** Hívási mód - hanyadik (egyben állapot) kérdezhető le az ablakról.
   *
   * @return Hívási mód: 1,2 v. 3
   */
  public int getHivasiMod() {
      return hivasiMod;
  }

  /** Az ablak hívási módjának és az ennek megfelelő állapotnak a beállítása
   *
   * @param hivasiMod NORMAL_HIVASIMOD, KA_12_HIVASIMOD v. CSAK_MEGTEKINTES_HIVASIMOD
   */
  public void setHivasiMod(int hivasiMod) {
    this.hivasiMod = hivasiMod;
    if (hivasiMod == NORMAL_HIVASIMOD) {
      setKaState(INSERT_STATE);
    } else if (hivasiMod == KA_12_HIVASIMOD) {
      setKaState(VIEW_STATE);
    } else if (hivasiMod == CSAK_MEGTEKINTES_HIVASIMOD) {
      setKaState(ONLY_VIEW_STATE);
    }
  }

  /** Rögzítés megtörtént v. sem?
   *
   * @return true, ha a rögzítés megtörtént
   */
  public boolean isRogzitettAdatszolgaltatas() {
      return rogzitettAdatszolgaltatas;
  }

  /** Rögzítés állapot beállítása
   *
   * @param rogzitettAdatszolgaltatas igaz, ha rögzítette
   */
  public void setRogzitettAdatszolgaltatas(boolean rogzitettAdatszolgaltatas) {
      this.rogzitettAdatszolgaltatas = rogzitettAdatszolgaltatas;
  }

  public boolean isRogzitettAdatkor() {
      return rogzitettAdatkor;
  }

  /**
   * Takes effect on buttons only at the next `setKaState` call with `FIXED_STATE` or `VIEW_STATE`.
   */
  public void setRogzitettAdatkor(boolean rogzitettAdatkor) {
      this.rogzitettAdatkor = rogzitettAdatkor;
  }

  /** Van-e foglalkoztató az adatcsoportoknál?
   *
   * @return true, ha van
   */
  public boolean isVanFoglalkoztato() {
      return vanFoglalkoztato;
  }


  /** Van-e foglalkoztató az adatcsoportoknál?
   * @param vanFoglalkoztato true, ha van
   */
  public void setVanFoglalkoztato(boolean vanFoglalkoztato) {
      // Only stores the flag. Table headers and buttons change only at the next
      // `detailsLoadFromAdatszolgaltatas` or `setKaState` call.
      this.vanFoglalkoztato = vanFoglalkoztato;
  }

  /** Van-e bejelentett személy az adatcsoportoknál?
   *
   * @return true, ha van
   */
  public boolean isVanBejelentettSzemely() {
      return vanBejelentettSzemely;
  }

  /** Bejelentett személy állapot beállítása
   *
   * @param vanBejelentettSzemely igaz, ha az
   */
  public void setVanBejelentettSzemely(boolean vanBejelentettSzemely) {
      this.vanBejelentettSzemely = vanBejelentettSzemely;
  }

  /** A bejelentett személy típusa (pl. ELTARTO, ELTARTOTT)
   *
   * @return Bejelentett egyén típusa
   */
  public String getBejelentettSzemelySuffix() {
      return bejelentettSzemelySuffix;
  }

  /** A bejelentett személy típusának beállítása (pl. ELTARTO, ELTARTOTT)
   *
   * @param bejelentettSzemelySuffix - Bejelentett egyén típusa
   */
  public void setBejelentettSzemelySuffix(String bejelentettSzemelySuffix) {
      // Must not be null when printing in bejelentett-személy mode, because `clickListazBezar`
      // calls `equals` on it.
      this.bejelentettSzemelySuffix = bejelentettSzemelySuffix;
  }


}

/*
 * Records one adatszolgáltatás request, then collects, shows and prints its items. The constructor
 * builds a null-layout form, and formWindowOpened turns hivasiMod into a kaState; setKaState
 * enables or disables the controls for each state. In INSERT_STATE the user chooses a szervezet,
 * then a megkereső in the LOV dialog (which reloads the jogalap combo), then fills the remaining
 * fields. While rogzitettAdatszolgaltatas is false, the TAJ, foglalkoztató and Adatkör buttons
 * first call insert, which validates, stores the record, keeps its id in atiId and moves to
 * FIXED_STATE. From then on the searches run runAtiGyujt for atiId and reload the item table, and
 * listazBezar prints the items, deletes the work rows and sets the record state to "I". The two
 * detailsLoadFromAdatszolgaltatas overloads fill the same fields from an existing record instead
 * of calling insert.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvCheckBox;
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
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokRec;
import pelrerio.ta2.kabacsa.MegkeresesMunkakBf;
import pelrerio.ta2.kabacsa.MegkeresesMunkakRec;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class KA_11
  extends pelrerio.krt.menu.client.KrtMenuModulFrame
  implements LekerdezesInterface, KA_11_Provider {

  /**
   * Shared by all instances; back-end failures are logged here before a message box is shown.
   */
  private static final org.apache.log4j.Category log = org.apache.log4j.Category.
      getInstance(KA_11.class);

  /**
   * Cell index of the text column in a jogalapComboBox row. initJogalapComboBox selects
   * JOGALAP_NEV, ID, JOGALAP in that order, so index 2 is jog.JOGALAP, the text copied into
   * jogalapszovegTextArea.
   */
  private static final int JOGALAP_SZOVEGE = 2;

  /**
   * Client used only by naplo to report a személy event.
   */
  private NaplozasBfClient naplozas = new NaplozasBfClient();

  private JdvNumber adatSzolgaltatasokId;

  /**
   * Row number returned by getUtolsoSor after each runAtiGyujt. formWindowClosed passes it to
   * getAdatnevAdat and updateVanAdat, so the dialog and the stored flag both refer to the row that
   * was just collected.
   */
  private JdvNumber utolsoSor;

  /**
   * Reset to null before TAJ101 opens and read in formWindowClosed, so a null value on close means
   * no person was chosen; setTajszam is its only public writer.
   */
  private String tajSzam;

  /**
   * Result of getAdatigenyekId for the selected szervezet and jogalap pair. setAdiId fills it
   * during validForInsert, and insert passes it to the back end.
   */
  private JdvNumber adiId;

  /**
   * Key of the stored record, set by insert or by either detailsLoad overload. Every collect,
   * print, delete and item query is filtered on it, so it must be non-null before any of them
   * runs.
   */
  private JdvNumber atiId;

  /**
   * Id chosen in the LOV dialog. validForInsert rejects the form while it is null, and insert
   * stores it with the record.
   */
  private JdvNumber megkeresoId = null;

  /**
   * Period bounds passed to runAtiGyujt and printed as Tól/Ig; they come from the loaded record
   * and may be null, which the print step turns into an empty string.
   */
  private JdvDate tolDate;

  private JdvDate igDate;

  /**
   * Read once, in formWindowOpened, to pick the starting state; it must therefore be set before
   * the frame is shown. It also decides whether validForInsert accepts a szervezet row without an
   * id.
   */
  private int hivasiMod = NORMAL_HIVASIMOD;

  /**
   * True once the record exists in the back end. While it is false, the search and Adatkör buttons
   * call insert before doing anything else.
   */
  private boolean rogzitettAdatszolgaltatas = false;

  /**
   * Set from outside. In FIXED and VIEW state it gates the listing and search buttons, and when
   * true the Adatkor frame is opened read-only.
   */
  private boolean rogzitettAdatkor = false;

  /**
   * Taken from details[0] of getDetailsFromAdatcsoportok. It switches between the TAJ and
   * foglalkoztató searches, the item query base, the column headers and the print layout.
   */
  private boolean vanFoglalkoztato = false;

  /**
   * Taken from details[1]. When true, the print groups data lines per person and labels them with
   * the suffix below.
   */
  private boolean vanBejelentettSzemely = false;

  /**
   * Taken from details[2]. The print compares it with "ELTARTO" and "ELTARTOTT" to choose the
   * Vnév_text label, and any other value gives the "Név:" label.
   */
  private String bejelentettSzemelySuffix = "";

  /**
   * Back-end client for the record, the item collection and the lookups; created in the
   * constructor before initComponents.
   */
  private AdatszolgaltatasokBfClient adatszolgaltatasokBf;

  /**
   * Shown while runAtiGyujt runs and cleared when the call returns or fails.
   */
  public static final String ADATOK_ROGZITESE =
      "Az adatok rögzítése folymatban van...";

  /**
   * Holds the items of atiId; loadTetelekTable sets its SQL, and tetelekTableModelHitsLoaded
   * reacts when it finishes loading.
   */
  private MegkeresesMunkakTableModel tetelekTableModel;

  /**
   * Holds one of the *_STATE constants; write it only through setKaState so that the controls
   * follow it.
   */
  private int kaState;

  private JdvButton adatkorButton;

  private JdvLabel belsoUgyiratLabel;

  private JdvTextField belsoUgyiratTextField;

  private JdvDatePanel engedelyezesDatumaDatePanel;

  private JdvLabel engedelyezesDatumaLabel;

  private JdvQueryComboBox engedelyezoBeosztasaComboBox;

  private JdvLabel engedelyezoBeosztasaLabel;

  private JdvLabel engedelyezoLabel;

  private JdvQueryComboBox engedelyezoNeveComboBox;

  private JdvLabel engedelyezoNeveLabel;

  private JdvButton foglalkoztatoKeresesButton;

  private JdvPanel formPanel;

  private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp1;

  private JdvStatusBarPanel jdvStatusBarPanel;

  private JdvQueryComboBox jogalapComboBox;

  private JdvLabel jogalapLabel;

  private JdvScrollPane jogalapszovegScrollPane;

  private JdvTextArea jogalapszovegTextArea;

  /**
   * Groups the two check boxes, so selecting one clears the other; insert reads only
   * kiadhatoCheckBox.
   */
  private javax.swing.ButtonGroup kiadhatoButtonGroup;

  private JdvCheckBox kiadhatoCheckBox;

  private JdvLabel kiadhatoLabel;

  private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;

  private JdvLabel kulsoUgyiratLabel;

  private JdvTextField kulsoUgyiratTextField;

  private JdvButton listazBezarButton;

  private JdvButton megkeresoLOVButton;

  private JdvLabel megkeresoLabel;

  private JdvTextField megkeresoTextField;

  private pelrerio.jdvt.gui.JdvButtonVissza megszakitButton;

  private JdvButton mezoketTorolButton;

  private JdvCheckBox nemKiadhatoCheckBox;

  private JdvQueryComboBox szervezetComboBox;

  private JdvLabel szervezetLabel;

  private JdvButton tajKeresesButton;

  private JdvLabel tetelekLabel;

  private JdvScrollPane tetelekScrollPane;

  private JdvTable tetelekTable;

  /**
   * Values handled by setKaState; any other value makes it throw IllegalArgumentException.
   */
  public static final int INSERT_STATE = 0;

  public static final int FIXED_STATE = 1;

  public static final int EXIT_STATE = 2;

  public static final int VIEW_STATE = 3;

  public static final int PRINT_STATE = 4;

  public static final int ONLY_VIEW_STATE = 5;

  /**
   * Values of hivasiMod that formWindowOpened maps to INSERT_STATE, VIEW_STATE and
   * ONLY_VIEW_STATE.
   */
  public static final int NORMAL_HIVASIMOD = 1;

  public static final int KA_12_HIVASIMOD = 2;

  public static final int CSAK_MEGTEKINTES_HIVASIMOD = 3;

  /**
   * Only builds the form; no state is applied until the window opens, so callers set hivasiMod and
   * load details before showing the frame.
   */
  public KA_11() {
    super();

    adatszolgaltatasokBf = new AdatszolgaltatasokBfClient();

    initComponents();
  }

  /**
   * Creates every widget, places each one with setBounds on the null-layout formPanel, wires
   * listeners to the handler methods and loads the szervezet and engedélyező combos. It then
   * centres an 800x600 frame: on a 1280x1024 screen it goes to (240, 212).
   */
  private void initComponents() { //GEN-BEGIN:initComponents
    kiadhatoButtonGroup = new javax.swing.ButtonGroup ();
    jdvStatusBarPanel = new JdvStatusBarPanel ();
    formPanel = new JdvPanel ();
    szervezetLabel = new JdvLabel ();
    megkeresoLabel = new JdvLabel ();
    jogalapLabel = new JdvLabel ();
    kulsoUgyiratLabel = new JdvLabel ();
    kulsoUgyiratTextField = new JdvTextField ();
    belsoUgyiratLabel = new JdvLabel ();
    belsoUgyiratTextField = new JdvTextField ();
    kiadhatoLabel = new JdvLabel ();
    kiadhatoCheckBox = new JdvCheckBox ();
    nemKiadhatoCheckBox = new JdvCheckBox ();
    engedelyezoLabel = new JdvLabel ();
    engedelyezoNeveLabel = new JdvLabel ();
    engedelyezoBeosztasaLabel = new JdvLabel ();
    engedelyezesDatumaLabel = new JdvLabel ();
    engedelyezesDatumaDatePanel = new JdvDatePanel ();
    foglalkoztatoKeresesButton = new JdvButton ();
    tajKeresesButton = new JdvButton ();
    adatkorButton = new JdvButton ();
    mezoketTorolButton = new JdvButton ();
    megszakitButton = new pelrerio.jdvt.gui.JdvButtonVissza ();
    listazBezarButton = new JdvButton ();
    tetelekLabel = new JdvLabel ();
    tetelekScrollPane = new JdvScrollPane ();
    tetelekTableModel = new MegkeresesMunkakTableModel ();
    tetelekTable = new JdvTable ();
    szervezetComboBox = new JdvQueryComboBox ();
    jogalapComboBox = new JdvQueryComboBox ();
    jogalapszovegScrollPane = new JdvScrollPane ();
    jogalapszovegTextArea = new JdvTextArea ();
    kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep ();
    jdvButtonHelp1 = new pelrerio.jdvt.gui.JdvButtonHelp ();
    engedelyezoNeveComboBox = new JdvQueryComboBox ();
    engedelyezoBeosztasaComboBox = new JdvQueryComboBox ();
    megkeresoLOVButton = new JdvButton ();
    megkeresoTextField = new JdvTextField ();

    setTitle ("Adatszolgáltatást igénylő (megkereső) adatainak rögzítése");
    setName ("KA_11");
    // The state is applied only on windowOpened, so anything that affects setKaState must already
    // be set when setVisible is called.
    addWindowListener (new java.awt.event.WindowAdapter () {
      public void windowOpened (java.awt.event.WindowEvent evt) {
        formWindowOpened (evt);
      }
    }
    );

    jdvStatusBarPanel.setFrame ("KA_11") ;

    getContentPane ().add (jdvStatusBarPanel, "South");

    formPanel.setBorder (javax.swing.BorderFactory.createBevelBorder (javax.swing.border.BevelBorder.RAISED));
    formPanel.setPreferredSize (new java.awt.Dimension (800, 560));
    // With a null layout, each component shows only at the bounds given by its setBounds call.
    formPanel.setLayout (null);

    szervezetLabel.setText ("* Szervezet megnevezése");
    formPanel.add (szervezetLabel);
    szervezetLabel.setBounds (42, 9, 180, 19);

    megkeresoLabel.setText ("* Megkereső megnevezése");
    formPanel.add (megkeresoLabel);
    megkeresoLabel.setBounds (370, 9, 190, 19);

    jogalapLabel.setText ("* Jogalap azonosító");
    formPanel.add (jogalapLabel);
    jogalapLabel.setBounds (42, 59, 150, 20);

    kulsoUgyiratLabel.setText ("* Ügyirat külső nyilvántartási száma");
    formPanel.add (kulsoUgyiratLabel);
    kulsoUgyiratLabel.setBounds (42, 152, 240, 19);

    formPanel.add (kulsoUgyiratTextField);
    kulsoUgyiratTextField.setBounds (42, 174, 300, 25);

    belsoUgyiratLabel.setText ("* Ügyirat belső nyilvántartási száma");
    formPanel.add (belsoUgyiratLabel);
    belsoUgyiratLabel.setBounds (370, 152, 240, 19);

    formPanel.add (belsoUgyiratTextField);
    belsoUgyiratTextField.setBounds (370, 174, 300, 25);

    kiadhatoLabel.setText ("* Érintett magánszemélynek");
    formPanel.add (kiadhatoLabel);
    kiadhatoLabel.setBounds (370, 210, 190, 19);

    kiadhatoButtonGroup.add (kiadhatoCheckBox);
    // Default choice; clearDetails restores the same selection.
    kiadhatoCheckBox.setSelected (true);
    kiadhatoCheckBox.setText ("Kiadható");
    formPanel.add (kiadhatoCheckBox);
    kiadhatoCheckBox.setBounds (580, 199, 81, 27);

    kiadhatoButtonGroup.add (nemKiadhatoCheckBox);
    nemKiadhatoCheckBox.setText ("Nem adható ki");
    formPanel.add (nemKiadhatoCheckBox);
    nemKiadhatoCheckBox.setBounds (580, 220, 115, 27);

    engedelyezoLabel.setText ("Az adatszolgáltatást engedélyező vezető");
    engedelyezoLabel.setFont (new java.awt.Font ("SansSerif", 1, 14));
    formPanel.add (engedelyezoLabel);
    engedelyezoLabel.setBounds (42, 230, 300, 19);

    engedelyezoNeveLabel.setText ("* Neve");
    formPanel.add (engedelyezoNeveLabel);
    engedelyezoNeveLabel.setBounds (42, 251, 60, 19);

    engedelyezoBeosztasaLabel.setText ("* Beosztása");
    formPanel.add (engedelyezoBeosztasaLabel);
    engedelyezoBeosztasaLabel.setBounds (370, 251, 90, 19);

    engedelyezesDatumaLabel.setText ("* Engedélyezés dátuma");
    formPanel.add (engedelyezesDatumaLabel);
    engedelyezesDatumaLabel.setBounds (633, 251, 152, 19);

    formPanel.add (engedelyezesDatumaDatePanel);
    engedelyezesDatumaDatePanel.setBounds (633, 272, 89, 26);

    foglalkoztatoKeresesButton.setMnemonic ('F');
    foglalkoztatoKeresesButton.setText ("Foglalkoztató keresés");
    // Starts disabled; setKaState and detailsLoadFromAdatszolgaltatas enable it only when
    // vanFoglalkoztato is true.
    foglalkoztatoKeresesButton.setEnabled (false);
    foglalkoztatoKeresesButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        foglalkoztatoKeresesButtonActionPerformed (evt);
      }
    }
    );

    formPanel.add (foglalkoztatoKeresesButton);
    foglalkoztatoKeresesButton.setBounds (130, 310, 171, 25);

    tajKeresesButton.setMnemonic ('T');
    tajKeresesButton.setText ("TAJ keresés");
    tajKeresesButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        tajKeresesButtonActionPerformed (evt);
      }
    }
    );

    formPanel.add (tajKeresesButton);
    tajKeresesButton.setBounds (28, 310, 102, 25);

    adatkorButton.setMnemonic ('A');
    adatkorButton.setText ("Adatkör");
    adatkorButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        adatkorButtonActionPerformed (evt);
      }
    }
    );

    formPanel.add (adatkorButton);
    adatkorButton.setBounds (301, 310, 70, 25);

    mezoketTorolButton.setMnemonic ('E');
    mezoketTorolButton.setText ("Mezőket töröl");
    mezoketTorolButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        mezoketTorolButtonActionPerformed (evt);
      }
    }
    );

    formPanel.add (mezoketTorolButton);
    mezoketTorolButton.setBounds (371, 310, 113, 25);

    megszakitButton.setMnemonic ('M');
    megszakitButton.setText ("Megszakít");
    formPanel.add (megszakitButton);
    megszakitButton.setBounds (484, 310, 87, 25);

    listazBezarButton.setMnemonic ('L');
    listazBezarButton.setText ("Listáz, bezár");
    listazBezarButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        listazBezarButtonActionPerformed (evt);
      }
    }
    );

    formPanel.add (listazBezarButton);
    listazBezarButton.setBounds (571, 310, 103, 25);

    tetelekLabel.setText ("A megkeresés tételei:");
    tetelekLabel.setFont (new java.awt.Font ("SansSerif", 1, 14));
    formPanel.add (tetelekLabel);
    tetelekLabel.setBounds (320, 345, 170, 19);

    tetelekScrollPane.setPreferredSize (new java.awt.Dimension (453, 165));
    // The model is attached before initTetelekTable, because that method sets widths on columns 0
    // to 3 of the column model the model provides.
    tetelekTable.setModel (tetelekTableModel);
    tetelekTable.setPreferredScrollableViewportSize (new java.awt.Dimension (450, 130));

    initTetelekTable ();

    tetelekScrollPane.setViewportView (tetelekTable);

    formPanel.add (tetelekScrollPane);
    tetelekScrollPane.setBounds (30, 370, 740, 150);

    // The combo is loaded and its selection cleared before the item listener is added, so this
    // first load does not run szervezetComboBoxItemStateChanged.
    initSzervezetComboBox ();

    szervezetComboBox.addItemListener (new java.awt.event.ItemListener () {
      public void itemStateChanged (java.awt.event.ItemEvent evt) {
        szervezetComboBoxItemStateChanged (evt);
      }
    }
    );

    formPanel.add (szervezetComboBox);
    szervezetComboBox.setBounds (42, 30, 300, 25);

    // Disabled until a megkereső is chosen in the LOV dialog, which reloads and enables it.
    jogalapComboBox.setEnabled (false);
    jogalapComboBox.setEditable (false);
    jogalapComboBox.addItemListener (new java.awt.event.ItemListener () {
      public void itemStateChanged (java.awt.event.ItemEvent evt) {
        jogalapComboBoxItemStateChanged (evt);
      }
    }
    );

    formPanel.add (jogalapComboBox);
    jogalapComboBox.setBounds (42, 80, 160, 25);

    jogalapszovegTextArea.setLineWrap (true);
    jogalapszovegTextArea.setEnabled (false);

    jogalapszovegScrollPane.setViewportView (jogalapszovegTextArea);

    formPanel.add (jogalapszovegScrollPane);
    jogalapszovegScrollPane.setBounds (215, 65, 565, 80);

    kilepButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        kilepButtonActionPerformed (evt);
      }
    }
    );

    formPanel.add (kilepButton);
    kilepButton.setBounds (674, 310, 51, 25);

    formPanel.add (jdvButtonHelp1);
    jdvButtonHelp1.setBounds (725, 310, 52, 25);

    engedelyezoNeveComboBox.setEditable (true);
    initEngedelyezoNeveComboBox ();

    formPanel.add (engedelyezoNeveComboBox);
    engedelyezoNeveComboBox.setBounds (42, 272, 300, 25);

    engedelyezoBeosztasaComboBox.setEditable (true);
    initEngedelyezoBeosztasaComboBox ();

    formPanel.add (engedelyezoBeosztasaComboBox);
    engedelyezoBeosztasaComboBox.setBounds (370, 272, 240, 25);

    megkeresoLOVButton.setText ("...");
    // Enabled by szervezetComboBoxItemStateChanged once a szervezet with an id is selected.
    megkeresoLOVButton.setEnabled (false);
    megkeresoLOVButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        megkeresoLOVButtonActionPerformed (evt);
      }
    }
    );

    formPanel.add (megkeresoLOVButton);
    megkeresoLOVButton.setBounds (680, 30, 30, 25);

    // Display only; its text comes from the LOV result or from a loaded record.
    megkeresoTextField.setEnabled (false);
    formPanel.add (megkeresoTextField);
    megkeresoTextField.setBounds (370, 30, 300, 25);

    getContentPane ().add (formPanel, java.awt.BorderLayout.CENTER);

    // Centred from the screen size and the fixed 800x600 frame size, using integer division.
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit ().
        getScreenSize ();
    setBounds ( (screenSize.width - 800) / 2,
               (screenSize.height - 600) / 2, 800, 600);
  }//GEN-END:initComponents

  /**
   * Copies the text cell of the selected jogalap row into the text area. Index -1, for example
   * after setSelectedItem(null), clears it. The caret is moved to 0 so a long wrapped text is
   * shown from its start.
   */
  private void jogalapComboBoxItemStateChanged (ItemEvent evt) {
    if (jogalapComboBox.getSelectedIndex () == -1) {
      jogalapszovegTextArea.setText ("");
    }
    else {
      jogalapszovegTextArea.setText (jogalapComboBox.getSelectedRow ().getCell(JOGALAP_SZOVEGE).toString());
      jogalapszovegTextArea.setCaretPosition (0);
    }
  }

  private void megkeresoLOVButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_megkeresoLOVButtonActionPerformed
    // Opened as a modal child dialog, so the code below runs only after the dialog is closed.
    LOV lov = (LOV) createChildDialog ("pelrerio.ta2.kabacsa.client.LOV", true);
    // Lists organisations linked to the selected szervezet, at most 200 rows by rownum. The string
    // ends inside an open like literal, and the order clause is passed separately to setSQL. The
    // selected szervezet row must exist here, which holds because the button is enabled only after
    // one is chosen.
    String sql = "select s.MEGNEVEZES, s.ID from KRT_SZERVEZETEK s, KRT_SZERVEZETKAPCSOLATOK k where k.PRT_ID=" +
        szervezetComboBox.getSelectedRow ().getId ().toString () +
        " and k.PRT_ID_KAPCSOLT_SZERVEZETE=s.ID and rownum<=200 " +
        "and s.MEGNEVEZES like '";
    lov.setSQL (sql, "order by s.MEGNEVEZES");
    lov.setLabel ("Szervezet:");
    lov.setVisible (true);

    // A modal result of 1 takes the name and id. The jogalap list is then reloaded, filtered by
    // the szervezet selection rather than by megkeresoId, and focus moves there.
    if (lov.getModalResult () == 1) {
      megkeresoTextField.setText (lov.getResult ());
      megkeresoId = lov.getResultId ();
      initJogalapComboBox(); //Leválogat
      jogalapComboBox.setEnabled(true);
      jogalapComboBox.requestFocus ();
    }
  } //GEN-LAST:event_megkeresoLOVButtonActionPerformed

  /**
   * insert may fail validation or be declined, so the state check below opens the dialog only once
   * a record exists (FIXED) or a loaded one is shown (VIEW).
   */
  private void foglalkoztatoKeresesButtonActionPerformed (ActionEvent evt) {
    if (!rogzitettAdatszolgaltatas)
      insert();
    if (getKaState () == VIEW_STATE || getKaState () == FIXED_STATE) {
      FoglalkoztatoKereses foglalkoztatoKereses = (FoglalkoztatoKereses) createChildDialog ("pelrerio.ta2.kabacsa.client.FoglalkoztatoKereses", true);
      foglalkoztatoKereses.setCimkeLabel ("Foglalkoztató nyilv.szám:");
      foglalkoztatoKereses.setVisible (true);
      // On acceptance, the chosen id goes to runAtiGyujt as the third argument with a null TAJ,
      // the same slot formWindowClosed leaves null. utolsoSor and the table are then refreshed,
      // and a null id ends the handler silently.
      if (foglalkoztatoKereses.getModalResult () == 1) {
        String id = foglalkoztatoKereses.getResultId();
        if (id == null) return;

        try {
          JdvMessage.showMessage (this, ADATOK_ROGZITESE);
          adatszolgaltatasokBf.runAtiGyujt (
              getAtiId (),
              null,
              new JdvNumber(id),
              JdvClientSystem.getAktualisFelhasznalo ().getId (),
              JdvClientSystem.getAktualisAlkalmazas ().getAlkId (),
              tolDate,
              igDate
              );
          utolsoSor = adatszolgaltatasokBf.getUtolsoSor (getAtiId ());
          loadTetelekTable();
          JdvMessage.clearMessage ();
        } catch (Exception e) {
          // The message is cleared before the error box, so the progress text does not stay on
          // screen after a failure.
          log.error(e);
          JdvMessage.clearMessage ();
          JdvMessage.errorMsg (this, 1025);
          return;
        }
      }
    }
  }

  /**
   * Enables the LOV button only for a row with an id. An empty selection only logs and leaves the
   * button as it was.
   */
  private void szervezetComboBoxItemStateChanged (ItemEvent evt) {//GEN-FIRST:event_szervezetComboBoxItemStateChanged
    if (szervezetComboBox.getSelectedRow () != null &&
        szervezetComboBox.getSelectedRow ().getId () != null) {
      megkeresoLOVButton.setEnabled(true);
      megkeresoLOVButton.requestFocus();
    }
    else
      log.debug ("ures szervezet");
  } //GEN-LAST:event_szervezetComboBoxItemStateChanged

  private void kilepButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_kilepButtonActionPerformed

  } //GEN-LAST:event_kilepButtonActionPerformed

  /**
   * Prints every item of atiId. After the user confirms the print, it deletes the work rows, sets
   * the record state to "I", refreshes a KA_12 parent and clicks megszakitButton. Each failing
   * step shows a message and stops, so the later steps are skipped.
   */
  private void listazBezarButtonActionPerformed (ActionEvent evt) {
    // An empty table stops here, before any file is opened.
    if (tetelekTableModel.getRowCount() < 1)
    {
      JdvMessage.errorMsg(this, "Nincs tétel!");
      return;
    }
    // The document name is the frame name set in initComponents plus a mode suffix. With
    // vanFoglalkoztato the result is "KA_11F", which takes precedence over "KA_11B" for
    // vanBejelentettSzemely.
    String doc_name = getName();
    String szm_fogl_01 = "személy";
    String szm_fogl_02 = "személyről";

    if (vanFoglalkoztato)
    {
      szm_fogl_01 = "foglalkoztató";
      szm_fogl_02 = "foglalkoztatóról";
      doc_name += "F";
    }
    else if (vanBejelentettSzemely)
    {
      doc_name += "B";
    }

    JdvMessage.showMessage(this, "A feldolgozás folyamatban.");
    // Number of data lines per person. It stays 1 unless vanBejelentettSzemely is true, in which
    // case the back-end count for atiId replaces it.
    int countSzolgAdatok = 1;
    int countBejelentettSzemely = 0;
    int countFoglalkoztatottak = 0;
    boolean ujBejelentettSzemely = false;
    // Fetched before the file is opened; a lookup failure yields "" rather than stopping the
    // print.
    String mep_nev = getMepNev();
    PrintFile doc = new PrintFile(doc_name, "");
    try
    {
      if (vanBejelentettSzemely)
      {
        countSzolgAdatok = adatszolgaltatasokBf.countAtiSzolgaltatottAdatok(getAtiId());
      }
      doc.openOutputFile();
      doc.setRepetaBlokk(1);
      doc.addFirstPage("Külső adatszolgáltatás",
                       "Beküldő azonosító: " + kulsoUgyiratTextField.getText(),
                       "NEAK azonosító: " + belsoUgyiratTextField.getText(),
                       doc_name);

      // The output is a sequence of key=value lines. Name and jogalap text are always written, and
      // Tól/Ig are written only in foglalkoztató or bejelentett mode.
      doc.add("Név=" + megkeresoTextField.getText());
      doc.add("Jog=" + jogalapszovegTextArea.getText());
      if (vanFoglalkoztato || vanBejelentettSzemely)
      {
        doc.add("Tól=" + (tolDate==null ? "" : tolDate.toString()));
        doc.add("Ig=" + (igDate==null ? "" : igDate.toString()));
      }

      doc.add("Elofej1=" + mep_nev);
      doc.add("Elofej2=" + mep_nev);
      doc.add("Blokkok=start");
      String sor;
      String nev;
      String vanAdat;
      Vector sorok = new Vector();
      Vector sora;
      // Writes one block per table row: Sor, an optional Vnév_text label, Vnév, then a table whose
      // body depends on the row's VAN_ADAT value.
      for (int i = 0; i < tetelekTableModel.getRowCount(); i++)
      {
        sor = valueToString(tetelekTableModel.getValueAt(i, MegkeresesMunkakTableModel.SOR));
        valueToString(tetelekTableModel.getValueAt(i, MegkeresesMunkakTableModel.TAJ));
        nev = valueToString(tetelekTableModel.getValueAt(i, MegkeresesMunkakTableModel.HASZNALT_NEV));
        valueToString(tetelekTableModel.getValueAt(i, MegkeresesMunkakTableModel.VAN_ADAT_NEV));
        vanAdat = valueToString(tetelekTableModel.getValueAt(i, MegkeresesMunkakTableModel.VAN_ADAT));
        // Fetches the data lines stored for this row number; each element is a Vector whose cells
        // 0 and 1 are printed below.
        sorok = adatszolgaltatasokBf.getAdatnevAdat(getAtiId(), new JdvNumber(sor));
        doc.add("Sor=" + sor);
        if (vanBejelentettSzemely)
        {
          if (bejelentettSzemelySuffix.equals("ELTARTO"))
          {
            doc.add("Vnév_text=Eltartó:");
          }
          else if (bejelentettSzemelySuffix.equals("ELTARTOTT"))
          {
            doc.add("Vnév_text=Eltartott:");
          }
          else
          {
            doc.add("Vnév_text=Név:");
          }
        }
        // Three VAN_ADAT values are handled: "2" prints a not-identified sentence instead of the
        // name, "0" prints the data lines and "1" prints a single no-data line. Any other value
        // prints the name and an empty table.
        if (vanAdat.equals("2"))
        { //A megadott adatokkal a x nem azonosithato
          doc.add("Vnév=A megadott adatokkal a " + szm_fogl_01 + " a nyilvántartásunkban nem azonositható");
        }
        else
        {
          doc.add("Vnév=" + nev);
        }
        doc.addTableStart();
        //------------------------------------
        countFoglalkoztatottak = 0;
        countBejelentettSzemely = 0;
        if (vanAdat.equals("0"))
        {
          int k;
          for (k = 0; k < sorok.size(); k++)
          {
            // A remainder of zero marks the first line of a person's group. For example, with
            // countSzolgAdatok 3 and 7 lines, k = 0, 3 and 6 start groups, printed as Sorsz=sor.1,
            // sor.2 and sor.3. If a group's first line is blank, the flag carries over to the next
            // printed line.
            if (k % ( (countSzolgAdatok)) == 0)
            {
              ujBejelentettSzemely = true;
            }
            sora = new Vector();
            sora = (Vector) sorok.get(k);
            // Lines whose second cell is null or blank are skipped; they are neither printed nor
            // counted.
            if (sora.get(1) == null || sora.get(1).toString().trim().equals(""))
              continue;
            if (vanBejelentettSzemely && ujBejelentettSzemely)
            {
              countBejelentettSzemely++;
              doc.add("Sorsz=" + sor + "." + countBejelentettSzemely);
              ujBejelentettSzemely = false;
            }
            countFoglalkoztatottak++;
            // In foglalkoztató mode a line reads "n.\t" plus cell 1, for example "3.\tvalue".
            // Otherwise it reads cell 0, a tab, then cell 1, with no number.
            doc.add(getFoglalkoztatottakSorszam(countFoglalkoztatottak) +
                    (vanFoglalkoztato ? "" : valueToString(sora.get(0)) + "\t") +
                    valueToString(sora.get(1)));
          }

        }
        else if (vanAdat.equals("1"))
        {
          // Writes a single fixed line; the wording uses the person or foglalkoztató form chosen
          // at the start.
          countFoglalkoztatottak++;
          doc.add("Nincs adat\t" + "A keresett " + szm_fogl_02 + " a kért adatokat nem tartjuk nyilván");
        }
        //------------------------------------
        doc.addTableStop();
      }
      doc.add("Blokkok=stop");
      // The file is closed before runPrint so the printed output includes everything written.
      doc.closeOutputFile();
      doc.runPrint();
      JdvMessage.clearMessage();
    }
    catch (Exception exc)
    {
      log.error("Unexpected exception", exc);
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, "Hiba miatt nem sikerült a nyomtatás");
      return;
    }
    String jdvMessage = "Nyomtatás sikeresen megtörtént?";
    // Answering no returns here and leaves the work rows and record state untouched, so the
    // listing can be repeated.
    if (!JdvMessage.yesNo (this, jdvMessage) )
    {
      return; // ---> kilepes
    }
    try {
      JdvNumber atiId = getAtiId ();
      MegkeresesMunkakBf bf = new MegkeresesMunkakBfClient();
      // Deletes the work rows of atiId; if this fails, the record state is not updated.
      bf.deleteMegkeresesMunkak(atiId);
    }  catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg (this, 1029);
      return;
    }
    try {
      JdvNumber id = getAtiId ();
      // The modifier stored with the state change is the current user.
      JdvNumber modosito = JdvClientSystem.getAktualisFelhasznalo ().getId ();
      // Az AdatSzolgaltasok állapotának I(tt)

      adatszolgaltatasokBf.updateAdatszolgaltatasok (id, modosito, "I");

      // A KA_12 parent reloads its list so it shows the record's new state.
      if (getParentFrame () instanceof KA_12) {
        ( (KA_12) getParentFrame ()).startLoad();
      }
    } catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg (this, 1026);
      return;
    }
    megszakitButton.doClick(); // eloveve a nyomogombrol
  } //GEN-LAST:event_listazBezarButtonActionPerformed

  /**
   * Returns the line prefix for the print: "n.\t" in foglalkoztató mode, for example 2 gives
   * "2.\t", and an empty string otherwise.
   */
  private String getFoglalkoztatottakSorszam(int sorszam)
  {
    String ss = "";
    if (vanFoglalkoztato)
    {
      ss = "" + sorszam + ".\t";
    }
    return ss;
  }

  /**
   * Turns null table cells into "", so string comparisons such as vanAdat.equals work on empty
   * cells.
   */
  private String valueToString(Object obj)
  {
    if (obj == null)
      return "";
    else
      return obj.toString();
  }

  /**
   * Looks up the name for the current user's MEP code for both print headers. Any exception is
   * logged and "" is returned, so printing continues with empty headers.
   */
  private String getMepNev()
  {
    String mep_nev = "";
    try
    {
      NevesitesClient nevesitesBf = new NevesitesClient();
      mep_nev = nevesitesBf.getMepNev(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    }
    catch (Exception exc)
    {
      log.error("", exc);
    }
    return mep_nev;
  }

  /**
   * Only resets the input fields; it does not touch the item table or kaState.
   */
  private void mezoketTorolButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_mezoketTorolButtonActionPerformed
    clearDetails();

  } //GEN-LAST:event_mezoketTorolButtonActionPerformed

  /**
   * Outside ONLY_VIEW_STATE it first stores the record if needed. The Adatkor frame opens only in
   * VIEW, FIXED or ONLY_VIEW state, so a failed or declined insert ends the handler.
   */
  private void adatkorButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_adatkorButtonActionPerformed
    if (getKaState() != ONLY_VIEW_STATE)
    {
    if (!rogzitettAdatszolgaltatas)
      insert();
    }
    if (getKaState () != VIEW_STATE &&
        getKaState () != FIXED_STATE &&
        getKaState () != ONLY_VIEW_STATE)
      return;
    JdvFrame adatkor = createChildFrame("pelrerio.ta2.kabacsa.client.Adatkor");
    ( (Adatkor) adatkor).setValues();
    adatkor.setVisible(true);
    // The frame is switched to read-only after it is shown, when the data set is already fixed or
    // the whole form is view-only.
    if (rogzitettAdatkor || getKaState() == ONLY_VIEW_STATE)
      ( (Adatkor) adatkor).setComponentsEnabled(false);
  } //GEN-LAST:event_adatkorButtonActionPerformed

  /**
   * Clears tajSzam, opens TAJ101 with hivasiMod 9 and returns at once. The rest of the flow runs
   * in formWindowClosed when TAJ101 closes, by which time tajSzam is expected to have been set
   * through setTajszam.
   */
  private void tajKeresesButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_tajKeresesButtonActionPerformed
    if (!rogzitettAdatszolgaltatas)
      insert();
    if (getKaState () != VIEW_STATE && getKaState () != FIXED_STATE)
      return;
    tajSzam = null;
    TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
    taj101.setHivasiMod (9);
    taj101.setVisible (true);
    taj101.addWindowListener (new java.awt.event.WindowAdapter () {
      public void windowClosed (java.awt.event.WindowEvent evt) {
        formWindowClosed (evt);
      }
    }
    );

  } //GEN-LAST:event_tajKeresesButtonActionPerformed

  /**
   * Continues the TAJ search after TAJ101 closes. It optionally warns about faulty items, runs
   * runAtiGyujt for the chosen TAJ (or "*"), asks in AdatokGrid whether the data may be given,
   * stores vanAdat for utolsoSor and reloads the table.
   */
  private void formWindowClosed (WindowEvent evt) { //TAJ101 closed event-je
    String hasznaltNev = null;
    String vanAdat = null;

    // With no TAJ chosen, answering yes returns so another search can be started. Answering no
    // goes on and collects with "*", and the local vanAdat "2" is not stored anywhere.
    if(tajSzam == null) // Kilépett a TAJ101 ablakbol
    {
      vanAdat = "2";
      String jdvMessage = "Az indított keresésre nincs találat!\nTéves keresés?";
      if (JdvMessage.yesNo (this, jdvMessage)) // Más keresés
        return;
    }

    // The faulty-item check runs only in foglalkoztató or bejelentett mode. A positive count asks
    // for confirmation, and a lookup failure stops the flow.
    if (tajSzam != null && (vanFoglalkoztato || vanBejelentettSzemely))
    {
      try
      {
        int hibasTetelekSzama = adatszolgaltatasokBf.getSzemelyHibasTetelekSzama(tajSzam);
        if (hibasTetelekSzama > 0)
        {
          String folytatas = "Személynek vannak hibás tételei!\n          Kívánja folytatni?";
          if (!JdvMessage.yesNo(this,folytatas))
          {
            return;
          }
        }
      }
      catch(Exception exc)
      {
        JdvMessage.errorMsg(this, exc.toString());
        return;
      }
    }

    try
    {
      JdvMessage.showMessage(this, ADATOK_ROGZITESE);
      // "*" is sent when no TAJ was chosen; the foglalkoztató id argument is always null on this
      // path.
      adatszolgaltatasokBf.runAtiGyujt(getAtiId(),
                                       tajSzam == null ? "*" : tajSzam,
                                       null,
                                       JdvClientSystem.getAktualisFelhasznalo().getId(),
                                       JdvClientSystem.getAktualisAlkalmazas().getAlkId(),
                                       tolDate,
                                       igDate);
      utolsoSor = adatszolgaltatasokBf.getUtolsoSor(getAtiId());
      JdvMessage.clearMessage();
    }
    catch (Exception e)
    {
      log.error(e);
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, 1025);
      return;
    }
    // Without a TAJ the name lookup and dialog are skipped, and the flow goes straight to
    // reloading the table.
    if (tajSzam != null)
    {
      try
      {
        hasznaltNev = adatszolgaltatasokBf.getNev(tajSzam);
      }
      catch (Exception e)
      {
        log.error(e);
        JdvMessage.errorMsg(this, e.toString());
        return;
      }
      try
      {
        AdatokGrid adatokGrid = (AdatokGrid) createChildDialog("pelrerio.ta2.kabacsa.client.AdatokGrid", true);
        adatokGrid.setTajSzam(tajSzam);
        adatokGrid.setHasznaltNev(hasznaltNev);
        adatokGrid.setAtiId(getAtiId());
        // Shows the data lines of the row just collected, found by utolsoSor.
        adatokGrid.setAdatok(adatszolgaltatasokBf.getAdatnevAdat(getAtiId(), utolsoSor));
        adatokGrid.setVisible(true);
        log.debug("modalResult=" + adatokGrid.getModalResult());
        // Modal result 1 stores "0" and 2 stores "1" for this row, the codes the print step reads.
        // Any other result returns without storing a value or reloading the table.
        if (adatokGrid.getModalResult() == 1)
        {
          vanAdat = "0";
          adatszolgaltatasokBf.updateVanAdat(getAtiId(), utolsoSor, vanAdat);

        }
        else if (adatokGrid.getModalResult() == 2)
        {
          vanAdat = "1";
          adatszolgaltatasokBf.updateVanAdat(getAtiId(), utolsoSor, vanAdat);

        }
        else return;
      }
      catch (Exception e)
      {
        log.error(e);
        JdvMessage.errorMsg(this, e.toString());
        return;
      }
    }
    try
    {
      loadTetelekTable();
    }
    catch (Exception e)
    {
      log.error(e);
      JdvMessage.errorMsg(this, 1025);
      return;
    }
  }

  /**
   * Reports a személy event for tajSzam and atiId and applies the reply. A null reply or
   * JdvBfException returns false. Reply element 1, if non-empty, is shown as an error. A null
   * element 0 returns true. Otherwise the decremented value becomes the new query limit when the
   * old value was positive: 5 sets 4 and returns true, while 0 returns false and leaves the limit
   * as it was.
   */
  private boolean naplo(String tipus) {
    try {
      JdvNumber alkId = JdvClientSystem.
                        getAktualisAlkalmazas().getAlkId();
      JdvNumber felId = JdvClientSystem.
                        getAktualisFelhasznalo().getId();
      java.util.Vector limit = naplozas.szemelyEsemeny(tajSzam, alkId,
          felId, tipus, getAtiId(), "");
      if (limit == null)
        return false;
      String s = (String) limit.get(1);
      if (s != null && !s.equals (""))
        JdvMessage.errorMsg(this, s);
      JdvNumber n = (JdvNumber) limit.get(0);
      if (n == null)
        return true;
      int i = n.intValue();
      n = new JdvNumber ("" + (i - 1) );
      if (i > 0) {
        JdvClientSystem.setLekerdezesLimit(n);
        return true;
      }
      return false;
    }
    catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.getMessage());
      return false;
    }
  }

  /**
   * Maps hivasiMod to the first state; any other hivasiMod value calls no setKaState, so the
   * controls stay as initComponents left them.
   */
  private void formWindowOpened (java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    if (hivasiMod == NORMAL_HIVASIMOD)
      setKaState (INSERT_STATE);
    else if (hivasiMod == KA_12_HIVASIMOD)
      setKaState (VIEW_STATE);
    else if (hivasiMod == CSAK_MEGTEKINTES_HIVASIMOD)
      setKaState (ONLY_VIEW_STATE);
  } //GEN-LAST:event_formWindowOpened

  /**
   * Offers the names this user stored before, filtered by MODOSITO equal to the current user's id
   * and made distinct and sorted. The combo is editable, so new names can be typed, and a load
   * failure leaves the list empty.
   */
  private void initEngedelyezoNeveComboBox () {
    engedelyezoNeveComboBox.setSql("select distinct ENGEDELYEZO_NEVE from " +
      "TAJ_ATI_ADATSZOLGALTATASOK where " +
      "MODOSITO=" + JdvClientSystem.getAktualisFelhasznalo().getId() +
      " order by ENGEDELYEZO_NEVE");
    try {
      engedelyezoNeveComboBox.loadHits();
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("initEngedelyezoNeveComboBox: " + e.toString());
    }
  }

  /**
   * Same pattern as the name combo, over the BEOSZTAS column.
   */
  private void initEngedelyezoBeosztasaComboBox () {
    engedelyezoBeosztasaComboBox.setSql("select distinct BEOSZTAS from " +
      "TAJ_ATI_ADATSZOLGALTATASOK where " +
      "MODOSITO=" + JdvClientSystem.getAktualisFelhasznalo().getId() +
      " order by BEOSZTAS");
    try {
      engedelyezoBeosztasaComboBox.loadHits();
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("initEngedelyezoBeosztasaComboBox: " + e.toString());
    }
  }

  /**
   * Loads organisations whose validity interval contains sysdate (the open end goes through
   * ftools.ormaxdate), that are approved and have tipus 3. The selection is then cleared so
   * nothing is preselected.
   */
  private void initSzervezetComboBox () {
    szervezetComboBox.setSql("select MEGNEVEZES, ID from " +
                             "KRT_SZERVEZETEK where " +
                             "ERV_KEZD_DATUM <= sysdate " +
                             "and ftools.ormaxdate(ERV_VEGE_DATUM)" +
                             ">= sysdate " +
                             "and JOVAHAGYVA_BOO = 'I' " +
                             "and tipus = 3 " +
                             "order by MEGNEVEZES");
    try {
      szervezetComboBox.loadHits();
      szervezetComboBox.setSelectedItem(null);
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("initSzervezetComboBox: " + e.toString());
    }
  }

  /**
   * Precondition: szervezetComboBox has a selected row, because its id is put into the query text.
   * Only jogalap rows whose request for that szervezet and whose jogalap record are both currently
   * valid and approved are listed. The column order sets JOGALAP_SZOVEGE to 2.
   */
  private void initJogalapComboBox() {
    jogalapComboBox.setSql("select jog.JOGALAP_NEV, jog.ID, jog.JOGALAP from " +
                     "TAJ_ATI_JOGALAPOK jog," +
                     "TAJ_ATI_ADAT_IGENYEK igeny " +
                     "where igeny.PRT_ID = " + szervezetComboBox.getSelectedRow().getId().toString() +
                     " and igeny.ERV_KEZD_DATUM <= sysdate" +
                     " and ftools.ormaxdate(igeny.ERV_VEGE_DATUM)>= sysdate" +
                     " and igeny.JOVAHAGYVA_BOO = 'I'" +
                     " and igeny.AJA_ID = jog.ID" +
                     " and jog.ERV_KEZD_DATUM <= sysdate" +
                     " and ftools.ormaxdate(jog.ERV_VEGE_DATUM)>= sysdate" +
                     " and jog.JOVAHAGYVA_BOO = 'I'" +
                     " order by jog.JOGALAP_NEV");
    try {
      jogalapComboBox.loadHits();
      jogalapComboBox.setSelectedItem(null);
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("initJogalapComboBox: " + e.toString());
    }
  }

  /**
   * Attaches the hits-loaded callback, sets widths for four columns and registers the table with
   * the status bar.
   */
  private void initTetelekTable() {

    tetelekTableModel.addQueryListener(new JdvQueryListener () {
      public void hitsLoaded (JdvQueryEvent e) {
        tetelekTableModelHitsLoaded(e);
      }
    }
    );

    tetelekTable.getColumnModel().getColumn(0).setPreferredWidth(80);
    tetelekTable.getColumnModel().getColumn(1).setPreferredWidth(120);
    tetelekTable.getColumnModel().getColumn(2).setPreferredWidth(300);
    tetelekTable.getColumnModel().getColumn(3).setPreferredWidth(260);

    jdvStatusBarPanel.registerJTable (tetelekTable);
  }

  /**
   * Runs after each load. It clears the message shown by loadTetelekTable, then selects and
   * scrolls to the last row: with 4 rows, index 3 is selected.
   */
  public void tetelekTableModelHitsLoaded (JdvQueryEvent e) {
    JdvMessage.clearMessage();
    int index = tetelekTable.getModel().getRowCount()-1;
    tetelekTable.getSelectionModel().setSelectionInterval(index,index);
    tetelekTable.scrollRectToVisible(tetelekTable.getCellRect(index, 0, false));
  }

  public JdvNumber getAdatSzolgaltatasokId() {
    return adatSzolgaltatasokId;
  }

  private void setAdatSzolgaltatasokId(JdvNumber adatszolgaltatasokId) {
    this.adatSzolgaltatasokId = adatszolgaltatasokId;
  }

  public int getKaState() {
    return kaState;
  }

  /**
   * Stores the state and sets the controls for it. Each case sets the status-bar text; INSERT
   * clears the form and VIEW and ONLY_VIEW also reload the items, so those cases need atiId set.
   * EXIT closes the frame.
   */
  public void setKaState(int kaState) {
    this.kaState = kaState;
    switch (kaState) {
      // New entry: the fields are cleared and editable, the item table is emptied and disabled,
      // and the search and listing buttons stay off until insert succeeds.
      case INSERT_STATE:
        jdvStatusBarPanel.setMegj("FELVITEL");
        clearDetails();
        setDetailsEnabled(true);

        tetelekTable.setEnabled(false);
        // ADATRESZLETEK TORLESE
        if (tetelekTableModel.getRowCount() >= 0) {
          clearAllRow();
        }
        tajKeresesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(false);
        mezoketTorolButton.setEnabled(true);
        megszakitButton.setEnabled(true);
        listazBezarButton.setEnabled(false);
        kilepButton.setEnabled(true);

        szervezetComboBox.requestDefaultFocus();
        szervezetComboBox.requestFocus();
        break;
      // Record stored: the fields are locked. With rogzitettAdatkor, listing is enabled and
      // exactly one of the two search buttons is on, chosen by vanFoglalkoztato; without it all
      // three are off.
      case FIXED_STATE:
        jdvStatusBarPanel.setMegj("RÖGZÍTETT");
        setDetailsEnabled(false);

        tetelekTable.setEnabled(true);
        if (rogzitettAdatkor) {
          listazBezarButton.setEnabled(true);
          tajKeresesButton.setEnabled(!vanFoglalkoztato);// ha van foglalkoztato tiltva
          foglalkoztatoKeresesButton.setEnabled(vanFoglalkoztato); // fordítva is
        }
        else  {
          listazBezarButton.setEnabled(false);
          tajKeresesButton.setEnabled(false);
          foglalkoztatoKeresesButton.setEnabled(false); // ha nincs adatkör semmi
        }

        mezoketTorolButton.setEnabled(false);
        megszakitButton.setEnabled(true);
        kilepButton.setEnabled(true);

        tetelekTable.requestDefaultFocus();
        tetelekTable.requestFocus();
        break;
      case EXIT_STATE:
        this.closeFrame();
        break;
      // Read-only viewing: everything except megszakitButton is disabled, kilepButton included,
      // and the items are loaded.
      case ONLY_VIEW_STATE:
    			    jdvStatusBarPanel.setMegj("MEGTEKINTÉS");
        		    setDetailsEnabled(false);

    			    tetelekTable.setEnabled(true);

        		    tajKeresesButton.setEnabled(false);
        		    foglalkoztatoKeresesButton.setEnabled(false);

        		    mezoketTorolButton.setEnabled(false);
        		    megszakitButton.setEnabled(true);
        		    listazBezarButton.setEnabled(false);
        		    kilepButton.setEnabled(false);

    		    loadTetelekTable();
    		    break;
      // A loaded record uses the same button rules as FIXED_STATE, then reloads the items for
      // atiId.
      case VIEW_STATE:
    			    jdvStatusBarPanel.setMegj("KIVÁLASZTOTT");
        		    setDetailsEnabled(false);

    			    tetelekTable.setEnabled(true);
    			    if (rogzitettAdatkor) {
        				listazBezarButton.setEnabled(true);
        				tajKeresesButton.setEnabled(!vanFoglalkoztato);
        				foglalkoztatoKeresesButton.setEnabled(vanFoglalkoztato);
    			    }
    			    else  {
        				listazBezarButton.setEnabled(false);
        				tajKeresesButton.setEnabled(false);
        				foglalkoztatoKeresesButton.setEnabled(false);
    			    }

        		    mezoketTorolButton.setEnabled(false);
        		    megszakitButton.setEnabled(true);
        		    kilepButton.setEnabled(true);

    		    loadTetelekTable();

                                tetelekTable.requestDefaultFocus();
                                tetelekTable.requestFocus();
        		    break;
      // Every button is disabled and the fields and table are locked.
      case PRINT_STATE:
        		    jdvStatusBarPanel.setMegj("LISTÁZÁS");
        		    setDetailsEnabled(false);

    		    tetelekTable.setEnabled(false);

        		    tajKeresesButton.setEnabled(false);
        		    foglalkoztatoKeresesButton.setEnabled(false);

        		    mezoketTorolButton.setEnabled(false);
        		    megszakitButton.setEnabled(false);
        		    listazBezarButton.setEnabled(false);
        		    kilepButton.setEnabled(false);
        		    break;
      default:
        		    throw new IllegalArgumentException("Unexpected kaState: " + kaState);
    }
  }

  /**
   * The select base depends on vanFoglalkoztato and is filtered to atiId and ordered by sor, so
   * the last row has the highest sor. Precondition: atiId is non-null, since its text is put into
   * the query. The message shown here is cleared by tetelekTableModelHitsLoaded.
   */
  private void loadTetelekTable () {
    StringBuffer sb = new StringBuffer();
    sb.append(MegkeresesMunkakRec.getSelectBase(vanFoglalkoztato));
    sb.append(" and ati_id = ");
    sb.append(getAtiId().toString());
    sb.append(" order by sor");

    tetelekTableModel.setSql(sb.toString());
    if (log.isDebugEnabled())
      log.debug("select: " + sb.toString());
    JdvMessage.showMessage(this, "        Keresés folyamatban        ");
    tetelekTableModel.loadHits();
  }

  private void clearAllRow() {
    tetelekTableModel.clear();
  }

  /**
   * The LOV button and jogalap combo are always disabled here, whatever the argument. Only a
   * szervezet selection or an LOV result enables them again.
   */
  private void setDetailsEnabled(boolean enabled) {
    szervezetComboBox.setEnabled(enabled);
    megkeresoLOVButton.setEnabled(false);
    jogalapComboBox.setEnabled(false);
    kulsoUgyiratTextField.setEnabled(enabled);
    belsoUgyiratTextField.setEnabled(enabled);
    engedelyezoNeveComboBox.setEnabled(enabled);
    engedelyezoBeosztasaComboBox.setEnabled(enabled);
    engedelyezesDatumaDatePanel.setEnabled(enabled);
    kiadhatoCheckBox.setEnabled(enabled);
    nemKiadhatoCheckBox.setEnabled(enabled);
  }

  /**
   * Resets every input to its starting value, enables only the szervezet combo for a new choice
   * and sets the date to a new JdvDate.
   */
  private void clearDetails() {
    szervezetComboBox.setSelectedItem(null);
    szervezetComboBox.setEnabled(true);
    megkeresoTextField.setText("");
    megkeresoTextField.setEnabled (false);
    jogalapComboBox.setSelectedItem(null);
    jogalapComboBox.setEnabled(false);
    kulsoUgyiratTextField.setText(null);
    belsoUgyiratTextField.setText(null);
    engedelyezoNeveComboBox.setSelectedItem("");
    engedelyezoBeosztasaComboBox.setSelectedItem("");
    engedelyezesDatumaDatePanel.setDatum(new JdvDate());
    kiadhatoCheckBox.setSelected(true);
    nemKiadhatoCheckBox.setSelected(false);

    szervezetComboBox.requestDefaultFocus();
    szervezetComboBox.requestFocus();
  }

  public boolean getRogzitettAdatszolgaltatas() {
    return rogzitettAdatszolgaltatas;
  }
  public void setRogzitettAdatszolgaltatas(boolean newRogzitettAdatszolgaltatas) {
    rogzitettAdatszolgaltatas = newRogzitettAdatszolgaltatas;
  }
  public boolean getRogzitettAdatkor() {
    return rogzitettAdatkor;
  }
  public void setRogzitettAdatkor(boolean newRogzitettAdatkor) {
    rogzitettAdatkor = newRogzitettAdatkor;
  }

  public int getHivasiMod() {
    return hivasiMod;
  }
  public void setHivasiMod(int newHivasiMod) {
    this.hivasiMod = newHivasiMod;
  }

  public JdvNumber getAtiId() {
    return this.atiId;
  }
  public void setAtiId(JdvNumber newAtiId) {
    this.atiId = newAtiId;
  }
  private JdvNumber getAdiId() {
    return adiId;
  }
  private void setAdiId() {
    // Both combos must have a selected row. If either id is null the method returns and keeps any
    // earlier adiId, and on a back-end error it shows the message and also keeps the earlier
    // value.
    JdvNumber prtId = (JdvNumber) szervezetComboBox.getSelectedRow().getId();
    JdvNumber ajaId = (JdvNumber) jogalapComboBox.getSelectedRow().getId();
    if (ajaId == null || prtId == null) return;
    try {
      adiId =
          adatszolgaltatasokBf.getAdatigenyekId(prtId, ajaId);
    }
    catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg(this, e.toString());
    }
  }

  /**
   * Fills the form from a record row. The three mode fields are reset first, so a null row leaves
   * them cleared and changes nothing else. Cells 11, 12 and 13 are read by raw index: 12 and 13 as
   * the period bounds, and 11, when set, as the id whose name fills the megkereső field.
   */
  public void detailsLoadFromAdatszolgaltatas (JdvQueryRow row) {
    vanFoglalkoztato = false;
    vanBejelentettSzemely = false;
    bejelentettSzemelySuffix = "";

    if (row == null)
      return;

    setAtiId ( (JdvNumber) row.getCell(AdatszolgaltatasokTableModel.ID));

    tolDate  = (JdvDate) row.getCell(12);
    igDate = (JdvDate) row.getCell(13);

    setRogzitettAdatszolgaltatas(true);

    String szervezetNev = "";

    try {
      if (row.getCell(11) != null) {
        szervezetNev = adatszolgaltatasokBf.getSzervezetNev2(
            (JdvNumber) row.getCell(11));
      }

      // Expects at least three strings; "true" in the first two switches the modes, and the third
      // is the label suffix. A failure is shown and the form is still filled.
      String[] details = adatszolgaltatasokBf.getDetailsFromAdatcsoportok(getAtiId());

      vanFoglalkoztato = details[0].equals("true");
      vanBejelentettSzemely = details[1].equals("true");
      bejelentettSzemelySuffix = details[2];

      // Only the foglalkoztató case changes buttons here; otherwise they keep their current state.
      if (vanFoglalkoztato) {
        tajKeresesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(true);
      }
    } catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg(this, e.toString());
    }

    szervezetComboBox.setEnabled(true);
    szervezetComboBox.setEditable(true);
    // The szervezet is selected by name before initJogalapComboBox runs, because the jogalap query
    // reads this selection.
    szervezetComboBox.setSelectedItem( (String) row.getCell(AdatszolgaltatasokTableModel.MEGNEVEZES));

    megkeresoLOVButton.setEnabled(true);
    megkeresoTextField.setText(szervezetNev);

    initJogalapComboBox();

    jogalapComboBox.setEnabled(true);
    jogalapComboBox.setEditable(true);
    jogalapComboBox.setSelectedItem( (String) row.getCell(AdatszolgaltatasokTableModel.JOGALAP_NEV));

    // The text area is filled here as well as in the item listener, so it shows even when the
    // listener is not fired for this selection.
    if (jogalapComboBox.getSelectedIndex() != -1) {
      jogalapszovegTextArea.setText(jogalapComboBox.getSelectedRow().getCell(JOGALAP_SZOVEGE).
                                    toString());
      jogalapszovegTextArea.setCaretPosition(0);
    }

    kulsoUgyiratTextField.setText( (String) row.getCell(AdatszolgaltatasokTableModel.HIVATKOZAS_KULSO));
    belsoUgyiratTextField.setText( (String) row.getCell(AdatszolgaltatasokTableModel.HIVATKOZAS_BELSO));
    engedelyezoNeveComboBox.setSelectedItem( (String) row.getCell(AdatszolgaltatasokTableModel.ENGEDELYEZO_NEVE));
    engedelyezoBeosztasaComboBox.setSelectedItem( (String) row.getCell(AdatszolgaltatasokTableModel.BEOSZTAS));
    engedelyezesDatumaDatePanel.setDatum( (JdvDate) row.getCell(AdatszolgaltatasokTableModel.ENGEDELYZES_DATUM));
    String kiadhato = (String) row.getCell(AdatszolgaltatasokTableModel.KIADHATO);
    // "I" selects kiadható and any other value selects nem kiadható.
    kiadhatoCheckBox.setSelected(kiadhato.equals("I"));
    if (!kiadhatoCheckBox.isSelected())
      nemKiadhatoCheckBox.setSelected( true);
  }
  /**
   * Fills a locked form from a KaAdatszolgaltatasokRec, selecting the szervezet by prtId and the
   * jogalap by ajaId. tolIg must hold the start at index 0 and the end at index 1. Lookup failures
   * are only logged, in which case the modes stay false and the TAJ headers are used. Both search
   * buttons are left disabled.
   */
  public void detailsLoadFromAdatszolgaltatas (
      pelrerio.ta2.ka.KaAdatszolgaltatasokRec kaAdatszolgaltatasokRec,
      JdvDate[] tolIg, JdvNumber prtId, JdvNumber ajaId) {
    vanFoglalkoztato = false;
    vanBejelentettSzemely = false;
    bejelentettSzemelySuffix = "";

    tolDate = tolIg[0];
    igDate = tolIg[1];

    setAtiId(kaAdatszolgaltatasokRec.getId());

    setRogzitettAdatszolgaltatas(true);

    String megkeresoNev = "";

      try {
        if (kaAdatszolgaltatasokRec.getIgPrtId() != null) {
          megkeresoNev = adatszolgaltatasokBf.getSzervezetNev2(
              kaAdatszolgaltatasokRec.getIgPrtId());
        }
      } catch (Exception e) {
        log.error(e);
      }

      try {
        String[] details = adatszolgaltatasokBf.getDetailsFromAdatcsoportok(getAtiId());

        vanFoglalkoztato = details[0].equals("true");
        vanBejelentettSzemely = details[1].equals("true");
        bejelentettSzemelySuffix = details[2];

        tajKeresesButton.setEnabled(false);
        foglalkoztatoKeresesButton.setEnabled(false);

      }
      catch (Exception e) {
        log.error(e);
      }


    // fejlécek a tételek típusa szerint
    if (vanFoglalkoztato) {
      tetelekTable.getColumnModel().getColumn(1).setHeaderValue("Foglalkoztató");
      tetelekTable.getColumnModel().getColumn(2).setHeaderValue("Megnevezés");
    }
    else {
      tetelekTable.getColumnModel().getColumn(1).setHeaderValue("TAJ szám");
      tetelekTable.getColumnModel().getColumn(2).setHeaderValue("Viselt név");
    }

    szervezetComboBox.setEnabled(false);
    // The szervezet must be selected before initJogalapComboBox, whose query is built from it; the
    // combo is disabled so the selection cannot change.
    szervezetComboBox.setSelectedItemById(prtId);

    megkeresoLOVButton.setEnabled(false);
    megkeresoTextField.setText(megkeresoNev);

    initJogalapComboBox();

    jogalapComboBox.setEnabled(false);
    jogalapComboBox.setSelectedItemById(ajaId);

    if (jogalapComboBox.getSelectedIndex() != -1) {
      jogalapszovegTextArea.setText(jogalapComboBox.getSelectedRow().getCell(JOGALAP_SZOVEGE).
                                    toString());
      jogalapszovegTextArea.setCaretPosition(0);
    }

    kulsoUgyiratTextField.setText(kaAdatszolgaltatasokRec.getHivatkozasKulso());
    belsoUgyiratTextField.setText(kaAdatszolgaltatasokRec.getHivatkozasBelso());
    engedelyezoNeveComboBox.setSelectedItem(kaAdatszolgaltatasokRec.
                                            getEngedelyezoNeve());
    engedelyezoBeosztasaComboBox.setSelectedItem(kaAdatszolgaltatasokRec.
        getBeosztas());
    engedelyezesDatumaDatePanel.setDatum(kaAdatszolgaltatasokRec.
                                         getEngedelyzesDatum());
    kiadhatoCheckBox.setSelected("I".equals(kaAdatszolgaltatasokRec.
                                            getKiadhato()));
  }

  private String getTajSzam() {
    return tajSzam;
  }
  /**
   * The public way to set the TAJ that formWindowClosed reads after the TAJ101 frame closes.
   */
  public void setTajszam(String newTajSzam) {
    this.tajSzam = newTajSzam;
  }


  /**
   * A felvitelhez kötelező mezők ellenőrzése; hiba esetén üzenetet ad
   * és a hibás mezőre állítja a fókuszt.
   * @return a rögzítés lehetséges vagy sem
   */
          public boolean validForInsert () {
    // insert elotti ellenorzes
            boolean valid = true;


            // The first group stops at its first failure. A szervezet row without an id is
            // rejected only in NORMAL_HIVASIMOD.
            if (szervezetComboBox.getSelectedRow() == null ||
                (szervezetComboBox.getSelectedRow().getId() == null
                 && hivasiMod == NORMAL_HIVASIMOD)) {
              JdvMessage.errorMsg (this, 10406);
        szervezetComboBox.requestDefaultFocus();
        szervezetComboBox.requestFocus();
              valid = false;
            }
            else if (megkeresoId == null) {
              JdvMessage.errorMsg (this, 10407);
        megkeresoLOVButton.requestDefaultFocus();
        megkeresoLOVButton.requestFocus();
              valid = false;
            }
            else if (jogalapComboBox.getSelectedRow() == null ||
                     jogalapComboBox.getSelectedRow().getId() == null) {
              JdvMessage.errorMsg (this, 10408);
              jogalapComboBox.requestDefaultFocus();
              jogalapComboBox.requestFocus();
              valid = false;
            }
            // Runs only after the first group passes. A missing adiId shows its message but does
            // not skip the field checks below, so two messages can appear in a row.
            if (valid) {
              setAdiId();
              if (getAdiId() == null) {
                JdvMessage.errorMsg(this, 10409);
                szervezetComboBox.requestDefaultFocus();
                szervezetComboBox.requestFocus();
                valid = false;
              }
              // The text fields and both combo editors must hold non-blank text after trim; the
              // checks run in screen order and stop at the first failure.
              if (kulsoUgyiratTextField.getText() == null ||
                  kulsoUgyiratTextField.getText().trim().length() == 0) {
                JdvMessage.errorMsg(this, 10401);
                kulsoUgyiratTextField.requestDefaultFocus();
                kulsoUgyiratTextField.requestFocus();
                valid = false;
              }
              else if (belsoUgyiratTextField.getText() == null ||
                       belsoUgyiratTextField.getText().trim().length() == 0) {
                JdvMessage.errorMsg(this, 10402);
                belsoUgyiratTextField.requestDefaultFocus();
                belsoUgyiratTextField.requestFocus();
                valid = false;
              }
              else if (engedelyezoNeveComboBox.getEditor().getItem().
                       toString().
                       trim().length() == 0) {
                JdvMessage.errorMsg(this, 10403);
                engedelyezoNeveComboBox.requestDefaultFocus();
                engedelyezoNeveComboBox.requestFocus();
                valid = false;
              }
              else if (engedelyezoBeosztasaComboBox.getEditor().getItem().
                       toString().
                       trim().length() == 0) {
                JdvMessage.errorMsg(this, 10404);
                engedelyezoBeosztasaComboBox.requestDefaultFocus();
                engedelyezoBeosztasaComboBox.requestFocus();
                valid = false;
              }
              else if (engedelyezesDatumaDatePanel.isEmpty() ||
                       !engedelyezesDatumaDatePanel.isValidDatum() ||
                       engedelyezesDatumaDatePanel.compareToToday() > 0) {
                // Reached when the date is empty, not a valid date, or later than today by
                // compareToToday.
                JdvMessage.errorMsg(this, 10405);
                engedelyezesDatumaDatePanel.requestDefaultFocus();
                engedelyezesDatumaDatePanel.requestFocus();
                valid = false;
              }
      }
            return valid;
    }

  /**
   * Segédmetódus a rögzítéshez.
   */
  private void insert () {
     // Validates, asks for confirmation, then stores the record with the form values. Declining
     // returns focus to the szervezet combo and stores nothing.
     if (!validForInsert())
           return;
       if (!JdvMessage.yesNo(this, "Valóban rögzíti?")) {
         szervezetComboBox.requestDefaultFocus();
         szervezetComboBox.requestFocus();
       return;
       }

      try {
        // Fixed values for a new record: bejegyzesTipus "1", an empty lekerdezesCelja,
        // engedelyezveBoo "I", lezarva "N", and the current user as both creator and modifier.
        String bejegyzesTipus = "1";
        String kiadhato;
        // Only kiadhatoCheckBox is read: selected gives "I" and anything else "N".
        if (kiadhatoCheckBox.isSelected()) {
          kiadhato = "I";
        }
        else {
          kiadhato = "N";
        }
        String hivatkozasKulso = kulsoUgyiratTextField.getText();
        String hivatkozasBelso = belsoUgyiratTextField.getText();
        String lekerdezesCelja = "";
        String engedelyezveBoo = "I";
        // The combo editors are read rather than the selections, so typed names and positions are
        // stored as well.
        String engedelyezoNeve = engedelyezoNeveComboBox.getEditor().getItem().
            toString();
        String beosztas = engedelyezoBeosztasaComboBox.getEditor().getItem().
            toString();
        JdvDate engedelyzesDatum = engedelyezesDatumaDatePanel.getDate();
        JdvNumber letrehozo = JdvClientSystem.getAktualisFelhasznalo().getId();
        JdvNumber modosito = letrehozo;
        JdvNumber adiId = getAdiId();
        String lezarva = "N";

        AdatszolgaltatasokRec rec = adatszolgaltatasokBf.
            insertAdaszolgaltatasok(
                bejegyzesTipus,
                kiadhato,
                hivatkozasKulso,
                hivatkozasBelso,
                lekerdezesCelja,
                engedelyezveBoo,
                engedelyezoNeve,
                beosztas,
                engedelyzesDatum,
                letrehozo,
                modosito,
                adiId,
                lezarva,
                megkeresoId);
        // These three steps run only after the insert returns. On an exception
        // rogzitettAdatszolgaltatas stays false, so the next search or Adatkör press calls insert
        // again.
        setRogzitettAdatszolgaltatas(true);
        setAtiId(rec.getId());
        setKaState(FIXED_STATE);
      }
      catch (Exception e) {
        log.error(e);
        JdvMessage.errorMsg(this, 1025);
    }
  }

  /**
   * Sets the button directly; the next setKaState call resets it according to the state rules.
   */
  public void setFoglalkoztatoKeresesButton (boolean allapot) {
    foglalkoztatoKeresesButton.setEnabled(allapot);
  }

  public void setListazBezarButton (boolean allapot) {
    listazBezarButton.setEnabled(allapot);
  }

  /**
   * Exposes the item table to other frames through KA_11_Provider.
   */
  public JdvTable getTetelekTable () {
    return tetelekTable;
  }

  public boolean isVanFoglalkoztato () {
    return vanFoglalkoztato;
  }

  /**
   * Changes only the flag; buttons, headers and the item query follow it on the next setKaState,
   * load or print.
   */
  public void setVanFoglalkoztato (boolean vanFoglalkoztato) {
    this.vanFoglalkoztato = vanFoglalkoztato;
  }

  public JdvDate getTolDate () {
    return tolDate;
  }

  public void setTolDate (JdvDate tolDate) {
    this.tolDate = tolDate;
  }

  public JdvDate getIgDate () {
    return igDate;
  }

  public void setIgDate (JdvDate igDate) {
    this.igDate = igDate;
  }

  public boolean isVanBejelentettSzemely () {
    return vanBejelentettSzemely;
  }

  public void setVanBejelentettSzemely (boolean vanBejelentettSzemely) {
    this.vanBejelentettSzemely = vanBejelentettSzemely;
  }

  public String getBejelentettSzemelySuffix () {
    return bejelentettSzemelySuffix;
  }

  public void setBejelentettSzemelySuffix (String bejelentettSzemelySuffix) {
    this.bejelentettSzemelySuffix = bejelentettSzemelySuffix;
  }
}

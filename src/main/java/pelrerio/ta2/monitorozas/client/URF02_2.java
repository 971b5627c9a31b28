/*
 * Search-criteria window for monitoring record tables, with three search modes that are mutually
 * exclusive and chosen by radio buttons: a registry number split over six fields, a single TAJ
 * number, or a jogviszony search by TAJ number, nyilvántartási szám or bejelentő TAJ number. Each
 * mode switch clears the other modes' fields and enables only the current mode's fields. When the
 * search button is pressed, the active mode's input is validated. In the two TAJ-based modes the
 * numbers are then checked by the tanúvédett client, and only then is the matching child frame
 * URF02_21, URF02_22 or URF02_23 opened read-only. The child frames and other frames can read the
 * criteria back through the public getters and provider methods. Focus-lost handling left-pads
 * numeric fields with zeros up to each field's maximum length.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0201.client.TanuvedettSzemelyBfClient;
import pelrerio.ta2.foglInfo.NyilvSzamProvider;
import pelrerio.ta2.foglInfo.Taj2SzamProvider;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.iktatoszam.IktatoszamProvider;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;
import pelrerio.ta2.tajszam.TajSzamProvider;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * BSZJ adatnyilvántartás tábláinak monitorozása - keresési feltételek felülete.
 */

public class URF02_2 extends KrtMenuModulFrame implements ActionListener,
	IktatoszamProvider, NyilvSzamProvider, TajSzamProvider, Taj2SzamProvider, IktatasRecProvider, FocusListener,
	TanuvedSzolgalatInterface {

  private static final Category log = Category
      .getInstance(URF02_2.class);
  /**
   * Validates the nyilvántartási szám in nyilvSzamRendben; its ellenoriz result is -1 when the
   * number is accepted, otherwise an error code that is shown as a message.
   */
  private NyilvSzamClient nyilvSzam = new NyilvSzamClient();
  /**
   * Used twice: iktatoszamRendben has it validate the assembled registry number, and getIktatasRec
   * has it fetch the matching record.
   */
  private BizonylatClient bizonylat = new BizonylatClient();
  /**
   * Queried only by getMaxRekordszam, on each call, with no caching.
   */
  private MaxRekordszamClient maxRekordszam = new MaxRekordszamClient();
  /**
   * The three maximum-record values are built once in the constructor from the hidden constant
   * fields' text, so they hold zero; they are only returned by their getters afterwards.
   */
  private JdvNumber maxRekIkt;
  private JdvNumber maxRekTetel;
  private JdvNumber maxRekJgv;
  /**
   * Called by isTanuvedettTajszam to decide whether a search on a given TAJ number must be
   * blocked.
   */
  private TanuvedettSzemelyBfClient tanuvedettClient = new TanuvedettSzemelyBfClient();
  /**
   * Holds the last number passed to isTanuvedettTajszam; it is written before the check runs, so
   * getTanuTajszam and getTajszam return it even when the check throws.
   */
  private String tanuTajszam;
  /**
   * Shared TAJ validator; every call in this class passes this frame as the parent and true as the
   * third argument.
   */
  private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();

  /**
   * Constructor order matters: initComponents must run first because every widget referenced below
   * is created there.
   */
  public URF02_2() {

    initComponents();

    // a rekordszám szerinti keresés mezői nem jelennek meg
    adatPanel.remove(rekordszam1Label);
    adatPanel.remove(rekordszam1TextField);
    adatPanel.remove(rekordszam2Label);
    adatPanel.remove(rekordszam2TextField);
    adatPanel.remove(rekordszam3Label);
    adatPanel.remove(rekordszam3TextField);
    adatPanel.remove(vagy1Label);
    adatPanel.remove(vagy2Label);
    adatPanel.remove(vagy3Label);
    // The constant fields are detached from the panel but still exist as objects, so setting their
    // text below still works and feeds the maximum-record values.
    adatPanel.remove(maxIktConstField);
    adatPanel.remove(maxTetelConstField);
    adatPanel.remove(maxJgvConstField);

    // All three groups are cleared so the form starts empty whatever text the widgets were created
    // with.
    torolIktatas();
    torolBejelentes();
    torolJogviszony();

    // Each constant field gets the text "0", which is then parsed into its JdvNumber; changing
    // these strings changes what the max-record getters report.
    maxIktConstField.setText("0");
    maxRekIkt = new JdvNumber(maxIktConstField.getText());
    maxTetelConstField.setText("0");
    maxRekTetel = new JdvNumber(maxTetelConstField.getText());
    maxJgvConstField.setText("0");
    maxRekJgv = new JdvNumber(maxJgvConstField.getText());

    // Registry-number mode is the starting mode: its radio button is selected and only its six
    // fields are enabled.
    iktatasraValt();

    // Only these seven fields get focus handling, so megyekód, year and month-day are never
    // zero-padded on focus loss.
    foszamTextField.addFocusListener(this);
    jelentestipusTextField.addFocusListener(this);
    alszamTextField.addFocusListener(this);
    tajszam1TextField.addFocusListener(this);
    tajszam2TextField.addFocusListener(this);
    bejelentoTajTextField.addFocusListener(this);
    nyilvszamTextField.addFocusListener(this);


  }

  /**
   * Switches to registry-number mode. It clears the other two groups but leaves its own fields
   * untouched, so calling it again after a search keeps the entered number. The radio states are
   * set by hand here so that exactly one mode is ever selected.
   */
  private void iktatasraValt() {

    torolBejelentes();
    torolJogviszony();

    iktatasRadioButton.setSelected(true);
    bejelentesRadioButton.setSelected(false);
    jogviszonyRadioButton.setSelected(false);

    megyekodTextField.setEnabled(true);
    // Focus goes to megyekód, the first field of the registry number.
    megyekodTextField.requestFocus();
    
    foszamTextField.setEnabled(true);
    jelentestipusTextField.setEnabled(true);
    alszamTextField.setEnabled(true);
    iktatasevTextField.setEnabled(true);
    iktatashonapnapTextField.setEnabled(true);

    tajszam1TextField.setEnabled(false);
    tajszam2TextField.setEnabled(false);
    nyilvszamTextField.setEnabled(false);
    bejelentoTajTextField.setEnabled(false);

    // Repaint so the enabled and disabled states show at once after the bulk change.
    adatPanel.repaint();

  }

  /**
   * Switches to single-TAJ mode: the registry and jogviszony fields are cleared, and only tajszam1
   * stays editable and takes focus.
   */
  private void bejelentesreValt() {

    torolIktatas();
    torolJogviszony();

    iktatasRadioButton.setSelected(false);
    bejelentesRadioButton.setSelected(true);
    jogviszonyRadioButton.setSelected(false);

    megyekodTextField.setEnabled(false);
    foszamTextField.setEnabled(false);
    jelentestipusTextField.setEnabled(false);
    alszamTextField.setEnabled(false);
    iktatasevTextField.setEnabled(false);
    iktatashonapnapTextField.setEnabled(false);

    tajszam1TextField.setEnabled(true);
    tajszam1TextField.requestFocus();
    
    tajszam2TextField.setEnabled(false);
    nyilvszamTextField.setEnabled(false);
    bejelentoTajTextField.setEnabled(false);

    adatPanel.repaint();

  }

  /**
   * Switches to jogviszony mode: the other groups are cleared, and the three jogviszony fields are
   * enabled, with focus on the TAJ field.
   */
  private void jogviszonyraValt() {

    torolIktatas();
    torolBejelentes();

    iktatasRadioButton.setSelected(false);
    bejelentesRadioButton.setSelected(false);
    jogviszonyRadioButton.setSelected(true);

    megyekodTextField.setEnabled(false);
    foszamTextField.setEnabled(false);
    jelentestipusTextField.setEnabled(false);
    alszamTextField.setEnabled(false);
    iktatasevTextField.setEnabled(false);
    iktatashonapnapTextField.setEnabled(false);

    tajszam1TextField.setEnabled(false);
    tajszam2TextField.setEnabled(true);
    tajszam2TextField.requestFocus();
    nyilvszamTextField.setEnabled(true);
    bejelentoTajTextField.setEnabled(true);

    adatPanel.repaint();

  }

  /**
   * Clears the text of the six registry fields only; enabled states are left as they are, so this
   * is safe to call in any mode.
   */
  public void torolIktatas() {

    megyekodTextField.setText("");
    foszamTextField.setText("");
    jelentestipusTextField.setText("");
    alszamTextField.setText("");
    iktatasevTextField.setText("");
    iktatashonapnapTextField.setText("");

  }

  /**
   * Clears the single-TAJ field only.
   */
  public void torolBejelentes() {

    this.tajszam1TextField.setText("");

  }

  /**
   * Clears the three jogviszony fields only.
   */
  public void torolJogviszony() {

    this.tajszam2TextField.setText("");
    this.nyilvszamTextField.setText("");
    this.bejelentoTajTextField.setText("");

  }

  /**
   * Builds every widget on an absolute layout. The search and clear buttons both report to this
   * frame's actionPerformed, which tells them apart by action command. The radio buttons and the
   * numeric fields get anonymous listeners instead. The maximum lengths set here (megyekód 3,
   * főszám 7, report type 2, alszám 5, year 4, month-day 4, TAJ fields 9, nyilvszám 10) also set
   * the padding width used by changeText and nyilvSzamRendben.
   */
  private void initComponents() {
    //GEN-BEGIN:initComponents
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
    hatterPanel = new pelrerio.jdvt.gui.JdvPanel();
    adatPanel = new pelrerio.jdvt.gui.JdvPanel();
    jSeparator1 = new JSeparator();
    iktatasRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    rekordszam1Label = new pelrerio.jdvt.gui.JdvLabel();
    rekordszam1TextField = new pelrerio.jdvt.gui.JdvTextField();
    vagy1Label = new pelrerio.jdvt.gui.JdvLabel();
    megyekodLabel = new pelrerio.jdvt.gui.JdvLabel();
    megyekodTextField = new pelrerio.jdvt.gui.JdvTextField();
    iktatoszamLabel = new pelrerio.jdvt.gui.JdvLabel();
    foszamTextField = new pelrerio.jdvt.gui.JdvTextField();
    iktatoSepar1Label = new pelrerio.jdvt.gui.JdvLabel();
    jelentestipusTextField = new pelrerio.jdvt.gui.JdvTextField();
    iktatoSepar2Label = new pelrerio.jdvt.gui.JdvLabel();
    alszamTextField = new pelrerio.jdvt.gui.JdvTextField();
    iktatoSepar3Label = new pelrerio.jdvt.gui.JdvLabel();
    iktatasevTextField = new pelrerio.jdvt.gui.JdvTextField();
    iktatoSepar4Label = new pelrerio.jdvt.gui.JdvLabel();
    iktatashonapnapTextField = new pelrerio.jdvt.gui.JdvTextField();
    jSeparator2 = new JSeparator();
    bejelentesRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    rekordszam2Label = new pelrerio.jdvt.gui.JdvLabel();
    rekordszam2TextField = new pelrerio.jdvt.gui.JdvTextField();
    vagy2Label = new pelrerio.jdvt.gui.JdvLabel();
    tajszam1Label = new pelrerio.jdvt.gui.JdvLabel();
    tajszam1TextField = new pelrerio.jdvt.gui.JdvTextField();
    jSeparator3 = new JSeparator();
    jogviszonyRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    rekordszam3Label = new pelrerio.jdvt.gui.JdvLabel();
    rekordszam3TextField = new pelrerio.jdvt.gui.JdvTextField();
    vagy3Label = new pelrerio.jdvt.gui.JdvLabel();
    tajszam2Label = new pelrerio.jdvt.gui.JdvLabel();
    tajszam2TextField = new pelrerio.jdvt.gui.JdvTextField();
    nyilvszamLabel = new pelrerio.jdvt.gui.JdvLabel();
    nyilvszamTextField = new pelrerio.jdvt.gui.JdvTextField();
    vagy4Label = new pelrerio.jdvt.gui.JdvLabel();
    bejelentoTajLabel = new pelrerio.jdvt.gui.JdvLabel();
    bejelentoTajTextField = new pelrerio.jdvt.gui.JdvTextField();
    maxIktConstField = new pelrerio.jdvt.gui.JdvConstField();
    maxTetelConstField = new pelrerio.jdvt.gui.JdvConstField();
    maxJgvConstField = new pelrerio.jdvt.gui.JdvConstField();
    rendbenPanel = new pelrerio.jdvt.gui.JdvPanel();
    jdvButtonRendben = new pelrerio.jdvt.gui.JdvButton();
    // The search button's events go to actionPerformed, which starts a search when the command
    // matches this button's action command.
    jdvButtonRendben.addActionListener(this);
    buttonTorol = new pelrerio.jdvt.gui.JdvButton();
    buttonTorol.addActionListener(this);
    jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
    jdvButtonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
    jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();

    setTitle("BSZJ adatnyilvántartás tábláinak monitorozása");
    setName("URF02_2");
    statusBar.setFrame("URF02_2");
    getContentPane().add(statusBar, "South");

    hatterPanel.setPreferredSize(new java.awt.Dimension(600, 530));
    hatterPanel.setLayout(new BorderLayout());

    adatPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
    adatPanel.setPreferredSize(new java.awt.Dimension(730, 500));
    adatPanel.setLayout(new AbsoluteLayout());

    jSeparator1.setPreferredSize(new java.awt.Dimension(800, 3));
    jSeparator1.setName("jSeparator1");
    adatPanel.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 27, 690, -1));

    iktatasRadioButton.setText("Bejelentés iktatás tételek");
    iktatasRadioButton.setName("iktatasRadioButton");
    iktatasRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        iktatasRadioButtonActionPerformed(evt);
      }
    });
    adatPanel.add(iktatasRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, -1, -1));

    rekordszam1Label.setText("Rekord sorszám ");
    rekordszam1Label.setName("rekordszam1Label");
    adatPanel.add(rekordszam1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 40, -1, -1));

    rekordszam1TextField.setName("rekordszam1TextField");
    adatPanel.add(rekordszam1TextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 60, 70, -1));

    vagy1Label.setText("vagy");
    vagy1Label.setName("vagy1Label");
    adatPanel.add(vagy1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 110, -1, -1));

    megyekodLabel.setText("*Megyekód");
    megyekodLabel.setName("iktatoszamLabel");
    adatPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 90, -1, -1));

    // Unlike the other registry parts, megyekód is not limited to digits.
    megyekodTextField.setMaxNrOfChars(3);
    megyekodTextField.setName("foszamTextField");
    adatPanel.add(megyekodTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 110, 40, -1));

    iktatoszamLabel.setText("*Iktatószám");
    iktatoszamLabel.setName("iktatoszamLabel");
    adatPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(463, 90, -1, -1));

    foszamTextField.setMaxNrOfChars(7);
    foszamTextField.setName("foszamTextField");
    foszamTextField.setOnlyNumber(true);
    adatPanel.add(foszamTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(463, 110, 63, -1));

    iktatoSepar1Label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    iktatoSepar1Label.setText("-");
    iktatoSepar1Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    iktatoSepar1Label.setName("iktatoSepar1Label");
    adatPanel.add(iktatoSepar1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(527, 110, 7, 20));

    jelentestipusTextField.setMaxNrOfChars(2);
    jelentestipusTextField.setName("jelentesipusTextField");
    jelentestipusTextField.setOnlyNumber(true);
    adatPanel.add(jelentestipusTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(535, 110, 24, -1));

    iktatoSepar2Label.setText("-");
    iktatoSepar2Label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    iktatoSepar2Label.setName("iktatoSepar2Label");
    iktatoSepar2Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    adatPanel.add(iktatoSepar2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(561, 110, 10, 20));

    alszamTextField.setMaxNrOfChars(5);
    alszamTextField.setName("alszamTextField");
    alszamTextField.setOnlyNumber(true);
    adatPanel.add(alszamTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 110, 50, -1));

    iktatoSepar3Label.setText("/");
    iktatoSepar3Label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    iktatoSepar3Label.setName("iktatoSepar3Label");
    iktatoSepar3Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    adatPanel.add(iktatoSepar3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(623, 112, -1, 20));

    iktatasevTextField.setMaxNrOfChars(4);
    iktatasevTextField.setName("iktatasevTextField");
    iktatasevTextField.setOnlyNumber(true);
    adatPanel.add(iktatasevTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 110, 40, -1));

    iktatoSepar4Label.setText("/");
    iktatoSepar4Label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    iktatoSepar4Label.setName("iktatoSepar4Label");
    iktatoSepar4Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    adatPanel.add(iktatoSepar4Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(673, 112, -1, 20));

    iktatashonapnapTextField.setMaxNrOfChars(4);
    iktatashonapnapTextField.setName("iktatashonapnapTextField");
    iktatashonapnapTextField.setOnlyNumber(true);
    adatPanel.add(iktatashonapnapTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 110, 40, -1));

    jSeparator2.setPreferredSize(new java.awt.Dimension(800, 3));
    jSeparator2.setName("jSeparator2");
    adatPanel.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 150, 690, -1));

    bejelentesRadioButton.setText("Bejelentés tételek");
    bejelentesRadioButton.setName("bejelentesRadioButton");
    bejelentesRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        bejelentesRadioButtonActionPerformed(evt);
      }
    });
    adatPanel.add(bejelentesRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 180, -1, -1));

    rekordszam2Label.setText("Rekord sorszám ");
    rekordszam2Label.setName("rekordszam2Label");
    adatPanel.add(rekordszam2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 160, -1, -1));

    rekordszam2TextField.setName("rekordszam2TextField");
    adatPanel.add(rekordszam2TextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 180, 70, -1));

    vagy2Label.setText("vagy");
    vagy2Label.setName("rekordszam2TextField");
    adatPanel.add(vagy2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 230, -1, -1));

    tajszam1Label.setText("TAJ szám");
    tajszam1Label.setName("tajszam1Label");
    adatPanel.add(tajszam1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 210, -1, -1));

    tajszam1TextField.setMaxNrOfChars(9);
    tajszam1TextField.setName("tajszam1TextField");
    tajszam1TextField.setOnlyNumber(true);
    // Pressing Enter in a TAJ or nyilvszám field validates it at once, before the search is
    // started.
    tajszam1TextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        tajszam1TextFieldActionPerformed(evt);
      }
    });
    adatPanel.add(tajszam1TextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 230, 80, -1));

    jSeparator3.setPreferredSize(new java.awt.Dimension(800, 3));
    jSeparator3.setName("jSeparator3");
    adatPanel.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 270, 690, -1));

    jogviszonyRadioButton.setText("Jogviszony tételek");
    jogviszonyRadioButton.setName("jogviszonyRadioButton");
    jogviszonyRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jogviszonyRadioButtonActionPerformed(evt);
      }
    });
    adatPanel.add(jogviszonyRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 310, -1, -1));

    rekordszam3Label.setText("Rekord sorszám ");
    rekordszam3Label.setName("rekordszam3Label");
    adatPanel.add(rekordszam3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 290, -1, -1));

    rekordszam3TextField.setName("rekordszam3TextField");
    adatPanel.add(rekordszam3TextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 310, 70, -1));

    vagy3Label.setText("vagy");
    vagy3Label.setName("vagy3Label");
    adatPanel.add(vagy3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 370, -1, -1));

    tajszam2Label.setText("TAJ szám");
    tajszam2Label.setName("tajszam2Label");
    adatPanel.add(tajszam2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 350, -1, -1));

    tajszam2TextField.setMaxNrOfChars(9);
    tajszam2TextField.setName("tajszam2TextField");
    tajszam2TextField.setOnlyNumber(true);
    tajszam2TextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        tajszam2TextFieldActionPerformed(evt);
      }
    });
    adatPanel.add(tajszam2TextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 370, 80, -1));

    nyilvszamLabel.setText("Nyilvántartási szám");
    nyilvszamLabel.setName("nyilvszamLabel");
    adatPanel.add(nyilvszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 410, -1, -1));

    nyilvszamTextField.setMaxNrOfChars(10);
    nyilvszamTextField.setName("nyilvszamTextField");
    nyilvszamTextField.setOnlyNumber(true);
    nyilvszamTextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        nyilvszamTextFieldActionPerformed(evt);
      }
    });
    adatPanel.add(nyilvszamTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 430, 88, -1));

    vagy4Label.setText("vagy");
    vagy4Label.setName("vagy4Label");
    adatPanel.add(vagy4Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 430, -1, -1));

    bejelentoTajLabel.setText("Bejelentő TAJ száma");
    bejelentoTajLabel.setName("bejelentoTajLabel");
    adatPanel.add(bejelentoTajLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 410, -1, -1));

    bejelentoTajTextField.setMaxNrOfChars(9);
    bejelentoTajTextField.setName("bejelentoTajTextField");
    bejelentoTajTextField.setOnlyNumber(true);
    bejelentoTajTextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        bejelentoTajTextFieldActionPerformed(evt);
      }
    });
    adatPanel.add(bejelentoTajTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 430, 80, -1));

    maxIktConstField.setBorder(null);
    maxIktConstField.setBackground(java.awt.Color.lightGray);
    adatPanel.add(maxIktConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, 70, -1));

    maxTetelConstField.setBorder(null);
    maxTetelConstField.setBackground(java.awt.Color.lightGray);
    adatPanel.add(maxTetelConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 160, 70, -1));

    maxJgvConstField.setBorder(null);
    maxJgvConstField.setBackground(java.awt.Color.lightGray);
    adatPanel.add(maxJgvConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 290, 70, -1));

    // The criteria panel sits at the top and the button row at the bottom of the background panel.
    hatterPanel.add(adatPanel, "North");

    rendbenPanel.setPreferredSize(new java.awt.Dimension(340, 30));
    jdvButtonRendben.setMnemonic('R');
    jdvButtonRendben.setText("Keresést indít");
    jdvButtonRendben.setPreferredSize(new java.awt.Dimension(120, 25));
    rendbenPanel.add(jdvButtonRendben);

    buttonTorol.setMnemonic('M');
    buttonTorol.setText("Mezőket töröl");
    buttonTorol.setPreferredSize(new java.awt.Dimension(120, 25));
    rendbenPanel.add(buttonTorol);

    rendbenPanel.add(jdvButtonVissza);
    rendbenPanel.add(jdvButtonKilep);
    rendbenPanel.add(jdvButtonHelp);
    hatterPanel.add(rendbenPanel, "South");

    getContentPane().add(hatterPanel, "Center");

    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Centres an 800x600 window; for example, a 1920x1080 screen gives x = (1920-800)/2 = 560 and
    // y = (1080-600)/2 = 240.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }

  private void nyilvszamTextFieldActionPerformed(ActionEvent evt) {
    // The event source is the nyilvszám field, so it is padded and validated in place.
    nyilvSzamRendben((JdvTextField) evt.getSource());
  }

  private void bejelentoTajTextFieldActionPerformed(ActionEvent evt) {
    tajSzamEllenorzes.tajSzamRendben(this, bejelentoTajTextField, true);
  }

  private void tajszam2TextFieldActionPerformed(ActionEvent evt) {
    tajSzamEllenorzes.tajSzamRendben(this, tajszam2TextField, true);
  }

  private void tajszam1TextFieldActionPerformed(ActionEvent evt) {
    tajSzamEllenorzes.tajSzamRendben(this, tajszam1TextField, true);
  }

  /**
   * The three radio handlers only delegate to the mode switches, which also clear the fields of
   * the other modes.
   */
  private void jogviszonyRadioButtonActionPerformed(ActionEvent evt) {

    jogviszonyraValt();

  }

  private void bejelentesRadioButtonActionPerformed(ActionEvent evt) {

    bejelentesreValt();

  }

  private void iktatasRadioButtonActionPerformed(ActionEvent evt) {

    iktatasraValt();

  }

  /**
   * Validates the registry number in two stages. An empty number gets message 1006, with the field
   * name as prefix. A number that fails the server check gets message 10304. In both cases focus
   * returns to főszám. On success, focus moves to the search button so the user can press it
   * straight away.
   */
  private boolean iktatoszamRendben() {

    boolean rendben = false;

    try {

      Iktatoszam i = getIktatoszam();

      // An empty number is rejected before any server call is made.
      rendben = !i.isEmpty();

      if (rendben) {

        rendben = bizonylat.iktatoszamRendben(i);

        if (!rendben) {

          JdvMessage.errorMsg(this, 10304);
          foszamTextField.requestFocus();

        }
        else {

          jdvButtonRendben.requestFocus();
          
        }

      }
      else {

        JdvMessage.errorMsg(this, "Az iktatószám", 1006);
        foszamTextField.requestFocus();

      }

    }
    catch (JdvBfException jbe) {

      // A business exception is only shown as a message; the value returned is whatever rendben
      // held when the exception was thrown.
      JdvMessage.errorMsg(this, jbe.toString());
      
    }

    return rendben;

  }

  /**
   * Az iktatószám összeállítása a beviteli mezőkből. Az iktatás dátuma
   * csak akkor kerül bele hónappal és nappal, ha az év ki van töltve és
   * a hónap-nap mező 4 karakteres.
   *
   * @return Iktatoszám
   */
  public Iktatoszam getIktatoszam() {

    // The four number parts are copied as typed, after any focus-lost padding, with no further
    // checks.
    Iktatoszam i = new Iktatoszam();
    String s;

    i.setMepKod(megyekodTextField.getText());
    i.setFoszam(foszamTextField.getText());
    i.setJelentesTipus(jelentestipusTextField.getText());
    i.setAlszam(alszamTextField.getText());

    s = "";
    s = s + iktatasevTextField.getText();

    // The date is built only from a non-empty year plus a month-day of exactly 4 characters. Year
    // text Y with month-day "abcd" gives "Y.ab.cd". A 3-character month-day gives the year alone,
    // and an empty year gives an empty date even when month-day is filled.
    if (!s.equals("")
        && (iktatashonapnapTextField.getText().length() == 4)) {

      s = s + ".";
      s = s + iktatashonapnapTextField.getText().substring(0, 2);
      s = s + ".";
      s = s + iktatashonapnapTextField.getText().substring(2, 4);

    }

    i.setIktatasDatum(s);

    return i;

  }

  /**
   * Validates a nyilvántartási szám field and writes the zero-padded value back into it. Any
   * failure, whether empty, rejected or exception, returns focus to the field.
   */
  private boolean nyilvSzamRendben(JdvTextField f) {

    boolean rendben = true;
    int hibaKod;

    if (f.getText().equals("")) {

      // An empty field is rejected with message 10305 and is never sent to the validator.
      JdvMessage.errorMsg(this, 10305);
      rendben = false;

    }
    else {

      // Pads in place to the field's maximum length; with max 10, "12345" becomes "0000012345".
      // The loop adds one character per pass, so it stops, and text already at full length is left
      // as is.
      while (f.getMaxNrOfChars() > f.getText().length()) {

        f.setText("0" + f.getText());

      }

      try {

        hibaKod = nyilvSzam.ellenoriz(f.getText());

        // -1 means accepted; any code from 0 up is the message number that is shown.
        if (hibaKod > -1) {

          JdvMessage.errorMsg(this, hibaKod);
          rendben = false;

        }

      }
      catch (JdvBfException jbe) {

        JdvMessage.errorMsg(this, jbe.toString());
        rendben = false;

      }

    }

    if (!rendben) {

      f.requestFocus();
      
    }

    return rendben;

  }

  /**
   * Asks the server for the maximum record number of the given record type; if the call throws,
   * the message is shown and null is returned, so callers must handle null.
   */
  public JdvNumber getMaxRekordszam(String rekord) {

    JdvNumber maxRek = null;

    try {

      maxRek = maxRekordszam.maxRekordszam(rekord);

    }
    catch (JdvBfException jbe) {

      JdvMessage.errorMsg(this, jbe.toString());

    }

    return maxRek;

  }

  /**
   * Handles both buttons by comparing the event's command with each button's current action
   * command, so the two commands must differ. A search follows a fixed order: validate the active
   * mode's input, then, for the TAJ-based modes, run the tanúvédett check, then open the child
   * frame read-only, and finally re-run the mode switch to reset focus and the other groups.
   */
  public void actionPerformed(ActionEvent evt) {

    String command;
    command = evt.getActionCommand();

    String keres = jdvButtonRendben.getActionCommand();
    String torol = buttonTorol.getActionCommand();

    if (command.equals(keres)) { // keresés indítás

      if (iktatasRadioButton.isSelected()) {

        if (iktatasInputRendben()) { // ha rendben van az iktatószám

          // urf02_21 peldanyositas
          URF02_21 urf02_21 = (URF02_21) createChildFrame(
              "pelrerio.ta2.monitorozas.client.URF02_21");
          urf02_21.setOperation(JdvFrame.OPERATION_VIEW);
          urf02_21.setVisible(true);

          // Re-running the registry switch keeps the registry number and moves focus back to
          // megyekód.
          iktatasraValt();

        }

      }
      else if (bejelentesRadioButton.isSelected()) {

        if (bejelentesInputRendben()) { // ha rendben van a tajszám
          
          // If the TAJ number is protected or the check fails, nothing is opened and the form
          // keeps its state; any dialog was already opened inside isTanuvedettTajszam.
          if (isTanuvedettTajszam(getTajSzam())) {
            
            return;
            
          }

          // urf02_22 peldanyositas
          URF02_22 urf02_22 = (URF02_22) createChildFrame(
              "pelrerio.ta2.monitorozas.client.URF02_22");
          urf02_22.setOperation(JdvFrame.OPERATION_VIEW);
          urf02_22.setVisible(true);

          bejelentesreValt();

        }

      }
      else if (jogviszonyRadioButton.isSelected()) {

        if (jogviszonyInputRendben()) { // ha rendben van a tajszám vagy
                                        // nyilvszám
          
          if (isTanuvedettTajszam(getBejelentettTajSzam())
              || isTanuvedettTajszam(getBejelentoTajSzam())) {
            
            return;
            
          }

          // urf02_23 peldanyositas
          URF02_23 urf02_23 = (URF02_23) createChildFrame(
              "pelrerio.ta2.monitorozas.client.URF02_23");
          urf02_23.setOperation(JdvFrame.OPERATION_VIEW);
          urf02_23.setVisible(true);

          jogviszonyraValt();

        }

      }

    }
    else if (command.equals(torol)) {

      // Clears every field without changing the selected mode or which fields are enabled.
      torolIktatas();
      torolBejelentes();
      torolJogviszony();

    }

  }

  /**
   * Stores the number first, then asks the tanúvédett client about its trimmed value. When the
   * number is protected, the TAJ101_09_1 frame is opened here and true is returned. Any exception
   * is shown and also returns true, so a check that cannot complete blocks the search rather than
   * allowing it.
   */
  private boolean isTanuvedettTajszam(String tajszam) {

    boolean is_tanuvedett = false;

    try {

      setTanuTajszam(tajszam);

      if (tanuvedettClient.isTanuvedett(getTanuTajszam().trim())) {

        TAJ101_09_1 taj101_09_1 = (TAJ101_09_1) createChildFrame(
            "pelrerio.ta2.lekerdezes.client.TAJ101_09_1");
        taj101_09_1.setVisible(true);
        is_tanuvedett = true;

      }

    }
    catch (Exception exc) {

      JdvMessage.errorMsg(this, exc.getMessage());
      is_tanuvedett = true;

    }

    return is_tanuvedett;

  }

  //Variables declaration - do not modify//GEN-BEGIN:variables
  boolean valasz = false;
  private pelrerio.jdvt.gui.JdvPanel adatPanel;
  private pelrerio.jdvt.gui.JdvTextField alszamTextField;
  private pelrerio.jdvt.gui.JdvRadioButton bejelentesRadioButton;
  private pelrerio.jdvt.gui.JdvLabel bejelentoTajLabel;
  private pelrerio.jdvt.gui.JdvTextField bejelentoTajTextField;
  private pelrerio.jdvt.gui.JdvButton buttonTorol;
  private pelrerio.jdvt.gui.JdvTextField foszamTextField;
  private pelrerio.jdvt.gui.JdvPanel hatterPanel;
  private pelrerio.jdvt.gui.JdvRadioButton iktatasRadioButton;
  private pelrerio.jdvt.gui.JdvTextField iktatasevTextField;
  private pelrerio.jdvt.gui.JdvTextField iktatashonapnapTextField;
  private pelrerio.jdvt.gui.JdvLabel iktatoSepar1Label;
  private pelrerio.jdvt.gui.JdvLabel iktatoSepar2Label;
  private pelrerio.jdvt.gui.JdvLabel iktatoSepar3Label;
  private pelrerio.jdvt.gui.JdvLabel iktatoSepar4Label;
  private pelrerio.jdvt.gui.JdvLabel iktatoszamLabel;
  private JSeparator jSeparator1;
  private JSeparator jSeparator2;
  private JSeparator jSeparator3;
  private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
  private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep;
  private pelrerio.jdvt.gui.JdvButton jdvButtonRendben;
  private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
  private pelrerio.jdvt.gui.JdvTextField jelentestipusTextField;
  private pelrerio.jdvt.gui.JdvRadioButton jogviszonyRadioButton;
  private pelrerio.jdvt.gui.JdvConstField maxIktConstField;
  private pelrerio.jdvt.gui.JdvConstField maxJgvConstField;
  private pelrerio.jdvt.gui.JdvConstField maxTetelConstField;
  private pelrerio.jdvt.gui.JdvLabel megyekodLabel;
  private pelrerio.jdvt.gui.JdvTextField megyekodTextField;
  private pelrerio.jdvt.gui.JdvLabel nyilvszamLabel;
  private pelrerio.jdvt.gui.JdvTextField nyilvszamTextField;
  private pelrerio.jdvt.gui.JdvLabel rekordszam1Label;
  private pelrerio.jdvt.gui.JdvTextField rekordszam1TextField;
  private pelrerio.jdvt.gui.JdvLabel rekordszam2Label;
  private pelrerio.jdvt.gui.JdvTextField rekordszam2TextField;
  private pelrerio.jdvt.gui.JdvLabel rekordszam3Label;
  private pelrerio.jdvt.gui.JdvTextField rekordszam3TextField;
  private pelrerio.jdvt.gui.JdvPanel rendbenPanel;
  private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
  private pelrerio.jdvt.gui.JdvLabel tajszam1Label;
  private pelrerio.jdvt.gui.JdvTextField tajszam1TextField;
  private pelrerio.jdvt.gui.JdvLabel tajszam2Label;
  private pelrerio.jdvt.gui.JdvTextField tajszam2TextField;
  private pelrerio.jdvt.gui.JdvLabel vagy1Label;
  private pelrerio.jdvt.gui.JdvLabel vagy2Label;
  private pelrerio.jdvt.gui.JdvLabel vagy3Label;
  private pelrerio.jdvt.gui.JdvLabel vagy4Label;
  //End of variables declaration//GEN-END:variables

  private boolean iktatasInputRendben() {
    // valasz is a shared field that each of the three input checks resets to false and then
    // overwrites, so it only reflects the most recent check.
    valasz = false;

    if (iktatoszamRendben()) {
      valasz = true;
    }

    return valasz;
  }

  private boolean bejelentesInputRendben() {
    valasz = false;

    // Single-TAJ mode has just one rule: the tajszam1 field must pass the shared TAJ validator.
    if (tajSzamEllenorzes.tajSzamRendben(this, tajszam1TextField, true)) {
      valasz = true;
    }

    return valasz;
  }

  /**
   * Applies the jogviszony field combinations in a fixed priority order. Nyilvszám and bejelentő
   * TAJ must not both be filled. A filled TAJ field is validated first, followed by whichever
   * second field is present. A lone nyilvszám is validated on its own. Every other case falls to
   * the bejelentő TAJ validator.
   */
  private boolean jogviszonyInputRendben() {
    valasz = false;


    /* nincs a kettő egyszerre kitöltve!*/
    if ((!nyilvszamTextField.getText().equals(null))
        && (!nyilvszamTextField.getText().equals(""))
        && (!bejelentoTajTextField.getText().equals(null))
        && (!bejelentoTajTextField.getText().equals(""))) {

      // Nyilvszám and bejelentő TAJ both filled is always rejected with message 10312, whatever
      // the TAJ field holds.
      JdvMessage.errorMsg(this, 10312);

      /* tajszam! */
    }
    else if ((!tajszam2TextField.getText().equals(null))
        && (!tajszam2TextField.getText().equals(""))) {

      /*ha a másik tajszám vagy a nyilvszám is ki van töltve*/
      if (((!bejelentoTajTextField.getText().equals(null))
          && (!bejelentoTajTextField.getText().equals("")))
          || ((!nyilvszamTextField.getText().equals(null))
          && (!nyilvszamTextField.getText().equals("")))) {

        // The TAJ field has to pass first; the second field is validated only after that.
        // Nyilvszám is preferred when it is filled, because the case with both filled was already
        // rejected above.
        if (tajSzamEllenorzes.tajSzamRendben(this, tajszam2TextField, true)) {
          if ((!nyilvszamTextField.getText().equals(null))
              && (!nyilvszamTextField.getText().equals(""))) {

            if (nyilvSzamRendben(nyilvszamTextField)) {
              valasz = true;
            }

          }
          else {
            // Reached when the TAJ field is filled together with bejelentő TAJ but nyilvszám is
            // empty.
            if (tajSzamEllenorzes.tajSzamRendben(this, bejelentoTajTextField,
                true)) {
              valasz = true;
            }

          }

        }
      }
      else { //ha nincs más tajszám

        // Only the TAJ field is filled, so it alone decides the result.
        if (tajSzamEllenorzes.tajSzamRendben(this, tajszam2TextField, true)) {
          valasz = true;
        }

      }
      /* nyilvszam! */
    }
    else if ((!nyilvszamTextField.getText().equals(null))
        && (!nyilvszamTextField.getText().equals(""))) {

      // The TAJ field is empty and only nyilvszám is filled; nyilvSzamRendben also pads it to 10
      // digits.
      if (nyilvSzamRendben(nyilvszamTextField)) {
        valasz = true;
      }
      /* bejelento TAJ szam! */
    }
    else {

      // Covers bejelentő TAJ alone and also the case where all three fields are empty, in which
      // case the empty field is passed to the validator to report.
      if (tajSzamEllenorzes.tajSzamRendben(this, bejelentoTajTextField, true)) {
        valasz = true;
      }

    }

    return valasz;

  }

  /**
   * Looks up the record for the registry number assembled from the current field text on every
   * call; if the lookup throws, the message is shown and null is returned.
   */
  public IktatasAdatokRec getIktatasRec() {

    IktatasAdatokRec i = null;

    try {

      i = bizonylat.getIktatasAdatokRec(getIktatoszam());

    }
    catch (JdvBfException jbe) {

      JdvMessage.errorMsg(this, jbe.toString());

    }

    return i;

  }


  /**
   * These three read the record-number fields that the constructor removed from the panel, so the
   * user can never type into them.
   */
  public String getRekordszam1() {

    return rekordszam1TextField.getText();

  }

  public String getRekordszam2() {

    return rekordszam2TextField.getText();

  }

  public String getRekordszam3() {

    return rekordszam3TextField.getText();

  }

  /**
   * The registry getters return the raw field text, including any zero padding added on focus
   * loss.
   */
  public String getMegyekod() {

    return megyekodTextField.getText();

  }

  public String getFoszam() {

    return foszamTextField.getText();

  }

  public String getJelentestipus() {

    return jelentestipusTextField.getText();
  }

  public String getAlszam() {

    return alszamTextField.getText();

  }

  public String getIktatasev() {

    return iktatasevTextField.getText();

  }

  public String getIktatashonapnap() {

    return iktatashonapnapTextField.getText();

  }

  /**
   * Returns the single-TAJ field; this differs from getTajszam, which returns the last number
   * given to the tanúvédett check.
   */
  public String getTajSzam() {

    return tajszam1TextField.getText();

  }

  public String getNyilvSzam() {

    return nyilvszamTextField.getText();

  }

  /**
   * The jogviszony-mode TAJ field, also passed to the tanúvédett check before URF02_23 opens.
   */
  public String getBejelentettTajSzam() {

    return tajszam2TextField.getText();

  }

  public String getBejelentoTajSzam() {

    return bejelentoTajTextField.getText();

  }

  /**
   * The three max-record getters return the values fixed in the constructor.
   */
  public JdvNumber getMaxRekIkt() {

    return maxRekIkt;

  }

  public JdvNumber getMaxRekTetel() {

    return maxRekTetel;
  }

  public JdvNumber getMaxRekJgv() {

    return maxRekJgv;

  }
  
  /**
   * Segéd metódus: a mező levágott értékét balról 0-kal tölti fel
   * a mező maximális karakterszámáig.
   * 
   * @param change ha false, üres érték esetén nem tölt fel.
   * @param textField JdvText mező
   * @return karakter számnak megfelelően módosított string
   */
  private String changeText(boolean change, JdvTextField textField) {
    
    // The padding width is the field's own maximum length, so changing a field's limit in
    // initComponents also changes its padding.
    int nrOfChars = textField.getMaxNrOfChars();
    String value = textField.getText();
    
    // Null is treated as empty, and surrounding spaces are dropped before padding.
    if (value == null) value = ""; 
    value = value.trim();
    
    // An empty value stays empty unless change is true; with change true, an empty alszám (max 5)
    // becomes "00000".
    if (value.length() == 0 && !change) {
      return value;
    }
    
    // Adds one zero per missing character: "123" with max 7 gives "0000123", and a value already
    // at or over the maximum is returned unchanged.
    for(int i=value.length(); i<nrOfChars; i++) {
      
      value = "0" + value;
      
    }
    
    return value;
    
  }

  /**
   * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
   */
  public void focusLost(FocusEvent focusEvent) {
    
    // The branches are matched by object identity against the registered fields. Most fields are
    // padded only when non-empty. Alszám is the exception: it is padded, even when empty, whenever
    // főszám has text.
    Component comp = focusEvent.getComponent();
    if (comp == this.foszamTextField) {
      // With főszám "42", leaving the field gives "0000042", and an empty alszám then becomes
      // "00000".
      this.foszamTextField.setText(changeText(false, this.foszamTextField));
      if (this.foszamTextField.getText() != null
          && this.foszamTextField.getText().trim().length() > 0) {
        this.alszamTextField.setText(changeText(true, this.alszamTextField));
      }
    } else if (comp == this.jelentestipusTextField) {
      this.jelentestipusTextField.setText(changeText(false, this.jelentestipusTextField));
    } else if (comp == this.alszamTextField) {
      // When alszám itself loses focus, it is filled with zeros only if főszám is filled;
      // otherwise an empty alszám stays empty.
      boolean change = false;
      if (this.foszamTextField.getText() != null
          && this.foszamTextField.getText().trim().length() > 0) {
        change = true;
      }
      this.alszamTextField.setText(changeText(change, this.alszamTextField));
    } else if (comp == this.tajszam1TextField) {
      this.tajszam1TextField.setText(changeText(false, this.tajszam1TextField));
    } else if (comp == this.tajszam2TextField) {
      this.tajszam2TextField.setText(changeText(false, this.tajszam2TextField));
    } else if (comp == this.bejelentoTajTextField) {
      this.bejelentoTajTextField.setText(changeText(false, this.bejelentoTajTextField));
    } else if (comp == this.nyilvszamTextField) {
      this.nyilvszamTextField.setText(changeText(false, this.nyilvszamTextField));
    }
    
  }

  /**
   * Nothing happens on focus gain; all the work is done when focus is lost.
   */
  public void focusGained(FocusEvent e) {}

  /**
   * Written by isTanuvedettTajszam before each check.
   */
  public void setTanuTajszam(String tanuTajszam) {
    
    this.tanuTajszam = tanuTajszam;
    
  }

  public String getTanuTajszam() {
    
    return tanuTajszam;
    
  }

  /**
   * Returns the number last given to the tanúvédett check, not the tajszam1 field.
   */
  public String getTajszam() {
    
    return getTanuTajszam();
    
  }

  /**
   * Result 0 shows its text from TAJ101_09.TanuVedelemiSzolgalatInfo as an error, and result 1
   * shows it as information; any other value is ignored, so no other index of that array is read
   * here.
   */
  public void set101091Result(int res) {
    
    if (res == 0) {
      
      JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
      
    }
    if (res == 1) {
      
      JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
      
    }
    
  }

}

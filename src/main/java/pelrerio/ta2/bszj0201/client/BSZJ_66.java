/*
 * Swing form that collects filter criteria for querying report items, validates them, and then
 * takes one of two paths. The search button opens the child frame
 * "pelrerio.ta2.bszj0201.client.BSZJ_66_1" in view mode. The CSV button builds an SQL SELECT
 * (getSql) and a readable list of the criteria (cvsFeltetelek), packs both into a ZipFajlRec and
 * submits it through BSZJ_80BfClient.insertFutas. Both paths run validateFrame first, and
 * validateFrame may rewrite bejelentoField, which getSql later reads. Focus-lost handlers left-pad
 * the iktatószám parts with zeros so that the string BETWEEN comparisons in the SQL follow numeric
 * order.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.ZipFajlRec;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0202.client.BSZJ_80BfClient;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.bszjuj.JogvegErtesites;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The frame is its own ActionListener for the buttons that are routed through actionPerformed. It
 * is also its own FocusListener for the six iktatószám part fields that get zero-padded.
 */
public class BSZJ_66 extends KrtMenuModulFrame implements ActionListener, FocusListener { 
   
   private static final Category log = Category.getInstance(BSZJ_66.class);
   /**
    * Backend client used for one thing in this class: turning an adószám into a nyilvántartási
    * szám, in both adoszamRendben and getKeresoBejelentoFoglalkoztato.
    */
   private JogvegErtesites jogvegErtesitesBf = new JogvegErtesitesClient();

   private boolean cvsMod=false;


   private JdvRadioButton adoSzamRadioButton;
   private JdvLabel allapotLabel;
   private ButtonGroup allapotbuttonGroup;
   private JdvTextField alszam2Field;
   private JdvTextField alszamField;
   private JdvTextField apehIktatoszamTextField;
   private JdvTextField bejelentoField;
   private JdvButton buttonCsv;
   private JdvButtonHelp buttonHelp;
   private JdvButton buttonIktszamTorol;
   private JdvButtonKilep buttonKilep;
   private JdvButton buttonRogzit;
   private JdvButton buttonTorol;
   private JdvButtonVissza buttonVissza;
   private JdvDatePanel datumigPanel;
   private JdvDatePanel datumtolPanel;
   private JdvTextField ev2Field;
   private JdvTextField evField;
   private JdvPanel felsoPanel;
   private JdvLabel figyelemLabel;
   private JdvTextField foszam2Field;
   private JdvTextField foszamField;
   private JdvPanel gombPanel;
   private JdvRadioButton hibasRadioButton;
   private JdvTextField honapNap2Field;
   private JdvTextField honapNapField;
   private JdvLabel igLabel;
   private JdvLabel igLabel1;
   private JdvRadioButton igenRadioButton;
   private JdvLabel iktatoszamLabel1;
   private JdvLabel iktdatumLabel;
   private JdvLabel jdvLabel1;
   private JdvLabel jdvLabel2;
   private JdvStatusBarPanel jdvStatusBarPanel;
   private JdvTextField jelentesTipus2Field;
   private JdvComboBox jelentesTipusCombo;
   private JdvTextField jelentesTipusField;
   private JdvLabel jelentesTipusLabel;
   private JdvLabel kotojel1;
   private JdvLabel kotojel2;
   private JdvLabel kotojel21;
   private JdvLabel kotojel22;
   private JdvPanel loweredPanel;
   private JdvRadioButton nemRadioButton;
   private JdvRadioButton nyilvSzamRadioButton;
   /**
    * Holds nyilvSzamRadioButton and adoSzamRadioButton. The selection decides whether
    * bejelentoField text is used as typed or is first converted by a backend lookup.
    */
   private ButtonGroup nyilvszamAdoszamButtonGroup;
   private JdvRadioButton osszesRadioButton;
   private JdvLabel perjel1;
   private JdvLabel perjel2;
   private JdvLabel perjel21;
   private JdvLabel perjel22;
   /**
    * Holds igenRadioButton and nemRadioButton. Only the "nem" choice adds a WHERE condition in
    * getSql.
    */
   private ButtonGroup technikaiTetelekbuttonGroup;
   private JdvLabel tolLabel;
   private JdvLabel tolLabel1;

   
   /** Creates new form */
   public BSZJ_66() {
      // initComponents must run first, because myInitComponents calls clear() and attaches focus
      // listeners, and both need the components created here. Reversing the two calls would
      // dereference null fields.
      initComponents();
      myInitComponents();
   }

   /**
    * Builds the widget tree. felsoPanel uses a null layout and holds loweredPanel at fixed bounds,
    * and every input sits on loweredPanel at absolute coordinates. The tab order of the iktatószám
    * parts is wired through setNextComponent.
    */
   private void initComponents() {
      nyilvszamAdoszamButtonGroup = new ButtonGroup();
      technikaiTetelekbuttonGroup = new ButtonGroup();
      allapotbuttonGroup = new ButtonGroup();
      felsoPanel = new JdvPanel();
      loweredPanel = new JdvPanel();
      figyelemLabel = new JdvLabel();
      nyilvSzamRadioButton = new JdvRadioButton();
      adoSzamRadioButton = new JdvRadioButton();
      bejelentoField = new JdvTextField();
      iktatoszamLabel1 = new JdvLabel();
      foszamField = new JdvTextField();
      kotojel1 = new JdvLabel();
      jelentesTipusField = new JdvTextField();
      kotojel2 = new JdvLabel();
      alszamField = new JdvTextField();
      perjel1 = new JdvLabel();
      evField = new JdvTextField();
      perjel2 = new JdvLabel();
      honapNapField = new JdvTextField();
      tolLabel1 = new JdvLabel();
      foszam2Field = new JdvTextField();
      kotojel21 = new JdvLabel();
      jelentesTipus2Field = new JdvTextField();
      kotojel22 = new JdvLabel();
      alszam2Field = new JdvTextField();
      perjel21 = new JdvLabel();
      ev2Field = new JdvTextField();
      perjel22 = new JdvLabel();
      honapNap2Field = new JdvTextField();
      igLabel1 = new JdvLabel();
      iktdatumLabel = new JdvLabel();
      datumtolPanel = new JdvDatePanel();
      tolLabel = new JdvLabel();
      datumigPanel = new JdvDatePanel();
      igLabel = new JdvLabel();
      allapotLabel = new JdvLabel();
      jelentesTipusLabel = new JdvLabel();
      jelentesTipusCombo = new JdvComboBox();
      gombPanel = new JdvPanel();
      buttonRogzit = new JdvButton();
      // Only four buttons register this frame as listener: buttonRogzit, buttonIktszamTorol,
      // buttonTorol and buttonCsv. The back, exit and help buttons are never dispatched by
      // actionPerformed.
      buttonRogzit.addActionListener(this);
      buttonIktszamTorol = new JdvButton();
      buttonIktszamTorol.addActionListener(this);
      buttonTorol = new JdvButton();
      buttonTorol.addActionListener(this);
      buttonVissza = new JdvButtonVissza();
      buttonKilep = new JdvButtonKilep();
      buttonHelp = new JdvButtonHelp();
      buttonCsv = new JdvButton();
      buttonCsv.addActionListener(this);
      igenRadioButton = new JdvRadioButton();
      nemRadioButton = new JdvRadioButton();
      jdvLabel1 = new JdvLabel();
      jdvLabel2 = new JdvLabel();
      apehIktatoszamTextField = new JdvTextField();
      osszesRadioButton = new JdvRadioButton();
      hibasRadioButton = new JdvRadioButton();
      jdvStatusBarPanel = new JdvStatusBarPanel();

      // ================================================
      // frame
      // ================================================
      setTitle("Jelentés tételek lekérdezése");
      setName("BSZJ_66");

      // ================================================
      // felsoPanel
      // ================================================
      felsoPanel.setLayout(null);

      // ================================================
      // loweredPanel
      // ================================================
      loweredPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
      // AbsoluteLayout places each child at the x, y in its AbsoluteConstraints. A width or height
      // of -1 keeps the component's preferred size.
      loweredPanel.setLayout(new AbsoluteLayout());

      // ================================================
      // figyelemLabel
      // ================================================
      figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
      figyelemLabel.setText("Kérem megadni a szűrése feltételeket!");
      figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
      figyelemLabel.setPreferredSize(new Dimension(660, 20));
      loweredPanel.add(figyelemLabel, new AbsoluteConstraints(10, 10, -1, -1));

      // ================================================
      // nyilvSzamRadioButton
      // ================================================
      nyilvszamAdoszamButtonGroup.add(nyilvSzamRadioButton);
      nyilvSzamRadioButton.setText("Nyilvántartási szám:");
      nyilvSzamRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
      loweredPanel.add(nyilvSzamRadioButton, new AbsoluteConstraints(90, 130, -1, -1));

      // ================================================
      // adoSzamRadioButton
      // ================================================
      nyilvszamAdoszamButtonGroup.add(adoSzamRadioButton);
      adoSzamRadioButton.setText("Adószám:");
      adoSzamRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
      loweredPanel.add(adoSzamRadioButton, new AbsoluteConstraints(90, 160, -1, -1));

      // ================================================
      // bejelentoField
      // ================================================
      bejelentoField.setMaxNrOfChars(15);
      // Up to 15 digits. The same field takes either identifier type, as the radio selection
      // decides.
      bejelentoField.setOnlyNumber(true);
      bejelentoField.setPreferredSize(new Dimension(135, 24));
      loweredPanel.add(bejelentoField, new AbsoluteConstraints(240, 150, 240, -1));

      // ================================================
      // iktatoszamLabel1
      // ================================================
      iktatoszamLabel1.setText("NEAK iktatószám");
      loweredPanel.add(iktatoszamLabel1, new AbsoluteConstraints(90, 200, 130, -1));

      // ================================================
      // foszamField
      // ================================================
      foszamField.setToolTipText("Főszám");
      foszamField.setMaxNrOfChars(7);
      foszamField.setMaximumSize(new Dimension(10, 24));
      foszamField.setMinimumSize(new Dimension(10, 24));
      // The next-component chain runs foszam, jelentesTipus, alszam, ev, honapNap, then into the
      // second row's foszam2, and on through its parts.
      foszamField.setNextComponent(jelentesTipusField);
      foszamField.setOnlyNumber(true);
      foszamField.setPreferredSize(new Dimension(63, 24));
      loweredPanel.add(foszamField, new AbsoluteConstraints(240, 200, -1, -1));

      // ================================================
      // kotojel1
      // ================================================
      kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
      kotojel1.setText("-");
      kotojel1.setPreferredSize(new Dimension(10, 20));
      loweredPanel.add(kotojel1, new AbsoluteConstraints(302, 200, -1, -1));

      // ================================================
      // jelentesTipusField
      // ================================================
      jelentesTipusField.setToolTipText("Jelentés típus");
      jelentesTipusField.setMaxNrOfChars(2);
      jelentesTipusField.setMaximumSize(new Dimension(10, 24));
      jelentesTipusField.setMinimumSize(new Dimension(10, 24));
      jelentesTipusField.setNextComponent(alszamField);
      jelentesTipusField.setOnlyNumber(true);
      jelentesTipusField.setPreferredSize(new Dimension(23, 24));
      loweredPanel.add(jelentesTipusField, new AbsoluteConstraints(310, 200, -1, -1));

      // ================================================
      // kotojel2
      // ================================================
      kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
      kotojel2.setText("-");
      kotojel2.setPreferredSize(new Dimension(10, 20));
      loweredPanel.add(kotojel2, new AbsoluteConstraints(332, 200, -1, -1));

      // ================================================
      // alszamField
      // ================================================
      alszamField.setToolTipText("Alszám");
      alszamField.setMaxNrOfChars(5);
      alszamField.setMaximumSize(new Dimension(10, 24));
      alszamField.setMinimumSize(new Dimension(10, 24));
      alszamField.setNextComponent(evField);
      alszamField.setOnlyNumber(true);
      alszamField.setPreferredSize(new Dimension(50, 24));
      loweredPanel.add(alszamField, new AbsoluteConstraints(340, 200, -1, -1));

      // ================================================
      // perjel1
      // ================================================
      perjel1.setHorizontalAlignment(SwingConstants.CENTER);
      perjel1.setText("/");
      perjel1.setPreferredSize(new Dimension(10, 20));
      loweredPanel.add(perjel1, new AbsoluteConstraints(390, 200, -1, -1));

      // ================================================
      // evField
      // ================================================
      evField.setToolTipText("Év");
      evField.setMaxNrOfChars(4);
      evField.setMaximumSize(new Dimension(10, 24));
      evField.setMinimumSize(new Dimension(10, 24));
      evField.setNextComponent(honapNapField);
      evField.setOnlyNumber(true);
      evField.setPreferredSize(new Dimension(40, 24));
      loweredPanel.add(evField, new AbsoluteConstraints(400, 200, -1, -1));

      // ================================================
      // perjel2
      // ================================================
      perjel2.setHorizontalAlignment(SwingConstants.CENTER);
      perjel2.setText("/");
      perjel2.setPreferredSize(new Dimension(10, 20));
      loweredPanel.add(perjel2, new AbsoluteConstraints(440, 200, -1, -1));

      // ================================================
      // honapNapField
      // ================================================
      honapNapField.setToolTipText("Hónap, nap");
      honapNapField.setMaxNrOfChars(4);
      honapNapField.setMaximumSize(new Dimension(10, 24));
      honapNapField.setMinimumSize(new Dimension(10, 24));
      // Links the end of the lower-bound iktatószám row to the start of the upper-bound row.
      honapNapField.setNextComponent(foszam2Field);
      honapNapField.setOnlyNumber(true);
      honapNapField.setPreferredSize(new Dimension(40, 24));
      loweredPanel.add(honapNapField, new AbsoluteConstraints(450, 200, -1, -1));

      // ================================================
      // tolLabel1
      // ================================================
      tolLabel1.setText("- tól");
      loweredPanel.add(tolLabel1, new AbsoluteConstraints(495, 202, -1, -1));

      // ================================================
      // foszam2Field
      // ================================================
      foszam2Field.setToolTipText("Főszám");
      foszam2Field.setMaxNrOfChars(7);
      foszam2Field.setMaximumSize(new Dimension(10, 24));
      foszam2Field.setMinimumSize(new Dimension(10, 24));
      foszam2Field.setNextComponent(jelentesTipus2Field);
      foszam2Field.setOnlyNumber(true);
      foszam2Field.setPreferredSize(new Dimension(63, 24));
      loweredPanel.add(foszam2Field, new AbsoluteConstraints(240, 230, -1, -1));

      // ================================================
      // kotojel21
      // ================================================
      kotojel21.setHorizontalAlignment(SwingConstants.CENTER);
      kotojel21.setText("-");
      kotojel21.setPreferredSize(new Dimension(10, 20));
      loweredPanel.add(kotojel21, new AbsoluteConstraints(302, 230, -1, -1));

      // ================================================
      // jelentesTipus2Field
      // ================================================
      jelentesTipus2Field.setToolTipText("Jelentés típus");
      jelentesTipus2Field.setMaxNrOfChars(2);
      jelentesTipus2Field.setMaximumSize(new Dimension(10, 24));
      jelentesTipus2Field.setMinimumSize(new Dimension(10, 24));
      jelentesTipus2Field.setNextComponent(alszam2Field);
      jelentesTipus2Field.setOnlyNumber(true);
      jelentesTipus2Field.setPreferredSize(new Dimension(23, 24));
      loweredPanel.add(jelentesTipus2Field, new AbsoluteConstraints(310, 230, -1, -1));

      // ================================================
      // kotojel22
      // ================================================
      kotojel22.setHorizontalAlignment(SwingConstants.CENTER);
      kotojel22.setText("-");
      kotojel22.setPreferredSize(new Dimension(10, 20));
      loweredPanel.add(kotojel22, new AbsoluteConstraints(332, 230, -1, -1));

      // ================================================
      // alszam2Field
      // ================================================
      alszam2Field.setToolTipText("Alszám");
      alszam2Field.setMaxNrOfChars(5);
      alszam2Field.setMaximumSize(new Dimension(10, 24));
      alszam2Field.setMinimumSize(new Dimension(10, 24));
      alszam2Field.setNextComponent(ev2Field);
      alszam2Field.setOnlyNumber(true);
      alszam2Field.setPreferredSize(new Dimension(50, 24));
      loweredPanel.add(alszam2Field, new AbsoluteConstraints(340, 230, -1, -1));

      // ================================================
      // perjel21
      // ================================================
      perjel21.setHorizontalAlignment(SwingConstants.CENTER);
      perjel21.setText("/");
      perjel21.setPreferredSize(new Dimension(10, 20));
      loweredPanel.add(perjel21, new AbsoluteConstraints(390, 230, -1, -1));

      // ================================================
      // ev2Field
      // ================================================
      ev2Field.setToolTipText("Év");
      ev2Field.setMaxNrOfChars(4);
      ev2Field.setMaximumSize(new Dimension(10, 24));
      ev2Field.setMinimumSize(new Dimension(10, 24));
      ev2Field.setNextComponent(honapNap2Field);
      ev2Field.setOnlyNumber(true);
      ev2Field.setPreferredSize(new Dimension(40, 24));
      loweredPanel.add(ev2Field, new AbsoluteConstraints(400, 230, -1, -1));

      // ================================================
      // perjel22
      // ================================================
      perjel22.setHorizontalAlignment(SwingConstants.CENTER);
      perjel22.setText("/");
      perjel22.setPreferredSize(new Dimension(10, 20));
      loweredPanel.add(perjel22, new AbsoluteConstraints(440, 230, -1, -1));

      // ================================================
      // honapNap2Field
      // ================================================
      honapNap2Field.setToolTipText("Hónap, nap");
      honapNap2Field.setMaxNrOfChars(4);
      honapNap2Field.setMaximumSize(new Dimension(10, 24));
      honapNap2Field.setMinimumSize(new Dimension(10, 24));
      // honapNap2Field ends the chain, so no next component is set here.
      honapNap2Field.setOnlyNumber(true);
      honapNap2Field.setPreferredSize(new Dimension(40, 24));
      loweredPanel.add(honapNap2Field, new AbsoluteConstraints(450, 230, -1, -1));

      // ================================================
      // igLabel1
      // ================================================
      igLabel1.setText("- ig");
      loweredPanel.add(igLabel1, new AbsoluteConstraints(495, 232, -1, -1));

      // ================================================
      // iktdatumLabel
      // ================================================
      iktdatumLabel.setText("Iktatás dátum");
      loweredPanel.add(iktdatumLabel, new AbsoluteConstraints(90, 290, 100, -1));

      // ================================================
      // datumtolPanel
      // ================================================
      loweredPanel.add(datumtolPanel, new AbsoluteConstraints(240, 290, 90, -1));

      // ================================================
      // tolLabel
      // ================================================
      tolLabel.setText("- tól");
      loweredPanel.add(tolLabel, new AbsoluteConstraints(332, 292, -1, -1));

      // ================================================
      // datumigPanel
      // ================================================
      loweredPanel.add(datumigPanel, new AbsoluteConstraints(370, 290, 90, -1));

      // ================================================
      // igLabel
      // ================================================
      igLabel.setText("- ig");
      loweredPanel.add(igLabel, new AbsoluteConstraints(462, 292, -1, -1));

      // ================================================
      // allapotLabel
      // ================================================
      allapotLabel.setText("Tétel állapot");
      loweredPanel.add(allapotLabel, new AbsoluteConstraints(90, 330, 110, -1));

      // ================================================
      // jelentesTipusLabel
      // ================================================
      jelentesTipusLabel.setText("Jelentés típus");
      loweredPanel.add(jelentesTipusLabel, new AbsoluteConstraints(90, 370, 110, -1));

      // ================================================
      // jelentesTipusCombo
      // ================================================
      jelentesTipusCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "összes", "08", "09", "91", "92" }));
      loweredPanel.add(jelentesTipusCombo, new AbsoluteConstraints(240, 370, -1, -1));

      // ================================================
      // gombPanel
      // ================================================
      gombPanel.setPreferredSize(new Dimension(660, 40));

      // ================================================
      // buttonRogzit
      // ================================================
      buttonRogzit.setMnemonic('R');
      buttonRogzit.setText("Keres");
      buttonRogzit.setPreferredSize(new Dimension(80, 25));
      gombPanel.add(buttonRogzit);

      // ================================================
      // buttonIktszamTorol
      // ================================================
      buttonIktszamTorol.setMnemonic('M');
      buttonIktszamTorol.setText("Iktatószámot töröl");

      gombPanel.add(buttonIktszamTorol);

      // ================================================
      // buttonTorol
      // ================================================
      buttonTorol.setMnemonic('M');
      buttonTorol.setText("Mezőket töröl");
      buttonTorol.setPreferredSize(new Dimension(130, 25));
      gombPanel.add(buttonTorol);

      gombPanel.add(buttonVissza);

      gombPanel.add(buttonKilep);

      gombPanel.add(buttonHelp);

      // ================================================
      // buttonCsv
      // ================================================
      buttonCsv.setMnemonic('M');
      buttonCsv.setText("Közvetlen csv indítás");
      buttonCsv.setPreferredSize(new Dimension(200, 25));
      gombPanel.add(buttonCsv);

      // The fixed height of 70 leaves room for the button row to wrap inside gombPanel's default
      // flow layout.
      loweredPanel.add(gombPanel, new AbsoluteConstraints(10, 410, -1, 70));

      // ================================================
      // igenRadioButton
      // ================================================
      technikaiTetelekbuttonGroup.add(igenRadioButton);
      // "igen" is the default, so no technical-item filter applies until the user picks "nem".
      // clear() does not reset this group.
      igenRadioButton.setSelected(true);
      igenRadioButton.setText("igen");
      igenRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
      loweredPanel.add(igenRadioButton, new AbsoluteConstraints(300, 70, -1, -1));

      // ================================================
      // nemRadioButton
      // ================================================
      technikaiTetelekbuttonGroup.add(nemRadioButton);
      nemRadioButton.setText("nem");
      nemRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
      loweredPanel.add(nemRadioButton, new AbsoluteConstraints(380, 70, -1, -1));

      // ================================================
      // jdvLabel1
      // ================================================
      jdvLabel1.setText("Technikai tételek kellenek?");
      loweredPanel.add(jdvLabel1, new AbsoluteConstraints(90, 70, -1, -1));

      // ================================================
      // jdvLabel2
      // ================================================
      jdvLabel2.setText("APEH bárkód");
      loweredPanel.add(jdvLabel2, new AbsoluteConstraints(90, 100, -1, -1));

      // ================================================
      // apehIktatoszamTextField
      // ================================================
      loweredPanel.add(apehIktatoszamTextField, new AbsoluteConstraints(240, 100, 240, -1));

      // ================================================
      // osszesRadioButton
      // ================================================
      allapotbuttonGroup.add(osszesRadioButton);
      // "összes" is the default item state, meaning no status condition in getSql. clear() leaves
      // this group untouched.
      osszesRadioButton.setSelected(true);
      osszesRadioButton.setText("összes");
      osszesRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
      loweredPanel.add(osszesRadioButton, new AbsoluteConstraints(240, 330, -1, -1));

      // ================================================
      // hibasRadioButton
      // ================================================
      allapotbuttonGroup.add(hibasRadioButton);
      hibasRadioButton.setText("hibás");
      hibasRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
      loweredPanel.add(hibasRadioButton, new AbsoluteConstraints(330, 330, -1, -1));

      felsoPanel.add(loweredPanel);
      // felsoPanel has a null layout, so loweredPanel stays invisible at size zero unless its
      // bounds are set explicitly.
      loweredPanel.setBounds(50, 20, 680, 485);

      getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

      getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);
   }
   
   private void myInitComponents() {
      // Starts from a known state: nyilvSzamRadioButton selected, text fields and date panels
      // empty, combo at "összes".
      clear();
   
      igenRadioButton.requestFocus();
      
      // Only the foszam, alszam and jelentesTipus parts of each row are zero-padded on focus loss.
      // The ev and honapNap parts keep whatever the user typed.
      foszamField.addFocusListener(this);
      alszamField.addFocusListener(this);      
      jelentesTipusField.addFocusListener(this);      
      foszam2Field.addFocusListener(this);
      alszam2Field.addFocusListener(this);      
      jelentesTipus2Field.addFocusListener(this);      
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      JdvFrame f;
      String command=evt.getActionCommand();
      // Each branch compares the event's action command with a button's own action command. An
      // event from a button that matches none of these four does nothing.
      if (command.equals(buttonRogzit.getActionCommand())) {
         // Validation can show an error dialog and return false. In that case no child frame is
         // created.
         if (validateFrame() == false) {
            log.info("nem valid");
            return;
         } else {
            log.info("valid");
            // The child frame is instantiated by its fully qualified class name and shown in
            // OPERATION_VIEW mode.
            f = this.createChildFrame("pelrerio.ta2.bszj0201.client.BSZJ_66_1");
            f.setOperation(OPERATION_VIEW);
            f.setVisible(true);
         }
      } 
      else if (command.equals(buttonTorol.getActionCommand())) {
         clear();
      }
      else if (command.equals(buttonCsv.getActionCommand())) {
         csvIndit();
      }
      else if (command.equals(buttonIktszamTorol.getActionCommand())) {
         iktatoszamotTorol();
      }         
   }
   
   /**
    * Builds the human-readable criteria text stored with a CSV job. It always produces nine
    * "label:value" lines, in fixed order, each ending in a newline. An unset criterion keeps its
    * label with an empty value, so every job record lists all nine.
    */
   public String cvsFeltetelek() {
      String f ="";
      String ertek="";
      List <String> queryWhere = new ArrayList <String>();
      StringBuffer buff = new StringBuffer();
      
      // Mirrors getTechnikaiTetelek: with two radio buttons in one group, anything other than
      // "igen" is reported as "nem".
      if (igenRadioButton.isSelected()){
         ertek= "igen";
      } else {
         ertek= "nem";
      }
      queryWhere.add("Technikai tételek kellenek? :"+ertek);
      
      if (!BszjUtil.isEmptyOrNull(getApehIktatoszam())){
         ertek= getApehIktatoszam();
      } else {
         ertek= "";
      }
      queryWhere.add("APEH bárkód :"+ertek);
      
      
      // getKeresoBejelentoFoglalkoztato may call the backend here when adoSzamRadioButton is still
      // selected, so this line can show a looked-up value rather than the typed text.
      if (!BszjUtil.isEmptyOrNull(getKeresoBejelentoFoglalkoztato())){
         ertek= getKeresoBejelentoFoglalkoztato();
      } else {
         ertek= "";
      }
      // The label shows which identifier radio is selected at the time of the call. After a
      // successful validateFrame, adoszamRendben has already switched the selection to
      // nyilvSzamRadioButton.
      if (nyilvSzamRadioButton.isSelected()){
         queryWhere.add("Nyilvántartási szám:"+ertek);
      } else {
         queryWhere.add("Adószám:"+ertek);
      }
      
   
   
      // The lower-bound iktatószám is printed only when all five parts are non-empty. A partly
      // filled row yields an empty value, though validateFrame rejects that case before a job is
      // built.
      if (!BszjUtil.isEmptyOrNull(getFoszam()) && !BszjUtil.isEmptyOrNull(getJelentesTipus()) && !BszjUtil.isEmptyOrNull(getAlszam()) && !BszjUtil.isEmptyOrNull(getEv()) && !BszjUtil.isEmptyOrNull(getHonapNap())){
         ertek= getFoszam() + "-" + getJelentesTipus()+ getAlszam() + "/" + getEv() + "/" + getHonapNap();
      } else {
         ertek= "";
      }
      queryWhere.add("NEAK iktatószámtól:"+ertek);
   
      if (!BszjUtil.isEmptyOrNull(getFoszam2()) && !BszjUtil.isEmptyOrNull(getJelentesTipus2()) && !BszjUtil.isEmptyOrNull(getAlszam2()) && !BszjUtil.isEmptyOrNull(getEv2()) && !BszjUtil.isEmptyOrNull(getHonapNap2())){
         ertek= getFoszam2() + "-" + getJelentesTipus2()+ getAlszam2() + "/" + getEv2() + "/" + getHonapNap2();
      } else {
         ertek= "";
      }
      queryWhere.add("NEAK iktatószámig:"+ertek);
      
      
      // getDatumtol returns null unless the date panel holds a valid date, so an invalid or empty
      // panel shows an empty value.
      if (!BszjUtil.isEmptyOrNull(getDatumtol())){
         ertek= getDatumtol();
      } else {
         ertek= "";
      }
      queryWhere.add("Iktatás dátumtól:"+ertek);
   
      if (!BszjUtil.isEmptyOrNull(getDatumig())){
         ertek= getDatumig();
      } else {
         ertek= "";
      }
      queryWhere.add("Iktatás dátumig:"+ertek);
      
      if (osszesRadioButton.isSelected()){
         ertek= "összes";
      } else {
         ertek= "hibás";
      }
      queryWhere.add("Tétel állapot:"+ertek);
      
      // Records the combo's selected text, for example "összes" when no report-type filter
      // applies.
      ertek = getJelentesTipusCombo().toString();
      queryWhere.add("Jelentés típus:"+ertek);
      
      
      // Joins the lines with a trailing "\n" after each one, including the last.
      for (int i=0; i<queryWhere.size(); i++) {
         buff.append(queryWhere.get(i)+"\n");
      }
      
      log.info("cvs feltetelek:"+buff.toString());
   
   
   
      return buff.toString();
   }
   
   public void csvIndit() {
      // Runs the same validation as the search button. It also matters for adószám input, which
      // validateFrame converts into a nyilvántartási szám in bejelentoField before getSql reads
      // it.
      if (validateFrame() == false) {
         log.info("nem valid");
         return;
      } 
      
      // A new client is created per submission. The record built below describes a background run
      // rather than carrying any result data.
      BSZJ_80BfClient inditCsv = new BSZJ_80BfClient();
      ZipFajlRec zipFajlRec = new ZipFajlRec();
      // The record is tied to the logged-in user from JdvClientSystem, whose id and MEP code also
      // go into the file name.
      zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());
      // A 14-digit timestamp down to the second. Two submissions by the same user within one
      // second would get the same name.
      String datum =  new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
      // The name is assembled as "JELENTTETLEK_" + MEP code + "_" + user id + "_" + timestamp +
      // ".zip". For MEP code "05" and user id 42, that gives "JELENTTETLEK_05_42_" followed by 14
      // digits and ".zip".
      String fileNev="JELENTTETLEK_";
      fileNev+= JdvClientSystem.getAktualisFelhasznalo().getMepKod() +'_';
      fileNev+= JdvClientSystem.getAktualisFelhasznalo().getId().toString() +'_';
      zipFajlRec.setFileNev(fileNev + datum + ".zip");
      zipFajlRec.setFotema("JELENTTETLEK");
      // A new job always starts in the MEG_NEM_FUTOTT state of BSZJ_80.FutasiAllapotok, stored as
      // the enum constant's string.
      zipFajlRec.setFutasiAllapot(BSZJ_80.FutasiAllapotok.MEG_NEM_FUTOTT.toString());
      zipFajlRec.setKepernyoszam("BSZJ_66");
      // Both the readable criteria text and the executable SQL travel with the record. Both are
      // computed now, from the form as it is at submission time.
      zipFajlRec.setLekerdezesiFeltetelek(cvsFeltetelek());
      zipFajlRec.setSqlString(getSql());
      // The MEP id is built by wrapping the MEP code string in a JdvNumber.
      zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.getAktualisFelhasznalo().getMepKod()));
   
      // Stays false if insertFutas throws. The error dialog is then the only feedback, and the
      // success message below is skipped.
      boolean sikeres = false;
   
      try {
         sikeres = inditCsv.insertFutas(zipFajlRec);
      } catch (JdvBfException jbe) {
         JdvMessage.errorMsg(this, jbe.toString());
      }
          
   
      // insertFutas can also return false without throwing. In that case no message at all is
      // shown.
      if (sikeres){
         JdvMessage.infoMsg(this, "A feldolgozás a háttérben elindult!\nAz előálló fájl neve:\n" + zipFajlRec.getFileNev());
      } 
      
   }

   /**
    * Builds the SQL over taj_bsj_iktatasok_tetelek_v. A fixed column list comes first. Each set
    * criterion then appends one fragment to queryWhere, and the fragments are joined with
    * WHERE/AND. Typed values are inlined as string literals after quote doubling by sqlLiteral.
    * The result always ends with ORDER BY t.tet_letrehozas_ido ascending.
    */
   public String getSql(){
      String fog = null;//foglalkoztato
   
      String iktatasDatumtol = null;
      String iktatasDatumig = null;
      String foszam = null;
      String foszam2 = null;
      String jelentesTipus = null;
      String jelentesTipus2 = null;
      String ev = null;
      String ev2 = null;
      String honapNap = null;
      String honapNap2 = null;
      String alszam = null;
      String alszam2 = null;
      String tetelAllapot = null;
      String apehIktatoszam = null;
      String jelentes_tipus = null;
      String technikai_lezaras = null;
      
      // Reads every criterion into locals first. getKeresoBejelentoFoglalkoztato may make a
      // backend call if the adószám radio is still selected.
      jelentes_tipus = getJelentesTipusCombo();
      fog = this.getKeresoBejelentoFoglalkoztato();//foglalkoztato
      log.info("fogl:"+fog);
      iktatasDatumtol = this.getDatumtol();
      log.info("iktatasDatumtol:"+iktatasDatumtol);
      iktatasDatumig = this.getDatumig();
      log.info("iktatasDatumig:"+iktatasDatumig);
      jelentesTipus = this.getJelentesTipus();
      foszam = this.getFoszam();
      foszam2 = this.getFoszam2();
      ev = this.getEv();
      ev2 = this.getEv2();
      honapNap = this.getHonapNap();
      honapNap2 = this.getHonapNap2();
      alszam = this.getAlszam();
      alszam2 = this.getAlszam2();
      tetelAllapot = this.getTetelAllapot();
      apehIktatoszam = this.getApehIktatoszam();
      technikai_lezaras = this.getTechnikaiTetelek();
            
            
      StringBuffer buff = new StringBuffer();
      List <String> queryWhere = new ArrayList <String>();
   
      buff.append(	" SELECT t.tetel_statusz tetel_statusz, t.megyekod megyekod "); 
      buff.append(	" ,t.jelentes_tipus jelentes_tipus");
      buff.append(	" ,t.taj_szam taj_szam");
      buff.append(	" ,bszj_tools.taj_nev0(t.taj_szam) bejelentett_nev");
      buff.append(	" ,t.jogcimkod jogcimkod");
      buff.append(	" ,t.jogosultsag_kezdet jogosultsag_kezdet");
      buff.append(	" ,t.jogosultsag_vege jogosultsag_vege");
      buff.append(	" ,t.szuneteltetes_kezdet szuneteltetes_kezdet");
      buff.append(	" ,t.szuneteltetes_vege szuneteltetes_vege");
      buff.append(	" ,t.foszam||'-' "); 
      buff.append(	" ||t.jelentes_tipus||'-'" );
      buff.append(	" ||t.alszam||'/'" );
      // The iktatoszam column is assembled in SQL as foszam-jelentes_tipus-alszam/ followed by the
      // iktatás date formatted as YYYY.MM.DD.
      buff.append(	" ||to_char(bszj_tools.datum(t.iktatas_datum),'YYYY.MM.DD') iktatoszam");
      buff.append(	" ,bszj_tools.decode_kodkategoria('BSZJ TÉTEL STÁTUSZ TAJ', t.tetel_statusz) tetel_kategoria"); 
      buff.append(	" ,t.feor feor");
      buff.append(	" ,t.munkaido munkaido");
      buff.append(	" ,t.bejelento_foglalkoztato bejelento_foglalkoztato");
      buff.append(	" ,RTRIM(t.bejelento_nev) ||' '|| RTRIM(t.bejelento_utonev) fgl_nev");
      buff.append(	" ,t.tet_javitando javitando");
      buff.append(	" ,t.foszam foszam");
      buff.append(	" ,t.alszam alszam");
      buff.append(	" ,t.iktatas_datum iktatas_datum");
      buff.append(	" ,t.csaladi_nev csaladi_nev");
      buff.append(	" ,t.utonev utonev");
      buff.append(	" ,t.allampolgarsag allampolgarsag");
      buff.append(	" ,t.bik_id bik_id");
      buff.append(	" ,t.bdt_id bdt_id");
		buff.append(	" ,tetel_tabla");
      buff.append(	" FROM taj_bsj_iktatasok_tetelek_v t ");
   
      // Foglalkoztató
      if (!BszjUtil.isEmptyOrNull(fog)) {
         // Matches the bejelentő exactly against the value from getKeresoBejelentoFoglalkoztato,
         // which is already trimmed and, for an adószám, converted.
         queryWhere.add(" t.bejelento_foglalkoztato = '" + sqlLiteral(fog) +"'");
      }
   
      // Jelentes tipus
      if (!BszjUtil.isEmptyOrNull(jelentes_tipus) && jelentes_tipus.length() ==2) {
         // The length()==2 guard skips the "összes" entry, so only a concrete type produces a
         // condition.
         String szelektstr = " t.jelentes_tipus ";
         // "08" and "09" each widen to a pair of codes; any other two-character code ("91", "92")
         // matches only itself. For example, "08" yields "t.jelentes_tipus in ('08','91')".
         if ("08".equals(jelentes_tipus)) {
            szelektstr += " in ('08','91') ";
         } else if ("09".equals(jelentes_tipus)) {
            szelektstr += " in ('09','92') ";
         } else {
            szelektstr += " = '" + sqlLiteral(jelentes_tipus) + "' ";
         }
         queryWhere.add(szelektstr);
      }
   
      // APEH
      if (!BszjUtil.isEmptyOrNull(apehIktatoszam)) {
         // The APEH bárkód is matched verbatim, with no trimming, after doubling any single
         // quotes.
         queryWhere.add(" t.apeh_iktatoszam = '" + apehIktatoszam.replace("'", "''")+"'");
      }
   
      // iktatas datum
      if (!BszjUtil.isEmptyOrNull(iktatasDatumtol) && !BszjUtil.isEmptyOrNull(iktatasDatumig)) {
         // The date range applies only when both getDatumtol and getDatumig return non-null, which
         // requires both panels to hold valid dates. The comparison uses trunc, so the time of day
         // is ignored.
         queryWhere.add(" trunc(bszj_tools.datum(t.iktatas_datum)) between to_date('" + sqlLiteral(iktatasDatumtol) + "','YYYY.MM.DD') and to_date('" + sqlLiteral(iktatasDatumig) +"','YYYY.MM.DD')");
      }      
   
      // NEAK iktatoszam
      if (!BszjUtil.isEmptyOrNull(foszam)) {
         // The range is triggered by foszam alone. That works because validateFrame accepts either
         // all ten iktatószám parts filled or none. Every bound is compared as a string, so
         // padding matters: "0000099" sorts before "0000100", while unpadded "99" would sort after
         // "100".
         String iktsql="";
         iktsql = iktsql + " t.jelentes_tipus between '" + sqlLiteral(jelentesTipus) + "' and '" + sqlLiteral(jelentesTipus2) + "'";
         iktsql = iktsql + " and t.foszam between '" + sqlLiteral(foszam) + "' and '" + sqlLiteral(foszam2)+ "'";
         // ev and honapNap are concatenated into an eight-character key, compared with the first
         // eight characters of iktatas_datum after its dots are removed.
         iktsql = iktsql + " and substr(replace(t.iktatas_datum,'.',''),1,8) between '" + sqlLiteral(ev+honapNap) + "' and '" + sqlLiteral(ev2+honapNap2)+ "'";
         iktsql = iktsql + " and t.alszam between '" + sqlLiteral(alszam) + "' and '" + sqlLiteral(alszam2) + "'";
         queryWhere.add(iktsql);
      }      
   
      // tétel állapot
      if (!BszjUtil.isEmptyOrNull(tetelAllapot) && tetelAllapot.equals("hibás")) {
         // "hibás" keeps items whose status is neither 0 nor 2. "összes" adds no condition.
         queryWhere.add(" (t.tetel_statusz != 0 and t.tetel_statusz != 2) ");
      }
   
      // technikai tetel
      if (!BszjUtil.isEmptyOrNull(technikai_lezaras) && technikai_lezaras.equals("nem")) {
         // "nem" keeps only rows whose technikai_lezaras is set and differs from 6. "igen" adds no
         // condition, so all rows remain.
         queryWhere.add(" (t.technikai_lezaras is not null and t.technikai_lezaras!=6) ");
      }      
   
      // The first fragment gets " where " and the rest get " and ". With no criteria at all, the
      // SELECT has no WHERE clause.
      for (int i=0; i<queryWhere.size(); i++) {
         if (i==0) {
            buff.append(" where ");
         } else {
            buff.append(" and ");
         }
         buff.append(queryWhere.get(i));
      }
      
      buff.append(	" ORDER BY t.tet_letrehozas_ido asc");
      log.info(buff.toString());
      return buff.toString();
   }

   /**
    * Doubles every single quote so that a value stays inside its SQL literal: O'Neil becomes
    * O''Neil. A null input returns null.
    */
   private static String sqlLiteral(String value) {
      return value == null ? null : value.replace("'", "''");
   }

   /**
    * Resets the identifier radio, all text inputs except the APEH field, both date panels, and the
    * combo. The technical-item and status radio groups keep their current choices.
    */
   public void clear(){
      //nyilvanstartas checked true
      nyilvSzamRadioButton.setSelected(true);
      bejelentoField.setText("");
      foszamField.setText("");
      jelentesTipusField.setText("");
      alszamField.setText("");
      evField.setText("");
      honapNapField.setText("");
      foszam2Field.setText("");
      jelentesTipus2Field.setText("");
      alszam2Field.setText("");
      ev2Field.setText("");
      honapNap2Field.setText("");
      datumtolPanel.clear();
      datumigPanel.clear();
      jelentesTipusCombo.setSelectedIndex(0);
   }
   
   /**
    * Clears only the ten iktatószám parts of both rows. The other criteria are left as they are.
    */
   public void iktatoszamotTorol(){
      foszamField.setText("");
      jelentesTipusField.setText("");
      alszamField.setText("");
      evField.setText("");
      honapNapField.setText("");
      foszam2Field.setText("");
      jelentesTipus2Field.setText("");
      alszam2Field.setText("");
      ev2Field.setText("");
      honapNap2Field.setText("");
   }

   /**
    * A megadott nyilvántartási számot vagy adószámot ellenőrzi.
    * Adószám esetén azt is, hogy kikereshető-e belőle a nyilvántartási szám.
    */
   private boolean nyilvszamAdoszamRendben(JdvTextField f) {
      // Nyilvantartási szám kötelező
      if (BszjUtil.isEmptyOrNull(f.getText())) {
         // Shows an error and moves focus back to the field. From validateFrame this branch is not
         // reached, because validateFrame calls this method only when the text is non-empty.
         JdvMessage.errorMsg(this, "Nyilvántartási szám vagy adószám megadása kötelező!");
         f.requestFocus();
         return false;
      }
      
      // Ha adószámot adott meg a felhasználó, akkor mégegyszer ellenőrizzük.
      if (adoSzamRadioButton.isSelected() && !adoszamRendben(f.getText())) {
         // adoszamRendben has already shown its own error message, so this branch only returns
         // focus to the field.
         f.requestFocus();
         return false; 
      }      
      return true;
   }
   
   /**
    * Adószám esetén csak azt ellenőrizzük, hogy ki lehet-e keresni belőle a nyilvántartási számot.
    */
   private boolean adoszamRendben(String adoszam) {
      // Blank input counts as acceptable here, because only a non-empty adószám triggers the
      // lookup.
      boolean rendben = true;
      String nyilvszam = null;
      if (!BszjUtil.isEmptyOrNull(adoszam)) {
         try {
            // On success the field is overwritten with the found nyilvántartási szám, and
            // nyilvSzamRadioButton is selected. Later calls to getKeresoBejelentoFoglalkoztato
            // then use that number directly, with no second lookup.
            nyilvszam = jogvegErtesitesBf.getNyilvantartasiSzam(adoszam);
            if (nyilvszam != null) {
               bejelentoField.setText(nyilvszam);
               nyilvSzamRadioButton.setSelected(true);
            } else {
               JdvMessage.errorMsg(this, "Ismeretlen adószám!");
               rendben = false;
            }
         } catch (Exception exc) {
            // Any exception from the lookup is logged and its message is shown, and the check
            // fails.
            log.error(exc);
            JdvMessage.errorMsg(this, exc.getMessage());
            rendben = false;
         }
      }
      return rendben;
   }
   
   /**
    * Returns null for blank input, otherwise the trimmed text. With adoSzamRadioButton selected,
    * the text is replaced by the lookup result, which may be null. If the lookup throws
    * JdvBfException, the error is logged and the trimmed input is returned unchanged.
    */
   public String getKeresoBejelentoFoglalkoztato(){
      String bejFogl =  bejelentoField.getText();
      if (bejFogl==null || bejFogl.trim().length()==0)
         return null;
         
      bejFogl =  bejFogl.trim();
      if (adoSzamRadioButton.isSelected()) {
         try {
            bejFogl = jogvegErtesitesBf.getNyilvantartasiSzam(bejFogl);
            log.info("bejFogl = " + bejFogl);
         } catch (JdvBfException jbe) {
            log.error(jbe.toString() + " : bejFogl = " + bejFogl);
         }
      }
      return bejFogl;
   }   

   /**
    * Returns the selected item's text, or null when the combo has no selection.
    */
   public String getJelentesTipusCombo(){
      if (jelentesTipusCombo.getSelectedItem() != null) {
         return jelentesTipusCombo.getSelectedItem().toString();            
      } else {
         return null;
      }      
   }

   /**
    * A two-state mapping: any selection other than osszesRadioButton is reported as "hibás".
    * getSql compares against these exact strings.
    */
   public String getTetelAllapot(){
      if (osszesRadioButton.isSelected()){
         return "összes";
      }
      return "hibás";
   }

   /**
    * Any selection other than igenRadioButton yields "nem", the string that getSql tests for.
    */
   public String getTechnikaiTetelek(){
      if (igenRadioButton.isSelected()){
         return "igen";
      }
      return "nem";
   }

   public String getApehIktatoszam(){
      return apehIktatoszamTextField.getText();
   }
   
   /**
    * Returns null whatever the form state is. The item status choice is read through
    * getTetelAllapot.
    */
   public String getAllapot(){
       return null;
   }
   
   public String getDatumtol(){
      // a panel év, hónap és nap mezői összefűzve
      if (datumtolPanel.isValidDatum()) {
         // Concatenates the panel's year, month and day fields with no separator. It returns null
         // whenever the panel fails isValidDatum.
         return datumtolPanel.evJdvTextField.getText() + datumtolPanel.honapJdvTextField.getText() + datumtolPanel.napJdvTextField.getText();
      }      
      return null;
   }

   public String getDatumig()
   {
      // a panel év, hónap és nap mezői összefűzve
      if (datumigPanel.isValidDatum()) {
         // Same construction as getDatumtol, applied to the upper-bound panel.
         return datumigPanel.evJdvTextField.getText() + datumigPanel.honapJdvTextField.getText() + datumigPanel.napJdvTextField.getText();
      }
      return null;
   }

   public String getFoszam()
   {
      return foszamField.getText();
   }

   public String getJelentesTipus()
   {
      return jelentesTipusField.getText();
   }

   public String getAlszam()
   {
      return alszamField.getText();
   }

   public String getEv()
   {
      return evField.getText();
   }

   public String getHonapNap()
   {
      return honapNapField.getText();
   }

   public String getFoszam2()
   {
      return foszam2Field.getText();
   }

   public String getJelentesTipus2()
   {
      return jelentesTipus2Field.getText();
   }

   public String getAlszam2()
   {
      return alszam2Field.getText();
   }

   public String getEv2()
   {
      return ev2Field.getText();
   }

   public String getHonapNap2()
   {
      return honapNap2Field.getText();
   }
   
   private int intEmpty(JdvTextField textField) {
      // Returns 1 for a filled field and 0 for an empty one, so summing the results counts the
      // filled fields.
      return textField.isEmpty() ? 0 : 1;
   }
   
   public boolean validateFrame() {
      
      // Counts how many of the ten iktatószám parts, across both rows, hold text.
      int iktDarab = intEmpty(foszamField) + intEmpty(foszam2Field) + 
                     intEmpty(alszamField) + intEmpty(alszam2Field) + 
                     intEmpty(jelentesTipusField) + intEmpty(jelentesTipus2Field) + 
                     intEmpty(evField) + intEmpty(ev2Field) + 
                     intEmpty(honapNapField) + intEmpty(honapNap2Field);
      // Any count from 1 to 9 means a partly entered range and is rejected. For example, filling
      // only foszamField and alszamField gives 2, which fails here.
      if(iktDarab>0 && iktDarab < 10){
         JdvMessage.errorMsg(this, "Az iktatószámokat teljes hosszan ki kell tölteni!");
         return false;
      }
      
      // With no iktatószám range, both date panels must be filled. So every accepted search
      // carries at least one complete range.
      if (iktDarab == 0) {
         if (datumtolPanel.isEmpty() || datumigPanel.isEmpty()) {
            JdvMessage.errorMsg(this, "Dátum tól-ig teljes kitöltése kötelező!");
            return false;
         }
      }
               
      //dátum tól ...
      if (!datumtolPanel.isEmpty() && !datumtolPanel.isValidDatum()) {
         // A filled but invalid lower date is rejected and focus returns to that panel.
         JdvMessage.errorMsg(this, "Dátum tól megadása nem megfelelő!");
         datumtolPanel.requestFocus();
         return false;
      }
             
      //dátum ig
      if (!datumigPanel.isEmpty() && !datumigPanel.isValidDatum()) {
         JdvMessage.errorMsg(this, "Dátum ig megadása nem megfelelő!");
         datumigPanel.requestFocus();
         return false;
      }      
      
      // dátum ig nem lehet korábbi, mint dátum tól
      if (!datumtolPanel.isEmpty() && !datumigPanel.isEmpty() && datumigPanel.compareTo(datumtolPanel)<0) {
         // A negative compareTo means the upper date falls before the lower date. Focus goes to
         // the upper panel's first field.
         JdvMessage.errorMsg(this, 1102);
         datumigPanel.requestFocustoFirstField();
         return false;         
      } 
        
      //Nyilvántartási szám
      if (!BszjUtil.isEmptyOrNull(bejelentoField.getText()) && !nyilvszamAdoszamRendben(bejelentoField)) {
         return false;
      }      
      // Reaching here means the iktatószám is either complete or absent, the dates are consistent,
      // and any adószám has been converted into a nyilvántartási szám.
      return true;
   }

   /**
    * Előre nullák beírása a megadott hosszig
    * @param change Ha true, üres szöveget is kitölt nullákkal
    * @param text A feldolgozandó szöveg
    * @param nrOfChars A kívánt hossz
    * @return Az előre nullázott szöveg
    */
   private String changeText(boolean change, String text, int nrOfChars) {
      // Left-pads with zeros up to nrOfChars after trimming, and treats null as empty. With
      // change=false, empty input stays empty; with change=true, empty input becomes all zeros.
      // For example, ("123", 7) gives "0000123", and (true, "", 5) gives "00000". Text already at
      // or above the length is returned trimmed but otherwise unchanged.
      String value = text;
      if (value == null) { value = ""; } 
      value = value.trim();

      if (value.length()==0 && !change){
         return value;
      }
   
      for (int i=value.length();i<nrOfChars;i++) {
         value= "0"+value;
      }
      return value ;
   }

   /**
    * Required by FocusListener. Nothing happens on focus gain.
    */
   @Override
   public void focusGained(FocusEvent e) {
   }

   @Override
   public void focusLost(FocusEvent focusEvent) {
   
      // Decides whether an empty alszam should be filled with zeros. It becomes true only when the
      // matching foszam field holds text.
      boolean change = false;
    
      if (focusEvent.getComponent() == foszamField){
        // A non-empty foszam is padded to its seven-character limit. An empty one stays empty.
        foszamField.setText(changeText(false,foszamField.getText(),foszamField.getMaxNrOfChars()));
        if (foszamField.getText() != null && foszamField.getText().trim().length()>0){
           // Once foszam is set, alszam is forced to full length, so an untouched alszam becomes
           // "00000". That keeps the row complete for validateFrame's count of ten.
           alszamField.setText(changeText(true,alszamField.getText(),alszamField.getMaxNrOfChars()));
        }
      } else if (focusEvent.getComponent() == jelentesTipusField){
           // A single digit such as "8" becomes "08", which is the form the report-type codes take
           // in the SQL.
           jelentesTipusField.setText(changeText(false,jelentesTipusField.getText(),jelentesTipusField.getMaxNrOfChars()));   
      } else if (focusEvent.getComponent() == alszamField){
        change = false;
        if (foszamField.getText() != null && foszamField.getText().trim().length()>0){
           change = true;
        }
        // alszam is padded to five characters, and an empty one becomes "00000" only if foszam is
        // filled. For example, "12" gives "00012".
        alszamField.setText(changeText(change,alszamField.getText(),alszamField.getMaxNrOfChars()));     
    } else if (focusEvent.getComponent() == foszam2Field){
      // Same rules for the upper-bound row: a non-empty foszam2 is padded to seven characters.
      foszam2Field.setText(changeText(false,foszam2Field.getText(),foszam2Field.getMaxNrOfChars()));
      if (foszam2Field.getText() != null && foszam2Field.getText().trim().length()>0){
         // A filled foszam2 forces alszam2 to full length, mirroring the lower-bound row.
         alszam2Field.setText(changeText(true,alszam2Field.getText(),alszam2Field.getMaxNrOfChars()));
      }
   } else if (focusEvent.getComponent() == jelentesTipus2Field){
        // Pads the upper-bound report type to two digits, leaving an empty field empty.
        jelentesTipus2Field.setText(changeText(false,jelentesTipus2Field.getText(),jelentesTipus2Field.getMaxNrOfChars()));   
   } else if (focusEvent.getComponent() == alszam2Field){
    change = false;
    if (foszam2Field.getText() != null && foszam2Field.getText().trim().length()>0){
       change = true;
    }
    // alszam2 follows the same rule as alszam, tied to foszam2.
    alszam2Field.setText(changeText(change,alszam2Field.getText(),alszam2Field.getMaxNrOfChars()));     
}   
}

}

/*
 * A Swing search form for EKA reports. The user fills any mix of county, form type, sender name,
 * arrival number, sender e-mail, a split registration number, a filing date range and a requester
 * tax number, and Keres then opens a child KA41 frame in view mode. The constructor first builds
 * and places every widget, then loads the county combo from the database and attaches focus
 * listeners, so the second step depends on the first. Public getters return the entered values and
 * the chosen match modes as raw strings and indices. Leaving a number part zero-pads it, and the
 * calling mode decides whether the jurisdiction-change button is shown.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0201.client.UgyintezoiBeavatkozas;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;

import org.apache.log4j.Category;

/**
 * The frame is its own listener for the three action buttons and for focus on the registration
 * number parts. It keeps the UgyintezoiBeavatkozas state in the hivasiMod and
 * ugyintezoiBeavatkozas fields at the end of the class.
 */
public class KA40
	extends KrtMenuModulFrame
	implements ActionListener, FocusListener, UgyintezoiBeavatkozas {

	/**
	 * Receives the county SQL text at debug level and invalid-county reports at info level.
	 */
	private static final Category log = Category.getInstance(pelrerio.ta2.kulsoadatszolg.client.KA40.class);


	/**
	 * Calling mode as last passed to setHivasiMod; it stays null until that call.
	 */
	private String hivasiMod;
	/**
	 * Becomes true only through setHivasiMod with "UGYINTEZOI_BEAVATKOZAS" or a direct setter
	 * call. While it is true, setHivasiMod hides the jurisdiction-change button.
	 */
	private boolean ugyintezoiBeavatkozas = false;

	/**
	 * Pseudo-row placed first in the county combo. Element 0 is the shown text and element 1 the
	 * id. getMegyekod turns that id into null, and the 990 branch of initMegyekodComboBox selects
	 * it by that id.
	 */
	public static final Object[] ORSZAGOS_ADATOK = { "Országos adatok", "ORS" };

	/** Megyekód. */
	private JdvQueryComboBox megyekodComboBox;
	/** Formanyomtatvány típusa. */
	private JdvComboBox nyomtatvanyTipusaComboBox;
	/** Bejelentési dátum mező. */
	private JdvDatePanel iktDatTol;
	/** Bejelentési dátum mező. */
	private JdvDatePanel iktDatIg;
	/** Adatkérő adószáma. */
	private JdvTextField adoszamField;
	/** Bekuldő neve. */
	private JdvTextField bekuldoNeveField;
	/** Érkeztetési szám. */
	private JdvTextField erkSzamField;
	/** Bejelentő e-mail címe. */
	private JdvTextField bekuldoEmailField;
	/**
	 * First part of the registration number, up to 7 digits. When it is not empty, leaving it pads
	 * it to 7 digits.
	 */
	private JdvTextField foszamField;
	/**
	 * Fixed report-type part, disabled and held at "16" by initComponents and clear.
	 */
	private JdvTextField jelentesTipusField;
	/**
	 * Sub-number part, disabled, with default "00000". It is padded to 5 digits whenever the first
	 * part is filled.
	 */
	private JdvTextField alszamField;
	/**
	 * Year part. It counts toward the registration-number criterion only together with the first
	 * part and honapNap.
	 */
	private JdvTextField evField;

	private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();


	/**
	 * Month-day part, up to 4 digits. It is last in the setNextComponent chain and has no focus
	 * padding.
	 */
	private JdvTextField honapNapField;
	private JdvLabel iktatoszamLabel;
	private JdvButton buttonKeres;
	private JdvButton buttonTorol;
	private JdvButton buttonIlletekessegValtas;
	private JdvButtonKilep buttonKilep;
	private ButtonGroup buttonGroup1;
	private ButtonGroup buttonGroup2;
	private ButtonGroup buttonGroup3;
	private JdvLabel kotojel1;
	private JdvLabel kotojel2;
	private JdvLabel perjel1;
	private JdvLabel perjel2;
	private JdvLabel iktDatLabel;
	private JdvRadioButton eszVegzodikRadioButton;
	private JdvRadioButton eszKezdodikRadioButton;
	private JdvRadioButton eszTartalmazzaRadioButton;
	private JdvLabel nyomtatvanyTipusaLabel;
	private JdvRadioButton bnVegzodikRadioButton;
	private JdvRadioButton bnKezdodikRadioButton;
	private JdvRadioButton bnTartalmazzaRadioButton;
	private JdvLabel bekuldoNeveLabel;
	private JdvLabel bekuldoEmailLabel;
	private JdvRadioButton beVegzodikRadioButton;
	private JdvRadioButton beKezdodikRadioButton;
	private JdvRadioButton beTartalmazzaRadioButton;
	private JdvLabel bejelDatIgLabel;
	private JdvLabel bejelDatTolLabel;
	private JdvPanel loweredPanel;
	private JdvLabel figyelemLabel2;
	private JdvPanel gombPanel;
	private JdvLabel erkSzamLabel;
	private JdvLabel megyekodLabel;
	private JdvStatusBarPanel jdvStatusBarPanel;
	private JdvLabel figyelemLabel1;
	private JdvLabel adoszamLabel;
	private JdvPanel felsoPanel;
/** Creates new form KA40 */
    public KA40() {

        // Order matters: myInitComponents uses the combo, its editor and the Illetékesség váltás
        // and Keres buttons that are created here.
        initComponents ();
        myInitComponents();
    }

    /**
     * Creates every widget, then places each one at absolute coordinates inside loweredPanel. Top
     * to bottom the rows are county (y 80), form type, sender name, arrival number, e-mail,
     * registration number (y 280), filing dates, tax number and the button row (y 440).
     */
    private void initComponents () {

        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroup3 = new ButtonGroup();
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel1 = new JdvLabel();
        figyelemLabel2 = new JdvLabel();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        iktatoszamLabel = new JdvLabel();
        foszamField = new JdvTextField();
        kotojel1 = new JdvLabel();
        jelentesTipusField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamField = new JdvTextField();
        perjel1 = new JdvLabel();
        evField = new JdvTextField();
        perjel2 = new JdvLabel();
        honapNapField = new JdvTextField();
        nyomtatvanyTipusaLabel = new JdvLabel();
        iktDatLabel = new JdvLabel();
        iktDatTol = new JdvDatePanel();
        iktDatIg = new JdvDatePanel();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        // Keres, Mezőket töröl and Illetékesség váltás are routed through actionPerformed. The
        // exit button gets no listener from this class.
        buttonKeres.addActionListener (this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener (this);
        buttonIlletekessegValtas = new JdvButton();
        buttonIlletekessegValtas.addActionListener (this);
        buttonKilep = new JdvButtonKilep();
        bejelDatTolLabel = new JdvLabel();
        bejelDatIgLabel = new JdvLabel();
        bekuldoNeveLabel = new JdvLabel();
        bekuldoNeveField = new JdvTextField();
        bnKezdodikRadioButton = new JdvRadioButton();
        bnTartalmazzaRadioButton = new JdvRadioButton();
        bnVegzodikRadioButton = new JdvRadioButton();
        erkSzamLabel = new JdvLabel();
        erkSzamField = new JdvTextField();
        eszKezdodikRadioButton = new JdvRadioButton();
        eszTartalmazzaRadioButton = new JdvRadioButton();
        eszVegzodikRadioButton = new JdvRadioButton();
        bekuldoEmailLabel = new JdvLabel();
        bekuldoEmailField = new JdvTextField();
        beKezdodikRadioButton = new JdvRadioButton();
        beTartalmazzaRadioButton = new JdvRadioButton();
        beVegzodikRadioButton = new JdvRadioButton();
        nyomtatvanyTipusaComboBox = new JdvComboBox();
        adoszamLabel = new JdvLabel();
        adoszamField = new JdvTextField();

        setTitle ("EKA jelentés keresési feltétel megadása");
        setName ("KA40");
        // Runs after setName, so the status bar is bound to the name "KA40".
        jdvStatusBarPanel.setFrame(getName());
        getContentPane().add(jdvStatusBarPanel, "South");

        // The top panel has no layout manager, so loweredPanel is sized only by the setBounds call
        // further down; without that call it would stay at zero size.
        felsoPanel.setLayout (null);

        loweredPanel.setBorder (BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setLayout (new org.netbeans.lib.awtextra.AbsoluteLayout());

        figyelemLabel1.setHorizontalAlignment (0);
        figyelemLabel1.setText ("Adja meg a rendelkezésre álló adatokat.");
        figyelemLabel1.setFont (new Font ("SansSerif", 1, 14));
        figyelemLabel1.setPreferredSize(new Dimension(660, 20));
        loweredPanel.add(figyelemLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        figyelemLabel2.setHorizontalAlignment (0);
        figyelemLabel2.setText ("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
        figyelemLabel2.setFont (new Font ("SansSerif", 1, 14));
        figyelemLabel2.setPreferredSize(new Dimension(660, 20));
        loweredPanel.add(figyelemLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        megyekodLabel.setText ("Megyekód");
        loweredPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        megyekodComboBox.setPreferredSize(new Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 80, 420, -1));

        iktatoszamLabel.setText ("Iktatószám");
        loweredPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, -1));

        foszamField.setToolTipText ("Főszám");
        foszamField.setMaxNrOfChars(7);
        foszamField.setMaximumSize(new Dimension(10, 24));
        foszamField.setMinimumSize(new Dimension(10, 24));
        // setNextComponent chains the parts first part → type → sub-number → year → month-day.
        // Each target is already created above, so none of the references is null.
        foszamField.setNextComponent(jelentesTipusField);
        foszamField.setOnlyNumber(true);
        foszamField.setPreferredSize(new Dimension(63, 24));
        loweredPanel.add(foszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 280, -1, -1));

        kotojel1.setHorizontalAlignment (0);
        kotojel1.setText ("-");
        kotojel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 280, -1, -1));

        // The type part starts as "16" and is disabled, so only code can change it; clear writes
        // the same value back.
        jelentesTipusField.setText ("16");
        jelentesTipusField.setToolTipText ("Jelentés típus");
        jelentesTipusField.setEnabled(false);
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setMaximumSize(new Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new Dimension(10, 24));
        jelentesTipusField.setNextComponent(alszamField);
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.setPreferredSize(new Dimension(23, 24));
        loweredPanel.add(jelentesTipusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 280, -1, -1));

        kotojel2.setHorizontalAlignment (0);
        kotojel2.setText ("-");
        kotojel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 280, -1, -1));

        // The sub-number starts as "00000" and is disabled; clear restores it, and focusLost
        // repads it when the first part is filled.
        alszamField.setText ("00000");
        alszamField.setToolTipText ("Alszám");
        alszamField.setEnabled(false);
        alszamField.setMaxNrOfChars(5);
        alszamField.setMaximumSize(new Dimension(10, 24));
        alszamField.setMinimumSize(new Dimension(10, 24));
        alszamField.setNextComponent(evField);
        alszamField.setOnlyNumber(true);
        alszamField.setPreferredSize(new Dimension(50, 24));
        loweredPanel.add(alszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 280, -1, -1));

        perjel1.setHorizontalAlignment (0);
        perjel1.setText ("/");
        perjel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 280, -1, -1));

        evField.setToolTipText ("Év");
        evField.setMaxNrOfChars(4);
        evField.setMaximumSize(new Dimension(10, 24));
        evField.setMinimumSize(new Dimension(10, 24));
        evField.setNextComponent(honapNapField);
        evField.setOnlyNumber(true);
        evField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(evField, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 280, -1, -1));

        perjel2.setHorizontalAlignment (0);
        perjel2.setText ("/");
        perjel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 280, -1, -1));

        honapNapField.setToolTipText ("Hónap, nap");
        honapNapField.setMaxNrOfChars(4);
        honapNapField.setMaximumSize(new Dimension(10, 24));
        honapNapField.setMinimumSize(new Dimension(10, 24));
        honapNapField.setOnlyNumber(true);
        honapNapField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(honapNapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 280, -1, -1));

        nyomtatvanyTipusaLabel.setHorizontalAlignment (0);
        nyomtatvanyTipusaLabel.setText ("Nyomtatvány típusa");
        loweredPanel.add(nyomtatvanyTipusaLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, -1, -1));

        iktDatLabel.setHorizontalAlignment (2);
        iktDatLabel.setText ("Iktatás dátuma");
        iktDatLabel.setPreferredSize(new Dimension(120, 20));
        loweredPanel.add(iktDatLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320, -1, -1));

        loweredPanel.add(iktDatTol, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 320, 90, -1));

        loweredPanel.add(iktDatIg, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 320, 90, -1));

        gombPanel.setPreferredSize(new Dimension(660, 40));
        buttonKeres.setMnemonic ('R');
        buttonKeres.setText ("Keres");
        buttonKeres.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic ('M');
        buttonTorol.setText ("Mezőket töröl");
        buttonTorol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonTorol);

        buttonIlletekessegValtas.setMnemonic ('I');
        buttonIlletekessegValtas.setText ("Illetékesség váltás");
        buttonIlletekessegValtas.setPreferredSize(new Dimension(170, 25));
        gombPanel.add(buttonIlletekessegValtas);

        gombPanel.add(buttonKilep);

        loweredPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

        bejelDatTolLabel.setHorizontalAlignment (2);
        bejelDatTolLabel.setText ("- tól");
        loweredPanel.add(bejelDatTolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 320, 30, 20));

        bejelDatIgLabel.setHorizontalAlignment (2);
        bejelDatIgLabel.setText ("- ig");
        loweredPanel.add(bejelDatIgLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 320, 30, 20));

        bekuldoNeveLabel.setHorizontalAlignment (0);
        bekuldoNeveLabel.setText ("Beküldő neve");
        loweredPanel.add(bekuldoNeveLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, -1, -1));

        bekuldoNeveField.setMaxNrOfChars(30);
        bekuldoNeveField.setPreferredSize(new Dimension(100, 24));
        bekuldoNeveField.setUpperCase(true);
        loweredPanel.add(bekuldoNeveField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 160, 210, -1));

        buttonGroup1.add(bnKezdodikRadioButton);
        // Each of the three ButtonGroups holds one match mode for one text criterion. The defaults
        // are kezdődik for sender name and tartalmazza for arrival number and e-mail.
        bnKezdodikRadioButton.setSelected(true);
        bnKezdodikRadioButton.setText ("kezdődik");
        bnKezdodikRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(bnKezdodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 160, 80, -1));

        buttonGroup1.add(bnTartalmazzaRadioButton);
        bnTartalmazzaRadioButton.setText ("tartalmazza");
        bnTartalmazzaRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(bnTartalmazzaRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 160, -1, -1));

        buttonGroup1.add(bnVegzodikRadioButton);
        bnVegzodikRadioButton.setText ("végződik");
        bnVegzodikRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(bnVegzodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 160, -1, -1));

        erkSzamLabel.setHorizontalAlignment (0);
        erkSzamLabel.setText ("Érkeztetési szám");
        loweredPanel.add(erkSzamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, -1, -1));

        erkSzamField.setMaxNrOfChars(30);
        erkSzamField.setPreferredSize(new Dimension(100, 24));
        erkSzamField.setUpperCase(true);
        loweredPanel.add(erkSzamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 200, 210, -1));

        buttonGroup2.add(eszKezdodikRadioButton);
        eszKezdodikRadioButton.setText ("kezdődik");
        eszKezdodikRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(eszKezdodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 200, 80, -1));

        buttonGroup2.add(eszTartalmazzaRadioButton);
        eszTartalmazzaRadioButton.setSelected(true);
        eszTartalmazzaRadioButton.setText ("tartalmazza");
        eszTartalmazzaRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(eszTartalmazzaRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 200, -1, -1));

        buttonGroup2.add(eszVegzodikRadioButton);
        eszVegzodikRadioButton.setText ("végződik");
        eszVegzodikRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(eszVegzodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 200, -1, -1));

        bekuldoEmailLabel.setHorizontalAlignment (0);
        bekuldoEmailLabel.setText ("Beküldő e-mail címe");
        loweredPanel.add(bekuldoEmailLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, -1, -1));

        bekuldoEmailField.setMaxNrOfChars(30);
        bekuldoEmailField.setPreferredSize(new Dimension(100, 24));
        bekuldoEmailField.setUpperCase(true);
        loweredPanel.add(bekuldoEmailField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 240, 210, -1));

        buttonGroup3.add(beKezdodikRadioButton);
        beKezdodikRadioButton.setText ("kezdődik");
        beKezdodikRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(beKezdodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 240, 80, -1));

        buttonGroup3.add(beTartalmazzaRadioButton);
        beTartalmazzaRadioButton.setSelected(true);
        beTartalmazzaRadioButton.setText ("tartalmazza");
        beTartalmazzaRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(beTartalmazzaRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 240, -1, -1));

        buttonGroup3.add(beVegzodikRadioButton);
        beVegzodikRadioButton.setText ("végződik");
        beVegzodikRadioButton.setFont (new Font ("SansSerif", 0, 14));
        loweredPanel.add(beVegzodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 240, -1, -1));

        // The position of each entry is what getNyomtatvanyTipusa returns: 0 means Összes and 4
        // means Eü. szolgáltató, so reordering the array changes the meaning of the returned
        // value.
        nyomtatvanyTipusaComboBox.setModel(new DefaultComboBoxModel<>(new String [] { "Összes", "Végrehajtó", "Önkormányzat", "Bejelentő", "Eü. szolgáltató" }));
        loweredPanel.add(nyomtatvanyTipusaComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 120, 210, -1));

        adoszamLabel.setHorizontalAlignment (0);
        adoszamLabel.setText ("Adatkérő adószáma");
        loweredPanel.add(adoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 360, -1, -1));

        adoszamField.setMaxNrOfChars(30);
        // The tax number field accepts digits only, up to 30 characters.
        adoszamField.setOnlyNumber(true);
        adoszamField.setPreferredSize(new Dimension(100, 24));
        adoszamField.setUpperCase(true);
        loweredPanel.add(adoszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 360, 220, -1));

        felsoPanel.add(loweredPanel);
        // Places the bevelled panel at (60, 15) with size 680x485 in the layout-less top panel.
        loweredPanel.setBounds(60, 15, 680, 485);

        getContentPane().add(felsoPanel, "Center");

    }//GEN-END:initComponents

    private void myInitComponents() {
        // Fills the county combo, then casts the combo editor's text field to JdvTextField and
        // turns off its upper-case conversion, so typed county names keep their case.
        initMegyekodComboBox();
        ((JdvTextField) ((JdvComboBoxEditor)
        megyekodComboBox.getEditor()).
        getEditorComponent()).setUpperCase(false);
        // Padding on focus loss is attached to the first part, the sub-number and the type part
        // only; year and month-day are left as typed.
        foszamField.addFocusListener(this);
        alszamField.addFocusListener(this);
        jelentesTipusField.addFocusListener(this);
    }

    /**
     * Loads the county list from taj_kod_mepek as "code, name" descriptions with the code as id,
     * adds the national row and picks a default from the current user's county. It also sets
     * whether the combo and the jurisdiction-change button are usable.
     */
    private void initMegyekodComboBox() {
        StringBuffer sb = new StringBuffer();
        // Megyekódok összeállítása
        String erv =
            JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? "" :
            "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        // erv is empty when the application jelző is "K". Otherwise it adds a filter that keeps
        // only counties whose validity range covers today. Only approved rows (jovahagyva_boo='I')
        // are read, ordered by code.
        sb.append("SELECT mepkod||', '" +
                  "||mep_nev description, mepkod id " +
                  "FROM taj_kod_mepek " +
                  "WHERE jovahagyva_boo='I' " + erv + " ORDER BY mepkod");
        log.debug("initMegyekodComboBox(): " + sb.toString());
        megyekodComboBox.setSql(sb.toString());
        // The query runs here, on the calling thread, before the national row is added. That row
        // is then inserted at index 0, above the loaded counties.
        megyekodComboBox.loadHits();
        // The pseudo-row takes the model's own column names, so its two cells line up with the
        // description and id columns of the query.
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
        row.setCells(ORSZAGOS_ADATOK);
        megyekodComboBox.getQueryModel().insertRowAt(row, 0);
        // Ha csak 1 megye van választva, akkor a megyekód combo legyen inaktív (K jelzőnél)
        megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1
                                    && "K".equals(JdvClientSystem.getAktualisAlkalmazas().getJelzo()));
        // Az illetékességváltás gomb ne legyen elérhető, ha a megyekód combo aktív.
        buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());
        // Alapértelmezdett értékadás
        if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
            // The user's county is selected only if it is among the loaded rows. The check
            // prevents selecting an id the model does not hold.
            megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        } else {
            // With no valid user county, the selection is cleared, the status bar and the log show
            // the code, and Keres is disabled, so no search can start from this frame.
            megyekodComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb("Érvénytelen megye: " +
                 JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            log.info("Érvénytelen megyekód miatt a keresés nem végezhető el!!! (megyekód: "
                     + JdvClientSystem.getAktualisFelhasznalo().getMepKod()+ ")");
            // The later 990 branch only changes the selection. It does not re-enable Keres that
            // was disabled here.
            buttonKeres.setEnabled(false);
        }
        // Ország szintű szerepkörrel rendelkező felhasználói esetén az országos adatok területén
        // indul a lekérdezés
        if (JdvClientSystem.getAktualisFelhasznalo().getMepKod().equals("990"))
        { megyekodComboBox.setSelectedItemById("ORS"); }
    }

    /**
     * Dispatches by comparing the event's action command with each button's current command.
     * Events whose command matches none of the three buttons are ignored.
     */
    public void actionPerformed(ActionEvent evt)
    {
        // The command is read from the event, so the dispatch depends only on command strings and
        // not on the source object.
        String command = evt.getActionCommand();
        String keres = buttonKeres.getActionCommand();
        String torol = buttonTorol.getActionCommand();
        if (command.equals(keres)) {
                clickKeres();
        } else if (command.equals(torol)) {
                clear();
        } else if (command.equals(buttonIlletekessegValtas.getActionCommand())) {
                clickIlletekessegValtas();
        }
    }

    /**
     * Opens the result frame only after validFrame passes. The child is created by class name
     * through createChildFrame and shown in view mode; no values are handed to it here.
     */
    private void clickKeres() {
        if (!validFrame()) return;

        JdvFrame f = createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA41");
        f.setOperation(OPERATION_VIEW);
        f.setVisible(true);
    }

    /**
     * Returns false and shows an error only when no criterion is filled. Example: first part
     * "0000123", year "2020" and empty month-day do not form a registration number. If the date
     * range and all text fields are empty as well, the error appears.
     */
    private boolean validFrame() {
        boolean vanIktatoszam = false;
        boolean vanDatumIntervallum = false;
        // The type and sub-number parts always hold defaults, so only the first part, year and
        // month-day decide whether a registration number was given.
        if (!BszjUtil.isEmptyOrNull(getFoszam()) &&
            !BszjUtil.isEmptyOrNull(getEv()) &&
            !BszjUtil.isEmptyOrNull(getHonapNap()))
        {
            vanIktatoszam = true;
        }
        // The date range counts only when both ends are filled; a single end counts as no date
        // criterion.
        if (!"".equals( iktDatIg.getDateStr() ) &&
            !"".equals( iktDatTol.getDateStr() ))
        {
            vanDatumIntervallum = true;
        }
        // County and form type never count as criteria. Text fields are compared with "" without
        // trimming, so a field holding only spaces counts as filled.
        if (( !vanIktatoszam &&
              "".equals(bekuldoNeveField.getText()) &&
              "".equals(erkSzamField.getText()) &&
              "".equals(bekuldoEmailField.getText()) &&
              !vanDatumIntervallum &&
              "".equals(adoszamField.getText()))) {
            JdvMessage.errorMsg(this,
                "Egyetlen keresési feltétel sincs kitöltve");
            return false;
        }
        return true;
    }

    /**
     * Restores the text fields, the dates and the form type to their start values and writes the
     * defaults "16" and "00000" back. The match-mode radio buttons and the county choice keep
     * their current state.
     */
    public void clear() {
        foszamField.setText("");
        jelentesTipusField.setText("16");
        alszamField.setText("00000");
        evField.setText("");
        honapNapField.setText("");
        bekuldoNeveField.setText("");
        erkSzamField.setText("");
        bekuldoEmailField.setText("");
        adoszamField.setText("");
        iktDatTol.clear();
        iktDatIg.clear();
        bekuldoNeveField.setText("");
        nyomtatvanyTipusaComboBox.setSelectedIndex(0);
    }

	/**
	 * Enables the county combo so the user can pick another county. Nothing here disables it again
	 * or hides the button.
	 */
	public void clickIlletekessegValtas() {
		if (!megyekodComboBox.isEnabled()) { megyekodComboBox.setEnabled(true); }
	}

    /** Megyekód lekérdezése. */
    public String getMegyekod()
    {
        // The selected row is taken from the query model rather than from the combo item.
        JdvQueryComboBoxRow row =
            megyekodComboBox.getQueryModel().getSelectedRow();

        // Returns null when nothing is selected, for example after an invalid user county.
        if (row == null || row.getId() == null) { return null; }

        // The national row also yields null, so callers get null both for "no county" and for
        // national scope; any other row returns its id as a string.
        return (row.getId().equals(ORSZAGOS_ADATOK[1]))
                   ? null
                   : row.getId().toString();
    } // getMegyekod

    /**
     * These getters return the raw field text without trimming. Zero padding exists only if
     * focusLost has run on that field.
     */
    public String getFoszam(){return(foszamField.getText());}
    public String getJelentesTipus(){return(jelentesTipusField.getText());}
    public String getAlszam(){return(alszamField.getText());}
    public String getEv(){return(evField.getText());}
    public String getHonapNap(){return(honapNapField.getText());}
    public String getBejelentesDatumaTol(){return(iktDatTol.getDateStr());}
    public String getBejelentesDatumaIg(){return(iktDatIg.getDateStr());}
    public String getBekuldoNeve(){return(bekuldoNeveField.getText());}
    public String getErkSzam(){return(erkSzamField.getText());}
    public String getBekuldoEmail(){return(bekuldoEmailField.getText());}
    /**
     * Returns the list position of the chosen form type and not its text; see the array order in
     * initComponents.
     */
    public int    getNyomtatvanyTipusa(){
        return(nyomtatvanyTipusaComboBox.getSelectedIndex());
    }
    public String getAdoszam(){return(adoszamField.getText());}

    /** A Beküldő nevére vonatkozó eset keresési mód.
     */
    public int getBekuldoNeveKeresesiMod() {
        // Mode codes: 0 kezdődik, 1 tartalmazza, 2 végződik. The checks run in order, so if
        // several buttons were selected the last one wins. With none selected the result stays 0.
        int mod = 0;
        if (bnKezdodikRadioButton.isSelected()) { mod = 0; }
        if (bnTartalmazzaRadioButton.isSelected()) { mod = 1; }
        if (bnVegzodikRadioButton.isSelected()) { mod = 2; }
        return mod;
    }
    /** Az Érkeztetési számra vonatkozó eset keresési mód.
     */
    public int getErkSzamKeresesiMod() {
        // Same coding as for the sender name: 0 starts-with, 1 contains, 2 ends-with, and 1 by
        // default.
        int mod = 0;
        if (eszKezdodikRadioButton.isSelected()) { mod = 0; }
        if (eszTartalmazzaRadioButton.isSelected()) { mod = 1; }
        if (eszVegzodikRadioButton.isSelected()) { mod = 2; }
        return mod;
    }
    /** A bejelentő e-mail címére vonatkozó eset keresési mód.
     */
    public int getBekuldoEmailKeresesiMod() {
        // Same coding for the e-mail match: 0, 1 or 2, with 1 as the default selection.
        int mod = 0;
        if (beKezdodikRadioButton.isSelected()) { mod = 0; }
        if (beTartalmazzaRadioButton.isSelected()) { mod = 1; }
        if (beVegzodikRadioButton.isSelected()) { mod = 2; }
        return mod;
    }

    /**
     * Trims text, treats null as "", and left-pads it with zeros up to nrOfChars. Examples with
     * nrOfChars 7: " 42" gives "0000042" and "" gives "" when change is false. With change true
     * and nrOfChars 5, "" gives "00000". Text already nrOfChars long or longer comes back trimmed
     * but not cut.
     */
    private String changeText(boolean change, String text, int nrOfChars){

        String value = text;
        if (value==null) value = "";
        value = value.trim();
        if (value.length()==0 && !change) return value;
        for (int i=value.length();i<nrOfChars;i++) {
            value = "0"+value;
        }
        return value;
    }


    /**
     * Gaining focus needs no action; the method exists only to satisfy FocusListener.
     */
    public void focusGained(java.awt.event.FocusEvent focusEvent){};

    /**
     * Pads the field that lost focus. Leaving the first part pads it only if it is non-empty, and
     * when it ends up non-empty also forces the sub-number to 5 digits. Example: first part "123"
     * becomes "0000123" and an empty sub-number becomes "00000". Leaving the sub-number forces
     * padding only while the first part holds text.
     */
    public void focusLost(java.awt.event.FocusEvent focusEvent){
        if (focusEvent.getComponent()==foszamField) {
            foszamField.setText(changeText(false,foszamField.getText(),foszamField.getMaxNrOfChars()));
            if (foszamField.getText()!=null && foszamField.getText().trim().length()>0) {
                    alszamField.setText(changeText(true,alszamField.getText(),alszamField.getMaxNrOfChars()));
            }

        }else if(focusEvent.getComponent()==jelentesTipusField) {
            // The type part is padded to 2 digits only if it is not empty.
            jelentesTipusField.setText(changeText(false,jelentesTipusField.getText(),jelentesTipusField.getMaxNrOfChars()));
        }else if(focusEvent.getComponent()==alszamField) {
            boolean change = false;
            if (foszamField.getText()!=null && foszamField.getText().trim().length()>0) {
                    change = true;
            }
            alszamField.setText(changeText(change,alszamField.getText(),alszamField.getMaxNrOfChars()));
        }
    }

	/** segédosztály a comboboxok töltésére külön szálon
	*/
	private class ComboLoader extends Thread {
		/**
		 * Combos to fill when run is called; each gets an empty row at the top and no selection.
		 */
		JdvQueryComboBox[] combos;
		public ComboLoader(JdvQueryComboBox[] combos) {
			this.combos = combos;
		}
		/**
		 * Loads each combo in array order, then inserts the model's empty row at index 0 and
		 * clears the selection, so the empty row sits above the loaded hits.
		 */
		public void run() {
			for (int i = 0; i < combos.length; i++) {
				combos[i].loadHits();
				combos[i].getQueryModel().insertRowAt(combos[i].getQueryModel().getEmptyRow(), 0);
				combos[i].setSelectedItem(null);
			}
			log.debug("finished loading combo boxes");
		}
	}

	/**
	 * Stores the mode and derives ugyintezoiBeavatkozas from an exact match with
	 * "UGYINTEZOI_BEAVATKOZAS". Its visibility setting replaces the one made in
	 * initMegyekodComboBox, so a call with any other mode shows the button even if the county
	 * combo is enabled.
	 */
	public void setHivasiMod(String hivasiMod) {
		this.hivasiMod = hivasiMod;
		setUgyintezoiBeavatkozas("UGYINTEZOI_BEAVATKOZAS".equals(hivasiMod));
		buttonIlletekessegValtas.setVisible(!isUgyintezoiBeavatkozas());
}
	/**
	 * Returns the stored mode, or null if setHivasiMod was never called.
	 */
	public String getHivasiMod() { return hivasiMod; }
	/** Ügyintézői beavatkozáson keresztüli illetékességváltás?
	*/
	public boolean isUgyintezoiBeavatkozas() {return ugyintezoiBeavatkozas;}
	/**
	 * Sets only the flag; unlike setHivasiMod, it leaves the button visibility unchanged.
	 */
	public void setUgyintezoiBeavatkozas(boolean ugyintezoiBeavatkozas) {
		this.ugyintezoiBeavatkozas = ugyintezoiBeavatkozas;
	}
}

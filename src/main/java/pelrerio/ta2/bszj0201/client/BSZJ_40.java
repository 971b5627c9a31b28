/*
 * Search form for report items. It collects a county code, a five-part filing number, a name
 * initial, a legal-title code, a reporter id, a reported TAJ number, a date range and a year-month
 * period, then checks the inputs together. On Keres or the CSV button, a non-empty TAJ number is
 * first checked through tavedettClient. The code then picks BSZJ_32 or BSZJ_33: it either opens
 * that child frame or asks a new instance of it for the condition text and SQL, which it hands to
 * BSZJ_80 for CSV export. The public getters are the interface those classes read, since they
 * receive this form as an argument. Focus listeners left-pad numeric fields with zeros.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_32;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0203.client.BSZJ_33;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.apache.log4j.Category;

/**
 * Acts as its own listener for buttons (ActionListener) and for the padded fields (FocusListener).
 * It implements TanuvedSzolgalatInterface through getTajszam and set101091Result.
 */
public class BSZJ_40 extends KrtMenuModulFrame implements ActionListener, FocusListener, TanuvedSzolgalatInterface {
	private static final Category log = Category.getInstance(BSZJ_40.class);
    /**
     * Last known county code. It stays null until the first combo-box action, which seeds it from
     * the current user, and is then kept in step with the combo selection.
     */
    private String mep; //megyekod
    /**
     * Asked in actionPerformed whether a non-empty reported TAJ number needs the TAJ101_09_1 frame
     * instead of a search.
     */
    private TanuvedettSzemelyBfClient tavedettClient = new TanuvedettSzemelyBfClient();
    /**
     * Validates the reported TAJ field as the last step of validFrame.
     */
    private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();
    private pelrerio.jdvt.gui.JdvTextField alszamField;
    private pelrerio.jdvt.gui.JdvDatePanel bejelDatIg;
    private pelrerio.jdvt.gui.JdvLabel bejelDatIgLabel;
    private pelrerio.jdvt.gui.JdvLabel bejelDatLabel;
    private pelrerio.jdvt.gui.JdvDatePanel bejelDatTol;
    private pelrerio.jdvt.gui.JdvLabel bejelDatTolLabel;
    private pelrerio.jdvt.gui.JdvTextField bejelEvIgField;
    private pelrerio.jdvt.gui.JdvTextField bejelEvTolField;
    private pelrerio.jdvt.gui.JdvTextField bejelHoIgField;
    private pelrerio.jdvt.gui.JdvTextField bejelHoTolField;
    private pelrerio.jdvt.gui.JdvLabel bejelIdoszakaIgLabel;
    private pelrerio.jdvt.gui.JdvLabel bejelIdoszakaLabel;
    private pelrerio.jdvt.gui.JdvLabel bejelIdoszakaTolLabel;
    private pelrerio.jdvt.gui.JdvTextField bejelentettField;
    private pelrerio.jdvt.gui.JdvLabel bejelentettLabel;
    private pelrerio.jdvt.gui.JdvTextField bejelentoField;
    private pelrerio.jdvt.gui.JdvLabel bejelentoLabel;
    private pelrerio.jdvt.gui.JdvButton buttonCsv;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvButton buttonKeres;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButton buttonTorol;
    private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;
    private pelrerio.jdvt.gui.JdvTextField evField;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel1;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel2;
    private pelrerio.jdvt.gui.JdvTextField foszamField;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvTextField honapNapField;
    private pelrerio.jdvt.gui.JdvLabel iktatoszamLabel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvTextField jelentesTipusField;
    private pelrerio.jdvt.gui.JdvTextField jogcimField;
    private pelrerio.jdvt.gui.JdvLabel jogcimLabel;
    private pelrerio.jdvt.gui.JdvLabel kotojel1;
    private pelrerio.jdvt.gui.JdvLabel kotojel2;
    private pelrerio.jdvt.gui.JdvPanel loweredPanel;
    private pelrerio.jdvt.gui.JdvQueryComboBox megyekodComboBox;
    private pelrerio.jdvt.gui.JdvLabel megyekodLabel;
    private pelrerio.jdvt.gui.JdvLabel perjel1;
    private pelrerio.jdvt.gui.JdvLabel perjel2;
    private pelrerio.jdvt.gui.JdvTextField viseltVezNev1bField;
    private pelrerio.jdvt.gui.JdvLabel viseltVezNev1bLabel;
    
    /**
     * initComponents must run first because myInitComponents attaches listeners to, and loads, the
     * components it creates.
     */
    public BSZJ_40() {
        initComponents();
        myInitComponents();
    }

    /**
     * Builds the widget tree. A null-layout outer panel holds a bevelled panel positioned with
     * absolute constraints (x, y, width, height, where -1 takes the preferred size), plus a status
     * bar at the bottom.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        figyelemLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        figyelemLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        megyekodLabel = new pelrerio.jdvt.gui.JdvLabel();
        megyekodComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        iktatoszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        foszamField = new pelrerio.jdvt.gui.JdvTextField();
        kotojel1 = new pelrerio.jdvt.gui.JdvLabel();
        jelentesTipusField = new pelrerio.jdvt.gui.JdvTextField();
        kotojel2 = new pelrerio.jdvt.gui.JdvLabel();
        alszamField = new pelrerio.jdvt.gui.JdvTextField();
        perjel1 = new pelrerio.jdvt.gui.JdvLabel();
        evField = new pelrerio.jdvt.gui.JdvTextField();
        perjel2 = new pelrerio.jdvt.gui.JdvLabel();
        honapNapField = new pelrerio.jdvt.gui.JdvTextField();
        viseltVezNev1bLabel = new pelrerio.jdvt.gui.JdvLabel();
        viseltVezNev1bField = new pelrerio.jdvt.gui.JdvTextField();
        jogcimLabel = new pelrerio.jdvt.gui.JdvLabel();
        jogcimField = new pelrerio.jdvt.gui.JdvTextField();
        bejelentoLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelentoField = new pelrerio.jdvt.gui.JdvTextField();
        bejelentettLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelentettField = new pelrerio.jdvt.gui.JdvTextField();
        bejelDatLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelDatTol = new pelrerio.jdvt.gui.JdvDatePanel();
        bejelDatTolLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelDatIg = new pelrerio.jdvt.gui.JdvDatePanel();
        bejelDatIgLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelIdoszakaLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelEvTolField = new pelrerio.jdvt.gui.JdvTextField();
        bejelHoTolField = new pelrerio.jdvt.gui.JdvTextField();
        bejelIdoszakaTolLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelEvIgField = new pelrerio.jdvt.gui.JdvTextField();
        bejelHoIgField = new pelrerio.jdvt.gui.JdvTextField();
        bejelIdoszakaIgLabel = new pelrerio.jdvt.gui.JdvLabel();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        buttonKeres = new pelrerio.jdvt.gui.JdvButton();
        // Keres, Torol and Csv all report to this frame; actionPerformed tells them apart by
        // action command. Vissza, Kilep and Help get no listener here.
        buttonKeres.addActionListener(this);
        buttonTorol = new pelrerio.jdvt.gui.JdvButton();
        buttonTorol.addActionListener(this);
        buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        buttonCsv = new pelrerio.jdvt.gui.JdvButton();
        buttonCsv.addActionListener(this);

        setTitle("BSZJ tétel keresési feltétel megadása");
        setName("BSZJ_40");
        // Ties the status bar to the frame name set on the line before, so the order of these two
        // lines matters.
        jdvStatusBarPanel.setFrame(getName());
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // Null layout means children are placed only by explicit bounds; loweredPanel gets its
        // bounds further down.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        figyelemLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat!");
        figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel1.setPreferredSize(new java.awt.Dimension(660, 20));
        loweredPanel.add(figyelemLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 680, -1));

        figyelemLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel2.setText("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
        figyelemLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel2.setPreferredSize(new java.awt.Dimension(660, 20));
        loweredPanel.add(figyelemLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 680, -1));

        jdvLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jdvLabel2.setText("Jelentés tételek lekérdezési feltételei");
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(jdvLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, 680, -1));

        megyekodLabel.setText("Megyekód");
        loweredPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 170, -1, -1));

        megyekodComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        // Every selection change goes through megyekodComboBoxActionPerformed, which keeps mep in
        // sync.
        megyekodComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                megyekodComboBoxActionPerformed(evt);
            }
        });
        loweredPanel.add(megyekodComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 170, -1, -1));

        iktatoszamLabel.setText("Iktatószám");
        loweredPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 215, -1, -1));

        foszamField.setToolTipText("Főszám");
        // The maximum length doubles as the zero-padding width used by changeText, so "123"
        // becomes "0000123" when focus leaves.
        foszamField.setMaxNrOfChars(7);
        foszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        foszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        foszamField.setNextComponent(jelentesTipusField);
        foszamField.setOnlyNumber(true);
        foszamField.setPreferredSize(new java.awt.Dimension(63, 24));
        loweredPanel.add(foszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 215, -1, -1));

        kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel1.setText("-");
        kotojel1.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(278, 215, -1, -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        // Two digits, so focusLost turns "1" into "01".
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setMaximumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setNextComponent(alszamField);
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.setPreferredSize(new java.awt.Dimension(23, 24));
        loweredPanel.add(jelentesTipusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(288, 215, -1, -1));

        kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel2.setText("-");
        kotojel2.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(311, 215, -1, -1));

        alszamField.setToolTipText("Alszám");
        // Five digits; focusLost zero-fills it whenever the main number is filled, so an empty
        // field becomes "00000".
        alszamField.setMaxNrOfChars(5);
        alszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        alszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        alszamField.setNextComponent(evField);
        alszamField.setOnlyNumber(true);
        alszamField.setPreferredSize(new java.awt.Dimension(50, 24));
        loweredPanel.add(alszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(321, 215, -1, -1));

        perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel1.setText("/");
        perjel1.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(371, 215, -1, -1));

        evField.setToolTipText("Év");
        // Year part of the filing number; it gets no focus listener, so it is never padded.
        evField.setMaxNrOfChars(4);
        evField.setMaximumSize(new java.awt.Dimension(10, 24));
        evField.setMinimumSize(new java.awt.Dimension(10, 24));
        evField.setNextComponent(honapNapField);
        evField.setOnlyNumber(true);
        evField.setPreferredSize(new java.awt.Dimension(40, 24));
        loweredPanel.add(evField, new org.netbeans.lib.awtextra.AbsoluteConstraints(381, 215, -1, -1));

        perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel2.setText("/");
        perjel2.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(421, 215, -1, -1));

        honapNapField.setToolTipText("Hónap, nap");
        // Month-and-day part; it is not padded either, so the user must type all four digits.
        honapNapField.setMaxNrOfChars(4);
        honapNapField.setMaximumSize(new java.awt.Dimension(10, 24));
        honapNapField.setMinimumSize(new java.awt.Dimension(10, 24));
        honapNapField.setOnlyNumber(true);
        honapNapField.setPreferredSize(new java.awt.Dimension(40, 24));
        loweredPanel.add(honapNapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(431, 215, -1, -1));

        viseltVezNev1bLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        viseltVezNev1bLabel.setText("Viselt vez.nev első betűje");
        loweredPanel.add(viseltVezNev1bLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 250, 160, -1));

        // A single upper-case letter; on its own it forces BSZJ_33 routing, and validFrame then
        // requires a full filing number.
        viseltVezNev1bField.setMaxNrOfChars(1);
        viseltVezNev1bField.setPreferredSize(new java.awt.Dimension(20, 24));
        viseltVezNev1bField.setUpperCase(true);
        loweredPanel.add(viseltVezNev1bField, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 250, -1, -1));

        jogcimLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jogcimLabel.setText("Jogcím");
        loweredPanel.add(jogcimLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 250, 140, -1));

        // A legal-title code of up to four digits; it has the same routing and validation effect
        // as the name initial.
        jogcimField.setMaxNrOfChars(4);
        jogcimField.setOnlyNumber(true);
        jogcimField.setPreferredSize(new java.awt.Dimension(40, 24));
        loweredPanel.add(jogcimField, new org.netbeans.lib.awtextra.AbsoluteConstraints(495, 250, -1, -1));

        bejelentoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        bejelentoLabel.setText("Bejelentő azonosítója");
        loweredPanel.add(bejelentoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 285, -1, -1));

        // The reporter id reaches the result frames only through getBejelento; it takes no part in
        // routing or in validFrame.
        bejelentoField.setMaxNrOfChars(10);
        bejelentoField.setOnlyNumber(true);
        bejelentoField.setPreferredSize(new java.awt.Dimension(100, 24));
        loweredPanel.add(bejelentoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 285, -1, -1));

        bejelentettLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        bejelentettLabel.setText("Bejelentett TAJ száma");
        loweredPanel.add(bejelentettLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 285, -1, -1));

        // Nine digits; focusLost pads shorter input, so "12345" becomes "000012345" before
        // tajSzamRendben sees it.
        bejelentettField.setMaxNrOfChars(9);
        bejelentettField.setOnlyNumber(true);
        bejelentettField.setPreferredSize(new java.awt.Dimension(80, 24));
        loweredPanel.add(bejelentettField, new org.netbeans.lib.awtextra.AbsoluteConstraints(495, 285, -1, -1));

        bejelDatLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        bejelDatLabel.setText("Bejelentés dátuma");
        bejelDatLabel.setPreferredSize(new java.awt.Dimension(120, 20));
        loweredPanel.add(bejelDatLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 320, -1, -1));

        // Start of the date range; validFrame requires at least one of the two date panels to be
        // filled.
        loweredPanel.add(bejelDatTol, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 320, 90, -1));

        bejelDatTolLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        bejelDatTolLabel.setText("- tól");
        loweredPanel.add(bejelDatTolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(306, 321, 30, 20));

        loweredPanel.add(bejelDatIg, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 320, 90, -1));

        bejelDatIgLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        bejelDatIgLabel.setText("- ig");
        loweredPanel.add(bejelDatIgLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(436, 321, 30, 20));

        bejelIdoszakaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        bejelIdoszakaLabel.setText("Bejelentés időszaka");
        loweredPanel.add(bejelIdoszakaLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 355, -1, -1));

        // The period year and month fields are only concatenated by the getters and never padded
        // or validated here.
        bejelEvTolField.setMaxNrOfChars(4);
        bejelEvTolField.setOnlyNumber(true);
        bejelEvTolField.setPreferredSize(new java.awt.Dimension(37, 24));
        loweredPanel.add(bejelEvTolField, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 355, -1, -1));

        bejelHoTolField.setMaxNrOfChars(2);
        bejelHoTolField.setOnlyNumber(true);
        bejelHoTolField.setPreferredSize(new java.awt.Dimension(21, 24));
        loweredPanel.add(bejelHoTolField, new org.netbeans.lib.awtextra.AbsoluteConstraints(256, 355, -1, -1));

        bejelIdoszakaTolLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        bejelIdoszakaTolLabel.setText("- tól");
        loweredPanel.add(bejelIdoszakaTolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(282, 355, 30, 20));

        bejelEvIgField.setMaxNrOfChars(4);
        bejelEvIgField.setOnlyNumber(true);
        bejelEvIgField.setPreferredSize(new java.awt.Dimension(37, 24));
        loweredPanel.add(bejelEvIgField, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 355, -1, -1));

        bejelHoIgField.setMaxNrOfChars(2);
        bejelHoIgField.setOnlyNumber(true);
        bejelHoIgField.setPreferredSize(new java.awt.Dimension(21, 24));
        loweredPanel.add(bejelHoIgField, new org.netbeans.lib.awtextra.AbsoluteConstraints(386, 355, -1, -1));

        bejelIdoszakaIgLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        bejelIdoszakaIgLabel.setText("- ig");
        loweredPanel.add(bejelIdoszakaIgLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(412, 355, 30, 20));

        gombPanel.setPreferredSize(new java.awt.Dimension(660, 40));
        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new java.awt.Dimension(125, 25));
        gombPanel.add(buttonTorol);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        // The CSV button shares the Keres path in actionPerformed up to the final choice between
        // opening a frame and exporting.
        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new java.awt.Dimension(180, 25));
        gombPanel.add(buttonCsv);
        

        // The button row sits at y 440, near the bottom of the 485-pixel-high lowered panel.
        loweredPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

        felsoPanel.add(loweredPanel);
        // Explicit bounds are required because felsoPanel has a null layout; without them the
        // panel would have zero size and not show.
        loweredPanel.setBounds(60, 15, 680, 485);

        getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents

    /**
     * On the first event, mep is seeded from the current user's county code and that entry is
     * selected. After that, mep follows whatever getMegyekod returns, which is "" when nothing is
     * selected.
     */
    private void megyekodComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_megyekodComboBoxActionPerformed
        if (mep == null) {
            mep = JdvClientSystem.getAktualisFelhasznalo().getMepKod();
            megyekodComboBox.setSelectedItemById(mep);
        }
        if (!mep.equals(getMegyekod())) {
            mep = getMegyekod();
        }
    }//GEN-LAST:event_megyekodComboBoxActionPerformed
    /**
     * Loads the county list first, then sets the combo's editor to mixed case and registers this
     * frame for focus events on the four fields that focusLost pads.
     */
    private void myInitComponents() {
        initMegyekodComboBox();
        ((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor())
                .getEditorComponent()).setUpperCase(false);
        // The year, month-day and period fields are not registered here, so focusLost never pads
        // them.
        foszamField.addFocusListener(this);
        alszamField.addFocusListener(this);
        jelentesTipusField.addFocusListener(this);
        bejelentettField.addFocusListener(this);
    }
   
    /**
     * Builds and runs the county query, then decides whether the combo is usable. If the current
     * user's county is not among the loaded rows, the selection is cleared, the status bar shows
     * the code, and Keres is disabled.
     */
    private void initMegyekodComboBox() {
        StringBuffer sb = new StringBuffer();
        // When the application flag is "K" there is no date filter. Otherwise only rows valid
        // today are kept: the start date is no later than today, and the end date passed through
        // ftools.ormaxdate is no earlier.
        String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? "" : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        // Each row shows "code, name" and uses the code as its id, which is what getMegyekod and
        // setSelectedItemById match on.
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id "
                +"FROM taj_kod_mepek WHERE jovahagyva_boo='I' " +erv
                +" ORDER BY mepkod");
        log.debug("initMegyekodComboBox(): " + sb.toString());
        megyekodComboBox.setSql(sb.toString());
        megyekodComboBox.loadHits();
        // The user can change county only when there is more than one choice and the application
        // flag is "K"; otherwise it stays fixed at the user's county.
        megyekodComboBox.setEnabled((megyekodComboBox.getItemCount() > 1)
                && JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K"));
        // findRowByID returns null when the user's county was filtered out or is missing, which
        // leads to the disabled-search branch.
        if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null)
            megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        else {
            megyekodComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb("Érvénytelen megye: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            log.info("Érvénytelen megyekód miatt a BSZJ_11 (adattisztítás) nem használható!!! (megyekód: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod()+")");
            buttonKeres.setEnabled(false);
        }
    }    

    /**
     * Keres and CSV run the same steps: validate, check the TAJ number, then route by which
     * optional fields are filled. Keres opens the chosen frame in modify mode; CSV exports through
     * BSZJ_80 with the matching report name. Torol clears the fields.
     */
    public void actionPerformed(ActionEvent evt) {
        final String command = evt.getActionCommand();
        // Action commands of the buttons themselves are read on each event and compared with the
        // event's command, rather than comparing event sources.
        final String keres = buttonKeres.getActionCommand();
        final String torol = buttonTorol.getActionCommand();
        if (command.equals(keres) || command.equals(buttonCsv.getActionCommand())) {
            JdvFrame f;
            // Stops with the error message already shown by validFrame, so nothing opens or
            // exports.
            if (!validFrame())
                return;
            // The check runs only for a non-blank TAJ number, and it is trimmed before being sent.
            if (getBejelentett() != null
                    && getBejelentett().trim().length() > 0) {
                try {
                    // When the client reports true, only the TAJ101_09_1 frame is shown, and
                    // neither search nor export takes place.
                    if (tavedettClient.isTanuvedett(getBejelentett().trim())) {
                        TAJ101_09_1 taj101_09_1 = (TAJ101_09_1) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09_1");
                        taj101_09_1.setVisible(true);
                        return;
                    }
                } catch (Exception exc) {
                    JdvMessage.errorMsg(this, exc.getMessage());
                    return;
                }                 
            }          
            
            // Routing rule: with name initial, legal title and TAJ all empty, BSZJ_32 is used; if
            // any one is filled, BSZJ_33 is used. For example, dates plus the filing number alone
            // go to BSZJ_32.
            if (BszjUtil.isEmptyOrNull(getViseltVezNevElsoBetuje())
                    && BszjUtil.isEmptyOrNull(getJogcim())
                    && BszjUtil.isEmptyOrNull(getBejelentett())) {
                if (command.equals(keres)){
                    f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_32");
                    f.setOperation(OPERATION_MODIFY);
                    f.setVisible(true);
                }
                else {
                    // A fresh BSZJ_32 is built only to produce the condition text and SQL from
                    // this form's getters; it is never shown.
                    BSZJ_32 bszj_32 = new BSZJ_32();
                    String feltetelek = bszj_32.cvsFeltetelek(this);
                    String sql = bszj_32.getSql(this);
                    BSZJ_80 f_80 = new BSZJ_80();
                    // The report name and source frame name passed here identify the BSZJ_32
                    // export; the BSZJ_33 branch passes its own pair.
                    f_80.csvIndit(sql,feltetelek,"MEGYEITETHIBASJOGV","BSZJ_32",true, null);
                }
            } else {
                if (command.equals(keres)) {
                    f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33");
                    f.setOperation(OPERATION_MODIFY);
                    f.setVisible(true);
                }
                else {
                    // Same pattern as the BSZJ_32 branch: an unshown instance supplies conditions
                    // and SQL from this form.
                    BSZJ_33 bszj_33 = new BSZJ_33();
                    String feltetelek = bszj_33.cvsFeltetelek(this);
                    String sql = bszj_33.getSql(this);
                    BSZJ_80 f_80 = new BSZJ_80();
                    f_80.csvIndit(sql,feltetelek,"JELENTTETEKMEGYEILEK","BSZJ_33",true, null);

                }
            }
        } else if (command.equals(torol))
            clear();
    }
    
    /**
     * Checks in a fixed order and shows the first failure. First, at least one date bound is
     * required. Second, a name initial or legal title needs all five filing-number parts. Last,
     * the TAJ field must pass tajSzamRendben. A TAJ number alone needs no filing number.
     */
    private boolean validFrame() {
        // Only one date bound is required, so an open-ended range such as start-only passes.
        if (BszjUtil.isEmptyOrNull(getBejelentesDatumaIg())
                && BszjUtil.isEmptyOrNull(getBejelentesDatumaTol())) {
            JdvMessage.errorMsg(this,"Dátum tól-ig kitöltése kötelező!");
            return false;
        }
        boolean vanIktatoszam = false;
        // A partly filled filing number, for example main number and year but no sub-number,
        // counts as absent here.
        if (!BszjUtil.isEmptyOrNull(getFoszam())
                && !BszjUtil.isEmptyOrNull(getJelentesTipus())
                && !BszjUtil.isEmptyOrNull(getAlszam())
                && !BszjUtil.isEmptyOrNull(getEv())
                && !BszjUtil.isEmptyOrNull(getHonapNap())) {
            vanIktatoszam = true;
        }
        if (!vanIktatoszam &&
                (!BszjUtil.isEmptyOrNull(getViseltVezNevElsoBetuje()) || 
                 !BszjUtil.isEmptyOrNull(getJogcim()))) {
            JdvMessage.errorMsg(this, "A kereséshez az iktatószámot is meg kell adni!");
            return false;
        }
        // Runs after the padding done in focusLost, so the checker receives the nine-digit form.
        if (!tajSzamEllenorzes.tajSzamRendben(this, bejelentettField, false)) 
            return false;
        return true;
    }
    
    /**
     * Resets every search input, including both date panels. The county combo and mep are left as
     * they are.
     */
    public void clear() {
        foszamField.setText("");
        jelentesTipusField.setText("");
        alszamField.setText("");
        evField.setText("");
        honapNapField.setText("");
        viseltVezNev1bField.setText("");
        jogcimField.setText("");
        bejelentoField.setText("");
        bejelentettField.setText("");
        bejelDatTol.clear();
        bejelDatIg.clear();
        bejelEvTolField.setText("");
        bejelHoTolField.setText("");
        bejelEvIgField.setText("");
        bejelHoIgField.setText("");
    }
    
    /**
     * Returns "" when no row is selected or the selected row has no id, never null, so mep.equals
     * in the combo handler compares against a string.
     */
    public String getMegyekod() {
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        if (row != null)
            return row.getId() == null ? "" : row.getId().toString();
        else
            return "";
    }
    public String getFoszam() {
        return foszamField.getText();
    }

    public String getJelentesTipus() {
        return jelentesTipusField.getText();
    }

    public String getAlszam() {
        return alszamField.getText();
    }

    public String getEv() {
        return evField.getText();
    }

    public String getHonapNap() {
        return honapNapField.getText();
    }

    public String getBejelento() {
        return bejelentoField.getText();
    }

    public String getBejelentett() {
        return bejelentettField.getText();
    }

    public String getBejelentesDatumaTol() {
        return bejelDatTol.getDateStr();
    }

    public String getBejelentesDatumaIg() {
        return bejelDatIg.getDateStr();
    }

    /**
     * Plain concatenation of year and month with no padding: year "2020" and month "3" give
     * "20203", and empty fields give "".
     */
    public String getBejelentesIdoszakaTol() {
        return bejelEvTolField.getText()
                + bejelHoTolField.getText();
    }

    public String getBejelentesIdoszakaIg() {
        return bejelEvIgField.getText()
                + bejelHoIgField.getText();
    }

    public String getViseltVezNevElsoBetuje() {
        return viseltVezNev1bField.getText();
    }

    public String getJogcim() {
        return jogcimField.getText();
    }

    /**
     * Joins the five parts with fixed separators, for example "0000123-01-00045/2020/0315". If all
     * parts are empty, the result is "--//".
     */
    public String getIktatoszam() {
        String iktatoszam = getFoszam()
                + "-" + getJelentesTipus() + "-" + getAlszam()
                + "/" + getEv() + "/" + getHonapNap();
        return iktatoszam;
    }

    /**
     * Trims the text and left-pads it with zeros up to the field's maximum length. Empty text
     * stays empty unless change is true, in which case it becomes all zeros; text already at or
     * over the limit is returned as is. Example: alszam "45" with limit 5 becomes "00045".
     */
    private String changeText(boolean change, JdvTextField textField) {
        int nrOfChars = textField.getMaxNrOfChars();
        String value = textField.getText();
        if (value == null)
            value = "";
        value = value.trim();
        if (value.length() == 0 && !change)
            return value;
        for (int i = value.length(); i < nrOfChars; i++)
            value = "0" + value;
        return value;
    }

    /**
     * Pads the field that lost focus. Leaving the main-number field also pads the sub-number, and
     * force-fills an empty sub-number with zeros whenever the main number is non-blank, so a
     * filing number typed in that order ends with a complete sub-number.
     */
    public void focusLost(FocusEvent focusEvent) {
        if (focusEvent.getComponent() == foszamField) {
            foszamField.setText(changeText(false, foszamField));
            if (foszamField.getText() != null
                    && foszamField.getText().trim().length() > 0) {
                alszamField.setText(changeText(true, alszamField));
            }
        } else if (focusEvent.getComponent() == jelentesTipusField) {
            jelentesTipusField.setText(changeText(false, jelentesTipusField));
        } else if (focusEvent.getComponent() == alszamField) {
            // The sub-number is forced to zeros only when a main number exists; otherwise an empty
            // sub-number stays empty.
            boolean change = false;
            if (foszamField.getText() != null
                    && foszamField.getText().trim().length() > 0) {
                change = true;
            }
            alszamField.setText(changeText(change, alszamField));
        } else if (focusEvent.getComponent() == bejelentettField) {
            bejelentettField.setText(changeText(false, bejelentettField));
        }
    }

    /**
     * Required by FocusListener; nothing happens when a field gains focus.
     */
    public void focusGained(FocusEvent focusEvent) {
    }

    /**
     * Callback from TanuvedSzolgalatInterface. It indexes TAJ101_09.TanuVedelemiSzolgalatInfo: 0
     * shows the entry as an error, 1 as information, and any other value shows nothing.
     */
    public void set101091Result(int res) {
        if (res == 0)
            JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
        if (res == 1)
            JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
        
    }

    /**
     * Supplies the interface with the raw TAJ field text, which is untrimmed but padded if focus
     * has left the field.
     */
    public String getTajszam() {
        return getBejelentett();
    }
    
    /**
     * Background thread that, for each combo in array order, loads its rows and then clears its
     * selection, logging once after the last one. With an empty array it only logs.
     */
    private class ComboLoader extends Thread {
        /**
         * Combos to fill, taken from the constructor and read only by run.
         */
        JdvQueryComboBox[] combos;

        public ComboLoader(JdvQueryComboBox[] combos) {
            this.combos = combos;
        }

        /**
         * Runs on the thread's own stack when start is called, so loading happens apart from the
         * caller.
         */
        public void run() {
            for (int i = 0; i < combos.length; i++) {
                combos[i].loadHits();
                combos[i].setSelectedItem(null);
            }
            log.debug("finished loading combo boxes");
        }
    }//end of private class ComboLoader


}

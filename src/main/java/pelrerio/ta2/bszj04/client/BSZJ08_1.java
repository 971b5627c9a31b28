/*
 * Shows one faulty migration record in an editable window, checks the edited values and saves them
 * back. kulsoFrissites loads the record and reads its "sav" code ("08", "09", "90", "91" or "92").
 * That code decides which fields are shown and which are editable, and it sets the length of the
 * per-field error flags (hibak) built from the record's hveg string. On Rögzít, validComponents
 * runs the checks for that code; each check that passes clears its flag. Derived values are then
 * filled in and every flag is set to '0'. The server update then runs, and the selected row of the
 * parent BSZJ08 table is rewritten. setTableName and kulsoFrissites must both be called before the
 * user presses Rögzít.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.client.ColoredTextField;
import pelrerio.ta2.bszj04.HibasMigTetelekRecord;
import pelrerio.ta2.tajszam.TajSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Holds the loaded record, its derived error flags and the validity state of the főszám and alszám
 * fields between kulsoFrissites and the Rögzít click, so one instance edits one record at a time.
 */
public class BSZJ08_1 extends JdvFrame
        implements ActionListener {

    /**
     * Used only in validCDV, where a failed CDV lookup is logged instead of shown to the user.
     */
    private static final Category log = Category.getInstance(BSZJ08_1.class);

    /**
     * Both date validation and the date range checks depend on this 8-digit pattern. Because every
     * digit is fixed-width, plain string comparison of two such values orders them the same way as
     * the dates they stand for.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    /**
     * Lower bound for iktatás dates and the tárgyév year (its first four characters). It is also
     * the fallback when all three iktatás dates are empty or out of range.
     */
    public static final String MIN_DATE = "19980101";

    /**
     * Computed once when the window is created, so a window kept open past midnight still uses the
     * day it was opened as the upper date bound.
     */
    private String MAI_NAP = DATE_FORMAT.format(new Date());

    /**
     * Passed as the flag index when a value must be checked without reading or clearing any slot
     * of hibak. The validators test for it before every array access.
     */
    public static final int DUMMY_HIBA_INDEX = -100;

    /**
     * A flag slot holding this character means its field has no error: the field is then disabled
     * by the setEnabledXX methods and skipped by the validators.
     */
    public static final char NINCS_HIBA = '0';

    /**
     * An employer identifier equal to this value passes validation without the server existence
     * lookup.
     */
    public static final String MAX_BEJELENTO_FOGLALKOZTATO = "9999999999";

    /**
     * Server client used for the record update and for the existence checks of the bejelentő TAJ
     * number and employer number.
     */
    private HibasMigTetelekBfClient hibasMigTetelekBf = new HibasMigTetelekBfClient();
    /**
     * Server client used for TAJ checksum (CDV) checks and for fetching the name and citizenship
     * stored for a TAJ number.
     */
    private TajSzamClient tajSzamBf = new TajSzamClient();

    // A dialógus egy adott rekordot módosit, ezt a rekordot tartalmazza ez a változó.
    private HibasMigTetelekRecord record;

    // Meghartározza hogy a bejelentó adatok mezői közül melyik engedélyezett: TAJSZÁM vagy
    // foglalkoztató.
    private boolean isBejelentoAzonositoTajszam = false;

    // Ha a főszám / alszám már érvényes, a mező nem szerkeszthető.
    private boolean isFoszamValid = false;
    private boolean isAlszamValid = false;

    // Ezt a táblát módositjuk.
    private String tableName;

    // Ezt a hibajelző értéket jelenitjük meg és/vagy módositjuk.
    private char[] hibak;


    /** Creates new form BSZJ08_1 */
    public BSZJ08_1() {
        // initComponents must run first because afterInitComponents uses the status bar it creates
        // and the frame name it sets.
        initComponents();
        afterInitComponents();
    }

    /**
     * Builds every widget on an absolute layout. It only sets labels, sizes and maximum lengths;
     * no record data is shown until kulsoFrissites runs.
     */
    private void initComponents() {
        mainPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        bejelentoAzonositoLabel = new JdvLabel();
        bejelentoAzonositoField = new ColoredTextField();
        eredetiFszszamLabel = new JdvLabel();
        eredetiFszszamField = new JdvConstField();
        hvegLabel = new JdvLabel();
        hvegField = new JdvConstField();
        iktatoszamLabel = new JdvLabel();
        foszamField = new ColoredTextField();
        kotojel1 = new JdvLabel();
        savField = new JdvConstField();
        kotojel2 = new JdvLabel();
        alszamField = new ColoredTextField();
        perjel1 = new JdvLabel();
        iktatasDatumField = new ColoredTextField();
        bizonylatDatumLabel = new JdvLabel();
        bizonylatDatumField = new ColoredTextField();
        beerkezesDatumLabel = new JdvLabel();
        beerkezesDatumField = new ColoredTextField();
        bejelentoNevLabel = new JdvLabel();
        bejelentoNevField = new ColoredTextField();
        bejelentoUtonevField = new ColoredTextField();
        honapLabel = new JdvLabel();
        targyEvLabel = new JdvLabel();
        targyEvField = new ColoredTextField();
        targyHonapLabel = new JdvLabel();
        targyHonapField = new ColoredTextField();
        osszLapLabel = new JdvLabel();
        osszLapField = new ColoredTextField();
        irszamLabel = new JdvLabel();
        irszamField = new ColoredTextField();
        helysegLabel = new JdvLabel();
        helysegField = new ColoredTextField();
        kozteruletLabel = new JdvLabel();
        kozteruletField = new ColoredTextField();
        hazszamLabel = new JdvLabel();
        hazszamField = new ColoredTextField();
        telefonLabel = new JdvLabel();
        telefonField = new ColoredTextField();
        faxLabel = new JdvLabel();
        faxField = new ColoredTextField();
        kulsoAzonositoLabel = new JdvLabel();
        kulsoAzonositoField = new ColoredTextField();
        jSeparator1 = new JSeparator();
        lapszamLabel = new JdvLabel();
        lapszamField = new JdvConstField();
        sorszamLabel = new JdvLabel();
        sorszamField = new JdvConstField();
        javitasLabel = new JdvLabel();
        javitasField = new ColoredTextField();
        tajSzamLabel = new JdvLabel();
        tajSzamField = new ColoredTextField();
        jogcimkodLabel = new JdvLabel();
        jogcimkodField = new ColoredTextField();
        feorLabel = new JdvLabel();
        feorField = new ColoredTextField();
        jogosultsagKezdetLabel = new JdvLabel();
        jogosultsagKezdetField = new ColoredTextField();
        jogosultsagVegeLabel = new JdvLabel();
        jogosultsagVegeField = new ColoredTextField();
        munkaidoLabel = new JdvLabel();
        munkaidoField = new ColoredTextField();
        oraLabel = new JdvLabel();
        csaladiNevLabel = new JdvLabel();
        csaladiNevField = new ColoredTextField();
        utonevLabel = new JdvLabel();
        utonevField = new ColoredTextField();
        allampolgarsagLabel = new JdvLabel();
        allampolgarsagField = new ColoredTextField();
        szuneteltetesKezdetLabel = new JdvLabel();
        szuneteltetesKezdetField = new ColoredTextField();
        szuneteltetesVegeLabel = new JdvLabel();
        szuneteltetesVegeField = new ColoredTextField();
        palyakezdoLabel = new JdvLabel();
        palyakezdoField = new JdvConstField();
        tbEllatasLabel = new JdvLabel();
        tbEllatasField = new ColoredTextField();
        tbEllatasKezdetLabel = new JdvLabel();
        tbEllatasKezdetField = new ColoredTextField();
        tbEllatasVegeLabel = new JdvLabel();
        tbEllatasVegeField = new ColoredTextField();
        penztarnevLabel = new JdvLabel();
        penztarnevField = new JdvConstField();
        esLabel = new JdvLabel();
        penztarkodLabel = new JdvLabel();
        penztarkodField = new JdvConstField();
        buttonsPanel = new JdvPanel();
        rogzitButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Hibás tétel javítása");
        setName("BSZJ08_1");
        mainPanel.setLayout(new BorderLayout());

        // With a null layout every component is placed only by its own setBounds call, so a new
        // field needs explicit coordinates or it will not appear.
        dataPanel.setLayout(null);

        bejelentoAzonositoLabel.setText("Bejelentő azonosító");
        dataPanel.add(bejelentoAzonositoLabel);
        bejelentoAzonositoLabel.setBounds(10, 5, 124, 20);

        // The maximum of 14 is only the default; validBejelentoTajSzam and
        // validBejelentoFoglalkoztato change it to 9 or 10 for the duration of their check and
        // then restore it.
        bejelentoAzonositoField.setMaxNrOfChars(14);
        dataPanel.add(bejelentoAzonositoField);
        bejelentoAzonositoField.setBounds(10, 25, 120, 24);

        eredetiFszszamLabel.setText("Eredeti azonosító");
        dataPanel.add(eredetiFszszamLabel);
        eredetiFszszamLabel.setBounds(170, 5, 110, 20);
        dataPanel.add(eredetiFszszamField);
        eredetiFszszamField.setBounds(170, 25, 120, 25);

        hvegLabel.setText("Hibakód");
        dataPanel.add(hvegLabel);
        hvegLabel.setBounds(300, 5, 51, 20);
        dataPanel.add(hvegField);
        hvegField.setBounds(300, 25, 150, 25);

        iktatoszamLabel.setText("Iktatószám");
        dataPanel.add(iktatoszamLabel);
        iktatoszamLabel.setBounds(10, 50, 66, 20);

        // Seven characters matches the exact length that validFoszam requires, so the field cannot
        // hold a longer value that would always fail.
        foszamField.setMaxNrOfChars(7);
        dataPanel.add(foszamField);
        foszamField.setBounds(10, 70, 60, 24);

        kotojel1.setText("-");
        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
        dataPanel.add(kotojel1);
        kotojel1.setBounds(74, 70, 5, 20);
        dataPanel.add(savField);
        savField.setBounds(82, 70, 20, 25);

        kotojel2.setText("-");
        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
        dataPanel.add(kotojel2);
        kotojel2.setBounds(106, 70, 5, 20);

        // Five characters matches the exact length validAlszam requires.
        alszamField.setMaxNrOfChars(5);
        dataPanel.add(alszamField);
        alszamField.setBounds(114, 70, 50, 24);

        perjel1.setText("/");
        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
        dataPanel.add(perjel1);
        perjel1.setBounds(168, 70, 4, 20);

        iktatasDatumField.setMaxNrOfChars(12);
        dataPanel.add(iktatasDatumField);
        iktatasDatumField.setBounds(176, 70, 110, 24);

        bizonylatDatumLabel.setText("Bizonylat dátuma");
        dataPanel.add(bizonylatDatumLabel);
        bizonylatDatumLabel.setBounds(300, 50, 107, 20);

        bizonylatDatumField.setMaxNrOfChars(12);
        dataPanel.add(bizonylatDatumField);
        bizonylatDatumField.setBounds(300, 70, 110, 24);

        beerkezesDatumLabel.setText("Beérkezés dátuma");
        dataPanel.add(beerkezesDatumLabel);
        beerkezesDatumLabel.setBounds(450, 50, 117, 20);

        beerkezesDatumField.setMaxNrOfChars(12);
        dataPanel.add(beerkezesDatumField);
        beerkezesDatumField.setBounds(450, 70, 110, 24);

        bejelentoNevLabel.setText("Bejelentő neve");
        dataPanel.add(bejelentoNevLabel);
        bejelentoNevLabel.setBounds(10, 95, 94, 20);

        bejelentoNevField.setMaxNrOfChars(50);
        bejelentoNevField.setUpperCase(true);
        dataPanel.add(bejelentoNevField);
        bejelentoNevField.setBounds(10, 115, 280, 24);

        bejelentoUtonevField.setMaxNrOfChars(25);
        bejelentoUtonevField.setUpperCase(true);
        dataPanel.add(bejelentoUtonevField);
        bejelentoUtonevField.setBounds(300, 115, 170, 24);

        honapLabel.setText("Tárgyhónap");
        dataPanel.add(honapLabel);
        honapLabel.setBounds(490, 115, 77, 20);

        targyEvLabel.setText("Év");
        dataPanel.add(targyEvLabel);
        targyEvLabel.setBounds(570, 95, 16, 20);

        targyEvField.setMaxNrOfChars(4);
        dataPanel.add(targyEvField);
        targyEvField.setBounds(570, 115, 40, 24);

        targyHonapLabel.setText("Hó");
        dataPanel.add(targyHonapLabel);
        targyHonapLabel.setBounds(620, 95, 17, 20);

        targyHonapField.setMaxNrOfChars(2);
        dataPanel.add(targyHonapField);
        targyHonapField.setBounds(620, 115, 23, 24);

        osszLapLabel.setText("Összes lapszám");
        dataPanel.add(osszLapLabel);
        osszLapLabel.setBounds(650, 115, 101, 20);

        osszLapField.setMaxNrOfChars(2);
        dataPanel.add(osszLapField);
        osszLapField.setBounds(757, 115, 23, 24);

        irszamLabel.setText("Irányító szám");
        dataPanel.add(irszamLabel);
        irszamLabel.setBounds(10, 140, 83, 20);

        irszamField.setMaxNrOfChars(4);
        dataPanel.add(irszamField);
        irszamField.setBounds(10, 160, 40, 24);

        helysegLabel.setText("Helység (város, község)");
        dataPanel.add(helysegLabel);
        helysegLabel.setBounds(100, 140, 151, 20);

        helysegField.setMaxNrOfChars(27);
        helysegField.setUpperCase(true);
        dataPanel.add(helysegField);
        helysegField.setBounds(100, 160, 190, 24);

        kozteruletLabel.setText("Út, utca, tér neve");
        dataPanel.add(kozteruletLabel);
        kozteruletLabel.setBounds(300, 140, 109, 20);

        kozteruletField.setMaxNrOfChars(35);
        kozteruletField.setUpperCase(true);
        dataPanel.add(kozteruletField);
        kozteruletField.setBounds(300, 160, 200, 24);

        hazszamLabel.setText("Házszám");
        dataPanel.add(hazszamLabel);
        hazszamLabel.setBounds(510, 140, 55, 20);

        hazszamField.setMaxNrOfChars(20);
        hazszamField.setUpperCase(true);
        dataPanel.add(hazszamField);
        hazszamField.setBounds(510, 160, 50, 24);

        telefonLabel.setText("Telefon");
        dataPanel.add(telefonLabel);
        telefonLabel.setBounds(570, 140, 48, 20);

        telefonField.setMaxNrOfChars(14);
        dataPanel.add(telefonField);
        telefonField.setBounds(570, 160, 100, 24);

        faxLabel.setText("Fax");
        dataPanel.add(faxLabel);
        faxLabel.setBounds(680, 140, 23, 20);

        faxField.setMaxNrOfChars(14);
        dataPanel.add(faxField);
        faxField.setBounds(680, 160, 100, 24);

        kulsoAzonositoLabel.setText("Külső azonosító");
        dataPanel.add(kulsoAzonositoLabel);
        kulsoAzonositoLabel.setBounds(10, 185, 100, 20);

        kulsoAzonositoField.setMaxNrOfChars(40);
        dataPanel.add(kulsoAzonositoField);
        kulsoAzonositoField.setBounds(10, 205, 400, 24);
        dataPanel.add(jSeparator1);
        jSeparator1.setBounds(0, 233, 800, 3);

        lapszamLabel.setText("Lapszám");
        dataPanel.add(lapszamLabel);
        lapszamLabel.setBounds(570, 240, 56, 20);
        dataPanel.add(lapszamField);
        lapszamField.setBounds(630, 240, 40, 25);

        sorszamLabel.setText("Sorszám");
        dataPanel.add(sorszamLabel);
        sorszamLabel.setBounds(682, 240, 54, 20);
        dataPanel.add(sorszamField);
        sorszamField.setBounds(740, 240, 40, 25);

        javitasLabel.setText("Javítás");
        dataPanel.add(javitasLabel);
        javitasLabel.setBounds(10, 265, 44, 20);

        javitasField.setMaxNrOfChars(1);
        javitasField.setUpperCase(true);
        dataPanel.add(javitasField);
        javitasField.setBounds(10, 285, 20, 24);

        tajSzamLabel.setText("TAJ");
        dataPanel.add(tajSzamLabel);
        tajSzamLabel.setBounds(70, 265, 24, 20);

        tajSzamField.setMaxNrOfChars(9);
        dataPanel.add(tajSzamField);
        tajSzamField.setBounds(70, 285, 80, 24);

        jogcimkodLabel.setText("Hozzátartozói kapcsolat kódja");
        dataPanel.add(jogcimkodLabel);
        jogcimkodLabel.setBounds(180, 265, 190, 20);

        jogcimkodField.setMaxNrOfChars(4);
        dataPanel.add(jogcimkodField);
        jogcimkodField.setBounds(180, 285, 40, 24);

        feorLabel.setText("FEOR");
        dataPanel.add(feorLabel);
        feorLabel.setBounds(330, 265, 39, 20);

        feorField.setMaxNrOfChars(4);
        dataPanel.add(feorField);
        feorField.setBounds(330, 285, 40, 24);

        jogosultsagKezdetLabel.setText("Jogosultság kezdet");
        dataPanel.add(jogosultsagKezdetLabel);
        jogosultsagKezdetLabel.setBounds(390, 265, 130, 20);

        jogosultsagKezdetField.setMaxNrOfChars(12);
        dataPanel.add(jogosultsagKezdetField);
        jogosultsagKezdetField.setBounds(390, 285, 110, 24);

        jogosultsagVegeLabel.setText("Jogosultság vége");
        dataPanel.add(jogosultsagVegeLabel);
        jogosultsagVegeLabel.setBounds(540, 265, 120, 20);

        jogosultsagVegeField.setMaxNrOfChars(12);
        dataPanel.add(jogosultsagVegeField);
        jogosultsagVegeField.setBounds(540, 285, 110, 24);

        munkaidoLabel.setText("Heti munkaidő");
        dataPanel.add(munkaidoLabel);
        munkaidoLabel.setBounds(680, 265, 89, 20);

        munkaidoField.setMaxNrOfChars(2);
        dataPanel.add(munkaidoField);
        munkaidoField.setBounds(680, 285, 23, 24);

        oraLabel.setText("óra");
        dataPanel.add(oraLabel);
        oraLabel.setBounds(705, 285, 21, 20);

        csaladiNevLabel.setText("Családi név");
        dataPanel.add(csaladiNevLabel);
        csaladiNevLabel.setBounds(10, 310, 74, 20);

        csaladiNevField.setMaxNrOfChars(50);
        csaladiNevField.setUpperCase(true);
        dataPanel.add(csaladiNevField);
        csaladiNevField.setBounds(10, 330, 360, 24);

        utonevLabel.setText("Utónév");
        dataPanel.add(utonevLabel);
        utonevLabel.setBounds(390, 310, 44, 20);

        utonevField.setMaxNrOfChars(50);
        utonevField.setUpperCase(true);
        dataPanel.add(utonevField);
        utonevField.setBounds(390, 330, 260, 24);

        allampolgarsagLabel.setText("Állampolgársági kód");
        dataPanel.add(allampolgarsagLabel);
        allampolgarsagLabel.setBounds(650, 310, 127, 20);

        allampolgarsagField.setMaxNrOfChars(3);
        dataPanel.add(allampolgarsagField);
        allampolgarsagField.setBounds(680, 330, 30, 24);

        szuneteltetesKezdetLabel.setText("Szüneteltetés kezdete");
        dataPanel.add(szuneteltetesKezdetLabel);
        szuneteltetesKezdetLabel.setBounds(390, 355, 138, 20);

        szuneteltetesKezdetField.setMaxNrOfChars(12);
        dataPanel.add(szuneteltetesKezdetField);
        szuneteltetesKezdetField.setBounds(390, 375, 110, 24);

        szuneteltetesVegeLabel.setText("Szüneteltetés vége");
        dataPanel.add(szuneteltetesVegeLabel);
        szuneteltetesVegeLabel.setBounds(540, 355, 120, 20);

        szuneteltetesVegeField.setMaxNrOfChars(12);
        dataPanel.add(szuneteltetesVegeField);
        szuneteltetesVegeField.setBounds(540, 375, 110, 24);

        palyakezdoLabel.setText("Pályakezdő");
        dataPanel.add(palyakezdoLabel);
        palyakezdoLabel.setBounds(680, 355, 72, 20);
        dataPanel.add(palyakezdoField);
        palyakezdoField.setBounds(680, 375, 20, 25);

        tbEllatasLabel.setText("Biztosítás megszűnése után folyósított ellátás kódja");
        tbEllatasLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        dataPanel.add(tbEllatasLabel);
        tbEllatasLabel.setBounds(40, 400, 330, 20);

        tbEllatasField.setMaxNrOfChars(4);
        dataPanel.add(tbEllatasField);
        tbEllatasField.setBounds(330, 420, 40, 24);

        tbEllatasKezdetLabel.setText("Ellátás kezdete");
        dataPanel.add(tbEllatasKezdetLabel);
        tbEllatasKezdetLabel.setBounds(390, 400, 95, 20);

        tbEllatasKezdetField.setMaxNrOfChars(12);
        dataPanel.add(tbEllatasKezdetField);
        tbEllatasKezdetField.setBounds(390, 420, 110, 24);

        tbEllatasVegeLabel.setText("Ellátás vége");
        dataPanel.add(tbEllatasVegeLabel);
        tbEllatasVegeLabel.setBounds(540, 400, 77, 20);

        tbEllatasVegeField.setMaxNrOfChars(12);
        dataPanel.add(tbEllatasVegeField);
        tbEllatasVegeField.setBounds(540, 420, 110, 24);

        penztarnevLabel.setText("Magánnyugdíj pénztár tagság esetén pénztár neve");
        dataPanel.add(penztarnevLabel);
        penztarnevLabel.setBounds(10, 445, 320, 20);
        dataPanel.add(penztarnevField);
        penztarnevField.setBounds(10, 465, 640, 25);

        esLabel.setText("és");
        dataPanel.add(esLabel);
        esLabel.setBounds(660, 465, 15, 20);

        penztarkodLabel.setText("azonosítója");
        dataPanel.add(penztarkodLabel);
        penztarkodLabel.setBounds(680, 445, 72, 20);
        dataPanel.add(penztarkodField);
        penztarkodField.setBounds(680, 465, 70, 25);

        mainPanel.add(dataPanel, BorderLayout.CENTER);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new Dimension(80, 25));
        // The frame listens only to this button; the Vissza and help buttons are added without
        // this listener.
        rogzitButton.addActionListener(this);
        buttonsPanel.add(rogzitButton);

        buttonsPanel.add(visszaButton);

        buttonsPanel.add(helpButton);

        mainPanel.add(buttonsPanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // pack computes preferred sizes, but the following setSize replaces them with a fixed
        // 800x600. Centering then subtracts that size from the screen, e.g. a 1280x1024 screen
        // gives location (240, 212).
        pack();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width-800)/2, (screenSize.height-600)/2);
    }

    private void afterInitComponents() {
        // Passes the frame name set in initComponents ("BSZJ08_1") to the status bar.
        statusBar.setFrame(getName());
    }

    /**
     * Compares the event's command with the Rögzít button's own command, so any other source
     * registered later is ignored unless it is added here.
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        if (command.equals(rogzitButton.getActionCommand())) {
            clickRogzit();
        }
    }

    /**
     * Asks for confirmation, validates, fills derived fields, saves through the server and updates
     * the parent table row. On a validation or save failure the error flags are rebuilt from the
     * hveg field so the user can correct the input and retry.
     */
    private void clickRogzit() {
        if (!JdvMessage.yesNo(this, "Indulhat a rögzítést ?")) {
            return;
        }
        // validComponents clears flags as checks pass and may rewrite field texts (zero-padding,
        // digit-only dates, replaced names) even when a later check fails.
        if (validComponents()) {
            // Runs after validation so the derived iktatás dates, tárgyév and tárgyhónap are
            // computed from dates already reduced to 8 digits.
            setEgyebIktatasiAdatok();
            // Every flag becomes '0' before the record is built, so the saved hveg and the parent
            // row's hveg cell are a string of zeros as long as hibak.
            setHibak(NINCS_HIBA);
            try {
                // record setelve van egy kulsoFrissites() segitségével.
                hibasMigTetelekBf.updateTajBsjMigTetelek(tableName, getRecordFromComponents());

                // Update parent table row ! (Direct köti a erösen a bszj08-hoz.)
                BSZJ08 parent = (BSZJ08)getParentFrame();
                // The parent row to refresh is the one currently selected in BSZJ08's table, so
                // the selection must not change while this window is open.
                int index = parent.getTable().getSelectedRow();
                JdvQueryRow row = ((JdvQueryTableModel)parent.getTable().getModel()).getRow(index);
                // Rebuilds the displayed iktatószám as főszám-sáv-alszám/iktatás dátum, e.g.
                // "0001234-08-00012/20030517".
                row.setCell("iktatoszam",
                    foszamField.getText() + "-" + savField.getText() + "-" +
                    alszamField.getText() + "/" + iktatasDatumField.getText());
                row.setCell("foglalkoztato", bejelentoNevField.getText() +
                    " " + bejelentoUtonevField.getText());
                // For sav "90" the row shows the bejelentő TAJ number typed in the field; for
                // every other code it shows the eredeti azonosító field.
                row.setCell("azonosito", isBejelentoAzonositoTajszam ? bejelentoAzonositoField.getText() :
                    eredetiFszszamField.getText());
                row.setCell("taj_szam", tajSzamField.getText());
                row.setCell("hveg", new String(hibak));

                // Closes only after the server update and the row refresh both succeed; any
                // exception skips this and lands in the catch below.
                close();
            } catch(Exception exc) {
                JdvMessage.errorMsg(this, exc.toString());
                // Writes the hveg field text (including any 'D' flags added at load) into the held
                // record, so initHibak rebuilds the flags from that string instead of the zeros
                // set before saving.
                record.setHveg(hvegField.getText());
                initHibak();
            }
        } else {
            // Restores the flags that validation cleared, so every field that was in error is
            // checked again on the next Rögzít.
            record.setHveg(hvegField.getText());
            initHibak();
        }
    }

    /**
     * Chooses which identifier the record shows in the shared bejelentő field: the TAJ number for
     * sav "90", otherwise the employer number converted with toString.
     */
    private void setTextToBejelentoAzonositoField() {
        if (isBejelentoAzonositoTajszam) {
            bejelentoAzonositoField.setText(record.getBejelentoTajSzam());
        } else {
            bejelentoAzonositoField.setText(record.getBejelentoFoglalkoztato().toString());
        }
    }

    /**
     * Entry point that loads a record. It fills the fields first, then sets visibility, then
     * enabling; setEnabledComponents needs the field texts already in place for its date and TAJ
     * checks.
     */
    public void kulsoFrissites(HibasMigTetelekRecord record) {
        this.record = record;
        setComponentsFromRecord();
        setVisibleComponents();
        setEnabledComponents();
    }

    private void setComponentsFromRecord() {
        // Sets the mode read by the validators, getRecordFromComponents and the parent-row
        // refresh, so it must be set before any of them run.
        isBejelentoAzonositoTajszam = record.getSav().equals("90");
        setTextToBejelentoAzonositoField();
        eredetiFszszamField.setText(record.getEredetiFszszam());
        hvegField.setText(record.getHveg());
        foszamField.setText(record.getFoszam());
        savField.setText(record.getSav());
        alszamField.setText(record.getAlszam());
        iktatasDatumField.setText(record.getIktatasDatum());
        bizonylatDatumField.setText(record.getBizonylatDatum());
        beerkezesDatumField.setText(record.getBeerkezesDatum());
        bejelentoNevField.setText(record.getBejelentoNev());
        bejelentoUtonevField.setText(record.getBejelentoUtonev());
        // The bejelentő first name is editable only for sav "90", the mode in which the bejelentő
        // is identified by a TAJ number.
        bejelentoUtonevField.setEnabled(isBejelentoAzonositoTajszam);
        targyEvField.setText(record.getTargyEv());
        targyHonapField.setText(record.getTargyHonap());
        osszLapField.setText(record.getOsszLap());
        irszamField.setText(record.getIrszam());
        helysegField.setText(record.getHelyseg());
        kozteruletField.setText(record.getKozterulet());
        hazszamField.setText(record.getHazszam());
        telefonField.setText(record.getTelefon());
        faxField.setText(record.getFax());
        kulsoAzonositoField.setText(record.getKulsoAzonosito());
        lapszamField.setText(record.getLapszam());
        sorszamField.setText(record.getSorszam());
        javitasField.setText(record.getJavitas());
        tajSzamField.setText(record.getTajSzam());
        jogcimkodField.setText(record.getJogcimkod());
        feorField.setText(record.getFeor());
        jogosultsagKezdetField.setText(record.getJogosultsagKezdet());
        jogosultsagVegeField.setText(record.getJogosultsagVege());
        munkaidoField.setText(record.getMunkaido());
        csaladiNevField.setText(record.getCsaladiNev());
        utonevField.setText(record.getUtonev());
        allampolgarsagField.setText(record.getAllampolgarsag());
        szuneteltetesKezdetField.setText(record.getSzuneteltetesKezdet());
        szuneteltetesVegeField.setText(record.getSzuneteltetesVege());
        palyakezdoField.setText(record.getPalyakezdo());
        tbEllatasField.setText(record.getTbEllatas());
        tbEllatasKezdetField.setText(record.getTbEllatasKezdet());
        tbEllatasVegeField.setText(record.getTbEllatasVege());
        // A null pénztár name stays null; otherwise it is shown trimmed and in upper case.
        penztarnevField.setText(record.getPenztarnev() == null ? null :
            record.getPenztarnev().trim().toUpperCase());
        penztarkodField.setText(record.getPenztarkod());
    }

    /**
     * Builds a new record from the current field texts, keeping the record's rowid so the server
     * update targets the same row. The bejelentő identifier that is not edited in the current mode
     * is copied unchanged from the loaded record.
     */
    private HibasMigTetelekRecord getRecordFromComponents() {
        HibasMigTetelekRecord rec = new HibasMigTetelekRecord();
        String azonosito = bejelentoAzonositoField.getText();
        if (isBejelentoAzonositoTajszam) {
            rec.setBejelentoTajSzam(azonosito);
            rec.setBejelentoFoglalkoztato(record.getBejelentoFoglalkoztato());
        } else {
            // An empty or blank employer field is stored as null; any other text is converted to
            // JdvNumber, which validBejelentoFoglalkoztato has already limited to digits when it
            // ran.
            rec.setBejelentoFoglalkoztato(azonosito == null || azonosito.trim().length() == 0 ? null :
                new JdvNumber(azonosito));
            rec.setBejelentoTajSzam(record.getBejelentoTajSzam());
        }
        rec.setEredetiFszszam(eredetiFszszamField.getText());
        rec.setBejelentoNev(bejelentoNevField.getText());
        rec.setBejelentoUtonev(bejelentoUtonevField.getText());
        rec.setIrszam(irszamField.getText());
        rec.setHelyseg(helysegField.getText());
        rec.setKozterulet(kozteruletField.getText());
        rec.setHazszam(hazszamField.getText());
        rec.setTelefon(telefonField.getText());
        rec.setFax(faxField.getText());
        rec.setBizonylatDatum(bizonylatDatumField.getText());
        rec.setBeerkezesDatum(beerkezesDatumField.getText());
        rec.setFoszam(foszamField.getText());
        rec.setSav(savField.getText());
        rec.setAlszam(alszamField.getText());
        rec.setIktatasDatum(iktatasDatumField.getText());
        rec.setOsszLap(osszLapField.getText());
        rec.setTargyEv(targyEvField.getText());
        rec.setTargyHonap(targyHonapField.getText());
        rec.setTajSzam(tajSzamField.getText());
        rec.setCsaladiNev(csaladiNevField.getText());
        rec.setUtonev(utonevField.getText());
        rec.setJogcimkod(jogcimkodField.getText());
        rec.setJogosultsagKezdet(jogosultsagKezdetField.getText());
        rec.setJogosultsagVege(jogosultsagVegeField.getText());
        rec.setSzuneteltetesKezdet(szuneteltetesKezdetField.getText());
        rec.setSzuneteltetesVege(szuneteltetesVegeField.getText());
        rec.setTbEllatas(tbEllatasField.getText());
        rec.setTbEllatasKezdet(tbEllatasKezdetField.getText());
        rec.setTbEllatasVege(tbEllatasVegeField.getText());
        rec.setPalyakezdo(palyakezdoField.getText());
        rec.setFeor(feorField.getText());
        rec.setAllampolgarsag(allampolgarsagField.getText());
        rec.setMunkaido(munkaidoField.getText());
        rec.setPenztarnev(penztarnevField.getText());
        rec.setPenztarkod(penztarkodField.getText());
        rec.setLapszam(lapszamField.getText());
        rec.setSorszam(sorszamField.getText());
        rec.setJavitas(javitasField.getText());
        rec.setKulsoAzonosito(kulsoAzonositoField.getText());
        // Taken from hibak, which clickRogzit has already set to all '0' at this point.
        rec.setHveg(new String(hibak)); // hveg
        rec.setRowid(record.getRowid());
        return rec;
    }

    /**
     * Any sav other than "09", "90", "91" or "92" falls through to the "08" layout.
     */
    private void setVisibleComponents() {
        if (record.getSav().equals("09")) {
            setVisible09();
        } else if (record.getSav().equals("90")) {
            setVisible90();
        } else if (record.getSav().equals("91")) {
            setVisible91();
        } else if (record.getSav().equals("92")) {
            setVisible92();
        } else { // 08
            setVisible08();
        }
    }

    /**
     * Shows every field and only relabels three of them, so the "08" layout is the full form.
     */
    private void setVisible08() {
        jogcimkodLabel.setText("Jogcím kód");
        jogosultsagKezdetLabel.setText("Biztosítás kezdet");
        jogosultsagVegeLabel.setText("Biztosítás vége");
    }

    /**
     * Starts from the "90" layout and then shows the Javítás field again and relabels the jogcím
     * code.
     */
    private void setVisible09() {
        setVisible90();

        javitasLabel.setVisible(true);
        javitasField.setVisible(true);
        jogcimkodLabel.setText("Jogcím kód");
    }

    /**
     * Hides the employment, suspension, benefit and pension fund fields that the "90" checks in
     * valid90 never read.
     */
    private void setVisible90() {
        lapszamLabel.setVisible(false);
        lapszamField.setVisible(false);
        sorszamLabel.setVisible(false);
        sorszamField.setVisible(false);
        javitasLabel.setVisible(false);
        javitasField.setVisible(false);
        feorLabel.setVisible(false);
        feorField.setVisible(false);
        munkaidoLabel.setVisible(false);
        munkaidoField.setVisible(false);
        oraLabel.setVisible(false);
        szuneteltetesKezdetLabel.setVisible(false);
        szuneteltetesKezdetField.setVisible(false);
        szuneteltetesVegeLabel.setVisible(false);
        szuneteltetesVegeField.setVisible(false);
        palyakezdoLabel.setVisible(false);
        palyakezdoField.setVisible(false);
        tbEllatasLabel.setVisible(false);
        tbEllatasField.setVisible(false);
        tbEllatasKezdetLabel.setVisible(false);
        tbEllatasKezdetField.setVisible(false);
        tbEllatasVegeLabel.setVisible(false);
        tbEllatasVegeField.setVisible(false);
        penztarnevLabel.setVisible(false);
        penztarnevField.setVisible(false);
        esLabel.setVisible(false);
        penztarkodLabel.setVisible(false);
        penztarkodField.setVisible(false);
    }

    /**
     * Hides the fields valid91 does not check, keeps FEOR and weekly hours visible, and relabels
     * two fields.
     */
    private void setVisible91() {
        javitasLabel.setVisible(false);
        javitasField.setVisible(false);
        jogosultsagVegeLabel.setVisible(false);
        jogosultsagVegeField.setVisible(false);
        szuneteltetesKezdetLabel.setVisible(false);
        szuneteltetesKezdetField.setVisible(false);
        szuneteltetesVegeLabel.setVisible(false);
        szuneteltetesVegeField.setVisible(false);
        palyakezdoLabel.setVisible(false);
        palyakezdoField.setVisible(false);
        tbEllatasLabel.setVisible(false);
        tbEllatasField.setVisible(false);
        tbEllatasKezdetLabel.setVisible(false);
        tbEllatasKezdetField.setVisible(false);
        tbEllatasVegeLabel.setVisible(false);
        tbEllatasVegeField.setVisible(false);
        penztarnevLabel.setVisible(false);
        penztarnevField.setVisible(false);
        esLabel.setVisible(false);
        penztarkodLabel.setVisible(false);
        penztarkodField.setVisible(false);

        jogcimkodLabel.setText("Jogcím kód");
        jogosultsagKezdetLabel.setText("Biztosítás kezdet");
    }

    /**
     * Uses the "90" layout, shows Javítás and also hides the entitlement end date, which valid92
     * does not check.
     */
    private void setVisible92() {
        setVisible90();

        javitasLabel.setVisible(true);
        javitasField.setVisible(true);
        jogcimkodLabel.setText("Jogcím kód");
        jogosultsagVegeLabel.setVisible(false);
        jogosultsagVegeField.setVisible(false);
    }

    /**
     * Builds the error flags and enables fields by sav code, then applies rules that hold for
     * every code: TAJ and főszám/alszám editability.
     */
    private void setEnabledComponents() {
        if (record.getSav().equals("09")) {
            setEnabled09();
        } else if (record.getSav().equals("90")) {
            setEnabled90();
        } else if (record.getSav().equals("91")) {
            setEnabled91();
        } else if (record.getSav().equals("92")) {
            setEnabled92();
        } else { // 08
            setEnabled08();
        }

        // A TAJ number that fails the CDV check is made editable even if its flag says no error,
        // although validTajSzam still skips it while the flag is '0'.
        if (!validCDV(tajSzamField.getText())) {
            tajSzamField.setEnabled(true);
        }

        // A főszám already made of exactly 7 digits is locked; validFoszamAlszam then skips
        // rechecking it.
        isFoszamValid = validFoszam();
        foszamField.setEnabled(!isFoszamValid);

        isAlszamValid = validAlszam();
        alszamField.setEnabled(!isAlszamValid);
    }

    /**
     * Rebuilds the flags at the current array length; used after a failed save, when validation or
     * setHibak has overwritten some slots.
     */
    private void initHibak() {
        initHibak(hibak.length);
    }

    /**
     * Copies the record's hveg string into the flags and pads with '0' up to len, never
     * truncating. For example, hveg "1D" with len 6 gives "1D0000", and a 9-character hveg with
     * len 6 keeps all 9.
     */
    private void initHibak(int len) {
        hibak = new char[Math.max(len, record.getHveg().length())];
        for (int i = 0; i < hibak.length; i++) {
            if (i < record.getHveg().length()) {
                hibak[i] = record.getHveg().charAt(i);
            } else {
                hibak[i] = NINCS_HIBA;
            }
        }
    }

    /**
     * Overwrites every flag with the same value; clickRogzit uses it to mark the whole record as
     * error-free before saving.
     */
    private void setHibak(char hiba) {
        for (int i = 0; i < hibak.length; i++) {
            hibak[i] = hiba;
        }
    }

    /**
     * The three iktatás dates share one flag, so they are enabled or disabled together.
     */
    private void setEnabledIktatasDatum(boolean enabled) {
        iktatasDatumField.setEnabled(enabled);
        bizonylatDatumField.setEnabled(enabled);
        beerkezesDatumField.setEnabled(enabled);
    }

    /**
     * The family name and first name are always disabled; they change only when the user accepts
     * the server values offered by validTajSzam.
     */
    private void setEnabledTajSzam(boolean enabled) {
        tajSzamField.setEnabled(enabled);
        csaladiNevField.setEnabled(false);
        utonevField.setEnabled(false);
    }

    /**
     * Uses 14 flags, indexes 0 to 13 as checked by valid08. Unlike the other codes it does not
     * enable fields from their flags; it only acts on the all-dates-empty case.
     */
    private void setEnabled08() {
        initHibak(14);

        // When all six dates are empty, their six flags become 'D' so that valid08 checks them. At
        // least one of them must then be filled, because valid6DatumEsEllatas requires it.
        if (is6DatumEmpty()) {
            hibak[5] = 'D';
            jogosultsagKezdetField.setEnabled(true);
            hibak[6] = 'D';
            jogosultsagVegeField.setEnabled(true);
            hibak[9] = 'D';
            tbEllatasKezdetField.setEnabled(true);
            hibak[10] = 'D';
            tbEllatasVegeField.setEnabled(true);
            hibak[11] = 'D';
            szuneteltetesKezdetField.setEnabled(true);
            hibak[12] = 'D';
            szuneteltetesVegeField.setEnabled(true);
            // Shows the changed flags in the hveg field; clickRogzit later reads this text back
            // into the record on failure.
            hvegField.setText(new String(hibak));
        }
    }

    /**
     * Uses 7 flags in the order valid09 checks them: 0 identifier, 1 TAJ, 2 jogcím, 3 citizenship,
     * 4 and 5 entitlement dates, 6 iktatás dates.
     */
    private void setEnabled09() {
        initHibak(7);
        eredetiFszszamField.setEnabled(hibak[0] != NINCS_HIBA);
        setEnabledTajSzam(hibak[1] != NINCS_HIBA);
        jogcimkodField.setEnabled(hibak[2] != NINCS_HIBA);
        allampolgarsagField.setEnabled(hibak[3] != NINCS_HIBA);
        jogosultsagKezdetField.setEnabled(hibak[4] != NINCS_HIBA);
        jogosultsagVegeField.setEnabled(hibak[5] != NINCS_HIBA);
        setEnabledIktatasDatum(hibak[6] != NINCS_HIBA);
        // If both entitlement dates are empty, both are forced into error and enabled, because
        // validKezdetVegeDatum will demand at least one.
        if (is2DatumEmpty(jogosultsagKezdetField, jogosultsagVegeField)) {
            hibak[4] = 'D';
            jogosultsagKezdetField.setEnabled(true);
            hibak[5] = 'D';
            jogosultsagVegeField.setEnabled(true);
            hvegField.setText(new String(hibak));
        }
    }

    /**
     * Uses 6 flags matching valid90: 0 identifier, 1 TAJ, 2 citizenship, 3 and 4 entitlement
     * dates, 5 iktatás dates.
     */
    private void setEnabled90() {
        initHibak(6);
        eredetiFszszamField.setEnabled(hibak[0] != NINCS_HIBA);
        setEnabledTajSzam(hibak[1] != NINCS_HIBA);
        allampolgarsagField.setEnabled(hibak[2] != NINCS_HIBA);
        jogosultsagKezdetField.setEnabled(hibak[3] != NINCS_HIBA);
        jogosultsagVegeField.setEnabled(hibak[4] != NINCS_HIBA);
        setEnabledIktatasDatum(hibak[5] != NINCS_HIBA);
        if (is2DatumEmpty(jogosultsagKezdetField, jogosultsagVegeField)) {
            hibak[3] = 'D';
            jogosultsagKezdetField.setEnabled(true);
            hibak[4] = 'D';
            jogosultsagVegeField.setEnabled(true);
            hvegField.setText(new String(hibak));
        }
    }

    /**
     * Uses 8 flags matching valid91, where index 2 is FEOR and 6 is weekly hours.
     */
    private void setEnabled91() {
        initHibak(8);
        eredetiFszszamField.setEnabled(hibak[0] != NINCS_HIBA);
        setEnabledTajSzam(hibak[1] != NINCS_HIBA);
        feorField.setEnabled(hibak[2] != NINCS_HIBA);
        jogcimkodField.setEnabled(hibak[3] != NINCS_HIBA);
        allampolgarsagField.setEnabled(hibak[4] != NINCS_HIBA);
        jogosultsagKezdetField.setEnabled(hibak[5] != NINCS_HIBA);
        munkaidoField.setEnabled(hibak[6] != NINCS_HIBA);
        setEnabledIktatasDatum(hibak[7] != NINCS_HIBA);
        // The entitlement start date is mandatory for "91" (validDate is called with empty=false),
        // so an empty value is flagged and enabled here.
        if (convToString(jogosultsagKezdetField.getText()).length() == 0) {
            hibak[5] = 'D';
            jogosultsagKezdetField.setEnabled(true);
            hvegField.setText(new String(hibak));
        }
    }

    /**
     * Uses 6 flags matching valid92: 0 identifier, 1 TAJ, 2 jogcím, 3 citizenship, 4 entitlement
     * start, 5 iktatás dates.
     */
    private void setEnabled92() {
        initHibak(6);
        eredetiFszszamField.setEnabled(hibak[0] != NINCS_HIBA);
        setEnabledTajSzam(hibak[1] != NINCS_HIBA);
        jogcimkodField.setEnabled(hibak[2] != NINCS_HIBA);
        allampolgarsagField.setEnabled(hibak[3] != NINCS_HIBA);
        jogosultsagKezdetField.setEnabled(hibak[4] != NINCS_HIBA);
        setEnabledIktatasDatum(hibak[5] != NINCS_HIBA);
        if (convToString(jogosultsagKezdetField.getText()).length() == 0) {
            hibak[4] = 'D';
            jogosultsagKezdetField.setEnabled(true);
            hvegField.setText(new String(hibak));
        }
    }

    /**
     * Checks that a field holds only digits, allowing empty when empty is true. When elonullazas
     * is true it left-pads with zeros to the field's maximum length, e.g. weekly hours "8" with
     * max 2 becomes "08". A pass clears the given flag.
     */
    private boolean validNumber(JdvTextField comp, int hibaIndex, boolean empty, boolean elonullazas) {
        // A field whose flag is already '0' is accepted without looking at its text.
        if (hibaIndex != DUMMY_HIBA_INDEX && hibak[hibaIndex] == NINCS_HIBA) {
            return true;
        }

        String value = convToString(comp.getText());
        // The text is trimmed first, so a value of only spaces counts as empty.
        if (value.length() == 0) {
            if (empty) {
                if (hibaIndex != DUMMY_HIBA_INDEX) {
                    hibak[hibaIndex] = NINCS_HIBA;
                }
                return true;
            }
            JdvMessage.errorMsg(this, "Nem lehet üres!");
            comp.requestFocus();
            return false;
        }

        // Any character outside '0'..'9', including a sign or decimal point, is rejected.
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) < '0' || value.charAt(i) > '9') {
                JdvMessage.errorMsg(this, "Hibás érték!");
                comp.requestFocus();
                return false;
            }
        }

        // Padding length comes from getMaxNrOfChars, which is why the bejelentő checks temporarily
        // change that maximum before calling this.
        if (elonullazas) {
            // Elonullázas
            while (value.length() < comp.getMaxNrOfChars()) {
                value = "0" + value;
            }
            comp.setText(value);
        }

        if (hibaIndex != DUMMY_HIBA_INDEX) {
            hibak[hibaIndex] = NINCS_HIBA;
        }

        return true;
    }

    /**
     * Accepts any text whose digits form a real yyyyMMdd date, e.g. "2003.05.17" is stored as
     * "20030517". Empty is allowed when empty is true, and a pass clears the given flag.
     */
    private boolean validDate(JdvTextField comp, int hibaIndex, boolean empty) {
        if (hibaIndex != DUMMY_HIBA_INDEX && hibak[hibaIndex] == NINCS_HIBA) {
            return true;
        }
        String value = convToString(comp.getText());

        if (value.length() == 0) {
            if (empty) {
                if (hibaIndex != DUMMY_HIBA_INDEX) {
                    hibak[hibaIndex] = NINCS_HIBA;
                }
                return true;
            }
            JdvMessage.errorMsg(this, "Nem lehet üres!");
            comp.requestFocus();
            return false;
        }

        // Drops every non-digit, so separators of any kind are accepted; only the count of
        // remaining digits matters next.
        String numbers = "";
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) >= '0' && value.charAt(i) <= '9') {
                numbers += value.substring(i, i + 1);
            }
        }
        value = numbers;
        if (value.length() != 8) {
            JdvMessage.errorMsg(this, "Hibás dátum!");
            comp.requestFocus();
            return false;
        }
        // The field already shows the digits-only value before the calendar check, even if that
        // check then fails.
        comp.setText(value);

        try {
            // Parsing and formatting again rejects impossible dates: with the default lenient
            // parsing "20030231" becomes 3 March and is formatted as "20030303". That differs from
            // the input, so it is reported as a bad date.
            Date d2 = DATE_FORMAT.parse(value);
            if (!value.equals(DATE_FORMAT.format(d2))) {
                throw new Exception("Hibás dátum");
            }
        } catch(Exception exc) {
            JdvMessage.errorMsg(this, "Hibás dátum!");
            comp.requestFocus();
            return false;
        }

        if (hibaIndex != DUMMY_HIBA_INDEX) {
            hibak[hibaIndex] = NINCS_HIBA;
        }

        return true;
    }

    /**
     * Rechecks the bejelentő identifier only when its text differs from the loaded record or its
     * flag is set, so an unchanged, error-free identifier needs no server call.
     */
    private boolean validBejelentoAzonosito(int hibaIndex) {
        boolean valid = true;
        if (isBejelentoAzonositoTajszam) {
            if (!equals2String(record.getBejelentoTajSzam(),
              bejelentoAzonositoField.getText()) || hibak[hibaIndex] != NINCS_HIBA) {
                valid = validBejelentoTajSzam(hibaIndex);
            }
        } else if (!equals2String(record.getBejelentoFoglalkoztato().toString(),
                bejelentoAzonositoField.getText()) || hibak[hibaIndex] != NINCS_HIBA) {
            valid = validBejelentoFoglalkoztato(hibaIndex);
        }
        return valid;
    }

    /**
     * Pads the value to a 9-digit TAJ number, then checks its CDV, then asks the server whether it
     * exists. On success an empty eredeti azonosító is filled with "-M" and the flag is cleared.
     */
    private boolean validBejelentoTajSzam(int hibaIndex) {
        int maxNr = bejelentoAzonositoField.getMaxNrOfChars();
        // Temporarily setting the maximum to 9 makes validNumber pad to 9 digits, e.g. "12345678"
        // becomes "012345678"; the old maximum is restored right after.
        bejelentoAzonositoField.setMaxNrOfChars(9);
        boolean valid = validNumber(bejelentoAzonositoField, DUMMY_HIBA_INDEX, false, true);
        bejelentoAzonositoField.setMaxNrOfChars(maxNr);

        if (!valid) {
            return valid;
        }
        if (!validCDV(bejelentoAzonositoField.getText())) {
            JdvMessage.errorMsg(this, "Hibás CDV!");
            bejelentoAzonositoField.requestFocus();
            return false;
        }

        // Ellenorzés arra, hogy a taj szám tényleg a rendszerben is ott van e
        try {
            // The "not existing" case is raised as an exception so that it shares the catch block
            // that shows the message and returns focus to the field.
            boolean letezo = hibasMigTetelekBf.letezoTajBsjMigTajSzamok(bejelentoAzonositoField.getText());
            if (!letezo) {
                throw new Exception("Nem létező bejelentői TAJ számot adott meg!");
            }
            if (eredetiFszszamField.getText() == null || eredetiFszszamField.getText().trim().length() == 0) {
                eredetiFszszamField.setText("-M");
            }
        } catch(Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
            bejelentoAzonositoField.requestFocus();
            return false;
        }

        hibak[hibaIndex] = NINCS_HIBA;
        return true;
    }

    /**
     * Checks the employer number for digits only (no padding) and, unless it equals the special
     * maximum value, asks the server whether it exists. On success it fills an empty eredeti
     * azonosító with "-M" and clears the flag.
     */
    private boolean validBejelentoFoglalkoztato(int hibaIndex) {
        int maxNr = bejelentoAzonositoField.getMaxNrOfChars();
        bejelentoAzonositoField.setMaxNrOfChars(10);
        boolean valid = validNumber(bejelentoAzonositoField, DUMMY_HIBA_INDEX, false, false);
        bejelentoAzonositoField.setMaxNrOfChars(maxNr);

        if (!valid) {
            return valid;
        }

        // Ellenorzés arra, hogy a foglalkoztató tényleg a rendszerben is ott van e
        try {
            if (!bejelentoAzonositoField.getText().equals(MAX_BEJELENTO_FOGLALKOZTATO)) {
                boolean letezo = hibasMigTetelekBf.letezoTajBsjMigFoglalkoztatok(
                    new JdvNumber(bejelentoAzonositoField.getText()));
                if (!letezo) {
                    throw new Exception("Nem létező foglalkoztatói nyilvántartási számot adott meg!");
                }
            }
            if (eredetiFszszamField.getText() == null || eredetiFszszamField.getText().trim().length() == 0) {
                eredetiFszszamField.setText("-M");
            }
        } catch(Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
            bejelentoAzonositoField.requestFocus();
            return false;
        }

        hibak[hibaIndex] = NINCS_HIBA;
        return true;
    }

    /**
     * Validates the worker's TAJ number as 9 padded digits with a correct CDV. It then fetches the
     * stored personal data and offers to replace the family name, first name and citizenship code
     * when they differ from it.
     */
    private boolean validTajSzam(int hibaIndex) {
        if (hibak[hibaIndex] == NINCS_HIBA) {
            return true;
        }

        // Passes the real flag index, so validNumber clears the flag when the digits are fine,
        // before the CDV check below runs.
        boolean valid = validNumber(tajSzamField, hibaIndex, false, true);
        if (!valid) {
            return false;
        }

        if (!validCDV(tajSzamField.getText())) {
            JdvMessage.errorMsg(this, "Hibás CDV!");
            tajSzamField.requestFocus();
            return false;
        }

        try {
            // A null result is treated like a result with all three values empty, in which case
            // nothing is compared or offered.
            TajSzemelyInfo szmInfo = tajSzamBf.getBszjAdatok(tajSzamField.getText());
            String vznnev = "";
            String utonev ="";
            String allampolgarsag = "";
            if (szmInfo != null) {
                vznnev = convToString(szmInfo.getVznNev());
                utonev = convToString(szmInfo.getUtoNev());
                allampolgarsag = convToString(szmInfo.getAllampolgarsagKod());
            }

            // Values are compared after trimming, so differences in surrounding spaces alone do
            // not trigger the replacement question.
            if (vznnev.length() > 0 || utonev.length() > 0 || allampolgarsag.length() > 0) {
                if (!equals2String(csaladiNevField.getText(), vznnev) ||
                    !equals2String(utonevField.getText(), utonev) ||
                    !equals2String(allampolgarsagField.getText(), allampolgarsag)) {
                    if (JdvMessage.yesNo(this, "Név: " + vznnev + "\nUtónév: " + utonev + "\n" +
                        "Állampolgársági kód: " + allampolgarsag + "\n     Lecseréli ?")) {
                        csaladiNevField.setText(vznnev);
                        utonevField.setText(utonev);
                        allampolgarsagField.setText(allampolgarsag);
                    }
                }
            }

            return valid;
        } catch(Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
            tajSzamField.requestFocus();
            return false;
        }
    }

    /**
     * Returns true only for a trimmed 9-character value starting with '0' or '1' that the server
     * reports as having a correct CDV. Server errors are logged and give false.
     */
    private boolean validCDV(String taj) {
        taj = convToString(taj);
        if (taj.length() != 9) {
            return false;
        }
        // Before the CDV lookup, the first digit must be 0 or 1.
        if (taj.charAt(0) != '0' && taj.charAt(0) != '1') {
            return false;
        }

        boolean valid = false;
        try {
            valid = tajSzamBf.cdvRendben(taj);
        } catch(Exception exc) {
            log.error(exc);
        }
        return valid;
    }

    /**
     * Compares two texts after turning null into "" and trimming, so null, "" and "  " all count
     * as equal.
     */
    private boolean equals2String(String regi, String uj) {
        regi = convToString(regi);
        uj = convToString(uj);
        return regi.equals(uj);
    }

    /**
     * Checks the three iktatás dates with a single flag. Each may be empty, but any filled one
     * must be a real date; the three are then filled from each other by set3IktatasDatum.
     */
    private boolean validIktatasDatum(int hibaIndex) {
        if (hibak[hibaIndex] == NINCS_HIBA) {
            return true;
        }

        // DUMMY_HIBA_INDEX keeps validDate from reading or clearing a flag, so the shared flag is
        // cleared only after all three dates pass.
        if (!validDate(iktatasDatumField, DUMMY_HIBA_INDEX, true)) {return false;}
        if (!validDate(bizonylatDatumField, DUMMY_HIBA_INDEX, true)) {return false;}
        if (!validDate(beerkezesDatumField, DUMMY_HIBA_INDEX, true)) {return false;}

        set3IktatasDatum();

        hibak[hibaIndex] = NINCS_HIBA;
        return true;
    }

    /**
     * Blanks out-of-range dates, then gives each field the first non-empty value in its own
     * fallback order. For example, bizonylat "", iktatás "20030517" and beérkezés "19970101"
     * become "20030517" in all three fields.
     */
    private void set3IktatasDatum() {
        String bizDat = changeDatum(bizonylatDatumField.getText());
        String iktDat = changeDatum(iktatasDatumField.getText());
        String beerkDat = changeDatum(beerkezesDatumField.getText());
        bizonylatDatumField.setText(getValidDatum(bizDat, iktDat, beerkDat));
        iktatasDatumField.setText(getValidDatum(iktDat, bizDat, beerkDat));
        beerkezesDatumField.setText(getValidDatum(beerkDat, bizDat, iktDat));
    }

    /**
     * Turns null into "" and blanks any date before MIN_DATE or after the day the window was
     * opened, using string comparison of yyyyMMdd values.
     */
    private String changeDatum(String datum) {
        if (datum == null) {
            datum = "";
        }
        if (datum.length() > 0 && (datum.compareTo(MIN_DATE) < 0 || datum.compareTo(MAI_NAP) > 0)) {
            datum = "";
        }
        return datum;
    }

    /**
     * Returns the first non-empty of the three arguments, or MIN_DATE when all are empty, so an
     * iktatás date field is never left empty after set3IktatasDatum.
     */
    private String getValidDatum(String date1, String date2, String date3) {
        String value = date1;
        if (value.length() == 0) {
            value = date2;
            if (value.length() == 0) {
                value = date3;
            }
        }
        if (value.length() == 0){
            value = MIN_DATE;
        }
        return value;
    }

    /**
     * Checks főszám and alszám first, then runs the check chain for the record's sav code, with
     * any unknown code using the "08" chain.
     */
    private boolean validComponents() {
        if (!validFoszamAlszam()) {
            return false;
        }

        boolean ok = false;
        if (record.getSav().equals("09")) {
            ok = valid09();
        } else if (record.getSav().equals("90")) {
            ok = valid90();
        } else if (record.getSav().equals("91")) {
            ok = valid91();
        } else if (record.getSav().equals("92")) {
            ok = valid92();
        } else { // 08
            ok = valid08();
        }
        return ok;
    }

    private boolean valid08() {
        boolean ok = false;
        // The && chain stops at the first failing check, which has already shown its message and
        // moved focus; checks before it have already cleared their flags.
        if (validBejelentoAzonosito(0) &&
            validTajSzam(1) &&
            validNumber(feorField, 2, false, true) &&
            validNumber(jogcimkodField, 3, false, true) &&
            validNumber(allampolgarsagField, 4, false, true) &&
            validDate(jogosultsagKezdetField, 5, true) &&
            validDate(jogosultsagVegeField, 6, true) &&
            validNumber(munkaidoField, 7, true, true) &&
            validNumber(tbEllatasField, 8, true, true) &&
            validDate(tbEllatasKezdetField, 9, true) &&
            validDate(tbEllatasVegeField, 10, true) &&
            validDate(szuneteltetesKezdetField, 11, true) &&
            validDate(szuneteltetesVegeField, 12, true) &&
            validIktatasDatum(13) &&
            valid6DatumEsEllatas()) {
            ok = true;
            // Runs only when every check passed; the Javítás field keeps "I" or "X" and anything
            // else becomes null.
            setJavitasField();
        }
        return ok;
    }

    /**
     * For "09" both entitlement dates are optional individually, but validKezdetVegeDatum then
     * demands that at least one is given.
     */
    private boolean valid09() {
        boolean ok = false;
        if (validBejelentoAzonosito(0) &&
            validTajSzam(1) &&
            validNumber(jogcimkodField, 2, false, true) &&
            validNumber(allampolgarsagField, 3, false, true) &&
            validDate(jogosultsagKezdetField, 4, true) &&
            validDate(jogosultsagVegeField, 5, true) &&
            validIktatasDatum(6) &&
            validKezdetVegeDatum(jogosultsagKezdetField, jogosultsagVegeField)) {
            ok = true;
            setJavitasField();
        }
        return ok;
    }

    private boolean valid90() {
        boolean ok = false;
        if (validBejelentoAzonosito(0) &&
            validTajSzam(1) &&
            validNumber(allampolgarsagField, 2, false, true) &&
            validDate(jogosultsagKezdetField, 3, true) &&
            validDate(jogosultsagVegeField, 4, true) &&
            validIktatasDatum(5) &&
            validKezdetVegeDatum(jogosultsagKezdetField, jogosultsagVegeField)) {
            ok = true;
        }
        return ok;
    }

    /**
     * Unlike "08" and "09", the entitlement start date is mandatory here, and weekly hours may be
     * empty.
     */
    private boolean valid91() {
        boolean ok = false;
        if (validBejelentoAzonosito(0) &&
            validTajSzam(1) &&
            validNumber(feorField, 2, false, true) &&
            validNumber(jogcimkodField, 3, false, true) &&
            validNumber(allampolgarsagField, 4, false, true) &&
            validDate(jogosultsagKezdetField, 5, false) &&
            validNumber(munkaidoField, 6, true, true) &&
            validIktatasDatum(7)) {
            ok = true;
        }
        return ok;
    }

    /**
     * Same pattern as valid91 without FEOR and weekly hours, and it normalizes the Javítás field
     * on success.
     */
    private boolean valid92() {
        boolean ok = false;
        if (validBejelentoAzonosito(0) &&
            validTajSzam(1) &&
            validNumber(jogcimkodField, 2, false, true) &&
            validNumber(allampolgarsagField, 3, false, true) &&
            validDate(jogosultsagKezdetField, 4, false) &&
            validIktatasDatum(5)) {
            ok = true;
            setJavitasField();
        }
        return ok;
    }

    /**
     * Requires at least one of the six "08" dates, then checks that the benefit code matches the
     * presence of benefit dates.
     */
    private boolean valid6DatumEsEllatas() {
        if (is6DatumEmpty()) {
            JdvMessage.errorMsg(this, "Legalább 1 dátum kell !");
            jogosultsagKezdetField.requestFocus();
            return false;
        }
        return
            validTbEllatas();
    }

    /**
     * Sums the trimmed lengths of the six dates; the total is 0 only when every one is empty or
     * blank.
     */
    private boolean is6DatumEmpty() {
        int len1 = convToString(jogosultsagKezdetField.getText()).length();
        int len2 = convToString(jogosultsagVegeField.getText()).length();
        int len3 = convToString(szuneteltetesKezdetField.getText()).length();
        int len4 = convToString(szuneteltetesVegeField.getText()).length();
        int len5 = convToString(tbEllatasKezdetField.getText()).length();
        int len6 = convToString(tbEllatasVegeField.getText()).length();
        return len1 + len2 + len3 + len4 + len5 + len6 == 0;
    }

    /**
     * The benefit code must be given exactly when a benefit start or end date is given. A code
     * with no dates fails, and so does a start date with no code.
     */
    private boolean validTbEllatas() {
        String ellatas = convToString(tbEllatasField.getText());
        String kezd = convToString(tbEllatasKezdetField.getText());
        String vege = convToString(tbEllatasVegeField.getText());
        if (kezd.length() + vege.length() == 0 && ellatas.length() > 0) {
            JdvMessage.errorMsg(this, "Ellátás kód NEM kell!");
            tbEllatasField.requestFocus();
            return false;
        }
        if (kezd.length() + vege.length() > 0 && ellatas.length() == 0) {
            JdvMessage.errorMsg(this, "Ellátás kód IS kell!");
            tbEllatasField.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * True only when both fields are empty or blank after trimming.
     */
    private boolean is2DatumEmpty(JdvTextField tol, JdvTextField ig) {
        int len1 = convToString(tol.getText()).length();
        int len2 = convToString(ig.getText()).length();
        return len1 + len2 == 0;
    }

    private boolean validKezdetVegeDatum(JdvTextField tol, JdvTextField ig) {
        if (is2DatumEmpty(tol, ig)) {
            JdvMessage.errorMsg(this, "KEZDET vagy VÉGE megadása kötelező!");
            tol.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Rechecks főszám and alszám only when they were not already valid at load. Those that were
     * valid are locked and cannot have changed.
     */
    private boolean validFoszamAlszam() {
        if (!isFoszamValid && !validFoszam()) {
            JdvMessage.errorMsg(this, "Hibás főszam!");
            foszamField.requestFocus();
            return false;
        }
        if (!isAlszamValid && !validAlszam()) {
            JdvMessage.errorMsg(this, "Hibas alszám!");
            alszamField.requestFocus();
            return false;
        }
        return true;
    }

    private boolean validFoszam() {
        return validFoAl(foszamField.getText(), 7);
    }

    private boolean validAlszam() {
        return validFoAl(alszamField.getText(), 5);
    }

    /**
     * True only for a non-null value of exactly len characters, all digits; no trimming is done,
     * so a padded or shorter value fails.
     */
    private boolean validFoAl(String value, int len) {
        if (value == null || value.length() != len) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (value.charAt(i) < '0' || value.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Normalizes null to "" and trims, so callers can take length() and compare without null
     * checks.
     */
    private String convToString(String value) {
        if (value == null) {
            value = "";
        }
        return value.trim();
    }

    /**
     * Order matters: the iktatás dates are completed first, because the tárgyév and tárgyhónap
     * fallbacks read the bizonylat date they produce.
     */
    private void setEgyebIktatasiAdatok() {
        set3IktatasDatum();
        setTargyEvField();
        setTargyHonapField();
        setPalyakezdoField();
        setAllampolgarsagField();
    }

    /**
     * Keeps a tárgyév from the first year of MIN_DATE up to the current year. Otherwise it takes
     * the first four characters of the bizonylat date, e.g. "1990" with bizonylat "20030517"
     * becomes "2003".
     */
    private void setTargyEvField() {
        String value = convToString(targyEvField.getText());
        if (value.length() == 0 || value.compareTo(MIN_DATE.substring(0, 4)) < 0
            || value.compareTo(MAI_NAP.substring(0, 4)) > 0) {
            if (bizonylatDatumField.getText().length() >= 4) {
                value = bizonylatDatumField.getText().substring(0, 4);
            }
        }
        targyEvField.setText(value);
    }

    /**
     * Keeps a month between "01" and "12" by string comparison. Otherwise it takes characters 5
     * and 6 of the bizonylat date, e.g. "13" with bizonylat "20030517" becomes "05".
     */
    private void setTargyHonapField() {
        String value = convToString(targyHonapField.getText());
        if (value.length() == 0 || value.compareTo("01") < 0 || value.compareTo("12") > 0) {
            if (bizonylatDatumField.getText().length() >= 6) {
                value = bizonylatDatumField.getText().substring(4, 6);
            }
        }
        targyHonapField.setText(value);
    }

    private void setJavitasField() {
        String javitas = javitasField.getText();
        if (javitas != null) {
            if (!javitas.equals("I") && !javitas.equals("X")) {
                javitas = null;
            }
        }
        javitasField.setText(javitas);
    }

    /**
     * Keeps "I" or "N" and replaces any other non-null text with null.
     */
    private void setPalyakezdoField() {
        String value = palyakezdoField.getText();
        if (value != null) {
            if (!value.equals("I") && !value.equals("N")) {
                value = null;
            }
        }
        palyakezdoField.setText(value);
    }

    /**
     * Fills "348" only when the citizenship field is empty or blank; any other value is kept as
     * typed.
     */
    private void setAllampolgarsagField() {
        String value = convToString(allampolgarsagField.getText());
        if (value.length() == 0) {
            allampolgarsagField.setText("348");
        }
    }

    /**
     * Must be set before Rögzít, because clickRogzit passes this name to the server update.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JdvPanel mainPanel;
    private JdvPanel dataPanel;
    private JdvLabel bejelentoAzonositoLabel;
    private ColoredTextField bejelentoAzonositoField;
    private JdvLabel eredetiFszszamLabel;
    /**
     * Shown read-only, but the bejelentő validators write "-M" into it when it is empty. In sav
     * "90" mode its text is not used for the parent row's azonosító.
     */
    private JdvConstField eredetiFszszamField;
    private JdvLabel hvegLabel;
    /**
     * Shows the loaded hveg string plus any 'D' flags added at load. It is read back into the
     * record after a failed save so that the flags can be rebuilt.
     */
    private JdvConstField hvegField;
    private JdvLabel iktatoszamLabel;
    private ColoredTextField foszamField;
    private JdvLabel kotojel1;
    /**
     * Shows the sav code read by every mode switch. It is read-only here and is also written into
     * the saved record and the iktatószám.
     */
    private JdvConstField savField;
    private JdvLabel kotojel2;
    private ColoredTextField alszamField;
    private JdvLabel perjel1;
    private ColoredTextField iktatasDatumField;
    private JdvLabel bizonylatDatumLabel;
    private ColoredTextField bizonylatDatumField;
    private JdvLabel beerkezesDatumLabel;
    private ColoredTextField beerkezesDatumField;
    private JdvLabel bejelentoNevLabel;
    private ColoredTextField bejelentoNevField;
    private ColoredTextField bejelentoUtonevField;
    private JdvLabel honapLabel;
    private JdvLabel targyEvLabel;
    private ColoredTextField targyEvField;
    private JdvLabel targyHonapLabel;
    private ColoredTextField targyHonapField;
    private JdvLabel osszLapLabel;
    private ColoredTextField osszLapField;
    private JdvLabel irszamLabel;
    private ColoredTextField irszamField;
    private JdvLabel helysegLabel;
    private ColoredTextField helysegField;
    private JdvLabel kozteruletLabel;
    private ColoredTextField kozteruletField;
    private JdvLabel hazszamLabel;
    private ColoredTextField hazszamField;
    private JdvLabel telefonLabel;
    private ColoredTextField telefonField;
    private JdvLabel faxLabel;
    private ColoredTextField faxField;
    private JdvLabel kulsoAzonositoLabel;
    private ColoredTextField kulsoAzonositoField;
    private JSeparator jSeparator1;
    private JdvLabel lapszamLabel;
    private JdvConstField lapszamField;
    private JdvLabel sorszamLabel;
    private JdvConstField sorszamField;
    private JdvLabel javitasLabel;
    private ColoredTextField javitasField;
    private JdvLabel tajSzamLabel;
    private ColoredTextField tajSzamField;
    private JdvLabel jogcimkodLabel;
    private ColoredTextField jogcimkodField;
    private JdvLabel feorLabel;
    private ColoredTextField feorField;
    private JdvLabel jogosultsagKezdetLabel;
    private ColoredTextField jogosultsagKezdetField;
    private JdvLabel jogosultsagVegeLabel;
    private ColoredTextField jogosultsagVegeField;
    private JdvLabel munkaidoLabel;
    private ColoredTextField munkaidoField;
    private JdvLabel oraLabel;
    private JdvLabel csaladiNevLabel;
    private ColoredTextField csaladiNevField;
    private JdvLabel utonevLabel;
    private ColoredTextField utonevField;
    private JdvLabel allampolgarsagLabel;
    private ColoredTextField allampolgarsagField;
    private JdvLabel szuneteltetesKezdetLabel;
    private ColoredTextField szuneteltetesKezdetField;
    private JdvLabel szuneteltetesVegeLabel;
    private ColoredTextField szuneteltetesVegeField;
    private JdvLabel palyakezdoLabel;
    private JdvConstField palyakezdoField;
    private JdvLabel tbEllatasLabel;
    private ColoredTextField tbEllatasField;
    private JdvLabel tbEllatasKezdetLabel;
    private ColoredTextField tbEllatasKezdetField;
    private JdvLabel tbEllatasVegeLabel;
    private ColoredTextField tbEllatasVegeField;
    private JdvLabel penztarnevLabel;
    private JdvConstField penztarnevField;
    private JdvLabel esLabel;
    private JdvLabel penztarkodLabel;
    private JdvConstField penztarkodField;
    private JdvPanel buttonsPanel;
    private JdvButton rogzitButton;
    private JdvButtonVissza visszaButton;
    private JdvButtonHelp helpButton;
    private JdvStatusBarPanel statusBar;
    // End of variables declaration//GEN-END:variables

}

/*
 * A Swing frame that merges two TAJ person records: setAdatok places the record that stays
 * (ervenyes) and the record being retired (ervenytelen) in rows of comparison panels, under
 * columns for final, valid-original and invalid-original data. Pressing Átvezetés leads through
 * actionPerformed to clickAtvezetes, which asks for confirmation, runs validFrame, and copies
 * every final panel value back into the stored ervenyes record. It then moves the BM connection
 * code between the two records, stamps the retired record and passes both records to
 * duplaTajMegszuntetes. setAdatok must run before the button is used, because clickAtvezetes works
 * on the two records it stores. On success the frame closes itself by clicking its exit button.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.igazolvany.TajIgazolvanyInfo;
import pelrerio.ta2.igazolvany.client.IgazolvanyBfClient;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Category;

/**Duplikáció megszuntetés
 */
public class TAJ210_1 extends JdvFrame implements ActionListener {

    /**
     * log4j logger that receives the exceptions caught in setAdatok and
     * getIgazolvanyKiallitasDatuma; neither of those failures is shown to the user.
     */
    private static final Category log = Category.getInstance(TAJ210_1.class);
    /**
     * Client used only by getIgazolvanyKiallitasDatuma, once for each of the two persons when
     * setAdatok runs.
     */
    private IgazolvanyBfClient igazolvanyBf = new IgazolvanyBfClient();
    /**
     * Client that saves the merge; its one call here is duplaTajMegszuntetes in clickAtvezetes.
     */
    private TajSzemelyInterfaceClient tajSzemelyInterfaceBf = new TajSzemelyInterfaceClient();
    /**
     * Record that stays. setAdatok stores it and clickAtvezetes overwrites its fields in place
     * from the panels, so it holds the edits even if the save fails. It is null until setAdatok is
     * called.
     */
    private TajTeljesSzemelyInfo ervenyesSzemely;
    /**
     * Record being retired. clickAtvezetes changes only its BM connection code, change date and
     * modifier before the save.
     */
    private TajTeljesSzemelyInfo ervenytelenSzemely;
    private JdvPanel adatPanel;
    private OsszevonasQueryComboBoxPanel allampolgarOrszagPanel;
    private OsszevonasTextFieldPanel anyjaDrPanel;
    private OsszevonasSzovegekPanel anyjaNeveAdatokPanel;
    private OsszevonasTextFieldPanel anyjaUtonev1Panel;
    private OsszevonasTextFieldPanel anyjaUtonev2Panel;
    private OsszevonasTextFieldPanel anyjaVezeteknevPanel;
    private JdvButton atvezetesButton;
    private OsszevonasSzovegekPanel belfoldiMegnevezesPanel;
    private OsszevonasTextFieldPanel bmKapcsolatiKodPanel;
    private JdvPanel buttonPanel;
    private OsszevonasDatumPanel ervenyessegKezdetePanel;
    private JdvPanel foPanel;
    private OsszevonasDatumPanel hatigKiallitasDatumaPanel;
    private JdvButtonHelp helpButton;
    private JdvButtonKilep kilepButton;
    private OsszevonasTextFieldPanel lakcAjtoPanel;
    private OsszevonasDatumPanel lakcBejelentesDatumaPanel;
    private OsszevonasTextFieldPanel lakcEmeletPanel;
    private OsszevonasTextFieldPanel lakcEpuletPanel;
    private OsszevonasDatumPanel lakcFiktivDatumaPanel;
    private OsszevonasTextFieldPanel lakcHazszamPanel;
    private OsszevonasQueryComboBoxPanel lakcHelysegnevPanel;
    private OsszevonasTextFieldPanel lakcIranyitoSzamPanel;
    private OsszevonasDatumPanel lakcKijelentesDatumaPanel;
    private OsszevonasQueryComboBoxPanel lakcKoztJellegePanel;
    private OsszevonasTextFieldPanel lakcKoztNevePanel;
    private OsszevonasTextFieldPanel lakcLepcsohazPanel;
    private OsszevonasSzovegekPanel lakcimAdatokPanel;
    private JdvPanel munkaPanel;
    private JdvScrollPane munkaScrollPane;
    /**
     * Header row whose captions name the three value columns shared by all rows below it.
     */
    private OsszevonasSzovegekPanel osszevonasSzovegekPanel1;
    private JdvStatusBarPanel statusBarPanel;
    private OsszevonasSzovegekPanel szemelyiAdatokPanel;
    private OsszevonasQueryComboBoxPanel szmCsaladiAllapotPanel;
    private OsszevonasTextFieldPanel szmDrPanel;
    private OsszevonasTextFieldPanel szmKeruletPanel;
    private OsszevonasNemePanel szmNemePanel;
    private OsszevonasDatumPanel szmSzulDatumPanel;
    private OsszevonasTextFieldPanel szmSzulHelyPanel;
    private OsszevonasTextFieldPanel szmUtonev1Panel;
    private OsszevonasTextFieldPanel szmUtonev2Panel;
    private OsszevonasTextFieldPanel szmVezeteknevPanel;
    private OsszevonasQueryComboBoxPanel szuletettOrszagPanel;
    private OsszevonasSzovegekPanel tajszamPanel;
    private OsszevonasTextFieldPanel tartcAjtoPanel;
    private OsszevonasDatumPanel tartcBejelentesDatumaPanel;
    private OsszevonasTextFieldPanel tartcEmeletPanel;
    private OsszevonasTextFieldPanel tartcEpuletPanel;
    private OsszevonasDatumPanel tartcFiktivDatumaPanel;
    private OsszevonasTextFieldPanel tartcHazszamPanel;
    private OsszevonasQueryComboBoxPanel tartcHelysegnevPanel;
    private OsszevonasTextFieldPanel tartcIranyitoSzamPanel;
    private OsszevonasDatumPanel tartcKijelentesDatumaPanel;
    private OsszevonasQueryComboBoxPanel tartcKoztJellegePanel;
    private OsszevonasTextFieldPanel tartcKoztNevePanel;
    private OsszevonasTextFieldPanel tartcLepcsohazPanel;
    private OsszevonasSzovegekPanel tartozkodasicimAdatokPanel;
    private OsszevonasTextFieldPanel viseltDrPanel;
    private OsszevonasSzovegekPanel viseltNevAdatokPanel;
    private OsszevonasQueryComboBoxPanel viseltNevviselesModjaPanel;
    private OsszevonasTextFieldPanel viseltUtonev1Panel;
    private OsszevonasTextFieldPanel viseltUtonev2Panel;
    private OsszevonasTextFieldPanel viseltVezeteknevPanel;

    /** Creates new form TAJ210_1 */
    public TAJ210_1() {
	// initComponents must come first: it creates statusBarPanel and sets the frame name that is
	// read here as the status bar's frame identifier.
	initComponents();
	//  Keret azonosító beállítása
	statusBarPanel.setFrame(this.getName());
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds every row with its caption only. Limits, widths, list queries and the two
        // original values are filled in later by setAdatok, so the rows stay empty until that
        // call.
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        munkaScrollPane = new JdvScrollPane();
        munkaPanel = new JdvPanel();
        // The first caption is empty and the other three label the final, valid and invalid
        // columns for the rows beneath.
        osszevonasSzovegekPanel1 = new OsszevonasSzovegekPanel("","Végleges adatok","Érvényes eredeti adatok","Érvénytelen eredeti adatok");
        tajszamPanel = new OsszevonasSzovegekPanel("Taj","","","");
        // Row with no captions; setAdatok gives it label style 0 and the two records' domestic
        // descriptions.
        belfoldiMegnevezesPanel = new OsszevonasSzovegekPanel("","","","");
        szemelyiAdatokPanel = new OsszevonasSzovegekPanel("Személyi adatok","","","");
        szmDrPanel = new OsszevonasTextFieldPanel("Dr.");
        szmVezeteknevPanel = new OsszevonasTextFieldPanel("Vezetéknév");
        szmUtonev1Panel = new OsszevonasTextFieldPanel("Utónév1");
        szmUtonev2Panel = new OsszevonasTextFieldPanel("Utónév2");
        szmSzulDatumPanel = new OsszevonasDatumPanel("Születési idő");
        szmSzulHelyPanel = new OsszevonasTextFieldPanel("Születési hely");
        szmKeruletPanel = new OsszevonasTextFieldPanel("Kerület");
        szmNemePanel = new OsszevonasNemePanel();
        szmCsaladiAllapotPanel = new OsszevonasQueryComboBoxPanel("Családi állapot");
        anyjaNeveAdatokPanel = new OsszevonasSzovegekPanel("Anyja neve","","","");
        anyjaDrPanel = new OsszevonasTextFieldPanel("Dr.");
        anyjaVezeteknevPanel = new OsszevonasTextFieldPanel("Vezetéknév");
        anyjaUtonev1Panel = new OsszevonasTextFieldPanel("Utónév1");
        anyjaUtonev2Panel = new OsszevonasTextFieldPanel("Utónév2");
        viseltNevAdatokPanel = new OsszevonasSzovegekPanel("Viselt név","","","");
        viseltNevviselesModjaPanel = new OsszevonasQueryComboBoxPanel("Névviselés módja");
        viseltDrPanel = new OsszevonasTextFieldPanel("Dr.");
        viseltVezeteknevPanel = new OsszevonasTextFieldPanel("Vezetéknév");
        viseltUtonev1Panel = new OsszevonasTextFieldPanel("Utónév1");
        viseltUtonev2Panel = new OsszevonasTextFieldPanel("Utónév2");
        allampolgarOrszagPanel = new OsszevonasQueryComboBoxPanel("Melyik orszag allampolgára?");
        szuletettOrszagPanel = new OsszevonasQueryComboBoxPanel("Melyik országban született?");
        lakcimAdatokPanel = new OsszevonasSzovegekPanel("Lakcím","","","");
        lakcIranyitoSzamPanel = new OsszevonasTextFieldPanel("Irányító szám");
        lakcHelysegnevPanel = new OsszevonasQueryComboBoxPanel("Helységnév");
        lakcKoztNevePanel = new OsszevonasTextFieldPanel("Közterület neve");
        lakcKoztJellegePanel = new OsszevonasQueryComboBoxPanel("Közterület jellege");
        lakcHazszamPanel = new OsszevonasTextFieldPanel("Házszám");
        lakcEpuletPanel = new OsszevonasTextFieldPanel("Épület");
        lakcLepcsohazPanel = new OsszevonasTextFieldPanel("Lépcsőház");
        lakcEmeletPanel = new OsszevonasTextFieldPanel("Emelet");
        lakcAjtoPanel = new OsszevonasTextFieldPanel("Ajtó");
        lakcBejelentesDatumaPanel = new OsszevonasDatumPanel("Bejelentés dátuma");
        lakcKijelentesDatumaPanel = new OsszevonasDatumPanel("Kijelentés dátuma");
        lakcFiktivDatumaPanel = new OsszevonasDatumPanel("Fiktív kijelentés dátuma");
        tartozkodasicimAdatokPanel = new OsszevonasSzovegekPanel("Tartózkodási cím","","","");
        tartcIranyitoSzamPanel = new OsszevonasTextFieldPanel("Irányító szám");
        tartcHelysegnevPanel = new OsszevonasQueryComboBoxPanel("Helységnév");
        tartcKoztNevePanel = new OsszevonasTextFieldPanel("Közterület neve");
        tartcKoztJellegePanel = new OsszevonasQueryComboBoxPanel("Közterület jellege");
        tartcHazszamPanel = new OsszevonasTextFieldPanel("Házszám");
        tartcEpuletPanel = new OsszevonasTextFieldPanel("Épület");
        tartcLepcsohazPanel = new OsszevonasTextFieldPanel("Lépcsőház");
        tartcEmeletPanel = new OsszevonasTextFieldPanel("Emelet");
        tartcAjtoPanel = new OsszevonasTextFieldPanel("Ajtó");
        tartcBejelentesDatumaPanel = new OsszevonasDatumPanel("Bejelentés dátuma");
        tartcKijelentesDatumaPanel = new OsszevonasDatumPanel("Kijelentés dátuma");
        tartcFiktivDatumaPanel = new OsszevonasDatumPanel("Fiktív kijelentés dátuma");
        bmKapcsolatiKodPanel = new OsszevonasTextFieldPanel("BM kapcsolati kód");
        hatigKiallitasDatumaPanel = new OsszevonasDatumPanel("Hat.igazolvány kiáll.dátuma");
        ervenyessegKezdetePanel = new OsszevonasDatumPanel("Érvényesség kezdete");
        buttonPanel = new JdvPanel();
        atvezetesButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("Érvényben maradó TAJ adatainak megadása");
        // This name is what the constructor passes to the status bar through getName(), so
        // renaming it changes the frame identifier.
        setName("TAJ210_1"); // NOI18N
        foPanel.setLayout(new java.awt.BorderLayout());

        adatPanel.setLayout(new java.awt.BorderLayout());

        // The work panel has a fixed preferred height of 1800 pixels inside an 800x600 window, so
        // the scroll pane supplies the vertical scrolling. If rows are added below the last one,
        // this height and the one on munkaPanel may need to grow.
        munkaScrollPane.setPreferredSize(new java.awt.Dimension(902, 1805));

        munkaPanel.setPreferredSize(new java.awt.Dimension(900, 1800));
        // The order of these add calls is the top-to-bottom order of the rows on screen, grouped
        // as personal data, mother's name, worn name, countries, address, stay address, then BM
        // code, card date and validity start.
        munkaPanel.add(osszevonasSzovegekPanel1);
        munkaPanel.add(tajszamPanel);
        munkaPanel.add(belfoldiMegnevezesPanel);
        munkaPanel.add(szemelyiAdatokPanel);
        munkaPanel.add(szmDrPanel);
        munkaPanel.add(szmVezeteknevPanel);
        munkaPanel.add(szmUtonev1Panel);
        munkaPanel.add(szmUtonev2Panel);
        munkaPanel.add(szmSzulDatumPanel);
        munkaPanel.add(szmSzulHelyPanel);
        munkaPanel.add(szmKeruletPanel);
        munkaPanel.add(szmNemePanel);
        munkaPanel.add(szmCsaladiAllapotPanel);
        munkaPanel.add(anyjaNeveAdatokPanel);
        munkaPanel.add(anyjaDrPanel);
        munkaPanel.add(anyjaVezeteknevPanel);
        munkaPanel.add(anyjaUtonev1Panel);
        munkaPanel.add(anyjaUtonev2Panel);
        munkaPanel.add(viseltNevAdatokPanel);
        munkaPanel.add(viseltNevviselesModjaPanel);
        munkaPanel.add(viseltDrPanel);
        munkaPanel.add(viseltVezeteknevPanel);
        munkaPanel.add(viseltUtonev1Panel);
        munkaPanel.add(viseltUtonev2Panel);
        munkaPanel.add(allampolgarOrszagPanel);
        munkaPanel.add(szuletettOrszagPanel);
        munkaPanel.add(lakcimAdatokPanel);
        munkaPanel.add(lakcIranyitoSzamPanel);
        munkaPanel.add(lakcHelysegnevPanel);
        munkaPanel.add(lakcKoztNevePanel);
        munkaPanel.add(lakcKoztJellegePanel);
        munkaPanel.add(lakcHazszamPanel);
        munkaPanel.add(lakcEpuletPanel);
        munkaPanel.add(lakcLepcsohazPanel);
        munkaPanel.add(lakcEmeletPanel);
        munkaPanel.add(lakcAjtoPanel);
        munkaPanel.add(lakcBejelentesDatumaPanel);
        munkaPanel.add(lakcKijelentesDatumaPanel);
        munkaPanel.add(lakcFiktivDatumaPanel);
        munkaPanel.add(tartozkodasicimAdatokPanel);
        munkaPanel.add(tartcIranyitoSzamPanel);
        munkaPanel.add(tartcHelysegnevPanel);
        munkaPanel.add(tartcKoztNevePanel);
        munkaPanel.add(tartcKoztJellegePanel);
        munkaPanel.add(tartcHazszamPanel);
        munkaPanel.add(tartcEpuletPanel);
        munkaPanel.add(tartcLepcsohazPanel);
        munkaPanel.add(tartcEmeletPanel);
        munkaPanel.add(tartcAjtoPanel);
        munkaPanel.add(tartcBejelentesDatumaPanel);
        munkaPanel.add(tartcKijelentesDatumaPanel);
        munkaPanel.add(tartcFiktivDatumaPanel);
        munkaPanel.add(bmKapcsolatiKodPanel);
        munkaPanel.add(hatigKiallitasDatumaPanel);
        munkaPanel.add(ervenyessegKezdetePanel);

        munkaScrollPane.setViewportView(munkaPanel);

        adatPanel.add(munkaScrollPane, java.awt.BorderLayout.CENTER);

        foPanel.add(adatPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new java.awt.Dimension(790, 40));

        // Only this button registers the frame as its listener; actionPerformed matches its action
        // command to start the transfer.
        atvezetesButton.setText("Átvezetés");
        atvezetesButton.setPreferredSize(new java.awt.Dimension(100, 25));
        atvezetesButton.addActionListener(this);
        buttonPanel.add(atvezetesButton);

        // Besides closing the frame on user click, clickAtvezetes triggers this button with
        // doClick to close the frame after a successful save.
        buttonPanel.add(kilepButton);

        buttonPanel.add(helpButton);

        foPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(statusBarPanel, java.awt.BorderLayout.SOUTH);

        // Centres an 800x600 window on the screen. For example, a 1920x1080 screen gives
        // x=(1920-800)/2=560 and y=(1080-600)/2=240.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    /**
     * Az érvényes és az érvénytelen személy adatainak betöltése
     * @param ervenyesSzemely
     * @param ervenytelenSzemely 
     */
    public void setAdatok(TajTeljesSzemelyInfo ervenyesSzemely, TajTeljesSzemelyInfo ervenytelenSzemely) {
	// The wait message is cleared on both the normal and the exception path below.
	JdvMessage.showMessage(this, "                 Kis türelmet kérek                     ");
	// Any exception stops filling at that row, so the rows after it keep only their captions. The
	// exception is logged but not shown to the user, and the frame stays open.
	try {
	    // Both records are kept for clickAtvezetes, which writes the final values into
	    // ervenyesSzemely and hands both to the save call.
	    this.ervenyesSzemely = ervenyesSzemely;
	    this.ervenytelenSzemely = ervenytelenSzemely;

	    // Each row follows the same order: configure the panel (width, limits, list), then set the
	    // valid record's value, then the invalid record's.
	    tajszamPanel.setErvenyes(ervenyesSzemely.getTaj());
	    tajszamPanel.setErvenytelen(ervenytelenSzemely.getTaj());

	    belfoldiMegnevezesPanel.setLabelsStyle(0);
	    belfoldiMegnevezesPanel.setErvenyes(ervenyesSzemely.getBelfoldiMegnevezes());
	    belfoldiMegnevezesPanel.setErvenytelen(ervenytelenSzemely.getBelfoldiMegnevezes());

	    // The three Dr. rows (own, mother's, worn) are set up alike: width 30 with doctor-title
	    // mode on.
	    szmDrPanel.setWidth(30);
	    szmDrPanel.setDoktorHasznalat(true);
	    szmDrPanel.setErvenyes(ervenyesSzemely.getDrHasznalat());
	    szmDrPanel.setErvenytelen(ervenytelenSzemely.getDrHasznalat());

	    // Own and mother's name parts use the same limits: surname 50, first given name 25, second
	    // given name 20. The worn-name rows get no limit here.
	    szmVezeteknevPanel.setMaxNrOfChars(50);
	    szmVezeteknevPanel.setErvenyes(ervenyesSzemely.getVznIdSajatNev());
	    szmVezeteknevPanel.setErvenytelen(ervenytelenSzemely.getVznIdSajatNev());

	    szmUtonev1Panel.setMaxNrOfChars(25);
	    szmUtonev1Panel.setErvenyes(ervenyesSzemely.getUtoIdSajat1Nev());
	    szmUtonev1Panel.setErvenytelen(ervenytelenSzemely.getUtoIdSajat1Nev());

	    szmUtonev2Panel.setMaxNrOfChars(20);
	    szmUtonev2Panel.setErvenyes(ervenyesSzemely.getUtoIdSajat2Nev());
	    szmUtonev2Panel.setErvenytelen(ervenytelenSzemely.getUtoIdSajat2Nev());

	    szmSzulDatumPanel.setErvenyes(ervenyesSzemely.getSzuletesDatuma());
	    szmSzulDatumPanel.setErvenytelen(ervenytelenSzemely.getSzuletesDatuma());

	    szmSzulHelyPanel.setMaxNrOfChars(27);
	    szmSzulHelyPanel.setErvenyes(ervenyesSzemely.getEtpIdSzulNev());
	    szmSzulHelyPanel.setErvenytelen(ervenytelenSzemely.getEtpIdSzulNev());

	    // District accepts at most 3 digits. Its JdvNumber becomes "" when null, and
	    // clickAtvezetes turns the text back with stringToJdvNumber, so an empty field is stored
	    // as null.
	    szmKeruletPanel.setMaxNrOfChars(3);
	    szmKeruletPanel.setOnlyNumber(true);
	    szmKeruletPanel.setErvenyes(numberToNotNullString(ervenyesSzemely.getSzuletesKerulet()));
	    szmKeruletPanel.setErvenytelen(numberToNotNullString(ervenytelenSzemely.getSzuletesKerulet()));

	    szmNemePanel.setErvenyes(ervenyesSzemely.getNeme());
	    szmNemePanel.setErvenytelen(ervenytelenSzemely.getNeme());

	    // The code list is loaded from krt_kodtarak sorted by name, before the two values are set.
	    // clickAtvezetes reads the chosen value back as a String.
	    szmCsaladiAllapotPanel.startLoad("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'CSALÁDI ÁLLAPOT TAJ' order by megnevezes");
	    szmCsaladiAllapotPanel.setErvenyes(ervenyesSzemely.getCsaladiAllapot());
	    szmCsaladiAllapotPanel.setErvenytelen(ervenytelenSzemely.getCsaladiAllapot());

	    anyjaDrPanel.setWidth(30);
	    anyjaDrPanel.setDoktorHasznalat(true);
	    anyjaDrPanel.setErvenyes(ervenyesSzemely.getAnyjaDrHasznalat());
	    anyjaDrPanel.setErvenytelen(ervenytelenSzemely.getAnyjaDrHasznalat());

	    anyjaVezeteknevPanel.setMaxNrOfChars(50);
	    anyjaVezeteknevPanel.setErvenyes(ervenyesSzemely.getVznIdAnyjaNev());
	    anyjaVezeteknevPanel.setErvenytelen(ervenytelenSzemely.getVznIdAnyjaNev());

	    anyjaUtonev1Panel.setMaxNrOfChars(25);
	    anyjaUtonev1Panel.setErvenyes(ervenyesSzemely.getUtoIdAnyja1Nev());
	    anyjaUtonev1Panel.setErvenytelen(ervenytelenSzemely.getUtoIdAnyja1Nev());

	    anyjaUtonev2Panel.setMaxNrOfChars(20);
	    anyjaUtonev2Panel.setErvenyes(ervenyesSzemely.getUtoIdAnyja2Nev());
	    anyjaUtonev2Panel.setErvenytelen(ervenytelenSzemely.getUtoIdAnyja2Nev());

	    // Unlike the marital status list, this code list is ordered by code, not by name.
	    // validFrame requires a selected row here.
	    viseltNevviselesModjaPanel.startLoad("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'NÉVHASZNÁLAT TAJ' order by kod");
	    viseltNevviselesModjaPanel.setErvenyes(ervenyesSzemely.getNevHasznalat());
	    viseltNevviselesModjaPanel.setErvenytelen(ervenytelenSzemely.getNevHasznalat());

	    viseltDrPanel.setWidth(30);
	    viseltDrPanel.setDoktorHasznalat(true);
	    viseltDrPanel.setErvenyes(ervenyesSzemely.getViseltDrHasznalat());
	    viseltDrPanel.setErvenytelen(ervenytelenSzemely.getViseltDrHasznalat());

	    viseltVezeteknevPanel.setErvenyes(ervenyesSzemely.getViseltVezeteknev());
	    viseltVezeteknevPanel.setErvenytelen(ervenytelenSzemely.getViseltVezeteknev());

	    viseltUtonev1Panel.setErvenyes(ervenyesSzemely.getViseltUtonev1());
	    viseltUtonev1Panel.setErvenytelen(ervenytelenSzemely.getViseltUtonev1());

	    viseltUtonev2Panel.setErvenyes(ervenyesSzemely.getViseltUtonev2());
	    viseltUtonev2Panel.setErvenytelen(ervenytelenSzemely.getViseltUtonev2());

	    // Country names are upper-cased in the list. The current user's id is embedded in an SQL
	    // comment of the query. clickAtvezetes reads the chosen value back as a JdvNumber id.
	    allampolgarOrszagPanel.startLoad("select /*RAGADO TAJ210_1-"
		    + JdvClientSystem.getAktualisFelhasznalo().getId() + "*/ upper(nev), id from taj_kod_orszagok order by nev");
	    allampolgarOrszagPanel.setErvenyes(ervenyesSzemely.getOrsIdAPolgar());
	    allampolgarOrszagPanel.setErvenytelen(ervenytelenSzemely.getOrsIdAPolgar());

	    // Birth country comes from a different table than citizenship and keeps the names as
	    // stored.
	    szuletettOrszagPanel.startLoad("select /*RAGADO TAJ210_1-"
		    + JdvClientSystem.getAktualisFelhasznalo().getId() + "*/ nev, id from taj_kod_orszag_eredetik order by nev");
	    szuletettOrszagPanel.setErvenyes(ervenyesSzemely.getOreIdSzul());
	    szuletettOrszagPanel.setErvenytelen(ervenytelenSzemely.getOreIdSzul());

	    // LAKCÍM
	    lakcIranyitoSzamPanel.setWidth(45);
	    // The postal code is limited to 4 digits and linked to the locality row through
	    // setTelepulesPanel. The stay address below is set up identically.
	    lakcIranyitoSzamPanel.setOnlyNumber(true);
	    lakcIranyitoSzamPanel.setMaxNrOfChars(4);
	    lakcIranyitoSzamPanel.setTelepulesPanel(lakcHelysegnevPanel);
	    lakcIranyitoSzamPanel.setErvenyes(ervenyesSzemely.getLakcim().getIranyitoszam());
	    lakcIranyitoSzamPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getIranyitoszam());

	    // Locality shows no choice buttons and receives both the id and the name for each record.
	    // clickAtvezetes writes back only the id, as a JdvNumber.
	    lakcHelysegnevPanel.setVisibleRadioButtons(false);
	    lakcHelysegnevPanel.setErvenyes(ervenyesSzemely.getLakcim().getJtpId(),
		    ervenyesSzemely.getLakcim().getJelenTelepules());
	    lakcHelysegnevPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getJtpId(),
		    ervenytelenSzemely.getLakcim().getJelenTelepules());
		    
	    // Street name is limited to 25 characters, matching the stay address row.
	    lakcKoztNevePanel.setMaxNrOfChars(25);
	    lakcKoztNevePanel.setErvenyes(ervenyesSzemely.getLakcim().getKozterulet());
	    lakcKoztNevePanel.setErvenytelen(ervenytelenSzemely.getLakcim().getKozterulet());

	    // The union adds a row with null name and null id ahead of the street types, so the user
	    // can leave the street type empty. The real rows sort by name, and ties break by id.
	    lakcKoztJellegePanel.startLoad(new StringBuilder().
		    append("select /*RAGADO TAJ210_1-lakcim-").
		    append(JdvClientSystem.getAktualisFelhasznalo().getId()).
		    append("*/ null as nev , null as id, '-' as sorrend from dual union").
		    append(" select nev, id, nev as sorrend").
		    append(" from TAJ_KOD_KOZTERULET_JELLEGEK order by sorrend , id").
		    toString());
	    // The stored value is the street type id; clickAtvezetes reads it back as a JdvNumber.
	    lakcKoztJellegePanel.setErvenyes(ervenyesSzemely.getLakcim().getKtjId());
	    lakcKoztJellegePanel.setErvenytelen(ervenytelenSzemely.getLakcim().getKtjId());

	    // Address parts are sized by limit: house number 11 characters and width 125, building,
	    // staircase and door 4 and 65, floor 2 and 35.
	    lakcHazszamPanel.setMaxNrOfChars(11);
	    lakcHazszamPanel.setWidth(125);
	    lakcHazszamPanel.setErvenyes(ervenyesSzemely.getLakcim().getHazSzam());
	    lakcHazszamPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getHazSzam());

	    lakcEpuletPanel.setMaxNrOfChars(4);
	    lakcEpuletPanel.setWidth(65);
	    lakcEpuletPanel.setErvenyes(ervenyesSzemely.getLakcim().getEpulet());
	    lakcEpuletPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getEpulet());

	    lakcLepcsohazPanel.setMaxNrOfChars(4);
	    lakcLepcsohazPanel.setWidth(65);
	    lakcLepcsohazPanel.setErvenyes(ervenyesSzemely.getLakcim().getLepcsohaz());
	    lakcLepcsohazPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getLepcsohaz());

	    lakcEmeletPanel.setMaxNrOfChars(2);
	    lakcEmeletPanel.setWidth(35);
	    lakcEmeletPanel.setErvenyes(ervenyesSzemely.getLakcim().getSzint());
	    lakcEmeletPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getSzint());

	    lakcAjtoPanel.setMaxNrOfChars(4);
	    lakcAjtoPanel.setWidth(65);
	    lakcAjtoPanel.setErvenyes(ervenyesSzemely.getLakcim().getAjto());
	    lakcAjtoPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getAjto());

	    // The registration and deregistration dates are optional. validFrame checks them only when
	    // they are not empty.
	    lakcBejelentesDatumaPanel.setErvenyes(ervenyesSzemely.getLakcim().getBejelentkezesDatum());
	    lakcBejelentesDatumaPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getBejelentkezesDatum());

	    lakcKijelentesDatumaPanel.setErvenyes(ervenyesSzemely.getLakcim().getKijelentkezesDatum());
	    lakcKijelentesDatumaPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getKijelentkezesDatum());

	    // The fictitious deregistration date is shown read-only, and clickAtvezetes never copies
	    // it back, so the valid record keeps its own value.
	    lakcFiktivDatumaPanel.setEnabled(false);
	    lakcFiktivDatumaPanel.setErvenyes(ervenyesSzemely.getLakcim().getFiktivDatum());
	    lakcFiktivDatumaPanel.setErvenytelen(ervenytelenSzemely.getLakcim().getFiktivDatum());

	    // TARTÓZKODÁSI CÍM
	    tartcIranyitoSzamPanel.setWidth(45);
	    // Stay address rows repeat the address setup exactly, with only the record part
	    // (getTartozkodasiCim) changed.
	    tartcIranyitoSzamPanel.setOnlyNumber(true);
	    tartcIranyitoSzamPanel.setMaxNrOfChars(4);
	    tartcIranyitoSzamPanel.setTelepulesPanel(tartcHelysegnevPanel);
	    tartcIranyitoSzamPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getIranyitoszam());
	    tartcIranyitoSzamPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getIranyitoszam());

	    tartcHelysegnevPanel.setVisibleRadioButtons(false);
	    tartcHelysegnevPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getJtpId(),
		    ervenyesSzemely.getTartozkodasiCim().getJelenTelepules());
	    tartcHelysegnevPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getJtpId(),
		    ervenytelenSzemely.getTartozkodasiCim().getJelenTelepules());

	    tartcKoztNevePanel.setMaxNrOfChars(25);
	    tartcKoztNevePanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getKozterulet());
	    tartcKoztNevePanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getKozterulet());

	    // Same null-first street type list as the address row. Only the tag inside the SQL comment
	    // differs.
	    tartcKoztJellegePanel.startLoad(new StringBuilder().
		    append("select /*RAGADO TAJ210_1-tartcim-").
		    append(JdvClientSystem.getAktualisFelhasznalo().getId()).
		    append("*/ null as nev , null as id, '-' as sorrend from dual union").
		    append(" select nev, id, nev as sorrend").
		    append(" from TAJ_KOD_KOZTERULET_JELLEGEK order by sorrend , id").
		    toString());
	    tartcKoztJellegePanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getKtjId());
	    tartcKoztJellegePanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getKtjId());

	    tartcHazszamPanel.setMaxNrOfChars(11);
	    tartcHazszamPanel.setWidth(125);
	    tartcHazszamPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getHazSzam());
	    tartcHazszamPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getHazSzam());

	    tartcEpuletPanel.setMaxNrOfChars(4);
	    tartcEpuletPanel.setWidth(65);
	    tartcEpuletPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getEpulet());
	    tartcEpuletPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getEpulet());

	    tartcLepcsohazPanel.setMaxNrOfChars(4);
	    tartcLepcsohazPanel.setWidth(65);
	    tartcLepcsohazPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getLepcsohaz());
	    tartcLepcsohazPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getLepcsohaz());

	    tartcEmeletPanel.setMaxNrOfChars(2);
	    tartcEmeletPanel.setWidth(35);
	    tartcEmeletPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getSzint());
	    tartcEmeletPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getSzint());

	    tartcAjtoPanel.setMaxNrOfChars(4);
	    tartcAjtoPanel.setWidth(65);
	    tartcAjtoPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getAjto());
	    tartcAjtoPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getAjto());

	    tartcBejelentesDatumaPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getBejelentkezesDatum());
	    tartcBejelentesDatumaPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getBejelentkezesDatum());

	    tartcKijelentesDatumaPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getKijelentkezesDatum());
	    tartcKijelentesDatumaPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getKijelentkezesDatum());

	    // Like the address row, the fictitious date is shown read-only and never written back.
	    tartcFiktivDatumaPanel.setEnabled(false);
	    tartcFiktivDatumaPanel.setErvenyes(ervenyesSzemely.getTartozkodasiCim().getFiktivDatum());
	    tartcFiktivDatumaPanel.setErvenytelen(ervenytelenSzemely.getTartozkodasiCim().getFiktivDatum());

	    // BM code row is read-only, so the user changes the final value only through the choice
	    // buttons, when they are shown.
	    bmKapcsolatiKodPanel.setWidth(80);
	    bmKapcsolatiKodPanel.setEnabled(false);
	    // Null codes become "" and are trimmed, so the emptiness and equality tests below compare
	    // plain text.
	    String ervenyesBmKapcsKod = numberToNotNullString(ervenyesSzemely.getBmKapcsolat()).trim();
	    String ervenytelenBmKapcsKod = numberToNotNullString(ervenytelenSzemely.getBmKapcsolat()).trim();
	    bmKapcsolatiKodPanel.setErvenyes(ervenyesBmKapcsKod);
	    bmKapcsolatiKodPanel.setErvenytelen(ervenytelenBmKapcsKod);
	    // Choice buttons appear only when both records have a code and the codes differ. For
	    // example, "111" and "222" show them, while "111" and "" or "111" and "111" do not.
	    if (!ervenyesBmKapcsKod.isEmpty() && !ervenytelenBmKapcsKod.isEmpty()) {
		if (!ervenyesBmKapcsKod.equals(ervenytelenBmKapcsKod)) {
		    bmKapcsolatiKodPanel.setVisibleRadioButtons(true);
		}
	    }
	    
	    //igazolvány
	    hatigKiallitasDatumaPanel.setEnabled(false);
	    // One lookup per person id; a missing card or a failed lookup leaves that cell empty
	    // (null).
	    hatigKiallitasDatumaPanel.setErvenyes(getIgazolvanyKiallitasDatuma(ervenyesSzemely.getId()));
	    hatigKiallitasDatumaPanel.setErvenytelen(getIgazolvanyKiallitasDatuma(ervenytelenSzemely.getId()));
	    
	    //Érvényességi kezdet
	    ervenyessegKezdetePanel.setErvenyes(getErvenyessegKezdete(ervenyesSzemely));
	    // Each record's validity start is its change date, or its creation time when no change
	    // date exists. See getErvenyessegKezdete.
	    ervenyessegKezdetePanel.setErvenytelen(getErvenyessegKezdete(ervenytelenSzemely));
	    
	    // Reached only when every row was filled.
	    JdvMessage.clearMessage();
	} catch (Exception exc) {
	    JdvMessage.clearMessage();
	    // Nothing is shown to the user; the frame stays with partly filled rows.
	    log.error("TAJ210_1 setAdatok(..) hiba: ", exc);
	}
    }
    
    /**
     * Turns a null number into "" so panels and the trim() calls in setAdatok never see null.
     * Otherwise it returns the number's own toString text.
     */
    private String numberToNotNullString (JdvNumber numberValue) {
	if (numberValue == null) return "";
	return numberValue.toString();
    }

    /**
     * Blank text becomes null and anything else a new JdvNumber built from the untrimmed text. For
     * example, "  " gives null and "12" gives JdvNumber("12").
     */
    private JdvNumber stringToJdvNumber(String value) {
	if (value == null || value.trim().length() == 0) return null;
	return new JdvNumber(value);
    }

    /**
     * Builds a separate JdvNumber from the trimmed text of an existing one, so a code moved from
     * one record to the other is not the same object in both. Null or blank text gives null.
     */
    private JdvNumber toNewJdvNumber(JdvNumber value) {
	if (value == null || value.toString().trim().length() == 0) return null;
	return new JdvNumber(value.toString().trim());
    }

    /**
     * Érvényességi kezdet
     * @param szemelyInfo
     * @return the ervenyessegKezdete
     */
    private JdvDate getErvenyessegKezdete(TajTeljesSzemelyInfo szemelyInfo) {
	// The change date is cloned, so the panel gets its own object rather than the record's date.
	// Without a change date, the creation time is wrapped in a new JdvDate.
	if (szemelyInfo.getErvenyvaltozasDatum() != null) {
	    return (JdvDate)szemelyInfo.getErvenyvaltozasDatum().clone();
	} else {
	    return new JdvDate(szemelyInfo.getLetrehozasIdo());
	}
    }

    /**
     * Igazolvány kiállitásának dátuma
     * @param szemelyId
     * @return a kiállítás dátuma, ha nincs igazolvány vagy hiba történt, null
     */
    private JdvDate getIgazolvanyKiallitasDatuma(JdvNumber szemelyId) {
	// Every exception is caught and turned into null, so a failed card lookup only empties one
	// cell instead of aborting setAdatok.
	try {
	    TajIgazolvanyInfo igazolvanyInfo = igazolvanyBf.getIgazolvanyInfo(szemelyId);
	    if (igazolvanyInfo == null) {
		return null;
	    } else {
		return igazolvanyInfo.getKiallitasIdo();
	    }
	} catch (Exception e) {
	    log.error("igazolvanyInfoRefresh hiba: ", e);
	    return null;
	}
    }

    /**
     * Compares action commands rather than sources. Any command that does not match the transfer
     * button's is ignored.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
	String command = e.getActionCommand();
	if (command.equals(atvezetesButton.getActionCommand())) {
	    clickAtvezetes();
	}
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one message and returning
     * false. Required fields are surname, first given name, birth date (present and a valid date),
     * birth place, mother's surname and first given name, both countries and the name-use mode.
     */
    private boolean validFrame() {
	if (BszjUtil.isEmptyOrNull(szmVezeteknevPanel.getValue())) {
	    JdvMessage.errorMsg(this, "Kötelező megadni a vezetéknevet!");
	    return false;
	}
	if (BszjUtil.isEmptyOrNull(szmUtonev1Panel.getValue())) {
	    JdvMessage.errorMsg(this, "Kötelező megadni az utónevet!");
	    return false;
	}
	if (szmSzulDatumPanel.getDatePanel().isEmpty()) {
	    JdvMessage.errorMsg(this, "Kötelező megadni a születési dátumot!");
	    return false;
	} else if (!szmSzulDatumPanel.getDatePanel().isValidDatum()) {
	    JdvMessage.errorMsg(this, "A születési dátum értéke nem értelmezhető dátumként!");
	    return false;
	}
	if (BszjUtil.isEmptyOrNull(szmSzulHelyPanel.getValue())) {
	    JdvMessage.errorMsg(this, "Kötelező megadni a születési helyet!");
	    return false;
	}
	if (BszjUtil.isEmptyOrNull(anyjaVezeteknevPanel.getValue())) {
	    JdvMessage.errorMsg(this, "Kötelező megadni az anyja vezetéknevét!");
	    return false;
	}
	if (BszjUtil.isEmptyOrNull(anyjaUtonev1Panel.getValue())) {
	    JdvMessage.errorMsg(this, "Kötelező megadni az anyja utónevét!");
	    return false;
	}
	// Index -1 means no country is selected; these lists have no empty row, unlike the street type
	// lists.
	if (allampolgarOrszagPanel.getComboBox().getSelectedIndex() == -1) {
	    JdvMessage.errorMsg(this, "Kötelező megadni az állampolgárság országát!");
	    return false;
	}
	if (szuletettOrszagPanel.getComboBox().getSelectedIndex() == -1) {
	    JdvMessage.errorMsg(this, "Kötelező megadni a születés országát!");
	    return false;
	}
	// The name-use mode is checked through the selected row, not the index: a null row means
	// nothing is chosen.
	if (viseltNevviselesModjaPanel.getComboBox().getSelectedRow() == null) {
	    JdvMessage.errorMsg(this, "Kötelező megadni a névviselési módot!");
	    return false;
	}
	// The five optional dates (registration and deregistration for both addresses, plus validity
	// start) fail only when filled in and not a valid date. The read-only fictitious dates and the
	// card date are not checked.
	if (!lakcBejelentesDatumaPanel.getDatePanel().isEmpty()) {
	    if (!lakcBejelentesDatumaPanel.getDatePanel().isValidDatum()) {
		JdvMessage.errorMsg(this, "A lakcím bejelentés dátuma nem értelmezhető dátumként!");
		return false;
	    }
	}
	if (!lakcKijelentesDatumaPanel.getDatePanel().isEmpty()) {
	    if (!lakcKijelentesDatumaPanel.getDatePanel().isValidDatum()) {
		JdvMessage.errorMsg(this, "A lakcím kijelentés dátuma nem értelmezhető dátumként!");
		return false;
	    }
	}
	if (!tartcBejelentesDatumaPanel.getDatePanel().isEmpty()) {
	    if (!tartcBejelentesDatumaPanel.getDatePanel().isValidDatum()) {
		JdvMessage.errorMsg(this, "A tartózkodási cím bejelentés dátuma nem értelmezhető dátumként!");
		return false;
	    }
	}
	if (!tartcKijelentesDatumaPanel.getDatePanel().isEmpty()) {
	    if (!tartcKijelentesDatumaPanel.getDatePanel().isValidDatum()) {
		JdvMessage.errorMsg(this, "A tartózkodási cím kijelentés dátuma nem értelmezhető dátumként!");
		return false;
	    }
	}
	if (!ervenyessegKezdetePanel.getDatePanel().isEmpty()) {
	    if (!ervenyessegKezdetePanel.getDatePanel().isValidDatum()) {
		JdvMessage.errorMsg(this, "Az érvényesség kezdete dátuma nem értelmezhető dátumként!");
		return false;
	    }
	}
	
	return true;
    }
    
    
    /**
     * Atvezetes
     *
     */
    private void clickAtvezetes() {
	//Ellenőrzés
	if (!JdvMessage.yesNo(this, "Indulhat az atvezetés?")) return;
	// Validation runs after the confirmation, so an error appears only once the user has said yes,
	// and the dialog must be confirmed again after fixing it.
	if (!validFrame()) return;
	//Atvezetes
	JdvMessage.showMessage(this, "                          Átvezetés folyamatban van                          ");
	// Any exception below, including a failed cast of a list value or a failed save, lands in the
	// catch. By then ervenyesSzemely and ervenytelenSzemely may already have been changed in
	// memory.
	try {
	    // 1. ÉRV adatainak frissítése
	    ervenyesSzemely.setDrHasznalat(szmDrPanel.getValue());
	    // From here the final panel values overwrite the valid record's own fields in place. The
	    // invalid record's personal data is left unchanged.
	    ervenyesSzemely.setVznIdSajatNev(szmVezeteknevPanel.getValue());
	    ervenyesSzemely.setUtoIdSajat1Nev(szmUtonev1Panel.getValue());
	    ervenyesSzemely.setUtoIdSajat2Nev(szmUtonev2Panel.getValue());
	    ervenyesSzemely.setSzuletesDatuma(szmSzulDatumPanel.getValue());
	    ervenyesSzemely.setEtpIdSzulNev(szmSzulHelyPanel.getValue());
	    ervenyesSzemely.setSzuletesKerulet(stringToJdvNumber(szmKeruletPanel.getValue()));
	    ervenyesSzemely.setNeme(szmNemePanel.getValue());
	    // List panels return plain objects. Code-table lists are cast to String, and country,
	    // locality and street type lists to JdvNumber ids.
	    ervenyesSzemely.setCsaladiAllapot((String)szmCsaladiAllapotPanel.getValue());
	    ervenyesSzemely.setAnyjaDrHasznalat(anyjaDrPanel.getValue());
	    ervenyesSzemely.setVznIdAnyjaNev(anyjaVezeteknevPanel.getValue());
	    ervenyesSzemely.setUtoIdAnyja1Nev(anyjaUtonev1Panel.getValue());
	    ervenyesSzemely.setUtoIdAnyja2Nev(anyjaUtonev2Panel.getValue());
	    ervenyesSzemely.setNevHasznalat((String)viseltNevviselesModjaPanel.getValue());
	    ervenyesSzemely.setViseltDrHasznalat(viseltDrPanel.getValue());
	    ervenyesSzemely.setViseltVezeteknev(viseltVezeteknevPanel.getValue());
	    ervenyesSzemely.setViseltUtonev1(viseltUtonev1Panel.getValue());
	    ervenyesSzemely.setViseltUtonev2(viseltUtonev2Panel.getValue());
	    ervenyesSzemely.setOrsIdAPolgar((JdvNumber)allampolgarOrszagPanel.getValue());
	    ervenyesSzemely.setOreIdSzul((JdvNumber)szuletettOrszagPanel.getValue());

	    // Address and stay address parts are written into the objects returned by getLakcim and
	    // getTartozkodasiCim. The fictitious dates are not written.
	    ervenyesSzemely.getLakcim().setIranyitoszam(lakcIranyitoSzamPanel.getValue());
	    ervenyesSzemely.getLakcim().setJtpId((JdvNumber)lakcHelysegnevPanel.getValue());
	    ervenyesSzemely.getLakcim().setKozterulet(lakcKoztNevePanel.getValue());
	    ervenyesSzemely.getLakcim().setKtjId((JdvNumber)lakcKoztJellegePanel.getValue());
	    ervenyesSzemely.getLakcim().setHazSzam(lakcHazszamPanel.getValue());
	    ervenyesSzemely.getLakcim().setEpulet(lakcEpuletPanel.getValue());
	    ervenyesSzemely.getLakcim().setLepcsohaz(lakcLepcsohazPanel.getValue());
	    ervenyesSzemely.getLakcim().setSzint(lakcEmeletPanel.getValue());
	    ervenyesSzemely.getLakcim().setAjto(lakcAjtoPanel.getValue());
	    ervenyesSzemely.getLakcim().setBejelentkezesDatum(lakcBejelentesDatumaPanel.getValue());
	    ervenyesSzemely.getLakcim().setKijelentkezesDatum(lakcKijelentesDatumaPanel.getValue());

	    ervenyesSzemely.getTartozkodasiCim().setIranyitoszam(tartcIranyitoSzamPanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setJtpId((JdvNumber)tartcHelysegnevPanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setKozterulet(tartcKoztNevePanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setKtjId((JdvNumber)tartcKoztJellegePanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setHazSzam(tartcHazszamPanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setEpulet(tartcEpuletPanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setLepcsohaz(tartcLepcsohazPanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setSzint(tartcEmeletPanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setAjto(tartcAjtoPanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setBejelentkezesDatum(tartcBejelentesDatumaPanel.getValue());
	    ervenyesSzemely.getTartozkodasiCim().setKijelentkezesDatum(tartcKijelentesDatumaPanel.getValue());

	    // The validity start chosen in the panel becomes the valid record's change date, and the
	    // current user becomes its modifier.
	    ervenyesSzemely.setErvenyvaltozasDatum(ervenyessegKezdetePanel.getValue());
	    ervenyesSzemely.setModosito(JdvClientSystem.getAktualisFelhasznalo().getId());
	    
	    //BM kapcsolati kód
	    JdvNumber veglegesBmKapcsKod = stringToJdvNumber(bmKapcsolatiKodPanel.getValue());
	    // If both records have codes and they are equal after trimming, the invalid one loses its
	    // code. If they differ and the final value is not the valid record's code, the old valid
	    // code moves to the invalid record and the valid record takes the final value. For
	    // example, valid 111, invalid 222 and final 222 leave valid 222 and invalid 111.
	    if (ervenyesSzemely.getBmKapcsolat() != null && ervenytelenSzemely.getBmKapcsolat() != null) {
		if (ervenyesSzemely.getBmKapcsolat().toString().trim().equals(ervenytelenSzemely.getBmKapcsolat().toString().trim())) {
		    ervenytelenSzemely.setBmKapcsolat(null);
		} else if (!veglegesBmKapcsKod.toString().equals(ervenyesSzemely.getBmKapcsolat().toString())) {
		    ervenytelenSzemely.setBmKapcsolat(toNewJdvNumber(ervenyesSzemely.getBmKapcsolat()));
		    ervenyesSzemely.setBmKapcsolat(veglegesBmKapcsKod);
		} 
	    } else if (ervenyesSzemely.getBmKapcsolat() == null && ervenytelenSzemely.getBmKapcsolat() != null) {
		// Only the invalid record had a code: a separate copy moves to the valid record and the
		// invalid record is cleared, so only one record carries it.
		ervenyesSzemely.setBmKapcsolat(toNewJdvNumber(ervenytelenSzemely.getBmKapcsolat()));
		ervenytelenSzemely.setBmKapcsolat(null);
	    } else {
		// Covers the cases where the invalid record has no code. The valid record takes the
		// panel's text, and an empty panel gives null.
		ervenyesSzemely.setBmKapcsolat(stringToJdvNumber(bmKapcsolatiKodPanel.getValue()));
	    }
	    
	    // 2. ÉRV TILT
	    ervenytelenSzemely.setErvenyvaltozasDatum(new JdvDate());
	    // The retired record is stamped with a new change date and the current user as modifier
	    // before both records go to duplaTajMegszuntetes.
	    ervenytelenSzemely.setModosito(JdvClientSystem.getAktualisFelhasznalo().getId());

	    // 3. Mentés
	    tajSzemelyInterfaceBf.duplaTajMegszuntetes(ervenyesSzemely, ervenytelenSzemely);

	    //4. Befejezés
	    JdvMessage.clearMessage();
	    // Kilépés paranccsal bezárom a keretet                 
	    kilepButton.doClick();

	} catch (Exception exc) {
	    // The frame stays open and shows the exception text. Records changed above keep those
	    // changes, so a retry starts from the moved BM codes.
	    JdvMessage.clearMessage();
	    JdvMessage.errorMsg(this, "Átvezetése nem sikerült:\n " + exc.toString());
	}
    }


}

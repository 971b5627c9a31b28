/*
 * Shows and edits one person's personal record: birth name and data, mother's name, name-use mode
 * with the worn name, citizenship and country of birth. setUserdefinedOperation takes one of the
 * OPERATION_* codes. It sets the title and which fields are enabled, then fills the fields either
 * from defaults (setDefaultValues) or from a record fetched by szemelyClient (setValues). The
 * fetched record in szemelyInfo stays as the baseline: the copies in inputLakcim, inputTartCim and
 * nyilvAdatPuffer, and the setXxxChanged methods, are all compared against it. validFrame must
 * pass before either button opens its child frame, and it refreshes the name change flags on
 * success. The isEnabledComboAction flag mutes the combo listeners while the combos are reloaded
 * or selected by code.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvCompare;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.kabacsa.client.BA_11;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.taj101.CsupaszNev;
import pelrerio.ta2.taj101.GetIktatoszam;
import pelrerio.ta2.taj101.NevAdatPuffer;
import pelrerio.ta2.taj101.NyilvAdatPuffer;
import pelrerio.ta2.taj101.ViseltNev;
import pelrerio.ta2.tajszam.TajTeljesCimInfo;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JSeparator;

import org.apache.log4j.Category;

/**
 * Form frame whose inputs depend on the parent frame. A parent implementing
 * SzemelyFelvitelInterface supplies the entered base data. A parent implementing
 * SzemelyReszletesAdatFrissitesInterface supplies the person id and call place and is notified on
 * close. With no parent at all, fixed values in the code are used instead.
 */
public class TAJ101_10 extends KrtMenuModulFrame {
	private static final Category log = Category.getInstance(TAJ101_10.class);
	// Maga a form következő operation-öket használhatja
	public static final int OPERATION_SZEMELYFELVITEL =     101;
	/**
	 * Unlike 101, this mode leaves every registered field editable. It is also the only mode in
	 * which validFrame demands a TAJ number.
	 */
	public static final int OPERATION_TAJPOTLAS =           102;
	/**
	 * Both modification modes load the stored record through setValues. They differ only in titles
	 * and in honnanJonARekord (1 versus 3), which selects the record source on the server call.
	 */
	public static final int OPERATION_MOD_AKTUALIS =        105;
	public static final int OPERATION_MOD_POTLAS =          106;
	/**
	 * The three view codes, 110 to 112, are exactly the set isOperationView tests. They disable
	 * all fields, and validFrame accepts them without any check.
	 */
	public static final int OPERATION_VIEW_AKTUALIS =       110;
	public static final int OPERATION_VIEW_ARCHIV =         111;
	public static final int OPERATION_VIEW_POTLAS =         112;
	//Deklarációk
	private TajSzemelyInterfaceClient szemelyClient = new TajSzemelyInterfaceClient();
	/**
	 * Replaced as a whole by szemelyInfoRefresh. Every change check (name, address, registration
	 * and card data) compares the form against this object, so it must hold the loaded record
	 * before those checks run.
	 */
	public TajTeljesSzemelyInfo szemelyInfo = new TajTeljesSzemelyInfo();
    /**
     * While false, the family-status and name-use listeners do nothing. Code that reloads or
     * selects combo items sets it false first, so that loadHits or setSelectedItemById does not
     * reload the name-use list or open the worn-name dialog.
     */
    private boolean isEnabledComboAction = false;
    /**
     * Split parts of the worn name plus the name-use code in viselMod. szulNevToViseltNev,
     * viseltNevSzetszedes and setViseltnevFields overwrite it, and setDefaultValues resets it to a
     * fresh object.
     */
    public  CsupaszNev viseltNevCsupasz = new CsupaszNev();
    // lakcím-tartózkodási cím:
    public TajTeljesCimInfo inputLakcim = new TajTeljesCimInfo();
    /**
     * Working copies of the two addresses, taken by cimTaroloFeltoltes. setCimFormChanged compares
     * them field by field with the addresses in szemelyInfo.
     */
    public TajTeljesCimInfo inputTartCim = new TajTeljesCimInfo();
    // nyilvántartási adatok:
    public NyilvAdatPuffer nyilvAdatPuffer = new NyilvAdatPuffer();
    // a nevadatok a lakcím tábláig adódnak tovább, ezért kell egy pufferbe
    // elmentenem őket:
    public NevAdatPuffer nevAdatPuffer;

    // változás-vezérlők:
    private boolean cimFormChanged = false;
    /**
     * Set only by setNevFormChanged, which validFrame calls after all checks pass. Until then it
     * keeps its last value, false at start.
     */
    private boolean nevFormChanged = false;
    private boolean nyilvFormChanged = false;
    /**
     * Only setErvChanged writes this; nothing in this class computes it.
     */
    private boolean ervChanged = false;
    /**
     * Also written only by setNevFormChanged. isKartyaAdatChanged adds one more comparison on top
     * of it before reporting.
     */
    private boolean kartyaAdatChanged = false;
    // honnan jön a személyinfo rekord -1 frissítés/felvitel 1, activ 2 archiv
    //3 potlás
    public int honnanJonARekord;
    /**
     * Backs the codebook lookups in refreshKodszotarosAdatok: a boolean check for most code types
     * and a two-part answer for first names.
     */
    private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
    /**
     * Sex value at the last codebook check, normalised with notNullString. initKodszotarosAdatok
     * sets it, and voltNemeValtozas compares against it and then updates it.
     */
    private String nemeRegiErtek;

    /**
     * Column indexes into each row of kodszotarosAdatok: label, code type, value at last accepted
     * check, current value, lookup outcome ("van"/"nincs") and the recorded sex of a first name.
     */
    public static final int KD_SZOVEG          =0;
    public static final int KD_TIPUS           =1;
    public static final int KD_REGI_ERTEK      =2;
    public static final int KD_AKTUALIS_ERTEK  =3;
    public static final int KD_VAN_NINCS       =4;
    public static final int KD_UTONEV_NEME     =5;


    /**
     * One row per codebook-checked field. The row order must match the indexes used in
     * initKodszotarosAdatok and refreshKodszotarosAdatok: 0 birth surname, 1 and 2 birth first
     * names, 3 birth place, 4 to 6 mother's names, 7 birth country. The label column also drives
     * logic. A label containing "1" enables the sex check, and a label containing "Anyja" makes
     * the check use "2" as the person's sex.
     */
    private String[][] kodszotarosAdatok = {
            { "Születési vezetéknév", "vezeteknev", "", "", "", "" },
            { "Születési utónév1", "utonev", "", "", "", "" },
            { "Születési utónév2", "utonev", "", "", "", "" },
            { "Születési hely", "helynev", "", "", "", ""},
            { "Anyja vezetékneve", "vezeteknev", "", "", "", "" },
            { "Anyja utóneve1", "utonev", "", "", "", "2" }, // 2-női
            { "Anyja utóneve2", "utonev", "", "", "", "2" }, // 2-női
            { "Születés országa", "eredetiország", "", "", "", "" }
                        };

//Deklarációk vége
    
    public TAJ101_10() {
        setBuildVer("2.04");
        // initComponents must run first, because setEditableFields registers the component objects
        // it creates; before it runs those fields are still null.
        initComponents();
        setEditableFields();
    }

    /**
     * Builds every widget and places it by absolute bounds on kozepPanel, which goes to the centre
     * with the status bar at the bottom. The placeholder texts set here are always overwritten by
     * setValues or setDefaultValues before the form is used.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        NemeButtonGroup = new javax.swing.ButtonGroup();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        cimLabel = new JdvLabel();
        tajTextField = new JdvTextField();
        szulVezNevTextField = new JdvTextField();
        szulUtoNev1TextField = new JdvTextField();
        szulUtoNev2TextField = new JdvTextField();
        szulIdoPanel = new JdvDatePanel();
        szulHelyTextField = new JdvTextField();
        szulKeruletTextField = new JdvTextField();
        ferfiRadioButton = new JdvRadioButton();
        noRadioButton = new JdvRadioButton();
        csaladiAllapotComboBox = new JdvQueryComboBox();
        anyjaDrTextField = new JdvTextField();
        anyjaVezNevTextField = new JdvTextField();
        anyjaUtoNev1TextField = new JdvTextField();
        anyjaUtoNev2TextField = new JdvTextField();
        nevhasznalatComboBox = new JdvQueryComboBox();
        viseltDr1TextField = new JdvTextField();
        viseltVezNevTextField = new JdvTextField();
        viseltUtoNev1TextField = new JdvTextField();
        viseltUtoNev2TextField = new JdvTextField();
        viseltDr2TextField = new JdvTextField();
        allampolgarComboBox = new JdvQueryComboBox();
        szulOrszComboBox = new JdvQueryComboBox();
        gombPanel = new JdvPanel();
        lakcimButton = new JdvButton();
        nyilvAdatButton = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        szulDrTextField = new JdvTextField();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jSeparator3 = new JSeparator();
        jSeparator4 = new JSeparator();
        jSeparator5 = new JSeparator();
        jSeparator6 = new JSeparator();
        jSeparator7 = new JSeparator();
        jdvLabel1 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        jdvLabel10 = new JdvLabel();
        jdvLabel11 = new JdvLabel();
        jdvLabel12 = new JdvLabel();
        jdvLabel13 = new JdvLabel();
        jdvLabel14 = new JdvLabel();
        jdvLabel15 = new JdvLabel();
        jdvLabel16 = new JdvLabel();
        jdvLabel18 = new JdvLabel();
        jdvLabel19 = new JdvLabel();
        jdvLabel20 = new JdvLabel();
        jdvLabel21 = new JdvLabel();
        jdvLabel22 = new JdvLabel();
        jdvLabel23 = new JdvLabel();
        jdvLabel24 = new JdvLabel();
        jdvLabel17 = new JdvLabel();
        jdvLabel25 = new JdvLabel();
        belfoldiMegnevezesLabel = new JdvLabel();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

        // With a null layout nothing is sized automatically, so every component added below needs
        // its own setBounds call to appear at all.
        kozepPanel.setLayout(null);

        cimLabel.setText("Változó szövegrész");
        cimLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        kozepPanel.add(cimLabel);
        cimLabel.setBounds(15, 45, 770, 19);

        // The TAJ field is never enabled by this class. It takes at most nine characters, digits
        // only, and is filled from the record, from the parent or left empty.
        tajTextField.setText("tajTextField");
        tajTextField.setEnabled(false);
        tajTextField.setMaxNrOfChars(9);
        tajTextField.setName("tajTextField");
        tajTextField.setOnlyNumber(true);
        kozepPanel.add(tajTextField);
        tajTextField.setBounds(90, 8, 79, 25);

        szulVezNevTextField.setText("SZULVEZNEVTEXTFIELD");
        szulVezNevTextField.setMaxNrOfChars(50);
        szulVezNevTextField.setName("szulVezNevTextField");
        szulVezNevTextField.setOnlyAlphabet(true);
        szulVezNevTextField.setUpperCase(true);
        // The three birth-name fields share one pattern on focus loss. If the name-use mode "1" is
        // selected, the birth name is copied again into the worn name so that the two stay equal
        // while typing.
        szulVezNevTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                szulVezNevTextFieldFocusLost(evt);
            }
        });

        kozepPanel.add(szulVezNevTextField);
        szulVezNevTextField.setBounds(55, 125, 315, 25);

        szulUtoNev1TextField.setText("SZULUTONEVTEXTFIELD");
        szulUtoNev1TextField.setMaxNrOfChars(25);
        szulUtoNev1TextField.setName("szulUtoNev1TextField");
        szulUtoNev1TextField.setOnlyAlphabet(true);
        szulUtoNev1TextField.setUpperCase(true);
        szulUtoNev1TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                szulUtoNev1TextFieldFocusLost(evt);
            }
        });

        kozepPanel.add(szulUtoNev1TextField);
        szulUtoNev1TextField.setBounds(385, 125, 165, 25);

        szulUtoNev2TextField.setMaxNrOfChars(20);
        szulUtoNev2TextField.setName("szulUtoNev2TextField");
        szulUtoNev2TextField.setOnlyAlphabet(true);
        szulUtoNev2TextField.setUpperCase(true);
        szulUtoNev2TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                szulUtoNev2TextFieldFocusLost(evt);
            }
        });

        kozepPanel.add(szulUtoNev2TextField);
        szulUtoNev2TextField.setBounds(565, 125, 170, 25);

        szulIdoPanel.setName("szulIdoPanel");
        kozepPanel.add(szulIdoPanel);
        szulIdoPanel.setBounds(15, 195, 89, 26);

        szulHelyTextField.setText("SZULHELYTEXTFIELD");
        szulHelyTextField.setMaxNrOfChars(27);
        szulHelyTextField.setName("szulHelyTextField");
        szulHelyTextField.setOnlyAlphabet(true);
        szulHelyTextField.setUpperCase(true);
        kozepPanel.add(szulHelyTextField);
        szulHelyTextField.setBounds(115, 195, 255, 25);

        // The birth district accepts at most three digits. setValues converts the stored value
        // with JdvStringConv.toString before showing it.
        szulKeruletTextField.setMaxNrOfChars(3);
        szulKeruletTextField.setName("szulKeruletTextField");
        szulKeruletTextField.setOnlyNumber(true);
        szulKeruletTextField.setUpperCase(true);
        kozepPanel.add(szulKeruletTextField);
        szulKeruletTextField.setBounds(385, 195, 60, 25);

        // Both sex buttons sit in NemeButtonGroup, so selecting one deselects the other. Each
        // one's action reloads the name-use list, because the codes offered depend on the selected
        // sex.
        NemeButtonGroup.add(ferfiRadioButton);
        ferfiRadioButton.setText("Férfi");
        ferfiRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        ferfiRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ferfiRadioButtonActionPerformed(evt);
            }
        });

        kozepPanel.add(ferfiRadioButton);
        ferfiRadioButton.setBounds(450, 193, 60, 27);

        NemeButtonGroup.add(noRadioButton);
        noRadioButton.setText("Nő");
        noRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        noRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                noRadioButtonActionPerformed(evt);
            }
        });

        kozepPanel.add(noRadioButton);
        noRadioButton.setBounds(510, 193, 50, 27);

        // Item events can arrive for deselection as well as selection, so one change of family
        // status may run fillNevhasznalatComboBox more than once. The guard flag blocks this
        // during programmatic loads.
        csaladiAllapotComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                csaladiAllapotComboBoxItemStateChanged(evt);
            }
        });

        kozepPanel.add(csaladiAllapotComboBox);
        csaladiAllapotComboBox.setBounds(565, 195, 170, 25);

        // The "dr." fields are not typed into. The birth and mother fields toggle on mouse click,
        // while the two worn-name ones are set only by code (setValues, szulNevToViseltNev,
        // setViseltnevFields).
        anyjaDrTextField.setEditable(false);
        anyjaDrTextField.setText("jdvTextField1");
        anyjaDrTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                anyjaDrTextFieldMouseClicked(evt);
            }
        });

        kozepPanel.add(anyjaDrTextField);
        anyjaDrTextField.setBounds(15, 280, 30, 25);

        anyjaVezNevTextField.setText("ANYJAVEZNEVTEXTFIELD");
        anyjaVezNevTextField.setMaxNrOfChars(50);
        anyjaVezNevTextField.setName("anyjaVezNevTextField");
        anyjaVezNevTextField.setOnlyAlphabet(true);
        anyjaVezNevTextField.setUpperCase(true);
        kozepPanel.add(anyjaVezNevTextField);
        anyjaVezNevTextField.setBounds(55, 280, 320, 25);

        anyjaUtoNev1TextField.setText("ANYJAUTONEVTEXTFIELD");
        anyjaUtoNev1TextField.setMaxNrOfChars(25);
        anyjaUtoNev1TextField.setName("anyjaUtoNev1TextField");
        anyjaUtoNev1TextField.setOnlyAlphabet(true);
        anyjaUtoNev1TextField.setUpperCase(true);
        kozepPanel.add(anyjaUtoNev1TextField);
        anyjaUtoNev1TextField.setBounds(385, 280, 165, 25);

        anyjaUtoNev2TextField.setText("jdvTextField3");
        anyjaUtoNev2TextField.setMaxNrOfChars(20);
        anyjaUtoNev2TextField.setName("anyjaUtoNev2TextField");
        anyjaUtoNev2TextField.setOnlyAlphabet(true);
        anyjaUtoNev2TextField.setUpperCase(true);
        kozepPanel.add(anyjaUtoNev2TextField);
        anyjaUtoNev2TextField.setBounds(565, 280, 170, 25);

        // The action listener fires on selection changes. Through
        // nevhasznalatComboBoxActionPerformed it either copies the birth name or opens the
        // worn-name dialog, unless isEnabledComboAction is false.
        nevhasznalatComboBox.setName("nevhasznalatComboBox");
        nevhasznalatComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nevhasznalatComboBoxActionPerformed(evt);
            }
        });

        kozepPanel.add(nevhasznalatComboBox);
        nevhasznalatComboBox.setBounds(135, 343, 600, 25);

        viseltDr1TextField.setEditable(false);
        viseltDr1TextField.setText("jdvTextField1");
        viseltDr1TextField.setMaxNrOfChars(3);
        viseltDr1TextField.setName("viseltDr1TextField");
        kozepPanel.add(viseltDr1TextField);
        viseltDr1TextField.setBounds(15, 390, 30, 25);

        // The worn-name parts are disabled here and are never registered as editable. Their
        // content comes only from the birth name, the stored record or setViseltnevFields.
        viseltVezNevTextField.setText("jdvTextField2");
        viseltVezNevTextField.setEnabled(false);
        kozepPanel.add(viseltVezNevTextField);
        viseltVezNevTextField.setBounds(55, 390, 320, 25);

        viseltUtoNev1TextField.setText("jdvTextField3");
        viseltUtoNev1TextField.setEnabled(false);
        kozepPanel.add(viseltUtoNev1TextField);
        viseltUtoNev1TextField.setBounds(385, 390, 165, 25);

        viseltUtoNev2TextField.setText("jdvTextField3");
        viseltUtoNev2TextField.setEnabled(false);
        kozepPanel.add(viseltUtoNev2TextField);
        viseltUtoNev2TextField.setBounds(565, 390, 170, 25);

        viseltDr2TextField.setEditable(false);
        viseltDr2TextField.setText("jdvTextField15");
        viseltDr2TextField.setMaxNrOfChars(3);
        viseltDr2TextField.setName("viseltDr2TextField");
        kozepPanel.add(viseltDr2TextField);
        viseltDr2TextField.setBounds(745, 390, 30, 25);

        // No SQL is set here. fillComboBoxes supplies the country queries according to the
        // operation, then loads the rows.
        allampolgarComboBox.setName("allampolgarComboBox");
        kozepPanel.add(allampolgarComboBox);
        allampolgarComboBox.setBounds(200, 430, 360, 25);

        kozepPanel.add(szulOrszComboBox);
        szulOrszComboBox.setBounds(200, 460, 360, 25);

        // In the entry and modification modes setUserdefinedOperation relabels this button
        // "További adatok" with mnemonic T. Its action is the same in every mode.
        lakcimButton.setMnemonic('L');
        lakcimButton.setText("Lakcím adatok");
        lakcimButton.setPreferredSize(new java.awt.Dimension(140, 25));
        lakcimButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lakcimButtonActionPerformed(evt);
            }
        });

        gombPanel.add(lakcimButton);

        // Hidden in entry, TAJ replacement and both modification modes, and also whenever
        // getHivasHelye() returns 6. So it is visible only in the view modes opened from another
        // call place.
        nyilvAdatButton.setMnemonic('N');
        nyilvAdatButton.setText("Nyilvántartási adatok");
        nyilvAdatButton.setPreferredSize(new java.awt.Dimension(180, 25));
        nyilvAdatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nyilvAdatButtonActionPerformed(evt);
            }
        });

        gombPanel.add(nyilvAdatButton);

        gombPanel.add(jdvButtonVissza);

        gombPanel.add(jdvButtonKilep);

        gombPanel.add(jdvButtonHelp);

        kozepPanel.add(gombPanel);
        gombPanel.setBounds(0, 495, 790, 35);

        szulDrTextField.setEditable(false);
        szulDrTextField.setText("jdvTextField1");
        szulDrTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                szulDrTextFieldMouseClicked(evt);
            }
        });

        kozepPanel.add(szulDrTextField);
        szulDrTextField.setBounds(15, 125, 30, 25);

        jSeparator1.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator1);
        jSeparator1.setBounds(0, 40, 798, 3);

        jSeparator2.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator2);
        jSeparator2.setBounds(0, 70, 798, 3);

        jSeparator3.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator3);
        jSeparator3.setBounds(0, 165, 798, 3);

        jSeparator4.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator4);
        jSeparator4.setBounds(0, 235, 798, 3);

        jSeparator5.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator5);
        jSeparator5.setBounds(0, 310, 798, 3);

        jSeparator6.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator6);
        jSeparator6.setBounds(0, 420, 798, 3);

        jSeparator7.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator7);
        jSeparator7.setBounds(0, 490, 798, 3);

        jdvLabel1.setText("TAJ szám:");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        kozepPanel.add(jdvLabel1);
        jdvLabel1.setBounds(15, 10, 68, 19);

        jdvLabel3.setText("Születési név");
        jdvLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        kozepPanel.add(jdvLabel3);
        jdvLabel3.setBounds(15, 80, 110, 19);

        jdvLabel4.setText("dr.");
        kozepPanel.add(jdvLabel4);
        jdvLabel4.setBounds(15, 105, 17, 19);

        jdvLabel5.setText("vezetéknév");
        kozepPanel.add(jdvLabel5);
        jdvLabel5.setBounds(55, 105, 71, 19);

        jdvLabel6.setText("utónév1");
        kozepPanel.add(jdvLabel6);
        jdvLabel6.setBounds(385, 105, 51, 19);

        jdvLabel7.setText("utónév2");
        kozepPanel.add(jdvLabel7);
        jdvLabel7.setBounds(565, 105, 51, 19);

        jdvLabel2.setText("Születési idő");
        kozepPanel.add(jdvLabel2);
        jdvLabel2.setBounds(15, 175, 79, 19);

        jdvLabel8.setText("Születési hely");
        kozepPanel.add(jdvLabel8);
        jdvLabel8.setBounds(115, 175, 86, 19);

        jdvLabel9.setText("Kerület");
        kozepPanel.add(jdvLabel9);
        jdvLabel9.setBounds(385, 175, 45, 19);

        jdvLabel10.setText("Neme");
        kozepPanel.add(jdvLabel10);
        jdvLabel10.setBounds(450, 175, 36, 19);

        jdvLabel11.setText("Családi állapot");
        kozepPanel.add(jdvLabel11);
        jdvLabel11.setBounds(565, 175, 93, 19);

        jdvLabel12.setText("Anyja neve");
        jdvLabel12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        kozepPanel.add(jdvLabel12);
        jdvLabel12.setBounds(15, 240, 100, 19);

        jdvLabel13.setText("dr.");
        kozepPanel.add(jdvLabel13);
        jdvLabel13.setBounds(15, 260, 17, 19);

        jdvLabel14.setText("vezetéknév");
        kozepPanel.add(jdvLabel14);
        jdvLabel14.setBounds(55, 260, 71, 19);

        jdvLabel15.setText("utónév1");
        kozepPanel.add(jdvLabel15);
        jdvLabel15.setBounds(385, 260, 51, 19);

        jdvLabel16.setText("utónév2");
        kozepPanel.add(jdvLabel16);
        jdvLabel16.setBounds(565, 260, 51, 19);

        jdvLabel18.setText("dr.");
        kozepPanel.add(jdvLabel18);
        jdvLabel18.setBounds(15, 370, 17, 19);

        jdvLabel19.setText("vezetéknév");
        kozepPanel.add(jdvLabel19);
        jdvLabel19.setBounds(55, 370, 71, 19);

        jdvLabel20.setText("utónév1");
        kozepPanel.add(jdvLabel20);
        jdvLabel20.setBounds(385, 370, 51, 19);

        jdvLabel21.setText("utónév2");
        kozepPanel.add(jdvLabel21);
        jdvLabel21.setBounds(565, 370, 51, 19);

        jdvLabel22.setText("Viselt név");
        jdvLabel22.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        kozepPanel.add(jdvLabel22);
        jdvLabel22.setBounds(15, 315, 100, 19);

        jdvLabel23.setText("dr.");
        kozepPanel.add(jdvLabel23);
        jdvLabel23.setBounds(745, 370, 17, 19);

        jdvLabel24.setText("Melyik ország állampolgára?");
        kozepPanel.add(jdvLabel24);
        jdvLabel24.setBounds(15, 430, 178, 19);

        jdvLabel17.setText("Névviselés módja:");
        kozepPanel.add(jdvLabel17);
        jdvLabel17.setBounds(15, 345, 113, 19);

        jdvLabel25.setText("Melyik országban született?");
        kozepPanel.add(jdvLabel25);
        jdvLabel25.setBounds(15, 460, 180, 19);

        // Shows the record's belfoldiMegnevezes after a load. setDefaultValues empties it.
        belfoldiMegnevezesLabel.setText("belfoldiMegnevezesLabel");
        kozepPanel.add(belfoldiMegnevezesLabel);
        belfoldiMegnevezesLabel.setBounds(190, 10, 400, 19);

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);
    }//GEN-END:initComponents


    /**
     * The female button's handler: the allowed name-use codes depend on sex, so the list is
     * rebuilt. The rebuild also clears any name-use choice made earlier unless family status "1"
     * reselects "1".
     */
    private void noRadioButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_noRadioButtonActionPerformed
    	fillNevhasznalatComboBox();
    }//GEN-LAST:event_noRadioButtonActionPerformed

    private void ferfiRadioButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ferfiRadioButtonActionPerformed
    	fillNevhasznalatComboBox();
    }//GEN-LAST:event_ferfiRadioButtonActionPerformed

    /**
     * This handler and the next two differ only in the field they serve. Each copies only when the
     * selected name-use id is "1", and does nothing while no mode is selected.
     */
    private void szulUtoNev2TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_szulUtoNev2TextFieldFocusLost
    	if(    nevhasznalatComboBox.getSelectedRow() != null
    		&& ((String)nevhasznalatComboBox.getSelectedRow().getId()).equalsIgnoreCase("1"))
    	{
    		szulNevToViseltNev();
    	}
    }//GEN-LAST:event_szulUtoNev2TextFieldFocusLost

    private void szulUtoNev1TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_szulUtoNev1TextFieldFocusLost
    	if(    nevhasznalatComboBox.getSelectedRow() != null
    		&& ((String)nevhasznalatComboBox.getSelectedRow().getId()).equalsIgnoreCase("1"))
    	{
    		szulNevToViseltNev();
    	}
    }//GEN-LAST:event_szulUtoNev1TextFieldFocusLost

    private void szulVezNevTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_szulVezNevTextFieldFocusLost
    	if(    nevhasznalatComboBox.getSelectedRow() != null
    		&& ((String)nevhasznalatComboBox.getSelectedRow().getId()).equalsIgnoreCase("1"))
    	{
    		szulNevToViseltNev();
    	}
    }//GEN-LAST:event_szulVezNevTextFieldFocusLost

    /**
     * Opens the registration-data child frame by class name and passes this frame's operation
     * code. It opens only after validFrame passes, so the name change flag is fresh when the child
     * appears.
     */
    private void nyilvAdatButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_nyilvAdatButtonActionPerformed
		if (validFrame())
		{
			JdvFrame j = createChildFrame("pelrerio.ta2.taj101.client.TAJ101_12");
			j.setOperation(getOperation());
			j.setVisible(true);
		}//	if (validFrame())
    }//GEN-LAST:event_nyilvAdatButtonActionPerformed

    /**
     * nevAdatPufferFeltoltes must run before the child frame is created, so that nevAdatPuffer
     * holds the current field values. Because validFrame has passed, a name-use row is selected,
     * which the buffer fill needs.
     */
    private void lakcimButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_lakcimButtonActionPerformed
		if (validFrame())
		{
			nevAdatPufferFeltoltes();
			JdvFrame j = createChildFrame("pelrerio.ta2.taj101.client.TAJ101_11");
			j.setOperation(getOperation());
			j.setVisible(true);
		}//	if (validFrame())
    }//GEN-LAST:event_lakcimButtonActionPerformed

    /**
     * Reloads the name-use list and enables it only for a user-driven change with a selected row.
     * During programmatic loads the flag is false and the event is ignored.
     */
    private void csaladiAllapotComboBoxItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_csaladiAllapotComboBoxItemStateChanged
		if (isEnabledComboAction) {
	    	if (csaladiAllapotComboBox.getSelectedRow() != null) {
	    		fillNevhasznalatComboBox();
	    		nevhasznalatComboBox.setEnabled(true);
	    	}
		}
    }//GEN-LAST:event_csaladiAllapotComboBoxItemStateChanged

    /**
     * Name-use "1" means the worn name equals the birth name, so it is copied directly. Any other
     * selected code opens the dialog where the worn name is entered.
     */
    private void nevhasznalatComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_nevhasznalatComboBoxActionPerformed
		if (    isEnabledComboAction
			 && nevhasznalatComboBox.getSelectedRow() != null            )
		{
			if (((String) nevhasznalatComboBox.getSelectedRow().getId()).
					equalsIgnoreCase("1")
			) {
				szulNevToViseltNev();
			} else {
				// más névviselési módnál a viselt név bekérő ablakát nyitom meg
				openViseltNevBekeres();
			}
		}
    }//GEN-LAST:event_nevhasznalatComboBoxActionPerformed

    /**
     * Clicking toggles the mother's "Dr." prefix between "Dr." and empty, but only when
     * isEnabledDeMostTenyleg() reports the field enabled, which keeps view modes read-only.
     */
    private void anyjaDrTextFieldMouseClicked(MouseEvent evt) {//GEN-FIRST:event_anyjaDrTextFieldMouseClicked
		if (anyjaDrTextField.isEnabledDeMostTenyleg()) {
			if (anyjaDrTextField.isEmpty()) anyjaDrTextField.setText("Dr.");
				else anyjaDrTextField.setText("");
		}
    }//GEN-LAST:event_anyjaDrTextFieldMouseClicked

    /**
     * Same toggle as the mother's field. Under name-use "1" the birth name is then copied again,
     * so that the worn front "Dr." follows the new birth value.
     */
    private void szulDrTextFieldMouseClicked(MouseEvent evt) {//GEN-FIRST:event_szulDrTextFieldMouseClicked
		if (szulDrTextField.isEnabledDeMostTenyleg()) {
			if (szulDrTextField.isEmpty()) szulDrTextField.setText("Dr.");
				else szulDrTextField.setText("");
			if (    nevhasznalatComboBox.getSelectedRow() != null
				 && ((String) nevhasznalatComboBox.getSelectedRow().getId()).
						equalsIgnoreCase("1")
			) {
				szulNevToViseltNev();
			}
		}//if (szulDrTextField.isEnabledDeMostTenyleg())
    }//GEN-LAST:event_szulDrTextFieldMouseClicked

    private void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
    }//GEN-LAST:event_exitForm

    /**
     * Registers the fields that enableAllFields switches on or off in setUserdefinedOperation. The
     * TAJ field, the worn-name parts and the buttons are not in the list, so their state is set
     * separately.
     */
    void setEditableFields() {
    	this.addEditableField(szulDrTextField);
    	this.addEditableField(szulVezNevTextField);
    	this.addEditableField(szulUtoNev1TextField);
    	this.addEditableField(szulUtoNev2TextField);
    	this.addEditableField(szulIdoPanel);
    	this.addEditableField(szulHelyTextField);
    	this.addEditableField(szulKeruletTextField);
    	this.addEditableField(ferfiRadioButton);
    	this.addEditableField(noRadioButton);
    	this.addEditableField(csaladiAllapotComboBox);
    	this.addEditableField(anyjaDrTextField);
    	this.addEditableField(anyjaVezNevTextField);
    	this.addEditableField(anyjaUtoNev1TextField);
    	this.addEditableField(anyjaUtoNev2TextField);
    	this.addEditableField(nevhasznalatComboBox);
    	this.addEditableField(allampolgarComboBox);
    	this.addEditableField(szulOrszComboBox);
    }//void setEditableFields()

    /**
     * Loads the record and fills every field. The order matters. szemelyInfoRefresh must come
     * first, because everything else reads szemelyInfo. fillComboBoxes must run before the combo
     * selections, because it reloads the lists and clears their selection. The baselines (split
     * worn name, address copies, registration buffer, codebook rows) are taken last, from the
     * freshly shown values.
     */
    public void setValues() {
		try {
			szemelyInfoRefresh();
			tajTextField.setText(szemelyInfo.getTaj());
			belfoldiMegnevezesLabel.setText(szemelyInfo.getBelfoldiMegnevezes());
			szulDrTextField.setText(
					drHasznalatToString(szemelyInfo.getDrHasznalat())
			);
			szulVezNevTextField.setText(szemelyInfo.getVznIdSajatNev());
			szulUtoNev1TextField.setText(szemelyInfo.getUtoIdSajat1Nev());
			szulUtoNev2TextField.setText(szemelyInfo.getUtoIdSajat2Nev());
			szulIdoPanel.setDatum(szemelyInfo.getSzuletesDatuma());
			szulHelyTextField.setText(szemelyInfo.getEtpIdSzulNev());
			szulKeruletTextField.
				setText(JdvStringConv.toString(szemelyInfo.getSzuletesKerulet()));
			// Stored sex "1" selects male and "2" selects female. Any other value, including an
			// empty one, leaves both buttons cleared, so that getNeme returns null and validFrame
			// demands a choice.
			if(szemelyInfo.getNeme().equals("1")) ferfiRadioButton.setSelected(true);
			else if(szemelyInfo.getNeme().equals("2")) noRadioButton.setSelected(true);
			else { // tiszta üres érték:
				ferfiRadioButton.setSelected(false);
				noRadioButton.setSelected(false);
			}//else tiszta üres érték
	
			// fillComboBoxes ends by setting the flag true, so it is cleared again here. The
			// selections that follow then do not rebuild the name-use list or open the worn-name
			// dialog.
			fillComboBoxes(getOperation());
			isEnabledComboAction=false;
	
			csaladiAllapotComboBox.setSelectedItemById(szemelyInfo.getCsaladiAllapot());
			anyjaDrTextField.
				setText(drHasznalatToString(szemelyInfo.getAnyjaDrHasznalat()));
			anyjaVezNevTextField.setText(szemelyInfo.getVznIdAnyjaNev());
			anyjaUtoNev1TextField.setText(szemelyInfo.getUtoIdAnyja1Nev());
			anyjaUtoNev2TextField.setText(szemelyInfo.getUtoIdAnyja2Nev());
			nevhasznalatComboBox.setSelectedItemById(szemelyInfo.getNevHasznalat());
			// The worn Dr code maps onto the two prefix fields: "1" puts Dr. in front only, "2"
			// behind only, "3" both. Example: code "3" passes both tests, filling viseltDr1 here
			// and viseltDr2 below.
			viseltDr1TextField.setText("");
			if(  JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).trim().equals("1") ||
				 JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).trim().equals("3")    )
			{
				viseltDr1TextField.setText("Dr.");
			}//if(szemelyInfo.getViseltDrHasznalat().trim().equals("1") ...
			viseltVezNevTextField.setText(szemelyInfo.getViseltVezeteknev());
			viseltUtoNev1TextField.setText(szemelyInfo.getViseltUtonev1());
			viseltUtoNev2TextField.setText(szemelyInfo.getViseltUtonev2());
			viseltDr2TextField.setText("");
			if(  JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).trim().equals("2") ||
				 JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).trim().equals("3")    )
			{
				viseltDr2TextField.setText("Dr.");
			}//if(szemelyInfo.getViseltDrHasznalat().trim().equals("2") ...
			allampolgarComboBox.setSelectedItemById(szemelyInfo.getOrsIdAPolgar());
			szulOrszComboBox.setSelectedItemById(szemelyInfo.getOreIdSzul());
			// Listeners are live again before the baselines are taken. The calls below do not
			// select combo items, so they do not trigger them.
			isEnabledComboAction=true;
			// szétszedem a gui-n lévő viseltnevet
			viseltNevSzetszedes();
			cimTaroloFeltoltes();
			nyilvAdatTaroloFeltoltes();
			initKodszotarosAdatok();
		} catch (JdvBfException e) {
			isEnabledComboAction=true;
			// ha mégsincs meg a rekord:
			e.printStackTrace();
			if (e instanceof JdvNoDataFoundException) {
				JdvMessage.errorMsg(this, "Nincs meg a személy!");
			}//if (e instanceof JdvNoDataFoundException)
		}//catch (JdvBfException e)
    }//void setValues()

    /**
     * Empty or prefilled form for the non-load modes. In entry mode a SzemelyFelvitelInterface
     * parent supplies the base data; with no parent, fixed values in the code are used. In other
     * modes only the TAJ number may come from such a parent. The common block then resets the
     * remaining fields, selects the default country, family status "1" and the registration codes.
     * It ends with initKodszotarosAdatok, so that only later user changes trigger codebook
     * lookups.
     */
    public void setDefaultValues() {
    	belfoldiMegnevezesLabel.setText("");
    	if (getOperation() == OPERATION_SZEMELYFELVITEL) {
    		if (getParentFrame() instanceof SzemelyFelvitelInterface) {
	    		SzemelyFelvitelInterface f =
	    			(SzemelyFelvitelInterface) getParentFrame();
	    		tajTextField.setText("");
	    		szulVezNevTextField.setText(f.getSzulVezNev());
	    		szulVezNevTextField.setText(f.getSzulVezNev());
	    		szulUtoNev1TextField.setText(f.getSzulUtoNev1());
	    		szulIdoPanel.setDatum(f.getSzulIdo());
	    		szulHelyTextField.setText(f.getSzulHely());
	    		if(f.getNeme().equals("1")) ferfiRadioButton.setSelected(true);
	    		else if(f.getNeme().equals("2")) noRadioButton.setSelected(true);
	    		else { // tiszta üres érték:
	    			ferfiRadioButton.setSelected(false);
	    			noRadioButton.setSelected(false);
	    		}//else tiszta üres érték
	    		anyjaVezNevTextField.setText(f.getAnyjaVezNev());
	    		anyjaUtoNev1TextField.setText(f.getAnyjaUtoNev1());
    		} else if (getParentFrame() == null) {
	    		tajTextField.setText("");
	    		szulVezNevTextField.setText("TESZT");
	    		szulUtoNev1TextField.setText("ELEK");
	    		szulIdoPanel.setDatum("19801219");
	    		szulHelyTextField.setText("BUDAPEST");
	    		ferfiRadioButton.setSelected(false);
	    		noRadioButton.setSelected(false);
	    		anyjaVezNevTextField.setText("MINTA");
	    		anyjaUtoNev1TextField.setText("ANNA");
    		}
    		// A new entry's validity start is set to a fresh JdvDate in the registration buffer.
    		// Other modes take it from the loaded record in nyilvAdatTaroloFeltoltes.
    		nyilvAdatPuffer.ervKezd = new JdvDate();
    	} else {
    		if (getParentFrame() instanceof SzemelyFelvitelInterface) {
	    		SzemelyFelvitelInterface f =
	    			(SzemelyFelvitelInterface) getParentFrame();
    			tajTextField.setText(f.getTajSzam());
    		} else {
    			tajTextField.setText("");
    		}
    		szulVezNevTextField.setText("");
    		szulUtoNev1TextField.setText("");
    		szulIdoPanel.clear();
    		szulHelyTextField.setText("");
    		ferfiRadioButton.setSelected(false);
    		noRadioButton.setSelected(false);
    		anyjaVezNevTextField.setText("");
    		anyjaUtoNev1TextField.setText("");
    	}
    	// The combos reload here and end with isEnabledComboAction true, so the family-status
    	// selection below is not muted.
    	fillComboBoxes(getOperation());
		szulDrTextField.setText("");
		szulUtoNev2TextField.setText("");
		szulKeruletTextField.setText("");
		anyjaDrTextField.setText("");
		anyjaUtoNev2TextField.setText("");
		nevhasznalatComboBox.setSelectedItem(null);
		viseltDr1TextField.setText("");
		viseltVezNevTextField.setText("");
		viseltUtoNev1TextField.setText("");
		viseltUtoNev2TextField.setText("");
		viseltDr2TextField.setText("");
		// Countries are selected by item text here rather than by id. The text must match a loaded
		// row exactly for a selection to happen.
		allampolgarComboBox.setSelectedItem("MAGYARORSZÁG");
		szulOrszComboBox.setSelectedItem("MAGYARORSZÁG");
		viseltNevCsupasz = new CsupaszNev(); // tisztán kiürítem benne a dolgokat!
		csaladiAllapotComboBox.setSelectedItemById("1");
		nyilvAdatPuffer.dokTip  = "1";
		nyilvAdatPuffer.jogcim = "1";
		// Taking the baseline after all defaults are set means that unchanged default values are
		// never looked up or confirmed in validFrame.
		initKodszotarosAdatok();

    }//void setDefaultValues()

	/**
	 * Turns a stored Dr code into display text: any non-blank code gives "Dr.", while null or
	 * blank gives "". Example: "1" becomes "Dr." and "  " becomes "". setNevFormChanged uses the
	 * same mapping, so the comparison is display text against display text.
	 */
	String drHasznalatToString(String drHasznalat) {
	    	String retValue = "";
	    	if (drHasznalat!=null) if(!drHasznalat.trim().equals(""))
	    		retValue="Dr.";
	    	return retValue;
	}//String drHasznalatToString(String drHasznalat)

    /** Kicseréli a szemelyInfo-t a szerverről kapottra.
	 *
	 */
	public void szemelyInfoRefresh() throws JdvBfException {
		// Fetches the full record for the parent's person id. honnanJonARekord picks the source,
		// so setUserdefinedOperation sets it before calling setValues. The call place, the id from
		// getAtiId and the first case number from getIktatoszam are sent along. A parent of any
		// other type leaves szemelyInfo unchanged. A non-blank message returned with the record is
		// shown to the user.
		if (getParentFrame() instanceof SzemelyReszletesAdatFrissitesInterface) {
			SzemelyReszletesAdatFrissitesInterface f =
				(SzemelyReszletesAdatFrissitesInterface) getParentFrame();
			szemelyInfo = szemelyClient.getTeljesSzemelyInfo(
					f.getSzemelyId(),
					honnanJonARekord,
					this.getHivasHelye(),
					this.getAtiId(),
					this.getIktatoszam()
			);       // szemelyInfo aktualizálás
			if (!szemelyInfo.getEsemenyUtanUzenet().trim().equals("")) {
				JdvMessage.infoMsg(this,szemelyInfo.getEsemenyUtanUzenet());
			}//if (!szemelyInfo.getEsemenyUtanUzenet().trim().equals(""))
		} else if (getParentFrame() == null) {
			// Without a parent frame, a fixed person id is loaded, and no ATI id or case number is
			// passed.
			szemelyInfo = szemelyClient.getTeljesSzemelyInfo(
					new JdvNumber("198862"),
					honnanJonARekord,
					this.getHivasHelye(),
					null,
					null
			);       // szemelyInfo aktualizálás
			if (!szemelyInfo.getEsemenyUtanUzenet().trim().equals("")) {
				JdvMessage.infoMsg(this,szemelyInfo.getEsemenyUtanUzenet());
			}//if (!szemelyInfo.getEsemenyUtanUzenet().trim().equals(""))
		}//else if (getParentFrame() == null)
	}//void szemelyInfoRefresh()


	/**
	 * Sets and loads the family-status, citizenship and birth-country lists. Edit modes list only
	 * countries without an end date, and only birth countries flagged 'I', so that withdrawn codes
	 * cannot be chosen. View modes and any unknown code list all countries, so that archived
	 * values still find their row. The current user's id is embedded in an SQL comment of each
	 * country query.
	 */
	void fillComboBoxes( int operation ) {
		// Rögzítem a családi állapot komboját
		csaladiAllapotComboBox.setSql(
				"select megnevezes, kod from krt_kodtarak "+
				"where kcs_kodcsoport = 'CSALÁDI ÁLLAPOT TAJ' "+
				"order by megnevezes"
		);//csaladiAllapotComboBox.setSql(
		switch (operation) {
			case OPERATION_SZEMELYFELVITEL :
			case OPERATION_TAJPOTLAS :
			case OPERATION_MOD_AKTUALIS :
			case OPERATION_MOD_POTLAS :
				// csak érvényesekkel
					allampolgarComboBox.setSql(
							"select /*RAGADO TAJ101_10-" + JdvClientSystem.
							getAktualisFelhasznalo().getId() + "*/ " +
							"upper(nev), id from taj_kod_orszagok " +
							"where erv_vege_datum is null " +
							"order by nev"
					);//allampolgarComboBox.setSql(
				    szulOrszComboBox.setSql(
				    		"select /*RAGADO TAJ101_10-" + JdvClientSystem.
				    		getAktualisFelhasznalo().getId() + "*/ " +
				    		"nev, id from taj_kod_orszag_eredetik " +
				    		"where szerkesztesnel_eng_boo = 'I' " +
				    		"order by nev"
				     );//szulOrszComboBox.setSql(
				break;
			case OPERATION_VIEW_AKTUALIS :
					allampolgarComboBox.setSql(
							"select /*RAGADO TAJ101_10-" + JdvClientSystem.
							getAktualisFelhasznalo().getId() + "*/ " +
							"upper(nev), id from taj_kod_orszagok " +
							"order by nev"
					);//allampolgarComboBox.setSql(
				    szulOrszComboBox.setSql(
				    		"select /*RAGADO TAJ101_10-" + JdvClientSystem.
				    		getAktualisFelhasznalo().getId() + "*/ " +
				    		"nev, id from taj_kod_orszag_eredetik " +
				    		"order by nev"
				     );//szulOrszComboBox.setSql(
				break;
			case OPERATION_VIEW_ARCHIV :
			case OPERATION_VIEW_POTLAS :
			default :
					allampolgarComboBox.setSql(
							"select /*RAGADO TAJ101_10-" + JdvClientSystem.
							getAktualisFelhasznalo().getId() + "*/ " +
							"upper(nev), id from taj_kod_orszagok " +
							"order by nev"
					);//allampolgarComboBox.setSql(
				    szulOrszComboBox.setSql(
				    		"select /*RAGADO TAJ101_10-" + JdvClientSystem.
				    		getAktualisFelhasznalo().getId() + "*/ " +
				    		"nev, id from taj_kod_orszag_eredetik " +
				    		"order by nev"
				     );//szulOrszComboBox.setSql(
				break;
		}//switch (operation)
			    	    	// The row limit applies to both country lists in every mode and is set
			    	    	// before loadHits below.
			    	    	allampolgarComboBox.getQueryModel().setMaxRows(1300);
			    	        szulOrszComboBox.getQueryModel().setMaxRows(1300);

		// fillNevhasznalatComboBox sets the flag back to true when it ends, which is why it is
		// cleared again right after that call. The loads and selection clearing below then do not
		// fire the listeners.
		isEnabledComboAction=false;
		try {
			fillNevhasznalatComboBox();
			isEnabledComboAction=false;
			// töltöm őket adatokkal
				csaladiAllapotComboBox.loadHits();
				csaladiAllapotComboBox.setSelectedItem(null);
				allampolgarComboBox.loadHits();
				allampolgarComboBox.setSelectedItem(null);
				szulOrszComboBox.loadHits();
				szulOrszComboBox.setSelectedItem(null);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("fillComboBoxes: ", e);
		}//catch
		isEnabledComboAction=true;
	}//void fillComboBoxes()


	/**
	 * Chooses the allowed name-use codes. Family status "1" allows 1, K and O. Otherwise a male
	 * selection allows 1, 3, 8, 9, K and O, and everything else (female or no sex chosen) gets the
	 * whole code group. Example: family status "1" gives three rows, then "1" is selected and the
	 * birth name is copied into the worn name.
	 */
	void fillNevhasznalatComboBox() {
		boolean csaladiAllapotIs1 =
			csaladiAllapotComboBox.getSelectedRow() != null
            &&
			"1".equalsIgnoreCase(
					(String)csaladiAllapotComboBox.getSelectedRow().getId()
			);
		if (csaladiAllapotIs1) {
			nevhasznalatComboBox.setSql(
					"select megnevezes, kod from krt_kodtarak "+
					"where kcs_kodcsoport = 'NÉVHASZNÁLAT TAJ' and " +
					"(kod IN ('1','K','O')) "+
					"order by kod"
			);//nevhasznalatComboBox.setSql(
		} else {
			if (ferfiRadioButton.isSelected()) {
				nevhasznalatComboBox.setSql(
        				"select megnevezes, kod from krt_kodtarak "+
						"where kcs_kodcsoport = 'NÉVHASZNÁLAT TAJ' and " +
						"(kod IN ('1','3','8','9','K','O')) "+
						"order by kod"
				);//nevhasznalatComboBox.setSql(
			} else {
				nevhasznalatComboBox.setSql(
        				"select megnevezes, kod from krt_kodtarak "+
        				"where kcs_kodcsoport = 'NÉVHASZNÁLAT TAJ' " +
        				"order by kod"
        		);//nevhasznalatComboBox.setSql(
			}//else
		}//else
		// Loading and selecting run with the listeners muted, so the "1" selection below copies
		// the name directly instead of going through the action handler.
		isEnabledComboAction=false;
		try {
			nevhasznalatComboBox.loadHits();
			nevhasznalatComboBox.setSelectedItem(null);
			if (csaladiAllapotIs1) {
				// If the code "1" is not among the loaded rows, no row is selected and
				// szulNevToViseltNev fails on the missing row. The exception is caught below, and
				// the flag is still restored.
				nevhasznalatComboBox.setSelectedItemById("1");
				szulNevToViseltNev();
			}//if (csaladiAllapotIs1)
		} catch (Exception e) {
			e.printStackTrace();
			log.error("fillNevhasznalatComboBox: ", e);
		}//catch
		isEnabledComboAction=true;
	}//void fillNevhasznalatComboBox()


    /**
     * Applies an operation code: record source, title, status-bar frame name, field enabling,
     * button labels, and then defaults or the loaded record. honnanJonARekord is always set before
     * setValues, which depends on it. An unknown code matches no case, so only the naming and the
     * call-place check after the switch run.
     */
    public void setUserdefinedOperation(int operation) {
		switch (operation) {
			// In entry mode the base data come from the parent and are locked. Only the other
			// birth and mother fields and the combos stay editable; setDefaultValues then fills
			// them.
			case OPERATION_SZEMELYFELVITEL :
				// variálható információk
				honnanJonARekord=-1;
				setTitle("Személyi adatok bevitele");
				jdvStatusBarPanel1.setFrame("TAJ102_01");
				setName("TAJ102_01");
				cimLabel.setText("Kérem, adja meg az új belépő további adatait!");
				if(isOperationLabelVisibled())
				{
					if (getSBPanel() !=null) getSBPanel().setMegj("Felvitel");
				}//if(isOperationLabelVisibled())
				enableAllFields(true);
				szulVezNevTextField.setEnabled(false);
				szulUtoNev1TextField.setEnabled(false);
				szulIdoPanel.setEnabled(false);
				szulHelyTextField.setEnabled(false);
				ferfiRadioButton.setEnabled(false);
				noRadioButton.setEnabled(false);
				anyjaVezNevTextField.setEnabled(false);
				anyjaUtoNev1TextField.setEnabled(false);
				lakcimButton.setText("További adatok");
				lakcimButton.setMnemonic('T');
				nyilvAdatButton.setVisible(false);
		        setDefaultValues();
				break;
			// TAJ replacement starts from an empty form with everything editable. The frame name
			// is not set in this branch and is taken from the status bar after the switch.
			case OPERATION_TAJPOTLAS :
				// variálható információk
				honnanJonARekord=-1;
				setTitle("TAJ szám teljes adatvesztésének pótlása");
				jdvStatusBarPanel1.setFrame("TAJ102_01");
				cimLabel.setText("Kérem, adja meg az új belépő további adatait!");
				if(isOperationLabelVisibled())
				{
					if (getSBPanel() !=null) getSBPanel().setMegj("TAJpótlás");
				}//if(isOperationLabelVisibled())
				enableAllFields(true);
				lakcimButton.setText("További adatok");
				lakcimButton.setMnemonic('T');
				nyilvAdatButton.setVisible(false);
				setDefaultValues();
				break;
			// The modification modes enable all fields, then enable the base name fields again one
			// by one. Only the TAJ field stays locked, since it is not in the editable list.
			case OPERATION_MOD_AKTUALIS :
				TajTeljesSzemelyInfo szemelyInfo = this.szemelyInfo;
				// variálható információk
				honnanJonARekord=1;
				setTitle("Személyi adatok módosítása");
				jdvStatusBarPanel1.setFrame("TAJ103_01");
				cimLabel.setText("Személyi adatok");
				if(isOperationLabelVisibled())
				{
					if (getSBPanel() !=null) getSBPanel().setMegj("Módosítás");
				}//if(isOperationLabelVisibled())
				enableAllFields(true);
				// csak tajszámot nem lehet módosítani
				szulVezNevTextField.setEnabled(true);
				szulUtoNev1TextField.setEnabled(true);
				szulIdoPanel.setEnabled(true);
				szulHelyTextField.setEnabled(true);
				ferfiRadioButton.setEnabled(true);
				noRadioButton.setEnabled(true);
				anyjaVezNevTextField.setEnabled(true);
				anyjaUtoNev1TextField.setEnabled(true);
				nyilvAdatButton.setVisible(false);
				lakcimButton.setText("További adatok");
				lakcimButton.setMnemonic('T');
			    setValues();
				break;
			case OPERATION_MOD_POTLAS :
				TajTeljesSzemelyInfo szemelyInfo1 = this.szemelyInfo;
			// variálható információk
				honnanJonARekord=3;
				setTitle("TAJ pótlás adatok módosítása");
				jdvStatusBarPanel1.setFrame("TAJ103_01");
				cimLabel.setText("Személyi adatok");
				if(isOperationLabelVisibled())
				{
					if (getSBPanel() !=null) getSBPanel().setMegj("Módosítás");
				}//if(isOperationLabelVisibled())
				enableAllFields(true);
				// csak tajszámot nem lehet módosítani
				szulVezNevTextField.setEnabled(true);
				szulUtoNev1TextField.setEnabled(true);
				szulIdoPanel.setEnabled(true);
				szulHelyTextField.setEnabled(true);
				ferfiRadioButton.setEnabled(true);
				noRadioButton.setEnabled(true);
				anyjaVezNevTextField.setEnabled(true);
				anyjaUtoNev1TextField.setEnabled(true);
				nyilvAdatButton.setVisible(false);
				lakcimButton.setText("További adatok");
				lakcimButton.setMnemonic('T');
			    setValues();
				break;
			// The view modes disable every registered field, and the mouse toggles then respect
			// this through isEnabledDeMostTenyleg. The registration-data button stays visible.
			case OPERATION_VIEW_AKTUALIS :
				TajTeljesSzemelyInfo szemelyInfo2 = this.szemelyInfo;
				// variálható információk
				honnanJonARekord=1;
				setTitle("Személyi adatok megtekintése");
				jdvStatusBarPanel1.setFrame("TAJ101_10");
				cimLabel.setText("Személyi adatok");
				if(isOperationLabelVisibled())
				{
					if (getSBPanel() !=null) getSBPanel().setMegj("Megtekintés");
				}//if(isOperationLabelVisibled())
				enableAllFields(false);
			    setValues();
				break;
			case OPERATION_VIEW_ARCHIV :
				TajTeljesSzemelyInfo szemelyInfo3 = this.szemelyInfo;
				// variálható információk
				honnanJonARekord=2;
				setTitle("Archív személyi adatok megtekintése");
				jdvStatusBarPanel1.setFrame("TAJ101_10");
				cimLabel.setText("Archív személyi adatok");
				if(isOperationLabelVisibled())
				{
					if (getSBPanel() !=null) getSBPanel().setMegj("Megtekintés");
				}//if(isOperationLabelVisibled())
				enableAllFields(false);
			    setValues();
				break;
			case OPERATION_VIEW_POTLAS :
				TajTeljesSzemelyInfo szemelyInfo4 = this.szemelyInfo;
				// variálható információk
				honnanJonARekord=3;
				setTitle("TAJ pótlás megtekintése");
				jdvStatusBarPanel1.setFrame("TAJ101_10");
				cimLabel.setText("Pótolt személyi adatok");
				if(isOperationLabelVisibled())
				{
					if (getSBPanel() !=null) getSBPanel().setMegj("Megtekintés");
				}//if(isOperationLabelVisibled())
				enableAllFields(false);
			    setValues();
				break;
		}//switch(operation)
		// Every call ends by naming the frame after the status-bar frame set above, so the
		// explicit setName in entry mode gives the same result.
		setName(jdvStatusBarPanel1.getFrame());
    	// Call place 6 hides the registration-data button in every mode, even view modes where it
    	// would otherwise show.
    	if (getHivasHelye() == 6)
    		{ nyilvAdatButton.setVisible(false); }
   }//void setUserdefinedOperation(int operation)

    /**
     * Opens the worn-name dialog by class name and passes it the selected name-use code first. The
     * caller guarantees a selected row. When the code is "O", the dialog gets "O". For any other
     * code, "-" is the last value passed, because it is set after the code itself.
     */
    void openViseltNevBekeres()
	{
		ViseltNevBekeres f = (ViseltNevBekeres) createChildDialog(
				"pelrerio.ta2.taj101.client.ViseltNevBekeres",
				true
		);
		String nevHasznalatKod =
			((String)nevhasznalatComboBox.getSelectedRow().getId());
		if ("O".equals(nevHasznalatKod)) f.setViseltNevMod("O");
			else {
				f.setViseltNevMod(nevHasznalatKod);
				f.setViseltNevMod("-");
			}//else
			f.setVisible(true);
	}//void openViseltNevBekeres()

    /** A születési nevet másolja át a viselt név mezőibe.
	 * 
	 */
	void szulNevToViseltNev()
	{
		// Makes the worn name identical to the birth name. The back "Dr." is cleared and the
		// second surname part left empty, since a birth name has neither. viselMod reads the
		// selected name-use row, so callers run this only when a row is selected.
		viseltDr1TextField.setText(szulDrTextField.getText());
		viseltVezNevTextField.setText(szulVezNevTextField.getText());
		viseltUtoNev1TextField.setText(szulUtoNev1TextField.getText());
		viseltUtoNev2TextField.setText(szulUtoNev2TextField.getText());
		viseltDr2TextField.setText("");
		viseltNevCsupasz.vezNev1 = 	szulVezNevTextField.getText();
		viseltNevCsupasz.vezNev2 = 	"";
		viseltNevCsupasz.utoNev1 = 	szulUtoNev1TextField.getText();
		viseltNevCsupasz.utoNev2 = 	szulUtoNev2TextField.getText();
		viseltNevCsupasz.viselMod = (String)
				nevhasznalatComboBox.getSelectedRow().getId();
	}//void szulNevToViseltNev


	/** Szétszedi a form-on lévő egyben levő viseltnevet a részeire.
	 * 
	 */
	void viseltNevSzetszedes()
	{
		// Sends the three shown worn-name parts to the server with the mode "K" and keeps the
		// split result as viseltNevCsupasz. The name-use code is added afterwards, and with no row
		// selected that step throws. Any failure, including that one, ends in the error message
		// below.
		try {
			TajSzemelyInterfaceClient c = new TajSzemelyInterfaceClient();
			ViseltNev v = new ViseltNev();
			v.vezNev =  viseltVezNevTextField.getText();
			v.utoNev1 = viseltUtoNev1TextField.getText();
			v.utoNev2 = viseltUtoNev2TextField.getText();
			viseltNevCsupasz = c.setCsupaszViseltNev(
										"K",
										v
			);
			viseltNevCsupasz.viselMod = (String)
			nevhasznalatComboBox.getSelectedRow().getId();
		} catch (Exception e) {
			e.printStackTrace();
			JdvMessage.errorMsg(this,
				"Nem sikerült a viseltnév szétszedése!");
		}//catch
	}//void viseltNevSzetszedes

	/**
	 * Keeps the copyObject() results of both addresses as the editable working values and resets
	 * the address change flag. setCimFormChanged compares these against the address objects still
	 * inside szemelyInfo.
	 */
	void cimTaroloFeltoltes() {
		inputLakcim = szemelyInfo.getLakcim().copyObject();
		inputTartCim =
			szemelyInfo.getTartozkodasiCim().copyObject();
		cimFormChanged = false;
	}//void cimTaroloFeltoltes()

		/**
		 * Megvizsgálja, hogy a lakcím és a tartózkodási cím adatai
		 * megváltoztak-e.
		 *  
		 */
		public void setCimFormChanged() {
			// Without a stored temporary address to compare with, the form counts as changed as
			// soon as any address field in either working copy is non-null. Example: only a house
			// number entered gives true. Otherwise each field of both working copies is compared
			// with the stored one, and any difference sets the flag.
			if ( szemelyInfo==null || szemelyInfo.getTartozkodasiCim() == null ) {
				cimFormChanged =
					  JdvCompare.compare(inputLakcim.getIranyitoszam(),null) != 0
					||JdvCompare.compare(inputLakcim.getHazSzam(),null) != 0
					||JdvCompare.compare(inputLakcim.getEpulet(),null) != 0
					||JdvCompare.compare(inputLakcim.getLepcsohaz(),null) != 0
					||JdvCompare.compare(inputLakcim.getSzint(),null) != 0
					||JdvCompare.compare(inputLakcim.getAjto(),null) != 0
					||JdvCompare.compare(inputLakcim.getBejelentkezesDatum(),null) != 0
					||JdvCompare.compare(inputLakcim.getKijelentkezesDatum(),null) != 0
					||JdvCompare.compare(inputLakcim.getJtpId(),null) != 0
					||JdvCompare.compare(inputLakcim.getKozterulet(),null) != 0
					||JdvCompare.compare(inputLakcim.getKtjId(),null) != 0
					||JdvCompare.compare(inputTartCim.getIranyitoszam(),null) != 0
					||JdvCompare.compare(inputTartCim.getHazSzam(),null) != 0
					||JdvCompare.compare(inputTartCim.getEpulet(),null) != 0
					||JdvCompare.compare(inputTartCim.getLepcsohaz(),null) != 0
					||JdvCompare.compare(inputTartCim.getSzint(),null) != 0
					||JdvCompare.compare(inputTartCim.getAjto(),null) != 0
					||JdvCompare.compare(inputTartCim.getBejelentkezesDatum(),null) != 0
					||JdvCompare.compare(inputTartCim.getKijelentkezesDatum(),null) != 0
					||JdvCompare.compare(inputTartCim.getJtpId(),null) != 0
					||JdvCompare.compare(inputTartCim.getKozterulet(),null) != 0
					||JdvCompare.compare(inputTartCim.getKtjId(),null) != 0;
			} else {
				cimFormChanged =
					  JdvCompare.compare(inputLakcim.getIranyitoszam(),
					                     szemelyInfo.getLakcim().getIranyitoszam()) != 0
					||JdvCompare.compare(inputLakcim.getHazSzam(),
					                     szemelyInfo.getLakcim().getHazSzam()) != 0
					||JdvCompare.compare(inputLakcim.getEpulet(),
					                     szemelyInfo.getLakcim().getEpulet()) != 0
					||JdvCompare.compare(inputLakcim.getLepcsohaz(),
					                     szemelyInfo.getLakcim().getLepcsohaz()) != 0
					||JdvCompare.compare(inputLakcim.getSzint(),
					                     szemelyInfo.getLakcim().getSzint()) != 0
					||JdvCompare.compare(inputLakcim.getAjto(),
					                     szemelyInfo.getLakcim().getAjto()) != 0
					||JdvCompare.compare(inputLakcim.getBejelentkezesDatum(),
					                     szemelyInfo.getLakcim().getBejelentkezesDatum()) != 0
					||JdvCompare.compare(inputLakcim.getKijelentkezesDatum(),
					                     szemelyInfo.getLakcim().getKijelentkezesDatum()) != 0
					||JdvCompare.compare(inputLakcim.getJtpId(),
					                     szemelyInfo.getLakcim().getJtpId()) != 0
					||JdvCompare.compare(inputLakcim.getKozterulet(),
					                     szemelyInfo.getLakcim().getKozterulet()) != 0
					||JdvCompare.compare(inputLakcim.getKtjId(),
					                     szemelyInfo.getLakcim().getKtjId()) != 0
					||JdvCompare.compare(inputTartCim.getIranyitoszam(),
					                     szemelyInfo.getTartozkodasiCim().getIranyitoszam()) != 0
					||JdvCompare.compare(inputTartCim.getHazSzam(),
					                     szemelyInfo.getTartozkodasiCim().getHazSzam()) != 0
					||JdvCompare.compare(inputTartCim.getEpulet(),
					                     szemelyInfo.getTartozkodasiCim().getEpulet()) != 0
					||JdvCompare.compare(inputTartCim.getLepcsohaz(),
					                     szemelyInfo.getTartozkodasiCim().getLepcsohaz()) != 0
					||JdvCompare.compare(inputTartCim.getSzint(),
					                     szemelyInfo.getTartozkodasiCim().getSzint()) != 0
					||JdvCompare.compare(inputTartCim.getAjto(),
					                     szemelyInfo.getTartozkodasiCim().getAjto()) != 0
					||JdvCompare.compare(inputTartCim.getBejelentkezesDatum(),
					                     szemelyInfo.getTartozkodasiCim().getBejelentkezesDatum()) != 0
					||JdvCompare.compare(inputTartCim.getKijelentkezesDatum(),
				                         szemelyInfo.getTartozkodasiCim().getKijelentkezesDatum()) != 0
					||JdvCompare.compare(inputTartCim.getJtpId(),
				                         szemelyInfo.getTartozkodasiCim().getJtpId()) != 0
					||JdvCompare.compare(inputTartCim.getKozterulet(),
				                         szemelyInfo.getTartozkodasiCim().getKozterulet()) != 0
					||JdvCompare.compare(inputTartCim.getKtjId(),
					                     szemelyInfo.getTartozkodasiCim().getKtjId()) != 0;
			}//else
		}//public void setCimFormChanged()

		/**
		 * Jelzés a hívó fél számára, hogy az adatok megváltoztak-e a nevükre.
		 *  
		 */
		public void setNevFormChanged() {
			// A birth date that cannot be built is only logged, and szulDate stays null, so it
			// compares as null against the stored date. A combo with no selected row counts as
			// unchanged. A changed selection differing from the stored id counts as a change.
			JdvDate szulDate = null;
			try {
				szulDate = szulIdoPanel.getDate();
			} catch (Exception e) {
				log.error("setNevFormChanged.szülidő képzési hiba!", e);
			}//catch (Exception e)
			// Dr values are compared through drHasznalatToString, so a stored non-blank code
			// against a shown "Dr." is equal. The card flag uses only the card-relevant subset of
			// these tests: birth date, name-use code, worn Dr and the worn name parts.
			nevFormChanged =
					JdvCompare.compare(tajTextField.getText(),
	                           		   szemelyInfo.getTaj()) != 0         // taj
				 ||	JdvCompare.compare(szulDrTextField.getText(),
						               drHasznalatToString(
						              		szemelyInfo.getDrHasznalat()
								       )                               ) != 0// szulDr
				 ||	JdvCompare.compare(szulVezNevTextField.getText(),
	                                       szemelyInfo.getVznIdSajatNev()) != 0
				 ||	JdvCompare.compare(szulUtoNev1TextField.getText(),
                          				   szemelyInfo.getUtoIdSajat1Nev()) != 0
				 ||	JdvCompare.compare(szulUtoNev2TextField.getText(),
	             						   szemelyInfo.getUtoIdSajat2Nev()) != 0
				 ||	JdvCompare.compare(szulDate,
	                      				   szemelyInfo.getSzuletesDatuma()) != 0
				 ||	JdvCompare.compare(szulHelyTextField.getText(),
	    	            				   szemelyInfo.getEtpIdSzulNev()  ) != 0
				 ||	JdvCompare.compare(szulKeruletTextField.getText(),
						           		   JdvStringConv.
						           		   toString(szemelyInfo.
									                getSzuletesKerulet())
						          	     ) != 0
				 || (    csaladiAllapotComboBox.getSelectedRow() != null
					 			     &&
					    JdvCompare.
					    compare(
						    (String)csaladiAllapotComboBox.getSelectedRow().getId(),
						    szemelyInfo.getCsaladiAllapot()
					    ) != 0
				    )
				 ||	JdvCompare.compare(anyjaDrTextField.getText(),
						               drHasznalatToString(
						              		szemelyInfo.getAnyjaDrHasznalat()
						              		              )
								     ) != 0
				 ||	JdvCompare.compare(anyjaVezNevTextField.getText(),
	                      				   szemelyInfo.getVznIdAnyjaNev()) != 0
			     ||	JdvCompare.compare(anyjaUtoNev1TextField.getText(),
	                      				   szemelyInfo.getUtoIdAnyja1Nev()) != 0
			     ||	JdvCompare.compare(anyjaUtoNev2TextField.getText(),
	                   					   szemelyInfo.getUtoIdAnyja2Nev()) != 0
		         ||(     nevhasznalatComboBox.getSelectedRow() != null
					                &&
					 JdvCompare.
					 compare(
						 (String)nevhasznalatComboBox.getSelectedRow().getId(),
						 szemelyInfo.getNevHasznalat()
					 ) != 0
				   )
				 || isViseltDrChanged()
				 ||	JdvCompare.compare(viseltVezNevTextField.getText(),
	                                       szemelyInfo.getViseltVezeteknev()) != 0
			     ||	JdvCompare.compare(viseltUtoNev1TextField.getText(),
	                                       szemelyInfo.getViseltUtonev1()) != 0
				 ||	JdvCompare.compare(viseltUtoNev2TextField.getText(),
	                                       szemelyInfo.getViseltUtonev2()) != 0
		         ||
					(     allampolgarComboBox.getSelectedRow() != null
					 					&&
		    		 JdvCompare.
		    		 compare(
	    				 allampolgarComboBox.getSelectedRow().getId(),
		    		     szemelyInfo.getOrsIdAPolgar()
		    		 ) != 0
		    	   )
		         ||
					(     szulOrszComboBox.getSelectedRow() != null
					 					&&
		    		 JdvCompare.
		    		 compare(
	    				 szulOrszComboBox.getSelectedRow().getId(),
		    		     szemelyInfo.getOreIdSzul()
		    		 ) != 0
		    	   )
				 ;
			// ********** Változott-e a kártya adata ? **********
			kartyaAdatChanged = (
					  JdvCompare.compare(szulDate,
				                         szemelyInfo.getSzuletesDatuma()
					 ) != 0
		         ||
				    (     nevhasznalatComboBox.getSelectedRow() != null
						                    &&
						 JdvCompare.
						 compare(
							 (String)nevhasznalatComboBox.getSelectedRow().getId(),
							 szemelyInfo.getNevHasznalat()
						 ) != 0
				   )
				 || isViseltDrChanged()
				 ||	JdvCompare.compare(viseltVezNevTextField.getText(),
                                           szemelyInfo.getViseltVezeteknev()) != 0
			     ||	JdvCompare.compare(viseltUtoNev1TextField.getText(),
												   szemelyInfo.getViseltUtonev1()) != 0
				 ||	JdvCompare.compare(viseltUtoNev2TextField.getText(),
		                                           szemelyInfo.getViseltUtonev2()) != 0
				) ;
		}//void setNevFormChanged()

		/**
		 * Compares the stored worn Dr code with the two prefix fields. Example: stored "1" with
		 * the front field emptied gives true, and stored "3" with both filled gives false. A
		 * non-blank code other than 1, 2 or 3 always gives false. With no stored code, either
		 * prefix being filled counts as a change.
		 */
		boolean isViseltDrChanged() {
			  boolean retValue = false;
			  if (    szemelyInfo.getViseltDrHasznalat() != null
				   && ! szemelyInfo.getViseltDrHasznalat().trim().equals("")
			  ) {
				  if ( szemelyInfo.getViseltDrHasznalat().trim().equals("1")) {
					  // Változik, ha hiányzik az első, vagy meg van a másik.
					  retValue = viseltDr1TextField.isEmpty()
					  		  || !viseltDr2TextField.isEmpty();  
				  } else if (    szemelyInfo.getViseltDrHasznalat(
						  		).trim().equals("2")) {
					  // Változik, ha hiányzik a második, vagy meg van az első
					  retValue = ! viseltDr1TextField.isEmpty()
					  		  || viseltDr2TextField.isEmpty();
				  } else if (    szemelyInfo.getViseltDrHasznalat(
					  		).trim().equals("3")) {
					  // Változik, ha hiányzik az első vagy a második
					  retValue = viseltDr1TextField.isEmpty()
	  		  				  || viseltDr2TextField.isEmpty();
				  }//else if (    szemelyInfo.getViseltDrHasznalat(
				  return retValue;
			  } else {//if (    szemelyInfo.getViseltDrHasznalat() != null
				  // Régen nem volt, ha most valamelyik megvan, akkor változik.
				  retValue = ! viseltDr1TextField.isEmpty()
				  		  || ! viseltDr2TextField.isEmpty();
			  }//else if (    szemelyInfo.getViseltDrHasznalat() != null
			  return retValue;
		}//boolean isViseltDrChanged()

		/**
		 * Megállapítja, hogy a nyilvántartási adatok megváltoztak-e.
		 *  
		 */
		public void setNyilvFormChanged() {
			// Only the document type, document id and legal-title code in the buffer are compared
			// with the record. Other buffer fields do not affect this flag.
			nyilvFormChanged =
					JdvCompare.compare(nyilvAdatPuffer.dokTip,
                               		   szemelyInfo.getIgazoloDokTipus()           ) != 0
				 ||	JdvCompare.compare(nyilvAdatPuffer.dokAzonosito,
	                                           szemelyInfo.getIgazoloDokumentum()     ) != 0
				 ||	JdvCompare.compare(nyilvAdatPuffer.jogcim,
	                                           szemelyInfo.getJogcim()                ) != 0

				 ;
		}//void setNyilvFormChanged()


		/**
		 * Beállítja, hogy az érvényesség változott-e.
		 * @param ervChanged Erre változtatom rá a hívás szerint
		 */
		public void setErvChanged(boolean ervChanged) {
			// The only place ervChanged is set. The value is taken as given, with no check against
			// the record.
			this.ervChanged = ervChanged;
		}//	public void setErvChanged(boolean ervChanged)

		/**
		 * A nyilvántartási adatok pufferének a feltöltése.
		 *  
		 */
		void nyilvAdatTaroloFeltoltes() {
			// Rebuilds the registration buffer from the loaded record. Text values pass through
			// JdvStringConv.toString into new String objects. Optional values are copied only when
			// non-null, leaving the new buffer's own defaults otherwise. mustRefreshFromHere marks
			// the buffer as freshly loaded from this frame.
			nyilvAdatPuffer = new NyilvAdatPuffer();
			nyilvAdatPuffer.mustRefreshFromHere=true;
			nyilvAdatPuffer.dokTip =
				new String(JdvStringConv.toString(szemelyInfo.getIgazoloDokTipus()));
			nyilvAdatPuffer.dokAzonosito =
				new String(JdvStringConv.toString(szemelyInfo.getIgazoloDokumentum()));
			nyilvAdatPuffer.jogcim =
				new String(JdvStringConv.toString(szemelyInfo.getJogcim()));
			nyilvAdatPuffer.adatforras =
				new String(JdvStringConv.toString(szemelyInfo.getAdatforras()));
			if (szemelyInfo.getBmKapcsolat() != null)
				nyilvAdatPuffer.bmKapcsKod =
				new JdvNumber(szemelyInfo.getBmKapcsolat());
			if (szemelyInfo.getSzinkronizalasDatum() != null)
				nyilvAdatPuffer.utolsoSzinkDatum =
				(JdvDate) szemelyInfo.getSzinkronizalasDatum().clone();
			if (szemelyInfo.getSzinkronizalniBoo() != null)
				nyilvAdatPuffer.szinkronizalni =
				new Boolean(szemelyInfo.getSzinkronizalniBoo().booleanValue());
			if (szemelyInfo.getOepKK() != null)
				nyilvAdatPuffer.oepKK = szemelyInfo.getOepKK();

			// Both validity radios start unselected. The refusal-reason button is shown only for
			// validity statuses 6, 7 and 8.
			nyilvAdatPuffer.erv1RadioSelected = false;
			nyilvAdatPuffer.erv2RadioSelected = false;
			// az érvényességi státusz kódja szerint
			nyilvAdatPuffer.elutasitasOkaButtonVisible =
				szemelyInfo.getErvStatusz() == 6
				||
				szemelyInfo.getErvStatusz() == 7
				||
				szemelyInfo.getErvStatusz() == 8
			;
			// Radio labels depend on mode and validity status. In current modification, status 1
			// offers the second choice only when a validity-change document type exists. Statuses
			// 2 to 4 offer both choices, and 6 and 7 offer only the first. Other statuses and
			// modes leave the buffer's defaults.
			switch(getOperation()) {
				case OPERATION_MOD_AKTUALIS :
					if (      szemelyInfo.getErvStatusz() == 1    ) {
						nyilvAdatPuffer.erv1RadioText = "Érvénytelenít";

						if (      szemelyInfo.getErvenyvaltozasDokTipus()
								   != null
						) {
							nyilvAdatPuffer.erv2RadioText = "Értéket módosít";
						}//if (      szemelyInfo.getErvenyvaltozasDokTipus() != null)
					} else if (      szemelyInfo.getErvStatusz() == 2   ) {
						nyilvAdatPuffer.erv1RadioText = "Újra érvényesít";
						nyilvAdatPuffer.erv2RadioText = "Értéket módosít";
					} else if (      szemelyInfo.getErvStatusz() == 3   ) {
						nyilvAdatPuffer.erv1RadioText =
									"Érvénytelenítésre kijelölést töröl";
						nyilvAdatPuffer.erv2RadioText = "Értéket módosít";
					} else if (      szemelyInfo.getErvStatusz() == 4   ) {
						nyilvAdatPuffer.erv1RadioText =
									"Újraérvényesítésre kijelölést töröl";
						nyilvAdatPuffer.erv2RadioText = "Értéket módosít";
					} else if (      szemelyInfo.getErvStatusz() == 6   ) {
						nyilvAdatPuffer.erv1RadioText = "Érvénytelenít";
						nyilvAdatPuffer.erv2RadioText = null;
					} else if (      szemelyInfo.getErvStatusz() == 7   ) {
						nyilvAdatPuffer.erv1RadioText = "Újra érvényesít";
						nyilvAdatPuffer.erv2RadioText = null;
					} 
					break;
				// For a replacement record, statuses 5 and 2 both clear the two labels, so no
				// validity action is offered.
				case OPERATION_MOD_POTLAS :
					if (    szemelyInfo.getErvStatusz() == 5     ) {
						nyilvAdatPuffer.erv1RadioText = null;
						nyilvAdatPuffer.erv2RadioText = null;
					} else if (      szemelyInfo.getErvStatusz() == 2       ) {
						nyilvAdatPuffer.erv1RadioText = null;
						nyilvAdatPuffer.erv2RadioText = null;
					}//else if (      szemelyInfo.getErvStatusz()
					break;
			}//switch(getOperation())
			// Validity start for statuses 1, 3 and 8 is the validity-change date, or failing that
			// the record's creation time. Statuses 4 and 7 use the pending revision date. Any
			// other status keeps the default.
			if (
				       szemelyInfo.getErvStatusz() == 1
					|| szemelyInfo.getErvStatusz() == 3
					|| szemelyInfo.getErvStatusz() == 8
			){
				if (szemelyInfo.getErvenyvaltozasDatum() != null) {
					nyilvAdatPuffer.ervKezd =
						(JdvDate) szemelyInfo.getErvenyvaltozasDatum().clone();
				} else {
					nyilvAdatPuffer.ervKezd =
						new JdvDate(szemelyInfo.getLetrehozasIdo());
				}//else
			} else if (      szemelyInfo.getErvStatusz() == 4
					|| szemelyInfo.getErvStatusz() == 7
			) {
				nyilvAdatPuffer.ervKezd =
					new JdvDate(szemelyInfo.getRevErvenyvaltozasDatum());
			}// else if (      szemelyInfo.getErvStatusz()
			// The invalidity block is filled in a separate public method, so that it can be
			// rebuilt later from szemelyInfo without resetting the rest of the buffer.
			nyilvAdatErvBlokkTaroloFeltoltes();
			nyilvAdatPuffer.letrehozo = szemelyInfo.getLetrehozo();
			nyilvAdatPuffer.modosito = szemelyInfo.getModosito();
			nyilvAdatPuffer.hatIgLejarat = szemelyInfo.getHatIgLejarat();
		}//void nyilvAdatTaroloFeltoltes()

		public void nyilvAdatErvBlokkTaroloFeltoltes() {
			// All eight invalidity fields are cleared first, so that values from an earlier fill
			// never survive when the new source lacks them.
			nyilvAdatPuffer.ervtelenOk = null;
			nyilvAdatPuffer.ervtelenDatum = null;
			nyilvAdatPuffer.ervbenTaj = null;
			nyilvAdatPuffer.ervValtDokTip = null;
			nyilvAdatPuffer.ervvaltDokAzonosito = null;
			nyilvAdatPuffer.halalOrszag = null;
			nyilvAdatPuffer.halalOrszagNev = null;
			nyilvAdatPuffer.halalHely = null;

			nyilvAdatPuffer.ervStatuszText =
				new String(JdvStringConv.toString(szemelyInfo.getErvStatuszNev()));
			// nem megtekintéskor, ha van rev érvénytelenség, a rev adatokból töltök
			if (    !isOperationView()
					&&
					(     szemelyInfo.getRevErvenytelen() != null
						   && !szemelyInfo.getRevErvenytelen().equals("")    )
			){
				// Outside view modes, a non-empty pending revision reason wins, and the whole
				// block comes from the revision values. For the date, the revision's death date is
				// preferred over its change date, and it stays null if both are missing.
				nyilvAdatPuffer.ervtelenOk =
					new String(JdvStringConv.toString(szemelyInfo.getRevErvenytelen()));
				if (szemelyInfo.getRevHalalozasDatum() != null) {
					nyilvAdatPuffer.ervtelenDatum =
						(JdvDate) szemelyInfo.getRevHalalozasDatum().clone();
				} else if (szemelyInfo.getRevErvenyvaltozasDatum() != null) {
					nyilvAdatPuffer.ervtelenDatum =
						(JdvDate) szemelyInfo.getRevErvenyvaltozasDatum().clone();
				}//else if (szemelyInfo.getRevErvenyvaltozasDatum() != null) 
				nyilvAdatPuffer.ervbenTaj =
					new String(JdvStringConv.toString(szemelyInfo.getRevSzmTaj()));
				nyilvAdatPuffer.ervValtDokTip =
					new String(JdvStringConv.toString(szemelyInfo.getRevErvenyvaltozasDokTipus()));
				nyilvAdatPuffer.ervvaltDokAzonosito =
					new String(JdvStringConv.toString(szemelyInfo.getRevErvenyvaltozasDok()));
				if ( szemelyInfo.getRevOreId() != null) {
					nyilvAdatPuffer.halalOrszag =
						new JdvNumber(szemelyInfo.getRevOreId());
				}//if ( szemelyInfo.getRevOreId() != null)
				nyilvAdatPuffer.halalOrszagNev =
					new String(JdvStringConv.toString(szemelyInfo.getRevOreIdHalNev()));
				nyilvAdatPuffer.halalHely =
					new String(JdvStringConv.toString(szemelyInfo.getRevEtpIdNev()));
			} else {
				// From the current record the reason is always set, possibly to "". Dates are
				// filled only when a reason exists, with the death date preferred over the
				// validity-change date.
				nyilvAdatPuffer.ervtelenOk =
					new String(JdvStringConv.toString(szemelyInfo.getErvenytelen()));
				if (	   szemelyInfo.getErvenytelen() != null
							  && !szemelyInfo.getErvenytelen().equals("")
				) {
					if (szemelyInfo.getHalalozasDatum() != null) {
						nyilvAdatPuffer.ervtelenDatum =
							(JdvDate) szemelyInfo.getHalalozasDatum().clone();
					} else if (szemelyInfo.getErvenyvaltozasDatum() != null) {
						nyilvAdatPuffer.ervtelenDatum =
							(JdvDate) szemelyInfo.getErvenyvaltozasDatum().clone();
					}//else if (szemelyInfo.getErvenyvaltozasDatum() != null) 
				}
				nyilvAdatPuffer.ervbenTaj =
					new String(JdvStringConv.toString(szemelyInfo.getSzmTaj()));
				nyilvAdatPuffer.ervValtDokTip =
					new String(JdvStringConv.toString(szemelyInfo.getErvenyvaltozasDokTipus()));
				nyilvAdatPuffer.ervvaltDokAzonosito =
					new String(JdvStringConv.toString(szemelyInfo.getErvenyvaltozasDok()));
				if ( szemelyInfo.getOreIdHal() != null) {
					nyilvAdatPuffer.halalOrszag =
						new JdvNumber(szemelyInfo.getOreIdHal());
				}//if ( szemelyInfo.getOreIdHal() != null)
				nyilvAdatPuffer.halalOrszagNev =
					new String(JdvStringConv.toString(szemelyInfo.getOreIdHalNev()));
				nyilvAdatPuffer.halalHely =
					new String(JdvStringConv.toString(szemelyInfo.getEtpIdHalNev()));
			}//else
		}//public void nyilvAdatErvBlokkTaroloFeltoltes();

		void nevAdatPufferFeltoltes(){
			// Collects the current field values into a fresh buffer for the address child frame.
			// Each Dr prefix becomes the code "1" or null. The two worn prefixes become one code,
			// the reverse of the mapping in setValues: both give "3", front only "1", back only
			// "2", neither "". An exception is logged, and the values filled up to that point
			// remain.
			nevAdatPuffer = new NevAdatPuffer();
			try {
				nevAdatPuffer.tajSzam = tajTextField.getText();
				if (szulDrTextField.isEmpty()) {
					nevAdatPuffer.szulDr = null;
				} else {
					nevAdatPuffer.szulDr = "1";
				}//else
				nevAdatPuffer.szulVezNev = szulVezNevTextField.getText();
				nevAdatPuffer.szulUtoNev1 = szulUtoNev1TextField.getText();
				nevAdatPuffer.szulUtoNev2 = szulUtoNev2TextField.getText();
				nevAdatPuffer.szulIdo = szulIdoPanel.getDate();
				nevAdatPuffer.szulHely = szulHelyTextField.getText();
				nevAdatPuffer.szulKerulet = szulKeruletTextField.getText();
				nevAdatPuffer.neme = getNeme();
				if (csaladiAllapotComboBox.getSelectedRow() != null) {
					nevAdatPuffer.csaladiAllapot =
						(String)csaladiAllapotComboBox.getSelectedRow().getId();
				}//if (csaladiAllapotComboBox.getSelectedRow() != null)
				if (anyjaDrTextField.isEmpty()) {
					nevAdatPuffer.anyjaDr = null;
				} else {
					nevAdatPuffer.anyjaDr = "1";
				}//else
				nevAdatPuffer.anyjaVezNev = anyjaVezNevTextField.getText();
				nevAdatPuffer.anyjaUtoNev1 = anyjaUtoNev1TextField.getText();
				nevAdatPuffer.anyjaUtoNev2 = anyjaUtoNev2TextField.getText();
				// The name-use row is read without a null check. This is reached only after
				// validFrame, which requires a selected row in non-view modes.
				nevAdatPuffer.nevhasznalat =
					(String)nevhasznalatComboBox.getSelectedRow().getId();
				nevAdatPuffer.viseltDr = "";
				if (    !viseltDr1TextField.isEmpty()
					 	        &&
					    !viseltDr2TextField.isEmpty()    ) {
					nevAdatPuffer.viseltDr = "3";
				} else if (!viseltDr1TextField.isEmpty()) {
					nevAdatPuffer.viseltDr = "1";
				} else if (!viseltDr2TextField.isEmpty()) {
					nevAdatPuffer.viseltDr = "2";
				}//else 
				nevAdatPuffer.viseltVezNev = viseltVezNevTextField.getText();
				nevAdatPuffer.viseltUtoNev1 = viseltUtoNev1TextField.getText();
				nevAdatPuffer.viseltUtoNev2 = viseltUtoNev2TextField.getText();
				if (allampolgarComboBox.getSelectedRow() != null) {
					nevAdatPuffer.allampolgar =
						(JdvNumber)allampolgarComboBox.getSelectedRow().getId();
				}//if (allampolgarComboBox.getSelectedRow() != null)
				// The birth country is stored as the combo's text, while citizenship is stored as
				// the row id cast to JdvNumber.
				nevAdatPuffer.oreIdSzulNev = szulOrszComboBox.getText();
			} catch (Exception e) {
				log.error("Nem sikerült a névadatpuffer feltöltése!", e);
			}//catch (Exception e)
		}//void nevAdatPufferFeltoltes()


		//Publikus getter-ek setterek:
	    public String  getSzulDr(){
			// The public getters read the live field text, not the loaded record, so they show
			// unsaved edits.
			return szulDrTextField.getText();
		}//String  getSzulDr()
	    public String  getVezetekNev(){
			return szulVezNevTextField.getText();
		}//String  getVezetekNev()
	    public String  getUtoNev1(){
			return szulUtoNev1TextField.getText();
		}//String  getUtoNev1()
	    public String  getUtoNev2(){
			return szulUtoNev2TextField.getText();
		}//String  getUtoNev2()
	    public String  getNeme()
	    {
	      // Returns "1" for male, "2" for female and null when neither is selected. validFrame
	      // relies on the null to demand a sex.
	      String retValue = null;
	      if     (ferfiRadioButton.isSelected()) retValue = "1";
	      else if(noRadioButton.isSelected())    retValue = "2";
	      return retValue;
	    }//String  getNeme()

	    /**
		 * A megadott névrészekből összerakatja és kitölti a viselt név mezőit.
		 */
	    public void setViseltnevFields( String drElol,
				                       String veznev1,
				                       String veznev2,
				                       String utonev1,
				                       String utonev2,
				                       String drHatul,
				                       String ujutonev1,
				                       String ujutonev2
	    	                         )
	    {
			// Builds the worn name from the parts given, typically by the worn-name dialog. The
			// parts and the selected name-use code go into a new CsupaszNev, and the prefixes are
			// set directly. The server composes the display name in mode "K". If that call fails,
			// a message is shown and the three fields take the values of the ViseltNev created at
			// the start.
			ViseltNev viseltNev = new ViseltNev();
			viseltNevCsupasz = new CsupaszNev();
			viseltNevCsupasz.viselMod = (String)
				        nevhasznalatComboBox.getSelectedRow().getId();
			viseltNevCsupasz.vezNev1 = veznev1;
			viseltNevCsupasz.vezNev2 = veznev2;
			viseltNevCsupasz.utoNev1 = utonev1;
			viseltNevCsupasz.utoNev2 = utonev2;
			viseltNevCsupasz.ujutoNev1 = ujutonev1;
			viseltNevCsupasz.ujutoNev2 = ujutonev2;
			viseltDr1TextField.setText(drElol);
			viseltDr2TextField.setText(drHatul);
			try {
				TajSzemelyInterfaceClient c = new TajSzemelyInterfaceClient();
				viseltNev = c.setViseltNev("K",
											veznev1,
											veznev2,
											utonev1,
											utonev2,
											ujutonev1,
											ujutonev2
				);
			} catch (Exception e) {//Nem sikerült a viseltnév összerakása
				e.printStackTrace();
				JdvMessage.errorMsg(this,
					"Nem sikerült a viseltnév összerakása!");
			}//catch
			viseltVezNevTextField.setText(viseltNev.vezNev);
			viseltUtoNev1TextField.setText(viseltNev.utoNev1);
			viseltUtoNev2TextField.setText(viseltNev.utoNev2);
	    }//void setViseltnevFields

	    /**
		 * Ellenőrzi a képernyő kitöltését.
		 * 
		 */
	    boolean validFrame()
		{
			// Checks the form before a child frame opens. View modes return true at once.
			// Otherwise the required fields are checked in a fixed order, and the first failure
			// gives one message, focus on that field and false. Then codebook checks may ask for
			// confirmation, where a no returns false at once. Then the name-use mode is required,
			// plus the TAJ number for replacement. Only full success refreshes the name change
			// flags.
			boolean retValue = true;
			if (!this.isOperationView())  {
				if (  nevhasznalatComboBox.getSelectedRow() != null
				                &&
				 ((String)nevhasznalatComboBox.getSelectedRow().getId()).
				                equalsIgnoreCase("1")
				) {
		    		// Copying before the checks makes the worn name reflect the latest birth name
		    		// when name-use "1" is selected.
		    		szulNevToViseltNev();
		    	}
				JdvTextField wrongField = null;
				String szülOrsz = szulOrszComboBox.getText();
				try {
					if (szulVezNevTextField.isEmpty()) {
						JdvMessage.errorMsg(this,
						"Kötelező megadni a vezetéknevet!");
						szulVezNevTextField.requestFocus();
						retValue = false;
					} else if (szulUtoNev1TextField.isEmpty()) {
						JdvMessage.errorMsg(this,
						"Kötelező megadni az utónevet!"
						);
						szulUtoNev1TextField.requestFocus();
						retValue = false;
					} else if (szulIdoPanel.isEmpty()) {
						JdvMessage.errorMsg(this,
					     "Kötelező megadni a születési dátumot!"
					    );
						szulIdoPanel.requestFocustoFirstField();
						retValue = false;
					} else if (!szulIdoPanel.isValidDatum()) {
						JdvMessage.errorMsg(this,
							"A születési dátum értéke nem értelmezhető dátumként!"
						);
						szulIdoPanel.requestFocustoFirstField();
						retValue = false;
					} else if (szulHelyTextField.isEmpty()) {
						JdvMessage.errorMsg(this,
							"Kötelező megadni a születési helyet!");
						szulHelyTextField.requestFocus();
						retValue = false;
					} else if(anyjaVezNevTextField.isEmpty()) {
						JdvMessage.errorMsg(this,
						"Kötelező megadni az anyja vezetéknevét!"
						);
						anyjaVezNevTextField.requestFocus();
						retValue = false;
					} else if(anyjaUtoNev1TextField.isEmpty()) {
						JdvMessage.errorMsg(this,
						"Kötelező megadni az anyja utónevét!"
						);
						anyjaUtoNev1TextField.requestFocus();
						retValue = false;
					} else if(getNeme() == null) {
						JdvMessage.errorMsg(this, "A személy nemének a megadása kötelező!");
						ferfiRadioButton.requestFocus();
						retValue = false;
					} else if(szülOrsz.equals("")) {
						JdvMessage.errorMsg(this,
						"Kötelező megadni a születés országát!");
						szulOrszComboBox.requestFocus();
						retValue = false;
					} else if (vaneAposztrof()) {
						JdvMessage.errorMsg(this, "A beírt karakterek nem tartalmazhatnak ' jelet!");
						retValue = false;
					}
					if (retValue) {
						//lefuttatom az ellenőrzést,
						refreshKodszotarosAdatok();
						for (int i = 0; i < kodszotarosAdatok.length; i++) {
							// Values already confirmed or accepted are skipped. Confirming below
							// copies the current value into the old column, so the same value is
							// never asked about twice.
							if (kodszotarosAdatok[i][KD_AKTUALIS_ERTEK].equals(kodszotarosAdatok[i][KD_REGI_ERTEK]))
								continue;
							if (kodszotarosAdatok[i][KD_VAN_NINCS].equals("van")) {
								// Only rows whose label contains "1" (the person's and the
								// mother's first given name) get the sex check. A second given
								// name found with a different sex is passed without a question.
								if (       kodszotarosAdatok[i][KD_TIPUS].equals("utonev")
										&& kodszotarosAdatok[i][KD_SZOVEG].indexOf("1") > -1 
								) {
									if (!nemeRendben(i)){
										String msg = "";
										String ki = szemelyVagyAnyja(i);
										// An empty recorded sex means the name has none on record.
										// Example: the lookup returns "van" with "", nemeRendben
										// fails because "" differs from the person's sex, and the
										// first message is chosen.
										if (kodszotarosAdatok[i][KD_UTONEV_NEME].length() == 0) {
											msg = ki + " utónevéhez nincsen nyilvántartott nem. " +
													"Mégis rögzíti a nevet?";
										} else {
											msg = ki + " utónevének neme nem egyezik a névhez " +
													"nyilvántartott nemmel. Mégis rögzíti az " +
													"eltérő nem-mel?";
										}
										if (!JdvMessage.yesNo(this, msg))
											return false;
										kodszotarosAdatok[i][KD_REGI_ERTEK] = 
												kodszotarosAdatok[i][KD_AKTUALIS_ERTEK];
									}
								}
							} else {
								// jóváhagyás után a régi értéket is átírom, hogy
								// változatlan értéknél ne kérdezzen újra
								if (
										!JdvMessage.javitas_Jovahagyva(
												this,    
												"A(z) '"  + kodszotarosAdatok[i][KD_SZOVEG]
												+ "' mező értéke még nem szerepel a kódtárban!"
										)
								) {
									// Declining the correction prompt for an unknown codebook
									// value stops validation at once with false. No focus change
									// is made and the change flags are not refreshed.
									return false;
								} else {
									kodszotarosAdatok[i][KD_REGI_ERTEK] = 
											kodszotarosAdatok[i][KD_AKTUALIS_ERTEK];
								}
							}
						}
					}//if (retValue)
					if (retValue) {
						// Checked only after the codebook pass, so a missing name-use mode is
						// reported even if every earlier check passed.
						if (nevhasznalatComboBox.getSelectedRow() == null) {
							JdvMessage.errorMsg(this,
								"Kötelező megadni a névviselési módot!");
							nevhasznalatComboBox.requestFocus();
							retValue = false;
						} else if (    getOperation() == OPERATION_TAJPOTLAS
									    && tajTextField.isEmpty()                ) {
								JdvMessage.errorMsg(this,
								"Kötelező megadni a tajszámot!");
							tajTextField.requestFocus();
							retValue = false;
						}//else if (    getOperation() == OPERATION_TAJPOTLAS
					} else if (wrongField != null) {
						wrongField.requestFocus();
					}//	else if (wrongField != null) 
					// The name and card change flags are refreshed only when everything passed. A
					// failed check leaves them as they were.
					if (retValue) setNevFormChanged();
				} catch (Exception e) {
					retValue = false;
					JdvMessage.errorMsg(this,
					"Nem sikerült a képernyő kitöltésének ellenőrzése!");
					e.printStackTrace();
				}//catch
			}//	if (!this.isOperationView())  
			return retValue;
		}//boolean validFrame()


		/**
		 * Returns true if any of the eight free-text fields contains an apostrophe.
		 */
		private boolean vaneAposztrof() {
			boolean valasz=false;
			if (   szulVezNevTextField.getText().indexOf("'")> -1
				|| szulUtoNev1TextField.getText().indexOf("'")> -1
				|| szulUtoNev2TextField.getText().indexOf("'")> -1
				|| szulHelyTextField.getText().indexOf("'")> -1
				|| szulKeruletTextField.getText().indexOf("'")> -1
				|| anyjaVezNevTextField.getText().indexOf("'")> -1
				|| anyjaUtoNev1TextField.getText().indexOf("'")> -1
				|| anyjaUtoNev2TextField.getText().indexOf("'")> -1 ) {
					valasz=true;
				}
			return valasz;
		}//private boolean vaneAposztrof()

		/**
		 * Reports whether the sex changed since the last check and records the new value, so a
		 * second call without a new change returns false.
		 */
		private boolean voltNemeValtozas() {
			String nemeJelenlegiErtek = BszjUtil.notNullString(getNeme()); 
			boolean voltValtozas = !nemeRegiErtek.equals(nemeJelenlegiErtek);  
			nemeRegiErtek = nemeJelenlegiErtek;
			return voltValtozas;
		}//private boolean voltNemeValtozas()

		/**
		 * Sets the old and current columns of every row to the same value, so no lookup happens
		 * until a field differs from what was shown. Row 7 reads the birth-country editor text
		 * trimmed, cast to JdvTextField.
		 */
		private void initKodszotarosAdatok() {
			nemeRegiErtek = BszjUtil.notNullString(getNeme()); 
			setKodszotarosAdatok(0, szulVezNevTextField.getText());
			setKodszotarosAdatok(1, szulUtoNev1TextField.getText());
			setKodszotarosAdatok(2, szulUtoNev2TextField.getText());
			setKodszotarosAdatok(3, szulHelyTextField.getText());
			setKodszotarosAdatok(4, anyjaVezNevTextField.getText());
			setKodszotarosAdatok(5, anyjaUtoNev1TextField.getText());
			setKodszotarosAdatok(6, anyjaUtoNev2TextField.getText());
			setKodszotarosAdatok(7, ((JdvTextField)szulOrszComboBox.getEditor().getEditorComponent()).getText().trim());
		}//private void initKodszotarosAdatok()

		private void setKodszotarosAdatok(int rowNumber, String value) {
			kodszotarosAdatok[rowNumber][KD_AKTUALIS_ERTEK] = value;
			kodszotarosAdatok[rowNumber][KD_REGI_ERTEK] = value;
		}//private void setKodszotarosAdatok(int rowNumber, String value) 

		/**
		 * A sex change forces row 1 to be checked again. Wrapping the old value in underscores
		 * makes it differ from the current one, e.g. "ANNA" becomes "__ANNA__". This must happen
		 * before row 1 is refreshed. Mother rows are not affected, since their sex is fixed.
		 */
		private void refreshKodszotarosAdatok() throws Exception {
			refreshKodszotarosAdatok(0, szulVezNevTextField.getText());
			if (voltNemeValtozas())
				kodszotarosAdatok[1][KD_REGI_ERTEK] = "__" + 
					kodszotarosAdatok[1][KD_AKTUALIS_ERTEK] + "__";
			refreshKodszotarosAdatok(1, szulUtoNev1TextField.getText());
			refreshKodszotarosAdatok(2, szulUtoNev2TextField.getText());
			refreshKodszotarosAdatok(3, szulHelyTextField.getText());
			refreshKodszotarosAdatok(4, anyjaVezNevTextField.getText());
			refreshKodszotarosAdatok(5, anyjaUtoNev1TextField.getText());
			refreshKodszotarosAdatok(6, anyjaUtoNev2TextField.getText());
			refreshKodszotarosAdatok(7, 
					((JdvTextField)szulOrszComboBox.getEditor().getEditorComponent()).getText().trim());
		}//private void refreshKodszotarosAdatok() throws Exception 

		/**
		 * Stores the trimmed value (null becomes "") as current and looks it up only if it differs
		 * from the old value. For first names, the answer carries presence and recorded sex, and
		 * the value becomes old only when it is found and the sex matches. Other types are
		 * accepted as old as soon as they are found. A value not found keeps its old entry, so
		 * validFrame asks about it.
		 */
		private void refreshKodszotarosAdatok(int rowNumber, String value) throws Exception {
			String kodTipus = kodszotarosAdatok[rowNumber][KD_TIPUS];
			if (value == null)
				value = "";
			value = value.trim();
			kodszotarosAdatok[rowNumber][KD_AKTUALIS_ERTEK] = value;
			// Ha nem módosult az érték, akkor nem kérdezem le újra
			if (!kodszotarosAdatok[rowNumber][KD_AKTUALIS_ERTEK].equals(
					kodszotarosAdatok[rowNumber][KD_REGI_ERTEK]
			)) {
				if (kodTipus.equals("utonev")) {
						String[] vanEsNeme = ellenorzes.ellenorzesUtonev(value);
						if ("van".equals(vanEsNeme[0])) {
							kodszotarosAdatok[rowNumber][KD_VAN_NINCS] = "van";
							kodszotarosAdatok[rowNumber][KD_UTONEV_NEME] = vanEsNeme[1];
							if (nemeRendben(rowNumber))
								kodszotarosAdatok[rowNumber][KD_REGI_ERTEK] = value;
						} else {//if ("van".equals(vanEsNeme[0]))
							kodszotarosAdatok[rowNumber][KD_VAN_NINCS] = "nincs";
							kodszotarosAdatok[rowNumber][KD_UTONEV_NEME] = "";
						}//else 
				} else {
						kodszotarosAdatok[rowNumber][KD_UTONEV_NEME] = "";
						boolean van = ellenorzes.ellenorzes(kodTipus, value);
						if (van) {
							kodszotarosAdatok[rowNumber][KD_VAN_NINCS] = "van";
							kodszotarosAdatok[rowNumber][KD_REGI_ERTEK] = value;
						} else {
							kodszotarosAdatok[rowNumber][KD_VAN_NINCS] = "nincs";
						}
				}
			}
		}//private void refreshKodszotarosAdatok(int rowNumber, String value)

		/**
		 * A nem megfelelőség ellenőrzése
		 */
		private boolean nemeRendben(int rowNumber){
			// A recorded sex of "0" always passes. Any other value must equal the person's sex,
			// taken from getNeme, or "2" for rows labelled with "Anyja". Example: the mother's
			// first name recorded as "1" gives false, and recorded as "2" gives true.
			String utonevNeme = kodszotarosAdatok[rowNumber][KD_UTONEV_NEME];
			String szemelyNeme = "";
			if (kodszotarosAdatok[rowNumber][KD_SZOVEG].indexOf("Anyja") == -1)
				szemelyNeme = getNeme();
			else
				szemelyNeme = "2";
			if (!"0".equals(utonevNeme) && !szemelyNeme.equals(utonevNeme))
				return false;
			return true;
		}//private boolean nemeRendben(int rowNumber)

		/**
		 * Picks the subject of the sex message from the row label, using the same "Anyja" test as
		 * nemeRendben.
		 */
		private String szemelyVagyAnyja(int rowNumber) {
			String szoveg = "";
			if (kodszotarosAdatok[rowNumber][KD_SZOVEG].indexOf("Anyja") == -1)
				szoveg = "A személy";
			else
				szoveg = "Az anyja";
			return szoveg;
		}//private String szemelyVagyAnyja(int rowNumber)

		/**
		 * Megmondja, hogy "view" műveleti módban vagyunk-e vagy sem.
		 * 
		 * @return igaz: "view", hamis: nem view
		 */
		public boolean isOperationView(){
			// True only for the three view codes. validFrame, closeFrameAccepting and the
			// invalidity block depend on it.
			return    getOperation() == OPERATION_VIEW_AKTUALIS
          				 ||getOperation() == OPERATION_VIEW_ARCHIV
          				 ||getOperation() == OPERATION_VIEW_POTLAS ;
	    }//boolean isOperationView(){
		
		public boolean isCimFormChanged() {
			return cimFormChanged;
		}//public boolean isCimFormChanged()

		public boolean isNevFormChanged() {
			return nevFormChanged;
		}//public boolean isNevFormChanged()

		public boolean isNyilvFormChanged() {
			return nyilvFormChanged;
		}//public boolean isNyilvFormChanged()

		public boolean isErvChanged() {
			return ervChanged;
		}//public boolean isErvChanged()

		public boolean isKartyaAdatChanged() {
			// Adds one comparison to the stored card flag: the expiry date in the registration
			// buffer, which the child frame may edit, against the record. A change there counts
			// even after setNevFormChanged last ran.
			boolean b = kartyaAdatChanged ||
						JdvCompare.compare(
							nyilvAdatPuffer.hatIgLejarat,
							szemelyInfo.getHatIgLejarat()
						) != 0
			;
			return b;
		}//	public boolean isKartyaAdatChanged()

		/**
		 * A szülő ablakok között keresett BA_11 ablakból adja vissza az
		 * AtiId-t.
		 * 
		 * @return az ATI azonosító értékét adja vissza objektumban, null, ha
		 * nincs a FRAME-eim között BA_11
		 */
		public JdvNumber getAtiId() {
			// Looks for a parent frame registered as "BA_11" and returns its ATI id, or null if
			// there is none. szemelyInfoRefresh passes the result to the server.
			JdvNumber retValue = null;
			log.debug("getAtiId() is called.");
			if ((getParentFrame("BA_11")) != null) {
				log.debug("There is BA_11 parentframe in the getAtiId().");
				retValue = ((BA_11)getParentFrame("BA_11")).
					getAtiId();
			}//if ((getParentFrame("BA_11")) != null)
			log.debug("In the getAtiId() the retvalue is "+retValue+".");
			return retValue;
		}//	public JdvNumber getAtiId()

		/**
		 * A szülő ablakok láncában megkeresi az első iktatószámot.
		 * 
		 * @return iktatószám érték, null, ha nincs.
		 */
		public JdvNumber getIktatoszam(){
			// Walks up the parent chain and returns the first non-null case number from a frame
			// implementing GetIktatoszam. A frame implementing it but returning null is passed
			// over. Each step casts the current frame to JdvFrame to reach the next parent.
			JdvNumber retValue = null;
			boolean tovább = true;
			
			Object f = getParentFrame();
			while ( f!=null && tovább ) {
				if ( f instanceof GetIktatoszam &&
						(((GetIktatoszam)f).getIktatoszam()!=null))
				{
					tovább = false;
					retValue = ((GetIktatoszam)f).getIktatoszam();
				}else{
					f=((JdvFrame)f).getParentFrame();
				} // (f instanceof )
			} // while
			if(retValue!=null) {
				log.debug("iktatoszam= "+retValue.toString());
			} else {
				log.debug("iktatoszam is not found");
			}
			return retValue;
		} // getIktatoszam()

		/**
		 * A hívó ablaktól kérdezi le a hívás helyét.
		 * 
		 * @return a hívás helye, 0, ha a hívó nem adja meg
		 */
		public short getHivasHelye() {
			// Returns 0 unless the parent implements SzemelyReszletesAdatFrissitesInterface. The
			// value goes to the server call and decides whether the registration button is hidden
			// (value 6).
			short retValue = 0;
			if (getParentFrame() instanceof SzemelyReszletesAdatFrissitesInterface) {
		        retValue =
		        	((SzemelyReszletesAdatFrissitesInterface)
		        			getParentFrame()
		        	).getHivasHelye();
			}//if (getParentFrame() instanceof SzemelyReszletesAdatFrissitesInterface)
			return retValue;
		}//public short getHivasHelye()


		/**
		 * Bezáráskor a hívó ablaknak átadja a limitszámot (ganyolas).
		 * 
		 */
		public void closeFrame() {
			// Before the frame closes, a parent implementing
			// SzemelyReszletesAdatFrissitesInterface gets a limit number through ganyolas. Entry
			// passes -1, or -2 if isVisszaFolyamatban, together with the record's TAJ. Replacement
			// passes the same numbers with an empty TAJ. Other modes pass the record's event
			// limit, or -2. super.closeFrame always runs last, whatever the parent type.
			if (getParentFrame() instanceof SzemelyReszletesAdatFrissitesInterface) {
        		SzemelyReszletesAdatFrissitesInterface f =
        			(SzemelyReszletesAdatFrissitesInterface) getParentFrame();
				if (getOperation() == OPERATION_SZEMELYFELVITEL) {
					if (!isVisszaFolyamatban() ) {
						log.debug("(új beléptetés)gány hívás limitszám: -1");
						log.debug("                          taj:"+szemelyInfo.getTaj());
						f.ganyolas(new JdvNumber(-1.0), szemelyInfo.getTaj());
					} else {
						log.debug("(új beléptetés)gány hívás limitszám: -2");
						log.debug("                          taj:"+szemelyInfo.getTaj());
						f.ganyolas(new JdvNumber(-2.0), szemelyInfo.getTaj());
					}//else
				} else if (getOperation() == OPERATION_TAJPOTLAS) {
					if (!isVisszaFolyamatban() ) {
						log.debug("(pótlás)gány hívás limitszám: -1");
						f.ganyolas(new JdvNumber(-1.0), "");
					} else {
						log.debug("(pótlás)gány hívás limitszám: -2");
						f.ganyolas(new JdvNumber(-2.0), "");
					}//else
				} else {
					if (!isVisszaFolyamatban() ) {
						log.debug("gány hívás limitszám:"+szemelyInfo.getEsemenyUtanLimit().toString());
						f.ganyolas(szemelyInfo.getEsemenyUtanLimit(), "");
					} else {
						log.debug("gány hívás limitszám: -2");
						f.ganyolas(new JdvNumber(-2.0), "");
					}//else
				}//else
			} else if (getParentFrame() == null) {
			}
		    super.closeFrame();
		}//void closeFrame()

		/**
		 * Megnézi, hogy mentetlenül kerül-e sor a formból távozásra.
		 * 
		 *
		 * @return Meghívó megkapja, hogy marad-e, vagy kilép.
		 */
		public boolean closeFrameAccepting() {
			// In edit modes, while an exit is in progress, the user must confirm leaving unsaved
			// data. Answering no clears the exit flag and calls setLastClosedFrame(this). View
			// modes and other closes return true without asking.
			boolean retValue = true;
			if (    !isOperationView() &&
					isKilepesFolyamatban()	        ) {
				retValue = JdvMessage.yesNo(
					this,
		            "A beírt adatok adatbázisba rögzítése még nem történt meg.\n "+
		            "Valóban kilép?"
		    );//	retValue = JdvMessage.yesNo(
				if (!retValue) {
					setKilepesFolyamatban(false);
					setLastClosedFrame(this);
				}//if (!retValue)
			}//if (    !isOperationView() && isKilepesFolyamatban())
			return retValue;
		}//public boolean closeFrameAccepting()

		// Variables declaration - do not modify//GEN-BEGIN:variables
		private javax.swing.ButtonGroup NemeButtonGroup;
		private JdvQueryComboBox allampolgarComboBox;
		private JdvTextField anyjaDrTextField;
		private JdvTextField anyjaUtoNev1TextField;
		private JdvTextField anyjaUtoNev2TextField;
		private JdvTextField anyjaVezNevTextField;
		private JdvLabel belfoldiMegnevezesLabel;
		private JdvLabel cimLabel;
		private JdvQueryComboBox csaladiAllapotComboBox;
		private JdvRadioButton ferfiRadioButton;
		private JdvPanel gombPanel;
		private JSeparator jSeparator1;
		private JSeparator jSeparator2;
		private JSeparator jSeparator3;
		private JSeparator jSeparator4;
		private JSeparator jSeparator5;
		private JSeparator jSeparator6;
		private JSeparator jSeparator7;
		private JdvButtonHelp jdvButtonHelp;
		private JdvButtonKilep jdvButtonKilep;
		private JdvButtonVissza jdvButtonVissza;
		private JdvLabel jdvLabel1;
		private JdvLabel jdvLabel10;
		private JdvLabel jdvLabel11;
		private JdvLabel jdvLabel12;
		private JdvLabel jdvLabel13;
		private JdvLabel jdvLabel14;
		private JdvLabel jdvLabel15;
		private JdvLabel jdvLabel16;
		private JdvLabel jdvLabel17;
		private JdvLabel jdvLabel18;
		private JdvLabel jdvLabel19;
		private JdvLabel jdvLabel2;
		private JdvLabel jdvLabel20;
		private JdvLabel jdvLabel21;
		private JdvLabel jdvLabel22;
		private JdvLabel jdvLabel23;
		private JdvLabel jdvLabel24;
		private JdvLabel jdvLabel25;
		private JdvLabel jdvLabel3;
		private JdvLabel jdvLabel4;
		private JdvLabel jdvLabel5;
		private JdvLabel jdvLabel6;
		private JdvLabel jdvLabel7;
		private JdvLabel jdvLabel8;
		private JdvLabel jdvLabel9;
		private JdvStatusBarPanel jdvStatusBarPanel1;
		private JdvPanel kozepPanel;
		private JdvButton lakcimButton;
		private JdvQueryComboBox nevhasznalatComboBox;
		private JdvRadioButton noRadioButton;
		private JdvButton nyilvAdatButton;
		private JdvTextField szulDrTextField;
		private JdvTextField szulHelyTextField;
		private JdvDatePanel szulIdoPanel;
		private JdvTextField szulKeruletTextField;
		private JdvQueryComboBox szulOrszComboBox;
		private JdvTextField szulUtoNev1TextField;
		private JdvTextField szulUtoNev2TextField;
		private JdvTextField szulVezNevTextField;
		private JdvTextField tajTextField;
		private JdvTextField viseltDr1TextField;
		private JdvTextField viseltDr2TextField;
		private JdvTextField viseltUtoNev1TextField;
		private JdvTextField viseltUtoNev2TextField;
		private JdvTextField viseltVezNevTextField;
		// End of variables declaration//GEN-END:variables
    
}//public class TAJ101_10 extends KrtMenuModulFrame

/*
 * Swing data-entry frame that collects one person's organisation address, names, the Anyja name
 * fields, birth data, identity document and a free-text reason, then stores them as a
 * CsoportosErdeklodesRec. Clicking Rögzít asks for confirmation, runs validateFrame, builds the
 * record in getCsoportosErdeklodesRec and passes it to ErdekeltekBfClient.insertCsoportosErd. The
 * returned id is kept in csaID and a CSA_2 child frame opens in view mode with this frame as
 * parent. Three combo boxes are filled by SQL, and the settlement combo is reloaded with a
 * postcode filter whenever the postcode field loses focus. closeFrame reports ujRekord back to a
 * TanuvedSzolgalatInterface opener.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.CsoportosErdeklodesRec;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Serves as ActionListener for the buttons and FocusListener for the postcode field;
 * initComponents registers this instance on those components, so these callbacks run on the Swing
 * event thread.
 */
public class TAJ101_09_2
    extends KrtMenuModulFrame
    implements java.awt.event.ActionListener, java.awt.event.FocusListener
{
    /**
     * Log4j category used by the combo-loading methods to record SQL load failures, which are
     * otherwise only printed to standard error and never shown to the user.
     */
    private static final Category log = Category.getInstance(TAJ101_09_2.class);
    
    /**
     * Client whose insertCsoportosErd stores the built record; one instance per frame, created
     * during field initialisation so it exists before the constructor body runs.
     */
    private ErdekeltekBfClient erdekeltek = new ErdekeltekBfClient();
    /**
     * Value handed to the opener in closeFrame through set101091Result; the constructor sets it to
     * 0 and the shown methods do not assign it again.
     */
    private int   ujRekord;
    /**
     * Id returned by the last successful insert; null until then and left unchanged when an insert
     * throws. The only read of it in this class is getCsaID.
     */
    private BigDecimal csaID;
    
    /**
     * Holds every input under a null layout, so each component's position comes only from its
     * setBounds call in initComponents.
     */
    private JdvPanel adatPanel;
    private JdvTextField ajtoTextField;
    private JdvTextField anyjadrTextField;
    private JdvTextField anyjautonev1TextField;
    private JdvTextField anyjautonev2TextField;
    private JdvTextField anyjaveznevTextField;
    private JdvPanel buttonPanel;
    private JdvTextField dokazonTextField;
    /**
     * Required document-type combo; validateFrame rejects the form while no row is selected, and
     * the selected row's id is sent to the record as a string.
     */
    private JdvQueryComboBox doktipusQueryComboBox;
    private JdvTextField emeletTextField;
    private JdvTextField epuletTextField;
    /**
     * Read-only field that holds either "Dr." or empty text; mouse clicks toggle it through
     * clickDr.
     */
    private JdvTextField erddrTextField;
    private JdvTextArea erdeklodesokaTextArea;
    private JdvTextField erdutonev1TextField;
    private JdvTextField erdutonev2TextField;
    private JdvTextField erdveznevTextField;
    private JdvRadioButton ferfiRadioButton;
    private JdvPanel foPanel;
    private JdvButtonHelp helpButton;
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
    private JdvLabel jdvLabel29;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel30;
    private JdvLabel jdvLabel31;
    private JdvLabel jdvLabel32;
    private JdvLabel jdvLabel33;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    private JdvTextField keruletTextField;
    private JdvTextField lepcsohazTextField;
    /**
     * Makes the Férfi and Nő radio buttons mutually exclusive; the record's neme value is derived
     * from which one is selected.
     */
    private ButtonGroup nemeButtonGroup;
    private JdvRadioButton noRadioButton;
    private JdvButton rogzitButton;
    private JdvStatusBarPanel statusBar;
    private JdvTextField szervhazszamTextField;
    /**
     * Settlement combo whose SQL is rebuilt by fillSzervHelysegnevQueryComboBox; only its text,
     * not a row id, goes into the record.
     */
    private JdvQueryComboBox szervhelysegnevQueryComboBox;
    private JdvTextField szervirszamTextField;
    private JdvQueryComboBox szervkoztjellegeQueryComboBox;
    private JdvTextField szervkoztneveTextField;
    private JdvTextField szervneveTextField;
    private JdvTextField szulhelyTextField;
    /**
     * Optional birth date; validateFrame checks it only when something was entered.
     */
    private JdvDatePanel szulidoDatePanel;
    private JdvButtonVissza visszaButton;
    

    /**
     * Order matters: initComponents creates statusBar and the combos, so setFrame and
     * fillQueryComboBoxes would hit null fields if called earlier. Preselecting Férfi means a
     * record built without touching the sex buttons carries neme 1.
     */
    public TAJ101_09_2()
    {
        initComponents();
        statusBar.setFrame(getName());
        ujRekord = 0;
        ferfiRadioButton.setSelected(true);
        fillQueryComboBoxes();
    }

    /**
     * Builds the whole widget tree by hand. adatPanel uses absolute positioning, so moving or
     * resizing a field means editing its setBounds numbers. The labels marked with "*" belong to
     * exactly the three inputs that validateFrame requires to be filled.
     */
    private void initComponents()
    {
        nemeButtonGroup = new ButtonGroup();
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        doktipusQueryComboBox = new JdvQueryComboBox();
        jdvLabel3 = new JdvLabel();
        dokazonTextField = new JdvTextField();
        jdvLabel4 = new JdvLabel();
        szervneveTextField = new JdvTextField();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        szervirszamTextField = new JdvTextField();
        jdvLabel7 = new JdvLabel();
        szervhelysegnevQueryComboBox = new JdvQueryComboBox();
        jdvLabel8 = new JdvLabel();
        szervkoztneveTextField = new JdvTextField();
        jdvLabel9 = new JdvLabel();
        szervkoztjellegeQueryComboBox = new JdvQueryComboBox();
        jdvLabel10 = new JdvLabel();
        szervhazszamTextField = new JdvTextField();
        jdvLabel11 = new JdvLabel();
        erddrTextField = new JdvTextField();
        jdvLabel12 = new JdvLabel();
        erdveznevTextField = new JdvTextField();
        jdvLabel13 = new JdvLabel();
        erdutonev1TextField = new JdvTextField();
        jdvLabel14 = new JdvLabel();
        erdutonev2TextField = new JdvTextField();
        jdvLabel15 = new JdvLabel();
        anyjadrTextField = new JdvTextField();
        jdvLabel16 = new JdvLabel();
        anyjaveznevTextField = new JdvTextField();
        jdvLabel17 = new JdvLabel();
        anyjautonev1TextField = new JdvTextField();
        jdvLabel18 = new JdvLabel();
        anyjautonev2TextField = new JdvTextField();
        jdvLabel19 = new JdvLabel();
        szulidoDatePanel = new JdvDatePanel();
        jdvLabel20 = new JdvLabel();
        szulhelyTextField = new JdvTextField();
        jdvLabel21 = new JdvLabel();
        keruletTextField = new JdvTextField();
        jdvLabel22 = new JdvLabel();
        ferfiRadioButton = new JdvRadioButton();
        noRadioButton = new JdvRadioButton();
        jdvLabel29 = new JdvLabel();
        epuletTextField = new JdvTextField();
        jdvLabel30 = new JdvLabel();
        lepcsohazTextField = new JdvTextField();
        jdvLabel31 = new JdvLabel();
        emeletTextField = new JdvTextField();
        jdvLabel32 = new JdvLabel();
        ajtoTextField = new JdvTextField();
        jdvLabel33 = new JdvLabel();
        erdeklodesokaTextArea = new JdvTextArea();
        jdvLabel23 = new JdvLabel();
        buttonPanel = new JdvPanel();
        rogzitButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();
        
        // getName() later returns this string, which the constructor passes to statusBar.setFrame.
        setTitle("Érdeklődő adatai");
        setName("TAJ101_09_2");
        foPanel.setLayout(new BorderLayout());
        
        // The preferred size only sizes adatPanel inside foPanel's BorderLayout; under a null
        // layout it does not arrange the children.
        adatPanel.setPreferredSize(new java.awt.Dimension(780, 450));
        adatPanel.setLayout(null);
        
        jdvLabel1.setText("Kérem adja meg az érdeklődő adatait");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        adatPanel.add(jdvLabel1);
        // setBounds after add is what actually places each component; the setPreferredSize calls
        // on children do not move them under a null layout.
        jdvLabel1.setBounds(259, 2, 320, 19);
        
        jdvLabel2.setText("* Igazoló dokumentum típusa");
        adatPanel.add(jdvLabel2);
        jdvLabel2.setBounds(20, 22, 180, 19);
        
        doktipusQueryComboBox.setPreferredSize(new java.awt.Dimension(310, 25));
        adatPanel.add(doktipusQueryComboBox);
        doktipusQueryComboBox.setBounds(20, 42, 310, 25);
        
        jdvLabel3.setText("* Igazoló dokumentum azonosítója");
        adatPanel.add(jdvLabel3);
        jdvLabel3.setBounds(350, 22, 213, 19);
        
        // validateFrame adds only a non-blank check on top of the 40-character and upper-case
        // settings given here.
        dokazonTextField.setMaxNrOfChars(40);
        dokazonTextField.setPreferredSize(new java.awt.Dimension(420, 24));
        dokazonTextField.setUpperCase(true);
        adatPanel.add(dokazonTextField);
        dokazonTextField.setBounds(350, 42, 420, 24);
        
        jdvLabel4.setText("Érdeklődő szervezet neve");
        adatPanel.add(jdvLabel4);
        jdvLabel4.setBounds(20, 69, 162, 19);
        
        szervneveTextField.setMaxNrOfChars(100);
        szervneveTextField.setPreferredSize(new java.awt.Dimension(470, 24));
        szervneveTextField.setUpperCase(true);
        adatPanel.add(szervneveTextField);
        szervneveTextField.setBounds(20, 88, 470, 24);
        
        jdvLabel5.setText("Érdeklődő neve");
        jdvLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.add(jdvLabel5);
        jdvLabel5.setBounds(20, 240, 112, 19);
        
        jdvLabel6.setText("Irszám");
        adatPanel.add(jdvLabel6);
        jdvLabel6.setBounds(20, 133, 40, 19);
        
        // Numeric, four-character postcode. Registering this frame as its focus listener is what
        // makes focusLost reload the settlement combo for the typed postcode.
        szervirszamTextField.setMaxNrOfChars(4);
        szervirszamTextField.setOnlyNumber(true);
        szervirszamTextField.setPreferredSize(new java.awt.Dimension(54, 24));
        szervirszamTextField.addFocusListener(this);
        adatPanel.add(szervirszamTextField);
        szervirszamTextField.setBounds(20, 153, 54, 24);
        
        jdvLabel7.setText("Helységnév");
        adatPanel.add(jdvLabel7);
        jdvLabel7.setBounds(80, 133, 73, 19);
        
        szervhelysegnevQueryComboBox.setPreferredSize(new java.awt.Dimension(215, 25));
        adatPanel.add(szervhelysegnevQueryComboBox);
        szervhelysegnevQueryComboBox.setBounds(80, 153, 215, 25);
        
        jdvLabel8.setText("Közterület neve");
        adatPanel.add(jdvLabel8);
        jdvLabel8.setBounds(315, 133, 98, 19);
        
        szervkoztneveTextField.setMaxNrOfChars(25);
        szervkoztneveTextField.setPreferredSize(new java.awt.Dimension(175, 24));
        szervkoztneveTextField.setUpperCase(true);
        adatPanel.add(szervkoztneveTextField);
        szervkoztneveTextField.setBounds(315, 153, 175, 24);
        
        jdvLabel9.setText("Közterület jellege");
        adatPanel.add(jdvLabel9);
        jdvLabel9.setBounds(500, 133, 108, 19);
        
        szervkoztjellegeQueryComboBox.setPreferredSize(new java.awt.Dimension(200, 25));
        adatPanel.add(szervkoztjellegeQueryComboBox);
        szervkoztjellegeQueryComboBox.setBounds(500, 153, 200, 25);
        
        jdvLabel10.setText("Házszám");
        adatPanel.add(jdvLabel10);
        jdvLabel10.setBounds(710, 133, 55, 19);
        
        szervhazszamTextField.setMaxNrOfChars(11);
        szervhazszamTextField.setPreferredSize(new java.awt.Dimension(58, 24));
        szervhazszamTextField.setUpperCase(true);
        adatPanel.add(szervhazszamTextField);
        szervhazszamTextField.setBounds(710, 153, 58, 24);
        
        jdvLabel11.setText("dr.");
        adatPanel.add(jdvLabel11);
        jdvLabel11.setBounds(20, 260, 17, 19);
        
        // Not editable, so the click handler below, which flips between "Dr." and empty, is the
        // only way the shown code changes its value.
        erddrTextField.setEditable(false);
        erddrTextField.setMaxNrOfChars(3);
        erddrTextField.setPreferredSize(new java.awt.Dimension(40, 24));
        erddrTextField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                erddrTextFieldMouseClicked(evt);
            }
        });
        adatPanel.add(erddrTextField);
        erddrTextField.setBounds(20, 280, 40, 24);
        
        jdvLabel12.setText("Érdeklődő vezetéknév");
        adatPanel.add(jdvLabel12);
        jdvLabel12.setBounds(80, 260, 139, 19);
        
        erdveznevTextField.setMaxNrOfChars(50);
        erdveznevTextField.setOnlyAlphabet(true);
        erdveznevTextField.setPreferredSize(new java.awt.Dimension(250, 24));
        erdveznevTextField.setUpperCase(true);
        adatPanel.add(erdveznevTextField);
        erdveznevTextField.setBounds(80, 280, 250, 24);
        
        jdvLabel13.setText("Érdeklődő utónév1");
        adatPanel.add(jdvLabel13);
        jdvLabel13.setBounds(350, 260, 119, 19);
        
        erdutonev1TextField.setMaxNrOfChars(20);
        erdutonev1TextField.setOnlyAlphabet(true);
        erdutonev1TextField.setPreferredSize(new java.awt.Dimension(200, 24));
        erdutonev1TextField.setUpperCase(true);
        adatPanel.add(erdutonev1TextField);
        erdutonev1TextField.setBounds(350, 280, 200, 24);
        
        jdvLabel14.setText("Erdeklődő utónév2");
        adatPanel.add(jdvLabel14);
        jdvLabel14.setBounds(570, 260, 119, 19);
        
        erdutonev2TextField.setMaxNrOfChars(20);
        erdutonev2TextField.setOnlyAlphabet(true);
        erdutonev2TextField.setPreferredSize(new java.awt.Dimension(200, 24));
        erdutonev2TextField.setUpperCase(true);
        adatPanel.add(erdutonev2TextField);
        erdutonev2TextField.setBounds(570, 280, 200, 24);
        
        jdvLabel15.setText("dr.");
        adatPanel.add(jdvLabel15);
        jdvLabel15.setBounds(20, 310, 17, 19);
        
        // Same toggle arrangement as the other Dr. field, wired to its own handler so clickDr
        // receives this field.
        anyjadrTextField.setEditable(false);
        anyjadrTextField.setMaxNrOfChars(3);
        anyjadrTextField.setPreferredSize(new java.awt.Dimension(40, 24));
        anyjadrTextField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                anyjadrTextFieldMouseClicked(evt);
            }
        });
        adatPanel.add(anyjadrTextField);
        anyjadrTextField.setBounds(20, 330, 40, 24);
        
        jdvLabel16.setText("Anyja vezetéknév");
        adatPanel.add(jdvLabel16);
        jdvLabel16.setBounds(80, 310, 110, 19);
        
        anyjaveznevTextField.setMaxNrOfChars(50);
        anyjaveznevTextField.setOnlyAlphabet(true);
        anyjaveznevTextField.setPreferredSize(new java.awt.Dimension(250, 24));
        anyjaveznevTextField.setUpperCase(true);
        adatPanel.add(anyjaveznevTextField);
        anyjaveznevTextField.setBounds(80, 330, 250, 24);
        
        jdvLabel17.setText("Anyja utónév1");
        adatPanel.add(jdvLabel17);
        jdvLabel17.setBounds(350, 310, 90, 19);
        
        anyjautonev1TextField.setMaxNrOfChars(20);
        anyjautonev1TextField.setOnlyAlphabet(true);
        anyjautonev1TextField.setPreferredSize(new java.awt.Dimension(200, 24));
        anyjautonev1TextField.setUpperCase(true);
        adatPanel.add(anyjautonev1TextField);
        anyjautonev1TextField.setBounds(350, 330, 200, 24);
        
        jdvLabel18.setText("Anyja utónév2");
        adatPanel.add(jdvLabel18);
        jdvLabel18.setBounds(570, 310, 90, 19);
        
        anyjautonev2TextField.setMaxNrOfChars(20);
        anyjautonev2TextField.setOnlyAlphabet(true);
        anyjautonev2TextField.setPreferredSize(new java.awt.Dimension(200, 24));
        anyjautonev2TextField.setUpperCase(true);
        adatPanel.add(anyjautonev2TextField);
        anyjautonev2TextField.setBounds(570, 330, 200, 24);
        
        jdvLabel19.setText("Születési idő");
        adatPanel.add(jdvLabel19);
        jdvLabel19.setBounds(20, 360, 79, 19);
        
        adatPanel.add(szulidoDatePanel);
        szulidoDatePanel.setBounds(20, 380, 89, 26);
        
        jdvLabel20.setText("Születési hely");
        adatPanel.add(jdvLabel20);
        jdvLabel20.setBounds(130, 360, 86, 19);
        
        szulhelyTextField.setMaxNrOfChars(27);
        szulhelyTextField.setOnlyAlphabet(true);
        szulhelyTextField.setPreferredSize(new java.awt.Dimension(360, 24));
        szulhelyTextField.setUpperCase(true);
        adatPanel.add(szulhelyTextField);
        szulhelyTextField.setBounds(130, 380, 360, 24);
        
        jdvLabel21.setText("Kerület");
        adatPanel.add(jdvLabel21);
        jdvLabel21.setBounds(500, 360, 45, 19);
        
        // Numeric only; getJdvNumber(String) converts the text, so a blank field yields a null
        // district in the record.
        keruletTextField.setMaxNrOfChars(3);
        keruletTextField.setOnlyNumber(true);
        keruletTextField.setPreferredSize(new java.awt.Dimension(50, 24));
        adatPanel.add(keruletTextField);
        keruletTextField.setBounds(500, 380, 50, 24);
        
        jdvLabel22.setText("Neme");
        adatPanel.add(jdvLabel22);
        jdvLabel22.setBounds(570, 360, 36, 19);
        
        // Both radio buttons join nemeButtonGroup, so selecting one deselects the other.
        nemeButtonGroup.add(ferfiRadioButton);
        ferfiRadioButton.setText("Férfi");
        ferfiRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(ferfiRadioButton);
        ferfiRadioButton.setBounds(570, 380, 55, 27);
        
        nemeButtonGroup.add(noRadioButton);
        noRadioButton.setText("Nő");
        noRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(noRadioButton);
        noRadioButton.setBounds(650, 380, 43, 27);
        
        jdvLabel29.setText("Épület");
        adatPanel.add(jdvLabel29);
        jdvLabel29.setBounds(20, 180, 40, 19);
        
        epuletTextField.setMaxNrOfChars(4);
        epuletTextField.setPreferredSize(new java.awt.Dimension(58, 24));
        epuletTextField.setUpperCase(true);
        adatPanel.add(epuletTextField);
        epuletTextField.setBounds(20, 200, 80, 24);
        
        jdvLabel30.setText("Lépcsőház");
        adatPanel.add(jdvLabel30);
        jdvLabel30.setBounds(110, 180, 68, 19);
        
        lepcsohazTextField.setMaxNrOfChars(4);
        lepcsohazTextField.setPreferredSize(new java.awt.Dimension(58, 24));
        lepcsohazTextField.setUpperCase(true);
        adatPanel.add(lepcsohazTextField);
        lepcsohazTextField.setBounds(110, 200, 90, 24);
        
        jdvLabel31.setText("Emelet");
        adatPanel.add(jdvLabel31);
        jdvLabel31.setBounds(210, 180, 43, 19);
        
        emeletTextField.setMaxNrOfChars(2);
        emeletTextField.setPreferredSize(new java.awt.Dimension(58, 24));
        emeletTextField.setUpperCase(true);
        adatPanel.add(emeletTextField);
        emeletTextField.setBounds(210, 200, 90, 24);
        
        jdvLabel32.setText("Ajtó");
        adatPanel.add(jdvLabel32);
        jdvLabel32.setBounds(310, 180, 24, 19);
        
        ajtoTextField.setMaxNrOfChars(4);
        ajtoTextField.setPreferredSize(new java.awt.Dimension(58, 24));
        ajtoTextField.setUpperCase(true);
        adatPanel.add(ajtoTextField);
        ajtoTextField.setBounds(310, 200, 100, 24);
        
        jdvLabel33.setText("* Érdeklődés oka:");
        adatPanel.add(jdvLabel33);
        jdvLabel33.setBounds(20, 430, 111, 19);
        
        // Up to 240 characters; wrapping at word boundaries keeps long text inside the fixed
        // 630-pixel-wide box.
        erdeklodesokaTextArea.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        erdeklodesokaTextArea.setLineWrap(true);
        erdeklodesokaTextArea.setWrapStyleWord(true);
        erdeklodesokaTextArea.setMaxNrOfChars(240);
        erdeklodesokaTextArea.setPreferredSize(new java.awt.Dimension(630, 60));
        adatPanel.add(erdeklodesokaTextArea);
        erdeklodesokaTextArea.setBounds(140, 420, 630, 60);
        
        jdvLabel23.setText("Szervezet címe");
        jdvLabel23.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.add(jdvLabel23);
        jdvLabel23.setBounds(20, 113, 107, 19);
        
        foPanel.add(adatPanel, BorderLayout.CENTER);
        
        buttonPanel.setPreferredSize(new java.awt.Dimension(780, 35));
        
        // The mnemonic R lets the keyboard fire the same ActionEvent as a click, which reaches
        // actionPerformed.
        rogzitButton.setMnemonic(java.awt.event.KeyEvent.VK_R);
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new java.awt.Dimension(80, 25));
        rogzitButton.addActionListener(this);
        buttonPanel.add(rogzitButton);
        
        // visszaButton also reports to actionPerformed, but only the Rögzít action command is
        // acted on there.
        visszaButton.addActionListener(this);
        buttonPanel.add(visszaButton);
        
        buttonPanel.add(helpButton);
        
        foPanel.add(buttonPanel, BorderLayout.SOUTH);
        
        // foPanel fills the centre and the status bar sits below it in the content pane.
        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        
        // Centres an 800x600 window: on a 1920x1080 screen x = (1920-800)/2 = 560 and y =
        // (1080-600)/2 = 240; on a screen narrower than 800 pixels x becomes negative.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }
    
    /**
     * Forwards clicks on the person's Dr. field to the shared clickDr toggle.
     */
    private void erddrTextFieldMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_erddrTextFieldMouseClicked
        clickDr(erddrTextField);
    }//GEN-LAST:event_erddrTextFieldMouseClicked
    
    /**
     * Forwards clicks on the Anyja Dr. field to the shared clickDr toggle.
     */
    private void anyjadrTextFieldMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_anyjadrTextFieldMouseClicked
        clickDr(anyjadrTextField);
    }//GEN-LAST:event_anyjadrTextFieldMouseClicked
    
    /**
     * Matches by action command text rather than by source component; only the Rögzít command
     * leads anywhere, every other command is ignored.
     */
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
        String comm = event.getActionCommand();
        if (comm.equals(rogzitButton.getActionCommand()))
        {
            clickRogzitButton();
        }
    }
    
    /**
     * Toggle: empty text becomes "Dr."; any non-empty text, whatever it is, becomes empty. Two
     * clicks therefore return the field to its starting state.
     */
    private void clickDr(JdvTextField drTextField)
    {
        String dr = "Dr.";
        if (!drTextField.getText().equals(""))
        {
            dr = "";
        }
        drTextField.setText(dr);
    }
    
    /**
     * Copies each widget into a new record, converting where the record needs codes or numbers. If
     * any getter, setter or conversion throws, the error text is shown and the record is still
     * returned, filled only up to the failing step, and clickRogzitButton passes it on to the
     * insert.
     */
    private CsoportosErdeklodesRec getCsoportosErdeklodesRec()
    {
        CsoportosErdeklodesRec rec = new CsoportosErdeklodesRec();
        try
        {
            // Nő selected gives 2, otherwise 1; since the constructor preselects Férfi and the
            // group keeps one button selected, the value is 1 unless Nő was chosen.
            rec.setNeme(noRadioButton.isSelected() ? new JdvNumber(2.0) : 
                                                     new JdvNumber(1.0));
            rec.setSzervezetNeve(szervneveTextField.getText());
            rec.setSzervezetIranyitoszam(szervirszamTextField.getText());
            // For settlement and public-space type only the combos' displayed text is stored;
            // their row ids are not sent.
            rec.setSzervezetTelepules(szervhelysegnevQueryComboBox.getText());
            rec.setSzervezetKozterulet(szervkoztneveTextField.getText());
            rec.setSzervezetKozterJell(szervkoztjellegeQueryComboBox.getText());
            rec.setSzervezetHazszam(szervhazszamTextField.getText());
            rec.setSzervezetEpulet(epuletTextField.getText());
            rec.setSzervezetLepcsohaz(lepcsohazTextField.getText());
            rec.setSzervezetSzint(emeletTextField.getText());
            rec.setSzervezetAjto(ajtoTextField.getText());
            // Each Dr. field becomes "1" when it holds any text and null when empty; the literal
            // "Dr." is never put into the record.
            rec.setViseltDrHasznalat(erddrTextField.getText().equals("") ? null :
                                                                           "1");
            rec.setViseltVezeteknev(erdveznevTextField.getText());
            rec.setViseltUtonev1(erdutonev1TextField.getText());
            rec.setViseltUtonev2(erdutonev2TextField.getText());
            rec.setAnyjaDrHasznalat(anyjadrTextField.getText().equals("") ? null : 
                                                                            "1");
            rec.setAnyjaVezeteknev(anyjaveznevTextField.getText());
            rec.setAnyjaUtoneve1(anyjautonev1TextField.getText());
            rec.setAnyjaUtoneve2(anyjautonev2TextField.getText());
            rec.setSzuletesTelepules(szulhelyTextField.getText());
            // Passed through as the panel returns it; validateFrame has only ensured the panel is
            // empty or holds a valid date.
            rec.setSzuletesDatum(szulidoDatePanel.getDate());
            // Blank district text becomes null through getJdvNumber(String); "13" becomes a
            // JdvNumber built from "13", and non-numeric text would throw into the catch below.
            rec.setSzuletesKerulet(getJdvNumber(keruletTextField.getText()));
            rec.setIgazoloDokumentum(dokazonTextField.getText());
            // null when no document type is chosen, otherwise the selected row's id as a string.
            rec.setIgazoloDokTipus(doktipusQueryComboBox.getSelectedRow() == null ? null :
                doktipusQueryComboBox.getSelectedRow().getId().toString());
            // Stamps the record's creator with the id of the user currently logged in through
            // JdvClientSystem.
            rec.setLetrehozo(JdvClientSystem.getAktualisFelhasznalo().getId());
            rec.setErdeklodesOka(erdeklodesokaTextArea.getText());        
        }
        catch (Exception exc)
        {
            JdvMessage.errorMsg(this, exc.toString());
        }
        return rec;
    }
    
    /**
     * Confirmation comes before validation, so the user may confirm and then be told a required
     * field is empty. A declined confirmation or failed validation leaves csaID untouched and
     * opens no child frame.
     */
    public void clickRogzitButton()
    {
        if (JdvMessage.yesNo(this, "Biztosan rögzíti?"))
        {
            if (!validateFrame()) return;
            try
            {
                // csaID is replaced only when insertCsoportosErd returns normally.
                csaID = erdekeltek.insertCsoportosErd(getCsoportosErdeklodesRec());
            }
            catch (Exception exc)
            {
                // On failure the exception text is shown and the method returns before any child
                // frame is created.
                JdvMessage.errorMsg(this, exc.toString());
                return;
            }
            
            // Runs only when the insert above succeeded, so the child frame opens with the new
            // csaID. The child reads back through this frame
            // as parent, so csaID must be set before setVisible.
            JdvFrame csa_2 = createChildFrame("pelrerio.ta2.kabacsa.client.CSA_2");
            csa_2.setParentFrame(this);
            csa_2.setOperation(JdvFrame.OPERATION_VIEW);
            csa_2.setVisible(true);
        }
    }

    /**
     * Notifies the opener with ujRekord only after this frame's own close logic has run.
     */
    public void closeFrame()
    {
        // The parent must be read before super.closeFrame(), which may detach it. The cast throws
        // ClassCastException if the opener does not implement TanuvedSzolgalatInterface; opened
        // from the menu it has no parent to notify.
        TanuvedSzolgalatInterface parent = (TanuvedSzolgalatInterface)getParentFrame();
        super.closeFrame();
        // Casting null succeeds in Java, so this check is what lets a parentless frame close
        // without a NullPointerException.
        if (parent != null)
            parent.set101091Result(ujRekord);
    }
    
    /**
     * Null or whitespace-only text gives null; otherwise the untrimmed text goes to the JdvNumber
     * constructor, so " " gives null and "7" gives a JdvNumber built from "7".
     */
    public JdvNumber getJdvNumber(String text)
    {
        if (text == null || text.trim().length() == 0) return null;
        return new JdvNumber(text);
    }
    
     /**
      * Returns the selected row's id cast to JdvNumber, or null with no selection; a row whose id
      * has another type throws ClassCastException.
      */
     public JdvNumber getJdvNumber(JdvQueryComboBox comboBox)
    {
        if (comboBox.getSelectedRow() == null) return null;
        return (JdvNumber)comboBox.getSelectedRow().getId();
    }
   
    /**
     * Checks document type, document id, birth date and reason in that order and stops at the
     * first failure. Each failure shows an error, moves focus to the offending input and returns
     * false, so only one problem is reported per click.
     */
    public boolean validateFrame()
    {
        // Index -1 means no row is chosen in the combo.
        if (doktipusQueryComboBox.getSelectedIndex() == -1)
        {
            JdvMessage.errorMsg(this, "Igazoló dokumentum típusa ", 
                                      1006);
            doktipusQueryComboBox.requestFocus(); 
            return false;
        }
        // Whitespace-only text counts as missing because the text is trimmed before its length is
        // tested.
        if (dokazonTextField.getText() == null ||
            dokazonTextField.getText().trim().length() == 0)
        {
            JdvMessage.errorMsg(this, "Igazoló dokumentum azonosító ", 
                                      1006);
            dokazonTextField.requestFocus(); 
            return false;
        }
        // Birth date is optional: an empty panel passes, and only a non-empty panel that is not a
        // valid date is rejected.
        if (!szulidoDatePanel.isEmpty() && !szulidoDatePanel.isValidDatum())
        {
            JdvMessage.errorMsg(this, 100, "  Születési idő");
            szulidoDatePanel.requestFocustoFirstField(); 
            return false;
        }
        // The reason text area also fails on whitespace-only input.
        if (erdeklodesokaTextArea.getText() == null ||
            erdeklodesokaTextArea.getText().trim().length() == 0)
        {
            JdvMessage.errorMsg(this, "Érdeklődés oka ", 
                                      1006);
            erdeklodesokaTextArea.requestFocus(); 
            return false;
        }
        return true;
    }
     
    /**
     * Sets each combo's SQL before loading its rows, since loadHits follows the statement set on
     * the combo. A failure in any load skips the loads after it in the same try block and is only
     * printed and logged, so the frame still opens, possibly with those combos empty.
     */
    private void fillQueryComboBoxes()
    {
        // Like the other two queries, it lists the display column first and the key column second.
        doktipusQueryComboBox.setSql("select MEGNEVEZES, KOD" +
                                     " from KRT_KODTARAK" +
                                     " where KCS_KODCSOPORT = 'HIVATKOZOTT DOKUMENTUM TAJ'" +
                                     " order by MEGNEVEZES");

        // The SQL comment embeds this frame's name, the combo's role and the current user's id, so
        // the statement text differs per user while the selected rows stay the same.
        szervkoztjellegeQueryComboBox.setSql("select /*RAGADO TAJ101_09_2-szervkoztjellege-" + 
            JdvClientSystem.getAktualisFelhasznalo().getId() + "*/ " + 
            "NEV, ID from TAJ_KOD_KOZTERULET_JELLEGEK order by NEV, ID");
        try
        {
            doktipusQueryComboBox.loadHits();
            doktipusQueryComboBox.setSelectedItemById(null);
            szervkoztjellegeQueryComboBox.loadHits();
            szervkoztjellegeQueryComboBox.setSelectedItem(null);
            // An empty postcode adds no filter, so the settlement combo starts with every
            // settlement that passes the validity and approval conditions.
            fillSzervHelysegnevQueryComboBox("");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error("fillQueryComboBoxes: ", e);
        }
    }
    
    /**
     * Builds the settlement query as text. A non-blank postcode is trimmed and each single quote
     * doubled before being inlined: " 1011 " adds and (i.IRANYITOSZAM = '1011'), "10'1" becomes
     * '10''1', and null or blank adds nothing.
     */
    public String getSqlHelysegnev(String irszam)
    {
        String irszamCondition = "";
        if (irszam != null && !irszam.trim().equals(""))
          irszamCondition = " and (i.IRANYITOSZAM = '" + irszam.trim().replace("'", "''") + "')";
        
        StringBuffer buff = new StringBuffer();
        buff.append("select /*RAGADO TAJ101_09_2-helysegnev-" +
             JdvClientSystem.getAktualisFelhasznalo().getId() + "*/ t.NEV, t.ID");
        buff.append(" from TAJ_KOD_JELEN_TELEPULESEK t, TAJ_KOD_TELEPUL_IRANYITOSZAMOK i");
        // Joining settlements to their postcodes means that without a postcode filter a settlement
        // with several postcodes appears once per postcode row.
        buff.append(" where (t.ID = i.JTP_ID)");
        buff.append(irszamCondition);
        // The validity start must be strictly before today after truncating to days, so a
        // settlement whose validity starts today is not yet listed.
        buff.append(" and (trunc(t.ERVENYESSEG_KEZDET_DATUM) < trunc(sysdate))");
        // A missing end date is replaced by sysdate + 1, which always passes, so open-ended
        // settlements are kept; an end date of today drops the row.
        buff.append(" and (trunc(nvl(t.ERVENYESSEG_VEGE_DATUM,sysdate + 1)) > trunc(sysdate))");
        // Only rows flagged 'I' are listed.
        buff.append(" and (t.JOVAHAGYVA_BOO = 'I')");
        buff.append(" order by t.NEV, t.ID");
        return buff.toString();
    }
    
    /**
     * Replaces the SQL and reloads the rows; a failure is printed and logged with only the
     * exception text, not its stack trace.
     */
    public void fillSzervHelysegnevQueryComboBox(String irszam)
    {
        szervhelysegnevQueryComboBox.setSql(getSqlHelysegnev(irszam));
        try
        {
            szervhelysegnevQueryComboBox.loadHits();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error("fillSzervHelysegnevQueryComboBox: " + e.toString());
        }
    }

    
    /**
     * Nothing to do on focus gain; the FocusListener interface requires the method.
     */
    public void focusGained(FocusEvent e) {
    }
    /**
     * Only the postcode field registers this listener in initComponents, but the source is still
     * checked. The trimmed text is passed on, so clearing the field reloads the unfiltered list,
     * and every focus loss reruns the query even when the postcode is unchanged.
     */
    public void focusLost(FocusEvent focusEvent) {
        Component comp = focusEvent.getComponent();
        if (comp == szervirszamTextField) {
            fillSzervHelysegnevQueryComboBox(szervirszamTextField.getText().trim());
        }
    }

    /**
     * null before any successful insert in this frame.
     */
    public BigDecimal getCsaID() {
        return csaID;
    }
    /**
     * Lets another frame overwrite the stored id; the next successful insert replaces it again.
     */
    public void setCsaID(BigDecimal csaID) {
        this.csaID = csaID;
    }
}

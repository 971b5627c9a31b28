/*
 * Shows one person's stored record in a fixed-position Swing form whose fields only display data.
 * setUserdefinedOperation chooses one of three view modes, stores it in honnanJonARekord, disables
 * the fields and calls setValues. setValues reloads szemelyInfo through szemelyInfoRefresh, using
 * ids gathered from the chain of parent frames, and writes the name, birth, family and citizenship
 * fields. It then rebuilds the address copies and the nyilvAdatPuffer buffer, and finally fills
 * the validity block from that buffer. Code values become display text through kodtarBf and
 * orszagokBf, and a failed lookup is logged and shows as empty text.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.krt.kodtar.client.KrtKodtarClient;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kabacsa.client.BA_11;
import pelrerio.ta2.kodtar.client.OrszagokBfClient;
import pelrerio.ta2.taj101.GetIktatoszam;
import pelrerio.ta2.taj101.NyilvAdatPuffer;
import pelrerio.ta2.tajszam.TajTeljesCimInfo;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Category;

/**
 * Serves as its own ActionListener, but only lakcimButton is registered with it, so
 * actionPerformed sees events from that one button.
 */
public class TAJ101_10B extends KrtMenuModulFrame implements ActionListener {
    // A log4j Category változója, amit a keretrendszer használ a Log üzenetek
    // tárolására
    private static final Category log =
                    org.apache.log4j.Category.getInstance(TAJ101_10B.class);

    /**
     * Used only by szemelyInfoRefresh, which replaces szemelyInfo with the record it fetches.
     */
    private TajSzemelyInterfaceClient szemelyClient =
                    new TajSzemelyInterfaceClient();

    /**
     * Every display field and both buffers are read from this object. szemelyInfoRefresh replaces
     * it only when the parent frame implements SzemelyReszletesAdatFrissitesInterface. With any
     * other parent, setValues shows whatever was last assigned here.
     */
    public TajTeljesSzemelyInfo szemelyInfo = new TajTeljesSzemelyInfo();

    /**
     * Looks up the display name for a code group and code pair. getKodMegnevezes is its only
     * caller and hides its exceptions.
     */
    private KrtKodtarClient kodtarBf = new KrtKodtarClient();

    /**
     * Resolves a country id to a name in getOrszagNeve, using either the eredeti table or the
     * plain table.
     */
    private OrszagokBfClient orszagokBf = new OrszagokBfClient();

    ///////////// Nyilv. adatok mezői pufferbe rendezve: /////////////
    public NyilvAdatPuffer nyilvAdatPuffer = new NyilvAdatPuffer();
    /**
     * Set by setUserdefinedOperation just before setValues runs, because szemelyInfoRefresh sends
     * it to the server. It stays 0 if setUserdefinedOperation receives any other operation.
     */
    public int honnanJonARekord;  // 1: megtekintés, 2: archív, 3: TAJ pótlás

    /**
     * Together with inputTartCim, replaced on each setValues by cimTaroloFeltoltes with the result
     * of copyObject on the loaded residential address and stay address.
     */
    public TajTeljesCimInfo inputLakcim =
        new TajTeljesCimInfo();
    public TajTeljesCimInfo inputTartCim =
        new TajTeljesCimInfo();

    /** Creates new form TAJ101_10B */
    public TAJ101_10B() {
        // initComponents has to run before the next two steps, because both of them use components
        // that it creates.
        super();
        setBuildVer("1.02");
        initComponents();
        // Passes this.getName(), which is "TAJ101_10B" only because initComponents has already
        // called setName.
        jdvStatusBarPanel1.setFrame(this.getName());
        // Registers the editable components only after they exist. Running it earlier would pass
        // null references to addEditableField.
        setEditableFields();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creates every component first. The block below then sets properties, adds each component
        // to its panel and gives it absolute bounds.
        NemeButtonGroup = new javax.swing.ButtonGroup();
        jdvStatusBarPanel1 = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
        tajTextField = new pelrerio.jdvt.gui.JdvTextField();
        szulVezNevTextField = new pelrerio.jdvt.gui.JdvTextField();
        szulUtoNev1TextField = new pelrerio.jdvt.gui.JdvTextField();
        szulUtoNev2TextField = new pelrerio.jdvt.gui.JdvTextField();
        szulIdoPanel = new pelrerio.jdvt.gui.JdvDatePanel();
        szulHelyTextField = new pelrerio.jdvt.gui.JdvTextField();
        szulKeruletTextField = new pelrerio.jdvt.gui.JdvTextField();
        ferfiRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        noRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        csaladiAllapotTextField = new pelrerio.jdvt.gui.JdvTextField();
        anyjaDrTextField = new pelrerio.jdvt.gui.JdvTextField();
        anyjaVezNevTextField = new pelrerio.jdvt.gui.JdvTextField();
        anyjaUtoNev1TextField = new pelrerio.jdvt.gui.JdvTextField();
        anyjaUtoNev2TextField = new pelrerio.jdvt.gui.JdvTextField();
        nevhasznalatTextField = new pelrerio.jdvt.gui.JdvTextField();
        viseltDr1TextField = new pelrerio.jdvt.gui.JdvTextField();
        viseltVezNevTextField = new pelrerio.jdvt.gui.JdvTextField();
        viseltUtoNev1TextField = new pelrerio.jdvt.gui.JdvTextField();
        viseltUtoNev2TextField = new pelrerio.jdvt.gui.JdvTextField();
        viseltDr2TextField = new pelrerio.jdvt.gui.JdvTextField();
        allampolgarTextField = new pelrerio.jdvt.gui.JdvTextField();
        szulOrszTextField = new pelrerio.jdvt.gui.JdvTextField();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        lakcimButton = new pelrerio.jdvt.gui.JdvButton();
        jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        jdvButtonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        szulDrTextField = new pelrerio.jdvt.gui.JdvTextField();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        jSeparator5 = new javax.swing.JSeparator();
        jSeparator6 = new javax.swing.JSeparator();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel9 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel10 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel11 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel12 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel13 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel14 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel15 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel16 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel18 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel19 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel20 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel21 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel22 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel23 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel24 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel17 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel25 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel26 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel27 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel28 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel29 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel30 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel31 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel32 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel33 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel34 = new pelrerio.jdvt.gui.JdvLabel();
        ervStatuszTextField = new pelrerio.jdvt.gui.JdvTextField();
        ervtelenOkTextField = new pelrerio.jdvt.gui.JdvTextField();
        ervbenTajTextField = new pelrerio.jdvt.gui.JdvTextField();
        ervValtDokTipTextField = new pelrerio.jdvt.gui.JdvTextField();
        ervValtDokAzonositoTextField = new pelrerio.jdvt.gui.JdvTextField();
        halalOrszagNevTextField = new pelrerio.jdvt.gui.JdvTextField();
        halalHelyTextField = new pelrerio.jdvt.gui.JdvTextField();
        ervKezdDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        ervtelenDatumDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        jSeparator7 = new javax.swing.JSeparator();

        // Sets the name that the constructor later hands to the status bar.
        setName("TAJ101_10B"); // NOI18N
        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

        // With a null layout, each component below shows exactly at its setBounds rectangle.
        // Moving or widening a field means editing its coordinates and checking its neighbours by
        // hand.
        kozepPanel.setLayout(null);

        // The TAJ field is disabled here and is not passed to setEditableFields, so it stays
        // disabled.
        tajTextField.setEnabled(false);
        tajTextField.setName("tajTextField"); // NOI18N
        kozepPanel.add(tajTextField);
        tajTextField.setBounds(90, 4, 80, 25);

        szulVezNevTextField.setName("szulVezNevTextField"); // NOI18N
        kozepPanel.add(szulVezNevTextField);
        szulVezNevTextField.setBounds(55, 70, 315, 25);

        szulUtoNev1TextField.setName("szulUtoNev1TextField"); // NOI18N
        kozepPanel.add(szulUtoNev1TextField);
        szulUtoNev1TextField.setBounds(385, 70, 165, 25);

        szulUtoNev2TextField.setName("szulUtoNev2TextField"); // NOI18N
        kozepPanel.add(szulUtoNev2TextField);
        szulUtoNev2TextField.setBounds(565, 70, 170, 25);

        szulIdoPanel.setName("szulIdoPanel"); // NOI18N
        kozepPanel.add(szulIdoPanel);
        szulIdoPanel.setBounds(15, 120, 87, 26);

        szulHelyTextField.setName("szulHelyTextField"); // NOI18N
        kozepPanel.add(szulHelyTextField);
        szulHelyTextField.setBounds(115, 120, 255, 25);

        szulKeruletTextField.setName("szulKeruletTextField"); // NOI18N
        kozepPanel.add(szulKeruletTextField);
        szulKeruletTextField.setBounds(385, 120, 60, 25);

        // Both sex radio buttons share NemeButtonGroup, so selecting one in setValues clears the
        // other.
        NemeButtonGroup.add(ferfiRadioButton);
        ferfiRadioButton.setText("Férfi");
        ferfiRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        kozepPanel.add(ferfiRadioButton);
        ferfiRadioButton.setBounds(448, 118, 60, 27);

        NemeButtonGroup.add(noRadioButton);
        noRadioButton.setText("Nő");
        noRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        kozepPanel.add(noRadioButton);
        noRadioButton.setBounds(510, 118, 50, 27);

        kozepPanel.add(csaladiAllapotTextField);
        csaladiAllapotTextField.setBounds(565, 120, 170, 25);

        // Made non-editable here, but it is still passed to addEditableField in setEditableFields,
        // unlike the disabled field.
        anyjaDrTextField.setEditable(false);
        kozepPanel.add(anyjaDrTextField);
        anyjaDrTextField.setBounds(15, 184, 30, 25);

        anyjaVezNevTextField.setName("anyjaVezNevTextField"); // NOI18N
        kozepPanel.add(anyjaVezNevTextField);
        anyjaVezNevTextField.setBounds(55, 184, 320, 25);

        anyjaUtoNev1TextField.setName("anyjaUtoNev1TextField"); // NOI18N
        kozepPanel.add(anyjaUtoNev1TextField);
        anyjaUtoNev1TextField.setBounds(385, 184, 165, 25);

        anyjaUtoNev2TextField.setName("anyjaUtoNev2TextField"); // NOI18N
        kozepPanel.add(anyjaUtoNev2TextField);
        anyjaUtoNev2TextField.setBounds(565, 184, 170, 25);

        kozepPanel.add(nevhasznalatTextField);
        nevhasznalatTextField.setBounds(135, 232, 650, 25);

        // The four worn-name fields and both worn-name Dr fields are disabled here and are left
        // out of setEditableFields, so they keep this state.
        viseltDr1TextField.setEditable(false);
        viseltDr1TextField.setEnabled(false);
        viseltDr1TextField.setName("viseltDr1TextField"); // NOI18N
        kozepPanel.add(viseltDr1TextField);
        viseltDr1TextField.setBounds(15, 276, 30, 25);

        viseltVezNevTextField.setEnabled(false);
        kozepPanel.add(viseltVezNevTextField);
        viseltVezNevTextField.setBounds(55, 276, 320, 25);

        viseltUtoNev1TextField.setEnabled(false);
        kozepPanel.add(viseltUtoNev1TextField);
        viseltUtoNev1TextField.setBounds(385, 276, 165, 25);

        viseltUtoNev2TextField.setEnabled(false);
        kozepPanel.add(viseltUtoNev2TextField);
        viseltUtoNev2TextField.setBounds(565, 276, 170, 25);

        viseltDr2TextField.setEditable(false);
        viseltDr2TextField.setEnabled(false);
        viseltDr2TextField.setName("viseltDr2TextField"); // NOI18N
        kozepPanel.add(viseltDr2TextField);
        viseltDr2TextField.setBounds(745, 276, 30, 25);

        kozepPanel.add(allampolgarTextField);
        allampolgarTextField.setBounds(200, 307, 200, 25);

        kozepPanel.add(szulOrszTextField);
        szulOrszTextField.setBounds(585, 307, 200, 25);

        // Alt+L triggers the button. Its text also acts as its action command, because no explicit
        // command is set, and actionPerformed compares against it.
        lakcimButton.setMnemonic('L');
        lakcimButton.setText("Lakcím adatok");
        lakcimButton.setPreferredSize(new java.awt.Dimension(130, 25));
        // Registers this frame as the listener, so clicks end up in actionPerformed and then in
        // clickLakcim.
        lakcimButton.addActionListener(this);

        gombPanel.add(lakcimButton);

        gombPanel.add(jdvButtonVissza);

        gombPanel.add(jdvButtonKilep);

        gombPanel.add(jdvButtonHelp);

        kozepPanel.add(gombPanel);
        // The button row sits below the last data row, which starts at y 464 with height 25, and
        // below jSeparator7 at y 492.
        gombPanel.setBounds(0, 495, 790, 35);

        szulDrTextField.setEditable(false);
        kozepPanel.add(szulDrTextField);
        szulDrTextField.setBounds(15, 70, 30, 25);

        jSeparator1.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator1);
        jSeparator1.setBounds(0, 32, 798, 3);

        jSeparator2.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator2);
        jSeparator2.setBounds(0, 96, 798, 3);

        jSeparator3.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator3);
        jSeparator3.setBounds(0, 147, 798, 3);

        jSeparator4.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator4);
        jSeparator4.setBounds(0, 211, 798, 3);

        jSeparator5.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator5);
        jSeparator5.setBounds(0, 302, 798, 3);

        jSeparator6.setPreferredSize(new java.awt.Dimension(798, 3));
        kozepPanel.add(jSeparator6);
        jSeparator6.setBounds(0, 334, 798, 3);

        jdvLabel1.setText("TAJ szám:");
        // The bold label font marks each section heading: TAJ number, birth name, mother's name,
        // worn name and validity data.
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));        kozepPanel.add(jdvLabel1);
        jdvLabel1.setBounds(15, 5, 73, 19);

        jdvLabel3.setText("Születési név");
        jdvLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));        kozepPanel.add(jdvLabel3);
        jdvLabel3.setBounds(15, 35, 110, 19);

        jdvLabel4.setText("dr.");
        kozepPanel.add(jdvLabel4);
        jdvLabel4.setBounds(20, 51, 17, 19);

        jdvLabel5.setText("vezetéknév");
        kozepPanel.add(jdvLabel5);
        jdvLabel5.setBounds(55, 51, 71, 19);

        jdvLabel6.setText("utónév1");
        kozepPanel.add(jdvLabel6);
        jdvLabel6.setBounds(385, 51, 51, 19);

        jdvLabel7.setText("utónév2");
        kozepPanel.add(jdvLabel7);
        jdvLabel7.setBounds(565, 51, 51, 19);

        jdvLabel2.setText("Születési idő");
        kozepPanel.add(jdvLabel2);
        jdvLabel2.setBounds(15, 100, 79, 19);

        jdvLabel8.setText("Születési hely");
        kozepPanel.add(jdvLabel8);
        jdvLabel8.setBounds(115, 100, 86, 19);

        jdvLabel9.setText("Kerület");
        kozepPanel.add(jdvLabel9);
        jdvLabel9.setBounds(385, 100, 45, 19);

        jdvLabel10.setText("Neme");
        kozepPanel.add(jdvLabel10);
        jdvLabel10.setBounds(450, 100, 36, 19);

        jdvLabel11.setText("Családi állapot");
        kozepPanel.add(jdvLabel11);
        jdvLabel11.setBounds(565, 100, 93, 19);

        jdvLabel12.setText("Anyja neve");
        jdvLabel12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));        kozepPanel.add(jdvLabel12);
        jdvLabel12.setBounds(15, 149, 100, 19);

        jdvLabel13.setText("dr.");
        kozepPanel.add(jdvLabel13);
        jdvLabel13.setBounds(15, 165, 17, 19);

        jdvLabel14.setText("vezetéknév");
        kozepPanel.add(jdvLabel14);
        jdvLabel14.setBounds(55, 165, 71, 19);

        jdvLabel15.setText("utónév1");
        kozepPanel.add(jdvLabel15);
        jdvLabel15.setBounds(385, 165, 51, 19);

        jdvLabel16.setText("utónév2");
        kozepPanel.add(jdvLabel16);
        jdvLabel16.setBounds(565, 165, 51, 19);

        jdvLabel18.setText("dr.");
        kozepPanel.add(jdvLabel18);
        jdvLabel18.setBounds(15, 258, 17, 19);

        jdvLabel19.setText("vezetéknév");
        kozepPanel.add(jdvLabel19);
        jdvLabel19.setBounds(55, 258, 71, 19);

        jdvLabel20.setText("utónév1");
        kozepPanel.add(jdvLabel20);
        jdvLabel20.setBounds(385, 258, 51, 19);

        jdvLabel21.setText("utónév2");
        kozepPanel.add(jdvLabel21);
        jdvLabel21.setBounds(565, 258, 51, 19);

        jdvLabel22.setText("Viselt név");
        jdvLabel22.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));        kozepPanel.add(jdvLabel22);
        jdvLabel22.setBounds(15, 215, 100, 19);

        jdvLabel23.setText("dr.");
        kozepPanel.add(jdvLabel23);
        jdvLabel23.setBounds(745, 258, 17, 19);

        jdvLabel24.setText("Melyik ország állampolgára?");
        kozepPanel.add(jdvLabel24);
        jdvLabel24.setBounds(15, 309, 178, 19);

        jdvLabel17.setText("Névviselés módja:");
        kozepPanel.add(jdvLabel17);
        jdvLabel17.setBounds(15, 232, 113, 19);

        jdvLabel25.setText("Melyik országban született?");
        kozepPanel.add(jdvLabel25);
        jdvLabel25.setBounds(405, 307, 173, 19);

        jdvLabel26.setText("Érvényességi adatok");
        jdvLabel26.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));        kozepPanel.add(jdvLabel26);
        jdvLabel26.setBounds(15, 338, 160, 19);

        jdvLabel27.setText("TAJ érvényességi státusza:");
        kozepPanel.add(jdvLabel27);
        jdvLabel27.setBounds(15, 360, 172, 19);

        jdvLabel28.setText("Érvényesség kezdete:");
        kozepPanel.add(jdvLabel28);
        jdvLabel28.setBounds(546, 360, 139, 19);

        jdvLabel29.setText("Érvénytelenítés oka:");
        kozepPanel.add(jdvLabel29);
        jdvLabel29.setBounds(15, 386, 128, 19);

        jdvLabel30.setText("Érvénytelenítés dátuma:");
        kozepPanel.add(jdvLabel30);
        jdvLabel30.setBounds(532, 386, 152, 19);

        jdvLabel31.setText("Érvényben maradó TAJ szám:");
        kozepPanel.add(jdvLabel31);
        jdvLabel31.setBounds(15, 412, 188, 19);

        jdvLabel32.setText("Érvényességvált. dokumentum típusa:");
        kozepPanel.add(jdvLabel32);
        jdvLabel32.setBounds(15, 438, 239, 19);

        jdvLabel33.setText("azonosítója:");
        kozepPanel.add(jdvLabel33);
        jdvLabel33.setBounds(500, 438, 75, 19);

        jdvLabel34.setText("Elhalálozás ország / helységnév:");
        kozepPanel.add(jdvLabel34);
        jdvLabel34.setBounds(15, 464, 205, 19);

        kozepPanel.add(ervStatuszTextField);
        ervStatuszTextField.setBounds(190, 360, 300, 25);

        kozepPanel.add(ervtelenOkTextField);
        ervtelenOkTextField.setBounds(150, 386, 340, 25);

        kozepPanel.add(ervbenTajTextField);
        ervbenTajTextField.setBounds(210, 412, 100, 25);

        kozepPanel.add(ervValtDokTipTextField);
        ervValtDokTipTextField.setBounds(260, 438, 230, 25);

        kozepPanel.add(ervValtDokAzonositoTextField);
        ervValtDokAzonositoTextField.setBounds(580, 438, 200, 25);

        kozepPanel.add(halalOrszagNevTextField);
        halalOrszagNevTextField.setBounds(260, 464, 230, 25);

        kozepPanel.add(halalHelyTextField);
        halalHelyTextField.setBounds(500, 464, 280, 25);

        kozepPanel.add(ervKezdDatePanel);
        ervKezdDatePanel.setBounds(690, 358, 89, 26);

        kozepPanel.add(ervtelenDatumDatePanel);
        ervtelenDatumDatePanel.setBounds(690, 386, 89, 26);

        jSeparator7.setPreferredSize(new java.awt.Dimension(800, 3));
        kozepPanel.add(jSeparator7);
        jSeparator7.setBounds(0, 492, 800, 3);

        // The middle panel fills the frame centre, and the status bar created earlier takes the
        // south edge.
        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

        // Reads the screen size only to centre the frame.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 800 by 600 window. On a 1280 by 1024 screen, x = (1280-800)/2 = 240 and
        // y = (1024-600)/2 = 212. On a screen smaller than 800 by 600 the offsets turn negative.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents

    /**
     * Lists the components handed to the inherited addEditableField. tajTextField and the
     * worn-name fields are not listed, so they keep the enabled state set in initComponents.
     */
    void setEditableFields() {
        addEditableField(szulDrTextField);
        addEditableField(szulVezNevTextField);
        addEditableField(szulUtoNev1TextField);
        addEditableField(szulUtoNev2TextField);
        addEditableField(szulIdoPanel);
        addEditableField(szulHelyTextField);
        addEditableField(szulKeruletTextField);
        addEditableField(ferfiRadioButton);
        addEditableField(noRadioButton);
        addEditableField(csaladiAllapotTextField);
        addEditableField(anyjaDrTextField);
        addEditableField(anyjaVezNevTextField);
        addEditableField(anyjaUtoNev1TextField);
        addEditableField(anyjaUtoNev2TextField);
        addEditableField(nevhasznalatTextField);
        addEditableField(allampolgarTextField);
        addEditableField(szulOrszTextField);
        addEditableField(ervStatuszTextField);
        addEditableField(ervKezdDatePanel);
        addEditableField(ervtelenOkTextField);
        addEditableField(ervtelenDatumDatePanel);
        addEditableField(ervbenTajTextField);
        addEditableField(ervValtDokTipTextField);
        addEditableField(ervValtDokAzonositoTextField);
        addEditableField(halalOrszagNevTextField);
        addEditableField(halalHelyTextField);
    }

    /***
     * A képernyő feltöltése a személyInfo-ból
     */
    @Override
	public void setValues () {
        // Any JdvBfException stops the fill at the failing step, so fields written before it keep
        // their new values and the rest keep their old ones. Only JdvNoDataFoundException is
        // reported to the user.
        try {
            // A szemelyInfo esetlegesen újratöltése a Form hívó oldaláról
            szemelyInfoRefresh();

            // From here on, every field is written from the szemelyInfo that the refresh just
            // loaded.
            tajTextField.setText(szemelyInfo.getTaj());
            // Any non-blank birth-name Dr code shows as "Dr.", and a null or blank code shows as
            // empty text.
            szulDrTextField.setText(drHasznalatToString(szemelyInfo.
                                    getDrHasznalat()));
            szulVezNevTextField.setText(szemelyInfo.getVznIdSajatNev());
            szulUtoNev1TextField.setText(szemelyInfo.getUtoIdSajat1Nev());
            szulUtoNev2TextField.setText(szemelyInfo.getUtoIdSajat2Nev());
            szulIdoPanel.setDatum(szemelyInfo.getSzuletesDatuma());
            szulHelyTextField.setText(szemelyInfo.getEtpIdSzulNev());
            // The district value goes through JdvStringConv.toString before being shown as text.
            szulKeruletTextField.setText(JdvStringConv.toString(szemelyInfo.
                    getSzuletesKerulet()));
            // Only the code "1", in any letter case, selects the male button. Every other value
            // selects the female button.
            if (szemelyInfo.getNeme().equalsIgnoreCase("1")) {
                ferfiRadioButton.setSelected(true);
            } else {
                noRadioButton.setSelected(true);
            }
            // The marital status code is shown as its name from the "CSALÁDI ÁLLAPOT TAJ" code
            // group. A null code gives empty text.
            csaladiAllapotTextField.setText(getKodMegnevezes(
                                            "CSALÁDI ÁLLAPOT TAJ",
                                            szemelyInfo.
                                            getCsaladiAllapot()));
            // Follows the same rule as the birth-name Dr field: any non-blank code shows "Dr.".
            anyjaDrTextField.setText(drHasznalatToString(szemelyInfo.
                                     getAnyjaDrHasznalat()));
            anyjaVezNevTextField.setText(szemelyInfo.getVznIdAnyjaNev());
            anyjaUtoNev1TextField.setText(szemelyInfo.getUtoIdAnyja1Nev());
            anyjaUtoNev2TextField.setText(szemelyInfo.getUtoIdAnyja2Nev());
            // Name-usage text can be longer than the field, so the caret is moved to position 0
            // afterwards to show the start of the text.
            nevhasznalatTextField.setText(getKodMegnevezes(
                                          "NÉVHASZNÁLAT TAJ",
                                          szemelyInfo.getNevHasznalat()));
            nevhasznalatTextField.setCaretPosition(0);
            // ************ viseltDr1TextField **********
            viseltDr1TextField.setText("");
            // The field is cleared first, so a previous record's "Dr." does not remain. A
            // worn-name Dr code of "1" or "3" puts "Dr." before the name. For example, "3" fills
            // both this field and the trailing one, while "2" fills only the trailing one.
            if (JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).
                trim().equals("1") || JdvStringConv.toString(szemelyInfo.
                    getViseltDrHasznalat()).trim().equals("3")) {
                viseltDr1TextField.setText("Dr.");
            }
            // The worn surname and given names are copied straight from the record, without any
            // code lookup.
            viseltVezNevTextField.setText(szemelyInfo.getViseltVezeteknev());
            viseltUtoNev1TextField.setText(szemelyInfo.getViseltUtonev1());
            viseltUtoNev2TextField.setText(szemelyInfo.getViseltUtonev2());
            // ************ viseltDr2TextField **********
            viseltDr2TextField.setText("");
            // A code of "2" or "3" fills the trailing Dr field after the worn given names. It is
            // cleared first for the same reason as the leading one.
            if (JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).
                trim().equals("2") || JdvStringConv.toString(szemelyInfo.
                    getViseltDrHasznalat()).trim().equals("3")) {
                viseltDr2TextField.setText("Dr.");
            }
            // ************ allampolgarTextField **********
            allampolgarTextField.setText(getOrszagNeve("ORSZAGOK", szemelyInfo.getOrsIdAPolgar()));
            // Long country names are scrolled back to their start, as with the name-usage field.
            allampolgarTextField.setCaretPosition(0);
            // ************ szulOrszTextField **********
            szulOrszTextField.setText(getOrszagNeve("ORSZAG_EREDETIK", szemelyInfo.getOreIdSzul()));
            // "ORSZAG_EREDETIK" is the only string that getOrszagNeve treats specially, so the
            // birth country comes from the eredeti lookup. The citizenship above, passed
            // "ORSZAGOK", uses the plain lookup.
            szulOrszTextField.setCaretPosition(0);
            // These three calls must keep this order. nyilvAdatTaroloFeltoltes creates a new
            // buffer, and setValuesNyilvAdatErvBlokk reads only from that buffer, so swapping them
            // would show the previous record's validity data.
            cimTaroloFeltoltes();
            nyilvAdatTaroloFeltoltes();
            setValuesNyilvAdatErvBlokk();
        } catch (JdvBfException e) {
            // The stack trace is printed for every business exception, whether or not a message
            // dialog follows.
            e.printStackTrace();
            if (e instanceof JdvNoDataFoundException) {
                JdvMessage.errorMsg(this, "Nincs meg a személy!");
            }
        }
    } // setValues()


    /**
     * Copies the validity block from nyilvAdatPuffer to the screen, turning the three codes into
     * names through getKodMegnevezes. When an invalidation date is present, the start-of-validity
     * panel is set to "" so only the invalidation date shows. In the replacement view,
     * setStatusz_es_2Datum has set both dates to null, so both panels receive null.
     */
    private void setValuesNyilvAdatErvBlokk() {
        // ************ ervStatuszTextField **********
        ervStatuszTextField.setText(nyilvAdatPuffer.ervStatuszText);
        // ************ ervKezdDatePanel **********
        if (nyilvAdatPuffer.ervtelenDatum != null)
            ervKezdDatePanel.setDatum("");
        else
            ervKezdDatePanel.setDatum(nyilvAdatPuffer.ervKezd);
        // ************ ervtelenOkTextField **********
        ervtelenOkTextField.setText(getKodMegnevezes(
                                      "TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ",
                                      nyilvAdatPuffer.ervtelenOk));
        // ************ ervtelenDatumDatePanel **********
        ervtelenDatumDatePanel.setDatum(nyilvAdatPuffer.ervtelenDatum);
        // ************ ervbenTajTextField **********
        ervbenTajTextField.setText(nyilvAdatPuffer.ervbenTaj);
        // ************ ervValtDokTipTextField **********
        ervValtDokTipTextField.setText(getKodMegnevezes(
                                         "HIVATKOZOTT DOKUMENTUM TIPUS TAJ",
                                         nyilvAdatPuffer.ervValtDokTip));
        // ************ ervValtDokAzonositoTextField **********
        ervValtDokAzonositoTextField.setText(nyilvAdatPuffer.ervvaltDokAzonosito);
        // ************ halalOrszag **********
        halalOrszagNevTextField.setText(nyilvAdatPuffer.halalOrszagNev);
        // ************ halalHely **********
        halalHelyTextField.setText(nyilvAdatPuffer.halalHely);
    }

    /**
     * A megadott kód megnevezése
     * @param krtKodcsoport
     * @param kod
     * @return String
     */
    public String getKodMegnevezes(String krtKodcsoport, String kod) {
        // The result starts as "", so a null code or a failed lookup both give empty text rather
        // than null.
        String megnevezes = "";
        if (kod != null) {
            try {
                // The lookup is made only for a non-null code, so callers can pass optional record
                // fields directly.
                megnevezes = kodtarBf.getMegnevezes(krtKodcsoport, kod);
            } catch (Exception exc) {
                // Any exception is logged and dropped, so a missing code table entry shows as an
                // empty field and does not abort setValues.
                log.error(exc);
            }
        }
        return megnevezes;
    }

    /**
     * Any first argument other than "ORSZAG_EREDETIK" selects the plain country lookup. A null id
     * gives "" without a call, and a failing lookup is logged and also gives "".
     */
    public String getOrszagNeve(String eredeti, JdvNumber id) {
        String nev = "";
        if (id != null) {
            try {
                if (eredeti.equals("ORSZAG_EREDETIK")) {
                    nev = orszagokBf.getEredetiOrszagNeve(id);
                } else {
                    nev = orszagokBf.getOrszagNeve(id);
                }
            } catch (Exception exc) {
                log.error(exc);
            }
        }
        return nev;
    }

    /**
     * Only checks for presence: null, "" and "   " give "", while "1", "2" or any other non-blank
     * code give "Dr.". Unlike the worn-name fields, it makes no distinction between code values.
     */
    String drHasznalatToString(String drHasznalat) {
        String retValue = "";
        if (drHasznalat != null &&
            !drHasznalat.trim().equals("")
            )
            retValue = "Dr.";
        return retValue;
    }


    /**
     * Visszadja a megfelelő szemelyInfo objectumot az ősobjektumból.
     * Ezt csak interfacen keresztuk lehet, mert az szükséges, hogy az ősobjektum
     * a SzemelyReszletesAdatFrissitesInterface interfacet implementálja
     */
    public void szemelyInfoRefresh() throws JdvBfException {
        // The record is reloaded only when the direct parent implements
        // SzemelyReszletesAdatFrissitesInterface. Otherwise szemelyInfo is left unchanged and no
        // server call is made.
        if (getParentFrame() instanceof SzemelyReszletesAdatFrissitesInterface) {
            SzemelyReszletesAdatFrissitesInterface f = (SzemelyReszletesAdatFrissitesInterface)getParentFrame();
            // The request combines the parent's person id, the view mode from honnanJonARekord,
            // the call site from getHivasHelye, the id from the BA_11 frame and the first
            // iktatószám found up the parent chain. A failure propagates as JdvBfException to
            // setValues.
            szemelyInfo = szemelyClient.getTeljesSzemelyInfo(f.getSzemelyId(),
                                                                    honnanJonARekord, getHivasHelye(),
                                                                    getAtiId(), getIktatoszam());
            // A non-blank message returned with the record is shown in an information dialog
            // before any field is filled.
            if(!szemelyInfo.getEsemenyUtanUzenet().trim().equals(""))
                JdvMessage.infoMsg(this,szemelyInfo.getEsemenyUtanUzenet());
        }
    }

    /**
     * A megadott operation esetén lefuttatja a megfelelő eljárást
     * @param operation
     * @see pelrerio.jdvt.gui.JdvFrame#setUserdefinedOperation(int)
     */
    @Override
	public void setUserdefinedOperation(int operation){
        // Each of the three view operations stores its mode, sets the title, writes "Megtekintés"
        // to the status bar when the operation label is shown and a bar exists, disables the
        // fields and then loads them. Any other operation value does nothing at all.
        switch (operation) {
            case TAJ101_10.OPERATION_VIEW_AKTUALIS: {
                // Must be set before setValues, because szemelyInfoRefresh sends this value with
                // the request.
                honnanJonARekord = 1;
                setTitle("Személyi adatok megtekintése");
                if(isOperationLabelVisibled() && getSBPanel()!=null)
                    getSBPanel().setMegj("Megtekintés");
                // Fields are disabled before they are filled, so the view never presents editable
                // values.
                enableAllFields(false);
                setValues();
            break;
        }
            case TAJ101_10.OPERATION_VIEW_ARCHIV: {
                // Archive view: mode 2 goes to the server, and otherwise it follows the same steps
                // as the current view.
                honnanJonARekord = 2;
                setTitle("Archív személyi adatok megtekintése");
                if(isOperationLabelVisibled() && getSBPanel()!=null)
                    getSBPanel().setMegj("Megtekintés");
                enableAllFields(false);
                setValues();
            break;
        }
            case TAJ101_10.OPERATION_VIEW_POTLAS: {
                // Replacement view: mode 3. setStatusz_es_2Datum also checks this operation and
                // shows "Pótlásra vár" with no dates.
                honnanJonARekord = 3;
                setTitle("TAJ pótlás megtekintése");
                if(isOperationLabelVisibled() && getSBPanel()!=null)
                    getSBPanel().setMegj("Megtekintés");
                enableAllFields(false);
                setValues();
            break;
        }
        }
    }

    /**
     * Rebuilds the registration buffer from szemelyInfo. The buffer is created anew each time, so
     * no field survives from a previously shown person.
     */
    void nyilvAdatTaroloFeltoltes() {
        nyilvAdatPuffer = new NyilvAdatPuffer();
        // Marks the buffer as freshly filled from this frame.
        nyilvAdatPuffer.mustRefreshFromHere = true;
        // Each text field is converted with JdvStringConv.toString and wrapped in a new String, so
        // the buffer does not share these String objects with szemelyInfo.
        nyilvAdatPuffer.dokTip =
                new String(JdvStringConv.toString(szemelyInfo.getIgazoloDokTipus()));
        nyilvAdatPuffer.dokAzonosito =
                new String(JdvStringConv.toString(szemelyInfo.getIgazoloDokumentum()));
        nyilvAdatPuffer.jogcim =
                new String(JdvStringConv.toString(szemelyInfo.getJogcim()));
        nyilvAdatPuffer.adatforras =
                new String(JdvStringConv.toString(szemelyInfo.getAdatforras()));
        // This value and the next two are set only when present. When the record has no value, the
        // buffer keeps whatever a new NyilvAdatPuffer starts with.
        if (szemelyInfo.getBmKapcsolat() != null)
            nyilvAdatPuffer.bmKapcsKod = new JdvNumber(szemelyInfo.
                                                  getBmKapcsolat());
        if (szemelyInfo.getSzinkronizalasDatum() != null)
            nyilvAdatPuffer.utolsoSzinkDatum =
                    (JdvDate) szemelyInfo.getSzinkronizalasDatum().clone();
        if (szemelyInfo.getSzinkronizalniBoo() != null)
            nyilvAdatPuffer.szinkronizalni = new Boolean(szemelyInfo.
                    getSzinkronizalniBoo().booleanValue());
        // Validity radio state, refusal button visibility and radio texts are reset explicitly, so
        // a view never starts with a selection.
        nyilvAdatPuffer.erv1RadioSelected = false;
        nyilvAdatPuffer.erv2RadioSelected = false;
        nyilvAdatPuffer.elutasitasOkaButtonVisible = false;
        nyilvAdatPuffer.erv1RadioText = null;
        nyilvAdatPuffer.erv2RadioText = null;
        // Called only after the new buffer exists, because it writes into nyilvAdatPuffer.
        nyilvAdatErvBlokkTaroloFeltoltes();
        nyilvAdatPuffer.letrehozo =
                szemelyInfo.getLetrehozo();
        nyilvAdatPuffer.modosito =
                szemelyInfo.getModosito();
    }

    /**
     * Fills the validity part of the buffer. It first sets every validity field to null, so
     * nothing from an earlier fill remains, and then writes each one from szemelyInfo. It is
     * public, so it can refresh just this block on the current buffer.
     */
    public void nyilvAdatErvBlokkTaroloFeltoltes() {
        nyilvAdatPuffer.ervtelenOk = null;
        nyilvAdatPuffer.ervtelenDatum = null;
        nyilvAdatPuffer.ervbenTaj = null;
        nyilvAdatPuffer.ervValtDokTip = null;
        nyilvAdatPuffer.ervvaltDokAzonosito = null;
        nyilvAdatPuffer.halalOrszag = null;
        nyilvAdatPuffer.halalOrszagNev = null;
        nyilvAdatPuffer.halalHely = null;
        // The invalidation reason is stored as converted text. setStatusz_es_2Datum, however,
        // decides the status from szemelyInfo.getErvenytelen() directly, not from this copy.
        nyilvAdatPuffer.ervtelenOk =
                new String(JdvStringConv.toString(szemelyInfo.getErvenytelen()));
        // Sets the status text and both validity dates, which depend on the operation and on which
        // record dates exist.
        setStatusz_es_2Datum();
        nyilvAdatPuffer.ervbenTaj =
                new String(JdvStringConv.toString(szemelyInfo.getSzmTaj()));
        nyilvAdatPuffer.ervValtDokTip =
                new String(JdvStringConv.toString(szemelyInfo.getErvenyvaltozasDokTipus()));
        nyilvAdatPuffer.ervvaltDokAzonosito =
                new String(JdvStringConv.toString(szemelyInfo.getErvenyvaltozasDok()));
        // The death country id is wrapped only when present and otherwise stays null from the
        // reset above. The country and place names below are always set, as converted text.
        if (szemelyInfo.getOreIdHal() != null)
            nyilvAdatPuffer.halalOrszag = new JdvNumber(szemelyInfo.getOreIdHal());
        nyilvAdatPuffer.halalOrszagNev =
            new String(JdvStringConv.toString(szemelyInfo.getOreIdHalNev()));
        nyilvAdatPuffer.halalHely =
            new String(JdvStringConv.toString(szemelyInfo.getEtpIdHalNev()));
    }

    /**
     * Works out the status text and the two dates. The start date is the validity change date, or
     * the creation time when that is missing. The replacement operation then overrides everything
     * with "Pótlásra vár" and no dates. Without an invalidation code, the status is "Érvényes".
     * With one, it is "Érvénytelen", and the invalidation date is the death date, else the change
     * date, else the creation time. For example, an invalid record with a change date but no death
     * date shows the change date as its invalidation date.
     */
    private void setStatusz_es_2Datum() {
//      TAJ érvényességi státusz dátum:
        if (szemelyInfo.getErvenyvaltozasDatum() != null)
            nyilvAdatPuffer.ervKezd =
                    new JdvDate(szemelyInfo.getErvenyvaltozasDatum());
        else
            nyilvAdatPuffer.ervKezd =
                    new JdvDate(szemelyInfo.getLetrehozasIdo());

//      Státusz szöveg és érvénytelenítés dátuma:
        if (getOperation() == TAJ101_10.OPERATION_VIEW_POTLAS) {
            // This branch checks getOperation(), not honnanJonARekord, so the check depends on the
            // operation the frame currently reports.
            nyilvAdatPuffer.ervStatuszText =
                    new String(JdvStringConv.toString("Pótlásra vár"));
            // Both dates are cleared, so the replacement view shows no validity period even though
            // a start date was just computed.
            nyilvAdatPuffer.ervKezd = null;
            nyilvAdatPuffer.ervtelenDatum = null;
        } else
            if (szemelyInfo.getErvenytelen() == null) {
                // A null invalidation code is the only test for validity. The start date computed
                // above is kept and the invalidation date is cleared.
                nyilvAdatPuffer.ervStatuszText =
                        new String(JdvStringConv.toString("Érvényes"));
                nyilvAdatPuffer.ervtelenDatum = null;
            } else {
                // Any non-null invalidation code, even an empty one, lands here.
                nyilvAdatPuffer.ervStatuszText =
                        new String(JdvStringConv.toString("Érvénytelen"));
                // The death date takes priority over the change date, and the creation time is
                // used only when both are missing.
                if (szemelyInfo.getHalalozasDatum() != null)
                    nyilvAdatPuffer.ervtelenDatum =
                            (JdvDate) szemelyInfo.getHalalozasDatum().clone();
                else
                    if (szemelyInfo.getErvenyvaltozasDatum() != null)
                        nyilvAdatPuffer.ervtelenDatum =
                                (JdvDate) szemelyInfo.getErvenyvaltozasDatum().
                                clone();
                    else
                        nyilvAdatPuffer.ervtelenDatum =
                                new JdvDate(szemelyInfo.getLetrehozasIdo());
            }

    }

    /**
     * Replaces both address fields with copyObject results from the loaded record. It reads
     * szemelyInfo.getLakcim() and getTartozkodasiCim() without a null check, so both must be
     * present.
     */
    void cimTaroloFeltoltes() {
        inputLakcim =
                szemelyInfo.getLakcim().copyObject();
        inputTartCim =
                szemelyInfo.getTartozkodasiCim().copyObject();
    }

    /**
     * Megadja, hogy az operation megtekintés-e
     * @return boolean
     */
    public boolean isOperationView() {
        // True for exactly the three operations handled in setUserdefinedOperation, and false for
        // any other operation.
        return getOperation() == TAJ101_10.OPERATION_VIEW_AKTUALIS ||
               getOperation() == TAJ101_10.OPERATION_VIEW_ARCHIV ||
               getOperation() == TAJ101_10.OPERATION_VIEW_POTLAS;
    }

    /**
     * Visszaadja az atiId record, amennyiben a aparent BA_11 objecutm ismeri
     * @return JdvNumber
     */
    public JdvNumber getAtiId() {
        // Looks up an ancestor frame registered under the name "BA_11". When there is none, it
        // returns null, and null is then passed to the person request.
        JdvNumber retValue = null;
        if (getParentFrame("BA_11") != null)
            retValue = ((BA_11)getParentFrame("BA_11")).getAtiId();
        return retValue;
    }

    /**
     * Megkeresi és visszadja az iktatószámot.
     * @return JdvNumber
     */
    public JdvNumber getIktatoszam() {
        // Walks up from the direct parent and returns the first non-null iktatószám. A frame that
        // implements GetIktatoszam but returns null is skipped, and the walk goes on to its own
        // parent. It returns null when the chain ends without a value.
        JdvNumber retValue = null;
        boolean tovább = true;
        Object f = getParentFrame();
        // The loop ends either when a value is found, which clears tovább, or when a frame's
        // parent is null.
        while (f != null && tovább) {
            if (f instanceof GetIktatoszam && ((GetIktatoszam) f).getIktatoszam() != null) {
              tovább = false;
              retValue = ((GetIktatoszam) f).getIktatoszam();
            } else
                f = ((JdvFrame) f).getParentFrame();
        }
        return retValue;
    }


    /**
     * Meghatározza a hívás helyét
     * @return short
     */
    public short getHivasHelye() {
        // Defaults to 0 when the parent does not implement SzemelyReszletesAdatFrissitesInterface.
        // In that case szemelyInfoRefresh makes no request either.
        short retValue = 0;
        if (getParentFrame() instanceof SzemelyReszletesAdatFrissitesInterface) {
          retValue = ((SzemelyReszletesAdatFrissitesInterface)getParentFrame()).getHivasHelye();
        }
        return retValue;
    }

    /**
     * A listener metódusa
     * @param evt
     */
    public void actionPerformed(ActionEvent evt) {
        // Dispatches on the action command rather than the event source. Since lakcimButton has no
        // explicit command, the comparison is against its text, "Lakcím adatok".
        String command = evt.getActionCommand();
        if (command.equals(lakcimButton.getActionCommand())) {
            clickLakcim();
        }
    }

    /*
     *  A lakcím gombra kattintásakor elindul a megfelelő frame
     */
    public void clickLakcim() {
        // The address frame is created by class name as a child of this frame and receives the
        // same operation, so it opens in the same view mode.
        JdvFrame j = createChildFrame("pelrerio.ta2.taj101.client.TAJ101_11");
        j.setOperation(getOperation());
        j.setVisible(true);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup NemeButtonGroup;
    /**
     * These component fields are null until initComponents runs, so the constructor order above
     * must be kept.
     */
    private pelrerio.jdvt.gui.JdvTextField allampolgarTextField;
    private pelrerio.jdvt.gui.JdvTextField anyjaDrTextField;
    private pelrerio.jdvt.gui.JdvTextField anyjaUtoNev1TextField;
    private pelrerio.jdvt.gui.JdvTextField anyjaUtoNev2TextField;
    private pelrerio.jdvt.gui.JdvTextField anyjaVezNevTextField;
    private pelrerio.jdvt.gui.JdvTextField csaladiAllapotTextField;
    private pelrerio.jdvt.gui.JdvDatePanel ervKezdDatePanel;
    private pelrerio.jdvt.gui.JdvTextField ervStatuszTextField;
    private pelrerio.jdvt.gui.JdvTextField ervValtDokAzonositoTextField;
    private pelrerio.jdvt.gui.JdvTextField ervValtDokTipTextField;
    private pelrerio.jdvt.gui.JdvTextField ervbenTajTextField;
    private pelrerio.jdvt.gui.JdvDatePanel ervtelenDatumDatePanel;
    private pelrerio.jdvt.gui.JdvTextField ervtelenOkTextField;
    private pelrerio.jdvt.gui.JdvRadioButton ferfiRadioButton;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvTextField halalHelyTextField;
    private pelrerio.jdvt.gui.JdvTextField halalOrszagNevTextField;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
    private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep;
    private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel10;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel11;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel12;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel13;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel14;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel15;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel16;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel17;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel18;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel19;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel20;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel21;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel22;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel23;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel24;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel25;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel26;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel27;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel28;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel29;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel30;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel31;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel32;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel33;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel34;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel1;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvButton lakcimButton;
    private pelrerio.jdvt.gui.JdvTextField nevhasznalatTextField;
    private pelrerio.jdvt.gui.JdvRadioButton noRadioButton;
    private pelrerio.jdvt.gui.JdvTextField szulDrTextField;
    private pelrerio.jdvt.gui.JdvTextField szulHelyTextField;
    private pelrerio.jdvt.gui.JdvDatePanel szulIdoPanel;
    private pelrerio.jdvt.gui.JdvTextField szulKeruletTextField;
    private pelrerio.jdvt.gui.JdvTextField szulOrszTextField;
    private pelrerio.jdvt.gui.JdvTextField szulUtoNev1TextField;
    private pelrerio.jdvt.gui.JdvTextField szulUtoNev2TextField;
    private pelrerio.jdvt.gui.JdvTextField szulVezNevTextField;
    private pelrerio.jdvt.gui.JdvTextField tajTextField;
    private pelrerio.jdvt.gui.JdvTextField viseltDr1TextField;
    private pelrerio.jdvt.gui.JdvTextField viseltDr2TextField;
    private pelrerio.jdvt.gui.JdvTextField viseltUtoNev1TextField;
    private pelrerio.jdvt.gui.JdvTextField viseltUtoNev2TextField;
    private pelrerio.jdvt.gui.JdvTextField viseltVezNevTextField;
    // End of variables declaration//GEN-END:variables

}

/*
 * Swing window that checks whether a person may be issued a second copy of the official
 * certificate, then either prints the certificate or prints a notice listing why it cannot be
 * issued. The caller sets the registration data through the setters and then calls setHivasiMod,
 * which fills in tajszam and id from a parent frame or from the registration record. megvanaTAJ
 * runs the eligibility checks through IgazolvanyBfClient and enables one of the two print buttons.
 * actionPerformed sends button presses to the card print path (clickKartyatNyomtat, nyomtat,
 * PDFNyomtatas or osCommandExecuted) or to the notice path (clickTajekoztatotNyomtat). These paths
 * share tajszam, id, the registration fields and the nyomtatott flag, and closeFrameAccepting
 * reads that flag when the window closes.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.OSCommand;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.jasper.KABDataSourceParameter;
import pelrerio.ta2.jasper.TAJHatIgDataSourceParameter;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.taj101.client.TAJ100;
import pelrerio.ta2.taj101.client.TAJ101_12;
import pelrerio.ta2.tajszam.client.TajSzamClient;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * TAJ104_02<br>
 * Hatósági igazolvány kiadás 01 &rarr; Hatósági igazolvány kiadás
 * 02 &rarr; Hatósági igazolvány második adás
 */
public class TAJ104_02 extends KrtMenuModulFrame implements ActionListener, OSCommandListener, LekerdezesInterface {

    /**
     * Logger for this class. The report file identifiers and print failures are written to it.
     */
    private static final Category log = Category.getInstance(pelrerio.ta2.igazolvany.client.TAJ104_02.class);

    private TajSzamClient tajszamc = new TajSzamClient();
    /**
     * Used only by setHivasiMod, to read the registration record that holds the TAJ number when
     * the registration has a single item.
     */
    private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
    /**
     * Used by naplo to write a person event under the current application and user.
     */
    private NaplozasClient naplozas = new NaplozasClient();
    /**
     * személyes igazolvány bizonylat kiadás
     */
    private IgazolvanyBfClient igazolvany = new IgazolvanyBfClient();
    /**
     * After a confirmed certificate print, updateIktatoSzamTetel links the registration item to
     * tajszam. This is skipped when the parent frame is a TAJ101_12.
     */
    private TajSzemelyInterfaceClient iktatas = new TajSzemelyInterfaceClient();
    /**
     * a hívó képernyőtől függően !
     */
    private int hivasiMod = 4;
    /**
     * Stays -1 until igazolvany.getId resolves it from tajszam. It is passed to getOrszag and
     * sikeres, and getId() returns it as text.
     */
    private BigDecimal id = new BigDecimal(-1);
    /**
     * An empty or null value makes megvanaTAJ take its no-match branch and flag that no person was
     * found.
     */
    private String tajszam = "";
    /**
     * The six address fields are filled only by getCimek. If the lookup returns nothing or fails,
     * they are reset to empty strings.
     */
    private String lakohelyIrszam = "";
    private String tartozkodasiIrszam = "";
    private String lakohelyHelyseg = "";
    private String tartozkodasiHelyseg = "";
    private String lakohelyCim = "";
    private String tartozkodasiCim = "";
    /**
     * nev, szuldatum and szulhely come either from getCimek and getSzulTelepules, or from the
     * TAJ104_03 dialog when no person was found.
     */
    private String nev = "";
    private String szuldatum = "";
    private String szulhely = "";
    /**
     * True by default, so closeFrameAccepting asks nothing. setHivasiMod clears it for modes other
     * than 4, and a confirmed certificate print sets it again.
     */
    private boolean nyomtatott = true;
    /**
     * Taken from the nearest TAJ100 ancestor when there is one, otherwise from setIktatoszam.
     * naplo and updateIktatoSzamTetel use it.
     */
    private JdvNumber iktatoszam = null;
    private JdvDate iktatasDatum = null;
    /**
     * Turned into a new JdvNumber on every registration call. It also forms the start of the
     * registration number shown in iktSzamLabel.
     */
    private String iktatoszamFoszam = "";

    private JdvPanel adatPanel;
    private JdvPanel backgroundPanel;
    private JdvComboBox bizonylatComboBox;
    private ButtonGroup buttonGroup1;
    private JdvPanel buttonPanel;
    private JdvDatePanel hatIgLejaratPanel;
    private JdvLabel iktSzamLabel;
    private JdvButtonKilep jdvButtonVissza;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jgvNemRendezettLabel;
    private JdvComboBox leheteKartyaComboBox;
    private JdvLabel megNemVoltTAJkartyaLabel;
    private JdvComboBox modComboBox;
    private JdvLabel nemBelfoldiLabel;
    private JdvLabel nincsSzemelyLabel;
    private JdvButton nyomtatButton;
    private JdvStatusBarPanel statusBar;
    private JdvLabel tajErvenytelenLabel;
    private JdvButton tajKeresesButton;
    private JdvTextField tajTextField;
    private JdvButton tajekoztatotNyomtatButton;

    /**
     * Builds the layout and registers the listeners. It then leaves every combo box unselected and
     * every reason label hidden, so nothing can be printed until megvanaTAJ has run.
     */
    public TAJ104_02() {
        super();
        initComponents();
        jdvButtonVissza.setLastClosedFrame(this);
        statusBar.setFrame("TAJ104_02");
        nyomtatButton.addActionListener(this);
        jdvButtonVissza.addActionListener(this);
        tajekoztatotNyomtatButton.addActionListener(this);
        // Each of these two combo boxes holds a single item. Index -1 leaves them blank until
        // megvanaTAJ selects index 0.
        bizonylatComboBox.addItem("Hatósági igazolvány");
        modComboBox.addItem("Személyesen átvéve");
        bizonylatComboBox.setEnabled(false);
        modComboBox.setEnabled(false);
        leheteKartyaComboBox.setSelectedIndex(-1);
        modComboBox.setSelectedIndex(-1);
        bizonylatComboBox.setSelectedIndex(-1);
        hatIgLejaratPanel.setEnabled(false);
        nyomtatButton.setEnabled(false);
        nemBelfoldiLabel.setVisible(false);
        jgvNemRendezettLabel.setVisible(false);
        tajErvenytelenLabel.setVisible(false);
        nincsSzemelyLabel.setVisible(false);
        megNemVoltTAJkartyaLabel.setVisible(false);
        if (!"".equals(tajszam)) {
            megvanaTAJ();
        }
    }

    /**
     * Generated layout code. Both panels use a null layout, so every widget is placed by absolute
     * setBounds coordinates inside a 770 by 490 data panel.
     */
    private void initComponents()
    {//GEN-BEGIN:initComponents
        buttonGroup1 = new ButtonGroup();
        backgroundPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        tajTextField = new JdvTextField();
        jdvLabel3 = new JdvLabel();
        bizonylatComboBox = new JdvComboBox();
        jdvLabel4 = new JdvLabel();
        modComboBox = new JdvComboBox();
        hatIgLejaratPanel = new JdvDatePanel();
        buttonPanel = new JdvPanel();
        tajekoztatotNyomtatButton = new JdvButton();
        nyomtatButton = new JdvButton();
        jdvButtonVissza = new JdvButtonKilep();
        jdvLabel10 = new JdvLabel();
        tajKeresesButton = new JdvButton();
        jdvLabel5 = new JdvLabel();
        leheteKartyaComboBox = new JdvComboBox();
        jdvLabel6 = new JdvLabel();
        iktSzamLabel = new JdvLabel();
        megNemVoltTAJkartyaLabel = new JdvLabel();
        tajErvenytelenLabel = new JdvLabel();
        jgvNemRendezettLabel = new JdvLabel();
        nemBelfoldiLabel = new JdvLabel();
        nincsSzemelyLabel = new JdvLabel();
        statusBar = new JdvStatusBarPanel();

        setTitle("Hatósági igazolvány másodlat kiadása");
        setName("TAJ104_02");
        backgroundPanel.setLayout(null);

        adatPanel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        adatPanel.setLayout(null);

        jdvLabel1.setText("Kérem a hatósági igazolvány kiadásához szükséges adatokat!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(jdvLabel1);
        jdvLabel1.setBounds(170, 20, 440, 20);

        jdvLabel2.setText("TAJ szám:");
        adatPanel.add(jdvLabel2);
        jdvLabel2.setBounds(100, 110, 70, 19);

        // Holds at most 9 digits and starts disabled. setHivasiMod enables it but makes it
        // read-only, so the TAJ can only change through the search window.
        tajTextField.setEnabled(false);
        tajTextField.setFont(new Font("SansSerif", Font.BOLD, 14));
        tajTextField.setMaxNrOfChars(9);
        tajTextField.setOnlyNumber(true);
        adatPanel.add(tajTextField);
        tajTextField.setBounds(100, 130, 80, 25);

        jdvLabel3.setText("Bizonylat típusa:");
        adatPanel.add(jdvLabel3);
        jdvLabel3.setBounds(390, 110, 102, 19);

        bizonylatComboBox.setEnabled(false);
        adatPanel.add(bizonylatComboBox);
        bizonylatComboBox.setBounds(390, 130, 210, 25);

        jdvLabel4.setText("Kártya kiadás lehetséges?");
        adatPanel.add(jdvLabel4);
        jdvLabel4.setBounds(100, 260, 180, 19);

        modComboBox.setEnabled(false);
        adatPanel.add(modComboBox);
        modComboBox.setBounds(100, 210, 160, 25);

        hatIgLejaratPanel.setEnabled(false);
        adatPanel.add(hatIgLejaratPanel);
        hatIgLejaratPanel.setBounds(390, 210, 89, 26);

        tajekoztatotNyomtatButton.setText("Tájékoztató nyomtatása");
        tajekoztatotNyomtatButton.setEnabled(false);
        tajekoztatotNyomtatButton.setPreferredSize(new Dimension(190, 25));
        buttonPanel.add(tajekoztatotNyomtatButton);

        nyomtatButton.setMnemonic('N');
        nyomtatButton.setText("TAJ kártya nyomtatása");
        nyomtatButton.setEnabled(false);
        nyomtatButton.setPreferredSize(new Dimension(190, 25));
        buttonPanel.add(nyomtatButton);

        jdvButtonVissza.setMnemonic('V');
        jdvButtonVissza.setText("Vissza");
        jdvButtonVissza.setPreferredSize(new Dimension(60, 25));
        buttonPanel.add(jdvButtonVissza);

        adatPanel.add(buttonPanel);
        buttonPanel.setBounds(0, 450, 770, 30);

        jdvLabel10.setText("Hatósági igazolvány lejárat:");
        adatPanel.add(jdvLabel10);
        jdvLabel10.setBounds(390, 190, 175, 19);

        tajKeresesButton.setMnemonic('T');
        tajKeresesButton.setText("TAJ keresés");
        tajKeresesButton.setPreferredSize(new Dimension(103, 25));
        // Only the search button registers its listener here; the other buttons are registered in
        // the constructor. actionPerformed tells the buttons apart by their action commands.
        tajKeresesButton.addActionListener(this);
        adatPanel.add(tajKeresesButton);
        tajKeresesButton.setBounds(200, 130, 110, 25);

        jdvLabel5.setText("Hatósági igazolvány kiadásának módja:");
        adatPanel.add(jdvLabel5);
        jdvLabel5.setBounds(100, 190, 250, 19);

        // Index 0 is "Igen" and index 1 is "Nem". megvanaTAJ selects 0 when the card may be issued
        // and 1 when it may not.
        leheteKartyaComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Igen", "Nem"}));
        leheteKartyaComboBox.setEnabled(false);
        adatPanel.add(leheteKartyaComboBox);
        leheteKartyaComboBox.setBounds(100, 280, 150, 25);

        jdvLabel6.setText("Iktatószám:");
        jdvLabel6.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(jdvLabel6);
        jdvLabel6.setBounds(100, 70, 90, 19);

        // Placeholder text. setHivasiMod replaces it with the main number, "-04-00000/" and the
        // registration date.
        iktSzamLabel.setText("iktatószám");
        iktSzamLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(iktSzamLabel);
        iktSzamLabel.setBounds(200, 70, 470, 19);

        // The five reason labels start hidden and disabled. megvanaTAJ enables the ones whose
        // condition holds and shows all five when issuing is refused. clickTajekoztatotNyomtat
        // reads each label's enabled state to set that ground's "X" flag on the notice.
        megNemVoltTAJkartyaLabel.setText("Az Ügyfél számára TAJ kártya még nem volt kiállítva");
        megNemVoltTAJkartyaLabel.setEnabled(false);
        megNemVoltTAJkartyaLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(megNemVoltTAJkartyaLabel);
        megNemVoltTAJkartyaLabel.setBounds(110, 420, 590, 19);

        tajErvenytelenLabel.setText("Az Ügyfél TAJ-a érvénytelen");
        tajErvenytelenLabel.setEnabled(false);
        tajErvenytelenLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(tajErvenytelenLabel);
        tajErvenytelenLabel.setBounds(110, 320, 590, 19);

        jgvNemRendezettLabel.setText("Az Ügyfél biztosítási jogviszonya nem rendezett");
        jgvNemRendezettLabel.setEnabled(false);
        jgvNemRendezettLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(jgvNemRendezettLabel);
        jgvNemRendezettLabel.setBounds(110, 345, 590, 19);

        nemBelfoldiLabel.setText("Az Ügyfél nem minősül belföldi jogállásúnak");
        nemBelfoldiLabel.setEnabled(false);
        nemBelfoldiLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(nemBelfoldiLabel);
        nemBelfoldiLabel.setBounds(110, 370, 590, 19);

        nincsSzemelyLabel.setText("A megadott adatokkal nem szerepel személy a nyilvántartásban");
        nincsSzemelyLabel.setEnabled(false);
        nincsSzemelyLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(nincsSzemelyLabel);
        nincsSzemelyLabel.setBounds(110, 395, 590, 19);

        backgroundPanel.add(adatPanel);
        adatPanel.setBounds(10, 20, 770, 490);

        getContentPane().add(backgroundPanel, BorderLayout.CENTER);

        getContentPane().add(statusBar, BorderLayout.SOUTH);

    }//GEN-END:initComponents

    /**
     * Clears the current TAJ and every reason flag, then opens the TAJ101 search window in mode 9.
     * When that window closes, megvanaTAJ runs again. If nothing has set tajszam by then, it takes
     * the no-match branch.
     */
    private void clickTajKereses() {
        tajszam = "";
        tajTextField.setText(tajszam);
        nemBelfoldiLabel.setVisible(false);
        jgvNemRendezettLabel.setVisible(false);
        tajErvenytelenLabel.setVisible(false);
        nincsSzemelyLabel.setVisible(false);
        megNemVoltTAJkartyaLabel.setVisible(false);
        nemBelfoldiLabel.setEnabled(false);
        jgvNemRendezettLabel.setEnabled(false);
        tajErvenytelenLabel.setEnabled(false);
        nincsSzemelyLabel.setEnabled(false);
        megNemVoltTAJkartyaLabel.setEnabled(false);
        TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
        taj101.setHivasiMod(9);
        taj101.setKabAlkalmazas(true);
        taj101.setVisible(true);
        // The listener is attached to the child window, so closing the search window in any way
        // reruns the eligibility checks.
        taj101.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

    }

    private void formWindowClosed(WindowEvent evt) {
        megvanaTAJ();
    }

    /**
     * Lets a caller lock the search button so the TAJ already loaded cannot be replaced.
     */
    public void tajKeresGombLezar() {
        tajKeresesButton.setEnabled(false);
    }

    /**
     * Runs every eligibility check and collects all reasons instead of stopping at the first one,
     * so the notice can list each ground. Exceptions are printed, and a check that fails to
     * run sets kiadhato to false.
     */
    public void megvanaTAJ() {
        if (tajszam != null && !"".equals(tajszam)) {
            tajTextField.setText(tajszam);
            try {
                // The expiry date is loaded first from getHatIgLejarat, and a null result clears
                // the panel. If this lookup fails, the trace is printed and the issue decision is
                // left unchanged.
                JdvDate hatIgLejarat = new JdvDate();
                hatIgLejarat = igazolvany.getHatIgLejarat(tajszam);
                if (hatIgLejarat != null) {
                    hatIgLejaratPanel.setDatum(hatIgLejarat);
                } else {
                    hatIgLejaratPanel.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean kiadhato = true;
            String lampaSzineOka = "";
            try {
                // Each check only enables its own label and clears kiadhato. The checks do not
                // depend on each other, so several labels can end up enabled at once.
                if (igazolvany.isElsoTAJKartya(tajszam)) {
                    megNemVoltTAJkartyaLabel.setEnabled(true);
                    kiadhato = false;
                }
                if (igazolvany.isBelfoldi(tajszam) == false) {
                    nemBelfoldiLabel.setEnabled(true);
                    kiadhato = false;
                }
                if (igazolvany.isErvenytelen(tajszam) == true) {
                    tajErvenytelenLabel.setEnabled(true);
                    kiadhato = false;
                }
                // The code decides the insurance case. Z1 and Z2 keep the expiry loaded above, Z3
                // replaces it with getOkiratiVegDatum and Z5 with getMaxJgvVegDatum. Any other
                // value, including null, marks the relationship as not settled.
                lampaSzineOka = igazolvany.getLampaSzinOka(tajszam);
                if ("Z1".equals(lampaSzineOka) || "Z2".equals(lampaSzineOka)) {
                    // OK
                } else if ("Z3".equals(lampaSzineOka)) {
                    hatIgLejaratPanel.setDatum(igazolvany.getOkiratiVegDatum(tajszam));
                } else if ("Z5".equals(lampaSzineOka)) {
                    hatIgLejaratPanel.setDatum(igazolvany.getMaxJgvVegDatum(tajszam));
                } else {
                    jgvNemRendezettLabel.setEnabled(true);
                    kiadhato = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                kiadhato = false;
            }
            // Issuing allowed: selects the first item of each combo box, enables only the card
            // print button and hides every reason label.
            if (kiadhato) {
                leheteKartyaComboBox.setSelectedIndex(0);
                bizonylatComboBox.setSelectedIndex(0);
                modComboBox.setSelectedIndex(0);
                nyomtatButton.setEnabled(true);
                tajekoztatotNyomtatButton.setEnabled(false);
                nemBelfoldiLabel.setVisible(false);
                jgvNemRendezettLabel.setVisible(false);
                tajErvenytelenLabel.setVisible(false);
                nincsSzemelyLabel.setVisible(false);
                megNemVoltTAJkartyaLabel.setVisible(false);
            } else {
                // Issuing refused: the pair of selections leaves "Nem" chosen and the expiry is
                // cleared. Only the notice print is allowed. All five labels are shown, and the
                // enabled ones mark the grounds that apply.
                leheteKartyaComboBox.setSelectedIndex(-1);
                modComboBox.setSelectedIndex(-1);
                leheteKartyaComboBox.setSelectedIndex(1);
                hatIgLejaratPanel.clear();
                nyomtatButton.setEnabled(false);
                tajekoztatotNyomtatButton.setEnabled(true);
                nemBelfoldiLabel.setVisible(true);
                jgvNemRendezettLabel.setVisible(true);
                tajErvenytelenLabel.setVisible(true);
                nincsSzemelyLabel.setVisible(true);
                megNemVoltTAJkartyaLabel.setVisible(true);
            }
        } else {
            // No TAJ: after the message, this enables the no-person flag. That flag later makes
            // clickTajekoztatotNyomtat ask for the personal data by hand.
            JdvMessage.infoMsg(this, "Az indított keresésre nincs találat!");
            leheteKartyaComboBox.setSelectedIndex(-1);
            bizonylatComboBox.setSelectedIndex(-1);
            leheteKartyaComboBox.setSelectedIndex(1);
            nyomtatButton.setEnabled(false);
            tajekoztatotNyomtatButton.setEnabled(true);
            nemBelfoldiLabel.setVisible(true);
            jgvNemRendezettLabel.setVisible(true);
            tajErvenytelenLabel.setVisible(true);
            nincsSzemelyLabel.setVisible(true);
            megNemVoltTAJkartyaLabel.setVisible(true);
            nincsSzemelyLabel.setEnabled(true);
        }
    }


    /**
     * Each button's action command is compared with the event's command. The notice branch returns
     * straight away.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();

        if (command.equals(tajKeresesButton.getActionCommand())) {
            clickTajKereses();
        }

        if (command.equals(nyomtatButton.getActionCommand())) {
            clickKartyatNyomtat();
        }
        if (command.equals(tajekoztatotNyomtatButton.getActionCommand())) {
            clickTajekoztatotNyomtat();
            return;
        }
    }

    /**
     * Prints the notice that lists why the certificate is refused. Before the report is built, it
     * may record the person or the hand-entered data against the registration. After the user
     * confirms the print, it stores the document and closes the window.
     */
    private void clickTajekoztatotNyomtat() {

        String lakcimIrsz = "";
        String lakcimTelep = "";
        String lakcimKozt = "";
        String lakcimHazsz = "";
        JdvDate tmpSzulDatum = null;
        boolean voltSzemelyadatMegadas = false;
        // When no person was found, the TAJ104_03 dialog collects the data. Its getters are read
        // right after setVisible returns. Name, address, birthplace and birth date are all
        // required, and a missing one ends the method without printing.
        if (nincsSzemelyLabel.isEnabled()) {
            pelrerio.ta2.igazolvany.client.TAJ104_03 taj104_03 = (pelrerio.ta2.igazolvany.client.TAJ104_03) createChildDialog("pelrerio.ta2.igazolvany.client.TAJ104_03", true);
            taj104_03.setParentFrame(this);
            taj104_03.setVisible(true);
            voltSzemelyadatMegadas = true;
            nev = taj104_03.getNev();
            lakohelyCim = taj104_03.getLakcim();
            // Clearing the postcode makes the report use the address typed in the dialog, in upper
            // case, instead of the postcode, settlement, street form.
            lakohelyIrszam = "";
            szulhely = taj104_03.getSzulhely();
            lakcimIrsz = taj104_03.getIrsz();
            lakcimTelep = taj104_03.getTelepnev();
            lakcimKozt = taj104_03.getKozter();
            lakcimHazsz = taj104_03.getHazsz();
            tmpSzulDatum = taj104_03.getSzuldat();
            if ("".equals(nev) || "".equals(lakohelyCim) || "".equals(szulhely) || tmpSzulDatum == null) {
                return;
            }
            szuldatum = tmpSzulDatum.toString();
        }
        boolean retValue = true;
        try {
            // If a TAJ is shown and the registration has no person yet, the user is asked to
            // record it. Answering no abandons the notice. If recording fails, only a message is
            // shown and printing continues.
            if (!"".equals(tajTextField.getText())
                    && igazolvany.nincsMegSzemelyAzIktatashoz(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod())) {
                retValue = JdvMessage.yesNo(this, "Kívánja rögzíteni a személyt az iktatáshoz?");
                if (retValue == false) {
                    return;
                }
                try {
                    igazolvany.szemelytRogzitIktatashoz(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod(), tajszam);
                    JdvMessage.showMessage(this, "Személy rögzítés megtörtént");
                } catch (Exception e) {
                    e.printStackTrace();
                    JdvMessage.showMessage(this, "Személyadat rögzítése sikertelen");
                }
            } else if (voltSzemelyadatMegadas) {
                igazolvany.adatotRogzitIktatashoz(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod(), nev, szulhely, tmpSzulDatum, lakcimIrsz, lakcimTelep, lakcimKozt, lakcimHazsz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a known TAJ, getCimek overwrites the name, birth date and addresses, and
        // getSzulTelepules then replaces the birthplace.
        if (!"".equals(tajTextField.getText())) {
            getCimek();
            try {
                szulhely = igazolvany.getSzulTelepules(tajszam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The organisation address stays empty if the lookup fails, and the report gets an empty
        // P_KAB_CIM.
        String szervezetCime = "";
        try {
            szervezetCime = igazolvany.getSzervezetCime(JdvClientSystem.getAktualisFelhasznalo().getSzervezetId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map parameterHashMap = new HashMap();
        String docName = "KAB_tajekoztato";
        JasperHelper jasperHelper = new JasperHelper();

        parameterHashMap.put("AZONOSITO", docName);
        parameterHashMap.put("P_UGYFEL_NEVE", nev);
        parameterHashMap.put("P_UGYFEL_SZUL_HELY", szulhely);
        parameterHashMap.put("P_UGYINTEZO", JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
        // An empty postcode means the address came from the dialog or was missing, so the bare
        // street address is used. Otherwise the postcode, settlement and street are joined with ",
        // " separators.
        if ("".equals(lakohelyIrszam)) {
            parameterHashMap.put("P_UGYFEL_LAKCIM", lakohelyCim.toUpperCase());
        } else {
            parameterHashMap.put("P_UGYFEL_LAKCIM", lakohelyIrszam + ", " + lakohelyHelyseg + ", " + lakohelyCim);
        }
        parameterHashMap.put("P_IKTSZAM", iktSzamLabel.getText());
        parameterHashMap.put("P_MEPKOD", JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        parameterHashMap.put("P_UGYFEL_SZUL_IDO", szuldatum);
        parameterHashMap.put("P_KAB_NEV", JdvClientSystem.getAktualisFelhasznalo().getSzervezetNev());

        // The footer uses the text before the first "(" with "KORMÁNYABLAK " in front. For "Abc
        // (Xyz)" that gives "KORMÁNYABLAK Abc ". With no "(" the substring end is -1 and the
        // substring call throws, so the catch puts the full name instead.
        String kabRovidNev = JdvClientSystem.getAktualisFelhasznalo().getSzervezetNev();
        try {
            kabRovidNev.substring(0, kabRovidNev.indexOf("("));
            parameterHashMap.put("P_KAB_NEV_LABLEC", "KORMÁNYABLAK " + kabRovidNev.substring(0, kabRovidNev.indexOf("(")));
        }catch (Exception e){
            parameterHashMap.put("P_KAB_NEV_LABLEC", kabRovidNev);
        }

        parameterHashMap.put("P_KAB_CIM", szervezetCime);
        parameterHashMap.put("P_KAB_ID", JdvClientSystem.getAktualisFelhasznalo().getSzervezetId());
        parameterHashMap.put("P_SZERVEZET_ID", JdvClientSystem.getAktualisFelhasznalo().getSzervezetId());
        parameterHashMap.put("P_DATUM", (new JdvDate()).toString());
        // Each reason flag becomes "X" when its label is enabled and an empty string when it is
        // not, so the template ticks only the grounds found by megvanaTAJ or set here.
        if (nemBelfoldiLabel.isEnabled())
            parameterHashMap.put("P_NEM_BELFOLDI", "X");
        else
            parameterHashMap.put("P_NEM_BELFOLDI", "");
        if (jgvNemRendezettLabel.isEnabled())
            parameterHashMap.put("P_JGV_NEM_OKE", "X");
        else
            parameterHashMap.put("P_JGV_NEM_OKE", "");
        if (tajErvenytelenLabel.isEnabled())
            parameterHashMap.put("P_TAJ_ERVENYTELEN", "X");
        else
            parameterHashMap.put("P_TAJ_ERVENYTELEN", "");
        if (nincsSzemelyLabel.isEnabled())
            parameterHashMap.put("P_NINCS_SZEMELY", "X");
        else
            parameterHashMap.put("P_NINCS_SZEMELY", "");
        if (megNemVoltTAJkartyaLabel.isEnabled())
            parameterHashMap.put("P_NEM_ELSO_TAJ", "X");
        else
            parameterHashMap.put("P_NEM_ELSO_TAJ", "");

        KABDataSourceParameter jParameter = new KABDataSourceParameter();
        // The identifier is the document name, "_" and a 14-digit local timestamp to the second.
        // The same identifier is used again when the printed notice is stored.
        String datumAzonosito = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new java.util.Date());
        jParameter.setFileazonosito(docName + "_" + datumAzonosito);
        log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());

        jParameter.setParameterHashMap(parameterHashMap);
        jParameter.setRtfShow(false);
        jParameter.setPdfShow(true);
        jasperHelper.setJParameter(jParameter);
        log.error(" docName++datumAzonosito: " + docName + "_" + datumAzonosito);

        try {
            log.error("pics: " + docName + ".pdf");
            // If generating the PDF fails, the error is shown and the method returns before
            // anything is stored or the window is closed.
            jasperHelper.showPdf();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            log.error("clickTajekoztatotNyomtat() hiba:", exc);
            JdvMessage.errorMsg(this, exc.toString());
            return;
        }

        // Only a yes answer stores the notice under its identifier in the repository directory.
        // Event type 70 is logged only when a person was found. The Vissza button's handler is
        // then called to close the window.
        retValue = JdvMessage.noYes(this, "Nyomtatás sikeres volt?");
        if (retValue) {
            try {
                igazolvany.tajekoztatotDBbeNyomtat(docName + "_" + datumAzonosito, getRepoPath(), new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod());
                if (!nincsSzemelyLabel.isEnabled()) {
                    naplo("70");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            jdvButtonVissza.actionPerformed(null);
        }
    }

    /**
     * Resolves the "repository" directory mapping. A null or empty path throws, and in
     * clickTajekoztatotNyomtat that skips storing the notice.
     */
    public static String getRepoPath() throws Exception {
        String repoPath = JdvClientSystem.getDirectoryMappings().getPath("repository");
        if (repoPath == null || repoPath.length() == 0) {
            throw new Exception("\"bin\" változó nincs definiálva !");
        } else {
            return repoPath;
        }
    }

    /**
     * Resolves id from tajszam and records the issue through igazolas with the user id, the
     * certificate type and the chosen expiry date. The type is the selected index plus one, so the
     * single item gives 1. Printing follows only for index 0. Any failure is logged and shown, and
     * nothing is printed.
     */
    private void clickKartyatNyomtat() {
        try {
            id = igazolvany.getId(tajszam);

            int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
            igazolvany.igazolas("" + id, "1", "", "" + felId, "" + (bizonylatComboBox.getSelectedIndex() + 1), hatIgLejaratPanel.getDate());
            if (bizonylatComboBox.getSelectedIndex() == 0) {
                nyomtat();
            }

        } catch (Exception jbe) {
            log.error(jbe);
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }

    /**
     * Acts only while the window is closing and no certificate print has been confirmed. If the
     * registration still has no person for the shown TAJ, the user is asked to record it. The
     * answer becomes the return value, so "No" returns false.
     */
    public boolean closeFrameAccepting() {
        boolean retValue = true;
        if (isKilepesFolyamatban()) {
            if (!nyomtatott) {
                try {
                    if (!"".equals(tajTextField.getText())) {
                        if (igazolvany.nincsMegSzemelyAzIktatashoz(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod())) {
                            retValue = JdvMessage.yesNo(this, "Kívánja rögzíteni a személyt az iktatáshoz?");
                            if (retValue) {
                                try {
                                    igazolvany.szemelytRogzitIktatashoz(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod(), tajszam);
                                    JdvMessage.showMessage(this, "Személy rögzítés megtörtént");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    JdvMessage.showMessage(this, "Személyadat rögzítése sikertelen");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return retValue;
    }

    /**
     * Reads the person's addresses, name and birth date as an eight-element Vector in this order:
     * home postcode, stay postcode, home settlement, stay settlement, home street, stay street,
     * name, birth date. Null elements become empty strings and the two street values are trimmed.
     * A null Vector or a JdvBfException clears all eight fields, and the exception is also shown.
     */
    private void getCimek()
    {
        try {
            Vector cimek = igazolvany.getCimek(tajszam);
            if (cimek != null) {
                lakohelyIrszam = (String) cimek.get(0);
                if (lakohelyIrszam == null)
                    lakohelyIrszam = "";
                tartozkodasiIrszam = (String) cimek.get(1);
                if (tartozkodasiIrszam == null)
                    tartozkodasiIrszam = "";
                lakohelyHelyseg = (String) cimek.get(2);
                if (lakohelyHelyseg == null)
                    lakohelyHelyseg = "";
                tartozkodasiHelyseg = (String) cimek.get(3);
                if (tartozkodasiHelyseg == null)
                    tartozkodasiHelyseg = "";
                lakohelyCim = (String) cimek.get(4);
                if (lakohelyCim == null){
                    lakohelyCim = "";
                } else {
                    lakohelyCim = lakohelyCim.trim();
                }
                tartozkodasiCim = (String) cimek.get(5);
                if (tartozkodasiCim == null){
                    tartozkodasiCim = "";
                } else {
                    tartozkodasiCim = tartozkodasiCim.trim();
                }
                nev = (String) cimek.get(6);
                if (nev == null)
                    nev = "";
                szuldatum = (String) cimek.get(7);
                if (szuldatum == null)
                    szuldatum = "";
            } else {
                lakohelyIrszam = "";
                tartozkodasiIrszam = "";
                lakohelyHelyseg = "";
                tartozkodasiHelyseg = "";
                lakohelyCim = "";
                tartozkodasiCim = "";
                nev = "";
                szuldatum = "";
            }
        } catch (JdvBfException jbe) {
            lakohelyIrszam = "";
            tartozkodasiIrszam = "";
            lakohelyHelyseg = "";
            tartozkodasiHelyseg = "";
            lakohelyCim = "";
            tartozkodasiCim = "";
            nev = "";
            szuldatum = "";
            JdvMessage.errorMsg(this, jbe.getMessage());
        }
    }

    /**
     * After the start question, the user picks PDF or Word. PDF goes through PDFNyomtatas with the
     * TAJ in single quotes. Word writes a one-row tab-separated data file to the temp directory
     * and opens the Hat_ig_1.dot template through the shell helper. This object is registered as
     * the command's listener.
     */
    private void nyomtat() {
        if (JdvMessage.yesNo(this, "Indulhat a nyomtatás?")) {
            if (JdvMessage.PDF_vagy_WORD(this, "Kérem adja meg az előálló dokumentum típusát!")) {
                PDFNyomtatas("'" + tajszam + "'", "TAJ_hat_ig");
            } else {
                getCimek();
                PrintWriter writer = null;
                try {
                    String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
                    String fileName = tempPath + File.separatorChar + "Hat_ig_1.txt";
                    writer = new PrintWriter(new FileOutputStream(fileName));
                    writer.println("Azonosító=Hat_ig_1");
                    writer.println("Table=start");
                    // Left-pads the TAJ to 9 digits and then groups it in threes, so "12345"
                    // becomes "000012345" and then "000 012 345".
                    String taj = tajszam;
                    while (taj.length() < 9)
                        taj = "0" + taj;
                    java.util.Date d = new java.util.Date();
                    // Today's date with the month written out in full, in the default locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MMMM dd.");
                    String sdatum = sdf.format(d);
                    taj = taj.substring(0, 3) + " " + taj.substring(3, 6) + " " + taj.substring(6, 9);
                    String n1 = "";
                    String n2 = "";
                    // a hosszú nevet a közepéhez legközelebbi szóköznél két sorra bontja
                    int j = -10000000;
                    if (nev.length() > 20) {
                        for (int i = 0; i < nev.length() / 2; i++) {
                            if (nev.charAt(nev.length() / 2 + i) == ' ' && j == -10000000) {
                                j = i;
                            }
                            if (nev.charAt(nev.length() / 2 - i) == ' ' && j == -10000000) {
                                j = -i;
                            }
                        }
                    }
                    if (j != -10000000) {
                        n1 = nev.substring(0, nev.length() / 2 + j);
                        n2 = nev.substring(nev.length() / 2 + j + 1, nev.length());
                    } else {
                        n1 = nev;
                    }
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd.");
                    String sHatIgLejar = "";
                    System.out.println(hatIgLejaratPanel.getDate());
                    // The expiry is written as yyyy.MM.dd. or left empty when the panel has no
                    // date.
                    if (hatIgLejaratPanel.getDate() != null) {
                        sHatIgLejar = sdf2.format(hatIgLejaratPanel.getDate());
                    }
                    // Column order in the template row: first name line, second name line, birth
                    // date, grouped TAJ, today's date, expiry date.
                    String kiir = n1 + "\t" + n2 + "\t" + szuldatum + "\t" + taj + "\t" + sdatum + "\t" + sHatIgLejar;
                    writer.println(kiir);

                    writer.println("Table=stop");
                    writer.close();
                    writer = null;
                    String dotPath = JdvClientSystem.getDirectoryMappings().getPath("dot");
                    String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
                    String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
                    String dotFileName = dotPath + File.separatorChar + "Hat_ig_1.dot";
                    OSCommand os_command = new OSCommand();
                    os_command.addOSCommandListener(this);
                    os_command.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
                    os_command.setCreateBatchFile(false);
                    Thread runCmd = new Thread(os_command);
                    runCmd.run();
                } catch (Exception exc) {
                    log.error("Hiba TXT írása közben", exc);
                } finally {
                    // The writer is set to null after the normal close, so this closes it only
                    // when an exception occurred before that point.
                    if (writer != null)
                        writer.close();
                }
            }
        }
    }

    /**
     * Builds a Jasper report from docName + ".jrxml" with the quoted TAJ list as P_TAJOK and shows
     * it as a PDF. For the certificate document the user then confirms the print. Only the "Igen"
     * answer (index 0) starts the closing steps; "Nem", "Kérem ismételni" and closing the dialog
     * do nothing here.
     */
    private void PDFNyomtatas(String tajSzamok, String docName) {
        Map parameterHashMap = new HashMap();
        JasperHelper jasperHelper = new JasperHelper();

        parameterHashMap.put("AZONOSITO", docName);
        parameterHashMap.put("P_TAJOK", tajSzamok);

        TAJHatIgDataSourceParameter jParameter = new TAJHatIgDataSourceParameter();
        jParameter.setNev(docName);
        jParameter.setJrxmlFilename(docName + ".jrxml");

        String datumAzonosito = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
        jParameter.setFileazonosito(docName + "_" + datumAzonosito);
        log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());

        jParameter.setParameterHashMap(parameterHashMap);
        jParameter.setRtfShow(false);
        jParameter.setPdfShow(true);
        jasperHelper.setJParameter(jParameter);
        log.error(" docName++datumAzonosito: " + docName + "_" + datumAzonosito);

        try {
            log.error("pics: " + docName + ".pdf");
            jasperHelper.showPdf();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            log.error("clickPDFNyomtatas() hiba:", exc);
            JdvMessage.errorMsg(this, exc.toString());
            return;
        }
        if ("TAJ_hat_ig".equals(docName)) {
            int i = sikerult(this, "A hatósági igazolvány nyomtatása rendben megtörtént?");
            if (i == 0) {
                try {
                    // Closing sequence: mark the issue successful, log event 12, record the
                    // person, close the registration, link the registration item unless the parent
                    // is a TAJ101_12, and set nyomtatott. A JdvBfException at any step skips the
                    // steps after it.
                    igazolvany.sikeres(id);
                    this.naplo("12");
                    igazolvany.szemelytRogzitIktatashoz(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod(), tajszam);
                    igazolvany.iktatastLezar(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod());
                    if ((getParentFrame() instanceof TAJ101_12) == false) {
                        if (iktatoszam != null) {
                            iktatas.updateIktatoSzamTetel(iktatoszam, tajszam);
                        }
                    }
                    if (hivasiMod != 4) {
                        nyomtatott = true;
                        jdvButtonVissza.actionPerformed(null);
                    } else {
                        nyomtatott = true;
                    }
                } catch (JdvBfException jbe) {
                    JdvMessage.errorMsg(this, jbe.toString());
                }
            }
        }
    }

    /**
     * Writes a person event of the given type code with flag "I" under the current application,
     * user and registration number. A JdvBfException is shown as a message.
     */
    private void naplo(String tipus) {
        try {
            int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
            int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
            java.util.Vector result = naplozas.szemelyEsemeny(tajszam, alkId, felId, tipus, "I", iktatoszam);
            String naploId = (String) result.get(2);
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.getMessage());
        }
    }

    /**
     * Called back after the Word template command. An "Igen" answer runs the same closing sequence
     * as PDFNyomtatas. "Kérem ismételni" (index 2) calls nyomtat again, which asks the start
     * question and the format again.
     */
    public void osCommandExecuted(OSCommandEvent e) {
        int i = sikerult(TAJ104_02.this, "A hatósági igazolvány nyomtatása rendben megtörtént?");
        try {
            if (i == 0) {
                igazolvany.sikeres(id);
                this.naplo("12");
                igazolvany.szemelytRogzitIktatashoz(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod(), tajszam);
                igazolvany.iktatastLezar(new JdvNumber(iktatoszamFoszam), iktatasDatum, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod());
                if ((getParentFrame() instanceof TAJ101_12) == false) {
                    if (iktatoszam != null) {
                        iktatas.updateIktatoSzamTetel(iktatoszam, tajszam);
                    }
                }
                if (hivasiMod != 4) {
                    nyomtatott = true;
                    jdvButtonVissza.actionPerformed(null);
                } else {
                    nyomtatott = true;
                }
            }
            if (i == 2) {
                nyomtat();
            }
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }

    /**
     * Returns the index of the chosen button: 0 for "Igen", 1 for "Nem", 2 for "Kérem ismételni",
     * or JOptionPane.CLOSED_OPTION (-1) when the dialog is dismissed. The custom button array
     * replaces the standard yes/no buttons.
     */
    private int sikerult(Component parentComponent, String message) {
        Object[] buttons = {"Igen", "Nem", "Kérem ismételni"};
        return JOptionPane.showOptionDialog(parentComponent, message, "Kérdés", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, buttons, buttons[0]);
    }

    public String getTajszam() {
        return tajszam;
    }

    /**
     * Returns the id as text, which is "-1" before any lookup.
     */
    public String getId() {
        return ("" + id);
    }

    /**
     * Requires iktatasDatum and iktatoszamFoszam to be set first, because the label text is built
     * from them. It loads tajszam and id but does not run megvanaTAJ; the eligibility checks run
     * only when megvanaTAJ is called.
     */
    public void setHivasiMod(int i) {
        iktSzamLabel.setText(iktatoszamFoszam + "-04-00000/" + iktatasDatum.toString());
        hivasiMod = i;
        if (hivasiMod != 4) {
            nyomtatott = false;
            try {
                Object obj;
                // In modes other than 4, the TAJ comes from the parent frame when it implements
                // IgazolvanyInterface. A JdvBfException is shown, and the TAJ field is still
                // filled with whatever tajszam holds.
                if (getParentFrame() instanceof IgazolvanyInterface) {
                    obj = getParentFrame();
                    tajszam = ((IgazolvanyInterface) obj).getTajszam();
                    id = igazolvany.getId(tajszam);
                }
                if (igazolvany.getOrszag(id) == 348) {
                    bizonylatComboBox.setEnabled(false);
                    bizonylatComboBox.setSelectedIndex(0);
                } else {
                    bizonylatComboBox.setSelectedIndex(0);
                    bizonylatComboBox.setEnabled(false);
                }
            } catch (JdvBfException jbe) {
                JdvMessage.errorMsg(this, jbe.toString());
            }
            tajTextField.setEnabled(true);
            tajTextField.setText(tajszam);
            tajTextField.setEditable(false);
            // Only modes 0 and 2 choose a Vissza target here; modes 1 and 3 skip it.
            if (hivasiMod != 1) {
                if (hivasiMod < 3) {
                    Object last;
                    Object j = getParentFrame();
                    // Under a TAJ101_12 parent, the walk up the JdvFrame chain keeps the outermost
                    // TAJ101_09, and that frame becomes the Vissza target.
                    if (j instanceof TAJ101_12) {
                        last = null;
                        while (j != null) {
                            if (j instanceof JdvFrame) {
                                if (j instanceof TAJ101_09)
                                    last = (JdvFrame) j;
                                j = ((JdvFrame) j).getParentFrame();
                            } else {
                                break;
                            }
                        }
                        if (last != null)
                            jdvButtonVissza.setLastClosedFrame((JdvFrame) last);
                    } else {
                        // Otherwise k trails one step behind j, so last becomes the frame just
                        // below the outermost TAJ101_09. If that TAJ101_09 is the direct parent,
                        // last stays null and the target is left unchanged.
                        Object k = null;
                        last = null;
                        while (j != null) {
                            if (j instanceof JdvFrame) {
                                if (j instanceof TAJ101_09)
                                    last = (JdvFrame) k;
                                k = j;
                                j = ((JdvFrame) j).getParentFrame();
                            } else {
                                break;
                            }
                        }
                        if (last != null)
                            jdvButtonVissza.setLastClosedFrame((JdvFrame) last);
                    }
                }
            }
            // Walks up to the nearest TAJ100. eloz ends as the frame directly below it. Finding a
            // TAJ100 loads its registration number and makes eloz the Vissza target, overriding
            // any target chosen above.
            JdvFrame par = this;
            JdvFrame eloz = this;
            while (par != null) {
                if (par instanceof TAJ100)
                    break;
                eloz = par;
                par = (JdvFrame) par.getParentFrame();
            }
            if (par != null) {
                TAJ100 taj100;
                taj100 = (TAJ100) par;
                iktatoszam = taj100.getIktatoszam();
                jdvButtonVissza.setLastClosedFrame(eloz);
            }
        } else {
            JdvFrame par = this;
            while (par != null) {
                if (par instanceof TAJ100)
                    break;
                par = (JdvFrame) par.getParentFrame();
            }
            if (par != null) {
                TAJ100 taj100 = (TAJ100) par;
                iktatoszam = taj100.getIktatoszam();
                try {
                    // Mode 4 loads a TAJ only when the TAJ100 registration has exactly one item.
                    // The TAJ is taken from element 10 of that item's registration record, and an
                    // empty value leaves the TAJ field unchanged.
                    if (taj100.getTetelekSzama() == 1) {
                        Vector result = ellenorzes.getIktatasRecord(iktatoszam);
                        tajszam = (String) result.get(10);
                        if (tajszam != null && !tajszam.equals("")) {
                            id = igazolvany.getId(tajszam);
                            if (igazolvany.getOrszag(id) == 348) {
                                bizonylatComboBox.setEnabled(false);
                                bizonylatComboBox.setSelectedIndex(0);
                            } else {
                                bizonylatComboBox.setSelectedIndex(0);
                                bizonylatComboBox.setEnabled(false);
                            }
                            tajTextField.setEnabled(true);
                            tajTextField.setText(tajszam);
                            tajTextField.setEditable(false);
                        }
                    }
                } catch (JdvBfException jbe) {
                    JdvMessage.errorMsg(this, jbe.toString());
                }
            }
        }
        // Modes 3 and above show the second-copy title; lower modes show the first-issue title.
        if (hivasiMod >= 3) {
            setTitle("Hatósági igazolvány másodlat kiadása");
        } else {
            setTitle("Hatósági igazolvány kiadása");
        }
    }

    /**
     * Reads the text field rather than the tajszam field and left-pads it with zeros to the
     * field's 9-character limit, so "12345" becomes "000012345".
     */
    public String getTajSzam() {
        String taj = tajTextField.getText();
        while (tajTextField.getMaxNrOfChars() > taj.length())
            taj = "0" + taj;
        return taj;
    }

    public void setTajszam(String tajszam) {
        this.tajszam = tajszam;
    }

    public JdvDate getIktatasDatum() {
        return iktatasDatum;
    }

    /**
     * Must be called before setHivasiMod, which formats this date into the registration label.
     */
    public void setIktatasDatum(JdvDate datum) {
        iktatasDatum = datum;
    }

    public JdvNumber getIktatoszam() {
        return iktatoszam;
    }

    /**
     * setHivasiMod overwrites this value when a TAJ100 ancestor exists.
     */
    public void setIktatoszam(JdvNumber iktszam) {
        iktatoszam = iktszam;
    }

    public String getIktatoszamFoszam() {
        return iktatoszamFoszam;
    }

    /**
     * Must be set before setHivasiMod, and before any registration call, which parses it into a
     * JdvNumber.
     */
    public void setIktatoszamFoszam(String iktfosz) {
        iktatoszamFoszam = iktfosz;
    }
}

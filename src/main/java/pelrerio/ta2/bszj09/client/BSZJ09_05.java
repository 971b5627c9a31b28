/*
 * Builds and runs a search form for 09 e-reports. The user can enter a county, the parts of a
 * filing number, a reporter ID, a filing date range and a file name with a match mode. The
 * constructor lays out the components first; myInitComponents then fills the county combo from the
 * database and adds focus listeners that left-pad the numeric filing-number parts with zeros.
 * Keres opens the child frame BSZJ09_06 in view mode only after validFrame finds at least one
 * usable criterion, and the public getters return the entered values. The combo's enabled state
 * controls whether the jurisdiction-change button is shown, and setHivasiMod can later override
 * that visibility.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The frame is its own ActionListener for Keres, Mezőket töröl and Illetékesség váltás. It is also
 * its own FocusListener for the főszám, jelentés típus and alszám fields. The
 * UgyintezoiBeavatkozas flag is kept in a plain field through the hivasiMod setters.
 */
public class BSZJ09_05 extends KrtMenuModulFrame implements ActionListener, FocusListener, UgyintezoiBeavatkozas
{
    private static final Category log = Category.getInstance(BSZJ09_05.class);

    /**
     * Set only through setHivasiMod. The exact value "UGYINTEZOI_BEAVATKOZAS" switches the
     * ugyintezoiBeavatkozas flag on, and any other value, including null, switches it off.
     */
    private String hivasiMod;

    private boolean ugyintezoiBeavatkozas = false;

    /**
     * Cells for a synthetic first row of the county combo, in description then ID order.
     * getMegyekod returns null when this row's ID "ORS" is selected, the same result as having no
     * selection.
     */
    public static final Object[] ORSZAGOS_ADATOK = { "Országos adatok", "ORS" };

    private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();

    private JdvTextField alszamField;

    private JdvDatePanel bejelDatIg;

    private JdvLabel bejelDatIgLabel;

    private JdvLabel bejelDatLabel;

    private JdvDatePanel bejelDatTol;

    private JdvLabel bejelDatTolLabel;

    private JdvTextField bejelentoField;

    private JdvLabel bejelentoLabel;

    private ButtonGroup buttonGroup1;

    private JdvButton buttonIlletekessegValtas;

    private JdvButton buttonKeres;

    private JdvButtonKilep buttonKilep;

    private JdvButton buttonTorol;

    private JdvTextField evField;

    private JdvTextField fajlNeveField;

    private JdvLabel fajlNeveLabel;

    private JdvPanel felsoPanel;

    private JdvLabel figyelemLabel1;

    private JdvLabel figyelemLabel2;

    private JdvRadioButton fnKezdodikRadioButton;

    private JdvRadioButton fnTartalmazzaRadioButton;

    private JdvRadioButton fnVegzodikRadioButton;

    private JdvTextField foszamField;

    private JdvPanel gombPanel;

    private JdvTextField honapNapField;

    private JdvLabel iktatoszamLabel;

    private JdvStatusBarPanel jdvStatusBarPanel;

    private JdvTextField jelentesTipusField;

    private JdvLabel kotojel1;

    private JdvLabel kotojel2;

    private JdvPanel loweredPanel;

    private JdvQueryComboBox megyekodComboBox;

    private JdvLabel megyekodLabel;

    private JdvLabel perjel1;

    private JdvLabel perjel2;

    public BSZJ09_05()
    {
        // This must run before myInitComponents, which works on the combo, buttons and text fields
        // created here.
        initComponents();
        myInitComponents();
    }



    private void initComponents()
    {
        this.buttonGroup1 = new ButtonGroup();
        this.jdvStatusBarPanel = new JdvStatusBarPanel();
        this.felsoPanel = new JdvPanel();
        this.loweredPanel = new JdvPanel();
        this.figyelemLabel1 = new JdvLabel();
        this.figyelemLabel2 = new JdvLabel();
        this.megyekodLabel = new JdvLabel();
        this.megyekodComboBox = new JdvQueryComboBox();
        this.iktatoszamLabel = new JdvLabel();
        this.foszamField = new JdvTextField();
        this.kotojel1 = new JdvLabel();
        this.jelentesTipusField = new JdvTextField();
        this.kotojel2 = new JdvLabel();
        this.alszamField = new JdvTextField();
        this.perjel1 = new JdvLabel();
        this.evField = new JdvTextField();
        this.perjel2 = new JdvLabel();
        this.honapNapField = new JdvTextField();
        this.bejelentoLabel = new JdvLabel();
        this.bejelentoField = new JdvTextField();
        this.bejelDatLabel = new JdvLabel();
        this.bejelDatTol = new JdvDatePanel();
        this.bejelDatIg = new JdvDatePanel();
        this.gombPanel = new JdvPanel();
        this.buttonKeres = new JdvButton();
        // Each button sends its events to actionPerformed, which tells them apart by comparing
        // action commands.
        this.buttonKeres.addActionListener(this);
        this.buttonTorol = new JdvButton();
        this.buttonTorol.addActionListener(this);
        this.buttonIlletekessegValtas = new JdvButton();
        this.buttonIlletekessegValtas.addActionListener(this);
        this.buttonKilep = new JdvButtonKilep();
        this.bejelDatTolLabel = new JdvLabel();
        this.bejelDatIgLabel = new JdvLabel();
        this.fajlNeveLabel = new JdvLabel();
        this.fajlNeveField = new JdvTextField();
        this.fnKezdodikRadioButton = new JdvRadioButton();
        this.fnTartalmazzaRadioButton = new JdvRadioButton();
        this.fnVegzodikRadioButton = new JdvRadioButton();
        setTitle("09-es e-Jelentés keresési feltétel megadása");
        setName("BSZJ09_05");
        // setName must come before this line, because the status bar is bound to the frame name
        // read back through getName().
        this.jdvStatusBarPanel.setFrame(getName());
        getContentPane().add(this.jdvStatusBarPanel, "South");

        // With a null layout, loweredPanel appears only because its bounds are set explicitly near
        // the end of this method.
        this.felsoPanel.setLayout(null);

        this.loweredPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        this.loweredPanel.setLayout(new AbsoluteLayout());

        this.figyelemLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat.");
        this.figyelemLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        this.figyelemLabel1.setPreferredSize(new Dimension(660, 20));
        // A width and height of -1 in AbsoluteConstraints keep the component's preferred size;
        // that is why preferred sizes are set before adding.
        this.loweredPanel.add(this.figyelemLabel1, new AbsoluteConstraints(10, 10, -1, -1));

        this.figyelemLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.figyelemLabel2.setText("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
        this.figyelemLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        this.figyelemLabel2.setPreferredSize(new Dimension(660, 20));
        this.loweredPanel.add(this.figyelemLabel2, new AbsoluteConstraints(10, 40, -1, -1));

        this.megyekodLabel.setText("Megyekód");
        this.loweredPanel.add(this.megyekodLabel, new AbsoluteConstraints(50, 80, -1, -1));

        this.megyekodComboBox.setPreferredSize(new Dimension(390, 25));
        this.loweredPanel.add(this.megyekodComboBox, new AbsoluteConstraints(210, 80, -1, -1));

        this.iktatoszamLabel.setText("Iktatószám");
        this.loweredPanel.add(this.iktatoszamLabel, new AbsoluteConstraints(50, 120, -1, -1));

        this.foszamField.setToolTipText("Főszám");
        // At most seven digits. When focus leaves, focusLost left-pads a non-empty value to seven
        // digits, so "123" becomes "0000123".
        this.foszamField.setMaxNrOfChars(7);
        this.foszamField.setMaximumSize(new Dimension(10, 24));
        this.foszamField.setMinimumSize(new Dimension(10, 24));
        // The setNextComponent calls chain the filing-number parts in the order főszám, jelentés
        // típus, alszám, év, hónap-nap. The last field has no successor.
        this.foszamField.setNextComponent(this.jelentesTipusField);
        this.foszamField.setOnlyNumber(true);
        this.foszamField.setPreferredSize(new Dimension(63, 24));
        this.loweredPanel.add(this.foszamField, new AbsoluteConstraints(210, 120, -1, -1));

        this.kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.kotojel1.setText("-");
        this.kotojel1.setPreferredSize(new Dimension(10, 20));
        this.loweredPanel.add(this.kotojel1, new AbsoluteConstraints(280, 120, -1, -1));

        this.jelentesTipusField.setToolTipText("Jelentés típus");
        // Two digits. On focus loss a single digit gets a leading zero, so "9" becomes "09".
        this.jelentesTipusField.setMaxNrOfChars(2);
        this.jelentesTipusField.setMaximumSize(new Dimension(10, 24));
        this.jelentesTipusField.setMinimumSize(new Dimension(10, 24));
        this.jelentesTipusField.setNextComponent(this.alszamField);
        this.jelentesTipusField.setOnlyNumber(true);
        this.jelentesTipusField.setPreferredSize(new Dimension(23, 24));
        this.loweredPanel.add(this.jelentesTipusField, new AbsoluteConstraints(290, 120, -1, -1));

        this.kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.kotojel2.setText("-");
        this.kotojel2.setPreferredSize(new Dimension(10, 20));
        this.loweredPanel.add(this.kotojel2, new AbsoluteConstraints(310, 120, -1, -1));

        // Alszám starts as "00000" and is disabled. clear() puts back the same value rather than
        // an empty string.
        this.alszamField.setText("00000");
        this.alszamField.setToolTipText("Alszám");
        this.alszamField.setEnabled(false);
        this.alszamField.setMaxNrOfChars(5);
        this.alszamField.setMaximumSize(new Dimension(10, 24));
        this.alszamField.setMinimumSize(new Dimension(10, 24));
        this.alszamField.setNextComponent(this.evField);
        this.alszamField.setOnlyNumber(true);
        this.alszamField.setPreferredSize(new Dimension(50, 24));
        this.loweredPanel.add(this.alszamField, new AbsoluteConstraints(320, 120, -1, -1));

        this.perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.perjel1.setText("/");
        this.perjel1.setPreferredSize(new Dimension(10, 20));
        this.loweredPanel.add(this.perjel1, new AbsoluteConstraints(370, 120, -1, -1));

        this.evField.setToolTipText("Év");
        // Év and hónap-nap have no focus listener, so unlike the other filing-number parts they
        // are never zero-padded.
        this.evField.setMaxNrOfChars(4);
        this.evField.setMaximumSize(new Dimension(10, 24));
        this.evField.setMinimumSize(new Dimension(10, 24));
        this.evField.setNextComponent(this.honapNapField);
        this.evField.setOnlyNumber(true);
        this.evField.setPreferredSize(new Dimension(40, 24));
        this.loweredPanel.add(this.evField, new AbsoluteConstraints(380, 120, -1, -1));

        this.perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.perjel2.setText("/");
        this.perjel2.setPreferredSize(new Dimension(10, 20));
        this.loweredPanel.add(this.perjel2, new AbsoluteConstraints(420, 120, -1, -1));

        this.honapNapField.setToolTipText("Hónap, nap");
        this.honapNapField.setMaxNrOfChars(4);
        this.honapNapField.setMaximumSize(new Dimension(10, 24));
        this.honapNapField.setMinimumSize(new Dimension(10, 24));
        this.honapNapField.setOnlyNumber(true);
        this.honapNapField.setPreferredSize(new Dimension(40, 24));
        this.loweredPanel.add(this.honapNapField, new AbsoluteConstraints(430, 120, -1, -1));

        this.bejelentoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.bejelentoLabel.setText("Bejelentő azonosítója");
        this.loweredPanel.add(this.bejelentoLabel, new AbsoluteConstraints(50, 160, -1, -1));

        this.bejelentoField.setMaxNrOfChars(10);
        this.bejelentoField.setOnlyNumber(true);
        this.bejelentoField.setPreferredSize(new Dimension(100, 24));
        // The explicit width of 120 in the constraints overrides the preferred width of 100.
        this.loweredPanel.add(this.bejelentoField, new AbsoluteConstraints(210, 160, 120, -1));

        this.bejelDatLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.bejelDatLabel.setText("Bejelentés dátuma");
        this.bejelDatLabel.setPreferredSize(new Dimension(120, 20));
        this.loweredPanel.add(this.bejelDatLabel, new AbsoluteConstraints(50, 200, -1, -1));

        this.loweredPanel.add(this.bejelDatTol, new AbsoluteConstraints(210, 200, 90, -1));

        this.loweredPanel.add(this.bejelDatIg, new AbsoluteConstraints(340, 200, 90, -1));

        this.gombPanel.setPreferredSize(new Dimension(660, 40));

        this.buttonKeres.setMnemonic('R');
        this.buttonKeres.setText("Keres");
        this.buttonKeres.setPreferredSize(new Dimension(80, 25));
        this.gombPanel.add(this.buttonKeres);

        this.buttonTorol.setMnemonic('M');
        this.buttonTorol.setText("Mezőket töröl");
        this.buttonTorol.setPreferredSize(new Dimension(130, 25));
        this.gombPanel.add(this.buttonTorol);

        this.buttonIlletekessegValtas.setMnemonic('I');
        this.buttonIlletekessegValtas.setText("Illetékesség váltás");
        this.buttonIlletekessegValtas.setPreferredSize(new Dimension(170, 25));
        this.gombPanel.add(this.buttonIlletekessegValtas);

        this.gombPanel.add(this.buttonKilep);

        this.loweredPanel.add(this.gombPanel, new AbsoluteConstraints(10, 440, -1, -1));

        this.bejelDatTolLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.bejelDatTolLabel.setText("- tól");
        this.loweredPanel.add(this.bejelDatTolLabel, new AbsoluteConstraints(300, 200, 30, 20));

        this.bejelDatIgLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.bejelDatIgLabel.setText("- ig");
        this.loweredPanel.add(this.bejelDatIgLabel, new AbsoluteConstraints(430, 200, 30, 20));

        this.fajlNeveLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.fajlNeveLabel.setText("Fájl neve");
        this.loweredPanel.add(this.fajlNeveLabel, new AbsoluteConstraints(50, 240, -1, -1));

        this.fajlNeveField.setMaxNrOfChars(30);
        this.fajlNeveField.setPreferredSize(new Dimension(100, 24));
        // File-name input is converted to upper case as it is typed.
        this.fajlNeveField.setUpperCase(true);
        this.loweredPanel.add(this.fajlNeveField, new AbsoluteConstraints(210, 240, 180, -1));

        this.buttonGroup1.add(this.fnKezdodikRadioButton);
        this.fnKezdodikRadioButton.setText("kezdődik");
        this.fnKezdodikRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        this.loweredPanel.add(this.fnKezdodikRadioButton, new AbsoluteConstraints(400, 240, 80, -1));

        this.buttonGroup1.add(this.fnTartalmazzaRadioButton);
        // "tartalmazza" is preselected, so getFajlNeveKeresesiMod returns 1 until the user picks
        // another option.
        this.fnTartalmazzaRadioButton.setSelected(true);
        this.fnTartalmazzaRadioButton.setText("tartalmazza");
        this.fnTartalmazzaRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        this.loweredPanel.add(this.fnTartalmazzaRadioButton, new AbsoluteConstraints(490, 240, -1, -1));

        this.buttonGroup1.add(this.fnVegzodikRadioButton);
        this.fnVegzodikRadioButton.setText("végződik");
        this.fnVegzodikRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        this.loweredPanel.add(this.fnVegzodikRadioButton, new AbsoluteConstraints(590, 240, -1, -1));

        this.felsoPanel.add(this.loweredPanel);

        // This places the panel at a fixed position and size inside the null-layout felsoPanel.
        this.loweredPanel.setBounds(60, 15, 680, 485);

        getContentPane().add(this.felsoPanel, "Center");

    }


    private void myInitComponents()
    {
        initMegyekodComboBox();
        ((JdvTextField)((JdvComboBoxEditor)megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
        // Only these three fields are padded on focus loss. alszamField gets a listener even
        // though it is disabled.
        foszamField.addFocusListener(this);
        alszamField.addFocusListener(this);
        jelentesTipusField.addFocusListener(this);
    }

    private void initMegyekodComboBox() {


        StringBuffer sb = new StringBuffer();
        // When the application flag is not "K", an extra condition keeps only rows whose start
        // date is on or before today and whose end date, after ftools.ormaxdate, is on or after
        // today. When the flag is "K", no date filter is added.
        String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? ""
                    : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";

        // Loads only approved rows, ordered by code. Each row's description is "code, name" and
        // its ID is the code, which is the format getMegyekod returns.
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' "+erv+" ORDER BY mepkod");
        log.debug("initMegyekodComboBox(): "+sb.toString());

        megyekodComboBox.setSql(sb.toString());
        // loadHits runs on the calling thread before the synthetic row is added, so the "ORS" row
        // ends up at index 0, above the database rows.
        megyekodComboBox.loadHits();
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        // The model's own column names are copied into the row so that its two cells line up with
        // the description and ID columns.
        row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
        row.setCells(ORSZAGOS_ADATOK);
        megyekodComboBox.getQueryModel().insertRowAt(row,0);
        // The combo is enabled only when the flag is "K" and at least one database row exists
        // besides the synthetic one. For example, flag "K" with 20 county rows gives a count of
        // 21, so the combo is enabled. The jurisdiction button is shown exactly when the combo
        // ends up disabled.
        megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1 && "K".equals(JdvClientSystem.getAktualisAlkalmazas().getJelzo()));
        buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());

        // If the user's county code is in the list, it is preselected. Otherwise the selection is
        // cleared, the status bar shows the invalid code, and Keres is disabled for the rest of
        // the frame's life.
        if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod())!=null) {
            megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        } else {
            megyekodComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb("Érvénytelen megye: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            log.info("Érvénytelen megyekód miatt a keresés nem végezhető el!!! (megyekód: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod()+")");
            buttonKeres.setEnabled(false);
        }

        // This runs after the block above, so for code 990 the "ORS" row replaces any earlier
        // selection. If 990 was not found, Keres stays disabled.
        if (JdvClientSystem.getAktualisFelhasznalo().getMepKod().equals("990")) {
            megyekodComboBox.setSelectedItemById("ORS");
        }
    }


    public void actionPerformed(ActionEvent evt)
    {
        // The three button action commands are compared in order and the first match wins. The
        // exit button and any other command fall through with no effect here.
        String command = evt.getActionCommand();
        String keres = buttonKeres.getActionCommand();
        String torol = buttonTorol.getActionCommand();
        if (command.equals(keres))                  clickKeres();
        else if (command.equals(torol))             clear();
        else if (command.equals(buttonIlletekessegValtas.getActionCommand())) clickIlletekessegValtas();
    }

    private void clickKeres()
    {
        // Validation failures have already shown an error dialog, so returning here leaves the
        // form open for correction.
        if (!validFrame()) {
            return;
        }

        // The child frame is created by fully qualified class name and opened read-only with
        // OPERATION_VIEW.
        JdvFrame f = this.createChildFrame("pelrerio.ta2.bszj09.client.BSZJ09_06");

        f.setOperation(OPERATION_VIEW);
        f.setVisible(true);
    }

    private boolean validFrame()
    {
        // Four criterion groups count as filled: a filing number, a reporter ID, a complete date
        // interval and a file name.
        boolean vanIktatoszam = false;
        boolean vanDatumIntervallum = false;
        // The filing number counts only when főszám, év and hónap-nap are all filled. Jelentés
        // típus and alszám are ignored here.
        if (!BszjUtil.isEmptyOrNull(getFoszam()) && !BszjUtil.isEmptyOrNull(getEv()) && !BszjUtil.isEmptyOrNull(getHonapNap())) vanIktatoszam = true;
        // Both dates are required. With only the "tól" date set, the interval does not count, so a
        // form with nothing else filled still gets the error.
        if (!"".equals(bejelDatIg.getDateStr()) && !"".equals(bejelDatTol.getDateStr())) vanDatumIntervallum = true;
        // Reporter ID and file name are compared against "" without trimming, so only a truly
        // empty field counts as missing.
        if (!vanIktatoszam && "".equals(bejelentoField.getText()) && !vanDatumIntervallum && "".equals(fajlNeveField.getText())) {
            JdvMessage.errorMsg(this, "Egyetlen keresési feltétel sincs kitöltve");
            return false;
        }
        return true;
    }

    /**
     * Resets every search field but leaves the county combo and the file-name match mode as they
     * are.
     */
    public void clear()
    {
        foszamField.setText("");
        jelentesTipusField.setText("");
        alszamField.setText("00000");
        evField.setText("");
        honapNapField.setText("");
        bejelentoField.setText("");
        bejelDatTol.clear();
        bejelDatIg.clear();
        fajlNeveField.setText("");

    }

    /**
     * Only enables the county combo; the button stays visible. Once the combo is enabled, further
     * clicks do nothing.
     */
    public void clickIlletekessegValtas() {


         if (!megyekodComboBox.isEnabled()) {
             megyekodComboBox.setEnabled(true);
         }
    }

    public String getMegyekod() {

        // Returns null when no row is selected, when the row has no ID, or when the "ORS" row is
        // chosen. Otherwise it returns the county code as a string.
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        if (row!=null && row.getId()!=null) {
            return (row.getId().equals(ORSZAGOS_ADATOK[1])) ? null : row.getId().toString();
        }
        return null;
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

    public String getBejelentesDatumaTol() {
        return bejelDatTol.getDateStr();
    }

    public String getBejelentesDatumaIg() {
        return bejelDatIg.getDateStr();
    }

    public String getFajlNeve() {
        return fajlNeveField.getText();
    }

    // 0 = starts with, 1 = contains, 2 = ends with
    public int getFajlNeveKeresesiMod() {
        // The checks run in order, so the last selected button wins. Because the ButtonGroup
        // allows only one selection, that is the single selected button. With none selected, the
        // method returns 0.
        int mod = 0;
        if (fnKezdodikRadioButton.isSelected()) mod = 0;
        if (fnTartalmazzaRadioButton.isSelected()) mod = 1;
        if (fnVegzodikRadioButton.isSelected()) mod = 2;
        return mod;
    }

    /**
     * Converts null to "" and trims. An empty value is returned as is unless change is true.
     * Otherwise zeros are added on the left up to nrOfChars, for example ("123", 7) gives
     * "0000123" and (true, "", 5) gives "00000". Text already at or above nrOfChars is returned
     * unchanged apart from trimming.
     */
    private String changeText(boolean change, String text, int nrOfChars) {
        String value = text;
        if (value==null) value = "";
        value = value.trim();
        if (value.length()==0 && !change) return value;
        for (int i = value.length(); i < nrOfChars; i++) {
            value = "0" + value;
        }
        return value;
    }

    public void focusLost(FocusEvent focusEvent) {
        if (focusEvent.getComponent()==foszamField) {
            // Pads főszám to its maximum length of 7. If it is then non-empty, alszám is forced to
            // five digits as well, so an empty alszám becomes "00000".
            foszamField.setText(changeText(false, foszamField.getText(),foszamField.getMaxNrOfChars()));
            if (foszamField.getText()!=null && foszamField.getText().trim().length()>0) {
                alszamField.setText(changeText(true, alszamField.getText(),alszamField.getMaxNrOfChars()));
            }
        } else if (focusEvent.getComponent()==jelentesTipusField) {
            // Jelentés típus is padded only when non-empty, so leaving it blank keeps it blank.
            jelentesTipusField.setText(changeText(false, jelentesTipusField.getText(),jelentesTipusField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent()==alszamField) {
            // Alszám is filled in from nothing only when főszám has a value. Without a főszám, an
            // empty alszám stays empty, while a non-empty one is still padded.
            boolean change = false;
            if (foszamField.getText()!=null && foszamField.getText().trim().length()>0) {
                change = true;
            }
            alszamField.setText(changeText(change, alszamField.getText(),alszamField.getMaxNrOfChars()));
        }
    }
    public void focusGained(FocusEvent focusEvent) {}


    public void setHivasiMod(String hivasiMod) {
        this.hivasiMod = hivasiMod;
        // Any value other than "UGYINTEZOI_BEAVATKOZAS", including null, turns the flag off.
        setUgyintezoiBeavatkozas("UGYINTEZOI_BEAVATKOZAS".equals(hivasiMod));
        // This overwrites the visibility set by initMegyekodComboBox, so the button's final state
        // depends on whether and when this setter is called after construction.
        buttonIlletekessegValtas.setVisible(!isUgyintezoiBeavatkozas());
    }

    public String getHivasiMod() {
        return hivasiMod;
    }

    public boolean isUgyintezoiBeavatkozas() {
        return ugyintezoiBeavatkozas;
    }

    public void setUgyintezoiBeavatkozas(boolean ugyintezoiBeavatkozas) {
        this.ugyintezoiBeavatkozas = ugyintezoiBeavatkozas;
    }

    /**
     * Background thread that, for each combo in turn, loads its rows, inserts the model's empty
     * row at index 0 and clears the selection. The database load therefore runs off the calling
     * thread.
     */
    private class ComboLoader extends Thread
    {
        JdvQueryComboBox[] combos;

        public ComboLoader(JdvQueryComboBox[] combos) {
            this.combos = combos;
        }
        public void run() {
            for (int i = 0; i < combos.length; i++) {
                combos[i].loadHits();
                combos[i].getQueryModel().insertRowAt(combos[i].getQueryModel().getEmptyRow(),0);
                combos[i].setSelectedItem(null);
            }
            log.debug("finished loading combo boxes");
        }

    }

}

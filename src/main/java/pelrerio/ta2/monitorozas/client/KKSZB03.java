/*
 * A Swing search frame that collects filter values, checks its date ranges, turns the filled-in
 * fields into an SQL where clause and opens a result frame that runs that clause at once. The
 * constructor lays out the widgets at fixed positions, sets the error-reason combo's query and
 * starts a background thread that fills that combo. All three action buttons report to
 * actionPerformed. The search path runs validFrame, then whereOsszeallitasa, whose setWhere
 * helpers share one StringBuffer: the first condition written opens with " where " and each later
 * one with " and ". The TAJ lookup button opens a child frame that hands back a number through
 * setTajszam, and that number is copied into the TAJ field when the child window closes.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Category;

/**
 * Be nem dolgozott bm tételek keresése
 */
public class KKSZB03
    extends KrtMenuModulFrame
    implements ActionListener, LekerdezesInterface {

  /**
   * Used only for the debug messages written around combo loading.
   */
  private static final Category log = Category.getInstance(KKSZB03.class);
  /**
   * Set by the lookup frame through setTajszam and read by formWindowClosed, which treats null as
   * "no hit" and otherwise copies the value into tajSzamField.
   */
  private String tajSzam = ""; // a felugró TAJ keresésből jön.


  /**
   * Creates new form KKSZB03.
   */
  public KKSZB03() {
    // The call order matters: initComponents creates hibaokaComboBox, which the next two calls
    // use, and it sets the frame name that afterInitComponents passes on.
    initComponents();
    initHibaOkaComboBox();
    loadComboBoxes();
    afterInitComponents();
  }

  /**
   * Builds every widget and places it by hand: adatPanel and szuresPanel use null layouts, so each
   * child's setBounds alone fixes its position and size. The search, clear and TAJ buttons
   * register this frame as their listener.
   */
  private void initComponents() {
    statusBarPanel = new JdvStatusBarPanel();
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    szuresPanel = new JdvPanel();
    karbantartasDatumDatePaneltol = new JdvDatePanel();
    jdvLabel2 = new JdvLabel();
    bmKapcsolatTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    szulVeznevTextField = new JdvTextField();
    jdvLabel4 = new JdvLabel();
    szulUtonev1TextField = new JdvTextField();
    jdvLabel5 = new JdvLabel();
    szulUtonev2TextField = new JdvTextField();
    jdvLabel6 = new JdvLabel();
    szulDatumtolDatePanel = new JdvDatePanel();
    jdvLabel7 = new JdvLabel();
    szulDatumigDatePanel = new JdvDatePanel();
    jdvLabel8 = new JdvLabel();
    jdvLabel9 = new JdvLabel();
    szulHelyTextField = new JdvTextField();
    jdvLabel10 = new JdvLabel();
    nemeComboBox = new JdvComboBox();
    jdvLabel11 = new JdvLabel();
    anyjaVeznevTextField = new JdvTextField();
    jdvLabel12 = new JdvLabel();
    anyjaUtonev1TextField = new JdvTextField();
    jdvLabel13 = new JdvLabel();
    anyjaUtonev2TextField = new JdvTextField();
    jdvLabel14 = new JdvLabel();
    viseltVeznevTextField = new JdvTextField();
    jdvLabel15 = new JdvLabel();
    viseltUtonev1TextField = new JdvTextField();
    jdvLabel16 = new JdvLabel();
    viseltUtonev2TextField = new JdvTextField();
    jdvLabel17 = new JdvLabel();
    tranzTipusComboBox = new JdvComboBox();
    jdvLabel20 = new JdvLabel();
    karbantartasDatumDatePanelig = new JdvDatePanel();
    jdvLabel21 = new JdvLabel();
    tajLabel2 = new JdvLabel();
    tajSzamField = new JdvTextField();
    tajKeresesButton = new JdvButton();
    jdvLabel22 = new JdvLabel();
    hibaokaLabel = new JdvLabel();
    hibaokaComboBox = new JdvQueryComboBox();
    buttonPanel = new JdvPanel();
    keresestInditButton = new JdvButton();
    mezoketTorolButton = new JdvButton();
    kilepButton = new JdvButtonKilep();

    setTitle("Be nem dolgozott BM tételek keresése");
    setName("KKSZB03");
    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    foPanel.setLayout(new java.awt.BorderLayout());

    // With a null layout, a child added without setBounds keeps a zero size and does not show.
    adatPanel.setLayout(null);

    szuresPanel.setBorder(new javax.swing.border.SoftBevelBorder(
        javax.swing.border.BevelBorder.LOWERED));
    szuresPanel.setLayout(null);

    // Prefilled default range, 2020.01.01 to 2020.06.01 (the "ig" panel is set below). Because
    // both ends are filled, a search adds the creation-time range unless the user clears these
    // panels.
    karbantartasDatumDatePaneltol.setEv("2020");
    karbantartasDatumDatePaneltol.setHonap("01");
    karbantartasDatumDatePaneltol.setNap("01");
    szuresPanel.add(karbantartasDatumDatePaneltol);
    karbantartasDatumDatePaneltol.setBounds(10, 50, 89, 26);

    jdvLabel2.setText("BM Kapcsolati azonosító");
    szuresPanel.add(jdvLabel2);
    jdvLabel2.setBounds(260, 20, 230, 19);

    // Only digits are accepted here. setWhereNumber still writes the value as a quoted literal.
    bmKapcsolatTextField.setOnlyNumber(true);
    szuresPanel.add(bmKapcsolatTextField);
    bmKapcsolatTextField.setBounds(260, 50, 160, 25);

    jdvLabel3.setText("-tól");
    szuresPanel.add(jdvLabel3);
    jdvLabel3.setBounds(100, 50, 30, 19);

    szulVeznevTextField.setUpperCase(true);
    szuresPanel.add(szulVeznevTextField);
    szulVeznevTextField.setBounds(10, 230, 240, 25);

    jdvLabel4.setText("Születési utónév1");
    szuresPanel.add(jdvLabel4);
    jdvLabel4.setBounds(260, 200, 240, 19);

    szulUtonev1TextField.setUpperCase(true);
    szuresPanel.add(szulUtonev1TextField);
    szulUtonev1TextField.setBounds(260, 230, 240, 25);

    jdvLabel5.setText("Születési utónév2");
    szuresPanel.add(jdvLabel5);
    jdvLabel5.setBounds(510, 200, 240, 19);

    szulUtonev2TextField.setUpperCase(true);
    szuresPanel.add(szulUtonev2TextField);
    szulUtonev2TextField.setBounds(510, 230, 240, 25);

    jdvLabel6.setText("Születési dátum");
    szuresPanel.add(jdvLabel6);
    jdvLabel6.setBounds(10, 260, 240, 19);
    szuresPanel.add(szulDatumtolDatePanel);
    szulDatumtolDatePanel.setBounds(10, 290, 89, 26);

    jdvLabel7.setText("-tól");
    szuresPanel.add(jdvLabel7);
    jdvLabel7.setBounds(100, 290, 25, 19);
    szuresPanel.add(szulDatumigDatePanel);
    szulDatumigDatePanel.setBounds(130, 290, 89, 26);

    jdvLabel8.setText("-ig");
    szuresPanel.add(jdvLabel8);
    jdvLabel8.setBounds(220, 290, 25, 19);

    jdvLabel9.setText("Születési hely");
    szuresPanel.add(jdvLabel9);
    jdvLabel9.setBounds(260, 260, 240, 19);

    szulHelyTextField.setUpperCase(true);
    szuresPanel.add(szulHelyTextField);
    szulHelyTextField.setBounds(260, 290, 240, 25);

    jdvLabel10.setText("Neme");
    szuresPanel.add(jdvLabel10);
    jdvLabel10.setBounds(510, 260, 240, 19);

    // The item order is read by index in setWhereNeme: 0 adds no condition, 1 maps to 'F' and 2 to
    // 'N'. Reordering the items changes which code is searched.
    nemeComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
        "ÖSSZES", "FÉRFI", "NŐ"}));
    szuresPanel.add(nemeComboBox);
    nemeComboBox.setBounds(510, 290, 100, 25);

    jdvLabel11.setText("Anyja vezetékneve");
    szuresPanel.add(jdvLabel11);
    jdvLabel11.setBounds(10, 320, 240, 19);

    anyjaVeznevTextField.setUpperCase(true);
    szuresPanel.add(anyjaVeznevTextField);
    anyjaVeznevTextField.setBounds(10, 350, 240, 25);

    jdvLabel12.setText("Anyja utónév1");
    szuresPanel.add(jdvLabel12);
    jdvLabel12.setBounds(260, 320, 240, 19);

    anyjaUtonev1TextField.setUpperCase(true);
    szuresPanel.add(anyjaUtonev1TextField);
    anyjaUtonev1TextField.setBounds(260, 350, 240, 25);

    jdvLabel13.setText("Anyja utónév2");
    szuresPanel.add(jdvLabel13);
    jdvLabel13.setBounds(510, 320, 240, 19);

    anyjaUtonev2TextField.setUpperCase(true);
    szuresPanel.add(anyjaUtonev2TextField);
    anyjaUtonev2TextField.setBounds(510, 350, 240, 25);

    jdvLabel14.setText("Viselt vezetéknév");
    szuresPanel.add(jdvLabel14);
    jdvLabel14.setBounds(10, 380, 240, 19);

    viseltVeznevTextField.setUpperCase(true);
    szuresPanel.add(viseltVeznevTextField);
    viseltVeznevTextField.setBounds(10, 410, 240, 25);

    jdvLabel15.setText("Viselt utónév1");
    szuresPanel.add(jdvLabel15);
    jdvLabel15.setBounds(260, 380, 240, 19);

    viseltUtonev1TextField.setUpperCase(true);
    szuresPanel.add(viseltUtonev1TextField);
    viseltUtonev1TextField.setBounds(260, 410, 240, 25);

    jdvLabel16.setText("Viselt utónév2");
    szuresPanel.add(jdvLabel16);
    jdvLabel16.setBounds(510, 380, 240, 19);

    viseltUtonev2TextField.setUpperCase(true);
    szuresPanel.add(viseltUtonev2TextField);
    viseltUtonev2TextField.setBounds(510, 410, 240, 25);

    jdvLabel17.setText("SZL tranzakció típusa");
    szuresPanel.add(jdvLabel17);
    jdvLabel17.setBounds(10, 90, 240, 19);

    // Also read by index in setWhereTranzTipus: 1 maps to 'V', 2 to 'S' and 3 to 'K', and 0 adds
    // no condition. The list and that mapping must change together.
    tranzTipusComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
        "ÖSSZES", "VÁLTOZÁS ADAT", "KAPCS.KÓD KÉRÉS", "SZINKRONKÉRÉS"}));
    szuresPanel.add(tranzTipusComboBox);
    tranzTipusComboBox.setBounds(10, 120, 210, 25);

    jdvLabel20.setText("Születési vezetéknév");
    szuresPanel.add(jdvLabel20);
    jdvLabel20.setBounds(10, 200, 240, 19);

    karbantartasDatumDatePanelig.setEv("2020");
    karbantartasDatumDatePanelig.setHonap("06");
    karbantartasDatumDatePanelig.setNap("01");
    szuresPanel.add(karbantartasDatumDatePanelig);
    karbantartasDatumDatePanelig.setBounds(130, 50, 89, 26);

    jdvLabel21.setText("-ig");
    szuresPanel.add(jdvLabel21);
    jdvLabel21.setBounds(220, 50, 30, 19);

    tajLabel2.setText("TAJ szám:");
    szuresPanel.add(tajLabel2);
    tajLabel2.setBounds(510, 20, 100, 19);

    // The TAJ field takes at most 9 characters, all digits. setWhereString compares it to the TAJ
    // column as text.
    tajSzamField.setMaxNrOfChars(9);
    tajSzamField.setOnlyNumber(true);
    tajSzamField.setPreferredSize(new java.awt.Dimension(100, 24));
    szuresPanel.add(tajSzamField);
    tajSzamField.setBounds(510, 50, 120, 24);

    tajKeresesButton.setMnemonic('T');
    tajKeresesButton.setText("TAJ keresés");
    tajKeresesButton.setPreferredSize(new java.awt.Dimension(103, 25));
    // The buttons share one listener, and actionPerformed tells them apart by comparing action
    // commands.
    tajKeresesButton.addActionListener(this);
    szuresPanel.add(tajKeresesButton);
    tajKeresesButton.setBounds(640, 50, 110, 25);

    jdvLabel22.setText("SZL sor érkezésének dátuma");
    szuresPanel.add(jdvLabel22);
    jdvLabel22.setBounds(10, 20, 240, 19);

    hibaokaLabel.setText("Hiba oka");
    szuresPanel.add(hibaokaLabel);
    hibaokaLabel.setBounds(10, 160, 55, 19);

    hibaokaComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
    szuresPanel.add(hibaokaComboBox);
    hibaokaComboBox.setBounds(90, 160, 660, 25);

    adatPanel.add(szuresPanel);
    szuresPanel.setBounds(10, 20, 770, 450);

    foPanel.add(adatPanel, java.awt.BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new java.awt.Dimension(770, 50));

    keresestInditButton.setMnemonic('i');
    keresestInditButton.setText("Keresést indít");
    keresestInditButton.setPreferredSize(new java.awt.Dimension(140, 25));
    keresestInditButton.addActionListener(this);
    buttonPanel.add(keresestInditButton);

    mezoketTorolButton.setMnemonic('t');
    mezoketTorolButton.setText("Mezőket töröl");
    mezoketTorolButton.setPreferredSize(new java.awt.Dimension(140, 25));
    mezoketTorolButton.addActionListener(this);
    buttonPanel.add(mezoketTorolButton);

    buttonPanel.add(kilepButton);

    foPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

    getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

    // Centers an 800x600 frame on the screen. On a 1920x1080 screen, for example, the frame lands
    // at x=(1920-800)/2=560 and y=(1080-600)/2=240.
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    setBounds( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }

  /**
   * Beállítja a státuszsor frame-mezõjét.
   */
  private void afterInitComponents() {
    // Passes the status bar the frame name "KKSZB03" set in initComponents.
    statusBarPanel.setFrame(getName());
  }

  /**
   * A hiba oka ComboBox lekérdezésének beállítása.
   */
  private void initHibaOkaComboBox() {
    // Each row gives the display text "code, name" as description and the bare code as id. Only
    // subsystem 'B' and codes starting with BMH are listed, sorted by code. getHibaOka later reads
    // the id column.
    StringBuffer sb = new StringBuffer();
    sb.append("select distinct thb.hibakod||', '||thb.nev description, thb.hibakod id");
    sb.append(" from taj_hib_tipus_hibak thb");
    sb.append(" where thb.alrendszer='B' and thb.hibakod like 'BMH%' ");
    sb.append(" order by thb.hibakod");
    // Maps the two result columns, by name, onto the combo model's description and id.
    hibaokaComboBox.getQueryModel().setColumnNames(new String[] {"description", "id"});
    hibaokaComboBox.setSql(sb.toString());
  }

  /**
   * A comboBox -ok feltöltési folyamatát indítja, szálban.
   */
  private void loadComboBoxes() {
    // Loading runs on its own thread, so the constructor returns before the combo has any rows.
    log.debug("start of loading combo boxes");
    new ComboLoader(new JdvQueryComboBox[] {
                    hibaokaComboBox}).
        start();
  }

  /**
   * ComboLoader osztály: a comboBox -ok feltöltése külön szálban.
   */
  private class ComboLoader
      extends Thread {
    /**
     * The combos this thread fills, in array order.
     */
    JdvQueryComboBox[] combos;

    /*lista táblából betöltött comboBox -ok*/
    public ComboLoader(JdvQueryComboBox[] combos) {
      this.combos = combos;
    }

    @Override
    public void run() {
      // For each combo: loadHits runs its SQL, then an empty row is put at index 0 and the
      // selection is cleared. That blank row at index 0 is why setWhereHiba ignores any index
      // below 1.
      for (int i = 0; i < combos.length; i++) {
        combos[i].loadHits();
        combos[i].getQueryModel().insertRowAt(combos[i].getQueryModel().getEmptyRow(), 0);
        combos[i].setSelectedItem(null);
      }
      log.debug("finished loading combo boxes");
    }
  }

  /**
   * Eseménykezelõ metódus.
   */
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    // Dispatches on the action command of the clicked button. Commands that match no button are
    // ignored.
    String actionCommand = actionEvent.getActionCommand();
    if (mezoketTorolButton.getActionCommand().equals(actionCommand)) {
      clickMezoketTorol();
    }
    else if (keresestInditButton.getActionCommand().equals(actionCommand)) {
      // Writes the current lookup value to standard output before starting the search.
      System.out.println(tajSzam);
      clickKeresestIndit();
    }
    else if (tajKeresesButton.getActionCommand().equals(actionCommand)) {
      clickTajKereses();
    }
  }

  /**
   * Mezõket visszaállító folyamat, kezdõértékek.
   */
  private void clickMezoketTorol() {
    // Both date pairs are cleared, not set back to the prefilled 2020 defaults. Both fixed combos
    // return to index 0, which adds no condition.
    karbantartasDatumDatePaneltol.clear();
    karbantartasDatumDatePanelig.clear();
    // A null selection leaves the index below 1, so setWhereHiba adds no error-reason condition.
    hibaokaComboBox.setSelectedItem(null);
    tajSzamField.setText("");
    bmKapcsolatTextField.setText("");
    szulVeznevTextField.setText("");
    szulUtonev1TextField.setText("");
    szulUtonev2TextField.setText("");
    szulDatumtolDatePanel.clear();
    szulDatumigDatePanel.clear();
    szulHelyTextField.setText("");
    nemeComboBox.setSelectedIndex(0);
    anyjaVeznevTextField.setText("");
    anyjaUtonev1TextField.setText("");
    anyjaUtonev2TextField.setText("");
    viseltVeznevTextField.setText("");
    viseltUtonev1TextField.setText("");
    viseltUtonev2TextField.setText("");
    tranzTipusComboBox.setSelectedIndex(0);
  }

  /**
   * Keresést indítja.
   */
  private void clickKeresestIndit() {
    // validFrame shows its own error message, so the search simply stops here.
    if (! validFrame()) {
      return;
    }
    // An empty string means no helper wrote any condition. The search is refused instead of
    // running with no filter.
    String whereSql = whereOsszeallitasa();
    if (whereSql.length() == 0) { // ha nem volt semmiféle kritérium sem
      JdvMessage.errorMsg(this, "Legalább 1 keresési feltétel megadása kötelező!");
      return;
    }
    // The child frame is created by class name and cast. The where string must be set before the
    // immediate clickKeresestIndit call, which runs the search with it.
    KKSZB03_2 op03_2 = (KKSZB03_2) createChildFrame("pelrerio.ta2.monitorozas.client.KKSZB03_2");
    op03_2.setWhereSqlBmkSzemelyek(whereSql);
    op03_2.setVisible(true);
    op03_2.clickKeresestIndit(); // Azonnal lefuttatja
  }

  /**
   * A megadott dátumok és dátumintervallumok ellenõrzése.
   */
  private boolean validFrame() {

    // The maintenance range must have both ends filled or neither, because && binds tighter than
    // ||. A filled "from" with an empty "to" is rejected here. This is also why setWhereKarbDatum
    // only ever skips when both ends are empty.
    if ( ! karbantartasDatumDatePaneltol.isEmpty() && karbantartasDatumDatePanelig.isEmpty() ||
        ! karbantartasDatumDatePanelig.isEmpty() && karbantartasDatumDatePaneltol.isEmpty()) {
      JdvMessage.errorMsg(this, 100, "  SZL karbantartás dátum intervallum kitöltése hiányos");
      return false;
    }
    // Each filled end must hold a valid date. On failure, focus moves to the first field of the
    // bad panel.
    if ( ! karbantartasDatumDatePaneltol.isEmpty() && ! karbantartasDatumDatePaneltol.isValidDatum()) {
      JdvMessage.errorMsg(this, 100, "  SZL karbantartás -tól dátuma");
      karbantartasDatumDatePaneltol.requestFocustoFirstField();
      return false;
    }
    if ( ! karbantartasDatumDatePanelig.isEmpty() && ! karbantartasDatumDatePanelig.isValidDatum()) {
      JdvMessage.errorMsg(this, 100, "  SZL karbantartás -ig dátuma");
      karbantartasDatumDatePanelig.requestFocustoFirstField();
      return false;
    }
    // A "to" date earlier than its "from" date is rejected. Equal dates pass because only
    // compareTo < 0 fails.
    if ( ! karbantartasDatumDatePaneltol.isEmpty() && ! karbantartasDatumDatePanelig.isEmpty() &&
        karbantartasDatumDatePanelig.compareTo(karbantartasDatumDatePaneltol) < 0) {
      JdvMessage.errorMsg(this, 1102);
      karbantartasDatumDatePanelig.requestFocustoFirstField();
      return false;
    }
    // Birth dates, unlike maintenance dates, may have only one end filled. Only each filled end's
    // validity and, when both are present, their order are checked.
    if ( ! szulDatumtolDatePanel.isEmpty() && ! szulDatumtolDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, 100, "  Születési dátum ... -tól");
      szulDatumtolDatePanel.requestFocustoFirstField();
      return false;
    }
    if ( ! szulDatumigDatePanel.isEmpty() && ! szulDatumigDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, 100, "  Születési dátum ... -ig");
      szulDatumigDatePanel.requestFocustoFirstField();
      return false;
    }
    if ( ! szulDatumtolDatePanel.isEmpty() && ! szulDatumigDatePanel.isEmpty() &&
        szulDatumigDatePanel.compareTo(szulDatumtolDatePanel) < 0) {
      JdvMessage.errorMsg(this, 1102);
      szulDatumigDatePanel.requestFocustoFirstField();
      return false;
    }

    return true;
  }

  /**
   * Összeállítja a where-t.
   */
  private String whereOsszeallitasa() {
    // The order of these calls sets the order of conditions. A result might read " where
    // THB_HIBAKOD='X' and TAJ='123456789'", always with a leading space. Conditions on
    // LETREHOZAS_IDO and TRANZAKCIO_TIPUS carry the bva. alias, so the query that receives this
    // string must define that alias.
    StringBuffer sb = new StringBuffer();
    setWhereKarbDatum(sb, "LETREHOZAS_IDO", karbantartasDatumDatePaneltol, karbantartasDatumDatePanelig);
    setWhereHiba(sb, "THB_HIBAKOD");
    setWhereNumber(sb, "BM_KAPCSOLATI_KOD", bmKapcsolatTextField);
    setWhereString(sb, "TAJ", tajSzamField);
    setWhereString(sb, "SZUL_NEV_VEZNEV", szulVeznevTextField);
    setWhereString(sb, "SZUL_NEV_UTONEV1", szulUtonev1TextField);
    setWhereString(sb, "SZUL_NEV_UTONEV2", szulUtonev2TextField);
    setWhereSzulDatum(sb, "SZUL_DATUM");
    setWhereString(sb, "SZUL_TELEPULES", szulHelyTextField);
    setWhereNeme(sb, "NEME_KOD");
    setWhereString(sb, "ANYJA_NEV_VEZNEV", anyjaVeznevTextField);
    setWhereString(sb, "ANYJA_NEV_UTONEV1", anyjaUtonev1TextField);
    setWhereString(sb, "ANYJA_NEV_UTONEV2", anyjaUtonev2TextField);
    setWhereString(sb, "VISELT_NEV_VEZNEV", viseltVeznevTextField);
    setWhereString(sb, "VISELT_NEV_UTONEV1", viseltUtonev1TextField);
    setWhereString(sb, "VISELT_NEV_UTONEV2", viseltUtonev2TextField);
    setWhereTranzTipus(sb, "TRANZAKCIO_TIPUS", tranzTipusComboBox);

    return sb.toString();
  }

  /**
   * Szöveges értéket állít be.
   */
  private void setWhereString(StringBuffer sb, String mezoNeve, JdvTextField textField) {
    // A null or blank value adds nothing. Other values are trimmed, and each apostrophe is doubled
    // so that O'NEIL becomes the literal 'O''NEIL'.
    String ertek = textField.getText();
    if (ertek == null) {
      ertek = "";
    }
    ertek = ertek.trim();
    if (ertek.length() == 0) {
      return; // ha üres lenne akkor is kilép
    }
    ertek = ertek.replaceAll("'", "''"); // aposztróf duplázása
    // The buffer is empty only before the first condition, so that condition opens with " where "
    // and every later one with " and ".
    sb.append(sb.length() == 0 ? " where " : " and ");
    sb.append(mezoNeve + "='" + ertek + "'");
  }

  /**
   * Számérték beállítás: BM kapcsolat azonosító. TAJ viszont szöveges.
   */
  private void setWhereNumber(StringBuffer sb, String mezoNeve, JdvTextField textField) {
    // Works like setWhereString, and the number is also written as a quoted literal. For example,
    // 12345 gives BM_KAPCSOLATI_KOD='12345'.
    String ertek = textField.getText();
    if (ertek == null) {
      ertek = "";
    }
    ertek = ertek.trim();
    if (ertek.length() == 0) {
      return;
    }
    ertek = ertek.replaceAll("'", "''"); // aposztróf duplázása
    sb.append(sb.length() == 0 ? " where " : " and ");
    sb.append(mezoNeve + "='" + ertek + "'");
  }

  /**
   * Karbantartás dátum beállítása
   */
  private void setWhereKarbDatum(StringBuffer sb, String mezoNeve, JdvDatePanel datumPaneltol, JdvDatePanel datumPanelig) {
    // Both ends are needed. validFrame has already rejected the one-sided case.
    if (datumPaneltol.isEmpty()) {
      return;
    }
    if (datumPanelig.isEmpty()) {
      return;
    }
    sb.append(sb.length() == 0 ? " where " : " and ");
    // trunc drops the time of day, so rows from anywhere on the last day are included. The to_date
    // mask expects getDateStr to return the YYYY.MM.DD form. The defaults give
    // trunc(bva.LETREHOZAS_IDO) >= to_date('2020.01.01','YYYY.MM.DD') and
    // trunc(bva.LETREHOZAS_IDO) <= to_date('2020.06.01','YYYY.MM.DD').
    sb.append("trunc(bva." + mezoNeve + ") >= to_date('" + datumPaneltol.getDateStr() + "','YYYY.MM.DD') and ");
    sb.append("trunc(bva." + mezoNeve + ") <= to_date('" + datumPanelig.getDateStr() + "','YYYY.MM.DD')");
  }

  /**
   * Születési dátumtól dátumig beállítás.
   */
  private void setWhereSzulDatum(StringBuffer sb, String mezoNeve) {
    // An empty panel is recognised by a zero-length date string, so getDateStr must not return
    // null here.
    String datumTol = szulDatumtolDatePanel.getDateStr();
    String datumIg = szulDatumigDatePanel.getDateStr();
    if (datumTol.length() == 0 && datumIg.length() == 0) {
      return;
    }
    // egyebekben dátumok ellenõrzése is történik. Vagy üres, vagy helyes dátum
    sb.append(sb.length() == 0 ? " where " : " and ");
    // With both ends filled, the range uses between, which includes both ends. With one end
    // filled, the range is open on the other side: only ">= from" or only "<= to". Unlike the
    // maintenance date, the column is not truncated.
    if (datumTol.length() > 0 && datumIg.length() > 0) {
      sb.append(mezoNeve);
      sb.append(" between to_date('" + datumTol + "','YYYY.MM.DD')");
      sb.append(" and to_date('" + datumIg + "','YYYY.MM.DD')");
    }
    else if (datumTol.length() > 0) {
      sb.append(mezoNeve + ">=to_date('" + datumTol + "','YYYY.MM.DD')");
    }
    else if (datumIg.length() > 0) {
      sb.append(mezoNeve + "<=to_date('" + datumIg + "','YYYY.MM.DD')");
    }
  }

  /**
   * Nem és ahhoz tartozó kód beállítás.
   */
  private void setWhereNeme(StringBuffer sb, String mezoNeve) {
    // An index below 1 covers both "ÖSSZES" (0) and no selection (-1).
    int selectedIndex = nemeComboBox.getSelectedIndex();
    if (selectedIndex < 1) {
      return; // biztos ami biztos
    }
    // Index 1 maps to 'F'. Any higher index maps to 'N', which for this list means index 2.
    String neme = (selectedIndex == 1 ? "F" : "N");
    sb.append(sb.length() == 0 ? " where " : " and ");
    sb.append(mezoNeve + "='" + neme + "'");
  }

  /**
   * Hibaok beállítása.
   */
  private void setWhereHiba(StringBuffer sb, String mezoNeve) {
    // Index 0 is the blank row ComboLoader inserts, and -1 means nothing is selected. Neither adds
    // a condition.
    int selectedIndex = hibaokaComboBox.getSelectedIndex();
    if (selectedIndex < 1) {
      return; // biztos ami biztos, nehogy nulla is kiadódjon
    }
    sb.append(sb.length() == 0 ? " where " : " and ");
    // Compares against the selected row's id, the bare error code, with apostrophes doubled.
    sb.append(mezoNeve + "='" + getHibaOka().replaceAll("'", "''") + "'");
  }

  /**
   * Tranzakció típusának beállítása.
   */
  private void setWhereTranzTipus(StringBuffer sb, String mezoNeve, JdvComboBox comboBox) {
    // Index 0 means "ÖSSZES" and -1 means no selection, so both skip the condition.
    int selectedIndex = comboBox.getSelectedIndex();
    if (selectedIndex < 1) {
      return;
    }
    sb.append(sb.length() == 0 ? " where " : " and ");
    // These codes must match the order of tranzTipusComboBox's items set in initComponents.
    if (selectedIndex == 1) { // Változás adat esetén
      sb.append("bva." + mezoNeve + "= 'V' ");
    }
    else if (selectedIndex == 2) { // kapcs kód esetén
      sb.append("bva." + mezoNeve + "= 'S' ");
    }
    else if (selectedIndex == 3) { // Szinkronkérés esetén
      sb.append("bva." + mezoNeve + "= 'K' ");
    }
  }

  /**
   * Hiba okának a lekérdezése
   */
  private String getHibaOka() {
    // Returns the id of the selected row as text, or an empty string when no row is selected or
    // the row has no id.
    JdvQueryComboBoxRow row = hibaokaComboBox.getQueryModel().getSelectedRow();
    String hiba_oka = "";
    if (row != null && row.getId() != null) {
      hiba_oka = row.getId().toString();
    }
    return hiba_oka;
  }

  /**
   * TAJ szám leválogatásának a megnyitása.
   */
  private void clickTajKereses() {
    // Opens the lookup frame with call mode 9. The close listener, added after the frame is shown,
    // runs formWindowClosed so the number set through setTajszam reaches the field.
    TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
    taj101.setHivasiMod(9);
    taj101.setVisible(true);
    taj101.addWindowListener(new java.awt.event.WindowAdapter() {
      @Override
      public void windowClosed(java.awt.event.WindowEvent evt) {
        formWindowClosed(evt);
      }
    }
    );
  }

  /**
   * TAJ keresés: a felugró ablak által visszaadott TAJ szám beírása.
   */
  private void formWindowClosed(java.awt.event.WindowEvent evt) {
    // A null value means the lookup found nothing: an info message is shown and the field keeps
    // its text. Any other value, including an empty one, overwrites the field.
    if (tajSzam == null) {
      String msg = "Az indított keresésre nincs találat!";
      JdvMessage.infoMsg(this, msg);
      return;
    }
    tajSzamField.setText(tajSzam);
  }

  /**
   * Widget fields are all created in initComponents. The numbered labels are only referenced
   * there, for layout.
   */
  private JdvPanel adatPanel;
  private JdvPanel buttonPanel;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;
  private JdvLabel jdvLabel10;
  private JdvLabel jdvLabel11;
  private JdvLabel jdvLabel12;
  private JdvLabel jdvLabel13;
  private JdvLabel jdvLabel14;
  private JdvLabel jdvLabel15;
  private JdvLabel jdvLabel16;
  private JdvLabel jdvLabel17;
  private JdvLabel jdvLabel20;
  private JdvLabel jdvLabel21;
  private JdvLabel jdvLabel22;
  private JdvButton keresestInditButton;
  private JdvButton mezoketTorolButton;
  private JdvButtonKilep kilepButton;

  /**
   * The maintenance date pair, read together by validFrame and setWhereKarbDatum.
   */
  private JdvDatePanel karbantartasDatumDatePanelig;
  private JdvDatePanel karbantartasDatumDatePaneltol;
  private JdvPanel foPanel;

  private JdvStatusBarPanel statusBarPanel;
  private JdvPanel szuresPanel;
  private JdvTextField bmKapcsolatTextField;
  private JdvTextField anyjaUtonev1TextField;
  private JdvTextField szulUtonev1TextField;
  private JdvTextField anyjaUtonev2TextField;
  private JdvTextField viseltUtonev2TextField;
  private JdvComboBox tranzTipusComboBox;
  private JdvComboBox nemeComboBox;
  private JdvTextField viseltUtonev1TextField;
  private JdvTextField anyjaVeznevTextField;
  private JdvTextField viseltVeznevTextField;
  private JdvTextField szulHelyTextField;
  private JdvTextField szulVeznevTextField;
  private JdvTextField szulUtonev2TextField;
  private JdvDatePanel szulDatumtolDatePanel;
  private JdvDatePanel szulDatumigDatePanel;
  private JdvLabel tajLabel2;
  private JdvTextField tajSzamField;
  private JdvButton tajKeresesButton;
  private JdvLabel hibaokaLabel;
  /**
   * Filled asynchronously by ComboLoader, with a blank row at index 0 after loading.
   */
  private JdvQueryComboBox hibaokaComboBox;

  /**
   * Called by the lookup frame to return its result. It only stores the value; the field is
   * updated later, when that frame's window closes.
   */
  @Override
  public void setTajszam(String tajszam) {
    tajSzam = tajszam;
  }
}

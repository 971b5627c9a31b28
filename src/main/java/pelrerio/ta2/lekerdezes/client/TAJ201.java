/*
 * A Swing frame that collects filters for a TAJ data-cleansing search and runs it through
 * SzemelyKeresesClient. The filters are the administrative body, the error type, the item status,
 * a birth date range and a place name. The constructor builds the form, loads both combo boxes
 * from SQL and preselects the current user's body and the first error type. Pressing Keres calls
 * setDb, which validates the filters and stores the returned identifiers in azonosito. A non-empty
 * result is cut to at most 20 and opens a TAJ201_01 child frame. The SzemelyTalalatiListaInterface
 * getters expose azonosito, a fixed mode of 5 and null or empty person fields.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Kereséshez adatok adása
 */
public class TAJ201
    extends KrtMenuModulFrame implements ActionListener,SzemelyTalalatiListaInterface {
  private static final Category log = Category.getInstance(TAJ201.class);
  /**
   * Runs the search itself, through adattisztitas, with the six filter values built in setDb.
   */
  private SzemelyKeresesClient keres = new SzemelyKeresesClient();
  /**
   * Identifiers from the last search. It is null before any search and after setDb stopped or
   * failed. When more than 20 come back it is replaced by a 20-element copy. getAzonositok returns
   * it.
   */
  private String[] azonosito = null;

  /**
   * Set to "K" when setHivasiMod enables choosing the body, otherwise "".
   */
  private String hivasiMode = "";

  /**
   * Set only as the constructor's last step, so setDb does nothing until the combo boxes are
   * loaded and preselected.
   */
  private boolean inited = false;

  private JdvPanel adatPanel;
  private JdvRadioButton alattRadioButton;
  private ButtonGroup buttonGroup;
  private JdvTextField dbTextField;
  private JdvButtonHelp helpButton;
  private JdvTextField helysegnevTextField;
  private JdvQueryComboBox hibaQueryComboBox;
  private JdvDatePanel igDatePanel;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvPanel jdvPanel1;
  private JdvButton keresButton;
  private JdvButtonKilep kilepButton;
  private JdvPanel mainPanel;
  private JdvQueryComboBox mepQueryComboBox;
  private JdvRadioButton osszesRadioButton;
  private JdvStatusBarPanel statusBar;
  private JdvDatePanel tolDatePanel;
  private JdvButton torolButton;
  private JdvRadioButton varoRadioButton;

  public TAJ201() {
    initComponents();
    postInitComponents();

    statusBar.setFrame("TAJ201");
    helpButton.setTopic("TAJ201");

    keresButton.addActionListener(this);
    torolButton.addActionListener(this);

    // loadHits runs after each setSql so the rows it loads come from that query, and both lists
    // are loaded before setSelectedItemById looks up the user's body among them.
    mepQueryComboBox.setSql("select MEP_NEV, ID from TAJ_KOD_MEPEK order by 1");
    mepQueryComboBox.loadHits();
    hibaQueryComboBox.setSql(
        "select NEV, HIBAKOD from TAJ_HIB_TIPUS_HIBAK where ALRENDSZER='T' order by 1");
    hibaQueryComboBox.loadHits();
    // The body combo starts disabled, so this preselection is the body searched unless
    // setHivasiMod("K") enables it.
    JdvNumber mepId = JdvClientSystem.getAktualisFelhasznalo().getMepId();
    mepQueryComboBox.setSelectedItemById(mepId);
    hibaQueryComboBox.setSelectedIndex(0);
    inited = true;
  }

  /**
   * Builds the filter values and runs the search. mep and hiba become the selected row's id as a
   * string, or "" with no selection. tetel is 0 for the waiting button, 1 for under reconciliation
   * and 2 for all, so the default selection gives 2. Empty date panels and an empty place name
   * stay null.
   */
  public void setDb() {
    if (!inited) {
      return;
    }
    // Cleared first so an early return or a failed call leaves null, which actionPerformed treats
    // as nothing to show.
    azonosito = null;
    String mep = "";
    if (mepQueryComboBox.getSelectedRow() != null) {
      mep = mepQueryComboBox.getSelectedRow().getId().toString();
    }
    String hiba = "";
    if (hibaQueryComboBox.getSelectedRow() != null) {
      hiba = hibaQueryComboBox.getSelectedRow().getId().toString();
    }
    // The three radio buttons share one ButtonGroup, so at most one of the tests below is true; 0
    // remains when the waiting button is selected.
    int tetel = 0;
    if (alattRadioButton.isSelected()) {
      tetel = 1;
    }
    if (osszesRadioButton.isSelected()) {
      tetel = 2;
    }

    Date tol = null;
    Date ig = null;
    String helysegnev = null;
    try {
      // An empty date field leaves its bound null. An invalid date shows message 1086 and moves
      // focus back to the field, and the search below is not run.
      if (!tolDatePanel.isEmpty()) {
        if (!tolDatePanel.isValidDatum()) {
          JdvMessage.errorMsg(this, "Születési dátumtól", 1086);
          tolDatePanel.requestFocustoFirstField();
          return;
        }
        else {
          tol = tolDatePanel.getDate();
        }
      }
      if (!igDatePanel.isEmpty()) {
        if (!igDatePanel.isValidDatum()) {
          JdvMessage.errorMsg(this, "Születési dátumig", 1086);
          igDatePanel.requestFocustoFirstField();
          return;
        }
        else {
          ig = igDatePanel.getDate();
        }
      }
      if (!helysegnevTextField.getText().equals("")) {
        helysegnev = helysegnevTextField.getText();
      }
    }
    catch (JdvDateConvException jbe) {
      // After this message the search below still runs, with whatever bounds were read before the
      // exception.
      JdvMessage.errorMsg(this, jbe.toString());
    }

    try {
      // The progress message stays up during the blocking call and is cleared only when
      // adattisztitas returns normally.
      JdvMessage.showMessage(this, "Számolás folyamatban");
      azonosito = keres.adattisztitas(mep, hiba, tetel, tol, ig, helysegnev);
      JdvMessage.clearMessage();
    }
    catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }
  }

  /**
   * mainPanel uses absolute bounds and adatPanel uses AbsoluteLayout, so every position and size
   * here is fixed in pixels. The radio buttons and combo boxes register this frame, so their
   * events reach actionPerformed together with the two buttons added in the constructor.
   */
  private void initComponents() { //GEN-BEGIN:initComponents
    buttonGroup = new ButtonGroup();
    statusBar = new JdvStatusBarPanel();
    mainPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    varoRadioButton = new JdvRadioButton();
    varoRadioButton.addActionListener(this);
    alattRadioButton = new JdvRadioButton();
    alattRadioButton.addActionListener(this);
    osszesRadioButton = new JdvRadioButton();
    osszesRadioButton.addActionListener(this);
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    tolDatePanel = new JdvDatePanel();
    igDatePanel = new JdvDatePanel();
    jdvLabel6 = new JdvLabel();
    helysegnevTextField = new JdvTextField();
    jdvLabel7 = new JdvLabel();
    dbTextField = new JdvTextField();
    jdvLabel8 = new JdvLabel();
    mepQueryComboBox = new JdvQueryComboBox();
    mepQueryComboBox.addActionListener(this);
    hibaQueryComboBox = new JdvQueryComboBox();
    hibaQueryComboBox.addActionListener(this);
    jdvPanel1 = new JdvPanel();
    keresButton = new JdvButton();
    torolButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();

    setTitle("Adattisztítás igazgatási hatáskörben");
    setName("TAJ201");
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    // With a null layout each child needs setBounds, as done for adatPanel and jdvPanel1 below.
    mainPanel.setLayout(null);

    adatPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    adatPanel.setLayout(new AbsoluteLayout());

    jdvLabel1.setText(
        "Kérem, adja meg a tisztítandó TAJ számokra vonatkozó szűrő feltételeket!");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(jdvLabel1, new AbsoluteConstraints(20, 20, 520, -1));

    jdvLabel2.setText("* Igazgatási szerv neve");
    jdvLabel2.setPreferredSize(new Dimension(150, 20));
    adatPanel.add(jdvLabel2, new AbsoluteConstraints(40, 70, -1, -1));

    jdvLabel3.setText("* Hiba típusa");
    adatPanel.add(jdvLabel3, new AbsoluteConstraints(40, 140, 90, -1));

    buttonGroup.add(varoRadioButton);
    varoRadioButton.setText("Egyeztetésre váró tételek");
    varoRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    adatPanel.add(varoRadioButton, new AbsoluteConstraints(180, 210, 200, -1));

    buttonGroup.add(alattRadioButton);
    alattRadioButton.setText("Egyeztetés alatt álló tételek");
    alattRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    adatPanel.add(alattRadioButton, new AbsoluteConstraints(180, 240, 210, -1));

    buttonGroup.add(osszesRadioButton);
    // The default status is all items, which setDb turns into tetel 2.
    osszesRadioButton.setSelected(true);
    osszesRadioButton.setText("Összes tétel");
    osszesRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    adatPanel.add(osszesRadioButton, new AbsoluteConstraints(180, 270, 130, -1));

    jdvLabel4.setText("Születési dátumtól");
    adatPanel.add(jdvLabel4, new AbsoluteConstraints(40, 320, 120, -1));

    jdvLabel5.setText("Születési dátumig");
    adatPanel.add(jdvLabel5, new AbsoluteConstraints(190, 320, 120, -1));

    adatPanel.add(tolDatePanel, new AbsoluteConstraints(40, 340, -1, -1));

    adatPanel.add(igDatePanel, new AbsoluteConstraints(190, 340, -1, -1));

    jdvLabel6.setText("Helységnév");
    adatPanel.add(jdvLabel6, new AbsoluteConstraints(340, 320, 80, -1));

    // The place name is limited to 27 letters and upper-cased as typed.
    helysegnevTextField.setMaxNrOfChars(27);
    helysegnevTextField.setOnlyAlphabet(true);
    helysegnevTextField.setUpperCase(true);
    adatPanel.add(helysegnevTextField, new AbsoluteConstraints(340, 340, 170, -1));

    jdvLabel7.setText("Adattisztításra váró tételek száma");
    jdvLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(jdvLabel7, new AbsoluteConstraints(110, 400, 240, -1));

    // A read-only display. actionPerformed empties it on every action.
    dbTextField.setEnabled(false);
    adatPanel.add(dbTextField, new AbsoluteConstraints(355, 397, 90, -1));

    jdvLabel8.setText("db");
    jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(jdvLabel8, new AbsoluteConstraints(455, 400, 20, -1));

    // This command string lets actionPerformed tell the body combo's events from the others.
    mepQueryComboBox.setActionCommand("mepComboBoxChanged");
    // Disabled by default. Only setHivasiMod("K") enables it.
    mepQueryComboBox.setEnabled(false);
    adatPanel.add(mepQueryComboBox, new AbsoluteConstraints(40, 90, 470, -1));

    hibaQueryComboBox.setActionCommand("hibaComboBoxChanged");
    adatPanel.add(hibaQueryComboBox, new AbsoluteConstraints(40, 160, 470, -1));

    mainPanel.add(adatPanel);
    adatPanel.setBounds(120, 20, 550, 450);

    keresButton.setMnemonic('R');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(80, 25));
    jdvPanel1.add(keresButton);

    torolButton.setMnemonic('T');
    torolButton.setText("Mezőket töröl");
    torolButton.setPreferredSize(new Dimension(115, 25));
    jdvPanel1.add(torolButton);

    jdvPanel1.add(kilepButton);

    jdvPanel1.add(helpButton);

    mainPanel.add(jdvPanel1);
    jdvPanel1.setBounds(0, 500, 800, 40);

    getContentPane().add(mainPanel, BorderLayout.CENTER);

    // Centres the 808×634 window: on a 1280×1024 screen x = (1280-808)/2 = 236 and y =
    // (1024-634)/2 = 195.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds( (screenSize.width - 808) / 2, (screenSize.height - 634) / 2, 808,
              634);
  } //GEN-END:initComponents

  /**
   * Hooks the shared listener instances onto the day fields of both date panels and onto the place
   * name field.
   */
  private void postInitComponents() {
    tolDatePanel.napJdvTextField.addFocusListener(focusListener);
    tolDatePanel.napJdvTextField.addActionListener(actionListener);
    igDatePanel.napJdvTextField.addFocusListener(focusListener);
    igDatePanel.napJdvTextField.addActionListener(actionListener);
    helysegnevTextField.addFocusListener(focusListener);
    helysegnevTextField.addActionListener(actionListener);
  }

  /**
   * Dispatches on the action command. Keres runs the search, and every command then empties the
   * count field. Torol restores the constructor defaults.
   */
  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();
    if (command.equals(keresButton.getActionCommand())) {
      try {
        setDb();
        // azonosito is read right after setDb(). It is null when setDb() stopped on an error it
        // has already shown. Any other exception here is caught below and shown as an error message.
        if (azonosito == null) {
        }
        else if (azonosito.length == 0) {
          JdvMessage.errorMsg(this, 1046);
        }
        else {
          // With 35 identifiers, the first 20 are copied into uj, the warning is shown and the
          // child frame still opens with those 20.
          if (azonosito.length > 20) {
            String[] uj = new String[20];
            for (int i = 0; i < 20; i++) {
              uj[i] = azonosito[i];
            }
            azonosito = uj;
            JdvMessage.errorMsg(this,
                                "Találati szám túl sok, csak az első 20 fog megjelenni!");
          }
          // The child frame is created by class name and must be a TAJ201_01, or the cast throws
          // and the catch below shows it.
          TAJ201_01 taj201_01 = (TAJ201_01) createChildFrame(
              "pelrerio.ta2.lekerdezes.client.TAJ201_01");
          taj201_01.setValues();
          taj201_01.setVisible(true);
        }
      }
      catch (Exception e) {
        JdvMessage.errorMsg(this, e.toString());
      }
    }
    // This runs for every command, including combo and radio changes and the search itself, so the
    // count field is emptied whenever anything is acted on.
    dbTextField.setText("");
    // Resets every filter to its constructor default. Focus goes to the body combo only when it is
    // enabled ("K" mode), otherwise to the error type combo.
    if (command.equals(torolButton.getActionCommand())) {
      JdvNumber mepId = JdvClientSystem.getAktualisFelhasznalo().getMepId();
      mepQueryComboBox.setSelectedItemById(mepId);
      hibaQueryComboBox.setSelectedIndex(0);
      osszesRadioButton.setSelected(true);
      tolDatePanel.clear();
      igDatePanel.clear();
      helysegnevTextField.setText("");
      if (mepQueryComboBox.isEnabled()) {
        mepQueryComboBox.requestFocus();
      }
      else {
        hibaQueryComboBox.requestFocus();
      }
    }
    if (command.equals(mepQueryComboBox.getActionCommand())) {

    }
    if (command.equals(hibaQueryComboBox.getActionCommand())) {

    }
    if (command.equals(varoRadioButton.getActionCommand())) {

    }
    if (command.equals(alattRadioButton.getActionCommand())) {

    }
    if (command.equals(osszesRadioButton.getActionCommand())) {

    }

  }

  /**
   * "K" enables choosing the body. Any other value reselects the current user's body and disables
   * the combo. The argument must not be null, because equals is called on it.
   */
  public void setHivasiMod(String hivasiMod) {
    if (hivasiMod.equals("K")) {
      mepQueryComboBox.setEnabled(true);
      hivasiMode = "K";
    }
    else {
      JdvNumber mepId = JdvClientSystem.getAktualisFelhasznalo().getMepId();
      mepQueryComboBox.setSelectedItemById(mepId);
      mepQueryComboBox.setEnabled(false);
      hivasiMode = "";
    }
  }

  /**
   * This and the other person-field getters below return null, except getSzuletesiUtonev2, which
   * returns "".
   */
  public String getAnyjaUtonev1() {
    return null;
  }

  public String getAnyjaVezeteknev() {
    return null;
  }

  /**
   * Returns the field itself, so it is null before a search and holds at most 20 entries after one
   * that opened the child frame.
   */
  public String[] getAzonositok() {
    return azonosito;
  }

  /**
   * Always 5, whatever setHivasiMod stored in hivasiMode.
   */
  public int getHivasiMod() {
    return 5;
  }

  public String getNeme() {
    return null;
  }

  public String getNevkulcs() {
    return null;
  }

  public Date getSzuletesiDatum() {
    return null;
  }

  public String getSzuletesiHely() {
    return null;
  }

  public String getSzuletesiUtonev1() {
    return null;
  }

  /**
   * Returns "" where the other person getters return null.
   */
  public String getSzuletesiUtonev2() {
    return "";
  }

  public String getSzuletesiVezeteknev() {
    return null;
  }

  public String getTajSzam() {
    return null;
  }

  public String getViseltUtonev1() {
    return null;
  }

  public String getViseltUtonev2() {
    return null;
  }

  public String getViseltVezeteknev() {
    return null;
  }

  /**
   * Field initializers run before the constructor body, so both instances exist when
   * postInitComponents attaches them.
   */
  private MyActionListener actionListener = new MyActionListener();
  private MyFocusListener focusListener = new MyFocusListener();

  /**
   * Its actionPerformed has an empty body, so Enter in the date and place fields does nothing
   * here.
   */
  private class MyActionListener
      implements ActionListener {
    public void actionPerformed(ActionEvent e) {

    }
  }

  /**
   * focusLost has an empty body, so leaving the date and place fields triggers nothing here.
   */
  private class MyFocusListener
      extends FocusAdapter {
    public void focusLost(FocusEvent e) {
    }
  }

}

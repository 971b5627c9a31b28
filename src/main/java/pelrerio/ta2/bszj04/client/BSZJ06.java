/*
 * A window for re-pointing an employer identifier: the user picks a county code, enters an
 * original identifier (up to 14 characters) and a numeric registration number (up to 10 digits),
 * and clickIndit sends them with the current user's id through bszj06Bf.nyilvSzamAtvezetes.
 * Leaving the registration-number field triggers a lookup through the same bszj06Bf object, and
 * the two returned strings fill two read-only fields. The constructor fills the county combo box
 * and selects the user's own county. setHivasiMod then decides whether the user may change that
 * selection. Both buttons share one listener, actionPerformed, which routes by action command.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class BSZJ06 extends KrtMenuModulFrame implements ActionListener, FocusListener {

  private static final Category log = Category.getInstance(BSZJ06.class);
  /**
   * Client-side proxy shared by the lookup on focus loss and the transfer started by the Indit
   * button.
   */
  private BSZJ06BfClient bszj06Bf = new BSZJ06BfClient();

  /**
   * Starts empty, which counts as a mode other than "1", so the county combo box stays locked
   * until setHivasiMod("1") is called.
   */
  private String hivasiMod = "";

  private JdvButtonKilep buttonKilep;
  private JdvTextField ujnevTextField;
  private JdvTextField ujcimTextField;
  private JdvLabel eredetiazonositoLabel;
  private JdvTextField eredetiazonositoTextField;
  private JdvTextField ujazonositoTextField;
  private JdvStatusBarPanel statusBar;
  private JdvPanel gombPanel;
  private JdvPanel kozepPanel;
  private JdvLabel figyelemLabel1;
  private JdvPanel foPanel;
  private JdvQueryComboBox mepComboBox;
  private JdvLabel mepkodLabel;
  private JdvButtonHelp buttonHelp;
  private JdvButton buttonTorol;
  private JdvLabel ujazonositoLabel;
  private JdvButton buttonIndit;
  private JdvPanel adatPanel;

  public BSZJ06() {
    // initComponents must run first, because it creates mepComboBox, which initMepComboBox then
    // configures.
    initComponents();
    initMepComboBox();
  }

  private void initComponents() {
    foPanel = new pelrerio.jdvt.gui.JdvPanel();
    kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
    figyelemLabel1 = new pelrerio.jdvt.gui.JdvLabel();
    adatPanel = new pelrerio.jdvt.gui.JdvPanel();
    mepkodLabel = new pelrerio.jdvt.gui.JdvLabel();
    mepComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
    eredetiazonositoLabel = new pelrerio.jdvt.gui.JdvLabel();
    eredetiazonositoTextField = new pelrerio.jdvt.gui.JdvTextField();
    ujazonositoLabel = new pelrerio.jdvt.gui.JdvLabel();
    ujazonositoTextField = new pelrerio.jdvt.gui.JdvTextField();
    ujnevTextField = new pelrerio.jdvt.gui.JdvTextField();
    ujcimTextField = new pelrerio.jdvt.gui.JdvTextField();
    gombPanel = new pelrerio.jdvt.gui.JdvPanel();
    buttonIndit = new pelrerio.jdvt.gui.JdvButton();
    buttonTorol = new pelrerio.jdvt.gui.JdvButton();
    buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
    buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

    setTitle("Foglalkoztat\u00f3 ut\u00f3lagos azonos\u00edt\u00e1sa");
    // The frame name is set here because statusBar.setFrame(getName()) further down reads it.
    setName("BSZJ06");
    foPanel.setLayout(null);

    kozepPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    kozepPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
    figyelemLabel1.setText("Adja meg a rendelkez\u00e9sre \u00e1ll\u00f3 adatokat!");
    figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

    kozepPanel.add(figyelemLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 640, 25));

    adatPanel.setLayout(null);

    adatPanel.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));
    mepkodLabel.setText("* Megyek\u00f3d:");
    adatPanel.add(mepkodLabel);
    mepkodLabel.setBounds(10, 30, 78, 20);

    adatPanel.add(mepComboBox);
    mepComboBox.setBounds(245, 30, 270, 25);

    eredetiazonositoLabel.setText("* Eredeti foglalkoztat\u00f3 azonos\u00edt\u00f3:");
    eredetiazonositoLabel.setHorizontalAlignment(SwingConstants.CENTER);
    adatPanel.add(eredetiazonositoLabel);
    eredetiazonositoLabel.setBounds(10, 70, 206, 20);

    eredetiazonositoTextField.setPreferredSize(new java.awt.Dimension(90, 24));
    eredetiazonositoTextField.setMaxNrOfChars(14);
    adatPanel.add(eredetiazonositoTextField);
    eredetiazonositoTextField.setBounds(245, 70, 130, 24);

    ujazonositoLabel.setText("* Foglalkoztat\u00f3 nyilv\u00e1ntart\u00e1si sz\u00e1ma:");
    ujazonositoLabel.setHorizontalAlignment(SwingConstants.CENTER);
    adatPanel.add(ujazonositoLabel);
    ujazonositoLabel.setBounds(10, 110, 228, 20);

    ujazonositoTextField.setPreferredSize(new java.awt.Dimension(90, 24));
    ujazonositoTextField.setMaxNrOfChars(10);
    ujazonositoTextField.setOnlyNumber(true);
    // The frame itself listens for focus, so focusLost can fetch the data for the typed number
    // when the user leaves this field.
    ujazonositoTextField.addFocusListener(this);
    adatPanel.add(ujazonositoTextField);
    ujazonositoTextField.setBounds(245, 110, 90, 24);

    // These two fields only display the lookup result from getFoglalkoztatoAdatok and cannot be
    // edited.
    ujnevTextField.setEnabled(false);
    adatPanel.add(ujnevTextField);
    ujnevTextField.setBounds(50, 150, 575, 24);

    ujcimTextField.setEnabled(false);
    adatPanel.add(ujcimTextField);
    ujcimTextField.setBounds(50, 190, 575, 24);

    kozepPanel.add(adatPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 640, 240));

    gombPanel.setPreferredSize(new java.awt.Dimension(660, 40));
    buttonIndit.setMnemonic('I');
    buttonIndit.setText("Ind\u00edt");
    buttonIndit.setPreferredSize(new java.awt.Dimension(80, 25));
    buttonIndit.addActionListener(this);
    gombPanel.add(buttonIndit);

    buttonTorol.setMnemonic('M');
    buttonTorol.setText("Mez\u0151ket t\u00f6r\u00f6l");
    buttonTorol.setPreferredSize(new java.awt.Dimension(140, 25));
    buttonTorol.addActionListener(this);
    gombPanel.add(buttonTorol);

    gombPanel.add(buttonKilep);

    gombPanel.add(buttonHelp);

    kozepPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

    foPanel.add(kozepPanel);
    kozepPanel.setBounds(60, 15, 680, 485);

    getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

    statusBar.setFrame(getName());
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    // pack lays out the components, but setSize then forces a fixed 800x600 frame, centred on the
    // screen; on a 1280x1024 screen the location is (240, 212).
    pack();
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new java.awt.Dimension(800, 600));
    setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
  }

  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();
    // Neither button sets an explicit action command, so Swing falls back to the button text; the
    // two buttons are told apart only because their texts differ.
    if (command.equals(buttonIndit.getActionCommand())) {
      clickIndit();
    } else if (command.equals(buttonTorol.getActionCommand())) {
      clickTorol();
    }
  }

  public void clickIndit() {
    // The user confirms before any check runs, so answering no skips validation entirely.
    if (!JdvMessage.yesNo(this, "Val\u00f3ban ind\u00edtja a foglalkoztat\u00f3 azonos\u00edt\u00f3 \u00e1tvezet\u00e9s\u00e9t?")) {
      return;
    }

    if (!validateFrame()) {
      return;
    }

    // The "in progress" message is cleared at the end on every path after this point, including
    // when the call throws.
    JdvMessage.showMessage(this, "Az \u00e1tvezet\u00e9s folyamatban van, k\u00e9rem v\u00e1rja... ");
    try {
      // A non-numeric registration number makes the JdvNumber constructor throw, and a null row
      // from the combo box fails here too; the catch below turns both into an error dialog.
      int i = bszj06Bf.nyilvSzamAtvezetes(mepComboBox.getSelectedRow().getId().toString(), eredetiazonositoTextField.getText(), new JdvNumber(ujazonositoTextField.getText()), JdvClientSystem.getAktualisFelhasznalo().getId());
      // The result code decides the message: 1 means the transfer succeeded, 0 means no matching
      // record, and any other value is reported as failure.
      if (i == 1) {
        JdvMessage.infoMsg(this, "Az \u00e1tvezet\u00e9s sikeresen befejez\u0151d\u00f6tt.");
      } else if (i == 0) {
        JdvMessage.infoMsg(this, "Nincs t\u00e9tel a megadott param\u00e9terekkel!");
      } else {
        JdvMessage.errorMsg(this, "Az \u00e1tvezet\u00e9s nem siker\u00fclt!");
      }
    } catch (Exception exc) {
      JdvMessage.errorMsg(this, "Az \u00e1tvezet\u00e9s nem siker\u00fclt: " + exc.getMessage());
    }
    JdvMessage.clearMessage();
  }

  public void clickTorol() {
    // Only the text fields are cleared; the county selection in mepComboBox stays as it was.
    eredetiazonositoTextField.setText("");
    ujazonositoTextField.setText("");
    ujnevTextField.setText("");
    ujcimTextField.setText("");
  }

  public boolean validateFrame() {
    // Fields are checked in on-screen order, and only the first empty one is reported and given
    // focus; 1006 is the message code passed to JdvMessage with the field label. The county
    // selection is not checked.
    if (eredetiazonositoTextField.isEmpty()) {
      JdvMessage.errorMsg(this, " Eredeti foglalkoztat\u00f3 azonos\u00edt\u00f3 ", 1006);
      eredetiazonositoTextField.requestFocus();
      return false;
    }
    if (ujazonositoTextField.isEmpty()) {
      JdvMessage.errorMsg(this, " Foglalkoztat\u00f3 nyilv\u00e1ntart\u00e1si sz\u00e1ma ", 1006);
      ujazonositoTextField.requestFocus();
      return false;
    }
    return true;
  }

  /**
   * Foglalkoztat\u00f3 \u00faj adatainak lek\u00e9rdez\u00e9se.
   */
  public void getFoglalkoztatoAdatok(String ujazonosito) {
    // A null or empty number skips the lookup, so the name and address fields keep their old text.
    if (ujazonosito != null && ujazonosito.length() > 0) {
      try {
        JdvNumber nyilvantartasiSzam = new JdvNumber(ujazonosito);
        String[] adatok = bszj06Bf.getFoglalkoztatoAdatok(nyilvantartasiSzam);
        // Index 0 goes to ujnevTextField and index 1 to ujcimTextField. A null or too-short array
        // raises an exception that the catch below reports, leaving the fields partly or wholly
        // unchanged.
        ujnevTextField.setText(adatok[0]);
        // Moving the caret to 0 shows the start of text longer than the field.
        ujnevTextField.setCaretPosition(0);
        ujcimTextField.setText(adatok[1]);
        ujcimTextField.setCaretPosition(0);
      } catch (Exception exc) {
        JdvMessage.errorMsg(this, exc.getMessage());
      }
    }
  }

  public void focusLost(FocusEvent focusEvent) {
    Component comp = focusEvent.getComponent();
    // Runs every time the field loses focus, even if its text did not change, so the lookup
    // repeats.
    if (comp == ujazonositoTextField) {
      getFoglalkoztatoAdatok(ujazonositoTextField.getText());
    }
  }

  public void focusGained(FocusEvent focusEvent) {
  }

  /**
   * Megyek\u00f3d combobox felt\u00f6lt\u00e9se, a felhaszn\u00e1l\u00f3 megyek\u00f3dj\u00e1nak kiv\u00e1laszt\u00e1sa.
   */
  private void initMepComboBox() {
    // The box starts locked; only setHivasiMod can unlock it.
    mepComboBox.setEnabled(false);

    // The first column is the displayed text, code and name joined by a comma; the second, MEPKOD,
    // is the id that setSelectedItemById matches against the user's county code. Rows are sorted
    // by name.
    mepComboBox.setSql(
      "select MEPKOD||', '||MEP_NEV, MEPKOD from TAJ_KOD_MEPEK order by MEP_NEV");

    try {
      mepComboBox.loadHits();
      mepComboBox.setSelectedItemById(
        JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    } catch (Exception e) {
      // A failed load or selection is only logged, so the window still opens, possibly with an
      // empty or unselected box.
      log.error("initMepComboBox: " + e.toString());
    }
  }

  /**
   * A h\u00edv\u00e1si m\u00f3dt\u00f3l f\u00fcgg a \u00e9rt\u00e9ke,
   * hogy m\u00f3dos\u00edthat\u00f3-e a mepComboBox tartalma
   * vagy nem.
   */
  private boolean isMepComboBoxEnabled() {
    // hivasiMod must not be null, since equals is called on it.
    return hivasiMod.equals("1");
  }

  /**
   * H\u00edv\u00e1si m\u00f3d be\u00e1ll\u00edt\u00e1sa
   */
  public void setHivasiMod(String hivasiMod) {
    this.hivasiMod = hivasiMod;
    if (isMepComboBoxEnabled()) {
      mepComboBox.setEnabled(true);
    } else {
      // When the box is locked it is reset to the user's own county, so any earlier choice made
      // while it was unlocked is undone.
      mepComboBox.setEnabled(false);
      mepComboBox.setSelectedItemById(
        JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    }
  }
}

/*
 * Swing frame where the user enters a predecessor and a successor registration number plus a
 * reference date, then opens a child frame listing the predecessor's open relationships. Pressing
 * the button runs validateFrame, which checks the fields in order and asks the JogvegErtesites
 * service to confirm each number. A confirmed lookup also stores the matching name in jogelodNev
 * or jogutodNev. Only after every check passes is BSZJ_82_1 created in view mode, and the getters
 * expose the entered numbers, the date as one string and the looked-up names.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszjuj.JogvegErtesites;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class BSZJ_82 extends KrtMenuModulFrame implements ActionListener {

  private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(BSZJ_82.class);
  /**
   * Remote service used only by isErvenyesNyilvszam to fetch the data rows for a registration
   * number.
   */
  private JogvegErtesites jogvegErtesitesBf = new JogvegErtesitesClient();
  /**
   * Set only as a side effect of a successful lookup. Neither clear nor a failed lookup resets
   * them, so a value from an earlier check can remain.
   */
  private String jogelodNev;
  private String jogutodNev;
  private JdvButton buttonJogelod;
  private JdvButtonKilep buttonKilep;
  private JdvButtonVissza buttonVissza;
  private JdvPanel felsoPanel;
  private JdvLabel figyelemLabel;
  private JdvDatePanel forduloNapPanel;
  private JdvPanel gombPanel;
  private JdvLabel iktdatumLabel;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvTextField jogelodText;
  private JdvTextField jogutodText;
  private JdvPanel loweredPanel;
  private JdvLabel megyekodLabel;
  private JdvLabel megyekodLabel1;
  private ButtonGroup nyilvszamAdoszamButtonGroup;

  /**
   * initComponents must run first because clear, called from myInitComponents, uses the text
   * fields and date panel it creates.
   */
  public BSZJ_82() {
    initComponents();
    myInitComponents();
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    nyilvszamAdoszamButtonGroup = new ButtonGroup();
    felsoPanel = new JdvPanel();
    loweredPanel = new JdvPanel();
    figyelemLabel = new JdvLabel();
    megyekodLabel = new JdvLabel();
    jogutodText = new JdvTextField();
    iktdatumLabel = new JdvLabel();
    forduloNapPanel = new JdvDatePanel();
    gombPanel = new JdvPanel();
    buttonJogelod = new JdvButton();
    // Only this button gets the frame as its listener, so actionPerformed sees no other commands.
    buttonJogelod.addActionListener(this);
    buttonVissza = new JdvButtonVissza();
    buttonKilep = new JdvButtonKilep();
    megyekodLabel1 = new JdvLabel();
    jogelodText = new JdvTextField();
    jdvStatusBarPanel = new JdvStatusBarPanel();

    setTitle("Jogelőd-jogutód kezelés keresési feltétel megadás");
    setName("BSZJ_82");
    // With a null layout, loweredPanel is positioned by the setBounds call further down.
    felsoPanel.setLayout(null);

    loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    loweredPanel.setLayout(new AbsoluteLayout());

    figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
    figyelemLabel.setText("Kérem megadni a szűrése feltételeket!");
    figyelemLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    figyelemLabel.setPreferredSize(new java.awt.Dimension(660, 20));
    // AbsoluteConstraints take x, y, width and height, where -1 keeps the component's preferred
    // size.
    loweredPanel.add(figyelemLabel, new AbsoluteConstraints(10, 30, -1, -1));

    megyekodLabel.setText("* Jogutód nyilvántartási száma: ");
    loweredPanel.add(megyekodLabel, new AbsoluteConstraints(90, 120, 220, -1));

    // Both number fields accept at most 15 digit characters.
    jogutodText.setMaxNrOfChars(15);
    jogutodText.setOnlyNumber(true);
    jogutodText.setPreferredSize(new java.awt.Dimension(135, 24));
    loweredPanel.add(jogutodText, new AbsoluteConstraints(330, 120, 135, -1));

    iktdatumLabel.setText("* Fordulónap:");
    loweredPanel.add(iktdatumLabel, new AbsoluteConstraints(90, 160, 100, -1));

    loweredPanel.add(forduloNapPanel, new AbsoluteConstraints(330, 160, 90, -1));

    gombPanel
        .setPreferredSize(new java.awt.Dimension(660, 40));

    buttonJogelod.setMnemonic('R');
    buttonJogelod.setText("Jogelőd nyitott jogviszonyai");
    buttonJogelod.setPreferredSize(new java.awt.Dimension(220, 25));
    gombPanel.add(buttonJogelod);

    buttonVissza.setMnemonic('r');
    gombPanel.add(buttonVissza);

    gombPanel.add(buttonKilep);

    loweredPanel.add(gombPanel, new AbsoluteConstraints(10, 440, -1, -1));

    // Added after the successor row but placed at y 80, above it at y 120.
    megyekodLabel1.setText("* Jogelőd nyilvántartási száma:");
    loweredPanel.add(megyekodLabel1, new AbsoluteConstraints(90, 80, 200, -1));

    jogelodText.setMaxNrOfChars(15);
    jogelodText.setOnlyNumber(true);
    jogelodText.setPreferredSize(new java.awt.Dimension(135, 24));
    loweredPanel.add(jogelodText, new AbsoluteConstraints(330, 80, 135, -1));

    felsoPanel.add(loweredPanel);
    loweredPanel.setBounds(50, 20, 680, 485);

    getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

    jdvStatusBarPanel.setFrame("BSZJ_82");
    getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

  }

  private void myInitComponents() {
    clear();
  }

  public void actionPerformed(ActionEvent evt) {
    String command;
    JdvFrame f;

    command = evt.getActionCommand();

    if (command.equals(buttonJogelod.getActionCommand())) {
      if (!validateFrame()) {
        return;
      }

      // The child frame is looked up by class name and opened only after validation, so the stored
      // names reflect the numbers just checked.
      f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_82_1");
      f.setOperation(OPERATION_VIEW);
      f.setVisible(true);
    }
  }

  public void clear() {
    jogelodText.setText("");
    jogutodText.setText("");
    forduloNapPanel.clear();
  }

  public String getJogelodNyilvszam() {
    return jogelodText.getText();
  }

  public String getJogutodNyilvszam() {
    return jogutodText.getText();
  }

  /**
   * Returns false for null or blank input without calling the service. Otherwise the trimmed
   * number is looked up, and the answer counts as valid only when it is a six-element array whose
   * second element is non-null. That element is stored as the predecessor or successor name
   * depending on jogelod. A service error is logged, shown in a dialog and reported as false.
   */
  public boolean isErvenyesNyilvszam(String nyilvszam, boolean jogelod) {
    String[] adatok;

    if (nyilvszam == null || nyilvszam.trim().length() == 0) {
      return false;
    }

    nyilvszam = nyilvszam.trim();

    try {
      adatok = jogvegErtesitesBf.getFoglAdatok(nyilvszam);
      if (adatok == null || adatok.length != 6 || adatok[1] == null) {
        return false;
      }

      if (jogelod) { setJogelodNev(adatok[1]); }
      else { setJogutodNev(adatok[1]); }

      return true;
    }
    catch (JdvBfException jbe) {
      log.error(jbe.toString(), jbe);
      JdvMessage.errorMsg(this, jbe.toString());
      return false;
    }
  }

  /**
   * Joins the year, month and day field texts in that order with no separator, and returns null
   * when the panel does not hold a valid date.
   */
  public String getForduloNap() {
    if (forduloNapPanel.isValidDatum()) {
      return forduloNapPanel.evJdvTextField.getText() + forduloNapPanel.honapJdvTextField.getText() +
          forduloNapPanel.napJdvTextField.getText();
    }
    else {
      return null;
    }
  }

  /**
   * Checks run in order and stop at the first failure, each with its own message. Emptiness is
   * tested before each lookup so blank fields never reach the service. The predecessor is looked
   * up before the successor, so a successor failure can leave a fresh predecessor name beside an
   * older successor name.
   */
  public boolean validateFrame() {
    if (jogelodText.isEmpty()) {
      JdvMessage.errorMsg(this, "Jogelőd nyilvántartási szám megadása kötelező!");
      return false;
    }

    if (!isErvenyesNyilvszam(jogelodText.getText(), true)) {
      JdvMessage.errorMsg(this, "Jogelőd nyilvántartási szám nem érvényes!");
      return false;
    }

    if (jogutodText.isEmpty()) {
      JdvMessage.errorMsg(this, "Jogutód nyilvántartási szám megadása kötelező!");
      return false;
    }

    if (!isErvenyesNyilvszam(jogutodText.getText(), false)) {
      JdvMessage.errorMsg(this, "Jogutód nyilvántartási szám nem érvényes!");
      return false;
    }

    if (forduloNapPanel.isEmpty()) {
      JdvMessage.errorMsg(this, "Fordulónap megadása kötelező!");
      return false;
    }

    if (!forduloNapPanel.isValidDatum()) {
      JdvMessage.errorMsg(this, "Fordulónap nem érvényes dátum!");
      return false;
    }

    // The inequality check runs last, after both lookups, and compares the raw field texts.
    if (jogelodText.getText().equals(jogutodText.getText())) {
      JdvMessage.errorMsg(this, "Jogutód nyilvántartási számának különböznie kell a jogelőd nyilvántartási számától!");
      return false;
    }

    return true;
  }
  
  public String getJogelodNev() {
    return jogelodNev;
  }

  public void setJogelodNev(String jogelodNev) {
    this.jogelodNev = jogelodNev;
  }

  public String getJogutodNev() {
    return jogutodNev;
  }

  public void setJogutodNev(String jogutodNev) {
    this.jogutodNev = jogutodNev;
  }
}

// end of file

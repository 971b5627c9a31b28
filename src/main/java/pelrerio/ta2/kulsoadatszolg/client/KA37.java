/*
 * Collects a surname and two given names in a fixed 800×600 frame and submits them with a
 * caller-supplied adatszolgaltatasId to KulsoAdatszolgBfClient.insertMegkeresesMunkakTeves.
 * Pressing Rögzít runs validFrame, which requires the first two fields. A failed call is logged,
 * shown to the user, and leaves the frame open. A successful call refreshes the parent frame's
 * table through KA32.loadTetelekTable and then closes this frame by clicking the Vissza button.
 * The caller must set the id with setAdatszolgaltatasId before the user presses Rögzít.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.BszjUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * <p>Nem azonosíthatók rögzítése.</p>
 */
public class KA37 extends JdvFrame implements ActionListener {
  
  private static final Category log = Category.getInstance(KA36.class);
  private KulsoAdatszolgBfClient kulsoAdatszolgBf = new KulsoAdatszolgBfClient();
  /**
   * Holds whatever the opener passed to setAdatszolgaltatasId and is forwarded unchanged to the
   * insert call; until it is set it stays null.
   */
  private JdvNumber adatszolgaltatasId;
  private JdvPanel buttonPanel;
  private JdvPanel dataPanel;
  private JdvPanel foPanel;
  private JdvPanel inputPanel;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvButton rogzitButton;
  private JdvStatusBarPanel statusBarPanel;
  private JdvTextField utonev1TextField;
  private JdvTextField utonev2TextField;
  private JdvTextField vezeteknevTextField;
      
  private JdvButtonVissza visszaButton;
  
  
  public KA37() {
    initComponents();
    // Must follow initComponents, because that method both creates statusBarPanel and sets the
    // name "KA37" that getName returns here.
    statusBarPanel.setFrame(getName());
  }
  
  private void initComponents() {
    foPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    inputPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    vezeteknevTextField = new JdvTextField();
    jdvLabel2 = new JdvLabel();
    utonev1TextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    utonev2TextField = new JdvTextField();
    buttonPanel = new JdvPanel();
    rogzitButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("Nem azonosíthatók rögzítése");
    setName("KA37");
    foPanel.setLayout(new BorderLayout());

    // With a null layout, every child's position comes only from its setBounds pixel values, so
    // moving a field means editing those coordinates.
    dataPanel.setLayout(null);

    inputPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    inputPanel.setLayout(null);

    jdvLabel1.setText("Vezetéknév");
    inputPanel.add(jdvLabel1);
    jdvLabel1.setBounds(150, 90, 120, 19);

    vezeteknevTextField.setOnlyAlphabet(true);
    inputPanel.add(vezeteknevTextField);
    vezeteknevTextField.setBounds(280, 90, 330, 25);

    jdvLabel2.setText("Utónév1");
    inputPanel.add(jdvLabel2);
    jdvLabel2.setBounds(150, 140, 120, 19);

    utonev1TextField.setOnlyAlphabet(true);
    inputPanel.add(utonev1TextField);
    utonev1TextField.setBounds(280, 140, 330, 25);

    jdvLabel3.setText("Utónév2");
    inputPanel.add(jdvLabel3);
    jdvLabel3.setBounds(150, 190, 120, 19);

    utonev2TextField.setOnlyAlphabet(true);
    inputPanel.add(utonev2TextField);
    utonev2TextField.setBounds(280, 190, 330, 25);

    dataPanel.add(inputPanel);
    inputPanel.setBounds(50, 60, 700, 350);

    foPanel.add(dataPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(785, 45));

    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(90, 25));
    rogzitButton.addActionListener(this);
    buttonPanel.add(rogzitButton);

    buttonPanel.add(visszaButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);
    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the fixed 800×600 window: on a 1920×1080 screen the origin is (560, 240).
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }

  public void actionPerformed(ActionEvent e) {
    String actionCommand = e.getActionCommand();

    // Only the Rögzít button registers this listener, so that is the only command routed here.
    if (rogzitButton.getActionCommand().equals(actionCommand)) {
      clickRogzitButton();
    }
  }
  
  private void clickRogzitButton() {
    if (!validFrame()) {
      return;
    }
    
    try {
      // The progress message is cleared explicitly only in the failure path below, before the
      // error dialog is shown.
      JdvMessage.showMessage(this, "          Adatok rögzítése folyamatban van...          ");
      kulsoAdatszolgBf.insertMegkeresesMunkakTeves(
        adatszolgaltatasId,
        vezeteknevTextField.getText(),
        utonev1TextField.getText(),
        utonev2TextField.getText()
      );
    } catch (Exception exc) {
      // On any exception the method returns here, so the parent refresh and the close below run
      // only after a successful insert.
      log.error(exc);
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, exc.toString());
      return;
    }

    ((KA32)getParentFrame()).loadTetelekTable();

    // Reaching this line requires the parent frame to be a KA32, because the preceding cast would
    // otherwise throw ClassCastException; the form is closed only after the parent's list has been
    // reloaded.
    visszaButton.doClick();
  }
  
  private boolean validFrame() {
    // Checks run in order and stop at the first failure, so only one error is shown at a time;
    // utonev2 may stay empty.
    if (BszjUtil.isEmptyOrNull(vezeteknevTextField.getText())) {
      JdvMessage.errorMsg(this, "A vezetéknév kitöltése kötelező.");
      return false;
    }

    if (BszjUtil.isEmptyOrNull(utonev1TextField.getText())) {
      JdvMessage.errorMsg(this, "Az utónév1 kitöltése kötelező.");
      return false;
    }

    return true;
  }

  public JdvNumber getAdatszolgaltatasId() {
    return adatszolgaltatasId;
  }

  public void setAdatszolgaltatasId(JdvNumber adatszolgaltatasId) {
    this.adatszolgaltatasId = adatszolgaltatasId;
  }
}

/*
 * Lets the current user request a higher daily query limit, which applies only to today. The
 * constructor asks limitClient for the current application and user's allowed count and a second
 * value, and refuses to build the frame when no count comes back. It then lays out the form and
 * fills the read-only user, date and allowed-count fields. It keeps the second value in
 * aktFelhAlkId. The send button checks the requested number and asks for confirmation. It then
 * passes that number with aktFelhAlkId back to limitClient and, on success, locks the input.
 */
package pelrerio.krt.kodtar.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

public class ALT92 extends KrtMenuModulFrame  {
  private static final Category log = Category.getInstance(ALT92.class);

  /**
   * One client instance serves both the lookup in the constructor and the submission in the button
   * handler.
   */
  private LimitEmelesClient limitClient = new LimitEmelesClient();
  /**
   * Zero only until the constructor replaces it with the second looked-up value, which then keys
   * every submitted request.
   */
  private JdvNumber aktFelhAlkId = new JdvNumber(0.0);
  

  //------------------ Komponensek -------------------
  private JdvStatusBarPanel statusPanel;
  private JdvPanel formPanel;
  private JdvPanel adatPanel;
  private JdvLabel cimLabel1;
  private JdvLabel felhLabel;
  private JdvLabel datumLabel;
  private JdvLabel engLabel;
  private JdvLabel igLabel;
  private JdvTextField felhTextField;
  private JdvDatePanel datumDatePanel;
  private JdvTextField engTextField;
  private JdvTextField igTextField;
  private JdvPanel buttonPanel;
  private JdvButton kerestElkuldButton;
  private JdvButtonKilep jdvButtonKilep1;
  private JdvButtonHelp helpButton;
  private JdvLabel megjLabel;

  
  /** Creates new form ALT92 */
  public ALT92() {
    // Both slots start null, so if the lookup throws, adatok[0] stays null and the check below
    // handles a failed lookup the same way as a missing limit.
    JdvNumber[] adatok = new JdvNumber[2];
    
    try {
      // The lookup is keyed by the current application's id and the current user's id; slot 0 is
      // shown as the allowed count and slot 1 is kept for the submission.
      adatok = limitClient.igenyeltSzamLekerdezes(JdvClientSystem.getAktualisAlkalmazas().getAlkId(), JdvClientSystem.getAktualisFelhasznalo().getId());
    } catch (Exception e) {
      // Only logged here; the user sees message 1096 through the null check that follows.
      log.error(e);
    }
    
    // Without a limit the module does not start: the menu that creates it stays where it was.
    if (adatok[0] == null) {
      JdvMessage.errorMsg(this,1096);
      throw new IllegalStateException("ALT92: no query limit for the user");
    }
    
    // The components must exist before the lines below fill them, since every field is null until
    // initComponents runs.
    initComponents();
    statusPanel.setFrame("ALT92");
    helpButton.setTopic("ALT02");
            
    // The user name is copied from the status bar's user-name label instead of being looked up
    // again.
    felhTextField.setText(statusPanel.getFelhNevLabel().getText());
    datumDatePanel.setDatum(new JdvDate());
    // Shown as text in a disabled field, so the allowed count is for display only.
    engTextField.setText(adatok[0].toString());
    aktFelhAlkId = adatok[1];
    
  }

  
  /**
   * Builds a fixed form with null layouts, so each component's setBounds alone decides where it
   * sits, and resizing the window does not move anything.
   */
  private void initComponents() {
    statusPanel = new JdvStatusBarPanel();
    formPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    cimLabel1 = new JdvLabel();
    felhLabel = new JdvLabel();
    datumLabel = new JdvLabel();
    engLabel = new JdvLabel();
    igLabel = new JdvLabel();
    felhTextField = new JdvTextField();
    datumDatePanel = new JdvDatePanel();
    engTextField = new JdvTextField();
    igTextField = new JdvTextField();
    buttonPanel = new JdvPanel();
    kerestElkuldButton = new JdvButton();
    jdvButtonKilep1 = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    megjLabel = new JdvLabel();

    setTitle("Limitemelés kérése");
    setName("");

    getContentPane().add(statusPanel, BorderLayout.SOUTH);

    formPanel.setLayout(null);

    adatPanel.setLayout(null);

    adatPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));

    cimLabel1.setText("Kérem adja meg azt a lekérdezésszámot, amelyre igényt tart!");
    cimLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(cimLabel1);
    cimLabel1.setBounds(70, 20, 418, 20);

    felhLabel.setText("Felhasználó");
    adatPanel.add(felhLabel);
    felhLabel.setBounds(140, 70, 76, 20);

    datumLabel.setText("Dátum");
    adatPanel.add(datumLabel);
    datumLabel.setBounds(140, 120, 41, 20);

    engLabel.setText("Engedélyezett napi lekérdezések száma");
    adatPanel.add(engLabel);
    engLabel.setBounds(140, 170, 251, 20);

    igLabel.setText("*Igényelt lekérdezésszám");
    adatPanel.add(igLabel);
    igLabel.setBounds(140, 220, 158, 20);

    felhTextField.setEnabled(false);
    adatPanel.add(felhTextField);
    felhTextField.setBounds(140, 90, 200, 24);

    datumDatePanel.setEnabled(false);
    adatPanel.add(datumDatePanel);
    datumDatePanel.setBounds(140, 140, 87, 26);

    engTextField.setEnabled(false);
    adatPanel.add(engTextField);
    engTextField.setBounds(140, 190, 90, 24);

    igTextField.setOnlyNumber(true);
    adatPanel.add(igTextField);
    igTextField.setBounds(140, 240, 90, 24);

    kerestElkuldButton.setMnemonic('E');
    kerestElkuldButton.setText("Kérést elküld");
    kerestElkuldButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        kerestElkuldButtonActionPerformed(evt);
      }
    });

    buttonPanel.add(kerestElkuldButton);
    buttonPanel.add(jdvButtonKilep1);
    buttonPanel.add(helpButton);

    adatPanel.add(buttonPanel);
    buttonPanel.setBounds(110, 320, 320, 35);

    megjLabel.setText("A lekérdezések számának megnövelése csak a mai napra érvényes.");
    adatPanel.add(megjLabel);
    megjLabel.setBounds(60, 280, 429, 20);

    formPanel.add(adatPanel);
    adatPanel.setBounds(120, 80, 550, 380);

    getContentPane().add(formPanel, BorderLayout.CENTER);

    // The size set by pack is replaced by a fixed 800x600 window, centred on screen; on a
    // 1920x1080 screen the location is ((1920-800)/2, (1080-600)/2) = (560, 240).
    pack();
    Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
  }

  /**
   * Handles the send button in three steps: it rejects an empty request, asks for confirmation,
   * and only after the request is sent does it lock the input.
   */
  private void kerestElkuldButtonActionPerformed(ActionEvent evt) {
    // An empty field shows message 1006 naming the field and puts focus back on it, so nothing is
    // sent.
    if (igTextField.getText().equals("")) {
      JdvMessage.errorMsg(this, "Igényelt lekérdezésszám", 1006);
      igTextField.requestFocus();
      return;
    }
    
    // Answering no leaves the form untouched and sends nothing.
    if(!JdvMessage.yesNo(this,"Valóban rögzíti?"))
        return; 
      
    try {
      // A failure is logged and shown, and the controls stay enabled so the request can be sent
      // again.
      limitClient.igenyeltSzamBevitel(aktFelhAlkId, new JdvNumber(igTextField.getText()));
    } catch (Exception e) {
      log.error(e);
      JdvMessage.errorMsg(this, 1025);
      return;
    }
    // These controls are disabled only after a successful submission, so the same request cannot
    // be sent twice from this frame.
    kerestElkuldButton.setEnabled(false);
    igTextField.setEnabled(false);

  }

  
}

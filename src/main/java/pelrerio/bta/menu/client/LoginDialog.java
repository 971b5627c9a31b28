/*
 * Modal login dialog that takes a user name and password, logs in through JdvClientSystem,
 * compares the server and client versions and enforces password rules. Afterwards it tells
 * registered LoginListeners about success, failure or cancellation. The constructor builds the
 * widgets; postInitComponents then puts the client version into the title, attaches a document
 * listener that enables Rendben only while both fields have text, and calls initAuthentication.
 * initAuthentication clears the fields, gives Rendben the "authenticate" command and logs off.
 * When authentication throws a JdvBfException, the message is shown and initAuthentication runs
 * again, so the user can retry.
 */
package pelrerio.bta.menu.client;

import pelrerio.jdvt.authorization.JdvNotAuthorizedException;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.client.URLMapKey;
import pelrerio.jdvt.util.client.URLMappings;
import pelrerio.krt.authorization.KrtAuthorizationBf;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;
import pelrerio.krt.authorization.client.LoginEvent;
import pelrerio.krt.authorization.client.LoginListener;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.felhasznalo.client.PasswordChangeDialog;
import pelrerio.krt.kodtar.client.KrtMessageManager;
import pelrerio.krt.menu.client.KrtLoginDialog;
import pelrerio.krt.util.Version;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class LoginDialog extends KrtLoginDialog implements ActionListener {

  private static final Category log =
        Category.getInstance(LoginDialog.class);

  /**
  * jdvt Listener lista
  */
  private ArrayList loginListeners = new ArrayList(5);

  KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();

  private LoginBfClient login = new LoginBfClient();

  private String fileAzonosito = null;
  private String fileJelszo= null;

  /**
  * konstansok
  */
  private static final String COMMAND_AUTHENTICATE = "authenticate";

/***************************************************************************
 *  Components
 */
  private JdvLabel felhasznaloLabel;
  private JdvTextField felhasznaloTextField;
  private JdvLabel figyelemLabel;
  private JPasswordField jelszoField;
  private JdvLabel jelszoLabel;
  private JdvPanel loweredPanel;
  private JdvButton megsemButton;
  private JdvButton rendbenButton;


/**************************************************************************
 *   Constructors
 */
  /**
  * Letrehozza a dialogot Frame nevuekent
  */
  public LoginDialog() {
      // Uses a new Frame as owner and makes the dialog modal.
      this(new Frame(), true);
  }

  public LoginDialog(Frame parent, boolean modal) {
      super(parent, modal);
      // initComponents must come first, because postInitComponents reads the title and the field
      // documents that it creates.
      initComponents();
      postInitComponents();
  }
  
  /**
   * Call postInitComponent after initComponent
   */
  private void postInitComponents() {
    String title = getTitle();    // lementi az eredeti cimet
    String defaultTitlePrefix = "Nyilatkozatok rögzítése - ";
    // Stored in the clientVersion field, which checkServerVersion later compares with the server's
    // version.
    clientVersion = Version.getVersion();
    StringBuffer sb = new StringBuffer();
    sb.append(defaultTitlePrefix);
    sb.append(" ");
    sb.append(clientVersion);
    sb.append(" - ");
    sb.append(title);
    // The prefix already ends in a space and another is appended, so for version v the title reads
    // "Nyilatkozatok rögzítése -  v - Bejelentkezés".
    setTitle(sb.toString());
    setBackgroundImage(URLMappings.getImage(URLMapKey.IMAGE, "TAJ_BSZJ_first.jpg"));
    // Enter presses Rendben, but only once the document listener has enabled it.
    getRootPane().setDefaultButton(rendbenButton);
    // The same listener is attached to both documents, so an edit in either field re-evaluates
    // both.
    felhasznaloTextField.getDocument().addDocumentListener(contentChangeListener);
    jelszoField.getDocument().addDocumentListener(contentChangeListener);       

    // Check authentication
    initAuthentication();
  }
  
  /************** initComponents() metohdus *
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    loweredPanel = new JdvPanel();
    figyelemLabel = new JdvLabel();
    felhasznaloLabel = new JdvLabel();
    jelszoLabel = new JdvLabel();
    felhasznaloTextField = new JdvTextField();
    rendbenButton = new JdvButton();
    // Both buttons share this dialog as listener; actionPerformed tells them apart by action
    // command.
    rendbenButton.addActionListener(this);
    megsemButton = new JdvButton();
    megsemButton.addActionListener(this);
    jelszoField = new JPasswordField();

    setTitle("Bejelentkezés");
    setName("LoginDialog");
    // With AbsoluteLayout, each AbsoluteConstraints gives x and y, and -1 for width or height
    // means the component's preferred size.
    getContentPane().setLayout(new AbsoluteLayout());

    loweredPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    loweredPanel.setPreferredSize(new Dimension(600, 400));
    loweredPanel.setMinimumSize(new Dimension(600, 400));
    loweredPanel.setMaximumSize(new Dimension(600, 400));
    loweredPanel.setLayout(new AbsoluteLayout());

    figyelemLabel.setText("Kérem adja meg az azonosítóit!");
    figyelemLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    figyelemLabel.setPreferredSize(new Dimension(220, 20));
    figyelemLabel.setMinimumSize(new Dimension(220, 20));
    figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    figyelemLabel.setMaximumSize(new Dimension(220, 20));
    loweredPanel.add(figyelemLabel, new AbsoluteConstraints(150, 20, -1, -1));

    felhasznaloLabel.setText("Felhasználó azonosítója :");
    felhasznaloLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    loweredPanel.add(felhasznaloLabel, new AbsoluteConstraints(50, 60, -1, -1));

    jelszoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    jelszoLabel.setText("Jelszó :");
    jelszoLabel.setMaximumSize(new Dimension(160, 20));
    jelszoLabel.setMinimumSize(new Dimension(160, 20));
    jelszoLabel.setPreferredSize(new Dimension(160, 20));
    loweredPanel.add(jelszoLabel, new AbsoluteConstraints(50, 100, -1, -1));

    felhasznaloTextField.setPreferredSize(new Dimension(250, 24));
    felhasznaloTextField.setUpperCase(true);
    felhasznaloTextField.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent evt) {
        felhasznaloTextFieldFocusGained(evt);
      }
    });

    loweredPanel.add(felhasznaloTextField, new AbsoluteConstraints(220, 60, -1, -1));

    rendbenButton.setMnemonic('R');
    rendbenButton.setText("Rendben");
    rendbenButton.setSelected(true);
    // Starts disabled; contentChangeListener enables it as soon as both fields contain text.
    rendbenButton.setEnabled(false);
    loweredPanel.add(rendbenButton, new AbsoluteConstraints(90, 230, -1, -1));

    megsemButton.setMnemonic('M');
    megsemButton.setText("Mégsem");
    // Keeps Mégsem from becoming the default button, so Enter stays with Rendben.
    megsemButton.setDefaultCapable(false);
    loweredPanel.add(megsemButton, new AbsoluteConstraints(280, 230, -1, -1));

    jelszoField.setPreferredSize(new Dimension(250, 24));
    jelszoField.setMinimumSize(new Dimension(4, 24));
    jelszoField.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent evt) {
        jelszoFieldFocusGained(evt);
      }
    });

    loweredPanel.add(jelszoField, new AbsoluteConstraints(220, 100, -1, -1));
    
    // Places the panel at (140,130), sized 520x280, inside the 800x600 content area.
    getContentPane().add(loweredPanel, new AbsoluteConstraints(140, 130, 520, 280));
    
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres an 800x600 window: on a 1280x1024 screen x = (1280-800)/2 = 240 and y = (1024-600)/2
    // = 212; a screen smaller than 800x600 gives negative coordinates.
    setBounds((screenSize.width - 800)/ 2, (screenSize.height - 600)/ 2, 800, 600);
  }//GEN-END:initComponents

  /****************  Event handlerek *
  */
  private void jelszoFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_jelszoFieldFocusGained
    // Selecting the current text on focus lets new typing replace it.
    jelszoField.selectAll();
  }//GEN-LAST:event_jelszoFieldFocusGained

  private void felhasznaloTextFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_felhasznaloTextFieldFocusGained
    felhasznaloTextField.selectAll();
  }//GEN-LAST:event_felhasznaloTextFieldFocusGained

  // ----------------------------------------------------------
  //  Button handlers
  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();
    // Rendben receives this command in initAuthentication; Mégsem is matched against its own
    // action command, whatever that is.
    if (command.equals(COMMAND_AUTHENTICATE)) {
      // authenticate user
      authenticate();

    // Megsem lenyomasa eseten tortenik
    } else if (command.equals(megsemButton.getActionCommand())) {
      // Listeners are told about the cancellation before the dialog closes.
      fireLoginCancelled();
      closeDialog();
    }
    
  }

  /**
  * Igaz, ha a felhasznalo vagy a jelszo mezo ures
  */
  private boolean fieldsAreEmpty() {
    String felhasznalo = felhasznaloTextField.getText();
    String jelszo = new String(jelszoField.getPassword());
    // Neither value is trimmed here, so a user name of only spaces enables Rendben, while
    // authenticate trims it to empty.
    return (felhasznalo == null || felhasznalo.length() == 0
            || jelszo == null || jelszo.length() == 0);
  }

  /**
   * Checks if the password has to be changed
   * @return false, ha a kotelezo jelszovaltas nem sikerult
   */
  private boolean checkNeedOfPasswordChange() {
    FelhasznaloInfo fi =
            JdvClientSystem.getAktualisFelhasznalo();
    String msg = null;
    boolean forceChange = false;
    JdvDate today = new JdvDate();
    String password = new String(jelszoField.getPassword());
    // 1000*60*60*24 = 86,400,000, so a millisecond gap becomes whole days, truncated toward zero:
    // 129,600,000 ms (1.5 days) gives 1.
    long diffDays = (fi.getJelszoLejarDatum().getTime() - today.getTime()) / (1000*60*60*24);
    // The first matching case wins. Expiry today, expiry already passed, password equal to the
    // user name and a password shorter than 6 characters all force a change. Only when none of
    // these holds does an expiry within 5 days lead to an optional prompt.
    if (fi.getJelszoLejarDatum().compareTo(today) == 0) {
        forceChange = true;
        msg = "Jelszava érvényessége a mai napon lejár.";
    } else if (fi.getJelszoLejarDatum().compareTo(today) < 0) {
        forceChange = true;
        msg = "Jelszava érvényessége lejárt.";
    } else if (fi.getUsernev().equals(password)) {
        forceChange = true;
        msg = KrtMessageManager.getMessage("1022","A jelszó nem lehet azonos a felhasználói azonosítóval.");
    } else if (password.length() < 6) {
        forceChange = true;
        msg = KrtMessageManager.getMessage("1023","A jelszó nem lehet 6 betünél rövidebb.");
    } else if (diffDays <= 5) {
        forceChange = false;
        msg = "Jelszava érvényessége "+diffDays+" nap múlva lejár.";
    }
    if (msg != null) {
        if (forceChange) {
            JdvMessage.infoMsg(this, msg+"\n Meg kell változtatnia a jelszavát!");
            PasswordChangeDialog pcd= new PasswordChangeDialog(this, true);
            pcd.show();
            // If the forced change fails, the listeners get loginFailed, the dialog closes, and
            // false tells authenticate not to report success.
            if (!pcd.isSuccessful()) {
                fireLoginFailed();
                closeDialog();
                return false;
            }
        } else {
            if (JdvMessage.yesNo(this, msg+"\n Megváltoztatja a jelszavát?")) {
                // The result of the optional change is not checked; login continues whether or not
                // the password was changed.
                new PasswordChangeDialog(this, true).show();
            }
        }
    }
    return true;
  }

  /**
   * Hitelesiti a felhasznalot
   */
  private void authenticate(){
    try {
        // The user name is trimmed but the password is used exactly as typed.
        String felhasznalo = felhasznaloTextField.getText().trim();
        String jelszo = new String(jelszoField.getPassword());
        // Logs off any earlier session before logging in with the entered credentials.
        JdvClientSystem.logoff();
        JdvClientSystem.login(felhasznalo,jelszo,0);
        JdvClientSystem.login(new JdvNumber(70.0));
        
        // ellenorzi, hogy a makettverzio, amire ra lett forditva az alkalmazas megegyezik-e a
        // szerver verziojaval
        checkServerVersion();
        
        // Check the need of password change
        if (!checkNeedOfPasswordChange()) {
            // The dialog has already been closed and loginFailed fired inside
            // checkNeedOfPasswordChange, so nothing more is done here.
            return;
        }
        
        // Dobja a sikeres loginLitsener-eket
        fireLoginSucceded();
        // Closes only after every listener has received loginSucceded.
        closeDialog();
    } catch (JdvBfException jbe) {
      // nem sikerult az azonositas, jelzi
      // kiolvassuk az eredeti exceptiont
      String msg = jbe.toString();
      if (jbe instanceof JdvNotAuthorizedException) {
  	    msg = jbe.getMessage();
      } else {
        Exception x = jbe.getOriginalException();
        if (x != null) {
   	      msg = x.toString();
        }
      }
      JdvMessage.errorMsg(this, msg);
      // Also logs off again, so a login that succeeded before a later check failed, such as the
      // version check, does not stay active.
      initAuthentication();
    }
  }

  /**
   * Felkesziti az autentikacios mezoket requestDefaultFocus beallitasaval
   */
  private void initAuthentication() {
    // Clearing a field that held text fires removeUpdate, which disables Rendben again.
    felhasznaloTextField.setText(null);
    felhasznaloTextField.requestDefaultFocus();
    felhasznaloTextField.requestFocus();
    jelszoField.setText(null);
    // This command is what makes actionPerformed send a Rendben press to authenticate.
    rendbenButton.setActionCommand(COMMAND_AUTHENTICATE);
    try {
        // A failed logoff is only logged and shown, not rethrown, so the dialog stays usable.
        JdvClientSystem.logoff();
    } catch (JdvBfException e) {
        log.error("Logoff failed",e);
        JdvMessage.errorMsg(this,"Nem sikerült a kijelentkezés");
    }
  }


  // ----------------------------------------------------------
  //  LoginListener methods

  /**
  * Hozzaadja a megadott LoginListener-t a Listener halmazhoz
  * @param listener a hozzaadando LoginListener
  */
  public void addLoginListener(LoginListener listener) {
    // There is no duplicate check, so a listener added twice gets each event twice; remove takes
    // out only the first occurrence.
    loginListeners.add(listener);
  }

  /**
  * A megadott LoginListener-t eltavolitja a Listener halmazbol
  * @param listener az eltavolitando LoginListener
  */
  public void removeLoginListener(LoginListener listener) {
    loginListeners.remove(listener);
  }

  /**
  * Az osszes regisztralt LoginListener-nek elkuldi az esemenyt
  */
  private void fireLoginSucceded() {
    // Walks the list by index and gives each listener its own new LoginEvent.
    for (int i=0;i<loginListeners.size();i++) {
      LoginListener listener = (LoginListener)loginListeners.get(i);
      listener.loginSucceded(new LoginEvent(this));
    }
  }
  
  private void fireLoginFailed() {
    for (int i=0;i<loginListeners.size();i++) {
      LoginListener listener = (LoginListener)loginListeners.get(i);
      listener.loginFailed(new LoginEvent(this));
    }
  }

  private void fireLoginCancelled() {
    for (int i=0;i<loginListeners.size();i++) {
      LoginListener listener = (LoginListener)loginListeners.get(i);
      listener.loginCancelled(new LoginEvent(this));
    }
  }

  /**** Ellenorzi a szerver verziojat
   * Ha a szerver verzio nem egyezik meg a kliens verziojaval kivetelt dob.
   */
  public void checkServerVersion() throws JdvBfException {
    // Uses a local client, not the authorizationBf field.
    KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();
    String serverVersion = null;
    // Any failure to fetch the server version is only logged and leaves serverVersion null, which
    // does not block login.
    try {
      // Get the version identifier of the server
      serverVersion = authorizationBf.getServerVersion();
    } catch (Exception ex) {
      log.error("Error getting server version",ex);
    }
    // Only two known versions that differ cause an exception; if either side is unknown, the
    // mismatch is just logged.
    if (serverVersion == null) {
      log.debug("Sever version is unknown. Client version is "+
                      (clientVersion==null?"unknown":clientVersion)+".");
    } else if (clientVersion == null) {
      log.debug("Sever version is "+serverVersion+". Client version is unknown.");
    } else if (!serverVersion.equals(clientVersion)) {
      StringBuffer sb = new StringBuffer();
      sb.append("Az alkalmazás kiszolgáló verziója (");
      sb.append(serverVersion);
      sb.append(") és az alkalmazás ügyfél verziója (");
      sb.append(clientVersion);
      sb.append(") nem egyzik.\n Kérem, értesítse a rendszergazdát!");
      // Caught in authenticate, which shows the message and resets the fields.
      throw new JdvBfException(sb.toString());
    } else {
      log.debug("Sever version matches to client version ("+serverVersion+")");
    }
  }

  /*** Ellenorzi a mezok tartalmat,
   * es ennek alapjan beallitja a Rendben gomb enabled tulajdonsagat
   */
   
  private DocumentListener contentChangeListener = new DocumentListener() {

      public void insertUpdate(DocumentEvent e) {
        // Each of the three callbacks recomputes the button state from both fields, whatever kind
        // of edit fired it.
        rendbenButton.setEnabled (!fieldsAreEmpty());
      }

      public void removeUpdate(DocumentEvent e) {
          rendbenButton.setEnabled (!fieldsAreEmpty());
      }
      
      public void changedUpdate(DocumentEvent e) {
          rendbenButton.setEnabled (!fieldsAreEmpty());
      }
      
  };

  /** Tarolja a kliens verziojat */
  private String clientVersion;

}

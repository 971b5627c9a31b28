/*
 * Shows a two-phase login dialog: first the user name, password and authentication mode (database
 * or LDAP), then a choice among the applications the user may use. The Rendben button's action
 * command is swapped by setState between authenticate and loginSelectedApplication, and
 * actionPerformed dispatches on it; any edit in the credential fields drops back to the
 * authentication phase. authenticate logs in through JdvClientSystem, checks the server version
 * and, in database mode, password expiry, then fills the application combo from an SQL query. A
 * single application is logged in at once, and registered LoginListeners hear of success, failure
 * or cancellation.
 */
package pelrerio.krt.authorization.client;

import pelrerio.jdvt.authorization.JdvNotAuthorizedException;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.client.URLMapKey;
import pelrerio.jdvt.util.client.URLMappings;
import pelrerio.krt.authorization.AlreadyLoggedInException;
import pelrerio.krt.authorization.KrtAuthorizationBf;
import pelrerio.krt.authorization.MaxUserLimitExceeded;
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.log4j.Category;

/**
 * Modal login dialog that is also the ActionListener of both of its buttons, so every button click
 * arrives in actionPerformed.
 */
public class LoginDialog extends KrtLoginDialog
        implements ActionListener {

    /**
     * Categry for logging
     */
    private static final Category log = Category.getInstance(LoginDialog.class);

    /** List of login listeners. */
    private ArrayList loginListeners = new ArrayList(5);

    KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();

    /** Possible state of login dailog - authentication. */
    private static final int STATUS_AUTHENTICATION = 0;
    
    /** Possible state of login dailog - choosing an application. */
    private static final int STATUS_CHOOSING_AN_APPLICATION = 1;

    
    
    /**
     * Action command Rendben carries while the user is entering credentials; setState assigns it
     * and actionPerformed routes it to authenticate.
     */
    private static final String COMMAND_AUTHENTICATE = "authenticate";

    /**
     * Action command Rendben carries once authentication succeeded and an application must be
     * picked; it routes to loginSelectedApplication.
     */
    private static final String COMMAND_LOGIN_SELECTED_APPLICATION = "loginSelectedApplication";

    /** The default constructor. */
    public LoginDialog() {
        // With no owner given, a fresh Frame is used as parent and the dialog is modal.
        this(new Frame(), true);
    }

    /** Creates new form LoginDialog */
    public LoginDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Must run after initComponents, because it sets the title from the one set there and
        // wires listeners onto the fields created there.
        postInitComponents();
    }

    /** Called after init component. */
    private void postInitComponents() {
        String title = getTitle();

        // A null system name is replaced by an empty string so the title prefix below never
        // contains the text "null".
        if (JdvClientSystem.getRendszer() == null
                || "".equals(JdvClientSystem.getRendszer()))
            JdvClientSystem.setRendszer("");

        // Example: with system "X", version "1.2" and the title "Bejelentkezés" from
        // initComponents, the result is "TAJ és BSZJ X rendszer -  1.2 - Bejelentkezés" (two
        // spaces after the dash).
        String defaultTitlePrefix = "TAJ és BSZJ " + JdvClientSystem.getRendszer()	+ " rendszer - ";

        // Kept in a field because checkServerVersion later compares it with the version the server
        // reports.
        clientVersion = Version.getVersion();
        StringBuffer sb = new StringBuffer();
        sb.append(defaultTitlePrefix);
        sb.append(" ");
        sb.append(clientVersion);
        sb.append(" - ");
        sb.append(title);

        setTitle(sb.toString());

        setBackgroundImage(URLMappings.getImage(URLMapKey.IMAGE, "TAJ_BSZJ_first.jpg"));

        // Pressing Enter triggers Rendben, whatever action command it holds at the moment.
        getRootPane().setDefaultButton(rendbenButton);

        // Every edit to the user name or password returns the dialog to the authentication phase
        // and re-evaluates whether Rendben is enabled.
        felhasznaloTextField.getDocument().addDocumentListener(
                contentChangeListener);
        jelszoField.getDocument().addDocumentListener(contentChangeListener);

        // Runs before the mode branches below, so the fields and state are reset first and the
        // branches only adjust the mode combo and prefill.
        initAuthentication();
        bejelentkezesModjaComboBox.setVisible (true);
        bejelentkezesModLabel.setVisible(true);

        // Mode 0 is database authentication and maps to combo index 0; the user enters both
        // fields.
        if ((JdvClientSystem.getBejMod() == 0)) {
	        bejelentkezesModjaComboBox.setEnabled(true);
	        bejelentkezesModjaComboBox.setSelectedIndex(JdvClientSystem.getBejMod());
        } else if (JdvClientSystem.getBejMod() == 1) {
	        // In LDAP mode the operating-system login name is prefilled, so focus goes straight to
	        // the password.
	        felhasznaloTextField.setText(System.getProperty("user.name"));
	        jelszoField.grabFocus();
	        bejelentkezesModjaComboBox.setEnabled(true);
	        bejelentkezesModjaComboBox.setSelectedIndex(JdvClientSystem.getBejMod());
        } else if (JdvClientSystem.getBejMod() == -1) {
            // Mode -1 fixes the dialog to database authentication by locking the combo on index 0.
            bejelentkezesModjaComboBox.setEnabled(false);
            bejelentkezesModjaComboBox.setSelectedIndex(0);
        }
    }

    private void initComponents() { //GEN-BEGIN:initComponents
        loweredPanel = new JdvPanel();
        figyelemLabel = new JdvLabel();
        felhasznaloLabel = new JdvLabel();
        jelszoLabel = new JdvLabel();
        alkalmazasLabel = new JdvLabel();
        felhasznaloTextField = new JdvTextField();
        rendbenButton = new JdvButton();
        // Both buttons share this listener; actionPerformed tells them apart by action command.
        rendbenButton.addActionListener(this);
        megsemButton = new JdvButton();
        megsemButton.addActionListener(this);
        jelszoField = new JPasswordField();
        alkalmazasComboBox = new JdvQueryComboBox();
        bejelentkezesModLabel = new JdvLabel();
        bejelentkezesModjaComboBox = new JdvComboBox();
        setTitle("Bejelentkezés");
        setName("LoginDialog");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loweredPanel.setMaximumSize(new Dimension(600, 400));
        loweredPanel.setMinimumSize(new Dimension(600, 400));
        loweredPanel.setPreferredSize(new Dimension(600, 400));
        loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel.setText("Kérem adja meg az azonosítóit!");
        figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        figyelemLabel.setMaximumSize(new Dimension(220, 20));
        figyelemLabel.setMinimumSize(new Dimension(220, 20));
        figyelemLabel.setPreferredSize(new Dimension(220, 20));
        loweredPanel.add(figyelemLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, -1, -1));

        felhasznaloLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        felhasznaloLabel.setText("Felhasználó azonosítója :");
        loweredPanel.add(felhasznaloLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jelszoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        jelszoLabel.setText("Jelszó :");
        jelszoLabel.setMaximumSize(new Dimension(160, 20));
        jelszoLabel.setMinimumSize(new Dimension(160, 20));
        jelszoLabel.setPreferredSize(new Dimension(160, 20));
        loweredPanel.add(jelszoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 100, -1, -1));

        alkalmazasLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        alkalmazasLabel.setText("Alkalmazás :");
        alkalmazasLabel.setMaximumSize(new Dimension(160, 20));
        alkalmazasLabel.setMinimumSize(new Dimension(160, 20));
        alkalmazasLabel.setPreferredSize(new Dimension(160, 20));
        loweredPanel.add(alkalmazasLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 180, -1, -1));

        felhasznaloTextField.setPreferredSize(new Dimension(250, 24));
	// User names are typed in upper case.
	felhasznaloTextField.setUpperCase(true);
        felhasznaloTextField.addFocusListener(new FocusAdapter() {
                                                  public void focusGained(FocusEvent evt) {
                                                      felhasznaloTextFieldFocusGained(evt);
                                                  }
                                              }
        );
        loweredPanel.add(felhasznaloTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, -1, -1));

        rendbenButton.setMnemonic('R');
        rendbenButton.setText("Rendben");
        // Starts disabled; setState enables it only when both user name and password are
        // non-empty.
        rendbenButton.setEnabled(false);
        rendbenButton.setSelected(true);

        loweredPanel.add(rendbenButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 230, -1, -1));

        megsemButton.setMnemonic('M');
        megsemButton.setText("Mégsem");
        megsemButton.setDefaultCapable(false);
        loweredPanel.add(megsemButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, -1, -1));

        jelszoField.setMinimumSize(new Dimension(4, 24));
        jelszoField.setPreferredSize(new Dimension(250, 24));
        jelszoField.addFocusListener(new FocusAdapter() {
                                         public void focusGained(FocusEvent evt) {
                                             jelszoFieldFocusGained(evt);
                                         }
                                     }
        );

        loweredPanel.add(jelszoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, -1, -1));

        // The application combo stays disabled until loadAlkalmazasComboBox finds more than one
        // application.
        alkalmazasComboBox.setEnabled(false);
        loweredPanel.add(alkalmazasComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, 250, -1));

        bejelentkezesModLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        bejelentkezesModLabel.setText("Bejelentkezés módja :");
        bejelentkezesModLabel.setMaximumSize(new Dimension(160, 20));
        bejelentkezesModLabel.setMinimumSize(new Dimension(160, 20));
        bejelentkezesModLabel.setPreferredSize(new Dimension(160, 20));
        loweredPanel.add(bejelentkezesModLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 140, -1, 20));

        // Index 0 is database and index 1 is LDAP authentication; authenticate stores the selected
        // index as the login mode.
        bejelentkezesModjaComboBox.setModel(new DefaultComboBoxModel<>(new String[] {"Adatbázis autentikáció", "NEAK LDAP autentikáció" }));
        loweredPanel.add(bejelentkezesModjaComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, 250, -1));

        getContentPane().add(loweredPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 130, 520, 280));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 816x639 window; on a 1920x1080 screen it is placed at x=(1920-816)/2=552,
        // y=(1080-639)/2=220 with integer division.
        setBounds(( screenSize.width - 816) / 2, (screenSize.height - 639) / 2, 816, 639);
    } //GEN-END:initComponents


    private void jelszoFieldFocusGained(FocusEvent evt) { //GEN-FIRST:event_jelszoFieldFocusGained
        // Selecting all on focus lets a new password overwrite the old one in a single keystroke
        // sequence.
        jelszoField.selectAll();
    } //GEN-LAST:event_jelszoFieldFocusGained


    private void felhasznaloTextFieldFocusGained(FocusEvent evt) { //GEN-FIRST:event_felhasznaloTextFieldActionPerformed
        felhasznaloTextField.selectAll();
    } //GEN-LAST:event_felhasznaloTextFieldActionPerformed

    /**
     * Handles button clicks. 
     */
    public void actionPerformed(ActionEvent evt) {
        // Rendben's command depends on the current state; Mégsem's command is its text, since no
        // explicit command is set on it.
        String command = evt.getActionCommand();
        if (command.equals(COMMAND_AUTHENTICATE)) {
            authenticate();
        } else if (command.equals(COMMAND_LOGIN_SELECTED_APPLICATION)) {
            loginSelectedApplication();
        } else if (command.equals(megsemButton.getActionCommand())) {
            // Listeners are told about the cancellation before the dialog closes.
            fireLoginCancelled();
            closeDialog();
        }
    }
    
    private boolean fieldsAreEmpty() {
        
        String felhasznalo = felhasznaloTextField.getText();        
        String jelszo = new String(jelszoField.getPassword());
        // True when either field is empty, which keeps Rendben disabled.
        return (felhasznalo == null || felhasznalo.length() == 0 || jelszo == null || jelszo.length() == 0);
    }

    private void loadAlkalmazasComboBox() {
        StringBuffer sb = new StringBuffer();
        // Lists each application of the current user once, ordered by name, where both the
        // approved menu and the user's assignment are valid today; the end dates pass through
        // ftools.ormaxdate before comparison.
        sb.append("select distinct alk.megnevezes AS description, alk.id AS id");
        sb.append(" from krt_alkalmazasok alk, krt_alkalmazas_menuk alm, krt_felhasznalo_alkalmazasok fea");
        sb.append(" where alk.id=alm.alk_id");
        sb.append(" and alk.id=fea.alk_id");
        sb.append(" and trunc(sysdate) >= alm.ERV_KEZD_DATUM and trunc(sysdate)<= ftools.ormaxdate(alm.ERV_VEGE_DATUM)");
        sb.append(" and alm.JOVAHAGYVA_BOO = 'I'");
        sb.append(" and trunc(sysdate) >= fea.ERV_KEZD_DATUM and trunc(sysdate)<= ftools.ormaxdate(fea.ERV_VEGE_DATUM)");
        sb.append(" and fea.fel_id=");
        // Requires a logged-in user, since the user id is appended straight into the SQL text.
        sb.append(JdvClientSystem.getAktualisFelhasznalo().getId());
	sb.append(" order by alk.megnevezes");
        this.alkalmazasComboBox.setSql(sb.toString());
        this.alkalmazasComboBox.loadHits();

        // With a single entry there is nothing to choose, so the combo stays disabled.
        this.alkalmazasComboBox.setEnabled(this.alkalmazasComboBox.getItemCount() > 1);
    }

    private boolean checkNeedOfPasswordChange() {
        FelhasznaloInfo fi = JdvClientSystem.getAktualisFelhasznalo();
        String msg = null;
        boolean forceChange = false;
        JdvDate today = new JdvDate();
        String password = new String(jelszoField.getPassword());
	// Whole days to expiry by integer division of milliseconds; an expiry 3 days and 2 hours ahead
	// gives 3.
	long diffDays = (fi.getJelszoLejarDatum().getTime() - today.getTime()) / (24 * 60 * 60 * 1000);

	// Checks run in this order and the first hit wins: expires today, already expired, password
	// equals user name (case-sensitive), password shorter than 6 characters, and finally expiry
	// within 5 days.
	if (fi.getJelszoLejarDatum().compareTo(today) == 0) {
            forceChange = true;
            msg = "Jelszava érvényessége a mai napon lejár.";
        } else if (fi.getJelszoLejarDatum().compareTo(today) < 0) {
            forceChange = true;
            msg = "Jelszava érvényessége lejárt.";
        } else if (fi.getUsernev().equals(password)) {
            forceChange = true;
            msg = KrtMessageManager.getMessage("1022", "A jelszó nem lehet azonos a felhasználói azonosítóval.");
        } else if (password.length() < 6) {
            forceChange = true;
            msg = KrtMessageManager.getMessage("1023", "A jelszó nem lehet 6 betünél rövidebb.");
        } else if (diffDays <= 5) {
            forceChange = false;
            msg = "Jelszava érvényessége " + diffDays + " nap múlva lejár.";
        }
        if (msg != null) {
            if (forceChange) {
                JdvMessage.infoMsg(this, msg + "\n Meg kell változtatnia a jelszavát!");
                PasswordChangeDialog pcd = new PasswordChangeDialog(this, true);
                pcd.show();
                // If a forced change is abandoned, the listeners get loginFailed and the dialog
                // closes. authenticate then stops without loading applications.
                if (!pcd.isSuccessful()) {
                    fireLoginFailed();
                    closeDialog();
                    return false;
                }
            } else {
                if (JdvMessage.yesNo(this, msg + "\n Megváltoztatja a jelszavát?")){
                    new PasswordChangeDialog(this, true).show();
                }
            }
        }
        // True when no change was needed, the optional change was offered, or the forced change
        // succeeded.
        return true;
    }

    /** Handles the Rendben button. */
    private void authenticate() {
        // The mode cannot be changed while an attempt is in progress; the error paths and
        // initAuthentication enable it again.
        bejelentkezesModjaComboBox.setEnabled(false);
        // The selected combo index becomes the global login mode, which also decides how
        // initAuthentication prefills the fields after a failure.
        JdvClientSystem.setBejMod(this.bejelentkezesModjaComboBox.getSelectedIndex());
        String felhasznalo = this.felhasznaloTextField.getText().trim();
        String jelszo = new String(this.jelszoField.getPassword());

        if(JdvClientSystem.getBejMod() == 0) { // normál belépés

	    try {
	    	// Any previous session is ended before the new login so a failed attempt does not
	    	// leave the old one active.
	    	JdvClientSystem.logoff();
	        JdvClientSystem.login(felhasznalo, jelszo, 0);
	        /*
	         * Ellenőrzi az alkalmazás kliens- és szerver verzióját.
	         */
	        checkServerVersion();

	        /**
	         * Ellenőrzi, hogy a jelszó érvényessége nem járt-e le.
	         */
	        if (!checkNeedOfPasswordChange())
	            return;

	        /**
	         * Létrehozza az aktuális felhasználó alkalmazasainak listáját.
	         */
	        loadAlkalmazasComboBox();
	        /**
	         * Ha csak egy alkalmazás van, akkor azzal azonnal elindítja az alkalmazast,
	         * egyébként megkérdezi, melyiket kívánja használni?
	         */
	        if (this.alkalmazasComboBox.getQueryModel().getRowCount() == 1)
	            loginSelectedApplication();
	        else
	            setState(STATUS_CHOOSING_AN_APPLICATION);
	
	    } catch (JdvBfException jbe) {//original error message could be null
	        // toString is the fallback text because the exception's own message may be null.
	        String msg = jbe.toString();
	        // For a refused login the plain message is shown and the mode can be chosen again; for
	        // other errors the wrapped original exception's text is preferred when it exists.
	        if (jbe instanceof JdvNotAuthorizedException) {
	            msg = jbe.getMessage();
                bejelentkezesModjaComboBox.setEnabled(true);
	        } else {
	            Exception x = jbe.getOriginalException();
	                if (x != null)
			    msg = x.toString();
	            }
	        JdvMessage.errorMsg(this, msg);
	        // Clears the password, logs off and returns to the authentication phase so the user
	        // can retry.
	        initAuthentication();
	    }
    } else { // LDAP autentikáció mód

        try {
        	JdvClientSystem.logoff();
            // In LDAP mode the password-expiry check is not made; expiry is not checked by this
            // dialog.
            JdvClientSystem.login(felhasznalo, jelszo, 1);
            
            /*
            * Ellenőrzi az alkalmazás kliens- és szerver verzióját.
            */
            checkServerVersion();

            /**
             * Létrehozza az aktuális felhasználó alkalmazasainak listáját.
             */
            loadAlkalmazasComboBox();
            /**
             * Ha csak egy alkalmazás van, akkor azzal azonnal elindítja az alkalmazást,
             * egyébként megkérdezi, melyiket kívánja használni?
             */
            if (this.alkalmazasComboBox.getQueryModel().getRowCount() == 1)
                loginSelectedApplication();
            
            // A user with no valid application gets a message and is sent back to credential entry
            // instead of an empty choice list.
            if (this.alkalmazasComboBox.getQueryModel().getRowCount() == 0) {

                JdvMessage.infoMsg(this, "Nincs érvényes TAJ-BSZJ jogosultsága");
                initAuthentication();
            } else {
                setState(STATUS_CHOOSING_AN_APPLICATION);
            }
       	    } catch (JdvBfException jbe) {//original error message could be null
        	// Same error handling as in the database branch: the refusal message, or else the
        	// wrapped original exception's text, then a reset.
        	String msg = jbe.toString();
        	if (jbe instanceof JdvNotAuthorizedException) {
            msg = jbe.getMessage();
            bejelentkezesModjaComboBox.setEnabled(true);
        	} else {
            		Exception x = jbe.getOriginalException();
	            	if (x != null)
			    	msg = x.toString();
            	}
      		JdvMessage.errorMsg(this, msg);
	        initAuthentication();
        	}
    }
        
    }

    
    /** Initializes the authentication phase */
    private void initAuthentication() {

	// In LDAP mode the operating-system user name is prefilled; otherwise the user-name field is
	// cleared and focused.
	if (JdvClientSystem.getBejMod() == 1){

	    felhasznaloTextField.setText(System.getProperty("user.name"));
	    jelszoField.grabFocus();
        } else {
	    felhasznaloTextField.setText(null);
	    felhasznaloTextField.requestDefaultFocus();
	    felhasznaloTextField.requestFocus();
	    
        }

        // The password is always cleared, so a retry never reuses the previous one.
        jelszoField.setText(null);
        bejelentkezesModjaComboBox.setEnabled(true);

        try {
            // A failed logoff is logged and reported but does not stop the reset.
            JdvClientSystem.logoff();
        } catch (JdvBfException e) {
        	log.error("Logoff failed", e);
        	JdvMessage.errorMsg(this, "Nem sikerült a kijelentkezés");
        } 

        // Called even when the field edits above already set this state; setState then only
        // refreshes Rendben.
        setState(STATUS_AUTHENTICATION);
	// Test system: prefill the credentials
	if ("EA src teszt".equals(JdvClientSystem.getRendszer())) {
	    felhasznaloTextField.setText("TESZTUSER");
	    jelszoField.setText("<PASSWORD>");
	}
    }

    /*
     * Event handling
     */
    public void addLoginListener(LoginListener listener) {
        // No duplicate check: a listener added twice is notified twice.
        loginListeners.add(listener);
    }

    public void removeLoginListener(LoginListener listener) {
        loginListeners.remove(listener);
    }

    /**
     * Each listener gets its own LoginEvent whose source is this dialog; notification is by index
     * in registration order.
     */
    private void fireLoginSucceded() {
        for (int i = 0; i < loginListeners.size(); i++) {
            LoginListener listener = (LoginListener) loginListeners.get(i);
            listener.loginSucceded(new LoginEvent(this));
        }
    }

    private void fireLoginFailed() {
        for (int i = 0; i < loginListeners.size(); i++) {
            LoginListener listener = (LoginListener) loginListeners.get(i);
            listener.loginFailed(new LoginEvent(this));
        }
        // After a failure or cancellation the authentication mode may be chosen again.
        bejelentkezesModjaComboBox.setEnabled(true);
    }

    private void fireLoginCancelled() {
        for (int i = 0; i < loginListeners.size(); i++) {
            LoginListener listener = (LoginListener) loginListeners.get(i);
            listener.loginCancelled(new LoginEvent(this));
        }
        bejelentkezesModjaComboBox.setEnabled(true);
    }

    /**
     * Current state of the dialog
     * @see #STATUS_AUTHENTICATION
     */
    private int state = -1;

    /**
     * Rendben's enabled flag is refreshed before the early return, so it tracks each keystroke
     * even when the state does not change.
     */
    private void setState(int newState) {
        rendbenButton.setEnabled(!fieldsAreEmpty());

        // A repeated state is ignored, which keeps the application list from being cleared on
        // every edit while already in the authentication phase.
        if (state == newState)
            return;

        switch (newState) {
        case STATUS_AUTHENTICATION:
            alkalmazasLabel.setVisible(false);
            alkalmazasComboBox.setVisible(false);
            bejelentkezesModLabel.setEnabled(true);
            bejelentkezesModjaComboBox.setEnabled(true);
            // Leaving the choice phase drops the loaded applications, so a new authentication
            // reloads them for whoever logs in next.
            alkalmazasComboBox.getQueryModel().clear();
            rendbenButton.setActionCommand(COMMAND_AUTHENTICATE);
            break;

        case STATUS_CHOOSING_AN_APPLICATION:
            alkalmazasLabel.setVisible(true);
            alkalmazasComboBox.setVisible(true);
            alkalmazasComboBox.requestDefaultFocus();
            alkalmazasComboBox.requestFocus();
            rendbenButton.setActionCommand(COMMAND_LOGIN_SELECTED_APPLICATION);
            break;

        default:
            // Only the two STATUS constants are accepted; state stays unchanged when this is
            // thrown.
            throw new IllegalArgumentException("Unknown state: " + newState);
        }

        // Starts at -1, so the first call with either state is never skipped by the equality check
        // above.
        state = newState;
    }

    private void loginSelectedApplication() {
        // Requires a selected row with a non-null id; otherwise only an error is logged and the
        // dialog stays open.
        JdvQueryComboBoxRow selectedRow = alkalmazasComboBox.getSelectedRow();
        if (selectedRow != null && selectedRow.getId() != null)
      loginApplication((JdvNumber)selectedRow.getId());
        else
            log.error("There is no selected application");
    }

    private void loginApplication(JdvNumber applicaciton) {
        // Counts the allowed attempts: 2 is a plain login; 1 is a second try that first calls
        // updateBejelentkezveBoo for the application, and 0 ends the loop.
        int i = 2;
        while (i>0) {
          try {
              // Runs only on the retry after the user chose to keep this login despite an existing
              // one.
              if (i==1) {
                  KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();
                  authorizationBf.updateBejelentkezveBoo(applicaciton);
              }
	      JdvClientSystem.login(applicaciton);

	      // On success listeners are told first, then the dialog closes, and the loop ends.
	      fireLoginSucceded();
	      closeDialog();
              i=0;
	    } catch (AlreadyLoggedInException e) {
              String msg =
                  "A(z)    \"" + felhasznaloTextField.getText() + "\"    felhasználó \n" +
                  "már be van jelentkezve \n" +
		  "a(z)    \"" + this.alkalmazasComboBox.getSelectedRow().getDescription() + "\"    alkalmazásban! \n" +
		  "Ezt a bejelentkezést szeretné megtartani?";
              // Answering No terminates the whole program; Yes lowers the counter to 1 for the
              // retry.
              if(!JdvMessage.yesNo(this, msg))
		  System.exit(0);

	      // If the retry also reports an existing login, this brings the counter to 0 and the loop
	      // ends without logging in.
	      i--;
	  } catch (MaxUserLimitExceeded e) {
              // Message code 1020 is shown and no retry is made.
              JdvMessage.errorMsg(this, 1020);
	      i = 0;
	  } catch (Exception e) {
	        // Any other failure is logged and shown; the dialog stays open.
	        log.error("Unexpected exception of login", e);
	        JdvMessage.errorMsg(this, "Hiba miatt a bejelentkezés meghiusult.");
                i = 0;
          }
      }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvQueryComboBox alkalmazasComboBox;
    private pelrerio.jdvt.gui.JdvLabel alkalmazasLabel;
    private pelrerio.jdvt.gui.JdvLabel bejelentkezesModLabel;
    /**
     * Its selected index is the login mode: 0 for database and 1 for LDAP.
     */
    private pelrerio.jdvt.gui.JdvComboBox bejelentkezesModjaComboBox;
    private pelrerio.jdvt.gui.JdvLabel felhasznaloLabel;
    private pelrerio.jdvt.gui.JdvTextField felhasznaloTextField;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel;
    private javax.swing.JPasswordField jelszoField;
    private pelrerio.jdvt.gui.JdvLabel jelszoLabel;
    private pelrerio.jdvt.gui.JdvPanel loweredPanel;
    private pelrerio.jdvt.gui.JdvButton megsemButton;
    /**
     * Its action command is switched by setState between the authentication and application-choice
     * commands.
     */
    private pelrerio.jdvt.gui.JdvButton rendbenButton;
    // End of variables declaration//GEN-END:variables


    private DocumentListener contentChangeListener = new DocumentListener() {
	public void insertUpdate(DocumentEvent e){
	    // Insertions, removals and attribute changes all send the dialog back to credential entry,
	    // so changing the name or password after authentication requires authenticating again.
	    setState(STATUS_AUTHENTICATION);
	}
	public void removeUpdate(DocumentEvent e){
	    setState(STATUS_AUTHENTICATION);
	}
	public void changedUpdate(DocumentEvent e){
	    setState(STATUS_AUTHENTICATION);
	}
    };

    /**
     * Public so it can be called outside authenticate; a mismatch is raised as JdvBfException,
     * which authenticate reports and answers by resetting the dialog.
     */
    public void checkServerVersion() throws JdvBfException {
	KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();
	String serverVersion = null;
	// A failure to fetch the server version is only logged; the login then goes on as if the
	// version were unknown.
	try {
	    serverVersion = authorizationBf.getServerVersion();
	} catch (Exception ex) {
	    log.error("Error getting server version", ex);
	}
	// When either version is unknown the difference is only logged at debug level and the login
	// continues.
	if (serverVersion == null) {
	    log.debug("Sever version is unknown. " 
		      + "Client version is " + ((this.clientVersion == null) ? "unknown" :  this.clientVersion)  + ".");
	} else if (this.clientVersion == null) {
	    log.debug("Sever version is " + serverVersion + ". "
		      + "Client version is unknown.");
	} else if (!serverVersion.equals(this.clientVersion)) {
	    StringBuffer sb = new StringBuffer();
	    sb.append("Az alkalmazás kiszolgáló verziója (");
	    sb.append(serverVersion);
	    sb.append(") és az alkalmazás ügyfél verziója (");
	    sb.append(this.clientVersion);
	    sb.append(") nem egyzik.\n Kérem, értesítse a rendszergazdát!");
            throw new JdvBfException(sb.toString());
	} else {
	    log.debug("Sever version matches to client version (" + serverVersion + ")");
	}
    }

    /**
     * Set from Version.getVersion in postInitComponents and read only by checkServerVersion; it
     * may be null.
     */
    private String clientVersion;

}

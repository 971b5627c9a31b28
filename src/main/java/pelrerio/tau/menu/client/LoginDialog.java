/*
 * Shows a login window that needs both typed credentials and a login disk on a removable drive.
 * When Rendben is pressed, authenticate reads an id and a password hash from felkod.txt on the
 * disk. It logs in on the server with the user id and the first password, then requires the
 * server's user id to match the disk id and the SHA-1 form of the second password to match the
 * disk hash. After a second login call, a version check and a password-expiry check, listeners are
 * told of success and tanuved.txt from a second disk drives updateModosito calls. Failures show a
 * message, and initAuthentication clears the fields and logs off; Mégsem notifies listeners and
 * closes.
 */
package pelrerio.tau.menu.client;

import pelrerio.jdvt.authorization.JdvNotAuthorizedException;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileSystemView;

/**
 * Bejelentkezési ablak
 */
public class LoginDialog extends KrtLoginDialog implements ActionListener {
    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(LoginDialog.class);

    /**
     * Az objektumhoz kapcsolt loginListener-ek
     */
    private ArrayList loginListeners = new ArrayList(5);
    
    KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();

    /**
     * Used only by updateModosito, which passes it each qualifying record's taj value with a code
     * string.
     */
    private LoginBfClient login = new LoginBfClient();
    /**
     * Id and trimmed password hash taken from the login disk by readPasswordFile. authenticate
     * compares them after the server login, so a successful readPasswordFile must set them first.
     */
    private String fileAzonosito = null;
    private String fileJelszo = null;
    private String meghajto = "";
    /**
     * Creates new form LoginDialog
     */
    public LoginDialog() {
        // Uses a new Frame as owner and makes the dialog modal.
        this(new java.awt.Frame(), true);

    }

    /**
     * Creates new form LoginDialog
     */
    public LoginDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first: postInitComponents reads the title it sets, registers
        // listeners on the fields it creates, and needs rendbenButton to exist.
        initComponents();

        // Az initComponents()-en kívüli saját beállítások
        postInitComponents();
    }

    /**
     * Beállítja a címet, a háttérképet és a mezők figyelőit, majd
     * előkészíti az azonosítást.
     */
    private void postInitComponents() {

        // Title set by initComponents. The final title is the fixed prefix, a space, the client
        // version, " - " and this title.
        String title = getTitle();
        String defaultTitlePrefix = "TAJ-TAU rendszer - ";

        // Kept in a field so checkServerVersion can compare it with the server's version; that
        // check also handles a null value.
        clientVersion = Version.getVersion();

        StringBuffer sb = new StringBuffer();
        sb.append(defaultTitlePrefix);
        sb.append(" ");
        sb.append(clientVersion);
        sb.append(" - ");
        sb.append(title);
        setTitle(sb.toString());

        setBackgroundImage(URLMappings.getImage(URLMapKey.IMAGE, "TAJ_BSZJ_first.jpg"));
        // Lets Enter press Rendben, which only acts while the button is enabled, that is, while
        // all three fields are filled.
        getRootPane().setDefaultButton(rendbenButton);
        // Each edit re-evaluates fieldsAreEmpty to enable or disable Rendben.
        // contentChangeListener is already non-null here because field initializers run before the
        // constructor body.
        this.felhasznaloTextField.getDocument().addDocumentListener(this.contentChangeListener);
        this.jelszoField.getDocument().addDocumentListener(this.contentChangeListener);
        this.jelszo2Field.getDocument().addDocumentListener(this.contentChangeListener);
        // Also sets Rendben's action command, which actionPerformed relies on, and logs off any
        // earlier session.
        initAuthentication();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Lays out the labels, fields and buttons at absolute coordinates on a fixed 600x400
        // bevelled panel.
        loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        figyelemLabel = new pelrerio.jdvt.gui.JdvLabel();
        felhasznaloLabel = new pelrerio.jdvt.gui.JdvLabel();
        jelszoLabel = new pelrerio.jdvt.gui.JdvLabel();
        alkalmazasLabel = new pelrerio.jdvt.gui.JdvLabel();
        felhasznaloTextField = new pelrerio.jdvt.gui.JdvTextField();
        rendbenButton = new pelrerio.jdvt.gui.JdvButton();
        // The dialog itself handles both buttons; actionPerformed tells them apart by action
        // command.
        rendbenButton.addActionListener(this);
        megsemButton = new pelrerio.jdvt.gui.JdvButton();
        megsemButton.addActionListener(this);
        jelszoField = new javax.swing.JPasswordField();
        jelszo2Field = new javax.swing.JPasswordField();
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        setTitle("Bejelentkezés");
        setName("LoginDialog");
        loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        loweredPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setPreferredSize(new java.awt.Dimension(600, 400));
        loweredPanel.setMinimumSize(new java.awt.Dimension(600, 400));
        loweredPanel.setMaximumSize(new java.awt.Dimension(600, 400));
        figyelemLabel.setText("Kérem adja meg az azonosítóit!");
        figyelemLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel.setPreferredSize(new java.awt.Dimension(220, 20));
        figyelemLabel.setMinimumSize(new java.awt.Dimension(220, 20));
        figyelemLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel.setMaximumSize(new java.awt.Dimension(220, 20));
        loweredPanel.add(figyelemLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, -1, -1));

        felhasznaloLabel.setText("Felhasználó azonosítója :");
        felhasznaloLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        loweredPanel.add(felhasznaloLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jelszoLabel.setText("Jelszó1 :");
        jelszoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jelszoLabel.setPreferredSize(new java.awt.Dimension(160, 20));
        jelszoLabel.setMinimumSize(new java.awt.Dimension(160, 20));
        jelszoLabel.setMaximumSize(new java.awt.Dimension(160, 20));
        loweredPanel.add(jelszoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 100, -1, -1));

        alkalmazasLabel.setText("Jelszó2 :");
        alkalmazasLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        alkalmazasLabel.setPreferredSize(new java.awt.Dimension(160, 20));
        alkalmazasLabel.setMinimumSize(new java.awt.Dimension(160, 20));
        alkalmazasLabel.setMaximumSize(new java.awt.Dimension(160, 20));
        loweredPanel.add(alkalmazasLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 140, -1, -1));

        felhasznaloTextField.setPreferredSize(new java.awt.Dimension(250, 24));
        felhasznaloTextField.setUpperCase(true);
        felhasznaloTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                felhasznaloTextFieldFocusGained(evt);
            }
        });
        loweredPanel.add(felhasznaloTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, -1, -1));

        rendbenButton.setMnemonic('R');
        rendbenButton.setText("Rendben");
        rendbenButton.setSelected(true);
        // Starts disabled; contentChangeListener enables it once all three fields contain text.
        rendbenButton.setEnabled(false);
        loweredPanel.add(rendbenButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 230, -1, -1));

        megsemButton.setMnemonic('M');
        megsemButton.setText("Mégsem");
        megsemButton.setDefaultCapable(false);
        loweredPanel.add(megsemButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, -1, -1));

        jelszoField.setPreferredSize(new java.awt.Dimension(250, 24));
        jelszoField.setMinimumSize(new java.awt.Dimension(4, 24));
        jelszoField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jelszoFieldFocusGained(evt);
            }
        });
        loweredPanel.add(jelszoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, -1, -1));

        jelszo2Field.setPreferredSize(new java.awt.Dimension(250, 24));
        jelszo2Field.setMinimumSize(new java.awt.Dimension(4, 24));
        jelszo2Field.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jelszo2FieldFocusGained(evt);
            }
        });
        loweredPanel.add(jelszo2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, -1, -1));

        // Panel placed at (140,130) with size 520x280 inside the fixed 800x600 window set below.
        getContentPane().add(loweredPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 130, 520, 280));

        pack();

        // Centres the 800x600 window: on a 1024x768 screen the location is ((1024-800)/2,
        // (768-600)/2) = (112, 84).
        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }//GEN-END:initComponents

private void jelszo2FieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jelszo2FieldFocusGained
    // Selecting all text on focus lets typed input replace the old value.
    jelszo2Field.selectAll();
}//GEN-LAST:event_jelszo2FieldFocusGained

private void jelszoFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jelszoFieldFocusGained
    jelszoField.selectAll();
}//GEN-LAST:event_jelszoFieldFocusGained

private void felhasznaloTextFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_felhasznaloTextFieldFocusGained
    felhasznaloTextField.selectAll();
}//GEN-LAST:event_felhasznaloTextFieldFocusGained

    // Variables declaration//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel;
    private pelrerio.jdvt.gui.JdvLabel felhasznaloLabel;
    private pelrerio.jdvt.gui.JdvTextField felhasznaloTextField;
    private javax.swing.JPasswordField jelszo2Field;
    private pelrerio.jdvt.gui.JdvButton rendbenButton;
    private pelrerio.jdvt.gui.JdvPanel loweredPanel;
    private pelrerio.jdvt.gui.JdvButton megsemButton;
    private pelrerio.jdvt.gui.JdvLabel jelszoLabel;
    private pelrerio.jdvt.gui.JdvLabel alkalmazasLabel;
    private javax.swing.JPasswordField jelszoField;
    // End of variables declaration//GEN-END:variables

    public void actionPerformed(ActionEvent evt) {
        // Rendben's command is COMMAND_AUTHENTICATE once initAuthentication has run. Mégsem keeps
        // its default command, which Swing takes from the button text when none is set.
        String command = evt.getActionCommand();
        if (command.equals(COMMAND_AUTHENTICATE)) {
            authenticate();
        } else if (command.equals(megsemButton.getActionCommand())) {
            // Listeners hear of the cancel before the dialog closes.
            fireLoginCancelled();
            closeDialog();
        }
    }

    /**
     * Drives Rendben's enabled state. The user id is checked untrimmed, so a value of only spaces
     * counts as filled, even though authenticate trims it.
     */
    private boolean fieldsAreEmpty() {
        String felhasznalo = this.felhasznaloTextField.getText();
        String jelszo = new String(this.jelszoField.getPassword());
        String jelszo2 = new String(this.jelszo2Field.getPassword());

        return felhasznalo == null || felhasznalo.length() == 0
          || jelszo == null || jelszo.length() == 0
          || jelszo2 == null || jelszo2.length() == 0;
    }

    /**
     * Runs after a full login and decides whether the password must or may be changed. Returns
     * false only when a forced change was not completed; in that case it has already notified
     * listeners of failure and closed the dialog.
     */
    private boolean checkNeedOfPasswordChange() {
        FelhasznaloInfo fi = JdvClientSystem.getAktualisFelhasznalo();
        String msg = null;
        boolean forceChange = false;
        JdvDate today = new JdvDate();
        String password = new String(this.jelszoField.getPassword());
        // Whole days until expiry: the getTime difference is divided by 86,400,000 (milliseconds
        // per day) with long division, which truncates. For example, 2 days 20 hours ahead gives
        // 2, so the warning says 2 days.
        long diffDays = (long) ((fi.getJelszoLejarDatum().getTime() - today.getTime()) / (1000L * 60L * 60L * 24L));
        // Only the first matching case is used, in this order: expires today, already expired,
        // first password equal to the user name, first password shorter than 6 characters, then
        // expiry within 5 days. Only the last case is optional.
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
            msg = KrtMessageManager.getMessage("1023", "A jelszó nem lehet 6 betűnél rövidebb.");
        } else if (diffDays <= 5) {
            forceChange = false;
            msg = "Jelszava érvényessége " + diffDays + " nap múlva lejár.";
        }
        if (msg != null) {
            if (forceChange) {
                JdvMessage.infoMsg(this, msg + "\n Meg kell változtatnia a jelszavát!");
                // A forced change blocks on the modal dialog, and only a successful change lets
                // the login go on.
                PasswordChangeDialog pcd = new PasswordChangeDialog(this, true);
                pcd.show();
                if (!pcd.isSuccessful()) {
                    fireLoginFailed();
                    closeDialog();
                    return false;
                }
            } else {
                // An optional change is not checked for success; the login continues either way.
                if (JdvMessage.yesNo(this, msg + "\n Megváltoztatja a jelszavát?")) {
                    new PasswordChangeDialog(this, true).show();
                }
            }
        }
        return true;
    }

    /**
     * Steps run in a fixed order: read the disk file, log off, log in on the server, check the
     * disk id, check the disk hash, do the second login, check the version, check for a password
     * change, then report success. A JdvBfException from any step lands in the catch, which shows
     * a message and resets the form and session.
     */
    private void authenticate() {
        // When this returns false, readPasswordFile has already shown its error and reset the
        // form, so nothing more is done.
        if (this.readPasswordFile()) {
            try {
                String felhasznalo = this.felhasznaloTextField.getText().trim();
                String jelszo = new String(this.jelszoField.getPassword());
                String jelszo2 = new String(this.jelszo2Field.getPassword());
                // Only the SHA-1 form of the second password is used, and only against the hash
                // from the disk. The first password goes to the server login as typed.
                jelszo2 = pelrerio.jdvt.util.JdvSHA1.encryptPassword(jelszo2);
                // A szerver oldali autentikáció
                JdvClientSystem.logoff();
                JdvClientSystem.login(felhasznalo, jelszo, 0);
                // Compares the server's user id, as a string, with the id from the disk. A disk
                // belonging to another user fails even when the server accepted the credentials,
                // and the session is logged off before the throw.
                if (!JdvClientSystem.getAktualisFelhasznalo().getId().toString().equals(fileAzonosito)) {
                    JdvClientSystem.logoff();
                    throw new JdvNotAuthorizedException("A megadott bejelentkezési adatok hibásak3!");
                }
                if (!fileJelszo.equals(jelszo2)) {
                    JdvClientSystem.logoff();
                    throw new JdvNotAuthorizedException("A megadott bejelentkezési adatok hibásak2!");
                }
                // Second login step, reached only after both disk checks pass.
                JdvClientSystem.login(new JdvNumber(63.0));
                // A version mismatch throws JdvBfException, which the catch below turns into an
                // error message and a reset.
                checkServerVersion();
                // When false, the dialog is already closed and listeners have been told of
                // failure, so success must not be fired.
                if (!checkNeedOfPasswordChange()) {
                    return;
                }
                // Listeners are told of success before updateModosito runs, so errors there do not
                // undo the login.
                fireLoginSucceded();
                this.updateModosito();
                closeDialog();
            } catch (JdvBfException jbe) {
                // Not-authorized errors show only their message. Other errors show the wrapped
                // original exception when there is one, otherwise the exception's own text.
                String msg = jbe.toString();
                if (jbe instanceof JdvNotAuthorizedException) {
                    msg = jbe.getMessage();
                } else {
                    Exception cause = jbe.getOriginalException();
                    if (cause != null) {
                        msg = cause.toString();
                    }
                }
                JdvMessage.errorMsg(this, msg);
                // Clears all fields and logs off, so the user starts again from an empty form.
                initAuthentication();
            }
        }
    }

    /**
     * Returns the path of the first root that is readable, writable, a drive, not a floppy, and
     * whose type description contains "removable" or "cserélhető" in any letter case. When none
     * matches it returns an empty string, and callers then build a path that starts with the
     * separator.
     */
    private String getMeghajto() {
        String driveLetter = "";
        FileSystemView fsv = FileSystemView.getFileSystemView();
        File[] roots = File.listRoots();
        for (int i = 0; i < roots.length; i++) {
            String drive = roots[i].getPath();
            String type = fsv.getSystemTypeDescription(roots[i]);
            boolean isDrive = fsv.isDrive(roots[i]);
            boolean isFloppy = fsv.isFloppyDrive(roots[i]);
            boolean canRead = roots[i].canRead();
            boolean canWrite = roots[i].canWrite();
            if (canRead && canWrite && !isFloppy && isDrive && (type.toLowerCase().contains("removable") || type.toLowerCase().contains("cserélhető"))) {
                driveLetter = drive;
                break;
            }
        }
        return driveLetter;
    }

    /**
     * Reads the first line of felkod.txt, which must be exactly 95 characters. Characters 0-14
     * hold the id and 15-94 the password hash, both trimmed; for example, an id padded with spaces
     * to 15 characters followed by an 80-character field. An absent, unreadable or malformed file
     * makes it show the error, reset the form and return false.
     */
    private boolean readPasswordFile() {
        boolean result = true;
        java.io.BufferedReader reader = null;
        try {
            File file = new File(this.getMeghajto() + File.separator + "felkod.txt");
            if (!file.isFile()) {
                throw new Exception("A beléptetőlemez nem található!");
            }
            // Decoded as ISO-8859-2, a one-byte-per-character charset, so the length test counts
            // bytes and characters alike.
            reader = new java.io.BufferedReader(new java.io.InputStreamReader(new java.io.FileInputStream(file), "iso-8859-2"));
            String sor = reader.readLine();
            if (sor == null || sor.length() != 95) {
                throw new Exception("A beléptetőlemez hibás!");
            }
            fileAzonosito = sor.substring(0, 15);
            fileAzonosito = fileAzonosito.trim();
            fileJelszo = sor.substring(15, 95);
            fileJelszo = fileJelszo.trim();
        } catch (Exception e) {
            result = false;
            JdvMessage.errorMsg(this, e.getMessage());
            initAuthentication();
        } finally {
            // Close errors are ignored so they cannot change the result.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Runs after a successful login. It asks for a second disk, then reads tanuved.txt from a
     * removable drive looked up again, so this disk may sit in a different drive. Each line must
     * be exactly 51 characters. The first bad line stops processing while updates from earlier
     * lines stay in place, and errors are only shown, never reported to listeners.
     */
    private void updateModosito() {
        JdvMessage.infoMsg(this, "Kérem, helyezze be a tanúvédelmi lemezt!");
        java.io.BufferedReader reader = null;
        try {
            File file = new File(this.getMeghajto() + File.separator + "tanuved.txt");
            if (!file.isFile()) {
                throw new Exception("A tanúvédelmi lemez nem található!");
            }
            reader = new java.io.BufferedReader(new java.io.InputStreamReader(new java.io.FileInputStream(file), "iso-8859-2"));
            String sor = reader.readLine();
            while (sor != null) {
                if (sor == null || sor.length() != 51) {
                    throw new Exception("A tanúvédelmi lemez hibás!");
                }
                // Fixed columns: 0-8 taj, 9-16 start date, 17-24 end date, 25-49 description, 50
                // flag. An all-blank date field means no date.
                String taj = sor.substring(0, 9);
                String kezdodatum = sor.substring(9, 17);
                if (kezdodatum.equals("        ")) {
                    kezdodatum = null;
                }
                String vegedatum = sor.substring(17, 25);
                if (vegedatum.equals("        ")) {
                    vegedatum = null;
                }
                String leiras = sor.substring(25, 50);
                String flag = sor.substring(50, 51);
                // Only lines flagged Z cause updates; other lines are skipped.
                if (flag.equals("Z")) {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
                    // Today as yyyyMMdd, so plain string comparison of equal-length digit strings
                    // follows calendar order. A start date on or before today sends code 4, and an
                    // end date on or before today sends code 1. A line with both dates due sends
                    // both, start first.
                    String datum = sdf.format(new java.util.Date());
                    if (kezdodatum != null) {
                        if (kezdodatum.compareTo(datum) <= 0) {
                            login.updateModosito(taj, "4");
                        }
                    }
                    if (vegedatum != null) {
                        if (vegedatum.compareTo(datum) <= 0) {
                            login.updateModosito(taj, "1");
                        }
                    }
                }
                sor = reader.readLine();
            }
        } catch (Exception e) {
            JdvMessage.errorMsg(this, e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Üríti a beviteli mezőket, a felhasználó azonosító mezőre állítja a
     * fókuszt, és kijelentkezteti az aktuális felhasználót.
     */
    private void initAuthentication() {
        // Clearing the fields fires contentChangeListener, which disables Rendben again.
        this.felhasznaloTextField.setText(null);
        this.felhasznaloTextField.requestDefaultFocus();
        this.felhasznaloTextField.requestFocus();
        this.jelszoField.setText(null);
        this.jelszo2Field.setText(null);
        // Must be set before the first click, since actionPerformed only authenticates on this
        // command.
        this.rendbenButton.setActionCommand(COMMAND_AUTHENTICATE);
        try {
            // Logs off on every reset, including the first display, so no earlier session survives
            // a failed or restarted attempt.
            JdvClientSystem.logoff();
        } catch (JdvBfException e) {
            log.error("Logoff failed", e);
            JdvMessage.errorMsg(this, "Nem sikerült a kijelentkezés");
        }
    }
    /**
     * Objektumhoz kapcsol egy loginListener objektumot.
     *
     * @param listener A loginListener
     */
    public void addLoginListener(LoginListener listener) {
        // The same listener may be added twice and is then notified twice; removeLoginListener
        // drops one occurrence.
        loginListeners.add(listener);
    }

    /**
     * Objektumról leválaszt egy loginListener objektumot.
     *
     * @param listener A loginListener
     */
    public void removeLoginListener(LoginListener listener) {
        loginListeners.remove(listener);
    }

    /**
     * Notifies listeners in the order they were added, each with its own LoginEvent whose source
     * is this dialog.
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
    }

    private void fireLoginCancelled() {
        for (int i = 0; i < loginListeners.size(); i++) {
            LoginListener listener = (LoginListener) loginListeners.get(i);
            listener.loginCancelled(new LoginEvent(this));
        }
    }

    // Constants
    //
    /** 
     * Command used to authenticate the user
     */
    private static final String COMMAND_AUTHENTICATE = "authenticate";

    /**
     * Checks server version matches the client version. Throw JdvBfException
     * if version mismatch detected.
     *
     * @throws JdvBfException
     */
    public void checkServerVersion() throws JdvBfException {
        KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();

        String serverVersion = null;
        try {
            // Any failure while asking the server is logged and treated as an unknown version.
            serverVersion = authorizationBf.getServerVersion();
        } catch (Exception ex) {
            // Ignore communication problems
            log.error("Error getting server version", ex);
        }

        // Only a known, unequal pair of versions blocks login; the comparison is exact string
        // equality.
        if (serverVersion == null) {
            // Server version is unknown - ignore
            log.debug("Sever version is unknown. Client version is "
              + (clientVersion == null ? "unknown" : clientVersion) + ".");
        } else if (clientVersion == null) {
            // Client version is unknown - ignore
            log.debug("Sever version is " + serverVersion + ". Client version is unknown.");
        } else if (!serverVersion.equals(clientVersion)) {
            // Versions mismatch
            StringBuffer sb = new StringBuffer();
            sb.append("Az alkalmazás kiszolgáló verziója (");
            sb.append(serverVersion);
            sb.append(") és az alkalmazás ügyfél verziója (");
            sb.append(clientVersion);
            sb.append(") nem egyzik.\n Kérem, értesítse a rendszergazdát!");
            throw new JdvBfException(sb.toString());
        } else {
            log.debug("Sever version matches to client version (" + serverVersion + ")");
        }
    }

    /**
     * Recomputes Rendben's enabled state on every kind of document change in any of the three
     * fields.
     */
    private DocumentListener contentChangeListener = new DocumentListener() {

        public void insertUpdate(DocumentEvent e) {
            rendbenButton.setEnabled(!fieldsAreEmpty());
        }

        public void removeUpdate(DocumentEvent e) {
            rendbenButton.setEnabled(!fieldsAreEmpty());
        }

        public void changedUpdate(DocumentEvent e) {
            rendbenButton.setEnabled(!fieldsAreEmpty());
        }
    };
    /**
     * Set by postInitComponents from Version.getVersion and read by checkServerVersion.
     */
    private String clientVersion;
}

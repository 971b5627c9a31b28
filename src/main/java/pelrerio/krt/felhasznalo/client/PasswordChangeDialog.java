/*
 * Shows a dialog in which the logged-in user enters a new password twice and submits it. A button
 * press reaches actionPerformed: on Rögzít it runs passwordOK, hashes the accepted text with
 * JdvSHA1 and hands it to startPasswordChange. That method calls JelszoValtoztatasClient and,
 * depending on the outcome, either resets the fields or notifies the registered
 * PasswordChangeListeners and closes. The successful flag is set by the fire methods before
 * listeners run and is read back through isSuccessful. initComponents must run before setDefaults,
 * because setDefaults writes to the fields that initComponents creates.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSHA1;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.menu.client.KrtMenuModulDialog;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JPasswordField;

import org.apache.log4j.Category;

public class PasswordChangeDialog extends KrtMenuModulDialog implements ActionListener {
	
	private static final Category log = Category.getInstance(PasswordChangeDialog.class);
	
	/**
	 * Esemenykezeles
	 */	
	private ArrayList passwordChangeListeners = new ArrayList(5);

    /**
     * Konstansok
     */
	private static final String RENDBEN_UZENET = "A jelszóváltoztatás sikeresen megtörtént!";
    private static final String LDAP_USER_UZENET = "LDAP-on bejelentkezett felhasználó esetén jelszóváltoztatás nem kezdeményezhető a TAJ-BSZJ-ból!";
    
    
    private JdvLabel ervenyesLabel;
    /**
     * Filled with a fixed run of asterisks and made read-only, so the current password is never
     * typed or read in this dialog.
     */
    private JPasswordField ervenyesPasswordField;
    private JdvLabel figyelemLabel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvButton kilepButton;
    private JdvPanel kozepPanel;
    private JdvPanel loweredPanel;
    private JdvButton rogzitButton;
    private JdvLabel ujLabel;
    private JPasswordField ujPasswordField;
    private JdvLabel ujUjraLabel;
    private JPasswordField ujUjraPasswordField;
	
	
	/**
	 * The owner is a new Frame created here, and the dialog is modal.
	 */
	public PasswordChangeDialog() {
		this(new Frame(), true);
	}
	
    /**
     * Konstruktorok
     */
	
    public PasswordChangeDialog(Frame parent, boolean modal) {
        // Components are built first and then given their default values; swapping the two calls
        // would make setDefaults touch fields that are still null.
        super(parent, modal);
        initComponents();		
		setDefaults();
    }
	
	public PasswordChangeDialog(Dialog parent, boolean modal) {
		super(parent, modal);
        initComponents();		
		setDefaults();
	}

    /**
     * Dialogus lerakasa
     */
    private void initComponents() { //GEN-BEGIN:initComponents
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
        loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        figyelemLabel = new pelrerio.jdvt.gui.JdvLabel();
        ervenyesLabel = new pelrerio.jdvt.gui.JdvLabel();
        ervenyesPasswordField = new javax.swing.JPasswordField();
        ujLabel = new pelrerio.jdvt.gui.JdvLabel();
        ujPasswordField = new javax.swing.JPasswordField();
        ujUjraLabel = new pelrerio.jdvt.gui.JdvLabel();
        ujUjraPasswordField = new javax.swing.JPasswordField();
        rogzitButton = new pelrerio.jdvt.gui.JdvButton();
        // The dialog itself listens to both buttons, and actionPerformed tells them apart by
        // action command.
        rogzitButton.addActionListener(this);
        kilepButton = new pelrerio.jdvt.gui.JdvButton();
        kilepButton.addActionListener(this);

        setTitle("Jelszó változtatása");
        setName("ALT_91");
        jdvStatusBarPanel.setFrame("ALT_91");
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout every child below is placed only by its explicit setBounds call, so
        // the minimum, preferred and maximum sizes set on them do not affect placement.
        kozepPanel.setLayout(null);

        loweredPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setLayout(null);

        figyelemLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel.setText("A jelszó érvényessége lejárt, kérem adjon meg új jelszót!");
        figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        figyelemLabel.setMaximumSize(new java.awt.Dimension(450, 20));
        figyelemLabel.setMinimumSize(new java.awt.Dimension(350, 20));
        figyelemLabel.setPreferredSize(new java.awt.Dimension(400, 20));
        loweredPanel.add(figyelemLabel);
        figyelemLabel.setBounds(10, 10, 400, 20);

        ervenyesLabel.setText("Érvényes jelszó:");
        loweredPanel.add(ervenyesLabel);
        ervenyesLabel.setBounds(100, 100, 102, 19);

        ervenyesPasswordField.setEditable(false);
        ervenyesPasswordField.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        ervenyesPasswordField.setMaximumSize(new java.awt.Dimension(300, 24));
        ervenyesPasswordField.setMinimumSize(new java.awt.Dimension(100, 24));
        ervenyesPasswordField.setPreferredSize(new java.awt.Dimension(200, 24));
        loweredPanel.add(ervenyesPasswordField);
        ervenyesPasswordField.setBounds(100, 120, 224, 24);

        ujLabel.setText("Új jelszó:");
        loweredPanel.add(ujLabel);
        ujLabel.setBounds(100, 160, 55, 19);

        ujPasswordField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 14));
        ujPasswordField.setMaximumSize(new java.awt.Dimension(300, 24));
        ujPasswordField.setMinimumSize(new java.awt.Dimension(100, 24));
        ujPasswordField.setName("Új jelszó");
        ujPasswordField.setPreferredSize(new java.awt.Dimension(200, 24));
        loweredPanel.add(ujPasswordField);
        ujPasswordField.setBounds(100, 180, 224, 24);

        ujUjraLabel.setText("Új jelszó megerősítése:");
        loweredPanel.add(ujUjraLabel);
        ujUjraLabel.setBounds(100, 220, 144, 19);

        ujUjraPasswordField.setFont(new Font("SansSerif", Font.PLAIN, 14));
        ujUjraPasswordField.setMaximumSize(new java.awt.Dimension(300, 24));
        ujUjraPasswordField.setMinimumSize(new java.awt.Dimension(100, 24));
        ujUjraPasswordField.setName("Új jelszó megerősítése");
        ujUjraPasswordField.setPreferredSize(new java.awt.Dimension(100, 24));
        loweredPanel.add(ujUjraPasswordField);
        ujUjraPasswordField.setBounds(100, 240, 224, 24);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        loweredPanel.add(rogzitButton);
        rogzitButton.setBounds(100, 320, 100, 25);

        kilepButton.setMnemonic('K');
        kilepButton.setText("Kilép");
        loweredPanel.add(kilepButton);
        kilepButton.setBounds(220, 320, 100, 25);

        kozepPanel.add(loweredPanel);
        // The 420x360 inner panel sits at x 190 in the 800-wide window, which centres it
        // horizontally: (800-420)/2 = 190.
        loweredPanel.setBounds(190, 60, 420, 360);

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 window on the screen; on a 1280x1024 screen this gives x = 240 and y
        // = 212. On a screen smaller than 800x600 the offsets become negative.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    } //GEN-END:initComponents
	
	/**
	 * Alapertelmezett ertekek beallitasa
	 */
    private void setDefaults() {
		// Restores the starting state by clearing both new-password fields and focusing the first
		// one. It is used at construction and again after a rejected change.
		ervenyesPasswordField.setText("**********");
        ujPasswordField.setText("");
        ujUjraPasswordField.setText("");		
		ujPasswordField.requestFocus();
    }
	
	/**
	 * Jelszovaltoztatas inditasa
	 */
	private void startPasswordChange(JdvNumber userId, String password) { 
        // A new client object is made for each attempt. valtoztat returns an error code: any value
        // of 0 or more is shown as an error and the fields are reset, with the dialog left open
        // and no listener called. A negative value counts as success, fires the success event and
        // closes the dialog.
        JelszoValtoztatasClient valtoztatas = new JelszoValtoztatasClient();
		try {
			int hibaKod = valtoztatas.valtoztat(userId, password);
			if (hibaKod > -1) {
				JdvMessage.errorMsg(PasswordChangeDialog.this, hibaKod);
                setDefaults();
			} else {
				JdvMessage.infoMsg(PasswordChangeDialog.this, RENDBEN_UZENET);
				firePasswordChangeSucceded();
				closeDialog();	
			}	
		} catch ( JdvBfException jbe ) {
			// A JdvBfException is handled differently from a returned code: its text is shown, the
			// failure listeners are told and the dialog closes.
			JdvMessage.errorMsg(PasswordChangeDialog.this, jbe.toString());
			firePasswordChangeFailed();
			closeDialog();		
		}			
	}
	
	
	/**
	 * Esemenykezeles
	 */
	public void addPasswordChangeListener(PasswordChangeListener listener) {
		// No null or duplicate check is made before adding.
		passwordChangeListeners.add(listener);
	}
		
	
	public void removePasswordChangeListener(PasswordChangeListener listener) {
		// Removes only the first matching entry when the listener was added more than once.
		passwordChangeListeners.remove(listener);
	}
		
	
	private void firePasswordChangeSucceded() {
		// The flag is set before the loop so that listeners calling isSuccessful see the final
		// outcome. Each listener gets its own new event with this dialog as source, and an
		// exception thrown by one listener stops the rest from being called.
		successful = true;	
		for(int i = 0; i < passwordChangeListeners.size(); i++) {
			PasswordChangeListener listener = (PasswordChangeListener)passwordChangeListeners.get(i);
			listener.passwordChangeSucceded(new PasswordChangeEvent(this));
		} 	
	}
	
	
	private void firePasswordChangeFailed() {
		successful = false;	
		for(int i = 0; i < passwordChangeListeners.size(); i++) {
			PasswordChangeListener listener = (PasswordChangeListener)passwordChangeListeners.get(i);
			listener.passwordChangeFailed(new PasswordChangeEvent(this));
		} 
	}
	
	
	private void firePasswordChangeCancelled() {
		// Cancelling leaves the flag false, just as failure does.
		successful = false;    
		for(int i = 0; i < passwordChangeListeners.size(); i++) {
			PasswordChangeListener listener = (PasswordChangeListener)passwordChangeListeners.get(i);
			listener.passwordChangeCancelled(new PasswordChangeEvent(this));
		}
	}
	
    /**
	 * Gombok kezelese
	 */
    public void actionPerformed(ActionEvent evt) {
        // The commands are read from the buttons at each event, so a changed action command still
        // matches. If both buttons shared one command, the Rögzít branch would always be taken.
        String command = evt.getActionCommand();
        String rogzit = rogzitButton.getActionCommand();
        String kilep = kilepButton.getActionCommand();

        if (command.equals(rogzit)) {	
    	    if (passwordOK()) {		
                // The id comes from the client-side current user, not from any field in the
                // dialog. Only the JdvSHA1 result of the new password is passed on to
                // startPasswordChange.
                JdvNumber userId = JdvClientSystem.getAktualisFelhasznalo().getId();
				String password = JdvSHA1.encryptPassword(new String(ujPasswordField.getPassword()));							
				startPasswordChange(userId, password);			
			}	
         } else if (command.equals(kilep)) {	
 			 firePasswordChangeCancelled();
			 closeDialog();
		}    
	}
    
    /**
     * Az uj jelszo ellenorzese
     */
	private boolean passwordOK() {
        // The checks run in a fixed order and stop at the first failure, which shows a numbered
        // message and moves focus to the field at fault. The order is: empty new password, new
        // password equal to the user name from a fresh FelhasznaloInfo, fewer than 6 characters,
        // empty confirmation, and mismatch. For example, "abc12" fails the length check (5 < 6)
        // before the confirmation field is looked at.
        String password1 = new String(ujPasswordField.getPassword());
        String password2 = new String(ujUjraPasswordField.getPassword());
        if (password1 == null || password1.equals("")) { 			
			// The field name set in initComponents is passed along with the message code.
			JdvMessage.errorMsg(PasswordChangeDialog.this, ujPasswordField.getName(), 1006);
            ujPasswordField.requestFocus();
			return false;
		} 
        if ( password1.equals( new FelhasznaloInfo().getUsernev() ) ) { 			
 			JdvMessage.errorMsg(PasswordChangeDialog.this, 1022);
            ujPasswordField.requestFocus();
			return false;
		} 
		if (password1.length() < 6) { 			
			JdvMessage.errorMsg(PasswordChangeDialog.this, 1023);				
            ujPasswordField.requestFocus();
			return false;				
		} 		
		if (password2 == null || password2.equals("")) { 			
			 JdvMessage.errorMsg(PasswordChangeDialog.this, ujUjraPasswordField.getName(), 1006);
             ujUjraPasswordField.requestFocus();
			 return false;
		} 				
		if (!password1.equals(password2)) { 			
			JdvMessage.errorMsg(PasswordChangeDialog.this, 1024);				
			ujUjraPasswordField.requestFocus();
			return false;				
		}		
        return true;
    }		
	
	public boolean isSuccessful() {
		return successful;
	}

	/**
	 * Stays false until firePasswordChangeSucceded runs; the failure and cancel paths set it back
	 * to false.
	 */
	private boolean successful = false;
	
} // class

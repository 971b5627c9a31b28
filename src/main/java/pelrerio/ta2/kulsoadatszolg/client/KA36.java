/*
 * Asks for an external identifier of one data-supply item and saves it through the server client.
 * The caller must set adatszolgaltatasId and elemSorszama, and may prefill the text, before
 * showing the dialog. Rögzít rejects empty input, then calls updateKulsoAzonosito with the trimmed
 * text. On success, it reloads the item table of the KA32 parent and closes the dialog by clicking
 * the Vissza button.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.BszjUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Kulso azonosito megadasa egy adatszolgaltatasi tetelhez.
 * 
 */
public class KA36 extends JdvDialog implements ActionListener {
    // Logger objektum
    private static final Category log = Category.getInstance(KA36.class);

	/**
	 * Konstruktor.
	 */
	public KA36() {
		// Default constructor: modal, with a fresh Frame as owner.
		this(new Frame(), true);
	}

	/**
	 * Konstruktor.
	 * 
	 * @param parent the parent
	 * @param modal the modal
	 */
	public KA36(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	/** Ez a metodus a komponensek elhelyezeset oldja meg. */
	private void initComponents() {
		//GEN-BEGIN:initComponents
		foPanel = new JdvPanel();
		dataPanel = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		kulsoAzonositoTextField = new JdvTextField();
		buttonPanel = new JdvPanel();
		rogzitButton = new JdvButton();
		visszaButton = new JdvButtonVissza();

		setTitle("Külső azonosító megadása");
		setName("KA36");
		foPanel.setLayout(new BorderLayout());

		dataPanel.setLayout(null);

		jdvLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jdvLabel1.setText("Külső azonosító");
		dataPanel.add(jdvLabel1);
		jdvLabel1.setBounds(40, 90, 140, 19);

		// Input is limited to 40 characters; the value is trimmed only when it is sent in
		// clickRogzitButton.
		kulsoAzonositoTextField.setMaxNrOfChars(40);
		dataPanel.add(kulsoAzonositoTextField);
		kulsoAzonositoTextField.setBounds(190, 90, 360, 25);

		foPanel.add(dataPanel, BorderLayout.CENTER);

		buttonPanel.setPreferredSize(new Dimension(600, 45));
		rogzitButton.setMnemonic('R');
		rogzitButton.setText("Rögzít");
		rogzitButton.setPreferredSize(new Dimension(90, 25));
		rogzitButton.addActionListener(this);
		buttonPanel.add(rogzitButton);
		buttonPanel.add(visszaButton);
		foPanel.add(buttonPanel, BorderLayout.SOUTH);

		getContentPane().add(foPanel, BorderLayout.CENTER);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers a 600 by 300 window; for example, on a 1920 by 1080 screen, x = 660 and y = 390.
		setBounds((screenSize.width-600)/2, (screenSize.height-300)/2, 600, 300);
	  	//GEN-END:initComponents
	}

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();
        // Only the Rögzít command is handled; the Vissza button is not routed through this
        // listener.
        if (rogzitButton.getActionCommand().equals(actionCommand)) {
        	clickRogzitButton();
        }
    }

    /**
     * A szerveroldali muveleteket elero kliens.
     */
    private KulsoAdatszolgBfClient kulsoAdatszolgBf = new KulsoAdatszolgBfClient();

    // -----------------------------------------------------------------------------------
    // ----------- PUBLIC, PRIVATE metodusok
    // -----------------------------------------------------------------------------------

	/**
	 * A Rögzít gombhoz tartozó metódus
	 */
	private void clickRogzitButton(){
    	// Empty or null text stops here with an error message, before any server call.
    	if (BszjUtil.isEmptyOrNull(kulsoAzonositoTextField.getText())) {
    		JdvMessage.errorMsg(KA36.this, "Kötelező megadni a külső azonosítót!");
    		return;
    	}
    	try {
    		JdvMessage.showMessage(KA36.this, "          Adatok rögzítése folyamatban van...          ");
    		// Both keys are sent as set by the caller; if they were never set, they go to the
    		// server as null.
    		kulsoAdatszolgBf.updateKulsoAzonosito(adatszolgaltatasId, elemSorszama, kulsoAzonositoTextField.getText().trim());
    	} catch (Exception exc) {
    		// On failure, the progress message is cleared and the exception text is shown. The
    		// dialog stays open, so the user can retry.
    		log.error(exc);
    		JdvMessage.clearMessage();
    		JdvMessage.errorMsg(KA36.this, exc.toString());
    		return;
    	}
    	((KA32)getParentFrame()).loadTetelekTable();
    	// The dialog is closed through the Vissza button, so it runs that button's own close
    	// behaviour.
    	this.visszaButton.doClick();
	}

    //---------------------------------------------------------------------------------------
    //------------------------------ GETTER, SETTER
    //---------------------------------------------------------------------------------------
	public void setTextKulsoAzonositoTextField(String value) {
		// Lets the caller prefill the current external identifier before the dialog is shown.
		kulsoAzonositoTextField.setText(value);
	}

	public JdvNumber getAdatszolgaltatasId() {
		return adatszolgaltatasId;
	}

	public void setAdatszolgaltatasId(JdvNumber adatszolgaltatasId) {
		this.adatszolgaltatasId = adatszolgaltatasId;
	}

	public JdvNumber getElemSorszama() {
		return elemSorszama;
	}

	public void setElemSorszama(JdvNumber elemSorszama) {
		this.elemSorszama = elemSorszama;
	}


	//GEN-BEGIN:variables
	// Variables declaration - do not modify
	private JdvPanel buttonPanel;
	private JdvPanel dataPanel;
	private JdvPanel foPanel;
	private JdvLabel jdvLabel1;
	private JdvTextField kulsoAzonositoTextField;
	private JdvButton rogzitButton;
	private JdvButtonVissza visszaButton;
	// End of variables declaration//GEN-END:variables

	private JdvNumber adatszolgaltatasId;
	/**
	 * Together with adatszolgaltatasId, identifies the item whose external identifier is updated.
	 */
	private JdvNumber elemSorszama;
}

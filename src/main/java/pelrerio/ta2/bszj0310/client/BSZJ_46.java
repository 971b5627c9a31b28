/*
 * A search form that collects an employer registration number and a date, checks both, and opens a
 * result frame in view mode only when both checks pass. The frame is the action listener for its
 * own search and clear buttons, and actionPerformed tells them apart by action command. Pressing
 * Enter in the number field runs only the number check. A search calls nyilvSzamRendben and then
 * datumRendben, and the second runs only if the first passes. As a NyilvSzamProvider, the frame
 * exposes the current number and date text through its getters, while getTajSzam always returns an
 * empty string.
 */
package pelrerio.ta2.bszj0310.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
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
import pelrerio.ta2.foglInfo.NyilvSzamProvider;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;

import java.awt.event.ActionListener;

import org.apache.log4j.Category;

public class BSZJ_46 extends KrtMenuModulFrame implements ActionListener, NyilvSzamProvider {

	private static final Category log = Category.getInstance(BSZJ_46.class);
	// Variables declaration - do not modify
	private NyilvSzamClient nyilvSzam = new NyilvSzamClient();
	private JdvLabel NyilvSzamLabel;
	private JdvButtonHelp buttonHelp;
	private JdvButton buttonKeres;
	private JdvButtonKilep buttonKilep;
	private JdvButton buttonTorol;
	private JdvButtonVissza buttonVissza;
	private JdvLabel eredmenyLabel1;
	private JdvLabel eredmenyLabel2;
	private JdvPanel felsoPanel;
	private JdvLabel figyelemLabel1;
	private JdvPanel gombPanel;
	private JdvLabel idopontLabel;
	private JdvDatePanel jdvDatePanel1;
	private JdvStatusBarPanel jdvStatusBarPanel;
	private JdvPanel loweredPanel;
	private JdvTextField nyilvSzamTextField;

	// End of variables declaration//GEN-END:variables
	/** Creates new form BSZJ_46 */
	public BSZJ_46() {
		initComponents();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {//GEN-BEGIN:initComponents

		jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
		felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
		loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
		figyelemLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		NyilvSzamLabel = new pelrerio.jdvt.gui.JdvLabel();
		nyilvSzamTextField = new pelrerio.jdvt.gui.JdvTextField();
		idopontLabel = new pelrerio.jdvt.gui.JdvLabel();
		eredmenyLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		eredmenyLabel2 = new pelrerio.jdvt.gui.JdvLabel();
		gombPanel = new pelrerio.jdvt.gui.JdvPanel();
		buttonKeres = new pelrerio.jdvt.gui.JdvButton();
		// The frame itself receives these clicks, so actionPerformed below must match them by
		// action command.
		buttonKeres.addActionListener(this);
		buttonTorol = new pelrerio.jdvt.gui.JdvButton();
		buttonTorol.addActionListener(this);
		buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
		buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
		buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
		jdvDatePanel1 = new pelrerio.jdvt.gui.JdvDatePanel();

		setTitle("Egy adott időpontban, egy adott foglalkoztatónál az aktív bejelentettek");
		setName("BSZJ_46");
		jdvStatusBarPanel.setFrame("BSZJ_46");
		getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

		felsoPanel.setLayout(null);

		loweredPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
		loweredPanel.setLayout(null);

		figyelemLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		figyelemLabel1.setText("* A kereséshez adja meg a foglalkoztató nyilvántartási számát és egy időpontot!");
		figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		loweredPanel.add(figyelemLabel1);
		figyelemLabel1.setBounds(10, 60, 660, 19);

		NyilvSzamLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		NyilvSzamLabel.setText("* Nyilvántartási szám");
		loweredPanel.add(NyilvSzamLabel);
		NyilvSzamLabel.setBounds(280, 130, 130, 19);

		// The limit of 10 digits is also the width that nyilvSzamRendben zero-pads the entry to
		// before validating it.
		nyilvSzamTextField.setMaxNrOfChars(10);
		nyilvSzamTextField.setOnlyNumber(true);
		// Enter in the field only validates the number; it does not start a search.
		nyilvSzamTextField.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				nyilvSzamTextFieldActionPerformed(evt);
			}
		});

		loweredPanel.add(nyilvSzamTextField);
		nyilvSzamTextField.setBounds(280, 150, 100, 25);

		idopontLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		idopontLabel.setText("* Időpont");
		loweredPanel.add(idopontLabel);
		idopontLabel.setBounds(280, 200, 60, 19);

		eredmenyLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		eredmenyLabel1.setText("A keresés eredménye a megadott időpontban a foglalkoztatóról");
		loweredPanel.add(eredmenyLabel1);
		eredmenyLabel1.setBounds(10, 280, 660, 20);

		eredmenyLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		eredmenyLabel2.setText("bejelentett \"aktív\" foglalkoztatottak listája.");
		loweredPanel.add(eredmenyLabel2);
		eredmenyLabel2.setBounds(10, 300, 660, 20);

		buttonKeres.setMnemonic('R');
		buttonKeres.setText("Keres");
		buttonKeres.setPreferredSize(new java.awt.Dimension(80, 25));
		gombPanel.add(buttonKeres);

		buttonTorol.setMnemonic('M');
		buttonTorol.setText("Mezőket töröl");
		buttonTorol.setPreferredSize(new java.awt.Dimension(120, 25));
		gombPanel.add(buttonTorol);
		gombPanel.add(buttonVissza);
		gombPanel.add(buttonKilep);
		gombPanel.add(buttonHelp);

		loweredPanel.add(gombPanel);
		gombPanel.setBounds(10, 390, 660, 40);

		loweredPanel.add(jdvDatePanel1);
		jdvDatePanel1.setBounds(280, 220, 90, 26);

		felsoPanel.add(loweredPanel);
		loweredPanel.setBounds(60, 60, 680, 440);

		getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// Centers a fixed 800x600 window, for example on a 1920x1080 screen at x=(1920-800)/2=560,
		// y=(1080-600)/2=240.
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}//GEN-END:initComponents

	private void nyilvSzamTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nyilvSzamTextFieldActionPerformed
		nyilvSzamRendben((JdvTextField) evt.getSource());
	}//GEN-LAST:event_nyilvSzamTextFieldActionPerformed

	/**
	 * Returns true when the number is usable, and otherwise shows an error and puts focus back on
	 * the field. Empty text gives message 10305. Any other text is first padded with leading zeros
	 * to the field's maximum length, and then the server check decides. A thrown JdvBfException is
	 * shown as text.
	 */
	private boolean nyilvSzamRendben(JdvTextField f) {
		boolean rendben = true;
		if (f.getText().equals("")) {
			JdvMessage.errorMsg(this, 10305);
			rendben = false;
		} else {
			// The padding is written back into the field, so "1234" becomes "0000001234" both on
			// screen and in later getNyilvSzam calls.
			while (f.getMaxNrOfChars() > f.getText().length()) {
				f.setText("0" + f.getText());
			}
			try {
				int hibaKod = nyilvSzam.ellenoriz(f.getText());
				if (hibaKod > -1) {
					JdvMessage.errorMsg(this, hibaKod);
					rendben = false;
				}
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
				rendben = false;
			}
		}
		if (!rendben) {
			f.requestFocus();
		}
		return rendben;
	}

	/**
	 * An empty date gives message 10307, and an invalid date or one later than today
	 * (compareToToday above 0) gives 10308. On failure, focus moves to the first input of the date
	 * panel.
	 */
	private boolean datumRendben(JdvDatePanel f) {
		boolean rendben = true;
		if (f.isEmpty()) {
			JdvMessage.errorMsg(this, 10307);
			rendben = false;
		} else if (!f.isValidDatum() || f.compareToToday() > 0) {
			JdvMessage.errorMsg(this, 10308);
			rendben = false;
		}
		if (!rendben) {
			f.requestFocustoFirstField();
		}
		return rendben;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		String command = evt.getActionCommand();
		String keres = buttonKeres.getActionCommand();
		String torol = buttonTorol.getActionCommand();

		if (command.equals(keres)) {
			// Because of the short-circuit, a bad number produces only its own message, and the
			// date is not checked.
			if (nyilvSzamRendben(nyilvSzamTextField) && datumRendben(jdvDatePanel1)) {
				// The result frame is created by class name as a child of this frame and opened
				// read-only.
				JdvFrame bszj58 = createChildFrame("pelrerio.ta2.bszj0317.client.BSZJ_58");
				bszj58.setOperation(OPERATION_VIEW);
				bszj58.setVisible(true);
			}
		} else if (command.equals(torol)) {
			// Clears both inputs and returns focus to the number field, ready for a new entry.
			nyilvSzamTextField.setText("");
			jdvDatePanel1.clear();
			nyilvSzamTextField.requestFocus();
		}

	}

	/**
	 * This form has no TAJ field, so the provider contract is met with an empty value.
	 */
	public String getTajSzam() {
		return "";
	}

	/**
	 * After a successful check this returns the zero-padded 10-character text.
	 */
	public String getNyilvSzam() {
		return nyilvSzamTextField.getText();
	}

	public String getNyilvIdo() {
		return jdvDatePanel1.getDateStr();
	}
}

/*
 * A search dialog that looks up persons by a 14-character name key typed into one field. Each
 * caret move in the field re-enables or disables the search button according to the text length.
 * Pressing the button validates the key position by position and shows a numbered error message,
 * or runs the search through SzemelyKeresesClient. A result of one to ten identifiers is handed to
 * the parent KAA02_02_1 frame, which must be the parent frame because the code casts to it, and
 * this dialog closes.
 */
package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Category;

public class KAA02_02_2 extends JdvFrame {

	/** A log4j modul példánya */
	private static final Category log = Category.getInstance(KAA02_02_2.class);

	/** A szemelyKeresesClient példánya */
	private SzemelyKeresesClient kereses = new SzemelyKeresesClient();

	//Variables declaration - do not modify
	private JdvPanel panel1;
	private JdvPanel panel2;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel2;
	private JdvTextField nevkulcsTextField;
	private JdvLabel jdvLabel3;
	private JdvLabel jdvLabel4;
	private JdvLabel jdvLabel5;
	private JdvLabel jdvLabel6;
	private JdvLabel jdvLabel7;
	private JdvLabel jdvLabel8;
	private JdvLabel jdvLabel9;
	private JdvLabel jdvLabel10;
	private JdvPanel jdvPanel1;
	private JdvButton jdvButtonKereses;
	private JdvButtonVissza jdvButtonVissza;
	private JdvButtonHelp jdvButtonHelp;
	private JdvStatusBarPanel statusBar;
	//End of variables declaration

	/**
	 * Konstruktor.
	 */
	public KAA02_02_2() {
		initComponents();
		// Runs after initComponents(), because statusBar is null until initComponents() creates
		// it.
		statusBar.setFrame(getName());
	}

	/**
	 * A panelek komponenseinek a beállítása, a listenerek megadása
	 */
	private void initComponents() {
		panel1 = new JdvPanel();
		panel2 = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		nevkulcsTextField = new JdvTextField();
		jdvLabel3 = new JdvLabel();
		jdvLabel4 = new JdvLabel();
		jdvLabel5 = new JdvLabel();
		jdvLabel6 = new JdvLabel();
		jdvLabel7 = new JdvLabel();
		jdvLabel8 = new JdvLabel();
		jdvLabel9 = new JdvLabel();
		jdvLabel10 = new JdvLabel();
		jdvPanel1 = new JdvPanel();
		jdvButtonKereses = new JdvButton();
		jdvButtonVissza = new JdvButtonVissza();
		jdvButtonHelp = new JdvButtonHelp();
		statusBar = new JdvStatusBarPanel();

		setTitle("Személy keresés névkulcs szerint");
		setName("KAA02_02_2");

		// A null layout means every component is placed by the setBounds() calls below, not by a
		// layout manager.
		panel1.setLayout(null);

		panel2.setLayout(null);

		panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel2.setPreferredSize(new Dimension(600, 450));
		jdvLabel1.setText("A kereséshez kérem, adja meg a névkulcsot!");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		panel2.add(jdvLabel1);
		jdvLabel1.setBounds(128, 50, 309, 20);

		jdvLabel2.setText("* Névkulcs:");
		panel2.add(jdvLabel2);
		jdvLabel2.setBounds(128, 93, 90, 20);

		nevkulcsTextField.setPreferredSize(new Dimension(300, 24));
		nevkulcsTextField.setMaxNrOfChars(14);
		nevkulcsTextField.setUpperCase(true);
		nevkulcsTextField.setMinimumSize(new Dimension(300, 24));
		// The listener runs on every caret move, including typing, so the search button's state
		// follows the current text length.
		nevkulcsTextField.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent evt) {
				nevkulcsTextFieldCaretUpdate(evt);
			}
		});

		panel2.add(nevkulcsTextField);
		nevkulcsTextField.setBounds(254, 93, 140, 24);

		jdvLabel3.setText("A névkulcs ismeretlen részei '_' (aláhúzás) dzsókerkarakterrel pótolhatók.");
		jdvLabel3.setPreferredSize(new Dimension(461, 17));
		panel2.add(jdvLabel3);
		jdvLabel3.setBounds(85, 363, 461, 17);

		jdvLabel4.setText("1-8: Születési idő (ééééhhnn)");
		panel2.add(jdvLabel4);
		jdvLabel4.setBounds(109, 141, 210, 20);

		jdvLabel5.setText("9: Születési vezetéknév kezdőbetűje");
		panel2.add(jdvLabel5);
		jdvLabel5.setBounds(121, 170, 230, 20);

		jdvLabel6.setText("10: Születési első utónév kezdőbetűje");
		panel2.add(jdvLabel6);
		jdvLabel6.setBounds(113, 199, 240, 20);

		jdvLabel7.setText("11: Anyja vezetékneve kezdőbetűje");
		panel2.add(jdvLabel7);
		jdvLabel7.setBounds(113, 230, 222, 20);

		jdvLabel8.setText("12: Anyja első utóneve kezdőbetűje");
		panel2.add(jdvLabel8);
		jdvLabel8.setBounds(113, 259, 224, 20);

		jdvLabel9.setText("13: Születési hely kezdőbetűje");
		panel2.add(jdvLabel9);
		jdvLabel9.setBounds(113, 289, 190, 20);

		jdvLabel10.setText("14: Férfi:1; Nő:2");
		panel2.add(jdvLabel10);
		jdvLabel10.setBounds(113, 320, 102, 20);

		jdvButtonKereses.setMnemonic('R');
		jdvButtonKereses.setText("Keresés");
		jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
		// The button starts disabled and is enabled only by the caret handler once the field holds
		// at least 14 characters.
		jdvButtonKereses.setEnabled(false);
		jdvButtonKereses.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jdvButtonKeresesActionPerformed(evt);
			}
		});

		jdvPanel1.add(jdvButtonKereses);

		jdvPanel1.add(jdvButtonVissza);

		jdvPanel1.add(jdvButtonHelp);

		panel2.add(jdvPanel1);
		jdvPanel1.setBounds(60, 410, 480, 30);

		panel1.add(panel2);
		panel2.setBounds(100, 50, 600, 450);

		getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

		pack();

		// Centers the fixed 800x600 window; on a 1920x1080 screen the top-left corner is (560,
		// 240).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(800, 600));
		setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
	}

	/**
	 * A névkulcs ellenőrzése, majd a keresés indítása
	 */
	private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
		// hiba holds a message code, and 0 means no error. Each failing check overwrites it, so
		// the wildcard-count code 1059 replaces the format code 1054 when both apply.
		int i, j, hiba = 0;
		String nevkulcs = nevkulcsTextField.getText();
		// Positions 0–7 hold the birth date and may contain only digits or the '_' wildcard.
		for (i = 0; i < 8; i++)
			if ((nevkulcs.charAt(i) < '0' || nevkulcs.charAt(i) > '9') && nevkulcs.charAt(i) != '_')
				hiba = 1054;
		// Positions 8–12 hold initials and may contain only A–Z, the listed accented capital
		// letters, or '_'.
		for (i = 8; i < 13; i++)
			if ((nevkulcs.charAt(i) < 'A' || nevkulcs.charAt(i) > 'Z') && nevkulcs.charAt(i) != '_'
				&& nevkulcs.charAt(i) != 'Á'
				&& nevkulcs.charAt(i) != 'É'
				&& nevkulcs.charAt(i) != 'Í'
				&& nevkulcs.charAt(i) != 'Ö'
				&& nevkulcs.charAt(i) != 'Ü'
				&& nevkulcs.charAt(i) != 'Ó'
				&& nevkulcs.charAt(i) != new String("Ő").charAt(0)
				&& nevkulcs.charAt(i) != 'Ú'
				&& nevkulcs.charAt(i) != new String("Ű").charAt(0)) {
				hiba = 1054;
			}
		// Position 13 holds the sex digit and may be only '1', '2' or '_'.
		if (nevkulcs.charAt(13) != '1' && nevkulcs.charAt(13) != '2' && nevkulcs.charAt(13) != '_')
			hiba = 1054;
		// Counts the wildcards over all 14 positions. For example, "1980____A_B_C1" has six and
		// passes, while a seventh '_' would set code 1059.
		j = 0;
		for (i = 0; i < 14; i++)
			if (nevkulcs.charAt(i) == '_')
				j++;
		if (j > 6)
			hiba = 1059;

		if (hiba > 0) {
			JdvMessage.errorMsg(this, hiba);
			nevkulcsTextField.requestFocus();
		} else
			kereses();
	}

	/**
	 * A névkulcs mező kurzoreseményeinek a kezelése.
	 * ha a névkulcs legalább 14 karakter hosszú, akkor a jdvButtonKereses engedélyezett
	 */
	private void nevkulcsTextFieldCaretUpdate(CaretEvent evt) {
		// Enabling at 14 or more characters ensures that charAt(0) through charAt(13) in the
		// validation have characters to read.
		if (nevkulcsTextField.getText().length() < 14)
			jdvButtonKereses.setEnabled(false);
		else
			jdvButtonKereses.setEnabled(true);
	}

	/**
	 * A keresés elindítása a SzemelyKeresesClient talalatiLista1() metódusának meghívásával
	 */
	public void kereses() {
		String[] azonosito = null;

		// The progress message stays on screen during the blocking call to talalatiLista1 and is
		// cleared afterwards, whether or not the call threw.
		JdvMessage.showMessage(this, "Keresés folyamatban");
		try {
			azonosito = kereses.talalatiLista1(nevkulcsTextField.getText());
		} catch (JdvBfException jbe) {
			// After a failed call, azonosito stays null, so the null check below also shows
			// message 1046.
			JdvMessage.errorMsg(this, jbe.toString());
		}
		JdvMessage.clearMessage();

		if (azonosito == null || azonosito.length == 0)
			JdvMessage.errorMsg(this, 1046);
		else {
			// With more than ten hits, the eleventh identifier goes into message 1047 and the
			// dialog stays open.
			if (azonosito.length > 10) { // 10-nél több találat esetén hibaüzenet
				JdvMessage.errorMsg2(this, 1047, azonosito[10]);
			} else {
				// The parent is read before close() so that the identifiers can still be passed to
				// it once this dialog has closed.
				KAA02_02_1 parent = (KAA02_02_1) getParentFrame();
				close();
				parent.synchronizeTajModel(parent.getTajSelect(azonosito));
			}
		}
	}

	/**
	 * A névkulcs szövegének a beállítása
	 */
	public void setNevkulcsTextField(final String nevkulcs) {
		// Fills the field from outside the dialog; the search button's state is set only by the
		// caret handler.
		nevkulcsTextField.setText(nevkulcs);
	}

}

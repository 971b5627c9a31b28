/*
 * A Swing frame that lets the user pick a registered person by either a TAJ number or a
 * 14-character name key, checks the input, and opens the TAJ101_09 frame. The two text fields lock
 * each other: text in one disables the other, and the search button is enabled only once the
 * active field is long enough. The TAJ path pads the number with zeros, checks it through
 * TajSzamClient and AdatellenorzesClient, and may offer to add missing data. The name-key path
 * checks each character position and the wildcard count, then queries SzemelyKeresesClient. The
 * interface getters expose azonosito, taj and hivasiMod, which are set before each TAJ101_09 frame
 * is created.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.taj101.client.TAJ100;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Category;

/**
 *  A személyi és lakcím adatok keresése filterrel.<br>
 */
public class TAJ103 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface {

	/**
	 * A log forrás.
	 */
	private static final Category log = Category.getInstance(TAJ103.class);

	/**
	 * Used only by ellenorzesTaj, to run cdvRendben on the zero-padded number.
	 */
	private TajSzamClient tajszam = new TajSzamClient();
	/**
	 * Used for the existence check, the highest-number bound, the duplaAdatbevitel confirmation
	 * switch and the iktatas record lookup.
	 */
	private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
	private SzemelyKeresesClient kereses = new SzemelyKeresesClient();

	/**
	 * Returned by getAzonositok. keresesTaj sets it to a one-element array holding the padded TAJ,
	 * and keresesNevkulcs sets it to the search result; it stays null until the first search.
	 */
	private String[] azonosito = null;
	/**
	 * Returned by getHivasiMod. It is copied from hivasiMode before a normal search, but set to 4
	 * when the user agrees to add data for an unknown TAJ number.
	 */
	private int hivasiMod = 3;
	/**
	 * The mode parsed in setHivasiMod, which starts at 3 until that setter runs.
	 */
	private int hivasiMode = 3;
	/**
	 * Holds the zero-padded TAJ; for example, input "1234" becomes "000001234" with the
	 * 9-character limit.
	 */
	private String taj = "";

	/**
	 * Létrehozza a példányt.
	 */
	public TAJ103() {
		// Must run before the next two calls, because statusBar and jdvButtonHelp are only created
		// inside initComponents.
		initComponents();
		statusBar.setFrame("TAJ103");
		jdvButtonHelp.setTopic("TAJ103");
	}

	/**
	 * A GUI elemeinek feltöltése a deklarációkkal.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		statusBar = new JdvStatusBarPanel();
		panel1 = new JdvPanel();
		panel2 = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		tajTextField = new JdvTextField();
		nevkulcsTextField = new JdvTextField();
		jdvLabel3 = new JdvLabel();
		jdvPanel1 = new JdvPanel();
		jdvButtonKereses = new JdvButton();
		jdvButtonVissza = new JdvButtonVissza();
		jdvButtonKilep = new JdvButtonKilep();
		jdvButtonHelp = new JdvButtonHelp();
		jdvLabel4 = new JdvLabel();
		jdvLabel5 = new JdvLabel();
		jdvLabel6 = new JdvLabel();
		jdvLabel7 = new JdvLabel();
		jdvLabel8 = new JdvLabel();
		jdvLabel9 = new JdvLabel();
		jdvLabel10 = new JdvLabel();
		jdvLabel21 = new JdvLabel();
		jdvLabel31 = new JdvLabel();

		//======== this ========
		setTitle("Nyilv\u00e1ntartott szem\u00e9ly adatainak m\u00f3dos\u00edt\u00e1sa");
		setName("TAJ103");
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		//======== panel1 ========
		{
			// With a null layout, every child is placed by the setBounds calls that follow.
			panel1.setLayout(null);

			//======== panel2 ========
			{
				panel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				panel2.setPreferredSize(new Dimension(600, 450));
				panel2.setLayout(null);

				//---- jdvLabel1 ----
				jdvLabel1.setText("K\u00e9rem, adja meg a m\u00f3dos\u00edt\u00e1ssal \u00e9rintett szem\u00e9ly TAJ sz\u00e1m\u00e1t vagy n\u00e9vkulcs\u00e1t!");
				jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
				panel2.add(jdvLabel1);
				jdvLabel1.setBounds(30, 40, 550, 19);

				//---- jdvLabel2 ----
				jdvLabel2.setText("* N\u00e9vkulcs:");
				panel2.add(jdvLabel2);
				jdvLabel2.setBounds(160, 180, 90, 19);

				//---- tajTextField ----
				tajTextField.setPreferredSize(new Dimension(300, 24));
				// The 9-character limit also sets the padding width in ellenorzesTaj and
				// isThereAnyTAJ100.
				tajTextField.setMaxNrOfChars(9);
				tajTextField.setMinimumSize(new Dimension(300, 24));
				tajTextField.setOnlyNumber(true);
				// The caret listener fires on every edit and caret move, so field locking and
				// button enabling follow the current text.
				tajTextField.addCaretListener(new CaretListener() {
					public void caretUpdate(CaretEvent evt) {
						tajTextFieldCaretUpdate(evt);
					}
				});
				panel2.add(tajTextField);
				tajTextField.setBounds(264, 93, 80, 24);

				//---- nevkulcsTextField ----
				nevkulcsTextField.setPreferredSize(new Dimension(300, 24));
				// ellenorzesNevkulcs reads indexes 0 to 13, so the key must be exactly this long.
				nevkulcsTextField.setMaxNrOfChars(14);
				// Upper-casing is what allows the letter check in ellenorzesNevkulcs to test only
				// 'A' to 'Z'.
				nevkulcsTextField.setUpperCase(true);
				nevkulcsTextField.setMinimumSize(new Dimension(300, 24));
				nevkulcsTextField.addCaretListener(new CaretListener() {
					public void caretUpdate(CaretEvent evt) {
						nevkulcsTextFieldCaretUpdate(evt);
					}
				});
				nevkulcsTextField.addKeyListener(new KeyAdapter() {
					public void keyTyped(KeyEvent evt) {
						nevkulcsTextFieldKeyTyped(evt);
					}
				});
				panel2.add(nevkulcsTextField);
				nevkulcsTextField.setBounds(264, 177, 130, 24);

				//---- jdvLabel3 ----
				jdvLabel3.setText("A n\u00e9vkulcs ismeretlen r\u00e9szei '_' (al\u00e1h\u00faz\u00e1s) dzs\u00f3kerkarakterrel p\u00f3tolhat\u00f3k.");
				jdvLabel3.setPreferredSize(new Dimension(461, 17));
				panel2.add(jdvLabel3);
				jdvLabel3.setBounds(85, 436, 461, 17);

				//======== jdvPanel1 ========
				{

					//---- jdvButtonKereses ----
					jdvButtonKereses.setMnemonic('R');
					jdvButtonKereses.setText("Keres\u00e9s");
					jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
					// Starts disabled; only the caret handlers enable it.
					jdvButtonKereses.setEnabled(false);
					jdvButtonKereses.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							jdvButtonKeresesActionPerformed(evt);
						}
					});
					jdvPanel1.add(jdvButtonKereses);
					jdvPanel1.add(jdvButtonVissza);
					jdvPanel1.add(jdvButtonKilep);
					jdvPanel1.add(jdvButtonHelp);
				}
				panel2.add(jdvPanel1);
				jdvPanel1.setBounds(60, 470, 480, 30);

				//---- jdvLabel4 ----
				jdvLabel4.setText("1-8: Sz\u00fclet\u00e9si id\u0151 (\u00e9\u00e9\u00e9\u00e9hhnn)");
				panel2.add(jdvLabel4);
				jdvLabel4.setBounds(159, 221, 210, 19);

				//---- jdvLabel5 ----
				jdvLabel5.setText("9: Sz\u00fclet\u00e9si vezet\u00e9kn\u00e9v kezd\u0151bet\u0171je");
				panel2.add(jdvLabel5);
				jdvLabel5.setBounds(171, 250, 230, 19);

				//---- jdvLabel6 ----
				jdvLabel6.setText("10: Sz\u00fclet\u00e9si els\u0151 ut\u00f3n\u00e9v kezd\u0151bet\u0171je");
				panel2.add(jdvLabel6);
				jdvLabel6.setBounds(163, 279, 240, 19);

				//---- jdvLabel7 ----
				jdvLabel7.setText("11: Anyja vezet\u00e9kneve kezd\u0151bet\u00faje");
				panel2.add(jdvLabel7);
				jdvLabel7.setBounds(163, 310, 222, 19);

				//---- jdvLabel8 ----
				jdvLabel8.setText("12: Anyja els\u0151 ut\u00f3neve kezd\u0151bet\u0171je");
				panel2.add(jdvLabel8);
				jdvLabel8.setBounds(163, 339, 224, 19);

				//---- jdvLabel9 ----
				jdvLabel9.setText("13: Sz\u00fclet\u00e9si hely kezd\u0151bet\u0171je");
				panel2.add(jdvLabel9);
				jdvLabel9.setBounds(163, 369, 190, 19);

				//---- jdvLabel10 ----
				jdvLabel10.setText("14: F\u00e9rfi:1; N\u0151:2");
				panel2.add(jdvLabel10);
				jdvLabel10.setBounds(163, 400, 102, 19);

				//---- jdvLabel21 ----
				jdvLabel21.setText("TAJ sz\u00e1m:");
				panel2.add(jdvLabel21);
				jdvLabel21.setBounds(160, 95, 64, 19);

				//---- jdvLabel31 ----
				jdvLabel31.setText("A TAJ sz\u00e1m mez\u0151 kit\u00f6lt\u00e9sekor a vezet\u0151 null\u00e1kat nem kell be\u00fctni.");
				panel2.add(jdvLabel31);
				jdvLabel31.setBounds(90, 133, 399, 19);
			}
			panel1.add(panel2);
			panel2.setBounds(100, 10, 600, 520);
		}
		getContentPane().add(panel1, BorderLayout.CENTER);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the 800x600 window; on a 1920x1080 screen, x = 560 and y = 240.
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}//GEN-END:initComponents

	/**
	 *	Lecserélődik az enabled property, ha változik a TAJ szám.
	 */
	private void tajTextFieldCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_tajTextFieldCaretUpdate
		// Any TAJ text disables the name-key field. The search button needs at least 2 digits, so
		// "5" keeps it off and "52" turns it on.
		if (tajTextField.getText().length() > 0) {
			nevkulcsTextField.setEnabled(false);
		} else {
			nevkulcsTextField.setEnabled(true);
		}
		if (tajTextField.getText().length() < 2) {
			jdvButtonKereses.setEnabled(false);
		} else {
			jdvButtonKereses.setEnabled(true);
		}
	}//GEN-LAST:event_tajTextFieldCaretUpdate

	/**
	 *	Lecserélődik az enabled property, ha változik a névkulcs.
	 */
	private void nevkulcsTextFieldCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_nevkulcsTextFieldCaretUpdate
		// Any name-key text disables the TAJ field, mirroring tajTextFieldCaretUpdate.
		if (nevkulcsTextField.getText().length() > 0) {
			tajTextField.setEnabled(false);
		} else {
			tajTextField.setEnabled(true);
		}
		// The button is enabled only at the full 14 characters, which guarantees the fixed-index
		// reads in ellenorzesNevkulcs.
		if (nevkulcsTextField.getText().length() < 14) {
			jdvButtonKereses.setEnabled(false);
		} else {
			jdvButtonKereses.setEnabled(true);
		}
	}//GEN-LAST:event_nevkulcsTextFieldCaretUpdate

	private void nevkulcsTextFieldKeyTyped(KeyEvent evt) {//GEN-FIRST:event_nevkulcsTextFieldKeyTyped
	}//GEN-LAST:event_nevkulcsTextFieldKeyTyped

	/**
	 *	Ellenőrzi a beírt adatokat.
	 */
	private void jdvButtonKeresesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
		// The choice of path follows isEnabledDeMostTenyleg on each field; because a field with
		// text disables the other, normally only one branch runs.
		if (nevkulcsTextField.isEnabledDeMostTenyleg()) {
			ellenorzesNevkulcs();
		}

		if (tajTextField.isEnabledDeMostTenyleg()) {
			ellenorzesTaj();
		}
	}//GEN-LAST:event_jdvButtonKeresesActionPerformed

	/**
	 *	Felkínálja a lehetőséget, hogy új személyi és lakcím adatokat
	 * vigyen fel a rendszer a megadott TAJ számhoz.
	 */
	private void ellenorzesTaj() {
		// ok decides whether the normal confirmation-and-search step below runs.
		boolean ok = true;
		if (tajTextField.getText().equals("")) {
			ok = false;
			JdvMessage.errorMsg(this, 10301);
		} else {
			taj = tajTextField.getText();
			// Leading zeros are added up to the field limit, so a short number is checked and
			// searched in its full 9-digit form.
			while (tajTextField.getMaxNrOfChars() > taj.length()) {
				taj = "0" + taj;
			}
			try {
				if (!tajszam.cdvRendben(taj)) {
					ok = false;
					JdvMessage.errorMsg(this, 10303);
				} else {
					// An unknown number is compared without its last digit: "000001234" gives 123.
					// If that value is at most legnagyobbTajszam, the user may add data in mode 4;
					// otherwise error 10302 is shown. Either way ok becomes false, so the normal
					// search is skipped.
					if (!ellenorzes.letezikTajszam(taj)) {
						Integer i = new Integer(taj.substring(0, taj.length() - 1));
						if (ellenorzes.legnagyobbTajszam() >= i.intValue()) {
							if (JdvMessage.yesNo(this, "A megadott TAJ számhoz nem tartozik személyi- és lakcímadat.\nKívánja a hiányzó adatot pótolni?")) {
								hivasiMod = 4;
								keresesTaj();
							}
						} else {
							JdvMessage.errorMsg(this, 10302);
						}
						ok = false;
					}
				}
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
				ok = false;
			}
		}

		if (!ok) {
			tajTextField.requestFocus();
		} else {
			// Restores the configured mode, because an earlier run may have left hivasiMod at 4.
			hivasiMod = hivasiMode;
			try {
				// When duplaAdatbevitel is on, a modal confirmation dialog opens first, and the
				// search runs only if its getModalResult is 1.
				if (ellenorzes.duplaAdatbevitel()) {
					TAJ101_02_2 taj101_02_2 = (TAJ101_02_2)createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_02_2", true, false);
					taj101_02_2.setTitle("Megerősítés - Nyilvántartott személy adatainak módosítása");
					taj101_02_2.setVisible(true);
					if (taj101_02_2.getModalResult() == 1) {
						keresesTaj();
					}
				} else {
					keresesTaj();
				}
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
			}
		}
	}

	/**
	 * Leellenőrzi a névkulcs helyességét.
	 */
	private void ellenorzesNevkulcs() {
		// Resets the mode before validation, so a leftover 4 from the TAJ path does not carry
		// over.
		hivasiMod = hivasiMode;
		int hiba = 0;
		String nevkulcs = nevkulcsTextField.getText();
		// Positions 0-7 must be digits, positions 8-12 letters, and position 13 '1' or '2'; '_' is
		// accepted anywhere. Any mismatch sets 1054.
		for (int i = 0; i < 8; i++) {
			if (((nevkulcs.charAt(i) < '0') || (nevkulcs.charAt(i) > '9')) && (nevkulcs.charAt(i) != '_')) {
				hiba = 1054;
			}
		}
		for (int i = 8; i < 13; i++) {
			if (((nevkulcs.charAt(i) < 'A') || (nevkulcs.charAt(i) > 'Z')) && (nevkulcs.charAt(i) != '_')) {
				hiba = 1054;
			}
		}
		if ((nevkulcs.charAt(13) != '1') && (nevkulcs.charAt(13) != '2') && (nevkulcs.charAt(13) != '_')) {
			hiba = 1054;
		}
		// j counts '_' wildcards across all 14 positions. More than 6 sets 1059, which overrides
		// 1054 because it is assigned later. "19800101ABCDE1" passes; "________ABCDE1" has 8
		// wildcards and fails.
		int j = 0;
		for (int i = 0; i <  14; i++) {
			if (nevkulcs.charAt(i) == '_') {
				j += 1;
			}
		}
		if (j > 6) {
			hiba = 1059;
		}
		if (hiba > 0) {
			JdvMessage.errorMsg(this, hiba);
			nevkulcsTextField.requestFocus();
		} else {
			try {
				// Uses the same confirmation gate as ellenorzesTaj, but with the TAJ101_03_2
				// dialog.
				if (ellenorzes.duplaAdatbevitel()) {
					TAJ101_03_2 taj101_03_2 = (TAJ101_03_2)createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_03_2", true, false);
					taj101_03_2.setTitle("Megerősítés - Nyilvántartott személy adatainak módosítása");
					taj101_03_2.setVisible(true);
					if (taj101_03_2.getModalResult() == 1) {
						keresesNevkulcs();
					}
				} else {
					keresesNevkulcs();
				}
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
			}
		}
	}

	/**
	 *	Keresés a TAJ 009 segítségével.
	 */
	private void keresesTaj() {
		// The one-element array makes a TAJ lookup look like a single-hit result list to the
		// getters. setValues is called before the frame is shown.
		azonosito = new String[1];
		azonosito[0] = taj;
		TAJ101_09 taj101_09 = (TAJ101_09)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
		taj101_09.setValues();
		taj101_09.setVisible(true);
		tajTextField.requestFocus();
	}

	/**
	 * Keresi névkulcs szerint.
	 */
	private void keresesNevkulcs() {
		// The progress message is cleared on both the failure path and the success path.
		JdvMessage.showMessage(this, "Keresés folyamatban");
		try {
			// If the lookup throws, the error is shown and the method returns before the length
			// checks below.
			azonosito = kereses.talalatiLista1(nevkulcsTextField.getText());
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
			JdvMessage.clearMessage();
			nevkulcsTextField.requestFocus();
			return;
		}
		JdvMessage.clearMessage();
		// No hits shows 1053. More than 10 hits (length 11 or more) shows 1047 with element 10 as
		// its extra argument. Only 1 to 10 hits open the result frame.
		if (azonosito.length == 0) {
			JdvMessage.errorMsg(this, 1053);
		} else {
			if (azonosito.length > 10) {
				JdvMessage.errorMsg2(this, 1047, azonosito[10]);
			} else {
				TAJ101_09 taj101_09 = (TAJ101_09)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
				taj101_09.setValues();
				taj101_09.setVisible(true);
			}
		}
		nevkulcsTextField.requestFocus();
	}

	/**
	 * Lekéri az azonosítók listáját.
	 * @return A szükséges paraméterek.
	 */
	public String[] getAzonositok() {
		return azonosito;
	}

	/**
	 * Lekéri a TAJ számot.
	 * @return A szükséges paraméterek.
	 */
	public String getTajSzam() {
		return taj;
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getAnyjaUtonev1() {
		// This frame collects no name, date or sex criteria, so these interface getters return
		// empty strings and getSzuletesiDatum returns null.
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getAnyjaVezeteknev() {
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getViseltVezeteknev() {
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getSzuletesiVezeteknev() {
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public int getHivasiMod() {
		// May return 4 while the add-missing-data search from ellenorzesTaj is running.
		return hivasiMod;
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getSzuletesiUtonev1() {
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getSzuletesiUtonev2() {
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getSzuletesiHely() {
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getViseltUtonev2() {
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getViseltUtonev1() {
		return "";
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getNevkulcs() {
		// Returns the live field text, not a value saved at search time.
		return nevkulcsTextField.getText();
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public Date getSzuletesiDatum() {
		return null;
	}

	/**
	 * Lekéri a paramétert.
	 * @return A szükséges paraméter.
	 */
	public String getNeme() {
		return "";
	}

	/**
	 * Beállítja a paramétert.
	 * @param hivasiMod A szükséges paraméter.
	 */
	public void setHivasiMod(String hivasiMod) {
		// The string must hold an integer, or Integer construction throws NumberFormatException.
		// The ancestor check runs afterwards, so it searches with the new mode.
		hivasiMode = new Integer(hivasiMod).intValue();
		isThereAnyTAJ100();
	}

	/**
	 * Ha van az ág felett TAJ 100, akkor átveszi a szükséges paramétereket.
	 */
	private void isThereAnyTAJ100() {
		JdvFrame par = this;
		// Walks up getParentFrame until it finds a TAJ100 or reaches null.
		while ((par != null) && (!(par instanceof TAJ100))) {
			par = (JdvFrame)par.getParentFrame();
		}
		if (par != null) {
			TAJ100 taj100 = (TAJ100)par;
			try {
				// Only a TAJ100 with exactly one item is used. Element 10 of its iktatas record is
				// taken as the TAJ and, if not empty, is padded and searched directly, without the
				// checks in ellenorzesTaj.
				if (taj100.getTetelekSzama() == 1) {
					Vector result = ellenorzes.getIktatasRecord(taj100.getIktatoszam());
					String tajszam = (String)result.get(10);
					if (!tajszam.equals("")) {
						taj = tajszam;
						while (tajTextField.getMaxNrOfChars() > taj.length()) {
							taj = "0" + taj;
						}
						hivasiMod = hivasiMode;
						keresesTaj();
					}
				}
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
			}
		}
	}

	private JdvStatusBarPanel statusBar;
	private JdvPanel panel1;
	private JdvPanel panel2;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel2;
	/**
	 * Shares the search button with nevkulcsTextField; the caret handlers of both fields set its
	 * enabled state.
	 */
	private JdvTextField tajTextField;
	private JdvTextField nevkulcsTextField;
	private JdvLabel jdvLabel3;
	private JdvPanel jdvPanel1;
	private JdvButton jdvButtonKereses;
	private JdvButtonVissza jdvButtonVissza;
	private JdvButtonKilep jdvButtonKilep;
	private JdvButtonHelp jdvButtonHelp;
	private JdvLabel jdvLabel4;
	private JdvLabel jdvLabel5;
	private JdvLabel jdvLabel6;
	private JdvLabel jdvLabel7;
	private JdvLabel jdvLabel8;
	private JdvLabel jdvLabel9;
	private JdvLabel jdvLabel10;
	private JdvLabel jdvLabel21;
	private JdvLabel jdvLabel31;
}

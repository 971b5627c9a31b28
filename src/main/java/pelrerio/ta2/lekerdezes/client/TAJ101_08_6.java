/*
 * Swing search form that collects a husband's surname and given names, the person's own surname
 * and given names, and a birth date, then runs a person search with them. The Search button checks
 * the fields in a fixed order, may ask for confirmation in a modal child dialog, and then calls
 * kereses(), which passes the values to SzemelyKeresesClient.talalatiLista6 with mode 6. The
 * returned identifiers are kept in azonosito. Depending on how many come back, kereses() shows an
 * error or opens the TAJ101_09 frame. The getters of SzemelyTalalatiListaInterface expose the
 * stored identifiers and the current field contents, and return empty strings for criteria this
 * form does not collect.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * <p>Title: TAJ101_08_6</p>
 * <p>Description: Személy keresés viselt név és születési dátum szerint.</p>
 */
public class TAJ101_08_6 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface {
	// Logger
	private static final Category log = Category.getInstance(TAJ101_08_6.class);

	// Kliens oldali adatellenőrzés
	private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
	// A keresést végző kliens
	private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
	// A keresés azonosítók listája (output)
	private String[] azonosito = null;
	// Hívási mód
	private int hivasiMode = 1;

	/**
	 * Default konstruktor, inicializálja a komponenseket.
	 */
	public TAJ101_08_6() {
		// Komponensek inicializálása
		initComponents();
		// Státuszsor beállítása
		statusBar.setFrame("TAJ101_08_6");
		// Súgó témájának beállítása
		jdvButtonHelp.setTopic("TAJ101_08_6");
	}

	/**
	 * Builds every component and assigns the public component fields. The constructor calls it
	 * first because the status bar and help button must exist before setFrame and setTopic are
	 * called on them.
	 */
	private void initComponents()
	{
		// Státuszsor
		statusBar = new JdvStatusBarPanel();
		// Középső panel
		panel1 = new JdvPanel();
		panel2 = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		ferjVezeteknevTextField = new JdvTextField();
		jdvPanel1 = new JdvPanel();
		// Gombpanel gombjai
		jdvButtonKereses = new JdvButton();
		jdvButtonMezokTorlese = new JdvButton();
		jdvButtonVissza = new JdvButtonVissza();
		jdvButtonKilep = new JdvButtonKilep();
		jdvButtonHelp = new JdvButtonHelp();
		jdvLabel4 = new JdvLabel();
		jdvLabel5 = new JdvLabel();
		jdvLabel6 = new JdvLabel();
		jdvLabel7 = new JdvLabel();
		jdvLabel8 = new JdvLabel();
		ferjUtonev1TextField = new JdvTextField();
		ferjUtonev2TextField = new JdvTextField();
		sajatVezeteknevTextField = new JdvTextField();
		sajatUtonev1TextField = new JdvTextField();
		sajatUtonev2TextField = new JdvTextField();
		szuletesiDate = new JdvDatePanel();
		jdvLabel3 = new JdvLabel();
		jdvLabel9 = new JdvLabel();
		
		// Általános beállítás
		setTitle("Személy keresés viselt név és születési dátum szerint");
		setName("__NAME__");

		// Státuszsor alul
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		// With the null layout, panel2 appears only where its explicit setBounds call at the end
		// of this method places it.
		panel1.setLayout(null);
		
		// Keret
		panel2.setLayout(null);
		// panel2 also has a null layout, so each label and field must get setBounds after being
		// added; under a null layout a component without bounds has zero size and does not show.
		panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel2.setPreferredSize(new Dimension(600, 450));

		// Képernyő feliratok
		jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		panel2.add(jdvLabel1);
		jdvLabel1.setBounds(170, 50, 420, 20);

		jdvLabel2.setText("* Férj vezetékneve");
		panel2.add(jdvLabel2);
		jdvLabel2.setBounds(40, 140, 117, 20);

		// Szöveges bemenet 1
		ferjVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
		// Restricts input to letters, caps the length at 50 characters and forces upper case; the
		// given-name fields below repeat this with a 25-character limit.
		ferjVezeteknevTextField.setOnlyAlphabet(true);
		ferjVezeteknevTextField.setMaxNrOfChars(50);
		ferjVezeteknevTextField.setUpperCase(true);
		ferjVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
		panel2.add(ferjVezeteknevTextField);
		// Under the null layout these bounds decide the size, so the field is 220 pixels wide
		// despite the 407-pixel preferred size set above.
		ferjVezeteknevTextField.setBounds(40, 167, 220, 24);
		
		// Gombok paneljének gombjai és a panel	
		jdvButtonKereses.setMnemonic('R');
		jdvButtonKereses.setText("Keresés");
		jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
		// The listener only forwards the event, so all search logic stays in
		// jdvButtonKeresesActionPerformed.
		jdvButtonKereses.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jdvButtonKeresesActionPerformed(evt);
			}
		});
		jdvPanel1.add(jdvButtonKereses);

		jdvButtonMezokTorlese.setMnemonic('T');
		jdvButtonMezokTorlese.setText("Mezők törlése");
		jdvButtonMezokTorlese.setPreferredSize(new Dimension(120, 25));
		jdvButtonMezokTorlese.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jdvButtonMezokTorleseActionPerformed(evt);
			}
		});
		jdvPanel1.add(jdvButtonMezokTorlese);
		jdvPanel1.add(jdvButtonVissza);
		jdvPanel1.add(jdvButtonKilep);
		jdvPanel1.add(jdvButtonHelp);
		panel2.add(jdvPanel1);
		// The button row starts at y 410, which is inside panel2's 450-pixel height, so the
		// buttons stay visible.
		jdvPanel1.setBounds(140, 410, 480, 30);

		jdvLabel4.setText("* Férj utóneve1");
		panel2.add(jdvLabel4);
		jdvLabel4.setBounds(320, 140, 97, 20);

		jdvLabel5.setText("* Előző házas vezeték neve");
		panel2.add(jdvLabel5);
		jdvLabel5.setBounds(40, 206, 230, 20);

		jdvLabel6.setText("Saját utónév1");
		panel2.add(jdvLabel6);
		jdvLabel6.setBounds(320, 206, 170, 20);

		jdvLabel7.setText("* Születési dátuma");
		panel2.add(jdvLabel7);
		jdvLabel7.setBounds(40, 268, 116, 20);

		jdvLabel8.setText("Férj utóneve2");
		panel2.add(jdvLabel8);
		jdvLabel8.setBounds(550, 140, 88, 20);
			
		// Szöveges bemenetek
		ferjUtonev1TextField.setOnlyAlphabet(true);
		ferjUtonev1TextField.setMaxNrOfChars(25);
		ferjUtonev1TextField.setUpperCase(true);
		panel2.add(ferjUtonev1TextField);
		ferjUtonev1TextField.setBounds(320, 167, 170, 24);
		ferjUtonev2TextField.setOnlyAlphabet(true);
		ferjUtonev2TextField.setMaxNrOfChars(25);
		ferjUtonev2TextField.setUpperCase(true);
		panel2.add(ferjUtonev2TextField);
		ferjUtonev2TextField.setBounds(550, 167, 170, 24);
		sajatVezeteknevTextField.setOnlyAlphabet(true);
		sajatVezeteknevTextField.setMaxNrOfChars(50);
		sajatVezeteknevTextField.setUpperCase(true);
		panel2.add(sajatVezeteknevTextField);
		sajatVezeteknevTextField.setBounds(40, 233, 220, 24);
		sajatUtonev1TextField.setOnlyAlphabet(true);
		sajatUtonev1TextField.setMaxNrOfChars(25);
		sajatUtonev1TextField.setUpperCase(true);
		panel2.add(sajatUtonev1TextField);
		sajatUtonev1TextField.setBounds(320, 233, 170, 24);
		sajatUtonev2TextField.setOnlyAlphabet(true);
		sajatUtonev2TextField.setMaxNrOfChars(25);
		sajatUtonev2TextField.setUpperCase(true);
		panel2.add(sajatUtonev2TextField);
		sajatUtonev2TextField.setBounds(550, 235, 170, 24);
		panel2.add(szuletesiDate);
		szuletesiDate.setBounds(40, 295, 87, 26);

		// The label sits at x 720, directly right of the husband's second given-name field (550 +
		// 170 = 720).
		jdvLabel3.setText("né");
		panel2.add(jdvLabel3);
		jdvLabel3.setBounds(720, 169, 16, 20);

		jdvLabel9.setText("Saját utónév2");
		panel2.add(jdvLabel9);
		jdvLabel9.setBounds(550, 205, 170, 20);					

		panel1.add(panel2);
		// These bounds make panel2 760 by 450, so its 600-pixel preferred width has no effect
		// here.
		panel2.setBounds(20, 50, 760, 450);
		getContentPane().add(panel1, BorderLayout.CENTER);
		
		// A keret elhelyezése
		pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(800, 600));
		setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
	}

	/**
	 * Empties all six text fields and the date panel. It leaves azonosito and hivasiMode
	 * unchanged.
	 */
	private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt) {
		ferjVezeteknevTextField.setText("");
		ferjUtonev1TextField.setText("");
		ferjUtonev2TextField.setText("");
		sajatVezeteknevTextField.setText("");
		sajatUtonev1TextField.setText("");
		sajatUtonev2TextField.setText("");
		szuletesiDate.clear();
	}

	/**
	 * Checks the fields one at a time. The first failing check shows its message, moves focus to
	 * that field and ends the handler, so kereses() runs only when every check passes. The
	 * husband's surname and first given name, the own surname and the birth date are required. The
	 * other given names go through the "utonev" check only when they are not empty. The date must
	 * be non-empty and valid, and is rejected when compareToToday() returns 1.
	 */
	private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
		try {
			// Férj részének ellenőrzése
			if (ferjVezeteknevTextField.isEmpty()) {	// Férj vezeték nevének ellenőrzése
				JdvMessage.errorMsg(this,"Férj vezetékneve",1006);
				ferjVezeteknevTextField.requestFocus();
			} else if (ferjUtonev1TextField.isEmpty()) {	// Férj utóneve1 ellenőrzése
				JdvMessage.errorMsg(this,"Férj utóneve1",1006);
				ferjUtonev1TextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("utonev",ferjUtonev1TextField.getText())) {
				JdvMessage.errorMsg2(this,1037,"Férj utóneve1");
				ferjUtonev1TextField.requestFocus();
			} else if (!ferjUtonev2TextField.isEmpty() && !ellenorzes.ellenorzes("utonev",ferjUtonev2TextField.getText())) {
				JdvMessage.errorMsg2(this,1037,"Férj utóneve2");
				ferjUtonev2TextField.requestFocus();
			// Saját részének ellenőrzése
			} else if (sajatVezeteknevTextField.isEmpty()) {	// Leánykori vezeték nevének ellenőrzése
				JdvMessage.errorMsg(this,"Saját vezetéknév",1006);
				sajatVezeteknevTextField.requestFocus();
			} else if (!sajatUtonev1TextField.isEmpty() && !ellenorzes.ellenorzes("utonev",sajatUtonev1TextField.getText())) {
				JdvMessage.errorMsg2(this,1037,"Saját utónév1");
				sajatUtonev1TextField.requestFocus();
			} else if (!sajatUtonev2TextField.isEmpty() && !ellenorzes.ellenorzes("utonev",sajatUtonev2TextField.getText())) {
				JdvMessage.errorMsg2(this,1037,"Saját utónév2");
				sajatUtonev2TextField.requestFocus();
			} else if (szuletesiDate.isEmpty()) {
				JdvMessage.errorMsg(this, "Születési dátum", 1006);
				szuletesiDate.requestFocustoFirstField();
			} else if (!szuletesiDate.isValidDatum()) {
				JdvMessage.errorMsg(this, 1038);
				szuletesiDate.requestFocustoFirstField();
			} else if (szuletesiDate.compareToToday() == 1) {
				JdvMessage.errorMsg(this, 1039);
				szuletesiDate.requestFocustoFirstField();
			// Dupla adatbevitel esetén megerősítő ablak jelenik meg
			} else if (ellenorzes.duplaAdatbevitel()) {
				TAJ101_08_6_2 taj101_08_6_2 = (TAJ101_08_6_2) createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_08_6_2", true, false);
				taj101_08_6_2.setVisible(true);
				if (taj101_08_6_2.getModalResult() == 1) {
					kereses();
				}
			} else {
				kereses();
			}
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this,jbe.toString());
		}
	}

	/**
	 * Public so it can be called from outside as well as from the Search handler.
	 */
	public void kereses() {
		JdvMessage.showMessage(this,"Keresés folyamatban");
		// Resetting the result first means a failed call to the search client leaves azonosito
		// null, which then produces the no-result message below rather than showing stale results.
		azonosito = null;
		// A keresés attribútumok beállítása és a lekérdezés futtatása
		try {
			// Üres szöveges mezők átadása null értékkel
			String ferjUtonev2 = (ferjUtonev2TextField.getText().equals("") ? null : ferjUtonev2TextField.getText());
			String sajatUtonev1 = (sajatUtonev1TextField.getText().equals("") ? null : sajatUtonev1TextField.getText());
			String sajatUtonev2 = (sajatUtonev2TextField.getText().equals("") ? null : sajatUtonev2TextField.getText());
			// The first argument, 6, is the fixed search mode this form passes to the client.
			azonosito = kereses.talalatiLista6(6, szuletesiDate.getDate(), sajatVezeteknevTextField.getText(), sajatUtonev1, sajatUtonev2,
				ferjVezeteknevTextField.getText(), ferjUtonev1TextField.getText(), ferjUtonev2);
		} catch (JdvDateConvException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this,jbe.toString());
		}
		// Both catch blocks only show a message, so the progress message is always cleared and the
		// result handling below always runs.
		JdvMessage.clearMessage();
		// A keresés eredményének megjelenítése
		if (azonosito == null || azonosito.length == 0) {
			JdvMessage.errorMsg(this,1046);
		} else if (azonosito.length > 10) {
			JdvMessage.errorMsg2(this,1047,azonosito[10]);
		} else {
			// Egyébként a talált személyek listája jelenik meg
			TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
			taj101_09.setValues();
			taj101_09.setVisible(true);
		}
		// Focus returns to the first field whatever the outcome, ready for a new search.
		ferjVezeteknevTextField.requestFocus();
	}

	/** A talált azonosítók listája. */
	public String[] getAzonositok() { return azonosito; }
	/**
	 * Criteria this form does not collect return "". The name getters return the raw field text,
	 * so an empty field gives "" here, unlike the null that kereses() passes to the client.
	 */
	public String getTajSzam() { return ""; }
	public String getAnyjaUtonev1() { return ""; }
	public String getAnyjaVezeteknev() { return ""; }
	public String getViseltVezeteknev() { return ferjVezeteknevTextField.getText(); }
	public String getSzuletesiVezeteknev() { return sajatVezeteknevTextField.getText(); }
	public int getHivasiMod() { return hivasiMode; }
	public String getSzuletesiUtonev1() { return sajatUtonev1TextField.getText(); }
	public String getSzuletesiUtonev2() { return sajatUtonev2TextField.getText(); }
	public String getSzuletesiHely() { return ""; }
	public String getViseltUtonev2() { return ferjUtonev2TextField.getText(); }
	public String getViseltUtonev1() { return ferjUtonev1TextField.getText(); }
	public String getNevkulcs() { return ""; }
	/** 
	 * Születési dátum visszaadása.
	 * @return Date A születési dátum
	 */
	public Date getSzuletesiDatum() {
		// If the date cannot be converted, the error is shown and null is returned.
		Date szuletesiDatum = null;
		try {
			szuletesiDatum = szuletesiDate.getDate();
		} catch (JdvDateConvException jbe) {
			JdvMessage.errorMsg(this,jbe.toString());
		}
		return szuletesiDatum;
	}
	public String getNeme() { return ""; }

	/** Hívási mód beállítása.
	 * @param hivasiMod A hívási mód
	 */
	public void setHivasiMod(int hivasiMod) {
		// Overrides the default mode of 1; getHivasiMod() returns whatever was set last.
		hivasiMode = hivasiMod;
	}

	// Komponensek
	public JdvPanel jdvPanel1;
	public JdvDatePanel szuletesiDate;
	public JdvStatusBarPanel statusBar;
	public JdvTextField ferjUtonev1TextField;
	public JdvButtonVissza jdvButtonVissza;
	public JdvButton jdvButtonKereses;
	public JdvTextField ferjUtonev2TextField;
	public JdvPanel panel2;
	public JdvButtonKilep jdvButtonKilep;
	public JdvPanel panel1;
	public JdvTextField sajatVezeteknevTextField;
	public JdvTextField ferjVezeteknevTextField;
	public JdvTextField sajatUtonev1TextField;
	public JdvLabel jdvLabel9;
	public JdvLabel jdvLabel8;
	public JdvTextField sajatUtonev2TextField;
	public JdvLabel jdvLabel7;
	public JdvButtonHelp jdvButtonHelp;
	public JdvLabel jdvLabel6;
	public JdvButton jdvButtonMezokTorlese;
	public JdvLabel jdvLabel5;
	public JdvLabel jdvLabel4;
	public JdvLabel jdvLabel3;
	public JdvLabel jdvLabel2;
	public JdvLabel jdvLabel1;	
}

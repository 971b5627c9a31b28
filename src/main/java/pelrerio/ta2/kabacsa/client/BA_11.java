/*
 * Swing frame for recording the data needed to fulfil an internal data-provision request: the
 * reference number, the reason, and the approving manager's name, position and approval date. The
 * constructor builds the form, fills the read-only header fields from the logged-in user and
 * resets the inputs. It also fills the two editable combo boxes with values this user saved
 * before. Pressing Keres or Enter checks the fields with mezoKontrol, saves a record through
 * insert, keeps its id in atiId and opens a child search frame picked by the radio buttons. When
 * called with OPERATION_KULSOHIVAS from a URF01_1_1 parent, it instead loads an existing record
 * and locks most controls.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokBf;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokRec;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.monitorozas.client.URF01_1_1;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

/**
 * Belső adatszolgáltatás rögzítése
 * 
 */

public class BA_11 extends KrtMenuModulFrame implements ActionListener {

	/**
	 * Shared logger used by insert and the two combo loaders.
	 */
	private static final Category log = Category.getInstance(BA_11.class);

	/**
	 * Id of the record saved by the last insert; insert sets it to null when the save fails, and
	 * keresButtonActionPerformed checks for that before opening a child frame.
	 */
	private JdvNumber atiId;

	/**
	 * Operation code handled by setUserdefinedOperation; any other code is ignored there.
	 */
	public static final int OPERATION_KULSOHIVAS = 1000;
	private JdvRadioButton BszjRadioButton;
	private JdvRadioButton TajRadioButton;
	private JdvPanel adatPanel;
	private JdvPanel alsoPanel;
	private JdvButtonHelp buttonHelp;
	private JdvButtonKilep buttonKilep;
	private JdvButtonVissza buttonVissza;
	private JdvDatePanel datumDatePanel;
	private JdvLabel dummyLabel1;
	private JdvLabel dummyLabel2;
	private JdvQueryComboBox engedelyezoBeosztasaComboBox;
	private JdvQueryComboBox engedelyezoNeveComboBox;
	private JdvPanel felsoPanel;
	private JdvPanel gombPanel;
	private JdvTextField iktatoszamTextField;
	private JdvTextField indokTextField;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel2;
	private JdvLabel jdvLabel3;
	private JdvLabel jdvLabel4;
	private JdvLabel jdvLabel5;
	private JdvLabel jdvLabel6;
	private JdvLabel jdvLabel7;
	private JdvLabel jdvLabel8;
	private JdvButton keresButton;
	private JdvPanel kozepPanel;
	private JdvTextField mepTextField;
	private JdvPanel panel;
	private JdvStatusBarPanel statusBar;
	private JdvTextField szervezetTextField;
	private ButtonGroup tajBszjButtonGroup;
	private JdvButton torolButton;

	/**
	 * Creates new form BA_11
	 */
	public BA_11() {
		// Must run first, because every later call uses the components it creates.
		initComponents();
		TajRadioButton.setSelected(true);
		// Resets the inputs and sets today's date before the combo boxes load their suggestion
		// lists.
		startLoad();
		initEngedelyezoNeveComboBox();
		initEngedelyezoBeosztasaComboBox();
	}

	/**
	 * adatPanel uses a null layout, so each child is placed only by its setBounds call; a child
	 * added without bounds would have zero size.
	 */
	private void initComponents() { // GEN-BEGIN:initComponents
		// <editor-fold defaultstate="collapsed" desc="Generated Code">

		tajBszjButtonGroup = new ButtonGroup();
		statusBar = new JdvStatusBarPanel();
		panel = new JdvPanel();
		gombPanel = new JdvPanel();
		keresButton = new JdvButton();
		torolButton = new JdvButton();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		kozepPanel = new JdvPanel();
		alsoPanel = new JdvPanel();
		dummyLabel2 = new JdvLabel();
		felsoPanel = new JdvPanel();
		dummyLabel1 = new JdvLabel();
		adatPanel = new JdvPanel();
		mepTextField = new JdvTextField();
		szervezetTextField = new JdvTextField();
		iktatoszamTextField = new JdvTextField();
		indokTextField = new JdvTextField();
		datumDatePanel = new JdvDatePanel();
		TajRadioButton = new JdvRadioButton();
		BszjRadioButton = new JdvRadioButton();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		jdvLabel3 = new JdvLabel();
		jdvLabel4 = new JdvLabel();
		jdvLabel5 = new JdvLabel();
		jdvLabel6 = new JdvLabel();
		jdvLabel7 = new JdvLabel();
		jdvLabel8 = new JdvLabel();
		engedelyezoNeveComboBox = new JdvQueryComboBox();
		engedelyezoBeosztasaComboBox = new JdvQueryComboBox();

		setTitle("Belső adatszolgáltatás teljesítéséhez szükséges adatok felvitele");
		setName("BA_11"); // NOI18N
		// Enter pressed on the frame runs the same search path as the Keres button.
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {
				formKeyPressed(evt);
			}
		});

		statusBar.setFrame("BA_11");
		statusBar.setName("statusBar"); // NOI18N
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		panel.setLayout(new BorderLayout());

		keresButton.setText("Keres");
		// The frame's own actionPerformed has an empty branch, so the search itself runs in the
		// second, anonymous listener.
		keresButton.addActionListener(this);
		keresButton.setMnemonic(KeyEvent.VK_E);
		keresButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				keresButtonActionPerformed(evt);
			}
		});
		gombPanel.add(keresButton);

		torolButton.setText("Mezőket töröl");
		torolButton.addActionListener(this);
		torolButton.setMnemonic(KeyEvent.VK_M);
		torolButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				torolButtonActionPerformed(evt);
			}
		});
		gombPanel.add(torolButton);
		gombPanel.add(buttonVissza);

		gombPanel.add(buttonKilep);

		gombPanel.add(buttonHelp);

		panel.add(gombPanel, BorderLayout.SOUTH);

		kozepPanel.setLayout(new BorderLayout());

		dummyLabel2.setText(" ");
		alsoPanel.add(dummyLabel2);

		kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

		dummyLabel1.setText(" ");
		felsoPanel.add(dummyLabel1);

		kozepPanel.add(felsoPanel, BorderLayout.NORTH);

		adatPanel.setPreferredSize(new Dimension(800, 600));
		adatPanel.setLayout(null);

		mepTextField.setText(" ");
		adatPanel.add(mepTextField);
		mepTextField.setBounds(40, 40, 400, 25);

		szervezetTextField.setText(" ");
		adatPanel.add(szervezetTextField);
		szervezetTextField.setBounds(40, 110, 400, 25);

		iktatoszamTextField.setText(" ");
		// The reference number field is capped at 40 characters and the reason field below at 30,
		// whatever the server column allows.
		iktatoszamTextField.setMaxNrOfChars(40);
		iktatoszamTextField.setPreferredSize(new Dimension(88, 25));
		adatPanel.add(iktatoszamTextField);
		iktatoszamTextField.setBounds(480, 110, 260, 25);

		indokTextField.setText(" ");
		indokTextField.setPreferredSize(new Dimension(400, 25));
		indokTextField.setMaxNrOfChars(30);
		adatPanel.add(indokTextField);
		indokTextField.setBounds(40, 180, 400, 25);
		adatPanel.add(datumDatePanel);
		datumDatePanel.setBounds(480, 280, 89, 26);

		// The group makes TAJ and BSZJ mutually exclusive, and keresButtonActionPerformed branches
		// on which one is selected.
		tajBszjButtonGroup.add(TajRadioButton);
		TajRadioButton.setSelected(true);
		TajRadioButton.setText("Keresés a TAJ nyilvántartásból");
		adatPanel.add(TajRadioButton);
		TajRadioButton.setBounds(300, 380, 300, 27);

		tajBszjButtonGroup.add(BszjRadioButton);

		BszjRadioButton.setText("Keresés a BSZJ nyilvántartásból");
		adatPanel.add(BszjRadioButton);
		BszjRadioButton.setBounds(300, 410, 300, 27);
		jdvLabel1.setText("Igazgatási szerv megnevezése");
		adatPanel.add(jdvLabel1);
		jdvLabel1.setBounds(40, 10, 200, 19);

		jdvLabel2.setText("Szervezet, szervezeti egység megnevezése");
		adatPanel.add(jdvLabel2);
		jdvLabel2.setBounds(40, 80, 290, 19);

		// Labels starting with an asterisk mark the fields that mezoKontrol requires.
		jdvLabel3.setText("*Belső iktatószám");
		adatPanel.add(jdvLabel3);
		jdvLabel3.setBounds(480, 80, 130, 19);

		jdvLabel4.setText("*Lekérdezés indoka");
		adatPanel.add(jdvLabel4);
		jdvLabel4.setBounds(40, 150, 140, 19);

		jdvLabel5.setText("Az adatszolgáltatást engedélyező vezető");
		jdvLabel5.setFont(new Font("SansSerif", Font.BOLD, 14));
		adatPanel.add(jdvLabel5);
		jdvLabel5.setBounds(40, 220, 300, 19);

		jdvLabel6.setText("*Neve");
		adatPanel.add(jdvLabel6);
		jdvLabel6.setBounds(40, 250, 50, 19);

		jdvLabel7.setText("*Beosztása");
		adatPanel.add(jdvLabel7);
		jdvLabel7.setBounds(245, 250, 80, 19);

		jdvLabel8.setText("*Engedélyezés dátuma");
		adatPanel.add(jdvLabel8);
		jdvLabel8.setBounds(480, 250, 160, 19);

		// Editable, so the user can type a name missing from the loaded history; insert and
		// mezoKontrol read the editor text, not the selected list item.
		engedelyezoNeveComboBox.setEditable(true);
		adatPanel.add(engedelyezoNeveComboBox);
		engedelyezoNeveComboBox.setBounds(40, 280, 200, 25);

		engedelyezoBeosztasaComboBox.setEditable(true);
		adatPanel.add(engedelyezoBeosztasaComboBox);
		engedelyezoBeosztasaComboBox.setBounds(245, 280, 190, 25);

		kozepPanel.add(adatPanel, BorderLayout.CENTER);

		panel.add(kozepPanel, BorderLayout.CENTER);

		getContentPane().add(panel, BorderLayout.CENTER);

	}// </editor-fold>//

	/**
	 * Clears only the four request inputs; unlike setAlapAdatok it keeps the approval date and the
	 * header fields.
	 */
	private void torolButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_torolButtonActionPerformed

		iktatoszamTextField.setText(null);
		indokTextField.setText(null);

		engedelyezoNeveComboBox.setSelectedItem("");
		engedelyezoBeosztasaComboBox.setSelectedItem("");

		iktatoszamTextField.requestFocus();
	}// GEN-LAST:event_torolButtonActionPerformed

	private void keresButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_keresButtonActionPerformed

		// Because of the short-circuit &&, mezoKontrol runs only for the selected branch, so at
		// most one set of messages appears. If neither button is selected, nothing happens.
		if (TajRadioButton.isSelected() && mezoKontrol()) {

			insert();
			// insert clears atiId after showing its own error, so this return stops a child frame
			// opening for a record that was not saved.
			if (getAtiId() == null) {
				return;
			}

			// createChildFrame is given the class name as a string, and the cast holds only if it
			// returns an instance of that class.
			TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");

			taj101.setHivasiMod(6);
			taj101.setVisible(true);

		} else if (BszjRadioButton.isSelected() && mezoKontrol()) {
			insert();
			if (getAtiId() == null) {
				return;
			}

			BA_22 ba_22 = (BA_22) createChildFrame("pelrerio.ta2.kabacsa.client.BA_22");

			ba_22.setVisible(true);
		}
	}// GEN-LAST:event_keresButtonActionPerformed

	/**
	 * Saves a new record that mixes fixed values (type "1", "I" flags, a single-space external
	 * reference, no adiId) with the user's inputs. The current user is both creator and modifier.
	 * Any exception inside, including a null combo editor item, ends in the catch block.
	 */
	private void insert() {
		try {

			String bejegyzesTipus = "1";
			String kiadhato = "I";
			String hivatkozasKulso = " ";
			String hivatkozasBelso = iktatoszamTextField.getText();// Ez a belső iktatószám
			String lekerdezesCelja = indokTextField.getText();
			String engedelyezveBoo = "I";
			// Takes the typed editor text so that a newly entered name is saved.
			String engedelyezoNeve = engedelyezoNeveComboBox.getEditor().getItem().toString();
			String beosztas = engedelyezoBeosztasaComboBox.getEditor().getItem().toString();
			JdvDate engedelyzesDatum = datumDatePanel.getDate();
			JdvNumber letrehozo = JdvClientSystem.getAktualisFelhasznalo().getId();
			JdvNumber modosito = letrehozo;
			JdvNumber adiId = null;
			String lezarva = "I";

			AdatszolgaltatasokBf bf = new AdatszolgaltatasokBfClient();
			AdatszolgaltatasokRec rec = bf.insertAdaszolgaltatasok(bejegyzesTipus, kiadhato, hivatkozasKulso,
					hivatkozasBelso, lekerdezesCelja, engedelyezveBoo, engedelyezoNeve, beosztas, engedelyzesDatum,
					letrehozo, modosito, adiId, lezarva);

			setAtiId(rec.getId());

		} catch (Exception e) {
			// On failure the error is logged and shown, and atiId is cleared.
			setAtiId(null);
			log.error(e);
			JdvMessage.errorMsg(BA_11.this, 1025);
		}

	}

	/**
	 * ENTER
	 * 
	 * @param evt
	 */
	private void formKeyPressed(KeyEvent evt) {// GEN-FIRST:event_formKeyPressed
		// Passing null is fine, because keresButtonActionPerformed never reads its event.
		switch (evt.getKeyCode()) {
		case KeyEvent.VK_ENTER:
			keresButtonActionPerformed(null);
			break;
		default:
			break;
		}

	}// GEN-LAST:event_formKeyPressed

	@Override
	public void actionPerformed(ActionEvent evt) {
		String command = evt.getActionCommand();

		if (command.equals("")) {

		}
	}

	private void startLoad() {

		setAlapAdatok();
	}

	/**
	 * Suggests the distinct approver names from earlier records whose MODOSITO is the current
	 * user's id, so each user sees only their own history. A load failure is only logged, and the
	 * list then stays empty while typing still works.
	 */
	private void initEngedelyezoNeveComboBox() {
		engedelyezoNeveComboBox.setSql(
				"select distinct ENGEDELYEZO_NEVE from TAJ_ATI_ADATSZOLGALTATASOK where MODOSITO="
						+ JdvClientSystem.getAktualisFelhasznalo().getId()
						+ " order by ENGEDELYEZO_NEVE");
		try {
			engedelyezoNeveComboBox.loadHits();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("initEngedelyezoNeveComboBox: " + e.toString());
		}
	}

	/**
	 * Same pattern as the name combo, built over the BEOSZTAS column.
	 */
	private void initEngedelyezoBeosztasaComboBox() {
		engedelyezoBeosztasaComboBox.setSql(
				"select distinct BEOSZTAS from TAJ_ATI_ADATSZOLGALTATASOK where MODOSITO="
						+ JdvClientSystem.getAktualisFelhasznalo().getId() + " order by BEOSZTAS");

		try {
			engedelyezoBeosztasaComboBox.loadHits();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("initEngedelyezoBeosztasaComboBox: " + e.toString());
		}
	}

	/**
	 * Header fields come from the current user and are disabled, so they are shown but cannot be
	 * edited. Clearing the inputs here replaces the single-space texts set in initComponents.
	 */
	private void setAlapAdatok() {

		setLabels(JdvClientSystem.getAktualisFelhasznalo());

		mepTextField.setEnabled(false);
		szervezetTextField.setEnabled(false);
		iktatoszamTextField.setText(null);
		indokTextField.setText(null);

		engedelyezoNeveComboBox.setSelectedItem("");
		engedelyezoBeosztasaComboBox.setSelectedItem("");

		datumDatePanel.setDatum(new JdvDate(new Date()));

		iktatoszamTextField.requestFocus();
	}

	/**
	 * A null user clears both header fields instead of failing.
	 */
	public void setLabels(FelhasznaloInfo fi) {
		if (fi == null) {
			szervezetTextField.setText(null);
			mepTextField.setText(null);
		} else {
			szervezetTextField.setText(fi.getSzervezetNev());
			// The header shows the name looked up for the user's code, not the code itself.
			mepTextField.setText(getMepNev(fi.getMepKod()));
		}

	}

	/**
	 * Returns an empty string when the lookup throws, after showing the error, so the header field
	 * is left blank.
	 */
	private String getMepNev(String mepkod) {
		String mepnev = "";
		try {
			AdatszolgaltatasokBfClient bf = new AdatszolgaltatasokBfClient();
			mepnev = bf.getMepNev(mepkod);
		}

		catch (Exception exc) {
			JdvMessage.errorMsg(this, "getMepNev() hiba:" + exc.toString());
		}
		return mepnev;
	}

	public JdvNumber getAtiId() {
		return atiId;
	}

	public void setAtiId(JdvNumber newAtiId) {
		atiId = newAtiId;
	}

	/**
	 * Kötelező mezők és az engedélyezés dátumának ellenőrzése
	 * 
	 * @return boolean
	 */
	public boolean mezoKontrol() {

		if ((iktatoszamTextField.isEmpty())) {
			JdvMessage.infoMsg(this, "Hiányzik a megkeresés iktatószáma ");
			iktatoszamTextField.requestFocus();
			return false;
		}
		if ((indokTextField.isEmpty())) {
			JdvMessage.infoMsg(this, "Hiányzik a lekérdezés indoka ");
			indokTextField.requestFocus();
			return false;
		}
		if (engedelyezoNeveComboBox.getEditor().getItem().toString().trim().length() == 0) {
			JdvMessage.infoMsg(this, "Hiányzik az elrendelő neve ");
			engedelyezoNeveComboBox.requestFocus();
			return false;
		}
		if (engedelyezoBeosztasaComboBox.getEditor().getItem().toString().trim().length() == 0) {
			JdvMessage.infoMsg(this, "Hiányzik az elrendelő beosztása ");
			engedelyezoBeosztasaComboBox.requestFocus();
			return false;
		}

		// *****************************************************************************
		// Engedélyezés dátumának kontrollja
		if (!datumDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100);
			datumDatePanel.requestFocustoFirstField();
			return false;
		}

		if (datumDatePanel.isEmpty()) {
			JdvMessage.errorMsg(this, 100, " Üres a dátum mező");
			datumDatePanel.requestFocustoFirstField();
			return false;
		}

		// A positive result means a date after today, which is rejected; today's date itself
		// passes.
		if (datumDatePanel.compareToToday() > 0) {
			JdvMessage.errorMsg(this, 1069); // Mai napnál későbbi dátum
			datumDatePanel.requestFocustoFirstField();
			return false;
		}

		return true;
	}

	/**
	 * Only a URF01_1_1 parent is handled; with any other parent this call changes nothing. The
	 * record id comes from the parent. The header texts from the parent overwrite the values the
	 * constructor took from the logged-in user.
	 */
	@Override
	public void setUserdefinedOperation(int i) {
		switch (i) {
		// Hívás más modulból
		case OPERATION_KULSOHIVAS:
			if (getParentFrame() instanceof URF01_1_1) {
				// Locks the inputs before loading; Vissza and Help stay enabled, so the user can
				// still leave the read-only view.
				enableFields(false);
				URF01_1_1 parent = (URF01_1_1) getParentFrame();
				adatBetoltes(parent.getAdatszolgaltatasokId());
				mepTextField.setText(parent.getIgazgatasiSzerv());
				szervezetTextField.setText(parent.getSzervezetiEgyseg());
				setTitle("Belső adatszolgáltatás teljesítéséhez szükséges adatok");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The parameter shadows the field, so loading does not change the stored atiId. On failure the
	 * exception message is shown and the fields keep the values set by setAlapAdatok.
	 */
	private void adatBetoltes(JdvNumber atiId) {
		try {
			AdatszolgaltatasokBf client = new AdatszolgaltatasokBfClient();
			AdatszolgaltatasokRec rec = client.getAdatszolgaltatasok(atiId);

			iktatoszamTextField.setText(rec.getHivatkozasBelso());
			indokTextField.setText(rec.getLekerdezesCelja());
			engedelyezoNeveComboBox.setSelectedItem(rec.getEngedelyezoNeve());
			engedelyezoBeosztasaComboBox.setSelectedItem(rec.getBeosztas());
			datumDatePanel.setDatum(rec.getEngedelyzesDatum());

		} catch (Exception exc) {
			JdvMessage.errorMsg(this, exc.getMessage());
		}
	}

	/**
	 * Covers every input, both radio buttons and the Keres, Mezőket töröl and Kilép buttons, but
	 * not Vissza or Help.
	 */
	private void enableFields(boolean enable) {
		mepTextField.setEnabled(enable);
		szervezetTextField.setEnabled(enable);
		iktatoszamTextField.setEnabled(enable);
		indokTextField.setEnabled(enable);
		datumDatePanel.setEnabled(enable);

		keresButton.setEnabled(enable);
		torolButton.setEnabled(enable);
		buttonKilep.setEnabled(enable);

		TajRadioButton.setEnabled(enable);
		BszjRadioButton.setEnabled(enable);

		engedelyezoNeveComboBox.setEnabled(enable);
		engedelyezoBeosztasaComboBox.setEnabled(enable);
	}

}

/*
 * Builds a Swing window that loads one person's BM connection data by TAJ number and lets the user
 * change the code-request and sync-request flags or delete the BM code. The TAJ number is typed in
 * or picked in a TAJ101 child frame. That frame's choice arrives through setTajszam and is copied
 * into the field when the frame closes. Search locks the TAJ input, fills the read-only fields
 * from getBmAdatok and enables Rögzít, and save and delete send the number held in that field.
 * After a successful save or delete the event is logged and the record is reloaded by running the
 * search again. The two checkboxes are kept consistent with whether the BM code field is empty.
 */
package pelrerio.ta2.bm.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bm.BmAdatokRec;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;
import pelrerio.ta2.lekerdezes.client.TAJ101;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * A BM kapcsolati kód ellenőrzésére szolgáló ablakosztály
 */
public class BM_01 extends KrtMenuModulFrame
		implements ActionListener, LekerdezesInterface {

	private static final Category log = Category.getInstance(BM_01.class);
	/**
	 * Remote client used both for the lookup in clickKeres and for the flag save in clickRogzit;
	 * the delete goes through kereses instead.
	 */
	private BMKapcsolatBfClient bmKapcsolatBf = new BMKapcsolatBfClient();
	private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
	/**
	 * Writes the person event entries made by naplo after a successful save or delete.
	 */
	private NaplozasClient naplozas = new NaplozasClient();
	/**
	 * Holds the TAJ number handed back by the search child frame. formWindowClosed sets it to null
	 * after copying it, so null means nothing was handed over since the last close. Before the
	 * first close it is an empty string, so a first close without a choice writes empty text into
	 * the field instead of showing the no-hit message.
	 */
	private String tajSzam = "";
	/**
	 * Last record loaded by clickKeres. It starts as an empty record and becomes null when a
	 * lookup finds nobody. clickRogzit reads its jogcim code, and Rögzít is only enabled in the
	 * branch where a lookup returned a record.
	 */
	private BmAdatokRec bmAdatok = new BmAdatokRec();
	private JdvTextField BMkapcsolatiKodField;
	private JdvLabel BMkapcsolatikodLabel;
	private JdvCheckBox KKKeresCheckBox;
	private JdvLabel KeresesiFeltLabel;
	private JdvLabel KeresesiFeltLabel1;
	private JdvTextField ONYKapcsolatiKodField1;
	private JdvLabel ONYkapcsolatLabel;
	private JdvLabel ONYkapcsolatiKodLabel;
	private JdvPanel OldalPanel;
	private JdvPanel TalalatiListaPanel;
	private JdvTextField anyjaNeveField;
	private JdvLabel anyjaNeveLabel;
	private JdvButton buttonBMTorles;
	private JdvPanel buttonPanel;
	private JdvPanel dataPanel;
	private JdvButton keresButton;
	private JdvButtonKilep kilepButton;
	private JdvPanel mainPanel;
	private JdvButton mezoketTorolButton;
	private JdvLabel nevLabel;
	private JdvButton rogzitButton;
	private JdvStatusBarPanel statusBar;
	private JdvLabel szemelyAdataLabel;
	private JdvLabel szemelyLabel1;
	private JdvCheckBox szinkronkeresCheckBox;
	private JdvTextField szulHelyField;
	private JdvLabel szulHelyLabel1;
	private JdvDatePanel szulIdoDatePanel;
	private JdvLabel szulIdoLabel;
	private JdvTextField tajErvtelensegField;
	private JdvLabel tajErvtelesegLabel;
	private JdvTextField tajJogcimField;
	private JdvLabel tajJogcimLabel;
	private JdvButton tajKeresesButton;
	private JdvLabel tajLabel2;
	private JdvTextField tajSzamField;
	private JdvLabel utolsoKapcsolatLabel;
	private JdvTextField viseltNevField;

	/**
	 * Creates new form
	 */
	public BM_01() {
		initComponents();
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		// Every component is created first, then configured and placed below. The four command
		// buttons register this frame as their action listener here, so actionPerformed can
		// dispatch on them.
		this.mainPanel = new JdvPanel();
		this.dataPanel = new JdvPanel();
		this.OldalPanel = new JdvPanel();
		this.TalalatiListaPanel = new JdvPanel();
		this.ONYkapcsolatLabel = new JdvLabel();
		this.szinkronkeresCheckBox = new JdvCheckBox();
		this.KKKeresCheckBox = new JdvCheckBox();
		this.szemelyLabel1 = new JdvLabel();
		this.ONYkapcsolatiKodLabel = new JdvLabel();
		this.viseltNevField = new JdvTextField();
		this.BMkapcsolatikodLabel = new JdvLabel();
		this.BMkapcsolatiKodField = new JdvTextField();
		this.szemelyAdataLabel = new JdvLabel();
		this.nevLabel = new JdvLabel();
		this.ONYKapcsolatiKodField1 = new JdvTextField();
		this.szulIdoLabel = new JdvLabel();
		this.szulHelyField = new JdvTextField();
		this.anyjaNeveLabel = new JdvLabel();
		this.anyjaNeveField = new JdvTextField();
		this.szulHelyLabel1 = new JdvLabel();
		this.szulIdoDatePanel = new JdvDatePanel();
		this.tajJogcimLabel = new JdvLabel();
		this.tajJogcimField = new JdvTextField();
		this.tajErvtelesegLabel = new JdvLabel();
		this.tajErvtelensegField = new JdvTextField();
		this.buttonPanel = new JdvPanel();
		this.keresButton = new JdvButton();
		this.keresButton.addActionListener(this);
		this.mezoketTorolButton = new JdvButton();
		this.mezoketTorolButton.addActionListener(this);
		this.rogzitButton = new JdvButton();
		this.rogzitButton.addActionListener(this);
		this.buttonBMTorles = new JdvButton();
		this.buttonBMTorles.addActionListener(this);
		this.kilepButton = new JdvButtonKilep();
		this.KeresesiFeltLabel = new JdvLabel();
		this.tajSzamField = new JdvTextField();
		this.tajKeresesButton = new JdvButton();
		this.tajLabel2 = new JdvLabel();
		this.utolsoKapcsolatLabel = new JdvLabel();
		this.KeresesiFeltLabel1 = new JdvLabel();
		this.statusBar = new JdvStatusBarPanel();




		setTitle("BM kapcsolat ellenőrzés");
		setName("BM_01"); // NOI18N

		mainPanel.setLayout(new BorderLayout());

		dataPanel.setLayout(new BorderLayout());

		OldalPanel.setPreferredSize(new Dimension(790, 200));
		// Null layout: every child below is placed with setBounds in absolute pixels, so moving
		// one component means editing its coordinates by hand.
		OldalPanel.setLayout(null);

		TalalatiListaPanel.setForeground(new Color(240, 240, 240));
		TalalatiListaPanel.setPreferredSize(new Dimension(790, 280));
		TalalatiListaPanel.setLayout(null);

		ONYkapcsolatLabel.setText("ÖNY kapcsolat");
		ONYkapcsolatLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		TalalatiListaPanel.add(ONYkapcsolatLabel);
		ONYkapcsolatLabel.setBounds(380, 170, 310, 20);

		this.szinkronkeresCheckBox.setText("Szinkronkérés beállítva");
		this.szinkronkeresCheckBox.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent evt) {
				szinkronkeresCheckBoxMousePressed(evt);
			}
		});
		this.szinkronkeresCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				szinkronkeresCheckBoxActionPerformed(evt);
			}
		});
		TalalatiListaPanel.add(this.szinkronkeresCheckBox);
		this.szinkronkeresCheckBox.setBounds(20, 280, 230, 27);

		KKKeresCheckBox.setText("Kapcsolati kódkérés beállítva");
		KKKeresCheckBox.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent evt) {
				KKKeresCheckBoxMousePressed(evt);
			}
		});
		KKKeresCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				KKKeresCheckBoxActionPerformed(evt);
			}
		});
		TalalatiListaPanel.add(KKKeresCheckBox);
		KKKeresCheckBox.setBounds(20, 240, 230, 27);

		szemelyLabel1.setText("Személyrekord BM kapcsolat állapota");
		szemelyLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		TalalatiListaPanel.add(szemelyLabel1);
		szemelyLabel1.setBounds(10, 170, 400, 19);

		ONYkapcsolatiKodLabel.setText("ÖNY kapcsolati kód:");
		TalalatiListaPanel.add(ONYkapcsolatiKodLabel);
		ONYkapcsolatiKodLabel.setBounds(380, 200, 130, 19);

		viseltNevField.setEnabled(false);
		viseltNevField.setMaxNrOfChars(100);
		viseltNevField.setPreferredSize(new Dimension(100, 24));
		TalalatiListaPanel.add(viseltNevField);
		viseltNevField.setBounds(120, 40, 250, 24);

		BMkapcsolatikodLabel.setText("BM kapcsolati kód:");
		TalalatiListaPanel.add(BMkapcsolatikodLabel);
		BMkapcsolatikodLabel.setBounds(20, 200, 130, 19);

		// Read-only display of the loaded BM code. Whether its text is empty is the only test the
		// checkbox handlers and the delete button use to decide whether the person has a BM code.
		BMkapcsolatiKodField.setEnabled(false);
		BMkapcsolatiKodField.setMaxNrOfChars(9);
		BMkapcsolatiKodField.setOnlyNumber(true);
		BMkapcsolatiKodField.setPreferredSize(new Dimension(100, 24));
		TalalatiListaPanel.add(BMkapcsolatiKodField);
		BMkapcsolatiKodField.setBounds(160, 200, 170, 24);

		szemelyAdataLabel.setText("Személy adatai");
		szemelyAdataLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		TalalatiListaPanel.add(szemelyAdataLabel);
		szemelyAdataLabel.setBounds(10, 10, 220, 19);

		nevLabel.setText("Viselt név:");
		TalalatiListaPanel.add(nevLabel);
		nevLabel.setBounds(20, 40, 90, 19);

		ONYKapcsolatiKodField1.setEnabled(false);
		ONYKapcsolatiKodField1.setMaxNrOfChars(9);
		ONYKapcsolatiKodField1.setOnlyNumber(true);
		ONYKapcsolatiKodField1.setPreferredSize(new Dimension(100, 24));
		TalalatiListaPanel.add(ONYKapcsolatiKodField1);
		ONYKapcsolatiKodField1.setBounds(520, 200, 170, 24);

		szulIdoLabel.setText("Születési idő:");
		TalalatiListaPanel.add(szulIdoLabel);
		szulIdoLabel.setBounds(390, 80, 90, 19);

		szulHelyField.setEnabled(false);
		szulHelyField.setMaxNrOfChars(100);
		szulHelyField.setPreferredSize(new Dimension(100, 24));
		TalalatiListaPanel.add(szulHelyField);
		szulHelyField.setBounds(120, 80, 250, 24);

		anyjaNeveLabel.setText("Anyja neve:");
		TalalatiListaPanel.add(anyjaNeveLabel);
		anyjaNeveLabel.setBounds(390, 40, 90, 19);

		anyjaNeveField.setEnabled(false);
		anyjaNeveField.setMaxNrOfChars(100);
		anyjaNeveField.setPreferredSize(new Dimension(100, 24));
		TalalatiListaPanel.add(anyjaNeveField);
		anyjaNeveField.setBounds(500, 40, 250, 24);

		szulHelyLabel1.setText("Születési hely:");
		TalalatiListaPanel.add(szulHelyLabel1);
		szulHelyLabel1.setBounds(20, 80, 90, 19);

		szulIdoDatePanel.setEnabled(false);
		TalalatiListaPanel.add(szulIdoDatePanel);
		szulIdoDatePanel.setBounds(500, 80, 89, 26);

		tajJogcimLabel.setText("TAJ jogcíme:");
		TalalatiListaPanel.add(tajJogcimLabel);
		tajJogcimLabel.setBounds(20, 120, 90, 19);

		tajJogcimField.setEnabled(false);
		tajJogcimField.setMaxNrOfChars(100);
		tajJogcimField.setPreferredSize(new Dimension(100, 24));
		TalalatiListaPanel.add(tajJogcimField);
		tajJogcimField.setBounds(120, 120, 250, 24);

		tajErvtelesegLabel.setText("Érvénytelenség:");
		TalalatiListaPanel.add(tajErvtelesegLabel);
		tajErvtelesegLabel.setBounds(390, 120, 120, 19);

		tajErvtelensegField.setEnabled(false);
		tajErvtelensegField.setMaxNrOfChars(100);
		tajErvtelensegField.setPreferredSize(new Dimension(100, 24));
		TalalatiListaPanel.add(tajErvtelensegField);
		tajErvtelensegField.setBounds(500, 120, 250, 24);

		OldalPanel.add(TalalatiListaPanel);
		// These bounds, not the 280-pixel preferred height, decide what shows: at 350 pixels high
		// the panel still fits the sync checkbox at y 280 to 307.
		TalalatiListaPanel.setBounds(0, 130, 784, 350);

		this.keresButton.setMnemonic('M');
		this.keresButton.setText("Keresés");
		this.keresButton.setPreferredSize(new Dimension(120, 25));
		buttonPanel.add(this.keresButton);

		this.mezoketTorolButton.setMnemonic('M');
		this.mezoketTorolButton.setText("Mezőket töröl");
		this.mezoketTorolButton.setPreferredSize(new Dimension(120, 25));
		buttonPanel.add(this.mezoketTorolButton);

		this.rogzitButton.setMnemonic('M');
		this.rogzitButton.setText("Rögzít");
		// Disabled until a lookup succeeds; clickKeres enables it and clickMezoketTorol disables
		// it again.
		this.rogzitButton.setEnabled(false);
		this.rogzitButton.setPreferredSize(new Dimension(100, 25));
		buttonPanel.add(this.rogzitButton);

		this.buttonBMTorles.setMnemonic('K');
		this.buttonBMTorles.setText("BM kapcsolat törlés");
		this.buttonBMTorles.setPreferredSize(new Dimension(155, 25));
		buttonPanel.add(this.buttonBMTorles);

		buttonPanel.add(this.kilepButton);

		OldalPanel.add(buttonPanel);
		buttonPanel.setBounds(0, 495, 792, 40);

		KeresesiFeltLabel.setText("Keresési feltételek megadása");
		KeresesiFeltLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		OldalPanel.add(KeresesiFeltLabel);
		KeresesiFeltLabel.setBounds(10, 60, 220, 19);

		// The only search input, limited to 9 digits. validFrame requires it to be non-empty, and
		// save, delete and logging all send its text.
		tajSzamField.setMaxNrOfChars(9);
		tajSzamField.setOnlyNumber(true);
		tajSzamField.setPreferredSize(new Dimension(100, 24));
		OldalPanel.add(tajSzamField);
		tajSzamField.setBounds(160, 90, 100, 24);

		tajKeresesButton.setMnemonic('T');
		tajKeresesButton.setText("TAJ keresés");
		tajKeresesButton.setPreferredSize(new Dimension(103, 25));
		tajKeresesButton.addActionListener(this);
		OldalPanel.add(tajKeresesButton);
		tajKeresesButton.setBounds(280, 90, 110, 25);

		tajLabel2.setText("TAJ szám:");
		OldalPanel.add(tajLabel2);
		tajLabel2.setBounds(20, 90, 90, 19);
		OldalPanel.add(utolsoKapcsolatLabel);
		utolsoKapcsolatLabel.setBounds(270, 120, 240, 20);

		KeresesiFeltLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		KeresesiFeltLabel1.setText("BM kapcsolati kódkérés/szinkronkérés jelzés állítás");
		KeresesiFeltLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		OldalPanel.add(KeresesiFeltLabel1);
		KeresesiFeltLabel1.setBounds(0, 10, 790, 19);

		dataPanel.add(OldalPanel, BorderLayout.CENTER);

		// Uses the frame name set at the top of this method, so this call must stay after setName.
		statusBar.setFrame(this.getName());

		dataPanel.add(statusBar, BorderLayout.SOUTH);

		this.mainPanel.add(dataPanel, BorderLayout.CENTER);

		getContentPane().add(mainPanel, BorderLayout.CENTER);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres an 800x600 frame. On a 1920x1080 screen the origin is ((1920-800)/2,
		// (1080-600)/2) = (560, 240), and a screen smaller than 800x600 gives a negative origin.
		setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
	}

	/**
	 * Only the mouse-press handler shows a message, so a keyboard toggle on a person without a BM
	 * code is reverted here with no feedback but the box staying off.
	 */
	private void szinkronkeresCheckBoxActionPerformed(ActionEvent evt) {
		if ("".equals(this.BMkapcsolatiKodField.getText())) {
			this.szinkronkeresCheckBox.setSelected(false);
		}
	}

	/**
	 * Mirror of the sync rule: a non-empty BM code means the code-request flag must stay off. For
	 * example, after a lookup shows BM code 12345 the box cannot be left ticked, and clickRogzit
	 * then sends false for it.
	 */
	private void KKKeresCheckBoxActionPerformed(ActionEvent evt) {
		if (!"".equals(this.BMkapcsolatiKodField.getText())) {
			this.KKKeresCheckBox.setSelected(false);
		}
	}

	private void KKKeresCheckBoxMousePressed(MouseEvent evt) {
		// This runs on mouse press, before the click toggles the box. A person who already has a
		// BM code cannot have the code-request flag set, so the box is forced back to unselected.
		// The action handler clears the box again after the toggle, for mouse and keyboard alike.
		if (!"".equals(this.BMkapcsolatiKodField.getText())) {
			JdvMessage.infoMsg(this, "Kapcsolati kóddal rendelkező személyre a KK kérés nem állítható be! "
										+ "Először törölje a kapcsolati kódot!");
			this.KKKeresCheckBox.setSelected(false);
		}
	}

	private void szinkronkeresCheckBoxMousePressed(MouseEvent evt) {
		// This is the reverse of the code-request rule. A sync request needs an existing BM code,
		// so an empty code field clears the box. The check runs on mouse press and again after the toggle.
		if ("".equals(this.BMkapcsolatiKodField.getText())) {
			JdvMessage.infoMsg(this, "Kapcsolati kód nélküli személyre a szinkronkérés nem állítható be!");
			this.szinkronkeresCheckBox.setSelected(false);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Dispatch compares the event's action command with each button's action command rather
		// than checking the event source, so two buttons with the same command would both land in
		// the first matching branch below.
		String command = event.getActionCommand();
		String keres = keresButton.getActionCommand();
		String mezoketTorol = mezoketTorolButton.getActionCommand();
		String tajKereses = tajKeresesButton.getActionCommand();
		String rogzit = rogzitButton.getActionCommand();
		String bmKKTorles = buttonBMTorles.getActionCommand();

		if (command.equals(keres)) {
			// Only search is gated by validFrame. Delete checks for a BM code itself, and save
			// relies on Rögzít being enabled only after a lookup.
			if (validFrame()) {
				clickKeres();
			}
		} else if (command.equals(mezoketTorol)) {
			clickMezoketTorol();
		} else if (command.equals(rogzit)) {
			clickRogzit();
		} else if (command.equals(bmKKTorles)) {
			clickBMKapcsolatTorlese();
		} else if (command.equals(tajKereses)) {
			clickTajKereses();
		}
	}

	private void clickKeres() {
		// The TAJ input and picker are locked before the call and stay locked after a hit, so the
		// number later sent by save and delete belongs to the record on screen; only
		// clickMezoketTorol unlocks them.
		tajSzamField.setEnabled(false);
		tajKeresesButton.setEnabled(false);
		try {
			bmAdatok = bmKapcsolatBf.getBmAdatok(tajSzamField.getText());
			if (bmAdatok != null) {
				KKKeresCheckBox.setSelected(bmAdatok.isIsBmKKJelzesBekapcsolva());
				szinkronkeresCheckBox.setSelected(bmAdatok.isIsBmSzinkronJelzesBekapcsolva());
				ONYKapcsolatiKodField1.setText(bmAdatok.getOnyKK());
				// A BM code of 0 or less is shown as an empty field, which the checkbox rules and
				// clickBMKapcsolatTorlese read as having no code. For example, 0 gives "" and
				// 123456789 gives "123456789".
				if (bmAdatok.getBmKK() > 0) {
					BMkapcsolatiKodField.setText(String.valueOf(bmAdatok.getBmKK()));
				} else {
					BMkapcsolatiKodField.setText("");
				}
				viseltNevField.setEnabled(false);
				BMkapcsolatiKodField.setEnabled(false);
				viseltNevField.setText(bmAdatok.getViseltNev());
				anyjaNeveField.setText(bmAdatok.getAnyjaNev());
				szulHelyField.setText(bmAdatok.getSzulHely());
				szulIdoDatePanel.setDatum(bmAdatok.getSzulIdo());
				tajJogcimField.setText(bmAdatok.getTajJogcim());
				tajErvtelensegField.setText(bmAdatok.getTajErvtelenseg());
				// Search stays off while a record is loaded, so a new lookup first needs Mezőket
				// töröl, which also re-enables the TAJ input.
				keresButton.setEnabled(false);
				rogzitButton.setEnabled(true);
			} else {
				JdvMessage.errorMsg(this, "A megadott TAJ számmal személy nem található a rendszerben");
				// Resets the whole form, including the typed TAJ number, and unlocks the input for
				// another try.
				clickMezoketTorol();
			}
		} catch (Exception e) {
			// Any failure is only written to standard error with its stack trace; the user sees no
			// dialog.
			e.printStackTrace();
		}
	}

	private void clickBMKapcsolatTorlese() {
		// The delete stops here before any search, or for a person whose loaded BM code was 0 or
		// less, because both leave the field empty.
		if ("".equals(BMkapcsolatiKodField.getText())) {
			JdvMessage.errorMsg(this, "Nincs BM kapcsolati kód, így törlése nem kezdeményezhető");
			return;
		}
		try {
			if (JdvMessage.noYes(this, "Biztosan törölni kívánja a kapcsolati kódot?")) {
				// The delete is sent with the TAJ number from the locked field and the id of the
				// current user.
				kereses.bMKapcsolatTorles(tajSzamField.getText(),
										JdvClientSystem.getAktualisFelhasznalo().getId().intValue());
				JdvMessage.infoMsg(this, "A BM kapcsolat törlése sikeres! "
							+ "A KK kérés automatikusan beállításra került");
				// Logging and reload run only after the server call returned without a
				// JdvBfException. The reload then shows the flags as the server now has them,
				// including the code-request flag the message reports.
				naplo("71");
				clickKeres();
			}
		} catch (JdvBfException e) {
			// Only JdvBfException is caught here, and a declined confirmation skips the whole
			// block and changes nothing.
			JdvMessage.errorMsg(this, "A BM kapcsolat törlése nem sikerült!");
		}
	}

	private void clickRogzit() {
		// A person whose loaded TAJ jogcim code is "3" or "L" is refused before any server call,
		// whatever the checkbox states.
		if ("3".equals(bmAdatok.getTajJogcimKod())) {
			JdvMessage.errorMsg(this, "Biztosított külföldi jogcímmel rendelkező személynél "
							+ "a BM kapcsolati kód kérés/szinkronkérés nem beállítható!");
			return;
		} else if ("L".equals(bmAdatok.getTajJogcimKod())) {
			JdvMessage.errorMsg(this, "Egyszerűsített foglalkoztatott jogcímmel rendelkező személynél "
										+ "a BM kapcsolati kód kérés/szinkronkérés nem beállítható!");
			return;
		}
		try {
			// Both checkbox states are sent in one call, each as currently ticked, including the
			// one the user left unchanged.
			bmKapcsolatBf.rogzit(tajSzamField.getText(), KKKeresCheckBox.isSelected(),
								szinkronkeresCheckBox.isSelected());
			JdvMessage.infoMsg(this, "A BBM KK kérés/szinkronkérés jelzés módosítás sikerült");
			naplo("72");
			// Reloading after the save shows the stored flags and leaves the form locked with
			// search disabled, the same as after a lookup.
			clickKeres();
		} catch (Exception e) {
			JdvMessage.errorMsg(this, "Rögzítés nem sikerült: " + e.getMessage());
			e.printStackTrace();
		}
	}

	private void clickMezoketTorol() {
		// Returns the form to its start state: all values empty, both flags off, Rögzít off, and
		// search, TAJ input and TAJ picker enabled again. bmAdatok is left as it was.
		tajSzamField.setText("");
		KKKeresCheckBox.setSelected(false);
		szinkronkeresCheckBox.setSelected(false);
		ONYKapcsolatiKodField1.setText("");
		BMkapcsolatiKodField.setText("");
		viseltNevField.setText("");
		anyjaNeveField.setText("");
		szulHelyField.setText("");
		szulIdoDatePanel.setDatum("");
		tajJogcimField.setText("");
		tajErvtelensegField.setText("");
		rogzitButton.setEnabled(false);
		keresButton.setEnabled(true);
		tajSzamField.setEnabled(true);
		tajKeresesButton.setEnabled(true);
	}

	private void clickTajKereses() {
		// The child frame is created from a class name and cast to TAJ101, so the name must
		// resolve to that class.
		TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
		taj101.setHivasiMod(9);
		taj101.setVisible(true);
		// Only the close event is used here; whatever the child handed over through setTajszam is
		// read in formWindowClosed.
		taj101.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent evt) {
				formWindowClosed(evt);
			}
		});
	}

	private void formWindowClosed(WindowEvent evt) {
		if (tajSzam == null) {
			String jdvMessage = "Az indított keresésre nincs találat!";
			JdvMessage.infoMsg(this, jdvMessage);
			return;
		}
		// The field only receives the number. The user still has to press search. tajSzam is
		// cleared then, so a later lookup with no hit shows the no-hit message.
		tajSzamField.setText(tajSzam);
		tajSzam = null;
	}

	private boolean validFrame() {
		boolean isKeresheto = false;

		// A non-empty TAJ field is the only search condition. Its content is limited only by the
		// field's 9-digit, numbers-only setting.
		if (!tajSzamField.isEmpty()) {
			isKeresheto = true;
		}

		if (!isKeresheto) {
			JdvMessage.errorMsg(this, "Nincs érvényes keresési feltétel megadva!");
			return false;
		}

		return true;
	}

	private void naplo(String tipus) {
		try {
			// Application and user ids are read from JdvClientSystem at call time, for the session
			// that is current when the event is logged.
			int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
			int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
			// Logs an event of the given type ("71" after a delete, "72" after a save) for the TAJ
			// number in the field, with the fixed flag "I" and a null last argument.
			Vector result = naplozas.szemelyEsemeny(tajSzamField.getText(), alkId, felId, tipus,
					"I", null);
			String naploId = (String) result.get(2);
		} catch (JdvBfException jbe) {
			// A logging failure shows the server message but does not undo the save or delete that
			// already succeeded.
			JdvMessage.errorMsg(this, jbe.getMessage());
		}
	}

	@Override
	public void setTajszam(String tajszam) {
		// Receives a chosen TAJ number through LekerdezesInterface. The value only reaches the
		// field when the child frame closes.
		tajSzam = tajszam;
	}
}

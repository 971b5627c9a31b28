/*
 * A Swing form that collects a TAJ number, optional employer identifiers, a notification date
 * range, a case number, a collection reason and a query direction, then asks KeresesBfClient
 * either to run a new search or to look up an earlier one. Both paths first pass validFrame, store
 * the chosen direction in lekerdezesIranya and, on success, store the returned id in naploID, both
 * exposed through getters. The analysis button opens one of three child frames chosen by
 * lekerdezesIranya. A TAJ lookup child frame hands its hit back through setTajszam, and
 * formWindowClosed copies it into the TAJ field. Buttons are enabled and disabled so that a search
 * must come before analysis, and clearing the fields restores the starting state.
 */
package pelrerio.ta2.bszjabs.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * ABSZ bevallas es jarulek adatok lekerdezese BSZJ73 form.
 */
public class BSZJ73 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, ListSelectionListener,
		LekerdezesInterface {
	private static final Category log = Category.getInstance(BSZJ73.class);

	/**
	 * Buffer for a TAJ number handed over by setTajszam from the TAJ search frame;
	 * formWindowClosed copies it into the field and then sets it back to null, and
	 * clickKorabbiKereses also writes the typed TAJ here before opening BSZJ73_1.
	 */
	private String tajSzam;

	/**
	 * <ul>
	 * <li>Orszagos adatok</li>
	 * <li>ORS</li>
	 * </ul>
	 */
	public static final Object[] ORSZAGOS_ADATOK = new Object[] { "Országos adatok", "ORS" };

	/**
	 * Keresési business functionja.
	 */
	private KeresesBfClient keresesBf = new KeresesBfClient();
	/**
	 * Used only by validFrame for the CDV check of the typed TAJ number.
	 */
	private TajSzamClient tajszamc = new TajSzamClient();

	/**
	 * A naplóbejegyzés azonosítója.
	 */
	private BigDecimal naploID = null;
	/**
	 * 1 - 'BSZJ adatok hasonlítása járulékadatokhoz' 2 - 'Járulékadatok
	 * hasonlítása BSZJ adatokhoz' 3 - 'Összes adat megjelenítése'
	 */
	private int lekerdezesIranya;

	/**
	 * Creates new form BSZJ73
	 */
	public BSZJ73() {
		// initComponents must run first, because myInitComponents works on the buttons it creates;
		// reversing the order would dereference null fields.
		initComponents();
		myInitComponents();
	}

	private void myInitComponents() {
		// Analysis stays off until a search has produced an id in naploID and a value in
		// lekerdezesIranya.
		this.elemzesButton.setEnabled(false);

		// These three buttons are routed through actionPerformed; keresButton and
		// mezokTorleseButton are registered in initComponents instead.
		this.tajKeresButton1.addActionListener(this);
		this.elemzesButton.addActionListener(this);
		this.korabbiMegtekintButton.addActionListener(this);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		foPanel = new JdvPanel();
		adatPanel = new JdvPanel();
		felsoPanel = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		tajTextField = new JdvTextField();
		foglAdoszamLabel = new JdvLabel();
		nyilvSzamField = new JdvTextField();
		foglNyilvszamLabel = new JdvLabel();
		adoSzamField = new JdvTextField();
		tajKeresButton1 = new JdvButton();
		ugySzamField = new JdvTextField();
		legyujtesOkaField = new JdvTextField();
		foglAdoszamLabel2 = new JdvLabel();
		foglAdoszamLabel3 = new JdvLabel();
		bejelDatLabel = new JdvLabel();
		bejelDatTol = new JdvDatePanel();
		bejelDatTolLabel = new JdvLabel();
		bejelDatIg = new JdvDatePanel();
		bejelDatIgLabel = new JdvLabel();
		figyelemLabel1 = new JdvLabel();
		figyelemLabel2 = new JdvLabel();
		foglAdoszamLabel4 = new JdvLabel();
		lekerdezesIranyaComboBox = new JdvComboBox();
		figyelemLabel3 = new JdvLabel();
		buttonPanel = new JdvPanel();
		keresButton = new JdvButton();
		mezokTorleseButton = new JdvButton();
		elemzesButton = new JdvButton();
		korabbiMegtekintButton = new JdvButton();
		kilepButton = new JdvButtonKilep();
		statusBarPanel = new JdvStatusBarPanel();

		setTitle("ABS jogosultság lekérdezése");
		setName("bszj73"); // NOI18N

		foPanel.setLayout(new java.awt.BorderLayout());

		adatPanel.setLayout(new java.awt.BorderLayout());

		felsoPanel.setPreferredSize(new java.awt.Dimension(600, 430));
		// With a null layout every component is placed by its setBounds call, so a new field needs
		// explicit bounds or it will not appear.
		felsoPanel.setLayout(null);

		jdvLabel1.setText("TAJ szám:");
		felsoPanel.add(jdvLabel1);
		jdvLabel1.setBounds(50, 90, 240, 30);

		// The TAJ field accepts at most nine characters, digits only.
		tajTextField.setMaxNrOfChars(9);
		tajTextField.setOnlyNumber(true);
		tajTextField.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tajTextFieldActionPerformed(evt);
			}
		});
		felsoPanel.add(tajTextField);
		tajTextField.setBounds(290, 90, 90, 25);

		foglAdoszamLabel.setHorizontalAlignment(SwingConstants.LEFT);
		foglAdoszamLabel.setText("Foglalkoztató adószáma:");
		foglAdoszamLabel.setEnabled(false);
		felsoPanel.add(foglAdoszamLabel);
		foglAdoszamLabel.setBounds(50, 170, 240, 30);

		// Starts disabled, and clickMezokTorles also leaves it disabled, so in the shown code its
		// text stays as initialised and the parsed nyilvszam normally stays null.
		nyilvSzamField.setEnabled(false);
		nyilvSzamField.setMaxNrOfChars(11);
		nyilvSzamField.setOnlyNumber(true);
		nyilvSzamField.setPreferredSize(new java.awt.Dimension(20, 24));
		nyilvSzamField.setUpperCase(true);
		felsoPanel.add(nyilvSzamField);
		nyilvSzamField.setBounds(290, 130, 160, 24);

		foglNyilvszamLabel.setText("Foglalkoztató nyilvántartási száma:");
		foglNyilvszamLabel.setEnabled(false);
		felsoPanel.add(foglNyilvszamLabel);
		foglNyilvszamLabel.setBounds(50, 130, 240, 30);

		adoSzamField.setEnabled(false);
		adoSzamField.setMaxNrOfChars(15);
		adoSzamField.setOnlyNumber(true);
		adoSzamField.setPreferredSize(new java.awt.Dimension(20, 24));
		adoSzamField.setUpperCase(true);
		felsoPanel.add(adoSzamField);
		adoSzamField.setBounds(290, 170, 160, 24);

		tajKeresButton1.setMnemonic('R');
		tajKeresButton1.setText("TAJ keresés");
		felsoPanel.add(tajKeresButton1);
		tajKeresButton1.setBounds(400, 90, 110, 25);

		ugySzamField.setMaxNrOfChars(200);
		ugySzamField.setPreferredSize(new java.awt.Dimension(20, 24));
		ugySzamField.setUpperCase(true);
		felsoPanel.add(ugySzamField);
		ugySzamField.setBounds(290, 270, 370, 24);

		legyujtesOkaField.setMaxNrOfChars(200);
		legyujtesOkaField.setPreferredSize(new java.awt.Dimension(20, 24));
		legyujtesOkaField.setUpperCase(true);
		felsoPanel.add(legyujtesOkaField);
		legyujtesOkaField.setBounds(290, 310, 370, 24);

		foglAdoszamLabel2.setHorizontalAlignment(SwingConstants.LEFT);
		foglAdoszamLabel2.setText("Lekérdezés iránya:");
		felsoPanel.add(foglAdoszamLabel2);
		foglAdoszamLabel2.setBounds(50, 360, 240, 30);

		foglAdoszamLabel3.setHorizontalAlignment(SwingConstants.LEFT);
		foglAdoszamLabel3.setText("Lekérdezés ügyszáma:");
		felsoPanel.add(foglAdoszamLabel3);
		foglAdoszamLabel3.setBounds(50, 270, 240, 30);

		bejelDatLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatLabel.setText("Bejelentés dátuma");
		bejelDatLabel.setPreferredSize(new java.awt.Dimension(120, 20));
		felsoPanel.add(bejelDatLabel);
		bejelDatLabel.setBounds(50, 210, 120, 20);
		felsoPanel.add(bejelDatTol);
		bejelDatTol.setBounds(290, 210, 89, 26);

		bejelDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatTolLabel.setText("- tól");
		felsoPanel.add(bejelDatTolLabel);
		bejelDatTolLabel.setBounds(390, 210, 24, 20);
		felsoPanel.add(bejelDatIg);
		bejelDatIg.setBounds(440, 210, 89, 26);

		bejelDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatIgLabel.setText("- ig");
		felsoPanel.add(bejelDatIgLabel);
		bejelDatIgLabel.setBounds(530, 210, 20, 19);

		figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat.");
		figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		figyelemLabel1.setPreferredSize(new java.awt.Dimension(660, 20));
		felsoPanel.add(figyelemLabel1);
		figyelemLabel1.setBounds(0, 10, 780, 20);

		figyelemLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		figyelemLabel2.setText("A TAJ szám, a lekérdezés ügyszáma és a legyűjtés oka kitöltése kötelező");
		figyelemLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		figyelemLabel2.setPreferredSize(new java.awt.Dimension(660, 20));
		felsoPanel.add(figyelemLabel2);
		figyelemLabel2.setBounds(0, 50, 780, 20);

		foglAdoszamLabel4.setHorizontalAlignment(SwingConstants.LEFT);
		foglAdoszamLabel4.setText("Legyűjtés oka:");
		felsoPanel.add(foglAdoszamLabel4);
		foglAdoszamLabel4.setBounds(50, 310, 240, 30);

		// The entry order matters: clickKeres and clickKorabbiKereses store selected index plus
		// one, so index 0, 1 and 2 become lekerdezesIranya 1, 2 and 3, which elemzes maps to
		// BSZJ74, BSZJ74_2 and BSZJ74_3. Reordering these strings changes which frame opens.
		lekerdezesIranyaComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
				"BSZJ adatok hasonlítása járulékadatokhoz", "Járulékadatok hasonlítása BSZJ adatokhoz",
				"Összes adat megjelenítése" }));
		felsoPanel.add(lekerdezesIranyaComboBox);
		lekerdezesIranyaComboBox.setBounds(290, 360, 370, 25);

		figyelemLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		figyelemLabel3.setText("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
		figyelemLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		figyelemLabel3.setPreferredSize(new java.awt.Dimension(660, 20));
		felsoPanel.add(figyelemLabel3);
		figyelemLabel3.setBounds(0, 30, 780, 20);

		adatPanel.add(felsoPanel, java.awt.BorderLayout.CENTER);

		foPanel.add(adatPanel, java.awt.BorderLayout.CENTER);

		buttonPanel.setPreferredSize(new java.awt.Dimension(760, 70));

		keresButton.setMnemonic('r');
		keresButton.setText("Új keresés indítása");
		keresButton.addActionListener(this);
		buttonPanel.add(keresButton);

		mezokTorleseButton.setMnemonic('r');
		mezokTorleseButton.setText("Feltételek törlése");
		mezokTorleseButton.addActionListener(this);
		buttonPanel.add(mezokTorleseButton);

		elemzesButton.setMnemonic('J');
		elemzesButton.setText("Adatok elemzése");
		// This anonymous listener calls an empty method; the analysis itself starts through
		// actionPerformed, since myInitComponents also registers this class on the button.
		elemzesButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				elemzesButtonActionPerformed(evt);
			}
		});
		buttonPanel.add(elemzesButton);

		korabbiMegtekintButton.setMnemonic('J');
		korabbiMegtekintButton.setText("Korábbi elemzések megtekintése");
		korabbiMegtekintButton.setPreferredSize(new java.awt.Dimension(250, 25));
		korabbiMegtekintButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				korabbiMegtekintButtonActionPerformed(evt);
			}
		});
		buttonPanel.add(korabbiMegtekintButton);

		buttonPanel.add(kilepButton);

		foPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

		getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(statusBarPanel, java.awt.BorderLayout.SOUTH);

		// Centres the 800 by 600 window: on a 1920 by 1080 screen x = (1920 - 800) / 2 = 560 and y
		// = (1080 - 600) / 2 = 240.
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}

	/**
	 * Elemzés gomb saját eseménykezelője; az elemzést az actionPerformed indítja.
	 * 
	 * @param evt
	 */
	private void elemzesButtonActionPerformed(ActionEvent evt) {
	}

	/**
	 * TAJ beíró kezelése.
	 * 
	 * @param evt
	 */
	private void tajTextFieldActionPerformed(ActionEvent evt) {
	}

	private void korabbiMegtekintButtonActionPerformed(ActionEvent evt) {
	}

	/**
	 * TAJ keresési frame indítása.
	 */
	private void tajKeres() {
		// The child frame is created by class name and cast, then opened in call mode 9.
		TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
		taj101.setHivasiMod(9);
		taj101.setVisible(true);

		// When the search frame closes, formWindowClosed takes over whatever TAJ the frame passed
		// in through setTajszam, or reports that nothing was found.
		taj101.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent evt) {
				formWindowClosed(evt);
			}
		});
	}

	/**
	 * A TAJ kereső bezárása után a kapott TAJ szám átvétele.
	 * 
	 * @param evt
	 */
	private void formWindowClosed(WindowEvent evt) {
		// tajSzam is filled through setTajszam by the TAJ search frame. If it is still null when
		// that frame closes, no hit was chosen. It is cleared once written into the field, so a
		// value left over from an earlier lookup is not reused here.
		if (tajSzam == null) {
			JdvMessage.infoMsg(this, "Az indított keresésre nincs találat!");
			return;
		}
		this.tajTextField.setText(this.tajSzam);
		this.tajSzam = null;
	}

	/*
	 * ------------------------------------------------------------------------
	 * ----- Globális Action kezelése.
	 */
	/**
	 * <p>
	 * Gombok lenyomására indított esemény lekezelése.
	 * </p>
	 * 
	 * @param actionEvent
	 *            Gombnyomás actionevent objektuma.
	 * 
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Dispatch compares action command strings, so if two buttons shared a command only the
		// first matching branch below would run.
		String command = actionEvent.getActionCommand();
		if (command.equals(keresButton.getActionCommand())) {
			clickKeres();
		} else if (command.equals(tajKeresButton1.getActionCommand())) {
			tajKeres();
		} else if (command.equals(korabbiMegtekintButton.getActionCommand())) {
			clickKorabbiKereses();
		} else if (command.equals(elemzesButton.getActionCommand())) {
			elemzes();
		} else if (command.equals(mezokTorleseButton.getActionCommand())) {
			clickMezokTorles();
		}
	}

	/**
	 * queryListener.
	 * 
	 */
	@Override
	public void hitsLoaded(JdvQueryEvent e) {
		// Removes the status message once query hits have loaded.
		JdvMessage.clearMessage();
	}

	/**
	 * Mezőtisztítás gomb metódusa.
	 */
	private void clickMezokTorles() {
		// Empties every input and restores the enable state from before a search; this is the only
		// shown path that unlocks the fields after clickKeres or clickKorabbiKereses. naploID and
		// lekerdezesIranya keep their old values, but elemzes cannot be reached because the
		// analysis button is switched off below.
		this.tajTextField.setText("");
		this.nyilvSzamField.setText("");
		this.adoSzamField.setText("");
		this.bejelDatIg.clear();
		this.bejelDatTol.clear();
		this.ugySzamField.setText("");
		this.legyujtesOkaField.setText("");

		this.tajTextField.setEnabled(true);
		this.nyilvSzamField.setEnabled(false);
		this.adoSzamField.setEnabled(false);
		this.bejelDatIg.setEnabled(true);
		this.bejelDatTol.setEnabled(true);
		this.ugySzamField.setEnabled(true);
		this.legyujtesOkaField.setEnabled(true);
		this.lekerdezesIranyaComboBox.setEnabled(true);

		keresButton.setEnabled(true);
		korabbiMegtekintButton.setEnabled(true);

		this.elemzesButton.setEnabled(false);
	}

	/**
	 * Elemzés gomb.
	 */
	private void elemzes() {
		// lekerdezesIranya comes from the last search; while it is still 0 no branch matches and
		// nothing opens. Only directions 2 and 3 pass this form to the child as parent frame.
		if (lekerdezesIranya == 1) {
			JdvFrame f = createChildFrame("pelrerio.ta2.bszjabs.client.BSZJ74");
			f.setOperation(OPERATION_VIEW);
			f.setVisible(true);
		} else if (lekerdezesIranya == 2) {
			JdvFrame f = createChildFrame("pelrerio.ta2.bszjabs.client.BSZJ74_2");
			f.setParentFrame(this);
			f.setOperation(OPERATION_VIEW);
			f.setVisible(true);
		} else if (lekerdezesIranya == 3) {
			JdvFrame f = createChildFrame("pelrerio.ta2.bszjabs.client.BSZJ74_3");
			f.setParentFrame(this);
			f.setOperation(OPERATION_VIEW);
			f.setVisible(true);
		}
	}

	/**
	 * Új keresés indítása.
	 */
	private void clickKeres() {
		// Each branch calls validFrame again, so the checks and the CDV call can run up to four
		// times. Only codes 1, 2, 4 and 5 stop the search here.
		if (validFrame() == 1) {
			JdvMessage.infoMsg(this, "Az adatok kereséséhez a TAJ szám megadása kötelező!");
			return;
		} else if (validFrame() == 2) {
			JdvMessage.infoMsg(this, "A megadott TAJ-szám CDV hibás!");
			return;
		} else if (validFrame() == 4) {
			JdvMessage.infoMsg(this, "A lekérdezés ügyszáma mező kitöltése kötelező!");
			return;
		} else if (validFrame() == 5) {
			JdvMessage.infoMsg(this, "A legyűjtés oka mező kitöltése kötelező!");
			return;
		}
		// An empty registration-number field is passed to the business function as null rather
		// than as a number.
		BigDecimal nyilvszam = null;
		if (!"".equals(this.nyilvSzamField.getText())) {
			nyilvszam = BigDecimal.valueOf(Integer.valueOf(this.nyilvSzamField.getText()).intValue());
		}

		// The progress message stays up during the blocking call and is cleared both after success
		// and in the error branch.
		JdvMessage.showMessage(this, "          Keresés folyamatban          ");
		BigDecimal keresesId = null;
		try {
			// Combo index plus one, e.g. the third entry at index 2 gives direction 3.
			lekerdezesIranya = this.lekerdezesIranyaComboBox.getSelectedIndex() + 1;

			// The current user's id and MEP code come from JdvClientSystem and go along with the
			// search criteria.
			keresesId = this.keresesBf.kereses(this.tajTextField.getText(), nyilvszam, this.adoSzamField.getText(),
					this.bejelDatTol.getDateStr(), this.bejelDatIg.getDateStr(), this.ugySzamField.getText(),
					this.legyujtesOkaField.getText(), lekerdezesIranya, JdvClientSystem.getAktualisFelhasznalo().getId(),
					JdvClientSystem.getAktualisFelhasznalo().getMepKod());
			// The new search id becomes the log entry id exposed through getNaploID.
			this.naploID = keresesId;
		} catch (JdvBfException jdvBfe) {
			jdvBfe.printStackTrace();
			JdvMessage.clearMessage();
			JdvMessage.errorMsg(this, jdvBfe.toString());
			return;
		}

		JdvMessage.clearMessage();
		JdvMessage.infoMsg(this, "A keresés elkészült.");

		// After a successful search the criteria are locked and only analysis stays available, so
		// the analysis matches the inputs shown; clickMezokTorles is needed to search again.
		this.elemzesButton.setEnabled(true);
		this.keresButton.setEnabled(false);
		this.korabbiMegtekintButton.setEnabled(false);
		this.tajTextField.setEnabled(false);
		this.nyilvSzamField.setEnabled(false);
		this.adoSzamField.setEnabled(false);
		this.bejelDatIg.setEnabled(false);
		this.bejelDatTol.setEnabled(false);
		this.ugySzamField.setEnabled(false);
		this.legyujtesOkaField.setEnabled(false);
		this.lekerdezesIranyaComboBox.setEnabled(false);
	}

	/**
	 * Korábbi keresés megtekintése.
	 */
	private void clickKorabbiKereses() {
		// A TAJ that is missing or fails the CDV check stops here. If the TAJ is valid but the
		// case number or reason is missing (codes 4 or 5), the form instead stores the TAJ in
		// tajSzam and opens BSZJ73_1 with this form as parent.
		if (validFrame() == 1) {
			JdvMessage.infoMsg(this, "Az adatok kereséséhez a TAJ szám megadása kötelező!");
			return;
		} else if (validFrame() == 2) {
			JdvMessage.infoMsg(this, "A megadott TAJ-szám CDV hibás!");
			return;
		} else if (validFrame() == 4 || validFrame() == 5) {
			this.tajSzam = this.tajTextField.getText();
			JdvFrame f = createChildFrame("pelrerio.ta2.bszjabs.client.BSZJ73_1");
			f.setParentFrame(this);
			f.setOperation(OPERATION_VIEW);
			f.setVisible(true);
			return;
		}

		// As in clickKeres, an empty registration number is sent as null.
		BigDecimal nyilvszam = null;
		if (!"".equals(this.nyilvSzamField.getText())) {
			nyilvszam = BigDecimal.valueOf(Integer.valueOf(this.nyilvSzamField.getText()).intValue());
		}

		BigDecimal keresesId = null;
		try {
			lekerdezesIranya = this.lekerdezesIranyaComboBox.getSelectedIndex() + 1;

			keresesId = this.keresesBf.korabbiKereses(this.tajTextField.getText(), nyilvszam,
					this.adoSzamField.getText(), this.bejelDatTol.getDateStr(), this.bejelDatIg.getDateStr(),
					this.ugySzamField.getText(), this.legyujtesOkaField.getText(), lekerdezesIranya);
			// The sign of the returned id picks the outcome: above zero exactly one earlier search
			// matched, and its id becomes naploID with analysis enabled; zero means no earlier
			// search, and the user may start a new one; below zero, e.g. -1, several earlier
			// searches matched and the criteria must be narrowed.
			if (keresesId.intValue() > 0) {
				JdvMessage.infoMsg(this, "A korábbi lekérdezésekre vonatkozó keresés elkészült.");
				this.elemzesButton.setEnabled(true);
				this.keresButton.setEnabled(false);
				this.naploID = keresesId;
			} else if (keresesId.intValue() == 0) {
				JdvMessage.infoMsg(this, "A megadott keresési feltételekkel nem volt korábbi keresés");
				if (JdvMessage.yesNo(this, "A megadott adatokkal kíván új keresést indítani?")) {
					// clickKeres runs the full validation again and, on success, performs a new
					// search and locks the form itself.
					clickKeres();
				}
			} else if (keresesId.intValue() < 0) {
				JdvMessage.infoMsg(this,
						"Több korábbi találat is megfelel a keresési feltételeknek, kérem pontosítsa a feltételeket");
			}
		} catch (JdvBfException jdvBfe) {
			// The exception is only printed; no message box is shown and control continues to the
			// locking steps below.
			jdvBfe.printStackTrace();
		}

		// These steps run after every outcome that reaches them, including zero or negative
		// results and the caught exception, so editing the criteria again requires
		// clickMezokTorles. The search and earlier-search buttons are not changed here.
		this.tajTextField.setEnabled(false);
		this.nyilvSzamField.setEnabled(false);
		this.adoSzamField.setEnabled(false);
		this.bejelDatIg.setEnabled(false);
		this.bejelDatTol.setEnabled(false);
		this.ugySzamField.setEnabled(false);
		this.legyujtesOkaField.setEnabled(false);
		this.lekerdezesIranyaComboBox.setEnabled(false);
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
	}

	@Override
	public void setTajszam(String tajszam) {
		// Callback from the TAJ search frame; the value is read only when that frame's
		// windowClosed event reaches formWindowClosed.
		this.tajSzam = tajszam;
	}

	/**
	 * Mezők ellenőrzése: 0 - rendben, 1 - nincs TAJ, 2 - CDV hibás TAJ, 3 - hiba
	 * az ellenőrzés közben, 4 - nincs ügyszám, 5 - nincs legyűjtési ok.
	 */
	private int validFrame() {
		// TAJ checks come first, so they take priority: an empty TAJ together with an empty case
		// number returns 1, not 4. An exception from the CDV check shows its text and returns 3.
		try {
			if ("".equals(this.tajTextField.getText()))
				return 1;
			if (!tajszamc.cdvRendben(this.tajTextField.getText()))
				return 2;
		} catch (Exception jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
			return 3;
		}
		// Reached only with a TAJ that is present and passes CDV; an empty case number is checked
		// before the reason, so both missing gives 4.
		if ("".equals(this.ugySzamField.getText()))
			return 4;
		if ("".equals(this.legyujtesOkaField.getText()))
			return 5;
		return 0;
	}

	private JdvPanel adatPanel;
	private JdvTextField adoSzamField;
	private JdvDatePanel bejelDatIg;
	private JdvLabel bejelDatIgLabel;
	private JdvLabel bejelDatLabel;
	private JdvDatePanel bejelDatTol;
	private JdvLabel bejelDatTolLabel;
	private JdvPanel buttonPanel;
	private JdvButton elemzesButton;
	private JdvPanel felsoPanel;
	private JdvLabel figyelemLabel1;
	private JdvLabel figyelemLabel2;
	private JdvLabel figyelemLabel3;
	private JdvPanel foPanel;
	private JdvLabel foglAdoszamLabel;
	private JdvLabel foglAdoszamLabel2;
	private JdvLabel foglAdoszamLabel3;
	private JdvLabel foglAdoszamLabel4;
	private JdvLabel foglNyilvszamLabel;
	private JdvLabel jdvLabel1;
	private JdvButton keresButton;
	private JdvButtonKilep kilepButton;
	private JdvButton korabbiMegtekintButton;
	private JdvTextField legyujtesOkaField;
	private JdvComboBox lekerdezesIranyaComboBox;
	private JdvButton mezokTorleseButton;
	private JdvTextField nyilvSzamField;
	private JdvStatusBarPanel statusBarPanel;
	private JdvButton tajKeresButton1;
	private JdvTextField tajTextField;
	private JdvTextField ugySzamField;

	/**
	 * Id of the last successful new or earlier search, or null before any search.
	 */
	public BigDecimal getNaploID() {
		return naploID;
	}

	public void setNaploID(BigDecimal naploID) {
		this.naploID = naploID;
	}

	/**
	 * 1 to 3 after a search, 0 before one; setLekerdezesIranya can overwrite it from outside.
	 */
	public int getLekerdezesIranya() {
		return lekerdezesIranya;
	}

	public void setLekerdezesIranya(int lekerdezesIranya) {
		this.lekerdezesIranya = lekerdezesIranya;
	}

	/**
	 * Reads the live text of the TAJ field, not the tajSzam buffer, so it reflects what is
	 * currently typed.
	 */
	public String getTaj() {
		return this.tajTextField.getText();
	}
}

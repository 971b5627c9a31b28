/*
 * A Swing frame that collects a registration number (county code, then
 * foszam-sav-alszam/year.month.day), checks it through the clientIkt service and, depending on
 * hivasiMode, opens a follow-up frame or closes itself. setHivasiMod must be called before the
 * window opens, because formWindowOpened uses the mode to prefill the county code and to choose
 * which fields and buttons are visible. The Rendben handler pads the fields with leading zeros,
 * validates them, looks up the record and applies the mode's existence and type rules. It then
 * stores the record's ID and TETELEK_SZAMA, opens the next frame and passes the ID to a parent
 * that implements SetIktatoszam. Two extra buttons, shown in mode 8, fill the fields from a newly
 * issued number or from an earlier one picked in TAJ100_01.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.igazolvany.client.TAJ104;
import pelrerio.ta2.igazolvany.client.TAJ104_02;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ102;
import pelrerio.ta2.lekerdezes.client.TAJ103;
import pelrerio.ta2.taj101.GetIktatoszam;
import pelrerio.ta2.taj101.SetIktatoszam;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class TAJ100 extends KrtMenuModulFrame implements ActionListener, GetIktatoszam,
		FocusListener {
	private static final org.apache.log4j.Category log = org.apache.log4j.Category
			.getInstance(TAJ100.class);

	/**
	 * Service client for every remote call here: record lookup, issuing a new number, the tajIktat
	 * setting, county names and the taj number for a registration number.
	 */
	private SzmIktatasokBfClient clientIkt = new SzmIktatasokBfClient();

	/**
	 * ID of the record accepted by the last successful Rendben. It is cleared to null at the start
	 * of each Rendben attempt and exposed through getIktatoszam for the GetIktatoszam interface.
	 */
	private JdvNumber iktatoszam = null;
	/**
	 * Starts at 1 and is reset to 1 before each lookup. It is then overwritten from the record's
	 * TETELEK_SZAMA, or set to 0 when that value is null.
	 */
	private int tetelekSzama = 1;

	/**
	 * Call mode, defaulting to 2. It selects the window layout in formWindowOpened, the accepted
	 * record types in hivasiModEsTipus, how a missing record is handled and which frame Rendben
	 * opens.
	 */
	private int hivasiMode = 2;

	/**
	 * Taj number taken from the TAJ100_01 dialog or, in mode 8, looked up for the entered
	 * registration number and handed to TAJ104_02.
	 */
	private String tajszam = "";

	private JdvTextField alszamTextField;

	private JdvPanel buttonPanel;

	private JdvPanel foPanel;

	private JdvTextField foszamTextField;

	private JdvButtonHelp helpButton;

	private JdvButton iktSzamKerButton;

	private JdvLabel iktatoszamLabel;

	private JdvTextField iktevTextField;

	private JdvTextField ikthoTextField;

	private JdvTextField iktnapTextField;

	private JdvStatusBarPanel jdvStatusBarPanel;

	private JdvLabel keremLabel;

	private JdvButton kilepButton;

	private JdvButton korabbiIktatoszamokButton;

	private JdvLabel kotojel1Label;

	private JdvLabel kotojel2Label;

	private JdvPanel kozepPanel;

	private JdvLabel megyekodLabel;

	private JdvTextField megyekodTextField;

	private JdvLabel megyenevLabel;

	private JdvLabel perjel1Label;

	private JdvLabel pont1Label;

	private JdvLabel pont2Label;

	private JdvButton rendbenButton;

	private JdvTextField savTextField;

	private JdvButtonVissza visszaButton;

	/** Creates new form TAJ100 */
	public TAJ100() {
		// initComponents must run first because afterInitComponents writes into the text fields it
		// creates. setFrame then uses the name "TAJ100" that initComponents assigns.
		initComponents();
		afterInitComponents();
		jdvStatusBarPanel.setFrame(getName());
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		foPanel = new JdvPanel();
		kozepPanel = new JdvPanel();
		keremLabel = new JdvLabel();
		megyekodLabel = new JdvLabel();
		megyekodTextField = new JdvTextField();
		megyenevLabel = new JdvLabel();
		iktatoszamLabel = new JdvLabel();
		foszamTextField = new JdvTextField();
		kotojel1Label = new JdvLabel();
		savTextField = new JdvTextField();
		kotojel2Label = new JdvLabel();
		alszamTextField = new JdvTextField();
		perjel1Label = new JdvLabel();
		iktevTextField = new JdvTextField();
		pont1Label = new JdvLabel();
		ikthoTextField = new JdvTextField();
		pont2Label = new JdvLabel();
		iktnapTextField = new JdvTextField();
		buttonPanel = new JdvPanel();
		rendbenButton = new JdvButton();
		kilepButton = new JdvButton();
		visszaButton = new JdvButtonVissza();
		helpButton = new JdvButtonHelp();
		iktSzamKerButton = new JdvButton();
		korabbiIktatoszamokButton = new JdvButton();
		jdvStatusBarPanel = new JdvStatusBarPanel();

		setTitle("Iktatószám bekérése");
		setName("TAJ100");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});

		// Null layouts mean every component is placed by the setBounds calls below, so moving a
		// field means editing its coordinates and those of its separator labels.
		foPanel.setLayout(null);

		kozepPanel.setBorder(new javax.swing.border.SoftBevelBorder(
				javax.swing.border.BevelBorder.LOWERED));
		kozepPanel.setLayout(null);

		keremLabel.setText("Kérem, adja meg az iktatószámot!");
		keremLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		kozepPanel.add(keremLabel);
		keremLabel.setBounds(100, 55, 250, 19);

		megyekodLabel.setText("* Megyekód");
		kozepPanel.add(megyekodLabel);
		megyekodLabel.setBounds(60, 120, 74, 19);

		megyekodTextField.setMaxNrOfChars(3);
		megyekodTextField.setPreferredSize(new java.awt.Dimension(35, 24));
		// Focus listeners feed focusLost, which pads numeric parts or refreshes the county name.
		// iktevTextField gets no listener, so the year field is not padded on focus loss.
		megyekodTextField.addFocusListener(this);
		kozepPanel.add(megyekodTextField);
		megyekodTextField.setBounds(60, 145, 35, 24);

		megyenevLabel.setPreferredSize(new java.awt.Dimension(270, 20));
		kozepPanel.add(megyenevLabel);
		megyenevLabel.setBounds(105, 147, 270, 20);

		iktatoszamLabel.setText("* Iktatószám");
		kozepPanel.add(iktatoszamLabel);
		iktatoszamLabel.setBounds(60, 180, 75, 19);

		foszamTextField.setMaxNrOfChars(7);
		foszamTextField.setOnlyNumber(true);
		foszamTextField.setPreferredSize(new java.awt.Dimension(65, 24));
		foszamTextField.addFocusListener(this);
		kozepPanel.add(foszamTextField);
		foszamTextField.setBounds(60, 205, 65, 24);

		kotojel1Label.setText("-");
		kozepPanel.add(kotojel1Label);
		kotojel1Label.setBounds(134, 205, 5, 19);

		savTextField.setMaxNrOfChars(2);
		savTextField.setOnlyNumber(true);
		savTextField.setPreferredSize(new java.awt.Dimension(22, 24));
		savTextField.addFocusListener(this);
		kozepPanel.add(savTextField);
		savTextField.setBounds(145, 205, 22, 24);

		kotojel2Label.setText("-");
		kozepPanel.add(kotojel2Label);
		kotojel2Label.setBounds(174, 205, 5, 19);

		alszamTextField.setMaxNrOfChars(5);
		alszamTextField.setOnlyNumber(true);
		alszamTextField.setPreferredSize(new java.awt.Dimension(47, 24));
		alszamTextField.addFocusListener(this);
		kozepPanel.add(alszamTextField);
		alszamTextField.setBounds(185, 205, 47, 24);

		perjel1Label.setText("/");
		kozepPanel.add(perjel1Label);
		perjel1Label.setBounds(239, 205, 4, 19);

		iktevTextField.setMaxNrOfChars(4);
		iktevTextField.setOnlyNumber(true);
		iktevTextField.setPreferredSize(new java.awt.Dimension(40, 24));
		kozepPanel.add(iktevTextField);
		iktevTextField.setBounds(250, 205, 40, 24);

		pont1Label.setText(".");
		kozepPanel.add(pont1Label);
		pont1Label.setBounds(295, 205, 4, 19);

		ikthoTextField.setMaxNrOfChars(2);
		ikthoTextField.setOnlyNumber(true);
		ikthoTextField.setPreferredSize(new java.awt.Dimension(22, 24));
		ikthoTextField.addFocusListener(this);
		kozepPanel.add(ikthoTextField);
		ikthoTextField.setBounds(306, 205, 22, 24);

		pont2Label.setText(".");
		kozepPanel.add(pont2Label);
		pont2Label.setBounds(333, 205, 4, 19);

		iktnapTextField.setMaxNrOfChars(2);
		iktnapTextField.setOnlyNumber(true);
		iktnapTextField.setPreferredSize(new java.awt.Dimension(22, 24));
		iktnapTextField.addFocusListener(this);
		kozepPanel.add(iktnapTextField);
		iktnapTextField.setBounds(345, 205, 22, 24);

		foPanel.add(kozepPanel);
		kozepPanel.setBounds(180, 90, 420, 280);

		rendbenButton.setMnemonic('R');
		rendbenButton.setText("Rendben");
		rendbenButton
				.setPreferredSize(new java.awt.Dimension(100, 25));
		rendbenButton.addActionListener(this);
		buttonPanel.add(rendbenButton);

		kilepButton.setMnemonic('K');
		kilepButton.setText("Kilép");
		kilepButton.setPreferredSize(new java.awt.Dimension(80, 25));
		kilepButton.addActionListener(this);
		buttonPanel.add(kilepButton);

		visszaButton.setVisible(false);
		buttonPanel.add(visszaButton);

		buttonPanel.add(helpButton);

		foPanel.add(buttonPanel);
		buttonPanel.setBounds(0, 460, 780, 35);

		iktSzamKerButton.setText("Iktatószám kérése");
		iktSzamKerButton.addActionListener(this);
		foPanel.add(iktSzamKerButton);
		iktSzamKerButton.setBounds(220, 410, 160, 25);

		korabbiIktatoszamokButton.setText("Korábbi iktatószámok");
		korabbiIktatoszamokButton.addActionListener(this);
		foPanel.add(korabbiIktatoszamokButton);
		korabbiIktatoszamokButton.setBounds(390, 410, 170, 25);
		// Components are added to the content pane's BorderLayout: the form in CENTER and the
		// status bar in SOUTH.
		getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centres an 800x600 window. For example, on a 1920x1080 screen the origin is
		// ((1920-800)/2, (1080-600)/2) = (560, 240).
		setBounds((screenSize.width - 800) / 2,
				(screenSize.height - 600) / 2, 800, 600);
	}

	private void formWindowOpened(java.awt.event.WindowEvent evt) {
		boolean visible = true;

		String megye = "";

		// Modes 1 to 3, and any lower value, take the county code from the current user and hide
		// it, focus the foszam field and hide both extra buttons. Mode 8 also uses the user's code
		// but shows the extra buttons and hides help. Every other mode leaves the code empty and
		// visible, so the user types it in.
		if (hivasiMode <= 3) {
			megye = JdvClientSystem.getAktualisFelhasznalo().getMepKod();
			visible = false;
			foszamTextField.requestFocus();
			iktSzamKerButton.setVisible(false);
			korabbiIktatoszamokButton.setVisible(false);
		} else if (hivasiMode == 8) {
			megye = JdvClientSystem.getAktualisFelhasznalo().getMepKod();
			visible = false;
			iktSzamKerButton.setVisible(true);
			helpButton.setVisible(false);
			korabbiIktatoszamokButton.setVisible(true);
		}

		megyekodTextField.setText(megye);
		// Runs after the code is set, so the county name label matches the prefilled code even
		// though no focus event has occurred yet.
		setMegyeNev();
		megyekodLabel.setVisible(visible);
		megyekodTextField.setVisible(visible);
		megyenevLabel.setVisible(visible);
	}

	private void afterInitComponents() {
		// Today's date is formatted once as yyyyMMdd. Characters 0-4, 4-6 and 6-8 then fill the
		// year, month and day fields, and the sav field defaults to "04".
		String mai_nap = new SimpleDateFormat("yyyyMMdd").format(new Date())
				.toString();
		savTextField.setText("04");
		iktevTextField.setText(mai_nap.substring(0, 4));
		ikthoTextField.setText(mai_nap.substring(4, 6));
		iktnapTextField.setText(mai_nap.substring(6, 8));
	}

	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		// Buttons are told apart by comparing action commands, which are their button texts unless
		// set otherwise.
		if (command.equals(rendbenButton.getActionCommand()))
			clickRendbenButton();
		else if (command.equals(iktSzamKerButton.getActionCommand()))
			clickIktSzamKerButton();
		else if (command.equals(korabbiIktatoszamokButton.getActionCommand()))
			clickKorabbiSzamKerButton();
		else if (command.equals(kilepButton.getActionCommand())) {
			if (hivasiMode != 8) {
				// Every mode except 8 shows info message 1124 before leaving.
				JdvMessage.infoMsg(this, 1124);
			}
			// Leaving is delegated to the hidden visszaButton's own handler, using the same event.
			visszaButton.actionPerformed(event);
		}
	}

	public void clickKorabbiSzamKerButton() {
		// The dialog is given the parent frame, the user id and the county code. Its results are
		// read right after setVisible returns.
		TAJ100_01 taj100_01 = (TAJ100_01) createChildDialog(
				"pelrerio.ta2.taj101.client.TAJ100_01", true);
		taj100_01.setParentFrame(this);
		taj100_01.setFelhasznalo(JdvClientSystem.getAktualisFelhasznalo()
				.getId());
		taj100_01.setMepKod(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
		taj100_01.setVisible(true);

		String iktSzamTeljes = taj100_01.getIktSzamTeljes();

		tajszam = taj100_01.getTajszam();

		// An empty iktSzamTeljes means nothing was chosen, and the fields are left as they were.
		// tajszam is still overwritten beforehand.
		if (!"".equals(iktSzamTeljes)) {
			foszamTextField.setText(iktSzamTeljes.substring(0, 7));
			savTextField.setText("04");
			// The full registration number is read by fixed positions: main number 0-7, sub-number
			// 11-16, year 17-21, month 22-24, day 25-27; the band is always reset to "04" rather
			// than read from the string. A shorter string than 27 characters throws
			// StringIndexOutOfBoundsException.
			alszamTextField.setText(iktSzamTeljes.substring(11, 16));
			iktevTextField.setText(iktSzamTeljes.substring(17, 21));
			ikthoTextField.setText(iktSzamTeljes.substring(22, 24));
			iktnapTextField.setText(iktSzamTeljes.substring(25, 27));

		}

	}

	public void clickIktSzamKerButton() {
		try {
			// Asks the service to issue a new number for the user's county code with sav "04", the
			// user's id and name. The returned value is padded to 7 digits, so 123 becomes
			// "0000123".
			foszamTextField.setText(String.valueOf(clientIkt.iktat(JdvClientSystem.getAktualisFelhasznalo().getMepKod(), "04", JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMegnevezes())));
			vezetoNullak(foszamTextField, foszamTextField.getMaxNrOfChars());
		}catch(Exception e){
			e.printStackTrace();	
			// On failure the foszam field keeps its earlier text, but the lines below still reset
			// alszam, sav and the date.
			JdvMessage.showMessage(this, "Iktatószámkérés nem siekrült, folyamat nem folytatható");
		}
		// A freshly issued number always gets alszam "00000", sav "04" and today's date,
		// independent of the service result.
		alszamTextField.setText("00000");
		savTextField.setText("04");
		String mai_nap = new SimpleDateFormat("yyyyMMdd")
				.format(new Date()).toString();
		iktevTextField.setText(mai_nap.substring(0, 4));
		ikthoTextField.setText(mai_nap.substring(4, 6));
		iktnapTextField.setText(mai_nap.substring(6, 8));
		// Rendben is enabled here when foszam has text.
		if (!"".equals(foszamTextField.getText())) {
			rendbenButton.setEnabled(true);
		}

	}

	public void clickRendbenButton() {
		boolean letezik = false;
		// Padding runs before validation, so a typed "4" in sav becomes "04" and passes the
		// "04"/"05" check. The year field is not padded.
		vezetoNullak(foszamTextField, foszamTextField.getMaxNrOfChars());
		vezetoNullak(savTextField, savTextField.getMaxNrOfChars());
		vezetoNullak(alszamTextField, alszamTextField.getMaxNrOfChars());
		vezetoNullak(ikthoTextField, ikthoTextField.getMaxNrOfChars());
		vezetoNullak(iktnapTextField, iktnapTextField.getMaxNrOfChars());

		if (!validateFrame()) {
			return;
		}
		iktatoszam = null;
		// Resetting both values first means a rejected attempt never leaves a stale ID for the
		// parent or getIktatoszam.
		tetelekSzama = 1;

		try {
			// The date key is the three date fields joined without separators, for example year,
			// "03" and "05" give yyyy0305.
			Hashtable rec = clientIkt.getIktatasRec(megyekodTextField.getText(),
					new JdvNumber(foszamTextField.getText()), savTextField
							.getText(), new JdvNumber(alszamTextField.getText()),
					iktevTextField.getText() + ikthoTextField.getText()
							+ iktnapTextField.getText());

			// A missing TALALAT key makes toString throw NullPointerException, which the catch at
			// the end reports. Only "1" counts as a match.
			String talalat = rec.get("TALALAT").toString();
			if (talalat.equals("1")) {
				String allapot = rec.get("ALLAPOT").toString();
				// A matched record is accepted only with ALLAPOT "1" or "2" and a type allowed for
				// the mode. Otherwise error 1122 or 1123 is shown and nothing is stored.
				if (allapot.equals("1") || allapot.equals("2")) {
					// ok
				} else {
					JdvMessage.errorMsg(this, 1122);
					return;
				}
				if (!hivasiModEsTipus(rec.get("TIPUS").toString())) {
					JdvMessage.errorMsg(this, 1123);
					return;
				}
				letezik = true;
			}

			if (hivasiMode != 8) {
				if (!letezik) {
					// When no record matched outside mode 8, the service's tajIktat setting
					// decides. With "0" the user may continue after confirming. With "1" the user
					// is refused. With "2" only mode 7 may continue after confirming. Any other
					// value continues silently.
					String tajIktat = clientIkt.getTajIktat();

					if (tajIktat.equals("0")) {
						if (!JdvMessage.yesNo(this,
								"Nem létezik az iktatószám, kívánja folytatni?")) {
							return;
						}
					} else if (tajIktat.equals("1")) {
						JdvMessage
								.errorMsg(this,
										"Kötelező megadni egy létező iktatószámot!");
						return;
					} else if (tajIktat.equals("2")) {
						if (hivasiMode == 7) {
							if (!JdvMessage
									.yesNo(
											this,
											"Nem létezik az iktatószám, kívánja folytatni?")) {
								return;
							}
						}
						if (hivasiMode != 7) {
							JdvMessage
									.errorMsg(this,
											"Kötelező megadni egy létező iktatószámot!");
							return;
						}
					}
				}

			} else if (!letezik) {
				JdvMessage
						.errorMsg(this,
								"Nem létezik az iktatószám. Kérem kérjen új iktatószámot, vagy adjon meg egy létező régit!");
				return;
			}
			// The ID and TETELEK_SZAMA values are cast to JdvNumber. A value of another type
			// throws ClassCastException, which the catch reports.
			setIktatoszam((JdvNumber) rec.get("ID"));
			setTetelekSzama((JdvNumber) rec.get("TETELEK_SZAMA"));

			// Each mode opens its own follow-up frame, and some pass a mode of their own: 1 opens
			// TAJ102, 4 opens TAJ102 with "10", 7 opens TAJ102 with "7", and 3 opens TAJ104 with
			// 4. Modes not listed open nothing.
			if (hivasiMode == 1) {
				TAJ102 taj102 = (TAJ102) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ102");
				taj102.setVisible(true);
			} else if (hivasiMode == 2) {
				// In mode 2 a TAJ101_09 parent only needs the number, so this frame closes.
				// Otherwise TAJ103 is opened with mode "3".
				if (getParentFrame() != null
						&& getParentFrame() instanceof TAJ101_09) {
					closeFrame();
				} else {
					TAJ103 taj103 = (TAJ103) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ103");
					taj103.setVisible(true);
					taj103.setHivasiMod("3");
				}
			} else if (hivasiMode == 3) {
				TAJ104 taj104 = (TAJ104) createChildFrame("pelrerio.ta2.igazolvany.client.TAJ104");
				taj104.setHivasiMod(4);
				taj104.setVisible(true);
			} else if (hivasiMode == 4) {
				TAJ102 taj102 = (TAJ102) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ102");
				taj102.setHivasiMod("10");
				taj102.setVisible(true);
			} else if (hivasiMode == 7) {
				TAJ102 taj102 = (TAJ102) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ102");
				taj102.setHivasiMod("7");
				taj102.setVisible(true);
			} else if (hivasiMode == 8) {
				TAJ104_02 taj104_02 = (TAJ104_02) createChildFrame("pelrerio.ta2.igazolvany.client.TAJ104_02");
				// Mode 8 looks up the taj number with the same key as the record lookup. When one
				// is found, TAJ104_02 receives it before the registration number and date are set.
				tajszam = clientIkt.getTajIktatoszamhoz(megyekodTextField
						.getText(), new JdvNumber(foszamTextField
						.getText()), savTextField.getText(),
						new JdvNumber(alszamTextField.getText()), iktevTextField
								.getText()
								+ ikthoTextField.getText()
								+ iktnapTextField.getText());
				if (tajszam != null && !"".equals(tajszam)) {
					foszamTextField.setText(foszamTextField.getText());
					savTextField.setText("04");
					alszamTextField.setText(alszamTextField.getText());
					iktevTextField.setText(iktevTextField.getText());
					ikthoTextField.setText(ikthoTextField.getText());
					iktnapTextField.setText(iktnapTextField.getText());
					taj104_02.setTajszam(tajszam);
					taj104_02.megvanaTAJ();
					taj104_02.tajKeresGombLezar();

				}
				taj104_02.setIktatoszamFoszam(foszamTextField.getText());
				taj104_02.setIktatoszam(new JdvNumber(foszamTextField.getText()));
				// The date is passed as year.month.day, the form JdvDate reads, e.g. "2024.03.05".
				taj104_02.setIktatasDatum(new JdvDate(iktevTextField.getText()
						+ "." + ikthoTextField.getText() + "."
						+ iktnapTextField.getText()));

				taj104_02.setHivasiMod(8);
				taj104_02.setVisible(true);

			}
			// The parent receives the accepted ID after the follow-up frame is handled, including
			// when mode 2 has just closed this frame.
			if (getParentFrame() instanceof SetIktatoszam) {
				((SetIktatoszam) getParentFrame())
						.setIktatoszam(getIktatoszam());
			}
		} catch (Exception exc) {
			// Any exception from the service or the child frames is logged with its stack trace
			// and shown as an error, leaving the form open for another try.
			log.error(exc.getMessage(), exc);
			JdvMessage.errorMsg(this, exc.toString());
		}
	}

	// Checks whether the registration type fits the current call mode.
	private boolean hivasiModEsTipus(String tipus) {
		// Modes 1 and 4 accept types 001, 004, 005 and 007. Mode 2 accepts 003, 007, 008, 009 and
		// 010. Mode 3 accepts 002, 003 and 005. Mode 8 accepts any type. Every other mode, 7
		// included, returns false, so a matched record there is rejected with message 1123.
		boolean osszefugges = false;
		if ((hivasiMode == 1 || hivasiMode == 4)
				&& (tipus.equals("001") || tipus.equals("004")
						|| tipus.equals("005") || tipus.equals("007")))
			osszefugges = true;
		else if (hivasiMode == 2
				&& (tipus.equals("003") || tipus.equals("007")
						|| tipus.equals("008") || tipus.equals("009") || tipus.equals("010")))
			osszefugges = true;
		else if (hivasiMode == 3
				&& (tipus.equals("002") || tipus.equals("003") || tipus
						.equals("005")))
			osszefugges = true;
		else if (hivasiMode == 8)
			osszefugges = true;
		return osszefugges;
	}

	public boolean validateFrame() {
		// Checks run in field order and stop at the first failure, which shows a message and moves
		// focus to that field. After padding, an all-blank field has become zeros, so the
		// emptiness checks mainly catch fields that were never padded.
		if (megyekodTextField.getText() == null
				|| megyekodTextField.getText().trim().length() == 0) {
			JdvMessage.errorMsg(this, "Megyekód", 1006);
			megyekodTextField.requestFocus();
			return false;
		}
		if (foszamTextField.getText() == null
				|| foszamTextField.getText().trim().length() == 0) {
			JdvMessage.errorMsg(this, "Iktatószám", 1006);
			foszamTextField.requestFocus();
			return false;
		}
		if (savTextField.getText() == null
				|| savTextField.getText().trim().length() == 0) {
			JdvMessage.errorMsg(this, "Iktatószám", 1006);
			savTextField.requestFocus();
			return false;
		}
		// The sav value must be exactly "04" or "05". Padding before this check turns "4" into
		// "04", but "4 " with a trailing space is trimmed only during padding.
		if (!(savTextField.getText().equals("04") || savTextField.getText()
				.equals("05"))) {
			JdvMessage.errorMsg(this, "Sáv  ", 1014);
			savTextField.requestFocus();
			return false;
		}
		if (alszamTextField.getText() == null
				|| alszamTextField.getText().trim().length() == 0) {
			JdvMessage.errorMsg(this, "Iktatószám", 1006);
			alszamTextField.requestFocus();
			return false;
		}
		if (iktevTextField.getText() == null
				|| iktevTextField.getText().trim().length() == 0) {
			JdvMessage.errorMsg(this, "Iktatószám", 1006);
			iktevTextField.requestFocus();
			return false;
		}
		if (ikthoTextField.getText() == null
				|| ikthoTextField.getText().trim().length() == 0) {
			JdvMessage.errorMsg(this, "Iktatószám", 1006);
			ikthoTextField.requestFocus();
			return false;
		}
		if (iktnapTextField.getText() == null
				|| iktnapTextField.getText().trim().length() == 0) {
			JdvMessage.errorMsg(this, "Iktatószám", 1006);
			iktnapTextField.requestFocus();
			return false;
		}
		return true;
	}

	public int getTetelekSzama() {
		return tetelekSzama;
	}

	public void setTetelekSzama(int tetelekSzama) {
		this.tetelekSzama = tetelekSzama;
	}

	public void setTetelekSzama(JdvNumber pTetelekSzama) {
		// A null value gives 0 items. Otherwise the number's string form must parse as an int, or
		// Integer throws NumberFormatException.
		if (pTetelekSzama == null) {
			tetelekSzama = 0;
		} else {
			tetelekSzama = new Integer(pTetelekSzama.toString()).intValue();
		}
	}

	public void setHivasiMod(int hivasiMod) {
		hivasiMode = hivasiMod;
	}

	public void setHivasiMod(String hivasiMod) {
		// Non-numeric text throws NumberFormatException and leaves the mode unchanged.
		hivasiMode = new Integer(hivasiMod).intValue();
	}

	public void setIktatoszam(JdvNumber iktatoszam) {
		this.iktatoszam = iktatoszam;
	}

	public JdvNumber getIktatoszam() {
		return iktatoszam;
	}

	private void setMegyeNev() {
		String megyenev = "";
		String megyekod = megyekodTextField.getText();
		// Lookup errors are swallowed, and an empty code skips the call, so in both cases the
		// label shows an empty name.
		try {
			if (megyekod != null && megyekod.trim().length() > 0) {
				megyenev = clientIkt.getMepNev(megyekod.trim());
			}
		} catch (Exception exc) {
		}
		megyenevLabel.setText(megyenev);
	}

	// Pads the field's trimmed text with leading zeros up to len characters.
	public void vezetoNullak(JdvTextField field, int len) {
		StringBuffer buff = new StringBuffer();
		// For example, "123" with len 7 becomes "0000123", and blank text with len 5 becomes
		// "00000". Text already len characters or longer is only trimmed and never cut.
		if (field.getText() != null && field.getText().trim().length() > 0) {
			buff.append(field.getText().trim());
		}
		for (int i = buff.length(); i < len; i++) {
			buff.insert(0, '0');
		}
		field.setText(buff.toString());

	}

	public void focusGained(java.awt.event.FocusEvent focusEvent) {

	}

	public void focusLost(java.awt.event.FocusEvent focusEvent) {
		java.awt.Component comp = focusEvent.getComponent();
		// Each numeric field with a listener is padded to its own maximum length when it loses
		// focus. Leaving the county code field refreshes the county name instead.
		if (comp == foszamTextField) {
			vezetoNullak(foszamTextField, foszamTextField
					.getMaxNrOfChars());

		} else if (comp == savTextField) {
			vezetoNullak(savTextField, savTextField.getMaxNrOfChars());
		} else if (comp == alszamTextField) {
			vezetoNullak(alszamTextField, alszamTextField
					.getMaxNrOfChars());
		} else if (comp == ikthoTextField) {
			vezetoNullak(ikthoTextField, ikthoTextField
					.getMaxNrOfChars());
		} else if (comp == iktnapTextField) {
			vezetoNullak(iktnapTextField, iktnapTextField
					.getMaxNrOfChars());
		} else if (comp == megyekodTextField) {
			setMegyeNev();
		}
	}

	/**
	 * Returns the sav text as currently shown. It defaults to "04" and is padded only on focus
	 * loss or Rendben.
	 */
	public String getIktatasSav() {
		return savTextField.getText();
	}

}

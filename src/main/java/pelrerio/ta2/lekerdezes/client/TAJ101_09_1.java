/*
 * A Swing form frame that records the details of an inquirer: identifying document, organization
 * and its address, the inquirer's and the mother's names, birth data, sex, home address and the
 * reason for the inquiry. The constructor builds the widgets first and then fills the query combo
 * boxes with SQL, and leaving either postal-code field re-runs the town query filtered by that
 * code. On Rögzít the flow is confirm, validateFrame, getErdekeltekRec and then the insert through
 * the ErdekeltekBfClient field. After a successful insert ujRekord becomes 1 and the frame closes.
 * closeFrame passes ujRekord to a parent that implements TanuvedSzolgalatInterface, and that
 * parent also supplies the TAJ number put into the record.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.ErdekeltekRec;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.apache.log4j.Category;

/**
 * The frame is its own ActionListener, but only for the Rögzít and Vissza buttons. It is also its
 * own FocusListener, but only for the two postal-code fields, because initComponents registers it
 * nowhere else.
 */
public class TAJ101_09_1 extends KrtMenuModulFrame implements ActionListener, FocusListener {
	/**
	 * Used only by the combo-filling methods, which log load failures instead of throwing them.
	 */
	private static final Category log = Category.getInstance(TAJ101_09_1.class);

	/**
	 * Used in two roles: getId turns typed street, name and place texts into ids while the record
	 * is built, and insert stores the finished record.
	 */
	private ErdekeltekBfClient erdekeltek = new ErdekeltekBfClient();
	private int ujRekord; // 1, ha a rogzites megtortent


	/**
	 * initComponents must run first, because every widget field is created there and is null
	 * before it. setName inside it gives the frame the name the status bar receives. Férfi is
	 * preselected so one sex is always chosen in the shared button group. fillQueryComboBoxes then
	 * runs the database queries, so building the frame already touches the server.
	 */
	public TAJ101_09_1() {
		initComponents();
		statusBar.setFrame(this.getName());
		ujRekord = 0;
		ferfiRadioButton.setSelected(true);
		fillQueryComboBoxes();
	}

	/**
	 * Every widget in adatPanel is placed with setBounds on a null layout. adatPanel sits in the
	 * centre of foPanel with the button row to the south, and the status bar sits south of the
	 * content pane. The window is fixed at 800x600 and centred on the screen; a 1920x1080 screen,
	 * for example, gives the location ((1920-800)/2, (1080-600)/2) = (560, 240).
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		nemeButtonGroup = new javax.swing.ButtonGroup();
		foPanel = new pelrerio.jdvt.gui.JdvPanel();
		adatPanel = new pelrerio.jdvt.gui.JdvPanel();
		jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
		doktipusQueryComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
		jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
		dokazonTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
		szervneveTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
		szervirszamTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
		szervhelysegnevQueryComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
		jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
		szervkoztneveTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel9 = new pelrerio.jdvt.gui.JdvLabel();
		szervkoztjellegeQueryComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
		jdvLabel10 = new pelrerio.jdvt.gui.JdvLabel();
		szervhazszamTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel11 = new pelrerio.jdvt.gui.JdvLabel();
		erddrTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel12 = new pelrerio.jdvt.gui.JdvLabel();
		erdveznevTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel13 = new pelrerio.jdvt.gui.JdvLabel();
		erdutonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel14 = new pelrerio.jdvt.gui.JdvLabel();
		erdutonev2TextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel15 = new pelrerio.jdvt.gui.JdvLabel();
		anyjadrTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel16 = new pelrerio.jdvt.gui.JdvLabel();
		anyjaveznevTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel17 = new pelrerio.jdvt.gui.JdvLabel();
		anyjautonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel18 = new pelrerio.jdvt.gui.JdvLabel();
		anyjautonev2TextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel19 = new pelrerio.jdvt.gui.JdvLabel();
		szulidoDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
		jdvLabel20 = new pelrerio.jdvt.gui.JdvLabel();
		szulhelyTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel21 = new pelrerio.jdvt.gui.JdvLabel();
		keruletTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel22 = new pelrerio.jdvt.gui.JdvLabel();
		ferfiRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
		noRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
		jdvLabel23 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel24 = new pelrerio.jdvt.gui.JdvLabel();
		irszamTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel25 = new pelrerio.jdvt.gui.JdvLabel();
		helysegnevQueryComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
		jdvLabel26 = new pelrerio.jdvt.gui.JdvLabel();
		koztneveTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel27 = new pelrerio.jdvt.gui.JdvLabel();
		koztjellegeQueryComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
		jdvLabel28 = new pelrerio.jdvt.gui.JdvLabel();
		hazszamTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel29 = new pelrerio.jdvt.gui.JdvLabel();
		epuletTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel30 = new pelrerio.jdvt.gui.JdvLabel();
		lepcsohazTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel31 = new pelrerio.jdvt.gui.JdvLabel();
		emeletTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel32 = new pelrerio.jdvt.gui.JdvLabel();
		ajtoTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel33 = new pelrerio.jdvt.gui.JdvLabel();
		erdeklodesokaTextArea = new pelrerio.jdvt.gui.JdvTextArea();
		buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
		rogzitButton = new pelrerio.jdvt.gui.JdvButton();
		visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
		helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
		statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

		setTitle("Érdeklődő adatai");
		setName("TAJ101_09_1");

		foPanel.setLayout(new java.awt.BorderLayout());

		// With a null layout setPreferredSize does not place anything, so each added component
		// needs its own setBounds call, or it stays at size zero and is not visible.
		adatPanel.setLayout(null);

		adatPanel.setPreferredSize(new java.awt.Dimension(780, 450));
		jdvLabel1.setText("Kérem adja meg az érdeklődő személyi adatait:");
		jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		adatPanel.add(jdvLabel1);
		jdvLabel1.setBounds(220, 2, 324, 20);

		jdvLabel2.setText("* Igazoló dokumentum típusa");
		adatPanel.add(jdvLabel2);
		jdvLabel2.setBounds(20, 22, 181, 20);

		doktipusQueryComboBox.setPreferredSize(new java.awt.Dimension(310, 25));
		adatPanel.add(doktipusQueryComboBox);
		doktipusQueryComboBox.setBounds(20, 42, 310, 25);

		jdvLabel3.setText("* Igazoló dokumentum azonosítója");
		adatPanel.add(jdvLabel3);
		jdvLabel3.setBounds(350, 22, 214, 20);

		dokazonTextField.setPreferredSize(new java.awt.Dimension(420, 24));
		// The field's own settings cap input at 40 characters and force upper case. The value is
		// later copied unchanged into the record's document identifier, and validateFrame rejects
		// it when blank.
		dokazonTextField.setMaxNrOfChars(40);
		dokazonTextField.setUpperCase(true);
		adatPanel.add(dokazonTextField);
		dokazonTextField.setBounds(350, 42, 420, 24);

		jdvLabel4.setText("Érdeklődő szervezet neve");
		adatPanel.add(jdvLabel4);
		jdvLabel4.setBounds(20, 69, 162, 20);

		szervneveTextField.setPreferredSize(new java.awt.Dimension(470, 24));
		szervneveTextField.setMaxNrOfChars(100);
		szervneveTextField.setUpperCase(true);
		adatPanel.add(szervneveTextField);
		szervneveTextField.setBounds(20, 88, 470, 24);

		jdvLabel5.setText("Szervezet címe");
		jdvLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		adatPanel.add(jdvLabel5);
		jdvLabel5.setBounds(20, 113, 107, 20);

		jdvLabel6.setText("Irszám");
		adatPanel.add(jdvLabel6);
		jdvLabel6.setBounds(20, 133, 40, 20);

		szervirszamTextField.setPreferredSize(new java.awt.Dimension(54, 24));
		szervirszamTextField.setMaxNrOfChars(4);
		// Only digits are allowed, at most 4. The focus listener makes focusLost reload the
		// organization town combo, filtered by this code.
		szervirszamTextField.setOnlyNumber(true);
		szervirszamTextField.addFocusListener(this);
		adatPanel.add(szervirszamTextField);
		szervirszamTextField.setBounds(20, 153, 54, 24);

		jdvLabel7.setText("Helységnév");
		adatPanel.add(jdvLabel7);
		jdvLabel7.setBounds(80, 133, 73, 20);

		szervhelysegnevQueryComboBox.setPreferredSize(new java.awt.Dimension(215, 25));
		adatPanel.add(szervhelysegnevQueryComboBox);
		szervhelysegnevQueryComboBox.setBounds(80, 153, 215, 25);

		jdvLabel8.setText("Közterület neve");
		adatPanel.add(jdvLabel8);
		jdvLabel8.setBounds(315, 133, 98, 20);

		szervkoztneveTextField.setPreferredSize(new java.awt.Dimension(175, 24));
		szervkoztneveTextField.setMaxNrOfChars(25);
		szervkoztneveTextField.setUpperCase(true);
		adatPanel.add(szervkoztneveTextField);
		szervkoztneveTextField.setBounds(315, 153, 175, 24);

		jdvLabel9.setText("Közterület jellege");
		adatPanel.add(jdvLabel9);
		jdvLabel9.setBounds(500, 133, 108, 20);

		szervkoztjellegeQueryComboBox.setPreferredSize(new java.awt.Dimension(200, 25));
		adatPanel.add(szervkoztjellegeQueryComboBox);
		szervkoztjellegeQueryComboBox.setBounds(500, 153, 200, 25);

		jdvLabel10.setText("Házszám");
		adatPanel.add(jdvLabel10);
		jdvLabel10.setBounds(710, 133, 55, 20);

		szervhazszamTextField.setPreferredSize(new java.awt.Dimension(58, 24));
		szervhazszamTextField.setMaxNrOfChars(11);
		szervhazszamTextField.setUpperCase(true);
		adatPanel.add(szervhazszamTextField);
		szervhazszamTextField.setBounds(710, 153, 58, 24);

		jdvLabel11.setText("dr.");
		adatPanel.add(jdvLabel11);
		jdvLabel11.setBounds(20, 180, 17, 20);

		// The field is not editable by typing. A mouse click toggles it between "Dr." and empty
		// through clickDr, and getErdekeltekRec turns any non-empty value into the flag "1".
		erddrTextField.setEditable(false);
		erddrTextField.setPreferredSize(new java.awt.Dimension(40, 24));
		erddrTextField.setMaxNrOfChars(3);
		erddrTextField.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				erddrTextFieldMouseClicked(evt);
			}
		});

		adatPanel.add(erddrTextField);
		erddrTextField.setBounds(20, 202, 40, 24);

		jdvLabel12.setText("Érdeklődő vezetéknév");
		adatPanel.add(jdvLabel12);
		jdvLabel12.setBounds(80, 180, 139, 20);

		erdveznevTextField.setPreferredSize(new java.awt.Dimension(250, 24));
		erdveznevTextField.setOnlyAlphabet(true);
		erdveznevTextField.setMaxNrOfChars(50);
		erdveznevTextField.setUpperCase(true);
		adatPanel.add(erdveznevTextField);
		erdveznevTextField.setBounds(80, 202, 250, 24);

		jdvLabel13.setText("Érdeklődő utónév1");
		adatPanel.add(jdvLabel13);
		jdvLabel13.setBounds(350, 180, 119, 20);

		erdutonev1TextField.setPreferredSize(new java.awt.Dimension(200, 24));
		erdutonev1TextField.setOnlyAlphabet(true);
		erdutonev1TextField.setMaxNrOfChars(20);
		erdutonev1TextField.setUpperCase(true);
		adatPanel.add(erdutonev1TextField);
		erdutonev1TextField.setBounds(350, 202, 200, 24);

		jdvLabel14.setText("Erdeklődő utónév2");
		adatPanel.add(jdvLabel14);
		jdvLabel14.setBounds(570, 180, 119, 20);

		erdutonev2TextField.setPreferredSize(new java.awt.Dimension(200, 24));
		erdutonev2TextField.setOnlyAlphabet(true);
		erdutonev2TextField.setMaxNrOfChars(20);
		erdutonev2TextField.setUpperCase(true);
		adatPanel.add(erdutonev2TextField);
		erdutonev2TextField.setBounds(570, 202, 200, 24);

		jdvLabel15.setText("dr.");
		adatPanel.add(jdvLabel15);
		jdvLabel15.setBounds(20, 225, 17, 20);

		// This is the mother's title field, and it toggles the same way. Its value feeds
		// setAnyjaDrHasznalat.
		anyjadrTextField.setEditable(false);
		anyjadrTextField.setPreferredSize(new java.awt.Dimension(40, 24));
		anyjadrTextField.setMaxNrOfChars(3);
		anyjadrTextField.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				anyjadrTextFieldMouseClicked(evt);
			}
		});

		adatPanel.add(anyjadrTextField);
		anyjadrTextField.setBounds(20, 245, 40, 24);

		jdvLabel16.setText("Anyja vezetéknév");
		adatPanel.add(jdvLabel16);
		jdvLabel16.setBounds(80, 225, 110, 20);

		anyjaveznevTextField.setPreferredSize(new java.awt.Dimension(250, 24));
		anyjaveznevTextField.setOnlyAlphabet(true);
		anyjaveznevTextField.setMaxNrOfChars(50);
		anyjaveznevTextField.setUpperCase(true);
		adatPanel.add(anyjaveznevTextField);
		anyjaveznevTextField.setBounds(80, 245, 250, 24);

		jdvLabel17.setText("Anyja utónév1");
		adatPanel.add(jdvLabel17);
		jdvLabel17.setBounds(350, 225, 90, 20);

		anyjautonev1TextField.setPreferredSize(new java.awt.Dimension(200, 24));
		anyjautonev1TextField.setOnlyAlphabet(true);
		anyjautonev1TextField.setMaxNrOfChars(20);
		anyjautonev1TextField.setUpperCase(true);
		adatPanel.add(anyjautonev1TextField);
		anyjautonev1TextField.setBounds(350, 245, 200, 24);

		jdvLabel18.setText("Anyja utónév2");
		adatPanel.add(jdvLabel18);
		jdvLabel18.setBounds(570, 225, 90, 20);

		anyjautonev2TextField.setPreferredSize(new java.awt.Dimension(200, 24));
		anyjautonev2TextField.setOnlyAlphabet(true);
		anyjautonev2TextField.setMaxNrOfChars(20);
		anyjautonev2TextField.setUpperCase(true);
		adatPanel.add(anyjautonev2TextField);
		anyjautonev2TextField.setBounds(570, 245, 200, 24);

		jdvLabel19.setText("Születési idő");
		adatPanel.add(jdvLabel19);
		jdvLabel19.setBounds(20, 271, 79, 20);

		adatPanel.add(szulidoDatePanel);
		szulidoDatePanel.setBounds(20, 290, 87, 26);

		jdvLabel20.setText("Születési hely");
		adatPanel.add(jdvLabel20);
		jdvLabel20.setBounds(130, 271, 86, 20);

		szulhelyTextField.setPreferredSize(new java.awt.Dimension(360, 24));
		// Letters only, upper case, at most 27 characters. The text is not stored as is:
		// getErdekeltekRec resolves it to a place id through erdekeltek.getId.
		szulhelyTextField.setOnlyAlphabet(true);
		szulhelyTextField.setMaxNrOfChars(27);
		szulhelyTextField.setUpperCase(true);
		adatPanel.add(szulhelyTextField);
		szulhelyTextField.setBounds(130, 290, 360, 24);

		jdvLabel21.setText("Kerület");
		adatPanel.add(jdvLabel21);
		jdvLabel21.setBounds(500, 271, 45, 20);

		keruletTextField.setPreferredSize(new java.awt.Dimension(50, 24));
		keruletTextField.setMaxNrOfChars(3);
		// Digits only, at most 3 characters. getJdvNumber(String) turns a blank value into null
		// and any other value into a JdvNumber.
		keruletTextField.setOnlyNumber(true);
		adatPanel.add(keruletTextField);
		keruletTextField.setBounds(500, 290, 50, 24);

		jdvLabel22.setText("Neme");
		adatPanel.add(jdvLabel22);
		jdvLabel22.setBounds(570, 271, 36, 20);

		ferfiRadioButton.setText("Férfi");
		// Both radio buttons share nemeButtonGroup, so choosing one clears the other.
		// getErdekeltekRec reads only noRadioButton.
		nemeButtonGroup.add(ferfiRadioButton);
		ferfiRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		adatPanel.add(ferfiRadioButton);
		ferfiRadioButton.setBounds(570, 290, 54, 28);

		noRadioButton.setText("Nő");
		nemeButtonGroup.add(noRadioButton);
		noRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		adatPanel.add(noRadioButton);
		noRadioButton.setBounds(630, 290, 42, 28);

		jdvLabel23.setText("Lakcím");
		jdvLabel23.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		adatPanel.add(jdvLabel23);
		jdvLabel23.setBounds(20, 318, 48, 20);

		jdvLabel24.setText("Irszám");
		adatPanel.add(jdvLabel24);
		jdvLabel24.setBounds(20, 335, 40, 20);

		irszamTextField.setPreferredSize(new java.awt.Dimension(54, 24));
		irszamTextField.setMaxNrOfChars(4);
		irszamTextField.setOnlyNumber(true);
		// This is the home-address postal code, wired the same way as the organization one, except
		// that focusLost refills helysegnevQueryComboBox.
		irszamTextField.addFocusListener(this);
		adatPanel.add(irszamTextField);
		irszamTextField.setBounds(20, 355, 54, 24);

		jdvLabel25.setText("Helységnév");
		adatPanel.add(jdvLabel25);
		jdvLabel25.setBounds(90, 335, 73, 20);

		helysegnevQueryComboBox.setPreferredSize(new java.awt.Dimension(215, 25));
		adatPanel.add(helysegnevQueryComboBox);
		helysegnevQueryComboBox.setBounds(90, 355, 215, 25);

		jdvLabel26.setText("Közterület neve");
		adatPanel.add(jdvLabel26);
		jdvLabel26.setBounds(315, 335, 98, 20);

		koztneveTextField.setPreferredSize(new java.awt.Dimension(175, 24));
		koztneveTextField.setMaxNrOfChars(25);
		koztneveTextField.setUpperCase(true);
		adatPanel.add(koztneveTextField);
		koztneveTextField.setBounds(315, 355, 175, 24);

		jdvLabel27.setText("Közterület jellege");
		adatPanel.add(jdvLabel27);
		jdvLabel27.setBounds(500, 335, 108, 20);

		koztjellegeQueryComboBox.setPreferredSize(new java.awt.Dimension(200, 25));
		adatPanel.add(koztjellegeQueryComboBox);
		koztjellegeQueryComboBox.setBounds(500, 355, 200, 25);

		jdvLabel28.setText("Házszám");
		adatPanel.add(jdvLabel28);
		jdvLabel28.setBounds(710, 335, 55, 20);

		hazszamTextField.setPreferredSize(new java.awt.Dimension(58, 24));
		hazszamTextField.setMaxNrOfChars(11);
		hazszamTextField.setUpperCase(true);
		adatPanel.add(hazszamTextField);
		hazszamTextField.setBounds(710, 355, 58, 24);

		jdvLabel29.setText("Épület");
		adatPanel.add(jdvLabel29);
		jdvLabel29.setBounds(20, 380, 40, 20);

		epuletTextField.setPreferredSize(new java.awt.Dimension(58, 24));
		epuletTextField.setMaxNrOfChars(4);
		epuletTextField.setUpperCase(true);
		adatPanel.add(epuletTextField);
		epuletTextField.setBounds(20, 400, 58, 24);

		jdvLabel30.setText("Lépcsőház");
		adatPanel.add(jdvLabel30);
		jdvLabel30.setBounds(90, 380, 68, 20);

		lepcsohazTextField.setPreferredSize(new java.awt.Dimension(58, 24));
		lepcsohazTextField.setMaxNrOfChars(4);
		lepcsohazTextField.setUpperCase(true);
		adatPanel.add(lepcsohazTextField);
		lepcsohazTextField.setBounds(90, 400, 58, 24);

		jdvLabel31.setText("Emelet");
		adatPanel.add(jdvLabel31);
		jdvLabel31.setBounds(170, 380, 43, 20);

		emeletTextField.setPreferredSize(new java.awt.Dimension(58, 24));
		emeletTextField.setMaxNrOfChars(2);
		emeletTextField.setUpperCase(true);
		adatPanel.add(emeletTextField);
		emeletTextField.setBounds(170, 400, 58, 24);

		jdvLabel32.setText("Ajtó");
		adatPanel.add(jdvLabel32);
		jdvLabel32.setBounds(245, 380, 24, 20);

		ajtoTextField.setPreferredSize(new java.awt.Dimension(58, 24));
		ajtoTextField.setMaxNrOfChars(4);
		ajtoTextField.setUpperCase(true);
		adatPanel.add(ajtoTextField);
		ajtoTextField.setBounds(245, 400, 58, 24);

		jdvLabel33.setText("* Érdeklődés oka:");
		adatPanel.add(jdvLabel33);
		jdvLabel33.setBounds(20, 430, 111, 20);

		erdeklodesokaTextArea.setWrapStyleWord(true);
		erdeklodesokaTextArea.setLineWrap(true);
		erdeklodesokaTextArea.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
		erdeklodesokaTextArea.setPreferredSize(new java.awt.Dimension(630, 60));
		// The reason text is capped at 240 characters. It is the last field validateFrame
		// requires; it must not be blank after trimming.
		erdeklodesokaTextArea.setMaxNrOfChars(240);
		adatPanel.add(erdeklodesokaTextArea);
		erdeklodesokaTextArea.setBounds(140, 430, 630, 60);

		foPanel.add(adatPanel, java.awt.BorderLayout.CENTER);

		buttonPanel.setPreferredSize(new java.awt.Dimension(780, 35));
		rogzitButton.setMnemonic(java.awt.event.KeyEvent.VK_R);
		rogzitButton.setText("Rögzít");
		rogzitButton.setPreferredSize(new java.awt.Dimension(80, 25));
		// actionPerformed tells the buttons apart by their action command strings. helpButton gets
		// no listener here, so it never reaches actionPerformed.
		rogzitButton.addActionListener(this);

		buttonPanel.add(rogzitButton);

		visszaButton.addActionListener(this);

		buttonPanel.add(visszaButton);

		buttonPanel.add(helpButton);

		foPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

		getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

		pack();
		// Centring uses the fixed 800x600 size, not the size computed by pack(). A screen smaller
		// than that gives negative coordinates.
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new java.awt.Dimension(800, 600));
		setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
	}//GEN-END:initComponents

	/**
	 * Any mouse click, not only a double click, toggles the title through clickDr.
	 */
	private void erddrTextFieldMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_erddrTextFieldMouseClicked
		clickDr(erddrTextField);
	}//GEN-LAST:event_erddrTextFieldMouseClicked

	private void anyjadrTextFieldMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_anyjadrTextFieldMouseClicked
		clickDr(anyjadrTextField);
	}//GEN-LAST:event_anyjadrTextFieldMouseClicked


	/*********************************************************************************
     **************************** ACTION METODUSOK   *********************************
     *********************************************************************************/

	public void actionPerformed(ActionEvent event) {
		// The event's command is compared with each button's current command. An event matching
		// neither button is ignored.
		String comm = event.getActionCommand();

		if (comm.equals(rogzitButton.getActionCommand())) {
			clickRogzitButton();
		} else if (comm.equals(visszaButton.getActionCommand())) {
			// Vissza closes the frame without saving, and ujRekord is not touched, so the parent
			// receives 0.
			closeFrame();
		}
	}


	/**
	 * This toggles the title: an empty field becomes "Dr.", and any other content, including text
	 * set elsewhere, becomes empty. Two clicks, for example, go "" → "Dr." → "".
	 */
	private void clickDr(JdvTextField drTextField) {
		String dr = "Dr.";
		if (!(drTextField.getText().equals(""))) {
			dr = "";
		}
		drTextField.setText(dr);
	}


	/**
	 * Each widget is mapped to one record field. Plain text fields are copied as they are. Combo
	 * selections become ids through getJdvNumber. Typed street names, surnames, given names and
	 * the birth place are turned into ids by erdekeltek.getId, called with a table name, the text
	 * and a numeric argument. Any checked or unchecked exception on the way is rethrown as a
	 * RuntimeException carrying exc.toString(), which clickRogzitButton catches and shows.
	 */
	private ErdekeltekRec getErdekeltekRec() {
		ErdekeltekRec rec = new ErdekeltekRec();
		try {
			// "2" when Nő is selected, otherwise "1". With Férfi preselected in the same group,
			// one of the two is always set.
			rec.setNeme(noRadioButton.isSelected()?"2":"1");
			rec.setSzervezet(szervneveTextField.getText());
			rec.setSzervIranyitoszam(szervirszamTextField.getText());
			rec.setJtpIdSzerv(getJdvNumber(szervhelysegnevQueryComboBox));
			// The organization street is stored as an id looked up from its text, not as the text
			// itself. The same lookup is repeated for the home street below.
			rec.setKztIdSzerv(erdekeltek.getId("TAJ_KOD.KOZTER",
			        szervkoztneveTextField.getText(), 2));
			rec.setKtjIdSzerv(getJdvNumber(szervkoztjellegeQueryComboBox));
			rec.setSzervHazszam(szervhazszamTextField.getText());
			// The value is null when the title field is empty and "1" when it holds "Dr.".
			rec.setViseltDrHasznalat(erddrTextField.getText().equals("")?null:"1");
			rec.setViseltVezeteknev(erdveznevTextField.getText());
			rec.setViseltUtonev1(erdutonev1TextField.getText());
			rec.setViseltUtonev2(erdutonev2TextField.getText());
			rec.setAnyjaDrHasznalat(anyjadrTextField.getText().equals("")?null:"1");
			rec.setVznIdAnyja(erdekeltek.getId("TAJ_KOD.VEZETEKNEV",
			        anyjaveznevTextField.getText(),3));
			rec.setUtoIdAnyja1(erdekeltek.getId("TAJ_KOD.UTONEV",
			        anyjautonev1TextField.getText(),3));
			rec.setUtoIdAnyja2(erdekeltek.getId("TAJ_KOD.UTONEV",
			        anyjautonev2TextField.getText(),3));
			rec.setEtpIdSzul(erdekeltek.getId("TAJ_KOD.ETELEPULES",
			        szulhelyTextField.getText(), 3));
			// An empty date panel gives null. A non-empty but invalid date is stopped earlier by
			// validateFrame on the save path.
			rec.setSzuletesDatum(szulidoDatePanel.isEmpty()?null:szulidoDatePanel.getDate());
			// Goes through the String overload, so an empty district becomes null instead of a
			// failed number parse.
			rec.setSzuletesKerulet(getJdvNumber(keruletTextField.getText()));
			rec.setLakoIranyitoszam(irszamTextField.getText());
			rec.setJtpIdLako(getJdvNumber(helysegnevQueryComboBox));
			rec.setKztIdLako(erdekeltek.getId("TAJ_KOD.KOZTER",
			        koztneveTextField.getText(), 2));
			rec.setKtjIdLako(getJdvNumber(koztjellegeQueryComboBox));
			rec.setLakoHazszam(hazszamTextField.getText());
			rec.setLakoEpulet(epuletTextField.getText());
			rec.setLakoLepcsohaz(lepcsohazTextField.getText());
			rec.setLakoSzint(emeletTextField.getText());
			rec.setLakoAjto(ajtoTextField.getText());
			rec.setIgazoloDokumentum(dokazonTextField.getText());
			// The id of the selected row is stored through toString, not through the JdvNumber
			// cast that the other combos use. On the save path validateFrame has already rejected
			// a missing selection.
			rec.setIgazoloDokTipus(
				(doktipusQueryComboBox.getSelectedRow() == null ) ?
						null: doktipusQueryComboBox.getSelectedRow().getId().toString());
			// The creator is the id of the user currently logged in to the client.
			rec.setLetrehozo(JdvClientSystem.getAktualisFelhasznalo().getId());
			rec.setErdOka(erdeklodesokaTextArea.getText());

			// Saving needs a parent frame that implements TanuvedSzolgalatInterface. Any failure
			// here is wrapped like the other steps and reported by clickRogzitButton.
			rec.setTaj( (  (TanuvedSzolgalatInterface)getParentFrame() ).getTajszam() );
		} catch (Exception exc) {
			throw new RuntimeException(exc.toString(), exc);
		}
		return rec;
	}


	/**
	 * Answering no does nothing. If validation fails, validateFrame has already shown the message
	 * and moved the focus, so this method just returns. If the insert throws, the error text is
	 * shown and the frame stays open with ujRekord still 0. ujRekord is set only after insert
	 * returns and before closeFrame, so the parent receives 1 only for a stored record.
	 */
	public void clickRogzitButton() {
		if (JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
			if (!validateFrame()) {
				return;
			}
			try {
				erdekeltek.insert(getErdekeltekRec());
				ujRekord = 1;
				closeFrame();
			} catch (Exception exc) {
				JdvMessage.errorMsg(this, exc.toString());
			}

		}
	}


	/**
	 * This override is reached both after a successful save and from Vissza.
	 */
	public void closeFrame() {
		TanuvedSzolgalatInterface parent = (TanuvedSzolgalatInterface) getParentFrame();
		super.closeFrame();
		// The parent is fetched before super.closeFrame() and notified after it. It receives
		// ujRekord, which is 1 only when clickRogzitButton's insert succeeded and 0 on every other
		// path, including Vissza. Opened from the menu it has no parent to notify.
		if (parent != null)
			parent.set101091Result(ujRekord);
	}


	/**
	 * Blank means null or only whitespace. Trimming is used only for this check, and the original
	 * text is passed to JdvNumber. "  " gives null, and "12" gives a JdvNumber built from "12".
	 */
	public JdvNumber getJdvNumber(String text) {
		if (text == null || text.trim().length() == 0)
			return null;
		else
			return new JdvNumber(text);
	}


	/**
	 * Returns null when nothing is selected. Otherwise the row id is cast to JdvNumber, so the
	 * query behind the combo must yield ids of that type.
	 */
	public JdvNumber getJdvNumber(pelrerio.jdvt.gui.JdvQueryComboBox comboBox) {
		if (comboBox.getSelectedRow() == null)
			return null;
		else
		    return (JdvNumber) comboBox.getSelectedRow().getId();
	}


	/**
	* Begepek ellenorzese.
	* @return boolean visszataresi kod, mely true, ha minden oke, false kulonben.
	*/
	public boolean validateFrame() {
		// The checks run in order: document type, document identifier, birth date, reason. The
		// first failure shows a message naming the field, moves focus to it and returns false, so
		// only one error is reported at a time. Fields not checked here are optional.
		if (doktipusQueryComboBox.getSelectedIndex() == -1 ) {
			JdvMessage.errorMsg(this, "Igazoló dokumentum típusa ", 1006);
			doktipusQueryComboBox.requestFocus();
			return false;
		}
		if (dokazonTextField.getText() == null || dokazonTextField.getText().trim().length() == 0) {
			JdvMessage.errorMsg(this, "Igazoló dokumentum azonosító ", 1006);
			dokazonTextField.requestFocus();
			return false;
		}
		
		
		// An empty birth date passes. Only a date that has been entered but is invalid stops the
		// save, and focus goes to the first part of the date panel.
		if (!szulidoDatePanel.isEmpty() && !szulidoDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100, "  Születési idő");
			szulidoDatePanel.requestFocustoFirstField();
			return false;
		}

		if ((erdeklodesokaTextArea.getText() == null) ||
		        (erdeklodesokaTextArea.getText().trim().length() == 0)) {
			JdvMessage.errorMsg(this, "Érdeklődés oka ", 1006);
			erdeklodesokaTextArea.requestFocus();
			return false;
		}

		return true;
	}//validateFrame()

	/**
	 * QueryComboBox-ok feltoltese
	 */
	private void fillQueryComboBoxes() {

		// The document types come from the code table rows of one code group, sorted by name.
		doktipusQueryComboBox.setSql("select MEGNEVEZES, KOD "+
		        "from KRT_KODTARAK "+
		        "where KCS_KODCSOPORT = 'HIVATKOZOTT DOKUMENTUM TAJ' "+
		        "order by MEGNEVEZES");

		// The current user's id is embedded inside an SQL comment, so the query text differs per
		// user while the selected columns and order stay the same.
		szervkoztjellegeQueryComboBox.setSql("select /*RAGADO TAJ101_09_1-szervkoztjellege-" +
		        JdvClientSystem.getAktualisFelhasznalo().getId() + "*/ NEV, ID from TAJ_KOD_KOZTERULET_JELLEGEK "+
		        "order by NEV, ID");


		koztjellegeQueryComboBox.setSql("select /*RAGADO TAJ101_09_1-koztjellege-" +
		        JdvClientSystem.getAktualisFelhasznalo().getId() + "*/ NEV, ID from TAJ_KOD_KOZTERULET_JELLEGEK "+
		        "order by NEV, ID");

		// Each box is loaded and then left with no selection, so the user must choose. For the
		// document type this is what makes validateFrame's index -1 check fire. The two town boxes
		// get an empty postal code, which means no filter. An exception skips every load after it
		// in this block and is only logged and printed, so the frame still opens.
		try {
			doktipusQueryComboBox.loadHits();
			doktipusQueryComboBox.setSelectedItemById(null);
			szervkoztjellegeQueryComboBox.loadHits();
			szervkoztjellegeQueryComboBox.setSelectedItem(null);
			fillSzervHelysegnevQueryComboBox("");
			koztjellegeQueryComboBox.loadHits();
			koztjellegeQueryComboBox.setSelectedItem(null);
			fillHelysegnevQueryComboBox("");
		}
		catch (Exception e) {
			e.printStackTrace();
			log.error("fillQueryComboBoxes: ", e);
		}
	}
	/**
	 * The query joins towns with their postal codes. Because of the join, a town under several
	 * codes appears once per code when no filter is given. A non-blank code adds an equality
	 * condition on the trimmed text with single quotes doubled; " 1011 ", for example, adds " and
	 * (i.IRANYITOSZAM = '1011')".
	 */
	public  String getSqlHelysegnev(String irszam){
	    
	    String irszamCondition = "";
	    
			if ( irszam != null && !irszam.toString().trim().equals("")) {
			    irszamCondition = " and (i.IRANYITOSZAM = '" + irszam.trim().replace("'", "''") + "')";
		    }
		
		
	    StringBuffer buff = new StringBuffer();  
		buff.append("select /*RAGADO TAJ101_09_1-helysegnev-" +JdvClientSystem.getAktualisFelhasznalo().getId()  + "*/ t.NEV, t.ID");
		buff.append(" from TAJ_KOD_JELEN_TELEPULESEK t, TAJ_KOD_TELEPUL_IRANYITOSZAMOK i");
		buff.append(" where (t.ID = i.JTP_ID)");
        buff.append(irszamCondition);
        // The start-of-validity day must be strictly before today, so a town whose validity starts
        // today is not listed yet.
        buff.append(" and (trunc(t.ERVENYESSEG_KEZDET_DATUM) < trunc(sysdate))");
        // A missing end date is treated as tomorrow, so open-ended towns pass. Otherwise the end
        // day must be after today.
        buff.append(" and (trunc(nvl(t.ERVENYESSEG_VEGE_DATUM,sysdate + 1)) > trunc(sysdate))");
        buff.append(" and (t.JOVAHAGYVA_BOO = 'I')");
		buff.append(" order by t.NEV, t.ID");
        return buff.toString();
	}

	/**
	 * The query is rebuilt for the given code and the box reloaded. A load failure is printed and
	 * logged without a stack trace, and the box keeps whatever state loadHits left.
	 */
	public void fillSzervHelysegnevQueryComboBox(String irszam) {
		
		this.szervhelysegnevQueryComboBox.setSql(getSqlHelysegnev(irszam));
		try {
			szervhelysegnevQueryComboBox.loadHits();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("fillSzervHelysegnevQueryComboBox: "+e.toString());
		}
	}

	/**
	 * This is the home-address twin of fillSzervHelysegnevQueryComboBox. It uses the same query
	 * builder but targets helysegnevQueryComboBox.
	 */
	public void fillHelysegnevQueryComboBox(String irszam) {
		
		this.helysegnevQueryComboBox.setSql(getSqlHelysegnev(irszam));
		try {
			helysegnevQueryComboBox.loadHits();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("fillHelysegnevQueryComboBox: "+e.toString());
		}
	}



	/**
	 * FocusListener interfesz metodusa, nincs teendo
	 */
	public void focusGained(FocusEvent e) {

	}


	/**
	 * FocusListener interfesz metodusa
	 * fókusz elvesztese irsz mezon
	 */
	public void focusLost(FocusEvent focusEvent) {
		// Irányítószám alapján a helységnév QueryComboBox feltöltése
		Component comp = focusEvent.getComponent();
		// The component is matched by identity against the two postal-code fields. This runs on
		// every focus loss, even when the text has not changed, and an emptied field reloads the
		// unfiltered town list.
		if (comp == irszamTextField) {
			fillHelysegnevQueryComboBox(irszamTextField.getText().trim());
		}
		else if (comp == szervirszamTextField) {
			fillSzervHelysegnevQueryComboBox(szervirszamTextField.getText().trim());
		}
	}


	// Variables declaration - do not modify//GEN-BEGIN:variables
	private pelrerio.jdvt.gui.JdvPanel foPanel;
	/**
	 * All widget fields are assigned only in initComponents. They must not be used before the
	 * constructor has called it.
	 */
	private pelrerio.jdvt.gui.JdvPanel adatPanel;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
	/**
	 * getSelectedIndex() == -1 on this box is what validateFrame treats as a missing document
	 * type.
	 */
	private pelrerio.jdvt.gui.JdvQueryComboBox doktipusQueryComboBox;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
	private pelrerio.jdvt.gui.JdvTextField dokazonTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
	private pelrerio.jdvt.gui.JdvTextField szervneveTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
	private pelrerio.jdvt.gui.JdvTextField szervirszamTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
	private pelrerio.jdvt.gui.JdvQueryComboBox szervhelysegnevQueryComboBox;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
	private pelrerio.jdvt.gui.JdvTextField szervkoztneveTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
	private pelrerio.jdvt.gui.JdvQueryComboBox szervkoztjellegeQueryComboBox;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel10;
	private pelrerio.jdvt.gui.JdvTextField szervhazszamTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel11;
	private pelrerio.jdvt.gui.JdvTextField erddrTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel12;
	private pelrerio.jdvt.gui.JdvTextField erdveznevTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel13;
	private pelrerio.jdvt.gui.JdvTextField erdutonev1TextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel14;
	private pelrerio.jdvt.gui.JdvTextField erdutonev2TextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel15;
	private pelrerio.jdvt.gui.JdvTextField anyjadrTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel16;
	private pelrerio.jdvt.gui.JdvTextField anyjaveznevTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel17;
	private pelrerio.jdvt.gui.JdvTextField anyjautonev1TextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel18;
	private pelrerio.jdvt.gui.JdvTextField anyjautonev2TextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel19;
	/**
	 * Read through isEmpty, isValidDatum and getDate. Empty means no birth date, and that is
	 * allowed.
	 */
	private pelrerio.jdvt.gui.JdvDatePanel szulidoDatePanel;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel20;
	private pelrerio.jdvt.gui.JdvTextField szulhelyTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel21;
	private pelrerio.jdvt.gui.JdvTextField keruletTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel22;
	private pelrerio.jdvt.gui.JdvRadioButton ferfiRadioButton;
	private pelrerio.jdvt.gui.JdvRadioButton noRadioButton;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel23;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel24;
	private pelrerio.jdvt.gui.JdvTextField irszamTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel25;
	private pelrerio.jdvt.gui.JdvQueryComboBox helysegnevQueryComboBox;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel26;
	private pelrerio.jdvt.gui.JdvTextField koztneveTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel27;
	private pelrerio.jdvt.gui.JdvQueryComboBox koztjellegeQueryComboBox;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel28;
	private pelrerio.jdvt.gui.JdvTextField hazszamTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel29;
	private pelrerio.jdvt.gui.JdvTextField epuletTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel30;
	private pelrerio.jdvt.gui.JdvTextField lepcsohazTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel31;
	private pelrerio.jdvt.gui.JdvTextField emeletTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel32;
	private pelrerio.jdvt.gui.JdvTextField ajtoTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel33;
	private pelrerio.jdvt.gui.JdvTextArea erdeklodesokaTextArea;
	private pelrerio.jdvt.gui.JdvPanel buttonPanel;
	private pelrerio.jdvt.gui.JdvButton rogzitButton;
	private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;
	private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
	/**
	 * Groups ferfiRadioButton and noRadioButton so that at most one is selected. The constructor
	 * then makes sure one is.
	 */
	private javax.swing.ButtonGroup nemeButtonGroup;
	// End of variables declaration//GEN-END:variables


}//class TAJ101_09_1

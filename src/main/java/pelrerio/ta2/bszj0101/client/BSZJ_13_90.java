/*
 * Drives a Swing form for recording the adult dependants listed on one filed report, showing two
 * item rows at a time, each an EltartottPanel bound to a TetelAdatokRec. setValues must run first:
 * it takes the IktatasAdatokRec from the parent frame and, through frissites, fills the read-only
 * header and loads the last stored item from BizonylatClient. Arrow and page keys call fel and le
 * to slide the two-row window forward or back over items addressed by page and row number, three
 * rows per page. Each Rögzít button logs a person event, saves its row, then either advances the
 * window or, on item errors, shows the error grid. Következő bejelentés closes this frame and its
 * parent and refreshes the BSZJ_11 frame.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.hiba.client.HibaGridDialog;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.hiba.client.HibakClient;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.client.NaplozasClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Bejelentő lap az eltartottról képernyő.
 * Az eltartottakról szóló lista rögzítése.
 */
public class BSZJ_13_90 extends JdvFrame implements
		java.awt.event.ActionListener, HibaHelyProvider {

	private static final Category log = Category.getInstance(BSZJ_13_90.class);

	/**
	 * Client for loading items, moving between neighbouring items and saving a row; used by fel,
	 * le, frissites, rogzit and showSzemelyiAdatok.
	 */
	private BizonylatClient bizonylat = new BizonylatClient();
	/**
	 * Writes the person event that naploz sends before each save.
	 */
	private NaplozasClient naplo = new NaplozasClient();
	/**
	 * Queried in rogzit for the error list of the row that was just saved.
	 */
	private HibakClient hiba = new HibakClient();
	/**
	 * Turns a nonzero item status code into readable text when no error rows are found for it.
	 */
	private NevesitesClient nevesites = new NevesitesClient();

	/**
	 * Report header taken from the parent in setValues; every navigation, save and new-item step
	 * reads it, so it must be set before any of them runs.
	 */
	private IktatasAdatokRec iktatasRec;

	/**
	 * Id of the row saved last by rogzit, returned by getSorId for the HibaHelyProvider contract
	 * and passed to the error lookup.
	 */
	private JdvNumber sorId;
	/**
	 * Person id looked up from the TAJ number in showSzemelyiAdatok before the personal data frame
	 * is opened.
	 */
	private JdvNumber szemelyId;
	/**
	 * Item table name of the row saved last, paired with sorId to locate its errors.
	 */
	private String hibaHely;

	/**
	 * Rows per page; converts between a page and row pair and a running position, e.g. page 2 row
	 * 1 is position (2-1)*3+1 = 4.
	 */
	private final int SOR_PER_LAP = 3;

	/**
	 * Creates new form BSZJ_13_90
	 */
	public BSZJ_13_90() {
		// Must run first, because the two EltartottPanel instances whose TAJ fields get focus
		// listeners below are created there.
		initComponents();
		// Focusing a row's TAJ field makes that row the active one and locks the other row's
		// buttons.
		eltartottPanel1.tajField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				tajField1FocusGained(evt);
			}
		});
		eltartottPanel2.tajField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				tajField2FocusGained(evt);
			}
		});
	}

	/**
	 * Builds all widgets and places them on kozepPanel with AbsoluteLayout; in each
	 * AbsoluteConstraints the values are x, y, width and height, and -1 means the preferred size.
	 */
	private void initComponents() {
		statusBar = new JdvStatusBarPanel();
		kozepPanel = new JdvPanel();
		megyekodLabel = new JdvLabel();
		megyekodField = new JdvConstField();
		iktatoszamLabel = new JdvLabel();
		foszamField = new JdvConstField();
		kotojel1 = new JdvLabel();
		jelentesTipusField = new JdvConstField();
		kotojel2 = new JdvLabel();
		alszamField = new JdvConstField();
		perjel1 = new JdvLabel();
		evField = new JdvConstField();
		perjel2 = new JdvLabel();
		eltartottPanel1 = new EltartottPanel();
		buttonSzemelyiAdatok1 = new JdvButton();
		buttonSzemelyiAdatok1.addActionListener(this);
		buttonRogzit1 = new JdvButton();
		buttonRogzit1.addActionListener(this);
		eltartottPanel2 = new EltartottPanel();
		buttonSzemelyiAdatok2 = new JdvButton();
		buttonSzemelyiAdatok2.addActionListener(this);
		buttonRogzit2 = new JdvButton();
		buttonRogzit2.addActionListener(this);
		honapNapField = new JdvConstField();
		buttonKovetkezo = new JdvButton();
		buttonKovetkezo.addActionListener(this);
		buttonKilep = new JdvButtonKilep();
		bizonylatDatumPanel = new JdvDatePanel();
		bizonylatDatumLabel = new JdvLabel();
		separator1 = new JSeparator();
		separator2 = new JSeparator();
		separator3 = new JSeparator();
		csaladiNevLabel = new JdvLabel();
		csaladiNevField = new JdvConstField();
		iranyitoszamLabel = new JdvLabel();
		helysegLabel = new JdvLabel();
		kozteruletLabel = new JdvLabel();
		iranyitoszamField = new JdvConstField();
		helysegField = new JdvConstField();
		kozteruletField = new JdvConstField();
		hazszamField = new JdvConstField();
		hazszamLabel = new JdvLabel();
		telefonLabel = new JdvLabel();
		faxLabel = new JdvLabel();
		telefonField = new JdvConstField();
		faxField = new JdvConstField();
		eltartoTajSzamLabel = new JdvLabel();
		eltartoTajSzamField = new JdvConstField();
		jogosultakAdataiLabel = new JdvLabel();
		utonevLabel = new JdvLabel();
		utonevField = new JdvConstField();
		buttonHelp = new JdvButtonHelp();

		setTitle("Bejelentő lap az eltartott hozzátartozókról");
		setName("BSZJ_13_90");
		// Routes arrow and page keys on the frame to the two-row navigation in formKeyPressed.
		addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				formKeyPressed(evt);
			}
		});

		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

		kozepPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		megyekodLabel.setText("Megyekód");
		kozepPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				170, 478, -1, -1));

		megyekodField.setMaximumSize(new Dimension(10, 24));
		megyekodField.setMinimumSize(new Dimension(10, 24));
		megyekodField.setPreferredSize(new Dimension(10, 24));
		kozepPanel.add(megyekodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				245, 478, 35, -1));

		iktatoszamLabel.setText("Iktatószám");
		kozepPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				170, 503, -1, -1));

		foszamField.setMaximumSize(new Dimension(65, 24));
		foszamField.setMinimumSize(new Dimension(65, 24));
		foszamField.setPreferredSize(new Dimension(65, 24));
		kozepPanel.add(foszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				245, 503, -1, -1));

		kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
		kotojel1.setText("-");
		kozepPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				310, 503, 10, -1));

		jelentesTipusField.setToolTipText("Jelentés típus");
		jelentesTipusField.setMaximumSize(new Dimension(10, 24));
		jelentesTipusField.setMinimumSize(new Dimension(10, 24));
		jelentesTipusField.setPreferredSize(new Dimension(10, 24));
		kozepPanel.add(jelentesTipusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				320, 503, 20, -1));

		kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
		kotojel2.setText("-");
		kozepPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				340, 503, 10, -1));

		alszamField.setToolTipText("Alszám");
		alszamField.setMaximumSize(new Dimension(10, 24));
		alszamField.setMinimumSize(new Dimension(10, 24));
		alszamField.setPreferredSize(new Dimension(10, 24));
		kozepPanel.add(alszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
			350, 503, 50, -1));

		perjel1.setHorizontalAlignment(SwingConstants.CENTER);
		perjel1.setText("/");
		kozepPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
			400, 505, 10, -1));

		evField.setToolTipText("Év");
		evField.setMaximumSize(new Dimension(10, 24));
		evField.setMinimumSize(new Dimension(10, 24));
		evField.setPreferredSize(new Dimension(10, 24));
		kozepPanel.add(evField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
			410, 503, 40, -1));

		perjel2.setHorizontalAlignment(SwingConstants.CENTER);
		perjel2.setText("/");
		kozepPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
			450, 505, 10, -1));

		// The first item row sits at y 265 and the second at y 370, each directly under a
		// separator at the same height, so the rows and their buttons stack in 105-pixel bands.
		kozepPanel.add(eltartottPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				0, 265, -1, -1));

		buttonSzemelyiAdatok1.setMnemonic('a');
		buttonSzemelyiAdatok1.setText("Személyi adatok");
		buttonSzemelyiAdatok1.setActionCommand("buttonSzemelyiAdatok1");
		buttonSzemelyiAdatok1.setPreferredSize(new Dimension(140, 25));
		kozepPanel.add(buttonSzemelyiAdatok1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				100, 290, 140, -1));

		buttonRogzit1.setMnemonic('R');
		buttonRogzit1.setText("Rögzít");
		buttonRogzit1.setActionCommand("buttonRogzit1");
		buttonRogzit1.setPreferredSize(new Dimension(60, 25));
		kozepPanel.add(buttonRogzit1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				730, 340, -1, -1));

		kozepPanel.add(eltartottPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				0, 370, -1, -1));

		buttonSzemelyiAdatok2.setMnemonic('a');
		buttonSzemelyiAdatok2.setText("Személyi adatok");
		buttonSzemelyiAdatok2.setActionCommand("buttonSzemelyiAdatok2");
		buttonSzemelyiAdatok2.setPreferredSize(new Dimension(140, 25));
		kozepPanel.add(buttonSzemelyiAdatok2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				100, 395, 140, -1));

		buttonRogzit2.setMnemonic('R');
		buttonRogzit2.setText("Rögzít");
		buttonRogzit2.setActionCommand("buttonRogzit2");
		buttonRogzit2.setPreferredSize(new Dimension(60, 25));
		kozepPanel.add(buttonRogzit2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				730, 445, -1, -1));

		honapNapField.setToolTipText("Hónap, nap");
		honapNapField.setMaximumSize(new Dimension(10, 24));
		honapNapField.setMinimumSize(new Dimension(10, 24));
		honapNapField.setPreferredSize(new Dimension(10, 24));
		kozepPanel.add(honapNapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
			460, 503, 40, -1));

		buttonKovetkezo.setMnemonic('B');
		buttonKovetkezo.setText("Következő bejelentés");
		kozepPanel.add(buttonKovetkezo, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				620, 478, 170, -1));

		kozepPanel.add(buttonKilep, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				620, 503, -1, -1));

		// The document date is only shown, never edited here; frissites fills it from the report
		// header.
		bizonylatDatumPanel.setEnabled(false);
		kozepPanel.add(bizonylatDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				60, 480, 90, -1));

		bizonylatDatumLabel.setText("Dátum");
		kozepPanel.add(bizonylatDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 480, -1, -1));

		separator1.setPreferredSize(new Dimension(800, 3));
		kozepPanel.add(separator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0,
				265, -1, -1));

		separator2.setPreferredSize(new Dimension(800, 3));
		kozepPanel.add(separator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0,
				370, -1, -1));

		separator3.setPreferredSize(new Dimension(800, 3));
		kozepPanel.add(separator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0,
				475, -1, -1));

		csaladiNevLabel.setText("Az eltartó családi neve");
		kozepPanel.add(csaladiNevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 45, -1, -1));

		kozepPanel.add(csaladiNevField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 65, 290, -1));

		iranyitoszamLabel.setText("Irányító szám");
		kozepPanel.add(iranyitoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 105, -1, -1));

		helysegLabel.setText("Helység (város, község)");
		kozepPanel.add(helysegLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				145, 105, -1, -1));

		kozteruletLabel.setText("Út, utca, tér neve");
		kozepPanel.add(kozteruletLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 150, -1, -1));

		kozepPanel.add(iranyitoszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 125, 40, -1));

		kozepPanel.add(helysegField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				105, 125, 190, -1));

		kozepPanel.add(kozteruletField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 170, 200, -1));

		kozepPanel.add(hazszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				255, 170, 40, -1));

		hazszamLabel.setText("Házszám");
		kozepPanel.add(hazszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				240, 150, -1, -1));

		telefonLabel.setText("Telefon");
		kozepPanel.add(telefonLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 195, -1, -1));

		faxLabel.setText("Fax");
		kozepPanel.add(faxLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				270, 195, -1, -1));

		kozepPanel.add(telefonField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 215, 100, -1));

		kozepPanel.add(faxField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				195, 215, 100, -1));

		eltartoTajSzamLabel.setText("Eltartó TAJ száma");
		kozepPanel.add(eltartoTajSzamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 0, -1, -1));

		kozepPanel.add(eltartoTajSzamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 20, 120, -1));

		jogosultakAdataiLabel.setText("Nagykorú eltartott hozzátartozók adatai");
		jogosultakAdataiLabel.setFont(new Font("SansSerif", Font.BOLD,14));
		kozepPanel.add(jogosultakAdataiLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				5, 245, -1, -1));

		utonevLabel.setText("Utónév");
		kozepPanel.add(utonevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				305, 45, -1, -1));

		kozepPanel.add(utonevField, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				305, 65, 170, -1));

		kozepPanel.add(buttonHelp, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		720, 503, -1, -1));

		getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

	}

	/**
	 * Up and Page Up move the window forward through fel, Down and Page Down move it back through
	 * le. Setting the key code to VK_UNDEFINED afterwards means any later listener on the same
	 * event no longer sees a navigation key.
	 */
	private void formKeyPressed(java.awt.event.KeyEvent evt) {
		switch (evt.getKeyCode()) {
		case KeyEvent.VK_PAGE_UP:
		case KeyEvent.VK_UP:
			fel();
			evt.setKeyCode(KeyEvent.VK_UNDEFINED);
			break;
		case KeyEvent.VK_PAGE_DOWN:
		case KeyEvent.VK_DOWN:
			le();
			evt.setKeyCode(KeyEvent.VK_UNDEFINED);
			break;
		}

	}

	/**
	 * Slides the window forward one item: the item in row two moves to row one and row two gets
	 * the next stored item, or a fresh item at the following position when the server returns
	 * none. It does nothing when row two is still unsaved or is already the last item by count. A
	 * fresh item unlocks row two and takes focus so it can be filled in.
	 */
	private void fel() {
		TetelAdatokRec tetel2 = eltartottPanel2.getTetel();
		if (tetel2.isNew() || isUtolso(tetel2))
			return;
		try {
			TetelAdatokRec kovetkezo = bizonylat.getKovetkezoTEA(iktatasRec
					.getBikId(), tetel2.getId());
			if (kovetkezo == null)
				kovetkezo = createUjTetel(tetel2);
			eltartottPanel1.setTetel(tetel2);
			eltartottPanel2.setTetel(kovetkezo);
			if (kovetkezo.isNew()) {
			    buttonSzemelyiAdatok2.setEnabled(true);
			    buttonRogzit2.setEnabled(true);
			    eltartottPanel2.setEnabled(true);
				eltartottPanel2.requestFocus();
			}
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}

	}

	/**
	 * Slides the window back one item: row one's item moves to row two and the previous stored
	 * item fills row one, with both rows locked for viewing. It stops when row one is unsaved or
	 * sits at page 1 row 1. If the lookup fails, row one is reset to a new item at page 1 row 1.
	 */
	private void le() {
		TetelAdatokRec tetel1 = eltartottPanel1.getTetel();
		if (tetel1.isNew() || isElso(tetel1))
			return;
		try {
			TetelAdatokRec elozo = bizonylat.getElozoTEA(iktatasRec.getBikId(),
					tetel1.getId());
			if (elozo != null) {
				eltartottPanel1.setTetel(elozo);
				eltartottPanel1.setEnabled(false);
				buttonSzemelyiAdatok1.setEnabled(eltartottPanel1.isEnabled());
				buttonRogzit1.setEnabled(eltartottPanel1.isEnabled());
				eltartottPanel2.setTetel(tetel1);
				eltartottPanel2.setEnabled(false);
				buttonSzemelyiAdatok2.setEnabled(eltartottPanel2.isEnabled());
				buttonRogzit2.setEnabled(eltartottPanel2.isEnabled());
			}
		} catch (JdvBfException jbe) {
			eltartottPanel1.setTetel(createUjTetel(null));
		}
	}

	/**
	 * Makes row one the active row: its buttons are enabled while row two and its buttons are
	 * disabled.
	 */
	private void tajField1FocusGained(java.awt.event.FocusEvent evt) {
		buttonSzemelyiAdatok1.setEnabled(true);
		buttonRogzit1.setEnabled(true);
		eltartottPanel2.setEnabled(false);
		buttonSzemelyiAdatok2.setEnabled(false);
		buttonRogzit2.setEnabled(false);
	}

	/**
	 * Mirror of tajField1FocusGained for row two.
	 */
	private void tajField2FocusGained(java.awt.event.FocusEvent evt) {
		buttonSzemelyiAdatok2.setEnabled(true);
		buttonRogzit2.setEnabled(true);
		eltartottPanel1.setEnabled(false);
		buttonSzemelyiAdatok1.setEnabled(false);
		buttonRogzit1.setEnabled(false);
	}

	/**
	 * Only OPERATION_MODIFY changes the status bar; other operations keep what the base class set.
	 */
	public void setOperation(int operation) {
		super.setOperation(operation);
		switch (operation) {
		case OPERATION_MODIFY:
			getSBPanel().setMegj("Felvitel/Módosít");
			break;
		}
	}

	/**
	 * Does nothing unless the parent frame implements IktatasRecProvider; in that case it copies
	 * the report header and reloads the whole form.
	 */
	public void setValues() {
		if (getParentFrame() instanceof IktatasRecProvider) {
			IktatasRecProvider f = (IktatasRecProvider) getParentFrame();
			iktatasRec = f.getIktatasRec();
			frissites();
		}

	}

	/**
	 * Splits the filing number into its parts for the header fields.
	 */
	private void setIktatoszam(Iktatoszam i) {
		megyekodField.setText(i.getMepKod());
		foszamField.setText(i.getFoszam());
		jelentesTipusField.setText(i.getJelentesTipus());
		alszamField.setText(i.getAlszam());
		if (i.getIktatasDatum() != null) {
			// The first four characters go to the year field and everything from index 5 on goes
			// to the month-day field, so the character at index 4 is treated as a separator and
			// dropped.
			String s = i.getIktatasDatum();
			evField.setText(s.substring(0, 4));
			honapNapField.setText(s.substring(5));
		}
	}

	/**
	 * Fills the header from iktatasRec, then sets up the two rows. tetelszam, the declared item
	 * count, is stored here and used by isUtolso from then on.
	 */
	private void frissites() {
		setIktatoszam(iktatasRec.getIktatoszam());
		csaladiNevField.setText(iktatasRec.getBejelentoNev());
		utonevField.setText(iktatasRec.getBejelentoUtonev());
		iranyitoszamField.setText(iktatasRec.getIrszam());
		helysegField.setText(iktatasRec.getHelyseg());
		kozteruletField.setText(iktatasRec.getKozterulet());
		hazszamField.setText(iktatasRec.getHazszam());
		eltartoTajSzamField.setText("" + iktatasRec.getBejelentoTajSzam());
		telefonField.setText(iktatasRec.getTelefon());
		faxField.setText(iktatasRec.getFax());
		// A report status of 16 or more is shown as a new recording, a lower one as a continued
		// one.
		if (iktatasRec.getIktatasStatusz().intValue() >= 16)
			getSBPanel().setEgyeb("Új bejelentés rögzítése");
		else
			getSBPanel().setEgyeb("Bejelentés rögzítésének folytatása");
		bizonylatDatumPanel.setDatum(iktatasRec.getBizonylatDatum());
	    tetelszam = iktatasRec.getTetelekSzama();
		TetelAdatokRec tetel = null;
		try {
			// With a stored last item, row one shows it locked; with none, row one starts a new
			// item at page 1 row 1.
			tetel = bizonylat.getUtolsoTEA(iktatasRec.getBikId());
			if (tetel != null) {
				eltartottPanel1.setEnabled(false);
				buttonSzemelyiAdatok1.setEnabled(eltartottPanel1.isEnabled());
				buttonRogzit1.setEnabled(eltartottPanel1.isEnabled());
			} else {
				tetel = createUjTetel(null);
			}
			eltartottPanel1.setTetel(tetel);
			// If the loaded item is stored and already completes the count, le shifts it into row
			// two with its predecessor above, and row two is locked because nothing is left to
			// record. Otherwise row two gets a new item at the position after row one's item.
			if (tetel.isNew() == false && isUtolso(tetel)) {
				le();
				eltartottPanel2.setEnabled(false);
				buttonSzemelyiAdatok2.setEnabled(eltartottPanel2.isEnabled());
				buttonRogzit2.setEnabled(eltartottPanel2.isEnabled());
				getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
			} else {
				TetelAdatokRec tetel2 = createUjTetel(tetel);
				eltartottPanel2.setTetel(tetel2);
			}
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}

	}

	/**
	 * Dispatches by comparing the event's command with each button's current action command.
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		String command = evt.getActionCommand();
		String kovetkezo = buttonKovetkezo.getActionCommand();
		String rogzit1 = buttonRogzit1.getActionCommand();
		String rogzit2 = buttonRogzit2.getActionCommand();
		if (command.equals(kovetkezo))
			kovetkezo();
		else if (command.equals(rogzit1)) {
			// Exit and next-report stay disabled for the whole save, including any message or
			// error dialog it opens, and are enabled again once rogzit returns.
			buttonKilep.setEnabled(false);
			buttonKovetkezo.setEnabled(false);
			rogzit(eltartottPanel1);
			buttonKilep.setEnabled(true);
			buttonKovetkezo.setEnabled(true);
		} else if (command.equals(rogzit2)) {
			buttonKilep.setEnabled(false);
			buttonKovetkezo.setEnabled(false);
			rogzit(eltartottPanel2);
			buttonKilep.setEnabled(true);
			buttonKovetkezo.setEnabled(true);
		} else if (command.equals(buttonSzemelyiAdatok1.getActionCommand()))
			showSzemelyiAdatok(eltartottPanel1);
		else if (command.equals(buttonSzemelyiAdatok2.getActionCommand()))
			showSzemelyiAdatok(eltartottPanel2);
	}

	/**
	 * True when the item's running position reaches the declared count, e.g. with tetelszam 5,
	 * page 2 row 2 gives (2-1)*3+2 = 5, which is the last item.
	 */
	private boolean isUtolso(TetelAdatokRec t) {
		int sorszam = new JdvNumber(t.getSorszam()).intValue();
		int lapszam = new JdvNumber(t.getLapszam()).intValue();
		return (tetelszam.intValue() <= ((lapszam - 1) * SOR_PER_LAP) + sorszam);
	}

	/**
	 * True only at page 1 row 1, the start of the list.
	 */
	private boolean isElso(TetelAdatokRec t) {
		int sorszam = new JdvNumber(t.getSorszam()).intValue();
		int lapszam = new JdvNumber(t.getLapszam()).intValue();
		return (lapszam == 1 && sorszam == 1);
	}

	/**
	 * Checks row two's item, or row one's when row two is unsaved. A warning is needed only when
	 * that item is stored but not last, meaning rows remain to be recorded. Without a warning, or
	 * if the user picks the first option, this frame and its JdvFrame parent close and the BSZJ_11
	 * frame reloads through setValues; picking Vissza instead focuses whichever row holds the
	 * unsaved item.
	 */
	private void kovetkezo() {
		EltartottPanel p = eltartottPanel2;
		TetelAdatokRec t = p.getTetel();
		if (t.isNew() == true) {
			p = eltartottPanel1;
			t = p.getTetel();
		}
		boolean kellUzenet = (t != null && t.isNew() == false && isUtolso(t) == false);
		if (!kellUzenet || (kellUzenet && warningMsg() == true)) {
			closeFrame();
			if (getParentFrame() instanceof JdvFrame)
				((JdvFrame) getParentFrame()).closeFrame();
			JdvFrame parent = getParentFrame("BSZJ_11");
			if (parent != null)
				parent.setValues();
		} else {
			p = (eltartottPanel1.getTetel().isNew() ? eltartottPanel1
					: eltartottPanel2);
			p.requestFocus();
		}
	}

	/**
	 * Saves one row. The correction marker is cleared before validation, and an invalid panel
	 * returns without logging or saving. The person event is written before the save, while isNew
	 * still reflects the state before saving. Mode K saves a new item and M updates an existing
	 * one. When the server returns a record it replaces the local one, so the row then shows the
	 * stored id and status.
	 */
	private void rogzit(EltartottPanel p) {
		TetelAdatokRec t = p.getTetel();
		t.setJavitas(null);
		if (!p.isEltartottPanelValid(iktatasRec.getBejelentoTajSzam(), iktatasRec
				.getBejelentoFoglalkoztato()))
			return;
		try {
			naploz(t);
			boolean isNew = t.isNew();
			TetelAdatokRec ujTetel = null;
			if (isNew)
				ujTetel = bizonylat.keziRogzites(t, "K");
			else
				ujTetel = bizonylat.keziRogzites(t, "M");
			if (ujTetel != null)
				t = ujTetel;
			// These two values feed getSorId and getHibaHely, which the error lookup below uses.
			sorId = t.getId();
			hibaHely = t.getTetelTabla();
			p.setTetel(t);
			log.debug("rögzítés: " + hibaHely + "," + sorId);
			JdvNumber statusz = t.getTetelStatusz();
			// A null or zero item status counts as an error-free save.
			if (statusz == null || statusz.intValue() == 0) {
				// Saving a new item that completes the count ends this report through kovetkezo;
				// any other save slides the window forward and leaves row two active for the next
				// item.
				if (isUtolso(t) && isNew) {
					getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
					JdvMessage
							.infoMsg(this, "Az összes tétel letárolásra került!");
					kovetkezo();
				} else {
					JdvMessage.infoMsg(this, "A tétel letárolásra került!");
					fel();
					eltartottPanel1.setEnabled(false);
					buttonSzemelyiAdatok1.setEnabled(false);
					buttonRogzit1.setEnabled(false);
					eltartottPanel2.requestFocus();
				}
			} else {
				Vector hibak = null;
				// A failed error lookup is only logged and leaves hibak null, which leads to the
				// status-text message below.
				try {
					hibak = hiba.getHibak(getHibaHely(),
							getSorId());
				} catch (JdvBfException jbe) {
					log.debug("Hiba a hibák keresése közben!", jbe);
				}
				if (isUtolso(t) && isNew)
					getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
				if (isUtolso(t) && isNew)
				    JdvMessage.infoMsg(this, "Az összes tétel letárolásra került!");
				// When the save returned error rows, the grid opens; only Elfogad (E) accepts the
				// row and moves on as in a clean save, otherwise focus returns to the same row for
				// correction. With no error rows, the status code is named and shown instead.
				if (hibak != null && hibak.size() > 0) {
					String chooseShowErrors = showErrors();
					if (chooseShowErrors.equals("E")) {
						if (isUtolso(t) && isNew) {
							kovetkezo();
						} else {
							fel();
							eltartottPanel1.setEnabled(false);
							buttonSzemelyiAdatok1.setEnabled(false);
							buttonRogzit1.setEnabled(false);
							eltartottPanel2.requestFocus();
						}
					} else {
						p.requestFocus();
					}
				} else {
					String s = nevesites.getTetelStatusz(statusz.toString());
					JdvMessage.errorMsg(this, "Tétel hibák:\n" + s);
				}
			}
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}
	}

	/**
	 * Requires a non-blank TAJ number that maps to a person id; the id is stored through
	 * setSzemelyId before the child frame is created. The frame opens in current-view mode and is
	 * shown only when its event limit is nonzero, otherwise it is closed at once.
	 */
	private void showSzemelyiAdatok(EltartottPanel p) {
		if (p.getTetel().getTajSzam() == null
				|| p.getTetel().getTajSzam().trim().length() == 0) {
			JdvMessage.errorMsg(this, "TAJ nincs megadva");
			return;
		} else {
			try {
				setSzemelyId(bizonylat.getSzemelyId(p.getTetel().getTajSzam()
						.trim()));
				if (getSzemelyId() == null) {
					JdvMessage.errorMsg(this, "Nem létező TAJ");
					return;
				}
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
				return;
			}
		}
		SzemelyiAdatok f = (SzemelyiAdatok) createChildFrame("pelrerio.ta2.bszj0101.client.SzemelyiAdatok");
		f.setOperation(SzemelyiAdatok.OPERATION_VIEW_AKTUALIS);
		if (f.szemelyInfo.getEsemenyUtanLimit().intValue() != 0)
			f.setVisible(true);
		else
			f.closeFrame();

	}

	/**
	 * Writes a person event of type 31 for a new item or 32 for an existing one, taken from the
	 * item's state before saving. Item status 14 and an empty TAJ number skip the event with an
	 * info log. Any exception is logged and swallowed, so a failed event never blocks the save
	 * that follows.
	 */
	private void naploz(TetelAdatokRec t) {
		String tipus = (t.isNew() ? "31" : "32");
		try {
			String taj = t.getTajSzam();
			if (t.getTetelStatusz() != null  && t.getTetelStatusz().intValue() == 14) {
				log.info("A 90-es lapról a " + tipus + "-es személy esemény írása " + 
						t.getTetelStatusz().intValue() + "-es tételstátusz miatt nem történhet meg!");
			} else if (taj != null && !taj.equals("")) {
				JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas()
						.getAlkId();
				JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo()
						.getId();
				// A missing employer registration number is sent as an empty string.
				JdvNumber nyilvSzam = iktatasRec.getBejelentoFoglalkoztato();
				Iktatoszam ikt = iktatasRec.getIktatoszam();
				String jel = "I";
				naplo
						.szemelyEsemeny(taj, alkId.intValue(), felId
								.intValue(), tipus, (nyilvSzam == null ? ""
								: nyilvSzam.toString()), ikt.getMepKod(), ikt
								.getFoszam(), ikt.getJelentesTipus(), ikt
								.getAlszam(), null, jel, new JdvDate(ikt
								.getIktatasDatum()));
			} else 
			    log.info("A 90-es lapról a " + tipus + "-es személy esemény írása üres TAJ-szám miatt nem történhet meg!");
		} catch (Exception e) {
			log.error(
							"A 90-es lapról a " + tipus + "-es személy esemény írása közben hiba lépett fel!",
									e);
		}
	}

	/**
	 * Builds an unsaved item at the position after elozoTetel, or at page 1 row 1 when it is null.
	 * A row past SOR_PER_LAP wraps to the next page: after page 1 row 3 comes page 2 row 1. The
	 * report id comes from iktatasRec, so that header must already be set.
	 */
	private TetelAdatokRec createUjTetel(TetelAdatokRec elozoTetel) {
		TetelAdatokRec uj = new TetelAdatokRec();
		int sorszam = 1;
		int lapszam = 1;
		if (elozoTetel != null) {
			sorszam = new JdvNumber(elozoTetel.getSorszam()).intValue() + 1;
			lapszam = new JdvNumber(elozoTetel.getLapszam()).intValue();
			if (sorszam > SOR_PER_LAP) {
				sorszam = sorszam - SOR_PER_LAP;
				lapszam++;
			}
		}
		uj.setSorszam("" + sorszam);
		uj.setLapszam("" + lapszam);
		uj.setBikId(iktatasRec.getBikId());
		return uj;
	}

	/**
	 * The first option sits at index 0, which equals YES_OPTION, so only "Következő bejelentés"
	 * returns true; Vissza or closing the dialog returns false.
	 */
	private boolean warningMsg() {
		Object gombok[] = { "Következő bejelentés", "Vissza" };
		int valasz = JOptionPane.showOptionDialog(this,
				"Van még rögzítendő tétel!", "Figyelmeztetés",
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
				gombok, gombok[0]);
		return valasz == JOptionPane.YES_OPTION;
	}

	/**
	 * Set to "E" by the Elfogad button of the error grid and read by showErrors once the dialog
	 * closes.
	 */
	String choose = "";

	// Variables declaration - do not modify
	private JdvConstField alszamField;
	private JdvLabel bizonylatDatumLabel;
	private JdvDatePanel bizonylatDatumPanel;
	private JdvButtonHelp buttonHelp;
	private JdvButtonKilep buttonKilep;
	private JdvButton buttonKovetkezo;
	private JdvButton buttonRogzit1;
	private JdvButton buttonRogzit2;
	private JdvButton buttonSzemelyiAdatok1;
	private JdvButton buttonSzemelyiAdatok2;
	private JdvConstField csaladiNevField;
	private JdvLabel csaladiNevLabel;
	private JdvConstField eltartoTajSzamField;
	private JdvLabel eltartoTajSzamLabel;
	private EltartottPanel eltartottPanel1;
	private EltartottPanel eltartottPanel2;
	private JdvConstField evField;
	private JdvConstField faxField;
	private JdvLabel faxLabel;
	private JdvConstField foszamField;
	private JdvConstField hazszamField;
	private JdvLabel hazszamLabel;
	private JdvConstField helysegField;
	private JdvLabel helysegLabel;
	private JdvConstField honapNapField;
	private JdvLabel iktatoszamLabel;
	private JdvConstField iranyitoszamField;
	private JdvLabel iranyitoszamLabel;
	private JdvConstField jelentesTipusField;
	private JdvLabel jogosultakAdataiLabel;
	private JdvLabel kotojel1;
	private JdvLabel kotojel2;
	private JdvPanel kozepPanel;
	private JdvConstField kozteruletField;
	private JdvLabel kozteruletLabel;
	private JdvConstField megyekodField;
	private JdvLabel megyekodLabel;
	private JdvLabel perjel1;
	private JdvLabel perjel2;
	private JSeparator separator1;
	private JSeparator separator2;
	private JSeparator separator3;
	private JdvStatusBarPanel statusBar;
	private JdvConstField telefonField;
	private JdvLabel telefonLabel;
	private JdvConstField utonevField;
	private JdvLabel utonevLabel;

	// End of variables declaration

    private JdvNumber tetelszam;

	/**
	 * Creates the error grid dialog once and reuses it afterwards. On creation its button panel is
	 * emptied and a single Elfogad button is added that records "E" in choose. The result is read
	 * right after setVisible, so it relies on that call blocking until the dialog is closed; it
	 * returns "E" after acceptance and "" otherwise.
	 */
	private String showErrors() {
		HibaGridDialog d = null;
		if (hibaGridDialog == null) {
			d = (HibaGridDialog) createChildDialog("pelrerio.ta2.hiba.client.HibaGridDialog", true);
			hibaGridDialog = d;
			hibaGridGombPanel = d.getGombPanel();
			hibaGridGombPanel.removeAll();
			JdvButtonVissza e = new JdvButtonVissza();
			e.setText("Elfogad");
			e.setMnemonic('E');
			e.addActionListener(new HibaGridActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					choose = "E";
				}
			});
			hibaGridGombPanel.add(e);
		} else
			d = hibaGridDialog;
		// an earlier acceptance must not carry over to this dialog
		choose = "";
		d.setValues();
		d.setVisible(true);
		return choose;
	}

	/**
	 * Cached error grid, created on the first call to showErrors.
	 */
	HibaGridDialog hibaGridDialog;

	/**
	 * The cached dialog's button panel, which holds only the Elfogad button after setup.
	 */
	JdvPanel hibaGridGombPanel;

	/**
	 * Adds no members; the Elfogad button's listener is an anonymous subclass of it.
	 */
	private abstract class HibaGridActionListener implements
			java.awt.event.ActionListener {
	}

	/**
	 * Id of the row saved most recently by rogzit, or null before any save.
	 */
	public JdvNumber getSorId() {
		return sorId;
	}

	/**
	 * Item table name of the row saved most recently by rogzit, or null before any save.
	 */
	public String getHibaHely() {
		return hibaHely;
	}

	/**
	 * Person id from the last successful TAJ lookup in showSzemelyiAdatok; it is null when that
	 * lookup found no person.
	 */
	public JdvNumber getSzemelyId() {
		return szemelyId;
	}

	public void setSzemelyId(JdvNumber szemelyId) {
		this.szemelyId = szemelyId;
	}

}

/*
 * Swing frame for entering and amending the line items of one registered document, two items at a
 * time in stacked BiztositottPanel editors. setValues takes the IktatasAdatokRec from the parent
 * frame. frissites then fills the read-only header fields, loads the last stored item through
 * BizonylatClient and prepares a fresh item after it. Items are addressed by page and row, with
 * SOR_PER_LAP rows per page, and isUtolso compares that position with the item count held in
 * tetelszam. Arrow keys shift the two-panel window through the stored items. The Rögzít buttons
 * log, save and check an item and then advance, and Következő closes this frame, closes a JdvFrame
 * parent and refreshes the BSZJ_11 frame.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.hiba.client.HibaGridDialog;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.hiba.client.HibakClient;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.client.NaplozasClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Category;

/**
 * Implements HibaHelyProvider through getHibaHely and getSorId, which return the table and id of
 * the item most recently saved by rogzit.
 */
public class BSZJ_13_08 extends JdvFrame implements ActionListener,
		HibaHelyProvider {

	/**
	 * Log4j category used for save traces in rogzit and for the outcomes of naploz.
	 */
	private static final Category log =
			Category.getInstance(BSZJ_13_08.class);

	/**
	 * Service clients are created once per frame and reused by every navigation, save, logging and
	 * lookup call below.
	 */
	private BizonylatClient bizonylat = new BizonylatClient();
	private NaplozasClient naplo = new NaplozasClient();
	private HibakClient hiba = new HibakClient();
	private NevesitesClient nevesites = new NevesitesClient();

	/**
	 * Document header supplied by the parent in setValues. The header fields, the bik id of every
	 * new item and the logging data in naploz all read it, so it must be set before any navigation
	 * or save.
	 */
	private IktatasAdatokRec iktatasRec;

	/**
	 * Id of the item last saved by rogzit, exposed via getSorId and passed with hibaHely when
	 * fetching that item's error rows.
	 */
	private JdvNumber sorId;

	/**
	 * Result of the last TAJ lookup in showSzemelyiAdatok; it is null when the lookup found no
	 * person.
	 */
	private JdvNumber szemelyId;

	/**
	 * Table name of the last saved item as returned by getTetelTabla; it is paired with sorId to
	 * locate that item's error rows.
	 */
	private String hibaHely;

	/**
	 * Rows per page. An item's position in the document is (lapszam - 1) * SOR_PER_LAP + sorszam,
	 * so page 2 row 1 is item 4.
	 */
	private final int SOR_PER_LAP = 3;

	/**
	 * Created lazily on the first showErrors call and reused afterwards, so its button panel is
	 * rebuilt only once.
	 */
	HibaGridDialog hibaGridDialog;

	JdvPanel hibaGridGombPanel;


	/**
	 * Focus listeners are attached after initComponents because the panels and their javitasField
	 * components exist only once initComponents has built them.
	 */
	public BSZJ_13_08() {
		initComponents();

		// Entering a panel's javitasField makes that panel the active one and locks the other; see
		// javitasField1FocusGained.
		biztositottPanel1.javitasField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				javitasField1FocusGained(evt);
			}
		});

		biztositottPanel2.javitasField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				javitasField2FocusGained(evt);
			}
		});

	}

	/**
	 * Layout: kozepPanel uses absolute coordinates. The header block is on top, and the two item
	 * panels are stacked at y 160 and 320, each 160 pixels high, between separators at 155, 315
	 * and 475. The iktatószám row and the buttons sit below them.
	 */
	private void initComponents() {
//GEN-BEGIN:initComponents
        statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
        megyekodLabel = new pelrerio.jdvt.gui.JdvLabel();
        megyekodField = new pelrerio.jdvt.gui.JdvConstField();
        iktatoszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        foszamField = new pelrerio.jdvt.gui.JdvConstField();
        kotojel1 = new pelrerio.jdvt.gui.JdvLabel();
        jelentesTipusField = new pelrerio.jdvt.gui.JdvConstField();
        kotojel2 = new pelrerio.jdvt.gui.JdvLabel();
        alszamField = new pelrerio.jdvt.gui.JdvConstField();
        perjel1 = new pelrerio.jdvt.gui.JdvLabel();
        evField = new pelrerio.jdvt.gui.JdvConstField();
        perjel2 = new pelrerio.jdvt.gui.JdvLabel();
        biztositottPanel1 = new pelrerio.ta2.bszj0101.client.BiztositottPanel();
        buttonSzemelyiAdatok1 = new pelrerio.jdvt.gui.JdvButton();
        // The four item buttons and buttonKovetkezo report to actionPerformed, which tells them
        // apart by action command.
        buttonSzemelyiAdatok1.addActionListener(this);
        buttonRogzit1 = new pelrerio.jdvt.gui.JdvButton();
        buttonRogzit1.addActionListener(this);
        biztositottPanel2 = new pelrerio.ta2.bszj0101.client.BiztositottPanel();
        buttonSzemelyiAdatok2 = new pelrerio.jdvt.gui.JdvButton();
        buttonSzemelyiAdatok2.addActionListener(this);
        buttonRogzit2 = new pelrerio.jdvt.gui.JdvButton();
        buttonRogzit2.addActionListener(this);
        honapNapField = new pelrerio.jdvt.gui.JdvConstField();
        buttonKovetkezo = new pelrerio.jdvt.gui.JdvButton();
        buttonKovetkezo.addActionListener(this);
        buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        bizonylatDatumPanel = new pelrerio.jdvt.gui.JdvDatePanel();
        bizonylatDatumLabel = new pelrerio.jdvt.gui.JdvLabel();
        separator1 = new javax.swing.JSeparator();
        separator2 = new javax.swing.JSeparator();
        separator3 = new javax.swing.JSeparator();
        foglNeveLabel = new pelrerio.jdvt.gui.JdvLabel();
        iranyitoszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        helysegLabel = new pelrerio.jdvt.gui.JdvLabel();
        kozteruletLabel = new pelrerio.jdvt.gui.JdvLabel();
        targyHonapLabel = new pelrerio.jdvt.gui.JdvLabel();
        targyEvField = new pelrerio.jdvt.gui.JdvConstField();
        targyHoField = new pelrerio.jdvt.gui.JdvConstField();
        targyEvLabel = new pelrerio.jdvt.gui.JdvLabel();
        targyHoLabel = new pelrerio.jdvt.gui.JdvLabel();
        foglNeveField = new pelrerio.jdvt.gui.JdvConstField();
        iranyitoszamField = new pelrerio.jdvt.gui.JdvConstField();
        helysegField = new pelrerio.jdvt.gui.JdvConstField();
        kozteruletField = new pelrerio.jdvt.gui.JdvConstField();
        hazszamField = new pelrerio.jdvt.gui.JdvConstField();
        hazszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        telefonLabel = new pelrerio.jdvt.gui.JdvLabel();
        faxLabel = new pelrerio.jdvt.gui.JdvLabel();
        telefonField = new pelrerio.jdvt.gui.JdvConstField();
        faxField = new pelrerio.jdvt.gui.JdvConstField();
        lapszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        osszesAktualisLabel = new pelrerio.jdvt.gui.JdvLabel();
        aktualisLapField = new pelrerio.jdvt.gui.JdvConstField();
        osszesLapField = new pelrerio.jdvt.gui.JdvConstField();
        nyilvantartasiSzamLabel = new pelrerio.jdvt.gui.JdvLabel();
        nyilvantartasiSzamField = new pelrerio.jdvt.gui.JdvConstField();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        biztositottakAdataiLabel = new pelrerio.jdvt.gui.JdvLabel();

        setTitle("Bejelentő lap a biztosítottakról");
        setName("BSZJ_13_08");
        // Key presses on the frame go to formKeyPressed for stepping between stored items.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        kozepPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        megyekodLabel.setText("Megyekód");
        kozepPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 478, -1, -1));

        megyekodField.setMaximumSize(new java.awt.Dimension(10, 24));
        megyekodField.setMinimumSize(new java.awt.Dimension(10, 24));
        megyekodField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(megyekodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(245, 478, 35, -1));

        iktatoszamLabel.setText("Iktatószám");
        kozepPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 503, -1, -1));

        foszamField.setMaximumSize(new java.awt.Dimension(65, 24));
        foszamField.setMinimumSize(new java.awt.Dimension(65, 24));
        foszamField.setPreferredSize(new java.awt.Dimension(65, 24));
        kozepPanel.add(foszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(245, 503, -1, -1));

        kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel1.setText("-");
        kozepPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 503, 10, -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setMaximumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(jelentesTipusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 503, 20, -1));

        kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel2.setText("-");
        kozepPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 503, 10, -1));

        alszamField.setToolTipText("Alszám");
        alszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        alszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        alszamField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(alszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 503, 50, -1));

        perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel1.setText("/");
        kozepPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 505, 10, -1));

        evField.setToolTipText("Év");
        evField.setMaximumSize(new java.awt.Dimension(10, 24));
        evField.setMinimumSize(new java.awt.Dimension(10, 24));
        evField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(evField, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 503, 40, -1));

        perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel2.setText("/");
        kozepPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 505, 10, -1));

        // Tabbing out of a panel moves focus straight to that panel's Rögzít button.
        biztositottPanel1.setNextFocusableComponent(buttonRogzit1);
        kozepPanel.add(biztositottPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(-5, 160, -1, 160));

        buttonSzemelyiAdatok1.setMnemonic('a');
        buttonSzemelyiAdatok1.setText("Személyi adatok");
        // Distinct action commands let actionPerformed route each Személyi adatok and Rögzít
        // button to its own panel.
        buttonSzemelyiAdatok1.setActionCommand("buttonSzemelyiAdatok1");
        buttonSzemelyiAdatok1.setPreferredSize(new java.awt.Dimension(140, 25));
        kozepPanel.add(buttonSzemelyiAdatok1, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 210, 140, -1));

        buttonRogzit1.setMnemonic('R');
        buttonRogzit1.setText("Rögzít");
        buttonRogzit1.setActionCommand("buttonRogzit1");
        buttonRogzit1.setPreferredSize(new java.awt.Dimension(60, 25));
        kozepPanel.add(buttonRogzit1, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 285, -1, -1));

        biztositottPanel2.setNextFocusableComponent(buttonRogzit2);
        kozepPanel.add(biztositottPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(-5, 320, -1, 160));

        buttonSzemelyiAdatok2.setMnemonic('a');
        buttonSzemelyiAdatok2.setText("Személyi adatok");
        buttonSzemelyiAdatok2.setActionCommand("buttonSzemelyiAdatok2");
        buttonSzemelyiAdatok2.setPreferredSize(new java.awt.Dimension(140, 25));
        kozepPanel.add(buttonSzemelyiAdatok2, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 370, 140, -1));

        buttonRogzit2.setMnemonic('R');
        buttonRogzit2.setText("Rögzít");
        buttonRogzit2.setActionCommand("buttonRogzit2");
        buttonRogzit2.setPreferredSize(new java.awt.Dimension(60, 25));
        kozepPanel.add(buttonRogzit2, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 445, -1, -1));

        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setMaximumSize(new java.awt.Dimension(10, 24));
        honapNapField.setMinimumSize(new java.awt.Dimension(10, 24));
        honapNapField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(honapNapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 503, 40, -1));

        buttonKovetkezo.setMnemonic('B');
        buttonKovetkezo.setText("Következő bejelentés");
        kozepPanel.add(buttonKovetkezo, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 478, 170, -1));

        kozepPanel.add(buttonKilep, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 503, 90, -1));

        // The date panel only displays the header's document date; it is disabled here and not
        // re-enabled anywhere in this class.
        bizonylatDatumPanel.setEnabled(false);
        kozepPanel.add(bizonylatDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 480, 90, -1));

        bizonylatDatumLabel.setText("Dátum");
        kozepPanel.add(bizonylatDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, -1, -1));

        separator1.setPreferredSize(new java.awt.Dimension(800, 3));
        kozepPanel.add(separator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 155, -1, -1));

        separator2.setPreferredSize(new java.awt.Dimension(800, 3));
        kozepPanel.add(separator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

        separator3.setPreferredSize(new java.awt.Dimension(800, 3));
        kozepPanel.add(separator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 475, -1, -1));

        foglNeveLabel.setText("A foglalkoztató neve:");
        kozepPanel.add(foglNeveLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        iranyitoszamLabel.setText("Irányító szám");
        kozepPanel.add(iranyitoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));

        helysegLabel.setText("Helység (város, község)");
        kozepPanel.add(helysegLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, -1, -1));

        kozteruletLabel.setText("Út, utca, tér neve");
        kozepPanel.add(kozteruletLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 45, -1, -1));

        targyHonapLabel.setText("Tárgyhónap");
        kozepPanel.add(targyHonapLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 20, -1, -1));

        kozepPanel.add(targyEvField, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 20, 40, -1));

        kozepPanel.add(targyHoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 20, 20, -1));

        targyEvLabel.setText("Év");
        kozepPanel.add(targyEvLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 0, -1, -1));

        targyHoLabel.setText("Hó");
        kozepPanel.add(targyHoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 0, -1, -1));

        kozepPanel.add(foglNeveField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 290, -1));

        kozepPanel.add(iranyitoszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 40, -1));

        kozepPanel.add(helysegField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 65, 190, -1));

        kozepPanel.add(kozteruletField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 65, 200, -1));

        kozepPanel.add(hazszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 65, 40, -1));

        hazszamLabel.setText("Házszám");
        kozepPanel.add(hazszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 45, -1, -1));

        telefonLabel.setText("Telefon");
        kozepPanel.add(telefonLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 45, -1, -1));

        faxLabel.setText("Fax");
        kozepPanel.add(faxLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 45, -1, -1));

        kozepPanel.add(telefonField, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 65, 100, -1));

        kozepPanel.add(faxField, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 65, 100, -1));

        lapszamLabel.setText("Lapszám:");
        kozepPanel.add(lapszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 20, -1, -1));

        osszesAktualisLabel.setText("Összes / aktuális");
        kozepPanel.add(osszesAktualisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 0, -1, -1));

        kozepPanel.add(aktualisLapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 20, 25, -1));

        kozepPanel.add(osszesLapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 20, 25, -1));

        nyilvantartasiSzamLabel.setText("Nyilvántartási száma");
        kozepPanel.add(nyilvantartasiSzamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));

        kozepPanel.add(nyilvantartasiSzamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 120, -1));

        kozepPanel.add(buttonHelp, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 503, -1, -1));

        biztositottakAdataiLabel.setText("Biztosítottak adatai");
        biztositottakAdataiLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        kozepPanel.add(biztositottakAdataiLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 136, -1, -1));

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

    }
//GEN-END:initComponents

	private void formKeyPressed(java.awt.event.KeyEvent evt) {
		// Down and Page Down step back via le, and Up and Page Up step forward via fel; every
		// other key passes through unchanged.
		switch (evt.getKeyCode()) {
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_PAGE_DOWN:
				le();
				// Clearing the key code means listeners that run after this one see VK_UNDEFINED
				// instead of the navigation key.
				evt.setKeyCode(KeyEvent.VK_UNDEFINED);
				break;
			case KeyEvent.VK_UP:
			case KeyEvent.VK_PAGE_UP:
				fel();
				evt.setKeyCode(KeyEvent.VK_UNDEFINED);
				break;
		}
	}

	/**
	 * Slides the two-panel window one item forward: the lower item moves up, and the item after
	 * it, fetched or freshly created, appears below. Nothing happens when the lower item is
	 * unsaved or is the document's last item.
	 */
	private void fel() {
		TetelAdatokRec tetel2 = biztositottPanel2.getTetel();
		if (tetel2.isNew() || isUtolso(tetel2)) {
			return;
		}
		try {
			// A null answer means no stored item follows, so a new item is built at the next
			// position; for example, after page 1 row 3 it becomes page 2 row 1.
			TetelAdatokRec kovetkezo = bizonylat.getKovetkezoTEA(
					iktatasRec.getBikId(),
					tetel2.getId());
			if (kovetkezo == null) {
				kovetkezo = createUjTetel(tetel2);
			}
			// The page counter follows the lower item, which is the one newly brought into view.
			aktualisLapField.setText(kovetkezo.getLapszam());
			biztositottPanel1.setTetel(tetel2);
			biztositottPanel2.setTetel(kovetkezo);
            
			// Only a new lower item is enabled and focused for editing; a stored one keeps
			// whatever enabled state the panel already had.
			if (kovetkezo.isNew()) {
				buttonSzemelyiAdatok2.setEnabled(true);
				buttonRogzit2.setEnabled(true);
				biztositottPanel2.setEnabled(true);
				biztositottPanel2.requestFocus();
			}
		}
		catch (JdvBfException jbe) {
			// The service call comes before any setTetel, so on failure both panels stay as they
			// were and the error is only reported.
			JdvMessage.errorMsg(this, jbe.toString());
		}
	}

	/**
	 * Slides the window one item back: the upper item moves down and the item before it goes on
	 * top, with both locked read-only. Returns at once when the upper item is unsaved or is page 1
	 * row 1.
	 */
	private void le() {
		TetelAdatokRec tetel1 = biztositottPanel1.getTetel();
		if (tetel1.isNew() || isElso(tetel1)) {
			return;
		}
		try {
			TetelAdatokRec elozo = bizonylat.getElozoTEA(
					iktatasRec.getBikId(),
					tetel1.getId());
			// A null answer leaves both panels and the page counter unchanged.
			if (elozo != null) {
				biztositottPanel1.setTetel(elozo);
				biztositottPanel1.setEnabled(false);
				// The buttons mirror the panel's enabled state, so after setEnabled(false) both
				// buttons are disabled too.
				buttonSzemelyiAdatok1.setEnabled(biztositottPanel1.isEnabled());
				buttonRogzit1.setEnabled(biztositottPanel1.isEnabled());
				biztositottPanel2.setTetel(tetel1);
				biztositottPanel2.setEnabled(false);
				buttonSzemelyiAdatok2.setEnabled(biztositottPanel2.isEnabled());
				buttonRogzit2.setEnabled(biztositottPanel2.isEnabled());
				aktualisLapField.setText(tetel1.getLapszam());
			}
		}
		catch (JdvBfException jbe) {
			// On a service error the upper panel is reset to a new page 1 row 1 item without any
			// message, and the lower panel is left alone.
			biztositottPanel1.setTetel(createUjTetel(null));
		}
	}


	/**
	 * Makes the upper panel the active one: its buttons are enabled, the lower panel and its
	 * buttons are disabled, and the page counter shows the upper item's page. The upper panel
	 * itself is not enabled here.
	 */
	private void javitasField1FocusGained(FocusEvent evt) {
		buttonSzemelyiAdatok1.setEnabled(true);
		buttonRogzit1.setEnabled(true);
		aktualisLapField.setText(biztositottPanel1.getTetel().getLapszam());
		biztositottPanel2.setEnabled(false);
		buttonSzemelyiAdatok2.setEnabled(false);
		buttonRogzit2.setEnabled(false);
	}

	/**
	 * Mirror of javitasField1FocusGained for the lower panel, locking the upper one.
	 */
	private void javitasField2FocusGained(FocusEvent evt) {
		buttonSzemelyiAdatok2.setEnabled(true);
		buttonRogzit2.setEnabled(true);
		aktualisLapField.setText(biztositottPanel2.getTetel().getLapszam());
		biztositottPanel1.setEnabled(false);
		buttonSzemelyiAdatok1.setEnabled(false);
		buttonRogzit1.setEnabled(false);
	}


	/**Meghívja az ős azonos nevű metódusát, majd a 2-es műveletnél
	 *beállítja a státussorba a 'Felvitel/Módosít' megjegyzést.
	 *
	 *@param  o int - a művelet azonosítója
	 */
	public void setOperation(int o) {
		super.setOperation(o);
		// The status note is set only for OPERATION_MODIFY; other operations keep whatever the
		// superclass set.
		switch (o) {
			case OPERATION_MODIFY:
				getSBPanel().setMegj("Felvitel/Módosít");
				break;
		}
	}

	/**Felülírja az ős azonos nevű metódusát. Az iktatási rekordot az
	 * IktatasRecProvider típusú parentFrame-től veszi, majd frissít.
	 */
	public void setValues() {
		// When the parent does not implement IktatasRecProvider, iktatasRec and every field keep
		// their previous contents.
		if (getParentFrame() instanceof IktatasRecProvider) {
			IktatasRecProvider f = (IktatasRecProvider) getParentFrame();
			iktatasRec = f.getIktatasRec();
			frissites();
		}
	}

	/**
	 * Copies the iktatószám parts into their fields. The date string is split so that characters
	 * 0-3 go to evField and everything from index 5 on goes to honapNapField, dropping the
	 * character at index 4; a non-null date needs at least five characters.
	 */
	private void setIktatoszam(Iktatoszam i) {
		megyekodField.setText(i.getMepKod());
		foszamField.setText(i.getFoszam());
		jelentesTipusField.setText(i.getJelentesTipus());
		alszamField.setText(i.getAlszam());
		// With a null date, both date fields keep their earlier text.
		if (i.getIktatasDatum() != null) {
			String s = i.getIktatasDatum();
			evField.setText(s.substring(0, 4));
			honapNapField.setText(s.substring(5));
		}
	}

	/**
	 * Fills the header from iktatasRec. It then puts the last stored item in the upper panel and
	 * either a new item after it in the lower panel or, when every item is stored, the last two
	 * stored items, both locked.
	 */
	private void frissites() {
		setIktatoszam(iktatasRec.getIktatoszam());
		foglNeveField.setText(iktatasRec.getBejelentoNev());
		targyEvField.setText(iktatasRec.getTargyEv());
		targyHoField.setText(iktatasRec.getTargyHonap());
		iranyitoszamField.setText(iktatasRec.getIrszam());
		helysegField.setText(iktatasRec.getHelyseg());
		kozteruletField.setText(iktatasRec.getKozterulet());
		hazszamField.setText(iktatasRec.getHazszam());
		nyilvantartasiSzamField.setText(BszjUtil.notNullString(iktatasRec.
				getBejelentoFoglalkoztato()));
		telefonField.setText(iktatasRec.getTelefon());
		faxField.setText(iktatasRec.getFax());
		// An iktatás status of 16 or above selects the new-entry status text; anything lower
		// selects the continuation text.
		if (iktatasRec.getIktatasStatusz().intValue() >= 16) {
			getSBPanel().setEgyeb("Új bejelentés rögzítése");
		}
		else {
			getSBPanel().setEgyeb("Bejelentés rögzítésének folytatása");
		}
		bizonylatDatumPanel.setDatum(iktatasRec.getBizonylatDatum());
		osszesLapField.setText(BszjUtil.notNullString(iktatasRec.getOsszLap()));

		// tetelszam must be set before any isUtolso call below, since it is the item count that
		// isUtolso compares against.
		tetelszam = iktatasRec.getTetelekSzama();
		TetelAdatokRec tetel1 = null;
		try {
			// A null result means no item is stored yet, so the upper panel gets a fresh page 1
			// row 1 item and keeps the enabled state it already had.
			tetel1 = bizonylat.getUtolsoTEA(iktatasRec.getBikId());
			if (tetel1 != null) {
				biztositottPanel1.setEnabled(false);
				buttonSzemelyiAdatok1.setEnabled(biztositottPanel1.isEnabled());
				buttonRogzit1.setEnabled(biztositottPanel1.isEnabled());
			}
			else {
				tetel1 = createUjTetel(null);
			}

			// The upper panel must hold tetel1 before le runs, because le reads the item from that
			// panel.
			biztositottPanel1.setTetel(tetel1);
			// Example with tetelszam 5: a last stored item at page 1 row 3 is position 3, not
			// last, so a new page 2 row 1 item goes below it. At page 2 row 2 it is position 5, so
			// le puts page 2 row 1 on top and this item below.
			if (tetel1.isNew() || !isUtolso(tetel1)) {
				TetelAdatokRec tetel2 = createUjTetel(tetel1);
				biztositottPanel2.setTetel(tetel2);
			}
			else {
				le();
				biztositottPanel2.setEnabled(false);
				buttonSzemelyiAdatok2.setEnabled(biztositottPanel2.isEnabled());
				buttonRogzit2.setEnabled(biztositottPanel2.isEnabled());
				getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
			}
		}
		catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}
	}

	/**
	 *  Reagál a főablak gombjaira, azaz a 'Következő' gombra, a 'Rögzítés'
	 *  gombokra és a 'Személyi adatok' gombokra
	 *
	 *@param  evt  ActionEvent
	 */
	public void actionPerformed(ActionEvent evt) {
		// The live buttons' action commands are read on each event and compared in turn, with
		// buttonKovetkezo checked first.
		String command = evt.getActionCommand();
		String kovetkezo = buttonKovetkezo.getActionCommand();
		String rogzit1 = buttonRogzit1.getActionCommand();
		String rogzit2 = buttonRogzit2.getActionCommand();
		if (command.equals(kovetkezo)) {
			kovetkezo();
		}
		else if (command.equals(rogzit1)) {
			// Kilép and Következő stay disabled for the whole save, including any dialogs rogzit
			// opens. They are re-enabled afterwards even when rogzit returns early.
			buttonKilep.setEnabled(false);
			buttonKovetkezo.setEnabled(false);
			rogzit(biztositottPanel1);
			buttonKilep.setEnabled(true);
			buttonKovetkezo.setEnabled(true);
		}
		else if (command.equals(rogzit2)) {
			buttonKilep.setEnabled(false);
			buttonKovetkezo.setEnabled(false);
			rogzit(biztositottPanel2);
			buttonKilep.setEnabled(true);
			buttonKovetkezo.setEnabled(true);
		}
		else if (command.equals(buttonSzemelyiAdatok1.getActionCommand())) {
			showSzemelyiAdatok(biztositottPanel1);
		}
		else if (command.equals(buttonSzemelyiAdatok2.getActionCommand())) {
			showSzemelyiAdatok(biztositottPanel2);
		}
	}

	/**
	 *  A megadott TEA a bizonylat utolsó tétele-e?
	 *
	 *@param  t  TetelAdatokRec
	 *@return    boolean
	 */
	private boolean isUtolso(TetelAdatokRec t) {
		// True when the item's position reaches or passes tetelszam. With 7 items, page 3 row 1
		// gives (3-1)*3+1 = 7, so it is last; page 2 row 3 gives 6, so it is not.
		int sorszam = new JdvNumber(t.getSorszam()).intValue();
		int lapszam = new JdvNumber(t.getLapszam()).intValue();
		int osszTetelszam = tetelszam.intValue();
		return osszTetelszam <= (lapszam - 1) * SOR_PER_LAP + sorszam;
	}

	/**
	 *  A megadott TEA a bizonylat első tétele-e?
	 *
	 *@param  t  TetelAdatokRec
	 *@return    boolean
	 */
	private boolean isElso(TetelAdatokRec t) {
		// Only page 1 row 1 counts as first; the total item count plays no part.
		int sorszam = new JdvNumber(t.getSorszam()).intValue();
		int lapszam = new JdvNumber(t.getLapszam()).intValue();
		return lapszam == 1 && sorszam == 1;
	}

	/**
	 *  Ha az alsó (ha az új, akkor a felső) panel tétele nem új, és van még
	 *  lerögzítendő tétel, akkor üzenet jelenik meg; egyébként bezárja az
	 *  ablakot és frissíti a BSZJ_11 ablakot.
	 */
	private void kovetkezo() {
		// The lower panel's item is checked unless it is unsaved, in which case the upper panel's
		// item decides.
		BiztositottPanel p = biztositottPanel2;
		TetelAdatokRec t = p.getTetel();

		if (t.isNew()) {
			p = biztositottPanel1;
			t = p.getTetel();
		}

		// The warning is needed only when that item is stored and more items remain after it; if
		// the upper item is unsaved too, the frame closes without asking.
		boolean kellUzenet = t != null && !t.isNew() && !isUtolso(t);

		// Choosing Vissza, or closing the dialog, keeps the frame open and focuses the panel
		// holding the unsaved item, with the upper one taking precedence.
		if (kellUzenet && warningMsg() == false) {
			if (biztositottPanel1.getTetel().isNew()) {
				p = biztositottPanel1;
			}
			else {
				p = biztositottPanel2;
			}
			p.requestFocus();
		}
		else {
			// Closing order: this frame closes first, then a JdvFrame parent. Finally the BSZJ_11
			// frame, if getParentFrame finds it, reloads its data through setValues.
			closeFrame();
            if(getParentFrame() instanceof JdvFrame){
    			((JdvFrame) getParentFrame()).closeFrame();
            }
			JdvFrame parent = getParentFrame("BSZJ_11");
			if (parent != null) {
				parent.setValues();
			}
		}
	}


	/**
	 *  Rögzíti a TEA-t
	 *
	 *@param  p  BiztositottPanel
	 */
	private void rogzit(BiztositottPanel p) {
		// Saves the panel's item, then picks the next step from the saved status, the item's error
		// rows and whether it was the document's last new item.
		TetelAdatokRec t = p.getTetel();
		// An item with any text in javitas is refused before validation, logging or saving.
		if (!BszjUtil.isEmptyOrNull(t.getJavitas())) {
			JdvMessage.errorMsg(this, "Javítás mező csak üres lehet!");
			return;
		}
		// Validation uses the header's nyilvántartási szám; when it fails, nothing is logged or
		// saved.
		if (!p.isBiztositottPanelValid(iktatasRec.
				getBejelentoFoglalkoztato())) {
			return;
		}
		try {
			// naploz runs before the save so that it still sees whether the item is new; its own
			// failures are logged and never stop the save.
			naploz(t);

			// isNew is captured before the save because t is replaced by the stored record
			// afterwards. It picks "K" for an insert and "M" for an update, and later gates the
			// last-item handling.
			boolean isNew = t.isNew();
			TetelAdatokRec ujTetel = null;
			if (isNew) {
				ujTetel = bizonylat.keziRogzites(t, "K");
			}
			else {
				ujTetel = bizonylat.keziRogzites(t, "M");
			}
			// A null return keeps the submitted item, so sorId and hibaHely then come from that
			// item.
			if (ujTetel != null) {
				t = ujTetel;
			}

			// These two fields feed getSorId and getHibaHely, which the error-row lookup below
			// reads.
			sorId = t.getId();
			hibaHely = t.getTetelTabla();

			p.setTetel(t);

			log.debug("rögzítés: " + hibaHely + "," + sorId);

			JdvNumber statusz = t.getTetelStatusz();
			// A nonzero item status leads to the error handling; zero falls through to the plain
			// success branches.
			if (statusz != null && statusz.intValue() != 0) {
				Vector hibak = null;
				try {
					hibak = hiba.getHibak(getHibaHely(), getSorId());
				}
				catch (JdvBfException jbe) {
					// A failed error-row lookup is only logged and is then treated like an empty
					// list.
					log.debug("Hiba a hibák keresése közben!", jbe);
				}
				// The last-item message is shown before any error grid, so the user learns the
				// document is complete even when errors follow.
				if (isUtolso(t) && isNew) {
					getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
					JdvMessage.infoMsg(
							this,
							"Az összes tétel letárolásra került!");
				}
				if (hibak != null && hibak.size() > 0) {
					String chooseShowErrors = showErrors();
					// "E" comes back only when the grid's Elfogad button was pressed. The form
					// then advances as after a clean save; otherwise focus returns to the same
					// panel.
					if (chooseShowErrors.equals("E")) {
						if (isUtolso(t) && isNew) {
							kovetkezo();
						}
						else {
							fel();
							biztositottPanel1.setEnabled(false);
							buttonSzemelyiAdatok1.setEnabled(false);
							buttonRogzit1.setEnabled(false);
							biztositottPanel2.requestFocus();
						}
					}
					else {
						p.requestFocus();
					}
				}
				else {
					// With a nonzero status but no error rows, NevesitesClient turns the status
					// code into text, which is shown as an error.
					String s = nevesites.getTetelStatusz(statusz.toString());
					JdvMessage.errorMsg(this, "Tétel hibák:\n" + s);
				}
			}
			else if (isUtolso(t) && isNew) {
				getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
				JdvMessage.infoMsg(
						this,
						"Az összes tétel letárolásra került!");
				kovetkezo();
			}
			else {
				// Any other clean save moves the window forward with fel, locks the upper panel
				// and focuses the lower one for the next item.
				JdvMessage.infoMsg(this, "A tétel letárolásra került!");
				fel();
				biztositottPanel1.setEnabled(false);
				buttonSzemelyiAdatok1.setEnabled(false);
				buttonRogzit1.setEnabled(false);
				biztositottPanel2.requestFocus();
			}
		}
		catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}
	}

	/**
	 *  A panel tételének TAJ-száma alapján megjeleníti a személyi adatokat.
	 *
	 *@param  p  BiztositottPanel
	 */
	private void showSzemelyiAdatok(BiztositottPanel p) {
		// A null or blank TAJ is rejected before any lookup.
		if (p.getTetel().getTajSzam() == null
				|| p.getTetel().getTajSzam().trim().length() == 0) {
			JdvMessage.errorMsg(this, "TAJ nincs megadva");
			return;
		}
		try {
			// The trimmed TAJ is resolved to a person id and kept in szemelyId before the child
			// frame is created; a null id means the TAJ is unknown.
			setSzemelyId(bizonylat.getSzemelyId(p.getTetel().getTajSzam().trim()));
			if (getSzemelyId() == null) {
				JdvMessage.errorMsg(this, "Nem létező TAJ");
				return;
			}
		}
		catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
			return;
		}
		// The child frame is always created but is shown only when its szemelyInfo reports a
		// nonzero getEsemenyUtanLimit; otherwise it is closed straight away.
		SzemelyiAdatok f = (SzemelyiAdatok) createChildFrame(
				"pelrerio.ta2.bszj0101.client.SzemelyiAdatok");
		f.setOperation(SzemelyiAdatok.OPERATION_VIEW_AKTUALIS);
		if (f.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
			f.setVisible(true);
		}
		else {
			f.closeFrame();
		}
	}


	/**
	 *  Ha van megadva TAJ, és a tétel státusza nem 14, akkor naplózza az új vagy
	 *  módosított biztosítottként való bejelentést.
	 *
	 *@param  t  TetelAdatokRec
	 */
	private void naploz(TetelAdatokRec t) {
		// Event type 31 is used for an unsaved item and 32 for a stored one.
		String tipus = t.isNew() ? "31" : "32";
		try {
			String taj = t.getTajSzam();
			// Status 14 suppresses the event even when a TAJ is present; only an info line is
			// logged.
			if (t.getTetelStatusz() != null
					&& t.getTetelStatusz().intValue() == 14) {
				log.info(
						"A 08-as lapról a " + tipus
						+ "-es személy esemény írása "
						+ "14-es tételstátusz miatt nem történhet meg!");

			}
			else if (taj != null && !taj.equals("")) {
				// The application id and user id come from the current client session, while the
				// document number parts, date and nyilvántartási szám come from iktatasRec.
				JdvNumber alkId =
						JdvClientSystem.getAktualisAlkalmazas().getAlkId();
				JdvNumber felId =
						JdvClientSystem.getAktualisFelhasznalo().getId();

				JdvNumber nyilvSzam = iktatasRec.getBejelentoFoglalkoztato();
				iktatasRec.getBejelentoTajSzam();
				Iktatoszam ikt = iktatasRec.getIktatoszam();

				// Iktatási jel
				String jel = "I";

				// A null nyilvSzam is sent as an empty string, and the date is rebuilt as a
				// JdvDate from the iktatás date string.
				naplo.szemelyEsemeny(
						taj,
						alkId.intValue(),
						felId.intValue(),
						tipus,
						nyilvSzam == null ? "" : (nyilvSzam.toString()),
						ikt.getMepKod(),
						ikt.getFoszam(),
						ikt.getJelentesTipus(),
						ikt.getAlszam(),
						null,
						jel,
						new JdvDate(ikt.getIktatasDatum()));

			}
			else {
				log.info(
						"A 08-as lapról a " + tipus
						+ "-es személy esemény írása "
						+ "üres TAJ-szám miatt nem történhet meg!");
			}
		}
		catch (Exception e) {
			// Every exception, including runtime ones, is logged and swallowed, so rogzit carries
			// on with the save.
			log.error(
					"A 08-as lapról a " + tipus
					+ "-es személy esemény írása közben hiba lépett fel!",
					e);
		}
	}

	/**
	 *  Új tétel létrehozása az előző alapján
	 *
	 *@param  elozoTetel  TetelAdatokRec
	 *@return             TetelAdatokRec
	 */
	private TetelAdatokRec createUjTetel(TetelAdatokRec elozoTetel) {
		// Builds the position that follows elozoTetel, wrapping to the next page after SOR_PER_LAP
		// rows. Page 2 row 3 is followed by page 3 row 1, page 2 row 2 by page 2 row 3, and null
		// gives page 1 row 1.
		TetelAdatokRec uj = new TetelAdatokRec();

		int sorszam = 1;
		int lapszam = 1;
		if (elozoTetel != null) {
			sorszam = new JdvNumber(elozoTetel.getSorszam()).intValue() + 1;
			lapszam = new JdvNumber(elozoTetel.getLapszam()).intValue();

			if (sorszam > SOR_PER_LAP) {
				sorszam -= SOR_PER_LAP;
				lapszam++;
			}
		}

		uj.setSorszam("" + sorszam);
		uj.setLapszam("" + lapszam);
		// The new item is tied to the current document through its bik id, so iktatasRec must
		// already be set.
		uj.setBikId(iktatasRec.getBikId());

		// As a side effect the page counter shows the new item's page; callers that display
		// another item must reset it afterwards, as fel does.
		aktualisLapField.setText(uj.getLapszam());

		return uj;
	}

	/**
	 *  A "Következő bejelentés" gomb lenyomásakor hívódik meg, ha van még
	 *  rögzítendő tétel. Megjelenít egy üzenetablakot, amin 2 gomb van:
	 *  Következő bejelentés és Vissza
	 *
	 *@return    boolean
	 */
	private boolean warningMsg() {
		// YES_OPTION is 0, the index of the first button, so the result is true only when that
		// button is chosen. Vissza or closing the dialog (CLOSED_OPTION) gives false.
		Object[] gombok = new Object[]
				{
				"Következő bejelentés",
						"Vissza"
				};
		int valasz =
				JOptionPane.showOptionDialog(this,
				"Van még rögzítendő tétel!",
				"Figyelmeztetés",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE,
				null,
				gombok,
				gombok[0]);
		return valasz == JOptionPane.YES_OPTION;
	}

	/**
	 * Written by the Elfogad button listener and read by showErrors after the error grid is
	 * closed; it is the only channel between the two.
	 */
	String choose = "";


	// Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvConstField aktualisLapField;
    private pelrerio.jdvt.gui.JdvConstField alszamField;
    private pelrerio.jdvt.gui.JdvLabel bizonylatDatumLabel;
    private pelrerio.jdvt.gui.JdvDatePanel bizonylatDatumPanel;
    private pelrerio.ta2.bszj0101.client.BiztositottPanel biztositottPanel1;
    private pelrerio.ta2.bszj0101.client.BiztositottPanel biztositottPanel2;
    private pelrerio.jdvt.gui.JdvLabel biztositottakAdataiLabel;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButton buttonKovetkezo;
    private pelrerio.jdvt.gui.JdvButton buttonRogzit1;
    private pelrerio.jdvt.gui.JdvButton buttonRogzit2;
    private pelrerio.jdvt.gui.JdvButton buttonSzemelyiAdatok1;
    private pelrerio.jdvt.gui.JdvButton buttonSzemelyiAdatok2;
    private pelrerio.jdvt.gui.JdvConstField evField;
    private pelrerio.jdvt.gui.JdvConstField faxField;
    private pelrerio.jdvt.gui.JdvLabel faxLabel;
    private pelrerio.jdvt.gui.JdvConstField foglNeveField;
    private pelrerio.jdvt.gui.JdvLabel foglNeveLabel;
    private pelrerio.jdvt.gui.JdvConstField foszamField;
    private pelrerio.jdvt.gui.JdvConstField hazszamField;
    private pelrerio.jdvt.gui.JdvLabel hazszamLabel;
    private pelrerio.jdvt.gui.JdvConstField helysegField;
    private pelrerio.jdvt.gui.JdvLabel helysegLabel;
    private pelrerio.jdvt.gui.JdvConstField honapNapField;
    private pelrerio.jdvt.gui.JdvLabel iktatoszamLabel;
    private pelrerio.jdvt.gui.JdvConstField iranyitoszamField;
    private pelrerio.jdvt.gui.JdvLabel iranyitoszamLabel;
    private pelrerio.jdvt.gui.JdvConstField jelentesTipusField;
    private pelrerio.jdvt.gui.JdvLabel kotojel1;
    private pelrerio.jdvt.gui.JdvLabel kotojel2;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvConstField kozteruletField;
    private pelrerio.jdvt.gui.JdvLabel kozteruletLabel;
    private pelrerio.jdvt.gui.JdvLabel lapszamLabel;
    private pelrerio.jdvt.gui.JdvConstField megyekodField;
    private pelrerio.jdvt.gui.JdvLabel megyekodLabel;
    private pelrerio.jdvt.gui.JdvConstField nyilvantartasiSzamField;
    private pelrerio.jdvt.gui.JdvLabel nyilvantartasiSzamLabel;
    private pelrerio.jdvt.gui.JdvLabel osszesAktualisLabel;
    private pelrerio.jdvt.gui.JdvConstField osszesLapField;
    private pelrerio.jdvt.gui.JdvLabel perjel1;
    private pelrerio.jdvt.gui.JdvLabel perjel2;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private javax.swing.JSeparator separator3;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
    private pelrerio.jdvt.gui.JdvConstField targyEvField;
    private pelrerio.jdvt.gui.JdvLabel targyEvLabel;
    private pelrerio.jdvt.gui.JdvConstField targyHoField;
    private pelrerio.jdvt.gui.JdvLabel targyHoLabel;
    private pelrerio.jdvt.gui.JdvLabel targyHonapLabel;
    private pelrerio.jdvt.gui.JdvConstField telefonField;
    private pelrerio.jdvt.gui.JdvLabel telefonLabel;
    // End of variables declaration//GEN-END:variables
	private JdvNumber tetelszam;

	/**
	 * The dialog is created once, with the second argument true. Its button panel is emptied and
	 * given a single Elfogad button whose listener stores "E" in choose.
	 */
	private String showErrors() {
		if (hibaGridDialog == null) {
			hibaGridDialog = (HibaGridDialog) createChildDialog(
					"pelrerio.ta2.hiba.client.HibaGridDialog", true);
			hibaGridGombPanel = hibaGridDialog.getGombPanel();
			hibaGridGombPanel.removeAll();
			JdvButtonVissza e = new JdvButtonVissza();
			e.setText("Elfogad");
			e.setMnemonic('E');
			e.addActionListener(new HibaGridActionListener() {
				public void actionPerformed(ActionEvent evt) {
					choose = "E";
				}
			});
			hibaGridGombPanel.add(e);
		}
		// Each call reloads the dialog and resets choose before showing it. The value returned is
		// read right after setVisible returns, so it is "E" only if the listener ran before that
		// point.
		hibaGridDialog.setValues();
		choose = "";
		hibaGridDialog.setVisible(true);
		return choose;
	}

	/**
	 * Both HibaHelyProvider getters return values from the latest rogzit call and are null before
	 * any save.
	 */
	public JdvNumber getSorId() {
		return sorId;
	}

	public String getHibaHely() {
		return hibaHely;
	}

	public JdvNumber getSzemelyId() {
		return szemelyId;
	}

	public void setSzemelyId(JdvNumber szemelyId) {
		this.szemelyId = szemelyId;
	}

	/**
	 * Empty abstract base for the Elfogad listener; the anonymous subclass in showErrors supplies
	 * actionPerformed.
	 */
	private abstract class HibaGridActionListener implements ActionListener {
	}
}

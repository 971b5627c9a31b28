/*
 * Builds a Swing search-criteria form that collects optional filters: county, NAV filing number
 * and its sequence number, a filing number made of five fields, the reporter's tax number and a
 * reporting date range. The constructor lays out the widgets, loads the county combo from the
 * database and picks the current user's county. It also sets which controls are enabled or visible
 * from the application's `getJelzo()` flag and the user's `getMepKod()`. The Keres button checks
 * that enough criteria are filled and then opens the `BSZJ09_08` frame in view mode. Focus-lost
 * handlers left-pad the numeric filing-number parts with zeros, and public getters expose each
 * field's current content.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0201.client.UgyintezoiBeavatkozas;
import pelrerio.ta2.bszjuj.BszjUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.apache.log4j.Category;

/**
 * The frame is its own action listener for the Keres, Mezőket töröl and Illetékesség váltás
 * buttons. It is also the focus listener for the three padded filing-number fields. The Kilep
 * button is not registered here.
 */
public class BSZJ09_07 extends KrtMenuModulFrame implements ActionListener,
		FocusListener, UgyintezoiBeavatkozas {
	/**
	 * Log4j category used for the county SQL (debug), the invalid-county warning (info) and the
	 * end of `ComboLoader` (debug).
	 */
	private static final Category log = Category.getInstance(BSZJ09_07.class);
	/**
	 * Holds the last value passed to `setHivasiMod`; it is only stored and returned, and no other
	 * logic here reads it.
	 */
	private String hivasiMod;
	/**
	 * Starts false; `setHivasiMod` sets it to true only for the exact mode string
	 * `UGYINTEZOI_BEAVATKOZAS`.
	 */
	private boolean ugyintezoiBeavatkozas = false;
	/**
	 * Pseudo-row inserted at index 0 of the county combo: element 0 is the displayed text and
	 * element 1 is the id `ORS`. `getMegyekod` turns a selection of this row into null.
	 */
	public static final Object[] ORSZAGOS_ADATOK = { "Országos adatok", "ORS" };

	/** Creates new form BSZJ09_07 */
	public BSZJ09_07() {
		// Must run first, because `myInitComponents` and `initMegyekodComboBox` use the widgets it
		// creates, and would fail with a NullPointerException otherwise.
		initComponents();

		myInitComponents();
	}

	/** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creates every widget before any of them is configured, so `setNextComponent` calls below
        // can point at fields that are set up later in the method.
        buttonGroup1 = new javax.swing.ButtonGroup();
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel1 = new JdvLabel();
        figyelemLabel2 = new JdvLabel();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        iktatoszamLabel = new JdvLabel();
        foszamField = new JdvTextField();
        kotojel1 = new JdvLabel();
        jelentesTipusField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamField = new JdvTextField();
        perjel1 = new JdvLabel();
        evField = new JdvTextField();
        perjel2 = new JdvLabel();
        honapNapField = new JdvTextField();
        bejelentoLabel = new JdvLabel();
        bejelentoAdoszamField = new JdvTextField();
        bejelDatLabel = new JdvLabel();
        bejelDatTol = new JdvDatePanel();
        bejelDatIg = new JdvDatePanel();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        // Each of the three buttons gets this frame as listener; `actionPerformed` then tells them
        // apart only by their action commands.
        buttonKeres.addActionListener(this);

        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);

        buttonIlletekessegValtas = new JdvButton();
        buttonIlletekessegValtas.addActionListener(this);
        buttonKilep = new JdvButtonKilep();
        bejelDatTolLabel = new JdvLabel();
        bejelDatIgLabel = new JdvLabel();
        bejelentoLabel1 = new JdvLabel();
        navIktszField = new JdvTextField();
        bejelentoLabel2 = new JdvLabel();
        navIktszSorszField = new JdvTextField();

        setTitle("T1041 hibalista keresési feltétel megadása");
        setName("BSZJ09_07");
        jdvStatusBarPanel.setFrame(getName());
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout the lowered panel is placed by the explicit `setBounds` call near the
        // end of this method; without it the panel would have no position or size.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        figyelemLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat.");
        figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel1.setPreferredSize(new java.awt.Dimension(660, 20));
        loweredPanel.add(figyelemLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        figyelemLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel2.setText("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
        figyelemLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel2.setPreferredSize(new java.awt.Dimension(660, 20));
        loweredPanel.add(figyelemLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        megyekodLabel.setText("Megyekód");
        loweredPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 80, -1, -1));

        megyekodComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 80, -1, -1));

        iktatoszamLabel.setText("Iktatószám");
        loweredPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 200, -1, -1));

        foszamField.setToolTipText("Főszám");
        foszamField.setMaxNrOfChars(7);
        foszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        foszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        // The `setNextComponent` calls chain the filing-number parts in this order: foszam,
        // jelentesTipus, alszam, ev, honapNap.
        foszamField.setNextComponent(jelentesTipusField);
        foszamField.setOnlyNumber(true);
        foszamField.setPreferredSize(new java.awt.Dimension(63, 24));
        loweredPanel.add(foszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 200, -1, -1));

        kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel1.setText("-");
        kotojel1.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 200, -1, -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setMaximumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setNextComponent(alszamField);
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.setPreferredSize(new java.awt.Dimension(23, 24));
        loweredPanel.add(jelentesTipusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 200, -1, -1));

        kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel2.setText("-");
        kotojel2.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 200, -1, -1));

        // Alszám starts disabled with the value `00000`, and `clear` puts that same value back.
        alszamField.setText("00000");
        alszamField.setToolTipText("Alszám");
        alszamField.setEnabled(false);
        alszamField.setMaxNrOfChars(5);
        alszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        alszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        alszamField.setNextComponent(evField);
        alszamField.setOnlyNumber(true);
        alszamField.setPreferredSize(new java.awt.Dimension(50, 24));
        loweredPanel.add(alszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 200, -1, -1));

        perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel1.setText("/");
        perjel1.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 200, -1, -1));

        evField.setToolTipText("Év");
        evField.setMaxNrOfChars(4);
        evField.setMaximumSize(new java.awt.Dimension(10, 24));
        evField.setMinimumSize(new java.awt.Dimension(10, 24));
        evField.setNextComponent(honapNapField);
        evField.setOnlyNumber(true);
        evField.setPreferredSize(new java.awt.Dimension(40, 24));
        loweredPanel.add(evField, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 200, -1, -1));

        perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel2.setText("/");
        perjel2.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 200, -1, -1));

        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setMaxNrOfChars(4);
        honapNapField.setMaximumSize(new java.awt.Dimension(10, 24));
        honapNapField.setMinimumSize(new java.awt.Dimension(10, 24));
        honapNapField.setOnlyNumber(true);
        honapNapField.setPreferredSize(new java.awt.Dimension(40, 24));
        loweredPanel.add(honapNapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 200, -1, -1));

        bejelentoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        bejelentoLabel.setText("Bejelentő adószáma");
        loweredPanel.add(bejelentoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 240, -1, -1));

        bejelentoAdoszamField.setMaxNrOfChars(11);
        bejelentoAdoszamField.setOnlyNumber(true);
        bejelentoAdoszamField.setPreferredSize(new java.awt.Dimension(100, 24));
        // The explicit width 130 in the constraints overrides the preferred width of 100 set just
        // above; the two NAV fields use the same pattern.
        loweredPanel.add(bejelentoAdoszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 240, 130, -1));

        bejelDatLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        bejelDatLabel.setText("Bejelentés dátuma");
        bejelDatLabel.setPreferredSize(new java.awt.Dimension(120, 20));
        loweredPanel.add(bejelDatLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 280, -1, -1));

        loweredPanel.add(bejelDatTol, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 280, 90, -1));

        loweredPanel.add(bejelDatIg, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 280, 90, -1));

        gombPanel.setPreferredSize(new java.awt.Dimension(660, 40));
        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new java.awt.Dimension(130, 25));
        gombPanel.add(buttonTorol);

        buttonIlletekessegValtas.setMnemonic('I');
        buttonIlletekessegValtas.setText("Illetékesség váltás");
        buttonIlletekessegValtas.setPreferredSize(new java.awt.Dimension(170, 25));
        gombPanel.add(buttonIlletekessegValtas);

        gombPanel.add(buttonKilep);

        loweredPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

        bejelDatTolLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        bejelDatTolLabel.setText("- tól");
        loweredPanel.add(bejelDatTolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 280, 30, 20));

        bejelDatIgLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        bejelDatIgLabel.setText("- ig");
        loweredPanel.add(bejelDatIgLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 280, 30, 20));

        bejelentoLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        bejelentoLabel1.setText("NAV iktatószám");
        loweredPanel.add(bejelentoLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 120, -1, -1));

        navIktszField.setMaxNrOfChars(11);
        navIktszField.setOnlyNumber(true);
        navIktszField.setPreferredSize(new java.awt.Dimension(100, 24));
        loweredPanel.add(navIktszField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, 130, -1));

        bejelentoLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        bejelentoLabel2.setText("NAV iktatószám sorszám");
        loweredPanel.add(bejelentoLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, -1, -1));

        navIktszSorszField.setMaxNrOfChars(10);
        navIktszSorszField.setOnlyNumber(true);
        navIktszSorszField.setPreferredSize(new java.awt.Dimension(100, 24));
        loweredPanel.add(navIktszSorszField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 160, 130, -1));

        felsoPanel.add(loweredPanel);
        // The `setBounds` call gives the panel 680 by 485 pixels, which fits the button row placed
        // at y = 440.
        loweredPanel.setBounds(60, 15, 680, 485);

        getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents
	private void myInitComponents() {
		// Loads the county list and sets the initial selection, enabled state and button
		// visibility before the listeners below are attached.
		initMegyekodComboBox();
		
		((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor())
				.getEditorComponent()).setUpperCase(false);
		// Only foszam, alszam and jelentesTipus are zero-padded on focus loss; ev and honapNap are
		// read back exactly as typed.
		foszamField.addFocusListener(this);
		alszamField.addFocusListener(this);
		jelentesTipusField.addFocusListener(this);
	}

	private void initMegyekodComboBox() {
		StringBuffer sb = new StringBuffer();
		// When the application flag is `K` no extra condition is appended. Otherwise only counties
		// whose validity interval contains today's date are listed.
		String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals(
				"K") ? "" : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
		// Each row's description is the code, a comma and the name; its id is the bare code,
		// sorted by code. Only rows with `jovahagyva_boo='I'` are kept.
		sb
				.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' "+erv+" ORDER BY mepkod");
		log.debug("initMegyekodComboBox(): " + sb.toString());
		megyekodComboBox.setSql(sb.toString());
		megyekodComboBox.loadHits();
		// Builds the pseudo-row with the model's own column names, so it matches the loaded rows.
		// Inserting it after `loadHits` keeps it from being lost by the reload.
		JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
		row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
		row.setCells(ORSZAGOS_ADATOK);
		megyekodComboBox.getQueryModel().insertRowAt(row, 0);
		
		// The pseudo-row always counts as one item, so more than one item means at least one real
		// county was loaded. The combo is editable only if that holds and the application flag is
		// `K`.
		megyekodComboBox
				.setEnabled(megyekodComboBox.getItemCount() > 1
						&& "K".equals(JdvClientSystem.getAktualisAlkalmazas().getJelzo()));
		// Illetékesség váltás is shown only when the combo starts disabled, because that button's
		// sole effect is to enable it.
		buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());
		// Selects the user's own county if it is among the loaded rows. For example, a county
		// dropped by the date filter is not found and leads to the else branch.
		if (megyekodComboBox.getQueryModel().findRowByID(
				JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
			megyekodComboBox.setSelectedItemById(JdvClientSystem
					.getAktualisFelhasznalo().getMepKod());
		} else {
			// With no selection `getMegyekod` returns null. Keres stays disabled after this, and
			// nothing in this class enables it again.
			megyekodComboBox.setSelectedItem(null);
			getSBPanel().setEgyeb(
					"Érvénytelen megye: "
							+ JdvClientSystem.getAktualisFelhasznalo()
									.getMepKod());
			log
					.info("Érvénytelen megyekód miatt a keresés nem végezhető el!!! (megyekód: "
							+ JdvClientSystem.getAktualisFelhasznalo()
									.getMepKod() + ")");
			buttonKeres.setEnabled(false);
		}
		// Runs after the lookup above, so for county code `990` the pseudo-row becomes the
		// selection. It does so even when the else branch has already disabled Keres.
		if (JdvClientSystem.getAktualisFelhasznalo().getMepKod().equals("990")) {
			megyekodComboBox.setSelectedItemById("ORS");
		}
	}

	/**
	 * Each button's action command is compared in turn, so the three buttons must keep distinct
	 * commands; any other command is ignored.
	 */
	public void actionPerformed(ActionEvent evt) {
		String command = evt.getActionCommand();
		String keres = buttonKeres.getActionCommand();
		String torol = buttonTorol.getActionCommand();

		if (command.equals(keres)) {
			clickKeres();
		} else if (command.equals(torol)) {
			clear();
		} else if (command.equals(buttonIlletekessegValtas
				.getActionCommand())) {
			clickIlletekessegValtas();
		}
	}

	/**
	 * Opens the next frame only after `validFrame` accepts the criteria. The new frame is created
	 * through `createChildFrame`, marked as view operation and shown.
	 */
	private void clickKeres() {
		if (!validFrame())
			return;
		JdvFrame f = createChildFrame("pelrerio.ta2.bszj09.client.BSZJ09_08");
		f.setOperation(OPERATION_VIEW);
		f.setVisible(true);
	}

	/**
	 * Reports an error dialog and returns false only when none of four criteria is present.
	 * Jelentés típus, alszám, the NAV sequence number and the county never count. For example,
	 * foszam `0000123`, év `2019` and honapNap `0312` count as a filing number even with
	 * jelentesTipus empty. A single filled date does not count, because the range needs both ends.
	 */
	private boolean validFrame() {
		boolean vanIktatoszam = false;
		boolean vanDatumIntervallum = false;
		if (!BszjUtil.isEmptyOrNull(getFoszam())
				&& !BszjUtil.isEmptyOrNull(getEv())
				&& !BszjUtil.isEmptyOrNull(getHonapNap())) {
			vanIktatoszam = true;
		}
		if (!"".equals(bejelDatIg.getDateStr())
				&& !"".equals(bejelDatTol.getDateStr())) {
			vanDatumIntervallum = true;
		}
		if (!vanIktatoszam
				&& "".equals(bejelentoAdoszamField.getText())
				&& !vanDatumIntervallum
				&& "".equals(navIktszField.getText())) {
			JdvMessage.errorMsg(this,"Egyetlen keresési feltétel sincs kitöltve");
			return false;
		}
		return true;
	}

	/**
	 * Resets every input, including both date panels, but leaves the county selection, the combo's
	 * enabled state and the Keres button as they are.
	 */
	public void clear() {
		foszamField.setText("");
		jelentesTipusField.setText("");
		alszamField.setText("00000");
		evField.setText("");
		honapNapField.setText("");
		bejelentoAdoszamField.setText("");
		bejelDatTol.clear();
		bejelDatIg.clear();
		navIktszField.setText("");
		navIktszSorszField.setText("");
	}

	/**
	 * Only ever enables the combo, and nothing here disables it again. This lets a user whose
	 * combo started disabled search in another county.
	 */
	public void clickIlletekessegValtas() {
		if (!megyekodComboBox.isEnabled())
			megyekodComboBox.setEnabled(true);
	}

	/**
	 * Returns null both when nothing is selected and when the pseudo-row is selected. Otherwise it
	 * returns the selected row's id as a string, for example a county code.
	 */
	public String getMegyekod() {
		JdvQueryComboBoxRow row = (megyekodComboBox
				.getQueryModel()).getSelectedRow();
		if (row != null && row.getId() != null) {
			return row.getId().equals(ORSZAGOS_ADATOK[1]) ? null : row.getId()
					.toString();
		}
		return null;
	}

	public String getFoszam() {
		return this.foszamField.getText();
	}

	public String getJelentesTipus() {
		return this.jelentesTipusField.getText();
	}

	public String getAlszam() {
		return this.alszamField.getText();
	}

	public String getEv() {
		return this.evField.getText();
	}

	public String getHonapNap() {
		return this.honapNapField.getText();
	}

	public String getBejelentoAdoszam() {
		return this.bejelentoAdoszamField.getText();
	}

	public String getBejelentesDatumaTol() {
		return this.bejelDatTol.getDateStr();
	}
	
	public String getBejelentesDatumaIg() {
		return this.bejelDatIg.getDateStr();
	}
	
	public String getNavIktsz() {
		return this.navIktszField.getText();
	}
	
	public String getNavIktszSorsz() {
		return this.navIktszSorszField.getText();
	}
	
	/**
	 * Trims the text (null becomes empty) and left-pads it with zeros up to `nrOfChars`. With
	 * change false an empty value stays empty; with change true it becomes all zeros. For example,
	 * `123` with 7 gives `0000123`, and empty with change true and 5 gives `00000`. Text already
	 * at or above the length is returned trimmed but not cut.
	 */
	private String changeText(boolean change, String text, int nrOfChars) {
		String value = text;
		if (value == null)
			value = "";
		value = value.trim();
		if (value.length() == 0 && !change)
			return value;
		for (int i = value.length(); i < nrOfChars; i++) {
			value = "0" + value;
		}
		return value;
	}

	/**
	 * Replaces the text of the field that lost focus with its padded form. Because each field's
	 * maximum character count is used as the target length, a complete value never needs further
	 * padding.
	 */
	public void focusLost(FocusEvent focusEvent) {
		if (focusEvent.getComponent() == foszamField) {
			foszamField.setText(changeText(false, foszamField.getText(),
					foszamField.getMaxNrOfChars()));
			// Once a főszám is present, alszám is forced to five digits, so an empty alszám
			// becomes `00000`.
			if (foszamField.getText() != null
					&& foszamField.getText().trim().length() > 0)
				alszamField.setText(changeText(true, alszamField.getText(),
						alszamField.getMaxNrOfChars()));
		} else if (focusEvent.getComponent() == jelentesTipusField) {
			jelentesTipusField.setText(changeText(false, jelentesTipusField
					.getText(), jelentesTipusField.getMaxNrOfChars()));
		} else if (focusEvent.getComponent() == alszamField) {
			// Alszám is padded even when empty, but only while főszám has content; without főszám
			// an empty alszám stays empty.
			boolean change = false;
			if (foszamField.getText() != null
					&& foszamField.getText().trim().length() > 0)
				change = true;
			alszamField.setText(changeText(change, alszamField.getText(),
					alszamField.getMaxNrOfChars()));
		}
	}

	public void focusGained(FocusEvent focusEvent) {
	}

	/**
	 * Background loader: for each given combo it loads the rows, inserts the model's empty row at
	 * index 0 and clears the selection. Nothing in this class starts it.
	 */
	private class ComboLoader extends Thread {
		JdvQueryComboBox[] combos;

		public ComboLoader(JdvQueryComboBox[] combos) {
			this.combos = combos;
		}

		public void run() {
			for (int i = 0; i < combos.length; i++) {
				combos[i].loadHits();
				combos[i].getQueryModel().insertRowAt(
						combos[i].getQueryModel().getEmptyRow(), 0);
				combos[i].setSelectedItem(null);
			}
			log.debug("finished loading combo boxes");
		}
	}

	
	/**
	 * Also updates the Illetékesség váltás button. When called after construction it overrides the
	 * visibility chosen in `initMegyekodComboBox`, showing the button for any mode other than
	 * `UGYINTEZOI_BEAVATKOZAS` even if the combo is already enabled.
	 */
	public void setHivasiMod(String hivasiMod) {
		this.hivasiMod=hivasiMod;
		setUgyintezoiBeavatkozas("UGYINTEZOI_BEAVATKOZAS".equals(hivasiMod));
		buttonIlletekessegValtas.setVisible(!isUgyintezoiBeavatkozas());
	}
	
	public String getHivasiMod() {
		return hivasiMod;
	}

	
	/**
	 * Reflects only the last `setHivasiMod` or `setUgyintezoiBeavatkozas` call, and defaults to
	 * false.
	 */
	public boolean isUgyintezoiBeavatkozas() {
		return ugyintezoiBeavatkozas;
	}

	
	/**
	 * Unlike `setHivasiMod`, this setter leaves the button's visibility unchanged.
	 */
	public void setUgyintezoiBeavatkozas(boolean ugyintezoiBeavatkozas) {
		this.ugyintezoiBeavatkozas = ugyintezoiBeavatkozas;
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvTextField alszamField;
    private pelrerio.jdvt.gui.JdvDatePanel bejelDatIg;
    private pelrerio.jdvt.gui.JdvLabel bejelDatIgLabel;
    private pelrerio.jdvt.gui.JdvLabel bejelDatLabel;
    private pelrerio.jdvt.gui.JdvDatePanel bejelDatTol;
    private pelrerio.jdvt.gui.JdvLabel bejelDatTolLabel;
    private pelrerio.jdvt.gui.JdvTextField bejelentoAdoszamField;
    private pelrerio.jdvt.gui.JdvLabel bejelentoLabel;
    private pelrerio.jdvt.gui.JdvLabel bejelentoLabel1;
    private pelrerio.jdvt.gui.JdvLabel bejelentoLabel2;
    private javax.swing.ButtonGroup buttonGroup1;
    private pelrerio.jdvt.gui.JdvButton buttonIlletekessegValtas;
    private pelrerio.jdvt.gui.JdvButton buttonKeres;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButton buttonTorol;
    private pelrerio.jdvt.gui.JdvTextField evField;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel1;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel2;
    private pelrerio.jdvt.gui.JdvTextField foszamField;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvTextField honapNapField;
    private pelrerio.jdvt.gui.JdvLabel iktatoszamLabel;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvTextField jelentesTipusField;
    private pelrerio.jdvt.gui.JdvLabel kotojel1;
    private pelrerio.jdvt.gui.JdvLabel kotojel2;
    private pelrerio.jdvt.gui.JdvPanel loweredPanel;
    /**
     * Its model's index 0 always holds the `ORSZAGOS_ADATOK` pseudo-row after construction, before
     * the loaded county rows.
     */
    private pelrerio.jdvt.gui.JdvQueryComboBox megyekodComboBox;
    private pelrerio.jdvt.gui.JdvLabel megyekodLabel;
    private pelrerio.jdvt.gui.JdvTextField navIktszField;
    private pelrerio.jdvt.gui.JdvTextField navIktszSorszField;
    private pelrerio.jdvt.gui.JdvLabel perjel1;
    private pelrerio.jdvt.gui.JdvLabel perjel2;
    // End of variables declaration//GEN-END:variables

}

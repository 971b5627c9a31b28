/*
 * Builds a Swing frame where the user enters search criteria: a mep code and a hiba oka picked
 * from SQL-backed combo boxes, two rows of numeric iktatószám parts, the bejelentő and bejelentett
 * numbers, and a checkbox. The constructor first creates and lays out every widget, then wires the
 * combo boxes and focus listeners. The frame itself handles the Keres and Mezőket töröl button
 * clicks, and handles focus loss on three iktatószám fields, padding them with leading zeros. The
 * mep field tracks the chosen mep code across combo events. The public getters return field
 * contents as strings, using "" for an empty combo selection.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** BSZJ_32_B - lekérdezési feltételek megadását tartalmazza.
 */
public class BSZJ_32_B  extends KrtMenuModulFrame implements ActionListener, FocusListener {
	/**
	 * Log4j category keyed to this class; it traces the SQL built for the combos and logs an info
	 * line when the user's mep code is missing from the list.
	 */
	private static final Category log = Category.getInstance(BSZJ_32_B.class);
	/**
	 * Last known mep code: null until the first action event from megyekodComboBox, then seeded
	 * from the current user's mep code and afterwards kept equal to getMegyekod().
	 */
	private String mep;

	/**
	 * Order matters here: initComponents creates every widget, and myInitComponents dereferences
	 * them (combo editors, buttonRogzit, focus listeners), so calling them in the other order
	 * would throw NullPointerException.
	 */
	public BSZJ_32_B() {
		initComponents();
		myInitComponents();
	}

  /**
   * Every widget is constructed before any is configured, because setNextComponent calls below
   * pass fields that must already exist (foszamField points at jelentesTipusField, which is
   * configured later).
   */
  private void initComponents() {
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        figyelemLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        figyelemLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        megyekodLabel = new pelrerio.jdvt.gui.JdvLabel();
        hibaokaComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        hibaokaLabel = new pelrerio.jdvt.gui.JdvLabel();
        iktatoszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        foszamField = new pelrerio.jdvt.gui.JdvTextField();
        kotojel1 = new pelrerio.jdvt.gui.JdvLabel();
        jelentesTipusField = new pelrerio.jdvt.gui.JdvTextField();
        kotojel2 = new pelrerio.jdvt.gui.JdvLabel();
        alszamField = new pelrerio.jdvt.gui.JdvTextField();
        perjel1 = new pelrerio.jdvt.gui.JdvLabel();
        evField = new pelrerio.jdvt.gui.JdvTextField();
        perjel2 = new pelrerio.jdvt.gui.JdvLabel();
        honapNapField = new pelrerio.jdvt.gui.JdvTextField();
        bejelentoLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelentoField = new pelrerio.jdvt.gui.JdvTextField();
        bejelentettLabel = new pelrerio.jdvt.gui.JdvLabel();
        bejelentettField = new pelrerio.jdvt.gui.JdvTextField();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        buttonRogzit = new pelrerio.jdvt.gui.JdvButton();
        // Both buttons report to this frame's actionPerformed, which tells them apart by their
        // action command; buttonKilep and buttonHelp get no listener here.
        buttonRogzit.addActionListener(this);
        buttonTorol = new pelrerio.jdvt.gui.JdvButton();
        buttonTorol.addActionListener(this);
        buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        megyekodComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        foszamField1 = new pelrerio.jdvt.gui.JdvTextField();
        alszamField1 = new pelrerio.jdvt.gui.JdvTextField();
        jelentesTipusField1 = new pelrerio.jdvt.gui.JdvTextField();
        kotojel3 = new pelrerio.jdvt.gui.JdvLabel();
        kotojel4 = new pelrerio.jdvt.gui.JdvLabel();
        perjel3 = new pelrerio.jdvt.gui.JdvLabel();
        evField1 = new pelrerio.jdvt.gui.JdvTextField();
        perjel4 = new pelrerio.jdvt.gui.JdvLabel();
        honapNapField1 = new pelrerio.jdvt.gui.JdvTextField();
        kiadhatoCheckBox = new pelrerio.jdvt.gui.JdvCheckBox();
        iktatoszamLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        iktatoszamLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        
        setTitle("Hibás bejelentések keresési feltétel megadása");
        setName("BSZJ_32_B");
        // The status bar is bound to the frame name, so setName has to run first.
        jdvStatusBarPanel.setFrame(getName());
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);
        // felsoPanel has a null layout, so loweredPanel is placed only by the explicit setBounds
        // at the end; inside loweredPanel, AbsoluteConstraints give x, y, width and height, where
        // -1 means the preferred size.
        felsoPanel.setLayout(null);
        loweredPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loweredPanel.setLayout(new AbsoluteLayout());
        figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat.");
        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel1.setPreferredSize(new java.awt.Dimension(660, 20));
        figyelemLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
        // At (10, 10, -1, -1) the label sits at x 10, y 10 and takes its preferred 660 by 20 size.
        loweredPanel.add(figyelemLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));
        figyelemLabel2.setText("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
        figyelemLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel2.setPreferredSize(new java.awt.Dimension(660, 20));
        figyelemLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
        loweredPanel.add(figyelemLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));
        megyekodLabel.setText("Foglalkozató:");
        loweredPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 80, -1, -1));
        hibaokaComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(hibaokaComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 180, 520, -1));
        hibaokaLabel.setText("Hiba típusa");
        loweredPanel.add(hibaokaLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 180, -1, -1));
        iktatoszamLabel.setText("*Iktatószám");
        loweredPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 220, 100, -1));
        // The first iktatószám row at y 220 is foszam (7 digits), jelentés típus (2), alszám (5),
        // év (4) and hónap-nap (4), all digits only. Each maxNrOfChars also serves as the
        // zero-padding width in focusLost.
        foszamField.setToolTipText("Főszám");
        foszamField.setPreferredSize(new java.awt.Dimension(60, 24));
        foszamField.setMaxNrOfChars(7);
        foszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        // The next-component chain runs foszam, jelentesTipus, alszam, ev, honapNap; honapNapField
        // has no successor.
        foszamField.setNextComponent(jelentesTipusField);
        foszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        foszamField.setOnlyNumber(true);
        loweredPanel.add(foszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 220, -1, -1));
        kotojel1.setText("-");
        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel1.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 220, -1, -1));
        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setPreferredSize(new java.awt.Dimension(20, 24));
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setMaximumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setNextComponent(alszamField);
        jelentesTipusField.setMinimumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jelentesTipusFieldActionPerformed(evt);
            }
        });
        loweredPanel.add(jelentesTipusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 220, -1, -1));
        kotojel2.setText("-");
        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel2.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 220, -1, -1));
        alszamField.setToolTipText("Alszám");
        alszamField.setPreferredSize(new java.awt.Dimension(50, 24));
        alszamField.setMaxNrOfChars(5);
        alszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        alszamField.setNextComponent(evField);
        alszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        alszamField.setOnlyNumber(true);
        loweredPanel.add(alszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 220, -1, -1));
        perjel1.setText("/");
        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
        perjel1.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 220, -1, -1));
        evField.setToolTipText("Év");
        evField.setPreferredSize(new java.awt.Dimension(40, 24));
        evField.setMaxNrOfChars(4);
        evField.setMaximumSize(new java.awt.Dimension(10, 24));
        evField.setNextComponent(honapNapField);
        evField.setMinimumSize(new java.awt.Dimension(10, 24));
        evField.setOnlyNumber(true);
        loweredPanel.add(evField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 220, -1, -1));
        perjel2.setText("/");
        perjel2.setHorizontalAlignment(SwingConstants.CENTER);
        perjel2.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 220, -1, -1));
        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setPreferredSize(new java.awt.Dimension(40, 24));
        honapNapField.setMaxNrOfChars(4);
        honapNapField.setMaximumSize(new java.awt.Dimension(10, 24));
        honapNapField.setMinimumSize(new java.awt.Dimension(10, 24));
        honapNapField.setOnlyNumber(true);
        loweredPanel.add(honapNapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 220, -1, -1));
        bejelentoLabel.setText("Bejelentő azonosítója");
        bejelentoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // An explicit width of 140 in the constraints overrides the label's preferred width, while
        // the y of 140 puts this row below the bejelentett row at y 110.
        loweredPanel.add(bejelentoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 140, 140, -1));
        bejelentoField.setPreferredSize(new java.awt.Dimension(100, 24));
        bejelentoField.setMaxNrOfChars(10);
        bejelentoField.setOnlyNumber(true);
        // The constraint width of 90 replaces the preferred 100, so the field is shown 90 pixels
        // wide.
        loweredPanel.add(bejelentoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 140, 90, -1));
        bejelentettLabel.setText("Bejelentett TAJ száma");
        bejelentettLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loweredPanel.add(bejelentettLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 110, -1, -1));
        bejelentettField.setPreferredSize(new java.awt.Dimension(100, 24));
        bejelentettField.setMaxNrOfChars(9);
        bejelentettField.setOnlyNumber(true);
        bejelentettField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bejelentettFieldActionPerformed(evt);
            }
        });
        // The field is limited to 9 digits and is placed 80 pixels wide at y 110, directly under
        // the mep combo.
        loweredPanel.add(bejelentettField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 110, 80, -1));
        gombPanel.setPreferredSize(new java.awt.Dimension(660, 40));
        buttonRogzit.setMnemonic('R');
        buttonRogzit.setText("Keres");
        gombPanel.add(buttonRogzit);
        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        gombPanel.add(buttonTorol);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);
        loweredPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));
        megyekodComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        // The listener keeps mep in step with the selection; it is added before
        // initMegyekodComboBox runs, so selection changes made there can reach it too.
        megyekodComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                megyekodComboBoxActionPerformed(evt);
            }
        });

        loweredPanel.add(megyekodComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 80, -1, -1));

        jdvLabel1.setText("Az első 500 tétel fog megjelenni!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
        loweredPanel.add(jdvLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 390, -1, -1));

        // The second iktatószám row at y 250 copies the first row's widths, digit limits and
        // next-component chain (foszamField1 to honapNapField1). These fields get no focus
        // listener in myInitComponents, so they are not zero-padded.
        foszamField1.setToolTipText("Főszám");
        foszamField1.setPreferredSize(new java.awt.Dimension(60, 24));
        foszamField1.setMaxNrOfChars(7);
        foszamField1.setMaximumSize(new java.awt.Dimension(10, 24));
        foszamField1.setNextComponent(jelentesTipusField1);
        foszamField1.setMinimumSize(new java.awt.Dimension(10, 24));
        foszamField1.setOnlyNumber(true);
        loweredPanel.add(foszamField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 250, -1, -1));

        alszamField1.setToolTipText("Alszám");
        alszamField1.setPreferredSize(new java.awt.Dimension(50, 24));
        alszamField1.setMaxNrOfChars(5);
        alszamField1.setMaximumSize(new java.awt.Dimension(10, 24));
        alszamField1.setNextComponent(evField1);
        alszamField1.setMinimumSize(new java.awt.Dimension(10, 24));
        alszamField1.setOnlyNumber(true);
        loweredPanel.add(alszamField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 250, -1, -1));

        jelentesTipusField1.setToolTipText("Jelentés típus");
        jelentesTipusField1.setPreferredSize(new java.awt.Dimension(20, 24));
        jelentesTipusField1.setMaxNrOfChars(2);
        jelentesTipusField1.setMaximumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField1.setNextComponent(alszamField1);
        jelentesTipusField1.setMinimumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField1.setOnlyNumber(true);
        loweredPanel.add(jelentesTipusField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 250, -1, -1));

        kotojel3.setText("-");
        kotojel3.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel3.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 250, -1, -1));

        kotojel4.setText("-");
        kotojel4.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel4.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 250, -1, -1));

        perjel3.setText("/");
        perjel3.setHorizontalAlignment(SwingConstants.CENTER);
        perjel3.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 250, -1, -1));

        evField1.setToolTipText("Év");
        evField1.setPreferredSize(new java.awt.Dimension(40, 24));
        evField1.setMaxNrOfChars(4);
        evField1.setMaximumSize(new java.awt.Dimension(10, 24));
        evField1.setNextComponent(honapNapField1);
        evField1.setMinimumSize(new java.awt.Dimension(10, 24));
        evField1.setOnlyNumber(true);
        loweredPanel.add(evField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 250, -1, -1));

        perjel4.setText("/");
        perjel4.setHorizontalAlignment(SwingConstants.CENTER);
        perjel4.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 250, -1, -1));

        honapNapField1.setToolTipText("Hónap, nap");
        honapNapField1.setPreferredSize(new java.awt.Dimension(40, 24));
        honapNapField1.setMaxNrOfChars(4);
        honapNapField1.setMaximumSize(new java.awt.Dimension(10, 24));
        honapNapField1.setMinimumSize(new java.awt.Dimension(10, 24));
        honapNapField1.setOnlyNumber(true);
        loweredPanel.add(honapNapField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 250, -1, -1));

        // The checkbox starts selected, and clear() leaves it unchanged.
        kiadhatoCheckBox.setSelected(true);
        kiadhatoCheckBox.setText("Kiértesítettek is");
        loweredPanel.add(kiadhatoCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 280, -1, -1));

        // The labels at x 490 follow the rows at y 220 and y 250, marking the upper row as -tól
        // and the lower row as -ig.
        iktatoszamLabel1.setText("-tól");
        loweredPanel.add(iktatoszamLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 220, 100, -1));

        iktatoszamLabel2.setText("-ig");
        loweredPanel.add(iktatoszamLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 250, 100, -1));

        felsoPanel.add(loweredPanel);
        // setBounds is required because felsoPanel has no layout manager; without it loweredPanel
        // would keep a zero size and not appear.
        loweredPanel.setBounds(60, 40, 680, 485);

        getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

    }

	private void jelentesTipusFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

	private void bejelentettFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

	/**
	 * On the first event mep is null, so it is seeded from the current user's mep code and that
	 * row is reselected. Afterwards, any selection whose id differs from mep replaces it. For
	 * example, picking another row stores that row's id, and a cleared selection stores "" through
	 * getMegyekod.
	 */
	private void megyekodComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
		if (mep == null) {
			mep = JdvClientSystem.getAktualisFelhasznalo().getMepKod();
			megyekodComboBox.setSelectedItemById(mep);
		}
		if (!(mep.equals(this.getMegyekod()))) {
			mep = getMegyekod();
		}
    }

	/**
	 * Runs after initComponents. The mep combo is set up first because it may disable
	 * buttonRogzit. The editors' upper-case flag can be switched off only once each combo's model
	 * and editor exist. Only foszamField, alszamField and jelentesTipusField receive this frame as
	 * focus listener.
	 */
	private void myInitComponents() {
		initMegyekodComboBox();
		// nemcsak nagybetűs lehet a megyekod
		((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
		initTetelStatuszComboBox();
		initHibaOkaComboBox();
		// nemcsak nagybetűs lehet a hiba oka
		((JdvTextField) ((JdvComboBoxEditor) hibaokaComboBox.getEditor()).getEditorComponent()).setUpperCase(false);

		loadComboBoxes();
		
		foszamField.addFocusListener(this);
		alszamField.addFocusListener(this);
		jelentesTipusField.addFocusListener(this);
	}
	
	/**
	 * Loads the mep list, decides whether it may be changed, and preselects the user's own mep
	 * code. If that code is not among the loaded rows, the selection is cleared, a status bar
	 * message and a log line name the code, and buttonRogzit is disabled, so the search cannot be
	 * started.
	 */
	private void initMegyekodComboBox() {
		StringBuffer sb = new StringBuffer();
		// When the application jelző is "K", erv is empty and every approved row is listed.
		// Otherwise only rows whose validity period includes today are kept, with ftools.ormaxdate
		// standing in for a missing end date.
		String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? "" : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
		sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' " + erv + " ORDER BY mepkod");
		log.debug("initMegyekodComboBox(): " + sb.toString());
		megyekodComboBox.setSql(sb.toString());
		megyekodComboBox.loadHits();
		// The combo is enabled only if more than one row loaded and the jelző is "K". For example,
		// three rows under "K" leave it editable, while a single row, or any other jelző, locks
		// the user to the preselected code.
		megyekodComboBox.setEnabled(megyekodComboBox.getItemCount()>1 && JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K"));
		if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null)
			megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
		else {
			megyekodComboBox.setSelectedItem(null);
			getSBPanel().setEgyeb("Érvénytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
			log.info("Érvénytelen megyekód miatt a BSZJ_11 (adattisztítás) nem használható!!! (megyekód: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod() + ")");
			buttonRogzit.setEnabled(false);
		}
	}
	
	/**
	 * Builds a query for krt_kodtarak rows of the 'BSZJ TÉTEL STÁTUSZ TAJ' code group, excluding
	 * kod '0' and ordered by megnevezes; the description column joins kod and megnevezes.
	 */
	private void initTetelStatuszComboBox() {
        log.debug("initTetelStatuszComboBox():" + mep);
		StringBuffer sb = new StringBuffer();
		sb.append("select kod||', '||megnevezes description, kod id");
        sb.append(" from krt_kodtarak");
		sb.append(" where kod <> '0'");
		sb.append(" and kcs_kodcsoport='BSZJ TÉTEL STÁTUSZ TAJ'");
        sb.append(" order by megnevezes");
	}
	
	private void loadComboBoxes() {
        log.debug("start of loading combo boxes");
	}
	
	/**
	 * Distinct hibakod values of subsystem 'B' are listed as "hibakod, nev". The RAGADO hint
	 * embeds the current user's id in the SQL text. Only the SQL is set here; loadHits is not
	 * called.
	 */
	private void initHibaOkaComboBox() {
        log.debug("initHibaOkaComboBox():" + mep);
		StringBuffer sb = new StringBuffer();
		sb.append("select /*RAGADO BSZJ_32_B-" + JdvClientSystem.getAktualisFelhasznalo().getId() + "*/ distinct thb.hibakod||', '||thb.nev description, thb.hibakod id");
		sb.append(" from taj_hib_tipus_hibak thb");
		sb.append(" where thb.alrendszer='B'");
		sb.append(" order by thb.hibakod");
		// The column names match the SQL aliases description and id, which is what getHibaOka
		// reads through row.getId().
		hibaokaComboBox.getQueryModel().setColumnNames(new String[]{"description", "id"});
        hibaokaComboBox.setSql(sb.toString());
	}
	
	/**
	 * Compares the event's command with each button's current action command, so a renamed button
	 * still matches. A Mezőket töröl click leads to clear().
	 */
	public void actionPerformed(ActionEvent evt) {
		String command = evt.getActionCommand();
		String rogzit = buttonRogzit.getActionCommand(), torol = buttonTorol.getActionCommand();
		if (command.equals(rogzit)) {
		} else if (command.equals(torol)) {
			clear();
		}
    }
	
	/**
	 * Chooses between "BSZJ_32", "BSZJ_33" and an error message. If both inputs are empty, an
	 * empty or IK-prefixed hiba oka gives BSZJ_32 and, for example, "XY1" gives BSZJ_33. If either
	 * input is non-empty, an IK-prefixed hiba oka gives the message, and anything else gives
	 * BSZJ_33. The callers must pass non-null strings.
	 */
	private String getInfo(String bejelentett, String tetelStatusz) {
		String info = "BSZJ_33";
		// The value is upper-cased, so a lower-case "ik" prefix counts as "IK"; getHibaOka never
		// returns null, so toUpperCase is always reached.
		String hibaOka = getHibaOka().toUpperCase();
		if (bejelentett.length() == 0 && tetelStatusz.length() == 0) {
			if (hibaOka.length() == 0 || hibaOka.length() > 0 && hibaOka.startsWith("IK")) {
				info = "BSZJ_32";
			}
		} else {
			if (hibaOka.length() > 0 && hibaOka.startsWith("IK"))
				info = "Nem összeegyeztethető a kért szűrési feltétel!\nTétel státusz vagy bejelentett TAJ szám nem üres\nhiba okaként nem \"IK\"-val kezdődő hibaok adható meg!";
		}
		return info;
	}
	
	/**
	 * Resets the hiba oka selection, the first iktatószám row and the bejelentő and bejelentett
	 * fields. The mep combo, the second iktatószám row and the checkbox keep their values.
	 */
	public void clear() {
		hibaokaComboBox.setSelectedItem(null);
		foszamField.setText("");
		jelentesTipusField.setText("");
		alszamField.setText("");
		evField.setText("");
		honapNapField.setText("");
		bejelentoField.setText("");
		bejelentettField.setText("");
	}
	
	/**
	 * Never returns null: "" when no row is selected or the row's id is null, otherwise the id's
	 * toString().
	 */
	public String getMegyekod() {
		JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
		return (row != null) ? (row.getId() == null) ? ""
                : row.getId().toString() : "";
	}
	
	public String getFoszam() {
		return foszamField.getText();
	}
	
	public String getJelentesTipus() {
		return jelentesTipusField.getText();
	}
	
	public String getAlszam() {
		return alszamField.getText();
	}
	
	public String getEv() {
		return evField.getText();
	}
	
	public String getHonapNap() {
		return honapNapField.getText();
	}
	
	public String getBejelento() {
		return bejelentoField.getText();
	}
	
	public String getBejelentett() {
		return bejelentettField.getText();
	}
	
	/**
	 * Same contract as getMegyekod, but for the hiba oka combo: "" for no selection or a null id,
	 * so callers such as getInfo can call string methods directly.
	 */
	public String getHibaOka() {
		JdvQueryComboBoxRow row = hibaokaComboBox.getQueryModel().getSelectedRow();
		String hiba_oka = "";
		if (row != null && row.getId() != null)
			hiba_oka = row.getId().toString();
		return hiba_oka;
	}
	
	/**
	 * Null becomes "", then the value is trimmed. An empty value is returned as is unless change
	 * is true. Otherwise zeros are prepended up to nrOfChars, and longer values are left alone.
	 * For example, "42" with 7 gives "0000042", and "" with change true and 5 gives "00000".
	 */
	private String changeText(boolean change, String text, int nrOfChars) {
		String value = (text == null) ? "" : text;
		value = value.trim();
		if (value.length() == 0 && !change) return value;
		for (int i = value.length(); i < nrOfChars; ++i) {
			value = "0" + value;
		}
		return value;
	}
	
	/**
	 * Only three fields are handled. Leaving foszamField pads it when non-empty and then, if
	 * foszam has text, pads alszamField even when empty (foszam "123" gives "0000123" and alszam
	 * "" gives "00000"). jelentesTipusField is padded only when non-empty, so "5" becomes "05".
	 * alszamField is padded whenever foszam has text, and otherwise only when it has text itself.
	 */
	public void focusLost(FocusEvent focusEvent) {
        if (focusEvent.getComponent() == foszamField) {
			foszamField.setText(changeText(false, foszamField.getText(), foszamField.getMaxNrOfChars()));
			if (foszamField.getText() != null && foszamField.getText().trim().length() > 0)
				alszamField.setText(changeText(true, alszamField.getText(), alszamField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == jelentesTipusField) {
			jelentesTipusField.setText(changeText(false, jelentesTipusField.getText(), jelentesTipusField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == alszamField) {
			boolean change = false;
			if (foszamField.getText() != null && foszamField.getText().trim().length() > 0)
				change = true;
			alszamField.setText(changeText(change, alszamField.getText(), alszamField.getMaxNrOfChars()));
        }
    }
	
	public void focusGained(FocusEvent focusEvent) {
    }
	
	/**
	 * A thread that, once started, fills each given combo in array order from its SQL, puts the
	 * model's empty row at index 0 and clears the selection, then logs completion.
	 */
	private class ComboLoader extends Thread {
		/**
		 * The combos to load, kept as given and walked in index order by run().
		 */
		JdvQueryComboBox[] combos;
		
		public ComboLoader(JdvQueryComboBox[] combos) {
			this.combos = combos;
		}
		
		public void run() {
			for (int i = 0; i < combos.length; ++i) {
				combos[i].loadHits();
				// After the empty row is inserted at the top, setSelectedItem(null) leaves nothing
				// selected, so getters like getHibaOka return "" until the user picks a row.
				combos[i].getQueryModel().insertRowAt(combos[i].getQueryModel().getEmptyRow(), 0);
				combos[i].setSelectedItem(null);
			}
			log.debug("finished loading combo boxes");
		}
	}
	/**
	 * Widget fields, all assigned in initComponents before any other method uses them.
	 */
	private pelrerio.jdvt.gui.JdvLabel bejelentettLabel;
    private pelrerio.jdvt.gui.JdvTextField alszamField;
    private pelrerio.jdvt.gui.JdvTextField alszamField1;
    private pelrerio.jdvt.gui.JdvTextField bejelentettField;
    private pelrerio.jdvt.gui.JdvLabel bejelentoLabel;
    private pelrerio.jdvt.gui.JdvTextField bejelentoField;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButton buttonRogzit;
    private pelrerio.jdvt.gui.JdvButton buttonTorol;
    private pelrerio.jdvt.gui.JdvTextField evField;
    private pelrerio.jdvt.gui.JdvTextField evField1;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel1;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel2;
    private pelrerio.jdvt.gui.JdvTextField foszamField;
    private pelrerio.jdvt.gui.JdvTextField foszamField1;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvQueryComboBox hibaokaComboBox;
    private pelrerio.jdvt.gui.JdvLabel hibaokaLabel;
    private pelrerio.jdvt.gui.JdvTextField honapNapField;
    private pelrerio.jdvt.gui.JdvTextField honapNapField1;
    private pelrerio.jdvt.gui.JdvLabel iktatoszamLabel;
    private pelrerio.jdvt.gui.JdvLabel iktatoszamLabel1;
    private pelrerio.jdvt.gui.JdvLabel iktatoszamLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvTextField jelentesTipusField;
    private pelrerio.jdvt.gui.JdvTextField jelentesTipusField1;
    private pelrerio.jdvt.gui.JdvCheckBox kiadhatoCheckBox;
    private pelrerio.jdvt.gui.JdvLabel kotojel1;
    private pelrerio.jdvt.gui.JdvLabel kotojel2;
    private pelrerio.jdvt.gui.JdvLabel kotojel3;
    private pelrerio.jdvt.gui.JdvLabel kotojel4;
    private pelrerio.jdvt.gui.JdvPanel loweredPanel;
    private pelrerio.jdvt.gui.JdvQueryComboBox megyekodComboBox;
    private pelrerio.jdvt.gui.JdvLabel megyekodLabel;
    private pelrerio.jdvt.gui.JdvLabel perjel1;
    private pelrerio.jdvt.gui.JdvLabel perjel2;
    private pelrerio.jdvt.gui.JdvLabel perjel3;
    private pelrerio.jdvt.gui.JdvLabel perjel4;
    // End of variables declaration
}

/*
 * Builds a search form of filter criteria: a county code, a registration-number or tax-number
 * value, an iktatószám from-to range typed across ten fields, an iktatás date range, a
 * notification state and a report type. The constructor lays out the widgets, then resets the
 * fields, loads the county combo and hooks focus padding onto six of the iktatószám fields. The
 * Keres button runs validateFrame and, if it passes, opens a child frame in view mode. The public
 * getters return each criterion in the form a query needs: null or empty for unset values,
 * zero-padded numbers and date parts joined together.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.JogvegErtesites;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Foglalkoztató - bejelentő értesítése a hibás tételekről: a szűrési feltételek megadása.
 */
public class BSZJ_31_B extends KrtMenuModulFrame implements ActionListener, FocusListener {

	/**
	 * Logger used only when a tax number is converted to a registration number, to record the
	 * result or the failure.
	 */
	private static final Category log = Category.getInstance(BSZJ_31_B.class);

	/**
	 * Business client used only to turn a tax number into a registration number; it is created
	 * along with the frame.
	 */
	private JogvegErtesites jogvegErtesitesBf = new JogvegErtesitesClient();
	
    /**
     * initComponents must run first because myInitComponents clears, fills and focuses the widgets
     * it creates.
     */
    public BSZJ_31_B() {
        initComponents();
        myInitComponents();
    }
    
    /**
     * Creates every widget, positions it on loweredPanel with absolute coordinates and registers
     * this frame as the action listener for three of the buttons; it adds no data.
     */
    private void initComponents() {
        nyilvszamAdoszamButtonGroup = new ButtonGroup();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel = new JdvLabel();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        nyilvSzamRadioButton = new JdvRadioButton();
        adoSzamRadioButton = new JdvRadioButton();
        bejelentoField = new JdvTextField();
        iktatoszamLabel1 = new JdvLabel();
        foszamField = new JdvTextField();
        kotojel1 = new JdvLabel();
        jelentesTipusField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamField = new JdvTextField();
        perjel1 = new JdvLabel();
        evField = new JdvTextField();
        perjel2 = new JdvLabel();
        honapNapField = new JdvTextField();
        tolLabel1 = new JdvLabel();
        foszam2Field = new JdvTextField();
        kotojel21 = new JdvLabel();
        jelentesTipus2Field = new JdvTextField();
        kotojel22 = new JdvLabel();
        alszam2Field = new JdvTextField();
        perjel21 = new JdvLabel();
        ev2Field = new JdvTextField();
        perjel22 = new JdvLabel();
        honapNap2Field = new JdvTextField();
        igLabel1 = new JdvLabel();
        iktdatumLabel = new JdvLabel();
        datumtolPanel = new JdvDatePanel();
        tolLabel = new JdvLabel();
        datumigPanel = new JdvDatePanel();
        igLabel = new JdvLabel();
        allapotLabel = new JdvLabel();
        allapotCombo = new JdvComboBox();
        jelentesTipusLabel = new JdvLabel();
        jelentesTipusCombo = new JdvComboBox();
        gombPanel = new JdvPanel();
        buttonRogzit = new JdvButton();
        // Each action listener is added right after its button is created; actionPerformed tells
        // the buttons apart by their action command.
        buttonRogzit.addActionListener(this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonIlletekessegValtas = new JdvButton();
        buttonIlletekessegValtas.addActionListener(this);
        // The exit and help buttons get no listener from this class.
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        jdvStatusBarPanel = new JdvStatusBarPanel();

        setTitle("Foglalkoztató - bejelentő értesítése a hibás tételekről");
        setName("BSZJ_31_B");
        // With a null layout, loweredPanel appears only because setBounds gives it an explicit
        // rectangle further down.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setLayout(new AbsoluteLayout());

        figyelemLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel.setText("Kérem megadni a szűrése feltételeket!");
        figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        figyelemLabel.setPreferredSize(new Dimension(660, 20));
        // In AbsoluteConstraints, x and y are fixed pixel positions, and -1 for width or height
        // means the component's preferred size.
        loweredPanel.add(figyelemLabel, new AbsoluteConstraints(10, 30, -1, -1));

        megyekodLabel.setText("* Megyekód");
        loweredPanel.add(megyekodLabel, new AbsoluteConstraints(90, 80, 90, -1));

        megyekodComboBox.setPreferredSize(new Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new AbsoluteConstraints(240, 80, 390, -1));

        // Putting both radio buttons in one ButtonGroup makes the choice exclusive; the
        // registration-number option starts selected here and clear() selects it again.
        nyilvszamAdoszamButtonGroup.add(nyilvSzamRadioButton);
        nyilvSzamRadioButton.setSelected(true);
        nyilvSzamRadioButton.setText("Nyilvántartási szám:");
        nyilvSzamRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        loweredPanel.add(nyilvSzamRadioButton, new AbsoluteConstraints(90, 120, -1, -1));

        nyilvszamAdoszamButtonGroup.add(adoSzamRadioButton);
        adoSzamRadioButton.setText("Adószám:");
        adoSzamRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        loweredPanel.add(adoSzamRadioButton, new AbsoluteConstraints(90, 150, -1, -1));

        // One 15-digit numeric field serves both radio options; getKeresoBejelentoFoglalkoztato
        // reads the radio state to decide how to read it.
        bejelentoField.setMaxNrOfChars(15);
        bejelentoField.setOnlyNumber(true);
        bejelentoField.setPreferredSize(new Dimension(135, 24));
        loweredPanel.add(bejelentoField, new AbsoluteConstraints(240, 135, 135, -1));

        iktatoszamLabel1.setText("Iktatószám");
        loweredPanel.add(iktatoszamLabel1, new AbsoluteConstraints(90, 200, 90, -1));

        // The iktatószám is split into five numeric fields (7, 2, 5, 4 and 4 characters) separated
        // by dash and slash labels; this row at y 200 is the "from" value and the row at y 230 is
        // the "to" value.
        foszamField.setToolTipText("Főszám");
        foszamField.setMaxNrOfChars(7);
        foszamField.setMaximumSize(new Dimension(10, 24));
        foszamField.setMinimumSize(new Dimension(10, 24));
        // setNextComponent chains the fields so that input moves through the five parts of the
        // first row and then into the second row.
        foszamField.setNextComponent(jelentesTipusField);
        foszamField.setOnlyNumber(true);
        foszamField.setPreferredSize(new Dimension(63, 24));
        loweredPanel.add(foszamField, new AbsoluteConstraints(240, 200, -1, -1));

        kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel1.setText("-");
        kotojel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel1, new AbsoluteConstraints(302, 200, -1, -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setMaximumSize(new Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new Dimension(10, 24));
        jelentesTipusField.setNextComponent(alszamField);
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.setPreferredSize(new Dimension(23, 24));
        loweredPanel.add(jelentesTipusField, new AbsoluteConstraints(310, 200, -1, -1));

        kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel2.setText("-");
        kotojel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel2, new AbsoluteConstraints(332, 200, -1, -1));

        alszamField.setToolTipText("Alszám");
        alszamField.setMaxNrOfChars(5);
        alszamField.setMaximumSize(new Dimension(10, 24));
        alszamField.setMinimumSize(new Dimension(10, 24));
        alszamField.setNextComponent(evField);
        alszamField.setOnlyNumber(true);
        alszamField.setPreferredSize(new Dimension(50, 24));
        loweredPanel.add(alszamField, new AbsoluteConstraints(340, 200, -1, -1));

        perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel1.setText("/");
        perjel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel1, new AbsoluteConstraints(390, 200, -1, -1));

        evField.setToolTipText("Év");
        evField.setMaxNrOfChars(4);
        evField.setMaximumSize(new Dimension(10, 24));
        evField.setMinimumSize(new Dimension(10, 24));
        evField.setNextComponent(honapNapField);
        evField.setOnlyNumber(true);
        evField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(evField, new AbsoluteConstraints(400, 200, -1, -1));

        perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel2.setText("/");
        perjel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel2, new AbsoluteConstraints(440, 200, -1, -1));

        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setMaxNrOfChars(4);
        honapNapField.setMaximumSize(new Dimension(10, 24));
        honapNapField.setMinimumSize(new Dimension(10, 24));
        // The last "from" field hands input on to the first "to" field, which joins the two rows
        // into one entry sequence.
        honapNapField.setNextComponent(foszam2Field);
        honapNapField.setOnlyNumber(true);
        honapNapField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(honapNapField, new AbsoluteConstraints(450, 200, -1, -1));

        tolLabel1.setText("- tól");
        loweredPanel.add(tolLabel1, new AbsoluteConstraints(495, 202, -1, -1));

        foszam2Field.setToolTipText("Főszám");
        foszam2Field.setMaxNrOfChars(7);
        foszam2Field.setMaximumSize(new Dimension(10, 24));
        foszam2Field.setMinimumSize(new Dimension(10, 24));
        foszam2Field.setNextComponent(jelentesTipus2Field);
        foszam2Field.setOnlyNumber(true);
        foszam2Field.setPreferredSize(new Dimension(63, 24));
        loweredPanel.add(foszam2Field, new AbsoluteConstraints(240, 230, -1, -1));

        kotojel21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel21.setText("-");
        kotojel21.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel21, new AbsoluteConstraints(302, 230, -1, -1));

        jelentesTipus2Field.setToolTipText("Jelentés típus");
        jelentesTipus2Field.setMaxNrOfChars(2);
        jelentesTipus2Field.setMaximumSize(new Dimension(10, 24));
        jelentesTipus2Field.setMinimumSize(new Dimension(10, 24));
        jelentesTipus2Field.setNextComponent(alszam2Field);
        jelentesTipus2Field.setOnlyNumber(true);
        jelentesTipus2Field.setPreferredSize(new Dimension(23, 24));
        loweredPanel.add(jelentesTipus2Field, new AbsoluteConstraints(310, 230, -1, -1));

        kotojel22.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel22.setText("-");
        kotojel22.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel22, new AbsoluteConstraints(332, 230, -1, -1));

        alszam2Field.setToolTipText("Alszám");
        alszam2Field.setMaxNrOfChars(5);
        alszam2Field.setMaximumSize(new Dimension(10, 24));
        alszam2Field.setMinimumSize(new Dimension(10, 24));
        alszam2Field.setNextComponent(ev2Field);
        alszam2Field.setOnlyNumber(true);
        alszam2Field.setPreferredSize(new Dimension(50, 24));
        loweredPanel.add(alszam2Field, new AbsoluteConstraints(340, 230, -1, -1));

        perjel21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel21.setText("/");
        perjel21.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel21, new AbsoluteConstraints(390, 230, -1, -1));

        ev2Field.setToolTipText("Év");
        ev2Field.setMaxNrOfChars(4);
        ev2Field.setMaximumSize(new Dimension(10, 24));
        ev2Field.setMinimumSize(new Dimension(10, 24));
        ev2Field.setNextComponent(honapNap2Field);
        ev2Field.setOnlyNumber(true);
        ev2Field.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(ev2Field, new AbsoluteConstraints(400, 230, -1, -1));

        perjel22.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel22.setText("/");
        perjel22.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel22, new AbsoluteConstraints(440, 230, -1, -1));

        // The final field of the chain names no next component.
        honapNap2Field.setToolTipText("Hónap, nap");
        honapNap2Field.setMaxNrOfChars(4);
        honapNap2Field.setMaximumSize(new Dimension(10, 24));
        honapNap2Field.setMinimumSize(new Dimension(10, 24));
        honapNap2Field.setOnlyNumber(true);
        honapNap2Field.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(honapNap2Field, new AbsoluteConstraints(450, 230, -1, -1));

        igLabel1.setText("- ig");
        loweredPanel.add(igLabel1, new AbsoluteConstraints(495, 232, -1, -1));

        iktdatumLabel.setText("Iktatás dátum");
        loweredPanel.add(iktdatumLabel, new AbsoluteConstraints(90, 290, 100, -1));
        // Two date panels form the iktatás date range; validateFrame rejects a range with only one
        // end filled or with the end before the start.
        loweredPanel.add(datumtolPanel, new AbsoluteConstraints(240, 290, 90, -1));

        tolLabel.setText("- tól");
        loweredPanel.add(tolLabel, new AbsoluteConstraints(332, 292, -1, -1));
        loweredPanel.add(datumigPanel, new AbsoluteConstraints(370, 290, 90, -1));

        igLabel.setText("- ig");
        loweredPanel.add(igLabel, new AbsoluteConstraints(462, 292, -1, -1));

        allapotLabel.setText("Értesítési állapot");
        loweredPanel.add(allapotLabel, new AbsoluteConstraints(90, 330, 110, -1));

        // Index 0, "összes", is the default that clear() restores; getErtesitesiAllapot maps the
        // other two entries to "I" and "N".
        allapotCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "összes", "nyomtatva", "értesítetlen" }));
        loweredPanel.add(allapotCombo, new AbsoluteConstraints(240, 330, -1, -1));

        jelentesTipusLabel.setText("* Jelentés típus");
        loweredPanel.add(jelentesTipusLabel, new AbsoluteConstraints(90, 370, 110, -1));

        // The report-type entries are fixed strings returned as they are by getJelentesTipusCombo,
        // including "összes".
        jelentesTipusCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "összes", "08", "09", "91", "92" }));
        loweredPanel.add(jelentesTipusCombo, new AbsoluteConstraints(240, 370, -1, -1));

        gombPanel.setPreferredSize(new Dimension(660, 40));

        // This button is shown as "Keres" and starts the search; actionPerformed validates and
        // opens the result frame.
        buttonRogzit.setMnemonic('R');
        buttonRogzit.setText("Keres");
        buttonRogzit.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonRogzit);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonTorol);

        buttonIlletekessegValtas.setMnemonic('I');
        buttonIlletekessegValtas.setText("Illetékesség váltás");
        buttonIlletekessegValtas.setPreferredSize(new Dimension(170, 25));
        gombPanel.add(buttonIlletekessegValtas);

        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);

        loweredPanel.add(gombPanel, new AbsoluteConstraints(10, 440, -1, -1));

        felsoPanel.add(loweredPanel);
        // loweredPanel is sized 680 by 485 at offset 50,20 inside felsoPanel, which has no layout
        // manager.
        loweredPanel.setBounds(50, 20, 680, 485);

        // The form fills the centre of the content pane and the status bar sits below it;
        // initMegyekodComboBox writes to that status bar.
        getContentPane().add(felsoPanel, BorderLayout.CENTER);
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
    }
    
    /**
     * Runs after the widgets exist: it resets the fields, loads the county combo, stops its editor
     * from forcing upper case and chooses the first focus owner. Only then does it attach the
     * focus padding.
     */
    private void myInitComponents() {
        // clear() does not touch the county combo, so running it before the combo is loaded
        // changes nothing there.
        clear();
        initMegyekodComboBox();
        ((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
        // The enabled state was just decided by initMegyekodComboBox, so focus goes to the county
        // combo only when the user may change it, and otherwise to the registration/tax number
        // field.
        if (megyekodComboBox.isEnabled()) {
            megyekodComboBox.requestFocus();
        } else {
            bejelentoField.requestFocus();
        }
        // Only the main number, report type and sub-number fields of each row get focus padding;
        // the year and month-day fields keep the text exactly as typed.
        foszamField.addFocusListener(this);
        alszamField.addFocusListener(this);
        jelentesTipusField.addFocusListener(this);

        foszam2Field.addFocusListener(this);
        alszam2Field.addFocusListener(this);
        jelentesTipus2Field.addFocusListener(this);

    }
    
	/**
	 * Fills the county combo from a query, inserts an extra row at the top, sets whether the combo
	 * and the switch button can be used, and preselects the current user's county.
	 */
	private void initMegyekodComboBox() {
		StringBuffer sb = new StringBuffer();
		// When the current application's flag equals "K", the extra filter is an empty string and
		// every approved county is listed; otherwise only rows whose validity range covers today
		// are listed.
		String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? "" : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
		// Each row's display text is the county code, a comma and the name, and its id is the
		// code; the rows are ordered by code.
		sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' "+erv+" ORDER BY mepkod");
		megyekodComboBox.setSql(sb.toString());
		megyekodComboBox.loadHits();
		// The extra row takes its cell names from the loaded model and its cells from
		// BSZJ_31.ORSZAGOS_ADATOK, then goes in at index 0, ahead of the queried rows.
		JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
		row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
		row.setCells(BSZJ_31.ORSZAGOS_ADATOK);
		megyekodComboBox.getQueryModel().insertRowAt(row, 0);
		// Because the extra row is already in the combo, getItemCount() > 1 requires at least one
		// queried county; the flag must also equal "K" for the combo to be enabled.
		megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1 && JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K"));
		// The switch button is shown only while the combo is disabled, and it is the only path in
		// this class that enables the combo afterwards.
		buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());
		// The lookup runs after the extra row is inserted, so that row is among the ids matched
		// against the user's county code.
		if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
			megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
		} else {
			// If the user's county is not found, nothing is selected, the status bar shows the
			// invalid code and the search button stays disabled; no code in this class enables it
			// again.
			megyekodComboBox.setSelectedItem(null);
			getSBPanel().setEgyeb("Érvénytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
			buttonRogzit.setEnabled(false);
		}
	}
	
    /**
     * Tells the three listened buttons apart by action command; a command that matches none of
     * them does nothing.
     */
    public void actionPerformed(ActionEvent evt) {
    	final String command = evt.getActionCommand();
        if (command.equals(buttonRogzit.getActionCommand())) {
            // A failed validation has already shown its own error message, so the handler simply
            // returns and opens no frame.
            if (!validateFrame()) return; 
            // The result frame is created by its class name as a child of this frame and opened
            // read-only with OPERATION_VIEW.
            JdvFrame f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_32_A");
            f.setOperation(OPERATION_VIEW);
            f.setVisible(true);
            
        } else if (command.equals(buttonTorol.getActionCommand())) {
            // Resets every criterion except the county selection.
            clear();
        } else if (command.equals(buttonIlletekessegValtas.getActionCommand())) {
            clickIlletekessegValtas();
        }
    }
    
    /**
     * Only enables the county combo; the switch button stays visible, and the search button stays
     * disabled if loading had disabled it.
     */
    public void clickIlletekessegValtas() {
        if (!megyekodComboBox.isEnabled()) {
            megyekodComboBox.setEnabled(true);
        }
    }
    
    /**
     * Mezők alaphelyzetbe állítása
     */
    public void clear() {
        // Resets every criterion to its starting state: the registration-number option, empty text
        // fields, cleared dates and index 0 ("összes") in both combos.
        nyilvSzamRadioButton.setSelected(true);
        bejelentoField.setText("");
        foszamField.setText("");
        jelentesTipusField.setText("");
        alszamField.setText("");
        evField.setText("");
        honapNapField.setText("");
        
        foszam2Field.setText("");
        jelentesTipus2Field.setText("");
        alszam2Field.setText("");
        ev2Field.setText("");
        honapNap2Field.setText("");
        
        datumtolPanel.clear();
        datumigPanel.clear();
        allapotCombo.setSelectedIndex(0);
        jelentesTipusCombo.setSelectedIndex(0);
    }
    
    /**
     * Modul kereső mezőinek feldolgozása
     *
     * @return bejelentő keresési érték
     */
    public String getKeresoBejelentoFoglalkoztato() {
        // Returns null for empty or blank input. Otherwise it returns the trimmed text, and when
        // the tax-number option is selected it first converts that text to a registration number
        // through the business client.
        String bejFogl = bejelentoField.getText();
        if (bejFogl == null || bejFogl.trim().length() == 0) {
        	return null;
        }
        bejFogl = bejFogl.trim();
        // With the registration-number option selected, the trimmed text is returned without a
        // lookup.
        if (adoSzamRadioButton.isSelected()) {
            try {
            	// The call replaces bejFogl only when it returns; if it throws, bejFogl still
            	// holds the trimmed tax number.
            	bejFogl = jogvegErtesitesBf.getNyilvantartasiSzam(bejFogl);
            	log.info("bejFogl = " + bejFogl);
            } catch (JdvBfException jbe) {
            	// The exception is only logged, so the caller gets the tax number as typed and no
            	// message is shown to the user.
            	log.error(jbe.toString() + " : bejFogl = " + bejFogl);
            }
        }
        return bejFogl;
    }
    /**
     * Modul kereső mezőinek feldolgozása
     *
     * @return a kiválasztott megyekód, vagy üres szöveg
     */
    public String getMegyekod() {
    	// Returns the id of the selected model row as text; with no selected row, or a row whose
    	// id is null, it returns an empty string rather than null.
    	JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
    	if (row != null) return row.getId() == null ? "" : row.getId().toString();
        return "";
    }
    
    /**
     * Jelentés típus combo tartalmának feldolgozása
     *
     * @return a kiválasztott jelentés típus, vagy null
     */
    public String getJelentesTipusCombo() {
        // Returns the selected item's text as it is, so the "összes" entry comes back as "összes";
        // null is returned only when nothing is selected.
        if (jelentesTipusCombo.getSelectedItem() != null) { return jelentesTipusCombo.getSelectedItem().toString(); }
        return null;
    }
    
    /**
     * Értesítési állapot combo tartalmának feldolgozása
     *
     * @return "I" nyomtatott, "N" értesítetlen állapot esetén, egyébként null
     */
    public String getErtesitesiAllapot() {
        // Matches ignore case, so the lower-case combo entries match the capitalised literals:
        // "nyomtatva" gives "I", "értesítetlen" gives "N", and "összes" or any other entry gives
        // null.
        if (allapotCombo.getSelectedItem() != null) {
        	String selected = allapotCombo.getSelectedItem().toString();
            if ("Nyomtatva".equalsIgnoreCase(selected)) {
				return "I";
			} else if("Értesítetlen".equalsIgnoreCase((selected))) {
				return "N";
			} else {
				return null;	
			}

        }
        return null;
    }
    
    /**
     * Iktatás dátum tól paramétert reprezentáló adatok feldolgozása.
     *
     * @return ééééhhnn alakú dátum, vagy null
     */
    public String getDatumtol() {
        // Returns the year, month and day texts joined with no separator, but only when the panel
        // reports a valid date; an empty or invalid panel gives null.
        if (datumtolPanel.isValidDatum()) {
            return datumtolPanel.evJdvTextField.getText() + datumtolPanel.honapJdvTextField.getText() + datumtolPanel.napJdvTextField.getText();
        }
        return null;
    }
    
    /**
     * Iktatás dátum ig paramétert reprezentáló adatok feldolgozása.
     *
     * @return ééééhhnn alakú dátum, vagy null
     */
    public String getDatumig() {
        // Same joining as getDatumtol, applied to the "to" date panel.
        if (datumigPanel.isValidDatum()) {
            return datumigPanel.evJdvTextField.getText() + datumigPanel.honapJdvTextField.getText() + datumigPanel.napJdvTextField.getText();
        }
        return null;
    }

    /**
     * foszamField kiolvasása
     */
    public String getFoszam() {
        // The ten iktatószám getters return the raw field text; by the time a search runs, the
        // focused fields have already been zero-padded by focusLost.
        return foszamField.getText();
    }
    
    /**
     * jelentesTipusField kiolvasása
     */
    public String getJelentesTipus() {
        return jelentesTipusField.getText();
    }
    
    /**
     * alszamField kiolvasása
     */
    public String getAlszam() {
        return alszamField.getText();
    }
    
    /**
     * evField kiolvasása
     */
    public String getEv() {
        return evField.getText();
    }
    
    /**
     * honapNapField kiolvasása
     */
    public String getHonapNap() {
        return honapNapField.getText();
    }

    /**
     * foszam2Field kiolvasása
     */
    public String getFoszam2() {
        return foszam2Field.getText();
    }
    
    /**
     * jelentesTipus2Field kiolvasása
     */
    public String getJelentesTipus2() {
        return jelentesTipus2Field.getText();
    }
    
    /**
     * alszam2Field kiolvasása
     */
    public String getAlszam2() {
        return alszam2Field.getText();
    }

    /**
     * ev2Field kiolvasása
     */
    public String getEv2() {
        return ev2Field.getText();
    }
    
    /**
     * honapNap2Field kiolvasása
     */
    public String getHonapNap2() {
        return honapNap2Field.getText();
    }

    /**
     * Returns 1 for a filled field and 0 for an empty one, so summing the calls counts how many
     * iktatószám parts are filled.
     */
    private int intEmpty(JdvTextField textField) {
        return textField.isEmpty() ? 0 : 1;
    }
    
    /**
     * Keresési feltételek ellenőrzése
     */
    public boolean validateFrame() {
        // Counts the filled fields among the ten iktatószám parts, then checks the date range; the
        // first failing rule shows its message and returns false.
        int iktDarab = intEmpty(foszamField) + 
                       intEmpty(foszam2Field) + 
                       intEmpty(alszamField) + 
                       intEmpty(alszam2Field) + 
                       intEmpty(jelentesTipusField) + 
                       intEmpty(jelentesTipus2Field) + 
                       intEmpty(evField) + 
                       intEmpty(ev2Field) + 
                       intEmpty(honapNapField) + 
                       intEmpty(honapNap2Field);
        // When all ten parts are filled, the date range must be empty, and the method returns here
        // without running the date checks below.
        if (iktDarab == 10) { // az iktatószám tól-ig minden mezője kitöltött
            // Example: both rows filled and a "from" date entered gives an error; both rows filled
            // with no dates passes.
            if (datumtolPanel.isEmpty() && datumigPanel.isEmpty()) {
                return true; // a dátum tól-ig ilyenkor üres kell legyen
            } else {
                JdvMessage.errorMsg(this, "Iktatószám tól-ig kitöltése esetén a Dátum tól-ig kitöltése nem megengedett!");
                return false;
            }
        } else if (iktDarab > 0 && iktDarab < 10) {
            // Between 1 and 9 filled parts is rejected; because focusLost zero-fills the
            // sub-number once the main number is filled, typing a main number alone already counts
            // as 2.
            JdvMessage.errorMsg(this, "Az iktatószámokat teljes hosszan ki kell tölteni!");
            return false;
        }
        // With no iktatószám parts filled, the date range must have both ends filled or both ends
        // empty.
        if ((datumtolPanel.isEmpty() && !datumigPanel.isEmpty()) || (!datumtolPanel.isEmpty() && datumigPanel.isEmpty())) {
            JdvMessage.errorMsg(this, "Dátum tól-ig teljes kitöltése kötelező!");
            return false;
        } else if (!datumtolPanel.isEmpty() && !datumtolPanel.isValidDatum()) {
            // Each invalid end moves focus to its panel so the user can correct it.
            JdvMessage.errorMsg(this, "Dátum tól megadása nem megfelelő!");
            datumtolPanel.requestFocus();
            return false;
        } else if (!datumigPanel.isEmpty() && !datumigPanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "Dátum ig megadása nem megfelelő!");
            datumigPanel.requestFocus();
            return false;
        } else if (!datumtolPanel.isEmpty() && !datumigPanel.isEmpty() && (datumigPanel.compareTo(datumtolPanel) < 0)) {
            // An end date earlier than the start date is reported with the stock message 1102, and
            // focus moves to the first field of the "to" panel.
            JdvMessage.errorMsg(this, 1102);
            datumigPanel.requestFocustoFirstField();
            return false;
        } else {
            // Reached with no iktatószám parts and either no dates or a complete, valid, ordered
            // date range.
            return true;
        }
    }
    
    /**
     * A szöveget balról nullákkal egészíti ki a megadott hosszig. Üres szöveget csak akkor tölt fel, ha
     * a change igaz.
     * 
     * @param change üres szöveg esetén is történjen-e kiegészítés
     * @param text szöveg
     * @param nrOfChars megadott hossza
     * @return a kiegészített szöveg
     */
    private String changeText(boolean change, String text, int nrOfChars) {
        // Left-pads the trimmed text with zeros up to nrOfChars; text already that long or longer
        // is returned trimmed and unchanged.
        String value = text;
        // A null text is treated as empty, so the result is never null.
        if (value == null) value = "";
        value = value.trim();
        // With change false, empty text stays empty; with change true it becomes all zeros, for
        // example nrOfChars 5 gives "00000".
        if (value.length() == 0 && !change) return value;
        // Example: change false, text " 42 ", nrOfChars 7 trims to "42" and then prepends five
        // zeros to give "0000042".
        for (int i = value.length(); i < nrOfChars; i++) {
            value = "0" + value;
        }
        return value;
    }

    /**
     * Required by FocusListener; all the work happens on focus loss.
     */
    public void focusGained(FocusEvent e) {
        // nem használjuk
    }
    /**
     * Az iktatószám mezők elhagyásakor a tartalmat nullákkal egészíti ki.
     */
    public void focusLost(FocusEvent focusEvent) {
        // Pads the field that lost focus to its maximum length; the two rows are handled the same
        // way, each with its own fields.
        boolean change = false;
        if (focusEvent.getComponent() == foszamField) {
            // A main number that was left empty stays empty because change is false.
            foszamField.setText(changeText(false, foszamField.getText(), foszamField.getMaxNrOfChars()));
            // Once the main number is filled, the sub-number of the same row is padded even when
            // empty, so it becomes all zeros and counts as filled in validateFrame.
            if (foszamField.getText() != null && foszamField.getText().trim().length()>0) { // a főszám kitöltött
                alszamField.setText(changeText(true, alszamField.getText(), alszamField.getMaxNrOfChars()));
            }
        } else if (focusEvent.getComponent() == jelentesTipusField) {
            // Pads the report type only when something was typed, for example "5" becomes "05".
            jelentesTipusField.setText(changeText(false, jelentesTipusField.getText(), jelentesTipusField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == alszamField) {
            change = false;
            // The sub-number is zero-filled when empty only if its row's main number has text;
            // otherwise an empty sub-number stays empty.
            if (foszamField.getText() != null && foszamField.getText().trim().length()>0) {
                change = true;
            }
            alszamField.setText(changeText(change, alszamField.getText(), alszamField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == foszam2Field) {
            // Same handling as the "from" main number, applied to the "to" row.
            foszam2Field.setText(changeText(false, foszam2Field.getText(), foszam2Field.getMaxNrOfChars()));
            if (foszam2Field.getText() != null && foszam2Field.getText().trim().length()>0) { // a főszám kitöltött
                alszam2Field.setText(changeText(true, alszam2Field.getText(), alszam2Field.getMaxNrOfChars()));
            }
        } else if (focusEvent.getComponent() == jelentesTipus2Field) {
            // Same as the "from" report type: it is padded only when not empty.
            jelentesTipus2Field.setText(changeText(false, jelentesTipus2Field.getText(), jelentesTipus2Field.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == alszam2Field) {
            // The "to" sub-number depends on the "to" main number in the same way, never on the
            // "from" row.
            change = false;
            if (foszam2Field.getText() != null && foszam2Field.getText().trim().length()>0) {
                change = true;
            }
            alszam2Field.setText(changeText(change, alszam2Field.getText(), alszam2Field.getMaxNrOfChars()));
        }
    }
    
    //jdv Bui Generated Variables
    private JdvRadioButton adoSzamRadioButton;
    private JdvComboBox allapotCombo;
    private JdvLabel allapotLabel;
    private JdvTextField alszam2Field;
    private JdvTextField alszamField;
    private JdvTextField bejelentoField;
    private JdvButtonHelp buttonHelp;
    private JdvButton buttonIlletekessegValtas;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonRogzit;
    private JdvButton buttonTorol;
    private JdvDatePanel datumigPanel;
    private JdvDatePanel datumtolPanel;
    private JdvTextField ev2Field;
    private JdvTextField evField;
    private JdvPanel felsoPanel;
    private JdvLabel figyelemLabel;
    private JdvTextField foszam2Field;
    private JdvTextField foszamField;
    private JdvPanel gombPanel;
    private JdvTextField honapNap2Field;
    private JdvTextField honapNapField;
    private JdvLabel igLabel;
    private JdvLabel igLabel1;
    private JdvLabel iktatoszamLabel1;
    private JdvLabel iktdatumLabel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvTextField jelentesTipus2Field;
    private JdvComboBox jelentesTipusCombo;
    private JdvTextField jelentesTipusField;
    private JdvLabel jelentesTipusLabel;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvLabel kotojel21;
    private JdvLabel kotojel22;
    private JdvPanel loweredPanel;
    /**
     * Query-backed county combo whose model also holds the row inserted at index 0; getMegyekod
     * reads the id of the selected row.
     */
    private JdvQueryComboBox megyekodComboBox;
    private JdvLabel megyekodLabel;
    private JdvRadioButton nyilvSzamRadioButton;
    /**
     * Holds the registration-number and tax-number radio buttons so only one can be selected;
     * getKeresoBejelentoFoglalkoztato checks which one.
     */
    private ButtonGroup nyilvszamAdoszamButtonGroup;
    private JdvLabel perjel1;
    private JdvLabel perjel2;
    private JdvLabel perjel21;
    private JdvLabel perjel22;
    private JdvLabel tolLabel;
    private JdvLabel tolLabel1;
    //jdv Eui
}

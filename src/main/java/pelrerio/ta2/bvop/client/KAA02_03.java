/*
 * A Swing search frame that lists filing batches matching the user's filters and shows processing
 * statistics for the selected batch. The filters (five filing-number parts, a creation-date range
 * and an item-status code from a combo box) and the chosen radio mode are turned into one SQL
 * string by getSql. startLoad hands that string to the paged table model, and the model reports
 * back through hitsLoaded. hitsLoaded then locks the filters and enables the single action button
 * that fits the mode. Selecting a table row fetches that batch's counts through BvopBfClient. The
 * action buttons open child frames or restart processing for the selected row's ID. The radio mode
 * is read by getSql, hitsLoaded and setEnabledRadioButtons, so all three must agree on it.
 */
package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bvop.BvopStatisztika;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * The frame is its own listener for query results, button actions, table selection, focus on the
 * filing-number fields and radio item changes. Each handler tells its sources apart by component
 * identity or by action command.
 */
public class KAA02_03 extends KrtMenuModulFrame implements JdvQueryListener,
        ActionListener, ListSelectionListener, FocusListener, ItemListener {

	/**
	 * Used for error logging in the restart and statistics paths, and for a debug line when the
	 * combo boxes finish loading.
	 */
	private static final Category log = Category.getInstance(KAA02_03.class);

	/**
	 * Backs iktatasTable. It is configured in createIktatasModel before initComponents binds it to
	 * the table, so the table sees four columns from the start.
	 */
	private JdvQueryTableModel iktatasModel = new JdvQueryTableModel(
			new JdvQueryClient());

	/**
	 * Server-side client used for two things: per-row statistics in valueChanged and restarting
	 * processing in clickBedolgozasUjrainditas.
	 */
	private BvopBfClient bvopBf = new BvopBfClient();

	/**
	 * Third of the five filing-number parts (5 digits). focusLost zero-pads it, even when it is
	 * empty, as soon as the first part is filled.
	 */
	private JdvTextField alszamField;

	private JdvConstField autoMegoldottConstField;

	private JdvButton bedolgozasUjrainditasButton;

	private JdvRadioButton befejezettBedolgRadioButton;

	private JdvButton befejezettBedolgTeteleiButton;

	private JdvDatePanel datumigDatePanel;

	private JdvDatePanel datumtolDatePanel;

	/**
	 * Its selected row's id becomes an extra count filter in getSql. The combo is enabled only in
	 * the finished-processing mode.
	 */
	private JdvQueryComboBox direktTajNelkulComboBox;

	private JdvTextField evField;

	private JdvPanel feldolgozasPanel;

	private JdvConstField fogvKezdetDbConstField;

	private JdvConstField fogvKezdetTajDbConstField;

	private JdvConstField fogvKezdetUjraervDbConstField;

	private JdvConstField fogvKezdetVisszautDbConstField;

	private JdvConstField fogvVegeDbConstField;

	private JdvConstField fogvVegeErvtelenDbConstField;

	private JdvConstField fogvVegeTajDbConstField;

	private JdvConstField fogvVegeVisszautDbConstField;

	private JdvRadioButton folyamatbanLevoBedolgRadioButton;

	/**
	 * First filing-number part (7 digits). Filling any part forces all five to be filled, as
	 * checked in validateForm.
	 */
	private JdvTextField foszamField;

	private JdvPanel gombPanel;

	private JdvButtonHelp helpButton;

	private JdvRadioButton hibasBedolgRadioButton;

	private JdvTextField honapNapField;

	/**
	 * Holds the three mode radio buttons so that only one of them is selected at a time. That
	 * selection picks the subquery in getSql and decides which action button hitsLoaded enables.
	 */
	private ButtonGroup iktButtonGroup;

	private JdvTable iktatasTable;

	private JdvScrollPane iktatasokGridPanel;

	private JdvLabel jdvLabel1;

	private JdvLabel jdvLabel10;

	private JdvLabel jdvLabel11;

	private JdvLabel jdvLabel12;

	private JdvLabel jdvLabel13;

	private JdvLabel jdvLabel14;

	private JdvLabel jdvLabel15;

	private JdvLabel jdvLabel16;

	private JdvLabel jdvLabel17;

	private JdvLabel jdvLabel18;

	private JdvLabel jdvLabel19;

	private JdvLabel jdvLabel2;

	private JdvLabel jdvLabel20;

	private JdvLabel jdvLabel21;

	private JdvLabel jdvLabel22;

	private JdvLabel jdvLabel3;

	private JdvLabel jdvLabel4;

	private JdvLabel jdvLabel5;

	private JdvLabel jdvLabel6;

	private JdvLabel jdvLabel7;

	private JdvLabel jdvLabel8;

	private JdvLabel jdvLabel9;

	private JdvTextField jelentesTipusField;

	private JdvButton keresestInditButton;

	private JdvButton kezzelAzonositButton;

	private JdvButtonKilep kilepButton;

	private JdvLabel kotojel1;

	private JdvLabel kotojel2;

	private JdvPanel kozepPanel;

	private JdvButton mezoketTorolButton;

	private JdvConstField osszTetelszamConstField;

	private JdvPanel panel;

	private JdvLabel perjel1;

	private JdvLabel perjel2;

	private JdvStatusBarPanel statusBar;

	private JdvPanel szuresPanel;

	private JdvConstField ugyintezoMegoldottConstField;

	private JdvConstField ugyintezoreVarConstField;

	/**
	 * The order matters. The model must have its four columns before initComponents calls
	 * setModel, and afterInitComponents sets widths on columns 0 to 3, which exist only once the
	 * table is bound.
	 */
	public KAA02_03() {
		createIktatasModel();
		initComponents();
		afterInitComponents();
	}

	/**
	 * Builds the UI with absolute positioning (null layouts): a filter panel, a table in a scroll
	 * pane, a statistics panel and a button row. It registers this frame as the listener on the
	 * radios, buttons and three of the text fields.
	 */
	private void initComponents() {
		iktButtonGroup = new ButtonGroup();
		statusBar = new JdvStatusBarPanel();
		panel = new JdvPanel();
		kozepPanel = new JdvPanel();
		szuresPanel = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		folyamatbanLevoBedolgRadioButton = new JdvRadioButton();
		befejezettBedolgRadioButton = new JdvRadioButton();
		hibasBedolgRadioButton = new JdvRadioButton();
		jdvLabel2 = new JdvLabel();
		foszamField = new JdvTextField();
		kotojel1 = new JdvLabel();
		jelentesTipusField = new JdvTextField();
		kotojel2 = new JdvLabel();
		alszamField = new JdvTextField();
		perjel1 = new JdvLabel();
		evField = new JdvTextField();
		perjel2 = new JdvLabel();
		honapNapField = new JdvTextField();
		befejezettBedolgTeteleiButton = new JdvButton();
		jdvLabel3 = new JdvLabel();
		datumtolDatePanel = new JdvDatePanel();
		jdvLabel4 = new JdvLabel();
		datumigDatePanel = new JdvDatePanel();
		jdvLabel5 = new JdvLabel();
		jdvLabel6 = new JdvLabel();
		direktTajNelkulComboBox = new JdvQueryComboBox();
		iktatasokGridPanel = new JdvScrollPane();
		iktatasTable = new JdvTable();
		feldolgozasPanel = new JdvPanel();
		jdvLabel7 = new JdvLabel();
		jdvLabel8 = new JdvLabel();
		jdvLabel9 = new JdvLabel();
		osszTetelszamConstField = new JdvConstField();
		jdvLabel10 = new JdvLabel();
		jdvLabel11 = new JdvLabel();
		fogvKezdetDbConstField = new JdvConstField();
		jdvLabel12 = new JdvLabel();
		fogvKezdetTajDbConstField = new JdvConstField();
		jdvLabel13 = new JdvLabel();
		fogvVegeDbConstField = new JdvConstField();
		jdvLabel14 = new JdvLabel();
		fogvKezdetUjraervDbConstField = new JdvConstField();
		jdvLabel15 = new JdvLabel();
		ugyintezoreVarConstField = new JdvConstField();
		jdvLabel16 = new JdvLabel();
		fogvKezdetVisszautDbConstField = new JdvConstField();
		jdvLabel17 = new JdvLabel();
		ugyintezoMegoldottConstField = new JdvConstField();
		jdvLabel18 = new JdvLabel();
		jdvLabel19 = new JdvLabel();
		autoMegoldottConstField = new JdvConstField();
		jdvLabel20 = new JdvLabel();
		fogvVegeVisszautDbConstField = new JdvConstField();
		jdvLabel21 = new JdvLabel();
		fogvVegeErvtelenDbConstField = new JdvConstField();
		jdvLabel22 = new JdvLabel();
		fogvVegeTajDbConstField = new JdvConstField();
		gombPanel = new JdvPanel();
		mezoketTorolButton = new JdvButton();
		keresestInditButton = new JdvButton();
		kezzelAzonositButton = new JdvButton();
		bedolgozasUjrainditasButton = new JdvButton();
		kilepButton = new JdvButtonKilep();
		helpButton = new JdvButtonHelp();
		setTitle("TAJ azonosítás, új beléptetés, visszautasítás");
		setName("KAA02_03");
		statusBar.setFrame("KAA02_03");
		statusBar.setName("statusBar");
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		panel.setLayout(new BorderLayout());
		kozepPanel.setLayout(null);
		szuresPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
		szuresPanel.setLayout(null);
		jdvLabel1.setText("Keresési feltételek");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		szuresPanel.add(jdvLabel1);
		jdvLabel1.setBounds(10, 5, 140, 19);
		// The in-progress mode starts selected, so the button group always has exactly one mode
		// from the start.
		iktButtonGroup.add(folyamatbanLevoBedolgRadioButton);
		folyamatbanLevoBedolgRadioButton.setSelected(true);
		folyamatbanLevoBedolgRadioButton
				.setText("Folyamatban lévő bedolgozás");
		folyamatbanLevoBedolgRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		folyamatbanLevoBedolgRadioButton.addItemListener(this);
		szuresPanel.add(folyamatbanLevoBedolgRadioButton);
		folyamatbanLevoBedolgRadioButton.setBounds(160, 5, 215, 20);
		iktButtonGroup.add(befejezettBedolgRadioButton);
		befejezettBedolgRadioButton.setText("Befejezett bedolgozás");
		befejezettBedolgRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		befejezettBedolgRadioButton.addItemListener(this);
		szuresPanel.add(befejezettBedolgRadioButton);
		befejezettBedolgRadioButton.setBounds(430, 5, 170, 20);
		iktButtonGroup.add(hibasBedolgRadioButton);
		hibasBedolgRadioButton.setText("Hibás bedolgozás");
		hibasBedolgRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		hibasBedolgRadioButton.addItemListener(this);
		szuresPanel.add(hibasBedolgRadioButton);
		hibasBedolgRadioButton.setBounds(630, 5, 140, 20);
		jdvLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jdvLabel2.setText("Iktatószám");
		szuresPanel.add(jdvLabel2);
		jdvLabel2.setBounds(10, 31, 130, 19);
		foszamField.setToolTipText("Főszám");
		// Together with the numeric-only flag, this limit also sets the zero-padding width used by
		// changeText: 7 characters here.
		foszamField.setMaxNrOfChars(7);
		foszamField.setOnlyNumber(true);
		foszamField.setPreferredSize(new Dimension(63, 24));
		// Only the first three filing-number parts get this focus listener, so the year and
		// month-day parts are never zero-padded.
		foszamField.addFocusListener(this);
		szuresPanel.add(foszamField);
		foszamField.setBounds(150, 30, 63, 24);
		kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		kotojel1.setText("-");
		kotojel1.setPreferredSize(new Dimension(10, 20));
		szuresPanel.add(kotojel1);
		kotojel1.setBounds(214, 30, 10, 20);
		jelentesTipusField.setToolTipText("Jelentés típus");
		jelentesTipusField.setMaxNrOfChars(2);
		jelentesTipusField.setOnlyNumber(true);
		jelentesTipusField.setPreferredSize(new Dimension(23, 24));
		jelentesTipusField.addFocusListener(this);
		szuresPanel.add(jelentesTipusField);
		jelentesTipusField.setBounds(225, 30, 23, 24);
		kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		kotojel2.setText("-");
		kotojel2.setPreferredSize(new Dimension(10, 20));
		szuresPanel.add(kotojel2);
		kotojel2.setBounds(249, 30, 10, 20);
		alszamField.setToolTipText("Alszám");
		alszamField.setMaxNrOfChars(5);
		alszamField.setOnlyNumber(true);
		alszamField.setPreferredSize(new Dimension(50, 24));
		alszamField.addFocusListener(this);
		szuresPanel.add(alszamField);
		alszamField.setBounds(260, 30, 50, 24);
		perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		perjel1.setText("/");
		perjel1.setPreferredSize(new Dimension(10, 20));
		szuresPanel.add(perjel1);
		perjel1.setBounds(311, 30, 10, 20);
		evField.setToolTipText("Év");
		evField.setMaxNrOfChars(4);
		evField.setOnlyNumber(true);
		evField.setPreferredSize(new Dimension(40, 24));
		// No focus listener is added, so a short year entered here stays as typed and is then
		// rejected by the date check in validateForm.
		szuresPanel.add(evField);
		evField.setBounds(322, 30, 40, 24);
		perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		perjel2.setText("/");
		perjel2.setPreferredSize(new Dimension(10, 20));
		szuresPanel.add(perjel2);
		perjel2.setBounds(363, 30, 10, 20);
		honapNapField.setToolTipText("Hónap, nap");
		honapNapField.setMaxNrOfChars(4);
		honapNapField.setOnlyNumber(true);
		honapNapField.setPreferredSize(new Dimension(40, 24));
		szuresPanel.add(honapNapField);
		honapNapField.setBounds(374, 30, 40, 24);
		befejezettBedolgTeteleiButton
				.setText("Befejezett bedolgozás tételei");
		// Placed in the filter panel but used as a row action. It is disabled whenever the filters
		// are editable and enabled only by a successful load in finished mode.
		befejezettBedolgTeteleiButton.addActionListener(this);
		szuresPanel.add(befejezettBedolgTeteleiButton);
		befejezettBedolgTeteleiButton.setBounds(430, 30, 230, 25);
		jdvLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jdvLabel3.setText("Létrehozási dátum");
		szuresPanel.add(jdvLabel3);
		jdvLabel3.setBounds(140, 60, 130, 19);
		szuresPanel.add(datumtolDatePanel);
		datumtolDatePanel.setBounds(280, 57, 89, 26);
		jdvLabel4.setText("- tól");
		szuresPanel.add(jdvLabel4);
		jdvLabel4.setBounds(370, 60, 24, 19);
		szuresPanel.add(datumigDatePanel);
		datumigDatePanel.setBounds(410, 57, 89, 26);
		jdvLabel5.setText("- ig");
		szuresPanel.add(jdvLabel5);
		jdvLabel5.setBounds(500, 60, 20, 19);
		jdvLabel6.setText("Feldolgozás tétel státusz");
		szuresPanel.add(jdvLabel6);
		jdvLabel6.setBounds(110, 85, 160, 19);
		szuresPanel.add(direktTajNelkulComboBox);
		direktTajNelkulComboBox.setBounds(280, 84, 490, 25);
		kozepPanel.add(szuresPanel);
		szuresPanel.setBounds(5, 5, 780, 115);
		iktatasTable.setModel(iktatasModel);
		iktatasTable.setPreferredScrollableViewportSize(new Dimension(450, 200));
		iktatasokGridPanel.setViewportView(iktatasTable);
		kozepPanel.add(iktatasokGridPanel);
		iktatasokGridPanel.setBounds(5, 125, 780, 120);
		feldolgozasPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
		feldolgozasPanel.setLayout(null);
		jdvLabel7.setText("Feldolgozás eredménye");
		jdvLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
		feldolgozasPanel.add(jdvLabel7);
		jdvLabel7.setBounds(10, 5, 190, 19);
		jdvLabel8.setText("Feldolgozási statisztika");
		jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
		feldolgozasPanel.add(jdvLabel8);
		jdvLabel8.setBounds(400, 5, 180, 19);
		jdvLabel9.setText("Összes iktatott tétel száma");
		feldolgozasPanel.add(jdvLabel9);
		jdvLabel9.setBounds(20, 25, 275, 19);
		feldolgozasPanel.add(osszTetelszamConstField);
		osszTetelszamConstField.setBounds(300, 25, 80, 25);
		jdvLabel10.setText("Fogvatartás kezdete");
		feldolgozasPanel.add(jdvLabel10);
		jdvLabel10.setBounds(410, 25, 240, 19);
		jdvLabel11.setText("Fogvatartás kezdetét jelentő tételek száma");
		feldolgozasPanel.add(jdvLabel11);
		jdvLabel11.setBounds(20, 50, 275, 19);
		feldolgozasPanel.add(fogvKezdetDbConstField);
		fogvKezdetDbConstField.setBounds(300, 50, 80, 25);
		jdvLabel12.setText("Visszaadott TAJ-ok száma");
		feldolgozasPanel.add(jdvLabel12);
		jdvLabel12.setBounds(430, 50, 240, 19);
		feldolgozasPanel.add(fogvKezdetTajDbConstField);
		fogvKezdetTajDbConstField.setBounds(690, 50, 80, 25);
		jdvLabel13.setText("Fogvatartás végét jelentő tételek száma");
		feldolgozasPanel.add(jdvLabel13);
		jdvLabel13.setBounds(20, 75, 275, 19);
		feldolgozasPanel.add(fogvVegeDbConstField);
		fogvVegeDbConstField.setBounds(300, 75, 80, 25);
		jdvLabel14.setText("ebből újra érvényesítettek száma ");
		feldolgozasPanel.add(jdvLabel14);
		jdvLabel14.setBounds(450, 75, 220, 19);
		feldolgozasPanel.add(fogvKezdetUjraervDbConstField);
		fogvKezdetUjraervDbConstField.setBounds(690, 75, 80, 25);
		jdvLabel15.setText("Ügyintézői döntésre váró tételek száma");
		feldolgozasPanel.add(jdvLabel15);
		jdvLabel15.setBounds(20, 100, 275, 19);
		feldolgozasPanel.add(ugyintezoreVarConstField);
		ugyintezoreVarConstField.setBounds(300, 100, 80, 25);
		jdvLabel16.setText("Visszautasított adatok száma");
		feldolgozasPanel.add(jdvLabel16);
		jdvLabel16.setBounds(430, 100, 240, 19);
		feldolgozasPanel.add(fogvKezdetVisszautDbConstField);
		fogvKezdetVisszautDbConstField.setBounds(690, 100, 80, 25);
		jdvLabel17.setText("Ügyintéző által megoldott tételek száma");
		feldolgozasPanel.add(jdvLabel17);
		jdvLabel17.setBounds(20, 125, 275, 19);
		feldolgozasPanel.add(ugyintezoMegoldottConstField);
		ugyintezoMegoldottConstField.setBounds(300, 125, 80, 25);
		jdvLabel18.setText("Fogvatartás vége");
		feldolgozasPanel.add(jdvLabel18);
		jdvLabel18.setBounds(410, 125, 240, 19);
		jdvLabel19.setText("Automatizmus által megtalált TAJ-ok száma ");
		feldolgozasPanel.add(jdvLabel19);
		jdvLabel19.setBounds(20, 150, 275, 19);
		feldolgozasPanel.add(autoMegoldottConstField);
		autoMegoldottConstField.setBounds(300, 150, 80, 25);
		jdvLabel20.setText("Visszautasított adatok száma");
		feldolgozasPanel.add(jdvLabel20);
		jdvLabel20.setBounds(430, 150, 240, 19);
		feldolgozasPanel.add(fogvVegeVisszautDbConstField);
		fogvVegeVisszautDbConstField.setBounds(690, 150, 80, 25);
		jdvLabel21.setText("Érvénytelenített TAJ-ok száma");
		feldolgozasPanel.add(jdvLabel21);
		jdvLabel21.setBounds(430, 175, 240, 19);
		feldolgozasPanel.add(fogvVegeErvtelenDbConstField);
		fogvVegeErvtelenDbConstField.setBounds(690, 175, 80, 25);
		jdvLabel22.setText("Biztosítási jogviszony vége száma");
		feldolgozasPanel.add(jdvLabel22);
		jdvLabel22.setBounds(430, 200, 240, 19);
		feldolgozasPanel.add(fogvVegeTajDbConstField);
		fogvVegeTajDbConstField.setBounds(690, 200, 80, 25);
		kozepPanel.add(feldolgozasPanel);
		feldolgozasPanel.setBounds(5, 250, 780, 235);
		panel.add(kozepPanel, BorderLayout.CENTER);
		gombPanel.setPreferredSize(new Dimension(790, 35));
		mezoketTorolButton.setMnemonic('t');
		mezoketTorolButton.setText("Mezőket töröl");
		mezoketTorolButton.setPreferredSize(new Dimension(130, 25));
		mezoketTorolButton.addActionListener(this);
		gombPanel.add(mezoketTorolButton);
		keresestInditButton.setMnemonic('i');
		keresestInditButton.setText("Keresést indít");
		keresestInditButton.setPreferredSize(new Dimension(120, 25));
		keresestInditButton.addActionListener(this);
		gombPanel.add(keresestInditButton);
		kezzelAzonositButton.setMnemonic('a');
		kezzelAzonositButton.setText("Kézzel azonosít");
		kezzelAzonositButton.setPreferredSize(new Dimension(135, 25));
		kezzelAzonositButton.addActionListener(this);
		gombPanel.add(kezzelAzonositButton);
		bedolgozasUjrainditasButton.setMnemonic('B');
		bedolgozasUjrainditasButton.setText("Bedolgozás újraindítása");
		bedolgozasUjrainditasButton.setPreferredSize(new Dimension(195, 25));
		bedolgozasUjrainditasButton.addActionListener(this);
		gombPanel.add(bedolgozasUjrainditasButton);
		gombPanel.add(kilepButton);
		gombPanel.add(helpButton);
		panel.add(gombPanel, BorderLayout.SOUTH);
		getContentPane().add(panel, BorderLayout.CENTER);
		// Centres an 800x600 window. On a 1920x1080 screen: x = (1920-800)/2 = 560 and y =
		// (1080-600)/2 = 240.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 800) / 2,
				(screenSize.height - 600) / 2, 800, 600);
	}

	/**
	 * Starts the combo load in the background, wires the table, and resets all fields through
	 * clickMezoketTorol, which also re-enables the filters for the current mode. Selecting
	 * finished mode and then in-progress mode fires two SELECTED item events. The second runs
	 * selectFolyamatbanLevoBedolgRadioButton, which leaves the date panels and the combo cleared
	 * and disabled.
	 */
	private void afterInitComponents() {
		loadComboBoxes();
		initIktatasTable();
		clickMezoketTorol();
		befejezettBedolgRadioButton.setSelected(true);
		folyamatbanLevoBedolgRadioButton.setSelected(true);
	}

	/**
	 * Reuses the frame's first registered KeyListener on the table, so the frame must already have
	 * at least one; with none, indexing ls[0] throws. The widths 280+160+170+170 = 780 match the
	 * scroll pane's 780-pixel width. Auto-resize is off, so columns keep these widths and the
	 * table scrolls horizontally instead of squeezing them.
	 */
	private void initIktatasTable() {
		KeyListener[] ls = getListeners(KeyListener.class);
		iktatasTable.addKeyListener(ls[0]);
		iktatasTable.getSelectionModel().addListSelectionListener(this);
		statusBar.registerJTable(iktatasTable);
		iktatasTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		iktatasTable.getColumnModel().getColumn(0).setPreferredWidth(280);
		iktatasTable.getColumnModel().getColumn(1).setPreferredWidth(160);
		iktatasTable.getColumnModel().getColumn(2).setPreferredWidth(170);
		iktatasTable.getColumnModel().getColumn(3).setPreferredWidth(170);
	}

	/**
	 * Five internal names but only four visible columns. ID stays in each row without being shown,
	 * and the row actions read it with getValueAt(row, "ID"). The table holds at most 1000 rows,
	 * fetched 50 per page. Registering this frame as query listener is what makes hitsLoaded fire.
	 */
	private void createIktatasModel() {
		iktatasModel.setInternalColumnNames(new String[] { "IKTATOSZAM",
				"TETELEK_SZAMA", "LETREHOZAS_IDO", "MODOSITAS_IDO", "ID" });
		iktatasModel.setColumnCount(4);
		iktatasModel.addColumnName("Iktatószám");
		iktatasModel.addColumnName("Tételek száma");
		iktatasModel.addColumnName("Létrehozási idő");
		iktatasModel.addColumnName("Módosítási idő");
		iktatasModel.setAllColumnClasses(Object.class);
		iktatasModel.setMaxRows(1000);
		iktatasModel.setPageSize(50);
		iktatasModel.addQueryListener(this);
	}

	/**
	 * Builds the query from the current form and mode. The inner select counts, for each batch,
	 * either its items in a given status or its BV001 errors, and names that count
	 * TETELEK_V_HIBAK_SZAMA. The outer where then keeps batches by that count. The direct-code
	 * filter is appended with "and", so it needs the where added by one of the mode branches.
	 */
	public String getSql() {
		StringBuffer szures = new StringBuffer();
		// This source condition is always present, so every later filter can start with "and".
		szures.append(" t.JELENTES_FORRAS='F' ");
		// Only the first part is tested here. This relies on validateForm having already required
		// all five parts together, otherwise empty parts would end up in the SQL.
		if (!foszamField.isEmpty()) {
			szures.append(" and t.FOSZAM='" + foszamField.getText() + "'");
			szures.append(" and t.JELENTES_TIPUS='" + jelentesTipusField.getText()
					+ "'");
			szures.append(" and t.ALSZAM='" + alszamField.getText() + "'");
			szures.append(" and bszj_tools.datum(t.IKTATAS_DATUMK)");
			// The year (4 digits) and month-day (4 digits) parts are joined into 8 digits, which
			// matches the YYYYMMDD mask.
			szures.append("=to_date('" + evField.getText()
					+ honapNapField.getText() + "','YYYYMMDD')");
		}
		// Both dates given gives a between filter, only the start date gives >=, only the end date
		// gives <=, and neither adds nothing. trunc drops the time part so that whole days
		// compare.
		if (!datumtolDatePanel.isEmpty() && !datumigDatePanel.isEmpty()) {
			szures.append(" and trunc(t.LETREHOZAS_IDO)");
			szures
					.append(" between to_date('"
							+ datumtolDatePanel.getDateStr() + "','YYYY.MM.DD')");
			szures.append(" and to_date('" + datumigDatePanel.getDateStr()
					+ "','YYYY.MM.DD')");
		} else if (!datumtolDatePanel.isEmpty() && datumigDatePanel.isEmpty()) {
			szures.append(" and trunc(t.LETREHOZAS_IDO)");
			szures.append(" >= to_date('" + datumtolDatePanel.getDateStr()
					+ "','YYYY.MM.DD')");
		} else if (datumtolDatePanel.isEmpty() && !datumigDatePanel.isEmpty()) {
			szures.append(" and trunc(t.LETREHOZAS_IDO)");
			szures.append(" <= to_date('" + datumigDatePanel.getDateStr()
					+ "','YYYY.MM.DD')");
		}
		String rb = ", (select count(*)";
		// In-progress mode counts items in status 39, finished mode counts items in status 38 or
		// 39, and faulty mode counts BV001 errors recorded for the batch.
		if (folyamatbanLevoBedolgRadioButton.isSelected()) {
			rb += " from taj_bsj_bedolgozando_tetelek rb where rb.bik_id=t.id "
					+ "and rb.tetel_statusz = 39";
		} else if (befejezettBedolgRadioButton.isSelected()) {
			rb += " from taj_bsj_bedolgozando_tetelek rb where rb.bik_id=t.id "
					+ "and rb.tetel_statusz in (38, 39)";
		} else if (hibasBedolgRadioButton.isSelected()) {
			rb += " from taj_hib_hibak h where h.sor_id=t.id and h.hiba_hely = 'BIK' and h.thb_hibakod = 'BV001'";
		}
		rb += ") as TETELEK_V_HIBAK_SZAMA";
		String bedolgTetelStat = "";
		// An empty string means no code is selected, and then neither the extra count column nor
		// its outer filter is added.
		if (!getDirektTajNelkul().equals("")) {
			bedolgTetelStat = ", (select count(*) from taj_bsj_bedolgozando_tetelek ts where ts.bik_id=t.id and ts.direkt_tajnelkul="
					+ getDirektTajNelkul()
					+ ") as BEDOLG_TETELEK_SZAMA ";
		}
		String ki = " select * from "
				+ "(select bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datumk) as IKTATOSZAM,"
				+ " t.tenyleges_tetelszam TETELEK_SZAMA , LETREHOZAS_IDO, MODOSITAS_IDO, ID" + rb
				+ bedolgTetelStat
				+ " from taj_bsj_bedolgozando_iktatasok t "
				+ "where t.iktatas_statusz < 40"
				+ " and "
				+ szures.toString() + " ) s ";
		// Finished mode keeps batches whose count is zero, that is, batches with no item left in
		// status 38 or 39. The other two modes keep batches with at least one counted row.
		if (folyamatbanLevoBedolgRadioButton.isSelected()) {
			ki += " where s.TETELEK_V_HIBAK_SZAMA > 0";
		} else if (befejezettBedolgRadioButton.isSelected()) {
			ki += " where s.TETELEK_V_HIBAK_SZAMA = 0";
		} else if (hibasBedolgRadioButton.isSelected()) {
			ki += " where s.TETELEK_V_HIBAK_SZAMA > 0";
		}
		if (!getDirektTajNelkul().equals("")) {
			ki += " and s.BEDOLG_TETELEK_SZAMA > 0";
		}
		return ki;
	}

	/**
	 * Returns the selected combo row's id as text, or "" when nothing is selected or the row's id
	 * is null. getSql calls it twice and treats "" as "no filter".
	 */
	public String getDirektTajNelkul() {
		JdvQueryComboBoxRow row = direktTajNelkulComboBox
				.getQueryModel().getSelectedRow();
		String tetel_statusz = "";
		if (row != null && row.getId() != null) {
			tetel_statusz = row.getId().toString();
		}
		return tetel_statusz;
	}

	/**
	 * The SQL must be set before the thread starts, because ComboLoader.run calls loadHits right
	 * away.
	 */
	private void loadComboBoxes() {
		initDirektTajNelkulComboBox();
		new ComboLoader(new JdvQueryComboBox[] { direktTajNelkulComboBox })
				.start();
	}

	/**
	 * Lists the codes of one code group that are valid today, shown as "code, name" and sorted by
	 * name. The column names map "id" to the code, and getDirektTajNelkul reads that id.
	 */
	private void initDirektTajNelkulComboBox() {
		StringBuffer sb = new StringBuffer();
		sb.append("select kod||', '||megnevezes description, kod id");
		sb.append(" from krt_kodtarak");
		sb.append(" where kcs_kodcsoport='DIREKT TAJNÉLKÜL TAJ'");
		sb
				.append(" and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))");
		sb.append(" order by megnevezes");
		direktTajNelkulComboBox.getQueryModel().setColumnNames(
				new String[] { "description", "id" });
		direktTajNelkulComboBox.setSql(sb.toString());
	}

	/**
	 * Clears the table and the statistics before validation, so a rejected form leaves an empty
	 * view. The table stays disabled and the wait message stays up until hitsLoaded clears the
	 * message and, if any rows arrived, re-enables the table.
	 */
	private void startLoad() {
		iktatasModel.clear();
		showStatisztika(new BvopStatisztika());
        if (validateForm()) {
            JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
            iktatasModel.setSql(getSql());
            iktatasTable.setEnabled(false);
            iktatasModel.loadHits();
        }
	}
	
    /**
     * Public entry point that runs the same search as the search button.
     */
    public void munkaIndul() {
    	startLoad();
    }
    
	/**
	 * Checks the fields in a fixed order and, at the first failure, shows a message, focuses the
	 * offending field and returns false. For example, with only the first part and the third part
	 * filled the count is 2, which is neither 0 nor 5, so the form is rejected.
	 */
	private boolean validateForm() {
		int kitoltottIktszamReszek = intEmpty(foszamField) + intEmpty(jelentesTipusField) + intEmpty(alszamField) + intEmpty(evField) + intEmpty(honapNapField);  
		if (kitoltottIktszamReszek > 0 && kitoltottIktszamReszek != 5) {
			JdvMessage.errorMsg(this, "Iktatószám megadása esetén a teljes iktatószám kitöltése kötelező!");
			foszamField.requestFocusInWindow();
			return false;
		}
		if (kitoltottIktszamReszek == 5) {
			try {
				// Used only to see whether the 8-digit YYYYMMDD string parses; the resulting
				// object is thrown away.
				new JdvDate(evField.getText() + honapNapField.getText(), "YYYYMMDD");
			} catch (Exception e) {
				JdvMessage.errorMsg(this, 100, "  Iktatás dátuma");
				evField.requestFocusInWindow();
				return false;
			}
		}
		if (!datumtolDatePanel.isEmpty() && !datumtolDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100, "  Létrehozási dátumtól");
			datumtolDatePanel.requestFocustoFirstField();
			return false;
		}
		if (!datumigDatePanel.isEmpty() && !datumigDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100, "  Létrehozási dátumig");
			datumigDatePanel.requestFocustoFirstField();
			return false;
		}
		// Checked only after both date panels have passed the individual validity checks, so the
		// compareTo call always sees two valid dates.
		if (!datumtolDatePanel.isEmpty() && !datumigDatePanel.isEmpty() && datumigDatePanel.compareTo(datumtolDatePanel) < 0) {
			JdvMessage.errorMsg(this, 1102);
			datumigDatePanel.requestFocustoFirstField();
			return false;
		}
		return true;
	}

	/**
	 * Returns 1 for a filled field and 0 for an empty one, so adding up the five results counts
	 * the filled filing-number parts.
	 */
	private int intEmpty(JdvTextField textField) {
		return textField.isEmpty() ? 0 : 1;
	}
	
	/**
	 * With zero rows the table stays disabled and the filters stay editable, so the user can
	 * search again. Otherwise the first row is selected, which fires valueChanged and loads its
	 * statistics. The filters are then locked and only the current mode's action button is
	 * enabled. The filters are unlocked again only by clickMezoketTorol.
	 */
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		if ((JdvQueryTableModel) e.getSource() == iktatasModel) {
			if (iktatasModel.getRowCount() == 0) {
				JdvMessage
						.errorMsg(this,
								"A megadott szűrési feltételeknek megfelelő tétel nem található!");
			} else {
				iktatasTable.setEnabled(true);
				iktatasTable.getSelectionModel().setSelectionInterval(0, 0);
				iktatasTable.requestFocusInWindow();
				setEnabledRadioButtons(false);
				if (folyamatbanLevoBedolgRadioButton.isSelected()) {
					kezzelAzonositButton.setEnabled(true);
				} else if (befejezettBedolgRadioButton.isSelected()) {
					befejezettBedolgTeteleiButton.setEnabled(true);
				} else if (hibasBedolgRadioButton.isSelected()) {
					bedolgozasUjrainditasButton.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Dispatches by comparing the event's command with each button's action command in turn. If
	 * two buttons had the same command, the first match in this chain would win.
	 */
	public void actionPerformed(ActionEvent evt) {
		String command = evt.getActionCommand();
		if (command.equals(keresestInditButton.getActionCommand())) {
			clickKeresestIndit();
		} else if (command.equals(mezoketTorolButton.getActionCommand())) {
			clickMezoketTorol();
		} else if (command.equals(kezzelAzonositButton.getActionCommand())) {
			clickKezzelAzonosit();
		} else if (command.equals(bedolgozasUjrainditasButton.getActionCommand())) {
			clickBedolgozasUjrainditas();
		} else if (command.equals(befejezettBedolgTeteleiButton
				.getActionCommand())) {
			clickBefejezettBedolgozasTetelei();
		}
	}

	private void clickKeresestIndit() {
		startLoad();
	}

	/**
	 * Empties every filter and the table, selects the first combo entry and shows empty
	 * statistics. It then disables the three row-action buttons and unlocks the filters, applying
	 * the current mode's enabling rules.
	 */
	private void clickMezoketTorol() {
		foszamField.setText("");
		jelentesTipusField.setText("");
		alszamField.setText("");
		evField.setText("");
		honapNapField.setText("");
		datumtolDatePanel.clear();
		datumigDatePanel.clear();
		iktatasModel.clear();
		firtsElementFromDirektTajNelkulComboBox();
		showStatisztika(new BvopStatisztika());
		befejezettBedolgTeteleiButton.setEnabled(false);
		kezzelAzonositButton.setEnabled(false);
		bedolgozasUjrainditasButton.setEnabled(false);
		setEnabledRadioButtons(true);
	}

	/**
	 * The combo may still be empty while ComboLoader runs, and then nothing is selected.
	 */
	private void firtsElementFromDirektTajNelkulComboBox() {
		if (direktTajNelkulComboBox.getModel().getSize() > 0) {
			direktTajNelkulComboBox.setSelectedIndex(0);
		}
	}

	/**
	 * Copies all twelve counts into their fields. Any null count is shown as "0", so a fresh,
	 * empty statistics object leaves the panel at zeros.
	 */
	private void showStatisztika(BvopStatisztika adatok) {
		osszTetelszamConstField.setText(notNullString(adatok.getOsszTetelszam()));
		fogvKezdetDbConstField.setText(notNullString(adatok.getFogvKezdetDb()));
		fogvVegeDbConstField.setText(notNullString(adatok.getFogvVegeDb()));
		ugyintezoreVarConstField.setText(notNullString(adatok.getUgyintezoreVar()));
		ugyintezoMegoldottConstField.setText(notNullString(adatok.getUgyintezoMegoldott()));
		autoMegoldottConstField.setText(notNullString(adatok.getAutoMegoldott()));
		fogvKezdetTajDbConstField.setText(notNullString(adatok.getFogvKezdetTajDb()));
		fogvKezdetUjraervDbConstField.setText(notNullString(adatok.getFogvKezdetUjraervDb()));
		fogvKezdetVisszautDbConstField.setText(notNullString(adatok.getFogvKezdetVisszautDb()));
		fogvVegeTajDbConstField.setText(notNullString(adatok.getFogvVegeTajDb()));
		fogvVegeErvtelenDbConstField.setText(notNullString(adatok.getFogvVegeErvtelenDb()));
		fogvVegeVisszautDbConstField.setText(notNullString(adatok.getFogvVegeVisszautDb()));
	}

	/**
	 * Does nothing without a selected row. It creates the child frame by class name, hands it the
	 * row's hidden ID and its filing number, shows it, and only then starts its load.
	 */
	private void clickKezzelAzonosit() {
		int row = iktatasTable.getSelectedRow();
		if (row < 0)
			return;
		KAA02_03_1 frame = (KAA02_03_1) createChildFrame("pelrerio.ta2.bvop.client.KAA02_03_1");
		frame.setBikId((JdvNumber) iktatasModel.getValueAt(row, "ID"));
		frame.setIktatoszam((String) iktatasModel.getValueAt(row,
				"IKTATOSZAM"));
		frame.setVisible(true);
		frame.startLoad();
	}

	/**
	 * Runs only after the user confirms. The wait message is cleared on both the success and the
	 * failure path. The table is not reloaded afterwards, so the listed rows may no longer match
	 * the mode.
	 */
	private void clickBedolgozasUjrainditas() {
		int row = iktatasTable.getSelectedRow();
		if (row < 0)
			return;
        if (JdvMessage.yesNo(this, "Indulhat a bedolgozás?")) {
            JdvMessage.showMessage(this, "        Kis türelmet kérek...       ");
            try {
                bvopBf.bvopIktFeldolgozas((JdvNumber) iktatasModel.getValueAt(row, "ID"));
                JdvMessage.clearMessage();
            } catch (Exception ex) {
    			log.error("clickBedolgozasUjrainditas() hiba :" + ex);
                JdvMessage.clearMessage();
                JdvMessage.errorMsg(this, "Bedolgozás újraindítása hiba!\n" + ex.toString());
            }
        }
	}

	/**
	 * Besides the batch ID and filing number, it passes the current date range and the combo's
	 * display text rather than its id. Any exception thrown while creating or loading the child
	 * frame is shown as an error message.
	 */
	private void clickBefejezettBedolgozasTetelei() {
		int row = iktatasTable.getSelectedRow();
		if (row < 0)
			return;
		try {
			KAA02_03_3 frame = (KAA02_03_3) createChildFrame("pelrerio.ta2.bvop.client.KAA02_03_3");
			frame.setVisible(true);
			frame.setBikId((JdvNumber) iktatasModel.getValueAt(row, "ID"));
			frame.setIktatoszam((String) iktatasModel.getValueAt(row,
					"IKTATOSZAM"));
			frame.setLetrezozasDatumTol(datumtolDatePanel.getDate());
			frame.setLetrezozasDatumIg(datumigDatePanel.getDate());
			frame.setFeldolgozasTetelStatusz(direktTajNelkulComboBox.getText());
			frame.startLoad();
		} catch (Exception exc) {
			JdvMessage.errorMsg(this, exc.toString());
		}
	}

	/**
	 * In-progress mode filters by filing number only. Clearing the date panels and the combo
	 * before disabling them makes sure getSql adds no leftover date or code filter.
	 */
	private void selectFolyamatbanLevoBedolgRadioButton() {
		datumtolDatePanel.clear();
		datumigDatePanel.clear();
		firtsElementFromDirektTajNelkulComboBox();
		datumtolDatePanel.setEnabled(false);
		datumigDatePanel.setEnabled(false);
		befejezettBedolgTeteleiButton.setEnabled(false);
		direktTajNelkulComboBox.setEnabled(false);
	}

	/**
	 * Enables the date range and the code combo for finished mode. The row-items button stays
	 * disabled until a load succeeds.
	 */
	private void selectBefejezettBedolgRadioButton() {
		datumtolDatePanel.setEnabled(true);
		datumigDatePanel.setEnabled(true);
		befejezettBedolgTeteleiButton.setEnabled(false);
		direktTajNelkulComboBox.setEnabled(true);
	}

	/**
	 * Faulty mode uses exactly the same filter state as in-progress mode.
	 */
	private void selectHibasBedolgRadioButton() {
		selectFolyamatbanLevoBedolgRadioButton();
	}

	/**
	 * Toggles the search button, the three radios and the five filing-number fields together.
	 * Disabling also switches off every mode-specific control. Enabling reapplies the current
	 * mode's rules, which in in-progress and faulty mode also clears the dates and resets the
	 * combo.
	 */
	private void setEnabledRadioButtons(boolean enabled) {
		keresestInditButton.setEnabled(enabled);
		folyamatbanLevoBedolgRadioButton.setEnabled(enabled);
		befejezettBedolgRadioButton.setEnabled(enabled);
		hibasBedolgRadioButton.setEnabled(enabled);
		foszamField.setEnabled(enabled);
		jelentesTipusField.setEnabled(enabled);
		alszamField.setEnabled(enabled);
		evField.setEnabled(enabled);
		honapNapField.setEnabled(enabled);
		if (!enabled) {
			datumtolDatePanel.setEnabled(false);
			datumigDatePanel.setEnabled(false);
			befejezettBedolgTeteleiButton.setEnabled(false);
			direktTajNelkulComboBox.setEnabled(false);
		} else if (folyamatbanLevoBedolgRadioButton.isSelected()) {
			selectFolyamatbanLevoBedolgRadioButton();
		} else if (befejezettBedolgRadioButton.isSelected()) {
			selectBefejezettBedolgRadioButton();
		} else if (hibasBedolgRadioButton.isSelected()) {
			selectHibasBedolgRadioButton();
		}
	}

	/**
	 * Acts only on SELECTED events. The DESELECTED event of the button that lost the selection is
	 * ignored, so each mode change runs exactly one select method.
	 */
	public void itemStateChanged(ItemEvent itemEvent) {
		if (itemEvent.getSource().equals(folyamatbanLevoBedolgRadioButton)) {
			if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
				selectFolyamatbanLevoBedolgRadioButton();
			}
		} else if (itemEvent.getSource().equals(befejezettBedolgRadioButton)) {
			if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
				selectBefejezettBedolgRadioButton();
			}
		} else if (itemEvent.getSource().equals(hibasBedolgRadioButton)) {
			if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
				selectHibasBedolgRadioButton();
			}
		}
	}

	/**
	 * Loads the given combo boxes on a separate thread so the frame opens without waiting for the
	 * database. After loading, each combo gets an empty row at index 0 and no selection, which
	 * lets the user leave the filter unset.
	 */
	private class ComboLoader extends Thread {

		JdvQueryComboBox[] combos;

		public ComboLoader(JdvQueryComboBox[] combos) {
			this.combos = combos;
		}

		public void run() {
			for (int i = 0; i < combos.length; i++) {
				combos[i].loadHits();
				combos[i]
						.getQueryModel()
						.insertRowAt(
								combos[i].getQueryModel()
										.getEmptyRow(), 0);
				combos[i].setSelectedItem(null);
			}
			log.debug("finished loading combo boxes");
		}
	}

	/**
	 * Skips intermediate adjusting events and empty selections. If fetching the statistics fails,
	 * the error is logged and the panel falls back to zeros, so figures from the previous row
	 * never stay on screen.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
			return;
		}
		int row = iktatasTable.getSelectedRow();
		if (row < 0) {
			return;
		}
		try {
			JdvNumber bikId = (JdvNumber) iktatasModel.getValueAt(row, "ID");
			showStatisztika(bvopBf.statisztika(bikId));
		} catch (Exception exc) {
			log.error(exc);
			showStatisztika(new BvopStatisztika());
		}
	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * Zero-pads the filing-number parts as they lose focus. The first and second parts are padded
	 * only when not empty. The third part is padded whenever the first part is filled, so it
	 * becomes "00000" even if left empty.
	 */
	public void focusLost(FocusEvent focusEvent) {
        if (focusEvent.getComponent() == foszamField) {
			foszamField.setText(changeText(false, foszamField));
            if ((foszamField.getText() != null) && (foszamField.getText().trim().length() > 0)) {
            	alszamField.setText(changeText(true, alszamField));
            }
        } else if (focusEvent.getComponent() == jelentesTipusField) {
        	jelentesTipusField.setText(changeText(false, jelentesTipusField));
        } else if (focusEvent.getComponent() == alszamField) {
        	boolean change = false;
            if ((foszamField.getText() != null) && (foszamField.getText().trim().length() > 0)) {
                change = true;
            }
        	alszamField.setText(changeText(change, alszamField));
		}
	}
    
	/**
	 * Trims the value and left-pads it with zeros up to the field's maximum length; for example,
	 * "123" in the 7-character first field becomes "0000123". An empty value is returned as is
	 * unless change is true, in which case it becomes all zeros. A value already at the maximum
	 * length is left unchanged.
	 */
	private String changeText(boolean change, JdvTextField textField) {
        int nrOfChars = textField.getMaxNrOfChars();
        String value = textField.getText();
        if (value == null) {
            value ="";
        }
        value = value.trim();
        if (value.length() == 0 && change == false) { 
            return value; 
        }
        for (int i=value.length() ; i < nrOfChars ; i++) {
            value = "0"+value;
        }
		return value;
	}
    
    /**
     * Used for every statistics field, so a missing count is shown as 0 rather than as an empty
     * field or "null".
     */
    private String notNullString(JdvNumber n) {
        return n==null? "0":n.toString();
    }
}

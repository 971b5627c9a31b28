/*
 * A search screen that builds an SQL query over flagged TAJ records, joined to their filing and
 * item rows, and shows the hits in a paged table. The filters are county, TAJ number, two date
 * ranges and status. Construction runs in a fixed order: beforeInitComponents configures the table
 * model, initComponents builds the widgets and attaches that model, and afterInitComponents sizes
 * the columns, fills the county combo and runs a first search. Every button is routed through
 * actionPerformed by its action command. Each search also stores the SQL text in select and where,
 * which printing reuses, and hitsLoaded reports an empty result once loading finishes.
 */
package pelrerio.ta2.bszj2601.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszjabs.client.BSZJ74;
import pelrerio.ta2.bszjabs.client.BSZJ74_2;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/*****************************************************************************************
 *	MEGALL figyelőztetett TAJ-ok lekérdezése
 *****************************************************************************************/
public class BSZJ2601
	extends KrtMenuModulFrame
	implements ActionListener, JdvQueryListener, ListSelectionListener
{

	/**
	 * Used to log the county SQL at debug level, and at info level each action command and any
	 * unknown user county.
	 */
	private static final Category log = Category.getInstance(BSZJ2601.class);

	/**
	 * Created when the field is initialised, so beforeInitComponents can configure it before
	 * initComponents hands it to the table.
	 */
	private JdvQueryTableModel kataUzenetekModel = new JdvQueryTableModel();
	private NaplozasClient naplo = new NaplozasClient();
	/**
	 * Extra combo row standing for the whole country; element 0 is its label and element 1 its id.
	 * getMegyekod turns the id "ORS" into null, so no county filter is added.
	 */
	public static final Object[] ORSZAGOS_ADATOK = {"Országos adatok", "ORS"};
	/**
	 * select and where hold the SQL of the most recent search, as written by getSqlkataUzenetek;
	 * clickNyomtat sends them to the export, not the current field values.
	 */
	private String select;
	private String where;
	/**
	 * selectedRow and taj are filled only by clickTetelek; getTaj returns taj to the child frame
	 * it opens.
	 */
	private int selectedRow;
	private String taj;

	/** Creates new form */
	public BSZJ2601()
	{
		// The order matters: the model must have its columns before the table is built, and the
		// column widths and first search need the built widgets.
		beforeInitComponents();
		initComponents();
		afterInitComponents();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		buttonGroup1 = new ButtonGroup();
		foPanel = new JdvPanel();
		adatPanel = new JdvPanel();
		felsoPanel = new JdvPanel();
		jdvLabel2 = new JdvLabel();
		jSeparator2 = new JSeparator();
		jdvLabel8 = new JdvLabel();
		tajLabel = new JdvLabel();
		tajTextField = new JdvTextField();
		megyekodLabel = new JdvLabel();
		megyekodComboBox = new JdvQueryComboBox();
		bejelDatLabel = new JdvLabel();
		bejelDatTol = new JdvDatePanel();
		bejelDatTolLabel = new JdvLabel();
		bejelDatIg = new JdvDatePanel();
		bejelDatIgLabel = new JdvLabel();
		FVRadioButton = new JdvRadioButton();
		FKRadioButton = new JdvRadioButton();
		jogviszonyLabel = new JdvLabel();
		jgvKezdDatTol = new JdvDatePanel();
		jgvKezdDatTolLabel = new JdvLabel();
		jgvKezdDatIg = new JdvDatePanel();
		jgvKezdDatIgLabel = new JdvLabel();
		gridScrollPane = new JdvScrollPane();
		kataUzenetekTable = new JdvTable();
		buttonPanel = new JdvPanel();
		keresButton = new JdvButton();
		elintezveButton = new JdvButton();
		bszjAdatokButton = new JdvButton();
		nyomtatButton = new JdvButtonVissza();
		indoklastMegtekintButton = new JdvButton();
		buttonIlletekessegValtas = new JdvButton();
		// This button has no anonymous listener; its click reaches clickIlletekessegValtas only
		// through this frame's actionPerformed.
		buttonIlletekessegValtas.addActionListener(this);
		kilepButton = new JdvButtonKilep();
		statusBarPanel = new JdvStatusBarPanel();
		setTitle("MEGALL figyelőztetett TAJ-ok lekérdezése");
		setName("BSZJ2601");

		foPanel.setLayout(new BorderLayout());

		adatPanel.setLayout(new BorderLayout());

		// The top panel uses absolute positioning, so every child needs setBounds. The 210 pixel
		// height leaves room for the separator at y 175 and the result heading at y 185.
		felsoPanel.setPreferredSize(new Dimension(792, 210));
		felsoPanel.setLayout(null);

		jdvLabel2.setText("Lekérdezési feltételek megadása");
		jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
		felsoPanel.add(jdvLabel2);
		jdvLabel2.setBounds(20, 10, 320, 19);

		felsoPanel.add(jSeparator2);
		jSeparator2.setBounds(0, 175, 800, 3);

		jdvLabel8.setText("Lekérdezés eredménye");
		jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
		felsoPanel.add(jdvLabel8);
		jdvLabel8.setBounds(30, 185, 320, 19);

		tajLabel.setText("Bejelentett TAJ száma");
		felsoPanel.add(tajLabel);
		tajLabel.setBounds(20, 70, 150, 20);

		// Restricts input to digits; clickKeres still checks the length.
		tajTextField.setOnlyNumber(true);
		// Pressing Enter here calls an empty handler, so it starts no search.
		tajTextField.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					tajTextFieldActionPerformed(evt);
				}
			}
		);
		felsoPanel.add(tajTextField);
		tajTextField.setBounds(180, 70, 150, 25);

		megyekodLabel.setText("Megyekód");
		felsoPanel.add(megyekodLabel);
		megyekodLabel.setBounds(20, 40, 65, 19);

		megyekodComboBox.setPreferredSize(new Dimension(390, 25));
		felsoPanel.add(megyekodComboBox);
		megyekodComboBox.setBounds(180, 40, 390, 25);

		bejelDatLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatLabel.setText("Bejelentés dátuma");
		bejelDatLabel.setPreferredSize(new Dimension(120, 20));
		felsoPanel.add(bejelDatLabel);
		bejelDatLabel.setBounds(20, 100, 120, 20);

		felsoPanel.add(bejelDatTol);
		bejelDatTol.setBounds(180, 100, 89, 26);

		bejelDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatTolLabel.setText("- tól");
		felsoPanel.add(bejelDatTolLabel);
		bejelDatTolLabel.setBounds(270, 100, 24, 19);

		felsoPanel.add(bejelDatIg);
		bejelDatIg.setBounds(300, 100, 89, 26);

		bejelDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatIgLabel.setText("- ig");
		felsoPanel.add(bejelDatIgLabel);
		bejelDatIgLabel.setBounds(390, 100, 20, 19);

		// The button group makes the two status radios exclusive. FV starts selected, so the first
		// search lists only status FV, meaning waiting cases.
		buttonGroup1.add(FVRadioButton);
		FVRadioButton.setSelected(true);
		FVRadioButton.setText("Elintézésre váró ügyek");
		FVRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		FVRadioButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					FVRadioButtonActionPerformed(evt);
				}
			}
		);
		felsoPanel.add(FVRadioButton);
		FVRadioButton.setBounds(450, 100, 180, 27);

		buttonGroup1.add(FKRadioButton);
		FKRadioButton.setText("Elintézett ügyek");
		FKRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		FKRadioButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					FKRadioButtonActionPerformed(evt);
				}
			}
		);
		felsoPanel.add(FKRadioButton);
		FKRadioButton.setBounds(450, 130, 180, 27);

		jogviszonyLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jogviszonyLabel.setText("Jogosultság kezdete");
		jogviszonyLabel.setPreferredSize(new Dimension(120, 20));
		felsoPanel.add(jogviszonyLabel);
		jogviszonyLabel.setBounds(20, 130, 130, 20);

		felsoPanel.add(jgvKezdDatTol);
		jgvKezdDatTol.setBounds(180, 130, 89, 26);

		jgvKezdDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jgvKezdDatTolLabel.setText("- tól");
		felsoPanel.add(jgvKezdDatTolLabel);
		jgvKezdDatTolLabel.setBounds(270, 130, 24, 19);

		felsoPanel.add(jgvKezdDatIg);
		jgvKezdDatIg.setBounds(300, 130, 89, 26);

		jgvKezdDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jgvKezdDatIgLabel.setText("- ig");
		felsoPanel.add(jgvKezdDatIgLabel);
		jgvKezdDatIgLabel.setBounds(390, 130, 20, 19);

		adatPanel.add(felsoPanel, BorderLayout.NORTH);

		// Binds the table to the model configured in beforeInitComponents; the column indexes used
		// later come from that model.
		kataUzenetekTable.setModel(kataUzenetekModel);
		kataUzenetekTable.setPreferredScrollableViewportSize(new Dimension(450, 380));
		gridScrollPane.setViewportView(kataUzenetekTable);

		adatPanel.add(gridScrollPane, BorderLayout.CENTER);

		foPanel.add(adatPanel, BorderLayout.CENTER);

		buttonPanel.setPreferredSize(new Dimension(800, 70));
		keresButton.setMnemonic('r');
		keresButton.setText("Keres");
		keresButton.setPreferredSize(new Dimension(90, 25));
		keresButton.addActionListener(this);
		buttonPanel.add(keresButton);

		// Several buttons share the mnemonic 'r'. This button has two listeners: actionPerformed
		// does the work, and the anonymous one calls an empty handler.
		elintezveButton.setMnemonic('r');
		elintezveButton.setText("Ügy elintézve");
		elintezveButton.setPreferredSize(new Dimension(120, 25));
		elintezveButton.addActionListener(this);
		elintezveButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					elintezveButtonActionPerformed(evt);
				}
			}
		);
		buttonPanel.add(elintezveButton);

		bszjAdatokButton.setMnemonic('r');
		bszjAdatokButton.setText("BSZJ adatok");
		bszjAdatokButton.setPreferredSize(new Dimension(120, 25));
		bszjAdatokButton.addActionListener(this);
		// As with elintezveButton, the real action runs through actionPerformed, which calls
		// clickTetelek.
		bszjAdatokButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					bszjAdatokButtonActionPerformed(evt);
				}
			}
		);
		buttonPanel.add(bszjAdatokButton);

		nyomtatButton.setText("Lista nyomtatása");
		nyomtatButton.setPreferredSize(new Dimension(135, 25));
		nyomtatButton.addActionListener(this);
		buttonPanel.add(nyomtatButton);

		indoklastMegtekintButton.setMnemonic('r');
		indoklastMegtekintButton.setText("Indoklás megtekintése");
		indoklastMegtekintButton.setPreferredSize(new Dimension(180, 25));
		indoklastMegtekintButton.addActionListener(this);
		buttonPanel.add(indoklastMegtekintButton);

		buttonIlletekessegValtas.setMnemonic('I');
		buttonIlletekessegValtas.setText("Illetékesség váltás");
		buttonIlletekessegValtas.setPreferredSize(new Dimension(160, 25));
		buttonPanel.add(buttonIlletekessegValtas);

		// The exit button gets no listener here and is left to its own class.
		buttonPanel.add(kilepButton);

		foPanel.add(buttonPanel, BorderLayout.SOUTH);

		getContentPane().add(foPanel, BorderLayout.CENTER);

		getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

		// Centres an 800 by 600 window; on a 1280 by 1024 screen the origin is (240, 212).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}//GEN-END:initComponents

	private void tajTextFieldActionPerformed(ActionEvent evt)
	{//GEN-FIRST:event_tajTextFieldActionPerformed
	}//GEN-LAST:event_tajTextFieldActionPerformed

	private void FKRadioButtonActionPerformed(ActionEvent evt)
	{//GEN-FIRST:event_FKRadioButtonActionPerformed
	}//GEN-LAST:event_FKRadioButtonActionPerformed

	private void FVRadioButtonActionPerformed(ActionEvent evt)
	{//GEN-FIRST:event_FVRadioButtonActionPerformed
	}//GEN-LAST:event_FVRadioButtonActionPerformed

	private void elintezveButtonActionPerformed(ActionEvent evt)
	{//GEN-FIRST:event_elintezveButtonActionPerformed
	}//GEN-LAST:event_elintezveButtonActionPerformed

	private void bszjAdatokButtonActionPerformed(ActionEvent evt)
	{//GEN-FIRST:event_bszjAdatokButtonActionPerformed
	}//GEN-LAST:event_bszjAdatokButtonActionPerformed

	private void beforeInitComponents()
	{
		// Runs before initComponents because the table takes this model at creation.
		createkataUzenetekModel();
	}

	private void afterInitComponents()
	{
		// Column widths can only be set once the table exists and has the columns defined in
		// createkataUzenetekModel.
		initkataUzenetekTable();
		statusBarPanel.setFrame(getName());
		statusBarPanel.registerJTable(kataUzenetekTable);
		// Must come before clickKeres, because the first search reads the county selected here.
		// The next statement switches off upper-casing in the combo's editor text field.
		initMegyekodComboBox();
		((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
		// Runs an initial search with default filters: the user's county and status FV.
		clickKeres();
	}

	private void initMegyekodComboBox()
	{
		StringBuffer sb = new StringBuffer();
		// When the application flag is "K", every approved county is listed. Otherwise only those
		// whose validity period covers today are listed, with a missing end date handled by
		// ftools.ormaxdate.
		String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K")
			? ""
			: "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
		sb.append(
			"SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek "
				+ "WHERE jovahagyva_boo='I' " + erv + " ORDER BY mepkod");
		log.debug("initMegyekodComboBox(): " + sb.toString());
		megyekodComboBox.setSql(sb.toString());
		// Rows are loaded first, then the country row is inserted at index 0, so it appears above
		// the loaded counties.
		megyekodComboBox.loadHits();
		JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
		row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
		row.setCells(ORSZAGOS_ADATOK);
		megyekodComboBox.getQueryModel().insertRowAt(row, 0);
		// The combo is editable only with the "K" flag and at least one real county. The count
		// must exceed 1 because the inserted country row is always counted.
		megyekodComboBox.setEnabled((megyekodComboBox.getItemCount() > 1)
			&& "K".equals(JdvClientSystem.getAktualisAlkalmazas().getJelzo()));
		// The change-of-competence button is shown only while the combo is locked; clicking it
		// unlocks the combo.
		buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());
		// When the user's county is not in the list, the selection is cleared, the status bar
		// names the bad code and the search button is disabled.
		if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null)
		{
			megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
		}
		else
		{
			megyekodComboBox.setSelectedItem(null);
			getSBPanel().setEgyeb("Érvénytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
			log.info("Érvénytelen megyekód miatt a keresés nem végezhető el!!! (megyekód: "
				+ JdvClientSystem.getAktualisFelhasznalo().getMepKod() + ")");
			keresButton.setEnabled(false);
		}
		// Users whose county code is "990" start on the whole-country row, which overrides the
		// selection made above.
		if (JdvClientSystem.getAktualisFelhasznalo().getMepKod().equals("990"))
			megyekodComboBox.setSelectedItemById("ORS");
	}

	/**
	 * The column order here must match the internal names in createkataUzenetekModel. Other
	 * methods read by index: 1 is the TAJ, 6 the reason, 7 the id.
	 */
	private String getSqlkataUzenetek()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(" select mjf.letrehozas_ido ");
		sb.append("       ,mjf.taj_szam ");
		sb.append(
			"       ,bik.megyekod || '-' || bik.foszam || '-' || bik.jelentes_tipus || '-' || bik.alszam || '/' || bik.iktatas_datumk ");
		sb.append("       ,bik.bejelento_nev ");
		sb.append("       ,bdh.jogcimkod ");
		sb.append(
			"       ,to_char(bszj_tools.DATUM(bdh.jogosultsag_kezdet),'YYYY.MM.DD') as jogosultsag_kezdet ");
		sb.append("       ,indoklas ");
		sb.append("       ,mjf.id ");
		sb.append(
			"       ,decode(mjf.statusz,'FV','Elintézésre vár' ");
		sb.append(
			"                          ,'FK', 'Elintézett ügy') as statusz ");
		sb.append(" from   taj_bsj_megall_jgv_figyeles mjf ");
		sb.append("        inner join ");
		sb.append("        Taj_Bsj_Bedolgozando_Iktatasok bik ");
		sb.append("        on mjf.bik_id = bik.id ");
		sb.append("        inner join ");
		sb.append("        taj_bsj_bedolgozando_tetelek_h bdh ");
		sb.append("        on mjf.bdt_id = bdh.id ");
		// The always-true condition lets every filter from setWhere begin with "and".
		sb.append(" where 1=1 ");
		where = setWhere();
		sb.append (where);
		select = sb.toString();
		return sb.toString();
	}

	/**
	 * Builds the filter and also switches the buttons: FV enables settling and disables viewing
	 * the reason, and FK does the reverse. A date range is applied only when both ends are filled;
	 * a one-sided range is ignored. Dates are parsed as yyyy.mm.dd.
	 */
	private String setWhere()
	{
		StringBuffer sb = new StringBuffer();
		if (getMegyekod() != null)
			sb.append(" and bik.megyekod = '" + sqlLiteral(this.getMegyekod()) + "' ");
		if (!tajTextField.getText().equals(""))
			sb.append("and bdh.taj_szam = '" + sqlLiteral(tajTextField.getText()) + "' ");
		if ((!"".equals(bejelDatTol.getDateStr())) && (!"".equals(bejelDatIg.getDateStr())))
			sb.append(" and bszj_tools.datum(bik.iktatas_datumk) between to_date('" + sqlLiteral(bejelDatTol.getDateStr())
				+ "','yyyy.mm.dd') and to_date('" + sqlLiteral(bejelDatIg.getDateStr()) + "','yyyy.mm.dd') ");
		if ((!"".equals(jgvKezdDatTol.getDateStr())) && (!"".equals(jgvKezdDatIg.getDateStr())))
			sb.append(" and bszj_tools.datum(bdh.jogosultsag_kezdet) between to_date('" + sqlLiteral(jgvKezdDatTol.getDateStr())
				+ "','yyyy.mm.dd') and to_date('" + sqlLiteral(jgvKezdDatIg.getDateStr()) + "','yyyy.mm.dd') ");
		if (FVRadioButton.isSelected())
		{
			sb.append(" and mjf.statusz = 'FV' ");
			elintezveButton.setEnabled(true);
			indoklastMegtekintButton.setEnabled(false);
		}
		if (FKRadioButton.isSelected())
		{
			sb.append(" and mjf.statusz = 'FK' ");
			elintezveButton.setEnabled(false);
			indoklastMegtekintButton.setEnabled(true);
		}
		return sb.toString();
	}

	/**
	 * Doubles single quotes so a value stays inside its SQL string literal: a'b becomes a''b. Null
	 * is returned unchanged.
	 */
	private static String sqlLiteral(String s)
	{
		return s == null ? s : s.replaceAll("'", "''");
	}

	private void createkataUzenetekModel()
	{
		// Nine internal names match the nine select columns in getSqlkataUzenetek, in the same
		// order.
		kataUzenetekModel.setInternalColumnNames(new String[]
		{
			"LETREHOZAS_IDO", "TAJ_SZAM", "FOSZAM", "BEJELENTO_NEV", "JOGCIMKOD",
			"JOGOSULTSAG_KEZDET", "INDOKLAS", "ID", "STATUSZ"
		});
		// Seven headings are given for the first seven internal columns; ID at index 7 is still
		// read by clickElintezve through getValueAt.
		kataUzenetekModel.setColumnCount(7);
		kataUzenetekModel.addColumnName("Bekerülés dátum");
		kataUzenetekModel.addColumnName("TAJ szám");
		kataUzenetekModel.addColumnName("Iktatószám");
		kataUzenetekModel.addColumnName("Bejelentő neve");
		kataUzenetekModel.addColumnName("Jogcímkód");
		kataUzenetekModel.addColumnName("Jogosultság kezdet");
		kataUzenetekModel.addColumnName("Indoklás");
		kataUzenetekModel.setAllColumnClasses(Object.class);
		// Loads at most 1000 rows, in pages of 50.
		kataUzenetekModel.setMaxRows(1000);
		kataUzenetekModel.setPageSize(50);
		kataUzenetekModel.setQueryClient(new JdvQueryClient());
		// Registering this frame makes hitsLoaded run after each load of this model.
		kataUzenetekModel.addQueryListener(this);
	}

	private void initkataUzenetekTable()
	{
		// The frame must have at least one KeyListener, because element 0 is read and attached to
		// the table so keys pressed in the grid reach it.
		final KeyListener[] ls = getListeners(KeyListener.class);
		kataUzenetekTable.addKeyListener(ls[0]);
		kataUzenetekTable.getColumnModel().getColumn(0).setPreferredWidth(150);
		kataUzenetekTable.getColumnModel().getColumn(1).setPreferredWidth(90);
		kataUzenetekTable.getColumnModel().getColumn(2).setPreferredWidth(240);
		kataUzenetekTable.getColumnModel().getColumn(3).setPreferredWidth(200);
		kataUzenetekTable.getColumnModel().getColumn(4).setPreferredWidth(100);
		kataUzenetekTable.getColumnModel().getColumn(5).setPreferredWidth(150);
		kataUzenetekTable.getColumnModel().getColumn(6).setPreferredWidth(300);
		// With auto-resize off the widths add up to 1230 pixels, wider than the 800 pixel window,
		// so the grid scrolls horizontally.
		kataUzenetekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	public void actionPerformed(ActionEvent actionEvent)
	{
		// Commands are checked in order and the first match wins. Only these six buttons are
		// handled; any other command is just logged.
		String command = actionEvent.getActionCommand();
		log.info(command);
		if (command.equals(keresButton.getActionCommand()))
			clickKeres();
		else if (command.equals(buttonIlletekessegValtas.getActionCommand()))
			clickIlletekessegValtas();
		else if (command.equals(elintezveButton.getActionCommand()))
			clickElintezve();
		else if (command.equals(indoklastMegtekintButton.getActionCommand()))
			clickIndoklastMegtekint();
		else if (command.equals(nyomtatButton.getActionCommand()))
			clickNyomtat();
		else if (command.equals(bszjAdatokButton.getActionCommand()))
			clickTetelek();
	}

	public void hitsLoaded(JdvQueryEvent e)
	{
		// Removes the loading notice shown by clickKeres, then reports an empty result for this
		// model only.
		JdvMessage.clearMessage();
		if ((JdvQueryTableModel) e.getSource() == kataUzenetekModel)
		{
			if (kataUzenetekModel.getRowCount() == 0)
			{
				try
				{
					JdvMessage.infoMsg(this, "Nem található adat a megadott keresési feltételeknek megfelelően");
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}

	private void clickKeres()
	{
		// An empty TAJ means no TAJ filter. A non-empty one shorter than 9 characters is rejected:
		// "12345" (length 5) stops the search, while 9 digits pass. Longer input is not rejected
		// here.
		if (!("".equals(tajTextField.getText())) && tajTextField.getText().length() < 9)
		{
			JdvMessage.infoMsg(this, "A megadott TAJ szám nem megfelelő");
			return;
		}
		// The SQL is rebuilt every time, so the current fields and radio choice apply and select
		// and where are refreshed.
		kataUzenetekModel.setSql(getSqlkataUzenetek());
		JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
		kataUzenetekModel.loadHits();
	}

	private void clickTetelek()
	{

		// A row index of -1 means nothing is selected.
		selectedRow = kataUzenetekTable.getSelectedRow();
		if (selectedRow == -1)
			selectedRow = 0;
		// The TAJ of the selected row is stored before the child frame opens, so getTaj returns it
		// to that frame. If no row is selected, the first row is used.
		taj = (String) kataUzenetekModel.getValueAt(selectedRow, 1);
		// The child frame is created by class name and inherits this frame's operation.
		JdvFrame f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33");
		f.setOperation(getOperation());
		f.setVisible(true);
	}

	private void clickNyomtat()
	{
		// Exports the last search as CSV through BSZJ_80, passing select and where, a report name
		// and this frame's name.
		BSZJ_80 f = new BSZJ_80();
		StringBuffer buff = new StringBuffer();
		buff.append(select);
		f.csvIndit(buff.toString(), where, "MEGALL_FIGYELOZTETETT_LEKERDEZES", "BSZJ2601", true, null);
	}

	/**
	 * Only unlocks the county combo; the new county takes effect on the next search.
	 */
	public void clickIlletekessegValtas()
	{
		if (!megyekodComboBox.isEnabled())
			megyekodComboBox.setEnabled(true);
	}

	public String getMegyekod()
	{
		// Returns null when nothing is selected, the row has no id, or the country row is chosen.
		// In each of these cases setWhere adds no county condition.
		JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
		if (row != null && row.getId() != null)
			return row.getId().equals(ORSZAGOS_ADATOK[1]) ? null : row.getId().toString();
		return null;
	}

	private void clickElintezve()
	{
		// A selected row is required, because the record id comes from that row.
		if (kataUzenetekTable.getSelectedRow() == -1)
		{
			JdvMessage.infoMsg(this, "Nincs kiválasztott sor");
			return;
		}
		String indoklas = (String) kataUzenetekModel.getValueAt(kataUzenetekTable.getSelectedRow(), 6);
		elintezveButton.setEnabled(false);
		// Hidden column 7 holds the record id, read as a BigDecimal.
		BigDecimal id = (BigDecimal) kataUzenetekModel.getValueAt(kataUzenetekTable.getSelectedRow(), 7);
		try
		{
			// The dialog is opened in edit mode for this id, to record why the case is settled.
			BSZJ2601_1 indokolasDialog =
				(BSZJ2601_1) createChildDialog("pelrerio.ta2.bszj2601.client.BSZJ2601_1", true);
			indokolasDialog.szerkesztesreMegnyit();
			indokolasDialog.setId(id);
			indokolasDialog.setValues();
			indokolasDialog.setVisible(true);
			JdvMessage.showMessage(this, "          Kis türelmet kérek!          ");
			JdvMessage.clearMessage();
		}
		catch (Exception jbe)
		{
			JdvMessage.clearMessage();
			JdvMessage.errorMsg(this, jbe.getMessage());
		}
		// Re-enables the button and searches again, whether or not the dialog failed, so the list
		// shows the current status.
		elintezveButton.setEnabled(true);
		clickKeres();
	}

	/**
	 * View-only counterpart of clickElintezve: it shows the stored reason from column 6 and does
	 * not search again.
	 */
	private void clickIndoklastMegtekint()
	{
		if (kataUzenetekTable.getSelectedRow() == -1)
		{
			JdvMessage.infoMsg(this, "Nincs kiválasztott sor");
			return;
		}
		String indoklas = (String) kataUzenetekModel.getValueAt(kataUzenetekTable.getSelectedRow(), 6);
		elintezveButton.setEnabled(false);
		try
		{
			BSZJ2601_1 indokolasDialog =
				(BSZJ2601_1) createChildDialog("pelrerio.ta2.bszj2601.client.BSZJ2601_1", true);
			// Here the reason text goes to the dialog instead of an id.
			indokolasDialog.setIndokolas(indoklas);
			indokolasDialog.csakMegtekint();
			indokolasDialog.setValues();
			indokolasDialog.setVisible(true);
		}
		catch (Exception jbe)
		{
			JdvMessage.clearMessage();
			JdvMessage.errorMsg(this, jbe.getMessage());
		}
		elintezveButton.setEnabled(true);
	}

	public void valueChanged(ListSelectionEvent e)
	{
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
	}

	private boolean validFrame()
	{
		try
		{
			// True only when the TAJ field holds text; any exception is shown and gives false.
			if (!("".equals(tajTextField.getText())))
				return true;
			return false;
		}
		catch (Exception jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString());
			return false;
		}
	}

	/**
	 * When opened from BSZJ74 or BSZJ74_2, takes that frame's TAJ and locks the field; any other
	 * parent leaves the field as it is. The TAJ filter applies from the next search.
	 */
	public void setValues()
	{
		Object o = getParentFrame();
		if (o instanceof BSZJ74)
		{
			BSZJ74 f = (BSZJ74) o;
			tajTextField.setText(f.getTaj());
			tajTextField.setEnabled(false);
		}
		else if (o instanceof BSZJ74_2)
		{
			BSZJ74_2 f = (BSZJ74_2) o;
			tajTextField.setText(f.getTaj());
			tajTextField.setEnabled(false);
		}
	}

	/**
	 * Read by the frame opened in clickTetelek. It is null until that method has run.
	 */
	public String getTaj()
	{
		return taj;
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JdvRadioButton FKRadioButton;
	private JdvRadioButton FVRadioButton;
	private JdvPanel adatPanel;
	private JdvDatePanel bejelDatIg;
	private JdvLabel bejelDatIgLabel;
	private JdvLabel bejelDatLabel;
	private JdvDatePanel bejelDatTol;
	private JdvLabel bejelDatTolLabel;
	private JdvButton bszjAdatokButton;
	private ButtonGroup buttonGroup1;
	private JdvButton buttonIlletekessegValtas;
	private JdvPanel buttonPanel;
	private JdvButton elintezveButton;
	private JdvPanel felsoPanel;
	private JdvPanel foPanel;
	private JdvScrollPane gridScrollPane;
	private JdvButton indoklastMegtekintButton;
	private JSeparator jSeparator2;
	private JdvLabel jdvLabel2;
	private JdvLabel jdvLabel8;
	private JdvDatePanel jgvKezdDatIg;
	private JdvLabel jgvKezdDatIgLabel;
	private JdvDatePanel jgvKezdDatTol;
	private JdvLabel jgvKezdDatTolLabel;
	private JdvLabel jogviszonyLabel;
	private JdvTable kataUzenetekTable;
	private JdvButton keresButton;
	private JdvButtonKilep kilepButton;
	/**
	 * Its first row is the whole-country row inserted by initMegyekodComboBox.
	 */
	private JdvQueryComboBox megyekodComboBox;
	private JdvLabel megyekodLabel;
	private JdvButtonVissza nyomtatButton;
	private JdvStatusBarPanel statusBarPanel;
	private JdvLabel tajLabel;
	private JdvTextField tajTextField;
	// End of variables declaration//GEN-END:variables

}

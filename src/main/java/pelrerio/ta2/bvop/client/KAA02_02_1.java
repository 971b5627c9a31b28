/*
 * A Swing frame for matching BVOP rows of one file by hand against the TAJ register. When the
 * window opens, startLoad queries the file's unmatched rows into bvopModel. Selecting a row fills
 * the read-only fields, runs a person search and loads up to ten TAJ hits into tajModel;
 * hitsLoaded then enables or disables the buttons. The buttons assign the selected TAJ to the row,
 * create a new person with a new TAJ, mark the row as not identifiable, or open a search or detail
 * frame. After each status change, bvopModelRemoveSelectedRow drops the row and selects the next
 * one, which triggers the next search.
 */
package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bvop.ErvenytelenRec;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;
import pelrerio.ta2.taj101.NevAdatPuffer;
import pelrerio.ta2.taj101.NyilvAdatPuffer;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;
import pelrerio.ta2.tajszam.TajTeljesCimInfo;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * BVOP kerdesek kezi azonositasa.
 *
 */

public class KAA02_02_1 extends JdvFrame implements ActionListener, JdvQueryListener, ListSelectionListener, SzemelyReszletesAdatFrissitesInterface {

	/**
	 * Used only for error logging in the handlers that catch exceptions.
	 */
	private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(KAA02_02_1.class);

	/**
	 * Holds the TAJ hits for the selected BVOP row: nine visible columns out of twelve internal
	 * ones; the hidden "id", "sortipus" and "ervenytelen" values are read by the interface getters
	 * near the end.
	 */
	private JdvQueryTableModel tajModel = new JdvQueryTableModel();
	/**
	 * Holds the text last built by getBvopSql.
	 */
	private String bvopSelect = "";
	/**
	 * Holds the file's BVOP rows; only seven columns are shown, but every selected column can be
	 * read by name through getStringFromBvop and getValueFromBvop.
	 */
	private JdvQueryTableModel bvopModel = new JdvQueryTableModel();
	private BvopBfClient bvopClient = new BvopBfClient();
	/**
	 * Null until setBvopFjlId is called. Set it between construction and showing the window,
	 * because startLoad runs on windowOpened and concatenates this value into the query.
	 */
	private JdvNumber bvopFjlId = null;
	/**
	 * Starts empty, so by default the validity-change document text built in clickAzonosit ends
	 * with " / " and nothing after it.
	 */
	private String dokNeve = "";
	/**
	 * The four buffers below are rebuilt by the feltoltes methods on each new-entrant click and
	 * passed to szemelyFelvitel in a parameter vector.
	 */
	private NevAdatPuffer nevAdatPuffer = new NevAdatPuffer();
	private TajTeljesCimInfo inputLakcim = new TajTeljesCimInfo();
	private TajTeljesCimInfo inputTartCim = new TajTeljesCimInfo();
	private NyilvAdatPuffer nyilvAdatPuffer = new NyilvAdatPuffer();
	private TajSzemelyInterfaceClient szemelyClient = new TajSzemelyInterfaceClient();
	private SzemelyKeresesClient kereses = new SzemelyKeresesClient();

	/**
	 * The models are built before initComponents because the tables are bound to them there, and
	 * afterInitComponents sets widths on columns that exist only once the column counts have been
	 * set.
	 */
	public KAA02_02_1() {
		createTajModel();
		createBvopModel();
		initComponents();
		afterInitComponents();
	}

	private pelrerio.jdvt.gui.JdvPanel foPanel;
	private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
	private pelrerio.jdvt.gui.JdvConstField szulNevConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
	private pelrerio.jdvt.gui.JdvConstField szulUtonev1ConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
	private pelrerio.jdvt.gui.JdvConstField szulUtonev2ConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
	private pelrerio.jdvt.gui.JdvConstField nemConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
	private pelrerio.jdvt.gui.JdvConstField viseltNevConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
	private pelrerio.jdvt.gui.JdvConstField viseltUtonev1ConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
	private pelrerio.jdvt.gui.JdvConstField viseltUtonev2ConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
	private pelrerio.jdvt.gui.JdvConstField anyjaVeznevConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel10;
	private pelrerio.jdvt.gui.JdvConstField anyjaUtonev1ConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel11;
	private pelrerio.jdvt.gui.JdvConstField anyjaUtonev2ConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel12;
	private pelrerio.jdvt.gui.JdvConstField szulHelyConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel13;
	private pelrerio.jdvt.gui.JdvConstField szulDatumConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel14;
	private pelrerio.jdvt.gui.JdvConstField allampolgarsagkodConstField;
	private pelrerio.jdvt.gui.JdvConstField allampolgarsagConstField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel15;
	private pelrerio.jdvt.gui.JdvButton keresButton;
	private pelrerio.jdvt.gui.JdvButton nemazonosithatoButton;
	private pelrerio.jdvt.gui.JdvScrollPane tajScrollPane;
	private pelrerio.jdvt.gui.JdvTable tajTable;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel16;
	private pelrerio.jdvt.gui.JdvButton reszletesadatokButton;
	private pelrerio.jdvt.gui.JdvButton azonositButton;
	private pelrerio.jdvt.gui.JdvButton ujbelepoButton;
	private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;
	private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
	private pelrerio.jdvt.gui.JdvScrollPane bvopScrollPane;
	private pelrerio.jdvt.gui.JdvTable bvopTable;

// <editor-fold defaultstate="collapsed" desc=" Generated Code "> 
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		foPanel = new pelrerio.jdvt.gui.JdvPanel();
		jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
		szulNevConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
		szulUtonev1ConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
		szulUtonev2ConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
		nemConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
		viseltNevConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
		viseltUtonev1ConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
		viseltUtonev2ConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel9 = new pelrerio.jdvt.gui.JdvLabel();
		anyjaVeznevConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel10 = new pelrerio.jdvt.gui.JdvLabel();
		anyjaUtonev1ConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel11 = new pelrerio.jdvt.gui.JdvLabel();
		anyjaUtonev2ConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel12 = new pelrerio.jdvt.gui.JdvLabel();
		szulHelyConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel13 = new pelrerio.jdvt.gui.JdvLabel();
		szulDatumConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel14 = new pelrerio.jdvt.gui.JdvLabel();
		allampolgarsagkodConstField = new pelrerio.jdvt.gui.JdvConstField();
		allampolgarsagConstField = new pelrerio.jdvt.gui.JdvConstField();
		jdvLabel15 = new pelrerio.jdvt.gui.JdvLabel();
		keresButton = new pelrerio.jdvt.gui.JdvButton();
		nemazonosithatoButton = new pelrerio.jdvt.gui.JdvButton();
		tajScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
		tajTable = new pelrerio.jdvt.gui.JdvTable();
		jdvLabel16 = new pelrerio.jdvt.gui.JdvLabel();
		reszletesadatokButton = new pelrerio.jdvt.gui.JdvButton();
		azonositButton = new pelrerio.jdvt.gui.JdvButton();
		ujbelepoButton = new pelrerio.jdvt.gui.JdvButton();
		visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
		helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
		bvopScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
		bvopTable = new pelrerio.jdvt.gui.JdvTable();
		jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();

		setTitle("BVOP k\u00e9rd\u00e9sek k\u00e9zi azonos\u00edt\u00e1sa");
		setName("KAA02_02_1");
		// Loading is deferred to window open so the caller can supply the file id with
		// setBvopFjlId after construction.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});

		// A null layout with absolute bounds; every component below is positioned by setBounds
		// inside an 800 by 550 panel.
		foPanel.setPreferredSize(new java.awt.Dimension(800, 550));
		foPanel.setLayout(null);

		jdvLabel1.setText("A kiv\u00e1lasztott BVOP k\u00e9rd\u00e9s");
		jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		foPanel.add(jdvLabel1);
		jdvLabel1.setBounds(10, 6, 220, 19);

		jdvLabel2.setText("Sz\u00fclet\u00e9si vezet\u00e9kn\u00e9v");
		foPanel.add(jdvLabel2);
		jdvLabel2.setBounds(10, 30, 131, 19);

		foPanel.add(szulNevConstField);
		szulNevConstField.setBounds(10, 50, 230, 25);

		jdvLabel3.setText("Ut\u00f3n\u00e9v1");
		foPanel.add(jdvLabel3);
		jdvLabel3.setBounds(250, 30, 52, 19);

		foPanel.add(szulUtonev1ConstField);
		szulUtonev1ConstField.setBounds(250, 50, 230, 25);

		jdvLabel4.setText("Ut\u00f3n\u00e9v2");
		foPanel.add(jdvLabel4);
		jdvLabel4.setBounds(490, 30, 52, 19);

		foPanel.add(szulUtonev2ConstField);
		szulUtonev2ConstField.setBounds(490, 50, 230, 25);

		jdvLabel5.setText("Neme");
		foPanel.add(jdvLabel5);
		jdvLabel5.setBounds(730, 30, 36, 19);

		foPanel.add(nemConstField);
		nemConstField.setBounds(730, 50, 55, 25);

		jdvLabel6.setText("Viselt vezet\u00e9kn\u00e9v");
		foPanel.add(jdvLabel6);
		jdvLabel6.setBounds(10, 75, 109, 19);

		foPanel.add(viseltNevConstField);
		viseltNevConstField.setBounds(10, 95, 230, 25);

		jdvLabel7.setText("Viselt ut\u00f3n\u00e9v1");
		foPanel.add(jdvLabel7);
		jdvLabel7.setBounds(250, 75, 89, 19);

		foPanel.add(viseltUtonev1ConstField);
		viseltUtonev1ConstField.setBounds(250, 95, 230, 25);

		jdvLabel8.setText("Viselt ut\u00f3n\u00e9v2");
		foPanel.add(jdvLabel8);
		jdvLabel8.setBounds(490, 75, 89, 19);

		foPanel.add(viseltUtonev2ConstField);
		viseltUtonev2ConstField.setBounds(490, 95, 230, 25);

		jdvLabel9.setText("Anyja vezet\u00e9kn\u00e9v");
		foPanel.add(jdvLabel9);
		jdvLabel9.setBounds(10, 120, 110, 19);

		foPanel.add(anyjaVeznevConstField);
		anyjaVeznevConstField.setBounds(10, 140, 230, 25);

		jdvLabel10.setText("Anyja ut\u00f3n\u00e9v1");
		foPanel.add(jdvLabel10);
		jdvLabel10.setBounds(250, 120, 90, 19);

		foPanel.add(anyjaUtonev1ConstField);
		anyjaUtonev1ConstField.setBounds(250, 140, 230, 25);

		jdvLabel11.setText("Anyja ut\u00f3n\u00e9v2");
		foPanel.add(jdvLabel11);
		jdvLabel11.setBounds(490, 120, 90, 19);

		foPanel.add(anyjaUtonev2ConstField);
		anyjaUtonev2ConstField.setBounds(490, 140, 230, 25);

		jdvLabel12.setText("Sz\u00fclet\u00e9si hely");
		foPanel.add(jdvLabel12);
		jdvLabel12.setBounds(10, 165, 86, 19);

		foPanel.add(szulHelyConstField);
		szulHelyConstField.setBounds(10, 185, 230, 25);

		jdvLabel13.setText("Sz\u00fclet\u00e9si d\u00e1tum");
		foPanel.add(jdvLabel13);
		jdvLabel13.setBounds(250, 165, 99, 19);

		foPanel.add(szulDatumConstField);
		szulDatumConstField.setBounds(250, 185, 230, 25);

		jdvLabel14.setText("\u00c1llampolg\u00e1rs\u00e1g");
		foPanel.add(jdvLabel14);
		jdvLabel14.setBounds(490, 165, 97, 19);

		foPanel.add(allampolgarsagkodConstField);
		allampolgarsagkodConstField.setBounds(490, 185, 35, 25);

		foPanel.add(allampolgarsagConstField);
		allampolgarsagConstField.setBounds(530, 185, 255, 25);

		jdvLabel15.setText("Tal\u00e1latok a TAJ nyiv\u00e1ntart\u00e1sban");
		jdvLabel15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		foPanel.add(jdvLabel15);
		jdvLabel15.setBounds(10, 220, 260, 19);

		keresButton.setMnemonic('K');
		keresButton.setText("Keres");
		// All five action buttons share this frame as listener; actionPerformed tells them apart
		// by comparing action commands.
		keresButton.addActionListener(this);
		foPanel.add(keresButton);
		keresButton.setBounds(540, 214, 80, 25);

		nemazonosithatoButton.setMnemonic('N');
		nemazonosithatoButton.setText("Nem azonos\u00edthat\u00f3");
		nemazonosithatoButton.addActionListener(this);
		foPanel.add(nemazonosithatoButton);
		nemazonosithatoButton.setBounds(625, 214, 160, 25);

		tajTable.setModel(tajModel);
		// Auto-resize is off so the nine preferred widths take effect: they add up to 1070 pixels,
		// more than the 775-pixel scroll pane, so the table scrolls sideways.
		tajTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		tajScrollPane.setViewportView(tajTable);

		foPanel.add(tajScrollPane);
		tajScrollPane.setBounds(10, 242, 775, 120);

		jdvLabel16.setText("BVOP nem azonos\u00edtott k\u00e9rd\u00e9sei");
		jdvLabel16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		foPanel.add(jdvLabel16);
		jdvLabel16.setBounds(10, 377, 250, 19);

		reszletesadatokButton.setMnemonic('R');
		reszletesadatokButton.setText("R\u00e9szletes adatok");
		reszletesadatokButton.addActionListener(this);
		foPanel.add(reszletesadatokButton);
		reszletesadatokButton.setBounds(295, 370, 140, 25);

		azonositButton.setMnemonic('A');
		azonositButton.setText("Azonos\u00edt");
		azonositButton.addActionListener(this);
		foPanel.add(azonositButton);
		azonositButton.setBounds(440, 370, 90, 25);

		ujbelepoButton.setMnemonic('B');
		ujbelepoButton.setText("\u00daj bel\u00e9p\u0151");
		ujbelepoButton.addActionListener(this);
		foPanel.add(ujbelepoButton);
		ujbelepoButton.setBounds(535, 370, 100, 25);

		foPanel.add(visszaButton);
		visszaButton.setBounds(640, 370, 70, 25);

		foPanel.add(helpButton);
		helpButton.setBounds(715, 370, 70, 25);

		bvopTable.setModel(bvopModel);
		// The BVOP table keeps the default resize mode; its seven widths add up to 760 pixels,
		// which fits the 775-pixel pane.
		bvopScrollPane.setViewportView(bvopTable);

		foPanel.add(bvopScrollPane);
		bvopScrollPane.setBounds(10, 400, 775, 125);

		getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);
		getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// Centres an 800 by 600 window. For example, on a 1920 by 1080 screen it is placed at x
		// 560, y 240.
		setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
	}//GEN-END:initComponents

	private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
		startLoad();
	}//GEN-LAST:event_formWindowOpened
// </editor-fold>

	private void afterInitComponents() {
		// key event
		KeyListener ls[] = getListeners(KeyListener.class);
		// Takes the frame's first registered key listener and also attaches it to the BVOP table.
		// This assumes at least one key listener is registered on the frame; otherwise index 0
		// throws.
		bvopTable.addKeyListener(ls[0]);

		// select model listener
		bvopTable.getSelectionModel().addListSelectionListener(this);

		setTajTableColumnsPreferredWidth();
		setBvopTableColumnsPreferredWidth();

		jdvStatusBarPanel.setFrame(getName());
		// Both tables are registered with the status bar panel.
		jdvStatusBarPanel.registerJTable(bvopTable);
		jdvStatusBarPanel.registerJTable(tajTable);

		bvopTable.setEnabled(true);
		tajTable.setEnabled(true);

	}

	/**
	 * Widths for the nine visible TAJ columns; column 7 is "Neme" and gets its own renderer.
	 */
	private void setTajTableColumnsPreferredWidth()
	{
		tajTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		tajTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		tajTable.getColumnModel().getColumn(2).setPreferredWidth(120);
		tajTable.getColumnModel().getColumn(3).setPreferredWidth(160);
		tajTable.getColumnModel().getColumn(4).setPreferredWidth(120);
		tajTable.getColumnModel().getColumn(5).setPreferredWidth(140);
		tajTable.getColumnModel().getColumn(6).setPreferredWidth(160);
		tajTable.getColumnModel().getColumn(7).setPreferredWidth(70);
		tajTable.getColumnModel().getColumn(8).setPreferredWidth(100);

		// Neme renderer
		DefaultTableCellRenderer nemeRenderer = new DefaultTableCellRenderer() {
			protected void setValue(Object value) {
				setText((value == null) ? "" : nemeMegnevezes(value.toString()));
			}
		};

		tajTable.getColumnModel().getColumn(7).setCellRenderer(nemeRenderer);
	}

	/**
	 * Widths for the seven visible BVOP columns; column 6 is "Neme".
	 */
	private void setBvopTableColumnsPreferredWidth()
	{
		bvopTable.getColumnModel().getColumn(0).setPreferredWidth(120);
		bvopTable.getColumnModel().getColumn(1).setPreferredWidth(120);
		bvopTable.getColumnModel().getColumn(2).setPreferredWidth(120);
		bvopTable.getColumnModel().getColumn(3).setPreferredWidth(120);
		bvopTable.getColumnModel().getColumn(4).setPreferredWidth(120);
		bvopTable.getColumnModel().getColumn(5).setPreferredWidth(100);
		bvopTable.getColumnModel().getColumn(6).setPreferredWidth(60);

		// Neme renderer
		DefaultTableCellRenderer nemeRenderer = new DefaultTableCellRenderer() {
			protected void setValue(Object value) {
				setText((value == null) ? "" : nemeMegnevezes(value.toString()));
			}
		};

		// Same code-to-label renderer as in the TAJ table.
		bvopTable.getColumnModel().getColumn(6).setCellRenderer(nemeRenderer);

	}

	public void setBvopFjlId(JdvNumber bvopFjlId) {
		this.bvopFjlId = bvopFjlId;
	}

	public JdvNumber getBvopFjlId() {
		return bvopFjlId;
	}

	// az ervenyesseg-valtozas dokumentumaban jelenik meg
	public void setDokNeve(String dokNeve) {
		this.dokNeve = dokNeve;
	}

	public String getDokNeve() {
		return dokNeve;
	}

	/**
	 * Selects only rows of the current file whose STATUSZ is null or '3'. The scalar subquery adds
	 * the country name for the ALLPOLG code as ALLAMPOLGARSAG. For a file id of 42 the condition
	 * reads "FJL_ID=42 and (STATUSZ is null or STATUSZ='3')".
	 */
	private String getBvopSql() {
		 
		bvopSelect = "select SZULNEV1, SZULNEV2, ANYNEV1, ANYNEV2, SZULHELY, SZULIDO, NEM, SZULNEV3, ANYNEV3, FERJNEV1, FERJNEV2, FERJNEV3, ALLPOLG, DOKAZON, ID, STATUSZ, JOGCKOD, FOGVDAT, " +
					"(select NEV from TAJ_KOD_ORSZAGOK where ISO_SZAMKOD=TAJ_WBT_BVOP.ALLPOLG) as ALLAMPOLGARSAG from TAJ_WBT_BVOP where FJL_ID="+bvopFjlId+" and (STATUSZ is null or STATUSZ='3')";

		return bvopSelect;
	}

	private void createBvopModel() {
		// The 19 internal names follow the select list of getBvopSql in the same order; the name
		// lookups elsewhere in this class use these names.
		bvopModel.setInternalColumnNames(new String[] {"SZULNEV1", "SZULNEV2", "ANYNEV1", "ANYNEV2", "SZULHELY",  "SZULIDO", "NEM", "SZULNEV3", "ANYNEV3",
			"FERJNEV1","FERJNEV2","FERJNEV3", "ALLPOLG", "DOKAZON","ID","STATUSZ","JOGCKOD","FOGVDAT","ALLAMPOLGARSAG"
		});
		// Only the first seven internal columns are visible; the other twelve stay hidden but can
		// still be read by name.
		bvopModel.setColumnCount(7);
		bvopModel.addColumnName("Sz\u00fcl.vez.n\u00e9v");
		bvopModel.addColumnName("Sz\u00fcl.ut\u00f3n\u00e9v");
		bvopModel.addColumnName("Anyja vez.n\u00e9v");
		bvopModel.addColumnName("Anyja ut\u00f3n\u00e9v");
		bvopModel.addColumnName("Sz\u00fcl.hely");
		bvopModel.addColumnName("Sz\u00fcl.d\u00e1tum");
		bvopModel.addColumnName("Neme");
		bvopModel.setAllColumnClasses(Object.class);
		// At most 2000 rows, fetched in pages of 1000.
		bvopModel.setMaxRows(2000);
		bvopModel.setPageSize(1000);
		bvopModel.setQueryClient(new JdvQueryClient());
		bvopModel.addQueryListener(this);
	}

	private void createTajModel() {
		// The twelve names follow the select list built in getTajSelect(String[]) in the same
		// order; "sortipus" is the constant 0 column.
		tajModel.setInternalColumnNames(new String[]{"adatforras", "tajszam", "tajervenyesseg", "szuletesinev",
					"szuletesidatum", "szuletesihely", "anyjaneve", "neme", "hibastatusz", "id", "sortipus", "ervenytelen"
				});
		tajModel.setColumnCount(9);
		tajModel.addColumnName("Adatforr\u00e1s");
		tajModel.addColumnName("TAJ sz\u00e1m");
		tajModel.addColumnName("TAJ \u00e9rv\u00e9nyess\u00e9g");
		tajModel.addColumnName("Sz\u00fclet\u00e9si n\u00e9v");
		tajModel.addColumnName("Sz\u00fclet\u00e9si d\u00e1tum");
		tajModel.addColumnName("Sz\u00fclet\u00e9si hely");
		tajModel.addColumnName("Anyja neve");
		tajModel.addColumnName("Neme");
		tajModel.addColumnName("Hiba st\u00e1tusz");
		tajModel.setAllColumnClasses(Object.class);
		// The model allows 100 rows, but the query itself asks for no more than ten.
		tajModel.setMaxRows(100);
		tajModel.setPageSize(50);
		tajModel.setQueryClient(new JdvQueryClient());
		tajModel.addQueryListener(this);
	}

	/**
	 * Asks the person search for the TAJ numbers that match the selected BVOP row. Empty name
	 * parts become "_ISMERETLEN_" so that each search argument holds some text. Any failure,
	 * including an unparsable birth date, is shown to the user and returns "".
	 */
	private String getTajSelect() {
		String[] azonositok = null;
		try {
			azonositok = kereses.talalatiLista(
				csereIsmeretlen(getSzulVezNev()),
				csereIsmeretlen(getSzulUtoNev1()),
				trimSzulHely(csereIsmeretlen(getSzulHely())),
				new JdvDate(getSzulIdo()),
				csereIsmeretlen(getAnyjaVezNev()),
				csereIsmeretlen(getAnyjaUtoNev1()),
				getNeme()
			);
		} catch (Exception exc) {
			log.error("getTajSelect() hiba :"+exc);
			JdvMessage.errorMsg(this,"Személy keresés hiba : "+exc.toString());
			return "";
		}
		// The found identifiers go to the overload; a null array turns into an empty string, which
		// synchronizeTajModel treats as "no hits".
		return getTajSelect(azonositok);
	}

	/**
	 * Quotes each identifier, doubles any embedded single quote and joins them with commas; for
	 * example {"123", "4'5"} becomes "'123','4''5'". A null or empty array gives "" and no query.
	 * A null element goes through String.valueOf and becomes the quoted text 'null'.
	 */
	public String getTajSelect(String[] azonositok) {
		String azonositoLista = "";
		if (azonositok != null) {
			for (int i=0; i< azonositok.length; i++) {
				azonositoLista = azonositoLista + "'"+ idezojelDuplazas(String.valueOf(azonositok[i])) + "',";
			}
			if (azonositoLista.length()>0) {
				// Removes the trailing comma left by the loop.
				azonositoLista = azonositoLista.substring(0, azonositoLista.length() -1);
			}
		}
		if (azonositoLista.length() == 0) {
			// nincs nevkulcsra TAJ:
			return "";
		}

		String szemelySelect = "select k.megnevezes";
			szemelySelect = szemelySelect + ", s.taj";
			// Validity text: when ervenytelen is null, approval state 1 shows "marked for
			// invalidation", anything else "valid"; when it is set, approval state 1 shows "marked
			// for revalidation", anything else "invalid".
			szemelySelect = szemelySelect + ", decode(s.ervenytelen, null, decode(s.jovahagyas_allapot, 1, '\u00c9rv\u00e9nytelen\u00edt\u00e9sre kijel\u00f6lt', '\u00c9rv\u00e9nyes'), decode(s.jovahagyas_allapot, 1, '\u00dajra\u00e9rv\u00e9nyes\u00edt\u00e9sre kijel\u00f6lt', '\u00c9rv\u00e9nytelen'))";
			szemelySelect = szemelySelect + ", TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat) ||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat1)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat2)";
			szemelySelect = szemelySelect + ", s.szuletes_datum";
			szemelySelect = szemelySelect + ", TAJ_KOD.ETELEPULES_DK(s.etp_id_szul)";
			szemelySelect = szemelySelect + ", TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_anyja1)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_anyja2)";
			szemelySelect = szemelySelect + ", s.neme";
			// Error status: for rows with hibas_sor 'I', the codes '!', '8' and '9' become '0',
			// '3' and '2', the maximum over the SZM errors of this row is taken, and '0', '2' and
			// '3' are turned into labels. Rows without 'I' are shown as not faulty.
			szemelySelect = szemelySelect + ", decode(s.hibas_sor, 'I', decode((select max(decode(h2.hiba_statusz, '!', '0', '8', '3', '9', '2', h2.hiba_statusz)) from taj_hib_hibak h2, krt_kodtarak k2 where h2.hiba_hely='SZM' and h2.sor_id=s.id), '0', 'Nem hib\u00e1s', '2', 'Hib\u00e1s', '3', 'Jav\u00edt\u00e1s megkezdve'), 'Nem hib\u00e1s')";
			szemelySelect = szemelySelect + ", s.id";
			// The constant 0 fills the hidden "sortipus" column read by getSorTipus.
			szemelySelect = szemelySelect + ", 0"; // sortipus
			szemelySelect = szemelySelect + ", s.ervenytelen";
			szemelySelect = szemelySelect + " from taj_szm_szemelyek s, krt_kodtarak k";
			// The outer join keeps persons whose data source has no code in that code group; the
			// description is then null.
			szemelySelect = szemelySelect + " where k.kod (+)=s.adatforras ";
			szemelySelect = szemelySelect + " and k.kcs_kodcsoport (+)='SZEM\u00c9LY ADATFORR\u00c1S TAJ'";
			szemelySelect = szemelySelect + " and s.taj in (" + azonositoLista + ")";
			// The query returns at most ten rows.
			szemelySelect = szemelySelect + " and rownum<=10 ";
			szemelySelect = szemelySelect + " order by s.taj";
		return szemelySelect;
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal: O'B becomes
	 * O''B. The extra 8 characters of capacity leave room for a few doublings without the buffer
	 * growing.
	 */
	private static String idezojelDuplazas(String text) {
		StringBuffer buff = new StringBuffer(text.length() + 8);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'') {
				buff.append('\'');
			}
			buff.append(c);
		}
		return buff.toString();
	}

	/**
	 * Null, empty or blank text becomes "_ISMERETLEN_"; any other text comes back unchanged and is
	 * not trimmed.
	 */
	private String csereIsmeretlen(String text) {
		if (text == null || text.trim().length()==0) {
			return "_ISMERETLEN_";
		}
		else {
			return text;
		}
	}

	/**
	 * Keeps the text before the first space, so "Szeged II." gives "Szeged". A space at index 0 is
	 * ignored, so " X" comes back unchanged. A null argument throws; callers pass the result of
	 * csereIsmeretlen, which is never null.
	 */
	public String trimSzulHely(String p_szulhely){
		String sz_hely = p_szulhely;
		int index = p_szulhely.indexOf(" ");
		if (index > 0)
		{
			sz_hely = p_szulhely.substring(0, index);
		}
		return sz_hely;
	}

	public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
		String command = actionEvent.getActionCommand();
		// Each branch compares the event's command with a button's action command; the first match
		// wins.
		if (command.equals(reszletesadatokButton.getActionCommand())) {
			clickReszletesAdatok();
		}
		else if (command.equals(ujbelepoButton.getActionCommand())) {
			clickUjBelepo();
		}
		else if (command.equals(azonositButton.getActionCommand())) {
			clickAzonosit();
		}
		else if (command.equals(keresButton.getActionCommand())) {
			clickKeres();
		}
		else if (command.equals(nemazonosithatoButton.getActionCommand())) {
			clickNemAzonosithato();
		}
	}

	// reszletes TAJ adatok mutatasa
	private void clickReszletesAdatok() {
		// Opens the detail frame as a child of this frame, in view mode for the current data.
		TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
		taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
		taj101_10.setVisible(true);
	}

	private void clickKeres() {
		// nevkulcs: szuletesi datum, kezdobetuk es nem
		StringBuffer buff = new StringBuffer(14);
		String txt = getSzulIdo();
		buff.append(txt.substring(0,4));
		buff.append(txt.substring(5,7));
		buff.append(txt.substring(8,10));
		buff.append(getElsoBetu(getSzulVezNev()));
		buff.append(getElsoBetu(getSzulUtoNev1()));
		buff.append(getElsoBetu(getAnyjaVezNev()));
		buff.append(getElsoBetu(getAnyjaUtoNev1()));
		buff.append(getElsoBetu(getSzulHely()));
		buff.append(getNeme());

		KAA02_02_2 kaa02_02_2 = (KAA02_02_2) createChildFrame("pelrerio.ta2.bvop.client.KAA02_02_2");
		kaa02_02_2.setNevkulcsTextField(buff.toString());
		kaa02_02_2.setVisible(true);
	}

	/**
	 * An empty or null part yields "_" so every later character of the key stays in its position.
	 */
	private String getElsoBetu(String txt){
		if (txt == null || txt.length()==0) {
			return "_";
		}
		else {
			return txt.substring(0,1);
		}
	}

	/**
	 * After confirmation the selected row gets status "7" with no TAJ and is removed from the
	 * grid. If the update throws, the row stays and the error is shown.
	 */
	private void clickNemAzonosithato() {
		if (JdvMessage.yesNo(this,"Biztos hogy a szem\u00e9ly nem azonos\u00edthat\u00f3 ?")) {
			try {
				bvopClient.updateStatuszTaj((JdvNumber)bvopModel.getValueAt(bvopTable.getSelectedRow(), "ID"), null, "7");
				bvopModelRemoveSelectedRow();
			}
			catch (Exception ex) {
				log.error("nemAzonosithato() hiba :" + ex);
				JdvMessage.errorMsg(this,"Hiba : " + ex.getMessage());
			}
		}
	}

	/**
	 * Removes the selected row and selects the row now at that position, or the previous one when
	 * the last row was removed. With 5 rows, removing index 4 leaves 4 rows, so index 3 is
	 * selected; removing index 2 keeps index 2. The new selection fires valueChanged, which loads
	 * the TAJ hits for that row.
	 */
	private void bvopModelRemoveSelectedRow() {

		int rowIndex = bvopTable.getSelectedRow();
		bvopModel.removeRow(rowIndex);
		rowIndex = (bvopModel.getRowCount()==rowIndex)?rowIndex-1:rowIndex;
		// -1 means the model is now empty: the TAJ hits are cleared, both tables and all action
		// buttons are disabled, and focus moves to the back button.
		if (rowIndex != -1) {
			bvopTable.getSelectionModel().setSelectionInterval(rowIndex,rowIndex);
			bvopTable.requestFocus();
		} else {
			// vegigment bvopModel-en:
			visszaButton.requestFocus();
			tajModel.clear();
			tajTable.setEnabled(false);
			bvopTable.setEnabled(false);
			reszletesadatokButton.setEnabled(false);
			azonositButton.setEnabled(false);
			ujbelepoButton.setEnabled(false);
			keresButton.setEnabled(false);
			nemazonosithatoButton.setEnabled(false);
		}
	}

	/**
	 * Assigns the selected TAJ to the selected BVOP row. An invalid TAJ with code "D" is refused;
	 * any other invalid code needs an extra confirmation and is revalidated before the row's
	 * status is set to "1".
	 */
	private void clickAzonosit() {

		String ervenytelen = getErvenytelen(); // null ha ervenyes		
		if (ervenytelen != null) {
			// ervenytelen
			String megnevezes = getErvenytelenMegn(ervenytelen);
			String figyelmeztetes = "A TAJ  '"+megnevezes+"'";
			figyelmeztetes = figyelmeztetes + "  okb\u00f3l \u00e9rv\u00e9nytelen";
			if (ervenytelen.equals("D")) {
				JdvMessage.infoMsg(this,figyelmeztetes+", nem lehet \u00fajra \u00e9rv\u00e9nyes\u00edteni !");
				return;
			}
			if (!JdvMessage.yesNo(this,figyelmeztetes+".  Biztosan \u00fajra \u00e9rv\u00e9nyes\u00edti ?")) {
				return;
			}
		}

		if (JdvMessage.yesNo(this,"Biztosan r\u00f6gz\u00edti?")) {
			try {
				// The TAJ number is read from the selected TAJ row before any update, so both
				// calls below use the same value.
				String tajSzam = (String)tajModel.getValueAt(tajTable.getSelectedRow(), "tajszam");
				if (ervenytelen != null) {
					// The BVOP row at the lowest selected index supplies the document data for the
					// validity change.
					int index = bvopTable.getSelectionModel().getMinSelectionIndex();

					ErvenytelenRec ervenytelenRec = new ErvenytelenRec();
					// ervenyes:
					ervenytelenRec.setErvenytelen(null);
					// FOGVDAT becomes the change date, and the document is "DOKAZON / dokNeve".
					// JOGCKOD "2771" gives document type "5", any other value "6"; approval state
					// "2" and data source "3" are fixed.
					ervenytelenRec.setErvenyvaltozasDatum(getStringFromBvop(index, "FOGVDAT"));
					ervenytelenRec.setErvenyvaltozasDok(getStringFromBvop(index, "DOKAZON") +" / " +getDokNeve());
					ervenytelenRec.setErvenyvaltozasDokTipus((getStringFromBvop(index, "JOGCKOD").equals("2771"))?"5":"6");
					ervenytelenRec.setJovahagyasAllapot("2");
					ervenytelenRec.setAdatforras("3");
					ervenytelenRec.setTaj(tajSzam);

					// The revalidation is sent before the status update; if the status update then
					// throws, this call has already been made and the row stays in the grid.
					bvopClient.updateErvenytelen(ervenytelenRec);
				}
				// Status "1" together with the chosen TAJ number.
				bvopClient.updateStatuszTaj((JdvNumber)bvopModel.getValueAt(bvopTable.getSelectedRow(), "ID"), tajSzam, "1");
				// grid frissites:
				bvopModelRemoveSelectedRow();
			}
			catch (Exception ex) {
				log.error("azonosit hiba :" + ex);
				JdvMessage.errorMsg(this,"Azonos\u00edt hiba!" + ex.getMessage());
			}
		}
	}

	/**
	 * Creates a new person from the selected BVOP row and records the returned TAJ number on the
	 * row with status "2". The vector positions 0 to 4 are the name buffer, the two address
	 * buffers, the registration buffer and "N".
	 */
	private void clickUjBelepo() {
		if (JdvMessage.yesNo(this,"Biztosan r\u00f6gz\u00edti?")) {
			Vector parameter = new Vector();
			// All four buffers are filled from the same row index, which is also the row whose ID
			// is updated.
			int rowIndex = bvopTable.getSelectionModel().getMinSelectionIndex();
			nevAdatPuffer = new NevAdatPuffer();
			feltoltesNevAdatPuffer(rowIndex);
			feltoltesInputLakcim(rowIndex);
			feltoltesInputTartCim(rowIndex);
			feltoltesNyilvAdatPuffer(rowIndex);
			parameter.add(0, nevAdatPuffer);
			parameter.add(1, inputLakcim);
			parameter.add(2, inputTartCim);
			parameter.add(3, nyilvAdatPuffer);
			parameter.add(4, "N");
			try {
				String ujTajSzam = szemelyClient.szemelyFelvitel(parameter);
				bvopClient.updateStatuszTaj((JdvNumber)bvopModel.getValueAt(rowIndex, "ID"), ujTajSzam, "2");
				// grid frissites:
				bvopModelRemoveSelectedRow();
			}
			catch (Exception ex) {
				log.error("Taj-felvitel hiba :" + ex);
				// The user sees only a generic message; the exception text goes to the log.
				JdvMessage.errorMsg(this,"Taj-felvitel hiba!");
			}
		}
	}

	/**
	 * Fills the name buffer from one BVOP row: NEV1, NEV2 and NEV3 hold the surname and the two
	 * given names for birth, mother and married names. Any "DR " or "DR. " prefix is removed and
	 * flagged in the matching Dr field.
	 */
	private void feltoltesNevAdatPuffer(int index) {
		nevAdatPuffer = new NevAdatPuffer();
		nevAdatPuffer.tajSzam = ""; // nem adjuk meg

		// getStringFromBvop turns nulls into "", which getDrHasznalat needs, since it calls
		// startsWith on every argument.
		nevAdatPuffer.szulDr = getDrHasznalat(
			getStringFromBvop(index, "SZULNEV1"),
			getStringFromBvop(index, "SZULNEV2"),
			getStringFromBvop(index, "SZULNEV3")
		);
		// Birth surname and first given name fall back to "_ISMERETLEN_"; the second given name
		// may stay null.
		nevAdatPuffer.szulVezNev = csereIsmeretlen(trimDrNevek(getValueFromBvop(index, "SZULNEV1")));
		nevAdatPuffer.szulUtoNev1 = csereIsmeretlen(trimDrNevek(getValueFromBvop(index, "SZULNEV2")));
		nevAdatPuffer.szulUtoNev2 = trimDrNevek(getValueFromBvop(index, "SZULNEV3"));
		// An unparsable or null birth date leaves szulIdo as the fresh buffer has it; the
		// exception is ignored.
		try {
			nevAdatPuffer.szulIdo = new JdvDate(getValueFromBvop(index, "SZULIDO"));
		}
		catch (Exception exx) {
		}
		// The place keeps only its first word, while the district is worked out by getKerulet from
		// the full column text.
		nevAdatPuffer.szulHely = trimSzulHely(csereIsmeretlen(getValueFromBvop(index, "SZULHELY")));
		nevAdatPuffer.szulKerulet = getKerulet(getStringFromBvop(index, "SZULHELY"));
		nevAdatPuffer.neme = getValueFromBvop(index, "NEM");
		nevAdatPuffer.csaladiAllapot = "1";

		nevAdatPuffer.anyjaDr = getDrHasznalat(
			getStringFromBvop(index, "ANYNEV1"),
			getStringFromBvop(index, "ANYNEV2"),
			getStringFromBvop(index, "ANYNEV3")
		);
		nevAdatPuffer.anyjaVezNev = csereIsmeretlen(trimDrNevek(getValueFromBvop(index, "ANYNEV1")));
		nevAdatPuffer.anyjaUtoNev1 = csereIsmeretlen(trimDrNevek(getValueFromBvop(index, "ANYNEV2")));
		nevAdatPuffer.anyjaUtoNev2 = trimDrNevek(getValueFromBvop(index, "ANYNEV3"));
		// For women, the name-use code comes from getNevhasznalatNoknel, which compares the raw
		// birth and married names, DR prefixes included.
		if (nevAdatPuffer.neme.equals("1")) { // ferfinal nincs nevhasznalat
			nevAdatPuffer.nevhasznalat = "1";
		}
		else {
			nevAdatPuffer.nevhasznalat = getNevhasznalatNoknel(
				getStringFromBvop(index, "SZULNEV1"),
				getStringFromBvop(index, "SZULNEV2"),
				getStringFromBvop(index, "SZULNEV3"),
				getStringFromBvop(index, "FERJNEV1"),
				getStringFromBvop(index, "FERJNEV2"),
				getStringFromBvop(index, "FERJNEV3")
			);
		}
		nevAdatPuffer.viseltDr = getDrHasznalat(
			getStringFromBvop(index, "FERJNEV1"),
			getStringFromBvop(index, "FERJNEV2"),
			getStringFromBvop(index, "FERJNEV3")
		);
		// Married names are cleaned of DR prefixes but are not replaced by "_ISMERETLEN_"; they
		// stay null when the column is null.
		nevAdatPuffer.viseltVezNev = trimDrNevek(getValueFromBvop(index, "FERJNEV1"));
		nevAdatPuffer.viseltUtoNev1 = trimDrNevek(getValueFromBvop(index, "FERJNEV2"));
		nevAdatPuffer.viseltUtoNev2 = trimDrNevek(getValueFromBvop(index, "FERJNEV3"));
		// Country id and country name are both looked up from ALLPOLG; a failing lookup leaves the
		// buffer's field as it was.
		try {
			nevAdatPuffer.allampolgar = bvopClient.getOrszagId(getValueFromBvop(index, "ALLPOLG"));
		}
		catch (Exception exx) {
		}
		try {
			nevAdatPuffer.oreIdSzulNev = bvopClient.getOrszagNev(getValueFromBvop(index, "ALLPOLG"));
		}
		catch (Exception exx) {
		}
	}

	/**
	 * Every address field is set to null, so the new person is recorded without a permanent
	 * address; the row index is not read.
	 */
	private void feltoltesInputLakcim(int index) {
		inputLakcim = new TajTeljesCimInfo();
		inputLakcim.setIranyitoszam(null);
		inputLakcim.setJtpId(null);
		inputLakcim.setKztId(null);
		inputLakcim.setKtjId(null);
		inputLakcim.setHazSzam(null);
		inputLakcim.setEpulet(null);
		inputLakcim.setLepcsohaz(null);
		inputLakcim.setSzint(null);
		inputLakcim.setAjto(null);
		inputLakcim.setBejelentkezesDatum(null);
		inputLakcim.setKijelentkezesDatum(null);
		inputLakcim.setJelenTelepules(null);
		inputLakcim.setKozterulet(null);
	}

	/**
	 * Same for the temporary address: every field is set to null.
	 */
	private void feltoltesInputTartCim(int index) {
		inputTartCim = new TajTeljesCimInfo();
		inputTartCim.setIranyitoszam(null);
		inputTartCim.setJtpId(null);
		inputTartCim.setKztId(null);
		inputTartCim.setKtjId(null);
		inputTartCim.setHazSzam(null);
		inputTartCim.setEpulet(null);
		inputTartCim.setLepcsohaz(null);
		inputTartCim.setSzint(null);
		inputTartCim.setAjto(null);
		inputTartCim.setBejelentkezesDatum(null);
		inputTartCim.setKijelentkezesDatum(null);
		inputTartCim.setJelenTelepules(null);
		inputTartCim.setKozterulet(null);
	}

	private void feltoltesNyilvAdatPuffer(int index) {
		nyilvAdatPuffer = new NyilvAdatPuffer();
		// Document type follows the same JOGCKOD rule as in clickAzonosit: "2771" gives "5",
		// anything else "6".
		nyilvAdatPuffer.dokTip = (getValueFromBvop(index,"JOGCKOD").equals("2771"))?"5":"6";
		nyilvAdatPuffer.dokAzonosito = getValueFromBvop(index,"DOKAZON");
		nyilvAdatPuffer.jogcim = "7";
		nyilvAdatPuffer.adatforras = "3";
		nyilvAdatPuffer.bmKapcsKod = null;
		nyilvAdatPuffer.utolsoSzinkDatum = null;
		// The new record is marked as not to be synchronised, and all validity and death fields
		// are left null.
		nyilvAdatPuffer.szinkronizalni = new Boolean(false);
		nyilvAdatPuffer.erv1RadioText = null;
		nyilvAdatPuffer.erv1RadioSelected = false;
		nyilvAdatPuffer.erv2RadioText = null;
		nyilvAdatPuffer.erv2RadioSelected = false;
		nyilvAdatPuffer.elutasitasOkaButtonVisible = false;
		nyilvAdatPuffer.ervStatuszText = null;
		nyilvAdatPuffer.ervKezd = null;
		nyilvAdatPuffer.ervtelenOk = null;
		nyilvAdatPuffer.ervtelenDatum = null;
		nyilvAdatPuffer.ervbenTaj = null;
		nyilvAdatPuffer.ervValtDokTip = null;
		nyilvAdatPuffer.ervvaltDokAzonosito = null;
		nyilvAdatPuffer.halalOrszag = null;
		nyilvAdatPuffer.halalOrszagNev = null;
		nyilvAdatPuffer.halalHely = null;
		nyilvAdatPuffer.letrehozo = JdvClientSystem.getAktualisFelhasznalo().getId(); // az aktualis felhasznalo azonositoja
		nyilvAdatPuffer.modosito = JdvClientSystem.getAktualisFelhasznalo().getId(); // az aktualis felhasznalo azonositoja
		nyilvAdatPuffer.mepId = JdvClientSystem.getAktualisFelhasznalo().getMepId(); // az aktualis felhasznalo mepId-ja
	}

	/**
	 * Pulls a district number out of a birth place: the first word after the first space, cut at
	 * the next space or dot. "Szeged  XI. ker" gives "XI", which is not numeric and maps to "11";
	 * "Pecs 3." gives "3". Without a space, or with an unknown word, the result is null.
	 */
	private String getKerulet (String szulhely){

		if (szulhely == null || szulhely.trim().length() == 0) {
			return null;
		}
		szulhely = szulhely.trim();
		int i = szulhely.indexOf(' ');
		if (i < 0) {
			return null;
		}

		String ker = szulhely.substring(i+1).trim();
		i = ker.indexOf(' ');
		if (i >= 0) {
			ker = ker.substring(0,i);
		}
		i = ker.indexOf('.');
		if (i >= 0) {
			ker = ker.substring(0,i);
		}
		ker = ker.trim();
		if (ker.length() == 0) {
			return null;
		}

		boolean ker_ok = true;
		try {
			// Any text Integer.parseInt accepts comes back unchanged, so "05" stays "05".
			Integer.parseInt(ker);
		}
		catch (Exception exc) {
			ker_ok = false;
		}
		if (ker_ok) {
			return ker;
		}

		if (ker.equals("I")) {
			return "1";
		}
		if (ker.equals("II")) {
			return "2";
		}
		if (ker.equals("III")) {
			return "3";
		}
		if (ker.equals("IV")) {
			return "4";
		}
		if (ker.equals("V")) {
			return "5";
		}
		if (ker.equals("VI")) {
			return "6";
		}
		if (ker.equals("VII")) {
			return "7";
		}
		if (ker.equals("VIII")) {
			return "8";
		}
		if (ker.equals("IX")) {
			return "9";
		}
		if (ker.equals("X")) {
			return "10";
		}
		if (ker.equals("XI")) {
			return "11";
		}
		if (ker.equals("XII")) {
			return "12";
		}
		if (ker.equals("XIII")) {
			return "13";
		}
		if (ker.equals("XIV")) {
			return "14";
		}
		if (ker.equals("XV")) {
			return "15";
		}
		if (ker.equals("XVI")) {
			return "16";
		}
		if (ker.equals("XVII")) {
			return "17";
		}
		if (ker.equals("XVIII")) {
			return "18";
		}
		if (ker.equals("XIX")) {
			return "19";
		}
		if (ker.equals("XX")) {
			return "20";
		}
		if (ker.equals("XXI")) {
			return "21";
		}
		if (ker.equals("XXII")) {
			return "22";
		}
		if (ker.equals("XXIII")) {
			return "23";
		}
		if (ker.equals("XXIV")) {
			return "24";
		}
		if (ker.equals("XXV")) {
			return "25";
		}
		if (ker.equals("XXVI")) {
			return "26";
		}
		if (ker.equals("XXVII")) {
			return "27";
		}
		if (ker.equals("XXVIII")) {
			return "28";
		}
		if (ker.equals("XXIX")) {
			return "29";
		}
		if (ker.equals("XXX")) {
			return "30";
		}
		return null;
	}

	/**
	 * Removes an upper-case "DR " or "DR. " prefix and trims the rest: "DR. ABC" gives "ABC". "Dr.
	 * ABC" is left as it is, and null comes back as null.
	 */
	private String trimDrNevek(String nev) {
		if (nev == null) {
			return nev;
		}
		if (nev.startsWith("DR ")) {
			return nev.substring(3).trim();
		}
		if (nev.startsWith("DR. ")) {
			return nev.substring(4).trim();
		}
		return nev;
	}

	/**
	 * Returns "1" when any of the three parts starts with "DR " or "DR. ", otherwise null. None of
	 * the arguments may be null.
	 */
	private String getDrHasznalat(
			String nev1,
			String nev2,
			String nev3
	) {
		if (nev1.startsWith("DR ")) {
			return "1";
		}
		if (nev1.startsWith("DR. ")) {
			return "1";
		}
		if (nev2.startsWith("DR ")) {
			return "1";
		}
		if (nev2.startsWith("DR. ")) {
			return "1";
		}
		if (nev3.startsWith("DR ")) {
			return "1";
		}
		if (nev3.startsWith("DR. ")) {
			return "1";
		}
		return null;
	}

	//////////////////////////////	//////////////////////////////	//////////////////////////////	
	// JdvQueryListener implementation: 
	//////////////////////////////	//////////////////////////////	//////////////////////////////		
	private void startLoad() {
		// Loading runs through the query model; the result arrives in hitsLoaded.
		bvopModel.setSql(getBvopSql());
		bvopModel.loadHits();
	}

	public void hitsLoaded(JdvQueryEvent e) {
		// Both models report to this listener, so the source object decides which branch runs.
		if ((JdvQueryTableModel)e.getSource() == bvopModel) {
			if (bvopModel.getRowCount() == 0) {
				// With no open BVOP rows, message 1001 is shown, every action button is disabled
				// and focus goes to the back button.
				JdvMessage.errorMsg(this, 1001);
				reszletesadatokButton.setEnabled(false);
				azonositButton.setEnabled(false);
				ujbelepoButton.setEnabled(false);
				keresButton.setEnabled(false);
				nemazonosithatoButton.setEnabled(false);
				bvopTable.setEnabled(true);
				tajTable.setEnabled(true);
				visszaButton.requestFocus();
			}
			else {
				bvopTable.setEnabled(true);
				// Selecting the first row fires valueChanged, which fills the fields and starts
				// the first TAJ search.
				bvopTable.getSelectionModel().setSelectionInterval(0,0);
				bvopTable.requestFocusInWindow();
			}
		}
		else if ((JdvQueryTableModel)e.getSource() == tajModel) {
			// When TAJ hits arrive, every action button follows whether there are any: zero rows
			// disable the new-entrant, search and not-identifiable buttons too. By contrast,
			// synchronizeTajModel keeps those three enabled when there is nothing to query.
			boolean boo = tajModel.getRowCount() > 0;
			tajTable.setEnabled(boo);
			reszletesadatokButton.setEnabled(boo);
			azonositButton.setEnabled(boo);
			ujbelepoButton.setEnabled(boo);
			keresButton.setEnabled(boo);
			nemazonosithatoButton.setEnabled(boo);
			if (boo) {
				// The first hit is selected so that clickAzonosit and the interface getters have a
				// TAJ row to read.
				tajTable.getSelectionModel().setSelectionInterval(0,0);
			}
		}
	}


	/////////////////////////////////////////////
	// ListSelectionListener inplementation:
	/////////////////////////////////////////////////////////////		
	public void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent) {

		// Intermediate events, for example while the user drags the mouse, are skipped; only the
		// final selection is handled.
		if (listSelectionEvent.getValueIsAdjusting()) {
			return;
		}

		ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
		if (lsm == bvopTable.getSelectionModel()) {
			// ures kijeloles, de van sor: nincs frissites
			if (lsm.isSelectionEmpty() && bvopTable.getRowCount() > 0) return;

			// Reached only when the table has no rows, for example after the last row was removed:
			// the fields and the TAJ hits are cleared.
			if (lsm.isSelectionEmpty()) {
				bvopModel.clear();
				inithBvopReszletes();
				tajModel.clear();
			}
			else {
				// With a multi-row selection, the lowest selected row is the one used.
				int selectedRow = lsm.getMinSelectionIndex();
				refreshBvopReszletes(selectedRow);
				synchronizeTajModel();
			}
		}
	}

	private void synchronizeTajModel() {
		// Runs the person search first and then loads the query it produced; an empty result goes
		// to the else branch of the overload.
		synchronizeTajModel(getTajSelect());
	}

	public void synchronizeTajModel(String sql) {
		// A non-empty query is loaded, and hitsLoaded sets the buttons. An empty one means no
		// candidate TAJ: identification and details are disabled, while search, new entrant and
		// not identifiable stay enabled.
		if (sql.length()>0) {
            tajModel.setSql(sql);
            tajModel.loadHits();
        }
        else {
			tajModel.clear();
			tajTable.setEnabled(false);
			reszletesadatokButton.setEnabled(false);
			azonositButton.setEnabled(false);
			ujbelepoButton.setEnabled(true);
			keresButton.setEnabled(true);
			nemazonosithatoButton.setEnabled(true);
		}
	}

	/**
	 * "1" gives the male label and "2" the female label; null, blank or any other code gives "".
	 */
	private String nemeMegnevezes(String neme){
		String nev = "";
		if (neme != null && neme.trim().length()>0) {
			if (neme.equals("1")) {
				nev = "f\u00e9rfi";
			}
			else if (neme.equals("2")) {
				nev = "n\u0151";
			}
		}
		return nev;
	}

	/**
	 * Copies the raw column texts into the read-only fields; only the sex code is turned into a
	 * label.
	 */
	private void refreshBvopReszletes(int rowIndex) {
		szulNevConstField.setText(getStringFromBvop(rowIndex, "SZULNEV1"));
		szulUtonev1ConstField.setText(getStringFromBvop(rowIndex, "SZULNEV2"));
		szulUtonev2ConstField.setText(getStringFromBvop(rowIndex, "SZULNEV3"));
		nemConstField.setText(nemeMegnevezes(getStringFromBvop(rowIndex, "NEM")));
		viseltNevConstField.setText(getStringFromBvop(rowIndex,"FERJNEV1"));
		viseltUtonev1ConstField.setText(getStringFromBvop(rowIndex,"FERJNEV2"));
		viseltUtonev2ConstField.setText(getStringFromBvop(rowIndex,"FERJNEV3"));
		anyjaVeznevConstField.setText(getStringFromBvop(rowIndex,"ANYNEV1"));
		anyjaUtonev1ConstField.setText(getStringFromBvop(rowIndex, "ANYNEV2"));
		anyjaUtonev2ConstField.setText(getStringFromBvop(rowIndex,"ANYNEV3"));
		szulHelyConstField.setText(getStringFromBvop(rowIndex,"SZULHELY"));
		szulDatumConstField.setText(getStringFromBvop(rowIndex, "SZULIDO"));
		allampolgarsagkodConstField.setText(getStringFromBvop(rowIndex,"ALLPOLG"));
		allampolgarsagConstField.setText(getStringFromBvop(rowIndex,"ALLAMPOLGARSAG"));
	}

	private void inithBvopReszletes() {
		szulNevConstField.setText("");
		szulUtonev1ConstField.setText("");
		szulUtonev2ConstField.setText("");
		nemConstField.setText("");
		viseltNevConstField.setText("");
		viseltUtonev1ConstField.setText("");
		viseltUtonev2ConstField.setText("");
		anyjaVeznevConstField.setText("");
		anyjaUtonev1ConstField.setText("");
		anyjaUtonev2ConstField.setText("");
		szulHelyConstField.setText("");
		szulDatumConstField.setText("");
		allampolgarsagkodConstField.setText("");
		allampolgarsagConstField.setText("");
	}

	/**
	 * Null becomes "", so the result is safe for display, string comparison and startsWith; the
	 * value is read a second time for toString.
	 */
	private String getStringFromBvop(int rowIndex, String columnName) {
		if (bvopModel.getValueAt(rowIndex, columnName) == null) {
			return "";
		}
		else {
			return bvopModel.getValueAt(rowIndex, columnName).toString();
		}
	}

	/**
	 * Unlike getStringFromBvop, null stays null; used where the buffers should receive no value.
	 */
	private String getValueFromBvop(int rowIndex, String columnName) {
		if (bvopModel.getValueAt(rowIndex, columnName) == null) {
			return null;
		}
		else {
			return bvopModel.getValueAt(rowIndex, columnName).toString();
		}
	}

	//////////////////////////////////////////////////////////
	// SzemelyReszletesAdatFrissitesInterface implementation:
	//////////////////////////////////////////////////////////
	public short getHivasHelye() {
		return HIVAS_AKARHONNAN;
	}

	/**
	 * Returns the hidden "sortipus" value of the selected TAJ row, or 0 with no selection; the TAJ
	 * query fills that column with 0. The cast assumes the model holds it as a JdvNumber.
	 */
	public short getSorTipus() {
		short result=0;
		ListSelectionModel lsm = tajTable.getSelectionModel();
		if (!lsm.isSelectionEmpty()) {
			int selectedRow = lsm.getMinSelectionIndex();
			result = ((JdvNumber) tajModel.getValueAt(selectedRow, "sortipus")).shortValue();
		}
		return result;
	}

	/**
	 * The person row id of the selected TAJ hit, or null with no selection.
	 */
	public JdvNumber getSzemelyId() {
		JdvNumber result=null;
		ListSelectionModel lsm = tajTable.getSelectionModel();
		if (!lsm.isSelectionEmpty()) {
			int selectedRow = lsm.getMinSelectionIndex();
			result = (JdvNumber) tajModel.getValueAt(selectedRow, "id");
		}
		return result;
	}

	public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam) {
		// itt nincs teendo
	}

	/**
	 * The result is the text of s.ervenytelen for the selected hit; clickAzonosit uses it to
	 * decide whether a revalidation is needed.
	 */
	public String getErvenytelen() {
		// null, ha nincs kijeloles vagy nincs ertek
		String ervenytelen = null;
		ListSelectionModel lsm = tajTable.getSelectionModel();
		if (!lsm.isSelectionEmpty()) {
			int selectedRow = lsm.getMinSelectionIndex();
			Object erv_obj = tajModel.getValueAt(selectedRow, "ervenytelen");
			if (erv_obj != null) {
				ervenytelen = erv_obj.toString();
			}
		}

		return ervenytelen;
	}

	/**
	 * This getter and the six below read the BVOP row at the lowest selected index of the table.
	 */
	public String getSzulVezNev() {
		return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(), "SZULNEV1");
	}

	public String getSzulUtoNev1() {
		return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(), "SZULNEV2");
	}

	public String getSzulIdo() {
		return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(), "SZULIDO");
	}

	public String getSzulHely() {
		return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(), "SZULHELY");
	}

	public String getNeme() {
		return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(), "NEM");
	}

	public String getAnyjaVezNev() {
		return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(), "ANYNEV1");
	}

	public String getAnyjaUtoNev1() {
		return getStringFromBvop(bvopTable.getSelectionModel().getMinSelectionIndex(), "ANYNEV2");
	}

	/**
	 * Derives a name-use code from birth and married names. "1" means no differing married name.
	 * "7" or "8" means the married surname has the birth surname with a hyphen at its end or
	 * start, with equal first names; for example "ABC" with "XYZ-ABC" is found at index 3 and
	 * gives "7". The NÉ-suffix checks give "4", "6", "2" or "5", and equal given names give "3".
	 * None of the arguments may be null.
	 */
	public String getNevhasznalatNoknel(String nev1, String nev2, String nev3, String vnev1, String vnev2, String vnev3) {

		String nevhasznalat = "2";
		// Parts are joined with spaces and trimmed, so empty trailing parts do not stop two names
		// from comparing equal.
		String n = (nev1 +" "+nev2 +" "+nev3).trim();
		String v = (vnev1 +" "+vnev2 +" "+vnev3).trim();

		if (v.length() == 0 || n.equals(v)) {
			// nincs eltero viselt nev
			return "1";
		}

		// ind must be above 0: a hyphenated birth surname that starts the married surname is
		// handled by the "8" check below.
		int ind = vnev1.indexOf("-"+nev1);
		if (ind > 0 && nev2.equals(vnev2)) {
			// viselt vezeteknev vegen "-" + szuletesi vezeteknev
			return "7";
		}

		ind = vnev1.indexOf(nev1+"-");
		if (ind == 0 && nev2.equals(vnev2)) {
			// viselt vezeteknev elejen szuletesi vezeteknev + "-"
			return "8";
		}

		boolean ne = isNE(vnev1, nev1);
		if (ne) {
			n = (nev1 +" "+nev2).trim();
			v = (vnev1 +" "+vnev2).trim();
			return (n.equals(v))?"4":"6";
		}

		if (vnev2.equals(nev2) && (vnev3.length()==0 || vnev3.equals(nev3))) {
			return "3";
		}

		ne = isNE(vnev2, nev2);
		if (ne) {
			return (vnev3.length()==0)?"2":"5";
		}

		// vagyis 2 marad:
		return nevhasznalat;
	}
	
	/**
	 * True when vnev differs from nev, is longer than two characters and ends in "NÉ"; "XYZNÉ"
	 * against "ABC" gives true, while "NÉ" alone gives false.
	 */
	public boolean isNE(String vnev, String nev) {
		boolean boo = false;
		if (!vnev.equals(nev) && vnev.length() > 2) {
			boo = vnev.substring(vnev.length()-2).equals("N\u00c9");
		}
		return boo;
	}

	/**
	 * A failing lookup gives "", so the warning in clickAzonosit then shows empty quotes in place
	 * of the reason.
	 */
	private String getErvenytelenMegn(String ervenytelen) {
		String megnevezes = "";
		try {
			megnevezes = bvopClient.getErvenytelenMegnevezes(ervenytelen);
		}
		catch (Exception exx2) {
		}
		return megnevezes;
	}

	public void close(){
		super.close();
		// After closing, the parent frame is cast to KAA02_02 and told to resume; this frame must
		// therefore have been opened from one.
		KAA02_02 parentFrame = (KAA02_02) (getParentFrame());
		parentFrame.munkaIndul();
	}
}

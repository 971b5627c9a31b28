/*
 * Runs a frame where the user matches unprocessed BM person rows to TAJ person records that have
 * no BM link yet. Clicking the search-start button checks the date filters in validateForm and
 * builds the BM query in getBmSql. Results arrive through hitsLoaded, which switches the buttons
 * into processing mode and selects the first BM row. Each selection change in valueChanged clears
 * the person list and enables Hiba from a server check. The TAJ search builds the person query
 * from the selected BM row, and Megfeleltet records the link and removes that BM row. The two
 * query models and the shared selection state tie these steps together, and the custom renderer
 * colours person cells that differ from the selected BM row.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * BM kapcsolati kód egyeztetés
 */
public class OP03_1
	extends KrtMenuModulFrame
	implements JdvQueryListener, ActionListener, ListSelectionListener {

	/**
	 * Used to log failures of the person search and of the error check in valueChanged.
	 */
	private static final Category log = Category.getInstance(OP03_1.class);

	/**
	 * Holds the TAJ person candidates for the selected BM row; filled by startSzemelyLoad and
	 * cleared whenever the BM selection changes.
	 */
	private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
	/**
	 * Holds the BM rows found by the date filters; its selected row drives every getter and the
	 * cell colouring.
	 */
	private JdvQueryTableModel bmModel = new JdvQueryTableModel(new JdvQueryClient());

	/**
	 * Called by getSzemelySql to turn the selected BM row's personal data into a list of TAJ
	 * identifiers.
	 */
	private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
	/**
	 * Does the uniqueness check, records the link and checks for stored errors of a BM row.
	 */
	private OP03_1BfClient kapcsClient = new OP03_1BfClient();


	private JdvButtonKilep kilepButton;
	private JdvButtonHelp sugoButton;
	/**
	 * Load-date filter, compared with KARBANTARTAS_DATUM in getBmSql.
	 */
	private JdvDatePanel betoltesDatePanel;
	private JdvTable bmTable;
	private JdvButton megfeleltetButton;
	private JdvPanel buttonPanel;
	/**
	 * Upper bound of the birth date range; validateForm requires it whenever the lower bound is
	 * filled.
	 */
	private JdvDatePanel datumigDatePanel;
	private JdvButton keresestinditButton;
	private JdvButton keresesifeltetelButton;
	private JdvPanel keresPanel;
	private JdvStatusBarPanel statusBarPanel;
	private JdvButton kerestajButton;
	/**
	 * Lower bound of the birth date range; the focus goes here when the form enters search mode.
	 */
	private JdvDatePanel datumtolDatePanel;
	private JdvScrollPane szemelyScrollPane;
	private JdvScrollPane bmScrollPane;
	private JdvPanel foPanel;
	private JdvButtonVissza visszaButton;
	private JdvLabel jdvLabel7;
	private JdvLabel jdvLabel6;
	private JdvLabel jdvLabel5;
	private JdvLabel jdvLabel4;
	private JdvLabel jdvLabel3;
	private JdvButton hibaButton;
	private JdvLabel jdvLabel2;
	private JdvTable szemelyTable;
	private JdvLabel jdvLabel1;

	/**
	 * Create a new OP03_1 object.
	 */
	public OP03_1() {
		// The models get their columns before initComponents hands them to the tables, and
		// afterInitComponents needs the built components. The final call puts the form into search
		// mode, with both tables empty and only the date fields and the start button enabled.
		createSzemelyModel();
		createBmModel();
		initComponents();
		afterInitComponents();
		clickKeresesiFeltetel();
	}

	/**
	 * Form elemek inicializalasa
	 */
	private void initComponents() {
		foPanel = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		bmScrollPane = new JdvScrollPane();
		bmTable = new JdvTable();
		jdvLabel2 = new JdvLabel();
		hibaButton = new JdvButton();
		szemelyScrollPane = new JdvScrollPane();
		szemelyTable = new JdvTable();
		keresPanel = new JdvPanel();
		jdvLabel3 = new JdvLabel();
		jdvLabel4 = new JdvLabel();
		betoltesDatePanel = new JdvDatePanel();
		jdvLabel5 = new JdvLabel();
		datumtolDatePanel = new JdvDatePanel();
		jdvLabel6 = new JdvLabel();
		datumigDatePanel = new JdvDatePanel();
		jdvLabel7 = new JdvLabel();
		buttonPanel = new JdvPanel();
		keresesifeltetelButton = new JdvButton();
		keresestinditButton = new JdvButton();
		kerestajButton = new JdvButton();
		megfeleltetButton = new JdvButton();
		visszaButton = new JdvButtonVissza();
		kilepButton = new JdvButtonKilep();
		sugoButton = new JdvButtonHelp();
		statusBarPanel = new JdvStatusBarPanel();
		// ---- this ----
		setTitle("BM kapcsolati k\u00f3d egyeztet\u00e9se");
		// The status bar reads this name in afterInitComponents.
		setName("OP03_1");
		// ---- foPanel ----
		foPanel.setLayout(null);

		// ---- jdvLabel1 ----
		jdvLabel1.setText("BM nyilv\u00e1ntart\u00e1sb\u00f3l kapott be nem dolgozott szem\u00e9lyek adatai");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		foPanel.add(jdvLabel1);
		// foPanel has a null layout, so each child must get explicit bounds here or it stays
		// zero-sized and invisible.
		jdvLabel1.setBounds(165, 15, 435, 20);

		// ======== bmScrollPane ========
		{
			// ---- bmTable ----
			bmTable.setModel(bmModel);
			// With auto resize off, the preferred widths set later hold and the table scrolls
			// sideways. The BM columns add up to 1860 pixels against a 780-pixel viewport.
			bmTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
			bmScrollPane.setViewportView(bmTable);
		}
		foPanel.add(bmScrollPane);
		// Same width as the person scroll pane, whose horizontal scrolling is linked to this one
		// in afterInitComponents.
		bmScrollPane.setBounds(10, 40, 780, 150);

		// ---- jdvLabel2 ----
		jdvLabel2.setText("BM kapcsolati k\u00f3ddal nem rendelkez\u0151 TAJ sz\u00e1mok tal\u00e1lati list\u00e1ja:");
		jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
		foPanel.add(jdvLabel2);
		jdvLabel2.setBounds(180, 205, 450, 20);

		// ---- hibaButton ----
		hibaButton.setMnemonic('H');
		hibaButton.setText("Hiba");
		// All listened buttons report to actionPerformed on this frame, which tells them apart by
		// action command.
		hibaButton.addActionListener(this);
		foPanel.add(hibaButton);
		hibaButton.setBounds(720, 196, 60, 25);

		// ======== szemelyScrollPane ========
		{
			// ---- szemelyTable ----
			szemelyTable.setModel(szemelyModel);
			szemelyTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
			szemelyScrollPane.setViewportView(szemelyTable);
		}
		foPanel.add(szemelyScrollPane);
		// Placed directly under the BM table, so matching columns of the two tables sit one above
		// the other.
		szemelyScrollPane.setBounds(10, 230, 780, 120);

		// ======== keresPanel ========
		{
			keresPanel.setLayout(null);
			keresPanel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));

			// ---- jdvLabel3 ----
			jdvLabel3.setText("Keres\u00e9si felt\u00e9tel :");
			jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
			keresPanel.add(jdvLabel3);
			jdvLabel3.setBounds(10, 12, 123, 20);

			// ---- jdvLabel4 ----
			jdvLabel4.setText("* Bet\u00f6lt\u00e9s d\u00e1tuma:");
			keresPanel.add(jdvLabel4);
			jdvLabel4.setBounds(40, 44, 115, 20);
			keresPanel.add(betoltesDatePanel);
			betoltesDatePanel.setBounds(160, 42, 87, 26);

			// ---- jdvLabel5 ----
			jdvLabel5.setText("\u00e9s        * Sz\u00fclet\u00e9si d\u00e1tum:");
			keresPanel.add(jdvLabel5);
			jdvLabel5.setBounds(270, 44, 159, 20);
			keresPanel.add(datumtolDatePanel);
			datumtolDatePanel.setBounds(440, 42, 87, 26);

			// ---- jdvLabel6 ----
			jdvLabel6.setText("- t\u00f3l");
			keresPanel.add(jdvLabel6);
			jdvLabel6.setBounds(532, 44, 24, 20);
			keresPanel.add(datumigDatePanel);
			datumigDatePanel.setBounds(570, 42, 87, 26);

			// ---- jdvLabel7 ----
			jdvLabel7.setText("- ig");
			keresPanel.add(jdvLabel7);
			jdvLabel7.setBounds(664, 44, 20, 20);

		}
		foPanel.add(keresPanel);
		// The search panel also has a null layout, so its labels and date panels are positioned
		// inside it by their own bounds.
		keresPanel.setBounds(39, 360, 720, 80);

		// ======== buttonPanel ========
		{

			// ---- keresesifeltetelButton ----
			keresesifeltetelButton.setMnemonic('T');
			keresesifeltetelButton.setText("Keres\u00e9si felt\u00e9tel");
			keresesifeltetelButton.addActionListener(this);
			buttonPanel.add(keresesifeltetelButton);

			// ---- keresestinditButton ----
			keresestinditButton.setMnemonic('I');
			keresestinditButton.setText("Keres\u00e9st ind\u00edt");
			keresestinditButton.setPreferredSize(new Dimension(140, 25));
			keresestinditButton.addActionListener(this);
			buttonPanel.add(keresestinditButton);

			// ---- kerestajButton ----
			kerestajButton.setMnemonic('N');
			kerestajButton.setText("Keres a TAJ nyilv\u00e1ntart\u00e1sb\u00f3l");
			kerestajButton.setPreferredSize(new Dimension(230, 25));
			kerestajButton.addActionListener(this);
			buttonPanel.add(kerestajButton);

			// ---- megfeleltetButton ----
			megfeleltetButton.setMnemonic('M');
			megfeleltetButton.setText("Megfeleltet");
			megfeleltetButton.setPreferredSize(new Dimension(120, 25));
			megfeleltetButton.addActionListener(this);
			buttonPanel.add(megfeleltetButton);
			// These three buttons get no listener from this frame, so actionPerformed never sees
			// their events.
			buttonPanel.add(visszaButton);
			buttonPanel.add(kilepButton);
			buttonPanel.add(sugoButton);
		}
		foPanel.add(buttonPanel);
		buttonPanel.setBounds(10, 450, 780, 65);
		// ---- statusBarPanel ----
		getContentPane().add(foPanel, BorderLayout.CENTER);
		getContentPane().add(statusBarPanel, BorderLayout.SOUTH);
		// pack lays out the content, and the fixed 800x600 size then replaces the packed size. On
		// a 1920x1080 screen the frame is placed at (560, 240), centred.
		pack();
		// Beallitja a fo ablak meretet es elhelyezkedeset
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(800, 600));
		setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
	}

	/**
	 * A form komponenseinek feltoltese, stb.
	 */
	private void afterInitComponents() {
		// A JTable-khez a frame elso billentyuesemeny kezelojenek hozzaadasa
		KeyListener[] ls = getListeners(KeyListener.class);
		// Requires at least one KeyListener already registered on the frame; an empty array would
		// throw ArrayIndexOutOfBoundsException here.
		szemelyTable.addKeyListener(ls[0]);
		// Must run after the model is set, because the column model gets its columns from the
		// model's column count.
		setSzemelyTableColumnsPreferredWidth();
		bmTable.addKeyListener(ls[0]);
		setBmTableColumnsPreferredWidth();
		// Every BM selection change goes to valueChanged, which resets the person list and the
		// Hiba button.
		bmTable.getSelectionModel().addListSelectionListener(this);

		statusBarPanel.setFrame(getName());
		statusBarPanel.registerJTable(szemelyTable);
		statusBarPanel.registerJTable(bmTable);

		szemelyTable.setRowHeight(20);
		bmTable.setRowHeight(20);

		// A tablak kikapcsolasa
		szemelyTable.setEnabled(false);
		bmTable.setEnabled(false);
		// The person scroll pane gets the BM pane's horizontal scrollbar object, so both tables
		// scroll sideways together. Their first seven columns have equal widths, so those fields
		// stay aligned.
		szemelyScrollPane.setHorizontalScrollBar(bmScrollPane.getHorizontalScrollBar());
	}

	/**
	 * Gombok akcio kezelese.
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		String command = actionEvent.getActionCommand();
		// The branches compare only action commands, so two listened buttons with equal commands
		// would both reach the first matching branch.
		if (command.equals(kerestajButton.getActionCommand())) {
			clickKeresTaj();
		} else if (command.equals(keresesifeltetelButton.getActionCommand())) {
			clickKeresesiFeltetel();
		} else if (command.equals(keresestinditButton.getActionCommand())) {
			clickKeresestIndit();
		} else if (command.equals(megfeleltetButton.getActionCommand())) {
			clickMegfeleltet();
		} else if (command.equals(hibaButton.getActionCommand())) {
			clickHiba();
		}
	}

	/**
	 * TAJ nyilvantartasban keres gomb kezelese.
	 */
	private void clickKeresTaj() {
		// The message is cleared in hitsLoaded on success or in the catch below on failure.
		JdvMessage.showMessage(this, "A keresés folyamatban van...");
		try {
			// getSzemelySql rethrows any search failure as RuntimeException, which lands in this
			// catch.
			startSzemelyLoad();
		}
		catch (RuntimeException exc) {
			JdvMessage.clearMessage();
			JdvMessage.errorMsg(this, exc.toString());
		}
	}

	/**
	 * Keresesi feltetel gomb kezelese.
	 */
	private void clickKeresesiFeltetel() {
		// Returns to search mode: both result lists are emptied and buttonsSetEnabled(true)
		// re-enables the filters.
		bmModel.clear();
		szemelyModel.clear();
		buttonsSetEnabled(true);
		datumtolDatePanel.requestFocus();
	}

	/**
	 * Keresest indit gomb kezelese.
	 */
	private void clickKeresestIndit() {
		if (!validateForm()) {
			return;
		}
		JdvMessage.showMessage(this, "A keresés folyamatban van...");
		startBmLoad();
	}

	/**
	 * Megfeleltet gomb kezelese.
	 */
	private void clickMegfeleltet() {
		try {
			// A false result means the BM row is already linked, so nothing is recorded. An
			// exception also stops here, before the confirmation dialog.
			if (!kapcsClient.egyediBmKapcsolat(new JdvNumber(getBmkId()))) {
				JdvMessage.errorMsg(this, "Már létező BM kapcsolat !");
				return;
			}
		}
		catch (Exception exc) {
			JdvMessage.errorMsg(this, exc.toString());
			return;
		}
		if (JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
			try {
				// Links the selected BM row ID to the selected person ID under the current user's
				// ID. On success the BM row is removed so it cannot be matched again; on failure
				// it stays.
				kapcsClient.beallitBmKapcsolat(new JdvNumber(getBmkId()), new JdvNumber(getSzemelyId()),
											   JdvClientSystem.getAktualisFelhasznalo().getId());
				bmModelRemoveSelectedRow();
			}
			catch (Exception exc) {
				JdvMessage.errorMsg(this, exc.toString());
			}
		}
	}

	/**
	 * Hiba gomb kezelese.
	 */
	private void clickHiba() {
		// The child frame is created by class name and cast, then given its SQL before loading and
		// showing, in that order.
		OP03_1_0 frame = (OP03_1_0) createChildFrame("pelrerio.ta2.monitorozas.client.OP03_1_0");
		StringBuffer bf = new StringBuffer();
		bf.append("select t.NEV");
		bf.append(" from TAJ_HIB_HIBAK h, TAJ_HIB_TIPUS_HIBAK t");
		bf.append(" where");
		bf.append(" h.HIBA_HELY='").append("BM").append("'");
		// For example, a selected BM ID of 42 lists the names of error types stored with HIBA_HELY
		// 'BM' and SOR_ID 42.
		bf.append(" and h.SOR_ID=").append(getBmkId());
		bf.append(" and h.THB_HIBAKOD=t.HIBAKOD");
		frame.setHibaSql(bf.toString());
		frame.startHibaLoad();
		frame.setVisible(true);
	}

	/**
	 * Szemely tabla feltoltesenek inditasa.
	 */
	private void startSzemelyLoad() {
		// The SQL must be set before loadHits. The table stays disabled until hitsLoaded confirms
		// rows.
		szemelyModel.setSql(getSzemelySql());
		szemelyTable.setEnabled(false);
		szemelyModel.loadHits();
	}

	/**
	 * BM tabla feltoltesenek inditasa.
	 */
	private void startBmLoad() {
		// Same pattern as startSzemelyLoad: set the SQL, disable the table, then load; hitsLoaded
		// re-enables it.
		bmModel.setSql(getBmSql());
		bmTable.setEnabled(false);
		bmModel.loadHits();
	}

	/**
	 * Talalati lista kezelese.
	 */
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		// The event source tells which of the two models finished loading.
		if ((JdvQueryTableModel) e.getSource() == bmModel) {
			if (bmModel.getRowCount() == 0) {
				// With no BM rows the form stays in search mode and only error 1075 is shown.
				JdvMessage.errorMsg(this, 1075);
			} else {
				// Switches to processing mode. Selecting row 0 then fires valueChanged, which
				// enables Hiba when that row has errors.
				buttonsSetEnabled(false);
				bmTable.setEnabled(true);
				bmTable.getSelectionModel().setSelectionInterval(0, 0);
				bmTable.requestFocus();
			}
		} else if ((JdvQueryTableModel) e.getSource() == szemelyModel) {
			if (szemelyModel.getRowCount() == 0) {
				// No candidates means the BM row cannot be matched here, so it is dropped from the
				// list after error 1104.
				JdvMessage.errorMsg(this, 1104);
				bmModelRemoveSelectedRow();
			} else {
				// Megfeleltet is enabled only on this path, when the selected BM row has at least
				// one candidate.
				megfeleltetButton.setEnabled(true);
				szemelyTable.setEnabled(true);
				szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
				szemelyTable.requestFocus();
			}
		}
	}

	/**
	 * Torli a BM tabla kijelolt sorat es kijeloli a helyere kerult (vagy az utolso) sort.
	 * Ha a BM tabla ures lett, akkor letiltja a gombokat.
	 */
	private void bmModelRemoveSelectedRow() {
		int sorIndex = bmTable.getSelectedRow();
		bmModel.removeRow(sorIndex);
		// If the removed row was last, the selection moves up one. With 3 rows, removing index 2
		// leaves 2 rows and selects index 1; removing index 0 selects the new index 0. Removing
		// the only row gives -1.
		sorIndex = (bmModel.getRowCount() == sorIndex) ? sorIndex - 1 : sorIndex;
		if (sorIndex != -1) {
			bmTable.getSelectionModel().setSelectionInterval(sorIndex, sorIndex);
			bmTable.requestFocus();
		} else { // uj feldolgozas
			// With the BM list empty, only the search-condition button stays usable to start a new
			// round.
			kerestajButton.setEnabled(false);
			megfeleltetButton.setEnabled(false);
			bmTable.setEnabled(false);
			keresesifeltetelButton.requestFocus();
		}
	}

	/**
	 * A szemelytable lekerdezesehez szukseges SQL utasitast szolgaltatja.
	 * @return String szemelytable lekereszesehez szukseges SQL utasitas
	 */
	public String getSzemelySql() {
		String[] azonositok = null;
		String azonositoLista = "";
		try {
			// Searches with the selected BM row's uppercased birth name, first given name,
			// birthplace, birth date and mother's name; the last criterion is passed as null.
			azonositok =
					kereses.talalatiLista(getSzulVezNev(),
										  getSzulUtoNev1(),
										  getSzulHely(),
										  new JdvDate(getSzulIdo()),
										  getAnyjaVezNev(),
										  getAnyjaUtoNev1(),
										  null);
		}
		catch (Exception exc) {
			// Logged and rethrown unchecked so that clickKeresTaj can show it as an error message.
			log.error(exc);
			throw new RuntimeException(exc.toString());
		}
		if (azonositok != null) {
			for (int i = 0; i < azonositok.length; i++) {
				// Each identifier is quoted, so a result of "123" and "4'5" gives '123','4''5',
				// after the trailing comma is cut.
				azonositoLista += sqlSzoveg(azonositok[i]) + ",";
			}
			if (azonositoLista.length() > 0) {
				azonositoLista = azonositoLista.substring(0, azonositoLista.length() - 1);
			}
		}
		// A null or empty search result thus leads to an empty person table, which hitsLoaded
		// handles by dropping the BM row.
		if (azonositoLista.length() == 0) {
			azonositoLista = "'xxx'"; // nem letezo tajszam, hogy az IN lista ne legyen ures
		}

		StringBuffer sql = new StringBuffer();
		// The selected columns follow the internal column names in createSzemelyModel, in order.
		// Scalar subqueries turn code IDs into names.
		sql.append(" select  (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_SAJAT ) as VEZ_NEV");
		sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT1 ) as UTO_NEV1");
		sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT2 ) as UTO_NEV2");
		sql.append(", (select NEV from TAJ_KOD_EREDENDO_TELEPULESEK where ID=s.ETP_ID_SZUL ) as SZUL_HELY");
		sql.append(", s.SZULETES_DATUM");
		sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_ANYJA ) as ANYJA_VEZ_NEV");
		sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA1 ) as ANYJA_UTO_NEV1");
		sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA2 ) as ANYJA_UTO_NEV2");
		sql.append(", s.TAJ");
		// A null ERVENYTELEN means valid, or marked for invalidation when JOVAHAGYAS_ALLAPOT is 1.
		// A non-null value means invalid, or marked for revalidation when the state is 1.
		sql.append(
				", decode(s.ERVENYTELEN, null, decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')) as ERVENYESSEG_NEV");
		sql.append(", s.ID");
		sql.append(" from TAJ_SZM_SZEMELYEK s");
		// Only persons not yet linked to a BM record can be offered for matching.
		sql.append(" where s.BM_KAPCSOLAT is null ");
		sql.append(" and s.TAJ in (" + azonositoLista + ")");
		sql.append(" order by s.TAJ");
		return sql.toString();
	}

	/**
	 * SQL szoveg literalt keszit a megadott ertekbol (aposztrofok duplazasaval).
	 * @param ertek String Ertek
	 * @return String SQL szoveg literal
	 */
	private String sqlSzoveg(String ertek) {
		// String.valueOf turns null into "null", so a null value becomes the literal 'null'. Each
		// apostrophe is doubled, so O'Neil becomes 'O''Neil'.
		String s = String.valueOf(ertek);
		StringBuffer ret = new StringBuffer("'");
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'') {
				ret.append('\'');
			}
			ret.append(c);
		}
		ret.append('\'');
		return ret.toString();
	}

	/**
	 * Szemely tablahoz szukseges lekerdezo komponens beallitasai.
	 */
	private void createSzemelyModel() {
		// The SQL returns eleven columns, but only the first ten get headings; ID is read by name
		// in getSzemelyId.
		szemelyModel.setInternalColumnNames(new String[] { "VEZ_NEV", "UTO_NEV1", "UTO_NEV2", "SZUL_HELY", "SZULETES_DATUM",
														   "ANYJA_VEZ_NEV", "ANYJA_UTO_NEV1", "ANYJA_UTO_NEV2", "TAJ", "ERVENYESSEG_NEV", "ID" });
		szemelyModel.setColumnCount(10);
		szemelyModel.addColumnName("Születési vezetéknév");
		szemelyModel.addColumnName("Születési utónév1");
		szemelyModel.addColumnName("Születési utónév2");
		szemelyModel.addColumnName("Születési hely");
		szemelyModel.addColumnName("Születési dátum");
		szemelyModel.addColumnName("Anyja vezetéknév");
		szemelyModel.addColumnName("Anyja utónév1");
		szemelyModel.addColumnName("Anyja utónév2");
		szemelyModel.addColumnName("TAJ szám");
		szemelyModel.addColumnName("TAJ érvényesség");
		szemelyModel.setAllColumnClasses(Object.class);
		szemelyModel.setMaxRows(300);
		szemelyModel.setPageSize(150);
		szemelyModel.addQueryListener(this);
	}

	/**
	 * Szemely tablahoz oszlopszélesség, színek beállítása.
	 */
	private void setSzemelyTableColumnsPreferredWidth() {
		// The first eight widths equal the BM table's, which keeps compared fields aligned.
		szemelyTable.getColumnModel().getColumn(0).setPreferredWidth(200);
		szemelyTable.getColumnModel().getColumn(1).setPreferredWidth(200);
		szemelyTable.getColumnModel().getColumn(2).setPreferredWidth(200);
		szemelyTable.getColumnModel().getColumn(3).setPreferredWidth(200);
		szemelyTable.getColumnModel().getColumn(4).setPreferredWidth(120);
		szemelyTable.getColumnModel().getColumn(5).setPreferredWidth(200);
		szemelyTable.getColumnModel().getColumn(6).setPreferredWidth(200);
		szemelyTable.getColumnModel().getColumn(7).setPreferredWidth(200);
		szemelyTable.getColumnModel().getColumn(8).setPreferredWidth(120);
		szemelyTable.getColumnModel().getColumn(9).setPreferredWidth(200);
		// Only columns 0-7, which have BM counterparts at the same index, are coloured; the TAJ
		// number and validity columns use the default renderer.
		szemelyTable.getColumnModel().getColumn(0).setCellRenderer(new ColoredTableCellRenderer());
		szemelyTable.getColumnModel().getColumn(1).setCellRenderer(new ColoredTableCellRenderer());
		szemelyTable.getColumnModel().getColumn(2).setCellRenderer(new ColoredTableCellRenderer());
		szemelyTable.getColumnModel().getColumn(3).setCellRenderer(new ColoredTableCellRenderer());
		szemelyTable.getColumnModel().getColumn(4).setCellRenderer(new ColoredTableCellRenderer());
		szemelyTable.getColumnModel().getColumn(5).setCellRenderer(new ColoredTableCellRenderer());
		szemelyTable.getColumnModel().getColumn(6).setCellRenderer(new ColoredTableCellRenderer());
		szemelyTable.getColumnModel().getColumn(7).setCellRenderer(new ColoredTableCellRenderer());
	}

	/**
	 * A bmtable lekerdezesehez szukseges SQL utasitast szolgaltatja.
	 * @return String bmtable lekereszesehez szukseges SQL utasitas
	 */
	public String getBmSql() {
		// Each filter adds its condition only when filled, and _and inserts the connector only
		// after a previous condition. validateForm guarantees at least one condition; otherwise
		// the text would read "where order by".
		StringBuffer sql = new StringBuffer();
		String _and = "";
		sql.append(" select VEZETEKNEV, UTONEV1, UTONEV2");
		sql.append(", SZULETESI_HELYE, SZULETES_DATUM");
		sql.append(", ANYJA_VEZETEKNEVE, ANYJA_UTONEVE1, ANYJA_UTONEVE2, ID");
		sql.append(" from TAJ_BMK_SZEMELYEK");
		sql.append(" where");
		if (!betoltesDatePanel.isEmpty()) {
			sql.append(" KARBANTARTAS_DATUM = to_date('" + betoltesDatePanel.getDateStr() + "','YYYY.MM.DD')");
			_and = " and";
		}
		if (!datumtolDatePanel.isEmpty()) {
			sql.append(_and);
			sql.append(" SZULETES_DATUM");
			sql.append(" between to_date('" + datumtolDatePanel.getDateStr() + "','YYYY.MM.DD')");
			// validateForm ensures the upper bound is filled and not earlier than the lower bound
			// whenever the lower bound is.
			sql.append(" and to_date('" + datumigDatePanel.getDateStr() + "','YYYY.MM.DD')");
		}
		sql.append(" order by SZULETES_DATUM");
		return sql.toString();
	}

	/**
	 * BM tablahoz szukseges lekerdezo komponens beallitasai.
	 */
	private void createBmModel() {
		// ID is the ninth internal column but gets no heading; getBmkId reads it by name.
		bmModel.setInternalColumnNames(new String[] { "VEZETEKNEV", "UTONEV1", "UTONEV2", "SZULETESI_HELYE", "SZULETES_DATUM",
													  "ANYJA_VEZETEKNEVE", "ANYJA_UTONEVE1", "ANYJA_UTONEVE2", "ID" });
		bmModel.setColumnCount(8);
		bmModel.addColumnName("Születési vezetéknév");
		bmModel.addColumnName("Születési utónév1");
		bmModel.addColumnName("Születési utónév2");
		bmModel.addColumnName("Születési hely");
		bmModel.addColumnName("Születési dátum");
		bmModel.addColumnName("Anyja vezetéknév");
		bmModel.addColumnName("Anyja utónév1");
		bmModel.addColumnName("Anyja utónév2");
		bmModel.setAllColumnClasses(Object.class);
		bmModel.setMaxRows(1000);
		bmModel.setPageSize(500);
		bmModel.addQueryListener(this);
	}

	/**
	 * BM tablahoz oszlopszélesség beállítása.
	 */
	private void setBmTableColumnsPreferredWidth() {
		bmTable.getColumnModel().getColumn(0).setPreferredWidth(200);
		bmTable.getColumnModel().getColumn(1).setPreferredWidth(200);
		bmTable.getColumnModel().getColumn(2).setPreferredWidth(200);
		bmTable.getColumnModel().getColumn(3).setPreferredWidth(200);
		bmTable.getColumnModel().getColumn(4).setPreferredWidth(120);
		bmTable.getColumnModel().getColumn(5).setPreferredWidth(200);
		bmTable.getColumnModel().getColumn(6).setPreferredWidth(200);
		// The last visible column is widened to 540 pixels.
		bmTable.getColumnModel().getColumn(7).setPreferredWidth(540);
	}

	/**
	 * A TAJ szamot 8 jegyuve bovitik, 0-k beszurasaval, pl. 00004441.
	 * @param taj String Taj azonosito
	 * @return String formazott Taj azonosito
	 */
	private String formatTaj(String taj) {
		StringBuffer ret = new StringBuffer();
		// Pads on the left with zeros to eight characters, so "4441" gives "00004441". Null or
		// empty gives eight zeros, and input of eight or more characters is returned unchanged.
		int len = (taj == null) ? 0 : taj.length();
		for (int i = 0; i < 8 - len; i++) {
			ret.append("0");
		}
		ret.append((len == 0) ? "" : taj);
		return ret.toString();
	}

	/**
	 * Ellenorzesek
	 * @return boolean
	 */
	private boolean validateForm() {
		// datum ellenorzesek
		if (!betoltesDatePanel.isEmpty() && !betoltesDatePanel.isValidDatum()) {
			// Checks run in a fixed order, and the first failure shows its message, focuses the
			// offending field and stops. Error 100 reports an invalid date in a filled field.
			JdvMessage.errorMsg(this, 100, "  Betöltés dátuma");
			betoltesDatePanel.requestFocustoFirstField();
			return false;
		}
		if (!datumtolDatePanel.isEmpty() && !datumtolDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100, "  Születési dátum ... -tól");
			datumtolDatePanel.requestFocustoFirstField();
			return false;
		}
		if (!datumigDatePanel.isEmpty() && !datumigDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100, "  Születési dátum ... -ig");
			datumigDatePanel.requestFocustoFirstField();
			return false;
		}

		// The birth range must be given with both ends or with neither; error 1006 names the
		// missing end.
		if (datumtolDatePanel.isEmpty() && !datumigDatePanel.isEmpty()) {
			JdvMessage.errorMsg(this, "Születési dátum ... -tól  ", 1006);
			datumtolDatePanel.requestFocustoFirstField();
			return false;
		}

		if (datumigDatePanel.isEmpty() && !datumtolDatePanel.isEmpty()) {
			JdvMessage.errorMsg(this, "Születési dátum ... -ig  ", 1006);
			datumigDatePanel.requestFocustoFirstField();
			return false;
		}

		if (!datumtolDatePanel.isEmpty() && !datumigDatePanel.isEmpty() &&
			datumigDatePanel.compareTo(datumtolDatePanel) < 0) {
			JdvMessage.errorMsg(this, 1102);
			datumigDatePanel.requestFocustoFirstField();
			return false;
		}

		// Because the range must be complete, checking only the lower bound is enough to tell
		// whether a birth range was given.
		if (betoltesDatePanel.isEmpty() && datumtolDatePanel.isEmpty()) {
			JdvMessage.errorMsg(this, "A két keresési feltétel közül az egyik kitöltése kötelező!");
			betoltesDatePanel.requestFocustoFirstField();
			return false;
		}

		return true;
	}

	/**
	 * Gombok letiltasa/engedelyezese.
	 * @param boo boolean | eng, ha true.
	 */
	private void buttonsSetEnabled(boolean boo) {
		// true means search mode: filters and the start button are on, and Hiba, search condition
		// and TAJ search are off. false reverses these. Megfeleltet is turned off in both cases
		// and only hitsLoaded turns it back on.
		betoltesDatePanel.setEnabled(boo);
		datumtolDatePanel.setEnabled(boo);
		datumigDatePanel.setEnabled(boo);
		hibaButton.setEnabled(!boo);
		keresesifeltetelButton.setEnabled(!boo);
		keresestinditButton.setEnabled(boo);
		kerestajButton.setEnabled(!boo);
		megfeleltetButton.setEnabled(false);
	}

	/**
	 * BM tabla kijeloles valtozasanak kezelese.
	 */
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		// Intermediate events during a drag are skipped, so the server error check runs once per
		// final selection.
		if (listSelectionEvent.getValueIsAdjusting()) {
			return;
		}
		ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
		if (lsm == bmTable.getSelectionModel()) {
			// An empty BM table leaves nothing to match, so both models are cleared and the match
			// actions are disabled.
			if (bmTable.getRowCount() == 0) {
				bmModel.clear();
				szemelyModel.clear();
				kerestajButton.setEnabled(false);
				megfeleltetButton.setEnabled(false);
				return;
			}
			// Candidates belong to the previously selected BM row, so they are discarded and
			// matching must be searched again.
			if (szemelyTable.getRowCount() > 0) {
				szemelyModel.clear();
				szemelyTable.setEnabled(false);
				megfeleltetButton.setEnabled(false);
			}

			// hiba gomb engedelyezese
			boolean vannakEHibak;
			try {
				// On failure the row counts as having no errors, and the exception is only logged.
				vannakEHibak = kapcsClient.vannakETajHibHibak(new JdvNumber(getBmkId()));
			}
			catch (Exception exc) {
				vannakEHibak = false;
				log.error(exc);
			}
			hibaButton.setEnabled(vannakEHibak);
		}
	}

	/**
	 * Visszaadja a megadott bm tabla mezo erteket nagybetus stringkent.
	 * @param rowIndex int Sorindex
	 * @param columnName String Oszlop neve
	 * @return String Bm tabla mezo ertek
	 */
	private String getTextFromBm(int rowIndex, String columnName) {
		// A null cell gives ""; any other value is uppercased, so the search criteria and the ID
		// reach the server in upper case.
		if (bmModel.getValueAt(rowIndex, columnName) == null) {
			return "";
		}
		return bmModel.getValueAt(rowIndex, columnName).toString().toUpperCase();
	}

	/**
	 * Visszaadja a BM tabla aktiv sorahoz tartozo vezeteknevet stringkent.
	 * @return String Szuletesi vezeteknev
	 */
	public String getSzulVezNev() {
		// The first selected index is used; the code selects single rows with
		// setSelectionInterval(i, i).
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "VEZETEKNEV");
	}

	/**
	 * Visszaadja a BM tabla aktiv sorahoz tartozo szuletesi utonevet stringkent.
	 * @return String Szuletesi utonev
	 */
	public String getSzulUtoNev1() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "UTONEV1");
	}

	/**
	 * Visszaadja a BM tabla aktiv sorahoz tartozo szuletesi datumot stringkent.
	 * @return String Szuletesi datum stringkent
	 */
	public String getSzulIdo() {
		// The uppercased date text is parsed by new JdvDate in getSzemelySql.
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZULETES_DATUM");
	}

	/**
	 * Visszaadja a BM tabla aktiv sorahoz tartozo szuletesi helyet stringkent.
	 * @return String Szuletesi hely
	 */
	public String getSzulHely() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZULETESI_HELYE");
	}

	/**
	 * Visszaadja a BM tabla aktiv sorahoz tartozo anyja vezeteknevet stringkent.
	 * @return String Anyja vezeteke neve
	 */
	public String getAnyjaVezNev() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_VEZETEKNEVE");
	}

	/**
	 * Visszaadja a BM tabla aktiv sorahoz tartozo anyja utonevet stringkent.
	 * @return String Anyja utonev
	 */
	public String getAnyjaUtoNev1() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_UTONEVE1");
	}


	/**
	 * Visszaadja a BM tabla aktiv sorahoz tartozo BM kapcs azonositot stringkent.
	 * @return String BMK Azon
	 */
	public String getBmkId() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ID");
	}

	/**
	 * Visszaadja a szemely tabla aktiv sorahoz tartozo Azonositot stringkent.
	 * @return String Azonosito
	 */
	public String getSzemelyId() {
		// Unlike the BM getters, the value is neither uppercased nor checked for null.
		return szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "ID").toString();
	}

	/**
	 * Colours each person cell red when its trimmed text differs from the BM cell in the same
	 * column index of the selected BM row. The comparison is case-sensitive, so "KISS " vs "KISS"
	 * matches, but "Kiss" vs "KISS" turns red.
	 */
	class ColoredTableCellRenderer
		extends DefaultTableCellRenderer {
		public ColoredTableCellRenderer() {}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
													   int row, int column) {
			Component renderer =
					super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Reads the BM row by column index, which relies on columns 0-7 of both models holding
			// the same fields.
			Object bmValue = bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), column);
			String bmText = (bmValue == null) ? "" : bmValue.toString().trim();
			String cellText = (value == null) ? "" : value.toString().trim();
			if (!bmText.equals(cellText)) {
				renderer.setBackground(Color.red);
			} else if (!isSelected) {
				// DefaultTableCellRenderer.setBackground also stores the colour as its unselected
				// background. Without this reset, a red set for one cell would carry over to later
				// matching cells.
				renderer.setBackground(table.getBackground());
			}
			return renderer;
		}
	}
}

/*
 * Builds a Swing frame with three stacked tables over one table of response records. The top table
 * shows the single record whose id is bmkId, and the middle one shows every record sharing the
 * connection code bmKapcsolat, with the bmkId row flagged 'I'. The bottom table lists the errors
 * for the row selected in the middle table. Callers set bmkId and bmKapcsolat through the setters
 * before calling clickKeresestIndit, because the SQL builders paste both values into the query
 * text. Loads run through JdvQueryTableModel, which reports back through hitsLoaded, and a
 * selection in the middle table starts the error load via valueChanged.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Module definition
 */
public class MAKUJ03_3 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener, ListSelectionListener {

	/** log4j object */
	private static final Category log = Category.getInstance(MAKUJ03_3.class);

	/**
	 * Backs the top table; each of the three models owns its own JdvQueryClient, so their loads
	 * are configured and started independently.
	 */
	private JdvQueryTableModel bmModel = new JdvQueryTableModel(new JdvQueryClient());

	/**
	 * Backs the middle table, filled by getBmOsszesSql with every record carrying the same
	 * connection code.
	 */
	private JdvQueryTableModel bmOsszesModel = new JdvQueryTableModel(new JdvQueryClient());

	/**
	 * Backs the bottom error table, reloaded each time the middle table's selection settles.
	 */
	private JdvQueryTableModel hibaModel = new JdvQueryTableModel(new JdvQueryClient());

	/**
	 * Must be set before clickKeresestIndit; getBmSql filters on it and getBmOsszesSql uses it to
	 * mark the matching row with 'I'.
	 */
	private JdvNumber bmkId; // mely BMK_kodhoz tartozo adatokat kel keresni

	/**
	 * Must be set before clickKeresestIndit; getBmOsszesSql selects all rows whose
	 * BM_KAPCSOLATI_KOD equals it.
	 */
	private JdvNumber bmKapcsolat; // az aktualis BMK tekinteteben

	/**
	 * The models are configured before initComponents because the tables are bound to them there.
	 * afterInitComponents runs last because the column width setters index columns 0 to 13, which
	 * exist only once the tables have their models.
	 */
	public MAKUJ03_3() {
		createBmModel();
		createBmOsszesModel();
		createHibaModel();
		initComponents();

		afterInitComponents();
	}

	/**
	 * With foPanel's null layout, every child is placed by explicit setBounds pixel rectangles
	 * inside an 800x600 frame. Changing one component's size therefore means shifting the
	 * neighbours by hand.
	 */
	private void initComponents() {
        foPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        bmScrollPane = new JdvScrollPane();
        bmTable = new JdvTable();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        sugoButton = new JdvButtonHelp();
        hibaScrollPane = new JdvScrollPane();
        hibaTable = new JdvTable();
        jdvLabel3 = new JdvLabel();
        bmOsszesScrollPane = new JdvScrollPane();
        bmOsszesTable = new JdvTable();
        jdvLabel4 = new JdvLabel();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("KEKKH kapcsolati kód egyeztetése");
        setName("MAKUJ03_3");
        foPanel.setLayout(null);

        jdvLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jdvLabel1.setText("Kiválasztott tétel hibái");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 360, 770, 19);

        bmTable.setModel(bmModel);
        bmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        bmScrollPane.setViewportView(bmTable);

        foPanel.add(bmScrollPane);
        bmScrollPane.setBounds(10, 50, 770, 80);

        buttonPanel.add(visszaButton);

        buttonPanel.add(kilepButton);

        buttonPanel.add(sugoButton);

        foPanel.add(buttonPanel);
        buttonPanel.setBounds(10, 480, 770, 40);

        hibaTable.setModel(hibaModel);
        hibaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        hibaScrollPane.setViewportView(hibaTable);

        foPanel.add(hibaScrollPane);
        hibaScrollPane.setBounds(10, 400, 770, 70);

        jdvLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jdvLabel3.setText("Személyhez tartozó SZL adatsorok");
        jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel3);
        jdvLabel3.setBounds(0, 150, 770, 19);

        bmOsszesTable.setModel(bmOsszesModel);
        bmOsszesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        bmOsszesScrollPane.setViewportView(bmOsszesTable);

        foPanel.add(bmOsszesScrollPane);
        bmOsszesScrollPane.setBounds(10, 180, 770, 160);

        jdvLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jdvLabel4.setText("SZL kiválasztott tétel adatai");
        jdvLabel4.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel4);
        jdvLabel4.setBounds(10, 15, 770, 19);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 800x600 frame on the screen; on a 1920x1080 screen the origin becomes
        // ((1920-800)/2, (1080-600)/2) = (560, 240).
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
	}

	/**
	 * Wires behaviour onto components that initComponents only created and placed.
	 */
	private void afterInitComponents() {
		// JTable   --> keyListener
		KeyListener []ls = getListeners(KeyListener.class);
		// Hands the frame's first key listener to both data tables so that key handling still
		// works while a table has focus. This relies on at least one KeyListener being registered
		// before this point, which happens outside this file; with none, indexing ls[0] throws.
		bmTable.addKeyListener(ls[0]);
		bmOsszesTable.addKeyListener(ls[0]);

		setBmTableColumnsPreferredWidth();
		setBmOsszesTableColumnsPreferredWidth();
		setHibaTableColumnsPreferredWidth();

		// JTable --> ListSelectionListener
		bmTable.getSelectionModel().addListSelectionListener(this);
		// Only the bmOsszesTable registration leads to work in valueChanged; events from bmTable
		// pass through without starting a load.
		bmOsszesTable.getSelectionModel().addListSelectionListener(this);

		// JdvStatusBarPanel
		statusBarPanel.setFrame(getName());
		// The status bar is registered for bmTable only.
		statusBarPanel.registerJTable(bmTable);

		// JTable :: look 'n feel
		bmTable.setRowHeight(20);
		// The top table starts disabled and is enabled in hitsLoaded only after its query returns
		// at least one row.
		bmTable.setEnabled(false);

		// JdvScrollPane
		bmOsszesScrollPane.setHorizontalScrollBar(bmScrollPane.getHorizontalScrollBar());
	}

	/**
	 * Action Listener.<BR>
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		String action = actionEvent.getActionCommand();
	}

	/**
	 * Shows a progress message, which hitsLoaded clears, and starts both person queries. The error
	 * table is loaded later, from valueChanged, once a middle-table row is selected.
	 */
	public void clickKeresestIndit() {
		JdvMessage.showMessage(this, "A keresés folyamatban van...");
		startBmLoad();
		startBmOsszesLoad();
	}

	private void startBmLoad() {
		bmModel.setSql(getBmSql());
		// Disabled for the duration of the load; hitsLoaded re-enables it only for a non-empty
		// result.
		bmTable.setEnabled(false);
		bmModel.loadHits();
	}

	private void startBmOsszesLoad() {
		bmOsszesModel.setSql(getBmOsszesSql());
		bmOsszesModel.loadHits();
	}

	private void startHibaLoad() {
		hibaModel.setSql(getHibaSql());
		hibaTable.setEnabled(false);
		hibaModel.loadHits();
	}

	/**
	 * JdvQueryListener interface impl.
	 */
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		if ((JdvQueryTableModel)e.getSource() == bmModel) {
			if (bmModel.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1075);
			} else {
				bmTable.setEnabled(true);
				bmTable.getSelectionModel().setSelectionInterval(0, 0); // beállítja az 1. sorra a kurzort
				bmTable.requestFocus();
			}
		} else if ((JdvQueryTableModel)e.getSource() == hibaModel) {
			if (hibaModel.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1104);
			}
		}

	}

	/**
	 * The aktualis column is the constant 'I', since the only row fetched is the current record
	 * itself. The select list order must match the internal column names set in createBmModel.
	 */
	public String getBmSql() {
		StringBuffer sql = new StringBuffer();

		sql.append(" select 'I' as aktualis");
		sql.append(", BM_KAPCSOLATI_KOD");
		sql.append(", SZUL_NEV_VEZNEV");
		sql.append(", SZUL_NEV_UTONEV1");
		sql.append(", SZUL_NEV_UTONEV2");
		sql.append(", SZUL_DATUM");
		sql.append(", SZUL_TELEPULES");
		sql.append(", NEME_NEV");
		sql.append(", ANYJA_NEV_VEZNEV");
		sql.append(", ANYJA_NEV_UTONEV1");
		sql.append(", ANYJA_NEV_UTONEV2");
		sql.append(", VISELT_NEV_VEZNEV");
		sql.append(", VISELT_NEV_UTONEV1");
		sql.append(", VISELT_NEV_UTONEV2");
		sql.append(", bva.ID");

		sql.append("  from TAJ_BMK_KKSZB_VALASZ_ADATOK bva");
		// bmkId is appended through its string form; a null reference becomes the text null, which
		// an = comparison never matches, so the query returns no rows and hitsLoaded reports 1075.
		sql.append("  where bva.id = " + bmkId);

		// Oracle applies rownum before order by, so this caps the rows fetched at 1999 before
		// sorting rather than keeping the first 1999 of the sorted result.
		sql.append(" and rownum < 2000");
		// Positional ordering: column 1 is aktualis, 2 is BM_KAPCSOLATI_KOD and 3 is
		// SZUL_NEV_VEZNEV.
		sql.append(" order by 1,2,3");

		return sql.toString();
	}

	public String getBmOsszesSql() {
		StringBuffer sql = new StringBuffer();

		sql.append(" select decode(bva.id," + bmkId + ",'I','N') as aktualis");
		sql.append(", BM_KAPCSOLATI_KOD");
		sql.append(", SZUL_NEV_VEZNEV");
		sql.append(", SZUL_NEV_UTONEV1");
		sql.append(", SZUL_NEV_UTONEV2");
		sql.append(", SZUL_DATUM");
		sql.append(", SZUL_TELEPULES");
		sql.append(", NEME_NEV");
		sql.append(", ANYJA_NEV_VEZNEV");
		sql.append(", ANYJA_NEV_UTONEV1");
		sql.append(", ANYJA_NEV_UTONEV2");
		sql.append(", VISELT_NEV_VEZNEV");
		sql.append(", VISELT_NEV_UTONEV1");
		sql.append(", VISELT_NEV_UTONEV2");
		sql.append(", bva.ID");

		sql.append("  from TAJ_BMK_KKSZB_VALASZ_ADATOK bva");
		// Selects every record that shares the current connection code, including the bmkId record
		// itself.
		sql.append("  where bva.BM_KAPCSOLATI_KOD = " + bmKapcsolat);

		sql.append(" and rownum < 2000");
		sql.append(" order by bva.id");

		return sql.toString();
	}

	/**
	 * Reads the ID of the row currently selected in bmOsszesTable, so it may only run while that
	 * table has a selection; valueChanged guarantees this before calling startHibaLoad. Only error
	 * rows whose hiba_hely is 'BVA' are kept.
	 */
	public String getHibaSql() {
		StringBuffer sql = new StringBuffer();

		sql.append(" select hib.keletkezes_ido ");
		sql.append("       ,hib.thb_hibakod ");
		sql.append("       ,thb.nev ");
		sql.append(" from   taj_hib_hibak hib ");
		sql.append("        inner join ");
		sql.append("        taj_hib_tipus_hibak thb ");
		sql.append("        on hib.thb_hibakod = thb.hibakod ");
		sql.append(" where  hib.sor_id = " + getBmkIdOsszesbol() + " ");
		sql.append("   and  hib.hiba_hely = 'BVA' ");

		return sql.toString();
	}

	private void createBmModel() {
		// The 15 internal names include ID, but setColumnCount and the headings cover only the
		// first 14. ID is therefore available to getValueAt by name without having a visible
		// heading here.
		bmModel.setOriginalHitLoader();
		// ez felel meg a query result oszlopnevek sorrendjenek
		bmModel.setInternalColumnNames(new String [] {
			"AKTUALIS",
			"BM_KAPCSOLATI_KOD",
			"SZUL_NEV_VEZNEV",
			"SZUL_NEV_UTONEV1",
			"SZUL_NEV_UTONEV2",
			"SZUL_DATUM",
			"SZUL_TELEPULES",
			"NEME_NEV",
			"ANYJA_NEV_VEZNEV",
			"ANYJA_NEV_UTONEV1",
			"ANYJA_NEV_UTONEV2",
			"VISELT_NEV_VEZNEV",
			"VISELT_NEV_UTONEV1",
			"VISELT_NEV_UTONEV2",
			"ID",
		});

		bmModel.setColumnCount(14);
		bmModel.addColumnName("Aktuális");
		bmModel.addColumnName("Kapcs.azonosító"); 							// TAJ_BMK
		bmModel.addColumnName("Születési vezetéknév"); 						// TAJ_BMK
		bmModel.addColumnName("Születési utónév1"); 							// TAJ_BMK
		bmModel.addColumnName("Születési utónév2"); 							// TAJ_BMK
		bmModel.addColumnName("Születési dátum"); 							// TAJ_BMK
		bmModel.addColumnName("Születési hely"); 							// TAJ_BMK
		bmModel.addColumnName("Neme"); 										// TAJ_BMK
		bmModel.addColumnName("Anyja vezetéknév"); 							// TAJ_BMK
		bmModel.addColumnName("Anyja utónév1"); 								// TAJ_BMK
		bmModel.addColumnName("Anyja utónév2"); 								// TAJ_BMK
		bmModel.addColumnName("Viselt vezetéknév"); 							// TAJ_BMK
		bmModel.addColumnName("Viselt utónév1"); 								// TAJ_BMK
		bmModel.addColumnName("Viselt utónév2"); 							// TAJ_BMK

		bmModel.setAllColumnClasses(Object.class);
		// Model limits of 2000 sit above the 1999 rows that rownum < 2000 lets through, so the SQL
		// cap is the one reached first.
		bmModel.setMaxRows(2000);
		bmModel.setPageSize(2000);
		bmModel.addQueryListener(this);
	}

	/**
	 * Mirrors createBmModel column for column, because getBmOsszesSql returns the same select
	 * list; both tables also get identical widths.
	 */
	private void createBmOsszesModel() {
		bmOsszesModel.setOriginalHitLoader();
		// ez felel meg a query result oszlopnevek sorrendjenek
		bmOsszesModel.setInternalColumnNames(new String [] {
			"AKTUALIS",
			"BM_KAPCSOLATI_KOD",
			"SZUL_NEV_VEZNEV",
			"SZUL_NEV_UTONEV1",
			"SZUL_NEV_UTONEV2",
			"SZUL_DATUM",
			"SZUL_TELEPULES",
			"NEME_NEV",
			"ANYJA_NEV_VEZNEV",
			"ANYJA_NEV_UTONEV1",
			"ANYJA_NEV_UTONEV2",
			"VISELT_NEV_VEZNEV",
			"VISELT_NEV_UTONEV1",
			"VISELT_NEV_UTONEV2",
			"ID",
		});

		bmOsszesModel.setColumnCount(14);
		bmOsszesModel.addColumnName("Aktuális");
		bmOsszesModel.addColumnName("Kapcs.azonosító"); 							// TAJ_BMK
		bmOsszesModel.addColumnName("Születési vezetéknév"); 						// TAJ_BMK
		bmOsszesModel.addColumnName("Születési utónév1"); 							// TAJ_BMK
		bmOsszesModel.addColumnName("Születési utónév2"); 							// TAJ_BMK
		bmOsszesModel.addColumnName("Születési dátum"); 							// TAJ_BMK
		bmOsszesModel.addColumnName("Születési hely"); 							// TAJ_BMK
		bmOsszesModel.addColumnName("Neme"); 										// TAJ_BMK
		bmOsszesModel.addColumnName("Anyja vezetéknév"); 							// TAJ_BMK
		bmOsszesModel.addColumnName("Anyja utónév1"); 								// TAJ_BMK
		bmOsszesModel.addColumnName("Anyja utónév2"); 								// TAJ_BMK
		bmOsszesModel.addColumnName("Viselt vezetéknév"); 							// TAJ_BMK
		bmOsszesModel.addColumnName("Viselt utónév1"); 								// TAJ_BMK
		bmOsszesModel.addColumnName("Viselt utónév2"); 							// TAJ_BMK

		bmOsszesModel.setAllColumnClasses(Object.class);
		bmOsszesModel.setMaxRows(2000);
		bmOsszesModel.setPageSize(2000);
		bmOsszesModel.addQueryListener(this);
	}

	/**
	 * The three internal names must follow the select order in getHibaSql: time, error code, then
	 * error name.
	 */
	private void createHibaModel() {
		hibaModel.setOriginalHitLoader();
		// ez felel meg a query result oszlopnevek sorrendjenek
		hibaModel.setInternalColumnNames(new String [] {
			"KELETKEZES_IDO",
			"THB_HIBAKOD",
			"NEV",
		});

		hibaModel.setColumnCount(3);
		hibaModel.addColumnName("Keletkezés idő");
		hibaModel.addColumnName("Hibakód");
		hibaModel.addColumnName("Hiba megnevezése");

		hibaModel.setAllColumnClasses(Object.class);
		hibaModel.setMaxRows(2000);
		hibaModel.setPageSize(2000);
		hibaModel.addQueryListener(this);
	}

	/**
	 * Widths for the 14 visible columns, indexed in the order of the headings added in
	 * createBmModel.
	 */
	private void setBmTableColumnsPreferredWidth() {
		bmTable.getColumnModel().getColumn(0).setPreferredWidth(80);
		bmTable.getColumnModel().getColumn(1).setPreferredWidth(120);
		bmTable.getColumnModel().getColumn(2).setPreferredWidth(150);
		bmTable.getColumnModel().getColumn(3).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(4).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(5).setPreferredWidth(120);
		bmTable.getColumnModel().getColumn(6).setPreferredWidth(170);
		bmTable.getColumnModel().getColumn(7).setPreferredWidth(50);
		bmTable.getColumnModel().getColumn(8).setPreferredWidth(150);
		bmTable.getColumnModel().getColumn(9).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(10).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(11).setPreferredWidth(150);
		bmTable.getColumnModel().getColumn(12).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(13).setPreferredWidth(130);
	}

	/**
	 * Kept identical to setBmTableColumnsPreferredWidth so the two person tables line up column
	 * for column.
	 */
	private void setBmOsszesTableColumnsPreferredWidth() {
		bmOsszesTable.getColumnModel().getColumn(0).setPreferredWidth(80);
		bmOsszesTable.getColumnModel().getColumn(1).setPreferredWidth(120);
		bmOsszesTable.getColumnModel().getColumn(2).setPreferredWidth(150);
		bmOsszesTable.getColumnModel().getColumn(3).setPreferredWidth(130);
		bmOsszesTable.getColumnModel().getColumn(4).setPreferredWidth(130);
		bmOsszesTable.getColumnModel().getColumn(5).setPreferredWidth(120);
		bmOsszesTable.getColumnModel().getColumn(6).setPreferredWidth(170);
		bmOsszesTable.getColumnModel().getColumn(7).setPreferredWidth(50);
		bmOsszesTable.getColumnModel().getColumn(8).setPreferredWidth(150);
		bmOsszesTable.getColumnModel().getColumn(9).setPreferredWidth(130);
		bmOsszesTable.getColumnModel().getColumn(10).setPreferredWidth(130);
		bmOsszesTable.getColumnModel().getColumn(11).setPreferredWidth(150);
		bmOsszesTable.getColumnModel().getColumn(12).setPreferredWidth(130);
		bmOsszesTable.getColumnModel().getColumn(13).setPreferredWidth(130);
	}

	/**
	 * The three widths add up to 765 pixels, fitting the 770-pixel-wide error scroll pane.
	 */
	private void setHibaTableColumnsPreferredWidth() {
		hibaTable.getColumnModel().getColumn(0).setPreferredWidth(135);
		hibaTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		hibaTable.getColumnModel().getColumn(2).setPreferredWidth(530);

	}

	/**
	 * Adjusting events are skipped, so a drag or a key repeat triggers one error load when the
	 * selection settles rather than one per intermediate step.
	 */
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		if (listSelectionEvent.getValueIsAdjusting()) {
			return;
		}
		ListSelectionModel lsm = (ListSelectionModel)listSelectionEvent.getSource();
		if (lsm == bmTable.getSelectionModel() && bmTable.getSelectedRowCount() > 0) {
		}
		// The selected-row check ensures getBmkIdOsszesbol never receives index -1, which
		// getMinSelectionIndex returns for an empty selection.
		if (lsm == bmOsszesTable.getSelectionModel() && bmOsszesTable.getSelectedRowCount() > 0) {
System.out.println(getBmkIdOsszesbol());
			startHibaLoad();
		}
	}

	public JdvNumber getBmkId() {
		return bmkId;
	}

	public void setBmkId(JdvNumber bmkId) {
		this.bmkId = bmkId;
	}

	public JdvNumber getBmKapcsolat() {
		return bmKapcsolat;
	}

	public void setBmKapcsolat(JdvNumber bmKapcsolat) {
		this.bmKapcsolat = bmKapcsolat;
	}

	/**
	 * For a multi-row selection, the lowest selected index is used. The cast requires the ID cell
	 * of bmOsszesModel to hold a JdvNumber.
	 */
	public JdvNumber getBmkIdOsszesbol() {
		return (JdvNumber)bmOsszesModel.getValueAt(
					bmOsszesTable.getSelectionModel().getMinSelectionIndex(),
					"ID");
	}

    private JdvLabel jdvLabel1;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp sugoButton;
    private JdvStatusBarPanel statusBarPanel;
    private JdvButtonVissza visszaButton;
    private JdvPanel buttonPanel;
    private JdvTable bmTable;
    private JdvScrollPane bmScrollPane;
    private JdvPanel foPanel;
    private JdvScrollPane hibaScrollPane;
    private JdvTable hibaTable;
    private JdvLabel jdvLabel3;
    private JdvScrollPane bmOsszesScrollPane;
    private JdvTable bmOsszesTable;
    private JdvLabel jdvLabel4;

}

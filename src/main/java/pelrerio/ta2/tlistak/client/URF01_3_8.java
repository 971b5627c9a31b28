/*
 * Shows a two-level report over event rows whose tipus is '34' and jelentes_tipus is '90', limited
 * to a date range the user enters. The top table lists the 20 TAJ values with the most such rows,
 * and the bottom table lists who produced the rows for the selected TAJ, with counts. The
 * conditions button clears both tables and unlocks date entry. The search button validates the
 * dates and loads the top list. When that load finishes, hitsLoaded selects the first row, which
 * fires valueChanged and loads the detail table; the top table stays disabled until the detail
 * load reports back.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvButton;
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
import pelrerio.krt.gui.TopPanelButton;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class URF01_3_8
extends KrtMenuModulFrame
implements ListSelectionListener, ActionListener, JdvQueryListener {

    /**
     * Set by the focus handlers to whichever table last gained focus; it starts as the top table.
     */
    private JdvTable activeGrid;
    private final static Category log = Category.getInstance(URF01_3_8.class);

    /**
     * Counts rows per TAJ; the date clause from between is appended after this head, then the tail
     * groups, sorts by count descending and keeps the first 20 rows, numbered by rownum.
     */
    private final static String kodcsopSelectEleje = "  select rownum, x.* from  ( select e.taj, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '34' and e.jelentes_tipus = '90'";
    String kodcsopSelectVege = " group by e.taj order by db desc ) x where rownum <= 20";

    /**
     * First branch of a union, for rows with no eljaras: joins users and applications, with outer
     * joins so users without a mep or organization still appear. The date clause and the TAJ
     * filter are appended after it.
     */
    private final static String kodtarSelectEleje = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s where e.tipus = '34' and e.jelentes_tipus = '90' and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) and e.eljaras is null";
    /**
     * Closes the first branch's grouping and opens the second branch, for rows with eljaras, which
     * takes the user from idegen_felhasznalo and the mep column from eljaras; the second date
     * clause and TAJ filter follow it.
     */
    String kodtarSelectKozepe = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes union  select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '34' and e.jelentes_tipus = '90' and e.eljaras is not null ";
    String kodtarSelectVege = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras order by db desc";

    private boolean filterActivated = false;

    /**
     * Detail-table row saved when that table loses focus; reset to 0 whenever a new TAJ is chosen.
     */
    private int currKtarRow = 0;

    private JdvButton feltetelButton;
    private JdvButton keresesButton;

    JdvQueryTableModel kcsopModel = new JdvQueryTableModel();
    JdvQueryTableModel ktarModel = new JdvQueryTableModel();

    private javax.swing.ButtonGroup ervButtonGroup;
    private JdvDatePanel igDatePanel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvPanel jdvPanel1;
    private JdvPanel jdvPanel2;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvScrollPane kcsopScrollPane;
    private JdvTable kcsopTable;
    private JdvScrollPane ktarScrollPane;
    private JdvTable ktarTable;
    private JdvDatePanel tolDatePanel;
    private TopPanelButton topPanelButton1;
    private String calledFrom;

    /**
     * Sets up both query models so that they report finished loads to this frame, builds the
     * widgets, and opens in condition-entry mode.
     */
    public URF01_3_8() {

	kcsopModel.setInternalColumnNames(new String[] { "sorszam", "taj", "db" });
	kcsopModel.setColumnCount(3);
	kcsopModel.addColumnName("Sorszám");
	kcsopModel.addColumnName("Lekérdezett TAJ szám");
	kcsopModel.addColumnName("Lekérdezések száma");
	kcsopModel.setAllColumnClasses(java.lang.Object.class);
	// Both models stop at 100 rows and page in blocks of 50.
	kcsopModel.setMaxRows(100);
	kcsopModel.setPageSize(50);
	kcsopModel.setQueryClient(new JdvQueryClient());
	kcsopModel.addQueryListener(this);

	ktarModel.setColumnCount(4);
	ktarModel.setInternalColumnNames(new String[] { "felhasznalo", "mep", "szervezet", "alkalmazas" });
	ktarModel.addColumnName("Felhasználó");
	ktarModel.addColumnName("Igazgatási szerv");
	ktarModel.addColumnName("Szervezeti egység");
	ktarModel.addColumnName("Alkalmazás");
	ktarModel.setAllColumnClasses(java.lang.Object.class);
	ktarModel.setMaxRows(100);
	ktarModel.setPageSize(50);
	ktarModel.setQueryClient(new JdvQueryClient());
	ktarModel.addQueryListener(this);

	// Must run before the status bar and tables below are used, since it creates them.
	initComponents();
	jdvStatusBarPanel1.setFrame("URF01_3_8");

	jdvStatusBarPanel1.setMegj("");

	jdvStatusBarPanel1.registerJTable(kcsopTable);
	jdvStatusBarPanel1.registerJTable(ktarTable);

	// --- key listeners a statuszbaron levo gombok lekezelesehez + beallitasuk,
	// hogy egyszerre csak egy legyen kivalasztva
	// a tablazat a kivalasztasra reagal , ugy lesz szurult adatokra szurve

	KeyListener[] ls = getListeners(KeyListener.class);

	// ls[0] requires the frame to have at least one key listener; the first one is shared by both
	// tables.
	kcsopTable.addKeyListener(ls[0]);
	kcsopTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

	ktarTable.addKeyListener(ls[0]);
	ktarTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

	activeGrid = kcsopTable;

	// ---- gombok beallitasa
	feltetelButton = topPanelButton1.getKeresFeltButton();
	keresesButton = topPanelButton1.getKeresIndButton();
	feltetelButton.addActionListener(this);
	keresesButton.addActionListener(this);
	igDatePanel.setDatum(new JdvDate());
	// Starts with cleared, disabled tables and editable dates, the same state the conditions
	// button gives.
	clickKeresesiFeltetel();
    }

    /**
     * Places every widget at fixed pixel bounds, because both panels use a null layout.
     */
    private void initComponents() /* GEN-BEGIN:initComponents */ {
	ervButtonGroup = new javax.swing.ButtonGroup();
	jdvStatusBarPanel1 = new pelrerio.jdvt.gui.JdvStatusBarPanel();
	jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
	kcsopScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
	kcsopTable = new pelrerio.jdvt.gui.JdvTable();
	jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
	ktarScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
	ktarTable = new pelrerio.jdvt.gui.JdvTable();
	jdvPanel2 = new pelrerio.jdvt.gui.JdvPanel();
	jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
	jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
	tolDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
	jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
	igDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
	jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
	topPanelButton1 = new TopPanelButton();
	jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();

	setTitle("BSZJ nyilvántartásból legtöbbet lekérdezett hozzátartozók");
	setName("URF01_3_8");
	getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

	jdvPanel1.setLayout(null);

	kcsopTable.setModel(kcsopModel);
	kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(200);
	kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(200);
	kcsopTable.getColumnModel().getColumn(2).setPreferredWidth(200);

	// Selection in either table is routed to valueChanged, which acts only on the top table.
	kcsopTable.getSelectionModel().addListSelectionListener(this);
	kcsopTable.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
		kcsopTableFocusGained(evt);
	    }
	});

	kcsopTable.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
		kcsopTableFocusGained(evt);
	    }
	});

	kcsopScrollPane.setViewportView(kcsopTable);

	jdvPanel1.add(kcsopScrollPane);
	kcsopScrollPane.setBounds(10, 30, 760, 120);

	jdvLabel1.setText("Felhasználó lista");
	jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
	jdvPanel1.add(jdvLabel1);
	jdvLabel1.setBounds(40, 160, 125, 19);

	ktarTable.setModel(ktarModel);
	ktarTable.getColumnModel().getColumn(0).setPreferredWidth(160);
	ktarTable.getColumnModel().getColumn(1).setPreferredWidth(120);
	ktarTable.getColumnModel().getColumn(2).setPreferredWidth(120);
	ktarTable.getColumnModel().getColumn(3).setPreferredWidth(120);

	ktarTable.getSelectionModel().addListSelectionListener(this);
	ktarTable.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
		ktarTableFocusGained(evt);
	    }

	    public void focusLost(java.awt.event.FocusEvent evt) {
		ktarTableFocusLost(evt);
	    }
	});

	ktarScrollPane.setViewportView(ktarTable);

	jdvPanel1.add(ktarScrollPane);
	ktarScrollPane.setBounds(30, 180, 720, 150);

	jdvPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
	jdvPanel2.setLayout(null);

	jdvLabel2.setText("Keresési feltételek");
	jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
	jdvPanel2.add(jdvLabel2);
	jdvLabel2.setBounds(40, 10, 144, 19);

	jdvLabel3.setText("*Vizsgált időszak");
	jdvPanel2.add(jdvLabel3);
	jdvLabel3.setBounds(40, 30, 115, 19);
	jdvPanel2.add(tolDatePanel);
	tolDatePanel.setBounds(50, 60, 89, 26);

	jdvLabel4.setText("-tól");
	jdvPanel2.add(jdvLabel4);
	jdvLabel4.setBounds(141, 60, 20, 19);
	jdvPanel2.add(igDatePanel);
	igDatePanel.setBounds(190, 60, 89, 26);

	jdvLabel5.setText("-ig");
	jdvPanel2.add(jdvLabel5);
	jdvLabel5.setBounds(281, 60, 16, 19);

	jdvPanel1.add(jdvPanel2);
	jdvPanel2.setBounds(220, 360, 330, 110);
	jdvPanel1.add(topPanelButton1);
	topPanelButton1.setBounds(0, 480, 800, 50);

	jdvLabel6.setText("TAJ lista");
	jdvLabel6.setFont(new Font("SansSerif", Font.BOLD, 14));
	jdvPanel1.add(jdvLabel6);
	jdvLabel6.setBounds(20, 10, 66, 19);

	getContentPane().add(jdvPanel1, BorderLayout.CENTER);
    }/* GEN-END:initComponents */

    /**
     * Saves the detail row only while the top list holds rows.
     */
    private void ktarTableFocusLost(
	    java.awt.event.FocusEvent evt) {
	if (kcsopModel.getRowCount() > 0) {
	    currKtarRow = ktarTable.getSelectedRow();
	}
    } 

    /**
     * Returning to the top table clears any detail selection.
     */
    private void kcsopTableFocusGained(java.awt.event.FocusEvent evt) {
	activeGrid = kcsopTable;
	ktarTable.getSelectionModel().clearSelection();
    }

    private void ktarTableFocusGained(java.awt.event.FocusEvent evt) {
	activeGrid = ktarTable;
    }

    /**
     * Loads the detail table for the newly selected TAJ.
     */
    public void valueChanged(ListSelectionEvent e) {

	// Skips intermediate events while a selection is still changing, so each final choice triggers
	// one load.
	if (e.getValueIsAdjusting())
	    return;
	
	ListSelectionModel lsm = (ListSelectionModel) e.getSource();
	if (lsm == kcsopTable.getSelectionModel()) {
	    // An empty top selection also empties the detail table.
	    if (lsm.isSelectionEmpty()) {
		ktarModel.clear();
		return;
	    }

	    // tablazat passziv lesz tovabbi valasztashoz
	    int selectedRow = lsm.getMinSelectionIndex();
	    // Locks the top table so no second TAJ can be chosen during the load; hitsLoaded unlocks
	    // it.
	    kcsopTable.setEnabled(false);
	    synchronizeKtarModel(selectedRow);
	    currKtarRow = 0;
	}
    }

    /**
     * Called by both models when a load finishes; the source is compared by identity to tell them
     * apart.
     */
    public void hitsLoaded(JdvQueryEvent e) {
	// az esemeny forrasa a ktarModel allitotta ki
	if ((JdvQueryTableModel) e.getSource() == ktarModel) {
	    kcsopTable.setEnabled(true);
	    kcsopTable.requestFocus();
	} else {
	    // Clears the progress message that clickKeresestIndit shows.
	    JdvMessage.clearMessage();
	    if (kcsopModel.getRowCount() == 0) {
		// An empty top list shows error 1001 and leaves the tables disabled.
		JdvMessage.errorMsg(this, 1001);
	    } else {
		ktarTable.setEnabled(true);
		kcsopTable.setEnabled(true);
		// Selecting row 0 fires valueChanged, which chains straight into the detail load.
		kcsopTable.getSelectionModel().setSelectionInterval(0, 0);
		kcsopTable.requestFocusInWindow();
		// Switches to result mode: dates and search locked, conditions button enabled.
		gombokSetEnabled(false);
	    }
	}
    }

    /**
     * Appends an inclusive day-level range test: TRUNC drops the time part of idopont_ido, and
     * both ends are sent as YYYY.MM.DD strings parsed back by to_date.
     */
    private StringBuffer between(StringBuffer buff) {
	try {
	    buff.append(" and TRUNC(e.idopont_ido) between to_date('" + tolDatePanel.getDate().format("YYYY.MM.DD")
		    + "','YYYY.MM.DD') ");
	    buff.append(" and to_date('" + igDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD')");
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return buff;
    }

    /**
     * Rows outside 0 to row count minus 1 do nothing, so -1 from an empty selection is ignored.
     */
    public void synchronizeKtarModel(int curKcsopRow) {
		if (curKcsopRow >= 0 && curKcsopRow < kcsopModel.getRowCount()) {
		    // Doubles any single quote so the TAJ stays inside its quoted literal.
		    String taj = quoteLiteral(kcsopModel.getValueAt(curKcsopRow, "taj").toString());
		    StringBuffer selectString = new StringBuffer(kodtarSelectEleje);
		    // Each union branch has its own WHERE, so the date clause and TAJ filter go in twice,
		    // once per branch.
		    between(selectString);
		    selectString.append(" and e.taj = '" + taj + "'");
		    selectString.append(kodtarSelectKozepe);
		    between(selectString);
		    selectString.append(" and e.taj = '" + taj + "'");
		    selectString.append(kodtarSelectVege);
	    ktarModel.setSql(selectString.toString());
	    log.debug("synchronizeKtarModel: ktarModel.getSql= " + ktarModel.getSql());
	    ktarModel.loadHits();
	}
    }


    /**
     * Escapes for a single-quoted SQL literal; for example a'b becomes a''b.
     */
    private static String quoteLiteral(String value) {
	return value.replaceAll("'", "''");
    }

    /**
     * Builds the top-list query from the head, the date clause and the grouping tail, then starts
     * the load; the result arrives in hitsLoaded.
     */
    void kcsopModelLoadHits() {
	StringBuffer selectString = new StringBuffer(kodcsopSelectEleje);
	between(selectString);
	selectString.append(kodcsopSelectVege);
	kcsopModel.setSql(selectString.toString());
	log.debug("kcsopModelLoadHits: kcsopModel.getSql= " + kcsopModel.getSql());
	kcsopModel.loadHits();
    }

    public JdvTable getKcsopTable() {
	return kcsopTable;
    }

    public JdvTable getKtarTable() {
	return ktarTable;
    }

    /**
     * Never returns null; an unset value is stored as an empty string.
     */
    public String getCalledFrom() {
	if (calledFrom == null)
	    calledFrom = "";
	return calledFrom;
    }

    public void setCalledFrom(String calledFrom) {
	this.calledFrom = calledFrom;
    }

    /**
     * Checks the dates in this order and stops at the first failure, focusing the offending field:
     * both filled, start valid and not after today, end valid, end not before start, end not after
     * today.
     */
    public boolean validateFrame() {
	if (tolDatePanel.isEmpty()) {
	    tolDatePanel.requestFocus();
	    JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
	    return false;
	}
	if (igDatePanel.isEmpty()) {
	    igDatePanel.requestFocus();
	    JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
	    return false;
	}

	if (!tolDatePanel.isValidDatum()) {
	    tolDatePanel.requestFocustoFirstField();
	    JdvMessage.errorMsg(this, 100, " (A vizsgált időszak kezdete)");
	    return false;
	}
	if (tolDatePanel.compareToToday() > 0) { // egyenlo lehet
	    tolDatePanel.requestFocustoFirstField();
	    JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak kezdete)");
	    return false;
	}
	if (!igDatePanel.isValidDatum()) {
	    igDatePanel.requestFocustoFirstField();
	    JdvMessage.errorMsg(this, 100, " (A vizsgált időszak vége)");
	    return false;
	}
	// Only a result of -1 counts as end before start, so equal dates pass.
	if (igDatePanel.compareTo(tolDatePanel) == -1) {
	    tolDatePanel.requestFocustoFirstField();
	    JdvMessage.errorMsg(this, 1071);
	    return false;
	}
	if (igDatePanel.compareToToday() > 0) { // egyenlo lehet
	    igDatePanel.requestFocustoFirstField();
	    JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak vége)");
	    return false;
	}

	return true;
    }

    /**
     * Dispatches by comparing the event's action command with each button's command.
     */
    public void actionPerformed(ActionEvent evt) {
	String command = evt.getActionCommand();
	if (command.equals(feltetelButton.getActionCommand())) {
	    clickKeresesiFeltetel();
	} else if (command.equals(keresesButton.getActionCommand())) {
	    clickKeresestIndit();
	}
    }

    /**
     * Returns to condition entry: both tables are emptied and disabled, the dates and search
     * button are enabled, and the conditions button is disabled.
     */
    private void clickKeresesiFeltetel() {

	kcsopModel.clear();
	ktarModel.clear();
	kcsopTable.setEnabled(false);
	ktarTable.setEnabled(false);
	gombokSetEnabled(true);

    }

    private void clickKeresestIndit() {

	// Invalid dates stop here after validateFrame has shown its message.
	if (!validateFrame())
	    return;
	JdvMessage.showMessage(this, "Top lista készítés folyamatban");
	startLoad();
    }

    private void startLoad() {
	kcsopModelLoadHits();
    }

    /**
     * true means entry mode and false means result mode; the conditions button is always set
     * opposite to the other three.
     */
    private void gombokSetEnabled(boolean true_false) {
	tolDatePanel.setEnabled(true_false);
	igDatePanel.setEnabled(true_false);
	feltetelButton.setEnabled(!true_false);
	keresesButton.setEnabled(true_false);
    }

}

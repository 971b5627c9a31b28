/*
 * Shows one logged query's employment relations and contribution records in two tables, and can
 * export both to CSV or open a related window. After the frame is built, setValues copies the log
 * id, query direction and TAJ number from the calling frame, logs a personal-data event, then
 * starts both queries. Both queries filter on aln_id equal to naploId, so that field must be set
 * before any load or export. Only the relations model reports back through hitsLoaded, which
 * clears the progress message and selects a row.
 */
package pelrerio.ta2.bszjabs.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * The frame listens to its own query model, to selection changes in the contribution table and to
 * the two extra buttons.
 */
public class BSZJ74_3 extends JdvFrame implements JdvQueryListener, ListSelectionListener, ActionListener {

	private static final Category log = Category.getInstance(BSZJ74_3.class);

	/**
	 * Client used only by naploz to record the personal query event.
	 */
	private NaplozasClient naplo = new NaplozasClient();

	/**
	 * Backs jelentesTable with the rows of Taj_Bsj_Abs_Jgv_Adatok for the current log id.
	 */
	private JdvQueryTableModel jgvModel = new JdvQueryTableModel();

	/**
	 * Backs tetelTable with the contribution rows of Taj_Bsj_Abs_Abs_Adatok, one row per filled
	 * interruption slot.
	 */
	private JdvQueryTableModel absModel = new JdvQueryTableModel();

	/**
	 * Copied from the calling frame in setValues and exposed through the getter and setter;
	 * nothing else here reads it.
	 */
	private int lekerdezesIranya;

	/**
	 * Log id that every query and export filters on; it stays null until setValues finds a known
	 * parent frame or setNaploId is called.
	 */
	private BigDecimal naploId;

	private String taj;

	/**
	 * Row to select after the relations load finishes; -1 means none, and hitsLoaded resets it to
	 * -1 after use.
	 */
	private int selectedJelentes = -1;

	private JdvLabel bejelentettLabel;

	private JdvPanel buttonPanel;

	private JdvButton csvButton;

	private JdvPanel dataPanel;

	private JdvPanel jelentesPanel;

	private JdvScrollPane jelentesekScrollPane;

	private JdvTable jelentesTable;

	private JdvButton kataButton1;

	private JdvButtonKilep kilepButton;

	private JdvPanel mainPanel;

	private JdvLabel mezoErtekLabel;

	private JdvPanel tetelPanel;

	private JdvTable tetelTable;

	private JdvStatusBarPanel statusBar;

	private ButtonGroup statuszButtonGroup;

	private JdvScrollPane tetelekScrollPane;

	private JdvButtonVissza visszaButton;

	/**
	 * The models must get their columns before initComponents attaches them to the tables, and the
	 * init methods need the tables and status bar that initComponents creates.
	 */
	public BSZJ74_3() {
		createjgvModel();
		createabsModel();
		initComponents();
		initjgvModel();
		initabsModel();
		myInitComponents();
		statusBar.setFrame(getName());
	}

	private void myInitComponents() {
		csvButton.addActionListener(this);
		kataButton1.addActionListener(this);
	}

	/**
	 * Columns are sorted by position in the select list, 6, 8, 9, 7: entitlement start,
	 * interruption start, interruption end, then entitlement end.
	 */
	public String getSqljgvModel() {
		// select adatai
		StringBuffer bf = new StringBuffer();
		bf.append(" select t.taj_szam ");
		bf.append("       ,taj_taj.NEVGYAR(t.taj_szam) as viselt_nev ");
		bf.append("       ,t.bejelento_foglalkoztato ");
		bf.append("       ,t.ceg_neve as fogl_nev ");
		bf.append("       ,t.jgc_jogcimkod ");
		bf.append("       ,t.jogosultsag_kezdet ");
		bf.append("       ,t.jogosultsag_vege ");
		bf.append("       ,t.szuneteltetes_kezdet ");
		bf.append("       ,t.szuneteltetes_vege ");
		bf.append("       ,t.feor ");
		bf.append("       ,t.munkaido ");
		bf.append("       ,t.foglinfo_cim ");
		bf.append("       ,t.id ");
		bf.append(" from   Taj_Bsj_Abs_Jgv_Adatok t ");

		// naploId is put straight into the text, so a null id gives "aln_id = null", which matches
		// no rows and leads to error 1001 in hitsLoaded.
		bf.append(" where  t.aln_id = " + naploId);

		bf.append(" order by 6,8,9,7 ");

		return bf.toString();
	}

	/**
	 * Returns the same log-id condition as the queries, and the CSV export is given it as its
	 * where clause.
	 */
	private String setWhere() {
		// where feltétel
		String feltetel = "aln_id = " + naploId;
		return feltetel;
	}

	private void createjgvModel() {
		// The internal names must follow the select list of getSqljgvModel in order, because the
		// model maps result columns to them.
		jgvModel.setInternalColumnNames(new String[] { "taj_szam", "viselt_nev", "bejelento_foglalkoztato", "fogl_nev", "jgc_jogcimkod", "jogosultsag_kezdet",
				"jogosultsag_vege", "szuneteltetes_kezdet", "szuneteltetes_vege", "feor", "munkaido", "foglinfo_cim", "id" });
		jgvModel.setColumnCount(12);
		jgvModel.addColumnName("TAJ szám");
		jgvModel.addColumnName("Viselt név");
		jgvModel.addColumnName("Nyilvántartási szám");
		jgvModel.addColumnName("Foglalkoztató megnevezése");
		jgvModel.addColumnName("Jogcímkód");
		jgvModel.addColumnName("Jogosultság kezdete");
		jgvModel.addColumnName("Jogosultság vége");
		jgvModel.addColumnName("Szüneteltetés kezdete");
		jgvModel.addColumnName("Szüneteltetés vége");
		jgvModel.addColumnName("Feor");
		jgvModel.addColumnName("Munkaidő");
		jgvModel.addColumnName("Fogl. címe");
		jgvModel.addColumnName("Id");
		jgvModel.setAllColumnClasses(Object.class);
		// Row limit and page size handed to the query model; the contribution model uses larger
		// values, 1000 and 500.
		jgvModel.setMaxRows(200);
		jgvModel.setPageSize(100);
		jgvModel.setQueryClient(new JdvQueryClient());
		// Only this model registers the frame as query listener, so hitsLoaded is reached only for
		// the relations load.
		jgvModel.addQueryListener(this);
	}

	private void initjgvModel() {
		// Widths are set by column index, so they depend on the display order of the column names
		// added in createjgvModel.
		jelentesTable.getColumnModel().getColumn(0).setPreferredWidth(70);
		jelentesTable.getColumnModel().getColumn(1).setPreferredWidth(140);
		jelentesTable.getColumnModel().getColumn(2).setPreferredWidth(180);
		jelentesTable.getColumnModel().getColumn(3).setPreferredWidth(200);
		jelentesTable.getColumnModel().getColumn(4).setPreferredWidth(140);
		jelentesTable.getColumnModel().getColumn(5).setPreferredWidth(150);

		jelentesTable.getColumnModel().getColumn(6).setPreferredWidth(120);
		jelentesTable.getColumnModel().getColumn(7).setPreferredWidth(190);
		jelentesTable.getColumnModel().getColumn(8).setPreferredWidth(200);
		jelentesTable.getColumnModel().getColumn(9).setPreferredWidth(50);
		jelentesTable.getColumnModel().getColumn(10).setPreferredWidth(70);
		jelentesTable.getColumnModel().getColumn(11).setPreferredWidth(300);

		jelentesTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		statusBar.registerJTable(jelentesTable);
		// Reuses the frame's first registered KeyListener on the table; if the frame had none,
		// ls[0] would throw ArrayIndexOutOfBoundsException.
		KeyListener[] ls = this.getListeners(KeyListener.class);
		jelentesTable.addKeyListener(ls[0]);
	}

	/**
	 * Builds one select for interruption slot 01 and appends a UNION branch for each slot 02 to
	 * 13, giving 13 branches over the same log id. UNION keeps the column names of this first
	 * branch and drops duplicate rows. A record with only slot 01 filled therefore gives two rows:
	 * one with the slot 01 dates, and one with null dates that the other twelve branches collapse
	 * into.
	 */
	private String getSqlAbsModel(BigDecimal naploId) {
		// select adatai
		StringBuffer buff = new StringBuffer();

		buff.append(" select a.bead_ado_azon ");
		// Replaces function codes A, O, H and R with a readable label, and any other code is
		// returned unchanged.
		buff.append("       ,decode(a.funkcio_kod ");
		buff.append("                    ,'A','(A) - Alapbevallás' ");
		buff.append("                    ,'O','(O) - Önellenőrzés' ");
		buff.append("                    ,'H','(H) - Helyesbítés' ");
		buff.append("                    ,'R','(R) - Revizori' ");
		buff.append("                    ,a.funkcio_kod) as funkcio_kod ");
		buff.append("       ,a.adatszolg_ceg_neve ");
		// The insurance period is taken from the _08 columns and falls back to the _09 columns
		// when they are null.
		buff.append("       ,nvl(a.bizt_ido_tart_tol_08,a.bizt_ido_tart_tol_09) as bizt_ido_tart_tol_08 ");
		buff.append("       ,nvl(a.bizt_ido_tart_ig_08,a.bizt_ido_tart_ig_09) as bizt_ido_tart_ig_08 ");
		buff.append("       ,a.bizt_szun_ido_tol_01 as szun_kezd");
		buff.append("       ,a.bizt_szun_ido_ig_01 as szun_vege");
		// Turns a yyyymmdd text into year and month, so 20190315 becomes 2019.03.
		buff.append("       ,to_char(to_date(a.bev_kezd,'yyyymmdd'),'YYYY.MM') as bev_kezd ");
		buff.append("       ,a.adatszolg_szekhely_ir || ' ' || a.adatszolg_szekhely_hg || ' ' || a.adatszolg_szekhely_kt || ");
		buff.append("        ' ' || a.adatszolg_szekhely_jel || ' ' || a.adatszolg_szekhely_sz as abs_cim");
		buff.append(" from   Taj_Bsj_Abs_Abs_Adatok a ");
		buff.append(" where  a.aln_id =  " + naploId);

		buff.append(tovabbiWhere("02", naploId));
		buff.append(tovabbiWhere("03", naploId));
		buff.append(tovabbiWhere("04", naploId));
		buff.append(tovabbiWhere("05", naploId));
		buff.append(tovabbiWhere("06", naploId));
		buff.append(tovabbiWhere("07", naploId));
		buff.append(tovabbiWhere("08", naploId));
		buff.append(tovabbiWhere("09", naploId));
		buff.append(tovabbiWhere("10", naploId));
		buff.append(tovabbiWhere("11", naploId));
		buff.append(tovabbiWhere("12", naploId));
		buff.append(tovabbiWhere("13", naploId));

		// Sorts by position, 8, 4, 6, 7, 5: month, insurance start, interruption start,
		// interruption end, insurance end. Positions are used because the later branches leave the
		// interruption columns unaliased.
		buff.append(" order by 8,4,6,7,5");

		System.out.println(buff.toString());
		return buff.toString();
	}

	/**
	 * Returns one UNION branch whose interruption columns are the given two-digit slot, for
	 * example "05" selects bizt_szun_ido_tol_05 and bizt_szun_ido_ig_05. Every other column
	 * matches the first branch, so UNION lines the columns up by position.
	 */
	private String tovabbiWhere(String sorszam, BigDecimal naploId) {

		StringBuffer buff = new StringBuffer();

		buff.append(" union ");
		buff.append(" select a.bead_ado_azon ");
		buff.append("       ,decode(a.funkcio_kod ");
		buff.append("                    ,'A','(A) - Alapbevallás' ");
		buff.append("                    ,'O','(O) - Önellenőrzés' ");
		buff.append("                    ,'H','(H) - Helyesbítés' ");
		buff.append("                    ,'R','(R) - Revizori' ");
		buff.append("                    ,a.funkcio_kod) as funkcio_kod ");
		buff.append("       ,a.adatszolg_ceg_neve ");
		buff.append("       ,nvl(a.bizt_ido_tart_tol_08,a.bizt_ido_tart_tol_09) as bizt_ido_tart_tol_08 ");
		buff.append("       ,nvl(a.bizt_ido_tart_ig_08,a.bizt_ido_tart_ig_09) as bizt_ido_tart_ig_08 ");
		buff.append("       ,a.bizt_szun_ido_tol_" + sorszam + " ");
		buff.append("       ,a.bizt_szun_ido_ig_" + sorszam + " ");
		buff.append("       ,to_char(to_date(a.bev_kezd,'yyyymmdd'),'YYYY.MM') as bev_kezd ");
		buff.append("       ,a.adatszolg_szekhely_ir || ' ' || a.adatszolg_szekhely_hg || ' ' || a.adatszolg_szekhely_kt || ");
		buff.append("        ' ' || a.adatszolg_szekhely_jel || ' ' || a.adatszolg_szekhely_sz as abs_cim ");

		buff.append(" from   Taj_Bsj_Abs_Abs_Adatok a ");
		buff.append(" where  a.aln_id =  " + naploId);
		return buff.toString();
	}

	private void createabsModel() {
		// The alias names szun_kezd and szun_vege only exist in the first branch of the union,
		// which names the combined result.
		absModel.setInternalColumnNames(new String[] { "bead_ado_azon", "funkcio_kod", "adatszolg_ceg_neve", "bizt_ido_tart_tol_08", "bizt_ido_tart_ig_08",
				"szun_kezd", "szun_vege", "bev_kezd","abs_cim" });
		absModel.setColumnCount(9);
		absModel.addColumnName("Adószám");
		absModel.addColumnName("Funkciókód");
		absModel.addColumnName("Cég neve");
		absModel.addColumnName("Biztosítási idő kezdete");
		absModel.addColumnName("Biztosítási idő vége");
		absModel.addColumnName("Szüneteltetés kezdete");
		absModel.addColumnName("Szüneteltetés vége");
		absModel.addColumnName("Tárgyhó");
		absModel.addColumnName("Foglalkoztató címe");
		absModel.setAllColumnClasses(Object.class);
		absModel.setMaxRows(1000);
		absModel.setPageSize(500);
		absModel.setQueryClient(new JdvQueryClient());
	}

	private void initabsModel() {
		tetelTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		tetelTable.getColumnModel().getColumn(1).setPreferredWidth(150);
		tetelTable.getColumnModel().getColumn(2).setPreferredWidth(170);
		tetelTable.getColumnModel().getColumn(3).setPreferredWidth(150);
		tetelTable.getColumnModel().getColumn(4).setPreferredWidth(180);
		tetelTable.getColumnModel().getColumn(5).setPreferredWidth(150);
		tetelTable.getColumnModel().getColumn(6).setPreferredWidth(150);
		tetelTable.getColumnModel().getColumn(7).setPreferredWidth(80);
		tetelTable.getColumnModel().getColumn(8).setPreferredWidth(400);
		tetelTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		statusBar.registerJTable(tetelTable);
		KeyListener[] ls = this.getListeners(KeyListener.class);
		tetelTable.addKeyListener(ls[0]);
		// The frame listens to both the column and the row selection models, but valueChanged does
		// nothing with the events.
		tetelTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
		tetelTable.getSelectionModel().addListSelectionListener(this);
		
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents()
	{
		statuszButtonGroup = new ButtonGroup();
		mainPanel = new JdvPanel();
		dataPanel = new JdvPanel();
		jelentesPanel = new JdvPanel();
		bejelentettLabel = new JdvLabel();
		jelentesekScrollPane = new JdvScrollPane();
		jelentesTable = new JdvTable();
		tetelPanel = new JdvPanel();
		mezoErtekLabel = new JdvLabel();
		tetelekScrollPane = new JdvScrollPane();
		tetelTable = new JdvTable();
		buttonPanel = new JdvPanel();
		visszaButton = new JdvButtonVissza();
		csvButton = new JdvButton();
		kataButton1 = new JdvButton();
		kilepButton = new JdvButtonKilep();
		statusBar = new JdvStatusBarPanel();

		setTitle("TAJ-BSZJ jogviszonyok és járulékadatok megjelenítése");
		setName("BSZJ74_3");
		mainPanel.setLayout(new BorderLayout());

		dataPanel.setLayout(new BorderLayout());

		jelentesPanel.setPreferredSize(new Dimension(790, 200));
		// Both data panels use no layout manager, so each child is placed by the setBounds call
		// after it is added.
		jelentesPanel.setLayout(null);

		bejelentettLabel.setText("TAJ-BSZJ jogviszonyok listája");
		jelentesPanel.add(bejelentettLabel);
		bejelentettLabel.setBounds(10, 20, 400, 19);

		jelentesTable.setModel(jgvModel);
		jelentesekScrollPane.setViewportView(jelentesTable);

		jelentesPanel.add(jelentesekScrollPane);
		jelentesekScrollPane.setBounds(10, 50, 770, 160);

		tetelPanel.setForeground(new Color(240, 240, 240));
		tetelPanel.setPreferredSize(new Dimension(790, 280));
		tetelPanel.setLayout(null);

		mezoErtekLabel.setText("Járulékadatok listája");
		tetelPanel.add(mezoErtekLabel);
		mezoErtekLabel.setBounds(10, 55, 430, 19);

		tetelTable.setModel(absModel);
		tetelekScrollPane.setViewportView(tetelTable);

		tetelPanel.add(tetelekScrollPane);
		tetelekScrollPane.setBounds(10, 90, 770, 180);

		// The contribution panel sits inside the relations panel at y=210, below the relations
		// table, which ends at y=210.
		jelentesPanel.add(tetelPanel);
		tetelPanel.setBounds(0, 210, 784, 290);

		dataPanel.add(jelentesPanel, java.awt.BorderLayout.CENTER);

		mainPanel.add(dataPanel, java.awt.BorderLayout.CENTER);

		buttonPanel.add(visszaButton);

		csvButton.setText("Csv készítés");
		csvButton.setActionCommand("CsvKeszites");
		csvButton.setPreferredSize(new Dimension(120, 25));
		buttonPanel.add(csvButton);

		kataButton1.setText("KATA adatok megjelenítése");
		kataButton1.setActionCommand("kataMegjelenites");
		kataButton1.setOpaque(false);
		kataButton1.setPreferredSize(new Dimension(250, 25));
		buttonPanel.add(kataButton1);

		buttonPanel.add(kilepButton);

		mainPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

		getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers an 800x600 window; on a 1920x1080 screen it is placed at x=560, y=240.
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}

	private void jelentesTableFocusGained(FocusEvent evt) {

	}

	/**
	 * Each key press restarts the relations query. Page Up and Page Down are then changed to
	 * VK_UNDEFINED, so later handlers of the event see no paging key.
	 */
	private void jelentesTableKeyPressed(KeyEvent evt) {
		startLoadjgvModel();

		// nic sem tortenik soron kovetkezo lapra
		if (evt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			evt.setKeyCode(KeyEvent.VK_UNDEFINED);
		}

		if (evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			// a fókusz a táblázaton marad
			if (jelentesTable.isEnabled()) {
				jelentesTable.requestFocus();
			}
			evt.setKeyCode(KeyEvent.VK_UNDEFINED);
		}
	}

	@Override
	public void setValues() {
		// getParentFrame adja vissza az ok gombra rakó eljárásból hívó
		// ablakot amit az ok_button -ból meghivunk
		Object o = getParentFrame();

		// Only BSZJ73 and BSZJ73_1 callers supply the ids and trigger logging. With any other
		// parent the fields keep their earlier values, but both loads still start.
		if (o instanceof BSZJ73) {
			BSZJ73 f = (BSZJ73) o;
			naploId = f.getNaploID();
			lekerdezesIranya = f.getLekerdezesIranya();
			taj = f.getTaj();
			naploz();
		} else if (o instanceof BSZJ73_1) {
			BSZJ73_1 f = (BSZJ73_1) o;
			naploId = f.getNaploID();
			lekerdezesIranya = f.getLekerdezesIranya();
			taj = f.getTaj();
			naploz();
		}
		startLoadjgvModel();
		startLoadTetelekModel(naploId);

	}

	/**
	 * Shows a progress message before loading; hitsLoaded clears it when this model reports its
	 * rows.
	 */
	private void startLoadjgvModel() {
		jgvModel.setSql(getSqljgvModel());
		jgvModel.setQueryTimeOut(150);
		jelentesTable.setEnabled(true);

		JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
		jgvModel.loadHits();
	}

	/**
	 * The log id is passed in rather than read from the field. The message shown here is not
	 * cleared by hitsLoaded, because this model has no listener.
	 */
	private void startLoadTetelekModel(BigDecimal naploID) {
		absModel.setSql(getSqlAbsModel(naploID));
		absModel.setQueryTimeOut(150);
		tetelTable.setEnabled(true);

		JdvMessage.showMessage(this, "Az adatok keresése folyamatban van!");
		absModel.loadHits();

	}

	/**
	 * Query loading finished.
	 */
	@Override
	public void hitsLoaded(JdvQueryEvent e) {

		// Compares by reference against the relations model, the only model this frame is
		// registered on.
		if (e.getSource() == jgvModel) {

			JdvMessage.clearMessage();
			if (jgvModel.getRowCount() == 0) {
				// Üres táblázat
				JdvMessage.errorMsg(this, 1001);
			} else {
				// Ha jött válasz
				jelentesTable.getSelectionModel().setSelectionInterval(0, 0);
				jelentesTable.requestFocusInWindow();
				if (selectedJelentes > -1) {
					jelentesTable.getSelectionModel().setSelectionInterval(selectedJelentes, selectedJelentes);
					selectedJelentes = -1;

				}
			}

		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {

	}

	@Override
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();

		// The click is routed by comparing its command with the buttons' own commands,
		// "CsvKeszites" and "kataMegjelenites". Other commands, such as those of the back and exit
		// buttons, fall through with no action here.
		String csvInditas = csvButton.getActionCommand();
		String kataInditas = kataButton1.getActionCommand();

		if (command.equals(csvInditas)) {
			clickCsvkeszites();
		} else if (command.equals(kataInditas)) {
			clickKataInditas();
		}
	}

	/**
	 * Starts two separate exports, one per table. Each gets the same SQL text the table uses, the
	 * shared log-id condition, a target name and this frame's name.
	 */
	private void clickCsvkeszites() {

		BSZJ_80 f = new BSZJ_80();

		StringBuffer buff = new StringBuffer();
		buff.append(getSqljgvModel());
		f.csvIndit(buff.toString(), setWhere(), "TAJ_BSZJ_ABS_JGV_LEKERDEZESEK", "BSZJ74_3", true, null);

		BSZJ_80 f2 = new BSZJ_80();

		StringBuffer buff2 = new StringBuffer();
		buff2.append(getSqlAbsModel(naploId));
		f2.csvIndit(buff2.toString(), setWhere(), "TAJ_BSZJ_ABS_ABS_LEKERDEZESEK", "BSZJ74_3", true, null);

	}

	private void clickKataInditas() {
		// The child window is created from a class name string, so a wrong name only fails when
		// the button is pressed.
		JdvFrame f = createChildFrame("pelrerio.ta2.bszjkata.client.BSZJ72");

		f.setOperation(OPERATION_VIEW);
		f.setVisible(true);

	}

	/**
	 * Records that personal data for the TAJ number was viewed, with the current application id,
	 * user id and event code "67". A failure is printed and swallowed, so the data loads still
	 * run.
	 */
	private void naploz() {
		// személyes lekérdezés eseményének naplózása
		JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
		JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
		try {
			naplo.szemelyEsemeny(taj, alkId.intValue(), felId.intValue(), "67", "");
		} catch (JdvBfException e) {
			e.printStackTrace();
		}
	}

	public Object getMezo(String oszlop) {
		// Reads a column by internal name from the selected contribution row; with no selection,
		// getSelectedRow passes -1 to the model.
		return absModel.getValueAt(tetelTable.getSelectedRow(), oszlop);
	}

	public int getLekerdezesIranya() {
		return lekerdezesIranya;
	}

	public void setLekerdezesIranya(int lekerdezesIranya) {
		this.lekerdezesIranya = lekerdezesIranya;
	}

	public BigDecimal getNaploId() {
		return naploId;
	}

	public void setNaploId(BigDecimal naploId) {
		this.naploId = naploId;
	}

	public String getTaj() {
		return taj;
	}

	public void setTaj(String taj) {
		this.taj = taj;
	}

}

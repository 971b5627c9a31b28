/*
 * Shows the rows of the employment and item tables that belong to one registration number and fall
 * in a chosen date interval, one page of up to 100 rows at a time. The start button counts the
 * matching rows to find the last page index and loads page 0 through bmModel. When a load
 * finishes, hitsLoaded records the sort keys of the page's last row and logs the query. The
 * forward and back buttons reload with getBmSql, which uses the recorded keys to fetch only rows
 * that sort after the previous page. The criteria button clears those keys and reopens the inputs,
 * so it must run before a new search.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0312.client.CountRowsBfClient;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Listens to its own query model for finished loads. It handles the back, forward and lookup
 * buttons through one shared actionPerformed. Selection changes are registered but ignored.
 */
public class BA_22_1 extends KrtMenuModulFrame
		implements JdvQueryListener, ListSelectionListener, ActionListener {

	/** A log4j categoryja. */
	private static final Category log = Category.getInstance(BA_22_1.class);

	/**
	 * Holds ten internal columns per row, of which eight get display names; hitsLoaded reads
	 * JGV_ID and BJT_ID by index 8 and 9 to build the paging keys.
	 */
	private JdvQueryTableModel bmModel = new JdvQueryTableModel(new JdvQueryClient());

	/** Konkret bf kliens */
	private BA_22_2InterfaceClient get = new BA_22_2InterfaceClient();

	private NaplozasClient naplozas = new NaplozasClient();

	/**
	 * Highest zero-based page index, derived from the row count; the forward button is disabled
	 * once page reaches it.
	 */
	private int pages = 0;
	/**
	 * getBmSql writes this page size as the literal 100, so both must be changed together.
	 */
	private final int PAGESIZE = 100;
	/**
	 * Zero-based index of the page currently shown, and the index into the three key vectors
	 * below.
	 */
	private int page = 0;
	/**
	 * Kept in step with jgvidk and bjtidk: entry k holds a to_date expression for the start date
	 * of the last row on page k, the lower bound for page k+1.
	 */
	private Vector datumok = new Vector();
	private Vector jgvidk = new Vector();
	private Vector bjtidk = new Vector();

	private NevesitesClient nevesites = new NevesitesClient();
	private NyilvSzamClient nyilvSzam = new NyilvSzamClient();
	private CountRowsBfClient countRows = new CountRowsBfClient();

	/**
	 * The queries are assembled from these fragments, with the registration number and two
	 * yyyyMMdd dates spliced in between them; selectBase0 opens and order closes the bracket that
	 * lets rownum apply after sorting.
	 */
	private String selectBase0 = new String("select /*+ FIRST_ROWS */ * from (");
	private String selectBase1 = new String("select * from ");
	/**
	 * First branch of the union, continued by selectBase3 to selectBase5: start date at or before
	 * the end date, end date within the interval, ELLATAS null, joined on INDITO_BJT_ID.
	 */
	private String selectBase2 = new String(
			"(select jgv.TAJ_SZAM, "
			+ "trim(both from bjt.csaladi_nev)||' '||trim(both from bjt.utonev) nev "
			+ ",jgv.JGC_JOGCIMKOD||' '||bszj_tools.jogcim_nev(jgv.JGC_JOGCIMKOD) "
			+ ",jgv.JOGOSULTSAG_KEZDET_DATUM,jgv.JOGOSULTSAG_VEGE_DATUM "
			+ ",jgv.FEOR||' '||bszj_tools.feor_nev(jgv.FEOR) "
			+ ",jgv.munkaido "
			+ ",bjt.penztarkod||' '||bszj_tools.mpenz_nev(bjt.penztarkod) "
			+ ",jgv.id jgv_id, bjt.id bjt_id "
			+ "from taj_bsj_jogviszonyok jgv "
			+ ",taj_bsj_tetelek bjt "
			+ "where jgv.BEJELENTO_FOGLALKOZTATO=");
	private String selectBase3 = new String(
			" and jgv.INDITO_BJT_ID = bjt.id "
			+ "and jgv.ELLATAS is null "
			+ "and jgv.JOGOSULTSAG_KEZDET_DATUM <= to_date('");
	private String selectBase4 = new String("','YYYYMMDD') and "
			+ "jgv.JOGOSULTSAG_vege_DATUM <= to_date('");
	private String selectBase5 = new String("','YYYYMMDD') and "
			+ "jgv.JOGOSULTSAG_vege_DATUM >= to_date('");
	/**
	 * Second branch: the same columns for rows starting at or before the end date that have no end
	 * date; selectBase8 closes the bracket opened in selectBase2.
	 */
	private String selectBase6 = new String("','YYYYMMDD') union "
			+ "select jgv.TAJ_SZAM, "
			+ "trim(both from bjt.csaladi_nev)||' '||trim(both from bjt.utonev) nev "
			+ ",jgv.JGC_JOGCIMKOD||' '||bszj_tools.jogcim_nev(jgv.JGC_JOGCIMKOD) "
			+ ",jgv.JOGOSULTSAG_KEZDET_DATUM,jgv.JOGOSULTSAG_VEGE_DATUM "
			+ ",jgv.FEOR||' '||bszj_tools.feor_nev(jgv.FEOR) "
			+ ",jgv.munkaido "
			+ ",bjt.penztarkod||' '||bszj_tools.mpenz_nev(bjt.penztarkod) "
			+ ",jgv.id jgv_id, bjt.id bjt_id "
			+ "from taj_bsj_jogviszonyok jgv "
			+ ",taj_bsj_tetelek bjt "
			+ "where jgv.BEJELENTO_FOGLALKOZTATO=");
	private String selectBase7 = new String(
			" and jgv.INDITO_BJT_ID = bjt.id "
			+ "and jgv.ELLATAS is null "
			+ "and jgv.JOGOSULTSAG_KEZDET_DATUM <= to_date('");
	private String selectBase8 = new String("','YYYYMMDD') and "
			+ "jgv.JOGOSULTSAG_vege_DATUM is null) ");
	/**
	 * This order must match the keyset condition in getBmSql: start date descending, then jgv_id
	 * and bjt_id ascending.
	 */
	private String order = new String(" order by "
		+ "JOGOSULTSAG_KEZDET_DATUM desc, jgv_id, bjt_id)");
	/**
	 * Prefixed to selectBase2 through selectBase8, with no ordering, to count the whole union.
	 */
	private String count = new String("select count(*) from ");

	/** Konstruktor */
	public BA_22_1() {
		// Configures the model's columns before initComponents binds it to bmTable;
		// setColumnsPreferredWidth later indexes table columns 0 to 7.
		createbmModel();
		initComponents();
		backButton.setEnabled(false);
		fwdButton.setEnabled(false);

		afterInitComponents();
	}// constructor


	private void initComponents() {
		jdvTextFieldDocument1 = new pelrerio.jdvt.gui.JdvTextFieldDocument();
		statusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
		foPanel = new pelrerio.jdvt.gui.JdvPanel();
		jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		bmScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
		bmTable = new pelrerio.jdvt.gui.JdvTable();
		buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
		feltetelButton = new pelrerio.jdvt.gui.JdvButton();
		inditButton = new pelrerio.jdvt.gui.JdvButton();
		visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
		kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
		sugoButton = new pelrerio.jdvt.gui.JdvButtonHelp();
		jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
		nyilvSzamText = new pelrerio.jdvt.gui.JdvTextField();
		megnevezesText = new pelrerio.jdvt.gui.JdvTextField();
		datum1Panel = new pelrerio.jdvt.gui.JdvDatePanel();
		datum2Panel = new pelrerio.jdvt.gui.JdvDatePanel();
		jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
		backButton = new pelrerio.jdvt.gui.JdvButton();
		fwdButton = new pelrerio.jdvt.gui.JdvButton();
		foglalkoztatoButton = new pelrerio.jdvt.gui.JdvButton();

		setTitle("Foglakoztató bejelentés tételei adott időintervallumra");
		setName("BA_22_1");
		statusBarPanel.setFrame("BA_22_1");
		getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

		// Absolute layout: each child below is placed with setBounds.
		foPanel.setLayout(null);

		jdvLabel1.setText("*Nyilvántartási szám :");
		jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12));
		foPanel.add(jdvLabel1);
		jdvLabel1.setBounds(10, 10, 122, 20);

		bmTable.setModel(bmModel);
		bmTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		bmScrollPane.setViewportView(bmTable);

		foPanel.add(bmScrollPane);
		bmScrollPane.setBounds(10, 120, 770, 330);

		feltetelButton.setMnemonic('f');
		feltetelButton.setText("Keresési feltétel");
		feltetelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				feltetelButtonActionPerformed(evt);
			}
		});
		buttonPanel.add(feltetelButton);
		inditButton.setMnemonic('i');
		inditButton.setText("Keresést indít");
		inditButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				inditButtonActionPerformed(evt);
			}
		});
		buttonPanel.add(inditButton);
		buttonPanel.add(visszaButton);
		buttonPanel.add(kilepButton);
		sugoButton.setTopic("BA_22_1");
		buttonPanel.add(sugoButton);

		foPanel.add(buttonPanel);
		buttonPanel.setBounds(10, 490, 780, 40);

		jdvLabel2.setText("Foglalkoztató neve :");
		jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12));
		foPanel.add(jdvLabel2);
		jdvLabel2.setBounds(10, 50, 111, 20);

		jdvLabel3.setText("*Dátum :");
		jdvLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12));
		foPanel.add(jdvLabel3);
		jdvLabel3.setBounds(370, 10, 48, 20);

		// nyilvSzamRendben pads the text with leading zeros up to this length.
		nyilvSzamText.setMaxNrOfChars(10);
		nyilvSzamText.setEnabled(false);
		nyilvSzamText.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
				nyilvSzamTextFocusLost(evt);
			}
		});
		foPanel.add(nyilvSzamText);
		nyilvSzamText.setBounds(150, 10, 110, 24);

		megnevezesText.setEnabled(false);
		foPanel.add(megnevezesText);
		megnevezesText.setBounds(150, 50, 630, 24);

		datum1Panel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
		datum1Panel.setEnabled(false);
		foPanel.add(datum1Panel);
		datum1Panel.setBounds(460, 10, 90, 26);

		datum2Panel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
		datum2Panel.setEnabled(false);
		foPanel.add(datum2Panel);
		datum2Panel.setBounds(580, 10, 90, 26);

		jdvLabel4.setText("-");
		jdvLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 18));
		foPanel.add(jdvLabel4);
		jdvLabel4.setBounds(560, 10, 20, 24);

		backButton.setText("Előző lap");
		foPanel.add(backButton);
		backButton.setBounds(10, 92, 120, 25);

		fwdButton.setText("Következő lap");
		foPanel.add(fwdButton);
		fwdButton.setBounds(660, 92, 120, 25);

		foglalkoztatoButton.setText("...");
		foPanel.add(foglalkoztatoButton);
		foglalkoztatoButton.setBounds(270, 10, 30, 25);

		getContentPane().add(foPanel, BorderLayout.CENTER);
	}// method initComponents

	private pelrerio.jdvt.gui.JdvTextFieldDocument jdvTextFieldDocument1;
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBarPanel;
	private pelrerio.jdvt.gui.JdvPanel foPanel;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
	private pelrerio.jdvt.gui.JdvScrollPane bmScrollPane;
	private pelrerio.jdvt.gui.JdvTable bmTable;
	private pelrerio.jdvt.gui.JdvPanel buttonPanel;
	private pelrerio.jdvt.gui.JdvButton feltetelButton;
	private pelrerio.jdvt.gui.JdvButton inditButton;
	private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;
	private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
	private pelrerio.jdvt.gui.JdvButtonHelp sugoButton;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
	private pelrerio.jdvt.gui.JdvTextField nyilvSzamText;
	private pelrerio.jdvt.gui.JdvTextField megnevezesText;
	private pelrerio.jdvt.gui.JdvDatePanel datum1Panel;
	private pelrerio.jdvt.gui.JdvDatePanel datum2Panel;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
	private pelrerio.jdvt.gui.JdvButton backButton;
	private pelrerio.jdvt.gui.JdvButton fwdButton;
	private pelrerio.jdvt.gui.JdvButton foglalkoztatoButton;

	private void nyilvSzamTextFocusLost(java.awt.event.FocusEvent evt)
		{
		// This check shows no messages (errors is false), but it still pads the text in place. On
		// success the name lookup fills megnevezesText and enables start. A lookup failure is only
		// logged.
		if (nyilvSzamRendben(nyilvSzamText, false))
			{
			try
				{
				String s = get.getMegnevezes(nyilvSzamText.getText());
				megnevezesText.setText(s);
				inditButton.setEnabled(true);
				}
			catch (JdvBfException e)
				{
				log.error(e.toString());
				}// try
			}// if
		}// method nyilvSzamTextFocusLost


	private void feltetelButtonActionPerformed(java.awt.event.ActionEvent evt)
		{
		// Drops the paging keys of the previous search. Otherwise hitsLoaded would not record keys
		// for page indexes already stored, and getBmSql would page with old values.
		datumok.clear();
		jgvidk.clear();
		bjtidk.clear();
		bmModel.clear();

		feltetelButton.setEnabled(false);
		inditButton.setEnabled(false);
		backButton.setEnabled(false);
		fwdButton.setEnabled(false);
		foglalkoztatoButton.setEnabled(true);
		nyilvSzamText.setEnabled(true);
		datum1Panel.setEnabled(true);
		datum2Panel.setEnabled(true);
		megnevezesText.setText("");
		nyilvSzamText.setText("");
		nyilvSzamText.requestFocus();
		}// method feltetelButtonActionPerformed


	private void inditButtonActionPerformed(java.awt.event.ActionEvent evt)
		{
		if (nyilvSzamRendben(nyilvSzamText, true) && joDatum())
			{
			JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
			try
				{
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				String tol = sdf.format(datum1Panel.getDate());
				String ig = sdf.format(datum2Panel.getDate());
				// Builds the count query, "select count(*) from (select ... union select ...) ".
				// The number goes in twice, the end date three times and the start date once.
				String t =
					count + selectBase2 + nyilvSzamText.getText() +
					selectBase3 + ig + selectBase4 + ig + selectBase5 + tol +
					selectBase6 + nyilvSzamText.getText() +
					selectBase7 + ig + selectBase8;
				try
					{
					page = 0;
					pages = 0;
					JdvNumber j = countRows.getRowCount(t);
					// Integer division gives the last zero-based page. For example, 250 rows give
					// 249/100 = 2, so pages 0 to 2. Exactly 100 rows give 0, so forward stays
					// disabled. 0 rows give -1/100 = 0, because Java truncates toward zero.
					pages = (j.intValue() - 1) / PAGESIZE;
					backButton.setEnabled(false);
					if (pages == 0)
						fwdButton.setEnabled(false);
					else
						fwdButton.setEnabled(true);
					}
				catch (pelrerio.jdvt.bf.JdvBfException e)
					{
					// If counting fails, pages stays 0 and the first page is still loaded.
					log.error(e);
					}
				startLoad();
				}
			catch (JdvDateConvException e)
				{
				log.error(e);
				}

			}// if
		}// method inditButtonActionPerformed


	/**
	 * Both dates must be valid and non-empty; their order is not compared.
	 */
	private boolean joDatum()
		{
		if (
			     datum1Panel.isValidDatum()
			  && datum2Panel.isValidDatum()
			  && !datum1Panel.isEmpty()
			  && !datum2Panel.isEmpty()
			 )
			{
			return true;
			}
		else
			{
			JdvMessage.errorMsg(this, "Nem jók a dátumok");
			return false;
			}
		}// method joDatum


	private boolean nyilvSzamRendben(JdvTextField textField, boolean errors)
		{
		boolean rendben = true;
		// Empty text fails without padding or a server check; message 10305 appears only when
		// errors is true.
		if (textField.getText().equals(""))
			{
			if (errors)
				JdvMessage.errorMsg(this, 10305);
			rendben = false;
			}// if
		else
			{
			// kiegeszites vezeto nullakkal a maximalis hosszig
			while (textField.getMaxNrOfChars() > textField.getText().length())
				{
				textField.setText("0" + textField.getText());
				} // while
			try
				{
				// Any result above -1 is treated as a message code for a rejected number; it is
				// shown only when errors is true.
				int hibaKod = nyilvSzam.ellenoriz(textField.getText());
				if (hibaKod > -1)
					{
					if (errors)
						JdvMessage.errorMsg(this, hibaKod);
					rendben = false;
					}// if
				}// try
			catch (JdvBfException jbe)
				{
				// A server failure is reported even when errors is false.
				JdvMessage.errorMsg(this, jbe.toString());
				rendben = false;
				}// catch
			}// else
		if (!rendben)
			textField.requestFocus();
		return rendben;
		}// method nyilvSzamRendben


	/** JdvQueryListener interfesz metodusa */
	public void hitsLoaded(JdvQueryEvent e)
		{
		JdvMessage.clearMessage();
		// Only bmModel loads are handled, though the loading message is cleared for any source.
		if ((JdvQueryTableModel) e.getSource() == bmModel)
			{
			// An empty result shows message 1075 and leaves the inputs enabled, so the search can
			// be changed and restarted.
			if (bmModel.getRowCount() == 0)
				{
				JdvMessage.clearMessage();
				JdvMessage.errorMsg(this, 1075);
				}// if
			else
				{
				// Keys are recorded only the first time a page index loads. Revisiting a page
				// keeps them, so entry k always describes the last row of page k.
				if (datumok.size() <= page)
					{
					bmModel.getValueAt(bmModel.getRowCount() - 1, 0);
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
					// Column 3 is JOGOSULTSAG_KEZDET_DATUM as java.sql.Date. Its yyyyMMdd digits
					// are wrapped unquoted in to_date for direct use in the paging SQL.
					String date = sdf.format((java.sql.Date)
							bmModel.getValueAt(bmModel.getRowCount() - 1, 3));
					datumok.add("to_date(" + date + ",'yyyyMMdd')");
					// Columns 8 and 9 are JGV_ID and BJT_ID. They are stored as strings and
					// spliced in unquoted.
					jgvidk.add(bmModel.getValueAt(
							bmModel.getRowCount() - 1, 8).toString());
					bjtidk.add(bmModel.getValueAt(
							bmModel.getRowCount() - 1, 9).toString());
					}// if
				boolean rk = true;

				// naplozas
				try
					{
					int alkId = JdvClientSystem.
							getAktualisAlkalmazas().
							getAlkId().intValue();
					int felId = JdvClientSystem.
							getAktualisFelhasznalo().
							getId().intValue();
					AtiIdProvider atiProvider = null;
					String ati = null;
					// The ATI id comes from the BA_22 parent frame when it exists and supplies
					// one; otherwise null is passed.
					if (getParentFrame("BA_22") != null)
						atiProvider = (AtiIdProvider) getParentFrame("BA_22");
					if (atiProvider != null && atiProvider.getAtiId() != null)
						ati = atiProvider.getAtiId().toString();
					// Logs the query for the entered number. The returned vector is read as a
					// JdvNumber at index 0 and a message string at index 1.
					Vector limit = naplozas.szemelyEsemeny(null,
							alkId,
							felId,
							"54",
							nyilvSzamText.getText(),
							null,
							null,
							null,
							null,
							ati,
							"I");
					if (limit != null)
						{
						// A non-empty message is shown but does not stop the steps that follow.
						String s = (String)limit.get(1);
						if (s != null && ! s.equals(""))
							{
							JdvMessage.errorMsg(this, s);
							}// if
						JdvNumber n = (JdvNumber)limit.get(0);
						if (n != null)
							{
							// A positive count is lowered by one and stored as the query limit;
							// for example, 5 stores 4. A count of 0 or less sets rk false, so the
							// table stays disabled (startLoad disabled it) while its rows remain
							// loaded.
							int i = n.intValue();
							n = new JdvNumber("" + (i - 1));
							if (i > 0)
								JdvClientSystem.setLekerdezesLimit(n);
							else
								rk = false;
							}// if
						}// if
					if (rk)
						{
						bmTable.setEnabled(true);
						bmTable.requestFocus();
						}// if

					}// try
				catch (JdvBfException jbe)
					{
					// After a logging failure the table stays disabled, but the inputs below are
					// still locked.
					JdvMessage.errorMsg(this, jbe.getMessage());
					}// catch


				// After a non-empty load, only the criteria button can reopen the inputs.
				feltetelButton.setEnabled(true);
				foglalkoztatoButton.setEnabled(false);
				inditButton.setEnabled(false);
				nyilvSzamText.setEnabled(false);
				datum1Panel.setEnabled(false);
				datum2Panel.setEnabled(false);
				}// else
			}// if
		} // method


	private void createbmModel()
		{
		// The ten internal names map result columns by position, but only eight display names are
		// added.
		bmModel.setInternalColumnNames(new String[]{
			"TAJ_SZAM", "NEV", "JOGCIM", "JOGOSULTSAG_KEZDET_DATUM",
			"JOGOSULTSAG_VEGE_DATUM", "FEOR", "MUNKAIDO", "PENZTAR", "JGV_ID", "BJT_ID"});
		bmModel.setColumnCount(8);
		bmModel.addColumnName("Taj");
		bmModel.addColumnName("Foglalkoztatott neve");
		bmModel.addColumnName("Jogviszony");
		bmModel.addColumnName("Jogviszony kezdete");
		bmModel.addColumnName("Jogviszony vége");
		bmModel.addColumnName("FEOR");
		bmModel.addColumnName("Munkaidő");
		bmModel.addColumnName("Pénztár");
		bmModel.setAllColumnClasses(Object.class);
		bmModel.setMaxRows(800);
		bmModel.setPageSize(50);
		bmModel.addQueryListener(this);
		} // method createbmModel


	private void afterInitComponents()
		{
		setName("BA_22_1");
		statusBarPanel.setFrame(getName());
		// Ha tablazat van a keperny!n, akkor hozzaadjuk a statuszsorhoz:
		statusBarPanel.registerJTable(bmTable);

		// Adds the frame's first KeyListener to the table, so at least one must already exist; an
		// empty array would throw ArrayIndexOutOfBoundsException.
		KeyListener[] ls = getListeners(KeyListener.class);
		// tablahoz keresztfeliratkoztatas
		setColumnsPreferredWidth();
		bmTable.addKeyListener(ls[0]);

		bmTable.getSelectionModel().addListSelectionListener(this);

		megnevezesText.setEnabled(false);
		bmTable.setEnabled(false);
		feltetelButton.setEnabled(false);
		inditButton.setEnabled(false);
		nyilvSzamText.setEnabled(true);
		datum1Panel.setEnabled(true);
		datum2Panel.setEnabled(true);
		nyilvSzamText.requestFocus();
		datum1Panel.setDatum(new JdvDate());
		datum2Panel.setDatum(new JdvDate());
		nyilvSzamText.setOnlyNumber(true);
		// These three buttons share actionPerformed, which tells them apart by action command.
		backButton.addActionListener(this);
		fwdButton.addActionListener(this);
		foglalkoztatoButton.addActionListener(this);
		}// method


	private void setColumnsPreferredWidth()
		{
		bmTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		bmTable.getColumnModel().getColumn(1).setPreferredWidth(200);
		bmTable.getColumnModel().getColumn(2).setPreferredWidth(300);
		bmTable.getColumnModel().getColumn(3).setPreferredWidth(150);
		bmTable.getColumnModel().getColumn(4).setPreferredWidth(150);
		bmTable.getColumnModel().getColumn(5).setPreferredWidth(220);
		bmTable.getColumnModel().getColumn(6).setPreferredWidth(100);
		bmTable.getColumnModel().getColumn(7).setPreferredWidth(220);
		}// method setColumnsPreferredWidth


	private void startLoad()
		{
		// The table stays disabled until hitsLoaded decides whether it may be used.
		bmModel.clear();
		bmTable.setEnabled(false);
		bmModel.setSql(this.getBmSql(page));
		bmModel.loadHits();
		}// method startLoad


	private String getBmSql(int pageIndex)
		{
		String select = "";
		try
			{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String tol = sdf.format(datum1Panel.getDate());
			String ig = sdf.format(datum2Panel.getDate());
			select =
				selectBase0 + selectBase1 + selectBase2 + nyilvSzamText.getText() +
				selectBase3 + ig + selectBase4 + ig + selectBase5 + tol +
				selectBase6 + nyilvSzamText.getText() +
				selectBase7 + ig + selectBase8 + order;
			select += " where rownum <= 100" ;
			// lapozas az elozo lap utolso soranak kulcsai alapjan
			if (pageIndex > 0)
				select += " and ((JOGOSULTSAG_KEZDET_DATUM = " +
					  datumok.get(page - 1) + " and jgv_id = " +
					  jgvidk.get(page - 1) + " and bjt_id > " +
					  bjtidk.get(page - 1) + ") or (JOGOSULTSAG_KEZDET_DATUM = " +
					  datumok.get(page - 1) + " and jgv_id > " +
					  jgvidk.get(page - 1) + ") or (JOGOSULTSAG_KEZDET_DATUM < " +
					  datumok.get(page - 1) + "))";
			}// try
		catch (JdvDateConvException e)
			{
			// On a date conversion failure the empty string is returned and set as the model's
			// SQL.
			log.error(e);
			}// catch
		return select;
		}// method getBmSql


	public void valueChanged(ListSelectionEvent e)
		{
		}// method valueChanged


	public void actionPerformed(ActionEvent evt)
		{
		String command = evt.getActionCommand();

		// Back is disabled at page 0, which keeps page from going negative.
		if (command.equals(backButton.getActionCommand()))
			{
			JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
			page--;
			fwdButton.setEnabled(true);
			if (page == 0)
				backButton.setEnabled(false);
			startLoad();
			}// if

		// Forward disables itself on reaching pages. The keys for the new page were recorded when
		// the previous page loaded.
		if (command.equals(fwdButton.getActionCommand()))
			{
			JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
			page++;
			backButton.setEnabled(true);
			if (page == pages)
				fwdButton.setEnabled(false);
			startLoad();
			}// if

		if (command.equals(foglalkoztatoButton.getActionCommand()))
			{
			// Opens a modal lookup. A modal result of 1 copies the chosen id and name and enables
			// start; the number is then checked only when start is pressed.
			LOVFoglalkoztato lov = (LOVFoglalkoztato)createChildDialog(
					"pelrerio.ta2.kabacsa.client.LOVFoglalkoztato", true);
			lov.setVisible(true);
			if (lov.getModalResult() == 1)
				{
				nyilvSzamText.setText(lov.getResultId().toString());
				megnevezesText.setText(lov.getResult());
				inditButton.setEnabled(true);
				}// if
			}// if
		}// method actionPerformed

  }// class BA_22_1

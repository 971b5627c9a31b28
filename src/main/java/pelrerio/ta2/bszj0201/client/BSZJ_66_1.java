/*
 * Shows a read-only result list of report items, loaded by an SQL query taken from a parent
 * BSZJ_66 search frame. The header fields only echo the parent's filter choices. setValues copies
 * those choices and the SQL, then startLoad hides the table and starts the load. The result
 * arrives in hitsLoaded through the query listener. On the first non-empty result the user can
 * send the results to a delayed CSV through the parent instead of viewing them. The selected row
 * is read by getMezo, which the provider methods and the selection listener use to expose or
 * display that row's values.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.iktatoszam.IktatoszamProvider;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * The frame registers itself as the query listener of its model, the action listener of both
 * custom buttons and the selection listener of the table, so all three kinds of events come back
 * to this one object.
 */
public class BSZJ_66_1 extends JdvFrame implements JdvQueryListener,
		ActionListener, IktatasRecProvider, IktatoszamProvider,
		TetelRecProvider, ListSelectionListener {
	private static final Category log = Category.getInstance(BSZJ_66_1.class);

	/**
	 * Remote client used by getIktatasRec and getTetelRec to fetch full records by the hidden id
	 * columns of the selected row.
	 */
	private BizonylatClient bizonylat = new BizonylatClient();

	/**
	 * Holds both the displayed columns and extra hidden ones, all reachable by internal name
	 * through getMezo.
	 */
	private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();

	private String mepkod, statuszKod, megyekod;

	/**
	 * Query text copied from the parent in setValues and handed to the model in startLoad.
	 */
	private String sql;

	/**
	 * Stays true until the first non-empty result, so the delayed CSV offer appears at most once
	 * for each frame.
	 */
	private boolean eloszor = true;

	private pelrerio.jdvt.gui.JdvTextField adoszamTextField;

	private javax.swing.ButtonGroup allapotbuttonGroup;

	private pelrerio.jdvt.gui.JdvTextField bejelentoTextField;

	private pelrerio.jdvt.gui.JdvButton buttonCsv;

	private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;

	private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;

	private pelrerio.jdvt.gui.JdvButton buttonReszletes;

	private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;

	private pelrerio.jdvt.gui.JdvPanel felsoPanel;

	private pelrerio.jdvt.gui.JdvPanel gombPanel;

	private pelrerio.jdvt.gui.JdvScrollPane gridPane;

	private pelrerio.jdvt.gui.JdvRadioButton hibasRadioButton;

	private pelrerio.jdvt.gui.JdvRadioButton igenRadioButton;

	private pelrerio.jdvt.gui.JdvDatePanel iktatasDatePanelig;

	private pelrerio.jdvt.gui.JdvDatePanel iktatasDatePaneltol;

	private pelrerio.jdvt.gui.JdvLabel jdvLabel1;

	private pelrerio.jdvt.gui.JdvLabel jdvLabel2;

	private pelrerio.jdvt.gui.JdvLabel jdvLabel3;

	private pelrerio.jdvt.gui.JdvLabel jdvLabel4;

	private pelrerio.jdvt.gui.JdvLabel jdvLabel5;

	private pelrerio.jdvt.gui.JdvLabel jdvLabel6;

	private pelrerio.jdvt.gui.JdvLabel jdvLabel7;

	private pelrerio.jdvt.gui.JdvLabel jdvLabel8;

	private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;

	private pelrerio.jdvt.gui.JdvTextField jelentestipusTextField;

	private pelrerio.jdvt.gui.JdvPanel kozepPanel;

	private pelrerio.jdvt.gui.JdvRadioButton nemRadioButton;

	private pelrerio.jdvt.gui.JdvRadioButton osszesRadioButton;

	private pelrerio.jdvt.gui.JdvTable szemelyekTable;

	private javax.swing.ButtonGroup technikaitetelekbuttonGroup;

	public BSZJ_66_1() {
		// There are 26 internal names; the 14 header names added below line up with the first 14
		// in order. The rest (employer, ids, dates, name parts, etc.) are only read by name.
		szemelyekModel.setInternalColumnNames(new String[] { "tetel_statusz",
				"megyekod", "jelentes_tipus", "taj_szam", "bejelentett_nev",
				"jogcimkod", "jogosultsag_kezdet", "jogosultsag_vege",
				"szuneteltetes_kezdet", "szuneteltetes_vege", "iktatoszam",
				"tetel_kategoria", "feor", "munkaido",
				"bejelento_foglalkoztato", "bejelento_nev", "javitando",
				"foszam", "alszam", "iktatas_datum", "csaladi_nev", "utonev",
				"allampolgarsag", "bik_id", "bdt_id", "tetel_tabla" });
		szemelyekModel.setColumnCount(14);
		szemelyekModel.addColumnName("T státusz");
		szemelyekModel.addColumnName("Megye");
		szemelyekModel.addColumnName("Típus");
		szemelyekModel.addColumnName("TAJ szám");
		szemelyekModel.addColumnName("Személy neve");
		szemelyekModel.addColumnName("Jogcím");
		szemelyekModel.addColumnName("Jogv. kezdete");
		szemelyekModel.addColumnName("Jogv. vége");
		szemelyekModel.addColumnName("Szün. kezdete");
		szemelyekModel.addColumnName("Szün. vége");
		szemelyekModel.addColumnName("Iktatószám");
		szemelyekModel.addColumnName("T státusz kategória");
		szemelyekModel.addColumnName("FEOR");
		szemelyekModel.addColumnName("Munkaidő");
		szemelyekModel.setAllColumnClasses(Object.class);
		szemelyekModel.setMaxRows(200);
		szemelyekModel.setPageSize(50);
		// The listener must be registered before startLoad calls loadHits, or hitsLoaded would not
		// receive the result.
		szemelyekModel.setQueryClient(new JdvQueryClient());
		szemelyekModel.addQueryListener(this);
		// initComponents creates szemelyekTable and attaches the model, so every table call below
		// must come after it.
		initComponents();
		szemelyekTable.getSelectionModel().addListSelectionListener(this);

		szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(50); //T státusz
		szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(60); //megye
		szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(60); //típus
		szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(100); //tajszám
		szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(100); //név
		szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(100); //jogcím
		szemelyekTable.getColumnModel().getColumn(6).setPreferredWidth(100); //jogkezdet
		szemelyekTable.getColumnModel().getColumn(7).setPreferredWidth(100); //jogvége
		szemelyekTable.getColumnModel().getColumn(8).setPreferredWidth(100); //szünk
		szemelyekTable.getColumnModel().getColumn(9).setPreferredWidth(100); //szünv

		szemelyekTable.getColumnModel().getColumn(10).setPreferredWidth(100); //iktatószám
		szemelyekTable.getColumnModel().getColumn(11).setPreferredWidth(50); //Tstkateg
		szemelyekTable.getColumnModel().getColumn(12).setPreferredWidth(50); //FEOR
		szemelyekTable.getColumnModel().getColumn(13).setPreferredWidth(50); //Munkaido
		// Without auto-resize the preferred widths add up to 50+60+60+7*100+100+50+50+50 = 1120
		// pixels, wider than the 453-pixel pane, so the table scrolls horizontally.
		szemelyekTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);

		jdvStatusBarPanel.registerJTable(szemelyekTable);
		// Reuses the frame's first KeyListener on the table so keys typed in the table reach the
		// same handler; this requires the frame to already have at least one KeyListener, or ls[0]
		// throws.
		KeyListener[] ls = getListeners(KeyListener.class);

		szemelyekTable.addKeyListener(ls[0]);
		// Single selection matters because getMezo and the providers read only getSelectedRow.
		szemelyekTable
				.getSelectionModel()
				.setSelectionMode(
						javax.swing.ListSelectionModel.SINGLE_SELECTION);
		gridPane.requestFocus();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		allapotbuttonGroup = new javax.swing.ButtonGroup();
		technikaitetelekbuttonGroup = new javax.swing.ButtonGroup();
		jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
		kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
		gombPanel = new pelrerio.jdvt.gui.JdvPanel();
		buttonReszletes = new pelrerio.jdvt.gui.JdvButton();
		buttonReszletes.addActionListener(this);
		buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
		buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
		buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
		buttonCsv = new pelrerio.jdvt.gui.JdvButton();
		buttonCsv.addActionListener(this);
		gridPane = new pelrerio.jdvt.gui.JdvScrollPane();
		szemelyekTable = new pelrerio.jdvt.gui.JdvTable();
		felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
		jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		bejelentoTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
		iktatasDatePaneltol = new pelrerio.jdvt.gui.JdvDatePanel();
		iktatasDatePanelig = new pelrerio.jdvt.gui.JdvDatePanel();
		jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
		adoszamTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
		osszesRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
		hibasRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
		jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
		jelentestipusTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
		igenRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
		nemRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();

		setTitle("Jelentés tételek találati listája");
		setName("BSZJ_66_1");
		// With a null layout every component is placed by setBounds; the content splits into
		// kozepPanel (y 0–524) and the status bar (y 524–564).
		getContentPane().setLayout(null);

		jdvStatusBarPanel.setFrame("BSZJ_66_1");
		getContentPane().add(jdvStatusBarPanel);
		jdvStatusBarPanel.setBounds(0, 524, 798, 40);

		kozepPanel.setLayout(new java.awt.BorderLayout());

		buttonReszletes.setMnemonic('R');
		buttonReszletes.setText("Részletes adatok");
		buttonReszletes.setPreferredSize(new java.awt.Dimension(140, 25));
		gombPanel.add(buttonReszletes);

		gombPanel.add(buttonVissza);

		gombPanel.add(buttonKilep);

		gombPanel.add(buttonHelp);

		buttonCsv.setMnemonic('M');
		buttonCsv.setText("Közvetlen csv indítás");
		buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));
		gombPanel.add(buttonCsv);

		kozepPanel.add(gombPanel, java.awt.BorderLayout.SOUTH);

		gridPane.setMaximumSize(new java.awt.Dimension(453, 340));
		gridPane.setMinimumSize(new java.awt.Dimension(453, 340));
		gridPane.setPreferredSize(new java.awt.Dimension(453, 340));
		szemelyekTable.setModel(szemelyekModel);

		gridPane.setViewportView(szemelyekTable);

		kozepPanel.add(gridPane, java.awt.BorderLayout.CENTER);

		felsoPanel.setMaximumSize(new java.awt.Dimension(600, 140));
		felsoPanel.setMinimumSize(new java.awt.Dimension(600, 140));
		felsoPanel.setPreferredSize(new java.awt.Dimension(600, 100));
		felsoPanel.setLayout(null);

		jdvLabel1.setText("Fogl/bejelentő neve:");
		felsoPanel.add(jdvLabel1);
		jdvLabel1.setBounds(10, 10, 150, 19);

		// The filter controls are made read-only or disabled because they only mirror the parent's
		// settings, which setValues fills in.
		bejelentoTextField.setEditable(false);
		felsoPanel.add(bejelentoTextField);
		bejelentoTextField.setBounds(160, 10, 600, 25);

		jdvLabel2.setText("Iktatás dátum");
		felsoPanel.add(jdvLabel2);
		jdvLabel2.setBounds(10, 40, 100, 19);

		iktatasDatePaneltol.setEnabled(false);
		felsoPanel.add(iktatasDatePaneltol);
		iktatasDatePaneltol.setBounds(160, 40, 89, 26);

		iktatasDatePanelig.setEnabled(false);
		felsoPanel.add(iktatasDatePanelig);
		iktatasDatePanelig.setBounds(290, 40, 89, 26);

		jdvLabel3.setText("-tól");
		felsoPanel.add(jdvLabel3);
		jdvLabel3.setBounds(260, 40, 30, 19);

		jdvLabel4.setText("- ig");
		felsoPanel.add(jdvLabel4);
		jdvLabel4.setBounds(380, 40, 30, 19);

		jdvLabel5.setText("Nyt.szám/adószám:");
		felsoPanel.add(jdvLabel5);
		jdvLabel5.setBounds(410, 40, 130, 19);

		adoszamTextField.setEnabled(false);
		felsoPanel.add(adoszamTextField);
		adoszamTextField.setBounds(560, 40, 200, 25);

		jdvLabel6.setText("Tétel állapot:");
		felsoPanel.add(jdvLabel6);
		jdvLabel6.setBounds(160, 70, 90, 19);

		// Each ButtonGroup makes its radio pair mutually exclusive, so setValues selecting one
		// clears the other.
		allapotbuttonGroup.add(osszesRadioButton);
		osszesRadioButton.setText("összes");
		osszesRadioButton.setEnabled(false);
		osszesRadioButton
				.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		felsoPanel.add(osszesRadioButton);
		osszesRadioButton.setBounds(260, 70, 80, 27);

		allapotbuttonGroup.add(hibasRadioButton);
		hibasRadioButton.setText("hibás");
		hibasRadioButton.setEnabled(false);
		hibasRadioButton
				.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		felsoPanel.add(hibasRadioButton);
		hibasRadioButton.setBounds(340, 70, 70, 27);

		jdvLabel7.setText("Jelentés típus:");
		felsoPanel.add(jdvLabel7);
		jdvLabel7.setBounds(10, 70, 110, 19);

		jelentestipusTextField.setEditable(false);
		felsoPanel.add(jelentestipusTextField);
		jelentestipusTextField.setBounds(100, 70, 57, 25);

		jdvLabel8.setText("Technikai tételek:");
		felsoPanel.add(jdvLabel8);
		jdvLabel8.setBounds(510, 70, 120, 19);

		technikaitetelekbuttonGroup.add(igenRadioButton);
		igenRadioButton.setText("igen");
		igenRadioButton.setEnabled(false);
		igenRadioButton
				.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		felsoPanel.add(igenRadioButton);
		igenRadioButton.setBounds(650, 70, 53, 27);

		technikaitetelekbuttonGroup.add(nemRadioButton);
		nemRadioButton.setText("nem");
		nemRadioButton.setEnabled(false);
		nemRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		felsoPanel.add(nemRadioButton);
		nemRadioButton.setBounds(710, 70, 60, 27);

		kozepPanel.add(felsoPanel, java.awt.BorderLayout.NORTH);

		getContentPane().add(kozepPanel);
		kozepPanel.setBounds(0, 0, 798, 524);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centers an 800x600 window; for example, a 1920x1080 screen gives x = 560 and y = 240.
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2,
				800, 600);
	}

	private void clickReszletes() {
		// Needs at least one row because getMezo reads the selected row.
		if (szemelyekModel.getRowCount() != 0) {
			String j = null;

			j = (String) getMezo("jelentes_tipus");
			// Membership is tested by position in the list text; for example, "90" is found at
			// index 6. Values that are not found give -1, and no detail frame opens.
			if ("08,09,90,91,92".indexOf(j) > -1) {
				// The converted type becomes the suffix of the child frame's class name, so each
				// supported type opens its own BSZJ_34_ frame in view-only mode.
				j = BszjUtil.csereJelentesTipus(j);
				JdvFrame f = createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_34_"
						+ j);
				f.setOperation(OPERATION_VIEW);
				f.setVisible(true);
			}
		}
	}

	/**
	 * Public entry point that starts the load. When the parent is not a BSZJ_66, nothing is
	 * copied, and startLoad uses whatever sql was set before, possibly null.
	 */
	public void setValues() {
		if (getParentFrame() instanceof BSZJ_66) {
			BSZJ_66 f = (BSZJ_66) getParentFrame();

			jelentestipusTextField.setText(f.getJelentesTipusCombo());

			// Any value other than "igen" selects "nem". In the same way, anything but "összes"
			// selects "hibás" below.
			if (f.getTechnikaiTetelek().equals("igen")) {
				igenRadioButton.setSelected(true);
			}
			else {
				nemRadioButton.setSelected(true);
			}

			if (f.getTetelAllapot().equals("összes")) {
				osszesRadioButton.setSelected(true);
			}
			else {
				hibasRadioButton.setSelected(true);
			}

			setSql(f.getSql());
		}
		startLoad();
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * The table is hidden and disabled while loading and shown again in hitsLoaded on a later load,
	 * or on the first load when the user declines the CSV offer.
	 */
	private void startLoad() {
		// The model receives the current sql on every load, so setSql must be called before
		// startLoad.
		szemelyekModel.setSql(getSql());
		szemelyekModel.setQueryTimeOut(150);
		szemelyekTable.setEnabled(false);
		szemelyekTable.setVisible(false);
		// The progress message stays up until hitsLoaded clears it at the start of every event.
		JdvMessage.showMessage(this,
				"Az adatok letöltése folyamatban van!");
		szemelyekModel.loadHits();
	}

	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();

		// A reference comparison, so events from any other model are ignored.
		if ((JdvQueryTableModel) e.getSource() == szemelyekModel) {
			// 4: the query ran too long
			if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT) {
				// On timeout the table stays hidden and disabled, so the user has to narrow the
				// search or start the CSV.
				JdvMessage
						.errorMsg(
								this,
								"A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
			}
			else {
				if (szemelyekModel.getRowCount() == 0) {
					// An empty result also leaves the table hidden and disabled.
					JdvMessage.errorMsg(this, 1001);
				}
				else {
					if (eloszor) {
						eloszor = false;
						// The offer shows getHitNumber, the total hit count reported by the model.
						// Answering yes starts the parent's CSV and closes this frame.
						if (JdvMessage.noYes(this, "A kiválasztott tételek száma:"
								+ szemelyekModel.getHitNumber()
								+ " \nAz eredményt késleltetett csv-be tegyük?")) {
							// If the parent is not a BSZJ_66, answering yes does nothing and the
							// table stays hidden.
							if (getParentFrame() instanceof BSZJ_66) {
								BSZJ_66 f = (BSZJ_66) getParentFrame();
								f.csvIndit();
								setVisszaFolyamatban(true);
								close();
							}
						}
						else {
							// Only reached on the first load; later loads show the table in the
							// branch below.
							szemelyekTable.setVisible(true);
							szemelyekTable.setEnabled(true);
							szemelyekTable.requestFocus();
							// Selecting row 0 fires valueChanged, which fills the header fields
							// for the first item.
							szemelyekTable.getSelectionModel().setSelectionInterval(
									0, 0);
						}
					}
					else {
						// Later non-empty loads skip the offer and only reveal the table, without
						// selecting a row.
						szemelyekTable.setVisible(true);
						szemelyekTable.setEnabled(true);
					}
				}
			}
		}
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		String command = evt.getActionCommand();
		// Dispatch compares the event's command text with each button's own action command.
		if (command.equals(buttonReszletes.getActionCommand())) {
			clickReszletes();
		}
		else if (command.equals(buttonCsv.getActionCommand())) {
			if (getParentFrame() instanceof BSZJ_66) {
				BSZJ_66 f = (BSZJ_66) getParentFrame();
				// Unlike the first-load offer, this button starts the CSV but keeps the frame
				// open.
				f.csvIndit();
			}
		}
	}

	/**
	 * Looks up a value by internal column name in the selected row. It may return one of the
	 * hidden columns, for example bik_id.
	 */
	public Object getMezo(String oszlop) {
		Object o = szemelyekModel.getValueAt(szemelyekTable.getSelectedRow(),
				oszlop);
		if (o != null) {
			return o;
		}
		else {
			return null;
		}
	}

	/**
	 * Builds the filing number from five columns of the selected row, each cast to String; the
	 * megyekod column fills MepKod.
	 */
	public Iktatoszam getIktatoszam() {
		Iktatoszam i = new Iktatoszam();
		i.setMepKod(((String) getMezo("megyekod")));
		i.setFoszam(((String) getMezo("foszam")));
		i.setJelentesTipus(((String) getMezo("jelentes_tipus")));
		i.setAlszam(((String) getMezo("alszam")));
		i.setIktatasDatum(((String) getMezo("iktatas_datum")));
		return i;
	}

	/**
	 * If the fetch throws JdvBfException, the error is shown and null is returned, so callers must
	 * handle null.
	 */
	public IktatasAdatokRec getIktatasRec() {
		IktatasAdatokRec i = null;
		try {
			JdvNumber id = (JdvNumber) getMezo("bik_id");
			i = bizonylat.getIktatasAdatokRec(id);
			i.setIktatoszam(getIktatoszam());
		}
		catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}
		return i;
	}

	/**
	 * Unlike getIktatasRec, a failed fetch returns the empty TetelAdatokRec created here instead
	 * of null.
	 */
	public TetelAdatokRec getTetelRec() {
		TetelAdatokRec tetel = new TetelAdatokRec();
		try {
			JdvNumber id = (JdvNumber) getMezo("bdt_id");
			tetel = bizonylat.getTetelAdatokRec(id);
		}
		catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}
		return tetel;
	}

	public void valueChanged(ListSelectionEvent e) {
		if (szemelyekModel.getRowCount() > 0) {
			int col = szemelyekTable.getSelectedColumn();
			col = (col > -1) ? col : 0;
			int row = szemelyekTable.getSelectedRow();
			// The row is -1 when the selection is cleared, and then the header fields keep their
			// old text.
			if (row < 0) {
				return;
			}
			// A null value in either column would make toString throw a NullPointerException here.
			adoszamTextField.setText(getMezo("bejelento_foglalkoztato").toString());
			bejelentoTextField.setText(getMezo("bejelento_nev").toString());
		}
	}
}

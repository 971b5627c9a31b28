/*
 * Swing form that counts, for one user and one day, the events of each event type and lets the
 * user tick the types that need a detailed list. It then prints either a Jasper PDF or a
 * tab-separated PrintFile document. The constructor builds the table model and the components,
 * sets reviewer mode, loads the user combo and resets the inputs. Keresést indít validates the
 * inputs and loads the SQL from getSelectSql into the model, and hitsLoaded pre-ticks the rows and
 * switches the buttons. Nyomtat is only enabled after a successful load, so a search must come
 * before any print. The frame state that several handlers read is revizor, hivasiMod, select and
 * the model rows.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.igazolvany.NapiForgReszlRec;
import pelrerio.ta2.jasper.NapiForgalomDataSourceParameter;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 * TAJ204 Napi forgalom (nyugtázás) nyomtatása
 *
 * Ha a hívási mód meg van adva, csak az ESEMÉNY TÍPUS TAJ kódcsoport azon
 * tételei kerülnek lekérdezésre, amelyek EGYÉB mezője megegyezik vele.
 */
public class TAJ204 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {

	/**
	 * Logger used by the PDF path; every message there is written at error level.
	 */
	private static final Category log = Category.getInstance(TAJ204.class);

	/**
	 * Fetches the detail rows for one event type, and records the receipt time after a text print.
	 */
	private NapiForgReszlBfClient clientReszl = new NapiForgReszlBfClient();
	/**
	 * SQL built by clickKeresestIndit and handed to the model in startLoad.
	 */
	private String select;
	/**
	 * True when the current application's flag is "R"; it is set once in setRevizor and decides
	 * whether other users can be chosen and whether the filter controls are shown.
	 */
	private boolean revizor = false;
	/**
	 * Optional call mode. When it is non-null, getSelectSql keeps only code-table rows whose EGYEB
	 * equals it, and it is also passed to PDFNyomtatas.
	 */
	private String hivasiMod;
	/**
	 * Report base name; PDFNyomtatas appends ".jrxml" for the template and a timestamp for the
	 * file id.
	 */
	private String jasperNev="napi_forgalom_folap";

	/**
	 * Result model for the table. Only column 2, the "detail list needed" checkbox, can be edited.
	 */
	private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient()) {

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return (columnIndex == 2);
		}
	};


/** Creates new form TAJ204 */
	public TAJ204() {

		// createModel must run before initComponents, because initComponents gives the model to
		// the table and the column widths rely on its three visible columns.
		createModel();
		initComponents();
		// Lets the combo hold up to 5000 users for reviewers.
		usernevQueryComboBox.getQueryModel().setMaxRows(5000);

		statusBar.setFrame(getName());
		statusBar.registerJTable(table);
		setTableColumnsPreferredWidth();

		// Passes the frame's first key listener to the table so the same keys work while the table
		// has focus; if no listener is registered, ls[0] throws.
		KeyListener[] ls = getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);
		// setRevizor must come before fillComboBox, whose user filter depends on revizor, and
		// before clickMasik, which enables the combo only for reviewers.
		setRevizor();
		fillComboBox();
		clickMasik();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		osszesEloButtonGroup = new javax.swing.ButtonGroup();
		panel = new JdvPanel();
		kozepPanel = new JdvPanel();
		felsoPanel = new JdvPanel();
		label1 = new JdvLabel();
		eloRadioButton = new JdvRadioButton();
		osszesRadioButton = new JdvRadioButton();
		szuresNevTextField = new JdvTextField();
		label2 = new JdvLabel();
		usernevQueryComboBox = new JdvQueryComboBox();
		label3 = new JdvLabel();
		datumDatePanel = new JdvDatePanel();
		label4 = new JdvLabel();
		gridPanel = new JdvScrollPane();
		table = new JdvTable();
		gombPanel = new JdvPanel();
		keresestinditButton = new JdvButton();
		nyomtatButton = new JdvButton();
		masikButton = new JdvButton();
		ugyintezoKeresesButton = new JdvButton();
		kilepButton = new JdvButtonKilep();
		helpButton = new JdvButtonHelp();
		statusBar = new JdvStatusBarPanel();

		setTitle("Napi forgalom (nyugtázás) nyomtatása");
		setName("TAJ204");
		panel.setLayout(new java.awt.BorderLayout());

		// Absolute layout, so every child is placed by its setBounds call.
		kozepPanel.setLayout(null);

		felsoPanel.setLayout(null);

		label1.setText("Napi forgalom nyomtatása");
		label1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		felsoPanel.add(label1);
		label1.setBounds(280, 5, 180, 19);

		osszesEloButtonGroup.add(eloRadioButton);
		// Élő is the default, so the first user query keeps only users whose validity has not
		// ended before today.
		eloRadioButton.setSelected(true);
		eloRadioButton.setText("Élő");
		eloRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		felsoPanel.add(eloRadioButton);
		eloRadioButton.setBounds(60, 40, 45, 27);

		osszesEloButtonGroup.add(osszesRadioButton);
		osszesRadioButton.setText("Összes");
		osszesRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		felsoPanel.add(osszesRadioButton);
		osszesRadioButton.setBounds(60, 65, 75, 27);

		// The upper-cased text is used as a surname prefix filter in fillComboBox.
		szuresNevTextField.setUpperCase(true);
		felsoPanel.add(szuresNevTextField);
		szuresNevTextField.setBounds(140, 60, 50, 25);

		label2.setText("Felhasználó neve");
		felsoPanel.add(label2);
		label2.setBounds(200, 35, 120, 19);

		felsoPanel.add(usernevQueryComboBox);
		usernevQueryComboBox.setBounds(200, 60, 300, 25);

		label3.setText("Dátum");
		felsoPanel.add(label3);
		label3.setBounds(520, 35, 41, 19);

		datumDatePanel.setDatum(new pelrerio.jdvt.util.JdvDate());
		felsoPanel.add(datumDatePanel);
		datumDatePanel.setBounds(520, 60, 90, 26);

		label4.setText("Kérem, jelölje meg, hogy az alábbi felhasználói tevékenységtípusok közül melyekről kér részletes listát!");
		label4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		felsoPanel.add(label4);
		label4.setBounds(40, 95, 724, 19);

		kozepPanel.add(felsoPanel);
		felsoPanel.setBounds(5, 0, 780, 117);

		table.setModel(model);
		gridPanel.setViewportView(table);

		kozepPanel.add(gridPanel);
		gridPanel.setBounds(5, 120, 780, 320);

		panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

		gombPanel.setPreferredSize(new java.awt.Dimension(715, 55));
		keresestinditButton.setMnemonic('I');
		keresestinditButton.setText("Keresést indít");
		keresestinditButton.setPreferredSize(new java.awt.Dimension(130, 25));
		keresestinditButton.addActionListener(this);

		gombPanel.add(keresestinditButton);

		nyomtatButton.setMnemonic('N');
		nyomtatButton.setText("Nyomtat");
		nyomtatButton.setPreferredSize(new java.awt.Dimension(100, 25));
		nyomtatButton.addActionListener(this);

		gombPanel.add(nyomtatButton);

		masikButton.setMnemonic('M');
		masikButton.setText("Másik ügyintéző");
		masikButton.addActionListener(this);

		gombPanel.add(masikButton);

		ugyintezoKeresesButton.setText("Ügyintéző keresés");
		ugyintezoKeresesButton.addActionListener(this);

		gombPanel.add(ugyintezoKeresesButton);

		gombPanel.add(kilepButton);

		gombPanel.add(helpButton);

		panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

		getContentPane().add(panel, java.awt.BorderLayout.CENTER);

		statusBar.setName("statusBar");
		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// Centres an 800x600 window on the screen.
		setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
	}


	/**
	 * Joins the 'ESEMÉNY TÍPUS TAJ' code-table rows with per-type counts of the selected user's
	 * events on the chosen day. The output columns match the model's internal names, and the null
	 * KELL column is replaced by a Boolean in hitsLoaded. Because it is an inner join, types with
	 * no events that day give no row. It needs a selected combo row, whose id becomes the
	 * FELHASZNALO filter.
	 */
	private String getSelectSql() {

		StringBuffer sql = new StringBuffer();

		sql.append("select kodtar.MEGNEVEZES, esemeny.DARAB, null as KELL, kodtar.KOD");
		sql.append(" from");
		sql.append("( select MEGNEVEZES, KOD, EGYEB from KRT_KODTARAK");
		sql.append(" where KCS_KODCSOPORT='ESEMÉNY TÍPUS TAJ'");
		sql.append(" order by kod");
		sql.append(" ) kodtar");
		sql.append(" ,( select count(*) as DARAB, TIPUS");
		sql.append(" from TAJ_ATI_SZEMELY_ESEMENY");
		sql.append(" where IDOPONT_IDO ");
		// Covers the whole day, from 00:00:00 to 23:59:59 of the date string taken from the panel.
		sql.append(" between to_date('" + datumDatePanel.getDateStr() + " 00:00:00','YYYY.MM.DD HH24:SS:MI')");
		sql.append(" and to_date('" + datumDatePanel.getDateStr() + " 23:59:59','YYYY.MM.DD HH24:SS:MI')");
		sql.append(" and FELHASZNALO=" + usernevQueryComboBox.getSelectedRow().getId());
		sql.append(" group by TIPUS");
		sql.append(" ) esemeny");
		sql.append(" where kodtar.KOD = esemeny.TIPUS");
		if (getHivasiMod() != null){
			sql.append(" and kodtar.EGYEB = '"+getHivasiMod()+"'");
		}
		return sql.toString();
	}


	private void createModel() {

		// There are four internal columns but a column count of 3, so KOD (index 3) is not shown,
		// yet getValueAt(i, 3) still reads it for pre-ticking and printing.
		model.setInternalColumnNames(new String[]{"MEGNEVEZES", "DARAB", "KELL", "KOD"});
		model.setColumnCount(3);
		model.addColumnName("Tevékenység megnevezése");
		model.addColumnName("Tevékenység alkalomszáma");
		model.addColumnName("Részletes lista kell");
		model.setAllColumnClasses(Object.class);
		model.setColumnClass(1, JdvNumber.class);
		// The Boolean class makes column 2 render and edit as a checkbox.
		model.setColumnClass(2, Boolean.class);
		model.setMaxRows(400);
		model.setPageSize(200);
		// Registers this frame so that hitsLoaded is called when a load finishes.
		model.addQueryListener(this);
	}


	private void setTableColumnsPreferredWidth() {

		table.getColumnModel().getColumn(0).setPreferredWidth(440);
		table.getColumnModel().getColumn(1).setPreferredWidth(200);
		table.getColumnModel().getColumn(2).setPreferredWidth(140);
	}


	/**
	 * Picks the handler by comparing the event's action command with each button's command in
	 * turn; the first match wins.
	 */
	public void actionPerformed(ActionEvent evt) {

		String command = evt.getActionCommand();
		if (command.equals(keresestinditButton.getActionCommand())) {
			clickKeresestIndit();
		} else if (command.equals(masikButton.getActionCommand())) {
			clickMasik();
		} else if (command.equals(nyomtatButton.getActionCommand())) {
			clickNyomtat();
		} else if (command.equals(ugyintezoKeresesButton.getActionCommand())) {
			fillComboBox();
		}
	}


	/**
	 * The dialog chooses the output. On true, a Jasper PDF gets the ticked codes joined by commas;
	 * for example, ticked KOD 01 and 05 give "01,05". With nothing ticked, "9999" is sent instead.
	 * On false, a PrintFile document is built with a summary table and one detail block per ticked
	 * row.
	 */
	private void clickNyomtat() {

		if (JdvMessage.PDF_vagy_WORD(this,"Kérem adja meg az előállító dokumentum típusát!")){
				String reszl = "";
				String kodok = "";
				for (int i = 0; i < model.getRowCount(); i++) {
					// Casts the cell straight to Boolean, so it depends on hitsLoaded having put a
					// Boolean in every row.
					if (((Boolean)model.getValueAt(i, 2)).booleanValue()) {
						reszl = ((Boolean)model.getValueAt(i, 2)).booleanValue() ? "I" : "";
						if("I".equals(reszl)){
							kodok += model.getValueAt(i, 3).toString()+",";
						}
					}
				}
				// The substring removes the trailing comma that the loop leaves after the last
				// code.
				if(!"".equals(kodok)){
					PDFNyomtatas((BigDecimal)usernevQueryComboBox.getSelectedRow().getId()
							, datumDatePanel.getDateStr()
							, jasperNev
							, hivasiMod
							, kodok.substring(0,kodok.length()-1));
				}else
					PDFNyomtatas((BigDecimal)usernevQueryComboBox.getSelectedRow().getId()
							, datumDatePanel.getDateStr()
							, jasperNev
							, hivasiMod
							, "9999");
		}else{
		// Text-document path: a progress message is shown until the document is printed or an
		// error occurs.
		JdvMessage.showMessage(this, "Listakészítés folyamatban");

			PrintFile doc = new PrintFile(getName(), "");

			String usernev, datum, megye, szerv, reszl;

			datum = datumDatePanel.getDateStr();
			usernev = usernevQueryComboBox.getSelectedItem() + "";

			// Cell 3 of the user row is MEP_NEV and cell 2 is the organisation name, following the
			// column order of the query in fillComboBox.
			megye = (String) usernevQueryComboBox.getSelectedRow().getCell(3);
			szerv = (String) usernevQueryComboBox.getSelectedRow().getCell(2);

			reszl = "";
			try {
				int i, k;

				doc.openOutputFile();
				doc.setRepetaBlokk(1);
				doc.addFirstPage2(getTitle(), usernev, datum, megye, szerv, getName());
				doc.add("Fej_B1=" + usernev);
				doc.add("Fej_B2=" + datum);
				doc.addTableStart();

				// Writes one tab-separated line per row: name, count, and "I" when ticked. k
				// counts the ticked rows.
				for (i = 0, k = 0; i < model.getRowCount(); i++) {
					reszl = ((Boolean)model.getValueAt(i, 2)).booleanValue() ? "I" : "";
					k += (reszl.equals("I") ? 1 : 0);
					doc.add(model.getValueAt(i, 0).toString() + "\t" + model.getValueAt(i, 1).toString() + "\t" + reszl);
				}
				doc.addTableStop();

				// Detail blocks are written only when at least one row is ticked.
				if (k > 0) {
					doc.add("Blokkok=start");

		 			for (i = 0; i < model.getRowCount(); i++) {
						if (((Boolean)model.getValueAt(i, 2)).booleanValue()) {
							// Loads the detail records for the chosen date, the selected user's id
							// and this row's code.
							Vector rows = clientReszl.getReszletesAdatok(datumDatePanel.getDate(), (JdvNumber)usernevQueryComboBox.getSelectedRow().getId(), model.getValueAt(i, 3).toString());

							doc.add("Repeta_B1=" + usernev);
							doc.add("Repeta_B2=" + datum);
							doc.add("Repeta_B3=" + model.getValueAt(i, 0).toString());

							doc.addTableStart();
							// k is reused as the inner index; its count is no longer needed after
							// the check above.
							for (k = 0; k < rows.size(); k++) {
								NapiForgReszlRec row = (NapiForgReszlRec)rows.get(k);
								String s = model.getValueAt(i, 3).toString();
								String szam = "";
								// For codes 51 to 54 the iktató number is printed as it is. For
								// other codes it is printed only if it has at least 10 characters;
								// for example, "12345" prints for code 52 but is blank for code
								// 05.
								if (s.equals("51") || s.equals("52") || s.equals("53") || s.equals("54")){
									szam = row.getIktatoSzam();
								}else{
									szam = (row.getIktatoSzam() == null || row.getIktatoSzam().toString().length() < 10 ? "" : row.getIktatoSzam());
								}

								// Each null field becomes an empty string, so every line keeps six
								// tab-separated columns.
								doc.add(( row.getTaj() == null ? "" : row.getTaj()) + "\t" +
										(row.getHasznaltNev() == null ? "" : row.getHasznaltNev()) + "\t" +
										(row.getIdo() == null ? "" : row.getIdo()) + "\t" +
										(row.getAlkalmazasNev() == null ? "" : row.getAlkalmazasNev()) + "\t" +
										szam + "\t" +
										(row.getEngedelyezo() == null ? "" : row.getEngedelyezo()));
							}
							doc.addTableStop();
						}
					}
				}

				doc.add("Blokkok=stop");

				// The file is closed before runPrint so the print reads the finished file.
				doc.closeOutputFile();
				doc.runPrint();

				// The receipt time is recorded only for non-reviewers printing today's date, using
				// the current application's user and application ids.
				if (!revizor && datumDatePanel.compareToToday() == 0) {
					clientReszl.updUtolsoNyugtaIdo(JdvClientSystem.getAktualisAlkalmazas().getFelId(),
						JdvClientSystem.getAktualisAlkalmazas().getAlkId());
				}

				JdvMessage.clearMessage();

			} catch (Exception exc) {
				// Any failure while writing or printing clears the progress message and shows the
				// exception text.
				JdvMessage.clearMessage();
				JdvMessage.errorMsg(this, exc.toString());
			}


		}

	}


	/**
	* @param userId - a felhasználó azonosítója.
	* @param datum - a dátum.
	* @param docName - document név.
	* @param hivasiMod - a hívási mód.
	* @param kodok - a részletes listához kért kódok.
	*/
	private void PDFNyomtatas(BigDecimal userId, String datum, String docName, String hivasiMod, String kodok) {

		// Both date bounds are set to the same day string, so the report covers a single day.
		Map parameterHashMap = new HashMap();

		JasperHelper jasperHelper = new JasperHelper();
		parameterHashMap.put("AZONOSITO", "");
		parameterHashMap.put("USERID",userId);
		parameterHashMap.put("DATUM_TOL",datum);
		parameterHashMap.put("DATUM_IG",datum);
		parameterHashMap.put("RESZLETES_KODOK", kodok);
		System.out.println(kodok);

		NapiForgalomDataSourceParameter jParameter = new NapiForgalomDataSourceParameter();
		jParameter.setNev(docName);
		jParameter.setJrxmlFilename(docName+".jrxml");
		// The timestamp has one-second resolution, so two prints within the same second get the
		// same file id.
		String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
		jParameter.setFileazonosito(docName+"_"+datumAzonosito);
		log.error(" jParameter.getFileazonosito(): "+jParameter.getFileazonosito());
		jParameter.setParameterHashMap(parameterHashMap);
		jParameter.setRtfShow(false);
		jParameter.setPdfShow(true);
		jasperHelper.setJParameter(jParameter);

		log.error(" docName++datumAzonosito: "+docName+"_"+datumAzonosito);
		try {
			 log.error("pics: " + docName + ".pdf");
			// Any exception from the report is logged and shown to the user, not rethrown.
			jasperHelper.showPdf();

		} catch (Exception exc) {
			JdvMessage.clearMessage();
			log.error("clickPDFNyomtatas() hiba:", exc);
			JdvMessage.errorMsg(this, exc.toString());
		}
	}

	/**
	 * Resets the form for a new query by emptying the results and re-enabling the inputs.
	 * Non-reviewers keep the combo disabled, and their list holds only their own row because
	 * fillComboBox filters on f.ID.
	 */
	private void clickMasik() {

		model.clear();
		setButtonsEnabled(true);

		usernevQueryComboBox.setEnabled(revizor);
		// Focus goes to the date first; reviewers then move it to the user combo.
		datumDatePanel.requestFocustoFirstField();
		if (revizor) {
			usernevQueryComboBox.requestFocus();
		}
	}


	private void clickKeresestIndit() {

		// The query is built and loaded only after every check passes; the results are handled in
		// hitsLoaded.
		if (validateFrame()) {
			JdvMessage.showMessage(this, "Keresés folyamatban");
			select = getSelectSql();
			startLoad();
		}
	}


	/**
	 * Runs the checks in order, and the first failure shows its message and returns false: empty
	 * date, invalid date, a date after today, then no user selected. Today itself is accepted.
	 */
	public boolean validateFrame() {

		if (datumDatePanel.isEmpty()) {
			JdvMessage.errorMsg(this, "Dátum", 1006);
			datumDatePanel.requestFocustoFirstField();
			return false;
		} else if (!datumDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this,100, "  Dátum");
			datumDatePanel.requestFocustoFirstField();
			return false;
		} else if (datumDatePanel.compareToToday() > 0) {
			JdvMessage.errorMsg(this, "A Dátum nem lehet nagyobb a mainál");
			datumDatePanel.requestFocustoFirstField();
			return false;
		} else if (usernevQueryComboBox.getSelectedItem() == null) {
			JdvMessage.errorMsg(this, "Usernév", 1006);
			return false;
		}

		return true;
	}


	private void startLoad() {

		model.setSql(select);
		// The table stays disabled during the load and is re-enabled in hitsLoaded only when rows
		// come back.
		table.setEnabled(false);
		model.loadHits();
	}


	public void hitsLoaded(JdvQueryEvent e) {

		JdvMessage.clearMessage();
		// Reacts only to events from this frame's own result model.
		if ((JdvQueryTableModel)e.getSource() == model) {
			if (model.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1001);
			} else {
				boolean boo;
				for (int i = 0; i < model.getRowCount(); i++) {
					// a "08"-as kódig előre bejelöljük a részletes listát
					boo = model.getValueAt(i, 3).toString().compareTo("08") <= 0;
					model.setValueAt(new Boolean(boo), i, 2);
				}
				// Switches to print mode: the inputs are locked, and Nyomtat and Másik are
				// enabled.
				setButtonsEnabled(false);
				table.setEnabled(true);
				table.requestFocus();
			}
		}
	}


	/**
	 * Builds and loads the user list. Reviewers see every user with their own MEP id, and others
	 * see only themselves. The columns are full name, id, organisation name (with the parent
	 * organisation prefixed when kab is 'I') and MEP name, and clickNyomtat reads them by index in
	 * that order.
	 */
	private void fillComboBox() {

		StringBuffer buff = new StringBuffer();
		String and_feltetel;

		if(revizor) {
			and_feltetel = "f.MEP_ID="+JdvClientSystem.getAktualisFelhasznalo().getMepId();
		}
		else {
			and_feltetel = "f.ID="+JdvClientSystem.getAktualisFelhasznalo().getId();
		}
		if (!BszjUtil.isEmptyOrNull(szuresNevTextField.getText())) {
			// Single quotes are doubled so a typed apostrophe stays inside the SQL literal; the
			// trailing % makes the filter a surname prefix.
			and_feltetel += " and f.VEZETEK_NEVE like '"+szuresNevTextField.getText().trim().replace("'", "''")+"%'";
		}

		buff.append(" select f.VEZETEK_NEVE||' '||f.UTO_NEVE, f.ID ");
		buff.append(" ,decode(s.kab,'N',s.MEGNEVEZES ");
		buff.append("             ,'I',(select megnevezes from krt_szervezetek where id = (select prt_id from krt_szervezetkapcsolatok sk where sk.prt_id_kapcsolt_szervezete = f.prt_id))|| ' - ' ||s.megnevezes) megnevezes ");
		buff.append("       ,m.MEP_NEV ");
		buff.append(" from KRT_FELHASZNALOK f, KRT_SZERVEZETEK s, TAJ_KOD_MEPEK m ");
		buff.append(" where f.TIPUS='1' ");
		// The (+) outer join keeps users without an organisation, while the MEP join is inner, so
		// users without a matching MEP are left out.
		buff.append(" and f.PRT_ID=s.ID(+) and f.MEP_ID=m.ID ");
		buff.append(" and " + and_feltetel);
		if (eloRadioButton.isSelected()) {
			buff.append(" and (f.erv_vege_datum is null or f.erv_vege_datum>=trunc(sysdate))");
		}
		buff.append(" order by f.VEZETEK_NEVE, f.UTO_NEVE");
		System.out.println(buff.toString());
		usernevQueryComboBox.setSql(buff.toString());
		usernevQueryComboBox.loadHits();
	}


	private void setRevizor() {

		String jelzo = JdvClientSystem.getAktualisAlkalmazas().getJelzo();

		// A null flag is treated as non-reviewer, which hides the filter controls below.
		revizor = (jelzo == null ? false : jelzo.equals("R"));
		if (!revizor) {
			osszesRadioButton.setVisible(false);
			eloRadioButton.setVisible(false);
			szuresNevTextField.setVisible(false);
			ugyintezoKeresesButton.setVisible(false);
		}
	}


	/**
	 * true puts the form in query mode and false in result/print mode. Nyomtat and Másik always
	 * have the opposite state to the inputs, and the combo is only ever enabled for reviewers.
	 */
	private void setButtonsEnabled(boolean boo) {

		usernevQueryComboBox.setEnabled(boo && revizor);
		datumDatePanel.setEnabled(boo);
		keresestinditButton.setEnabled(boo);
		nyomtatButton.setEnabled(!boo);
		// The label depends on the role because non-reviewers can only change the date.
		masikButton.setText(revizor ? "Másik ügyintéző" : "Másik dátum");
		masikButton.setEnabled(!boo);

		if (revizor) {
			osszesRadioButton.setEnabled(boo);
			eloRadioButton.setEnabled(boo);
			szuresNevTextField.setEnabled(boo);
			ugyintezoKeresesButton.setEnabled(boo);
		}
	}


	public String getHivasiMod() {
		return hivasiMod;
	}

	/**
	 * Must be set before a search to affect getSelectSql; it is also passed to the PDF path.
	 */
	public void setHivasiMod(String hivasiMod) {
		this.hivasiMod = hivasiMod;
	}

	private javax.swing.ButtonGroup osszesEloButtonGroup;
	private pelrerio.jdvt.gui.JdvRadioButton eloRadioButton;
	private pelrerio.jdvt.gui.JdvPanel felsoPanel;
	private pelrerio.jdvt.gui.JdvPanel gombPanel;
	private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
	private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
	private pelrerio.jdvt.gui.JdvButton keresestinditButton;
	private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
	private pelrerio.jdvt.gui.JdvPanel kozepPanel;
	private pelrerio.jdvt.gui.JdvLabel label1;
	private pelrerio.jdvt.gui.JdvLabel label2;
	private pelrerio.jdvt.gui.JdvLabel label3;
	private pelrerio.jdvt.gui.JdvLabel label4;
	private pelrerio.jdvt.gui.JdvButton masikButton;
	private pelrerio.jdvt.gui.JdvButton nyomtatButton;
	private pelrerio.jdvt.gui.JdvRadioButton osszesRadioButton;
	private pelrerio.jdvt.gui.JdvPanel panel;
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
	private pelrerio.jdvt.gui.JdvTextField szuresNevTextField;
	private pelrerio.jdvt.gui.JdvTable table;
	private pelrerio.jdvt.gui.JdvButton ugyintezoKeresesButton;
	private pelrerio.jdvt.gui.JdvQueryComboBox usernevQueryComboBox;
	private pelrerio.jdvt.gui.JdvDatePanel datumDatePanel;

} // TAJ204

/*
 * Lists the background query runs that match the search fields of the parent BSZJ_80 frame, and
 * lets the user download or delete the selected run. setValues and startLoad build the SQL from
 * the parent, pass it to the paged query model and disable the table. When the load ends, the
 * model calls hitsLoaded, which enables the buttons and selects the first row. actionPerformed
 * reads the selected row through getMezo, calls JasperHelper and BSZJ_80BfClient, and then reloads
 * through startLoad so the list shows the new state. The parent frame must be a BSZJ_80, because
 * startLoad casts it.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.jasper.client.JasperHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

/**
 * A háttérben futtatott lekérdezések listája (BSZJ_80 keresési feltételeivel): a kész futás zip
 * fájlja letölthető, a futás törölhető.
 */
public class BSZJ_80_1 extends JdvFrame implements JdvQueryListener, ActionListener
{
	private static final Category log = Category.getInstance(BSZJ_80_1.class);

	/**
	 * Paged query model that holds at most 1000 rows, loaded 50 at a time. Its internal column
	 * names must match the select-list aliases of getSql, because getMezo reads cells by these
	 * names.
	 */
	private JdvQueryTableModel model = new JdvQueryTableModel();
	/**
	 * actionPerformed uses this client to write the downloader and the run state back.
	 */
	private BSZJ_80BfClient bszj80Bf = new BSZJ_80BfClient();
	private JdvTable table;
	private JdvButton buttonLetolt;
	private JdvButton buttonTorol;
	private JdvButtonVissza buttonVissza;
	private JdvButtonKilep buttonKilep;
	private JdvStatusBarPanel jdvStatusBarPanel;

	/** Creates new form BSZJ_80_1 */
	public BSZJ_80_1()
	{
		// There are ten internal names but only nine headers below, so the trailing id is loaded
		// with each row yet not shown; actionPerformed reads it through getMezo.
		model.setInternalColumnNames(new String[]{"file_nev", "fotema", "kepernyoszam", "futasi_allapot", "indito", "inditas_ido", "sorok_szama", "letolto", "letoltes_ido", "id"});
		model.setColumnCount(9);
		model.addColumnName("Fájl neve");
		model.addColumnName("Főtéma");
		model.addColumnName("Képernyő");
		model.addColumnName("Állapot");
		model.addColumnName("Indító");
		model.addColumnName("Indítás ideje");
		model.addColumnName("Sorok");
		model.addColumnName("Letöltő");
		model.addColumnName("Letöltés ideje");
		model.setAllColumnClasses(Object.class);
		model.setMaxRows(1000);
		model.setPageSize(50);
		model.setQueryClient(new JdvQueryClient());
		// This registration is what makes the model call hitsLoaded when a load finishes.
		model.addQueryListener(this);
		initComponents();
	}

	private void initComponents()
	{
		JdvPanel kozepPanel = new JdvPanel();
		JdvPanel gombPanel = new JdvPanel();
		JdvScrollPane gridPane = new JdvScrollPane();
		table = new JdvTable();
		buttonLetolt = new JdvButton();
		buttonTorol = new JdvButton();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		jdvStatusBarPanel = new JdvStatusBarPanel();

		setTitle("A háttérben futtatott lekérdezések");
		setName("BSZJ_80_1");
		kozepPanel.setLayout(new BorderLayout());
		gombPanel.setPreferredSize(new Dimension(790, 40));
		buttonLetolt.setMnemonic('L');
		buttonLetolt.setText("Letöltés");
		buttonLetolt.setPreferredSize(new Dimension(100, 25));
		buttonLetolt.addActionListener(this);
		gombPanel.add(buttonLetolt);
		buttonTorol.setMnemonic('T');
		buttonTorol.setText("Futás törlése");
		buttonTorol.setPreferredSize(new Dimension(130, 25));
		buttonTorol.addActionListener(this);
		gombPanel.add(buttonTorol);
		buttonVissza.setMnemonic('r');
		buttonVissza.setText("Keres");
		gombPanel.add(buttonVissza);
		gombPanel.add(buttonKilep);
		kozepPanel.add(gombPanel, BorderLayout.SOUTH);
		gridPane.setPreferredSize(new Dimension(780, 300));
		table.setModel(model);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		gridPane.setViewportView(table);
		kozepPanel.add(gridPane, BorderLayout.CENTER);
		getContentPane().add(kozepPanel, BorderLayout.CENTER);
		getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
		jdvStatusBarPanel.registerJTable(table);
		// Both action buttons stay disabled until hitsLoaded sees at least one row.
		buttonLetolt.setEnabled(false);
		buttonTorol.setEnabled(false);
	}

	/**
	 * Shows the list for the first time; each later refresh also goes through startLoad.
	 */
	public void setValues()
	{
		startLoad();
	}

	private void startLoad()
	{
		// The parent is cast to BSZJ_80, so opening this frame from any other parent throws
		// ClassCastException here.
		String sql = getSql((BSZJ_80) getParentFrame());
		log.debug(sql);
		model.setSql(sql);
		// The table stays disabled behind the progress message until hitsLoaded clears the message
		// and enables the table again.
		table.setEnabled(false);
		JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
		model.loadHits();
	}

	/**
	 * The runs matching the fields of BSZJ_80: county, state, topic, the starter's and the
	 * downloader's user name, start and download day (yyyymmdd); an empty field adds no filter.
	 */
	public String getSql(BSZJ_80 f)
	{
		StringBuffer b = new StringBuffer();
		b.append("SELECT z.file_nev, z.fotema, z.kepernyoszam, z.futasi_allapot, fi.usernev indito, z.letrehozas_ido inditas_ido, z.sorok_szama,");
		b.append(" fl.usernev letolto, z.letoltes_ido, z.id");
		b.append(" FROM taj_bsj_zip_fajlok z, krt_felhasznalok fi, krt_felhasznalok fl");
		// The (+) makes fl an outer join, so runs that nobody has downloaded still appear, with an
		// empty letolto.
		b.append(" WHERE fi.id = z.fel_id AND z.letolto = fl.id (+)");
		// The county code is inlined as a number only when it is all digits. For example, "13"
		// adds z.mep_id = 13, while "13a" adds no filter.
		if (!BszjUtil.isEmptyOrNull(f.getMegyekod()) && f.getMegyekod().matches("\\d+"))
			b.append(" AND z.mep_id = ").append(Integer.parseInt(f.getMegyekod()));
		if (f.getAllapotCombo() != null)
			b.append(" AND z.futasi_allapot = '").append(szoveg(f.getAllapotCombo())).append("'");
		if (f.getFotemaCombo() != null)
			b.append(" AND z.fotema = '").append(szoveg(f.getFotemaCombo())).append("'");
		// User names are compared after trimming and upper-casing, so " abc " is matched as 'ABC'.
		if (!BszjUtil.isEmptyOrNull(f.getIndito()))
			b.append(" AND fi.usernev = '").append(szoveg(f.getIndito().trim().toUpperCase())).append("'");
		if (!BszjUtil.isEmptyOrNull(f.getLetolto()))
			b.append(" AND fl.usernev = '").append(szoveg(f.getLetolto().trim().toUpperCase())).append("'");
		if (!BszjUtil.isEmptyOrNull(f.getInditasDatumtol()))
			b.append(" AND z.letrehozas_ido >= to_date('").append(szoveg(f.getInditasDatumtol())).append("','YYYYMMDD')");
		// The upper bound is the day after, and exclusive. For day D, "< D + 1" keeps every time
		// of day on D, which a plain "<= D" would drop after midnight.
		if (!BszjUtil.isEmptyOrNull(f.getInditasDatumig()))
			b.append(" AND z.letrehozas_ido < to_date('").append(szoveg(f.getInditasDatumig())).append("','YYYYMMDD') + 1");
		if (!BszjUtil.isEmptyOrNull(f.getLetoltesDatumtol()))
			b.append(" AND z.letoltes_ido >= to_date('").append(szoveg(f.getLetoltesDatumtol())).append("','YYYYMMDD')");
		if (!BszjUtil.isEmptyOrNull(f.getLetoltesDatumig()))
			b.append(" AND z.letoltes_ido < to_date('").append(szoveg(f.getLetoltesDatumig())).append("','YYYYMMDD') + 1");
		// The newest run comes first.
		b.append(" ORDER BY z.letrehozas_ido DESC");
		return b.toString();
	}

	/**
	 * Doubles each single quote so the value stays inside its SQL string literal; for example, a'b
	 * becomes a''b. A null argument throws NullPointerException, so every caller checks for null
	 * first.
	 */
	private static String szoveg(String s)
	{
		return s.replace("'", "''");
	}

	/**
	 * Called by the model when a load ends. With no rows, both action buttons are disabled and
	 * message 1001 is shown. Otherwise the first row is selected, so getMezo has a row to read.
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		JdvMessage.clearMessage();
		boolean b = model.getRowCount() > 0;
		buttonLetolt.setEnabled(b);
		buttonTorol.setEnabled(b);
		if (!b) {
			JdvMessage.errorMsg(this, 1001);
		} else {
			table.setEnabled(true);
			table.requestFocus();
			table.getSelectionModel().setSelectionInterval(0, 0);
		}
	}

	/**
	 * Reads a cell of the selected row by its internal column name. With no selection the row
	 * index is -1, so callers check getSelectedRow first.
	 */
	public Object getMezo(String oszlop)
	{
		return model.getValueAt(table.getSelectedRow(), oszlop);
	}

	/**
	 * Letöltés: a finished run's zip is saved where the user chooses and the run is marked
	 * downloaded. Futás törlése: the run is marked deleted. Both reload the list.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// Both buttons need a selected row; without one the click does nothing.
		if (table.getSelectedRow() < 0)
			return;
		// The id is read before the source button is checked, so both branches act on the same
		// run.
		String id = getMezo("id").toString();
		try {
			if (evt.getSource() == buttonLetolt) {
				// Only runs in the KESZ or LETOLTVE state pass this check, so a run that was
				// already downloaded can be fetched again.
				if (!BSZJ_80.FutasiAllapotok.KESZ.toString().equals(getMezo("futasi_allapot"))
						&& !BSZJ_80.FutasiAllapotok.LETOLTVE.toString().equals(getMezo("futasi_allapot"))) {
					JdvMessage.errorMsg(this, "Csak a kész futás fájlja tölthető le!");
					return;
				}
				String fileNev = (String) getMezo("file_nev");
				JFileChooser fc = new JFileChooser();
				// The chooser starts with the stored file name. Cancelling returns before anything
				// changes, and the list is not reloaded.
				fc.setSelectedFile(new File(fileNev));
				if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
					return;
				// The zip is written first. The run gets the current user as downloader and the
				// LETOLTVE state only after getZipFile returns, so an exception from it reaches
				// the catch before the run is marked.
				new JasperHelper().getZipFile(id, fileNev, fc.getSelectedFile().getAbsolutePath());
				JdvNumber felhasznaloId = JdvClientSystem.getAktualisFelhasznalo().getId();
				bszj80Bf.updateLetolto(id, felhasznaloId, BSZJ_80.FutasiAllapotok.LETOLTVE.toString());
				JdvMessage.infoMsg(this, "A fájl letöltése megtörtént:\n" + fc.getSelectedFile().getAbsolutePath());
			} else if (evt.getSource() == buttonTorol) {
				// Answering no returns before any change or reload.
				if (!JdvMessage.noYes(this, "Valóban törli a futást?"))
					return;
				// Deleting here means setting the state to FUTAS_TOROLVE through
				// updateFutasiAllapot.
				bszj80Bf.updateFutasiAllapot(id, BSZJ_80.FutasiAllapotok.FUTAS_TOROLVE.toString());
			}
			// The list is reloaded after either action so the table shows the new state. An
			// exception skips this reload.
			startLoad();
		} catch (Exception exc) {
			// Any failure is logged with its stack trace and shown to the user; the frame stays
			// open.
			log.error(exc.getMessage(), exc);
			JdvMessage.errorMsg(this, exc.toString());
		}
	}
}

/*
 * Swing frame for uploading group-check source files and following their server-side records.
 * Local source files are added to the upper table, the ticked ones are uploaded to a server
 * directory and registered, and the lower table lists the matching file records. The lower table
 * is filled by a SQL query built from dataString plus the current csaID, which is read from a
 * TAJ101_09_2 parent frame when there is one. The refresh button, the run button, fileElkuld and
 * getEredmenyFileMentes reload it. Buttons are wired through actionPerformed, focus listeners
 * record which table the file viewer reads, and a background Starter thread asks the server to
 * process the group.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.OSCommand;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.jdvt.util.client.WindowActivationTracer;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.FutasNaploClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;
import pelrerio.ta2.lekerdezes.client.ErdekeltekBfClient;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_2;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Acts as its own listener for table selection, button actions, model load completion and OS
 * command completion, so the handlers below dispatch on event source or action command.
 */
public class CSA_2 extends JdvFrame implements ListSelectionListener,
		ActionListener, JdvQueryListener, OSCommandListener
{
	private static final Category log=Category.getInstance(CSA_2.class);
	private JdvNumber aktualisFelhasznaloJdvNumber;
	/**
	 * Value of getMepKod() for the current user, replaced in the constructor by the placeholder
	 * "___" when the user has none.
	 */
	private String megyekod;
	private JdvDate today=new JdvDate();
	/**
	 * today formatted as YYYYMMDD with the first two characters dropped, which leaves a
	 * six-character YYMMDD string.
	 */
	private String eehhnn = today.format("YYYYMMDD").substring(2);
	/**
	 * Maps a type key to its KonyvtarRec. loadAdatszolgTipus stores only the "CS" entry, whose
	 * getKonyvtar() is the remote directory prefix and whose getId() is written as the directory
	 * id on new file records.
	 */
	private HashMap adatszolgTipus = new HashMap();
	/**
	 * Set by konyvtarEll when the server returned no "CS" directory record, and checked by
	 * fileElkuld before uploading.
	 */
	private boolean hianyzoKonyvtar=false;
	/**
	 * Local target directory for getEredmenyFileMentes, set only through setEredmenyKonyvtar.
	 */
	private String eredmenyKonyvtar;
	private OSCommand os_command;
	/**
	 * Table that last gained focus. reszletesAdatok uses it to decide between opening a local
	 * source file and downloading a server file. It starts as the upper table.
	 */
	private JdvTable activeGrid;
	private boolean filterActivated=false;
	/**
	 * Lower table row remembered when that table loses focus, and reset to 0 when the upper
	 * selection changes.
	 */
	private int currKtarRow=0;
	/**
	 * Base query for the lower table: one row per file linked to a group-check record as either
	 * its source file (fjl_id) or its answer file (valasz_fjl_id), limited to states K, F, H and O
	 * and to CS-structure directories. decode turns each state into a label, for example 'O' into
	 * "Ok", and getEredmenyFileMentes relies on the label's first letter matching the code. The
	 * final literal 'CS' fills the hidden adatszolg_tip column. ktarModelLoadHits appends the
	 * group filter and the ordering.
	 */
	private String dataString = " select f.AZONOSITO fajlnev,f.meret,f.ERKEZES_IDO datum,k.MEGNEVEZES,f.JO_TETELSZAM, "
			+ " decode(f.ALLAPOT,'K', 'Katalogiz\u00e1lt','H','Hib\u00e1s','F','Feldolgoz\u00e1s alatt','D','Dupla f\u00e1jln\u00e9v','O','Ok',f.allapot) ,f.HIBAS_TETELSZAM,n.FUTAS_KEZDETE_IDO,n.FUTAS_VEGE_IDO,"
			+ " 'CS' from  taj_fjl_futas_naplok n,"
			+ " taj_fjl_fajlok f, krt_kodtarak k, taj_fjl_konyvtarak knt, "
			+ "KRT_ERDEKELTEK_CSOPORTOS csa where n.ID = f.FTN_ID"

			+ " and f.knt_id = knt.id and (csa.fjl_id = f.id or csa.valasz_fjl_id = f.id) "
			+
			" and f.allapot in ('K','F','H','O') " +
			" and knt.struktura_tipus = 'CS' and k.kcs_kodcsoport = 'STRUKT\u00daRA T\u00cdPUS TAJ' "
			+ "and k.kod = 'CS' ";

	/**
	 * Appended last, after the csa.id filter; fajlnev refers to the select alias.
	 */
	private String orderby = " order by futas_kezdete_ido,fajlnev";

	/**
	 * Id of the group-check record that filters the lower table and is sent to the server on a
	 * run. It is overwritten from a TAJ101_09_2 parent in ktarModelLoadHits and after each upload,
	 * and otherwise changes only through setCsaID.
	 */
	private BigDecimal csaID;

	/**
	 * Index of the Boolean tick column in the upper table.
	 */
	private int CHECKBOX_COLINDEX = 0;

	/**
	 * Model for the upper table in which only the tick column can be edited, so file names, sizes
	 * and upload times stay read-only for the user.
	 */
	public class KuldesTableModel extends JdvQueryTableModel
	{

		public boolean isCellEditable(int rowIndex, int colIndex)
		{
			return colIndex == CHECKBOX_COLINDEX;
		}

		public void setValueAt(Object obj, int rowIndex, int colIndex)
		{
			super.setValueAt(obj, rowIndex, colIndex);
		}

	}

	/**
	 * Upper table model; its rows are appended by setKuldottFileRow.
	 */
	KuldesTableModel kcsopModel = new KuldesTableModel();
	/**
	 * Lower table model, filled by the query from ktarModelLoadHits.
	 */
	JdvQueryTableModel ktarModel = new JdvQueryTableModel();

	/**
	 * Both models are configured before initComponents because initComponents attaches them to the
	 * tables and sets widths by column index, which needs the column counts already in place.
	 */
	public CSA_2()
	{
		// Nine internal names but eight visible columns, so adatszolg_tip is kept in each row
		// without being shown.
		kcsopModel.setInternalColumnNames(new String[]
		{ "kuldes_boo", "elkuldes_ideje", "fajlnev", "meret", "datum",
				"adatszolg_megnevezes", "rekordszam", "hibastatusz","adatszolg_tip" });
		kcsopModel.setColumnCount(8);
		kcsopModel.addColumnName("K\u00fcld\u00e9s");
		kcsopModel.addColumnName("Elk\u00fcld\u00e9s ideje");
		kcsopModel.addColumnName("F\u00e1jl n\u00e9v");
		kcsopModel.addColumnName("M\u00e9ret");
		kcsopModel.addColumnName("D\u00e1tum");
		kcsopModel.addColumnName("Adatszolg.t\u00edp.");
		kcsopModel.addColumnName("Rekordsz\u00e1m");
		kcsopModel.addColumnName("Hibast\u00e1tusz");
		kcsopModel.setAllColumnClasses(Object.class);
		kcsopModel.setColumnClass(CHECKBOX_COLINDEX, Boolean.class);
		kcsopModel.setMaxRows(100);
		kcsopModel.setPageSize(50);
		kcsopModel.setQueryClient(new JdvQueryClient());
		kcsopModel.addQueryListener(this);

		// Ten internal names against nine visible columns, matching the ten expressions selected
		// in dataString; the last one, 'CS', stays hidden.
		ktarModel.setColumnCount(9);
		ktarModel.setInternalColumnNames(new String[]
		{"fajlnev", "meret", "datum", "adatszolg_megnevezes","jo_tetelszam",
			"allapot", "hibas", "futas_kezdete", "futas_vege", "adatszolg_tip"});
		ktarModel.addColumnName("F\u00e1jl n\u00e9v");
		ktarModel.addColumnName("M\u00e9ret");
		ktarModel.addColumnName("D\u00e1tum");
		ktarModel.addColumnName("Adatszolg.t\u00edp.");
		ktarModel.addColumnName("J\u00f3 t\u00e9telsz\u00e1m");
		ktarModel.addColumnName("\u00c1llapot");
		ktarModel.addColumnName("Hib\u00e1s");
		ktarModel.addColumnName("Fut\u00e1s kezdete");
		ktarModel.addColumnName("Fut\u00e1s v\u00e9ge");
		ktarModel.setAllColumnClasses(Object.class);
		ktarModel.setMaxRows(100);
		ktarModel.setPageSize(50);
		ktarModel.setQueryClient(new JdvQueryClient());
		ktarModel.addQueryListener(this);

		initComponents();

		jdvStatusBarPanel1.setMegj("");
		// Forwards the frame's first key listener to both tables so the frame's key handling also
		// applies while a table has focus. This assumes at least one listener exists; with none,
		// ls[0] throws ArrayIndexOutOfBoundsException.
		KeyListener[] ls = getListeners(KeyListener.class);
		kcsopTable.addKeyListener(ls[0]);
		kcsopTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		ktarTable.addKeyListener(ls[0]);
		ktarTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		aktualisFelhasznaloJdvNumber = JdvClientSystem
				.getAktualisFelhasznalo().getId();
		megyekod = JdvClientSystem.getAktualisFelhasznalo().getMepKod();
		if (megyekod == null)
		{
			megyekod = "___";
		}
		jdvStatusBarPanel1.registerJTable(ktarTable);
		jdvStatusBarPanel1.registerJTable(kcsopTable);
		activeGrid = kcsopTable;

		// Must run before any upload, download or view, since all of these read the "CS" entry of
		// adatszolgTipus.
		loadAdatszolgTipus();

		frissitButton.addActionListener(this);
		forrasButton.addActionListener(this);
		elkuldButton.addActionListener(this);
		eredmenyButton.addActionListener(this);
		reszletesButton.addActionListener(this);
		futasButton.addActionListener(this);

		// Resets both tables, then starts the first load of the lower table.
		clickKeresesiFeltetel();
		clickKeresestIndit();

	}

	/**
	 * Builds the widgets with absolute bounds on null layouts: the upper table with its label at
	 * the top, the lower table in the middle, the buttons below them and the status bar at the
	 * south edge.
	 */
	private void initComponents()
	{
		ervButtonGroup = new ButtonGroup();
		jdvStatusBarPanel1 = new JdvStatusBarPanel();
		jdvPanel1 = new JdvPanel();
		kcsopScrollPane = new JdvScrollPane();
		kcsopTable = new JdvTable();
		jdvLabel1 = new JdvLabel();
		ktarScrollPane = new JdvScrollPane();
		ktarTable = new JdvTable();
		jdvLabel6 = new JdvLabel();
		jdvPanel2 = new JdvPanel();
		frissitButton = new JdvButton();
		forrasButton = new JdvButton();
		elkuldButton = new JdvButton();
		eredmenyButton = new JdvButton();
		reszletesButton = new JdvButton();
		jdvButtonKilep1 = new JdvButtonKilep();
		jdvButtonHelp1 = new JdvButtonHelp();
		futasButton = new JdvButton();

		setTitle("Csoportos tan\u00fav\u00e9delmi ellen\u0151rz\u00e9s f\u00e1jlm\u0171veletei");
		setName("CSA_2");
		jdvStatusBarPanel1.setFrame("CSA_2");
		getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

		jdvPanel1.setLayout(null);

		kcsopTable.setModel(kcsopModel);
		// Width indexes 0 to 7 cover the eight visible upper columns; the hidden adatszolg_tip has
		// no view column.
		kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(60);
		kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(120);
		kcsopTable.getColumnModel().getColumn(2).setPreferredWidth(350);
		kcsopTable.getColumnModel().getColumn(3).setPreferredWidth(70);
		kcsopTable.getColumnModel().getColumn(4).setPreferredWidth(150);
		kcsopTable.getColumnModel().getColumn(5).setPreferredWidth(250);
		kcsopTable.getColumnModel().getColumn(6).setPreferredWidth(90);
		kcsopTable.getColumnModel().getColumn(7).setPreferredWidth(80);
		kcsopTable.getSelectionModel().addListSelectionListener(this);
		kcsopTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
		kcsopTable.setIsSortAsc(false);
		kcsopTable.setUpdateSelectionOnSort(false);
		kcsopTable.addFocusListener(new java.awt.event.FocusAdapter()

		{
			public void focusGained(FocusEvent evt)

			{
				kcsopTableFocusGained(evt);
			}
		});
		kcsopTable.addFocusListener(new java.awt.event.FocusAdapter()

		{
			public void focusGained(FocusEvent evt)

			{
				kcsopTableFocusGained(evt);
			}
		});






		kcsopScrollPane.setViewportView(kcsopTable);

		jdvPanel1.add(kcsopScrollPane);
		kcsopScrollPane.setBounds(10, 30, 760, 160);

		jdvLabel1.setText("Felt\u00f6lt\u00f6tt f\u00e1jlok");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		jdvPanel1.add(jdvLabel1);
		jdvLabel1.setBounds(10, 200, 140, 30);

		ktarTable.setModel(ktarModel);
		// Indexes 0 to 8 cover the nine visible lower columns.
		ktarTable.getColumnModel().getColumn(0).setPreferredWidth(200);
		ktarTable.getColumnModel().getColumn(1).setPreferredWidth(70);
		ktarTable.getColumnModel().getColumn(2).setPreferredWidth(90);
		ktarTable.getColumnModel().getColumn(3).setPreferredWidth(250);
		ktarTable.getColumnModel().getColumn(4).setPreferredWidth(90);
		ktarTable.getColumnModel().getColumn(5).setPreferredWidth(80);
		ktarTable.getColumnModel().getColumn(6).setPreferredWidth(90);
		ktarTable.getColumnModel().getColumn(7).setPreferredWidth(160);
		ktarTable.getColumnModel().getColumn(8).setPreferredWidth(160);
		ktarTable.getSelectionModel().addListSelectionListener(this);
		ktarTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
		// Focus gain marks the lower table as active, and focus loss remembers its selected row.
		ktarTable.addFocusListener(new java.awt.event.FocusAdapter()

		{
			public void focusGained(FocusEvent evt)

			{
				ktarTableFocusGained(evt);
			}

			public void focusLost(FocusEvent evt)

			{
				ktarTableFocusLost(evt);
			}
		});

		ktarScrollPane.setViewportView(ktarTable);

		jdvPanel1.add(ktarScrollPane);
		ktarScrollPane.setBounds(10, 230, 760, 180);

		// Placed at y=10, just above the upper table's scroll pane, whereas jdvLabel1 at y=200
		// heads the lower table.
		jdvLabel6.setText("Felt\u00f6lt\u00e9sre v\u00e1r\u00f3 f\u00e1jlok");
		jdvLabel6.setFont(new Font("SansSerif", Font.BOLD, 14));
		jdvPanel1.add(jdvLabel6);
		jdvLabel6.setBounds(10, 10, 210, 19);

		jdvPanel2.setLayout(null);

		frissitButton.setMnemonic('F');
		frissitButton.setText("Friss\u00edt");
		jdvPanel2.add(frissitButton);
		frissitButton.setBounds(0, 20, 90, 25);

		forrasButton.setMnemonic('V');
		forrasButton.setText("Forr\u00e1s f\u00e1jl megad\u00e1sa");
		jdvPanel2.add(forrasButton);
		forrasButton.setBounds(100, 20, 170, 25);

		elkuldButton.setMnemonic('E');
		elkuldButton.setText("F\u00e1jl felt\u00f6lt\u00e9se");
		jdvPanel2.add(elkuldButton);
		elkuldButton.setBounds(280, 20, 120, 25);

		eredmenyButton.setMnemonic('M');
		eredmenyButton.setText("Felt\u00f6lt\u00f6tt f\u00e1jlok ment\u00e9se");
		jdvPanel2.add(eredmenyButton);
		eredmenyButton.setBounds(110, 50, 190, 25);

		reszletesButton.setMnemonic('R');
		reszletesButton.setText("F\u00e1jlok megtekint\u00e9se");
		jdvPanel2.add(reszletesButton);
		reszletesButton.setBounds(410, 20, 170, 25);
		jdvPanel2.add(jdvButtonKilep1);
		jdvButtonKilep1.setBounds(310, 50, 80, 25);
		jdvPanel2.add(jdvButtonHelp1);
		jdvButtonHelp1.setBounds(400, 50, 70, 25);

		jdvPanel1.add(jdvPanel2);
		jdvPanel2.setBounds(10, 440, 580, 90);

		// The run button is placed directly on jdvPanel1, to the right of jdvPanel2 and outside
		// it.
		futasButton.setMnemonic('I');
		futasButton.setText("Fut\u00e1st ind\u00edt");

		jdvPanel1.add(futasButton);
		futasButton.setBounds(620, 480, 150, 25);

		getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

	}

	/**
	 * Keeps the lower table's selected row only while the upper model holds rows; getSelectedRow
	 * gives -1 when nothing is selected.
	 */
	private void ktarTableFocusLost(FocusEvent evt)
	{
		if (kcsopModel.getRowCount() > 0)
			currKtarRow = ktarTable.getSelectedRow();
	}

	/**
	 * Clearing the lower selection here leaves only the upper table with a selection after this
	 * focus change.
	 */
	private void kcsopTableFocusGained(FocusEvent evt)
	{
		activeGrid = kcsopTable;
		ktarTable.getSelectionModel().clearSelection();
	}

	private void ktarTableFocusGained(FocusEvent evt)
	{
		activeGrid = ktarTable;
	}

	// Runs the group check on the server in the background.
	private class Starter extends Thread
	{

		public Starter()
		{
		}

		/**
		 * Passes csaID, refreshed by ktarModelLoadHits just before start, together with the
		 * current user and application ids to feldolgozCsopTnu. The finally block re-enables the
		 * run button after success and after the early return in the catch alike, undoing the
		 * disable in actionPerformed.
		 */
		public void run()
		{
			try
			{
				CsoportosAdatszolgBfClient client = new CsoportosAdatszolgBfClient();
				client.feldolgozCsopTnu(csaID,JdvClientSystem.getAktualisFelhasznalo().getId(),JdvClientSystem.getAktualisAlkalmazas().getAlkId());
			} catch (Exception exc)
			{
				log.error(exc);
				// Shows the error on whichever window was activated last, which need not be this
				// frame.
				JdvMessage.errorMsg(WindowActivationTracer.getInstance()
						.getLastActivatedWindow(), "Hiba történt futás közben!");
				return;
			} finally
			{
				futasButton.setEnabled(true);
			}
		}
	}

	/**
	 * Only final, non-adjusting events from the upper table are handled; the lower table is
	 * registered too but falls through. An empty upper selection clears the lower model, and any
	 * other selection resets currKtarRow to 0.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		if (e.getValueIsAdjusting())
			return;
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
		if (lsm == kcsopTable.getSelectionModel())
		{
			if (lsm.isSelectionEmpty())
			{
				ktarModel.clear();
				return;
			}
			lsm.getMinSelectionIndex();
			currKtarRow = 0;
		}
	}

	/**
	 * Only the lower model is handled: this clears the message from clickKeresestIndit, enables
	 * the table when rows arrived, then selects and focuses the first row.
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		if ((JdvQueryTableModel) e.getSource() == ktarModel)
		{
			JdvMessage.clearMessage();
			if (ktarModel.getRowCount() != 0)
				ktarTable.setEnabled(true);
			ktarTable.getSelectionModel().setSelectionInterval(0, 0);
			ktarTable.requestFocus();
		}
	}

	public void synchronizeKtarModel(int curKcsopRow)
	{
		if (curKcsopRow < 0 || curKcsopRow >= kcsopModel.getRowCount())
			return;
		StringBuffer selectString = new StringBuffer();
		ktarModel.setSql(selectString.toString());
		log.debug("synchronizeKtarModel: ktarModel.getSql= " + ktarModel.getSql());
		ktarModel.loadHits();
	}

	void kcsopModelLoadHits()
	{
		StringBuffer selectString = new StringBuffer();
		kcsopModel.setSql(selectString.toString());
		kcsopModel.loadHits();
	}

	/**
	 * Builds the lower query as dataString + " and csa.id = " + csaID + orderby; with csaID 42 the
	 * tail reads "and k.kod = 'CS'  and csa.id = 42 order by futas_kezdete_ido,fajlnev". When the
	 * parent is a TAJ101_09_2, csaID matches that parent after this call, which Starter then
	 * reads.
	 */
	void ktarModelLoadHits()
	{
		StringBuffer selectString = new StringBuffer(dataString);
		Object o = this.getParentFrame();
		if (o instanceof TAJ101_09_2)
		{
			TAJ101_09_2 f = (TAJ101_09_2) o;
			csaID = f.getCsaID();
		}
		selectString.append(" and csa.id = " + csaID);
		selectString.append(orderby);
		ktarModel.setSql(selectString.toString());
		ktarModel.loadHits();

	}

	public JdvTable getKcsopTable()
	{
		return kcsopTable;
	}

	public JdvTable getKtarTable()
	{
		return ktarTable;
	}

	private String calledFrom;

	/**
	 * Getter for property calledFrom.
	 * @return Value of property calledFrom.
	 */
	public String getCalledFrom()
	{
		// Replaces null with an empty string and stores it, so callers get a non-null value.
		if (calledFrom == null)
		{
			calledFrom = "";
		}
		return calledFrom;
	}

	/**
	 * Setter for property calledFrom.
	 * @param calledFrom New value of property calledFrom.
	 */
	public void setCalledFrom(String calledFrom)
	{
		this.calledFrom = calledFrom;
	}

	/**
	 * Always returns true, so clickKeresestIndit never stops at this check.
	 */
	public boolean validateFrame()
	{
		return true;
	}

	/**
	 * Dispatches by comparing the event's action command with each button's own command, in the
	 * order of the if chain.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		String command = evt.getActionCommand();
		if (command.equals(frissitButton.getActionCommand()))
		{
			ktarModelLoadHits();
		} else if (command.equals(forrasButton.getActionCommand()))
		{
			// When a source row is already present, the user must confirm its removal before a new
			// one can be chosen. Declining leaves the table unchanged and opens nothing, and only
			// row 0 is removed.
			if (kcsopTable.getRowCount() > 0)
			{
				if (JdvMessage.yesNo(this,
						"M\u00e1r van kijel\u00f6lt forr\u00e1sf\u00e1jl, elt\u00e1vol\u00edtja?"))
				{
					kcsopTable.removeRow(0);
					// Creates the CSA_1_03 frame by class name as a child of this frame.
					JdvFrame CSA_1_03 = createChildFrame("pelrerio.ta2.kabacsa.client.CSA_1_03");
					CSA_1_03.show();
				}
			} else
			{
				JdvFrame CSA_1_03 = createChildFrame("pelrerio.ta2.kabacsa.client.CSA_1_03");
				CSA_1_03.show();
			}
		} else if (command.equals(elkuldButton.getActionCommand()))
		{
			fileElkuld();

		} else if (command.equals(eredmenyButton.getActionCommand()))
		{
			JdvFrame CSA_1_02 = createChildFrame("pelrerio.ta2.kabacsa.client.CSA_1_02");
			CSA_1_02.show();

		} else
		{
			if (command.equals(reszletesButton.getActionCommand()))
			{
				reszletesAdatok();
			} else if (command.equals(futasButton.getActionCommand()))
			{
				// The button stays disabled until Starter's finally block, so no second run can be
				// started from it meanwhile. The reload before start refreshes csaID from the
				// parent frame.
				futasButton.setEnabled(false);
				ktarModelLoadHits();
				CSA_2.Starter starter = new CSA_2.Starter();
				starter.start();
			}
		}
	}

	private void clickKeresesiFeltetel()
	{
		kcsopModel.clear();
		ktarModel.clear();
		kcsopTable.setEnabled(true);
		ktarTable.setEnabled(true);
		gombokSetEnabled(true);
	}

	private void clickKeresestIndit()
	{
		if (!validateFrame())
			return;
		// hitsLoaded clears this message once the lower model has loaded.
		JdvMessage
				.showMessage(this,
						"Elk\u00e9sz\u00fclt f\u00e1jlok lista bet\u00f6lt\u00e9se folyamatban.");
		startLoad();
	}

	private void startLoad()
	{
		ktarModelLoadHits();
	}

	private void gombokSetEnabled(boolean true_false)
	{
	}

	/**
	 * Appends one source file row to the upper table. The tick starts false and elkuldes_ideje
	 * stays empty, which is the state fileElkuld needs, once ticked, before it uploads. The
	 * description cell always gets a fixed label.
	 */
	public void setKuldottFileRow(boolean accept, String filename,
			String adatszolg, JdvNumber rekordszam, String hibastatusz,
			JdvNumber meret, JdvDateTime datum, String adatszolg_megnevezes)
	{
		JdvQueryRow row = kcsopModel.getEmptyRow();
		row.setCell("kuldes_boo", new Boolean(false));
		row.setCell("fajlnev", filename);
		row.setCell("adatszolg_tip", adatszolg);
		row.setCell("meret", meret);
		row.setCell("rekordszam", rekordszam);
		row.setCell("hibastatusz", hibastatusz);
		row.setCell("datum", datum);
		row.setCell("adatszolg_megnevezes", "Csoportos tan\u00fav\u00e9delmi ellen\u0151rz\u00e9s");
		kcsopTable.addRow(row);
	}

	/**
	 * Uploads each ticked upper row without an upload time: sends the file to the "CS" remote
	 * directory, opens a run log entry, records the file with state K and marks the row. When the
	 * parent is a TAJ101_09_2, it also links the new record to the group-check record. Later calls
	 * skip a row once it has been tried, because success (today's date) and failure ("NEM
	 * SIKERÜLT!") both fill elkuldes_ideje.
	 */
	private void fileElkuld()
	{

		// The warning does not return; the loop still runs and depends on the per-row catch if the
		// directory lookup fails.
		if (hianyzoKonyvtar)
		{
			JdvMessage
					.errorMsg(this,
							"Hi\u00e1nyz\u00f3 adatszolg\u00e1ltat\u00e1s t\u00edpus. A k\u00f6nyvt\u00e1r bejegyz\u00e9st fel kell venni");
		}

		kcsopTable.setEnabled(true);
		kcsopTable.requestFocus();

		JdvDateTime kuldesIdo = new JdvDateTime();
		JdvNumber ftnId = new JdvNumber("0");
		for (int i = 0; i < kcsopModel.getRowCount(); i++)
		{
			try
			{
				// A row qualifies only when ticked and its upload time is still null. The cast
				// expects the tick cell to hold a Boolean, as setKuldottFileRow sets it.
				if (((Boolean) kcsopModel.getValueAt(i, "kuldes_boo"))
						.booleanValue() == true
						&& (kcsopModel.getValueAt(i, "elkuldes_ideje") == null))
				{
					String filenev = kcsopModel.getValueAt(i, "fajlnev").toString();
					String adatszolgtip = "CS";
					JdvNumber meret = (JdvNumber) kcsopModel.getValueAt(i,
							"meret");

					File localFile = new File(filenev);
					String parent = localFile.getParent();
					String name = localFile.getName();
					String newname = name;
					// dest is built from the same parent and name as the source, so it names the
					// same path, and the upload goes ahead only if renameTo reports success.
					File dest = new File(parent, newname);
					boolean succ = localFile.renameTo(dest);
					if (succ)
					{
						// Remote path is the "CS" directory plus the client's separator plus the
						// file name; directory D and file a.txt give D/a.txt on Unix-like clients
						// and D\a.txt on Windows.
						String remoteFilePath = ((KonyvtarRec) adatszolgTipus
								.get(adatszolgtip)).getKonyvtar()
								+ File.separatorChar + newname;
						JdvBfClient.getServletClient().fileUpload(
								remoteFilePath, dest);
						
						// A new run log entry is opened for each uploaded file, and its id becomes
						// the file record's FTN_ID, which the lower query joins on (n.ID =
						// f.FTN_ID).
						FutasNaploClient fnClient = new FutasNaploClient();
						ftnId = fnClient
								.nyit("TNU CSOPORTOS ELLEN\u0150RZ\u00c9S");
						FajlRec fajlRec = new FajlRec();
						// State K appears as "Katalogizált" through the lower query's decode.
						fajlRec.setAllapot("K");
						fajlRec.setAzonosito(newname);
						fajlRec.setKntId(((KonyvtarRec) adatszolgTipus
								.get(adatszolgtip)).getId());
						fajlRec.setMeret(meret);
						fajlRec.setFtnId(ftnId);
						fajlRec.setErkezesIdo(kuldesIdo);
						FajlClient fileClient = new FajlClient();
						// The first returned number is passed below as the file reference for the
						// group-check record.
						JdvNumber[] vissza = fileClient.felvesz(fajlRec);

						JdvQueryRow row = kcsopModel.getRow(i);
						// Storing today, a date without time, marks the row as sent, and the
						// canonical path replaces the displayed name.
						row.setCell("elkuldes_ideje", today);
						row.setCell("fajlnev", dest.getCanonicalPath());
						kcsopModel.setRow(i, row);
						
						Object o = this.getParentFrame();
						if (o instanceof TAJ101_09_2)
						{
							TAJ101_09_2 f = (TAJ101_09_2) o;
							csaID = f.getCsaID();
							ErdekeltekBfClient erdekeltek = new ErdekeltekBfClient();
							erdekeltek.updateCsoportosErdRec(csaID,vissza[0]);							
						}
					} else
					{
						// A failed rename ends the method at once: later rows are not processed
						// and the lower table is not reloaded.
						JdvMessage.errorMsg(this, "F\u00e1jl \u00e1tnevez\u00e9si hiba!");
						return;
					}
				}
			} catch (Exception exc)
			{
				// A failure in one row is logged, reported and written into that row's upload time
				// cell, and the loop then continues with the next row.
				log.error(exc.toString());
				JdvMessage.errorMsg(this,
						"A forr\u00e1s file \u00e1tk\u00fcld\u00e9se nem siker\u00fclt!");
				JdvQueryRow row = kcsopModel.getRow(i);
				row.setCell("elkuldes_ideje", "NEM SIKER\u00dcLT!");
				kcsopModel.setRow(i, row);
			}
		}
		ktarModelLoadHits();
	}

	/**
	 * Fetches the directory record with arguments "CS", "I" and "3" and stores it under "CS" even
	 * when it is null. A server exception only logs and leaves the map without the key.
	 */
	private void loadAdatszolgTipus()
	{
		KonyvtarClient konyvtarClient;
		try
		{
			konyvtarClient = new KonyvtarClient();
			KonyvtarRec krec = konyvtarClient.getKonyvtarRec("CS", "I", "3");
			konyvtarEll(krec);
			adatszolgTipus.put("CS", krec);
		} catch (JdvBfException exc)
		{
			log.error(exc);
		}
	}

	private void konyvtarEll(KonyvtarRec krec)
	{
		if (krec == null)
			hianyzoKonyvtar = true;
	}

	public void setEredmenyKonyvtar(String eredmenyKonyvtar)
	{
		this.eredmenyKonyvtar = eredmenyKonyvtar;
	}

	/**
	 * For each lower row whose state label starts with O ("Ok") or H ("Hibás"), downloads the
	 * remote file into eredmenyKonyvtar under the same name and reports the save to the server;
	 * rows in state K or F are skipped. With eredmenyKonyvtar null, java.io.File treats the name
	 * as relative to the working directory.
	 */
	public void getEredmenyFileMentes()
	{
		for (int i = 0; i < ktarModel.getRowCount(); i++)
		{
			try
			{
				String allapot = ktarModel.getValueAt(i, "allapot").toString();
				if (allapot.substring(0, 1).equals("O")
						|| allapot.substring(0, 1).equals("H"))
				{
					String filenev = ktarModel.getValueAt(i, "fajlnev")
							.toString();
					String adatszolgtip = "CS";
					String remoteFilePath = ((KonyvtarRec) adatszolgTipus
							.get(adatszolgtip)).getKonyvtar()
							+ File.separatorChar + filenev;
					String newname = filenev;
					File dest = new File(eredmenyKonyvtar, newname);
					// An existing local copy is deleted first so the download writes a fresh file;
					// the result of delete is ignored.
					if (dest.exists())
					{
						try
						{
							dest.delete();
						} catch (Exception dee)
						{
						}
					}
					JdvBfClient.getServletClient().fileDownLoad(remoteFilePath,
							dest);
					CsoportosAdatszolgBfClient client = new CsoportosAdatszolgBfClient();
					// The server is told about the save only after fileDownLoad returned without
					// throwing.
					client.eredmenyFileMentesCsopTnu(filenev);
				}
			} catch (Exception exc)
			{
				// A failure is reported to the server for that file through
				// eredmenyFileMentesHiba, and if that call fails too, a second message is shown.
				// Either way the loop continues with the next row.
				log.error(exc);
				try
				{
					String filenev = ktarModel.getValueAt(i, "fajlnev")
							.toString();
					CsoportosAdatszolgBfClient client = new CsoportosAdatszolgBfClient();
					client.eredmenyFileMentesHiba(filenev, exc.toString());
					JdvMessage
							.errorMsg(
									this,
									"Hiba t\u00f6rt\u00e9nt az eredm\u00e9ny f\u00e1jl ment\u00e9se k\u00f6zben.");
				} catch (Exception e2)
				{
					log.error(e2);
					JdvMessage
							.errorMsg(
									this,
									"\u00dajabb hiba t\u00f6rt\u00e9nt az eredm\u00e9ny f\u00e1jl ment\u00e9s hib\u00e1j\u00e1nak napl\u00f3z\u00e1sa k\u00f6zben.");
				}
			}
		}
		ktarModelLoadHits();
	}

	/**
	 * Opens the selected file of the active table in notepad. For the upper table this is the
	 * local path in fajlnev; for the lower table it is a copy downloaded to the "temp" directory
	 * as the name plus ".tmp". It returns without action when the active table has no selected
	 * row, and if the download fails, filename stays null and nothing is opened.
	 */
	private void reszletesAdatok()
	{
		String filename = null;
		if (activeGrid == kcsopTable)
		{
			if (kcsopTable.getSelectedRow() <= -1
					|| kcsopTable.getRowCount() <= 0)
				return;
			int i = kcsopTable.getSelectedRow();
			filename = kcsopModel.getValueAt(i, "fajlnev").toString();
		} else if (activeGrid == ktarTable)
		{
			if (ktarTable.getSelectedRow() <= -1 || ktarTable.getRowCount() <= 0)
				return;
			try
			{
				int i = ktarTable.getSelectedRow();
				String filenev = ktarModel.getValueAt(i, "fajlnev").toString();
				String adatszolgtip = "CS";
				String remoteFilePath = ((KonyvtarRec) adatszolgTipus
						.get(adatszolgtip)).getKonyvtar()
						+ File.separatorChar + filenev;
				// The ".tmp" suffix is what the delete after viewing checks for.
				String newname = filenev + ".tmp";
				String tempPath = JdvClientSystem.getDirectoryMappings()
						.getPath("temp");
				if (tempPath == null || tempPath.length() == 0)
				{
					JdvMessage
							.errorMsg(this,
									"\"temp\" v\u00e1ltoz\u00f3 nincs defini\u00e1lva !");
					return;
				}
				File dest = new File(tempPath, newname);
				if (dest.exists())
				{
					try
					{
						dest.delete();
					} catch (Exception dee)
					{
					}
				}
				JdvBfClient.getServletClient().fileDownLoad(remoteFilePath,
						dest);
				filename = dest.getCanonicalPath();
			} catch (Exception exc)
			{
				String msg = "Hiba t\u00f6rt\u00e9nt a r\u00e9szletes adatok megtekint\u00e9se k\u00f6zben.";
				log.error(msg + exc.toString());
				JdvMessage.errorMsg(this, msg);
				exc.printStackTrace();
			}
		}
		if (filename != null)
		{
			os_command = new OSCommand();
			os_command.addOSCommandListener(this);
			StringBuffer command = new StringBuffer(filename);

			os_command.setCommand("notepad " + filename);
			os_command.setCreateBatchFile(false);
			Thread runCmd = new Thread(os_command);
			// Calling run rather than start executes the command on this thread, so the delete
			// below happens only after OSCommand.run returns.
			runCmd.run();

			// Only the ".tmp" copy downloaded for a lower table row is deleted, so local source
			// files from the upper table are kept.
			if (activeGrid == ktarTable && filename.endsWith(".tmp"))
			{
				File f = new File(filename);
				f.delete();
			}
		}
	}

	public void osCommandExecuted(OSCommandEvent e)
	{

	}

	/**
	 * @return Returns the csaID.
	 */
	public BigDecimal getCsaID() {
		return csaID;
	}
	
	/**
	 * @param csaID The csaID to set.
	 */
	public void setCsaID(BigDecimal csaID) {
		this.csaID = csaID;
	}
	/**
	 * Widget fields created in initComponents, which the constructor calls before using any of
	 * them.
	 */
	private JdvButton elkuldButton;
	private JdvButton eredmenyButton;
	private ButtonGroup ervButtonGroup;
	private JdvButton forrasButton;
	private JdvButton frissitButton;
	private JdvButton futasButton;
	private JdvButtonHelp jdvButtonHelp1;
	private JdvButtonKilep jdvButtonKilep1;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel6;
	private JdvPanel jdvPanel1;
	private JdvPanel jdvPanel2;
	private JdvStatusBarPanel jdvStatusBarPanel1;
	private JdvScrollPane kcsopScrollPane;
	private JdvTable kcsopTable;
	private JdvScrollPane ktarScrollPane;
	private JdvTable ktarTable;
	private JdvButton reszletesButton;

}

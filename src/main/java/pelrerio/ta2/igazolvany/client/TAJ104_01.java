/*
 * Frame that lists the documents issued for one id taken from a parent TAJ104 frame, in a paged
 * query table. Shown code builds the components only in setAdatok, so setAdatok must be called
 * before the frame is used. setAdatok reads the id, builds the SQL, configures the model's columns
 * and paging, lays out the table and starts an asynchronous load. hitsLoaded then re-enables the
 * table and either reports an empty result or selects the first row.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.event.KeyListener;

public class TAJ104_01 extends KrtMenuModulFrame implements JdvQueryListener
{
	private static final org.apache.log4j.Category log =
		org.apache.log4j.Category.getInstance(TAJ104_01.class);	

	/**
	 * The model owns the query, paging and data; the table only displays it.
	 */
	private JdvQueryTableModel iModel = new JdvQueryTableModel(new JdvQueryClient());
	private int id = 183;
	/**
	 * Id read from the parent frame and pasted into the where clause.
	 */
	private String szmid = "";

	private void initComponents()
	{
		backgroundPanel = new JdvPanel();
		adatPanel = new JdvPanel();
		jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		buttonPanel = new JdvPanel();
		jdvButtonVissza1 = new JdvButtonVissza();
		jdvButtonKilep1 = new JdvButtonKilep();
		jdvButtonHelp1 = new JdvButtonHelp();
		scrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
		table = new pelrerio.jdvt.gui.JdvTable();
		statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

		setTitle("Kiadott hatósági igazolványok");
		setName("TAJ104_01");
		// Null layouts: every component is placed with absolute bounds.
		backgroundPanel.setLayout(null);

		adatPanel.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
		adatPanel.setLayout(null);

		jdvLabel1.setText("Kiadott hatósági igazolványok");
		jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		adatPanel.add(jdvLabel1);
		jdvLabel1.setBounds(290, 30, 230, 19);

		buttonPanel.add(jdvButtonVissza1);

		buttonPanel.add(jdvButtonKilep1);

		buttonPanel.add(jdvButtonHelp1);

		adatPanel.add(buttonPanel);
		buttonPanel.setBounds(240, 470, 320, 45);

		table.setModel(iModel);
		// Auto-resize is off so the preferred widths set in setAdatok take effect; wider content
		// scrolls horizontally.
		table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		scrollPane.setViewportView(table);

		adatPanel.add(scrollPane);
		scrollPane.setBounds(10, 60, 775, 370);

		backgroundPanel.add(adatPanel);
		adatPanel.setBounds(0, 0, 794, 525);

		getContentPane().add(backgroundPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// 800x600 centred on screen, e.g. at (560, 240) on a 1920x1080 display.
		setBounds( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}

	public void setAdatok()
	{
		// The parent must be a TAJ104, or this cast throws ClassCastException.
		szmid = ( (TAJ104)getParentFrame()).getId();

		String select = "select i.NEV, i.SZULETES_DATUM, i.KIALLITAS_IDO, i.ATVETEL_DATUM, s.MEP_NEV, ";
		// Oracle decode maps delivery codes '1' to '4' to text; any other code yields null.
		select += "decode(i.KIADAS_MODJA,'1','Személyesen átvéve','2','Postázva','3','Kézbesítve','4','Elektronikusan továbbítva - eSZIG-re') kiadas_modja_nev, i.egt_tart_datum, ";
		select +=
			"p.IRANYITOSZAM, p.TELEPULES, p.CIM, i.UT_TERTI_VEVENY_DATUM, f1.USERNEV letrehozo_neve, i.LETREHOZAS_IDO, f2.USERNEV modosito_neve, i.MODOSITAS_IDO ";
		select +=
			"from TAJ_SZM_IGAZOLVANYOK i, TAJ_SZM_POSTAZASI_CIMEK p, KRT_FELHASZNALOK f1, KRT_FELHASZNALOK f2, TAJ_KOD_MEPEK s ";
		// The (+) outer joins keep documents without a postal address or county. Both creator and
		// modifier must exist in KRT_FELHASZNALOK, or the row is dropped.
		select +=
			"where p.KTY_ID(+)=i.ID and i.LETREHOZO=f1.ID and i.MODOSITO=f2.ID and f1.MEP_ID=s.ID(+) ";
		// Newest records first, by creation time.
		select += "and szm_id=" + szmid + " order by LETREHOZAS_IDO desc";

		// Positional names for the 15 selected columns. The names, the headers, setColumnCount and
		// the width array must all stay at 15 and in the same order.
		iModel.setInternalColumnNames(new String[]
									  {
									  "nev",
									  "szuletesidatum",
									  "kiallitasdatum",
									  "atveteldatum",
									  "megye",
									  "kiadasmodja",
									  "lejarat",
									  "iranyitoszam",
									  "helysegnev",
									  "cim",
									  "tertivevenydatum",
									  "letrehozo",
									  "letrehozasido",
									  "modosito",
									  "modositasido"});

		iModel.setColumnCount(15);
		iModel.addColumnName("Név");
		iModel.addColumnName("Születési dátum");
		iModel.addColumnName("Kiállítás dátuma");
		iModel.addColumnName("Átvétel dátuma");
		iModel.addColumnName("Megye");
		iModel.addColumnName("Hat.ig.kiadás módja");
		iModel.addColumnName("Hat.ig. lejárat");
		iModel.addColumnName("Ir.szám");
		iModel.addColumnName("Helységnév");
		iModel.addColumnName("Utca hsz. / Pf.");
		iModel.addColumnName("Tértivevény dátum");
		iModel.addColumnName("Létrehozó");
		iModel.addColumnName("Létrehozás ideje");
		iModel.addColumnName("Módosító");
		iModel.addColumnName("Módosítás ideje");
		iModel.setAllColumnClasses(Object.class);

		// At most 500 rows are fetched, loaded 50 per page.
		iModel.setMaxRows(500);
		iModel.setPageSize(50);
		// Registers hitsLoaded to run when the load finishes.
		iModel.addQueryListener(this);

		// Components are built only after the model is configured, because initComponents binds
		// the table to iModel.
		initComponents();
		statusBar.setFrame("TAJ104_01");
		jdvButtonHelp1.setTopic("TAJ104_01");

		int[] width =
			{
			121, 107, 135, 104, 75, 134, 86, 45, 86, 162, 127, 70, 136, 75, 137
		};
		// Relies on the table having at least 15 columns from the model.
		for (int i = 0; i < width.length; i++)
		{
			table.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
		}

		// Requires at least one KeyListener already registered on the frame; only the first is
		// forwarded to the table.
		KeyListener ls[] = getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);

		statusBar.registerJTable(table);
		iModel.setSql(select);
		// The message and the disabled table stay until hitsLoaded clears them.
		JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
		table.setEnabled(false);
		iModel.loadHits();
	}

	/**
	 * Callback at the end of loading; undoes the waiting state set in setAdatok.
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		table.setEnabled(true);
		table.requestFocusInWindow();
		JdvMessage.clearMessage();

		if (iModel.getRowCount() == 0)
		{
			// Error 1001 is shown when the query returns no rows.
			JdvMessage.errorMsg(this, 1001);
		}
		else
		{
			// Selects the first row so keyboard navigation starts at the top.
			table.getSelectionModel().setSelectionInterval(0, 0);
		}
	}

	private pelrerio.jdvt.gui.JdvPanel backgroundPanel;
	private pelrerio.jdvt.gui.JdvPanel buttonPanel, adatPanel;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
	private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp1;
	private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep1;
	private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza1;
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
	private pelrerio.jdvt.gui.JdvTable table;
	private pelrerio.jdvt.gui.JdvScrollPane scrollPane;
}

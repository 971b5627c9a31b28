/*
 * A Swing window that lists the rows of the TAJ_RIA_FIGYELOK table in a paged grid, filtered by
 * name and e-mail prefixes, with buttons to add, modify and delete entries. The constructor runs
 * three steps in a fixed order: it builds the query model, then the components that show it, then
 * the table tuning that needs both. A search turns the filter fields into SQL, loads it through
 * the model, and the hitsLoaded callback then selects the first row. Delete takes the selected
 * row's hidden ID, removes the record through the business client and reruns the search.
 */
package pelrerio.ta2.riasztas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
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
import pelrerio.ta2.bszjuj.BszjUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * Ügyelők
 */
public class RIA02
extends KrtMenuModulFrame
implements ActionListener, JdvQueryListener
{
	// - Logger:
	private static final Category log = Category.getInstance(RIA02.class);

	// - Members:
	private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
	/**
	 * Used only by clickTorol, to delete a record by its ID.
	 */
	private TajRiaFigyelokBfClient  tajRiaFigyelokBf = new TajRiaFigyelokBfClient();

	// - Components:
	private JdvPanel         adatPanel;
	private JdvPanel         buttonPanel;
	private JdvLabel         emailLabel;
	private JdvButton        feltetelekTorleseButton;
	private JdvButton        felvitelButton;
	private JdvPanel         foPanel;
	private JdvButtonHelp	 helpButton;
	private JdvPanel         keresPanel;
	private JdvButton        keresestInditButton;
	private JdvButtonKilep   kilepButton;
	private JdvButton        modositButton;
	private JdvLabel         nevLabel;
	private JdvStatusBarPanel statusBarPanel;
	private JdvTextField     szuresEmailTextField;
	private JdvTextField     szuresNevTextField;
	private JdvLabel         szuresiFeltetelLabel;
	private JdvTable         table;
	private JdvScrollPane    tableScrollPane;
	private JdvButton        torolButton;

	// - Constructors:
	public RIA02()
	{
		super();

		// The model must have its columns before initComponents attaches it to the table, so the
		// table can build its columns from it.
		beforeInitComponents();

		initComponents();

		// Sizes table columns 0 to 5, which exist only once the model is attached, and binds the
		// status bar to the frame name set in initComponents.
		afterInitComponents();
	}

	/**
	 * GUI komponensek inicializálása.
	 */
	private void initComponents()
	{
		// - this
		foPanel = new JdvPanel();
		adatPanel = new JdvPanel();
		tableScrollPane = new JdvScrollPane();
		table = new JdvTable();
		keresPanel = new JdvPanel();
		szuresiFeltetelLabel = new JdvLabel();
		nevLabel = new JdvLabel();
		szuresNevTextField = new JdvTextField();
		emailLabel = new JdvLabel();
		szuresEmailTextField = new JdvTextField();
		feltetelekTorleseButton = new JdvButton();
		keresestInditButton = new JdvButton();
		buttonPanel = new JdvPanel();
		felvitelButton = new JdvButton();
		modositButton = new JdvButton();
		torolButton = new JdvButton();
		kilepButton = new JdvButtonKilep();
		helpButton = new JdvButtonHelp();
		statusBarPanel = new JdvStatusBarPanel();

		setTitle("Ügyelők");
		setName("RIA02");
		foPanel.setLayout(new BorderLayout());

		// With a null layout, each child is placed by the absolute setBounds call that follows it.
		adatPanel.setLayout(null);

		table.setModel(model);
		tableScrollPane.setViewportView(table);
		adatPanel.add(tableScrollPane);
		tableScrollPane.setBounds(10, 10, 780, 310);

		keresPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		keresPanel.setLayout(null);

		szuresiFeltetelLabel.setText("Szűrési feltételek:");
		szuresiFeltetelLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		keresPanel.add(szuresiFeltetelLabel);
		szuresiFeltetelLabel.setBounds(20, 10, 200, 19);

		nevLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		nevLabel.setText("Név:");
		keresPanel.add(nevLabel);
		nevLabel.setBounds(20, 40, 150, 19);

		szuresNevTextField.setUpperCase(true);
		keresPanel.add(szuresNevTextField);
		szuresNevTextField.setBounds(180, 40, 350, 25);

		emailLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		emailLabel.setText("E-mail:");
		keresPanel.add(emailLabel);
		emailLabel.setBounds(20, 80, 150, 19);

		szuresEmailTextField.setUpperCase(true);
		keresPanel.add(szuresEmailTextField);
		szuresEmailTextField.setBounds(180, 80, 250, 25);

		feltetelekTorleseButton.setMnemonic('r');
		feltetelekTorleseButton.setText("Feltételek törlése");
		// Every action button routes to actionPerformed, which tells them apart by action command.
		feltetelekTorleseButton.addActionListener(this);
		keresPanel.add(feltetelekTorleseButton);
		feltetelekTorleseButton.setBounds(605, 40, 150, 25);

		keresestInditButton.setMnemonic('i');
		keresestInditButton.setText("Keresést indít");
		keresestInditButton.addActionListener(this);
		keresPanel.add(keresestInditButton);
		keresestInditButton.setBounds(605, 80, 150, 25);

		adatPanel.add(keresPanel);
		keresPanel.setBounds(15, 340, 770, 120);

		foPanel.add(adatPanel, BorderLayout.CENTER);

		felvitelButton.setMnemonic('F');
		felvitelButton.setText("Felvitel");
		felvitelButton.setPreferredSize(new Dimension(100, 25));
		felvitelButton.addActionListener(this);
		buttonPanel.add(felvitelButton);
		
		modositButton.setMnemonic('M');
		modositButton.setText("Modosít");
		modositButton.setPreferredSize(new Dimension(90, 25));
		modositButton.addActionListener(this);
		buttonPanel.add(modositButton);

		torolButton.setMnemonic('T');
		torolButton.setText("Töröl");
		torolButton.setPreferredSize(new Dimension(90, 25));
		torolButton.addActionListener(this);
		buttonPanel.add(torolButton);

		buttonPanel.add(kilepButton);
		buttonPanel.add(helpButton);
		foPanel.add(buttonPanel, BorderLayout.SOUTH);

		getContentPane().add(foPanel, BorderLayout.CENTER);
		getContentPane().add(statusBarPanel, BorderLayout.SOUTH);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the 800x600 window: on a 1920x1080 screen it sits at x=560, y=240.
		setBounds( (screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600 );
	}

	/**
	 * Az initComponents előtti részt hívja.
	 */
	private void beforeInitComponents()
	{
		createModel();
	}

	/**
	 * Az initComponents utáni utómunkálatokat elvégzi.
	 */
	private void afterInitComponents()
	{
		statusBarPanel.setFrame(this.getName());
		initTable();
	}

	/**
	 * Visszaadja a grid sql-jét.
	 *
	 * @return String
	 */
	public String getGridSql()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("select");
		sb.append(" NEV");
		sb.append(", EMAIL");
		sb.append(", KELL_EMAILT_KULDENI");
		sb.append(", TELEFONSZAM");
		sb.append(", KELL_SMST_KULDENI");
		sb.append(", MEGJEGYZES");
		sb.append(", ID");
		sb.append(" from TAJ_RIA_FIGYELOK");
			
		String where = "";
		// Each filter becomes a trimmed prefix match with single quotes doubled, so the name
		// O'NEIL gives NEV like 'O''NEIL%'.
		if( !BszjUtil.isEmptyOrNull(szuresNevTextField.getText())) {
			where = " where NEV like '" +
					szuresNevTextField.getText().trim().replaceAll("'", "''") + "%'";
		}
		// Uses " where" when no name filter was added and " and" otherwise. Name KISS with e-mail
		// K gives " where NEV like 'KISS%' and EMAIL like 'K%'".
		if( !BszjUtil.isEmptyOrNull(szuresEmailTextField.getText())) {
			where += ( (where.length() == 0) ? " where" : " and");
			where += " EMAIL like '" +
					szuresEmailTextField.getText().trim().replaceAll("'", "''") + "%'";
		}
		sb.append( where );
		
		// Rows are sorted by name, with or without a where clause.
		sb.append(" order by NEV");

		return sb.toString();
	}

	/**
	 * Inicializálja a modellt.
	 */
	private void createModel()
	{
		// The internal names follow the select list order. ID is the seventh of them, but only six
		// columns are shown, so ID stays hidden and is read by name in getTajRiaFigyelokId.
		model.setInternalColumnNames(
				new String[] { "NEV", "EMAIL", "KELL_EMAILT_KULDENI", "TELEFONSZAM",
								"KELL_SMST_KULDENI", "MEGJEGYZES", "ID" } );
		model.setColumnCount(6);
		model.addColumnName("Név");
		model.addColumnName("E-mail");
		// The two "Aktív" headers label the e-mail flag (KELL_EMAILT_KULDENI) and the SMS flag
		// (KELL_SMST_KULDENI).
		model.addColumnName("Aktív");
		model.addColumnName("Telefonszám");
		model.addColumnName("Aktív");
		model.addColumnName("Megjegyzés");
		model.setAllColumnClasses(Object.class);
		// A query returns at most 1000 rows, fetched in pages of 50.
		model.setMaxRows(1000);
		model.setPageSize(50);
		// Makes hitsLoaded run when a load finishes.
		model.addQueryListener(this);
	}

	/**
	 * Táblázatra vonatkozó beállítások elvégzése.
	 */
	private void initTable()
	{
		// - Grid inicializálása:
		// - Szélességek beállítása:
		table.getColumnModel().getColumn(0).setPreferredWidth(240);
		table.getColumnModel().getColumn(1).setPreferredWidth(130);
		table.getColumnModel().getColumn(2).setPreferredWidth(50);
		table.getColumnModel().getColumn(3).setPreferredWidth(120);
		table.getColumnModel().getColumn(4).setPreferredWidth(50);
		table.getColumnModel().getColumn(5).setPreferredWidth(400);

		statusBarPanel.registerJTable(table);
		// Az ablak első keyListener-ét a táblázatra is ráköti.
		KeyListener[] ls = getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);
		// The preferred widths add up to 990, wider than the 780-pixel scroll pane; with
		// auto-resize off the pane scrolls sideways instead of squeezing the columns.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Adatok betöltése.
	 */
	private void loadTable()
	{
		// - Modell jellemzőinek beállítása, sql beállítása
		model.setSql(getGridSql());
		if (log.isDebugEnabled())
		{
			log.debug(model.getSql());
		}
		// - Üzenet:
		JdvMessage.showMessage(this,
		"               Keresés folyamatban van...               ");
		// The progress message shown just before is cleared in hitsLoaded.
		model.loadHits();
	}

	/**
	 * Lekérdezés befejeződött.
	 */
	public void hitsLoaded(JdvQueryEvent queryEvent)
	{
		JdvMessage.clearMessage();

		// This local variable shadows the field. The comparison below acts only on events whose
		// source is this frame's own model.
		JdvQueryTableModel model = (JdvQueryTableModel) queryEvent.getSource();

		if (model == this.model)
		{
			table.setEnabled(true);
			// An empty result shows error message 1001 and selects nothing.
			if (table.getModel().getRowCount() == 0)
			{
				JdvMessage.errorMsg(this, 1001);
			}
			else
			{
				// - Beállítjuk az első sort
				table.getSelectionModel().setSelectionInterval(0, 0);
				// Moves focus to the grid so the keyboard works on it right after a search.
				table.requestFocusInWindow();
			}
		}
	}

	/**
	 * Gombok lenyomásakor hívódik meg.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();

		// Swing falls back to the button text when no action command is set, so this dispatch
		// relies on the labels being distinct. The exit and help buttons are not registered and
		// never reach here.
		if (actionCommand.equals(feltetelekTorleseButton.getActionCommand()))
		{
			clickFeltetelekTorlese();
		}
		else if (actionCommand.equals(keresestInditButton.getActionCommand()))
		{
			clickKeresestIndit();
		}
		else if (actionCommand.equals(felvitelButton.getActionCommand()))
		{
			clickFelvitel();
		}
		else if (actionCommand.equals(modositButton.getActionCommand()))
		{
			clickModosit();
		}
		else if (actionCommand.equals(torolButton.getActionCommand()))
		{
			clickTorol();
		}
	}

	/**
	 * Szűrési feltételeket törli
	 */
	public void clickFeltetelekTorlese()
	{
		// Only clears the fields; the grid keeps its rows until the next search.
		szuresNevTextField.setText("");
		szuresEmailTextField.setText("");
	}

	/**
	 * Keresést indít
	 */
	public void clickKeresestIndit()
	{
		loadTable();
	}

	/**
	 * Felvitel gomb
	 */
	private void clickFelvitel()
	{
		// The child frame is created from its class name and cast to RIA02_1. Its operation is set
		// before it is shown.
		RIA02_1 frame = (RIA02_1) createChildFrame(
			"pelrerio.ta2.riasztas.client.RIA02_1");
		frame.setOperation(RIA02_1.OPERATION_NEW);
		frame.setVisible(true);
	}

	/**
	 * Módosit gomb
	 */
	private void clickModosit()
	{
		int rowIndex = table.getSelectedRow();
		// getSelectedRow returns -1 when nothing is selected, and the same message covers both
		// checks.
		if(table.getSelectedRowCount() <= 0 || rowIndex <= -1) {
			JdvMessage.errorMsg(this, "Nincs kiválasztva adatsor.");
			return;
		}
		
		RIA02_1 frame = (RIA02_1) createChildFrame(
			"pelrerio.ta2.riasztas.client.RIA02_1");
		// Same as Felvitel, but the child frame opens in modify mode.
		frame.setOperation(RIA02_1.OPERATION_MODIFY);
		frame.setVisible(true);
	}

	/**
	 * Törlés gomb
	 */
	private void clickTorol()
	{
		int rowIndex = table.getSelectedRow();
		if(table.getSelectedRowCount() <= 0 || rowIndex <= -1) {
			JdvMessage.errorMsg(this, "Nincs kiválasztva adatsor.");
			return;
		}

		// Stops unless the user confirms the question.
		if( !JdvMessage.noYes(this,
				"Valóban szeretne törölni?") ) {
			return;
		}

		JdvMessage.showMessage(
			this,
			"              Törlés folyamatban.              ");
		try {
			// Deletes the selected row's record, then reruns the search with the current filters
			// to refresh the grid.
			tajRiaFigyelokBf.deleteRec(getTajRiaFigyelokId());
			JdvMessage.clearMessage();
			
			// Megjelenítjuk ismét a listát:
			clickKeresestIndit();
		}
		catch( Exception exc ) {
			// Any exception clears the progress message and shows the exception text.
			JdvMessage.clearMessage();
			JdvMessage.errorMsg(this, "Törlés nem sikerült: \n" + exc.toString());
		}
	}

	/**
	 * Beviteli mezők validálása.
	 */
	public boolean validateFrame()
	{
		// Always accepts; this frame has no fields to check.
		return true;
	}

	/**
	 * Az aktuális tajRia id-val tér vissza.
	 */
	public JdvNumber getTajRiaFigyelokId() {
		// Reads the hidden ID column by its internal name at the selected row, so a row must be
		// selected first, as the callers check.
		return (JdvNumber)model.getValueAt(table.getSelectedRow(), "ID");
	}

	/**
	 * Visszaadja a grid-et.
	 * 
	 * @return JdvTable
	 */
	public JdvTable getTable()
	{
		return table;
	}
}

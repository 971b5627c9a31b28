/*
 * Builds a screen that ranks, for a chosen date range, up to 20 users by how many events of type
 * '31' they recorded. The user enters a start and end date, `validateFrame` checks them, and
 * `getSelect` builds one SQL string. That string unions two grouped selects (local users joined to
 * their organization and application for rows without `eljaras`, foreign users for rows with one),
 * sorts by count and keeps the top 20. The shared table model runs the query and reports back
 * through `hitsLoaded`. `gombokSetEnabled` switches the frame between condition-entry mode and
 * result mode.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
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
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JTable;

import org.apache.log4j.Category;

/**
 * BSZJ nyilvántartásba legtöbb bejelentés tételt rögzítő ügyintézők
 * kimutatás (URF01_3_11)
 */

public class URF01_3_11
		extends KrtMenuModulFrame
		implements JdvQueryListener, ActionListener {

	/**
	 * Used only to print the generated SQL when debug logging is enabled.
	 */
	private static final Category log =
		Category.getInstance(URF01_3_11.class);
	
	private static final int MODEL_COLUMN_COUNT = 6;
	
	/**
	 * Shared by the table and the query. `createModel` must configure it before `initComponents`
	 * binds it to the table.
	 */
	private JdvQueryTableModel model = 
		new JdvQueryTableModel(new JdvQueryClient());
	
	/**
	 * First union branch: type '31' events with no `eljaras`. The outer joins `(+)` keep users who
	 * have no MEP or organization row; those columns are then null. The five select expressions
	 * must match `selectInterfesz` in count and order for the union to be valid.
	 */
	String selectMep = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db "+
	 "from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s "+
	 "where e.tipus = '31' and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) "+
	 "and e.eljaras is null";
	 
    /**
     * Must list every non-aggregated expression of `selectMep`, otherwise Oracle rejects the
     * grouping.
     */
    String groupMep = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes";

	
	/**
	 * Second branch: events with `eljaras` set, counted per foreign user. `eljaras` fills the MEP
	 * column, and a single space fills the organization column so that both branches return five
	 * columns.
	 */
	String selectInterfesz = " select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, "+
	 "e.alkalmazas, count(*) db "+
	 "from taj_ati_szemely_esemeny e "+ 
	 "where e.tipus = '31' and e.eljaras is not null ";
	 
	 
     String groupInterfesz = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras";
     /**
      * `rownum` is assigned before an `order by` at the same query level. So the union is sorted
      * inside `x`, and the 20-row cut is applied one level out. The resulting `rownum` becomes the
      * ranking column shown as "Sorszám".
      */
     String unionEleje = " select rownum, y.* from( select x.* from  (";
     String union = " union ";
     String unionVege = " order by db desc ) x  order by db desc)y where rownum <= 20";
     /**
      * Same top-20 wrapping for a single select without a union.
      */
     String simaEleje = " select rownum,x.* from  (";
     String simaVege = " order by db desc ) x  where rownum <= 20";

	

	/** Creates new form URF01_3_11 */
	public URF01_3_11() {
		// Runs first so the table receives a six-column model; `tableSetColumnsPreferredWidth`
		// depends on those columns existing.
		createModel();
		
		initComponents();
		statusBar.setFrame("URF01_3_11");

		tableSetColumnsPreferredWidth();
		// Gives the table the frame's first key listener so frame keys still work while the table
		// has focus. This needs at least one key listener already registered on the frame.
		KeyListener ls[] = getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);
		statusBar.registerJTable(table);
		// The end date defaults to today, while the start date stays empty and must be filled in.
		igDatePanel.setDatum(new JdvDate());
		// Opens in condition-entry mode with an empty table.
		clickKeresesiFeltetel();
	}

	private void initComponents() {//GEN-BEGIN:initComponents
		tajButtonGroup = new ButtonGroup();
		panel = new JdvPanel();
		kozepPanel = new JdvPanel();
		alsoPanel = new JdvPanel();
		jdvPanel1 = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		tolDatePanel = new JdvDatePanel();
		jdvLabel3 = new JdvLabel();
		igDatePanel = new JdvDatePanel();
		jdvLabel4 = new JdvLabel();
		gridPanel = new JdvScrollPane();
		table = new JdvTable();
		gombPanel = new JdvPanel();
		feltetelButton = new JdvButton();
		keresesButton = new JdvButton();
		visszaButton = new JdvButtonVissza();
		kilepButton = new JdvButtonKilep();
		helpButton = new JdvButtonHelp();
		statusBar = new JdvStatusBarPanel();

		setTitle("BSZJ nyilvántartásba legtöbb bejelentés tételt rögzítő ügyintézők");
		setName("URF01_3_11");
		panel.setLayout(new BorderLayout());

		kozepPanel.setLayout(new BorderLayout());

		alsoPanel.setPreferredSize(new Dimension(780, 120));
		alsoPanel.setMinimumSize(new Dimension(780, 22));
		alsoPanel.setMaximumSize(new Dimension(780, 22));
		jdvPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		jdvPanel1.setPreferredSize(new Dimension(300, 110));
		// Null layout: each child below is placed by its `setBounds` call.
		jdvPanel1.setLayout(null);

		jdvLabel1.setText("Keresési feltételek");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		jdvPanel1.add(jdvLabel1);
		jdvLabel1.setBounds(40, 10, 150, 19);

		jdvLabel2.setText("*Vizsgált időszak");
		jdvPanel1.add(jdvLabel2);
		jdvLabel2.setBounds(40, 40, 115, 19);

		jdvPanel1.add(tolDatePanel);
		tolDatePanel.setBounds(40, 60, 89, 26);

		jdvLabel3.setText("-tól");
		jdvPanel1.add(jdvLabel3);
		jdvLabel3.setBounds(131, 60, 20, 19);

		jdvPanel1.add(igDatePanel);
		igDatePanel.setBounds(170, 60, 89, 26);

		jdvLabel4.setText("-ig");
		jdvPanel1.add(jdvLabel4);
		jdvLabel4.setBounds(261, 60, 16, 19);

		alsoPanel.add(jdvPanel1);

		kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

		gridPanel.setPreferredSize(new Dimension(453, 600));
		table.setModel(model);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setPreferredScrollableViewportSize(new Dimension(450, 600));
		gridPanel.setViewportView(table);

		kozepPanel.add(gridPanel, BorderLayout.CENTER);

		panel.add(kozepPanel, BorderLayout.CENTER);

		feltetelButton.setText("Keresési feltétel");
		feltetelButton.setPreferredSize(new Dimension(140, 25));
		// Both buttons share this listener; `actionPerformed` tells them apart by action command.
		feltetelButton.addActionListener(this);

		feltetelButton.setMnemonic(KeyEvent.VK_T);
		gombPanel.add(feltetelButton);

		keresesButton.setText("Keresést indít");
		keresesButton.setPreferredSize(new Dimension(120, 25));
		keresesButton.addActionListener(this);

		keresesButton.setMnemonic(KeyEvent.VK_I);
		gombPanel.add(keresesButton);

		gombPanel.add(visszaButton);

		gombPanel.add(kilepButton);

		gombPanel.add(helpButton);

		panel.add(gombPanel, BorderLayout.SOUTH);

		getContentPane().add(panel, BorderLayout.CENTER);

		statusBar.setFrame("URF01_3_11");
		statusBar.setName("statusBar");
		getContentPane().add(statusBar, BorderLayout.SOUTH);

	}

	//GEN-END:initComponents

	private void tableSetColumnsPreferredWidth(){
		 // Column 0 holds the rank number, so it is narrower than the five data columns.
		 table.getColumnModel().getColumn(0).setPreferredWidth(80);
		 table.getColumnModel().getColumn(1).setPreferredWidth(160);
		 table.getColumnModel().getColumn(2).setPreferredWidth(160);
		 table.getColumnModel().getColumn(3).setPreferredWidth(160);
		 table.getColumnModel().getColumn(4).setPreferredWidth(160);
		 table.getColumnModel().getColumn(5).setPreferredWidth(160);
				 
	}

	private void createModel() {
		// Internal names follow the order of the result columns: `rownum` first, then the five
		// select expressions.
		model.setInternalColumnNames(new String[] {
			"sorszam","felhasznalo","mep","szerevzet","alkalmazas","db"});
			// Display headers are added in the same order as the internal names above.
			model.setColumnCount(6);
			 model.addColumnName("Sorszám ");
			 model.addColumnName("Felhasználók");
			 model.addColumnName("Igazgatási szerv");
			 model.addColumnName("Szervezeti egysége");
			 model.addColumnName("Alkalmazás");
			 model.addColumnName("Rögzített tételek száma");
			model.setAllColumnClasses(Object.class);
			// The SQL already limits results to 20 rows, so a result always fits on the first
			// 50-row page.
			model.setMaxRows(100);
			model.setPageSize(50);
			model.setQueryClient(new JdvQueryClient());
			model.addQueryListener(this);
	}
	
	
	// A vizsgált időszak feltételét fűzi a lekérdezéshez
	private StringBuffer between(StringBuffer buff){
		try {
			// Both dates are formatted with the same mask that `to_date` parses. `TRUNC` cuts the
			// event timestamp to midnight, so an event late on the end day still falls between the
			// bounds.
			buff.append(" and TRUNC(e.idopont_ido) between to_date('"
					+ tolDatePanel.getDate().format("YYYY.MM.DD")
					+ "','YYYY.MM.DD') ");
			buff.append(" and to_date('"
					+ igDatePanel.getDate().format("YYYY.MM.DD")
					+ "','YYYY.MM.DD')");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buff;		
	}
	

	/**
	 * `between` appends "and" conditions, so it must come after each branch's where clause and
	 * before its group by. It is called once per branch so both branches cover the same period.
	 */
	private String getSelect(){
		StringBuffer buff = new StringBuffer(1000);
		buff.append(unionEleje);
		buff.append(selectMep);
		between(buff);
		buff.append(groupMep);
		buff.append(union);
		buff.append(selectInterfesz);
		between(buff);
		buff.append(groupInterfesz);
		buff.append(unionVege);

		return buff.toString();				
	}

	private void startLoad() {
		if (log.isDebugEnabled()){
			// Builds the string a second time just for the log; the result is identical to the one
			// passed to the model.
			log.debug("SELECT =" + getSelect());
		}		
		model.setSql(getSelect());			
		// The table stays disabled while loading; `hitsLoaded` re-enables it only when rows
		// arrive.
		table.setEnabled(false);
		model.loadHits();
	}
	
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		// Events from any other model are ignored.
		if ((JdvQueryTableModel) e.getSource() == model) {
			// With no rows, message 1001 is shown and the frame stays in condition-entry mode with
			// the table disabled.
			if (model.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1001);
			} else {
				// Switches to result mode and selects the first row, so keyboard navigation starts
				// at rank 1.
				gombokSetEnabled(false);
				table.setEnabled(true);
				table.getSelectionModel().setSelectionInterval(0, 0);
				table.requestFocusInWindow();
			}
		}
	}
	
	/**
	 * Checks run in a fixed order: start empty, end empty, start invalid, start after today, end
	 * invalid, end before start, end after today. The first failure moves focus to the field
	 * concerned, shows its message and returns false.
	 */
	public boolean validateFrame() {
		if (tolDatePanel.isEmpty()) {
			tolDatePanel.requestFocus();
			JdvMessage
					.errorMsg(this, "A vizsgált időszak kezdete", 1006);
			return false;
		}
		if (igDatePanel.isEmpty()) {
			igDatePanel.requestFocus();
			JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
			return false;
		}
		if (!tolDatePanel.isValidDatum()) {
			tolDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 100,
					" (A vizsgált időszak kezdete)");
			return false;
		}
		if (tolDatePanel.compareToToday() > 0) {
			tolDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 1070,
					" (A vizsgált időszak kezdete)");
			return false;
		}
		if (!igDatePanel.isValidDatum()) {
			igDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 100,
					" (A vizsgált időszak vége)");
			return false;
		}
		// Here -1 means the end date is earlier than the start date. Focus goes to the start
		// field.
		if (igDatePanel.compareTo(tolDatePanel) == -1) {
			tolDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 1071);
			return false;
		}
		if (igDatePanel.compareToToday() > 0) {
			igDatePanel.requestFocustoFirstField();
			JdvMessage.errorMsg(this, 1070,
					" (A vizsgált időszak vége)");
			return false;
		}
		return true;
	}	
	
	public void actionPerformed(ActionEvent evt) {

		String command = evt.getActionCommand();
		// Any other action command is ignored.
		if (command.equals(feltetelButton.getActionCommand())) {
			clickKeresesiFeltetel();
		} else if (command.equals(keresesButton.getActionCommand())) {
			clickKeresestIndit();
		}
	}
		
	private void clickKeresesiFeltetel() {
		// Clearing the model empties the table before the user edits the conditions.
		model.clear();
		table.setEnabled(false);		
		gombokSetEnabled(true);		
	}	

	private void clickKeresestIndit() {
		
		if (!validateFrame()) {
			return;
		}

		// Shown before loading starts; `hitsLoaded` removes it with `clearMessage`.
		JdvMessage.showMessage(this,
				"Top lista készítés folyamatban");
		startLoad();
	}
	
	// A dátummezők és a keresesButton enable beállítása a paraméterből;
    // a feltetelButton enable beállítása az ellenkezője.
	private void gombokSetEnabled(boolean true_false) {
		// True gives condition-entry mode (dates and search editable); false gives result mode
		// (only the condition button active).
		tolDatePanel.setEnabled(true_false); 
		igDatePanel.setEnabled(true_false);
		feltetelButton.setEnabled(!true_false);
		keresesButton.setEnabled(true_false);		
	}
	
	//GEN-BEGIN:variables
	// Variables declaration - do not modify
	private JdvPanel alsoPanel;
	private JdvButton feltetelButton;
	private JdvPanel gombPanel;
	private JdvScrollPane gridPanel;
	private JdvButtonHelp helpButton;
	private JdvDatePanel igDatePanel;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel2;
	private JdvLabel jdvLabel3;
	private JdvLabel jdvLabel4;
	private JdvPanel jdvPanel1;
	private JdvButton keresesButton;
	private JdvButtonKilep kilepButton;
	private JdvPanel kozepPanel;
	private JdvPanel panel;
	private JdvStatusBarPanel statusBar;
	private JdvTable table;
	private ButtonGroup tajButtonGroup;
	private JdvDatePanel tolDatePanel;
	private JdvButtonVissza visszaButton;
	// End of variables declaration//GEN-END:variables

}

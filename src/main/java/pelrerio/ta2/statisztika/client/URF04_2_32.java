/*
 * Swing window that counts, for one chosen application, how many events of three fixed type codes
 * were recorded in a period, grouped by administrative body (MEP_NEV). The period comes from the
 * parent frame's date panels when the window opens, or is today when there is no parent. Starting
 * a search checks for an application selection, asks the shared StatisztikaKozos helper whether
 * the run may start, then builds SQL into the query table model. The model loads asynchronously
 * and calls back hitsLoaded, which sums the count column into a national total and switches which
 * buttons are usable. The Excel and print actions export the loaded grid plus that total row.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class URF04_2_32 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {

	private static final Category log = Category.getInstance(URF04_2_32.class);

	private StatisztikaKozos kozos = new StatisztikaKozos(this);

	private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

	/**
	 * Appended only after every where condition, because SQL needs the group by clause after them.
	 */
	private String select2 = " group by b.MEP_NEV";

	private JdvNumber aktualisFelhasznaloJdvNumber;

	private static final int MODEL_COLUMN_COUNT = 2;

	/**
	 * Running totals indexed like the model columns; only index 1, the count column, is summed and
	 * shown.
	 */
	private long[] orszag = new long[MODEL_COLUMN_COUNT];

	/**
	 * Period bounds in yyyy.mm.dd text, the format the to_date calls in getSelect parse; set in
	 * nyito when the window opens.
	 */
	private String idotol, idoig;

	/**
	 * Tells dataModelLoadHits to add the application filter; set by clickKeresestIndit just before
	 * a load.
	 */
	private boolean filterActivated = false;

	private JdvStatusBarPanel statusBar;

	private JdvPanel panel;

	private JdvPanel gombPanel;

	private JdvButton feltetelButton;

	private JdvButton keresesButton;

	private JdvButton excelButton;

	private JdvButton nyomtatasButton;

	private JdvButtonVissza buttonVissza;

	private JdvButtonKilep buttonKilep;

	private JdvButtonHelp buttonHelp;

	private JdvPanel kozepPanel;

	private JdvScrollPane gridPanel;

	private JdvTable table;

	private JdvPanel alsoPanel;

	private JdvLabel labelOrsz0;

	private JdvLabel labelOrsz1;

	private JdvPanel felsoPanel;

	private JdvQueryComboBox jogcimComboBox;

	private JdvLabel jogcimLabel;

	private JdvPanel datumPanel;

	private JLabel jLabel1;

	private JdvDatePanel tolDatePanel1;

	private JLabel jLabel2;

	private JdvDatePanel igDatePanel2;

	private JLabel jLabel3;

	/**
	 * createModel must run before initComponents, which hands the model to the table; column
	 * widths and renderers need the table that initComponents creates.
	 */
	public URF04_2_32() {
		super();
		kozos.setLockParameterName("BSZJ_STATISZTIKA");
		createModel();
		initComponents();
		table.getColumnModel().getColumn(0).setPreferredWidth(180);
		table.getColumnModel().getColumn(1).setPreferredWidth(80);

		setTableColumnsRenderer();

		// Forwards keys typed in the table to the first KeyListener on the frame, so at least one
		// must be registered by then.
		KeyListener[] ls = getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);

		aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();
		String className = getClass().getName();
		// Passes the simple class name, for example URF04_2_32 from the fully qualified name.
		statusBar.setFrame(className.substring(className.lastIndexOf(".") + 1));
		statusBar.registerJTable(table);

		filljogcimComboBox();
		addEditableField(jogcimComboBox);
		// Starts in search mode: only the search button is enabled.
		gombokSetEnabled(true);
	}

	private void initComponents() {
		statusBar = new JdvStatusBarPanel();
		panel = new JdvPanel();
		gombPanel = new JdvPanel();
		feltetelButton = new JdvButton();
		keresesButton = new JdvButton();
		excelButton = new JdvButton();
		nyomtatasButton = new JdvButton();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		kozepPanel = new JdvPanel();
		gridPanel = new JdvScrollPane();
		table = new JdvTable();
		alsoPanel = new JdvPanel();
		labelOrsz0 = new JdvLabel();
		labelOrsz1 = new JdvLabel();
		felsoPanel = new JdvPanel();
		jogcimComboBox = new JdvQueryComboBox();
		jogcimLabel = new JdvLabel();
		datumPanel = new JdvPanel();
		jLabel1 = new JLabel();
		tolDatePanel1 = new JdvDatePanel();
		jLabel2 = new JLabel();
		igDatePanel2 = new JdvDatePanel();
		jLabel3 = new JLabel();

		setTitle("Alkalmazásonkénti lekérdezések száma a BSZJ nyilvántartásból");
		setName("URF04_2_32"); // NOI18N
		// The period is read on window open rather than in the constructor, so the parent frame's
		// date panels are read at that point.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent evt) {
				nyito(evt);
			}
		});

		statusBar.setName("statusBar"); // NOI18N
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		panel.setLayout(new BorderLayout());

		feltetelButton.setMnemonic('t');
		feltetelButton.setText("Keresési feltétel ");
		feltetelButton.setPreferredSize(new Dimension(140, 25));
		feltetelButton.addActionListener(this);
		feltetelButton.setMnemonic('T');
		gombPanel.add(feltetelButton);

		keresesButton.setMnemonic('i');
		keresesButton.setText("Keresést indít ");
		keresesButton.setPreferredSize(new Dimension(140, 25));
		keresesButton.addActionListener(this);
		keresesButton.setMnemonic('I');
		gombPanel.add(keresesButton);

		excelButton.setMnemonic('l');
		excelButton.setText("Áttöltés Excel-be ");
		excelButton.setPreferredSize(new Dimension(140, 25));
		excelButton.addActionListener(this);
		excelButton.setMnemonic('L');
		gombPanel.add(excelButton);

		nyomtatasButton.setMnemonic('N');
		nyomtatasButton.setText("Nyomtatás ");
		nyomtatasButton.setPreferredSize(new Dimension(100, 25));
		nyomtatasButton.addActionListener(this);
		nyomtatasButton.setMnemonic('N');
		gombPanel.add(nyomtatasButton);

		gombPanel.add(buttonVissza);

		buttonKilep.addActionListener(this);
		gombPanel.add(buttonKilep);
		gombPanel.add(buttonHelp);

		panel.add(gombPanel, BorderLayout.SOUTH);

		// Null layout: every child below is placed with fixed setBounds coordinates.
		kozepPanel.setLayout(null);

		gridPanel.setPreferredSize(new Dimension(400, 403));

		table.setModel(model);
		gridPanel.setViewportView(table);

		kozepPanel.add(gridPanel);
		gridPanel.setBounds(320, 10, 410, 380);

		alsoPanel.setLayout(null);

		alsoPanel.setBorder(new LineBorder(Color.black));
		alsoPanel.setPreferredSize(new Dimension(800, 30));
		labelOrsz0.setBorder(new BevelBorder(BevelBorder.RAISED));
		labelOrsz0.setText("Országosan: ");
		labelOrsz0.setFont(new Font("SansSerif", Font.BOLD, 14));
		alsoPanel.add(labelOrsz0);
		labelOrsz0.setBounds(10, 10, 95, 24);

		labelOrsz1.setBorder(new BevelBorder(BevelBorder.RAISED));
		labelOrsz1.setText(" ");
		labelOrsz1.setHorizontalAlignment(SwingConstants.RIGHT);
		alsoPanel.add(labelOrsz1);
		labelOrsz1.setBounds(320, 10, 80, 24);

		kozepPanel.add(alsoPanel);
		alsoPanel.setBounds(320, 400, 410, 40);

		kozepPanel.add(felsoPanel);
		felsoPanel.setBounds(0, 0, 1003, 10);

		kozepPanel.add(jogcimComboBox);
		jogcimComboBox.setBounds(30, 150, 250, 25);

		jogcimLabel.setText("*Alkalmazás ");
		kozepPanel.add(jogcimLabel);
		jogcimLabel.setBounds(30, 120, 79, 20);

		datumPanel.setBorder(new LineBorder(Color.black));

		jLabel1.setText("Lekérdezés időszak: ");
		jLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
		datumPanel.add(jLabel1);

		datumPanel.add(tolDatePanel1);

		jLabel2.setText("-tól");
		jLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
		datumPanel.add(jLabel2);

		datumPanel.add(igDatePanel2);

		jLabel3.setText("-ig");
		jLabel3.setFont(new Font("Dialog", Font.BOLD, 14));
		datumPanel.add(jLabel3);

		kozepPanel.add(datumPanel);
		datumPanel.setBounds(320, 450, 410, 40);

		panel.add(kozepPanel, BorderLayout.CENTER);

		getContentPane().add(panel, BorderLayout.CENTER);
	}

	private void nyito(WindowEvent evt) {
		// The cast of a null parent yields null without error; dframe is used only in the branch
		// where a parent exists.
		URF04_2 dframe = (URF04_2) getParentFrame();

		// Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
		if (getParentFrame() == null)
			idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
		else
		{
		idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
		idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
		}

		// The date panels only display the period; it cannot be edited here.
		tolDatePanel1.setEnabled(false);
		igDatePanel2.setEnabled(false);
		tolDatePanel1.setDatum(idotol);
		igDatePanel2.setDatum(idoig);
	}

	private void setTableColumnsRenderer() {
		// Right-aligns the count column and shows a null cell as an empty string instead of the
		// text null.
		DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
			@Override
			public void setValue(Object value) {
				setText((value == null) ? "" : value.toString());
			}
		};
		rightTableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

		table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);

	}

	private void createModel() {
		model.setInternalColumnNames(new String[] { "elso", "ketto" });
		model.setColumnCount(MODEL_COLUMN_COUNT);
		model.addColumnName("Igazgatási szerv");
		model.addColumnName("Lekérdezések száma");
		// With Object as every column class, cells are rendered through their toString value,
		// which setOrszag also parses.
		model.setAllColumnClasses(Object.class);
		model.setMaxRows(100);
		model.setPageSize(50);

		// Registers hitsLoaded as the callback for this model's loads.
		model.addQueryListener(this);
	}

	/**
	 * Base query without the application filter or group by; callers append those. Adding one day
	 * to idoig makes the whole end day count: with both bounds on the same day, the window runs
	 * from that midnight to the next midnight.
	 */
	private String getSelect() {

		StringBuffer buff = new StringBuffer(1000);
		buff.append("select b.MEP_NEV, count(ati.TIPUS) as darabszam");
		buff.append(" from TAJ_SZM_SZEMELYEK a, TAJ_KOD_MEPEK b,TAJ_ATI_SZEMELY_ESEMENY ati");
		buff.append(" where a.MEP_ID = b.ID");
		buff.append(" and ati.ELJARAS is null");
		buff.append(" and ati.idopont_ido between to_date('");
		buff.append(idotol);
		buff.append("','yyyy.mm.dd') and to_date('");
		buff.append(idoig);
		buff.append("','yyyy.mm.dd')+1    ");
		buff.append(" and ati.TIPUS in ('34', '35', '36')");
		buff.append(" and ati.TAJ = a.TAJ");

		return buff.toString();
	}

	private void clearFields() {
		jogcimComboBox.setSelectedItem(null);
	}

	/**
	 * Applications that have at least one approved menu entry valid now; ORMAXDATE is applied to
	 * the end date before comparing it with sysdate.
	 */
	private String getComboSelect() {

		StringBuffer buff = new StringBuffer(1000);

		buff.append("select distinct a.megnevezes, a.id");
		buff.append(" from krt_alkalmazasok a, krt_alkalmazas_menuk b");
		buff.append(" where a.ID = b.ALK_ID");
		buff.append(" and b.ERV_KEZD_DATUM <= sysdate");
		buff.append(" and ftools.ORMAXDATE(b.ERV_VEGE_DATUM) >= sysdate");
		buff.append(" and b.JOVAHAGYVA_BOO = 'I'");

		return buff.toString();
	}

	void filljogcimComboBox() {
		jogcimComboBox.setSql(getComboSelect());
		try {
			jogcimComboBox.loadHits();
			// Clears the selection after loading so no application is chosen until the user picks
			// one; a load error is only logged, leaving the combo empty.
			jogcimComboBox.setSelectedItem(null);
		} catch (java.lang.Exception e) {
			e.printStackTrace();
			log.error("filljogcimComboBox: " + e.toString());
		}
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		String command = evt.getActionCommand();

		// Buttons are told apart by comparing action commands, so each button needs a distinct
		// command.
		if (command.equals(feltetelButton.getActionCommand())) {
			clickKeresesiFeltetel();
		} else if (command.equals(keresesButton.getActionCommand())) {
			clickKeresestIndit();
		} else if (command.equals(excelButton.getActionCommand())) {
			clickExcel();
		} else if (command.equals(nyomtatasButton.getActionCommand())) {
			clickNyomtatas();
		} else if (command.equals(buttonKilep.getActionCommand())) {
			// Exit closes this frame and, when present, the parent frame too.
			closeFrame();
			JdvFrame frame = (JdvFrame) getParentFrame();
			if (frame != null) {
				frame.closeFrame();
			}
		}
	}

	/**
	 * Resets for a new search: empties the grid, selection and total, and returns to search mode.
	 */
	private void clickKeresesiFeltetel() {
		model.clear();
		clearFields();
		initOrszag();
		showOrszag();
		gombokSetEnabled(true);
		jogcimComboBox.setEnabled(true);
	}

	private void clickKeresestIndit() {

		initOrszag();
		showOrszag();

		// Without a selected application no load starts and message 1068 is shown.
		if (jogcimComboBox.getSelectedItem() != null) {
			filterActivated = true;

			// If the shared helper refuses the start, the method returns with no load and no
			// message from this code.
			if (!kozos.isStartOk(getName(), "")) {
				return;
			}
			JdvMessage.showMessage(this, "Statisztika készítés folyamatban van!");
			dataModelLoadHits();
		} else {
			gombokSetEnabled(true);
			JdvMessage.errorMsg(this, 1068);
		}
	}

	private void clickNyomtatas() {
		if (jogcimComboBox.getSelectedItem() != null) {
			// The second and third header lines of the printout are the period and the selected
			// application's description.
			String sor2 = "" + idotol + " - " + idoig;
			String sor3 = jogcimComboBox.getSelectedRow().getDescription().toString();

			PrintFile doc = new PrintFile(getName());
			try {
				doc.openOutputFile();
				doc.addFirstPage(getTitle(), sor2, sor3, getName());
				doc.addTableStart();
				doc.add(table.getQueryModel());
				// The total row follows the grid rows inside the same table.
				doc.add(osszesitoSor());
				doc.addTableStop();
				doc.closeOutputFile();
				doc.archivOutputFile();
				doc.runPrint();
			} catch (Exception exc) {
				JdvMessage.errorMsg(this, exc.getMessage());
			}
		} else {
			JdvMessage.errorMsg(this, 1068);
		}
	}

	private void clickExcel() {
		if (jogcimComboBox.getSelectedItem() != null) {
			// A selection is required because fejSor1 reads the selected row's description.
			String title0 = "" + getTitle();
			ExcelFile excel = new ExcelFile(getName());
			try {
				excel.openOutputFile();
				excel.add(fejSor1());
				excel.add(table.getQueryModel());
				excel.add(osszesitoSor());
				excel.closeOutputFile();
				excel.runExcel();
			} catch (Exception exc) {
				JdvMessage.errorMsg(this, exc.getMessage());
			}
		} else {
			JdvMessage.errorMsg(this, 1068);
		}
	}

	private String[] fejSor0() {
		String[] sor = new String[2];
		sor[0] = "Vizsgált időszak: " + idotol + " - " + idoig;
		return sor;
	}

	/**
	 * Excel header: two column titles matching the grid, then a third cell naming the selected
	 * application.
	 */
	private String[] fejSor1() {
		String[] sor = new String[3];
		sor[0] = "Igazgatási szerv";
		sor[1] = "Lekérdezések száma";
		sor[2] = "Lekérdezés típusa: " + jogcimComboBox.getSelectedRow().getDescription().toString();
		return sor;
	}

	/**
	 * Two cells, lining up with the grid's two columns under the label and count.
	 */
	private String[] osszesitoSor() {
		String[] sor = new String[2];
		sor[0] = "Országosan:";
		sor[1] = "" + orszag[1];
		return sor;
	}

	/**
	 * Zeroes every total before a new sum, so a repeated search does not add to the previous
	 * result.
	 */
	private void initOrszag() {
		for (int col = 0; col < MODEL_COLUMN_COUNT; col++) {
			orszag[col] = 0L;
		}
	}

	private void showOrszag() {
		labelOrsz1.setText("" + orszag[1]);
	}

	private void startLoad() {
		model.setSql(getSelect() + select2);
		table.setEnabled(true);
		model.loadHits();
	}

	@Override
	public void hitsLoaded(JdvQueryEvent e) {
		// Runs before the source check, so the progress message is cleared and the helper updated
		// on every load event.
		JdvMessage.clearMessage();
		kozos.updateParameterErtek(null);
		if ((JdvQueryTableModel) e.getSource() == model) {
			// An empty result shows message 1001 and keeps search mode, so the selection can be
			// changed and retried.
			if (model.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1001);
			} else {
				setOrszag();
				showOrszag();

				// After a successful load the search button is disabled and the condition, Excel
				// and print buttons are enabled; the combo is locked until a new condition is
				// started.
				gombokSetEnabled(false);
				jogcimComboBox.setEnabled(false);
				table.setEnabled(true);
				table.requestFocus();
			}
		}
	}

	void dataModelLoadHits() {

		// clickKeresestIndit calls this only with a selection, so the filtered branch, which also
		// appends the group by, is the one taken from there.
		StringBuffer selectString = new StringBuffer(getSelect());
		if (filterActivated && jogcimComboBox.getSelectedItem() != null) {
			String s = jogcimComboBox.getSelectedRow().getDescription().toString();
			if (s != null && !s.equals("")) {
				s = s.replace('*', '%');
				// The filter compares ati.alkalmazas with the selected row's id, not its
				// description.
				s = jogcimComboBox.getSelectedRow().getId().toString();
				selectString.append(" and ati.alkalmazas = '");
				selectString.append(s);
				selectString.append("'");
				selectString.append(select2);

			}
		}
		model.setSql(selectString.toString());
		model.loadHits();
	}

	/**
	 * True means search mode (only the search button enabled); false means result mode, where the
	 * other three buttons are enabled.
	 */
	private void gombokSetEnabled(boolean true_false) {
		feltetelButton.setEnabled(!(true_false));
		keresesButton.setEnabled(true_false);
		excelButton.setEnabled(!true_false);
		nyomtatasButton.setEnabled(!true_false);
	}

	/**
	 * Sums column 1 of every loaded row: rows holding 3 and 5 give 8.
	 */
	private void setOrszag() {
		JdvQueryTableModel lista = table.getQueryModel();

		initOrszag();
		int row_count = lista.getRowCount();
		for (int row = 0; row < row_count; row++) {
			// Each count cell is parsed from its text form into a Long before adding.
			orszag[1] += new Long(lista.getValueAt(row, 1).toString());
		}
	}
}

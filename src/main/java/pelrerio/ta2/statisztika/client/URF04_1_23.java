/*
 * Builds a Swing statistics window that counts, for each administrative unit, TAJ person events of
 * one chosen modification type within a date period. The period is fixed when the window opens,
 * taken from the parent frame or set to today. The user picks a type in the combo box and starts a
 * search, which builds an SQL string for the query table model to load. The model reports back
 * through hitsLoaded, which sums the count column into a national total and swaps the buttons from
 * the search state to the export state. Excel and print export write the grid plus that total, and
 * the condition button resets everything to the search state.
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
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Módosítások száma adott időszakban a TAJ nyilvántartásban
 */
public class URF04_1_23 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener
{
	private static final Category log = Category.getInstance(URF04_1_23.class);
	private StatisztikaKozos kozos = new StatisztikaKozos(this);
	private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
	/**
	 * Group-by clause added after all where conditions, so it must stay the last part of the
	 * statement.
	 */
	private String select2 = " group by b.MEP_NEV,ati.TIPUS";
	private JdvNumber aktualisFelhasznaloJdvNumber;
	private static final int MODEL_COLUMN_COUNT = 2;
	/**
	 * Totals per model column; only index 1, the count column, is ever summed and shown.
	 */
	private long[] orszag = new long[MODEL_COLUMN_COUNT];
	/**
	 * Filled in nyito and put into to_date(...,'yyyy.mm.dd') by getSelect, so the strings must
	 * match that pattern.
	 */
	private String idotol, idoig; // dátumhatár
	/**
	 * Set by clickKeresestIndit; dataModelLoadHits adds the type filter and the group-by only
	 * while this is true.
	 */
	private boolean filterActivated = false;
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
	private JdvStatusBarPanel statusBar;
	private JLabel jLabel1;
	private JdvDatePanel tolDatePanel1;
	private JLabel jLabel2;
	private JdvDatePanel igDatePanel2;
	private JLabel jLabel3;

	public URF04_1_23()
	{
		// Must run before initComponents: the table takes this model there, and the column widths
		// below need the two columns it declares.
		createModel();
		initComponents();
		
		table.getColumnModel().getColumn(0).setPreferredWidth(200);
		table.getColumnModel().getColumn(1).setPreferredWidth(60);
		setTableColumnsRenderer();
		// Gives the table the frame's first key listener, so the frame's key handling also works
		// while the table has focus; with no listener registered, ls[0] throws
		// ArrayIndexOutOfBoundsException.
		KeyListener[] ls = getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);
		aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();
		String className = getClass().getName();
		// Passes the simple class name, e.g. "pelrerio.ta2.statisztika.client.URF04_1_23" becomes
		// "URF04_1_23".
		statusBar.setFrame(className.substring(className.lastIndexOf(".") + 1));
		statusBar.registerJTable(table);
		filljogcimComboBox();
		this.addEditableField(this.jogcimComboBox);
		// true enables only the search button, so the window starts in the search state.
		gombokSetEnabled(true);
	}

	private void initComponents()
	{
		this.statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
		this.panel = new pelrerio.jdvt.gui.JdvPanel();
		this.gombPanel = new pelrerio.jdvt.gui.JdvPanel();
		this.feltetelButton = new pelrerio.jdvt.gui.JdvButton();
		this.keresesButton = new pelrerio.jdvt.gui.JdvButton();
		this.excelButton = new pelrerio.jdvt.gui.JdvButton();
		this.nyomtatasButton = new pelrerio.jdvt.gui.JdvButton();
		this.buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
		this.buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
		this.buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
		this.kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
		this.gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();
		this.table = new pelrerio.jdvt.gui.JdvTable();
		this.alsoPanel = new pelrerio.jdvt.gui.JdvPanel();
		this.labelOrsz0 = new pelrerio.jdvt.gui.JdvLabel();
		this.labelOrsz1 = new pelrerio.jdvt.gui.JdvLabel();
		this.felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
		this.jogcimComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
		this.jogcimLabel = new pelrerio.jdvt.gui.JdvLabel();
		this.datumPanel = new pelrerio.jdvt.gui.JdvPanel();
		this.jLabel1 = new javax.swing.JLabel();
		this.tolDatePanel1 = new pelrerio.jdvt.gui.JdvDatePanel();
		this.jLabel2 = new javax.swing.JLabel();
		this.igDatePanel2 = new pelrerio.jdvt.gui.JdvDatePanel();
		this.jLabel3 = new javax.swing.JLabel();
		setTitle("Módosítások száma adott időszakban a TAJ nyilvántartásban");
		setName("URF04_1_23");
		// nyito runs when the window first opens, after the constructor, so the period fields stay
		// null until then.
		this.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowOpened(java.awt.event.WindowEvent evt)
			{
				nyito(evt);
			}
		});
		this.statusBar.setName("statusBar");
		getContentPane().add(this.statusBar, java.awt.BorderLayout.SOUTH);
		this.panel.setLayout(new java.awt.BorderLayout());
		this.feltetelButton.setMnemonic(116);
		this.feltetelButton.setText("Keresési feltétel ");
		this.feltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
		// All four buttons share actionPerformed, which tells them apart by action command.
		this.feltetelButton.addActionListener(this);
		// This later call replaces the mnemonic set above; the same happens for the other buttons.
		this.feltetelButton.setMnemonic(java.awt.event.KeyEvent.VK_T);
		this.gombPanel.add(this.feltetelButton);
		this.keresesButton.setMnemonic(105);
		this.keresesButton.setText("Keresést indít ");
		this.keresesButton.setPreferredSize(new java.awt.Dimension(140, 25));
		this.keresesButton.addActionListener(this);
		this.keresesButton.setMnemonic(java.awt.event.KeyEvent.VK_I);
		this.gombPanel.add(this.keresesButton);
		this.excelButton.setMnemonic(108);
		this.excelButton.setText("Áttöltés Excel-be ");
		this.excelButton.setPreferredSize(new java.awt.Dimension(140, 25));
		this.excelButton.addActionListener(this);
		this.excelButton.setMnemonic(java.awt.event.KeyEvent.VK_L);
		this.gombPanel.add(this.excelButton);
		this.nyomtatasButton.setMnemonic(java.awt.event.KeyEvent.VK_N);
		this.nyomtatasButton.setText("Nyomtatás ");
		this.nyomtatasButton.setPreferredSize(new java.awt.Dimension(100, 25));
		this.nyomtatasButton.addActionListener(this);
		this.nyomtatasButton.setMnemonic(java.awt.event.KeyEvent.VK_N);
		this.gombPanel.add(this.nyomtatasButton);
		this.gombPanel.add(this.buttonVissza);
		this.buttonKilep.addActionListener(this);
		this.gombPanel.add(this.buttonKilep);
		this.gombPanel.add(this.buttonHelp);
		this.panel.add(this.gombPanel, java.awt.BorderLayout.SOUTH);
		// Null layout: every child of this panel is placed by its setBounds call.
		this.kozepPanel.setLayout(null);
		this.gridPanel.setPreferredSize(new java.awt.Dimension(400, 403));
		this.table.setModel(this.model);
		this.gridPanel.setViewportView(this.table);
		this.kozepPanel.add(this.gridPanel);
		this.gridPanel.setBounds(320, 10, 410, 380);
		this.alsoPanel.setLayout(null);
		this.alsoPanel.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
		this.alsoPanel.setPreferredSize(new java.awt.Dimension(800, 30));
		this.labelOrsz0.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		this.labelOrsz0.setText("Országosan: ");
		this.labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		this.alsoPanel.add(this.labelOrsz0);
		this.labelOrsz0.setBounds(10, 10, 95, 24);
		this.labelOrsz1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		this.labelOrsz1.setText(" ");
		this.labelOrsz1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.alsoPanel.add(this.labelOrsz1);
		this.labelOrsz1.setBounds(320, 10, 80, 24);
		this.kozepPanel.add(this.alsoPanel);
		this.alsoPanel.setBounds(320, 400, 410, 40);
		this.kozepPanel.add(this.felsoPanel);
		this.felsoPanel.setBounds(0, 0, 1003, 10);
		this.kozepPanel.add(this.jogcimComboBox);
		this.jogcimComboBox.setBounds(30, 150, 250, 25);
		this.jogcimLabel.setText("*Módosított adatcsoport ");
		this.kozepPanel.add(this.jogcimLabel);
		this.jogcimLabel.setBounds(30, 120, 154, 20);
		this.datumPanel.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
		this.jLabel1.setText("Lekérdezés időszak: ");
		this.jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		this.datumPanel.add(this.jLabel1);
		this.datumPanel.add(this.tolDatePanel1);
		this.jLabel2.setText("-tól");
		this.jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		this.datumPanel.add(this.jLabel2);
		this.datumPanel.add(this.igDatePanel2);
		this.jLabel3.setText("-ig");
		this.jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		this.datumPanel.add(this.jLabel3);
		this.kozepPanel.add(this.datumPanel);
		this.datumPanel.setBounds(320, 450, 410, 40);
		this.panel.add(this.kozepPanel, java.awt.BorderLayout.CENTER);
		getContentPane().add(this.panel, java.awt.BorderLayout.CENTER);
	}

	private void nyito(java.awt.event.WindowEvent evt)
	{
		// The period is read from the parent frame's date panels, and only when the parent is
		// URF04_1 or ADM03. The local date panels are display-only and always disabled.
		// Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
		if (getParentFrame() == null)
			idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
		else
		if (getParentFrame().getClass().getName().equals("pelrerio.ta2.statisztika.client.URF04_1"))
		{
			URF04_1 dframe = (URF04_1) getParentFrame();
			idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
			idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
		}
		else if (getParentFrame().getClass().getName().equals("pelrerio.ta2.statisztika.client.ADM03"))
		{
			ADM03 dframe = (ADM03) getParentFrame();
			idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
			idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
		}
		// If the parent is some other class, idotol and idoig stay null and the panels get null.
		tolDatePanel1.setEnabled(false);
		igDatePanel2.setEnabled(false);
		tolDatePanel1.setDatum(idotol);
		igDatePanel2.setDatum(idoig);
	}

	private void setTableColumnsRenderer()
	{
		// Az utolsó oszlop jobbra igazítva
		DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer()
		{
			// Null values are shown as an empty cell, and any other value as its toString text.
			public void setValue(Object value)
			{
				setText((value == null) ? "" : value.toString());
			}
		};
		rightTableCellRenderer.setHorizontalAlignment(JdvLabel.RIGHT);
		table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
	}

	private void createModel()
	{
		// The count in column 1 is later parsed from its text by setOrszag, so Object as the
		// column class is enough.
		model.setInternalColumnNames(new String[]
		{ "elso", "ketto" });
		model.setColumnCount(MODEL_COLUMN_COUNT);
		model.addColumnName("Igazgatási szerv");
		model.addColumnName("Módosítások száma");
		model.setAllColumnClasses(Object.class);
		// At most 100 rows in pages of 50; setOrszag sums only the rows the model holds.
		model.setMaxRows(100);
		model.setPageSize(50);
		// Registers this frame so that hitsLoaded receives the model's load results.
		model.addQueryListener(this);
	}

	/**
	 * Counts the events for each unit by joining persons to units by MEP_ID and events to persons
	 * by TAJ. Adding 1 day to the end date takes the bound to the start of the following day, so
	 * the events of the whole last day are included.
	 */
	private String getSelect()
	{
		StringBuffer buff = new StringBuffer(1000);
		buff.append("select b.MEP_NEV, count(ati.TIPUS) as darabszam");
		buff.append(" ,ati.TIPUS");
		buff.append(" from TAJ_SZM_SZEMELYEK a, TAJ_KOD_MEPEK b,TAJ_ATI_SZEMELY_ESEMENY ati");
		buff.append(" where a.MEP_ID = b.ID");
		buff.append(" and ati.idopont_ido between to_date('");
		buff.append(idotol);
		buff.append("','yyyy.mm.dd')");
		buff.append(" and to_date('");
		buff.append(idoig);
		buff.append("','yyyy.mm.dd')+1");
				
		buff.append(" and ati.TAJ = a.TAJ");
		return buff.toString();
	}

	private void clearFields()
	{
		jogcimComboBox.setSelectedItem(null);
	}

	void filljogcimComboBox()
	{
		// Reads one code group of the code table, so each item is one modification type.
		jogcimComboBox.setSql("select megnevezes,kod from KRT_KODTARAK where kcs_kodcsoport = 'MÓDOSÍTÁS TÍPUSA' ");
		try
		{
			jogcimComboBox.loadHits();
			// Clears any selection, since a search requires the user to pick a type.
			jogcimComboBox.setSelectedItem(null);
		}
		catch (Exception e)
		{
			// On failure the error is printed and logged, and the combo box keeps whatever items
			// it holds.
			e.printStackTrace();
			log.error("filljogcimComboBox: " + e.toString());
		}
	}

	public void actionPerformed(java.awt.event.ActionEvent evt)
	{
		String command = evt.getActionCommand();
		if (command.equals(feltetelButton.getActionCommand()))
		{
			clickKeresesiFeltetel();
		}
		else if (command.equals(keresesButton.getActionCommand()))
		{
			clickKeresestIndit();
		}
		else if (command.equals(excelButton.getActionCommand()))
		{
			clickExcel();
		}
		else if (command.equals(nyomtatasButton.getActionCommand()))
		{
			clickNyomtatas();
		}
		else if (command.equals(buttonKilep.getActionCommand()))
		{
			// Closes this window and then also the parent, if there is one.
			closeFrame();
			JdvFrame frame = (JdvFrame) getParentFrame();
			if (frame != null)
			{
				frame.closeFrame(); // "Kilép"
			}
		}
	}

	/**
	 * Returns to the search state: empty grid, no type selected, zero total, only search enabled,
	 * and the combo box editable again.
	 */
	private void clickKeresesiFeltetel()
	{
		model.clear();
		clearFields();
		initOrszag();
		showOrszag();
		gombokSetEnabled(true);
		jogcimComboBox.setEnabled(true);
	}
	
	private void clickKeresestIndit()
	{
		// The old total is zeroed and shown before checking the selection, so a refused search
		// still clears it.
		initOrszag();
		showOrszag();
		if (this.jogcimComboBox.getSelectedItem() != null)
		{
			filterActivated = true;
			// A false result from the shared start check ends the search before any query runs.
			if (!kozos.isStartOk(getName(), ""))
			{
				return;
			}
			// The message stays until hitsLoaded clears it.
			JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
			dataModelLoadHits();
		}
		else
		{
			gombokSetEnabled(true);
			// Message 1068 is shown when no type is selected; the same code is used by both export
			// methods.
			JdvMessage.errorMsg(this, 1068);
		}
	}

	private void clickNyomtatas()
	{
		if (this.jogcimComboBox.getSelectedItem() != null)
		{
			// Header lines for the printout: the period as "from - to" and the selected type's
			// description.
			String sor2 = "" + idotol + " - " + idoig;
			String sor3 = this.jogcimComboBox.getSelectedRow().getDescription().toString();
			PrintFile doc = new PrintFile(getName());
			try
			{
				// Steps run in order: open, first page, table start, grid rows, total row, table
				// end, close, archive, print; any exception stops the sequence and its message is
				// shown.
				doc.openOutputFile();
				doc.addFirstPage(getTitle(), sor2, sor3, getName());
				doc.addTableStart();
				doc.add(table.getQueryModel());
				doc.add(osszesitoSor());
				doc.addTableStop();
				doc.closeOutputFile();
				doc.archivOutputFile();
				doc.runPrint();
			}
			catch (Exception exc)
			{
				JdvMessage.errorMsg(this, exc.getMessage());
			}
		}
		else
		{
			JdvMessage.errorMsg(this, 1068);
		}
	}

	private void clickExcel()
	{
		if (this.jogcimComboBox.getSelectedItem() != null)
		{
			String[] title0 =
			{ "" + getTitle() };
			ExcelFile excel = new ExcelFile(getName());
			try
			{
				// The output is a header row (two column titles plus the type description), then
				// the grid rows, then the national total row.
				excel.openOutputFile();
				excel.add(fejSor1());
				excel.add(table.getQueryModel());
				excel.add(osszesitoSor());
				excel.closeOutputFile();
				excel.runExcel();
			}
			catch (Exception exc)
			{
				JdvMessage.errorMsg(this, exc.getMessage());
			}
		}
		else
		{
			JdvMessage.errorMsg(this, 1068);
		}
	}

	private String[] fejSor0()
	{
		String[] sor = new String[2];
		sor[0] = "Vizsgált időszak: " + idotol + " - " + idoig;

		return sor;
	}

	private String[] fejSor1()
	{
		String[] sor = new String[3];
		sor[0] = "Igazgatási szerv";
		sor[1] = "Módosítások száma";
		sor[2] = "Módosítás típusa: " + this.jogcimComboBox.getSelectedRow().getDescription().toString();

		return sor;
	}

	private String[] fejSor2()
	{
		String[] sor = new String[2];
		sor[0] = "";
		sor[1] = "Férfi";
		return sor;
	}

	private String[] osszesitoSor()
	{
		String[] sor = new String[2];
		sor[0] = "Országosan:";
		// Uses the total computed by setOrszag from the last load.
		sor[1] = "" + orszag[1];
		return sor;
	}

	private void initOrszag()
	{
		for (int col = 0; col < MODEL_COLUMN_COUNT; col++)
		{
			orszag[col] = 0;
		}
	}

	private void showOrszag()
	{
		labelOrsz1.setText("" + orszag[1]);
	}

	private void startLoad()
	{

		model.setSql(getSelect() + select2);
		table.setEnabled(true);
		model.loadHits();
	}

	public void hitsLoaded(pelrerio.jdvt.query.client.JdvQueryEvent e)
	{
		JdvMessage.clearMessage();
		kozos.updateParameterErtek(null);
		// Reacts only to events from this window's own model.
		if ((JdvQueryTableModel) e.getSource() == model)
		{
			if (model.getRowCount() == 0)
			{
				// With no rows, message 1066 is shown and the buttons stay in the search state, so
				// the user can change the type and search again.
				JdvMessage.errorMsg(this, 1066);
			}
			else
			{
				setOrszag();
				showOrszag();
				// false disables search and enables the condition, Excel and print buttons, and
				// the combo box is locked so exports match the loaded type.
				gombokSetEnabled(false);
				jogcimComboBox.setEnabled(false);
				table.setEnabled(true);
				table.requestFocus();
			}
		}
	}

	void dataModelLoadHits()
	{
		StringBuffer selectString = new StringBuffer(getSelect());
		if (filterActivated && (jogcimComboBox.getSelectedItem() != null))
		{
			// The description is only checked for being non-empty; the value put into the SQL is
			// the selected row's id.
			String s = jogcimComboBox.getSelectedRow().getDescription().toString();
			if (s != null && !s.equals(""))
			{
				s = s.replace('*', '%');
				
				s = jogcimComboBox.getSelectedRow().getId().toString();
				
				// The type condition must go before select2, as the group-by closes the statement.
				selectString.append(" and ati.tipus = '");
				selectString.append(s);
				selectString.append("'");
				selectString.append(select2);
			}
		}
		model.setSql(selectString.toString());
		model.loadHits();
	}

	/**
	 * Search is enabled exactly when the other three buttons are not: true gives the search state,
	 * false the export state.
	 */
	private void gombokSetEnabled(boolean enabled)
	{
		feltetelButton.setEnabled(!enabled);
		keresesButton.setEnabled(enabled);
		excelButton.setEnabled(!enabled);
		nyomtatasButton.setEnabled(!enabled);
	}

	private void setOrszag()
	{
		int col;
		JdvQueryTableModel lista;
		// Reads from the table's model, which is the model set in initComponents.
		lista = table.getQueryModel();
		initOrszag();
		int rowCount = lista.getRowCount();
		for (int row = 0; row < rowCount; row++)
		{
			col = 1;
			// Adds the row's count in column 1 to the total; a null cell throws
			// NullPointerException and non-numeric text throws NumberFormatException. For example,
			// rows with counts 3 and 5 give a total of 8.
			orszag[col] = orszag[col] + (new Long(lista.getValueAt(row, col).toString()).longValue());
		}
	}
}

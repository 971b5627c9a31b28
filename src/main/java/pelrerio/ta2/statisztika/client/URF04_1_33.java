/*
 * Runs one grouped count query and shows one row per MEP_NEV with three counts. The constructor
 * builds the model and table, then startLoad resets the totals and disables the table and export
 * buttons. When the window opens, nyito checks kozos.isStartOk and starts the query; the model
 * then calls hitsLoaded, which sums columns 1 to 3 into orszag, shows those totals in the bottom
 * labels and enables the buttons. The print and Excel exports read the same table model and orszag
 * totals, so they reflect the last completed load.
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
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Registers itself with the query model to receive hitsLoaded, and with the Excel, print and Kilep
 * buttons to receive their actions.
 */
public class URF04_1_33
		extends KrtMenuModulFrame
		implements JdvQueryListener, ActionListener
{
	private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(URF04_1_33.class);

	/**
	 * Receives this frame. nyito uses it as the start gate and hitsLoaded uses it to update the
	 * parameter value.
	 */
	private StatisztikaKozos kozos = new StatisztikaKozos(this);

	/**
	 * Shared by the table, setOrszag and both exports, so all of them see the same loaded rows.
	 */
	private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
	private JdvNumber aktualisFelhasznaloJdvNumber;

	/**
	 * Sizes orszag and every export row. It must agree with the four display names and the four
	 * internal names set in createModel.
	 */
	private static final int MODEL_COLUMN_COUNT = 4;
	/**
	 * Index 0 stays 0 because setOrszag starts at column 1. Indexes 1 to 3 hold the column totals.
	 */
	private long[] orszag = new long[MODEL_COLUMN_COUNT];
	private String idotol;
	private String idoig;

	private boolean filterActivated = false;

	/** Creates new form URF04_1_33 */
	public URF04_1_33()
	{
		// Must run before initComponents, which calls table.setModel(model). The column width and
		// renderer calls for columns 0 to 3 only work once the model defines four columns.
		createModel();

		initComponents();

		// Vastagsagok beallitasa
		table.getColumnModel().getColumn(0).setPreferredWidth(100);
		table.getColumnModel().getColumn(1).setPreferredWidth(80);
		table.getColumnModel().getColumn(2).setPreferredWidth(80);
		table.getColumnModel().getColumn(3).setPreferredWidth(80);

		setTableColumnsRenderer();

		// add additional listener
		KeyListener[] ls = getListeners(KeyListener.class);
		// Forwards the frame's first KeyListener to the table so keys still reach it while the
		// table has focus. This requires at least one KeyListener to be registered when the
		// constructor runs.
		table.addKeyListener(ls[0]);

		aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();

		String className = getClass().getName();
		// Passes the simple class name: the text after the last dot, so the full name yields
		// "URF04_1_33".
		statusBar.setFrame(className.substring(className.lastIndexOf(".") + 1));
		statusBar.registerJTable(table);

		// Only prepares the display here. The query itself is started later from nyito, once the
		// window is open.
		startLoad();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		statusBar = new JdvStatusBarPanel();
		panel = new JdvPanel();
		gombPanel = new JdvPanel();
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
		labelOrsz2 = new JdvLabel();
		labelOrsz3 = new JdvLabel();
		datumPanel = new JdvPanel();
		jLabel1 = new JLabel();
		napiDatum = new JdvDatePanel();

		setTitle("Adattisztításra kijelölt tételek száma a TAJ nyilvántartásban");
		// nyito passes this name to kozos.isStartOk, and the print and Excel files are created
		// with it.
		setName("URF04_1_33");
		// Defers the query until the window is actually shown.
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowOpened(java.awt.event.WindowEvent evt)
			{
				nyito(evt);
			}
		});

		statusBar.setName("statusBar");
		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

		panel.setLayout(new java.awt.BorderLayout());

		excelButton.setMnemonic('l');
		excelButton.setText("Áttöltés Excel-be ");
		excelButton.setPreferredSize(new java.awt.Dimension(140, 25));
		// actionPerformed tells the buttons apart by action command, so each button given this
		// listener needs a distinct command.
		excelButton.addActionListener(this);
		excelButton.setMnemonic('L');
		gombPanel.add(excelButton);

		nyomtatasButton.setMnemonic('N');
		nyomtatasButton.setText("Nyomtatás ");
		nyomtatasButton.setPreferredSize(new java.awt.Dimension(100, 25));
		nyomtatasButton.addActionListener(this);
		nyomtatasButton.setMnemonic('N');
		gombPanel.add(nyomtatasButton);

		gombPanel.add(buttonVissza);

		buttonKilep.addActionListener(this);
		gombPanel.add(buttonKilep);

		gombPanel.add(buttonHelp);

		panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

		// With a null layout, the three children below are placed only by setBounds, stacked at y
		// 10, 400 and 450.
		kozepPanel.setLayout(null);

		gridPanel.setPreferredSize(new java.awt.Dimension(400, 403));
		table.setModel(model);
		table.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(java.awt.event.FocusEvent evt)
			{
				tableFocusGained(evt);
			}

			public void focusLost(java.awt.event.FocusEvent evt)
			{
				tableFocusLost(evt);
			}
		});

		gridPanel.setViewportView(table);
		kozepPanel.add(gridPanel);
		gridPanel.setBounds(10, 10, 780, 380);

		// labelOrsz0 holds the caption. labelOrsz1 to labelOrsz3 receive orszag[1] to orszag[3]
		// from showOrszag.
		alsoPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 3, 5));
		alsoPanel.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
		alsoPanel.setPreferredSize(new java.awt.Dimension(392, 30));
		labelOrsz0.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		labelOrsz0.setText("Országosan: ");
		labelOrsz0.setPreferredSize(new java.awt.Dimension(210, 24));
		labelOrsz0.setFont(new Font("SansSerif", Font.BOLD, 14));
		alsoPanel.add(labelOrsz0);

		labelOrsz1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		labelOrsz1.setText(" ");
		labelOrsz1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		labelOrsz1.setPreferredSize(new java.awt.Dimension(185, 24));
		alsoPanel.add(labelOrsz1);

		labelOrsz2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		labelOrsz2.setText(" ");
		labelOrsz2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		labelOrsz2.setPreferredSize(new java.awt.Dimension(185, 24));
		alsoPanel.add(labelOrsz2);

		labelOrsz3.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		labelOrsz3.setText(" ");
		labelOrsz3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		labelOrsz3.setPreferredSize(new java.awt.Dimension(185, 24));
		alsoPanel.add(labelOrsz3);

		kozepPanel.add(alsoPanel);
		alsoPanel.setBounds(10, 400, 780, 40);

		datumPanel.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
		jLabel1.setText("Lekérdezés dátuma: ");
		jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		datumPanel.add(jLabel1);

		datumPanel.add(napiDatum);

		kozepPanel.add(datumPanel);
		datumPanel.setBounds(140, 450, 500, 40);

		panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(panel, java.awt.BorderLayout.CENTER);

	}//GEN-END:initComponents

	private void tableFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_tableFocusLost
	{//GEN-HEADEREND:event_tableFocusLost
		header0SetBackground(table.getTableHeader().getBackground());
	}//GEN-LAST:event_tableFocusLost

	private void tableFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_tableFocusGained
	{//GEN-HEADEREND:event_tableFocusGained
		header0SetBackground(table.getTableHeader().getBackground());
	}//GEN-LAST:event_tableFocusGained

	private void header0SetBackground(Color color)
	{
	}

	/**
	 * <b>nyito window event
	 */
	private void nyito(WindowEvent evt) //GEN-FIRST:event_nyito
	{
		URF04_1 dframe = (URF04_1) getParentFrame();

		// Shows today's date in a disabled panel, for display only; getSelect adds no date
		// condition.
		napiDatum.setEnabled(false);
		napiDatum.setDatum(new JdvDate(new Date()));

		// If the start check fails, no query is issued, so the table and export buttons stay
		// disabled as startLoad left them.
		if (!kozos.isStartOk(getName(), ""))
			return;

		JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
		// The results arrive through hitsLoaded, because createModel registered this frame as the
		// model's query listener.
		model.setSql(getSelect());
		model.loadHits();
	}
	//GEN-LAST:event_nyito

	/** setTableColumnsRenderer
	 * tablazat oszlopainak beallitasa
	 */
	private void setTableColumnsRenderer()
	{
		// Overrides setValue to print toString, turning null into an empty string. It is used
		// right-aligned for the three count columns; column 0 keeps the default renderer.
		DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer()
		{
			public void setValue(Object value)
			{
				setText((value == null) ? "" : value.toString());
			}
		};
		rightTableCellRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
		table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
		table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
	}

	/** createModel
	 * model letrehozasa
	 */
	private void createModel()
	{
		// These four internal names line up by position with the four display names added below.
		model.setInternalColumnNames(new String[]{"interfesz", "itp2000","epenz","onyf"});

		model.setColumnCount(MODEL_COLUMN_COUNT);
		model.addColumnName("Megye");                                       // 0
		model.addColumnName("Magyar állampolgár");                         // 1
		model.addColumnName("Külföldi állampolgár");                          // 2
		model.addColumnName("Összesen");                            // 3

		// Values are rendered through toString, and setOrszag parses that same text as a long.
		model.setAllColumnClasses(Object.class);
		// setOrszag sums over the model's getRowCount, so the totals cover only the rows the model
		// holds under these limits.
		model.setMaxRows(100);
		model.setPageSize(50);
		model.addQueryListener(this);

	}

	/** getSelect
	 * kiirando adatok lekerdezese
	 * @return String
	 */
	private String getSelect()
	{
		// The inner select keeps sor_id values from TAJ_HIB_HIBAK with hiba_hely 'SZM' and
		// hiba_statusz between '8' and '9' as a string comparison. These are joined to persons by
		// id and to MEP codes by MEP_ID, then grouped by MEP_NEV.
		StringBuffer buff = new StringBuffer(1000);
		buff.append("select kodmepek.MEP_NEV MEP_NEV");
		// decode yields 1 only when ISO_SZAMKOD equals '348'. The next line yields 1 in every
		// other case, including a null code from the outer join, so the two sums always add up to
		// count(*). Example: a group of 5 rows with three '348', one other code and one missing
		// country gives 3, 2, 5.
		buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',1,0)) MAGYAR_OSSZES");
		buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,1)) KULFOLDI_OSSZES");
		buff.append(" , count(*) MEP_OSSZES");
		buff.append(" from TAJ_KOD_MEPEK     kodmepek");
		buff.append(" ,(select /*+index taj_hib_hibak HIB_STA_I*/ sor_id ");
		buff.append(" from TAJ_HIB_HIBAK ");
		buff.append(" where hiba_hely ='SZM' ");
		buff.append(" and hiba_statusz between '8' and '9'");
		buff.append(" ) hiba");
		buff.append(" ,TAJ_SZM_SZEMELYEK szemely");
		buff.append(" ,TAJ_KOD_ORSZAGOK  orszag");
		buff.append(" where hiba.sor_id = szemely.id");
		buff.append(" and szemely.MEP_ID=kodmepek.ID");
		// The (+) outer join keeps persons with no matching country row, so they are still
		// counted.
		buff.append(" and orszag.ID(+)=szemely.ORS_ID_APOLGAR");
		buff.append(" group by kodmepek.MEP_NEV");
		return buff.toString();
	}

	private void clearFields()
	{
	}

	public void actionPerformed(ActionEvent evt)
	{
		String command = evt.getActionCommand();

		if (command.equals(excelButton.getActionCommand()))
			clickExcel();
		else if (command.equals(nyomtatasButton.getActionCommand()))
			clickNyomtatas();
		else if (command.equals(buttonKilep.getActionCommand()))
		{
			// Closes this frame first, then the parent frame when one exists.
			closeFrame();
			JdvFrame frame = (JdvFrame) getParentFrame();
			if (frame != null)
				frame.closeFrame();
		}
	}

	/**
	 * The steps run in order from open to print. The first exception skips the remaining steps and
	 * shows its message as an error.
	 */
	private void clickNyomtatas() //GEN-FIRST:event_buttonNyomtatasActionPerformed
	{
		String sor2 = "";
		PrintFile doc = new PrintFile(getName());
		try
		{
			doc.openOutputFile();

			doc.addFirstPage(getTitle(), sor2, "", getName());
			doc.addTableStart();
			doc.add(table.getQueryModel());
			// Built from orszag, which holds real totals only after hitsLoaded. The print button
			// is enabled only from that point, by gombokSetEnabled(false).
			doc.add(osszesitoSor());                    // orszagos ossz. sor

			doc.addTableStop();
			doc.closeOutputFile();

			doc.archivOutputFile();
			doc.runPrint();

		}
		catch (Exception exc)
		{
			JdvMessage.errorMsg(this, exc.getMessage());
		}
	}                     //GEN-LAST:event_buttonNyomtatasActionPerformed

	/**
	 * Writes three parts in order: a header row from fejSor1, the model rows, then the totals row.
	 */
	private void clickExcel() //GEN-FIRST:event_buttonExcelActionPerformed
	{
		String[] title0 = {"" + getTitle()};

		ExcelFile excel = new ExcelFile(getName());

		try
		{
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
	}                      //GEN-LAST:event_buttonExcelActionPerformed

	private String[] fejSor0()
	{
		String[] sor = new String[MODEL_COLUMN_COUNT];
		sor[0] = "";
		return sor;
	}

	private String[] fejSor1()
	{
		// Repeats the model's display column names so the Excel header matches the table.
		String[] sor = new String[MODEL_COLUMN_COUNT];
		sor[0] = "Megye";
		sor[1] = "Magyar állampolgár";
		sor[2] = "Külföldi állampolgár";
		sor[3] = "Összesen";
		return sor;
	}

	private String[] fejSor2()
	{
		String[] sor = new String[MODEL_COLUMN_COUNT];
		sor[0] = "";
		sor[1] = "Férfi";
		return sor;
	}

	private String[] osszesitoSor()
	{
		// Example: orszag {0, 120, 8, 128} gives {"Országosan:", "120", "8", "128"}.
		String[] sor = new String[MODEL_COLUMN_COUNT];
		sor[0] = "Országosan:";
		sor[1] = "" + orszag[1];
		sor[2] = "" + orszag[2];
		sor[3] = "" + orszag[3];
		return sor;
	}

	// orszagos ossz. sor torlese
	private void initOrszag()
	{
		// Also resets index 0, which no sum ever touches.
		for (int col = 0; col < MODEL_COLUMN_COUNT; col++)
			orszag[col] = 0L;
	}

	// orszagos ossz. sor megjelenitese
	private void showOrszag()
	{
		// labelOrsz0 is not touched, so its caption text stays.
		labelOrsz1.setText("" + orszag[1]);
		labelOrsz2.setText("" + orszag[2]);
		labelOrsz3.setText("" + orszag[3]);

	}

	/**
	 * <b>
	 * megjelenitesi adatok beallitasa
	 */
	private void startLoad()
	{
		// orszagos osszesito torlese
		initOrszag();
		// Right after the reset, the three total labels read "0" until a load completes.
		showOrszag();

		// gombok setEnabled beallitasa, NEM module, NEM rekord
		gombokSetEnabled(true);

		// table setEnabled beallitasa
		table.setEnabled(false);

		// hitsLoaded clears this message when the query returns.
		JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
	}

	/**
	 * <b>JdvQueryListener
	 * a hits beolvasasa utan
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		// Cleared first so the message disappears on both the empty and the non-empty result
		// paths.
		JdvMessage.clearMessage();

		// updateljuk a parametertablat is
		kozos.updateParameterErtek(null);

		// Reacts only to events from this frame's own model.
		if ((JdvQueryTableModel) e.getSource() == model)
		{
			// With no rows, error 1066 is shown and the table and export buttons stay disabled.
			if (model.getRowCount() == 0)
				JdvMessage.errorMsg(this, 1066);
			else
			{
				// orszagos sor beallitasa
				setOrszag();
				showOrszag();

				// gombok setEnabled beallitasa, modul SOROKBAN
				gombokSetEnabled(false);

				// table setEnabled beallitasa
				table.setEnabled(true);
				// Moves focus to the table, which also triggers the focus handlers on the table
				// header.
				table.requestFocus();

				napiDatum.setEnabled(false);

			}
		}
	}

	/**
	 * <b>gombok setEnabled beallitasa
	 */
	private void gombokSetEnabled(boolean true_false)
	{
		// The parameter is inverted: true disables both export buttons and false enables them.
		// startLoad passes true and hitsLoaded passes false.
		excelButton.setEnabled(!true_false);
		nyomtatasButton.setEnabled(!true_false);

	}


	/**
	 * Resets orszag, then adds every cell of columns 1 to 3 into it. Example: rows (…, 3, 2, 5)
	 * and (…, 4, 0, 4) give {0, 7, 2, 9}.
	 */
	private void setOrszag()
	{
		JdvQueryTableModel lista = table.getQueryModel();

		initOrszag();
		int row_count = lista.getRowCount();

		// Each count cell must hold non-null integer text. Otherwise parsing throws, and
		// hitsLoaded stops before showOrszag and before the buttons are enabled.
		for (int row = 0; row < row_count; row++)
			for (int col = 1; col < MODEL_COLUMN_COUNT; col++)
				orszag[col] += (new Long(lista.getValueAt(row, col).toString())).longValue();
	}

// panel, layout es komponensek valtozoi **************************************

	//GEN-BEGIN:variables
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
	private pelrerio.jdvt.gui.JdvPanel panel;
	private pelrerio.jdvt.gui.JdvPanel gombPanel;
	private pelrerio.jdvt.gui.JdvButton excelButton;
	private pelrerio.jdvt.gui.JdvButton nyomtatasButton;
	private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;
	private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
	private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
	private pelrerio.jdvt.gui.JdvPanel kozepPanel;
	private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
	private pelrerio.jdvt.gui.JdvTable table;
	private pelrerio.jdvt.gui.JdvPanel alsoPanel;
	private pelrerio.jdvt.gui.JdvLabel labelOrsz0;
	private pelrerio.jdvt.gui.JdvLabel labelOrsz1;
	private pelrerio.jdvt.gui.JdvLabel labelOrsz2;
	private pelrerio.jdvt.gui.JdvLabel labelOrsz3;
	private pelrerio.jdvt.gui.JdvPanel datumPanel;
	private javax.swing.JLabel jLabel1;
	private pelrerio.jdvt.gui.JdvDatePanel napiDatum;
	// End of variables declaration//GEN-END:variables

}

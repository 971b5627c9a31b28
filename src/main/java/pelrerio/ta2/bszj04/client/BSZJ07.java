/*
 * Builds a frame that lists reporting employers for the code chosen in the combo box (matched
 * against megyekod) whose kifiz_hely value is not 1 and who have at least 100 distinct TAJ numbers
 * with open entitlements. The user can export the list to Excel or print it. The constructor
 * prepares the query model, lays out the form, sizes the columns, sets the buttons and loads the
 * combo box, in that order. The list button builds the SQL from the combo selection and starts a
 * load on the model; this frame, registered as its query listener, reacts in hitsLoaded by
 * switching the buttons. gombokSetEnabled and hivasiMod together decide which controls are active.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.statisztika.client.ExcelFile;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import org.apache.log4j.Category;

/**
 * A kifizet? hellyel nem rendelkez? munk?ltat?k<br>
 */
public class BSZJ07 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener
{
	/**
	 * Used only to record failures while initialising the combo box.
	 */
	private static final Category log = Category.getInstance(BSZJ07.class);

	/**
	 *  Modell objektum
	 */
	private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

	/**
	 *Konstans az oszlopok sz?m?ra
	 */
	private static final int MODEL_COLUMN_COUNT = 4;
  /**
	 * Konstans az oszlopok fejv?rs?ra
   */
	private static final String[] modelHeaderNames =
	{
		"Nyilv. sz\u00e1m", "Foglalkoztatottak sz\u00e1ma", "Foglalkoztat\u00f3 neve", "Foglalkoztat\u00f3 c\u00edme"
	};
	/**
	 *  Tartalmazza a h?v?si m?d<br>
	 *  <br>"" - kif?zet? hely<br>
	 *   "1" - k?zponti kezel?s<br>
	 */
	private String hivasiMod = "";

	private JdvButtonKilep buttonKilep;
	private JdvTable table;
	private JdvButton excelButton;
	private JdvStatusBarPanel statusBar;
	private JdvPanel panel;
	private JdvPanel gombPanel;
	private JdvPanel felsoPanel;
	private JdvPanel kozepPanel;
	private JdvButton nyomtatasButton;
	/**
	 * The id of its selected row becomes the megyekod filter in getSelect; its entries are loaded
	 * from TAJ_KOD_MEPEK in initMepComboBox.
	 */
	private JdvQueryComboBox mepComboBox;
	private JdvScrollPane gridPanel;
	private JdvButtonHelp buttonHelp;
	private JdvButton listakeszitesButton;

	/**
	 *  Constructor
   */
	public BSZJ07()
	{
		// Model l?trehoz?sa
		createModel();
		// Form felépítése
		initComponents();
		// Must follow initComponents, which binds the model to the table, and createModel, which
		// sets the four columns, so that column indexes 0 to 3 exist.
		setTableColumnsPreferredWidth();
		statusBar.setFrame(getName());
		statusBar.registerJTable(table);
		// Initial state: the list button is on and Excel and print are off; the combo is on only
		// when hivasiMod is "1", so the default "" leaves it disabled.
		gombokSetEnabled(true);
		// MEP kod inicializ?l?sa
		initMepComboBox();
	}

	/**
	 *  This method is called from within the constructor to
	 *  initialize the form.
	 */
	private void initComponents() //GEN-BEGIN:initComponents
	{
		panel = new JdvPanel();
		kozepPanel = new JdvPanel();
		felsoPanel = new JdvPanel();
		mepComboBox = new JdvQueryComboBox();
		gridPanel = new JdvScrollPane();
		table = new JdvTable();
		gombPanel = new JdvPanel();
		listakeszitesButton = new JdvButton();
		excelButton = new JdvButton();
		nyomtatasButton = new JdvButton();
		buttonKilep = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		statusBar = new JdvStatusBarPanel();

		setTitle("Kifizet\u0151 hellyel nem rendelkez\u0151 foglalkoztat\u00f3k");
		setName("BSZJ07");
		panel.setLayout(new java.awt.BorderLayout());

		// kozepPanel and felsoPanel use absolute positioning, so every child needs the setBounds
		// call that follows it.
		kozepPanel.setLayout(null);

		felsoPanel.setLayout(null);

		felsoPanel.add(mepComboBox);
		mepComboBox.setBounds(250, 10, 270, 25);

		kozepPanel.add(felsoPanel);
		felsoPanel.setBounds(10, 5, 780, 50);

		gridPanel.setPreferredSize(new Dimension(400, 403));
		table.setModel(model);
		// Keeps the widths from setTableColumnsPreferredWidth; their 1280 pixels exceed the
		// 780-pixel grid, so the table scrolls sideways.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		gridPanel.setViewportView(table);

		kozepPanel.add(gridPanel);
		gridPanel.setBounds(10, 60, 780, 420);

		panel.add(kozepPanel, BorderLayout.CENTER);

		listakeszitesButton.setMnemonic('S');
		listakeszitesButton.setText("Lista k\u00e9sz\u00edt\u00e9s");
		listakeszitesButton.setPreferredSize(new Dimension(130, 25));
		listakeszitesButton.addActionListener(this);

		gombPanel.add(listakeszitesButton);

		excelButton.setMnemonic('l');
		excelButton.setText("\u00c1tt\u00f6lt\u00e9s Excel-be ");
		excelButton.setPreferredSize(new Dimension(140, 25));
		excelButton.addActionListener(this);

		gombPanel.add(excelButton);

		nyomtatasButton.setMnemonic('N');
		nyomtatasButton.setText("Nyomtat\u00e1s ");
		nyomtatasButton.setPreferredSize(new Dimension(100, 25));
		nyomtatasButton.addActionListener(this);

		gombPanel.add(nyomtatasButton);

		gombPanel.add(buttonKilep);

		gombPanel.add(buttonHelp);

		panel.add(gombPanel, BorderLayout.SOUTH);

		getContentPane().add(panel, BorderLayout.CENTER);

		statusBar.setName("statusBar");
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		pack();

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Replaces the packed size with a fixed 800x600 frame centred on screen; on a 1920x1080
		// screen the location is (560, 240).
		setSize(new Dimension(800, 600));
		setLocation((screenSize.width-800)/2, (screenSize.height-600)/2);
	}//GEN-END:initComponents



	/**
	 * Oszlopok szelessegenek beallitasa
	 */
	private void setTableColumnsPreferredWidth()
	{
		table.getColumnModel().getColumn(0).setPreferredWidth(130);
		table.getColumnModel().getColumn(1).setPreferredWidth(180);
		table.getColumnModel().getColumn(2).setPreferredWidth(520);
		table.getColumnModel().getColumn(3).setPreferredWidth(450);
	}

	/**
	 *  Modell l?trehoz?sa
	 */
	private void createModel()
	{
		// oszlopnevek gener?l?s
		model.setInternalColumnNames( new String[]
			{
				"FOGL", "ALKALMAZOTTAK_SZAMA", "FOGL_NEVE", "FOGL_CIME"
			}
		);
		// The count and the headers added next must match the four internal names and the four
		// columns selected in getSelect.
		model.setColumnCount( MODEL_COLUMN_COUNT);
		for( int i=0; i< modelHeaderNames.length; i++)
		{
			model.addColumnName( modelHeaderNames[i] );
		}
		model.setAllColumnClasses(Object.class);
		model.setMaxRows(2000);
		model.setPageSize(1000);
		// Registers this frame so that hitsLoaded runs after each loadHits.
		model.addQueryListener(this);
	}

	/**
	 *  Select utas?t?s ?ssze?ll?t?s
	 *
	 * @return    A select utas?t?s
	 */
	private String getSelect()
	{

		// The innermost select groups by employer and taj_szam, so each TAJ number counts once per
		// employer. The middle select counts those rows into SZAM and attaches kifiz_hely. The
		// outer select keeps employers whose kif is not 1 and whose SZAM is at least 100. For
		// example, 150 open entitlements held by 120 distinct TAJ numbers give SZAM 120, which is
		// listed if kif is 0.
		StringBuffer buff=new StringBuffer();

		buff.append(" select BEJELENTO_FOGLALKOZTATO,");
		buff.append(" SZAM,");
		buff.append(" bszj_tools.FGL_NEV(BEJELENTO_FOGLALKOZTATO), ");
		buff.append(" bszj_tools.FGL_CIM(BEJELENTO_FOGLALKOZTATO)");
		buff.append(" from (SELECT COUNT(*) AS SZAM,");
		buff.append(" BEJELENTO_FOGLALKOZTATO,");
		buff.append(" kifiz_hely(BEJELENTO_FOGLALKOZTATO) as kif");
		buff.append(" FROM");
		buff.append(" (select a.BEJELENTO_FOGLALKOZTATO, b.taj_szam,");
		buff.append(" kifiz_hely(a.BEJELENTO_FOGLALKOZTATO) as kif");
		buff.append(" from taj_bsj_iktatasok a, taj_bsj_tetelek c, taj_bsj_jogviszonyok b");
		buff.append(" where a.megyekod = '"+mepComboBox.getSelectedRow().getId()+"' and a.BEJELENTO_FOGLALKOZTATO is not null");
		buff.append(" and a.id = c.ikt_id");
		buff.append(" and c.id = b.INDITO_BJT_ID");
		// Only entitlements without an end date are counted.
		buff.append(" and b.JOGOSULTSAG_VEGE_DATUM is null");
		buff.append(" group by a.bejelento_foglalkoztato, b.taj_szam)");
		buff.append(" GROUP BY BEJELENTO_FOGLALKOZTATO)");
		// Under SQL comparison rules a null kif also fails this test, so such employers are left
		// out.
		buff.append(" where kif <> 1 ");
		buff.append(" and szam >= 100");

		return buff.toString();

	}

	@Override
	public void actionPerformed( ActionEvent evt )
	{
		// kis defeinici? a m?veletek
		String command = evt.getActionCommand();
		//
		// T Á B L Á Z A T  EXCEL-BEN
		//
		if( command.equals( excelButton.getActionCommand() ) )
		{
			clickExcel();
		}
		//
		// N Y O M T A T Á S
		//
		else if( command.equals( nyomtatasButton.getActionCommand() ) )
		{
			clickNyomtatas();
		}
		//
		// L I S T A    K É S Z Í T É S E
		//
		else if( command.equals( listakeszitesButton.getActionCommand() ) )
		{
			clickListaKeszites();
		}

	}

	/**
	 * A lista k?sz?t?s?nek ind?t?sa
	 */
	private void clickListaKeszites()
	{
		// Loads only after the user confirms the warning that the list takes a while; answering no
		// leaves everything unchanged.
		if(JdvMessage.yesNo(this, "A lista k\u00e9sz\u00edt\u00e9se hosszabb id\u0151t vesz ig\u00e9nybe! \nBiztosan indulhat a lista k\u00e9sz\u00edt\u00e9s?"))
		{
			startLoad();
		}
		else
		{
			return;
		}		
	}

	/**
	 *  N y o m t a t á s
	 */
	private void clickNyomtatas()
	{
		PrintFile doc = new PrintFile(getName());

		// Steps run in order: open, title page, table, close, archive, print. An exception stops
		// the chain and shows its message, so a file that fails to close is neither archived nor
		// printed.
		try
		{
			//fájl megnyitása
			doc.openOutputFile();

			doc.addFirstPage(getTitle(), "", "", getName());
			doc.addTableStart();
			doc.add(table.getQueryModel());
			doc.addTableStop();
			doc.closeOutputFile();
			doc.archivOutputFile();
			doc.runPrint();

		}
		catch(Exception exc)
		{
			JdvMessage.errorMsg(this, exc.getMessage());
		}
	}

	/**
	 *  T á b l á z a t  A d a t a i n a k  kimásolása Excel - b e
	 */
	private void clickExcel()
	{
		ExcelFile excel = new ExcelFile(getName());

		try
		{
            // Writes the title, then the header row, then the loaded rows; an exception skips the
            // remaining steps, including runExcel, and shows its message.
            excel.openOutputFile();
			excel.add(getTitle());
			excel.add(fejSor1());
			//	 táblázat hozzáadása a fájlhoz
			excel.add(table.getQueryModel());
			excel.closeOutputFile();
			excel.runExcel();
		}
		catch(Exception exc)
		{
			JdvMessage.errorMsg(this, exc.getMessage());
		}
	}

	/**
	 *  1.számu fejsor
	 *
	 * @return  az oszlopfejlécek
	 */
	private String[] fejSor1()
	{
		// Returns the shared header array itself, not a copy.
		return(modelHeaderNames);
	}

	/**
	 *  A t?bl?zat bet?lt?s?nek ind?t?sa
	 */
	private void startLoad()
	{
		// Keeps the list button on and export off, and disables the table until hitsLoaded decides
		// the outcome.
		gombokSetEnabled(true);
		table.setEnabled(false);
		JdvMessage.showMessage(this, "Lista k\u00e9sz\u00edt\u00e9se folyamatban van...");
		model.setSql(getSelect());
		// Results arrive through hitsLoaded via the listener registered in createModel.
		model.loadHits();
	}

	/**
	 *  Ha lefutott a start load, akkor a rekordok bet?lt?s?vel foglalkozik
	 *
	 * @param  e  kiv?lt? esem?ny
	 */
	@Override
	public void hitsLoaded( JdvQueryEvent e )
	{
		JdvMessage.clearMessage();
		// Acts only on events from this frame's own model.
		if( ((JdvQueryTableModel) e.getSource()) == model )
		{
			if( model.getRowCount() == 0 )
			{
				// On an empty result the table stays disabled from startLoad, and the list button
				// stays on for another try.
				JdvMessage.errorMsg(this, "Nincs adat!");
			}
			else
			{
				// After a non-empty load the list button and combo turn off, and Excel and print
				// turn on.
				gombokSetEnabled(false);
				table.setEnabled(true);
				table.requestFocus();
			}
		}
	}

	/**
	 *  Kezdoerteket ad az MEP kod combobox-nak, illetve a fomenubol meghivaskor
	 *  az MEP kodot a JdvClientSystem-bol kiolvassa.
	 */
	private void initMepComboBox()
	{
		mepComboBox.setSql(
			"select MEPKOD||', '||MEP_NEV, MEPKOD from TAJ_KOD_MEPEK order by MEP_NEV");

		try
		{
			mepComboBox.loadHits();
			// Preselects the current user's MEP code; a failure in loading or selecting is only
			// logged and leaves the combo as it is.
			mepComboBox.setSelectedItemById(
				JdvClientSystem.getAktualisFelhasznalo().getMepKod());
		}
		catch(Exception e)
		{
			log.error("initMepComboBox: " + e.toString());
		}
	}

	/**
	 *  Meghat?rozza, hogy a combobox szerkeszthetose,
	 */
	private boolean isMepComboBoxEnabled()
	{
		// Only the exact value "1" enables the combo; the default "" and any other value do not.
		return hivasiMod.equals("1");
	}

	/**
	 *  Be?ll?tja a h?v?si m?dot.
	 */
	public void setHivasiMod( String hivasiMod )
	{
		this.hivasiMod = hivasiMod;
		if(isMepComboBoxEnabled())
		{
			mepComboBox.setEnabled(true);
		}
		else
		{
			// Outside mode "1" the selection is reset to the current user's MEP code, so the list
			// is built for that code.
			mepComboBox.setEnabled(false);
			mepComboBox.setSelectedItemById(
				JdvClientSystem.getAktualisFelhasznalo().getMepKod());
		}
	}

	/**
	 *  Visszaadja a h?v?si m?dot
	 */
	public String getHivasiMod()
	{
		return hivasiMod;
	}

	/**
	 *  A gombokat be- illetve kikapcsolja
	 */
	private void gombokSetEnabled(boolean true_false)
	{
		listakeszitesButton.setEnabled(true_false);
		// The combo is enabled only when the flag is true and hivasiMod is "1"; Excel and print
		// take the opposite of the flag.
		mepComboBox.setEnabled(true_false && isMepComboBoxEnabled());
		excelButton.setEnabled(!true_false);
		nyomtatasButton.setEnabled(!true_false);
	}
}

/*
 * A Swing frame lists items waiting for processing in a grid with a mark column, lets the user
 * toggle marks, and sends the IDs of marked rows to a batch run. A second button starts a
 * server-side transfer for the current user and then refreshes the waiting-item count shown above
 * the grid. startLoad disables the table, sets the SQL and asks the model to load. hitsLoaded,
 * called back because this frame is the model's query listener, clears the message and re-enables
 * the grid only when rows came back. Both action paths disable Indít during the call and reload
 * the grid only on success.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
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
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ADM06_5 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener
{
	private static final Category log = Category.getInstance(ADM06_5.class);
	
	private BatchClient batch = new BatchClient();
	
	private ADM06_5BfClient adm06_5Bf = new ADM06_5BfClient();

	/**
	 * Eloallitando interface, OCR-es elofeldolgozas indito es visszajelzo.
	 */
	public ADM06_5()
	{
		// createModel must run before initComponents, which installs the model on the table, and
		// it registers this frame as query listener before startLoad runs.
		createModel();
		initComponents();
		// Copies the frame's first key listener onto the table so keys typed while the grid has
		// focus reach the same handler; the array is indexed without a check, so at least one
		// listener must already be registered on the frame.
		KeyListener[] ls = getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);
		statusBar.registerJTable(table);
		// Runs after initComponents because the columns exist only once the model is on the table.
		setTablePreferredWidth();
		
		// If the count call fails, an error dialog is shown and the field displays 0 (see
		// getCountMigTetelek).
		countMigTetelekTextField.setText(Integer.toString(getCountMigTetelek()));
		
		// The load starts last, so hitsLoaded finds every component already built.
		startLoad();
	}

	/**
	 * Lefoglal, pozicional.
	 */
	private void initComponents()
	{
		panel = new JdvPanel();
		kozepPanel = new JdvPanel();
		felsoPanel = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		countMigTetelekTextField = new JdvTextField();
		buttonAttoltes = new JdvButton();
		jSeparator1 = new JSeparator();
		jdvLabel2 = new JdvLabel();
		gridPanel = new JdvScrollPane();
		table = new JdvTable();
		gombPanel = new JdvPanel();
		buttonIndit = new JdvButton();
		buttonKijelol = new JdvButton();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		statusBar = new JdvStatusBarPanel();

		setTitle("OCR-es adatok betöltés indítása");
		setName("ADM06_5");
		panel.setLayout(new BorderLayout());

		kozepPanel.setLayout(new BorderLayout());

		felsoPanel.setLayout(new AbsoluteLayout());
		// The height of 145 leaves room for the label row at y 20, the button at y 50, the
		// separator at y 100 and the caption at y 120.
		felsoPanel.setPreferredSize(new Dimension(800, 145));
		jdvLabel1.setText("Munkaállományban várakozó tételek:");
		felsoPanel.add(jdvLabel1, new AbsoluteConstraints(220, 20, -1, -1));
		countMigTetelekTextField.setHorizontalAlignment(JTextField.RIGHT);
		countMigTetelekTextField.setEnabled(false);
		felsoPanel.add(countMigTetelekTextField, new AbsoluteConstraints(460, 20, 100, -1));
		buttonAttoltes.setMnemonic('t');
		buttonAttoltes.setText("Áttöltés");
		buttonAttoltes.addActionListener(this);
		felsoPanel.add(buttonAttoltes, new AbsoluteConstraints(460, 50, 100, -1));
		felsoPanel.add(jSeparator1, new AbsoluteConstraints(0, 100, 800, -1));
		jdvLabel2.setText("Feldolgozásra váró tételek");
		jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
		felsoPanel.add(jdvLabel2, new AbsoluteConstraints(15, 120, -1, -1));
		kozepPanel.add(felsoPanel, BorderLayout.NORTH);
		gridPanel.setPreferredSize(new Dimension(800, 300));
		table.setModel(model);
		gridPanel.setViewportView(table);
		kozepPanel.add(gridPanel, BorderLayout.CENTER);
		panel.add(kozepPanel, BorderLayout.CENTER);

		gombPanel.setPreferredSize(new Dimension(800, 45));
		buttonIndit.setMnemonic('I');
		buttonIndit.setText("Indít");
		buttonIndit.setPreferredSize(new Dimension(80, 25));
		buttonIndit.addActionListener(this);
		gombPanel.add(buttonIndit);
		buttonKijelol.setMnemonic('l');
		buttonKijelol.setText("Kijelöl");
		buttonKijelol.setPreferredSize(new Dimension(80, 25));
		// Kijelöl stays disabled until hitsLoaded finds at least one row.
		buttonKijelol.setEnabled(false);
		buttonKijelol.addActionListener(this);
		gombPanel.add(buttonKijelol);
		gombPanel.add(buttonVissza);
		gombPanel.add(buttonKilep);
		gombPanel.add(buttonHelp);
		panel.add(gombPanel, BorderLayout.SOUTH);
		getContentPane().add(panel, BorderLayout.CENTER);

		statusBar.setName("statusBar");
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		pack();

		// Centres the fixed 800x600 frame after pack, so this size replaces the packed one; for
		// example, on a 1920x1080 screen the corner lands at (560, 240).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(new Dimension(800, 600));
		this.setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
	}
	
	private void setTablePreferredWidth()
	{
		// Only three columns are visible, in the order given to addColumnName, so index 2 is the
		// narrow mark column.
		table.getColumnModel().getColumn(0).setPreferredWidth(300);
		table.getColumnModel().getColumn(1).setPreferredWidth(400);
		table.getColumnModel().getColumn(2).setPreferredWidth(50);
	}

	private JdvButton buttonAttoltes;
	private JdvButton buttonIndit;
	private JdvButton buttonKijelol;
	private JdvButtonHelp buttonHelp;
	private JdvButtonKilep buttonKilep;
	private JdvButtonVissza buttonVissza;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel2;
	private JdvPanel gombPanel;
	private JdvPanel kozepPanel;
	private JdvPanel felsoPanel;
	private JdvPanel panel;
	private JdvScrollPane gridPanel;
	private JdvStatusBarPanel statusBar;
	private JdvTable table; // Grid
	private JdvTextField countMigTetelekTextField;
	private JSeparator jSeparator1;

	// Model
	private MyQueryTableModel model = new MyQueryTableModel(
			new JdvQueryClient());

	/**
	 * Inicializalja a gridet.
	 */
	private void createModel()
	{
		// Maps query columns by their SQL alias; with a column count of 3, ID has no visible
		// column but stays readable by name through getValueAt and getRow.
		model
				.setInternalColumnNames(new String[]
				{
						"IKTATO",
						"BEJEL_NEV",
						"KIJELOL_BOO",
						"ID"
				});

		model.setColumnCount(3);
		model.addColumnName("Iktatószám");
		model.addColumnName("Bejelentő név");
		model.addColumnName("Kijelöl");
		model.setAllColumnClasses(Object.class);
		// Column 2 is the only Boolean column, so isCellEditable makes it the only editable one.
		model.setColumnClass(2, Boolean.class);
		model.setMaxRows(5000);
		model.setPageSize(1000);
		// Registers this frame so that hitsLoaded runs when a load finishes.
		model.addQueryListener(this);
	}

	/**
	 * A grid listener-je lekerdezi a grid elemeit.
	 */
	private void startLoad()
	{
		// The message stays up until hitsLoaded clears it.
		JdvMessage.showMessage(this, "Adatok letöltése folyamatban van ...");

		StringBuffer buff = new StringBuffer();
		buff
				.append("select bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datumk) IKTATO");
		buff.append(", bejelento_nev||' '||bejelento_utonev BEJEL_NEV");
		// The same constant is selected for every row, so all rows start with the same mark value.
		buff.append(", to_char('I') KIJELOL_BOO");
		buff.append(", ID");
		buff.append(" from TAJ_BSJ_BEDOLGOZANDO_IKTATASOK");
		// Rows are filtered on a fixed status code and form code; "order by 1" sorts by the
		// computed first column.
		buff.append(" where IKTATAS_STATUSZ = 25");
		buff.append(" and JELENTES_FORMA = 'O'");
		buff.append(" order by 1");

		table.getQueryModel().setSql(buff.toString());

		// Only hitsLoaded enables the table again, and only when rows exist, so an empty result
		// leaves the grid disabled.
		table.setEnabled(false);

		table.getQueryModel().loadHits();
	}

	/**
	 * A betoltes vegen engedelyezi a gridet es a kijelolo gombot.
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		JdvMessage.clearMessage();

		// Events from any other model are ignored; the cast is used only for the reference
		// comparison.
		if((JdvQueryTableModel)e.getSource() == table.getQueryModel())
		{
			if(table.getQueryModel().getRowCount() == 0)
			{
				buttonKijelol.setEnabled(false);
			}
			else
			{
				buttonKijelol.setEnabled(true);

				table.setEnabled(true);
				table.requestFocus();
				// Selecting the first row gives Kijelöl a row to toggle right away.
				table.setRowSelectionInterval(0, 0);
			}
		}
	}

	public void actionPerformed(ActionEvent evt)
	{
		String command = evt.getActionCommand();

		// Buttons are told apart by their action command, so the three handled buttons must each
		// carry a distinct command.
		if(command.equals(buttonIndit.getActionCommand()))
		{
			clickIndit();
		}
		else
			if(command.equals(buttonKijelol.getActionCommand()))
			{
				// Flips the mark of the selected row; for example, TRUE becomes FALSE.
				int rowIndex = table.getSelectedRow();
				Boolean selected = (Boolean)model.getValueAt(rowIndex, "KIJELOL_BOO");
				model.setValueAt(new Boolean(!selected.booleanValue()), rowIndex, "KIJELOL_BOO");
			}
			else
				if(command.equals(buttonAttoltes.getActionCommand()))
				{
					clickAttoltes();
				}
	}

	private void clickIndit()
	{
		// The confirmation comes before the mark check, so a user who answers yes may then be told
		// there is nothing to process.
		if(!JdvMessage.yesNo(this, 
				"Indulhat a feldolgozás ?"))
		{
			return;
		}

		if(!model.hasSelected())
		{
			JdvMessage.infoMsg(this, "Nincs bedolgozandó iktatószám!");
			return;
		}

		// While the call runs, Indít stays disabled; it is enabled again after both success and
		// JdvBfException.
		buttonIndit.setEnabled(false);

		JdvMessage.showMessage(this, "       A feldolgozás folyamatban van...       ");

		try
		{
			batch.runMasRendszer(model.getSelectedIdList());

			JdvMessage.clearMessage();

			// Reloading happens only on success; after a failure the grid keeps the user's marks.
			startLoad(); //Frissiti a még nem bedolgozott tételek adatait.
		}
		catch(JdvBfException jbe)
		{
			JdvMessage.clearMessage();
			
			JdvMessage.errorMsg(this, jbe.toString()); 
		}

		buttonIndit.setEnabled(true);
	}

	private void clickAttoltes()
	{
		if(!JdvMessage.yesNo(this, 
				"Indulhat az áttöltés ?"))
		{
			return;
		}

		// Indít, not Áttöltés, is the button disabled during the transfer.
		buttonIndit.setEnabled(false);

		JdvMessage.showMessage(this, "       Az áttöltés folyamatban van...       ");

		try
		{
			// The returned int is ignored; any Exception, not only JdvBfException, ends in an
			// error dialog.
			adm06_5Bf.runOcrAttoltes(JdvClientSystem.getAktualisFelhasznalo().getId());
			
			// The count is refreshed before the grid reload, so both show the state after the
			// transfer.
			countMigTetelekTextField.setText(Integer.toString(getCountMigTetelek()));
			
			JdvMessage.clearMessage();

			startLoad(); //Frissiti az átadott tételek adatait.
		}
		catch(Exception exc)
		{
			JdvMessage.clearMessage();
			
			JdvMessage.errorMsg(this, exc.toString());
		}

		buttonIndit.setEnabled(true);
	}
	
	private int getCountMigTetelek()
	{
		int count = 0;
		
		try
		{
			// On failure an error dialog is shown and 0 is returned, so a 0 can mean either no
			// items or a failed call.
			count = adm06_5Bf.getCountMigTetelek();
		}
		catch(Exception exc)
		{
			JdvMessage.errorMsg(this, exc.toString());
		}
		
		return count;
	}

	/**
	 * A gridmodell.
	 */
	private class MyQueryTableModel extends JdvQueryTableModel
	{
		public MyQueryTableModel()
		{
			super();
		}

		public MyQueryTableModel(JdvQueryClient client)
		{
			super(client);
		}

		/**
		 * Csak a jelolo mezo szerkesztheto.
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			// Editability is decided by column class, so only the Boolean mark column can be
			// edited.
			return getColumnClass(columnIndex) == Boolean.class;
		}

		/**
		 * Van-e kijelolt sor.
		 */
		public boolean hasSelected()
		{
			int rowCount = getRowCount();

			// Returns false early when the mark column is unknown or the grid is empty.
			boolean found = columnIndexOf("KIJELOL_BOO") > -1 && rowCount > 0;

			if(!found)
			{
				return false;
			}

			found = false;

			// Stops at the first marked row; for example, with marks F, T, F the loop ends after i
			// = 1.
			for(int i = 0; !found && i < rowCount; i++)
			{
				found = ((Boolean)getValueAt(i, "KIJELOL_BOO")).booleanValue();
			}

			return found;
		}

		/**
		 * Visszaadja a kijelolt sorok ID-jat.
		 */
		public Vector getSelectedIdList()
		{
			// The Vector keeps grid order and is empty when nothing is marked.
			Vector list =  new Vector();

			int rowCount = getRowCount();
			JdvQueryRow row;
			Boolean selected;

			for(int i = 0; i < rowCount; i++)
			{
				row = getRow(i);

				selected = (Boolean)row.getValue("KIJELOL_BOO");

				if(selected.booleanValue())
				{
					// ID is read from the row object by name, although it has no visible column.
					list.add(row.getValue("ID"));
				}
			}

			return list;
		}
	}
}

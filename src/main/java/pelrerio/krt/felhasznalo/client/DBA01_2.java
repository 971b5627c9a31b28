/*
 * Lists users whose ban date is set and whose user name contains no '@', lets the operator mark
 * rows to lift the ban, and sends each marked row to the server on save. The constructor
 * configures the FeloldasTableModel, builds the Swing components and then loads the query, and
 * hitsLoaded reacts once rows arrive. The Boolean in the feloldva_boo column is the shared state:
 * felold toggles it for the selected row, rogzit reads it for every row to pick which users to
 * send, and closeFrameAccepting reads it to warn about unsaved marks.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class DBA01_2 extends KrtMenuModulFrame implements JdvQueryListener,
		ListSelectionListener,
		ActionListener
{
	private static final Category log = 
		Category.getInstance(DBA01_2.class);
 

	/**
	 * Selects eight columns in the same order as the internal column names set in the constructor;
	 * feloldva_boo is the constant 'N' for every row, and modosito and modositas_ido are kept so
	 * rogzit can send them as the previous values.
	 */
	private final String dataSelect =
		"select f.usernev,f." +
			"VEZETEK_NEVE ||' '||f.UTO_NEVE as felhasznalo,f.KITILTAS_DATUM, "+
			"f.ERV_KEZD_DATUM, f.ERV_VEGE_DATUM , to_char( 'N') as feloldva_boo "+
			",f.MODOSITO, f.MODOSITAS_IDO from KRT_FELHASZNALOK f "+
			"where f.KITILTAS_DATUM is not null and usernev not like '%@%'";

	private FeloldasTableModel adatModel =
		new FeloldasTableModel();

	/**
	 * Read once when the frame is built, and sent as the modifier of every ban lift made in
	 * rogzit.
	 */
	private final JdvNumber aktualisFelhasznalo =
		JdvClientSystem.getAktualisFelhasznalo().getId();

	public DBA01_2()
	{
		// Index 5 is feloldva_boo in the internal names below; the model allows editing only this
		// column, and felold writes through it.
		adatModel.setFeloldasColIndex(5);
		adatModel.setOwnerFrame(this);
		// Only the first six columns are shown; modosito and modositas_ido get no header but stay
		// readable by name.
		adatModel.setColumnCount(6);
		adatModel.setInternalColumnNames(new String[]{"usernev","felhasznalo","kitiltas_datum",
			"erv_kezd_datum","erv_vege_datum","feloldva_boo","modosito", "modositas_ido"});
		adatModel.addColumnName("User név");
		adatModel.addColumnName("Felhasználó");
		adatModel.addColumnName("Kitiltás időpontja");
		adatModel.addColumnName("Érv.kezdete");
		adatModel.addColumnName("Érv.vége");
		adatModel.addColumnName("Feloldás");
		adatModel.setAllColumnClasses(Object.class);
		adatModel.setColumnClass(5, Boolean.class);
		adatModel.setMaxRows(500);
		adatModel.setPageSize(50);
		adatModel.setQueryClient(new JdvQueryClient());
		adatModel.addQueryListener(this);

		// Runs after the model is configured because initComponents attaches the model to the
		// table and sizes columns 0 to 4, which needs the column count already set.
		initComponents();

		jdvStatusBarPanel.setFrame("DBA01_2");
		jdvStatusBarPanel.registerJTable(dataTable);

		// Passes the frame's first key listener on to the table; this needs at least one listener
		// already registered, since an empty array would throw here.
		KeyListener [] ls = this.getListeners(KeyListener.class);
		dataTable.addKeyListener(ls[0]);

		dataTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		adatModel.setSql(dataSelect);

		feloldButton.addActionListener(this);
		rogzitButton.addActionListener(this);

		// Loading runs last so that hitsLoaded finds the table and both buttons already created.
		adatModel.loadHits();
	}

	private void initComponents()
	{
		jdvStatusBarPanel = new JdvStatusBarPanel();
		kozepPanel = new JdvPanel();
		jdvScrollPane1 = new JdvScrollPane();
		dataTable = new JdvTable();
		jdvPanel1 = new JdvPanel();
		feloldButton = new JdvButton();
		rogzitButton = new JdvButton();
		jdvButtonKilep1 = new JdvButtonKilep();
		jdvButtonHelp1 = new JdvButtonHelp();

		setTitle("Felhasználók kitiltásának megszüntetése");
		setName("DBA01_2");
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				formWindowClosing(evt);
			}
		}
		);

		getContentPane().add(jdvStatusBarPanel, "South");

		kozepPanel.setLayout(null);

		dataTable.setModel(adatModel);
		dataTable.getColumnModel().getColumn(0).setPreferredWidth(115);
		dataTable.getColumnModel().getColumn(1).setPreferredWidth(160);
		dataTable.getColumnModel().getColumn(2).setPreferredWidth(160);
		dataTable.getColumnModel().getColumn(3).setPreferredWidth(160);
		dataTable.getColumnModel().getColumn(4).setPreferredWidth(80);
		dataTable.getSelectionModel().addListSelectionListener(this);
		jdvScrollPane1.setViewportView(dataTable);

		kozepPanel.add(jdvScrollPane1);
		jdvScrollPane1.setBounds(2, 20, 790, 460);

		feloldButton.setMnemonic(KeyEvent.VK_F);
		feloldButton.setText("Kitiltást felold");
		jdvPanel1.add(feloldButton);

		rogzitButton.setMnemonic(KeyEvent.VK_R);
		rogzitButton.setText("Rögzít");
		jdvPanel1.add(rogzitButton);

		jdvPanel1.add(jdvButtonKilep1);

		jdvPanel1.add(jdvButtonHelp1);

		kozepPanel.add(jdvPanel1);
		jdvPanel1.setBounds(0, 490, 790, 40);

		getContentPane().add(kozepPanel, "Center");

	}

	private void formWindowClosing(WindowEvent evt)
	{
		if (adatModel != null)
			adatModel.setOwnerFrame(null);
	}

	/**
	 * With rows, focuses the table and selects row 0 so felold has a current row; with none, both
	 * action buttons are disabled.
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		if (adatModel.getRowCount() != 0)
		{
			dataTable.requestFocus();
			dataTable.getSelectionModel().setSelectionInterval(0,0);
		}
		else
		{
			feloldButton.setEnabled(false);
			rogzitButton.setEnabled(false);
		}
	}

	/**
	 * Flips the mark of the selected row, e.g. false becomes true; the value is read by column
	 * name and written by feloldasColIndex, and both address column 5.
	 */
	public void felold()
	{
		Boolean tf = (Boolean)adatModel.getValueAt(getCurrentRow(), "feloldva_boo");

		adatModel.setValueAt(new Boolean(!tf.booleanValue()),getCurrentRow(),adatModel.
			getFeloldasColIndex());

		dataTable.requestFocus();
	}

    /**
     * After a yes answer, sends one request per marked row with the row's user name, the current
     * user's id, and the row's last read modifier and modification time. A failing row shows its
     * own error and the loop goes on: with rows 0 and 2 marked and row 2 changed in the meantime,
     * row 0 is saved, row 2 reports the locking message, and the success text still appears. The
     * query is then reloaded.
     */
    public void rogzit()
    {
	if(JdvMessage.yesNo(this,"Rögzíti a kitiltás feloldásokat?"))
	    {
		KitiltasFeloldasBfClient feloldClient= new KitiltasFeloldasBfClient();
		String msg=null;
		for(int i =0; i<adatModel.getRowCount(); i++)
		    {
			try
			    {
				if(((Boolean)adatModel.getValueAt(i, "feloldva_boo")).booleanValue())
				    {
				
					feloldClient.kitiltasFeloldas((String)adatModel.getValueAt(i, "usernev"),
												  aktualisFelhasznalo,
												  (JdvNumber)adatModel.getValueAt(i, "modosito"),
												  (JdvDateTime)adatModel.getValueAt(i, "modositas_ido"));
				
		msg="A felhasználó felszabadítása megtörtént.";
				    }
			    }
			catch(Exception ex)
			    { if(ex instanceof JdvBfOptimisticLockingException)
					  JdvMessage.errorMsg(this,"Már törölték vagy módosították a rekordot!");
				  else
					  JdvMessage.errorMsg(this,"Hiba a változások rögzítése közben!"+ex.toString());
			    }
		    }
	    	// msg is set only when at least one request succeeded.
	    	if(msg!=null)
		    JdvMessage.infoMsg(this,msg);
		adatModel.loadHits();
	    }
	dataTable.requestFocus();
    }

    public int getCurrentRow()
    {
	return dataTable. getSelectedRow();
    }

    public void valueChanged(ListSelectionEvent e)
    {
	if(e.getValueIsAdjusting())
	    return;
    }

    /**
     * Returns true at once when no row is marked, including on an empty table; otherwise returns
     * the user's answer to the leave-without-saving question. The loop stops at the first marked
     * row.
     */
    public boolean closeFrameAccepting()
	{
		boolean changed = false;
		for(int i=0; i < adatModel.getRowCount();i++)
		{
			changed = ((Boolean)adatModel.getValueAt(i, "feloldva_boo")).booleanValue();

			if (changed)
				break;
		}

		if (changed)
		{
			return JdvMessage.noYes(this,"Nem rögzítette a zárolás feloldásának eredményét.\r\n"+
			"Valóban ki szeretne lépni?");
		}
		else
			return true;
	}

	//ActionListener
	public void actionPerformed(ActionEvent evt)
	{
		// Dispatches by comparing the event's action command with each button's command.
		if(evt.getActionCommand().equals(feloldButton.getActionCommand()))
			felold();
		if(evt.getActionCommand().equals(rogzitButton.getActionCommand()))
			rogzit();
	}



	private JdvStatusBarPanel jdvStatusBarPanel;
	private JdvPanel kozepPanel;
	private JdvScrollPane jdvScrollPane1;
	private JdvTable dataTable;
	private JdvPanel jdvPanel1;
	private JdvButton feloldButton;
	private JdvButton rogzitButton;
	private JdvButtonKilep jdvButtonKilep1;
	private JdvButtonHelp jdvButtonHelp1;

}

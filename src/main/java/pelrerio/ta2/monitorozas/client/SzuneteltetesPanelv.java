/*
 * Shows a grid of records for one item chosen in a calling frame, loaded through a query table
 * model. The constructors build the model and the table, and register the panel as the model's
 * query listener. setValues then copies the id and code from the frame into the model and starts
 * the load with the table disabled. hitsLoaded enables the table again once the model reports
 * rows.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

import java.awt.event.KeyListener;

public class SzuneteltetesPanelv extends pelrerio.jdvt.gui.JdvPanel
implements JdvQueryListener {

	private JdvFrame hivoFrame;
	private JdvTable table;
	protected SzuneteltetesTableModelv model;
	
	public SzuneteltetesPanelv() {
		super();
		myInitComponents();
	}

	public SzuneteltetesPanelv(JdvFrame f) {
		super();
		hivoFrame = f;
		myInitComponents();
	}

	private void myInitComponents()
	{
		model = new SzuneteltetesTableModelv();
		model.addQueryListener(this);

		table = new JdvTable();
		table.setModel(model);

		initComponents();

		gridPanel.setViewportView(table);

		// These widths assume the model exposes at least four columns, since getColumn fails for a
		// missing index.
		table.getColumnModel().getColumn(0).setPreferredWidth(120);
		table.getColumnModel().getColumn(1).setPreferredWidth(120);
		table.getColumnModel().getColumn(2).setPreferredWidth(250);
		table.getColumnModel().getColumn(3).setPreferredWidth(250);

		//Ha van hivoframe, billentyűzet listener pluszolása
		if(hivoFrame!=null)
		{	KeyListener[] ls = hivoFrame.getListeners(KeyListener.class);
			if(ls!=null && ls.length>0)
				table.addKeyListener(ls[0]);
		}
	}
	
	/** This method is called from within the myInitComponents() method to
	 *  initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();

		setLayout(new java.awt.BorderLayout());

		setPreferredSize(new java.awt.Dimension(790, 110));
		gridPanel.setPreferredSize(new java.awt.Dimension(790, 90));
		add(gridPanel, java.awt.BorderLayout.CENTER);

	}//GEN-END:initComponents

	private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
	
	public void setValues()
	{	if(hivoFrame instanceof JgvProvider)
		{	JgvProvider f =
			(JgvProvider)hivoFrame;
			model.setJgvId(f.getJgvId());
			model.setJgvKod(f.getJgvKod());

			startLoad();
		}
	}

	private void startLoad()
	{
		// The table stays disabled until hitsLoaded sees rows.
		table.setEnabled(false);
		model.loadHits();
	}

	public void hitsLoaded(JdvQueryEvent e)
	{
		// Only events raised by this panel's own model are handled.
		if(((JdvQueryTableModel)e.getSource())==model)
		{	if(model.getRowCount()>0)
				table.setEnabled(true);
		}
	}

	public void clear()
	{
		model.clear();
	}
	
}

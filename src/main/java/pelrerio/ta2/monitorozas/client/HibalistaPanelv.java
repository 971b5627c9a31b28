/*
 * Swing panel that shows, in a scrolling table, the error records for the location and row id
 * supplied by its owning frame. It builds a HibakTableModelv, registers itself as that model's
 * query listener and places the table in a scroll pane. setValues pulls the filters from the
 * frame, disables the table and starts a load. hitsLoaded re-enables the table once a load returns
 * rows.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyListener;

public class HibalistaPanelv 
	extends JdvPanel
	implements JdvQueryListener
{
	private TajSzamClient tajSzam = new TajSzamClient();

	private JdvFrame hivoFrame;

	private JdvTable	table;
	protected HibakTableModelv model;
	private JdvScrollPane gridPanel;

	public HibalistaPanelv()
	{
		this.myInitComponents();
	}
	public HibalistaPanelv(JdvFrame f)
	{
		// The frame must be stored before myInitComponents runs, because that method reads it to
		// borrow a key listener.
		this.hivoFrame = f;
		this.myInitComponents();
	}
	private void myInitComponents()
	{
		model = new HibakTableModelv();
		model.addQueryListener(this);

		table = new JdvTable();
		table.setModel(model);

		// initComponents creates gridPanel, so it must run before the setViewportView call below.
		initComponents();

		gridPanel.setViewportView(table);

		// These widths address view columns 0 to 3, which relies on the model declaring four
		// display columns.
		table.getColumnModel().getColumn(0).setPreferredWidth(120);
		table.getColumnModel().getColumn(1).setPreferredWidth(120);
		table.getColumnModel().getColumn(2).setPreferredWidth(950);
		table.getColumnModel().getColumn(3).setPreferredWidth(250);

		// Only the frame's first registered KeyListener is added to the table, so key presses made
		// while the table has focus also reach that handler.
		if(hivoFrame != null)
		{
			KeyListener ls[] = hivoFrame.getListeners(KeyListener.class);
			if(ls != null && ls.length > 0)
				table.addKeyListener(ls[0]);
		}
	}

	private void initComponents()
	{
		gridPanel = new JdvScrollPane();

		setLayout(new BorderLayout());

		setPreferredSize(new Dimension(790, 110));

		gridPanel.setPreferredSize(new Dimension(790, 90));
		add(gridPanel, BorderLayout.CENTER);

	}

	public void setValues()
	{
		// When the frame is not a HibaHelyProvider, which includes a panel built with the
		// no-argument constructor, nothing is loaded and the table keeps its state.
		if(hivoFrame instanceof HibaHelyProvider)
		{
			HibaHelyProvider f = (HibaHelyProvider)hivoFrame;
			model.setHibaHely(f.getHibaHely());
			model.setSorId(f.getSorId());
			startLoad();
		}
	}

	private void startLoad()
	{
		table.setEnabled(false);
		model.loadHits();
	}

	public void hitsLoaded(JdvQueryEvent e)
	{
		// Events from other models are ignored, and a load that returns zero rows leaves the table
		// disabled.
		if( ((JdvQueryTableModel)e.getSource()) == model)
		{
			if(	model.getRowCount() > 0)
			{
				table.setEnabled(true);
			}
		}
	}

	public void clear()
	{
		model.clear();
	}

	public void setModosito(String modosito) {}
	public void setModositasDatuma(JdvDate modositasDatuma) {}
	public void setModositasDatuma(JdvDateTime modositasDatuma) {}
	public void setStatusz(String statusz) {}

}

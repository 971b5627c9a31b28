/*
 * Shows, in a menu-module frame, the open errors for one location and row id in a two-column
 * HibakTableModel table. Construction registers the frame as the model's query listener, lays out
 * the components and sets column widths. setValues takes the keys from a HibaHelyProvider parent
 * and loads with the table disabled. hitsLoaded re-enables it only when rows arrived. The logic
 * mirrors HibaGridDialog, differing only in base class and component name.
 */
package pelrerio.ta2.hiba.client;

import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import org.apache.log4j.Category;

public class HibaGridFrame extends KrtMenuModulFrame implements
		JdvQueryListener, ActionListener {
	private final static Category log = Category
			.getInstance(HibaGridFrame.class);
	/**
	 * The default constructor gives the two visible columns that the width settings below index.
	 */
	private HibakTableModel model = new HibakTableModel();
	private JdvTable table;

	private JdvButtonVissza buttonVissza;

	private JdvStatusBarPanel statusBar;
	private JdvPanel panel;
	private JdvPanel gombPanel;
	private JdvPanel felsoPanel;
	private JdvPanel kozepPanel;
	private JdvScrollPane gridPanel;
	private JdvPanel alsoPanel;
	private JdvButtonHelp buttonHelp;

	public HibaGridFrame() {
		model.addQueryListener(this);
		initComponents();

		table.getColumnModel().getColumn(0).setPreferredWidth(100);
		table.getColumnModel().getColumn(1).setPreferredWidth(700);

		// At least one KeyListener must already be registered on this frame, or ls[0] throws
		// ArrayIndexOutOfBoundsException. The first listener is attached to the table as well.
		KeyListener[] ls = this
				.getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);
	}

	private void initComponents() {
		statusBar = new JdvStatusBarPanel();
		panel = new JdvPanel();
		gombPanel = new JdvPanel();
		buttonVissza = new JdvButtonVissza();
		buttonHelp = new JdvButtonHelp();
		kozepPanel = new JdvPanel();
		gridPanel = new JdvScrollPane();
		table = new JdvTable();
		alsoPanel = new JdvPanel();
		felsoPanel = new JdvPanel();

		setTitle("Tételhez tartozó hibák");
		setName("HibaGridFrame");
		statusBar.setName("statusBar");
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		panel.setLayout(new BorderLayout());
		gombPanel.add(buttonVissza);
		gombPanel.add(buttonHelp);

		panel.add(gombPanel, BorderLayout.SOUTH);

		kozepPanel.setLayout(new BorderLayout());
		table.setModel(model);
		gridPanel.setViewportView(table);
		kozepPanel.add(gridPanel, BorderLayout.CENTER);

		kozepPanel.add(alsoPanel, BorderLayout.SOUTH);
		kozepPanel.add(felsoPanel, BorderLayout.NORTH);
		panel.add(kozepPanel, BorderLayout.CENTER);

		getContentPane().add(panel, BorderLayout.CENTER);
		pack();

		// Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Replaces the packed size with 400x300 and centres it. For example, a 1366x768 screen
		// gives the location (483, 234).
		this.setSize(new Dimension(400, 300));
		this.setLocation(
				(screenSize.width - 400) / 2,
				(screenSize.height - 300) / 2);
	}

	/**
	 * Without a HibaHelyProvider parent no load starts and the model's previous keys are kept.
	 */
	public void setValues() {
		if (getParentFrame() instanceof HibaHelyProvider) {
			HibaHelyProvider f = (HibaHelyProvider) getParentFrame();
			model.setHibaHely(f.getHibaHely());
			model.setSorId(f.getSorId());
			startLoad();
		}
	}

	public void actionPerformed(ActionEvent evt) {
		String command = evt.getActionCommand();
		if (command.equals("")) {
		}
	}

	/**
	 * Disabling first means the grid cannot be used while the query is pending. Only hitsLoaded
	 * turns it back on.
	 */
	private void startLoad() {
		table.setEnabled(false);
		model.loadHits();
	}

	/**
	 * The identity check skips events from other models. An empty result shows the message and
	 * leaves the table disabled.
	 */
	public void hitsLoaded(JdvQueryEvent e) {
		if (((JdvQueryTableModel) e.getSource()) == model) {
			if (model.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1001);
			} else {
				table.setEnabled(true);
				table.requestFocus();
			}
		}
	}

    /**
     * The live panels are returned so components added to them show in the frame: the button row,
     * the strip above the grid and the strip below it.
     */
    public JdvPanel getGombPanel() {
        return gombPanel;
    }

    public JdvPanel getFelsoPanel() {
        return felsoPanel;
    }

    public JdvPanel getAlsoPanel() {
        return alsoPanel;
    }
}

/*
 * Lists the people registered by one declarant, whose TAJ number comes from the parent frame.
 * setValues reads the number from a TajSzamProvider parent, fills the name and address fields
 * through two lookup clients, and takes the query text from a BSZJ_42 parent. It then starts the
 * table load, and the model reports completion to hitsLoaded because the frame registered itself
 * as a query listener. After the first non-empty load the user is offered a hand-over to the
 * parent's delayed CSV export, and the event is logged before the table is enabled. The CSV button
 * does the same hand-over directly.
 */
package pelrerio.ta2.bszj0311.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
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
import pelrerio.ta2.bszj03.client.EsemenyBejegyzes;
import pelrerio.ta2.bszj0301.client.BSZJ_42;
import pelrerio.ta2.tajszam.TajSzamProvider;
import pelrerio.ta2.tajszam.client.TajSzamClient;
import pelrerio.ta2.tajszam.client.TajSzamIrszClient;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

public class BSZJ_51 extends JdvFrame implements JdvQueryListener, ActionListener {

	private static final Category log = Category.getInstance(BSZJ_51.class);
	// Variables declaration - do not modify
	private TajSzamClient tajSzam = new TajSzamClient();
	/**
	 * Looks up the address shown in cimeConstField for the same TAJ number.
	 */
	private TajSzamIrszClient tajSzamIrsz = new TajSzamIrszClient();
	private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();
	/**
	 * Set only when the parent is a BSZJ_42, and otherwise still null when startLoad passes it to
	 * the model.
	 */
	private String sql;
	/**
	 * Limits the CSV prompt, event logging and enabling of the table to the first load that
	 * returns rows.
	 */
	private boolean eloszor = true;
	private JdvLabel bejelentoLabel;
	private JdvButton buttonCsv;
	private JdvButtonHelp buttonHelp;
	private JdvButtonKilep buttonKilep;
	private JdvButtonVissza buttonVissza;
	private JdvConstField cimeConstField;
	private JdvPanel felsoPanel;
	private JdvPanel gombPanel;
	private JdvScrollPane gridPane;
	private JdvStatusBarPanel jdvStatusBarPanel;
	private JdvPanel kozepPanel;
	private JdvConstField neveConstField;
	private JdvTable szemelyekTable;
	private JdvConstField tajSzamConstField;

	// End of variables declaration//GEN-END:variables
	/** Creates new form BSZJ_51 */
	public BSZJ_51() {
		// The six internal names line up by position with the six headers below and with column
		// indexes 0 to 5 used for the widths after initComponents.
		szemelyekModel.setInternalColumnNames(new String[]{"tipus", "taj", "nev", "jgc", "kezd_datum", "vege_datum"});
		szemelyekModel.setColumnCount(6);
		szemelyekModel.addColumnName("Típus");
		szemelyekModel.addColumnName("TAJ");
		szemelyekModel.addColumnName("Megnevezés");
		szemelyekModel.addColumnName("Jogcím");
		szemelyekModel.addColumnName("Kezdet");
		szemelyekModel.addColumnName("Vége");

		szemelyekModel.setAllColumnClasses(java.lang.Object.class);
		szemelyekModel.setMaxRows(100);
		szemelyekModel.setPageSize(50);
		szemelyekModel.setQueryClient(new JdvQueryClient());
		// Registers this frame so that hitsLoaded is called when the model finishes loading.
		szemelyekModel.addQueryListener(this);

		// Runs after the model is configured because initComponents attaches szemelyekModel to the
		// table, and before the width settings, which need the table to exist.
		initComponents();

		szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(130);
		szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(290);
		szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(80);
		szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(90);
		szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(90);

		jdvStatusBarPanel.registerJTable(szemelyekTable);

		// the frame's own key handling is forwarded to the table
		java.awt.event.KeyListener[] ls = getListeners(KeyListener.class);
		szemelyekTable.addKeyListener(ls[0]);

		// Only one row can be selected at a time, which matches the first-row selection made in
		// hitsLoaded.
		szemelyekTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {//GEN-BEGIN:initComponents

		jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
		felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
		bejelentoLabel = new pelrerio.jdvt.gui.JdvLabel();
		tajSzamConstField = new pelrerio.jdvt.gui.JdvConstField();
		neveConstField = new pelrerio.jdvt.gui.JdvConstField();
		cimeConstField = new pelrerio.jdvt.gui.JdvConstField();
		kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
		gombPanel = new pelrerio.jdvt.gui.JdvPanel();
		buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
		buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
		buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
		buttonCsv = new pelrerio.jdvt.gui.JdvButton();
		// The frame is the listener, and actionPerformed handles only this button.
		buttonCsv.addActionListener(this);
		gridPane = new pelrerio.jdvt.gui.JdvScrollPane();
		szemelyekTable = new pelrerio.jdvt.gui.JdvTable();

		setTitle("Egy bejelentő által bejelentett személyek");
		setName("BSZJ_51");
		jdvStatusBarPanel.setFrame("BSZJ_51");
		getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

		felsoPanel.setLayout(new java.awt.GridBagLayout());

		bejelentoLabel.setText("Bejelentő");
		bejelentoLabel.setPreferredSize(new java.awt.Dimension(60, 20));
		bejelentoLabel.setMinimumSize(new java.awt.Dimension(60, 20));
		bejelentoLabel.setMaximumSize(new java.awt.Dimension(60, 20));
		GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 30);
		felsoPanel.add(bejelentoLabel, gridBagConstraints);

		tajSzamConstField.setPreferredSize(new java.awt.Dimension(80, 24));
		tajSzamConstField.setMinimumSize(new java.awt.Dimension(80, 24));
		tajSzamConstField.setMaximumSize(new java.awt.Dimension(80, 24));
		gridBagConstraints = new java.awt.GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 10);
		felsoPanel.add(tajSzamConstField, gridBagConstraints);

		neveConstField.setPreferredSize(new java.awt.Dimension(500, 24));
		neveConstField.setMinimumSize(new java.awt.Dimension(150, 24));
		neveConstField.setMaximumSize(new java.awt.Dimension(650, 24));
		gridBagConstraints = new java.awt.GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 8;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
		felsoPanel.add(neveConstField, gridBagConstraints);

		cimeConstField.setPreferredSize(new java.awt.Dimension(500, 24));
		cimeConstField.setMinimumSize(new java.awt.Dimension(150, 24));
		cimeConstField.setMaximumSize(new java.awt.Dimension(650, 24));
		gridBagConstraints = new java.awt.GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 8;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 7, 0);
		felsoPanel.add(cimeConstField, gridBagConstraints);

		getContentPane().add(felsoPanel, java.awt.BorderLayout.NORTH);

		kozepPanel.setLayout(new java.awt.BorderLayout());

		gombPanel.add(buttonVissza);
		gombPanel.add(buttonKilep);
		gombPanel.add(buttonHelp);

		buttonCsv.setMnemonic('M');
		buttonCsv.setText("Közvetlen csv indítás");
		buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));
		gombPanel.add(buttonCsv);

		kozepPanel.add(gombPanel, java.awt.BorderLayout.SOUTH);

		szemelyekTable.setModel(szemelyekModel);
		gridPane.setViewportView(szemelyekTable);

		kozepPanel.add(gridPane, java.awt.BorderLayout.CENTER);

		getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

	}//GEN-END:initComponents

	/**
	 * Does nothing unless the parent provides a TAJ number. A failed name or address lookup shows
	 * its error, but the remaining steps and the load still run.
	 */
	public void setValues() {
		if (getParentFrame() instanceof TajSzamProvider) {
			TajSzamProvider f = (TajSzamProvider) getParentFrame();
			tajSzamConstField.setText(f.getTajSzam());
			try {
				String s = tajSzam.getNev(f.getTajSzam());
				neveConstField.setText(s);
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
			}

			try {
				String s = tajSzamIrsz.getCim(f.getTajSzam());
				cimeConstField.setText(s);
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
			}

			// Only a BSZJ_42 parent supplies the query, built from the TAJ number shown in the
			// field.
			if (getParentFrame() instanceof BSZJ_42) {
				BSZJ_42 bszj_42 = ((BSZJ_42) getParentFrame());
				setSql(bszj_42.getBszj_51_Sql(tajSzamConstField.getText()));

			}

			startLoad();

		}
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * Disables the table and shows a progress message that hitsLoaded clears. The timeout of 150
	 * is passed to the model unchanged.
	 */
	private void startLoad() {

		szemelyekModel.setSql(getSql());
		szemelyekModel.setQueryTimeOut(150);
		szemelyekTable.setEnabled(false);
		JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
		szemelyekModel.loadHits();
	}

	/**
	 * Events from any model other than szemelyekModel are ignored once the message is cleared. A
	 * timeout gives advice to narrow the search or use CSV, and zero rows gives message 1001. In
	 * both cases the table stays disabled from startLoad.
	 */
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		if ((JdvQueryTableModel) e.getSource() == szemelyekModel) {
			if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT) {
				JdvMessage.errorMsg(this, "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
			} else if (szemelyekModel.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1001);

			} else if (eloszor) {
				eloszor = false;
				// The hand-over happens only when the user answers yes and the parent is a
				// BSZJ_42: the parent starts the CSV, a flag is set and this frame closes.
				if (JdvMessage.noYes(this, "A kiválasztott tételek száma:" + szemelyekModel.getHitNumber() + " \nAz eredményt késleltetett csv-be tegyük?") && (getParentFrame() instanceof BSZJ_42)) {
					BSZJ_42 f = (BSZJ_42) getParentFrame();
					f.csvIndit();
					setVisszaFolyamatban(true);
					close();
				}

				// This runs whether or not the hand-over above took place. The table is enabled,
				// focused and set to its first row only when naplo returns true for this TAJ
				// number with code "36".
				EsemenyBejegyzes b = new EsemenyBejegyzes(this);
				if (b.naplo(tajSzamConstField.getText(), "36")) {
					szemelyekTable.setEnabled(true);

					szemelyekTable.requestFocus();
					szemelyekTable.getSelectionModel().setSelectionInterval(0, 0);
				}

			}
		}
	}

	/**
	 * The CSV button acts only with a BSZJ_42 parent; with any other parent, a click does nothing.
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		String command = evt.getActionCommand();
		if (command.equals(buttonCsv.getActionCommand()) && (getParentFrame() instanceof BSZJ_42)) {
			BSZJ_42 f = (BSZJ_42) getParentFrame();
			f.csvIndit();
			setVisszaFolyamatban(true);
			close();
		}
	}
}

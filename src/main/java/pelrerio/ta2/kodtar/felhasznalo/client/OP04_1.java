/*
 * Swing frame for viewing and changing the KIAD_KER_EGYSZ_LIM values returned by the select in
 * OP04_1TableModel. The user picks a row, presses Módosít to unlock the limit field, and Rögzít
 * sends the new value through limitModosit and reloads the table. Row selection copies the row's
 * limit into the text field and its id into mentid, which Rögzít later sends. Loading is
 * coordinated through the volatile load flag: a caller sets it, starts loadHits, and spins until
 * the listener's hitsLoaded callback clears it.
 */
package pelrerio.ta2.kodtar.felhasznalo.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class OP04_1 extends KrtMenuModulFrame {
	
	private static final Category log = Category.getInstance(OP04_1.class);
	private OP04_1TableModel tableModel = new OP04_1TableModel();
	/**
	 * Id of the last selected row. It is written only when a row is selected and is never reset.
	 */
	private JdvNumber mentid = null;
	/**
	 * Set to true before a waited load and cleared by OP04_1TableModelHitsLoaded. It is volatile
	 * so the spinning loop sees a write made by whichever thread runs the listener.
	 */
	private volatile boolean load = false;
	private JdvStatusBarPanel statusPanel;
	private JdvPanel formPanel;
	private JdvScrollPane tableScrollPane;
	private JdvTable OP04_1Table;
	private JdvPanel buttonPanel;
	private JdvButton modositButton;
	private JdvButton rogzitButton;
	private JdvButton frissitButton;
	private JdvButtonKilep kilepButton;
	private JdvButtonHelp helpButton;
	private JdvTextField limitTextField;
	private JdvLabel limitLabel;
	
	/**
	 * The table is loaded before its row count is checked. With zero rows an error is shown and
	 * Módosít is disabled; Frissít can enable it again once rows come back.
	 */
	public OP04_1() {
		initComponents();
		statusPanel.setFrame("OP04_1");
		helpButton.setTopic("OP04_1");
		initOP04_1Table();
		if( OP04_1Table.getModel().getRowCount() == 0 ) {
			JdvMessage.errorMsg(this,"Nincs mit módosítani");
			modositButton.setEnabled(false);
		}
	}
	
	private void initComponents() {
		statusPanel = new JdvStatusBarPanel();
		formPanel = new JdvPanel();
		tableScrollPane = new JdvScrollPane();
		OP04_1Table = new JdvTable();
		buttonPanel = new JdvPanel();
		modositButton = new JdvButton();
		rogzitButton = new JdvButton();
		frissitButton = new JdvButton();
		kilepButton = new JdvButtonKilep();
		helpButton = new JdvButtonHelp();
		limitTextField = new JdvTextField();
		limitLabel = new JdvLabel();
		GridBagConstraints gridBagConstraints;

		setTitle("Lekérdezési limit figyelés, módosítás");
		setName("");
		getContentPane().add(statusPanel, BorderLayout.SOUTH);

		formPanel.setLayout(new GridBagLayout());

		// AUTO_RESIZE_OFF keeps the preferred widths set in initOP04_1Table instead of squeezing
		// columns into the view width.
		OP04_1Table.setModel(tableModel);
		OP04_1Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tableScrollPane.setViewportView(OP04_1Table);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10, 8, 10, 8);
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		formPanel.add(tableScrollPane, gridBagConstraints);

		modositButton.setMnemonic('m');
		modositButton.setText("Módosít");
		modositButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				modositButtonActionPerformed(evt);
			}
		});

		buttonPanel.add(modositButton);

		rogzitButton.setMnemonic('r');
		rogzitButton.setText("Rögzít");
		// Rögzít starts disabled and only Módosít enables it, so a save always follows the edit
		// step.
		rogzitButton.setEnabled(false);
		rogzitButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				rogzitButtonActionPerformed(evt);
			}
		});

		buttonPanel.add(rogzitButton);

		frissitButton.setMnemonic('f');
		frissitButton.setText("Frissít");
		frissitButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				frissitButtonActionPerformed(evt);
			}
		});

		buttonPanel.add(frissitButton);

		buttonPanel.add(kilepButton);

		buttonPanel.add(helpButton);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		formPanel.add(buttonPanel, gridBagConstraints);

		limitTextField.setPreferredSize(new Dimension(100, 24));
		limitTextField.setMinimumSize(new Dimension(100, 24));
		limitTextField.setOnlyNumber(true);
		// The field starts disabled; only Módosít enables it.
		limitTextField.setEnabled(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		formPanel.add(limitTextField, gridBagConstraints);

		limitLabel.setText("Módosítandó limit:");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		formPanel.add(limitLabel, gridBagConstraints);

		getContentPane().add(formPanel, BorderLayout.CENTER);

		pack();
		// Centres the 800x600 frame, overriding the packed size: on a 1920x1080 screen the
		// top-left corner lands at (560, 240).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(800, 600));
		setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
	}

	/**
	 * Checks run in order: limit text, then row selection, then confirmation. Each failure returns
	 * before the remote call.
	 */
	private void rogzitButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Only an empty field or the exact text 0 is rejected here.
		if( limitTextField.getText().equals("") || limitTextField.getText().equals("0") ) {
			JdvMessage.errorMsg(this, 1014);
			return;
		}
		// Both checks are needed because mentid keeps the previous id after the selection is
		// cleared.
		if( mentid == null || OP04_1Table.getSelectionModel().isSelectionEmpty() ) {
			JdvMessage.errorMsg(this,"Nincs kiválasztott sor");
			return;
		}
		if( !JdvMessage.yesNo(this,"Valóban rögzíti?") )
			return;
		try {
			// Any exception thrown in this block, including one from building the JdvNumber from
			// the text, is caught below.
			new FelhasznaloBfClient().limitModosit(mentid, new JdvNumber(limitTextField.getText()));
		} catch (Exception ex) {
			// A failed update is logged and reported; the form stays in edit mode.
			log.error(ex);
			JdvMessage.errorMsg(this,"A rögzítés nem sikerült");
			return;
		}
		// Reloads after a successful save without setting load or waiting, then returns the form
		// to browse mode.
		tableModel.loadHits();
		limitTextField.setEnabled(false);
		OP04_1Table.setEnabled(true);
		OP04_1Table.requestFocus();
		rogzitButton.setEnabled(false);
	}

	/**
	 * Enters edit mode. Disabling the table keeps the selection, and with it mentid, fixed while
	 * the new limit is typed.
	 */
	private void modositButtonActionPerformed(java.awt.event.ActionEvent evt) {
		limitTextField.setEnabled(true);
		OP04_1Table.setEnabled(false);
		limitTextField.requestFocus();
		rogzitButton.setEnabled(true);
	}

	/**
	 * Leaves edit mode, reloads, and waits on the load flag so the row count below reflects the
	 * fresh hits. Módosít is re-enabled only when rows came back and is left as it was when none
	 * did.
	 */
	private void frissitButtonActionPerformed(java.awt.event.ActionEvent evt) {
		limitTextField.setEnabled(false);
		OP04_1Table.setEnabled(true);
		OP04_1Table.requestFocus();
		rogzitButton.setEnabled(false);
		load = true;
		tableModel.loadHits();
		// wait until the query listener reports the hits as loaded
		while( load );
		if( OP04_1Table.getModel().getRowCount() == 0 ) {
			JdvMessage.errorMsg(this,"Nincs mit módosítani");
		} else {
			modositButton.setEnabled(true);
		}
	}
	
	/**
	 * The hitsLoaded listener is registered before the first loadHits so the callback that clears
	 * load is not missed by the loop at the end.
	 */
	private void initOP04_1Table() {
		tableModel.addQueryListener(new JdvQueryListener() {
			public void hitsLoaded(JdvQueryEvent e) {
				OP04_1TableModelHitsLoaded(e);
			}
		} );		
		// Widths are looked up through the model's column constants, so they follow the column
		// order defined in OP04_1TableModel.
		OP04_1Table.getColumnModel().getColumn(OP04_1TableModel.ALAKALMAZAS).setPreferredWidth(250);
		OP04_1Table.getColumnModel().getColumn(OP04_1TableModel.FELHASZNALO_NEV).setPreferredWidth(180);
		OP04_1Table.getColumnModel().getColumn(OP04_1TableModel.ENG_NAPI_LIMIT).setPreferredWidth(220);
		OP04_1Table.getColumnModel().getColumn(OP04_1TableModel.FELH_NAPI_LIMIT).setPreferredWidth(220);
		OP04_1Table.getColumnModel().getColumn(OP04_1TableModel.KIAD_KER_EGYSZ_LIM).setPreferredWidth(250);
		OP04_1Table.getColumnModel().getColumn(OP04_1TableModel.IG_SZERVE).setPreferredWidth(150);
		OP04_1Table.getColumnModel().getColumn(OP04_1TableModel.SZERV_EGY).setPreferredWidth(150);
		OP04_1Table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				OP04_1TableSelectionModelValueChanged(e);
			}
		});
		statusPanel.registerJTable(OP04_1Table);
		// The SQL must be set before loadHits, which runs it.
		tableModel.setSql(OP04_1TableModel.getSelectBase());
		load = true;
		tableModel.loadHits();
		// wait until the query listener reports the hits as loaded
		while( load );
	}
	
	/**
	 * Intermediate events are skipped while a selection is still adjusting. With several rows
	 * selected, the lowest index is used.
	 */
	public void OP04_1TableSelectionModelValueChanged(ListSelectionEvent e) {
		if( e.getValueIsAdjusting() )
			return;
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if( lsm.isSelectionEmpty() ) {
			// Clearing the field leaves mentid unchanged.
			limitTextField.setText("");
		} else {
			limitTextField.setText(tableModel.getKiadKerEgyszLim(lsm.getMinSelectionIndex()));
			mentid = tableModel.getId(lsm.getMinSelectionIndex());
		}		
	}
	
	/**
	 * Called through the listener registered in initOP04_1Table. Clearing load releases whichever
	 * method is spinning on it.
	 */
	public void OP04_1TableModelHitsLoaded(JdvQueryEvent e) {
		load = false;
	}
}

/*
 * A Swing frame for adding or editing one postal code of a settlement, opened from a parent frame
 * that supplies the settlement data and owns the table of codes. The name and county are shown
 * read-only, and only the four-digit code field and the record button are editable. Pressing the
 * button dispatches on the frame's operation code: a new code is inserted through the business
 * client and appended to the parent's table, while an edit updates the stored record and rewrites
 * the parent's selected row. The iranyitoszamInfo field carries the record last loaded, which
 * edits rely on and which closing compares against.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.kodtar.IranyitoszamInfo;
import pelrerio.ta2.kodtar.IranyitoszamRec;
import pelrerio.ta2.kodtar.IranyitoszamReszletesAdatFrissitesBf;
import pelrerio.ta2.kodtar.JelenTelepulesekReszletesAdatFrissitesBf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;

import org.apache.log4j.Category;

public class KAA05_05_2 extends JdvFrame implements ActionListener {

	/**
	 * Operation code for editing; actionPerformed checks getOperation() against it and the
	 * inherited OPERATION_NEW.
	 */
	public static final int OPERATION_MODOSITAS              = 102;

	private static final Category log = Category.getInstance(KAA05_05_2.class);

	/**
	 * Starts empty and is replaced after an insert or by iranyitoszamInfoRefresh. modositRec takes
	 * its id and jtp id, and closeFrameAccepting compares the field text against its code.
	 */
	private IranyitoszamInfo iranyitoszamInfo = new IranyitoszamInfo();
	private IranyitoszamBfClient iranyitoszamClient = new IranyitoszamBfClient();
	private boolean finishOperation = false;

	private JdvStatusBarPanel jdvStatusBarPanel;
	private JdvPanel      jdvPanel;
	private JdvPanel      jdvPanel1;
	private JdvConstField nevConstField;
	private JdvConstField megyeConstField;
	private JdvTextField  iranyitoszamTextField;
	private JdvLabel      jdvLabel1;
	private JdvLabel      jdvLabel2;
	private JdvLabel      jdvLabel3;
	private JdvPanel   buttonPanel;
	private JdvButton  rogzitButton;
	private JdvButtonVissza visszaButton;
	private JdvButtonHelp  helpButton;

	public KAA05_05_2() {
		initComponents();

		jdvStatusBarPanel.setFrame(getName());
		jdvStatusBarPanel.setEgyeb("");

		addEditableField(iranyitoszamTextField);
		addEditableField(rogzitButton);
	}

	private void initComponents() {
		jdvStatusBarPanel = new JdvStatusBarPanel();
		jdvPanel = new JdvPanel();
		jdvPanel1 = new JdvPanel();
		nevConstField = new JdvConstField();
		megyeConstField = new JdvConstField();
		iranyitoszamTextField = new JdvTextField();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		jdvLabel3 = new JdvLabel();
		buttonPanel = new JdvPanel();
		rogzitButton = new JdvButton();
		// The frame itself receives the button's events, so every click goes through
		// actionPerformed.
		rogzitButton.addActionListener(this);
		visszaButton = new JdvButtonVissza();
		helpButton = new JdvButtonHelp();

		setTitle("Jelenlegi település - irányítószám (részletes)");
		setName("KAA05_05_2");
		addWindowListener(new java.awt.event.WindowAdapter() {

			public void windowClosed(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

		jdvPanel.setLayout(null);

		jdvPanel1.setLayout(null);

		jdvPanel1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.
			BevelBorder.LOWERED));
		jdvPanel1.add(nevConstField);
		nevConstField.setBounds(70, 70, 305, 25);

		jdvPanel1.add(megyeConstField);
		megyeConstField.setBounds(70, 125, 305, 25);

		// Input is capped at four characters and restricted to digits.
		iranyitoszamTextField.setMaxNrOfChars(4);
		iranyitoszamTextField.setOnlyNumber(true);
		jdvPanel1.add(iranyitoszamTextField);
		iranyitoszamTextField.setBounds(70, 190, 65, 24);

		jdvLabel1.setText("Jelenlegi település");
		jdvPanel1.add(jdvLabel1);
		jdvLabel1.setBounds(70, 50, 116, 20);

		jdvLabel2.setText("Megye");
		jdvPanel1.add(jdvLabel2);
		jdvLabel2.setBounds(70, 105, 42, 20);

		jdvLabel3.setText("*Irányítószám");
		jdvPanel1.add(jdvLabel3);
		jdvLabel3.setBounds(70, 170, 84, 20);

		jdvPanel.add(jdvPanel1);
		jdvPanel1.setBounds(165, 145, 455, 280);

		rogzitButton.setMnemonic(KeyEvent.VK_R);
		rogzitButton.setText("Rögzít");
		rogzitButton.setPreferredSize(new java.awt.Dimension(80, 25));
		buttonPanel.add(rogzitButton);

		buttonPanel.add(visszaButton);

		buttonPanel.add(helpButton);

		jdvPanel.add(buttonPanel);
		buttonPanel.setBounds( -5, 475, 785, 35);

		getContentPane().add(jdvPanel, BorderLayout.CENTER);

		pack();

		// Centres the 800x600 window on screen; for example, a 1920x1080 screen gives the location
		// (560, 240).
		Dimension screenSize 	= Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(800, 600));
		setLocation( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
	}

	/**
	 * On window close, focus goes back to the settlement table only when the parent is
	 * JelenTelepulesekReszletesAdatFrissitesBf; other parents get nothing.
	 */
	private void exitForm(java.awt.event.WindowEvent evt) {
		if (getParentFrame() instanceof JelenTelepulesekReszletesAdatFrissitesBf) {
			JelenTelepulesekReszletesAdatFrissitesBf f = (JelenTelepulesekReszletesAdatFrissitesBf)getParentFrame();
			f.focusJelenTelepulesekTable();
		}
}

	/**
	 * Only the record button's command is handled, and operation codes other than new and modify
	 * do nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getActionCommand().equals(rogzitButton.getActionCommand())) {
			int opCode = getOperation();
			switch(opCode) {
				case OPERATION_NEW:
					newRec();
					break;
				case OPERATION_MODOSITAS:
					modositRec();
					break;
			}
		}
	}


	private void newRec() {
		// Confirmation comes first; because && short-circuits, validation runs only after the user
		// answers yes.
		if( JdvMessage.yesNo(this,"Biztosan rögzíti?") && validateFrame() ) {
			// The cast assumes the parent is KAA05_05 and sits outside the try, so any other
			// parent throws ClassCastException here.
			KAA05_05 f = (KAA05_05)getParentFrame();
			JdvQueryTableModel iranyitoszamModel = (JdvQueryTableModel)f.getIranyitoszamTable().getModel();
			try {
				// The table row is filled from the record the client returns, so it shows the
				// stored values rather than the raw field text.
				IranyitoszamRec iranyitoszamRec = iranyitoszamClient.insertRec(iranyitoszamTextField.getText(),f.getJelenTelepulesId());
				JdvQueryRow row = iranyitoszamModel.getEmptyRow();
				row.setCell("iranyitoszam", iranyitoszamRec.getIranyitoszam());
				row.setCell("id"          , iranyitoszamRec.getId());
				row.setCell("jtp_id"      , iranyitoszamRec.getJtpId());
				f.getIranyitoszamTable().addRow(row);
				iranyitoszamInfo = iranyitoszamClient.getIranyitoszamInfo(iranyitoszamRec.getId());
				// The parent's co-frame is closed before this frame closes itself.
				f.closeCoFrame();
				closeFrame();
			} catch(Exception ex) {
				boolean needMsg = true;
				log.error("OPERATION_NEW", ex);
				if( ex instanceof JdvBfException) {
					if( ((JdvBfException)ex).getOriginalException() instanceof SQLException) {
						int i = ((SQLException)((JdvBfException)ex).getOriginalException()).getErrorCode();
						if (i==1) {
							needMsg = false;
							JdvMessage.errorMsg(this,1009);
						}
					}
					if (needMsg) {
						JdvMessage.errorMsg(this,"Hiba a felvitel során!" + ex.toString());
					}
				}
			}
		}
	}

	private void modositRec() {
		if( JdvMessage.yesNo(this,"Biztosan rögzíti?") && validateFrame() ) {
			
			KAA05_05 f = (KAA05_05)getParentFrame();
			JdvQueryTableModel iranyitoszamModel = (JdvQueryTableModel)f.getIranyitoszamTable().getModel();
			try {
				
				// The id and jtp id come from the loaded record; only the postal code comes from
				// the field.
				IranyitoszamRec iranyitoszamRec = iranyitoszamClient.updateRec(iranyitoszamInfo.getId(), iranyitoszamTextField.getText(),
					iranyitoszamInfo.getJtpId());
				// The row to rewrite is whichever row is currently selected in the parent's table.
				int i = f.getIranyitoszamTable().getSelectedRow();
				JdvQueryRow row = iranyitoszamModel.getRow(i);
				row.setCell("iranyitoszam", iranyitoszamRec.getIranyitoszam());
				row.setCell("id"          , iranyitoszamRec.getId());
				row.setCell("jtp_id"      , iranyitoszamRec.getJtpId());

				// Reloading makes iranyitoszamInfo match the stored value before the frame closes.
				iranyitoszamInfoRefresh();
				closeFrame();
			} catch(Exception ex) {
				boolean needMsg = true;
				log.error("OPERATION_NEW", ex);
				if( ex instanceof JdvBfException) {
					if( ((JdvBfException)ex).getOriginalException() instanceof SQLException) {
						int i = ((SQLException)((JdvBfException)ex).getOriginalException()).getErrorCode();
						if (i==1) {
							needMsg = false;
							JdvMessage.errorMsg(this,1009);
						}
					}
					if (needMsg) {
						JdvMessage.errorMsg(this,"Hiba a felvitel során!" + ex.toString());
					}
				}
			}
		}

	}

	/**
	 * Only emptiness is checked; message 1006 names the field, and focus returns to it so the user
	 * can correct it.
	 */
	public boolean validateFrame() {
		if (iranyitoszamTextField.isEmpty()) {
			JdvMessage.errorMsg(this,"Irányítószám",1006);
			iranyitoszamTextField.requestDefaultFocus();
			return false;
		}
		return true;
	}

	/**
	 * Closing goes ahead without a question when the field still equals the loaded code. Otherwise
	 * the user must confirm losing the input, and any exception while comparing allows the close.
	 */
	public boolean closeFrameAccepting() {
		try{
			boolean ch = false;
			ch = !iranyitoszamTextField.equalsText(iranyitoszamInfo.getIranyitoszam());
			if( !ch )
				return true;
			else {
				return JdvMessage.noYes(this,"A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?");
			}
		} catch(Exception e) {
			return true;
		}
	}

	/**
	 * A JdvNoDataFoundException shows a message. Any other JdvBfException is swallowed, leaving
	 * the fields unchanged.
	 */
	public void setValues() {
		try{
			iranyitoszamInfoRefresh();
			nevConstField.setText(iranyitoszamInfo.getNev());
			megyeConstField.setText(iranyitoszamInfo.getMegye());
			iranyitoszamTextField.setText(iranyitoszamInfo.getIranyitoszam());
			iranyitoszamTextField.requestDefaultFocus();
			iranyitoszamTextField.requestFocus();
		} catch(JdvBfException e) {
			if (e instanceof JdvNoDataFoundException)
				JdvMessage.errorMsg(this,"Nincs meg a rekord!");
		}
	}

	/**
	 * The record is reloaded only when the parent is IranyitoszamReszletesAdatFrissitesBf, using
	 * the id the parent supplies; otherwise the previous info stays.
	 */
	public void iranyitoszamInfoRefresh() throws JdvBfException {
		if (getParentFrame() instanceof IranyitoszamReszletesAdatFrissitesBf ) {
			IranyitoszamReszletesAdatFrissitesBf f = (IranyitoszamReszletesAdatFrissitesBf)getParentFrame();
			iranyitoszamInfo = iranyitoszamClient.getIranyitoszamInfo(f.getIranyitoszamId());
		}
	}

	/**
	 * Prepares a new entry with the name and county from the parent and an empty code field.
	 * iranyitoszamInfo is not touched, so closing compares against whatever it already holds.
	 */
	public void setDefaultValues() {
		KAA05_05 frame = (KAA05_05)getParentFrame();
		nevConstField.setText(frame.getNev());
		megyeConstField.setText(frame.getMegye());
		iranyitoszamTextField.setText("");
		iranyitoszamTextField.requestDefaultFocus();
		iranyitoszamTextField.requestFocus();
	}

	/**
	 * Only the modify operation is handled here: it sets the status-bar note when the operation
	 * label is visible and the panel exists, enables the fields, then loads the stored values.
	 */
	public void setUserdefinedOperation(int operation) {
		if( operation == OPERATION_MODOSITAS ) {
			if ( isOperationLabelVisibled() && (getSBPanel()!= null)) {
				getSBPanel().setMegj("Módosítás");
			}
			enableAllFields(true);
			setValues();
		}
	}

	/**
	 * Returns the parent table's selected row index, with the same KAA05_05 cast as the record
	 * handlers.
	 */
	private int getSelectedIranyitoszamRow() {
		KAA05_05 f = (KAA05_05)getParentFrame();
		return f.getIranyitoszamTable().getSelectedRow();
	}
}

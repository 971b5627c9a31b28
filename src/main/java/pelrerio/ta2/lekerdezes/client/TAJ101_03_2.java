/*
 * A confirmation dialog that asks the user to retype a 14-character name key (névkulcs) before a
 * search may continue. The search button stays disabled until the field holds 14 characters.
 * Pressing it compares the typed text with the key supplied by the parent frame through
 * SzemelyTalalatiListaInterface. On a match the dialog sets its result to 1 and closes. Otherwise
 * it shows an error and keeps focus in the field. The caller reads getModalResult once setVisible
 * returns.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Category;

public class TAJ101_03_2 extends JdvDialog {

	private static final Category log = Category.getInstance(TAJ101_03_2.class);

	/**
	 * Holds 0 until a matching key is entered, then 1. Nothing resets it, so reusing the same
	 * instance keeps a previous 1.
	 */
	private int modalResult = 0;

	/** Creates new form TAJ101_03_2 */
	public TAJ101_03_2() {
		// Uses a fresh Frame as owner and always opens modal, so setVisible blocks until the
		// dialog closes.
		this(new Frame(), true);
	}

	/** Creates new form TAJ101_03_2 */
	public TAJ101_03_2(Frame parent, boolean modal) {
		super(parent, modal);
		// The components must exist before the help topic is set, because initComponents creates
		// jdvButtonHelp.
		initComponents();
		jdvButtonHelp.setTopic("TAJ101_03");
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
  private void initComponents() {
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    nevkulcsTextField = new JdvTextField();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonHelp = new JdvButtonHelp();

    setTitle("Megerősítés");
    setName("__NAME__"); // NOI18N

    // With no layout manager, each child appears only through its own setBounds call. A child
    // added without bounds keeps zero size and is not shown.
    panel2.setLayout(null);

    panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new Dimension(600, 450));
    jdvLabel1.setText("Megerősítésül kérem, ismételje meg a névkulcsot!");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(40, 50, 360, 20);

    jdvLabel2.setText("* Névkulcs:");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(100, 120, 90, 20);

    nevkulcsTextField.setPreferredSize(new Dimension(300, 24));
    // This 14-character limit matches the threshold in nevkulcsTextFieldCaretUpdate.
    nevkulcsTextField.setMaxNrOfChars(14);
    nevkulcsTextField.setUpperCase(true);
    nevkulcsTextField.setMinimumSize(new Dimension(300, 24));
    nevkulcsTextField.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent evt) {
        nevkulcsTextFieldCaretUpdate(evt);
      }
    });

    panel2.add(nevkulcsTextField);
    nevkulcsTextField.setBounds(190, 120, 140, 24);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
    // Starts disabled. Only the caret handler switches it, so the button cannot fire before 14
    // characters are typed.
    jdvButtonKereses.setEnabled(false);
    jdvButtonKereses.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonKereses);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(30, 200, 370, 30);

    getContentPane().add(panel2, BorderLayout.CENTER);

    pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The explicit size replaces the packed size. The location centres a 429x275 window; on a
    // 1920x1080 screen it lands at ((1920-429)/2, (1080-275)/2) = (745, 402) with integer
    // division.
    setSize(new Dimension(429, 275));
    setLocation((screenSize.width-429)/2,(screenSize.height-275)/2);
  }//GEN-END:initComponents

  /**
   * Runs on every caret move, including edits. At 13 characters the button is disabled; at 14 or
   * more it is enabled.
   */
  private void nevkulcsTextFieldCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_nevkulcsTextFieldCaretUpdate
	  if (nevkulcsTextField.getText().length() < 14) {
		  jdvButtonKereses.setEnabled(false);
	  }
	  else {
		  jdvButtonKereses.setEnabled(true);
	  }
  }//GEN-LAST:event_nevkulcsTextFieldCaretUpdate

  private void jdvButtonKeresesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
	  // The handler does anything only when the parent frame implements
	  // SzemelyTalalatiListaInterface; the key to compare against comes from there.
	  if (getParentFrame() instanceof SzemelyTalalatiListaInterface) {
		  SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)getParentFrame();
		  // String.equals is exact and case-sensitive, so the typed text must match the parent's
		  // key character for character.
		  if (nevkulcsTextField.getText().equals(sz.getNevkulcs())) {
			  // The result must be set before closeDialog, so that it is already 1 when the caller
			  // reads it.
			  modalResult = 1;
			  closeDialog();
		  }
		  else {
			  JdvMessage.errorMsg(this,1045,"Névkulcs");
			  // On a mismatch the dialog stays open and modalResult stays 0, letting the user
			  // retry.
			  nevkulcsTextField.requestFocus();
		  }
	  }
  }//GEN-LAST:event_jdvButtonKeresesActionPerformed

	/**
	 * Returns 1 only after a confirmed match, and 0 for any other way the dialog was closed.
	 */
	public int getModalResult() {
		return modalResult;
	}

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvPanel jdvPanel1;
  private JdvTextField nevkulcsTextField;
  private JdvButtonVissza jdvButtonVissza;
  private JdvButton jdvButtonKereses;
  private JdvPanel panel2;
  private JdvButtonHelp jdvButtonHelp;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel1;
  // End of variables declaration//GEN-END:variables


}

/*
 * Asks the user to type a number a second time as a confirmation, and reports whether it matches
 * the one the parent frame holds. A click on the search button left-pads the digits in the field
 * with zeros to the field's maximum length. It then compares the result with getTajSzam() of the
 * parent frame, which must be a SzemelyTalalatiListaInterface or a TAJ104. On a match it sets
 * modalResult to 1 and closes the dialog; on a mismatch it shows error 1045 and leaves the dialog
 * open. The caller reads the outcome through getModalResult() once the dialog is closed.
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
import pelrerio.ta2.igazolvany.client.TAJ104;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_02_2 extends JdvDialog {

  private static final Category log = Category.getInstance(TAJ101_02_2.class);

  /**
   * Starts at 0 and is set to 1 only when the entered number matches the parent's; nothing here
   * resets it, so a value of 1 stays after the dialog closes.
   */
  private int modalResult = 0;

/** Creates new form TAJ101_02_2 */
  public TAJ101_02_2() {
    // Builds a modal dialog whose owner is a newly created Frame rather than a caller-supplied
    // one.
    this(new Frame(), true);
  }

/** Creates new form TAJ101_02_2 */
  public TAJ101_02_2(Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    jdvButtonHelp.setTopic("TAJ101_02");
  }

/** This method is called from within the constructor to
 * initialize the form.
 */
  private void initComponents() {//GEN-BEGIN:initComponents
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    tajTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonHelp = new JdvButtonHelp();


    setTitle("Megerősítés");
    setName("__NAME__");
    panel2.setLayout(null);

    panel2.setBorder(new BevelBorder(javax.swing.border.BevelBorder.LOWERED));
    panel2.setPreferredSize(new Dimension(600, 450));
    jdvLabel1.setText("Megerősítésül kérem, ismételje meg a TAJ számot!");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(40, 30, 360, 17);

    jdvLabel2.setText("TAJ szám:");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(130, 90, 64, 20);

    tajTextField.setPreferredSize(new Dimension(300, 24));
    // The limit of 9 is read back through getMaxNrOfChars() in the click handler as the padding
    // target, so changing it changes the length of the value that is compared.
    tajTextField.setMaxNrOfChars(9);
    tajTextField.setMinimumSize(new Dimension(300, 24));
    tajTextField.setOnlyNumber(true);
    panel2.add(tajTextField);
    tajTextField.setBounds(220, 90, 80, 24);

    jdvLabel3.setText("A mező kitöltésekor a vezető nullákat nem kell beütni.");
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(50, 160, 340, 20);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
    jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonKereses);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonHelp);


    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(40, 210, 350, 30);


    getContentPane().add(panel2, java.awt.BorderLayout.NORTH);

    pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // setSize after pack() replaces the packed size with a fixed 426x275, and the next line
    // centres exactly that size on the screen.
    setSize(new Dimension(426, 275));
    setLocation((screenSize.width - 426) / 2, (screenSize.height - 275) / 2);
  }//GEN-END:initComponents

  private void jdvButtonKeresesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
    String taj;

    // Each of the two blocks handles one kind of parent; if the parent frame is neither type, the
    // click does nothing.
    if (getParentFrame() instanceof SzemelyTalalatiListaInterface) {
     SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface) getParentFrame();

      taj = tajTextField.getText();
      // Pads on the left until the length reaches the limit, e.g. "12345" becomes "000012345" and
      // an empty field becomes nine zeros, so input typed without leading zeros still matches.
      while (tajTextField.getMaxNrOfChars() > taj.length() ) {
        taj ="0" +taj;
      }
      // The comparison is exact string equality with the parent's value, so the parent's value
      // must also be nine characters with its leading zeros for a match.
      if (taj.equals(sz.getTajSzam())) {
         modalResult = 1;
         closeDialog();
      } else {
        JdvMessage.errorMsg(this, 1045, "TAJ szám");
        tajTextField.requestFocus();
      }
    }

    // Same padding and comparison as the block above, applied when the parent is a TAJ104.
    if (getParentFrame() instanceof TAJ104) {
      TAJ104 sz = (TAJ104) getParentFrame();

      taj = tajTextField.getText();
      while (tajTextField.getMaxNrOfChars() > taj.length() ) {
        taj ="0" +taj;
      }
      if (taj.equals(sz.getTajSzam())) {
         modalResult = 1;
         closeDialog();
      } else {
        JdvMessage.errorMsg(this, 1045, "TAJ szám");
        tajTextField.requestFocus();
      }
    }

  }//GEN-LAST:event_jdvButtonKeresesActionPerformed

    public int getModalResult() {
       return modalResult;
    }


// Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvButtonHelp jdvButtonHelp;

  private JdvButton jdvButtonKereses;

  private JdvButtonVissza jdvButtonVissza;

  private JdvLabel jdvLabel1;

  private JdvLabel jdvLabel2;

  private JdvLabel jdvLabel3;

  private JdvPanel jdvPanel1;

  private JdvTextField tajTextField;

  private JdvPanel panel2;
// End of variables declaration//GEN-END:variables

}

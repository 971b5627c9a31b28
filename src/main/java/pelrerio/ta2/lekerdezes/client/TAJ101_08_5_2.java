/*
 * Confirmation dialog that asks for four identifying details of a person (husband's surname, own
 * previous surname, own first given name and birth date) and checks them against values supplied
 * by the parent frame. The layout is built once in initComponents with fixed positions. The only
 * behaviour is the Keresés button handler, which compares the entries in a fixed order and stops
 * at the first mismatch. The caller opens the dialog, then reads getModalResult, which becomes 1
 * only when every entry matched.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.apache.log4j.Category;

public class TAJ101_08_5_2 extends JdvDialog {

  private static final Category log = Category.getInstance(TAJ101_08_5_2.class);
  /**
   * Outcome read by the caller after the dialog closes: 0 until a search passes every check, then
   * 1, and nothing here sets it back to 0.
   */
  private int modalResult = 0;

  private JdvPanel jdvPanel1;
  private JdvDatePanel szuletesiDate;
  private JdvButtonVissza jdvButtonVissza;
  private JdvButton jdvButtonKereses;
  private JdvPanel panel2;
  private JdvTextField sajatVezeteknevTextField;
  private JdvTextField ferjVezeteknevTextField;
  private JdvTextField sajatUtonev1TextField;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel7;
  private JdvButtonHelp jdvButtonHelp;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel1;

  /**
   * Uses a new Frame as owner and makes the dialog modal.
   */
  public TAJ101_08_5_2() {
    this(new Frame(), true);
  }

  public TAJ101_08_5_2(Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    // The help topic is set after initComponents because jdvButtonHelp is only created there;
    // calling setTopic earlier would hit a null field.
    jdvButtonHelp.setTopic("TAJ101_08_5");
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    panel2 = new pelrerio.jdvt.gui.JdvPanel();
    jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
    ferjVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
    jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
    jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
    jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
    jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
    jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
    sajatVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
    sajatUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
    szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();
    jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();

    setName("__NAME__"); // NOI18N
    // With the null layout, each child is placed by the setBounds call that follows its add.
    panel2.setLayout(null);

    panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
    panel2.setPreferredSize(new java.awt.Dimension(600, 450));
    jdvLabel1.setText("Megerősítésül kérem, adja meg a jellemző adatokat!");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); // NOI18N
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(170, 50, 420, 17);

    jdvLabel2.setText("* Férj vezetékneve");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(40, 110, 117, 20);

    ferjVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
    ferjVezeteknevTextField.setOnlyAlphabet(true);
    ferjVezeteknevTextField.setMaxNrOfChars(50);
    ferjVezeteknevTextField.setUpperCase(true);
    ferjVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
    panel2.add(ferjVezeteknevTextField);
    ferjVezeteknevTextField.setBounds(40, 137, 220, 24);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
    jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonKereses);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(140, 270, 480, 30);

    jdvLabel4.setText("* Saját előző viselt vezetéknév");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(300, 110, 200, 20);

    jdvLabel7.setText("* Születési dátuma");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(40, 208, 116, 20);

    jdvLabel8.setText("* Saját utónév1");
    panel2.add(jdvLabel8);
    jdvLabel8.setBounds(550, 110, 96, 20);

    sajatVezeteknevTextField.setOnlyAlphabet(true);
    sajatVezeteknevTextField.setMaxNrOfChars(50);
    sajatVezeteknevTextField.setUpperCase(true);
    panel2.add(sajatVezeteknevTextField);
    sajatVezeteknevTextField.setBounds(300, 137, 220, 24);

    sajatUtonev1TextField.setOnlyAlphabet(true);
    sajatUtonev1TextField.setMaxNrOfChars(25);
    sajatUtonev1TextField.setUpperCase(true);
    panel2.add(sajatUtonev1TextField);
    sajatUtonev1TextField.setBounds(550, 137, 170, 24);

    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(40, 235, 87, 26);

    // The "né" label sits in the gap after the husband's surname field, which ends at x=260
    // (40+220).
    jdvLabel3.setText("né");
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(260, 139, 16, 20);

    getContentPane().add(panel2, java.awt.BorderLayout.CENTER);

    // pack sizes the dialog from preferred sizes, but setSize then fixes it at 762x338, and the
    // window is centred: on a 1920x1080 screen the corner lands at ((1920-762)/2, (1080-338)/2) =
    // (579, 371).
    pack();
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new java.awt.Dimension(762, 338));
    setLocation((screenSize.width-762)/2,(screenSize.height-338)/2);
  }//GEN-END:initComponents

  private void jdvButtonKeresesActionPerformed(ActionEvent evt) {

    // Checks run only when the parent frame implements SzemelyTalalatiListaInterface; otherwise
    // the click does nothing and modalResult stays 0.
    if (this.getParentFrame() instanceof SzemelyTalalatiListaInterface) {
      SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface) this.getParentFrame();
      // Each text check uses String.equals, so the match is exact and case-sensitive, and a null
      // value from the parent never matches. Because the inputs are forced to upper case, the
      // parent's values must also be upper case to pass.
      if (!ferjVezeteknevTextField.getText().equals(sz.getViseltVezeteknev())) {
        // On the first mismatch, message 1045 is shown with that field's label and the field gets
        // focus, so each click reports at most one error.
        JdvMessage.errorMsg(this, 1045, "Férj vezetékneve");
        ferjVezeteknevTextField.requestFocus();
      } else if (!sajatVezeteknevTextField.getText().equals(sz.getViseltUtonev1())) {
        JdvMessage.errorMsg(this, 1045, "Saját előző viselt vezetéknév");
        sajatVezeteknevTextField.requestFocus();
      } else if (!sajatUtonev1TextField.getText().equals(sz.getViseltUtonev2())) {
        JdvMessage.errorMsg(this, 1045, "Saját utónév1");
        sajatUtonev1TextField.requestFocus();
      } else if (
          szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() ||
          szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0) {
        // Reached when the date is empty, invalid, or different from the parent's birth date
        // wrapped in a JdvDate. The emptiness and validity tests come first, so the comparison
        // only runs on a complete, valid date.
        JdvMessage.errorMsg(this, 1045, "Születési dátum");
        szuletesiDate.requestFocustoFirstField();
      } else {
        // Every check passed, so success is recorded for getModalResult before the dialog closes.
        modalResult=1;
        closeDialog();
      }
    }
  }

  /**
   * Returns 1 after a successful confirmation, otherwise 0; read it once the modal dialog has
   * closed.
   */
  public int getModalResult() {
    return modalResult;
  }
}

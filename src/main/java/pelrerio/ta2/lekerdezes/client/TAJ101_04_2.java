/*
 * A modal confirmation dialog that makes the user type six identifying values again and accepts
 * only if each one matches what the parent frame reports through SzemelyTalalatiListaInterface.
 * initComponents builds a fixed-position form, and the Keresés button runs
 * jdvButtonKeresesActionPerformed, which checks the fields in screen order and stops at the first
 * mismatch. On full agreement it records modalResult 1 and closes the dialog, so the opener reads
 * getModalResult after setVisible returns to decide whether to continue.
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

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_04_2 extends JdvDialog {
  private static final Category log = Category.getInstance(TAJ101_04_2.class);
  /**
   * Starts at 0 and only becomes 1 when every field matches; no code here sets it back, so a
   * reused instance keeps reporting 1 after one success.
   */
  private int modalResult = 0;
  private JdvPanel jdvPanel1;
  private JdvDatePanel szuletesiDate;
  private JdvTextField szuletesiVezeteknevTextField;
  private JdvTextField anyjaVezeteknevTextField;
  private JdvButtonVissza jdvButtonVissza;
  private JdvButton jdvButtonKereses;
  private JdvPanel panel2;
  private JdvTextField anyjaUtonev1TextField;
  private JdvTextField szuletesihelyTextField;
  private JdvLabel jdvLabel8;
  private JdvTextField szuletesiUtonev1TextField;
  private JdvLabel jdvLabel7;
  private JdvButtonHelp jdvButtonHelp;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel1;

  public TAJ101_04_2() {
    this(new Frame(), true);
  }

  public TAJ101_04_2(Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    // Must run after initComponents, because jdvButtonHelp is only created there and would still
    // be null before it.
    jdvButtonHelp.setTopic("TAJ101_04");
  }


  private void initComponents() {
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    szuletesiVezeteknevTextField = new JdvTextField();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonHelp = new JdvButtonHelp();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    szuletesiUtonev1TextField = new JdvTextField();
    szuletesihelyTextField = new JdvTextField();
    szuletesiDate = new JdvDatePanel();
    anyjaVezeteknevTextField = new JdvTextField();
    anyjaUtonev1TextField = new JdvTextField();

    setTitle("Megerősítés - Személy keresés természetes azonosítók szerint");
    setName("__NAME__");
    // With a null layout every child is placed by its own setBounds call below, and preferred
    // sizes do not decide its size inside this panel.
    panel2.setLayout(null);

    panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new Dimension(600, 450));
    jdvLabel1.setText("Megerősítésül kérem, ismételje meg a személyi adatokat!");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(70, 50, 396, 17);

    jdvLabel2.setText("* Születési vezetéknév");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(40, 100, 140, 20);

    szuletesiVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
    szuletesiVezeteknevTextField.setOnlyAlphabet(true);
    szuletesiVezeteknevTextField.setMaxNrOfChars(50);
    szuletesiVezeteknevTextField.setUpperCase(true);
    szuletesiVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
    panel2.add(szuletesiVezeteknevTextField);
    // Under the null layout these bounds fix the width at 170, not the 407 of the preferred size
    // set above.
    szuletesiVezeteknevTextField.setBounds(40, 127, 170, 24);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
    jdvButtonKereses.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonKereses);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(30, 310, 480, 30);

    jdvLabel4.setText("* Születési utónév1");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(320, 100, 120, 20);

    jdvLabel5.setText("* Születési hely");
    panel2.add(jdvLabel5);
    jdvLabel5.setBounds(40, 166, 230, 20);

    jdvLabel6.setText("* Születési dátum");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(320, 166, 240, 20);

    jdvLabel7.setText("* Anyja vezetékneve");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(40, 228, 127, 20);

    jdvLabel8.setText("* Anyja utóneve1");
    panel2.add(jdvLabel8);
    jdvLabel8.setBounds(320, 228, 107, 20);

    szuletesiUtonev1TextField.setOnlyAlphabet(true);
    szuletesiUtonev1TextField.setMaxNrOfChars(25);
    szuletesiUtonev1TextField.setUpperCase(true);
    panel2.add(szuletesiUtonev1TextField);
    szuletesiUtonev1TextField.setBounds(320, 127, 170, 24);

    szuletesihelyTextField.setOnlyAlphabet(true);
    szuletesihelyTextField.setMaxNrOfChars(27);
    szuletesihelyTextField.setUpperCase(true);
    panel2.add(szuletesihelyTextField);
    szuletesihelyTextField.setBounds(40, 193, 170, 24);

    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(320, 193, 87, 26);

    anyjaVezeteknevTextField.setOnlyAlphabet(true);
    anyjaVezeteknevTextField.setMaxNrOfChars(50);
    anyjaVezeteknevTextField.setUpperCase(true);
    panel2.add(anyjaVezeteknevTextField);
    anyjaVezeteknevTextField.setBounds(40, 255, 170, 24);

    anyjaUtonev1TextField.setOnlyAlphabet(true);
    anyjaUtonev1TextField.setMaxNrOfChars(25);
    anyjaUtonev1TextField.setUpperCase(true);
    panel2.add(anyjaUtonev1TextField);
    anyjaUtonev1TextField.setBounds(320, 255, 170, 24);

    getContentPane().add(panel2, BorderLayout.CENTER);

    // pack sizes the window from the content's preferred size, but setSize right after replaces
    // that with a fixed 533x377.
    pack();

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(533, 377));
    // Centers the fixed size on the screen; for example, on a 1024x768 screen (1024-533)/2 = 245
    // and (768-377)/2 = 195.
    setLocation((int)(screenSize.getWidth() - 533) / 2, (int)(screenSize.getHeight() - 377) / 2);
  }


  /**
   * Runs only when the parent frame implements SzemelyTalalatiListaInterface; otherwise the click
   * does nothing and the dialog stays open. Each text check is an exact String.equals, so a null
   * from the parent's getter also counts as a mismatch. The first failing field gets message 1045
   * with its label and receives focus, and the later fields are not checked.
   */
  private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
    if (getParentFrame() instanceof SzemelyTalalatiListaInterface) {
      SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface) getParentFrame();
      if (!szuletesiVezeteknevTextField.getText().equals(sz.getSzuletesiVezeteknev())) {
        JdvMessage.errorMsg(this, 1045, "Születési vezetéknév");
        szuletesiVezeteknevTextField.requestFocus();
      } else if (!szuletesiUtonev1TextField.getText().equals(sz.getSzuletesiUtonev1())) {
        JdvMessage.errorMsg(this, 1045, "Születési utónév1");
        szuletesiUtonev1TextField.requestFocus();
      } else if (!szuletesihelyTextField.getText().equals(sz.getSzuletesiHely())) {
        JdvMessage.errorMsg(this, 1045, "Születési hely");
        szuletesihelyTextField.requestFocus();
      } else if (szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() || szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0) {
        JdvMessage.errorMsg(this, 1045, "Születési dátum");
        szuletesiDate.requestFocustoFirstField();
      } else if (!anyjaVezeteknevTextField.getText().equals(sz.getAnyjaVezeteknev())) {
        JdvMessage.errorMsg(this, 1045, "Anyja vezetékneve");
        anyjaVezeteknevTextField.requestFocus();
      } else if (!anyjaUtonev1TextField.getText().equals(sz.getAnyjaUtonev1())) {
        JdvMessage.errorMsg(this, 1045, "Anyja utóneve1");
        anyjaUtonev1TextField.requestFocus();
      } else {
        // Only this branch marks success, and closeDialog lets the opener's setVisible call return
        // so it can read the result.
        modalResult = 1;
        closeDialog();
      }
    }
  }


  public int getModalResult() {
    return modalResult;
  }
}

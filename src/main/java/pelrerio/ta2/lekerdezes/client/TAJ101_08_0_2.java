/*
 * Modal confirmation dialog that makes the user retype the search criteria for TAJ101_08_0 when
 * double data entry is required. On the search click it reads the parent's values through
 * SzemelyTalalatiListaInterface and compares them field by field. It sets modalResult to 1 and
 * closes only when all four match. The parent reads getModalResult() after setVisible returns and
 * searches only on 1.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvDate;

import java.awt.Frame;

import org.apache.log4j.Category;

public class TAJ101_08_0_2 extends JdvDialog {

  private static final Category log = Category.getInstance(TAJ101_08_0_2.class);

  /**
   * Stays 0 unless every field matched; the back button leaves it at 0.
   */
  private int                      modalResult = 0;

  public TAJ101_08_0_2() {
    // Without a parent, a new Frame is used and the dialog is modal.
    this(new Frame(), true);
  }

  public TAJ101_08_0_2(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    // Uses the same help topic as the parent search screen.
    jdvButtonHelp.setTopic("TAJ101_08_0");
  }


  private void initComponents() {
    panel2 = new pelrerio.jdvt.gui.JdvPanel();
    jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
    jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
    jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
    jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
    jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
    jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
    sajatVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
    sajatUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
    sajatUtonev2TextField = new pelrerio.jdvt.gui.JdvTextField();
    szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();
    jdvLabel9 = new pelrerio.jdvt.gui.JdvLabel();

    setTitle("Meger\u0151s\u00edt\u00e9s - Szem\u00e9ly keres\u00e9s viselt n\u00e9v \u00e9s sz\u00fclet\u00e9si d\u00e1tum szerint");
    setName("__NAME__");
    panel2.setLayout(null);

    panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
    panel2.setPreferredSize(new java.awt.Dimension(600, 450));
    jdvLabel1.setText("Meger\u0151s\u00edt\u00e9s\u00fcl k\u00e9rem, adja meg a jellemz\u0151 adatokat!");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(170, 50, 420, 20);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keres\u00e9s");
    jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
    jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    }
    );

    jdvPanel1.add(jdvButtonKereses);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(140, 340, 480, 30);

    jdvLabel5.setText("* Viselt vezet\u00e9kneve");
    panel2.add(jdvLabel5);
    jdvLabel5.setBounds(40, 100, 230, 20);

    jdvLabel6.setText("* Viselt ut\u00f3neve1");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(320, 100, 160, 20);

    jdvLabel7.setText("* Sz\u00fclet\u00e9si d\u00e1tuma");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(40, 165, 116, 20);

    sajatVezeteknevTextField.setOnlyAlphabet(true);
    sajatVezeteknevTextField.setMaxNrOfChars(50);
    sajatVezeteknevTextField.setUpperCase(true);
    panel2.add(sajatVezeteknevTextField);
    sajatVezeteknevTextField.setBounds(40, 130, 220, 24);

    sajatUtonev1TextField.setOnlyAlphabet(true);
    sajatUtonev1TextField.setMaxNrOfChars(25);
    sajatUtonev1TextField.setUpperCase(true);
    panel2.add(sajatUtonev1TextField);
    sajatUtonev1TextField.setBounds(320, 130, 170, 24);

    sajatUtonev2TextField.setOnlyAlphabet(true);
    sajatUtonev2TextField.setMaxNrOfChars(25);
    sajatUtonev2TextField.setUpperCase(true);
    panel2.add(sajatUtonev2TextField);
    sajatUtonev2TextField.setBounds(550, 130, 170, 24);

    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(40, 190, 87, 26);

    jdvLabel9.setText("Viselt ut\u00f3neve2");
    panel2.add(jdvLabel9);
    jdvLabel9.setBounds(550, 100, 170, 20);

    getContentPane().add(panel2, java.awt.BorderLayout.CENTER);

    // pack() is followed by a fixed 768x411 size, which overrides the packed size; the location
    // centres that size on the screen.
    pack();
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new java.awt.Dimension(768, 411));
    setLocation((screenSize.width-768)/2,(screenSize.height-411)/2);
  }

  /**
   * Does nothing when the parent frame does not implement the interface. The name fields are
   * compared exactly with String.equals, so an empty second given name matches an empty parent
   * field. The date check fails if the date is empty, invalid, or not equal to the parent's date;
   * all three cases show the same message.
   */
  private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {
    if (getParentFrame() instanceof SzemelyTalalatiListaInterface){
      SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)getParentFrame();
      if (!sajatVezeteknevTextField.getText().equals(sz.getViseltVezeteknev())){
        JdvMessage.errorMsg(this,1045, "Viselt vezet\u00e9kn\u00e9v");
        sajatVezeteknevTextField.requestFocus();
      }else if (!sajatUtonev1TextField.getText().equals(sz.getViseltUtonev1())){
        JdvMessage.errorMsg(this,1045, "Viselt ut\u00f3n\u00e9v");
        sajatUtonev1TextField.requestFocus();
      }else if (!sajatUtonev2TextField.getText().equals(sz.getViseltUtonev2())){
        JdvMessage.errorMsg(this,1045, "Viselt ut\u00f3n\u00e9v2");
        sajatUtonev2TextField.requestFocus();
      }else if (szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() ||  (szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0)){
        JdvMessage.errorMsg(this,1045, "Sz\u00fclet\u00e9si d\u00e1tum");
        szuletesiDate.requestFocustoFirstField();
      }else{
        modalResult = 1;
        closeDialog();
      }
   }

  }

  public int getModalResult() {
    return modalResult;
  }

  private pelrerio.jdvt.gui.JdvPanel panel2;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
  private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
  private pelrerio.jdvt.gui.JdvButton jdvButtonKereses;
  private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
  private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
  private pelrerio.jdvt.gui.JdvTextField sajatVezeteknevTextField;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
  private pelrerio.jdvt.gui.JdvTextField sajatUtonev1TextField;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
  private pelrerio.jdvt.gui.JdvDatePanel szuletesiDate;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
  private pelrerio.jdvt.gui.JdvTextField sajatUtonev2TextField;
}

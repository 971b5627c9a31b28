/*
 * Takes a 14-character name key and searches for matching persons. The search button is enabled
 * only once the field holds 14 characters. A click then checks each position: positions 1-8 must
 * be digits, 9-13 capital letters, and 14 must be '1' or '2'. An underscore is accepted at any
 * position, but at most six are allowed. A valid key is passed to
 * SzemelyKeresesClient.talalatiLista1. Depending on how many identifiers come back, the frame
 * shows an error or opens a URF02_1_5 child frame, which can read the results through
 * getAzonositok and getNevkulcs.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * Bevezeti a névkulcsos monitorozás indítását és beállítja a keresési adatokat. 
 */
public class URF02_1_3 extends KrtMenuModulFrame {
  private static final Category log = Category.getInstance(URF02_1_3.class);
  
  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();


  /**
   * Null until a search succeeds; afterwards it holds the last list returned, which a failing
   * search leaves unchanged.
   */
  private String azonosito[] = null;
  private int hivasiMode = 1;

  private JdvButtonHelp jdvButtonHelp;
  private JdvButton jdvButtonKereses;
  private JdvButtonKilep jdvButtonKilep;
  private JdvButtonVissza jdvButtonVissza;

  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel10;
  private JdvLabel jdvLabel11;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;

  private JdvPanel jdvPanel1;
  private JdvTextField nevkulcsTextField;
  private JdvPanel panel1;
  private JdvPanel panel2;
  private JdvStatusBarPanel statusBar;
  /** Creates new form URF02_1_3 */
  public URF02_1_3() {
    initComponents();
    statusBar.setFrame("URF02_1_3");
    jdvButtonHelp.setTopic("URF02_1_3");
  }
  private void initComponents() {//GEN-BEGIN:initComponents
    statusBar = new JdvStatusBarPanel();
    panel1 = new JdvPanel();
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    nevkulcsTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonKilep = new JdvButtonKilep();
    jdvButtonHelp = new JdvButtonHelp();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    jdvLabel9 = new JdvLabel();
    jdvLabel10 = new JdvLabel();
    jdvLabel11 = new JdvLabel();

    setTitle("Keres\u00e9s n\u00e9vkulcs szerint");
    setName("URF02_1_3");
    getContentPane().add(statusBar, "South");

    panel1.setLayout(null);

    panel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new Dimension(600, 450));
    panel2.setLayout(null);

    jdvLabel1.setText("adja meg a n\u00e9vkulcsot");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(220,50,170,19);

    jdvLabel2.setText("* N\u00e9vkulcs:");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(128,93,90,19);

    nevkulcsTextField.setPreferredSize(new Dimension(300, 24));
    // The 14-character limit, together with the length check in nevkulcsTextFieldCaretUpdate,
    // guarantees that the validation loops can index positions 0 to 13 without running past the
    // text.
    nevkulcsTextField.setMaxNrOfChars(14);
    nevkulcsTextField.setUpperCase(true);
    nevkulcsTextField.setMinimumSize(new Dimension(300, 24));
    nevkulcsTextField.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(javax.swing.event.CaretEvent evt) {
        nevkulcsTextFieldCaretUpdate(evt);
      }
    });

    panel2.add(nevkulcsTextField);
    nevkulcsTextField.setBounds(264,93,160,24);

    jdvLabel3.setText("A n\u00e9vkulcs ismeretlen r\u00e9szei '_' (al\u00e1h\u00faz\u00e1s) dzs\u00f3kerkarakterrel p\u00f3tolhat\u00f3k.");
    jdvLabel3.setPreferredSize(new Dimension(461, 17));
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(85,363,480,17);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keres\u00e9st ind\u00edt");
    jdvButtonKereses.setEnabled(false);
    jdvButtonKereses.setPreferredSize(new Dimension(125, 25));
    jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonKereses);
    jdvPanel1.add(jdvButtonVissza);
    jdvPanel1.add(jdvButtonKilep);
    jdvPanel1.add(jdvButtonHelp);
    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(110,400,380,35);

    jdvLabel4.setText("1-8: Sz\u00fclet\u00e9si id\u0151 (\u00e9\u00e9\u00e9\u00e9hhnn)");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(109,141,210,19);

    jdvLabel5.setText("9: Sz\u00fclet\u00e9si vezet\u00e9kn\u00e9v kezd\u0151bet\u0171je");
    panel2.add(jdvLabel5);
    jdvLabel5.setBounds(121,170,240,19);

    jdvLabel6.setText("10: Sz\u00fclet\u00e9si els\u0151 ut\u00f3n\u00e9v kezd\u0151bet\u0171je");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(113,199,245,19);

    jdvLabel7.setText("11: Anyja vezet\u00e9kneve kezd\u0151bet\u00faje");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(113,230,240,19);

    jdvLabel8.setText("12: Anyja els\u0151 ut\u00f3neve kezd\u0151bet\u0171je");
    panel2.add(jdvLabel8);
    jdvLabel8.setBounds(113,259,240,19);

    jdvLabel9.setText("13: Sz\u00fclet\u00e9si hely kezd\u0151bet\u0171je");
    panel2.add(jdvLabel9);
    jdvLabel9.setBounds(113,289,200,19);

    jdvLabel10.setText("14: F\u00e9rfi:1; N\u0151:2");
    panel2.add(jdvLabel10);
    jdvLabel10.setBounds(113,320,120,19);

    jdvLabel11.setText("A TAJ nyilv\u00e1ntart\u00e1s szem\u00e9lyi \u00e9s lakc\u00edm adat rekordj\u00e1nak kijel\u00f6l\u00e9s\u00e9hez");
    jdvLabel11.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel11);
    jdvLabel11.setBounds(60,30,500,19);

    panel1.add(panel2);
    panel2.setBounds(100,50,600,450);

    getContentPane().add(panel1, "Center");

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }

  //GEN-END:initComponents

  private void nevkulcsTextFieldCaretUpdate(javax.swing.event.CaretEvent evt) {
    // The button is enabled only at exactly 14 characters, because the field cannot hold more.
    if (nevkulcsTextField.getText().length()<14) {
      jdvButtonKereses.setEnabled(false);
    } else {
      jdvButtonKereses.setEnabled(true);
    }
    
  }
  /**
   * Each failed check overwrites hiba rather than returning. So the last failing check decides the
   * message: too many underscores (1059) wins over a bad character (1054).
   */
  private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {
    int hiba = 0;
    String nevkulcs = nevkulcsTextField.getText();
    // 1-8: számjegy, 9-13: nagybetű, 14: nem (1/2); '_' bárhol állhat
    for (int i = 0; i<8; i++) {
      // A character passes if it is '0'-'9' or '_'. For example, "19800101" and "1980____" both
      // pass these eight positions.
      if ((nevkulcs.charAt(i)<'0' || nevkulcs.charAt(i)>'9')&&nevkulcs.charAt(i)!='_') {
        hiba = 1054;
      }
    }
    for (int i = 8; i<13; i++) {
      // A character passes if it is 'A'-'Z', '_', or one of the nine accented capitals listed. The
      // two checks built from one-character strings compare the same way as the char literals.
      if ((nevkulcs.charAt(i)<'A' || nevkulcs.charAt(i)>'Z') && nevkulcs.charAt(i)!='_' && nevkulcs.charAt(i)!='\u00c1' && nevkulcs.charAt(i)!='\u00c9' && nevkulcs.charAt(i)!='\u00cd' && nevkulcs.charAt(i)!='\u00d6' && nevkulcs.charAt(i)!='\u00dc' && nevkulcs.charAt(i)!='\u00d3' && nevkulcs.charAt(i)!=new String("\u0150").charAt(0) && nevkulcs.charAt(i)!='\u00da' && nevkulcs.charAt(i)!=new String("\u0170").charAt(0)) {
        hiba = 1054;
      }
    }
    // Position 14 accepts only '1', '2' or '_'.
    if (nevkulcs.charAt(13)!='1' && nevkulcs.charAt(13)!='2' && nevkulcs.charAt(13)!='_') {
      hiba = 1054;
    }
    // Counts underscores over the whole key. For example, "________ABCDE1" has 8, which is more
    // than 6, so message 1059 is shown even though every character is valid.
    int j = 0;
    for (int i = 0; i<14; i++) {
      if (nevkulcs.charAt(i)=='_') {
        j++;
      }
    }
    if (j>6) {
      hiba = 1059;
    }
    // Any nonzero hiba shows that message and returns focus to the field without searching. A
    // valid key such as "19800101KJMLB1" goes on to kereses.
    if (hiba>0) {
      JdvMessage.errorMsg(this, hiba);
      nevkulcsTextField.requestFocus();
    } else {
      kereses();
    }
  }
  public void kereses() {
    // The progress message is cleared on both paths below, after the error message in the failure
    // case.
    JdvMessage.showMessage(this, "Keres\u00e9s folyamatban");
    try {
      // The name-key search runs while a progress message is shown; if it throws, the error is
      // shown and the method returns before azonosito is read.
      azonosito = kereses.talalatiLista1(nevkulcsTextField.getText());
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      JdvMessage.clearMessage();
      return;
    }
    JdvMessage.clearMessage();
    // An empty result shows message 1076, and more than ten results show message 1047 with the
    // eleventh identifier, so a list needs at least 11 entries to reach that branch. Only 1 to 10
    // results open the child frame.
    if (azonosito.length==0) {
      JdvMessage.errorMsg(this, 1076);
    } else if (azonosito.length>10) {
      JdvMessage.errorMsg(this, azonosito[10], 1047);
    } else {
      URF02_1_5 urf02_1_5 = (URF02_1_5)createChildFrame("pelrerio.ta2.monitorozas.client.URF02_1_5");
      urf02_1_5.setValues();
      urf02_1_5.setVisible(true);
    }
    // Focus returns to the field in all three outcomes, though not after an exception, which
    // returns early.
    nevkulcsTextField.requestFocus();
  }
  public String[] getAzonositok(){
    return azonosito;
  }
  
  /**
   * Reads the live field text, so it reflects any edits made after the search ran.
   */
  public String getNevkulcs() {
    return nevkulcsTextField.getText();
  }
  
  public void setHivasiMod(int hivasiMod) {
    hivasiMode = hivasiMod;
  }
}

/*
 * Takes a single TAJ number and opens the search result frame for it. The search button stays
 * disabled until at least two digits are typed. On a click the input is left-padded with zeros to
 * the field's nine-character limit. The padded value is then checked by tajszam.cdvRendben, and
 * its first eight digits are compared with ellenorzes.legnagyobbTajszam(). Only if both checks
 * pass does kereses open a URF02_1_5 child frame; otherwise an error message is shown and focus
 * returns to the field.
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
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * Bevezeti az egyedi tajszámos monitorozás indítását és beállítja a keresési adatokat. 
 *
 */
public class URF02_1_2 extends KrtMenuModulFrame {
  private static final Category log = Category.getInstance(URF02_1_2.class);

  private TajSzamClient tajszam = new TajSzamClient();
  private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();

  /**
   * Holds the zero-padded value from the most recent button press, even when validation then
   * failed. It stays "" until the first press.
   */
  private String taj = "";
  private int hivasiMode = 1;

  private JdvButtonHelp jdvButtonHelp;
  private JdvButton jdvButtonKereses;
  private JdvButtonKilep jdvButtonKilep;
  private JdvButtonVissza jdvButtonVissza;

  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;

  private JdvPanel jdvPanel1;
  private JdvPanel panel1;
  private JdvPanel panel2;
  private JdvStatusBarPanel statusBar;
  private JdvTextField tajTextField;
  /** Creates new form URF02_1_2 */
  public URF02_1_2() {
    initComponents();
    statusBar.setFrame("URF02_1_2");
    jdvButtonHelp.setTopic("URF02_1_2");
  }
  private void initComponents() {//GEN-BEGIN:initComponents
    statusBar = new JdvStatusBarPanel();
    panel1 = new JdvPanel();
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    tajTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonKilep = new JdvButtonKilep();
    jdvButtonHelp = new JdvButtonHelp();
    jdvLabel4 = new JdvLabel();

    setTitle("Keres\u00e9s egyedi TAJ sz\u00e1m szerint");
    setName("URF02_1_2");
    getContentPane().add(statusBar, "South");

    panel1.setLayout(null);

    panel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new Dimension(600, 450));
    panel2.setLayout(null);

    jdvLabel1.setText("A TAJ nyilv\u00e1ntart\u00e1s szem\u00e9lyi \u00e9s lakc\u00edm adat rekordj\u00e1nak kit\u00f6lt\u00e9s\u00e9hez");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(70,50,490,19);

    jdvLabel2.setText("TAJ sz\u00e1m:");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(190,176,70,19);

    // A nine-character, digits-only limit is what the padding loop in
    // jdvButtonKeresesActionPerformed pads up to, so changing it changes the padded length too.
    tajTextField.setMaxNrOfChars(9);
    tajTextField.setMinimumSize(new Dimension(300, 24));
    tajTextField.setOnlyNumber(true);
    tajTextField.setPreferredSize(new Dimension(300, 24));
    tajTextField.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(javax.swing.event.CaretEvent evt) {
        tajTextFieldCaretUpdate(evt);
      }
    });

    panel2.add(tajTextField);
    tajTextField.setBounds(280,175,80,24);

    jdvLabel3.setText("A mez\u0151 kit\u00f6lt\u00e9sekor a vezet\u0151 null\u00e1kat nem kell be\u00fctni");
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(130,300,340,19);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keres\u00e9st ind\u00edt");
    jdvButtonKereses.setPreferredSize(new Dimension(120, 25));
    // Starts disabled; only tajTextFieldCaretUpdate turns it on, after every caret move in the
    // field.
    jdvButtonKereses.setEnabled(false);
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
    jdvPanel1.setBounds(60,410,480,30);

    jdvLabel4.setText("adja meg a TAJ sz\u00e1mot");
    jdvLabel4.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(230,70,170,19);

    panel1.add(panel2);
    panel2.setBounds(100,50,600,450);

    getContentPane().add(panel1, "Center");

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 800x600 frame on the screen; on a screen narrower or shorter than that the
    // origin goes negative.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }

  //GEN-END:initComponents

  private void tajTextFieldCaretUpdate(javax.swing.event.CaretEvent evt) {
    // A single digit keeps the button off; two or more enable it, so the handler never receives
    // empty text through the button.
    if (tajTextField.getText().length()<2) {
      jdvButtonKereses.setEnabled(false);
    } else {
      jdvButtonKereses.setEnabled(true);
    }
  }
  private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {
    boolean ok = true;
    taj = tajTextField.getText();
    // vezető nullák pótlása a teljes mezőhosszig
    while (tajTextField.getMaxNrOfChars()>taj.length()) {
      taj = "0"+taj;
    }
    
    try {
      // Runs on the padded string; a false result shows error message 10303 and skips the range
      // check.
      if (!tajszam.cdvRendben(taj)) {
        ok = false;
        JdvMessage.errorMsg(this, 10303);
      } else {
        // Takes the first eight of the nine padded characters: "000012345" gives 1234. The field
        // only admits digits, so parsing expects numeric text.
        Integer i = new Integer(taj.substring(0, 8));
        // The padded number is rejected with message 1076 when these eight digits exceed the value
        // returned by legnagyobbTajszam.
        if (ellenorzes.legnagyobbTajszam()<i.intValue()) {
          JdvMessage.errorMsg(this, 1076);
          ok = false;
        }
      }
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      ok = false;
    }
    if (!ok) {
      tajTextField.requestFocus();
    } else {
      kereses();
    }
  }
  
  /**
   * TAJ szám lekérdezése
   *
   * @return a beolvasott TAJ szám
   */   
  public String getTaj() {
    return taj;
  }
  
  public void kereses() {
    // setValues is called on the new child before it is made visible. Focus then returns to the
    // TAJ field for the next entry.
    URF02_1_5 urf02_1_5 = (URF02_1_5)createChildFrame("pelrerio.ta2.monitorozas.client.URF02_1_5");
    urf02_1_5.setValues();
    urf02_1_5.setVisible(true);
    tajTextField.requestFocus();
  }
  
  public void setHivasiMod(int hivasiMod) {
    hivasiMode = hivasiMod;
  }
}

/*
 * Shows a Swing frame for searching a person by a 14-character name key, with labels explaining
 * each position, a field capped at 14 upper-case characters, and Search, Back and Help buttons.
 * The caret listener enables Search only when the field holds 14 characters. Pressing Search
 * checks every position and, if all pass, asks SzemelyKeresesClient for matching identifiers. With
 * 1 to 10 hits the frame closes and passes them to its parent frame, which must be a KAA02_03_1;
 * otherwise an error message is shown. setNevkulcsTextField lets a caller fill in the key.
 */
package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Category;

/**
 *
 * Nev szerinti szemelykereso "nevkulcs szerinti" esete
 *
 */
public class KAA02_03_2 extends JdvFrame {

  private final static Category log = Category.getInstance(KAA02_03_2.class);
  /**
   * Client used by kereses() to fetch the identifier list; one instance is created per frame and
   * reused for every search.
   */
  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();

  /** Creates new form KAA02_03_2 */
  public KAA02_03_2() {
    initComponents();
    // Must follow initComponents(), because that is where statusBar is created; before it the
    // field is still null.
    statusBar.setFrame(getName());
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    panel1 = new JdvPanel();
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    nevkulcsTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    jdvLabel9 = new JdvLabel();
    jdvLabel10 = new JdvLabel();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonHelp = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();

    setTitle("Személy keresés névkulcs szerint");
    setName("KAA02_03_2");
    // Null layouts here and on panel2 mean each child is placed only by its setBounds call, so the
    // coordinates below are absolute.
    panel1.setLayout(null);

    panel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new Dimension(600, 450));
    panel2.setLayout(null);

    jdvLabel1.setText("A kereséshez kérem, adja meg a névkulcsot!");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(128, 50, 330, 19);

    jdvLabel2.setText("* Névkulcs:");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(128, 93, 90, 19);

    // The 14-character cap matches the 14 positions described by the labels and checked in
    // jdvButtonKeresesActionPerformed; upper case lets typed letters meet the 'A'..'Z' check.
    nevkulcsTextField.setMaxNrOfChars(14);
    nevkulcsTextField.setMinimumSize(new Dimension(300, 24));
    nevkulcsTextField.setPreferredSize(new Dimension(300, 24));
    nevkulcsTextField.setUpperCase(true);
    // Caret updates fire as the text changes, so the Search button's enabled state is re-evaluated
    // after each edit.
    nevkulcsTextField.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent evt) {
        nevkulcsTextFieldCaretUpdate(evt);
      }
    });
    panel2.add(nevkulcsTextField);
    nevkulcsTextField.setBounds(254, 93, 140, 24);

    jdvLabel3.setText("A névkulcs ismeretlen részei '_' (aláhúzás) dzsókerkarakterrel pótolhatók.");
    jdvLabel3.setPreferredSize(new Dimension(461, 17));
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(85, 363, 480, 17);

    jdvLabel4.setText("1-8: Születési idő (ééééhhnn)");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(109, 141, 210, 19);

    jdvLabel5.setText("9: Születési vezetéknév kezdőbetűje");
    panel2.add(jdvLabel5);
    jdvLabel5.setBounds(121, 170, 240, 19);

    jdvLabel6.setText("10: Születési első utónév kezdőbetűje");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(113, 199, 250, 19);

    jdvLabel7.setText("11: Anyja vezetékneve kezdőbetűje");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(113, 230, 240, 19);

    jdvLabel8.setText("12: Anyja első utóneve kezdőbetűje");
    panel2.add(jdvLabel8);
    jdvLabel8.setBounds(113, 259, 240, 19);

    jdvLabel9.setText("13: Születési hely kezdőbetűje");
    panel2.add(jdvLabel9);
    jdvLabel9.setBounds(113, 289, 210, 19);

    jdvLabel10.setText("14: Férfi:1; Nő:2");
    panel2.add(jdvLabel10);
    jdvLabel10.setBounds(113, 320, 120, 19);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    // Starts disabled and is enabled only by nevkulcsTextFieldCaretUpdate at 14 characters, so the
    // charAt(0..13) checks never run on a shorter key.
    jdvButtonKereses.setEnabled(false);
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
    jdvPanel1.setBounds(60, 410, 480, 30);

    panel1.add(panel2);
    panel2.setBounds(100, 50, 600, 450);

    getContentPane().add(panel1, BorderLayout.CENTER);

    getContentPane().add(statusBar, BorderLayout.SOUTH);

    // Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers an 800x600 window; for example, on a 1920x1080 screen x = (1920-800)/2 = 560 and y =
    // (1080-600)/2 = 240.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }//GEN-END:initComponents

  /** Kereso kiadasa */
  private void jdvButtonKeresesActionPerformed(ActionEvent evt)
  {

    // Error code to report; 0 means the key is valid. Later checks overwrite earlier ones, so 1059
    // wins over 1054 when both apply.
    int hiba = 0;
    int i, j;
    String nevkulcs;

    // Adatok ellenorzese
    nevkulcs = nevkulcsTextField.getText();
    // Positions 0-7 (birth date) must each be a digit or the '_' wildcard; only the characters are
    // checked, not whether the date exists.
    for (i = 0; i < 8; i++) {
     if (((nevkulcs.charAt(i) < '0') || (nevkulcs.charAt(i) > '9'))
                  && (nevkulcs.charAt(i) != '_'))
        hiba = 1054;
    }

    for (i = 8; i < 13; i++) {

     // Positions 8-12 (initials) accept 'A'..'Z', '_' and the listed accented capitals; Ő and Ű
     // are compared as the first character of one-character strings.
     if (((nevkulcs.charAt(i) < 'A') || (nevkulcs.charAt(i) > 'Z'))
                  && (nevkulcs.charAt(i) != '_')
                  && (nevkulcs.charAt(i) != 'Á')
                  && (nevkulcs.charAt(i) != 'É')
                  && (nevkulcs.charAt(i) != 'Í')
                  && (nevkulcs.charAt(i) != 'Ö')
                  && (nevkulcs.charAt(i) != 'Ü')
                  && (nevkulcs.charAt(i) != 'Ó')
                  && (nevkulcs.charAt(i) != new String("Ő").charAt(0))
                  && (nevkulcs.charAt(i) != 'Ú')
                  && (nevkulcs.charAt(i) != new String("Ű").charAt(0)))
        hiba = 1054;
    };

    // Position 13 is the sex code: '1', '2' or '_'.
    if ((nevkulcs.charAt(13) != '1') && (nevkulcs.charAt(13) != '2')
     && (nevkulcs.charAt(13) != '_'))
      hiba = 1054;

    // Counts wildcards; more than 6 of 14 is rejected. For example, "19800101______" has 6 and
    // passes, while one more '_' gives error 1059.
    j = 0;
    for (i = 0; i < 14; i++)
      if (nevkulcs.charAt(i) == '_')
        j++;
    if (j > 6)
      hiba =1059;

    // On error the code is shown, focus returns to the field and no search is made.
    if (hiba > 0) {
      JdvMessage.errorMsg(this, hiba);
      nevkulcsTextField.requestFocus();
    }
    else
      kereses();

  }
  /** Aktualis mezo vizsgalata */
  private void nevkulcsTextFieldCaretUpdate(CaretEvent evt)
  {
   // Enabled at length 14 or more, which with the 14-character cap means exactly 14.
   if (nevkulcsTextField.getText().length() < 14)
      jdvButtonKereses.setEnabled(false);
    else
      jdvButtonKereses.setEnabled(true);
  }

  /** Social security search */
  public void kereses()
  {

    String azonosito[] = null;

    // The progress message is cleared after the call even when it throws, because the catch does
    // not rethrow.
    JdvMessage.showMessage(this, "Keresés folyamatban" );
    try
    { azonosito = kereses.talalatiLista1(nevkulcsTextField.getText());
    }
    catch (JdvBfException jbe)
    {
      // After an exception azonosito stays null, so the empty-list error 1046 is also shown below.
      JdvMessage.errorMsg(this, jbe.toString());
    }
    JdvMessage.clearMessage();

    if ((azonosito == null) || (azonosito.length == 0)) {
      // Ures lista
      JdvMessage.errorMsg(this, 1046);
    }
    else
    {
            // Ha tul sok a talalat, azt itt jelezzuk
    	if (azonosito.length > 10){
    		// More than 10 hits: error 1047 is shown with the element at index 10 as its argument,
    		// and no list is opened.
    		JdvMessage.errorMsg2(this, 1047, azonosito[10]);
    	}
    	else{
    	        // Lista megnyitasa

    	      KAA02_03_1 parent = (KAA02_03_1)getParentFrame();
    	      // The parent is fetched before close(); a parent that is not a KAA02_03_1 causes a
    	      // ClassCastException before the frame closes.
    	      close();
    	      parent.synchronizeTajModel(
    	       parent.getTajSelect(azonosito));

    	}

    }
  }

  /** Nevkulcs mezo beallitasa */
  public void setNevkulcsTextField(String nevkulcs)
  {
   // Lets the opening frame fill in the key.
   nevkulcsTextField.setText(nevkulcs);
  }

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvButtonHelp jdvButtonHelp;
  /**
   * Its enabled state is set only by the caret listener.
   */
  private JdvButton jdvButtonKereses;
  private JdvButtonVissza jdvButtonVissza;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel10;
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
  // End of variables declaration//GEN-END:variables

}

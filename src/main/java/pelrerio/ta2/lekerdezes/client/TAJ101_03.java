/*
 * Searches for people by a 14-character key and opens a result frame when the search finds between
 * one and ten hits. The search button is enabled only while the field holds at least 14
 * characters. A click checks every position of the key and may first require a confirmation
 * dialog. It then calls kereses(), which asks SzemelyKeresesClient for the list of identifiers,
 * stores it in azonosito and either reports an error or opens TAJ101_09. Through
 * SzemelyTalalatiListaInterface, other code can read the identifiers, the key and the call mode;
 * most other getters return empty values. adatFeltoltes can prefill the key from a record.
 */
package pelrerio.ta2.lekerdezes.client;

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
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Category;

public class TAJ101_03 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface {

  private static final Category log = Category.getInstance(TAJ101_03.class);

  private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();

  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();

  /**
   * Null until a search succeeds, then replaced by each later successful search; getAzonositok
   * returns whatever is stored at that moment.
   */
  private String[] azonosito = null;

  /**
   * Defaults to 1; it is stored by setHivasiMod and returned unchanged by getHivasiMod, and
   * nothing else here reads it.
   */
  private int hivasiMode = 1;

  /**
   * Handed to the TAJ101_09 frame before that frame is filled and shown.
   */
  private boolean kabAlkalmazas = false;

/** Creates new form TAJ101_03 */
  public TAJ101_03() {
    initComponents();
    statusBar.setFrame("TAJ101_03");
    jdvButtonHelp.setTopic("TAJ101_03");
  }

/** This method is called from within the constructor to
 * initialize the form.
 */
// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
  private void initComponents() {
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

    setTitle("Személy keresés névkulcs szerint");
    setName("TAJ101_03");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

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

    nevkulcsTextField.setPreferredSize(new Dimension(300, 24));
    // The 14-character limit matches the positions 0 to 13 that the click handler checks, and
    // upper-case input is what lets the letter positions be tested against 'A' to 'Z'.
    nevkulcsTextField.setMaxNrOfChars(14);
    nevkulcsTextField.setUpperCase(true);
    nevkulcsTextField.setMinimumSize(new Dimension(300, 24));
    nevkulcsTextField.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent evt) {
        nevkulcsTextFieldCaretUpdate(evt);
      }
    });
    nevkulcsTextField.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent evt) {
        nevkulcsTextFieldKeyTyped(evt);
      }
    });

    panel2.add(nevkulcsTextField);
    nevkulcsTextField.setBounds(254, 93, 140, 24);

    jdvLabel3.setText("A névkulcs ismeretlen részei '_' (aláhúzás) dzsókerkarakterrel pótolhatók.");
    jdvLabel3.setPreferredSize(new Dimension(461, 17));
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(85, 363, 480, 17);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    // Starts disabled, and the caret listener enables it once the key is long enough.
    jdvButtonKereses.setEnabled(false);
    jdvButtonKereses.setPreferredSize(new Dimension(85, 25));
    jdvButtonKereses.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonKereses);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonKilep);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(60, 410, 480, 30);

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

    panel1.add(panel2);
    panel2.setBounds(100, 50, 600, 450);

    getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }//GEN-END:initComponents

  private void nevkulcsTextFieldCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_nevkulcsTextFieldCaretUpdate
    // The button is enabled only at 14 or more characters, which is what lets the click handler
    // index positions 0 to 13 without a length check.
    if (nevkulcsTextField.getText().length() < 14) {
      jdvButtonKereses.setEnabled(false);
    } else {
      jdvButtonKereses.setEnabled(true);
    }
  }//GEN-LAST:event_nevkulcsTextFieldCaretUpdate

  private void nevkulcsTextFieldKeyTyped(KeyEvent evt) {//GEN-FIRST:event_nevkulcsTextFieldKeyTyped

  }//GEN-LAST:event_nevkulcsTextFieldKeyTyped

  private void jdvButtonKeresesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
    // Zero means the key is valid, and each failing check overwrites the code, so the last failure
    // wins: a bad digit plus seven underscores reports 1059 rather than 1054.
    int hiba = 0;
    String nevkulcs = nevkulcsTextField.getText();

    // Positions 0 to 7 must each be a digit or the '_' wildcard.
    for (int i = 0; i < 8; i++) {
      if ((nevkulcs.charAt(i) < '0') || (nevkulcs.charAt(i) > '9')) {
        if (nevkulcs.charAt(i) != '_') {
          hiba = 1054;
        }
      }
    }
    // Positions 8 to 12 accept A to Z, the listed accented capitals or '_'; any other character
    // sets 1054.
    for (int i = 8; i < 13; i++) {
      if ((nevkulcs.charAt(i) < 'A') || (nevkulcs.charAt(i) > 'Z')) {
        if ((nevkulcs.charAt(i) != '_')
                && (nevkulcs.charAt(i) != 'Á')
                && (nevkulcs.charAt(i) != 'É')
                && (nevkulcs.charAt(i) != 'Í')
                && (nevkulcs.charAt(i) != 'Ö')
                && (nevkulcs.charAt(i) != 'Ü')
                && (nevkulcs.charAt(i) != 'Ó')
                && (nevkulcs.charAt(i) != new String("Ő").charAt(0))
                && (nevkulcs.charAt(i) != 'Ú')
                && (nevkulcs.charAt(i) != new String("Ű").charAt(0))) {
          hiba = 1054;
        }
      }
    }
    // The last position accepts only '1', '2' or '_'.
    if ((nevkulcs.charAt(13) != '1') && (nevkulcs.charAt(13) != '2') && (nevkulcs.charAt(13) != '_')) {
      hiba = 1054;
    }
    // Counts the wildcards in all 14 positions; "19800101______" has six and passes, while a
    // seventh underscore is rejected.
    int j = 0;
    for (int i = 0; i < 14; i++) {
      if (nevkulcs.charAt(i) == '_') {
        j++;
      }
    }
    if (j  > 6) {
      hiba = 1059;
    }

    // On any error the message is shown and focus returns to the field, so no search is made.
    if (hiba > 0) {
      JdvMessage.errorMsg(this, hiba);
      nevkulcsTextField.requestFocus();
    } else {
     try {
      // When duplaAdatbevitel() is true, the confirmation dialog is shown and the search runs only
      // if its result is 1; otherwise the search runs at once.
      if (ellenorzes.duplaAdatbevitel()) {
        TAJ101_03_2 taj101_03_2 = (TAJ101_03_2) createChildDialog(
                    "pelrerio.ta2.lekerdezes.client.TAJ101_03_2", true, false);
        taj101_03_2.setVisible(true);
        if (taj101_03_2.getModalResult() == 1) {
          kereses();
        }
      } else {
        kereses();
      }
     } catch (JdvBfException jbe) {
       JdvMessage.errorMsg(this, jbe.toString());
     }
    }
  }//GEN-LAST:event_jdvButtonKeresesActionPerformed

  /**
  * A tényleges keresés metódusa.
  */
  public void kereses() {
    // The progress message is cleared on both the failure path and the success path.
    JdvMessage.showMessage(this, "Keresés folyamatban");
    try {
      azonosito = kereses.talalatiLista1(nevkulcsTextField.getText());
    } catch (JdvBfException jbe) {
          JdvMessage.errorMsg(this, jbe.toString());
          JdvMessage.clearMessage();
          nevkulcsTextField.requestFocus();
          return;
    }
    // If the service call throws, the error is shown and the length checks below are skipped.
    JdvMessage.clearMessage();
    // No hits gives error 1053, and more than ten gives 1047 with azonosito[10] as its argument;
    // that element exists because the length is then at least 11. Only one to ten hits opens the
    // result frame.
    if (azonosito.length == 0) {
      JdvMessage.errorMsg(this, 1053);
    } else if (azonosito.length > 10) {
      JdvMessage.errorMsg2(this, 1047, azonosito[10]);
    } else {
      // The flag is set before setValues() and setVisible(true), so the result frame has it when
      // it fills itself.
      TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame(
                                  "pelrerio.ta2.lekerdezes.client.TAJ101_09");
      taj101_09.setKabAlkalmazas(kabAlkalmazas);
      taj101_09.setValues();
      taj101_09.setVisible(true);
    }
    // Runs on every path that did not return early from the exception handler.
    nevkulcsTextField.requestFocus();
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String[] getAzonositok() {
    return azonosito;
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getTajSzam() {
    // Returns an empty string, as do most of the name and place getters below; the only search
    // input this frame holds is the key, which getNevkulcs returns.
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getAnyjaUtonev1() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getAnyjaVezeteknev() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getViseltVezeteknev() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getSzuletesiVezeteknev() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public int getHivasiMod() {
    return hivasiMode;
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getSzuletesiUtonev1() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getSzuletesiUtonev2() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getSzuletesiHely() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getViseltUtonev2() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getViseltUtonev1() {
    return "";
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getNevkulcs() {
    return nevkulcsTextField.getText();
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public Date getSzuletesiDatum() {
      // Returns null rather than an empty value, so callers of this getter must handle null.
      return null;
  }

  /**
   * @return a korábbi szemelytalalatilistainterface szerint.
   */
  public String getNeme() {
      return "";
  }

  /**
   * A meghívás módja beállítását végzi ez a metódus.
   * @param hivasiMod Érték, amivel megtörtént a meghívás.
   */
  public void setHivasiMod(int hivasiMod) {
    hivasiMode = hivasiMod;
  }


 /**
  * Ha elektronikus személyi adatokat kap paraméterként, akkor ezekből
  * összeállítja a névkulcsot, és feltölti vele a névkulcs mezőt.
  * @param esz Az elektronikus személyi adatokat tartalmazó rekord.
  */
  public void adatFeltoltes(ElektronikusSzemelyiAdatokRec esz) {
    // Joins the birth value with the first letter of five name and place fields, then adds '_' as
    // the last position, which the check on position 13 accepts. If getSzulIdo returns eight
    // characters, the key is exactly 14 long. Any empty field makes substring(0, 1) throw
    // StringIndexOutOfBoundsException.
    String nevkulcs = esz.getSzulIdo() + esz.getSzulVezNev().substring(0, 1)
                      + esz.getSzulUtoNev1().substring(0, 1)
                      + esz.getAnyjaVezNev().substring(0, 1)
                      + esz.getAnyjaUtoNev1().substring(0, 1)
                      + esz.getSzulHely().substring(0, 1)+"_";
    nevkulcsTextField.setText(nevkulcs);
  }

  /**
   * A KAB alkalmazás meghívását vezérli. Kell e, hogy alkalmazza a metódus.
   */
  public boolean isKabAlkalmazas() {
    return kabAlkalmazas;
  }

  /**
   * A KAB alkalmazás meghívását vezérli. Kell e, hogy alkalmazza a metódus.
   * @param kabAlkalmazas Igaz, ha kell alkalmazni a KAB alkalmazást.
   */
  public void setKabAlkalmazas(boolean kabAlkalmazas) {
    this.kabAlkalmazas = kabAlkalmazas;
  }


// Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvButtonHelp jdvButtonHelp;

  private JdvButton jdvButtonKereses;

  private JdvButtonKilep jdvButtonKilep;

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

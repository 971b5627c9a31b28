/*
 * A search frame where the user enters a birth surname, first given name and birth date and gets
 * back the matching identifiers. The Keresés handler checks each input in order, then either
 * searches directly or first opens TAJ101_05_2 when ellenorzes.duplaAdatbevitel() asks for it, and
 * searches only if that dialog returns 1. kereses stores the result in azonosito and, for one to
 * ten entries, opens a TAJ101_09 frame. Through SzemelyTalalatiListaInterface the frame gives
 * child windows the entered values and the identifiers, and returns an empty string for every
 * interface field it does not collect.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_05 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface {
  private static final Category log = Category.getInstance(TAJ101_05.class);
  /**
   * Provides both the per-field format checks and the duplaAdatbevitel decision used by the search
   * handler.
   */
  private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
  /**
   * Stays null until the first search succeeds, so getAzonositok returns null before that; after a
   * failed search it keeps the previous result.
   */
  private String[] azonosito = null;
  /**
   * Defaults to 1 and changes only through setHivasiMod; this class reads it only in getHivasiMod.
   */
  private int hivasiMode = 1;
  /**
   * Passed to TAJ101_09 before its setValues call, so the result frame sees it while it fills
   * itself.
   */
  private boolean kabAlkalmazas = false;

  private JdvButtonHelp jdvButtonHelp;
  private JdvButton jdvButtonKereses;
  private JdvButtonKilep jdvButtonKilep;
  private JdvButton jdvButtonMezokTorlese;
  private JdvButtonVissza jdvButtonVissza;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel6;
  private JdvPanel jdvPanel1;
  private JdvPanel panel1;
  private JdvPanel panel2;
  private JdvStatusBarPanel statusBar;
  private JdvDatePanel szuletesiDate;
  private JdvTextField szuletesiUtonev1TextField;
  private JdvTextField szuletesiVezeteknevTextField;

  public TAJ101_05() {
    initComponents();

    // Both calls come after initComponents, because statusBar and jdvButtonHelp are created there.
    statusBar.setFrame("TAJ101_05");
    jdvButtonHelp.setTopic("TAJ101_05");
  }

  private void initComponents() {
    statusBar = new JdvStatusBarPanel();
    panel1 = new JdvPanel();
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    szuletesiVezeteknevTextField = new JdvTextField();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonMezokTorlese = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonKilep = new JdvButtonKilep();
    jdvButtonHelp = new JdvButtonHelp();
    jdvLabel4 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    szuletesiUtonev1TextField = new JdvTextField();
    szuletesiDate = new JdvDatePanel();
    setTitle("Személy keresés születési név és születési dátum szerint");
    setName("TAJ101_05");
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    panel1.setLayout(null);
    panel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new Dimension(600, 450));
    panel2.setLayout(null);
    jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(90, 50, 430, 19);
    jdvLabel2.setText("* Születési vezetéknév");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(40, 140, 150, 19);
    szuletesiVezeteknevTextField.setMaxNrOfChars(50);
    szuletesiVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
    szuletesiVezeteknevTextField.setOnlyAlphabet(true);
    szuletesiVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
    szuletesiVezeteknevTextField.setUpperCase(true);
    panel2.add(szuletesiVezeteknevTextField);
    szuletesiVezeteknevTextField.setBounds(40, 167, 170, 24);
    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    jdvButtonKereses.setPreferredSize(new Dimension(85, 25));
    jdvButtonKereses.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });
    jdvPanel1.add(jdvButtonKereses);
    jdvButtonMezokTorlese.setMnemonic('T');
    jdvButtonMezokTorlese.setText("Mezők törlése");
    jdvButtonMezokTorlese.setPreferredSize(new Dimension(125, 25));
    jdvButtonMezokTorlese.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jdvButtonMezokTorleseActionPerformed(evt);
      }
    });
    jdvPanel1.add(jdvButtonMezokTorlese);
    jdvPanel1.add(jdvButtonVissza);
    jdvPanel1.add(jdvButtonKilep);
    jdvPanel1.add(jdvButtonHelp);
    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(60, 410, 480, 30);
    jdvLabel4.setText("* Születési utónév1");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(320, 140, 130, 19);
    jdvLabel6.setText("* Születési dátuma");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(40, 206, 240, 19);
    szuletesiUtonev1TextField.setMaxNrOfChars(25);
    szuletesiUtonev1TextField.setOnlyAlphabet(true);
    szuletesiUtonev1TextField.setUpperCase(true);
    panel2.add(szuletesiUtonev1TextField);
    szuletesiUtonev1TextField.setBounds(320, 167, 170, 25);
    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(40, 233, 89, 26);
    panel1.add(panel2);
    panel2.setBounds(100, 50, 600, 450);
    getContentPane().add(panel1, BorderLayout.CENTER);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers an 800x600 window; for example, on a 1280x1024 screen the origin is (240, 212).
    setBounds((screenSize.width-800)/2,(screenSize.height-600)/2,800,600);
  }


  /**
   * Checks run in this order: surname empty, surname format, given name empty, given name format,
   * date empty, date invalid, and compareToToday returning 1. The first failure shows its message,
   * focuses that field and ends the click. A JdvBfException from the format checks or
   * duplaAdatbevitel is shown as a message rather than propagated.
   */
  private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
    try {
      if (szuletesiVezeteknevTextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Születési vezetéknév", 1006);
        szuletesiVezeteknevTextField.requestFocus();
      } else if (!ellenorzes.ellenorzes("vezeteknev", szuletesiVezeteknevTextField.getText())) {
        JdvMessage.errorMsg2(this, 1037, "Születési vezetéknév");
        szuletesiVezeteknevTextField.requestFocus();
      } else if (szuletesiUtonev1TextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Születési utónév1", 1006);
        szuletesiUtonev1TextField.requestFocus();
      } else if (!ellenorzes.ellenorzes("utonev", szuletesiUtonev1TextField.getText())) {
        JdvMessage.errorMsg2(this, 1037, "Születési utónév1");
        szuletesiUtonev1TextField.requestFocus();
      } else if (szuletesiDate.isEmpty()) {
        JdvMessage.errorMsg(this, "Születési dátum", 1006);
        szuletesiDate.requestFocustoFirstField();
      } else if (!szuletesiDate.isValidDatum()) {
        JdvMessage.errorMsg(this, 1038);
        szuletesiDate.requestFocustoFirstField();
      } else if (szuletesiDate.compareToToday() == 1) {
        JdvMessage.errorMsg(this, 1039);
        szuletesiDate.requestFocustoFirstField();
      } else if (ellenorzes.duplaAdatbevitel()) {
        // Duplabevitel
        TAJ101_05_2 taj101_05_2 = (TAJ101_05_2) createChildDialog(
          "pelrerio.ta2.lekerdezes.client.TAJ101_05_2", true, false);
        // getModalResult is read right after setVisible returns, so this relies on the child
        // dialog blocking until it is closed; only a result of 1 starts the search.
        taj101_05_2.setVisible(true);
        if (taj101_05_2.getModalResult() == 1) {
          kereses();
        }
      } else {
        kereses();
      }
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }
  }

  /**
   * The wait message is shown before the service call and cleared whether the call succeeded or
   * not. A failure returns early with focus on the surname. Otherwise the array length picks the
   * outcome: 0 shows message 1057, and more than 10 shows message 1047 with azonosito[10] as its
   * parameter (for example, 11 entries pass the eleventh). Lengths 1 to 10 open TAJ101_09.
   */
  public void kereses() {
    JdvMessage.showMessage(this, "Keresés folyamatban");
    boolean sikeres = false;
    try {
      // If talalatiLista2 throws, azonosito keeps its previous value. The result handling below
      // is then skipped.
      azonosito = kereses.talalatiLista2(szuletesiVezeteknevTextField.getText(), szuletesiUtonev1TextField.getText(), szuletesiDate.getDate());
      sikeres = true;
    } catch (JdvDateConvException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }
    JdvMessage.clearMessage();
    if (!sikeres) {
      szuletesiVezeteknevTextField.requestFocus();
      return;
    }
    if (azonosito.length == 0) {
      JdvMessage.errorMsg(this, 1057);
    } else if (azonosito.length > 10) {
      JdvMessage.errorMsg2(this, 1047, azonosito[10]);
    } else {
      TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame(
        "pelrerio.ta2.lekerdezes.client.TAJ101_09");
      // setKabAlkalmazas has to come before setValues so the flag is already set when the child
      // fills itself from this frame.
      taj101_09.setKabAlkalmazas(kabAlkalmazas);
      taj101_09.setValues();
      taj101_09.setVisible(true);
    }
    // Focus returns to the surname after every completed search, whatever the outcome.
    szuletesiVezeteknevTextField.requestFocus();
  }


  /**
   * Clears only the three inputs; azonosito keeps the last search result.
   */
  private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt)
  {
    szuletesiVezeteknevTextField.setText("");
    szuletesiUtonev1TextField.setText("");
    szuletesiDate.clear();
  }


  public String[] getAzonositok() {
    return azonosito;
  }

  /**
   * This and the other getters that return "" cover interface fields this frame does not collect,
   * so callers get an empty string rather than null.
   */
  public String getTajSzam() {
    return "";
  }

  public String getAnyjaUtonev1() {
    return "";
  }

  public String getAnyjaVezeteknev() {
    return "";
  }

  public String getViseltVezeteknev() {
    return "";
  }

  /**
   * Returns the field's current text, not the value used in the last search, so edits made after
   * searching show up here.
   */
  public String getSzuletesiVezeteknev() {
    return szuletesiVezeteknevTextField.getText();
  }

  public int getHivasiMod() {
    return hivasiMode;
  }

  public String getSzuletesiUtonev1() {
    return szuletesiUtonev1TextField.getText();
  }

  public String getSzuletesiUtonev2() {
    return "";
  }

  public String getSzuletesiHely() {
    return "";
  }

  public String getViseltUtonev2() {
    return "";
  }

  public String getViseltUtonev1() {
    return "";
  }

  public String getNevkulcs() {
    return "";
  }

  /**
   * Converts the date field on each call; if conversion fails it shows the exception text and
   * returns null.
   */
  public Date getSzuletesiDatum() {
    Date szuletesiDatum = null;
    try {
      szuletesiDatum = szuletesiDate.getDate();
    } catch (JdvDateConvException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }
    return szuletesiDatum;
  }

  public String getNeme() {
    return "";
  }

  public void setHivasiMod(int hivasiMod) {
    hivasiMode = hivasiMod;
  }

  /**
   * Fills the three inputs from the record without validating them or starting a search; the user
   * still has to press Keresés.
   */
  public void adatFeltoltes(ElektronikusSzemelyiAdatokRec esz) {
    szuletesiVezeteknevTextField.setText(esz.getSzulVezNev());
    szuletesiUtonev1TextField.setText(esz.getSzulUtoNev1());
    szuletesiDate.setDatum(esz.getSzulIdo());
  }

  public boolean isKabAlkalmazas() {
    return kabAlkalmazas;
  }

  public void setKabAlkalmazas(boolean kabAlkalmazas) {
    this.kabAlkalmazas = kabAlkalmazas;
  }
}

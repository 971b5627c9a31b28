/*
 * Shows a fixed-size form for a person search by the ferj name fields, the saját name fields and a
 * birth date, then validates the input and runs the search. The Keresés button handler checks the
 * fields one by one in a fixed order and stops at the first failure, showing a numbered message
 * and focusing that field. When every check passes, it either searches at once or only after a
 * confirmation dialog closes with result 1, depending on `ellenorzes.duplaAdatbevitel()`.
 * `kereses()` stores the found identifiers in `azonosito` and opens a result frame when there are
 * between one and ten of them. The getters required by `SzemelyTalalatiListaInterface` expose
 * those identifiers, the current field texts and `hivasiMode`.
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

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_08_4
    extends KrtMenuModulFrame
    implements
          SzemelyTalalatiListaInterface {

  private static final Category log = Category.getInstance(TAJ101_08_4.class);

  /**
   * Checks a name's text by kind ("vezeteknev" or "utonev"), and also decides whether the
   * confirmation dialog is needed before searching.
   */
  private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
  /**
   * Stays null until the first successful search, so `getAzonositok()` returns null before then. A
   * failed search leaves the previous array in place.
   */
  private String[] azonosito = null;
  /**
   * Starts at 1 and changes only through `setHivasiMod`.
   */
  private int hivasiMode = 1;

  /** Creates new form TAJ101_08_4 */
  public TAJ101_08_4() {
    // Must run before the next two lines, because `statusBar` and `jdvButtonHelp` are only created
    // inside `initComponents`.
    initComponents();
    statusBar.setFrame("TAJ101_08_4");
    jdvButtonHelp.setTopic("TAJ101_08_4");
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    this.statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
    this.panel1 = new pelrerio.jdvt.gui.JdvPanel();
    this.panel2 = new pelrerio.jdvt.gui.JdvPanel();
    this.jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
    this.jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
    this.ferjVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
    this.jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
    this.jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
    this.jdvButtonMezokTorlese = new pelrerio.jdvt.gui.JdvButton();
    this.jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
    this.jdvButtonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
    this.jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
    this.jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
    this.jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
    this.jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
    this.jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
    this.jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
    this.ferjUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
    this.ferjUtonev2TextField = new pelrerio.jdvt.gui.JdvTextField();
    this.sajatVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
    this.sajatUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
    this.szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();
    this.jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
    setTitle("Személy keresés viselt név és születési dátum szerint");
    setName("__NAME__");
    getContentPane().add(this.statusBar, java.awt.BorderLayout.SOUTH);

    // With no layout manager, each child keeps exactly the `setBounds` rectangle it is given
    // below.
    this.panel1.setLayout(null);

    this.panel2.setLayout(null);

    this.panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
    this.panel2.setPreferredSize(new Dimension(600, 450));
    this.jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
    this.jdvLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
    this.panel2.add(this.jdvLabel1);
    this.jdvLabel1.setBounds(170, 50, 420, 17);

    this.jdvLabel2.setText("* Férj vezetékneve");
    this.panel2.add(this.jdvLabel2);
    this.jdvLabel2.setBounds(40, 140, 117, 20);

    // Because `panel2` has no layout manager, these preferred and minimum sizes do not decide the
    // field's size; the `setBounds` call below does (220x24).
    this.ferjVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
    // Surname fields accept only letters, up to 50 characters, and are upper-cased. The given-name
    // fields below use the same rules with a 25-character limit.
    this.ferjVezeteknevTextField.setOnlyAlphabet(true);
    this.ferjVezeteknevTextField.setMaxNrOfChars(50);
    this.ferjVezeteknevTextField.setUpperCase(true);
    this.ferjVezeteknevTextField.setMinimumSize(new Dimension(300, 24));

    this.panel2.add(this.ferjVezeteknevTextField);
    this.ferjVezeteknevTextField.setBounds(40, 167, 220, 24);

    // Alt+R triggers the search, just as clicking the button does.
    this.jdvButtonKereses.setMnemonic('R');
    this.jdvButtonKereses.setText("Keresés");
    this.jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
    this.jdvButtonKereses
        .addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            jdvButtonKeresesActionPerformed(evt);
          }
        });
    this.jdvPanel1.add(this.jdvButtonKereses);

    this.jdvButtonMezokTorlese.setMnemonic('T');
    this.jdvButtonMezokTorlese.setText("Mezők törlése");
    this.jdvButtonMezokTorlese.setPreferredSize(new Dimension(120, 25));
    this.jdvButtonMezokTorlese
        .addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            jdvButtonMezokTorleseActionPerformed(evt);
          }
        });
    this.jdvPanel1.add(this.jdvButtonMezokTorlese);

    // Vissza, Kilep and Help are added here without any listener or text being set on them.
    this.jdvPanel1.add(this.jdvButtonVissza);

    this.jdvPanel1.add(this.jdvButtonKilep);

    this.jdvPanel1.add(this.jdvButtonHelp);

    this.panel2.add(this.jdvPanel1);
    this.jdvPanel1.setBounds(140, 410, 480, 30);

    this.jdvLabel4.setText("* Férj utóneve1");
    this.panel2.add(this.jdvLabel4);
    this.jdvLabel4.setBounds(320, 140, 97, 20);

    this.jdvLabel5.setText("* Saját (születési) vezetéknév");
    this.panel2.add(this.jdvLabel5);
    this.jdvLabel5.setBounds(40, 206, 230, 20);

    this.jdvLabel6.setText("* Saját utónév1");
    this.panel2.add(this.jdvLabel6);
    this.jdvLabel6.setBounds(320, 206, 240, 20);

    this.jdvLabel7.setText("* Születési dátuma");
    this.panel2.add(this.jdvLabel7);
    this.jdvLabel7.setBounds(40, 268, 116, 20);

    this.jdvLabel8.setText("Férj utóneve2");
    this.panel2.add(this.jdvLabel8);
    this.jdvLabel8.setBounds(550, 140, 88, 20);

    this.ferjUtonev1TextField.setOnlyAlphabet(true);
    this.ferjUtonev1TextField.setMaxNrOfChars(25);
    this.ferjUtonev1TextField.setUpperCase(true);
    this.panel2.add(this.ferjUtonev1TextField);
    this.ferjUtonev1TextField.setBounds(320, 167, 170, 24);

    this.ferjUtonev2TextField.setOnlyAlphabet(true);
    this.ferjUtonev2TextField.setMaxNrOfChars(25);
    this.ferjUtonev2TextField.setUpperCase(true);
    this.panel2.add(this.ferjUtonev2TextField);
    this.ferjUtonev2TextField.setBounds(550, 167, 170, 24);

    this.sajatVezeteknevTextField.setOnlyAlphabet(true);
    this.sajatVezeteknevTextField.setMaxNrOfChars(50);
    this.sajatVezeteknevTextField.setUpperCase(true);
    this.panel2.add(this.sajatVezeteknevTextField);
    this.sajatVezeteknevTextField.setBounds(40, 233, 220, 24);

    this.sajatUtonev1TextField.setOnlyAlphabet(true);
    this.sajatUtonev1TextField.setMaxNrOfChars(25);
    this.sajatUtonev1TextField.setUpperCase(true);
    this.panel2.add(this.sajatUtonev1TextField);
    this.sajatUtonev1TextField.setBounds(320, 233, 170, 24);

    this.panel2.add(this.szuletesiDate);
    this.szuletesiDate.setBounds(40, 295, 87, 26);

    // Sits just after `ferjUtonev2TextField`, which spans x = 550 to 720, so the label starts
    // where that field ends.
    this.jdvLabel3.setText("né");
    this.panel2.add(this.jdvLabel3);
    this.jdvLabel3.setBounds(720, 169, 16, 20);

    this.panel1.add(this.panel2);
    // These bounds (760x450) decide the panel's real size inside `panel1`, whatever preferred size
    // was set earlier.
    this.panel2.setBounds(20, 50, 760, 450);

    getContentPane().add(this.panel1, java.awt.BorderLayout.CENTER);

    // `setSize` replaces the packed size with 800x600. The frame is then centred, so on a
    // 1920x1080 screen it is placed at (560, 240).
    pack();
    java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
  }//GEN-END:initComponents

  /**
   * Clears all six inputs but leaves `azonosito` untouched, so `getAzonositok()` still returns the
   * last result.
   */
  private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonMezokTorleseActionPerformed
    ferjVezeteknevTextField.setText("");
    ferjUtonev1TextField.setText("");
    ferjUtonev2TextField.setText("");
    sajatVezeteknevTextField.setText("");
    sajatUtonev1TextField.setText("");
    szuletesiDate.clear();

  }//GEN-LAST:event_jdvButtonMezokTorleseActionPerformed

  private void jdvButtonKeresesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
    try {

      // An empty required field shows message 1006 with the field's name. Text that fails the
      // `ellenorzes` check shows 1037 with the field's name.
      if (ferjVezeteknevTextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Férj vezetékneve", 1006);
        ferjVezeteknevTextField.requestFocus();
      } else if (! ellenorzes.ellenorzes("vezeteknev", ferjVezeteknevTextField.getText())) {
        JdvMessage.errorMsg2(this, 1037, "Férj vezetékneve");
        ferjVezeteknevTextField.requestFocus();
      } else if (ferjUtonev1TextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Férj utóneve1", 1006);
        ferjUtonev1TextField.requestFocus();
      } else if (! ellenorzes.ellenorzes("utonev", ferjUtonev1TextField.getText())) {
        JdvMessage.errorMsg2(this, 1037, "Férj utóneve1");
        ferjUtonev1TextField.requestFocus();
      } else if (! ferjUtonev2TextField.isEmpty()
                 && ! ellenorzes.ellenorzes("utonev", ferjUtonev2TextField.getText())) {
        JdvMessage.errorMsg2(this, 1037, "Férj utóneve2");
        ferjUtonev2TextField.requestFocus();

      //Saját (születési) vezetéknév
      } else if (sajatVezeteknevTextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Saját vezetéknév", 1006);
        sajatVezeteknevTextField.requestFocus();
      } else if (! ellenorzes.ellenorzes("vezeteknev", sajatVezeteknevTextField.getText())) {
        JdvMessage.errorMsg2(this, 1037, "Saját vezetéknév");
        sajatVezeteknevTextField.requestFocus();
      } else if (sajatUtonev1TextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Saját utónév1", 1006);
        sajatUtonev1TextField.requestFocus();
      } else if (! ellenorzes.ellenorzes("utonev", sajatUtonev1TextField.getText())) {
        JdvMessage.errorMsg2(this, 1037, "Saját utónév1");
        sajatUtonev1TextField.requestFocus();
      } else if (szuletesiDate.isEmpty()) {
        JdvMessage.errorMsg(this, "Születési dátum", 1006);
        szuletesiDate.requestFocustoFirstField();
      } else if (! szuletesiDate.isValidDatum()) {
        JdvMessage.errorMsg(this, 1038);
        szuletesiDate.requestFocustoFirstField();
      } else if (szuletesiDate.compareToToday() == 1) {
        JdvMessage.errorMsg(this, 1039);
        szuletesiDate.requestFocustoFirstField();
      } else {

        // The dialog is built by class name and shown modally. Any modal result other than 1 ends
        // the action without searching and without a message.
        if (ellenorzes.duplaAdatbevitel()) {
          String className = "pelrerio.ta2.lekerdezes.client.TAJ101_08_4_2";
          TAJ101_08_4_2 taj101_08_4_2 = (TAJ101_08_4_2)this.createChildDialog(className, true, false);
          taj101_08_4_2.setVisible(true);

          if (taj101_08_4_2.getModalResult() == 1) {
            this.kereses();
          }
        } else {
          this.kereses();
        }
      }
    } catch (JdvBfException jbe) {

      JdvMessage.errorMsg(this, jbe.toString());
    }
  }//GEN-LAST:event_jdvButtonKeresesActionPerformed

  /**
   * Keresés
   */
  public void kereses() {

    // The progress message is cleared by `clearMessage()` after the try block, so it is removed
    // whether the search succeeds or fails.
    JdvMessage.showMessage(this, "Keresés folyamatban");
    boolean sikeres = false;

    try {
      // An empty second given name is passed as null rather than "", while the other texts are
      // passed exactly as typed.
      String un2 = ferjUtonev2TextField.getText().equals("")
                   ? null : ferjUtonev2TextField.getText();

      // `getDate()` can throw `JdvDateConvException` before the search runs. Arguments follow the
      // order date, then the three ferj names, then the two saját names.
      azonosito = kereses.talalatiLista5(4,
                                         szuletesiDate.getDate(),
                                         ferjVezeteknevTextField.getText(),
                                         ferjUtonev1TextField.getText(),
                                         un2,
                                         sajatVezeteknevTextField.getText(),
                                         sajatUtonev1TextField.getText());
      // Set only after `talalatiLista5` returns, so the length checks below never read an array
      // left over from an earlier search.
      sikeres = true;
    } catch (JdvDateConvException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }
    JdvMessage.clearMessage();

    // Zero identifiers shows 1046. More than ten shows 1047 with `azonosito[10]`, so with eleven
    // entries that is the last one. One to ten opens the result frame.
    if (! sikeres) {
      // The error has already been shown by the catch block.
    } else if (azonosito.length == 0) {
      JdvMessage.errorMsg(this, 1046);
    } else if (azonosito.length > 10) {
      JdvMessage.errorMsg2(this, 1047, azonosito[10]);
    } else {
      // The frame is created by class name, then `setValues()` is called before it is made
      // visible.
      TAJ101_09 taj101_09 = (TAJ101_09)this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
      taj101_09.setValues();
      taj101_09.setVisible(true);
    }

    // Focus goes back to the first field whatever the outcome, including after an error.
    ferjVezeteknevTextField.requestFocus();
  }

  /**
   * @return a talalatok azonositoi
   */
  public String[] getAzonositok() {
    // Returns the stored array itself, and null if no search has succeeded yet.
    return azonosito;
  }

  public String getTajSzam() {
    // Criteria that this form does not collect (TAJ szám, anyja names, second birth given name,
    // birth place, nevkulcs, neme) are all returned as "".
    return "";
  }

  public String getAnyjaUtonev1() {
    return "";
  }

  public String getAnyjaVezeteknev() {
    return "";
  }

  public String getViseltVezeteknev() {
    // The ferj fields supply the viselt criteria and the saját fields supply the születési ones.
    return ferjVezeteknevTextField.getText();
  }

  public String getSzuletesiVezeteknev() {
    return sajatVezeteknevTextField.getText();
  }

  public int getHivasiMod() {
    return hivasiMode;
  }

  public String getSzuletesiUtonev1() {
    return sajatUtonev1TextField.getText();
  }

  public String getSzuletesiUtonev2() {
    return "";
  }

  public String getSzuletesiHely() {
    return "";
  }

  public String getViseltUtonev2() {
    // Returns "" when the field is empty, whereas `kereses()` sends null for that case.
    return ferjUtonev2TextField.getText();
  }

  public String getViseltUtonev1() {
    return ferjUtonev1TextField.getText();
  }

  public String getNevkulcs() {
    return "";
  }

  /**
   * If the date cannot be converted, an error message is shown and null is returned.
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
    // The value is stored as given, with no range check.
    this.hivasiMode = hivasiMod;
  }

  //GEN-BEGIN:variables
  private JdvPanel jdvPanel1;
  /**
   * All of these components are created in `initComponents()` and stay null until it has run.
   */
  private JdvDatePanel szuletesiDate;
  private JdvStatusBarPanel statusBar;
  private JdvTextField ferjUtonev1TextField;
  private JdvButtonVissza jdvButtonVissza;
  private JdvButton jdvButtonKereses;
  private JdvTextField ferjUtonev2TextField;
  private JdvPanel panel2;
  private JdvButtonKilep jdvButtonKilep;
  private JdvPanel panel1;
  private JdvTextField sajatVezeteknevTextField;
  private JdvTextField ferjVezeteknevTextField;
  private JdvTextField sajatUtonev1TextField;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel7;
  private JdvButtonHelp jdvButtonHelp;
  private JdvLabel jdvLabel6;
  private JdvButton jdvButtonMezokTorlese;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel1;
  //GEN-END:variables

}

/*
 * Runs a person search by current surname, first given name, optional second given name and birth
 * date. The search button handler checks the inputs in a fixed order and stops at the first
 * failure. It may then require a matching re-entry in the modal TAJ101_08_0_2 dialog before
 * kereses() runs. kereses() stores the returned identifier array in azonosito and either reports
 * an empty or too-large result or opens the TAJ101_09 frame. The interface getters expose the
 * entered criteria, and "" for criteria this screen does not collect, so other screens such as the
 * dialog can read them back.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;

import org.apache.log4j.Category;

/**
 * Implements SzemelyTalalatiListaInterface, so the confirmation dialog can compare its own inputs
 * against this frame's fields through the interface getters.
 */
public class TAJ101_08_0 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface {

  private static final Category log = Category.getInstance(TAJ101_08_0.class);

  /**
   * Asked on each search click, through duplaAdatbevitel(), whether the confirmation dialog must
   * be passed first.
   */
  private AdatellenorzesClient     ellenorzes = new AdatellenorzesClient();

  /**
   * Search service; talalatiLista0 returns the identifiers of the matching people.
   */
  private SzemelyKeresesClient     kereses = new SzemelyKeresesClient();

  /**
   * Result of the last search that completed, null until one has. A failed search leaves the
   * previous value in place, but kereses() returns before reading it.
   */
  private String[]                 azonosito = null;

  /**
   * Starts at 1 and is changed only through setHivasiMod; it is returned as is by getHivasiMod.
   */
  private int                      hivasiMode = 1;

  /**
   * Passed on to the TAJ101_09 frame when a search opens it.
   */
  private boolean                  kabAlkalmazas = false;


  private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
  private pelrerio.jdvt.gui.JdvButton jdvButtonKereses;
  private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep;
  private pelrerio.jdvt.gui.JdvButton jdvButtonMezokTorlese;
  private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
  private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
  private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
  private pelrerio.jdvt.gui.JdvPanel panel1;
  private pelrerio.jdvt.gui.JdvPanel panel2;
  private pelrerio.jdvt.gui.JdvTextField sajatUtonev1TextField;
  private pelrerio.jdvt.gui.JdvTextField sajatUtonev2TextField;
  private pelrerio.jdvt.gui.JdvTextField sajatVezeteknevTextField;
  private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
  private pelrerio.jdvt.gui.JdvDatePanel szuletesiDate;

  public TAJ101_08_0() {

    initComponents();

    // Must follow initComponents(), because the status bar and help button are only created there
    // and would still be null before it.
    statusBar.setFrame("TAJ101_08_0");
    jdvButtonHelp.setTopic("TAJ101_08_0");
  }


  private void initComponents() {
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
    panel1 = new pelrerio.jdvt.gui.JdvPanel();
    panel2 = new pelrerio.jdvt.gui.JdvPanel();
    jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
    jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
    jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
    jdvButtonMezokTorlese = new pelrerio.jdvt.gui.JdvButton();
    jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
    jdvButtonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
    jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
    jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
    sajatVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
    sajatUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
    sajatUtonev2TextField = new pelrerio.jdvt.gui.JdvTextField();
    szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();
    jdvLabel9 = new pelrerio.jdvt.gui.JdvLabel();

    setTitle("Szem\u00e9ly keres\u00e9s viselt n\u00e9v \u00e9s sz\u00fclet\u00e9si d\u00e1tum szerint");
    setName("TAJ101_08_0");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    // Both panels use absolute positioning, so every child gets explicit bounds after being added.
    panel1.setLayout(null);

    panel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    panel2.setPreferredSize(new java.awt.Dimension(600, 450));
    panel2.setLayout(null);

    jdvLabel1.setText("K\u00e9rem, adja meg a keresett szem\u00e9ly al\u00e1bbi jellemz\u0151 adatait!");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(170, 50, 440, 19);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keres\u00e9s");
    jdvButtonKereses.setPreferredSize(new java.awt.Dimension(85, 25));
    jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    }
    );

    jdvPanel1.add(jdvButtonKereses);

    jdvButtonMezokTorlese.setMnemonic('T');
    jdvButtonMezokTorlese.setText("Mez\u0151k t\u00f6rl\u00e9se");
    jdvButtonMezokTorlese.setPreferredSize(new java.awt.Dimension(125, 25));
    jdvButtonMezokTorlese.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonMezokTorleseActionPerformed(evt);
      }
    }
    );

    jdvPanel1.add(jdvButtonMezokTorlese);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonKilep);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(140, 410, 480, 30);

    jdvLabel5.setText("* Viselt vezet\u00e9kneve");
    panel2.add(jdvLabel5);
    jdvLabel5.setBounds(40, 120, 230, 19);

    jdvLabel6.setText("* Viselt ut\u00f3neve1");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(320, 120, 170, 19);

    jdvLabel7.setText("* Sz\u00fclet\u00e9si d\u00e1tuma");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(40, 185, 130, 19);
    sajatVezeteknevTextField.setOnlyAlphabet(true);
    sajatVezeteknevTextField.setMaxNrOfChars(50);
    sajatVezeteknevTextField.setUpperCase(true);

    panel2.add(sajatVezeteknevTextField);
    sajatVezeteknevTextField.setBounds(40, 150, 220, 25);
    sajatUtonev1TextField.setOnlyAlphabet(true);
    sajatUtonev1TextField.setMaxNrOfChars(25);
    sajatUtonev1TextField.setUpperCase(true);

    panel2.add(sajatUtonev1TextField);
    sajatUtonev1TextField.setBounds(320, 150, 170, 25);
    sajatUtonev2TextField.setOnlyAlphabet(true);
    sajatUtonev2TextField.setMaxNrOfChars(25);
    sajatUtonev2TextField.setUpperCase(true);

    panel2.add(sajatUtonev2TextField);
    sajatUtonev2TextField.setBounds(550, 150, 170, 25);

    // The second given name field has no asterisk on its label and is not validated, so it is the
    // only optional criterion.
    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(40, 210, 89, 26);

    jdvLabel9.setText("Viselt ut\u00f3neve2");
    panel2.add(jdvLabel9);
    jdvLabel9.setBounds(550, 120, 170, 19);

    panel1.add(panel2);
    panel2.setBounds(20, 50, 760, 450);

    getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();


    // Centres an 800x600 window: on a 1280x1024 screen, x = (1280-800)/2 = 240 and y =
    // (1024-600)/2 = 212.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }

  /**
   * Clears all four criteria but leaves azonosito from the last search untouched.
   */
  private void jdvButtonMezokTorleseActionPerformed(java.awt.event.ActionEvent evt) {
    sajatVezeteknevTextField.setText("");
    sajatUtonev1TextField.setText("");
    sajatUtonev2TextField.setText("");
    szuletesiDate.clear();
  }

  /**
   * Validation order is surname, first given name, empty date, invalid date, then compareToToday()
   * returning 1. Each failure shows its message, moves focus to the offending field and skips the
   * search.
   */
  private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {
    try{
      if (sajatVezeteknevTextField.isEmpty()){
        JdvMessage.errorMsg(this,"Viselt vezet\u00e9kn\u00e9v", 1006);
        sajatVezeteknevTextField.requestFocus();
      }else if(sajatUtonev1TextField.isEmpty()){
        JdvMessage.errorMsg(this,"Viselt ut\u00f3n\u00e9v1", 1006);
        sajatUtonev1TextField.requestFocus();
      }else if (szuletesiDate.isEmpty()) {
        JdvMessage.errorMsg(this,"Sz\u00fclet\u00e9si d\u00e1tum", 1006);
        szuletesiDate.requestFocustoFirstField();
      }else if(!szuletesiDate.isValidDatum()) {
        JdvMessage.errorMsg(this, 1038);
        szuletesiDate.requestFocustoFirstField();
      }else if(szuletesiDate.compareToToday() == 1){
        JdvMessage.errorMsg(this,1039);
        szuletesiDate.requestFocustoFirstField();
      }else if (ellenorzes.duplaAdatbevitel()){
        // double data entry: the data must be confirmed in a dialog before searching
        TAJ101_08_0_2 taj101_08_0_2 = (TAJ101_08_0_2)createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_08_0_2",true,false);
        taj101_08_0_2.setVisible(true);
        if (taj101_08_0_2.getModalResult() == 1)
          kereses();
      }else{
        kereses();
      }
    }catch(JdvBfException jbe){
      JdvMessage.errorMsg(this , jbe.toString());
    }
  }

  /**
   * The message is cleared whether or not the search threw. If a search throws, the error is shown
   * and no result is processed.
   */
  public void kereses(){
    JdvMessage.showMessage(this, "Keres\u00e9s folyamatban");
    try {
      String sun2 = sajatUtonev2TextField.getText().equals("") ? null : sajatUtonev2TextField.getText();
      azonosito = kereses.talalatiLista0(szuletesiDate.getDate(), sajatVezeteknevTextField.getText(), sajatUtonev1TextField.getText(), sun2);
    }catch (JdvDateConvException jbe){
     JdvMessage.errorMsg(this,jbe.toString());
     JdvMessage.clearMessage();
     return;
    }catch(JdvBfException jbe){
      JdvMessage.errorMsg(this , jbe.toString());
      JdvMessage.clearMessage();
      return;
    }
    JdvMessage.clearMessage();
    if (azonosito.length == 0)
      JdvMessage.errorMsg(this,1046);
    else if (azonosito.length > 10)
      JdvMessage.errorMsg2(this,1047, azonosito[10]);
    else{
      TAJ101_09 taj101_09 = (TAJ101_09)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
      taj101_09.setKabAlkalmazas(kabAlkalmazas);
      taj101_09.setValues();
      taj101_09.setVisible(true);
    }
    sajatVezeteknevTextField.requestFocus();
  }

  /**
   * Returns the array from the last completed search, or null if none has completed.
   */
  public String[] getAzonositok() {
    return azonosito;
  }

  /**
   * Criteria this screen does not collect are returned as "" so callers of the interface get a
   * non-null value.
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
    return sajatVezeteknevTextField.getText();
  }

  public String getSzuletesiVezeteknev() {
    return "";
  }

  public int getHivasiMod() {
    return hivasiMode;
  }

  public String getSzuletesiUtonev1() {
    return "";
  }

  public String getSzuletesiUtonev2() {
    return "";
  }

  public String getSzuletesiHely() {
    return "";
  }

  /**
   * Returns the raw text, so an empty field gives "" here, unlike the null that kereses() sends to
   * the search.
   */
  public String getViseltUtonev2() {
    return sajatUtonev2TextField.getText();
  }

  public String getViseltUtonev1() {
    return sajatUtonev1TextField.getText();
  }

  public String getNevkulcs() {
    return "";
  }

  /**
   * On a conversion error the error is shown and null is returned, so callers must handle a null
   * date.
   */
  public java.util.Date getSzuletesiDatum() {
    java.util.Date szuletesiDatum = null;
    try {
      szuletesiDatum = szuletesiDate.getDate();
    }catch (JdvDateConvException jbe){
     JdvMessage.errorMsg(this,jbe.toString());
    }
    return szuletesiDatum;
  }

  public String getNeme() {
    return "";
  }

  public void setHivasiMod(int hivasiMod){
    hivasiMode = hivasiMod;
  }

  public boolean isKabAlkalmazas() {
    return kabAlkalmazas;
  }

  public void setKabAlkalmazas(boolean kabAlkalmazas) {
    this.kabAlkalmazas = kabAlkalmazas;
  }

  /**
   * Fills the criteria from a record. String.replace removes every dot from the birth date before
   * setDatum, so for example 1980.01.02 becomes 19800102.
   */
  public void adatFeltoltes(ElektronikusSzemelyiAdatokRec esz){
    sajatVezeteknevTextField.setText(esz.getViseltVezNev());
    sajatUtonev1TextField.setText(esz.getViseltUtoNev1());
    sajatUtonev2TextField.setText(esz.getViseltUtoNev2());
    szuletesiDate.setDatum(esz.getSzulIdo().replace(".",""));
  }
}

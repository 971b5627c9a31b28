/*
 * Runs a Swing form for entering a new person's birth data and mother's name, then starts a person
 * search with them. The confirm handler first checks the required fields and the date. It then
 * checks the names and birth place against the code tables through AdatellenorzesClient, and the
 * user must approve any value not found or any given name whose recorded gender differs. If a
 * TAJ100 ancestor frame has exactly one item, the fields may instead have to match its filing
 * record. The search runs through SzemelyKeresesClient, and its identifiers and call mode are
 * exposed through the SzemelyTalalatiListaInterface getters.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.taj101.client.TAJ100;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

/**
 * Form frame that also serves as the search-result source: the getters return the current field
 * values, the found identifiers and the call mode, and several return "" for data this form does
 * not collect.
 */
public class TAJ102 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface {
  private static final Category log = Category.getInstance(TAJ102.class);
  private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
  /**
   * Identifiers returned by the last search in kereses(); null until a search has run or when a
   * search finds nothing.
   */
  private String[] azonosito = null;
  /**
   * Call mode exposed by getHivasiMod; kereses() sets it to 2, 3 or 7 from the search outcome, and
   * setHivasiMod can overwrite it.
   */
  private int hivasiMode = 2;
  //A legutóbb vizsgált nem; ha változik, az utónév nemét újra kell ellenőrizni
  private String nemeRegiErtek;
  /**
   * Column indexes into each kodszotarosAdatok row: field label, code table type, last accepted
   * value, current value, "van"/"nincs" lookup result and the given name's recorded gender.
   */
  public static final int KD_SZOVEG=0;
  public static final int KD_TIPUS=1;
  public static final int KD_REGI_ERTEK=2;
  public static final int KD_AKTUALIS_ERTEK=3;
  public static final int KD_VAN_NINCS=4;
  public static final int KD_UTONEV_NEME=5;

  /**
   * One row per checked field, in the order surname, given name, birth place, mother's surname,
   * mother's given name. Row indexes 0 to 4 equal KD_SZOVEG to KD_VAN_NINCS, which
   * refreshKodszotarosAdatok relies on when it passes those constants as row numbers.
   */
  private String[][] kodszotarosAdatok = {
    {"Születési vezetéknév","vezeteknev","","","",""},
    {"Születési utónév1","utonev","","","",""},
    {"Születési hely","helynev","","","",""},
    {"Anyja vezetékneve","vezeteknev","","","",""},
    {"Anyja utóneve1","utonev","","","","2"}
  };

  //GENNEXTSTART
  private ButtonGroup buttonGroup1;
  private JdvRadioButton ferfiRadioButton;
  private JdvButtonHelp jdvButtonHelp;
  private JdvButton jdvButtonKereses;
  private JdvButtonKilep jdvButtonKilep;
  private JdvButton jdvButtonMezokTorlese;
  private JdvButtonVissza jdvButtonVissza;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvPanel jdvPanel1;
  private JdvRadioButton noRadioButton;
  private JdvPanel panel1;
  private JdvPanel panel2;
  private JdvStatusBarPanel statusBar;
  private JdvDatePanel szuletesiDate;
  private JdvTextField szuletesiUtonev1TextField;
  private JdvTextField szuletesiVezeteknevTextField;
  private JdvTextField szuletesihelyTextField;
  private JdvTextField anyjaVezeteknevTextField;
  private JdvTextField anyjaUtonev1TextField;
  //GENNEXTEND

  public TAJ102() {
    // initComponents must run before the next two lines, because statusBar and jdvButtonHelp are
    // created there.
    setBuildVer("1.02");
    //GENFIRSTSTART
    initComponents();
    //GENFIRSTEND
    statusBar.setFrame("TAJ102");
    jdvButtonHelp.setTopic("TAJ102");
    nemeRegiErtek="";
  }

  //This method is called from within the constructor to initialize the form.
  //GEN-BEGIN:initComponents
  private void initComponents() {
    buttonGroup1 = new javax.swing.ButtonGroup();
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
    panel1 = new pelrerio.jdvt.gui.JdvPanel();
    panel2 = new pelrerio.jdvt.gui.JdvPanel();
    jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
    szuletesiVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
    jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
    jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
    jdvButtonMezokTorlese = new pelrerio.jdvt.gui.JdvButton();
    jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
    jdvButtonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
    jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
    jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
    jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
    szuletesiUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
    szuletesihelyTextField = new pelrerio.jdvt.gui.JdvTextField();
    szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();
    anyjaVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
    anyjaUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
    ferfiRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    noRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();

    setTitle("Új személy beléptetése");
    setName("TAJ102");
    getContentPane().add(statusBar,java.awt.BorderLayout.SOUTH);

    // Both panels use null layouts, so each component's position comes only from its setBounds
    // call.
    panel1.setLayout(null);

    panel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    panel2.setPreferredSize(new java.awt.Dimension(600,450));
    panel2.setLayout(null);
    jdvLabel1.setText("Kérem, adja meg az új belépő alábbi személyi adatait!");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD,14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(110,50,390,19);
    jdvLabel2.setText("* Születési vezetéknév");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(40,140,150,19);
    // The text fields limit their length, allow only letters and convert to upper case; the
    // confirm handler later compares these texts exactly against the filing record.
    szuletesiVezeteknevTextField.setMaxNrOfChars(50);
    szuletesiVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300,24));
    szuletesiVezeteknevTextField.setOnlyAlphabet(true);
    szuletesiVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407,24));
    szuletesiVezeteknevTextField.setUpperCase(true);
    panel2.add(szuletesiVezeteknevTextField);
    szuletesiVezeteknevTextField.setBounds(40,167,170,24);

    jdvButtonKereses.setMnemonic('M');
    jdvButtonKereses.setText("Megerősít");
    jdvButtonKereses.setPreferredSize(new java.awt.Dimension(100,25));
    jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonKereses);

    jdvButtonMezokTorlese.setMnemonic('T');
    jdvButtonMezokTorlese.setText("Mezők törlése");
    jdvButtonMezokTorlese.setPreferredSize(new java.awt.Dimension(120,25));
    jdvButtonMezokTorlese.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonMezokTorleseActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonMezokTorlese);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonKilep);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(60,420,480,30);
    jdvLabel4.setText("* Születési utónév1");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(320,140,130,19);
    jdvLabel5.setText("* Születési hely");
    panel2.add(jdvLabel5);
    jdvLabel5.setBounds(40,206,230,19);
    jdvLabel6.setText("* Születési dátum");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(320,206,240,19);
    jdvLabel7.setText("* Anyja vezetékneve");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(40,268,140,19);
    jdvLabel8.setText("* Anyja utóneve1");
    panel2.add(jdvLabel8);
    jdvLabel8.setBounds(320,268,120,19);
    szuletesiUtonev1TextField.setMaxNrOfChars(25);
    szuletesiUtonev1TextField.setOnlyAlphabet(true);
    szuletesiUtonev1TextField.setUpperCase(true);
    panel2.add(szuletesiUtonev1TextField);
    szuletesiUtonev1TextField.setBounds(320,167,170,25);
    szuletesihelyTextField.setMaxNrOfChars(27);
    szuletesihelyTextField.setOnlyAlphabet(true);
    szuletesihelyTextField.setUpperCase(true);
    panel2.add(szuletesihelyTextField);
    szuletesihelyTextField.setBounds(40,233,170,25);
    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(320,233,90,26);
    anyjaVezeteknevTextField.setMaxNrOfChars(50);
    anyjaVezeteknevTextField.setOnlyAlphabet(true);
    anyjaVezeteknevTextField.setUpperCase(true);
    panel2.add(anyjaVezeteknevTextField);
    anyjaVezeteknevTextField.setBounds(40,295,170,25);
    anyjaUtonev1TextField.setMaxNrOfChars(25);
    anyjaUtonev1TextField.setOnlyAlphabet(true);
    anyjaUtonev1TextField.setUpperCase(true);
    panel2.add(anyjaUtonev1TextField);
    anyjaUtonev1TextField.setBounds(320,295,170,25);
    // Both radio buttons share one ButtonGroup, so at most one gender can be selected, and getNeme
    // maps them to "1" or "2".
    buttonGroup1.add(ferfiRadioButton);
    ferfiRadioButton.setText("Férfi");
    ferfiRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN,14));
    panel2.add(ferfiRadioButton);
    ferfiRadioButton.setBounds(60,350,80,25);
    buttonGroup1.add(noRadioButton);
    noRadioButton.setText("Nő");
    noRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN,14));
    panel2.add(noRadioButton);
    noRadioButton.setBounds(150,350,70,27);

    panel1.add(panel2);
    panel2.setBounds(100,40,600,470);

    getContentPane().add(panel1,java.awt.BorderLayout.CENTER);

  }
  //GEN-END:initComponents

  private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt){//GEN-FIRST:event_jdvButtonMezokTorleseActionPerformed
    // Clears every input. It also resets nemeRegiErtek so that the next gender choice counts as a
    // change in voltNemeValtozas.
    szuletesiVezeteknevTextField.setText("");
    szuletesiUtonev1TextField.setText("");
    szuletesihelyTextField.setText("");
    szuletesiDate.clear();
    anyjaVezeteknevTextField.setText("");
    anyjaUtonev1TextField.setText("");
    ferfiRadioButton.setSelected(false);
    noRadioButton.setSelected(false);
    nemeRegiErtek="";
  }//GEN-LAST:event_jdvButtonMezokTorleseActionPerformed

  /**
   * Public entry that lets other code clear the form; the handler does not use its event, so null
   * is passed.
   */
  public void jdvButtonMezokTorleseActionPerformedCaller(){
    jdvButtonMezokTorleseActionPerformed(null);
  }

  private void jdvButtonKeresesActionPerformed(ActionEvent evt){//GEN-FIRST:event_jdvButtonKeresesActionPerformed
    String neme = null;
    // Same mapping as getNeme: "1" for the first radio button, "2" for the second, null when
    // neither is selected.
    if (ferfiRadioButton.isSelected()) neme = "1"; else if (noRadioButton.isSelected()) neme = "2";
    try {
      // Required fields are checked in screen order. The first missing one shows message 1006 with
      // its label, takes focus and stops the handler.
      if (szuletesiVezeteknevTextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Születési vezetéknév", 1006);
        szuletesiVezeteknevTextField.requestFocus();
        return;
      }

      if (szuletesiUtonev1TextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Születési utónév1", 1006);
        szuletesiUtonev1TextField.requestFocus();
        return;
      }

      if (szuletesihelyTextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Születési hely", 1006);
        szuletesihelyTextField.requestFocus();
        return;
      }

      if (szuletesiDate.isEmpty()) {
        JdvMessage.errorMsg(this, "Születési dátum", 1006);
        szuletesiDate.requestFocustoFirstField();
        return;
      }

      // A date that is filled in but not valid is rejected with message 1038 before any comparison
      // with today.
      if (!szuletesiDate.isValidDatum()) {
        JdvMessage.errorMsg(this, 1038);
        szuletesiDate.requestFocustoFirstField();
        return;
      }

      // A compareToToday result of 1 is rejected with message 1039; any other result passes.
      if  (szuletesiDate.compareToToday() == 1){
        JdvMessage.errorMsg(this, 1039);
        szuletesiDate.requestFocustoFirstField();
        return;
      }

      if (anyjaVezeteknevTextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Anyja vezetékneve", 1006);
        anyjaVezeteknevTextField.requestFocus();
        return;
      }

      if (anyjaUtonev1TextField.isEmpty()) {
        JdvMessage.errorMsg(this, "Anyja utóneve1", 1006);
        anyjaUtonev1TextField.requestFocus();
        return;
      }

      // The gender must be set before the code table step, because nemeRendben compares the
      // selected gender for the person's own given name.
      if (neme == null) {
        JdvMessage.errorMsg(this, "A személy nemének a megadása kötelező!");
        return;
      }

      // Any apostrophe in the five text fields stops the handler before the code tables are
      // queried.
      if (vaneAposztrof()) {
        JdvMessage.errorMsg(this,"A beírt karakterek nem tartalmazhatnak ' jelet!");
        return;
      }

      //Ha egy mező értéke nem szerepel a kódtárban, vagy az utónév neme eltér, megkérdezzük a felhasználót

      refreshKodszotarosAdatok();
      // Only rows whose current value differs from the last accepted one need a decision. After
      // refreshKodszotarosAdatok, a found surname or place is already accepted, so the rows left
      // here are values that were not found and given names whose gender did not fit.
      for (int i=0;i<kodszotarosAdatok.length;i++) {
        if (!kodszotarosAdatok[i][KD_AKTUALIS_ERTEK].equals(kodszotarosAdatok[i][KD_REGI_ERTEK])) {
          if (kodszotarosAdatok[i][KD_VAN_NINCS].equals("van")) {
            // Both given-name labels contain "1", so rows 1 and 4 qualify. The mother's row is
            // compared against gender "2" in nemeRendben.
            if (kodszotarosAdatok[i][KD_TIPUS].equals("utonev") && kodszotarosAdatok[i][KD_SZOVEG].indexOf("1") > -1) { //csak 1-es utónevet vizsgáljuk
              // Re-evaluated with the current gender. After a gender change the row differs only
              // through the "__" marker, and if the gender now fits no question is asked.
              if (!nemeRendben(i)) {
                String msg = "";
                String ki = szemelyVagyAnyja(i);
                // An empty recorded gender means the lookup found the name but gave no gender, so
                // a different question is asked than for a real mismatch.
                if (kodszotarosAdatok[i][KD_UTONEV_NEME].length() == 0) {
                  msg = ki + " utónevéhez nincsen nyilvántartott nem. "
                          +"Mégis rögzíti a nevet?";
                } else {
                  msg = ki + " utónevének neme nem egyezik a névhez nyilvántartott nemmel. "
                           +"Mégis rögzíti az eltérő nem-mel?";
                }
                if (!JdvMessage.yesNo(this, msg)) return;
                // Accepting stores the current value as the last accepted one, so the same value
                // is not asked about again on the next confirm unless the gender changes.
                kodszotarosAdatok[i][KD_REGI_ERTEK]=kodszotarosAdatok[i][KD_AKTUALIS_ERTEK];
              }
            }
          } else { //Ha nem szerepel a kódtárban
            // Declining the correction prompt ends the whole confirm, leaving the rows after this
            // one unchecked.
            if (!JdvMessage.javitas_Jovahagyva(this,"A(z) '"+kodszotarosAdatok[i][KD_SZOVEG]+"' mező értéke még nem szerepel a kódtárban!")) {
              return;
            }
            // An approved unknown value counts as accepted, so setKodszotarosAdatok will not query
            // it again while it stays unchanged.
            kodszotarosAdatok[i][KD_REGI_ERTEK]=kodszotarosAdatok[i][KD_AKTUALIS_ERTEK];
          }
        }
      }

      // Stays true, so the TAJ102_2 dialog is shown, unless the single-item filing check below
      // takes over.
      boolean masodik = true;

      JdvFrame par = this;
      // Walks up the parent frames until it finds a TAJ100. If none is found, par ends as null and
      // the filing check is skipped.
      while (par != null && ! (par instanceof TAJ100)) {
        par = (JdvFrame) par.getParentFrame();
      }
      if (par != null) {
        TAJ100 taj100 = (TAJ100) ( par);
        // The filing record is fetched only when the TAJ100 has exactly one item. Index 0 of the
        // result holds the record type; the other indexes used below hold the values to compare.
        if (taj100.getTetelekSzama() == 1) { //egy tétel
          Vector result = ellenorzes.getIktatasRecord(taj100.getIktatoszam());
          String tipus = (String) result.get(0);
          // For band "05" the dialog path is kept whatever the record type is.
          if ("05".equals(taj100.getIktatasSav())) {
            masodik = true;
          } else {
            // For these four record types the form must match the record field by field. The first
            // differing field gets message 1045 with its name, and the dialog is not shown, even
            // after a mismatch.
            if (tipus.equals("001") || tipus.equals("004") || tipus.equals("005") || tipus.equals("007")) {
              masodik = false;
              if (!szuletesiVezeteknevTextField.getText().equals(result.get(1))) {
                JdvMessage.errorMsg(this,1045,"Születési vezetéknév");
                szuletesiVezeteknevTextField.requestFocus();
              } else if (!szuletesiUtonev1TextField.getText().equals(result.get(2))) {
                JdvMessage.errorMsg(this,1045,"Születési utónév1");
                szuletesiUtonev1TextField.requestFocus();
              } else if (!szuletesihelyTextField.getText().equals(result.get(8))) {
                JdvMessage.errorMsg(this,1045,"Születési hely");
                szuletesihelyTextField.requestFocus();
              } else if (szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() || (szuletesiDate.compareToJdvDate(new JdvDate( (Date) result.get(7))) != 0)) {
                JdvMessage.errorMsg(this,1045,"Születési dátum");
                szuletesiDate.requestFocustoFirstField();
              } else if (!anyjaVezeteknevTextField.getText().equals(result.get(4))) {
                JdvMessage.errorMsg(this,1045,"Anyja vezetékneve");
                anyjaVezeteknevTextField.requestFocus();
              } else if (!anyjaUtonev1TextField.getText().equals(result.get(5))) {
                JdvMessage.errorMsg(this,1045,"Anyja utóneve1");
                anyjaUtonev1TextField.requestFocus();
              } else if (!neme.equals(result.get(9))) {
                JdvMessage.errorMsg(this,1045,"Neme");
              } else {
                // The search runs only when all seven values, gender included, equal the record.
                kereses();
              }
            }
          }
        }
      }
      // In every other case a modal TAJ102_2 dialog decides; a modal result of 1 starts the
      // search, and any other result ends without searching.
      if (masodik) {
        TAJ102_2 taj102_2 = (TAJ102_2) createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ102_2", true, false);
        taj102_2.setVisible(true);
        if (taj102_2.getModalResult() == 1) {
          kereses();
        }
      }
    } catch (Exception jbe) {
      // Any exception from the checks, the lookups or the dialog ends the handler with its text
      // shown as an error.
      JdvMessage.errorMsg(this, jbe.toString());
    }

  }//GEN-LAST:event_jdvButtonKeresesActionPerformed

  /**
   * Returns true when any of the five text fields contains an apostrophe; the date panel is not
   * checked.
   */
  private boolean vaneAposztrof() {
    boolean valasz = false;
    if (szuletesiVezeteknevTextField.getText().indexOf("'") >= 0 || szuletesiUtonev1TextField.getText().indexOf("'") >= 0 ||
        anyjaVezeteknevTextField.getText().indexOf("'") >= 0 || anyjaUtonev1TextField.getText().indexOf("'") >= 0 ||
        szuletesihelyTextField.getText().indexOf("'") >= 0
        ) {
        valasz = true;
      }
    return valasz;
  }


  /**
   * Compares the selected gender with the one remembered from the previous call and then stores
   * the current one. Each call therefore changes state, so only the first call after a change
   * returns true.
   */
  private boolean voltNemeValtozas() {
    String nemeJelenlegiErtek = BszjUtil.notNullString(getNeme());
    boolean voltValtozas = !nemeRegiErtek.equals(nemeJelenlegiErtek);
    nemeRegiErtek=nemeJelenlegiErtek;
    return voltValtozas;
  }

  //A mezők aktuális értékeit beírja a kódszótáros adatokba, és ellenőrzi őket a kódtárban.
  //Ha a nem megváltozott, a születési utónevet újra kell vizsgálni.
  private void refreshKodszotarosAdatok() throws Exception {
      // Rows 0 to 4 are updated from the five text fields in order; each call skips the lookup
      // when the trimmed value equals the last accepted one.
      setKodszotarosAdatok(KD_SZOVEG,szuletesiVezeteknevTextField.getText());
      setKodszotarosAdatok(KD_TIPUS,szuletesiUtonev1TextField.getText());
      // When the gender changed, the given name's last accepted value is replaced by the current
      // value wrapped in "__". For example "ANNA" becomes "__ANNA__", which differs from "ANNA",
      // so the confirm loop rechecks that row and the next refresh queries it again.
      if (voltNemeValtozas()) kodszotarosAdatok[1][KD_REGI_ERTEK]="__"+kodszotarosAdatok[1][KD_AKTUALIS_ERTEK]+"__";
      setKodszotarosAdatok(KD_REGI_ERTEK,szuletesihelyTextField.getText());
      setKodszotarosAdatok(KD_AKTUALIS_ERTEK,anyjaVezeteknevTextField.getText());
      setKodszotarosAdatok(KD_VAN_NINCS,anyjaUtonev1TextField.getText());
  }

  /**
   * Trims the value, with null read as "", stores it as the row's current value and queries the
   * code table only when it differs from the last accepted value. A lookup that throws propagates
   * to the confirm handler.
   */
  private void setKodszotarosAdatok(int rowNumber,String value) throws Exception {
    String kodTipus=kodszotarosAdatok[rowNumber][KD_TIPUS];
    if (value==null) value="";
    value=value.trim();
    kodszotarosAdatok[rowNumber][KD_AKTUALIS_ERTEK]=value;
    // Comparing with the last accepted value means an unchanged field costs no remote call on a
    // repeated confirm.
    if (!kodszotarosAdatok[rowNumber][KD_AKTUALIS_ERTEK].equals(kodszotarosAdatok[rowNumber][KD_REGI_ERTEK])) {
      if (kodTipus.equals("utonev")) {
        // The given-name lookup returns a pair: element 0 is compared with "van", and element 1 is
        // the recorded gender stored for nemeRendben.
        String[] vanEsNeme=ellenorzes.ellenorzesUtonev(value);
        if ("van".equals(vanEsNeme[0])) {
          kodszotarosAdatok[rowNumber][KD_VAN_NINCS]="van";
          kodszotarosAdatok[rowNumber][KD_UTONEV_NEME]=vanEsNeme[1];
          // A found given name is accepted at once only when its gender fits; otherwise the last
          // accepted value stays different so the confirm loop will ask.
          if (nemeRendben(rowNumber)) {
            kodszotarosAdatok[rowNumber][KD_REGI_ERTEK]=value;
          }
        } else {
          kodszotarosAdatok[rowNumber][KD_VAN_NINCS]="nincs";
          kodszotarosAdatok[rowNumber][KD_UTONEV_NEME]="";
        }
      } else { //vezetéknevet vagy helynevet vizsgálunk
        kodszotarosAdatok[rowNumber][KD_UTONEV_NEME]="";
        // Surnames and places have no gender; a found value is accepted at once, while a missing
        // one is left for the correction prompt.
        boolean van=ellenorzes.ellenorzes(kodTipus,value);
        if (van) {
          kodszotarosAdatok[rowNumber][KD_VAN_NINCS]="van";
          kodszotarosAdatok[rowNumber][KD_REGI_ERTEK]=value;
        } else {
          kodszotarosAdatok[rowNumber][KD_VAN_NINCS]="nincs";
        }
      }
    }
  }

  /**
   * Returns false only when the recorded gender is not "0" and differs from the person's gender.
   * For example a recorded "1" on the mother's row fails against "2", while "0" passes for anyone.
   */
  private boolean nemeRendben(int rowNumber) { //eldönti, hogy az adott szerepű személy neme illik-e a megadott névhez.
    String utonevNeme=kodszotarosAdatok[rowNumber][KD_UTONEV_NEME];
    String szemelyNeme="";
    // Rows whose label contains "Anyja" belong to the mother, whose gender is always taken as "2".
    // Other rows use the form's selection, which must not be null here.
    if (kodszotarosAdatok[rowNumber][KD_SZOVEG].indexOf("Anyja")==-1) {
      szemelyNeme = getNeme();
    } else {
      szemelyNeme="2";
    }
    if (!"0".equals(utonevNeme) && !szemelyNeme.equals(utonevNeme)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Chooses the subject of the gender question text by the same "Anyja" label test that
   * nemeRendben uses.
   */
  private String szemelyVagyAnyja(int rowNumber) { //visszaadja szövegesen, hogy "személy" vagy "anyja", az eldöntés alapján, hogy
                                                   //a mező szövegében előfordul-e az Anyja szó.
    String szoveg="";
    if (kodszotarosAdatok[rowNumber][KD_SZOVEG].indexOf("Anyja")==-1) {
      szoveg = "A személy";
    } else {
      szoveg="Az anyja";
    }
    return szoveg;
  }

  /**
   * Runs the search and opens the TAJ101_09 result frame. The exact search uses every field plus
   * gender; when it returns null, the list search runs with a null gender.
   */
  public void kereses() {
    JdvMessage.showMessage(this, "Keresés folyamatban");
    boolean jo = true;
    // The current application's flag decides what an exact match means: with "K" the search goes
    // on as mode 7, and with any other flag an exact match is refused.
    String jelzo = JdvClientSystem.getAktualisAlkalmazas().getJelzo();
    try {
      azonosito = kereses.hethet(szuletesiVezeteknevTextField.getText(),szuletesiUtonev1TextField.getText(),
                                 szuletesihelyTextField.getText(),szuletesiDate.getDate(),anyjaVezeteknevTextField.getText(),
                                 anyjaUtonev1TextField.getText(),getNeme());
      // An exact match found under any flag other than "K" marks the outcome as not allowed; the
      // list search is then skipped because azonosito is already set.
      if (azonosito != null) {
        if (!jelzo.equals("K")) {
          jo = false;
        }
      }
      if (azonosito == null) {
        azonosito = kereses.talalatiLista(szuletesiVezeteknevTextField.getText(),szuletesiUtonev1TextField.getText(),
                                          szuletesihelyTextField.getText(),
                                          szuletesiDate.getDate(),anyjaVezeteknevTextField.getText(),
                                          anyjaUtonev1TextField.getText(),null);
      }
    }
    catch (JdvDateConvException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      JdvMessage.clearMessage();
      return;
    }
    catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      JdvMessage.clearMessage();
      return;
    }
    // The result frame is opened only after a search that did not throw.
    JdvMessage.clearMessage();
    // Mode 3 follows a refused exact match and its explanation. Mode 7 is used for flag "K"
    // whether or not an exact match exists, and mode 2 for all other cases.
    if (!jo) {
      String uzen="A TAJ nyilvántartásban létezik olyan személy, aki pontosan\n";
      uzen+="a megadott azonosítókkal rendelkezik. Egy már nyilvántartott\n";
      uzen+="személlyel pontosan egyező értékű természetes azonosítókkal\n";
      uzen+="rendelkező másik személy részére új TAJ számot csak a\n";
      uzen+="központi adatrögzítő ügyintéző képezhet.";
      JdvMessage.errorMsg(this,uzen);
      hivasiMode = 3;
    }
    else if (jelzo.equals("K")) {
      hivasiMode = 7;
    }
    else
      hivasiMode = 2;

    // The result frame is created and filled with setValues after azonosito and hivasiMode are
    // set, then focus returns to the first field.
    TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
    taj101_09.setValues();
    taj101_09.setVisible(true);
    szuletesiVezeteknevTextField.requestFocus();
  }

  /**
   * Returns "" for the name key, which this form does not collect.
   */
  public String getNevkulcs() {
    return "";
  }

  public String getSzuletesiVezeteknev() {
    return szuletesiVezeteknevTextField.getText();
  }

  public String getAnyjaUtonev1() {
    return anyjaUtonev1TextField.getText();
  }


  public String[] getAzonositok() {
    return azonosito;
  }

  public int getHivasiMod() {
    return hivasiMode;
  }

  public String getTajSzam() {
    return "";
  }

  public String getViseltUtonev2() {
    return "";
  }

  public String getAnyjaVezeteknev() {
    return anyjaVezeteknevTextField.getText();
  }

  /**
   * Returns null after showing the error when the date panel cannot convert its content.
   */
  public java.util.Date getSzuletesiDatum() {
    java.util.Date szuletesiDatum = null;
    try {
      szuletesiDatum = szuletesiDate.getDate();
    }
    catch (JdvDateConvException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }

    return szuletesiDatum;
  }

  public String getSzuletesiUtonev1() {
    return szuletesiUtonev1TextField.getText();
  }

  public String getSzuletesiUtonev2() {
    return "";
  }

  public String getViseltUtonev1() {
    return "";
  }

  public String getSzuletesiHely() {
    return szuletesihelyTextField.getText();
  }

  public String getViseltVezeteknev() {
    return "";
  }

  /**
   * Returns "1" or "2" from the selected radio button, or null when none is selected.
   */
  public String getNeme() {
    String neme = null;

    if (ferfiRadioButton.isSelected()) {
      neme = "1";
    }
    else if (noRadioButton.isSelected()) {
      neme = "2";
    }
    return neme;
  }

  /**
   * Parses the text as a decimal integer; non-numeric text throws NumberFormatException and leaves
   * the mode unchanged.
   */
  public void setHivasiMod(String hivasiMod) {
    hivasiMode = new Integer(hivasiMod).intValue();
  }

}

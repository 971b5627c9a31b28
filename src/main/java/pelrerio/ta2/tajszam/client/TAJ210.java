/*
 * Swing frame where the user picks two TAJ numbers to merge, one that stays valid and one to be
 * invalidated, checks both and hands them to the TAJ210_1 child frame. A click on the start button
 * runs validFrame, which calls validTaj for each field in turn. validTaj pads and checks the
 * number, looks up the person id, loads the full person record into ervenyesSzemely or
 * ervenytelenSzemely and shows it on that half of the form. After a yes/no confirmation,
 * bmkSzemelyekFeldolgozasa processes any pending rows linked to either person and reloads them,
 * and only then is TAJ210_1 opened with both records. A witness-protected number goes to the
 * TAJ101_09_1 frame instead, which reads the number through getTajszam and reports back through
 * set101091Result.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0201.client.TanuvedettSzemelyBfClient;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Két TAJ szám összevonása
 */

public class TAJ210 extends KrtMenuModulFrame implements ActionListener
    , TanuvedSzolgalatInterface {
  /**
   * Used for backend failures while counting and processing pending rows; failures in the counting
   * loop of bmkSzemelyekFeldolgozasa are only logged here and never shown to the user.
   */
  private static final Category log = Category.getInstance(TAJ210.class);
  /**
   * Its ellenoriz result decides validity in validTaj: -1 means the number passed, and any larger
   * value is an error code handed straight to JdvMessage.
   */
  private TajSzamClient tajSzamBf = new TajSzamClient();
  /**
   * Loads full person records by id and counts and processes the pending rows of a bm link; it is
   * used in both validTaj and bmkSzemelyekFeldolgozasa.
   */
  private TajSzemelyInterfaceClient tajSzemelyBf = new TajSzemelyInterfaceClient();
  /**
   * Asked whether a padded TAJ number is witness-protected, before any person lookup is made.
   */
  private TanuvedettSzemelyBfClient tavedettClientBf = new TanuvedettSzemelyBfClient();
  /**
   * Maps a padded TAJ number to a person id; a null id is treated as a non-existent TAJ.
   */
  private BizonylatClient bizonylatBf = new BizonylatClient();
  /**
   * A tanúvédett TAJ szám, amelyet a TAJ101_09_1 frame lekérdez
   */
  private String tanuvedTaj;
  /** Érvényben maradt taj-szám és személy adatai */
  private TajTeljesSzemelyInfo ervenyesSzemely;
  /** Érvénytelenesítendő taj-szám és személy adatai */
  private TajTeljesSzemelyInfo ervenytelenSzemely;

  /**
   * Uses a null layout, so every label and field below is placed with absolute setBounds
   * coordinates and moving one means adjusting its neighbours by hand.
   */
  private JdvPanel adatPanel;
  private JdvButtonKilep kilepButton;
  private JdvPanel buttonPanel;
  private JdvConstField ervenyesAnjaNevConstField;
  private JdvConstField ervenyesNemeConstField;
  private JdvConstField ervenyesSzuletesiDatumConstField;
  private JdvConstField ervenyesSzuletesiHelyConstField;
  private JdvConstField ervenyesSzuletesiNevConstField;
  private JdvConstField ervenyesTajErvenyessegConstField;
  /**
   * Besides holding input, this field is the key that validTaj, clearSzemely and showSzemely
   * compare against to decide which half of the form and which record they work on.
   */
  private JdvTextField ervenyesTajTextField;
  private JdvConstField ervenyesViseltNevConstField;
  private JdvConstField ervenytelenAnjaNevConstField;
  private JdvConstField ervenytelenNemeConstField;
  private JdvConstField ervenytelenSzuletesiDatumConstField;
  private JdvConstField ervenytelenSzuletesiHelyConstField;
  private JdvConstField ervenytelenSzuletesiNevConstField;
  private JdvConstField ervenytelenTajErvenyessegConstField;
  /**
   * clearSzemely and showSzemely treat any field other than ervenyesTajTextField as this one, so
   * only these two fields may be passed to them.
   */
  private JdvTextField ervenytelenTajTextField;
  private JdvConstField ervenytelenViseltNevConstField;
  private JdvPanel foPanel;
  private JSeparator jSeparator1;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel10;
  private JdvLabel jdvLabel11;
  private JdvLabel jdvLabel12;
  private JdvLabel jdvLabel13;
  private JdvLabel jdvLabel14;
  private JdvLabel jdvLabel15;
  private JdvLabel jdvLabel16;
  private JdvLabel jdvLabel17;
  private JdvLabel jdvLabel18;
  private JdvLabel jdvLabel19;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel20;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;
  /**
   * Bound to the frame name in the constructor, which works only after initComponents has set that
   * name.
   */
  private JdvStatusBarPanel statusBarPanel;
  /**
   * The only component with this frame as its action listener; actionPerformed matches its action
   * command.
   */
  private JdvButton tajOsszevonasInditasButton;

  /**
   * initComponents must run first because it creates statusBarPanel and sets the name "TAJ210"
   * that getName returns.
   */
  public TAJ210() {
    initComponents();
    statusBarPanel.setFrame(getName());
  }

  /**
   * Builds two mirrored blocks, the valid number on top and the number to invalidate below, with
   * every lower y coordinate 230 more than its upper twin (10 becomes 240, 32 becomes 262), then
   * adds the button row and the status bar.
   */
  private void initComponents() {
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    ervenyesTajTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    ervenyesTajErvenyessegConstField = new JdvConstField();
    jdvLabel5 = new JdvLabel();
    ervenyesViseltNevConstField = new JdvConstField();
    jdvLabel6 = new JdvLabel();
    ervenyesSzuletesiNevConstField = new JdvConstField();
    jdvLabel7 = new JdvLabel();
    ervenyesNemeConstField = new JdvConstField();
    jdvLabel8 = new JdvLabel();
    ervenyesSzuletesiDatumConstField = new JdvConstField();
    jdvLabel9 = new JdvLabel();
    ervenyesSzuletesiHelyConstField = new JdvConstField();
    jdvLabel10 = new JdvLabel();
    ervenyesAnjaNevConstField = new JdvConstField();
    jSeparator1 = new JSeparator();
    jdvLabel11 = new JdvLabel();
    jdvLabel12 = new JdvLabel();
    ervenytelenTajTextField = new JdvTextField();
    jdvLabel13 = new JdvLabel();
    jdvLabel14 = new JdvLabel();
    ervenytelenTajErvenyessegConstField = new JdvConstField();
    jdvLabel15 = new JdvLabel();
    ervenytelenViseltNevConstField = new JdvConstField();
    jdvLabel16 = new JdvLabel();
    ervenytelenSzuletesiNevConstField = new JdvConstField();
    jdvLabel17 = new JdvLabel();
    ervenytelenNemeConstField = new JdvConstField();
    jdvLabel18 = new JdvLabel();
    ervenytelenSzuletesiDatumConstField = new JdvConstField();
    jdvLabel19 = new JdvLabel();
    ervenytelenSzuletesiHelyConstField = new JdvConstField();
    jdvLabel20 = new JdvLabel();
    ervenytelenAnjaNevConstField = new JdvConstField();
    buttonPanel = new JdvPanel();
    tajOsszevonasInditasButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    statusBarPanel = new JdvStatusBarPanel();
    setTitle("Összevonandó TAJ számok kijelölése");
    setName("TAJ210");
    foPanel.setLayout(new BorderLayout());

    // Absolute positioning; the setBounds values below are the only layout the panel has.
    adatPanel.setLayout(null);

    jdvLabel1.setText("Érvényben maradó TAJ szám");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(jdvLabel1);
    jdvLabel1.setBounds(10, 10, 240, 19);

    jdvLabel2.setText("A kereséshez kérem adja meg a TAJ számot:");
    adatPanel.add(jdvLabel2);
    jdvLabel2.setBounds(30, 32, 285, 19);

    // At most nine digits; validTaj reads getMaxNrOfChars to left-pad shorter input to this
    // length.
    ervenyesTajTextField.setMaxNrOfChars(9);
    ervenyesTajTextField.setOnlyNumber(true);
    adatPanel.add(ervenyesTajTextField);
    ervenyesTajTextField.setBounds(330, 30, 82, 25);

    jdvLabel3.setText("Aktuális nyilvántartási adatok");
    jdvLabel3.setFont(new Font("SansSerif", Font.ITALIC, 14));
    adatPanel.add(jdvLabel3);
    jdvLabel3.setBounds(30, 65, 200, 19);

    jdvLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel4.setText("TAJ érvényesség:");
    adatPanel.add(jdvLabel4);
    jdvLabel4.setBounds(50, 92, 115, 19);
    adatPanel.add(ervenyesTajErvenyessegConstField);
    ervenyesTajErvenyessegConstField.setBounds(170, 90, 150, 25);

    jdvLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel5.setText("Viselt név:");
    adatPanel.add(jdvLabel5);
    jdvLabel5.setBounds(50, 122, 115, 19);
    adatPanel.add(ervenyesViseltNevConstField);
    ervenyesViseltNevConstField.setBounds(170, 120, 240, 25);

    jdvLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel6.setText("Születési név:");
    adatPanel.add(jdvLabel6);
    jdvLabel6.setBounds(425, 122, 110, 19);
    adatPanel.add(ervenyesSzuletesiNevConstField);
    ervenyesSzuletesiNevConstField.setBounds(540, 120, 240, 25);

    jdvLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel7.setText("Neme:");
    adatPanel.add(jdvLabel7);
    jdvLabel7.setBounds(50, 152, 115, 19);
    adatPanel.add(ervenyesNemeConstField);
    ervenyesNemeConstField.setBounds(170, 150, 150, 25);

    jdvLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel8.setText("Születési dátum:");
    adatPanel.add(jdvLabel8);
    jdvLabel8.setBounds(425, 152, 110, 19);
    adatPanel.add(ervenyesSzuletesiDatumConstField);
    ervenyesSzuletesiDatumConstField.setBounds(540, 150, 150, 25);

    jdvLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel9.setText("Születési hely:");
    adatPanel.add(jdvLabel9);
    jdvLabel9.setBounds(50, 182, 115, 19);
    adatPanel.add(ervenyesSzuletesiHelyConstField);
    ervenyesSzuletesiHelyConstField.setBounds(170, 180, 240, 25);

    jdvLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel10.setText("Anyja neve:");
    adatPanel.add(jdvLabel10);
    jdvLabel10.setBounds(425, 182, 110, 19);
    adatPanel.add(ervenyesAnjaNevConstField);
    ervenyesAnjaNevConstField.setBounds(540, 180, 240, 25);

    // Divides the upper block, which ends at y=205, from the lower block starting at y=240.
    adatPanel.add(jSeparator1);
    jSeparator1.setBounds(0, 220, 800, 3);

    jdvLabel11.setText("Érvénytelenítendő TAJ szám");
    jdvLabel11.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(jdvLabel11);
    jdvLabel11.setBounds(10, 240, 240, 19);

    jdvLabel12.setText("A kereséshez kérem adja meg a TAJ számot:");
    adatPanel.add(jdvLabel12);
    jdvLabel12.setBounds(30, 262, 285, 19);

    // Same limits as the upper field, so both numbers are padded to the same length and can be
    // compared as text in validFrame.
    ervenytelenTajTextField.setMaxNrOfChars(9);
    ervenytelenTajTextField.setOnlyNumber(true);
    adatPanel.add(ervenytelenTajTextField);
    ervenytelenTajTextField.setBounds(330, 260, 82, 25);

    jdvLabel13.setText("Aktuális nyilvántartási adatok");
    jdvLabel13.setFont(new Font("SansSerif", Font.ITALIC, 14));
    adatPanel.add(jdvLabel13);
    jdvLabel13.setBounds(30, 295, 200, 19);

    jdvLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel14.setText("TAJ érvényesség:");
    adatPanel.add(jdvLabel14);
    jdvLabel14.setBounds(50, 322, 115, 19);
    adatPanel.add(ervenytelenTajErvenyessegConstField);
    ervenytelenTajErvenyessegConstField.setBounds(170, 320, 150, 25);

    jdvLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel15.setText("Viselt név:");
    adatPanel.add(jdvLabel15);
    jdvLabel15.setBounds(50, 352, 115, 19);
    adatPanel.add(ervenytelenViseltNevConstField);
    ervenytelenViseltNevConstField.setBounds(170, 350, 240, 25);

    jdvLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel16.setText("Születési név:");
    adatPanel.add(jdvLabel16);
    jdvLabel16.setBounds(425, 352, 110, 19);
    adatPanel.add(ervenytelenSzuletesiNevConstField);
    ervenytelenSzuletesiNevConstField.setBounds(540, 350, 240, 25);

    jdvLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel17.setText("Neme:");
    adatPanel.add(jdvLabel17);
    jdvLabel17.setBounds(50, 382, 115, 19);
    adatPanel.add(ervenytelenNemeConstField);
    ervenytelenNemeConstField.setBounds(170, 380, 150, 25);

    jdvLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel18.setText("Születési dátum:");
    adatPanel.add(jdvLabel18);
    jdvLabel18.setBounds(425, 382, 110, 19);
    adatPanel.add(ervenytelenSzuletesiDatumConstField);
    ervenytelenSzuletesiDatumConstField.setBounds(540, 380, 150, 25);

    jdvLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel19.setText("Születési hely:");
    adatPanel.add(jdvLabel19);
    jdvLabel19.setBounds(50, 412, 115, 19);
    adatPanel.add(ervenytelenSzuletesiHelyConstField);
    ervenytelenSzuletesiHelyConstField.setBounds(170, 410, 240, 25);

    jdvLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel20.setText("Anyja neve:");
    adatPanel.add(jdvLabel20);
    jdvLabel20.setBounds(425, 412, 110, 19);
    adatPanel.add(ervenytelenAnjaNevConstField);
    ervenytelenAnjaNevConstField.setBounds(540, 410, 240, 25);

    foPanel.add(adatPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(770, 45));
    tajOsszevonasInditasButton.setMnemonic('T');
    tajOsszevonasInditasButton.setText("TAJ összevonás indítása");
    tajOsszevonasInditasButton.setPreferredSize(new Dimension(210, 25));
    // Only this button is wired to actionPerformed.
    tajOsszevonasInditasButton.addActionListener(this);

    buttonPanel.add(tajOsszevonasInditasButton);
    buttonPanel.add(kilepButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);
    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    // Centres an 800x600 frame; on a 1920x1080 screen it lands at x=(1920-800)/2=560,
    // y=(1080-600)/2=240.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }

  /**
   * Checks one TAJ field and, on success, loads and shows its person, returning false at the first
   * failure. Every failure except the witness-protected case shows an error, clears that half's
   * display fields and returns focus to the field. msg is used only in the empty-input message.
   */
  private boolean validTaj(JdvTextField tajTextField, String msg) {
    // The empty message is built from msg, e.g. "Érvényben maradó TAJ szám megadása kötelező".
    if (BszjUtil.isEmptyOrNull(tajTextField.getText())) {
      JdvMessage.errorMsg(this, msg + " megadása kötelező");
      clearSzemely(tajTextField);
      tajTextField.requestFocus();
      return false;
    }
    // The trimmed text is padded with leading zeros up to the field's limit, e.g. "1234567" with a
    // limit of 9 becomes "001234567"; text already at or over the limit is left as is.
    String t = tajTextField.getText().trim();
    // legyen teljes
    while (t.length() < tajTextField.getMaxNrOfChars()) {
      t = "0" + t;
    }
    // írjuk vissza a mezőbe
    tajTextField.setText(t);
    
    // taj-ellenőrzés
    try {
      // Only -1 passes; any code of 0 or more is shown through the int overload of errorMsg.
      int hibaKod = tajSzamBf.ellenoriz(t);
      // hibás a taj-szám?
      if (hibaKod > -1) {
        JdvMessage.errorMsg(this, hibaKod);
        clearSzemely(tajTextField);
        tajTextField.requestFocus();
        return false;
      }
    }
    catch (Exception jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      clearSzemely(tajTextField);
      tajTextField.requestFocus();
      return false;
    }
    
    // tanúvédett TAJ esetén a tanúvédelmi ablakot nyitjuk meg
    try {
    	// A witness-protected number is kept in tanuvedTaj for getTajszam, the TAJ101_09_1 frame
    	// is opened, and false is returned, so no person is shown and the merge does not go on.
    	if(tavedettClientBf.isTanuvedett(t)) {
    		tanuvedTaj = t;
    		TAJ101_09_1 taj101_09_1 = (TAJ101_09_1) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09_1");
    		taj101_09_1.setVisible(true);
    		return false;
    	}
    } catch (Exception exc) {
    	// This catch shows getMessage, while the other catches in this method show toString.
    	JdvMessage.errorMsg(this, exc.getMessage());
    	clearSzemely(tajTextField);
    	tajTextField.requestFocus();
    	return false;
    }
    
    // megkeressük a személy-id-t a TAJ számból
    JdvNumber szemelyId = null;
    try {
      // The person id is looked up from the padded number; a null result ends the check with "Nem
      // létező TAJ".
      szemelyId = bizonylatBf.getSzemelyId(t);
      if (szemelyId == null) {
        JdvMessage.errorMsg(this, "Nem létező TAJ");
        clearSzemely(tajTextField);
        tajTextField.requestFocus();
        return false;
      }
    }
    catch (Exception jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      clearSzemely(tajTextField);
      tajTextField.requestFocus();
      return false;
    }
    
    // The record that is filled is chosen by comparing the passed field with ervenyesTajTextField,
    // the same rule clearSzemely and showSzemely use; the record is assigned before showSzemely
    // reads it.
    try {
      // TAJ-nyilvántartás lekérdezése
      if (tajTextField.equals(ervenyesTajTextField)) {
        ervenyesSzemely = tajSzemelyBf.getTeljesSzemelyInfo(szemelyId, 1, (short)0, null, null);
      }
      else {
        ervenytelenSzemely = tajSzemelyBf.getTeljesSzemelyInfo(szemelyId, 1, (short)0, null, null);
      }
      // kiírjuk a mezőkbe az adatokat
      showSzemely(tajTextField);
    }
    catch (Exception jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      clearSzemely(tajTextField);
      tajTextField.requestFocus();
      return false;
    }
    
    // Reached only after the number passed every check and its record was loaded and displayed.
    return true;
  }
  
  /**
   * Törli az ellenőrzéshez használt mezők értékeit 
   */
  private void clearSzemely(JdvTextField tajTextField) {
    // Any field other than ervenyesTajTextField clears the lower block.
    if (tajTextField.equals(ervenyesTajTextField)) {
      ervenyesTajErvenyessegConstField.setText("");
      ervenyesViseltNevConstField.setText("");
      ervenyesSzuletesiNevConstField.setText("");
      ervenyesNemeConstField.setText("");
      ervenyesSzuletesiDatumConstField.setText("");
      ervenyesSzuletesiHelyConstField.setText("");
      ervenyesAnjaNevConstField.setText("");
    }
    else {
      ervenytelenTajErvenyessegConstField.setText("");
      ervenytelenViseltNevConstField.setText("");
      ervenytelenSzuletesiNevConstField.setText("");
      ervenytelenNemeConstField.setText("");
      ervenytelenSzuletesiDatumConstField.setText("");
      ervenytelenSzuletesiHelyConstField.setText("");
      ervenytelenAnjaNevConstField.setText("");
    }
  }
  
  /**
   * Kiírja az adatokat a változókból a megfelelő mezőkbe
   */
  private void showSzemely(JdvTextField tajTextField) {
    // Reads the record for the chosen half without a null check, so it may only be called after
    // that record has been assigned, as validTaj and bmkSzemelyekFeldolgozasa do. Each name is
    // joined as surname, first given name and second given name with single spaces; only the
    // second given name goes through BszjUtil.notNullString.
    if (tajTextField.equals(ervenyesTajTextField)) {
      ervenyesTajErvenyessegConstField.setText(ervenyesSzemely.getErvenytelen());
      ervenyesViseltNevConstField.setText(ervenyesSzemely.getViseltVezeteknev() + " " + ervenyesSzemely.getViseltUtonev1() + " " + BszjUtil.notNullString(ervenyesSzemely.getViseltUtonev2()));
      ervenyesSzuletesiNevConstField.setText(ervenyesSzemely.getVznIdSajatNev() + " " + ervenyesSzemely.getUtoIdSajat1Nev() + " " + BszjUtil.notNullString(ervenyesSzemely.getUtoIdSajat2Nev()));
      ervenyesNemeConstField.setText(getNemeMegnevezes(ervenyesSzemely.getNeme()));
      ervenyesSzuletesiDatumConstField.setText(ervenyesSzemely.getSzuletesDatuma().toString());
      ervenyesSzuletesiHelyConstField.setText(ervenyesSzemely.getEtpIdSzulNev());
      ervenyesAnjaNevConstField.setText(ervenyesSzemely.getVznIdAnyjaNev() + " " + ervenyesSzemely.getUtoIdAnyja1Nev() + " " + BszjUtil.notNullString(ervenyesSzemely.getUtoIdAnyja2Nev()));
    }
    else {
      ervenytelenTajErvenyessegConstField.setText(ervenytelenSzemely.getErvenytelen());
      ervenytelenViseltNevConstField.setText(ervenytelenSzemely.getViseltVezeteknev() + " " + ervenytelenSzemely.getViseltUtonev1() + " " + BszjUtil.notNullString(ervenytelenSzemely.getViseltUtonev2()));
      ervenytelenSzuletesiNevConstField.setText(ervenytelenSzemely.getVznIdSajatNev() + " " + ervenytelenSzemely.getUtoIdSajat1Nev() + " " + BszjUtil.notNullString(ervenytelenSzemely.getUtoIdSajat2Nev()));
      ervenytelenNemeConstField.setText(getNemeMegnevezes(ervenytelenSzemely.getNeme()));
      ervenytelenSzuletesiDatumConstField.setText(ervenytelenSzemely.getSzuletesDatuma().toString());
      ervenytelenSzuletesiHelyConstField.setText(ervenytelenSzemely.getEtpIdSzulNev());
      ervenytelenAnjaNevConstField.setText(ervenytelenSzemely.getVznIdAnyjaNev() + " " + ervenytelenSzemely.getUtoIdAnyja1Nev() + " " + BszjUtil.notNullString(ervenytelenSzemely.getUtoIdAnyja2Nev()));
    }
  }
  
  /**
   * Maps the sex code "1" to "Férfi" and "2" to "Nő"; null or any other code gives an empty
   * string.
   */
  private String getNemeMegnevezes(String neme) {
    if (neme != null) {
      if ("1".equals(neme)) {
        return "Férfi";
      }
      else if ("2".equals(neme)) {
        return "Nő";
      }
    }
    return "";
  }
  
  /**
   * The upper field is checked first, and a failure there skips the lower one. Both records are
   * loaded before the equality test, so a rejected pair still leaves both records and displays
   * updated.
   */
  private boolean validFrame() {
    if (!validTaj(ervenyesTajTextField, "Érvényben maradó TAJ szám")) return false;
    if (!validTaj(ervenytelenTajTextField, "Érvénytelenítendő TAJ szám")) return false;
    // Compares the zero-padded texts that validTaj wrote back, so numbers typed with and without
    // leading zeros are caught as equal.
    if (ervenyesTajTextField.getText().equals(ervenytelenTajTextField.getText())) {
      JdvMessage.errorMsg(this, "Az érvényben maradó és az érvénytelenítendő TAJ nem lehet ugyanaz!");
      return false;
    }
    return true;
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    // Any other command reaching this listener is ignored.
    String command = actionEvent.getActionCommand();
    
    if (command.equals(tajOsszevonasInditasButton.getActionCommand())) {
      clickTajOsszevonasInditas();
    }
  }

  /**
   * Steps run in a fixed order and each can stop the flow: validation, user confirmation,
   * processing of pending rows, then opening TAJ210_1.
   */
  private void clickTajOsszevonasInditas() {
    if (!validFrame()) {
      return;
    }

    if (!JdvMessage.yesNo(this, "Ezekre a személyekre gondolt?")) {
      return;
    }
    
    // ha érvényben maradó személynek vagy érvénytelenítendő személynek
    // van feldolgozatlan bmk-adatsora, akkor feldolgozzuk
    if (!bmkSzemelyekFeldolgozasa()) {
      return;
    }
    
    // The child receives the records after any reload done by bmkSzemelyekFeldolgozasa; setAdatok
    // is called after setVisible, so the frame is shown before its data is set.
    TAJ210_1 f = (TAJ210_1)createChildFrame("pelrerio.ta2.tajszam.client.TAJ210_1");
    f.setVisible(true);
    // beállítjuk a képernyőt az adatokra
    f.setAdatok(ervenyesSzemely, ervenytelenSzemely);
  }

  /**
   * Index 0 is the remaining person and index 1 is the invalidating person, both in
   * kellFeldolgozas and in the loops. Only a person with a non-null bm link and at least one
   * pending item is processed. False when processing or reloading a person failed (the error is
   * shown).
   */
  private boolean bmkSzemelyekFeldolgozasa() {
    // One flag per person; if counting fails for a person, the error is only logged and that flag
    // stays false, so the person is skipped and the method can still return true.
    boolean[] kellFeldolgozas = {false, false};
    
    // vizsgáljuk az érvényes és érvénytelen személy bmk-adatait
    for (int i=0; i<2; i++) {
      // i picks the record: 0 is the remaining person and 1 is the invalidating person.
      JdvNumber bmKapcsolat = (i==0) 
          ? ervenyesSzemely.getBmKapcsolat()
          : ervenytelenSzemely.getBmKapcsolat();
      if (bmKapcsolat != null) {
        try {
          // Only a positive count marks the person for processing; a count of zero leaves the flag
          // false.
          int talalatokSzama = tajSzemelyBf.bmkSzemelyTetelek(bmKapcsolat);
          if (talalatokSzama > 0) {
            kellFeldolgozas[i] = true;
          }
        }
        catch (Exception exc) {
          log.error(exc);
        }
      }
    }
    
    // ha valamelyik talált adatot, akkor feldolgozzuk
    if (kellFeldolgozas[0] || kellFeldolgozas[1]) {
      // The waiting message stays up during processing and is cleared before either the error or
      // the success message is shown.
      JdvMessage.showMessage(this, "A személy(ek)nek bedolgozatlan adatsorai vannak, a bedolgozás befejezéséig kis türelmet kérünk!");
      
      // feldolgozzuk
      for (int j=0; j<2; j++) {
        if (kellFeldolgozas[j]) {
          try { 
            if (j==0) {
              tajSzemelyBf.bmkSzemelyFeldolgozas(ervenyesSzemely.getBmKapcsolat());
              // adatokat újra lekérdezzük
              ervenyesSzemely = tajSzemelyBf.getTeljesSzemelyInfo(ervenyesSzemely.getId(), 1, (short)0, null, null);
              // kiírjuk a mezőkbe az adatokat
              showSzemely(ervenyesTajTextField);
            }
            else {
              tajSzemelyBf.bmkSzemelyFeldolgozas(ervenytelenSzemely.getBmKapcsolat());
              // adatokat újra lekérdezzük
              ervenytelenSzemely = tajSzemelyBf.getTeljesSzemelyInfo(ervenytelenSzemely.getId(), 1, (short)0, null, null);
              // kiírjuk a mezőkbe az adatokat
              showSzemely(ervenytelenTajTextField);
            }
          }
          catch (Exception exc) {
            log.error(exc);
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, exc.toString());
            return false;
          }
        }
      }
      // The success notice appears only when something was processed; with nothing pending the
      // method returns true without any message.
      JdvMessage.clearMessage();
      JdvMessage.infoMsg(this, "A személy(ek) adatait feldolgoztuk, a TAJ összevonás megkezdődhet!");
    }
    return true;
  }


  /**
   * A taj101_09_1 frame hívja vissza a megadás befejezésekor.
   * 
   * @param res
   *          a visszahívás eredménye, a TanuVedelemiSzolgalatInfo indexe
   *          (res=0: hibaüzenet, res=1: tájékoztató üzenet)
   */
  @Override
  public void set101091Result(int res) {
    // Values other than 0 and 1 are ignored. Only a message is shown here; the merge is not
    // resumed, so the user has to press the start button again.
    if (res == 0) {
      JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    } else if (res == 1) {
      JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    }
  }

  /**
   * Visszaadja a taj101_09_1 frame által bekért taj számot.
   */
  @Override
  public String getTajszam() {
    // Returns the last witness-protected number stored by validTaj; it stays null until such a
    // number has been entered.
    return tanuvedTaj;
  }
}

/*
 * Search window that builds an SQL where clause from filter fields and hands it to a MAKUJ04_2
 * result window. The constructor builds the absolutely positioned filter panel, sets the SQL query
 * of the hiba oka combo, and starts a background thread that loads that combo. actionPerformed
 * sends the search button to validFrame, then whereOsszeallitasa, then the child frame, and sends
 * the clear button to clickMezoketTorol. The where helpers share one StringBuffer, and the first
 * condition added starts with " where ". The tajSzam field is written through setTajszam and read
 * when a TAJ101 child window closes.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * Registers itself as the ActionListener of both the search and the clear button, so
 * actionPerformed has to tell them apart by action command; LekerdezesInterface supplies the
 * setTajszam callback.
 */
public class MAKUJ04 extends KrtMenuModulFrame implements ActionListener,LekerdezesInterface {
  /** Category for logging */
  private static final Category log = Category.getInstance(MAKUJ04.class);

  private JdvPanel adatPanel;
  private JdvButton keresestInditButton;
  private JdvPanel buttonPanel;
  private JdvTextField viseltUtonev2TextField;
  private JdvLabel jdvLabel16;
  private JdvTextField viseltUtonev1TextField;
  private JdvLabel jdvLabel15;
  private JdvTextField viseltVeznevTextField;
  private JdvLabel jdvLabel14;
  private JdvTextField anyjaUtonev2TextField;
  private JdvLabel jdvLabel13;
  private JdvTextField anyjaUtonev1TextField;
  private JdvLabel jdvLabel12;
  private JdvTextField anyjaVeznevTextField;
  private JdvLabel jdvLabel11;
  private JdvDatePanel szulDatumigDatePanel;
  private JdvDatePanel szulDatumtolDatePanel;
  private JdvButton mezoketTorolButton;
  private JdvStatusBarPanel statusBarPanel; 
  private JdvButtonKilep kilepButton;
  private JdvPanel foPanel;
  private JdvLabel jdvLabel10;
  private JdvLabel jdvLabel9;
  private JdvTextField szulHelyTextField;
  private JdvTextField szulVeznevTextField;
  private JdvLabel jdvLabel5;
  private JdvTextField szulUtonev1TextField;
  private JdvLabel jdvLabel4;
  private JdvTextField szulUtonev2TextField;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel3;
  private JdvDatePanel karbantartasDatumDatePaneltol;
  private JdvPanel szuresPanel;
  private JdvDatePanel karbantartasDatumDatePanelig;
  private JdvLabel jdvLabel21;
  private JdvQueryComboBox hibaokaComboBox;
  private JdvLabel hibaokaLabel;
  private JdvComboBox nemeComboBox;
  private JdvLabel jdvLabel20;
  private JdvLabel jdvLabel22;
  private JdvLabel jdvLabel8;
  private JdvComboBox allapotTipusComboBox;
  private JdvLabel jdvLabel17;
  private JdvTextField makAdatszolgAzonTextField;
  private JdvLabel jdvLabel23;
  private JdvLabel jdvLabel24;
  private JdvTextField makAdatszolgSorszTextField;
  
  /**
   * Starts as an empty string, not null, so formWindowClosed reports "no hit" only after
   * setTajszam has been called with null.
   */
  private String tajSzam = "";
  
  /**
   * The order of the calls matters: the components must exist before the combo's SQL is set, and
   * the SQL must be set before the loader thread calls loadHits.
   */
  public MAKUJ04() {
    //Ablak elemeinek inicializalasat vegzo eljaras
    initComponents();
    
    // Must follow initComponents, because hibaokaComboBox is created there, and must precede
    // loadComboBoxes, whose thread runs the SQL set here.
    initHibaOkaComboBox();
    
    //Combo box-ok feltoltese --> Thread-ben
    loadComboBoxes();
 
    //egyeb inicializalasok:
    afterInitComponents();
  }
  
/**
 * Creates every component, then places each one with setBounds, because adatPanel and szuresPanel
 * use a null layout; a new field needs explicit coordinates inside the 770x450 szuresPanel.
 */
private void initComponents() {
    statusBarPanel = new JdvStatusBarPanel();
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    szuresPanel = new JdvPanel();
    karbantartasDatumDatePaneltol = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();
    szulVeznevTextField = new JdvTextField();
    jdvLabel4 = new JdvLabel();
    szulUtonev1TextField = new JdvTextField();
    jdvLabel5 = new JdvLabel();
    szulUtonev2TextField = new JdvTextField();
    jdvLabel6 = new JdvLabel();
    szulDatumtolDatePanel = new JdvDatePanel();
    jdvLabel7 = new JdvLabel();
    szulDatumigDatePanel = new JdvDatePanel();
    jdvLabel8 = new JdvLabel();
    jdvLabel9 = new JdvLabel();
    szulHelyTextField = new JdvTextField();
    jdvLabel10 = new JdvLabel();
    nemeComboBox = new JdvComboBox();
    jdvLabel11 = new JdvLabel();
    anyjaVeznevTextField = new JdvTextField();
    jdvLabel12 = new JdvLabel();
    anyjaUtonev1TextField = new JdvTextField();
    jdvLabel13 = new JdvLabel();
    anyjaUtonev2TextField = new JdvTextField();
    jdvLabel14 = new JdvLabel();
    viseltVeznevTextField = new JdvTextField();
    jdvLabel15 = new JdvLabel();
    viseltUtonev1TextField = new JdvTextField();
    jdvLabel16 = new JdvLabel();
    viseltUtonev2TextField = new JdvTextField();
    jdvLabel20 = new JdvLabel();
    karbantartasDatumDatePanelig = new JdvDatePanel();
    jdvLabel21 = new JdvLabel();
    jdvLabel22 = new JdvLabel();
    hibaokaLabel = new JdvLabel();
    hibaokaComboBox = new JdvQueryComboBox();
    jdvLabel17 = new JdvLabel();
    allapotTipusComboBox = new JdvComboBox();
    jdvLabel23 = new JdvLabel();
    jdvLabel24 = new JdvLabel();
    makAdatszolgAzonTextField = new JdvTextField();
    makAdatszolgSorszTextField = new JdvTextField();
    buttonPanel = new JdvPanel();
    keresestInditButton = new JdvButton();
    mezoketTorolButton = new JdvButton();
    kilepButton = new JdvButtonKilep();

    setTitle("M\u00C1K \u00FAjsz\u00FCl\u00F6tt t\u00E9telek keres\u00E9se");
    setName("MAKUJ04");
    // The status bar goes to the SOUTH of the content pane, and foPanel later fills the CENTER
    // with the filter area above its own button row.
    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    foPanel.setLayout(new BorderLayout());

    // With a null layout, positions and sizes come only from setBounds, so preferred sizes set on
    // children of these panels have no effect on placement.
    adatPanel.setLayout(null);

    szuresPanel.setBorder( new SoftBevelBorder(SoftBevelBorder.LOWERED));
    szuresPanel.setLayout(null);

    // The maintenance date panels start with empty year, month and day, so isEmpty-based checks in
    // validFrame and setWhereKarbDatum treat them as unset until the user types.
    karbantartasDatumDatePaneltol.setEv("");
    karbantartasDatumDatePaneltol.setHonap("");
    karbantartasDatumDatePaneltol.setNap("");
    szuresPanel.add(karbantartasDatumDatePaneltol);
    karbantartasDatumDatePaneltol.setBounds(10, 50, 89, 26);

    jdvLabel3.setText("-t\u00F3l");
    szuresPanel.add(jdvLabel3);
    jdvLabel3.setBounds(100, 50, 30, 19);

    // Text fields used as where criteria are put in upper-case mode; setWhereString compares with
    // plain equality, so the text goes into the query exactly as the field returns it.
    szulVeznevTextField.setUpperCase(true);
    szuresPanel.add(szulVeznevTextField);
    szulVeznevTextField.setBounds(10, 230, 240, 25);

    jdvLabel4.setText("Sz\u00FClet\u00E9si ut\u00F3n\u00E9v1");
    szuresPanel.add(jdvLabel4);
    jdvLabel4.setBounds(260, 200, 240, 19);

    szulUtonev1TextField.setUpperCase(true);
    szuresPanel.add(szulUtonev1TextField);
    szulUtonev1TextField.setBounds(260, 230, 240, 25);

    jdvLabel5.setText("Sz\u00FClet\u00E9si ut\u00F3n\u00E9v2");
    szuresPanel.add(jdvLabel5);
    jdvLabel5.setBounds(510, 200, 240, 19);

    szulUtonev2TextField.setUpperCase(true);
    szuresPanel.add(szulUtonev2TextField);
    szulUtonev2TextField.setBounds(510, 230, 240, 25);

    jdvLabel6.setText("Sz\u00FClet\u00E9si d\u00E1tum");
    szuresPanel.add(jdvLabel6);
    jdvLabel6.setBounds(10, 260, 240, 19);

    szuresPanel.add(szulDatumtolDatePanel);
    szulDatumtolDatePanel.setBounds(10, 290, 89, 26);

    jdvLabel7.setText("-t\u00F3l");
    szuresPanel.add(jdvLabel7);
    jdvLabel7.setBounds(100, 290, 25, 19);

    szuresPanel.add(szulDatumigDatePanel);
    szulDatumigDatePanel.setBounds(130, 290, 89, 26);

    jdvLabel8.setText("-ig");
    szuresPanel.add(jdvLabel8);
    jdvLabel8.setBounds(220, 290, 25, 19);

    jdvLabel9.setText("Sz\u00FClet\u00E9si hely");
    szuresPanel.add(jdvLabel9);
    jdvLabel9.setBounds(260, 260, 240, 19);

    szulHelyTextField.setUpperCase(true);
    szuresPanel.add(szulHelyTextField);
    szulHelyTextField.setBounds(260, 290, 240, 25);

    jdvLabel10.setText("Neme");
    szuresPanel.add(jdvLabel10);
    jdvLabel10.setBounds(510, 260, 240, 19);

    // The entry order is read by position in setWhereNeme: index 0 adds no condition, index 1 maps
    // to 'F' and index 2 to 'N', so reordering the entries changes the filter.
    nemeComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"\u00D6SSZES", "F\u00C9RFI", "N\u0150"}));
    szuresPanel.add(nemeComboBox);
    nemeComboBox.setBounds(510, 290, 100, 25);

    jdvLabel11.setText("Anyja vezet\u00E9kneve");
    szuresPanel.add(jdvLabel11);
    jdvLabel11.setBounds(10, 320, 240, 19);

    anyjaVeznevTextField.setUpperCase(true);
    szuresPanel.add(anyjaVeznevTextField);
    anyjaVeznevTextField.setBounds(10, 350, 240, 25);

    jdvLabel12.setText("Anyja ut\u00F3n\u00E9v1");
    szuresPanel.add(jdvLabel12);
    jdvLabel12.setBounds(260, 320, 240, 19);

    anyjaUtonev1TextField.setUpperCase(true);
    szuresPanel.add(anyjaUtonev1TextField);
    anyjaUtonev1TextField.setBounds(260, 350, 240, 25);

    jdvLabel13.setText("Anyja ut\u00F3n\u00E9v2");
    szuresPanel.add(jdvLabel13);
    jdvLabel13.setBounds(510, 320, 240, 19);

    anyjaUtonev2TextField.setUpperCase(true);
    szuresPanel.add(anyjaUtonev2TextField);
    anyjaUtonev2TextField.setBounds(510, 350, 240, 25);

    jdvLabel14.setText("Viselt vezet\u00E9kn\u00E9v");
    szuresPanel.add(jdvLabel14);
    jdvLabel14.setBounds(10, 380, 240, 19);

    viseltVeznevTextField.setUpperCase(true);
    szuresPanel.add(viseltVeznevTextField);
    viseltVeznevTextField.setBounds(10, 410, 240, 25);

    jdvLabel15.setText("Viselt ut\u00F3n\u00E9v1");
    szuresPanel.add(jdvLabel15);
    jdvLabel15.setBounds(260, 380, 240, 19);

    viseltUtonev1TextField.setUpperCase(true);
    szuresPanel.add(viseltUtonev1TextField);
    viseltUtonev1TextField.setBounds(260, 410, 240, 25);

    jdvLabel16.setText("Viselt ut\u00F3n\u00E9v2");
    szuresPanel.add(jdvLabel16);
    jdvLabel16.setBounds(510, 380, 240, 19);

    viseltUtonev2TextField.setUpperCase(true);
    szuresPanel.add(viseltUtonev2TextField);
    viseltUtonev2TextField.setBounds(510, 410, 240, 25);

    jdvLabel20.setText("Sz\u00FClet\u00E9si vezet\u00E9kn\u00E9v");
    szuresPanel.add(jdvLabel20);
    jdvLabel20.setBounds(10, 200, 240, 19);

    karbantartasDatumDatePanelig.setEv("");
    karbantartasDatumDatePanelig.setHonap("");
    karbantartasDatumDatePanelig.setNap("");
    szuresPanel.add(karbantartasDatumDatePanelig);
    karbantartasDatumDatePanelig.setBounds(130, 50, 89, 26);

    jdvLabel21.setText("-ig");
    szuresPanel.add(jdvLabel21);
    jdvLabel21.setBounds(220, 50, 30, 19);

    jdvLabel22.setText("M\u00C1K adatszolg\u00E1ltat\u00E1s sorsz\u00E1m");
    szuresPanel.add(jdvLabel22);
    jdvLabel22.setBounds(510, 20, 220, 19);

    hibaokaLabel.setText("Hiba oka");
    szuresPanel.add(hibaokaLabel);
    hibaokaLabel.setBounds(10, 160, 55, 19);

    // The preferred width of 390 is overridden in practice by the 660-pixel width from setBounds
    // under the null layout.
    hibaokaComboBox.setPreferredSize(new Dimension(390, 25));
    szuresPanel.add(hibaokaComboBox);
    hibaokaComboBox.setBounds(90, 160, 660, 25);

    jdvLabel17.setText("Feldolgoz\u00E1s \u00E1llapota");
    szuresPanel.add(jdvLabel17);
    jdvLabel17.setBounds(10, 100, 150, 19);

    // setWhereAllapotTipus reads this combo by index: 0 adds no condition, 1 keeps rows that have
    // a hib record, 2 keeps rows that have none.
    allapotTipusComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"\u00D6SSZES", "HIB\u00C1S", "HIB\u00C1TLAN"}));
    szuresPanel.add(allapotTipusComboBox);
    allapotTipusComboBox.setBounds(160, 100, 210, 25);

    jdvLabel23.setText("M\u00C1K adatszolg\u00E1ltat\u00E1s ideje");
    szuresPanel.add(jdvLabel23);
    jdvLabel23.setBounds(10, 20, 240, 19);

    jdvLabel24.setText("M\u00C1K adatszolg\u00E1ltat\u00E1s azonos\u00EDt\u00F3");
    szuresPanel.add(jdvLabel24);
    jdvLabel24.setBounds(270, 20, 220, 19);

    makAdatszolgAzonTextField.setUpperCase(true);
    szuresPanel.add(makAdatszolgAzonTextField);
    makAdatszolgAzonTextField.setBounds(270, 50, 200, 25);

    makAdatszolgSorszTextField.setUpperCase(true);
    szuresPanel.add(makAdatszolgSorszTextField);
    makAdatszolgSorszTextField.setBounds(510, 50, 200, 25);

    adatPanel.add(szuresPanel);
    szuresPanel.setBounds(10, 20, 770, 450);

    foPanel.add(adatPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(770, 50));

    // Both buttons report to this frame's actionPerformed, which compares the event's action
    // command with each button's own command.
    keresestInditButton.setMnemonic('i');
    keresestInditButton.setText("Keres\u00E9st ind\u00EDt");
    keresestInditButton.setPreferredSize(new Dimension(140, 25));
    keresestInditButton.addActionListener(this);
    buttonPanel.add(keresestInditButton);

    mezoketTorolButton.setMnemonic('t');
    mezoketTorolButton.setText("Mez\u0151ket t\u00F6r\u00F6l");
    mezoketTorolButton.setPreferredSize(new Dimension(140, 25));
    mezoketTorolButton.addActionListener(this);
    buttonPanel.add(mezoketTorolButton);

    buttonPanel.add(kilepButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    // Centres the fixed 800x600 window; on a 1920x1080 screen the origin is ((1920-800)/2,
    // (1080-600)/2) = (560, 240).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }
  
  /**
   * Relies on setName("MAKUJ04") from initComponents having run, because the frame name shown on
   * the status bar is read here.
   */
  private void afterInitComponents(){
    //Status bar-ra nev kiirasa
    statusBarPanel.setFrame(getName());
  }
  
  /**
   * The query returns a "code, name" description and the code itself as id, restricted to
   * alrendszer 'B' and codes starting with MUA. The column-name array must follow the select
   * aliases, because getHibaOka later reads the id, and setWhereHiba uses it as the THB_HIBAKOD
   * value.
   */
  private void initHibaOkaComboBox(){
    StringBuffer sb = new StringBuffer();
    sb.append("select distinct thb.hibakod||', '||thb.nev description, thb.hibakod id");
    sb.append(" from taj_hib_tipus_hibak thb");
    sb.append(" where thb.alrendszer='B' and thb.hibakod like 'MUA%' ");
    sb.append(" order by thb.hibakod");
    hibaokaComboBox.getQueryModel().setColumnNames(new String[]{"description", "id"});
    hibaokaComboBox.setSql(sb.toString());
  }

  
  /**
   * Runs the combo queries on a separate thread so that construction does not wait for the
   * database.
   */
  private class ComboLoader extends Thread {
    JdvQueryComboBox[] combos;
    public ComboLoader(JdvQueryComboBox[] combos) {
      this.combos = combos;
    }
    public void run(){
      for ( int i=0; i < combos.length; i++){
        combos[i].loadHits();
        // After loading, an empty row is put at position 0 and the selection is cleared; that
        // empty first row is why the where helpers treat index 0 (and -1) as "no filter".
        combos[i].getQueryModel().insertRowAt(combos[i].getQueryModel().getEmptyRow(),0);
        combos[i].setSelectedItem(null);
      }
      log.debug("finished loading combo boxes");
    }
  }
  
  /**
   * Loads only the hiba oka combo. Until the thread finishes, the combo has no selected row, so
   * setWhereHiba's idx < 1 test skips it.
   */
  private void loadComboBoxes(){
    log.debug("start of loading combo boxes");
    new ComboLoader(new JdvQueryComboBox[] {hibaokaComboBox}).start();
  }


  /** Listener metodus a gombok es menuk kezelesere */
  public void actionPerformed(ActionEvent actionEvent){
    // The command string of the event is matched against each button's command; an unmatched
    // command, such as one from a menu, falls through and does nothing.
    String command = actionEvent.getActionCommand();

    // megnezzuk, hogy a Mezoket torol gombra klikkeltek e?
    if (mezoketTorolButton.getActionCommand().equals(command)) {
      clickMezoketTorol();
    }

    // megnezzuk, hogy a Keresest indit gombra klikkeltek e?
    else if (keresestInditButton.getActionCommand().equals(command)) {
      System.out.println(tajSzam);
      clickKeresestIndit();
    }
  }

  /*--- Gombok es menu pontok esemenykezelo metodusai -------------------------------------------------------*/

  private void clickMezoketTorol() {
    // Returns every filter to the state that whereOsszeallitasa ignores: cleared date panels,
    // empty texts, index 0 for the two fixed combos and no selection for the query combo.
    karbantartasDatumDatePaneltol.clear();
    karbantartasDatumDatePanelig.clear();
    hibaokaComboBox.setSelectedItem(null);
    allapotTipusComboBox.setSelectedIndex(0);
    makAdatszolgAzonTextField.setText("");
    makAdatszolgSorszTextField.setText("");
    szulVeznevTextField.setText("");
    szulUtonev1TextField.setText("");
    szulUtonev2TextField.setText("");
    szulDatumtolDatePanel.clear();
    szulDatumigDatePanel.clear();
    szulHelyTextField.setText("");
    nemeComboBox.setSelectedIndex(0);
    anyjaVeznevTextField.setText("");
    anyjaUtonev1TextField.setText("");
    anyjaUtonev2TextField.setText("");
    viseltVeznevTextField.setText("");
    viseltUtonev1TextField.setText("");
    viseltUtonev2TextField.setText("");
  }

  /**
   * Order of steps: validate, build the clause, refuse an empty clause, then create the child,
   * pass the clause, show it and start its search; the clause must be set before the child's
   * search runs.
   */
  private void clickKeresestIndit() {
    if (! validFrame()) {
      return;
    }
    // An empty result means that no criterion was filled, because each helper appends only when
    // its field or combo holds a value.
    String where = whereOsszeallitasa();
    if (where.length() == 0) {
      JdvMessage.errorMsg(this,"Legalább 1 keresési feltétel megadása kötelező!");
      return;
    }
    
    // letrehozzuk a talalati ablakot
    MAKUJ04_2 op03_2 = (MAKUJ04_2)createChildFrame("pelrerio.ta2.monitorozas.client.MAKUJ04_2");
    
    // beallitjuk a BMK_SZEMELYEK where felteteleit.
    op03_2.setWhereSqlBmkSzemelyek(where);

    // megnyitjuk az ablakot
    op03_2.setVisible(true);
    
    // meghivjuk a keresest
    op03_2.clickKeresestIndit();
    
  }

  /**
   * Checks run in a fixed order and stop at the first failure, which shows a message, usually
   * moves focus to the bad date panel, and returns false. The maintenance range must have both
   * ends or neither, because setWhereKarbDatum ignores a half-filled range. The birth-date range
   * may have just one end.
   */
  private boolean validFrame() {
    // && binds tighter than ||, so the condition is true exactly when one of the two maintenance
    // dates is filled and the other is empty.
    if(!karbantartasDatumDatePaneltol.isEmpty() &&  karbantartasDatumDatePanelig.isEmpty() ||
       !karbantartasDatumDatePanelig.isEmpty() &&  karbantartasDatumDatePaneltol.isEmpty() ) {
      String msg ="  MÁK adtszolgáltatás intervallum kitöltése hiányos";
      JdvMessage.errorMsg(this,100,msg);
      return false;
    }
    if(!karbantartasDatumDatePaneltol.isEmpty() && !karbantartasDatumDatePaneltol.isValidDatum() ) {
      String msg ="  MÁK adtszolgáltatás -tól dátuma";
      JdvMessage.errorMsg(this,100,msg);
      karbantartasDatumDatePaneltol.requestFocustoFirstField();
      return false;
    }
    if(!karbantartasDatumDatePanelig.isEmpty() && !karbantartasDatumDatePanelig.isValidDatum() ) {
      String msg ="  MÁK adtszolgáltatás -ig dátuma";
      JdvMessage.errorMsg(this,100,msg);
      karbantartasDatumDatePanelig.requestFocustoFirstField();
      return false;
    }
    // A negative compareTo means the -ig date is earlier than the -tól date, such as an end day
    // set before the start day; this is reported as an error only when both ends are present.
    if(!karbantartasDatumDatePaneltol.isEmpty() && !karbantartasDatumDatePanelig.isEmpty() && karbantartasDatumDatePanelig.compareTo(karbantartasDatumDatePaneltol)<0) {
      JdvMessage.errorMsg(this,1102);
      karbantartasDatumDatePanelig.requestFocustoFirstField();
      return false;
    }
    if(!szulDatumtolDatePanel.isEmpty() && !szulDatumtolDatePanel.isValidDatum() ) {
      String msg ="  Születési dátum ... -tól";
      JdvMessage.errorMsg(this,100,msg);
      szulDatumtolDatePanel.requestFocustoFirstField();
      return false;
    }
    if(!szulDatumigDatePanel.isEmpty() && !szulDatumigDatePanel.isValidDatum() ) {
      String msg ="  Születési dátum ... -ig";
      JdvMessage.errorMsg(this,100,msg);
      szulDatumigDatePanel.requestFocustoFirstField();
      return false;
    }
    // Same reversed-range rule as for the maintenance dates, applied only when both birth dates
    // are filled.
    if(!szulDatumtolDatePanel.isEmpty() && !szulDatumigDatePanel.isEmpty() && szulDatumigDatePanel.compareTo(szulDatumtolDatePanel)<0) {
      JdvMessage.errorMsg(this,1102);
      szulDatumigDatePanel.requestFocustoFirstField();
      return false;
    }

    return true;
  }

  /**
   * The call order sets the order of the conditions. For example, with only the birth surname set
   * to ABC and neme at index 2, the result is " where SZUL_NEV_VEZNEV='ABC' and NEME_KOD='N'". The
   * clause names the aliases mua and hib and unqualified columns, so it only parses inside a query
   * that defines them.
   */
  private String whereOsszeallitasa() {
    StringBuffer buf = new StringBuffer();
    setWhereKarbDatum (buf, "LETREHOZAS_IDO" , karbantartasDatumDatePaneltol, karbantartasDatumDatePanelig);
    setWhereHiba (buf, "THB_HIBAKOD");
    setWhereAllapotTipus (buf, "STATUSZ", allapotTipusComboBox);
    setWhereString (buf, "SZUL_NEV_VEZNEV", szulVeznevTextField);
    setWhereString (buf, "SZUL_NEV_UTONEV1", szulUtonev1TextField);
    setWhereString (buf, "SZUL_NEV_UTONEV2", szulUtonev2TextField);
    setWhereSzulDatum (buf, "SZUL_DATUM");
    setWhereString (buf, "SZUL_TELEPULES", szulHelyTextField);
    setWhereNeme (buf, "NEME_KOD");
    setWhereString (buf, "ANYJA_NEV_VEZNEV", anyjaVeznevTextField);
    setWhereString (buf, "ANYJA_NEV_UTONEV1", anyjaUtonev1TextField);
    setWhereString (buf, "ANYJA_NEV_UTONEV2", anyjaUtonev2TextField);
    setWhereString (buf, "VISELT_NEV_VEZNEV", viseltVeznevTextField);
    setWhereString (buf, "VISELT_NEV_UTONEV1", viseltUtonev1TextField);
    setWhereString (buf, "VISELT_NEV_UTONEV2", viseltUtonev2TextField);
    setWhereString (buf, "MUL_ID", makAdatszolgAzonTextField);
    setWhereString (buf, "SORSZAM", makAdatszolgSorszTextField);

    return buf.toString();
  }

////////////////////    where metodusok    ///////////////////////////////////////////////////////

  private void setWhereString(StringBuffer sb, String fieldName, JdvTextField textFLD) {
    String tmpVal = textFLD.getText();
    if (tmpVal == null) tmpVal = "";
    tmpVal = tmpVal.trim();

    if (tmpVal.length() == 0) return;
    tmpVal = tmpVal.replaceAll("'", "''");
    sb.append((sb.length() == 0 ? " where " : " and "));
    sb.append(fieldName+"='"+tmpVal+"'");
  }

  /**
   * Like setWhereString, but the trimmed value is appended without quotes, so the column is
   * compared as a number.
   */
  private void setWhereNumber(StringBuffer sb, String fieldName, JdvTextField textFLD) {
    String tmpVal = textFLD.getText();
    if (tmpVal == null) tmpVal = "";
    tmpVal = tmpVal.trim();
    if (tmpVal.length() == 0) return;
    sb.append((sb.length() == 0 ? " where " : " and "));
    sb.append(fieldName+"="+tmpVal);
  }

  /**
   * Adds a condition only when both ends are set. trunc drops the time of day from the timestamp,
   * so records from any time on the end day still satisfy the <= test.
   */
  private void setWhereKarbDatum(StringBuffer sb, String fieldName, JdvDatePanel datetol, JdvDatePanel dateig) {
    if (datetol.isEmpty()) return;
    if (dateig.isEmpty()) return;

    sb.append((sb.length() == 0 ? " where "   : " and "));
    // The date strings are parsed with the mask YYYY.MM.DD, so the panel's getDateStr output has
    // to follow that pattern.
    sb.append("trunc(mua."+fieldName+") >= to_date('"+datetol.getDateStr()+"','YYYY.MM.DD')"+
              " and trunc(mua."+fieldName+") <= to_date('"+dateig.getDateStr()+"','YYYY.MM.DD')");
  }

  /**
   * Handles three cases: both ends give an inclusive between, only the start gives >=, and only
   * the end gives <=. Emptiness is tested by string length rather than isEmpty, and SZUL_DATUM is
   * compared without trunc.
   */
  private void setWhereSzulDatum(StringBuffer sb, String fieldName) {
    String datetol = szulDatumtolDatePanel.getDateStr();
    String dateig  = szulDatumigDatePanel.getDateStr();
    if (datetol.length() == 0 && dateig.length() == 0) return;
    sb.append((sb.length() == 0 ? " where " : " and "));

    if (datetol.length() > 0 && dateig.length() > 0) {
      sb.append(fieldName);
      sb.append(" between to_date('"+datetol+"','YYYY.MM.DD')");
      sb.append(" and to_date('"+dateig+"','YYYY.MM.DD')");
    }
    else if (datetol.length() > 0) {
      sb.append(fieldName+">=to_date('"+datetol+"','YYYY.MM.DD')");
    }
    else if (dateig.length() > 0) {
      sb.append(fieldName+"<=to_date('"+dateig+"','YYYY.MM.DD')");
    }

  }

  /**
   * Maps the combo position to the stored code: index 1 gives 'F', index 2 gives 'N', and index 0
   * or no selection adds nothing.
   */
  private void setWhereNeme(StringBuffer sb, String fieldName) {
    int idx = nemeComboBox.getSelectedIndex();
    if (idx < 1) return;
    String adat = idx == 1 ? String.valueOf('F') : String.valueOf('N');

    sb.append(sb.length() == 0 ? " where " : " and ");
    sb.append(fieldName+"='"+adat+"'");
  }

  /**
   * The value compared with the column is the id of the selected query row, taken from getHibaOka,
   * not the displayed description.
   */
  private void setWhereHiba(StringBuffer sb, String fieldName) {
    int idx = hibaokaComboBox.getSelectedIndex();
    if (idx < 1) return;

    sb.append(sb.length() == 0 ? " where " : " and ");
    sb.append(fieldName+"='"+getHibaOka()+"'");
  }

  /**
   * nvl2 yields HIBÁS when hib.id is not null and HIBÁTLAN otherwise, so index 1 keeps rows with a
   * joined hib record and index 2 keeps rows without one.
   */
  private void setWhereAllapotTipus(StringBuffer sb, String fieldName, JdvComboBox box) {
    int idx = box.getSelectedIndex();
    if (idx < 1) return;

    sb.append(sb.length() == 0 ? " where " : " and ");
    if (idx == 1) {sb.append("nvl2(hib.id,'HIBÁS','HIBÁTLAN') = 'HIBÁS'");}
    else {if (idx == 2) {sb.append("nvl2(hib.id,'HIBÁS','HIBÁTLAN') = 'HIBÁTLAN'");}}
  }

  /**
   * Returns an empty string when no row is selected or the selected row has a null id, such as the
   * empty row the loader inserts.
   */
  private String getHibaOka() {
    JdvQueryComboBoxRow row = hibaokaComboBox.getQueryModel().getSelectedRow();
    String adat = "";
    if (row == null || row.getId() == null) return adat;
    adat = row.getId().toString();
    return adat;
  }

  /**
   * Opens a TAJ101 lookup window in call mode 9 and, once it is visible, attaches a close listener
   * that reports the outcome through formWindowClosed.
   */
  private void clickTajKereses() {
    TAJ101 lk = (TAJ101)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
    lk.setHivasiMod(9);
    lk.setVisible(true);
    // windowClosed fires only after the child window is disposed, so by then any value passed back
    // through setTajszam is already stored.
    lk.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(WindowEvent evt) {
        formWindowClosed(evt);
      }
    });
  }

  /**
   * Shows an information message only when tajSzam is null; a non-null value, including the
   * initial empty string, leaves the window silent.
   */
  private void formWindowClosed(WindowEvent evt) {
    if(tajSzam==null) {
      String jdvMessage = "Az indított keresésre nincs találat!";
      JdvMessage.infoMsg(this, jdvMessage);
      return;
    }
  }


  @Override
  public void setTajszam(String tajSzam) {
    this.tajSzam = tajSzam;
  }
  
}

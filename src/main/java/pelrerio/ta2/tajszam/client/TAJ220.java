/*
 * A Swing frame that looks up a person by the up-to-nine-digit number typed into tajTextField. It
 * shows the person's current status record in read-only fields, colours the status field by the
 * status code, and loads the history rows into a paged table. Both buttons first pass validFrame,
 * which checks the number, may divert to a child frame when isTanuvedett is true, and fills in the
 * person's name. The refresh button first calls jogosultsagVizsgalat on the server client and then
 * repeats the whole search. The constructor's three-step order matters because the table model
 * must be configured before the table is bound to it.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0201.client.TanuvedettSzemelyBfClient;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;
import pelrerio.ta2.tajszam.SzemelyJogokRec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class TAJ220 extends KrtMenuModulFrame implements ActionListener,JdvQueryListener,TanuvedSzolgalatInterface {

    private static final Category log = Category.getInstance(TAJ220.class);
    /**
     * Holds the history rows; it is configured in createJogAllapotokModel before initComponents
     * binds it to jogAllapotokTable, and initMezok clears it.
     */
    private JdvQueryTableModel jogAllapotokModel = new JdvQueryTableModel();
    private SzemelyJogokBfClient szemelyJogokBf = new SzemelyJogokBfClient();
    private TajSzamClient tajSzamBf = new TajSzamClient();
    private TanuvedettSzemelyBfClient tavedettClientBf = new TanuvedettSzemelyBfClient();
    /**
     * Stays null until afterInitComponents captures the field's own background; initMezok and the
     * unmatched-status branch of clickKeres restore this colour.
     */
    private Color jogosultNevDefaultBackgroundColor = null;
    private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();

  /**
   * Creates new form
   */
    public TAJ220() {
        // The model setup must run before initComponents, which passes the model to the table, and
        // the width setup in afterInitComponents needs the table's columns to exist.
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }

  private void initComponents() {//GEN-BEGIN:initComponents
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    tajTextField = new JdvTextField();
    szemelyNeveConstField = new JdvConstField();
    jSeparator1 = new JSeparator();
    jdvLabel2 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    jogosultNevConstField = new JdvConstField();
    jdvLabel4 = new JdvLabel();
    frissitesIdoConstField = new JdvConstField();
    jdvLabel5 = new JdvLabel();
    soronKivuliConstField = new JdvConstField();
    jdvLabel6 = new JdvLabel();
    valtozasDatumConstField = new JdvConstField();
    jdvLabel7 = new JdvLabel();
    dontesOkaNevConstField = new JdvConstField();
    jSeparator2 = new JSeparator();
    jdvLabel8 = new JdvLabel();
    jLabel1 = new JLabel();
    frissitesOkaNevConstField1 = new JdvConstField();
    gridScrollPane = new JdvScrollPane();
    jogAllapotokTable = new JdvTable();
    buttonPanel = new JdvPanel();
    keresButton = new JdvButton();
    frissitesButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("TAJ ell\u00e1t\u00e1si jogosults\u00e1g lek\u00e9rdez\u00e9se");
    setName("TAJ220");
    foPanel.setLayout(new BorderLayout());

    adatPanel.setLayout(new BorderLayout());

    // With a null layout every child below needs explicit setBounds; the 792x210 preferred size is
    // what reserves the top area in the BorderLayout NORTH slot.
    felsoPanel.setPreferredSize(new Dimension(792, 210));
    felsoPanel.setLayout(null);

    jdvLabel1.setText("Bejelentett szem\u00e9ly TAJ sz\u00e1ma:");
    felsoPanel.add(jdvLabel1);
    jdvLabel1.setBounds(30, 10, 200, 19);

    // Limits input to at most nine numeric characters, so validation only ever sees digits.
    tajTextField.setMaxNrOfChars(9);
    tajTextField.setOnlyNumber(true);
    felsoPanel.add(tajTextField);
    tajTextField.setBounds(240, 10, 82, 25);

    felsoPanel.add(szemelyNeveConstField);
    szemelyNeveConstField.setBounds(330, 10, 430, 25);

    felsoPanel.add(jSeparator1);
    jSeparator1.setBounds(0, 42, 800, 3);

    jdvLabel2.setText("Lek\u00e9rdez\u00e9skor aktu\u00e1lis jogosults\u00e1gi st\u00e1tusz");
    jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel2);
    jdvLabel2.setBounds(30, 50, 320, 19);

    jdvLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel3.setText("Jelz\u00e9s:");
    felsoPanel.add(jdvLabel3);
    jdvLabel3.setBounds(10, 80, 165, 19);

    felsoPanel.add(jogosultNevConstField);
    jogosultNevConstField.setBounds(180, 80, 145, 25);

    jdvLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel4.setText("Jelz\u00e9s friss\u00edt\u00e9s ideje:");
    felsoPanel.add(jdvLabel4);
    jdvLabel4.setBounds(10, 110, 165, 19);

    felsoPanel.add(frissitesIdoConstField);
    frissitesIdoConstField.setBounds(180, 110, 145, 25);

    jdvLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel5.setText("Friss\u00edt\u00e9s oka:");
    felsoPanel.add(jdvLabel5);
    jdvLabel5.setBounds(370, 110, 140, 19);

    felsoPanel.add(soronKivuliConstField);
    soronKivuliConstField.setBounds(520, 80, 250, 25);

    jdvLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel6.setText("Utols\u00f3 jog. v\u00e1lt. d\u00e1tuma:");
    felsoPanel.add(jdvLabel6);
    jdvLabel6.setBounds(10, 140, 165, 19);

    felsoPanel.add(valtozasDatumConstField);
    valtozasDatumConstField.setBounds(180, 140, 145, 25);

    jdvLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel7.setText("D\u00f6nt\u00e9s oka:");
    felsoPanel.add(jdvLabel7);
    jdvLabel7.setBounds(370, 140, 140, 19);

    felsoPanel.add(dontesOkaNevConstField);
    dontesOkaNevConstField.setBounds(520, 140, 250, 25);

    felsoPanel.add(jSeparator2);
    jSeparator2.setBounds(0, 175, 800, 3);

    jdvLabel8.setText("Jogosults\u00e1gi st\u00e1tusz kijelz\u00e9s t\u00f6rt\u00e9nelme");
    jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel8);
    jdvLabel8.setBounds(30, 185, 320, 19);

    jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 14));
    jLabel1.setText("Soron k\u00edv\u00fclis\u00e9gre jogosult:");
    felsoPanel.add(jLabel1);
    jLabel1.setBounds(340, 80, 170, 20);

    felsoPanel.add(frissitesOkaNevConstField1);
    frissitesOkaNevConstField1.setBounds(520, 110, 250, 25);

    adatPanel.add(felsoPanel, BorderLayout.NORTH);

    jogAllapotokTable.setModel(jogAllapotokModel);
    gridScrollPane.setViewportView(jogAllapotokTable);

    adatPanel.add(gridScrollPane, BorderLayout.CENTER);

    foPanel.add(adatPanel, BorderLayout.CENTER);

    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(90, 25));
    keresButton.addActionListener(this);

    buttonPanel.add(keresButton);

    frissitesButton.setMnemonic('J');
    frissitesButton.setText("Jogosults\u00e1g kijelz\u00e9s friss\u00edt\u00e9se");
    frissitesButton.setPreferredSize(new Dimension(250, 25));
    frissitesButton.addActionListener(this);

    buttonPanel.add(frissitesButton);

    buttonPanel.add(kilepButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres an 800x600 window; on a 1920x1080 screen x = (1920-800)/2 = 560 and y = (1080-600)/2
    // = 240.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }//GEN-END:initComponents

  private void beforeInitComponents() {
  //create jogAllapotok TableModel
    createJogAllapotokModel();
  }

  private void afterInitComponents() {
    // Captured before any search recolours the field, so this is the untouched default background.
    jogosultNevDefaultBackgroundColor = jogosultNevConstField.getBackground();
  //initialize jogAllapotok Table
    initJogAllapotokTable();
  //initialize StatusBar and register JTable
    statusBarPanel.setFrame(this.getName());
    // The status bar takes the frame name set by setName in initComponents.
    statusBarPanel.registerJTable(jogAllapotokTable);
  }

  private String getSqlJogAllapotok() {
    StringBuffer sb = new StringBuffer();
    sb.append("select");
    sb.append(" decode (JOGOSULT, 'ZOLD', 'Z\u00f6ld', 'PIROS', 'Piros', 'KEK', 'K\u00e9k', 'BARNA', 'Barna', 'SARGA', 'S\u00e1rga', JOGOSULT) JOGOSULT_NEV");
    sb.append(", to_char(JOGOSULTSAG_FRISSITES_IDO, 'YYYY.MM.DD HH24.MI.SS') FRISSITES_IDO");
    sb.append(", decode(JOGOSULTSAG_FRISSITES_OKA");
    sb.append(", 'JOGVISZONY_VALTOZAS', 'Jogviszony v\u00e1ltoz\u00e1s'");
    sb.append(", 'HIBAS_BEJELENTES', 'Hib\u00e1s bejelent\u00e9s'");
    sb.append(", 'TAJ_VALTOZAS', 'TAJ v\u00e1ltoz\u00e1s'");
    sb.append(", 'OKIRATI_BIZONYITAS', 'Okirati bizonylat'");
    sb.append(", 'OKIRATI_BIZONYITAS_VEGE', 'Okirati bizonylat v\u00e9ge'");
    sb.append(", 'FOGLALKOZATATO_VALTOZAS', 'Foglalkoztat\u00f3 v\u00e1ltoz\u00e1s'");
    sb.append(", 'MELTANYOSSAG_LEJAR', 'M\u00e9lt\u00e1nyoss\u00e1g lej\u00e1r'");
    sb.append(", 'UGYINTEZOI_KERES', '\u00dcgyint\u00e9z\u0151i k\u00e9r\u00e9s'");
    sb.append(", JOGOSULTSAG_FRISSITES_OKA) FRISSITES_OKA_NEV");
    sb.append(", decode(soron_kivuli,'I','IGEN','N','NEM',null,' ') SORON_KIVULI");
    sb.append(", bszj_tools.DECODE_KODTAR('JOGOSULTSAG_DONTES_OKA',dontes_oka) DONTES_OKA");
    sb.append(" from");
    sb.append("  TAJ_BSJ_JOG_ALLAPOTOK");
    sb.append(" where");
    // The number is embedded as a quoted literal; this method is called only from clickKeres after
    // validFrame has passed.
    sb.append("  TAJ = '" + tajTextField.getText() + "'");
    sb.append(" order by");
    sb.append("  JOGOSULTSAG_FRISSITES_IDO desc");
    return sb.toString();
  }

  private void createJogAllapotokModel() {
    // The five internal names are matched to the SQL aliases and pair by position with the five
    // headers added below.
    jogAllapotokModel.setInternalColumnNames(new String[] { "JOGOSULT_NEV", "FRISSITES_IDO", "FRISSITES_OKA_NEV", "SORON_KIVULI", "DONTES_OKA"});
    jogAllapotokModel.setColumnCount(5);
    jogAllapotokModel.addColumnName("Jelz\u00e9s");
    jogAllapotokModel.addColumnName("Jelz\u00e9s friss\u00edt\u00e9s ideje");
    jogAllapotokModel.addColumnName("Friss\u00edt\u00e9s oka");
    jogAllapotokModel.addColumnName("Soron k\u00edv\u00fclis\u00e9gre jogosult?");
    jogAllapotokModel.addColumnName("D\u00f6nt\u00e9s oka");
    jogAllapotokModel.setAllColumnClasses(Object.class);
    // At most 1000 rows are fetched, delivered in pages of 50.
    jogAllapotokModel.setMaxRows(1000);
    jogAllapotokModel.setPageSize(50);
    jogAllapotokModel.setQueryClient(new JdvQueryClient());
    // Registers this frame so that hitsLoaded runs when a load finishes.
    jogAllapotokModel.addQueryListener(this);
  }

  private void initJogAllapotokTable() {
    // Takes the first KeyListener already registered on the frame and assumes at least one exists
    // at this point.
    KeyListener[] ls = this.getListeners(KeyListener.class);
    jogAllapotokTable.addKeyListener(ls[0]);
    //column widths
    jogAllapotokTable.getColumnModel().getColumn(0).setPreferredWidth(80);
    // Widths index columns 0 to 4, matching the five columns defined in createJogAllapotokModel.
    jogAllapotokTable.getColumnModel().getColumn(1).setPreferredWidth(200);
    jogAllapotokTable.getColumnModel().getColumn(2).setPreferredWidth(160);
    jogAllapotokTable.getColumnModel().getColumn(3).setPreferredWidth(260);
    jogAllapotokTable.getColumnModel().getColumn(4).setPreferredWidth(400);
  }

  /**
   * Dispatches on the action command; only the search and refresh buttons register this listener.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    if (command.equals(keresButton.getActionCommand())) clickKeres();
    else if (command.equals(frissitesButton.getActionCommand())) clickFrissites();
  }

    /** JdvQueryListener methods */
  public void hitsLoaded(JdvQueryEvent e) {
    // Clears the progress message set in clickKeres. An empty history result then produces message
    // 1001, the same message used when no current record exists.
    JdvMessage.clearMessage();
    if ((JdvQueryTableModel)e.getSource() == jogAllapotokModel
      && jogAllapotokModel.getRowCount() == 0) {
      JdvMessage.errorMsg(this, 1001);
    }
  }

  /**
   * When szemelyNeveIs is false, the name field is kept. clickKeres uses this when the number
   * validated and the name was found but no status record exists.
   */
  private void initMezok(boolean szemelyNeveIs) {
    jogosultNevConstField.setText("");
    frissitesIdoConstField.setText("");
    soronKivuliConstField.setText("");
    valtozasDatumConstField.setText("");
    dontesOkaNevConstField.setText("");
    jogosultNevConstField.setBackground(jogosultNevDefaultBackgroundColor);

    jogAllapotokModel.clear();

    if (szemelyNeveIs) szemelyNeveConstField.setText("");
    frissitesOkaNevConstField1.setText("");
  }

  /**
   * Validation, then the current record, then an asynchronous history load. A validation failure
   * blanks everything, including the name, and a missing record stops before the history query.
   */
  private void clickKeres() {

    if (!validFrame()) {
      initMezok(true);
      return;
    }

    try {
      /* lek\u00e9rj\u00fck az aktu\u00e1lisan megl\u00e9v\u0151 rekordot */
      SzemelyJogokRec rec = szemelyJogokBf.keresJogosult(tajTextField.getText());
      // A null record clears the fields but keeps the name that validFrame just filled in, shows
      // message 1001 and skips the history load.
      if (rec == null) {
        initMezok(false);
        JdvMessage.errorMsg(this, 1001);
        return;
      }
      jogosultNevConstField.setText(rec.getJogosultNev());
      frissitesIdoConstField.setText(rec.getFrissitesIdo());
      frissitesOkaNevConstField1.setText(rec.getFrissitesOkaNev());
      soronKivuliConstField.setText(rec.getFrissitesOkaNev());
      valtozasDatumConstField.setText(rec.getValtozasDatum());
      dontesOkaNevConstField.setText(rec.getDontesOkaNev());

      // Chooses the colour from the raw code rather than from the display text; a null or
      // unrecognised code falls back to the captured default background.
      if ("ZOLD".equals(rec.getJogosult())) jogosultNevConstField.setBackground(Color.GREEN);
      else if ("PIROS".equals(rec.getJogosult())) jogosultNevConstField.setBackground(Color.RED);
      else if ("KEK".equals(rec.getJogosult())) jogosultNevConstField.setBackground(Color.BLUE);
      else if ("BARNA".equals(rec.getJogosult())) jogosultNevConstField.setBackground(new Color(230, 140, 50));
      else if ("SARGA".equals(rec.getJogosult())) jogosultNevConstField.setBackground(Color.YELLOW);
      else jogosultNevConstField.setBackground(jogosultNevDefaultBackgroundColor);

      // This is the value the field ends up showing.
      soronKivuliConstField.setText(rec.getSoronKivuli());
    } catch(Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
      return;
    }

    /** keress\u00fck a jogoss\u00e1g t\u00f6rt\u00e9net */

    jogAllapotokModel.setSql(getSqlJogAllapotok());
    // The message stays on screen until hitsLoaded clears it after loadHits finishes.
    JdvMessage.showMessage(this, "               Az adatok let\u00f6lt\u00e9se folyamatban van!              ");
    jogAllapotokModel.loadHits();
  }

  /**
   * Validation runs here and again inside clickKeres, so the protected-person check and the name
   * lookup each happen twice on a successful refresh.
   */
  private void clickFrissites() {
    /** ellen\u0151rz\u00e9s */
    if (!validFrame()) {
      initMezok(true);
      return;
    }

    try {
      JdvMessage.showMessage(this, "               Jogosults\u00e1g kijelz\u00e9s friss\u00edt\u00e9se folyamatban van!              ");

      // Runs the server-side status check for the number; the search that follows then shows the
      // result it produced.
      szemelyJogokBf.jogosultsagVizsgalat(tajTextField.getText());

      JdvMessage.clearMessage();
    } catch(Exception exc) {
      // Clears the progress message first, so the error is not shown alongside it.
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, exc.toString());
      return;
    }

    clickKeres();
  }

  /**
   * Three checks run in order, and the first that fails returns false. The number format is
   * checked, then the protected status, then the name lookup. True is returned only after the name
   * field has been set.
   */
  private boolean validFrame() {

  /* TAJ ellen\u0151rz\u00e9s */
    if (!tajSzamEllenorzes.tajSzamRendben(this, tajTextField, true)) {
      return false;
    }

    try {
      // For a protected number the TAJ101_09_1 child frame is opened and the search stops here.
      // The callers then clear every field.
      if (tavedettClientBf.isTanuvedett(tajTextField.getText())) {
        TAJ101_09_1 taj101_09_1 = (TAJ101_09_1)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09_1");
        taj101_09_1.setVisible(true);
        return false;
      }

    } catch(Exception exc) {
      // Unlike the other handlers, this one reports getMessage rather than toString.
      JdvMessage.errorMsg(this, exc.getMessage());
      return false;
    } //catch

    /* szem\u00e9ly nev\u00e9nek lek\u00e9rdez\u00e9se */
    try {
      String s = tajSzamBf.getNev(tajTextField.getText());
      szemelyNeveConstField.setText(s);
      return true;
    } catch (Exception jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      return false;
    }

  }

  // TanuvedSzolgalatInterface implement\u00e1ci\u00f3:
  public void set101091Result(int res) {
    // Only results 0 and 1 produce a message, an error and an info respectively, taken from
    // TAJ101_09.TanuVedelemiSzolgalatInfo at that index; any other value shows nothing.
    if (res == 0)
      JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    else if (res == 1)
      JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
  }

  /**
   * Returns the field's current text as typed, whether or not it has been validated.
   */
  public String getTajszam() {
    return tajTextField.getText();
  }

  //Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvPanel adatPanel;
  private JdvPanel buttonPanel;
  private JdvConstField dontesOkaNevConstField;
  private JdvPanel felsoPanel;
  private JdvPanel foPanel;
  private JdvButton frissitesButton;
  private JdvConstField frissitesIdoConstField;
  /**
   * Shows the refresh reason next to the label created as jdvLabel5.
   */
  private JdvConstField frissitesOkaNevConstField1;
  private JdvScrollPane gridScrollPane;
  private JLabel jLabel1;
  private JSeparator jSeparator1;
  private JSeparator jSeparator2;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvTable jogAllapotokTable;
  private JdvConstField jogosultNevConstField;
  private JdvButton keresButton;
  private JdvButtonKilep kilepButton;
  /**
   * Filled last in clickKeres from getSoronKivuli.
   */
  private JdvConstField soronKivuliConstField;
  private JdvStatusBarPanel statusBarPanel;
  private JdvConstField szemelyNeveConstField;
  private JdvTextField tajTextField;
  private JdvConstField valtozasDatumConstField;
  //End of variables declaration//GEN-END:variables
}

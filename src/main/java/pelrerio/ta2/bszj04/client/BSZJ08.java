/*
 * Lets the user search a per-user table of records that did not make it through migration, open
 * one for editing, or open the import screen. The constructor first derives the table name, then
 * configures the query model, builds the fixed-position layout, and finally puts the screen into
 * search mode. Keresést indít validates the TAJ field, builds a SELECT from the filter fields and
 * hands it to the model, which reports back through hitsLoaded; that either shows an error for no
 * hits or locks the filters and enables the table. The table name is passed to both child frames
 * before they are shown.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj04.HibasMigTetelekRecord;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * A migrációra nem került hibás tételek javítása
 *
 */

public class BSZJ08 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {

  /** Log4j */
  private static final Category log = Category.getInstance(BSZJ08.class);

  /** Az iktatásadatok lekérdezéskor használt modell */
  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

  /** A JTable-ben megjelenő fejlécek */
  private static final String[] modelHeaderNames  = {"Iktatószám", "Bejelentő neve", "Bejelentő eredeti azon.", "TAJ", "Hibakód"};

  /** HibasMigTetelekBf példánya */
  private HibasMigTetelekBfClient hibasMigTetelekBf = new HibasMigTetelekBfClient();

  /** Az adattábla neve */
  private String tableName;

  /**
   * Used only by validFrame to check the TAJ field before a search is run.
   */
  private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();

  private JdvTextField alszamTextField;
  private JdvButton bedolgozButton;
  private JdvLabel bejelentoAzonositoLabel;
  private JdvTextField bejelentoAzonositoTextField;
  private JdvLabel bejelentoNeveLabel;
  private JdvTextField bejelentoNeveTextField;
  private JdvPanel buttonPanel;
  private JdvLabel elso500tetelLabel;
  private JdvTextField foszamTextField;
  private JdvPanel gridPanel;
  private JdvButtonHelp helpButton;
  private JdvTextField iktatasDatumTextField;
  private JdvLabel iktatoszamLabel;
  private JdvLabel keresLabel;
  private JdvPanel keresPanel;
  private JdvButton keresesifeltetelButton;
  private JdvButton keresestinditButton;
  private JdvButtonKilep kilepButton;
  private JdvLabel kotojel1;
  private JdvLabel kotojel2;
  private JdvPanel mainPanel;
  private JdvButton modositButton;
  private JdvLabel perjel1;
  private JdvTextField savTextField;
  private JdvScrollPane scrollPane;
  private JdvStatusBarPanel statusBar;
  private JdvTable table;
  private JdvLabel tajSzamLabel;
  private JdvTextField tajSzamTextField;

  /**
   * Order matters: tableName must be set before any SQL is built, and createModel must define the
   * columns before initComponents attaches the model to the table and afterInitComponents sizes
   * columns 0 to 4.
   */
  public BSZJ08() {
    initTableName();
    createModel();
    initComponents();
    afterInitComponents();
  }

  /** Inicializálja a tábla nevét */
  private void initTableName() {
    // The suffix is the current user's getMepKod value, so each user works on their own table; for
    // a code "07" the name is TAJ_BSJ_MIG_TETELEK_H07.
    tableName = "TAJ_BSJ_MIG_TETELEK_H" + JdvClientSystem.getAktualisFelhasznalo().getMepKod();
  }

  /**
   * Every panel uses a null layout with fixed pixel bounds, so moving or widening one widget means
   * adjusting the setBounds of its neighbours by hand.
   */
  private void initComponents() {

    mainPanel = new JdvPanel();
    gridPanel = new JdvPanel();
    scrollPane = new JdvScrollPane();
    table = new JdvTable();
    elso500tetelLabel = new JdvLabel();
    keresPanel = new JdvPanel();
    keresLabel = new JdvLabel();
    iktatoszamLabel = new JdvLabel();
    foszamTextField = new JdvTextField();
    kotojel1 = new JdvLabel();
    savTextField = new JdvTextField();
    kotojel2 = new JdvLabel();
    alszamTextField = new JdvTextField();
    perjel1 = new JdvLabel();
    iktatasDatumTextField = new JdvTextField();
    bejelentoNeveLabel = new JdvLabel();
    bejelentoNeveTextField = new JdvTextField();
    bejelentoAzonositoLabel = new JdvLabel();
    bejelentoAzonositoTextField = new JdvTextField();
    tajSzamLabel = new JdvLabel();
    tajSzamTextField = new JdvTextField();
    keresestinditButton = new JdvButton();
    buttonPanel = new JdvPanel();
    keresesifeltetelButton = new JdvButton();
    modositButton = new JdvButton();
    bedolgozButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();

    setTitle("Migrációra nem került hibás tételek javítása");
    setName("BSZJ08");
    mainPanel.setLayout(null);

    gridPanel.setLayout(null);

    table.setModel(model);
    scrollPane.setViewportView(table);

    gridPanel.add(scrollPane);
    scrollPane.setBounds(10, 10, 750, 230);

    mainPanel.add(gridPanel);
    gridPanel.setBounds(10, 10, 770, 250);

    // The 500 here matches model.setMaxRows(500) and the rownum<501 condition in getSqlString; all
    // three must change together.
    elso500tetelLabel.setText("Az első 500 tétel fog megjelenni");
    elso500tetelLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    mainPanel.add(elso500tetelLabel);
    elso500tetelLabel.setBounds(270, 270, 240, 19);

    keresPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    keresPanel.setLayout(null);

    keresLabel.setText("Keresési feltétel:");
    keresLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    keresPanel.add(keresLabel);
    keresLabel.setBounds(20, 10, 130, 19);

    iktatoszamLabel.setText("Iktatószám");
    keresPanel.add(iktatoszamLabel);
    iktatoszamLabel.setBounds(50, 40, 66, 19);

    // The iktatószám is entered in four parts laid out as foszam-sav-alszam/date, mirroring the
    // concatenation in getSqlString; the limits cap the parts at 7, 2, 5 and 12 characters.
    foszamTextField.setMaxNrOfChars(7);
    keresPanel.add(foszamTextField);
    foszamTextField.setBounds(230, 40, 63, 25);

    kotojel1.setText("-");
    kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
    keresPanel.add(kotojel1);
    kotojel1.setBounds(295, 40, 5, 19);

    savTextField.setMaxNrOfChars(2);
    keresPanel.add(savTextField);
    savTextField.setBounds(303, 40, 24, 25);

    kotojel2.setText("-");
    kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
    keresPanel.add(kotojel2);
    kotojel2.setBounds(330, 40, 5, 19);

    alszamTextField.setMaxNrOfChars(5);
    keresPanel.add(alszamTextField);
    alszamTextField.setBounds(338, 40, 47, 25);

    perjel1.setText("/");
    perjel1.setHorizontalAlignment(SwingConstants.CENTER);
    keresPanel.add(perjel1);
    perjel1.setBounds(389, 40, 4, 19);

    iktatasDatumTextField.setMaxNrOfChars(12);
    keresPanel.add(iktatasDatumTextField);
    iktatasDatumTextField.setBounds(397, 40, 110, 25);

    bejelentoNeveLabel.setText("Bejelentő neve");
    keresPanel.add(bejelentoNeveLabel);
    bejelentoNeveLabel.setBounds(50, 70, 94, 19);

    // Input is forced to upper case, so the LIKE pattern built from it in getSqlString is upper
    // case too.
    bejelentoNeveTextField.setUpperCase(true);
    keresPanel.add(bejelentoNeveTextField);
    bejelentoNeveTextField.setBounds(230, 70, 330, 25);

    bejelentoAzonositoLabel.setText("Bejelentő eredeti azonosító");
    keresPanel.add(bejelentoAzonositoLabel);
    bejelentoAzonositoLabel.setBounds(50, 100, 171, 19);

    keresPanel.add(bejelentoAzonositoTextField);
    bejelentoAzonositoTextField.setBounds(230, 100, 150, 25);

    tajSzamLabel.setText("TAJ");
    keresPanel.add(tajSzamLabel);
    tajSzamLabel.setBounds(50, 130, 24, 19);

    // Nine characters at most; the content is checked by tajSzamEllenorzes in validFrame before
    // each search.
    tajSzamTextField.setMaxNrOfChars(9);
    keresPanel.add(tajSzamTextField);
    tajSzamTextField.setBounds(230, 130, 85, 25);

    keresestinditButton.setMnemonic('i');
    keresestinditButton.setText("Keresést indít");
    keresestinditButton.setPreferredSize(new Dimension(130, 25));
    // All action buttons share this frame as listener; actionPerformed tells them apart by
    // comparing action commands.
    keresestinditButton.addActionListener(this);
    keresPanel.add(keresestinditButton);
    keresestinditButton.setBounds(600, 130, 130, 25);

    mainPanel.add(keresPanel);
    keresPanel.setBounds(20, 300, 750, 170);

    keresesifeltetelButton.setMnemonic('f');
    keresesifeltetelButton.setText("Keresési feltétel");
    keresesifeltetelButton.addActionListener(this);
    buttonPanel.add(keresesifeltetelButton);

    modositButton.setMnemonic('M');
    modositButton.setText("Módosít");
    modositButton.setPreferredSize(new Dimension(90, 25));
    modositButton.addActionListener(this);
    buttonPanel.add(modositButton);

    bedolgozButton.setMnemonic('B');
    bedolgozButton.setText("Bedolgoz");
    bedolgozButton.setPreferredSize(new Dimension(90, 25));
    bedolgozButton.addActionListener(this);
    buttonPanel.add(bedolgozButton);

    buttonPanel.add(kilepButton);

    buttonPanel.add(helpButton);

    mainPanel.add(buttonPanel);
    buttonPanel.setBounds(0, 480, 800, 50);

    getContentPane().add(mainPanel, BorderLayout.CENTER);

    statusBar.setFrame(getName());
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 800x600 frame on screen; on a 1920x1080 screen the origin is (560, 240).
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }

  /** Az initComponents() által nem vezérelt inicializálások */
  private void afterInitComponents() {

    // Both steps need the columns that createModel defined, which is why they run after
    // initComponents.
    setTableColumnsPreferredWidth();
    statusBar.registerJTable(table);

    // Beállítja, hogy a képernyő nyíljon meg keresési mezőkkel
    clickKeresesiFeltetel();
  }

  /** Beállítja a tábla oszlopainak szélességét */
  private void setTableColumnsPreferredWidth() {
    // Indexes follow the order of modelHeaderNames: 0 iktatószám, 1 name, 2 original identifier, 3
    // TAJ, 4 hibakód.
    table.getColumnModel().getColumn(0).setPreferredWidth(220);
    table.getColumnModel().getColumn(1).setPreferredWidth(240);
    table.getColumnModel().getColumn(2).setPreferredWidth(90);
    table.getColumnModel().getColumn(3).setPreferredWidth(90);
    table.getColumnModel().getColumn(4).setPreferredWidth(150);
  }

  /** Létrehozza a modellt */
  private void createModel() {

    // Six internal names but only five headers are added; the sixth, rowid, is the value
    // clickModosit reads to fetch the selected record.
    model.setInternalColumnNames(new String[] {
      "iktatoszam", "foglalkoztato", "azonosito", "taj_szam", "hveg", "rowid"});
    model.setColumnCount(modelHeaderNames.length);
    for (int i=0; i<modelHeaderNames.length; i++)
      model.addColumnName(modelHeaderNames[i]);
    model.setAllColumnClasses(Object.class);
    // At most 500 rows are kept, fetched in pages of 250.
    model.setMaxRows(500);
    model.setPageSize(250);
    model.addQueryListener(this);
  }

  /** Összeállítja a keresési lekérdezés SQL utasítását */
  private String getSqlString() {

    // The column aliases match the internal column names set in createModel.
    StringBuffer buff = new StringBuffer();
    buff.append("select");
    buff.append(" FOSZAM||'-'||SAV||'-'||ALSZAM||'/'||IKTATAS_DATUM as iktatoszam");
    buff.append(", BEJELENTO_NEV||' '||BEJELENTO_UTONEV as foglalkoztato");
    // decode takes BEJELENTO_TAJ_SZAM when SAV is '90' and EREDETI_FSZSZAM otherwise, so this
    // column mixes two sources, while the identifier filter below searches EREDETI_FSZSZAM only.
    buff.append(", decode(SAV, '90',BEJELENTO_TAJ_SZAM, EREDETI_FSZSZAM) as azonosito");
    buff.append(", taj_szam");
    buff.append(", hveg");
    buff.append(", rowid");
    buff.append(" from ").append(tableName);
    // The fixed first condition caps the result at 500 rows and lets every optional filter be
    // appended with a leading " and ".
    buff.append(" where rownum<501");
    // Number parts and TAJ use exact match, the other fields substring LIKE; empty fields add
    // nothing. With foszam "123" and name "KISS" the tail is "where rownum<501 and FOSZAM='123'
    // and BEJELENTO_NEV||' '||BEJELENTO_UTONEV like '%KISS%'".
    buff.append(getWhereEqual("FOSZAM", foszamTextField.getText()));
    buff.append(getWhereEqual("SAV", savTextField.getText()));
    buff.append(getWhereEqual("ALSZAM", alszamTextField.getText()));
    buff.append(getWhereLike("IKTATAS_DATUM", iktatasDatumTextField.getText()));
    buff.append(getWhereLike("BEJELENTO_NEV||' '||BEJELENTO_UTONEV", bejelentoNeveTextField.getText()));
    buff.append(getWhereLike("EREDETI_FSZSZAM", bejelentoAzonositoTextField.getText()));
    buff.append(getWhereEqual("TAJ_SZAM", tajSzamTextField.getText()));

    return buff.toString();
  }

  /** Minta alapján összeállít egy 'and x = y' utasítást, ha a mintában szerepel adat.
   *  @param fieldName a mezőnév SQL utasításhoz
   *  @param value a mezőhöz tartozó érték
   *  @return az összeállított utasítás, ha minta nem üres
   */
  private String getWhereEqual(String fieldName, String value) {
    // Null, empty or whitespace-only values give an empty string, dropping the condition;
    // otherwise the value is trimmed and quote-doubled by convValue and put between quotes.
    String where = "";
    if(value != null && value.trim().length() > 0)
       where = " and " + fieldName + "='" + convValue(value) + "'";
    return where;
  }

  /** Minta alapján összeállít egy 'and x like y' utasítást, ha a mintában szerepel adat.
   *  @param fieldName a mezőnév SQL utasításhoz
   *  @param value a mezőhöz tartozó érték
   *  @return az összeállított utasítás, ha minta nem üres
   */
  private String getWhereLike(String fieldName, String value) {
    String where = "";
    if(value != null && value.trim().length() > 0)
       where = " and " + fieldName + " like '%" + convValue(value) + "%'";
    return where;
  }

  /** Kicseréli a ' jeleket '' jelekre és kiveszi a sorvége karaktereket */
  private String convValue(String value) {
    // Example: " O'Neil\n" is trimmed to "O'Neil" and becomes "O''Neil"; CR and LF left inside the
    // value are dropped. Both callers pass only non-null, non-blank values.
    StringBuffer bf = new StringBuffer();
    value = value.trim();
    for (int i=0; i<value.length(); i++)  {
      char ch = value.charAt(i);
      if (ch == '\'') bf.append("''");
      else if(ch == '\n') bf.append("");
      else if(ch == '\r') bf.append("");
      else  bf.append(ch);
    }
    return bf.toString();
  }

  /** Elindítja a lista betöltését */
  private void startLoad() {

    // The message stays until hitsLoaded clears it, and the table is disabled while the load runs.
    JdvMessage.showMessage(this, "Adatok letöltése folyamatban van...");
    table.setEnabled(false);
    model.setSql(getSqlString());
    // Results are reported through hitsLoaded, registered as listener in createModel.
    model.loadHits();
  }

  /**
   * With no rows, error 1001 is shown and the filters stay editable for another try; otherwise the
   * screen switches to result mode: filters and search button disabled, Keresési feltétel and
   * Módosít enabled, focus on the table.
   */
  public void hitsLoaded( JdvQueryEvent event )  {

    JdvMessage.clearMessage();
    // Reacts only to events from this frame's own model.
    if((JdvQueryTableModel) event.getSource() == model) {
      if(model.getRowCount() == 0 ) {
        JdvMessage.errorMsg(this, 1001);
      }
      else  {
        buttonsSetEnabled(false);
        table.setEnabled(true);
        table.requestFocus();
      }
    }
  }

  /** Elvégzi a képernyő vezérlő elemeinek validálását */
  private boolean validFrame() {
    // Stops the search when the TAJ field fails tajSzamRendben; no other filter is checked.
    if(! tajSzamEllenorzes.tajSzamRendben(this, tajSzamTextField, false)) return false;

    return true;
  }

  /** ActionListener metódusa, megállapítja, melyik gombra kattintottak */
  public void actionPerformed(ActionEvent event) {

    // Bedolgoz is dispatched in either mode, since buttonsSetEnabled never changes its state.
    final String command = event.getActionCommand();
    if(command.equals(keresestinditButton.getActionCommand())) clickKeresestIndit();
    else if(command.equals(keresesifeltetelButton.getActionCommand()))  clickKeresesiFeltetel();
    else if(command.equals(modositButton.getActionCommand()))  clickModosit();
    else if(command.equals(bedolgozButton.getActionCommand()))  clickBedolgoz();
  }

  /** Egy kattintás leírása a Keresést indít gombra */
  private void clickKeresestIndit() {

    if(!validFrame()) return;
    startLoad();
  }

  /** Egy kattintás keresési feltétel gombra */
  private void clickKeresesiFeltetel() {

    // Returns to search mode: clears the results, re-enables filters and the search button and
    // disables Módosít, so no row from an earlier search can be opened. The constructor also calls
    // this, so the screen opens here.
    model.clear();
    buttonsSetEnabled(true);
    foszamTextField.requestFocus();
    table.setEnabled(false);
  }

  /** Egy kattintás leírása a Módosít gombra */
  private void clickModosit() {

    int row_index = table.getSelectedRow();
    // -1 means no row is selected, and then nothing happens.
    if(row_index == -1) return;
    // The rowid of the selected row identifies the record; the service reads the full record from
    // tableName instead of building it from the grid cells.
    String rowid = model.getValueAt(row_index, "rowid").toString();
    HibasMigTetelekRecord record = null;
    try {
      record = hibasMigTetelekBf.getHibasMigTetelekRecord(tableName, rowid);
    }
    catch (Exception exc) {
      // On failure the exception message is shown and no child frame opens.
      JdvMessage.errorMsg(this, exc.getMessage());
      return;
    }
    // The child gets the table name and the record before it is made visible.
    BSZJ08_1 bszj08_1 = (BSZJ08_1)createChildFrame("pelrerio.ta2.bszj04.client.BSZJ08_1");
    bszj08_1.setTableName(tableName);
    bszj08_1.kulsoFrissites(record);
    bszj08_1.setVisible(true);
  }

  /** Egy kattintás leírása a Bedolgoz gombra */
  private void clickBedolgoz() {

    // The table name must be set before startLoad, because BSZJ08_2.startLoad passes it to
    // getBedolgozGrid; the frame is shown before loading starts.
    BSZJ08_2 bszj08_2 = (BSZJ08_2)createChildFrame("pelrerio.ta2.bszj04.client.BSZJ08_2");
    bszj08_2.setTableName(tableName);
    bszj08_2.setVisible(true);
    bszj08_2.startLoad();
  }

  /** Beállítja a képernyő keresési feltétel mezőinek ENABLED attribútumát
   *  @param enabled az új ENABLED attribútum
   */
  private void setEnabledKeresefiFeltetelFields(boolean enabled) {
    foszamTextField.setEnabled(enabled);
    savTextField.setEnabled(enabled);
    alszamTextField.setEnabled(enabled);
    iktatasDatumTextField.setEnabled(enabled);
    bejelentoNeveTextField.setEnabled(enabled);
    bejelentoAzonositoTextField.setEnabled(enabled);
    tajSzamTextField.setEnabled(enabled);
  }

  /** Beállítja a képernyő gombjainak ENABLED attribútumát
   *  @param enabled igaz, ha a keresési feltételek szerkeszthetők
   */
  private void buttonsSetEnabled(boolean enabled) {
    // true is search mode (filters and search button on, Keresési feltétel and Módosít off); false
    // is result mode, the reverse. Bedolgoz is left unchanged in both.
    keresestinditButton.setEnabled(enabled);
    setEnabledKeresefiFeltetelFields(enabled);
    keresesifeltetelButton.setEnabled(!enabled);
    modositButton.setEnabled(!enabled);
  }

  /** @return visszaadja a táblát */
  public JdvTable getTable()  {
    return table;
  }
}

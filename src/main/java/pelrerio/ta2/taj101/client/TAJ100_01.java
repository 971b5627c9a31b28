/*
 * Modal search dialog for choosing one row from taj_szm_iktatasok. The caller sets felhasznalo and
 * mepKod before showing it. Pressing Keres builds SQL from those values and from the main-number
 * and date fields, then loads it into lovModel, which calls hitsLoaded when loading ends so the
 * controls are re-enabled and the first row is selected. Rendben copies the selected row's
 * composed number and TAJ value into iktSzamTeljes and tajszam, sets modalResult and closes. After
 * the dialog returns, the caller reads isModalResult and the getters.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class TAJ100_01 extends JdvDialog implements JdvQueryListener,
        ListSelectionListener, ActionListener {
  private static final Category log = Category.getInstance(TAJ100_01.class);

  public TAJ100_01() {
    // The no-argument form uses a new, not yet shown Frame as owner and opens modal.
    this(new Frame(), true);
  }

  public TAJ100_01(Frame parent, boolean modal) {
    super(parent, modal);
    // createModel must run before initComponents, which binds lovModel to lovTable; the selection
    // listener is attached only once lovTable exists.
    createModel();
    initComponents();
    lovTable.getSelectionModel().addListSelectionListener(this);
  }
  //model
  private JdvQueryTableModel lovModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Stays false unless clickRendben takes a row, so a caller can tell a closed dialog from a real
   * choice.
   */
  private boolean modalResult = false;
  /**
   * Concatenated into the search subquery in clickKeres, so it must be set before Keres is
   * pressed.
   */
  private JdvNumber felhasznalo; //beállításra vár
  //visszaadott sztringek
  private String iktSzamTeljes = "";
  private String tajszam = "";
  /**
   * Appended unquoted after "t.megye = " in clickKeres, so it must be set before a search.
   */
  private String mepKod = ""; //a kiiktatot személy lakóhelye szerinti mepkód

  private void initComponents() {
    foPanel = new JdvPanel();
    cimLabel = new JdvLabel();
    IktatoszamLabel = new JdvLabel();
    foszamTextField = new JdvTextField();
    kotojel1 = new JdvLabel();
    jelentesTipusTextField = new JdvTextField();
    kotojel2 = new JdvLabel();
    alszamTextField = new JdvTextField();
    perjel1 = new JdvLabel();
    evTextField = new JdvTextField();
    perjel2 = new JdvLabel();
    honapNapTextField = new JdvTextField();
    keresButton = new JdvButton();
    lovTableScrollPane = new JdvScrollPane();
    lovTable = new JdvTable();
    buttonPanel = new JdvPanel();
    rendbenButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    helpButton = new JdvButtonHelp();

    setTitle("Iktatószám keresés");
    setName("TAJ100_01"); // NOI18N

    foPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    foPanel.setPreferredSize(new Dimension(500, 600));
    // Null layout: every child below is placed with explicit setBounds pixel coordinates, so
    // moving a field means editing its bounds.
    foPanel.setLayout(null);

    cimLabel.setText("Kérem, válassza ki a megfelelőt!");
    cimLabel.setFont(new Font("SansSerif", Font.BOLD, 14)); // NOI18N
    cimLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    foPanel.add(cimLabel);
    cimLabel.setBounds(280, 20, 230, 19);

    IktatoszamLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    IktatoszamLabel.setText("Iktatószám:");
    foPanel.add(IktatoszamLabel);
    IktatoszamLabel.setBounds(120, 90, 120, 19);

    foszamTextField.setToolTipText("Főszám");
    foszamTextField.setMaxNrOfChars(7);
    foszamTextField.setMaximumSize(new Dimension(10, 24));
    foszamTextField.setMinimumSize(new Dimension(10, 24));
    // Focus chains through setNextComponent in the order foszam, jelentesTipus, alszam, ev,
    // honapNap, then keresButton.
    foszamTextField.setNextComponent(jelentesTipusTextField);
    foszamTextField.setOnlyNumber(true);
    foszamTextField.setPreferredSize(new Dimension(10, 24));
    foPanel.add(foszamTextField);
    foszamTextField.setBounds(250, 90, 60, 24);

    kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel1.setText("-");
    foPanel.add(kotojel1);
    kotojel1.setBounds(310, 90, 10, 19);

    // Fixed at 04 and disabled; clickKeres does not read this field.
    jelentesTipusTextField.setText("04");
    jelentesTipusTextField.setToolTipText("Jelentés típus");
    jelentesTipusTextField.setEnabled(false);
    jelentesTipusTextField.setMaxNrOfChars(2);
    jelentesTipusTextField.setMaximumSize(new Dimension(10, 24));
    jelentesTipusTextField.setMinimumSize(new Dimension(10, 24));
    jelentesTipusTextField.setNextComponent(alszamTextField);
    jelentesTipusTextField.setOnlyNumber(true);
    jelentesTipusTextField.setPreferredSize(new Dimension(10, 24));
    foPanel.add(jelentesTipusTextField);
    jelentesTipusTextField.setBounds(320, 90, 30, 24);

    kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel2.setText("-");
    foPanel.add(kotojel2);
    kotojel2.setBounds(350, 90, 10, 19);

    // Fixed and disabled like the field before it; clickKeres does not read it either.
    alszamTextField.setText("00000");
    alszamTextField.setToolTipText("Alszám");
    alszamTextField.setEnabled(false);
    alszamTextField.setMaxNrOfChars(5);
    alszamTextField.setMaximumSize(new Dimension(10, 24));
    alszamTextField.setMinimumSize(new Dimension(10, 24));
    alszamTextField.setNextComponent(evTextField);
    alszamTextField.setOnlyNumber(true);
    alszamTextField.setPreferredSize(new Dimension(10, 24));
    foPanel.add(alszamTextField);
    alszamTextField.setBounds(360, 90, 50, 24);

    perjel1.setHorizontalAlignment(SwingConstants.CENTER);
    perjel1.setText("/");
    foPanel.add(perjel1);
    perjel1.setBounds(410, 90, 10, 19);

    evTextField.setToolTipText("Év");
    // Year and month-day each take 4 digits, giving the 8 characters that getAnd compares against
    // for an exact date match.
    evTextField.setMaxNrOfChars(4);
    evTextField.setMaximumSize(new Dimension(10, 24));
    evTextField.setMinimumSize(new Dimension(10, 24));
    evTextField.setNextComponent(honapNapTextField);
    evTextField.setOnlyNumber(true);
    evTextField.setPreferredSize(new Dimension(10, 24));
    foPanel.add(evTextField);
    evTextField.setBounds(420, 90, 40, 24);

    perjel2.setHorizontalAlignment(SwingConstants.CENTER);
    perjel2.setText("/");
    foPanel.add(perjel2);
    perjel2.setBounds(460, 90, 10, 19);

    honapNapTextField.setToolTipText("Hónap, nap");
    honapNapTextField.setMaxNrOfChars(4);
    honapNapTextField.setMaximumSize(new Dimension(10, 24));
    honapNapTextField.setMinimumSize(new Dimension(10, 24));
    honapNapTextField.setNextComponent(keresButton);
    honapNapTextField.setOnlyNumber(true);
    honapNapTextField.setPreferredSize(new Dimension(10, 24));
    foPanel.add(honapNapTextField);
    honapNapTextField.setBounds(470, 90, 40, 24);

    keresButton.setMnemonic('K');
    keresButton.setText("Keres");
    // This dialog listens to both buttons; actionPerformed tells them apart by action command.
    keresButton.addActionListener(this);
    foPanel.add(keresButton);
    keresButton.setBounds(520, 90, 60, 25);

    lovTable.setModel(lovModel);
    lovTableScrollPane.setViewportView(lovTable);

    foPanel.add(lovTableScrollPane);
    lovTableScrollPane.setBounds(10, 130, 770, 350);

    rendbenButton.setMnemonic('R');
    rendbenButton.setText("Rendben");
    rendbenButton.setPreferredSize(new Dimension(80, 25));
    rendbenButton.addActionListener(this);
    buttonPanel.add(rendbenButton);

    buttonPanel.add(visszaButton);

    buttonPanel.add(helpButton);

    foPanel.add(buttonPanel);
    buttonPanel.setBounds(30, 500, 750, 35);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Fixed 798x590 window, centred, e.g. on a 1280x1024 screen the origin is (241, 217).
    setBounds((screenSize.width-798)/2, (screenSize.height-590)/2, 798, 590);
  }

  private JdvLabel IktatoszamLabel;
  private JdvTextField alszamTextField;
  private JdvPanel buttonPanel;
  private JdvLabel cimLabel;
  private JdvTextField evTextField;
  private JdvPanel foPanel;
  private JdvTextField foszamTextField;
  private JdvButtonHelp helpButton;
  private JdvTextField honapNapTextField;
  private JdvTextField jelentesTipusTextField;
  private JdvButton keresButton;
  private JdvLabel kotojel1;
  private JdvLabel kotojel2;
  private JdvTable lovTable;
  private JdvScrollPane lovTableScrollPane;
  private JdvLabel perjel1;
  private JdvLabel perjel2;
  private JdvButton rendbenButton;
  private JdvButtonVissza visszaButton;

  public void createModel() {
    lovModel.setInternalColumnNames(new String[]{
              "IKTATOSZAM", "TAJ", "NEV",});
    lovModel.setColumnCount(3);
    lovModel.addColumnName("Iktatószám");
    lovModel.addColumnName("TAJ szám");
    lovModel.addColumnName("Név");
    // set a column class (required)
    lovModel.setAllColumnClasses(Object.class);
    // set max row number and page size (optional)
    lovModel.setMaxRows(1500);
    // Up to 1500 rows are loaded, 100 per page.
    lovModel.setPageSize(100);
    // add query listener (optional)
    lovModel.addQueryListener(this);
  }

  /**
   * keres gombhoz köthető művelet, az iktatásokat kérdezi le
   */
  private void clickKeres() {
    StringBuffer bf = new StringBuffer();
    // Builds the displayed number with foszam padded to 7 and alszam to 5 digits, e.g. foszam 123,
    // sav 04, alszam 7 gives 0000123-04-00007/ followed by the yyyy-mm-dd date.
    bf.append(" select lpad(t.foszam,7,'0')||'-'||t.sav||'-'||lpad(t.alszam,5,'0')||'/'||to_char(t.iktatas_datum,'yyyy-mm-dd') ");
    bf.append("       ,taj ");
    // nvl2 takes the name from taj_szm_Szemelyek when taj is not null, otherwise the row's own
    // vnev and unev1.
    bf.append("       ,nvl2(t.taj,(select viselt_vezeteknev||' '||viselt_utonev1||' '||viselt_utonev2 from taj_szm_Szemelyek s where s.taj=t.taj),vnev||' '||unev1) as nev ");
    bf.append(" from   taj_szm_iktatasok t ");
    // Keeps rows with allapot below 3 whose modosito is any user sharing a prt_id with
    // felhasznalo.
    bf.append(" where  allapot < 3 and modosito in (select f.id from krt_felhasznalok f where f.prt_id in (select s.prt_id from krt_felhasznalok s where s.id = " + felhasznalo + ")) ");
    bf.append("    and t.megye = " + mepKod);
    // An empty foszam field adds no condition.
    bf.append(getAndNumber(foszamTextField.getText(), "foszam"));
    // Year and month-day are joined: all 8 digits give an exact match on the formatted date, fewer
    // give a prefix match, e.g. a 4-digit year alone gives like 'yyyy%'.
    bf.append(getAnd((evTextField.getText() + honapNapTextField.getText()), "to_char(iktatas_datum,'YYYYMMDD')", 8));
    bf.append(" order by t.letrehozas_ido desc ");

    JdvMessage.showMessage(this, "        Keresés folyamatban        ");
    lovModel.setSql(bf.toString());
    // The table and both buttons stay disabled until hitsLoaded re-enables them, so no second
    // search or Rendben can start while rows load.
    lovTable.setEnabled(false);
    keresButton.setEnabled(false);
    rendbenButton.setEnabled(false);
    lovModel.loadHits();
  }

  /**
   * visszahivas ha a JdvQueryTableModell. a query betöltés ág. végez
   * @param e
   */
  @Override
  public void hitsLoaded(JdvQueryEvent e) {
    // hitsLoaded enables only the table and Keres here; Rendben is then set by the row count
    // below.
    JdvMessage.clearMessage();
    lovTable.setEnabled(true);
    keresButton.setEnabled(true);
    // With no rows Rendben stays disabled; otherwise the first row is preselected, which also
    // reaches valueChanged, and focus moves to the table.
    if (lovTable.getRowCount() == 0) {
      JdvMessage.errorMsg(this, "Nincs találat!");
      rendbenButton.setEnabled(false);
    } else {
      lovTable.getSelectionModel().setSelectionInterval(0, 0);
      rendbenButton.setEnabled(true);
      lovTable.requestFocusInWindow();
    }
  }

  /**
   * szöveges feltétel: teljes hossznál egyenlőség, különben előtag szerinti like
   * @param value
   * @param fieldName
   * @param length
   * @return
   */
  private String getAnd(String value, String fieldName, int length) {
    // A null or blank value yields an empty string, so the caller can append the result
    // unconditionally.
    StringBuffer felt = new StringBuffer();
    if (value != null && value.trim().length() > 0) {
      felt.append(" and ").append(fieldName);
      // The trimmed length decides: equal to length gives an exact match, anything else a LIKE
      // prefix, e.g. with length 8, "12345678" gives ='12345678' and "1234" gives like '1234%'.
      if (value.trim().length() == length) {
        felt.append("='").append(value.trim()).append("'");
      } else {
        felt.append(" like '").append(value.trim()).append("%'");
      }
    }
    return felt.toString();
  }

  /**
   * szám típusú mezőre helyez értéket
   * @param value
   * @param fieldName
   * @return
   */
  private String getAndNumber(String value, String fieldName) {
    StringBuffer felt = new StringBuffer();
    if (value != null && value.trim().length() > 0) {
      // The value is appended without quotes, which suits numeric columns; foszamTextField accepts
      // digits only.
      felt.append(" and ").append(fieldName).append("=").append(value.trim());
    }
    return felt.toString();
  }

  /**
   * Ha kiválasztottak tábla elemet, azt jelzi
   * @param listSelectionEvent
   */
  @Override
  public void valueChanged(ListSelectionEvent listSelectionEvent) {
    // If cell selection is enabled, both row and column change events are fired
    if (listSelectionEvent.getValueIsAdjusting()) {
      // The mouse button has not yet been released
      return;
    }
    // Rendben is enabled exactly when a row is selected, keeping the button in step with the
    // table.
    ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
    if (lsm.isSelectionEmpty()) {
      // no rows are selected
      rendbenButton.setEnabled(false);
    } else {
      rendbenButton.setEnabled(true);
    }
  }

  /**
   * Ha a kiválasztás rendbenvan
   */
  public void clickRendben() {
    ListSelectionModel lsm = lovTable.getSelectionModel();
    if (!lsm.isSelectionEmpty()) {
      // With several rows selected, the lowest index is used.
      int selectedRow = lsm.getMinSelectionIndex();
      // Both casts require these cells to hold Strings; otherwise a ClassCastException leaves
      // modalResult false.
      iktSzamTeljes = (String) lovModel.getValueAt(selectedRow, "IKTATOSZAM");
      tajszam = (String) lovModel.getValueAt(selectedRow, "TAJ");
      modalResult = true;
      closeDialog();
    } else {
      JdvMessage.errorMsg(this, "Kötelező kiválasztani egy sort!");
    }
  }

  /**
   * Listening to the keresButton and rendbenButton
   */
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    // Compares with each button's current action command, so the two buttons must keep distinct
    // commands.
    if (command.equals(keresButton.getActionCommand())) {
      //keres esemény
      clickKeres();
    } else if (command.equals(rendbenButton.getActionCommand())) {
      //rendben esemény
      clickRendben();
    }
  }

  /**
   * True only after clickRendben took a row; check it before reading getIktSzamTeljes and
   * getTajszam.
   */
  public boolean isModalResult() {
    return modalResult;
  }

  public void setModalResult(boolean modalResult) {
    this.modalResult = modalResult;
  }

  public String getIktSzamTeljes() {
    return iktSzamTeljes;
  }

  public void setIktSzamTeljes(String iktSzamTeljes) {
    this.iktSzamTeljes = iktSzamTeljes;
  }

  public String getTajszam() {
    return tajszam;
  }

  public void setTajszam(String tajszam) {
    this.tajszam = tajszam;
  }

  public String getMepKod() {
    return mepKod;
  }

  /**
   * The value set here is concatenated into the next search's SQL.
   */
  public void setMepKod(String mepKod) {
    this.mepKod = mepKod;
  }

  public JdvNumber getFelhasznalo() {
    return felhasznalo;
  }

  /**
   * The value set here goes into the next search's user subquery.
   */
  public void setFelhasznalo(JdvNumber felhasznalo) {
    this.felhasznalo = felhasznalo;
  }
  
}

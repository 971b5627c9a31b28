/*
 * Modal dialog for searching rows of FOGLALK_FOGLALKOZTATOK_VIEW and returning one NYILV_SZAM.
 * Keres rebuilds the SQL in getSql from the three filter fields and the match-mode radio group,
 * hands it to the query table model, and starts loadHits. The model then reports back through
 * hitsLoaded, which enables the table and preselects the first row. If there is exactly one hit,
 * hitsLoaded chooses it at once. Choosing a row, either through Választ or automatically, stores
 * its NYILV_SZAM in resultId, sets modalResult to 1 and closes the dialog. The caller reads
 * getModalResult and getResultId after the dialog returns.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.bszjuj.BszjUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class KA38 extends JdvDialog implements ActionListener, JdvQueryListener {
  private static final Category log = Category.getInstance(KA38.class);
  private JdvQueryTableModel foglalkoztatokModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Stays 0 unless a row was chosen in clickValaszt, so 0 tells the caller the dialog was left
   * without a selection.
   */
  private int modalResult = 0;
  private String resultId = null;
  private JdvTextField adoszamTextField;
  private JdvPanel buttonPanel;
  private JdvRadioButton egyezoRadioButton;
  private JdvPanel foPanel;
  private JdvScrollPane foglalkoztatokScrollPane;
  private JdvTable foglalkoztatokTable;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvButton keresButton;
  private JdvRadioButton kezdodikRadioButton;
  private JdvTextField nevTextField;
  private JdvTextField nyilvSzamTextField;
  private ButtonGroup szovegreszButtonGroup;
  private JdvRadioButton tartalmazzaRadioButton;
  private JdvButton valasztButton;
  private JdvRadioButton vegzodikRadioButton;
      
  private JdvButtonVissza visszaButton;
  
  public KA38() {
    this(new Frame(), true);
  }
  
  /**
   * The order matters: the model must be configured before initComponents installs it in the
   * table, and the column widths can only be set afterwards, once the table has its three columns.
   */
  public KA38(Frame parent, boolean modal) {
    super(parent, modal);
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

  private void beforeInitComponents() {
    createFoglalkoztatokModel();
  }
  
  private void afterInitComponents() {
    initFoglalkoztatokTable();
  }
  
  private void initComponents() {
    szovegreszButtonGroup = new ButtonGroup();
    foPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    nyilvSzamTextField = new JdvTextField();
    jdvLabel2 = new JdvLabel();
    adoszamTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    nevTextField = new JdvTextField();
    tartalmazzaRadioButton = new JdvRadioButton();
    egyezoRadioButton = new JdvRadioButton();
    kezdodikRadioButton = new JdvRadioButton();
    vegzodikRadioButton = new JdvRadioButton();
    foglalkoztatokScrollPane = new JdvScrollPane();
    foglalkoztatokTable = new JdvTable();
    buttonPanel = new JdvPanel();
    keresButton = new JdvButton();
    valasztButton = new JdvButton();
    visszaButton = new JdvButtonVissza();

    setTitle("Foglalkoztató keresés");
    setName("KA38");
    // Absolute layout: every component below is placed only by its setBounds call.
    foPanel.setLayout(null);

    jdvLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel1.setText("Nyilvántartási szám:");
    foPanel.add(jdvLabel1);
    jdvLabel1.setBounds(20, 20, 130, 19);

    nyilvSzamTextField.setOnlyNumber(true);
    foPanel.add(nyilvSzamTextField);
    nyilvSzamTextField.setBounds(160, 20, 220, 25);

    jdvLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel2.setText("Adószám:");
    foPanel.add(jdvLabel2);
    jdvLabel2.setBounds(20, 50, 130, 19);

    adoszamTextField.setOnlyNumber(true);
    foPanel.add(adoszamTextField);
    adoszamTextField.setBounds(160, 50, 220, 25);

    jdvLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel3.setText("Neve:");
    foPanel.add(jdvLabel3);
    jdvLabel3.setBounds(20, 95, 130, 19);

    nevTextField.setMaxNrOfChars(50);
    foPanel.add(nevTextField);
    nevTextField.setBounds(160, 95, 400, 25);

    szovegreszButtonGroup.add(tartalmazzaRadioButton);
    tartalmazzaRadioButton.setText("tartalmazza");
    tartalmazzaRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    foPanel.add(tartalmazzaRadioButton);
    tartalmazzaRadioButton.setBounds(150, 120, 100, 27);

    szovegreszButtonGroup.add(egyezoRadioButton);
    egyezoRadioButton.setText("teljesen egyező");
    egyezoRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    foPanel.add(egyezoRadioButton);
    egyezoRadioButton.setBounds(252, 120, 125, 27);

    szovegreszButtonGroup.add(kezdodikRadioButton);
    // Inside the ButtonGroup this makes prefix matching the default mode for the name filter.
    kezdodikRadioButton.setSelected(true);
    kezdodikRadioButton.setText("kezdődik");
    kezdodikRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    foPanel.add(kezdodikRadioButton);
    kezdodikRadioButton.setBounds(380, 120, 85, 27);

    szovegreszButtonGroup.add(vegzodikRadioButton);
    vegzodikRadioButton.setText("végződik");
    vegzodikRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    foPanel.add(vegzodikRadioButton);
    vegzodikRadioButton.setBounds(470, 120, 85, 27);

    foglalkoztatokTable.setModel(foglalkoztatokModel);
    foglalkoztatokScrollPane.setViewportView(foglalkoztatokTable);

    foPanel.add(foglalkoztatokScrollPane);
    foglalkoztatokScrollPane.setBounds(20, 160, 550, 210);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(90, 25));
    keresButton.addActionListener(this);
    buttonPanel.add(keresButton);

    valasztButton.setMnemonic('s');
    valasztButton.setText("Választ");
    valasztButton.setPreferredSize(new Dimension(100, 25));
    valasztButton.addActionListener(this);
    buttonPanel.add(valasztButton);

    buttonPanel.add(visszaButton);

    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-600)/2, (screenSize.height-450)/2, 600, 450);
  }
  
  private String getSql() {
    StringBuffer sb = new StringBuffer();
    
    sb.append("select");
    sb.append(" NYILV_SZAM");
    sb.append(", MEGNEVEZES");
    // Builds the CIM column by joining postcode, place, street and house number with single
    // spaces.
    sb.append(", nvl(IR_SZAM,'')||' '||nvl(HELYSEG,'')||' '||nvl(KOZTERULET,'')||' '||nvl(HAZSZAM,'') CIM");
    sb.append(" from");
    sb.append(" FOGLALK_FOGLALKOZTATOK_VIEW");
    sb.append(" where");
    // Caps the query at 2000 rows, the same limit given to the model through setMaxRows and
    // setPageSize.
    sb.append(" rownum < 2001");
    
    if (!BszjUtil.isEmptyOrNull(nyilvSzamTextField.getText())) {
      // Each non-empty filter adds one AND condition, so filling in several fields narrows the
      // search.
      sb.append(" and NYILV_SZAM = to_number(" + toSqlLiteral(nyilvSzamTextField.getText()) + ")");
    }

    if (!BszjUtil.isEmptyOrNull(adoszamTextField.getText())) {
      sb.append(" and ADO_SZAM = " + toSqlLiteral(adoszamTextField.getText()));
    }
    
    if (!BszjUtil.isEmptyOrNull(nevTextField.getText())) {
      // Normalises the name before matching: " kis'bolt " becomes "KIS BOLT", which is compared
      // with upper(MEGNEVEZES). With the default prefix mode the condition is like 'KIS BOLT%'.
      String nev = nevTextField.getText().trim().replace('\'',' ').toUpperCase();
      sb.append(" and upper(MEGNEVEZES) ");

      // The selected radio button picks the pattern: contains gives %X%, ends gives %X, starts
      // gives X%, and exact match gives = 'X'.
      if (tartalmazzaRadioButton.isSelected()) {
        sb.append(" like '%" + nev + "%'");
      } else if (vegzodikRadioButton.isSelected()) {
        sb.append(" like '%" + nev + "'");
      } else if (kezdodikRadioButton.isSelected()) {
        sb.append(" like '" + nev + "%'");
      } else if (egyezoRadioButton.isSelected()) {
        sb.append(" = '" + nev + "'");
      }
    }
    
    sb.append(" order by");
    sb.append(" MEGNEVEZES");
    
    log.info("KA38 - foglalkoztato kereses sql: " + sb.toString());
    
    return sb.toString();
  }

  private static String toSqlLiteral(String value) {
    // Wraps the value in quotes and doubles any embedded single quote, so 12'3 becomes '12''3'.
    return "'" + value.replaceAll("'", "''") + "'";
  }
  
  private void createFoglalkoztatokModel() {
    foglalkoztatokModel.setOriginalHitLoader();
    // These internal names must match the column aliases selected in getSql; clickValaszt reads
    // the chosen row by the name "NYILV_SZAM".
    foglalkoztatokModel.setInternalColumnNames(new String[]{"NYILV_SZAM" ,"MEGNEVEZES" ,"CIM"});
    foglalkoztatokModel.setColumnCount(3);
    foglalkoztatokModel.addColumnName("Nyilvánt.szám");
    foglalkoztatokModel.addColumnName("Név");
    foglalkoztatokModel.addColumnName("Cím");
    foglalkoztatokModel.setAllColumnClasses(Object.class);
    foglalkoztatokModel.setMaxRows(2000);
    foglalkoztatokModel.setPageSize(2000);
    foglalkoztatokModel.addQueryListener(this);
  }
  
  private void initFoglalkoztatokTable() {
    // The three widths add up to 550, the width of the scroll pane.
    foglalkoztatokTable.getColumnModel().getColumn(0).setPreferredWidth(100);
    foglalkoztatokTable.getColumnModel().getColumn(1).setPreferredWidth(200);
    foglalkoztatokTable.getColumnModel().getColumn(2).setPreferredWidth(250);
    
    // a dialógus első billentyűzet figyelője a foglalkoztató táblán is figyel
    KeyListener[] l = getListeners(KeyListener.class);
    // Indexing l[0] requires the dialog to have at least one KeyListener registered by this point.
    foglalkoztatokTable.addKeyListener(l[0]);
    
  }
  
  public void startLoad() {
    JdvMessage.showMessage(this, "     Keresés folyamatban...     ");
    // Rebuilds the SQL from the current field values on every search.
    foglalkoztatokModel.setSql(getSql());
    // The table stays disabled until hitsLoaded finds at least one row; after an empty result it
    // remains disabled.
    foglalkoztatokTable.setEnabled(false);
    foglalkoztatokModel.loadHits();
  }
  
  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    // Handles only events whose source is foglalkoztatokModel.
    JdvQueryTableModel model = (JdvQueryTableModel)e.getSource();

    if (model == foglalkoztatokModel) {
      if (foglalkoztatokModel.getRowCount() == 0) {  // nem volt találat
        JdvMessage.errorMsg(this, 1001);
      }
      else {
        foglalkoztatokTable.setEnabled(true);
        // Preselecting row 0 lets Választ or the single-hit shortcut work without a click on the
        // table.
        foglalkoztatokTable.getSelectionModel().setSelectionInterval(0,0);
        foglalkoztatokTable.requestFocusInWindow();
        if (foglalkoztatokModel.getRowCount() == 1) {  // 1 db találat volt
          // Exactly one hit is chosen automatically, so the dialog closes without further input.
          clickValaszt();
        }
      }
    }
  }
  
  public void actionPerformed(ActionEvent e) {
    String actionCommand = e.getActionCommand();

    if (actionCommand.equals(keresButton.getActionCommand())) { 
      clickKeres();
    }
    else if (actionCommand.equals(valasztButton.getActionCommand())) { 
      clickValaszt();
    }
  }
  
  private void clickKeres() {
    startLoad();
  }
  
  private void clickValaszt() {
    ListSelectionModel lsm = foglalkoztatokTable.getSelectionModel();

    if (!lsm.isSelectionEmpty()) {
      // Uses the first selected index, so only one row's NYILV_SZAM is returned even if several
      // rows are selected.
      int selectedRow = lsm.getMinSelectionIndex();
      resultId = foglalkoztatokModel.getValueAt(selectedRow, "NYILV_SZAM").toString();
      modalResult = 1;
      // The result fields are set before closing, so the caller sees them once the modal dialog
      // returns.
      closeDialog();
    }
    else {
      // Leaves modalResult and resultId unchanged and keeps the dialog open.
      JdvMessage.errorMsg(this, "Kötelező kiválasztani egy sort!");
    }
  }

  public int getModalResult() {
    return modalResult;
  }

  public String getResultId() {
    return resultId;
  }
  
}

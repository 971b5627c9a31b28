/*
 * A modal search dialog for picking one employer (foglalkoztató) from a table. Pressing Keres
 * builds a filtered SQL query from the text field and the selected match mode, and loads it into
 * lovModel. hitsLoaded, which is registered as the query listener, then re-enables the controls.
 * Selecting a row enables Rendben, and clickRendben copies the row's name and identifier into the
 * result fields and closes the dialog, so callers read getModalResult, getResult and getResultId
 * only after the dialog returns.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Egy modális dialógus, amely egy táblázatban listázza ki a foglalkoztatókat.
 * Az eredmény a <code>getModalResult()</code>, <code>getResult()</code> és
 * <code>getResultId()</code> metódusokkal kérdezhető le.
 */
public class LOVFoglalkoztato  extends pelrerio.jdvt.gui.JdvDialog implements JdvQueryListener, ListSelectionListener,ActionListener{
  private static final Category log = Category.getInstance(LOVFoglalkoztato.class);

  /** A böngészőhöz tartozó ListOfValuesModel */
  private JdvQueryTableModel lovModel = new JdvQueryTableModel(new JdvQueryClient());

  /** a dialog bezárásának módja:<ul>
   * <li> 0: Mégse
   * <li> 1: Rendben
   */
  private int modalResult = 0;

  /** A kiválasztott érték */
  private String result = null;

  /** A kiválasztott értékhez tartozó azonosító */
  private JdvNumber resultId = null;


  // Változók deklarálása - kézzel ne változtassa
  private javax.swing.ButtonGroup szovegreszButtonGroup;

  /**
   * The text typed here is trimmed and embedded in the MEGNEVEZES condition built by updateModel.
   */
  private pelrerio.jdvt.gui.JdvTextField feltetelTextField;

  private pelrerio.jdvt.gui.JdvRadioButton egyezoRadioButton;

  private pelrerio.jdvt.gui.JdvRadioButton kezdodikRadioButton;

  private pelrerio.jdvt.gui.JdvLabel cimkeLabel;

  private pelrerio.jdvt.gui.JdvRadioButton vegzodikRadioButton;

  private pelrerio.jdvt.gui.JdvButton rendbenButton;

  private pelrerio.jdvt.gui.JdvTable lovTable;

  private pelrerio.jdvt.gui.JdvButton keresButton;

  private pelrerio.jdvt.gui.JdvPanel panel2;

  private pelrerio.jdvt.gui.JdvScrollPane jdvScrollPane1;

  private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;

  private pelrerio.jdvt.gui.JdvRadioButton tartalmazzaRadioButton;

  private pelrerio.jdvt.gui.JdvLabel szovegElhelyezkedesLabel;

  private pelrerio.jdvt.gui.JdvPanel buttonsPanel;

  private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
  private JdvLabel jdvLabel1;// vége - kézzel ne változtassa

  public LOVFoglalkoztato() {
    // Uses a fresh, unshown Frame as the owner and makes the dialog modal.
    this(new java.awt. Frame(), true);
  }
  public LOVFoglalkoztato(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    // createModel sets the model's columns before initComponents binds lovModel to the table at
    // setModel.
    createModel();
    initComponents();
    // Must come after initComponents, because lovTable is created there; valueChanged then tracks
    // the selection to enable or disable Rendben.
    lovTable.getSelectionModel().addListSelectionListener(this);
  }

  private void initComponents() {
    // Változók létrehozása - ezt is kézzel ne változtassa
    szovegreszButtonGroup = new javax.swing.ButtonGroup();
    panel2 = new pelrerio.jdvt.gui.JdvPanel();
    jdvLabel1 = new JdvLabel();
    cimkeLabel = new pelrerio.jdvt.gui.JdvLabel();
    feltetelTextField = new pelrerio.jdvt.gui.JdvTextField();
    keresButton = new pelrerio.jdvt.gui.JdvButton();
    szovegElhelyezkedesLabel = new pelrerio.jdvt.gui.JdvLabel();
    tartalmazzaRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    egyezoRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    kezdodikRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    vegzodikRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
    jdvScrollPane1 = new pelrerio.jdvt.gui.JdvScrollPane();
    lovTable = new pelrerio.jdvt.gui.JdvTable();
    buttonsPanel = new pelrerio.jdvt.gui.JdvPanel();
    rendbenButton = new pelrerio.jdvt.gui.JdvButton();
    visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
    helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();// vége - ezt is kézzel ne változtassa

    setTitle("Keresés");
    setName("LOVFoglalkoztato");
    panel2.setLayout(null);

    panel2.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.LOWERED));
    panel2.setPreferredSize( new java.awt.Dimension( 700, 450));
    jdvLabel1.setText("Kérem, válassza ki a megfelelőt!");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jdvLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    panel2.add(jdvLabel1);
    // panel2 has a null layout, so every component is placed with absolute setBounds coordinates.
    jdvLabel1.setBounds(100, 15, 230, 20);

    cimkeLabel.setText("Foglalkoztató");
    panel2.add(cimkeLabel);
    cimkeLabel.setBounds( 40, 55, 200, 20);

    feltetelTextField.setPreferredSize( new java.awt.Dimension( 300, 24));
    feltetelTextField.setMaxNrOfChars(50);
    feltetelTextField.setUpperCase(true);
    feltetelTextField.setMinimumSize( new java.awt.Dimension( 300, 24));
    panel2.add(feltetelTextField);
    feltetelTextField.setBounds(40, 80, 350, 24);

    keresButton.setMnemonic('K');
    keresButton.setText("Keres");
    keresButton.addActionListener(this);
    panel2.add(keresButton);
    keresButton.setBounds(330, 50, 60, 25);

    szovegElhelyezkedesLabel.setText("Szövegrész");
    panel2.add(szovegElhelyezkedesLabel);
    szovegElhelyezkedesLabel.setBounds( 40, 115, 72, 20);

    tartalmazzaRadioButton.setText("tartalmazza");
    szovegreszButtonGroup.add(tartalmazzaRadioButton);
    tartalmazzaRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    panel2.add(tartalmazzaRadioButton);
    tartalmazzaRadioButton.setBounds( 70, 135, 96, 28);

    egyezoRadioButton.setText("teljesen egyező");
    szovegreszButtonGroup.add(egyezoRadioButton);
    egyezoRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    panel2.add(egyezoRadioButton);
    egyezoRadioButton.setBounds( 220, 135, 123, 28);

    // The four radio buttons share one ButtonGroup and kezdodik starts selected, so updateModel
    // normally finds exactly one mode set.
    kezdodikRadioButton.setSelected(true);
    kezdodikRadioButton.setText("kezdődik");
    szovegreszButtonGroup.add(kezdodikRadioButton);
    kezdodikRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    panel2.add(kezdodikRadioButton);
    kezdodikRadioButton.setBounds( 70, 165, 80, 28);

    vegzodikRadioButton.setText("végződik");
    szovegreszButtonGroup.add(vegzodikRadioButton);
    vegzodikRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    panel2.add(vegzodikRadioButton);
    vegzodikRadioButton.setBounds( 220, 165, 80, 28);

    lovTable.setModel(lovModel);
    jdvScrollPane1.setViewportView(lovTable);

    panel2.add(jdvScrollPane1);
    jdvScrollPane1.setBounds( 40, 200, 350, 220);

    rendbenButton.setMnemonic('R');
    rendbenButton.setText("Rendben");
    rendbenButton.setPreferredSize( new java.awt.Dimension( 80, 25));
    // Starts disabled and becomes usable only through valueChanged once a row is selected.
    rendbenButton.setEnabled(false);
    rendbenButton.addActionListener(this);
    buttonsPanel.add(rendbenButton);

    buttonsPanel.add(visszaButton);

    buttonsPanel.add(helpButton);

    panel2.add(buttonsPanel);
    buttonsPanel.setBounds( 30, 440, 370, 30);

    getContentPane().add(panel2, "Center");

    pack();
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new java.awt.Dimension(429, 520));
    // Centres the fixed 429x520 window, for example on a 1920x1080 screen at ((1920-429)/2,
    // (1080-520)/2) = (745, 280).
    setLocation((screenSize.width-429)/2,(screenSize.height-520)/2);
  }

  /** Létrehozza a modellt */
  public void createModel() {
    // clickRendben reads cells by these internal names, so a change here must match the lookups
    // there.
    lovModel.setInternalColumnNames(new String[]{
      "megnevezes", "id"
    });
    // Only the first column, Megnevezés, is shown; id is kept in the rows without a header.
    lovModel.setColumnCount(1);
    lovModel.addColumnName("Megnevezés");
    lovModel.setAllColumnClasses(Object.class);
    lovModel.setMaxRows(200);
    lovModel.setPageSize(100);
    // Registers this dialog so hitsLoaded runs after loadHits finishes.
    lovModel.addQueryListener(this);
  }

  /** Feltölti a modellt */
  public void updateModel() {
    String whereMegnevezes="";
    String nev=feltetelTextField.getText();
    // Empty or blank input adds no condition, and the query lists every employer up to the row
    // cap.
    if (nev!=null && nev.trim().length()>0) {
      // Single quotes become spaces so they cannot end the SQL literal; for example, O'KEEF is
      // searched as O KEEF.
      nev=nev.trim().replace('\'',' ');
      whereMegnevezes=" and MEGNEVEZES ";
      if (tartalmazzaRadioButton.isSelected()) {
        whereMegnevezes+=" like '%"+nev+"%'";
      } else if (vegzodikRadioButton.isSelected()) {
        whereMegnevezes+=" like '%"+nev+"'";
      } else if (kezdodikRadioButton.isSelected()) {
        // For input " KOV " in the default mode, whereMegnevezes becomes " and MEGNEVEZES  like
        // 'KOV%'".
        whereMegnevezes+=" like '"+nev+"%'";
      } else if (egyezoRadioButton.isSelected()) {
        whereMegnevezes+=" = '"+nev+"'";
      }
    }
    StringBuffer bf=new StringBuffer();
    bf.append(" select * from (select MEGNEVEZES, NYILVANTARTASI_SZAM");
    bf.append(" from TAJ_BSJ_MIG_FOGLALKOZTATOK");
    // "where 1=1" lets the optional condition always start with "and".
    bf.append(" where 1=1 ").append(whereMegnevezes);
    // Sorting happens inside the subquery, so the rownum cap keeps the first 201 names in
    // alphabetical order rather than an arbitrary set.
    bf.append(" order by MEGNEVEZES) where rownum <=201");
    JdvMessage.showMessage(this, "Keresés folyamatban");
    lovModel.setSql(bf.toString());
    // The table and both buttons stay disabled until hitsLoaded re-enables the table and Keres;
    // Rendben waits for a new selection.
    lovTable.setEnabled(false);
    keresButton.setEnabled(false);
    rendbenButton.setEnabled(false);
    lovModel.loadHits();
  }

  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    lovTable.setEnabled(true);
    keresButton.setEnabled(true);
    // An empty result shows an error message but leaves the dialog open for another search.
    if (lovTable.getRowCount()==0) {
      JdvMessage.errorMsg(this, "Nincs találat!");
    }
  }

  /** @return a dialog bezárásának módja: 0: Mégse, 1: Rendben  */
  public int getModalResult() {
    // Stays 0 unless clickRendben succeeds, so closing by other means counts as cancel.
    return modalResult;
  }

  /** @return az eredmény, null, ha mégseltünk  */
  public String getResult() {
    return result;
  }
  /** @return az eredmény id, null, ha mégseltünk  */
  public JdvNumber getResultId() {
    return resultId;
  }
  /** A megjelenítendő objektum megnevezését állítja be */
  public void setLabel(String label) {
    // Replaces the caption above the search field, which is "Foglalkoztató" by default.
    cimkeLabel.setText(label);
  }

  public void valueChanged(ListSelectionEvent e) {
    // Ignores intermediate events while the selection is still changing, so only the final state
    // toggles the button.
    if (e.getValueIsAdjusting()) return;
    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    if (lsm.isSelectionEmpty()) {
        // Kijelölt sor nélkül a Rendben gomb nem használható
      rendbenButton.setEnabled(false);
    } else {
      rendbenButton.setEnabled(true);
    }
  }
  /** A Rendben gomb megnyomására indul le. */
  public void clickRendben() {
    ListSelectionModel lsm = lovTable.getSelectionModel();
    if (!lsm.isSelectionEmpty()) {
      // If several rows are selected, the topmost one is taken.
      int selectedRow = lsm.getMinSelectionIndex();
      result = lovModel.getValueAt(selectedRow,"megnevezes").toString();
      // Reads the hidden id column of the same row and casts it to JdvNumber.
      resultId = (JdvNumber) lovModel.getValueAt(selectedRow,"id");
      // Set before closeDialog so that the caller sees 1 as soon as the modal call returns.
      modalResult = 1;
      closeDialog();
    }
    else {
      JdvMessage.errorMsg(this,"Kötelező kiválasztani egy sort!");
    }
  }
  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();
    // Both buttons use this one listener, and it tells them apart by their action command strings,
    // so the two commands must differ.
    if (command.equals(keresButton.getActionCommand())) {
      updateModel();
    } else if (command.equals(rendbenButton.getActionCommand())) {
      clickRendben();
    }
  }

}

/*
 * A Swing frame that lets the user list message records within an optional date range and export a
 * CSV of the person records linked to one selected message. A search builds SQL from the two date
 * panels and hands it to the paged table model. The model then reports back through hitsLoaded,
 * which shows a notice when nothing matched. Table selection is tracked in selectedRow, and the
 * CSV action reads the hidden id column of that row to filter a second query passed to BSZJ_80.
 * The constructor prepares the model before the components are built, and tunes the table after
 * they exist.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0202.client.BSZJ_80;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

 /**
  * The frame is its own listener for both buttons, for the query model's load events and for the
  * table's row selection.
  */
 public class ADM08
  extends KrtMenuModulFrame
  implements ActionListener, JdvQueryListener, ListSelectionListener {
  private static final Category log = Category.getInstance(ADM08.class);

   /**
    * Created at field initialisation so that beforeInitComponents can configure it before
    * initComponents binds it to the table.
    */
   private JdvQueryTableModel kataUzenetekModel = new JdvQueryTableModel();

  /**
   * Row index read by setWhere for the CSV export; it changes only when a non-empty selection
   * settles and holds the int default 0 until then.
   */
  private int selectedRow;

  private JdvPanel adatPanel;
  private JdvLabel bejelDatIgLabel;
  private JdvLabel bejelDatTolLabel;
  private JdvPanel buttonPanel;
  private JdvButtonKilep csvButton;
  private JdvPanel felsoPanel;
  private JdvPanel foPanel;
  private JdvScrollPane gridScrollPane;
  private JSeparator jSeparator2;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel8;
  private JdvTable kataUzenetekTable;
  private JdvButton keresButton;
  private JdvButtonKilep kilepButton;
  private JdvDatePanel levDatIg;
  private JdvDatePanel levDatTol;
  private JdvLabel levDatumLabel;
  private JdvStatusBarPanel statusBarPanel;
  private JdvButtonVissza visszaButton;
  
// Constructors

  public ADM08() {
    // The order matters: the model gets its columns before the table uses it, and
    // afterInitComponents addresses table columns 0 to 2 that only exist once that is done.
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

// GUI components

  private void initComponents() {
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    jdvLabel2 = new JdvLabel();
    jSeparator2 = new JSeparator();
    jdvLabel8 = new JdvLabel();
    levDatumLabel = new JdvLabel();
    levDatTol = new  JdvDatePanel();
    bejelDatTolLabel = new JdvLabel();
    levDatIg = new JdvDatePanel();
    bejelDatIgLabel = new JdvLabel();
    gridScrollPane = new JdvScrollPane();
    kataUzenetekTable = new JdvTable();
    buttonPanel = new JdvPanel();
    keresButton = new JdvButton();
    csvButton = new JdvButtonKilep();

    visszaButton = new JdvButtonVissza();
    kilepButton = new JdvButtonKilep();
    statusBarPanel = new JdvStatusBarPanel();

    this.setTitle("BSZJ KATA jelentések lekérdezése");
    this.setName("ADM08");

    foPanel.setLayout(new BorderLayout());

    adatPanel.setLayout(new BorderLayout());

    felsoPanel.setPreferredSize(new java.awt.Dimension(792, 210));
    // With a null layout every child here is placed by its own setBounds call, and the 210 pixel
    // preferred height reserves room inside the BorderLayout.NORTH slot.
    felsoPanel.setLayout(null);

    jdvLabel2.setText("Lekérdezési feltételek megadása");
    jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel2);
    jdvLabel2.setBounds(20, 10, 320, 19);

    felsoPanel.add(jSeparator2);
    // The separator at y=108 splits the criteria area above from the result heading at y=120.
    jSeparator2.setBounds(0, 108, 800, 10);

    jdvLabel8.setText("Lekérdezés eredménye");
    jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel8);
    jdvLabel8.setBounds(20, 120, 320, 19);

    levDatumLabel.setText("Leválogatás dátuma");
    felsoPanel.add(levDatumLabel);
    levDatumLabel.setBounds(30, 50, 150, 20);
    felsoPanel.add(levDatTol);
    levDatTol.setBounds(170, 50, 89, 26);

    bejelDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
    bejelDatTolLabel.setText("- tól");
    felsoPanel.add(bejelDatTolLabel);
    bejelDatTolLabel.setBounds(270, 50, 24, 19);
    felsoPanel.add(levDatIg);
    levDatIg.setBounds(300, 50, 89, 26);

    bejelDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
    bejelDatIgLabel.setText("- ig");
    felsoPanel.add(bejelDatIgLabel);
    bejelDatIgLabel.setBounds(390, 50, 20, 19);

    adatPanel.add(felsoPanel, BorderLayout.NORTH);

    kataUzenetekTable.setModel(kataUzenetekModel);
    gridScrollPane.setViewportView(kataUzenetekTable);

    adatPanel.add(gridScrollPane, BorderLayout.CENTER);

    foPanel.add(adatPanel, BorderLayout.CENTER);

    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(90, 25));
    keresButton.addActionListener(this);
    buttonPanel.add(keresButton);

    csvButton.setText("Csv készítés");
    // A distinct command lets actionPerformed tell this button apart from keresButton, whose
    // command defaults to its text under Swing's AbstractButton rules.
    csvButton.setActionCommand("CsvKeszites");
    csvButton.setPreferredSize(new java.awt.Dimension(120, 25));
    csvButton.addActionListener(this);
    buttonPanel.add(csvButton);

    buttonPanel.add(visszaButton);
    buttonPanel.add(kilepButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);
    getContentPane().add(statusBarPanel, java.awt.BorderLayout.SOUTH);

    java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers the fixed 800x600 window; a 1920x1080 screen gives x=(1920-800)/2=560 and
    // y=(1080-600)/2=240.
    this.setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }

  private void beforeInitComponents() {
    createkataUzenetekModel();
  }

  private void afterInitComponents() {
    initkataUzenetekTable();

    statusBarPanel.setFrame(getName());
    statusBarPanel.registerJTable(kataUzenetekTable);
  }
  /**
   * Builds the message query. The "where 1=1" lets each optional bound be appended with a leading
   * "and". An empty date string leaves that side open, so with both panels empty every row is
   * selected. Each date is parsed by Oracle with the mask yyyy.mm.dd.
   */
  private String getSqlkataUzenetek() {
    StringBuffer sb = new StringBuffer();
    sb.append(" select t.levalogatas_datum,t.tetelszam,t.feldolgozas_statusz,t.id ");
    sb.append(" from   ta2_at.taj_szm_oep_nav_uzenetek t ");
    sb.append(" where 1=1 ");

    if (!"".equals(levDatTol.getDateStr())) {
      sb.append(" and t.levalogatas_datum >= to_Date('" + quoteLiteral(levDatTol.getDateStr()) +
                "','yyyy.mm.dd') ");
    }
    if (!"".equals(levDatIg.getDateStr())) {
      sb.append(" and t.levalogatas_datum <= to_Date('" + quoteLiteral(levDatIg.getDateStr()) +
                "','yyyy.mm.dd') ");
    }
    return sb.toString();
  }
  /**
   * Doubles every single quote so the value stays inside an SQL quoted literal, for example O'B
   * becomes O''B; null is returned unchanged.
   */
  private static String quoteLiteral(String value) {
    return (value == null) ? null : value.replaceAll("'", "''");
  }
  private void createkataUzenetekModel() {
    // Internal names follow the select list order of getSqlkataUzenetek, with id fourth so
    // setWhere can read it by name.
    kataUzenetekModel.setInternalColumnNames(new String[] {
                                                 "levalogatas_datum",  "tetelszam","feldolgozas_statusz","id"});
    // only the first three columns are shown, "id" stays hidden
    kataUzenetekModel.setColumnCount(3);
    kataUzenetekModel.addColumnName("Leválogatás dátum");
    kataUzenetekModel.addColumnName("Tételszám");
    kataUzenetekModel.addColumnName("Feldolgozás státusz");
    kataUzenetekModel.setAllColumnClasses(Object.class);
    kataUzenetekModel.setMaxRows(1000);
    kataUzenetekModel.setPageSize(50);

    kataUzenetekModel.setQueryClient(new JdvQueryClient());
    // Registering the frame makes hitsLoaded run after each loadHits.
    kataUzenetekModel.addQueryListener(this);
  }

  private void initkataUzenetekTable() {
    // Forwards the frame's first KeyListener to the table so its key handling also works while the
    // table has focus; at least one must already be registered, or ls[0] throws.
    KeyListener[] ls = getListeners(KeyListener.class);
    kataUzenetekTable.addKeyListener(ls[0]);

    
    // The three widths add up to 310+200+290=800, the window width; with auto-resize off the
    // columns keep these widths instead of being squeezed.
    kataUzenetekTable.getColumnModel().getColumn(0).setPreferredWidth(310);
    kataUzenetekTable.getColumnModel().getColumn(1).setPreferredWidth(200);
    kataUzenetekTable.getColumnModel().getColumn(2).setPreferredWidth(290);
    kataUzenetekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    kataUzenetekTable.getSelectionModel().addListSelectionListener(this);
  }


  //Extended methods to implement Event Listeners

  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();

    // Dispatches by comparing action commands. Any other command, such as from the back or exit
    // buttons, is ignored here.
    if (command.equals(keresButton.getActionCommand())) {
      clickKeres();
    } else if (command.equals(csvButton.getActionCommand())) {
      clickCsvkeszites();
    } 

  }
 
  public void hitsLoaded(JdvQueryEvent e) {
    // Clears the progress message that clickKeres displayed before loading.
    JdvMessage.clearMessage();
    // Reacts only to events from this frame's own model. An empty result produces an info dialog,
    // and any exception from showing it is only printed.
    if ( (JdvQueryTableModel)e.getSource() == kataUzenetekModel) {
      if (kataUzenetekModel.getRowCount() == 0) {
        try {
          JdvMessage.infoMsg(this, "Nem található üzenet a megadott keresési feltétel alapján");
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }
      }

    }
  }

  // ListSelectionListener implementation
  public void valueChanged(ListSelectionEvent e) {

    // If cell selection is enabled, both row and column change events are fired

    if (e.getValueIsAdjusting()) {
      // The mouse button has not yet been released

      return;

    }

    // The table's selection model is compared by identity, so selections from other sources do not
    // touch selectedRow.
    ListSelectionModel lsm = (ListSelectionModel)e.getSource();

    if (lsm == kataUzenetekTable.getSelectionModel()) {
      if (lsm.isSelectionEmpty()) { // no rows are selected

        return;

      }
      // With several rows selected, the topmost index is kept.
      selectedRow = lsm.getMinSelectionIndex();

    }
  }
  private void clickKeres() {
    // The SQL must be set before loadHits; the waiting message shown in between is removed again
    // in hitsLoaded.
    kataUzenetekModel.setSql(getSqlkataUzenetek());
    JdvMessage.showMessage(this,
                           "               Az adatok letöltése folyamatban van!              ");
    kataUzenetekModel.loadHits();

   
  }

 /**
  * Exports person records belonging to the selected message. decode maps the one listed eredmeny
  * text to 0 and every other value to 1.
  */
 private void clickCsvkeszites() {
   BSZJ_80 f = new BSZJ_80();
   StringBuffer buff = new StringBuffer();   

   buff.append(" select t.apeh_kapcsolat,decode(t.eredmeny,'Nem sikerült a személyazonosítás',0,1) ");
   buff.append(" from   ta2_at.taj_szm_oep_nav_szemelyadatok t ");
   buff.append(" where  1=1  ");
   buff.append(setWhere());

   System.out.println(buff.toString());        
   // setWhere is called again here, yielding the same filter clause, which is passed separately
   // alongside the full query.
   f.csvIndit(buff.toString(), setWhere(),"OEP_NAV_SZM_HIBALISTA","ADM08",true,null);
 }
 /**
  * Reads the hidden id column at selectedRow by its internal name; the cast requires a BigDecimal
  * or null there. An id of 42 yields " and t.uzn_id = 42".
  */
 private String setWhere(){
   BigDecimal id = (BigDecimal)kataUzenetekModel.getValueAt(selectedRow,
                      "id");

   String feltetel = " and t.uzn_id = "+id;
  
   return feltetel;
 }

}

/*
 * A Swing query window that looks up KATA report items by a TAJ number and, optionally, a reporter
 * tax number, and shows them in a paged table. The constructor configures the query table model
 * first, then builds the widgets and binds the model to the table, then sizes the columns.
 * Pressing the search button validates the fields and builds an SQL string from them. It then
 * hands that string to the model, starts the load and writes a person event to the audit log. When
 * the model reports that its rows have arrived, the waiting message is cleared and an empty result
 * is reported to the user.
 */
package pelrerio.ta2.bszjkata.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjabs.client.BSZJ74;
import pelrerio.ta2.bszjabs.client.BSZJ74_2;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class BSZJ72 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener,ListSelectionListener {
  //a kata_kisadozo_tetelek táblából a teljes mezőkészletet jelenítjük meg

  private static final Category log = Category.getInstance(BSZJ72.class);

  /**
   * Shared between setup and search: its column names and count are fixed in
   * createkataUzenetekModel, it is bound to the table in initComponents, and each search replaces
   * its SQL before reloading it.
   */
  private JdvQueryTableModel kataUzenetekModel = new JdvQueryTableModel();


  /**
   * Used only by naploz to record each search against the entered TAJ.
   */
  private  NaplozasClient naplo = new NaplozasClient();

  /** Creates new form BSZJ72 */
  public BSZJ72() {
    // The order is required: the model must already have its 13 columns when initComponents
    // attaches it to the table, and initkataUzenetekTable can only size columns once the table has
    // them.
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

  private void initComponents() {//GEN-BEGIN:initComponents

    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    jdvLabel2 = new JdvLabel();
    jSeparator2 = new JSeparator();
    jdvLabel8 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    jdvTextField1 = new JdvTextField();
    jdvAdoszamTextField = new JdvTextField();
    jdvLabel4 = new JdvLabel();
    gridScrollPane = new JdvScrollPane();
    kataUzenetekTable = new JdvTable();
    buttonPanel = new JdvPanel();
    keresButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    kilepButton = new JdvButtonKilep();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("BSZJ KATA jelentések lekérdezése");
    setName("BSZJ72");
    foPanel.setLayout(new BorderLayout());

    adatPanel.setLayout(new BorderLayout());

    felsoPanel.setPreferredSize(new Dimension(792, 210));
    // With a null layout every child is placed by the absolute setBounds calls below, so moving a
    // field means editing its coordinates by hand.
    felsoPanel.setLayout(null);

    jdvLabel2.setText("Lekérdezési feltételek megadása");
    jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel2);
    jdvLabel2.setBounds(20, 10, 320, 19);

    felsoPanel.add(jSeparator2);
    jSeparator2.setBounds(0, 175, 800, 3);

    jdvLabel8.setText("Lekérdezés eredménye");
    jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel8);
    jdvLabel8.setBounds(30, 185, 320, 19);

    jdvLabel3.setText("Bejelentett TAJ száma");
    felsoPanel.add(jdvLabel3);
    jdvLabel3.setBounds(30, 60, 150, 20);

    // Restricted to digits, so the length checks in clickKeres count digits only.
    jdvTextField1.setOnlyNumber(true);
    jdvTextField1.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            jdvTextField1ActionPerformed(evt);
        }
    });

    felsoPanel.add(jdvTextField1);
    jdvTextField1.setBounds(180, 55, 150, 25);

    jdvAdoszamTextField.setOnlyNumber(true);
    jdvAdoszamTextField.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            jdvAdoszamTextFieldActionPerformed(evt);
        }
    });

    felsoPanel.add(jdvAdoszamTextField);
    jdvAdoszamTextField.setBounds(180, 100, 150, 25);

    jdvLabel4.setText("Bejelentő adószáma");
    felsoPanel.add(jdvLabel4);
    jdvLabel4.setBounds(30, 100, 140, 19);


    adatPanel.add(felsoPanel, BorderLayout.NORTH);


    // Binding here makes the table build its columns from the model prepared in
    // beforeInitComponents.
    kataUzenetekTable.setModel(kataUzenetekModel);
    gridScrollPane.setViewportView(kataUzenetekTable);

    adatPanel.add(gridScrollPane, BorderLayout.CENTER);

    foPanel.add(adatPanel, BorderLayout.CENTER);


    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(90, 25));
    // Only this button is registered with the frame's actionPerformed, which tells it apart by its
    // action command.
    keresButton.addActionListener(this);

    buttonPanel.add(keresButton);

    buttonPanel.add(visszaButton);

    buttonPanel.add(kilepButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);


    getContentPane().add(foPanel, BorderLayout.CENTER);

    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);


    // Centres the fixed 800x600 window; on a 1920x1080 screen the origin is ((1920-800)/2,
    // (1080-600)/2) = (560, 240).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }//GEN-END:initComponents

  private void jdvTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvTextField1ActionPerformed
  }//GEN-LAST:event_jdvTextField1ActionPerformed

  private void jdvAdoszamTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvAdoszamTextFieldActionPerformed
  }//GEN-LAST:event_jdvAdoszamTextFieldActionPerformed

  private void beforeInitComponents() { //Itt a kata bejelentések modelljét hozom létre
    createkataUzenetekModel();
  }

  private void afterInitComponents() {
    initkataUzenetekTable();
    ////////////////////// STATUSBAR panel beállítása ////////////
    statusBarPanel.setFrame(this.getName());
    statusBarPanel.registerJTable(kataUzenetekTable);
    /////////////////////////////////////////////////////////////
  }


  /**
   * Builds the search SQL from the current field values; it expects clickKeres to have checked
   * them, because the tax-number filter takes the first 8 characters.
   */
  private String getSqlkataUzenetek() {
    //az aposztrófok duplázása, hogy a beírt érték ne törhesse meg az SQL szöveget
    String taj = jdvTextField1.getText().replace("'", "''");
    StringBuffer sb = new StringBuffer();
    // The select list must keep the same 13 columns, in the same order, as the internal column
    // names set in createkataUzenetekModel.
    sb.append(" select to_char(nka.levalogatas_datum,'YYYY.MM.DD') as letrehozas_ido ");
    sb.append("       ,kkt.vallalk_adoszam_asz ");
    sb.append("       ,kkt.vallalk_neve ");
    sb.append("       ,decode(kkt.funkciokod ");
    sb.append("              ,'A','(A) - Nyilvántartásba vétel' ");
    sb.append("              ,'B','(B) - Nyilvántartásba vétel megszűnése' ");
    sb.append("              ,'C','(C) - Kisadózói adatváltozás' ");
    sb.append("              ,'D','(D) - Szüneteltetés bejelentése' ");
    sb.append("              ,'E','(E) - Szüneteltetés visszamenőleges törlése' ");
    sb.append("              ) as funkciokod ");
    // Either link code identifies the person, so the first non-null one is shown and also used for
    // the join below.
    sb.append("       ,nvl(kkt.apeh_kapcsolat,kkt.uj_apeh_kapcsolat) as apeh_kapcsolat ");
    sb.append("       ,szm.taj ");
    sb.append("       ,kkt.kisadozo_neve ");
    sb.append("       ,kkt.kisadozo_erv_kezdete ");
    sb.append("       ,kkt.kisadozo_erv_vege ");
    sb.append("       ,kkt.valtozas_datum ");
    sb.append("       ,kkt.szuneteltetes_honapja ");
    sb.append("       ,decode(kkt.szuneteltetes_oka ");
    sb.append("             ,'1','(1) - Jogviszonya fennáll, de járulékfizetésre nem kötelezett' ");
    sb.append("             ,'2','(2) - Jogviszonya fennáll, de járulékfizetésre nem kötelezett' ");
    sb.append("             ,'3','(3) - Jogviszonya fennáll, de járulékfizetésre nem kötelezett' ");
    sb.append("             ,'4','(4) - Egyéni v. tevékenységét szüneteltette' ");
    sb.append("             ,'5','(5) - Jogviszonya fennáll, de járulékfizetésre nem kötelezett' ");
    sb.append("             ) as szuneteltetes_oka ");
    sb.append("       ,kkt.torles ");
    sb.append(" from   taj_bsj_kata_uzenetek nka ");
    sb.append("        inner join ");
    sb.append("        taj_bsj_kata_kisadozo_tetelek kkt ");
    sb.append("        on nka.id = kkt.uzn_id ");
    // A left join keeps items that have no matching person row; such items can still match through
    // their own TAJ in the where clause.
    sb.append("        left join ");
    sb.append("        taj_szm_szemelyek szm ");
    sb.append("        on nvl(kkt.apeh_kapcsolat,kkt.uj_apeh_kapcsolat) = szm.apeh_kapcsolat ");
    sb.append(" where (szm.taj = '"+taj+"' or kkt.taj='"+taj+"')");  //lekérdezés az apeh-kapcsolat száma alapján, illetve a tételben szereplő taj szám alapján
    // Keeps only messages whose id is at least the smallest id among messages carrying the most
    // recent extraction date.
    sb.append("   and nka.id >= (select min(id) from taj_bsj_kata_uzenetek uzn2 ");//csak a legutolsó leválogatásból induló jelentések
    sb.append("                  where uzn2.levalogatas_datum = (select max(levalogatas_datum) ");
    sb.append("                                                  from   taj_bsj_kata_uzenetek uzn3)) ");
    // The tax-number filter is optional: an empty field adds no condition. Otherwise only the
    // first 8 digits are compared, so entering 12345678241 matches any stored number beginning
    // with 12345678.
    if (!"".equals(jdvAdoszamTextField.getText())) {
      sb.append(" and substr(kkt.vallalk_adoszam_asz,1,8) = '"+jdvAdoszamTextField.getText().substring(0,8).replace("'", "''")+"'");
    }
    System.out.println(sb.toString());
    return sb.toString();
  }


  /////////////////////// MODELLEK LÉTREHOZÁSA /////////////////////////
  private void createkataUzenetekModel() {
    // These names tie each model column to a select alias in getSqlkataUzenetek, in order; the
    // display names added below must follow the same order and count.
    this.kataUzenetekModel.setInternalColumnNames(new String[]
    {"LETREHOZAS_IDO", "VALLALK_ADOSZAM_ASZ", "VALLALK_NEVE",
      "FUNKCIOKOD", "APEH_KAPCSOLAT", "TAJ",
      "KISADOZO_NEVE","KISADOZO_ERV_KEZDETE","KISADOZO_ERV_VEGE",
      "VALTOZAS_DATUM","SZUNETELTETES_HONAPJA","SZUNETELTETES_OKA",
      "TORLES"
    });
    this.kataUzenetekModel.setColumnCount(13);
    this.kataUzenetekModel.addColumnName("Leválogatás dátum");
    this.kataUzenetekModel.addColumnName("Adószám");
    this.kataUzenetekModel.addColumnName("Bejelentő neve");
    this.kataUzenetekModel.addColumnName("Funkciókód");
    this.kataUzenetekModel.addColumnName("Apeh kapcsolati kód");
    this.kataUzenetekModel.addColumnName("TAJ szám");
    this.kataUzenetekModel.addColumnName("Kisadózó neve");
    this.kataUzenetekModel.addColumnName("Kisadózó érvényesség kezdete");
    this.kataUzenetekModel.addColumnName("Kisadózó érvényesség vége");
    this.kataUzenetekModel.addColumnName("Változás dátum");
    this.kataUzenetekModel.addColumnName("Szüneteltetett hónap");
    this.kataUzenetekModel.addColumnName("Szüneteltetés oka");
    this.kataUzenetekModel.addColumnName("Törlés jelzés");

    this.kataUzenetekModel.setAllColumnClasses(Object.class);
    // A load fetches at most 1000 rows, delivered in pages of 50.
    this.kataUzenetekModel.setMaxRows(1000);
    this.kataUzenetekModel.setPageSize(50);
    this.kataUzenetekModel.setQueryClient(new JdvQueryClient());
    // Registers this frame so that hitsLoaded runs when a load of this model finishes.
    this.kataUzenetekModel.addQueryListener(this);

  }




  ////////// GRIDEK INICIALIZÁLÁSA ////////////

  private void initkataUzenetekTable() {
    // Requires the frame to have at least one key listener registered already; with none, reading
    // ls[0] throws. Passing it on lets key handling still reach the frame while the table has
    // focus.
    KeyListener[] ls = this.getListeners(KeyListener.class);
    this.kataUzenetekTable.addKeyListener(ls[0]);
    // Indexes 0 to 12 cover all 13 model columns. The widths add up to 2000 pixels, far wider than
    // the 800-pixel window, so auto-resize is turned off and the table scrolls sideways instead of
    // squeezing the columns.
    this.kataUzenetekTable.getColumnModel().getColumn(0).setPreferredWidth(110);
    this.kataUzenetekTable.getColumnModel().getColumn(1).setPreferredWidth(90);
    this.kataUzenetekTable.getColumnModel().getColumn(2).setPreferredWidth(200);
    this.kataUzenetekTable.getColumnModel().getColumn(3).setPreferredWidth(200);
    this.kataUzenetekTable.getColumnModel().getColumn(4).setPreferredWidth(150);
    this.kataUzenetekTable.getColumnModel().getColumn(5).setPreferredWidth(80);
    this.kataUzenetekTable.getColumnModel().getColumn(6).setPreferredWidth(200);
    this.kataUzenetekTable.getColumnModel().getColumn(7).setPreferredWidth(220);
    this.kataUzenetekTable.getColumnModel().getColumn(8).setPreferredWidth(220);
    this.kataUzenetekTable.getColumnModel().getColumn(9).setPreferredWidth(120);
    this.kataUzenetekTable.getColumnModel().getColumn(10).setPreferredWidth(160);
    this.kataUzenetekTable.getColumnModel().getColumn(11).setPreferredWidth(160);
    this.kataUzenetekTable.getColumnModel().getColumn(12).setPreferredWidth(90);
    this.kataUzenetekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }

  /////////////////////// BUTTON EVENT ////////////////////////
  //ez a gomb eseményt kezelő
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    log.info(command);
    // Any other command is ignored; clicks from the back and exit buttons do not come through
    // here.
    if (command.equals(this.keresButton.getActionCommand())) {
      clickKeres();
    }

  }

  ///////// a modellel associált esemény /////////////////
  public void hitsLoaded(JdvQueryEvent e) {
    // Clears the waiting message that clickKeres shows before the load.
    JdvMessage.clearMessage();
    // Only this model is registered, but the identity check keeps events from any other source
    // from producing the empty-result message.
    if ( (JdvQueryTableModel) e.getSource() == this.kataUzenetekModel) {
      if (this.kataUzenetekModel.getRowCount() == 0) {
        try {
          JdvMessage.infoMsg(this, "Nem található jelentés a megadott TAJ és/vagy adószám alapján");
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }



  /////////////////////// KERESÉS GOMB KATTINTÁS ////////////
  private void clickKeres() {
    // Checks run in order and the first failure stops the search. An empty TAJ is refused first,
    // so the TAJ length check below always applies. For example, an 8-digit TAJ is rejected, while
    // a 9-digit one passes.
    if (!validFrame()) {
      JdvMessage.infoMsg(this, "Nincs megadva TAJ szám a kereséshez");
      return;
    }
    if (!"".equals(jdvTextField1.getText())) {
      if (jdvTextField1.getText().length() < 9) {
        JdvMessage.infoMsg(this, "A megadott TAJ szám nem megfelelő");
        return;
      }
    }
    // The tax number is optional, but when given it needs at least 8 digits, because
    // getSqlkataUzenetek takes substring(0,8) of it.
    if (!"".equals(jdvAdoszamTextField.getText())) {
      if (jdvAdoszamTextField.getText().length() < 8) {
        JdvMessage.infoMsg(this, "A megadott adószám nem megfelelő");
        return;
      }
    }

    // The SQL must be set before loadHits so the load uses the current field values.
    this.kataUzenetekModel.setSql(this.getSqlkataUzenetek());
    JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
    this.kataUzenetekModel.loadHits();
    // The audit entry is written for every search that passes validation, whether or not rows are
    // found.
    naploz();
  }

  private void naploz() {
    // Identifies the running application and the logged-in user for the audit record.
    JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
    JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
    try {
      naplo.szemelyEsemeny(jdvTextField1.getText(),alkId.intValue(),felId.intValue(),"68","");
    }
    catch (JdvBfException e) {
      e.printStackTrace();
    }
  }



  @Override public void valueChanged(ListSelectionEvent e) {
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
  }

  /**
   * A TAJ is the only required input; any exception while reading the field is shown as an error
   * and counts as invalid.
   */
  private boolean validFrame() {
    try {
      if ("".equals(jdvTextField1.getText())) {
        return false;
      }
      return true;
    }
    catch (Exception jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      return false;
    }
  }

  /**
   * When opened from either of the two parent frame types, the TAJ is taken from the parent and
   * the field is locked, so the search stays tied to that person. Any other parent leaves the
   * field empty and editable.
   */
  public void setValues() {
    Object o = getParentFrame();

    if (o instanceof BSZJ74) {
      BSZJ74 f = (BSZJ74) o;
      this.jdvTextField1.setText(f.getTaj());
      this.jdvTextField1.setEnabled(false);

    }
    else if (o instanceof BSZJ74_2) {
      BSZJ74_2 f = (BSZJ74_2) o;
      this.jdvTextField1.setText(f.getTaj());
      this.jdvTextField1.setEnabled(false);
    }

  }





  //////////////////////////////// KOMPONENSEK DEKLARÁLÁSA /////////////////////////////
  //                                                                                  //
  private JdvPanel foPanel;
  private JdvPanel adatPanel;
  private JdvPanel felsoPanel;
  private JdvLabel jdvLabel2;
  private JSeparator jSeparator2;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel3;
  private JdvTextField jdvTextField1;
  private JdvScrollPane gridScrollPane;
  private JdvTable kataUzenetekTable;
  private JdvPanel buttonPanel;
  private JdvButton keresButton;
  private JdvButtonVissza visszaButton;
  private JdvButtonKilep kilepButton;
  private JdvStatusBarPanel statusBarPanel;
  private JdvTextField jdvAdoszamTextField;
  private JdvLabel jdvLabel4;
  //-------------- Változók vége --------------

}

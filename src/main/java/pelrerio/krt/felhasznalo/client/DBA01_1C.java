package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvDuplicateKeyException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.AAFilterPanel;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.AAFilter;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.FelhasznaloKarb;
import pelrerio.krt.felhasznalo.FelhasznaloKarbView;
import pelrerio.krt.gui.KrtButtonKeresestIndit;
import pelrerio.krt.gui.KrtButtonKeresiFeltetel;
import pelrerio.krt.gui.KrtButtonModosit;
import pelrerio.krt.gui.KrtButtonModositasraKijelol;
import pelrerio.krt.gui.KrtFrame;
import pelrerio.krt.gui.KrtPanelButton3;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * A felhasználók lekérdezése
 */
public class DBA01_1C extends KrtFrame 
            implements JdvQueryListener, ListSelectionListener, ActionListener {

  //--------------------
  // KONSTANSOK
  //--------------------

          public static final int OPERATION_KULSOHIVAS        = 1110;
          /**
           * Operation codes for the external-call modes, handled by setUserdefinedOperation and
           * buttonsEnabled. OPERATION_KULSOHIVAS (1110) loads data straight from the parent's
           * parameters. This one (1111) only prepares the table and leaves the search buttons
           * enabled.
           */
          public static final int OPERATION_KULSOHIVAS_KERESES = 1111;
          /**
           * The operation that hitsLoaded restores after every load. It starts as
           * OPERATION_DEFAULT. Setting either external-call operation stores that code here, so
           * every later load returns to that mode instead of the default one.
           */
          private int operationdefaultHelyett = OPERATION_DEFAULT;



  private static final Category log = Category.getInstance(DBA01_1C.class);

  /**
   * Filter values read from a DBA01_1DataProvider parent in the OPERATION_KULSOHIVAS case.
   * dataModelLoadHits reads them through nvl, so null acts like an empty string and adds no
   * condition.
   */
  private String paramUsernev = null;
  private String paramAlkalmazasNeve = null;
  /**
   * Used only by jdvButton1ActionPerformed, which passes it each export query and list code and
   * gets back the server-side path of the produced file.
   */
  private ListaKeszitesClient lista  = new ListaKeszitesClient();

  /**
   * Select list and FROM clause of the main query, with no WHERE, so dataModelLoadHits can splice
   * extra krt_cimek aliases in at position dataSelect.length(). The decode gives 'I' when
   * ERVTELENRE_KIJELOLES_DATUM is set and 'N' when it is null. The three KRT_CIMEK subqueries pick
   * one address row each, by TIPUS code, for the organisation address, home address and e-mail
   * columns.
   */
  public static final String dataSelect =
        "select f.VEZETEK_NEVE||' '||f.UTO_NEVE as FELHASZNALO " +
        ",sz.MEGNEVEZES as SZERVEZET " +
        ",fa.MAXIMUM_LEKERES_SZAM as LEKERES_SZAM "+
        ",f.USERNEV ,f.BEOSZTAS "+        
        ",f.ERV_KEZD_DATUM as F_ERV_KEZD_DATUM ,f.ERV_VEGE_DATUM as F_ERV_VEGE_DATUM "+
        ",f.LETREHOZAS_IDO ,f.JOVAHAGYVA_BOO "+        
        ",jo.VEZETEK_NEVE||' '||jo.UTO_NEVE as jovahagyo_ugyintezo "+
        ",f.JOVAHAGYAS_IDO "+
        ",decode(f.ERVTELENRE_KIJELOLES_DATUM,null,to_char('N'),to_char('I')) as JOVAHAGYVA_ERV_BOO "+
        ",(select erv.VEZETEK_NEVE||' '||erv.UTO_NEVE from krt_felhasznalok erv where f.jovahagyo_erv=erv.id) as ervenytelenito_ugyintezo " +
        ",f.JOVAHAGYAS_ERV_IDO " +
        ",f.ID as id, fa.ID as faId " +
        ",f.VEZETEK_NEVE,f.UTO_NEVE "+
        ",(select cim.MEGNEVEZES from KRT_CIMEK cim where f.PRT_ID is not null and cim.PRT_ID = sz.ID and cim.TIPUS = '00')as SZERVEZET_CIM "+
        ",(select cim.MEGNEVEZES from KRT_CIMEK cim where f.PRT_ID is not null and cim.FEL_ID = f.ID and cim.TIPUS = '01') as LAKCIM "+
        ",(select cim.MEGNEVEZES from KRT_CIMEK cim where f.PRT_ID is not null and cim.FEL_ID = f.ID and cim.TIPUS = '03') as E_MAIL "+
        ",fa.MAXIMUM_LEKERES_SZAM "+
        ",fa.EMELT_LEKERES_SZAM "+
        ",fa.KERD_SZAM_EMELESIG_DATUM"+
        " from  KRT_SZERVEZETEK sz, KRT_ALKALMAZASOK a, KRT_FELHASZNALO_ALKALMAZASOK fa "+
        ",krt_felhasznalok f, krt_felhasznalok jo";
  /**
   * The outer joins (+) keep users that have no organisation or no approver. The inner join to fa
   * yields one row per application link, so a user with no link is not listed and a user with two
   * links appears twice.
   */
  public static final String dataSelect1 = " where " +
                                " f.tipus = '2'" +
                                " and f.prt_id = sz.id (+) "+ // user adatok szervezete
                                " and f.id = fa.fel_id " + // user alkalmazásai
                                " and fa.ALK_ID = a.id" +
                                " and f.jovahagyo = jo.id(+)"; // user jova_hagyoja


        /**
         * Appended last, after every filter condition, so it must stay the final part of the SQL.
         */
        public static final String orderbyString = " order by "+
                                " f.VEZETEK_NEVE,f.UTO_NEVE";

        /**
         * Set to true by keresIndButtonActionPerformed, and nothing in this class resets it. After
         * the first explicit search, later loads, including those from the external-call mode,
         * also apply the field filters.
         */
        private boolean  filterActivated = false;

  /**
   * Index of the row to reselect after an operation change, or -1 for none. hitsLoaded sets it to
   * 0 when rows arrive. The action handlers set it to the selected row and adjust it after a
   * delete or an insert.
   */
  private int activeRow = -1;

  /**
   * Id of the logged-in user, read once in the constructor and passed as the acting user to the
   * removal, modify and insert calls.
   */
  private JdvNumber aktualisFelhasznaloJdvNumber;


  // adatmodel a táblázat kezelésére

  JdvQueryTableModel dataModel = new JdvQueryTableModel();


  /**
   * Taken from krtPanelButton11 in the constructor. actionPerformed dispatches on the action
   * commands of the first four.
   */
  private KrtButtonKeresiFeltetel keresFeltButton;
  private KrtButtonKeresestIndit keresIndButton;
  private KrtButtonModositasraKijelol modositJelolButton;
  private KrtButtonModosit  modositButton;
private JdvButtonVissza visszaButton;
private JdvButtonKilep jdvButtonKilep1;
private JdvButtonHelp jdvButtonHelp1;

  /**
   * Passed unchanged as the password argument to felhasznaloModositas and felhasznaloFelvitel.
   */
  private String jelszo = " ";
  /**
   * Ids of the selected user record and of its application-link record, both read from hidden
   * columns in synchronizeDetails. clearFields does not reset them, so they keep the last selected
   * row's values.
   */
  private JdvNumber  faId = new JdvNumber("0");
  private JdvNumber  id   = new JdvNumber("0");


  /**
   * Limit parsed from kiutaltLekerdezesSzamaTextField, or null when the field is empty.
   * synchronizeDetails and validateFrame both reassign it.
   */
  private JdvNumber kiutaltLekerdezesSzama = null;

  /**
   * Approval timestamps of the selected row. A null jovahagyasIdo means the user is not yet
   * approved, which chooses delete over removal and unlocks all fields for modification. A
   * non-null jovahagyasErvIdo blocks removal.
   */
  private JdvDateTime jovahagyasIdo = null;
  private JdvDateTime jovahagyasErvIdo = null;

  // a módosításra kijelöléskor eltárolt értékek
  private String re_felh = null;
  /**
   * re_alk is set to "59" here and mod_alk is set to "59" in the modify step. After a successful
   * mark, alkValtozas is therefore false; if the mark step failed before assigning re_alk, re_alk
   * is still null and the flag is true.
   */
  private String re_alk = null ;
  /**
   * Limit captured at marking time. modositButtonActionPerformed compares it with the current
   * value through nvl, so null and null count as equal.
   */
  private JdvNumber re_kiutaltLekerdezesSzama = null;
  private String re_felhVezNeve = null;

  // a módosításkor aktuális értékek
  private String mod_felh = null;
  /**
   * Values rebuilt from the inputs in modositButtonActionPerformed and compared with the re_
   * snapshot to produce the four change flags.
   */
  private String mod_alk = null ;
  private JdvNumber mod_kiutaltLekerdezesSzama = null;
  private String mod_felhVezNeve = null;

  /**
   * Key of the organisation list last loaded by fillszervezetiEgysegComboBoxFelvitelhez. It is
   * compared as a string with the fixed prtId there, so a repeated call skips the reload.
   */
  private JdvNumber rePrtId = null;

  private JdvDate ervKezdDatum    = null;
  private JdvDate ervVegDatum     = null;
  /**
   * Date up to which the raised limit applies. synchronizeDetails compares it with today to decide
   * which limit column to display.
   */
  private JdvDate kerdSzamEmelesigDatum = null;


  /**
   * Set at the end of initFields. fillszervezetiEgysegComboBoxFelvitelhez returns immediately
   * while it is false.
   */
  private boolean inited  = false;


  /**
   * Created and placed with absolute bounds in initComponents. The constructor uses them right
   * afterwards, so initComponents must run before any of them is touched.
   */
  private JdvPanel jdvPanel1;
    private JdvButton jdvButton1;
  private JdvStatusBarPanel jdvStatusBarPanel1;
  private JdvLabel lakcimLabel;
  private JdvLabel beosztasLabel;
  private JdvLabel kiutaltLekerdezesSzamaLabel;
  /**
   * Its SQL is set by fillszervezetiEgysegComboBox and replaced by
   * fillszervezetiEgysegComboBoxFelvitelhez. Filters use the selected row's description and saves
   * use its id.
   */
  private JdvQueryComboBox szervezetiEgysegComboBox;
  private JdvTextField szervezetCimeTextField;
  private JdvLabel szervezetCimeLabel;
  private JdvLabel emailCimLabel;
  private JdvTextField usernevTextField;
  private JdvLabel szervezetiEgysegLabel;
  private JdvTextField kiutaltLekerdezesSzamaTextField;

  private JdvLabel felhVezNeveLabel;
  private JdvTextField felhUtoNeveTextField;
  private JdvTextField lakcimTextField;
  private JdvLabel usernevLabel;
  private JdvTextField beosztasTextField;
  private JdvScrollPane jdvScrollPane1;
  private JdvTextField emailCimTextField;
  private AAFilterPanel aaFilterPanel;
  private KrtPanelButton3 krtPanelButton11;
  private JdvLabel felhUtoNeveLabel;
  private JdvTextField felhVezNeveTextField;
  private JdvTable jdvTable;



  //----------------
  // Konstruktor
  //----------------

  public DBA01_1C() {
    // 14 matches the 14 display names added below. The internal name list is longer, and
    // synchronizeDetails and rowFill read the later entries by name.
    dataModel.setColumnCount(14);
    // 24 names, in the same order as the 24 columns of dataSelect. Several differ from the SQL
    // aliases, and every lookup in this class uses these names, so a new select column needs its
    // name inserted at the same position.
    dataModel.setInternalColumnNames(new String[] {
                                                   "FELHASZNALO"
                                                   ,"SZERVEZET"
                                                  , "LEKERES_SZAM"
                                                  , "USERNEV"
                                                  , "BEOSZTAS"
                                                  , "ERV_KEZD_DATUM"
                                                  ,"ERV_VEGE_KEZDETE_DATUM"
                                                  ,"LETREHOZAS_IDO"
                                                  , "JOVAHAGYVA_BOO"
                                                  , "JOVAHAGYO"
                                                  ,"JOVAHAGYAS_IDO"
                                                  ,"JOVAHAGYVA_ERV_BOO"
                                                   ,"JOVAHAGYO_ERV"
                                                   ,"JOVAHAGYAS_ERV_IDO"
                                                   ,"id", "faId"
                                                   ,"VEZETEK_NEVE"
                                                   ,"UTO_NEVE"
                                                   ,"SZERVEZET_CIM"
                                                   ,"LAKCIM"
                                                   ,"E_MAIL"
                                                   ,"MAXIMUM_LEKERES_SZAM"
                                                   ,"EMELT_LEKERES_SZAM"
                                                   ,"KERD_SZAM_EMELESIG_DATUM"
    });

    // Headers for the 14 displayed columns, in the order of the internal names above.
    dataModel.addColumnName("Felhasználó");
    dataModel.addColumnName("Szervezeti egység");
    dataModel.addColumnName("Engedélyezett lekérdezések száma");
    dataModel.addColumnName("Usernév");
    dataModel.addColumnName("Beosztása");
    dataModel.addColumnName("Érvényesség kezdete");
    dataModel.addColumnName("Érvényesség vége");
    dataModel.addColumnName("Létrehozás dátuma");
    dataModel.addColumnName("Jóváhagyva");
    dataModel.addColumnName("Jóváhagyó");
    dataModel.addColumnName("Jóváhagyás dátuma");
    dataModel.addColumnName("Érvénytelenítés jóváhagyva");
    dataModel.addColumnName("Érvénytelenítést jóváhagyó");
    dataModel.addColumnName("Érvénytelenítés jóváhagyás dátuma");

    
    
    dataModel.setAllColumnClasses(Object.class);

// a csekkboxok oszlopai
    dataModel.setColumnClass(8, Boolean.class);

    // Column 11 is JOVAHAGYVA_ERV_BOO, the decode flag. Together with column 8 (JOVAHAGYVA_BOO),
    // these are the two columns given Boolean class for check-box display.
    dataModel.setColumnClass(11, Boolean.class);



    dataModel.setMaxRows(100);
    dataModel.setPageSize(50);
    dataModel.setQueryClient(new JdvQueryClient());
    // Registering this frame makes hitsLoaded run after each dataModel.loadHits. That callback
    // picks the first row and restores the operation after a search.
    dataModel.addQueryListener(this);

    // Creates every component, so it must come before the table setup and button lookups below.
    initComponents();

    // listener csak a tablahoz kell
    KeyListener[] ls = this.getListeners(KeyListener.class);
    // Takes the first KeyListener already registered on the frame and attaches it to the table.
    // The frame must hold at least one at this point, or the index fails.
    jdvTable.addKeyListener(ls[0]);

    // egy sort lehessen kijelolni
    jdvTable.getSelectionModel().setSelectionMode(
      ListSelectionModel.SINGLE_SELECTION);

    // a táblázathoz Listener
    jdvTable.getSelectionModel().addListSelectionListener(this);

    // Widths apply because initComponents turned auto-resize off. Column 6 (validity end) keeps
    // its default width.
    jdvTable.getColumnModel().getColumn(0).setPreferredWidth(200);
    jdvTable.getColumnModel().getColumn(1).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(2).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(3).setPreferredWidth(200);
    jdvTable.getColumnModel().getColumn(4).setPreferredWidth(200);
    jdvTable.getColumnModel().getColumn(5).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(7).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(8).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(9).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(10).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(11).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(12).setPreferredWidth(160);
    jdvTable.getColumnModel().getColumn(13).setPreferredWidth(250);




    DefaultTableCellRenderer right_string_renderer = new DefaultTableCellRenderer() {
      public void setValue(Object value) {
        setText((value == null) ? "" : value.toString());
      }
    };
    right_string_renderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);


    // Read once, so a later change of the logged-in user is not seen by this frame.
    aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId(); 
    String className = getClass().getName();
    // Passes the simple class name. For pelrerio.krt.felhasznalo.client.DBA01_1C,
    // lastIndexOf(".")+1 points past the last dot and gives "DBA01_1C".
    jdvStatusBarPanel1.setFrame(className.substring(className.lastIndexOf(".")+1));
    setTitle("Külső felhasználók lekérdezése");
    // Statusbar
    jdvStatusBarPanel1.registerJTable(jdvTable);
    
    // The buttons live in krtPanelButton11. These references are needed by actionPerformed and
    // buttonsEnabled.
    keresFeltButton = krtPanelButton11.getKeresFeltButton();
    keresIndButton = krtPanelButton11.getKeresIndButton();
    modositJelolButton = krtPanelButton11.getModositJelolButton();
    modositButton = krtPanelButton11.getModositButton();
    

    visszaButton = krtPanelButton11.getJdvButtonVissza1();
    jdvButtonKilep1 = krtPanelButton11.getJdvButtonKilep1();
    jdvButtonHelp1 = krtPanelButton11.getJdvButtonHelp1();

    
    keresFeltButton.addActionListener(this);
    keresIndButton.addActionListener(this);
    modositJelolButton.addActionListener(this);
    modositButton.addActionListener(this);
    visszaButton.addActionListener(this);
    visszaButton.setVisible(true);
    
    // Needs the components and the combo box. It ends by setting inited.
    initFields();
    
    // Both modify buttons are hidden, so the frame shows only query actions, though their
    // listeners stay attached.
    modositButton.setVisible(false);
    modositJelolButton.setVisible(false);    
    
  }

  

  /**
   * Sets input rules (upper case, length limits, numbers only), sets the filter panel default,
   * loads the organisation list, registers the inputs as editable and finally sets inited.
   */
  private void initFields() {




    felhVezNeveTextField.setUpperCase(true);
    felhUtoNeveTextField.setUpperCase(true);
    usernevTextField.setUpperCase(true);
    beosztasTextField.setUpperCase(true);
    lakcimTextField.setUpperCase(true);
    szervezetCimeTextField.setUpperCase(true);
    emailCimTextField.setUpperCase(true);
    kiutaltLekerdezesSzamaTextField.setUpperCase(true);



    // Only these four inputs get a length limit; user name, e-mail and organisation address have
    // none.
    felhVezNeveTextField.setMaxNrOfChars(50);
    felhUtoNeveTextField.setMaxNrOfChars(20);
    beosztasTextField.setMaxNrOfChars(50);
    lakcimTextField.setMaxNrOfChars(30);

    kiutaltLekerdezesSzamaTextField.setOnlyNumber(true);
    
    // The filter panel starts on FILTER_CODE_ACTIVE. dataModelLoadHits maps that code to the
    // condition that the user's validity covers sysdate.
    aaFilterPanel.setTableName("fa");
    aaFilterPanel.setFilterCode(AAFilter.FILTER_CODE_ACTIVE);

    // Loads approved, currently valid organisations and leaves nothing selected, so no
    // organisation condition applies by default.
    fillszervezetiEgysegComboBox();




    // setUserdefinedOperation switches these inputs in bulk with enableAllFields, then overrides
    // single ones with setEnabled.
    addEditableField(lakcimTextField);
    addEditableField(felhUtoNeveTextField);
    addEditableField(usernevTextField);
    addEditableField(felhVezNeveTextField);
    addEditableField(kiutaltLekerdezesSzamaTextField);
    addEditableField(beosztasTextField);
    addEditableField(emailCimTextField);
    addEditableField(szervezetiEgysegComboBox);


    setOperationLabelVisibled(true);
    // Set last, so the organisation reload in fillszervezetiEgysegComboBoxFelvitelhez cannot run
    // during initialisation.
    inited = true;
  }

  // ***********************
  // JdvQueryListener Interface
  // ***********************

  public void hitsLoaded(JdvQueryEvent e) {
    // Reacts only to this frame's own model. With rows, activeRow becomes 0. With none, a message
    // is shown and activeRow keeps its previous value; synchronizeDetails then ignores an index
    // that is out of range.
    if ( (JdvQueryTableModel) e.getSource() == dataModel) {
      if (dataModel.getRowCount() > 0) {
        activeRow = 0;
      }
      else {
        JdvMessage.errorMsg(this, 1001); // Nincs egy rekord sem!
      }
      // Returns to the resting mode: OPERATION_DEFAULT, or the external-call code stored in
      // operationdefaultHelyett.
      setOperation(operationdefaultHelyett); // jdvTable-nek kell a focus.
    }
  }

  /**
   * Builds the full query as dataSelect + dataSelect1 plus conditions, then loads it. Each typed
   * value has '*' turned into the SQL wildcard '%', is upper-cased and has each single quote
   * doubled. For example, KOV* becomes " and f.VEZETEK_NEVE like 'KOV%'", and O'DAY becomes
   * 'O''DAY'.
   */
  void dataModelLoadHits() {

    //
    // a Where kiegészítés
    //
   StringBuffer selectString = 
                   new StringBuffer(dataSelect+dataSelect1);

   String s = null;

   // The input-based conditions apply only after a search has been started with the search button.
   if (filterActivated){
    //  lakcim
    s = lakcimTextField.getText();
    if ((s != null) && !(s.equals(""))) {
      s = s.replace('*', '%').toUpperCase().replace("'", "''");
        // Rebuilds the buffer with the krt_cimek alias "cim" added to the FROM list. Anything
        // appended before would be lost, so this must remain the first filter.
        selectString = new StringBuffer(dataSelect+" ,krt_cimek cim"+dataSelect1);
        selectString.append(" and cim.fel_id=f.Id and cim.tipus='01' and upper(cim.megnevezes) like '"+ s + "'");


    }
    
    //  email cim
    s = emailCimTextField.getText();
    if ((s != null) && !(s.equals(""))) {
      s = s.replace('*', '%').toUpperCase().replace("'", "''");
        // Inserts alias "cime" right after the FROM list of dataSelect. If "cim" was added above,
        // the result reads "... jo ,krt_cimek cime ,krt_cimek cim where ...". The separate aliases
        // let both address conditions join independently.
        selectString.insert(dataSelect.length(), " ,krt_cimek cime");
        selectString.append(" and cime.fel_id=f.Id and cime.tipus='03' and upper(cime.megnevezes) like '"+ s + "'");


    }
    

  //  keresztnév
    s = felhUtoNeveTextField.getText();
    if ((s != null) && !(s.equals(""))) {
      s = s.replace('*', '%').toUpperCase().replace("'", "''");
      selectString.append(" and f.UTO_NEVE like '" + s + "'");
    }
    
// usernév
    s = usernevTextField.getText();
    if ((s != null) && !(s.equals(""))) {
      s = s.replace('*', '%').toUpperCase().replace("'", "''");
      selectString.append(" and upper(f.USERNEV) like '" + s + "'");
    }
    
 // vezetéknév
    s = felhVezNeveTextField.getText();
    if ((s != null) && !(s.equals(""))) {
      s = s.replace('*', '%').toUpperCase().replace("'", "''");
      selectString.append(" and f.VEZETEK_NEVE like '" + s + "'");
    }

    // kiutalt engedélyezett lekérdezések száma
    s = kiutaltLekerdezesSzamaTextField.getText();
    if ((s != null) && !(s.equals(""))) {
      s = s.replace('*', '%').toUpperCase().replace("'", "''");
      // The limit is matched with LIKE as text, so 1* becomes like '1%' and matches values
      // beginning with 1.
      selectString.append(" and fa.MAXIMUM_LEKERES_SZAM like '" + s + "'");
    }

   //  beosztás
    s = beosztasTextField.getText();
    if ((s != null) && !(s.equals(""))) {
      s = s.replace('*', '%').toUpperCase().replace("'", "''");
      selectString.append(" and upper(f.BEOSZTAS) like '" + s + "'");
    }
     // szervezeti egyseg
    if (szervezetiEgysegComboBox.getSelectedItem() != null){
    // Uses the selected row's description, the organisation name, and does not upper-case it, so
    // it is compared in its stored form.
    s = szervezetiEgysegComboBox.getSelectedRow().getDescription().toString();
    if ((s != null) && !(s.equals(""))) {
      s = s.replace('*', '%').replace("'", "''");
      selectString.append(" and sz.MEGNEVEZES like '" + s + "'");
    }
   }
    log.debug("dataModelLoadHits: selectString = " + selectString.toString());
  }

  // Applied whether or not filterActivated is set. ACTIVE means valid at sysdate, ARCHIVE means
  // the validity ended before sysdate, and any other code adds nothing.
  if (aaFilterPanel.isActiveFilter()) {
      // Hatályos
      if (aaFilterPanel.getFilterCode() == AAFilter.FILTER_CODE_ACTIVE) {
        selectString.append(" and " + " sysdate >= f.erv_kezd_datum and (f.erv_vege_datum is null or f.erv_vege_datum >sysdate)");
      }
      // Nem hatályos
      if (aaFilterPanel.getFilterCode() == AAFilter.FILTER_CODE_ARCHIVE) {
        selectString.append(" and " + " f.erv_vege_datum < sysdate");
      }
  }  
  
  // Extra conditions from the external caller, each added only when the matching parameter is
  // non-empty.
  if (getParentFrame() instanceof DBA01_1DataProvider) { // kulsőhívás
     if (nvl(paramUsernev).equals("")==false){
           s = nvl(paramUsernev);
           s = s.replace('*', '%').toUpperCase().replace("'", "''");
           selectString.append(" and upper(f.USERNEV) like '" + s + "'");
     }
     if (nvl(paramAlkalmazasNeve).equals("")==false){
           s = nvl(paramAlkalmazasNeve);
           s = s.replace('*', '%').toUpperCase().replace("'", "''");
           selectString.append(" and upper(a.MEGNEVEZES) like '" + s + "'");
     }
  } 
  


   // Order by:
    
    selectString.append(orderbyString);
    
    // The results arrive through hitsLoaded, which selects a row and resets the operation.
    dataModel.setSql(selectString.toString());
    log.debug("dataModelLoadHits: dataModel.getSql= " + dataModel.getSql());
    dataModel.loadHits();


  }

  /**
   * A kijelölt sor adatait a mezőkbe tölti.
   */

    public void valueChanged(ListSelectionEvent e) {



    // Skips the intermediate events of a selection in progress, so details load once for the final
    // selection.
    if (e.getValueIsAdjusting()) {
      return;
    }

    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

    // Nothing to load when no row is selected; the inputs keep their current contents.
    if (lsm.isSelectionEmpty()) {
      return; // Minden sor ki lett törölve
    }

    // The table allows only a single selection, so the minimum index is the selected row.
    int selectedRow = lsm.getMinSelectionIndex();
    synchronizeDetails(selectedRow);

  }


public void synchronizeDetails(int selectedRow){

    // Clears first, so an index of -1 or one beyond the rows leaves an empty form.
    // OPERATION_DEFAULT relies on this to offer a blank search form when no row is active.
    clearFields();

      log.debug("dataModel1: " + dataModel.getColumnNames().toString());
    if (selectedRow >= 0 && selectedRow < dataModel.getRowCount()) {

    felhVezNeveTextField.setText(nvl(dataModel.getValueAt(selectedRow,
       "VEZETEK_NEVE")));
    felhUtoNeveTextField.setText(nvl(dataModel.getValueAt(selectedRow,
       "UTO_NEVE")));
    usernevTextField.setText( nvl(dataModel.getValueAt(selectedRow,
       "USERNEV")));
    beosztasTextField.setText( nvl(dataModel.getValueAt(selectedRow,
       "BEOSZTAS")));
    szervezetiEgysegComboBox.setSelectedItem(dataModel.getValueAt(selectedRow,
       "SZERVEZET"));


    // The ids come from hidden columns and are rebuilt from their string form. Delete, removal and
    // modify send them to the server.
    id = new JdvNumber(  dataModel.getValueAt(selectedRow,
          "id").toString() );

      faId = new JdvNumber( dataModel.getValueAt(selectedRow,
          "faId").toString() );
      
      // The model returns JdvDateTime for these timestamp columns. A null here marks a user that
      // is not yet approved, or a removal that is not yet approved.
      jovahagyasIdo = (JdvDateTime) dataModel.getValueAt(selectedRow,
      "JOVAHAGYAS_IDO");

      jovahagyasErvIdo = (JdvDateTime) dataModel.getValueAt(selectedRow,
      "JOVAHAGYAS_ERV_IDO");

      kerdSzamEmelesigDatum = (JdvDate) dataModel.getValueAt(selectedRow,"KERD_SZAM_EMELESIG_DATUM");
      // Shows the raised limit while its end date is today or later, otherwise the maximum limit.
      // For example, an end date of tomorrow shows EMELT_LEKERES_SZAM; yesterday or no date shows
      // MAXIMUM_LEKERES_SZAM.
      if (kerdSzamEmelesigDatum!=null && kerdSzamEmelesigDatum.compareTo(new JdvDate())>=0 ){

          if (kerdSzamEmelesigDatum.compareTo(new JdvDate())>=0 ){
              kiutaltLekerdezesSzamaTextField.setText( nvl(dataModel.getValueAt(selectedRow,"EMELT_LEKERES_SZAM")));
          }
      }
      else
        kiutaltLekerdezesSzamaTextField.setText( nvl(dataModel.getValueAt(selectedRow,"MAXIMUM_LEKERES_SZAM")));


    szervezetCimeTextField.setText( nvl(dataModel.getValueAt(selectedRow,
       "SZERVEZET_CIM")));
    lakcimTextField.setText( nvl(dataModel.getValueAt(selectedRow,
       "LAKCIM")));
    emailCimTextField.setText( nvl(dataModel.getValueAt(selectedRow,
       "E_MAIL")));

    // Parsed from the displayed text, so kiutaltLekerdezesSzama follows whichever of the two
    // limits was shown.
    if ((kiutaltLekerdezesSzamaTextField.getText() != null)
         && !(kiutaltLekerdezesSzamaTextField.getText().equals("")) ){
        kiutaltLekerdezesSzama = new JdvNumber(kiutaltLekerdezesSzamaTextField.getText()); 
    }
    else
        kiutaltLekerdezesSzama = null;

   }


 }


/**
 * Returns "" for null, otherwise toString(). Besides display, it gives null-safe string
 * comparisons of JdvNumber values, as in the limit change flag and the rePrtId check.
 */
public static String nvl(Object text){
  if (text==null )
    return "";
  else
    return text.toString();

}
// ***********************
// Segédmetódusok
// ***********************

    private void clearFields() {
        // Empties every detail input and the combo box selection. id, faId, the approval times and
        // kiutaltLekerdezesSzama keep their last values.
        lakcimTextField.setText("");
        felhUtoNeveTextField.setText("");
        usernevTextField.setText("");
        felhVezNeveTextField.setText("");
        kiutaltLekerdezesSzamaTextField.setText("");
        beosztasTextField.setText("");
        szervezetCimeTextField.setText("");
        emailCimTextField.setText("");
        szervezetiEgysegComboBox.setSelectedItem(null);

    }

  /**
   * A szervezeti egység választólista feltöltése.
   */
  void fillszervezetiEgysegComboBox() {
      // Lists approved, currently valid organisations with tipus '5', sorted by name. The name
      // comes first and the ID second, which the combo box exposes as description and id.
      szervezetiEgysegComboBox.setSql(
               "select MEGNEVEZES, ID from KRT_SZERVEZETEK " +
               "where ERV_KEZD_DATUM <= sysdate and " +
               "(ERV_VEGE_DATUM >= sysdate or ERV_VEGE_DATUM is null) and JOVAHAGYVA_BOO = 'I' and tipus = '5' " + 
               "order by MEGNEVEZES");
    try {
          szervezetiEgysegComboBox.loadHits();
          // Clears the selection after loading, so a search does not filter by organisation until
          // the user picks one.
          szervezetiEgysegComboBox.setSelectedItem(null);

    }
    catch (Exception e) {
      // A failed load is logged and otherwise ignored; the combo box keeps whatever it holds.
      e.printStackTrace();
      log.error("fillszervezetiEgysegComboBox: " + e.toString());

    }

  }

  /**
   * A szervezeti egység választólista feltöltése felvitelhez,
   * a kapcsolt szervezetekkel.
   */
  void fillszervezetiEgysegComboBoxFelvitelhez() {
    // prtId is fixed, so once rePrtId holds it, a later call returns early. rePrtId is set before
    // the load runs, so a failed load is not retried.
    if (inited == false) return;
    JdvNumber prtId = new JdvNumber("1005");
    if (nvl(prtId).equals(nvl(rePrtId)))
       return;
    rePrtId = prtId;


        // Organisations that are approved, currently valid and appear as the linked organisation
        // in any KRT_SZERVEZETKAPCSOLATOK row.
        szervezetiEgysegComboBox.setSql(
           "select sz.MEGNEVEZES, sz.ID from KRT_SZERVEZETEK sz, KRT_SZERVEZETKAPCSOLATOK k " +
           "where sz.ERV_KEZD_DATUM <= sysdate " +
           "and (sz.ERV_VEGE_DATUM >= sysdate or sz.ERV_VEGE_DATUM is null) " +
           "and sz.JOVAHAGYVA_BOO = 'I' " +
           "and sz.id = k.PRT_ID_KAPCSOLT_SZERVEZETE " +
           "order by sz.MEGNEVEZES");

     
    try {
      szervezetiEgysegComboBox.loadHits();
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("fillszervezetiEgysegComboBox: " + e.toString());
    }

  }

  //--------------------
  // AZ OPERATION KEZELÉSE
  //--------------------

  public void setUserdefinedOperation(int operation) {

    // The superclass handles the operation first; the cases below then set this frame's fields,
    // table and buttons.
    super.setUserdefinedOperation(operation);

    switch (operation) {

      // Read-only view. With an active row, the row is selected and the table takes focus. With
      // activeRow -1, the form is cleared and the inputs are enabled so a search can be typed.
      case OPERATION_DEFAULT: {
        enableAllFields(false);
        jdvTable.setEnabled(true);
        aaFilterPanel.setEnabled(false);
        buttonsEnabled(operation);

        if (activeRow >= 0) {
          jdvTable.getSelectionModel().setSelectionInterval(activeRow,
              activeRow);
          synchronizeDetails(activeRow);
          jdvTable.requestFocus();
        }
        else
        {
          synchronizeDetails(activeRow);
          enableAllFields(true);
          felhVezNeveTextField.requestFocus();

        }
        break;
      }
      // Prepares a new search: empties the table and form, enables the filters, and leaves
      // organisation address and limit disabled.
      case OPERATION_KERESFELT: {
        dataModel.clear();
        clearFields();
        enableAllFields(true);
        aaFilterPanel.setEnabled(true);
        usernevTextField.setEnabled(true);
        szervezetCimeTextField.setEnabled(false);
        kiutaltLekerdezesSzamaTextField.setEnabled(false);
        buttonsEnabled(operation);
        felhVezNeveTextField.requestFocus();
        break;
      }
      // Only locks the filter panel and user name. The other inputs keep their values because
      // dataModelLoadHits reads them next.
      case OPERATION_KERESIND: {
           aaFilterPanel.setEnabled(false);
           usernevTextField.setEnabled(false);
        break;
      }
      // Clears the form and enables the inputs, with the table locked and all four buttons
      // disabled.
      case OPERATION_TOROL: {
        clearFields();
        enableAllFields(true);
        usernevTextField.setEnabled(false);
        jdvTable.setEnabled(false);
        buttonsEnabled(operation);
        felhVezNeveTextField.requestFocus();
        break;
      }
      // For an already approved user, felhasznaloFieldsDisabled leaves only the limit field
      // editable. An unapproved user gets every input.
      case OPERATION_MODOSITJELOL: {
        boolean felt = (jovahagyasIdo == null );
        if ( felt == false)
          // A letrehozásnál jóvá lett hagyva,
          //most nem szabad pötyögve változtatni
            felhasznaloFieldsDisabled();
        else
            enableAllFields(true);

        usernevTextField.setEnabled(false);
        jdvTable.setEnabled(false);
        buttonsEnabled(operation);
        break;
      }
      // Stores this code so later loads return to it, disables every button, reloads the
      // parameters from a DBA01_1DataProvider parent and runs the query.
      case OPERATION_KULSOHIVAS: {
          operationdefaultHelyett = this.OPERATION_KULSOHIVAS;
          enableAllFields(false);
          jdvTable.setEnabled(true);
          aaFilterPanel.setEnabled(false);
          buttonsEnabled(operation);

          if (activeRow >= 0) {
            jdvTable.getSelectionModel().setSelectionInterval(activeRow,
                activeRow);
            synchronizeDetails(activeRow);
            jdvTable.requestFocus();
          }
          else
          {
            synchronizeDetails(activeRow);
          }


          
          if (getParentFrame() instanceof DBA01_1DataProvider) { // kulsőhívás
              paramAlkalmazasNeve = ((DBA01_1DataProvider) getParentFrame())
                  .getAlkalmazasNeve();
              paramUsernev = ((DBA01_1DataProvider) getParentFrame())
                  .getUsernev();
              dataModelLoadHits();
          }
          
          break;
      }
      // Same table handling as OPERATION_KULSOHIVAS but without loading, with the search buttons
      // enabled and the status note cleared.
      case OPERATION_KULSOHIVAS_KERESES: {
          operationdefaultHelyett = this.OPERATION_KULSOHIVAS_KERESES;
         enableAllFields(false);
         jdvTable.setEnabled(true);
         aaFilterPanel.setEnabled(false);
         buttonsEnabled(operation);

      if (activeRow >= 0) {
        jdvTable.getSelectionModel().setSelectionInterval(activeRow,
            activeRow);
        synchronizeDetails(activeRow);
        jdvTable.requestFocus();
      }
      else
      {
        synchronizeDetails(activeRow);
      }


      jdvStatusBarPanel1.setMegj("");


          
          break;
      }
      
    }

  }

  private void buttonsEnabled(int operation) {


    // Operations without a case here, such as OPERATION_KERESIND, leave the buttons as they were.
    switch (operation) {

      case OPERATION_DEFAULT: {
        keresFeltButton.setEnabled(true);
        keresIndButton.setEnabled(false);
        modositJelolButton.setEnabled(false);
        modositButton.setEnabled(false);
        break;
      }
      case OPERATION_KERESFELT: {
        keresFeltButton.setEnabled(true);
        keresIndButton.setEnabled(true);
        modositJelolButton.setEnabled(false);
        modositButton.setEnabled(false);
        break;
      }

      case OPERATION_TOROL: {
        keresFeltButton.setEnabled(false);
        keresIndButton.setEnabled(false);
        modositJelolButton.setEnabled(false);
        modositButton.setEnabled(false);
        break;
      }
      // While a row is marked, only the modify button is active, so the marked values cannot be
      // replaced by a new search.
      case OPERATION_MODOSITJELOL: {
        keresFeltButton.setEnabled(false);
        keresIndButton.setEnabled(false);
        modositJelolButton.setEnabled(false);
        modositButton.setEnabled(true);
        break;
      }
      case OPERATION_KULSOHIVAS: {
                keresFeltButton.setEnabled(false);
                keresIndButton.setEnabled(false);
                modositJelolButton.setEnabled(false);
                modositButton.setEnabled(false);

          break;
        }
      case OPERATION_KULSOHIVAS_KERESES: {
                keresFeltButton.setEnabled(true);
                keresIndButton.setEnabled(true);
                modositJelolButton.setEnabled(false);
                modositButton.setEnabled(false);

                break;
          }

  }
}

  public boolean validateFrame() {

    // Checks run only for OPERATION_FELVESZ or OPERATION_MODOSIT, so callers must set that
    // operation first. For any other operation the result is true.
    int operation = this.getOperation();


    if (operation == OPERATION_FELVESZ
        || operation == OPERATION_MODOSIT) {
      // felvétel esetén vagy modosításnál ellenőrizni kell:
      // - Vezeteknév kitöltve-e?
      // - Utónév kitöltve-e?
      // - Szervezeti egység választva-e?

      if (felhVezNeveTextField.isEmpty()) {
        felhVezNeveTextField.requestFocus();
        JdvMessage.errorMsg(this, "Az \"" + felhVezNeveLabel.getText() +
                            "\" ", 1006); // Ez a beviteli mező kötelező!
        return false;
      }
      if (felhUtoNeveTextField.isEmpty()) {
        felhUtoNeveTextField.requestFocus();
        JdvMessage.errorMsg(this, "Az \"" + felhUtoNeveLabel.getText() +
                            "\" ", 1006); // Ez a beviteli mező kötelező!
        return false;
      }

      if (szervezetiEgysegComboBox.getSelectedItem() == null) {
        szervezetiEgysegComboBox.requestDefaultFocus();
        JdvMessage.errorMsg(this,
                            "Az \"" + szervezetiEgysegLabel.getText() +
                            "\" ", 1006); // Ez a beviteli mező kötelező!
        return false;
      }


      // Besides validating, this re-reads the limit field, so modify and insert send the field
      // content as it was at validation time.
      if( kiutaltLekerdezesSzamaTextField.isEmpty()== false)
        kiutaltLekerdezesSzama = new JdvNumber(kiutaltLekerdezesSzamaTextField.getText());
      else
        kiutaltLekerdezesSzama = null;



      }

    return true;
  }





  /**
   * bezár
   */

  private void kilepButtonActionPerformed(ActionEvent evt) {

      // Climbs from this frame through getParent to the first JdvFrame, closes it and stops. If
      // there is none, the loop ends at the top without closing anything.
      Container o = this;
      while (o != null){
          if (o instanceof JdvFrame){
              ((JdvFrame)o).closeFrame();
              o = null;
          }
          else
              o = o.getParent();
      }
  }
  
  /**
   *  Jóváhagyás előtt törli, utána eltávolítja a kijelölt felhasználót.
   */

  private void eltavolitButtonActionPerformed(ActionEvent evt) {

    // Needs a selected row; otherwise an error message names the action.
    if (jdvTable.getRowCount() <= 0 || jdvTable.getSelectedRow()<0){
        JdvMessage.errorMsg(this,"Az " + evt.getActionCommand(), 1000);
        return;
    }
    
    // A row whose removal is already approved cannot be removed again.
    if (jovahagyasErvIdo!=null){
        JdvMessage.errorMsg(this,"Az " + evt.getActionCommand(), 1000);
        return;
    }
  
      activeRow = jdvTable.getSelectedRow();
      try {


          // The returns below run inside the try, so the finally block always resets to
          // OPERATION_DEFAULT, including when the user answers no.
          setOperation(OPERATION_ELTAVOLIT);
          // Not yet approved (felt) means a delete that drops the row. Approved means a removal
          // that keeps the row and refreshes it.
          boolean felt = (jovahagyasIdo == null );
          if (felt == true)      
                jdvStatusBarPanel1.setMegj("TÖRÖL");

          if (JdvMessage.yesNo(this, 
                  felt? "Valóban szeretné törölni?" : "Valóban eltávolítja?") == false)
              return;


          // még nem jóváhagyott felhasználó: törlés
          if (felt == true){
              FelhasznaloKarb client = new FelhasznaloKarbClient();
              client.felhasznaloTorles(id, faId);
              dataModel.removeRow(activeRow);
              // Moves activeRow to the previous row. With 3 rows, deleting index 2 leaves
              // activeRow 1; deleting the only row gives -1; deleting index 0 with rows left keeps
              // 0.
              if (dataModel.getRowCount() == 0)activeRow = -1;
              if (activeRow > 0) activeRow--;
            }
          else{
             
              // jóváhagyott felhasználó: eltávolítás
              FelhasznaloKarb  client = new FelhasznaloKarbClient();
              // The returned view carries the updated records. rowFill writes them into the
              // selected row, and setRow puts it back into the model.
              FelhasznaloKarbView felhRec = client.felhasznaloEltavolitas(
                   usernevTextField.getText()
                  ,id // Felhasznalorecord-beli azonosító
                  ,faId// a felhasznalo_alkalmazasok rekord azonositoja
                  ,aktualisFelhasznaloJdvNumber);

              JdvQueryRow row = dataModel.getRow(jdvTable.getSelectedRow());
              rowFill(row, felhRec);

              dataModel.setRow(jdvTable.getSelectedRow(), row);

          }
          
      } //try
      catch (JdvBfException e) {
          e.printStackTrace();
          JdvMessage.errorMsg(this, 1029); // Törlési hiba !
          return;
      }
      catch (Exception e) {
          log.error(evt.getActionCommand(), e);
          e.printStackTrace();
          JdvMessage.errorMsg(this, 1029); // Törlési hiba !
          return;
      }
      finally {
        setOperation(OPERATION_DEFAULT);
      }

  }

  /**
   * módosit
   */

  private void modositButtonActionPerformed(ActionEvent evt) {

      // On no, the form goes back to the default mode without saving.
      if (JdvMessage.yesNo(this, "Valóban módosítja?") == false){
         setOperation(OPERATION_DEFAULT);
         return;
      }

    // Set before validateFrame, because validateFrame only checks during OPERATION_FELVESZ or
    // OPERATION_MODOSIT. If validation fails, the method returns before the try, leaving the
    // operation at OPERATION_MODOSIT.
    setOperation(OPERATION_MODOSIT);
    if (validateFrame() == false)return;


    try {

      // Concatenates last name, first name, position, address and organisation id, matching how
      // re_felh was built. A change in any one part changes the string.
      mod_felh = felhVezNeveTextField.getText() + felhUtoNeveTextField.getText()
          + beosztasTextField.getText() + lakcimTextField.getText() +
          szervezetiEgysegComboBox.getSelectedRow().getId().toString();

      mod_alk = "59";
      mod_kiutaltLekerdezesSzama = kiutaltLekerdezesSzama;
      mod_felhVezNeve = felhVezNeveTextField.getText();

      // If no mark step has set re_felh, it is null and the flag is true.
      boolean felhValtozas = !mod_felh.equals(re_felh);
      
      boolean alkValtozas = !mod_alk.equals(re_alk);


      
      boolean lekerdszamValtozas = 
           ! nvl(mod_kiutaltLekerdezesSzama).equals( nvl(re_kiutaltLekerdezesSzama));

      
       boolean vezetekNeveValtozas = 
           ! mod_felhVezNeve.equals( re_felhVezNeve);

       
      FelhasznaloKarb  client = new FelhasznaloKarbClient();
      FelhasznaloKarbView felhRec = client.felhasznaloModositas(
               id   // a kezelt felhasznalo id-je
              ,felhVezNeveTextField.getText() // felhasznalo vezeteknev
              ,felhUtoNeveTextField.getText() // felhasznalo uto neve
              ,usernevTextField.getText()
              ,jelszo
              ,ervKezdDatum
              ,new String("2")
              ,beosztasTextField.getText()
              ,lakcimTextField.getText()
              ,ervVegDatum
              ,new JdvNumber(12.0)
              ,new JdvNumber(szervezetiEgysegComboBox.getSelectedRow().getId().toString())
             ,aktualisFelhasznaloJdvNumber
            ,null
            ,"N"
                // a felhasznalo_alkalmazasok rekord azonositoja
                ,faId   
                // a felhasznalo rekord id-je
                ,id
                // a csatolt alkalmazas azonositoja
                ,new JdvNumber(59.0)
                ,kiutaltLekerdezesSzama

                ,felhValtozas
                ,alkValtozas
                ,lekerdszamValtozas
                ,vezetekNeveValtozas);


    // A different application-link id in the reply means the server created a new link, so the row
    // is appended and selected. Otherwise the selected row is refreshed in place.
    if (!faId.equals(felhRec.getFelhasznaloAlkalmazasRec().getId())) {
        // a szerveren új felhasznalo_alkalmazasok rekord jött létre,
        // ezért új sort veszünk fel
          JdvQueryRow row = dataModel.getEmptyRow();
          rowFill(row, felhRec);
          jdvTable.addRow(row);
          activeRow = dataModel.getRowCount() - 1;

     }
    else {
        // modosult
        JdvQueryRow row = dataModel.getRow(jdvTable.getSelectedRow());
        rowFill(row, felhRec);
        dataModel.setRow(jdvTable.getSelectedRow(), row);
    }
    }// try
  catch (JdvBfException e) {
    e.printStackTrace();
    // Specific cases add their own message first. Error 1026 is shown in every case.
    if (e instanceof JdvNoDataFoundException) {
      JdvMessage.errorMsg(this, "A módosítandó tétel nem létezik!");
    }
    else if (e instanceof JdvDuplicateKeyException) { // duplicate key-es eset
      JdvMessage.errorMsg(this, e.getMessage());
    }
    else if (e instanceof JdvBfOptimisticLockingException) {

      JdvMessage.errorMsg(this, "A módosítandó tétel megváltozott.");
    }
    JdvMessage.errorMsg(this, 1026); // Az adatok módosítása nem sikerült !
    return;
  }
  catch (Exception e) {
    log.error(evt.getActionCommand(), e);
    e.printStackTrace();
    JdvMessage.errorMsg(this, 1026); // Az adatok módosítása nem sikerült !
    return;
  }
  finally {
    setOperation(OPERATION_DEFAULT);
  }



  }
/**
 * módosításra kijelöl gomb lenyomásakor
 */

  private void modositJelolButtonActionPerformed(ActionEvent evt) {

    // Needs a selected row; otherwise an error message names the action.
    if (jdvTable.getRowCount() <= 0 || jdvTable.getSelectedRow()<0){
        JdvMessage.errorMsg(this,"A " + evt.getActionCommand(), 1000);
        return;
    }



    activeRow = jdvTable.getSelectedRow();
    try {
      // Snapshot for the later modify. If no organisation is selected, getSelectedRow() fails on
      // this first statement, the catch swallows it and all four re_ fields keep their previous
      // values.
      re_felh = felhVezNeveTextField.getText() + felhUtoNeveTextField.getText()
           + beosztasTextField.getText() + lakcimTextField.getText() +
           szervezetiEgysegComboBox.getSelectedRow().getId().toString();

      re_alk = "59";

      re_kiutaltLekerdezesSzama = kiutaltLekerdezesSzama;
      re_felhVezNeve = felhVezNeveTextField.getText();

    }
    catch (Exception e) {
    }
    // Runs even after a failed snapshot, so the modify step then compares against the older
    // values.
    setOperation(OPERATION_MODOSITJELOL);
    
  }

  /**
   * felvesz
   */


  private void felveszButtonActionPerformed(ActionEvent evt) {

      // On no, the inputs are re-enabled and the frame returns to the default mode.
      if (JdvMessage.yesNo(this, "Valóban rögzíti?") == false){
         enableAllFields(true);
         setOperation(OPERATION_DEFAULT);
         return;
      }

    jdvStatusBarPanel1.requestFocus();

    // Set before validateFrame for the same reason as in the modify step. A failed validation
    // returns outside the try, leaving OPERATION_FELVESZ.
    setOperation(OPERATION_FELVESZ);
    if (validateFrame() == false) return;

    try {
     FelhasznaloKarb  client = new FelhasznaloKarbClient();
     // Sends the logged-in user id twice, once for each of the two user parameters, and returns
     // the stored records for the new row.
     FelhasznaloKarbView felhRec = client.felhasznaloFelvitel(

      felhVezNeveTextField.getText() // felhasznalo vezeteknev
      ,felhUtoNeveTextField.getText() // felhasznalo uto neve
      ,usernevTextField.getText()
      ,jelszo
      ,ervKezdDatum
      , new String("2")
      ,beosztasTextField.getText()
      ,lakcimTextField.getText()
      ,ervVegDatum
      ,new JdvNumber(12.0)
     ,new JdvNumber(szervezetiEgysegComboBox.getSelectedRow().getId().toString())
     ,aktualisFelhasznaloJdvNumber
    ,aktualisFelhasznaloJdvNumber
    ,"N"
        // a felhasznalo_alkalmazasok rekord azonositoja
        ,faId
        // a felhasznalo rekord id-je
        ,id
        // a csatolt alkalmazas azonositoja
        ,new JdvNumber(59.0)
        , kiutaltLekerdezesSzama );

           // getEmptyRow gives a fresh row. rowFill fills it, and activeRow points at the appended
           // last index.
           JdvQueryRow row = dataModel.getEmptyRow();
           rowFill(row, felhRec);
           jdvTable.addRow(row);

           activeRow = dataModel.getRowCount() - 1;
    }// (try)
  catch (JdvBfException e) {
    e.printStackTrace();
    // The fields are enabled here, but the finally block then sets OPERATION_DEFAULT, and that
    // case's field handling applies afterwards.
    if (e instanceof JdvDuplicateKeyException) {
      JdvMessage.errorMsg(this, 1013); // Egy ilyen usernevü rekord már létezik!
      enableAllFields(true);
      return;
    }
    JdvMessage.errorMsg(this, 1025); // Az adatok rögzítése nem sikerült!
    return;
  }
  catch (Exception e) {
    log.error(evt.getActionCommand(), e);
    JdvMessage.errorMsg(this, 1025); // Az adatok rögzítése nem sikerült!
    return;
  }
  finally {
    setOperation(OPERATION_DEFAULT);
  }

  }

  private void torolButtonActionPerformed(ActionEvent evt) {
    setOperation(OPERATION_TOROL);
  }

  private void keresIndButtonActionPerformed(ActionEvent evt) {

    // OPERATION_KERESIND locks the filter panel and user name first. The flag enables the field
    // filters, and hitsLoaded restores the operation after the load.
    setOperation(OPERATION_KERESIND);
    filterActivated = true;
    dataModelLoadHits();

  }

 private void keresFeltButtonActionPerformed(ActionEvent evt) {
    setOperation(OPERATION_KERESFELT);
 }

  /**
   * After DBA01_1Masol copied a user, searches for the new user name.
   */
  public void refreshAfterMasol(String usernev) {
    // OPERATION_KERESFELT clears every input, so only the given user name and the filter panel
    // limit the search. The handler ignores its event, so null is accepted.
    setOperation(OPERATION_KERESFELT);
    usernevTextField.setText(usernev);
    keresIndButtonActionPerformed(null);
  }


     public void actionPerformed(ActionEvent evt){

          // Dispatches by comparing the event's action command with each button's. An event that
          // matches none of them does nothing.
          if ( evt.getActionCommand() == this.keresFeltButton.getActionCommand()){
             this.keresFeltButtonActionPerformed(evt);}

          if ( evt.getActionCommand() == this.keresFeltButton.getActionCommand()){
             this.keresFeltButtonActionPerformed(evt);}

          if ( evt.getActionCommand() == this.keresIndButton.getActionCommand()){
             this.keresIndButtonActionPerformed(evt);}

          if ( evt.getActionCommand() == this.modositJelolButton.getActionCommand()){
             this.modositJelolButtonActionPerformed(evt);}

          if ( evt.getActionCommand() == this.modositButton.getActionCommand()){
             this.modositButtonActionPerformed(evt);}

    }

  private void rowFill(JdvQueryRow row, FelhasznaloKarbView felhRec) {


    // Copies the returned user and application-link values into the row by column name, including
    // the hidden id and faId that later selections read. Address, raised-limit and date-limit
    // cells are not written: updated rows keep their old values there and new rows keep the empty
    // row's values.
    row.setCell("felhasznalo", felhRec.getFelhasznaloRec().getVezetekNeve() + " " +
                felhRec.getFelhasznaloRec().getUtoNeve());

    row.setCell("szervezet", felhRec.getFelhasznaloRec().getSzervezetNev());

    
    row.setCell("LEKERES_SZAM", felhRec.getFelhasznaloAlkalmazasRec().getMaximumLekeresSzam() );

    row.setCell("USERNEV",felhRec.getFelhasznaloRec().getUsernev());


    row.setCell("LETREHOZAS_IDO",
                felhRec.getFelhasznaloRec().getLetrehozasIdo());

    row.setCell("JOVAHAGYVA_BOO",
                felhRec.getFelhasznaloRec().getJovahagyvaBoo());

    row.setCell("JOVAHAGYO",
                felhRec.getFelhasznaloRec().getJovahagyoUgyintezo());

    row.setCell("JOVAHAGYAS_IDO",
                         felhRec.getFelhasznaloRec().getJovahagyasIdo());

    row.setCell("JOVAHAGYAS_ERV_IDO",
                         felhRec.getFelhasznaloRec().getJovahagyasErvIdo());

    row.setCell("id", felhRec.getFelhasznaloRec().getId());
    row.setCell("faId", felhRec.getFelhasznaloAlkalmazasRec().getId());

    row.setCell("VEZETEK_NEVE",felhRec.getFelhasznaloRec().getVezetekNeve());
    row.setCell("UTO_NEVE",felhRec.getFelhasznaloRec().getUtoNeve());

    row.setCell("MAXIMUM_LEKERES_SZAM",felhRec.getFelhasznaloAlkalmazasRec().getMaximumLekeresSzam());

    row.setCell("ERV_KEZD_DATUM",felhRec.getFelhasznaloRec().getErvKezdDatum());
    row.setCell("ERV_VEGE_KEZDETE_DATUM",felhRec.getFelhasznaloRec().getErvVegeDatum());

    
    
  }

  private void felhasznaloFieldsDisabled() {
      // Everything is locked except the limit field, the only value an approved user may change
      // here.
      lakcimTextField.setEnabled(false);
      felhUtoNeveTextField.setEnabled(false);
      usernevTextField.setEnabled(false);
      felhVezNeveTextField.setEnabled(false);
      szervezetCimeTextField.setEnabled(false);
      emailCimTextField.setEnabled(false);
      kiutaltLekerdezesSzamaTextField.setEnabled(true);
      beosztasTextField.setEnabled(false);
      szervezetiEgysegComboBox.setEnabled(false);

  }

  public void start() {

  // After the superclass start, the frame opens in search-entry mode with an empty table and a
  // cleared form.
  super.start();
  setOperation(OPERATION_KERESFELT);

  }


  private void initComponents() {//GEN-BEGIN:initComponents
        // jdvPanel1 uses absolute positioning, so every component gets explicit bounds.
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel1 = new JdvPanel();
        jdvScrollPane1 = new JdvScrollPane();
        jdvTable = new JdvTable();
        lakcimTextField = new JdvTextField();
        felhUtoNeveTextField = new JdvTextField();
        usernevTextField = new JdvTextField();
        felhVezNeveTextField = new JdvTextField();
        kiutaltLekerdezesSzamaTextField = new JdvTextField();
        beosztasTextField = new JdvTextField();
        felhVezNeveLabel = new JdvLabel();
        usernevLabel = new JdvLabel();
        szervezetCimeLabel = new JdvLabel();
        lakcimLabel = new JdvLabel();
        beosztasLabel = new JdvLabel();
        kiutaltLekerdezesSzamaLabel = new JdvLabel();
        emailCimLabel = new JdvLabel();
        szervezetiEgysegLabel = new JdvLabel();
        felhUtoNeveLabel = new JdvLabel();
        szervezetiEgysegComboBox = new JdvQueryComboBox();
    jdvButton1 = new JdvButton();
        aaFilterPanel = new AAFilterPanel();
        emailCimTextField = new JdvTextField();
        szervezetCimeTextField = new JdvTextField();
        krtPanelButton11 = new KrtPanelButton3();

        setName("DBA01_1C");
        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        jdvPanel1.setLayout(null);

        jdvTable.setModel(dataModel);
        // With auto-resize off, the preferred widths set in the constructor apply and wide tables
        // scroll horizontally.
        jdvTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        jdvTable.setPreferredScrollableViewportSize(new Dimension(700, 110));

        jdvScrollPane1.setViewportView(jdvTable);

        jdvPanel1.add(jdvScrollPane1);
        jdvScrollPane1.setBounds(10, 10, 760, 140);

        jdvPanel1.add(lakcimTextField);
        lakcimTextField.setBounds(340, 230, 430, 24);

        jdvPanel1.add(felhUtoNeveTextField);
        felhUtoNeveTextField.setBounds(260, 180, 250, 24);

        jdvPanel1.add(usernevTextField);
        usernevTextField.setBounds(520, 180, 250, 24);

        jdvPanel1.add(felhVezNeveTextField);
        felhVezNeveTextField.setBounds(10, 180, 240, 24);

        jdvPanel1.add(kiutaltLekerdezesSzamaTextField);
        kiutaltLekerdezesSzamaTextField.setBounds(10, 440, 80, 24);

        jdvPanel1.add(beosztasTextField);
        beosztasTextField.setBounds(10, 230, 290, 24);

        felhVezNeveLabel.setText("* Felhasználó vezetékneve");
        jdvPanel1.add(felhVezNeveLabel);
        felhVezNeveLabel.setBounds(10, 160, 230, 20);

        usernevLabel.setText("Usernév");
        jdvPanel1.add(usernevLabel);
        usernevLabel.setBounds(520, 160, 230, 20);

        szervezetCimeLabel.setText("* Szervezet címe");
        jdvPanel1.add(szervezetCimeLabel);
        szervezetCimeLabel.setBounds(340, 270, 104, 20);

        lakcimLabel.setText("* Lakcím");
        jdvPanel1.add(lakcimLabel);
        lakcimLabel.setBounds(340, 210, 110, 20);

        beosztasLabel.setText("* Beosztása");
        jdvPanel1.add(beosztasLabel);
        beosztasLabel.setBounds(10, 210, 230, 20);

        kiutaltLekerdezesSzamaLabel.setText("Engedélyezett napi lekérdezések száma");
        jdvPanel1.add(kiutaltLekerdezesSzamaLabel);
        kiutaltLekerdezesSzamaLabel.setBounds(10, 410, 270, 20);

        emailCimLabel.setText("* E-mail cím");
        jdvPanel1.add(emailCimLabel);
        emailCimLabel.setBounds(10, 270, 74, 20);

        szervezetiEgysegLabel.setText("* Szervezeti egysége");
        jdvPanel1.add(szervezetiEgysegLabel);
        szervezetiEgysegLabel.setBounds(10, 340, 150, 20);

        felhUtoNeveLabel.setText("* Felhasználó utóneve");
        jdvPanel1.add(felhUtoNeveLabel);
        felhUtoNeveLabel.setBounds(260, 160, 230, 20);

        jdvPanel1.add(szervezetiEgysegComboBox);
        szervezetiEgysegComboBox.setBounds(10, 370, 580, 25);

        jdvPanel1.add(aaFilterPanel);
        aaFilterPanel.setBounds(640, 400, 99, 63);

        // These two fields start with a single space. clearFields in OPERATION_KERESFELT empties
        // them before the first search can read them.
        emailCimTextField.setText(" ");
        jdvPanel1.add(emailCimTextField);
        emailCimTextField.setBounds(10, 290, 290, 24);

        szervezetCimeTextField.setText(" ");
        jdvPanel1.add(szervezetCimeTextField);
        szervezetCimeTextField.setBounds(340, 290, 430, 24);

        jdvPanel1.add(krtPanelButton11);
        krtPanelButton11.setBounds(10, 490, 800, 50);

    jdvButton1.setMnemonic('l');
    jdvButton1.setText("Lista készítése");
    jdvButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jdvButton1ActionPerformed(evt);
        }
      });

    jdvPanel1.add(jdvButton1);
    jdvButton1.setBounds(350, 460, 150, 25);

        getContentPane().add(jdvPanel1, BorderLayout.CENTER);

        // Fixes the frame at 800x600 and centres it. On a 1920x1080 screen the location is (560,
        // 240).
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents

  private void jdvButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButton1ActionPerformed
    // Runs only on a yes answer. The progress message stays up until clearMessage at the end.
    if(JdvMessage.noYes(this,"Biztos hogy elindítja a fájl készítést?")){
          JdvMessage.showMessage(this,"Fájl írása folyamatban van...");
          try{
        // List code passed to listaKeszit along with the SQL for the users that have an
        // organisation.
        String t = "AFELHS";
        // The inner join on the organisation keeps only users that have one, with one line per
        // application link. Null dates and positions become a single space, and dates are
        // formatted as yyyyMMdd.
        String s = "select sz.megnevezes a,f.usernev,";
           s = s + "f.VEZETEK_NEVE||' '||f.UTO_NEVE,decode(f.beosztas,null,' ',f.beosztas),a.megnevezes,";
           s = s + "decode(to_char(fa.erv_kezd_datum,'yyyyMMdd'),null,' ',to_char(fa.erv_kezd_datum,'yyyyMMdd'))" +
               ",decode(to_char(fa.erv_vege_datum,'yyyyMMdd'),null,' ',to_char(fa.erv_vege_datum,'yyyyMMdd'))";
           s = s + " from KRT_SZERVEZETEK sz, KRT_ALKALMAZASOK a,";
           s = s + " KRT_FELHASZNALO_ALKALMAZASOK fa,krt_felhasznalok f ";
           s = s + " where  f.tipus = '2'";
           s = s + " and f.prt_id = sz.id";
           s = s + " and f.id = fa.fel_id ";
           s = s + " and fa.ALK_ID = a.id order by a,usernev";
         // listaKeszit returns a server path. Only its file name is kept and placed under the
         // "temp" directory mapping.
         String sourceFile = lista.listaKeszit(s,t);
         File tmp = new File(sourceFile);
         String destFile = tmp.getName();
         destFile =   JdvClientSystem.getDirectoryMappings().getPath("temp") + File.separatorChar +  destFile;
         File file = new File(destFile);
         try {
             // A failed download is reported, but the second list is still produced.
             JdvBfClient.getServletClient().fileDownLoad(sourceFile,file);
         }
         catch (Exception e){
                   JdvMessage.errorMsg(this,e.toString());
         }
         // szervezet nélküli felhasználók listája
         t = "AFELHM";s =  "select f.usernev,";
           s = s + "f.VEZETEK_NEVE||' '||f.UTO_NEVE,decode(f.beosztas,null,' ',f.beosztas),a.megnevezes,";
           s = s + "decode(to_char(fa.erv_kezd_datum,'yyyyMMdd'),null,' ',to_char(fa.erv_kezd_datum,'yyyyMMdd'))" +
               ",decode(to_char(fa.erv_vege_datum,'yyyyMMdd'),null,' ',to_char(fa.erv_vege_datum,'yyyyMMdd'))";
           s = s + " from KRT_ALKALMAZASOK a,KRT_FELHASZNALO_ALKALMAZASOK fa,krt_felhasznalok f ";
           s = s + " where  f.tipus = '2'";
           s = s + " and f.prt_id is null ";
           s = s + " and f.id = fa.fel_id ";
           s = s + " and fa.ALK_ID = a.id order by usernev";
           sourceFile = lista.listaKeszit(s,t);
           tmp = new File(sourceFile);
           destFile = tmp.getName();
           destFile = JdvClientSystem.getDirectoryMappings().getPath("temp") + File.separatorChar + destFile;
           file = new File(destFile);
         try {
             JdvBfClient.getServletClient().fileDownLoad(sourceFile,file);
         }
         catch (Exception e){
                   JdvMessage.errorMsg(this,e.toString());
         }
         }catch (JdvBfException jbe) {
             JdvMessage.errorMsg(this,jbe.toString());
         }
        JdvMessage.clearMessage();
    }
  }//GEN-LAST:event_jdvButton1ActionPerformed

}

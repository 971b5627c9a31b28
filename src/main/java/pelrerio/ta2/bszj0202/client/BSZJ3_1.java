/*
 * A Swing frame that lists filings flagged for withdrawal in the current user's county and lets
 * the user approve or reject the selected one. Calling setHivasiMod builds the SQL and starts the
 * load; hitsLoaded then enables or disables both action buttons based on the row count. Approve
 * and reject read the selected row through getMezo, refuse when the row's modifier is the current
 * user, and call BSZJ_32BfClient. Rejection reloads the list afterwards, while approval only
 * reports that processing starts in the background.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import org.apache.log4j.Category;

/**
 * Iktatás visszavonások jóváhagyása, elutasítása ablak.
 */
public class BSZJ3_1 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener  {
  
  private static final Category log = Category.getInstance(BSZJ3_1.class);
  /**
   * Shared by the table and getMezo; its internal column names must match the aliases in
   * getSqlIktatasok, because values are read by those names.
   */
  private JdvQueryTableModel iktatasokModel;
  /**
   * Compared with visszavonas_jelzes in both SQL branches; it is set through setHivasiMod, which
   * also starts the load.
   */
  private String hivasiMod;
  private BSZJ_32BfClient bszj_32Bf;
  private JdvPanel buttonPanel;
  private JdvButton elutasitButton;
  private JdvPanel foPanel;
  private JdvButtonHelp helpButton;
  private JdvTable iktatasokTable;
  private JdvScrollPane iktatsokScrollPane;
  private JdvButton jovahagyButton;
  private JdvButtonKilep kilepButton;
  private JdvPanel kozepPanel;
  private JdvStatusBarPanel statusBarPanel;

  /**
   * The model columns are configured before initComponents gives the model to the table, and
   * afterInitComponents then sets widths on columns 0 to 6. No data is loaded here; loading waits
   * for setHivasiMod.
   */
  public BSZJ3_1() {
    iktatasokModel = new JdvQueryTableModel();
    bszj_32Bf = new BSZJ_32BfClient();
    beforeInitComponents();
    initComponents();    
    afterInitComponents();
  }
  
  private void initComponents() {
    foPanel = new JdvPanel();
    kozepPanel = new JdvPanel();
    iktatsokScrollPane = new JdvScrollPane();
    iktatasokTable = new JdvTable();
    buttonPanel = new JdvPanel();
    jovahagyButton = new JdvButton();
    elutasitButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("Iktatások jóváhagyása");
    setName("BSZJ3_1");    
    foPanel.setLayout(new BorderLayout());

    // With a null layout the scroll pane is placed only by the absolute bounds below, so it keeps
    // its 750x450 size when the frame is resized.
    kozepPanel.setLayout(null);

    iktatasokTable.setModel(iktatasokModel);    
    iktatsokScrollPane.setViewportView(iktatasokTable);

    kozepPanel.add(iktatsokScrollPane);
    iktatsokScrollPane.setBounds(20, 20, 750, 450);    

    foPanel.add(kozepPanel, BorderLayout.CENTER);

    jovahagyButton.setMnemonic('J');
    jovahagyButton.setText("Jóváhagy");
    jovahagyButton.setPreferredSize(new Dimension(100, 25));   
    jovahagyButton.addActionListener(this);
    buttonPanel.add(jovahagyButton);

    elutasitButton.setMnemonic('E');
    elutasitButton.setText("Elutasít");
    elutasitButton.setPreferredSize(new Dimension(100, 25));
    elutasitButton.addActionListener(this);
    buttonPanel.add(elutasitButton);
    buttonPanel.add(kilepButton);
    buttonPanel.add(helpButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);
    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    // Centers the 800x600 frame; for example, on a 1920x1080 screen the origin becomes (560, 240).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }
  
  private void beforeInitComponents() {
    createIktatasokModel();
  }
  
  private void afterInitComponents(){
    initIktatasokTable();
    statusBarPanel.setFrame(this.getName());
    statusBarPanel.registerJTable(iktatasokTable);
  }
  
  /**
   * Unions two sources that share the same eleven column aliases: pending rows tagged BIK and
   * filed rows tagged IKT. Both branches filter by the user's mep code and the call mode, which
   * are concatenated into the SQL text.
   */
  private String getSqlIktatasok() {
    StringBuffer sql = new StringBuffer();    
    sql.append(" select");
    sql.append("  bik.iktatas_statusz iktatas_statusz");
    sql.append("  , bszj_tools.iktatoszam(bik.foszam, bik.jelentes_tipus, bik.alszam, bik.iktatas_datumk) iktatas_iktatoszam");
    sql.append("  , bik.tetelek_szama tetelek_szama");
    sql.append("  , bik.bejelento_foglalkoztato bejelento");
    sql.append("  , bik.bejelento_nev||' '||bik.bejelento_utonev bejel_nev");
    sql.append("  , bik.bizonylat_datumk biz_dat");
    sql.append("  , bik.targy_ev||bik.targy_honap targy_evho");
    sql.append("  ,'BIK' tabla_neve");
    sql.append("  , bik.id id");
    sql.append("  , bik.id bik_id");
    sql.append("  , bik.modosito modosito");
    sql.append(" from TAJ_BSJ_IKTATASOK ikt, TAJ_BSJ_BEDOLGOZANDO_IKTATASOK bik");
    sql.append(" where");
    sql.append("  bik.megyekod = '" + JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "'");
    sql.append("  and bik.visszavonas_jelzes = '"+ getHivasiMod()+"'");
    // The Oracle (+) outer join combined with ikt.id is null keeps only pending rows that have no
    // filed row, so a filed item comes from the IKT branch alone.
    sql.append("  and bik.id = ikt.bik_id(+) and ikt.id is null ");
    sql.append("  and bik.bejelento_foglalkoztato is not null");

    sql.append(" union all");
    sql.append(" select");
    sql.append("  ikt.iktatas_statusz iktatas_statusz");
    // Formats the filed columns like the pending ones: the main number is padded to seven digits
    // and the sub-number defaults to 0 and is padded to five. For example, foszam 123 with a null
    // alszam becomes 0000123 and 00000, and the date is written as YYYY.MM.DD.
    sql.append("  , bszj_tools.iktatoszam(lpad(rtrim(ltrim(to_char(ikt.foszam))),7,'0'), ikt.jelentes_tipus, lpad(rtrim(ltrim(nvl(to_char(ikt.alszam),'0'))),5,'0'), to_char(ikt.iktatas_datum,'YYYY.MM.DD')) iktatas_iktatoszam");
    sql.append("  , ikt.tetelek_szama tetelek_szama");
    sql.append("  , nvl(ikt.bejelento_foglalkoztato, ikt.bejelento_taj_szam) bejelento");
    sql.append("  , ikt.bejelento_nev||' '||ikt.bejelento_utonev bejel_nev");
    sql.append("  , to_char(ikt.bizonylat_datum,'YYYY.MM.DD') biz_dat");
    sql.append("  , ikt.targy_ev||ikt.targy_honap targy_evho");
    sql.append("  ,'IKT' tabla_neve");
    // Here id is the filed row and bik_id links back to the pending row, whereas the BIK branch
    // puts its own id in both columns.
    sql.append("  , ikt.id id");
    sql.append("  , ikt.bik_id bik_id");
    sql.append("  , ikt.modosito modosito");
    sql.append(" from TAJ_BSJ_IKTATASOK ikt");
    sql.append(" where");
    sql.append("  ikt.megyekod = '" + JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "'");
    sql.append("  and ikt.visszavonas_jelzes = '"+ getHivasiMod()+"'");
    sql.append("  and ikt.bejelento_foglalkoztato is not null");
    
    return sql.toString();
  }

  private void createIktatasokModel() {
    // Lists all eleven SQL aliases, but only the first seven get visible headers. tabla_neve, id,
    // bik_id and modosito stay hidden and can still be read through getMezo.
    iktatasokModel.setInternalColumnNames(new String[] { "iktatas_statusz", "iktatas_iktatoszam", "tetelek_szama",
        "bejelento", "bejel_nev", "biz_dat", "targy_evho", "tabla_neve", "id", "bik_id", "modosito"});

    iktatasokModel.setColumnCount(7);

    iktatasokModel.addColumnName("Státusz");                  //0
    iktatasokModel.addColumnName("Iktatószám");               //1
    iktatasokModel.addColumnName("Ikt.tételszám");            //2
    iktatasokModel.addColumnName("Bejelentő");                //3
    iktatasokModel.addColumnName("Bejelentő neve");           //4
    iktatasokModel.addColumnName("Bejelentés dátuma");        //5
    iktatasokModel.addColumnName("Tárgyhónap");               //6

    iktatasokModel.setAllColumnClasses(Object.class);
    // Caps the result at 1000 rows and sets a page size of 50.
    iktatasokModel.setMaxRows(1000);
    iktatasokModel.setPageSize(50);
    iktatasokModel.setQueryClient(new JdvQueryClient());
    // Registers this frame so that hitsLoaded runs when a load finishes.
    iktatasokModel.addQueryListener(this);
  }

  @SuppressWarnings({"cast", "unchecked"})
  private void initIktatasokTable() {
    // Passes the first KeyListener registered on the frame to the table, so keys typed in the
    // table reach it; ls[0] needs at least one listener to exist.
    KeyListener[] ls = (KeyListener[])( (KeyListener[])
                       getListeners((Class)KeyListener.class) );
    iktatasokTable.addKeyListener(ls[0]);

    // Indexes 0 to 6 follow the headers added in createIktatasokModel; the widths total 1150 px
    // against a 750 px scroll pane.
    iktatasokTable.getColumnModel().getColumn(0).setPreferredWidth( 60);
    iktatasokTable.getColumnModel().getColumn(1).setPreferredWidth(220);
    iktatasokTable.getColumnModel().getColumn(2).setPreferredWidth( 90);
    iktatasokTable.getColumnModel().getColumn(3).setPreferredWidth(100);
    iktatasokTable.getColumnModel().getColumn(4).setPreferredWidth(400);
    iktatasokTable.getColumnModel().getColumn(5).setPreferredWidth(180);
    iktatasokTable.getColumnModel().getColumn(6).setPreferredWidth(100);
  }

  /**
   * Rebuilds the SQL on every call, so the current call mode and mep code are used; hitsLoaded
   * clears the wait message.
   */
  private void startLoadIktatasok() {
    iktatasokModel.setSql(getSqlIktatasok());
    JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
    iktatasokModel.loadHits();
  }

  @Override
  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    if (e.getSource()==iktatasokModel) {
       // When the list is empty, error 1001 is shown and both buttons are disabled, so no action
       // can start without a row.
       if (iktatasokModel.getRowCount()==0) {
         JdvMessage.errorMsg(this, 1001);
         jovahagyButton.setEnabled(false);
         elutasitButton.setEnabled(false);
       }
       else {
         // Selects the first row so that getMezo returns data even before the user clicks.
         iktatasokTable.getSelectionModel().setSelectionInterval(0, 0);
         iktatasokTable.requestFocusInWindow();
         jovahagyButton.setEnabled(true);
         elutasitButton.setEnabled(true);
       }
    }
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    String actionCommand = e.getActionCommand();
    // Dispatches by action command; since neither command is set explicitly, Swing falls back to
    // the button text.
    if (jovahagyButton.getActionCommand().equals(actionCommand)) clickJovahagy();
    else if (elutasitButton.getActionCommand().equals(actionCommand)) clickElutasit();
  }

  private void clickJovahagy(){
    int row = iktatasokTable.getSelectedRow();
    if (row < 0) return;
    // Stops the user recorded as the row's modifier from deciding on it, and reports this as error
    // 1011.
    JdvNumber modositoUgyintezo = (JdvNumber)getMezo("modosito");
    if (modositoUgyintezo.equals(JdvClientSystem.getAktualisFelhasznalo().getId())) {
      JdvMessage.errorMsg(this, 1011);
      return;
    }
    
    // Declining the confirmation returns before anything is sent.
    if (!JdvMessage.yesNo(this, "Valóban jóváhagyja az iktatás visszavonását?")) return;
          
    try{
      JdvMessage.showMessage(this, "                 Az adatok feldolgozás folyamatban van...                 ");
      
      String iktatasTabla = (String)getMezo("tabla_neve");
      JdvNumber id = (JdvNumber)getMezo("id");
      JdvNumber bikId = (JdvNumber)getMezo("bik_id"); 
      JdvNumber bejelento = (JdvNumber)getMezo("bejelento"); 
      // The arguments are passed positionally against the interface's parameters (iktatasTabla,
      // id, bikId, ...), so the table name, id, bik_id and bejelento fill those slots in
      // that order.
      bszj_32Bf.iktatasVisszavonJovahagyBejegyez(iktatasTabla, id, bikId, bejelento, 
                                   "IKTATAS_VISSZAVONAS", "BSZJ3_1", JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      // No reload happens here, because the work runs in the background; the approved row stays
      // listed until the next load.
      JdvMessage.clearMessage();
      JdvMessage.infoMsg(this, "A folyamat a háttérben indul, eredmény megtekintése a Háttérfeldolgozás eredménye menüpontban!"); 
    }
    catch(Exception ex){
      // Any exception is logged and shown, and the wait message is cleared first so it does not
      // remain on screen.
      JdvMessage.clearMessage();
      log.error(ex);
      JdvMessage.errorMsg(this, ex.toString());
    }
  }

  /**
   * Uses the same selection and modifier checks as clickJovahagy, but confirms with noYes and
   * reloads the list after success.
   */
  private void clickElutasit(){
    int row = iktatasokTable.getSelectedRow();
    if (row < 0) return;        
    
    JdvNumber modositoUgyintezo = (JdvNumber)getMezo("modosito");
    if (modositoUgyintezo.equals(JdvClientSystem.getAktualisFelhasznalo().getId())) {
      JdvMessage.errorMsg(this, 1011);
      return;
    }
    
    if (JdvMessage.noYes(this, "Valóban elutasítja az iktatás visszavonását?")) {
      JdvMessage.showMessage(this, "                 Az adatok feldolgozás folyamatban van...                 ");
    
      String iktatasTabla = (String)getMezo("tabla_neve");
      JdvNumber id = (JdvNumber)getMezo("id");
      JdvNumber bikId = (JdvNumber)getMezo("bik_id");
      try {
        // Rejection needs only the table name, id and bik_id; if it fails, the list is left as it
        // was.
        bszj_32Bf.iktatasVisszavonElutasit(iktatasTabla, id, bikId);
      
        JdvMessage.clearMessage();
        JdvMessage.infoMsg(this, "A visszavonás elutasítása sikerült!");
        startLoadIktatasok();
      }
      catch(Exception exc) {
        log.error(exc);
        JdvMessage.clearMessage();
        JdvMessage.errorMsg(this, "Hiba történt a visszavonás elutasításakor!\n" + exc.toString());
      }
    }
  }

  /**
   * Reads a column of the selected row by its internal name and returns null when no row is
   * selected; the hidden columns can be reached this way.
   */
  public Object getMezo(String oszlop) {
    int row = iktatasokTable.getSelectedRow();
    if (row < 0) return null;
    return iktatasokModel.getValueAt(iktatasokTable.getSelectedRow(), oszlop);
  }

  public String getHivasiMod() {
    return hivasiMod;
  }

  /**
   * Setting the mode is what triggers the first load, and each later call reloads the list with
   * the new value.
   */
  public void setHivasiMod(String hivasiMod) {
    this.hivasiMod = hivasiMod;
    startLoadIktatasok();
  }
}

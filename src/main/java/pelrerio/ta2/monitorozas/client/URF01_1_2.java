/*
 * Lets the user query the event log for one TAJ number over a date range, from the active table,
 * the archive table or both, and shows the hits in a paged table that can also be exported to CSV
 * or printed as a PDF report. The constructor builds the query model, lays out the form and puts
 * the window into criteria-entry mode. The search button validates the form, builds the SQL string
 * from the current field values and starts an asynchronous load, whose outcome arrives in
 * hitsLoaded. hitsLoaded then either reports an error or locks the criteria and hands focus to the
 * result table. The taj field is refreshed by each getSelect call and then read by the CSV and
 * print paths.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.jasper.TajNaploDataSourceParameter;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

/**
 * Acts as its own query listener, its buttons' action listener and the TAJ field's focus listener,
 * so every callback is routed through this one instance.
 */
public class URF01_1_2 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener, FocusListener{
  private static final Category log = Category.getInstance(URF01_1_2.class);
  /**
   * Must equal the number of internal column names, header names, preferred widths and selected
   * SQL columns, which are all seven.
   */
  private final static int MODEL_COLUMN_COUNT = 7;
  /**
   * Shared by the table, the load code and the result callback; hitsLoaded compares the event
   * source against this exact instance.
   */
  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Holds the TAJ text captured by the most recent getSelect call; it stays null until the first
   * search or CSV export.
   */
  private String taj;
  /**
   * Used only in validateFrame to check the zero-padded TAJ number.
   */
  private TajSzamClient tajSzam = new TajSzamClient();
  
  private ButtonGroup aktivArchivButtonGroup;
  private JdvPanel aktivArchivPanel;
  private JdvRadioButton aktivRadioButton;
  private JdvPanel alsoPanel;
  private JdvRadioButton archivRadioButton;
  private JdvButtonKilep csvButton;
  private JdvButton feltetelButton;
  private JdvPanel gombPanel;
  private JdvScrollPane gridPanel;
  private JdvButtonHelp helpButton;
  private JdvDatePanel igDatePanel;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvButton keresesButton;
  private JdvPanel keresesiFeltetelekPanel;
  private JdvButtonKilep kilepButton;
  private JdvPanel kozepPanel;
  private JdvRadioButton mindenSorRadioButton;
  private JdvButtonKilep nyomtatasButton;
  private JdvPanel panel;
  private JdvStatusBarPanel statusBar;
  private JdvTable table;
  private JdvTextField tajSzamTextField;
  private JdvDatePanel tolDatePanel;
  private JdvButtonVissza visszaButton;    

  /** Creates new form URF01_1_2 */
  public URF01_1_2() {
    // The model must exist and have its seven columns before initComponents attaches it to the
    // table and before the column widths are set by index.
    createModel();
    initComponents();
    tableSetColumnsPreferredWidth();
    // Forwards the frame's first registered key listener to the table; the frame must already have
    // at least one, otherwise indexing the empty array throws.
    KeyListener[] ls = getListeners(KeyListener.class);
    table.addKeyListener(ls[0]);
    statusBar.registerJTable(table);
      
    // Both ends of the period default to the current date, so a search with untouched dates covers
    // just the current day.
    tolDatePanel.setDatum(new JdvDate());
    igDatePanel.setDatum(new JdvDate());
    // Nine characters is also the width that validateFrame and focusLost pad the number to with
    // leading zeros.
    tajSzamTextField.setMaxNrOfChars(9);
    tajSzamTextField.setOnlyNumber(true);
    tajSzamTextField.addFocusListener(this);
    csvButton.addActionListener(this);
      nyomtatasButton.addActionListener(this);
    // Starts in criteria mode: the result grid is cleared and disabled, the input fields are
    // enabled and focus goes to the TAJ field.
    clickKeresesiFeltetel();
  }
  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    aktivArchivButtonGroup = new ButtonGroup();
    panel = new JdvPanel();
    kozepPanel = new JdvPanel();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    alsoPanel = new JdvPanel();
    keresesiFeltetelekPanel = new JdvPanel();
    tajSzamTextField = new JdvTextField();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    tolDatePanel = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();
    igDatePanel = new JdvDatePanel();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    aktivArchivPanel = new JdvPanel();
    aktivRadioButton = new JdvRadioButton();
    archivRadioButton = new JdvRadioButton();
    mindenSorRadioButton = new JdvRadioButton();
    gombPanel = new JdvPanel();
    feltetelButton = new JdvButton();
    keresesButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    csvButton = new JdvButtonKilep();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    nyomtatasButton = new JdvButtonKilep();
    statusBar = new JdvStatusBarPanel();

    setTitle("Egyes lekérdezett TAJ számok ellenőrzése");
    setName("URF01_1_2");
    panel.setLayout(new java.awt.BorderLayout());

    kozepPanel.setLayout(new java.awt.BorderLayout());

    gridPanel.setPreferredSize(new java.awt.Dimension(453, 600));
    table.setModel(model);
    table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    table.setPreferredScrollableViewportSize(new Dimension(450,600));
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel, java.awt.BorderLayout.CENTER);

    alsoPanel.setPreferredSize(new java.awt.Dimension(780, 150));
    keresesiFeltetelekPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
    keresesiFeltetelekPanel.setPreferredSize(new java.awt.Dimension(460, 140));
    // With no layout manager, each child below appears only through the setBounds call that
    // follows it.
    keresesiFeltetelekPanel.setLayout(null);

    keresesiFeltetelekPanel.add(tajSzamTextField);
    tajSzamTextField.setBounds(40, 50, 80, 25);

    jdvLabel1.setText("Keresési feltételek");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    keresesiFeltetelekPanel.add(jdvLabel1);
    jdvLabel1.setBounds(40, 10, 150, 19);

    jdvLabel2.setText("*Vizsgált időszak");
    keresesiFeltetelekPanel.add(jdvLabel2);
    jdvLabel2.setBounds(40, 77, 120, 19);

    keresesiFeltetelekPanel.add(tolDatePanel);
    tolDatePanel.setBounds(40, 100, 89, 26);

    jdvLabel3.setText("-tól");
    keresesiFeltetelekPanel.add(jdvLabel3);
    jdvLabel3.setBounds(130, 100, 30, 19);

    keresesiFeltetelekPanel.add(igDatePanel);
    igDatePanel.setBounds(170, 100, 90, 30);

    jdvLabel4.setText("-ig");
    keresesiFeltetelekPanel.add(jdvLabel4);
    jdvLabel4.setBounds(260, 100, 20, 19);

    jdvLabel5.setText("*TAJ");
    keresesiFeltetelekPanel.add(jdvLabel5);
    jdvLabel5.setBounds(40, 30, 40, 19);

    aktivArchivPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
    aktivArchivPanel.setLayout(null);

    // All three radio buttons share this group, so exactly one is selected; aktív is the default,
    // and getSelect treats any state other than aktív or archív as the "minden sor" case.
    aktivArchivButtonGroup.add(aktivRadioButton);
    aktivRadioButton.setSelected(true);
    aktivRadioButton.setText("aktív");
    aktivRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
    aktivArchivPanel.add(aktivRadioButton);
    aktivRadioButton.setBounds(10, 5, 50, 28);

    aktivArchivButtonGroup.add(archivRadioButton);
    archivRadioButton.setText("archív");
    archivRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
    aktivArchivPanel.add(archivRadioButton);
    archivRadioButton.setBounds(10, 30, 60, 28);

    aktivArchivButtonGroup.add(mindenSorRadioButton);
    mindenSorRadioButton.setText("minden sor");
    mindenSorRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
    aktivArchivPanel.add(mindenSorRadioButton);
    mindenSorRadioButton.setBounds(10, 55, 90, 28);

    keresesiFeltetelekPanel.add(aktivArchivPanel);
    aktivArchivPanel.setBounds(330, 35, 105, 90);

    alsoPanel.add(keresesiFeltetelekPanel);

    kozepPanel.add(alsoPanel, java.awt.BorderLayout.SOUTH);

    panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

    feltetelButton.setMnemonic('G');
    feltetelButton.setText("Keresési feltétel");
    feltetelButton.addActionListener(this);
    // This later call replaces the 'G' mnemonic set two lines above, so the button responds to
    // 'T'.
    feltetelButton.setMnemonic('T');
    gombPanel.add(feltetelButton);

    keresesButton.setText("Keresést indít");
    keresesButton.setPreferredSize(new java.awt.Dimension(130, 25));
    keresesButton.addActionListener(this);
    keresesButton.setMnemonic('I');
    gombPanel.add(keresesButton);

    gombPanel.add(visszaButton);

    csvButton.setText("Csv készítés");
    csvButton.setActionCommand("CsvKeszites");
    csvButton.setPreferredSize(new java.awt.Dimension(120, 25));
    gombPanel.add(csvButton);

    gombPanel.add(kilepButton);

    gombPanel.add(helpButton);

    nyomtatasButton.setText("Nyomtatás");
    // An empty command is what actionPerformed compares against to recognise this button; it also
    // has its own anonymous listener that calls nyomtatasButtonActionPerformed.
    nyomtatasButton.setActionCommand("");
    nyomtatasButton.setPreferredSize(new java.awt.Dimension(100, 25));
    nyomtatasButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        nyomtatasButtonActionPerformed(evt);
      }
    });

    gombPanel.add(nyomtatasButton);

    panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

    getContentPane().add(panel, java.awt.BorderLayout.CENTER);

    statusBar.setFrame("URF01_1_2");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    // Centres an 800x600 window; on a 1920x1080 screen, for example, x = (1920-800)/2 = 560 and y
    // = (1080-600)/2 = 240.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }

  private void nyomtatasButtonActionPerformed(ActionEvent evt) {
  
  }
  
  
  /**
   * Column indexes 0 to 6 follow the order of the names given in createModel; with auto-resize off
   * these widths total 1350 pixels, so the grid scrolls horizontally.
   */
  private void tableSetColumnsPreferredWidth(){
    table.getColumnModel().getColumn(0).setPreferredWidth(200);
    table.getColumnModel().getColumn(1).setPreferredWidth(250);
    table.getColumnModel().getColumn(2).setPreferredWidth(200);
    table.getColumnModel().getColumn(3).setPreferredWidth(100);
    table.getColumnModel().getColumn(4).setPreferredWidth(200);
    table.getColumnModel().getColumn(5).setPreferredWidth(200);
    table.getColumnModel().getColumn(6).setPreferredWidth(200);

  }
  
  private void createModel() {
        
    // A modell fejléc neveinek definiciojat kell elvegezni
    
    model.setInternalColumnNames(new String[] {
      "idopont_ido",
      "alkalmazas",
      "felhasznalo_neve",
      "usernev",
      "megnevezes",
      "muvelet",
      "taj"
    });
          
    // The internal names above must appear in the same order as the SQL column aliases, since they
    // map query results to the seven table columns.
    model.setColumnCount(MODEL_COLUMN_COUNT);
    model.addColumnName("Időpont");
    model.addColumnName("Alkalmazás");
    model.addColumnName("Felhasználó neve");
    model.addColumnName("Usernév");
    model.addColumnName("Szervezeti egység");
    model.addColumnName("Művelet");
    model.addColumnName("TAJ szám");
    
    //A modell altal hasznalt oszlopoknak JVM tipust kell rendelni
    //- all the columns are rendered as text, the default renderer is ok
    model.setAllColumnClasses(Object.class);             
    // A row limit of 100 is set on the model, next to a page size of 50 rows per fetch.
    model.setMaxRows(100);
    //A modell oldalankent ennyi sort tolt le adatbazisbol
    model.setPageSize(50);
    //This method creates a JdvQueryClient object to communicate with the server:
    model.setQueryClient(new JdvQueryClient());
    //Register the component to the model as JdvQueryListener:
    model.addQueryListener(this);
  }
  
  /**
   * Appends the inclusive date condition to the given buffer and returns it, so the caller's text
   * must already end in a condition that an " and " can follow.
   */
  private StringBuffer between(StringBuffer buff){
      try {

        // The same YYYY.MM.DD pattern is passed both to the client-side date format and to
        // Oracle's to_date, so the text the panel produces is parsed with a matching mask; TRUNC
        // drops the time part so events at any time on the end day still match.
        buff.append(" and "+"TRUNC(ati.idopont_ido) between to_date('" + tolDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD')");
        buff.append(" and "+"to_date('" + igDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD')");
      } catch (Exception e){
          // Any exception here is only printed, and the buffer is returned with whatever was
          // appended before the failure.
          e.printStackTrace();
      }
    return buff;
  }
  
  private String getSelect(){
            
    StringBuffer bf = new StringBuffer(1000);
    // Refreshes the shared taj field on every call, so setWhere and clickNyomtatas see the value
    // from the latest getSelect.
    taj = tajSzamTextField.getText();
    // Chooses the source: aktív reads the live event table, archív reads the _arch table, and the
    // remaining option unions both.
    if(aktivRadioButton.isSelected()){
      // Only this branch formats the timestamp as text before sorting on the raw column; the other
      // branches select the date value itself.
      bf.append(" select to_char(ati.idopont_ido,'YYYY.MM.DD HH24:MI:SS') as idopont_ido ");
      bf.append("       ,nvl(alk.megnevezes,ati.alkalmazas) as alkalmazas");
      bf.append("       ,nvl((fel.VEZETEK_NEVE || ' ' || fel.UTO_NEVE),ati.idegen_felhasznalo) as felhasznalo_neve ");
      bf.append("       ,fel.usernev ");
      bf.append("       ,sze.megnevezes ");
      // A scalar subquery translates the event type code into its name from the code table of the
      // given code group, yielding null when no code matches.
      bf.append("       ,(select kod.megnevezes from krt_kodtarak kod where kod.kcs_kodcsoport = 'ESEMÉNY TÍPUS TAJ' and kod.kod = ati.tipus) as muvelet");
      bf.append("       ,ati.taj ");
      bf.append(" from   taj_ati_szemely_esemeny ati ");
      bf.append("        left join ");
      bf.append("        krt_felhasznalok fel ");
      bf.append("        on ati.felhasznalo = fel.id ");
      bf.append("        left join ");
      bf.append("        taj_kod_mepek mep ");
      bf.append("        on fel.mep_id = mep.id ");
      bf.append("        left join ");
      bf.append("        krt_szervezetek sze ");
      bf.append("        on fel.prt_id = sze.id ");
      bf.append("        left join ");
      bf.append("        krt_alkalmazasok alk ");
      // The application column is compared as text with the converted id, and nvl falls back to
      // the raw stored value when no application row joins.
      bf.append("        on ati.alkalmazas = to_char(alk.id) ");
      bf.append(" where  ati.taj = '" + taj + "'");
      between(bf);

      bf.append(" order by ati.idopont_ido desc ");

    } else if (archivRadioButton.isSelected()) {
      bf.append(" select ati.idopont_ido ");
      bf.append("       ,nvl(alk.megnevezes,ati.alkalmazas) as alkalmazas");
      bf.append("       ,nvl((fel.VEZETEK_NEVE || ' ' || fel.UTO_NEVE),ati.idegen_felhasznalo) as felhasznalo_neve ");
      bf.append("       ,fel.usernev ");
      bf.append("       ,sze.megnevezes ");
      bf.append("       ,(select kod.megnevezes from krt_kodtarak kod where kod.kcs_kodcsoport = 'ESEMÉNY TÍPUS TAJ' and kod.kod = ati.tipus) as muvelet");
      bf.append("       ,ati.taj ");
      bf.append(" from   taj_ati_szemely_esemeny_arch ati ");
      bf.append("        left join ");
      bf.append("        krt_felhasznalok fel ");
      bf.append("        on ati.felhasznalo = fel.id ");
      bf.append("        left join ");
      bf.append("        taj_kod_mepek mep ");
      bf.append("        on fel.mep_id = mep.id ");
      bf.append("        left join ");
      bf.append("        krt_szervezetek sze ");
      bf.append("        on fel.prt_id = sze.id ");
      bf.append("        left join ");
      bf.append("        krt_alkalmazasok alk ");
      bf.append("        on ati.alkalmazas = to_char(alk.id) ");
      bf.append(" where  ati.taj = '" + taj + "'");
      between(bf);

      bf.append(" order by ati.idopont_ido desc ");
    }else{
      bf.append(" select ati.idopont_ido ");
      bf.append("       ,nvl(alk.megnevezes,ati.alkalmazas) as alkalmazas");
      bf.append("       ,nvl((fel.VEZETEK_NEVE || ' ' || fel.UTO_NEVE),ati.idegen_felhasznalo) as felhasznalo_neve ");
      bf.append("       ,fel.usernev ");
      bf.append("       ,sze.megnevezes ");
      bf.append("       ,(select kod.megnevezes from krt_kodtarak kod where kod.kcs_kodcsoport = 'ESEMÉNY TÍPUS TAJ' and kod.kod = ati.tipus) as muvelet");
      bf.append("       ,ati.taj ");
      bf.append(" from   taj_ati_szemely_esemeny ati ");
      bf.append("        left join ");
      bf.append("        krt_felhasznalok fel ");
      bf.append("        on ati.felhasznalo = fel.id ");
      bf.append("        left join ");
      bf.append("        taj_kod_mepek mep ");
      bf.append("        on fel.mep_id = mep.id ");
      bf.append("        left join ");
      bf.append("        krt_szervezetek sze ");
      bf.append("        on fel.prt_id = sze.id ");
      bf.append("        left join ");
      bf.append("        krt_alkalmazasok alk ");
      bf.append("        on ati.alkalmazas = to_char(alk.id) ");
      bf.append(" where  ati.taj = '" + taj + "'");
      between(bf);

      // UNION ALL keeps duplicates; Oracle takes the output column names from the first branch, so
      // this branch's differing or missing aliases do not change the column names the model sees.
      bf.append(" union all ");
      bf.append(" select ati.idopont_ido ");
      bf.append("       ,nvl(alk.megnevezes,ati.alkalmazas) ");
      bf.append("       ,nvl((fel.VEZETEK_NEVE || ' ' || fel.UTO_NEVE),ati.idegen_felhasznalo) as felhasznalo ");
      bf.append("       ,fel.usernev ");
      bf.append("       ,sze.megnevezes ");
      bf.append("       ,(select kod.megnevezes from krt_kodtarak kod where kod.kcs_kodcsoport = 'ESEMÉNY TÍPUS TAJ' and kod.kod = ati.tipus) ");
      bf.append("       ,ati.taj ");
      bf.append(" from   taj_ati_szemely_esemeny_arch ati ");
      bf.append("        left join ");
      bf.append("        krt_felhasznalok fel ");
      bf.append("        on ati.felhasznalo = fel.id ");
      bf.append("        left join ");
      bf.append("        taj_kod_mepek mep ");
      bf.append("        on fel.mep_id = mep.id ");
      bf.append("        left join ");
      bf.append("        krt_szervezetek sze ");
      bf.append("        on fel.prt_id = sze.id ");
      bf.append("        left join ");
      bf.append("        krt_alkalmazasok alk ");
      bf.append("        on ati.alkalmazas = to_char(alk.id) ");
      bf.append(" where  ati.taj = '" + taj + "'");
      between(bf);
      // After a UNION the ordering must use the output column name, so idopont_ido is written
      // without the ati prefix here.
      bf.append(" order by idopont_ido desc ");
    }

    return bf.toString();
    
  }
  
  /**
   * getSelect runs once more when debug logging is on; both calls read the same fields, so the
   * logged SQL matches the one that runs. The table stays disabled until hitsLoaded reports the
   * outcome.
   */
  private void startLoad() {
    if(log.isDebugEnabled()) log.debug("SELECT ="+getSelect());
    model.setSql(getSelect());
    table.setEnabled(false);
    model.loadHits();
  }
  
  public void hitsLoaded(JdvQueryEvent e) {
    // A model hasznalata soran keletkezett esemenyek ide futnak be
    // 0: sikeres betoltes

    JdvMessage.clearMessage();
    
    // Ignores events from any other model, and any event type other than success is shown to the
    // user together with its numeric type.
    if((JdvQueryTableModel)e.getSource() == model) {
      if(e.getEventType() != JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) {
        JdvMessage.errorMsg(this, "A lekérdezés nem sikerült! (" + e.getEventType() + ")");
        return;
      }
      
      // An empty result leaves the table disabled and the criteria editable, so the user can
      // change the search at once.
      if(model.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1001);
      } else {
        // On success the form switches to result mode: criteria locked, "Keresési feltétel"
        // enabled, and the first row selected for keyboard navigation.
        gombokSetEnabled(false);
        table.setEnabled(true);
        table.requestFocus();
        table.getSelectionModel().setSelectionInterval(0, 0);
      }
    }
  }
  
  /**
   * Megvizsgalja, hogy helyes-e az urlap tartalma. Amennyiben nem, ugy o maga be is allitja
   * a fokuszt a hibasra, s uzenetet ad.
   * @return true: helyes; false: nem helyes
   */
  public boolean validateFrame() {
    // Checks run in a fixed order and the first failure moves focus to the offending field, shows
    // a message and stops, so only one error is reported at a time.
    if(tajSzamTextField.isEmpty()) {
      tajSzamTextField.requestFocus();
      JdvMessage.errorMsg(this, "A \"TAJ \"", 1006);
      return false;
    }

    // Left-pads the TAJ with zeros to the nine-character limit before checking it, for example
    // "12345" becomes "000012345".
    while(tajSzamTextField.getMaxNrOfChars() > tajSzamTextField.getText().length())
    tajSzamTextField.setText("0" + tajSzamTextField.getText());
    
    try{
      // ellenoriz returns a message code; any value above -1 counts as an error and is shown
      // directly.
      int hibaKod = tajSzam.ellenoriz(tajSzamTextField.getText());
      if(hibaKod > (-1)){
        tajSzamTextField.requestFocus();
        JdvMessage.errorMsg(this, hibaKod);
        return false;
      }
    }catch(JdvBfException jbe){
      tajSzamTextField.requestFocus();
      JdvMessage.errorMsg(this, jbe.toString());
      return false;
    }
    
    if(tolDatePanel.isEmpty()) {
      tolDatePanel.requestFocus();
      JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
      return false;
    }
    if(igDatePanel.isEmpty()) {
      igDatePanel.requestFocus();
      JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
      return false;
    }
    // 1.Inditasi datum
    if(!tolDatePanel.isValidDatum()) {
      tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 100, " (A vizsgált időszak kezdete)");
      return false;
    }
    // 1.2.Inditasi datum <= mai_nap
    if(tolDatePanel.compareToToday() > 0) {
      tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak kezdete)");
      return false;
    }
    // 2.Megadott datum
    if(!igDatePanel.isValidDatum()) {
      igDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 100, " (A vizsgált időszak vége)");
      return false;
    }
    // 2.1.Megadott datum >= Indulasi datum
    if(igDatePanel.compareTo(tolDatePanel) == -1) {
      tolDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1071);
      return false;
    }
    // 2.2.Megadott datum <= mai_nap
    if(igDatePanel.compareToToday() > 0) {
      igDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak vége)");
      return false;
    }
    
    return true;
  }
  
  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();

    // The command of the fired event is compared with each button's command in this order, and the
    // first match decides the action.
    if(command.equals(feltetelButton.getActionCommand()))
      clickKeresesiFeltetel();
    else if(command.equals(keresesButton.getActionCommand()))
      clickKeresestIndit();
    else if(command.equals(csvButton.getActionCommand()))
      clickCsvkeszites();
      else if(command.equals(nyomtatasButton.getActionCommand()))
          clickNyomtatas();
  }
  
  private void clickKeresesiFeltetel() {
    // Clears previous hits and returns to criteria mode; the constructor also calls this method to
    // set the starting state.
    model.clear();
    table.setEnabled(false);
    gombokSetEnabled(true);
    tajSzamTextField.grabFocus();
  }
  
  private void clickKeresestIndit() {
    if(!validateFrame()) return;
    JdvMessage.showMessage(this,"Lekérdezés folyamatban");
    startLoad();
  }
  /**
   * Flips between the two modes: true enables the criteria inputs and the search button and
   * disables "Keresési feltétel", and false does the opposite.
   */
  private void gombokSetEnabled(boolean true_false){
    tolDatePanel.setEnabled(true_false);
    igDatePanel.setEnabled(true_false);
    tajSzamTextField.setEnabled(true_false);
    feltetelButton.setEnabled(!true_false);
    keresesButton.setEnabled(true_false);
    aktivRadioButton.setEnabled(true_false);
    archivRadioButton.setEnabled(true_false);
    mindenSorRadioButton .setEnabled(true_false);
  }
  public void focusGained(java.awt.event.FocusEvent focusEvent) {
    
  }
  
  public void focusLost(java.awt.event.FocusEvent focusEvent) {
    // Pads with leading zeros the same way as validateFrame, but only when something was typed, so
    // an empty field stays empty and fails the later isEmpty check.
    if(focusEvent.getComponent() == tajSzamTextField && tajSzamTextField.getText().length() > 0){
      while(tajSzamTextField.getMaxNrOfChars() > tajSzamTextField.getText().length())
      tajSzamTextField.setText("0" + tajSzamTextField.getText());
    }
  }
  
  /**
   * Builds the same TAJ and date condition as the query but without a leading "where"; it reads
   * the taj field, so getSelect must run first.
   */
  private String setWhere(){
    StringBuffer feltetel = new StringBuffer();
    feltetel.append("ati.taj = '" + taj + "'");
    between(feltetel);
    
    return feltetel.toString();
  }
  
  private void clickCsvkeszites() {
    BSZJ_80 f = new BSZJ_80();
    StringBuffer buff = new StringBuffer();
    buff.append(getSelect());
    // getSelect is called before setWhere here, so the condition text uses the TAJ currently in
    // the field.
    f.csvIndit(buff.toString(),setWhere(),"TAJ_NAPLO_LEKERDEZES","URF01_1_2",true,null);
  }
  
        
    private void clickNyomtatas(){
        
        String docName = "TAJ_NAPLO_esemenyek";
        
        Map parameterHashMap = new HashMap();
        JasperHelper jasperHelper = new JasperHelper();
        
        // The document name identifies the report and also prefixes the output file identifier.
        parameterHashMap.put("AZONOSITO",docName);
        
        try{
            // Each date or TAJ parameter is added only when present; if no search or export has
            // run yet, taj is still null and P_TAJ is left out.
            if(tolDatePanel.getDate() != null)
                parameterHashMap.put("P_TOL",tolDatePanel.getDate().format("YYYY.MM.DD"));
            
            if(igDatePanel.getDate() != null)
                parameterHashMap.put("P_IG",igDatePanel.getDate().format("YYYY.MM.DD"));
            
            if(taj != null)
                parameterHashMap.put("P_TAJ",taj);
        }catch(Exception e){e.printStackTrace();}
        
        
        TajNaploDataSourceParameter jParameter = new TajNaploDataSourceParameter();
        // The identifier becomes the document name, an underscore and a 14-digit yyyyMMddHHmmss
        // timestamp, so reports made in different seconds get different names.
        String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        jParameter.setFileazonosito(docName+"_"+datumAzonosito);
        // These progress lines are logged at error level, so they appear even when lower log
        // levels are disabled.
        log.error(" jParameter.getFileazonosito(): " +  jParameter.getFileazonosito());
        jParameter.setParameterHashMap(parameterHashMap);
        
        // Only the PDF output is requested; RTF display is switched off.
        jParameter.setRtfShow(false);
        jParameter.setPdfShow(true);
        
        jasperHelper.setJParameter(jParameter);
        
        try{
            log.error("TAJ_NAPLO_esemenyek: "+docName+".pdf" );
            
            // Any failure while producing or showing the PDF clears the status message, is logged
            // with its stack trace and is reported to the user.
            jasperHelper.showPdf();
            JdvMessage.clearMessage();
        }catch(Exception exc){
            JdvMessage.clearMessage();
            log.error(docName + ".nyomtatas() hiba:", exc);
            JdvMessage.errorMsg(this, exc.toString());
        }
    }

}

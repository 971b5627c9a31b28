/*
 * Shows the rows of Taj_Bsj_Abs_Jgv_Adatok that share one aln_id in an upper grid, and the
 * matching rows of Taj_Bsj_Abs_Abs_Adatok for the selected upper row in a lower grid. setValues is
 * where the flow starts. When the parent frame is a BSZJ73 or BSZJ73_1, it copies naploId,
 * lekerdezesIranya and taj from that parent and records a person event. It then starts the upper
 * query. When that query finishes, hitsLoaded selects a row, and valueChanged turns that row's id
 * into the lower query. The two extra buttons reuse the upper SQL for a CSV export through
 * BSZJ_80, or open a child frame by class name.
 */
package pelrerio.ta2.bszjabs.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Acts as its own query listener for both grid models, as the selection listener that links the
 * upper grid to the lower one, and as the action listener for the CSV and child-frame buttons.
 */
public class BSZJ74
        extends JdvFrame
        implements JdvQueryListener, ListSelectionListener, ActionListener
{
  private static final Category log = Category.getInstance( BSZJ74.class );

  /**
   * Used only by naploz, which records a person event each time a known parent supplies values.
   */
  private NaplozasClient naplo = new NaplozasClient();        //NAPLÓZÁS

  /**
   * Model behind jelentesTable, filled by getSqljgvModel; its "id" column is the key used to load
   * absModel.
   */
  private JdvQueryTableModel jgvModel        = new JdvQueryTableModel();
  /**
   * Model behind tetelTable, refilled by getSqlAbsModel on each selection change in jelentesTable.
   */
  private JdvQueryTableModel absModel        = new JdvQueryTableModel();
  /**
   * Stored and exposed through the getter and setter; none of the SQL built here reads it.
   */
  private int lekerdezesIranya;                                       //A szülő formtól kapott lekérdezési irány
  /**
   * Inserted as text into every WHERE clause that filters on aln_id. A null value becomes the word
   * null, so the condition matches no row and hitsLoaded reports the empty result.
   */
  private BigDecimal naploId;                                         //A szülő formtól kapott aln_id
  private String taj;                                                 //A szülő formtól kapott tajszám


  private String hivasiMod;

  /**
   * Row index to restore after the next upper load; -1 means nothing is pending.
   */
  private int selectedJelentes = -1;


  /** Creates new form BSZJ74 */
  public BSZJ74()
  {
    // Both models must exist before initComponents, because initComponents hands them to the two
    // tables with setModel.
    createjgvModel();
    createabsModel();

    initComponents();

    // Column widths and key listeners need the tables, which initComponents creates, so these
    // calls must come after it.
    initjgvModel();
    initabsModel();
    myInitComponents();

    // statusBar is created inside initComponents, so this must stay after that call.
    statusBar.setFrame( getName() );
  }

  private void myInitComponents()
  {
    csvButton.addActionListener( this );
    kataButton1.addActionListener( this );
  }

  //**************************************************************************************************************** JGV modell
  public String getSqljgvModel()
  {
    // Builds one row per upper record for the current naploId. van_abs_adat becomes 'Igen' when at
    // least one matching lower record exists, and 'Nem' otherwise. rownum < 2 stops the subquery
    // at its first hit, so the result is at most one row.
    StringBuffer bf = new StringBuffer();

    bf.append(" select t.taj_szam ");
    bf.append("       ,nvl( ");
    bf.append("         (select 'Igen' ");
    bf.append("         from   taj_bsj_abs_abs_adatok a ");
    bf.append("         where  a.taj_szam = t.taj_szam ");
    // Pairs records by the first 8 characters of the reporter tax id against the first 8
    // characters of the tax number that bszj_fogl.FOGL_NYILVSZAM_ADOSZAM derives from the
    // employer.
    bf.append("           and  substr(a.bead_ado_azon,1,8) = substr(bszj_fogl.FOGL_NYILVSZAM_ADOSZAM(t.bejelento_foglalkoztato),1,8) ");
    // trunc to 'month' moves an entitlement that starts on day 15 back to day 1 of that month, so
    // a report whose bev_kezd falls in the starting month still counts. An open entitlement end is
    // replaced by the fixed upper date on the next line.
    bf.append("           and  bszj_tools.datum(a.bev_kezd) >= trunc(t.jogosultsag_kezdet,'month') ");
    bf.append("           and  bszj_tools.datum(a.bev_kezd) <= nvl(t.jogosultsag_vege,to_date('21000101','yyyymmdd')) ");
    bf.append("           and  a.aln_id = t.aln_id ");
    bf.append("           and  rownum < 2 ");
    bf.append("        ),'Nem') as van_abs_adat");
    bf.append("       ,taj_taj.NEVGYAR(t.taj_szam) as viselt_nev ");
    bf.append("       ,t.bejelento_foglalkoztato ");
    bf.append("       ,t.ceg_neve as fogl_nev ");
    bf.append("       ,t.jgc_jogcimkod ");
    bf.append("       ,t.jogosultsag_kezdet ");
    bf.append("       ,t.jogosultsag_vege ");
    bf.append("       ,t.szuneteltetes_kezdet ");
    bf.append("       ,t.szuneteltetes_vege ");
    bf.append("       ,t.feor ");
    bf.append("       ,t.munkaido ");
    bf.append("       ,t.foglinfo_cim ");
    bf.append("       ,t.id ");
    bf.append(" from   Taj_Bsj_Abs_Jgv_Adatok t ");
    bf.append(" where  t.aln_id = " + naploId );
    // Positions refer to the select list. That is 6 = jgc_jogcimkod, then 8 = jogosultsag_vege, 9
    // = szuneteltetes_kezdet and 7 = jogosultsag_kezdet.
    bf.append(" order by 6,8,9,7 ");
    return bf.toString();
  }

  /**
   * Gives the same aln_id filter as the grid query; clickCsvkeszites passes it to the CSV export.
   */
  private String setWhere()
  {
    String feltetel = "aln_id = " + naploId;
    return feltetel;
  }


  //---------------------------------------------- Grid
  private void createjgvModel()
  {
    //A JdvTableModel osztály inicializálása
    jgvModel.setInternalColumnNames( new String[]{"taj_szam","van_abs","viselt_nev","bejelento_foglalkoztato","fogl_nev",
                                                   "jgc_jogcimkod","jogosultsag_kezdet","jogosultsag_vege","szuneteltetes_kezdet","szuneteltetes_vege","feor","munkaido","foglinfo_cim","id"} );
    // Names are looked up through setInternalColumnNames, such as "id" in startLoadTetelekModel,
    // so their order must follow the select list of getSqljgvModel.
    jgvModel.setColumnCount( 13 );
    jgvModel.addColumnName( "TAJ szám" );
    jgvModel.addColumnName( "Járulékadat van?" );
    jgvModel.addColumnName( "Viselt név" );
    jgvModel.addColumnName( "Nyilvántartási szám" );
    jgvModel.addColumnName( "Foglalkoztató megnevezése" );
    jgvModel.addColumnName( "Jogcímkód" );
    jgvModel.addColumnName( "Jogosultság kezdete" );
    jgvModel.addColumnName( "Jogosultság vége" );
    jgvModel.addColumnName( "Szüneteltetés kezdete" );
    jgvModel.addColumnName( "Szüneteltetés vége" );
    jgvModel.addColumnName( "Feor" );
    jgvModel.addColumnName( "Munkaidő" );
    jgvModel.addColumnName( "Fogl. címe" );
    jgvModel.addColumnName( "Id" );
    jgvModel.setAllColumnClasses( java.lang.Object.class );
    jgvModel.setMaxRows( 200 );
    jgvModel.setPageSize( 100 );

    //Az inicializálás után beállítjuk a QueryClient objektumot
    jgvModel.setQueryClient( new JdvQueryClient() );
    // Query completion for this model is handled by hitsLoaded, which tells the two models apart
    // by event source.
    jgvModel.addQueryListener( this );
  }

  private void initjgvModel()
  {
    //A megjelenítésnél ezt a mezőpontosan látjuk
    jelentesTable.getColumnModel().getColumn( 0 ).setPreferredWidth( 70 );
    jelentesTable.getColumnModel().getColumn( 1 ).setPreferredWidth( 120 );
    jelentesTable.getColumnModel().getColumn( 2 ).setPreferredWidth( 140 );
    jelentesTable.getColumnModel().getColumn( 3 ).setPreferredWidth( 180 );
    jelentesTable.getColumnModel().getColumn( 4 ).setPreferredWidth( 200 );
    jelentesTable.getColumnModel().getColumn( 5 ).setPreferredWidth( 140 );
    jelentesTable.getColumnModel().getColumn( 6 ).setPreferredWidth( 150 );
    jelentesTable.getColumnModel().getColumn( 7 ).setPreferredWidth( 120 );
    jelentesTable.getColumnModel().getColumn( 8 ).setPreferredWidth( 190 );
    jelentesTable.getColumnModel().getColumn( 9 ).setPreferredWidth( 200 );
    jelentesTable.getColumnModel().getColumn( 10 ).setPreferredWidth( 50 );
    jelentesTable.getColumnModel().getColumn( 11 ).setPreferredWidth( 70 );
    jelentesTable.getColumnModel().getColumn( 12 ).setPreferredWidth( 300 );

    //Beállítjuk a táblázat tulajdonságait
    jelentesTable.setAutoResizeMode( jelentesTable.AUTO_RESIZE_OFF );
    // Needs the table to be created in initComponents beforehand.
    statusBar.registerJTable( jelentesTable );

    //Esemény kezelése
    KeyListener[] ls = getListeners( java.awt.event.KeyListener.class );
    jelentesTable.addKeyListener( ls[0] );
  }

  //**************************************************************************************************************** ABS modell

  //------------------------------------------------------------------------------------

  private String getSqlAbsModel( BigDecimal jelentesId )
  {
           // The first SELECT reads suspension period 01. tovabbiWhere then appends a UNION branch
           // for each of periods 02 to 13, so the statement has 13 SELECTs. The branches share the
           // join and the date window of getSqlAbsModel, so each period lists the same
           // contribution rows with a different suspension pair.
           StringBuffer buff = new StringBuffer();

           buff.append(" select a.bead_ado_azon ");
           buff.append("       ,decode(a.funkcio_kod ");
           buff.append("                    ,'A','(A) - Alapbevallás' ");
           buff.append("                    ,'O','(O) - Önellenőrzés' ");
           buff.append("                    ,'H','(H) - Helyesbítés' ");
           buff.append("                    ,'R','(R) - Revizori' ");
           buff.append("                    ,a.funkcio_kod) as funkcio_kod ");
           buff.append("       ,a.adatszolg_ceg_neve ");
           // Insurance period dates come from the _08 columns, and from the _09 columns when _08
           // is null.
           buff.append("       ,nvl(a.bizt_ido_tart_tol_08,a.bizt_ido_tart_tol_09) as bizt_ido_tart_tol_08 ");
           buff.append("       ,nvl(a.bizt_ido_tart_ig_08,a.bizt_ido_tart_ig_09) as bizt_ido_tart_ig_08 ");
           // The aliases szun_kezd and szun_vege from this first SELECT name the union's columns
           // and match the internal names in createabsModel.
           buff.append("       ,a.bizt_szun_ido_tol_01 as szun_kezd");
           buff.append("       ,a.bizt_szun_ido_ig_01 as szun_vege");
           // Reformats a yyyymmdd text to YYYY.MM. The zero-padded form sorts in time order as
           // text, which the ORDER BY below relies on.
           buff.append("       ,to_char(to_date(a.bev_kezd,'yyyymmdd'),'YYYY.MM') as bev_kezd ");
           buff.append("       ,a.adatszolg_szekhely_ir || ' ' || a.adatszolg_szekhely_hg || ' ' || a.adatszolg_szekhely_kt || ");
           buff.append("        ' ' || a.adatszolg_szekhely_jel || ' ' || a.adatszolg_szekhely_sz as abs_cim");
           buff.append(" from   Taj_Bsj_Abs_Abs_Adatok a ");
           buff.append("        join ");
           buff.append("        Taj_Bsj_Abs_Jgv_Adatok j ");
           // Uses the same 8-character tax id match as the van_abs_adat subquery, so a 'Igen' row
           // in the upper grid should produce detail rows here.
           buff.append("        on a.aln_id = j.aln_id and a.taj_szam = j.taj_szam and substr(a.bead_ado_azon,1,8) = substr(bszj_fogl.FOGL_NYILVSZAM_ADOSZAM(j.bejelento_foglalkoztato),1,8) ");
           buff.append(" where  a.taj_szam = j.taj_szam ");
           buff.append("   and  bszj_tools.datum(a.bev_kezd) >= trunc(j.jogosultsag_kezdet,'month') ");
           buff.append("   and  bszj_tools.datum(a.bev_kezd) <= nvl(j.jogosultsag_vege,to_date('21000101','yyyymmdd')) ");
           buff.append("   and  j.id =  " + jelentesId );

           //------------------------- szüneteltetési mezők 02-től 13-ig ------------------------//

           buff.append( tovabbiWhere("02",jelentesId) );
           buff.append( tovabbiWhere("03",jelentesId) );
           buff.append( tovabbiWhere("04",jelentesId) );
           buff.append( tovabbiWhere("05",jelentesId) );
           buff.append( tovabbiWhere("06",jelentesId) );
           buff.append( tovabbiWhere("07",jelentesId) );
           buff.append( tovabbiWhere("08",jelentesId) );
           buff.append( tovabbiWhere("09",jelentesId) );
           buff.append( tovabbiWhere("10",jelentesId) );
           buff.append( tovabbiWhere("11",jelentesId) );
           buff.append( tovabbiWhere("12",jelentesId) );
           buff.append( tovabbiWhere("13",jelentesId) );
           // Applies to the whole union and sorts by bev_kezd, insurance start, suspension start,
           // suspension end, then insurance end.
           buff.append( " order by 8,4,6,7,5" );
           return buff.toString();
  }

  /**
   * Returns one UNION branch, with a leading " union ", for the suspension period given by
   * sorszam. sorszam is put straight into the column names, so it must be a two-digit number from
   * 02 to 13 for which those columns exist.
   */
  private String tovabbiWhere(String sorszam,BigDecimal jelentesId)
  {
   StringBuffer buff = new StringBuffer();

          buff.append(" union ");
          buff.append(" select a.bead_ado_azon ");
          buff.append("       ,decode(a.funkcio_kod ");
          buff.append("                    ,'A','(A) - Alapbevallás' ");
          buff.append("                    ,'O','(O) - Önellenőrzés' ");
          buff.append("                    ,'H','(H) - Helyesbítés' ");
          buff.append("                    ,'R','(R) - Revizori' ");
          buff.append("                    ,a.funkcio_kod) as funkcio_kod ");
          buff.append("       ,a.adatszolg_ceg_neve ");
          buff.append("       ,nvl(a.bizt_ido_tart_tol_08,a.bizt_ido_tart_tol_09) as bizt_ido_tart_tol_08 ");
          buff.append("       ,nvl(a.bizt_ido_tart_ig_08,a.bizt_ido_tart_ig_09) as bizt_ido_tart_ig_08 ");
          // Left unaliased; UNION takes its column names from the first SELECT, so the missing
          // alias does not change the result's names.
          buff.append("       ,a.bizt_szun_ido_tol_" + sorszam + " ");
          buff.append("       ,a.bizt_szun_ido_ig_" + sorszam + " ");
          buff.append("       ,to_char(to_date(a.bev_kezd,'yyyymmdd'),'YYYY.MM') as bev_kezd ");
          buff.append("       ,a.adatszolg_szekhely_ir || ' ' || a.adatszolg_szekhely_hg || ' ' || a.adatszolg_szekhely_kt || ");
          buff.append("        ' ' || a.adatszolg_szekhely_jel || ' ' || a.adatszolg_szekhely_sz as abs_cim ");
          buff.append(" from   Taj_Bsj_Abs_Abs_Adatok a ");
          buff.append("        join ");
          buff.append("        Taj_Bsj_Abs_Jgv_Adatok j ");
          buff.append("        on a.aln_id = j.aln_id and a.taj_szam = j.taj_szam and substr(a.bead_ado_azon,1,8) = substr(bszj_fogl.FOGL_NYILVSZAM_ADOSZAM(j.bejelento_foglalkoztato),1,8) ");
          buff.append(" where  a.taj_szam = j.taj_szam ");
          buff.append("   and  bszj_tools.datum(a.bev_kezd) >= trunc(j.jogosultsag_kezdet,'month') ");
          buff.append("   and  bszj_tools.datum(a.bev_kezd) <= nvl(j.jogosultsag_vege,to_date('21000101','yyyymmdd')) ");
          buff.append("   and  j.id =  " + jelentesId );
   return buff.toString();
  }

  //---------------------------------------------- Grid
  private void createabsModel()
  {
    //A JdvTableModel osztály inicializálása
    absModel.setInternalColumnNames( new String[]{"bead_ado_azon","funkcio_kod","adatszolg_ceg_neve","bizt_ido_tart_tol_08",
                                                  "bizt_ido_tart_ig_08","szun_kezd","szun_vege","bev_kezd","abs_cim"} );
    // These nine names must stay in select-list order with getSqlAbsModel, because getMezo reads
    // values by these names.
    absModel.setColumnCount( 9 );
    absModel.addColumnName( "Adószám" );
    absModel.addColumnName( "Funkciókód" );
    absModel.addColumnName( "Cég neve" );
    absModel.addColumnName( "Biztosítási idő kezdete" );
    absModel.addColumnName( "Biztosítási idő vége" );
    absModel.addColumnName( "Szüneteltetés kezdete" );
    absModel.addColumnName( "Szüneteltetés vége" );
    absModel.addColumnName( "Tárgyhó" );
    absModel.addColumnName( "Foglalkoztató címe" );
    absModel.setAllColumnClasses( java.lang.Object.class );
    absModel.setMaxRows( 1000 );
    absModel.setPageSize( 500 );

    //Az inicializálás után beállítjuk a QueryClient objektumot
    absModel.setQueryClient( new JdvQueryClient() );
    // hitsLoaded also receives this model's events, but acts only when the source is jgvModel.
    absModel.addQueryListener( this );
  }

  private void initabsModel()
  {
    //A megjelenítésnél ezt a mezőpontosan látjuk
    tetelTable.getColumnModel().getColumn( 0 ).setPreferredWidth( 100 );
    tetelTable.getColumnModel().getColumn( 1 ).setPreferredWidth( 150 );
    tetelTable.getColumnModel().getColumn( 2 ).setPreferredWidth( 170 );
    tetelTable.getColumnModel().getColumn( 3 ).setPreferredWidth( 150 );
    tetelTable.getColumnModel().getColumn( 4 ).setPreferredWidth( 180 );
    tetelTable.getColumnModel().getColumn( 5 ).setPreferredWidth( 150 );
    tetelTable.getColumnModel().getColumn( 6 ).setPreferredWidth( 150 );
    tetelTable.getColumnModel().getColumn( 7 ).setPreferredWidth( 80 );
    tetelTable.getColumnModel().getColumn( 8 ).setPreferredWidth( 400 );

    //Beállítjuk a táblázat tulajdonságait
    tetelTable.setAutoResizeMode( jelentesTable.AUTO_RESIZE_OFF );
    statusBar.registerJTable( tetelTable );

    //Esemény kezelése
    KeyListener[] ls = getListeners( java.awt.event.KeyListener.class );
    // Same reuse of the frame's first key listener as for jelentesTable, with the same need for a
    // non-empty array.
    tetelTable.addKeyListener( ls[0] );

    // valueChanged compares the event source with jelentesTable's selection model, so selection
    // changes in this table do not load anything.
    tetelTable.getColumnModel().getSelectionModel().addListSelectionListener( this );
    tetelTable.getSelectionModel().addListSelectionListener( this );
  }


  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    statuszButtonGroup = new ButtonGroup();
    mainPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    jelentesPanel = new JdvPanel();
    bejelentettLabel = new JdvLabel();
    jelentesekScrollPane = new JdvScrollPane();
    jelentesTable = new JdvTable();
    tetelPanel = new JdvPanel();
    mezoErtekLabel = new JdvLabel();
    tetelekScrollPane = new JdvScrollPane();
    tetelTable = new JdvTable();
    buttonPanel = new JdvPanel();
    visszaButton = new JdvButtonVissza();
    csvButton = new JdvButton();
    kataButton1 = new JdvButton();
    kilepButton = new JdvButtonKilep();
    statusBar = new JdvStatusBarPanel();

    setTitle( "TAJ-BSZJ jogviszonyok és járulékadatok megjelenítése" );
    setName( "BSZJ74" );
    mainPanel.setLayout( new BorderLayout() );

    dataPanel.setLayout( new BorderLayout() );

    jelentesPanel.setPreferredSize( new Dimension( 790, 200 ) );
    // A null layout means every child is placed by the setBounds calls that follow.
    jelentesPanel.setLayout( null );

    bejelentettLabel.setText( "TAJ-BSZJ jogviszonyok és járulékadatok megjelenítése" );
    jelentesPanel.add( bejelentettLabel );
    bejelentettLabel.setBounds( 10, 20, 400, 19 );

    jelentesTable.setModel( jgvModel );
    jelentesekScrollPane.setViewportView( jelentesTable );

    jelentesPanel.add( jelentesekScrollPane );
    jelentesekScrollPane.setBounds( 10, 50, 770, 160 );

    tetelPanel.setForeground( new Color( 240, 240, 240 ) );
    tetelPanel.setPreferredSize( new Dimension( 790, 280 ) );
    tetelPanel.setLayout( null );

    mezoErtekLabel.setText( "A kiválasztott jogviszonyhoz tartozó járulékadatok" );
    tetelPanel.add( mezoErtekLabel );
    mezoErtekLabel.setBounds( 10, 55, 430, 19 );

    tetelTable.setModel( absModel );
    tetelekScrollPane.setViewportView( tetelTable );

    tetelPanel.add( tetelekScrollPane );
    tetelekScrollPane.setBounds( 10, 90, 770, 180 );

    jelentesPanel.add( tetelPanel );
    // tetelPanel is nested inside jelentesPanel, below the upper scroll pane at y 210.
    tetelPanel.setBounds( 0, 210, 784, 290 );

    dataPanel.add( jelentesPanel, BorderLayout.CENTER );

    mainPanel.add( dataPanel, BorderLayout.CENTER );

    buttonPanel.add( visszaButton );

    csvButton.setText( "Csv készítés" );
    csvButton.setActionCommand( "CsvKeszites" );
    csvButton.setPreferredSize( new Dimension( 120, 25 ) );
    buttonPanel.add( csvButton );

    kataButton1.setText( "KATA adatok megjelenítése" );
    kataButton1.setActionCommand( "kataMegjelenites" );
    kataButton1.setOpaque( false );
    kataButton1.setPreferredSize( new Dimension( 250, 25 ) );
    buttonPanel.add( kataButton1 );

    buttonPanel.add( kilepButton );

    // This listener links the two grids: each settled row change in the upper grid reloads the
    // lower one through valueChanged.
    jelentesTable.getSelectionModel().addListSelectionListener( this );

    mainPanel.add( buttonPanel, BorderLayout.SOUTH );

    getContentPane().add( mainPanel, BorderLayout.CENTER );

    getContentPane().add( statusBar, BorderLayout.SOUTH );

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 800x600 frame. On a 1920x1080 screen that gives x = (1920 - 800) / 2 = 560 and y
    // = (1080 - 600) / 2 = 240.
    setBounds( ( screenSize.width - 800 ) / 2,( screenSize.height - 600 ) / 2,800,600 );
  }//GEN-END:initComponents

  private void jelentesTableFocusGained(FocusEvent evt)//GEN-FIRST:event_jelentesTableFocusGained
  {//GEN-HEADEREND:event_jelentesTableFocusGained
  }//GEN-LAST:event_jelentesTableFocusGained
  private void jelentesTableKeyPressed(KeyEvent evt)//GEN-FIRST:event_jelentesTableKeyPressed
  {//GEN-HEADEREND:event_jelentesTableKeyPressed
    //Ha ez a tábla tölti be a gridet
    startLoadjgvModel();
    //A PAGEUP és PAGEDOWN billentyűk OPERÁCIÓI ELLEN
    if ( evt.getKeyCode() == java.awt.event.KeyEvent.VK_PAGE_UP ) evt.setKeyCode( KeyEvent.VK_UNDEFINED );
    if ( evt.getKeyCode() == java.awt.event.KeyEvent.VK_PAGE_DOWN )
    {
      if ( jelentesTable.isEnabled() )
        jelentesTable.requestFocus();
      evt.setKeyCode( KeyEvent.VK_UNDEFINED );
    }
  }//GEN-LAST:event_jelentesTableKeyPressed

  @Override
  public void setValues()
  {
    //A parenttől kiszedjük a naplózási azonosítót, a lekérdezés irányt, valamint a tajszámot
    //Ezekkel indítjuk a sql lekérdezést
    Object o = this.getParentFrame();
    // Only these two parent types supply values. With any other parent, the fields keep whatever
    // the setters stored, and the query still runs with them.
    if ( o instanceof BSZJ73)
    {
      BSZJ73 f = ( BSZJ73 )o;
      naploId = f.getNaploID();
      lekerdezesIranya = f.getLekerdezesIranya();
      taj = f.getTaj();

      // The person event is recorded before the query starts, once per setValues call with a
      // recognised parent.
      naploz();
    }
    else if( o instanceof BSZJ73_1)
    {
      BSZJ73_1 f = ( BSZJ73_1 )o;
      naploId = f.getNaploID();
      lekerdezesIranya = f.getLekerdezesIranya();
      taj = f.getTaj();

      naploz();
    }

    // Runs in every case, so the grid is reloaded even when no parent value was copied.
    startLoadjgvModel();
  }

  private void startLoadjgvModel()
  {

    // The SQL is rebuilt on each load, so it always uses the current naploId.
    jgvModel.setSql( getSqljgvModel() );
    jgvModel.setQueryTimeOut( 150 ); //150 másodperc
    jelentesTable.setEnabled( true );
    JdvMessage.showMessage( this,"Az adatok letöltése folyamatban van!" );
    jgvModel.loadHits();
  }

  private void startLoadTetelekModel( int selectedRowId )
  {
    // Reads the "id" column of the given upper row and casts it to BigDecimal, so the query must
    // return that column as BigDecimal.
    absModel.setSql( getSqlAbsModel( ( BigDecimal )jgvModel.getValueAt( selectedRowId, "id" ) ) );
    tetelTable.setEnabled( true );
    JdvMessage.showMessage( this,"Az adatok keresése folyamatban van!" );
    absModel.loadHits();
  }

  //A lekérdezés utáni ESEMÉNYKEZELÉS !!!!!!!!!!!!!!
  @Override
  public void hitsLoaded( JdvQueryEvent e )
  {
    if ((( JdvQueryTableModel )e.getSource() ) == jgvModel)
    {
      // Clears the message shown in startLoadjgvModel before any result is reported.
      JdvMessage.clearMessage();
      //Ha nem volt adat, hibaüzenetet adunk
      if (jgvModel.getRowCount() == 0 )
        JdvMessage.errorMsg( this,1001 );
      else
      {
        // Selecting the first row fires valueChanged, which starts the detail load for that row.
        jelentesTable.getSelectionModel().setSelectionInterval( 0, 0 );
        jelentesTable.requestFocusInWindow();

        if ( selectedJelentes > -1 )
        {
          // A pending index replaces the first-row selection and is then reset to -1, so it
          // applies to a single load only.
          jelentesTable.getSelectionModel().setSelectionInterval( selectedJelentes, selectedJelentes );
          selectedJelentes = -1;
        }
      }
    }
  }

  //**************************************************************************************************************** Kereszt master-detail séma betöltése

  @Override
  public void valueChanged( ListSelectionEvent e )
  {
    // Skips the events fired while a selection is still being dragged, so the detail query runs
    // once, when the selection settles.
    if ( e.getValueIsAdjusting() )
      return;

    ListSelectionModel lsm = ( ListSelectionModel )e.getSource();
    //----------------------------------------- JELENTÉSEK ----------------------------------------
    if ( lsm == jelentesTable.getSelectionModel() )
    {
      // An empty upper selection empties the detail grid instead of querying.
      if ( lsm.isSelectionEmpty() )
      {
        //Nem volt kiválasztva sor, a tételeket töröljük
        absModel.clear();
      }
      else
      {
        // When several rows are selected, the lowest index decides which record's details load.
        final int selectedRow = lsm.getMinSelectionIndex();

        //A kiválasztott jogviszony járulékadatainak betöltése
        startLoadTetelekModel( selectedRow );
      }
    }
    else if ( lsm == jelentesTable.getSelectionModel() )
    {
    }
  }

  @Override
  public void actionPerformed( ActionEvent event )
  {
    String command = event.getActionCommand();

    // Commands are read from the buttons at call time, so a changed setActionCommand keeps the
    // dispatch in step. Other commands, such as those of the back and exit buttons, do nothing
    // here.
    String csvInditas = csvButton.getActionCommand();
    String kataInditas = kataButton1.getActionCommand();


    if ( command.equals( csvInditas ) )
    { clickCsvkeszites(); }
    else if ( command.equals( kataInditas ) )
    { clickKataInditas(); }
  }

  /**
   * CSV készítés a jogviszony lekérdezés alapján
   */
  private void clickCsvkeszites()
  {
    BSZJ_80 f = new BSZJ_80();

    StringBuffer buff = new StringBuffer();
    buff.append( getSqljgvModel() );
    // Exports with the same SQL and aln_id filter the grid uses, so the CSV holds the same upper
    // rows.
    f.csvIndit( buff.toString(),setWhere(),"TAJ_BSZJ_ABS_LEKERDEZESEK","BSZJ74",true,null );
  }

  private void clickKataInditas()
  {
    // The child frame is created from its fully qualified class name, opened in view-only
    // operation and shown.
    JdvFrame f = createChildFrame( "pelrerio.ta2.bszjkata.client.BSZJ72" );
    f.setOperation( OPERATION_VIEW );
    f.setVisible( true );
  }

  /**
   * Az NAPLÓZÁS
   */
  private void naploz()
  {
    JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();          //APPLIKÁCIÓ
    JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();           //FELHASZNÁLÓ
    try
    {
      // The event uses the taj copied in setValues, plus the current application and user ids. The
      // code and the empty last argument are passed exactly as written.
      naplo.szemelyEsemeny( taj,alkId.intValue(),felId.intValue(),"67","" );
    }
    catch ( JdvBfException e )
    {
      // A failed record is printed to standard error only, so setValues still goes on to load the
      // grid.
      e.printStackTrace();
    }
  }

  //A TÁBLÁZATBÓL VISSZAADJUK GETTEREL AZ ÉRTÉKET
  public Object getMezo( String oszlop )
  {
    Object o;

    // Uses the row selected in tetelTable. When nothing is selected, JTable.getSelectedRow returns
    // -1, and that index is passed on unchanged. oszlop must be one of the internal names from
    // createabsModel.
    o = absModel.getValueAt( tetelTable.getSelectedRow(),oszlop );
    return o;
  }

  //---------------------------------------------------------------------------------

  public int getLekerdezesIranya()
  {
    return lekerdezesIranya;
  }

  public void setLekerdezesIranya( int lekerdezesIranya )
  {
    // setValues overwrites this when the parent is a BSZJ73 or BSZJ73_1.
    this.lekerdezesIranya = lekerdezesIranya;
  }

  public BigDecimal getNaploId()
  {
    return naploId;
  }

  public void setNaploId( BigDecimal naploId )
  {
    // Takes effect at the next grid load, because getSqljgvModel reads the field each time.
    this.naploId = naploId;
  }

  public String getTaj()
  {
    return taj;
  }

  public void setTaj( String taj )
  {
    // setValues overwrites this for a recognised parent; naploz reads it.
    this.taj = taj;
  }

  //Variables declaration - do not modify//GEN-BEGIN:variables

  private JdvLabel bejelentettLabel;
  private JdvPanel buttonPanel;
  private JdvButton csvButton;
  private JdvPanel dataPanel;
  private JdvPanel jelentesPanel;
  private JdvScrollPane jelentesekScrollPane;
  private JdvTable jelentesTable;
  private JdvButton kataButton1;
  private JdvButtonKilep kilepButton;
  private JdvPanel mainPanel;
  private JdvLabel mezoErtekLabel;
  private JdvPanel tetelPanel;
  private JdvTable tetelTable;
  private JdvStatusBarPanel statusBar;
  private ButtonGroup statuszButtonGroup;
  private JdvScrollPane tetelekScrollPane;
  private JdvButtonVissza visszaButton;

  //End of variables declaration//GEN-END:variables


}

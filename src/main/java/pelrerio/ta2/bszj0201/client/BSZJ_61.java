/*
 * Shows one reported person's legal relationships and their faulty or pending items in a two-table
 * Swing frame. setValues takes the TAJ number from the parent frame, looks up the person's name
 * and starts the upper query. Clicking "Hibás adatok" starts the lower query, filtered by the
 * radio buttons. Both queries run through JdvQueryTableModel, and the results come back to
 * hitsLoaded, which enables the tables and selects the first row. Selecting a cell in the lower
 * table shows the decoded name of its code, and the selected row provides the iktatás and tétel
 * records to child frames through the provider interfaces.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj03.client.EsemenyBejegyzes;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.TajSzamProvider;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Bejelentett személy jogviszonyai és hibás tételei.
 */

public class BSZJ_61  extends JdvFrame implements
                     JdvQueryListener,  ListSelectionListener ,ActionListener
     ,IktatasRecProvider,TetelRecProvider
{
  /**
   * Log4j category used by cvsFeltetelek to log the CSV header text it builds.
   */
  private static final Category log = Category.getInstance(BSZJ_61.class);

  /**
   * Looks up the person's name from the TAJ number in setValues.
   */
  private TajSzamClient tajSzamBf              = new TajSzamClient();

  /**
   * Turns codes in the lower table into display names in showMezoErtekField: tétel status, MEP and
   * jogcím.
   */
  private NevesitesClient  nevesites           = new NevesitesClient();

  /**
   * Loads the full iktatás and tétel records for the selected lower-table row in getIktatasRec and
   * getTetelRec.
   */
  private BizonylatClient  bizonylat  = new BizonylatClient();

  /**
   * Model of the upper table. It is filled by the three-branch jogviszony query and reports back
   * to hitsLoaded.
   */
  private JdvQueryTableModel jogviszonyModel  = new JdvQueryTableModel();

  /**
   * Model of the lower table. It is filled by getSqlOsszesModel, and its hidden trailing columns
   * are read by name through getMezo.
   */
  private JdvQueryTableModel osszesModel  = new JdvQueryTableModel();


 /**
  * Code-to-name maps passed to showMezoErtekField for column 1 (mepek), column 0 (statuszok) and
  * columns 7 and 12 (jogcimek).
  */
 private HashMap mepek     ;
 private HashMap statuszok ;
 private HashMap jogcimek ;
  
 /**
  * True until the first non-empty upper-table load, so the "delayed CSV" question is asked at most
  * once per frame instance.
  */
 private boolean eloszor = true;

 private JdvLabel bejelentettLabel;
  private JdvButton buttonCsv;
  private JdvPanel buttonPanel;
  private JdvPanel dataPanel;
  private JdvRadioButton duplaRadioButton;
  private JdvButton hibasadatokButton;
  private JdvPanel jogviszonyPanel;
  private JdvScrollPane jogviszonyScrollPane;
  private JdvTable jogviszonyTable;
  private JdvButtonKilep kilepButton;
  private JdvPanel mainPanel;
  /**
   * Shows the decoded name of the code in the selected lower-table cell, or stays empty for other
   * columns.
   */
  private JdvConstField mezoErtekField;
  private JdvLabel mezoErtekLabel;
  private JdvRadioButton mindenRadioButton;
  private JdvRadioButton nemduplaRadioButton;
  private JdvConstField neveConstField;
  private JdvPanel osszesPanel;
  private JdvScrollPane osszesScrollPane;
  private JdvTable osszesTable;
  private JdvButton reszletesButton;
  private JdvStatusBarPanel statusBar;
  private ButtonGroup  statuszButtonGroup;
  private JdvPanel statuszPanel;
  /**
   * Holds the TAJ number that both SQL builders and the event log read, so it must be set before
   * any load starts.
   */
  private JdvConstField tajSzamConstField;
  private JdvButtonVissza visszaButton;
/** Creates new form  */
  public BSZJ_61() {

    // The models are configured before initComponents because initComponents attaches them to the
    // tables with setModel.
    createJogviszonyModel();
    createOsszesModel();

    initComponents();
    
    // Column widths and listeners can only be set after initComponents has created the tables, so
    // these calls must stay after it.
    initJogviszonyModel();
    initOsszesModel();

    // Uses the frame name "BSZJ_61" that initComponents sets with setName.
    statusBar.setFrame(this.getName());
  }

  /*
   * SQL szövegkonstansba illeszthető alak (aposztróf duplázás)
   */
  private static String sqlText(String s){
    // Doubles apostrophes so the value can sit inside a quoted SQL literal, e.g. a'b becomes a''b.
    // A null stays null, and it is appended as the text "null".
    return s == null ? null : s.replace("'", "''");
  }

  /**
   * Builds the upper-table query for one TAJ number as one outer select over a UNION of three
   * branches. UNION also removes identical rows across the branches, and the result is ordered by
   * start date and then end date.
   */
  public String getSqlJogviszonyModel(String taj){
    StringBuffer bf = new StringBuffer();
       bf.append("select tip, bej, bej_nev, jogc, kezd, vege, feor, munk from");
       // First branch: relationships with no ellátás. The type text comes from the code table
       // group for the creation reason.
       bf.append(" (select /*+ INDEX(a JGV_SZM_JGS_FK_I)*/ k.megnevezes as tip,");
       bf.append(" nvl(to_char(a.BEJELENTO_FOGLALKOZTATO),a.BEJELENTO_TAJ_SZAM) bej,");
       bf.append(" ltrim(rtrim(c.BEJELENTO_NEV||c.BEJELENTO_UTONEV)) bej_nev,");
       bf.append(" a.JGC_JOGCIMKOD jogc, a.JOGOSULTSAG_KEZDET_DATUM kezd, a.JOGOSULTSAG_VEGE_DATUM vege, a.FEOR, a.MUNKAIDO munk");
       bf.append(" from taj_bsj_jogviszonyok a, taj_bsj_tetelek b, taj_bsj_iktatasok c");
       bf.append(", krt_kodtarak k");        
       bf.append(" where a.taj_szam='"+sqlText(taj)+"'");
       bf.append(" and a.ellatas is null and a.INDITO_BJT_ID=b.id and b.ikt_id=c.id");
       // A null or blank letrehozas_oka is treated as code '1', so such rows still join to a
       // code-table entry instead of dropping out.
       bf.append(" and k.kcs_kodcsoport='JOGVISZONY LÉTREHOZÁS OKA' and nvl(trim(a.letrehozas_oka),'1')=k.kod");
       bf.append(" union");
       // Second branch: relationships that do have an ellátás, with the fixed type text 'Ellátás'.
       bf.append(" select /*+ INDEX(a JGV_SZM_JGS_FK_I)*/ 'Ellátás' as tip,");
       bf.append(" nvl(to_char(a.BEJELENTO_FOGLALKOZTATO), a.BEJELENTO_TAJ_SZAM) bej,");
       bf.append(" ltrim(rtrim(c.BEJELENTO_NEV||c.BEJELENTO_UTONEV)),");
       bf.append(" a.JGC_JOGCIMKOD jogc, a.JOGOSULTSAG_KEZDET_DATUM kezd, a.JOGOSULTSAG_VEGE_DATUM vege, a.FEOR, a.MUNKAIDO munk");
       bf.append(" from taj_bsj_jogviszonyok a, taj_bsj_tetelek b, taj_bsj_iktatasok c");
       bf.append(" where a.taj_szam='"+sqlText(taj)+"'");
       bf.append(" and a.ellatas is not null and a.INDITO_BJT_ID=b.id and b.ikt_id=c.id");
       bf.append(" union");
       // Third branch: suspensions of the person's non-ellátás relationships. Name, jogcím and
       // FEOR are filled with a single space and working time with 0, so the column count and
       // types line up with the other branches.
       bf.append(" select /*+ INDEX(a JVS_JGV_FK_I)*/ 'Szüneteltetés' as tip,");
       bf.append(" nvl(to_char(b.BEJELENTO_FOGLALKOZTATO), b.BEJELENTO_TAJ_SZAM) bej, ' ' bej_nev,");
       bf.append(" ' ' jogc, a.szuneteltetes_kezdet_datum as kezd, a.SZUNETELTETES_VEGE_DATUM vege, ' ' FEOR, 0 MUNK");
       bf.append(" from taj_bsj_szuneteltetesek a,");
       bf.append(" (select /*+ INDEX(taj_bsj_jogviszonyok JGV_SZM_JGS_FK_I)*/ id, BEJELENTO_FOGLALKOZTATO, BEJELENTO_TAJ_SZAM"); 
       bf.append(" from taj_bsj_jogviszonyok where taj_szam='"+sqlText(taj)+"'");
       bf.append(" and ellatas is null) b where b.id = a.JGV_ID)");
       bf.append(" order by kezd, vege");
   
    return bf.toString();
  }
  
  /**
   * Sets the eight internal names in select-column order, followed by matching Hungarian headers.
   * All columns are typed Object so the values are shown as the query returns them.
   */
  private void createJogviszonyModel(){
    jogviszonyModel.setInternalColumnNames (new String[]
     {"Tipus", "bej", "bej_nev","jogc", "kezd", "vege","feor", "munk"});
    
    jogviszonyModel.setColumnCount(8);

    jogviszonyModel.addColumnName("Típus");
    jogviszonyModel.addColumnName("Bejelentő");
    jogviszonyModel.addColumnName("Bejelentő neve");
    jogviszonyModel.addColumnName("Jogcím");
    jogviszonyModel.addColumnName("Jog. kezdete");
    jogviszonyModel.addColumnName("Jog. vége");
    jogviszonyModel.addColumnName("FEOR");
    jogviszonyModel.addColumnName("M.idő");
    
    jogviszonyModel.setAllColumnClasses(Object.class);

    // Caps the upper table at 200 rows, fetched in pages of 100.
    jogviszonyModel.setMaxRows(200);
    jogviszonyModel.setPageSize(  100);

    jogviszonyModel.setQueryClient(new JdvQueryClient());
    // The frame listens to its own model, so each finished load ends in hitsLoaded.
    jogviszonyModel.addQueryListener(this);
  }

  private void initJogviszonyModel(){
    // sizes        
    jogviszonyTable.getColumnModel().getColumn(0).setPreferredWidth(130);
    jogviszonyTable.getColumnModel().getColumn(1).setPreferredWidth(110);
    jogviszonyTable.getColumnModel().getColumn(2).setPreferredWidth(200);

    jogviszonyTable.getColumnModel().getColumn(3).setPreferredWidth(60);
    jogviszonyTable.getColumnModel().getColumn(4).setPreferredWidth(100);   
    jogviszonyTable.getColumnModel().getColumn(5).setPreferredWidth(100);
    jogviszonyTable.getColumnModel().getColumn(6).setPreferredWidth(60);
    jogviszonyTable.getColumnModel().getColumn(7).setPreferredWidth(60);

    
    // With auto-resize off, the preferred widths above stay as set, and the table scrolls
    // horizontally instead of squeezing the columns.
    jogviszonyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // statusBar
    statusBar.registerJTable(jogviszonyTable); 
    //-- KeyListener - DeskTopos KeyListener
    KeyListener[] ls = this.getListeners(KeyListener.class);
    // Passes on the frame's first KeyListener to the table so keyboard handling keeps working
    // while the table has focus. This requires at least one KeyListener on the frame, because
    // ls[0] throws on an empty array.
    jogviszonyTable.addKeyListener( ls[0] );
    
  }
  /**
   * Összes hiba tábla
   */  
  private String getSqlOsszesModel(String taj){
      // Builds the lower-table query. The BDT branch (pending items) is always included, and the
      // BJT branch (processed items) is added with UNION ALL only for "nem dupla" or "minden". The
      // result is sorted by tetel_statusz.
      StringBuffer b =  new StringBuffer();

      b.append(" SELECT tetel_statusz");
      b.append(" ,megyekod mep");
      // The outer select picks 22 columns in the order of the internal names in createOsszesModel.
      // The last six are only reached by name through getMezo.
      b.append(" ,bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datum) iktato");
      b.append(" ,nvl(bejelento_foglalkoztato, bejelento_taj_szam) bejel");
      b.append(" ,bejelento_nev||' '||bejelento_utonev bejel_nev");
      b.append(" ,taj_szam taj");     
      b.append(" ,csaladi_nev||' '||utonev nev");
      b.append(" ,jogcimkod bizt_jogcimkod");
      b.append(" ,jogosultsag_kezdet bizt_jog_kezd");
      b.append(" ,jogosultsag_vege bizt_jog_vege");
      b.append(" ,szuneteltetes_kezdet szun_kezd");
      b.append(" ,szuneteltetes_vege szun_vege");
      b.append(" ,tb_ellatas tb_ellatas");
      b.append(" ,tb_ellatas_kezdet tb_kezd");
      b.append(" ,tb_ellatas_vege tb_vege");
      b.append(" ,tet_javitando jav");
      b.append(" ,jelentes_tipus");
      b.append(" ,bik_id bik_id");
      b.append(" ,tet_id");
      b.append(" ,tetel_tabla");
      b.append(" ,bdt_id bdt_id");
      b.append(" ,iktatas_statusz iktatas_statusz");
      b.append(" FROM");
      b.append(" (");
      b.append(" SELECT BIK.ID IKTATAS_ID ,BIK.MEGYEKOD MEGYEKOD, BIK.FOSZAM FOSZAM ,BIK.JELENTES_TIPUS JELENTES_TIPUS");
      b.append(" ,BIK.ALSZAM ALSZAM, BIK.IKTATAS_DATUMK IKTATAS_DATUM, BIK.BEJELENTO_FOGLALKOZTATO BEJELENTO_FOGLALKOZTATO");
      b.append(" ,BIK.BEJELENTO_TAJ_SZAM BEJELENTO_TAJ_SZAM ,BIK.BEJELENTO_NEV BEJELENTO_NEV ,BIK.BEJELENTO_UTONEV BEJELENTO_UTONEV");
      b.append(" ,BIK.ID BIK_ID ,BIK.MEP_ID MEP_ID ,BDT.TAJ_SZAM TAJ_SZAM , BDT.CSALADI_NEV CSALADI_NEV, BDT.UTONEV UTONEV");
      b.append(" ,BDT.JOGCIMKOD JOGCIMKOD, BDT.FEOR FEOR, BDT.ALLAMPOLGARSAG ALLAMPOLGARSAG, BDT.MUNKAIDO MUNKAIDO");
      b.append(" ,BDT.JOGOSULTSAG_KEZDET JOGOSULTSAG_KEZDET,BDT.JOGOSULTSAG_VEGE JOGOSULTSAG_VEGE, BDT.SZUNETELTETES_KEZDET SZUNETELTETES_KEZDET");
      b.append(" ,BDT.SZUNETELTETES_VEGE SZUNETELTETES_VEGE, BDT.TB_ELLATAS TB_ELLATAS ,BDT.TB_ELLATAS_KEZDET TB_ELLATAS_KEZDET");
      b.append(" ,BDT.TB_ELLATAS_VEGE TB_ELLATAS_VEGE");
      // The BDT branch reports its own id as both bdt_id and tet_id and is always marked javítandó
      // 'I'.
      b.append(" ,BDT.ID BDT_ID,BDT.ID tet_id,BDT.BDT_JAVITO_ID BDT_JAVITO_ID,TO_NUMBER(NULL) BJT_JAVITO_ID");
      b.append(" ,BDT.MUVELETKOD MUVELETKOD,'I' TET_JAVITANDO,BIK.EREDETI_FSZSZAM EREDETI_FSZSZAM, bdt.tetel_statusz");
      b.append(" ,'BDT' TETEL_TABLA, bik.iktatas_statusz");
      b.append(" FROM TAJ_BSJ_BEDOLGOZANDO_TETELEK BDT, TAJ_BSJ_BEDOLGOZANDO_IKTATASOK BIK");
      b.append(" WHERE bdt.taj_szam='"+sqlText(taj)+"'");
      b.append(" and bdt.BIK_ID=bik.ID");
      // Adds the status filter chosen by the radio buttons to the pending-item branch.
      b.append(getTetelStatusz("bdt"));

     // With "dupla" selected, only pending BDT rows are queried.
     if (nemduplaRadioButton.isSelected() || mindenRadioButton.isSelected() ){
         b.append(" UNION ALL");
         // The BJT branch turns numbers and dates into text so each column matches the BDT branch
         // for UNION ALL. For example, foszam 1234 becomes 0001234, and a null alszam becomes
         // 00000.
         b.append(" SELECT IKT.ID, IKT.MEGYEKOD,lpad(rtrim(ltrim(TO_CHAR(IKT.FOSZAM))), 7, '0') FOSZAM, IKT.JELENTES_TIPUS");
         b.append(" ,lpad(rtrim(ltrim(nvl(TO_CHAR(IKT.ALSZAM),'0'))), 5, '0') ALSZAM, TO_CHAR(IKT.IKTATAS_DATUM,'YYYY.MM.DD') IKTATAS_DATUM");
         b.append(" ,IKT.BEJELENTO_FOGLALKOZTATO,IKT.BEJELENTO_TAJ_SZAM,IKT.BEJELENTO_NEV,IKT.BEJELENTO_UTONEV,IKT.BIK_ID,IKT.MEP_ID");
         b.append(" ,BJT.TAJ_SZAM,BJT.CSALADI_NEV,BJT.UTONEV,BJT.JOGCIMKOD,BJT.FEOR,BJT.ALLAMPOLGARSAG,to_char(BJT.MUNKAIDO) MUNKAIDO");
         b.append(" ,to_char(BJT.JOGOSULTSAG_KEZDET_DATUM,'yyyy.MM.dd') JOGOSULTSAG_KEZDET,to_char(BJT.JOGOSULTSAG_VEGE_DATUM,'yyyy.MM.dd') JOGOSULTSAG_VEGE");
         b.append(" ,to_char(BJT.SZUNETELTETES_KEZDET_DATUM,'yyyy.MM.dd') SZUNETELTETES_KEZDET,to_char(BJT.SZUNETELTETES_VEGE_DATUM,'yyyy.MM.dd') SZUNETELTETES_VEGE");
         b.append(" ,BJT.TB_ELLATAS, to_char(BJT.TB_ELLATAS_KEZDET_DATUM,'yyyy.MM.dd') TB_ELLATAS_KEZDET,to_char(BJT.TB_ELLATAS_VEGE_DATUM,'yyyy.MM.dd') TB_ELLATAS_VEGE");
         // In this branch, bdt_id carries BJT.BDT_ID and tet_id carries the BJT row's own id, so
         // getTetelRec loads through the linked BDT id for processed rows too.
         b.append(" ,BJT.BDT_ID bdt_id, BJT.ID tet_id, to_number(null) BDT_JAVITO_ID,BJT.BJT_JAVITO_ID,BJT.MUVELETKOD,BJT.JAVITANDO,IKT.EREDETI_FSZSZAM, bjt.tetel_statusz");
         b.append(" ,'BJT' TETEL_TABLA, ikt.iktatas_statusz");
         b.append(" FROM TAJ_BSJ_TETELEK BJT, TAJ_BSJ_IKTATASOK IKT");
         b.append(" WHERE bjt.taj_szam='"+sqlText(taj)+"'");
         b.append(" and ikt.ID=bjt.IKT_ID");
         b.append(getTetelStatusz("bjt"));
     }
     b.append(" )");
     b.append(" order by tetel_statusz");
    return b.toString();
  }
  
  /*
   * 
   * alias=bjt --> BJT.
   *       =bdt --> BDT.
   */
  private String getTetelStatusz(String alias){
    // Returns a SQL fragment for the given table alias. "dupla" keeps only statuses -2 and -8,
    // "nem dupla" excludes -2, -8 and 0, and "minden" (the default) excludes only 0. For example,
    // getTetelStatusz("bdt") with "minden" gives " and bdt.TETEL_STATUSZ <> 0".
    if (duplaRadioButton.isSelected()) {
        return " and ("+alias+".TETEL_STATUSZ = -2"+" or "+alias+".TETEL_STATUSZ = -8)";
    } else
    if (nemduplaRadioButton.isSelected()){
        return " and "+alias+".TETEL_STATUSZ <> -2"+" and "
                        +alias+".TETEL_STATUSZ <> -8"+" and "
                        +alias+".TETEL_STATUSZ <> 0";
    } else {
        return " and "+alias+".TETEL_STATUSZ <> 0";
    }
  }

  /**
   * Sets 22 internal names but only 16 visible headers. The column count of 16 leaves
   * jelentes_tipus, bik_id, tet_id, tet_tab, bdt_id and iktatas_statusz hidden and reachable only
   * by name.
   */
  private void createOsszesModel(){
    osszesModel.setInternalColumnNames (new String[]
     {"statusz", "mep", "iktato","bejel", "bejel_nev", 
                 "taj", "nev","bizt_jogcimkod", "bizt_jog_kezd", "bizt_jog_vege",
                 "szun_kezd","szun_vege", "tb_ellatas","tb_kezd","tb_vege","jav",
                 "jelentes_tipus","bik_id", "tet_id", "tet_tab", "bdt_id", "iktatas_statusz"});
    
    osszesModel.setColumnCount(16);
    
    osszesModel.addColumnName("Státusz");
    osszesModel.addColumnName("Megye");
    osszesModel.addColumnName("Iktatószám");
    osszesModel.addColumnName("Bejelentő");
    osszesModel.addColumnName("Bejelentő neve");
    osszesModel.addColumnName("Bejelentett TAJ");
    osszesModel.addColumnName("Bejelentett név");
    osszesModel.addColumnName("Jogcímkód");
    osszesModel.addColumnName("Jogosultság kezdete");
    osszesModel.addColumnName("Jogosultság vége");
    osszesModel.addColumnName("Szüneteltetés kezdete");
    osszesModel.addColumnName("Szüneteltetés vége");
    osszesModel.addColumnName("TB ellátás");
    osszesModel.addColumnName("TB ellátás kezdete");
    osszesModel.addColumnName("TB ellátás vége");
    osszesModel.addColumnName("Javítandó");    
    
    osszesModel.setAllColumnClasses(Object.class);

    // Caps the lower table at 1000 rows, fetched in pages of 500.
    osszesModel.setMaxRows(1000);
    osszesModel.setPageSize(  500);

    osszesModel.setQueryClient(new JdvQueryClient());
    osszesModel.addQueryListener(this);
  }

  /**
   * Sets the widths of the 16 visible columns and shares the frame's first KeyListener, which
   * again requires at least one to exist.
   */
  private void initOsszesModel(){
    // sizes
    osszesTable.getColumnModel().getColumn(0).setPreferredWidth(60);
    osszesTable.getColumnModel().getColumn(1).setPreferredWidth(60);
    osszesTable.getColumnModel().getColumn(2).setPreferredWidth(210);
    osszesTable.getColumnModel().getColumn(3).setPreferredWidth(100);
    osszesTable.getColumnModel().getColumn(4).setPreferredWidth(400);
    osszesTable.getColumnModel().getColumn(5).setPreferredWidth(110);
    osszesTable.getColumnModel().getColumn(6).setPreferredWidth(400);
    osszesTable.getColumnModel().getColumn(7).setPreferredWidth(80);
    osszesTable.getColumnModel().getColumn(8).setPreferredWidth(150);

    osszesTable.getColumnModel().getColumn(9).setPreferredWidth(150);
    osszesTable.getColumnModel().getColumn(10).setPreferredWidth(150);
    osszesTable.getColumnModel().getColumn(11).setPreferredWidth(150);
    osszesTable.getColumnModel().getColumn(12).setPreferredWidth(80);
    osszesTable.getColumnModel().getColumn(13).setPreferredWidth(150);
    osszesTable.getColumnModel().getColumn(14).setPreferredWidth(150);
    osszesTable.getColumnModel().getColumn(15).setPreferredWidth(80);

    osszesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // statusBar
    statusBar.registerJTable(osszesTable);
        
    //-- KeyListener - DeskTopos KeyListener
    KeyListener[] ls = this.getListeners(KeyListener.class);
    osszesTable.addKeyListener( ls[0] );

    // Listening on both the column and the row selection models means that moving to another cell
    // in the same row also updates mezoErtekField.
    osszesTable.getColumnModel().getSelectionModel().addListSelectionListener(this);    
    osszesTable.getSelectionModel().addListSelectionListener(this);    
  }
  /** This method is called from within the constructor to
   * initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is
   * always regenerated by the Form Editor.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    // Builds the form: the person header and upper table on top, the status radio buttons, code
    // field and lower table below, then the button row and the status bar.
    statuszButtonGroup = new ButtonGroup();
    mainPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    jogviszonyPanel = new JdvPanel();
    bejelentettLabel = new JdvLabel();
    tajSzamConstField = new JdvConstField();
    neveConstField = new JdvConstField();
    jogviszonyScrollPane = new JdvScrollPane();
    jogviszonyTable = new JdvTable();
    osszesPanel = new JdvPanel();
    statuszPanel = new JdvPanel();
    duplaRadioButton = new JdvRadioButton();
    nemduplaRadioButton = new JdvRadioButton();
    mindenRadioButton = new JdvRadioButton();
    mezoErtekLabel = new JdvLabel();
    mezoErtekField = new JdvConstField();
    osszesScrollPane = new JdvScrollPane();
    osszesTable = new JdvTable();
    buttonPanel = new JdvPanel();
    hibasadatokButton = new JdvButton();
    reszletesButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    kilepButton = new JdvButtonKilep();
    buttonCsv = new JdvButton();
    buttonCsv.addActionListener(this);
    statusBar = new JdvStatusBarPanel();
    
    setTitle("Bejelentett személy tételek");
    setName("BSZJ_61");
    mainPanel.setLayout(new BorderLayout());
    
    dataPanel.setLayout(new BorderLayout());
    
    jogviszonyPanel.setPreferredSize(new Dimension(790, 200));
    // The panels use a null layout, so every child is placed with an absolute setBounds inside the
    // fixed preferred size.
    jogviszonyPanel.setLayout(null);
    
    bejelentettLabel.setText("Bejelentett személy:");
    jogviszonyPanel.add(bejelentettLabel);
    bejelentettLabel.setBounds(10, 20, 125, 19);
    
    jogviszonyPanel.add(tajSzamConstField);
    tajSzamConstField.setBounds(140, 20, 80, 25);
    
    jogviszonyPanel.add(neveConstField);
    neveConstField.setBounds(230, 20, 550, 25);
    
    jogviszonyTable.setModel(jogviszonyModel);
    jogviszonyScrollPane.setViewportView(jogviszonyTable);
    
    jogviszonyPanel.add(jogviszonyScrollPane);
    jogviszonyScrollPane.setBounds(10, 50, 770, 160);
    
    dataPanel.add(jogviszonyPanel, BorderLayout.CENTER);
    
    osszesPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    osszesPanel.setPreferredSize(new Dimension(790, 280));
    osszesPanel.setLayout(null);
    
    statuszPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    statuszPanel.setLayout(null);
    
    statuszButtonGroup.add(duplaRadioButton);
    duplaRadioButton.setText("dupla");
    duplaRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    statuszPanel.add(duplaRadioButton);
    duplaRadioButton.setBounds(10, 3, 61, 27);
    
    statuszButtonGroup.add(nemduplaRadioButton);
    nemduplaRadioButton.setText("nem dupla");
    nemduplaRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    statuszPanel.add(nemduplaRadioButton);
    nemduplaRadioButton.setBounds(90, 3, 91, 27);
    
    statuszButtonGroup.add(mindenRadioButton);
    // "minden" starts out selected, so the first lower-table load includes both branches and
    // excludes only status 0.
    mindenRadioButton.setSelected(true);
    mindenRadioButton.setText("minden");
    mindenRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    statuszPanel.add(mindenRadioButton);
    mindenRadioButton.setBounds(200, 3, 71, 27);
    
    osszesPanel.add(statuszPanel);
    statuszPanel.setBounds(120, 10, 280, 35);
    
    mezoErtekLabel.setText("Mező kódértéke:");
    osszesPanel.add(mezoErtekLabel);
    mezoErtekLabel.setBounds(10, 55, 104, 19);
    
    osszesPanel.add(mezoErtekField);
    mezoErtekField.setBounds(120, 55, 650, 25);
    
    osszesTable.setModel(osszesModel);
    osszesScrollPane.setViewportView(osszesTable);
    
    osszesPanel.add(osszesScrollPane);
    osszesScrollPane.setBounds(10, 90, 770, 180);
    
    dataPanel.add(osszesPanel, BorderLayout.SOUTH);
    
    mainPanel.add(dataPanel, BorderLayout.CENTER);
    
    // The buttons are told apart in actionPerformed by their action command. Swing falls back to
    // the button text for the command when none is set.
    hibasadatokButton.setMnemonic('H');
    hibasadatokButton.setText("Hibás adatok");
    hibasadatokButton.setPreferredSize(new Dimension(120, 25));
    hibasadatokButton.addActionListener(this);
    
    buttonPanel.add(hibasadatokButton);
    
    reszletesButton.setMnemonic('R');
    reszletesButton.setText("Részletes adatok");
    reszletesButton.addActionListener(this);
    
    buttonPanel.add(reszletesButton);
    
    buttonPanel.add(visszaButton);
    
    buttonPanel.add(kilepButton);
    
    buttonCsv.setMnemonic('M');
    buttonCsv.setText("Közvetlen csv indítás");
    buttonCsv.setPreferredSize(new Dimension(200, 25));
    buttonPanel.add(buttonCsv);
    
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers an 800×600 window on the screen. On a 1920×1080 screen, for example, it lands at
    // x=560, y=240.
    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }//GEN-END:initComponents

  /*
   * 
   * @see pelrerio.jdvt.gui.JdvFrame#setValues()
   */
  @Override
  public void setValues() {
    // Does nothing unless the parent frame can provide a TAJ number. Otherwise the field is filled
    // and the person's name is looked up.
    if (getParentFrame() instanceof TajSzamProvider){
        TajSzamProvider   f = (TajSzamProvider)getParentFrame();

        tajSzamConstField.setText(f.getTajSzam());
        String s = null;//"személy neve"
        try {
          s = tajSzamBf.getNev(f.getTajSzam());
          neveConstField.setText(s);
        } catch (JdvBfException jbe){
          JdvMessage.errorMsg(this,jbe.toString());
          return;
        }

        startLoadJogviszonyModel();
    }
  }
  /**
   * Betölti 1. tábla adatait
   */
  private void startLoadJogviszonyModel(){

      // Reads the TAJ from the field rather than the parent, so the query matches what is shown on
      // screen.
      jogviszonyModel.setSql(getSqlJogviszonyModel(tajSzamConstField.getText()));
      // idő túllépés
      jogviszonyModel.setQueryTimeOut(150);

      // The table stays disabled and a progress message is shown until hitsLoaded clears the
      // message and re-enables the table.
      jogviszonyTable.setEnabled(false);
      JdvMessage.showMessage(this,"Az adatok letöltése folyamatban van!");

      // loadHits returns before the rows arrive. The result is delivered later through hitsLoaded.
      jogviszonyModel.loadHits();
  }
  /*
   * Összes hiba tábla
   */
  private void startLoadOsszesModel(){
      // The radio-button state is read at this moment, so changing the selection only takes effect
      // on the next "Hibás adatok" click. The SQL is built twice, once for the model and once for
      // standard output.
      osszesModel.setSql(getSqlOsszesModel(tajSzamConstField.getText()));
      System.out.println(getSqlOsszesModel(tajSzamConstField.getText()));

      osszesTable.setEnabled(false);
      JdvMessage.showMessage(this,"Az adatok letöltése folyamatban van!");

      // Like the upper load, the table remains disabled unless hitsLoaded gets a successful,
      // non-empty result.
      osszesModel.loadHits();
  }
  @Override
  public void hitsLoaded(JdvQueryEvent event) {
    // The progress message is cleared on every event, including failures, before branching on
    // which model fired.
    JdvMessage.clearMessage();
    //--- jogviszonyModel
    if (event.getSource() == jogviszonyModel) {
        // Any outcome other than a successful load shows the event type number and leaves the
        // table disabled.
        if (event.getEventType() != JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) {
          JdvMessage.errorMsg(this,
              "A lekérdezés nem sikerült! ("+event.getEventType()+")");
          return;
        }
        //--- event type ellenõrzés => 4 TÚL NAGY HIBAHALMAZ
        if (event.getEventType() == JdvQueryEvent.QUERYTIMEOUT){
          JdvMessage.errorMsg(this,
              "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, "
              +"vagy közvetlenül csv file készítést indítson!"
          );
        } else
        //---
        if (jogviszonyModel.getRowCount() == 0) {
          // An empty result shows message 1001 and keeps the table disabled.
          JdvMessage.errorMsg(this,1001); 
        } else {
          //--első betöltéskor rákérdez, hogy csv-be publikáljuk-e
          if (this.eloszor) {
            // The flag is cleared before asking, so the question is never repeated even if the
            // user answers no.
            eloszor = false;
            if ( JdvMessage.noYes(this, "A kiválasztott tételek száma:" + jogviszonyModel.getHitNumber() 
                +" \nAz eredményt késleltetett csv-be tegyük?")){
                // On yes, the same upper-table SQL and the header text from cvsFeltetelek are
                // handed to BSZJ_80, which produces the CSV, and this frame closes.
                BSZJ_80 f = new  BSZJ_80();
                String sql = getSqlJogviszonyModel(tajSzamConstField.getText());
                f.csvIndit(sql, this.cvsFeltetelek(this.getParentFrame()),"JELENTTETORSZLEKOSSZ","BSZJ_61",true,null);
                setVisszaFolyamatban(true);
                this.close();
            }
         }  
          //--- esemény naplózása
          EsemenyBejegyzes  b = new EsemenyBejegyzes(this);
          //ÁTI mentése
          b.setAtiId(null);
          // The view is recorded in the event log under code 34 for this TAJ, with no ÁTI id. The
          // table is enabled and focused only if the logging call returns true.
          String esemenykod = "34";
          if (b.naplo(this.tajSzamConstField.getText(), esemenykod)){
            //engedélyezi a táblát
            this.jogviszonyTable.setEnabled(true);
            //fókusz a táblába
            jogviszonyTable.requestFocus();
            // 1. sor
            jogviszonyTable.getSelectionModel().setSelectionInterval(0,0);
          }
        }  
    } // jogviszonyModel vége
    //--- osszesModel
    if (event.getSource() == osszesModel) {
      // The lower-table outcome is handled the same way, but without the CSV question or event
      // logging.
      if (event.getEventType() != JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) {
        JdvMessage.errorMsg(this,
            "A lekérdezés nem sikerült! ("+event.getEventType()+")");
        return;
      }
      // When there are rows, selecting row 0 also fires valueChanged, which fills mezoErtekField
      // for the selected cell.
      if (osszesModel.getRowCount() == 0) {
        JdvMessage.errorMsg(this,1001); 
      } else {
        //--- tábla engedélyezése
        osszesTable.setEnabled(true);
        //fókusz a táblába
        osszesTable.requestFocus();
        // 1. sor
        osszesTable.getSelectionModel().setSelectionInterval(0,0);
      }  
    }
  }

  /*
   * csv fejléchez a lekérdezési feltételek
   */
  public String cvsFeltetelek(Object parentFrame){
    // Builds the query-condition lines for the CSV header, one line per condition ending in a
    // newline. Only a BSZJ_60 parent adds a line, e.g. "Bejelentett TAJ szám:111\n" for TAJ 111.
    // Any other parent gives an empty string.
    String ertek = "";
    List<String>  queryWhere = new ArrayList<String>();
    StringBuffer buff = new StringBuffer();
    if ( parentFrame  instanceof BSZJ_60 ) {
        BSZJ_60 f = (BSZJ_60)parentFrame;
        ertek = BszjUtil.notNullString(f.  getTajSzam());
        queryWhere.add("Bejelentett TAJ szám:"+   ertek);
        
    }
    for (int i =0; i < queryWhere.size();i++){
        buff.append(queryWhere.get(i)+"\n");
    }
    log.info("cvs feltetelek:"+buff.toString());
    return buff.toString();
  }
  /*
   * Megjelenít mezőértéket a táblaorientált mezőből
   */
  private void  showMezoErtekField(int row,int col,HashMap map){
    try {
        // Reads the raw code from the given cell of the lower table. A null or empty code leaves
        // the field as valueChanged cleared it.
        Object kod = osszesTable.getModel().getValueAt(row, col);
        if ((kod != null) && !kod.toString().equals("")){
            if (map == null) map = new HashMap();

            // If the map already holds the code, the stored name is reused. Otherwise the name is
            // fetched by column and stored.
            String nev = "";
            //-- cache kód-érték pár
            if (map.containsKey(kod))
                nev = ((String)map.get(kod));
            else {  
                // Column 0 is decoded as tétel status, column 1 as MEP, and every other column
                // that reaches here (7 and 12) as jogcím.
                switch (col){
                    case 0:
                        nev = nevesites.getTetelStatusz(kod.toString());
                        break;
                    case 1:
                        nev = nevesites.getMepNev(kod.toString());
                        break;
                    default:
                        nev = nevesites.getJogcim(kod.toString());
                        break;
                }
            map.put(kod, nev);
            }
            mezoErtekField.setText(nev);
        }
    } catch (JdvBfException jbe){}
  }
  /*
   * 
   * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
   */
  @Override
  public void valueChanged(ListSelectionEvent event) {
    // The field is cleared first, so columns without a lookup, or an empty table, always leave it
    // blank.
    mezoErtekField.setText("");
    int col =0,row = 0;

    if (osszesModel.getRowCount() > 0
      &&  osszesTable.getSelectedRowCount() > 0) {
        col = osszesTable.getSelectedColumn();
        // getSelectedColumn returns -1 when no column is selected, which is treated as column 0
        // (status).
        col = col > -1 ? col : 0;
        row = osszesTable.getSelectedRow();

        switch (col){
            case 0:
                showMezoErtekField(row, col,statuszok);
                break;
            case 1:
                showMezoErtekField(row, col,mepek);
                break;
            // Columns 7 (Jogcímkód) and 12 (TB ellátás) are both decoded with the jogcím lookup.
            case 7:
            case 12:
                showMezoErtekField(row, col,jogcimek);
                break;
            default:
        }
    } 
  }
  /*
   * action
   */
  @Override
  public void actionPerformed(ActionEvent event) {
     String command = event.getActionCommand();
    
     // Dispatches on the action command. "Részletes adatok" opens a detail view, "Hibás adatok"
     // loads the lower table, and the CSV button starts CSV creation.
     if (command.equals(reszletesButton.getActionCommand())) {
        
        clickReszletes();
        
     } else if (command.equals(hibasadatokButton.getActionCommand())) {
        
        clickHibasAdatok();
        
     }else if (command.equals(buttonCsv.getActionCommand())) {
        // Starts CSV creation for the upper-table query straight away, without the question from
        // hitsLoaded and without closing the frame.
        BSZJ_80 f = new BSZJ_80();
        String sql = getSqlJogviszonyModel(tajSzamConstField.getText());
        f.csvIndit(sql, this.cvsFeltetelek(this.getParentFrame()),"JELENTTETORSZLEKOSSZ","BSZJ_61",true,null);
     }
        
  }

  private void clickHibasAdatok(){
    startLoadOsszesModel();
  }

  private void clickReszletes(){
      // Nothing happens on an empty lower table.
      if (osszesTable.getRowCount() == 0) return;

      String j = (String)getMezo("jelentes_tipus");
      // The detail frame opens only when the jelentes_tipus of the selected row is found as a
      // substring of the list 08,09,90,91,92. Other types do nothing.
      if ((j != null) && "08,09,90,91,92".indexOf(j) > -1) {
          //kivételes eset
          j = BszjUtil.csereJelentesTipus(j);
          // The converted type is appended to a class name, and that frame is created as a child
          // in view mode. It can then ask this frame for its records through the provider methods.
          JdvFrame f = createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_34_"+j);
          f.setOperation(OPERATION_VIEW);
          f.setVisible(true);
      }    
  }

  /**
   * Returns the value of the hidden or visible column with the given internal name in the selected
   * lower-table row, so a row must be selected.
   */
  public Object getMezo(String oszlop){
        return osszesModel.getValueAt(osszesTable.getSelectedRow(), oszlop);
  }
  /*
   * @see      IktatasRecProvider
   */
  @Override
  public IktatasAdatokRec getIktatasRec(){
    IktatasAdatokRec i = null;
    try {
        // Loads the iktatás record from the selected row's bik_id. On failure it shows the error
        // and returns null.
        JdvNumber bikId = (JdvNumber) getMezo("bik_id");
        i = bizonylat.getIktatasAdatokRec(bikId);
    } catch (JdvBfException jbe){
        JdvMessage.errorMsg(this, jbe.toString());
    }
    return i;
  }
  /*
   * @see      TetelRecProvider
   */
  @Override
  public TetelAdatokRec getTetelRec() {
    TetelAdatokRec   t = null;
    try {
        // Loads the tétel record from the selected row's bdt_id. On failure it shows the error and
        // returns null.
        JdvNumber bdtId = (JdvNumber) getMezo("bdt_id");
        return bizonylat.getTetelAdatokRec( bdtId);
    } catch (JdvBfException jbe){
        JdvMessage.errorMsg(this, jbe.toString());
        return t;
    }
  }

  
}

/*
 * Lists, in a read-only table, the taj_bsj_iktatasok rows whose megyekod, foszam, jelentes_tipus,
 * alszam and iktatas_datum day match header fields copied from a URF02_2 parent window. setValues
 * fills those header fields and calls startLoad, which concatenates the SELECT with quoted
 * literals, hands it to iktatasModel and disables the table. hitsLoaded then re-enables the table
 * and selects its first row. Selection events go to valueChanged: a cell selection puts the
 * decoded name of a county or status code into kodnevConstField, and a row selection refreshes the
 * error list panel through showErrors. The frame passes itself to that panel and implements
 * provider methods that read the selected row's id, iktatoszam and iktatas record.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.iktatoszam.IktatoszamProvider;
import pelrerio.ta2.nevesites.client.NevesitesClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * BSZJ iktat\u00e1s t\u00e9telek lek\u00e9rdez\u00e9se.
 */
public class URF02_21 extends JdvFrame implements JdvQueryListener,ActionListener,
ListSelectionListener,IktatasRecProvider,IktatoszamProvider,HibaHelyProvider {
   
    private static final Category                  log   = Category.getInstance(URF02_21.class);
    /**
     * BizonylatClient used by getIktatasRec to fetch the record belonging to the selected row's
     * Iktatoszam.
     */
    private BizonylatClient                      bizonylat    = new BizonylatClient();  
    /**
     * Name lookup client, used for the county tooltip in setValues and to decode selected cells in
     * valueChanged.
     */
    private NevesitesClient                      nevesites    = new NevesitesClient();  
    /**
     * Model behind iktatasTable. It runs the SQL built in startLoad and reports back through
     * hitsLoaded, because the constructor registers this frame as its query listener.
     */
    private JdvQueryTableModel                  iktatasModel = new JdvQueryTableModel();
    /**
     * Backs getTablasorid, which maps a table name and a row number to a JdvNumber.
     */
    private GetTablasorIdClient                 getTablasorid = new GetTablasorIdClient();
    private ListSelectionModel                     lsm;
    private TetelAdatokRec                         tetelRec;
    private JdvNumber                                 maxRek,also_id,felso_id;
    private BigDecimal                                 also_index;
    private BigDecimal                                 otven = new BigDecimal("50");
    private BigDecimal                                 kilenc = new BigDecimal("9");
    private BigDecimal                                 tiz = new BigDecimal("10");
    private BigDecimal                                 tizenegy = new BigDecimal("11");
    private BigDecimal                                 egy = new BigDecimal("1");
    /**
     * Every column is aliased to its own name, so the result columns match the internal column
     * names set in the constructor and the index constants below, all in the same order. Adding or
     * reordering a column means changing all three together.
     */
    private String                              iktatasSelec = new String("SELECT "+
            "id id,"+
            "folyamat folyamat,"+
            "megyekod megyekod,"+
            "targy_ev targy_ev,"+
            "targy_honap targy_honap,"+
            "jelentes_forma jelentes_forma,"+
            "jelentes_forras jelentes_forras,"+
            "foszam foszam,"+
            "jelentes_tipus jelentes_tipus,"+
            "alszam alszam,"+
            "iktatas_datum iktatas_datum,"+
            "bejelento_foglalkoztato bejelento_foglalkoztato,"+
            "bejelento_taj_szam bejelento_taj_szam,"+
            "bejelento_nev bejelento_nev,"+
            "bejelento_utonev bejelento_utonev,"+
            "irszam irszam,"+
            "helyseg helyseg,"+
            "kozterulet kozterulet,"+
            "hazszam hazszam,"+
            "telefon telefon,"+
            "fax fax,"+
            "bizonylat_datum bizonylat_datum,"+
            "erkezteto_szam erkezteto_szam,"+
            "beerkezes_datum beerkezes_datum,"+
            "ossz_lap ossz_lap,"+
            "tetelek_szama tetelek_szama,"+
            "fjl_id fjl_id,"+
            "mep_id mep_id,"+
            "javitando javitando,"+
            "kifizetohely kifizetohely,"+
            "elo elo,"+
            "letrehozo letrehozo,"+
            "letrehozas_ido letrehozas_ido,"+
            "modosito modosito,"+
            "iktatas_statusz iktatas_statusz");
    /**
     * The only table the query reads.
     */
    private String                              iktatasFrom = new String(" FROM "+
            "taj_bsj_iktatasok");
    /**
     * Each WHERE/AND fragment ends in '=' and must be followed by a literal, as startLoad does.
     * megyekod is compared as quoted text, while foszam, jelentes_tipus and alszam go through
     * szamLiteral.
     */
    private String                              megyekodWhere = new String(" WHERE "+
            "megyekod=");
    private String                              foszamWhere = new String(" AND "+
            "foszam=");
    private String                              jelentestipusWhere = new String(" AND "+
            "jelentes_tipus=");
    private String                              alszamWhere = new String(" AND "+
            "alszam=");
    /**
     * Compares the date as YYYYMMDD text. startLoad therefore appends the year field followed by
     * the month-day field as one quoted literal, so four year characters plus four month-day
     * characters give the eight characters the comparison expects.
     */
    private String                              iktatasdatumWhere = new String(" AND "+
            "TO_CHAR(iktatas_datum,'YYYYMMDD')=");
    private String                              whereIdBetween = new String(" WHERE id BETWEEN ");
    /**
     * Ascending id order decides which row hitsLoaded selects first.
     */
    private String                              iktatasOrder = new String(" ORDER BY id asc");
    private Object                                 iktatasRec;
    private String                              mepkod,statuszKod;
    /**
     * Column positions in iktatasModel, 0 to 34, in SELECT list order. The constructor uses them
     * for column widths, and the literal cases 2 and 34 in valueChanged are MEGYEKOD and
     * IKTATAS_STATUSZ.
     */
    private int                                    ID = 0;
    private int                                    FOLYAMAT = 1;
    private int                                    MEGYEKOD = 2;
    private int                                    TARGY_EV = 3;
    private int                                    TARGY_HONAP = 4;
    private int                                    JELENTES_FORMA = 5;
    private int                                    JELENTES_FORRAS = 6;
    private int                                    FOSZAM = 7;
    private int                                    JELENTES_TIPUS = 8;
    private int                                    ALSZAM = 9;
    private int                                    IKTATAS_DATUM = 10;
    private int                                    BEJELENTO_FOGLALKOZTATO = 11;
    private int                                    BEJELENTO_TAJ_SZAM = 12;
    private int                                    BEJELENTO_NEV = 13;
    private int                                    BEJELENTO_UTONEV = 14;
    private int                                    IRSZAM = 15;
    private int                                    HELYSEG = 16;
    private int                                    KOZTERULET = 17;
    private int                                    HAZSZAM = 18;
    private int                                    TELEFON = 19;
    private int                                    FAX = 20;
    private int                                    BIZONYLAT_DATUM = 21;
    private int                                    ERKEZTETO_SZAM = 22;
    private int                                    BEERKEZES_DATUM = 23;
    private int                                    OSSZ_LAP = 24;
    private int                                    TETELEK_SZAMA = 25;
    private int                                    FJL_ID = 26;
    private int                                    MEP_ID = 27;
    private int                                    JAVITANDO = 28;
    private int                                    KIFIZETOHELY = 29;
    private int                                    ELO = 30;
    private int                                    LETREHOZO = 31;
    private int                                    LETREHOZAS_IDO = 32;
    private int                                    MODOSITO = 33;
    private int                                    IKTATAS_STATUSZ = 34;
    private JdvPanel                            kozepPanel;
    private JdvPanel                            felsoPanel;
    private JdvLabel                            rekordszamLabel;
    private JdvConstField                       rekordszamConstField;
    private JdvLabel                            kodnevLabel;
    private JdvConstField                       kodnevConstField;
    private JdvLabel                            megyekodLabel;
    private JdvConstField                       megyekodConstField;
    private JdvPanel                            iktatoszamConstPanel;
    private JdvLabel                            iktatoszamLabel;
    private JdvConstField                       foszamConstField;
    private JdvLabel                            separ1Label;
    private JdvConstField                       jelentestipusConstField;
    private JdvLabel                            separ2Label;
    private JdvConstField                       alszamConstField;
    private JdvLabel                            separ3Label;
    private JdvConstField                       iktatasevConstField;
    private JdvLabel                            separ4Label;
    private JdvConstField                       iktatashonapnapConstField;
    private JdvScrollPane                       iktatasPanel;
    private JdvTable                            iktatasTable;
    private JdvPanel                            gombPanel;
    private JdvButton                           buttonPrev;
    private JdvButton                           buttonNext;
    private JdvButtonVissza                     buttonVissza;
    private JdvButtonKilep                      buttonKilep;
    private JdvButtonHelp                       buttonHelp;
    private JdvLabel                            hibalistaLabel;
    /**
     * Error list panel below the table. showErrors clears and reloads it each time the row
     * selection changes.
     */
    private HibalistaPanelv                     hibalistaPanelv1;
    private JdvStatusBarPanel                   jdvStatusBarPanel;
    
    /** Creates new form */
    public URF02_21() {
        
        // Internal names are what getMezo looks columns up by; for example getMezo("foszam") reads
        // position 7. They must match the SQL aliases in iktatasSelec one for one.
        iktatasModel.setInternalColumnNames(new String[]{
            "id","folyamat","megyekod","targy_ev","targy_honap","jelentes_forma","jelentes_forras","foszam","jelentes_tipus","alszam","iktatas_datum","bejelento_foglalkoztato","bejelento_taj_szam","bejelento_nev","bejelento_utonev","irszam","helyseg","kozterulet","hazszam","telefon","fax","bizonylat_datum","erkezteto_szam","beerkezes_datum","ossz_lap","tetelek_szama","fjl_id","mep_id","javitando","kifizetohely","elo","letrehozo","letrehozas_ido","modosito","iktatas_statusz"
        });
        // Thirty-five columns: one for each internal name above and each display name added next,
        // in the same order.
        iktatasModel.setColumnCount(35);
        iktatasModel.addColumnName("ID");
        iktatasModel.addColumnName("Folyamat");
        iktatasModel.addColumnName("Megyek\u00f3d");
        iktatasModel.addColumnName("T\u00e1rgy\u00e9v");
        iktatasModel.addColumnName("T\u00e1rgyh\u00f3nap");
        iktatasModel.addColumnName("Jelent\u00e9s forma");
        iktatasModel.addColumnName("Jelent\u00e9s forr\u00e1s");
        iktatasModel.addColumnName("F\u0151sz\u00e1m");
        iktatasModel.addColumnName("Jelent\u00e9s t\u00edpus");
        iktatasModel.addColumnName("Alsz\u00e1m");
        iktatasModel.addColumnName("Iktatas d\u00e1tum");
        iktatasModel.addColumnName("Bejelent\u0151 foglalkoztat\u00f3");
        iktatasModel.addColumnName("Bejelent\u0151 TAJ sz\u00e1ma");
        iktatasModel.addColumnName("Bejelent\u0151 neve");
        iktatasModel.addColumnName("Bejelent\u0151 ut\u00f3neve");
        iktatasModel.addColumnName("Ir\u00e1ny\u00edt\u00f3sz\u00e1m");
        iktatasModel.addColumnName("Helys\u00e9g");
        iktatasModel.addColumnName("K\u00f6zter\u00fclet");
        iktatasModel.addColumnName("H\u00e1zsz\u00e1m");
        iktatasModel.addColumnName("Telefon");
        iktatasModel.addColumnName("Fax");
        iktatasModel.addColumnName("Bizonylat d\u00e1tum");
        iktatasModel.addColumnName("\u00c9rkeztet\u0151 sz\u00e1m");
        iktatasModel.addColumnName("Be\u00e9rkez\u00e9s d\u00e1tum");
        iktatasModel.addColumnName("\u00d6ssz lap");
        iktatasModel.addColumnName("T\u00e9telek sz\u00e1ma");
        iktatasModel.addColumnName("F\u00e1jl id");
        iktatasModel.addColumnName("MEP id");
        iktatasModel.addColumnName("Jav\u00edtand\u00f3");
        iktatasModel.addColumnName("Kifizet\u0151hely");
        iktatasModel.addColumnName("\u00c9l\u0151");
        iktatasModel.addColumnName("L\u00e9trehoz\u00f3");
        iktatasModel.addColumnName("L\u00e9trehoz\u00e1si id\u0151");
        iktatasModel.addColumnName("M\u00f3dos\u00edt\u00f3");
        iktatasModel.addColumnName("Iktat\u00e1s st\u00e1tusz");

        
        // Cells are declared only as Object. getIktatoszam casts iktatas_datum to JdvDate and
        // getSorId casts id to JdvNumber, so the query client must deliver values of those types.
        iktatasModel.setAllColumnClasses(java.lang.Object.class);
        // The page size of 10 set here is replaced by 100 in setValues when the parent is a
        // URF02_2.
        iktatasModel.setMaxRows(500);
        iktatasModel.setPageSize(10);
        iktatasModel.setQueryClient(new JdvQueryClient());
        // Registering before any load ensures that hitsLoaded receives the result of the first
        // startLoad.
        iktatasModel.addQueryListener(this);
        // initComponents must run before the removals and width settings below, because it creates
        // every component they touch.
        initComponents();
        // The paging buttons and the record number field are built in initComponents and then
        // removed here, so the window shows neither of them.
        gombPanel.remove(buttonNext);
        gombPanel.remove(buttonPrev);
        felsoPanel.remove(rekordszamConstField);
        felsoPanel.remove(rekordszamLabel);
        
        // Widths are set by column position. AUTO_RESIZE_OFF in initComponents keeps these widths,
        // so the table scrolls sideways instead of squeezing 35 columns into 790 pixels.
        iktatasTable.getColumnModel().getColumn(ID).setPreferredWidth(40);            
        iktatasTable.getColumnModel().getColumn(FOLYAMAT).setPreferredWidth(80);            
        iktatasTable.getColumnModel().getColumn(MEGYEKOD).setPreferredWidth(80);            
        iktatasTable.getColumnModel().getColumn(TARGY_EV).setPreferredWidth(80); 
        iktatasTable.getColumnModel().getColumn(TARGY_HONAP).setPreferredWidth(100);            
        iktatasTable.getColumnModel().getColumn(JELENTES_FORMA).setPreferredWidth(130);            
        iktatasTable.getColumnModel().getColumn(JELENTES_FORRAS).setPreferredWidth(130);            
        iktatasTable.getColumnModel().getColumn(FOSZAM).setPreferredWidth(80);            
        iktatasTable.getColumnModel().getColumn(JELENTES_TIPUS).setPreferredWidth(130);            
        iktatasTable.getColumnModel().getColumn(ALSZAM).setPreferredWidth(70); 
        iktatasTable.getColumnModel().getColumn(IKTATAS_DATUM).setPreferredWidth(130);            
        iktatasTable.getColumnModel().getColumn(BEJELENTO_FOGLALKOZTATO).setPreferredWidth(210);            
        iktatasTable.getColumnModel().getColumn(BEJELENTO_TAJ_SZAM).setPreferredWidth(150);            
        iktatasTable.getColumnModel().getColumn(BEJELENTO_NEV).setPreferredWidth(400);            
        iktatasTable.getColumnModel().getColumn(BEJELENTO_UTONEV).setPreferredWidth(400); 
        iktatasTable.getColumnModel().getColumn(IRSZAM).setPreferredWidth(90);            
        iktatasTable.getColumnModel().getColumn(HELYSEG).setPreferredWidth(300);            
        iktatasTable.getColumnModel().getColumn(KOZTERULET).setPreferredWidth(400);            
        iktatasTable.getColumnModel().getColumn(HAZSZAM).setPreferredWidth(80);            
        iktatasTable.getColumnModel().getColumn(TELEFON).setPreferredWidth(120);            
        iktatasTable.getColumnModel().getColumn(FAX).setPreferredWidth(120);            
        iktatasTable.getColumnModel().getColumn(BIZONYLAT_DATUM).setPreferredWidth(140); 
        iktatasTable.getColumnModel().getColumn(ERKEZTETO_SZAM).setPreferredWidth(140);            
        iktatasTable.getColumnModel().getColumn(BEERKEZES_DATUM).setPreferredWidth(140);            
        iktatasTable.getColumnModel().getColumn(OSSZ_LAP).setPreferredWidth(90);            
        iktatasTable.getColumnModel().getColumn(TETELEK_SZAMA).setPreferredWidth(120);            
        iktatasTable.getColumnModel().getColumn(FJL_ID).setPreferredWidth(70);            
        iktatasTable.getColumnModel().getColumn(MEP_ID).setPreferredWidth(70);            
        iktatasTable.getColumnModel().getColumn(JAVITANDO).setPreferredWidth(90);            
        iktatasTable.getColumnModel().getColumn(KIFIZETOHELY).setPreferredWidth(120);            
        iktatasTable.getColumnModel().getColumn(ELO).setPreferredWidth(40);            
        iktatasTable.getColumnModel().getColumn(LETREHOZO).setPreferredWidth(90);            
        iktatasTable.getColumnModel().getColumn(LETREHOZAS_IDO).setPreferredWidth(140);            
        iktatasTable.getColumnModel().getColumn(MODOSITO).setPreferredWidth(70);            
        iktatasTable.getColumnModel().getColumn(IKTATAS_STATUSZ).setPreferredWidth(130);
        
        jdvStatusBarPanel.registerJTable(iktatasTable);
        // Forwards the frame's first key listener to the table, so the same keys work while the
        // table has focus. This assumes the frame already has at least one KeyListener; with none,
        // indexing the empty array throws ArrayIndexOutOfBoundsException.
        KeyListener ls[] = this.getListeners(KeyListener.class); 
        iktatasTable.addKeyListener(ls[0]);
        // Both the row and the column selection models report to valueChanged, which tells them
        // apart by event source. Row changes reload the error list, and column changes decode the
        // selected cell.
        iktatasTable.getSelectionModel().addListSelectionListener(this);
        iktatasTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        // Single selection guarantees that getSelectedRow names the one row that getMezo and the
        // provider methods read.
        iktatasTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        iktatasPanel.requestFocus();
        
    }
    
    
    /**
     * Builds a fixed-size window with null and absolute layouts. The header panel spans y 0 to
     * 130, the table 130 to 340, the error label and panel 340 to 480, the buttons 480 to 515, and
     * the status bar starts at 524 inside an 800 by 600 frame.
     */
    private void initComponents() {
        kozepPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        rekordszamLabel = new JdvLabel();
        rekordszamConstField = new JdvConstField();
        kodnevLabel = new JdvLabel();
        kodnevConstField = new JdvConstField();
        megyekodLabel = new JdvLabel();
        megyekodConstField = new JdvConstField();
        iktatoszamConstPanel = new JdvPanel();
        iktatoszamLabel = new JdvLabel();
        foszamConstField = new JdvConstField();
        separ1Label = new JdvLabel();
        jelentestipusConstField = new JdvConstField();
        separ2Label = new JdvLabel();
        alszamConstField = new JdvConstField();
        separ3Label = new JdvLabel();
        iktatasevConstField = new JdvConstField();
        separ4Label = new JdvLabel();
        iktatashonapnapConstField = new JdvConstField();
        iktatasPanel = new JdvScrollPane();
        iktatasTable = new JdvTable();
        gombPanel = new JdvPanel();
        buttonPrev = new JdvButton();
        buttonNext = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        hibalistaLabel = new JdvLabel();
        hibalistaPanelv1 = new HibalistaPanelv(this);
        jdvStatusBarPanel = new JdvStatusBarPanel();
        getContentPane().setLayout(null);

        setTitle("BSZJ adatnyilv\u00e1ntart\u00e1s t\u00e1bl\u00e1inak monitoroz\u00e1sa - Bejelent\u00e9s iktat\u00e1s t\u00e9telek");
        setName("URF02_21");
        setResizable(false);
        kozepPanel.setLayout(null);

        felsoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        felsoPanel.setPreferredSize(new java.awt.Dimension(790, 130));
        felsoPanel.setMinimumSize(new java.awt.Dimension(790, 130));
        felsoPanel.setMaximumSize(new java.awt.Dimension(790, 130));
        rekordszamLabel.setText("Rekordsz\u00e1m:");
        rekordszamLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        rekordszamLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        rekordszamLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(rekordszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 90, 20));

        rekordszamConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        rekordszamConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        rekordszamConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(rekordszamConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 50, -1));

        kodnevLabel.setText("K\u00f3d\u00e9rt\u00e9k megnevez\u00e9se:");
        kodnevLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        kodnevLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        kodnevLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(kodnevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 160, 20));

        kodnevConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        kodnevConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        kodnevConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(kodnevConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 530, -1));

        megyekodLabel.setText("Megye:");
        megyekodLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        megyekodLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        megyekodLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 50, 20));

        megyekodConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        megyekodConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        megyekodConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(megyekodConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 50, -1));

        // The iktatoszam fields sit side by side as foszam - jelentes_tipus - alszam / year /
        // month-day. These are the same pieces setValues copies from the parent and startLoad puts
        // into the WHERE clause.
        iktatoszamConstPanel.setLayout(null);

        iktatoszamLabel.setText("*Iktat\u00f3sz\u00e1m");
        iktatoszamLabel.setName("iktatoszamLabel");
        iktatoszamConstPanel.add(iktatoszamLabel);
        iktatoszamLabel.setBounds(0, 0, 71, 20);

        foszamConstField.setName("foszamConstField");
        iktatoszamConstPanel.add(foszamConstField);
        foszamConstField.setBounds(0, 20, 60, 25);

        separ1Label.setText("-");
        separ1Label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        separ1Label.setName("iktatoSepar1Label");
        separ1Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        iktatoszamConstPanel.add(separ1Label);
        separ1Label.setBounds(60, 20, 10, 20);

        jelentestipusConstField.setName("jelentesipusConstField");
        iktatoszamConstPanel.add(jelentestipusConstField);
        jelentestipusConstField.setBounds(70, 20, 20, 25);

        separ2Label.setText("-");
        separ2Label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        separ2Label.setName("iktatoSepar2Label");
        separ2Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        iktatoszamConstPanel.add(separ2Label);
        separ2Label.setBounds(90, 20, 10, 20);

        alszamConstField.setName("alszamConstField");
        iktatoszamConstPanel.add(alszamConstField);
        alszamConstField.setBounds(100, 20, 50, 25);

        separ3Label.setText("/");
        separ3Label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        separ3Label.setName("iktatoSepar3Label");
        separ3Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        iktatoszamConstPanel.add(separ3Label);
        separ3Label.setBounds(150, 20, 10, 20);

        iktatasevConstField.setName("iktatasevConstField");
        iktatoszamConstPanel.add(iktatasevConstField);
        iktatasevConstField.setBounds(160, 20, 40, 25);

        separ4Label.setText("/");
        separ4Label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        separ4Label.setName("iktatoSepar4Label");
        separ4Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        iktatoszamConstPanel.add(separ4Label);
        separ4Label.setBounds(200, 20, 10, 20);

        iktatashonapnapConstField.setName("iktatashonapnapConstField");
        iktatoszamConstPanel.add(iktatashonapnapConstField);
        iktatashonapnapConstField.setBounds(210, 20, 40, 25);

        felsoPanel.add(iktatoszamConstPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, 250, 50));

        kozepPanel.add(felsoPanel);
        felsoPanel.setBounds(5, 0, 790, 130);

        iktatasPanel.setPreferredSize(new java.awt.Dimension(790, 210));
        iktatasPanel.setMinimumSize(new java.awt.Dimension(790, 210));
        iktatasPanel.setMaximumSize(new java.awt.Dimension(790, 210));
        iktatasPanel.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                iktatasPanelFocusGained(evt);
            }
        });

        iktatasTable.setModel(iktatasModel);
        // Keeps the preferred column widths that the constructor sets instead of fitting all
        // columns to the viewport.
        iktatasTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        iktatasTable.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                iktatasTableFocusGained(evt);
            }
        });

        iktatasPanel.setViewportView(iktatasTable);

        kozepPanel.add(iktatasPanel);
        iktatasPanel.setBounds(5, 130, 790, 210);

        gombPanel.setPreferredSize(new java.awt.Dimension(790, 35));
        buttonPrev.setMnemonic(java.awt.event.KeyEvent.VK_E);
        buttonPrev.setText("El\u0151z\u0151 10 t\u00e9tel");
        buttonPrev.setPreferredSize(new java.awt.Dimension(140, 25));
        buttonPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPrevActionPerformed(evt);
            }
        });

        gombPanel.add(buttonPrev);

        buttonNext.setMnemonic(java.awt.event.KeyEvent.VK_T);
        buttonNext.setText("K\u00f6vetkez\u0151 10 t\u00e9tel");
        buttonNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonNextActionPerformed(evt);
            }
        });

        gombPanel.add(buttonNext);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        kozepPanel.add(gombPanel);
        gombPanel.setBounds(5, 480, 790, 35);

        hibalistaLabel.setText("Kapcsol\u00f3d\u00f3 hibabejegyz\u00e9sek");
        hibalistaLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        hibalistaLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        hibalistaLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        hibalistaLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        kozepPanel.add(hibalistaLabel);
        hibalistaLabel.setBounds(5, 340, 210, 20);

        kozepPanel.add(hibalistaPanelv1);
        hibalistaPanelv1.setBounds(5, 360, 790, 120);

        getContentPane().add(kozepPanel);
        kozepPanel.setBounds(0, 0, 798, 524);

        jdvStatusBarPanel.setFrame("URF02_21");
        getContentPane().add(jdvStatusBarPanel);
        jdvStatusBarPanel.setBounds(0, 524, 798, 40);

        // pack runs first, then setSize replaces the packed size with a fixed 800 by 600.
        pack();

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        // Centers the window on the screen; for example, a 1280 by 1024 screen gives (1280-800)/2
        // = 240 and (1024-600)/2 = 212.
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }

    
    private void iktatasTableFocusGained(FocusEvent evt) {
    }
    
    private void iktatasPanelFocusGained(FocusEvent evt) {
    }
    
    /**
     * Passes the button event on to the frame's own actionPerformed.
     */
    private void buttonNextActionPerformed(ActionEvent evt) {
        actionPerformed(evt);
    }
    
    
    private void buttonPrevActionPerformed(ActionEvent evt) {
        actionPerformed(evt);
    }
    
    
    /** A sz\u00fcl\u0151 ablak adataib\u00f3l t\u00f6lti a fejl\u00e9cet, majd elind\u00edtja a lek\u00e9rdez\u00e9st.
     */
    public void setValues() {
        // Only a URF02_2 parent supplies the search values. With any other parent the header
        // fields keep their current text, and startLoad still runs with them.
        if(this.getParentFrame() instanceof URF02_2) {
            URF02_2 f = (URF02_2) this.getParentFrame();
            
            megyekodConstField.setText(f.getMegyekod());
            // A page of 100 rows replaces the constructor's 10 for this load.
            iktatasModel.setPageSize(100);
            // A failed name lookup only leaves the county field without a tooltip; the header
            // filling and the load continue.
            try {
                String ttt = nevesites.getMepNev(megyekodConstField.getText());
                megyekodConstField.setToolTipText(ttt);
            } catch (JdvBfException jbe) {}
            foszamConstField.setText(f.getFoszam());
            jelentestipusConstField.setText(f.getJelentestipus());
            alszamConstField.setText(f.getAlszam());
            iktatasevConstField.setText(f.getIktatasev());
            iktatashonapnapConstField.setText(f.getIktatashonapnap());
        }
        startLoad();        
    }
    
    /**
     * Builds the full SELECT from the header fields, with each value passed through szovegLiteral
     * or szamLiteral so that an embedded quote cannot end a literal early. It then starts the load
     * with the table disabled, and the result arrives in hitsLoaded.
     */
    private void startLoad(){
        String szelektstr = iktatasSelec +
        iktatasFrom +
        megyekodWhere + szovegLiteral(megyekodConstField.getText()) +
        foszamWhere + szamLiteral(foszamConstField.getText()) +
        jelentestipusWhere + szamLiteral(jelentestipusConstField.getText()) +
        alszamWhere + szamLiteral(alszamConstField.getText()) +
        iktatasdatumWhere + szovegLiteral(iktatasevConstField.getText() + iktatashonapnapConstField.getText()) +
        iktatasOrder;
        iktatasModel.setSql(szelektstr);
        // The table stays disabled until hitsLoaded finds at least one row; a load with no rows
        // leaves it disabled.
        iktatasTable.setEnabled(false);
        iktatasModel.loadHits();
    }
    
    /**
     * Wraps the text in single quotes and doubles every embedded quote, so a'b becomes 'a''b' and
     * the empty string becomes ''. A null argument passes through String.valueOf and becomes the
     * quoted text 'null'.
     */
    private static String szovegLiteral(String s) {
        String v = String.valueOf(s);
        StringBuffer sb = new StringBuffer("'");
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.append('\'').toString();
    }
    
    /**
     * Returns NULL for null, the BigDecimal text of anything that parses after trimming, and
     * otherwise the quoted text. For example, " 007 " gives 7, "1.50" stays 1.50, "12x" gives
     * '12x', and an empty field fails to parse and gives ''.
     */
    private static String szamLiteral(String s) {
        if (s == null) {
            return "NULL";
        }
        try {
            return new BigDecimal(s.trim()).toString();
        } catch (NumberFormatException nfe) {
            return szovegLiteral(s);
        }
    }
    
    /**
     * The model calls this when a load finishes; events from any other model are ignored. With
     * zero rows it shows message 1001 and leaves the table disabled. Otherwise, selecting row 0
     * fires valueChanged through the row selection model, which fills the error list for that row.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if((JdvQueryTableModel) e.getSource() == iktatasModel) {
            if(iktatasModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this,1001);
            } else {
                iktatasTable.setEnabled(true);
                iktatasTable.requestFocus();
                iktatasTable.getSelectionModel().setSelectionInterval(0,0);
                
            }
        }
    }
    
    /**
     * @return Az adott t\u00e1bla adott sor\u00e1nak egyedi azonos\u00edt\u00f3ja.
     * @param tablanev T\u00e1bla neve
     * @param sorszam Sor sz\u00e1ma
     */
    public JdvNumber getTablasorid(String tablanev,BigDecimal sorszam) {
        // When the lookup throws, it shows the error text and returns null, so callers must handle
        // a null result.
        JdvNumber sorSzam = null;
        try {
            sorSzam = getTablasorid.getTablasorId(tablanev,sorszam);
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this,jbe.toString());
        }
        return(sorSzam);
    }
    
    /**
     * Shared ActionListener entry point, reached from both paging button handlers.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        if(command.equals("")) {
        }
    }
    
    /**
     * @return A mezoben talalhato ertek
     * @param oszlop Az oszlopnev amibol keresunk valamilyen mezot.
     */
    public Object getMezo(String oszlop) {
        // Reads a value by internal column name from the selected row and returns null when the
        // model has no rows. When rows exist, it depends on a row being selected, which hitsLoaded
        // ensures by selecting row 0.
        if(iktatasModel.getRowCount() > 0) {
            return (iktatasModel.getValueAt(iktatasTable.getSelectedRow(),oszlop));
        } else {
            return (null);
        }
    }
    
    
    /**
     *
     * @return A kiv\u00e1lasztott sor iktat\u00f3sz\u00e1ma
     */
    public Iktatoszam getIktatoszam() {
        // Combines the header county code with the selected row's foszam, jelentes_tipus and
        // alszam. Each value is converted with toString, so getMezo must return non-null values
        // here.
        Iktatoszam i = new Iktatoszam();
        i.setMepKod(megyekodConstField.getText());
        i.setFoszam(getMezo("foszam").toString());
        i.setJelentesTipus(getMezo("jelentes_tipus").toString());
        i.setAlszam(getMezo("alszam").toString());
        JdvDate d = (JdvDate) getMezo("iktatas_datum");
        String s="";
        String h="";
        
        // Builds the date as year, dot, two month digits, dot, two day digits, each part taken
        // from JdvDate.format. If the year text is empty the result stays empty, and the month and
        // day are appended only when MM plus DD gives exactly four characters.
        s = d.format("YYYY").toString();
        h = d.format("MM")+d.format("DD");
        if(!s.equals("")) {
            s = s + ".";
            if(h.length() == 4) {
                s = s + h.substring(0,2);
                s = s + ".";
                s = s + h.substring(2,4);
            }
        }
        i.setIktatasDatum(s);
        return (i);
    }
    
    /**
     *
     * @return Az iktat\u00e1si adatok az Iktatoszam objektum alapj\u00e1n lek\u00e9rve
     */
    public IktatasAdatokRec getIktatasRec() {
        IktatasAdatokRec i = null;
        try {
            // Builds the Iktatoszam of the selected row and asks BizonylatClient for its record.
            // On failure it shows the error text and returns null.
            i = bizonylat.getIktatasAdatokRec(getIktatoszam());
        } catch (JdvBfException jbe) {
            String s = jbe.toString();
            JdvMessage.errorMsg(this,s);
        }
        return (i);
    }
    
    /**
     *
     * @return  A kiv\u00e1lasztott sor egyedi azonos\u00edt\u00f3ja (id).
     */
    public JdvNumber getSorId() {
        // The id column is cast to JdvNumber. With an empty model, getMezo returns null and so
        // does this method.
        return ((JdvNumber) getMezo("id"));
    }
    
    /**
     *
     * @return a hely 3 hossz\u00fas\u00e1g\u00fa k\u00f3dja
     */
    public String getHibaHely() {
        // Fixed three-letter location code for this window.
        return ("IKT");
    }
    
    public void valueChanged(ListSelectionEvent e) { 
        // Does nothing while the model is empty, so selection events during a load that returns no
        // rows are ignored.
        if(iktatasModel.getRowCount() > 0) {
            // Handles column selection events: it clears the name field, then decodes the selected
            // cell if it lies in the megyekod or iktatas_statusz column.
            if(e.getSource().equals(iktatasTable.getColumnModel().getSelectionModel())) {
                
            kodnevConstField.setText("");
            int col = iktatasTable.getSelectedColumn();
            // When no column is selected (-1), it falls back to column 0, which neither case
            // handles, so the name field stays empty.
            col = col>-1 ? col : 0;
            int row = iktatasTable.getSelectedRow(); 

            Object v = iktatasTable.getModel().getValueAt(row,col);
            // Case 2 is MEGYEKOD and is decoded with getMepNev; case 34 is IKTATAS_STATUSZ and is
            // decoded with getIktatasStatusz. Any other column leaves the cleared field blank.
            switch(col) {
                case 2 :
                    try {
                        // An empty value and a failed lookup both leave the name field empty
                        // without a message.
                        if(v==null || v.toString().equals("")) {
                        } else {
                            String s = nevesites.getMepNev(v.toString());
                            kodnevConstField.setText(s);
                        }
                    } catch (JdvBfException jbe) {
                        
                    }
                    break;
                case 34 :
                    try {
                        if(v==null || v.toString().equals("")) {
                        } else {
                            String s = nevesites.getIktatasStatusz(v.toString());
                            kodnevConstField.setText(s);
                        }
                    } catch (JdvBfException jbe) {
                        
                    }
                    break;
            }
        } else if(e.getSource().equals(iktatasTable.getSelectionModel())) {
            // Row selection events reload the error list for the newly selected row.
            showErrors();
        }
        }
    }
    
    // A kiv\u00e1lasztott sorhoz tartoz\u00f3 hibabejegyz\u00e9sek megjelen\u00edt\u00e9se
    private void showErrors() {
        // The table is disabled while the panel reloads, then re-enabled and given focus again.
        // With no row selected, the panel is only cleared.
        iktatasTable.setEnabled(false);
        hibalistaPanelv1.clear();
        if(iktatasTable.getSelectedRow() > -1)
            hibalistaPanelv1.setValues();
        iktatasTable.setEnabled(true);
        iktatasTable.requestFocus();
    }
    
    
}

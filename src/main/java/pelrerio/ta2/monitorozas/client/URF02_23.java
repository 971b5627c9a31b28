/*
 * Shows rows of taj_bsj_jogviszonyok in a table, filtered by the TAJ, registration and reporter
 * numbers taken from a parent URF02_2 frame, and a suspension panel for whichever row is selected.
 * setValues copies the filters and calls startLoad, which builds the SQL text and hands it to
 * jogviszonyModel. The model reports back through hitsLoaded, which enables the table and selects
 * the first row. That selection reaches valueChanged, which refreshes the suspension panel through
 * showSzuneteltetes. actionPerformed holds a ten-row paging path that shares also_index and maxRek
 * and turns ordinals into ids through getTablasorid before calling the same startLoad.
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.nevesites.client.NevesitesClient;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;


/**
 * The frame is its own query listener, its own action listener for the paging buttons, and its own
 * list selection listener for both the row and column selection of the table; it implements
 * JgvProvider and is passed to the SzuneteltetesPanelv constructor.
 */
public class URF02_23    extends JdvFrame  implements JdvQueryListener, ActionListener,
                                                        ListSelectionListener,
                                                        JgvProvider  {

    private static final Category log = Category.getInstance(URF02_23.class);

    private NevesitesClient nevesites  =  new NevesitesClient();

    /**
     * Backs jogviszonyTable; startLoad replaces its SQL on every call and hitsLoaded receives the
     * result.
     */
    private JdvQueryTableModel jogviszonyModel = new JdvQueryTableModel();

    /**
     * Resolves a table name and ordinal to a row id; it is reached only through the getTablasorid
     * method.
     */
    private GetTablasorIdClient     getTablasorid = new GetTablasorIdClient();

    private ListSelectionModel lsm;

    /**
     * maxRek is the highest ordinal paging may reach; also_id and felso_id are the ids at both
     * ends of the current ten-row window and go into the BETWEEN clause of startLoad.
     */
    private JdvNumber maxRek,
                      also_id,
                      felso_id;
    /**
     * also_index is the 1-based ordinal of the window's first row; the constants give the step of
     * 10, the span of 9 past the first row to the last, and the threshold 11 at or below which
     * paging back snaps to 1.
     */
    private BigDecimal  also_index, 
                        otven =new BigDecimal("50"),
                        kilenc = new BigDecimal("9"),
                        tiz = new BigDecimal("10"),
                        tizenegy = new BigDecimal("11"),
                        egy = new BigDecimal("1");
                        
                      
    /**
     * The column order here matches the index constants and the model's internal column names, and
     * each column is aliased to its own name so result labels match those names.
     */
    private String   jogviszonySelec = new String("SELECT id id," +
                                                               "taj_szam taj_szam," +
                                                               "bejelento_foglalkoztato bejelento_foglalkoztato," +
                                                               "bejelento_taj_szam bejelento_taj_szam," +
                                                               "jogosultsag_kezdet_datum jogosultsag_kezdet_datum," +
                                                               "jogosultsag_vege_datum jogosultsag_vege_datum," +
                                                               "jgc_jogcimkod jgc_jogcimkod," +
                                                               "indito_bjt_id indito_bjt_id," +
                                                               "lezaro_bjt_id lezaro_bjt_id," +
                                                               "feor feor," +
                                                               "munkaido munkaido," +
                                                               "ellatas ellatas," +
                                                               "akt_jgv_id akt_jgv_id," +
                                                               "sztorno sztorno");
    /**
     * startLoad concatenates these fragments: the taj_szam fragment opens a quote that startLoad
     * closes, the two numeric fragments end in '=' and take their value from sqlSzam, and the
     * fragments that begin with a space can be joined directly after earlier text.
     */
    private String   jogviszonyFrom = new String(" FROM taj_bsj_jogviszonyok"),   
                
                     tajSzamWhere = new String(" WHERE taj_szam='"),
                     nyilvSzamWhere = new String (" bejelento_foglalkoztato="),
                     bejelentoWhere = new String (" bejelento_taj_szam="),
                     whereIdBetween = new String(" WHERE id BETWEEN "),                
                     jogviszonyOrder = new String(" ORDER BY id asc");
                     
    
    private String mepkod;
    
    private String statuszKod;
    
    /**
     * Column positions in display order, matching the SELECT list; they are used here only to set
     * preferred widths.
     */
    private int ID = 0,
                TAJ_SZAM = 1,
                BEJELENTO_FOGLALKOZTATO =2,
                BEJELENTO_TAJ_SZAM = 3,
                JOGOSULTSAG_KEZDET_DATUM = 4,
                JOGOSULTSAG_VEGE_DATUM = 5,
                JGC_JOGCIMKOD = 6,
                INDITO_BJT_ID = 7,
                LEZARO_BJT_ID = 8,
                FEOR = 9,
                MUNKAIDO = 10,
                ELLATAS = 11,
                AKT_JGV_ID = 12,
                SZTORNO = 13;
    
    private JdvPanel kozepPanel,
                     felsoPanel;
       
    private JdvLabel rekordszamLabel;
    
    /**
     * Removed from its panel in the constructor, yet startLoad reads its text to pick filter mode
     * (empty) or id-range mode (non-empty).
     */
    private JdvConstField rekordszamConstField;
    
    private JdvLabel kodnevLabel;

    private JdvConstField kodnevConstField;
    
    private JdvLabel tajSzamLabel;

    private JdvConstField tajSzamConstField;
    
    private JdvLabel nyilvSzamLabel;

    private JdvConstField nyilvSzamConstField;
    
    private JdvLabel bejelentoLabel;

    private JdvConstField bejelentoConstField;


    private JdvScrollPane jogviszonyPanel;

    private JdvTable jogviszonyTable;
    
    private JdvPanel gombPanel;
        
    /**
     * Wired to actionPerformed through their handlers but taken off gombPanel in the constructor.
     */
    private JdvButton buttonPrev,
                      buttonNext;
    
    private JdvButtonVissza buttonVissza;

    private JdvButtonKilep buttonKilep;
    
    private JdvButtonHelp buttonHelp;
    
    private JdvLabel szuneteltetesLabel;
    
    /**
     * Shows the suspensions of the selected row; refreshed by showSzuneteltetes.
     */
    private SzuneteltetesPanelv szuneteltetesPanelv1;
    
    private JdvStatusBarPanel jdvStatusBarPanel;
    
    /**
     * Configures the model before building the widgets, because initComponents installs the model
     * on the table, which creates its columns from the model's count, and the width calls below
     * index those columns.
     */
    public URF02_23() {


        // getMezo looks values up by these internal names; the 14 entries must line up with the 14
        // display names added below and with the SELECT list.
        jogviszonyModel.setInternalColumnNames(new String[] {"id", "taj_szam", "bejelento_foglalkoztato", 
                                                             "bejelento_taj_szam", "jogosultsag_kezdet_datum", 
                                                             "jogosultsag_vege_datum",
                                                             "jgc_jogcimkod", "indito_bjt_id", "lezaro_bjt_id", "feor",
                                                             "munkaido", "ellatas", "akt_jgv_id", "sztorno"});
        jogviszonyModel.setColumnCount(14);
        jogviszonyModel.addColumnName("ID");
        jogviszonyModel.addColumnName("TAJ szám");
        jogviszonyModel.addColumnName("Nyilvántartási szám");
        jogviszonyModel.addColumnName("Bejelentő TAJ szám");
        jogviszonyModel.addColumnName("Jogosultság kezdete");
        jogviszonyModel.addColumnName("Jogosultság vége");
        jogviszonyModel.addColumnName("Jogcímkód");
        jogviszonyModel.addColumnName("Indító bjt id");
        jogviszonyModel.addColumnName("Lezáró bjt id");
        jogviszonyModel.addColumnName("FEOR szám");
        jogviszonyModel.addColumnName("Munkaidő");
        jogviszonyModel.addColumnName("Ellátás");
        jogviszonyModel.addColumnName("Akt jgv id");
        jogviszonyModel.addColumnName("Sztornó"); 
        
        

        // With every column typed as Object, the table shows each value through its toString.
        jogviszonyModel.setAllColumnClasses(Object.class);
        // A load is limited to 500 rows with 10 per page; setValues raises the page size to 100
        // when the parent is a URF02_2.
        jogviszonyModel.setMaxRows(500);
        jogviszonyModel.setPageSize(10);        

        // Registering this frame is what makes hitsLoaded run when a load finishes.
        jogviszonyModel.setQueryClient(new JdvQueryClient());
        jogviszonyModel.addQueryListener(this);
       

        initComponents();
        
        // The widgets must already exist for these removals; the paging buttons and record-number
        // field are built with the layout and then taken off screen.
        gombPanel.remove(buttonNext);
        
        gombPanel.remove(buttonPrev);
        
        felsoPanel.remove(rekordszamConstField);
        
        felsoPanel.remove(rekordszamLabel);
                
        // These widths hold because initComponents turns auto-resize off; together they come to
        // 1620 pixels, so the 790-pixel scroll pane scrolls horizontally.
        jogviszonyTable.getColumnModel().getColumn(ID).setPreferredWidth(40);
        jogviszonyTable.getColumnModel().getColumn(TAJ_SZAM).setPreferredWidth(90);
        jogviszonyTable.getColumnModel().getColumn(BEJELENTO_FOGLALKOZTATO).setPreferredWidth(210);
        jogviszonyTable.getColumnModel().getColumn(BEJELENTO_TAJ_SZAM).setPreferredWidth(180);
        jogviszonyTable.getColumnModel().getColumn(JOGOSULTSAG_KEZDET_DATUM).setPreferredWidth(150);
        jogviszonyTable.getColumnModel().getColumn(JOGOSULTSAG_VEGE_DATUM).setPreferredWidth(150);
        jogviszonyTable.getColumnModel().getColumn(JGC_JOGCIMKOD).setPreferredWidth(100);
        jogviszonyTable.getColumnModel().getColumn(INDITO_BJT_ID).setPreferredWidth(120);
        jogviszonyTable.getColumnModel().getColumn(LEZARO_BJT_ID).setPreferredWidth(120);
        jogviszonyTable.getColumnModel().getColumn(FEOR).setPreferredWidth(90);
        jogviszonyTable.getColumnModel().getColumn(MUNKAIDO).setPreferredWidth(90);
        jogviszonyTable.getColumnModel().getColumn(ELLATAS).setPreferredWidth(100);
        jogviszonyTable.getColumnModel().getColumn(AKT_JGV_ID).setPreferredWidth(100);
        jogviszonyTable.getColumnModel().getColumn(SZTORNO).setPreferredWidth(80);
                                        
        jdvStatusBarPanel.registerJTable(jogviszonyTable);

        // Assumes the frame already has at least one KeyListener at this point; with none, ls[0]
        // throws ArrayIndexOutOfBoundsException.
        KeyListener[] ls = this.getListeners(KeyListener.class);
        jogviszonyTable.addKeyListener(ls[0]);

        // Both selection models report to valueChanged, which tells them apart by event source.
        jogviszonyTable.getSelectionModel().addListSelectionListener(this);

        jogviszonyTable.getColumnModel().getSelectionModel().addListSelectionListener(this);

        // Single selection keeps getSelectedRow unambiguous for getMezo and the suspension panel.
        jogviszonyTable.getSelectionModel().setSelectionMode(
        ListSelectionModel.SINGLE_SELECTION);

        jogviszonyPanel.requestFocus();
          
    }
    


    /**
     * Builds a fixed 800x600 frame with absolute positions: header fields at the top, the table at
     * y=180, the suspension label and panel at 390 and 410, buttons at 490, and the 40-pixel
     * status bar under the 524-pixel middle panel.
     */
    private void initComponents() {
        kozepPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        rekordszamLabel = new JdvLabel();
        rekordszamConstField = new JdvConstField();
        kodnevLabel = new JdvLabel();
        kodnevConstField = new JdvConstField();
        tajSzamLabel = new JdvLabel();
        tajSzamConstField = new JdvConstField();
        nyilvSzamLabel = new JdvLabel();
        nyilvSzamConstField = new JdvConstField();
        bejelentoLabel = new JdvLabel();
        bejelentoConstField = new JdvConstField();
        jogviszonyPanel = new JdvScrollPane();
        jogviszonyTable = new JdvTable();
        gombPanel = new JdvPanel();
        buttonPrev = new JdvButton();
        buttonNext = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        szuneteltetesLabel = new JdvLabel();
        szuneteltetesPanelv1 = szuneteltetesPanelv1 = new SzuneteltetesPanelv(this);
        jdvStatusBarPanel = new JdvStatusBarPanel();

        // With a null layout, the setBounds calls below are the only placement the middle panel
        // and status bar get.
        getContentPane().setLayout(null);

        setTitle("BSZJ adatnyilvántartás tábláinak monitorozása - Jogviszony tételek");
        setName("URF02_23");
        setResizable(false);
        kozepPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        felsoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        felsoPanel.setPreferredSize(new java.awt.Dimension(790, 180));
        felsoPanel.setMinimumSize(new java.awt.Dimension(790, 130));
        felsoPanel.setMaximumSize(new java.awt.Dimension(790, 130));
        rekordszamLabel.setText("Rekordszám:");
        rekordszamLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        rekordszamLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        rekordszamLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(rekordszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 90, 20));

        rekordszamConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        rekordszamConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        rekordszamConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(rekordszamConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 50, -1));

        kodnevLabel.setText("Kódérték megnevezése:");
        kodnevLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        kodnevLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        kodnevLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(kodnevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 40, 160, 20));

        kodnevConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        kodnevConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        kodnevConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(kodnevConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, 530, -1));

        tajSzamLabel.setText("TAJ szám:");
        tajSzamLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        tajSzamLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        tajSzamLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(tajSzamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 70, 20));

        tajSzamConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        tajSzamConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        tajSzamConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(tajSzamConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 80, -1));

        nyilvSzamLabel.setText("Nyilvántartási szám:");
        nyilvSzamLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        nyilvSzamLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        nyilvSzamLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(nyilvSzamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 130, 20));

        nyilvSzamConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        nyilvSzamConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        nyilvSzamConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(nyilvSzamConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 90, -1));

        bejelentoLabel.setText("Bejelentő TAJ száma:");
        bejelentoLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        bejelentoLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        bejelentoLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        felsoPanel.add(bejelentoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 90, 140, 20));

        bejelentoConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        bejelentoConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        bejelentoConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        felsoPanel.add(bejelentoConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 110, 80, -1));

        kozepPanel.add(felsoPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 0, -1, -1));

        jogviszonyPanel.setPreferredSize(new java.awt.Dimension(790, 210));
        jogviszonyPanel.setMinimumSize(new java.awt.Dimension(790, 210));
        jogviszonyPanel.setMaximumSize(new java.awt.Dimension(790, 210));
        jogviszonyPanel.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jogviszonyPanelFocusGained(evt);
            }
        });

        // Setting the model here creates the table's 14 columns from the model's column count.
        jogviszonyTable.setModel(jogviszonyModel);
        jogviszonyTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jogviszonyTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jogviszonyTableFocusGained(evt);
            }
        });

        jogviszonyPanel.setViewportView(jogviszonyTable);

        kozepPanel.add(jogviszonyPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 180, -1, -1));

        gombPanel.setPreferredSize(new java.awt.Dimension(790, 35));
        buttonPrev.setMnemonic(java.awt.event.KeyEvent.VK_E);
        buttonPrev.setText("Előző 10 tétel");
        buttonPrev.setPreferredSize(new java.awt.Dimension(140, 25));
        buttonPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPrevActionPerformed(evt);
            }
        });

        gombPanel.add(buttonPrev);

        buttonNext.setMnemonic(java.awt.event.KeyEvent.VK_T);
        buttonNext.setText("Következő 10 tétel");
        buttonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNextActionPerformed(evt);
            }
        });

        gombPanel.add(buttonNext);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        kozepPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 490, -1, -1));

        szuneteltetesLabel.setText("Jogviszony szüneteltetések");
        szuneteltetesLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        szuneteltetesLabel.setMinimumSize(new java.awt.Dimension(130, 20));
        szuneteltetesLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        szuneteltetesLabel.setMaximumSize(new java.awt.Dimension(130, 20));
        kozepPanel.add(szuneteltetesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 390, 210, 20));

        szuneteltetesPanelv1.setPreferredSize(new java.awt.Dimension(790, 80));
        kozepPanel.add(szuneteltetesPanelv1, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 410, -1, -1));

        getContentPane().add(kozepPanel);
        kozepPanel.setBounds(0, 0, 798, 524);

        jdvStatusBarPanel.setFrame("URF02_23");
        getContentPane().add(jdvStatusBarPanel);
        jdvStatusBarPanel.setBounds(0, 524, 798, 40);

        // The fixed setSize after pack sets the final size to 800x600 whatever the preferred
        // sizes; on a 1280x1024 screen the centering puts the frame at (240, 212).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }

    private void jogviszonyTableFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void jogviszonyPanelFocusGained(java.awt.event.FocusEvent evt) {
        
    }

    /**
     * Both button handlers route to actionPerformed, which tells Previous from Next by action
     * command.
     */
    private void buttonNextActionPerformed(java.awt.event.ActionEvent evt) {
       actionPerformed(evt);
    }

    private void buttonPrevActionPerformed(java.awt.event.ActionEvent evt) {
        actionPerformed(evt);
    }


    /**
     * Copies the filters only when the parent frame is a URF02_2; for any other parent, startLoad
     * still runs with whatever the header fields hold, and with all fields empty the SQL has no
     * WHERE clause, so the model's 500-row limit is the only bound.
     */
    public void setValues() {
                
        if( getParentFrame() instanceof  URF02_2) {
            URF02_2 f = (URF02_2) getParentFrame();
            nyilvSzamConstField.setText(f.getNyilvSzam());
            tajSzamConstField.setText(f.getBejelentettTajSzam());
            bejelentoConstField.setText(f.getBejelentoTajSzam());
            jogviszonyModel.setPageSize(100);
            
            
            
        }
        startLoad();
    }
    
    /**
     * Rebuilds the whole SQL text on each call and starts the load; the results arrive later
     * through hitsLoaded.
     */
    private void startLoad() {
        String szelektstr;

            // without a record number, filter by the header fields; otherwise by the current id range
            if( rekordszamConstField.getText().equals(null)
                || rekordszamConstField.getText().equals("")
              )  {
                    // The first filter present opens WHERE and later ones join with AND; with TAJ
                    // empty, registration 123 and reporter 0456 the text ends in " WHERE
                    // bejelento_foglalkoztato=123 AND  bejelento_taj_szam=456 ORDER BY id asc".
                    szelektstr = jogviszonySelec + jogviszonyFrom;
                    if( !tajSzamConstField.getText().equals(null)
                        && !tajSzamConstField.getText().equals("")
                      )  {
                        // TAJ is always compared as quoted text, and each single quote in it is
                        // doubled so it stays inside the literal.
                        szelektstr = szelektstr + tajSzamWhere + tajSzamConstField.getText().replace("'", "''") + "'";
                    }
                    
                    if( !nyilvSzamConstField.getText().equals(null)
                        && !nyilvSzamConstField.getText().equals("")) 
                        {
                          // Whether this needs AND or WHERE depends only on whether the TAJ filter
                          // was appended above.
                          if( !tajSzamConstField.getText().equals(null)
                              && !tajSzamConstField.getText().equals("")
                            )  { 
                              szelektstr = szelektstr + " AND " + nyilvSzamWhere + sqlSzam(nyilvSzamConstField.getText());
                            }
                          else { 
                                szelektstr = szelektstr + " WHERE " + nyilvSzamWhere + sqlSzam(nyilvSzamConstField.getText());
                               }
                        }
                    if( !bejelentoConstField.getText().equals(null)
                        && !bejelentoConstField.getText().equals("")) 
                        {
                          // The reporter filter needs AND if either earlier filter was appended;
                          // TAJ is checked first, then the registration number.
                          if( !tajSzamConstField.getText().equals(null)
                              && !tajSzamConstField.getText().equals("")
                            )  { 
                              szelektstr = szelektstr + " AND " + bejelentoWhere + sqlSzam(bejelentoConstField.getText());
                            }
                          else if( !nyilvSzamConstField.getText().equals(null)
                                   && !nyilvSzamConstField.getText().equals("")
                                 )  { 
                                        szelektstr = szelektstr + " AND " + bejelentoWhere + sqlSzam(bejelentoConstField.getText());
                                     }
                          else { 
                                szelektstr = szelektstr + " WHERE " + bejelentoWhere + sqlSzam(bejelentoConstField.getText());
                               }
                        }
                    szelektstr = szelektstr + jogviszonyOrder;                     
                    
              }                   
          else {
                 // Id-range mode ignores the header filters and uses the ids actionPerformed
                 // stored; both also_id and felso_id must be non-null here.
                 szelektstr = jogviszonySelec + jogviszonyFrom + whereIdBetween + also_id.toString() + " AND " + felso_id.toString() + jogviszonyOrder;  
               }
                        
            log.debug(szelektstr);
            jogviszonyModel.setSql(szelektstr);
            // The table stays disabled until hitsLoaded sees a non-empty result, so a load that
            // returns no rows leaves it disabled.
            jogviszonyTable.setEnabled(false); 
            jogviszonyModel.loadHits();
    }
    
    /**
     * Numeric input is written as a bare number: " 0123 " becomes 123 and "1E3" becomes 1000.
     * Anything BigDecimal rejects is quoted with quotes doubled, so AB'1 becomes 'AB''1'. Callers
     * pass only non-empty text.
     */
    private static String sqlSzam(String ertek) {
        try {
            return new BigDecimal(ertek.trim()).toPlainString();
        } catch (NumberFormatException nfe) {
            return "'" + ertek.replace("'", "''") + "'";
        }
    }
    
    /**
     * Compares the event source by identity so that only this model's loads are handled. An empty
     * result shows message 1001 and leaves the table disabled. Otherwise, selecting row 0 fires
     * valueChanged and fills the suspension panel.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if ((JdvQueryTableModel) e.getSource() == jogviszonyModel) {
            if (jogviszonyModel.getRowCount() == 0) {

                JdvMessage.errorMsg(this, 1001);
            } else {
                jogviszonyTable.setEnabled(true); 
                jogviszonyTable.requestFocus();
                jogviszonyTable.getSelectionModel().setSelectionInterval(0,0); 
               
            }
            
        }
        
    }
    
    /**
     * When the lookup throws JdvBfException, this shows the error and returns null, so the caller
     * gets null instead of an exception.
     */
    public JdvNumber getTablasorid(String tablanev, BigDecimal sorszam) {
      JdvNumber sorSzam = null;
      
            try {
                sorSzam = getTablasorid.getTablasorId(tablanev, sorszam);

            } catch(JdvBfException jbe) {     

                JdvMessage.errorMsg(this, jbe.toString());
            }
            return(sorSzam);
    }

    
    /**
     * Both branches move also_index, set the button states, turn the window's first and last
     * ordinals into ids with getTablasorid and reload through startLoad; also_index and maxRek
     * must be set before either button fires.
     */
    public void actionPerformed(java.awt.event.ActionEvent event) {
        String command = event.getActionCommand();
        String elozo = buttonPrev.getActionCommand();
        String kovetkezo = buttonNext.getActionCommand();
        if (command.equals(elozo))
                {
        
                  // Example: at also_index 16 this steps to 6, giving the window 6..15; the next
                  // click finds 6 at or below 11, snaps to 1 for the window 1..10 and disables
                  // Previous.
                  if  (also_index.compareTo(tizenegy) <= 0) {
                        also_index = egy;
                        buttonPrev.setEnabled(false);  
                  }
                  else {   
                        also_index = also_index.subtract(tiz); 
                        buttonPrev.setEnabled(true);
                        // Next is usable again only when there are more than 10 ordinals in total.
                        if (maxRek.compareTo(tiz) > 0) {
                            buttonNext.setEnabled(true);
                        }            
                        else {
                            buttonNext.setEnabled(false);
                        }    
                       }
                 
                  also_id = getTablasorid("JGV",also_index);
                  felso_id = getTablasorid("JGV",also_index.add(kilenc));
                  startLoad();
                         
            }
        else if (command.equals(kovetkezo))
                 {
                 // Example with maxRek 25: from 11 the step gives 21, and 21+10=31 exceeds 25, so
                 // the window is pulled back to 16..25 and Next is disabled; in either case the
                 // window's last ordinal does not pass maxRek.
                 also_index = also_index.add(tiz);
                       if ((also_index.add(tiz)).compareTo(maxRek) > 0)   {
                            also_index = maxRek.subtract(kilenc);
                            buttonNext.setEnabled(false);                                     
                       }
                       else {
                            buttonNext.setEnabled(true);    
                       }
                       // Previous is enabled only when the total is larger than one window of 10.
                       if (maxRek.compareTo(tiz) > 0){
                            buttonPrev.setEnabled(true);
                       }
                       else {
                                buttonPrev.setEnabled(false);
                       }   
                       also_id = getTablasorid("JGV",also_index);
                       felso_id = getTablasorid("JGV",also_index.add(kilenc));
                       startLoad();
                }   
               
    }        
                      
    
    /**
     * Reads by internal column name from the selected view row, whose index goes straight to the
     * model; returns null when the model holds no rows, and with no selection the index passed is
     * -1.
     */
    public Object getMezo(String oszlop) {
        if( jogviszonyModel.getRowCount() > 0) {
          return jogviszonyModel.getValueAt( jogviszonyTable.getSelectedRow(), oszlop);
        }
        return null;
    }
    
   /**
    * The cast requires the id column to come back from the query client as a JdvNumber.
    */
   public JdvNumber getJgvId() {
      return (JdvNumber)getMezo("id");
   }

  /**
   * The cast requires jgc_jogcimkod to come back as a String.
   */
  public String getJgvKod() {
      return (String)getMezo("jgc_jogcimkod");
  }
  
     
    /**
     * Does nothing while the model is empty. A change in column selection clears the code-name
     * field, and a change in row selection refreshes the suspension panel.
     */
    public void valueChanged(ListSelectionEvent e) {
        if( jogviszonyModel.getRowCount() > 0) {
            
            if (e.getSource().equals(jogviszonyTable.getColumnModel().getSelectionModel()) ){
                kodnevConstField.setText(""); 
                int col = jogviszonyTable.getSelectedColumn();
                // A column index of -1 (no column selected) falls back to column 0.
                col = col > -1?col:0;
                int row = jogviszonyTable.getSelectedRow();
                Object cellaertek = jogviszonyTable.getModel().getValueAt(row, col);
                switch (col) {
                    default :             
                } 
            }
            else if (e.getSource().equals(jogviszonyTable.getSelectionModel())) {  
                     showSzuneteltetes();
                    }
        }
    }
    
    /**
     * Disables the table while the panel reloads, which blocks input to it, then re-enables and
     * refocuses it; the panel is cleared first and refilled only when a row is selected, so with
     * no selection it stays empty.
     */
    private void showSzuneteltetes() {
        jogviszonyTable.setEnabled(false);
            
        szuneteltetesPanelv1.clear();
        if( jogviszonyTable.getSelectedRow() > -1) {
            szuneteltetesPanelv1.setValues();
        }

        jogviszonyTable.setEnabled(true);
        jogviszonyTable.requestFocus();
   } 
  
}

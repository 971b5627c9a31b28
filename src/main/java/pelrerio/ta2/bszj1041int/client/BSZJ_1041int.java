/*
 * Swing frame that lists rows of taj_bsj_t1041int_uzenetek in an upper table and, for the selected
 * row, the matching item rows in a lower table. The search text fields are escaped and appended to
 * the SQL as literals. When a load finishes, hitsLoaded selects the first upper row; valueChanged
 * reacts to that selection and starts the item query. The id of the selected upper row is kept in
 * uzenetID, and the XML button fetches the bytes for that id through KeresesBfClient and writes
 * them to a file the user picks.
 */
package pelrerio.ta2.bszj1041int.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Category;

/**
 * taj bszj tetelek listázása
 */
public class BSZJ_1041int extends KrtMenuModulFrame implements  JdvQueryListener
                                                           ,ListSelectionListener
                                                           ,ActionListener
                                                           ,LekerdezesInterface
{
    /**
     * Logger; only the XML download writes to it, to record that it started.
     */
    private final static Category log = Category.getInstance (BSZJ_1041int.class);  

    /**
     * Model of the upper table; its SQL is rebuilt from the search fields on each search and it
     * keeps at most 200 rows in pages of 100.
     */
    private JdvQueryTableModel jelentesModel;
    /**
     * Model of the lower table; its SQL is built from the NAV iktatószám pair of the selected
     * upper row.
     */
    private JdvQueryTableModel tetelModel;

    /**
     * Written by the setters; formWindowClosed copies it into the TAJ field and then resets it to
     * null.
     */
    private String tajSzam;
    /**
     * Exposed only through getNavBarkod and setNavBarkod; searches read navBarkodField1 directly
     * instead.
     */
    private String navBarkod;
    private String navBarkodSorszam;
    /**
     * Id of the upper row whose items were last loaded. It starts at 1, so a download before any
     * selection asks keresesBf for id 1.
     */
    private BigDecimal uzenetID = new BigDecimal(1);
    
    /**
     * Client that returns the stored XML bytes for a message id.
     */
    private KeresesBfClient keresesBf = new KeresesBfClient();
    
    /**
     * Upper-table row index recorded by valueChanged; hitsLoaded consumes it and resets it to -1.
     */
    private int selectedJelentes = -1;
    
    // Variables declaration - do not modify                     
    private ButtonGroup statuszButtonGroup;
    private JdvButtonKilep kilepButton;
    private JdvButton keresButton;
    private JdvButton ujKeresesButton;
    private JdvButton xmlLetoltesButton;

    private JdvLabel navBarkodLabel1;
    private JdvLabel mezoErtekLabel;
    private JdvTextField navBarkodField1;
    private JdvLabel navBarkodSorszamLabel;
    private JdvTextField navBarkodSorszamField;
    private JdvTextField tajTextField;
    private JdvLabel tajLabel;
    
    private JdvPanel buttonPanel;
    private JdvPanel dataPanel;
    private JdvPanel jelentesPanel;
    private JdvPanel osszesPanel;
    private JdvPanel mainPanel;
    
    private JdvScrollPane jelentesScrollPane;
    private JdvTable jelentesTable;    
    private JdvLabel mezoErtekLabel1;

    private JdvStatusBarPanel statusBar;
    private JdvScrollPane tetelScrollPane;
    private JdvTable tetelTable;    
    
    /** Creates new form BSZJ_1041int */
    public BSZJ_1041int() {
        // The order matters: both models are configured before initComponents binds them to the
        // tables. The init*Model calls need the tables and status bar that initComponents creates,
        // so calling them earlier would hit null fields.
        jelentesModel = new JdvQueryTableModel();
        createJelentesModel();
        tetelModel = new JdvQueryTableModel();
        createTetelModel();
        initComponents();
        initJelentesModel();
        initTetelModel();
        // The frame name is set inside initComponents ("BSZJ_T1041int"), so this call must come
        // after it.
        statusBar.setFrame(getName());

    }
    
    /**
     * Returns only rows with uzenet_tipus 'J', narrowed by setWhere and ordered by the first
     * column (the receipt time). The column aliases must match the internal names in
     * createJelentesModel, because the model reads values by those names.
     */
    public String getSqlJelentesModel(){
        StringBuffer bf = new StringBuffer();
  
        // The receipt time is the text between <AIBED> and </AIBED> in the fajl LOB. Start =
        // position of '<AIBED>' + 7 (the tag's length); length = position of '</AIBED>' − start.
        // For example, tags at 10 and 31 give start 17 and length 14, which is exactly a
        // yyyymmddhh24miss value.
        bf.append( " select to_date(utl_raw.CAST_TO_VARCHAR2(dbms_lob.substr(fajl, "                     );
        bf.append( "                                                 dbms_lob.instr(fajl, "                   );
        bf.append( "                                                                utl_raw.cast_to_raw('</AIBED>')) - "           );
        bf.append( "                                                 (dbms_lob.instr(fajl, "           );
        bf.append( "                                                                 utl_raw.cast_to_raw('<AIBED>')) + 7), "      );
        bf.append( "                                                 dbms_lob.instr(fajl, "                   );
        bf.append( "                                                                utl_raw.cast_to_raw('<AIBED>')) + 7)),'yyyymmddhh24miss') as beerkezes_ido ");
        bf.append( "       ,t.apeh_iktatoszam " );
        bf.append( "       ,t.apeh_iktatoszam_sorszam " );                                                            
        // Maps each stored status code to a display label; codes not listed fall through to
        // 'Ismeretlen', and J and T both show the same label.
        bf.append( "       ,decode(t.feldolgozas_statusz,'FO','Feldolgozandó' " );
        bf.append( "                                    ,'BH','Bejelentő hibás' " );
        bf.append( "                                    ,'FH','Formai hibás' " );
        bf.append( "                                    ,'J','Feldolgozott' " );                   
        bf.append( "                                    ,'T','Feldolgozott' "               );
        bf.append( "                                    ,'%%','Hibás feldolgozás' "             );
        bf.append( "                                    ,'%J','Hibás feldolgozás' "             );
        bf.append( "                                         ,'Ismeretlen') as feldolgozas_statusz " );
        bf.append( "       ,t.kulfoldi_foglalkoztato " );
        // In Oracle, concatenating a null behaves like concatenating an empty string, so a missing
        // part leaves only its hyphen behind.
        bf.append( "       ,t.adoszam_azonosito ||'-'|| t.adoszam_afakod ||'-'|| t.adoszam_illetekesseg as adoszam "                                                       );
        bf.append( "       ,t.adoazonosito " );
        bf.append( "       ,t.iktatoszam_megyekod||'-'||t.iktatoszam_foszam||'-'||t.iktatoszam_sav||'-'||t.iktatoszam_alszam||''||to_char(t.iktatas_datum,'yyyy.mm.dd') as iktatoszam "                                                ); 
        // Selected so that startLoadTetelModel can read it by internal name, although only eight
        // display names are defined.
        bf.append( "       ,id  ");
        bf.append( "   from taj_bsj_t1041int_uzenetek t  " );
        bf.append( "  where t.uzenet_tipus = 'J' " );
        // When every field is empty this appends nothing, and only the uzenet_tipus filter
        // applies.
        bf.append( setWhere() );
        bf.append( " order by 1");

        return bf.toString(); 
    }
    
     /**
      * Each non-empty field adds its own AND condition, with the value passed through sqlText. The
      * TAJ condition compares the text between <TAJ> and </TAJ> in the LOB, using an offset of +5
      * (the length of '<TAJ>'). For example, entering 123456789 adds a condition ending in =
      * '123456789'.
      */
     private String setWhere(){
             String feltetel = "";

             if(!"".equals(tajTextField.getText())){
                             feltetel = feltetel + " and utl_raw.CAST_TO_VARCHAR2(dbms_lob.substr(fajl, "                    
                                                 + "                             dbms_lob.instr(fajl, "                  
                                                 + "                                           utl_raw.cast_to_raw('</TAJ>')) - "           
                                                 + "                            (dbms_lob.instr(fajl, "          
                                                 + "                                           utl_raw.cast_to_raw('<TAJ>')) + 5), "      
                                                 + "                             dbms_lob.instr(fajl, "                  
                                                 + "                                           utl_raw.cast_to_raw('<TAJ>')) + 5)) = '" + sqlText(tajTextField.getText()) + "' " ;
             }
             // Exact match on the NAV iktatószám column; it is independent of the TAJ condition,
             // so both can narrow the same search.
             if(!"".equals(navBarkodField1.getText())){
                             feltetel = feltetel + " and apeh_iktatoszam = '" + sqlText(navBarkodField1.getText()) + "' " ;
             }
             // The SQL accepts the sorszám on its own, but validFrame blocks a search that has
             // only this field filled.
             if(!"".equals(navBarkodSorszamField.getText())){
                             feltetel = feltetel + " and apeh_iktatoszam_sorszam = '" + sqlText(navBarkodSorszamField.getText()) + "' " ;
             }
             return feltetel;
    }    

    /**
     * Doubles each single quote so the value stays inside its SQL literal: O'Neil becomes O''Neil.
     * A null input returns null, and string concatenation would then write the text null.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Internal names are listed in the same order as the SQL aliases; values are looked up by
     * these names, not by position.
     */
    private void createJelentesModel(){
        jelentesModel.setInternalColumnNames(
                        new String[]{"beerkezes_ido"
                                    ,"apeh_iktatoszam"
                                    ,"apeh_iktatoszam_sorszam"
                                    ,"feldolgozas_statusz"
                                    ,"kulfoldi_foglalkoztato"
                                    ,"adoszam"
                                    ,"adoazonosito"
                                    ,"iktatoszam"
                                    ,"id"
                                    });
        // Nine internal names but eight display names; the last internal name, id, is the one
        // without a display name.
        jelentesModel.setColumnCount(8);
        jelentesModel.addColumnName("Beérkezés idő");
        jelentesModel.addColumnName("NAV iktatószám");
        jelentesModel.addColumnName("NAV iktatószám sorszám");
        jelentesModel.addColumnName("Feldolgozás állapota");
        jelentesModel.addColumnName("Külföldi fogl. neve");
        jelentesModel.addColumnName("Adószám");
        jelentesModel.addColumnName("Adóazonosító");
        jelentesModel.addColumnName("NEAK iktatószám");
        jelentesModel.setAllColumnClasses( Object.class);
        // Caps how many rows this model holds; the item model allows more (1000 rows, pages of
        // 500).
        jelentesModel.setMaxRows(200);
        jelentesModel.setPageSize(100);
        // Each model gets its own query client, so the upper and lower loads use separate clients.
        jelentesModel.setQueryClient( new JdvQueryClient() );
        // Registers the frame so that hitsLoaded runs when this model finishes loading.
        jelentesModel.addQueryListener( this );
    }
    
    /**
     * Widths are given by display index 0–7, in the same order as the display names in
     * createJelentesModel.
     */
    private void initJelentesModel(){
        //column size,ms manage
        jelentesTable.getColumnModel().getColumn( 0 ).setPreferredWidth( 150 );
        jelentesTable.getColumnModel().getColumn( 1 ).setPreferredWidth( 110 );
        jelentesTable.getColumnModel().getColumn( 2 ).setPreferredWidth( 150 );
        jelentesTable.getColumnModel().getColumn( 3 ).setPreferredWidth( 140 );
        jelentesTable.getColumnModel().getColumn( 4 ).setPreferredWidth( 250 );
        jelentesTable.getColumnModel().getColumn( 5 ).setPreferredWidth( 120 );
        jelentesTable.getColumnModel().getColumn( 6 ).setPreferredWidth( 120 );
        jelentesTable.getColumnModel().getColumn( 7 ).setPreferredWidth( 250 );

        // With auto-resize off, columns keep these preferred widths and the scroll pane scrolls
        // horizontally instead of squeezing them.
        jelentesTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

        statusBar.registerJTable( jelentesTable );
        // Passes the first KeyListener registered on the frame to the table; getListeners must
        // return at least one, or ls[0] throws ArrayIndexOutOfBoundsException.
        KeyListener[] ls = getListeners (KeyListener.class);
        jelentesTable.addKeyListener(ls[0]);
        //selection manage
        jelentesTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        // Row selection in the upper table is what triggers loading the items.
        jelentesTable.getSelectionModel().addListSelectionListener(this);        
    }

    
    /**
     * Returns the union of matching rows from two item tables for one iktatószám/sorszám pair;
     * union also removes rows that are identical in both. The first branch converts its raw values
     * with bszj_tools.DATUM, while the second formats real date columns directly. Both branches
     * use the same aliases that createTetelModel expects.
     */
    private String getSqlTetelModel(String navBar, String navBarSorsz){
    StringBuffer buff = new StringBuffer();

    buff.append(" select t.TETEL_STATUSZ ");
    buff.append( "       ,t.TAJ_SZAM ");
    // Parts are joined with single spaces, so a missing UTONEV2 leaves a trailing space.
    buff.append( "       ,t.CSALADI_NEV ||' '||t.UTONEV ||' '|| t.UTONEV2 as nev ");
    buff.append( "       ,t.JOGCIMKOD ");
    buff.append( "       ,to_char(bszj_tools.DATUM(t.JOGOSULTSAG_KEZDET),'yyyy.mm.dd') as jgv_kezd ");
    buff.append( "       ,to_char(bszj_tools.DATUM(t.JOGOSULTSAG_VEGE),'yyyy.mm.dd') as jgv_vege ");
    buff.append( "       ,to_char(bszj_tools.DATUM(t.SZUNETELTETES_KEZDET),'yyyy.mm.dd') as svn_kezd ");
    buff.append( "       ,to_char(bszj_tools.DATUM(t.SZUNETELTETES_VEGE),'yyyy.mm.dd') as svn_vege ");
    buff.append( "       ,t.apeh_muveleti_kod " );
    buff.append( " from   taj_bsj_bedolgozando_tetelek t ");
    // Both values go through sqlText, as in setWhere.
    buff.append( " where  t.apeh_iktatoszam = '" + sqlText(navBar) + "' ");
    buff.append( "   and  t.apeh_iktatoszam_sorszam = '" + sqlText(navBarSorsz) + "' ");
    buff.append( " union " );
    buff.append( " select t.TETEL_STATUSZ ");
    buff.append( "       ,t.TAJ_SZAM " );
    buff.append( "       ,t.CSALADI_NEV ||' '||t.UTONEV ||' '|| t.UTONEV2 as nev ");
    buff.append( "       ,t.JOGCIMKOD ");
    buff.append( "       ,to_char(t.JOGOSULTSAG_KEZDET_DATUM,'yyyy.mm.dd') as jgv_kezd ");
    buff.append( "       ,to_char(t.JOGOSULTSAG_VEGE_DATUM,'yyyy.mm.dd') as jgv_vege ");
    buff.append( "       ,to_char(t.SZUNETELTETES_KEZDET_DATUM,'yyyy.mm.dd') as svn_kezd ");
    buff.append( "       ,to_char(t.SZUNETELTETES_VEGE_DATUM,'yyyy.mm.dd') as svn_vege ");
    buff.append( "       ,t.apeh_muveleti_kod " );
    buff.append( " from   taj_bsj_tetelek t ");
    buff.append( " where  t.apeh_iktatoszam = '" + sqlText(navBar) + "' ");
    buff.append( "   and  t.apeh_iktatoszam_sorszam = '" + sqlText(navBarSorsz) + "' ");

    return buff.toString();
    }    

    /**
     * The nine internal names match the aliases of getSqlTetelModel, and every one of them has a
     * display name.
     */
    private void createTetelModel(){
        tetelModel.setInternalColumnNames(
                                        new String[]{"tetel_statusz"
                                                    ,"taj_szam"
                                                    ,"nev"
                                                    ,"jogcimkod"
                                                    ,"jgv_kezd"
                                                    ,"jgv_vege"
                                                    ,"svn_kezd"
                                                    ,"svn_vege"
                                                    ,"apeh_muveleti_kod"
                                                    });
        tetelModel.setColumnCount(9);
        tetelModel.addColumnName("Tétel státusz");
        tetelModel.addColumnName("TAJ szám");
        tetelModel.addColumnName("Bejelentett neve");
        tetelModel.addColumnName("Jogcímkód");
        tetelModel.addColumnName("Jogosultság kezdete");
        tetelModel.addColumnName("Jogosultság vége");
        tetelModel.addColumnName("Szüneteltetés kezdete");
        tetelModel.addColumnName("Szüneteltetés vége");
        tetelModel.addColumnName("NAV műveleti kód");
        tetelModel.setAllColumnClasses( Object.class);
        tetelModel.setMaxRows(1000);
        tetelModel.setPageSize(500);
        tetelModel.setQueryClient( new JdvQueryClient() );
        tetelModel.addQueryListener( this );
    }
    
    /**
     * Unlike the upper table, this table gets no selection listener; only getMezo reads its
     * selected row.
     */
    private void initTetelModel(){
        //column size,ms manage
        tetelTable.getColumnModel().getColumn( 0 ).setPreferredWidth( 90 );
        tetelTable.getColumnModel().getColumn( 1 ).setPreferredWidth( 100 );
        tetelTable.getColumnModel().getColumn( 2 ).setPreferredWidth( 150 );
        tetelTable.getColumnModel().getColumn( 3 ).setPreferredWidth( 80 );
        tetelTable.getColumnModel().getColumn( 4 ).setPreferredWidth( 130 );
        tetelTable.getColumnModel().getColumn( 5 ).setPreferredWidth( 130 );
        tetelTable.getColumnModel().getColumn( 6 ).setPreferredWidth( 130 );
        tetelTable.getColumnModel().getColumn( 7 ).setPreferredWidth( 130 );
        tetelTable.getColumnModel().getColumn( 8 ).setPreferredWidth( 130 );


        // Same fixed-width behaviour as the upper table, with nine columns here.
        tetelTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

        statusBar.registerJTable( tetelTable );
        KeyListener[] ls = getListeners (KeyListener.class);
        // Takes the same first frame KeyListener as initJelentesModel, with the same requirement
        // that at least one exists.
        tetelTable.addKeyListener(ls[0]);
    }
    
    

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds the layout: search fields and the upper table in jelentesPanel, the lower table
        // in osszesPanel, buttons and status bar at the bottom.
        statuszButtonGroup = new ButtonGroup();
        mainPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        jelentesPanel = new JdvPanel();
        osszesPanel = new JdvPanel();
        tetelScrollPane = new JdvScrollPane();
        tetelTable = new JdvTable();
        mezoErtekLabel1 = new JdvLabel();
        jelentesScrollPane = new JdvScrollPane();
        jelentesTable = new JdvTable();
        tajTextField = new JdvTextField();
        tajLabel = new JdvLabel();
        navBarkodLabel1 = new JdvLabel();
        navBarkodField1 = new JdvTextField();
        navBarkodSorszamLabel = new JdvLabel();
        navBarkodSorszamField = new JdvTextField();
        mezoErtekLabel = new JdvLabel();
        buttonPanel = new JdvPanel();
        keresButton = new JdvButton();
        xmlLetoltesButton = new JdvButton();
        ujKeresesButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        statusBar = new JdvStatusBarPanel();

        setTitle("Bejelentett T1041INT jelentések");
        setName("BSZJ_T1041int");
        mainPanel.setLayout(new BorderLayout());

        dataPanel.setLayout(new BorderLayout());

        jelentesPanel.setPreferredSize(new Dimension(790, 200));
        // A null layout means every child below is placed by its setBounds call.
        jelentesPanel.setLayout(null);

        osszesPanel.setForeground(new Color(240, 240, 240));
        osszesPanel.setPreferredSize(new Dimension(790, 280));
        osszesPanel.setLayout(null);

        // Binds the table to the model that createTetelModel configured before this method runs.
        tetelTable.setModel(tetelModel);
        tetelScrollPane.setViewportView(tetelTable);

        osszesPanel.add(tetelScrollPane);
        tetelScrollPane.setBounds(10, 140, 770, 130);

        mezoErtekLabel1.setText("A kiválasztott jelentés TAJ-BSZJ-be képzett tételei");
        osszesPanel.add(mezoErtekLabel1);
        mezoErtekLabel1.setBounds(10, 110, 430, 19);

        jelentesPanel.add(osszesPanel);
        // Nests the item panel inside the upper panel, placed at y 210, below the upper table.
        osszesPanel.setBounds(0, 210, 784, 290);

        jelentesTable.setModel(jelentesModel);
        jelentesScrollPane.setViewportView(jelentesTable);

        jelentesPanel.add(jelentesScrollPane);
        jelentesScrollPane.setBounds(10, 150, 770, 130);

        // The TAJ field takes at most 9 characters, digits only.
        tajTextField.setMaxNrOfChars(9);
        tajTextField.setOnlyNumber(true);
        tajTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tajTextFieldActionPerformed(evt);
            }
        });

        jelentesPanel.add(tajTextField);
        tajTextField.setBounds(180, 30, 110, 25);

        tajLabel.setText("Bejelentett TAJ száma");
        jelentesPanel.add(tajLabel);
        tajLabel.setBounds(20, 30, 150, 20);

        navBarkodLabel1.setText("NAV iktatószám");
        jelentesPanel.add(navBarkodLabel1);
        navBarkodLabel1.setBounds(20, 70, 97, 19);

        // Up to 15 digits; the upper-case setting has no effect on digits.
        navBarkodField1.setMaxNrOfChars(15);
        navBarkodField1.setOnlyNumber(true);
        navBarkodField1.setPreferredSize(new Dimension(20, 24));
        navBarkodField1.setUpperCase(true);
        jelentesPanel.add(navBarkodField1);
        navBarkodField1.setBounds(180, 70, 140, 24);

        navBarkodSorszamLabel.setText("NAV iktatószám sorszám");
        jelentesPanel.add(navBarkodSorszamLabel);
        navBarkodSorszamLabel.setBounds(390, 70, 153, 19);

        navBarkodSorszamField.setMaxNrOfChars(15);
        navBarkodSorszamField.setOnlyNumber(true);
        navBarkodSorszamField.setPreferredSize(new Dimension(20, 24));
        navBarkodSorszamField.setUpperCase(true);
        jelentesPanel.add(navBarkodSorszamField);
        navBarkodSorszamField.setBounds(560, 70, 210, 24);

        mezoErtekLabel.setText("A feltételeknek megfelelő T1041INT jelentések");
        jelentesPanel.add(mezoErtekLabel);
        mezoErtekLabel.setBounds(10, 120, 300, 19);

        dataPanel.add(jelentesPanel, BorderLayout.CENTER);

        mainPanel.add(dataPanel, BorderLayout.CENTER);

        keresButton.setMnemonic('r');
        keresButton.setText("Keres");
        keresButton.setPreferredSize(new Dimension(90, 25));
        // Every button in this panel reports to the frame's actionPerformed, which tells them
        // apart by action command.
        keresButton.addActionListener(this);
        buttonPanel.add(keresButton);

        xmlLetoltesButton.setMnemonic('J');
        xmlLetoltesButton.setText("Jelentés letöltése XML-ben");
        xmlLetoltesButton.setPreferredSize(new Dimension(250, 25));
        xmlLetoltesButton.addActionListener(this);
        // The download itself runs through the frame listener added just above; this second
        // listener calls a separate handler method.
        xmlLetoltesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                xmlLetoltesButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(xmlLetoltesButton);

        ujKeresesButton.setMnemonic('r');
        ujKeresesButton.setText("Új keresés");
        ujKeresesButton.setPreferredSize(new Dimension(120, 25));
        ujKeresesButton.addActionListener(this);
        buttonPanel.add(ujKeresesButton);

        buttonPanel.add(kilepButton);

        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        getContentPane().add(statusBar, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 797×600 window; on a 1920×1080 screen, x = (1920−797)/2 = 561 and y =
        // (1080−600)/2 = 240.
        setBounds((screenSize.width-797)/2, (screenSize.height-600)/2, 797, 600);
    }//GEN-END:initComponents

    private void tajTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tajTextFieldActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_tajTextFieldActionPerformed

    private void xmlLetoltesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_xmlLetoltesButtonActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_xmlLetoltesButtonActionPerformed

    private void jelentesTableFocusGained(FocusEvent evt) {//GEN-FIRST:event_jelentesTableFocusGained
        // Add your handling code here:
    }//GEN-LAST:event_jelentesTableFocusGained

    /**
     * Reloads the upper model on every key press, then turns PAGE_UP and PAGE_DOWN into
     * VK_UNDEFINED so listeners that run afterwards do not see a page key. PAGE_DOWN also moves
     * focus to the item table when that table is enabled.
     */
    private void jelentesTableKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jelentesTableKeyPressed
        startLoadJelentesModel();
        if(evt.getKeyCode() == KeyEvent.VK_PAGE_UP){
            evt.setKeyCode( KeyEvent.VK_UNDEFINED );
        }
        if(evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN){
            if(tetelTable.isEnabled()){
                tetelTable.requestFocus();
            }
            evt.setKeyCode( KeyEvent.VK_UNDEFINED );
        }
    }//GEN-LAST:event_jelentesTableKeyPressed

    /**
     * Starts a load without the validFrame check, so with all fields empty it returns every 'J'
     * row, up to the 200-row cap.
     */
    public void setValues(){
        getParentFrame();
        startLoadJelentesModel();
    }
    
    /**
     * Unlike clickKereses, this path also sets a query timeout of 150 and enables the item table.
     * The progress message is cleared in hitsLoaded.
     */
    private void startLoadJelentesModel(){
        jelentesModel.setSql( getSqlJelentesModel() );
        jelentesModel.setQueryTimeOut(150);
        tetelTable.setEnabled(true);
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!"); 
        jelentesModel.loadHits();
    }

    /**
     * Reads the pair by internal name from the given upper row. The casts require the model to
     * hold Strings for the pair and a BigDecimal for id, or a ClassCastException is thrown.
     */
    private void startLoadTetelModel(int selectedRowId){
        tetelModel.setSql( getSqlTetelModel(
                (String)jelentesModel.getValueAt(selectedRowId, "apeh_iktatoszam" )
                ,(String)jelentesModel.getValueAt(selectedRowId, "apeh_iktatoszam_sorszam" ))
        );

        uzenetID = (BigDecimal)jelentesModel.getValueAt(selectedRowId, "id");
        
        // hitsLoaded only reacts to jelentesModel, so it does not clear this message when the item
        // load finishes.
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!"); 
        tetelModel.loadHits();
    }
    
    /**
     * Runs for both models but only acts on the upper one. It clears the progress message, shows
     * error 1001 when there are no rows, and otherwise selects row 0. That selection goes through
     * the row selection model whose listener is valueChanged.
     */
    public void hitsLoaded( JdvQueryEvent e ) {
        if((JdvQueryTableModel)e.getSource() == jelentesModel ){
            JdvMessage.clearMessage();
            if (jelentesModel.getRowCount() == 0 ){
                // nincs egy sor sem. 
                JdvMessage.errorMsg(this, 1001);
            } else {
                // vannak rekordok
                jelentesTable.getSelectionModel().setSelectionInterval(0, 0);
                tetelTable.requestFocusInWindow();

                // The stored upper-table index is applied as a row index in the item table and
                // then reset to -1.
                if(selectedJelentes > -1) {
                    tetelTable.getSelectionModel().setSelectionInterval(selectedJelentes, selectedJelentes);
                    selectedJelentes = -1;
                }
            }
        } 
    }

    /**
     * Skips events sent while the selection is still being adjusted, so items load once per final
     * selection. An empty upper selection clears the items. With several rows selected, the lowest
     * index is used.
     */
    public void valueChanged (ListSelectionEvent e){
            if (e.getValueIsAdjusting()) {
                    return;
            }
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();

        if( lsm == jelentesTable.getSelectionModel() ){
            // --------- jelentesTable
            if (lsm.isSelectionEmpty()) {
                tetelModel.clear();
                return;
            }
            int selectedRow = lsm.getMinSelectionIndex();
            selectedJelentes = selectedRow;
            startLoadTetelModel(selectedRow);

        } else if ( lsm == jelentesTable.getSelectionModel() ){
        }
    }

    /**
     * Buttons are matched by action command. With no command set, a Swing button reports its text,
     * so here the commands are "Keres", "Jelentés letöltése XML-ben" and "Új keresés". The exit
     * button is not handled here.
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        String keres = keresButton.getActionCommand();
        String xmlLetoltes = xmlLetoltesButton.getActionCommand();
        String ujKereses = ujKeresesButton.getActionCommand();

        if( command.equals( keres ) ){ clickKereses();
        } else if( command.equals( xmlLetoltes ) ){ clickXmlLetoltes();
        } else if( command.equals( ujKereses ) ){ clickUjKereses();
        }
    }
    

    /**
     * A search needs a TAJ or a NAV iktatószám; the sorszám alone returns false. Any exception is
     * shown as an error and counts as invalid.
     */
    private boolean validFrame(){
        try{
            if("".equals(tajTextField.getText())&& "".equals(navBarkodField1.getText())){
                return false;
            } else {
                return true;
            }
        } catch(Exception jbe){
            JdvMessage.errorMsg(this, jbe.toString()  );
            return false;
        }
    }    


    /**
     * Only empties the three fields; both tables keep their current rows until the next search.
     */
    private void clickUjKereses(){
        tajTextField.setText("");
        navBarkodField1.setText("");
        navBarkodSorszamField.setText("");       
    }    
    
    /**
     * Only searches when validFrame passes; it reuses the model's timeout and the item table's
     * enabled state as they were last set.
     */
    private void clickKereses( ) {
        if( !validFrame() ){
            JdvMessage.infoMsg( this, "Nincs megadva TAJ szám vagy NAV iktatószám a kereséshez");
        } else {
            jelentesModel.setSql( getSqlJelentesModel() );
            JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
            jelentesModel.loadHits();
        }
    }    
    
    /**
     * Order of steps: fetch the bytes for uzenetID, then ask for a target file, then write the
     * bytes. A cancelled dialog therefore discards a download that has already been made.
     */
    private void clickXmlLetoltes() {
        log.info("XML letöltés elindult");
        byte[] b = null;
        try {
            // If the download throws, an error message is shown and no save dialog opens.
            b = keresesBf.xmlLetoltes(uzenetID);
        } catch (Exception e) {
            e.printStackTrace();
            JdvMessage.errorMsg(this, e.toString());
            return;
        }
        JFileChooser jfc = new JFileChooser();
        FileNameExtensionFilter fnef = new FileNameExtensionFilter("XML fájl", ".xml");
        jfc.setFileFilter(fnef);
        int result = jfc.showSaveDialog(this);
        // An error result (-1) does not return here and continues
        // with the selected file.
        if( result == JFileChooser.CANCEL_OPTION ){
            return;
        }
        File file = jfc.getSelectedFile();
        BufferedOutputStream bs = null;
        try {
            String fileName = file.getAbsolutePath();
            // Adds the suffix only if the path has no dot: "export" becomes "export.xml", while
            // "report.txt" is left unchanged.
            if (fileName.indexOf(".") < 0) {
                fileName = fileName + ".xml";
            }
            FileOutputStream fs = new FileOutputStream(fileName);
            bs = new BufferedOutputStream(fs);
            bs.write(b);
            // Closing and setting bs to null on success makes the check below skip it; if write
            // throws, bs is still set and gets closed there.
            bs.close();
            bs = null;
        } catch (Exception ioe) {
            // Write errors are only printed to the console; no message is shown to the user.
            ioe.printStackTrace();
        }
        if (bs != null) {
            try {
                bs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return;
    }
    
    /**
     * Reads from the item model using the row index selected in the item table.
     */
    public Object getMezo(String oszlop){
        // With no row selected, getSelectedRow returns -1, and that value is passed to the model
        // unchanged.
        return tetelModel.getValueAt( tetelTable.getSelectedRow(), oszlop );
    }    

    /**
     * Returns the value last set through setTajSzam or setTajszam, not the current text of the TAJ
     * field.
     */
    public String getTajSzam() {
        return tajSzam;
    }

    /**
     * Does the same as setTajszam; both write the same field.
     */
    public void setTajSzam(String tajSzam) {
        this.tajSzam = tajSzam;
    }

    public String getNavBarkod() {
        return navBarkod;
    }

    public void setNavBarkod(String navBarkod) {
        this.navBarkod = navBarkod;
    }
    
    /**
     * Reads the TAJ field's current text directly, unlike getTajSzam.
     */
    public String getTaj(){
        return tajTextField.getText();
    }

    public void setTajszam(String tajszam) {
        tajSzam = tajszam;
    }

    /**
     * With tajSzam unset it shows the no-hit message. Otherwise it copies tajSzam into the TAJ
     * field and resets it to null, so a later close with no new value shows the message.
     */
    private void formWindowClosed(WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        if (tajSzam == null) {
            JdvMessage.infoMsg(this, "Az indított keresésre nincs találat!");
            return;
        }
        tajTextField.setText(tajSzam);
        tajSzam = null;
    }//GEN-LAST:event_formWindowClosed
    
    
}

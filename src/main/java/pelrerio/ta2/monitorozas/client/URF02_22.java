/*
 * Displays the rows of the taj_bsj_tetelek table in a query-backed grid and, below it, the error
 * entries linked to whichever row is selected. setValues takes a TAJ number from a URF02_2 parent
 * frame, then startLoad builds the SQL, disables the table and starts loadHits. The model calls
 * back into hitsLoaded, which enables the table and selects the first row. That selection reaches
 * valueChanged, which refills hibalistaPanelv1 through showErrors; choosing a column instead looks
 * up the display name of a status code. The paging handlers share also_index, also_id, felso_id
 * and maxRek to move a ten-row id window and reload it.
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
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.nevesites.client.NevesitesClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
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
 * Bejelento tetelek megjelenito kepernyo.
 */

public class URF02_22 extends JdvFrame
    implements JdvQueryListener, ActionListener, ListSelectionListener, HibaHelyProvider {

    private final static Category log = Category.getInstance(URF02_22.class);
    
    /**
     * Used only by valueChanged to turn a tetel_statusz code into the text shown in
     * kodnevConstField.
     */
    private NevesitesClient nevesites = new NevesitesClient();

    /**
     * Backs tetelTable. Its column order must match tetelSelec and the index constants below, and
     * startLoad replaces its SQL before every load.
     */
    private JdvQueryTableModel tetelModel = new JdvQueryTableModel(); 
    /**
     * Resolves a table name and a 1-based ordinal to a row id; it is called only through
     * getTablasorid.
     */
    private GetTablasorIdClient getTablasorid = new GetTablasorIdClient();
    private ListSelectionModel lsm;
    /**
     * Highest ordinal paging may reach. The next-page branch clamps also_index so the ten-row
     * window ends at this value.
     */
    private JdvNumber maxRek;
    /**
     * Lower and upper ids for the BETWEEN clause, fetched for ordinals also_index and also_index +
     * 9.
     */
    private JdvNumber also_id;
    private JdvNumber felso_id;
    /**
     * 1-based ordinal of the first row in the current ten-row window; the prev and next branches
     * of actionPerformed move it.
     */
    private BigDecimal also_index;
    private BigDecimal otven = new BigDecimal("50");
    /**
     * Window arithmetic constants: a window covers ordinals also_index through also_index + 9,
     * pages move by 10, and 11 is the threshold below which the previous page resets to ordinal 1.
     */
    private BigDecimal kilenc = new BigDecimal("9");
    private BigDecimal tiz = new BigDecimal("10");
    private BigDecimal tizenegy = new BigDecimal("11");
    private BigDecimal egy = new BigDecimal("1");
 
    /**
     * Aliases each of the 31 columns to its own name, in the same order as the internal column
     * names and the index constants. Adding a column means changing all three places plus
     * setColumnCount.
     */
    private String tetelSelec = new String("SELECT id id," +
                                           "taj_szam taj_szam," +
                                           "csaladi_nev csaladi_nev," + 
                                           "utonev utonev," + 
                                           "jogcimkod jogcimkod," + 
                                           "feor feor," + 
                                           "ikt_id ikt_id," + 
                                           "bdt_id bdt_id," + 
                                           "tetel_statusz tetel_statusz," + 
                                           "muveletkod muveletkod," + 
                                           "javitas javitas," + 
                                           "javitando javitando," + 
                                           "tb_ellatas_vege_datum tb_ellatas_vege_datum," + 
                                           "tb_ellatas_kezdet_datum tb_ellatas_kezdet_datum," + 
                                           "szuneteltetes_vege_datum szuneteltetes_vege_datum," + 
                                           "szuneteltetes_kezdet_datum szuneteltetes_kezdet_datum," + 
                                           "modositas_ido modositas_ido," + 
                                           "letrehozas_ido letrehozas_ido," + 
                                           "jogosultsag_vege_datum jogosultsag_vege_datum," + 
                                           "jogosultsag_kezdet_datum jogosultsag_kezdet_datum," + 
                                           "sorszam sorszam," + 
                                           "modosito modosito," + 
                                           "letrehozo letrehozo," + 
                                           "bjt_javito_id bjt_javito_id," + 
                                           "munkaido munkaido," + 
                                           "lapszam lapszam," + 
                                           "palyakezdo palyakezdo," + 
                                           "penztarnev penztarnev," + 
                                           "allampolgarsag allampolgarsag," + 
                                           "tb_ellatas tb_ellatas," + 
                                           "penztarkod penztarkod");
    
    /**
     * Fragments concatenated by startLoad. tajSzamWhere opens a quoted literal that startLoad
     * closes after the TAJ value.
     */
    private String tetelFrom = new String(" FROM taj_bsj_tetelek");
    private String tajSzamWhere = new String(" WHERE taj_szam= '");
    /**
     * Used only when rekordszamConstField has text; startLoad appends also_id, " AND " and
     * felso_id to it.
     */
    private String whereIdBetween = new String(" WHERE id BETWEEN ");
    private String tetelOrder = new String(" ORDER BY id asc");
    private Object tetelRec;

    private String mepkod;
    private String statuszKod;
 
    /**
     * Zero-based model column positions in SELECT order, used to set column widths; PENZTARKOD =
     * 30 is the last of 31 columns.
     */
    private int ID = 0;
    private int TAJ_SZAM = 1;
    private int CSALADI_NEV = 2;
    private int UTONEV = 3;
    private int JOGCIMKOD = 4;
    private int FEOR = 5;
    private int IKT_ID = 6;
    private int BDT_ID = 7;
    private int TETEL_STATUSZ = 8;
    private int MUVELETKOD = 9;
    private int JAVITAS = 10;
    private int JAVITANDO = 11;
    private int TB_ELLATAS_VEGE_DATUM = 12;
    private int TB_ELLATAS_KEZDET_DATUM = 13;
    private int SZUNETELTETES_VEGE_DATUM = 14;
    private int SZUNETELTETES_KEZDET_DATUM = 15;
    private int MODOSITAS_IDO = 16;
    private int LETREHOZAS_IDO = 17;
    private int JOGOSULTSAG_VEGE_DATUM = 18;
    private int JOGOSULTSAG_KEZDET_DATUM = 19;
    private int SORSZAM = 20;
    private int MODOSITO = 21;
    private int LETREHOZO = 22;
    private int BJT_JAVITO_ID = 23;
    private int MUNKAIDO = 24;
    private int LAPSZAM = 25;
    private int PALYAKEZDO = 26;
    private int PENZTARNEV = 27;
    private int ALLAMPOLGARSAG = 28;
    private int TB_ELLATAS = 29;
    private int PENZTARKOD = 30;

    private JdvPanel kozepPanel;
    private JdvPanel felsoPanel;
    private JdvLabel rekordszamLabel;
    private JdvConstField rekordszamConstField;
    private JdvLabel kodnevLabel;
    private JdvConstField kodnevConstField;
    private JdvLabel tajSzamLabel;
    private JdvConstField tajSzamConstField;
    private JdvScrollPane tetelPanel;
    private JdvTable tetelTable;
    private JdvPanel gombPanel;
    private JdvButton buttonPrev;
    private JdvButton buttonNext;
    private JdvButtonVissza buttonVissza;
    private JdvButtonKilep buttonKilep;
    private JdvButtonHelp buttonHelp;
    private JdvLabel hibalistaLabel;
    /**
     * Built with this frame as its argument. showErrors clears it and refills it for the selected
     * row.
     */
    private HibalistaPanelv hibalistaPanelv1;
    private JdvStatusBarPanel jdvStatusBarPanel;


    /**
     * Configures the model before the components exist, because initComponents binds tetelTable to
     * tetelModel and the width settings below need the 31 columns already defined.
     */
    public URF02_22() {

        // These names match the SQL aliases; getMezo looks values up by them, as in getMezo("id").
        tetelModel.setInternalColumnNames(new String[]{
                "id","taj_szam","csaladi_nev","utonev","jogcimkod","feor",
                "ikt_id","bdt_id","tetel_statusz","muveletkod","javitas","javitando",
                "tb_ellatas_vege_datum","tb_ellatas_kezdet_datum","szuneteltetes_vege_datum",
                "szuneteltetes_kezdet_datum","modositas_ido","letrehozas_ido","jogosultsag_vege_datum",
                "jogosultsag_kezdet_datum","sorszam","modosito","letrehozo","bjt_javito_id","munkaido",
                "lapszam","palyakezdo","penztarnev","allampolgarsag","tb_ellatas","penztarkod"});

	// Declares 31 columns; the captions below are added one by one in the same positional order.
	tetelModel.setColumnCount(31);
	tetelModel.addColumnName("Id");
        tetelModel.addColumnName("TAJ szam");
        tetelModel.addColumnName("Családi név");
        tetelModel.addColumnName("Utónév");
        tetelModel.addColumnName("Jogcímkód");
        tetelModel.addColumnName("FEOR kód");
        tetelModel.addColumnName("Ikt id");
        tetelModel.addColumnName("Bdt id");
        tetelModel.addColumnName("Tétel státusz");
        tetelModel.addColumnName("Műveletkód");
        tetelModel.addColumnName("Javítás");
        tetelModel.addColumnName("Javítandó");
        tetelModel.addColumnName("Tb ellátás vége");
        tetelModel.addColumnName("Tb ellátás kezdete");
        tetelModel.addColumnName("Szüneteltetés vége");
        tetelModel.addColumnName("Szüneteltetés kezdete");
        tetelModel.addColumnName("Módosítási idő");
        tetelModel.addColumnName("Létrehozási idő");
        tetelModel.addColumnName("Jogosultság vége");
        tetelModel.addColumnName("Jogosultság kezdete");
        tetelModel.addColumnName("Sorszam");
        tetelModel.addColumnName("Módositó");
        tetelModel.addColumnName("Létrehozó");
        tetelModel.addColumnName("Bjt javító id");
        tetelModel.addColumnName("Munkaidő");
        tetelModel.addColumnName("Lapszám");
        tetelModel.addColumnName("Pályakezdő");
        tetelModel.addColumnName("Pénztárnév");
        tetelModel.addColumnName("Állampolgárság");
        tetelModel.addColumnName("TB ellátás");
        tetelModel.addColumnName("Pénztárkód");

	// Every column is typed Object, so cells are rendered from whatever objects the query returns,
	// with no per-type editors.
	tetelModel.setAllColumnClasses(Object.class);
	// Caps a load at 500 rows. The page size of 10 is raised to 100 by setValues when the parent
	// is URF02_2.
	tetelModel.setMaxRows(500);
	tetelModel.setPageSize(10);
	tetelModel.setQueryClient(new JdvQueryClient());
	// Registers this frame so the model calls hitsLoaded when an asynchronous loadHits finishes.
	tetelModel.addQueryListener(this);

        initComponents();
	// The paging buttons and record-number widgets leave the layout, but the objects remain.
	// startLoad still reads rekordszamConstField, and its id-range branch runs only when that text
	// is non-empty.
	gombPanel.remove(buttonNext);
	gombPanel.remove(buttonPrev);
	felsoPanel.remove(rekordszamConstField);
	felsoPanel.remove(rekordszamLabel);


	// oszlopok szélessége
	tetelTable.getColumnModel().getColumn(ID).setPreferredWidth(40);
	// These widths stay in effect because initComponents turns auto-resize off. Their sum is far
	// wider than the 790-pixel viewport, so the table scrolls horizontally.
	tetelTable.getColumnModel().getColumn(TAJ_SZAM).setPreferredWidth(80);
        tetelTable.getColumnModel().getColumn(CSALADI_NEV).setPreferredWidth(400);
        tetelTable.getColumnModel().getColumn(UTONEV).setPreferredWidth(400);
        tetelTable.getColumnModel().getColumn(JOGCIMKOD).setPreferredWidth(100);
        tetelTable.getColumnModel().getColumn(FEOR).setPreferredWidth(70);
        tetelTable.getColumnModel().getColumn(IKT_ID).setPreferredWidth(70);
        tetelTable.getColumnModel().getColumn(BDT_ID).setPreferredWidth(70);
        tetelTable.getColumnModel().getColumn(TETEL_STATUSZ).setPreferredWidth(110);
        tetelTable.getColumnModel().getColumn(MUVELETKOD).setPreferredWidth(100);
        tetelTable.getColumnModel().getColumn(JAVITAS).setPreferredWidth(80);
        tetelTable.getColumnModel().getColumn(JAVITANDO).setPreferredWidth(90);
        tetelTable.getColumnModel().getColumn(TB_ELLATAS_VEGE_DATUM).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(TB_ELLATAS_KEZDET_DATUM).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(SZUNETELTETES_VEGE_DATUM).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(SZUNETELTETES_KEZDET_DATUM).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(MODOSITAS_IDO).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(LETREHOZAS_IDO).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(JOGOSULTSAG_VEGE_DATUM).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(JOGOSULTSAG_KEZDET_DATUM).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(SORSZAM).setPreferredWidth(80);
        tetelTable.getColumnModel().getColumn(MODOSITO).setPreferredWidth(120);
        tetelTable.getColumnModel().getColumn(LETREHOZO).setPreferredWidth(120);
        tetelTable.getColumnModel().getColumn(BJT_JAVITO_ID).setPreferredWidth(150);
        tetelTable.getColumnModel().getColumn(MUNKAIDO).setPreferredWidth(90);
        tetelTable.getColumnModel().getColumn(LAPSZAM).setPreferredWidth(80);
        tetelTable.getColumnModel().getColumn(PALYAKEZDO).setPreferredWidth(100);
        tetelTable.getColumnModel().getColumn(PENZTARNEV).setPreferredWidth(400);
        tetelTable.getColumnModel().getColumn(ALLAMPOLGARSAG).setPreferredWidth(110);
        tetelTable.getColumnModel().getColumn(TB_ELLATAS).setPreferredWidth(100);
        tetelTable.getColumnModel().getColumn(PENZTARKOD).setPreferredWidth(100);

	// Lets the status bar panel follow this table.
	jdvStatusBarPanel.registerJTable(tetelTable);

	// Copies the frame's first key listener onto the table so frame-level key handling still works
	// while the table has focus. The frame must already have at least one KeyListener here, or
	// ls[0] throws ArrayIndexOutOfBoundsException.
	KeyListener[] ls = getListeners(KeyListener.class);
	tetelTable.addKeyListener(ls[0]);

        // Row and column selection both report to valueChanged, which tells them apart by
        // comparing the event source with each selection model.
        tetelTable.getSelectionModel().addListSelectionListener(this);
        tetelTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        // Single selection guarantees that getSelectedRow identifies the one row whose id and
        // errors are shown.
        tetelTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	tetelPanel.requestFocus();

       } // URF02_22()


    /**
     * Lays out the window with absolute coordinates, stacked vertically: header 0–130, table
     * 130–340, label 340–360, error list 360–480, buttons 480–515, status bar 524–564.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        kozepPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        rekordszamLabel = new JdvLabel();
        rekordszamConstField = new JdvConstField();
        kodnevLabel = new JdvLabel();
        kodnevConstField = new JdvConstField();
        tajSzamLabel = new JdvLabel();
        tajSzamConstField = new JdvConstField();
        tetelPanel = new JdvScrollPane();
        tetelTable = new JdvTable();
        gombPanel = new JdvPanel();
        buttonPrev = new JdvButton();
        buttonNext = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        hibalistaLabel = new JdvLabel();
        hibalistaPanelv1 = new HibalistaPanelv(this);
        jdvStatusBarPanel = new JdvStatusBarPanel();
        
        // A null layout means each child's setBounds call decides its position.
        getContentPane().setLayout(null);
        
        setTitle("BSZJ adatnyilvántartás tábláinak monitorozása - Bejelentés tételek");
        setName("URF02_22");
        setResizable(false);
        
        kozepPanel.setLayout(null);
        
        // AbsoluteConstraints take x, y, width and height. A height of -1 uses the component's
        // preferred height, here 24.
        felsoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        felsoPanel.setPreferredSize(new Dimension(790, 130));
        felsoPanel.setMinimumSize(new Dimension(790, 130));
        felsoPanel.setMaximumSize(new Dimension(790, 130));
        rekordszamLabel.setText("Rekordszám:");
        rekordszamLabel.setPreferredSize(new Dimension(130, 20));
        rekordszamLabel.setMinimumSize(new Dimension(130, 20));
        rekordszamLabel.setMaximumSize(new Dimension(130, 20));
        felsoPanel.add(rekordszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 90, 20));
        
        rekordszamConstField.setPreferredSize(new Dimension(80, 24));
        rekordszamConstField.setMinimumSize(new Dimension(80, 24));
        rekordszamConstField.setMaximumSize(new Dimension(80, 24));
        felsoPanel.add(rekordszamConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 70, -1));
        
        kodnevLabel.setText("Kódérték megnevezése:");
        kodnevLabel.setPreferredSize(new Dimension(130, 20));
        kodnevLabel.setMinimumSize(new Dimension(130, 20));
        kodnevLabel.setMaximumSize(new Dimension(130, 20));
        felsoPanel.add(kodnevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 40, 160, 20));
        
        kodnevConstField.setPreferredSize(new Dimension(80, 24));
        kodnevConstField.setMinimumSize(new Dimension(80, 24));
        kodnevConstField.setMaximumSize(new Dimension(80, 24));
        felsoPanel.add(kodnevConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, 530, -1));
        
        tajSzamLabel.setText("TAJ szám:");
        tajSzamLabel.setPreferredSize(new Dimension(130, 20));
        tajSzamLabel.setMinimumSize(new Dimension(130, 20));
        tajSzamLabel.setMaximumSize(new Dimension(130, 20));
        felsoPanel.add(tajSzamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 70, 20));
        
        tajSzamConstField.setPreferredSize(new Dimension(80, 24));
        tajSzamConstField.setMinimumSize(new Dimension(80, 24));
        tajSzamConstField.setMaximumSize(new Dimension(80, 24));
        felsoPanel.add(tajSzamConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 80, -1));
        
        kozepPanel.add(felsoPanel);
        felsoPanel.setBounds(5, 0, 790, 130);
        
        tetelPanel.setPreferredSize(new Dimension(790, 210));
        tetelPanel.setMinimumSize(new Dimension(790, 210));
        tetelPanel.setMaximumSize(new Dimension(790, 210));
        // Both focus handlers delegate to empty methods.
        tetelPanel.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                tetelPanelFocusGained(evt);
            }
        });
        
        tetelTable.setModel(tetelModel);
        // With auto-resize off, the preferred widths set in the constructor are kept instead of
        // being squeezed to fit 790 pixels.
        tetelTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        tetelTable.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                tetelTableFocusGained(evt);
            }
        });
        
        tetelPanel.setViewportView(tetelTable);
        
        kozepPanel.add(tetelPanel);
        tetelPanel.setBounds(5, 130, 790, 210);
        
        gombPanel.setPreferredSize(new Dimension(790, 35));
        // Mnemonics E and T bind the paging buttons to Alt+E and Alt+T.
        buttonPrev.setMnemonic('E');
        buttonPrev.setText("Előző 10 tétel");
        buttonPrev.setPreferredSize(new Dimension(140, 25));
        buttonPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPrevActionPerformed(evt);
            }
        });
        
        gombPanel.add(buttonPrev);
        
        buttonNext.setMnemonic('T');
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
        
        kozepPanel.add(gombPanel);
        gombPanel.setBounds(5, 480, 790, 35);
        
        hibalistaLabel.setText("Kapcsolódó hibabejegyzések");
        hibalistaLabel.setPreferredSize(new Dimension(130, 20));
        hibalistaLabel.setMinimumSize(new Dimension(130, 20));
        hibalistaLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        hibalistaLabel.setMaximumSize(new Dimension(130, 20));
        kozepPanel.add(hibalistaLabel);
        hibalistaLabel.setBounds(5, 340, 210, 20);
        
        
        kozepPanel.add(hibalistaPanelv1);
        hibalistaPanelv1.setBounds(5, 360, 790, 120);
       

        getContentPane().add(kozepPanel);
        kozepPanel.setBounds(0, 0, 798, 524);
        
        jdvStatusBarPanel.setFrame("URF02_22");
        getContentPane().add(jdvStatusBarPanel);
        jdvStatusBarPanel.setBounds(0, 524, 798, 40);
        
        // pack computes preferred sizes, but setSize then fixes the window at 800×600. On a
        // 1920×1080 screen the window is placed at (560, 240).
        pack();
        
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
        
    }//GEN-END:initComponents

    private void tetelTableFocusGained(FocusEvent evt) {//GEN-FIRST:event_tetelTableFocusGained
    }//GEN-LAST:event_tetelTableFocusGained

    private void tetelPanelFocusGained(FocusEvent evt) {//GEN-FIRST:event_tetelPanelFocusGained
    }//GEN-LAST:event_tetelPanelFocusGained

    /**
     * Both paging handlers delegate to actionPerformed, which tells prev from next by comparing
     * the event's action command with each button's action command.
     */
    private void buttonNextActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonNextActionPerformed
        actionPerformed(evt);
    }//GEN-LAST:event_buttonNextActionPerformed

    private void buttonPrevActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPrevActionPerformed
        actionPerformed(evt);
    }//GEN-LAST:event_buttonPrevActionPerformed



    /**
     * Public entry that loads data. When the parent frame is URF02_2, it copies that frame's TAJ
     * number and shows 100 rows per page; with any other parent, the TAJ field keeps whatever text
     * it has. A load starts either way.
     */
    public void setValues(){
	if (getParentFrame() instanceof URF02_2) {
	    URF02_2 f = (URF02_2)getParentFrame();
	    tajSzamConstField.setText(f.getTajSzam());
	    tetelModel.setPageSize(100);
        }
        startLoad();
    }

    /**
     * Chooses the WHERE clause. With record-number text and ids 1200 and 1209, the SQL ends "WHERE
     * id BETWEEN 1200 AND 1209 ORDER BY id asc". Otherwise it filters by TAJ number, so O'x
     * becomes taj_szam= 'O''x'.
     */
    private void startLoad() {
    	String szelektstr;

	if (!(rekordszamConstField.getText().equals(null)) &&
	    !(rekordszamConstField.getText().equals(""))) {
	    szelektstr = tetelSelec + tetelFrom + 
		whereIdBetween + also_id.toString() + " AND " + felso_id.toString() + tetelOrder;
        } else {
	    // az aposztrofok duplazasa, hogy a szoveg ne zarhassa le az SQL literalt
	    String tajSzam = tajSzamConstField.getText();
	    szelektstr = tetelSelec + tetelFrom + tajSzamWhere +
		(tajSzam == null ? null : tajSzam.replace("'", "''")) + "' " + tetelOrder;
        }
    
    	tetelModel.setSql(szelektstr);
    	// The table stays disabled until hitsLoaded confirms that rows arrived, which blocks
    	// selection events on a half-loaded model.
    	tetelTable.setEnabled(false);
    	// Runs asynchronously; the result arrives in hitsLoaded.
    	tetelModel.loadHits();
	
    }

    /**
     * Ignores events from any other model. With zero rows it shows message 1001 and leaves the
     * table disabled. Otherwise selecting row 0 fires valueChanged, which fills the error list for
     * that row.
     */
    public void hitsLoaded(JdvQueryEvent e) {
	if (e.getSource() == tetelModel){
	   if (tetelModel.getRowCount() == 0){
	       JdvMessage.errorMsg(this,1001);
	   } else {
	      tetelTable.setEnabled(true);
	      tetelTable.requestFocus();
	      tetelTable.getSelectionModel().setSelectionInterval(0,0);
	   }
	}
    }

    /**
     * Looks up the row id for a table name and ordinal. If the lookup throws JdvBfException, it
     * shows the exception text and returns null.
     */
    public JdvNumber getTablasorid(String tablanev, BigDecimal sorszam){
	JdvNumber SorSzam = null;
	try {
            SorSzam = getTablasorid.getTablasorId(tablanev, sorszam);
	    return SorSzam;
        } catch (JdvBfException jbe) {
	    JdvMessage.errorMsg(this, jbe.toString());
	   return SorSzam;
        }
    }
   
    /**
     * Moves the ten-row window, fetches ids for both ends, and reloads. With maxRek 47, next from
     * also_index 31 gives 41; since 41 + 10 = 51 exceeds 47, it clamps to 38, covering 38..47, and
     * disables next.
     */
    public void actionPerformed(ActionEvent evt){
        String command = evt.getActionCommand();
	String elozo = buttonPrev.getActionCommand();
	String kovetkezo = buttonNext.getActionCommand();

	if (command.equals(elozo)){
	   // An index of 11 or less cannot step back a full page, so it resets to 1 and disables prev.
	   // From 25 it becomes 15, covering 15..24. On a reset, buttonNext keeps its state.
	   if (also_index.compareTo(tizenegy)<=0){
	       also_index = egy;
	       buttonPrev.setEnabled(false);
	   }else {
	       also_index = also_index.subtract(tiz);
	       buttonPrev.setEnabled(true);
	       if (maxRek.compareTo(tiz)>0){
	           buttonNext.setEnabled(true);
	       }else {
		   buttonNext.setEnabled(false);
	       }
	   }
	   // Both ends use the same "BJT" name as getHibaHely. felso_id comes from ordinal also_index
	   // + 9.
	   also_id = getTablasorid("BJT", also_index);              
	   felso_id = getTablasorid("BJT", (also_index.add(kilenc)));          
	   startLoad();
	 
	}else if (command.equals(kovetkezo)){
	    // Advances first, then checks whether a full window still fits. Prev is re-enabled only
	    // when there are more than ten records.
	    also_index = also_index.add(tiz);
	    if ((also_index.add(tiz)).compareTo(maxRek)>0){
		also_index = maxRek.subtract(kilenc);
		buttonNext.setEnabled(false);
	    }else {
		buttonNext.setEnabled(true);
	    }
	    if (maxRek.compareTo(tiz)>0){
		buttonPrev.setEnabled(true);
	    }else {
		buttonPrev.setEnabled(false);
	    }
	    also_id = getTablasorid("BJT", also_index);                
	    felso_id = getTablasorid("BJT", (also_index.add(kilenc)));
	    startLoad();
	    
	}
        
    }      
           
    /**
     * Reads a column, by internal name, from the selected row. It returns null when the model is
     * empty and expects a selected row, which hitsLoaded provides by selecting row 0 after every
     * non-empty load.
     */
    public Object getMezo(String oszlop){

	if(tetelModel.getRowCount()>0){
	   return tetelModel.getValueAt(tetelTable.getSelectedRow(), oszlop);
	}else{
	   return null;
        } 
    }

    /**
     * The id column cast to JdvNumber; null when no rows are loaded.
     */
    public JdvNumber getSorId() {
	return (JdvNumber)getMezo("id");
    }

    /**
     * Fixed location code; the paging lookups use the same "BJT" value.
     */
    public String getHibaHely() { 
	return "BJT";
    }


    /**
     * Events are ignored while the model is empty. A column-selection change clears the name field
     * and, only for column 8, fills it with the status-code name. A row-selection change refreshes
     * the error list.
     */
    public void valueChanged(ListSelectionEvent e) {

	if (tetelModel.getRowCount()>0){
           if (e.getSource().equals(tetelTable.getColumnModel().getSelectionModel())) {
	       
               kodnevConstField.setText("");
               int col = tetelTable.getSelectedColumn();
               // With no column selected, getSelectedColumn returns -1, so column 0 is used
               // instead.
               col = col>-1?col:0;
               int row = tetelTable.getSelectedRow();
      
               Object v = tetelTable.getModel().getValueAt(row,col);

               switch (col) {

		   // Column 8 is TETEL_STATUSZ. A null or empty code leaves the field blank, as set above.
		   case 8: // Tetel statusz   
		       try {
			   if (v != null && !v.toString().equals("")) {
			       String s = nevesites.getTetelStatusz(v.toString());
			       kodnevConstField.setText(s);
			   }
		       } catch(JdvBfException jbe) {
		           // A failed lookup leaves kodnevConstField empty, and no message is shown.
		           ;
		       } 
		       break;
               }
           
	
	     } else if(e.getSource().equals(tetelTable.getSelectionModel())) {
               showErrors();
           }
	}
    }

    /**
     * Clears first so the panel never shows the previous row's errors. It refills only when a row
     * is selected, then re-enables and focuses the table, which hitsLoaded may have left disabled.
     */
    private void showErrors(){
        hibalistaPanelv1.clear();
	if (tetelTable.getSelectedRow()>-1) hibalistaPanelv1.setValues();
	tetelTable.setEnabled(true);
        tetelTable.requestFocus();
    }


} // URF02_22

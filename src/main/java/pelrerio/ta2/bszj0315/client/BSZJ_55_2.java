/*
 * Shows the item rows of a single registration in a table, with the registration number and header
 * data above it, and can hand the same query to a background CSV job. setValues fills the header
 * from the parent frame and picks the query. With a BSZJ_55_1 parent it is a join of the
 * registration and item tables. With another IktatoszamProvider parent it is a view filtered by
 * bik_id plus optional name and jogcím conditions. startLoad hides the table and starts the load,
 * and hitsLoaded receives the result and either shows the table or offers a CSV export.
 * valueChanged, getMezo and the provider methods then read the selected row, so setValues must run
 * first.
 */
package pelrerio.ta2.bszj0315.client;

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
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszj0202.ZipFajlRec;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0202.client.BSZJ_80BfClient;
import pelrerio.ta2.bszj0306.client.BSZJ_47;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.iktatoszam.IktatoszamProvider;
import pelrerio.ta2.nevesites.client.NevesitesClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * The provider interfaces let other code read the current registration number, registration record
 * and item record from this frame's selected row; the frame also listens for query results, button
 * actions and table selection changes itself.
 */
public class BSZJ_55_2 extends JdvFrame implements JdvQueryListener,ActionListener,IktatasRecProvider,IktatoszamProvider,TetelRecProvider,ListSelectionListener {
    private static final Category log = Category.getInstance(BSZJ_55_2.class);
    /**
     * Fetches full registration and item records by id for getIktatasRec and getTetelRec.
     */
    private BizonylatClient bizonylat = new BizonylatClient();
    private NyilvSzamClient nyilvSzam=new NyilvSzamClient();
    /**
     * Turns item status codes into display names in valueChanged.
     */
    private NevesitesClient nevesites = new NevesitesClient();
    private HashMap mepek;
    /**
     * Cache from status code to status name, created lazily in valueChanged, so each code goes
     * through nevesites at most once per frame.
     */
    private HashMap statuszok;
    /**
     * True until the first load that returns rows; hitsLoaded clears it so the show-or-export
     * decision is made only once.
     */
    private boolean eloszor = true;
    /**
     * One model serves both query modes; its rows are read by internal column name through
     * getMezo.
     */
    private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();
    /**
     * Join-mode select: 19 columns in the same order as viewSelec, with dates turned into text by
     * TO_CHAR and a constant 'BJT' in tetel_tabla.
     */
    private String szemelyekSelec = new String("SELECT bt.taj_szam taj_szam,bt.csaladi_nev nev,bt.utonev utonev,bt.jogcimkod jogcimkod,bt.tetel_statusz statusz,bt.javitando javitando,bi.megyekod megyekod,"+
                                               "TO_CHAR(bi.foszam) foszam,bi.jelentes_tipus jelentes_tipus,TO_CHAR(bi.alszam) alszam,TO_CHAR(bi.iktatas_datum,'YYYY.MM.DD') iktatas_datum,"+
                                               "bi.bejelento_foglalkoztato bejelento_foglalkoztato,bt.allampolgarsag allampolgarsag,TO_CHAR(bt.jogosultsag_kezdet_datum,'YYYY.MM.DD') jogosultsag_kezdet,TO_CHAR(bt.jogosultsag_vege_datum,'YYYY.MM.DD') jogosultsag_vege,"+
                                               "bi.bik_id bik_id,bt.bdt_id bdt_id,bt.letrehozas_ido letrehozas_ido ,'BJT' tetel_tabla");
    private String tetelekFrom = new String(" FROM taj_bsj_iktatasok bi,taj_bsj_tetelek bt");
    /**
     * Keeps only items with a non-negative status and joins items to their registration; startLoad
     * appends iktId right after "bi.id=", so the string must end with the equals sign.
     */
    private String iktIdWhere = new String(" WHERE bt.tetel_statusz>=0 AND bt.ikt_id=bi.id AND bi.id=");
    private String szemelyekOrder = new String(" ORDER BY bt.letrehozas_ido asc");
    /**
     * View-mode select: registration columns that the view lacks are filled with a single space,
     * and javitas is aliased to javitando, so each row has the same 19 columns as in join mode.
     */
    private String viewSelec = new String("SELECT taj_szam taj_szam,csaladi_nev nev,utonev utonev,jogcimkod jogcimkod,tetel_statusz statusz,javitas javitando,"+
                                          "' ' megyekod,' ' foszam,' ' jelentes_tipus,' ' alszam,' ' iktatas_datum,"+
                                          "' ' bejelento_foglalkoztato,allampolgarsag allampolgarsag,jogosultsag_kezdet jogosultsag_kezdet,jogosultsag_vege jogosultsag_vege,"+
                                          "bik_id bik_id,bdt_id bdt_id,letrehozas_ido letrehozas_ido ,tetel_tabla tetel_tabla");
    private String viewFrom = new String(" FROM taj_bsj_tetel_adatok_v");
    /**
     * startLoad, through getBszj_55_2Sql, appends iktBikId directly after this text.
     */
    private String viewWhere = new String(" WHERE bik_id=");
    /**
     * Extra " and ..." conditions built in setValues from a BSZJ_47 parent; reset to empty at the
     * start of every setValues so filters from an earlier call do not pile up.
     */
    private String viewWhereAnd = new String("");
    private String viewOrder = new String(" ORDER BY letrehozas_ido asc");

    public BSZJ_55_2() {
        // One internal name for each of the 19 result columns, in select order; getMezo and
        // getInternalColumn look values up by these names.
        szemelyekModel.setInternalColumnNames(new String[] {                                                                              
                                              "taj_szam",
                                              "csaladi_nev",
                                              "utonev",
                                              "jogcimkod",
                                              "tetel_statusz",
                                              "javitando",
                                              "megyekod",
                                              "foszam",
                                              "jelentes_tipus",
                                              "alszam",
                                              "iktatas_datum",
                                              "bejelento_foglalkoztato",
                                              "allampolgarsag",
                                              "jogosultsag_kezdet",
                                              "jogosultsag_vege",
                                              "bik_id",
                                              "bdt_id",
                                              "letrehozas_ido",
                                              "tetel_tabla"});
        // Only the first six columns are shown; the rest, such as bik_id and bdt_id, stay readable
        // through getMezo.
        szemelyekModel.setColumnCount(6);
        szemelyekModel.addColumnName("Bejelentett TAJ száma");
        szemelyekModel.addColumnName("Családi neve");
        szemelyekModel.addColumnName("Utóneve");
        szemelyekModel.addColumnName("Jogcímkód");
        szemelyekModel.addColumnName("Státusz");
        szemelyekModel.addColumnName("Javítandó");


        szemelyekModel.setAllColumnClasses(Object.class);
        // The model holds at most 100 rows and shows them 50 to a page.
        szemelyekModel.setMaxRows(100);
        szemelyekModel.setPageSize(50);
        szemelyekModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so the model calls hitsLoaded when a load ends.
        szemelyekModel.addQueryListener(this);
        // Must come before the table calls below, because initComponents creates szemelyekTable.
        initComponents();
        // Row selection drives valueChanged.
        szemelyekTable.getSelectionModel().addListSelectionListener(this);
        // Column selection is also watched, because the decoded value depends on the column:
        // moving to another cell in the same row has to refresh the code field as well.
        szemelyekTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(350);
        szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(450);
        szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(450);
        szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(250);
        szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(100);
        szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(150);
        jdvStatusBarPanel.registerJTable(szemelyekTable);
        // The frame's first registered KeyListener is added to the table, so keys pressed while
        // the table has focus reach the same handler; at least one listener must exist.
        KeyListener[] ls = getListeners(KeyListener.class);
        szemelyekTable.addKeyListener(ls[0]);
        // Single selection matches getMezo, which reads only one selected row.
        szemelyekTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        gridPane.requestFocus();
    }

    /**
     * The content pane and the header panel use absolute positioning, so every child there gets
     * setBounds; the middle panel uses BorderLayout with the header to the north, the table in the
     * centre and the buttons to the south.
     */
    private void initComponents() {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonReszletes = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv = new JdvButton();
        // Only the CSV button is routed to actionPerformed; the detail button below has its own
        // anonymous listener.
        buttonCsv.addActionListener(this);
        gridPane = new JdvScrollPane();
        szemelyekTable = new JdvTable();
        felsoPanel = new JdvPanel();
        IktatoszamLabel = new JdvLabel();
        bejelentoNeveConstField = new JdvConstField();
        bejelentesIdoszakLabel = new JdvLabel();
        targyEvConstField = new JdvConstField();
        targyHonapConstField = new JdvConstField();
        ikatoSepar4Label = new JdvLabel();
        ikatoSepar1Label = new JdvLabel();
        jelentesTipusConstField = new JdvConstField();
        alSzamConstField = new JdvConstField();
        iktatasHonapConstField = new JdvConstField();
        iktatasEvConstField = new JdvConstField();
        ikatoSepar2Label = new JdvLabel();
        ikatoSepar3Label = new JdvLabel();
        megyekodLabel = new JdvLabel();
        foSzamConstField = new JdvConstField();
        bejelentoNeveLabel = new JdvLabel();
        megyekodConstField = new JdvConstField();

        getContentPane().setLayout(null);
        setTitle("Jelentés tétellistája");
        setName("BSZJ_55_2"); 

        jdvStatusBarPanel.setFrame("BSZJ_55_2");
        getContentPane().add(jdvStatusBarPanel);
        // The status bar sits directly under the 524-pixel-high middle panel.
        jdvStatusBarPanel.setBounds(0, 524, 798, 40);

        kozepPanel.setLayout(new BorderLayout());

        buttonReszletes.setMnemonic('R');
        buttonReszletes.setText("Részletes adatok");
        buttonReszletes.setPreferredSize(new Dimension(140, 25));
        buttonReszletes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonReszletesActionPerformed(evt);
            }
        });
        gombPanel.add(buttonReszletes);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new Dimension(200, 25));
        gombPanel.add(buttonCsv);

        kozepPanel.add(gombPanel, BorderLayout.SOUTH);

        gridPane.setMaximumSize(new Dimension(453, 340));
        gridPane.setMinimumSize(new Dimension(453, 340));
        gridPane.setPreferredSize(new Dimension(453, 340));

        szemelyekTable.setModel(szemelyekModel);
        gridPane.setViewportView(szemelyekTable);

        kozepPanel.add(gridPane, BorderLayout.CENTER);

        felsoPanel.setMaximumSize(new Dimension(600, 140));
        felsoPanel.setMinimumSize(new Dimension(600, 140));
        felsoPanel.setPreferredSize(new Dimension(600, 140));
        felsoPanel.setLayout(null);

        IktatoszamLabel.setText("Iktatószám:");
        IktatoszamLabel.setMaximumSize(new Dimension(130, 20));
        IktatoszamLabel.setMinimumSize(new Dimension(130, 20));
        IktatoszamLabel.setPreferredSize(new Dimension(130, 20));
        felsoPanel.add(IktatoszamLabel);
        // The registration number is spread over fields in one row, left to right: foszam at
        // x=400, " -", jelentés típus, " -", alszam, "/", year, "/", month-and-day.
        IktatoszamLabel.setBounds(310, 20, 80, 20);

        bejelentoNeveConstField.setMaximumSize(new Dimension(80, 24));
        bejelentoNeveConstField.setMinimumSize(new Dimension(80, 24));
        bejelentoNeveConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(bejelentoNeveConstField);
        bejelentoNeveConstField.setBounds(190, 60, 570, 24);

        bejelentesIdoszakLabel.setText("Bejelentés tárgyidőszaka:");
        bejelentesIdoszakLabel.setMaximumSize(new Dimension(130, 20));
        bejelentesIdoszakLabel.setMinimumSize(new Dimension(130, 20));
        bejelentesIdoszakLabel.setPreferredSize(new Dimension(130, 20));
        felsoPanel.add(bejelentesIdoszakLabel);
        bejelentesIdoszakLabel.setBounds(10, 100, 170, 20);

        targyEvConstField.setMaximumSize(new Dimension(80, 24));
        targyEvConstField.setMinimumSize(new Dimension(80, 24));
        targyEvConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(targyEvConstField);
        targyEvConstField.setBounds(190, 100, 40, 24);

        targyHonapConstField.setMaximumSize(new Dimension(80, 24));
        targyHonapConstField.setMinimumSize(new Dimension(80, 24));
        targyHonapConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(targyHonapConstField);
        targyHonapConstField.setBounds(240, 100, 20, 24);

        ikatoSepar4Label.setText("/");
        ikatoSepar4Label.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(ikatoSepar4Label);
        ikatoSepar4Label.setBounds(640, 20, 10, 20);

        ikatoSepar1Label.setText(" -");
        ikatoSepar1Label.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(ikatoSepar1Label);
        ikatoSepar1Label.setBounds(460, 20, 10, 20);

        jelentesTipusConstField.setMaximumSize(new Dimension(80, 24));
        jelentesTipusConstField.setMinimumSize(new Dimension(80, 24));
        jelentesTipusConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(jelentesTipusConstField);
        jelentesTipusConstField.setBounds(480, 20, 20, 24);

        alSzamConstField.setMaximumSize(new Dimension(80, 24));
        alSzamConstField.setMinimumSize(new Dimension(80, 24));
        alSzamConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(alSzamConstField);
        alSzamConstField.setBounds(520, 20, 50, 24);

        iktatasHonapConstField.setMaximumSize(new Dimension(80, 24));
        iktatasHonapConstField.setMinimumSize(new Dimension(80, 24));
        iktatasHonapConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(iktatasHonapConstField);
        iktatasHonapConstField.setBounds(650, 20, 40, 24);

        iktatasEvConstField.setMaximumSize(new Dimension(80, 24));
        iktatasEvConstField.setMinimumSize(new Dimension(80, 24));
        iktatasEvConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(iktatasEvConstField);
        iktatasEvConstField.setBounds(590, 20, 40, 24);

        ikatoSepar2Label.setText(" -");
        ikatoSepar2Label.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(ikatoSepar2Label);
        ikatoSepar2Label.setBounds(500, 20, 10, 20);

        ikatoSepar3Label.setText("/");
        ikatoSepar3Label.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(ikatoSepar3Label);
        ikatoSepar3Label.setBounds(580, 20, 10, 20);

        megyekodLabel.setText("Megyekód:");
        megyekodLabel.setMaximumSize(new Dimension(130, 20));
        megyekodLabel.setMinimumSize(new Dimension(130, 20));
        megyekodLabel.setPreferredSize(new Dimension(130, 20));
        felsoPanel.add(megyekodLabel);
        megyekodLabel.setBounds(10, 20, 100, 20);

        foSzamConstField.setMaximumSize(new Dimension(80, 24));
        foSzamConstField.setMinimumSize(new Dimension(80, 24));
        foSzamConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(foSzamConstField);
        foSzamConstField.setBounds(400, 20, 60, 24);

        bejelentoNeveLabel.setText("Bejelentő neve:");
        bejelentoNeveLabel.setMaximumSize(new Dimension(130, 20));
        bejelentoNeveLabel.setMinimumSize(new Dimension(130, 20));
        bejelentoNeveLabel.setPreferredSize(new Dimension(130, 20));
        felsoPanel.add(bejelentoNeveLabel);
        bejelentoNeveLabel.setBounds(10, 60, 100, 20);

        megyekodConstField.setMaximumSize(new Dimension(80, 24));
        megyekodConstField.setMinimumSize(new Dimension(80, 24));
        megyekodConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(megyekodConstField);
        // The megyekód field shares the row of the registration number parts.
        megyekodConstField.setBounds(190, 20, 40, 24);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        getContentPane().add(kozepPanel);
        kozepPanel.setBounds(0, 0, 798, 524);

    }

    /**
     * Opens a view-only detail frame whose class name ends with a code derived from the displayed
     * jelentés típus; nothing happens while the table is empty.
     */
    private void buttonReszletesActionPerformed(ActionEvent evt) {
        if (szemelyekModel.getRowCount() != 0) {
            String j = null;
            j = jelentesTipusConstField.getText();
            // This is a substring search in the comma list: "90" is found at index 6 and passes,
            // while "05" is not found and no frame opens.
            if (("08,09,90,91,92").indexOf(j) > -1) { //Az iktatási jegyzék 08,09,90,91,92-es jelentéstípusaitól.
                // The returned value becomes the suffix of the class name, e.g.
                // "pelrerio.ta2.bszj0315.client.BSZJ_34_" followed by it.
                j = BszjUtil.csereJelentesTipus(j);
                JdvFrame f = createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_34_" + j);
                f.setOperation(OPERATION_VIEW);
                f.setVisible(true);
            }
        }
    }

    /**
     * Fills the header from the parent frame, selects the query mode and then starts the load.
     */
    public void setValues() {
        this.viewWhereAnd = "";
        if (getParentFrame() instanceof BSZJ_55_1) {
            BSZJ_55_1 f = (BSZJ_55_1) getParentFrame();
            // The code field is created here rather than in initComponents because its position
            // depends on the mode; valueChanged writes into it.
            mezoErtekLabel = new JdvLabel();
            mezoErtekField = new JdvConstField();
            mezoErtekLabel.setText("Mező kódértéke:");
            mezoErtekLabel.setPreferredSize(new Dimension(130, 20));
            mezoErtekLabel.setBounds(280, 100, 110, 20);
            felsoPanel.add(mezoErtekLabel);
            mezoErtekField.setPreferredSize(new Dimension(680, 25));
            mezoErtekField.setBounds(400, 100, 360, 24);
            felsoPanel.add(mezoErtekField);
            megyekodConstField.setText((String) f.getMezo("mep"));
            foSzamConstField.setText((String) f.getMezo("foszam"));
            jelentesTipusConstField.setText((String) f.getMezo("jelentes_tipus"));
            alSzamConstField.setText((String) f.getMezo("alszam"));
            // The registration date is optional; when present it is split into the year and a
            // four-character month-and-day text.
            if (f.getMezo("ikt_datum") != null) {
                JdvDate d = (JdvDate) f.getMezo("ikt_datum");
                iktatasEvConstField.setText(d.format("YYYY"));
                iktatasHonapConstField.setText(d.format("MM") + d.format("DD"));
            }
            bejelentoNeveConstField.setText((String) f.getMezo("bejel_nev"));
            targyEvConstField.setText((String) f.getMezo("targy_ev"));
            targyHonapConstField.setText((String) f.getMezo("targy_honap"));
            // Kept as text; startLoad appends it directly to iktIdWhere.
            iktId = f.getMezo("ikt_id").toString();
        } else if (getParentFrame() instanceof IktatoszamProvider) {
            // Only a BSZJ_47 parent supplies bik_id and the name and jogcím filters; under any
            // other IktatoszamProvider parent, iktBikId keeps its earlier value, which starts as
            // null.
            if (getParentFrame() instanceof BSZJ_47) {
                BSZJ_47 bszj47 = (BSZJ_47)getParentFrame();
                this.iktBikId = bszj47.getBikId();
                this.viewWhereAnd = viewWhereAnd + getWhereViseltVezNev(bszj47.getViseltVezNevElsoBetuje());
                this.viewWhereAnd = viewWhereAnd + getWhereJogcim( bszj47.getJogcim() );
            }
            IktatoszamProvider f = (IktatoszamProvider) getParentFrame();
            Iktatoszam i = f.getIktatoszam();
            // In this mode the header has no bejelentő or tárgyidőszak; the code field takes their
            // row and the panel shrinks to 100 pixels high, and revalidate and repaint apply the
            // change.
            felsoPanel.remove(bejelentoNeveLabel);
            felsoPanel.remove(bejelentesIdoszakLabel);
            felsoPanel.remove(bejelentoNeveConstField);
            felsoPanel.remove(targyEvConstField);
            felsoPanel.remove(targyHonapConstField);
            mezoErtekLabel = new JdvLabel();
            mezoErtekField = new JdvConstField();
            mezoErtekLabel.setText("Mező kódértéke:");
            mezoErtekLabel.setPreferredSize(new Dimension(130, 20));
            mezoErtekLabel.setBounds(10, 60, 130, 20);
            felsoPanel.add(mezoErtekLabel);
            mezoErtekField.setPreferredSize(new Dimension(250, 25));
            mezoErtekField.setBounds(190, 60, 570, 24);
            felsoPanel.add(mezoErtekField);
            felsoPanel.setPreferredSize(new Dimension(600, 100));
            felsoPanel.revalidate();
            felsoPanel.repaint();
            megyekodConstField.setText(i.getMepKod());
            foSzamConstField.setText(i.getFoszam());
            jelentesTipusConstField.setText(i.getJelentesTipus());
            alSzamConstField.setText(i.getAlszam());
            // Splits the date text by length: "YYYY" (4 characters) fills only the year; "YYYY.MM"
            // (7 characters) gives the year and MM from index 5; "YYYY.MM.DD" (10 characters)
            // gives the year plus MM and DD joined as MMDD, the form getIktatoszam parses back.
            if (i.getIktatasDatum() != null && !i.getIktatasDatum().toString().equals("")) {
                int l = i.getIktatasDatum().toString().length();
                if (l < 5) { //csak év
                    iktatasEvConstField.setText(i.getIktatasDatum().toString().substring(0));
                }
                else if (l < 8) { //csak év+hónap
                    iktatasEvConstField.setText(i.getIktatasDatum().toString().substring(0,4));
                    iktatasHonapConstField.setText(i.getIktatasDatum().toString().substring(5));
                }
                else { //teljes iktatásdátum
                    iktatasEvConstField.setText(i.getIktatasDatum().toString().substring(0,4));
                    iktatasHonapConstField.setText(i.getIktatasDatum().toString().substring(5,7) + i.getIktatasDatum().toString().substring(8));
                }
            }
        }
        // Called last so the query uses the iktId, iktBikId and viewWhereAnd values just set.
        startLoad();
    }

    /**
     * Joins the view-mode pieces in order, e.g. iktBikId 7 with the filter letter K gives "...
     * WHERE bik_id=7 and csaladi_nev like 'K%' ORDER BY letrehozas_ido asc".
     */
    public String getBszj_55_2Sql(BigDecimal iktBikId) {
            String sql = this.viewSelec +
                         this.viewFrom +
                         this.viewWhere +
                         iktBikId +
                         this.viewWhereAnd +
                         this.viewOrder;
            return sql;
    }

    private void startLoad() {
        String szelektstr = null;
        // Nothing sets this to false, so the block below always runs.
        boolean rendben = true;
        if (getParentFrame() instanceof BSZJ_55_1) {
            szelektstr = szemelyekSelec + tetelekFrom + iktIdWhere + iktId + szemelyekOrder;
        }
        else if (getParentFrame() instanceof IktatoszamProvider) {
            szelektstr = getBszj_55_2Sql(this.iktBikId);
        }
        if (rendben) {
            log.debug(szelektstr);
            szemelyekModel.setSql(szelektstr);
            // The 150 timeout is set only under a BSZJ_47 parent; running out of it ends in the
            // QUERYTIMEOUT event handled by hitsLoaded.
            if (getParentFrame() instanceof BSZJ_47)
                    szemelyekModel.setQueryTimeOut(150);
            // The table stays hidden while loading; hitsLoaded shows it again only when rows
            // arrive and no CSV export is chosen, so after a timeout or an empty result it stays
            // hidden.
            szemelyekTable.setEnabled(false);
            szemelyekTable.setVisible(false);
            // hitsLoaded clears this message first thing, whatever the outcome.
            JdvMessage.showMessage(this,
                                   "Az adatok letöltése folyamatban van!");


            // Returns before the data is in; the result arrives later through hitsLoaded.
            szemelyekModel.loadHits();          
        }
    }

    public void hitsLoaded(JdvQueryEvent e) {    
        // Cleared before any check, so every outcome, including events from another model, removes
        // the progress message.
        JdvMessage.clearMessage();
        if ( (JdvQueryTableModel) e.getSource() == szemelyekModel) {
            // A timeout is reported before the row count is checked, so a timed-out load never
            // reaches the empty-result message.
            if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT) {
                JdvMessage.errorMsg(this,
                        "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
            }
            else if (szemelyekModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);

            }
            else if (eloszor) {
                eloszor = false;
                // In BSZJ_47 mode the user sees the hit count and can send the result to a delayed
                // CSV job instead of viewing it.
                if (getParentFrame() instanceof BSZJ_47) {
                    if (JdvMessage.
                        noYes(this,
                              "A kiválasztott tételek száma:" +
                              szemelyekModel.getHitNumber()+ " \n" +
                              "Az eredményt késleltetett csv-be tegyük?")) {
                        // getSql returns the statement set in startLoad, filters included, so the
                        // CSV job repeats exactly this query.
                        csvIndit(szemelyekModel.getSql(), cvsFeltetelek(getParentFrame()));
                        // The flag is set before close, which also means the table is never shown
                        // for this load.
                        this.setVisszaFolyamatban(true);
                        close();
                    }
                    else {
                        szemelyekTable.setVisible(true);
                        szemelyekTable.setEnabled(true);
                        szemelyekTable.requestFocus();
                        // Selecting the first row fires valueChanged and gives getMezo a row to
                        // read.
                        szemelyekTable.getSelectionModel().setSelectionInterval(0,0);
                    }
                }
                else {
                    szemelyekTable.setVisible(true);
                    szemelyekTable.setEnabled(true);
                    szemelyekTable.requestFocus();
                    szemelyekTable.getSelectionModel().setSelectionInterval(0,0);
                }
            }
        }
    }

    /**
     * Összeállítja a csv-hez tartozó lekérdezési feltételek szövegét.
     * @param parentFrame Object
     * @return String
     */
    public String cvsFeltetelek(Object parentFrame){
            // Only a BSZJ_47 parent adds conditions; any other parent gives an empty string.
            String ertek = "";
            java.util.List<String> queryWhere = new ArrayList<String>();
            StringBuffer buff = new StringBuffer();
            if (parentFrame instanceof BSZJ_47){
                BSZJ_47 bszj47 = (BSZJ_47) parentFrame;
                if (!BszjUtil.isEmptyOrNull(bszj47.getViseltVezNevElsoBetuje())){
                    ertek = bszj47.getViseltVezNevElsoBetuje();
                }
                else{
                    ertek = "";
                }
                // A missing value still adds its label, e.g. letter K and no jogcím give "Viselt
                // vez.név első betűje:K" and "Jogcím:".
                queryWhere.add("Viselt vez.név első betűje:"+ertek);
                if (!BszjUtil.isEmptyOrNull(bszj47.getJogcim())){
                    ertek = bszj47.getJogcim();
                }
                else{
                    ertek = "";
                }
                queryWhere.add("Jogcím:"+ertek);

                //iktatószám
                IktatoszamProvider f = (IktatoszamProvider) parentFrame;
                Iktatoszam i = f.getIktatoszam();
                if (!BszjUtil.isEmptyOrNull(i.toString())){
                    ertek = i.toString();
                }
                else{
                    ertek = "";
                }
                queryWhere.add("Iktatószám:"+ertek);

                //megyekód
                if (!BszjUtil.isEmptyOrNull(i.getMepKod())){
                    ertek = i.getMepKod();
                }
                else{
                    ertek = "";
                }
                queryWhere.add("Megyekód:"+ertek);

            }
            // Each condition becomes one line ending in a newline, e.g. four lines for a BSZJ_47
            // parent.
            for (int i = 0; i < queryWhere.size(); i ++) {
                buff.append(queryWhere.get(i)+"\n");
            }
            log.info("cvs feltetelek:"+buff.toString());
            return buff.toString();
        }


    /*
     * Elindítjuk a csv készítést
     */
    public void csvIndit(String sql, String lekerdezesiFeltetelek) {
        // Starting means saving a run record through BSZJ_80BfClient; the CSV itself is produced
        // elsewhere in the background.
        BSZJ_80BfClient inditCsv = new  BSZJ_80BfClient();
        ZipFajlRec zipFajlRec = new ZipFajlRec();
        zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());
        // The timestamp at second precision makes file names differ between requests made at
        // different times.
        String datum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fileNev = "IKTSZJOGV_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getId().toString() + "_";
        // With megyekód 01 and user id 42 the name becomes "IKTSZJOGV_01_42_" followed by the
        // yyyyMMddHHmmss timestamp and ".zip".
        zipFajlRec.setFileNev(fileNev +
                              datum + ".zip");
        zipFajlRec.setFotema("IKTSZJOGV");
        // The new run starts in the not-yet-run state, with the screen name recorded alongside the
        // SQL and the condition text.
        zipFajlRec.setFutasiAllapot(BSZJ_80.FutasiAllapotok.MEG_NEM_FUTOTT.toString());
        zipFajlRec.setKepernyoszam("BSZJ_55_2");
        zipFajlRec.setLekerdezesiFeltetelek(lekerdezesiFeltetelek);
        zipFajlRec.setSqlString(sql);
        zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.
                                          getAktualisFelhasznalo().getMepKod()));
        boolean sikeres = false;
        // When insertFutas throws, the error is shown and sikeres stays false, so no success
        // message follows.
        try {
             sikeres = inditCsv.insertFutas(zipFajlRec);
        }
        catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        if (sikeres) {
            JdvMessage.infoMsg(this, "A feldolgozás a háttérben elindult!\n"+
                                           "Az előálló fájl neve:\n" +
                                           zipFajlRec.getFileNev());
        }
    }

    /**
     * Builds a prefix condition on the family name; an empty or null letter adds no condition. For
     * example, "K " is trimmed and gives " and csaladi_nev like 'K%'".
     */
    private String getWhereViseltVezNev(String viseltVezNev){
        if (BszjUtil.isEmptyOrNull(viseltVezNev)){
            return "";
        }
        viseltVezNev = viseltVezNev.trim();
        // aposztróf duplázása az SQL literálban
        return " and csaladi_nev like '" +viseltVezNev.replace("'", "''")+ "%'";
    }

    /**
     * A jogcím code shorter than four characters is matched as a prefix and a longer one exactly:
     * "12" gives " and jogcimkod like '12%'", while "1234" gives " and jogcimkod = '1234'".
     */
    private String getWhereJogcim(String jogcimkod){
        if (BszjUtil.isEmptyOrNull(jogcimkod)){
            return "";
        }
        jogcimkod = jogcimkod.trim();
        // aposztróf duplázása az SQL literálban
        String kod = jogcimkod.replace("'", "''");
        // The length is taken from the trimmed code before apostrophes are doubled.
        if (jogcimkod.length()<4){
            return " and jogcimkod like '" +kod+ "%'";
        }
        else{
            return " and jogcimkod = '" +kod+ "'";
        }
    }

    /**
     * Returns the selected row's value for an internal column name, cast to String.
     */
    public String getInternalColumn(String internalColumnName) {
            return (String)getMezo(internalColumnName);
    }

    /**
     * Handles only the CSV button: the same export as the yes answer in hitsLoaded, but without
     * asking and without closing the frame.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        if (!command.equals("")) {
            // Commands are compared instead of sources; an empty command is ignored.
            if (command.equals(buttonCsv.getActionCommand())){
                csvIndit(szemelyekModel.getSql(), cvsFeltetelek(getParentFrame()));
            }
        }
    }

    /**
     * Rebuilds the registration number from the header fields; the date becomes "YYYY.MM.DD" when
     * the month field holds four characters in MMDD form, and null when the year field is empty.
     */
    public Iktatoszam getIktatoszam() {
        Iktatoszam i= new Iktatoszam();
        i.setMepKod(megyekodConstField.getText());
        i.setFoszam(foSzamConstField.getText());
        i.setJelentesTipus(jelentesTipusConstField.getText());
        i.setAlszam(alSzamConstField.getText());
        String s = "";
        s += iktatasEvConstField.getText();
        if (!s.equals("")){
            s += ".";
            if (iktatasHonapConstField.getText().length() == 4) {
                s += iktatasHonapConstField.getText().substring(0,2);
                s += ".";
                s += iktatasHonapConstField.getText().substring(2,4);
            }

        }
        i.setIktatasDatum(s.equals("") ? null : s);
        return i;
    }

    public Object getMezo(String oszlop) {
        // Reads the named internal column of the currently selected row, so a value exists only
        // once a row is selected.
        Object o = szemelyekModel.getValueAt(szemelyekTable.getSelectedRow(), oszlop);
        if (o != null)
            return o;

        return null;
    }

    /**
     * Loads the full registration record for the selected row's bik_id and replaces its
     * registration number with the one built from the header; when the load fails, the error is
     * shown and null is returned.
     */
    public IktatasAdatokRec getIktatasRec() {
        IktatasAdatokRec i=null;
        try {
            JdvNumber id=(JdvNumber)getMezo("bik_id");
            i = bizonylat.getIktatasAdatokRec(id);
            i.setIktatoszam(getIktatoszam());
        }
        catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        return i;
    }

    /**
     * On a load failure the error is shown and the empty record created first is returned instead
     * of null.
     */
    public TetelAdatokRec getTetelRec() {
        TetelAdatokRec tetel = new TetelAdatokRec();
        try {
            JdvNumber id=(JdvNumber)getMezo("bdt_id");
            tetel = bizonylat.getTetelAdatokRec(id);
        }
        catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        return tetel;
    }

    public void valueChanged(ListSelectionEvent e) {
        // The field is cleared on every selection change, so it shows text only for a status cell
        // that decodes.
        mezoErtekField.setText("");
        String nev;
        if (szemelyekModel.getRowCount() > 0) {
            int col = szemelyekTable.getSelectedColumn();
            // With no column selected, column 0 is used, which has no case below, so the field
            // stays empty.
            col = col > -1 ?col:0;
            int row = szemelyekTable.getSelectedRow();
            if (row < 0)
                return;
            Object kod;
            switch (col) {
                //tétel_státusz oszlop:
                case 4:
                    try {
                        kod = szemelyekTable.getModel().
                              getValueAt(row, col);
                        if (kod != null &&
                            !kod.toString().equals("")) {
                            if (statuszok == null)
                                statuszok = new HashMap();
                            nev = "";
                            if (statuszok.containsKey(kod))
                                nev = (String) statuszok.get(kod);
                            else {
                                // Cache miss: the name is fetched once and stored under the code,
                                // so later selections of the same code skip the lookup.
                                nev = nevesites.getTetelStatusz(kod.toString());
                                statuszok.put(kod, nev);
                            }
                            mezoErtekField.setText(nev);
                        }
                    }
                    catch (JdvBfException jbe) {
                    }
                    break;
            }

        }
    }

    // Variables declaration - do not modify
    private JdvLabel mezoErtekLabel;
    /**
     * Created in setValues, not here, at a position that depends on the query mode.
     */
    private JdvConstField mezoErtekField;

    /**
     * Registration id used in join mode, set from a BSZJ_55_1 parent.
     */
    private String iktId;
    private JdvLabel IktatoszamLabel;
    private JdvConstField alSzamConstField;
    private JdvLabel bejelentesIdoszakLabel;
    private JdvConstField bejelentoNeveConstField;
    private JdvLabel bejelentoNeveLabel;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonReszletes;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvConstField foSzamConstField;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvLabel ikatoSepar1Label;
    private JdvLabel ikatoSepar2Label;
    private JdvLabel ikatoSepar3Label;
    private JdvLabel ikatoSepar4Label;
    private JdvConstField iktatasEvConstField;
    private JdvConstField iktatasHonapConstField;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvConstField jelentesTipusConstField;
    private JdvPanel kozepPanel;
    private JdvConstField megyekodConstField;
    private JdvLabel megyekodLabel;
    private JdvTable szemelyekTable;
    private JdvConstField targyEvConstField;
    private JdvConstField targyHonapConstField;
    /**
     * Registration id used in view mode, set only from a BSZJ_47 parent and null otherwise.
     */
    private BigDecimal iktBikId ;

    // End of variables declaration
}

/*
 * Shows the relationship records of one person, identified by a TAJ number taken from the parent
 * frame, and the items behind whichever record is selected. setValues fills the TAJ and name
 * fields and calls startLoad, which sets the query on szemelyekModel and hides the upper table
 * until hitsLoaded reports the result. On the first non-empty result the user may send the rows to
 * a deferred CSV through BSZJ_80 and close the frame, or view them. An event entry is then written
 * through EsemenyBejegyzes. Each row selection goes through valueChanged, which uses getMezo to
 * read the row's indito_id and lezaro_id and loads the matching items into tetelekModel.
 */
package pelrerio.ta2.bszj0312.client;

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
import pelrerio.ta2.bszj0201.client.BSZJ_60;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj03.client.EsemenyBejegyzes;
import pelrerio.ta2.bszj0302.client.BSZJ_43;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.kabacsa.client.AtiIdProvider;
import pelrerio.ta2.tajszam.TajSzamProvider;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class BSZJ_52_1 extends JdvFrame implements
		JdvQueryListener, ActionListener, ListSelectionListener {

	/**
	 * Logger used for the generated person SQL (debug level only) and for the CSV header text.
	 */
	private static final Category log = Category.getInstance(BSZJ_52_1.class);

    /**
     * Looks up the person's name from the TAJ number in setValues.
     */
    private TajSzamClient tajSzam = new TajSzamClient();

    /**
     * Upper table model whose rows come from getBszj_52_1_Sql; getMezo reads its cells by internal
     * column name.
     */
    private JdvQueryTableModel szemelyekModel=new JdvQueryTableModel();
    /**
     * Lower table model whose rows come from getTetelekSql for the selected upper row.
     */
    private JdvQueryTableModel tetelekModel=new JdvQueryTableModel();
    /**
     * Stays true until the first non-empty upper result, so the deferred CSV question is asked at
     * most once per frame.
     */
    private boolean eloszor = true;

    private JdvLabel bejelentettLabel;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvLabel jogviszonyAdatokLabel;
    private JdvPanel jogviszonyokPanel;
    private JdvScrollPane jogviszonyokScrollPane;
    private JdvLabel jogviszonytLetrehozoTetelekLabel;
    private JdvPanel kozepPanel;
    private JdvConstField neveConstField;
    private JdvTable szemelyekTable;
    private JdvConstField tajSzamConstField;
    private JdvPanel tetelekPanel;
    private JdvScrollPane tetelekScrollPane;
    private JdvTable tetelekTable;

    public BSZJ_52_1()
    {
        // The ten internal names follow the ten aliases of the outer select in getBszj_52_1_Sql in
        // order; eight headers are added, and the last two names are only read by name through
        // getMezo.
        szemelyekModel.setInternalColumnNames(new String[]{"tip","bej","bej_nev","jogc","kezd","vege","feor","munk","indito_id", "lezaro_id"});
        szemelyekModel.setColumnCount(8);
        szemelyekModel.addColumnName("Típus");
        szemelyekModel.addColumnName("Bejelentő");
        szemelyekModel.addColumnName("Bejelentő neve");
        szemelyekModel.addColumnName("Jogcím");
        szemelyekModel.addColumnName("Jog. kezdete");
        szemelyekModel.addColumnName("Jog. vége");
        szemelyekModel.addColumnName("FEOR");
        szemelyekModel.addColumnName("M.idő");
        szemelyekModel.setAllColumnClasses(Object.class);
        // Both limits are 200 rows for the person query.
        szemelyekModel.setMaxRows(200);
        szemelyekModel.setPageSize(200);
        szemelyekModel.setQueryClient(new JdvQueryClient());

        // Routes load results of this model to hitsLoaded.
        szemelyekModel.addQueryListener(this);

        //Táblázat fejlécek felöltése
        createTetelekModel();

        // Runs after both models are configured because it binds them to the tables, and before
        // the width code below because the tables are created here.
        initComponents();

        // Indexes 0 to 7 match the eight headers added above.
        szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(130);
        szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(95);
        szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(215);
        szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(60);
        szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(95);
        szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(80);
        szemelyekTable.getColumnModel().getColumn(6).setPreferredWidth(58);
        szemelyekTable.getColumnModel().getColumn(7).setPreferredWidth(50);
        // With auto resize off the preferred widths are kept and the scroll pane can scroll
        // sideways.
        szemelyekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jdvStatusBarPanel.registerJTable(szemelyekTable);

        // Takes the first key listener registered on this frame and adds it to the table so keys
        // pressed in the table also reach it; at least one such listener must exist or the array
        // access fails.
        KeyListener[] ls = getListeners(KeyListener.class);
        szemelyekTable.addKeyListener(ls[0]);

        // Every selection change reaches valueChanged, which reloads the lower table.
        szemelyekTable.getSelectionModel().addListSelectionListener(this);

        // Must follow initComponents, which creates tetelekTable.
        initTetelekTable();
    }

    /**
     * The 30 internal names equal the 30 aliases of the outer select in getTetelekSql in order;
     * the 23 headers cover statusz through techn_lez_ui, and the last seven names (jelentes_tipus
     * through jelentes_forras) have no header.
     */
    private void createTetelekModel()
    {
        //Table fejlécek létrehozása
        tetelekModel.setInternalColumnNames(new String[]{"statusz","mep","iktato", "bejel", "bejel_nev", "taj", "nev", "bizt_jogcimkod",
                                                   "bizt_jog_kezd", "bizt_jog_vege", "szun_kezd", "szun_vege", "tb_ellatas", "tb_kezd", "tb_vege",
                                                   "jav", "apeh_muveleti_kod", "apeh_oep_muveleti_kod", "lapszam", "sorszam", "apeh_sorszam",
                                                   "technikai_lezaras", "techn_lez_ui", "jelentes_tipus", "bik_id","tet_id", "tet_tab",
                                                   "bdt_id", "iktatas_statusz", "jelentes_forras"});

        // 23 matches the header count below, the last header standing for techn_lez_ui.
        tetelekModel.setColumnCount(23);
        tetelekModel.addColumnName("Státusz");
        tetelekModel.addColumnName("Megye");
        tetelekModel.addColumnName("Iktatószám");
        tetelekModel.addColumnName("Bejelentő");
        tetelekModel.addColumnName("Bejelentő neve");
        tetelekModel.addColumnName("Bejelentett TAJ");
        tetelekModel.addColumnName("Bejelentett név");
        tetelekModel.addColumnName("Jogcímkód");
        tetelekModel.addColumnName("Jogosultság kezdete");
        tetelekModel.addColumnName("Jogosultság vége");
        tetelekModel.addColumnName("Szüneteltetés kezdete");
        tetelekModel.addColumnName("Szüneteltetés vége");
        tetelekModel.addColumnName("TB ellátás");
        tetelekModel.addColumnName("TB ellátás kezdete");
        tetelekModel.addColumnName("TB ellátás vége");
        tetelekModel.addColumnName("Javítandó");
        tetelekModel.addColumnName("APEH műveleti kód");
        tetelekModel.addColumnName("APEH-NEAK műveleti kód");
        tetelekModel.addColumnName("Lapszám");
        tetelekModel.addColumnName("Sorszám");
        tetelekModel.addColumnName("APEH sorszám");
        tetelekModel.addColumnName("Techn.lezárás");
        tetelekModel.addColumnName("Ügyintéző");


        //A megfelelő oszlopokhoz típusadopás
        tetelekModel.setAllColumnClasses(Object.class);

        // Up to 100 item rows, fetched 50 per page.
        tetelekModel.setMaxRows(100);
        tetelekModel.setPageSize(50);

        tetelekModel.setQueryClient(new JdvQueryClient());

        // hitsLoaded clears the message for events from this model too, but runs its checks only
        // for szemelyekModel.
        tetelekModel.addQueryListener(this);
    }

    /**
     * Sets widths for indexes 0 to 22, one per header of tetelekModel, and allows one selected
     * item at a time.
     */
    private void initTetelekTable()
    {
        tetelekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        tetelekTable.getColumnModel().getColumn(0).setPreferredWidth(60);
        tetelekTable.getColumnModel().getColumn(1).setPreferredWidth(60);
        tetelekTable.getColumnModel().getColumn(2).setPreferredWidth(210);
        tetelekTable.getColumnModel().getColumn(3).setPreferredWidth(100);
        tetelekTable.getColumnModel().getColumn(4).setPreferredWidth(400);
        tetelekTable.getColumnModel().getColumn(5).setPreferredWidth(110);
        tetelekTable.getColumnModel().getColumn(6).setPreferredWidth(400);
        tetelekTable.getColumnModel().getColumn(7).setPreferredWidth(90);
        tetelekTable.getColumnModel().getColumn(8).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(9).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(10).setPreferredWidth(160);
        tetelekTable.getColumnModel().getColumn(11).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(12).setPreferredWidth(80);
        tetelekTable.getColumnModel().getColumn(13).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(14).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(15).setPreferredWidth(100);
        tetelekTable.getColumnModel().getColumn(16).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(17).setPreferredWidth(170);
        tetelekTable.getColumnModel().getColumn(18).setPreferredWidth(100);
        tetelekTable.getColumnModel().getColumn(19).setPreferredWidth(100);
        tetelekTable.getColumnModel().getColumn(20).setPreferredWidth(110);
        tetelekTable.getColumnModel().getColumn(21).setPreferredWidth(120);
        tetelekTable.getColumnModel().getColumn(22).setPreferredWidth(120);

        // Registers the lower table with the status bar, as the constructor does for the upper
        // one.
        jdvStatusBarPanel.registerJTable(tetelekTable);

        // Same key listener sharing as in the constructor, with the same need for at least one
        // listener on the frame.
        KeyListener[] ls = getListeners(KeyListener.class);

        tetelekTable.addKeyListener(ls[0]);

        tetelekTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Builds the item query: an inner select joins each item with its filing record and is limited
     * by andTetelekId to the selected row's ids, and the outer select renames its columns to the
     * internal names of tetelekModel.
     */
    private String getTetelekSql()
    {
        StringBuffer buff = new StringBuffer();

        buff.append(" SELECT tetel_statusz statusz");
        buff.append(" ,megyekod mep");
        // The filing number is built by a database function from the padded main number, report
        // type, padded sub number and formatted filing date produced in the inner select.
        buff.append(" ,bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datum) iktato");
        // Shows the employer identifier, or the notifier's TAJ number when that is null.
        buff.append(" ,nvl(bejelento_foglalkoztato, bejelento_taj_szam) bejel");
        // Joins family and given name with one space.
        buff.append(" ,bejelento_nev||' '||bejelento_utonev bejel_nev");

        buff.append(" ,taj_szam taj");
        buff.append(" ,csaladi_nev||' '||utonev nev");
        buff.append(" ,jogcimkod bizt_jogcimkod");
        buff.append(" ,jogosultsag_kezdet bizt_jog_kezd");
        buff.append(" ,jogosultsag_vege bizt_jog_vege");

        buff.append(" ,szuneteltetes_kezdet szun_kezd");
        buff.append(" ,szuneteltetes_vege szun_vege");

        buff.append(" ,tb_ellatas tb_ellatas");
        buff.append(" ,tb_ellatas_kezdet tb_kezd");
        buff.append(" ,tb_ellatas_vege tb_vege");
        buff.append(" ,tet_javitando jav");
        buff.append(" ,apeh_muveleti_kod apeh_muveleti_kod");
        buff.append(" ,apeh_oep_muveleti_kod apeh_oep_muveleti_kod");
        buff.append(" ,lapszam lapszam");
        buff.append(" ,sorszam sorszam");
        buff.append(" ,apeh_sorszam apeh_sorszam");
        buff.append(" ,technikai_lezaras");
        buff.append(" ,techn_lez_ui");
        buff.append(" ,jelentes_tipus");
        buff.append(" ,bik_id bik_id");
        buff.append(" ,tet_id");
        buff.append(" ,tetel_tabla tet_tab");
        buff.append(" ,bdt_id bdt_id");
        buff.append(" ,iktatas_statusz iktatas_statusz");
        buff.append(" ,jelentes_forras jelentes_forras");

        buff.append(" FROM");
        buff.append(" (");

        //AZ IKTATÁSBÓL
        buff.append(" SELECT IKT.ID, IKT.MEGYEKOD,lpad(rtrim(ltrim(TO_CHAR(IKT.FOSZAM))), 7, '0') FOSZAM, IKT.JELENTES_TIPUS");
        // A null sub number becomes '0' before padding to five digits, so null gives '00000' and
        // 42 gives '00042'; the main number above is padded to seven digits, so 123 gives
        // '0000123'.
        buff.append(" ,lpad(rtrim(ltrim(nvl(TO_CHAR(IKT.ALSZAM),'0'))), 5, '0') ALSZAM, TO_CHAR(IKT.IKTATAS_DATUM,'YYYY.MM.DD') IKTATAS_DATUM");
        buff.append(" ,IKT.BEJELENTO_FOGLALKOZTATO,IKT.BEJELENTO_TAJ_SZAM,IKT.BEJELENTO_NEV,IKT.BEJELENTO_UTONEV,IKT.BIK_ID,IKT.MEP_ID");

        buff.append(" ,BJT.TAJ_SZAM,BJT.CSALADI_NEV,BJT.UTONEV,BJT.JOGCIMKOD,BJT.FEOR,BJT.ALLAMPOLGARSAG,to_char(BJT.MUNKAIDO) MUNKAIDO");
        // Dates are formatted as text here, so the outer select and the table get strings such as
        // '2020.01.31' rather than date values.
        buff.append(" ,to_char(BJT.JOGOSULTSAG_KEZDET_DATUM,'yyyy.MM.dd') JOGOSULTSAG_KEZDET,to_char(BJT.JOGOSULTSAG_VEGE_DATUM,'yyyy.MM.dd') JOGOSULTSAG_VEGE");
        buff.append(" ,to_char(BJT.SZUNETELTETES_KEZDET_DATUM,'yyyy.MM.dd') SZUNETELTETES_KEZDET,to_char(BJT.SZUNETELTETES_VEGE_DATUM,'yyyy.MM.dd') SZUNETELTETES_VEGE");
        buff.append(" ,BJT.TB_ELLATAS, to_char(BJT.TB_ELLATAS_KEZDET_DATUM,'yyyy.MM.dd') TB_ELLATAS_KEZDET,to_char(BJT.TB_ELLATAS_VEGE_DATUM,'yyyy.MM.dd') TB_ELLATAS_VEGE");
        // A typed null number fills the BDT_JAVITO_ID column for these rows.
        buff.append(" ,BJT.BDT_ID bdt_id, BJT.ID tet_id, to_number(null) BDT_JAVITO_ID,BJT.BJT_JAVITO_ID,BJT.MUVELETKOD,BJT.JAVITANDO TET_JAVITANDO");
        buff.append(" ,BJT.APEH_MUVELETI_KOD APEH_MUVELETI_KOD,BJT.APEH_OEP_MUVELETI_KOD APEH_OEP_MUVELETI_KOD");
        buff.append(" ,TO_CHAR(BJT.LAPSZAM) LAPSZAM,TO_CHAR(BJT.SORSZAM) SORSZAM,BJT.APEH_SORSZAM APEH_SORSZAM");
        buff.append(" ,IKT.EREDETI_FSZSZAM, bjt.tetel_statusz");

        // The constant 'BJT' becomes tet_tab and marks the table each item row came from.
        buff.append(" ,'BJT' TETEL_TABLA, ikt.iktatas_statusz, ikt.jelentes_forras");
        // Looks up the description of the technical closing code in the code table; the column is
        // null when the item has no code or no entry matches.
        buff.append(" ,(select tkt.MEGNEVEZES from KRT_KODTARAK tkt where tkt.KCS_KODCSOPORT='TECHNIKAI TÉTEL LÉTREHOZÁS OKA' and tkt.KOD=BJT.TECHNIKAI_LEZARAS) technikai_lezaras");
        // The creator's name is returned only for items that carry a technical closing code;
        // otherwise the value is null.
        buff.append(" ,(select felh.VEZETEK_NEVE||' '||nvl(felh.UTO_NEVE,'') from KRT_FELHASZNALOK felh where BJT.TECHNIKAI_LEZARAS is not null and felh.ID=BJT.LETREHOZO) techn_lez_ui");
        buff.append(" FROM TAJ_BSJ_TETELEK BJT, TAJ_BSJ_IKTATASOK IKT");
        buff.append(" WHERE ikt.ID=bjt.IKT_ID");

        // valueChanged builds this query only when at least one id is present, so this condition
        // is not empty on that path.
        buff.append(andTetelekId("bjt.ID"));
        buff.append(" )");

        return buff.toString();
    }

    /**
     * Builds the id condition from the selected row: with indito_id 10 and lezaro_id 20 and column
     * bjt.ID the result is " and bjt.ID in (10, 20)"; with only one id it is an equality test, and
     * with neither it is an empty string. The values are inserted through their string form.
     */
    private String andTetelekId(String oszlopNev){
        Object inditoId = getMezo("indito_id");
        Object lezaroId = getMezo("lezaro_id");

        StringBuffer buff = new StringBuffer();
        if (inditoId != null && lezaroId != null ){
            buff.append(" and " + oszlopNev + " in (" + inditoId + ", " + lezaroId  + ")");
        } else if (inditoId != null ){
            buff.append(" and " + oszlopNev + " = " + inditoId);
        } else if (lezaroId != null ){
            buff.append(" and " + oszlopNev + " = " + lezaroId);
        }

        return buff.toString();
    }

    /**
     * Lays out the frame: status bar at the bottom, the TAJ and name fields at fixed positions on
     * top, and in the centre the two tables in panels placed by bounds, above the button row.
     */
    private void initComponents()
    {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        bejelentettLabel = new JdvLabel();
        tajSzamConstField = new JdvConstField();
        neveConstField = new JdvConstField();
        kozepPanel = new JdvPanel();
        jogviszonyokPanel = new JdvPanel();
        jogviszonyAdatokLabel = new JdvLabel();
        jogviszonyokScrollPane = new JdvScrollPane();
        szemelyekTable = new JdvTable();
        tetelekPanel = new JdvPanel();
        jogviszonytLetrehozoTetelekLabel = new JdvLabel();
        tetelekScrollPane = new JdvScrollPane();
        tetelekTable = new JdvTable();
        gombPanel = new JdvPanel();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv = new JdvButton();
        // The CSV button is the only component wired to actionPerformed.
        buttonCsv.addActionListener(this);

        setTitle("Személy jogviszony adatainak megjelenítése");
        setName("BSZJ_52_1"); // NOI18N

        // Tells the status bar which frame it belongs to, using the same name as setName.
        jdvStatusBarPanel.setFrame("BSZJ_52_1");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        felsoPanel.setMinimumSize(new Dimension(800, 40));
        felsoPanel.setPreferredSize(new Dimension(800, 40));
        felsoPanel.setLayout(new AbsoluteLayout());

        bejelentettLabel.setText("Bejelentett személy");
        bejelentettLabel.setMaximumSize(new Dimension(130, 20));
        bejelentettLabel.setMinimumSize(new Dimension(130, 20));
        bejelentettLabel.setPreferredSize(new Dimension(130, 20));
        felsoPanel.add(bejelentettLabel, new AbsoluteConstraints(20, 15, -1, -1));

        tajSzamConstField.setMaximumSize(new Dimension(80, 24));
        tajSzamConstField.setMinimumSize(new Dimension(80, 24));
        tajSzamConstField.setPreferredSize(new Dimension(80, 24));
        felsoPanel.add(tajSzamConstField, new AbsoluteConstraints(170, 15, -1, -1));

        neveConstField.setMaximumSize(new Dimension(400, 24));
        neveConstField.setMinimumSize(new Dimension(150, 24));
        neveConstField.setPreferredSize(new Dimension(400, 24));
        felsoPanel.add(neveConstField, new AbsoluteConstraints(270, 15, 490, -1));

        getContentPane().add(felsoPanel, BorderLayout.NORTH);

        kozepPanel.setLayout(new BorderLayout());
        jogviszonyokPanel.setPreferredSize(new Dimension(780, 330));
        // With a null layout the child positions come only from the setBounds calls that follow.
        jogviszonyokPanel.setLayout(null);

        jogviszonyAdatokLabel.setText("Jogviszony adatok");
        jogviszonyAdatokLabel.setMaximumSize(new Dimension(130, 20));
        jogviszonyAdatokLabel.setMinimumSize(new Dimension(130, 20));
        jogviszonyAdatokLabel.setPreferredSize(new Dimension(130, 20));
        jogviszonyokPanel.add(jogviszonyAdatokLabel);
        jogviszonyAdatokLabel.setBounds(20, 0, 140, 20);

        // Binds the upper model configured in the constructor to the table.
        szemelyekTable.setModel(szemelyekModel);
        jogviszonyokScrollPane.setViewportView(szemelyekTable);

        jogviszonyokPanel.add(jogviszonyokScrollPane);
        jogviszonyokScrollPane.setBounds(5, 20, 785, 310);

        kozepPanel.add(jogviszonyokPanel, BorderLayout.PAGE_START);

        tetelekPanel.setPreferredSize(new Dimension(780, 70));
        tetelekPanel.setLayout(null);

        jogviszonytLetrehozoTetelekLabel.setText("Jogviszonyt képző tételek");
        jogviszonytLetrehozoTetelekLabel.setMaximumSize(new Dimension(130, 20));
        jogviszonytLetrehozoTetelekLabel.setMinimumSize(new Dimension(130, 20));
        jogviszonytLetrehozoTetelekLabel.setPreferredSize(new Dimension(130, 20));
        tetelekPanel.add(jogviszonytLetrehozoTetelekLabel);
        jogviszonytLetrehozoTetelekLabel.setBounds(20, 5, 200, 20);

        // Binds the lower model built by createTetelekModel.
        tetelekTable.setModel(tetelekModel);
        tetelekScrollPane.setViewportView(tetelekTable);

        tetelekPanel.add(tetelekScrollPane);
        tetelekScrollPane.setBounds(5, 25, 785, 90);

        kozepPanel.add(tetelekPanel, BorderLayout.CENTER);

        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);
        // The CSV button is added after the three standard buttons, so it is the last in the row.
        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new Dimension(200, 25));
        gombPanel.add(buttonCsv);
        kozepPanel.add(gombPanel, BorderLayout.SOUTH);
        getContentPane().add(kozepPanel, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800 by 600 window; on a 1920 by 1080 screen it is placed at x 560, y 240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    @Override
    public void setValues()
    {
        // Nothing is loaded unless the parent frame implements TajSzamProvider.
        if (getParentFrame() instanceof TajSzamProvider)
        {
            TajSzamProvider f=(TajSzamProvider)getParentFrame();
            tajSzamConstField.setText(f.getTajSzam());
            try
            {
                // A failed name lookup is shown as an error, but loading still starts below with
                // the TAJ already in its field.
                String s=tajSzam.getNev(f.getTajSzam());
                neveConstField.setText(s);
            }
            catch (JdvBfException jbe)
            {
                JdvMessage.errorMsg(this,jbe.toString());
            }
            // startLoad reads the TAJ from the field filled above, so that field must be set
            // first.
            startLoad();
        }
    }

    /**
     * Returns a union of three row kinds for one TAJ, sorted by start date: relationships without
     * a benefit, typed by a code table entry keyed by letrehozas_oka ('1' when it is null or
     * blank); relationships with a benefit, typed 'Ellátás'; and suspensions of the person's
     * benefit-free relationships, typed 'Szüneteltetés', with ' ' or 0 in their unused columns and
     * their own start and end item ids. A null TAJ puts the text null between the quotes.
     */
    public String getBszj_52_1_Sql(String tajszam)
    {
        //aposztrófok kettőzése az SQL szövegliterálban
        String tajszamSql = tajszam == null ? null : tajszam.replace("'", "''");

        String szelektstr = new String(
			"select tip, bej, bej_nev, jogc, kezd, vege, feor, munk, indito_id, lezaro_id " +
                "from (" +
                "select /*+ INDEX(a JGV_SZM_JGS_FK_I)*/ k.megnevezes as tip , nvl(to_char(a.BEJELENTO_FOGLALKOZTATO),a.BEJELENTO_TAJ_SZAM) bej, " +
                "ltrim(rtrim(c.BEJELENTO_NEV||c.BEJELENTO_UTONEV)) bej_nev , a.JGC_JOGCIMKOD jogc, a.JOGOSULTSAG_KEZDET_DATUM kezd," +
                "a.JOGOSULTSAG_VEGE_DATUM vege,a.FEOR, a.MUNKAIDO munk ,a.INDITO_BJT_ID indito_id, a.LEZARO_BJT_ID lezaro_id " +

                "from taj_bsj_jogviszonyok a, taj_bsj_tetelek b, taj_bsj_iktatasok c , krt_kodtarak k " +
                "where a.taj_szam = '" + tajszamSql + "'" +
                " and a.ellatas is null and a.INDITO_BJT_ID=b.id and b.ikt_id=c.id " +
                " and k.kcs_kodcsoport='JOGVISZONY LÉTREHOZÁS OKA' and nvl(trim(a.letrehozas_oka),'1')=k.kod " +
                "union " +

                "select /*+ INDEX(a JGV_SZM_JGS_FK_I)*/ 'Ellátás' as tip , " +
                "nvl(to_char(a.BEJELENTO_FOGLALKOZTATO),a.BEJELENTO_TAJ_SZAM) bej, " +
                "ltrim(rtrim(c.BEJELENTO_NEV||c.BEJELENTO_UTONEV)), " +
                "a.JGC_JOGCIMKOD jogc, a.JOGOSULTSAG_KEZDET_DATUM kezd,a.JOGOSULTSAG_VEGE_DATUM vege ,a.FEOR, a.MUNKAIDO munk " +
                ",a.INDITO_BJT_ID indito_id, a.LEZARO_BJT_ID lezaro_id " +
                "from taj_bsj_jogviszonyok a, taj_bsj_tetelek b, taj_bsj_iktatasok c " +
                "where a.taj_szam = '" + tajszamSql + "'" +
                " and a.ellatas is not null and a.INDITO_BJT_ID=b.id and b.ikt_id=c.id " +
                "union " +

                "select /*+ INDEX(a JVS_JGV_FK_I)*/ 'Szüneteltetés' as tip , " +
                "nvl(to_char(b.BEJELENTO_FOGLALKOZTATO),b.BEJELENTO_TAJ_SZAM) bej, ' ' bej_nev, " +
                "' ' jogc, a.szuneteltetes_kezdet_datum as kezd, a.SZUNETELTETES_VEGE_DATUM vege,' ' FEOR, 0 MUNK " +
                ",a.BJT_INDITO_ID indito_id, a.BJT_LEZARO_ID lezaro_id " +
                "from taj_bsj_szuneteltetesek a, " +
                "(select /*+ INDEX(taj_bsj_jogviszonyok JGV_SZM_JGS_FK_I)*/ id, BEJELENTO_FOGLALKOZTATO,BEJELENTO_TAJ_SZAM  " +
                "from taj_bsj_jogviszonyok  where taj_szam = '" + tajszamSql + "'" +
                " and ellatas is null) b " +
                "where b.id = a.JGV_ID) order by kezd");

        // The full SQL is logged only when debug logging is on.
        if (log.isDebugEnabled()){
            log.debug(szelektstr);
        }

        return szelektstr;
    }

    /**
    * A CSV fájl tartalma fölé csv fájl feltételei
    */
    public String cvsFeltetelek(Object parentFrame){

        // Builds the CSV header text from the parent frame's TAJ: a BSZJ_60 parent gives
        // "Bejelentett TAJ szám:" plus the value, and a BSZJ_43 parent gives the other label. The
        // two checks are separate, each line ends in a newline, and any other parent gives an
        // empty string.
        String ertek = "";
        List<String> queryWhere = new ArrayList<String>();
        StringBuffer buff = new StringBuffer();

        if (parentFrame instanceof BSZJ_60){
            BSZJ_60 f = (BSZJ_60)parentFrame;
            ertek = BszjUtil.notNullString(f.getTajSzam());
            queryWhere.add("Bejelentett TAJ szám:" + ertek);

        }
        if (parentFrame instanceof BSZJ_43){

            BSZJ_43 f = (BSZJ_43)parentFrame;
            ertek = BszjUtil.notNullString(f.getTajSzam());
            queryWhere.add("Bejelentett személy TAJ száma:" + ertek);
        }

        // Joins the collected conditions one per line.
        for (int i = 0; i < queryWhere.size(); i++){
            buff.append(queryWhere.get(i) + "\n");
        }
        log.info("cvs feltetelek:" + buff.toString());
        return buff.toString();
    }


    /**
     * Used only from setValues; loads the upper table for the TAJ shown in the field.
     */
    private void startLoad()
    {
        szemelyekModel.setSql(getBszj_52_1_Sql(tajSzamConstField.getText()));
        // The model reports a QUERYTIMEOUT event to hitsLoaded when this limit is reached.
        szemelyekModel.setQueryTimeOut(150);

        //A táblázat a betöltésig rejtve marad
        szemelyekTable.setEnabled(false);
        szemelyekTable.setVisible(false);

        // The message stays until hitsLoaded clears it.
        JdvMessage.showMessage(this,"Az adatok letöltése folyamatban van!");
        szemelyekModel.loadHits();
    }

    /**
     * Clears the loading message for every event, then for szemelyekModel shows a timeout or
     * no-data error, or shows the rows and writes an event entry.
     */
    @Override
    public void hitsLoaded(JdvQueryEvent e)
    {
        JdvMessage.clearMessage();

        if ((JdvQueryTableModel)e.getSource()==szemelyekModel){
            // On a timeout the table stays hidden and disabled, and the user is told to narrow the
            // search or start a direct CSV.
            if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT)
            {
                JdvMessage.errorMsg(this,"A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
            }
            else if (szemelyekModel.getRowCount()==0)
            {
				// The code is passed to JdvMessage as it stands.
				JdvMessage.errorMsg(this,1001);
			} else {
                // Only the first non-empty result asks about a deferred CSV; later loads just show
                // the table.
                if(eloszor){
                    eloszor = false;

                    if(JdvMessage.noYes(this,"A kiválasztott tételek száma:"+szemelyekModel.getHitNumber() +
                                             " \nAz eredményt késleltetett csv-be tegyük?")
                        ){

                        //Ha az "Igen"-t választja akkor indítom a folyamatot
                        BSZJ_80 f = new BSZJ_80();
                        // The same SQL as the displayed rows, with a header built by cvsFeltetelek
                        // from the parent frame.
                        String sql = getBszj_52_1_Sql(tajSzamConstField.getText());
                        f.csvIndit(sql, cvsFeltetelek(getParentFrame()), "SZEMELYTAJJOGV", "BSZJ_52_1", true, null);
                        // After the job starts the frame is closed, but the method still runs on
                        // and writes the event entry below.
                        setVisszaFolyamatban(true);
                        close();

                    } else {

                        //szemelyekTable-t láthatóvá tennem
                        szemelyekTable.setVisible(true);
                        szemelyekTable.setEnabled(true);
                        szemelyekTable.requestFocus();
                        // Selecting row 0 fires valueChanged, so the first row's items load at
                        // once.
                        szemelyekTable.getSelectionModel().setSelectionInterval(0,0);
                    }
                }
                else {
                    // Later loads show the rows without the question or a row selection.
                    szemelyekTable.setVisible(true);
                    szemelyekTable.setEnabled(true);
                }

                //Itt jön létre az esemény bejegyzés!
                EsemenyBejegyzes b = new EsemenyBejegyzes(this);
                String esemenykod = null;

                // A BA_22 parent must also implement AtiIdProvider, since it is cast without a
                // check.
                if( getParentFrame("BA_22") != null ){

                    //Ha a BA_22-ből hívjuk, az eseménykód 54, egyébként 34
                    AtiIdProvider a = (AtiIdProvider)getParentFrame("BA_22");
                    esemenykod = "54";
                    // The id is passed as text through toString, so getAtiId must not return null.
                    b.setAtiId(a.getAtiId().toString());

                } else {

                    esemenykod = "34";
                    b.setAtiId(null);
                }

                // Only when the entry is written is the table enabled, focused and set to row 0,
                // which again loads that row's items.
                if (b.naplo(tajSzamConstField.getText(),esemenykod))
                {
                    szemelyekTable.setEnabled(true);
                    szemelyekTable.requestFocus();
				    szemelyekTable.getSelectionModel().setSelectionInterval(0,0);
                }
            }
        }
    }

    /**
     * Starts the same CSV job as the deferred path in hitsLoaded, but leaves the frame open.
     */
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        String command = evt.getActionCommand();

        // The command is compared with the CSV button's own command, so events from other sources
        // are ignored.
        if (command.equals(buttonCsv.getActionCommand()))
        {
            BSZJ_80 f = new BSZJ_80();
            String sql = getBszj_52_1_Sql(tajSzamConstField.getText());

            f.csvIndit(sql, cvsFeltetelek(getParentFrame()), "SZEMELYTAJJOGV", "BSZJ_52_1", true, null);
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        // Events still in progress and states with no selected row are skipped.
        if (!listSelectionEvent.getValueIsAdjusting() && szemelyekTable.getSelectedRow()>-1 ){

            // A row with neither id has no items, so the lower table is only emptied.
            if (getMezo("indito_id")==null && getMezo("lezaro_id")==null ) {

                tetelekModel.clear();

            } else {

                // getTetelekSql reads the ids of the row now selected through getMezo.
                tetelekModel.setSql(getTetelekSql());
                tetelekModel.loadHits();
            }
        }
    }

    /**
     * Returns a cell of the selected upper row by internal column name, or null when no row is
     * selected.
     */
    public Object getMezo(String oszlop){
        if(szemelyekTable.getSelectedRow()<0){
            return null;
        }
        return szemelyekModel.getValueAt(szemelyekTable.getSelectedRow(), oszlop);
    }


}

/*
 * Shows the people whose employment relationships were reported by one employer, optionally
 * limited to those open on a given date and to one report type. setValues copies the employer
 * number, date and report type from the parent frame into the header fields and looks up the
 * employer's name and address. startLoad then builds the SQL from those fields and asks the table
 * model to load it, and the result comes back through hitsLoaded. On the first successful load the
 * user may hand the query to a deferred CSV export instead. The CSV button sends the same SQL at
 * any time, so both paths depend on the header fields having been filled by setValues.
 */
package pelrerio.ta2.bszj0317.client;

import pelrerio.ta2.bszj0310.client.BSZJ_46;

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
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj03.client.EsemenyBejegyzes;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.foglInfo.FoglFoglalkoztatoInfo;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

/**
 * Adott időpontban foglalkoztatottak listája
 */
public class BSZJ_58 extends JdvFrame  implements JdvQueryListener, ActionListener {

    // log4 kategória
    private static final Category log = Category.getInstance(BSZJ_58.class);

    // foglalkoztató adatainak lekérdezéséhez
    private NyilvSzamClient nyilvSzam = new NyilvSzamClient();

    /*személyek listáját tartalmazó table model*/
    private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();

    //személyek lekérdezése
    private String szemelyekSelec ="SELECT "+
            "decode(s.tipus, '1',k.megnevezes, '2','Szüneteltetés', '3','Ellátás') tipus, "+
        "s.taj_szam taj, "+
        "bszj_tools.taj_nev0(s.taj_szam) nev, "+
        "decode(s.tipus,2,'Szüneteltetés',s.jgc_jogcimkod) jgc, "+
        "s.kezdet_datum kezd_datum, "+
        "s.vege_datum vege_datum,"+
        "(select jgv2.jogosultsag_kezdet_datum from taj_bsj_jogviszonyok jgv2 where jgv2.id = a.jgv_kezdo_id) eredeti_jogv_kezd "+
        "FROM taj_bsj_jogviszony_sorok s " +
        " inner join taj_bsj_jogviszonyok a "+
        " on s.jogviszony_id = a.id "+
        " inner join krt_kodtarak k "+
        " on nvl(trim(a.letrehozas_oka), '1') = k.kod "+
        " inner join TAJ_BSJ_TETELEK BJT "+
        " on a.indito_bjt_id = bjt.id "+
        " inner join TAJ_BSJ_IKTATASOK IKT "+
        "on bjt.ikt_id = ikt.id";

    /**
     * Keeps only code-table rows of the relationship-creation-reason group, so the join on k gives
     * each row its reason label. The text ends at the equals sign, so the caller must append a
     * quoted employer number, as getBszj_58_Sql does.
     */
    private String bejelentoWhere = " WHERE k.kcs_kodcsoport='JOGVISZONY LÉTREHOZÁS OKA' "+
    										"and s.bejelento_foglalkoztato=";

    /*időpont szerinti szűrés*/
    private String kezd_datumWhere = new String(" AND s.kezdet_datum<=TO_DATE('");
    /**
     * Opens a parenthesis that orVegeDatum closes; the two must be appended together so the OR
     * stays inside the AND chain. With date X the full date filter reads AND
     * s.kezdet_datum<=TO_DATE('X','YYYY.MM.DD') AND (s.vege_datum>=TO_DATE('X','YYYY.MM.DD') OR
     * s.vege_datum IS NULL).
     */
    private String vege_datumWhere = new String(" AND (s.vege_datum>=TO_DATE('");
    /**
     * Closes the quoted date and gives the mask, so the date text must be in YYYY.MM.DD form or
     * the database cannot convert it.
     */
    private String datumFormatum = new String("','YYYY.MM.DD')");
    /**
     * Lets relationships with no end date count as still open on the chosen date.
     */
    private String orVegeDatum = new String(" OR s.vege_datum IS NULL)");

    /**
     * Sorts by the nev alias defined in the select list, which is the person's name column.
     */
    private String szemelyekOrder = new String(" ORDER BY nev ASC");

    // A modellben az oszlopok száma
    private static final int MODEL_COLUMN_COUNT = 7;

    /**
     * Set to false on the first successful load, so the deferred-CSV question is asked only once
     * per window.
     */
    private boolean eloszor = true;
    private JdvConstField allapotConstField;
    private JdvLabel allpotLabel;
    private JdvConstField bejelentoCimeConstField;
    private JdvLabel bejelentoLabel;
    private JdvConstField bejelentoNeveConstField;
    private JdvConstField bejelentoNyilvSzamConstField;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvConstField idopontConstField;
    private JdvLabel idopontLabel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvConstField jelentesTipusConstField;
    private JdvLabel jelentesTipusLabel;
    private JdvPanel kozepPanel;
    private JdvTable szemelyekTable;

    /** Creates new form BSZJ_58 */

    public BSZJ_58() {
        //internal column names
        szemelyekModel.setInternalColumnNames(new String[]{
            "tipus",
            "taj",
            "nev",
            "jgc",
            "kezd_datum",
            "vege_datum","eredeti_jogv_kezd"});

        //column count
        szemelyekModel.setColumnCount(MODEL_COLUMN_COUNT);

        // Titles follow the same order as the internal names, which must match the select aliases;
        // adding a column means changing the query, both lists, MODEL_COLUMN_COUNT and the width
        // settings together.
        szemelyekModel.addColumnName("Típus");
        szemelyekModel.addColumnName("TAJ");
        szemelyekModel.addColumnName("Megnevezés");
        szemelyekModel.addColumnName("Jogcím");
        szemelyekModel.addColumnName("Kezdet");
        szemelyekModel.addColumnName("Vége");
        szemelyekModel.addColumnName("Eredeti jogviszony kezdet");

        //column classes
        szemelyekModel.setAllColumnClasses(Object.class);

        szemelyekModel.setMaxRows(10000);

        //page size
        szemelyekModel.setPageSize(50);

        //query client
        szemelyekModel.setQueryClient(new JdvQueryClient());

        //query listener
        szemelyekModel.addQueryListener(this);

        // Must run before the width settings below, because szemelyekTable is created and given
        // its model inside initComponents.
        initComponents();

        //column sizes
        szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(140);
        // Indices 0 to 6 cover the seven model columns, so this block must change whenever the
        // column count does.
        szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(80);
        szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(200);
        szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(60);
        szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(90);
        szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(90);
        szemelyekTable.getColumnModel().getColumn(6).setPreferredWidth(90);

        //a statusbar tudasa kell a JdvQueryEvent-ekrol
        this.jdvStatusBarPanel.registerJTable(szemelyekTable);

        //a frame billentyűkezelője a táblára is kerül
        KeyListener[] ls =   this.getListeners(KeyListener.class);
        // Copies the frame's first key listener to the table so the frame's keys still work while
        // the table has focus; this expects the frame to have registered at least one, or indexing
        // ls[0] throws.
        szemelyekTable.addKeyListener(ls[0]);

        // Single selection matches hitsLoaded, which selects only the first row.
        szemelyekTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   }


  /**
   * Creates the widgets and registers this frame as the CSV button's listener, so actionPerformed
   * handles that button. The header panel uses absolute positions, and the table sits in the
   * centre with the buttons below it.
   */
  private void initComponents() {
        this.jdvStatusBarPanel = new JdvStatusBarPanel();
        this.kozepPanel = new JdvPanel();
        this.gombPanel = new JdvPanel();
        this.buttonVissza = new JdvButtonVissza();
        this.buttonKilep = new JdvButtonKilep();
        this.buttonHelp = new JdvButtonHelp();
        this.buttonCsv = new JdvButton();
        this.buttonCsv.addActionListener(this);
        this.gridPane = new JdvScrollPane();
        this.szemelyekTable = new JdvTable();
        this.felsoPanel = new JdvPanel();
        this.idopontLabel = new JdvLabel();
        this.idopontConstField = new JdvConstField();
        this.bejelentoCimeConstField = new JdvConstField();
        this.bejelentoLabel = new JdvLabel();
        this.bejelentoNyilvSzamConstField = new JdvConstField();
        this.bejelentoNeveConstField = new JdvConstField();
        this.allpotLabel = new JdvLabel();
        this.allapotConstField = new JdvConstField();
        this.jelentesTipusLabel = new JdvLabel();
        this.jelentesTipusConstField = new JdvConstField();

        this.setTitle("Adott időpontban foglalkoztatottak listája");
        this.setName("BSZJ_58");
        this.jdvStatusBarPanel.setFrame("BSZJ_58");

        this.getContentPane().add(this.jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        this.kozepPanel.setLayout(new java.awt.BorderLayout());

        this.gombPanel.add(this.buttonVissza);

        this.gombPanel.add(this.buttonKilep);

        this.gombPanel.add(this.buttonHelp);

        this.buttonCsv.setMnemonic('M');
		this.buttonCsv.setText("Közvetlen csv indítás");
		this.buttonCsv.setPreferredSize(new Dimension(200, 25));
		this.gombPanel.add(this.buttonCsv);


        this.kozepPanel.add(this.gombPanel, java.awt.BorderLayout.SOUTH);

        this.gridPane.setMaximumSize(new java.awt.Dimension(453, 340));
        this.gridPane.setMinimumSize(new java.awt.Dimension(453, 340));
        this.gridPane.setPreferredSize(new java.awt.Dimension(453, 340));
        this.szemelyekTable.setModel(szemelyekModel);
        this.gridPane.setViewportView(this.szemelyekTable);

        this.kozepPanel.add(this.gridPane, java.awt.BorderLayout.CENTER);

        this.felsoPanel.setMaximumSize(new java.awt.Dimension(600, 140));
        this.felsoPanel.setMinimumSize(new java.awt.Dimension(600, 140));
        this.felsoPanel.setPreferredSize(new java.awt.Dimension(600, 140));
        // With no layout manager, each header child is placed only by its setBounds call, and the
        // size hints set on it are not used for placement.
        this.felsoPanel.setLayout(null);

        this.idopontLabel.setText("Időpont:");
		this.idopontLabel.setMaximumSize(new java.awt.Dimension(130, 20));
		this.idopontLabel.setMinimumSize(new java.awt.Dimension(130, 20));
		this.idopontLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        this.felsoPanel.add(this.idopontLabel);
        this.idopontLabel.setBounds(100, 60, 60, 20);

        this.idopontConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        this.idopontConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        this.idopontConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        this.felsoPanel.add(this.idopontConstField);
        this.idopontConstField.setBounds(190, 60, 90, 24);

        this.bejelentoCimeConstField.setMaximumSize(new java.awt.Dimension(400, 24));
		this.bejelentoCimeConstField.setMinimumSize(new java.awt.Dimension(150, 24));
		this.bejelentoCimeConstField.setPreferredSize(new java.awt.Dimension(400, 24));
        this.felsoPanel.add(this.bejelentoCimeConstField);
        this.bejelentoCimeConstField.setBounds(290, 60, 400, 24);

        this.bejelentoLabel.setText("Bejelentő:");
		this.bejelentoLabel.setMaximumSize(new java.awt.Dimension(130, 20));
		this.bejelentoLabel.setMinimumSize(new java.awt.Dimension(130, 20));
		this.bejelentoLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        this.felsoPanel.add(this.bejelentoLabel);
        this.bejelentoLabel.setBounds(100, 20, 70, 20);

        this.bejelentoNyilvSzamConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        this.bejelentoNyilvSzamConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        this.bejelentoNyilvSzamConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        this.felsoPanel.add(this.bejelentoNyilvSzamConstField);
        bejelentoNyilvSzamConstField.setBounds(190, 20, 90, 24);

        this.bejelentoNeveConstField.setMaximumSize(new java.awt.Dimension(400, 24));
        bejelentoNeveConstField.setMinimumSize(new java.awt.Dimension(150, 24));
        this.bejelentoNeveConstField.setPreferredSize(new java.awt.Dimension(400, 24));
        this.felsoPanel.add(this.bejelentoNeveConstField);
        bejelentoNeveConstField.setBounds(290, 20, 400, 24);

        this.allpotLabel.setText("Jogviszony állapot:");
		this.allpotLabel.setMaximumSize(new java.awt.Dimension(130, 20));
		this.allpotLabel.setMinimumSize(new java.awt.Dimension(130, 20));
		this.allpotLabel.setPreferredSize(new java.awt.Dimension(130, 20));
        this.felsoPanel.add(this.allpotLabel);
        allpotLabel.setBounds(440, 100, 120, 20);

        this.allapotConstField.setMaximumSize(new java.awt.Dimension(80, 24));
        this.allapotConstField.setMinimumSize(new java.awt.Dimension(80, 24));
        this.allapotConstField.setPreferredSize(new java.awt.Dimension(80, 24));
        this.felsoPanel.add(this.allapotConstField);
        allapotConstField.setBounds(570, 100, 120, 24);

        this.jelentesTipusLabel.setText("Jelentés típus");
        this.felsoPanel.add(this.jelentesTipusLabel);
        this.jelentesTipusLabel.setBounds(70, 100, 86, 19);
        this.felsoPanel.add(this.jelentesTipusConstField);
        this.jelentesTipusConstField.setBounds(190, 100, 90, 25);

        this.kozepPanel.add(this.felsoPanel, java.awt.BorderLayout.NORTH);

        this.getContentPane().add(this.kozepPanel, java.awt.BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 808x634 window: on a 1920x1080 screen the origin is ((1920-808)/2,
        // (1080-634)/2) = (556, 223).
        this.setBounds((screenSize.width-808)/2, (screenSize.height-634)/2, 808, 634);
    }

    @Override
    public void setValues(){


    	// Opened from BSZJ_67, or from BSZJ_46 (an employer on a day, every report type).
    	Object p = this.getParentFrame();
    	// The parent must be a BSZJ_46 or a BSZJ_67. When it is not a BSZJ_46, it is cast to
    	// BSZJ_67, and any other type fails that cast.
    	BSZJ_46 f46 = p instanceof BSZJ_46 ? (BSZJ_46) p : null;
    	BSZJ_67 f = f46 == null ? (BSZJ_67) p : null;

    	this.bejelentoNyilvSzamConstField.setText(f46 != null ? f46.getNyilvSzam() : f.getFoglalkoztatoNyilvantartasiSzam());

    	//Levezetjük bejelentő adatait
        FoglFoglalkoztatoInfo foglinfo = null;
        try {
            // If no employer info is found, the name and address fields keep their previous text.
            // A lookup error is only shown, and the load below still runs.
            foglinfo = nyilvSzam.getFoglInfo(this.bejelentoNyilvSzamConstField.getText());
            if (foglinfo != null){
                this.bejelentoNeveConstField.setText(foglinfo.getNev());
                this.bejelentoCimeConstField.setText(foglinfo.getCim());
            }
        }
        catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }

    	this.idopontConstField.setText(f46 != null ? f46.getNyilvIdo() : f.getIdopontString());
    	// An empty date means every relationship ("összes"); otherwise only those open on that
    	// date are listed ("nyitott"). This matches the date filter in getBszj_58_Sql.
    	this.allapotConstField.setText(
                BszjUtil.isEmptyOrNull(this.idopontConstField.getText()) ?
    			"összes" : "nyitott");
        // A BSZJ_46 parent supplies no report type, so no report-type condition is added and every
        // type is listed.
        this.jelentesTipusConstField.setText(f46 != null ? null : f.getJelentesTipusCombo());

        startLoad();

    }

    /**
     * Builds the query used both for the table and for the CSV export, so both see the same rows.
     * The employer condition is always added, the date condition only for a non-empty date, and
     * the report type only when it is exactly two characters. Each value passes through sqlLiteral
     * first. Example: type "08" adds "and ikt.jelentes_tipus in ('08','91')", "09" also matches
     * "92", a type such as "05" adds "= '05'", and a one-character type adds nothing.
     */
    public String getBszj_58_Sql(String bejelentoNyilvSzam, String idopont, String jelentesTipus){
        String szelektstr = szemelyekSelec +
                            bejelentoWhere +
                            "'" + sqlLiteral(bejelentoNyilvSzam) + "'";
        // An empty or null date leaves out the date filter, so rows from every period are
        // returned.
        if (!BszjUtil.isEmptyOrNull(idopont)){
        	szelektstr = szelektstr +
        			kezd_datumWhere +
        			sqlLiteral(idopont) +
        			datumFormatum +
        			vege_datumWhere +
        			sqlLiteral(idopont) +
        			datumFormatum +
        			orVegeDatum;
        }
        // The length check means any value that is not two characters long is ignored rather than
        // compared.
        if ( !BszjUtil.isEmptyOrNull( jelentesTipus) && jelentesTipus.length() == 2){
            szelektstr += " and ikt.jelentes_tipus ";
            if ("08".equals(jelentesTipus))
                szelektstr += " in ('08','91') ";
            else if ("09".equals(jelentesTipus))
                szelektstr += " in ('09','92') ";
            else
                szelektstr += " = '" + sqlLiteral(jelentesTipus) + "' ";
        }
        // The ORDER BY must come last, after every optional condition.
        szelektstr += szemelyekOrder;
        return szelektstr;
    }

    /**
     * Doubles each single quote so the value stays inside its quoted literal, for example O'X
     * becomes O''X. A null value becomes empty text, so a null employer number yields
     * s.bejelento_foglalkoztato=''.
     */
    private static String sqlLiteral(String ertek) {
        return ertek == null ? "" : ertek.replace("'", "''");
    }

    /**
     * Reads the header fields, so setValues must fill them first. It hides and disables the table
     * and shows a wait message, and both are undone in hitsLoaded.
     */
    private void startLoad() {

        String szelektstr = getBszj_58_Sql(this.bejelentoNyilvSzamConstField.getText(),
                                        this.idopontConstField.getText(),
                                        this.jelentesTipusConstField.getText());

        if(log.isDebugEnabled())
        	log.debug(szelektstr);

        szemelyekModel.setSql(szelektstr);

        //query time out
        szemelyekModel.setQueryTimeOut(150);

        // The table stays unusable until hitsLoaded shows it, and that happens only after a
        // successful load whose log entry succeeds.
        szemelyekTable.setEnabled(false);
        szemelyekTable.setVisible(false);

        JdvMessage.showMessage(this, "             Az adatok letöltése folyamatban van!              ");

        //lekerdezes futtatasa
        szemelyekModel.loadHits();
    }


 //JdvQueryListener
    @Override
    public void hitsLoaded(JdvQueryEvent e) {
        // Clears the wait message from startLoad whatever the outcome of the load.
        JdvMessage.clearMessage();

                // Reacts only to events from this window's own model.
                if ((JdvQueryTableModel)e.getSource() == szemelyekModel) {

                    // kikeressuk, hogy volt-e hiba
                    if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT)

                        JdvMessage.errorMsg(this, "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");

                    // kikeressuk, hogy volt-e tétel
                    else if (szemelyekModel.getRowCount() == 0)

                        JdvMessage.errorMsg(this, 1001);

                    else{
                        // Only the first successful load offers to move the result, with its hit
                        // count, to a deferred CSV export. On yes, the same SQL goes to BSZJ_80
                        // and the window closes.
                        if (eloszor){
                            eloszor = false;
                            if(JdvMessage.noYes(this,"A kiválasztott tételek száma:" + szemelyekModel.getHitNumber() + " \nAz eredményt késleltetett csv-be tegyük?")){
                                BSZJ_80 f = new BSZJ_80();
                                String sql = getBszj_58_Sql(this.bejelentoNyilvSzamConstField.getText(),
                                    this.idopontConstField.getText(),
                                    this.jelentesTipusConstField.getText());
                                f.csvIndit(sql, cvsFeltetelek(this.getParentFrame()), "JOGVLEK", "BSZJ_58", true, null);
                                setVisszaFolyamatban(true);
                                close();
                            }

                        }

                       // naplózzunk
                       EsemenyBejegyzes b = new EsemenyBejegyzes(this);
                       // Logs event "35" for this employer. The table is enabled, shown and
                       // focused only if the log entry succeeds; otherwise it stays hidden and
                       // disabled.
                       b.setNyilvSzam(this.bejelentoNyilvSzamConstField.getText());

                       // volt-e sikeres bejegyzes
                       if (b.naplo(null, "35")) {
                            // engedelyezzuk a nezetet
                                szemelyekTable.setEnabled(true);
                                szemelyekTable.setVisible(true);
                                //elso sor aktiv
                                szemelyekTable.requestFocus();
                                // Selects row 0, which exists because the empty-result case was
                                // handled above.
                                szemelyekTable.getSelectionModel().setSelectionInterval(0, 0);
                       }
                    }
                }
    }

    /**
     * Builds the filter description passed to the CSV export, one "label:value" line per
     * condition, each ending in a newline. Values are read from a BSZJ_67 parent, not from this
     * window's fields. Any other parent, including BSZJ_46, gives an empty string. Example with an
     * empty date: "Nyilvántartási szám:N\nIdőpont:\nJogviszony állapot:összes\nJelentés
     * típus:T\n".
     */
    public String cvsFeltetelek(Object parentFrame) {
        String ertek = "";
        List<String> queryWhere = new ArrayList<>();
        StringBuffer buff = new StringBuffer();

        if (parentFrame instanceof BSZJ_67){
            BSZJ_67 f = (BSZJ_67)parentFrame;
            ertek = BszjUtil.notNullString(f.getFoglalkoztatoNyilvantartasiSzam());
            queryWhere.add("Nyilvántartási szám:" + ertek);
            ertek = BszjUtil.notNullString(f.getIdopontString());
            queryWhere.add("Időpont:" + ertek);
            // Uses the same empty-date rule as setValues, so the exported description matches the
            // state shown on screen.
            ertek = BszjUtil.notNullString(BszjUtil.isEmptyOrNull(f.getIdopontString()) ? "összes" : "nyitott");
            queryWhere.add("Jogviszony állapot:" + ertek);
            ertek = BszjUtil.notNullString(f.getJelentesTipusCombo());
            queryWhere.add("Jelentés típus:" + ertek);
        }

        for(int i =0; i<queryWhere.size();i++)
            buff.append(queryWhere.get(i)+"\n");

        log.info("cvs feltetelek:"+buff.toString());
        return buff.toString();
    }

    /**
     * The CSV button starts the export at once from the current header fields. It asks no
     * question, does not touch eloszor and leaves the window open.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
            String command = evt.getActionCommand();
            // Matches on the CSV button's action command, since that button is the only one this
            // frame registers for.
            if (command.equals(buttonCsv.getActionCommand())) {
                BSZJ_80 f = new BSZJ_80();
                String sql = this.getBszj_58_Sql(this.bejelentoNyilvSzamConstField.getText(),
                                                 this.idopontConstField.getText(),
                                                 this.jelentesTipusConstField.getText());
                f.csvIndit(sql, cvsFeltetelek(this.getParentFrame()), "JOGVLEK", "BSZJ_58", true, null);
            }
    }


}

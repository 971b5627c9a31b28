/*
 * Shows, for one reported person and one reporter, the report items found by joining the iktatasok
 * and tetelek tables, 100 rows per page. setValues fills the header fields from the parent frame,
 * counts the matching rows to find the last page index, and starts the first load. startLoad
 * builds the SQL from those header fields and asks the query model to load it asynchronously;
 * hitsLoaded receives the result. Paging works by key: after each load hitsLoaded records the last
 * row's sort key, and the next page's query asks only for rows past that key. The same unpaged SQL
 * can also go to BSZJ_80 for CSV output, either from a button or when the user accepts the offer
 * made after the first load.
 */
package pelrerio.ta2.bszj0314.client;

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
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj03.client.EsemenyBejegyzes;
import pelrerio.ta2.bszj0307.client.BSZJ_48;
import pelrerio.ta2.bszj0312.client.CountRowsBfClient;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.foglInfo.FoglFoglalkoztatoInfo;
import pelrerio.ta2.foglInfo.NyilvSzamProvider;
import pelrerio.ta2.foglInfo.Taj2SzamProvider;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;
import pelrerio.ta2.kabacsa.client.AtiIdProvider;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

/**
 * Listens both to its own query model (hitsLoaded) and to its buttons (actionPerformed). The
 * header field texts are the only source of the query parameters, so they must be filled before
 * any load.
 */
public class BSZJ_54 extends JdvFrame implements JdvQueryListener,ActionListener {
    private static final Category log= Category.getInstance(BSZJ_54.class);
    /**
     * Looks up names and addresses by TAJ number in setValues.
     */
    private TajSzamClient tajSzam=new TajSzamClient();
    /**
     * Supplies the employer name and address when the parent frame gives a registration number.
     */
    private NyilvSzamClient nyilvSzam=new NyilvSzamClient();
    private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();
    /**
     * Runs the count query in setValues that sets pages.
     */
    private CountRowsBfClient countRows=new CountRowsBfClient();
    /**
     * Zero-based index of the last page, not the number of pages: 250 matching rows give
     * (250-1)/100 = 2, so pages 0, 1 and 2 exist.
     */
    private int pages=0;
    /**
     * Rows per page, used both in the rownum limit and in the page count. It is separate from the
     * model's own setPageSize(50) and setMaxRows(100).
     */
    private final int PAGESIZE=100;
    /**
     * Zero-based index of the page being shown; the back and forward buttons move it.
     */
    private int page=0;
    /**
     * These three vectors run in parallel: index k holds the biz_datum (as a to_date SQL
     * expression), the ikt_id and the tet_id of the last row of page k. They only grow, so
     * returning to a page reuses its stored key.
     */
    private Vector bizonylatDate=new Vector();
    private Vector iktatasokId=new Vector();
    private Vector tetelekId=new Vector();

    public BSZJ_54() {
        // Eighteen internal names; the last two are the row keys ikt_id and tet_id, which the
        // paging needs.
        szemelyekModel.setInternalColumnNames(new String[]{"mep",
                                                           "iktato",
                                                           "nev",
                                                           "biz_datum",
                                                           "ikt_datum",
                                                           "statusz",
                                                           "jgc",
                                                           "feor",
                                                           "penztar",
                                                           "jv_kezd_datum",
                                                           "jv_vege_datum",
                                                           "sz_kezd_datum",
                                                           "sz_vege_datum",
                                                           "ellatas",
                                                           "tb_kezd_datum",
                                                           "tb_vege_datum",
                                                           "ikt_id",
                                                           "tet_id"});
        // Only the first 16 columns get headers and widths. ikt_id and tet_id lie beyond that
        // count and are read by name in hitsLoaded.
        szemelyekModel.setColumnCount(16);
        szemelyekModel.addColumnName("Megye");
        szemelyekModel.addColumnName("Iktat\u00f3sz\u00e1m");
        szemelyekModel.addColumnName("Bejelentett neve");
        szemelyekModel.addColumnName("Bizonylat d\u00e1tuma");
        szemelyekModel.addColumnName("Iktat\u00e1s d\u00e1tuma");
        szemelyekModel.addColumnName("St\u00e1tusz");
        szemelyekModel.addColumnName("Jogc\u00edm");
        szemelyekModel.addColumnName("FEOR");
        szemelyekModel.addColumnName("P\u00e9nzt\u00e1r");
        szemelyekModel.addColumnName("Jogosults\u00e1g kezdete");
        szemelyekModel.addColumnName("Jogosults\u00e1g v\u00e9ge");
        szemelyekModel.addColumnName("Sz\u00fcneteltet\u00e9s kezdete");
        szemelyekModel.addColumnName("Sz\u00fcneteltet\u00e9s v\u00e9ge");
        szemelyekModel.addColumnName("TB ell\u00e1t\u00e1s");
        szemelyekModel.addColumnName("TB ell\u00e1t\u00e1s kezdete");
        szemelyekModel.addColumnName("TB ell\u00e1t\u00e1s v\u00e9ge");
        szemelyekModel.setAllColumnClasses(Object.class);
        // a lekerdezes altal beolvashato rekordok maximalis szama
        szemelyekModel.setMaxRows(100);
        // megmondjuk, hogy hany rekordonkent akarunk lapozni
        szemelyekModel.setPageSize(50);
        // letrehozzuk egy uj Query klienst, ami az eventeket kezeli
        szemelyekModel.setQueryClient(new JdvQueryClient());
        // Registered before any load so that hitsLoaded sees the first result.
        szemelyekModel.addQueryListener(this);
        // The table is created inside initComponents, so column widths can only be set after this
        // call.
        initComponents();
        szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(50);
        szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(220);
        szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(250);
        szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(6).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(7).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(8).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(9).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(10).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(11).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(12).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(13).setPreferredWidth(300);
        szemelyekTable.getColumnModel().getColumn(14).setPreferredWidth(150);
        szemelyekTable.getColumnModel().getColumn(15).setPreferredWidth(150);
        // az oszlopok automatikus atmeretezesenek kikapcsolasa
        szemelyekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // a statuszbar panelt regisztraljuk a tablazathoz, a frame
        // elso KeyListener-et pedig a tablazatra is rakotjuk
        jdvStatusBarPanel.registerJTable(szemelyekTable);
        // Reuses the frame's first KeyListener so key handling still works while the table has
        // focus. The frame must already have at least one such listener, otherwise ls[0] throws.
        KeyListener ls[] = getListeners(KeyListener.class);
        szemelyekTable.addKeyListener(ls[0]);
        // Single selection matches the first-row selection made in hitsLoaded.
        szemelyekTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The paging buttons route into actionPerformed; the CSV button was registered in
        // initComponents.
        backButton.addActionListener(this);
        fwdButton.addActionListener(this);
    }

    /**
     * Builds the layout with absolute bounds on a null-layout content pane. The status bar sits at
     * y 530, and the centre panel above it holds the header fields and paging buttons (north), the
     * table (centre) and the buttons (south). The frame is 800 by 600 and centred on screen.
     */
    private void initComponents() {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv=new JdvButton();
        buttonCsv.addActionListener(this);
        gridPane = new JdvScrollPane();
        szemelyekTable = new JdvTable();
        felsoPanel = new JdvPanel();
        bejelentettLabel = new JdvLabel();
        bejelentettTajSzamConstField = new JdvConstField();
        bejelentettNeveConstField = new JdvConstField();
        bejelentoCimeConstField = new JdvConstField();
        bejelentoLabel = new JdvLabel();
        bejelentoTajSzamConstField = new JdvConstField();
        bejelentoNeveConstField = new JdvConstField();
        backButton=new JdvButton();
        fwdButton=new JdvButton();

        setTitle("Egy munk\u00e1ltat\u00f3t\u00f3l egy munkav\u00e1llal\u00f3ra \u00e9rkezett jelent\u00e9sek list\u00e1ja");
        setName("BSZJ_54");
        // With a null layout every child needs setBounds, as done below.
        getContentPane().setLayout(null);

        jdvStatusBarPanel.setFrame("BSZJ_54");
        getContentPane().add(jdvStatusBarPanel);
        jdvStatusBarPanel.setBounds(0, 530, 798, 40);

        kozepPanel.setLayout(new BorderLayout());

        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);
        buttonCsv.setMnemonic('M');
        buttonCsv.setText("K\u00f6zvetlen csv ind\u00edt\u00e1s");
        buttonCsv.setPreferredSize(new Dimension(200, 25));
        gombPanel.add(buttonCsv);
        kozepPanel.add(gombPanel, BorderLayout.SOUTH);
        gridPane.setPreferredSize(new Dimension(453, 330));
        // The model is bound here so the constructor can size the columns afterwards.
        szemelyekTable.setModel(szemelyekModel);
        gridPane.setViewportView(szemelyekTable);
        kozepPanel.add(gridPane, BorderLayout.CENTER);
        felsoPanel.setPreferredSize(new Dimension(600, 150));
        felsoPanel.setMinimumSize(new Dimension(600, 100));
        felsoPanel.setMaximumSize(new Dimension(600, 100));
        // The header panel also uses absolute positions; the sizes set below only matter to the
        // outer BorderLayout.
        felsoPanel.setLayout(null);
        bejelentettLabel.setText("Bejelentett szem\u00e9ly");
        bejelentettLabel.setPreferredSize(new Dimension(130, 20));
        bejelentettLabel.setMinimumSize(new Dimension(130, 20));
        bejelentettLabel.setMaximumSize(new Dimension(130, 20));
        felsoPanel.add(bejelentettLabel);
        bejelentettLabel.setBounds(20, 90, 130, 20);
        bejelentettTajSzamConstField.setPreferredSize(new Dimension(80, 24));
        bejelentettTajSzamConstField.setMinimumSize(new Dimension(80, 24));
        bejelentettTajSzamConstField.setMaximumSize(new Dimension(80, 24));
        felsoPanel.add(bejelentettTajSzamConstField);
        bejelentettTajSzamConstField.setBounds(160, 90, 90, 24);
        bejelentettNeveConstField.setPreferredSize(new Dimension(400, 24));
        bejelentettNeveConstField.setMinimumSize(new Dimension(150, 24));
        bejelentettNeveConstField.setMaximumSize(new Dimension(400, 24));
        felsoPanel.add(bejelentettNeveConstField);
        bejelentettNeveConstField.setBounds(270, 90, 500, 24);
        felsoPanel.add(bejelentoCimeConstField);
        bejelentoCimeConstField.setBounds(270, 50, 500, 25);
        bejelentoLabel.setText("Bejelent\u0151");
        bejelentoLabel.setPreferredSize(new Dimension(130, 20));
        bejelentoLabel.setMinimumSize(new Dimension(130, 20));
        bejelentoLabel.setMaximumSize(new Dimension(130, 20));
        felsoPanel.add(bejelentoLabel);
        bejelentoLabel.setBounds(20, 20, 130, 20);
        bejelentoTajSzamConstField.setPreferredSize(new Dimension(80, 24));
        bejelentoTajSzamConstField.setMinimumSize(new Dimension(80, 24));
        bejelentoTajSzamConstField.setMaximumSize(new Dimension(80, 24));
        felsoPanel.add(bejelentoTajSzamConstField);
        bejelentoTajSzamConstField.setBounds(160, 20, 90, 24);
        bejelentoNeveConstField.setPreferredSize(new Dimension(400, 24));
        bejelentoNeveConstField.setMinimumSize(new Dimension(150, 24));
        bejelentoNeveConstField.setMaximumSize(new Dimension(400, 24));
        felsoPanel.add(bejelentoNeveConstField);
        bejelentoNeveConstField.setBounds(270, 20, 500, 24);
        backButton.setText("El\u0151z\u0151 lap");
        felsoPanel.add(backButton);
        backButton.setBounds(0, 120, 120, 25);
        fwdButton.setText("K\u00f6vetkez\u0151 lap");
        felsoPanel.add(fwdButton);
        fwdButton.setBounds(676, 120, 120, 25);
        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        getContentPane().add(kozepPanel);
        kozepPanel.setBounds(0, 0, 798, 530);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centring example: on a 1920 by 1080 screen the frame lands at (560, 240).
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    /**
     * Fills the header from the parent frame, then counts rows, sets the paging buttons and loads
     * page 0. If the parent is neither provider type, the header keeps its current text and the
     * queries use that.
     */
    public void setValues() {
        // Taj2SzamProvider parent: both the reported person and the reporter are identified by TAJ
        // number, and the names and address come from TajSzamClient.
        if ( getParentFrame() instanceof Taj2SzamProvider)            {
            Taj2SzamProvider f = (Taj2SzamProvider) getParentFrame();
            bejelentettTajSzamConstField.setText(f.getBejelentettTajSzam());
            // Names are cleared first so a failed lookup shows blanks rather than text from an
            // earlier call.
            bejelentettNeveConstField.setText("");
            bejelentoTajSzamConstField.setText(f.getBejelentoTajSzam());
            bejelentoNeveConstField.setText("");
            bejelentoCimeConstField.setText("");
            try {
                //keresessuk a szukseges adatokat.
                String s=tajSzam.getNev(f.getBejelentettTajSzam());
                bejelentettNeveConstField.setText(s);
                s=tajSzam.getNev(f.getBejelentoTajSzam());
                bejelentoNeveConstField.setText(s);
                s=tajSzam.getCim(f.getBejelentoTajSzam());
                bejelentoCimeConstField.setText(s);
            }
            catch (JdvBfException jbe) {
                // A lookup error is shown but does not stop the count and load below, which depend
                // only on the number fields.
                JdvMessage.errorMsg(this,jbe.toString());
            }
        }
        else {
            // NyilvSzamProvider parent: the reporter is an employer given by registration number,
            // whose name and address come from NyilvSzamClient.
            if ( getParentFrame() instanceof NyilvSzamProvider)
            {
                NyilvSzamProvider f = (NyilvSzamProvider) getParentFrame();
                bejelentettTajSzamConstField.setText(f.getTajSzam());
                bejelentettNeveConstField.setText("");
                bejelentoTajSzamConstField.setText(f.getNyilvSzam());
                bejelentoNeveConstField.setText("");
                bejelentoCimeConstField.setText("");
                try {
                    //keresessuk a szukseges adatokat.
                    String s=tajSzam.getNev(f.getTajSzam());
                    bejelentettNeveConstField.setText(s);
                    FoglFoglalkoztatoInfo foglinfo=nyilvSzam.getFoglInfo(f.getNyilvSzam());
                    bejelentoNeveConstField.setText(foglinfo.getNev());
                    bejelentoCimeConstField.setText(foglinfo.getCim());
                }
                catch (JdvBfException jbe) {
                    JdvMessage.errorMsg(this,jbe.toString());
                }
            }
        }

        // a talalatok szamabol kiszamoljuk a lapok szamat (lapmeret: 100)
        try
        {
          // The count uses the same WHERE as the list so the page count matches. Quotes in the
          // field texts are doubled to stay inside the SQL literals. szemelyekWhere ends in an
          // open quote, which the appended quote closes.
          JdvNumber j=countRows.getRowCount(szemelyekCount + szemelyekWhere + bejelentettTajSzamConstField.getText().replace("'", "''")+"'"+bejelentoWhere+"'"+bejelentoTajSzamConstField.getText().replace("'", "''")+"'");
          // Integer division: 100 rows give 0 and 101 give 1. With 0 rows, (0-1)/100 is also 0,
          // since Java truncates toward zero.
          pages=(j.intValue()-1)/PAGESIZE;
          // Loading always starts at page 0, so back starts disabled; forward keeps its state
          // unless there is only one page.
          backButton.setEnabled(false);
          if (pages==0) fwdButton.setEnabled(false);
        }
        catch (JdvBfException e)
        {
          // If the count fails, pages keeps its previous value and the first page still loads.
          log.error(e);
        }

        startLoad();
    }

    /**
     * Builds the full, unpaged query from the header fields' current text, sorted by
     * bizonylat_datum, iktatas id and tetel id. It serves every page load and is also the query
     * sent for CSV output.
     */
    public String getBszj_54_Sql(String bejelentettTajSzam,String bejelentoTajSzam){
        String szelektstr=szemelyekSelec + szemelyekWhere + bejelentettTajSzamConstField.getText().replace("'", "''")+"'"+bejelentoWhere+"'"+bejelentoTajSzamConstField.getText().replace("'", "''")+"'" ;
        // This order must match the key comparison built in startLoad, or paging would skip or
        // repeat rows.
        szelektstr+=szemelyekOrder;
        log.info("getBszj_54_Sql:"+szelektstr);
        return  szelektstr;
    }

    /**
     * Limits the full query to the current page, hides and disables the table, and starts an
     * asynchronous load whose result arrives in hitsLoaded.
     */
    private void startLoad()
    {
      String szelektstr=getBszj_54_Sql(bejelentettTajSzamConstField.getText(),bejelentoTajSzamConstField.getText() );
      // rownum is applied outside the ordered subquery, so it takes the first 100 rows in sort
      // order. For page k > 0, the key stored for page k-1 (say biz_datum D, ikt_id 7, tet_id 12)
      // admits rows with D, ikt_id 7 and tet_id above 12, or D and ikt_id above 7, or biz_datum
      // after D. That key exists only once page k-1 has loaded.
      szelektstr="select /*+ FIRST_ROWS */ * from (" + szelektstr+ ") where rownum <= " + PAGESIZE;
      // a kovetkezo lapok az elozo lap utolso soranal nagyobb kulcsu sorokkal kezdodnek
      if (page > 0) szelektstr+= " and ((biz_datum = " + bizonylatDate.get(page-1) + " and ikt_id = " + iktatasokId.get(page-1) + " and tet_id > " + tetelekId.get(page-1) + ") or (biz_datum = " + bizonylatDate.get(page-1) + " and ikt_id > " + iktatasokId.get(page-1) + ") or (biz_datum > " + bizonylatDate.get(page-1) + "))";
      if (log.isDebugEnabled()) log.debug(szelektstr);
      szemelyekModel.setSql(szelektstr);
      // beallitjuk a query idotullepesi erteket
      szemelyekModel.setQueryTimeOut(150);
      // The table stays hidden until hitsLoaded has logged the access successfully.
      szemelyekTable.setEnabled(false);
      szemelyekTable.setVisible(false);
      JdvMessage.showMessage(this,"Az adatok let\u00f6lt\u00e9se folyamatban van!");
      szemelyekModel.loadHits();

    }

    /**
     * Builds the readable criteria text for the CSV job. When the given frame is a BSZJ_48, it
     * writes one "label:value" line each for registration number, tax number and TAJ number, with
     * an empty value where the field is empty. For any other frame, including null, it returns an
     * empty string.
     */
    public String cvsFeltetelek(Object parentFrame) {
        String ertek = "";
        List queryWhere = new ArrayList();
        StringBuffer buff = new StringBuffer();

        if (parentFrame instanceof BSZJ_48) {
            BSZJ_48 f = (BSZJ_48) parentFrame;
            if (!BszjUtil.isEmptyOrNull(f.getNyilvSzam())) {
                ertek = f.getNyilvSzam();
            }
            else {
                ertek = "";
            }
            queryWhere.add("Nyilv\u00e1ntart\u00e1si sz\u00e1m:" + ertek);

            if (!BszjUtil.isEmptyOrNull(f.getAdoszamSzam())) {
                ertek = f.getAdoszamSzam();
            }
            else {
                ertek = "";
            }
            queryWhere.add("Ad\u00f3sz\u00e1m:" + ertek);
            if (!BszjUtil.isEmptyOrNull(f.getTajSzam())) {
                ertek = f.getTajSzam();
            }
            else {
                ertek = "";
            }
            queryWhere.add("Bejelentett szem\u00e9ly TAJ sz\u00e1ma:" + ertek);
        }
        // Every line ends with a newline, the last one included.
        for(int i = 0; i < queryWhere.size(); i++)
            buff.append(queryWhere.get(i)+ "\n");
        log.info("cvs feltetelek:" + buff.toString());
        return buff.toString();
    }

    /**
     * Handles the results of loads started by startLoad. Only a successful, non-empty load that is
     * then logged makes the table visible again.
     */
    public void hitsLoaded(JdvQueryEvent e)
    {
      // torlom az uzenetsort
      JdvMessage.clearMessage();

      // csak a sajat modellunk esemenyeit kezeljuk
      if ((JdvQueryTableModel)e.getSource() == szemelyekModel ) {
          // A timeout leaves the table hidden and disabled; the message suggests narrowing the
          // search or starting CSV output directly.
          if ( e.getEventType() == JdvQueryEvent.QUERYTIMEOUT ) {
              // tajekoztatjuk a felhasznalot
              JdvMessage.errorMsg(this,"A keres\u00e9s sok\u00e1ig tart, k\u00e9rem adjon meg \u00fajabb sz\u0171k\u00edt\u00e9si felt\u00e9teleket, vagy k\u00f6zvetlen\u00fcl csv file k\u00e9sz\u00edt\u00e9st ind\u00edtson!");
          }
          else {
            // An empty result also leaves the table hidden.
            if ( szemelyekModel.getRowCount() == 0 )
              JdvMessage.errorMsg(this,1001);
            else // sorok szama >0
            {
                // The delayed-CSV offer is made only on the first non-empty load. Accepting sends
                // the unpaged query to BSZJ_80 and closes this frame.
                if (eloszor) {
                    eloszor = false;
                    // elso betolteskor megkerdezzuk, hogy csv-be akarja-e tenni az eredmenyt
                    if (JdvMessage.noYes(this,
                            "A kiv\u00e1lasztott t\u00e9telek sz\u00e1ma:" + szemelyekModel.getHitNumber() + " \nAz eredm\u00e9nyt k\u00e9sleltetett csv-be tegy\u00fck?")) {
                        BSZJ_80 f = new BSZJ_80();
                        String sql;
                        sql = this.getBszj_54_Sql(bejelentettTajSzamConstField.getText(),bejelentoTajSzamConstField.getText());
                        f.csvIndit(sql, this.cvsFeltetelek(getParentFrame()), "NYTSZSZEMELYTAJJOGV", "BSZJ_54", true, null);
                        this.setVisszaFolyamatban(true);
                        this.close();
                    }
                }
                // The size equals page exactly when that page is loading for the first time. For
                // example, after pages 0 and 1 have loaded the size is 2, so returning to page 1
                // or 0 stores nothing new.
                if (iktatasokId.size() <= page) {// az aktualis lap utolso soranak kulcsat csak egyszer taroljuk el
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    // The value is cast to java.sql.Date, formatted as yyyyMMdd digits and kept as
                    // a to_date(...) expression ready to paste into the next page's condition.
                    // ikt_id and tet_id are kept as strings and inserted unquoted.
                    String date =sdf.format((java.sql.Date)szemelyekModel.getValueAt(szemelyekModel.getRowCount() - 1, "biz_datum"));
                    bizonylatDate.add("to_date(" + date + ",'yyyyMMdd')");
                    iktatasokId.add(szemelyekModel.getValueAt(szemelyekModel.getRowCount() - 1, "ikt_id").toString());
                    tetelekId.add(szemelyekModel.getValueAt(szemelyekModel.getRowCount() - 1, "tet_id").toString());
                }
                // Each non-empty load, each page turn included, is recorded through
                // EsemenyBejegyzes.naplo against the bejelentett TAJ number.
                EsemenyBejegyzes b=new EsemenyBejegyzes(this);
                b.setNyilvSzam(bejelentoTajSzamConstField.getText());
                String esemenykod=null;
                // The event code depends on whether a frame named BA_22 is among the parents: "54"
                // with that frame's ATI id, otherwise "35" with none. The cast needs BA_22 to
                // implement AtiIdProvider.
                if (this.getParentFrame("BA_22")!=null) {
                    AtiIdProvider a = (AtiIdProvider)getParentFrame("BA_22");
                    // Elérési ponttípus: 54
                    esemenykod="54";
                    b.setAtiId(a.getAtiId().toString());
                }
                else {
                    // Elérési ponttípus: 35
                    esemenykod="35";
                    b.setAtiId(null);
                }
                // The table is shown, focused and its first row selected only when the log entry
                // succeeds; otherwise it stays hidden.
                if (b.naplo(bejelentettTajSzamConstField.getText(), esemenykod)){
                    szemelyekTable.setEnabled(true);
                    szemelyekTable.setVisible(true);
                    szemelyekTable.requestFocus();
                    szemelyekTable.getSelectionModel().setSelectionInterval(0,0);
                }
        }

        }
      }
    }

    /**
     * All three checks run independently on the action command. Back and forward adjust page and
     * the buttons' enabled state before reloading; direct CSV starts a job without loading or
     * closing.
     */
    public void actionPerformed(ActionEvent evt)
    {
        String command=evt.getActionCommand();
        if (command.equals(backButton.getActionCommand()))
        {
            // Back is disabled at page 0, so this path never takes page below 0.
            page--;
            fwdButton.setEnabled(true);
            if (page==0) backButton.setEnabled(false);
            startLoad();
        }

        if (command.equals(fwdButton.getActionCommand()))
        {
            page++;
            backButton.setEnabled(true);
            // With pages = 2 (250 rows): forward from 0 to 1 keeps it enabled, and from 1 to 2
            // disables it.
            if (page==pages) fwdButton.setEnabled(false);
            startLoad();
        }

        if (command.equals(buttonCsv.getActionCommand()))
        {
            BSZJ_80 f = new BSZJ_80();
            String sql=this.getBszj_54_Sql(bejelentettTajSzamConstField.getText(),bejelentoTajSzamConstField.getText() );
            f.csvIndit(sql , this.cvsFeltetelek(getParentFrame()), "NYTSZSZEMELYTAJJOGV", "BSZJ_54", true,null) ;
        }
    }

    private JdvButton backButton;
    private JdvLabel bejelentettLabel;
    private JdvConstField bejelentettNeveConstField;
    private JdvConstField bejelentettTajSzamConstField;
    private JdvConstField bejelentoCimeConstField;
    private JdvLabel bejelentoLabel;
    private JdvConstField bejelentoNeveConstField;
    private JdvConstField bejelentoTajSzamConstField;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvButton fwdButton;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvTable szemelyekTable;
    /**
     * The select-list aliases must match the internal column names set in the constructor, because
     * the model and the paging read columns by these names (biz_datum, ikt_id, tet_id).
     */
    private String szemelyekSelec=new String("SELECT /*+ FIRST_ROWS */ "+
        " i.megyekod mep "+
        ",bszj_tools.iktatoszam(i.foszam,i.jelentes_tipus,i.alszam,i.iktatas_datum) iktato "+
        ",trim(both from t.csaladi_nev)||' '||trim(both from t.utonev) nev "+
        ",i.bizonylat_datum biz_datum "+
        ",i.iktatas_datum ikt_datum "+
        ",t.tetel_statusz||' '||bszj_tools.DECODE_KODTAR('BSZJ T\u00c9TEL ST\u00c1TUSZ TAJ',t.tetel_statusz) statusz "+
        ",t.jogcimkod||' '||bszj_tools.JOGCIM_NEV(t.jogcimkod) jgc "+
        ",t.feor||' '||bszj_tools.FEOR_NEV(t.feor) feor "+
        ",bszj_tools.MPENZ_NEV(t.penztarkod) penztar "+
        ",t.jogosultsag_kezdet_datum jv_kezd_datum "+
        ",t.jogosultsag_vege_datum jv_vege_datum "+
        ",t.szuneteltetes_kezdet_datum sz_kezd_datum "+
        ",t.szuneteltetes_vege_datum sz_vege_datum "+
        ",t.tb_ellatas ||' '||bszj_tools.JOGCIM_NEV(t.tb_ellatas) ellatas "+
        ",t.tb_ellatas_kezdet_datum tb_kezd_datum "+
        ",t.tb_ellatas_vege_datum tb_vege_datum "+
        ",i.id ikt_id, t.id tet_id "+
        "FROM taj_bsj_iktatasok i,taj_bsj_tetelek t");
    /**
     * Ends with an open quote: the callers append the quote-doubled TAJ number and then the
     * closing quote.
     */
    private String szemelyekWhere=new String(" WHERE i.id=t.ikt_id and t.taj_szam='");
    /**
     * The callers append the reporter value inside quotes; it is compared with
     * i.bejelento_foglalkoztato.
     */
    private String bejelentoWhere=new String(" and i.bejelento_foglalkoztato=");
    /**
     * The sort key is bizonylat_datum, i.id, t.id; the same three values are what the paging
     * stores for each page.
     */
    private String szemelyekOrder=new String(" order by i.bizonylat_datum, i.id, t.id");
    /**
     * Has no WHERE of its own; setValues appends szemelyekWhere so that the count and the list
     * filter the same way.
     */
    private String szemelyekCount = new String("SELECT count(*) FROM taj_bsj_iktatasok i,taj_bsj_tetelek t ");
    /**
     * Stays true until the first non-empty result, the only time the CSV offer is shown.
     */
    private boolean eloszor = true;

}

/*
 * Lists, in a Swing frame, the top 20 user and application pairs ranked by how many type '02'
 * events each has in a chosen date range. The constructor configures the query table model, lays
 * out the form and puts it into condition-editing mode. Pressing the search button runs
 * validateFrame, then getSelect builds an Oracle union query that the model runs; the model calls
 * back hitsLoaded. gombokSetEnabled switches the dates and buttons between editing conditions and
 * viewing results, and the condition button switches back and clears the grid.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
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
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

public class URF01_3_4 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {
    private static final Category log = Category.getInstance(URF01_3_4.class);
    /**
     * Must match the six internal names and six headers in createModel and the six widths in
     * tableSetColumnsPreferredWidth; the first column is the rownum rank, the other five follow
     * the select list order.
     */
    private static final int MODEL_COLUMN_COUNT = 6;

    /**
     * Shared by the table, the SQL loader and hitsLoaded, which tells its events apart from others
     * by comparing the source with this field.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
      /**
       * Counts type '02' events without an eljaras per user full name, MEP, organisation and
       * application; the (+) outer joins keep users with no MEP or organisation. It ends without a
       * group by because between appends the date condition to this WHERE first.
       */
      String selectMep = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,"+
      "s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db from "+
      "taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,"+
      "taj_kod_mepek m,krt_szervezetek s where e.tipus = '02' and e.FELHASZNALO "+
      "= f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) "+
      "and e.eljaras is null";
     String groupMep = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes";
     /**
      * Covers the rows that do have an eljaras, showing it in the mep_nev position and a blank
      * organisation so the five columns line up with selectMep for the union.
      */
     String selectInterfesz = " select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, "+
                              "e.alkalmazas, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '02' and e.eljaras is not null ";
     String groupInterfesz = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras";
     /**
      * Together with unionVege, wraps the union in nested selects: rownum is assigned before an
      * ORDER BY in the same query, so the sort must sit inside and the rownum <= 20 cut outside to
      * get the 20 largest db values.
      */
     String unionEleje = " select rownum, y.* from( select x.* from  (";
     String union = " union ";
     String unionVege = " order by db desc ) x  order by db desc)y where rownum <= 20";
     String simaEleje = " select rownum,x.* from  (";
     String simaVege =" order by db desc ) x  where rownum <= 20";
       /** A grafikus ellementumok leirasat ld. az initComponents fuggvenyben */
    private JdvPanel alsoPanel;
    private JdvButton feltetelButton;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPanel;
    private JdvButtonHelp helpButton;
    private JdvDatePanel igDatePanel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvPanel jdvPanel1;
    private JdvButton keresesButton;
    private JdvButtonKilep kilepButton;
    private JdvPanel kozepPanel;
    private JdvPanel panel;
    private JdvStatusBarPanel statusBar;
    private JdvTable table;
    private ButtonGroup tajButtonGroup;
    private JdvDatePanel tolDatePanel;
    private JdvButtonVissza visszaButton;
    /** Creates new form URF01_3_4 */
    public URF01_3_4() {
        // createModel runs before initComponents so the table builds its columns from a configured
        // model; the widths are set only after initComponents, once those columns exist.
        createModel();
        initComponents();
        statusBar.setFrame("URF01_3_4"); //statusbar mezoi
        tableSetColumnsPreferredWidth();
        
        // Forwards keys typed while the table has focus to the first KeyListener of the frame;
        // this relies on the frame already having at least one.
        KeyListener[] ls = getListeners(KeyListener.class);
         table.addKeyListener(ls[0]);
        
        statusBar.registerJTable(table); //feliratkozik a JTable event-ekre
        igDatePanel.setDatum(new JdvDate());
        // Starts in editing mode with dates and search enabled and the condition button disabled.
        clickKeresesiFeltetel();

    }
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        tajButtonGroup = new ButtonGroup();
        panel = new JdvPanel();
        kozepPanel = new JdvPanel();
        alsoPanel = new JdvPanel();
        jdvPanel1 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        tolDatePanel = new JdvDatePanel();
        jdvLabel3 = new JdvLabel();
        igDatePanel = new JdvDatePanel();
        jdvLabel4 = new JdvLabel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        gombPanel = new JdvPanel();
        feltetelButton = new JdvButton();
        keresesButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("TAJ nyilvántartásban legtöbb módosítást végző ügyintézők");
        setName("URF01_3_4");
        panel.setLayout(new BorderLayout());

        kozepPanel.setLayout(new BorderLayout());

        // A preferred height of 110 leaves room for the 100 pixel tall bordered condition panel.
        alsoPanel.setPreferredSize(new Dimension(780, 110));
        alsoPanel.setMinimumSize(new Dimension(780, 22));
        alsoPanel.setMaximumSize(new Dimension(780, 22));
        jdvPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jdvPanel1.setPreferredSize(new Dimension(300, 100));
        // With no layout manager, each child below is placed only by its setBounds call.
        jdvPanel1.setLayout(null);

        jdvLabel1.setText("Keresési feltételek");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));

        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(40, 10, 150, 19);

        jdvLabel2.setText("*Vizsgált időszak");
        jdvPanel1.add(jdvLabel2);
        jdvLabel2.setBounds(40, 40, 110, 19);

        jdvPanel1.add(tolDatePanel);
        tolDatePanel.setBounds(40, 60, 89, 26);

        jdvLabel3.setText("-tól");
        jdvPanel1.add(jdvLabel3);
        jdvLabel3.setBounds(131, 60, 20, 19);

        jdvPanel1.add(igDatePanel);
        igDatePanel.setBounds(170, 60, 89, 26);

        jdvLabel4.setText("-ig");
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(261, 60, 16, 19);

        alsoPanel.add(jdvPanel1);

        kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

        gridPanel.setPreferredSize(new Dimension(453, 600));
        table.setModel(model);

        // Auto resize is off so the column widths, 840 pixels in total, are kept and the 453 pixel
        // wide scroll pane scrolls sideways.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setPreferredScrollableViewportSize(new Dimension(450, 600));
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel, BorderLayout.CENTER);

        panel.add(kozepPanel, BorderLayout.CENTER);

        feltetelButton.setText("Keresési feltétel");
        feltetelButton.setPreferredSize(new Dimension(140, 25));
        // Both buttons report to actionPerformed, which tells them apart by action command.
        feltetelButton.addActionListener(this);
        feltetelButton.setMnemonic(java.awt.event.KeyEvent.VK_T);

        gombPanel.add(feltetelButton);

        keresesButton.setText("Keresést indít");
        keresesButton.setPreferredSize(new Dimension(120, 25));
        keresesButton.addActionListener(this);
        keresesButton.setMnemonic(java.awt.event.KeyEvent.VK_I);

        gombPanel.add(keresesButton);

        gombPanel.add(visszaButton);

        gombPanel.add(kilepButton);

        gombPanel.add(helpButton);

        panel.add(gombPanel, BorderLayout.SOUTH);

        getContentPane().add(panel, BorderLayout.CENTER);

        statusBar.setFrame("URF01_3_4");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

    }//GEN-END:initComponents

    /**
     * Indexes 0 to 5 assume the six model columns; the total is 80+140+3*160+140 = 840.
     */
    private void tableSetColumnsPreferredWidth() {
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(140);
        table.getColumnModel().getColumn(2).setPreferredWidth(160);
        table.getColumnModel().getColumn(3).setPreferredWidth(160);
        table.getColumnModel().getColumn(4).setPreferredWidth(160);
        table.getColumnModel().getColumn(5).setPreferredWidth(140);
    }

    private void createModel() {
        
        // Same order as the headers below and the query columns: rownum, felhasznalo, mep_nev,
        // szervezet, alkalmazas, db.
        model.setInternalColumnNames(new String[] {
            "sorszam", "felhasznalo", "mep", "szerevzet", "alkalmazas", "db"
        });
        model.setColumnCount(MODEL_COLUMN_COUNT);
        model.addColumnName("Sorszám ");
        model.addColumnName("Felhasználók");
        model.addColumnName("Igazgatási szerv/Interfész");
        model.addColumnName("Szervezeti egysége");
        model.addColumnName("Alkalmazás");
        model.addColumnName("Módosítások száma");
        model.setAllColumnClasses(Object.class);
        // The SQL already caps the result at 20 rows, fewer than one page of 50.
        model.setMaxRows(100);
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
        model.addQueryListener(this);
      
    }

  
 /**
  * A két dátum közötti időintervallumra keres rá.
  */
   private StringBuffer between(StringBuffer buff){

            // Adds an inclusive range on the day part of idopont_ido, passing each date as text in
            // the YYYY.MM.DD mask and parsing it back with the same mask. On an exception only the
            // stack trace is printed and buff keeps whatever was appended so far.
            try {
                     buff.append(" and TRUNC(e.idopont_ido) between to_date('"+tolDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD') ");
                     buff.append(" and to_date('"+igDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD')");
            } catch (Exception e) {
                e.printStackTrace();
            }
         
        return buff;
    }
     /**
      * The order matters: each date filter must follow its select's WHERE and precede its group
      * by, and between is called once per union branch so both halves share one range.
      */
     private String getSelect() {
        StringBuffer buff = new StringBuffer(1000);

        buff.append(unionEleje);
        buff.append(selectMep);
        between(buff);
        buff.append(groupMep);
        buff.append(union);
        buff.append(selectInterfesz);
        between(buff);
        buff.append(groupInterfesz);
        buff.append(unionVege);

        
        return buff.toString();
   }
  
   private void startLoad() {

        if (log.isDebugEnabled()) {

            log.debug("SELECT ="+getSelect());
        }
        // The table stays disabled while loading and is re-enabled only by hitsLoaded when rows
        // arrive.
        model.setSql(getSelect());
        table.setEnabled(false);
        model.loadHits();
    }
    /**
     * Ha vege a letoltesnek szolok, hogy
     * Ha 0 volt a talalatok szama, akkor kiirom, nem valtoztatom meg a gombok allapotat,
     * Ha volt ertek hat azt kiiratom a gridbe, a gombok allapotat atallitom
     */
    @Override
    public void hitsLoaded(JdvQueryEvent e) {

        JdvMessage.clearMessage();

        // Ignores events from any other model.
        if ((JdvQueryTableModel)e.getSource() == model) { //ha JdvQueryTableModel tolti le az adatot
            if(model.getRowCount() == 0) {

                // With no rows, the table stays disabled and the buttons keep their editing state,
                // so the user can change the dates and search again at once.
                JdvMessage.errorMsg(this, 1001);
            } else {

                // Locks the dates and the search button and enables the condition button, which
                // must be pressed before another search.
                gombokSetEnabled(false);
                table.setEnabled(true);
                table.getSelectionModel().setSelectionInterval(0, 0); //elso sor kivalasztasa
                table.requestFocus();
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, focusing the offending field
     * after the message: both dates present, start valid and not after today, end valid, end not
     * before start, end not after today.
     */
    public boolean validateFrame() {
        boolean valid = true;

        if (tolDatePanel.isEmpty()) {
            tolDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
            return false;
        }

        if (igDatePanel.isEmpty()) {
            igDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
            return false;
        }

        if (!tolDatePanel.isValidDatum()) {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 100, " (A vizsgált időszak kezdete)");
            return false;
        }

        if (tolDatePanel.compareToToday() > 0) {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak kezdete)");
            return false;
        }

        if (!igDatePanel.isValidDatum()) {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 100, " (A vizsgált időszak vége)");
            return false;
        }

        // Treats a compareTo result of -1 as an end date earlier than the start; focus goes to the
        // start date.
        if (igDatePanel.compareTo(tolDatePanel)==-1) {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1071);
            return false;
        }

        if (igDatePanel.compareToToday() > 0) {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak vége)");
            return false;
        }

        return valid;
    }


  /**
    * A buttonra klikkelve egy-egy muvelet indul.
    */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Commands from other buttons match neither branch and are ignored here.
        String command = evt.getActionCommand();
        if (command.equals(feltetelButton.getActionCommand())) { //Keresési feltétel
            clickKeresesiFeltetel();
        } else if (command.equals(keresesButton.getActionCommand())) { //Keresést indít
            clickKeresestIndit();
        } 
    }

    /**
     * Modositok a keresesi felteteleken.
     * Torlom a modellt, a keresesi mezoket szerkeszthetove teszem.
     */
    private void clickKeresesiFeltetel() {
        // Clearing the model empties the grid, so old results never sit next to edited conditions.
        model.clear();
        table.setEnabled(false);
        gombokSetEnabled(true);
    }
    /**
     * Ellenorzes utan elinditja a top lista lekerdezeset.
     */
    private void clickKeresestIndit(){

        // validateFrame has already shown the message and placed the focus on failure.
        if (!validateFrame()) // ellenorzom hogy jok-e a bemeno parameterek
            return;
        else {
            // This progress message is removed by JdvMessage.clearMessage when hitsLoaded runs.
            JdvMessage.showMessage(this, "Top lista készítés folyamatban");
            startLoad();
        }
    }


    /**
     * Beallitja a datummezok es a gombok engedelyezettseget.
     */
    private void gombokSetEnabled(boolean true_false) {

        // true means editing mode, with dates and search enabled; the condition button always gets
        // the opposite state, so exactly one of the two actions is available.
        tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false);

        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
    }

   

}

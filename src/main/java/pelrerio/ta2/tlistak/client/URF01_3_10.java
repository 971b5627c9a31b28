/*
 * Builds a two-table report frame over event rows of type '36' in a chosen date range. The upper
 * table shows the top 20 TAJ values ranked by event count, each with a name and the count. The
 * lower table shows, for the selected upper row, user, unit, organisation and application. A
 * search runs in two phases: the condition button clears both models and unlocks the date panels,
 * then the start button validates the dates and loads the upper model. Both models report to
 * hitsLoaded. Selecting upper row 0 fires valueChanged, which builds and loads the lower model's
 * SQL.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvButton;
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
import pelrerio.krt.gui.TopPanelButton;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 BSZJ-ból leggyakrabban lekérdezett emberek

*/
public class URF01_3_10 extends KrtMenuModulFrame implements ListSelectionListener, ActionListener, JdvQueryListener {
    /**
     * Table that last gained focus; the two focus handlers update it and it starts as the upper
     * table.
     */
    private JdvTable activeGrid;

    private static final Category log = Category.getInstance(URF01_3_10.class);
    /**
     * The inner select ends inside an open where clause, so between can add the date range before
     * kodcsopSelectVege closes the subquery; rownum on the outer query numbers rows in count
     * order.
     */
    private static final String kodcsopSelectEleje = "  select rownum, x.* from  ( select e.taj, taj_taj.nevgyar(e.taj) nev, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '36'";
    /**
     * Closes the inner query (group by TAJ, order by descending count) and keeps rownum <= 20
     * outside it, so the limit is taken after sorting, giving ranks 1 to 20 of the busiest TAJ
     * values.
     */
    String kodcsopSelectVege = " group by e.taj order by db desc ) x where rownum <= 20";
    /**
     * First union branch, covering events whose eljaras is null: users, applications and, through
     * (+) outer joins, mep and organisation rows, so a user with no mep or organisation still
     * appears with nulls there. It ends in an open where clause for the date and TAJ filters.
     */
    private static final String kodtarSelectEleje = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s where e.tipus = '36' and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) and e.eljaras is null";
    /**
     * Closes the first branch's grouping and opens a second branch for events with a non-null
     * eljaras, taking user and mep straight from the event row and a blank organisation; both
     * branches yield the same five columns, which UNION requires.
     */
    String kodtarSelectKozepe = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes union  select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '36' and e.eljaras is not null ";
    /**
     * The final ORDER BY applies to the whole union result, so rows from both branches are ranked
     * together by count.
     */
    String kodtarSelectVege = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras order by db desc";

    private boolean filterActivated = false;
    /**
     * Remembered lower-table row; reset to 0 on each new upper selection and refreshed when the
     * lower table loses focus.
     */
    private int currKtarRow = 0;
    private JdvButton feltetelButton;
    private JdvButton keresesButton;

// SQL -ek
    JdvQueryTableModel kcsopModel = new JdvQueryTableModel();
    /**
     * Detail model, reloaded by synchronizeKtarModel each time a different upper row is selected.
     */
    JdvQueryTableModel ktarModel = new JdvQueryTableModel();
    private ButtonGroup ervButtonGroup;
    private JdvDatePanel igDatePanel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvPanel jdvPanel1;
    private JdvPanel jdvPanel2;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvScrollPane kcsopScrollPane;
    private JdvTable kcsopTable;
    private JdvScrollPane ktarScrollPane;
    private JdvTable ktarTable;
    private JdvDatePanel tolDatePanel;
    private TopPanelButton topPanelButton1;
    private String calledFrom;
    
    /**
     * Models are set up before initComponents because the tables are bound to them there and the
     * column widths are set through column models that need the column count of 4 to exist. The
     * constructor ends in the condition-entry state with empty, disabled tables.
     */
    public URF01_3_10() {
        ////////////////////////////////////////////////////////////////////////
        kcsopModel.setInternalColumnNames(new String[]{"sorszam", "taj", "nev","db"});         
        kcsopModel.setColumnCount(4);
        kcsopModel.addColumnName("Sorszám");
        kcsopModel.addColumnName("Lekérdezett TAJ szám");
        kcsopModel.addColumnName("Bejelentő személy neve");                                    
        kcsopModel.addColumnName("Lekérdezések száma");        
        kcsopModel.setAllColumnClasses(Object.class);
        kcsopModel.setMaxRows(100);
        kcsopModel.setPageSize(50);
        kcsopModel.setQueryClient(new JdvQueryClient());
        // Completion of either model's load arrives in hitsLoaded, which tells the two models
        // apart by event source.
        kcsopModel.addQueryListener(this);      
        ktarModel.setColumnCount(4);
        
        ktarModel.setInternalColumnNames(new String[]{"felhasznalo", "mep","szervezet" ,"alkalmazas"});
        ktarModel.addColumnName("Felhasználó");
        ktarModel.addColumnName("Igazgatási szerv");
        ktarModel.addColumnName("Szervezeti egység");  
        ktarModel.addColumnName("Alkalmazás");  

        ktarModel.setAllColumnClasses(Object.class);
        ktarModel.setMaxRows(100);
        ktarModel.setPageSize(50);
        ktarModel.setQueryClient(new JdvQueryClient());
        ktarModel.addQueryListener(this);      
        ////////////////////////////////////////////////////////////////////////
        initComponents();

        jdvStatusBarPanel1.setFrame("URF01_3_10");
        jdvStatusBarPanel1.setMegj("");
        jdvStatusBarPanel1.registerJTable(kcsopTable);
        jdvStatusBarPanel1.registerJTable(ktarTable);

        // A táblák a keret első billentyűfigyelőjét kapják meg
        KeyListener[] ls = getListeners(KeyListener.class);
        // Precondition: the frame must already hold at least one KeyListener here, or indexing
        // ls[0] throws ArrayIndexOutOfBoundsException.
        kcsopTable.addKeyListener(ls[0]);
        // With single selection, the minimum selection index read in valueChanged is the one
        // selected row.
        kcsopTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);        
                
        ktarTable.addKeyListener(ls[0]);
        ktarTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);        
                
        activeGrid = kcsopTable;

        feltetelButton = topPanelButton1.getKeresFeltButton();
        keresesButton = topPanelButton1.getKeresIndButton();
        feltetelButton.addActionListener(this);
        keresesButton.addActionListener(this);
        // Only the end date is given a value here; validateFrame blocks a search until the start
        // date is also entered.
        igDatePanel.setDatum(new JdvDate());
        // Enters the condition-entry state: both models empty, tables disabled, date panels and
        // start button enabled, condition button disabled.
        clickKeresesiFeltetel();

    }
    /**
     * Builds the absolute layout (null layout managers with explicit bounds) and binds each table
     * to its model.
     */
    private void initComponents() {
        ervButtonGroup = new javax.swing.ButtonGroup();
        jdvStatusBarPanel1 = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        kcsopScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        kcsopTable = new pelrerio.jdvt.gui.JdvTable();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        ktarScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        ktarTable = new pelrerio.jdvt.gui.JdvTable();
        jdvPanel2 = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        tolDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        igDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
        topPanelButton1 = new pelrerio.krt.gui.TopPanelButton();
        jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
        setTitle("BSZJ nyilvántartásból legtöbbet lekérdezett bejelentők");
        setName("URF01_3_10");
        
        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);
        
        // With a null layout, each component added to this panel needs its own setBounds, or it
        // stays zero-sized and invisible.
        jdvPanel1.setLayout(null);
        kcsopTable.setModel(kcsopModel);
        kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(120);
        kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(200);        
        kcsopTable.getColumnModel().getColumn(2).setPreferredWidth(200);        
        kcsopTable.getColumnModel().getColumn(3).setPreferredWidth(200);           
        // Both tables share this frame as selection listener; valueChanged only acts on the upper
        // table's selection model.
        kcsopTable.getSelectionModel().addListSelectionListener(this);
        kcsopTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                kcsopTableFocusGained(evt);
            }
        });
        kcsopTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopScrollPane.setViewportView(kcsopTable);

        jdvPanel1.add(kcsopScrollPane);
        kcsopScrollPane.setBounds(10, 30, 760, 120);

        jdvLabel1.setText("Felhasználó lista");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(40, 160, 117, 19);

        ktarTable.setModel(ktarModel);
        ktarTable.getColumnModel().getColumn(0).setPreferredWidth(160);        
        ktarTable.getColumnModel().getColumn(1).setPreferredWidth(120);          
        ktarTable.getColumnModel().getColumn(2).setPreferredWidth(120);       
        ktarTable.getColumnModel().getColumn(3).setPreferredWidth(120); 
        ktarTable.getSelectionModel().addListSelectionListener(this);

        ktarTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                ktarTableFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                ktarTableFocusLost(evt);
            }
        });

        ktarScrollPane.setViewportView(ktarTable);

        jdvPanel1.add(ktarScrollPane);
        ktarScrollPane.setBounds(30, 180, 720, 150);

        jdvPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jdvPanel2.setLayout(null);

        jdvLabel2.setText("Keresési feltételek");
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 10, 140, 19);

        jdvLabel3.setText("*Vizsgált időszak");
        jdvPanel2.add(jdvLabel3);
        jdvLabel3.setBounds(40, 30, 110, 19);

        jdvPanel2.add(tolDatePanel);
        tolDatePanel.setBounds(50, 60, 89, 26);

        jdvLabel4.setText("-tól");
        jdvPanel2.add(jdvLabel4);
        jdvLabel4.setBounds(141, 60, 20, 19);

        jdvPanel2.add(igDatePanel);
        igDatePanel.setBounds(190, 60, 89, 26);

        jdvLabel5.setText("-ig");
        jdvPanel2.add(jdvLabel5);
        jdvLabel5.setBounds(281, 60, 16, 19);

        jdvPanel1.add(jdvPanel2);
        jdvPanel2.setBounds(220, 360, 340, 110);

        jdvPanel1.add(topPanelButton1);
        topPanelButton1.setBounds(0, 480, 800, 50);

        jdvLabel6.setText("TAJ lista");
        jdvLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(20, 10, 58, 19);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);
    }


    /**
     * Stores the lower table's selected row as focus leaves it, provided the upper model has rows.
     * JTable.getSelectedRow returns -1 when nothing is selected.
     */
    private void ktarTableFocusLost(java.awt.event.FocusEvent evt) {
        if (kcsopModel.getRowCount() > 0) {
            currKtarRow = ktarTable.getSelectedRow();
        }
    }

    /**
     * Clearing the lower selection when the upper table takes focus leaves only one table showing
     * a selection.
     */
    private void kcsopTableFocusGained(java.awt.event.FocusEvent evt) {
        activeGrid = kcsopTable;
        ktarTable.getSelectionModel().clearSelection();
    }

    private void ktarTableFocusGained(java.awt.event.FocusEvent evt) {
        activeGrid = ktarTable;

    }

    /**
     * Skipping adjusting events means one click or drag triggers one detail load. Changes in the
     * lower table's selection fall through without effect.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        ListSelectionModel lsm = ((ListSelectionModel) e.getSource());
        if (lsm == kcsopTable.getSelectionModel()) {
            if (lsm.isSelectionEmpty()) {
                ktarModel.clear();
                return;
            } else {
                int selectedRow = lsm.getMinSelectionIndex();
                // The upper table stays disabled until the detail load finishes, so no other
                // selection can start a second load meanwhile; hitsLoaded enables it again.
                kcsopTable.setEnabled(false);
                synchronizeKtarModel(selectedRow);
                currKtarRow=0;
            } // else
        }
    }

    /**
     * For the detail model, a finished load unlocks and refocuses the upper table. For the upper
     * model, it first clears the progress message that clickKeresestIndit showed.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if (((JdvQueryTableModel) e.getSource()) == ktarModel) {
            kcsopTable.setEnabled(true);
            kcsopTable.requestFocus();
        } else {
            JdvMessage.clearMessage();
            if (kcsopModel.getRowCount() == 0) {
                // An empty top list shows message 1001 and leaves the tables disabled, as
                // clickKeresesiFeltetel left them.
                JdvMessage.errorMsg(this, 1001);
            } else {
                ktarTable.setEnabled(true);
                kcsopTable.setEnabled(true);
                // Selecting row 0 fires valueChanged, which loads the detail for the highest-count
                // TAJ; for example, a 20-row result shows the first-ranked TAJ's users straight
                // away.
                kcsopTable.getSelectionModel().setSelectionInterval(0, 0);
                kcsopTable.requestFocusInWindow();
                // Passing false locks the date panels and the start button and enables the
                // condition button, so a new search must start from the condition state.
                gombokSetEnabled(false);
            } // else
        } // else
   } // hittsloaded

    /**
     * Appends a between clause on TRUNC(e.idopont_ido), with both dates formatted as YYYY.MM.DD.
     * TRUNC drops the time of day, so events on the end date itself are included. It changes and
     * returns the same buffer. If formatting throws, the stack trace is printed and the buffer
     * keeps whatever was appended before the failure.
     */
    private StringBuffer between(StringBuffer buff) {
        try {
            buff.append(" and TRUNC(e.idopont_ido) between to_date('"
                    + tolDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD') ");
            buff.append(" and to_date('" + igDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD')");
        } // try
        catch (Exception e) {
            e.printStackTrace();
        }

        return buff;
    }
    /**
     * Rows outside 0 to rowCount-1, including -1 for no selection, are ignored. For upper row 2,
     * the third-ranked TAJ is read by internal name and used as the filter.
     */
    public void synchronizeKtarModel(int curKcsopRow) {
        if (curKcsopRow < 0 || curKcsopRow >= kcsopModel.getRowCount()) {
            return;
        }
        StringBuffer selectString = new StringBuffer(kodtarSelectEleje);
        // The date clause and TAJ filter are appended twice, once per union branch, because each
        // branch has its own where clause.
        between(selectString);
        selectString.append(" and e.taj = '" + 
                kcsopModel.getValueAt(curKcsopRow,"taj").toString() + "'");
        selectString.append(kodtarSelectKozepe);
        between(selectString);
        selectString.append(" and e.taj = '" + 
                kcsopModel.getValueAt(curKcsopRow,"taj").toString() + "'");        
        selectString.append(kodtarSelectVege);
        // The query is only started here; the rows arrive later through hitsLoaded.
        ktarModel.setSql(selectString.toString());
        log.debug("synchronizeKtarModel: ktarModel.getSql= " + ktarModel.getSql());
        ktarModel.loadHits();
    } // synchronizeKtarModel

    void kcsopModelLoadHits() {
        StringBuffer selectString = new StringBuffer(kodcsopSelectEleje);
        // The date clause lands inside the inner query's where, so counting and ranking only cover
        // events in the range.
        between(selectString);
        selectString.append(kodcsopSelectVege);
        kcsopModel.setSql(selectString.toString());
        log.debug("kcsopModelLoadHits: kcsopModel.getSql= " + kcsopModel.getSql());
        kcsopModel.loadHits();
    } // kcsopModel

    public JdvTable getKcsopTable() {
        return kcsopTable;
    } // getKcsopTable

    public JdvTable getKtarTable() {
        return ktarTable;
    } // getKtarTable

    /** @jdg.getter */
    public String getCalledFrom() {
        // A null value is replaced by an empty string on first read, so callers never receive
        // null.
        if (calledFrom == null) {
            calledFrom = "";
        }
        return calledFrom;
    } // getCalledFrom

    /** @jdg.setter */
    public void setCalledFrom(String calledFrom) {
        this.calledFrom = calledFrom;
    }

// A megadott vizsgált időszak ellenőrzése

    public boolean validateFrame() {
        // Checks run in a fixed order and stop at the first failure, so only one message shows:
        // both dates present, start valid and not after today, end valid, end not before start,
        // end not after today. Focus moves to the field at fault.
        if (tolDatePanel.isEmpty()) {
            tolDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
            return false;
        } // if datum

        if (igDatePanel.isEmpty()) {
            igDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
            return false;
        } // if datum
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
        // Only a compareTo result of exactly -1 counts as end before start; focus then goes to the
        // start field.
        if (igDatePanel.compareTo(tolDatePanel) == -1) {
                tolDatePanel.requestFocustoFirstField();
                JdvMessage.errorMsg(this, 1071);
                return false;
            } // if dat
        if (igDatePanel.compareToToday() > 0) {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak vége)");
            return false;
        }

        return true;
    } // validateFrame 
    /**
     * Dispatches by comparing the event's action command with each button's own command; any other
     * command does nothing.
     */
    public void actionPerformed(ActionEvent evt) {

        String command = evt.getActionCommand();
        if (command.equals(feltetelButton.getActionCommand())) {
            clickKeresesiFeltetel();
        }
        else if (command.equals(keresesButton.getActionCommand())) {
            clickKeresestIndit();
        }

    } // actionPerformeds

    /**
     * Returns to condition entry: clearing the upper model empties its selection, and both tables
     * stay disabled until a new top list loads.
     */
    private void clickKeresesiFeltetel() {
        kcsopModel.clear();
        ktarModel.clear();
        kcsopTable.setEnabled(false);
        ktarTable.setEnabled(false);
        gombokSetEnabled(true);
    } // clickKeresesiFeltetel

    /**
     * The progress message stays on screen until hitsLoaded clears it when the top list arrives.
     */
    private void clickKeresestIndit() {        
        if (!validateFrame()) {
            return;
        } // if valid
        JdvMessage.showMessage(this,"Top lista készítés folyamatban");
        startLoad();
    } // clickKeresestIndit

    private void startLoad() {        
        kcsopModelLoadHits();
    } 
    /**
     * A single flag switches between two states: true for entering conditions (dates and start
     * button enabled, condition button disabled), false for viewing results (the reverse).
     */
    private void gombokSetEnabled(boolean true_false) {
        tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false);
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
    }
} // class

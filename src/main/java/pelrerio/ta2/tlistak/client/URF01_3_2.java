/*
 * A Swing frame that lists the twenty TAJ numbers with the most type '18' events in a chosen date
 * range, and for the selected TAJ shows which users and applications produced those events. The
 * constructor sets up two query table models and starts in condition-editing mode. The search
 * button validates the dates and loads the top list. hitsLoaded then selects its first row, and
 * valueChanged loads the per-user detail for that row. A second hitsLoaded, this time from the
 * detail model, unlocks the top table again. The enabled state of the tables, date panels and the
 * two buttons is the shared state that keeps loads and editing from overlapping.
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * One instance is the listener for table selection changes, for both toolbar buttons and for load
 * completion of both query models, so each handler checks the event source.
 */
public class URF01_3_2 extends KrtMenuModulFrame implements ListSelectionListener,ActionListener,JdvQueryListener {
    private JdvTable activeGrid;
    private static final Category log = Category.getInstance(URF01_3_2.class);
    /**
     * Counts events per TAJ; between() must append the date filter right after this prefix, before
     * kodcsopSelectVege adds the group by.
     */
    private static final String kodcsopSelectEleje = "  select rownum, x.* from  ( select e.taj, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '18'";
    /**
     * The inner query is sorted by count descending, so the outer rownum <= 20 keeps the twenty
     * highest counts, and rownum becomes the serial-number column.
     */
    String kodcsopSelectVege = " group by e.taj order by db desc " +
                                           ") x where rownum <= 20";
    /**
     * First branch of the detail union: events with no eljaras, joined to user, application, MEP
     * and organisation tables. The (+) outer joins keep users who have no MEP or organisation.
     */
    private static final String kodtarSelectEleje = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db"+
                                " from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s"+
                                " where e.tipus = '18' and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) and e.eljaras is null";
    /**
     * Closes the first branch's grouping and opens the second branch, which covers events with an
     * eljaras; there the user comes from idegen_felhasznalo and eljaras fills the mep_nev column.
     */
    String kodtarSelectKozepe = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes union "+
                                " select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db"+
                                " from taj_ati_szemely_esemeny e"+
                                " where e.tipus = '18' and e.eljaras is not null ";
    /**
     * The order by sorts the whole union by count.
     */
    String kodtarSelectVege = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras order by db desc";
    private boolean filterActivated = false;
    /**
     * Detail-table row remembered when that table loses focus; it is reset to 0 whenever a new
     * top-list row starts a detail load.
     */
    private int currKtarRow = 0;
    private JdvButton feltetelButton;
    private JdvButton keresesButton;
    JdvQueryTableModel kcsopModel = new JdvQueryTableModel();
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

    public URF01_3_2() {
        // The internal name "taj" is what synchronizeKtarModel uses to read the selected TAJ
        // value.
        kcsopModel.setInternalColumnNames(new String[]{"sorszam","taj","db"});
        kcsopModel.setColumnCount(3);
        kcsopModel.addColumnName("Sorszám");
        kcsopModel.addColumnName("Lekérdezett TAJ szám");
        kcsopModel.addColumnName("Lekérdezések száma");
        kcsopModel.setAllColumnClasses(Object.class);
        kcsopModel.setMaxRows(100);
        kcsopModel.setPageSize(50);
        kcsopModel.setQueryClient(new JdvQueryClient());
        // Both models report to the same hitsLoaded, which tells them apart by event source.
        kcsopModel.addQueryListener(this);

        ktarModel.setColumnCount(4);
        ktarModel.setInternalColumnNames(new String[]{"felhasznalo","mep","szervezet","alkalmazas"});
        ktarModel.addColumnName("Felhasználó");
        ktarModel.addColumnName("Igazgatási szerv");
        ktarModel.addColumnName("Szervezeti egység");
        ktarModel.addColumnName("Alkalmazás");
        ktarModel.setAllColumnClasses(Object.class);
        ktarModel.setMaxRows(100);
        ktarModel.setPageSize(50);
        ktarModel.setQueryClient(new JdvQueryClient());
        ktarModel.addQueryListener(this);
        // The tables, status bar and button panel are created in initComponents, so everything
        // below must run after it.
        initComponents();
        jdvStatusBarPanel1.setFrame("URF01_3_2");
        jdvStatusBarPanel1.setMegj("");
        jdvStatusBarPanel1.registerJTable(kcsopTable);
        jdvStatusBarPanel1.registerJTable(ktarTable);
        // Reuses the first key listener registered on the frame for both tables; at least one must
        // exist, or index 0 throws.
        Object[] ls = getListeners(KeyListener.class);
        kcsopTable.addKeyListener((KeyListener)ls[0]);
        // With single selection, valueChanged can treat the minimum selected index as the one
        // chosen row.
        kcsopTable.getSelectionModel().setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        ktarTable.addKeyListener((KeyListener)ls[0]);
        ktarTable.getSelectionModel().setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        activeGrid = kcsopTable;
        feltetelButton = topPanelButton1.getKeresFeltButton();
        keresesButton = topPanelButton1.getKeresIndButton();
        feltetelButton.addActionListener(this);
        keresesButton.addActionListener(this);
        // Only the end date gets a default of today; the start date stays empty, so validateFrame
        // forces the user to enter it.
        igDatePanel.setDatum(new JdvDate());
        // Starts in condition mode: both models empty, both tables disabled, dates and search
        // button enabled.
        clickKeresesiFeltetel();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
         ervButtonGroup = new ButtonGroup();
         jdvStatusBarPanel1 = new JdvStatusBarPanel();
         jdvPanel1 = new JdvPanel();
         kcsopScrollPane = new JdvScrollPane();
         kcsopTable = new JdvTable();
         jdvLabel1 = new JdvLabel();
         ktarScrollPane = new JdvScrollPane();
         ktarTable = new JdvTable();
         jdvPanel2 = new JdvPanel();
         jdvLabel2 = new JdvLabel();
         jdvLabel3 = new JdvLabel();
         tolDatePanel = new JdvDatePanel();
         jdvLabel4 = new JdvLabel();
         igDatePanel = new JdvDatePanel();
         jdvLabel5 = new JdvLabel();
         topPanelButton1 = new TopPanelButton();
         jdvLabel6 = new JdvLabel();

        setTitle("TAJ nyilvántartásból legtöbbet lekérdezett TAJ számok");
        setName("URF01_3_2");
        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        jdvPanel1.setLayout(null);

        // The model must be set before the column widths, because the columns come from the model.
        kcsopTable.setModel(kcsopModel);
         kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(200);
         kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(200);
         kcsopTable.getColumnModel().getColumn(2).setPreferredWidth(200);
         // Selection events from both tables reach valueChanged, which acts only on the top-list
         // table.
         kcsopTable.getSelectionModel().addListSelectionListener((javax.swing.event.ListSelectionListener)this);

        // Focusing the top list makes it the active grid and drops any detail selection.
        kcsopTable.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopTable.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopScrollPane.setViewportView(kcsopTable);

        jdvPanel1.add(kcsopScrollPane);
        // jdvPanel1 has a null layout, so every child is placed by absolute bounds.
        kcsopScrollPane.setBounds(10, 30, 760, 120);

        jdvLabel1.setText("Felhasználó lista");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(40, 160, 130, 19);

        ktarTable.setModel(ktarModel);
         ktarTable.getColumnModel().getColumn(0).setPreferredWidth(160);
         ktarTable.getColumnModel().getColumn(1).setPreferredWidth(120);
         ktarTable.getColumnModel().getColumn(2).setPreferredWidth(120);
         ktarTable.getColumnModel().getColumn(3).setPreferredWidth(120);
         ktarTable.getSelectionModel().addListSelectionListener((javax.swing.event.ListSelectionListener)this);

        // Tracks the active grid on focus gain and stores the selected detail row on focus loss.
        ktarTable.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                ktarTableFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                ktarTableFocusLost(evt);
            }
        });

        ktarScrollPane.setViewportView(ktarTable);

        jdvPanel1.add(ktarScrollPane);
        ktarScrollPane.setBounds(30, 180, 720, 150);

        jdvPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jdvPanel2.setLayout(null);

        jdvLabel2.setText("Keresési feltételek");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel2.add(jdvLabel2);
        jdvLabel2.setBounds(20, 10, 150, 25);

        jdvLabel3.setText("*Vizsgált időszak");
        jdvPanel2.add(jdvLabel3);
        jdvLabel3.setBounds(20, 35, 150, 25);

        jdvPanel2.add(tolDatePanel);
        tolDatePanel.setBounds(20, 70, 90, 30);

        jdvLabel4.setText("-tól");
        jdvPanel2.add(jdvLabel4);
        jdvLabel4.setBounds(111, 70, 20, 19);

        jdvPanel2.add(igDatePanel);
        igDatePanel.setBounds(150, 70, 90, 30);

        jdvLabel5.setText("-ig");
        jdvPanel2.add(jdvLabel5);
        jdvLabel5.setBounds(241, 70, 16, 19);

        jdvPanel1.add(jdvPanel2);
        jdvPanel2.setBounds(260, 350, 270, 110);

        jdvPanel1.add(topPanelButton1);
        topPanelButton1.setBounds(0, 480, 800, 50);

        jdvLabel6.setText("TAJ lista");
        jdvLabel6.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(20, 10, 66, 19);

        getContentPane().add(jdvPanel1, BorderLayout.CENTER);

    }// </editor-fold>//GEN-END:initComponents
    private void ktarTableFocusLost(FocusEvent evt) {//GEN-FIRST:event_ktarTableFocusLost
        // getSelectedRow yields -1 when no detail row is selected, and that value is stored as is.
        if (kcsopModel.getRowCount() > 0) currKtarRow = ktarTable.getSelectedRow();
    }//GEN-LAST:event_ktarTableFocusLost

    private void kcsopTableFocusGained(FocusEvent evt) {//GEN-FIRST:event_kcsopTableFocusGained
        activeGrid = kcsopTable;
        // Nothing reacts to detail selection, so clearing it only changes what is shown.
        ktarTable.getSelectionModel().clearSelection();
    }//GEN-LAST:event_kcsopTableFocusGained

    private void ktarTableFocusGained(FocusEvent evt) {//GEN-FIRST:event_ktarTableFocusGained
        activeGrid = ktarTable;
    }//GEN-LAST:event_ktarTableFocusGained

    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate adjusting events, so only the final selection starts a detail load.
        if (e.getValueIsAdjusting()) {
            return;
        }
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm == kcsopTable.getSelectionModel()) {
            if (lsm.isSelectionEmpty()) {
                ktarModel.clear();
            } else {
                int selectedRow = lsm.getMinSelectionIndex();
                // The top table stays disabled until the detail load reports back in hitsLoaded,
                // so another row cannot start a second load meanwhile.
                kcsopTable.setEnabled(false);
                synchronizeKtarModel(selectedRow);
                currKtarRow = 0;
            }
        }
    }

    public void hitsLoaded(JdvQueryEvent e) {
        // A finished detail load only unlocks the top list and returns focus to it.
        if ((JdvQueryTableModel)e.getSource() == ktarModel) {
            kcsopTable.setEnabled(true);
            kcsopTable.requestFocus();
        } else {
            // This clears the progress message shown by clickKeresestIndit.
            JdvMessage.clearMessage();
            if (kcsopModel.getRowCount() == 0) {
                // With no hits, the frame stays in condition mode, so the user can change the
                // dates and search again.
                JdvMessage.errorMsg(this,1001);
            } else {
                    ktarTable.setEnabled(true);
                    kcsopTable.setEnabled(true);
                    // Selecting row 0 fires valueChanged, which loads the details of the
                    // most-queried TAJ. gombokSetEnabled(false) then locks the dates and enables
                    // only the condition button.
                    kcsopTable.getSelectionModel().setSelectionInterval(0, 0);
                    kcsopTable.requestFocusInWindow();
                    gombokSetEnabled(false);
            }
        }
    }

    /**
     * Appends an inclusive range on the event time truncated to the day. Both dates are formatted
     * and parsed with the same YYYY.MM.DD mask, so the text round-trips. On an exception the stack
     * trace is printed and the buffer is returned as it stands.
     */
    private StringBuffer between(StringBuffer buff) {
        try {
            buff.append(" and TRUNC(e.idopont_ido) between to_date('"+tolDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD') "); //TOL
            buff.append(" and to_date('"+igDatePanel.getDate().format("YYYY.MM.DD")+"','YYYY.MM.DD')");       //IG
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buff;
    }

    /**
     * Both union branches need the same date and TAJ filter, so between() and the TAJ condition
     * are appended twice: once before the first branch's group by in kodtarSelectKozepe, and once
     * before kodtarSelectVege. A row index outside the loaded rows, such as -1, loads nothing.
     */
    public void synchronizeKtarModel(int curKcsopRow) {
        if (curKcsopRow >= 0 && curKcsopRow < kcsopModel.getRowCount()) {
            StringBuffer selectString = new StringBuffer(kodtarSelectEleje);
            between(selectString);
            // The TAJ is quoted once and the literal is reused for both branches.
            String taj = sqlLiteral(kcsopModel.getValueAt(curKcsopRow, "taj").toString());
            selectString.append(" and e.taj = " + taj);            
            selectString.append(kodtarSelectKozepe);
            between(selectString);
            selectString.append(" and e.taj = " + taj);  
            selectString.append(kodtarSelectVege);
            ktarModel.setSql(selectString.toString());
            log.debug("synchronizeKtarModel: ktarModel.getSql= "+ktarModel.getSql());
            ktarModel.loadHits();
        }
    }
    /**
     * Wraps the value in single quotes and doubles any quote inside it, so O'x becomes 'O''x'.
     */
    private static String sqlLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Builds the top-list query as prefix, date filter and suffix; the result arrives
     * asynchronously in hitsLoaded.
     */
    void kcsopModelLoadHits() {
        StringBuffer selectString = new StringBuffer(kodcsopSelectEleje);
        between(selectString);
        selectString.append(kodcsopSelectVege);
        kcsopModel.setSql(selectString.toString());
        log.debug("kcsopModelLoadHits: kcsopModel.getSql= "+kcsopModel.getSql());
        kcsopModel.loadHits();
    }
    public JdvTable getKcsopTable(){return kcsopTable;}
    public JdvTable getKtarTable(){return ktarTable;}

    /**
     * An unset value is replaced by an empty string on first read, so callers never get null.
     */
    public String getCalledFrom() {
        if (calledFrom == null) calledFrom = "";
        return calledFrom;
    }
    public void setCalledFrom(String calledFrom) {this.calledFrom = calledFrom;}

    /**
     * Ellenőrzi a képernyőn lévő értékeket.
     * Ha minden adat korrekt megadott akkor true értéket ad vissza,
     * egyébként false értéket. Hibás értékek esetén az értékek mezőjébe
     * pozícionál.
     */
    public boolean validateFrame() {
        // The checks run in a fixed order: both fields empty, start date invalid, start in the
        // future, end date invalid, end before start, end in the future. The first failing check
        // focuses its field, shows the message and returns false.
        if (tolDatePanel.isEmpty()) {
            tolDatePanel.requestFocus();
            JdvMessage.errorMsg(this,"A vizsgált időszak kezdete",1006);
            return false;
        } else if (igDatePanel.isEmpty()) {
            igDatePanel.requestFocus();
            JdvMessage.errorMsg(this,"A vizsgált időszak vége",1006);
            return false;
        } else if (!tolDatePanel.isValidDatum()) {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,100,"A vizsgált időszak kezdete");
            return false;
        } else if (tolDatePanel.compareToToday() > 0) {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1070," (A vizsgált időszak kezdete)");
            return false;
        } else if (!igDatePanel.isValidDatum()) {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,100,"A vizsgált időszak vége");
            return false;
        } else if (igDatePanel.compareTo(tolDatePanel) == -1) {
            // For a reversed range the focus goes to the start date, not the end date.
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1071);
            return false;
        } else if (igDatePanel.compareToToday() > 0) {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1070," (A vizsgált időszak vége)");
            return false;
        } else
        return true;
    }

    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        // The buttons are told apart by comparing action command strings, so the two buttons need
        // different commands.
        if (command.equals(feltetelButton.getActionCommand())) {
            clickKeresesiFeltetel();
        } else if (command.equals(keresesButton.getActionCommand())) {
            clickKeresestIndit();
        }
    }

    /**
     * Back to condition mode: results are dropped and the tables are locked until the next search
     * completes.
     */
    private void clickKeresesiFeltetel() {
        kcsopModel.clear();
        ktarModel.clear();
        kcsopTable.setEnabled(false);
        ktarTable.setEnabled(false);
        gombokSetEnabled(true);
    }

    private void clickKeresestIndit() {
        // Nothing is loaded and no message is shown when validation fails.
        if (!validateFrame())
            return;
        JdvMessage.showMessage(this,"Top lista készítés folyamatban");
        startLoad();
    }
    private void startLoad() {
        // Only the top list is loaded here; the detail load follows from the selection set in
        // hitsLoaded.
        kcsopModelLoadHits();
    }

    private void gombokSetEnabled(boolean true_false) {
        // With true, the dates and the search button are enabled and the condition button is
        // disabled; with false, it is the reverse, so exactly one of the two buttons is usable.
        tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false); 
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
    }

}

/*
 * Swing frame that, for a chosen date range, lists up to 20 TAJ numbers with the most events of
 * type '34' and report type '08' or '91', and below it the users behind the events for the
 * selected TAJ. Search runs validateFrame, then kcsopModelLoadHits, which loads the top list. When
 * that load finishes, hitsLoaded selects its first row, which fires valueChanged and
 * synchronizeKtarModel to load the user list. Both loads report back through hitsLoaded, which
 * tells them apart by their source model. The condition button clears both tables and unlocks the
 * date fields again.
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
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Listák: gyakran (top20) lekérdezett TAJ számok;
 * a kiválasztott TAJ számot lekérdező felhasználók
 */

public class URF01_3_6 extends KrtMenuModulFrame implements ListSelectionListener, ActionListener, JdvQueryListener
{
    /**
     * Table that last gained focus; it starts as the top-list table and is switched by the two
     * focus handlers.
     */
    private JdvTable activeGrid;
    static final private Category log = Category.getInstance(URF01_3_6.class);


    /**
     * Inner select counts matching events per TAJ. The outer select numbers the rows, and the date
     * filter from between() is appended straight after this text so it stays inside the inner
     * where clause.
     */
    private static final String kodcsopSelectEleje = "  select rownum, x.* from  ( select e.taj, count(*) db "
            + "from taj_ati_szemely_esemeny e where e.tipus = '34' and e.JELENTES_TIPUS in ('08', '91') ";

    /**
     * Closes the inner select: it groups by TAJ and sorts by count descending before the outer
     * rownum <= 20 cuts the list. The list therefore keeps the 20 highest counts, not the first 20
     * rows read.
     */
    String kodcsopSelectVege = " group by e.taj order by db desc ) x where rownum <= 20";

    /**
     * First union branch: events with a user id, joined to user and application. The (+) outer
     * joins keep users who have no mep or organisation row. It is restricted to e.eljaras is null.
     */
    private static final String kodtarSelectEleje = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s where e.tipus = '34' and e.JELENTES_TIPUS in ('08', '91') and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) and e.eljaras is null";

    /**
     * Ends the first branch's grouping, then starts the second branch for events with e.eljaras
     * set. There the user name comes from idegen_felhasznalo, eljaras fills the mep column and the
     * organisation is blank. The date and TAJ filters are appended after each branch's where text.
     */
    String kodtarSelectKozepe = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes union  select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '34' and e.JELENTES_TIPUS in ('08', '91') and e.eljaras is not null ";

    /**
     * The final order by db desc sorts the whole union, so users with the most queries come first.
     */
    String kodtarSelectVege = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras order by db desc";

    private boolean filterActivated = false;

    /**
     * Detail-table row recorded when that table loses focus; reset to 0 whenever a new TAJ is
     * selected.
     */
    private int currKtarRow = 0;

    private JdvButton feltetelButton;
    private JdvButton keresesButton;

    /**
     * Backs the top-list table; both models report completed loads to this frame through
     * hitsLoaded.
     */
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

    /**
     * Caller identifier; getCalledFrom turns null into an empty string.
     */
    private String calledFrom;

    /**
     * Models are configured before initComponents, because the column widths set there need the 3
     * and 4 columns declared here.
     */
    public URF01_3_6()
    {
        kcsopModel.setInternalColumnNames(new String[]
                {
                    "sorszam", "taj", "db"
                });
        kcsopModel.setColumnCount(3);
        kcsopModel.addColumnName("Sorszám");
        kcsopModel.addColumnName("Lekérdezett TAJ szám");
        kcsopModel.addColumnName("Lekérdezések száma");
        kcsopModel.setAllColumnClasses(Object.class);
        kcsopModel.setMaxRows(100);
        kcsopModel.setPageSize(50);
        kcsopModel.setQueryClient(new JdvQueryClient());
        kcsopModel.addQueryListener(this);

        ktarModel.setColumnCount(4);
        ktarModel.setInternalColumnNames(new String[]{"felhasznalo", "mep", "szervezet", "alkalmazas"});
        ktarModel.addColumnName("Felhasználó");
        ktarModel.addColumnName("Igazgatási szerv");
        ktarModel.addColumnName("Szervezeti egység");
        ktarModel.addColumnName("Alkalmazás");
        ktarModel.setAllColumnClasses(Object.class);
        ktarModel.setMaxRows(100);
        ktarModel.setPageSize(50);
        ktarModel.setQueryClient(new JdvQueryClient());
        ktarModel.addQueryListener(this);

        // The status bar, the tables and topPanelButton1 only exist after initComponents, so
        // everything below must follow it.
        initComponents();
        jdvStatusBarPanel1.setFrame("URF01_3_6");
        jdvStatusBarPanel1.setMegj("");
        jdvStatusBarPanel1.registerJTable(kcsopTable);
        jdvStatusBarPanel1.registerJTable(ktarTable);

        // The first KeyListener registered on the frame is also attached to both tables, so its
        // key handling still works while a table has focus.
        KeyListener ls[] = getListeners(KeyListener.class);

        kcsopTable.addKeyListener(ls[0]);
        // Single selection makes getMinSelectionIndex in valueChanged the one selected row.
        kcsopTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        ktarTable.addKeyListener(ls[0]);
        ktarTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        activeGrid = kcsopTable;
        // Both buttons come from topPanelButton1 and are dispatched in actionPerformed by
        // comparing action commands.
        feltetelButton = topPanelButton1.getKeresFeltButton();
        keresesButton = topPanelButton1.getKeresIndButton();
        feltetelButton.addActionListener(this);
        keresesButton.addActionListener(this);

        igDatePanel.setDatum(new JdvDate());
        // Starts in condition-entry mode: tables empty and disabled, date fields and the search
        // button enabled.
        clickKeresesiFeltetel();
    } // konstruktor


    private void initComponents() {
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

        setTitle("BSZJ nyilvántartásból legtöbbet lekérdezett biztosítottak");
        setName("URF01_3_6");
        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        // With a null layout, each child is placed only by the setBounds call that follows its
        // add.
        jdvPanel1.setLayout(null);

        kcsopTable.setModel(kcsopModel);
        kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(200);
        kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(200);
        kcsopTable.getColumnModel().getColumn(2).setPreferredWidth(200);
        // Selection events from both tables reach valueChanged, which tells them apart by the
        // source selection model.
        kcsopTable.getSelectionModel().addListSelectionListener(this);
        // Focusing the top list makes it the active grid and clears the detail selection.
        kcsopTable.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopTable.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopScrollPane.setViewportView(kcsopTable);

        jdvPanel1.add(kcsopScrollPane);
        kcsopScrollPane.setBounds(10, 30, 760, 120);

        jdvLabel1.setText("Felhasználó lista");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(40, 160, 125, 19);

        ktarTable.setModel(ktarModel);
        ktarTable.getColumnModel().getColumn(0).setPreferredWidth(160);
        ktarTable.getColumnModel().getColumn(1).setPreferredWidth(120);
        ktarTable.getColumnModel().getColumn(2).setPreferredWidth(120);
        ktarTable.getColumnModel().getColumn(3).setPreferredWidth(120);
        // The detail table's selection events also reach valueChanged but are ignored there.
        ktarTable.getSelectionModel().addListSelectionListener(this);
        // Gaining focus marks this table active; losing it records the selected row in
        // currKtarRow.
        ktarTable.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                ktarTableFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                ktarTableFocusLost(evt);
            }
        });

        ktarScrollPane.setViewportView(ktarTable);

        jdvPanel1.add(ktarScrollPane);
        ktarScrollPane.setBounds(30, 180, 720, 150);

        // Bordered box holding the start (-tól) and end (-ig) date fields that between() reads.
        jdvPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jdvPanel2.setLayout(null);

        jdvLabel2.setText("Keresési feltételek");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 10, 145, 19);

        jdvLabel3.setText("*Vizsgált időszak");
        jdvPanel2.add(jdvLabel3);
        jdvLabel3.setBounds(40, 30, 120, 19);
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
        jdvPanel2.setBounds(210, 360, 330, 110);

        jdvPanel1.add(topPanelButton1);
        // Full-width bottom strip that supplies the condition and search buttons.
        topPanelButton1.setBounds(0, 480, 800, 50);

        jdvLabel6.setText("TAJ lista");
        jdvLabel6.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(20, 10, 66, 19);

        getContentPane().add(jdvPanel1, BorderLayout.CENTER);
    } // initComponents()

    /**
     * getSelectedRow gives -1 when nothing is selected, so currKtarRow can become -1. The update
     * only happens while the top list has rows.
     */
    private void ktarTableFocusLost(java.awt.event.FocusEvent evt) {

        if (kcsopModel.getRowCount() > 0) {
            currKtarRow = ktarTable.getSelectedRow();
        }

    }

    private void kcsopTableFocusGained(java.awt.event.FocusEvent evt) {
        activeGrid = kcsopTable;
        ktarTable.getSelectionModel().clearSelection();
    }//kcsopTableFocusGained

    private void ktarTableFocusGained(java.awt.event.FocusEvent evt) {
        activeGrid = ktarTable;
    } //ktarTableFocusGained

    /**
     * Ignores adjusting events and reacts only to the top-list selection. An empty selection
     * clears the user list. Otherwise the top table is disabled until hitsLoaded for ktarModel
     * re-enables it, so no other TAJ can be picked mid-load.
     */
    public void valueChanged(ListSelectionEvent e) {

        if (e.getValueIsAdjusting()) {
            return;
        }

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();

        if (lsm == kcsopTable.getSelectionModel()) {
            if (lsm.isSelectionEmpty()) {
                ktarModel.clear();
            } else {
                int selectedRow = lsm.getMinSelectionIndex(); //egyes kijelölés, csak 1 sorra mutat
                kcsopTable.setEnabled(false);

                synchronizeKtarModel(selectedRow);
                currKtarRow = 0;
            }
        }
    } //ListSelectionListener


    // JdvQueryListener implementálás
    public void hitsLoaded(JdvQueryEvent e) {

        // The source model is compared by identity to tell which of the two loads finished.
        if ((JdvQueryTableModel)e.getSource() == ktarModel) {
            kcsopTable.setEnabled(true);
            kcsopTable.requestFocus();
        } else {
            // Top list finished: this clears the progress message from clickKeresestIndit. An
            // empty result gives error 1001 and leaves the tables disabled. Otherwise row 0 is
            // selected, and the frame leaves entry mode with the dates and search locked and the
            // condition button enabled.
            JdvMessage.clearMessage();
            if (kcsopModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                ktarTable.setEnabled(true);
                kcsopTable.setEnabled(true);
                // Selecting row 0 fires valueChanged, which loads the users for the most-queried
                // TAJ through synchronizeKtarModel(0).
                kcsopTable.getSelectionModel().setSelectionInterval(0, 0);
                kcsopTable.requestFocusInWindow();
                gombokSetEnabled(false);
            }
        }
    } // hitsloaded


    // dátumos "between"-es szűkítés
    private StringBuffer between(StringBuffer buff)
    {

        try
        {
            // Both ends are inclusive and TRUNC drops the time of day. With equal start and end
            // dates, every event of that day matches. Both dates use the same YYYY.MM.DD mask on
            // each side.
            buff.append(" and TRUNC(e.idopont_ido) between to_date('" +
                        tolDatePanel.getDate().format("YYYY.MM.DD") +
                        "','YYYY.MM.DD') " );
            buff.append(" and to_date('" +
                        igDatePanel.getDate().format("YYYY.MM.DD") +
                        "','YYYY.MM.DD')");
        }
        catch (Exception e)
        {
            // If getting or formatting a date throws, the trace is printed and the buffer is
            // returned with whatever was appended before the exception.
            e.printStackTrace();
        }

        return buff;
    } //between

    public void synchronizeKtarModel(int curKcsopRow){
        // Rows outside the loaded range, such as -1, load nothing.
        if (curKcsopRow >= 0 && curKcsopRow < kcsopModel.getRowCount()) {
            StringBuffer selectString = new StringBuffer(kodtarSelectEleje);
            // Each union branch needs its own date and TAJ filter. They must be appended before
            // kodtarSelectKozepe, whose text starts with the first branch's group by.
            between(selectString); //az alapvető where feltétel
            selectString.append(" and e.taj = '" + kcsopModel.getValueAt(curKcsopRow, "taj").toString() + "'");
            selectString.append(kodtarSelectKozepe);
            between(selectString);
            selectString.append(" and e.taj = '" + kcsopModel.getValueAt(curKcsopRow, "taj").toString() + "'");
            selectString.append(kodtarSelectVege);

            // loadHits starts the load; its completion arrives in hitsLoaded, which re-enables the
            // top table.
            ktarModel.setSql(selectString.toString());
            log.debug("synchronizeKtarModel: ktarModel.getSql= " + ktarModel.getSql());
            ktarModel.loadHits();
        }
    }


    void kcsopModelLoadHits()
    {
        StringBuffer selectString = new StringBuffer(kodcsopSelectEleje);
            // The date filter sits between the inner where text and the group by from
            // kodcsopSelectVege.
            between(selectString); //az alapvető where feltétel
        selectString.append(kodcsopSelectVege);

        kcsopModel.setSql(selectString.toString());
        log.debug("kcsopModelLoadHits: kcsopModel.getSql= " + kcsopModel.getSql());
        kcsopModel.loadHits();
    }

    public JdvTable getKcsopTable()
    {
        return kcsopTable;
    }
    public JdvTable getKtarTable()
    {
        return ktarTable;
    }

    /**
     * Callers never receive null: the field is set to an empty string on first access.
     */
    public String getCalledFrom()
    {
        if (calledFrom == null)
        {
            calledFrom = "";
        }

        return calledFrom;
    }

    // setter
    public void setCalledFrom(String calledFrom)
    {
        this.calledFrom = calledFrom;
    }


    /**
     * Checks run in order and stop at the first failure, which focuses the field and shows a
     * message. The order is: both dates filled, start valid and not after today, end valid, end
     * not before start, end not after today. For example, a valid start with an empty end fails at
     * the second check.
     */
    public boolean validateFrame() {
            if (tolDatePanel.isEmpty())
            {
              tolDatePanel.requestFocus();
              JdvMessage.errorMsg(this, "A vizsgált időszak kezdete",
                                  1006);
              return false;
            }
            if (igDatePanel.isEmpty())
            {
              igDatePanel.requestFocus();
              JdvMessage.errorMsg(this, "A vizsgált időszak vége",
                                  1006);
              return false;
            }

            if (!tolDatePanel.isValidDatum())
            {
                tolDatePanel.requestFocustoFirstField();
                JdvMessage.errorMsg(this, 100,
                                    " (A vizsgált időszak kezdete)");
                return false;
            }

            if (tolDatePanel.compareToToday() > 0)
            {
                tolDatePanel.requestFocustoFirstField();
                JdvMessage.errorMsg(this, 1070,
                                    " (A vizsgált időszak kezdete)");
                return false;
            }

            if (!igDatePanel.isValidDatum())
            {
                igDatePanel.requestFocustoFirstField();
                JdvMessage.errorMsg(this, 100,
                                    " (A vizsgált időszak vége)");
                return false;
            }

            if (igDatePanel.compareTo(tolDatePanel) == -1)
            {
                tolDatePanel.requestFocustoFirstField();
                JdvMessage.errorMsg(this, 1071);
                return false;
            }

            if (igDatePanel.compareToToday() > 0)
            {
                igDatePanel.requestFocustoFirstField();
                JdvMessage.errorMsg(this, 1070,
                                    " (A vizsgált időszak vége)");
                return false;
            }

        return true;

    }

    public void actionPerformed(ActionEvent evt)
    {
        // Commands matching neither button fall through without effect.
        String command = evt.getActionCommand();

        if (command.equals(feltetelButton.getActionCommand()) )
        {
            clickKeresesiFeltetel();
        }
        else if (command.equals(keresesButton.getActionCommand()) )
        {
            clickKeresestIndit();
        }

    }

    /**
     * Returns to entry mode: both lists are cleared, both tables disabled, the date fields and
     * search enabled, and the condition button disabled.
     */
    private void clickKeresesiFeltetel()
    {
        kcsopModel.clear();
        ktarModel.clear();
        kcsopTable.setEnabled(false);
        ktarTable.setEnabled(false);
        gombokSetEnabled(true);
    }

    private void clickKeresestIndit()
    {
        // Validation runs first, so a failure shows only its error and no progress message.
        if (! validateFrame())
        {
            return;
        }
        JdvMessage.showMessage(this, "Top lista készítés folyamatban");

        startLoad();
    }

    private void startLoad()
    {
        kcsopModelLoadHits();
    }

    /**
     * true is entry mode, with the date fields and search enabled and the condition button
     * disabled; false reverses all four.
     */
    private void gombokSetEnabled(boolean true_false)
    {
        tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false);
        feltetelButton.setEnabled(! true_false);
        keresesButton.setEnabled(true_false);
    }
} //class

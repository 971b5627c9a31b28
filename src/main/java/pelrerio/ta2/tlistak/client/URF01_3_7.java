/*
 * Builds a top-20 list of TAJ values that appear most often in taj_ati_szemely_esemeny rows of
 * type '34' with report type '09' or '92' within a user-chosen date range, and for the selected
 * TAJ lists who queried it, from which unit and application, and how many times. The constructor
 * configures both query models before building the absolute-positioned layout, then puts the
 * screen into condition-entry mode. The search button validates the dates and loads the top list;
 * when that load finishes, hitsLoaded selects row 0, valueChanged reacts by building and loading
 * the detail query, and the detail model's hitsLoaded re-enables the top table. The condition
 * button clears both tables and unlocks the date fields again, so the two buttons are never
 * enabled together.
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
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * One instance serves as the selection listener of both tables, the action listener of both
 * buttons and the query listener of both models, so each callback tells its sources apart before
 * acting.
 */
public class URF01_3_7 extends KrtMenuModulFrame implements ListSelectionListener, ActionListener,JdvQueryListener
{
    /**
     * Table that most recently gained focus; starts as the top list table and is switched by the
     * focus handlers.
     */
    private JdvTable activeGrid;
    private final static Category log = Category.getInstance(URF01_3_7.class);

    /**
     * Inner query counts events per TAJ in descending order and the outer rownum filter keeps the
     * first 20; the text stops inside the WHERE clause so between() can append the date condition
     * before kodcsopSelectVege closes it.
     */
    private final static String kodcsopSelectEleje = "  select rownum, x.* from "
                                                   + " ( select e.taj, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '34' and e.JELENTES_TIPUS in ('09', '92')";
    String kodcsopSelectVege = " group by e.taj order by db desc ) x where rownum <= 20";

    /**
     * First branch of a union for events with no eljaras: joins users and applications, with outer
     * joins to mep and organisation so users lacking those still appear; the date and TAJ
     * conditions are appended after it.
     */
    private final static String kodtarSelectEleje = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s where e.tipus = '34' and e.JELENTES_TIPUS in ('09', '92') and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) and e.eljaras is null";
    /**
     * Closes the first branch's grouping and opens the second branch, which covers events with an
     * eljaras by taking the user from idegen_felhasznalo, eljaras as the mep column and a blank
     * organisation; this branch also needs its own date and TAJ conditions.
     */
    String kodtarSelectKozepe = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes union "
                               + " select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '34' and e.JELENTES_TIPUS in ('09', '92') and e.eljaras is not null ";
    /**
     * Groups the second branch and orders the whole union by count, highest first.
     */
    String kodtarSelectVege = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras order by db desc";

    private boolean filterActivated = false;
    /**
     * Detail-table row saved when that table loses focus; reset to 0 whenever a new TAJ is
     * selected.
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

    /**
     * Creates new form URF01_3_7
     */
    public URF01_3_7()
    {
        // The internal name "taj" must stay, because synchronizeKtarModel reads the selected TAJ
        // through getValueAt(row, "taj").
        kcsopModel.setInternalColumnNames(new String[] {"sorszam","taj","db"});
        kcsopModel.setColumnCount(3);

        kcsopModel.addColumnName("Sorszám");
        kcsopModel.addColumnName("Lekérdezett TAJ szám");
        kcsopModel.addColumnName("Lekérdezések száma");

        kcsopModel.setAllColumnClasses(Object.class);
        kcsopModel.setMaxRows(100);
        kcsopModel.setPageSize(50);
        kcsopModel.setQueryClient(new JdvQueryClient());
        // Registering this frame on both models routes every load completion to hitsLoaded, which
        // checks the event source.
        kcsopModel.addQueryListener(this);

        ktarModel.setColumnCount(4);

        ktarModel.setInternalColumnNames(new String[] {"felhasznalo","mep","szervezet","alkalmazas"});

        ktarModel.addColumnName("Felhasználó");
        ktarModel.addColumnName("Igazgatási szerv");
        ktarModel.addColumnName("Szervezeti egység");
        ktarModel.addColumnName("Alkalmazás");

        ktarModel.setAllColumnClasses(Object.class);
        ktarModel.setMaxRows(100);
        ktarModel.setPageSize(50);
        ktarModel.setQueryClient(new JdvQueryClient());
        ktarModel.addQueryListener(this);

        // Runs after the models are set up, because initComponents attaches them to the tables and
        // then sizes columns by index, which needs the column counts already in place.
        initComponents();
        jdvStatusBarPanel1.setFrame("URF01_3_7");
        jdvStatusBarPanel1.setMegj("");

        jdvStatusBarPanel1.registerJTable(kcsopTable);
        jdvStatusBarPanel1.registerJTable(ktarTable);

        // Reuses the first key listener already registered on the frame for both tables, so the
        // frame's key handling still works when a table has focus; this expects at least one such
        // listener.
        KeyListener[] ls = getListeners(KeyListener.class);

        kcsopTable.addKeyListener(ls[0]);
        // Single selection means getMinSelectionIndex in valueChanged is exactly the chosen row.
        kcsopTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        ktarTable.addKeyListener(ls[0]);
        ktarTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        activeGrid = kcsopTable;

        feltetelButton = topPanelButton1.getKeresFeltButton();
        keresesButton = topPanelButton1.getKeresIndButton();
        

        feltetelButton.addActionListener(this);
        keresesButton.addActionListener(this);

        // The end date is preset while the start date is left empty, so validateFrame makes the
        // user fill in the start.
        igDatePanel.setDatum(new JdvDate());

        // Starts in condition-entry mode: both tables empty and disabled, date fields and the
        // search button enabled.
        clickKeresesiFeltetel();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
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

        setTitle("BSZJ nyilvántartásból legtöbbet lekérdezett eü. ell-ra jogosultak");
        setName("URF01_3_7");
        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

        // Null layout, so every child below is placed with explicit setBounds pixel values.
        jdvPanel1.setLayout(null);

        // Column widths are set only after setModel, because the table builds its columns from the
        // model at that point.
        kcsopTable.setModel(kcsopModel);
        kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(200);
        kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(200);
        kcsopTable.getColumnModel().getColumn(2).setPreferredWidth(200);
        kcsopTable.getSelectionModel().addListSelectionListener(this);
        kcsopTable.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopTable.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopScrollPane.setViewportView(kcsopTable);

        jdvPanel1.add(kcsopScrollPane);
        kcsopScrollPane.setBounds(10, 30, 760, 120);

        jdvLabel1.setText("Felhasználó lista");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(40, 160, 125, 19);

        ktarTable.setModel(ktarModel);
        ktarTable.getColumnModel().getColumn(0).setPreferredWidth(160);
        ktarTable.getColumnModel().getColumn(1).setPreferredWidth(120);
        ktarTable.getColumnModel().getColumn(2).setPreferredWidth(120);
        ktarTable.getColumnModel().getColumn(3).setPreferredWidth(120);
        // The detail table's selection also reaches valueChanged, but that method acts only on the
        // top table's selection model.
        ktarTable.getSelectionModel().addListSelectionListener(this);
        ktarTable.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                ktarTableFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                ktarTableFocusLost(evt);
            }
        });

        ktarScrollPane.setViewportView(ktarTable);

        jdvPanel1.add(ktarScrollPane);
        ktarScrollPane.setBounds(30, 180, 720, 150);

        jdvPanel2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jdvPanel2.setLayout(null);

        jdvLabel2.setText("Keresési feltételek");
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 10, 145, 19);

        jdvLabel3.setText("*Vizsgált időszak");
        jdvPanel2.add(jdvLabel3);
        jdvLabel3.setBounds(40, 30, 115, 19);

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
        jdvPanel2.setBounds(230, 360, 320, 110);

        jdvPanel1.add(topPanelButton1);
        topPanelButton1.setBounds(0, 480, 800, 50);

        jdvLabel6.setText("TAJ lista");
        jdvLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(20, 10, 66, 19);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

    }

    private void ktarTableFocusLost(FocusEvent evt)
    {
        // getSelectedRow returns -1 when nothing is selected, so currKtarRow can hold -1 after
        // this.
        if (kcsopModel.getRowCount() > 0)
        {
            currKtarRow = ktarTable.getSelectedRow();
        }
    }

    private void kcsopTableFocusGained(FocusEvent evt)
    {
        activeGrid = kcsopTable;
        // Moving to the top list drops the detail selection so only one table shows a selected
        // row.
        ktarTable.getSelectionModel().clearSelection();
    }

    private void ktarTableFocusGained(FocusEvent evt)
    {
        activeGrid = ktarTable;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Skipping adjusting events means a mouse drag across rows triggers one detail load, not
        // one per row passed.
        if (e.getValueIsAdjusting())
        {
            return;
        }

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        if (lsm == kcsopTable.getSelectionModel())
        {
            if (lsm.isSelectionEmpty())
            {
                // An emptied top selection also empties the detail table.
                ktarModel.clear();
            }
            else
            {
                int selectedRow = lsm.getMinSelectionIndex();
                // The top table stays disabled until the detail model's hitsLoaded re-enables it,
                // so no second row can be picked while a detail query is loading.
                kcsopTable.setEnabled(false);
                synchronizeKtarModel(selectedRow);
                currKtarRow = 0;

            }
        }


    }


    public void hitsLoaded(JdvQueryEvent e)
    {
        // Any source other than the detail model is treated as the top list.
        if ((JdvQueryTableModel)e.getSource() == ktarModel)
        {
            kcsopTable.setEnabled(true);
            kcsopTable.requestFocus();
        } else
        {
            JdvMessage.clearMessage();

            if (kcsopModel.getRowCount() == 0)
            {
                // With no rows, message 1001 is shown and both tables stay disabled with the date
                // fields still editable.
                JdvMessage.errorMsg(this,1001);
            } else
            {
                ktarTable.setEnabled(true);
                kcsopTable.setEnabled(true);

                // Selecting row 0 fires valueChanged, so the details of the most-queried TAJ load
                // right away.
                kcsopTable.getSelectionModel().setSelectionInterval(0,0);
                kcsopTable.requestFocusInWindow();

                // Locks the date fields and search button and enables the condition button,
                // leaving the results mode.
                gombokSetEnabled(false);

            }
        }

    }

    /**
     * Appends an inclusive date range on the event time truncated to the day, so equal start and
     * end dates select just that one day; if reading or formatting a date throws, the stack trace
     * is printed and the buffer is returned with whatever had been appended before the failure.
     * Appends to the given buffer in place and returns that same buffer.
     */
    private StringBuffer between(StringBuffer buff)
    {
        try
        {
            buff.append(" and TRUNC(e.idopont_ido) between to_date('" + tolDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD') ");
            buff.append(" and to_date('" + igDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD')");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return buff;
    }

    public void synchronizeKtarModel(int curKcsopRow)
    {
        // Indexes outside the top list, such as -1, are ignored and no query is issued.
        if (curKcsopRow < 0 || curKcsopRow >= kcsopModel.getRowCount())
        {
            return;
        }

        StringBuffer selectString = new StringBuffer(kodtarSelectEleje);

        // The date and TAJ conditions are appended twice, once for each union branch, each before
        // that branch's group by.
        between(selectString);

        // quotes are doubled so the value stays inside the SQL literal
        selectString.append(" and e.taj = '" + kcsopModel.getValueAt(curKcsopRow,"taj").toString().replace("'", "''") + "'");
        selectString.append(kodtarSelectKozepe);
        between(selectString);

        selectString.append(" and e.taj = '" + kcsopModel.getValueAt(curKcsopRow,"taj").toString().replace("'", "''") + "'");
        selectString.append(kodtarSelectVege);

        // Completion is reported through hitsLoaded, which then re-enables the top table.
        ktarModel.setSql(selectString.toString());
        log.debug("synchronizeKtarModel: ktarModel.getSql= " + ktarModel.getSql());
        ktarModel.loadHits();

    }

    /**
     * Builds the top-20 query from the two fixed parts around the date clause and loads it; its
     * completion drives the first row selection in hitsLoaded.
     */
    void kcsopModelLoadHits()
    {
        StringBuffer selectString = new StringBuffer(kodcsopSelectEleje);

        between(selectString);

        selectString.append(kodcsopSelectVege);
        kcsopModel.setSql(selectString.toString());
        log.debug("kcsopModelLoadHits: kcsopModel.getSql= " + kcsopModel.getSql());
        kcsopModel.loadHits();
    }

    /**
     * @return Returns the kcsopTable.
     */
    public JdvTable getKcsopTable()
    {
        return kcsopTable;
    }

    /**
     * @return Returns the ktarTable.
     */
    public JdvTable getKtarTable()
    {
        return ktarTable;
    }

    public String getCalledFrom()
    {
        // A null value is replaced once by an empty string, so callers never receive null.
        if (calledFrom == null)
            calledFrom = "";
        return calledFrom;
    }

    public void setCalledFrom(String calledFrom)
    {
        this.calledFrom = calledFrom;
    }

    /**
     * Checks run in a fixed order: both dates present, start valid, start not after today, end
     * valid, end not before start, end not after today. The first failing check moves focus to the
     * field concerned, shows its message and returns false.
     */
    public boolean validateFrame()
    {
        if (tolDatePanel.isEmpty())
        {
            tolDatePanel.requestFocus();
            JdvMessage.errorMsg(this,"A vizsgált időszak kezdete",1006);
            return false;
        }

        if (igDatePanel.isEmpty())
        {
            igDatePanel.requestFocus();
            JdvMessage.errorMsg(this,"A vizsgált időszak vége",1006);
            return false;
        }

        if (!tolDatePanel.isValidDatum())
        {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,100," (A vizsgált időszak kezdete)");
            return false;
        }

        if (tolDatePanel.compareToToday() > 0)
        {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1070," (A vizsgált időszak kezdete)");
            return false;
        }

        if (!igDatePanel.isValidDatum())
        {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,100," (A vizsgált időszak vége)");
            return false;
        }

        // When the end date is earlier than the start date, focus goes to the start field.
        if (igDatePanel.compareTo(tolDatePanel) == -1)
        {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1071);
            return false;
        }

        if (igDatePanel.compareToToday() > 0)
        {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1070," (A vizsgált időszak vége)");
            return false;
        }

        return true;
    }

    public void actionPerformed(ActionEvent evt)
    {
        // Dispatches by comparing the event's action command with each button's command; other
        // commands are ignored.
        String command = evt.getActionCommand();
        if (command.equals(feltetelButton.getActionCommand()))
        {
            clickKeresesiFeltetel();
        } else if (command.equals(keresesButton.getActionCommand()))
        {
            clickKeresestIndit();
        }

    }

    private void clickKeresesiFeltetel()
    {
        // Clears both result tables and disables them, then returns the screen to condition-entry
        // mode.
        kcsopModel.clear();
        ktarModel.clear();

        kcsopTable.setEnabled(false);
        ktarTable.setEnabled(false);

        gombokSetEnabled(true);
    }

    private void clickKeresestIndit()
    {
        // Nothing is loaded and the message below is not shown unless every date check passes.
        if (!validateFrame())
        {
            return;
        }

        JdvMessage.showMessage(this,"Top lista készítés folyamatban");

        startLoad();
    }

    private void startLoad()
    {
        kcsopModelLoadHits();
    }

    /**
     * true selects condition-entry mode (date fields and search enabled, condition button
     * disabled); false selects results mode, the exact inverse.
     */
    private void gombokSetEnabled(boolean true_false)
    {
        tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false);

        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
        

    }

}

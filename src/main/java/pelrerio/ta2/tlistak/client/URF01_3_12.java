/*
 * Shows, for a chosen date range, the up to 20 user/application groupings with the most type '32'
 * or '33' events in taj_ati_szemely_esemeny, ranking local users and interface callers together in
 * one union query. The constructor builds the table model, lays out the form and then switches to
 * criteria-entry mode. The "Keresést indít" button validates the two dates, builds SQL from the
 * string fields via getSelect and between, and asks the model to load. The model calls back
 * hitsLoaded, which either reports an empty result or switches to browse mode. gombokSetEnabled
 * toggles between these two modes.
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
import javax.swing.JTable;

import org.apache.log4j.Category;

public class URF01_3_12 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener
{

    private static final Category log = Category.getInstance(URF01_3_12.class);

    /**
     * Must agree with the six internal names and six headers set in createModel and the six widths
     * set in tableSetColumnsPreferredWidth.
     */
    private static final int MODEL_COLUMN_COUNT = 6;

    /**
     * createModel later gives this model a second, separately created query client through
     * setQueryClient.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

    /**
     * Counts events with no eljaras value per user name, MEP, organisation and application; the
     * (+) outer joins keep users who have no MEP or organisation row. The WHERE clause stops
     * before the date filter, which between appends ahead of groupMep.
     */
    String selectMep =
        " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db "
            + "from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s where e.tipus in ('32', '33') "
            + " and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) and e.eljaras is null";

    String groupMep =
        " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes";

    /**
     * Counts events that carry an eljaras value per idegen_felhasznalo, eljaras and application,
     * with a blank organisation, so its five columns line up with selectMep's for the union.
     */
    String selectInterfesz =
        " select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db from "
            + "taj_ati_szemely_esemeny e where e.tipus in ('32', '33') and e.eljaras is not null ";

    String groupInterfesz =
        " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras";

    /**
     * Together with unionVege this wraps the union: the inner subquery is ordered by db, then
     * rownum numbers the rows and keeps the first 20; that number fills the Sorszám column.
     */
    String unionEleje =
		" select rownum, y.* from( select x.* from  (";

    String union =
        " union ";

    String unionVege =
        " order by db desc ) x  order by db desc)y where rownum <= 20";
    
    /**
     * simaEleje and simaVege give the same numbering and 20-row cut for a single query without a
     * union.
     */
    String simaEleje =
        " select rownum,x.* from  (";
    
    String simaVege =
        " order by db desc ) x  where rownum <= 20";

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

    public URF01_3_12()
    {
        // createModel runs first because initComponents attaches the model to the table, and
        // column widths can only be set once the table has the model's six columns.
        createModel();
        initComponents();
        statusBar.setFrame("URF01_3_12");

        tableSetColumnsPreferredWidth();
        // Passes the frame's first KeyListener on to the table so its keys still work while the
        // table has focus; if none is registered, ls[0] throws.
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);

        statusBar.registerJTable(table);
        // The end date defaults to today and the start date stays empty, so validateFrame requires
        // it before any search; the frame then opens in entry mode.
        igDatePanel.setDatum(new JdvDate());
        clickKeresesiFeltetel();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
        {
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

        setTitle("BSZJ nyilvántartásban legtöbb bejelentés módosítást végző ügyintézők");
        setName("URF01_3_12");
        panel.setLayout(new BorderLayout());

        kozepPanel.setLayout(new BorderLayout());

        alsoPanel.setMaximumSize(new Dimension(780, 22));
        alsoPanel.setMinimumSize(new Dimension(780, 22));
        alsoPanel.setPreferredSize(new Dimension(780, 120));
        jdvPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jdvPanel1.setPreferredSize(new Dimension(300, 110));
        // With no layout manager, each child is placed only by the setBounds call that follows its
        // add.
        jdvPanel1.setLayout(null);

        jdvLabel1.setText("Keresési feltételek");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(40, 10, 150, 20);

        jdvLabel2.setText("*Vizsgált időszak");
        jdvPanel1.add(jdvLabel2);
        jdvLabel2.setBounds(40, 40, 115, 19);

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
        // Turning auto-resize off keeps the preferred widths (80 + 140 + 4 × 160 = 860 pixels),
        // which makes the table scroll horizontally in the narrower viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setPreferredScrollableViewportSize(new Dimension(450, 600));
        gridPanel.setViewportView(table);
        kozepPanel.add(gridPanel, BorderLayout.CENTER);

        panel.add(kozepPanel, BorderLayout.CENTER);

        feltetelButton.setText("Keresési feltétel");
        feltetelButton.setPreferredSize(new Dimension(140, 25));
        // Both buttons report to actionPerformed, which tells them apart by action command.
        feltetelButton.addActionListener(this);
        feltetelButton.setMnemonic('T');
        gombPanel.add(feltetelButton);

        keresesButton.setText("Keresést indít");
        keresesButton.setPreferredSize(new Dimension(120, 25));
        keresesButton.addActionListener(this);
        keresesButton.setMnemonic('I');
        gombPanel.add(keresesButton);

        gombPanel.add(visszaButton);

        gombPanel.add(kilepButton);

        gombPanel.add(helpButton);

        panel.add(gombPanel, BorderLayout.SOUTH);

        getContentPane().add(panel, BorderLayout.CENTER);

        statusBar.setFrame("URF01_3_12");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        }

    private void tableSetColumnsPreferredWidth()
        {
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(140);
        table.getColumnModel().getColumn(2).setPreferredWidth(160);
        table.getColumnModel().getColumn(3).setPreferredWidth(160);
        table.getColumnModel().getColumn(4).setPreferredWidth(160);
        table.getColumnModel().getColumn(5).setPreferredWidth(160);
        }

    private void createModel()
        {
        model.setInternalColumnNames(new String[]{
                "sorszam", "felhasznalo", "mep", "szerevzet", "alkalmazas", "db"
        });

        model.setColumnCount(MODEL_COLUMN_COUNT);

        model.addColumnName("Sorszám ");
        model.addColumnName("Felhasználók");
        model.addColumnName("Igazgatási szerv/Interfész");
        model.addColumnName("Szervezeti egysége");
        model.addColumnName("Alkalmazás");
        model.addColumnName("Módosítások száma");

        // The row and page limits sit above the 20 rows that the SQL's rownum cut can return.
        model.setAllColumnClasses(Object.class);
        model.setMaxRows(100);
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
        // Registers hitsLoaded as the callback for loadHits.
        model.addQueryListener(this);
        }

    /**
     * Appends an inclusive day-range filter on e.idopont_ido truncated to the day; each date is
     * formatted with the mask YYYY.MM.DD and parsed back by to_date with the same mask. If getDate
     * or format throws, the stack trace is printed and the buffer is returned with whatever had
     * been appended so far.
     */
    private StringBuffer between(StringBuffer buff)
        {
        try
            {
    		buff.append(" and TRUNC(e.idopont_ido)" +
					" between to_date('" +
					tolDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD') ");
			buff.append(" and to_date('" +
					igDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD')");
            }
        catch (Exception e)
            {
            e.printStackTrace();
            }
        return buff;
        }

    /**
     * The order is: wrapper start, first branch, date filter, its group by, union, second branch,
     * date filter, its group by, wrapper end. The filter must come before each group by because it
     * extends that branch's WHERE clause. Each call rebuilds the same string from the current
     * dates.
     */
    private String getSelect()
        {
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

    private void startLoad()
        {
        if (log.isDebugEnabled())
            {
            log.debug("SELECT ="+getSelect());
            }
        model.setSql(getSelect());
        // The table stays disabled while loading and is enabled again in hitsLoaded only when rows
        // arrive.
        table.setEnabled(false);
        model.loadHits();

        }

    /**
     * With no rows, message 1001 is shown and entry mode stays, so the dates remain editable.
     * Otherwise the frame switches to browse mode, and the first row is selected and focused.
     */
    public void hitsLoaded(JdvQueryEvent e)
        {
        // Clears the "in progress" message that clickKeresestIndit displayed.
        JdvMessage.clearMessage();

        if (e.getSource() == model)
            {
            if (model.getRowCount() == 0)
                {
                JdvMessage.errorMsg(this, 1001);
                }
            else
                {
                gombokSetEnabled(false);
                table.setEnabled(true);
                table.getSelectionModel().setSelectionInterval(0, 0);
                table.requestFocusInWindow();
                }

            }
        }

    /**
     * The checks run in this order: both dates present, start date well-formed, start not after
     * today, end date well-formed, end not before start, end not after today. The first failure
     * moves focus to the field concerned, shows its message and returns false.
     */
    public boolean validateFrame()
        {
        //kezdő dátum
        if (tolDatePanel.isEmpty())
            {
            tolDatePanel.requestFocus();
            JdvMessage.errorMsg(this,
                "A vizsgált időszak kezdete",
                1006);
            return false;
            }
        //vég dátum
        if (igDatePanel.isEmpty())
            {
            igDatePanel.requestFocus();
            JdvMessage.errorMsg(this,
                "A vizsgált időszak vége",
                1006);
            return false;
            }
        //kezdő dátum formátuma
        if (!tolDatePanel.isValidDatum())
            {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 100, " (A vizsgált időszak kezdete)");
            return false;
            }
        //kezdő dátum ellenőrzése
        if (tolDatePanel.compareToToday() > 0)
            {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,
                1070,
                " (A vizsgált időszak kezdete)");
            return false;
            }

        //vég dátum formátuma
        if (!igDatePanel.isValidDatum())
            {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 100, " (A vizsgált időszak vége)");
            return false;
            }
        //kezdő, vég dátum ellenőrzése
        if (igDatePanel.compareTo(tolDatePanel) == -1)
            {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1071);
            return false;
            }
        //vég dátum ellenőrzése
        if (igDatePanel.compareToToday() > 0)
            {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,
                1070,
                " (A vizsgált időszak vége)");
            return false;
            }

        return true;
        }

    public void actionPerformed(ActionEvent evt)
        {

        final String command = evt.getActionCommand();
        if (command.equals(feltetelButton.getActionCommand()))
            {
            clickKeresesiFeltetel();
            }
        else
            if (command.equals(keresesButton.getActionCommand()))
                {
                clickKeresestIndit();
                }

        }

    /**
     * Empties the results and returns to entry mode; the constructor also calls this.
     */
    private void clickKeresesiFeltetel()
        {
        model.clear();
        table.setEnabled(false);
        gombokSetEnabled(true);

        }

    /**
     * Nothing is loaded unless validation passes; the message shown here stays until hitsLoaded
     * clears it.
     */
    private void clickKeresestIndit()
        {
        if (!validateFrame())
            return;
        JdvMessage.showMessage(this, 
            "Top lista készítés folyamatban");
        startLoad();
        }

    /**
     * true selects entry mode, where the dates and the search button are enabled and the criteria
     * button is disabled; false gives the reverse for browsing results.
     */
    private void gombokSetEnabled(boolean true_false)
        {
        tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false);
        
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);

        }
}

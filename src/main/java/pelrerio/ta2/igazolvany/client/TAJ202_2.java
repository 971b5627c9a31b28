/*
 * Presents a modal list of users and lets the current user pick one, whose ID getNewUser returns.
 * A row is listed if it shares the logged-in user's MEP_ID, is linked to the current application,
 * has TIPUS '1', is approved, and has not passed its end dates. The constructor builds the SQL,
 * configures fModel, creates the widgets and starts loading. The table and the Választ button stay
 * disabled until the hitsLoaded callback enables them. felId starts as the logged-in user's ID and
 * is replaced only when Választ is pressed with a row selected.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulDialog;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class TAJ202_2 extends KrtMenuModulDialog implements JdvQueryListener, ListSelectionListener
{
    private static final Category log = Category.getInstance(TAJ202_2.class);

    /**
     * Query-backed model that fTable displays; its SQL is set in the constructor.
     */
    private JdvQueryTableModel fModel =
                                new JdvQueryTableModel(new JdvQueryClient());
    
    /**
     * Field initializers run after super() returns but before the rest of the constructor body, so
     * the subquery at the MEP_ID filter sees this ID. It is also what getNewUser returns if
     * nothing is chosen.
     */
    private JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
    
    private JdvButtonHelp buttonHelp;
    private JdvButton buttonValaszt;
    private JdvButtonVissza buttonVissza;
    private JdvTable fTable;
    private JdvLabel jdvLabel1;
    private JdvPanel panelButton;
    private JdvScrollPane scrollPane;

    public TAJ202_2()
    {
        this(new Frame(), true);
    }

    public TAJ202_2(Frame parent, boolean modal)
    {
        super(parent, modal);
        
        JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
        String select = "select distinct";
        select += "  f.USERNEV";
        select += "  , f.VEZETEK_NEVE || ' ' || f.UTO_NEVE FELHASZNALO_NEVE";
        select += "  , f.ID";
        select += " from";
        select += "  krt_felhasznalok f";
        select += "  , krt_felhasznalo_alkalmazasok fa";
        select += " where";
        select += "  f.ID = fa.FEL_ID";
        select += "  and f.TIPUS = '1'";
        select += "  and fa.ALK_ID = "+alkId;
        // A null end date counts as open-ended; otherwise the end date must not be before sysdate.
        select += "  and (fa.ERV_VEGE_DATUM is null or fa.ERV_VEGE_DATUM >= sysdate)";
        select += "  and f.JOVAHAGYVA_BOO = 'I'";
        select += "  and (f.ERV_VEGE_DATUM is null or f.ERV_VEGE_DATUM >= sysdate)";
        // Limits the list to users with the same MEP_ID as the logged-in user.
        select += "  and f.MEP_ID = (select mf.MEP_ID from krt_felhasznalok mf where mf.ID = "+felId+")";
        select += " order by";
        select += "  f.USERNEV";

        fModel.setOriginalHitLoader();
        // Three internal names but only two visible columns: id is not shown, yet
        // buttonValasztActionPerformed reads it by name.
        fModel.setInternalColumnNames(
            new String[] { "usernev", "nev","id" });
        fModel.setColumnCount(2);
        fModel.addColumnName("User");
        fModel.addColumnName("Név");
        fModel.setAllColumnClasses(Object.class);
        fModel.setMaxRows(500);
        fModel.setPageSize(10);
        // Registering this class makes hitsLoaded run once the rows are loaded.
        fModel.addQueryListener(this);

       
        // Must come after the model setup, because it attaches fModel to fTable; buttonHelp and
        // fTable exist only from here on.
        initComponents();
        buttonHelp.setTopic("TAJ202_2");

        fTable.getColumnModel().getColumn(0).setPreferredWidth(80);

        // Forwards the dialog's first KeyListener to the table so keys pressed there reach the
        // same handler; this relies on the superclass having registered at least one.
        KeyListener[] ls = super.getListeners(KeyListener.class);
        fTable.addKeyListener(ls[0]);
        // Single selection makes getMinSelectionIndex the one chosen row.
        fTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        fModel.setSql(select);
        fTable.setEnabled(false);
        buttonValaszt.setEnabled(false);
        fModel.loadHits();
    }

    private void initComponents()
    {
        scrollPane = new JdvScrollPane();
        fTable = new JdvTable();
        panelButton = new JdvPanel();
        buttonValaszt = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonHelp = new JdvButtonHelp();
        jdvLabel1 = new JdvLabel();

        setTitle("Helyettesített ügyintéző");
        setName("TAJ202_2");
        getContentPane().setLayout(null);

        fTable.setModel(fModel);
        scrollPane.setViewportView(fTable);

        getContentPane().add(scrollPane);
        scrollPane.setBounds(30, 40, 340, 180);

        buttonValaszt.setMnemonic('T');
        buttonValaszt.setText("Választ");
        buttonValaszt.setPreferredSize(new Dimension(80, 25));
        buttonValaszt.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonValasztActionPerformed(evt);
            }
        });

        panelButton.add(buttonValaszt);
        panelButton.add(buttonVissza);
        panelButton.add(buttonHelp);
        getContentPane().add(panelButton);
        panelButton.setBounds(30, 240, 340, 40);

        jdvLabel1.setText("A helyettesített ügyintéző:");
        getContentPane().add(jdvLabel1);
        jdvLabel1.setBounds(30, 20, 270, 19);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog, e.g. on 1920x1080 at x = (1920-408)/2 = 756 and y = (1080-362)/2 =
        // 359.
        setBounds((screenSize.width-408)/2, (screenSize.height-362)/2, 408, 362);
    }


    private void buttonValasztActionPerformed(ActionEvent evt)
    {
        ListSelectionModel lsm = fTable.getSelectionModel();
        // With no row selected felId keeps its current value, yet the dialog still closes.
        if (!lsm.isSelectionEmpty())
        {
            int selectedRow = lsm.getMinSelectionIndex();
            // Reads the hidden id column through the internal name set in the constructor.
            felId = (JdvNumber)fModel.getValueAt(selectedRow, "id");
        }
        closeDialog();
    }

    public void hitsLoaded(JdvQueryEvent e)
    {
        fTable.setEnabled(true);
        buttonValaszt.setEnabled(true);
    }
    
    /**
     * Selection changes are not acted on; the selection is read only when Választ is pressed.
     */
    public void valueChanged(ListSelectionEvent listSelectionEvent)
    {
    }
    public JdvNumber getNewUser()
    {
        return felId;
    }
}

/*
 * Shows a read-only table of open, approved data-provision records whose modifier belongs to the
 * current user's MEP_ID group, and opens the KA_11 frame for the chosen row. The constructor
 * builds the layout and starts the query at once: initComponents calls initTetelekTable, which
 * hooks a query listener and calls startLoad. When hits arrive, tetelekTableModelHitsLoaded
 * disables the choose button if nothing came back. Pressing that button checks the service for
 * recorded served dates of the selected record, then hands the flag, a call mode and the whole row
 * to KA_11.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class KA_12 extends pelrerio.krt.menu.client.KrtMenuModulFrame implements JdvQueryListener, ListSelectionListener, java.awt.event.ActionListener
{

    private static final Category log = Category.getInstance(KA_12.class);

    /**
     * Being static final, this string is built once, when the class is initialised, so the current
     * user's MEP_ID must already be available then and later user changes do not alter it. Besides
     * joined descriptive columns, two correlated subqueries add the earliest tol_datum and the
     * latest ig_datum of the record's served data rows. Requests must be valid today (ormaxdate
     * wraps the end date) and organisations must have TIPUS 3.
     */
    public static final String tetelekSelect = "select sz.MEGNEVEZES , a.HIVATKOZAS_KULSO, a.HIVATKOZAS_BELSO ,j.JOGALAP_NEV ,f.VEZETEK_NEVE||' '||f.UTO_NEVE as MODOSITO,a.ID ,a.ENGEDELYEZO_NEVE, a.BEOSZTAS, a.ENGEDELYZES_DATUM, a.KIADHATO, sz.id as SZID, a.ig_prt_id, (select min(tol_datum) from TAJ_ATI_SZOLGALTATOTT_ADATOK where a.id=ati_id) as tol_datum, (select max(ig_datum) from TAJ_ATI_SZOLGALTATOTT_ADATOK where a.id=ati_id) as ig_datum from TAJ_ATI_ADATSZOLGALTATASOK a, TAJ_ATI_ADAT_IGENYEK i, KRT_SZERVEZETEK sz, KRT_FELHASZNALOK f, TAJ_ATI_JOGALAPOK j where a.LEZARVA='N' and a.engedelyezve_boo='I' and a.modosito in (SELECT id from KRT_FELHASZNALOK where MEP_ID='"+JdvClientSystem.getAktualisFelhasznalo().getMepId()+"'" + ")" + " and a.ADI_ID=i.ID and i.PRT_ID=sz.ID"+" and i.ERV_KEZD_DATUM <= sysdate"+" and ftools.ormaxdate(i.ERV_VEGE_DATUM)>= sysdate"+" and i.JOVAHAGYVA_BOO = 'I'"+" and i.AJA_ID=j.ID"+" and a.MODOSITO=f.ID"+" and sz.TIPUS=3";
    public static final String orderby="order by megnevezes";
    /**
     * Index of the current row, -1 meaning none; hitsLoaded sets it to 0 when the master query
     * returns rows.
     */
    private int activeRow = -1;
    private AdatszolgaltatasokTableModel tetelekTableModel;
    private JdvScrollPane jdvScrollPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel panelButton;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButtonKilep jdvButtonKilep;
    private JdvButton valasztButton;
    private JdvPanel formPanel;
    private JdvTable tetelekTable;
    /** Creates new Form */


    public KA_12()
    {

        // The data load also starts here, inside initComponents via initTetelekTable, before the
        // frame is shown.
        initComponents();
        log.debug("tetelekSelect=" + this.tetelekSelect);
    }

    private void initComponents()
    {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        formPanel = new JdvPanel();
        jdvScrollPane = new JdvScrollPane();
        tetelekTableModel = new AdatszolgaltatasokTableModel();
        tetelekTable = new JdvTable();
        panelButton = new JdvPanel();
        valasztButton = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp1 = new JdvButtonHelp();

        setTitle("Nem lezárt megkeresések listája");//Outstanding requests list
        setName("KA_12");
        jdvStatusBarPanel.setFrame("KA_12");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        // With a null layout every child is placed by its own setBounds call; the preferred size
        // only feeds pack().
        formPanel.setLayout(null);

        formPanel.setBorder(new BevelBorder(javax.swing.border.BevelBorder.RAISED));
        formPanel.setPreferredSize(new Dimension(800, 560));
        jdvScrollPane.setPreferredSize(new Dimension(780, 480));
        tetelekTable.setModel(tetelekTableModel);
        tetelekTable.setPreferredScrollableViewportSize(new java.awt.Dimension(780, 400));
        tetelekTable.setOpaque(false);

        initTetelekTable();

        jdvScrollPane.setViewportView(tetelekTable);

        formPanel.add(jdvScrollPane);
        jdvScrollPane.setBounds(10, 10, 780, 480);

        panelButton.setLayout(null);

        valasztButton.setMnemonic('l');
        valasztButton.setText("Választ");

        valasztButton.addActionListener(new ActionListener()
        {
            @Override
        public void actionPerformed(ActionEvent evt)
        {
            valasztButtonActionPerformed(evt);
        }
        }
        );

        panelButton.add(valasztButton);
        valasztButton.setBounds(140, 7, 150, 25);
        panelButton.add(jdvButtonVissza);
        jdvButtonVissza.setBounds(290, 7, 150, 25);
        panelButton.add(jdvButtonKilep);
        jdvButtonKilep.setBounds(440, 7, 150, 25);
        panelButton.add(jdvButtonHelp1);
        jdvButtonHelp1.setBounds(590, 7, 70, 25);

        formPanel.add(panelButton);
        panelButton.setBounds(0, 490, 800, 40);

        getContentPane().add(formPanel, BorderLayout.CENTER);

        // pack() is followed by a fixed 800x600 size, centred on screen: on a 1920x1080 screen the
        // frame lands at (560, 240).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }

    /**
     * Does nothing without a selected row. Otherwise it creates KA_11 first, so the frame still
     * opens even if the date lookup fails.
     */
    private void valasztButtonActionPerformed(ActionEvent evt)
    {
        if (tetelekTable.getSelectedRow() < 0)
            return;
        KA_11 ka_11 = (KA_11) createChildFrame("pelrerio.ta2.kabacsa.client.KA_11");
        boolean rogzitett = false;
        
        try {
            SzolgaltatottAdatokBfClient bf = new SzolgaltatottAdatokBfClient();
            // The record's ID cell is passed as a JdvNumber; a non-null date array means served
            // data has already been recorded for it.
            Date[] datumok = bf.getSzolgaltatottDatumTolIg(
            		(JdvNumber) tetelekTableModel.getRow(tetelekTable.getSelectedRow()).getCell(AdatszolgaltatasokTableModel.ID)
            		);
            rogzitett = datumok != null;
        }catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.toString());
        }

        // Flag and call mode are set before the selected row's details are loaded into KA_11 and
        // it is shown.
        ka_11.setRogzitettAdatkor(rogzitett);
        ka_11.setHivasiMod(KA_11.KA_12_HIVASIMOD);
        ka_11.detailsLoadFromAdatszolgaltatas(tetelekTableModel.getRow(tetelekTable.getSelectedRow()));
        ka_11.setVisible(true);
    }

    private void initTetelekTable()
    {
        // Routes load completion to tetelekTableModelHitsLoaded rather than to this frame's own
        // hitsLoaded.
        tetelekTableModel.addQueryListener(new JdvQueryListener()
        {
            @Override
        public void hitsLoaded(JdvQueryEvent e)
        {
            tetelekTableModelHitsLoaded(e);
        }
        }
        );
        // Only the first five columns get explicit widths; the rest keep the table's defaults.
        tetelekTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        tetelekTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(2).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(3).setPreferredWidth(90);
        tetelekTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        jdvStatusBarPanel.registerJTable(tetelekTable);
        startLoad();
    }

    // Method to start the master data load
    public void startLoad()
    {
        // The SQL is set before loadHits; results come back through the query listener registered
        // in initTetelekTable.
        tetelekTableModel.setSql(this.tetelekSelect);
        tetelekTableModel.loadHits();
    }

    // Disables selection when the query returned no rows
    public void tetelekTableModelHitsLoaded(JdvQueryEvent e)
    {
        // Nothing here enables the button again, so after an empty result it stays disabled.
        if (tetelekTable.getModel().getRowCount() == 0)
        {
            // no rows found
            valasztButton.setEnabled(false);
        }
    }

    /**
     * Empty; the choose button's clicks go through its own anonymous listener instead.
     */
    @Override
    public void actionPerformed(ActionEvent evt)
    {
    }

    // Table row selection handler
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        // Intermediate events fired while the selection is still changing are skipped; only the
        // final one is handled.
        if (e.getValueIsAdjusting())
            return;

        // which row is selected ?
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm.isSelectionEmpty()) return;

        // The lowest selected index, that is the first selected row.
        int selectedRow = lsm.getMinSelectionIndex();
    }

    // Called when the query results have been loaded
    @Override
    public void hitsLoaded(JdvQueryEvent e)
    {
        // Identity comparison, so load events from any other query model are ignored.
        if ( (JdvQueryTableModel) (e.getSource()) == tetelekTableModel) // Master data
        {
            if (tetelekTableModel.getRowCount() > 0)
                activeRow = 0; // default: first row
            else
            {
                // no rows found
                valasztButton.setEnabled(false);
            }
        }
    }
}

package pelrerio.ta2.bszj0306.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * A keresett rekordok megjelenítését végzi.
 */
public class IktHibak extends JdvPanel implements JdvQueryListener {
    /* Log4j category a hibakezelésre */
    private static final Category log = Category.getInstance(IktHibak.class);

    /* model amibe bekerulnek az adatok*/
    private JdvQueryTableModel model = new JdvQueryTableModel();
    //A select parancs elemei
    private String hibaSelec   =new String("select hibakod, nev from taj_hib_tipus_hibak where hibakod ");
        
    private JdvFrame hivoFrame;
        
    //A lapon levo komponensek
    private BSZJ_47    bszj47;
    private JdvPanel         gombPanel;
    private JdvButton        buttonKeres1;
    private JdvButton        buttonVissza1;
    private JdvButtonHelp    buttonHelp1;
    private JdvScrollPane    gridPane;
    private JdvTable         table;


    /**
     * Az osztály konstruktora.
     */
    public IktHibak() {
        myInitComponents();
    }

    /**
     * Az osztály konstruktora.
     * paraméterét a hívó frame szolgáltatja.
     *
     * @param frame a hívó frame.
     */
        public IktHibak(JdvFrame frame) {
        hivoFrame = frame;
        myInitComponents();
    }

    /**
     * Inicializálja a model-t, a komponenseket, címkéket és értékeket beállít.
     */
    private void myInitComponents() {
        // The calling frame must be a BSZJ_47; with the no-argument constructor hivoFrame is null,
        // so bszj47 stays null and no load is started.
        bszj47 = (BSZJ_47) hivoFrame;
        // Internal names must match the columns of the select below, in the same order as the
        // headers added next.
        model.setInternalColumnNames(new String[] {"hibakod","nev"});
        model.setColumnCount(2);
        model.addColumnName("Hibakod");
        model.addColumnName("Megnevezés");


        model.setAllColumnClasses(Object.class);

        // At most 100 rows are loaded, 50 per page.
        model.setMaxRows(100);
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
    
        // The listener is registered before loading starts so hitsLoaded cannot be missed.
        model.addQueryListener(this);
        initComponents();

        // The following code sets the widths of the columns
        table.getColumnModel().getColumn(0).setPreferredWidth(200);
        table.getColumnModel().getColumn(1).setPreferredWidth(400);

        if(hivoFrame!=null){
            // Only the first key listener of the caller is forwarded, so key shortcuts of the
            // frame also work while the table has focus.
            KeyListener[] ls=hivoFrame.getListeners(KeyListener.class);
            if(ls!=null && ls.length>0)
                table.addKeyListener(ls[0]);
        
            table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        }
        setValues();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        gombPanel = new JdvPanel();
        buttonKeres1 = new JdvButton();
        buttonVissza1 = new JdvButton();
        buttonHelp1 = new JdvButtonHelp();
        gridPane = new JdvScrollPane();
        table = new JdvTable();

        setLayout(new AbsoluteLayout());

        setPreferredSize(new java.awt.Dimension(680, 200));
        setMinimumSize(new java.awt.Dimension(800, 200));
        setMaximumSize(new java.awt.Dimension(800, 200));
        gombPanel.setPreferredSize(new java.awt.Dimension(680, 35));
        gombPanel.setMinimumSize(new java.awt.Dimension(680, 35));
        gombPanel.setMaximumSize(new java.awt.Dimension(680, 35));
        buttonKeres1.setMnemonic('R');
        buttonKeres1.setText("Keresést indít");
        buttonKeres1.setPreferredSize(new java.awt.Dimension(120, 25));
        buttonKeres1.setMaximumSize(new java.awt.Dimension(80, 25));
        buttonKeres1.setMinimumSize(new java.awt.Dimension(80, 25));
        buttonKeres1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonKeres1ActionPerformed(evt);
            }
        }
        );

        gombPanel.add(buttonKeres1);

        buttonVissza1.setMnemonic('V');
        buttonVissza1.setText("Vissza");
        buttonVissza1.setPreferredSize(new java.awt.Dimension(70, 25));
        buttonVissza1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonVissza1ActionPerformed(evt);
            }
        }
        );

        gombPanel.add(buttonVissza1);

        gombPanel.add(buttonHelp1);

        add(gombPanel, new AbsoluteConstraints(0, 140, 740, -1));

        gridPane.setPreferredSize(new java.awt.Dimension(800, 200));
        gridPane.setMinimumSize(new java.awt.Dimension(680, 200));
        gridPane.setMaximumSize(new java.awt.Dimension(680, 200));
        table.setModel(model);
        gridPane.setViewportView(table);

        add(gridPane, new AbsoluteConstraints(0, 0, 740, 130));

    }
    /**
     * buttonVissza1ActionPerformed kezeli a vissza gomb eseményeit,
     * visszajelez a hívó frame-nek.
     *
     * @param evt az event
     */
    private void buttonVissza1ActionPerformed (java.awt.event.ActionEvent evt) {
        setVisible(false);
        // Passing false makes setRendben skip the search entirely.
        bszj47.setRendben(false);
    }

    /**
     * buttonKeres1ActionPerformed kezeli a keresés gomb eseményeit,
     * visszajelez a hívó frame-nek.
     *
     * @param evt az esemény.
     */
    private void buttonKeres1ActionPerformed (java.awt.event.ActionEvent evt) {
        setVisible(false);
        // Passing true reruns the search in the caller with its current field values.
        bszj47.setRendben(true);
    }

    /**
     * Ez a setValues() metódus a listaablak komponenseinek értékeit állítja be.
     */
    public void setValues() {
        if (bszj47 != null)
            startLoad();
        buttonVissza1.requestFocus();
    }

    /**
     * startLoad() metódus a query-k végrehajtását végző szálat indítja.
     *
     */
    private void startLoad() {
        // The error code is appended directly after "where hibakod ", so it must carry its own
        // operator and value.
        String sql=hibaSelec+bszj47.getTipusHibaKod();
        log.debug(sql);
        model.setSql(sql);
        // The table stays disabled until hitsLoaded sees at least one row; with no rows it stays
        // disabled.
        table.setEnabled(false);
        model.loadHits();
    }
    /* event, amikor az adatok betöltöttek */
    public void hitsLoaded (JdvQueryEvent e) {
        // Events from other models are ignored.
        if ( ( (JdvQueryTableModel)e.getSource()) == model) {
            if (model.getRowCount() > 0) {
                table.setEnabled(true);
                table.requestFocus();
                // The first row is selected so keyboard navigation starts from a defined row.
                table.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
    }
}

/*
 * Shows a read-only window: a header with one organisation's type, name and validity dates, and
 * below it a paged table of rows from the krt_cimek table for that organisation. The constructor
 * sets up the table model and the widgets but loads no data. When the window opens, windowNyitas
 * gets the record id from the grandparent frame and fetches the record through SzervezetBfClient.
 * It then fills the header and adds a where clause to the SQL prefix built in the constructor
 * before asking the model to load. Once loading ends, the model calls back hitsLoaded, which
 * enables the table and gives it focus.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.kodtar.SzervezetInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Cim tortenet
 */
public class KAA05_07_3 extends JdvFrame
    implements ListSelectionListener,
               ActionListener,
               JdvQueryListener
{
    static private final Category log = Category.getInstance(KAA05_07_3.class);

    /**
     * Remote client used once, on window open, to fetch the organisation shown in the header.
     */
    private SzervezetBfClient szervezetClient = new SzervezetBfClient();

    /**
     * Starts as an empty record and is replaced by the fetched one in windowNyitas.
     */
    private SzervezetInfo szervezetInfo = new SzervezetInfo();

    /**
     * SQL prefix that ends in "where ", so windowNyitas must append the conditions before the text
     * is valid SQL.
     */
    private String szervezetSelect;
    JdvQueryTableModel szervezetModel = new JdvQueryTableModel();

    public KAA05_07_3()
    {
        // The four selected columns line up by position with the four internal column names and
        // the four headings set below.
        szervezetSelect = "select b.megnevezes,a.megnevezes,a.erv_kezd_datum,a.erv_vege_datum";
        szervezetSelect = szervezetSelect+"  from krt_cimek a,krt_kodtarak b where ";   
        szervezetModel.setInternalColumnNames(new String[] {
            "tipus", "megnevezes", "erv_kezd_datum", "erv_vege_datum"});      

        szervezetModel.setColumnCount(4);
        szervezetModel.addColumnName("C\u00edmt\u00edpus");
        szervezetModel.addColumnName("C\u00edm");
        szervezetModel.addColumnName("\u00c9rv.kezdete");
        szervezetModel.addColumnName("\u00c9rv.v\u00e9ge");

        szervezetModel.setAllColumnClasses(Object.class);

        // At most 100 rows are kept, shown 50 to a page, so a full result spans two pages.
        szervezetModel.setMaxRows(100);
        szervezetModel.setPageSize(50);
        szervezetModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so that the model calls hitsLoaded when a load finishes.
        szervezetModel.addQueryListener(this);

        // Runs after the model is configured, because initComponents attaches this model to the
        // table and then sets widths on columns 0 to 3, which need the model's four columns to
        // exist.
        initComponents();

        jdvStatusBarPanel1.setFrame("KAA05-07-3");
        jdvStatusBarPanel1.setEgyeb("");
        jdvStatusBarPanel1.setMegj("   ");
        jdvStatusBarPanel1.registerJTable(szervezetTable);
        // Relies on the frame already having at least one KeyListener at this point, because an
        // empty array would throw on the next line. That first listener is shared with the table.
        KeyListener[] ls = getListeners(KeyListener.class);      

        szervezetTable.addKeyListener(ls[0]);
        szervezetTable.getSelectionModel().setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION);
        // Leaves the table empty until windowNyitas loads it.
        szervezetModel.clear();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        ervButtonGroup = new javax.swing.ButtonGroup();
        jdvStatusBarPanel1 = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
        visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
        jdvButtonHelp1 = new pelrerio.jdvt.gui.JdvButtonHelp();
        szervezetScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        szervezetTable = new pelrerio.jdvt.gui.JdvTable();
        szervezetTipusConstField = new pelrerio.jdvt.gui.JdvConstField();
        megnevezesConstField = new pelrerio.jdvt.gui.JdvConstField();
        ervKezdDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        ervVegeDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();

        setTitle("C\u00edm t\u00f6rt\u00e9net");
        setName("KAA05_07_3");
        // Loading waits for windowOpened, when the parent frame chain is read. Closing calls
        // exitForm, which has an empty body.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                windowNyitas(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

        // A null layout means every child is placed only by the absolute setBounds calls that
        // follow.
        jdvPanel1.setLayout(null);

        buttonPanel.add(visszaButton);

        buttonPanel.add(jdvButtonHelp1);

        jdvPanel1.add(buttonPanel);
        buttonPanel.setBounds(0, 465, 785, 40);

        szervezetTable.setModel(szervezetModel);
        szervezetTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        szervezetTable.getColumnModel().getColumn(1).setPreferredWidth(350);
        szervezetTable.getColumnModel().getColumn(2).setPreferredWidth(78);
        szervezetTable.getColumnModel().getColumn(3).setPreferredWidth(78);
        // Selection changes reach valueChanged in this frame.
        szervezetTable.getSelectionModel().addListSelectionListener(this);
        szervezetTable.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                szervezetTableFocusGained(evt);
            }
        });

        szervezetScrollPane.setViewportView(szervezetTable);

        jdvPanel1.add(szervezetScrollPane);
        szervezetScrollPane.setBounds(20, 90, 765, 345);

        jdvPanel1.add(szervezetTipusConstField);
        szervezetTipusConstField.setBounds(25, 40, 195, 25);

        jdvPanel1.add(megnevezesConstField);
        megnevezesConstField.setBounds(230, 40, 340, 25);

        // Both date panels are disabled, so the dates are display only.
        ervKezdDatePanel.setEnabled(false);
        jdvPanel1.add(ervKezdDatePanel);
        ervKezdDatePanel.setBounds(585, 40, 89, 26);

        ervVegeDatePanel.setEnabled(false);
        jdvPanel1.add(ervVegeDatePanel);
        ervVegeDatePanel.setBounds(680, 40, 89, 26);

        jdvLabel1.setText("T\u00edpus");
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(25, 15, 40, 19);

        jdvLabel2.setText("Szervezet");
        jdvPanel1.add(jdvLabel2);
        jdvLabel2.setBounds(235, 15, 70, 19);

        jdvLabel3.setText("\u00c9rv.kezdete");
        jdvPanel1.add(jdvLabel3);
        jdvLabel3.setBounds(585, 15, 74, 19);

        jdvLabel4.setText("\u00c9rv.v\u00e9ge");
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(680, 15, 56, 19);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800 by 600 window. On a 1920 by 1080 screen, for example, x = (1920-800)/2 =
        // 560 and y = (1080-600)/2 = 240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void windowNyitas(java.awt.event.WindowEvent evt) {
        StringBuffer selectString = new StringBuffer(szervezetSelect);
        try {
            // Requires the parent to be a KAA05_07_1 whose own parent is a KAA05_07. Any other
            // chain throws a ClassCastException, and the empty catch below then leaves the header
            // and table blank without a message.
            KAA05_07_1 f = (KAA05_07_1)getParentFrame();
            KAA05_07 t = (KAA05_07)f.getParentFrame();
            szervezetInfo = szervezetClient.getSzervezetInfo(t.getId());
            szervezetTipusConstField.setText(szervezetInfo.getTipusMegnevezes());
            megnevezesConstField.setText(szervezetInfo.getMegnevezes());
            ervKezdDatePanel.setDatum(szervezetInfo.getErvKezdDatum());
            // The end date is optional. When it is null, the end-date panel is left unchanged.
            if (szervezetInfo.getErvVegeDatum() != null) {
                ervVegeDatePanel.setDatum(szervezetInfo.getErvVegeDatum());
            }
            // With a record id of 42, the text becomes "... where  a.prt_id = 42 and a.tipus =
            // b.kod ...". The type names then come only from rows of the fixed code group that are
            // valid today and have jovahagyva_boo 'I'.
            selectString.append(" a.prt_id = ");
            selectString.append(szervezetInfo.getId());
            selectString.append(" and a.tipus = b.kod and b.kcs_kodcsoport = 'C\u00CDM T\u00CDPUS JDV' and "+
        		           "(b.erv_kezd_datum <= trunc(sysdate) and (b.erv_vege_datum >= trunc(sysdate) or b.erv_vege_datum is null ))  and b.jovahagyva_boo = 'I'");
            // Groups rows by type and puts the latest start date, then the latest end date, first
            // within each type.
            selectString.append(" order by a.tipus, a.erv_kezd_datum desc,a.erv_vege_datum desc");
            // setSql must come before loadHits, which runs the query and then triggers hitsLoaded.
            szervezetModel.setSql(selectString.toString());
            szervezetModel.loadHits();
        } catch (Exception e) { }
    }

    private void szervezetTableFocusGained(java.awt.event.FocusEvent evt) {

    }

    private void mindenRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void exitForm(java.awt.event.WindowEvent evt) {

    }

    public void valueChanged(ListSelectionEvent e) {
        // Ignores intermediate events while the selection is still moving. The settled event is
        // then also ignored, so selecting a row has no effect.
        if (e.getValueIsAdjusting())
            return;
    }

    public void actionPerformed(ActionEvent e) {
    }

    public void hitsLoaded(JdvQueryEvent e) {
        // The source is compared by reference. szervezetModel is the only model this file
        // registers, so its loads take this branch.
        if ((JdvQueryTableModel)e.getSource() == szervezetModel) {
            szervezetTable.setEnabled(true);
            szervezetTable.requestFocus();
        }
        else {
            // For any other source, an empty szervezetModel reports message 1001, and otherwise
            // the first row is selected.
            if (szervezetModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            }
            else {
                szervezetTable.getSelectionModel().setSelectionInterval(0,0);
            }
        }
    }

    void szervezetModelLoadHits() {
    }

    /**
     * Gives other frames direct access to the table, for example to read the current selection.
     */
    public JdvTable getszervezetTable() {
        return szervezetTable;
    }

    // Variables declaration
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp1;
    private pelrerio.jdvt.gui.JdvTable szervezetTable;
    private pelrerio.jdvt.gui.JdvDatePanel ervVegeDatePanel;
    private javax.swing.ButtonGroup ervButtonGroup;
    private pelrerio.jdvt.gui.JdvPanel buttonPanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    private pelrerio.jdvt.gui.JdvConstField megnevezesConstField;
    private pelrerio.jdvt.gui.JdvDatePanel ervKezdDatePanel;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel1;
    private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;
    private pelrerio.jdvt.gui.JdvConstField szervezetTipusConstField;
    private pelrerio.jdvt.gui.JdvScrollPane szervezetScrollPane;
    // End of variables declaration

}

/*
 * Shows, in a read-only window, the processing items that belong to one bikId, and lets the user
 * export them to CSV. The constructor configures the paged query model, lays out the components
 * and then adjusts the table, in that order. The caller sets bikId and the display-only filter
 * values through the setters, then calls startLoad. The model reports back through hitsLoaded,
 * which enables the table and the CSV button. The CSV button passes the same SQL and a text
 * summary of the filters to BSZJ_80.
 */
package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.client.BSZJ_80;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * Implements ActionListener for the CSV button and JdvQueryListener so the model can call
 * hitsLoaded when a query finishes.
 */
public class KAA02_03_3 extends JdvFrame implements ActionListener, JdvQueryListener {
    private static final Category log = Category.getInstance(KAA02_03_3.class);
    /**
     * Created at field initialisation, so it exists before the constructor body runs
     * createTetelekModel and initComponents binds it to the table.
     */
    private JdvQueryTableModel tetelekModel = new JdvQueryTableModel();
    /**
     * Concatenated directly into both branches of the SQL, so it must be set before startLoad or
     * the CSV button is used.
     */
    private JdvNumber bikId;

    private JdvPanel adatPanel;
    private JdvPanel buttonPanel;
    private JdvButton csvKeszitesButton;
    private JdvDatePanel datumigDatePanel;
    private JdvDatePanel datumtolDatePanel;
    private JdvTextField feldolgozasTetelStatuszTextField;
    private JdvPanel foPanel;
    private JdvButtonHelp helpButton;
    private JdvTextField iktatoszamTextField;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvStatusBarPanel statusBarPanel;
    private JdvPanel szuresiFeltetelPanel;
    private JdvScrollPane tetelekScrollPane;
    private JdvTable tetelekTable;
    private JdvButtonVissza visszaButton;

    
    /**
     * Order matters: initComponents binds the already configured model to the table, and
     * initTetelekTable (via afterInitComponents) needs the model's 17 columns to exist in the
     * column model.
     */
    public KAA02_03_3() {
        createTetelekModel();
        initComponents();
        afterInitComponents();
    }

    private void initComponents() {
    
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        szuresiFeltetelPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        iktatoszamTextField = new JdvTextField();
        jdvLabel2 = new JdvLabel();
        datumtolDatePanel = new JdvDatePanel();
        jdvLabel3 = new JdvLabel();
        datumigDatePanel = new JdvDatePanel();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        feldolgozasTetelStatuszTextField = new JdvTextField();
        tetelekScrollPane = new JdvScrollPane();
        tetelekTable = new JdvTable();
        buttonPanel = new JdvPanel();
        csvKeszitesButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        helpButton = new JdvButtonHelp();
        statusBarPanel = new JdvStatusBarPanel();
    
        setTitle("Befejezett BVOP feldolgozás tételei");
        setName("KAA02_03_3");
    
        foPanel.setLayout(new BorderLayout());
    
        // Null layouts mean every child is placed with setBounds; moving or resizing a field means
        // editing its coordinates by hand.
        adatPanel.setLayout(null);
    
        szuresiFeltetelPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        szuresiFeltetelPanel.setLayout(null);
    
        jdvLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvLabel1.setText("Iktatószám:");
        szuresiFeltetelPanel.add(jdvLabel1);
        jdvLabel1.setBounds(30, 32, 170, 19);
        // The filter fields are only shown, never typed into; their values come from the public
        // setters and are used only in the CSV filter summary, not in the query.
        iktatoszamTextField.setEditable(false);
        szuresiFeltetelPanel.add(iktatoszamTextField);
        iktatoszamTextField.setBounds(210, 30, 270, 25);
    
        jdvLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvLabel2.setText("Létrehozási dátum:");
        szuresiFeltetelPanel.add(jdvLabel2);
        jdvLabel2.setBounds(30, 72, 170, 19);
        datumtolDatePanel.setEnabled(false);
        szuresiFeltetelPanel.add(datumtolDatePanel);
        datumtolDatePanel.setBounds(210, 70, 89, 26);
    
        jdvLabel3.setText("- tól");
        szuresiFeltetelPanel.add(jdvLabel3);
        jdvLabel3.setBounds(305, 72, 24, 19);
        datumigDatePanel.setEnabled(false);
        szuresiFeltetelPanel.add(datumigDatePanel);
        datumigDatePanel.setBounds(360, 70, 89, 26);
    
        jdvLabel4.setText("- ig");
        szuresiFeltetelPanel.add(jdvLabel4);
        jdvLabel4.setBounds(455, 72, 20, 19);
    
        jdvLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvLabel5.setText("Feldolgozás tétel státusz:");
        szuresiFeltetelPanel.add(jdvLabel5);
        jdvLabel5.setBounds(30, 112, 170, 19);
        feldolgozasTetelStatuszTextField.setEnabled(false);
        szuresiFeltetelPanel.add(feldolgozasTetelStatuszTextField);
        feldolgozasTetelStatuszTextField.setBounds(210, 110, 500, 25);
    
        adatPanel.add(szuresiFeltetelPanel);
        szuresiFeltetelPanel.setBounds(20, 20, 750, 160);
    
        // The table takes its 17 columns and headers from tetelekModel.
        tetelekTable.setModel(tetelekModel);
        tetelekScrollPane.setViewportView(tetelekTable);
        adatPanel.add(tetelekScrollPane);
        tetelekScrollPane.setBounds(20, 190, 750, 270);
    
        foPanel.add(adatPanel, BorderLayout.CENTER);
    
        // Gives the button row a fixed height of 50 in the SOUTH slot, so the data panel gets the
        // rest of the frame.
        buttonPanel.setPreferredSize(new Dimension(792, 50));
    
        csvKeszitesButton.setMnemonic('C');
        csvKeszitesButton.setText("Csv készítés");
        csvKeszitesButton.setPreferredSize(new Dimension(130, 25));
        csvKeszitesButton.addActionListener(this);
        buttonPanel.add(csvKeszitesButton);
        buttonPanel.add(visszaButton);
        buttonPanel.add(helpButton);
    
        foPanel.add(buttonPanel, BorderLayout.SOUTH);
    
        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);
    
        // Centres an 800x600 frame; on a 1920x1080 screen x = (1920-800)/2 = 560 and y =
        // (1080-600)/2 = 240.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void afterInitComponents() {
        // Passes the frame name to the status bar.
        statusBarPanel.setFrame(getName());
        initTetelekTable();
        
        // Forwards the frame's first KeyListener to the table so key presses still reach it while
        // the table has focus; at least one KeyListener must already be registered, otherwise
        // ls[0] throws.
        KeyListener[]  ls= getListeners(KeyListener.class);
        tetelekTable.addKeyListener(ls[0]);
        
        statusBarPanel.registerJTable(tetelekTable);
    }

    
    /**
     * The internal names must match the SQL column aliases one for one and in the same order, and
     * the 17 display names below pair with them by position; adding a column means updating all
     * three lists, setColumnCount and initTetelekTable.
     */
    private void createTetelekModel() {
        tetelekModel.setInternalColumnNames(new String[] {
                   "TAJ_SZAM", 
                   "SZULETES_VEZETEKNEV", 
                   "SZULETES_UTONEV1", 
                   "SZULETES_UTONEV2", 
                   "NEME_NEV", 
                   "CSALADI_NEV", 
                   "UTONEV", 
                   "UTONEV2", 
                   "ANYJA_VEZETEKNEVE", 
                   "ANYJA_UTONEVE1", 
                   "ANYJA_UTONEVE2", 
                   "SZULETESI_HELYE", 
                   "SZULETES_DATUMA",  
                   "ALLAMPOLGARSAG", 
                   "ALLAMPOLGARSAG_NEV",  
                   "DIREKT_TAJNELKUL_NEV", 
                   "LETREHOZAS_IDEJE" 
                  });
        
        tetelekModel.setColumnCount(17);
        tetelekModel.addColumnName("TAJ szám");
        tetelekModel.addColumnName("Születési vezetéknév");
        tetelekModel.addColumnName("Utónév1");
        tetelekModel.addColumnName("Utónév2");
        tetelekModel.addColumnName("Neme");
        tetelekModel.addColumnName("Viselt vezetéknév");
        tetelekModel.addColumnName("Viselt utónév1");
        tetelekModel.addColumnName("Viselt utónév2");
        tetelekModel.addColumnName("Anyja vezetéknév");
        tetelekModel.addColumnName("Anyja utónév1");
        tetelekModel.addColumnName("Anyja utónév2");
        tetelekModel.addColumnName("Születési hely");
        tetelekModel.addColumnName("Születési dátum");
        tetelekModel.addColumnName("Állampolgárság kód");
        tetelekModel.addColumnName("Állampolgárság megnevezése");
        tetelekModel.addColumnName("Feldolgozás tétel státusz");
        tetelekModel.addColumnName("Létrehozás dátuma");        
        // Object.class for every column means cells are rendered as plain values; dates arrive
        // already formatted as strings by the SQL.
        tetelekModel.setAllColumnClasses(Object.class);
        
        tetelekModel.setMaxRows(100);
        tetelekModel.setPageSize(50);
        tetelekModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so hitsLoaded is called when loading ends.
        tetelekModel.addQueryListener(this);
    }
    
    
    /**
     * With auto-resize off, the preferred widths hold: they add up to 2500 pixels against a
     * 750-wide scroll pane, so the user scrolls sideways. Column indexes follow the model's column
     * order.
     */
    private void initTetelekTable() {
        tetelekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        tetelekTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        tetelekTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(2).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(3).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(4).setPreferredWidth(70);
        tetelekTable.getColumnModel().getColumn(5).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(6).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(7).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(8).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(9).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(10).setPreferredWidth(150);
        tetelekTable.getColumnModel().getColumn(11).setPreferredWidth(130);
        tetelekTable.getColumnModel().getColumn(12).setPreferredWidth(100);
        tetelekTable.getColumnModel().getColumn(13).setPreferredWidth(50);
        tetelekTable.getColumnModel().getColumn(14).setPreferredWidth(240);
        tetelekTable.getColumnModel().getColumn(15).setPreferredWidth(300);
        tetelekTable.getColumnModel().getColumn(16).setPreferredWidth(160);
    }
    
    
    /**
     * Unions two selects with the same 17 columns in the same order. The first reads items still
     * to be processed, filtered directly by BIK_ID. The second reads processed items, joined to
     * their filing record by IKT_ID and filtered by that record's BIK_ID. UNION drops rows that
     * are identical in both. decode turns sex code 1 into FÉRFI, 2 into NŐ and anything else into
     * an empty string. The first branch takes its birth date column unchanged, while the second
     * formats SZUL_DATUM as YYYY.MM.DD. Nested selects look up the citizenship name and the
     * code-table description.
     */
    private String getTetelekSql() {
        String sql = 
            "select  " + 
            "t.TAJ_SZAM, " + 
            "t.SZULETES_VEZETEKNEV, " + 
            "t.SZULETES_UTONEV1, " + 
            "t.SZULETES_UTONEV2, " + 
            "decode(t.NEME, null, '', '1', 'FÉRFI', '2', 'NŐ', '') as NEME_NEV, " + 
            "t.CSALADI_NEV, " + 
            "t.UTONEV, " + 
            "t.UTONEV2, " + 
            "t.ANYJA_VEZETEKNEVE, " + 
            "t.ANYJA_UTONEVE1, " + 
            "t.ANYJA_UTONEVE2, " + 
            "t.SZULETESI_HELYE, " + 
            "t.SZULETES_DATUMK as SZULETES_DATUMA, " + 
            "t.ALLAMPOLGARSAG, " + 
            "(select NEV from TAJ_KOD_ORSZAGOK where ISO_SZAMKOD=t.ALLAMPOLGARSAG) as ALLAMPOLGARSAG_NEV, " + 
            "(select megnevezes from krt_kodtarak where kod=t.DIREKT_TAJNELKUL and kcs_kodcsoport='DIREKT TAJNÉLKÜL TAJ') as DIREKT_TAJNELKUL_NEV, " + 
            "to_char(t.LETREHOZAS_IDO,'YYYY.MM.DD HH24:MI:SS') as LETREHOZAS_IDEJE " + 
            "from TAJ_BSJ_BEDOLGOZANDO_TETELEK t " + 
            "where t.BIK_ID=" + getBikId() + " " + 
            "union " +
            " select " + 
            "t.TAJ_SZAM, " + 
            "t.SZULETES_VEZETEKNEV, " + 
            "t.SZULETES_UTONEV1, " + 
            "t.SZULETES_UTONEV2, " + 
            "decode(t.NEME, null, '', '1', 'FÉRFI', '2', 'NŐ', '') as NEME_NEV, " + 
            "t.CSALADI_NEV, " + 
            "t.UTONEV, " + 
            "t.UTONEV2, " + 
            "t.ANYJA_VEZETEKNEVE, " + 
            "t.ANYJA_UTONEVE1, " + 
            "t.ANYJA_UTONEVE2, " + 
            "t.SZULETESI_HELYE, " + 
            "to_char(t.SZUL_DATUM,'YYYY.MM.DD') as SZULETES_DATUMA, " + 
            "t.ALLAMPOLGARSAG, " + 
            "(select NEV from TAJ_KOD_ORSZAGOK where ISO_SZAMKOD=t.ALLAMPOLGARSAG) as ALLAMPOLGARSAG_NEV, " + 
            "(select megnevezes from krt_kodtarak where kod=t.DIREKT_TAJNELKUL and kcs_kodcsoport='DIREKT TAJNÉLKÜL TAJ') as DIREKT_TAJNELKUL_NEV, " + 
            "to_char(t.LETREHOZAS_IDO,'YYYY.MM.DD HH24:MI:SS') as LETREHOZAS_IDEJE " + 
            "from TAJ_BSJ_TETELEK t, TAJ_BSJ_IKTATASOK i " + 
            "where t.IKT_ID = i.ID " + 
            "and i.BIK_ID=" + getBikId();
        
        return sql;
    }

    
    /**
     * Call after setBikId. The CSV button and the table stay disabled until hitsLoaded enables
     * them, so no export or selection can happen on a half-loaded model.
     */
    public void startLoad() {
        JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
        
        csvKeszitesButton.setEnabled(false);
        tetelekTable.setEnabled(false);
        
        tetelekModel.setSql(getTetelekSql());
        tetelekModel.loadHits();
    }

    /**
     * Clears the loading message first, whatever the outcome. The source check keeps events from
     * any other model from changing this window.
     */
    @Override
    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();

        if(((JdvQueryTableModel)e.getSource()).equals(tetelekModel)) {
            // With zero rows, error 1001 is shown and the CSV button and the table stay disabled.
            if(tetelekModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                csvKeszitesButton.setEnabled(true);
                tetelekTable.setEnabled(true);
                // Selects and focuses the first row so keyboard navigation starts at the top.
                tetelekTable.getSelectionModel().setSelectionInterval(0, 0);
                tetelekTable.requestFocusInWindow();
            }
        }
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();


        if (actionCommand.equals(csvKeszitesButton.getActionCommand())) {
            clickCsvKeszites();
        }          
    }


    /**
     * Builds a newline-separated summary of the filters for the CSV. The filing number line is
     * always present, and the date and status lines are added only when filled in. For example,
     * with only a start date set, it reads "Iktatószám:<number>\nLétrehozási dátum-tól:<date>".
     */
    private void clickCsvKeszites() {
        String feltetelek = "Iktatószám:" + iktatoszamTextField.getText();
        if(!datumtolDatePanel.isEmpty())
            feltetelek += "\nLétrehozási dátum-tól:" + datumtolDatePanel.getDateStr();
        if(!datumigDatePanel.isEmpty())
            feltetelek += "\nLétrehozási dátum-ig:" + datumigDatePanel.getDateStr();
        if(!feldolgozasTetelStatuszTextField.isEmpty())
            feltetelek += "\nFeldolgozás tétel státusz:" + feldolgozasTetelStatuszTextField.getText();
        
        BSZJ_80 f = new BSZJ_80();

        // Rebuilds the SQL from the current bikId, so the export runs the same query as the table
        // rather than reading the loaded rows.
        f.csvIndit(getTetelekSql(), feltetelek, "BVOP_TETELEK", "KAA02_03_3"
                                  , true, null);
    }


    public JdvNumber getBikId() {
        return bikId;
    }

    /**
     * Does not reload; call startLoad afterwards for the new id to take effect.
     */
    public void setBikId(JdvNumber bikId) {
        this.bikId = bikId;
    }
    
    /**
     * Display only; the query is not filtered by this value.
     */
    public void setIktatoszam(String iktatoszam) {
        iktatoszamTextField.setText(iktatoszam);
    }
    
    /**
     * Display only; the value appears in the CSV filter summary but does not restrict the query.
     */
    public void setLetrezozasDatumTol(JdvDate datumTol) {
        datumtolDatePanel.setDatum(datumTol);
    }
    
    /**
     * Display only, like the start date; it reaches the CSV summary only when the panel is not
     * empty.
     */
    public void setLetrezozasDatumIg(JdvDate datumIg) {
        datumigDatePanel.setDatum(datumIg);
    }
    
    /**
     * Display only; added to the CSV summary when not empty.
     */
    public void setFeldolgozasTetelStatusz(String statusz) {
        feldolgozasTetelStatuszTextField.setText(statusz);
    }

}

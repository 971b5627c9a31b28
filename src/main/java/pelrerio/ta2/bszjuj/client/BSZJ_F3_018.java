/*
 * Shows a window that lists employers whose status is '2' in the current user's county, filtered
 * by two radio-button groups, and sends them a notification letter. After each search, the upper
 * table's model fills in each row's tax number and name through a remote lookup, cached by
 * registration number. The selected upper row drives everything else. Selecting it loads that
 * employer's status '4' records into the lower table, and the letter button uses it to request a
 * filing number, print an RTF letter (or a front page plus a CSV when there are too many active
 * relations), and then store the number on the row.
 */
package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.parameter.ParameterBf;
import pelrerio.krt.parameter.client.ParameterBfClient;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_32_C_BfClient;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.bszjuj.IktSzamKiadRec;
import pelrerio.ta2.bszjuj.NyitottJogviszonyRec;
import pelrerio.ta2.jasper.F3_018_FelszamoloDataSourceParameter;
import pelrerio.ta2.jasper.client.JasperHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * The frame is itself the listener for both buttons, both query models and the upper table's
 * selection, so every event in this window goes through actionPerformed, hitsLoaded or
 * valueChanged below.
 */
public class BSZJ_F3_018 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, ListSelectionListener {
    private static final Category log = Category.getInstance(BSZJ_F3_018.class);
    
    /**
     * Used only by the upper model's addAllRows, which calls it once per distinct registration
     * number in a loaded result.
     */
    BSZJ_32_C_BfClient bf32C = new BSZJ_32_C_BfClient();
    /**
     * Upper model, with addAllRows overridden so rows are enriched before the table sees them; its
     * SQL leaves ADOSZAM and NEV as empty strings for this step to fill.
     */
    private JdvQueryTableModel felszamolasAlattCegekModel = new JdvQueryTableModel(new JdvQueryClient()) {
        public void addAllRows(List allRows) {
            // The cache lives only for one addAllRows call, so each new search repeats the remote
            // lookups; within one result, duplicate registration numbers cost a single call.
            HashMap<String,String[]> adoszamEsNev = new HashMap<String,String[]>();
            for (Object sor : allRows) {
                // Column 1 is NYILVANTARTASI_SZAM; rows where it is null keep the empty ADOSZAM
                // and NEV that the SQL supplied.
                if (((Object[])sor)[1] != null) {
                    String nyilvSzam = ((Object[]) sor)[1].toString();
                    if (adoszamEsNev.containsKey(nyilvSzam)) {
                        ((Object[]) sor)[0] = adoszamEsNev.get(nyilvSzam)[0];
                        ((Object[]) sor)[2] = adoszamEsNev.get(nyilvSzam)[1];
                    }
                    else {
                        try {
                            // Element 7 of the returned Vector goes to column 0 (ADOSZAM) and
                            // element 0 to column 2 (NEV), matching the internal column order set
                            // in createFelszamolasAlattCegekModel.
                            Vector result = bf32C.elerhetoseg(new JdvNumber(nyilvSzam));
                            // Concatenating with "" turns each element into a String, so a null
                            // element becomes the text "null" rather than null.
                            String[]adoNev = new String[]{""+result.get(7), ""+result.get(0)};
                            ((Object[]) sor)[0] = adoNev[0];
                            ((Object[]) sor)[2] = adoNev[1];
                            adoszamEsNev.put(nyilvSzam, adoNev);
                        } catch (Exception exc) {
                            log.error(exc);
                        }
                    }
                }
            }
            // Called last so the table receives the rows already enriched; calling it first would
            // show empty tax numbers and names.
            super.addAllRows(allRows);
        }
    };
    /**
     * Lower model without overrides; its SQL, built per selected row, already carries the tax
     * number and name as constants.
     */
    private JdvQueryTableModel felszamolasVisszavonvaModel = new JdvQueryTableModel(new JdvQueryClient());
    private CegekFelszamolasAlattBfClient cegekFelszamolasAlattBf = new CegekFelszamolasAlattBfClient();
    private IktatoszamKiadasBfClient iktatoszamKiadasBf = new IktatoszamKiadasBfClient();
    private JdvPanel buttonPanel;
    private ButtonGroup felszAllapotButtonGroup;
    private JdvRadioButton felszFelszamolasAlattRadioButton;
    private JdvLabel felszLabel;
    private JdvRadioButton felszOsszesRadioButton;
    private JdvTable felszamolasAlattCegekTable;
    private JdvScrollPane felszamolasAlattCegekTableScrollPane;
    private JdvTable felszamolasVisszavonvaTable;
    private JdvScrollPane felszamolasVisszavonvaTableScrollPane;
    private JdvPanel foPanel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvButton keresButton;
    private ButtonGroup kiertAllapotButtonGroup;
    private JdvRadioButton kiertKiertesitettRadioButton;
    private JdvLabel kiertLabel;
    private JdvRadioButton kiertNemErtesitettRadioButton;
    private JdvRadioButton kiertOsszesRadioButton;
    private JdvButtonKilep kilepButton;
    private JdvButton levelKeszitesButton;
    private JdvStatusBarPanel statusBar;

    /**
     * Order matters: the models must have their columns before initComponents attaches them to the
     * tables, and afterInitComponents needs the tables and status bar that initComponents creates.
     */
    public BSZJ_F3_018() {
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }
    
    private void beforeInitComponents() {
        createFelszamolasAlattCegekModel();
        createFelszamolasVisszavonvaModel();
    }

    private void afterInitComponents() {
        // statusBar only exists after initComponents, so this must stay in afterInitComponents.
        statusBar.setFrame(getName());
        initFelszamolasAlattCegekModel();
        initFelszamolasVisszavonvaModel();
        // Stays disabled until a search returns at least one row; hitsLoaded is what enables it.
        levelKeszitesButton.setEnabled(false);
    }

    /**
     * Builds the whole window by hand with absolute positions, since foPanel uses a null layout.
     */
    private void initComponents() {
        felszAllapotButtonGroup = new ButtonGroup();
        kiertAllapotButtonGroup = new ButtonGroup();
        foPanel = new JdvPanel();
        felszLabel = new JdvLabel();
        felszFelszamolasAlattRadioButton = new JdvRadioButton();
        felszOsszesRadioButton = new JdvRadioButton();
        kiertLabel = new JdvLabel();
        kiertKiertesitettRadioButton = new JdvRadioButton();
        kiertNemErtesitettRadioButton = new JdvRadioButton();
        kiertOsszesRadioButton = new JdvRadioButton();
        keresButton = new JdvButton();
// Both buttons share this frame as listener; actionPerformed tells them apart by action command.
keresButton.addActionListener(this);
        jdvLabel1 = new JdvLabel();
        felszamolasAlattCegekTableScrollPane = new JdvScrollPane();
        felszamolasAlattCegekTable = new JdvTable();
        buttonPanel = new JdvPanel();
        levelKeszitesButton = new JdvButton();
levelKeszitesButton.addActionListener(this);
        kilepButton = new JdvButtonKilep();
        jdvLabel2 = new JdvLabel();
        felszamolasVisszavonvaTableScrollPane = new JdvScrollPane();
        felszamolasVisszavonvaTable = new JdvTable();
        statusBar = new JdvStatusBarPanel();

        setTitle("Felsz\u00e1mol\u00e1s alatt \u00e1ll\u00f3 c\u00e9gek \u00e9rtes\u00edt\u00e9se");
        setName("BSZJ_F3_018");
        // With a null layout, every child added to foPanel needs its own setBounds or it stays
        // invisible at zero size.
        foPanel.setLayout(null);

        felszLabel.setText("Felsz\u00e1mol\u00e1si \u00e1llapot");
        foPanel.add(felszLabel);
        felszLabel.setBounds(105, 10, 130, 20);

        felszAllapotButtonGroup.add(felszFelszamolasAlattRadioButton);
        // Together with the default on kiertNemErtesitettRadioButton, a first search lists only
        // non-cancelled rows that have no letter filing number yet.
        felszFelszamolasAlattRadioButton.setSelected(true);
        felszFelszamolasAlattRadioButton.setText("felsz\u00e1mol\u00e1s alatt \u00e1ll\u00f3k");
        felszFelszamolasAlattRadioButton.setActionCommand("felsz\u00e1mol\u00e1s alatt");
        felszFelszamolasAlattRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        foPanel.add(felszFelszamolasAlattRadioButton);
        felszFelszamolasAlattRadioButton.setBounds(240, 0, 170, 20);

        felszAllapotButtonGroup.add(felszOsszesRadioButton);
        felszOsszesRadioButton.setText("\u00f6sszes");
        felszOsszesRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        foPanel.add(felszOsszesRadioButton);
        felszOsszesRadioButton.setBounds(240, 20, 69, 20);

        kiertLabel.setText("Ki\u00e9rtes\u00edt\u00e9si \u00e1llapot");
        foPanel.add(kiertLabel);
        kiertLabel.setBounds(420, 10, 120, 20);

        kiertAllapotButtonGroup.add(kiertKiertesitettRadioButton);
        kiertKiertesitettRadioButton.setText("ki\u00e9rtes\u00edtett");
        kiertKiertesitettRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        foPanel.add(kiertKiertesitettRadioButton);
        kiertKiertesitettRadioButton.setBounds(540, 0, 120, 20);

        kiertAllapotButtonGroup.add(kiertNemErtesitettRadioButton);
        kiertNemErtesitettRadioButton.setSelected(true);
        kiertNemErtesitettRadioButton.setText("nem \u00e9rtes\u00edtett");
        kiertNemErtesitettRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        foPanel.add(kiertNemErtesitettRadioButton);
        kiertNemErtesitettRadioButton.setBounds(540, 20, 120, 20);

        kiertAllapotButtonGroup.add(kiertOsszesRadioButton);
        kiertOsszesRadioButton.setText("\u00f6sszes");
        kiertOsszesRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        foPanel.add(kiertOsszesRadioButton);
        kiertOsszesRadioButton.setBounds(540, 40, 120, 20);

        keresButton.setMnemonic('r');
        keresButton.setText("Keres");
        foPanel.add(keresButton);
        keresButton.setBounds(695, 30, 80, 25);

        jdvLabel1.setText("Felsz\u00e1mol\u00e1s alatt \u00e1ll\u00f3 vagy \u00e1llt c\u00e9gek");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel1);
        jdvLabel1.setBounds(20, 40, 270, 19);

        // Setting the model creates the table's column model from the ten configured columns,
        // which initFelszamolasAlattCegekModel then sizes by index 0 to 9.
        felszamolasAlattCegekTable.setModel(felszamolasAlattCegekModel);
        felszamolasAlattCegekTableScrollPane.setViewportView(felszamolasAlattCegekTable);

        foPanel.add(felszamolasAlattCegekTableScrollPane);
        felszamolasAlattCegekTableScrollPane.setBounds(20, 60, 760, 270);

        levelKeszitesButton.setMnemonic('L');
        levelKeszitesButton.setText("Lev\u00e9l k\u00e9sz\u00edt\u00e9s");
        buttonPanel.add(levelKeszitesButton);

        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel);
        buttonPanel.setBounds(20, 340, 760, 35);

        jdvLabel2.setText("Felsz\u00e1mol\u00e1s visszavonva");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel2);
        jdvLabel2.setBounds(20, 380, 210, 19);

        felszamolasVisszavonvaTable.setModel(felszamolasVisszavonvaModel);
        felszamolasVisszavonvaTableScrollPane.setViewportView(felszamolasVisszavonvaTable);

        foPanel.add(felszamolasVisszavonvaTableScrollPane);
        felszamolasVisszavonvaTableScrollPane.setBounds(20, 400, 760, 110);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        getContentPane().add(statusBar, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 window; on a 1920x1080 screen the origin is (560, 240).
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }
    
    /**
     * Builds the upper table's query from the current radio-button state, so it must be rebuilt on
     * every search; the select list order must match the internal column names.
     */
    private String getFelszamolasAlattCegekSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("select");
        // Empty placeholders that addAllRows in the upper model overwrites per row.
        sb.append(" '' ADOSZAM");
        sb.append(", f.NYILVANTARTASI_SZAM");
        sb.append(", '' NEV");
        sb.append(", f.LEVEL_IKTATOSZAM");
        sb.append(", 'Felsz\u00e1mol\u00e1s alatt' FOGLALKOZTATO_STATUSZA_NEV");
        sb.append(", f.VALTOZAS_DATUM");
        sb.append(", f.FELDOLGOZVA");
        // Maps cancellation codes to display text; for example 'Z' becomes 'Igen technikai', and
        // any code not listed passes through unchanged.
        sb.append(", decode(f.SZTORNO,'I','Igen','Z','Igen technikai','N','Nem',f.SZTORNO) SZTORNO_NEV");
        sb.append(", f.IKTATO_MEGYE");
        // Formats the filing number as a 7-digit zero-padded main number, the band, a 5-digit
        // zero-padded sub number, then "/" and the year; main 123, band 08 and a null sub number
        // give "0000123-08-00000/" followed by IKTATO_EV.
        sb.append(", lpad(rtrim(ltrim(TO_CHAR(f.IKTATO_FOSZAM))),7,'0')||'-'||f.IKTATO_SAV||'-'||lpad(rtrim(ltrim(nvl(TO_CHAR(f.IKTATO_ALSZAM),'0'))),5,'0')||'/'||f.IKTATO_EV IKTATOSZAM");
        sb.append(", f.ID");
        sb.append(", MEP.MEP_NEV AS MEP_NEV");
        sb.append(", MEP.IRANYITOSZAM AS MEP_IRANYITOSZAM");
        sb.append(", MEP.CIM AS MEP_CIM");
        sb.append(", MEP.OSZTALYVEZETO_NEVE AS MEP_OSZTALYVEZETO_NEVE");
        sb.append(", MEP.TELEPULES AS MEP_TELEPULES");
        sb.append(" ,MEP.BEOSZTAS AS MEP_BEOSZTAS");
        sb.append(" ,MEP.NYOMTATASI_NEV AS MEP_NYOMTATASI_NEV");
        sb.append(", f.IKTATO_FOSZAM");
        sb.append(", f.IKTATO_EV");
        sb.append(" from");
        sb.append(" TAJ_BSJ_FOGLALKOZTATO_ALLAPOTV f");
        sb.append(", TAJ_KOD_MEPEK mep");
        sb.append(" where");
        sb.append(" f.FOGLALKOZTATO_STATUSZA = '2'");
        // Limits rows to the logged-in user's county code, with single quotes doubled so the value
        // stays inside the SQL literal.
        sb.append(" and f.IKTATO_MEGYE = '"+ escapeQuotes(JdvClientSystem.getAktualisFelhasznalo().getMepKod())+"'");
        // "kiertesitett" keeps rows that already have a letter filing number, "nem ertesitett"
        // keeps rows without one, and "osszes" adds no condition.
        if (kiertKiertesitettRadioButton.isSelected())
            sb.append(" and f.LEVEL_IKTATOSZAM is not null");
        else if (kiertNemErtesitettRadioButton.isSelected())
            sb.append(" and f.LEVEL_IKTATOSZAM is null");
        // With "osszes" selected, cancelled rows ('I', 'Z') are included too; hitsLoaded then
        // keeps the letter button disabled.
        if (felszFelszamolasAlattRadioButton.isSelected()) {
            sb.append(" and f.SZTORNO = 'N'");
        }
        
        // Joins each row to the county office record that supplies the MEP_* columns used in the
        // letter header.
        sb.append(" and mep.mepkod = f.iktato_megye");
        // Keeps only employers that have at least one relation active today, where the start date
        // is not later than today and the end date is empty or not earlier than today.
        sb.append(" and f.NYILVANTARTASI_SZAM=");
        sb.append(" (select j.BEJELENTO_FOGLALKOZTATO from TAJ_BSJ_JOGVISZONYOK j");
        sb.append(" where");
        sb.append(" j.BEJELENTO_FOGLALKOZTATO = f.NYILVANTARTASI_SZAM");
        sb.append(" and trunc(j.JOGOSULTSAG_KEZDET_DATUM)<=trunc(sysdate)");
        sb.append(" and trunc(nvl(j.JOGOSULTSAG_VEGE_DATUM,sysdate))>=trunc(sysdate)");
        // Restricting the subquery to one row keeps the "=" comparison valid when an employer has
        // several active relations.
        sb.append(" and rownum < 2");
        sb.append(")");
        
        // Logs the complete SQL text at info level on each search.
        log.info(sb.toString());
        
        return sb.toString();
    }
    
    private void createFelszamolasAlattCegekModel() {
        // Twenty internal names in the same order as the SELECT list; the values are placed by
        // position, so adding or moving a select column means changing this array the same way.
        felszamolasAlattCegekModel.setInternalColumnNames(new String[] {"ADOSZAM"  ,    "NYILVANTARTASI_SZAM" ,"NEV", "LEVEL_IKTATOSZAM" ,
                    "FOGLALKOZTATO_STATUSZA_NEV" ,"VALTOZAS_DATUM" ,"FELDOLGOZVA" ,"SZTORNO_NEV"  ,"IKTATO_MEGYE",
                    "IKTATOSZAM"    ,"ID"    , "MEP_NEV", "MEP_IRANYITOSZAM"    , "MEP_CIM",      "MEP_OSZTALYVEZETO_NEVE", "MEP_TELEPULES",
                    "MEP_BEOSZTAS", "MEP_NYOMTATASI_NEV", "IKTATO_FOSZAM", "IKTATO_EV"
        });
        // Only the first ten names get headers; the others (ID, MEP_*, IKTATO_FOSZAM, IKTATO_EV)
        // are still read by name through getValueAt in levelNyomtatasa, iktatoszamMentes and
        // valueChanged.
        felszamolasAlattCegekModel.setColumnCount(10);
        felszamolasAlattCegekModel.addColumnName("Ad\u00f3sz\u00e1m");
        felszamolasAlattCegekModel.addColumnName("Nyilv\u00e1ntart\u00e1si sz\u00e1m");
        felszamolasAlattCegekModel.addColumnName("N\u00e9v");
        felszamolasAlattCegekModel.addColumnName("Lev\u00e9l iktat\u00f3sz\u00e1ma");
        felszamolasAlattCegekModel.addColumnName("Foglalk.st\u00e1tusza");
        felszamolasAlattCegekModel.addColumnName("V\u00e1ltoz\u00e1s d\u00e1tuma");
        felszamolasAlattCegekModel.addColumnName("Utols\u00f3 nyomt. d\u00e1tuma");
        felszamolasAlattCegekModel.addColumnName("Sztorn\u00edrozva?");
        felszamolasAlattCegekModel.addColumnName("Megye");
        felszamolasAlattCegekModel.addColumnName("Iktat\u00f3sz\u00e1m");
        felszamolasAlattCegekModel.setAllColumnClasses(Object.class);
        felszamolasAlattCegekModel.setMaxRows(1000);
        felszamolasAlattCegekModel.setPageSize(500);
        // Completion of loadHits is reported to hitsLoaded, which re-enables the table and the
        // letter button.
        felszamolasAlattCegekModel.addQueryListener(this);
    }
    
    /**
     * Must run after initComponents has set the model, otherwise columns 0 to 9 do not exist in
     * the column model.
     */
    private void initFelszamolasAlattCegekModel() {
        felszamolasAlattCegekTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
        felszamolasAlattCegekTable.getColumnModel().getColumn(0).setPreferredWidth(110);
        felszamolasAlattCegekTable.getColumnModel().getColumn(1).setPreferredWidth(160);
        felszamolasAlattCegekTable.getColumnModel().getColumn(2).setPreferredWidth(300);
        felszamolasAlattCegekTable.getColumnModel().getColumn(3).setPreferredWidth(210);
        felszamolasAlattCegekTable.getColumnModel().getColumn(4).setPreferredWidth(150);
        felszamolasAlattCegekTable.getColumnModel().getColumn(5).setPreferredWidth(120);
        felszamolasAlattCegekTable.getColumnModel().getColumn(6).setPreferredWidth(100);
        felszamolasAlattCegekTable.getColumnModel().getColumn(7).setPreferredWidth(110);
        felszamolasAlattCegekTable.getColumnModel().getColumn(8).setPreferredWidth(80);
        felszamolasAlattCegekTable.getColumnModel().getColumn(9).setPreferredWidth(200);
        statusBar.registerJTable(felszamolasAlattCegekTable);
        KeyListener[] ls = getListeners(KeyListener.class);
        // Precondition: the frame must already have at least one KeyListener registered, otherwise
        // ls[0] throws; the first one is shared with the table so keys typed in the table reach
        // it.
        felszamolasAlattCegekTable.addKeyListener(ls[0]);
        // Only the upper table drives the lower one; selection changes call valueChanged.
        felszamolasAlattCegekTable.getSelectionModel().addListSelectionListener(this);
    }
    
    /**
     * Builds the lower table's query for one upper row: the first three columns are constants
     * taken from that row, and the rest come from status '4' records with the same registration
     * number, county, main filing number and year.
     */
    private String getFelszamolasVisszavonvaSql(JdvNumber nyilvSzam, String adoszam, String nev, String iktatoMegye, JdvNumber iktatoFoszam, String iktatoEv) {
        StringBuffer sb = new StringBuffer();
        // A null name becomes an empty string, and single quotes are doubled, for example "A'B"
        // becomes "A''B".
        nev = BszjUtil.notNullString(nev).replaceAll("'","''");
        // The registration number is inserted unquoted through its toString, so it must print as a
        // plain number.
        sb.append("select '"+escapeQuotes(adoszam)+"', "+nyilvSzam+", '"+nev+"'");
        sb.append(", f.LEVEL_IKTATOSZAM");
        sb.append(", decode(f.FOGLALKOZTATO_STATUSZA,'2','Felsz\u00e1mol\u00e1s alatt','4','Megsz\u0171nt a felsz\u00e1mol\u00e1si elj\u00e1r\u00e1s',f.FOGLALKOZTATO_STATUSZA) FOGLALKOZTATO_STATUSZA_NEV");
        sb.append(", f.VALTOZAS_DATUM");
        sb.append(", f.FELDOLGOZVA");
        sb.append(", decode(f.SZTORNO,'I','Igen','Z','Igen technikai','N','Nem',f.SZTORNO) SZTORNO_NEV");
        sb.append(", f.IKTATO_MEGYE");
        sb.append(", lpad(rtrim(ltrim(TO_CHAR(f.IKTATO_FOSZAM))),7,'0')||'-'||f.IKTATO_SAV||'-'||lpad(rtrim(ltrim(nvl(TO_CHAR(f.IKTATO_ALSZAM),'0'))),5,'0')||'/'||f.IKTATO_EV IKTATOSZAM");
        sb.append(" from TAJ_BSJ_FOGLALKOZTATO_ALLAPOTV f");
        // The number and the main filing number go in unquoted as well, while county and year are
        // quoted and escaped.
        sb.append(" where f.NYILVANTARTASI_SZAM="+nyilvSzam);
        sb.append(" and f.IKTATO_MEGYE='"+escapeQuotes(iktatoMegye)+"'");
        sb.append(" and f.IKTATO_FOSZAM="+iktatoFoszam);
        sb.append(" and f.IKTATO_EV='"+escapeQuotes(iktatoEv)+"'");
        // Only status '4' rows are listed, although the decode above would also label '2'.
        sb.append(" and f.FOGLALKOZTATO_STATUSZA='4'");
        
        return sb.toString();
    }
    
    /**
     * Doubles each single quote, so "O'Neil" becomes "O''Neil"; String.valueOf turns a null
     * argument into the text "null".
     */
    private static String escapeQuotes(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
    
    private void createFelszamolasVisszavonvaModel() {
        // Ten names matching the ten columns of getFelszamolasVisszavonvaSql, in the same order.
        felszamolasVisszavonvaModel.setInternalColumnNames(new String[] {"ADOSZAM"  ,"NYILVANTARTASI_SZAM" ,"NEV","LEVEL_IKTATOSZAM" ,"FOGLALKOZTATO_STATUSZA_NEV" ,"VALTOZAS_DATUM" ,"FELDOLGOZVA" ,"SZTORNO_NEV"  ,"IKTATO_MEGYE"    ,"IKTATOSZAM"      });
        felszamolasVisszavonvaModel.setColumnCount(10);
        felszamolasVisszavonvaModel.addColumnName("Ad\u00f3sz\u00e1m");
        felszamolasVisszavonvaModel.addColumnName("Nyilv\u00e1ntart\u00e1si sz\u00e1m");
        felszamolasVisszavonvaModel.addColumnName("N\u00e9v");
        felszamolasVisszavonvaModel.addColumnName("Lev\u00e9l iktat\u00f3sz\u00e1ma");
        felszamolasVisszavonvaModel.addColumnName("Foglalk.st\u00e1tusza");
        felszamolasVisszavonvaModel.addColumnName("V\u00e1ltoz\u00e1s d\u00e1tuma");
        felszamolasVisszavonvaModel.addColumnName("Utols\u00f3 nyomt. d\u00e1tuma");
        felszamolasVisszavonvaModel.addColumnName("Sztorn\u00edrozva?");
        felszamolasVisszavonvaModel.addColumnName("Megye");
        felszamolasVisszavonvaModel.addColumnName("Iktat\u00f3sz\u00e1m");
        felszamolasVisszavonvaModel.setAllColumnClasses(Object.class);
        felszamolasVisszavonvaModel.setMaxRows(1000);
        felszamolasVisszavonvaModel.setPageSize(500);
        // The lower model also reports to hitsLoaded, where it only clears the progress message.
        felszamolasVisszavonvaModel.addQueryListener(this);
    }
    
    /**
     * Same column widths as the upper table, so the two line up, but no selection listener is
     * added here.
     */
    private void initFelszamolasVisszavonvaModel() {
        felszamolasVisszavonvaTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(0).setPreferredWidth(110);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(1).setPreferredWidth(160);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(2).setPreferredWidth(300);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(3).setPreferredWidth(210);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(4).setPreferredWidth(150);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(5).setPreferredWidth(120);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(6).setPreferredWidth(100);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(7).setPreferredWidth(110);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(8).setPreferredWidth(80);
        felszamolasVisszavonvaTable.getColumnModel().getColumn(9).setPreferredWidth(200);
        statusBar.registerJTable(felszamolasVisszavonvaTable);
        KeyListener[] ls = getListeners(KeyListener.class);
        // Shares the frame's first KeyListener and has the same at-least-one-listener precondition
        // as the upper table.
        felszamolasVisszavonvaTable.addKeyListener(ls[0]);
    }
    
    /**
     * Starts a search: the new SQL is set first, then input is blocked until hitsLoaded runs.
     */
    private void loadFelszamolasAlattCegekTable() {
        felszamolasAlattCegekModel.setSql(getFelszamolasAlattCegekSql());
        felszamolasAlattCegekTable.setEnabled(false);
        levelKeszitesButton.setEnabled(false);
        // This message stays visible until hitsLoaded clears it.
        JdvMessage.showMessage(this, "               Keres\u00e9s folyamatban               ");
        // Empties the lower table so it does not show records of an employer from the previous
        // result.
        felszamolasVisszavonvaModel.clear();
        felszamolasAlattCegekModel.loadHits();
    }
    
    /**
     * Called for both models; the message is cleared in every case, and only the upper model's
     * completion changes controls.
     */
    public void hitsLoaded(JdvQueryEvent queryEvent) {
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel) queryEvent.getSource() == felszamolasAlattCegekModel) {
            felszamolasAlattCegekTable.setEnabled(true);
            // The letter button is allowed only when the non-cancelled filter is active; with zero
            // rows it is switched off again just below.
            levelKeszitesButton.setEnabled(felszFelszamolasAlattRadioButton.isSelected());
            if (felszamolasAlattCegekModel.getRowCount() == 0) {
                levelKeszitesButton.setEnabled(false);
                // Shows message code 1001 from the message catalogue when the search found
                // nothing.
                JdvMessage.errorMsg(this,1001);
            } else {
                felszamolasAlattCegekTable.requestFocus();
                // Selecting row 0 fires valueChanged, so the lower table loads for the first
                // employer without any click.
                felszamolasAlattCegekTable.getSelectionModel().setSelectionInterval(0,0);
            }
        }
    }
    
    /**
     * JButton uses its label text as the action command when none is set, so the two buttons are
     * told apart by their texts; giving them equal texts would route both to the first branch.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        String command = actionEvent.getActionCommand();
        if (command.equals(levelKeszitesButton.getActionCommand()))
            clickLevelKeszites();
        else if (command.equals(keresButton.getActionCommand()))
            loadFelszamolasAlattCegekTable();
    }
    
    /**
     * The letter steps run strictly in order: confirm, refuse if a letter number already exists,
     * request a filing number, print, confirm the print, save; leaving at any step after the
     * request keeps the new number off the row.
     */
    private void clickLevelKeszites() {
        int rowIndex = felszamolasAlattCegekTable.getSelectedRow();
        // Does nothing without a selected row.
        if (felszamolasAlattCegekTable.getSelectedRowCount() > 0 && rowIndex > -1)
        {
            if (!JdvMessage.noYes(this,"Indulhat a lev\u00e9l k\u00e9sz\u00edt\u00e9se?"))
                return;
            
            // A non-empty LEVEL_IKTATOSZAM means a letter was already recorded for this row, so no
            // new number is requested.
            if (!isEmpty((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"LEVEL_IKTATOSZAM"))) {
                JdvMessage.infoMsg(this,"A lev\u00e9l el van k\u00fcldve!");
                return;
            }
            
            // Fixed request codes; only the county code and the tax number come from the current
            // user and the row.
            IktSzamKiadRec iktRec = new IktSzamKiadRec();
            iktRec.setIMegye(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            iktRec.setIAzonTipus("1");
            iktRec.setIAdoSzam((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"ADOSZAM"));
            iktRec.setIAdoJel(null);
            iktRec.setIIktSav("08");
            iktRec.setIBejDat(new JdvDate());
            iktRec.setIUgyint("99997");
            iktRec.setIRogzito(new JdvNumber("99997"));
            iktRec.setIIratHelye("001");
            iktRec.setITargy("006");
            iktRec.setIIrany("002");
            iktRec.setIMegjegyez(null);
            try {
                // The returned record replaces the request; its OResult and Iktatoszam are read
                // below.
                iktRec = iktatoszamKiadasBf.iktSzamKiadFs(iktRec);
                // Any non-zero result is treated as refusal, and the code is shown to the user.
                if (iktRec.getOResult().intValue() != 0) {
                    JdvMessage.errorMsg(this,"Iktat\u00f3sz\u00e1m k\u00e9r\u00e9s nem siker\u00fclt! result="+iktRec.getOResult().intValue());
                    return;
                }
            } catch (Exception exc) {
                JdvMessage.errorMsg(this,"Iktat\u00f3sz\u00e1m k\u00e9r\u00e9s nem siker\u00fclt! : "+exc.toString());
                return;
            }
            
            // A false return means the error was already shown by levelNyomtatasa.
            if (!levelNyomtatasa(rowIndex, iktRec.getIktatoszam()))
                return;
            
            // If the user answers No, the filing number just issued is not saved to the row.
            if (!JdvMessage.yesNo(this,"Nyomtat\u00e1s sikeresen megt\u00f6rt\u00e9nt?"))
                return;
            
            // Runs only after a confirmed print, so LEVEL_IKTATOSZAM is set only for letters
            // reported as printed.
            iktatoszamMentes(iktRec.getIktatoszam(),rowIndex);
        }
    }
    
    /**
     * Both null and whitespace-only text count as empty, so "  " returns true.
     */
    private boolean isEmpty(String value) {
        if (value == null || value.trim().length() == 0)
            return true;
        return false;
    }
    
    /**
     * Fills the letter's parameters from the selected row and the user, then either shows the full
     * letter with an attachment list or, above the configured item limit, shows only the front
     * page and exports the list to CSV; returns false only on an exception.
     */
    private boolean levelNyomtatasa(int rowIndex, String iktatoszam) {
        JdvMessage.showMessage(this, "              A feldolgoz\u00e1s folyamatban van!              ");
        // The cast relies on NYILVANTARTASI_SZAM arriving as a JdvNumber from the query.
        JdvNumber nyilvantartasiSzam = (JdvNumber)felszamolasAlattCegekModel.getValueAt(rowIndex,"NYILVANTARTASI_SZAM");
        String nev = BszjUtil.notNullString((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"NEV"));
        String cim = BszjUtil.notNullString((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"MEP_CIM"));
        String telepules = BszjUtil.notNullString((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"MEP_TELEPULES"));
        // Concatenating with "" turns a null name into the text "null".
        String felhasznalo_neve =""+JdvClientSystem.getAktualisFelhasznalo().getMegnevezes();
        BszjUtil.notNullString((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"MEP_NEV"));
        String mepIranyitoSzam=BszjUtil.notNullString((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"MEP_IRANYITOSZAM"));
        String osztVezNev=BszjUtil.notNullString((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"MEP_OSZTALYVEZETO_NEVE"));
        String valtozasDatumString=BszjUtil.notNullString((JdvDate)felszamolasAlattCegekModel.getValueAt(rowIndex,"VALTOZAS_DATUM"));
        String beosztas = BszjUtil.notNullString((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"MEP_BEOSZTAS"));
        String nyomtatasinev= BszjUtil.notNullString((String)felszamolasAlattCegekModel.getValueAt(rowIndex,"MEP_NYOMTATASI_NEV"));
        
        // The department head's name and position end up on two lines in the OSZTVEZ parameter.
        osztVezNev=osztVezNev+ "\n"+beosztas;
        
        String doc_name = "F3_018_felszamolo";
        
        try {
        	ParameterBf bf = new ParameterBfClient();
        	String nyomtatasiTetelszam = bf.getParameterErtek("NYOMTATASI_TETELSZAM");
        	// A non-numeric parameter value makes valueOf throw, which the catch below turns into
        	// an error message and a false return.
        	int tetelszam = Integer.valueOf(nyomtatasiTetelszam);
        	
            // The employer's open relations; their count chooses the branch and, below the limit,
            // they become the attachment rows.
            Vector rows = cegekFelszamolasAlattBf.getNyitottJogviszonyokLista(nyilvantartasiSzam);
            Map parameterHashMap 	= new HashMap();
            ArrayList<Map> dataList 			= new ArrayList<Map>();
        	// With a limit of 200, 250 relations take this branch (front page plus CSV), while
        	// exactly 200 still go into the attachment.
        	if (rows.size() > tetelszam){
        		JdvMessage.clearMessage();
        		JdvMessage.infoMsg(this, "A nyitott jogviszonyok sz\u00e1ma olyan sok ("+rows.size()+"), hogy a mell\u00e9klet nem k\u00e9sz\u00edthet\u0151 el."
        				+ "\nA megjelen\u0151 dokumentum csak a f\u0151lapot tartalmazza, a lev\u00e9l mell\u00e9klet\u00e9nek nyomtat\u00e1sa CSV-be t\u00f6rt\u00e9nik");

        		// The timestamp makes the report's file identifier distinct per second; the same
        		// text is sent as AZONOSITO.
        		String datumAzonosito =  new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	            String datum =  new SimpleDateFormat("yyyy.MM.dd").format(new Date());
	            JasperHelper jasperHelper 	= new JasperHelper();
	            F3_018_FelszamoloDataSourceParameter jParameter = new F3_018_FelszamoloDataSourceParameter();
	            jParameter.setFileazonosito(doc_name+"_"+datumAzonosito);
	            parameterHashMap.put("AZONOSITO", doc_name+"_"+datumAzonosito);
	            
	            parameterHashMap.put("MNEV",nyomtatasinev);
	            parameterHashMap.put("MCIM",(mepIranyitoSzam+" " +telepules+", "+cim));
	            parameterHashMap.put("IKTSZ",iktatoszam);
	            parameterHashMap.put("UGYINTEZO",felhasznalo_neve);
	            parameterHashMap.put("NEVE","__________________________");
	            parameterHashMap.put("CIM","____________________________________\n___________________\n____________");
	            parameterHashMap.put("FOGLALKOZTATONEVE", nev);
	            parameterHashMap.put("FELSZAMOLASKEZDETE", valtozasDatumString);
	            parameterHashMap.put("KELTEZESHELYE", telepules);
	            parameterHashMap.put("DATUM", datum);
	            parameterHashMap.put("OSZTVEZ", osztVezNev);
	            parameterHashMap.put("CEG_NEVE", nev);
	            parameterHashMap.put("MEPKOD",JdvClientSystem.getAktualisFelhasznalo().getMepKod());
	            parameterHashMap.put("IKT_SZAM",iktatoszam);
	            parameterHashMap.put("MODOSITO",JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
	            parameterHashMap.put("DATUM", valtozasDatumString);
		        
	            jParameter.setParameterHashMap(parameterHashMap);
	            // In this branch dataList stays empty, so the report has no attachment rows.
	            jParameter.setDataList(dataList);
	            jParameter.setRtfShow(true);
	            
	            jasperHelper.setJParameter(jParameter);
	            jasperHelper.showRtf();
	            
	            JdvMessage.clearMessage();
        		
    			// The CSV is built by BSZJ_80 from the select in getNyitottJgvSelect, with the
    			// same active-today conditions as the list fetched above.
    			BSZJ_80 f = new BSZJ_80();
    			String nyilvSzam = felszamolasAlattCegekModel.getValueAt(rowIndex, "NYILVANTARTASI_SZAM").toString();
    			String lekFeltetel = "Ki\u00e9rtes\u00edt\u00e9s felsz\u00e1mol\u00e1sr\u00f3l, nyilvsz\u00e1m: "+nyilvSzam;
    			// The registration number is taken again as text from the row, for use unquoted in
    			// that SQL.
    			String sql = getNyitottJgvSelect(nyilvSzam);
    			
    			f.csvIndit(sql, lekFeltetel, "FELSZALATTIKIERT", "BSZJ_F3_018", true, null);
	            
        	}
        	else{
	            // Each open relation becomes one attachment row with its sequence number, TAJ
	            // number and name.
	            for (int i = 0; i < rows.size(); i++) {
	                NyitottJogviszonyRec r = (NyitottJogviszonyRec)rows.get(i);
	                Map rowMap = new HashMap();
	                // Numbering starts at 1, so three relations give ADAT1 values 1, 2 and 3.
	                rowMap.put("ADAT1", i+1);
	                rowMap.put("ADAT2", r.getTajszam());
	                rowMap.put("ADAT3", r.getNev());
	                dataList.add(rowMap);
	            }
	            
	            
	            String datumAzonosito =  new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	            String datum =  new SimpleDateFormat("yyyy.MM.dd").format(new Date());
	            JasperHelper jasperHelper 	= new JasperHelper();
	            F3_018_FelszamoloDataSourceParameter jParameter = new F3_018_FelszamoloDataSourceParameter();
	            jParameter.setFileazonosito(doc_name+"_"+datumAzonosito);
	            parameterHashMap.put("AZONOSITO", doc_name+"_"+datumAzonosito);
	            
	            parameterHashMap.put("MNEV",nyomtatasinev);
	            parameterHashMap.put("MCIM",(mepIranyitoSzam+" " +telepules+", "+cim));
	            parameterHashMap.put("IKTSZ",iktatoszam);
	            parameterHashMap.put("UGYINTEZO",felhasznalo_neve);
	            parameterHashMap.put("NEVE","__________________________");
	            parameterHashMap.put("CIM","____________________________________\n___________________\n____________");
	            parameterHashMap.put("FOGLALKOZTATONEVE", nev);
	            parameterHashMap.put("FELSZAMOLASKEZDETE", valtozasDatumString);
	            parameterHashMap.put("KELTEZESHELYE", telepules);
	            parameterHashMap.put("DATUM", datum);
	            parameterHashMap.put("OSZTVEZ", osztVezNev);
	            parameterHashMap.put("CEG_NEVE", nev);
	            parameterHashMap.put("MEPKOD",JdvClientSystem.getAktualisFelhasznalo().getMepKod());
	            parameterHashMap.put("IKT_SZAM",iktatoszam);
	            parameterHashMap.put("MODOSITO",JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
	            parameterHashMap.put("DATUM", valtozasDatumString);
		        
	            jParameter.setParameterHashMap(parameterHashMap);
	            jParameter.setDataList(dataList);
	            jParameter.setRtfShow(true);
	            
	            jasperHelper.setJParameter(jParameter);
	            jasperHelper.showRtf();
	            
	            JdvMessage.clearMessage();
        	}
            // Both branches report success once the report has been shown.
            return true;
        } catch (Exception exc) {
            // The progress message is cleared before the error is logged and shown.
            JdvMessage.clearMessage();
            log.error("levelNyomtatasa() hiba:",exc);
            JdvMessage.errorMsg(this,exc.toString());
            return false;
        }
    }
    
    /**
     * Stores the letter's filing number for the row on the server, then mirrors it in the table so
     * no new search is needed.
     */
    private void iktatoszamMentes(String iktatoszam, int rowIndex) {
        JdvMessage.showMessage(this, "              Iktat\u00f3sz\u00e1m ment\u00e9se.              ");
        try {
            JdvNumber id = (JdvNumber)felszamolasAlattCegekModel.getValueAt(rowIndex, "ID");
            JdvNumber modosito = JdvClientSystem.getAktualisFelhasznalo().getId();
            // The server update comes first; if it throws, the local row keeps its old values.
            cegekFelszamolasAlattBf.updateLevelIktatoszam(id, iktatoszam, modosito);
            felszamolasAlattCegekModel.setValueAt(iktatoszam, rowIndex, "LEVEL_IKTATOSZAM");
            // Sets FELDOLGOZVA to a new JdvDate on the client side, next to the new filing number.
            felszamolasAlattCegekModel.setValueAt(new JdvDate(), rowIndex, "FELDOLGOZVA");
        } catch (Exception exc) {
            JdvMessage.errorMsg(this,exc.toString());
        }
        // Runs after both success and failure, so the progress message never stays up.
        JdvMessage.clearMessage();
    }
    
    
    /**
     * Reloads the lower table for the newly selected upper row.
     */
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        // Ignoring adjusting events avoids a query for every row passed while dragging, and an
        // empty selection leaves the lower table as it is.
        if (!listSelectionEvent.getValueIsAdjusting() && felszamolasAlattCegekTable.getSelectedRow() > -1) {
            JdvNumber nyilvSzam = (JdvNumber)getMezo("NYILVANTARTASI_SZAM");
            String adoszam = (String)getMezo("ADOSZAM");
            String nev = (String)getMezo("NEV");
            String iktatoMegye = (String)getMezo("IKTATO_MEGYE");
            JdvNumber iktatoFoszam = (JdvNumber)getMezo("IKTATO_FOSZAM");
            String iktatoEv = (String)getMezo("IKTATO_EV");
            // A row without a registration number empties the lower table instead of querying.
            if (nyilvSzam == null)
                felszamolasVisszavonvaModel.clear();
            else {
                felszamolasVisszavonvaModel.setSql(getFelszamolasVisszavonvaSql(nyilvSzam, adoszam, nev, iktatoMegye, iktatoFoszam, iktatoEv));
                felszamolasVisszavonvaModel.loadHits();
            }
        }
    }
    
    /**
     * Returns a named column of the selected row, or null without a selection.
     */
    public Object getMezo(String oszlop) {
        if (felszamolasAlattCegekTable.getSelectedRow() < 0)
            return null;
        // The view row index goes to the model unchanged, which assumes the table row order
        // matches the model row order.
        return felszamolasAlattCegekModel.getValueAt(felszamolasAlattCegekTable.getSelectedRow(), oszlop);
    }
    
    /**
     * Builds the CSV export query: each person with a relation to the given employer that is
     * active today, with own surname and up to two given names, with duplicates removed by
     * distinct.
     */
    private String getNyitottJgvSelect(String nyilvSzam){
        StringBuffer sb = new StringBuffer();
        sb.append(" select distinct");
        sb.append(" j.TAJ_SZAM");
        sb.append(", szm.viselt_vezeteknev as SAJAT_VEZETEK_NEV");
        sb.append(", szm.viselt_utonev1 as SAJAT_UTONEV1");
        sb.append(", szm.viselt_utonev2 as SAJAT_UTONEV2");
        sb.append(" from TAJ_BSJ_JOGVISZONYOK j");
        sb.append(", TAJ_SZM_SZEMELYEK szm");
        sb.append(", TAJ_KOD_VEZETEK_NEVEK vzns");
        sb.append(", TAJ_KOD_UTONEVEK utos1");
        sb.append(", TAJ_KOD_UTONEVEK utos2");
        // The registration number is inserted unquoted.
        sb.append(" where j.BEJELENTO_FOGLALKOZTATO="+nyilvSzam);
        sb.append(" and trunc(j.JOGOSULTSAG_KEZDET_DATUM)<=trunc(sysdate)");
        sb.append(" and trunc(nvl(j.JOGOSULTSAG_VEGE_DATUM,sysdate))>=trunc(sysdate)");
        sb.append(" AND szm.TAJ=j.TAJ_SZAM");
        // Outer joins keep a person even when no matching row exists in the name code tables.
        sb.append(" AND szm.VZN_ID_SAJAT=vzns.ID(+)");
        sb.append(" AND szm.UTO_ID_SAJAT1=utos1.ID(+)");
        sb.append(" AND szm.UTO_ID_SAJAT2=utos2.ID(+)");
        return  sb.toString();
    }
    
    
}

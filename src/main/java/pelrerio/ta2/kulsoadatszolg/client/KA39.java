/*
 * Runs a search screen for data-service records and lets the user act on them. The filter fields
 * feed getGridSql, startLoad hands that query to a paged table model, and hitsLoaded prepares the
 * loaded rows once the model reports back. From the loaded rows the user can tick open records and
 * close them, or open the selected record in a KA32 child frame. The model, the filter widgets and
 * igenyNev are shared by all of these paths. The county filter reads the county combo's selected
 * row, and in the shown code only setHivasiMod selects one, so it has to be called before a
 * search.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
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
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.ka.client.KaBfClient;
import pelrerio.ta2.kabacsa.client.SzolgaltatottAdatokBfClient;
import pelrerio.ta2.kulsoadatszolg.KaAdatszolgaltatasok3Rec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * One frame handles its own button clicks (ActionListener), the model's load-finished event
 * (JdvQueryListener) and focus loss on the main-number field (FocusListener).
 */
public class KA39 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, FocusListener {
    private static final Category log = Category.getInstance(KA39.class);

    /**
     * Only the checkbox column is editable, and only while the open-records radio button is
     * selected, so closed records can never be ticked for closing. The radio state is read live,
     * so switching it after a search changes editability without reloading the rows.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient()) {
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return nyitottRadioButton.isSelected();
            } else {
                return false;
            }
        }
    };

    private KaBfClient kaBf = new KaBfClient();
    private SzolgaltatottAdatokBfClient szolgaltatottAdatokBf = new SzolgaltatottAdatokBfClient();
    /**
     * Starts empty; setHivasiMod stores the caller's mode here and also copies it into igenyNev.
     */
    private String hivasiMod = "";
    /**
     * Shown in the window title and passed on to KA32; clickValaszt overwrites it with the
     * selected row's IGENY_NEV.
     */
    private String igenyNev;
    private KulsoAdatszolgBfClient kulsoAdatszolgBf = new KulsoAdatszolgBfClient();
    private JdvTextField adoszamTextField;
    private JdvTextField alszamTextField;
    private JdvButtonHelp buttonHelp;
    private JdvPanel buttonPanel;
    private JdvPanel foPanel;
    private JdvTextField foszamTextField;
    private JdvDatePanel iktIgDatePanel;
    private JdvDatePanel iktTolDatePanel;
    private JdvTextField iktatasDatumTextField;
    private JdvLabel iktatoszamLabel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel keresLabel;
    private JdvButton keresestInditButton;
    private JdvButtonKilep kilepButton;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvLabel kulsoAzonositoLabel;
    private JdvTextField kulsoAzonositoTextField;
    private JdvButton lezarasButton;
    private JdvRadioButton lezartRadioButton;
    private JdvLabel megkeresoNeveLabel;
    private JdvTextField megkeresoNeveTextField;
    private JdvQueryComboBox megyeComboBox;
    private JdvLabel megyeLabel;
    private ButtonGroup nyitottLezartButtonGroup;
    private JdvRadioButton nyitottRadioButton;
    private JdvLabel perjel1;
    private JdvTextField savTextField;
    private JdvStatusBarPanel statusBar;
    private JdvPanel szuresPanel;
    private JdvTable table;
    private JdvScrollPane tableScrollPane;
    private JdvButton valasztButton;
    private JdvButtonVissza visszaButton;

    /**
     * The order matters: createModel configures the model's columns before initComponents binds
     * the table to it, and afterInitComponents sizes exactly six table columns, which only exist
     * once both earlier steps have run.
     */
    public KA39() {
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }

    private void beforeInitComponents() {
        createModel();
    }

    /**
     * The county combo is filled and then disabled, so the user cannot pick a county; setHivasiMod
     * sets the selection. The focus listener pads the main number when the field is left.
     */
    private void afterInitComponents() {
        statusBar.setFrame(getName());
        initModel();
        loadComboBoxes();
        megyeComboBox.setEnabled(false);
        foszamTextField.addFocusListener(this);
    }

    /**
     * Uses whatever igenyNev currently holds, so set it first.
     */
    private void setAktualisFejlec() {
        setTitle(getIgenyNev() + " adatszolgáltatások");
    }

//GEN-BEGIN:initComponents
  private void initComponents()
  {
    nyitottLezartButtonGroup = new ButtonGroup();
    foPanel = new JdvPanel();
    tableScrollPane = new JdvScrollPane();
    table = new JdvTable();
    szuresPanel = new JdvPanel();
    keresLabel = new JdvLabel();
    megyeLabel = new JdvLabel();
    megyeComboBox = new JdvQueryComboBox();
    iktatoszamLabel = new JdvLabel();
    foszamTextField = new JdvTextField();
    kotojel1 = new JdvLabel();
    savTextField = new JdvTextField();
    kotojel2 = new JdvLabel();
    alszamTextField = new JdvTextField();
    perjel1 = new JdvLabel();
    iktatasDatumTextField = new JdvTextField();
    kulsoAzonositoLabel = new JdvLabel();
    kulsoAzonositoTextField = new JdvTextField();
    megkeresoNeveLabel = new JdvLabel();
    megkeresoNeveTextField = new JdvTextField();
    nyitottRadioButton = new JdvRadioButton();
    lezartRadioButton = new JdvRadioButton();
    keresestInditButton = new JdvButton();
    jdvLabel1 = new JdvLabel();
    adoszamTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    iktTolDatePanel = new JdvDatePanel();
    jdvLabel4 = new JdvLabel();
    iktIgDatePanel = new JdvDatePanel();
    jdvLabel5 = new JdvLabel();
    buttonPanel = new JdvPanel();
    valasztButton = new JdvButton();
    lezarasButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    kilepButton = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();
    setTitle("Adatszolgáltatások");
    setName("KA39");
    // With a null layout, every child below must get explicit bounds or it will not appear.
    foPanel.setLayout(null);

    table.setModel(model);
    tableScrollPane.setViewportView(table);

    foPanel.add(tableScrollPane);
    tableScrollPane.setBounds(20, 10, 760, 230);

    szuresPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    szuresPanel.setLayout(null);

    keresLabel.setText("Keresési feltételek:");
    keresLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    szuresPanel.add(keresLabel);
    keresLabel.setBounds(20, 5, 160, 19);

    megyeLabel.setText("Megye");
    szuresPanel.add(megyeLabel);
    megyeLabel.setBounds(40, 30, 150, 19);

    szuresPanel.add(megyeComboBox);
    megyeComboBox.setBounds(200, 30, 380, 25);

    iktatoszamLabel.setText("Iktatószám");
    szuresPanel.add(iktatoszamLabel);
    iktatoszamLabel.setBounds(40, 60, 150, 19);

    // At most seven digits; focusLost left-pads the text with zeros to this width.
    foszamTextField.setMaxNrOfChars(7);
    foszamTextField.setOnlyNumber(true);
    szuresPanel.add(foszamTextField);
    foszamTextField.setBounds(200, 60, 63, 25);

    kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    kotojel1.setText("-");
    szuresPanel.add(kotojel1);
    kotojel1.setBounds(265, 60, 5, 19);

    // The middle and sub-number parts are fixed and disabled; they mirror the literal '-16-00000/'
    // that getGridSql builds into the filing number column.
    savTextField.setText("16");
    savTextField.setEnabled(false);
    savTextField.setMaxNrOfChars(2);
    szuresPanel.add(savTextField);
    savTextField.setBounds(273, 60, 24, 25);

    kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    kotojel2.setText("-");
    szuresPanel.add(kotojel2);
    kotojel2.setBounds(300, 60, 5, 19);

    alszamTextField.setText("00000");
    alszamTextField.setEnabled(false);
    alszamTextField.setMaxNrOfChars(5);
    szuresPanel.add(alszamTextField);
    alszamTextField.setBounds(310, 60, 47, 25);

    perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    perjel1.setText("/");
    szuresPanel.add(perjel1);
    perjel1.setBounds(361, 60, 4, 19);

    // Compared against the filing date formatted as YYYYMMDD; eight characters give an exact
    // match, and fewer give a prefix match, so six characters select a whole year and month.
    iktatasDatumTextField.setMaxNrOfChars(8);
    szuresPanel.add(iktatasDatumTextField);
    iktatasDatumTextField.setBounds(370, 60, 110, 25);

    kulsoAzonositoLabel.setText("Külső azonosító");
    szuresPanel.add(kulsoAzonositoLabel);
    kulsoAzonositoLabel.setBounds(40, 90, 150, 19);

    // The maximum length also decides, in andString, whether the filter is an exact match or a
    // prefix match.
    kulsoAzonositoTextField.setMaxNrOfChars(40);
    kulsoAzonositoTextField.setUpperCase(true);
    szuresPanel.add(kulsoAzonositoTextField);
    kulsoAzonositoTextField.setBounds(200, 90, 290, 25);

    megkeresoNeveLabel.setText("Megkereső neve");
    szuresPanel.add(megkeresoNeveLabel);
    megkeresoNeveLabel.setBounds(40, 120, 150, 19);

    megkeresoNeveTextField.setMaxNrOfChars(250);
    megkeresoNeveTextField.setUpperCase(true);
    szuresPanel.add(megkeresoNeveTextField);
    megkeresoNeveTextField.setBounds(200, 120, 380, 25);

    // Open is the default; the selected button decides whether LEZARVA='N' or 'I' is queried and
    // whether rows can be ticked.
    nyitottLezartButtonGroup.add(nyitottRadioButton);
    nyitottRadioButton.setSelected(true);
    nyitottRadioButton.setText("nyitott");
    szuresPanel.add(nyitottRadioButton);
    nyitottRadioButton.setBounds(650, 70, 90, 27);

    nyitottLezartButtonGroup.add(lezartRadioButton);
    lezartRadioButton.setText("lezárt");
    szuresPanel.add(lezartRadioButton);
    lezartRadioButton.setBounds(650, 100, 90, 27);

    keresestInditButton.setMnemonic('i');
    keresestInditButton.setText("Keresést indít");
    keresestInditButton.addActionListener(this);

    szuresPanel.add(keresestInditButton);
    keresestInditButton.setBounds(600, 180, 150, 25);

    jdvLabel1.setText("Megkereső adószám");
    szuresPanel.add(jdvLabel1);
    jdvLabel1.setBounds(40, 150, 150, 19);

    // Twelve characters is the exact-match length andString uses for the tax number.
    adoszamTextField.setMaxNrOfChars(12);
    adoszamTextField.setOnlyNumber(true);
    szuresPanel.add(adoszamTextField);
    adoszamTextField.setBounds(200, 150, 150, 25);

    jdvLabel3.setText("Iktatás dátum");
    szuresPanel.add(jdvLabel3);
    jdvLabel3.setBounds(40, 180, 150, 19);

    szuresPanel.add(iktTolDatePanel);
    iktTolDatePanel.setBounds(200, 180, 89, 26);

    jdvLabel4.setText("-tól");
    szuresPanel.add(jdvLabel4);
    jdvLabel4.setBounds(295, 182, 30, 19);

    szuresPanel.add(iktIgDatePanel);
    iktIgDatePanel.setBounds(330, 180, 89, 26);

    jdvLabel5.setText("-ig");
    szuresPanel.add(jdvLabel5);
    jdvLabel5.setBounds(425, 182, 30, 19);


    foPanel.add(szuresPanel);
    szuresPanel.setBounds(20, 250, 760, 214);


    valasztButton.setMnemonic('l');
    valasztButton.setText("Választ");
    valasztButton.setPreferredSize(new Dimension(100, 25));
    valasztButton.addActionListener(this);

    buttonPanel.add(valasztButton);

    lezarasButton.setMnemonic('z');
    lezarasButton.setText("Lezárás");
    lezarasButton.setPreferredSize(new Dimension(90, 25));
    lezarasButton.addActionListener(this);

    buttonPanel.add(lezarasButton);

    buttonPanel.add(visszaButton);

    buttonPanel.add(kilepButton);

    buttonPanel.add(buttonHelp);

    foPanel.add(buttonPanel);
    buttonPanel.setBounds(10, 470, 780, 40);

    getContentPane().add(foPanel, "Center");

    getContentPane().add(statusBar, "South");

    // Centres the fixed 800x600 window on the primary screen.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }
//GEN-END:initComponents

    private void loadComboBoxes() {
        loadMegyeComboBox();
    }


    /**
     * Lists only counties whose validity period covers the current database time, sorted by name.
     * Columns are name, code and ID; getGridSql depends on ID staying at index 2. The selection is
     * cleared afterwards.
     */
    private void loadMegyeComboBox() {
        StringBuffer sb = new StringBuffer();
        sb.append("select MEP_NEV, MEPKOD, ID ");
        sb.append("from TAJ_KOD_MEPEK ");
        sb.append("where ERV_KEZD_DATUM<=sysdate and ftools.ormaxdate(ERV_VEGE_DATUM)>=sysdate ");
        sb.append("order by 1");
        megyeComboBox.setSql(sb.toString());
        megyeComboBox.loadHits();
        megyeComboBox.setSelectedItem(null);
    }


    /**
     * The SELECT list must stay in the same order as the internal column names set in createModel,
     * because rows are read back by those names. The filing number is built from county code, the
     * main number zero-padded to seven digits, the fixed '-16-00000/' and the date: code 05 with
     * main number 123 gives 05-0000123-16-00000/ followed by the YYYYMMDD date. With no county
     * code the column is ''.
     */
    public String getGridSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("select");
        sb.append(" null LEZARAS_KELL");
        sb.append(", decode(a.MEPKOD, null, '', a.MEPKOD||'-'||lpad(rtrim(ltrim(a.FOSZAM)),7,'0')||'-16-00000/'||to_char(a.IKTATAS_DATUM,'YYYYMMDD')) as IKTATOSZAM");
        sb.append(", a.HIVATKOZAS_KULSO");
        sb.append(", a.ADATKERO_NEV");
        sb.append(", a.ADOSZAM");
        sb.append(", i.IGENY_NEV as ADATSZOLGALTATAS_TIPUS");
        sb.append(", a.ID");
        sb.append(", a.LEZARVA");
        sb.append(", i.IGENY_NEV");
        sb.append(", i.AJA_ID");
        sb.append(", i.PRT_ID");
        sb.append(" from TAJ_ATI_ADATSZOLGALTATASOK a, TAJ_ATI_ADAT_IGENYEK i");
        // Only the three listed request types (ADI_ID) are ever returned.
        sb.append(" where a.ADI_ID=i.ID and a.adi_id in (20001,20002,20003) ");
        // Users whose flag is exactly "N" see only rows marked KIADHATO='I'; any other value, null
        // included, adds no restriction.
        String titkosAdatkezeles = JdvClientSystem.getAktualisFelhasznalo().getTitkosAdatkezeles();
        if ("N".equals(titkosAdatkezeles)) {
            sb.append(" and a.KIADHATO='I'");
        }
        sb.append(" and a.LEZARVA='" + (lezartRadioButton.isSelected() ? "I" : "N") + "'");
        // Only records with creator code 25 are listed.
        sb.append(" and a.LETREHOZO=25 ");
        sb.append(" and a.MEPKOD = ");
        sb.append(" (select mepkod from taj_kod_mepek where id = ");
        // The county ID is concatenated straight into the subquery from column 2 of the combo's
        // selected row.
        sb.append(megyeComboBox.getSelectedRow().getCell(2));
        sb.append(" ) ");
        // Each helper returns an empty string for a blank field, so that filter is left out of the
        // query.
        sb.append(andNumber(foszamTextField.getText(), "a.FOSZAM"));
        sb.append(andDate(iktatasDatumTextField.getText(), "to_char(a.IKTATAS_DATUM,'YYYYMMDD')", 8));
        sb.append(andString(kulsoAzonositoTextField.getText(), "a.HIVATKOZAS_KULSO", kulsoAzonositoTextField.getMaxNrOfChars()));
        sb.append(andString(megkeresoNeveTextField.getText(), "a.ADATKERO_NEV", megkeresoNeveTextField.getMaxNrOfChars()));
        sb.append(andString(adoszamTextField.getText(), "a.ADOSZAM", adoszamTextField.getMaxNrOfChars()));
        sb.append(andDateTolIg("a.IKTATAS_DATUM"));
        sb.append(" order by a.ADATKERO_NEV, a.LETREHOZAS_IDO");

        System.out.println(sb.toString());
        return sb.toString();
    }


    /**
     * Eleven internal names match the SELECT list, but only the first six columns are shown. ID,
     * LEZARVA, IGENY_NEV, AJA_ID and PRT_ID stay hidden and are read by name. Column 0 is Boolean
     * so it renders as a checkbox. Loads are capped at 1000 rows and paged by 50. Registering this
     * frame as listener is what triggers hitsLoaded.
     */
    private void createModel() {
        model.setInternalColumnNames(new String[]{"LEZARAS_KELL", "IKTATOSZAM", "HIVATKOZAS_KULSO", "ADATKERO_NEV", "ADOSZAM", "ADATSZOLGALTATAS_TIPUS", "ID", "LEZARVA", "IGENY_NEV", "AJA_ID", "PRT_ID"});
        model.setColumnCount(6);
        model.addColumnName(" ");
        model.addColumnName("Iktatószám");
        model.addColumnName("Külső azon.");
        model.addColumnName("Megkereső neve");
        model.addColumnName("Megkereső adószáma");
        model.addColumnName("Adatszolgáltatás típusa");
        model.setAllColumnClasses(Object.class);
        model.setColumnClass(0, Boolean.class);
        model.setMaxRows(1000);
        model.setPageSize(50);
        model.addQueryListener(this);
    }


    /**
     * Widths are set for six columns, matching setColumnCount(6). The frame's first KeyListener is
     * also attached to the table, which requires at least one to be registered on the frame,
     * otherwise ls[0] throws.
     */
    private void initModel() {
        table.getColumnModel().getColumn(0).setPreferredWidth(20);
        table.getColumnModel().getColumn(1).setPreferredWidth(120);
        table.getColumnModel().getColumn(2).setPreferredWidth(90);
        table.getColumnModel().getColumn(3).setPreferredWidth(200);
        table.getColumnModel().getColumn(4).setPreferredWidth(150);
        table.getColumnModel().getColumn(5).setPreferredWidth(160);

        statusBar.registerJTable(table);
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
    }


    /**
     * The table stays disabled and the busy message stays visible until hitsLoaded clears them.
     */
    public void startLoad() {
        model.setSql(getGridSql());
        table.setEnabled(false);
        JdvMessage.showMessage(this, "        Keresés folyamatban        ");
        model.loadHits();
    }


    /**
     * With no rows, message 1001 is shown and the table stays disabled. Otherwise each row's
     * checkbox is set to false, because the query returns null for LEZARAS_KELL and clickLezaras
     * would throw a NullPointerException when unboxing it. The first row is then selected and
     * focused.
     */
    public void hitsLoaded(JdvQueryEvent queryEvent) {
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel)queryEvent.getSource() == model) {
            if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                for (int i = 0; i < table.getRowCount(); i++) {
                    model.setValueAt(new Boolean(false), i, "LEZARAS_KELL");
                }
                table.setEnabled(true);
                table.getSelectionModel().setSelectionInterval(0, 0);
                table.requestFocusInWindow();
            }
        }
    }


    /**
     * Case-insensitive filter; blank input gives "". When the trimmed input fills the field's
     * maximum length it is an exact match, otherwise a prefix LIKE. For example, an 8-digit tax
     * number gives " and upper(a.ADOSZAM) like '12345678%'", while a 12-digit one gives "='...'".
     * Single quotes are doubled.
     */
    private String andString(String value, String fieldName, int length) {
        StringBuffer felt = new StringBuffer();
        if (value != null && value.trim().length() > 0) {
            felt.append(" and upper(").append(fieldName).append(")");
            if (value.trim().length() == length) {
                felt.append("='").append(value.trim().toUpperCase().replace("'", "''")).append("'");
            } else {
                felt.append(" like '").append(value.trim().toUpperCase().replace("'", "''")).append("%'");
            }
        }
        return felt.toString();
    }


    /**
     * Input made only of digits is inlined as a number literal; anything else is quoted, with
     * quotes doubled. A padded main number such as "0000123" is still all digits, so it is
     * inlined.
     */
    private String andNumber(String value, String fieldName) {
        StringBuffer felt = new StringBuffer();
        if (value != null && value.trim().length() > 0) {
            String szam = value.trim();
            felt.append(" and ").append(fieldName).append("=");
            if (szam.matches("\\d+")) {
                felt.append(szam);
            } else {
                felt.append("'").append(szam.replace("'", "''")).append("'");
            }
        }
        return felt.toString();
    }


    /**
     * Same exact-or-prefix rule as andString, but without upper-casing; length 8 matches the
     * YYYYMMDD text the column expression produces.
     */
    private String andDate(String value, String fieldName, int length) {
        StringBuffer felt = new StringBuffer();
        if (value != null && value.trim().length() > 0) {
            felt.append(" and ").append(fieldName);
            if (value.trim().length() == length) {
                felt.append("='").append(value.trim().replace("'", "''")).append("'");
            } else {
                felt.append(" like '").append(value.trim().replace("'", "''")).append("%'");
            }
        }
        return felt.toString();
    }


    /**
     * A failure while reading either panel is only logged, and a date read before the failure is
     * still used. Only a start date gives >=, only an end date gives <=, both give an inclusive
     * BETWEEN, and neither gives "". validFrame normally rejects bad dates before this runs.
     */
    private String andDateTolIg(String fieldName) {
        StringBuffer felt = new StringBuffer();
        JdvDate tolDatum = null;
        JdvDate igDatum = null;
        try {
            tolDatum = iktTolDatePanel.getDate();
            igDatum = iktIgDatePanel.getDate();
        } catch (Exception exc) {
            log.error("Hibás dátumok:", exc);
        }
        if (tolDatum != null && igDatum == null) {
            felt.append(" and ").append(fieldName).append(">=").append(tolDatum.getSqlExpression());
        } else if (tolDatum == null && igDatum != null) {
            felt.append(" and ").append(fieldName).append("<=").append(igDatum.getSqlExpression());
        } else if (tolDatum != null && igDatum != null) {
            felt.append(" and ").append(fieldName).append(" between ").append(tolDatum.getSqlExpression()).append(" and ").append(igDatum.getSqlExpression());
        }
        return felt.toString();
    }


    /**
     * Dispatches by comparing the event's command with each button's own action command.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        String command = actionEvent.getActionCommand();
        if (command.equals(keresestInditButton.getActionCommand())) {
            clickKeresestIndit();
        } else if (command.equals(valasztButton.getActionCommand())) {
            clickValaszt();
        } else if (command.equals(lezarasButton.getActionCommand())) {
            clickLezaras();
        }
    }


    /**
     * Invalid date filters stop the search before any query is built.
     */
    private void clickKeresestIndit() {
        if (!validFrame()) {
            return;
        }
        startLoad();
    }


    /**
     * Needs a selected row, otherwise message 1000 is shown. The record is loaded by the hidden ID
     * column, then the supplied-data date range is fetched; a non-null array means data was
     * already recorded. Each bound is converted separately, so either one can stay null. Any
     * exception is shown to the user as a message.
     */
    private void clickValaszt() {
        try {
            int index = table.getSelectedRow();
            if (table.getSelectedRowCount() <= 0 || index <= -1) {
                JdvMessage.errorMsg(this, 1000);
                return;
            } else {

                KaAdatszolgaltatasok3Rec kaAdatszolgaltatasok3Rec = kulsoAdatszolgBf.getKaAdatszolgaltatasok3Rec((JdvNumber)(model.getValueAt(index, "ID")));

                boolean rogzitett = false;
                Date[] datumok = szolgaltatottAdatokBf.getSzolgaltatottDatumTolIg((JdvNumber)(model.getValueAt(index, "ID")));
                rogzitett = (datumok != null);
                JdvDate[] tolIg = {null, null};
                if (datumok != null) {
                    if (datumok[0] != null) {
                        tolIg[0] = new JdvDate(datumok[0]);
                    }
                    if (datumok[1] != null) {
                        tolIg[1] = new JdvDate(datumok[1]);
                    }
                }

                // The request name is copied from the row before setAktualisFejlec, so the child's
                // title uses this row's name.
                KA32 ka32 = (KA32)createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA32");
                setIgenyNev(model.getValueAt(index, "IGENY_NEV").toString());
                ka32.setIgenyNev(getIgenyNev());
                ka32.setRogzitettAdatkor(rogzitett);
                ka32.setAktualisFejlec();
                ka32.detailsLoadFromAdatszolgaltatas(kaAdatszolgaltatasok3Rec, tolIg);
                ka32.setIsElektronikusbol(true);
                ka32.setVisible(true);
                // Open records ('N') open in an editable state; any other value opens view-only.
                if ("N".equals((String)model.getValueAt(index, "LEZARVA"))) {
                    ka32.setKaState(KA32.KIVALASZTOTT); // módosítás
                } else {
                    ka32.setKaState(KA32.ONLY_VIEW_STATE); // nem módosítható
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            JdvMessage.errorMsg(this, exc.toString());
        }
    }


    /**
     * When the main number is left, it is padded to seven digits; an empty field stays empty
     * because change is false.
     */
    public void focusLost(FocusEvent focusEvent) {
        if (focusEvent.getComponent() == foszamTextField) {
            foszamTextField.setText(changeText(false, foszamTextField.getText(), foszamTextField.getMaxNrOfChars()));
        }
    }

    public void focusGained(FocusEvent focusEvent) {
    }


    /**
     * Null becomes "" and the text is trimmed. Empty text with change false is returned as is;
     * otherwise zeros are prepended up to nrOfChars. For example, "42" with 7 gives "0000042", and
     * empty with change true gives "0000000". Text already at least nrOfChars long is returned
     * unchanged.
     */
    private String changeText(boolean change, String text, int nrOfChars) {
        String value = text;
        if (value == null) {
            value = "";
        }
        value = value.trim();
        if (value.length() == 0 && !change) {
            return value;
        }
        for (int i = value.length(); i < nrOfChars; i++) {
            value = "0" + value;
        }
        return value;
    }


    /**
     * Ticked rows are closed one call at a time. On the first failure message 1026 is shown and
     * the loop stops; rows handled before it are not revisited. The search is then re-run, so
     * closed rows drop out of the open-records list.
     */
    private void clickLezaras() {
        JdvMessage.showMessage(this, "          Kis türelmet kérek...          ");

        // a lezárásra kijelölt adatszolgáltatások lezárása
        for (int i = 0; i < table.getRowCount(); i++) {
            Boolean lezaras = (Boolean)model.getValueAt(i, "LEZARAS_KELL");
            if (lezaras.booleanValue()) {
                try {
                    kulsoAdatszolgBf.lezarAdatszolgaltatas((JdvNumber)(model.getValueAt(i, "ID")));
                } catch (Exception e) {
                    log.error(e);
                    JdvMessage.errorMsg(this, 1026, "\n" + e.toString());
                    break;
                }
            }
        }

        JdvMessage.clearMessage();
        clickKeresestIndit();
    }


    private void clickLetrehozas() {
        KA32 ka32 = (KA32)createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA32");
        ka32.setRogzitettAdatkor(false);
        ka32.setIgenyNev(getIgenyNev());
        ka32.setAktualisFejlec();
        ka32.setVisible(true);
        ka32.setKaState(KA32.INSERT_STATE);
    }


    /**
     * Each date panel must be either empty or hold a valid date, and when both are filled the end
     * must not be before the start; equal dates pass. Focus moves to the offending panel.
     */
    private boolean validFrame() {
        if (!iktTolDatePanel.isEmpty() && iktTolDatePanel.isValidDatum() == false) {
            JdvMessage.errorMsg(this, 100, "  Iktatás dátum tól");
            iktTolDatePanel.requestFocustoFirstField();
            return false;
        }
        if (!iktIgDatePanel.isEmpty() && iktIgDatePanel.isValidDatum() == false) {
            JdvMessage.errorMsg(this, 100, "  Iktatás dátum ig");
            iktIgDatePanel.requestFocustoFirstField();
            return false;
        }
        if (!iktTolDatePanel.isEmpty() && !iktIgDatePanel.isEmpty() && iktIgDatePanel.compareTo(iktTolDatePanel) < 0) {
            JdvMessage.errorMsg(this, 1102);
            iktIgDatePanel.requestFocustoFirstField();
            return false;
        }

        return true;
    }

    public String getHivasiMod() {
        return hivasiMod;
    }


    /**
     * Selects the county matching the current user's code and keeps the combo disabled. The mode
     * also becomes the request name, and the title is refreshed.
     */
    public void setHivasiMod(String hivasiMod) {
        this.hivasiMod = hivasiMod;
        megyeComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        megyeComboBox.setEnabled(false);
        setIgenyNev(hivasiMod);
        setAktualisFejlec();
    }


    public String getIgenyNev() {
        return igenyNev;
    }


    /**
     * Does not refresh the title; call setAktualisFejlec afterwards when that is wanted.
     */
    public void setIgenyNev(String igenyNev) {
        this.igenyNev = igenyNev;
    }

}

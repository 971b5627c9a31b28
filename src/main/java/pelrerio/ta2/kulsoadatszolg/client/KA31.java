/*
 * Lists records from TAJ_ATI_ADATSZOLGALTATASOK that are joined to their TAJ_ATI_ADAT_IGENYEK row
 * for one igenyNev and narrowed by the search panel. From the list the user can tick rows and
 * close them, open the selected row in a KA32 child frame, or open KA32 empty to create a record.
 * A search goes from the button through validFrame and startLoad, which puts the SQL built by
 * getGridSql on the grid model and loads it; the model then reports back through hitsLoaded, which
 * clears the checkbox column and enables the table. The row actions read the hidden model columns
 * ID and LEZARVA by name, so the select list in getGridSql and the internal column names in
 * createModel must stay in the same order. igenyNev has to be set, normally through setHivasiMod,
 * before a search is run.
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
 * The frame is its own listener in three roles: action listener for the four buttons, query
 * listener for the grid model and focus listener for the foszam field.
 */
public class KA31 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, FocusListener {
        
    private static final Category log = Category.getInstance(KA31.class);

    /**
     * Only column 0 (LEZARAS_KELL, the closing checkbox) is editable, and only while the nyitott
     * radio button is selected, so rows listed as lezárt cannot be ticked. The radio state is read
     * each time the table asks, so the rule follows the current selection.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient()) {
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0: return nyitottRadioButton.isSelected();
                default: return false;
            } // switch
        } // isCellEditable
    }; // model    
    
    private KaBfClient kaBf = new KaBfClient();
    /**
     * Supplies the stored from/to date pair that clickValaszt passes on to KA32.
     */
    private SzolgaltatottAdatokBfClient szolgaltatottAdatokBf = new SzolgaltatottAdatokBfClient();
    
    /**
     * Starts as an empty string; setHivasiMod copies its value into igenyNev as well.
     */
    private String hivasiMod = "";
    /**
     * Used in the grid's IGENY_NEV filter, in the window title and in each KA32 child frame.
     */
    private String igenyNev;

    /**
     * Loads a single record for clickValaszt and closes records for clickLezaras.
     */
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
    private JdvLabel jdvLabel2;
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
    private JdvButton letrehozasButton;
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
    private JdvTextField tajTextField;
    private JdvButton valasztButton;
    private JdvButtonVissza visszaButton;

    
    /**
     * The order matters: the model gets its column names before initComponents assigns it to the
     * table, and afterInitComponents sizes the six visible columns that only exist once that
     * assignment has happened.
     */
    public KA31() {
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }
    
    private void beforeInitComponents() {
        createModel();
    }
    
    private void afterInitComponents() {
        // Must follow initComponents, because the frame name "KA31" is only set there.
        statusBar.setFrame(getName());
        initModel();
        loadComboBoxes();
        // The user cannot change the county filter; setHivasiMod selects the current user's entry.
        megyeComboBox.setEnabled(false);
        // Zero-pads the foszam number as soon as the field loses focus.
        foszamTextField.addFocusListener(this);
    }
    
    private void setAktualisFejlec() {
        setTitle(getIgenyNev()+" adatszolgáltatások");
    }
        
    /**
     * Builds the whole window with absolute positioning: foPanel and szuresPanel use null layouts,
     * so every component gets explicit bounds.
     */
    private void initComponents() {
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
		jdvLabel2 = new JdvLabel();
		tajTextField = new JdvTextField();
		jdvLabel3 = new JdvLabel();
		iktTolDatePanel = new JdvDatePanel();
		jdvLabel4 = new JdvLabel();
		iktIgDatePanel = new JdvDatePanel();
		jdvLabel5 = new JdvLabel();
		buttonPanel = new JdvPanel();
		valasztButton = new JdvButton();
		lezarasButton = new JdvButton();
		letrehozasButton = new JdvButton();
		visszaButton = new JdvButtonVissza();
		kilepButton = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		statusBar = new JdvStatusBarPanel();
		setTitle("Adatszolgáltatások");
		setName("KA31");
		foPanel.setLayout(null);
		table.setModel(model);
		tableScrollPane.setViewportView(table);
		foPanel.add(tableScrollPane);
		tableScrollPane.setBounds(20, 10, 760, 230);
		szuresPanel.setBorder(new SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
		szuresPanel.setLayout(null);
		keresLabel.setText("Keresési feltételek:");
		keresLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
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
		foszamTextField.setMaxNrOfChars(7);
		foszamTextField.setOnlyNumber(true);
		szuresPanel.add(foszamTextField);
		foszamTextField.setBounds(200, 60, 63, 25);
		kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		kotojel1.setText("-");
		szuresPanel.add(kotojel1);
		kotojel1.setBounds(265, 60, 5, 19);
		// The disabled "16" and "00000" fields show the fixed middle parts of the filing number,
		// matching the '-16-00000/' literal that getGridSql uses to build IKTATOSZAM.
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
		// Eight characters is the YYYYMMDD form that andDate compares against in full.
		iktatasDatumTextField.setMaxNrOfChars(8);
		szuresPanel.add(iktatasDatumTextField);
		iktatasDatumTextField.setBounds(370, 60, 110, 25);
		kulsoAzonositoLabel.setText("Külső azonosító");
		szuresPanel.add(kulsoAzonositoLabel);
		kulsoAzonositoLabel.setBounds(40, 90, 150, 19);
		kulsoAzonositoTextField.setMaxNrOfChars(40);
		// The text is typed in upper case, and andString compares it against upper() of the
		// column.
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
		nyitottLezartButtonGroup.add(nyitottRadioButton);
		// With nyitott selected by default, the first search returns LEZARVA='N' rows and their
		// checkboxes can be edited.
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
		adoszamTextField.setMaxNrOfChars(12);
		adoszamTextField.setOnlyNumber(true);
		szuresPanel.add(adoszamTextField);
		adoszamTextField.setBounds(200, 150, 150, 25);
		jdvLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jdvLabel2.setText("vagy TAJ szám");
		szuresPanel.add(jdvLabel2);
		jdvLabel2.setBounds(365, 152, 105, 19);
		tajTextField.setMaxNrOfChars(9);
		tajTextField.setOnlyNumber(true);
		szuresPanel.add(tajTextField);
		tajTextField.setBounds(475, 150, 80, 25);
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
		valasztButton.setPreferredSize(new java.awt.Dimension(100, 25));
		valasztButton.addActionListener(this);
		buttonPanel.add(valasztButton);
		lezarasButton.setMnemonic('z');
		lezarasButton.setText("Lezárás");
		lezarasButton.setPreferredSize(new java.awt.Dimension(90, 25));
		lezarasButton.addActionListener(this);
		buttonPanel.add(lezarasButton);
		letrehozasButton.setMnemonic('h');
		letrehozasButton.setText("Létrehozás");
		letrehozasButton.setPreferredSize(new java.awt.Dimension(110, 25));
		letrehozasButton.addActionListener(this);
		buttonPanel.add(letrehozasButton);
		buttonPanel.add(visszaButton);
		buttonPanel.add(kilepButton);
		buttonPanel.add(buttonHelp);
		foPanel.add(buttonPanel);
		buttonPanel.setBounds(10, 470, 780, 40);
		getContentPane().add(foPanel, "Center");
		getContentPane().add(statusBar, "South");
		// Centres the 800x600 window; on a 1920x1080 screen it lands at x=560, y=240.
		Dimension screenSize =
                    Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
	}

    private void loadComboBoxes() {
        loadMegyeComboBox();
    } // loadComboBoxes

    /**
     * Loads only county rows whose validity range includes sysdate. The select order name, MEPKOD,
     * ID matters because getGridSql reads cell 2 as the ID. Clearing the selection means no county
     * filter applies until setHivasiMod picks one.
     */
    private void loadMegyeComboBox() {
            StringBuffer sb = new StringBuffer();
            sb.append("select MEP_NEV, MEPKOD, ID");
            sb.append(" from TAJ_KOD_MEPEK");
            sb.append(" where ERV_KEZD_DATUM<=sysdate and ftools.ormaxdate(ERV_VEGE_DATUM)>=sysdate");
            sb.append(" order by 1");
            megyeComboBox.setSql(sb.toString());
            megyeComboBox.loadHits();
            megyeComboBox.setSelectedItem(null);
    } // loadMegyeComboBox


    
    /**
     * Builds the grid query from the current filter fields. The eleven select columns are in the
     * same order as the internal names given in createModel, because the model maps them by
     * position.
     */
    public String getGridSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("select");
        // Placeholder column for the closing checkbox; hitsLoaded replaces each null with false.
        sb.append(" null LEZARAS_KELL");
        // Builds the displayed filing number; for example MEPKOD 05 and FOSZAM 123 give
        // "05-0000123-16-00000/" followed by the YYYYMMDD filing date. A null MEPKOD gives an
        // empty string.
        sb.append(", decode(a.MEPKOD, null, '', a.MEPKOD||'-'||lpad(rtrim(ltrim(a.FOSZAM)),7,'0')||'-16-00000/'||to_char(a.IKTATAS_DATUM,'YYYYMMDD')) as IKTATOSZAM");
        sb.append(", a.HIVATKOZAS_KULSO");
        sb.append(", a.ADATKERO_NEV");
        sb.append(", a.ADOSZAM");
        sb.append(", a.TAJ");
        sb.append(", a.ID");
        sb.append(", a.LEZARVA");
        sb.append(", i.IGENY_NEV");
        sb.append(", i.AJA_ID");
        sb.append(", i.PRT_ID");
        sb.append(" from TAJ_ATI_ADATSZOLGALTATASOK a, TAJ_ATI_ADAT_IGENYEK i");
        sb.append(" where a.ADI_ID=i.ID");
        sb.append(" and i.IGENY_NEV='"+sqlEscape(getIgenyNev())+"'");
        // Restricts rows to KIADHATO='I' only when the user's flag is exactly "N"; any other
        // value, including null, leaves them unrestricted.
        String titkosAdatkezeles = JdvClientSystem.getAktualisFelhasznalo().getTitkosAdatkezeles();
        if ("N".equals(titkosAdatkezeles)) {
            sb.append(" and a.KIADHATO='I'");
        }
        sb.append(" and a.LEZARVA='"+(lezartRadioButton.isSelected()?"I":"N")+"'");
        // Keeps only records whose creator in KRT_FELHASZNALOK belongs to the selected county,
        // using the county row's ID from combo cell 2.
        if (megyeComboBox.getSelectedRow() != null) {
            sb.append(" and a.LETREHOZO=(select f.ID from KRT_FELHASZNALOK f where f.ID=a.LETREHOZO and f.MEP_ID=").append((JdvNumber)megyeComboBox.getSelectedRow().getCell(2)).append(")");
        }
        // Compared as a number without quotes; the field accepts digits only and has already been
        // zero-padded on focus loss.
        sb.append(andNumber(foszamTextField.getText(), "a.FOSZAM"));
        // A full eight-character entry matches the filing date exactly, while a shorter one such
        // as YYYYMM matches as a prefix.
        sb.append(andDate(iktatasDatumTextField.getText(), "to_char(a.IKTATAS_DATUM,'YYYYMMDD')",8));
        sb.append(andString(kulsoAzonositoTextField.getText(), "a.HIVATKOZAS_KULSO", kulsoAzonositoTextField.getMaxNrOfChars()));
        sb.append(andString(megkeresoNeveTextField.getText(), "a.ADATKERO_NEV", megkeresoNeveTextField.getMaxNrOfChars()));
        sb.append(andString(adoszamTextField.getText(), "a.ADOSZAM", adoszamTextField.getMaxNrOfChars()));
        sb.append(andString(tajTextField.getText(), "a.TAJ", tajTextField.getMaxNrOfChars()));
        sb.append(andDateTolIg("a.IKTATAS_DATUM"));
        sb.append(" order by a.ADATKERO_NEV, a.LETREHOZAS_IDO");
        return sb.toString();
    } // getGridSql

    // doubles single quotes so the value stays inside an SQL string literal
    private static String sqlEscape(String value) {
        return value == null ? null : value.replace("'", "''");
    } // sqlEscape

    /**
     * Eleven internal names are registered but only six columns are shown, so ID, LEZARVA,
     * IGENY_NEV, AJA_ID and PRT_ID stay hidden yet can still be read by name. Column 0 is declared
     * Boolean so it shows as a checkbox.
     */
    private void createModel() {
        model.setInternalColumnNames(new String[] {"LEZARAS_KELL", "IKTATOSZAM", "HIVATKOZAS_KULSO", "ADATKERO_NEV", "ADOSZAM", "TAJ", "ID", "LEZARVA", "IGENY_NEV", "AJA_ID", "PRT_ID"});
        model.setColumnCount(6);
        model.addColumnName(" ");
        model.addColumnName("Iktatószám");
        model.addColumnName("Külső azon.");
        model.addColumnName("Megkereső neve");
        model.addColumnName("Megkereső adószáma");
        model.addColumnName("Megkereső TAJ száma");
        model.setAllColumnClasses(Object.class);
        model.setColumnClass(0, Boolean.class);
        model.setMaxRows(1000);
        model.setPageSize(50);
        // Without this registration hitsLoaded would never be called for this model.
        model.addQueryListener(this);
    } // createModel

    /**
     * Sets widths for the six visible columns, which exist only after table.setModel in
     * initComponents.
     */
    private void initModel() {
        table.getColumnModel().getColumn(0).setPreferredWidth(20);
        table.getColumnModel().getColumn(1).setPreferredWidth(120);
        table.getColumnModel().getColumn(2).setPreferredWidth(90);
        table.getColumnModel().getColumn(3).setPreferredWidth(200);
        table.getColumnModel().getColumn(4).setPreferredWidth(150);
        table.getColumnModel().getColumn(5).setPreferredWidth(160);
        statusBar.registerJTable(table);
        // Adds the frame's first registered KeyListener to the table, so key presses in the table
        // reach the same handler.
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
    } // initModel

    /**
     * The SQL is rebuilt from the filter fields on every search. The table stays disabled and the
     * progress message stays visible until hitsLoaded runs.
     */
    public void startLoad() {
        model.setSql(getGridSql());  
        table.setEnabled(false);
        JdvMessage.showMessage(this, "        Keresés folyamatban        ");
        model.loadHits();
    } // startLoad

    /**
     * Clears the progress message for any model's event but only acts on events from this grid
     * model. When no rows come back it shows error 1001 and the table stays disabled.
     */
    public void hitsLoaded(JdvQueryEvent queryEvent) {
        JdvMessage.clearMessage();
        JdvQueryTableModel sourceModel = (JdvQueryTableModel) queryEvent.getSource();
        if (sourceModel == model) {
	    if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                // Sets every LEZARAS_KELL cell to false in place of the selected null, so the
                // checkbox gets a Boolean and clickLezaras can unbox the value without a null.
                for (int i = 0; i < table.getRowCount(); i++) {
                    model.setValueAt(new Boolean(false), i, "LEZARAS_KELL");
                }
                table.setEnabled(true);
                // Selects the first row so that Választ works right away.
                table.getSelectionModel().setSelectionInterval(0, 0);
                table.requestFocusInWindow();
            }
        } // if
    } // hitsLoaded

    /**
     * Trims and upper-cases the input. A value as long as the field's maximum is compared with
     * equality, and a shorter one as a prefix: with a 12-character maximum, "12345678" gives " and
     * upper(a.ADOSZAM) like '12345678%'". Blank or null input adds nothing.
     */
    private String andString(String value, String fieldName, int length) {
        StringBuffer felt = new StringBuffer();
        if (value != null && value.trim().length() > 0) {
            felt.append(" and upper(").append(fieldName).append(")");
            if (value.trim().length() == length) felt.append("='").append(sqlEscape(value.trim().toUpperCase())).append("'");
            else felt.append(" like '").append(sqlEscape(value.trim().toUpperCase())).append("%'");
        }
        return felt.toString();
    } // andString
    
    /**
     * Appends the trimmed text unquoted, so it relies on the caller's field accepting digits only.
     * Blank input adds nothing.
     */
    private String andNumber(String value, String fieldName) {
        StringBuffer felt = new StringBuffer();
        if (value != null && value.trim().length() > 0) {
            felt.append(" and ").append(fieldName).append("=").append(value.trim());
        }
        return felt.toString();
    } // andNumber

    /**
     * Works like andString but without case folding: the full length gives '=' and a shorter text
     * gives a prefix like.
     */
    private String andDate(String value, String fieldName, int length) {
        StringBuffer felt = new StringBuffer();
        if (value != null && value.trim().length() > 0) {
            felt.append(" and ").append(fieldName);
            if (value.trim().length() == length) felt.append("='").append(sqlEscape(value.trim())).append("'");
            else felt.append(" like '").append(sqlEscape(value.trim())).append("%'");
        }
        return felt.toString();
    } // andDate

    /**
     * A date that fails to parse is logged and left null. Only from gives >=, only to gives <=,
     * both give an inclusive between, and neither adds nothing. validFrame has already rejected
     * invalid or reversed ranges before this runs.
     */
    private String andDateTolIg(String fieldName) {
        StringBuffer felt = new StringBuffer();
        JdvDate tolDatum = null;
        JdvDate igDatum = null;
        try { tolDatum = iktTolDatePanel.getDate(); igDatum = iktIgDatePanel.getDate(); } catch (Exception exc) { log.error("Hibás dátumok:", exc); }
        if (tolDatum != null && igDatum == null) felt.append(" and ").append(fieldName).append(">=").append(tolDatum.getSqlExpression());
        else if (tolDatum == null && igDatum != null) felt.append(" and ").append(fieldName).append("<=").append(igDatum.getSqlExpression());
        else if (tolDatum != null && igDatum != null) felt.append(" and ").append(fieldName).append(" between ").append(tolDatum.getSqlExpression()).append(" and ").append(igDatum.getSqlExpression());
        return felt.toString();
    } // andDateTolIg

    
    /**
     * Buttons are identified by comparing action commands, so the four buttons must keep distinct
     * commands.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        String command = actionEvent.getActionCommand();
        if (command.equals(keresestInditButton.getActionCommand())) {  //KERESÉST INDÍT
  	    clickKeresestIndit();
        } else if (command.equals(valasztButton.getActionCommand())) { //VÁLASZT
  	    clickValaszt();
        } else if (command.equals(lezarasButton.getActionCommand())) { //LEZÁRÁS
  	    clickLezaras();
        } else if (command.equals(letrehozasButton.getActionCommand())) { //LÉTREHOZÁS
  	    clickLetrehozas();
        } // if
    } // actionPerformed
        
    /**
     * Validation runs first, so invalid date panels never reach the SQL.
     */
    private void clickKeresestIndit() {
        if (!validFrame()) return;
        startLoad();
    } // clickKeresestIndit
    
    /**
     * Requires a selected row. It loads the full record by the hidden ID and asks for the stored
     * date range. rogzitett is true whenever an array comes back, even if both of its elements are
     * null. Each non-null Date becomes a JdvDate, and a null stays null in tolIg. Any failure is
     * printed and shown as an error message.
     */
    private void clickValaszt() {
        try { 
            int index = table.getSelectedRow();
            if (table.getSelectedRowCount() <= 0 || index <= -1) {
                JdvMessage.errorMsg(this, 1000);
                return;
            } // if
            KaAdatszolgaltatasok3Rec kaAdatszolgaltatasok3Rec = kulsoAdatszolgBf.getKaAdatszolgaltatasok3Rec((JdvNumber) model.getValueAt(index, "ID"));
            boolean rogzitett = false;
            Date[] datumok = szolgaltatottAdatokBf.getSzolgaltatottDatumTolIg((JdvNumber)model.getValueAt(index, "ID"));
            rogzitett = (datumok != null);
            JdvDate[] tolIg = new JdvDate[]{null, null};
            if (datumok != null) {
                if (datumok[0] != null) tolIg[0] = new JdvDate(datumok[0]);
                if (datumok[1] != null) tolIg[1] = new JdvDate(datumok[1]);
            }
            // The child frame is created from its class name and cast, so the name must stay a
            // KA32 subclass.
            KA32 ka32 = (KA32)createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA32");
            ka32.setIgenyNev(getIgenyNev());
            ka32.setRogzitettAdatkor(rogzitett);
            ka32.setAktualisFejlec();
            ka32.detailsLoadFromAdatszolgaltatas(kaAdatszolgaltatasok3Rec, tolIg); 
            ka32.setVisible(true);
            // The state is set after setVisible; an open row (LEZARVA "N") becomes editable as
            // KIVALASZTOTT, and anything else opens in ONLY_VIEW_STATE.
            if ("N".equals((String)model.getValueAt(index, "LEZARVA"))) {
                ka32.setKaState(KA32.KIVALASZTOTT);
            } else {
                ka32.setKaState(KA32.ONLY_VIEW_STATE);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            JdvMessage.errorMsg(this, exc.toString());
        }// try
    } // clickValaszt
        
    /**
     * Closes every ticked row one at a time by its ID. The loop stops at the first failure, so
     * rows closed before it stay closed. Afterwards the search runs again, and closed rows drop
     * out of the nyitott list.
     */
    private void clickLezaras() {
        JdvMessage.showMessage(this, "          Kis türelmet kérek...          ");
        for (int i = 0; i < table.getRowCount(); i++) {
            Boolean lezaras = (Boolean)model.getValueAt(i, "LEZARAS_KELL");
            if (lezaras.booleanValue()) {
                try {
                    kulsoAdatszolgBf.lezarAdatszolgaltatas((JdvNumber)model.getValueAt(i, "ID"));
                } catch (Exception e) { 
                    log.error(e);
                    JdvMessage.errorMsg(this, 1026, "\n"+e.toString());
                    break;
                }
            } // if
        } // for
        JdvMessage.clearMessage();
        clickKeresestIndit();
    } // clickLezaras
    
    /**
     * Pads foszam to its seven-character maximum, for example "123" becomes "0000123"; an empty
     * field stays empty.
     */
    public void focusLost(FocusEvent focusEvent) {
        if (focusEvent.getComponent() == foszamTextField) {
            foszamTextField.setText(changeText(false, foszamTextField.getText(), foszamTextField.getMaxNrOfChars()));
        } // if
    } // focusLost

    public void focusGained(FocusEvent focusEvent) {}

    /**
     * Trims the text and prepends zeros until it reaches nrOfChars; text already that long is
     * returned unchanged. Null counts as empty, and empty text is padded to all zeros only when
     * change is true.
     */
    private String changeText(boolean change, String text, int nrOfChars) {
        String value = text;
        int i; 
        if (value == null) value = "";
        else value = value.trim();
        if (value.length() == 0 && !change) return value;
        for (i = value.length(); i < nrOfChars; i++) {
            value = "0"+value;
        } // for
        return value;
    } // changeText

    /**
     * Opens KA32 for a new record: nothing is recorded yet, and the state is set after the frame
     * is shown, as in clickValaszt.
     */
    private void clickLetrehozas() {
        KA32 ka32 = (KA32)createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA32");
        ka32.setRogzitettAdatkor(false);
        ka32.setIgenyNev(getIgenyNev());
        ka32.setAktualisFejlec();
        ka32.setVisible(true);
        ka32.setKaState(KA32.INSERT_STATE);
    } // clickLetrehozas

    
    /**
     * Each date panel is checked only when it is not empty. After that, a to date earlier than the
     * from date is rejected. Each failure shows its error and moves focus to the offending panel.
     */
    private boolean validFrame() {
        if (!iktTolDatePanel.isEmpty() && !iktTolDatePanel.isValidDatum())  {
            JdvMessage.errorMsg(this, 100, "  Iktatás dátum tól");
            iktTolDatePanel.requestFocustoFirstField();
            return false;
        }
        if (!iktIgDatePanel.isEmpty() && !iktIgDatePanel.isValidDatum())  {
            JdvMessage.errorMsg(this, 100, "  Iktatás dátum ig");
            iktIgDatePanel.requestFocustoFirstField();
            return false;
        }
        if (!iktTolDatePanel.isEmpty() && !iktIgDatePanel.isEmpty()) {
            if (iktIgDatePanel.compareTo(iktTolDatePanel)<0) {
                JdvMessage.errorMsg(this, 1102);
                iktIgDatePanel.requestFocustoFirstField();
                return false;
            }
        }
        return true;
    } // validFrame

    public String getHivasiMod() {
        return hivasiMod;
    }

    /**
     * Uses the same value as the request name and updates the window title. It also selects the
     * current user's county by MepKod and keeps the combo disabled, which limits searches through
     * the creator subquery.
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
     * Does not refresh the title; callers call setAktualisFejlec afterwards.
     */
    public void setIgenyNev(String igenyNev) {
        this.igenyNev = igenyNev;
    }

}

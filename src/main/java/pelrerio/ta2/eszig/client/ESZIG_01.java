/*
 * A Swing search window over a log of eSZIG lookups, stored in the ta2_at.taj_eszig_lekerdezesek
 * table. The user fills in birth name, mother's name, birth date and place, a lookup date range
 * and an "errors only" switch. getWhere turns the filled fields into AND clauses,
 * getSqlNaploAdatok wraps them in a select, and naploModel loads the rows into naploTable while
 * hitsLoaded reports an empty result. valueChanged tracks the selected row, and clickXmlLetoltes
 * uses that row's hidden ID to fetch the stored request or response XML through KeresesBfClient
 * and save it as a UTF-8 file. The constructor must create the model before the widgets are built
 * and size the columns after, because the table binds to the model and reads its columns.
 */
package pelrerio.ta2.eszig.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Category;

/**
 * One object is the frame, the button handler, the query listener and the table selection
 * listener, so every callback runs here on shared fields.
 */
public class ESZIG_01 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, ListSelectionListener {
    private static final Category log = Category.getInstance(ESZIG_01.class);
    /**
     * Created at field initialisation but configured only in createnaploModel, which runs before
     * initComponents binds naploTable to it.
     */
    private JdvQueryTableModel naploModel = new JdvQueryTableModel();
    /**
     * Fetches the stored XML for a log row by its ID; used only by clickXmlLetoltes.
     */
    private KeresesBfClient keresesBf = new KeresesBfClient();
    /**
     * Index of the first selected table row, written by valueChanged. It starts at 0, so a
     * download before any selection uses the first row; it becomes -1 when the selection is
     * cleared.
     */
    private int selectedRow;
    private JdvPanel adatPanel;
    private JdvLabel allapotLabel;
    private JdvLabel anyjaUtonev2Label;
    private JdvTextField anyjaUtonev2TextField;
    private JdvLabel anyjaUtonevLabel;
    private JdvTextField anyjaUtonevTextField;
    private JdvLabel anyjaVeznevLabel;
    private JdvTextField anyjaVeznevTextField;
    private JdvLabel bejelDatIgLabel;
    private JdvLabel bejelDatTolLabel;
    private ButtonGroup buttonGroup1;
    private JdvPanel buttonPanel;
    private JdvPanel felsoPanel;
    private JdvRadioButton fnHibas;
    private JdvRadioButton fnOsszes;
    private JdvPanel foPanel;
    private JdvScrollPane gridScrollPane;
    private JSeparator jSeparator2;
    private JdvLabel jdvLabel2;
    private JdvButton kerdesXmlLetoltesButton;
    private JdvButton keresButton;
    private JdvButtonKilep kilepButton;
    private JdvDatePanel lekerdezesIdoIg;
    private JdvLabel lekerdezesIdoLabel;
    private JdvDatePanel lekerdezesIdoTol;
    private JdvLabel lekerdezesLabel;
    private JdvButton mezoketTorolButton;
    private JdvTable naploTable;
    private JdvStatusBarPanel statusBarPanel;
    private JdvLabel szulHelyLabel;
    private JdvTextField szulHelyTextField;
    private JdvLabel szulIdoLabel2;
    private JdvDatePanel szulIdoDatePanel;
    private JdvLabel szulUtonev2Label;
    private JdvTextField szulUtonev2TextField;
    private JdvLabel szulUtonevLabel;
    private JdvTextField szulUtonevTextField;
    private JdvLabel szulVeznevLabel;
    private JdvTextField szulVeznevTextField;
    private JdvButton valaszXmlLetoltesButton;

    /**
     * The order is required: the model needs its columns before initComponents calls setModel, and
     * afterInitComponents sizes table columns that exist only after that binding.
     */
    public ESZIG_01() {
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }

    /**
     * Builds the whole widget tree: a filter area with absolute layout on top, the result table in
     * the centre, a button row at the bottom and the status bar beneath the main panel.
     */
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jSeparator2 = new JSeparator();
        lekerdezesLabel = new JdvLabel();
        szulVeznevLabel = new JdvLabel();
        szulVeznevTextField = new JdvTextField();
        szulUtonevLabel = new JdvLabel();
        szulUtonevTextField = new JdvTextField();
        anyjaVeznevLabel = new JdvLabel();
        anyjaVeznevTextField = new JdvTextField();
        anyjaUtonevLabel = new JdvLabel();
        anyjaUtonevTextField = new JdvTextField();
        szulHelyLabel = new JdvLabel();
        szulHelyTextField = new JdvTextField();
        szulIdoDatePanel = new JdvDatePanel();
        szulUtonev2Label = new JdvLabel();
        szulUtonev2TextField = new JdvTextField();
        anyjaUtonev2Label = new JdvLabel();
        anyjaUtonev2TextField = new JdvTextField();
        lekerdezesIdoLabel = new JdvLabel();
        lekerdezesIdoTol = new JdvDatePanel();
        bejelDatTolLabel = new JdvLabel();
        lekerdezesIdoIg = new JdvDatePanel();
        bejelDatIgLabel = new JdvLabel();
        allapotLabel = new JdvLabel();
        fnOsszes = new JdvRadioButton();
        fnHibas = new JdvRadioButton();
        szulIdoLabel2 = new JdvLabel();
        gridScrollPane = new JdvScrollPane();
        naploTable = new JdvTable();
        buttonPanel = new JdvPanel();
        keresButton = new JdvButton();
        kerdesXmlLetoltesButton = new JdvButton();
        valaszXmlLetoltesButton = new JdvButton();
        mezoketTorolButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("eSZIG bekérdezése");
        setName("ESZIG_01");
        foPanel.setLayout(new BorderLayout());

        adatPanel.setPreferredSize(new Dimension(792, 410));
        adatPanel.setLayout(new BorderLayout());

        felsoPanel.setPreferredSize(new Dimension(792, 310));
        // With a null layout nothing is placed automatically, so each child added below needs its
        // own setBounds or it stays at zero size and is not visible.
        felsoPanel.setLayout(null);

        jdvLabel2.setText("Keresési feltételek megadása");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(jdvLabel2);
        jdvLabel2.setBounds(10, 10, 380, 19);
        felsoPanel.add(jSeparator2);
        // The separator at y=280 divides the filter fields above from the results heading at
        // y=285.
        jSeparator2.setBounds(0, 280, 800, 2);

        lekerdezesLabel.setText("KEKKH bekérdezések eredménye");
        lekerdezesLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(lekerdezesLabel);
        lekerdezesLabel.setBounds(20, 285, 320, 19);

        szulVeznevLabel.setText("Születési vezetéknév");
        felsoPanel.add(szulVeznevLabel);
        szulVeznevLabel.setBounds(20, 80, 140, 20);
        szulVeznevTextField.setOnlyAlphabet(true);
        szulVeznevTextField.setUpperCase(true);
        szulVeznevTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                szulVeznevTextFieldActionPerformed(evt);
            }
        });

        felsoPanel.add(szulVeznevTextField);
        szulVeznevTextField.setBounds(170, 80, 190, 25);

        szulUtonevLabel.setText("Születési utónév 1");
        felsoPanel.add(szulUtonevLabel);
        szulUtonevLabel.setBounds(20, 110, 140, 20);
        szulUtonevTextField.setOnlyAlphabet(true);
        szulUtonevTextField.setUpperCase(true);
        szulUtonevTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                szulUtonevTextFieldActionPerformed(evt);
            }
        });

        felsoPanel.add(szulUtonevTextField);
        szulUtonevTextField.setBounds(170, 110, 190, 25);

        anyjaVeznevLabel.setText("Anyja vezetékneve");
        felsoPanel.add(anyjaVeznevLabel);
        anyjaVeznevLabel.setBounds(20, 150, 140, 20);
        anyjaVeznevTextField.setOnlyAlphabet(true);
        anyjaVeznevTextField.setUpperCase(true);
        anyjaVeznevTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                anyjaVeznevTextFieldActionPerformed(evt);
            }
        });

        felsoPanel.add(anyjaVeznevTextField);
        anyjaVeznevTextField.setBounds(170, 150, 190, 25);

        anyjaUtonevLabel.setText("Anyja utóneve 1");
        felsoPanel.add(anyjaUtonevLabel);
        anyjaUtonevLabel.setBounds(20, 180, 140, 20);
        anyjaUtonevTextField.setOnlyAlphabet(true);
        anyjaUtonevTextField.setUpperCase(true);
        anyjaUtonevTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                anyjaUtonevTextFieldActionPerformed(evt);
            }
        });

        felsoPanel.add(anyjaUtonevTextField);
        anyjaUtonevTextField.setBounds(170, 180, 190, 25);

        szulHelyLabel.setText("Születési hely");
        felsoPanel.add(szulHelyLabel);
        szulHelyLabel.setBounds(380, 40, 150, 20);
        szulHelyTextField.setOnlyAlphabet(true);
        szulHelyTextField.setUpperCase(true);
        szulHelyTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                szulHelyTextFieldActionPerformed(evt);
            }
        });

        felsoPanel.add(szulHelyTextField);
        szulHelyTextField.setBounds(530, 40, 190, 25);
        // The birth date picker sits in the left column at the height of the "Születési idő" label
        // added further down.
        felsoPanel.add(szulIdoDatePanel);
        szulIdoDatePanel.setBounds(170, 40, 89, 26);

        szulUtonev2Label.setText("Születési utónév 2");
        felsoPanel.add(szulUtonev2Label);
        szulUtonev2Label.setBounds(380, 110, 140, 20);
        szulUtonev2TextField.setOnlyAlphabet(true);
        szulUtonev2TextField.setUpperCase(true);
        szulUtonev2TextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                szulUtonev2TextFieldActionPerformed(evt);
            }
        });

        felsoPanel.add(szulUtonev2TextField);
        szulUtonev2TextField.setBounds(530, 110, 190, 25);

        anyjaUtonev2Label.setText("Anyja utóneve 2");
        felsoPanel.add(anyjaUtonev2Label);
        anyjaUtonev2Label.setBounds(380, 180, 150, 20);
        anyjaUtonev2TextField.setOnlyAlphabet(true);
        anyjaUtonev2TextField.setUpperCase(true);
        anyjaUtonev2TextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                anyjaUtonev2TextFieldActionPerformed(evt);
            }
        });

        felsoPanel.add(anyjaUtonev2TextField);
        anyjaUtonev2TextField.setBounds(530, 180, 190, 25);

        lekerdezesIdoLabel.setText("Bekérdezés ideje");
        felsoPanel.add(lekerdezesIdoLabel);
        lekerdezesIdoLabel.setBounds(20, 220, 140, 20);
        // Lower bound of the lookup date range; getWhere compares it against the truncated
        // creation time.
        felsoPanel.add(lekerdezesIdoTol);
        lekerdezesIdoTol.setBounds(170, 220, 89, 26);

        bejelDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatTolLabel.setText("- tól");
        felsoPanel.add(bejelDatTolLabel);
        bejelDatTolLabel.setBounds(260, 220, 24, 19);
        felsoPanel.add(lekerdezesIdoIg);
        lekerdezesIdoIg.setBounds(290, 220, 89, 26);

        bejelDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatIgLabel.setText("- ig");
        felsoPanel.add(bejelDatIgLabel);
        bejelDatIgLabel.setBounds(380, 220, 20, 19);

        allapotLabel.setText("Állapot");
        felsoPanel.add(allapotLabel);
        allapotLabel.setBounds(20, 250, 140, 20);

        // Grouping makes the two radio buttons mutually exclusive; getWhere checks only fnHibas,
        // so "Összes" adds no filter at all.
        buttonGroup1.add(fnOsszes);
        fnOsszes.setSelected(true);
        fnOsszes.setText("Összes");
        fnOsszes.setFont(new Font("SansSerif", Font.PLAIN, 14));
        felsoPanel.add(fnOsszes);
        fnOsszes.setBounds(170, 250, 71, 27);

        buttonGroup1.add(fnHibas);
        fnHibas.setText("Hibás");
        fnHibas.setFont(new Font("SansSerif", Font.PLAIN, 14));
        felsoPanel.add(fnHibas);
        fnHibas.setBounds(260, 250, 61, 27);

        szulIdoLabel2.setText("Születési idő");
        felsoPanel.add(szulIdoLabel2);
        szulIdoLabel2.setBounds(20, 40, 140, 20);

        adatPanel.add(felsoPanel, BorderLayout.NORTH);

        gridScrollPane.setPreferredSize(new Dimension(454, 300));
        // naploModel already has its column names here because beforeInitComponents ran first.
        naploTable.setModel(naploModel);
        naploTable.setPreferredScrollableViewportSize(new Dimension(450, 300));
        gridScrollPane.setViewportView(naploTable);

        adatPanel.add(gridScrollPane, BorderLayout.CENTER);

        foPanel.add(adatPanel, BorderLayout.CENTER);

        keresButton.setMnemonic('r');
        keresButton.setText("Keres");
        keresButton.setPreferredSize(new Dimension(90, 25));
        // Buttons route through the frame's actionPerformed, which tells them apart by action
        // command. With no command set explicitly, Swing uses the button text, so button labels
        // must stay distinct.
        keresButton.addActionListener(this);
        buttonPanel.add(keresButton);

        kerdesXmlLetoltesButton.setMnemonic('J');
        kerdesXmlLetoltesButton.setText("Kérdés letöltése XML-ben");
        kerdesXmlLetoltesButton.setPreferredSize(new Dimension(220, 25));
        kerdesXmlLetoltesButton.addActionListener(this);
        kerdesXmlLetoltesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kerdesXmlLetoltesButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(kerdesXmlLetoltesButton);

        valaszXmlLetoltesButton.setMnemonic('J');
        valaszXmlLetoltesButton.setText("Válasz letöltése XML-ben");
        valaszXmlLetoltesButton.setPreferredSize(new Dimension(220, 25));
        // This registration is what starts the response download, through actionPerformed and
        // clickXmlLetoltes("valasz").
        valaszXmlLetoltesButton.addActionListener(this);
        valaszXmlLetoltesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                valaszXmlLetoltesButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(valaszXmlLetoltesButton);

        mezoketTorolButton.setMnemonic('r');
        mezoketTorolButton.setText("Mezőket töröl");
        mezoketTorolButton.setPreferredSize(new Dimension(120, 25));
        mezoketTorolButton.addActionListener(this);
        buttonPanel.add(mezoketTorolButton);

        buttonPanel.add(kilepButton);

        // The button row goes south inside foPanel, so it sits above the status bar, which is
        // added south of the content pane.
        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        // Centres a fixed 800x600 window; on a 1920x1080 screen the origin is ((1920-800)/2,
        // (1080-600)/2) = (560, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    private void kerdesXmlLetoltesButtonActionPerformed(ActionEvent evt) {
    }

    private void valaszXmlLetoltesButtonActionPerformed(ActionEvent evt) {
    }

    private void szulVeznevTextFieldActionPerformed(ActionEvent evt) {
    }

    private void szulUtonevTextFieldActionPerformed(ActionEvent evt) {
    }

    private void anyjaVeznevTextFieldActionPerformed(ActionEvent evt) {
    }

    private void anyjaUtonevTextFieldActionPerformed(ActionEvent evt) {
    }

    private void szulHelyTextFieldActionPerformed(ActionEvent evt) {
    }

    private void szulUtonev2TextFieldActionPerformed(ActionEvent evt) {
    }

    private void anyjaUtonev2TextFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Runs before any widget exists, so only model setup that does not touch widgets may go here.
     */
    private void beforeInitComponents() {
        createnaploModel();
    }

    /**
     * Copies a key listener to the table and sets the column widths, then starts selection
     * tracking and hooks the status bar to the frame name and the table.
     */
    private void afterInitComponents() {
        initNaploTable();
        naploTable.getSelectionModel().addListSelectionListener(this);
        statusBarPanel.setFrame(getName());
        statusBarPanel.registerJTable(naploTable);
    }

    /**
     * Builds the full query. It selects 15 columns in the order of the model's internal names,
     * with ID last. Gender codes F and N become readable words and any other code becomes null.
     * The finished SQL is also printed to standard output.
     */
    private String getSqlNaploAdatok() {
        StringBuffer sb = new StringBuffer();
        sb.append(" select to_char(t.letrehozas_ido, 'yyyy.mm.dd hh24:mi:ss') as letrehozas_ido ");
        sb.append("       ,t.kerdes_kkod ");
        sb.append("       ,t.talalt_taj_szam ");
        sb.append("       ,t.kerdes_szul_veznev ");
        sb.append("       ,t.kerdes_szul_uto1 ");
        sb.append("       ,t.kerdes_szul_uto2 ");
        sb.append("       ,t.kerdes_anyja_veznev ");
        sb.append("       ,t.kerdes_anyja_uto1 ");
        sb.append("       ,t.kerdes_anyja_uto2 ");
        sb.append("       ,decode(t.kerdes_neme,'F','Férfi','N','Nő',null) kerdes_neme ");
        sb.append("       ,to_char(t.kerdes_szul_ido,'yyyy.mm.dd') kerdes_szul_ido ");
        sb.append("       ,t.kerdes_szul_hely1 ");
        sb.append("       ,t.kerdes_szul_hely2 ");
        sb.append("       ,t.hiba ");
        sb.append("       ,t.id ");
        sb.append(" from   ta2_at.taj_eszig_lekerdezesek t ");
        // The constant true condition lets every clause from getWhere start with " and " no matter
        // which filters are present.
        sb.append(" where 1=1 ");
        sb.append(getWhere());
        // Sorting by column 1 sorts the formatted yyyy.mm.dd hh24:mi:ss text. In that format text
        // order matches time order, so the newest lookups come first.
        sb.append(" order by 1 desc ");
        System.out.println(sb.toString());
        return sb.toString();
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Each non-empty filter adds one AND clause and an empty field adds nothing. Name and place
     * fields are compared for equality after ftools.szurkit is applied to both the column and the
     * typed value, so both sides get the same treatment. Example: surname "KISS" with "Hibás"
     * selected yields " and ftools.szurkit(kerdes_szul_veznev) = ftools.szurkit('KISS')  and hiba
     * is not null".
     */
    private String getWhere() {
        String where = "";
        if (!"".equals(szulVeznevTextField.getText())) {
            where = where + " and ftools.szurkit(kerdes_szul_veznev) = ftools.szurkit('" + escapeSql(szulVeznevTextField.getText()) + "') ";
        }
        if (!"".equals(szulUtonevTextField.getText())) {
            where = where + " and ftools.szurkit(kerdes_szul_uto1) = ftools.szurkit('" + escapeSql(szulUtonevTextField.getText()) + "') ";
        }
        if (!"".equals(szulUtonev2TextField.getText())) {
            where = where + " and ftools.szurkit(kerdes_szul_uto2) = ftools.szurkit('" + escapeSql(szulUtonev2TextField.getText()) + "') ";
        }
        if (!"".equals(anyjaVeznevTextField.getText())) {
            where =
                            where + " and ftools.szurkit(kerdes_anyja_veznev) = ftools.szurkit('" + escapeSql(anyjaVeznevTextField.getText()) + "') ";
        }
        if (!"".equals(anyjaUtonevTextField.getText())) {
            where = where + " and ftools.szurkit(kerdes_anyja_uto1) = ftools.szurkit('" + escapeSql(anyjaUtonevTextField.getText()) + "') ";
        }
        if (!"".equals(anyjaUtonev2TextField.getText())) {
            where =
                            where + " and ftools.szurkit(kerdes_anyja_uto2) = ftools.szurkit('" + escapeSql(anyjaUtonev2TextField.getText()) + "') ";
        }
        // The date picker string is parsed with the mask yyyy.mm.dd, so it must come in that
        // dotted form.
        if (!"".equals(szulIdoDatePanel.getDateStr())) {
            where = where + " and kerdes_szul_ido = to_date('" + escapeSql(szulIdoDatePanel.getDateStr()) + "','yyyy.mm.dd') ";
        }
        // The place may match either of the two stored place columns. The parentheses keep this OR
        // from loosening the surrounding AND chain.
        if (!"".equals(szulHelyTextField.getText())) {
            where = where + " and  (ftools.szurkit(kerdes_szul_hely1) = ftools.szurkit('" + escapeSql(szulHelyTextField.getText()) + "') ";
            where = where + " or ";
            where = where + " ftools.szurkit(kerdes_szul_hely2) = ftools.szurkit('" + escapeSql(szulHelyTextField.getText()) + "')) ";
        }
        // Rows count as failed when their hiba column holds any value.
        if (fnHibas.isSelected()) {
            where = where + " and hiba is not null";
        }
        // trunc drops the time of day, so both bounds are inclusive for whole days; a lookup made
        // late on the "ig" day still matches.
        if (!"".equals(lekerdezesIdoTol.getDateStr())) {
            where =
                            where + " and trunc(letrehozas_ido) >= to_date('" + escapeSql(lekerdezesIdoTol.getDateStr()) + "','yyyy.mm.dd') ";
        }
        if (!"".equals(lekerdezesIdoIg.getDateStr())) {
            where = where + " and trunc(letrehozas_ido) <= to_date('" + escapeSql(lekerdezesIdoIg.getDateStr()) + "','yyyy.mm.dd') ";
        }
        return where;
    }

    /**
     * Defines 15 internal names in the same order as the select list, but only 14 headings and a
     * column count of 14, so ID has no visible heading. clickXmlLetoltes reads it at index 14.
     */
    private void createnaploModel() {
        naploModel.setInternalColumnNames(new String[] { "KERDES_IDO", "KAPCSKOD", "TALALT_TAJ", "SZUL_VEZNEV", "SZUL_UTONEV1", "SZUL_UTONEV2",
                                                                        "ANYJA_VEZNEV", "ANYJA_UTONEV1", "ANYJA_UTONEV2", "NEME", "SZUL_IDO", "SZUL_HELY1",
                                                                        "SZUL_HELY2", "HIBA", "ID" });
        naploModel.setColumnCount(14);
        naploModel.addColumnName("Bekérdezés ideje");
        naploModel.addColumnName("BM kapcsolati kód");
        naploModel.addColumnName("Talált TAJ szám");
        naploModel.addColumnName("Születési vezetéknév");
        naploModel.addColumnName("Születési utónév 1");
        naploModel.addColumnName("Születési utónév 2");
        naploModel.addColumnName("Anyja vezetéknév");
        naploModel.addColumnName("Anyja utónév 1");
        naploModel.addColumnName("Anyja utónév 2");
        naploModel.addColumnName("Neme");
        naploModel.addColumnName("Születési idő");
        naploModel.addColumnName("Születési hely 1");
        naploModel.addColumnName("Születési hely 2");
        naploModel.addColumnName("Hiba");
        naploModel.setAllColumnClasses(java.lang.Object.class);
        // The model is limited to 1000 rows and a page size of 50, and it reports back to this
        // frame through hitsLoaded.
        naploModel.setMaxRows(1000);
        naploModel.setPageSize(50);
        naploModel.setQueryClient(new JdvQueryClient());
        naploModel.addQueryListener(this);
    }

    /**
     * Takes the first KeyListener registered on the frame and adds it to the table, so keys
     * pressed inside the table reach that listener too; at least one must be registered or ls[0]
     * throws.
     */
    private void initNaploTable() {
        KeyListener[] ls = getListeners(KeyListener.class);
        naploTable.addKeyListener(ls[0]);
        // Indices 0 to 13 cover the 14 visible columns; the widths add up to 1990 px.
        naploTable.getColumnModel().getColumn(0).setPreferredWidth(150);
        naploTable.getColumnModel().getColumn(1).setPreferredWidth(130);
        naploTable.getColumnModel().getColumn(2).setPreferredWidth(130);
        naploTable.getColumnModel().getColumn(3).setPreferredWidth(140);
        naploTable.getColumnModel().getColumn(4).setPreferredWidth(130);
        naploTable.getColumnModel().getColumn(5).setPreferredWidth(130);
        naploTable.getColumnModel().getColumn(6).setPreferredWidth(130);
        naploTable.getColumnModel().getColumn(7).setPreferredWidth(130);
        naploTable.getColumnModel().getColumn(8).setPreferredWidth(130);
        naploTable.getColumnModel().getColumn(9).setPreferredWidth(60);
        naploTable.getColumnModel().getColumn(10).setPreferredWidth(150);
        naploTable.getColumnModel().getColumn(11).setPreferredWidth(150);
        naploTable.getColumnModel().getColumn(12).setPreferredWidth(130);
        naploTable.getColumnModel().getColumn(13).setPreferredWidth(300);
        // With auto-resize off the 1990 px of columns keep their widths and the scroll pane
        // scrolls sideways in the 800 px window, instead of squeezing every column.
        naploTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    }

    /**
     * Logs each command, then picks the handler by matching it against each button's own command.
     * Any command that matches no button does nothing.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        String command = actionEvent.getActionCommand();
        log.info(command);
        if (command.equals(keresButton.getActionCommand())) {
            clickKeres();
        } else if (command.equals(kerdesXmlLetoltesButton.getActionCommand())) {
            clickXmlLetoltes("kerdes");
        } else if (command.equals(valaszXmlLetoltesButton.getActionCommand())) {
            clickXmlLetoltes("valasz");
        } else if (command.equals(mezoketTorolButton.getActionCommand())) {
            clickMezoketTorol();
        }
    }

    /**
     * Resets only the text and date filters; the radio buttons and the loaded rows stay as they
     * are.
     */
    private void clickMezoketTorol() {
        lekerdezesIdoIg.clear();
        lekerdezesIdoTol.clear();
        szulHelyTextField.setText("");
        szulIdoDatePanel.clear();
        szulUtonev2TextField.setText("");
        szulUtonevTextField.setText("");
        szulVeznevTextField.setText("");
        anyjaUtonev2TextField.setText("");
        anyjaUtonevTextField.setText("");
        anyjaVeznevTextField.setText("");
    }

    /**
     * Clears the "in progress" message shown by clickKeres. Message 1001 appears only when
     * naploModel itself finished loading with zero rows.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel)e.getSource() == naploModel && naploModel.getRowCount() == 0) {
            JdvMessage.errorMsg(this, 1001);
        }
    }

    /**
     * Checks the inputs in order and stops at the first failure. Required fields come first, then
     * the two range dates: a full yyyy.mm.dd value has 10 characters, so lengths 4 to 9 count as
     * partial and are rejected, while an empty value passes and adds no bound.
     */
    private void clickKeres() {
        if (!validFrame()) {
            JdvMessage.infoMsg(this, "Születési vezetéknév, anyja vezetékneve, születési idő megadása kötelező");
            return;
        }
        if (lekerdezesIdoTol.getDateStr().length() < 10 && lekerdezesIdoTol.getDateStr().length() > 3) {
            JdvMessage.errorMsg(this, "A bekérdezés ideje -tól dátum hibás formátumú");
            return;
        }
        if (lekerdezesIdoIg.getDateStr().length() < 10 && lekerdezesIdoIg.getDateStr().length() > 3) {
            JdvMessage.errorMsg(this, "A bekérdezés ideje -ig dátum hibás formátumú");
            return;
        }
        // The SQL must be set before loadHits. The message shown in between is cleared in
        // hitsLoaded.
        naploModel.setSql(getSqlNaploAdatok());
        JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
        naploModel.loadHits();
    }

    /**
     * getMinSelectionIndex gives the topmost selected row, or -1 when nothing is selected.
     */
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        selectedRow = lsm.getMinSelectionIndex();
    }

    /**
     * tipus is "kerdes" or "valasz", chosen by the button. The row's ID from hidden column 14
     * selects which stored XML is fetched.
     */
    private void clickXmlLetoltes(String tipus) {
        log.info("XML letöltés elindult");
        BigDecimal uzenetID = new BigDecimal(1);
        // A cleared selection falls back to the first row, so an ID is always read from the model.
        if (selectedRow == -1) {
            selectedRow = 0;
        }
        // The value in the ID column is cast to BigDecimal, so the model must return it in that
        // type.
        uzenetID = (BigDecimal)naploModel.getValueAt(selectedRow, 14);
        String xml = "";
        try {
            // If the fetch fails, the trace is printed, the error is shown and no file is
            // written.
            xml = keresesBf.xmlLetoltes(uzenetID, tipus);
        } catch (Exception e) {
            e.printStackTrace();
            JdvMessage.errorMsg(this, e.toString());
            return;
        }
        JFileChooser jfc = new JFileChooser();
        FileNameExtensionFilter fnef = new FileNameExtensionFilter("XML fájl", "xml");
        jfc.setFileFilter(fnef);
        // Only an explicit cancel stops here; any other dialog result goes on to getSelectedFile.
        int result = jfc.showSaveDialog(this);
        if (result == JFileChooser.CANCEL_OPTION) {
            return;
        }
        File file = jfc.getSelectedFile();
        BufferedOutputStream bs = null;
        try {
            String fileName = file.getAbsolutePath();
            // ".xml" is added only when the whole absolute path has no dot, so a dot in a folder
            // name also stops it: "C:\out\valasz" becomes "C:\out\valasz.xml", while
            // "C:\my.dir\valasz" stays as typed.
            if (fileName.indexOf(".") < 0) {
                fileName = fileName + ".xml";
            }
            // Writes the XML text as UTF-8 and replaces any existing file at that path.
            Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF8"));
            out.append(xml);
            out.flush();
            out.close();
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
        if (bs != null) {
            try {
                bs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth date, birth surname and mother's surname are all required; if any of them is empty,
     * clickKeres does not run the search. An exception while reading the fields shows its text and
     * also counts as invalid.
     */
    private boolean validFrame() {
        try {
            if ("".equals(szulIdoDatePanel.getDateStr()) ||
                            "".equals(szulVeznevTextField.getText()) ||
                            "".equals(anyjaVeznevTextField.getText())) {
                return false;
            }
            return true;
        } catch (Exception jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
            return false;
        }
    }
}

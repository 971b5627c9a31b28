/*
 * Shows the details of one selected data submission in a read-only form and lists its answer
 * documents in a table. setValues copies the details from a KA41 parent frame. It fills the
 * disabled fields, turns status codes into texts and then starts the table query, which
 * getSqlModel builds from the copied ekaID and erkSzam. hitsLoaded reports the query's outcome.
 * The buttons, dispatched through actionPerformed, either download and open the selected answer
 * file (writing a log entry when atiID is set) or open the KA42 and KA44 child frames in view
 * mode.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvComboBox;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The frame is its own listener for button actions, focus changes, query completion and list
 * selection, so events from the widgets it registers reach one of the handler methods below.
 */
public class KA43
extends KrtMenuModulFrame
implements ActionListener, FocusListener, JdvQueryListener, ListSelectionListener
{
    private String hivasiMod;
    /**
     * Table model shared by the grid and the query. createModel sets up its columns, startLoad
     * gives it the SQL and starts loading, and hitsLoaded checks its row count when loading ends.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel();
    private static final Category log = Category.getInstance(KA43.class);
    /**
     * One instance serves both the file download in clickLetoltes and the log entry in naploz.
     */
    private KulsoAdatszolgBfClient keresesAtiBf = new KulsoAdatszolgBfClient();
    /**
     * Index into the form-type combo box, copied from the parent. Index 3 is the "Bejelentő"
     * entry, which clickErintettMegtekint handles separately.
     */
    private int nyomtatvanyTipusa;
    private String adoszam = "";
    private String bekuldoNeve = "";
    private String bekuldoEmail = "";
    /**
     * Copied from the parent with the other details. getSqlModel embeds it in the message
     * subquery, so it must be set before startLoad runs.
     */
    private String erkSzam = "";
    private String iktSzam = "";
    private String iktFoszam = "";
    private String iktDatum = "";
    private String statusz = "";
    /**
     * Error status code that setValues turns into a text in allapotField; null shows "Ismeretlen".
     */
    private JdvNumber hibaStatusz;
    /**
     * Copied from the parent and concatenated into the answer-file subquery of getSqlModel; null
     * until setValues copies it.
     */
    private BigDecimal ekaID;
    /**
     * Passed to the download call. It also decides whether clickLetoltes writes a log entry: a
     * null value skips naploz.
     */
    private BigDecimal atiID;
    /**
     * Null or zero selects the PDF text in setValues; any other value selects the XML text.
     */
    private JdvNumber vcsat;
    /**
     * Two-letter processing code that setValues turns into a text. Null and the empty string both
     * mean the submission was not handed over.
     */
    private String feldolgozasStatusz = "";
    /**
     * These three "I"/"N" flags are read only when the processing code is "FK", and setValues
     * checks them in the order they are declared here.
     */
    private String isUgyintezohozKerult = "";
    private String isUgyintezoElektrMegoldotta = "";
    private String isLezartAti = "";
    private String erintettNevVagyAdoszam = "";
    /**
     * Row whose answer file is downloaded. clickLetoltes reloads it from the table selection on
     * each click and falls back to row 0; valueChanged also writes it.
     */
    private int selectedRow;
    private JdvTextField adatkeresJellegField;
    private JdvLabel adatkeresJellegLabel;
    private JdvTextField adatkeresModField;
    private JdvLabel adatkeresModLabel;
    private JdvTextField adoszamField;
    private JdvLabel adoszamLabel;
    private JdvTextField allapotField;
    private JdvLabel allapotLabel;
    private JdvTextField alszamField;
    private JdvTextField bekuldoEmailField;
    private JdvLabel bekuldoEmailLabel;
    private JdvTextField bekuldoNeveField;
    private JdvLabel bekuldoNeveLabel;
    private JdvButton buttonBekuldoAdatokMegjelenit;
    private JdvButton buttonErintettAdatokMegjelenit;
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonLetoltes;
    private JdvTextField erintettNevVagyAdoszamField;
    private JdvLabel erintettNevVagyAdoszamLabel;
    private JdvTextField erkSzamField;
    private JdvLabel erkSzamLabel;
    private JdvTextField evField;
    private JdvPanel felsoPanel;
    private JdvLabel figyelemLabel1;
    private JdvLabel figyelemLabel2;
    private JdvTextField foszamField;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvTextField honapNapField;
    private JdvLabel iktatoszamLabel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvTextField jelentesTipusField;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvPanel loweredPanel;
    /**
     * Display-only combo box. Its item order defines the meaning of the nyomtatvanyTipusa indexes
     * 0 to 4.
     */
    private JdvComboBox nyomtatvanyTipusaComboBox;
    private JdvLabel nyomtatvanyTipusaLabel;
    private JdvLabel perjel1;
    private JdvLabel perjel2;
    private JdvTable table;
    private JdvTextField tajbszjFeldAllapotField;
    private JdvLabel tajbszjFeldAllapotLabel;
    private JdvButtonVissza visszaButton;


    /**
     * The order matters. createModel sets the column names and count before initComponents
     * attaches the model to the table. initModel runs last because it sizes the table's four
     * columns and registers the table with the status bar, and both components must already exist.
     */
    public KA43()
    {
        createModel();
        initComponents();
        initModel();
    }


    /**
     * Builds the grid query. The answer files of ekaID, ordered by id, and the messages with the
     * matching arrival number, ordered by created_at, each get a running rownum. The inner join on
     * that number pairs the k-th file with the k-th message. Example: three files and two messages
     * give two rows, files 1 and 2 with messages 1 and 2, and the third file is dropped.
     */
    public String getSqlModel()
    {
        StringBuffer bf = new StringBuffer();
        // The select list is sequence number, file name, the first 19 characters of the message
        // time, the decoded message status and answer id. statusz is decoded through
        // bszj_tools.decode_kodtar with a code-table name and today's date truncated by
        // trunc(sysdate).
        bf.append(" select a.sorszam,a.fajl_nev,substr(b.created_at,1,19) as datum,bszj_tools.decode_kodtar('HKP ÜZENET STÁTUSZ',b.statusz,trunc(sysdate)) as statusz,a.valasz_id ");
        bf.append(" from  (  ");
        bf.append("       select temp_valasz.* ");
        bf.append("             , rownum as sorszam ");
        bf.append("       from ( ");
        bf.append("             select t.id ");
        bf.append("                   ,v.id as valasz_id ");
        bf.append("                   ,v.fajl_nev ");
        bf.append("                   ,v.datum             ");
        bf.append("             from   szejadm_hk_nyomtatvany t ");
        bf.append("                    inner join ");
        bf.append("                    szejadm_hk_nyomtatvany_valasz v ");
        bf.append("                    on t.id = v.id_nyomtatvany                ");
        // ekaID is appended through its string form, so the number goes into the SQL unquoted.
        bf.append("             where  v.id_nyomtatvany = " + this.ekaID);
        bf.append("             order by v.id ");
        bf.append("           ) temp_valasz ");
        bf.append("        ) a ");
        bf.append("       inner join ");
        bf.append("             (  ");
        bf.append("               select  temp_hkt.*,rownum as sorszam ");
        bf.append("               from    ( ");
        // The time comes from the message that aktiv_kuet_id points to. Messages without that
        // reference are filtered out below, so the rownum numbering counts only messages that have
        // one.
        bf.append("                        select statusz, (select xy.created_at from hkp_kommunikator_szejadm.hkt_uzenet@ta2db.example xy where xy.id = hkp.aktiv_kuet_id) as created_at ");
        bf.append("                        from   hkp_kommunikator_szejadm.hkt_uzenet@ta2db.example hkp ");
        // az aposztrófokat megduplázom, hogy az érkeztetési szám ne törhesse meg az SQL literált
        bf.append("                        where  erkeztetesi_szam = '" + (this.erkSzam == null ? null : this.erkSzam.replace("'", "''")) + "' ");
        bf.append("                          and  hkp.aktiv_kuet_id is not null ");
        bf.append("                        order by created_at ");
        bf.append("                       ) temp_hkt ");
        bf.append("              ) b ");
        // Because this is an inner join, a sequence number produces a row only when it exists on
        // both sides.
        bf.append("      on a.sorszam = b.sorszam ");
        return bf.toString();

    }


    /**
     * Declares the four visible columns. The internal names match the first four aliases of
     * getSqlModel's select list, and the header texts are added in the same order. The fifth
     * selected column, valasz_id, has no header, but clickLetoltes reads it at index 4.
     */
    private void createModel()
    {
        model.setInternalColumnNames(new String[] {
                "sorszam", "fajl_nev", "datum", "statusz"
                });

        model.setColumnCount(4);

        model.addColumnName("Sorszám");
        model.addColumnName("Fájl neve");
        model.addColumnName("Visszaküldés dátuma");
        model.addColumnName("Állapot");
        model.setAllColumnClasses(java.lang.Object.class);
        model.setMaxRows(200);
        model.setPageSize(100);
        model.setQueryClient(new JdvQueryClient());
        // Registering the frame as query listener is what routes the end of loading, or a timeout,
        // to hitsLoaded.
        model.addQueryListener(this);


    }


    /**
     * The column widths of 150, 200, 150 and 600 add up to 1100 pixels, which is wider than the
     * 750-pixel scroll pane. Auto-resize is turned off, so the columns keep their widths and the
     * pane can scroll sideways instead of squeezing them.
     */
    private void initModel()
    {
        this.table.getColumnModel().getColumn(0).setPreferredWidth(150);
        this.table.getColumnModel().getColumn(1).setPreferredWidth(200);
        this.table.getColumnModel().getColumn(2).setPreferredWidth(150);
        this.table.getColumnModel().getColumn(3).setPreferredWidth(600);
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.jdvStatusBarPanel.registerJTable(table);
        // Passes the table's key events to the frame's first registered key listener, so the
        // frame's key handling also works while the table has focus. The frame must already have
        // at least one key listener, otherwise reading ls[0] throws.
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
    }


    /**
     * Builds a fixed layout: the status bar sits in the south of the content pane, and a
     * null-layout top panel holds one bevelled panel whose children are placed at absolute
     * coordinates. Every data field is disabled, so the form only displays what setValues puts in
     * it. Only the three action buttons register this frame as their listener; the back and exit
     * buttons get no listener here.
     */
    private void initComponents()
    {
        this.buttonGroup1 = new ButtonGroup();
        this.buttonGroup2 = new ButtonGroup();
        this.buttonGroup3 = new ButtonGroup();
        this.jdvStatusBarPanel = new JdvStatusBarPanel();
        this.felsoPanel = new JdvPanel();
        this.loweredPanel = new JdvPanel();
        this.figyelemLabel1 = new JdvLabel();
        this.iktatoszamLabel = new JdvLabel();
        this.foszamField = new JdvTextField();
        this.kotojel1 = new JdvLabel();
        this.jelentesTipusField = new JdvTextField();
        this.kotojel2 = new JdvLabel();
        this.alszamField = new JdvTextField();
        this.perjel1 = new JdvLabel();
        this.evField = new JdvTextField();
        this.perjel2 = new JdvLabel();
        this.honapNapField = new JdvTextField();
        this.nyomtatvanyTipusaLabel = new JdvLabel();
        this.gombPanel = new JdvPanel();
        this.buttonLetoltes = new JdvButton();
        this.buttonLetoltes.addActionListener(this);
        this.buttonErintettAdatokMegjelenit = new JdvButton();
        this.buttonErintettAdatokMegjelenit.addActionListener(this);
        this.buttonBekuldoAdatokMegjelenit = new JdvButton();
        this.buttonBekuldoAdatokMegjelenit.addActionListener(this);
        this.visszaButton = new JdvButtonVissza();
        this.buttonKilep = new JdvButtonKilep();
        this.bekuldoNeveLabel = new JdvLabel();
        this.bekuldoNeveField = new JdvTextField();
        this.erkSzamLabel = new JdvLabel();
        this.erkSzamField = new JdvTextField();
        this.bekuldoEmailLabel = new JdvLabel();
        this.bekuldoEmailField = new JdvTextField();
        this.nyomtatvanyTipusaComboBox = new JdvComboBox();
        this.adoszamLabel = new JdvLabel();
        this.adoszamField = new JdvTextField();
        this.gridPane = new JdvScrollPane();
        this.table = new JdvTable();
        this.figyelemLabel2 = new JdvLabel();
        this.allapotLabel = new JdvLabel();
        this.allapotField = new JdvTextField();
        this.adatkeresModLabel = new JdvLabel();
        this.adatkeresModField = new JdvTextField();
        this.adatkeresJellegLabel = new JdvLabel();
        this.adatkeresJellegField = new JdvTextField();
        this.erintettNevVagyAdoszamLabel = new JdvLabel();
        this.erintettNevVagyAdoszamField = new JdvTextField();
        this.tajbszjFeldAllapotLabel = new JdvLabel();
        this.tajbszjFeldAllapotField = new JdvTextField();

        setTitle("EKA részletes adatok");
        setName("KA43");
        // setName must come before this line, because the status bar receives the value of
        // getName().
        this.jdvStatusBarPanel.setFrame(getName());
        getContentPane().add(this.jdvStatusBarPanel, "South");

        this.felsoPanel.setLayout(null);

        // AbsoluteLayout places each child by its AbsoluteConstraints of x, y, width and height,
        // where -1 keeps the preferred size.
        this.loweredPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        this.loweredPanel.setLayout(new AbsoluteLayout());

        this.figyelemLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.figyelemLabel1.setText("Az adatszolgáltatáshoz tartozó válasz dokumentumok");
        this.figyelemLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        this.figyelemLabel1.setPreferredSize(new Dimension(660, 20));
        // This heading at y 320 sits between the filing-number row at y 290 and the grid at y 340.
        // The button panel below the grid starts at y 440.
        this.loweredPanel.add(this.figyelemLabel1, new AbsoluteConstraints(10, 320, 750, -1));

        this.iktatoszamLabel.setText("Iktatószám");
        this.loweredPanel.add(this.iktatoszamLabel, new AbsoluteConstraints(390, 290, -1, -1));

        // The filing number is shown as five parts separated by the dash and slash labels: main
        // number (7), report type (2), sub-number (5), year (4) and month-day (4). These maximum
        // lengths are also the widths changeText pads to.
        this.foszamField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.foszamField.setToolTipText("Főszám");
        this.foszamField.setEnabled(false);
        this.foszamField.setMaxNrOfChars(7);
        this.foszamField.setMaximumSize(new Dimension(10, 24));
        this.foszamField.setMinimumSize(new Dimension(10, 24));
        // setNextComponent links the five parts in reading order, from main number to report type,
        // sub-number, year and month-day.
        this.foszamField.setNextComponent(this.jelentesTipusField);
        this.foszamField.setOnlyNumber(true);
        this.foszamField.setPreferredSize(new Dimension(63, 24));
        this.loweredPanel.add(this.foszamField, new AbsoluteConstraints(490, 290, -1, -1));

        this.kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.kotojel1.setText("-");
        this.kotojel1.setPreferredSize(new Dimension(10, 20));
        this.loweredPanel.add(this.kotojel1, new AbsoluteConstraints(560, 290, -1, -1));

        // These defaults are replaced in setValues: it writes the same values when an iktSzam
        // exists and blanks them otherwise.
        this.jelentesTipusField.setText("16");
        this.jelentesTipusField.setToolTipText("Jelentés típus");
        this.jelentesTipusField.setEnabled(false);
        this.jelentesTipusField.setMaxNrOfChars(2);
        this.jelentesTipusField.setMaximumSize(new Dimension(10, 24));
        this.jelentesTipusField.setMinimumSize(new Dimension(10, 24));
        this.jelentesTipusField.setNextComponent(this.alszamField);
        this.jelentesTipusField.setOnlyNumber(true);
        this.jelentesTipusField.setPreferredSize(new Dimension(23, 24));
        this.loweredPanel.add(this.jelentesTipusField, new AbsoluteConstraints(570, 290, -1, -1));

        this.kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.kotojel2.setText("-");
        this.kotojel2.setPreferredSize(new Dimension(10, 20));
        this.loweredPanel.add(this.kotojel2, new AbsoluteConstraints(600, 290, 10, -1));

        this.alszamField.setText("00000");
        this.alszamField.setToolTipText("Alszám");
        this.alszamField.setEnabled(false);
        this.alszamField.setMaxNrOfChars(5);
        this.alszamField.setMaximumSize(new Dimension(10, 24));
        this.alszamField.setMinimumSize(new Dimension(10, 24));
        this.alszamField.setNextComponent(this.evField);
        this.alszamField.setOnlyNumber(true);
        this.alszamField.setPreferredSize(new Dimension(50, 24));
        this.loweredPanel.add(this.alszamField, new AbsoluteConstraints(610, 290, -1, -1));

        this.perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.perjel1.setText("/");
        this.perjel1.setPreferredSize(new Dimension(10, 20));
        this.loweredPanel.add(this.perjel1, new AbsoluteConstraints(660, 290, -1, -1));

        this.evField.setToolTipText("Év");
        this.evField.setEnabled(false);
        this.evField.setMaxNrOfChars(4);
        this.evField.setMaximumSize(new Dimension(10, 24));
        this.evField.setMinimumSize(new Dimension(10, 24));
        this.evField.setNextComponent(this.honapNapField);
        this.evField.setOnlyNumber(true);
        this.evField.setPreferredSize(new Dimension(40, 24));
        this.loweredPanel.add(this.evField, new AbsoluteConstraints(670, 290, -1, -1));

        this.perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.perjel2.setText("/");
        this.perjel2.setPreferredSize(new Dimension(10, 20));
        this.loweredPanel.add(this.perjel2, new AbsoluteConstraints(710, 290, -1, -1));

        this.honapNapField.setToolTipText("Hónap, nap");
        this.honapNapField.setEnabled(false);
        this.honapNapField.setMaxNrOfChars(4);
        this.honapNapField.setMaximumSize(new Dimension(10, 24));
        this.honapNapField.setMinimumSize(new Dimension(10, 24));
        this.honapNapField.setOnlyNumber(true);
        this.honapNapField.setPreferredSize(new Dimension(40, 24));
        this.loweredPanel.add(this.honapNapField, new AbsoluteConstraints(720, 290, -1, -1));

        this.nyomtatvanyTipusaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.nyomtatvanyTipusaLabel.setText("Nyomtatvány típusa");
        this.loweredPanel.add(this.nyomtatvanyTipusaLabel, new AbsoluteConstraints(20, 170, -1, -1));

        this.gombPanel.setPreferredSize(new Dimension(660, 40));

        this.buttonLetoltes.setMnemonic('R');
        this.buttonLetoltes.setText("Nyomtatvány letöltése");
        this.buttonLetoltes.setPreferredSize(new Dimension(180, 25));
        this.gombPanel.add(this.buttonLetoltes);

        this.buttonErintettAdatokMegjelenit.setMnemonic('R');
        this.buttonErintettAdatokMegjelenit.setText("Érintett adatainak megtekintése");
        this.buttonErintettAdatokMegjelenit.setPreferredSize(new Dimension(250, 25));
        this.gombPanel.add(this.buttonErintettAdatokMegjelenit);

        this.buttonBekuldoAdatokMegjelenit.setMnemonic('R');
        this.buttonBekuldoAdatokMegjelenit.setText("Beküldő adatainak megtekintése");
        this.buttonBekuldoAdatokMegjelenit.setPreferredSize(new Dimension(250, 25));
        this.gombPanel.add(this.buttonBekuldoAdatokMegjelenit);

        this.gombPanel.add(this.visszaButton);

        this.gombPanel.add(this.buttonKilep);

        this.loweredPanel.add(this.gombPanel, new AbsoluteConstraints(10, 440, 750, 70));

        this.bekuldoNeveLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.bekuldoNeveLabel.setText("Beküldő neve");
        this.loweredPanel.add(this.bekuldoNeveLabel, new AbsoluteConstraints(20, 130, -1, -1));

        this.bekuldoNeveField.setEnabled(false);
        this.bekuldoNeveField.setMaxNrOfChars(200);
        this.bekuldoNeveField.setPreferredSize(new Dimension(100, 24));
        this.bekuldoNeveField.setUpperCase(true);
        this.loweredPanel.add(this.bekuldoNeveField, new AbsoluteConstraints(160, 130, 600, -1));

        this.erkSzamLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.erkSzamLabel.setText("Érkeztetési szám");
        this.loweredPanel.add(this.erkSzamLabel, new AbsoluteConstraints(20, 250, -1, -1));

        this.erkSzamField.setEnabled(false);
        this.erkSzamField.setMaxNrOfChars(30);
        this.erkSzamField.setPreferredSize(new Dimension(100, 24));
        this.erkSzamField.setUpperCase(true);
        this.loweredPanel.add(this.erkSzamField, new AbsoluteConstraints(160, 250, 220, -1));

        this.bekuldoEmailLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.bekuldoEmailLabel.setText("Beküldő e-mail címe");
        this.loweredPanel.add(this.bekuldoEmailLabel, new AbsoluteConstraints(390, 170, -1, -1));

        this.bekuldoEmailField.setEnabled(false);
        this.bekuldoEmailField.setMaxNrOfChars(30);
        this.bekuldoEmailField.setPreferredSize(new Dimension(100, 24));
        this.bekuldoEmailField.setUpperCase(true);
        this.loweredPanel.add(this.bekuldoEmailField, new AbsoluteConstraints(550, 170, 210, -1));

        // Item order matters, because setValues selects by index. Index 0 is "Összes" and index 3
        // is "Bejelentő", the value clickErintettMegtekint checks for.
        this.nyomtatvanyTipusaComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Összes", "Végrehajtó", "Önkormányzat", "Bejelentő", "Eü. szolgáltató"
                }));
        this.nyomtatvanyTipusaComboBox.setEnabled(false);
        this.loweredPanel.add(this.nyomtatvanyTipusaComboBox, new AbsoluteConstraints(160, 170, 220, -1));

        this.adoszamLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.adoszamLabel.setText("Adatkérő adószáma");
        this.loweredPanel.add(this.adoszamLabel, new AbsoluteConstraints(20, 290, -1, -1));

        this.adoszamField.setEnabled(false);
        this.adoszamField.setMaxNrOfChars(30);
        this.adoszamField.setOnlyNumber(true);
        this.adoszamField.setPreferredSize(new Dimension(100, 24));
        this.adoszamField.setUpperCase(true);
        this.loweredPanel.add(this.adoszamField, new AbsoluteConstraints(160, 290, 220, -1));

        this.gridPane.setMaximumSize(new Dimension(453, 400));
        this.gridPane.setMinimumSize(new Dimension(453, 300));
        // The table shows the shared model, so rows appear once loadHits has filled it.
        this.table.setModel(this.model);
        this.gridPane.setViewportView(this.table);

        this.loweredPanel.add(this.gridPane, new AbsoluteConstraints(10, 340, 750, 100));

        this.figyelemLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.figyelemLabel2.setText("A kiválasztott adatszolgáltatás adatai");
        this.figyelemLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        this.figyelemLabel2.setPreferredSize(new Dimension(660, 20));
        this.loweredPanel.add(this.figyelemLabel2, new AbsoluteConstraints(10, 10, 750, -1));

        this.allapotLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.allapotLabel.setText("Állapot");
        this.loweredPanel.add(this.allapotLabel, new AbsoluteConstraints(20, 50, -1, -1));

        this.allapotField.setEnabled(false);
        this.allapotField.setMaxNrOfChars(100);
        this.allapotField.setPreferredSize(new Dimension(100, 24));
        this.allapotField.setUpperCase(true);
        this.loweredPanel.add(this.allapotField, new AbsoluteConstraints(160, 50, 600, -1));

        this.adatkeresModLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.adatkeresModLabel.setText("Adatkérés módja");
        this.loweredPanel.add(this.adatkeresModLabel, new AbsoluteConstraints(390, 210, -1, -1));

        this.adatkeresModField.setEnabled(false);
        this.adatkeresModField.setMaxNrOfChars(30);
        this.adatkeresModField.setPreferredSize(new Dimension(100, 24));
        this.adatkeresModField.setUpperCase(true);
        this.loweredPanel.add(this.adatkeresModField, new AbsoluteConstraints(550, 210, 210, -1));

        this.adatkeresJellegLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.adatkeresJellegLabel.setText("Adatkérés jellege");
        this.loweredPanel.add(this.adatkeresJellegLabel, new AbsoluteConstraints(20, 210, -1, -1));

        this.adatkeresJellegField.setEnabled(false);
        this.adatkeresJellegField.setMaxNrOfChars(30);
        this.adatkeresJellegField.setPreferredSize(new Dimension(100, 24));
        this.adatkeresJellegField.setUpperCase(true);
        this.loweredPanel.add(this.adatkeresJellegField, new AbsoluteConstraints(160, 210, 220, -1));

        this.erintettNevVagyAdoszamLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.erintettNevVagyAdoszamLabel.setText("Érintett neve/adószáma");
        this.loweredPanel.add(this.erintettNevVagyAdoszamLabel, new AbsoluteConstraints(390, 250, -1, -1));

        this.erintettNevVagyAdoszamField.setEnabled(false);
        this.erintettNevVagyAdoszamField.setMaxNrOfChars(100);
        this.erintettNevVagyAdoszamField.setPreferredSize(new Dimension(100, 24));
        this.erintettNevVagyAdoszamField.setUpperCase(true);
        this.loweredPanel.add(this.erintettNevVagyAdoszamField, new AbsoluteConstraints(550, 250, 210, -1));

        this.tajbszjFeldAllapotLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.tajbszjFeldAllapotLabel.setText("TAJ-BSZ feld. állapot");
        this.loweredPanel.add(this.tajbszjFeldAllapotLabel, new AbsoluteConstraints(20, 90, -1, -1));

        this.tajbszjFeldAllapotField.setEnabled(false);
        this.tajbszjFeldAllapotField.setMaxNrOfChars(200);
        this.tajbszjFeldAllapotField.setPreferredSize(new Dimension(100, 24));
        this.tajbszjFeldAllapotField.setUpperCase(true);
        this.loweredPanel.add(this.tajbszjFeldAllapotField, new AbsoluteConstraints(160, 90, 600, -1));

        this.felsoPanel.add(this.loweredPanel);
        // The explicit bounds are needed because felsoPanel has a null layout; without them
        // loweredPanel would get no size and would not be drawn.
        this.loweredPanel.setBounds(10, 15, 770, 510);

        getContentPane().add(this.felsoPanel, "Center");
    }


    /**
     * Registers this frame as focus listener on the three filing-number parts that focusLost
     * zero-pads.
     */
    private void myInitComponents()
    {
        this.foszamField.addFocusListener(this);
        this.alszamField.addFocusListener(this);
        this.jelentesTipusField.addFocusListener(this);
    }


    /**
     * Compares the event's command string with each action button's current command, and the first
     * equal one wins. The three buttons therefore need distinct commands, and a command that
     * matches none of them does nothing.
     */
    public void actionPerformed(ActionEvent evt)
    {
        String command = evt.getActionCommand();
        String letoltes = this.buttonLetoltes.getActionCommand();
        String erintettMegtekint = this.buttonErintettAdatokMegjelenit.getActionCommand();
        String bekuldoMegtekint = this.buttonBekuldoAdatokMegjelenit.getActionCommand();

        if (command.equals(letoltes))
        {
            clickLetoltes();
        }
        else if (command.equals(erintettMegtekint))
        {
            clickErintettMegtekint();
        }
        else if (command.equals(bekuldoMegtekint))
        {
            clickBekuldoMegtekint();
        }
    }


    /**
     * Index 3 of the form-type combo is "Bejelentő". For that type an information message is shown
     * instead of opening the KA42 child frame; every other index opens KA42 in view mode.
     */
    private void clickErintettMegtekint()
    {
        if (this.nyomtatvanyTipusa != 3)
        {
            JdvFrame f = createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA42");
            f.setOperation(OPERATION_VIEW);
            f.setVisible(true);
        }
        else
        {
            JdvMessage.infoMsg(this, "Bejelentő típusú adatszolgáltatáshoz nem tartozik érintett adat!");
        }
    }


    /**
     * Opens the KA44 child frame in view mode, with no check on the submission's data.
     */
    private void clickBekuldoMegtekint()
    {
        JdvFrame f = createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA44");
        f.setOperation(OPERATION_VIEW);
        f.setVisible(true);
    }


    /**
     * Downloads the answer file of the selected row, or of row 0 when no row is selected, writes
     * it to a fixed temporary path and opens it with the desktop's default application. Failures
     * in either step are only printed as stack traces, and the user gets no message.
     */
    private void clickLetoltes()
    {
        this.selectedRow = this.table.getSelectedRow();
        if (this.selectedRow == -1)
        {
            this.selectedRow = 0;
        }
        // Index 4 is valasz_id and index 1 is fajl_nev, following the positions in getSqlModel's
        // select list.
        BigDecimal nyomtatvanyID = (BigDecimal) this.model.getValueAt(this.selectedRow, 4);
        String fajlNev = (String) this.model.getValueAt(this.selectedRow, 1);


        byte[] b = null;

        try
        {
            b = this.keresesAtiBf.fajlLetoltes(nyomtatvanyID, this.atiID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // The target name is a fixed prefix plus the last four characters of the file name;
            // for example, "valasz.pdf" gives the suffix ".pdf". Every download with the same
            // suffix reuses one file. A name shorter than four characters makes substring throw,
            // and the catch below prints the error.
            FileOutputStream fileOuputStream = new FileOutputStream("C:\\temp\\eka_melleklet" + fajlNev.substring(fajlNev.length() - 4, fajlNev.length()));
            fileOuputStream.write(b);
            fileOuputStream.close();
            Desktop desktop = Desktop.getDesktop();
            // Built from the same name as the stream above, so the desktop opens the file that was
            // just written.
            File file = new File("C:\\temp\\eka_melleklet" + fajlNev.substring(fajlNev.length() - 4, fajlNev.length()));
            desktop.open(file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This check runs after both try blocks, whether or not they succeeded, so the log entry
        // depends only on atiID.
        if (this.atiID != null)
        {
            naploz();
        }
    }


    /**
     * Trims the text, treats null as empty, then left-pads it with zeros up to nrOfChars. An empty
     * value stays empty unless change is true, in which case it becomes all zeros. Examples:
     * ("123", 5) gives "00123"; ("", 5) with change gives "00000"; a value of five or more
     * characters comes back unchanged.
     */
    private String changeText(boolean change, String text, int nrOfChars)
    {
        String value = text;
        if (value == null)
        {
            value = "";
        }
        value = value.trim();
        if (value.length() == 0 && !change)
            return value;
        for (int i = value.length(); i < nrOfChars; i++)
        {
            value = "0" + value;
        }
        return value;
    }


    /**
     * Padding the main number never fills an empty field. Once the main number holds digits, the
     * sub-number is padded to full width, so an empty sub-number becomes "00000".
     */
    public void focusLost(FocusEvent focusEvent)
    {
        if (focusEvent.getComponent() == this.foszamField)
        {
            this.foszamField.setText(changeText(false, this.foszamField.getText(), this.foszamField.getMaxNrOfChars()));
            if (this.foszamField.getText() != null && this.foszamField.getText().trim().length() > 0)
            {
                this.alszamField.setText(changeText(true, this.alszamField.getText(), this.alszamField.getMaxNrOfChars()));
            }
        }
        else if (focusEvent.getComponent() == this.jelentesTipusField)
        {
            this.jelentesTipusField.setText(changeText(false, this.jelentesTipusField.getText(), this.jelentesTipusField.getMaxNrOfChars()));
        }
        else if (focusEvent.getComponent() == this.alszamField)
        {
            // An empty sub-number is zero-filled only when a main number is present; otherwise it
            // stays empty. A non-empty sub-number is padded either way.
            boolean change = false;
            if (this.foszamField.getText() != null && this.foszamField.getText().trim().length() > 0)
            {
                change = true;
            }
            this.alszamField.setText(changeText(change, this.alszamField.getText(), this.alszamField.getMaxNrOfChars()));
        }
    }


    /**
     * Reacts only to events from this frame's model and first clears the progress message that
     * startLoad showed. It then reports the timeout text, or message number 1001 when no rows came
     * back.
     */
    public void hitsLoaded(JdvQueryEvent e)
    {
        if (e.getSource() == this.model)
        {
            JdvMessage.clearMessage();
            if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT)
            {
                JdvMessage.errorMsg(this, "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
            }
            else if (this.model.getRowCount() == 0)
            {
                JdvMessage.errorMsg(this, 1001);
            }
        }
    }


    public void valueChanged(ListSelectionEvent e)
    {
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        // ListSelectionModel returns -1 for an empty selection, so selectedRow can become -1 here.
        this.selectedRow = lsm.getMinSelectionIndex();
    }


    public void focusGained(FocusEvent focusEvent)
    {
    }


    public void setHivasiMod(String hivasiMod)
    {
        this.hivasiMod = hivasiMod;
    }


    public String getHivasiMod()
    {
        return this.hivasiMod;
    }


    /**
     * Copies every detail value from the parent when the parent is a KA41, fills the fields and
     * status texts, and then starts the table query in every case. With any other parent, ekaID
     * and erkSzam keep their initial values when getSqlModel runs.
     */
    public void setValues()
    {
        Object o = getParentFrame();
        if (o instanceof KA41)
        {
            KA41 f = (KA41) o;

            // átveszem a szükséges adatokat az előző képernyőről
            this.iktFoszam = f.getIktFoszam();
            this.iktDatum = f.getIktDatum();
            this.adoszam = f.getAdoszam();
            this.bekuldoNeve = f.getBekuldoNeve();
            this.erkSzam = f.getErkSzam();
            this.iktSzam = f.getIktSzam();
            this.bekuldoEmail = f.getBekuldoEmail();
            this.nyomtatvanyTipusa = f.getNyomtatvanyTipusa();
            this.statusz = f.getStatusz();
            this.hibaStatusz = f.getHibaStatusz();
            this.ekaID = f.getEkaID();
            this.atiID = f.getAtiID();
            this.vcsat = f.getVcsat();
            this.feldolgozasStatusz = f.getFeldolgozasStatusz();
            this.isUgyintezohozKerult = f.getIsUgyintezohozKerult();
            this.isUgyintezoElektrMegoldotta = f.getIsUgyintezoElektrMegoldotta();
            this.isLezartAti = f.getIsLezartAti();
            this.erintettNevVagyAdoszam = f.getErintettNevVagyAdoszam();

            // beállítom a mezők értékét
            if (this.iktSzam != null)
            {
                this.foszamField.setText(this.iktFoszam);
                this.alszamField.setText("00000");
                this.jelentesTipusField.setText("16");
                this.evField.setText(this.iktDatum.substring(0, 4));
                this.honapNapField.setText(this.iktDatum.substring(4, 8));
            }
            else
            {
                this.alszamField.setText("");
                this.jelentesTipusField.setText("");
            }
            this.adoszamField.setText(this.adoszam);
            this.bekuldoNeveField.setText(this.bekuldoNeve);
            this.bekuldoEmailField.setText(this.bekuldoEmail);
            this.erkSzamField.setText(this.erkSzam);
            // Valid indexes are 0 to 4, one for each of the five combo entries.
            this.nyomtatvanyTipusaComboBox.setSelectedIndex(this.nyomtatvanyTipusa);


            // Codes -1 to -9 and 0 each select a text; -5 and -6 share one, as do -7 and -8. Any
            // other non-null code leaves allapotField unchanged.
            if (this.hibaStatusz != null)
            {
                if (this.hibaStatusz.intValue() == -1)
                {
                    this.allapotField.setText("Sikeres viszontazonosítás - a nyomtatványban nem volt súlyos hiba");
                }
                else if (this.hibaStatusz.intValue() == -2)
                {
                    this.allapotField.setText("Sikeres viszontazonosítás - a nyomtatványban súlyos hiba van");
                }
                else if (this.hibaStatusz.intValue() == -3)
                {
                    this.allapotField.setText("Sikertelen viszontazonosítás - a nyomtatványban nem volt súlyos hiba");
                }
                else if (this.hibaStatusz.intValue() == -4)
                {
                    this.allapotField.setText("Sikertelen viszontazonosítás - a nyomtatványban súlyos hiba van");
                }
                else if (this.hibaStatusz.intValue() == -5)
                {
                    this.allapotField.setText("Váratlan hiba történt a viszontazonosítás során - a nyomtatványban súlyos hiba van");
                }
                else if (this.hibaStatusz.intValue() == -6)
                {
                    this.allapotField.setText("Váratlan hiba történt a viszontazonosítás során - a nyomtatványban súlyos hiba van");
                }
                else if (this.hibaStatusz.intValue() == -7)
                {
                    this.allapotField.setText("Váratlan hiba történt a viszontazonosítás során - a nyomtatványban nem volt súlyos hiba");
                }
                else if (this.hibaStatusz.intValue() == -8)
                {
                    this.allapotField.setText("Váratlan hiba történt a viszontazonosítás során - a nyomtatványban nem volt súlyos hiba");
                }
                else if (this.hibaStatusz.intValue() == -9)
                {
                    this.allapotField.setText("Sikertelen viszontazonosítás - a nyomtatvány nem tartalmaz hibát");
                }
                else if (this.hibaStatusz.intValue() == 0)
                {
                    this.allapotField.setText("Sikeres viszontazonosítás - a nyomtatvány hibátlan");
                }
            }
            else
            {
                this.allapotField.setText("Ismeretlen");
            }

            if (this.vcsat == null || this.vcsat.intValue() == 0)
            {
                this.adatkeresModField.setText("PDF adatszolgáltatás");
            }
            else
            {
                this.adatkeresModField.setText("XML adatszolgáltatás");
            }

            // Only null counts as missing here; an empty e-mail string still selects the
            // Ügyfélkapus text.
            if (this.bekuldoEmail != null)
            {
                this.adatkeresJellegField.setText("Ügyfélkapus jelentés");
            }
            else
            {
                this.adatkeresJellegField.setText("Hivatali kapus jelentés");
            }

            // Each known code sets one text. An unknown non-empty code matches no branch and
            // leaves tajbszjFeldAllapotField unchanged.
            if ("RG".equals(this.feldolgozasStatusz))
            {
                this.tajbszjFeldAllapotField.setText("TAJ-BSZJ feldolgozásra vár");
            }
            else if ("FH".equals(this.feldolgozasStatusz))
            {
                this.tajbszjFeldAllapotField.setText("TAJ-BSZJ feldolgozás hibás");
            }
            else if ("EL".equals(this.feldolgozasStatusz))
            {
                this.tajbszjFeldAllapotField.setText("Feldolgozás alatt");
            }
            else if ("UE".equals(this.feldolgozasStatusz))
            {
                this.tajbszjFeldAllapotField.setText("TAJ-BSZJ feldolgozásra vár (ügyintézői válaszkészítés)");
            }
            else if ("IE".equals(this.feldolgozasStatusz))
            {
                this.tajbszjFeldAllapotField.setText("Feldolgozás alatt (ügyintézői válaszkészítés)");
            }
            else if ("FK".equals(this.feldolgozasStatusz))
            {
                // The flags are checked in order: "N" in isUgyintezohozKerult wins, then "I" in
                // isUgyintezoElektrMegoldotta, then "I" in isLezartAti; anything else means the
                // report is waiting for the clerk. Example: flags "I", "N", "I" skip the first two
                // branches and give the paper-answer text.
                if ("N".equals(this.isUgyintezohozKerult))
                {
                    this.tajbszjFeldAllapotField.setText("Automatikus feldolgozás elkészült");
                }
                else if ("I".equals(this.isUgyintezoElektrMegoldotta))
                {
                    this.tajbszjFeldAllapotField.setText("Ügyintézői ágra került jelentés - az ügyintéző elektronikus úton válaszolt");
                }
                else if ("I".equals(this.isLezartAti))
                {
                    this.tajbszjFeldAllapotField.setText("Ügyintézői ágra került jelentés - az ügyintéző papír alapon válaszolt");
                }
                else
                {
                    this.tajbszjFeldAllapotField.setText("Ügyintézői ágra került jelentés - az ügyintéző beavatkozására vár");
                }
            }
            else if ("".equals(this.feldolgozasStatusz) || this.feldolgozasStatusz == null)
            {
                // Reached for both a null and an empty code. Calling equals on the literal first
                // means a null code causes no exception.
                this.tajbszjFeldAllapotField.setText("Nem került átadásra TAJ-BSZJ felé");
            }

            this.erintettNevVagyAdoszamField.setText(this.erintettNevVagyAdoszam);
        }
        // This call sits outside the instanceof check, so loading starts even when the parent is
        // not a KA41.
        startLoad();
    }


    /**
     * Builds the SQL from the current ekaID and erkSzam, so it must run after setValues has copied
     * them. The query timeout of 150 is handed to the model, and hitsLoaded clears the progress
     * message when loading ends or times out.
     */
    private void startLoad()
    {
        this.model.setSql(getSqlModel());
        this.model.setQueryTimeOut(150);
        this.table.setEnabled(true);
        this.table.setVisible(true);
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
        this.model.loadHits();
    }


    private void naploz()
    {
        // The application id and user id come from the client session. Both are converted to int
        // for the log call.
        JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
        JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
        try
        {
            // Writes a log entry for atiID with the fixed code "68". A JdvBfException is only
            // printed and does not reach the user.
            this.keresesAtiBf.ekaNaploz(this.atiID, alkId.intValue(), felId.intValue(), "68");
        }
        catch (JdvBfException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Returns the id copied in setValues, or null before that method has copied it from a KA41
     * parent.
     */
    public BigDecimal getEkaID()
    {
        return this.ekaID;
    }

}

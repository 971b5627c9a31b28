/*
 * Swing frame that shows one BM reply row chosen by bmkId, the reply rows (up to 1999) that share
 * its bmKapcsolat code, and the stored errors of whichever of those rows the user picks, and can
 * export data as zipped CSV. The constructor configures the three query table models before
 * building the components that display them, then adds listeners and column widths. A caller must
 * set bmkId and bmKapcsolat before clickKeresestIndit, because both values are pasted into the SQL
 * text when the loads start. When the top load reports back, hitsLoaded enables and selects the
 * top table, and a settled selection in the middle table drives the error query through
 * valueChanged. The two buttons hand a query string and a generated file name to
 * BSZJ_80BfClient.futtat and then offer to download the resulting zip to a path the user chooses.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.ZipFajlRec;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0202.client.BSZJ_80BfClient;
import pelrerio.ta2.jasper.client.JasperHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * KKSZB03_3
 * Be nem dolgozott BM tételek keresése.
 * 
 * A kiválasztott tételhez kapcsolódó hibákat visszaolvassuk és megnézhetőek a hibák táblájában.
 */
public class KKSZB03_3 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener,
        ListSelectionListener {

    /**
     * Log4j category for the frame; it records the chosen download path and the exceptions caught
     * by the two export methods.
     */
    private static final Category log = Category.getInstance(KKSZB03_3.class);

    /**
     * Backs bmTable at the top: rows of TAJ_BMK_KKSZB_VALASZ_ADATOK whose ID equals bmkId. Of the
     * three models, hitsLoaded acts beyond clearing the progress message only for this one.
     */
    private JdvQueryTableModel bmModel = new JdvQueryTableModel(
            new JdvQueryClient());
    /**
     * Backs bmOsszesTable in the middle: every reply row with the same BM_KAPCSOLATI_KOD as
     * bmKapcsolat, with the bmkId row flagged 'I'. Its selection picks the row whose errors
     * hibaModel loads, and its SQL is also the CSV export query.
     */
    private JdvQueryTableModel bmOsszesModel = new JdvQueryTableModel(
            new JdvQueryClient());
    /**
     * Backs hibaTable at the bottom: error rows keyed by the ID of the row selected in
     * bmOsszesTable. It is reloaded on every settled selection change there.
     */
    private JdvQueryTableModel hibaModel = new JdvQueryTableModel(
            new JdvQueryClient());
    /**
     * Key of the reply row to show. It is concatenated into getBmSql and into the 'I'/'N' marker
     * of getBmOsszesSql, so it must be set before clickKeresestIndit. A null reference turns into
     * the text null inside the SQL.
     */
    private JdvNumber bmkId;
    /**
     * Code that links the reply rows of one person. It is used by getBmOsszesSql and
     * getBmOfflineSql, and its toString becomes the query-condition text of both exports. A null
     * value throws there before the export's try block is reached.
     */
    private JdvNumber bmKapcsolat;

    private JdvScrollPane bmOsszesScrollPane;
    private JdvTable bmOsszesTable;
    private JdvScrollPane bmScrollPane;
    /**
     * Top table. It is kept disabled while bmModel loads, and hitsLoaded enables it only when the
     * load returned at least one row.
     */
    private JdvTable bmTable;
    private JdvButton buttonCsv;
    private JdvButton buttonCsvOffline;
    private JdvPanel buttonPanel;
    private JdvPanel foPanel;
    private JdvScrollPane hibaScrollPane;
    private JdvTable hibaTable;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvButtonKilep kilepButton;
    private JdvStatusBarPanel statusBarPanel;
    private JdvButtonVissza visszaButton;

    /**
     * Order matters here. The create methods give each model its 77 or 3 columns before
     * initComponents attaches the models to the tables. afterInitComponents then sets widths on
     * columns 0 to 76, and getColumn would throw if fewer columns existed at that point.
     */
    public KKSZB03_3()
    {        
        createBmModel();
        createBmOsszesModel();
        createHibaModel();

        // initComponents only creates and places components and sets the frame name. Anything that
        // needs the finished tables' column models, selection models or that name comes afterwards
        // in afterInitComponents.
        initComponents();
        afterInitComponents();
    }

    /**
     * Builds a fixed-position layout inside an 800 by 600 frame. From top to bottom foPanel holds
     * the selected-row table (y 50), the all-rows table (y 180), the error table (y 400) and the
     * button row (y 480), each 770 pixels wide. The status bar is placed in the south of the
     * content pane.
     */
    private void initComponents() {
        foPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        bmScrollPane = new JdvScrollPane();
        bmTable = new JdvTable();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();
        buttonCsv = new JdvButton();
        // The frame listens to both export buttons, and actionPerformed tells them apart by action
        // command. The back and exit buttons get no listener here.
        buttonCsv.addActionListener(this);
        buttonCsvOffline = new JdvButton();
        buttonCsvOffline.addActionListener(this);
        kilepButton = new JdvButtonKilep();
        hibaScrollPane = new JdvScrollPane();
        hibaTable = new JdvTable();
        jdvLabel3 = new JdvLabel();
        bmOsszesScrollPane = new JdvScrollPane();
        bmOsszesTable = new JdvTable();
        jdvLabel4 = new JdvLabel();
        statusBarPanel = new JdvStatusBarPanel();
        setTitle("Be nem dolgozott BM tételek keresése");
        setName("KKSZB03_3");
        // With a null layout the setBounds calls below are the only thing that positions the
        // children. Changing one height means shifting every component below it by hand.
        foPanel.setLayout(null);

        jdvLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel1.setText("Kiválasztott tétel hibái");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 360, 770, 19);

        bmTable.setModel(bmModel);
        bmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        bmScrollPane.setViewportView(bmTable);

        foPanel.add(bmScrollPane);
        bmScrollPane.setBounds(10, 50, 770, 80);

        buttonPanel.add(visszaButton);

        buttonCsv.setText("Csv készítés");
        buttonCsv.setPreferredSize(new Dimension(120, 25));
        buttonPanel.add(buttonCsv);

        buttonCsvOffline.setText("Offline adatokról Csv készítés");
        buttonCsvOffline.setPreferredSize(new Dimension(250, 25));
        buttonPanel.add(buttonCsvOffline);

        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel);
        // The button row starts at y 480, just below the error table, which ends at 400 + 70 =
        // 470.
        buttonPanel.setBounds(10, 480, 770, 40);

        hibaTable.setModel(hibaModel);
        hibaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        hibaScrollPane.setViewportView(hibaTable);

        foPanel.add(hibaScrollPane);
        hibaScrollPane.setBounds(10, 400, 770, 70);

        jdvLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel3.setText("Személyhez tartozó SZL adatsorok");
        jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel3);
        jdvLabel3.setBounds(0, 150, 770, 19);

        bmOsszesTable.setModel(bmOsszesModel);
        bmOsszesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        bmOsszesScrollPane.setViewportView(bmOsszesTable);

        foPanel.add(bmOsszesScrollPane);
        bmOsszesScrollPane.setBounds(10, 180, 770, 160);

        jdvLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel4.setText("SZL kiválasztott tétel adatai");
        jdvLabel4.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel4);
        jdvLabel4.setBounds(10, 15, 770, 19);

        // foPanel fills the centre and the status bar the south edge of the content pane. Only
        // foPanel's own children use absolute positions.
        getContentPane().add(foPanel, BorderLayout.CENTER);

        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 800 by 600 frame on the screen. On a 1920 by 1080 screen x = (1920 - 800) /
        // 2 = 560 and y = (1080 - 600) / 2 = 240. On a screen smaller than the frame the offsets
        // become negative.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    /**
     * Second setup stage, which needs the finished tables. It forwards the frame's key handling,
     * fixes column widths, registers selection listeners, hands the frame name to the status bar
     * and ties the two BM tables' horizontal scrolling.
     */
    private void afterInitComponents() {
        // Takes the first KeyListener already registered on the frame and adds it to both BM
        // tables, so keys pressed while a table has focus reach the same handler. With no
        // KeyListener on the frame, l[0] throws ArrayIndexOutOfBoundsException.
        KeyListener [] l = this.getListeners(KeyListener.class);
        bmTable.addKeyListener(l[0]); 
        bmOsszesTable.addKeyListener(l[0]); 
        // Both BM tables get 77 columns of 130 pixels each, 10010 pixels in all. Because the
        // widths are equal, the single horizontal scroll bar shared below keeps their columns
        // lined up.
        setBmTableColumnsPreferredWidth();
        setBmOsszesTableColumnsPreferredWidth();
        setHibaTableColumnsPreferredWidth();
        // Both selection models report to valueChanged, which tells them apart by comparing the
        // event source with each table's selection model.
        bmTable.getSelectionModel().addListSelectionListener(this);
        bmOsszesTable.getSelectionModel().addListSelectionListener(this);
        // getName returns the "KKSZB03_3" set in initComponents, so this call has to come after
        // it.
        statusBarPanel.setFrame(getName());
        statusBarPanel.registerJTable(bmTable);
        bmTable.setRowHeight(20);
        // The top table stays disabled from the start until hitsLoaded finds rows.
        bmTable.setEnabled(false);
        // the two BM tables scroll horizontally together
        bmOsszesScrollPane.setHorizontalScrollBar(bmScrollPane.getHorizontalScrollBar());
    }
    
    /**
     * Dispatches the two export buttons by comparing the event's command with each button's own
     * command, in order. The buttons need distinct commands, or the offline branch would never be
     * reached. Any other command is ignored.
     */
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        String cmd = actionEvent.getActionCommand();

        if (cmd.equals(buttonCsv.getActionCommand())) {
            csvIndit();
        }
        else if (cmd.equals(buttonCsvOffline.getActionCommand())) {
            csvInditOffline();
        }

    }
    
    /**
     * Entry point for a search. It shows a progress message and then starts the top and middle
     * loads; hitsLoaded clears the message. Both SQL texts are built here from the current bmkId
     * and bmKapcsolat, so later changes to those fields need a new search.
     */
    public void clickKeresestIndit() {
        JdvMessage.showMessage(this,"A keresés folyamatban van...");
        startBmLoad();
        startBmOsszesLoad();
     }
    
    /**
     * Rebuilds the SQL from the current bmkId on each call. The table is disabled until hitsLoaded
     * decides whether rows arrived.
     */
    private void startBmLoad() {
        bmModel.setSql(getBmSql());
        bmTable.setEnabled(false);
        bmModel.loadHits();
    }

    /**
     * Rebuilds the middle query from bmKapcsolat and bmkId. Its table is not disabled, and
     * hitsLoaded does nothing for this model beyond clearing the progress message.
     */
    private void startBmOsszesLoad() {
        bmOsszesModel.setSql(getBmOsszesSql());
        bmOsszesModel.loadHits();
    }

    /**
     * Called from valueChanged after each settled selection in bmOsszesTable. getHibaSql reads the
     * selected row's ID at the moment it runs, so a row has to be selected then.
     */
    private void startHibaLoad() {
        hibaModel.setSql(getHibaSql());
        hibaTable.setEnabled(false);
        hibaModel.loadHits();
    }
    
    /**
     * Receives load results from all three models. The progress message is cleared each time. Only
     * a bmModel load goes further: with no rows it shows message 1075, otherwise it enables the
     * table, selects its first row and gives it focus.
     */
    @Override
    public void hitsLoaded(JdvQueryEvent e)  { 
        JdvMessage.clearMessage();
        // The else belongs to the inner if, so loads of bmOsszesModel and hibaModel skip both
        // branches.
        if ((JdvQueryTableModel)e.getSource()==bmModel) 
            if(bmModel.getRowCount()==0) 
                JdvMessage.errorMsg(this,1075);
            else {
                bmTable.setEnabled(true);
                // Selecting row 0 fires valueChanged for bmTable. Its branch there is empty, so no
                // further load follows.
                bmTable.getSelectionModel().setSelectionInterval(0,0);
                bmTable.requestFocus();
            }
    }

    /**
     * Query for the top table: the reply row whose ID equals bmkId. It has the same 78 select
     * items as getBmOsszesSql, except that the first is the constant 'I'. The items follow the
     * order of the internal names in createBmModel, so both lists must change together.
     */
    public String getBmSql() {

        StringBuffer sql = new StringBuffer();

        sql.append(" select 'I' as aktualis ");

        sql.append("       , LETREHOZAS_IDO ");
        sql.append("       , BM_KAPCSOLATI_KOD ");
        sql.append("       , SORSZAM ");
        // Turns the transaction type codes V, K and S into labels. Any other value, null included,
        // passes through unchanged as the default argument of decode.
        sql.append("       , decode(TRANZAKCIO_TIPUS,'V','Változás','K','Szinkronkérés','S','Kapcsolati kód kérés',TRANZAKCIO_TIPUS) as TRANZAKCIO_TIPUS");
        // Same kind of mapping for processing status: RG, FK and FH get labels, and other codes
        // are shown raw.
        sql.append("       , decode(FELDOLGOZAS_STATUSZ,'RG','Nem feldolgozott','FK','Feldolgozás kész','FH','Feldolgozás hibás',FELDOLGOZAS_STATUSZ) as FELDOLGOZAS_STATUSZ ");
        sql.append("       , VERZIO ");
        sql.append("       , VISELT_NEV_DR ");
        sql.append("       , VISELT_NEV_VEZNEV ");
        sql.append("       , VISELT_NEV_UTONEV1 ");
        sql.append("       , VISELT_NEV_UTONEV2 ");
        sql.append("       , VISELT_NEV_VALT_DATUM ");
        sql.append("       , SZUL_NEV_DR ");
        sql.append("       , SZUL_NEV_VEZNEV ");
        sql.append("       , SZUL_NEV_UTONEV1 ");
        sql.append("       , SZUL_NEV_UTONEV2 ");
        sql.append("       , SZUL_NEV_VALT_DATUM ");
        sql.append("       , ANYJA_NEV_DR ");
        sql.append("       , ANYJA_NEV_VEZNEV ");
        sql.append("       , ANYJA_NEV_UTONEV1 ");
        sql.append("       , ANYJA_NEV_UTONEV2 ");
        sql.append("       , ANYJA_NEV_VALT_DATUM ");
        sql.append("       , SZUL_ORSZAG_NEV ");
        sql.append("       , SZUL_TELEPULES ");
        sql.append("       , SZUL_TELEPULES2 ");
        sql.append("       , SZUL_DATUM ");
        // Joins code and name as "code - name". Oracle treats a null operand of || as empty, so a
        // row with both values missing still shows " - ".
        sql.append("       , SZL_BEKERULES_OK_KOD || ' - ' || SZL_BEKERULES_OK_NEV as SZL_BEKERULES_OK ");
        sql.append("       , SZL_BEKERULES_DATUM ");
        sql.append("       , CSALADI_ALLAPOT_KOD || ' - ' ||  CSALADI_ALLAPOT_NEV as CSALADI_ALLAPOT ");
        sql.append("       , CSALADI_ALL_VALT_DATUM ");
        sql.append("       , ALLAMPOLGARSAG_KOD || ' - ' || ALLAMPOLGARSAG_NEV as ALLAMPOLGARSAG ");
        sql.append("       , ALLAMPOLGARSAG_VALT_DATUM ");
        // nvl2 avoids that for the passivation pair. With BM_PASSZIV_KOD null the column is null
        // instead of " - ". With code A and name B the value is "A - B".
        sql.append("       , nvl2(BM_PASSZIV_KOD,BM_PASSZIV_KOD || ' - ' ||  BM_PASSZIV_NEV,null) as BM_PASSZIV ");
        sql.append("       , BM_PASSZIV_DATUM ");
        sql.append("       , HAL_ORSZAG_NEV ");
        sql.append("       , HAL_TELEPULES ");
        sql.append("       , HAL_TELEPULES2 ");
        sql.append("       , NEME_KOD || ' - ' || NEME_NEV as NEME ");
        sql.append("       , NEME_VALT_DATUM ");
        sql.append("       , BM_JOGCIM_KOD || ' - ' ||  BM_JOGCIM_NEV as BM_JOGCIM ");
        sql.append("       , BM_JOGCIM_VALT_DATUM ");
        sql.append("       , LAKO_IRANYITOSZAM ");
        sql.append("       , LAKO_TELEPULES ");
        sql.append("       , LAKO_BP_KERULET ");
        sql.append("       , LAKO_KOZTERULET_NEV ");
        sql.append("       , LAKO_KOZTERULET_JELLEG ");
        sql.append("       , LAKO_HAZSZAM ");
        sql.append("       , LAKO_EPULET ");
        sql.append("       , LAKO_LEPCSOHAZ ");
        sql.append("       , LAKO_SZINT ");
        sql.append("       , LAKO_AJTO ");
        sql.append("       , LAKO_BEJELENTKEZES_DATUM ");
        sql.append("       , LAKO_KIJELENTKEZES_DATUM ");
        sql.append("       , LAKO_FIKTIV_DATUM ");
        sql.append("       , TART_IRANYITOSZAM ");
        sql.append("       , TART_TELEPULES ");
        sql.append("       , TART_BP_KERULET ");
        sql.append("       , TART_KOZTERULET_NEV ");
        sql.append("       , TART_KOZTERULET_JELLEG ");
        sql.append("       , TART_HAZSZAM ");
        sql.append("       , TART_EPULET ");
        sql.append("       , TART_LEPCSOHAZ ");
        sql.append("       , TART_SZINT ");
        sql.append("       , TART_AJTO ");
        sql.append("       , TART_BEJELENTKEZES_DATUM ");
        sql.append("       , TART_KIJELENTKEZES_DATUM ");
        sql.append("       , TART_MEGUJITAS_DATUM ");
        sql.append("       , TART_FIKTIV_DATUM ");
        sql.append("       , KULFCIM_LAKAS_CIM ");
        sql.append("       , KULFCIM_TELEPULES ");
        sql.append("       , KULFCIM_TARTOMANY ");
        sql.append("       , KULFCIM_IRANYITOSZAM ");
        sql.append("       , KULFCIM_TERULET_TIPUS ");
        sql.append("       , KULFCIM_ORSZAG_MEGNEVEZES ");
        sql.append("       , KULFCIM_KEZD_DATUM ");
        sql.append("       , KULFCIM_VEG_DATUM ");
        sql.append("       , CIMUZENET    ");

        sql.append("       , ID ");
        sql.append("   from TAJ_BMK_KKSZB_VALASZ_ADATOK bva ");
        // bmkId is pasted in through its text form. A null reference becomes "bva.id = null",
        // which matches no row, so hitsLoaded then reports message 1075.
        sql.append("  where bva.id = " + bmkId);
        // Oracle applies rownum before ORDER BY, so this caps the result at 1999 rows, and only
        // those rows are then sorted by descending ID. The cap stays under the model's 2000-row
        // limit.
        sql.append("  and rownum < 2000 ");
        sql.append("  order by id desc ");
  
        return sql.toString();
    }

    /**
     * Query for the middle table: all reply rows sharing bmKapcsolat. csvIndit exports exactly
     * this SQL, so a change here also changes the CSV content.
     */
    public String getBmOsszesSql() {

        StringBuffer sql = new StringBuffer();

        // decode compares each row's ID with bmkId. With bmkId 42, the row with ID 42 gets 'I' and
        // every other row gets 'N'. This lets the user spot the top table's row among its
        // siblings.
        sql.append(" select decode(bva.id," + bmkId +",'I','N') as aktualis");

        sql.append("       , LETREHOZAS_IDO ");
        sql.append("       , BM_KAPCSOLATI_KOD ");
        sql.append("       , SORSZAM ");
        sql.append("       , decode(TRANZAKCIO_TIPUS,'V','Változás','K','Szinkronkérés','S','Kapcsolati kód kérés',TRANZAKCIO_TIPUS) as TRANZAKCIO_TIPUS");
        sql.append("       , decode(FELDOLGOZAS_STATUSZ,'RG','Nem feldolgozott','FK','Feldolgozás kész','FH','Feldolgozás hibás',FELDOLGOZAS_STATUSZ) as FELDOLGOZAS_STATUSZ ");
        sql.append("       , VERZIO ");
        sql.append("       , VISELT_NEV_DR ");
        sql.append("       , VISELT_NEV_VEZNEV ");
        sql.append("       , VISELT_NEV_UTONEV1 ");
        sql.append("       , VISELT_NEV_UTONEV2 ");
        sql.append("       , VISELT_NEV_VALT_DATUM ");
        sql.append("       , SZUL_NEV_DR ");
        sql.append("       , SZUL_NEV_VEZNEV ");
        sql.append("       , SZUL_NEV_UTONEV1 ");
        sql.append("       , SZUL_NEV_UTONEV2 ");
        sql.append("       , SZUL_NEV_VALT_DATUM ");
        sql.append("       , ANYJA_NEV_DR ");
        sql.append("       , ANYJA_NEV_VEZNEV ");
        sql.append("       , ANYJA_NEV_UTONEV1 ");
        sql.append("       , ANYJA_NEV_UTONEV2 ");
        sql.append("       , ANYJA_NEV_VALT_DATUM ");
        sql.append("       , SZUL_ORSZAG_NEV ");
        sql.append("       , SZUL_TELEPULES ");
        sql.append("       , SZUL_TELEPULES2 ");
        sql.append("       , SZUL_DATUM ");
        sql.append("       , SZL_BEKERULES_OK_KOD || ' - ' || SZL_BEKERULES_OK_NEV as SZL_BEKERULES_OK ");
        sql.append("       , SZL_BEKERULES_DATUM ");
        sql.append("       , CSALADI_ALLAPOT_KOD || ' - ' ||  CSALADI_ALLAPOT_NEV as CSALADI_ALLAPOT ");
        sql.append("       , CSALADI_ALL_VALT_DATUM ");
        sql.append("       , ALLAMPOLGARSAG_KOD || ' - ' || ALLAMPOLGARSAG_NEV as ALLAMPOLGARSAG ");
        sql.append("       , ALLAMPOLGARSAG_VALT_DATUM ");
        sql.append("       , nvl2(BM_PASSZIV_KOD,BM_PASSZIV_KOD || ' - ' ||  BM_PASSZIV_NEV,null) as BM_PASSZIV ");
        sql.append("       , BM_PASSZIV_DATUM ");
        sql.append("       , HAL_ORSZAG_NEV ");
        sql.append("       , HAL_TELEPULES ");
        sql.append("       , HAL_TELEPULES2 ");
        sql.append("       , NEME_KOD || ' - ' || NEME_NEV as NEME ");
        sql.append("       , NEME_VALT_DATUM ");
        sql.append("       , BM_JOGCIM_KOD || ' - ' ||  BM_JOGCIM_NEV as BM_JOGCIM ");
        sql.append("       , BM_JOGCIM_VALT_DATUM ");
        sql.append("       , LAKO_IRANYITOSZAM ");
        sql.append("       , LAKO_TELEPULES ");
        sql.append("       , LAKO_BP_KERULET ");
        sql.append("       , LAKO_KOZTERULET_NEV ");
        sql.append("       , LAKO_KOZTERULET_JELLEG ");
        sql.append("       , LAKO_HAZSZAM ");
        sql.append("       , LAKO_EPULET ");
        sql.append("       , LAKO_LEPCSOHAZ ");
        sql.append("       , LAKO_SZINT ");
        sql.append("       , LAKO_AJTO ");
        sql.append("       , LAKO_BEJELENTKEZES_DATUM ");
        sql.append("       , LAKO_KIJELENTKEZES_DATUM ");
        sql.append("       , LAKO_FIKTIV_DATUM ");
        sql.append("       , TART_IRANYITOSZAM ");
        sql.append("       , TART_TELEPULES ");
        sql.append("       , TART_BP_KERULET ");
        sql.append("       , TART_KOZTERULET_NEV ");
        sql.append("       , TART_KOZTERULET_JELLEG ");
        sql.append("       , TART_HAZSZAM ");
        sql.append("       , TART_EPULET ");
        sql.append("       , TART_LEPCSOHAZ ");
        sql.append("       , TART_SZINT ");
        sql.append("       , TART_AJTO ");
        sql.append("       , TART_BEJELENTKEZES_DATUM ");
        sql.append("       , TART_KIJELENTKEZES_DATUM ");
        sql.append("       , TART_MEGUJITAS_DATUM ");
        sql.append("       , TART_FIKTIV_DATUM ");
        sql.append("       , KULFCIM_LAKAS_CIM ");
        sql.append("       , KULFCIM_TELEPULES ");
        sql.append("       , KULFCIM_TARTOMANY ");
        sql.append("       , KULFCIM_IRANYITOSZAM ");
        sql.append("       , KULFCIM_TERULET_TIPUS ");
        sql.append("       , KULFCIM_ORSZAG_MEGNEVEZES ");
        sql.append("       , KULFCIM_KEZD_DATUM ");
        sql.append("       , KULFCIM_VEG_DATUM ");
        sql.append("       , CIMUZENET    ");

        // ID closes the select list. getBmkIdOsszesbol reads it by name from the selected row to
        // key the error query, so the alias must stay "ID".
        sql.append("       , ID ");
        sql.append("   from TAJ_BMK_KKSZB_VALASZ_ADATOK bva ");
        // Filters on the text form of bmKapcsolat. The same condition limits the CSV export of
        // csvIndit.
        sql.append("  where bva.bm_kapcsolati_kod = " + bmKapcsolat);
        sql.append("  and rownum < 2000 ");
        // Highest IDs first, among the at most 1999 rows that rownum let through.
        sql.append("  order by id desc ");
  
        return sql.toString();
    }

    /**
     * Export query for the offline button, reading taj_bmk_offline_adatok by bm_kapcsolat. No
     * table on the screen shows this data; it only feeds csvInditOffline. The column list differs
     * from the screen queries and nothing is decoded or joined, so values are exported as stored.
     */
    public String getBmOfflineSql() {

    	StringBuffer sql = new StringBuffer();

    	sql.append(" select   KARBANTARTAS_DATUM        ");
        // The tab characters only add whitespace inside the SQL text.
        sql.append(" \t\t,REKORD_SORSZAM             ");
        sql.append(" \t\t,OEP_SZM_ID                 ");
        sql.append(" \t\t,ADATSZOLG_TIPUS_KOD        ");
        sql.append(" \t\t,ADATSZOLG_KERES_DATUM      ");
        sql.append(" \t\t,TALALAT_KOD                ");
        sql.append(" \t\t,BM_KAPCSOLAT               ");
        sql.append(" \t\t,SZL_BEKERULES_OK           ");
        sql.append(" \t\t,UJSZULOTT                  ");
        sql.append(" \t\t,ELVE_SZUL_FOLYOSZAM        ");
        sql.append(" \t\t,NEVKULCS                   ");
        sql.append(" \t\t,LAKO_VALT_JELZES           ");
        sql.append(" \t\t,TART_VALT_JELZES           ");
        sql.append(" \t\t,SZEMADAT_VALT_JELZES       ");
        sql.append(" \t\t,BM_JOGCIM                  ");
        sql.append(" \t\t,BM_JOGCIM_ERV_DATUM        ");
        sql.append(" \t\t,BM_JOGCIM_ATV_DATUM        ");
        sql.append(" \t\t,NEME                       ");
        sql.append(" \t\t,NEME_VALT_DATUM            ");
        sql.append(" \t\t,NEME_VALT_ATV_DATUM        ");
        sql.append(" \t\t,BM_PASSZIV_KOD             ");
        sql.append(" \t\t,BM_PASSZIV_DATUM           ");
        sql.append(" \t\t,BM_PASSZIV_ATV_DATUM       ");
        sql.append(" \t\t,VISELT_NEV_DR              ");
        sql.append(" \t\t,VISELT_NEV_VEZNEV          ");
        sql.append(" \t\t,VISELT_NEV_UTONEV1         ");
        sql.append(" \t\t,VISELT_NEV_UTONEV2         ");
        sql.append(" \t\t,NEVVISELES_KOD             ");
        sql.append(" \t\t,VISELT_NEV_VALT_DATUM      ");
        sql.append(" \t\t,VISELT_NEV_VALT_ATV_DATUM  ");
        sql.append(" \t\t,SZUL_NEV_DR                ");
        sql.append(" \t\t,SZUL_NEV_VEZNEV            ");
        sql.append(" \t\t,SZUL_NEV_UTONEV1           ");
        sql.append(" \t\t,SZUL_NEV_UTONEV2           ");
        sql.append(" \t\t,SZUL_NEV_VALT_DATUM        ");
        sql.append(" \t\t,SZUL_NEV_VALT_ATV_DATUM    ");
        sql.append(" \t\t,ANYJA_NEV_DR               ");
        sql.append(" \t\t,ANYJA_NEV_VEZNEV           ");
        sql.append(" \t\t,ANYJA_NEV_UTONEV1          ");
        sql.append(" \t\t,ANYJA_NEV_UTONEV2          ");
        sql.append(" \t\t,ANYJA_NEV_VALT_DATUM       ");
        sql.append(" \t\t,ANYJA_NEV_VALT_ATV_DATUM   ");
        sql.append(" \t\t,SZUL_DATUM                 ");
        sql.append(" \t\t,SZUL_ORSZAG                ");
        sql.append(" \t\t,SZUL_VAROS                 ");
        sql.append(" \t\t,CSALADI_ALLAPOT            ");
        sql.append(" \t\t,CSALADI_ALL_VALT_DATUM     ");
        sql.append(" \t\t,CSALADI_ALL_VALT_ATV_DATUM ");
        sql.append(" \t\t,ALLAMPOLGARSAG             ");
        sql.append(" \t\t,ALLAMP_ERV_DATUM           ");
        sql.append(" \t\t,ALLAMP_ERV_ATV_DATUM       ");
        sql.append(" \t\t,HALALOZAS_ORSZAG           ");
        sql.append(" \t\t,HALALOZAS_VAROS            ");
        sql.append(" \t\t,HALALOZAS_DATUM            ");
        sql.append(" \t\t,LAKO_IRANYITOSZAM          ");
        sql.append(" \t\t,LAKO_TELEPULES             ");
        sql.append(" \t\t,LAKO_KOZTERULET_NEV        ");
        sql.append(" \t\t,LAKO_KOZTERULET_JELLEG     ");
        sql.append(" \t\t,LAKO_HAZSZAM               ");
        sql.append(" \t\t,LAKO_EPULET                ");
        sql.append(" \t\t,LAKO_LEPCSOHAZ             ");
        sql.append(" \t\t,LAKO_SZINT                 ");
        sql.append(" \t\t,LAKO_AJTO                  ");
        sql.append(" \t\t,LAKO_BEJELENTKEZES_DATUM   ");
        sql.append(" \t\t,LAKO_KIJELENTKEZES_DATUM   ");
        sql.append(" \t\t,LAKO_VALT_ATV_DATUM        ");
        sql.append(" \t\t,TART_IRANYITOSZAM          ");
        sql.append(" \t\t,TART_TELEPULES             ");
        sql.append(" \t\t,TART_KOZTERULET_NEV        ");
        sql.append(" \t\t,TART_KOZTERULET_JELLEG     ");
        sql.append(" \t\t,TART_HAZSZAM               ");
        sql.append(" \t\t,TART_EPULET                ");
        sql.append(" \t\t,TART_LEPCSOHAZ             ");
        sql.append(" \t\t,TART_SZINT                 ");
        sql.append(" \t\t,TART_AJTO                  ");
        sql.append(" \t\t,TART_BEJELENTKEZES_DATUM   ");
        sql.append(" \t\t,TART_KIJELENTKEZES_DATUM   ");
        sql.append(" \t\t,TART_MEGUJITAS_DATUM       ");
        sql.append(" \t\t,TART_VALT_ATV_DATUM        ");
        sql.append(" \t\t,LAKO_FIKTIV_DATUM          ");
        sql.append(" \t\t,TART_FIKTIV_DATUM          ");
        sql.append(" \t\t,KULF_TART_KEZD_DATUM       ");
        sql.append(" \t\t,KULF_TART_VEGE_DATUM       ");
        sql.append(" \t\t,EGT_TART_ENG_VEGE_DATUM    ");
    	sql.append(" from   taj_bmk_offline_adatok boa  ");
    	// Uses the same bmKapcsolat key as the middle table, but here the column is bm_kapcsolat
    	// rather than bm_kapcsolati_kod.
    	sql.append(" where  boa.bm_kapcsolat = " + bmKapcsolat);
        sql.append("  and rownum < 2000 ");
        // Sorts by the first two select items, KARBANTARTAS_DATUM and then REKORD_SORSZAM.
        // Inserting a column at the front of the list changes the sort.
        sql.append("  order by 1,2 ");

    	return sql.toString();
    }

    
    /**
     * Query for the error table: errors whose sor_id is the ID of the row selected in
     * bmOsszesTable and whose hiba_hely is 'BVA', each with its error-type name. The three items
     * match the three internal names of createHibaModel in order.
     */
    public String getHibaSql() {

        StringBuffer sql = new StringBuffer();

        sql.append(" select hib.keletkezes_ido ");
        sql.append("       ,hib.thb_hibakod ");
        sql.append("       ,thb.nev ");
        sql.append(" from   taj_hib_hibak hib ");
        // The inner join drops any error whose thb_hibakod has no row in taj_hib_tipus_hibak.
        sql.append("        inner join ");
        sql.append("        taj_hib_tipus_hibak thb ");
        sql.append("        on hib.thb_hibakod = thb.hibakod ");
        // The ID comes from the live selection in bmOsszesTable, not from bmkId. The errors
        // therefore follow whichever row the user clicks, including rows other than the one marked
        // 'I'.
        sql.append(" where  hib.sor_id = " + getBmkIdOsszesbol() + " ");
        sql.append("   and  hib.hiba_hely = 'BVA' ");


        return sql.toString();
    }

    /**
     * Configures bmModel with 78 internal names that match the select list of getBmSql by
     * position, 77 visible columns with Hungarian headers, Object-typed cells, a 2000-row limit
     * and page size, and the frame as query listener.
     */
    private void createBmModel() {

        bmModel.setOriginalHitLoader();
        // The list ends with ID as the 78th name. That is one more than setColumnCount(77) and the
        // 77 headers below, so ID has no header of its own.
        bmModel.setInternalColumnNames(new String[] {"AKTUALIS","LETREHOZAS_IDO", "BM_KAPCSOLATI_KOD", "SORSZAM", "TRANZAKCIO_TIPUS"
                                                     , "FELDOLGOZAS_STATUSZ", "VERZIO", "VISELT_NEV_DR", "VISELT_NEV_VEZNEV", "VISELT_NEV_UTONEV1"
                                                     , "VISELT_NEV_UTONEV2", "VISELT_NEV_VALT_DATUM", "SZUL_NEV_DR", "SZUL_NEV_VEZNEV", "SZUL_NEV_UTONEV1"
                                                     , "SZUL_NEV_UTONEV2", "SZUL_NEV_VALT_DATUM", "ANYJA_NEV_DR", "ANYJA_NEV_VEZNEV", "ANYJA_NEV_UTONEV1"
                                                     , "ANYJA_NEV_UTONEV2", "ANYJA_NEV_VALT_DATUM", "SZUL_ORSZAG_NEV", "SZUL_TELEPULES", "SZUL_TELEPULES2"
                                                     , "SZUL_DATUM", "SZL_BEKERULES_OK", "SZL_BEKERULES_DATUM", "CSALADI_ALLAPOT", "CSALADI_ALL_VALT_DATUM"
                                                     , "ALLAMPOLGARSAG", "ALLAMPOLGARSAG_VALT_DATUM", "BM_PASSZIV", "BM_PASSZIV_DATUM", "HAL_ORSZAG_NEV"
                                                     , "HAL_TELEPULES", "HAL_TELEPULES2", "NEME", "NEME_VALT_DATUM", "BM_JOGCIM"
                                                     , "BM_JOGCIM_VALT_DATUM", "LAKO_IRANYITOSZAM", "LAKO_TELEPULES", "LAKO_BP_KERULET"
                                                     , "LAKO_KOZTERULET_NEV", "LAKO_KOZTERULET_JELLEG", "LAKO_HAZSZAM", "LAKO_EPULET", "LAKO_LEPCSOHAZ"
                                                     , "LAKO_SZINT", "LAKO_AJTO", "LAKO_BEJELENTKEZES_DATUM", "LAKO_KIJELENTKEZES_DATUM", "LAKO_FIKTIV_DATUM"
                                                     , "TART_IRANYITOSZAM", "TART_TELEPULES", "TART_BP_KERULET", "TART_KOZTERULET_NEV"
                                                     , "TART_KOZTERULET_JELLEG", "TART_HAZSZAM", "TART_EPULET", "TART_LEPCSOHAZ", "TART_SZINT"
                                                     , "TART_AJTO", "TART_BEJELENTKEZES_DATUM", "TART_KIJELENTKEZES_DATUM", "TART_MEGUJITAS_DATUM"
                                                     , "TART_FIKTIV_DATUM", "KULFCIM_LAKAS_CIM", "KULFCIM_TELEPULES", "KULFCIM_TARTOMANY"
                                                     , "KULFCIM_IRANYITOSZAM", "KULFCIM_TERULET_TIPUS", "KULFCIM_ORSZAG_MEGNEVEZES"
                                                     , "KULFCIM_KEZD_DATUM", "KULFCIM_VEG_DATUM", "CIMUZENET", "ID"});
        // This count must equal the number of addColumnName calls below and the columns 0 to 76
        // that setBmTableColumnsPreferredWidth addresses.
        bmModel.setColumnCount(77);
        bmModel.addColumnName("Akuális?");
        bmModel.addColumnName("Beérkezés idő");
        bmModel.addColumnName("BM kapcsolati kód");
        bmModel.addColumnName("Sorszám");
        bmModel.addColumnName("Tranzakció típusa");
        bmModel.addColumnName("Feldolgozás státusz");
        bmModel.addColumnName("BM sor verziója");
        bmModel.addColumnName("Viselt dr.");
        bmModel.addColumnName("Viselt vezetéknév");
        bmModel.addColumnName("Viselt utónév 1");
        bmModel.addColumnName("Viselt utónév 2");
        bmModel.addColumnName("Viselt név vált. dátuma");
        bmModel.addColumnName("Születési név dr.");
        bmModel.addColumnName("Születési vezetéknév");
        bmModel.addColumnName("Születési utónév 1");
        bmModel.addColumnName("Születési utónév 2");
        bmModel.addColumnName("Születési név vált. dátuma");
        bmModel.addColumnName("Anyja név dr.");
        bmModel.addColumnName("Anyja vezetékneve");
        bmModel.addColumnName("Anyja utónéve 1");
        bmModel.addColumnName("Anyja utóneve 2");
        bmModel.addColumnName("Anyja név vált. dátuma");
        bmModel.addColumnName("Születési ország");
        bmModel.addColumnName("Születési település");
        bmModel.addColumnName("Születési település 2");
        bmModel.addColumnName("Születés dátuma");
        bmModel.addColumnName("SZL bekerülés oka");
        bmModel.addColumnName("SZL bekerülés dátuma");
        bmModel.addColumnName("Családi állapot");
        bmModel.addColumnName("Családi állapot változás dátuma");
        bmModel.addColumnName("Állampolgárság");
        bmModel.addColumnName("Állampolgárság változás dátuma");
        bmModel.addColumnName("BM passziválás");
        bmModel.addColumnName("BM passziválás dátum");
        bmModel.addColumnName("Elhalálozási ország");
        bmModel.addColumnName("Elhalálozási település");
        bmModel.addColumnName("Elhalálozási település 2");
        bmModel.addColumnName("Neme");
        bmModel.addColumnName("Neme változás dátuma");
        bmModel.addColumnName("BM jogcímkód");
        bmModel.addColumnName("BM jogcím változás dátuma");
        bmModel.addColumnName("Lakóhely irányítószáma");
        bmModel.addColumnName("Lakóhely település");
        bmModel.addColumnName("Lakóhely kerület Bp. esetén");
        bmModel.addColumnName("Lakóhely közterület neve");
        bmModel.addColumnName("Lakóhely közterület jellege");
        bmModel.addColumnName("Lakóhely házszám");
        bmModel.addColumnName("Lakóhely épület");
        bmModel.addColumnName("Lakóhely lépcsőház");
        bmModel.addColumnName("Lakóhely emelet");
        bmModel.addColumnName("Lakóhely ajtó");
        bmModel.addColumnName("Lakóhely bejelentkezés dátum");
        bmModel.addColumnName("Lakóhely kijelentkezés dátum");
        bmModel.addColumnName("Lakóhely fiktiválás dátum");
        bmModel.addColumnName("Tart.hely irányítószáma");
        bmModel.addColumnName("Tart.hely település");
        bmModel.addColumnName("Tart.hely kerület Bp. esetén");
        bmModel.addColumnName("Tart.hely közterület neve");
        bmModel.addColumnName("Tart.hely közterület jellege");
        bmModel.addColumnName("Tart.hely házszám");
        bmModel.addColumnName("Tart.hely épület");
        bmModel.addColumnName("Tart.hely lépcsőház");
        bmModel.addColumnName("Tart.hely emelet");
        bmModel.addColumnName("Tart.hely ajtó");
        bmModel.addColumnName("Tart.hely bejelentkezés dátum");
        bmModel.addColumnName("Tart.hely kijelentkezés dátum");
        bmModel.addColumnName("Tart.hely megújítás dátum");
        bmModel.addColumnName("Tart.hely fiktiválás dátum");
        bmModel.addColumnName("Külföldi cím");
        bmModel.addColumnName("Külföldi cím település");
        bmModel.addColumnName("Külföldi cím tartomány");
        bmModel.addColumnName("Külföldi cím irányítószám");
        bmModel.addColumnName("Külföldi cím terület");
        bmModel.addColumnName("Külföldi cím ország");
        bmModel.addColumnName("Külföldi cím kezdet dátuma");
        bmModel.addColumnName("Külföldi cím vége dátuma");
        bmModel.addColumnName("Egyéb címüzenet");

        // Object.class for every column means the table renders each value through its default
        // Object renderer, which shows the value's string form.
        bmModel.setAllColumnClasses(Object.class);
        // Limit and page size of 2000 are above the 1999 rows the rownum clause lets through, so
        // one page holds a full result.
        bmModel.setMaxRows(2000);
        bmModel.setPageSize(2000);
        // Registers the frame so that hitsLoaded receives this model's load events.
        bmModel.addQueryListener(this);
    }
    
    
    /**
     * Same setup as createBmModel, applied to bmOsszesModel. The two configurations should stay
     * identical in order, because the middle query mirrors the top one and the two tables share a
     * horizontal scroll bar.
     */
    private void createBmOsszesModel() {
        bmOsszesModel.setOriginalHitLoader();
        // ID is again the 78th internal name. getBmkIdOsszesbol looks it up by exactly this name.
        bmOsszesModel.setInternalColumnNames(new String[] {"AKTUALIS","LETREHOZAS_IDO", "BM_KAPCSOLATI_KOD", "SORSZAM", "TRANZAKCIO_TIPUS"
                                                     , "FELDOLGOZAS_STATUSZ", "VERZIO", "VISELT_NEV_DR", "VISELT_NEV_VEZNEV", "VISELT_NEV_UTONEV1"
                                                     , "VISELT_NEV_UTONEV2", "VISELT_NEV_VALT_DATUM", "SZUL_NEV_DR", "SZUL_NEV_VEZNEV", "SZUL_NEV_UTONEV1"
                                                     , "SZUL_NEV_UTONEV2", "SZUL_NEV_VALT_DATUM", "ANYJA_NEV_DR", "ANYJA_NEV_VEZNEV", "ANYJA_NEV_UTONEV1"
                                                     , "ANYJA_NEV_UTONEV2", "ANYJA_NEV_VALT_DATUM", "SZUL_ORSZAG_NEV", "SZUL_TELEPULES", "SZUL_TELEPULES2"
                                                     , "SZUL_DATUM", "SZL_BEKERULES_OK", "SZL_BEKERULES_DATUM", "CSALADI_ALLAPOT", "CSALADI_ALL_VALT_DATUM"
                                                     , "ALLAMPOLGARSAG", "ALLAMPOLGARSAG_VALT_DATUM", "BM_PASSZIV", "BM_PASSZIV_DATUM", "HAL_ORSZAG_NEV"
                                                     , "HAL_TELEPULES", "HAL_TELEPULES2", "NEME", "NEME_VALT_DATUM", "BM_JOGCIM"
                                                     , "BM_JOGCIM_VALT_DATUM", "LAKO_IRANYITOSZAM", "LAKO_TELEPULES", "LAKO_BP_KERULET"
                                                     , "LAKO_KOZTERULET_NEV", "LAKO_KOZTERULET_JELLEG", "LAKO_HAZSZAM", "LAKO_EPULET", "LAKO_LEPCSOHAZ"
                                                     , "LAKO_SZINT", "LAKO_AJTO", "LAKO_BEJELENTKEZES_DATUM", "LAKO_KIJELENTKEZES_DATUM", "LAKO_FIKTIV_DATUM"
                                                     , "TART_IRANYITOSZAM", "TART_TELEPULES", "TART_BP_KERULET", "TART_KOZTERULET_NEV"
                                                     , "TART_KOZTERULET_JELLEG", "TART_HAZSZAM", "TART_EPULET", "TART_LEPCSOHAZ", "TART_SZINT"
                                                     , "TART_AJTO", "TART_BEJELENTKEZES_DATUM", "TART_KIJELENTKEZES_DATUM", "TART_MEGUJITAS_DATUM"
                                                     , "TART_FIKTIV_DATUM", "KULFCIM_LAKAS_CIM", "KULFCIM_TELEPULES", "KULFCIM_TARTOMANY"
                                                     , "KULFCIM_IRANYITOSZAM", "KULFCIM_TERULET_TIPUS", "KULFCIM_ORSZAG_MEGNEVEZES"
                                                     , "KULFCIM_KEZD_DATUM", "KULFCIM_VEG_DATUM", "CIMUZENET", "ID"});
        bmOsszesModel.setColumnCount(77);
        bmOsszesModel.addColumnName("Akuális?");
        bmOsszesModel.addColumnName("Beérkezés idő");
        bmOsszesModel.addColumnName("BM kapcsolati kód");
        bmOsszesModel.addColumnName("Sorszám");
        bmOsszesModel.addColumnName("Tranzakció típusa");
        bmOsszesModel.addColumnName("Feldolgozás státusz");
        bmOsszesModel.addColumnName("BM sor verziója");
        bmOsszesModel.addColumnName("Viselt dr.");
        bmOsszesModel.addColumnName("Viselt vezetéknév");
        bmOsszesModel.addColumnName("Viselt utónév 1");
        bmOsszesModel.addColumnName("Viselt utónév 2");
        bmOsszesModel.addColumnName("Viselt név vált. dátuma");
        bmOsszesModel.addColumnName("Születési név dr.");
        bmOsszesModel.addColumnName("Születési vezetéknév");
        bmOsszesModel.addColumnName("Születési utónév 1");
        bmOsszesModel.addColumnName("Születési utónév 2");
        bmOsszesModel.addColumnName("Születési név vált. dátuma");
        bmOsszesModel.addColumnName("Anyja név dr.");
        bmOsszesModel.addColumnName("Anyja vezetékneve");
        bmOsszesModel.addColumnName("Anyja utónéve 1");
        bmOsszesModel.addColumnName("Anyja utóneve 2");
        bmOsszesModel.addColumnName("Anyja név vált. dátuma");
        bmOsszesModel.addColumnName("Születési ország");
        bmOsszesModel.addColumnName("Születési település");
        bmOsszesModel.addColumnName("Születési település 2");
        bmOsszesModel.addColumnName("Születés dátuma");
        bmOsszesModel.addColumnName("SZL bekerülés oka");
        bmOsszesModel.addColumnName("SZL bekerülés dátuma");
        bmOsszesModel.addColumnName("Családi állapot");
        bmOsszesModel.addColumnName("Családi állapot változás dátuma");
        bmOsszesModel.addColumnName("Állampolgárság");
        bmOsszesModel.addColumnName("Állampolgárság változás dátuma");
        bmOsszesModel.addColumnName("BM passziválás");
        bmOsszesModel.addColumnName("BM passziválás dátum");
        bmOsszesModel.addColumnName("Elhalálozási ország");
        bmOsszesModel.addColumnName("Elhalálozási település");
        bmOsszesModel.addColumnName("Elhalálozási település 2");
        bmOsszesModel.addColumnName("Neme");
        bmOsszesModel.addColumnName("Neme változás dátuma");
        bmOsszesModel.addColumnName("BM jogcímkód");
        bmOsszesModel.addColumnName("BM jogcím változás dátuma");
        bmOsszesModel.addColumnName("Lakóhely irányítószáma");
        bmOsszesModel.addColumnName("Lakóhely település");
        bmOsszesModel.addColumnName("Lakóhely kerület Bp. esetén");
        bmOsszesModel.addColumnName("Lakóhely közterület neve");
        bmOsszesModel.addColumnName("Lakóhely közterület jellege");
        bmOsszesModel.addColumnName("Lakóhely házszám");
        bmOsszesModel.addColumnName("Lakóhely épület");
        bmOsszesModel.addColumnName("Lakóhely lépcsőház");
        bmOsszesModel.addColumnName("Lakóhely emelet");
        bmOsszesModel.addColumnName("Lakóhely ajtó");
        bmOsszesModel.addColumnName("Lakóhely bejelentkezés dátum");
        bmOsszesModel.addColumnName("Lakóhely kijelentkezés dátum");
        bmOsszesModel.addColumnName("Lakóhely fiktiválás dátum");
        bmOsszesModel.addColumnName("Tart.hely irányítószáma");
        bmOsszesModel.addColumnName("Tart.hely település");
        bmOsszesModel.addColumnName("Tart.hely kerület Bp. esetén");
        bmOsszesModel.addColumnName("Tart.hely közterület neve");
        bmOsszesModel.addColumnName("Tart.hely közterület jellege");
        bmOsszesModel.addColumnName("Tart.hely házszám");
        bmOsszesModel.addColumnName("Tart.hely épület");
        bmOsszesModel.addColumnName("Tart.hely lépcsőház");
        bmOsszesModel.addColumnName("Tart.hely emelet");
        bmOsszesModel.addColumnName("Tart.hely ajtó");
        bmOsszesModel.addColumnName("Tart.hely bejelentkezés dátum");
        bmOsszesModel.addColumnName("Tart.hely kijelentkezés dátum");
        bmOsszesModel.addColumnName("Tart.hely megújítás dátum");
        bmOsszesModel.addColumnName("Tart.hely fiktiválás dátum");
        bmOsszesModel.addColumnName("Külföldi cím");
        bmOsszesModel.addColumnName("Külföldi cím település");
        bmOsszesModel.addColumnName("Külföldi cím tartomány");
        bmOsszesModel.addColumnName("Külföldi cím irányítószám");
        bmOsszesModel.addColumnName("Külföldi cím terület");
        bmOsszesModel.addColumnName("Külföldi cím ország");
        bmOsszesModel.addColumnName("Külföldi cím kezdet dátuma");
        bmOsszesModel.addColumnName("Külföldi cím vége dátuma");
        bmOsszesModel.addColumnName("Egyéb címüzenet");

        bmOsszesModel.setAllColumnClasses(Object.class);
        bmOsszesModel.setMaxRows(2000);
        bmOsszesModel.setPageSize(2000);
        // hitsLoaded does nothing for this model's loads beyond clearing the progress message.
        bmOsszesModel.addQueryListener(this);
    }
    

    /**
     * Three columns that match the three select items of getHibaSql in order: creation time, error
     * code and error name.
     */
    private void createHibaModel() {
        hibaModel.setOriginalHitLoader();
        hibaModel.setInternalColumnNames(new String[] {"KELETKEZES_IDO", "THB_HIBAKOD", "NEV"});
        hibaModel.setColumnCount(3);
        hibaModel.addColumnName("Keletkezés idő");
        hibaModel.addColumnName("Hibakód");
        hibaModel.addColumnName("Hiba megnevezése");
        hibaModel.setAllColumnClasses(Object.class);
        hibaModel.setMaxRows(2000);
        hibaModel.setPageSize(2000);
        hibaModel.addQueryListener(this);
    }

    /**
     * Sets all 77 columns to 130 pixels. With AUTO_RESIZE_OFF these widths hold and the table
     * scrolls sideways. Index 76 is the last valid index, so the model must have exactly 77
     * columns or more.
     */
    private void setBmTableColumnsPreferredWidth() {
        bmTable.getColumnModel().getColumn(0).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(1).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(2).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(3).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(4).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(5).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(6).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(7).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(8).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(9).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(10).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(11).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(12).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(13).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(14).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(15).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(16).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(17).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(18).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(19).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(20).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(21).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(22).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(23).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(24).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(25).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(26).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(27).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(28).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(29).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(30).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(31).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(32).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(33).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(34).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(35).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(36).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(37).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(38).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(39).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(40).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(41).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(42).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(43).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(44).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(45).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(46).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(47).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(48).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(49).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(50).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(51).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(52).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(53).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(54).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(55).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(56).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(57).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(58).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(59).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(60).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(61).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(62).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(63).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(64).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(65).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(66).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(67).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(68).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(69).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(70).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(71).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(72).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(73).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(74).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(75).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(76).setPreferredWidth(130);
    }

    /**
     * Uses the same widths as bmTable, so the two tables' columns stay aligned under the shared
     * horizontal scroll bar.
     */
    private void setBmOsszesTableColumnsPreferredWidth() {
        bmOsszesTable.getColumnModel().getColumn(0).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(1).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(2).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(3).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(4).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(5).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(6).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(7).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(8).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(9).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(10).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(11).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(12).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(13).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(14).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(15).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(16).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(17).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(18).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(19).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(20).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(21).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(22).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(23).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(24).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(25).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(26).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(27).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(28).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(29).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(30).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(31).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(32).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(33).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(34).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(35).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(36).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(37).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(38).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(39).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(40).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(41).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(42).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(43).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(44).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(45).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(46).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(47).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(48).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(49).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(50).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(51).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(52).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(53).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(54).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(55).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(56).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(57).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(58).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(59).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(60).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(61).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(62).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(63).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(64).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(65).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(66).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(67).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(68).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(69).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(70).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(71).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(72).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(73).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(74).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(75).setPreferredWidth(130);
        bmOsszesTable.getColumnModel().getColumn(76).setPreferredWidth(130);
    }


    /**
     * Widths of 135 + 100 + 530 = 765 pixels, close to the 770-pixel error scroll pane, so the
     * three columns fill it with little or no sideways scrolling.
     */
    private void setHibaTableColumnsPreferredWidth() {
        hibaTable.getColumnModel().getColumn(0).setPreferredWidth(135);
        hibaTable.getColumnModel().getColumn(1).setPreferredWidth(100);
        hibaTable.getColumnModel().getColumn(2).setPreferredWidth(530);
    }

    /**
     * Handles selection changes in both BM tables. Only a settled selection in bmOsszesTable with
     * at least one selected row starts an error load.
     */
    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent)
    {
      // Skips the intermediate events of a drag or a held key, so the error query runs once per
      // settled change.
      if (listSelectionEvent.getValueIsAdjusting()) 
          return;

      ListSelectionModel lsm = (ListSelectionModel)listSelectionEvent.getSource();
      
      // Selections in bmTable take no action, including the row 0 selection made by hitsLoaded.
      if ((lsm == bmTable.getSelectionModel())&& (bmTable.getSelectedRowCount() > 0 )) {
      }
      if ((lsm == bmOsszesTable.getSelectionModel())&& (bmOsszesTable.getSelectedRowCount() > 0 )) {
          // Writes the selected row's ID to standard output before the load. It does not affect
          // the result.
          System.out.println(getBmkIdOsszesbol());
          
          startHibaLoad();
      }
  }
    

    public JdvNumber getBmkId()
    {
      return bmkId;
    }

    /**
     * Only stores the value. Nothing reloads until clickKeresestIndit or an export runs.
     */
    public void setBmkId(JdvNumber id)
    {
      bmkId = id;
    }

    public JdvNumber getBmKapcsolat()
    {
      return bmKapcsolat;
    }

    /**
     * Only stores the value. It takes effect in the next search or export.
     */
    public void setBmKapcsolat(JdvNumber bmKapcsolat)
    {
      this.bmKapcsolat = bmKapcsolat;
    }

    /**
     * Reads the ID column by name from the row at the selection's lowest index, so with several
     * rows selected the topmost one is used. With no selection Swing reports index -1.
     * valueChanged calls this only after checking that a row is selected.
     */
    public JdvNumber getBmkIdOsszesbol() {
        return (JdvNumber) bmOsszesModel.getValueAt(bmOsszesTable.getSelectionModel().getMinSelectionIndex(), "ID");
    }


    /**
     * Exports the middle table's query as a zipped CSV. It fills a ZipFajlRec with the user, file
     * name, topic, initial run state, screen id, condition text and SQL, and runs it through
     * BSZJ_80BfClient.futtat. It then asks whether to download the result and, if so, copies it to
     * a chosen file and marks it downloaded.
     */
    private void csvIndit() {
        String sql = getBmOsszesSql();
        // toString on bmKapcsolat runs outside the try block, so a null bmKapcsolat throws into
        // actionPerformed instead of reaching the error dialog.
        String lekerdezesiFeltetelek = bmKapcsolat.toString();
        BSZJ_80BfClient inditCsv = new BSZJ_80BfClient();
        ZipFajlRec zipFajlRec = new ZipFajlRec();

        zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());
        // A 14-digit timestamp to the second, which becomes the last part of the file name.
        String datum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fotema = "KKSZB_BMSZL_ADATOK";
        String fileNev = fotema + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getId().toString() + "_";
        // For a user with MEP code 12 and id 345, the name is KKSZB_BMSZL_ADATOK_12_345_ followed
        // by the 14-digit timestamp and .zip. The same name later serves as the key for finding
        // the stored file's id.
        fileNev += datum + ".zip";

        zipFajlRec.setFileNev(fileNev);
        zipFajlRec.setFotema(fotema);
        // The record starts in the not-yet-run state. updateLetolto later moves the file to the
        // downloaded state.
        zipFajlRec.setFutasiAllapot(BSZJ_80.FutasiAllapotok.MEG_NEM_FUTOTT.toString());
        zipFajlRec.setKepernyoszam("KKSZB03_3");
        zipFajlRec.setLekerdezesiFeltetelek(lekerdezesiFeltetelek);
        // The SQL text is sent as built, with bmKapcsolat and bmkId already embedded in it.
        zipFajlRec.setSqlString(sql);
        zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.getAktualisFelhasznalo().getMepKod()));
        try {
            // The return of futtat is treated as the end of processing, which is why the dialog
            // below reports the file as finished.
            inditCsv.futtat(zipFajlRec);
            if (JdvMessage.yesNo(this, "A feldolgozás befejeződött!\nAz előálló fájl neve:\n"
            		+zipFajlRec.getFileNev()+"\n"+" Kívánja most letölteni a fájlt?")) {
                JFileChooser fc = new JFileChooser();

                File preferfile = new File(fileNev);
                // The chooser proposes the generated name. The user may pick any other path, but
                // the lookup below still uses fileNev.
                fc.setSelectedFile(preferfile);

                int returnVal = fc.showSaveDialog(this);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    File file = fc.getSelectedFile();
                    log.info(file.getAbsolutePath());
                    JdvMessage.showMessage(this, "A letöltés folyamatban van, kérem várjon míg befejeződik! ");

                    BSZJ_80BfClient bSZJ_80BfClient = new BSZJ_80BfClient();
                    JdvNumber felhasznaloId = JdvClientSystem.getAktualisFelhasznalo().getId();
                    try {
                        // Looks up the stored file by the generated name, not by anything returned
                        // from futtat.
                        String fileId = bSZJ_80BfClient.getZipFileIdbyZipFileNev(fileNev);

                        JasperHelper jasperHelper = new JasperHelper();
                        // JasperHelper writes the zip to the absolute path the user chose.
                        jasperHelper.getZipFile(fileId, fileNev, file.getAbsolutePath());

                        // Marks the file as downloaded by the current user, but only after the
                        // copy call returned without an exception.
                        bSZJ_80BfClient.updateLetolto(fileId, felhasznaloId, BSZJ_80.FutasiAllapotok.LETOLTVE.toString());
                    } catch (Exception exc) {
                        JdvMessage.errorMsg(this, exc.getMessage());
                    }
                    JdvMessage.clearMessage();
                }
            }
        } catch (Exception jbe) {
            log.error("csvIndit(..) hiba: ", jbe);
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }

    /**
     * Follows the same flow as csvIndit, differing only in the SQL (getBmOfflineSql) and the file
     * topic OFFLINE_BMSZL_ADATOK. A change to the shared steps has to be made in both methods.
     */
    private void csvInditOffline() {

        // The offline query depends only on bmKapcsolat, so bmkId has no effect on this export.
        String sql = getBmOfflineSql();
        String lekerdezesiFeltetelek = bmKapcsolat.toString();
        BSZJ_80BfClient inditCsv = new BSZJ_80BfClient();
        ZipFajlRec zipFajlRec = new ZipFajlRec();

        zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());
        String datum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // The distinct topic keeps offline and online export names apart even when both start in
        // the same second for the same user.
        String fotema = "OFFLINE_BMSZL_ADATOK";
        String fileNev = fotema + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getId().toString() + "_";
        fileNev += datum + ".zip";

        zipFajlRec.setFileNev(fileNev);
        zipFajlRec.setFotema(fotema);
        zipFajlRec.setFutasiAllapot(BSZJ_80.FutasiAllapotok.MEG_NEM_FUTOTT.toString());
        zipFajlRec.setKepernyoszam("KKSZB03_3");
        zipFajlRec.setLekerdezesiFeltetelek(lekerdezesiFeltetelek);
        zipFajlRec.setSqlString(sql);
        zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.getAktualisFelhasznalo().getMepKod()));
        try {
            inditCsv.futtat(zipFajlRec);
            if (JdvMessage.yesNo(this, "A feldolgozás befejeződött!\nAz előálló fájl neve:\n"
            		+zipFajlRec.getFileNev()+"\n"+" Kívánja most letölteni a fájlt?")) {
                JFileChooser fc = new JFileChooser();

                File preferfile = new File(fileNev);
                fc.setSelectedFile(preferfile);

                int returnVal = fc.showSaveDialog(this);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    File file = fc.getSelectedFile();
                    log.info(file.getAbsolutePath());
                    JdvMessage.showMessage(this, "A letöltés folyamatban van, kérem várjon míg befejeződik! ");

                    BSZJ_80BfClient bSZJ_80BfClient = new BSZJ_80BfClient();
                    JdvNumber felhasznaloId = JdvClientSystem.getAktualisFelhasznalo().getId();
                    try {
                        String fileId = bSZJ_80BfClient.getZipFileIdbyZipFileNev(fileNev);

                        JasperHelper jasperHelper = new JasperHelper();
                        jasperHelper.getZipFile(fileId, fileNev, file.getAbsolutePath());

                        bSZJ_80BfClient.updateLetolto(fileId, felhasznaloId, BSZJ_80.FutasiAllapotok.LETOLTVE.toString());
                    } catch (Exception exc) {
                        JdvMessage.errorMsg(this, exc.getMessage());
                    }
                    JdvMessage.clearMessage();
                }
            }
        } catch (Exception jbe) {
            log.error("csvIndit(..) hiba: ", jbe);
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }

    /**
     * Downloads in two steps. saveBlobToDisc stores the file under fileName, then the servlet
     * client copies it from a path under jasper to a local File. Exceptions from either step pass
     * to the caller.
     */
    public void getZipFile(String fileId, String fileName, String userDirectory) throws Exception {
        log.info("fileName:" + fileName);
        BSZJ_80BfClient bSZJ_80BfClient = new BSZJ_80BfClient();
        bSZJ_80BfClient.saveBlobToDisc(fileId, fileName);

        // The literal "\\jasper\\" already ends in a backslash, and the platform separator is
        // appended after it. On Windows the path becomes \jasper\\name, elsewhere \jasper\/name.
        String zipFullPath = "\\jasper\\" + File.separatorChar + fileName;
        // userDirectory is wrapped unchanged in a File, and fileDownLoad receives that File as its
        // target.
        File tempRtfFile = new File(userDirectory);

        JdvBfClient.getServletClient().fileDownLoad(zipFullPath, tempRtfFile);
    }

}

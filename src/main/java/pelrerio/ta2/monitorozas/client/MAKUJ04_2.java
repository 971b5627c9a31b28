/*
 * A three-table Swing frame for reviewing newborn records received from a MÁK source. The top
 * table holds those records, the middle one the error rows of the selected record, and the bottom
 * one TAJ persons who look like that record. Choosing a record reloads its errors and empties the
 * person list. The TAJ search then fills the person list from the selected record's names, birth
 * data and mother's names. Every query runs through a JdvQueryTableModel, and each load reports
 * back to hitsLoaded, which enables tables and buttons and selects the first row.
 */
package pelrerio.ta2.monitorozas.client;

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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Acts as the query listener for all three models, as the action listener for its own buttons, and
 * as the selection listener for the record table. It also supplies the selected person's data to
 * the TAJ detail and witness-protection dialogs through the two interfaces.
 */
public class MAKUJ04_2 extends KrtMenuModulFrame
    implements JdvQueryListener, ActionListener, ListSelectionListener, SzemelyReszletesAdatFrissitesInterface,
               TanuvedSzolgalatInterface {

    /**
     * Logs a failed similarity search in getSzemelySql before it is rethrown.
     */
    private static final Category log = Category.getInstance(MAKUJ04_2.class);

    /**
     * Holds the TAJ persons found for the selected record. Each model has its own query client, so
     * the three loads stay independent.
     */
    private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * Holds the MÁK newborn records. The selection in bmTable decides which row every getter and
     * the other two loads work on.
     */
    private JdvQueryTableModel bmModel      = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * Holds the error rows of the selected MÁK record.
     */
    private JdvQueryTableModel hibaModel    = new JdvQueryTableModel(new JdvQueryClient());


    /**
     * Runs the name and birth-data similarity search that returns the TAJ numbers used in
     * getSzemelySql.
     */
    private SzemelyKeresesClient     kereses       = new SzemelyKeresesClient();
    /**
     * Filter text placed straight after the join in getMakSql. It must start with a where clause,
     * because " and rownum < 2000" is appended right after it.
     */
    private String                   whereSqlBmkSzemelyek = "";
    /**
     * Performs the reprocessing call made by ujrafeldolgoz.
     */
    private MakUjszBfClient makUjszBf = new MakUjszBfClient();

    private JdvScrollPane        bmScrollPane;
    private JdvTable             bmTable;
    private JdvPanel             buttonPanel;
    private JdvPanel             foPanel;
    private JdvScrollPane        hibaScrollPane;
    private JdvTable             hibaTable;
    private JdvLabel             jdvLabel1;
    private JdvLabel             jdvLabel2;
    private JdvLabel             jdvLabel3;
    private JdvButton            kerestajButton;
    private JdvButtonKilep       kilepButton;
    private JdvButton            makReszletesButton;
    private JdvButton        reszletesAdatokButton;
    private JdvStatusBarPanel  statusBarPanel;
    private JdvScrollPane        szemelyScrollPane;
    private JdvTable             szemelyTable;
    private JdvButton        ujrafeldolgozButton;
    private JdvButtonVissza  visszaButton;

    /**
     * The models are set up before initComponents, because it hands them to the tables. Column
     * widths are set in afterInitComponents only after the tables exist. buttonsSetEnabled(true)
     * then disables both search-related buttons until the record list has loaded.
     */
    public MAKUJ04_2() {
        createSzemelyModel();
        createBmModel();
        createHibaModel();
        initComponents();
        afterInitComponents();
        buttonsSetEnabled(true);
    }


    private void initComponents() {
        foPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        bmScrollPane = new JdvScrollPane();
        bmTable = new JdvTable();
        kerestajButton = new JdvButton();
        jdvLabel2 = new JdvLabel();
        szemelyScrollPane = new JdvScrollPane();
        szemelyTable = new JdvTable();
        buttonPanel = new JdvPanel();
        reszletesAdatokButton = new JdvButton();
        makReszletesButton = new JdvButton();
        ujrafeldolgozButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        visszaButton = new JdvButtonVissza();
        hibaScrollPane = new JdvScrollPane();
        hibaTable = new JdvTable();
        jdvLabel3 = new JdvLabel();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("MÁK újszülött tételek keresése - találati lista");
        setName("MAKUJ04_2");

        // The layout is null, so every child below is placed with absolute setBounds coordinates
        // inside an 800 by 600 window.
        foPanel.setLayout(null);

        jdvLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel1.setText("Kiválasztott tétel hibái");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14)); // NOI18N
        foPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 180, 770, 19);

        bmTable.setModel(bmModel);
        bmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        bmScrollPane.setViewportView(bmTable);

        foPanel.add(bmScrollPane);
        bmScrollPane.setBounds(10, 50, 770, 120);

        kerestajButton.setMnemonic('n');
        kerestajButton.setText("Keres a TAJ nyilvántartásban");
        kerestajButton.setPreferredSize(new Dimension(230, 25));
        kerestajButton.addActionListener(this);
        foPanel.add(kerestajButton);
        kerestajButton.setBounds(550, 300, 230, 25);

        jdvLabel2.setText("Hasonló TAJ számok találati listája");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14)); // NOI18N
        foPanel.add(jdvLabel2);
        jdvLabel2.setBounds(250, 300, 260, 19);

        szemelyTable.setModel(szemelyModel);
        szemelyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        szemelyScrollPane.setViewportView(szemelyTable);

        foPanel.add(szemelyScrollPane);
        szemelyScrollPane.setBounds(10, 330, 770, 110);

        reszletesAdatokButton.setMnemonic('R');
        reszletesAdatokButton.setLabel("TAJ részletes adatok");
        reszletesAdatokButton.setPreferredSize(new Dimension(180, 25));
        reszletesAdatokButton.addActionListener(this);
        buttonPanel.add(reszletesAdatokButton);

        makReszletesButton.setMnemonic('M');
        makReszletesButton.setText("MÁK részletes adatok megtekintése");
        makReszletesButton.setPreferredSize(new Dimension(270, 25));
        makReszletesButton.addActionListener(this);
        makReszletesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                makReszletesButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(makReszletesButton);
        
        ujrafeldolgozButton.setMnemonic('M');
        ujrafeldolgozButton.setText("Hibás rekord újrafeldolgozása");
        ujrafeldolgozButton.setPreferredSize(new Dimension(270, 25));
        ujrafeldolgozButton.addActionListener(this);
        ujrafeldolgozButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent evt) {
                ujrafeldolgozButtonActionPerformed(evt);  
            }
        });
        buttonPanel.add(ujrafeldolgozButton);

        kilepButton.setPreferredSize(new Dimension(90, 25));
        buttonPanel.add(kilepButton);

        visszaButton.setPreferredSize(new Dimension(90, 25));
        buttonPanel.add(visszaButton);

        foPanel.add(buttonPanel);
        buttonPanel.setBounds(10, 450, 770, 70);

        hibaTable.setModel(hibaModel);
        hibaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        hibaScrollPane.setViewportView(hibaTable);

        foPanel.add(hibaScrollPane);
        hibaScrollPane.setBounds(10, 210, 770, 80);

        jdvLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel3.setText("MÁK nyilvántartásból kapott tételek adatai");
        jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14)); // NOI18N
        foPanel.add(jdvLabel3);
        jdvLabel3.setBounds(10, 15, 770, 19);

        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window. On a 1920 by 1080 screen this gives x = (1920-800)/2 = 560 and y =
        // (1080-600)/2 = 240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

	private void makReszletesButtonActionPerformed(ActionEvent evt) {      
    }
    
    private void ujrafeldolgozButtonActionPerformed(ActionEvent evt){
    	
    }

    private void afterInitComponents() {
        // Takes the first KeyListener registered on the frame. ls[0] assumes the frame superclass
        // has registered at least one.
        KeyListener[] ls = getListeners(KeyListener.class);

        // A frame KeyListener-jét a táblákra is fölvesszük, hogy az ESC és egyéb menüfunkciók működjenek.
        szemelyTable.addKeyListener(ls[0]);
        setSzemelyTableColumnsPreferredWidth();
        bmTable.addKeyListener(ls[0]);
        setBmTableColumnsPreferredWidth();
        setHibaTableColumnsPreferredWidth();
        // Every settled selection change in the record table goes to valueChanged, which starts
        // the error load.
        bmTable.getSelectionModel().addListSelectionListener(this);
        statusBarPanel.setFrame(getName());
        statusBarPanel.registerJTable(szemelyTable);
        statusBarPanel.registerJTable(bmTable);
         szemelyTable.setRowHeight(20);
        bmTable.setRowHeight(20);
        szemelyTable.setEnabled(false);
        bmTable.setEnabled(false);
        // Hands the record pane's horizontal scrollbar object to the person pane, so the person
        // pane is driven by that same bar.
        szemelyScrollPane.setHorizontalScrollBar(bmScrollPane.getHorizontalScrollBar());
    }


    // Init vége .................................................................

    public void actionPerformed(ActionEvent actionEvent) {
        // Dispatches by action command, so each button needs a distinct command text. The first
        // matching branch wins.
        String command = actionEvent.getActionCommand();
        if(command.equals(kerestajButton.getActionCommand())) clickKeresTaj();
        else if(command.equals(reszletesAdatokButton.getActionCommand())) clickReszletesAdatok();
        else if(command.equals(makReszletesButton.getActionCommand())) clickmakReszletesAdatok();
        else if(command.equals(ujrafeldolgozButton.getActionCommand())) ujrafeldolgoz();
    }
    
    /**
     * Opens the MAKUJ04_3 detail frame for the ID in the selected record row.
     */
    private void clickmakReszletesAdatok(){
    	JdvNumber makId = getMakId();
    	MAKUJ04_3 reszletesFrame = (MAKUJ04_3)createChildFrame("pelrerio.ta2.monitorozas.client.MAKUJ04_3");
    	reszletesFrame.setTitle("MÁK online újszülött részletes adatok");
    	reszletesFrame.addContentMakUjszAdatok(makId);
    	reszletesFrame.setVisible(true);
    }
    
    /**
     * Reprocessing runs only for a row whose status is not HIBÁTLAN. After the call, bmModel
     * reloads with its last SQL, and hitsLoaded then selects row 0 again. Any exception is shown
     * in an error dialog and its stack trace is printed, and the list is not reloaded.
     */
    private void ujrafeldolgoz(){
    	if(!"HIBÁTLAN".equals(getStatusz())){
    		try {
				makUjszBf.muaRUjrafeldolgozas(getMakId(), getSorszam());
				bmModel.loadHits();
			} catch (Exception e) {
				JdvMessage.errorMsg(this, e.getMessage());
				e.printStackTrace();
			}
    	} else {
    		JdvMessage.infoMsg(this, "Csak hibás tételt lehet újrafeldolgoztatni!");
    	}
    }
    
    private void clickKeresTaj() {
        // The progress message stays up until hitsLoaded clears it. On failure it is cleared here,
        // because getSzemelySql throws before any load starts.
        JdvMessage.showMessage(this, "A keresés folyamatban van...");
        try {
            startSzemelyLoad();
        } catch (RuntimeException exc) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, exc.toString());
        }
    }
    
    /**
     * Starts the record-list load with the current where filter. The progress message is cleared
     * in hitsLoaded.
     */
    public void clickKeresestIndit(){
    	JdvMessage.showMessage(this, "A keresés folyamatban van...");
    	startMakLoad();
    }

    /**
     * Does nothing when the person list is empty. With no selection it selects row 0, so the
     * detail frame does not open empty.
     */
    private void clickReszletesAdatok() {
        if(szemelyModel.getRowCount() == 0) return;
        int rowIndex = szemelyTable.getSelectionModel().getMinSelectionIndex();
        if (rowIndex < 0) {
            // ne üresen nyíljon meg a formanyitás után
            rowIndex = 0;
            szemelyTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
        }

        TAJ101_10 taj101_10 = (TAJ101_10)createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
        taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
        // A zero value from getEsemenyUtanLimit closes the new frame without showing it.
        if(taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0)
            taj101_10.setVisible(true);
        else
            taj101_10.closeFrame();
    }

    /**
     * Each load disables its table first, and hitsLoaded enables it again once rows have arrived.
     */
    private void startSzemelyLoad() {
        szemelyModel.setSql(getSzemelySql());
        szemelyTable.setEnabled(false);
        szemelyModel.loadHits();
    }
    
    /**
     * Builds the SQL with the current where filter before loading, so a changed filter takes
     * effect on the next load.
     */
    private void startMakLoad(){
    	bmModel.setSql(getMakSql());
    	bmTable.setEnabled(false);
    	bmModel.loadHits();
    }
    
    /**
     * Reads the ID of the selected record through getHibaSql, so a record row must be selected
     * when this runs.
     */
    private void startHibaLoad(){
    	hibaModel.setSql(getHibaSql());
    	hibaTable.setEnabled(false);
    	hibaModel.loadHits();
    }

    // JdvQueryListener leszármazott implementáció:

    public void hitsLoaded(JdvQueryEvent e) {
        // Clears the progress message for every model. For the record list, message number 1075 is
        // shown on zero rows. Otherwise the TAJ search button is enabled and row 0 is selected,
        // which fires valueChanged and loads that record's errors. A non-empty person list enables
        // the details button and selects its first row.
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel)e.getSource() == bmModel) {
            if (bmModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1075);
            } else {
                buttonsSetEnabled(false);
                bmTable.setEnabled(true);
                // első sor kijelölése
                bmTable.getSelectionModel().setSelectionInterval(0, 0);
                bmTable.requestFocus();
            }
        } else
        if ((JdvQueryTableModel)e.getSource() == szemelyModel) {
            if(szemelyModel.getRowCount() != 0) {
                reszletesAdatokButton.setEnabled(true);
                szemelyTable.setEnabled(true);
                // első sor kijelölése
                szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
                szemelyTable.requestFocus();
            }
        } else {
        	if ((JdvQueryTableModel)e.getSource() == hibaModel) {
        		if(hibaModel.getRowCount() == 0){
        		}
        	}
        }
    }
    
    /**
     * Builds the person query from the TAJ numbers returned by the similarity search on the
     * selected record's upper-cased fields. A search exception is logged and rethrown as a
     * RuntimeException, which clickKeresTaj catches.
     */
    public String getSzemelySql() {
        // TAJ keresés a kiválasztott tétel adataival --------------------------------------------------------
        String[] azonositok = null;
        String azonositoLista = "";
        try {
            azonositok = kereses.talalatiLista(getSzulVezNev(), getSzulUtoNev1(), getSzulHely(),
                                               new JdvDate(getSzulIdo()), getAnyjaVezNev(), getAnyjaUtoNev1(), null);
        }
        catch (Exception exc) {
            // A failed search is logged and thrown on, so no query runs.
            log.error("getSzemelySql() - kereses.talalatiLista(...) hiba:", exc);
            throw new RuntimeException(exc.toString());
        }
        // Joins the returned numbers as a quoted, comma-separated list. For example, {"A","B"}
        // becomes 'A','B'.
        if (azonositok != null)
            for (int i = 0; i < azonositok.length; i++) {
                if (i > 0) azonositoLista += ",";
                azonositoLista += "'" + azonositok[i] + "'";
            }
        // With no hits, the IN list gets one placeholder value instead of being left empty, so the
        // query still parses and returns no rows.
        if (azonositoLista.length() == 0) azonositoLista = "'xxx'";

        StringBuffer sql = new StringBuffer();
        sql.append(" select");
        sql.append("  s.TAJ");
        sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_SAJAT ) as VEZ_NEV");
        sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT1 ) as UTO_NEV1");
        sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT2 ) as UTO_NEV2");
        sql.append(", s.SZULETES_DATUM");
        sql.append(", (select NEV from TAJ_KOD_EREDENDO_TELEPULESEK where ID=s.ETP_ID_SZUL ) as SZUL_HELY");
        sql.append(", decode(s.NEME,'1','FÉRFI','2','NŐ',s.NEME) as NEME_NEV");
        sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_ANYJA ) as ANYJA_VEZ_NEV");
        sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA1 ) as ANYJA_UTO_NEV1");
        sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA2 ) as ANYJA_UTO_NEV2");
        sql.append(", s.VISELT_VEZETEKNEV");
        sql.append(", s.VISELT_UTONEV1");
        sql.append(", s.VISELT_UTONEV2");
        sql.append(", BM_KAPCSOLAT");
        // The label comes from ERVENYTELEN and JOVAHAGYAS_ALLAPOT. Null and 1 give the first
        // label, null and anything else give Érvényes. Non-null and 1 give Újraérvényesítésre
        // kijelölt, and non-null otherwise gives Érvénytelen.
        sql.append(", decode(s.ERVENYTELEN, null, decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')) as ERVENYESSEG_NEV");
        sql.append(", s.ID");
        sql.append(" from TAJ_SZM_SZEMELYEK s");
        sql.append(" where s.TAJ in (" + azonositoLista + ")");
        sql.append(" order by s.TAJ");
        return sql.toString();
    }

    private void createSzemelyModel() {
        szemelyModel.setOriginalHitLoader();
        // The internal names must match the select aliases in getSzemelySql, because getValueAt
        // reads values by these names.
        szemelyModel.setInternalColumnNames(new String[] {
            "TAJ", "VEZ_NEV", "UTO_NEV1", "UTO_NEV2", "SZULETES_DATUM", "SZUL_HELY", "NEME_NEV",
            "ANYJA_VEZ_NEV", "ANYJA_UTO_NEV1", "ANYJA_UTO_NEV2", "VISELT_VEZETEKNEV", "VISELT_UTONEV1",
            "VISELT_UTONEV2", "BM_KAPCSOLAT", "ERVENYESSEG_NEV", "ID"
        } );
        // Fifteen display columns match the fifteen names added below. The sixteenth internal
        // name, ID, is still read by getSzemelyId.
        szemelyModel.setColumnCount(15);
        szemelyModel.addColumnName("TAJ szám");
        szemelyModel.addColumnName("Születési vezetéknév");
        szemelyModel.addColumnName("Születési utónév1");
        szemelyModel.addColumnName("Születési utónév2");
        szemelyModel.addColumnName("Születési dátum");
        szemelyModel.addColumnName("Születési hely");
        szemelyModel.addColumnName("Neme");
        szemelyModel.addColumnName("Anyja vezetéknév");
        szemelyModel.addColumnName("Anyja utónév1");
        szemelyModel.addColumnName("Anyja utónév2");
        szemelyModel.addColumnName("Viselt vezetéknév");
        szemelyModel.addColumnName("Viselt utónév1");
        szemelyModel.addColumnName("Viselt utónév2");
        szemelyModel.addColumnName("Kapcs.azonosító");
        szemelyModel.addColumnName("TAJ érvényesség");

        szemelyModel.setAllColumnClasses(Object.class);

        // Caps a person load at 500 rows, fetched in pages of 50.
        szemelyModel.setMaxRows(500);
        szemelyModel.setPageSize(50);
        szemelyModel.addQueryListener(this);
    }

    /**
     * Widths and renderers are set by column position, so they depend on the order of the internal
     * names in createSzemelyModel.
     */
    private void setSzemelyTableColumnsPreferredWidth() {
        szemelyTable.getColumnModel().getColumn(0).setPreferredWidth(120);  //"TAJ"
        szemelyTable.getColumnModel().getColumn(1).setPreferredWidth(150);  //"VEZ_NEV"
        szemelyTable.getColumnModel().getColumn(2).setPreferredWidth(130);  //"UTO_NEV1"
        szemelyTable.getColumnModel().getColumn(3).setPreferredWidth(130);  //"UTO_NEV2"
        szemelyTable.getColumnModel().getColumn(4).setPreferredWidth(120);  //"SZULETES_DATUM"
        szemelyTable.getColumnModel().getColumn(5).setPreferredWidth(150);  //"SZUL_HELY"
        szemelyTable.getColumnModel().getColumn(6).setPreferredWidth(50);  //"NEME_NEV"
        szemelyTable.getColumnModel().getColumn(7).setPreferredWidth(150);  //"ANYJA_VEZ_NEV"
        szemelyTable.getColumnModel().getColumn(8).setPreferredWidth(130);  //"ANYJA_UTO_NEV1"
        szemelyTable.getColumnModel().getColumn(9).setPreferredWidth(130);  //"ANYJA_UTO_NEV2"
        szemelyTable.getColumnModel().getColumn(10).setPreferredWidth(140);  //"VISELT_VEZETEKNEV"
        szemelyTable.getColumnModel().getColumn(11).setPreferredWidth(130);  //"VISELT_UTONEV1"
        szemelyTable.getColumnModel().getColumn(12).setPreferredWidth(130);  //"VISELT_UTONEV2"
        szemelyTable.getColumnModel().getColumn(13).setPreferredWidth(160);  //"BM_KAPCSOLAT"
        szemelyTable.getColumnModel().getColumn(14).setPreferredWidth(390);  //"ERVENYESSEG_NEV"

        // CELL RENDEREREK ----
        szemelyTable.getColumnModel().getColumn(0).setCellRenderer(new ColoredTableCellRenderer());  //"TAJ"
        // Only columns 0 to 12 get the comparing renderer, so the last two person columns keep the
        // default rendering.
        szemelyTable.getColumnModel().getColumn(1).setCellRenderer(new ColoredTableCellRenderer());  //"VEZ_NEV"
        szemelyTable.getColumnModel().getColumn(2).setCellRenderer(new ColoredTableCellRenderer());  //"UTO_NEV1"
        szemelyTable.getColumnModel().getColumn(3).setCellRenderer(new ColoredTableCellRenderer());  //"UTO_NEV2"
        szemelyTable.getColumnModel().getColumn(4).setCellRenderer(new ColoredTableCellRenderer());  //"SZULETES_DATUM"
        szemelyTable.getColumnModel().getColumn(5).setCellRenderer(new ColoredTableCellRenderer());  //"SZUL_HELY"
        szemelyTable.getColumnModel().getColumn(6).setCellRenderer(new ColoredTableCellRenderer());  //"NEME_NEV"
        szemelyTable.getColumnModel().getColumn(7).setCellRenderer(new ColoredTableCellRenderer());  //"ANYJA_VEZ_NEV"
        szemelyTable.getColumnModel().getColumn(8).setCellRenderer(new ColoredTableCellRenderer());  //"ANYJA_UTO_NEV1"
        szemelyTable.getColumnModel().getColumn(9).setCellRenderer(new ColoredTableCellRenderer());  //"ANYJA_UTO_NEV2"
        szemelyTable.getColumnModel().getColumn(10).setCellRenderer(new ColoredTableCellRenderer());  //"VISELT_VEZETEKNEV"
        szemelyTable.getColumnModel().getColumn(11).setCellRenderer(new ColoredTableCellRenderer());  //"VISELT_UTONEV1"
        szemelyTable.getColumnModel().getColumn(12).setCellRenderer(new ColoredTableCellRenderer());  //"VISELT_UTONEV2"
    }

    /**
     * Builds the record list, with each record labelled HIBÁS when a matching MUA error row exists
     * and HIBÁTLAN otherwise. Because of the left join, a record with two error rows appears
     * twice.
     */
    public String getMakSql() {
        StringBuffer sql = new StringBuffer();

        sql.append(" select");
        sql.append("  nvl2(hib.id,'HIBÁS','HIBÁTLAN') as statusz");
        sql.append(", SZUL_NEV_VEZNEV");
        sql.append(", SZUL_NEV_UTONEV1");
        sql.append(", SZUL_NEV_UTONEV2");
        sql.append(", SZUL_DATUM");
        sql.append(", SZUL_TELEPULES");
        sql.append(", decode(NEME_KOD,'F','FÉRFI','N','NŐ') as NEME_NEV");
        sql.append(", ANYJA_NEV_VEZNEV");
        sql.append(", ANYJA_NEV_UTONEV1");
        sql.append(", ANYJA_NEV_UTONEV2");
        sql.append(", VISELT_NEV_VEZNEV");
        sql.append(", VISELT_NEV_UTONEV1");
        sql.append(", VISELT_NEV_UTONEV2");
        sql.append(", mua.ID");
        sql.append(", mua.SORSZAM");
        sql.append("  from TAJ_MAK_UJSZULOTT_LEK_ADATOK mua");
        sql.append("       left join");
        sql.append("       TAJ_HIB_HIBAK hib");
        sql.append("       on hib.sor_id = mua.id and hib.hiba_hely = 'MUA'");
        sql.append(getWhereSqlBmkSzemelyek());
        // In Oracle, rownum is applied before order by, so this cap picks at most 1999 rows before
        // they are sorted by status and the first two name columns.
        sql.append(" and rownum < 2000");
        sql.append(" order by 1,2,3");

        return sql.toString();
    }
    
    public String getHibaSql(){
    	StringBuffer sql = new StringBuffer();
        
        sql.append(" select hib.keletkezes_ido ");
        sql.append("       ,hib.thb_hibakod ");
        sql.append("       ,thb.nev ");
        sql.append(" from   taj_hib_hibak hib ");
        sql.append("        inner join ");
        sql.append("        taj_hib_tipus_hibak thb ");
        sql.append("        on hib.thb_hibakod = thb.hibakod ");
        // Embeds the selected record's ID from getMakId, so the query only returns error rows for
        // that record.
        sql.append(" where  hib.sor_id = " + getMakId() + " ");
        sql.append("   and  hib.hiba_hely = 'MUA' ");
        
        return sql.toString();
    }

    private void createBmModel() {

        bmModel.setOriginalHitLoader();
        bmModel.setInternalColumnNames(new String[] {
            "STATUSZ", "SZUL_NEV_VEZNEV", "SZUL_NEV_UTONEV1", "SZUL_NEV_UTONEV2", "SZUL_DATUM", "SZUL_TELEPULES",
            "NEME_NEV", "ANYJA_NEV_VEZNEV", "ANYJA_NEV_UTONEV1", "ANYJA_NEV_UTONEV2", "VISELT_NEV_VEZNEV",
            "VISELT_NEV_UTONEV1", "VISELT_NEV_UTONEV2", "ID", "SORSZAM"
        } );
        // Thirteen display columns match the names below. ID and SORSZAM stay hidden but can still
        // be read by name in getMakId and getSorszam.
        bmModel.setColumnCount(13);
        bmModel.addColumnName("Állapot");
        bmModel.addColumnName("Születési vezetéknév");
        bmModel.addColumnName("Születési utónév1");
        bmModel.addColumnName("Születési utónév2");
        bmModel.addColumnName("Születési dátum");
        bmModel.addColumnName("Születési hely");
        bmModel.addColumnName("Neme");
        bmModel.addColumnName("Anyja vezetéknév");
        bmModel.addColumnName("Anyja utónév1");
        bmModel.addColumnName("Anyja utónév2");
        bmModel.addColumnName("Viselt vezetéknév");
        bmModel.addColumnName("Viselt utónév1");
        bmModel.addColumnName("Viselt utónév2");

        bmModel.setAllColumnClasses(Object.class);

        // A page size equal to the maximum row count loads the whole capped list at once.
        bmModel.setMaxRows(2000);
        bmModel.setPageSize(2000);
        bmModel.addQueryListener(this);
    }
    
    private void createHibaModel(){
    	hibaModel.setOriginalHitLoader();
        hibaModel.setInternalColumnNames(new String[] {
            "KELETKEZES_IDO", "THB_HIBAKOD", "NEV"
        } );
        hibaModel.setColumnCount(3);
        hibaModel.addColumnName("Keletkezés idő");
        hibaModel.addColumnName("Hibakód");
        hibaModel.addColumnName("Hiba megnevezése");

        hibaModel.setAllColumnClasses(Object.class);

        hibaModel.setMaxRows(2000);
        hibaModel.setPageSize(2000);
        hibaModel.addQueryListener(this);
    }

    private void setBmTableColumnsPreferredWidth() {
        bmTable.getColumnModel().getColumn(0).setPreferredWidth(150);  //"STATUSZ"
        bmTable.getColumnModel().getColumn(1).setPreferredWidth(150);  //"SZUL_NEV_VEZNEV"
        bmTable.getColumnModel().getColumn(2).setPreferredWidth(130);  //"SZUL_NEV_UTONEV1"
        bmTable.getColumnModel().getColumn(3).setPreferredWidth(130);  //"SZUL_NEV_UTONEV2"
        bmTable.getColumnModel().getColumn(4).setPreferredWidth(120);  //"SZUL_DATUM"
        bmTable.getColumnModel().getColumn(5).setPreferredWidth(170);  //"SZUL_TELEPULES"
        bmTable.getColumnModel().getColumn(6).setPreferredWidth(50);  //"NEME_NEV"
        bmTable.getColumnModel().getColumn(7).setPreferredWidth(150);  //"ANYJA_NEV_VEZNEV"
        bmTable.getColumnModel().getColumn(8).setPreferredWidth(130);  //"ANYJA_NEV_UTONEV1"
        bmTable.getColumnModel().getColumn(9).setPreferredWidth(130);  //"ANYJA_NEV_UTONEV2"
        bmTable.getColumnModel().getColumn(10).setPreferredWidth(150);  //"VISELT_NEV_VEZNEV"
        bmTable.getColumnModel().getColumn(11).setPreferredWidth(130);  //"VISELT_NEV_UTONEV1"
        bmTable.getColumnModel().getColumn(12).setPreferredWidth(130);  //"VISELT_NEV_UTONEV2"
    }
    
    private void setHibaTableColumnsPreferredWidth(){
    	hibaTable.getColumnModel().getColumn(0).setPreferredWidth(135); //"KELETKEZES_IDO"
    	hibaTable.getColumnModel().getColumn(1).setPreferredWidth(100); //"THB_HIBAKOD"
    	hibaTable.getColumnModel().getColumn(2).setPreferredWidth(530); //"NEV"
    }

    /**
     * The argument only drives the TAJ search button, which is enabled when boo is false. The
     * details button is always disabled here, and hitsLoaded turns it back on.
     */
    private void buttonsSetEnabled(boolean boo) {
        kerestajButton.setEnabled(!boo);
        reszletesAdatokButton.setEnabled(false);
    }


    /**
     * Skips intermediate selection events, so each settled choice loads its errors only once.
     */
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        if (listSelectionEvent.getValueIsAdjusting())
            return;
        ListSelectionModel lsm = (ListSelectionModel)listSelectionEvent.getSource();
        if (lsm == bmTable.getSelectionModel()) {
            if (bmTable.getSelectedRowCount() > 0) {
            	startHibaLoad();
            }
            // An empty record table clears both models and disables both buttons.
            if (bmTable.getRowCount() == 0) {
                bmModel.clear();
                szemelyModel.clear();
                kerestajButton.setEnabled(false);
                reszletesAdatokButton.setEnabled(false);
            } else
            if (szemelyTable.getRowCount() > 0) {
                szemelyModel.clear();
                szemelyTable.setEnabled(false);
                reszletesAdatokButton.setEnabled(false);
            }
        }
    }

    /**
     * Returns "" for null and the upper-cased text otherwise, so the search always gets non-null
     * upper-case input. rowIndex comes from the selection and is -1 when nothing is selected.
     */
    private String getTextFromBm(int rowIndex, String columnName) {
        if (bmModel.getValueAt(rowIndex, columnName) == null)
            return "";
        else
            return bmModel.getValueAt(rowIndex, columnName).toString().toUpperCase();
    }

    public String getSzulVezNev() {
        return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_VEZNEV");
    }

    public String getSzulUtoNev1() {
        return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_UTONEV1");
    }

    public String getSzulIdo() {
        // The replace call works on the literal column name, which contains no dot.
        return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_DATUM".replace(".", ""));
    }

    public String getSzulHely() {
        return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_TELEPULES");
    }

    public String getAnyjaVezNev() {
        return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_VEZNEV");
    }

    public String getAnyjaUtoNev1() {
        return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_UTONEV1");
    }
    
    /**
     * Gives the ID of the first selected record row, which is used by the error query, the detail
     * frame and reprocessing.
     */
    public JdvNumber getMakId(){
    	return (JdvNumber)bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), "ID");
    }

    public String getWhereSqlBmkSzemelyek() {
        return whereSqlBmkSzemelyek;
    }

    public void setWhereSqlBmkSzemelyek(String string) {
        whereSqlBmkSzemelyek = string;
    }

    public JdvNumber getBmkBmKapcsolat() {
        // Reads BM_KAPCSOLATI_KOD, a name that is not listed among the record model's internal
        // column names.
        return (JdvNumber) bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), "BM_KAPCSOLATI_KOD");
    }

    public JdvNumber getSzemelyBmKapcsolat() {
        // Reads the person row at the lowest selected index in szemelyTable.
        return (JdvNumber) szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "BM_KAPCSOLAT");
    }

    public JdvNumber getSzemelyId() {
        return (JdvNumber) szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "ID");
    }
    
    public String getSzemelyTAJ(){
    	return (String) szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "TAJ");
    }
    
    public String getStatusz(){
    	// Returns the HIBÁS or HIBÁTLAN label from getMakSql, which ujrafeldolgoz compares
    	// against.
    	return (String) bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), "STATUSZ");
    }
    
    public int getSorszam(){
    	// Unboxes SORSZAM with intValue() for the reprocessing call.
    	JdvNumber i = (JdvNumber) bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), "SORSZAM");
    	return i.intValue(); 
    }
    // ------------------------------------------------------------------------------

    // INTERFACE imlementációk:

    // TanuvedSzolgalatInterface implementációszja:
    public short getSorTipus() { return 0; }

    /**
     * Both interface values are fixed at 0 for this frame.
     */
    public short getHivasHelye() { return 0; }

    public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam) {

    }

    /**
     * Uses res as an index into TanuVedelemiSzolgalatInfo. 0 shows that text as an error, 1 shows
     * it as information, and any other value shows nothing.
     */
    public void set101091Result(int res) {
        if (res == 0)
            JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
        else
        if (res == 1)
            JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    }

    //SzemelyReszletesAdatFrissitesInterface implementációszja:
    public String getTajszam() {
        // Gives the TAJ of the selected person row, the same value that getSzemelyTAJ returns.
        return (String) szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "TAJ");
    }

    // Egyéni osztály:
    class ColoredTableCellRenderer extends DefaultTableCellRenderer {
        public ColoredTableCellRenderer() {}

        /**
         * Marks a person cell red when its trimmed text differs from the selected record's value
         * in the column at the same index. For example, "ABC " against "ABC" matches, while "ABC"
         * against "ABD" turns red. Matching unselected cells are reset to the table foreground.
         * The reset is needed because DefaultTableCellRenderer.setForeground also stores the
         * colour as its unselected foreground. Without it, one red cell would leave later cells in
         * that column red.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            Component renderer = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            Object bmValue = bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), column);
            String bmText = bmValue == null ? "" : bmValue.toString().trim();
            String cellText = value == null ? "" : value.toString().trim();
            if(!bmText.equals(cellText))
                renderer.setForeground(Color.red);
            else
                if(!isSelected)
                    renderer.setForeground(table.getForeground());
            return renderer;
        }
    }

}

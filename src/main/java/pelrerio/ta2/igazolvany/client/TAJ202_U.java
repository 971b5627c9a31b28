/*
 * Swing frame that loads a checkbox table of rows from an SQL query and lets the user print the
 * checked rows or export them. The constructor configures iModel and calls setTable, which
 * disables the controls and starts loading; the hitsLoaded callback then clears every checkbox and
 * enables the controls. Each print action (igazolvany, tertiveveny, boritek, etikett) either
 * renders a Jasper PDF through PDFNyomtatas or writes a tab-separated data file and opens a .dot
 * template through OSCommand. The shared field nyomtat tells osCommandExecuted which template ran,
 * and only the igazolvany path goes on to mark rows, log them, offer a CSV list and reload. Two
 * batch exports hand an SQL string to BSZJ_80BfClient.futtat, which produces a named zip.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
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
import pelrerio.jdvt.util.OSCommand;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.ZipFajlRec;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0202.client.BSZJ_80BfClient;
import pelrerio.ta2.jasper.TAJHatIgDataSourceParameter;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/* ********************************************************************
 Az alkalmazás felülete
 ******************************************************************** */
public class TAJ202_U extends KrtMenuModulFrame
        implements ActionListener
        , JdvQueryListener
        , OSCommandListener
{
    /** log4j.Category instance. */
    private static final Category log = Category.getInstance(TAJ202_U.class);

    /**
     * Client for the person-event log; naplo uses it once for each row that nyomtatottakBejegyzese
     * marks as printed.
     */
    private NaplozasClient naplozas = new NaplozasClient();

    /*-----------  Lekérdezéshez ------------*/
    private JdvQueryTableModel iModel = new JdvQueryTableModel(new JdvQueryClient())
    {
        // Only the checkbox column can be edited, so the user can tick rows but cannot change any
        // query data.
        public boolean isCellEditable(int rowIndex, int columnIndex)
        {
            // Column 0 holds the Boolean selection flag that every print and export loop reads.
            return (columnIndex == 0);
        }
    };

    /**
     * Backend client used for igazolvanyUpdate, ragszam lookups and winPaExport; the frame reuses
     * one instance for its whole life.
     */
    private CsoportosBfClient csoportos = new CsoportosBfClient();
    /**
     * Current user's id, read once in the constructor and passed to every backend call and to the
     * CSV job's condition text.
     */
    int felId;
    /**
     * nyomtatás utáni üzenethez 1 - hat. ig. 2 - tértivevény 3 - etikett
     */
    int nyomtat = 0;

    /**
     * Sets up the model before initComponents, because initComponents binds the table to iModel;
     * it then sizes the columns and starts the first load.
     */
    public TAJ202_U()
    {
        // intValue() unboxes the user id once, so later calls can take a plain int.
        felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
        // Hits are loaded through the model's own query client using the SQL that setTable sets.
        iModel.setOriginalHitLoader();
        // These 19 internal names map by position onto the 19 select-list items in setTable, so
        // both lists must keep the same order and length; getValueAt(row, name) depends on this
        // mapping.
        iModel.setInternalColumnNames(new String[]{"kell", "nev",
                "szuletesidatum", "kiallitasdatum", "lejarat",
                "iranyitoszam", "helysegnev", "cim",
                "ujrapostazas", "tajszam", "id"
                , "szuletesi_hely"
                , "anyja_neve"
                , "lakcim_irszam", "lakcim_telepules", "lakcim_cim"
                , "tartcim_irszam", "tartcim_telepules", "tartcim_cim"
        });
        // Only the first 10 columns are shown; the other 9 (id, birthplace, mother's name and the
        // two address triples) stay hidden in the model and are read by name for the CSV list.
        iModel.setColumnCount(10);
        iModel.addColumnName("");
        iModel.addColumnName("Név");
        iModel.addColumnName("Születési dátum");
        iModel.addColumnName("Kiállítás dátuma");
        iModel.addColumnName("Lejárat dátuma");
        iModel.addColumnName("Irányítószám");
        iModel.addColumnName("Település neve");
        iModel.addColumnName("Utca hsz. / Pf.");
        iModel.addColumnName("Újrapostázás");
        iModel.addColumnName("TAJ");
        // All columns default to Object, and column 0 is then overridden to Boolean so the table
        // draws it as a checkbox.
        iModel.setAllColumnClasses(Object.class);
        iModel.setColumnClass(0, Boolean.class);
        // Up to 20000 rows are loaded in pages of 10000, which means at most two pages.
        iModel.setMaxRows(20000);
        iModel.setPageSize(10000);
        // Registers this frame so that hitsLoaded runs when loadHits finishes.
        iModel.addQueryListener(this);
        initComponents();

        // One preferred width for each of the 10 visible columns, indexed the same way as the
        // addColumnName calls above.
        int[] width = {40, 250, 80, 80, 80, 50, 140, 250, 60, 90};
        for (int i = 0; i < width.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
        }

        // Passes the frame's first registered key listener to the table so key events on the
        // focused table also reach it; this needs at least one key listener already on the frame.
        KeyListener ls[] = this.getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);

        // The status bar is tied to this frame's name, set in initComponents, and follows the
        // table's rows.
        statusBar.setFrame(this.getName());
        statusBar.registerJTable(table);

        // The first load starts at the end of construction, after the table and buttons exist,
        // because setTable disables those buttons.
        setTable();
    }

    /**
     * Builds the list query, locks the UI and starts the load; it runs at startup and again after
     * a print run is recorded, which also resets every checkbox.
     */
    private void setTable()
    {
        // Select items in this order: placeholder flag, visible data, row id, then hidden fields
        // for the CSV list. Their positions must match setInternalColumnNames.
        StringBuffer sb = new StringBuffer();
        sb.append("select");
        // A null placeholder fills the checkbox column; hitsLoaded replaces it with Boolean.FALSE
        // on each row.
        sb.append(" null as KELL");
        sb.append(", i.NEV");
        sb.append(", i.SZULETES_DATUM");
        sb.append(", i.KIALLITAS_IDO");
        sb.append(", i.EGT_TART_DATUM");
        sb.append(", p.IRANYITOSZAM");
        sb.append(", p.TELEPULES");
        sb.append(", p.CIM");
        sb.append(", i.UJRAPOSTAZNI");
        sb.append(", s.TAJ");
        sb.append(", i.ID");
        sb.append(", taj_kod.etelepules_dk(s.etp_id_szul)");
        sb.append(", taj_taj.nevgyar(s.TAJ,'ANYJA')");
        sb.append(", nvl(s.lako_iranyitoszam,'')");
        sb.append(", nvl(taj_kod.jtelepules_dk(s.jtp_id_lako),'')");
        // The address is built in the database, and any '_ISMERETLEN_' marker is removed from it,
        // so the CSV gets an empty part instead of the marker text.
        sb.append(", replace(nvl(taj_taj.cimgyar(s.taj,'LAKO'),''),'_ISMERETLEN_','')");
        sb.append(", nvl(s.tart_iranyitoszam,'')");
        sb.append(", nvl(taj_kod.jtelepules_dk(s.jtp_id_tart),'')");
        sb.append(", replace(nvl(taj_taj.cimgyar(s.taj,'TART'),''),'_ISMERETLEN_','')");
        sb.append(" from TAJ_SZM_IGAZOLVANYOK i, TAJ_SZM_POSTAZASI_CIMEK p, TAJ_SZM_SZEMELYEK s ");
        // Joins each row to its postal address and its person record; a row without a postal
        // address does not appear.
        sb.append(" where i.ID=p.KTY_ID ");
        sb.append(" and i.SZM_ID=s.ID ");
        sb.append(" and i.letrehozo = 24 ");

        // Keeps rows whose issue mode is '2' and that are either not yet posted or flagged for
        // reposting.
        sb.append(" and i.KIADAS_MODJA='2' and (i.UT_POSTAZAS_DATUM is null or i.UJRAPOSTAZNI='I') ");
        // The correlated subquery keeps only the most recently created row per person, counting
        // rows whose igazolvany_tipus is not 3. If two rows share that maximal time, both appear.
        sb.append(" and i.LETREHOZAS_IDO=(select max(j.LETREHOZAS_IDO) from TAJ_SZM_IGAZOLVANYOK j where j.SZM_ID=i.SZM_ID and j.igazolvany_tipus <> 3) ");
        // Limits the list to the current user's MEP_ID, appended straight into the SQL text.
        sb.append(" and i.SZM_STATUSZ='1' and s.MEP_ID=" + JdvClientSystem.getAktualisFelhasznalo().getMepId());
        // Sorting by name is the default; the table header can re-sort it on the client.
        sb.append(" order by i.NEV");
        iModel.setSql(sb.toString());

        // The table and the action buttons stay disabled until hitsLoaded, so nothing can act on a
        // partly loaded model.
        table.setEnabled(false);
        buttonOsszestKijelol.setEnabled(false);
        buttonOsszestTorol.setEnabled(false);
        buttonIgazolvany.setEnabled(false);
        buttonTertiveveny.setEnabled(false);
        buttonBoritek1.setEnabled(false);
        buttonEtikett.setEnabled(false);
        buttonCsv.setEnabled(false);
        // This message stays up until hitsLoaded calls clearMessage.
        JdvMessage.showMessage(this, "             Az adatok letöltése folyamatban van!              ");
        // Starts the load; results arrive through the hitsLoaded callback.
        iModel.loadHits();
    }


    /**
     * Returns the CSV-export query without ORDER BY; actionPerformed appends one that follows the
     * table's sort. Its filters match setTable, so it selects the same set of rows, with TAJ as
     * column 1 and name as column 2.
     */
    private String getCsvSql()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("select");
        sb.append(" s.TAJ");
        sb.append(", i.NEV");
        // The birth date is formatted in the database as YYYY.MM.DD, so the CSV needs no date
        // handling on the client.
        sb.append(", to_char(i.SZULETES_DATUM,'YYYY.MM.DD')");
        sb.append(", taj_kod.etelepules_dk(s.etp_id_szul)");
        sb.append(", taj_taj.nevgyar(s.TAJ,'ANYJA')");
        sb.append(", nvl(s.lako_iranyitoszam,'')");
        sb.append(", nvl(taj_kod.jtelepules_dk(s.jtp_id_lako),'')");
        sb.append(", replace(nvl(taj_taj.cimgyar(s.taj,'LAKO'),''),'_ISMERETLEN_','')");
        sb.append(", nvl(s.tart_iranyitoszam,'')");
        sb.append(", nvl(taj_kod.jtelepules_dk(s.jtp_id_tart),'')");
        sb.append(", replace(nvl(taj_taj.cimgyar(s.taj,'TART'),''),'_ISMERETLEN_','')");
        sb.append(" from TAJ_SZM_IGAZOLVANYOK i, TAJ_SZM_POSTAZASI_CIMEK p, TAJ_SZM_SZEMELYEK s ");
        sb.append(" where i.ID=p.KTY_ID ");
        sb.append(" and i.SZM_ID=s.ID ");
        sb.append(" and i.letrehozo = 24 ");
        sb.append(" and i.KIADAS_MODJA='2' and (i.UT_POSTAZAS_DATUM is null or i.UJRAPOSTAZNI='I') ");
        sb.append(" and i.LETREHOZAS_IDO=(select max(j.LETREHOZAS_IDO) from TAJ_SZM_IGAZOLVANYOK j where j.SZM_ID=i.SZM_ID and j.igazolvany_tipus <> 3) ");
        sb.append(" and i.SZM_STATUSZ='1' and s.MEP_ID=" + JdvClientSystem.getAktualisFelhasznalo().getMepId());
        return sb.toString();
    }


    /**
     * Creates the widgets, wires every action button to this frame and lays them out with absolute
     * bounds, because both panels use a null layout.
     */
    private void initComponents()
    {
        backgroundPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        scrollPane = new JdvScrollPane();
        table = new JdvTable();
        buttonPanel = new JdvPanel();
        buttonOsszestKijelol = new JdvButton();
        // Each action button shares the same listener; actionPerformed tells them apart by action
        // command.
        buttonOsszestKijelol.addActionListener(this);

        buttonOsszestTorol = new JdvButton();
        buttonOsszestTorol.addActionListener(this);
        buttonIgazolvany = new JdvButton();
        buttonIgazolvany.addActionListener(this);
        buttonTertiveveny = new JdvButton();
        buttonTertiveveny.addActionListener(this);
        buttonBoritek1 = new JdvButton();
        buttonBoritek1.addActionListener(this);
        buttonEtikett = new JdvButton();
        buttonEtikett.addActionListener(this);
        buttonWinPA = new JdvButton();
        buttonWinPA.addActionListener(this);
        buttonCsv = new JdvButton();
        buttonCsv.addActionListener(this);
        // The back, exit and help buttons get no listener here.
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("MÁK-tól érkezett újszülöttek hatósági igazolványának nyomtatása");
        setName("TAJ202_U");
        // With a null layout each child must get explicit bounds, or it will not be visible.
        backgroundPanel.setLayout(null);

        adatPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        adatPanel.setLayout(null);

        jdvLabel1.setText("Nyomtatásra váró hatósági igazolványok");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(jdvLabel1);
        jdvLabel1.setBounds(250, 30, 300, 19);

        // Binds the table to iModel, which the constructor has already configured.
        table.setModel(iModel);
        // With auto-resize off, the preferred widths set in the constructor are kept and the
        // scroll pane scrolls horizontally.
        table.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        scrollPane.setViewportView(table);
        adatPanel.add(scrollPane);
        scrollPane.setBounds(10, 60, 776, 330);

        buttonOsszestKijelol.setMnemonic('J');
        buttonOsszestKijelol.setText("Összest kijelöl");
        buttonOsszestKijelol.setPreferredSize(new Dimension(130, 25));
        buttonPanel.add(buttonOsszestKijelol);

        buttonOsszestTorol.setMnemonic('T');
        buttonOsszestTorol.setText("Összest töröl");
        buttonOsszestTorol.setPreferredSize(new Dimension(130, 25));
        buttonPanel.add(buttonOsszestTorol);

        buttonIgazolvany.setMnemonic('I');
        buttonIgazolvany.setText("Hat. igazolványt nyomtat");
        buttonIgazolvany.setPreferredSize(new Dimension(185, 25));
        buttonPanel.add(buttonIgazolvany);

        buttonTertiveveny.setMnemonic('T');
        buttonTertiveveny.setText("Tértivevényt nyomtat");
        buttonTertiveveny.setPreferredSize(new Dimension(165, 25));
        buttonPanel.add(buttonTertiveveny);

        buttonBoritek1.setMnemonic('T');
        buttonBoritek1.setText("Borítékot nyomtat");
        buttonBoritek1.setPreferredSize(new Dimension(165, 25));
        buttonPanel.add(buttonBoritek1);

        buttonEtikett.setMnemonic('N');
        buttonEtikett.setText("Etikettet nyomtat");
        buttonEtikett.setPreferredSize(new Dimension(135, 25));
        buttonPanel.add(buttonEtikett);

        buttonWinPA.setMnemonic('T');
        buttonWinPA.setText("WinPA export");
        buttonWinPA.setPreferredSize(new Dimension(165, 25));
        buttonPanel.add(buttonWinPA);

        buttonCsv.setText("Csv készítés");
        buttonCsv.setPreferredSize(new Dimension(120, 25));
        buttonPanel.add(buttonCsv);

        buttonPanel.add(buttonVissza);
        buttonPanel.add(buttonKilep);
        buttonPanel.add(buttonHelp);
        adatPanel.add(buttonPanel);
        buttonPanel.setBounds(20, 420, 750, 100);

        backgroundPanel.add(adatPanel);
        adatPanel.setBounds(0, 0, 794, 524);

        getContentPane().add(backgroundPanel, BorderLayout.CENTER);

        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // Centres an 800x600 window; on a 1920x1080 screen the origin is ((1920-800)/2,
        // (1080-600)/2) = (560, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    } // initComponents


    /**
     * Load callback: clears the wait message and, if there are rows, puts Boolean.FALSE in each
     * checkbox and enables the controls. With zero rows the controls stay disabled.
     */
    public void hitsLoaded(JdvQueryEvent e)
    {
        JdvMessage.clearMessage();
        if (iModel.getRowCount() > 0) {
            for (int i = 0; i < iModel.getRowCount(); i++) {
                // The selection loops cast column 0 to Boolean, so each row needs a real Boolean
                // here in place of the null from the query.
                iModel.setValueAt(new Boolean(false), i, 0);
            }

            table.setEnabled(true);
            table.requestFocus();
            buttonOsszestKijelol.setEnabled(true);
            buttonOsszestTorol.setEnabled(true);
            buttonIgazolvany.setEnabled(true);
            buttonTertiveveny.setEnabled(true);
            buttonBoritek1.setEnabled(true);
            buttonEtikett.setEnabled(true);
            buttonCsv.setEnabled(true);

        }
    } // hitsLoaded


    /**
     * Sets every row's checkbox to the same value; it is used by the select-all and clear-all
     * buttons.
     */
    private void modelSetSelected(boolean selected)
    {
        for (int i = 0; i < iModel.getRowCount(); i++) {
            iModel.setValueAt(new Boolean(selected), i, 0);
        }
    } // modelSetSelected


    /**
     * Megnézi hogy van-e kiválasztott tétel
     *
     * @return ha van kiválasztott tétel
     */
    private boolean vanKivalasztottTetel()
    {
        // As a side effect it shows an error dialog when nothing is ticked, so callers only need
        // to return on false.
        if (iModel.getRowCount() > 0) {
            for (int c = 0; c < iModel.getRowCount(); c++) {
                if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                    return true;
                }
            }
        }
        JdvMessage.errorMsg(this, "Nincs kiválasztva tétel!");
        return false;
    }

    /*
     * actionPerformed
     */
    public void actionPerformed(ActionEvent evt)
    {
        // Dispatches on the action command by comparing it with each button's command in turn; the
        // first match wins.
        String command = evt.getActionCommand();
        if (command.equals(buttonOsszestKijelol.getActionCommand())) {
            modelSetSelected(true);
        } else if (command.equals(buttonOsszestTorol.getActionCommand())) {
            modelSetSelected(false);
        } else if (command.equals(buttonIgazolvany.getActionCommand())) {
            igazolvany();
        } else if (command.equals(buttonTertiveveny.getActionCommand())) {
            tertiveveny();
        } else if (command.equals(buttonWinPA.getActionCommand())) {
            clickWinPA();
        } else if (command.equals(buttonBoritek1.getActionCommand())) {
            boritek();
        } else if (command.equals(buttonEtikett.getActionCommand())) {
            etikett();
        } else if (command.equals(buttonCsv.getActionCommand())) {
            // The CSV export follows the table's current sort: sort column 9 (TAJ) maps to select
            // item 1 (s.TAJ), and any other column, or no sort, maps to item 2 (the name). For
            // example, sortCol 9 descending gives " order by 1 desc".
            String select = getCsvSql();
            if (table.getSortCol() > 0) {
                int sortCol = table.getSortCol();
                if (sortCol == 9) {
                    select += " order by 1";
                } else {
                    select += " order by 2";
                }
            } else {
                select += " order by 2";
            }
            // Descending order is added only when the table reports a descending sort; otherwise
            // the database default of ascending applies.
            if (!table.isIsSortAsc()) {
                select += " desc";
            }
            log.info("csv select=" + select);
            // The condition text sent with the job records only the user id, for example
            // "Felhasználó=57".
            csvIndit(select, "Felhasználó=" + felId);
        }
    }


    /**
     * Submits a batch zip job that runs the given SQL and reports the resulting file name; it
     * covers all rows the query selects, not only the ticked ones.
     */
    private void csvIndit(String sql, String lekerdezesiFeltetelek)
    {
        BSZJ_80BfClient inditCsv = new BSZJ_80BfClient();
        ZipFajlRec zipFajlRec = new ZipFajlRec();
        zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());

        // The timestamp to the second makes the file name distinct for each run, for example
        // POSTAZAS_UJSZULOTT_<mepKod>_<userId>_20240101120000.zip.
        String datum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        String fotema = "POSTAZAS_UJSZULOTT";
        String fileNev = fotema + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getId().toString() + "_";
        zipFajlRec.setFileNev(fileNev + datum + ".zip");
        zipFajlRec.setFotema(fotema);
        // A new job record starts in the MEG_NEM_FUTOTT state.
        zipFajlRec.setFutasiAllapot(BSZJ_80.FutasiAllapotok.MEG_NEM_FUTOTT.toString());
        zipFajlRec.setKepernyoszam("TAJ202_U");
        zipFajlRec.setLekerdezesiFeltetelek(lekerdezesiFeltetelek);
        zipFajlRec.setSqlString(sql);
        zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.getAktualisFelhasznalo().getMepKod()));

        try {
            // futtat runs the job; on JdvBfException the error is logged and shown, and no file
            // name is reported.
            inditCsv.futtat(zipFajlRec);
            JdvMessage.infoMsg(this, "A feldolgozás befejeződött!\n" + "Az előálló fájl neve:\n" + zipFajlRec.getFileNev());
        } catch (JdvBfException jbe) {
            log.error("csvIndit(..) hiba: ", jbe);
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }

    /**
     * After a confirmation, writes the ticked rows to a semicolon-separated CSV file in the temp
     * directory. It must run before setTable, because the reload clears the ticks this method
     * reads.
     */
    private void csvListaNyomtatottTajKartyak()
    {
        if (!JdvMessage.yesNo(this, "Kéri csv fájlba azokat a személyeket, akiknek TAJ kártyát nyomtatott? ")) {
            return;
        }
        PrintWriter writer = null;
        try {
            String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
            String datum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String outFileNev = "Nyomtatott_TAJ_kartyak_" + datum + ".csv";
            File outputFile = new File(tempPath, outFileNev);
            // A new timestamped name is used each time, so earlier lists in the temp directory are
            // left as they are.
            writer = new PrintWriter(new FileOutputStream(outputFile));
            // The header has 11 columns, matching the 11 strColValue calls below; only the last
            // call passes an empty separator.
            writer.println("TAJ szám;Név;Születési dátum;Születési hely;Anyja neve;Lakcím irányítószám;Lakcím település;Lakcím utca/házszám;Tart.h. irányítószám;Tart.h. település;Tart.h. utca/házszám");
            for (int c = 0; c < iModel.getRowCount(); c++) {
                if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                    StringBuffer sb = new StringBuffer();
                    sb.append(strColValue(c, "tajszam", ";"));
                    sb.append(strColValue(c, "nev", ";"));
                    sb.append(strColValue(c, "szuletesidatum", ";"));
                    sb.append(strColValue(c, "szuletesi_hely", ";"));
                    sb.append(strColValue(c, "anyja_neve", ";"));
                    sb.append(strColValue(c, "lakcim_irszam", ";"));
                    sb.append(strColValue(c, "lakcim_telepules", ";"));
                    sb.append(strColValue(c, "lakcim_cim", ";"));
                    sb.append(strColValue(c, "tartcim_irszam", ";"));
                    sb.append(strColValue(c, "tartcim_telepules", ";"));
                    sb.append(strColValue(c, "tartcim_cim", ""));
                    writer.println(sb.toString());
                }
            }
            // The writer is closed and set to null on success, so the finally block does not close
            // it a second time. After an exception, the finally block closes it.
            writer.flush();
            writer.close();
            writer = null;

            JdvMessage.infoMsg(this, "Azokról a személyekről akiknek TAJ kártyát nyomtatott csv fájl készült.\n" +
                    "A fájl neve: " + outputFile.getName() + "\n" +
                    "helye: " + outputFile.getParent()
            );
        } catch (Exception exc) {
            log.error("Hiba TXT írása közben", exc);
            JdvMessage.errorMsg(this, "Csv fájl készítése nem sikerült:\n" + exc.toString());

        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Returns the value as a quoted CSV field followed by the separator x. Null becomes an empty
     * quoted field, and embedded quotes are doubled: ab"c with ";" becomes "ab""c";.
     */
    private String strColValue(int rowIndex, String internalColumnName, String x)
    {
        String str = "";
        Object obj = iModel.getValueAt(rowIndex, internalColumnName);
        if (obj == null) {
            str = "";
        } else {
            str = obj.toString();
        }
        // TAJ values are left-padded with zeros to 9 characters, so 12345 becomes 000012345 and
        // leading zeros lost in a numeric column come back.
        if ("tajszam".equals(internalColumnName)) {
            while (str.length() < 9) str = "0" + str;
        }
        str = str.replaceAll("\"", "\"\"");
        str = "\"" + str + "\"" + x;
        return str;
    }

    /**
     * Builds a quoted, comma-separated TAJ list with a trailing comma, such as 'a','b',. PDF
     * callers remove the last character, which is only valid after vanKivalasztottTetel has
     * confirmed at least one tick.
     */
    private String getKijeloltTajok()
    {
        String tajok = "";
        for (int c = 0; c < iModel.getRowCount(); c++) {
            if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                // Unlike strColValue, no zero padding is applied here.
                String taj = "'" + iModel.getValueAt(c, "tajszam").toString() + "',";
                tajok += taj;
            }
        }
        return tajok;
    }

    /**
     * Returns the raw, unquoted TAJ strings of the ticked rows, in table order, for winPaExport.
     */
    private ArrayList<String> getTajLista()
    {
        ArrayList<String> tajok = new ArrayList<String>();
        for (int c = 0; c < iModel.getRowCount(); c++) {
            if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                tajok.add(iModel.getValueAt(c, "tajszam").toString());
            }
        }
        return tajok;

    }


    /**
     * Prints the ticked rows, either as PDF or as Word data for the Hat_ig_1 template. Only this
     * path goes on to record rows as printed, through PDFNyomtatas or osCommandExecuted.
     */
    private void igazolvany()
    {
        if (!vanKivalasztottTetel()) {
            return;
        }
        if (!JdvMessage.yesNo(this, "Indulhat a nyomtatás?")) {
            return;
        }
        // A true answer selects the PDF route; a false answer selects the Word-template route
        // below.
        if (JdvMessage.PDF_vagy_WORD(this, "Kérem adja meg az előálló dokumentum típusát!")) {
            String tajok = getKijeloltTajok();
            // The substring removes the trailing comma that getKijeloltTajok adds.
            PDFNyomtatas(tajok.substring(0, tajok.length() - 1), "TAJ_hat_ig");
        } else {
            PrintWriter writer = null;
            try {
                String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
                String fileName = tempPath + File.separatorChar + "Hat_ig_1.txt";
                writer = new PrintWriter(new FileOutputStream(fileName));
                // The data file starts with an identifier line and a Table=start line, and ends
                // with Table=stop; each line in between is one tab-separated record.
                writer.println("Azonosító=Hat_ig_1");
                writer.println("Table=start");
                for (int c = 0; c < iModel.getRowCount(); c++) {
                    if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                        String taj = iModel.getValueAt(c, "tajszam").toString();
                        String nev = iModel.getValueAt(c, "nev").toString();
                        // The birth date is written with the model value's toString, without
                        // reformatting.
                        String szuldatum = iModel.getValueAt(c, "szuletesidatum").toString();
                        while (taj.length() < 9) {
                            taj = "0" + taj;
                        }
                        Date d = new Date();
                        // The print date uses the full month name in the JVM's default locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MMMM dd.");
                        String sdatum = sdf.format(d);
                        // Groups the padded TAJ as 3+3+3 digits: 000012345 becomes 000 012 345.
                        taj = taj.substring(0, 3) + " " + taj.substring(3, 6) + " " + taj.substring(6, 9);
                        String n1 = "";
                        String n2 = "";
                        // hosszú nevet a középhez legközelebbi szóköznél két sorra bont
                        int j = -10000000;
                        // Names of 20 characters or fewer are not split, so n2 stays empty.
                        if (nev.length() > 20) {
                            // Searches outward from the middle, checking the right side before the
                            // left at each distance, and keeps the first space found. For
                            // "ABCDEFGHIJ KLMNOPQRSTUV" (length 23, middle 11), i=1 finds the
                            // space at index 10, so j=-1.
                            for (int i = 0; i < nev.length() / 2; i++) {
                                if (nev.charAt(nev.length() / 2 + i) == ' ' && j == -10000000) {
                                    j = i;
                                }
                                if (nev.charAt(nev.length() / 2 - i) == ' ' && j == -10000000) {
                                    j = -i;
                                }
                            }
                        }
                        if (j != -10000000) {
                            // Splits around the space: in the example, n1 = substring(0,10) =
                            // "ABCDEFGHIJ" and n2 = substring(11,23) = "KLMNOPQRSTUV". With no
                            // space, the whole name goes into n1.
                            n1 = nev.substring(0, nev.length() / 2 + j);
                            n2 = nev.substring(nev.length() / 2 + j + 1, nev.length());
                        } else {
                            n1 = nev;
                        }
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd.");
                        String sHatIgLejar = "";
                        if (iModel.getValueAt(c, "lejarat") != null) {
                            // The expiry value is passed straight to format, so it must be a Date
                            // or a Number; a null value leaves the field empty.
                            sHatIgLejar = sdf2.format(iModel.getValueAt(c, "lejarat"));
                        }
                        String kiir = n1 + "\t" + n2 + "\t" + szuldatum + "\t" + taj + "\t" + sdatum + "\t" + sHatIgLejar;
                        writer.println(kiir);
                    }
                }
                writer.println("Table=stop");
                writer.close();
                writer = null;
                // Set before the template opens, so osCommandExecuted can tell that the ID-card
                // document ran and ask whether printing succeeded.
                nyomtat = 1;

                String dotPath = JdvClientSystem.getDirectoryMappings().getPath("dot");
                String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
                String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
                String dotFileName = dotPath + File.separatorChar + "Hat_ig_1.dot";

                OSCommand os_command = new OSCommand();
                os_command.addOSCommandListener(this);
                // The launcher gets the verb "new" and the quoted .dot path, so a path with spaces
                // stays one argument.
                os_command.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
                os_command.setCreateBatchFile(false);
                Thread runCmd = new Thread(os_command);
                // Thread.run() runs the command on the calling thread rather than starting a new
                // one, so this method waits for it to finish.
                runCmd.run();

            } catch (Exception exc) {
                log.error("Hiba TXT írása közben", exc);
                JdvMessage.errorMsg(this, "Igazolnányok készítése nem sikerült:\n" + exc.toString());

            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
    }


    /**
     * Prints delivery slips: for each ticked row it gets a number from the backend and writes it
     * with the address. nyomtat becomes 2, which osCommandExecuted does not act on, so nothing is
     * recorded.
     */
    private void tertiveveny()
    {
        if (!vanKivalasztottTetel()) {
            return;
        }
        if (!JdvMessage.yesNo(this, "Indulhat a tértivevény nyomtatás?")) {
            return;
        }
        if (JdvMessage.PDF_vagy_WORD(this, "Kérem adja meg az előálló dokumentum típusát!")) {
            String tajok = getKijeloltTajok();
            PDFNyomtatas(tajok.substring(0, tajok.length() - 1), "TAJ_tertiveveny");
        } else {
            // Stays true only while every ragszam lookup returns a value of 0 or more; one failure
            // stops the template from opening.
            boolean ragszamjo = true;
            PrintWriter writer = null;
            try {
                String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
                String fileName = tempPath + File.separatorChar + "Tertivev_1.txt";
                writer = new PrintWriter(new FileOutputStream(fileName));
                writer.println("Azonosító=Tertivev_1");
                writer.println("Table=start");
                for (int c = 0; c < iModel.getRowCount(); c++) {
                    if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                        String nev = iModel.getValueAt(c, "nev").toString();
                        String iranyitoszam = iModel.getValueAt(c, "iranyitoszam").toString();
                        String helysegnev = iModel.getValueAt(c, "helysegnev").toString();
                        String cim = iModel.getValueAt(c, "cim").toString();
                        // A ragszam is requested from the backend with the user id and the row's
                        // id.
                        int ragszam = csoportos.ragszam(felId, iModel.getValueAt(c, "id").toString());
                        if (ragszam < 0) {
                            if (ragszamjo) {
                                // The error dialog appears only for the first failing row, because
                                // ragszamjo is cleared right after. Failing rows are still left
                                // out of the file.
                                JdvMessage.errorMsg(this, 1083);
                            }
                            ragszamjo = false;
                        } else {
                            String kiir = ragszam + "\t" + nev + "\t" + iranyitoszam + "\t" + helysegnev + "\t" + cim;
                            writer.println(kiir);
                        }
                    }
                }
                writer.println("Table=stop");
                writer.close();
                writer = null;
                // The data file is completed either way, but the template opens only if no lookup
                // failed.
                if (ragszamjo) {
                    nyomtat = 2;
                    String dotPath = JdvClientSystem.getDirectoryMappings().getPath("dot");
                    String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
                    String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
                    String dotFileName = dotPath + File.separatorChar + "Tertivev_1.dot";

                    OSCommand os_command = new OSCommand();
                    os_command.addOSCommandListener(this);
                    os_command.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
                    os_command.setCreateBatchFile(false);
                    Thread runCmd = new Thread(os_command);
                    runCmd.run();

                }
            } catch (Exception exc) {
                log.error("Hiba TXT írása közben", exc);
                JdvMessage.errorMsg(this, "Tértivevény készítése nem sikerült:\n" + exc.toString());
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
    }


    /**
     * WinPA export: the backend first fills an export table tagged with the new file name, then a
     * zip job selects those rows by that name. An optional download follows.
     */
    private void csvIndit()
    {
        // The condition text is the quoted TAJ list, trailing comma included.
        String lekerdezesiFeltetelek = getKijeloltTajok();

        BSZJ_80BfClient inditCsv = new BSZJ_80BfClient();
        ZipFajlRec zipFajlRec = new ZipFajlRec();
        zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());

        String datum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        String fotema = "WINPA_EXPORT";
        String fileNev = fotema + "_";
        fileNev = fileNev + JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "_";
        fileNev = fileNev + JdvClientSystem.getAktualisFelhasznalo().getId().toString() + "_";
        // The file name doubles as the key that links the winPaExport rows to the job's WHERE
        // clause, so both calls must use this same string.
        fileNev = fileNev + datum + ".zip";
        zipFajlRec.setFileNev(fileNev);
        zipFajlRec.setFotema(fotema);
        zipFajlRec.setFutasiAllapot(BSZJ_80.FutasiAllapotok.MEG_NEM_FUTOTT.toString());
        zipFajlRec.setKepernyoszam("TAJ202_U");
        zipFajlRec.setLekerdezesiFeltetelek(lekerdezesiFeltetelek);

        StringBuffer sb = new StringBuffer();
        sb.append(" select id ");
        sb.append("       ,nev ");
        sb.append("       ,telepules ");
        sb.append("       ,cim ");
        sb.append("       ,irsz ");
        sb.append("       ,iktatoszam ");
        // The empty literal columns fill the fixed column layout of the export file.
        sb.append("       ,'' as ragszam ");
        sb.append("       ,'' as szolgaltatasok ");
        sb.append("       ,'' as koltseghelyKod ");
        sb.append("       ,'' as rendeltetesiHely ");
        sb.append("       ,'' as tipus ");
        sb.append("       ,'' as suly ");
        sb.append("       ,'' as partnerKod ");
        sb.append("       ,kozterulet_jelleg ");
        sb.append("       ,hazszam ");
        sb.append("       ,epulet ");
        sb.append("       ,lepcsohaz ");
        sb.append("       ,emelet ");
        sb.append("       ,ajto ");
        sb.append(" from   taj_szm_winpa_terti_export t ");
        // The file name is placed straight into the SQL string.
        sb.append(" where  t.fajl_nev = '" + fileNev + "'");

        String sql = sb.toString();
        zipFajlRec.setSqlString(sql);

        zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.getAktualisFelhasznalo().getMepKod()));
        try {
            // Must run before futtat, or the job's query finds no rows; on failure the method
            // returns and no job is started.
            csoportos.winPaExport(felId, getTajLista(), fileNev);
        } catch (Exception e) {
            log.error("csvIndit() hiba: ", e);
            JdvMessage.errorMsg(this, e.toString());
            return;
        }

        try {
            inditCsv.futtat(zipFajlRec);
            if (JdvMessage.yesNo(this, "A feldolgozás befejeződött!\n"
                    + "Az előálló fájl neve:\n"
                    + zipFajlRec.getFileNev() + "\n Kívánja most letölteni a fájlt?")) {

                JFileChooser fc = new JFileChooser();
                // The dialog suggests the zip name in its current directory.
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
                        // Looks up the job's stored zip by file name, saves it to the chosen path
                        // and marks it LETOLTVE for this user. A failure at any step shows its
                        // message, and the wait message is still cleared.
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
     * Checks the selection and asks for confirmation before the WinPA export; csvIndit does
     * neither.
     */
    private void clickWinPA()
    {
        if (!vanKivalasztottTetel()) {
            return;
        }
        if (!JdvMessage.yesNo(this, "Indulhat a WinPA CSV export készítés?")) {
            return;
        }
        csvIndit();
    }


    /**
     * Envelope printing, with the same structure as tertiveveny; ragszam is fixed at 0, so each
     * record starts with 0 and no backend lookup is made.
     */
    private void boritek()
    {
        if (!vanKivalasztottTetel()) {
            return;
        }
        if (!JdvMessage.yesNo(this, "Indulhat a boríték nyomtatás?")) {
            return;
        }
        // The PDF route uses the TAJ_boritek report with the same quoted TAJ list.
        if (JdvMessage.PDF_vagy_WORD(this, "Kérem adja meg az előálló dokumentum típusát!")) {
            String tajok = getKijeloltTajok();
            PDFNyomtatas(tajok.substring(0, tajok.length() - 1), "TAJ_boritek");
        } else {
            boolean ragszamjo = true;
            PrintWriter writer = null;
            try {
                String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
                String fileName = tempPath + File.separatorChar + "Boritek_1.txt";
                writer = new PrintWriter(new FileOutputStream(fileName));
                writer.println("Azonosító=Boritek_1");
                writer.println("Table=start");
                for (int c = 0; c < iModel.getRowCount(); c++) {
                    if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                        String nev = iModel.getValueAt(c, "nev").toString();
                        String iranyitoszam = iModel.getValueAt(c, "iranyitoszam").toString();
                        String helysegnev = iModel.getValueAt(c, "helysegnev").toString();
                        String cim = iModel.getValueAt(c, "cim").toString();
                        int ragszam = 0;
                        if (ragszam < 0) {
                            if (ragszamjo) {
                                JdvMessage.errorMsg(this, 1083);
                            }
                            ragszamjo = false;
                        } else {
                            String kiir = ragszam + "\t" + nev + "\t" + iranyitoszam + "\t" + helysegnev + "\t" + cim;
                            writer.println(kiir);
                        }
                    }
                }
                writer.println("Table=stop");
                writer.close();
                writer = null;
                if (ragszamjo) {
                    // The envelope run also sets nyomtat to 2, so osCommandExecuted records
                    // nothing for it.
                    nyomtat = 2;
                    String dotPath = JdvClientSystem.getDirectoryMappings().getPath("dot");
                    String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
                    String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
                    String dotFileName = dotPath + File.separatorChar + "Boritek_1.dot";

                    OSCommand os_command = new OSCommand();
                    os_command.addOSCommandListener(this);
                    os_command.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
                    os_command.setCreateBatchFile(false);
                    Thread runCmd = new Thread(os_command);
                    runCmd.run();

                }
            } catch (Exception exc) {
                log.error("Hiba TXT írása közben", exc);
                JdvMessage.errorMsg(this, "Boríték készítése nem sikerült:\n" + exc.toString());
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }

    }


    /**
     * Label printing: each ticked row's name and address are written as four tab-separated fields.
     */
    private void etikett()
    {
        if (!vanKivalasztottTetel()) {
            return;
        }
        if (!JdvMessage.yesNo(this, "Indulhat az etikett nyomtatás?")) {
            return;
        }
        if (JdvMessage.PDF_vagy_WORD(this, "Kérem adja meg az előálló dokumentum típusát!")) {
            String tajok = getKijeloltTajok();
            PDFNyomtatas(tajok.substring(0, tajok.length() - 1), "TAJ_etikett");
        } else {
            PrintWriter writer = null;
            try {
                String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
                // The data file name, the identifier line and the .dot name share one base name.
                String fileName = tempPath + File.separatorChar + "Etikett_adat_01.txt";
                writer = new PrintWriter(new FileOutputStream(fileName));
                writer.println("Azonosító=Etikett_adat_01");
                writer.println("Table=start");
                for (int c = 0; c < iModel.getRowCount(); c++) {
                    if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                        String nev = iModel.getValueAt(c, "nev").toString();
                        String iranyitoszam = iModel.getValueAt(c, "iranyitoszam").toString();
                        String helysegnev = iModel.getValueAt(c, "helysegnev").toString();
                        String cim = iModel.getValueAt(c, "cim").toString();
                        String kiir = nev + "\t" + iranyitoszam + "\t" + helysegnev + "\t" + cim;
                        writer.println(kiir);
                    }
                }
                writer.println("Table=stop");
                writer.close();
                writer = null;
                // A value of 3 tells osCommandExecuted that the label template ran; only 1
                // triggers any follow-up.
                nyomtat = 3;
                String dotPath = JdvClientSystem.getDirectoryMappings().getPath("dot");
                String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
                String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
                String dotFileName = dotPath + File.separatorChar + "Etikett_adat_01.dot";

                OSCommand os_command = new OSCommand();
                os_command.addOSCommandListener(this);
                os_command.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
                os_command.setCreateBatchFile(false);
                Thread runCmd = new Thread(os_command);
                runCmd.run();

            } catch (Exception exc) {
                log.error("Hiba TXT írása közben", exc);
                JdvMessage.errorMsg(this, "Etikett készítése nem sikerült:\n" + exc.toString());
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
    }


    /**
     * Marks the checked certificates printed and posted, and logs each of their TAJ numbers.
     * With nothing checked nothing is sent.
     */
    private void nyomtatottakBejegyzese() throws JdvBfException
    {
        // Collects the ticked row ids as a comma list: ids 12 and 15 give "12,15," and then
        // "12,15" after the trim.
        String ids = "";
        for (int c = 0; c < iModel.getRowCount(); c++) {
            if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                ids += iModel.getValueAt(c, "id").toString() + ",";
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
            // The backend update runs first; if it throws, nothing is logged and the exception
            // goes to the caller.
            csoportos.igazolvanyUpdate(ids, true);
            for (int c = 0; c < iModel.getRowCount(); c++) {
                if (((Boolean) iModel.getValueAt(c, 0)).booleanValue()) {
                    String taj = iModel.getValueAt(c, "tajszam").toString();
                    // Each ticked TAJ is logged with event code "13"; naplo reports its own
                    // errors, so one failed log call does not stop the loop.
                    naplo(taj, "13");
                }
            }
        }
    }

    /**
     * Callback after a template opens. Only nyomtat == 1 leads to the success question, recording,
     * the CSV offer and the reload; other values only reset the flag.
     */
    public void osCommandExecuted(OSCommandEvent e)
    {
        try {
            if (nyomtat == 1) {
                if (!JdvMessage.yesNo(this, "Nyomtatás sikeresen megtörtént?")) {
                    return;
                }

                // Recording comes before the CSV list and the reload: the list reads the ticks,
                // and setTable then clears them by reloading.
                nyomtatottakBejegyzese();

                csvListaNyomtatottTajKartyak();
                setTable();

            }
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        // Resets the flag after a normal pass or a JdvBfException, ready for the next print.
        nyomtat = 0;

    }

    // Naplózás
    private void naplo(String tajszam, String tipus)
    {
        try {
            // Reads the current application id on each call, then writes one person event with the
            // flag "I".
            int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();

            naplozas.szemelyEsemeny(tajszam, alkId, felId, tipus, "I");
        } catch (JdvBfException jbe) {
            // Errors are shown to the user instead of being rethrown.
            JdvMessage.errorMsg(this, jbe.getMessage());
        }
    }


    /**
     * Renders a Jasper PDF for the quoted TAJ list; docName picks the .jrxml report, and a
     * timestamp makes the output name unique.
     */
    private void PDFNyomtatas(String tajSzamok, String docName)
    {
        Map parameterHashMap = new HashMap();
        JasperHelper jasperHelper = new JasperHelper();
        // AZONOSITO passes the document name into the report, and P_TAJOK passes the quoted list
        // without the trailing comma.
        parameterHashMap.put("AZONOSITO", docName); //nyomtatási azonosító

        parameterHashMap.put("P_TAJOK", tajSzamok);

        //parameterek elkeszitese
        TAJHatIgDataSourceParameter jParameter = new TAJHatIgDataSourceParameter();

        jParameter.setNev(docName);
        jParameter.setJrxmlFilename(docName + ".jrxml");
        String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // Gives an output id such as TAJ_hat_ig_20240101120000.
        jParameter.setFileazonosito(docName + "_" + datumAzonosito);

        log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());

        jParameter.setParameterHashMap(parameterHashMap);
        // Only the PDF is shown; RTF display is turned off.
        jParameter.setRtfShow(false);
        jParameter.setPdfShow(true);

        jasperHelper.setJParameter(jParameter);

        log.error(" docName++datumAzonosito: " + docName + "_" + datumAzonosito);

        //AZ ELKÉSZÜLT PDF MEGNYITÁSA
        try {
            log.error("pics: " + docName + ".pdf");
            // If display fails, the error is shown and the method returns, so nothing is recorded.
            jasperHelper.showPdf();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            log.error("clickPDFNyomtatas() hiba:", exc);
            JdvMessage.errorMsg(this, exc.toString());
            return;
        }

        // Only the TAJ_hat_ig report asks about success. A no answer skips recording but still
        // offers the CSV list and reloads the table.
        if ("TAJ_hat_ig".equals(docName)) {
            boolean nyomtatasSikeres = JdvMessage.noYes(this, "Nyomtatás sikeres volt?");
            if (nyomtatasSikeres) {
                try {
                    nyomtatottakBejegyzese();
                } catch (JdvBfException jbe) {
                    JdvMessage.errorMsg(this, jbe.toString());
                    return;
                }
            }
            csvListaNyomtatottTajKartyak();
            setTable();
        }
    }

    /* ****************************************************************
     * Variable declaration
     **************************************************************** */
    private JdvPanel backgroundPanel;
    private JdvPanel adatPanel;
    private JdvLabel jdvLabel1;
    private JdvScrollPane scrollPane;
    /**
     * Besides showing rows, the table supplies the sort column and direction that the CSV export
     * copies into its ORDER BY.
     */
    private JdvTable table;
    private JdvPanel buttonPanel;
    private JdvButton buttonWinPA;
    private JdvButton buttonOsszestKijelol;
    private JdvButton buttonOsszestTorol;
    private JdvButton buttonIgazolvany;
    private JdvButton buttonTertiveveny;
    private JdvButton buttonBoritek1;
    private JdvButton buttonEtikett;
    private JdvButton buttonCsv;
    private JdvButtonVissza buttonVissza;
    private JdvButtonKilep buttonKilep;
    private JdvButtonHelp buttonHelp;
    private JdvStatusBarPanel statusBar;
    /* **************************************************************** */
} //Class: TAJ202_U

/*
 * Shows, per administrative body, how many people in the TAJ registry hold the citizenship the
 * user picks, and adds a nationwide total. The constructor sets up the query model, builds the
 * layout and fills the citizenship combo box from the country table. When the search button is
 * pressed, clickKeresestIndit checks that a citizenship is selected and asks the shared statistics
 * helper whether to start. It then calls dataModelLoadHits, which builds the filtered, grouped SQL
 * and loads the model. When the model reports its rows, hitsLoaded sums the counts into orszag[1],
 * shows the total and switches the buttons. The Excel and print actions write out the grid rows
 * followed by that total row.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/*****************************************************************
 * URF04_1_15
 * TAJ nyilvántartásban nyilvántartottak száma állampolgárság szerint
 * Ablak osztálya
 ****************************************************************/

public class URF04_1_15 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {

    // Log file
    private static final Category log = Category.getInstance(URF04_1_13.class);

    // Adatok
    private StatisztikaKozos kozos = new StatisztikaKozos(this);
    /**
     * Grid data source. createModel configures its columns and registers this frame as its query
     * listener, so hitsLoaded is called when it reports loaded rows.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

    // Adatbázis hozzáférés
    private String select;
    /**
     * Base query: joins persons to the body table and the country table, and counts persons per
     * body name and citizenship id. It returns three columns, while createModel sets up only two
     * display columns.
     */
    private String select1 = "select b.mep_nev, count(a.ors_id_apolgar) as darabszam ,a.ors_id_apolgar from TAJ_SZM_SZEMELYEK a, TAJ_KOD_MEPEK b,TAJ_KOD_orszagok c " +
            "where a.mep_id = b.id and a.ors_id_apolgar = c.id";
    /**
     * Appended after any WHERE filter, so the citizenship condition must be added before it.
     * Grouping by body name and citizenship id gives one count row per body for each matching
     * citizenship.
     */
    private String select2 = " group by b.mep_nev,a.ors_id_apolgar";
    private JdvNumber aktualisFelhasznaloJdvNumber;  // aktuális felhasználó azonosítója

    // Grid adatai
    private static final int MODEL_COLUMN_COUNT = 2;

    // Globálisok
    private long[] orszag = new long[MODEL_COLUMN_COUNT];
    /**
     * Set to true by clickKeresestIndit once a citizenship is chosen. dataModelLoadHits adds the
     * citizenship filter and the GROUP BY only while this is true.
     */
    private boolean filterActivated = false;

    //<editor-fold defaultstate="collapsed" desc=" Swing változók ">

    private JdvStatusBarPanel statusBar;
    private JdvPanel panel;
    private JdvPanel gombPanel;
    private JdvButton feltetelButton;
    private JdvButton keresesButton;
    private JdvButton excelButton;
    private JdvButton nyomtatasButton;
    private JdvButtonVissza buttonVissza;
    private JdvButtonKilep buttonKilep;
    private JdvButtonHelp buttonHelp;
    private JdvPanel kozepPanel;
    private JdvScrollPane gridPanel;
    private JdvTable table;
    private JdvPanel alsoPanel;
    private JdvLabel labelOrsz0;
    private JdvLabel labelOrsz1;
    private JdvPanel felsoPanel;
    private JdvQueryComboBox jogcimComboBox;

    private JdvLabel jogcimLabel;

    //</editor-fold>
    /**
     * <editor-fold defaultstate="collapsed" desc=" Konstruktor ">
     */
    public URF04_1_15() {
        // The model must be configured before initComponents hands it to the table, so the table
        // picks up the two named columns.
        createModel();
        initComponents();

        // Column widths can only be set after the table has its model, because the column model is
        // created from it.
        table.getColumnModel().getColumn(0).setPreferredWidth(180);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);

        setTableColumnsRenderer();

        // Takes the first key listener registered on the frame and attaches it to the table, so
        // keys pressed while the grid has focus reach the same handler. At least one listener must
        // already exist on the frame, or ls[0] throws.
        KeyListener[] ls = this.getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);

        aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();

        String className = getClass().getName();
        // Gives the status bar only the simple class name; for example
        // "pelrerio.ta2.statisztika.client.URF04_1_15" becomes "URF04_1_15".
        statusBar.setFrame(className.substring(className.lastIndexOf(".") + 1));
        statusBar.registerJTable(table);

        // The combo box is filled before it is registered as an editable field, and its selection
        // is left empty.
        filljogcimComboBox();

        this.addEditableField(jogcimComboBox);

        // Starts in the pre-search state: only the search button is enabled.
        gombokSetEnabled(true);
    }

    /**
     * </editor-fold> <editor-fold defaultstate="collapsed" desc=" Metódusok ">
     */
    /**
     * Komponensek
     */
    private void initComponents() {
        statusBar = new JdvStatusBarPanel();
        panel = new JdvPanel();
        gombPanel = new JdvPanel();
        feltetelButton = new JdvButton();
        keresesButton = new JdvButton();
        excelButton = new JdvButton();
        nyomtatasButton = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        kozepPanel = new JdvPanel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        alsoPanel = new JdvPanel();
        labelOrsz0 = new JdvLabel();
        labelOrsz1 = new JdvLabel();
        felsoPanel = new JdvPanel();
        jogcimComboBox = new JdvQueryComboBox();
        jogcimLabel = new JdvLabel();

        setTitle("TAJ nyilvántartásban nyilvántartottak száma állampolgárság szerint");
        setName("URF04_1_15"); // NOI18N

        statusBar.setName("statusBar"); // NOI18N
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        panel.setLayout(new java.awt.BorderLayout());

        //<editor-fold defaultstate="collapsed" desc=" Gombok pozicionálása ">
        feltetelButton.setMnemonic('t');
        feltetelButton.setText("Keresési feltétel ");
        feltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
        // All four action buttons share this frame as listener; actionPerformed tells them apart
        // by action command.
        feltetelButton.addActionListener(this);
        feltetelButton.setMnemonic('T');

        gombPanel.add(feltetelButton);

        keresesButton.setMnemonic('i');
        keresesButton.setText("Keresést indít ");
        keresesButton.setPreferredSize(new java.awt.Dimension(140, 25));
        keresesButton.addActionListener(this);
        keresesButton.setMnemonic('I');

        gombPanel.add(keresesButton);

        excelButton.setMnemonic('l');
        excelButton.setText("Áttöltés Excel-be ");
        excelButton.setPreferredSize(new java.awt.Dimension(140, 25));
        excelButton.addActionListener(this);
        excelButton.setMnemonic('L');

        gombPanel.add(excelButton);

        nyomtatasButton.setMnemonic('N');
        nyomtatasButton.setText("Nyomtatás ");
        nyomtatasButton.setPreferredSize(new java.awt.Dimension(100, 25));
        nyomtatasButton.addActionListener(this);
        nyomtatasButton.setMnemonic('N');

        gombPanel.add(nyomtatasButton);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);
        //</editor-fold>

        kozepPanel.setLayout(null);

        //<editor-fold defaultstate="collapsed" desc=" Grid pozicionálás ">
        gridPanel.setPreferredSize(new java.awt.Dimension(400, 403));
        table.setModel(model);
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel);
        // kozepPanel has a null layout, so these absolute bounds place the grid and the preferred
        // size set above has no effect on the position.
        gridPanel.setBounds(320, 40, 410, 380);
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc=" Ösezsesítő sor pozicionálás ">
        // <editor-fold defaultstate="collapsed" desc="osszesito panel">
        alsoPanel.setLayout(null);
        // Summary strip under the grid that holds the nationwide total.
        alsoPanel.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
        alsoPanel.setPreferredSize(new java.awt.Dimension(800, 30));

        labelOrsz0.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        labelOrsz0.setText("Országosan: ");
        labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        alsoPanel.add(labelOrsz0);
        labelOrsz0.setBounds(10, 10, 95, 24);

        labelOrsz1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        labelOrsz1.setText(" ");
        labelOrsz1.setHorizontalAlignment(SwingConstants.RIGHT);
        alsoPanel.add(labelOrsz1);
        // Right-aligned value label. showOrszag writes orszag[1] into it.
        labelOrsz1.setBounds(320, 10, 80, 24);

        kozepPanel.add(alsoPanel);
        alsoPanel.setBounds(320, 430, 410, 40);
//</editor-fold>

        kozepPanel.add(felsoPanel);
        felsoPanel.setBounds(0, 0, 1003, 10);
//</editor-fold>

        kozepPanel.add(jogcimComboBox);
        // Citizenship selector, absolutely positioned on the null-layout panel.
        jogcimComboBox.setBounds(30, 150, 250, 25);

        jogcimLabel.setText("Állampolgárság ");
        kozepPanel.add(jogcimLabel);
        jogcimLabel.setBounds(30, 120, 101, 20);

        panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);
    }

    /**
     * Beállítja a cellák igazítását.
     */
    private void setTableColumnsRenderer() {  //<editor-fold defaultstate="collapsed" desc=" Cellák rendezése  ">
        // Overrides setValue so that null cells render as empty text and every other value uses
        // its toString, with no type-based formatting.
        DefaultTableCellRenderer rightTableCellRenderer =
                new DefaultTableCellRenderer() {

                    public void setValue(Object value) {
                        setText((value == null) ? "" : value.toString());
                    }
                };

        rightTableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

        // Only the count column (index 1) is right-aligned; the body name column keeps the default
        // renderer.
        table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
    }//</editor-fold>
  //</editor-fold>

  /**
     * <editor-fold defaultstate="collapsed" desc=" Adatok kezelése ">
     * Adatmodell létrehozása
     */
    private void createModel() {  //<editor-fold defaultstate="collapsed" desc="  ">

        // Oszlopok neve model adatbázisban
        model.setInternalColumnNames(new String[]{"elso", "ketto"});
        // Megjelenítendő oszlopok száma
        model.setColumnCount(MODEL_COLUMN_COUNT);

        // Oszlop felirata megjelenéskor
        model.addColumnName("Igazgatási szerv");
        model.addColumnName("Nyilvántartottak száma");

        // Fixen "Object" osztály megjelenítése
        model.setAllColumnClasses(Object.class);

        // Maximális sorok száma
        model.setMaxRows(100);

        // Oldalhosszúság
        // Az oldalhossznál hoszabb adathalmaz oldalakra bontva jelenik meg.
        model.setPageSize(50);

        // Without this registration hitsLoaded would never run, so neither the total nor the
        // button state would update after a load.
        model.addQueryListener(this);
    }//</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" Mezők törlése ">
     * Mezők törlése
     */
    private void clearFields() {
        // Clearing the selection forces the user to choose a citizenship again before the next
        // search, export or print.
        jogcimComboBox.setSelectedItem(null);
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" filljogcimComboBox ">
     * filljogcimComboBox
     */
    void filljogcimComboBox() {
        // Lists country names with their ids, sorted by name. The embedded SQL comment carries the
        // class name and the current user's id.
        jogcimComboBox.setSql("select /*RAGADO URF04_1_15-" + JdvClientSystem.getAktualisFelhasznalo().getId()
                + "*/ nev,id from taj_kod_orszagok order by nev");
        try {
            // If loading fails, the error is printed and logged, and the combo box stays without
            // entries.
            jogcimComboBox.loadHits();
            jogcimComboBox.setSelectedItem(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("filljogcimComboBox: " + e.toString());
        }
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" actionPerformed ">
     * Gombnyomások vizsgálata
     */
    public void actionPerformed(ActionEvent evt) {

        // Default Swing action commands come from the button text, and the four texts differ, so
        // at most one branch matches. Any other command is ignored.
        String command = evt.getActionCommand();

        if (command.equals(feltetelButton.getActionCommand())) {
            clickKeresesiFeltetel();
        } else if (command.equals(keresesButton.getActionCommand())) {
            clickKeresestIndit();
        } else if (command.equals(excelButton.getActionCommand())) {
            clickExcel();
        } else if (command.equals(nyomtatasButton.getActionCommand())) {
            clickNyomtatas();
        }

    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" clickKeresesiFeltetel ">
     * Keresési feltétel kezelése (gombnyomás)
     */
    private void clickKeresesiFeltetel() {
        // Returns to the pre-search state: empties the grid, clears the selection, zeroes and
        // redisplays the total, enables only the search button and unlocks the combo box.
        model.clear();
        clearFields();
        initOrszag();
        showOrszag();
        gombokSetEnabled(true);
        jogcimComboBox.setEnabled(true);
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" clickKeresestIndit ">
     * Keresést indit (gombnyomás)
     */
    private void clickKeresestIndit() {
        // The total is zeroed and shown before validation, so the label reads 0 even when the
        // search is refused.
        initOrszag();
        showOrszag();

        if (jogcimComboBox.getSelectedItem() != null) {
            filterActivated = true;
            // If the shared helper refuses the start, the method returns with no load and no
            // progress message.
            if (!kozos.isStartOk(this.getName(),"")) {
                return;
            }
            // Üzenet: statisztika készítés folyamatban ...
            JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
            // The progress message stays up until hitsLoaded clears it.
            dataModelLoadHits();
        } else {
            gombokSetEnabled(true);
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, "Kérem adja meg a keresési feltételt (az állampolgárságot)!");
        }
    } //</editor-fold>

    /**
     *  <editor-fold defaultstate="collapsed" desc=" clickNyomtatas ">
     * Nyomtatás (gombnyomás)
     */
    private void clickNyomtatas() {
        if (jogcimComboBox.getSelectedItem() != null) {

            // The selected citizenship's display text becomes the printout's subtitle.
            String sor2 = jogcimComboBox.getSelectedRow().getDescription().toString();

            // The steps run in this order: open, first page, table start, grid rows, total row,
            // table end, close, archive, print. Any exception on the way is shown to the user as
            // an error message.
            PrintFile doc = new PrintFile(this.getName());
            try {
                doc.openOutputFile();
                doc.addFirstPage(this.getTitle(), sor2, "", this.getName());
                doc.addTableStart();

                doc.add(table.getQueryModel());
                doc.add(osszesitoSor());

                doc.addTableStop();
                doc.closeOutputFile();
                doc.archivOutputFile();
                doc.runPrint();
            } catch (Exception exc) {
                JdvMessage.errorMsg(this, exc.getMessage());
            }
        } else {
            JdvMessage.errorMsg(this, "Kérem adja meg a keresési feltételt (az állampolgárságot)!");
        }
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" clickExcel ">
     * Excel-be (gombnyomás)
     */
    private void clickExcel() {
        if (jogcimComboBox.getSelectedItem() != null) {

            String title0[] = {"" + this.getTitle()};
            ExcelFile excel = new ExcelFile(this.getName());

            try {
                excel.openOutputFile();
                // The workbook gets a three-cell header row, then the grid rows, then the total
                // row.
                excel.add(fejSor1());
                excel.add(table.getQueryModel());
                excel.add(osszesitoSor());
                excel.closeOutputFile();
                excel.runExcel();
            } catch (Exception exc) {
                JdvMessage.errorMsg(this, exc.getMessage());
            }
        } else {
            JdvMessage.errorMsg(this, "Kérem adja meg a keresési feltételt (az állampolgárságot)!");
        }
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" fejSor1 ">
     * fejSor1
     */
    private String[] fejSor1() {
        String[] sor = new String[3];
        sor[0] = "Igazgatási szerv";
        sor[1] = "Nyilvántartottak száma";
        // Requires a selected row. Both callers check getSelectedItem first; for example, this
        // gives "Állampolgárság: " followed by the chosen country's name.
        sor[2] = "Állampolgárság: " + jogcimComboBox.getSelectedRow().getDescription().toString();

        return sor;
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" fejSor2 ">
     * fejSor2
     */
    private String[] fejSor2() {
        // Builds a two-cell row: an empty first cell and "Férfi" in the second.
        String[] sor = new String[2];
        sor[0] = "";
        sor[1] = "Férfi";

        return sor;
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" osszesitoSor ">
     * osszesitoSor
     */
    private String[] osszesitoSor() {
        String[] sor = new String[2];
        sor[0] = "Országosan:";
        // For example, orszag[1] = 1234 gives the row {"Országosan:", "1234"}.
        sor[1] = "" + orszag[1];
        return sor;
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" initOrszag ">
     * Összesítő sor adatok nullázása
     */
    private void initOrszag() {
        // Zeroes every slot of the total array, including index 0, which no shown code reads.
        for (int col = 0; col < MODEL_COLUMN_COUNT; col++) {
            orszag[col] = 0;
        }
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" showOrszag ">
     * Megjeleníti az ország értékeket
     */
    private void showOrszag() {
        // Only index 1 is displayed, because the count column is the only numeric one.
        labelOrsz1.setText("" + orszag[1]);
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" startLoad ">
     * A select elemek összerakása SQL-be, gridbe töltés
     */
    private void startLoad() {

        // Loads the base query with only the GROUP BY appended, so there is no citizenship
        // condition.
        model.setSql(select1 + select2);
        table.setEnabled(true);
        model.loadHits();
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" hitsLoaded ">
     * Grid kiöntése
     */
    public void hitsLoaded(JdvQueryEvent e) {   //<editor-fold defaultstate="collapsed" desc=" hitsloaded esetén ... ">

        // Háttérben üzenet leállítása
        JdvMessage.clearMessage();

        // Runs for every load event before the source is checked.
        kozos.updateParameterErtek(null);

        // Reacts only to events from this frame's own grid model.
        if (((JdvQueryTableModel) e.getSource()) == model) {
            if (model.getRowCount() == 0) {
                // An empty result shows message 1001 and leaves the buttons unchanged, so the user
                // can search again at once.
                JdvMessage.errorMsg(this, 1001);
            } else {
                // On success the total is recomputed and shown. The buttons flip so that export,
                // print and new criteria are enabled and search is disabled, the combo box is
                // locked, and focus moves to the grid.
                setOrszag();
                showOrszag();
                gombokSetEnabled(false);
                jogcimComboBox.setEnabled(false);
                table.setEnabled(true);
                table.requestFocus();
            }
        }
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" dataModelLoadHits ">
     * Az SQL stringeket, felületi elemekből összerakja és az indít egyet
     */
    void dataModelLoadHits() {
        // Example: with id 12 selected, the SQL becomes select1 + " and a.ors_id_apolgar like
        // '12'" + select2. A '*' in the id becomes the SQL wildcard '%'.
        StringBuffer selectString = new StringBuffer(select1);

        if (filterActivated && jogcimComboBox.getSelectedItem() != null) {
            String s = jogcimComboBox.getSelectedRow().getId().toString();
            // If the filter is inactive or the id is empty, neither the condition nor the GROUP BY
            // is appended, and select1 runs alone.
            if (s != null && !s.equals("")) {
                s = s.replace('*', '%');
                selectString.append(" and a.ors_id_apolgar like '" + s + "'");
                selectString.append(select2);
            }
        }
        model.setSql(selectString.toString());
        model.loadHits();

    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" gombokSetEnabled ">
     * Gombok allapotának beálítasa
     */
    private void gombokSetEnabled(boolean true_false) {

        // true is the pre-search state: only search is enabled. false is the state after results:
        // search is disabled and new criteria, Excel and print are enabled.
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
        excelButton.setEnabled(!true_false);
        nyomtatasButton.setEnabled(!true_false);
    } //</editor-fold>

    /**
     * <editor-fold defaultstate="collapsed" desc=" setorszag ">
     * setOrszag
     */
    private void setOrszag() {
        JdvQueryTableModel lista = table.getQueryModel();
        int row_count;

        initOrszag();

        row_count = lista.getRowCount();
        for (int row = 0; row < row_count; row++) {
            // Each count cell must be the text of a whole number; a null or non-numeric cell
            // throws here. Example: counts 120, 45 and 3 give orszag[1] = 168.
            orszag[1] += new Long(lista.getValueAt(row, 1).toString()).longValue();
        }

    } //</editor-fold>
  //</editor-fold>
}

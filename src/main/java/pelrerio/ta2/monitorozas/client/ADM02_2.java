/*
 * Shows the batch processing runs that have not yet finished in a table, shows the details of the
 * selected run and lets the user close it. The Frissít button clears the detail fields and loads
 * rows into feldolgozasokModel with the SQL from getFelgolgozasokSql. When loading ends,
 * hitsLoaded, which is registered as the model's query listener, enables the table and the Lezár
 * button and selects the first row. Each settled selection change goes through valueChanged to
 * refreshReszletes, which copies the row's columns, shown or not, into read-only fields. Lezár
 * asks for confirmation, calls the close service with the row's file and run ids, then drops the
 * row from the model and moves the selection.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 *
 * Ablak kötegelt feldolgozások figyelésére, lezárására
 */
public class ADM02_2 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, ListSelectionListener {

    // Log
    private static final Category log = Category.getInstance(ADM02_2.class);

    // Szolgáltatás kliensek
    private JdvQueryTableModel feldolgozasokModel = new JdvQueryTableModel(new JdvQueryClient()); // Felgolgozások itemek
    /**
     * Used only by clickLezar, which passes it the FJL_ID and FTN_ID of the selected row; the
     * table rows themselves come from feldolgozasokModel.
     */
    private ADM02_2BfClient feldolgozasokClient = new ADM02_2BfClient(); // Felgolgozások lezárásához

    // Grafikus komponensek
    private JdvPanel adatPanel;
    /**
     * The ConstField and text area members show one row at a time: refreshReszletes fills them
     * from the selected model row, and initReszletes blanks them before each reload.
     */
    private JdvConstField adatforrasNeveConstField;
    private JdvConstField arhivalasiIdoConstField;
    private JdvPanel buttonPanel;
    private JdvConstField eloallitasiIdoConstField;
    private JdvConstField erkezesiIdoConstField;
    private JdvConstField fajlKonyvtaraConstField;
    private JdvScrollPane fajlMegjegyzesScrollPane;
    private JdvTextArea fajlMegjegyzesTextArea;
    private JdvConstField fajlMereteConstField;
    private JdvConstField fajlNeveConstField;
    private JdvConstField feldolgozasKezdeteConstField;
    private JdvScrollPane feldolgozasokScrollPane;
    /**
     * Shows only the first eight model columns; the rest of each row is read by name through
     * getColumnText.
     */
    private JdvTable feldolgozasokTable;
    private JdvPanel foPanel;
    private JdvButton frissitButton;
    private JdvScrollPane futasnaploMegjegyzesScrollPane;
    private JdvTextArea futasnaploMegjegyzesTextArea;
    private JdvConstField hibasTetelszamConstField;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvLabel jdvLabel12;
    private JdvLabel jdvLabel13;
    private JdvLabel jdvLabel14;
    private JdvLabel jdvLabel15;
    private JdvLabel jdvLabel16;
    private JdvLabel jdvLabel17;
    private JdvLabel jdvLabel18;
    private JdvLabel jdvLabel19;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel20;
    private JdvLabel jdvLabel21;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    private JdvConstField joTetelszamConstField;
    private JdvConstField kapcsolodoFajlKonyvtaraConstField;
    private JdvConstField kapcsolodoFajlNeveConstField;
    private JdvButtonKilep kilepButton;
    private JdvButton lezarButton;
    private JdvConstField osszesitettTetelszamConstField;
    private JdvStatusBarPanel statusBar;
    private JdvConstField strukturaTipusNeveConstField;
    private JdvButtonHelp sugoButton;
    private JdvConstField tovabbitasiIdoConstField;

    /** Creates new form ADM02_2 */
    public ADM02_2() {
        // The order matters: the model must have its column names and count before initComponents
        // hands it to the table, and afterInitComponents sets widths on columns 0 to 7 and adds
        // listeners to components that initComponents creates.
        createFoldolgozasokModel(); // Modell objektumok példányosítása
        initComponents(); // grafikus objektumok példányosítása
        afterInitComponents(); // grafikus objektumok beállítása
    }

    /** Grafikus objektumok példányosítása */
    private void initComponents() {
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        feldolgozasokScrollPane = new JdvScrollPane();
        feldolgozasokTable = new JdvTable();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        fajlNeveConstField = new JdvConstField();
        jdvLabel3 = new JdvLabel();
        fajlKonyvtaraConstField = new JdvConstField();
        jdvLabel4 = new JdvLabel();
        kapcsolodoFajlNeveConstField = new JdvConstField();
        jdvLabel5 = new JdvLabel();
        kapcsolodoFajlKonyvtaraConstField = new JdvConstField();
        jdvLabel6 = new JdvLabel();
        strukturaTipusNeveConstField = new JdvConstField();
        jdvLabel7 = new JdvLabel();
        adatforrasNeveConstField = new JdvConstField();
        jSeparator1 = new JSeparator();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        erkezesiIdoConstField = new JdvConstField();
        jdvLabel10 = new JdvLabel();
        eloallitasiIdoConstField = new JdvConstField();
        jdvLabel11 = new JdvLabel();
        feldolgozasKezdeteConstField = new JdvConstField();
        jdvLabel12 = new JdvLabel();
        tovabbitasiIdoConstField = new JdvConstField();
        jdvLabel13 = new JdvLabel();
        arhivalasiIdoConstField = new JdvConstField();
        jdvLabel14 = new JdvLabel();
        fajlMereteConstField = new JdvConstField();
        jSeparator2 = new JSeparator();
        jdvLabel15 = new JdvLabel();
        jdvLabel16 = new JdvLabel();
        osszesitettTetelszamConstField = new JdvConstField();
        jdvLabel17 = new JdvLabel();
        hibasTetelszamConstField = new JdvConstField();
        jdvLabel18 = new JdvLabel();
        joTetelszamConstField = new JdvConstField();
        jSeparator3 = new JSeparator();
        jdvLabel19 = new JdvLabel();
        jdvLabel20 = new JdvLabel();
        jdvLabel21 = new JdvLabel();
        fajlMegjegyzesScrollPane = new JdvScrollPane();
        fajlMegjegyzesTextArea = new JdvTextArea();
        futasnaploMegjegyzesScrollPane = new JdvScrollPane();
        futasnaploMegjegyzesTextArea = new JdvTextArea();
        buttonPanel = new JdvPanel();
        frissitButton = new JdvButton();
        lezarButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        sugoButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Kötegelt feldolgozások monitorozása");
        setName("ADM02_2");
        // foPanel stacks adatPanel (800x525) in its centre over buttonPanel (800x33) in its south,
        // 558 pixels within the 560 reserved here; the status bar sits below foPanel in the
        // content pane.
        foPanel.setPreferredSize(new Dimension(800, 560));
        foPanel.setLayout(new BorderLayout());

        adatPanel.setPreferredSize(new Dimension(800, 525));
        // With no layout manager, every component added to adatPanel gets its place only from its
        // setBounds call, so moving a field means changing both its label's and its own bounds.
        adatPanel.setLayout(null);

        feldolgozasokTable.setModel(feldolgozasokModel);
        // With auto resize off, the columns keep the widths from setTableColumnsPreferredWidth,
        // which add up to 1050 pixels, wider than the 780-pixel scroll pane, so a horizontal
        // scroll bar appears.
        feldolgozasokTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        feldolgozasokScrollPane.setViewportView(feldolgozasokTable);

        adatPanel.add(feldolgozasokScrollPane);
        feldolgozasokScrollPane.setBounds(10, 10, 780, 110);

        jdvLabel1.setText("Fájl részletes adatai");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 122, 150, 19);

        jdvLabel2.setText("Fájl neve");
        adatPanel.add(jdvLabel2);
        jdvLabel2.setBounds(180, 122, 58, 19);
        adatPanel.add(fajlNeveConstField);
        fajlNeveConstField.setBounds(180, 140, 275, 25);

        jdvLabel3.setText("Fájl könyvtára");
        adatPanel.add(jdvLabel3);
        jdvLabel3.setBounds(480, 122, 89, 19);
        adatPanel.add(fajlKonyvtaraConstField);
        fajlKonyvtaraConstField.setBounds(480, 140, 275, 25);

        jdvLabel4.setText("Kapcsolódó fájl neve");
        adatPanel.add(jdvLabel4);
        jdvLabel4.setBounds(180, 165, 131, 19);
        adatPanel.add(kapcsolodoFajlNeveConstField);
        kapcsolodoFajlNeveConstField.setBounds(180, 185, 275, 25);

        jdvLabel5.setText("Kapcsolódó fájl könyvtára");
        adatPanel.add(jdvLabel5);
        jdvLabel5.setBounds(480, 165, 162, 19);
        adatPanel.add(kapcsolodoFajlKonyvtaraConstField);
        kapcsolodoFajlKonyvtaraConstField.setBounds(480, 185, 275, 25);

        jdvLabel6.setText("Struktúra típusa");
        adatPanel.add(jdvLabel6);
        jdvLabel6.setBounds(180, 210, 100, 19);
        adatPanel.add(strukturaTipusNeveConstField);
        strukturaTipusNeveConstField.setBounds(180, 230, 275, 25);

        jdvLabel7.setText("Adatforrás");
        adatPanel.add(jdvLabel7);
        jdvLabel7.setBounds(480, 210, 66, 19);
        adatPanel.add(adatforrasNeveConstField);
        adatforrasNeveConstField.setBounds(480, 230, 275, 25);
        adatPanel.add(jSeparator1);
        jSeparator1.setBounds(5, 260, 780, 2);

        jdvLabel8.setText("Fájl felgolgozottság mutatók");
        jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(jdvLabel8);
        jdvLabel8.setBounds(10, 265, 210, 19);

        jdvLabel9.setText("Érkezési idő");
        adatPanel.add(jdvLabel9);
        jdvLabel9.setBounds(310, 265, 76, 19);
        adatPanel.add(erkezesiIdoConstField);
        erkezesiIdoConstField.setBounds(310, 283, 140, 25);

        jdvLabel10.setText("Előállítási idő");
        adatPanel.add(jdvLabel10);
        jdvLabel10.setBounds(480, 265, 82, 19);
        adatPanel.add(eloallitasiIdoConstField);
        eloallitasiIdoConstField.setBounds(480, 283, 140, 25);

        jdvLabel11.setText("Feldolgozás kezdete");
        adatPanel.add(jdvLabel11);
        jdvLabel11.setBounds(145, 308, 129, 19);
        adatPanel.add(feldolgozasKezdeteConstField);
        feldolgozasKezdeteConstField.setBounds(145, 327, 140, 25);

        jdvLabel12.setText("Továbbítási idő");
        adatPanel.add(jdvLabel12);
        jdvLabel12.setBounds(310, 308, 96, 19);
        adatPanel.add(tovabbitasiIdoConstField);
        tovabbitasiIdoConstField.setBounds(310, 327, 140, 25);

        jdvLabel13.setText("Arhiválási idő");
        adatPanel.add(jdvLabel13);
        jdvLabel13.setBounds(480, 308, 84, 19);
        adatPanel.add(arhivalasiIdoConstField);
        arhivalasiIdoConstField.setBounds(480, 327, 140, 25);

        jdvLabel14.setText("Fájl mérete");
        adatPanel.add(jdvLabel14);
        jdvLabel14.setBounds(635, 305, 71, 19);

        fajlMereteConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        adatPanel.add(fajlMereteConstField);
        fajlMereteConstField.setBounds(635, 325, 120, 25);
        adatPanel.add(jSeparator2);
        jSeparator2.setBounds(5, 355, 780, 2);

        jdvLabel15.setText("Fájl rekordszám");
        jdvLabel15.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(jdvLabel15);
        jdvLabel15.setBounds(10, 360, 120, 19);

        jdvLabel16.setText("Összesített tételszám");
        adatPanel.add(jdvLabel16);
        jdvLabel16.setBounds(315, 360, 132, 19);

        osszesitettTetelszamConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        adatPanel.add(osszesitettTetelszamConstField);
        osszesitettTetelszamConstField.setBounds(315, 380, 135, 25);

        jdvLabel17.setText("Hibás tételszám");
        adatPanel.add(jdvLabel17);
        jdvLabel17.setBounds(480, 360, 98, 19);

        hibasTetelszamConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        adatPanel.add(hibasTetelszamConstField);
        hibasTetelszamConstField.setBounds(480, 380, 125, 25);

        jdvLabel18.setText("Jó tételszám");
        adatPanel.add(jdvLabel18);
        jdvLabel18.setBounds(635, 360, 77, 19);

        joTetelszamConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        adatPanel.add(joTetelszamConstField);
        joTetelszamConstField.setBounds(635, 380, 120, 25);
        adatPanel.add(jSeparator3);
        jSeparator3.setBounds(5, 410, 780, 2);

        jdvLabel19.setText("Feldolgozás tájékoztató adatok");
        jdvLabel19.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(jdvLabel19);
        jdvLabel19.setBounds(10, 412, 230, 19);

        jdvLabel20.setText("Fájl megjegyzés");
        adatPanel.add(jdvLabel20);
        jdvLabel20.setBounds(345, 412, 101, 19);

        jdvLabel21.setText("Futásnapló megjegyzés");
        adatPanel.add(jdvLabel21);
        jdvLabel21.setBounds(480, 412, 149, 19);

        // Both remark areas are display only: not editable and disabled. Line wrap makes long
        // remarks break inside the 380 and 300 pixel wide panes and scroll vertically.
        fajlMegjegyzesTextArea.setBorder(null);
        fajlMegjegyzesTextArea.setEditable(false);
        fajlMegjegyzesTextArea.setLineWrap(true);
        fajlMegjegyzesTextArea.setEnabled(false);
        fajlMegjegyzesTextArea.setMaxNrOfChars(2000);
        fajlMegjegyzesTextArea.setPreferredSize(new Dimension(380, 400));
        fajlMegjegyzesScrollPane.setViewportView(fajlMegjegyzesTextArea);
        adatPanel.add(fajlMegjegyzesScrollPane);
        fajlMegjegyzesScrollPane.setBounds(70, 435, 380, 55);

        futasnaploMegjegyzesScrollPane.setPreferredSize(new Dimension(303, 60));
        futasnaploMegjegyzesTextArea.setBorder(null);
        futasnaploMegjegyzesTextArea.setEditable(false);
        futasnaploMegjegyzesTextArea.setLineWrap(true);
        futasnaploMegjegyzesTextArea.setEnabled(false);
        futasnaploMegjegyzesTextArea.setMaxNrOfChars(2000);
        futasnaploMegjegyzesTextArea.setPreferredSize(new Dimension(300, 400));
        futasnaploMegjegyzesScrollPane.setViewportView(futasnaploMegjegyzesTextArea);
        adatPanel.add(futasnaploMegjegyzesScrollPane);
        futasnaploMegjegyzesScrollPane.setBounds(480, 435, 300, 55);

        foPanel.add(adatPanel, "Center");

        buttonPanel.setPreferredSize(new Dimension(800, 33));
        // The mnemonics give Alt+F for refresh and Alt+L for close; both buttons report to
        // actionPerformed, while kilepButton and sugoButton get no listener here.
        frissitButton.setMnemonic(java.awt.event.KeyEvent.VK_F);
        frissitButton.setText("Frissít");
        frissitButton.setPreferredSize(new Dimension(100, 25));
        frissitButton.addActionListener(this);
        buttonPanel.add(frissitButton);
        lezarButton.setMnemonic(java.awt.event.KeyEvent.VK_L);
        lezarButton.setText("Lezár");
        lezarButton.setPreferredSize(new Dimension(80, 25));
        lezarButton.addActionListener(this);
        buttonPanel.add(lezarButton);
        buttonPanel.add(kilepButton);
        buttonPanel.add(sugoButton);
        foPanel.add(buttonPanel, "South");
        getContentPane().add(foPanel, "Center");
        getContentPane().add(statusBar, "South");
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 800x600 frame on the screen: on a 1920x1080 screen it is placed at
        // x=(1920-800)/2=560, y=(1080-600)/2=240.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    private void afterInitComponents() {
        // Needs the table's column model to hold the eight columns from createFoldolgozasokModel,
        // otherwise getColumn(7) has nothing to return.
        setTableColumnsPreferredWidth(); // Tábla oszlopainak szélességének beállítása
        // Billentyűfigyelő hozzáadása a felgolgozások táblához
        KeyListener[] ls = getListeners(KeyListener.class);
        // Forwards key presses made while the table has focus to the first KeyListener registered
        // on this frame; at least one must exist by now, because ls[0] is read without a check.
        feldolgozasokTable.addKeyListener(ls[0]);
        // Tábla kiválaszás figyelő hozzáadása a felgolgozások táblához
        feldolgozasokTable.getSelectionModel().addListSelectionListener(this);
        // Allapotsor beállítása
        statusBar.setFrame(getName());
        // setFrame receives the name "ADM02_2" set in initComponents, so initComponents must run
        // before this.
        statusBar.registerJTable(feldolgozasokTable);
        feldolgozasokTable.setEnabled(false); // Csak akkor válthat aktívvá mikor itemek betöltése befejeződött
        // hitsLoaded is the only shown place that turns the table and this button back on, and it
        // does so only when at least one row was loaded.
        lezarButton.setEnabled(false); // Csak aktív rekod esetén
    }


    /** Gombok tevékenységei */
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Dispatch compares action command strings; a Swing button without an explicit command
        // uses its text, so the two buttons must keep distinct commands, and any other command is
        // ignored.
        String command = actionEvent.getActionCommand();
        if (command.equals(frissitButton.getActionCommand())) {
            clickFrissit();
        } else if (command.equals(lezarButton.getActionCommand())) {
            clickLezar();
        }
    }


    private void clickFrissit() {
        // Blanks the detail fields first, so a previously selected row's values do not stay on
        // screen while the new result loads or if it comes back empty.
        initReszletes();
        startFelgolgozasokLoad();
    }


    /** Egy feldolgozás lezárása */
    private void clickLezar() {
        // Uses the table's selected row; the button is first enabled in hitsLoaded, right after
        // row 0 is selected.
        int rowIndex = feldolgozasokTable.getSelectedRow();
        String allapot = getColumnText(rowIndex, "ALLAPOT");
        // getFelgolgozasokSql already filters out ALLAPOT 'K', so rows it loads never reach this
        // branch; such a row is rejected with message 1100 before any confirmation or service
        // call.
        if (allapot.equals("K")) { // Ha korogyban nem lezárhat
            JdvMessage.errorMsg(this, 1100);
            return;
        }
        // Nothing is sent unless the user answers yes; a no leaves the row and the selection
        // unchanged.
        if(JdvMessage.yesNo(this, "Lezárható ?")){
            try{
                // Both ids are read as text and turned into JdvNumber values; by the query's
                // aliases, FJL_ID is the file row's ID and FTN_ID is the run log row it is joined
                // to.
                feldolgozasokClient.lezar( // Lezáró szervíz hívása
                    new JdvNumber(getColumnText(rowIndex, "FJL_ID")),
                    new JdvNumber(getColumnText(rowIndex, "FTN_ID"))
                );
                // On success the row is removed from the local model without a reload, so the
                // other rows stay without a new query; if lezar throws, control jumps to the catch
                // and the row stays.
                feldolgozasokModelRemoveSelectedRow();
            }catch(Exception exc){
                // Any exception, from the service or from building the JdvNumber values, is shown
                // to the user as its toString text and not rethrown.
                JdvMessage.errorMsg(this, exc.toString());
            }
        }
    }


    /** A táblamodelben kiválasztott rekord törlése */
    private void feldolgozasokModelRemoveSelectedRow() {
        int selectedRow = feldolgozasokTable.getSelectedRow();
        feldolgozasokModel.removeRow(selectedRow);
        // After removal, a row exists at the old index unless the removed row was the last one.
        // Example: with 3 rows and row 2 selected, 2 remain, the count equals 2, so row 1 is
        // selected; removing row 1 of 3 keeps index 1, which is now the former row 2; removing the
        // only row gives 0 == 0 and index -1.
        selectedRow = feldolgozasokModel.getRowCount() == selectedRow ? selectedRow-1 : selectedRow;
        if(selectedRow != -1){ // Ha maradt még sor
            // Setting the selection fires valueChanged, which refreshes the detail fields for the
            // newly selected row.
            feldolgozasokTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
            feldolgozasokTable.requestFocus();
        }else{ // Ha már nem maradt sor
            // With no rows left, the table and Lezár are disabled as they are during a load, and
            // focus goes to Frissít for the next reload.
            lezarButton.setEnabled(false);
            feldolgozasokTable.setEnabled(false);
            frissitButton.requestFocus();
        }
    }


    /**
     * Az utolsó lezáratlan feldolgozásokat visszaadó sql.
     * @return sql szöveg
     */
    public String getFelgolgozasokSql() {
        // Joins each file (f) to its run log (n) and its directory (k), keeping only runs whose
        // FUTAS_VEGE_IDO is still null and files whose ALLAPOT is not 'K', with the newest run
        // start first. The connected file's directory comes from k.KNT_ID, and the structure type
        // and data source names are looked up in KRT_KODTARAK by code group and code. Each alias
        // must equal a name given to setInternalColumnNames, because getColumnText reads values by
        // those names. Because of the null filter, the Futás vége column is empty in every loaded
        // row.
        String sql =
            " select" +
                            " f.AZONOSITO," +
                            " f.HIVATKOZOTT_AZONOSITO," +
                            " f.ALLAPOT," +
                            " f.TETELSZAM," +
                            " f.JO_TETELSZAM," +
                            " f.HIBAS_TETELSZAM," +
                            " n.FUTAS_KEZDETE_IDO," +
                            " n.FUTAS_VEGE_IDO," +
                            " k.KONYVTAR as FAJL_KONYVTARA," +
                            " (select KONYVTAR from TAJ_FJL_KONYVTARAK where ID=k.KNT_ID)" +
                                " as KAPCSOLODO_FAJL_KONYVTARA," +
                            " (select MEGNEVEZES from KRT_KODTARAK where" +
                                " KCS_KODCSOPORT='STRUKTÚRA TÍPUS TAJ' and KOD=k.STRUKTURA_TIPUS)" +
                                " as STRUKTURA_TIPUS_NEVE," +
                            " (select MEGNEVEZES from KRT_KODTARAK where" +
                                " KCS_KODCSOPORT='ADATFORRÁS TAJ' and KOD=k.ADATFORRAS)" +
                                " as ADATFORRAS_NEVE," +
                            " f.ERKEZES_IDO," +
                            " f.ELOALLITAS_IDO," +
                            " f.FELDOLGOZAS_KEZDETE_IDO," +
                            " f.KULDES_IDO," +
                            " f.ARCHIVALAS_IDO," +
                            " f.MERET," +
                            " f.MEGJEGYZES as FAJL_MEGJEGYZES," +
                            " n.MEGJEGYZES as NAPLO_MEGJEGYZES," +
                            " f.FTN_ID," +
                            " f.ID as FJL_ID" +
            " from" +
                            " TAJ_FJL_FUTAS_NAPLOK n," +
                            " TAJ_FJL_FAJLOK f," +
                            " TAJ_FJL_KONYVTARAK k" +
            " where" +
                            " n.FUTAS_VEGE_IDO is null" +
            " and" +
                            " n.ID=f.FTN_ID" +
            " and" +
                            " f.KNT_ID=k.ID" +
            " and" +
                            " f.ALLAPOT<>'K'" +
            " order by" +
                            " n.FUTAS_KEZDETE_IDO desc";
        return sql;
    }


    /**
     * A feldolgozások táblamodell oszlopneveinek, címkéinek és típusainak beállítása
     */
    private void createFoldolgozasokModel() {
        // The 22 internal names are the keys getColumnText uses, and they match the query's
        // selected columns and aliases one for one, in select order.
        feldolgozasokModel.setInternalColumnNames(
            new String[] {
                "AZONOSITO",
                "HIVATKOZOTT_AZONOSITO",
                "ALLAPOT",
                "TETELSZAM",
                "JO_TETELSZAM",
                "HIBAS_TETELSZAM",
                "FUTAS_KEZDETE_IDO",
                "FUTAS_VEGE_IDO",
                "FAJL_KONYVTARA",
                "KAPCSOLODO_FAJL_KONYVTARA",
                "STRUKTURA_TIPUS_NEVE",
                "ADATFORRAS_NEVE",
                "ERKEZES_IDO",
                "ELOALLITAS_IDO",
                "FELDOLGOZAS_KEZDETE_IDO",
                "KULDES_IDO",
                "ARCHIVALAS_IDO",
                "MERET",
                "FAJL_MEGJEGYZES",
                "NAPLO_MEGJEGYZES",
                "FTN_ID",
                "FJL_ID"
            }
        );
        // Only the first eight internal columns, AZONOSITO through FUTAS_VEGE_IDO, are shown,
        // labelled in order by the eight captions below; the other fourteen stay in the model for
        // the detail fields and the close call.
        feldolgozasokModel.setColumnCount(8);
        feldolgozasokModel.addColumnName("Fájl neve");
        feldolgozasokModel.addColumnName("Kapcsolódó fájl neve");
        feldolgozasokModel.addColumnName("Állapot");
        feldolgozasokModel.addColumnName("Tételszám");
        feldolgozasokModel.addColumnName("Jó tételszám");
        feldolgozasokModel.addColumnName("Hibás tételszám");
        feldolgozasokModel.addColumnName("Futás kezdete");
        feldolgozasokModel.addColumnName("Futás vége");
        feldolgozasokModel.setAllColumnClasses(Object.class);
        // Indexes 3, 4 and 5 are TETELSZAM, JO_TETELSZAM and HIBAS_TETELSZAM, the three count
        // columns, typed as JdvNumber; every other column stays Object.
        feldolgozasokModel.setColumnClass(3, JdvNumber.class);
        feldolgozasokModel.setColumnClass(4, JdvNumber.class);
        // The limits set next allow at most 400 rows in pages of 200, so at most two pages.
        // Registering this frame as query listener is what makes hitsLoaded run when a load ends.
        feldolgozasokModel.setColumnClass(5, JdvNumber.class);
        // Betölthető sorok maximális száma
        feldolgozasokModel.setMaxRows(400);
        // Oldalazható tábla lapmeret beállítása
        feldolgozasokModel.setPageSize(200);
        // Itemek betöltése utáni feldolgozó metódus meghívás regisztrálás
        feldolgozasokModel.addQueryListener(this);
    }


    private void setTableColumnsPreferredWidth() {
          // Indexes follow the caption order from createFoldolgozasokModel; adding or reordering a
          // visible column means updating these eight calls.
          feldolgozasokTable.getColumnModel().getColumn(0).setPreferredWidth(280); // Fájl neve
          feldolgozasokTable.getColumnModel().getColumn(1).setPreferredWidth(150); // Kapcsolodó fájl neve
          feldolgozasokTable.getColumnModel().getColumn(2).setPreferredWidth(80 ); // Allapot
          feldolgozasokTable.getColumnModel().getColumn(3).setPreferredWidth(100); // Tételszam
          feldolgozasokTable.getColumnModel().getColumn(4).setPreferredWidth(100); // Jo tételszám
          feldolgozasokTable.getColumnModel().getColumn(5).setPreferredWidth(110); // Hibás tételszam
          feldolgozasokTable.getColumnModel().getColumn(6).setPreferredWidth(150); // Futás kezdete
          feldolgozasokTable.getColumnModel().getColumn(7).setPreferredWidth(80 ); // Futás vége
    }


    /** Allapot itemek betöltése */
    public void startFelgolgozasokLoad() {
        // The button and the table are disabled before the query starts and turned back on only by
        // hitsLoaded, so no row can be closed from the previous list while loading.
        lezarButton.setEnabled(false);
        // The SQL is set anew on every load, but it is built from constant text only, so each load
        // runs the same query.
        feldolgozasokModel.setSql(getFelgolgozasokSql());
        feldolgozasokTable.setEnabled(false);
        feldolgozasokModel.loadHits();
    }


    /**
     * Felgolgozó itemek betöltése utáni tevékenység
     * @param e lekérdezés esemény
     */
    @Override
    public void hitsLoaded(JdvQueryEvent e) {
        // Clears whatever message is showing, for instance message 1103 from an earlier empty
        // load, before deciding what this load shows.
        JdvMessage.clearMessage(); // Esetleges üzenet törlése
        // Ha a feldolgozások kerültek betöltésre
        if ((JdvQueryTableModel) e.getSource() == feldolgozasokModel) {
            // An empty result shows message 1103 and leaves the table and Lezár disabled as
            // startFelgolgozasokLoad set them. Otherwise, selecting row 0 fires valueChanged,
            // which fills the detail fields for the row with the latest run start.
            if (feldolgozasokModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1103);
            } else {
                lezarButton.setEnabled(true);
                feldolgozasokTable.setEnabled(true);
                feldolgozasokTable.getSelectionModel().setSelectionInterval(0, 0);
                feldolgozasokTable.requestFocus();
            }
        }
    }


    /**
     * Kiválasztás-változás figyelő metódusa
     * @param listSelectionEvent esemény
     */
    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        // Skips the intermediate events of a drag or a held key, so the details are rebuilt once
        // when the selection settles.
        if (listSelectionEvent.getValueIsAdjusting()) {
            return;
        }
        // The cast holds because this frame is added only to the table's selection model; the
        // check below also ignores events from any other model.
        ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource(); // Forrás
        if (lsm == feldolgozasokTable.getSelectionModel()) { // Ha a feldolgozások táblából
            if (!lsm.isSelectionEmpty()) { // Ha van kiválasztás
                // With more than one row selected, only the lowest index drives the details.
                int selectedRow = lsm.getMinSelectionIndex(); // Az első kiválsztott sor indexe
                refreshReszletes(selectedRow);
            }
        }
    }


    private void refreshReszletes(int rowIndex) {
        // Each field gets the text of one named model column for rowIndex, so the order of the
        // visible columns does not matter; the Továbbítási idő field is filled from KULDES_IDO.
        fajlNeveConstField.setText(getColumnText(rowIndex, "AZONOSITO"));
        fajlKonyvtaraConstField.setText(getColumnText(rowIndex, "FAJL_KONYVTARA"));
        kapcsolodoFajlNeveConstField.setText(getColumnText(rowIndex, "HIVATKOZOTT_AZONOSITO"));
        kapcsolodoFajlKonyvtaraConstField.setText(getColumnText(rowIndex, "KAPCSOLODO_FAJL_KONYVTARA"));
        strukturaTipusNeveConstField.setText(getColumnText(rowIndex, "STRUKTURA_TIPUS_NEVE"));
        adatforrasNeveConstField.setText(getColumnText(rowIndex, "ADATFORRAS_NEVE"));
        erkezesiIdoConstField.setText(getColumnText(rowIndex, "ERKEZES_IDO"));
        eloallitasiIdoConstField.setText(getColumnText(rowIndex, "ELOALLITAS_IDO"));
        feldolgozasKezdeteConstField.setText(getColumnText(rowIndex, "FELDOLGOZAS_KEZDETE_IDO"));
        tovabbitasiIdoConstField.setText(getColumnText(rowIndex, "KULDES_IDO"));
        arhivalasiIdoConstField.setText(getColumnText(rowIndex, "ARCHIVALAS_IDO"));
        fajlMereteConstField.setText(getColumnText(rowIndex, "MERET"));
        osszesitettTetelszamConstField.setText(getColumnText(rowIndex, "TETELSZAM"));
        hibasTetelszamConstField.setText(getColumnText(rowIndex, "HIBAS_TETELSZAM"));
        joTetelszamConstField.setText(getColumnText(rowIndex, "JO_TETELSZAM"));
        fajlMegjegyzesTextArea.setText(getColumnText(rowIndex, "FAJL_MEGJEGYZES"));
        futasnaploMegjegyzesTextArea.setText(getColumnText(rowIndex, "NAPLO_MEGJEGYZES"));
    }


    /**  Részletes mezők inicializálása */
    private void initReszletes() {
        // Blanks the same seventeen fields that refreshReszletes fills; a field added to one
        // method needs adding to the other.
        fajlNeveConstField.setText("");
        fajlKonyvtaraConstField.setText("");
        kapcsolodoFajlNeveConstField.setText("");
        kapcsolodoFajlKonyvtaraConstField.setText("");
        strukturaTipusNeveConstField.setText("");
        adatforrasNeveConstField.setText("");
        erkezesiIdoConstField.setText("");
        eloallitasiIdoConstField.setText("");
        feldolgozasKezdeteConstField.setText("");
        tovabbitasiIdoConstField.setText("");
        arhivalasiIdoConstField.setText("");
        fajlMereteConstField.setText("");
        osszesitettTetelszamConstField.setText("");
        hibasTetelszamConstField.setText("");
        joTetelszamConstField.setText("");
        fajlMegjegyzesTextArea.setText("");
        futasnaploMegjegyzesTextArea.setText("");
    }


    /** A rowIndex sor columnName oszlopának szöveges értéke, null esetén üres szöveg */
    private String getColumnText(int rowIndex, String columnName) {
        // A null cell, such as FUTAS_VEGE_IDO, which the query loads only when null, comes back as
        // an empty string; any other value is turned into text with toString, and the value is
        // fetched twice, once for the check and once for the result.
        if (feldolgozasokModel.getValueAt(rowIndex, columnName) == null) {
            return "";
        } else {
            return feldolgozasokModel.getValueAt(rowIndex, columnName).toString();
        }
    }


}

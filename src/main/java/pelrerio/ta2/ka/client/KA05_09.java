/*
 * Shows a searchable list of data requests and lets the user view, add, modify, delete or
 * invalidate them. The constructor configures the table model, lays out the widgets, fills both
 * filter combos and opens in filter mode. Starting a search builds SQL from getGridSql, the filter
 * fields and getErvSql, then loads it asynchronously. The hitsLoaded callback switches the screen
 * to list mode. The row actions pass the selected record's id to the KaBfClient or open a
 * KA05_09_1 child frame. calledFrom and hivasiMod decide which buttons are usable and whether the
 * county filter is locked.
 */
package pelrerio.ta2.ka.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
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
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.AdatIgenyReszletesAdatFrissitesBf;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

/**
 * Implements ActionListener so the buttons registered in initComponents reach actionPerformed, and
 * JdvQueryListener so the asynchronous table load reports back through hitsLoaded.
 */
public class KA05_09 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, AdatIgenyReszletesAdatFrissitesBf
{
    /*
     * Log4j initializing
     */
    private static final Category log = Category.getInstance(KA05_09.class);
    /**
     * When true, the filter panel's conditions are appended to the grid SQL. clickIndit sets it to
     * true before every search, and no shown code sets it to false.
     */
    private boolean filterActivated = true;
    /**
     * Bound to adatIgenyTable in initComponents. Its columns are defined in createModel, and its
     * SQL is replaced on every search.
     */
    private JdvQueryTableModel adatIgenyModel = new JdvQueryTableModel();
    /**
     * Read only through getCalledFrom, which turns null into " ". The value " " means the standard
     * module; any other value switches buttonsEnabled to the reduced called-from button set.
     */
    private String calledFrom;
    private KaBfClient kaBf = new KaBfClient();
    /**
     * Filled by getSzolgaltatandoAdatok and handed to the child frame together with
     * selectedAdatCsoportok. The same set instances are cleared and refilled on every open rather
     * than recreated.
     */
    private HashSet startAdatCsoportok = new HashSet();
    private HashSet selectedAdatCsoportok = new HashSet();
    /**
     * The value "1" locks the county filter to the current user's county, both in setHivasiMod and
     * when filter mode re-enables the widgets.
     */
    private String hivasiMod;

    /**
     * The order matters: the model is configured before initComponents binds it to the table, and
     * afterInitComponents needs the widgets to exist.
     */
    public KA05_09() {
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }

    private void beforeInitComponents() {
        createModel();
    }

    /**
     * Ends in filter mode through clickSzures, which disables Felvitel. The last line re-enables
     * it, so a new entry can be started before any search is run.
     */
    private void afterInitComponents() {
        statusBar.setFrame(getName());
        statusBar.setEgyeb("");
        statusBar.setMegj("   ");
        initModel();

        addEditableField(felvitelButton);
        addEditableField(modositButton);
        addEditableField(ervenytelenitButton);

        fillMegyeComboBox();
        fillAjaIdComboBox();

        // clickSzures then calls buttonsEnabled(2), which enables the filter panel and its fields
        // again.
        filterPanel.setEnabled(false);
        clickSzures();
        felvitelButton.setEnabled(true);
    }

    /**
     * Creates and positions every widget. Only the six action buttons register this frame as their
     * listener, so actionPerformed never receives events from the back, exit or help buttons.
     */
    private void initComponents() {
        ervButtonGroup = new ButtonGroup();
        foPanel = new JdvPanel();
        adatIgenyScrollPane = new JdvScrollPane();
        adatIgenyTable = new JdvTable();
        filterPanel = new JdvPanel();
        feltetelLabel = new JdvLabel();
        megyeLabel = new JdvLabel();
        megyeComboBox = new JdvQueryComboBox();
        jogalapLabel = new JdvLabel();
        ajaIdComboBox = new JdvQueryComboBox();
        igenyNevLabel = new JdvLabel();
        igenyNevTextField = new JdvTextField();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenRadioButton = new JdvRadioButton();
        inditButton = new JdvButton();
        inditButton.addActionListener(this);
        buttonPanel = new JdvPanel();
        reszletButton = new JdvButton();
        reszletButton.addActionListener(this);
        szuresButton = new JdvButton();
        szuresButton.addActionListener(this);
        felvitelButton = new JdvButton();
        felvitelButton.addActionListener(this);
        modositButton = new JdvButton();
        modositButton.addActionListener(this);
        ervenytelenitButton = new JdvButton();
        ervenytelenitButton.addActionListener(this);
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();
        setTitle("Adatszolgáltatási igény");
        setName("KA05_09");
        // A null layout means every child is placed by its setBounds call; resizing the frame does
        // not move them.
        foPanel.setLayout(null);
        adatIgenyTable.setModel(adatIgenyModel);
        adatIgenyScrollPane.setViewportView(adatIgenyTable);
        foPanel.add(adatIgenyScrollPane);
        adatIgenyScrollPane.setBounds(10, 5, 765, 225);
        filterPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        filterPanel.setLayout(null);
        feltetelLabel.setText("Szűrési feltétel:");
        feltetelLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        filterPanel.add(feltetelLabel);
        feltetelLabel.setBounds(250, 10, 120, 19);
        megyeLabel.setText("Megye");
        filterPanel.add(megyeLabel);
        megyeLabel.setBounds(55, 35, 50, 19);
        megyeComboBox.setEditable(true);
        filterPanel.add(megyeComboBox);
        megyeComboBox.setBounds(55, 55, 450, 24);
        jogalapLabel.setText("Jogalap azonosító");
        filterPanel.add(jogalapLabel);
        jogalapLabel.setBounds(55, 85, 120, 19);
        ajaIdComboBox.setEditable(true);
        filterPanel.add(ajaIdComboBox);
        ajaIdComboBox.setBounds(55, 105, 350, 25);
        igenyNevLabel.setText("Igény elnevezés");
        filterPanel.add(igenyNevLabel);
        igenyNevLabel.setBounds(55, 140, 110, 19);
        // The name field forces upper case, which matches the upper(...) comparison in
        // adatIgenyModelLoadHits.
        igenyNevTextField.setUpperCase(true);
        filterPanel.add(igenyNevTextField);
        igenyNevTextField.setBounds(55, 160, 330, 25);
        ervButtonGroup.add(aktivRadioButton);
        aktivRadioButton.setSelected(true);
        aktivRadioButton.setText("Aktív");
        filterPanel.add(aktivRadioButton);
        aktivRadioButton.setBounds(580, 30, 61, 27);
        ervButtonGroup.add(archivRadioButton);
        archivRadioButton.setText("Archív");
        filterPanel.add(archivRadioButton);
        archivRadioButton.setBounds(580, 60, 71, 27);
        ervButtonGroup.add(mindenRadioButton);
        mindenRadioButton.setText("Minden sor");
        filterPanel.add(mindenRadioButton);
        mindenRadioButton.setBounds(580, 90, 105, 27);
        inditButton.setMnemonic('I');
        inditButton.setText("Keresést indít");
        inditButton.setRequestFocusEnabled(true);
        filterPanel.add(inditButton);
        inditButton.setBounds(560, 150, 145, 24);
        foPanel.add(filterPanel);
        filterPanel.setBounds(20, 240, 735, 210);
        reszletButton.setMnemonic('R');
        reszletButton.setText("Részletes adatok");
        reszletButton.setPreferredSize(new Dimension(155, 25));
        buttonPanel.add(reszletButton);
        szuresButton.setMnemonic('T');
        szuresButton.setText("Keresési feltétel");
        buttonPanel.add(szuresButton);
        felvitelButton.setMnemonic('F');
        felvitelButton.setText("Felvitel");
        felvitelButton.setPreferredSize(new Dimension(90, 25));
        buttonPanel.add(felvitelButton);
        modositButton.setMnemonic('M');
        modositButton.setText("Módosít");
        modositButton.setPreferredSize(new Dimension(95, 25));
        buttonPanel.add(modositButton);
        ervenytelenitButton.setMnemonic('E');
        ervenytelenitButton.setText("Érvénytelenít");
        ervenytelenitButton.setPreferredSize(new Dimension(130, 25));
        buttonPanel.add(ervenytelenitButton);
        buttonPanel.add(visszaButton);
        buttonPanel.add(kilepButton);
        buttonPanel.add(helpButton);
        foPanel.add(buttonPanel);
        buttonPanel.setBounds(0, 460, 785, 65);
        getContentPane().add(foPanel, "Center");
        getContentPane().add(statusBar, "South");
        pack();
    }

    /**
     * Base query without filters or ordering. Its select list is in the same order as the internal
     * column names in createModel, so the model can look values up by name. Extra conditions are
     * appended by adatIgenyModelLoadHits, and each of them starts with " and".
     */
    public String getGridSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("select ");
        sb.append("m.mep_nev,");
        sb.append("a.igeny_nev,");
        sb.append("c.jogalap_nev,");
        // The decode turns the count of matching rows into a flag: a count of 3 gives 'I', and a
        // count of 0 gives null. Column 3 is declared Boolean in createModel for this flag.
        sb.append("decode((select count(*) from taj_ati_szolgaltatando_adatok where adi_id = a.id),0,null,'I') as adatkor_boo,");
        sb.append("a.erv_kezd_datum,");
        sb.append("a.erv_vege_datum,");
        sb.append("a.ervtelenre_kijeloles_datum,");
        sb.append("a.modosito,");
        sb.append("a.modositas_ido,");
        sb.append("a.id,");
        sb.append("a.prt_id,");
        sb.append("a.aja_id");
        sb.append(" from");
        sb.append(" taj_ati_adat_igenyek a,");
        sb.append(" taj_kod_mepek m,");
        sb.append(" taj_ati_jogalapok c");
        sb.append(" where a.mepkod = m.mepkod and a.aja_id = c.id");
        sb.append(" and a.MEPKOD is not null and a.IGENY_NEV is not null");
        // Legal bases whose name starts with 'ÉRINTETT' are left out here. fillAjaIdComboBox
        // leaves them out as well, so the list and the filter agree.
        sb.append(" and c.JOGALAP_NEV not like 'ÉRINTETT%'");
        return sb.toString();
    }

    /**
     * Defines twelve internal columns, but setColumnCount(7) shows only the first seven. id,
     * prt_id and aja_id stay hidden, yet getValueAt can still read them by name, as getId does. A
     * search returns at most 400 rows, fetched in pages of 50. Registering this frame as query
     * listener is what makes hitsLoaded run.
     */
    private void createModel() {
        adatIgenyModel.setInternalColumnNames(new String[]{"mep_nev", "igeny_nev", "jogalap_nev", "adatkor_boo",
                                                           "erv_kezd_datum", "erv_vege_datum",
                                                           "ervtelenre_kijeloles_datum", "modosito", "modositas_ido",
                                                           "id", "prt_id", "aja_id"});
        adatIgenyModel.setColumnCount(7);
        adatIgenyModel.addColumnName("Megye");
        adatIgenyModel.addColumnName("Igény neve");
        adatIgenyModel.addColumnName("Jogalap kód");
        adatIgenyModel.addColumnName("Adatkör");
        adatIgenyModel.addColumnName("Érv.kezdete");
        adatIgenyModel.addColumnName("Érv.vége");
        adatIgenyModel.addColumnName("Érv.telenre kijelölés");
        adatIgenyModel.setAllColumnClasses(Object.class);
        adatIgenyModel.setColumnClass(3, Boolean.class);
        adatIgenyModel.setMaxRows(400);
        adatIgenyModel.setPageSize(50);
        adatIgenyModel.setQueryClient(new JdvQueryClient());
        adatIgenyModel.addQueryListener(this);
    }

    /**
     * Forwards the frame's first KeyListener to the table, so key handling also works while the
     * table has focus. This needs at least one registered listener, or ls[0] throws. Single
     * selection makes getSelectedRow identify the one record that getId reads.
     */
    private void initModel() {
        statusBar.registerJTable(adatIgenyTable);
        KeyListener[] ls = getListeners(KeyListener.class);
        adatIgenyTable.addKeyListener(ls[0]);
        adatIgenyTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * <BR> A gridSql-t tölti a szűrési feltétel összeállítására
     */
    private String getErvSql() {
        // The three radio buttons share ervButtonGroup, so at most one branch applies. With Aktív,
        // a row whose end date is null passes regardless of its start date. A row dated from
        // yesterday to tomorrow also passes. With Archív, only rows whose end date is before today
        // pass, and Minden sor adds no condition.
        String returnValue = "";
        if (aktivRadioButton.isSelected()) {
            returnValue = " and ((a.erv_vege_datum is null) or ((a.erv_vege_datum >= trunc(sysdate)) and (a.erv_kezd_datum <= trunc(sysdate))))";
        }
        if (archivRadioButton.isSelected()) {
            returnValue = " and (a.erv_vege_datum < trunc(sysdate))";
        }
        if (mindenRadioButton.isSelected()) {
            returnValue = "";
        }
        return returnValue;
    }

    /**
     * Each filter text has '*' turned into the SQL '%' wildcard, is upper-cased and has its single
     * quotes doubled before being placed inside a quoted literal. For example, "pest*" becomes
     * "PEST%", and "o'b*" becomes "O''B%". Both combos filter by the displayed description of the
     * selected row, not by its id. The table stays disabled until hitsLoaded re-enables it.
     */
    void adatIgenyModelLoadHits() {
        StringBuffer selectString = new StringBuffer(getGridSql());

        if (filterActivated) {
            JdvQueryComboBoxRow row = megyeComboBox.getSelectedRow();
            if (row != null) {
                String s = (String) row.getDescription();
                if (s != null && !s.equals("")) {
                    s = s.replace('*', '%').toUpperCase().replace("'", "''");
                    selectString.append(" and upper(m.MEP_NEV) like '" + s.toUpperCase() + "'");
                }
            }
            JdvQueryComboBoxRow row2 = ajaIdComboBox.getSelectedRow();
            if (row2 != null) {
                String s = (String) row2.getDescription();
                if (s != null && !s.equals("")) {
                    s = s.replace('*', '%').toUpperCase().replace("'", "''");
                    selectString.append(" and upper(c.JOGALAP_NEV) like '" + s + "'");
                }
            }
            // A blank or whitespace-only name adds no condition. Otherwise the trimmed text is
            // used, so " kov* " matches like 'KOV%'.
            if (igenyNevTextField.getText() != null && igenyNevTextField.getText().trim().length() > 0) {
                String s = igenyNevTextField.getText().trim();
                s = s.replace('*', '%').toUpperCase().replace("'", "''");
                selectString.append(" and upper(a.IGENY_NEV) like '" + s + "'");
            }
            selectString.append(getErvSql());
        }
        // The ordering is appended whether or not the filters were applied, so it always comes
        // last in the statement.
        selectString.append(" order by m.MEP_NEV");
        JdvMessage.showMessage(this, "        Keresés folyamatban        ");
        adatIgenyModel.setSql(selectString.toString());
        adatIgenyTable.setEnabled(false);
        adatIgenyModel.loadHits();
    }

    /**
     * Clears the "search in progress" message shown before loading. When the result is empty,
     * error 1001 is shown. Otherwise the first row is selected, so buttonsEnabled(0) finds a
     * selection and enables the row buttons.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel) e.getSource() == adatIgenyModel) {
            adatIgenyTable.setEnabled(true);
            adatIgenyTable.requestFocus();
            if (adatIgenyModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else { // rowcount>0
                adatIgenyTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
        buttonsEnabled(0);
    }

    /**
     * Operation 0 is list mode: the filter widgets are disabled and the row actions depend on the
     * selection. Operation 2 is filter mode: the filter widgets are enabled and the list is
     * emptied. Any other value changes nothing.
     */
    private void buttonsEnabled(int operation) {
        switch (operation) {
            case 0: {
                filterPanel.setEnabled(false);
                megyeComboBox.setEnabled(false);
                ajaIdComboBox.setEnabled(false);
                igenyNevTextField.setEnabled(false);
                aktivRadioButton.setEnabled(false);
                archivRadioButton.setEnabled(false);
                mindenRadioButton.setEnabled(false);
                inditButton.setEnabled(false);
                // In the standard module, details, modify and invalidate need a selected row, and
                // exit is available but back is not. In the other mode, only details, filter, back
                // and help can be used.
                if (getCalledFrom().equals(" ")) { // szabványos modul
                    if (adatIgenyTable.getSelectedRowCount() > 0) {
                        reszletButton.setEnabled(true);
                        modositButton.setEnabled(true);
                        ervenytelenitButton.setEnabled(true);
                    } else {
                        reszletButton.setEnabled(false);
                        modositButton.setEnabled(false);
                        ervenytelenitButton.setEnabled(false);
                    }
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(true);
                    visszaButton.setEnabled(false);
                    kilepButton.setEnabled(true);
                    helpButton.setEnabled(true);
                } else { // innen hívták
                    if (adatIgenyTable.getSelectedRowCount() > 0) {
                        reszletButton.setEnabled(true);
                    } else {
                        reszletButton.setEnabled(false);
                    }
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    visszaButton.setEnabled(true);
                    kilepButton.setEnabled(false);
                    helpButton.setEnabled(true);
                }
                adatIgenyTable.setEnabled(true);
                adatIgenyTable.requestFocus();
                break;
            }
            case 2: {
                filterPanel.setEnabled(true);
                // Keeps the county combo locked in filter mode when hivasiMod is "1", matching
                // what setHivasiMod set up. A null hivasiMod leaves it enabled.
                megyeComboBox.setEnabled((hivasiMod == null) ? true : !hivasiMod.equals("1"));
                ajaIdComboBox.setEnabled(true);
                igenyNevTextField.setEnabled(true);
                aktivRadioButton.setEnabled(true);
                archivRadioButton.setEnabled(true);
                mindenRadioButton.setEnabled(true);
                inditButton.setEnabled(true);
                if (getCalledFrom().equals(" ")) { // szabványos modul
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    visszaButton.setEnabled(false);
                    kilepButton.setEnabled(true);
                    helpButton.setEnabled(true);
                } else { // innen hívták
                    reszletButton.setEnabled(false);
                    szuresButton.setEnabled(true);
                    felvitelButton.setEnabled(false);
                    modositButton.setEnabled(false);
                    ervenytelenitButton.setEnabled(false);
                    visszaButton.setEnabled(true);
                    kilepButton.setEnabled(false);
                    helpButton.setEnabled(true);
                }
                // Emptying the model means no earlier results stay visible while the filter is
                // being edited.
                adatIgenyModel.clear();
                megyeComboBox.requestDefaultFocus();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Both sets are emptied first. With a null id, as for a new entry, or when the lookup throws,
     * they stay empty, and the exception is only logged. On success, both sets receive the same
     * elements but remain separate objects, so the child frame can change one without affecting
     * the other.
     */
    private void getSzolgaltatandoAdatok(JdvNumber id) {
        startAdatCsoportok.clear();
        selectedAdatCsoportok.clear();
        if (id != null) {
            try {
                HashSet adatok = kaBf.selectSzolgaltatandoAdatok(id);
                startAdatCsoportok.clear();
                selectedAdatCsoportok.clear();
                Object[] startAdatok = adatok.toArray();
                for (int i = 0; i < startAdatok.length; i++) {
                    startAdatCsoportok.add(startAdatok[i]);
                }
                Object[] selectedAdatok = adatok.toArray();
                for (int j = 0; j < selectedAdatok.length; j++) {
                    selectedAdatCsoportok.add(startAdatok[j]);
                }
            } catch (Exception exc) {
                log.error(exc);
            }
        }
    }

    /**
     * Dispatches by comparing the event's action command with each button's command, in this
     * order; the first match wins.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        String command = actionEvent.getActionCommand();
        if (command.equals(inditButton.getActionCommand())) {
            clickIndit();
        } else if (command.equals(reszletButton.getActionCommand())) {
            clickReszlet();
        } else if (command.equals(szuresButton.getActionCommand())) {
            clickSzures();
        } else if (command.equals(felvitelButton.getActionCommand())) {
            clickFelvitel();
        } else if (command.equals(modositButton.getActionCommand())) {
            clickModosit();
        } else if (command.equals(ervenytelenitButton.getActionCommand())) {
            clickErvenytelenit();
        }
    }

    /**
     * Besides the search button, this is also used as the refresh after a delete or invalidate,
     * which is why it forces filterActivated.
     */
    public void clickIndit() {
        filterActivated = true;
        adatIgenyModelLoadHits();
    }

    /**
     * Runs only when a row is selected; otherwise error 1000 is shown. The data groups of the
     * selected id are loaded before being handed to the child, which opens in view mode.
     */
    private void clickReszlet() {
        int actAdatIgenyRow = adatIgenyTable.getSelectedRow();
        if ((adatIgenyTable.getSelectedRowCount() > 0) && (actAdatIgenyRow > -1)) {
            KA05_09_1 frame = (KA05_09_1) createChildFrame("pelrerio.ta2.ka.client.KA05_09_1");
            getSzolgaltatandoAdatok(getId());
            frame.setStartAdatCsoportok(startAdatCsoportok);
            frame.setSelectedAdatCsoportok(selectedAdatCsoportok);
            frame.setOperation(OPERATION_VIEW);
            frame.setVisible(true);
        } else {
            JdvMessage.errorMsg(this, 1000);
        }
    }

    /**
     * Switches to filter mode; the model is already cleared inside buttonsEnabled(2), so the
     * second clear changes nothing more.
     */
    private void clickSzures() {
        buttonsEnabled(2);
        adatIgenyModel.clear();
    }

    /**
     * Opens the child for a new entry with empty data group sets and the current hivasiMod. After
     * the frame is shown, it also receives the combo index of the chosen legal basis and the typed
     * request name. An index of -1 is passed through when nothing is selected.
     */
    private void clickFelvitel() {
        KA05_09_1 frame = (KA05_09_1) createChildFrame("pelrerio.ta2.ka.client.KA05_09_1");
        getSzolgaltatandoAdatok(null);
        frame.setStartAdatCsoportok(startAdatCsoportok);
        frame.setSelectedAdatCsoportok(selectedAdatCsoportok);
        frame.setOperation(OPERATION_NEW);
        frame.setHivasiMod(hivasiMod);
        frame.setVisible(true);
        frame.setSelectedJogalapAzonosito(ajaIdComboBox.getSelectedIndex());
        frame.setIgenyElnevezes(igenyNevTextField.getText());
    }

    /**
     * A row with any end date is refused with a message, even if that date lies in the future and
     * the row was listed as active. Only open-ended rows reach the child frame in modify mode.
     */
    private void clickModosit() {
        int actAdatIgenyRow = adatIgenyTable.getSelectedRow();
        if ((adatIgenyTable.getSelectedRowCount() > 0) && (actAdatIgenyRow > -1)) {
            if (adatIgenyModel.getValueAt(actAdatIgenyRow, "erv_vege_datum") != null) {
                JdvMessage.errorMsg(this, "Az érvénytelenített tétel nem módosítható!");
                return;
            }
            KA05_09_1 frame = (KA05_09_1) createChildFrame("pelrerio.ta2.ka.client.KA05_09_1");
            getSzolgaltatandoAdatok(getId());
            frame.setStartAdatCsoportok(startAdatCsoportok);
            frame.setSelectedAdatCsoportok(selectedAdatCsoportok);
            frame.setOperation(OPERATION_MODIFY);
            frame.setHivasiMod(hivasiMod);
            frame.setVisible(true);
        } else {
            JdvMessage.errorMsg(this, 1000);
        }
    }

    /**
     * Uses the same end date check as modify. The client then decides between deletion and
     * invalidation; if that check throws, its message is shown and nothing is changed.
     */
    private void clickErvenytelenit() {
        int actAdatIgenyRow = adatIgenyTable.getSelectedRow();
        if ((adatIgenyTable.getSelectedRowCount() > 0) && (actAdatIgenyRow > -1)) {
            if (adatIgenyModel.getValueAt(actAdatIgenyRow, "erv_vege_datum") != null) {
                JdvMessage.errorMsg(this, "Az érvénytelenített tétel nem módosítható!");
                return;
            }
            boolean torolheto = false;

            try {
                torolheto = kaBf.isAdatIgenyTorolheto(getId());
            } catch (Exception exc) {
                JdvMessage.errorMsg(this, exc.getMessage());
                return;
            }
            if (torolheto) {
                deleteAdatIgeny();
            } else {
                ervenytelenitAdatIgeny();
            }
        } else {
            JdvMessage.errorMsg(this, 1000);
        }
    }

    /**
     * Declining the confirmation leaves everything as is. After a successful delete, the search
     * re-runs with the current filters, and hitsLoaded returns the screen to list mode. A failure
     * only shows the exception's message.
     */
    public void deleteAdatIgeny() {
        if (!JdvMessage.noYes(this, "Valóban szeretne törölni?")) {
            return;
        }
        try {
            kaBf.deleteAdatIgeny(getId());
            clickIndit(); // frissít
        } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    public void ervenytelenitAdatIgeny() {
        if (!JdvMessage.noYes(this, "Valóban szeretne érvényteleníteni?")) {
            return;
        }

        try {
            // The current user's id is passed along with the record id.
            kaBf.ervenytelenitAdatIgeny(getId(), JdvClientSystem.getAktualisFelhasznalo().getId());
            clickIndit(); // frissít
        } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    /**
     * Public hook that re-enables the table and returns focus to it without changing the
     * selection.
     */
    public void focusAdatIgenyTable() {
        adatIgenyTable.setEnabled(true);
        adatIgenyTable.requestFocus();
    }

    /**
     * Reads the hidden id column of the selected row. With no selection, getSelectedRow returns
     * -1, so callers check the selection first.
     */
    public JdvNumber getId() {
        return (JdvNumber) adatIgenyModel.getValueAt(adatIgenyTable.getSelectedRow(), "id");
    }

    public JdvTable getAdatIgenyTable() {
        return adatIgenyTable;
    }

    /**
     * Lists every county ordered by name and clears the selection, so no county filter applies by
     * default. A load failure is only logged, and the screen still opens.
     */
    void fillMegyeComboBox() {
        megyeComboBox.setSql("select MEP_NEV, MEPKOD from TAJ_KOD_MEPEK order by 1");
        try {
            megyeComboBox.loadHits();
            megyeComboBox.setSelectedItem(null);
        } catch (Exception e) {
            log.error("megyeComboBox: " + e.toString());
        }
    }

    /**
     * Offers only legal bases valid today. A null start or end date is replaced by today, so
     * open-ended ranges count as valid. As in the grid, names starting with 'ÉRINTETT' are
     * excluded.
     */
    void fillAjaIdComboBox() {
        ajaIdComboBox.setSql("select JOGALAP_NEV, ID from TAJ_ATI_JOGALAPOK " +
                                 " where nvl(ERV_KEZD_DATUM, trunc(sysdate))<=trunc(sysdate) and nvl(ERV_VEGE_DATUM, trunc(sysdate))>=trunc(sysdate) and JOGALAP_NEV not like 'ÉRINTETT%' order by 1");
        try {
            ajaIdComboBox.loadHits();
            ajaIdComboBox.setSelectedItem(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("ajaIdComboBox: " + e.toString());
        }
    }

    /**
     * Returns to list mode; the row buttons are re-evaluated against the table's current
     * selection.
     */
    public void closeCoFrame() {
        buttonsEnabled(0);
    }

    /**
     * Lazily replaces null with " ", so the equals checks in buttonsEnabled never see null.
     */
    public String getCalledFrom() {
        if (calledFrom == null) {
            calledFrom = " ";
        }
        return calledFrom;
    }

    public void setCalledFrom(String calledFrom) {
        this.calledFrom = calledFrom;
    }

    public String getHivasiMod() {
        return hivasiMod;
    }

    /**
     * hivasiMod must not be null here, because equals is called on it. With "1", the combo selects
     * the current user's county code and is disabled. Any other value leaves the combo unchanged.
     */
    public void setHivasiMod(String hivasiMod) {
        this.hivasiMod = hivasiMod;
        if (hivasiMod.equals("1")) {
            megyeComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            megyeComboBox.setEnabled(false);
        }
    }

    /**
     * Widget fields; all of them are created in initComponents before anything else uses them.
     */
    private JdvScrollPane adatIgenyScrollPane;
    private JdvTable adatIgenyTable;
    private JdvQueryComboBox ajaIdComboBox;
    private JdvRadioButton aktivRadioButton;
    private JdvRadioButton archivRadioButton;
    private JdvPanel buttonPanel;
    private ButtonGroup ervButtonGroup;
    private JdvButton ervenytelenitButton;
    private JdvLabel feltetelLabel;
    private JdvButton felvitelButton;
    private JdvPanel filterPanel;
    private JdvPanel foPanel;
    private JdvButtonHelp helpButton;
    private JdvLabel igenyNevLabel;
    private JdvTextField igenyNevTextField;
    private JdvButton inditButton;
    private JdvLabel jogalapLabel;
    private JdvButtonKilep kilepButton;
    private JdvQueryComboBox megyeComboBox;
    private JdvLabel megyeLabel;
    private JdvRadioButton mindenRadioButton;
    private JdvButton modositButton;
    private JdvButton reszletButton;
    private JdvStatusBarPanel statusBar;
    private JdvButton szuresButton;
    private JdvButtonVissza visszaButton;
}

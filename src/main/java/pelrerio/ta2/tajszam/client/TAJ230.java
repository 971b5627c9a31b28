/*
 * Swing frame that lists TAJ_SZM_UJRAERVENDO_TAJOK rows for the current user's mep_id in a paged
 * table and lets the user open a child frame or delete the selected row. The constructor first
 * configures tajModel, then builds the absolutely positioned form, then sizes the columns and
 * wires the status bar. keresesButton, and every successful delete, go through startLoad, which
 * builds the SQL from the filter widgets via getTajSelect and feltetelek. Results come back in
 * hitsLoaded, which enables or disables the modify and delete buttons. Through
 * SzemelyTalalatiListaInterface the frame reports the selected row's TAJ, while its person-detail
 * getters all throw.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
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
import pelrerio.ta2.lekerdezes.client.SzemelyTalalatiListaInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class TAJ230 extends KrtMenuModulFrame
        implements
        ActionListener,
        JdvQueryListener,
        SzemelyTalalatiListaInterface {

    private static final Category log = Category.getInstance(TAJ230.class);
    /**
     * Shared by the table, the query and the row reads in clickTorol and getAzonositok; it is set
     * up in createTajModel before any widget exists.
     */
    private JdvQueryTableModel tajModel = new JdvQueryTableModel();
    /**
     * Client used only by clickTorol to delete the selected row on the server side.
     */
    private TajSzmUjraervendoTajokBfClient ujraervendoTajokBf = new TajSzmUjraervendoTajokBfClient();
    private JdvPanel buttonPanel;
    private JdvPanel dataPanel;
    private JdvLabel figyelemLabel1;
    private JdvPanel foPanel;
    private JdvDatePanel jdvBekerulesIdopontIg;
    private JdvDatePanel jdvBekerulesIdopontTol;
    private JdvComboBox jdvBekerulesOka;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvComboBox jdvStatusz;
    private JdvTextField jdvTAJField;
    private JdvButton keresesButton;
    private JdvButtonKilep kilepButton;
    private JdvButton modositButton;
    private JdvStatusBarPanel statusBarPanel;
    private JdvScrollPane tajScrollPane;
    private JdvTable tajTable;
    private JdvButton torolButton;

    /** Creates new form TAJ230 */
    public TAJ230() {
        // Initialise the form.
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }

    /**
     * Lays out dataPanel with a null layout, so every widget has fixed pixel bounds inside an 800
     * by 600 frame; only foPanel and the content pane use BorderLayout.
     */
    private void initComponents() {
        foPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        tajScrollPane = new JdvScrollPane();
        tajTable = new JdvTable();
        figyelemLabel1 = new JdvLabel();
        jdvLabel1 = new JdvLabel();
        jdvTAJField = new JdvTextField();
        jdvLabel2 = new JdvLabel();
        jdvBekerulesOka = new JdvComboBox();
        jdvLabel3 = new JdvLabel();
        jdvStatusz = new JdvComboBox();
        jdvLabel4 = new JdvLabel();
        jdvBekerulesIdopontTol = new JdvDatePanel();
        jdvLabel5 = new JdvLabel();
        jdvBekerulesIdopontIg = new JdvDatePanel();
        jdvLabel6 = new JdvLabel();
        buttonPanel = new JdvPanel();
        keresesButton = new JdvButton();
        modositButton = new JdvButton();
        torolButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("\u00dajra\u00e9rv\u00e9nyes\u00edtend\u0151 TAJ-ok");
        setName("TAJ230");
        foPanel.setLayout(new BorderLayout());

        dataPanel.setLayout(null);

        tajTable.setModel(tajModel);
        tajTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        tajScrollPane.setViewportView(tajTable);

        dataPanel.add(tajScrollPane);
        tajScrollPane.setBounds(10, 180, 775, 280);

        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel1.setText(
                "Adja meg a keres\u00E9si felt\u00E9teleket, vagy sz\u0171r\u00E9s n\u00E9lk\u00FCl keressen a teljes list\u00E1hoz");
        figyelemLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        figyelemLabel1.setPreferredSize(new Dimension(660, 20));
        dataPanel.add(figyelemLabel1);
        figyelemLabel1.setBounds(0, 10, 780, 20);

        jdvLabel1.setText("TAJ sz\u00E1m");
        dataPanel.add(jdvLabel1);
        jdvLabel1.setBounds(30, 60, 60, 19);

        // The TAJ filter takes at most 9 digits; feltetelek compares it as a quoted string against
        // ujra.taj.
        jdvTAJField.setMaxNrOfChars(9);
        jdvTAJField.setOnlyNumber(true);
        jdvTAJField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvTAJFieldActionPerformed(evt);
            }
        });

        dataPanel.add(jdvTAJField);
        jdvTAJField.setBounds(140, 60, 160, 25);

        jdvLabel2.setText("Beker\u00FCl\u00E9s oka");
        dataPanel.add(jdvLabel2);
        jdvLabel2.setBounds(30, 100, 100, 19);

        // The list index, not the text, is used by feltetelek: index 0 means no filter, and index
        // n filters on bekerules_ok = n - 1, so the last blank entry at index 4 filters on code 3.
        jdvBekerulesOka.setModel(new DefaultComboBoxModel<>(
                new String[]{"\u00D6sszes", "Belf\u00F6ldis\u00E9g v\u00E1ltoz\u00E1s", "BSZJ jelent\u00E9s",
                        "K\u00DCLFI jelent\u00E9s", " "}));
        dataPanel.add(jdvBekerulesOka);
        jdvBekerulesOka.setBounds(140, 100, 160, 25);

        jdvLabel3.setText("St\u00E1tusz");
        dataPanel.add(jdvLabel3);
        jdvLabel3.setBounds(340, 100, 90, 19);

        // Index 0 means no filter; indexes 1 to 5 map to status codes 0 to 4, and index 6 maps
        // straight to 6, matching the decode in getTajSelect, which has no label for 5.
        jdvStatusz.setModel(new DefaultComboBoxModel<>(
                new String[]{"\u00D6sszes", "Elint\u00E9z\u00E9sre v\u00E1r", "TAJ \u00E9rv\u00E9nytelen\u00EDtve",
                        "TAJ \u00E9rv\u00E9nyes\u00EDtve", "Revizor j\u00F3v\u00E1hagyta",
                        "\u00DAjrakalkul\u00E1lva", "Elutas\u00EDtva"}));
        dataPanel.add(jdvStatusz);
        jdvStatusz.setBounds(480, 100, 160, 25);

        jdvLabel4.setText("Beker\u00FCl\u00E9s id\u0151pontja");
        dataPanel.add(jdvLabel4);
        jdvLabel4.setBounds(340, 60, 140, 19);
        dataPanel.add(jdvBekerulesIdopontTol);
        jdvBekerulesIdopontTol.setBounds(480, 60, 89, 26);

        jdvLabel5.setText("-t\u00F3l");
        dataPanel.add(jdvLabel5);
        jdvLabel5.setBounds(580, 60, 30, 19);
        dataPanel.add(jdvBekerulesIdopontIg);
        jdvBekerulesIdopontIg.setBounds(610, 60, 89, 26);

        jdvLabel6.setText("-ig");
        dataPanel.add(jdvLabel6);
        jdvLabel6.setBounds(710, 60, 30, 20);

        foPanel.add(dataPanel, BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new Dimension(780, 50));
        keresesButton.setText("Keres\u00E9s");
        keresesButton.setPreferredSize(new Dimension(110, 25));
        keresesButton.addActionListener(this);

        buttonPanel.add(keresesButton);

        modositButton.setText("M\u00F3dos\u00EDt");
        modositButton.setPreferredSize(new Dimension(110, 25));
        modositButton.addActionListener(this);

        buttonPanel.add(modositButton);

        torolButton.setText("T\u00F6r\u00F6l");
        torolButton.setPreferredSize(new Dimension(80, 25));
        torolButton.addActionListener(this);

        buttonPanel.add(torolButton);
        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        // Centres the frame: on a 1920 by 1080 screen x = (1920 - 800) / 2 = 560 and y = (1080 -
        // 600) / 2 = 240.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    private void jdvTAJFieldActionPerformed(ActionEvent evt) {
    }

    private void beforeInitComponents() {
        createTajModel();
    }

    private void afterInitComponents() {
        // Reuses the first KeyListener already registered on the frame so the table gets the same
        // key handling; this needs at least one such listener, or ls[0] throws.
        KeyListener[] ls = getListeners(KeyListener.class);
        tajTable.addKeyListener(ls[0]);
        setTajTableColumnsPreferredWidth();
        statusBarPanel.setFrame(getName());
        statusBarPanel.registerJTable(tajTable);
        tajTable.setEnabled(true);
    }

    private void createTajModel() {
        // These internal names are the same strings as the column aliases in getTajSelect;
        // clickTorol and getAzonositok read cell values by these names, e.g. "STATUSZ_NEV" and
        // "ID".
        tajModel.setInternalColumnNames(new String[]
                {"TAJ", "SZM_ERVENYTELEN_NEV", "SZM_ERVENYVALT_DATUMA", "SZM_JOGCIM_NEV", "BEKERULES_OK_NEV",
                 "STATUSZ_NEV", "ID"});
        // Six is passed here while seven display names follow; the widths in
        // setTajTableColumnsPreferredWidth are likewise set only for indexes 0 to 5.
        tajModel.setColumnCount(6);
        tajModel.addColumnName("TAJ");
        tajModel.addColumnName("TAJ \u00E9rv\u00E9nyv\u00E1ltoz\u00E1s oka");
        tajModel.addColumnName("TAJ \u00E9rv\u00E9nyv\u00E1ltoz\u00E1s d\u00E1tuma");
        tajModel.addColumnName("TAJ nyilv\u00E1ntart\u00E1si jogc\u00EDm");
        tajModel.addColumnName("Beker\u00FCl\u00E9s oka");
        tajModel.addColumnName("St\u00E1tusz");
        tajModel.addColumnName("ID");
        tajModel.setAllColumnClasses(Object.class);
        // Caps a query at 1000 rows, fetched in pages of 50.
        tajModel.setMaxRows(1000);
        tajModel.setPageSize(50);
        tajModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so hitsLoaded runs when a load started by startLoad finishes.
        tajModel.addQueryListener(this);
    }

    private void setTajTableColumnsPreferredWidth() {
        // Indexes 0 to 5 follow the order of the display names added in createTajModel, from TAJ
        // to the status column.
        tajTable.getColumnModel().getColumn(0).setPreferredWidth(80);
        tajTable.getColumnModel().getColumn(1).setPreferredWidth(190);
        tajTable.getColumnModel().getColumn(2).setPreferredWidth(190);
        tajTable.getColumnModel().getColumn(3).setPreferredWidth(160);
        tajTable.getColumnModel().getColumn(4).setPreferredWidth(110);
        tajTable.getColumnModel().getColumn(5).setPreferredWidth(100);
    }

    /**
     * Builds the full query: the requests joined to the person rows by TAJ, with two left joins to
     * the code table so a missing code still yields a row with an empty name. Results are filtered
     * to the logged-in user's mep_id plus the optional conditions from feltetelek, and sorted by
     * creation time.
     */
    private String getTajSelect() {
        StringBuffer sb = new StringBuffer();

        sb.append("select sz.TAJ, ");
        sb.append("       ke.megnevezes SZM_ERVENYTELEN_NEV, ");
        sb.append("       to_char(sz.ERVENYVALTOZAS_DATUM, 'YYYY.MM.DD') as SZM_ERVENYVALT_DATUMA, ");
        sb.append("       kj.megnevezes SZM_JOGCIM_NEV, ");
        // decode turns the numeric reason into a label, and any code not listed falls through as
        // the raw value; reason 5, for example, would show as 5.
        sb.append("       decode(ujra.BEKERULES_OK,0,'Belf\u00F6ldis\u00E9g v\u00E1ltoz\u00E1s', ");
        sb.append("                                1,'BSZJ jelent\u00E9s', ");
        sb.append("                                2,'K\u00FClfi jelent\u00E9s', ");
        sb.append("                                3,'Hat.ig lej\u00E1rat', ");
        sb.append("                                4,'BM jelent\u00E9s', ");
        sb.append("              ujra.BEKERULES_OK) BEKERULES_OK_NEV, ");
        // Status 0 decodes to the label that clickTorol checks before allowing a delete; status 5
        // has no label and shows as its number.
        sb.append("       decode(ujra.STATUSZ,0,'Elint\u00E9z\u00E9sre v\u00E1r', ");
        sb.append("                           1,'TAJ \u00E9rv\u00E9nytelen\u00EDtve', ");
        sb.append("                           2,'TAJ \u00E9rv\u00E9nyes\u00EDtve', ");
        sb.append("                           3,'Revizor j\u00F3v\u00E1hagyta', ");
        sb.append("                           4,'\u00DAjrakalkul\u00E1lva', ");
        sb.append("                           6,'Elutas\u00EDtva', ");
        sb.append("              ujra.STATUSZ) STATUSZ_NEV, ");
        sb.append("       ujra.ID, ");
        // The raw codes are selected after the named columns; they have no internal column name in
        // createTajModel.
        sb.append("       sz.ERVENYTELEN, ");
        sb.append("       sz.JOGCIM, ");
        sb.append("       ujra.BEKERULES_OK, ");
        sb.append("       ujra.STATUSZ ");
        sb.append("  from TAJ_SZM_UJRAERVENDO_TAJOK ujra ");
        sb.append(" inner join TAJ_SZM_SZEMELYEK sz ");
        sb.append("    on sz.TAJ = ujra.TAJ ");
        sb.append("  left outer join KRT_KODTARAK ke ");
        sb.append("    on ke.KCS_KODCSOPORT = 'TAJSZ\u00C1M \u00C9RV\u00C9NYTELEN\u00CDT\u00C9S TAJ' ");
        sb.append("   and ke.KOD = sz.ERVENYTELEN ");
        sb.append("  left outer join KRT_KODTARAK kj ");
        sb.append("    on kj.KCS_KODCSOPORT = 'NYILV\u00C1NTART\u00C1S JOGC\u00CDME TAJ' ");
        sb.append("   and kj.KOD = sz.JOGCIM ");
        sb.append(" where sz.mep_id = " + JdvClientSystem.getAktualisFelhasznalo().getMepId());
        sb.append(feltetelek());
        sb.append(" order by ujra.LETREHOZAS_IDO ");

        return sb.toString();
    }

    /**
     * Returns an SQL fragment made only of " and ..." clauses, or an empty string when no filter
     * is set, so it can be appended straight after the where clause in getTajSelect.
     */
    private String feltetelek() {
        String feltetelek = "";

        if (!("".equals(jdvTAJField.getText()))) {
            feltetelek = feltetelek + " and ujra.taj = '" + jdvTAJField.getText() + "' ";
        }
        if (jdvBekerulesOka.getSelectedIndex() > 0) {
            feltetelek =
                    feltetelek + " and ujra.bekerules_ok = " + Integer.toString(jdvBekerulesOka.getSelectedIndex() - 1);
        }
        if (jdvStatusz.getSelectedIndex() > 0) {
            feltetelek = feltetelek + " and ujra.statusz = "
                    + Integer.toString(jdvStatusz.getSelectedIndex() == 6 ? 6 : jdvStatusz.getSelectedIndex() - 1);
        }
        // The start date is inclusive: rows created at or after midnight of that day are kept.
        if (!("".equals(jdvBekerulesIdopontTol.getDateStr()))) {
            feltetelek =
                    feltetelek + " and ujra.letrehozas_ido >= to_date('" + jdvBekerulesIdopontTol.getDateStr() + "','yyyy.mm.dd') ";
        }
        if (!("".equals(jdvBekerulesIdopontIg.getDateStr()))) {
            feltetelek =
                    feltetelek + " and ujra.letrehozas_ido < to_date('" + jdvBekerulesIdopontIg.getDateStr() + "','yyyy.mm.dd') + 1 ";
        }

        log.info(feltetelek);
        return feltetelek;
    }

    /**
     * The progress message shown here stays up until hitsLoaded clears it; setSql must come before
     * loadHits so the current filter values are used.
     */
    private void startLoad() {
        JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
        tajModel.setSql(getTajSelect());
        tajModel.loadHits();
    }

    /**
     * Only reacts to loads of tajModel; an empty result shows error 1001 and disables modify and
     * delete, otherwise it selects and focuses the first row so those buttons have a target.
     */
    public void hitsLoaded(JdvQueryEvent queryEvent) {
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel) queryEvent.getSource() == tajModel) {
            if (tajModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
                modositButton.setEnabled(false);
                torolButton.setEnabled(false);
            } else {
                modositButton.setEnabled(true);
                torolButton.setEnabled(true);
                tajTable.setEnabled(true);
                tajTable.getSelectionModel().setSelectionInterval(0, 0);
                tajTable.requestFocusInWindow();
            }
        }
        return;
    }

    /**
     * Dispatches by comparing the event's command with each button's own action command;
     * kilepButton is not registered with this listener, so it is never routed here.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        String actionCommand = actionEvent.getActionCommand();
        if (actionCommand.equals(modositButton.getActionCommand())) {
            clickModosit();
        } else if (actionCommand.equals(torolButton.getActionCommand())) {
            clickTorol();
        } else if (actionCommand.equals(keresesButton.getActionCommand())) {
            clickKeres();
        }
        return;
    }

    private void clickKeres() {
        startLoad();
    }

    /**
     * Nothing from the row is passed to TAJ101_09 here; getAzonositok exposes the selected TAJ,
     * and with no selection the method returns without opening anything.
     */
    private void clickModosit() {
        int selectedRowIndex = tajTable.getSelectionModel().getMinSelectionIndex();
        if (selectedRowIndex < 0) {
            return;
        }
        TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
        taj101_09.setValues();
        taj101_09.setVisible(true);
    }

    /**
     * A delete goes ahead only when a row is selected, its status label is the one decode gives
     * for status 0, and the user confirms; any failure from the server call is caught and shown as
     * the exception's text.
     */
    private void clickTorol() {
        int selectedRowIndex = tajTable.getSelectionModel().getMinSelectionIndex();
        if (selectedRowIndex < 0) {
            return;
        }
        // The status is checked by its decoded label rather than the raw code, so it must stay
        // identical to the label in getTajSelect.
        String statusz = (String) tajModel.getValueAt(selectedRowIndex, "STATUSZ_NEV");
        if (!statusz.equals("Elint\u00E9z\u00E9sre v\u00E1r")) {
            JdvMessage.errorMsg(this, "Csak elint\u00E9z\u00E9sre v\u00E1r \u00E1llapot\u00FA sort lehet t\u00F6r\u00F6lni");
            return;
        }
        if (!(JdvMessage.yesNo(this, "Indulhat a t\u00F6rl\u00E9s?"))) {
            return;
        }

        try {
            JdvMessage.showMessage(this, "               Kis türelmet kérek...               ");
            // The row's ID and TAJ, the current application and user ids and the fixed "66" are
            // passed in that order.
            ujraervendoTajokBf.torol((JdvNumber) tajModel.getValueAt(selectedRowIndex, "ID"),
                                     (String) tajModel.getValueAt(selectedRowIndex, "TAJ"),
                                     JdvClientSystem.getAktualisAlkalmazas().getAlkId(),
                                     JdvClientSystem.getAktualisFelhasznalo().getId(),
                                     "66");
            JdvMessage.clearMessage();
            // Reloading rebuilds the SQL from the current filter widgets, so the list reflects the
            // same search without the deleted row.
            startLoad();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, exc.toString());
        }
    }

    /**
     * Constant returned through the results-list interface; no other code shown here reads it.
     */
    public int getHivasiMod() {
        return 3;
    }

    /**
     * Returns null when nothing is selected, otherwise a one-element array holding the selected
     * row's TAJ read by its internal column name.
     */
    public String[] getAzonositok() {
        int selectedRowIndex = tajTable.getSelectionModel().getMinSelectionIndex();
        if (selectedRowIndex < 0) {
            return null;
        }
        String[] azonosito = new String[1];
        azonosito[0] = ((String) tajModel.getValueAt(selectedRowIndex, "TAJ"));
        return azonosito;
    }

    /**
     * This and every getter after it, down to the end of the class, throw
     * UnsupportedOperationException; of the interface methods shown, only getHivasiMod and
     * getAzonositok return values.
     */
    @Override
    public String getTajSzam() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getNevkulcs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSzuletesiVezeteknev() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSzuletesiUtonev1() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSzuletesiUtonev2() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSzuletesiHely() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Date getSzuletesiDatum() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getAnyjaVezeteknev() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getAnyjaUtonev1() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getViseltVezeteknev() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getViseltUtonev1() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getViseltUtonev2() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getNeme() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}

/*
 * Maintenance window for pairs of jogcím codes that are flagged as incompatible with each other.
 * On construction, the table model's columns are configured first, the Swing components are built
 * around that model, and then the column widths and the two filter combo boxes are set up.
 * "Keresést indít" rebuilds the grid SQL from the combo selections and loads the model. This frame
 * is registered as the model's query listener, so hitsLoaded selects the first row or reports that
 * nothing was found. "Felvitel" opens BSZJ_F3_012_1 as a child frame, which calls
 * clickKeresestIndit back after a successful insert. "Töröl" passes the selected row's SZULO_ID
 * and ID, plus the current user's id, to the facade client and then searches again.
 */
package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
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

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

/**
 * Egymással összeférhetetlen jogviszonyok karbantartására szolgál.
 */                
public class BSZJ_F3_012 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener {

    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(BSZJ_F3_012.class);

    /**
     * The single query model behind the table; getGridSql supplies its SQL and hitsLoaded filters
     * events by comparing their source against this instance.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * Facade client used only for deleting rows; the child frame creates its own instance for
     * inserts.
     */
    private OsszeferhetetlenJogcimekBfClient osszeferhetetlenJogcimekBf = new OsszeferhetetlenJogcimekBfClient();

    /** Creates new form BSZJ_F3_012 */
    public BSZJ_F3_012() {
        // createModel runs before initComponents so the table is given a model whose columns are
        // already configured; initModel later addresses table columns 0 to 4 and depends on that.
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }
    private void beforeInitComponents() {
        createModel();
    }
    private void afterInitComponents() {
        // Runs after initComponents because statusBar is only created there.
        statusBar.setFrame(this.getName());
        initModel();
        fillComboBoxes();
    }
    private void initComponents() {
        foPanel = new JdvPanel();
        tableScrollPane = new JdvScrollPane();
        table = new JdvTable();
        keresPanel = new JdvPanel();
        szuresiFeltetelLabel = new JdvLabel();
        jogviszony1Label = new JdvLabel();
        jogviszony1ComboBox = new JdvQueryComboBox();
        jogviszony2Label = new JdvLabel();
        jogviszony2ComboBox = new JdvQueryComboBox();
        keresestInditButton = new JdvButton();
        feltetelekTorleseButton = new JdvButton();
        buttonPanel = new JdvPanel();
        felvitelButton = new JdvButton();
        torolButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        statusBar = new JdvStatusBarPanel();

        setTitle("Egymással összeférhetetlen jogviszonyok karbantartása");
        setName("BSZJ_F3_012");
        // Null layout: every child is placed with explicit setBounds coordinates inside an 800x600
        // frame.
        foPanel.setLayout(null);

        table.setModel(model);
        tableScrollPane.setViewportView(table);

        foPanel.add(tableScrollPane);
        tableScrollPane.setBounds(10, 10, 780, 310);

        keresPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        keresPanel.setLayout(null);

        szuresiFeltetelLabel.setText("Szűrési feltételek:");
        szuresiFeltetelLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        keresPanel.add(szuresiFeltetelLabel);
        szuresiFeltetelLabel.setBounds(20, 10, 200, 19);

        jogviszony1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        jogviszony1Label.setText("Az első jogviszony:");
        keresPanel.add(jogviszony1Label);
        jogviszony1Label.setBounds(20, 40, 150, 19);

        keresPanel.add(jogviszony1ComboBox);
        jogviszony1ComboBox.setBounds(180, 40, 410, 25);

        jogviszony2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        jogviszony2Label.setText("A második jogviszony:");
        keresPanel.add(jogviszony2Label);
        jogviszony2Label.setBounds(20, 80, 150, 19);

        keresPanel.add(jogviszony2ComboBox);
        jogviszony2ComboBox.setBounds(180, 80, 410, 25);

        keresestInditButton.setMnemonic('i');
        keresestInditButton.setText("Keresést indít");
        keresestInditButton.addActionListener(this);
        keresPanel.add(keresestInditButton);
        keresestInditButton.setBounds(605, 80, 150, 25);

        feltetelekTorleseButton.setText("Feltételek törlése");
        feltetelekTorleseButton.addActionListener(this);
        keresPanel.add(feltetelekTorleseButton);
        feltetelekTorleseButton.setBounds(605, 40, 150, 25);

        foPanel.add(keresPanel);
        keresPanel.setBounds(15, 340, 770, 120);

        felvitelButton.setMnemonic('F');
        felvitelButton.setText("Felvitel");
        felvitelButton.setPreferredSize(new Dimension(100, 25));
        felvitelButton.addActionListener(this);
        buttonPanel.add(felvitelButton);

        torolButton.setMnemonic('T');
        torolButton.setText("Töröl");
        torolButton.setPreferredSize(new Dimension(90, 25));
        torolButton.addActionListener(this);
        buttonPanel.add(torolButton);

        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel);
        buttonPanel.setBounds(10, 470, 780, 50);

        getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 800x600 window on the screen, e.g. on a 1920x1080 screen it lands at
        // x=560, y=240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    // Variables declaration - do not modify
    private JdvButton feltetelekTorleseButton;
    private JdvButton felvitelButton;
    private JdvButton keresestInditButton;
    private JdvButton torolButton;
    private JdvButtonKilep kilepButton;
    private JdvLabel jogviszony1Label;
    private JdvLabel jogviszony2Label;
    private JdvLabel szuresiFeltetelLabel;
    private JdvPanel buttonPanel;
    private JdvPanel foPanel;
    private JdvPanel keresPanel;
    private JdvQueryComboBox jogviszony1ComboBox;
    private JdvQueryComboBox jogviszony2ComboBox;
    private JdvScrollPane tableScrollPane;
    private JdvStatusBarPanel statusBar;
    private JdvTable table;
    // End of variables declaration

    void fillComboBoxes() {

        // Each item shows "JOGCIM (JOGCIMKOD)" and carries the code in a second column; getGridSql
        // casts getSelectedRow().getId() to String and compares it with the code columns.
        jogviszony1ComboBox.setSql("select "+
                                   "JOGCIM||' ('||JOGCIMKOD||')', JOGCIMKOD "+
                                   "from TAJ_BSJ_JOGCIMEK "+
                                   "order by 1");
        try {
            jogviszony1ComboBox.loadHits();
            // Starts with nothing selected, which getGridSql treats as "no filter on this side".
            jogviszony1ComboBox.setSelectedItem(null);
        } catch (Exception e) {
            // A load failure is only logged; the combo stays empty, so searches run unfiltered on
            // that side.
            log.error("fillComboBoxes 1: "+e.toString());
        }

        jogviszony2ComboBox.setSql("select "+
                                   "JOGCIM||' ('||JOGCIMKOD||')', JOGCIMKOD "+
                                   "from TAJ_BSJ_JOGCIMEK "+
                                   "order by 1");
        try {
            jogviszony2ComboBox.loadHits();
            jogviszony2ComboBox.setSelectedItem(null);
        } catch (Exception e) {
            log.error("fillComboBoxes 2: "+e.toString());
        }

    }

    /** Az SQL-t állítja össze, ami alapján a táblázatot feltölti.
     * @return A keresés SQL-je.
     */
    public String getGridSql() {
        StringBuffer sb = new StringBuffer();
        String kod1=null;
        // A null selection leaves kod1 null, so this side adds no condition to the query.
        if (jogviszony1ComboBox.getSelectedItem() != null) {
            kod1 = ((String)jogviszony1ComboBox.getSelectedRow().getId());
        }
        String kod2=null;
        if (jogviszony2ComboBox.getSelectedItem() != null) {
            kod2 = ((String)jogviszony2ComboBox.getSelectedRow().getId());
        }
        sb.append("select");
        sb.append(" o.JGC_JOGCIMKOD_ELSO,");
        sb.append(" j1.JOGCIM as JGC_JOGCIMKOD_ELSO_NEV,");
        sb.append(" o.JGC_JOGCIMKOD_MASODIK,");
        sb.append(" j2.JOGCIM as JGC_JOGCIMKOD_MASODIK_NEV,");
        sb.append(" o.LETREHOZAS_IDO,");
        sb.append(" o.ID,");
        sb.append(" o.SZULO_ID");
        // TAJ_BSJ_JOGCIMEK is joined twice, once per code column, so each row carries the names of
        // both of its jogcím codes.
        sb.append(" from TAJ_BSJ_JOGCIM_OFERHETETLEN o, TAJ_BSJ_JOGCIMEK j1, TAJ_BSJ_JOGCIMEK j2");
        sb.append(" where o.JGC_JOGCIMKOD_ELSO=j1.JOGCIMKOD");
        sb.append(" and o.JGC_JOGCIMKOD_MASODIK=j2.JOGCIMKOD");

        // Csak a szülő azonosítóval rendelkező sorok kellenek
        sb.append(" and o.SZULO_ID is not null");

        // Összeférhetetlen jogviszony kód választása szerinti szűrés:
        if ((kod1 != null) && (kod2 == null)) {
           // With only the first code chosen, the match may be on either side: kod1 = "A" matches
           // both (A, X) and (X, A).
           sb.append(" and (o.JGC_JOGCIMKOD_ELSO='"+kod1+"' or o.JGC_JOGCIMKOD_MASODIK='"+kod1+"')");
        } else if ((kod1 == null) && (kod2 != null)) {
           // The same either-side match, for when only the second combo has a selection.
           sb.append(" and (o.JGC_JOGCIMKOD_ELSO='"+kod2+"' or o.JGC_JOGCIMKOD_MASODIK='"+kod2+"')");
        } else if ((kod1 != null) && (kod2 != null)) {
           // With both codes chosen, the pair matches in either order: kod1 = A and kod2 = B find
           // stored (A, B) and (B, A) alike.
           sb.append(" and ((o.JGC_JOGCIMKOD_ELSO='"+kod1+"' and o.JGC_JOGCIMKOD_MASODIK='"+kod2+"')");
           sb.append(" or (o.JGC_JOGCIMKOD_ELSO='"+kod2+"' and o.JGC_JOGCIMKOD_MASODIK='"+kod1+"'))");
        }

        // Sorts by the first and then the second jogcím name, the second and fourth select
        // columns.
        sb.append(" order by 2,4");
        return sb.toString();
    }

    private void createModel() {
        // Internal names must match the select column names in getGridSql; clickTorol reads
        // "SZULO_ID" and "ID" back by these names.
        model.setInternalColumnNames(new String[] {
                        "JGC_JOGCIMKOD_ELSO",
                        "JGC_JOGCIMKOD_ELSO_NEV",
                        "JGC_JOGCIMKOD_MASODIK",
                        "JGC_JOGCIMKOD_MASODIK_NEV",
                        "LETREHOZAS_IDO",
                        "ID",
                        "SZULO_ID"
                 });
        // Only five captions are added, for the first five internal names; ID and SZULO_ID get no
        // caption but can still be read by name.
        model.setColumnCount(5);
        model.addColumnName("Jogcím kód első");
        model.addColumnName("Az első jogviszony");
        model.addColumnName("Jogcím kód második");
        model.addColumnName("A második jogviszony");
        model.addColumnName("Rögzités ideje");
        model.setAllColumnClasses(Object.class);
        // Caps a search at 1000 rows, which are fetched in pages of 50.
        model.setMaxRows(1000);
        model.setPageSize(50);
        // Registers this frame so hitsLoaded runs when a load finishes.
        model.addQueryListener(this);
    }

    private void initModel() {
        // beállítjuk a szélességüket
        table.getColumnModel().getColumn(0).setPreferredWidth(45);
        // Widths are given by view index, in caption order: two narrow code columns, two wide name
        // columns and the timestamp.
        table.getColumnModel().getColumn(1).setPreferredWidth(270);
        table.getColumnModel().getColumn(2).setPreferredWidth(45);
        table.getColumnModel().getColumn(3).setPreferredWidth(270);
        table.getColumnModel().getColumn(4).setPreferredWidth(150);
        // Registers the table with the status bar.
        statusBar.registerJTable(table);
        // Adds the frame's first KeyListener to the table so that key presses in the table reach
        // the same handler.
        java.awt.event.KeyListener[] ls = this.getListeners(java.awt.event.KeyListener.class);
        table.addKeyListener(ls[0]);
    }

    /** Saját loadTableMetódus ami a formot beállítja.
      */
    private void loadTable() {
        // The SQL is rebuilt on every search, so the current combo selections are always applied.
        model.setSql(getGridSql());
        if (log.isDebugEnabled()) log.debug(model.getSql());
        // Jelenjen meg a "keresés folyamatban" szöveg:
        JdvMessage.showMessage(this,"        Keresés folyamatban        ");
        // Keresés indítása
        model.loadHits();
    }

    // JdvQueryListener interfész metodusai

    public void hitsLoaded(JdvQueryEvent queryEvent) {
        // Removes the "in progress" message set by loadTable.
        JdvMessage.clearMessage();
        JdvQueryTableModel m = (JdvQueryTableModel)queryEvent.getSource();
        // Only events from this frame's own model are handled.
        if (m == model) {
            table.setEnabled(true);
            // An empty result shows error message 1001 and leaves the selection untouched.
            if (table.getModel().getRowCount() == 0) {
                // Ha nincs rekord:
                JdvMessage.errorMsg(this,1001);
            } else { // Ha van rekord
                // Rekord 1-ének kijelölése:
                table.getSelectionModel().setSelectionInterval(0,0);
                // ... és a fókusz beállítása a táblázatra:
                table.requestFocusInWindow();
            }
        }
    }

    // ActionListener interfész metodusai
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        // Dispatches on the action command, comparing it with each button's own command; any other
        // command is ignored.
        String actionCommand = actionEvent.getActionCommand();
        if (actionCommand.equals(feltetelekTorleseButton.getActionCommand())) clickFeltetelekTorlese();
        else if (actionCommand.equals(keresestInditButton.getActionCommand())) clickKeresestIndit();
        else if (actionCommand.equals(felvitelButton.getActionCommand())) clickFelvitel();
        else if (actionCommand.equals(torolButton.getActionCommand())) clickTorol();
    }

    /* az action eventek fogadására vannak metódusok
     */
    public void clickFeltetelekTorlese() {
        // Only clears the filters; the grid keeps its rows until the next search.
        jogviszony1ComboBox.setSelectedItem(null);
        jogviszony2ComboBox.setSelectedItem(null);
    }
    public void clickKeresestIndit() {
        // Public because the child frame calls it after an insert to refresh this grid.
        loadTable();
    }
    private void clickFelvitel() {
        // The child frame is created by its class name and cast back; the cast needs that name to
        // resolve to BSZJ_F3_012_1.
        BSZJ_F3_012_1 frame1 = (BSZJ_F3_012_1)this.createChildFrame("pelrerio.ta2.bszjuj.client.BSZJ_F3_012_1");
        frame1.setOperation(OPERATION_NEW);
        frame1.setVisible(true);
    }
    private void clickTorol() {
        // The selected view row index is used directly as the model row index in getValueAt.
        int modelIndex = table.getSelectedRow();

        // Deletes only when a row is selected; otherwise error 1000 is shown.
        if ( ( table.getSelectedRowCount() > 0 ) &&
             ( modelIndex > -1 ) ) {

            // Delete előtt Confirm
            if (!JdvMessage.noYes(this,"Valóban szeretne törölni?")) return;

            JdvMessage.showMessage(this,"              Törlés folyamatban.              ");

            try {
                // SZULO_ID and ID are hidden model columns, read by their internal names.
                JdvNumber id1 = (JdvNumber)model.getValueAt(modelIndex, "SZULO_ID");
                JdvNumber id2 = (JdvNumber)model.getValueAt(modelIndex, "ID");
                JdvNumber torloId = pelrerio.krt.util.client.JdvClientSystem.getAktualisFelhasznalo().getId();
                // Az összeférhetetlen jogviszony törlése:
                osszeferhetetlenJogcimekBf.deletetOsszeferhetetlenJogcimek(id1, id2, torloId);
                // Re-runs the search with the current filters so the deleted row disappears.
                clickKeresestIndit();
            } catch (Exception exc) {
                // The failure text is shown to the user and the grid is not refreshed.
                JdvMessage.errorMsg(this,exc.toString());
            }
            // Runs after both success and failure, clearing the "Törlés folyamatban" message.
            JdvMessage.clearMessage();
        } else {
            // Error 1000 is shown when no row is selected.
            JdvMessage.errorMsg(this,1000);
        }
    }
}

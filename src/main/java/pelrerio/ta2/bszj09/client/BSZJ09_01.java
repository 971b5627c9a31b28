/*
 * Displays the electronic form (EFORM) records of one county in an upper grid and the items of the
 * selected record in a lower grid, with buttons that open child frames, close a record or start
 * related queries. setValues reads the search criteria from the parent BSZJ09 frame, getSql turns
 * them into a query for the upper model, and each settled selection in the upper table runs
 * startLoad2, which builds and loads the item query for the lower model. The two table selections
 * are the shared state: getEFORMId, getEFORMTetelId and getTajSzam read values from the selected
 * rows. The constructor must configure both models before initComponents binds them to the tables,
 * and myInitComponents relies on the columns that binding creates.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.ta2.tajszam.TajSzamProvider;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Az EFORM tételek lekérdezési felülete.
 */

public class BSZJ09_01 extends JdvFrame implements JdvQueryListener, 
        ActionListener, ListSelectionListener, TajSzamProvider {
    /**
     * Writes the generated SQL at debug level and logs the exception when closing a record fails.
     */
    private static final Category log = Category.getInstance(BSZJ09_01.class);
    
    /**
     * Backs the upper grid; besides the seven visible columns it carries the record id and the raw
     * state code, which are read by name rather than shown.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel();
    /**
     * Backs the lower grid with the items of the record selected in the upper table; it stays
     * unchanged when no upper row is selected.
     */
    private JdvQueryTableModel model2 = new JdvQueryTableModel();
    
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonReszletesAdatok;
    private JdvButton buttonBSZJTetelek;
    private JdvTable table2;
    private JdvTable table;
    private JdvButtonVissza buttonVissza;
    private JdvButton buttonLezar;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvButton buttonIntModosit;
    private JdvButton buttonBSZJAdattisztitas;
    private JdvPanel gombPanel;
    private JdvPanel felsoPanel;
    private JdvPanel kozepPanel;
    private JdvScrollPane gridPane;
    private JdvScrollPane grid2Pane;
    private JdvLabel grid2CaptionLabel;
    private JdvButtonHelp buttonHelp;
    private JdvLabel megyeNevLabel;
    /**
     * Shows the county name copied from the parent frame in setValues; getMegyeNev returns this
     * text.
     */
    private JdvConstField megyeNevField;
    private JdvButton buttonIntezkedes;
    
    /**
     * Az ablak létrehozása, a két táblamodell beállítása.
     */
    public BSZJ09_01() {
        setBuildVer("1.01");
        
        // The nine internal names follow the same order as the nine columns selected in getSql, so
        // adding or moving a column in the query needs the same change here.
        model.setInternalColumnNames(new String[]{
            "tajszam", 
            "elterestipus",
            "allapot",
            "eformazonosito",
            "keletkezes",
            "allapotvaltdatum",
            "idegenugyintezo",
            "id",
            "allapotid"
        });
        // Only seven headers are added, so the last two internal names, id and allapotid, stay
        // hidden but remain readable through getValueAt with their names.
        model.setColumnCount(7);
        model.addColumnName("Tajszám");
        model.addColumnName("Eltérés típus");
        model.addColumnName("Állapot");
        model.addColumnName("EFORM azonosító");
        model.addColumnName("Keletkezés");
        model.addColumnName("Állapotváltozás");
        model.addColumnName("Idegen felhasználó");
        model.setAllColumnClasses(Object.class);
        model.setMaxRows(1000);
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
        // Both models register this frame, so hitsLoaded runs after either query finishes.
        model.addQueryListener(this);

        // Seven internal names match the seven columns selected in getSql2, and only the first
        // five get visible headers, leaving the item id and parent record id hidden.
        model2.setInternalColumnNames(new String[]{
            "ugyintezo", 
            "intezkedes",
            "intezkedesdatum",
            "belsoazonosito",
            "megjegyzes",
            "id",
            "eformid"
        });
        model2.setColumnCount(5);
        model2.addColumnName("Ügyintéző");
        model2.addColumnName("Intézkedés");
        model2.addColumnName("Int. dátuma");
        model2.addColumnName("Belső azonosító");
        model2.addColumnName("Megjegyzés");
        model2.setAllColumnClasses(Object.class);
        model2.setMaxRows(1000);
        model2.setPageSize(50);
        model2.setQueryClient(new JdvQueryClient());
        model2.addQueryListener(this);

        // Components are built after the models are configured because the tables take these
        // models, and myInitComponents sizes columns that exist only once the models are attached.
        initComponents();
        myInitComponents();
    }
    
    /**
     * A komponensek inicializálása.
     */
    private void initComponents() {
        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonReszletesAdatok = new JdvButton();
        buttonReszletesAdatok.addActionListener(this);
        buttonIntezkedes = new JdvButton();
        buttonIntezkedes.addActionListener(this);
        buttonIntModosit = new JdvButton();
        buttonIntModosit.addActionListener(this);
        buttonLezar = new JdvButton();
        buttonLezar.addActionListener(this);
        buttonBSZJTetelek = new JdvButton();
        buttonBSZJTetelek.addActionListener(this);
        buttonBSZJAdattisztitas = new JdvButton();
        buttonBSZJAdattisztitas.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        gridPane = new JdvScrollPane();
        table = new JdvTable();
        felsoPanel = new JdvPanel();
        megyeNevLabel = new JdvLabel();
        megyeNevField = new JdvConstField();
        grid2Pane = new JdvScrollPane();
        table2 = new JdvTable();
        grid2CaptionLabel = new JdvLabel();
        jdvStatusBarPanel = new JdvStatusBarPanel();

        setTitle("EFORM adatok találati lista");
        setName("BSZJ09_01");
        kozepPanel.setLayout(new AbsoluteLayout());
        
        buttonReszletesAdatok.setMnemonic('a');
        buttonReszletesAdatok.setText("Részletes adatok");
        buttonReszletesAdatok.setPreferredSize(new Dimension(135, 25));
        // actionPerformed identifies buttons by their action command, so this button is matched by
        // this command string and not by its label.
        buttonReszletesAdatok.setActionCommand("Visszavon");
        gombPanel.add(buttonReszletesAdatok);

        buttonIntezkedes.setMnemonic('I');
        buttonIntezkedes.setText("Intézkedés");
        buttonIntezkedes.setPreferredSize(new Dimension(95, 25));
        gombPanel.add(buttonIntezkedes);

        buttonIntModosit.setMnemonic('M');
        buttonIntModosit.setText("Int. módosítása");
        buttonIntModosit.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonIntModosit);

        buttonLezar.setMnemonic('L');
        buttonLezar.setText("Lezár");
        buttonLezar.setPreferredSize(new Dimension(60, 25));
        gombPanel.add(buttonLezar);

        buttonBSZJTetelek.setMnemonic('S');
        buttonBSZJTetelek.setText("BSZJ tételek");
        buttonBSZJTetelek.setPreferredSize(new Dimension(110, 25));
        gombPanel.add(buttonBSZJTetelek);

        buttonBSZJAdattisztitas.setMnemonic('T');
        buttonBSZJAdattisztitas.setText("BSZJ adattisztítás");
        buttonBSZJAdattisztitas.setPreferredSize(new Dimension(140, 25));
        gombPanel.add(buttonBSZJAdattisztitas);
        
        buttonVissza.setMnemonic('r');
        // This button and the next two are not registered with this frame as listeners, so
        // actionPerformed never receives their events.
        buttonVissza.setText("Keres");
        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        // Absolute positions stack the areas vertically without overlap: header 0 to 40, upper
        // grid 40 to 255, caption at 260, lower grid 285 to 460 and buttons 460 to 525.
        kozepPanel.add(gombPanel, new AbsoluteConstraints(0, 460, 800, 65));

        gridPane.setPreferredSize(new Dimension(453, 150));
        gridPane.setMinimumSize(new Dimension(453, 300));
        gridPane.setMaximumSize(new Dimension(453, 150));
        table.setModel(model);
        gridPane.setViewportView(table);
        kozepPanel.add(gridPane, new AbsoluteConstraints(0, 40, 800, 215));

        felsoPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        felsoPanel.setPreferredSize(new Dimension(0, 40));
        felsoPanel.setMinimumSize(new Dimension(0, 0));
        felsoPanel.setMaximumSize(new Dimension(600, 120));
        megyeNevLabel.setText("Megye:");
        megyeNevLabel.setHorizontalAlignment(SwingConstants.LEFT);
        felsoPanel.add(megyeNevLabel);
        megyeNevField.setPreferredSize(new Dimension(720, 25));
        megyeNevField.setName("megyeNevField");
        felsoPanel.add(megyeNevField);
        // A height of -1 lets the layout use the panel's preferred height of 40, which is where
        // the upper grid begins.
        kozepPanel.add(felsoPanel, new AbsoluteConstraints(0, 0, 800, -1));

        grid2Pane.setPreferredSize(new Dimension(453, 150));
        grid2Pane.setMinimumSize(new Dimension(453, 300));
        grid2Pane.setMaximumSize(new Dimension(453, 150));
        table2.setModel(model2);
        grid2Pane.setViewportView(table2);
        // The lower grid spans 285 to 460, ending exactly where the button panel starts.
        kozepPanel.add(grid2Pane, new AbsoluteConstraints(0, 285, 800, 175));

        grid2CaptionLabel.setText("----- Tételek -----");
        grid2CaptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
        kozepPanel.add(grid2CaptionLabel, new AbsoluteConstraints(10, 260, -1, -1));

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);
    }
    
    /**
     * Az osztály inicializálása.
     */
    private void myInitComponents() {
        //Hozzáadjuk a szükséges listenereket:
        table.getSelectionModel().addListSelectionListener(this);

        // With automatic resizing off the preferred widths are kept as given; the seven widths add
        // up to 851, more than the 800 pixel wide pane, so the grid scrolls horizontally.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(137);
        table.getColumnModel().getColumn(2).setPreferredWidth(147);
        table.getColumnModel().getColumn(3).setPreferredWidth(135);
        table.getColumnModel().getColumn(4).setPreferredWidth(93);
        table.getColumnModel().getColumn(5).setPreferredWidth(118);
        table.getColumnModel().getColumn(6).setPreferredWidth(141);
        // A statusbar reagálni fog a táblázatra is
        jdvStatusBarPanel.registerJTable(table);
        // A táblázat is megkapja az ablak billentyűfigyelőjét
        KeyListener[] ls = this.getListeners(KeyListener.class);
        // Takes the first key listener registered on the frame, so the frame must already have at
        // least one, or the array access throws.
        table.addKeyListener(ls[0]);
        // Egyszerre csak egy sor jelölhető ki
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // The five lower-grid widths add up to 794, which fits inside the 800 pixel pane; a column
        // added to model2 needs a width line here.
        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table2.getColumnModel().getColumn(0).setPreferredWidth(131);
        table2.getColumnModel().getColumn(1).setPreferredWidth(184);
        table2.getColumnModel().getColumn(2).setPreferredWidth(87);
        table2.getColumnModel().getColumn(3).setPreferredWidth(123);
        table2.getColumnModel().getColumn(4).setPreferredWidth(269);
        // A statusbar reagálni fog a táblázatra is
        jdvStatusBarPanel.registerJTable(table2);
        // A táblázat is megkapja az ablak billentyűfigyelőjét
        KeyListener[] ls2 = this.getListeners(KeyListener.class);
        // Repeats the same first-listener lookup for the lower table, with the same requirement
        // that one exists.
        table2.addKeyListener(ls2[0]);
        // Egyszerre csak egy sor jelölhető ki
        table2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    
    /**
     * A form mezőinek inicializálása.
     */
    @Override
    public void setValues() {
        // The cast requires this frame to be opened as a child of a BSZJ09 frame; that frame
        // supplies the county and all search criteria.
        BSZJ09 f = (BSZJ09) this.getParentFrame();
        megyeNevField.setText(f.getMegyeNev());
        // Loads the upper grid before focus moves to it, so the list appears as soon as the frame
        // gets its values.
        startLoad();
        table.requestFocus();
    }

    /**
     * Az első lekérdezés elindítása.
     */
    public void startLoad() {
        // The progress message shown here is removed in hitsLoaded once the model reports that its
        // rows have arrived.
        model.setSql(getSql());
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
        model.loadHits();
    }

    /**
     * Az második lekérdezés elindítása.
     */
    public void startLoad2() {
        // getSql2 returns an empty string when nothing is selected in the upper table; the query
        // is then skipped and the lower grid keeps its earlier rows.
        String sql = getSql2();
        if (sql != null && !sql.equals("")) {
            model2.setSql(sql);
            model2.loadHits();
        }    
    }
    
    /**
     * Az első lekérdezés SQL stringjének legenerálása.
     * @return a lekérdezés sql stringje
     */
    private String getSql() {
        // The criteria come from the parent frame each time, so a new search there takes effect at
        // the next load.
        BSZJ09 f = (BSZJ09) this.getParentFrame();

        StringBuffer buff = new StringBuffer();
        // Type 0 filters on record fields only; type 1 joins the items table so that item fields
        // can narrow which records match.
        if (f.getFeltetelTipus() == 0) {
            buff.append("SELECT taj");
            buff.append(",(select MEGNEVEZES from KRT_KODTARAK where KCS_KODCSOPORT='BSZJ ELTÉRÉS TÍPUS TAJ' and KOD=ef.TIPUS) as elteres_TIPUS_NEVE"); // bszj::a tipust kodtarbol olvassuk ki
            buff.append(",(select MEGNEVEZES from KRT_KODTARAK where KCS_KODCSOPORT='BSZJ EFORM TAJ' and KOD=ef.ALLAPOT) as ALLAPOT_NEVE");
            buff.append(",eform_azon");
            buff.append(",letrehozas_ido");
            buff.append(",modositas_ido");
            buff.append(",idegen_ugyintezo");
            buff.append(",id");
            buff.append(",allapot");
            buff.append(" FROM TAJ_BSJ_EFORM ef");
            // The county filter is always applied; every user value goes through sqlLiteral so
            // that an apostrophe inside it cannot end the quoted literal.
            buff.append(" WHERE ef.megyekod='" + sqlLiteral(f.getMegyekod()) + "'"); 
            // Each optional filter is added only when its value is non-empty; the getters must not
            // return null, because equals is called on their result.
            if (!f.getTaj().equals("")) 
                buff.append(" and ef.taj='" + sqlLiteral(f.getTaj()) + "'"); 
            if (!f.getElteresTipus().equals("")) 
                buff.append(" and ef.tipus='" + sqlLiteral(f.getElteresTipus()) + "'"); 
            if (!f.getAllapot().equals("")) 
                buff.append(" and ef.allapot='" + sqlLiteral(f.getAllapot()) + "'");
            if (!f.getEFORMAzonosito().equals("")) 
                buff.append(" and ef.eform_azon='" + sqlLiteral(f.getEFORMAzonosito()) + "'");
            // The date is turned into text with the year first and zero-padded fields, so
            // comparing the strings gives chronological order, provided the user enters the same
            // format.
            if (!f.getKeletkezesTol().equals("")) 
                buff.append(" and to_char(ef.letrehozas_ido,'YYYY.MM.DD')>='" + sqlLiteral(f.getKeletkezesTol()) + "'");
            if (!f.getKeletkezesIg().equals("")) 
                buff.append(" and to_char(ef.letrehozas_ido,'YYYY.MM.DD')<='" + sqlLiteral(f.getKeletkezesIg()) + "'");
        } else if (f.getFeltetelTipus() == 1) {
            // DISTINCT is needed because the join yields one row per matching item; a record with
            // three matching items would otherwise appear three times.
            buff.append("SELECT DISTINCT ef.taj");
            buff.append(",(select MEGNEVEZES from KRT_KODTARAK where KCS_KODCSOPORT='BSZJ ELTÉRÉS TÍPUS TAJ' and KOD=ef.TIPUS) as elteres_TIPUS_NEVE");
            buff.append(",(select MEGNEVEZES from KRT_KODTARAK where KCS_KODCSOPORT='BSZJ EFORM TAJ' and KOD=ef.ALLAPOT) as ALLAPOT_NEVE");
            buff.append(",ef.eform_azon");
            buff.append(",ef.letrehozas_ido");
            buff.append(",ef.modositas_ido");
            buff.append(",ef.idegen_ugyintezo");
            buff.append(",ef.id");
            buff.append(",ef.allapot");
            buff.append(" FROM TAJ_BSJ_EFORM ef, TAJ_BSJ_EFORM_TETELEK eft");
            buff.append(" WHERE eft.efo_id = ef.id");
            buff.append(" and ef.megyekod='" + sqlLiteral(f.getMegyekod()) + "'"); 
            if (!f.getTaj().equals("")) 
                buff.append(" and ef.taj='" + sqlLiteral(f.getTaj()) + "'");
            if (!f.getUgyintezo().equals("")) 
                buff.append(" and eft.modosito='" + sqlLiteral(f.getUgyintezo()) + "'");
            if (!f.getBelsoAzonosito().equals("")) 
                buff.append(" and eft.belso_azon like '" + sqlLiteral(f.getBelsoAzonosito()) + "'"); 
            if (!f.getIntezkedes().equals("")) 
                buff.append(" and eft.intezkedes_tipus = '" + sqlLiteral(f.getIntezkedes()) + "'");
            if (!f.getIntezkedesTol().equals("")) 
                buff.append(" and to_char(eft.modositas_ido,'YYYY.MM.DD')>='" + sqlLiteral(f.getIntezkedesTol()) + "'");
            if (!f.getIntezkedesIg().equals("")) 
                buff.append(" and to_char(eft.modositas_ido,'YYYY.MM.DD')<='" + sqlLiteral(f.getIntezkedesIg()) + "'");
            if (!f.getMegjegyzes().equals("")) 
                buff.append(" and eft.megjegyzes like '" + sqlLiteral(f.getMegjegyzes()) + "'");
        }
        // Both search types end with the same ordering by creation time.
        buff.append(" ORDER BY letrehozas_ido");

        // The check avoids building the log string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug(buff.toString());
        }

        return buff.toString();
    }
    
    /**
     * A második lekérdezés SQL stringjének legenerálása.
     * @return a lekérdezés sql stringje
     */
    private String getSql2() {
        BSZJ09 f = (BSZJ09) this.getParentFrame();

        StringBuffer buff = new StringBuffer();
        // Without a selected upper row nothing is appended and the empty result tells startLoad2
        // to skip loading.
        if (this.table.getSelectedRow() >= 0) {
            // Resets the same seven names the constructor set, which must keep matching the SELECT
            // order below.
            model2.setInternalColumnNames(new String[]{
                "ugyintezo", 
                "intezkedes",
                "intezkedesdatum",
                "belsoazonosito",
                "megjegyzes",
                "id",
                "eformid"
            });
            // The creator's surname and given name are looked up and joined with a space into one
            // display column.
            buff.append("SELECT (select VEZETEK_NEVE||' '||UTO_NEVE from KRT_FELHASZNALOK where ID=eft.MODOSITO) as letrehozo_neve");
            buff.append(",(select MEGNEVEZES from KRT_KODTARAK where KCS_KODCSOPORT='BSZJ INTÉZKEDÉS TÍPUS TAJ' and KOD=eft.INTEZKEDES_TIPUS) as INTEZKEDES_NEVE");
            buff.append(",modositas_ido");
            buff.append(",belso_azon");
            buff.append(",megjegyzes");
            buff.append(",id");
            buff.append(",efo_id");
            buff.append(" FROM TAJ_BSJ_EFORM_TETELEK eft");
            // The record id from the hidden id column of the selected row is appended unquoted, as
            // a numeric comparison.
            buff.append(" WHERE eft.efo_id = " + this.model.getValueAt(this.table.getSelectedRow(), "id"));
            // For type 1 searches the item filters from getSql are repeated, so the lower grid
            // lists only the items that made the record match; for type 0 all items of the record
            // appear.
            if (f.getFeltetelTipus() == 1) {
                if (!f.getUgyintezo().equals("")) 
                    buff.append(" and eft.modosito='" + sqlLiteral(f.getUgyintezo()) + "'");
                if (!f.getBelsoAzonosito().equals("")) 
                    buff.append(" and eft.belso_azon like '" + sqlLiteral(f.getBelsoAzonosito()) + "'"); 
                if (!f.getIntezkedes().equals("")) 
                    buff.append(" and eft.intezkedes_tipus = '" + sqlLiteral(f.getIntezkedes()) + "'");
                if (!f.getIntezkedesTol().equals("")) 
                    buff.append(" and to_char(eft.modositas_ido,'YYYY.MM.DD')>='" + sqlLiteral(f.getIntezkedesTol()) + "'");
                if (!f.getIntezkedesIg().equals("")) 
                    buff.append(" and to_char(eft.modositas_ido,'YYYY.MM.DD')<='" + sqlLiteral(f.getIntezkedesIg()) + "'");
                if (!f.getMegjegyzes().equals("")) 
                    buff.append(" and eft.megjegyzes like '" + sqlLiteral(f.getMegjegyzes()) + "'");
            }
                buff.append(" ORDER BY modositas_ido");

            if (log.isDebugEnabled()) {
                log.debug(buff.toString());
            }
        }

        return buff.toString();
    }
    
    /**
     * Egy érték SQL szöveg literálként való beillesztéshez (az aposztrófok megduplázása).
     * @param value az érték
     * @return a literálba illeszthető érték
     */
    private static String sqlLiteral(String value) {
        // Doubling apostrophes keeps the value inside its literal, so a'b becomes a''b; null
        // becomes an empty string.
        return value == null ? "" : value.replace("'", "''");
    }

    @Override
    public void hitsLoaded(JdvQueryEvent e) {
        // Runs for both models; its job is removing the progress message shown by startLoad.
        JdvMessage.clearMessage();
    }
    
    /**
     * A Részletes adatok gombra a fókuszban lévő táblától függően a BSZJ09_02 vagy a BSZJ09_03 ablakot indítja.
     */
    private void reszletesAdatok() {
        // Tényleges táblából történt az indítás
        JdvFrame cf = null;
        // The table that has focus selects the detail frame: the record view for the upper table,
        // otherwise the item view, which also covers the lower table or no focused table.
        if (this.getSBPanel().getFocussedTable() == this.table) {
            cf = (BSZJ09_02) this.createChildFrame("pelrerio.ta2.bszj09.client.BSZJ09_02", false);
        } 
        else {
            cf = (BSZJ09_03) this.createChildFrame("pelrerio.ta2.bszj09.client.BSZJ09_03", false);
        }        
        // Both detail frames are opened read-only.
        cf.setOperation(OPERATION_VIEW);
        cf.setVisible(true);
    }
    
    /**
     * Módosítás
     */
    private void modositas() {
        // Tényleges táblából történt az indítás
        JdvFrame cf = null;
        // Editing requires focus on the lower table and a selected item; otherwise an error
        // message is shown and nothing opens.
        if (this.getSBPanel().getFocussedTable() == this.table2 && this.getEFORMTetelId() != null) {
            cf = (BSZJ09_03) this.createChildFrame("pelrerio.ta2.bszj09.client.BSZJ09_03", false);
            cf.setOperation(OPERATION_MODIFY);
            cf.setVisible(true);
        } else
            JdvMessage.errorMsg(this, "Nincs kijelölt tétel!");
    }
    
    /**
     * Intézkedések gombra megnyitja az új felvitel ablakot:
     */
    private void felvitel() {
        BSZJ09 f = (BSZJ09) this.getParentFrame();
        
        JdvFrame cf = null;
        // A selected record is required, and its raw state code from the hidden allapotid column
        // is compared with the closed state before a new item frame opens; unlike the other
        // actions this does not check table focus.
        if (this.getEFORMId() != null) {
            // Lezárt (2-es állapotú) EFORM-hoz nem lehet intézkedést felvinni
            if (!((String)this.model.getValueAt(this.table.getSelectedRow(), "allapotid")).equals(BSZJ09.ALLAPOT_LEZARVA)) {
                // The item frame opens in new-entry mode.
                cf = (BSZJ09_03) this.createChildFrame("pelrerio.ta2.bszj09.client.BSZJ09_03", false);
                cf.setOperation(OPERATION_NEW);
                cf.setVisible(true);
            } else {
                JdvMessage.errorMsg(this, "Az EFORM már le van zárva!\nTovábbi intézkedés nem lehetséges.");                
            }
        } else
            JdvMessage.errorMsg(this, "Nincs kijelölt EFORM!");
    }
    
    /**
     * BSZJ tételek gombra elindítja a BSZJ tételek lekérdezését.
     */
    private void bszjTetelek() {
        JdvFrame cf = null;
        if (this.getSBPanel().getFocussedTable() == this.table && this.getEFORMId() != null) { // Ha az EFORM táblából lett indítva, és van kijelölt EFORM AZONOSITÒ, akkor BSZJ lekérdezést vetünk be
            // The child frame is created from its fully qualified class name, so a rename of that
            // class must also change this string.
            cf = this.createChildFrame("pelrerio.ta2.bszj0201.client.BSZJ_61", false);
            cf.setOperation(OPERATION_VIEW);
            cf.setVisible(true);
        } else
            JdvMessage.errorMsg(this, "Nincs kijelölt tétel!");
    }
    
    /**
     * BSZJ adattisztítás gombra indítjuk a BSZJ_33-at:
     */
    private void adattisztitas() {
        JdvFrame cf = null;
        if (this.getSBPanel().getFocussedTable() == this.table && this.getEFORMId() != null) { // Ha az EFORM táblából lett indítva, és van kijelölt EFORM AZONOSITÒ, akkor ellenőrzünk
            // Like the item query above, this frame is created by class name and opened read-only,
            // only when the upper table has focus and a record is selected.
            cf = this.createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33", false);
            cf.setOperation(OPERATION_VIEW);
            cf.setVisible(true);
        } else
            JdvMessage.errorMsg(this, "Nincs kijelölt tétel!");
    }
    
    /**
     * Lezárás gombra lezárjuk az EFORM-ot.
     */
    private void lezaras() {
        BSZJ09 f = (BSZJ09) this.getParentFrame();

        JdvFrame cf = null;
        // Closing requires a selected record that is not already closed, plus a yes answer to the
        // confirmation.
        if (this.getEFORMId() != null) {
            // Már lezárt (2-es állapotú) EFORM nem zárható le újra
            if (!((String)this.model.getValueAt(this.table.getSelectedRow(), "allapotid")).equals(BSZJ09.ALLAPOT_LEZARVA)) {
                if (JdvMessage.yesNo(this, "Indulhat az EFORM lezárása?")) {
                    // The close request is sent with the selected record id; any exception is
                    // logged and its text shown to the user instead of being passed on.
                    EFORMInterfaceClient eformClient = new EFORMInterfaceClient();
                    try {
                        eformClient.lezaras(this.getEFORMId());
                        JdvMessage.infoMsg(this, "A lezárás rendben megtörtént.");
                    }
                    catch (Exception e) {
                        // The error is logged together with the exception so the cause is kept
                        // beyond the message box.
                        log.error("A lezárás hiba miatt nem történt meg!", e);
                        JdvMessage.errorMsg(
                                this, "A lezárás hiba miatt nem történt meg! A hiba oka:\n" + e.toString());
                    }

                    // Első lekérdezés ismételt elindítása:
                    this.startLoad();
                    // The reload runs after success and failure alike, so the upper grid reflects
                    // the stored state, and focus goes back to the upper table.
                    this.table.requestFocus();
                }
            } else {
                JdvMessage.errorMsg(this, "Az EFORM már le van zárva!\nTovábbi intézkedés nem lehetséges.");                
            }
        } else {
            JdvMessage.errorMsg(this, "Nincs kijelölt EFORM!");
        }
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Only the six buttons registered with this frame reach here; the first button whose
        // action command equals the event's command runs its action.
        String command = evt.getActionCommand();

        // The details button is matched by the command set in initComponents, not by its label.
        if (command.equals(buttonReszletesAdatok.getActionCommand())) {
            reszletesAdatok();
        } else if (command.equals(buttonIntezkedes.getActionCommand())) {
            felvitel();
        } else if (command.equals(buttonIntModosit.getActionCommand())) {
            modositas();
        } else if (command.equals(buttonLezar.getActionCommand())) {
            lezaras();
        } else if (command.equals(buttonBSZJTetelek.getActionCommand())) {
            bszjTetelek();
        } else if (command.equals(buttonBSZJAdattisztitas.getActionCommand())) {
            adattisztitas();
        }
    }
    
    /* (non-Javadoc)
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Loading waits until the selection has settled and runs only while the upper table has
        // focus, so one click triggers a single item query.
        if (!e.getValueIsAdjusting() && this.getSBPanel().getFocussedTable() == this.table) {
            this.startLoad2();
        }
    }

    /**
     * A megye nevét adja vissza:
     * @return a megye neve
     */
    public String getMegyeNev() {
        // Returns the county name placed in the header field by setValues.
        return this.megyeNevField.getText(); 
    }
    
    /**
     * Az aktuális EFORM azonosítót adja vissza:
     * @return az aktuális EFORM azonosító
     */
    public JdvNumber getEFORMId() {
        JdvNumber retValue = null;
        // Returns null when no upper row is selected; callers use this null check to test for a
        // selected record.
        if (this.table.getSelectedRow() >= 0)
            retValue =(JdvNumber)this.model.getValueAt(this.table.getSelectedRow(), "id");
        return retValue;
    }

    /**
     * Az aktuális EFORM tételének azonosítót adja vissza:
     * @return az aktuális EFORM tételének azonosítója
     */
    public JdvNumber getEFORMTetelId() {
        JdvNumber retValue = null;
        // Returns null when no lower row is selected, which makes modositas refuse to open the
        // item editor.
        if (this.table2.getSelectedRow() >= 0)
            retValue =(JdvNumber)this.model2.getValueAt(this.table2.getSelectedRow(), "id");
        return retValue;
    }

    /**
     * Az aktuális tajszámot adja vissza.
     * @return az aktuális tajszám
     */
    @Override
    public String getTajSzam() {
        // The insurance number from the hidden-name tajszam column of the selected record is
        // returned, and an empty string when no record is selected.
        String retValue = "";
        if (this.getEFORMId() != null)
            retValue = (String)this.model.getValueAt(this.table.getSelectedRow(), "tajszam");
        return retValue;
    }
}

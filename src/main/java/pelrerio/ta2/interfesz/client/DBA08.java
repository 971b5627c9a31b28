/*
 * Swing frame for maintaining the rows of the TAJ_INT_INTERFESZEK table, shown in a grid with
 * detail fields below it. alkModelLoadHits builds a query from alkSelect, the view condition in
 * kiegFel, optional combo-box LIKE conditions and orderby, and hitsLoaded reacts when the rows
 * arrive. Selecting a grid row copies its hidden code columns into the three combo boxes, the
 * password field and the TNU radios through synchronizeDetails. The panel buttons all reach
 * actionPerformed, which dispatches to handlers that call InterfeszMenuBfClient to insert, update
 * or delete and then patch the grid row in place instead of reloading. The current operation mode
 * decides, through setUserdefinedOperation and buttonsEnabled, which fields and buttons are
 * enabled.
 */
package pelrerio.ta2.interfesz.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvDuplicateKeyException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.gui.KrtButtonEltavolit;
import pelrerio.krt.gui.KrtButtonFelvesz;
import pelrerio.krt.gui.KrtButtonKeresestIndit;
import pelrerio.krt.gui.KrtButtonKeresiFeltetel;
import pelrerio.krt.gui.KrtButtonMezokTorlese;
import pelrerio.krt.gui.KrtButtonModosit;
import pelrerio.krt.gui.KrtButtonModositasraKijelol;
import pelrerio.krt.gui.KrtFrame;
import pelrerio.krt.gui.KrtPanelButton2;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.interfesz.InterfeszMenuBf;
import pelrerio.ta2.interfesz.InterfeszMenuRec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Interfészek karbantartása form.
 */
public class DBA08 extends KrtFrame
                    implements JdvQueryListener, ListSelectionListener, ActionListener {

    /**
     * Shared logger used by the catch blocks of the combo loaders, the filter builder and the edit
     * handlers.
     */
    private static final Category log = Category.getInstance(DBA08.class);
    /**
     * Grid model for alkTable (bound in initComponents); every read and write addresses cells by
     * the internal column names set in the constructor, not by index.
     */
    JdvQueryTableModel alkModel = new JdvQueryTableModel();

    /**
     * Column order must match the internal column names in the constructor. The first three
     * columns turn codes into megnevezes texts via scalar subqueries on krt_kodtarak, one
     * kodcsoport each. decode keeps 'I' and turns anything else into null, while jovahagyva_str
     * carries the raw value for the delete check. The trailing jelszo, input, alk, elj and tnu
     * columns hold the raw values the detail fields need. The closing "where (1=1)" lets every
     * later fragment start with " and".
     */
    public static String alkSelect =
      "select "
      +"  (select b.megnevezes from krt_kodtarak b where a.alkalmazas = b.kod "
      +"and b.kcs_kodcsoport = 'ALKALMAZÁS') as alkalmazas "

      +",(select b.megnevezes from krt_kodtarak b where a.eljaras = b.kod "
      +"and b.kcs_kodcsoport = 'ELJÁRÁS TAJ') as eljaras "
      +",(select b.megnevezes from krt_kodtarak b where a.input = b.kod "
      +"and b.kcs_kodcsoport = 'MEZŐK CSOPORT TAJ') as bejovo_adat "

      +",a.ERV_KEZD_DATUM, a.ERV_VEGE_DATUM ,a.ERVTELENRE_KIJELOLES_DATUM "
      +",decode(a.jovahagyva_boo,'I','I',null) as jovahagyva_boo "
      +",a.ID , a.LETREHOZO, a.LETREHOZAS_IDO "
      +",a.MODOSITO, a.MODOSITAS_IDO,a.jovahagyva_boo as jovahagyva_str,a.jovahagyas_ido  "
      +",a.jelszo, a.input, a.alkalmazas as alk, a.eljaras as elj, a.tnu " + //A háttérben
      "from TAJ_INT_INTERFESZEK a  "
      +"where (1=1)";

    /**
     * Each DBA08 instance has its own copy. The Aktív, Archiv and Minden sor radio
     * handlers overwrite it, and alkModelLoadHits always appends it. At startup it compares
     * against sysdate (time of day included). After the Aktív button it compares against
     * trunc(sysdate).
     */
    public String kiegFel =
      " and ( a.erv_vege_datum is null or sysdate <= a.erv_vege_datum) ";

    /**
     * alkModelLoadHits always appends this last, so every view or search condition has to be
     * appended before it.
     */
    public static final String orderby =
      "order by a.alkalmazas, a.eljaras";

    /**
     * Set true only by the search-start handler and reset to false by the three view radio
     * handlers; while true, alkModelLoadHits adds the combo-box conditions.
     */
    private boolean filterActivated = false;

    /**
     * Index of the current grid row, -1 when none; set by selection, hitsLoaded and the edit
     * handlers, and reselected by the OPERATION_DEFAULT branch of setUserdefinedOperation.
     */
    private int activeRow = -1;

    /**
     * Filled once in the constructor from the logged-in user; passed as the creator to
     * insertInterfeszMenu.
     */
    private JdvNumber aktualisFelhasznaloJdvNumber;
    /**
     * Written by synchronizeDetails from the id cell of the row last shown.
     */
    private JdvNumber idJdvNumber;
    private JdvNumber menucountJdvNumber;
    private pelrerio.jdvt.util.JdvDate ervKezdDatum;
    private pelrerio.jdvt.util.JdvDate ervVegeDatum;
    private pelrerio.jdvt.util.JdvDateTime letrehozasIdo;
    /**
     * The button fields are not created here; the constructor takes them from krtPanelButton21 and
     * registers this frame as their listener.
     */
    private KrtButtonKeresiFeltetel keresFeltButton;
    private KrtButtonKeresestIndit keresIndButton;
    private KrtButtonMezokTorlese torolButton;
    private KrtButtonFelvesz felveszButton;
    private KrtButtonModositasraKijelol modositJelolButton;
    private KrtButtonModosit modositButton;
    private KrtButtonEltavolit eltavolitButton;
    private JdvButtonKilep jdvButtonKilep1;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButton jdvButtonujInterfesz;
    /**
     * Holds only the Igen/Nem TNU radios, so exactly one of those two stays selected; the Aktív,
     * Archiv and Minden sor radios belong to no group.
     */
    private ButtonGroup tnuButtonGroup;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvPanel jdvPanel9;
    private JdvScrollPane jdvScrollPane1;
    private JdvTable alkTable;
    private JdvLabel infRendszerLabel;
    private JdvQueryComboBox infRendszerComboBox;
    private JdvLabel taroltEljarasLabel;
    private JdvQueryComboBox taroltEljarasComboBox;
    private JdvLabel bejovoadatokLabel;
    private JdvQueryComboBox bejovoAdatokComboBox;
    private JdvLabel jelszoLabel;
    private JdvTextField jelszoTextField;
    private JdvLabel tnuLabel;
    private JdvRadioButton tnuigenRadioButton;
    private JdvRadioButton tnunemRadioButton;
    private JdvRadioButton aktivRadioButton;
    private JdvRadioButton archivRadioButton;
    private JdvRadioButton mindenSorRadioButton;
    /**
     * Button panel that owns all action buttons of the form.
     */
    private KrtPanelButton2 krtPanelButton21;

    /**
     * Konstruktor
     */
    public DBA08() {
        // order must match to table columns: --> internalColumnNames !!!
        alkModel.setColumnCount(7);
        // Nineteen names, one for each alkSelect column and in the same order; getValueAt(row,
        // name) and setCell resolve through them. For example "alk" is the 17th name and receives
        // the raw a.alkalmazas code, which synchronizeDetails hands to setSelectedItemById.
        alkModel.setInternalColumnNames( new String[]{ "alkalmazas", "eljaras"
            ,"bejovo_adat", "erv_kezd_datum", "erv_vege_datum"
            ,"ervtelenre_kijeloles_datum", "jovahagyva_boo", "id"
            ,"letrehozo", "letrehozas_ido", "modosito"
            ,"modositas_ido","jovahagyva_str","jovahagyas_ido"
            , "jelszo", "input", "alk", "elj", "tnu"
        });
        // Headers for the seven visible columns, matching the first seven internal names.
        alkModel.addColumnName( "Kapcsolodó inf. rendszer");
        alkModel.addColumnName( "Hívott tárolt eljárás");
        alkModel.addColumnName( "Bejövő adatok");
        alkModel.addColumnName( "Érv. kezdete");
        alkModel.addColumnName( "Érv. vége");
        alkModel.addColumnName( "Érv.telenre kijelölés");
        alkModel.addColumnName( "Jóváhagyva");
        // Every column is typed Object first, then index 6 (jovahagyva_boo, the "Jóváhagyva"
        // column) alone is overridden below.
        alkModel.setAllColumnClasses(Object.class);

        // types must match to table columns: --> internalColumnNames !!!
        alkModel.setColumnClass(  6 , Boolean.class);
        // Row limit and page size handed to the model for its loads.
        alkModel.setMaxRows(100);
        alkModel.setPageSize(50);

        // The query client and this listener are attached before initComponents and before the
        // first alkModelLoadHits, so the first load already reports to hitsLoaded.
        alkModel.setQueryClient( new JdvQueryClient());
        alkModel.addQueryListener(this);
        // Creates every widget and binds alkTable to alkModel; all code below touches those
        // widgets, so it must run first.
        initComponents();

        // Reuses the frame's first registered KeyListener on the grid (and later on
        // infRendszerComboBox), so the same key handling applies while those components hold
        // focus.
        KeyListener[] ls = getListeners( KeyListener.class);
        alkTable.addKeyListener(ls[0]);

        // Single selection lets valueChanged treat the minimum selected index as the one chosen
        // row.
        alkTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        alkTable.getSelectionModel().addListSelectionListener(this);

        // Pixel widths add up to 980, wider than the 760-pixel scroll pane; AUTO_RESIZE_OFF set in
        // initComponents keeps them, so the grid scrolls horizontally.
        alkTable.getColumnModel().getColumn(0).setPreferredWidth(200);
        alkTable.getColumnModel().getColumn(1).setPreferredWidth(160);
        alkTable.getColumnModel().getColumn(2).setPreferredWidth(160);
        alkTable.getColumnModel().getColumn(3).setPreferredWidth(100);
        alkTable.getColumnModel().getColumn(4).setPreferredWidth(100);
        alkTable.getColumnModel().getColumn(5).setPreferredWidth(160);
        alkTable.getColumnModel().getColumn(6).setPreferredWidth(100);

        // Right-aligned text renderer for column 1
        DefaultTableCellRenderer right_string_renderer = new DefaultTableCellRenderer() {
            @Override
            public void setValue(Object value) {
              // Prints null as an empty string and any other value through toString.
              setText( value == null ? "" : value.toString());
            }
        };
        // Attached to column 1, the "Hívott tárolt eljárás" column.
        right_string_renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        alkTable.getColumnModel().
            getColumn(1).setCellRenderer(right_string_renderer);

        // Combobox feltöltése
        fillinfRendszerComboBox();

        // Each combo is loaded before it is registered as an editable field; the password field is
        // not registered here.
        addEditableField(infRendszerComboBox);

        // Combobox feltöltése
        filltaroltEljarasComboBox();

        addEditableField(taroltEljarasComboBox);

        // Combobox feltöltése
        fillbejovoAdatokComboBox();

        addEditableField(bejovoAdatokComboBox);

        // Both TNU radios are registered; the OPERATION_KERESFELT branch disables them again after
        // enabling all fields, since TNU is not a search criterion.
        addEditableField(tnuigenRadioButton);
        addEditableField(tnunemRadioButton);


        // The user id is read once here, so it stays fixed for the life of the frame.
        aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();
        // Ties the status bar to the frame name "DBA08", which initComponents set, and to the
        // grid.
        jdvStatusBarPanel1.setFrame( this.getName());
        jdvStatusBarPanel1.registerJTable(alkTable);

        // Takes every action button from the panel; only their listeners are attached here.
        keresFeltButton = krtPanelButton21.getKeresFeltButton();
        keresIndButton = krtPanelButton21.getKeresIndButton();
        torolButton = krtPanelButton21.getTorolButton();
        felveszButton = krtPanelButton21.getFelveszButton();
        modositJelolButton = krtPanelButton21.getModositJelolButton();
        modositButton = krtPanelButton21.getModositButton();
        eltavolitButton = krtPanelButton21.getEltavolitButton();
        jdvButtonKilep1 = krtPanelButton21.getJdvButtonKilep1();
        jdvButtonHelp1 = krtPanelButton21.getJdvButtonHelp1();
        jdvButtonujInterfesz = krtPanelButton21.getJdvButtonujInterfesz();


        // All ten panel buttons and the three view radios send their events to actionPerformed,
        // which picks the handler by action command.
        keresFeltButton.addActionListener(this);
        keresIndButton.addActionListener(this);
        torolButton.addActionListener(this);
        felveszButton.addActionListener(this);
        modositJelolButton.addActionListener(this);
        modositButton.addActionListener(this);
        eltavolitButton.addActionListener(this);
        jdvButtonKilep1.addActionListener(this);
        jdvButtonHelp1.addActionListener(this);
        jdvButtonujInterfesz.addActionListener(this);
        aktivRadioButton.addActionListener(this);
        archivRadioButton.addActionListener(this);
        mindenSorRadioButton.addActionListener(this);

        // Indításkor szűrt tábla
        aktivRadioButton.setSelected(true);

        // The mode is set to default before the first load; activeRow is still -1 at this point,
        // so focus goes to infRendszerComboBox.
        setOperationLabelVisibled(true);
        setOperation( OPERATION_DEFAULT);
        // First load: filterActivated is false and kiegFel still holds its initial sysdate form,
        // so the SQL is alkSelect + kiegFel + " " + orderby.
        alkModelLoadHits();

        // Registered after the first load, with the same frame KeyListener as the grid.
        infRendszerComboBox.addKeyListener(ls[0]);

    }

    //===========================================================================
    //                             Data handling
    //===========================================================================

    /**
     *  JdvQueryListener callback: called when the table model has loaded its rows.
     * @param event
     * @return void
     */
    public void hitsLoaded(JdvQueryEvent event) {
        // The listener interface may report loads of other models, so only loads of alkModel,
        // compared by reference, are handled.
        if(  (JdvQueryTableModel)event.getSource() == alkModel) {
            // A non-empty result makes row 0 current so the default mode selects it; an empty
            // result shows message 1001 and leaves activeRow at its previous value.
            if( alkModel.getRowCount() > 0 ) {
                activeRow = 0;
            }
            else {
                JdvMessage.errorMsg( this, 1001);
            }
            // Re-enters the default mode so the grid selection and button states match the new
            // rows.
            setOperation( OPERATION_DEFAULT);
        }
    }

    /**
     * It loads JdvQueryModelTable
     * @return void
     */
    void alkModelLoadHits() {
        // Builds base query + view condition + optional combo conditions + order. For example,
        // with the Aktív view and no search the SQL ends in "... trunc(sysdate) <=
        // a.erv_vege_datum) order by a.alkalmazas, a.eljaras".
        StringBuffer selectString = new StringBuffer( alkSelect + kiegFel);
        // Combo conditions are added only after a search was started with keresIndButton.
        if( filterActivated) {// Feltöltjük szűrési feltételekkel WHERE
            try {

                // Combobox szűrés.

                if( infRendszerComboBox.getSelectedItem() != null) {
                    // The condition uses the selected row's description text; a null selection or
                    // an empty description adds nothing.
                    String s = infRendszerComboBox.getSelectedRow().getDescription().toString();
                    // Üres semmi
                    if( ! (s == null || s.equals(""))) {
                        // SQL wildcard cserélése
                        s = s.replace('*', '%').toUpperCase();
                        // '*' becomes the SQL wildcard '%', the text is upper-cased and single
                        // quotes are doubled to keep the literal closed, e.g. "Ab'c*" becomes
                        // "AB''C%".
                        s = s.replace("'", "''");

                        // Matches the upper-cased megnevezes of the row's alkalmazas code among
                        // kodtar entries valid today and approved with 'I'; when no such entry
                        // exists the subquery yields null and the row drops out.
                        selectString.append( " and (select upper(b.megnevezes) from krt_kodtarak b "
                          +" where a.alkalmazas = b.kod and b.kcs_kodcsoport = 'ALKALMAZÁS'"
                          +"       and (b.erv_kezd_datum <= trunc(sysdate) and (b.erv_vege_datum >= trunc(sysdate)"
                          +"        or b.erv_vege_datum is null ))"
                          +"  and b.jovahagyva_boo = 'I') like '" + s + "'");

                    }
                }
            }
            catch(Exception e) {
                // A failure while building the first condition is logged and printed, and building
                // continues with the other two conditions, which have no catch of their own.
                e.printStackTrace();
                log.error( "Hiba" + e.toString());
            }

            if( taroltEljarasComboBox.getSelectedItem() != null) {
                // Same pattern as above for the procedure code, through kodcsoport 'ELJÁRÁS TAJ'
                // and a.eljaras.
                String s = taroltEljarasComboBox.getSelectedRow().getDescription().toString();
                // Üres semmi
                if( ! (s == null || s.equals(""))) {
                    // SQL wildcard cserélése
                    s = s.replace('*', '%').toUpperCase();
                    s = s.replace("'", "''");
                    selectString.append( " and (select upper(b.megnevezes) from krt_kodtarak b "
                      +" where a.eljaras = b.kod and b.kcs_kodcsoport = 'ELJÁRÁS TAJ'"
                      +"       and (b.erv_kezd_datum <= trunc(sysdate) and (b.erv_vege_datum >= trunc(sysdate)"
                      +"        or b.erv_vege_datum is null ))"
                      +"  and b.jovahagyva_boo = 'I') like '" + s + "'");
                }
            }


            if( bejovoAdatokComboBox.getSelectedItem() != null) {
                // Same pattern for the incoming-data code, through kodcsoport 'MEZŐK CSOPORT TAJ'
                // and a.input.
                String s = bejovoAdatokComboBox.getSelectedRow().getDescription().toString();
                // Üres semmi
                if( ! (s == null || s.equals(""))) {
                    // SQL wildcard cserélése
                    s = s.replace('*', '%').toUpperCase();
                    s = s.replace("'", "''");
                    selectString.append( " and (select upper(b.megnevezes) from krt_kodtarak b "
                      +" where a.input = b.kod and b.kcs_kodcsoport = 'MEZŐK CSOPORT TAJ'"
                      +"       and (b.erv_kezd_datum <= trunc(sysdate) and (b.erv_vege_datum >= trunc(sysdate)"
                      +"        or b.erv_vege_datum is null ))"
                      +"  and b.jovahagyva_boo = 'I') like '" + s + "'");
                }
            }

        }//Szűrési feltétel
        // Mindig kell
        selectString.append( " " + orderby );
        // The SQL is replaced on every call; loadHits then fetches the rows, and hitsLoaded
        // receives the notice.
        alkModel.setSql(selectString.toString());
        alkModel.loadHits();
    }

    /**
     *  ListSelectionListener callback: follows the table selection.
     * @param e
     * @return void
     */
    public void valueChanged(ListSelectionEvent e) {
        // Skips the intermediate events sent while a selection is still being dragged.
        if( e.getValueIsAdjusting()) {
          return;
        }
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        // An empty selection leaves the detail fields as they are.
        if (lsm.isSelectionEmpty()) {
            return;
        }
        int selectedRow = lsm.getMinSelectionIndex();
        activeRow = selectedRow;
        // activeRow tracks the grid selection before the fields are refilled from it.
        synchronizeDetails( activeRow);
    }

    /**
     * Szinkronizálja a mezőket az aktuális kijelölt sorhoz
     * @param selectedRow
     * @return void
     */
    public void synchronizeDetails( int selectedRow) {
        // Clearing first keeps values of the previous row from lingering; an out-of-range index
        // such as -1 leaves all fields empty.
        clearFields();
        if( selectedRow >= 0 && selectedRow < alkModel.getRowCount()) {
            // Combos are positioned by the raw codes in the hidden alk, elj and input columns, not
            // by the displayed names.
            infRendszerComboBox.setSelectedItemById( alkModel.getValueAt(selectedRow, "alk"));
            taroltEljarasComboBox.setSelectedItemById( alkModel.getValueAt(selectedRow, "elj"));
            bejovoAdatokComboBox.setSelectedItemById( alkModel.getValueAt(selectedRow, "input"));
            // id and jelszo are read with toString, so both must be non-null in the row.
            idJdvNumber = new JdvNumber( alkModel.getValueAt(selectedRow, "id").toString());
            jelszoTextField.setText( alkModel.getValueAt(selectedRow, "jelszo").toString());
            // A null tnu or "N" selects Nem; any other value, e.g. "I", selects Igen.
            if( ( alkModel.getValueAt( selectedRow, "tnu") != null) && 
			    !(alkModel.getValueAt( selectedRow, "tnu").toString().equals("N"))) {
			    tnuigenRadioButton.setSelected(true);	
		    }
		    else {
			    tnunemRadioButton.setSelected(true);
		        }
        }
    }

    /**
     * Null-safe toString: null gives "", anything else its toString, e.g. nvl(5) gives "5".
     */
    public static String nvl(Object text) {

        if (text == null) return "";
        else return text.toString();

    }
    /**
     * Empties the detail fields and resets TNU to Nem.
     */
    private void clearFields() {
        jelszoTextField.setText("");
        infRendszerComboBox.setSelectedItem(null);
        taroltEljarasComboBox.setSelectedItem(null);
        bejovoAdatokComboBox.setSelectedItem(null);
        tnunemRadioButton.setSelected( true);
    }

    /**
     * Töltés
     @return void
    */
    void fillinfRendszerComboBox() {
        // Lists only entries of kodcsoport 'ALKALMAZÁS' that are valid today (start on or before
        // today, end today or later or open) and approved with 'I', sorted by megnevezes.
        infRendszerComboBox.setSql(
          "select megnevezes,kod from krt_kodtarak "
          +"where kcs_kodcsoport = 'ALKALMAZÁS'"
          +" and (erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate)"
          +" or erv_vege_datum is null))"
          +" and jovahagyva_boo = 'I'"
          +" order by megnevezes"
        );
        try {
			        // After loading, the selection is cleared so no entry is preselected; a failed
			        // load is logged and the combo is left as it was.
			        infRendszerComboBox.loadHits();
			        infRendszerComboBox.setSelectedItem(null);
		    }
		    catch(Exception e) {
             e.printStackTrace();
             log.error( "fillinfRendszerComboBox: " + e.toString());
		    }
    }
    /**
     * Loads the procedure combo from kodcsoport 'ELJÁRÁS TAJ' with the same validity and approval
     * rules.
     */
    void filltaroltEljarasComboBox() {
        taroltEljarasComboBox.setSql(
          "select megnevezes,kod from krt_kodtarak "
          +"where kcs_kodcsoport = 'ELJÁRÁS TAJ'"
          +" and (erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate)"
          +" or erv_vege_datum is null))"
          +" and jovahagyva_boo = 'I'"
          +" order by megnevezes"
        );
        try {
                // Same load-then-clear order as the first combo.
                taroltEljarasComboBox.loadHits();
                taroltEljarasComboBox.setSelectedItem(null);

        }
        catch(Exception e) {
             e.printStackTrace();
             log.error( "filltaroltEljarasComboBox: " + e.toString());
        }
    }
    /**
     * Loads the incoming-data combo from kodcsoport 'MEZŐK CSOPORT TAJ' with the same validity and
     * approval rules.
     */
    void fillbejovoAdatokComboBox() {
        bejovoAdatokComboBox.setSql(
          "select megnevezes,kod from krt_kodtarak "
          +" where kcs_kodcsoport = 'MEZŐK CSOPORT TAJ'"
          +" and (erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate) "
          +" or erv_vege_datum is null ))"
          +"  and jovahagyva_boo = 'I'"
          +" order by megnevezes"
        );
        try {
                // Same load-then-clear order; this field may stay empty on save.
                bejovoAdatokComboBox.loadHits();
                bejovoAdatokComboBox.setSelectedItem(null);

        }
        catch(Exception e) {
             e.printStackTrace();
             log.error( "fillbejovoAdatokComboBox: " + e.toString());
        }
    }





    //===========================================================================
    //                          Operations
    //===========================================================================

    /**
     * User defined operations are there, e.g. table selection
     @param operation
     @return void
    */
    public void setUserdefinedOperation(int operation) {
        // The superclass handling runs first, then the per-mode enabling of fields and buttons of
        // this form.
        super.setUserdefinedOperation( operation);
        switch( operation) {

            // Default mode: fields read-only, grid usable, and the current row reselected; when
            // the selection changes, valueChanged refills the fields.
            case OPERATION_DEFAULT:
                enableAllFields( false);
                alkTable.setEnabled( true);
                buttonsEnabled( operation);
                if( activeRow >= 0) {
                    alkTable.getSelectionModel().setSelectionInterval( activeRow, activeRow);
                    alkTable.requestFocus();
                }
                else {
                    infRendszerComboBox.requestFocus();
                }
                break;

            // Search entry: grid rows are dropped and fields emptied so the combos can serve as
            // criteria; the TNU radios stay disabled.
            case OPERATION_KERESFELT:
                alkModel.clear();
                clearFields();
                enableAllFields( true);
                tnuigenRadioButton.setEnabled(false);
                tnunemRadioButton.setEnabled(false);
                buttonsEnabled( operation);
                infRendszerComboBox.requestFocus();
                break;

            // New-record entry: fields cleared and editable, grid disabled so a click cannot
            // overwrite the typed values; only the clear and add buttons stay on.
            case OPERATION_TOROL:

                clearFields();
                enableAllFields( true);
                infRendszerComboBox.requestFocus();
                alkTable.setEnabled( false);
                buttonsEnabled( operation);
                break;

            // Edit mode: the two combos stay locked because updateInterfeszMenu takes neither the
            // application nor the procedure code, so changes there could not be saved.
            case OPERATION_MODOSITJELOL:
                enableAllFields( true);
                infRendszerComboBox.setEnabled( false);
                taroltEljarasComboBox.setEnabled( false);
                alkTable.setEnabled( false);
                buttonsEnabled( operation);
                break;

            // Other modes, such as FELVESZ, MODOSIT, KERESIND and ELTAVOLIT, change nothing in
            // this method.
            default:
                break;
        }

    }//setUserdefinedOperation

    /**
     * Gombok a mezo allapotaihoz ill.ez utan tartoznak
     @param operation
     @return void
    */
    private void buttonsEnabled( int operation) {
        // Button states per mode, matching the field states set in setUserdefinedOperation.
        switch ( operation) {
            case OPERATION_DEFAULT:
                keresFeltButton.setEnabled( true);
                keresIndButton.setEnabled( false);
                torolButton.setEnabled( true);
                felveszButton.setEnabled( false);
                modositJelolButton.setEnabled( true);
                modositButton.setEnabled( false);
                eltavolitButton.setEnabled( true);
                jdvButtonujInterfesz.setEnabled( true);
                break;

            case OPERATION_KERESFELT:
                keresFeltButton.setEnabled( true);
                keresIndButton.setEnabled( true);
                torolButton.setEnabled( false);
                felveszButton.setEnabled( false);
                modositJelolButton.setEnabled( false);
                modositButton.setEnabled( false);
                eltavolitButton.setEnabled( false);
                jdvButtonujInterfesz.setEnabled( false);
                break;

            case OPERATION_TOROL:
                keresFeltButton.setEnabled( false);
                keresIndButton.setEnabled( false);
                torolButton.setEnabled( true);
                felveszButton.setEnabled( true);
                modositJelolButton.setEnabled( false);
                modositButton.setEnabled( false);
                eltavolitButton.setEnabled( false);
                jdvButtonujInterfesz.setEnabled( false);
                break;

            // This branch does not touch jdvButtonujInterfesz, so that button keeps whatever state
            // it had before.
            case OPERATION_MODOSITJELOL:
                keresFeltButton.setEnabled( false);
                keresIndButton.setEnabled( false);
                torolButton.setEnabled( false);
                felveszButton.setEnabled( false);
                modositJelolButton.setEnabled( false);
                modositButton.setEnabled( true);
                eltavolitButton.setEnabled( false);
                break;

            default:
                break;
        }

    }//buttonsEnabled

    /**
     * Validate fields on JdvFrame instance for operation
     @return boolean
    */
    public boolean validateFrame() {
        // Checks run only in FELVESZ and MODOSIT modes; the first missing field shows message 1006
        // with its label, takes focus and returns false. Bejövő adatok and TNU are not checked.
        boolean back = true; //let's believe
        int operation =  getOperation();
        if ( operation == OPERATION_FELVESZ
          || operation == OPERATION_MODOSIT) {

        if( infRendszerComboBox.getSelectedItem() == null) {
            JdvMessage.errorMsg( this, "Kapcsolódó inf.rendszer ", 1006);
             infRendszerComboBox.requestFocus();
             return( false);
          }
        if( taroltEljarasComboBox.getSelectedItem() == null) {
            JdvMessage.errorMsg( this, "Hívott tárolt eljárás ", 1006);
             taroltEljarasComboBox.requestFocus();
             return( false);
          }
          // The password is required even though the grid does not show it.
          if( jelszoTextField.isEmpty()) {
            JdvMessage.errorMsg( this, "Jelszó ", 1006);
             jelszoTextField.requestFocus();
             return( false);
          }
        }
        return back;
    }

//===========================================================================
//                            This part initializes the GUI.
//                            You may modify it with the GUI-BUILDER.
//===========================================================================
    private void initComponents() {//GEN-BEGIN:initComponents
        // The TNU button group is created with the widgets so the radios can be added to it below.
        tnuButtonGroup = new ButtonGroup();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel9 = new JdvPanel();
        jdvScrollPane1 = new JdvScrollPane();
        alkTable = new JdvTable();
        infRendszerLabel = new JdvLabel();
        infRendszerComboBox = new JdvQueryComboBox();
        taroltEljarasLabel = new JdvLabel();
        taroltEljarasComboBox = new JdvQueryComboBox();
        bejovoadatokLabel = new JdvLabel();
        bejovoAdatokComboBox = new JdvQueryComboBox();
        jelszoLabel = new JdvLabel();
        jelszoTextField = new JdvTextField();
        tnuLabel = new JdvLabel();
        tnuigenRadioButton = new JdvRadioButton();
        tnunemRadioButton = new JdvRadioButton();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenSorRadioButton = new JdvRadioButton();
        krtPanelButton21 = new KrtPanelButton2();

        setTitle("Interfészek karbantartása");
        setName("DBA08");
        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        // Null layout: every child is placed by an explicit setBounds call below.
        jdvPanel9.setLayout(null);

        jdvPanel9.setBackground(Color.gray);
        alkTable.setModel(alkModel);
        // Keeps the preferred column widths set in the constructor instead of squeezing them into
        // the view.
        alkTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        alkTable.setPreferredScrollableViewportSize(new Dimension(700, 110));
        jdvScrollPane1.setViewportView(alkTable);

        jdvPanel9.add(jdvScrollPane1);
        jdvScrollPane1.setBounds(25, 10, 760, 200);

        infRendszerLabel.setText("* Kapcsolódó informatikai rendszer");
        jdvPanel9.add(infRendszerLabel);
        infRendszerLabel.setBounds(30, 225, 218, 20);

        // Combo selection is routed to infRendszerComboBoxActionPerformed.
        infRendszerComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                infRendszerComboBoxActionPerformed(evt);
            }
        });

        jdvPanel9.add(infRendszerComboBox);
        infRendszerComboBox.setBounds(30, 245, 325, 25);

        taroltEljarasLabel.setText("* Hívott tárolt eljárás");
        jdvPanel9.add(taroltEljarasLabel);
        taroltEljarasLabel.setBounds(410, 225, 130, 20);

        jdvPanel9.add(taroltEljarasComboBox);
        taroltEljarasComboBox.setBounds(410, 245, 360, 25);

        bejovoadatokLabel.setText("Bejövő adatok ");
        jdvPanel9.add(bejovoadatokLabel);
        bejovoadatokLabel.setBounds(30, 280, 94, 20);

        jdvPanel9.add(bejovoAdatokComboBox);
        bejovoAdatokComboBox.setBounds(30, 300, 325, 25);

        jelszoLabel.setText("*Jelszó");
        jdvPanel9.add(jelszoLabel);
        jelszoLabel.setBounds(410, 280, 43, 20);

        // Text typed into the password field is upper-cased by the field.
        jelszoTextField.setUpperCase(true);
        jdvPanel9.add(jelszoTextField);
        jelszoTextField.setBounds(410, 300, 360, 24);

        tnuLabel.setText("* TNU-ra felkészült a rendszer?");
        jdvPanel9.add(tnuLabel);
        tnuLabel.setBounds(30, 340, 195, 20);

        tnuigenRadioButton.setText("Igen");
        // Igen and Nem are grouped so selecting one clears the other.
        tnuButtonGroup.add(tnuigenRadioButton);
        jdvPanel9.add(tnuigenRadioButton);
        tnuigenRadioButton.setBounds(30, 360, 56, 28);

        tnunemRadioButton.setText("Nem");
        tnuButtonGroup.add(tnunemRadioButton);
        jdvPanel9.add(tnunemRadioButton);
        tnunemRadioButton.setBounds(110, 360, 56, 28);

        // The view radios are not grouped; each handler deselects the other two itself.
        aktivRadioButton.setText("Aktív ");
        jdvPanel9.add(aktivRadioButton);
        aktivRadioButton.setBounds(280, 390, 64, 28);

        archivRadioButton.setText("Archiv ");
        jdvPanel9.add(archivRadioButton);
        archivRadioButton.setBounds(370, 390, 74, 28);

        mindenSorRadioButton.setText("Minden sor ");
        jdvPanel9.add(mindenSorRadioButton);
        mindenSorRadioButton.setBounds(460, 390, 109, 28);

        jdvPanel9.add(krtPanelButton21);
        // The shared button panel spans the bottom of the form.
        krtPanelButton21.setBounds(0, 440, 830, 70);

        getContentPane().add(jdvPanel9, BorderLayout.CENTER);

        // After pack the size is fixed to 800x600 and centred, e.g. on a 1920x1080 screen at (560,
        // 240).
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents

private void infRendszerComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_infRendszerComboBoxActionPerformed
}//GEN-LAST:event_infRendszerComboBoxActionPerformed

    public void tableChanged(TableModelEvent e) {
    }

//===========================================================================
//                            This gets the actions.
//===========================================================================
    public void actionPerformed( java.awt.event.ActionEvent evt) {
        // Each command is tested on its own; a match runs the corresponding handler.
        if( evt.getActionCommand()
                == keresFeltButton.getActionCommand()) {
            keresFeltButtonActionPerformed( evt);
        }
        if( evt.getActionCommand()
                == keresIndButton.getActionCommand()) {
            keresIndButtonActionPerformed( evt);
        }
        if( evt.getActionCommand()
                == torolButton.getActionCommand()) {
            torolButtonActionPerformed( evt);
        }
        if( evt.getActionCommand()
                == felveszButton.getActionCommand()) {
            felveszButtonActionPerformed( evt);
        }
        if( evt.getActionCommand()
                == modositJelolButton.getActionCommand()) {
            modositJelolButtonActionPerformed( evt);
        }
        if( evt.getActionCommand()
                == modositButton.getActionCommand()) {
            modositButtonActionPerformed( evt);
        }
        if( evt.getActionCommand()
                == eltavolitButton.getActionCommand()) {
            eltavolitButtonActionPerformed( evt);
        }

        if( evt.getActionCommand()
                == jdvButtonujInterfesz.getActionCommand()) {
            jdvButtonujInterfeszActionPerformed( evt);
        }

        if( evt.getActionCommand()
                == aktivRadioButton.getActionCommand()) {
            aktivRadioButtonActionPerformed( evt);
        }
        if( evt.getActionCommand()
                == archivRadioButton.getActionCommand()) {
            archivRadioButtonActionPerformed( evt);
        }
        if( evt.getActionCommand()
                == mindenSorRadioButton.getActionCommand()) {
            mindenSorRadioButtonActionPerformed( evt);
        }


    }
    /**
     * Bezárja a befoglaló ablakot
     @param evt
     @return void
    */
    private void kilepButtonActionPerformed( ActionEvent evt) {
	    // Walks up from this object through getParent until it reaches a JdvFrame and closes it;
	    // this frame itself is the first object checked.
	    Object o = this;
	    while (o != null) {
		    if(o instanceof JdvFrame) {
		      ((JdvFrame)o).closeFrame();
    		    o = null;
    	    	}
            else {
                // Moving to the parent ends the loop once the chain runs out with a null parent.
                o = ((Container)o).getParent();
            }
	    }
    }

    /**
     * Rekord eltávolítása
     @param evt
     @return void
    */
    private void eltavolitButtonActionPerformed( ActionEvent evt) {
        // Needs a non-empty grid and a selected row; otherwise message 1000 is shown with "Az "
        // plus the command.
        if( alkTable.getRowCount() > 0 && alkTable.getSelectedRow() >= 0) {
            activeRow = alkTable.getSelectedRow();
            try {
                // The ELTAVOLIT mode is set while the confirmation is open; answering no restores
                // the fields and the default mode.
                setOperation( OPERATION_ELTAVOLIT);
                if( ! JdvMessage.yesNo( this, "Valóban eltávolítja?")) {
                    synchronizeDetails( activeRow);
                    setOperation( OPERATION_DEFAULT);
                    return;
                }
                InterfeszMenuBf bf = new InterfeszMenuBfClient();

                JdvNumber id;
                JdvNumber elozoModosito;
                JdvDateTime elozoModositasIdo;

                // The row's last modifier and modification time go to the delete call together
                // with its id and the current user.
                id = (JdvNumber)alkModel.getValueAt( activeRow, "id");
                elozoModosito = (JdvNumber)alkModel.getValueAt( activeRow, "modosito");
                elozoModositasIdo = (JdvDateTime)alkModel.getValueAt( activeRow, "modositas_ido");
                JdvNumber modosito = JdvClientSystem.getAktualisFelhasznalo().getId();
                boolean jovahagyvaBoo = false;
                // Rows that already have an end date are refused with message 1005; this return,
                // like the one below, still runs the finally block.
                if( alkModel.getValueAt( activeRow, "erv_vege_datum") != null) {
                    JdvMessage.errorMsg( this, 1005);
                    return;
                }
                // A row with an approval time needs jovahagyva_str equal to "I" (otherwise message
                // 1090) and is then deleted as approved; a row without approval time is deleted as
                // unapproved.
                if( alkModel.getValueAt( activeRow, "jovahagyas_ido") != null) {
                    if( !alkModel.getValueAt( activeRow, "jovahagyva_str").equals("I")){
                    JdvMessage.errorMsg( this, 1090);
                    return;
                    }
                    jovahagyvaBoo = true;
                }
                else {
                    jovahagyvaBoo = false;
                }
                bf.deleteInterfeszMenu( id, elozoModosito, elozoModositasIdo,
                    modosito, jovahagyvaBoo);

                // An approved row stays in the grid with today's date in
                // ervtelenre_kijeloles_datum; an unapproved row is removed.
                if( jovahagyvaBoo) {
                    int i = alkTable.getSelectedRow();
                    JdvQueryRow row = alkModel.getRow(i);
                    row.setCell( "ervtelenre_kijeloles_datum", new JdvDate( new Date()));
                }
                else {
                    // After removal an empty grid sets activeRow to -1, otherwise it moves back
                    // one: removing row 3 of 5 leaves activeRow 2, while removing row 0 keeps 0,
                    // which now points at the next row.
                    alkModel.removeRow(activeRow);
                    if( alkModel.getRowCount() == 0)
                        activeRow = -1;
                    if( activeRow > 0)
                        --activeRow;
                }
            }
             catch ( JdvBfException e) {
               e.printStackTrace();
               JdvMessage.errorMsg( this, 1029);
             return;
            }
             catch(Exception e) {
             log.error( evt.getActionCommand(), e);
             e.printStackTrace();
             JdvMessage.errorMsg( this, 1029);
             return;
            }

            finally {
                setOperation( OPERATION_DEFAULT);
            }

        }
        else {
            JdvMessage.errorMsg( this, "Az " + evt.getActionCommand(), 1000);
        }


    }

    /**
     * Módosítja a listát
     @param evt
     @return void
    */
    private void modositButtonActionPerformed( ActionEvent evt) {
        // Rows with an approval time cannot be changed: fields are restored and message 1004 is
        // shown.
        if(alkModel.getValueAt( activeRow, "jovahagyas_ido") != null)
        {
            synchronizeDetails( activeRow);
            setOperation( OPERATION_DEFAULT);
            JdvMessage.errorMsg( this, 1004);
            return;
        }
        // Answering no restores the row's values and the default mode.
        if( ! JdvMessage.yesNo( this, "Valóban módosítja?")) {
            synchronizeDetails( activeRow);
            setOperation( OPERATION_DEFAULT);
            return;
        }
        // MODOSIT must be the mode before validateFrame, which checks only in FELVESZ and MODOSIT;
        // a failed check returns before the try, so the form stays in MODOSIT.
        setOperation( OPERATION_MODOSIT);
        if( !validateFrame()) {
            return;
        }
        try {
            JdvNumber id;
            JdvNumber elozoModosito;
            JdvDateTime elozoModositasIdo;

            id = (JdvNumber)alkModel.getValueAt( activeRow, "id");
            elozoModosito = (JdvNumber)alkModel.getValueAt( activeRow, "modosito");
            elozoModositasIdo = (JdvDateTime)alkModel.getValueAt( activeRow, "modositas_ido");
            JdvNumber modosito = JdvClientSystem.getAktualisFelhasznalo().getId();

            InterfeszMenuBf alkKez = new InterfeszMenuBfClient();
            // Bejövő adatok is optional; without a selection both the description and the code
            // stay null.
            String bejovoLeiras = null;
		    String bejovoKod = null;
		    if (bejovoAdatokComboBox.getSelectedRow() != null) {
			    bejovoLeiras = bejovoAdatokComboBox.getSelectedRow().getDescription().toString();
			    bejovoKod = bejovoAdatokComboBox.getSelectedRow().getId().toString();
		    } else {
			    bejovoLeiras = null;
			    bejovoKod = null;
		    }

            // Sends the id, the optional incoming code, the password, the previous modifier and
            // time, the current user and TNU as "I" or "N"; the returned record supplies the
            // stored values.
            InterfeszMenuRec alkRec = alkKez.updateInterfeszMenu ( id
                ,bejovoKod
                ,jelszoTextField.getText()
                ,elozoModosito
                ,elozoModositasIdo
                ,modosito
                ,tnuigenRadioButton.isSelected() ? "I": "N"
            );

            // The selected grid row is patched from the combos and the returned record rather than
            // reloaded.
            int i = alkTable.getSelectedRow();
            JdvQueryRow activerow = alkModel.getRow(i);
            // Cella felülírás
            activerow.setCell("alkalmazas",infRendszerComboBox.getSelectedRow().getDescription().toString());
            activerow.setCell("alk",infRendszerComboBox.getSelectedRow().getId().toString());
            // An empty Bejövő adatok leaves the old bejovo_adat and input cells untouched.
            if (bejovoLeiras != null && !bejovoLeiras.equals("")) {
			    activerow.setCell("bejovo_adat",bejovoLeiras);
			    activerow.setCell("input",bejovoKod);
		    }
            activerow.setCell("eljaras", taroltEljarasComboBox.getSelectedRow().getDescription().toString());
            activerow.setCell("elj",taroltEljarasComboBox.getSelectedRow().getId().toString());
            activerow.setCell("jelszo",alkRec.getJelszo());
            activerow.setCell("erv_kezd_datum",alkRec.getErvKezdDatum());
            activerow.setCell("erv_vege_datum",alkRec.getErvVegeDatum());
            activerow.setCell("ervtelenre_kijeloles_datum",alkRec.getErvtelenreKijelolesDatum());
            activerow.setCell("letrehozo",alkRec.getLetrehozo());
            activerow.setCell("letrehozas_ido",alkRec.getLetrehozasIdo());
            activerow.setCell("modosito",alkRec.getModosito());
            activerow.setCell("modositas_ido",alkRec.getModositasIdo());
            activerow.setCell("id",alkRec.getId());
            activerow.setCell("tnu",alkRec.getTnu());

         }
         catch ( JdvBfException e) {
            e.printStackTrace();
            if( e instanceof JdvDuplicateKeyException) {
                JdvMessage.errorMsg( this, 1013);
            }
            else {
                JdvMessage.errorMsg( this, 1025);
                return;
            }
        }
        catch(Exception e) {
             log.error( evt.getActionCommand(), e);
             e.printStackTrace();
             JdvMessage.errorMsg( this, 1025);
             return;
        }
        finally {
            setOperation( OPERATION_DEFAULT);
        }

   }

    /**
     * Módosításra jelöli a sort
     @param evt
     @return void
    */
    private void modositJelolButtonActionPerformed( ActionEvent evt){
        // Entering edit mode needs a selected row, which also becomes activeRow; otherwise message
        // 1000 is shown with "A " plus the command.
        if( alkTable.getRowCount() > 0 && alkTable.getSelectedRow() >= 0) {
            activeRow = alkTable.getSelectedRow();

            setOperation( OPERATION_MODOSITJELOL);
            return;
        }
        JdvMessage.errorMsg( this, "A " + evt.getActionCommand(), 1000);
    }

    /**
     * Új sor hozzáadása
     @param evt
     @return void
    */
    private void felveszButtonActionPerformed( ActionEvent evt) {
        ervKezdDatum = new JdvDate( new Date());
        letrehozasIdo = new JdvDateTime( new Date());
        // Answering no restores the current row's values and the default mode.
        if( ! JdvMessage.yesNo( this, "Valóban rögzíti?")) {
            synchronizeDetails( activeRow);
            setOperation( OPERATION_DEFAULT);
            return;
        }
        // FELVESZ has to be set before validateFrame so the required fields are checked; a failed
        // check leaves the form in that mode.
        setOperation( OPERATION_FELVESZ);
        if( !validateFrame()) {
            return;
        }
        try {
            InterfeszMenuBf alkKez = new InterfeszMenuBfClient();
            String bejovoLeiras;
		    String bejovoKod;
            // The optional Bejövő adatok selection is read through the combo's query model;
            // without one, the code sent is null.
            JdvQueryComboBoxRow rowb = bejovoAdatokComboBox.getQueryModel().getSelectedRow();
            if(rowb!=null){
		        bejovoLeiras = bejovoAdatokComboBox.getSelectedRow().getDescription().toString();
			    bejovoKod = bejovoAdatokComboBox.getSelectedRow().getId().toString();
		        }
		    else {
			    bejovoLeiras = null;
			    bejovoKod = null;
		        }



            // Inserts with the codes of both combos, the optional incoming code, the password, the
            // creator captured in the constructor and TNU as "I" or "N".
            InterfeszMenuRec alkRec = alkKez.insertInterfeszMenu ( infRendszerComboBox.getSelectedRow().getId().toString()
                ,taroltEljarasComboBox.getSelectedRow().getId().toString()
                ,bejovoKod
                ,jelszoTextField.getText()
                ,aktualisFelhasznaloJdvNumber
                ,tnuigenRadioButton.isSelected() ? "I": "N"
            );

		        // The new grid row is built from the combo texts, the codes and the returned
		        // record.
		        JdvQueryRow row = alkModel.getEmptyRow();
		        row.setCell("alkalmazas",infRendszerComboBox.getSelectedRow().getDescription().toString());
		        row.setCell("alk",infRendszerComboBox.getSelectedRow().getId().toString());
            if (bejovoLeiras != null && !bejovoLeiras.equals("")) {
			    row.setCell("bejovo_adat",bejovoLeiras);
			    row.setCell("input",bejovoKod);
		    }
		    row.setCell("eljaras", taroltEljarasComboBox.getSelectedRow().getDescription().toString());
		    row.setCell("elj",taroltEljarasComboBox.getSelectedRow().getId().toString());
		    row.setCell("erv_kezd_datum",alkRec.getErvKezdDatum());
		    row.setCell("jelszo",alkRec.getJelszo());
		    row.setCell("erv_vege_datum",alkRec.getErvVegeDatum());
		    row.setCell("ervtelenre_kijeloles_datum",alkRec.getErvtelenreKijelolesDatum());
		    row.setCell("letrehozo",alkRec.getLetrehozo());
		    row.setCell("letrehozas_ido",alkRec.getLetrehozasIdo());
		    row.setCell("modosito",alkRec.getModosito());
		    row.setCell("modositas_ido",alkRec.getModositasIdo());
		    row.setCell("id",alkRec.getId());
		    row.setCell( "tnu", alkRec.getTnu());
		    // The new row goes to the top and becomes current, so the default mode set in finally
		    // selects it.
		    alkModel.addRow(0, row);
		    activeRow = 0;

         }
         catch ( JdvBfException e) {
            e.printStackTrace();
            if( e instanceof JdvDuplicateKeyException) {
                JdvMessage.errorMsg( this, 1013);
            }
            else {
                JdvMessage.errorMsg( this, 1025);
                return;
            }
        }
        catch(Exception e) {
             log.error( evt.getActionCommand(), e);
             e.printStackTrace();
             JdvMessage.errorMsg( this, 1025);
             return;
        }
        finally {
            setOperation( OPERATION_DEFAULT);
        }
   }

    /**
     * Törli a mezőtartalmakat
     @param evt
     @return void
    */
    private void torolButtonActionPerformed( ActionEvent evt) {
         // Only switches mode; the OPERATION_TOROL branch clears and unlocks the fields.
         setOperation( OPERATION_TOROL);
    }

    /**
     * Elindítja a keresést a megadott feltételekkel
     @param evt
     @return void
    */
    private void keresIndButtonActionPerformed( ActionEvent evt) {
        // Fires each combo's own actionPerformed with its action command before the search reads
        // the selections.
        setOperation( OPERATION_KERESIND);
        infRendszerComboBox.actionPerformed(new ActionEvent( infRendszerComboBox,
            ActionEvent.ACTION_PERFORMED, infRendszerComboBox.getActionCommand()));
        taroltEljarasComboBox.actionPerformed(new ActionEvent( taroltEljarasComboBox,
            ActionEvent.ACTION_PERFORMED, taroltEljarasComboBox.getActionCommand()));
        bejovoAdatokComboBox.actionPerformed(new ActionEvent( bejovoAdatokComboBox,
            ActionEvent.ACTION_PERFORMED, bejovoAdatokComboBox.getActionCommand()));
        // The flag is set before the load so the combo conditions are applied.
        filterActivated = true;
        alkModelLoadHits();
        // Criteria are locked after the search; the search-entry handler unlocks them again.
        infRendszerComboBox.setEnabled( false);
        taroltEljarasComboBox.setEnabled( false);
        bejovoAdatokComboBox.setEnabled( false);
    }

    /**
     * Mezőket engedélyezi keresési módban
     @param evt
     @return void
    */
    private void keresFeltButtonActionPerformed( ActionEvent evt) {
        // Unlocks the criteria combos, then switches to search entry, which clears the grid and
        // fields.
        infRendszerComboBox.setEnabled( true);
        taroltEljarasComboBox.setEnabled( true);
        bejovoAdatokComboBox.setEnabled( true);
        setOperation( OPERATION_KERESFELT);
    }


    /**
     * Tartalom ellenőrzése, majd a részletező ablak megnyitása
    */
    private void jdvButtonujInterfeszActionPerformed( ActionEvent evt) {

        // Local variable shadowing the field, read from the current grid selection.
        int activeRow = alkTable.getSelectedRow();
        if( taroltEljarasComboBox.getSelectedRow() != null) {
            taroltEljarasComboBox.getSelectedRow().getId().toString();
        }
        // A row without approval time opens DBA08_1 for editing, but only if bejovo_adat is
        // non-null and non-empty (otherwise message 1107); an approved row opens it read-only.
        if(alkModel.getValueAt( activeRow, "jovahagyas_ido") == null){
		    if (alkModel.getValueAt( activeRow, "bejovo_adat") != null){
			    if (!alkModel.getValueAt( activeRow, "bejovo_adat").toString().equals("")){
				    // The child frame is created by class name through createChildFrame.
				    pelrerio.jdvt.gui.JdvFrame j = createChildFrame("pelrerio.ta2.interfesz.client.DBA08_1");
				    j.setOperation(DBA08_1.OPERATION_MODOSITAS);
				    j.show();
			    }
			    else {
				    JdvMessage.errorMsg( this, 1107);
		            }
		    }
		    else {
			    JdvMessage.errorMsg( this, 1107);
		        }
	    }
        else {
		    pelrerio.jdvt.gui.JdvFrame j = createChildFrame("pelrerio.ta2.interfesz.client.DBA08_1");
		    j.setOperation(pelrerio.jdvt.gui.JdvFrame.OPERATION_VIEW);
		    j.show();
	        }
    }

    /**
     * Aktív sorok szűrés
     @param evt
     @return void
    */
    private void aktivRadioButtonActionPerformed( ActionEvent evt) {

        // Each radio handler clears the search filter, replaces kiegFel, deselects the
        // other two buttons by hand (they are in no ButtonGroup) and reloads.
        setOperation( OPERATION_KERESIND);
        this.filterActivated = false;
        // trunc(sysdate) keeps a row ending today active all day: with erv_vege_datum today 00:00
        // and the time 14:00, the initial sysdate form excludes it but this form keeps it.
        this.kiegFel = " and ( a.erv_vege_datum is null or trunc(sysdate) <= a.erv_vege_datum)";
        archivRadioButton.setSelected( false);
        mindenSorRadioButton.setSelected( false);
        alkModelLoadHits();

    }

    /**
     * Archiv sorok szűrés
     @param evt
     @return void
    */
    private void archivRadioButtonActionPerformed( ActionEvent evt) {

        setOperation( OPERATION_KERESIND);
        this.filterActivated = false;
        // Only rows whose end date is before today; a null end date never satisfies the
        // comparison, so open rows never appear here.
        this.kiegFel = " and (trunc(sysdate) > a.erv_vege_datum) ";
        aktivRadioButton.setSelected( false);
        mindenSorRadioButton.setSelected( false);
        alkModelLoadHits();

    }

    /**
     * Mindensor sorok szűrés
     @param evt
     @return void
    */
    private void mindenSorRadioButtonActionPerformed( ActionEvent evt) {

            setOperation( OPERATION_KERESIND);
            this.filterActivated = false;
            // Drops the date condition; any row with a non-null id is shown.
            this.kiegFel = " and ( a.id is not null) ";
            aktivRadioButton.setSelected( false);
            archivRadioButton.setSelected( false);
            alkModelLoadHits();

    }








    /**
     * Getter for property id.
     * @return Value of property id.
     */
    public JdvNumber getId() {
        // Reads the id of the currently selected grid row.
        return (JdvNumber)alkModel.getValueAt(alkTable.getSelectedRow(), "id");
    }



 /**
     * Getter for property tarolt eljárás.
     * @return Value of property eljaras.
     */
    public String getEljaras() {
        // Returns the displayed procedure name (the megnevezes text), not the raw code kept in
        // "elj".
        return (String)alkModel.getValueAt( alkTable.getSelectedRow(), "eljaras");
    }

    public String getBejovoAdat() {
        // Returns the displayed incoming-data name; for rows without an input code this is null.
        return (String)alkModel.getValueAt( alkTable.getSelectedRow(), "bejovo_adat");

    }
}

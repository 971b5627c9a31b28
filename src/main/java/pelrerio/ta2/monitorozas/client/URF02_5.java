/*
 * Lists every approved user with each application assigned to them, keeping only user and
 * assignment records valid today, along with login, name, body, organisational unit, a validity
 * flag and a ban flag. The constructor configures a seven-column model, builds the layout, wires
 * the listeners, enters the default operation, shows a "loading" message and starts the load.
 * hitsLoaded clears that message and sets activeRow to 0 when rows arrived, and
 * setUserdefinedOperation uses activeRow to reselect that row in the default operation. The
 * details button opens the DBA01_1C frame in its external-call operation. Through
 * DBA01_1DataProvider, this frame exposes the selected row's login and application name.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.felhasznalo.client.DBA01_1C;
import pelrerio.krt.felhasznalo.client.DBA01_1DataProvider;
import pelrerio.krt.gui.KrtFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class URF02_5 extends KrtFrame
        implements JdvQueryListener, ListSelectionListener, ActionListener, DBA01_1DataProvider {

    private static final Category log = Category.getInstance(URF02_5.class);
    JdvQueryTableModel dataModel = new JdvQueryTableModel();

    /**
     * Each result row is one user-application assignment. The full name is the surname, a space
     * and the other name; the ban flag is 'I' when kitiltas_datum is set and 'N' otherwise. Both
     * the user and the assignment must have started on or before sysdate, and their end date
     * (passed through ftools.ormaxdate) must be on or after it. Rows are sorted by login name.
     */
    public static final String alkSelect = "select c.usernev, c.vezetek_neve||' '||c.uto_neve as felnev  " +
            ",d.MEP_NEV, e.megnevezes szerv_egyseg, a.megnevezes alk_neve " +
            ",ftools.datert(b.erv_kezd_datum, b.erv_vege_datum) as ervenyesseg_boo" +
            ",to_char(decode(c.kitiltas_datum, null, 'N','I')) as kitiltott_boo " +
            "from KRT_FELHASZNALOK c, " +
            "KRT_FELHASZNALO_ALKALMAZASOK b, " +
            "  TAJ_KOD_MEPEK d, " +
            " KRT_SZERVEZETEK e, " +
            "KRT_ALKALMAZASOK a where  " +
            "c.JOVAHAGYVA_BOO = 'I' and " +
            " b.FEL_ID = c.ID and c.MEP_ID = d.ID and c.PRT_ID = e.ID " +
            "and  a.ID = b.ALK_ID " +
            "and c.erv_kezd_datum<= sysdate and ftools.ormaxdate(c.erv_vege_datum)>= sysdate " +
            "and b.erv_kezd_datum<= sysdate and ftools.ormaxdate(b.erv_vege_datum)>= sysdate " +
            "order by c.usernev";

    /**
     * -1 means there is no row to reselect. hitsLoaded sets it to 0 after a load that returned
     * rows.
     */
    private int activeRow = -1;
    private JdvButton frissitjdvButton;
    private JdvButtonVissza jdvButtonVissza;
    private JdvPanel jdvPanel9;
    private JdvScrollPane jdvScrollPane1;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvTable jdvTable;
    private JdvButton reszlAdatokjdvButton;
    private JdvButtonHelp sugoButtonHelp;

    public URF02_5() {
        dataModel.setColumnCount(7);
        // The order matches the select list; getUsernev and getAlkalmazasNeve look up "loginnev"
        // and "alkalmazas" by these internal names.
        dataModel.setInternalColumnNames(new String[] {
                                         "loginnev",
                                         "felnev",
                                         "szerv",
                                         "egyseg",
                                         "alkalmazas",
                                         "bejelentkezve",
                                         "kitilt"});
        dataModel.addColumnName("Login név");
        dataModel.addColumnName("Felhasználó neve");
        dataModel.addColumnName("Igazgatási szerve");
        dataModel.addColumnName("Szervezeti egysége");
        dataModel.addColumnName("Alkalmazás");
        dataModel.addColumnName("Érvényesség");//ChkBox
        dataModel.addColumnName("Kitiltott");//ChkBox
        dataModel.setAllColumnClasses(Object.class);
        // Columns 5 and 6 (validity, banned) are declared Boolean so the table shows them as check
        // boxes; every other column stays Object.
        dataModel.setColumnClass(5, Boolean.class);
        dataModel.setColumnClass(6, Boolean.class);
        // Allows up to 100000 rows, fetched 50 per page.
        dataModel.setMaxRows(100000);
        dataModel.setPageSize(50);

        dataModel.setQueryClient(new JdvQueryClient());
        dataModel.addQueryListener(this);
        initComponents();
        KeyListener[] ls = this.getListeners(KeyListener.class);
        // Lets keys typed in the focused table reach the frame's own first key listener; at least
        // one listener must already be registered.
        jdvTable.addKeyListener(ls[0]);
        jdvTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The frame listens to selection changes, which valueChanged receives once adjusting has
        // finished.
        jdvTable.getSelectionModel().addListSelectionListener(this);
        jdvTable.getColumnModel().getColumn(0).setPreferredWidth(200);
        jdvTable.getColumnModel().getColumn(1).setPreferredWidth(160);
        jdvTable.getColumnModel().getColumn(2).setPreferredWidth(160);
        jdvTable.getColumnModel().getColumn(3).setPreferredWidth(160);
        jdvTable.getColumnModel().getColumn(4).setPreferredWidth(160);
        jdvTable.getColumnModel().getColumn(5).setPreferredWidth(160);

        DefaultTableCellRenderer right_string_renderer = new DefaultTableCellRenderer(){
          public void setValue(Object value){
            setText((value == null) ? "" : value.toString());
          }
        };
            right_string_renderer.setHorizontalAlignment(SwingConstants.RIGHT);
            jdvTable.getColumnModel().getColumn(1).setCellRenderer(right_string_renderer);

        // Uses the unqualified class name as the status bar frame id, e.g. "URF02_5" from
        // "pelrerio.ta2.monitorozas.client.URF02_5".
        String className = this.getClass().getName();
        jdvStatusBarPanel1.setFrame(className.substring(className.lastIndexOf(".") + 1));

        jdvStatusBarPanel1.registerJTable(jdvTable);
        jdvButtonVissza.addActionListener(this);
        frissitjdvButton.addActionListener(this);
        reszlAdatokjdvButton.addActionListener(this);
        setOperationLabelVisibled(true);
        setOperation(OPERATION_DEFAULT);
        // The message stays visible until hitsLoaded clears it, whether or not the load returned
        // rows.
        JdvMessage.showMessage(this,"Az adatok letöltése folyamatban van!");
        dataModelLoadHits();
    }

    /**
     * Reacts only to this frame's model. With rows, the first row becomes the one reselected by
     * the default operation; with none, message 1001 is shown.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();
        JdvQueryTableModel alkFelhasznalo = (JdvQueryTableModel) e.getSource();
        if (alkFelhasznalo == dataModel) {
            if (dataModel.getRowCount() > 0) {
                activeRow = 0;
            } else {
                JdvMessage.errorMsg(this, 1001);
            }
        }
    }


    /**
     * Builds the query text on every call, sets it on the model and starts the load; results come
     * back through hitsLoaded.
     */
    void dataModelLoadHits(){
        StringBuffer selectString = new StringBuffer();
        selectString.append("select c.usernev, c.vezetek_neve||' '||c.uto_neve as felnev  ")
                            .append(",d.MEP_NEV, e.megnevezes szerv_egyseg, a.megnevezes alk_neve ")
                            .append(",ftools.datert(b.erv_kezd_datum, b.erv_vege_datum) as ervenyesseg_boo")
                            .append(",to_char(decode(c.kitiltas_datum, null, 'N','I')) as kitiltott_boo ")
                            .append("from KRT_FELHASZNALOK c, ")
                            .append("KRT_FELHASZNALO_ALKALMAZASOK b, ")
                            .append("  TAJ_KOD_MEPEK d, ")
                            .append(" KRT_SZERVEZETEK e, ")
                            .append("KRT_ALKALMAZASOK a where  ")
                            .append("c.JOVAHAGYVA_BOO = 'I' and ")
                            .append(" b.FEL_ID = c.ID and c.MEP_ID = d.ID and c.PRT_ID = e.ID ")
                            .append("and  a.ID = b.ALK_ID ")
                            .append("and c.erv_kezd_datum<= sysdate and ftools.ormaxdate(c.erv_vege_datum)>= sysdate ")
                            .append("and b.erv_kezd_datum<= sysdate and ftools.ormaxdate(b.erv_vege_datum)>= sysdate ")
                            .append("order by c.usernev");

            dataModel.setSql(selectString.toString());
            dataModel.loadHits();
    }

    /**
 * Called whenever the value of the selection changes.
 */
    public void valueChanged(ListSelectionEvent e) {

        //Ignore extra messages.
        if (e.getValueIsAdjusting()) return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();

        if (lsm.isSelectionEmpty()){
            //no rows are selected by user action
            return;
        } else {
            lsm.getMinSelectionIndex();
        }
    }

    public void synchronizeDetails(int selectedRow) {

    }

    private void clearFields() {

    }

    /**
     * Default enables the table, refresh, back and details buttons, and reselects and focuses
     * activeRow when it is 0 or more. Search-filled empties the model; search-started only enables
     * refresh; delete only re-enables fields. Any other code does nothing.
     */
    public void setUserdefinedOperation(int operation) {
        switch (operation) {
            case OPERATION_DEFAULT:
                    enableAllFields(true);
                    jdvTable.setEnabled(true);
                    frissitjdvButton.setEnabled(true);

                    buttonsEnabled(operation);
                    if (activeRow >= 0){
                             jdvTable.getSelectionModel().setSelectionInterval(activeRow,activeRow);
                            jdvTable.requestFocus();
                    }
                        break;

            case OPERATION_KERESFELT:
                dataModel.clear();
                clearFields();
                enableAllFields(true);

                buttonsEnabled(operation);
                break;
            case OPERATION_KERESIND:
                frissitjdvButton.setEnabled(true);
                break;

            case OPERATION_TOROL:
                clearFields();
                enableAllFields(true);

                buttonsEnabled(operation);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only for the default operation, where it enables the back and details buttons; every
     * other code leaves them unchanged.
     */
    private void buttonsEnabled(int operation) {
        switch (operation) {
            case OPERATION_DEFAULT:
                jdvButtonVissza.setEnabled(true);
                reszlAdatokjdvButton.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Performs no checks, so the frame is always reported as valid.
     */
    public boolean validateFrame() {
        return true;
    }



    private void initComponents() {
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel9 = new JdvPanel();
        jdvScrollPane1 = new JdvScrollPane();
        jdvTable = new JdvTable();
        frissitjdvButton = new JdvButton();
        sugoButtonHelp = new JdvButtonHelp();
        jdvButtonVissza = new JdvButtonVissza();
        reszlAdatokjdvButton = new JdvButton();
        setTitle("Hozzáférési joggal rendelkező kliens felhasználók monitorozása");
        setName("URF02_5");
        // When the window first opens, focus moves to the table via formWindowOpened.
        addWindowListener(new WindowAdapter() {
        public void windowOpened(WindowEvent evt) {
            formWindowOpened(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        jdvPanel9.setLayout(null);

        jdvTable.setModel(dataModel);
        // Turning auto-resize off keeps the preferred widths: columns 0–5 total 200 + 5×160 = 1000
        // pixels against a 760-pixel viewport, so the scroll pane shows a horizontal bar. Column 6
        // keeps its default width.
        jdvTable.setAutoResizeMode(jdvTable.AUTO_RESIZE_OFF);
        jdvTable.setPreferredScrollableViewportSize(new Dimension(700, 110));
        jdvScrollPane1.setViewportView(jdvTable);
        jdvPanel9.add(jdvScrollPane1);
        jdvScrollPane1.setBounds(13, 10, 760, 400);

        frissitjdvButton.setMnemonic('F');
        frissitjdvButton.setText("Frissít");
        frissitjdvButton.setPreferredSize(new Dimension(80, 25));
        frissitjdvButton.setMnemonic(KeyEvent.VK_F);
        jdvPanel9.add(frissitjdvButton);
        frissitjdvButton.setBounds(330, 480, 80, 25);

        jdvPanel9.add(sugoButtonHelp);
        sugoButtonHelp.setBounds(530, 480, 70, 25);

        jdvPanel9.add(jdvButtonVissza);
        jdvButtonVissza.setBounds(430, 480, 80, 25);

        reszlAdatokjdvButton.setMnemonic('R');
        reszlAdatokjdvButton.setText("Részletes adatok");
        reszlAdatokjdvButton.setMnemonic(KeyEvent.VK_R);
        jdvPanel9.add(reszlAdatokjdvButton);
        reszlAdatokjdvButton.setBounds(160, 480, 150, 25);
        getContentPane().add(jdvPanel9, BorderLayout.CENTER);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 window, e.g. at (560, 240) on a 1920x1080 screen.
        setBounds((screenSize.width-800)/2,(screenSize.height-600)/2,800,600);
    }

 /**
  * Moves the focus to the table when the window opens.
  * @param evt WindowEvent (WINDOW_OPENED).
  */
    private void formWindowOpened(WindowEvent evt){
        // Guards against the window opening before initComponents has created the table.
        if (jdvTable != null){
            jdvTable.requestFocus();
        }
    }


    private void frissitjdvButtonActionPerformed(ActionEvent evt) {
        setOperation(OPERATION_KERESIND);
        dataModelLoadHits();
    }

    /**
     * A table row must be selected, otherwise message 1000 is shown. The child frame is created by
     * class name and switched to its external-call operation before being shown. Focus then
     * returns to this table.
     */
    private void reszlAdatokjdvButtonActionPerformed(ActionEvent evt){
         if (jdvTable.getSelectedRowCount() > 0) {
                JdvFrame j = createChildFrame("pelrerio.krt.felhasznalo.client.DBA01_1C");
                j.setOperation(DBA01_1C.OPERATION_KULSOHIVAS);
                j.show();
                jdvTable.requestFocus();

        } else {
                JdvMessage.errorMsg(this, 1000);
        }

    }

    public void tableChanged(TableModelEvent e) {
    }

    public void actionPerformed(ActionEvent evt){
        // Compares the event's command with each button's command; the two checks are independent
        // ifs, not an if-else chain.
        if( evt.getActionCommand().equals(frissitjdvButton.getActionCommand()) ) {
            frissitjdvButtonActionPerformed(evt);
        } if( evt.getActionCommand().equals(reszlAdatokjdvButton.getActionCommand()) ) {
            reszlAdatokjdvButtonActionPerformed(evt);
        }
    }
    
    /**
     * Returns the login name of the selected row, or null when no row is selected (index -1) or
     * the index lies outside the table.
     */
    public String getUsernev() {
      String usernev = null;
      final int i = jdvTable.getSelectedRow();
      if (i > -1 && i < jdvTable.getRowCount()) {
        usernev = dataModel.getValueAt(i, "loginnev").toString();
      }
      return usernev;
    }

    /**
     * Returns the selected row's application name from the "alkalmazas" column, or null when there
     * is no valid selection.
     */
    public String getAlkalmazasNeve() {
      String alkalmazas = null;
      int i = jdvTable.getSelectedRow();
      if (i > -1 && i < jdvTable.getRowCount()) {
        alkalmazas = dataModel.getValueAt(i, "alkalmazas").toString();
      }
      return alkalmazas;
    }
}

/*
 * Shows a paged table of type-1 user records that are still awaiting approval or have been marked
 * invalid, and lets the current user approve or reject them. The constructor configures a
 * ConfirmationTableModel, builds the form, and starts the query; hitsLoaded then selects the first
 * row or disables the action buttons. jovahagy and elutasit only toggle per-row flags in the
 * model. rogzit sends every flagged row to FelhasznaloKarbClient and reloads the list.
 * closeFrameAccepting warns before closing if any flag is still set.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.FelhasznaloKarb;
import pelrerio.krt.felhasznalo.FelhasznaloReszletesAdatFrissitesBf;
import pelrerio.krt.felhasznalo.client.DBA01_1C;
import pelrerio.krt.felhasznalo.client.FelhasznaloKarbClient;
import pelrerio.krt.jovahagyas.JovahagyasButtonInterface;
import pelrerio.krt.jovahagyas.JovahagyasButtonPanel;
import pelrerio.krt.kodtar.client.ConfirmationTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class IRF08_01_1_08 extends KrtMenuModulFrame implements JdvQueryListener,
            FelhasznaloReszletesAdatFrissitesBf, ListSelectionListener, JovahagyasButtonInterface {

    private static final Category log = Category.getInstance(IRF08_01_1_08.class);
    /**
     * The select-list order matches the internal column names set in the constructor. The two flag
     * columns are the constant 'N', not stored data, so every load or reload starts each row with
     * the same flag value. The where clause keeps rows with no approval yet, or with an
     * invalidation date set, ordered by family name.
     */
    private final String felhasznaloSelect = "select VEZETEK_NEVE || ' ' || UTO_NEVE, USERNEV, " +
            "ERV_KEZD_DATUM, ERVTELENRE_KIJELOLES_DATUM, to_char('N') as JOVAHAGYAS_BOO, " +
            "to_char('N') as ELUTASITAS_BOO, MODOSITO, MODOSITAS_IDO, ID, JOVAHAGYVA_BOO from KRT_FELHASZNALOK where " +
            "(TIPUS = 1) and (JOVAHAGYVA_BOO is null or ERVTELENRE_KIJELOLES_DATUM is not null) order by VEZETEK_NEVE";
    private ConfirmationTableModel felhasznaloModel = new ConfirmationTableModel();
    /**
     * Read once when the frame is built; the same id is given to the model and to every approve or
     * reject call in rogzit.
     */
    private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();
    private JdvTable felhasznaloTable;
    private JdvScrollPane gridScrollPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JovahagyasButtonPanel jovahagyasButtonPanel;
    private JdvPanel kozepPanel;
    
    public IRF08_01_1_08() {
        // Indices point into the internal names below: 4 is "jovahagyas" and 6 is "modosito".
        felhasznaloModel.setConfirmColIndex(4);
        felhasznaloModel.setModifierColIndex(6);
        
        felhasznaloModel.setOwnerFrame(this);
        felhasznaloModel.setCurrentUser(aktualisFelhasznalo);
        
        // Only the first six internal names get display names and classes. The last four
        // (modosito, modositas_ido, id, jovahagyva_boo) are still read by name in getId and
        // rogzit.
        felhasznaloModel.setColumnCount(6);
        felhasznaloModel.setInternalColumnNames(new String[] {
                "nev", "usernev", "erv_kezd_datum", "ervtelenre_kijeloles_datum", 
                "jovahagyas", "elutasitas", "modosito", "modositas_ido", "id", 
                "jovahagyva_boo"});
        felhasznaloModel.addColumnName("Felhasználó neve");
        felhasznaloModel.addColumnName("Userneve");
        felhasznaloModel.addColumnName("Érvényesség kezdete");
        felhasznaloModel.addColumnName("Érvényesség vége");
        felhasznaloModel.addColumnName("Jóváhagyás");
        felhasznaloModel.addColumnName("Elutasít");
        felhasznaloModel.setAllColumnClasses(Object.class);
        // Boolean class on the two flag columns lets the table draw them as checkboxes.
        felhasznaloModel.setColumnClass(4, Boolean.class);
        felhasznaloModel.setColumnClass(5, Boolean.class);
        felhasznaloModel.setMaxRows(500);
        
        felhasznaloModel.setPageSize(50);
        
        // Registering this frame as query listener is what routes each finished load to
        // hitsLoaded.
        felhasznaloModel.setQueryClient(new JdvQueryClient());
        felhasznaloModel.addQueryListener(this);
        
        initComponents();
        jdvStatusBarPanel.setFrame("IRF08_01_1_08");
        jdvStatusBarPanel.registerJTable(felhasznaloTable);
        
        // Passes the frame's first key listener on to the table, so keys pressed while the grid
        // has focus reach it. This needs at least one listener already on the frame; with none,
        // ls[0] throws ArrayIndexOutOfBoundsException.
        KeyListener[] ls = getListeners(KeyListener.class);
        felhasznaloTable.addKeyListener(ls[0]);
        
        felhasznaloTable.getSelectionModel().setSelectionMode
                (javax.swing.ListSelectionModel.SINGLE_SELECTION);
        
        // The SQL must be set before loadHits. The load comes after initComponents, so the table
        // and button panel already exist when hitsLoaded uses them.
        felhasznaloModel.setSql(felhasznaloSelect);
        felhasznaloModel.loadHits();
    }
    
    private void initComponents()
    {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        gridScrollPane = new JdvScrollPane();
        felhasznaloTable = new JdvTable();
        jovahagyasButtonPanel = new JovahagyasButtonPanel();

        setTitle("Felhasználó változások jóváhagyása");
        setName("IRF08_01_1_08");
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                formWindowClosing(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // Null layout, so the grid and button panel are placed by the absolute setBounds calls
        // below.
        kozepPanel.setLayout(null);

        felhasznaloTable.setModel(felhasznaloModel);
        // Widths are set only for the six visible columns.
        felhasznaloTable.getColumnModel().getColumn(0).setPreferredWidth(220);
        felhasznaloTable.getColumnModel().getColumn(1).setPreferredWidth(126);
        felhasznaloTable.getColumnModel().getColumn(2).setPreferredWidth(146);
        felhasznaloTable.getColumnModel().getColumn(3).setPreferredWidth(136);
        felhasznaloTable.getColumnModel().getColumn(4).setPreferredWidth(81);
        felhasznaloTable.getColumnModel().getColumn(5).setPreferredWidth(81);
        felhasznaloTable.getSelectionModel().addListSelectionListener(this);
        gridScrollPane.setViewportView(felhasznaloTable);

        kozepPanel.add(gridScrollPane);
        gridScrollPane.setBounds(2, 20, 790, 460);

        kozepPanel.add(jovahagyasButtonPanel);
        jovahagyasButtonPanel.setBounds(0, 490, 790, 35);

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

    }
    
    /**
     * Detaches the frame from the model when the window closes.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        if(felhasznaloModel != null)
            felhasznaloModel.setOwnerFrame(null);
    }
    
    /**
     * Toolkit.getImage loads lazily, so a bad path usually gives an image that never loads rather
     * than an exception. Only exceptions thrown here are logged, and then null is returned.
     */
    public Image loadImage(String file) {
        Image image = null;
        try {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            image = toolkit.getImage(file);
        } catch (Exception e) {
            log.error("Image loading error", e);
        }
        return image;
    }
    
    public void hitsLoaded(JdvQueryEvent e) {
        // Selecting row 0 makes getCurrentRow return 0 at once, so the button actions have a row
        // to work on. With no rows, all four action buttons are disabled instead.
        if(felhasznaloModel.getRowCount() != 0) {
            felhasznaloTable.requestFocus();
            felhasznaloTable.getSelectionModel().
                setSelectionInterval(0, 0);
        }
        else {
            jovahagyasButtonPanel.reszletesButton.setEnabled(false);
            jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
            jovahagyasButtonPanel.elutasitButton.setEnabled(false);
            jovahagyasButtonPanel.rogzitButton.setEnabled(false);
        }
    }
    
    public JdvNumber getId() {
        // getSelectedRow returns -1 when nothing is selected, so this depends on a row being
        // selected, as hitsLoaded ensures after a non-empty load.
        return (JdvNumber)felhasznaloModel.getValueAt(getCurrentRow(), "id");
    }  
      
    /**
     * Flips the approval flag of the selected row, for example false to true, or true back to
     * false. Nothing is saved until rogzit.
     */
    public void jovahagy() {
        Boolean tf = (Boolean)felhasznaloModel.getValueAt(getCurrentRow(), "jovahagyas");
        felhasznaloModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(),
            felhasznaloModel.getConfirmColIndex()
        );
        
        // Cancelling an open checkbox editor discards its value, so it cannot write a stale state
        // back over the flag just toggled.
        if(felhasznaloTable.isEditing()) {
            felhasznaloTable.getCellEditor().cancelCellEditing();
        }
        felhasznaloTable.requestFocus();
    }

    public void elutasit() {
        Boolean tf = (Boolean)felhasznaloModel.getValueAt(getCurrentRow(), "elutasitas");
        // Writes to the model's refuse column index, which is not set in this frame.
        felhasznaloModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(),
            felhasznaloModel.getRefuseColIndex()
        );
            
        if(felhasznaloTable.isEditing()) {
            felhasznaloTable.getCellEditor().cancelCellEditing();
        }
        felhasznaloTable.requestFocus();
    }
    
    public void rogzit() {
        // Nothing is sent unless the user answers yes.
        if(JdvMessage.yesNo(this, "Rögzíti a jóváhagyásokat és elutasításokat?")) {
            FelhasznaloKarb felhasznaloClient = new FelhasznaloKarbClient();
            String msg = null;
            // Each row is handled on its own. A failure shows its error and the loop moves on to
            // the next row.
            for(int i = 0; i < felhasznaloModel.getRowCount(); i++) {
                try {
                    // If a row has both flags set, only the approval is sent, because of the
                    // else-if.
                    if((Boolean)felhasznaloModel.getValueAt(i, "jovahagyas")) {
                        // The stored approval flag, modifier and modification time are sent along
                        // with the id. The server can then detect a concurrent change and raise
                        // JdvBfOptimisticLockingException.
                        felhasznaloClient.jovahagyas(
                            (JdvNumber)felhasznaloModel.getValueAt(i, "id"), 
                            (JdvDate)felhasznaloModel.getValueAt(i, "erv_kezd_datum"), 
                            (Boolean)felhasznaloModel.getValueAt(i, "jovahagyva_boo"), 
                            (JdvNumber)felhasznaloModel.getValueAt(i, "modosito"), 
                            (JdvDateTime)felhasznaloModel.getValueAt(i, "modositas_ido"),
                            aktualisFelhasznalo
                        );
                        msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                    }
                    else if((Boolean)felhasznaloModel.getValueAt(i, "elutasitas")) {
                        felhasznaloClient.elutasitas(
                            (JdvNumber)felhasznaloModel.getValueAt(i, "id"), 
                            (JdvDate)felhasznaloModel.getValueAt(i, "erv_kezd_datum"), 
                            (Boolean)felhasznaloModel.getValueAt(i, "jovahagyva_boo"), 
                            (JdvNumber)felhasznaloModel.getValueAt(i, "modosito"), 
                            (JdvDateTime)felhasznaloModel.getValueAt(i, "modositas_ido"),
                            aktualisFelhasznalo
                        );
                        msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                    }
                    
                } catch (Exception ex) {
                    // Clearing msg means the success note appears only if some row after the last
                    // failing row succeeded. Example: row 0 succeeds, row 1 fails, row 2 is
                    // unflagged, so no info message is shown.
                    msg = null;
                    if(ex instanceof JdvBfOptimisticLockingException)
                        JdvMessage.errorMsg(this, "Már törölték vagy módosították a rekordot!");
                    else
                        JdvMessage.errorMsg(this, "Hiba a jóváhagyás során!" + ex.toString());
                }
            }
            if(msg != null)
                JdvMessage.infoMsg(this, msg);
            
            // Reloading re-runs the query, so saved rows drop out of the list and the flags of the
            // rest start again from the constant value.
            felhasznaloModel.loadHits();
        }
        felhasznaloTable.requestFocus();    
    }
    
    public void reszletesAdatok() {
        // Opens the details frame by class name in view-only mode.
        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.IRF08_01_2_08");
        j.setOperation(JdvFrame.OPERATION_VIEW);
        j.setVisible(true);
        felhasznaloTable.requestFocus();
    }

    public void mindenSor() {
        JdvFrame j = createChildFrame("pelrerio.krt.felhasznalo.client.DBA01_1C");
        // Opens the general user search frame in its external-call search mode.
        j.setOperation(DBA01_1C.OPERATION_KULSOHIVAS_KERESES);
        j.setVisible(true);
        felhasznaloTable.requestFocus();
    }
       
    public int getCurrentRow() {
      return felhasznaloTable.getSelectedRow();
    }
    
    public void valueChanged(ListSelectionEvent e) {
        // Returns early while the selection is still changing.
        if (e.getValueIsAdjusting())
            return;
        
    }
    
    public boolean closeFrameAccepting() {
        boolean changed = false;
        
        // Stops at the first row with either flag set. An empty table leaves changed false, so
        // closing is allowed without a question.
        for(int i = 0; i < felhasznaloModel.getRowCount(); i++) {
            changed = ((Boolean)felhasznaloModel.getValueAt(i, "elutasitas")).booleanValue() || ((Boolean)felhasznaloModel.getValueAt(i, "jovahagyas")).booleanValue();
            if(changed) break;
        }
        
        if(changed) {
            // Returns the answer of the no/yes dialog, so the frame closes only if the user
            // confirms leaving without saving.
            return JdvMessage.noYes(this, "Nem rögzítette a jóváhagyás eredményét.\r\n" + "Valóban ki szeretne lépni?");
        }
        else
            return true;
    }
}

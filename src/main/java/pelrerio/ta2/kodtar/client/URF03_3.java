/*
 * Shows the rows of TAJ_INT_INTERFESZEK whose JOVAHAGYVA_BOO is null or whose
 * ERVTELENRE_KIJELOLES_DATUM is set, and lets the user toggle two Boolean flag columns on each
 * row. On save it sends every flagged row to a URF03_3Bf service. The constructor configures a
 * ConfirmationTableModel, builds the widgets and starts a load; its completion is reported to
 * hitsLoaded, which clears the progress message and enables or disables the action buttons.
 * jovahagy and elutasit only change the model. rogzit walks the rows, calls URF03_3BfClient for
 * each flagged one and reloads. closeFrameAccepting asks before closing while any flag is still
 * set.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.krt.kodtar.client.ConfirmationTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.URF03_3Bf;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class URF03_3 extends KrtMenuModulFrame implements JdvQueryListener, ListSelectionListener {
    
    private static final Category log = Category.getInstance(URF03_3.class);

    /** GUI componentek */
    private JdvPanel buttonPanel;
    private JdvButton elutasitButton;
    private JdvButton frissitButton;
    private JdvScrollPane gridScrollPane;
    private JdvButtonHelp helpButton;
    private JdvTable interfeszTable;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvButton jovahagyButton;
    private JdvButtonKilep kilepButton;
    private JdvPanel kozepPanel;
    private JdvButton rogzitButton;
    
    /** A GUI megjelenítéshez szükséges model példány*/
    private ConfirmationTableModel interfeszModel;
    
    /** Interfész jóváhagyásokat listázó sql. */
    private final String interfeszSelect = ""
    + "select (decode (JOVAHAGYVA_BOO,null,'Új','Módosított')) as MODOSITAS_TIPUS, "
    + "       ALKALMAZAS, ELJARAS, ERV_KEZD_DATUM, ERVTELENRE_KIJELOLES_DATUM, "
    + "       to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, "
    + "       MODOSITO, MODOSITAS_IDO, ID, JOVAHAGYVA_BOO "
    + "  from TAJ_INT_INTERFESZEK "
    + " where (JOVAHAGYVA_BOO is null or ERVTELENRE_KIJELOLES_DATUM is not null) "
    + " order by ALKALMAZAS";

    /** Aktuális felhasználó sorszáma */
    private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();
    
    /** Creates new form URF03_3 */
    public URF03_3() {
        /* Initializing field model */
        interfeszModel  = new ConfirmationTableModel();
        // Column 5 is the flag column that jovahagy writes to. Index 7 lies past the seven columns
        // declared by setColumnCount(7), so the modifier id sits in a column that has no header.
        interfeszModel.setConfirmColIndex(5);
        interfeszModel.setModifierColIndex(7);
        interfeszModel.setOwnerFrame(this);
        interfeszModel.setCurrentUser(aktualisFelhasznalo);
        // Seven header names follow, but eleven internal names are set. The extra four (modosito,
        // modositas_ido, id, jovahagyva_boo) have no header and are read only by name in rogzit.
        interfeszModel.setColumnCount(7);
        // The internal names line up one to one, in order, with the select list of
        // interfeszSelect, so reordering or renaming a selected column means updating this array
        // too.
        interfeszModel.setInternalColumnNames(new String[]{
            "modositas_tipus", "alkalmazas", "eljaras", "erv_kezd_datum", "ervtelenre_kijeloles_datum", "jovahagyas",
            "elutasitas", "modosito", "modositas_ido", "id", "jovahagyva_boo" });
        interfeszModel.addColumnName("Módosítás típusa");
        interfeszModel.addColumnName("Kapcsolódó informatikai rendszer");
        interfeszModel.addColumnName("Hívott tárolt eljárás");
        interfeszModel.addColumnName("Érv. kezdete");
        interfeszModel.addColumnName("Érv. vége");
        interfeszModel.addColumnName("Jóváhagy");
        interfeszModel.addColumnName("Elutasít");
        // Every column defaults to Object, then columns 5 and 6 become Boolean, which Swing tables
        // render as check boxes. The casts to Boolean in jovahagy, elutasit, rogzit and
        // closeFrameAccepting rely on these two columns holding Boolean values.
        interfeszModel.setAllColumnClasses(Object.class);
        interfeszModel.setColumnClass(5, Boolean.class);
        interfeszModel.setColumnClass(6, Boolean.class);
        interfeszModel.setMaxRows(500);
        interfeszModel.setPageSize(50);
        interfeszModel.setQueryClient(new JdvQueryClient());
        // The frame registers itself as listener so that hitsLoaded runs after each loadHits,
        // including the refresh and the reload after saving.
        interfeszModel.addQueryListener(this);
        /* Ablak GUI komponenseinek inicializálása */
        initComponents();
        /* Ablak metódusok beállítása és indítás */
        jdvStatusBarPanel.setFrame("URF03_3");
        jdvStatusBarPanel.registerJTable(interfeszTable);

        // The table receives the first key listener registered on the frame, so key presses made
        // while the table has focus reach the same handler as the frame.
        KeyListener[] ls = this.getListeners( KeyListener.class );
        interfeszTable.addKeyListener( ls[ 0 ] );
        // Single selection gives getCurrentRow one well-defined row, which is the only row
        // jovahagy and elutasit act on.
        interfeszTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The SQL has to be set before loadHits. The progress message shown next stays up until
        // hitsLoaded clears it.
        interfeszModel.setSql(interfeszSelect);
        
        JdvMessage.showMessage(this,
            "               Adatok letöltése folyamatban van...               ");        
        interfeszModel.loadHits();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        gridScrollPane = new JdvScrollPane();
        interfeszTable = new JdvTable();
        buttonPanel = new JdvPanel();
        frissitButton = new JdvButton();
        jovahagyButton = new JdvButton();
        elutasitButton = new JdvButton();
        rogzitButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();

        setTitle("Interfész módosítások jóváhagyása");
        setName("URF03_3"); // NOI18N
        // Closing the window runs formWindowClosing, which detaches the model from this frame.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout, the scroll pane and button panel are placed only by their setBounds
        // calls below.
        kozepPanel.setLayout(null);

        // The widths for indexes 0 to 6 match the seven columns declared in the constructor, which
        // is why the model is configured before initComponents runs.
        interfeszTable.setModel(interfeszModel);
        interfeszTable.getColumnModel().getColumn(0).setPreferredWidth(110);
        interfeszTable.getColumnModel().getColumn(1).setPreferredWidth(244);
        interfeszTable.getColumnModel().getColumn(2).setPreferredWidth(130);
        interfeszTable.getColumnModel().getColumn(3).setPreferredWidth(83);
        interfeszTable.getColumnModel().getColumn(4).setPreferredWidth(83);
        interfeszTable.getColumnModel().getColumn(5).setPreferredWidth(70);
        interfeszTable.getColumnModel().getColumn(6).setPreferredWidth(70);
        // valueChanged receives the selection events of this table.
        interfeszTable.getSelectionModel().addListSelectionListener(this);
        gridScrollPane.setViewportView(interfeszTable);

        kozepPanel.add(gridScrollPane);
        gridScrollPane.setBounds(2, 20, 790, 460);

        frissitButton.setMnemonic('F');
        frissitButton.setText("Frissít");
        frissitButton.setPreferredSize(new java.awt.Dimension(90, 25));
        frissitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frissitButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(frissitButton);

        jovahagyButton.setMnemonic('J');
        jovahagyButton.setText("Jóváhagy");
        jovahagyButton.setPreferredSize(new java.awt.Dimension(95, 25));
        jovahagyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jovahagyButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(jovahagyButton);

        elutasitButton.setMnemonic('E');
        elutasitButton.setText("Elutasít");
        elutasitButton.setPreferredSize(new java.awt.Dimension(90, 25));
        elutasitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                elutasitButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(elutasitButton);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new java.awt.Dimension(90, 25));
        rogzitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rogzitButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(rogzitButton);

        buttonPanel.add(kilepButton);

        buttonPanel.add(helpButton);

        kozepPanel.add(buttonPanel);
        buttonPanel.setBounds(5, 490, 785, 40);

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents
    
    private void rogzitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rogzitButtonActionPerformed
        rogzit();
    }//GEN-LAST:event_rogzitButtonActionPerformed
    
    private void elutasitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_elutasitButtonActionPerformed
        elutasit();
    }//GEN-LAST:event_elutasitButtonActionPerformed
    
    private void jovahagyButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jovahagyButtonActionPerformed
        jovahagy();
    }//GEN-LAST:event_jovahagyButtonActionPerformed
    
    /**
     * Reloading rereads every row from the query, which returns 'N' for both flag columns, so
     * toggles not yet saved with rogzit are not kept.
     */
    private void frissitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_frissitButtonActionPerformed
        JdvMessage.showMessage(this,
            "               Adatok letöltése folyamatban van...               ");        
        interfeszModel.loadHits();
    }//GEN-LAST:event_frissitButtonActionPerformed
    
    /** Modell adatok felszabadítása */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Clears the model's reference to this frame when the window is closing.
        if(interfeszModel != null)
            interfeszModel.setOwnerFrame(null);
    } //GEN-LAST:event_formWindowClosing
    
    /** Function for load any image
     *@param file File elérési útja
     */
    public Image loadImage(String file){
        Image image = null;
        
        // The method returns null only when getImage throws; in that case the exception is logged.
        try {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            image = toolkit.getImage(file);
        }catch (Exception e){
            log.error("Image loading error", e);
        }
        return image;
    }
    
    /** QueryListener inplementation */
    public void hitsLoaded(JdvQueryEvent e) {
        // Removes the progress message shown before every loadHits call.
        JdvMessage.clearMessage();
        // With rows present, the first row is selected so that getCurrentRow returns 0 and the
        // three action buttons have a target. With no rows, all three buttons are disabled.
        if(interfeszModel.getRowCount()!=0){
            interfeszTable.requestFocusInWindow();
            interfeszTable.getSelectionModel().setSelectionInterval(0, 0);
            jovahagyButton.setEnabled(true);
            elutasitButton.setEnabled(true);
            rogzitButton.setEnabled(true);
        } else {
            jovahagyButton.setEnabled(false);
            elutasitButton.setEnabled(false);
            rogzitButton.setEnabled(false);
        }
    }
    
    /** Átváltja az aktuálisan kiválasztott sor jóváhagy flag value-ját */
    public void jovahagy(){
        // The method reads the flag by internal name and writes it by column index. For example, a
        // selected row holding false gets true written to column 5, and calling again restores
        // false.
        Boolean tf = (Boolean)interfeszModel.getValueAt(getCurrentRow(), "jovahagyas");
        interfeszModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), interfeszModel.getConfirmColIndex());
        // Any open cell editor is cancelled so that it does not keep showing or later commit the
        // value from before the toggle.
        if(interfeszTable.isEditing())
            interfeszTable.getCellEditor().cancelCellEditing();
        interfeszTable.requestFocus();
    }
        
    /** Átváltja az aktuálisan kiválasztott sor elutasítás flag value-ját */
    public void elutasit(){
        // Works like jovahagy, but on the elutasitas flag, and writes to the column index returned
        // by getRefuseColIndex.
        Boolean tf = (Boolean)interfeszModel.getValueAt(getCurrentRow(), "elutasitas");
        interfeszModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), interfeszModel.getRefuseColIndex());
        if(interfeszTable.isEditing())
            interfeszTable.getCellEditor().cancelCellEditing();
        interfeszTable.requestFocus();
    }
        
    /** Rögzíti az adatbázisban módosított jóváhagyás/elutasítás eredményét */
    public void rogzit(){
        // Nothing is sent unless the user answers yes; focus returns to the table either way.
        if(JdvMessage.yesNo(this, "Rögzíti a jóváhagyásokat és elutasításokat?")){
            // A new service client is created for each save.
            URF03_3Bf interfeszClient = new URF03_3BfClient();
            String msg = null;
                // Rows are sent one at a time. A row with both flags set sends only the jovahagyas
                // call, because the elutasitas branch is reached only when the first flag is
                // false.
                for(int i = 0; i < interfeszModel.getRowCount(); i ++){
                    try{
                        // Both calls pass the row's id, start date, stored JOVAHAGYVA_BOO,
                        // modifier and modification time, plus the current user, in the parameter
                        // order of the service methods.
                        if((Boolean)interfeszModel.getValueAt(i, "jovahagyas")){
                            interfeszClient.jovahagyas((JdvNumber)interfeszModel.getValueAt(i, "id"),
                                         (JdvDate)interfeszModel.getValueAt(i, "erv_kezd_datum"),
                                         (Boolean)interfeszModel.getValueAt(i, "jovahagyva_boo"),
                                         (JdvNumber)interfeszModel.getValueAt(i, "modosito"),
                                         (JdvDateTime)interfeszModel.getValueAt(i, "modositas_ido"),
                                         aktualisFelhasznalo);
                            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                        } else {
                            if((Boolean)interfeszModel.getValueAt(i, "elutasitas")){
                                interfeszClient.elutasitas((JdvNumber)interfeszModel.getValueAt(i, "id"),
                                             (JdvDate)interfeszModel.getValueAt(i, "erv_kezd_datum"),
                                             (Boolean)interfeszModel.getValueAt(i, "jovahagyva_boo"),
                                             (JdvNumber)interfeszModel.getValueAt(i, "modosito"),
                                             (JdvDateTime)interfeszModel.getValueAt(i, "modositas_ido"),
                                             aktualisFelhasznalo);
                            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                            }
                        }
                    } catch(Exception ex){
                        // Each failure is caught inside the loop, so the remaining rows are still
                        // sent. msg is cleared here and set again by any later success. For
                        // example, if row 0 succeeds, row 1 fails and row 2 succeeds, the success
                        // note is shown; if the last attempted row fails, it is not.
                        msg = null;
                        // A JdvBfOptimisticLockingException gets its own message; any other
                        // exception is shown together with its toString text.
                        if (ex instanceof JdvBfOptimisticLockingException) {
                            JdvMessage.errorMsg(this, "Már töröltek vagy módosították a rekordot!");
                        } else {
                            JdvMessage.errorMsg(this, "Hiba a jóváhagyás során!" + ex.toString());
                        }
                    }
                }
            // msg is also null when no row had a flag set, so no success note appears then.
            if(msg != null)
                JdvMessage.infoMsg(this, msg);
            JdvMessage.showMessage(this,
            "               Adatok letöltése folyamatban van...               ");        
            // The reload refreshes the rows and resets both flag columns from the query.
            interfeszModel.loadHits();
        }
        interfeszTable.requestFocus();
    }
    
    /** A kiválasztott sor indexe */
    public int getCurrentRow(){
        // JTable returns -1 when no row is selected.
        return interfeszTable.getSelectedRow();
    }

    /** ListSelection Listener impl */
    public void valueChanged(ListSelectionEvent e){
        // The method takes no action, whether or not the selection is still adjusting.
        if (e.getValueIsAdjusting())
            return;
    }
    
    /** Frame bezárás */
    public boolean closeFrameAccepting(){
        // Hogy csak akkor figyelmeztessen ha változtattunk valamin
        boolean changed = false;
        // The scan stops at the first row with either flag set. For example, with rows
        // (false,false), (true,false) and (false,false), it stops at the second row.
        for(int i = 0; i < interfeszModel.getRowCount(); i ++){
            changed = ((Boolean)interfeszModel.getValueAt(i, "elutasitas") ||
                (Boolean)interfeszModel.getValueAt(i, "jovahagyas"));
            if(changed)
                break;
        }
        // Only unsaved flags trigger the question, and its answer from noYes is returned. With no
        // flag set, closing is accepted at once.
        if(changed)
            return JdvMessage.noYes(this, "Nem rögzítette a jóváhagyás eredményét.\r\n" +
                                          "Valóban ki szeretne lépni?");
        else
            return true;
    }
        
}

/*
 * Shows, adds and removes the outgoing data rows of one interface in a Swing frame. When the
 * window opens it takes the interface id, the called procedure and the incoming data from its
 * parent DBA08 frame, then builds the SQL from that id and loads the table model. hitsLoaded runs
 * after each load and sets the active row and the default operation. The add and remove buttons
 * call InterfeszMenuBfClient first and then change the table model in place, so the table is
 * updated without a reload. activeRow and intId are the state these handlers share.
 */
package pelrerio.ta2.interfesz.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvDuplicateKeyException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.gui.KrtFrame;
import pelrerio.ta2.interfesz.InterfeszMenuBf;
import pelrerio.ta2.interfesz.KimenoAdatokRec;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Listens to three sources: the table model reports a finished load, the table's selection model
 * reports selection changes, and the two buttons report actions.
 */
public class DBA08_1 extends KrtFrame implements JdvQueryListener, ListSelectionListener, ActionListener {
	/**
	 * Handled in setUserdefinedOperation, where it enables every field and calls setValues.
	 */
	public static final int OPERATION_MODOSITAS = 102;
    private static final Category log = Category.getInstance(DBA08_1.class);    
    JdvQueryTableModel kimenoModel = new JdvQueryTableModel();
    /**
     * The text ends in "int_id = " so kimenoModelLoadHits can append the id and then orderby. The
     * selected column order matches the internal names set in the constructor.
     */
    public static String kimenoSelect = "select sorszam,(select megnevezes from krt_kodtarak where  kcs_kodcsoport = 'MEZŐK SZM TAJ' and adat=kod) as adat_nev,adat,id,int_id from TAJ_INT_INTERFESZ_ADATOK  "+
                                           "where int_id = ";  
	public static final String orderby = " order by sorszam" ;                                           
	private boolean filterActivated = false;    
	/**
	 * -1 means no row. It becomes 0 after a non-empty load or an insert, follows the selection,
	 * and is moved to a neighbour after a delete.
	 */
	private int activeRow = -1;
    /**
     * Null until windowNyitas copies it from the parent frame; used both in the load SQL and as
     * the owner id of inserted rows.
     */
    private JdvNumber intId ;
	private JdvNumber menucountJdvNumber;
	
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvPanel jdvPanel9;
    private JdvScrollPane jdvScrollPane1;
    private JdvTable kimenoTable;
    private JdvLabel taroltEljarasLabel;
    private JdvLabel bejovoadatokLabel;
    private JdvQueryComboBox kimenoAdatokComboBox;
    private JdvPanel jdvPanel1;
    private JdvButton felveszButton;
    private JdvButton eltavolitButton;
    private JdvButtonVissza jdvButtonVissza1;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvConstField eljarasConstField;
    private JdvConstField bejovoAdatConstField;
    private JdvLabel jdvLabel1;
    private JdvTextField sorszamTextField;
    private JdvLabel jdvLabel2;

    public DBA08_1() {
        // Only two columns are displayed, but all five internal names are registered, so adat, id
        // and int_id can still be read by name, as the delete handler does with "id".
        kimenoModel.setColumnCount(2);
        String internalColumnNames[] = {"sorszam","adat_nev","adat","id","int_id"};        
        kimenoModel.setInternalColumnNames(internalColumnNames);
        kimenoModel.addColumnName("Sorszám");
        kimenoModel.addColumnName("Kimenő adatok");
        kimenoModel.setAllColumnClasses(Object.class);
        kimenoModel.setMaxRows(100);
        kimenoModel.setPageSize(50);
        kimenoModel.setQueryClient(new JdvQueryClient());
        // With this registered, hitsLoaded is called after every loadHits on this model.
        kimenoModel.addQueryListener(this);              
        initComponents();

        // Reuses the frame's first key listener on the table and, at the end, on the combo box.
        // The frame must already hold at least one, since ls[0] is read without a check.
        KeyListener ls [] = getListeners(KeyListener.class);
        kimenoTable.addKeyListener(ls[0]);            
        kimenoTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        kimenoTable.getSelectionModel().addListSelectionListener(this);    
        kimenoTable.getColumnModel().getColumn(0).setPreferredWidth(75);
        kimenoTable.getColumnModel().getColumn(1).setPreferredWidth(680);
        // Writes null as empty text; this renderer right-aligns the Sorszám column only.
        DefaultTableCellRenderer right_string_renderer = new DefaultTableCellRenderer() {
            public void setValue(Object value) {
                setText((value == null) ? "" : value.toString());
            }
        };
        right_string_renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        kimenoTable.getColumnModel().getColumn(0).setCellRenderer(right_string_renderer);   
        // Filled before being registered as editable, and left with no selection so validateFrame
        // can detect an unchosen value.
        fillkimenoAdatokComboBox();
        addEditableField(kimenoAdatokComboBox);
        addEditableField(sorszamTextField);                            
        // Uses the name that initComponents set, which is why this comes after initComponents.
        jdvStatusBarPanel1.setFrame(this.getName());
        jdvStatusBarPanel1.registerJTable(kimenoTable);    
        addEditableField(felveszButton);  
        addEditableField(eltavolitButton);        
        felveszButton.addActionListener(this);
        eltavolitButton.addActionListener(this);
        setOperationLabelVisibled(true);
        kimenoAdatokComboBox.addKeyListener(ls[0]);        
    }
    
    /**
     * Any model may fire this, so only kimenoModel is handled. An empty result shows message 1001
     * and leaves activeRow as it was. In both cases the operation goes back to default.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        JdvQueryTableModel model = (JdvQueryTableModel) e.getSource();
        if (model==kimenoModel) {            
            int linecount = kimenoModel.getRowCount();
            if (linecount > 0) {
                activeRow = 0;
            } else
                JdvMessage.errorMsg(this, 1001);
            setOperation(OPERATION_DEFAULT);
        }
    }
    
    /**
     * With intId 7 the statement becomes "...where int_id = 7 order by sorszam".
     * StringBuffer.append uses String.valueOf, so a null intId would be written as the text null.
     */
    void kimenoModelLoadHits() {
        StringBuffer selectString = new StringBuffer(kimenoSelect);
        selectString.append(intId);
        selectString.append(orderby);
        kimenoModel.setSql(selectString.toString());
        kimenoModel.loadHits();
    }

    /**
     * Ignores intermediate drag events and empty selections, so only a settled, non-empty
     * selection moves activeRow. Under single selection the minimum index is the selected row.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting())
            return;

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm.isSelectionEmpty())
            return;

        int selectedRow = lsm.getMinSelectionIndex();
        activeRow = selectedRow;
        synchronizeDetails(activeRow);
        return;
    }

    public void synchronizeDetails(int selectedRow) {        
    }

    /**
     * Returns "" for null and toString() for anything else.
     */
    public static String nvl(Object text) {
        if (text==null)
		return "";
            return text.toString();
    }

    private void clearFields() {
    }

    void fillkimenoAdatokComboBox() {
        // Lists only approved codes ('I') of one code group whose validity began on or before
        // today and has not ended before today; an open end date counts as still valid.
        kimenoAdatokComboBox.setSql(
                "select b.megnevezes,b.kod from krt_kodtarak b "+
                " where  b.kcs_kodcsoport = 'MEZŐK SZM TAJ' " +
                "      and (b.erv_kezd_datum <= trunc(sysdate) and (b.erv_vege_datum >= trunc(sysdate) "+
                "       or b.erv_vege_datum is null )) " +
                " and b.jovahagyva_boo = 'I'  "
             );
        try {
            kimenoAdatokComboBox.loadHits();
            // Clearing the selection keeps getSelectedIndex at -1 until the user picks a value. A
            // failed load is only printed and logged, and the combo is left as it is.
            kimenoAdatokComboBox.setSelectedItem(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("fillkimenoAdatokComboBox: " + e.toString());
        }
    }

    /**
     * The parent handles every code first. Only OPERATION_MODOSITAS gets extra work here: a status
     * bar note if the label is visible and a panel exists, enabled fields, and setValues.
     */
    public void setUserdefinedOperation(int operation) {
    	super.setUserdefinedOperation(operation);
    	switch (operation) {
        case OPERATION_MODOSITAS :
            if (isOperationLabelVisibled() && getSBPanel() != null)
            	getSBPanel().setMegj("Módosítás");
        	enableAllFields(true);
        	setValues();
            break;        	
    	}
    }

    private void buttonsEnabled(int mode) {
    }
    
    
    /**
     * Checks the sequence number first, then the outgoing data. The first missing one gets message
     * 1006 with its field name and the focus, and false is returned.
     */
    public boolean validateFrame() {
    	if ( sorszamTextField.isEmpty() ) {    		
			JdvMessage.errorMsg(this, "A sorszám ", 1006);
			sorszamTextField.requestFocus();
			return false;
    	}
     
    	if ( kimenoAdatokComboBox.getSelectedIndex() == -1 ) {    		
			JdvMessage.errorMsg(this, "Kimenő adat ", 1006);
			kimenoAdatokComboBox.requestFocus();
			return false;    	     
    	}    	
        return true;    	
    }

    private void initComponents() {
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel9 = new JdvPanel();
        jdvScrollPane1 = new JdvScrollPane();
        kimenoTable = new JdvTable();
        taroltEljarasLabel = new JdvLabel();
        bejovoadatokLabel = new JdvLabel();
        kimenoAdatokComboBox = new JdvQueryComboBox();
        jdvPanel1 = new JdvPanel();
        felveszButton = new JdvButton();
        eltavolitButton = new JdvButton();
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvButtonHelp1 = new JdvButtonHelp();
        eljarasConstField = new JdvConstField();
        bejovoAdatConstField = new JdvConstField();
        jdvLabel1 = new JdvLabel();
        sorszamTextField = new JdvTextField();
        jdvLabel2 = new JdvLabel();

        setTitle("Interfészek karbantartása");
        setName("DBA08_1");
        // windowOpened fires when the frame is first shown, and that is what starts the first
        // load.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                windowNyitas(evt);
            }
        }
        );

        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

        // The null layout places every child only by the setBounds calls below.
        jdvPanel9.setLayout(null);

        jdvPanel9.setBackground(java.awt.Color.gray);
        kimenoTable.setModel(kimenoModel);
        kimenoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        kimenoTable.setPreferredScrollableViewportSize(new java.awt.Dimension(700, 110));

        jdvScrollPane1.setViewportView(kimenoTable);

        jdvPanel9.add(jdvScrollPane1);
        jdvScrollPane1.setBounds(13, 10, 760, 295);

        taroltEljarasLabel.setText("Hívott tárolt eljárás");
        jdvPanel9.add(taroltEljarasLabel);
        taroltEljarasLabel.setBounds(30, 320, 130, 20);

        bejovoadatokLabel.setText("Bejövő adat ");
        jdvPanel9.add(bejovoadatokLabel);
        bejovoadatokLabel.setBounds(410, 320, 79, 20);

        jdvPanel9.add(kimenoAdatokComboBox);
        kimenoAdatokComboBox.setBounds(250, 400, 310, 25);

        felveszButton.setText("Felvesz");
        felveszButton.setPreferredSize(new java.awt.Dimension(80, 25));
        jdvPanel1.add(felveszButton);

        eltavolitButton.setText("Eltávolít");
        eltavolitButton.setPreferredSize(new java.awt.Dimension(80, 25));
        jdvPanel1.add(eltavolitButton);

        jdvPanel1.add(jdvButtonVissza1);

        jdvPanel1.add(jdvButtonHelp1);

        jdvPanel9.add(jdvPanel1);
        jdvPanel1.setBounds(30, 470, 740, 50);

        jdvPanel9.add(eljarasConstField);
        eljarasConstField.setBounds(30, 340, 340, 25);

        jdvPanel9.add(bejovoAdatConstField);
        bejovoAdatConstField.setBounds(410, 340, 335, 25);

        jdvLabel1.setText("Kimenő adat");
        jdvPanel9.add(jdvLabel1);
        jdvLabel1.setBounds(250, 380, 79, 20);

        sorszamTextField.setHorizontalAlignment(JTextField.RIGHT);
        sorszamTextField.setOnlyNumber(true);
        jdvPanel9.add(sorszamTextField);
        sorszamTextField.setBounds(120, 400, 70, 24);

        jdvLabel2.setText("Sorszám");
        jdvPanel9.add(jdvLabel2);
        jdvLabel2.setBounds(120, 380, 54, 20);
        

        getContentPane().add(jdvPanel9, java.awt.BorderLayout.CENTER);

        // pack is followed by a fixed 800×600 size, then the frame is centred; on a 1280×1024
        // screen it lands at (240, 212).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    } 

    private void windowNyitas(java.awt.event.WindowEvent evt) {
        // The parent frame must be a DBA08, or the cast throws. The id is taken from it before the
        // first load; opened from the menu, without a parent, the window stays empty.
        DBA08 f = (DBA08) getParentFrame();
        if (f == null) return;
        intId = f.getId();
        eljarasConstField.setText(f.getEljaras());
        bejovoAdatConstField.setText(f.getBejovoAdat());
        // Loads only after both constant fields are filled from the parent.
        kimenoModelLoadHits();
    }

    public void tableChanged(TableModelEvent e) {

    }

    /**
     * Routes by action command, and both checks run for each event.
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand() == felveszButton.getActionCommand())
            felveszButtonActionPerformed(evt);
        if (evt.getActionCommand() == eltavolitButton.getActionCommand())
            eltavolitButtonActionPerformed(evt);
    }

    /**
     * Walks from this frame up the parent chain, calls closeFrame on the first JdvFrame found, and
     * ends the loop by setting o to null.
     */
    private void visszaButtonActionPerformed(java.awt.event.ActionEvent evt) {
        Container o = this;
        while (o!=null) {
            if (o instanceof JdvFrame) {
                ((JdvFrame) o).closeFrame();
                o = null;
            }else
                o = o.getParent(); 
        }
    }
    
    private void eltavolitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // A non-empty table with a selected row is required; otherwise message 1000 is shown,
        // prefixed with the button's command text.
        if (!(kimenoTable.getRowCount() > 0 && kimenoTable.getSelectedRow() >= 0)) { 
            JdvMessage.errorMsg(this, "Az " + evt.getActionCommand(), 1000);
            return;
        }
        activeRow = kimenoTable.getSelectedRow();
        try {
            // The remove mode is set before the question; answering no restores default right
            // away.
            setOperation(OPERATION_ELTAVOLIT);
            if (!JdvMessage.yesNo(this, "Valóban eltávolítja?")) {
                synchronizeDetails(activeRow);
                setOperation(OPERATION_DEFAULT);
                return;
            }
            pelrerio.ta2.interfesz.InterfeszMenuBf bf = new InterfeszMenuBfClient();
            // The hidden id column identifies the database row, which is deleted before the table
            // row is removed.
            JdvNumber id = (JdvNumber) kimenoModel.getValueAt(activeRow, "id");
            bf.deleteKimenoAdatok(id);
            kimenoModel.removeRow(activeRow);            
            // With three rows, deleting row 2 leaves activeRow at 1. Deleting row 0 keeps 0, which
            // now holds the next row. Removing the only row gives -1, and the selection interval
            // is set to (-1, -1).
            if (kimenoModel.getRowCount() == 0)
                activeRow = -1;
            if (activeRow > 0)
                activeRow--;
            // Selecting the row also fires valueChanged.
            kimenoTable.getSelectionModel().setSelectionInterval(activeRow, activeRow);                    
            kimenoTable.requestFocus();
            return;
        } catch (JdvBfException e) {
            e.printStackTrace();
            JdvMessage.errorMsg(this, 1029);
            return; 
        } catch (Exception e) {        	
        	log.error(evt.getActionCommand(), e);
            e.printStackTrace();
            JdvMessage.errorMsg(this, 1029);
            return;            
        } finally {
            // Runs on every path out of the try, including the returns, so the frame always ends
            // in default mode.
            setOperation(OPERATION_DEFAULT);
        }
    }

    private void felveszButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	// The confirmation is asked before validation, so a no returns without checking any field.
    	if (!JdvMessage.yesNo(this, "Valóban rögzíti?")) {
           synchronizeDetails(activeRow);
           setOperation(OPERATION_DEFAULT);
           return;
    	}
    	setOperation(OPERATION_FELVESZ);
    	if (!validateFrame())
    		return;
        try {	    	
	    	pelrerio.ta2.interfesz.InterfeszMenuBf bf = new InterfeszMenuBfClient();	    	    	
	    	// The sequence number goes in as a JdvNumber, the chosen code's id as text, and intId
	    	// as the owner. The returned record provides the new id and int_id.
	    	pelrerio.ta2.interfesz.KimenoAdatokRec kimenoRec = bf.insertKimenoAdatok(
	    			new JdvNumber(sorszamTextField.getText()),
	    			kimenoAdatokComboBox.getSelectedRow().getId().toString(),
	    			intId);
	    	// Cells are filled by internal name, so the new row matches the loaded rows without a
	    	// reload.
	    	JdvQueryRow row = kimenoModel.getEmptyRow();
	    	row.setCell("sorszam", sorszamTextField.getText());
	    	row.setCell("adat_nev", kimenoAdatokComboBox.getSelectedRow().toString());
	    	row.setCell("adat", kimenoAdatokComboBox.getSelectedRow().getId().toString());  
	    	row.setCell("id", kimenoRec.getId());
	    	row.setCell("int_id", kimenoRec.getIntId());
	    	// The row is inserted at the top, not at its sequence position; order by sorszam
	    	// applies only on the next load.
	    	kimenoModel.addRow(0, row);
	    	activeRow = 0;	    	
        } catch (JdvBfException e) {        	
            e.printStackTrace();            
            // A duplicate key gets its own message, 1018; any other failure from the call gets
            // 1025.
            if ( e instanceof JdvDuplicateKeyException) {
            	JdvMessage.errorMsg(this, 1018);
                return;
            }
            JdvMessage.errorMsg(this, 1025);
            return;            
        } catch (Exception e) {        	
        	log.error(evt.getActionCommand(), e);
        	e.printStackTrace();
        	JdvMessage.errorMsg(this, 1025);
            return;                	
        }finally{
        	setOperation(OPERATION_DEFAULT);
        }
    } 
}

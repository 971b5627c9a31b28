/*
 * Drives a two-table window for maintaining the records named in its title: the upper table lists
 * PENZTARKOD/PENZTARNEV rows, and the lower table lists the validity periods of the selected upper
 * row. The window starts in filter mode; the start-search button builds the upper query, and
 * hitsLoaded selects the first row. That selection fires valueChanged, which calls
 * synchronizeErvenyessegModel to reload the lower table. Buttons open KAA05_11_1 or KAA05_11_2 as
 * child frames with an operation code chosen from the active grid and the approval and end-date
 * state. activeGrid and curAlsoRow are shared between the focus, selection and button handlers. A
 * call parameter of "1" keeps the edit and exit buttons disabled.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * The frame listens to its own table selections, button actions and query completions, so every
 * event funnels into valueChanged, actionPerformed or hitsLoaded.
 */
public class KAA05_11 extends KrtMenuModulFrame implements ListSelectionListener, ActionListener,JdvQueryListener 
	{
	private static final Category log = Category.getInstance(KAA05_11.class);
	/**
	 * Operation codes passed to child frames through setOperation, next to JdvFrame.OPERATION_VIEW
	 * and OPERATION_NEW; 101 is modify, 102 is sent for an upper-grid row, and 103 and 104 are
	 * sent for lower-grid rows.
	 */
	public static final int OPERATION_MODOSITAS = 101;
	public static final int OPERATION_TOROL = 102;
	public static final int OPERATION_TORLES = 103;
	public static final int OPERATION_ELTAVOLIT = 104;
	/**
	 * Only the table focus-gained handlers change this, so after a button click takes focus it
	 * still names the last table the user worked in.
	 */
	private JdvTable activeGrid;
	/**
	 * Used to count the approved validity rows of the selected code before a modify or invalidate
	 * is allowed.
	 */
	private KAA05_11_1BfClient kaa05_11_1BfClient = new KAA05_11_1BfClient();
	public final String penztarSelect = 
		"select PENZTARKOD, PENZTARNEV from TAJ_BSJ_NYUGDIJPENZTARAK";
	/**
	 * Ends with an opening quote: synchronizeErvenyessegModel appends the code, the closing quote,
	 * the radio-button condition and the ordering.
	 */
	public final String ervenyessegSelect = 
		"select ERV_KEZD_DATUM, ERV_VEGE_DATUM, ERVTELENRE_KIJELOLES_DATUM, "+
		"JOVAHAGYVA_BOO, PENZTARKOD from TAJ_BSJ_NYUGPENZ_ERVENYESSEGEK where PENZTARKOD='";
	/**
	 * Set when a search is started; penztarModelLoadHits adds the code filter only while this is
	 * true.
	 */
	private boolean filterActivated 	= false;
	/**
	 * Remembers the lower-table row to reselect when the list-switch button moves focus back down;
	 * it is reset to 0 whenever a different upper row is selected.
	 */
	private int curAlsoRow 		= 0;

    JdvQueryTableModel penztarModel 	= new JdvQueryTableModel();
    JdvQueryTableModel ervenyessegModel   	= new JdvQueryTableModel();
/**
 * A híváskor átadott paraméter értéke.
 **/
 
    private String called_parameter   = null;
    private JdvRadioButton aktivRadioButton;
    private JdvScrollPane alsoScrollPane;
    private JdvRadioButton archivRadioButton;
    private JdvPanel buttonPanel;
    private ButtonGroup ervButtonGroup;
    private JdvCheckBox ervenyessegCheckBox;
    private JdvTable ervenyessegTable;
    private JdvButton ervenytelenitButton;
    private JdvScrollPane felsoScrollPane;
    private JdvButton felvitelButton;
    private JdvPanel filterPanel;
    private JdvButtonHelp helpButton;
    private JdvButton inditButton;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvPanel jdvPanel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvTextField kereskodTextField;
    private JdvButtonKilep kilepButton;
    private JdvButton listavaltasButton;
    private JdvRadioButton mindenRadioButton;
    private JdvButton modositButton;
    private JdvTable penztarTable;
    private JdvButton reszletButton;
    private JdvButton szuresButton;
    private JdvButtonVissza visszaButton;


    public KAA05_11()
	    {
		// Both models are fully configured before initComponents, which attaches them to the
		// tables and then sizes columns by index, so the columns must already exist.
		penztarModel.setInternalColumnNames(new String[]{"PENZTARKOD","PENZTARNEV"});
		penztarModel.setColumnCount(2);
		penztarModel.addColumnName("Pénztár kód");
		penztarModel.addColumnName("Nyugdíjpénztár megnevezése");
		penztarModel.setAllColumnClasses(Object.class);
		// A query fetches at most 500 rows, paged by 50.
		penztarModel.setMaxRows(500); 
		penztarModel.setPageSize(50);
		penztarModel.setQueryClient(new JdvQueryClient());
		penztarModel.addQueryListener(this);
		
    	ervenyessegModel.setInternalColumnNames(new String[]{"ERV_KEZD_DATUM","ERV_VEGE_DATUM","ERVTELENRE_KIJELOLES_DATUM","JOVAHAGYVA_BOO","PENZTARKOD"});
		// Four headers for five internal names, so PENZTARKOD is fetched with each validity row
		// but gets no header.
		ervenyessegModel.setColumnCount(4);
		ervenyessegModel.addColumnName("Érvényesség kezdete");
		ervenyessegModel.addColumnName("Érvényesség vége");
		ervenyessegModel.addColumnName("Érvénytelenre kijelölés");
		ervenyessegModel.addColumnName("Jóváhagyva");
		ervenyessegModel.setAllColumnClasses(Object.class);
		// Column 3 (JOVAHAGYVA_BOO) is typed Boolean, so the table renders it as a check box.
		ervenyessegModel.setColumnClass(3,Boolean.class); 
		ervenyessegModel.setMaxRows(500); 
		ervenyessegModel.setPageSize(50);
		ervenyessegModel.setQueryClient(new JdvQueryClient());
		ervenyessegModel.addQueryListener(this);
		
/*
A modul frame-nek szánt dolgok inicializálása	
*/		
		initComponents();
/*
Státuszsor beállítások
*/		
		jdvStatusBarPanel.setFrame(getName());

		// The frame's first registered key listener is also added to both tables, so key presses
		// made while a table has focus go to the same handler as the frame's.
		KeyListener[] ls = this.getListeners(KeyListener.class);
		penztarTable.addKeyListener(ls[0]);
		// Single selection keeps getSelectedRow and getMinSelectionIndex pointing at the same row,
		// which the getters and valueChanged rely on.
		penztarTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	ervenyessegTable.addKeyListener(ls[0]);
		ervenyessegTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		activeGrid = penztarTable;
		addEditableField(felvitelButton);
		addEditableField(modositButton);
		addEditableField(ervenytelenitButton);
		jdvStatusBarPanel.registerJTable(penztarTable);
		jdvStatusBarPanel.registerJTable(ervenyessegTable);
	    } 

    
  //<editor-fold defaultstate="collapsed" desc="<<Generated code>>">
    private void initComponents() 
    {//GEN-BEGIN:initComponents
        // Builds the window with absolute positioning: jdvPanel, filterPanel and the tables use
        // null layouts with fixed bounds. buttonPanel keeps its own layout, using only preferred
        // sizes.
        ervButtonGroup = new javax.swing.ButtonGroup();
        jdvStatusBarPanel = new JdvStatusBarPanel();
        jdvPanel = new JdvPanel();
        filterPanel = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        kereskodTextField = new JdvTextField();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenRadioButton = new JdvRadioButton();
        inditButton = new JdvButton();
        // All six action buttons route to actionPerformed, which tells them apart by action
        // command.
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
        listavaltasButton = new JdvButton();
        listavaltasButton.addActionListener(this);
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        felsoScrollPane = new JdvScrollPane();
        penztarTable = new JdvTable();
        jdvLabel1 = new JdvLabel();
        alsoScrollPane = new JdvScrollPane();
        ervenyessegTable = new JdvTable();
        ervenyessegCheckBox = new JdvCheckBox();

        setTitle("Magán nyugdíjpénztár karbantartó");
        setName("KAA05_11");
        // The window-opened hook sets the initial button state once the frame is shown.
        addWindowListener(new java.awt.event.WindowAdapter() 
            {
            public void windowOpened(java.awt.event.WindowEvent evt) 
                {
                formWindowOpened(evt);
            }
            }
        );

            getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

            jdvPanel.setLayout(null);

            filterPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
            filterPanel.setLayout(null);

            jdvLabel2.setText("Keresési feltétel:");
            jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
            filterPanel.add(jdvLabel2);
            jdvLabel2.setBounds(25, 10, 130, 19);

            jdvLabel3.setText("Pénztár kód");
            filterPanel.add(jdvLabel3);
            jdvLabel3.setBounds(50, 40, 75, 19);

            kereskodTextField.setNextFocusableComponent(aktivRadioButton);
            filterPanel.add(kereskodTextField);
            kereskodTextField.setBounds(50, 60, 60, 25);

            // The three radio buttons share one group, so exactly one of them is selected after
            // aktiv is preselected, and getErvSql sees only one of its cases.
            ervButtonGroup.add(aktivRadioButton);
            aktivRadioButton.setSelected(true);
            aktivRadioButton.setText("Aktív");
            filterPanel.add(aktivRadioButton);
            aktivRadioButton.setBounds(320, 10, 61, 27);

            ervButtonGroup.add(archivRadioButton);
            archivRadioButton.setText("Archív");
            archivRadioButton.setNextFocusableComponent(mindenRadioButton);
            filterPanel.add(archivRadioButton);
            archivRadioButton.setBounds(320, 40, 71, 27);

            ervButtonGroup.add(mindenRadioButton);
            mindenRadioButton.setText("Minden sor");
            filterPanel.add(mindenRadioButton);
            mindenRadioButton.setBounds(320, 70, 105, 27);

            inditButton.setMnemonic('I');
            inditButton.setText("Keresést indít");
            filterPanel.add(inditButton);
            inditButton.setBounds(560, 70, 145, 24);

            jdvPanel.add(filterPanel);
            // The filter panel sits below both tables and is only enabled in filter mode by
            // buttonsSetEnabled.
            filterPanel.setBounds(35, 325, 725, 100);

            reszletButton.setMnemonic('R');
            reszletButton.setText("Részletes adatok");
            reszletButton.setPreferredSize(new java.awt.Dimension(155, 25));
            buttonPanel.add(reszletButton);

            szuresButton.setMnemonic('T');
            szuresButton.setText("Keresési feltétel");
            buttonPanel.add(szuresButton);

            felvitelButton.setMnemonic('F');
            felvitelButton.setText("Felvitel");
            felvitelButton.setPreferredSize(new java.awt.Dimension(90, 25));
            buttonPanel.add(felvitelButton);

            modositButton.setMnemonic('M');
            modositButton.setText("Módosít");
            modositButton.setPreferredSize(new java.awt.Dimension(95, 25));
            buttonPanel.add(modositButton);

            ervenytelenitButton.setMnemonic('E');
            ervenytelenitButton.setText("Érvénytelenít");
            ervenytelenitButton.setPreferredSize(new java.awt.Dimension(130, 25));
            buttonPanel.add(ervenytelenitButton);

            listavaltasButton.setMnemonic('L');
            listavaltasButton.setText("Lista váltás");
            listavaltasButton.setPreferredSize(new java.awt.Dimension(125, 25));
            buttonPanel.add(listavaltasButton);

            buttonPanel.add(visszaButton);
            buttonPanel.add(kilepButton);
            buttonPanel.add(helpButton);

            jdvPanel.add(buttonPanel);
            buttonPanel.setBounds(5, 465, 785, 65);

            penztarTable.setModel(penztarModel);
            penztarTable.getColumnModel().getColumn(0).setPreferredWidth(87);
            penztarTable.getColumnModel().getColumn(1).setPreferredWidth(660);
            // The same listener serves both tables; valueChanged checks the source and acts only
            // on the upper table.
            penztarTable.getSelectionModel().addListSelectionListener(this);
            penztarTable.addFocusListener(new java.awt.event.FocusAdapter() 
                {
                public void focusGained(java.awt.event.FocusEvent evt) 
                    {
                    penztarTableFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    penztarTableFocusLost(evt);
                }
            }
            );
            felsoScrollPane.setViewportView(penztarTable);

            jdvPanel.add(felsoScrollPane);
            felsoScrollPane.setBounds(35, 5, 725, 120);

            jdvLabel1.setText("Érvényességek");
            jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 18));
            jdvPanel.add(jdvLabel1);
            jdvLabel1.setBounds(60, 160, 150, 24);

            ervenyessegTable.setModel(ervenyessegModel);
            ervenyessegTable.getColumnModel().getColumn(0).setPreferredWidth(80);
            ervenyessegTable.getColumnModel().getColumn(1).setPreferredWidth(80);
            ervenyessegTable.getColumnModel().getColumn(2).setPreferredWidth(100);
            ervenyessegTable.getColumnModel().getColumn(3).setPreferredWidth(80);
            ervenyessegTable.getSelectionModel().addListSelectionListener(this);
            ervenyessegTable.addFocusListener(new java.awt.event.FocusAdapter() 
                {
                public void focusGained(java.awt.event.FocusEvent evt) 
                    {
                    ervenyessegTableFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    ervenyessegTableFocusLost(evt);
                }
            }
            );
            alsoScrollPane.setViewportView(ervenyessegTable);

            jdvPanel.add(alsoScrollPane);
            alsoScrollPane.setBounds(35, 185, 725, 105);

            // Preselected, so new entry targets a validity row unless no upper row is selected;
            // actionPerformed then unchecks it.
            ervenyessegCheckBox.setSelected(true);
            ervenyessegCheckBox.setText("Érvényesség");
            ervenyessegCheckBox.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
            jdvPanel.add(ervenyessegCheckBox);
            ervenyessegCheckBox.setBounds(350, 430, 120, 27);

            getContentPane().add(jdvPanel, java.awt.BorderLayout.CENTER);

            java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            // Centres an 800x600 window, e.g. a 1920x1080 screen gives x = (1920-800)/2 = 560 and
            // y = (1080-600)/2 = 240.
            setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
        }//GEN-END:initComponents

/******** 
 * A felület megjelenésekor lefutó metódus. A "calledParameter"-től függően beállítja a gombok engedélyezését.
 **/
    private void formWindowOpened(WindowEvent evt) 
    {//GEN-FIRST:event_formWindowOpened
	    // Enters filter mode, which disables felvitelButton. The next line re-enables it unless
	    // the call parameter is "1", so new entry is possible before any search.
	    buttonsSetEnabled(true);
        felvitelButton.setEnabled(getCalledParameterBoolean());
    }//GEN-LAST:event_formWindowOpened

/********
 * Eltárolja a hívási paramétert.
 **/
    public void setCalledParameter(String called_parameter)
    {
        // The value is read when the window opens and each time buttonsSetEnabled runs, so setting
        // it after opening only takes effect at the next mode change.
        this.called_parameter =  called_parameter;
    }
/********
 * Visszaadja az eltárolt hívási paramétert.
 **/
    public String getCalledParameter()
    {
        return called_parameter;
    }
/********
 * Hamis(false) értékkel tér vissza, ha a <i>called_parameter</i> értéke "1", egyébként igazzal(true).
 **/
    public boolean getCalledParameterBoolean()
    {
        // Null is checked first, so an unset parameter counts as true without calling equals.
        return called_parameter == null ? true : !called_parameter.equals("1");
    }

    private void penztarTableFocusLost(FocusEvent evt) {//GEN-FIRST:event_penztarTableFocusLost
	    getSBPanel().setEgyeb("");
    }//GEN-LAST:event_penztarTableFocusLost

    private void ervenyessegTableFocusLost (FocusEvent evt) {//GEN-FIRST:event_ervenyessegTableFocusLost
	    getSBPanel().setEgyeb("");
		// The lower row is saved only while the upper table has rows; the list-switch button later
		// restores this row.
		if (penztarModel.getRowCount()>0) 
		    curAlsoRow = ervenyessegTable.getSelectedRow();
    }//GEN-LAST:event_ervenyessegTableFocusLost


    private void penztarTableFocusGained(FocusEvent evt) {//GEN-FIRST:event_penztarTableFocusGained
		activeGrid = penztarTable;			
		// Focusing the upper grid drops the lower selection, so the lower table shows no selection
		// again until the list-switch button restores curAlsoRow.
		ervenyessegTable.getSelectionModel().clearSelection();
    }//GEN-LAST:event_penztarTableFocusGained

    private void ervenyessegTableFocusGained(FocusEvent evt) {//GEN-FIRST:event_ervenyessegTableFocusGained
		activeGrid = ervenyessegTable;			
    }//GEN-LAST:event_ervenyessegTableFocusGained


    public void valueChanged(ListSelectionEvent e)
	    {
		// Skips intermediate events while a selection is still being dragged or changed, so the
		// lower query runs once per final selection.
		if (e.getValueIsAdjusting()) return;
    
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if (lsm == penztarTable.getSelectionModel())
			{
			if (lsm.isSelectionEmpty())
				{
				// With no upper row selected the lower table is emptied rather than left showing
				// another code's rows.
				ervenyessegModel.clear();	
				}
			else
				{
				
				int selectedRow= lsm.getMinSelectionIndex();
				synchronizeErvenyessegModel(selectedRow); 
				// A new upper row means a new lower row list, so the remembered lower position
				// restarts at the first row.
				curAlsoRow = 0;
			    }
			}
	    }

    public void actionPerformed(ActionEvent e)
	    {
		penztarTable.getSelectedRow();
		// Read before any branch opens a frame or moves focus, so the invalidate branch inspects
		// the row selected when the button was pressed.
		int actAlsoRow= ervenyessegTable.getSelectedRow();

		// The branches are independent ifs compared by action command; each button keeps its own
		// text, so one branch runs per click.
		if (e.getActionCommand().equals(inditButton.getActionCommand()))
		    {
			filterActivated = true;
			penztarModelLoadHits();
		    }
	    
		if (e.getActionCommand().equals(reszletButton.getActionCommand()))
		    {
		    JdvFrame j;
			// Details open the upper or lower child frame in view mode depending on activeGrid;
			// focus returns to that grid even when nothing was selected.
			if (activeGrid == penztarTable)
			    {
				if (penztarTable.getSelectedRowCount()>0)
				    {
			        j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_1");
					j.setOperation(JdvFrame.OPERATION_VIEW);
					j.show();
				    }
				penztarTable.requestFocus();
			    }
			else
			    {
				if (ervenyessegTable.getSelectedRowCount()>0)
    			    {
			        j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_2");
					j.setOperation(JdvFrame.OPERATION_VIEW);
					j.show();
				    }
				ervenyessegTable.requestFocus();
			    }
		    }
	    
		if (e.getActionCommand().equals(szuresButton.getActionCommand()))
		    {
			penztarModel.clear();
			buttonsSetEnabled(true);
			kereskodTextField.requestFocus();
		    }

		if (e.getActionCommand().equals(felvitelButton.getActionCommand()))
		    {
			// With no upper row selected the check box is cleared and stays cleared, so a new
			// upper record is created instead of a validity row for no code.
			if (penztarTable.getSelectedRowCount()==0) ervenyessegCheckBox.setSelected(false);
			if (ervenyessegCheckBox.isSelected())
			    {
			    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_2");
				j.setOperation(JdvFrame.OPERATION_NEW);
				j.show();
			    } 
			else
			    { 
			    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_1");
				j.setOperation(JdvFrame.OPERATION_NEW);
				j.show();
			    } 
		    }
		
		if (e.getActionCommand().equals(modositButton.getActionCommand()))
		    {
			if (penztarTable.getSelectedRowCount()>0)
			    {
				int db;
				try
					{
					// Modification is refused while the code has any approved validity row, e.g. a
					// count of 1 shows message 1119; a failing call shows the exception text and
					// returns.
					db = kaa05_11_1BfClient.jovahagyottErvSzama(getPenztarkod());
					}
				catch (Exception exc) 
					{
					JdvMessage.errorMsg(this,exc.toString());
					return;
					}
				if (db > 0)
					JdvMessage.errorMsg(this,1119);
    			else
    				{
				    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_1");
					j.setOperation(OPERATION_MODOSITAS);
					j.show();
				    }
			    } 
    		else 
    		    { 
    			    JdvMessage.errorMsg(this,1000);
    		    } 
		    }
	    
		if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand()))
		    {
    			// For the upper grid, invalidation is only offered when the code has no approved
    			// validity rows (count 0 opens the frame with OPERATION_TOROL, otherwise message
    			// 1121).
    			if ((activeGrid == penztarTable) && (penztarTable.getSelectedRowCount()>0))
			        {
    				int db;
    				try
    					{
    					db = kaa05_11_1BfClient.jovahagyottErvSzama(getPenztarkod());
    					}
    				catch (Exception exc) 
    					{
    					JdvMessage.errorMsg(this,exc.toString());
    					return;
    					}
    				if (db==0)
    					{
					    JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_1");
						j.setOperation(OPERATION_TOROL);
						j.show();
    				    }
    				else
    					JdvMessage.errorMsg(this,1121);
			        }
    			else 
    			if ((activeGrid == ervenyessegTable) && (ervenyessegTable.getSelectedRowCount()>0))
			        { 
														
    				// For a lower row: unapproved (null JOVAHAGYVA_BOO) opens OPERATION_TORLES;
    				// approved with no end date opens OPERATION_ELTAVOLIT; approved and already
    				// ended shows message 1120.
    				if (ervenyessegModel.getValueAt(actAlsoRow,"JOVAHAGYVA_BOO")==null)
					    {
						JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_2");
						j.setOperation(OPERATION_TORLES);
						j.show();
					    }
				    else if (ervenyessegModel.getValueAt(actAlsoRow,"ERV_VEGE_DATUM")==null)
    						{
							JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_11_2");
							j.setOperation(OPERATION_ELTAVOLIT);
							j.show();
						    }
				        else
    						JdvMessage.errorMsg(this,1120);
		        }
    	        else 
    		    {
    			JdvMessage.errorMsg(this,1000);
    		    }
		    }
	    
		if (e.getActionCommand().equals(listavaltasButton.getActionCommand()))
		    {
			// Moves focus between the grids. Example: lower row 2 is selected, the button is
			// pressed, and focus loss stores curAlsoRow = 2; focus goes up, which clears the lower
			// selection, and pressing again reselects row 2.
			if (penztarModel.getRowCount()>0)
			    {
				if (activeGrid == penztarTable)
				    {
					if (ervenyessegModel.getRowCount() > 0)
					    { 
						ervenyessegTable.getSelectionModel().setSelectionInterval(curAlsoRow, curAlsoRow);
						ervenyessegTable.requestFocus();
					    }
					else
					    {
						JdvMessage.errorMsg(this,1002);
						penztarTable.requestFocus();
					    }
				    }
				else
				    penztarTable.requestFocus();
			    }
			else 
			    { 	  
			    JdvMessage.errorMsg(this,1000);
			    }
		    }
	    }

    public void hitsLoaded(JdvQueryEvent e)
	    {
		// Both models report here; the source decides whether the lower or the upper reload
		// finished.
		if ((JdvQueryTableModel)e.getSource() == ervenyessegModel)
		    {
			ervenyessegTable.getSelectionModel().clearSelection();
			// An empty validity list leaves the lower table disabled, and focus is sent back to
			// the upper grid.
			ervenyessegTable.setEnabled(ervenyessegModel.getRowCount()>0);
			penztarTable.requestFocus();
	    	}
		else 
			{
			if (penztarModel.getRowCount()==0)
				{ 	  
				// An empty search shows message 1001 and stays in filter mode with focus in the
				// code field.
				JdvMessage.errorMsg(this,1001);
				kereskodTextField.requestFocus();
				}
			else
				{ 
				penztarTable.setEnabled(true);
				// Selecting the first row fires valueChanged, which loads that row's validity
				// periods; the window then switches to list mode.
				penztarTable.getSelectionModel().setSelectionInterval(0, 0);				
				buttonsSetEnabled(false);
			    }
		    }
	    }
	
    public void synchronizeErvenyessegModel(int curFelsoRow)
	    {
		// Out-of-range indices, including -1 for no selection, are ignored so getValueAt is never
		// asked for a missing row.
		if (curFelsoRow<0 || curFelsoRow>=penztarModel.getRowCount()) return; 
		// Apostrophes in the code are doubled so the value stays inside its quoted literal, e.g.
		// code O'K becomes 'O''K'; the active, archive or all condition follows the closing quote.
		ervenyessegModel.setSql(ervenyessegSelect + penztarModel.getValueAt(curFelsoRow,"PENZTARKOD").toString().replace("'", "''")+"'"+getErvSql()+
						" order by ERV_KEZD_DATUM, ERV_VEGE_DATUM");
		ervenyessegModel.loadHits();
	    }


    void penztarModelLoadHits() 
	    {
		StringBuffer selectString = new StringBuffer(penztarSelect);
		if (filterActivated)
		    {
		    
			String s = kereskodTextField.getText();

			// An empty filter field adds no where clause, so every row is listed, sorted by code.
			if (!(s==null || s.equals(""))) 
			    {
				// a felhasználói szövegben az aposztróf duplázva kerül az SQL literálba
				s = s.replace('*', '%').toUpperCase().replace("'", "''");
				selectString.append(" where PENZTARKOD like '"+s+"'");
			    }
		    }
		selectString.append(" order by PENZTARKOD");
		penztarModel.setSql(selectString.toString());
		penztarModel.loadHits();
	    }

    String getErvSql()
	    {
		// Aktiv keeps rows whose start is not after now and whose FTOOLS.ORMAXDATE(end) is not
		// before now; archiv keeps rows whose FTOOLS.ORMAXDATE(end) is before now; minden adds no
		// condition.
		String returnValue = "";
		if (aktivRadioButton.isSelected())
			returnValue = " and (FTOOLS.ORMAXDATE(ERV_VEGE_DATUM)>=sysdate and ERV_KEZD_DATUM<=sysdate" + " )"; 
		if (archivRadioButton.isSelected())
			returnValue = " and (FTOOLS.ORMAXDATE(ERV_VEGE_DATUM)<sysdate)"; 
		if (mindenRadioButton.isSelected())
			returnValue = "";
		return returnValue;
	    }

    public JdvTable getPenztarTable()
	    {
		return penztarTable;
	    }

    public String getPenztarkod()
	    {
		// Reads the selected upper row, so a row must be selected; the modify and invalidate
		// branches check getSelectedRowCount before calling it.
		return penztarModel.getValueAt(penztarTable.getSelectedRow(),"PENZTARKOD").toString();
	    }
    public String getPenztarnev()
	    {
		return penztarModel.getValueAt(penztarTable.getSelectedRow(),"PENZTARNEV").toString();
	    }

    public JdvTable getErvenyessegTable()
	    {
		return ervenyessegTable;
	    }

    public JdvDate getErvKezdDatum()
	    {	
		// The start-date cell is cast to JdvDate, so the model must hold that type in
		// ERV_KEZD_DATUM for the selected lower row.
		return (JdvDate)ervenyessegModel.getValueAt(ervenyessegTable.getSelectedRow(),"ERV_KEZD_DATUM");
	    }
	    
	private void buttonsSetEnabled(boolean boo)
	    {
		// With call parameter "1" viewOnly is false, so the three edit buttons and the exit button
		// stay disabled in both modes.
		boolean viewOnly = getCalledParameterBoolean();
		// true means filter mode: the filter inputs are on and every list button is off. false is
		// the reverse, and it is used once the upper search returns rows.
		kereskodTextField.setEnabled(boo);
		aktivRadioButton.setEnabled(boo);
		archivRadioButton.setEnabled(boo);
		mindenRadioButton.setEnabled(boo);
		inditButton.setEnabled(boo);
		ervenyessegCheckBox.setEnabled(!boo);
		reszletButton.setEnabled(!boo);
		szuresButton.setEnabled(!boo);
		felvitelButton.setEnabled(!boo && viewOnly);
		modositButton.setEnabled(!boo && viewOnly);
	    ervenytelenitButton.setEnabled(!boo && viewOnly);
		listavaltasButton.setEnabled(!boo);
		kilepButton.setEnabled(viewOnly);
	    }
}

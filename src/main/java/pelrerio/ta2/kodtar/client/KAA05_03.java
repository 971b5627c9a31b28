/*
 * A Swing window lists rows of taj_ati_jogalapok in a paged table and lets the user filter them
 * and start view, new, modify, invalidate or delete actions on the selected row. The constructor
 * fixes a SELECT prefix, configures the query model, builds the widgets and loads once.
 * jogalapModelLoadHits appends conditions from the filter fields and getErvSql, then starts the
 * load. hitsLoaded clears the loading message, selects the first row and calls buttonsEnabled(0)
 * for browse mode, while the filter button switches to mode 2 for editing filters. Whether
 * getCalledFrom is empty decides which action buttons each mode allows.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kodtar.JogalapReszletesAdatFrissitesBf;
import pelrerio.ta2.kodtar.KAA05_03Bf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Adatszolgáltatási jogalapok karbantartása
 */
public class KAA05_03 extends KrtMenuModulFrame implements
	ListSelectionListener, ActionListener,JdvQueryListener,
	JogalapReszletesAdatFrissitesBf{

	private static final Category log = Category.getInstance(KAA05_03.class);

	/**
	 * SELECT prefix ending in "where": jogalapModelLoadHits copies it and appends at least one
	 * condition plus an order by, so the query is never left ending in "where".
	 */
	private String jogalapSelect;
	/**
	 * Empty or null means the frame runs standalone with all edit buttons; any other value gives a
	 * lookup mode with only details, filter, back and help. It is read through getCalledFrom,
	 * which turns null into "".
	 */
	private String calledFrom;

	/**
	 * a szűrési feltételek figyelembe vétele
	 */
	private boolean filterActivated = true;

	/**
	 * Tábla eredmények modelje
	 */
	JdvQueryTableModel jogalapModel = new JdvQueryTableModel();

	/** 
	 * Creates new form KAA05_03 
	 */
	public KAA05_03() {
		// decode keeps 'I' and turns every other value into null for the displayed Jóváhagyva
		// column. The raw flag is selected again as jovahagyva_str, which the invalidate branch
		// compares with "I".
		jogalapSelect = "select jogalap_nev,jogalap,erv_kezd_datum,erv_vege_datum,ervtelenre_kijeloles_datum";
		jogalapSelect +="  ,decode(jovahagyva_boo,'I','I',null) as jovahagyva_boo";
		jogalapSelect +="  ,jovahagyas_ido,jovahagyas_erv_ido, modosito, modositas_ido,id,jovahagyva_boo as jovahagyva_str  from taj_ati_jogalapok where ";
		
		// These twelve names must follow the SELECT column order. Only the first six are shown;
		// id, modosito, modositas_ido, jovahagyas_ido and jovahagyva_str are read by name in
		// actionPerformed, deleteJogalap and getId.
		jogalapModel.setInternalColumnNames(new String[]{"jogalap_nev","jogalap","erv_kezd_datum","erv_vege_datum","ervtelenre_kijeloles_datum","jovahagyva_boo","jovahagyas_ido","jovahagyas_erv_ido", "modosito", "modositas_ido","id","jovahagyva_str"});
		jogalapModel.setColumnCount(6);
		jogalapModel.addColumnName("Jogalap azonosító");
		jogalapModel.addColumnName("Jogalap");
		jogalapModel.addColumnName("Érv.kezdet");
		jogalapModel.addColumnName("Érv.vége");
		jogalapModel.addColumnName("Érv.telenre kijelölés");
		jogalapModel.addColumnName("Jóváhagyva");
		jogalapModel.setAllColumnClasses(Object.class);
		// Index 5 is the Jóváhagyva column, fed by the decoded flag.
		jogalapModel.setColumnClass(5, Boolean.class);
		jogalapModel.setMaxRows(100);
		jogalapModel.setPageSize(50);
		jogalapModel.setQueryClient(new JdvQueryClient());
		// Registering this frame means hitsLoaded runs after every loadHits call on this model.
		jogalapModel.addQueryListener(this);

		// Widgets must exist before the status bar, table listeners and the first load touch them.
		initComponents();
		jdvStatusBarPanel1.setFrame("KAA05-03");
		jdvStatusBarPanel1.setEgyeb("");
		jdvStatusBarPanel1.setMegj("   ");
		
		jdvStatusBarPanel1.registerJTable(jogalapTable);   
		// Assumes the frame already has at least one key listener; the first one is shared with
		// the table so keys typed in the table reach the same handler.
		KeyListener[] ls = this.getListeners(KeyListener.class);
		jogalapTable.addKeyListener(ls[0]);

		// Single selection lets every action treat getSelectedRow as the one row it works on.
		jogalapTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);

		addEditableField(felvitelButton);
		addEditableField(modositButton);
		addEditableField(ervenytelenitButton);
		filterPanel.setEnabled(true);
		addEditableField(jogalapNevTextField);
		addEditableField(jogalapTextArea);
		// At this point both filter fields are empty and Aktív is selected, so the first query has
		// only the active-validity condition.
		jogalapModelLoadHits();
    }

    // GUI komponensek inicializálása
    private void initComponents() {
      ervButtonGroup = new ButtonGroup();
      jdvStatusBarPanel1 = new JdvStatusBarPanel();
      jdvPanel1 = new JdvPanel();
      filterPanel = new JdvPanel();
      jdvLabel2 = new JdvLabel();
      jdvLabel3 = new JdvLabel();
      jogalapNevTextField = new JdvTextField();
      jogalapScrollPane1 = new JdvScrollPane();
      jogalapTextArea = new JdvTextArea();
      aktivRadioButton = new JdvRadioButton();
      archivRadioButton = new JdvRadioButton();
      mindenRadioButton = new JdvRadioButton();
      inditButton = new JdvButton();
      // The action buttons share this frame as listener; actionPerformed tells them apart by
      // action command.
      inditButton.addActionListener(this);
      jdvLabel1 = new JdvLabel();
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
      jdvButtonKilep1 = new JdvButtonKilep();
      jdvButtonHelp1 = new JdvButtonHelp();
      jogalapScrollPane = new JdvScrollPane();
      jogalapTable = new JdvTable();

      setTitle("Adatszolgáltatási jogalap karbantartása");
      setName("KAA05_03");
      // On open, buttonsEnabled(0) puts the window into browse mode before any load result
      // arrives.
      addWindowListener(new WindowAdapter() {
	  public void windowOpened(WindowEvent evt) {
	      windowNyitas(evt);
	    }
      public void windowClosing(WindowEvent evt) {
          exitForm(evt);
        }
      });

      getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);
      
      // Null layout: every child below is placed by its explicit setBounds.
      jdvPanel1.setLayout(null);

      filterPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
      filterPanel.setLayout(null);

      jdvLabel2.setText("Keresési feltételek:");
      jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
      filterPanel.add(jdvLabel2);
      jdvLabel2.setBounds(290, 10, 150, 19);

      jdvLabel3.setText("Jogalap azonosító");
      filterPanel.add(jdvLabel3);
      jdvLabel3.setBounds(30, 35, 120, 19);

      // The name filter is capped at 10 upper-case characters; '*' typed here becomes the SQL
      // wildcard '%' in jogalapModelLoadHits.
      jogalapNevTextField.setMaxNrOfChars(10);
      jogalapNevTextField.setUpperCase(true);
      filterPanel.add(jogalapNevTextField);
      jogalapNevTextField.setBounds(30, 60, 145, 25);

      jogalapScrollPane1.setMaximumSize(new Dimension(450, 100));
      jogalapScrollPane1.setPreferredSize(new Dimension(450, 100));
      jogalapTextArea.setWrapStyleWord(true);
      jogalapTextArea.setLineWrap(true);
      jogalapTextArea.setPreferredSize(new Dimension(500, 500));
      jogalapTextArea.setMaxNrOfChars(2000);
      jogalapTextArea.setMaximumSize(new Dimension(500, 500));
      jogalapScrollPane1.setViewportView(jogalapTextArea);

      filterPanel.add(jogalapScrollPane1);
      jogalapScrollPane1.setBounds(185, 60, 520, 105);

      // All three radio buttons share one group, so exactly one is selected; getErvSql depends on
      // that to produce a condition.
      ervButtonGroup.add(aktivRadioButton);
      aktivRadioButton.setSelected(true);
      aktivRadioButton.setText("Aktív");
      aktivRadioButton.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent evt) {
	      aktivRadioButtonActionPerformed(evt);
	    }
      });
      filterPanel.add(aktivRadioButton);
      aktivRadioButton.setBounds(30, 90, 61, 27);

      ervButtonGroup.add(archivRadioButton);
      archivRadioButton.setText("Archív");
      archivRadioButton.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent evt) {
	      archivRadioButtonActionPerformed(evt);
	    }
      });	  
      filterPanel.add(archivRadioButton);
      archivRadioButton.setBounds(30, 115, 71, 27);

      ervButtonGroup.add(mindenRadioButton);
      mindenRadioButton.setText("Minden sor");
      mindenRadioButton.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent evt) {
	      mindenRadioButtonActionPerformed(evt);
	    }
      });
      filterPanel.add(mindenRadioButton);
      mindenRadioButton.setBounds(30, 140, 105, 27);

      inditButton.setMnemonic('I');
      inditButton.setText("Keresést indít");
      filterPanel.add(inditButton);
      inditButton.setBounds(30, 175, 140, 24);

      jdvLabel1.setText("Jogalap");
      filterPanel.add(jdvLabel1);
      jdvLabel1.setBounds(185, 35, 60, 19);
      jdvPanel1.add(filterPanel);
      filterPanel.setBounds(20, 220, 735, 210);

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

      buttonPanel.add(jdvButtonKilep1);

      buttonPanel.add(jdvButtonHelp1);

      jdvPanel1.add(buttonPanel);
      buttonPanel.setBounds(0, 440, 785, 65);

      // The model must be set before the column model is read; indexes 0 to 5 match the six
      // visible columns.
      jogalapTable.setModel(jogalapModel);
      jogalapTable.getColumnModel().getColumn(0).setPreferredWidth(185);
      jogalapTable.getColumnModel().getColumn(1).setPreferredWidth(174);
      jogalapTable.getColumnModel().getColumn(2).setPreferredWidth(78);
      jogalapTable.getColumnModel().getColumn(3).setPreferredWidth(78);
      jogalapTable.getColumnModel().getColumn(4).setPreferredWidth(156);
      jogalapTable.getColumnModel().getColumn(5).setPreferredWidth(83);
      jogalapTable.getSelectionModel().addListSelectionListener(this);
      jogalapTable.addFocusListener(new FocusAdapter() {
	  public void focusGained(FocusEvent evt) {
	      jogalapTableFocusGained(evt);
	    }
      });
      jogalapScrollPane.setViewportView(jogalapTable);
      jdvPanel1.add(jogalapScrollPane);
      jogalapScrollPane.setBounds(10, 3, 765, 210);

      getContentPane().add(jdvPanel1, BorderLayout.CENTER);

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres an 800x600 window; on a 1920x1080 screen this gives x=(1920-800)/2=560 and
      // y=(1080-600)/2=240.
      setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void windowNyitas(final WindowEvent evt) {
    	buttonsEnabled(0);
    }

    private void archivRadioButtonActionPerformed(final ActionEvent evt) {
    }

    private void aktivRadioButtonActionPerformed(final ActionEvent evt) {
    }

    private void jogalapTableFocusGained(final FocusEvent evt) {
    }

    private void mindenRadioButtonActionPerformed(final ActionEvent evt) {
    }

    /**
     * Mode 0 is browse (filter inputs off, table enabled and focused) and mode 2 is filter editing
     * (inputs on, row actions off, table cleared); any other value changes nothing.
     */
    private void buttonsEnabled(final int operation) {
    	switch (operation) {
	   
	   case 0://nem szűrés végzés
	      filterPanel.setEnabled(false);
	      jogalapNevTextField.setEnabled(false);
	      jogalapTextArea.setEnabled(false);
	      aktivRadioButton.setEnabled(false);
	      archivRadioButton.setEnabled(false);
	      mindenRadioButton.setEnabled(false);
	      inditButton.setEnabled(false);
	      // Standalone: row actions need a selected row, new entry is always offered and Exit
	      // replaces Back.
	      if (getCalledFrom().equals("")) {
		 if (jogalapTable.getSelectedRowCount() > 0) {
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
		 jdvButtonKilep1.setEnabled(true);
		 jdvButtonHelp1.setEnabled(true);
	      } 
	      else {
		 // Lookup mode: only details, filter, back and help can be used; no editing is offered.
		 if (jogalapTable.getSelectedRowCount() > 0) {
		    reszletButton.setEnabled(true);
		 } else {
		    reszletButton.setEnabled(false);
		 }
		 modositButton.setEnabled(false);
		 ervenytelenitButton.setEnabled(false);
		 szuresButton.setEnabled(true);
		 felvitelButton.setEnabled(false);
		 visszaButton.setEnabled(true);
		 jdvButtonKilep1.setEnabled(false);
		 jdvButtonHelp1.setEnabled(true);
	      }
	      jogalapTable.setEnabled(true);
	      jogalapTable.requestFocus();
	      break;
	      
	   case 2: {//szűrés beindítása
	      filterPanel.setEnabled(true);
	      jogalapNevTextField.setEnabled(true);
	      jogalapTextArea.setEnabled(true);
	      aktivRadioButton.setEnabled(true);
	      archivRadioButton.setEnabled(true);
	      mindenRadioButton.setEnabled(true);
	      inditButton.setEnabled(true);
	      if (getCalledFrom().equals("")) {
		 reszletButton.setEnabled(false);
		 szuresButton.setEnabled(true);
		 felvitelButton.setEnabled(false);
		 modositButton.setEnabled(false);
		 ervenytelenitButton.setEnabled(false);
		 visszaButton.setEnabled(false);
		 jdvButtonKilep1.setEnabled(true);
		 jdvButtonHelp1.setEnabled(true);
	      } else {
		 reszletButton.setEnabled(false);
		 szuresButton.setEnabled(true);
		 felvitelButton.setEnabled(false);
		 modositButton.setEnabled(false);
		 ervenytelenitButton.setEnabled(false);
		 visszaButton.setEnabled(true);
		 jdvButtonKilep1.setEnabled(false);
		 jdvButtonHelp1.setEnabled(true);
	      }
	      // Clearing the model empties the table, so no old row can be acted on while the filters
	      // are edited.
	      jogalapModel.clear();
	      jogalapNevTextField.requestFocus();
	      jogalapNevTextField.requestDefaultFocus();
	      break;
	   }
      }
    }
	
    private void exitForm(final WindowEvent evt) {
    }
    
    //változók deklarálása
    private JdvRadioButton aktivRadioButton;
    private JdvRadioButton archivRadioButton;
    private JdvPanel buttonPanel;
    private ButtonGroup ervButtonGroup;
    private JdvButton ervenytelenitButton;
    private JdvButton felvitelButton;
    private JdvPanel filterPanel;
    private JdvButton inditButton;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButtonKilep jdvButtonKilep1;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvPanel jdvPanel1;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvTextField jogalapNevTextField;
    private JdvScrollPane jogalapScrollPane;
    private JdvScrollPane jogalapScrollPane1;
    private JdvTable jogalapTable;
    private JdvTextArea jogalapTextArea;
    private JdvRadioButton mindenRadioButton;
    private JdvButton modositButton;
    private JdvButton reszletButton;
    private JdvButton szuresButton;
    private JdvButtonVissza visszaButton;

	
	@Override
	public void valueChanged(final ListSelectionEvent e) {
	  if (e.getValueIsAdjusting()) {
	      return;
	    }
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		 // Captured before dispatch; it is -1 without a selection, but every branch that uses it
		 // first checks getSelectedRowCount.
		 int actJogalapRow = jogalapTable.getSelectedRow();
		if (e.getActionCommand().equals(inditButton.getActionCommand())) {
			filterActivated = true;
			// Reloads with the current filter fields and radio choice; the search buttons are then
			// re-enabled by hitsLoaded through buttonsEnabled(0).
			jogalapModelLoadHits();
			return;
		}
      
		if (e.getActionCommand().equals(reszletButton.getActionCommand())) {
		     
			if (jogalapTable.getSelectedRowCount() > 0) {
				// Opens the detail frame in view mode; this frame serves the selected row's id
				// through getId.
				JdvFrame j = createChildFrame(
				"pelrerio.ta2.kodtar.client.KAA05_03_1");
				j.setOperation(JdvFrame.OPERATION_VIEW);
				j.show();
			} else {
				// Message code 1000 is shown whenever a row action is requested without a selected
				// row.
				JdvMessage.errorMsg(this, 1000);
			}
		}	
	    if (e.getActionCommand().equals(szuresButton.getActionCommand())) {
			// Mode 2 already clears the model and focuses the name field; the next two steps
			// repeat that.
			buttonsEnabled(2);
			jogalapModel.clear();
			jogalapNevTextField.requestFocus();
			jogalapNevTextField.requestDefaultFocus();
			return;
		}
	    if (e.getActionCommand().equals(felvitelButton.getActionCommand())) {
			// New entry does not depend on the selection, so the selected row is not checked.
			JdvFrame j = createChildFrame(
			"pelrerio.ta2.kodtar.client.KAA05_03_1");
			j.setOperation(JdvFrame.OPERATION_NEW); 
			j.show();
		}
	    if (e.getActionCommand().equals(modositButton.getActionCommand())) {
	    	
	  	     if( (jogalapTable.getSelectedRowCount() > 0 ))
	  	     {
	  		 // jóváhagyott sor nem módosítható
	  		 if(jogalapModel.getValueAt(actJogalapRow, "jovahagyas_ido")!=null)
	  	     { 	    	 
	  		     JdvMessage.errorMsg(this, 1004);
	  		     jogalapTable.setEnabled(true);
	  		     jogalapTable.requestFocus();
	  		     return;
	  	     }

	  		  if(jogalapModel.getValueAt(actJogalapRow, "jovahagyas_ido")==null)
	  	     { 	    	   
	  		    	 JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_03_1");
	  		    	 j.setOperation(KAA05_03_1.OPERATION_MODOSITAS);
	  		    	 j.show();	
	  	     } 
	  	     } else {
	  	         JdvMessage.errorMsg(this, 1000);
	  	     }
	    }

      if (e.getActionCommand().equals(ervenytelenitButton.getActionCommand())) {
    		
    	 // An already closed row (erv_vege_datum set) gives 1005. An unapproved open row goes to
    	 // deleteJogalap. An approved open row is checked with adatIgeny: true gives 1080,
    	 // otherwise a jovahagyva_str of "I" opens invalidate mode, and any other value gives
    	 // 1090.
    	 if (jogalapTable.getSelectedRowCount() > 0) {
    	     if(jogalapModel.getValueAt(actJogalapRow, "erv_vege_datum")==null){ 
    	         if(jogalapModel.getValueAt(actJogalapRow, "jovahagyas_ido")!=null){
    	        	 try {
    	        		 // A new business client is created for each check; any exception from it
    	        		 // ends in the generic message below.
    	        		 KAA05_03Bf jogalapClient = new KAA05_03BfClient();
    	        		 if (jogalapClient.adatIgeny((JdvNumber)jogalapModel.getValueAt(jogalapTable.getSelectedRow(), "id"))){
    	        			 JdvMessage.errorMsg(this, 1080);
    	        			 return;
    	        		 }
    	        		 else if ("I".equals(jogalapModel.getValueAt(actJogalapRow, "jovahagyva_str"))){
    	        			 JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_03_1");
    	        			 j.setOperation(KAA05_03_1.OPERATION_ERVENYTELENIT);
    	        			 j.show();	
    	        			 return;
    	        		 }   
    	        		 else {
    	        			 JdvMessage.errorMsg(this, 1090);
    	        			 jogalapTable.setEnabled(true);
    	        			 jogalapTable.requestFocus();
    	        			 return;
    	        		 }
    	        	 }catch (Exception ex) {
    	        		 JdvMessage.errorMsg(this, "Hiba az adatigény ellenőrzés során");
    	        		 return;
    	        	 }

    	         } 
    	         else  
    	             deleteJogalap();   
    	      } else {
    	    	  JdvMessage.errorMsg(this, 1005);
    	      }
    	  }
    	  else {
    		  JdvMessage.errorMsg(this, 1000);
    	  }	  
      }
    }

    public void deleteJogalap() {
 	
 		// Nothing happens unless the user confirms. id, modosito and modositas_ido of the selected
 		// row are passed to the back end.
 		if (JdvMessage.noYes(this,"Valóban szeretné törölni?")) {
 			int i = jogalapTable.getSelectedRow();
 			KAA05_03Bf jogalapClient = new KAA05_03BfClient();
 			try {
     		jogalapClient.deleteJogalap((JdvNumber)jogalapModel.getValueAt(jogalapTable.getSelectedRow(), "id"),
     				(JdvNumber)jogalapModel.getValueAt(jogalapTable.getSelectedRow(), "modosito"),
     				(JdvDateTime)jogalapModel.getValueAt(jogalapTable.getSelectedRow(), "modositas_ido"));
     		// The row is removed only after the back-end call returns, so a failed delete leaves
     		// the table as it was.
     		jogalapModel.removeRow(jogalapTable.getSelectedRow());
     		// Deleting row 3 selects row 2. Deleting row 0 disables the table and switches to
     		// filter mode, even if other rows remain.
     		if (i > 0) {
     			jogalapTable.getSelectionModel().setSelectionInterval(i-1, i-1);
     			focusJogalapTable();
     		} else {
     			jogalapTable.setEnabled(false);
     			buttonsEnabled(2);
     		}
 		} catch (Exception ex) {
 			// JdvNoDataFoundException gets its own message; any other failure shows the exception
 			// text. Both keep the row and refocus the table.
 			if (ex instanceof JdvNoDataFoundException) 
 				JdvMessage.errorMsg(this,"Már törölték a rekordot!");
 			else
 				JdvMessage.errorMsg(this,"Hiba a törlés során!" + ex.toString());
 			focusJogalapTable();
 	    }
 		}
	}

	/**
	 * @return
	 */
	public JdvTable getJogalapTable() {
		return jogalapTable;
	}

	/**
	 * @return
	 */
	@Override
	public JdvNumber getId() {
		// Reads the hidden id column of the selected row, so callers need a selection.
		return (JdvNumber)jogalapModel.getValueAt(jogalapTable.getSelectedRow(), "id");
	}

	@Override
	public void focusJogalapTable() {
		// Re-enables the table before focusing it, because filter mode and the delete path can
		// leave it disabled.
		jogalapTable.setEnabled(true);
		jogalapTable.requestFocus();
	}

	@Override
	public void hitsLoaded(final JdvQueryEvent e) {
		// Clears the loading text set in jogalapModelLoadHits. An empty result shows 1001;
		// otherwise row 0 is selected so row actions have a target.
		JdvMessage.clearMessage();
		if ((JdvQueryTableModel)e.getSource() == jogalapModel) {
			jogalapTable.setEnabled(true);
			jogalapTable.requestFocusInWindow();
			if (jogalapModel.getRowCount() == 0) {
				JdvMessage.errorMsg(this, 1001);
			} else {
				jogalapTable.getSelectionModel().setSelectionInterval(0, 0);
			}			
		}
		// Runs after the check as well, so each load ends in browse mode with buttons matching the
		// new selection.
		buttonsEnabled(0);
	}


	public void closeCoFrame() {
		// Recomputes the buttons for browse mode, since the selection or the rows may have
		// changed.
		buttonsEnabled(0);
	}
	        
	  /**
	 * @return
	 */
	public String getCalledFrom() {
		// Normalising null to "" lets buttonsEnabled call equals safely, including after
		// setCalledFrom(null).
		if (calledFrom == null)
		    calledFrom = "";
		return calledFrom;
	}

	/**
	 * @param string
	 */
	public void setCalledFrom(String string) {
		calledFrom = string;
	}


	void jogalapModelLoadHits() {
		// Example: name "AB*", text "x'y" and Aktív give "...where  jogalap_nev like 'AB%'  and
		// jogalap like 'x''y' and ((erv_vege_datum is null) or ...) order by jogalap_nev,...".
		StringBuffer selectString = new StringBuffer(jogalapSelect);
		String s =null;
		// Only true is ever assigned in this class, so the filter fields are read on every load.
		if (filterActivated) {
			if (!jogalapNevTextField.isEmpty()) {
				s = jogalapNevTextField.getText();
				s = s.replace('*', '%');
				// Doubling single quotes keeps the typed text inside the quoted SQL literal.
				s = s.replace("'", "''");
				selectString.append("  jogalap_nev like '" + s + "' ");		
			}
			// Uses the same emptiness tests as getErvSql, which decides from them whether its
			// condition needs a leading "and".
			if ( (jogalapTextArea.getText()).compareTo("") != 0 ) {

				s = jogalapTextArea.getText();
				s = s.replace('*', '%');	
				s = s.replace("'", "''");

				if (!jogalapNevTextField.isEmpty()){
					selectString.append(" and jogalap like '" + s + "'");		
				}else{
					selectString.append(" jogalap like '" + s + "'");	
				}			
			}
		}
		selectString.append(getErvSql());
		selectString.append(" order by jogalap_nev,erv_kezd_datum,erv_vege_datum");
		jogalapModel.setSql(selectString.toString());
		// This message stays until hitsLoaded clears it.
		JdvMessage.showMessage(
        this,
        "               Adatok letöltése folyamatban van...               ");

    // Results arrive through hitsLoaded, which this frame registered for in the constructor.
    jogalapModel.loadHits();
	}

	/**
	 * Érvényességi feltétel a kiválasztott rádiógomb alapján.
	 * @return a select where részéhez fűzendő feltétel
	 */
	private String getErvSql() {
		// Set to "I" when jogalapModelLoadHits has already appended a name or text condition, so
		// the validity condition must start with "and".
		String folytat="N";
		String returnValue = "";


		if (!jogalapNevTextField.isEmpty() || ((jogalapTextArea.getText()).compareTo("") != 0)){
			folytat="I";
		}


		// Active keeps rows without an end date, even ones starting in the future, and rows whose
		// start and end dates enclose today, with the date part of sysdate taken at midnight.
		if (aktivRadioButton.isSelected() ) {
			if (folytat.equals("I"))
				returnValue = " and ((erv_vege_datum is null) or ((erv_vege_datum >= trunc(sysdate)) and (erv_kezd_datum <= trunc(sysdate))))";
			else  returnValue =  " ((erv_vege_datum is null) or ((erv_vege_datum >= trunc(sysdate)) and (erv_kezd_datum <= trunc(sysdate))))";
		} 
		// Archive keeps only rows whose end date is before today; a null end date does not satisfy
		// the comparison, so open rows are left out.
		if (archivRadioButton.isSelected() ) {
			if (folytat.equals("I"))
				returnValue = " and (erv_vege_datum < trunc(sysdate))";
			else  returnValue =  " (erv_vege_datum < trunc(sysdate))";
		}
		// With a text condition present, " " adds nothing. Otherwise "erv_kezd_datum is not null"
		// completes the where clause, so only then are rows without a start date left out.
		if (mindenRadioButton.isSelected() ) {
			if (folytat.equals("I"))
				returnValue =  " ";
			else  returnValue= " (erv_kezd_datum is not null)";
		}
		return returnValue;
	}
	
}

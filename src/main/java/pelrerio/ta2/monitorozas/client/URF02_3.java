/*
 * Shows a table of users who are currently logged in to applications, filtered by application and
 * optionally by user. The table is filled by running the SQL in alkSelect, with filter clauses
 * added. The query runs only after a search button sets filterActivated and an application is
 * chosen. When rows arrive, the query model calls hitsLoaded back, which selects the first row.
 * The frame's operation state goes through setOperation, which calls setUserdefinedOperation to
 * enable fields and buttons. The details button opens a child frame, and getUsernev and
 * getAlkalmazasNeve serve as this class's DBA01_1DataProvider methods, reporting the selected
 * login and application.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.krt.felhasznalo.client.DBA01_1C;
import pelrerio.krt.felhasznalo.client.DBA01_1DataProvider;
import pelrerio.krt.gui.KrtFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Acts as its own query listener, table selection listener, button listener and data provider, so
 * each callback below runs on this one frame instance.
 */
public class URF02_3 extends KrtFrame implements JdvQueryListener, ListSelectionListener, ActionListener,DBA01_1DataProvider
{
	private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(URF02_3.class);
	/**
	 * Shared by the table, the query builder and the provider methods; it is built in the
	 * constructor before initComponents binds it to jdvTable.
	 */
	JdvQueryTableModel dataModel = new JdvQueryTableModel();
	/**
	 * Lists only logins whose BEJELENTKEZVE_BOO is 'I'. The ten selected columns line up, in
	 * order, with the ten internal column names set in the constructor. It ends inside the WHERE
	 * clause, so dataModelLoadHits can append further "and" conditions.
	 */
	public static final String alkSelect="select c.usernev, c.vezetek_neve||' '||c.uto_neve as felnev  ,b.BEJELENTKEZES_IDO,d.MEP_NEV,e.megnevezes emegnevezs , a.ID, a.MEGNEVEZES amegnevezes, b.ERV_KEZD_DATUM,b.ERV_VEGE_DATUM,b.FEL_ID from KRT_FELHASZNALO_ALKALMAZASOK b,  KRT_FELHASZNALOK c, TAJ_KOD_MEPEK d,  KRT_SZERVEZETEK e, KRT_ALKALMAZASOK a where  b.BEJELENTKEZVE_BOO = 'I' and  b.FEL_ID = c.ID and c.MEP_ID = d.ID and c.PRT_ID = e.ID and  a.ID = b.ALK_ID";
	/**
	 * Every assignment in this class sets it to true, so after the first search the combo filters
	 * are always applied.
	 */
	private boolean filterActivated=false;

	private JdvNumber aktualisFelhasznaloJdvNumber;
	
	/**
	 * Stays -1 until a load returns rows or a row is marked; then OPERATION_DEFAULT reselects it
	 * and eltavolitButtonActionPerformed removes it.
	 */
	private int	activeRow = -1;	// Ez tükrözi a JdvTable-ben éppen aktív sort

	/** Creates new form URF02_3 */
	public URF02_3()
	{
		// Only five columns are shown, with the five headers added below. The remaining internal
		// names (alkId to felId) still name the extra selected columns.
		dataModel.setColumnCount(5);
		
		// Names allow lookup by column name; getUsernev reads "loginnev", the first column
		// (c.usernev).
		dataModel.setInternalColumnNames(new String[] { "loginnev", "felnev", "datum", "szerv", "egyseg","alkId","alkMegnev","ervKezdDatum","ervVegeDatum","felId" });
		dataModel.addColumnName("Login név");
		dataModel.addColumnName("Felhasználó neve");
		dataModel.addColumnName("Bejelentkezés dátuma");
		dataModel.addColumnName("Igazgatási szerv");
		dataModel.addColumnName("Szervezeti egység");
		dataModel.setAllColumnClasses(Object.class);
		dataModel.setMaxRows(100);
		dataModel.setPageSize(50);
		dataModel.setQueryClient(new JdvQueryClient());
		// Registered before any load, so hitsLoaded receives the result of every
		// dataModel.loadHits call.
		dataModel.addQueryListener(URF02_3.this);		

		// Grafikus elemek összerakása
		initComponents();

		// Table beállitatása
		jdvTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jdvTable.getSelectionModel().addListSelectionListener(this);
// Widths are set after initComponents because the table's column model exists only once the table
// is bound to dataModel.
jdvTable.getColumnModel().getColumn(0).setPreferredWidth(200);
jdvTable.getColumnModel().getColumn(1).setPreferredWidth(160);
jdvTable.getColumnModel().getColumn(2).setPreferredWidth(160);
jdvTable.getColumnModel().getColumn(3).setPreferredWidth(160);
jdvTable.getColumnModel().getColumn(4).setPreferredWidth(160);
// Takes the frame's first registered KeyListener and shares it with the table and, at the end of
// the constructor, with the application combo. This needs at least one listener on the frame, or
// ls[0] throws.
KeyListener[] ls = getListeners(KeyListener.class);
jdvTable.addKeyListener(ls[0]);
		
		// Shows null cells as an empty string instead of "null". Alignment is set right, and only
		// column 1, the user's full name, uses it.
		DefaultTableCellRenderer right_string_renderer = new DefaultTableCellRenderer() {
      public void setValue(Object value) {
        setText((value == null) ? "" : value.toString());
      }};
		right_string_renderer.setHorizontalAlignment(SwingConstants.RIGHT);
		jdvTable.getColumnModel().getColumn(1).setCellRenderer(right_string_renderer);
		
		// Fills the application combo before it is registered as editable, so its initial item
		// list and null selection are already in place.
		fillalkalmazasComboBox();
		addEditableField(alkalmazasComboBox);
		addEditableField(felhasznaloComboBox);
		

		// Aktuális felhasználó ID beállitása.
		aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();
		String className = getClass().getName();
		// Passes only the simple class name, for example "pelrerio.ta2.monitorozas.client.URF02_3"
		// becomes "URF02_3".
		jdvStatusBarPanel1.setFrame(className.substring(className.lastIndexOf(".") + 1));

		jdvStatusBarPanel1.registerJTable(jdvTable);
		
		// Only the frissit, mezoTorol, indit and reszlAdatok commands are matched in
		// actionPerformed; each registration routes its click there.
		jdvButtonVissza.addActionListener(this);
		frissitjdvButton.addActionListener(this);
		mezoToroljdvButton.addActionListener(this);
		inditjdvButton.addActionListener(this);
		reszlAdatokjdvButton.addActionListener(this);
		
		// Refills the user combo from the application combo's current filter whenever the
		// application selection changes.
		alkalmazasComboBox.addItemListener(new ItemListener() {
		  public void itemStateChanged(ItemEvent evt) {
		    alkalmazasComboBoxItemStateChanged(evt);
		  }
		});
		setOperationLabelVisibled(true);
		// Sets up the initial enabled state through setUserdefinedOperation: the refresh and
		// details buttons start disabled.
		setOperation(OPERATION_DEFAULT);
		alkalmazasComboBox.addKeyListener(ls[0]);
	}

	/** Az adatot szállító osztály jelzése, hogy az adat lekérése megtörtént */
	public void hitsLoaded(JdvQueryEvent e) {
		// Acts only on events from this frame's own table model.
		if ((JdvQueryTableModel)e.getSource() == dataModel) {
			if (dataModel.getRowCount() > 0) {
				// Keeps activeRow in line with the visible selection, so a later return to
				// OPERATION_DEFAULT reselects row 0.
				activeRow = 0;	// Az első sor legyen a kiválasztott
				jdvTable.getSelectionModel().setSelectionInterval(0,0);
				jdvTable.requestFocusInWindow();
			} else {
				// An empty result only shows message 1001; the table stays empty and activeRow
				// keeps its earlier value.
				JdvMessage.errorMsg(URF02_3.this, 1001);
			}
		}
	}


	/** A dataModel addig - onnan szerzi a szükséges adatokat */
	void dataModelLoadHits() {
	StringBuffer selectString = new StringBuffer();
		 selectString.append(alkSelect);
 		// Without filterActivated the query returns every logged-in session.
 		if (filterActivated) {
		    if (alkalmazasComboBox.getSelectedItem()!=null) {
		      // Matches on the application's description text, not its id. The user's "*" becomes
		      // the SQL "%" wildcard, and each ' is doubled so the value stays inside the quoted
		      // literal. For example, Pénz*'x gives the clause a.megnevezes like 'Pénz%''x'.
		      String s = alkalmazasComboBox.getSelectedRow().getDescription().toString();
		      if (s!=null && !s.equals("")) {
		        s = s.replace('*','%');
		        s = s.replace("'", "''");
		        selectString.append(" and a.megnevezes like '"+ s +"'");
		      }
		    }
		    if (felhasznaloComboBox.getSelectedItem()!=null) {
		      // Uses the selected user row's id value and compares it with c.usernev, with the
		      // same wildcard and quote handling as above.
		      String s = felhasznaloComboBox.getSelectedRow().getId().toString();
		      if (s!=null && !s.equals("")) {
		        s = s.replace('*','%');
		        s = s.replace("'", "''");
		        selectString.append(" and c.usernev like '"+ s +"'");
		      }
		    }
		}
		// Replaces the model's SQL on every call, so a filter from an earlier search never carries
		// over.
		dataModel.setSql(selectString.toString());
		dataModel.loadHits();
	}


	/** A kijelölt sor változásakor a hozzá tartozó rekord megjelenítése */
	public void valueChanged(ListSelectionEvent e) {
		// Skips the intermediate events sent while a mouse drag is still changing the selection.
		if (e.getValueIsAdjusting()) return;

		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if (lsm.isSelectionEmpty()) {
		}
		else {
			// With SINGLE_SELECTION, the minimum index is the single selected row.
			int selectedRow = lsm.getMinSelectionIndex();
			synchronizeDetails(selectedRow);
		}
	}

	/** A paraméterként átadott indexű rekord megjelenitése */
	public void synchronizeDetails(int selectedRow)
	{
		// Guards against indexes left over from a selection that no longer fits the current row
		// count.
		if( selectedRow >= 0 && selectedRow < dataModel.getRowCount() )
		{
		}
	}

	private void clearFields()
	{
	  alkalmazasComboBox.setSelectedItem(null);
	  felhasznaloComboBox.setSelectedItem(null);
	  // további mezőket itt kell beállitani
	}

/* A JdvQueryComboBoxok feltöltése  */
	void fillalkalmazasComboBox()
	{
	  // Orders by name. The combo's description is megnevezes, which dataModelLoadHits and
	  // getAlkalmazasNeve read back.
	  alkalmazasComboBox.setSql("select megnevezes,id from KRT_ALKALMAZASOK order by megnevezes" );
	  try
	  {
	    alkalmazasComboBox.loadHits();
	    // Starts with no application chosen, so a search needs a choice made by the user first.
	    alkalmazasComboBox.setSelectedItem(null);
	  }
	  catch (Exception e)
	  {
	    // Failures are only logged, so the frame still opens with an empty application combo.
	    e.printStackTrace();
	    log.error("fillalkalmazasrComboBox: "+ e.toString());
		}
	}

  void fillfelhasznaloComboBox()
	{
	  String alk = null;
	  if (alkalmazasComboBox.getSelectedItem()!=null)
	  {
	    alk = alkalmazasComboBox.getSelectedRow().getDescription().toString();
	  }
	  StringBuffer sb = new StringBuffer();
	  sb.append(  "" );
	  // Lists users whose application assignment has started and whose user validity end (passed
	  // through ftools.ormaxdate) is not yet past. When the application combo has an active
	  // filter, its expression is joined in through a.id or a.megnevezes, the filter column names
	  // set in initComponents.
	  felhasznaloComboBox.setSql("select c.vezetek_neve||' '||c.uto_neve,c.usernev, c.id from krt_felhasznalok c, krt_felhasznalo_alkalmazasok b, krt_alkalmazasok a where "+
					" c.id = b.fel_id and b.erv_kezd_datum<= sysdate and ftools.ormaxdate(c.erv_vege_datum)>= sysdate and a.id = b.alk_id" +
					(alkalmazasComboBox.isActiveFilter()? " and "+ alkalmazasComboBox.getSQLFilterExpression():"") +
					" order by c.vezetek_neve||' '||c.uto_neve");
	  try{
	  	// Raises the row limit to 3000 before loading, so large user lists are not cut short at a
	  	// smaller limit.
	  	felhasznaloComboBox.getQueryModel().setMaxRows(3000);
	    felhasznaloComboBox.loadHits();
	    felhasznaloComboBox.setSelectedItem(null);
	  }
	  catch (Exception e)
	  {
	    e.printStackTrace();
	    log.error("fillfelhasznaloComboBox: "+ e.toString());
		}
	}

	/** A puffer beállitása a keret számára */
	public void setUserdefinedOperation(int operation) {
		// Called for the frame's operation changes. Cases not listed here leave the fields and
		// buttons unchanged.
		switch(operation) {
			case OPERATION_DEFAULT:
				enableAllFields(true);
				jdvTable.setEnabled(true);
				frissitjdvButton.setEnabled(false);
				reszlAdatokjdvButton.setEnabled(false);
				buttonsEnabled(operation);
 				// Returns the selection and focus to the last known row, or to the application
 				// combo when nothing was ever selected.
 				if (activeRow >= 0) {
					jdvTable.getSelectionModel().setSelectionInterval(activeRow,activeRow);
					jdvTable.requestFocus();
				}
				else {
					alkalmazasComboBox.requestFocus();
				}
				break;

			case OPERATION_KERESFELT:
				// Entering a new search condition clears both the results and the filter fields.
				dataModel.clear();
				clearFields();
				enableAllFields(true);
				alkalmazasComboBox.requestFocus();
				buttonsEnabled(operation);
				break;

			case OPERATION_KERESIND:
				// Refresh becomes available only after a search has run.
				frissitjdvButton.setEnabled(true);
				break;
			
			case OPERATION_TOROL:
				clearFields();
				enableAllFields(true);
				alkalmazasComboBox.requestFocus();
				jdvTable.setEnabled(false);
				buttonsEnabled(operation);
				break;
		}
	}

	private void buttonsEnabled(int operation)
	{
		// Only OPERATION_DEFAULT changes buttons here; the other operation codes leave them as
		// they are.
		switch(operation)
		{
			case OPERATION_DEFAULT:
				jdvButtonVissza.setEnabled(true);
				mezoToroljdvButton.setEnabled(true);
				inditjdvButton.setEnabled(true);
				break;
		}
	}

	public boolean validateFrame()
	{
    // The result of getOperation is discarded, and validation always succeeds, so the callers'
    // "return" branch after validateFrame never runs.
    getOperation();
		return true;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is
	 * always regenerated by the FormEditor.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		jdvStatusBarPanel1 = new JdvStatusBarPanel();
		jdvPanel9 = new JdvPanel();
		jdvScrollPane1 = new JdvScrollPane();
		jdvTable = new JdvTable();
		frissitjdvButton = new JdvButton();
		sugoButtonHelp = new JdvButtonHelp();
		jdvButtonVissza = new JdvButtonVissza();
		reszlAdatokjdvButton = new JdvButton();
		inditjdvButton = new JdvButton();
		mezoToroljdvButton = new JdvButton();
		alkalmazasComboBox = new JdvQueryComboBox();
		felhasznaloComboBox = new JdvQueryComboBox();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		setTitle("Bejelentkezett felhasználók monitorozása");
		setName("URF02_3");
		getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);
		// Null layout: every child is placed by the setBounds calls that follow.
		jdvPanel9.setLayout(null);
		jdvTable.setModel(dataModel);
		jdvTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jdvTable.setPreferredScrollableViewportSize(new Dimension(700, 110));
		jdvScrollPane1.setViewportView(jdvTable);
		jdvPanel9.add(jdvScrollPane1);
		jdvScrollPane1.setBounds(13, 10, 760, 330);
		frissitjdvButton.setMnemonic('F');
		frissitjdvButton.setText("Frissít");
		frissitjdvButton.setPreferredSize(new Dimension(80, 25));
		frissitjdvButton.setMnemonic('F');
		jdvPanel9.add(frissitjdvButton);
		frissitjdvButton.setBounds(200, 480, 80, 25);
		jdvPanel9.add(sugoButtonHelp);
		sugoButtonHelp.setBounds(660, 480, 70, 25);
		jdvPanel9.add(jdvButtonVissza);
		jdvButtonVissza.setBounds(570, 480, 80, 25);
		reszlAdatokjdvButton.setMnemonic('R');
		reszlAdatokjdvButton.setText("Részletes adatok");
		reszlAdatokjdvButton.setMnemonic('R');
		jdvPanel9.add(reszlAdatokjdvButton);
		reszlAdatokjdvButton.setBounds(40, 480, 150, 25);
		inditjdvButton.setMnemonic('I');
		inditjdvButton.setText("Keresést indít");
		inditjdvButton.setPreferredSize(new Dimension(120, 25));
		inditjdvButton.setMnemonic('I');
		jdvPanel9.add(inditjdvButton);
		inditjdvButton.setBounds(290, 480, 120, 25);
		mezoToroljdvButton.setMnemonic('t');
		mezoToroljdvButton.setText("Keresési feltétel");
		mezoToroljdvButton.setPreferredSize(new Dimension(140, 25));
		mezoToroljdvButton.setMnemonic('T');
		jdvPanel9.add(mezoToroljdvButton);
		mezoToroljdvButton.setBounds(420, 480, 140, 25);
		alkalmazasComboBox.setEditable(true);
		alkalmazasComboBox.setNameOfIdFilterColumn("a.id");
		alkalmazasComboBox.setNameOfDescriptionFilterColumn("a.megnevezes");
		jdvPanel9.add(alkalmazasComboBox);
		alkalmazasComboBox.setBounds(40, 420, 330, 25);
		jdvPanel9.add(felhasznaloComboBox);
		felhasznaloComboBox.setBounds(420, 420, 330, 25);
		jdvLabel1.setText("*Alkalmazás ");
		jdvPanel9.add(jdvLabel1);
		jdvLabel1.setBounds(40, 380, 90, 20);
		jdvLabel2.setText("Felhasználó ");
		jdvPanel9.add(jdvLabel2);
		jdvLabel2.setBounds(420, 380, 90, 20);
		getContentPane().add(jdvPanel9, BorderLayout.CENTER);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers an 800x600 window. On a 1920x1080 screen the origin is (560, 240).
		setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
	}//GEN-END:initComponents
	
	private void frissitjdvButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_frissitjdvButtonActionPerformed
	{//GEN-HEADEREND:event_frissitjdvButtonActionPerformed
	  // With no application chosen the click does nothing and gives no message, unlike
	  // inditjdvButtonActionPerformed.
	  if (alkalmazasComboBox.getSelectedItem()!=null)
	  {
	    filterActivated=true;
			frissitjdvButton.setEnabled(true);
	    setOperation(OPERATION_KERESIND);
			dataModelLoadHits();
	  }
	}//GEN-LAST:event_frissitjdvButtonActionPerformed

	private void mezoToroljdvButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_mezoToroljdvButtonActionPerformed
	{//GEN-HEADEREND:event_mezoToroljdvButtonActionPerformed
		setOperation(OPERATION_KERESFELT);
		frissitjdvButton.setEnabled(false);
		reszlAdatokjdvButton.setEnabled(false);
	}//GEN-LAST:event_mezoToroljdvButtonActionPerformed

	private void inditjdvButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_inditjdvButtonActionPerformed
  {//GEN-HEADEREND:event_inditjdvButtonActionPerformed
		// Requires an application. Details stay enabled only after a successful start, and
		// mezoToroljdvButtonActionPerformed disables them again.
		if (alkalmazasComboBox.getSelectedItem()!=null)
		{
			filterActivated=true;
			frissitjdvButton.setEnabled(true);
			reszlAdatokjdvButton.setEnabled(true);
			setOperation(OPERATION_KERESIND);
			dataModelLoadHits();
			jdvTable.requestFocus();
		}
		else
		{
			JdvMessage.errorMsg(this, "A keresési feltételt kötelező megadni!");
		}
  }//GEN-LAST:event_inditjdvButtonActionPerformed

	private void reszlAdatokjdvButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_reszlAdatokjdvButtonActionPerformed

	  if( jdvTable.getSelectedRowCount() > 0) {
      // Opens DBA01_1C by class name in external-call mode. Focus returns to the table after
      // show().
      JdvFrame j = createChildFrame( "pelrerio.krt.felhasznalo.client.DBA01_1C");
      j.setOperation( DBA01_1C.OPERATION_KULSOHIVAS );
      j.show();
      jdvTable.requestFocus();
    } else {
      JdvMessage.errorMsg( this, 1000);
    }
	}//GEN-LAST:event_reszlAdatokjdvButtonActionPerformed

	private void jdvButtonVisszaActionPerformed(ActionEvent evt)//GEN-FIRST:event_jdvButtonVisszaActionPerformed
	{//GEN-HEADEREND:event_jdvButtonVisszaActionPerformed
	  // Walks up the container chain from this frame and closes the first JdvFrame found, then
	  // sets o to null to end the loop.
	  Object o=this;
	  while( o != null){
	    if(o instanceof JdvFrame){
	      ((JdvFrame)o).closeFrame();
	      o=null;
	    }else{
	      o=((Container)o).getParent();
	    }
	  }
	}//GEN-LAST:event_jdvButtonVisszaActionPerformed

	private void kilepButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_kilepButtonActionPerformed
	{//GEN-HEADEREND:event_kilepButtonActionPerformed
	  Object o=this;
	  while( o != null){
	    if(o instanceof JdvFrame){
	      ((JdvFrame)o).closeFrame();
	      o=null;
	    }else{
	      o=((Container)o).getParent();
	    }
	  }
	}//GEN-LAST:event_kilepButtonActionPerformed

	private void eltavolitButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_eltavolitButtonActionPerformed
	{//GEN-HEADEREND:event_eltavolitButtonActionPerformed
	  try
	  {
      // The early return still runs the finally block, so declining the question also resets the
      // frame to OPERATION_DEFAULT.
      if( !JdvMessage.yesNo(this, "Valóban eltávolítja?")){
				return;
			}
			// Removes the row remembered in activeRow, not necessarily the row selected now.
			dataModel.removeRow(activeRow);
		} catch( Exception e)
		{
			log.error(evt.getActionCommand(),e);
	    e.printStackTrace();
			JdvMessage.errorMsg(this,1029);
		} finally
	  {
	    System.out.println("FINALLY");
	    setOperation(OPERATION_DEFAULT);
		}
	}//GEN-LAST:event_eltavolitButtonActionPerformed

	private void modositButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_modositButtonActionPerformed
	{//GEN-HEADEREND:event_modositButtonActionPerformed
		// Declining resets to OPERATION_DEFAULT. Confirming passes through OPERATION_MODOSIT and
		// validation before the frame returns to the default state.
		if( !JdvMessage.yesNo(this, "Valóban módosítja?"))
		{
			setOperation(OPERATION_DEFAULT);
			return;
		}
		setOperation( OPERATION_MODOSIT);
	  if(!validateFrame()) return;

		setOperation(OPERATION_DEFAULT);
	}//GEN-LAST:event_modositButtonActionPerformed

	private void modositJelolButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_modositJelolButtonActionPerformed
	{//GEN-HEADEREND:event_modositJelolButtonActionPerformed
	  if( jdvTable.getRowCount() > 0 && jdvTable.getSelectedRow() >= 0)
		{
	    // Remembers the marked row so the later default state can reselect it.
	    activeRow = jdvTable.getSelectedRow();
	    setOperation(OPERATION_MODOSITJELOL);
		} else
		{
			JdvMessage.errorMsg( this, "A "+evt.getActionCommand(), 1000);
		}
	}//GEN-LAST:event_modositJelolButtonActionPerformed

	private void felveszButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_felveszButtonActionPerformed
	{//GEN-HEADEREND:event_felveszButtonActionPerformed
		// Same confirm, validate and reset order as modositButtonActionPerformed, using
		// OPERATION_FELVESZ.
		if( !JdvMessage.yesNo(this, "Valóban rögzíti?")) {
			setOperation(OPERATION_DEFAULT);
			return;
		}
	  setOperation(OPERATION_FELVESZ);
	  if( !validateFrame()) return;

	  setOperation(OPERATION_DEFAULT);
	}//GEN-LAST:event_felveszButtonActionPerformed

	private void torolButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_torolButtonActionPerformed
	{//GEN-HEADEREND:event_torolButtonActionPerformed
	  setOperation(OPERATION_TOROL);
	}//GEN-LAST:event_torolButtonActionPerformed

	private void keresIndButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_keresIndButtonActionPerformed
	{//GEN-HEADEREND:event_keresIndButtonActionPerformed
	  // The operation is switched before the query runs, so the refresh button is already enabled
	  // when hitsLoaded fires.
	  setOperation(OPERATION_KERESIND);
	  filterActivated=true;
		dataModelLoadHits();

	}//GEN-LAST:event_keresIndButtonActionPerformed

	private void keresFeltButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_keresFeltButtonActionPerformed
	{//GEN-HEADEREND:event_keresFeltButtonActionPerformed
	  setOperation(OPERATION_KERESFELT);
	}//GEN-LAST:event_keresFeltButtonActionPerformed

	private void alkalmazasComboBoxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_alkalmazasComboBoxItemStateChanged
	{//GEN-HEADEREND:event_alkalmazasComboBoxItemStateChanged
	  // Item events also fire for deselection, when no row is selected; in that case the user
	  // combo keeps its previous contents.
	  if (alkalmazasComboBox.getSelectedRow()!=null)
	  {
	    fillfelhasznaloComboBox();
		}
	}//GEN-LAST:event_alkalmazasComboBoxItemStateChanged

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JdvQueryComboBox alkalmazasComboBox;
	private JdvQueryComboBox felhasznaloComboBox;
	private JdvButton frissitjdvButton;
	private JdvButton inditjdvButton;
	private JdvButtonVissza jdvButtonVissza;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel2;
	private JdvPanel jdvPanel9;
	private JdvScrollPane jdvScrollPane1;
	private JdvStatusBarPanel jdvStatusBarPanel1;
	private JdvTable jdvTable;
	private JdvButton mezoToroljdvButton;
	private JdvButton reszlAdatokjdvButton;
	private JdvButtonHelp sugoButtonHelp;
	// End of variables declaration//GEN-END:variables

	public void tableChanged(TableModelEvent e) {
	}
public void actionPerformed(ActionEvent evt)
	{
	  // Uses separate ifs, not else-if: if two buttons shared an action command, both handlers
	  // would run for one click.
	  if (evt.getActionCommand().equals(frissitjdvButton.getActionCommand()))
	    frissitjdvButtonActionPerformed(evt);
	  if (evt.getActionCommand().equals(mezoToroljdvButton.getActionCommand()))
	    mezoToroljdvButtonActionPerformed(evt);
	  if (evt.getActionCommand().equals(inditjdvButton.getActionCommand()))
	    inditjdvButtonActionPerformed(evt);
	  if (evt.getActionCommand().equals(reszlAdatokjdvButton.getActionCommand()))
	    reszlAdatokjdvButtonActionPerformed(evt);
}
	/**
	 * Returns the login of the selected table row, read by the internal name "loginnev". It
	 * returns null when no row is selected.
	 */
	public String getUsernev(){
		String usernev = null; 
		int i = jdvTable.getSelectedRow();
		if (i > -1 && i < jdvTable.getRowCount()) {
		  usernev = dataModel.getValueAt(i,"loginnev").toString();
		}
		return usernev;
	}
	/**
	 * Returns the selected application's description as shown in the combo, or null when none is
	 * chosen.
	 */
	public String getAlkalmazasNeve(){
		String alk = null;
		if (alkalmazasComboBox.getSelectedItem()!=null) {
		  alk = alkalmazasComboBox.getSelectedRow().getDescription().toString();
		}
		return alk;
	}
}

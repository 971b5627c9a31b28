/*
 * Swing frame that lists FEOR code rows waiting for a decision and lets the user approve or refuse
 * each one, then saves the decisions through the KAA05_02Bf client. The constructor configures the
 * ConfirmationTableModel, builds the table and starts the query; when the rows arrive, hitsLoaded
 * selects the first row or disables the buttons. The button panel calls jovahagy, elutasit,
 * rogzit, reszletesAdatok and mindenSor, and these act on the row returned by getCurrentRow.
 * Approve and refuse only flip flags in the model, so nothing is stored until rogzit runs;
 * closeFrameAccepting warns about flags that were never saved.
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
import pelrerio.krt.jovahagyas.JovahagyasButtonInterface;
import pelrerio.krt.jovahagyas.JovahagyasButtonPanel;
import pelrerio.krt.kodtar.client.ConfirmationTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.FeorReszletesAdatFrissitesBf;
import pelrerio.ta2.kodtar.KAA05_02Bf;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class IRF08_01_1_02 extends KrtMenuModulFrame
    implements JdvQueryListener,FeorReszletesAdatFrissitesBf,ListSelectionListener,JovahagyasButtonInterface
{
   private static final Category log = Category.getInstance(IRF08_01_1_02.class);
   /**
    * Selects rows that are not yet approved (JOVAHAGYVA_BOO is null) or are marked as invalid. The
    * two constant 'N' columns start the approve and refuse checkbox flags unset, and the trailing
    * columns are loaded for saving but are not shown.
    */
   private final String feorSelect=
  "select FEOR_SZAM, FEOR_MEGNEVEZES, ERV_KEZD_DATUM, ERVTELENRE_KIJELOLES_DATUM, " +
  "to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, MODOSITO, MODOSITAS_IDO, JOVAHAGYVA_BOO, ERV_VEGE_DATUM" +
  " from TAJ_BSJ_FEOR_SZAMOK" +
  " where (JOVAHAGYVA_BOO is null or "+
  "ERVTELENRE_KIJELOLES_DATUM is not null)" +
  " order by FEOR_SZAM";

   /**
    * Holds ten internal columns but shows six; modosito, modositas_ido, jovahagyva_boo and
    * erv_vege_datum stay hidden and are read by name in rogzit and in the getters.
    */
   private ConfirmationTableModel feorModel= new ConfirmationTableModel();

   /**
    * Identifies the current user to the model and is passed to every save call in rogzit.
    */
   private final JdvNumber  aktualisFelhasznalo=JdvClientSystem.getAktualisFelhasznalo().getId();


   private JdvTable feorTable;

   private JdvScrollPane gridScrollPane;
   private JdvStatusBarPanel jdvStatusBarPanel;
   private JovahagyasButtonPanel jovahagyasButtonPanel;
   private JdvPanel kozepPanel;

   public IRF08_01_1_02()
   {
	  feorModel.setConfirmColIndex(4);
	  feorModel.setModifierColIndex(6);
      feorModel.setOwnerFrame(this);
      feorModel.setCurrentUser(aktualisFelhasznalo);
      // Shows only the first six internal columns, so the width settings in initComponents refer
      // to column indexes 0 to 5.
      feorModel.setColumnCount(6);
      //oszlopazonosítók
      feorModel.setInternalColumnNames(new String[] {"feor_szam","feor_megnevezes","erv_kezd_datum","ervtelenre_kijeloles_datum",
    		  "jovahagyas", "elutasitas", "modosito", "modositas_ido", "jovahagyva_boo", "erv_vege_datum"});
      feorModel.addColumnName("FEOR szám");
      feorModel.addColumnName("FEOR megnevezés");
      feorModel.addColumnName("Érvényesség kezdete");
      feorModel.addColumnName("Érvényesség vége");
      feorModel.addColumnName("Jóváhagyás");
      feorModel.addColumnName("Elutasít");
      feorModel.setAllColumnClasses(Object.class);
	  feorModel.setColumnClass(4,  Boolean.class);
	  feorModel.setColumnClass(5,  Boolean.class);
      feorModel.setMaxRows(500);
      feorModel.setPageSize(50);
      // The model is fully set up before initComponents, because the table takes this model there
      // and sets its column widths from it.
      feorModel.setQueryClient(new JdvQueryClient());
      feorModel.addQueryListener(this);


      initComponents();
      jdvStatusBarPanel.setFrame("IRF08_01_1_02");
      jdvStatusBarPanel.registerJTable(feorTable);
      KeyListener[] ls = this.getListeners(KeyListener.class);
      // Assumes the frame already has at least one KeyListener; the first one is shared with the
      // table so its key handling also works while the table has focus.
      feorTable.addKeyListener(ls[0]);

      feorTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      feorModel.setSql(feorSelect);
      // Loads the rows after the SQL is set; the result comes back through hitsLoaded.
      feorModel.loadHits();

   }

   private void initComponents() {
      jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
      kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
      gridScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
      feorTable = new pelrerio.jdvt.gui.JdvTable();
      jovahagyasButtonPanel = new pelrerio.krt.jovahagyas.JovahagyasButtonPanel();
      setTitle("FEOR változások jóváhagyása");
      setName("IRF08_01_1_02");
      addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
         formWindowClosing(evt);
      }
   });


      getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

      // Uses a null layout, so the scroll pane and the button panel are placed by their setBounds
      // calls below.
      kozepPanel.setLayout(null);

      feorTable.setModel(feorModel);
      feorTable.getColumnModel().getColumn(0).setPreferredWidth(110);
      feorTable.getColumnModel().getColumn(1).setPreferredWidth(258);
      feorTable.getColumnModel().getColumn(2).setPreferredWidth(140);
      feorTable.getColumnModel().getColumn(3).setPreferredWidth(120);
      feorTable.getColumnModel().getColumn(4).setPreferredWidth(81);
      feorTable.getColumnModel().getColumn(5).setPreferredWidth(81);
      feorTable.getSelectionModel().addListSelectionListener(this);
      gridScrollPane.setViewportView(feorTable);

      kozepPanel.add(gridScrollPane);
      gridScrollPane.setBounds(2, 20, 790, 460);

      kozepPanel.add(jovahagyasButtonPanel);
      jovahagyasButtonPanel.setBounds(0, 490, 790, 35);


      getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

   }

   private void formWindowClosing(java.awt.event.WindowEvent evt) {
		// Detaches the frame from the model when the window closes.
		if (feorModel != null)  feorModel.setOwnerFrame(null);
}


/**
* Loads an image from the given file.
*/
   public Image loadImage(String file) {
      // Toolkit.getImage does not read the pixels right away, so a bad path usually gives back an
      // image that never loads rather than an exception; the catch logs the failure and the method
      // returns null.
      Image image = null;
      Image img = null;
      try {
         Toolkit toolkit = Toolkit.getDefaultToolkit();
         img = toolkit.getImage(file);
         image = img;
      }
      catch (Exception e) {
         log.error("Image loading error", e);
      }
      return image;
   }



@Override
	public void hitsLoaded(JdvQueryEvent e) {
		// When rows are found, selecting row 0 makes getCurrentRow valid for the button actions;
		// with no rows the buttons are disabled, because each action needs a selected row.
		if (feorModel.getRowCount()!=0) {
			feorTable.requestFocus();
			feorTable.getSelectionModel().setSelectionInterval(0, 0);
		} else
		{
			jovahagyasButtonPanel.reszletesButton.setEnabled(false);
			jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
			jovahagyasButtonPanel.elutasitButton.setEnabled(false);
			jovahagyasButtonPanel.rogzitButton.setEnabled(false);
		}
	}

@Override
	public String getFeorSzam() {
		// Reads the selected row, so this needs a selection; the same holds for the two date
		// getters below.
		return  feorModel.getValueAt(getCurrentRow(), "feor_szam").toString();
	}

@Override
	public JdvDate getErvKezdDatum() {
		return (JdvDate) feorModel.getValueAt(getCurrentRow(), "erv_kezd_datum");
	}

@Override
	public JdvDate getErvVegeDatum() {
		return (JdvDate) feorModel.getValueAt(getCurrentRow(), "erv_vege_datum");
	}

@Override
	public void focusFeorTable() {
	}

	@Override
	public void jovahagy() {
		// Flips the approve flag of the selected row, so false becomes true and true becomes
		// false.
		Boolean tf = (Boolean) feorModel.getValueAt(getCurrentRow(), "jovahagyas");
		feorModel.setValueAt(new Boolean(!tf), getCurrentRow(), feorModel.getConfirmColIndex());

		// Cancelling a running cell edit keeps the editor from writing its old value back over the
		// flag just set.
		if (feorTable.isEditing()) {
   	  		feorTable.getCellEditor().cancelCellEditing();
   	 }
     feorTable.requestFocus();
   }

   @Override
	public void elutasit() {
	   // Flips the refuse flag in the same way, using the column index the model reports for
	   // refusals.
	   Boolean tf = (Boolean) feorModel.getValueAt(getCurrentRow(), "elutasitas");
	   feorModel.setValueAt(new Boolean(!tf), getCurrentRow(), feorModel.getRefuseColIndex());

	   if (feorTable.isEditing()) {
 	  		feorTable.getCellEditor().cancelCellEditing();
 	 }
    feorTable.requestFocus();
	}

   @Override
	public void rogzit() {
	   if (JdvMessage.yesNo(this, "Rögzíti a jóváhagyásokat és elutasításokat?")){
		   KAA05_02Bf feorClient = new KAA05_02BfClient();
		   String msg = null;
		   // Goes through every row. If a row has both flags set, approval wins, and rows with
		   // neither flag are skipped.
		   for(int i=0; i<feorModel.getRowCount();i++){
			   try{
				   if ((Boolean) feorModel.getValueAt(i, "jovahagyas")) {
					   // Sends the stored jovahagyva_boo, modosito and modositas_ido values along
					   // with the key, so a change made by someone else since the load can be
					   // detected and reported as an optimistic locking error.
					   feorClient.jovahagyas((String) feorModel.getValueAt(i, "feor_szam"), (JdvDate) feorModel.getValueAt(i, "erv_kezd_datum"),
							   (Boolean) feorModel.getValueAt(i, "jovahagyva_boo"),
							   (JdvNumber) feorModel.getValueAt(i, "modosito"), (JdvDateTime) feorModel.getValueAt(i, "modositas_ido"),
							   aktualisFelhasznalo);
					   msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
				   }else if ((Boolean) feorModel.getValueAt(i, "elutasitas")) {
					   feorClient.elutasitas((String) feorModel.getValueAt(i, "feor_szam"), (JdvDate) feorModel.getValueAt(i, "erv_kezd_datum"),
							   (Boolean) feorModel.getValueAt(i, "jovahagyva_boo"),
							   (JdvNumber) feorModel.getValueAt(i, "modosito"), (JdvDateTime) feorModel.getValueAt(i, "modositas_ido"),
							   aktualisFelhasznalo);
					   msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
				   }
				}
			   catch(Exception ex){
				   // An error clears the message but the loop goes on. The success message is
				   // therefore shown only if the last row acted on was saved: if row 1 saves and
				   // row 2 fails, no message appears; if row 1 fails and row 2 saves, it does.
				   msg = null;
				   if (ex instanceof JdvBfOptimisticLockingException)
					   JdvMessage.errorMsg(this, "Már törölték vagy módosították a rekordot!");
				   else  JdvMessage.errorMsg(this, "Hiba a jóváhagyás során!" + ex.toString());
			   }
		   }
		   if (msg != null)  JdvMessage.infoMsg(this, msg);
		   // Reloads the list whether or not errors happened. Saved rows may no longer match the
		   // query, and all flags reset to 'N'.
		   feorModel.loadHits();
	   }
	   feorTable.requestFocus();
	}

   @Override
	public void reszletesAdatok() {
	 JdvFrame j=createChildFrame("pelrerio.ta2.kodtar.client.KAA05_02_1");
     // Opens the detail frame for viewing only.
     j.setOperation(JdvFrame.OPERATION_VIEW);
  	 j.setVisible(true);
  	 feorTable.requestFocus();
	}

	@Override
	public void mindenSor() {
		JdvFrame j=createChildFrame("pelrerio.ta2.kodtar.client.KAA05_02");
		 ((KAA05_02)j).setCalledFrom("IRF08_01_1_02");

	  	 j.setVisible(true);
	  	 feorTable.requestFocus();
	}



   public int getCurrentRow()  {
		  // Returns -1 when no row is selected.
		  return feorTable.getSelectedRow();
	  }


   @Override
   public void valueChanged(ListSelectionEvent e) {
     // Returns early while the selection is still changing; no other selection handling happens
     // here.
     if (e.getValueIsAdjusting()) return;
   }

   /**
	 * Kilépés előtt rákérdez, ha van nem rögzített jóváhagyás vagy elutasítás.
	 */
	@Override
	public boolean closeFrameAccepting() {
		boolean changed = false;
		for (int i = 0; i < feorModel.getRowCount(); i++)
        {
			// Stops at the first row with either flag set; if nothing is flagged, the frame closes
			// without asking.
			changed=(Boolean) feorModel.getValueAt(i, "elutasitas") ||
            (Boolean) feorModel.getValueAt(i, "jovahagyas");
			if (changed)
				break;
        }
		// Closes only if the user confirms leaving with unsaved decisions.
		if (changed) { return JdvMessage.noYes(this, "Nem rögzítette a jóváhagyás eredményét.\r\nValóban ki szeretne lépni?"); }
		else return true;
	}
}

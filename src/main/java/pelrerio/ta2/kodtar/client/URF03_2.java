/*
 * A Swing frame that loads rows into a LimitJovahagyasTableModel, lets the user mark the selected
 * row as approved or rejected, and then sends every marked row to the server through a URF03_2Bf
 * client. The model reports the end of each load through hitsLoaded, which clears the progress
 * message, selects the first row and turns the action buttons on or off. Approval and rejection
 * only flip boolean columns in the model. rogzit is what sends the flags to the server, and it
 * reloads the model afterwards, which clears all flags. Closing the frame asks for confirmation
 * while any flag is still set.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.URF03_2Bf;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

/**
 *
 * Egyszeri lekerdezesi limit novelesek jovahagyasa es elutasitasa.
 *
 */
public class URF03_2 extends KrtMenuModulFrame implements pelrerio.jdvt.query.client.JdvQueryListener, javax.swing.event.ListSelectionListener {

	private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(URF03_2.class);

	private LimitJovahagyasTableModel lekLimitModel = new LimitJovahagyasTableModel();

	/**
	 * Read once when the frame is built, and sent as the acting user with every approval and
	 * rejection in rogzit.
	 */
	private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();


	/** Creates new form URF03_2 */
	public URF03_2() {
		// Registered before the first loadHits so that hitsLoaded gets the load's completion.
		lekLimitModel.addQueryListener(this);
		initComponents ();
		jdvStatusBarPanel.setFrame("URF03_2");
		jdvStatusBarPanel.registerJTable(lekLimitTable);		
		// Forwards the frame's first key listener to the table so keystrokes still reach it while
		// the table has focus; this indexing needs at least one listener to be registered already.
		java.awt.event.KeyListener[] ls = super.getListeners(java.awt.event.KeyListener.class);
		lekLimitTable.addKeyListener(ls[0]);
		// Single selection keeps getCurrentRow pointing at exactly the row that jovahagy and
		// elutasit toggle.
		lekLimitTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The progress message stays up until hitsLoaded clears it.
		pelrerio.jdvt.gui.JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
		lekLimitModel.loadHits();
	}//end ctor


    private void initComponents() {

        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        gridScrollPane = new JdvScrollPane();
        lekLimitTable = new JdvTable();
        buttonPanel = new JdvPanel();
        frissitButton = new JdvButton();
        jovahagyButton = new JdvButton();
        elutasitButton = new JdvButton();
        rogzitButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();

        setTitle("Egyszeri lekérdezési limit növelések jóváhagyása");
        setName("URF03_2");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout, the scroll pane and button panel appear only where setBounds places
        // them.
        kozepPanel.setLayout(null);

        lekLimitTable.setModel(lekLimitModel);
        // These widths assume the model has at least nine columns; indexes 0 to 8 are read
        // directly.
        lekLimitTable.getColumnModel().getColumn(0).setPreferredWidth(150);
        lekLimitTable.getColumnModel().getColumn(1).setPreferredWidth(120);
        lekLimitTable.getColumnModel().getColumn(2).setPreferredWidth(120);
        lekLimitTable.getColumnModel().getColumn(3).setPreferredWidth(120);
        lekLimitTable.getColumnModel().getColumn(4).setPreferredWidth(120);
        lekLimitTable.getColumnModel().getColumn(5).setPreferredWidth(140);
        lekLimitTable.getColumnModel().getColumn(6).setPreferredWidth(120);
        lekLimitTable.getColumnModel().getColumn(7).setPreferredWidth(70);
        lekLimitTable.getColumnModel().getColumn(8).setPreferredWidth(70);
        lekLimitTable.getSelectionModel().addListSelectionListener(this);
        // Without auto-resize the preferred widths hold, so the 1,130 pixels of columns scroll
        // horizontally inside the 790 pixel viewport.
        lekLimitTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        gridScrollPane.setViewportView(lekLimitTable);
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

    }

	private void rogzitButtonActionPerformed(ActionEvent evt) {
		rogzit();
	}

	private void elutasitButtonActionPerformed(ActionEvent evt) {
		elutasit();
	}

	private void jovahagyButtonActionPerformed(ActionEvent evt) {
		jovahagy();
	}

	private void frissitButtonActionPerformed(ActionEvent evt) {		
		pelrerio.jdvt.gui.JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
		lekLimitModel.loadHits();
	}

	/** Invoked when the window is closing. */
	private void formWindowClosing(java.awt.event.WindowEvent evt) {		
		if(lekLimitModel != null) {
			;
		}
	}


    private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvScrollPane gridScrollPane;
    private pelrerio.jdvt.gui.JdvButton jovahagyButton;
    private pelrerio.jdvt.gui.JdvTable lekLimitTable;
    private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvButton frissitButton;
    private pelrerio.jdvt.gui.JdvButton rogzitButton;
    private pelrerio.jdvt.gui.JdvButton elutasitButton;
    private pelrerio.jdvt.gui.JdvPanel buttonPanel;


    /** Loads an image
      * @param file String representing the complete path of the image to be loaded
      * @return null if the load failed, else the Image
      */
    public Image loadImage(String file)
    {
    // Returns null only when an exception is thrown here; otherwise it returns whatever the
    // toolkit gives back for the path.
    Image myImage = null;
    try
        {
        Toolkit myKit =   Toolkit.getDefaultToolkit();
        myImage = myKit.getImage(file);
        }
    catch (Exception ex)
        {
        log.error("Image loading error",ex);
        }
    return myImage;
    }


    /** Invoked by the model when it has loaded hits after a query.
      * @param e JdvQueryEvent containing the event information
      */
    public void hitsLoaded(pelrerio.jdvt.query.client.JdvQueryEvent e){
		pelrerio.jdvt.gui.JdvMessage.clearMessage();
		// Selecting row 0 gives getCurrentRow a valid index at once; when the model is empty the
		// buttons are disabled because there is no row to act on.
		if (lekLimitModel.getRowCount() !=0){
			lekLimitTable.requestFocusInWindow();
			lekLimitTable.getSelectionModel().setSelectionInterval(0,0);
			jovahagyButton.setEnabled(true);
			elutasitButton.setEnabled(true);
			rogzitButton.setEnabled(true);
		} else {
			jovahagyButton.setEnabled(false);
			elutasitButton.setEnabled(false);
			rogzitButton.setEnabled(false);
		}
	}


	/** Toggles the approval flag of the current row. */
	public void jovahagy(){
		// Reads the current approval flag and writes back its negation, so true becomes false and
		// false becomes true; with no row selected, getCurrentRow returns -1.
		Boolean t = (Boolean) lekLimitModel.getValueAt(this.getCurrentRow(),LimitJovahagyasTableModel.TC_JOVAHAGY);
		lekLimitModel.setValueAt( new Boolean(!t.booleanValue()), this.getCurrentRow(),LimitJovahagyasTableModel.TC_JOVAHAGY);
		// Cancelling an open editor discards its stale value, so it cannot later overwrite the
		// flag that was just set.
		if (lekLimitTable.isEditing()) lekLimitTable.getCellEditor().cancelCellEditing();
		lekLimitTable.requestFocus();
	}

	/** Toggles the rejection flag of the current row. */
	public void elutasit(){
		// Same toggle as jovahagy, but on the rejection column; the two flags are independent, so
		// one row can have both set.
		Boolean t = (Boolean) lekLimitModel.getValueAt(this.getCurrentRow(),LimitJovahagyasTableModel.TC_ELUTASIT);
		lekLimitModel.setValueAt( new Boolean(!t.booleanValue()), this.getCurrentRow(),LimitJovahagyasTableModel.TC_ELUTASIT);
		if (lekLimitTable.isEditing()) lekLimitTable.getCellEditor().cancelCellEditing();
		lekLimitTable.requestFocus();
	}

	/** Rogziti a megjelolt jovahagyasokat es elutasitasokat.
	  */
	public void rogzit(){
		if (pelrerio.jdvt.gui.JdvMessage.yesNo(this,"Rögzíti a jóváhagyásokat és elutasításokat?")){
			URF03_2Bf lekLimitClient = new URF03_2BfClient();
			JdvNumber lekLimitId = null;
			JdvNumber igeny = null;
			JdvDate igenyDatum = null;
			JdvNumber fesId = null;
			JdvDate ervKezdDatum = null;
			JdvNumber modositoId = null;
			JdvDateTime modositasIdo = null;
			String msg = null;
			// Rows are sent one by one, and a failing row does not stop the loop.
			for (int i=0; i<lekLimitModel.getRowCount();i++){
				try {
					// Approval is checked first, so a row with both flags set is only approved and
					// its rejection flag is ignored.
					if ( ((Boolean) lekLimitModel.getValueAt(i,"jovahagyas")).booleanValue() ) {
						lekLimitId = (JdvNumber) lekLimitModel.getValueAt(i,"id");
						igeny = (JdvNumber) lekLimitModel.getValueAt(i,"igeny");
						igenyDatum = (JdvDate) lekLimitModel.getValueAt(i,"igeny_datum");
						fesId = (JdvNumber) lekLimitModel.getValueAt(i,"fes_id");
						ervKezdDatum = (JdvDate) lekLimitModel.getValueAt(i,"erv_kezd_datum");
						modositoId = (JdvNumber) lekLimitModel.getValueAt(i,"modosito");
						// The modifier and modification time that came with the row go to the
						// server as well; a JdvBfOptimisticLockingException from that call is
						// reported below as the record having been deleted or changed.
						modositasIdo = (JdvDateTime) lekLimitModel.getValueAt(i,"modositas_ido");
						lekLimitClient.jovahagyas(lekLimitId,igeny,igenyDatum,fesId,ervKezdDatum,modositoId,modositasIdo,aktualisFelhasznalo);
						msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
					} else {
						if ( ((Boolean) lekLimitModel.getValueAt(i,"elutasitas")).booleanValue() ) {
							lekLimitClient.elutasitas((JdvNumber) lekLimitModel.getValueAt(i,"id"),aktualisFelhasznalo);
							msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
						}
					}
				} catch (Exception ex) {
					// Every failure shows its own error dialog and clears msg, and a later
					// successful row sets it again. For example, if row 0 succeeds, row 1 fails
					// and row 2 has no flag, no success message appears; if row 0 fails and row 1
					// succeeds, it does appear.
					msg = null;
					if  (ex instanceof JdvBfOptimisticLockingException)
						pelrerio.jdvt.gui.JdvMessage.errorMsg(this,"Már töröltek vagy módosították a rekordot!");
					else
						pelrerio.jdvt.gui.JdvMessage.errorMsg(this,"Hiba a jóváhagyás során!" + ex.toString());
				}
			}
			if (msg != null) pelrerio.jdvt.gui.JdvMessage.infoMsg(this,msg);
			// The model is reloaded after every confirmed save, even a partly failed one, so
			// unsaved flags are discarded and the table shows the rows as they are now.
			pelrerio.jdvt.gui.JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
			lekLimitModel.loadHits();
		}
		lekLimitTable.requestFocus();
	}


	/** Visszaadja az aktualis sorszamot.
	  */
	public int getCurrentRow() {
		// Returns -1 when no row is selected, which jovahagy and elutasit then pass on to the
		// model.
		return lekLimitTable.getSelectedRow();
	}

	public void valueChanged(ListSelectionEvent e) {
		// Events fired while the selection is still moving are skipped; a settled selection change
		// also leads to no action.
		if(e.getValueIsAdjusting()) { // ugrik az event, ha elore-hatra pattogunk a gridben
			return;
		}
	}

	public boolean closeFrameAccepting(){
		boolean changed = false;
		// The scan stops at the first row that has either flag set.
		for (int i=0; i<lekLimitModel.getRowCount();i++){
			changed = ( ((Boolean) lekLimitModel.getValueAt(i,"elutasitas")).booleanValue() ) || ( ((Boolean) lekLimitModel.getValueAt(i,"jovahagyas")).booleanValue() );
			if (changed) break;
		}
		if (changed) {
			// Returns the user's answer to noYes. When no row has a flag set, it returns true
			// without asking.
			return pelrerio.jdvt.gui.JdvMessage.noYes(this,"Nem rögzítette a jóváhagyás eredményét.\r\nValóban ki szeretne lépni?");
		} else {
			return true;
		}
	}
}//end class

/*
 * Shows data requests that are still unapproved or marked invalid, lets the current user tick an
 * approve or reject checkbox per row, and sends the ticked rows to a KAA05_09Bf client in one
 * pass. The constructor configures the ConfirmationTableModel, builds the components, then sets
 * the SQL and loads the rows. The hitsLoaded callback either selects the first row or disables the
 * action buttons when nothing came back. jovahagy and elutasit toggle a flag on the row from
 * getCurrentRow. rogzit sends every flagged row and reloads the list, and closeFrameAccepting asks
 * before closing while any flag is still ticked.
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
import pelrerio.ta2.kodtar.AdatIgenyReszletesAdatFrissitesBf;
import pelrerio.ta2.kodtar.KAA05_09Bf;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Adatszolgáltatási adatkör jóváhagyása
 * KAA05_09 Bf. Jóváhagyási jogosultsággal bíró felhasználó  jóváhagyhatja az adatigényeket.
 */
public class IRF08_01_1_10
    extends KrtMenuModulFrame
    implements JdvQueryListener, AdatIgenyReszletesAdatFrissitesBf, ListSelectionListener, JovahagyasButtonInterface {


	/**
	 * A logolásra szolgáló Category példánya
	 */
	private static final Category log = Category.getInstance(IRF08_01_1_10.class);
    
    /**
     * Rows are kept while approval is null or an invalidation date is set. The ten selected
     * columns line up one-to-one with the ten internal names given in the constructor, so adding
     * or reordering a column here means changing that array and the column indexes too.
     * JOVAHAGYAS_BOO and ELUTASITAS_BOO are the constant 'N', not stored values, so every load
     * starts with no pending decision.
     */
    private final String adatkorSelect = "select " +
    "(select sz.MEGNEVEZES    " +
    "\t  from KRT_SZERVEZETEK sz where sz.ID = a.PRT_ID) as SZERVEZET, " +
    "       j.JOGALAP_NEV, a.ERV_KEZD_DATUM, a.ERVTELENRE_KIJELOLES_DATUM, " +
    "       to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, " +
    "       a.MODOSITO, a.MODOSITAS_IDO, a.JOVAHAGYVA_BOO, a.ID " +
    "  from TAJ_ATI_ADAT_IGENYEK a, TAJ_ATI_JOGALAPOK j " +
    " where (a.JOVAHAGYVA_BOO is null or a.ERVTELENRE_KIJELOLES_DATUM is not null) " +
    "   and a.AJA_ID = j.ID " +
    " order by SZERVEZET";

    //adatkor táblamodell
    private ConfirmationTableModel adatkorModel = new ConfirmationTableModel();
    
    //a bejelentkezett felhasználó azonosítója
    private final JdvNumber aktualisFelhasznalo = 
        pelrerio.krt.util.client.JdvClientSystem.getAktualisFelhasznalo().getId();

    //Változók deklarálása
    private JdvTable adatkorTable;
    private JdvScrollPane gridScrollPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JovahagyasButtonPanel jovahagyasButtonPanel;
    private JdvPanel kozepPanel;

    /** Constructor */
    public IRF08_01_1_10() {
        //adatkor model beállításai
        adatkorModel.setConfirmColIndex(4);
        adatkorModel.setModifierColIndex(6);
        adatkorModel.setOwnerFrame(this);
        adatkorModel.setCurrentUser(aktualisFelhasznalo);
        // Only the first six of the ten internal columns are shown; modosito, modositas_ido,
        // jovahagyva_boo and id stay hidden but are still read by name in rogzit and getId.
        adatkorModel.setColumnCount(6);
        adatkorModel.setInternalColumnNames(new String[]{"szervezet", "jogalap_nev", "erv_kezd_datum", "ervtelenre_kijeloles_datum",
                                                         "jovahagyas", "elutasitas", "modosito", "modositas_ido", "jovahagyva_boo",
                                                         "id"});
        adatkorModel.addColumnName("Szervezet");
        adatkorModel.addColumnName("Jogalap azonosító");
        adatkorModel.addColumnName("Érvényesség kezdete");
        adatkorModel.addColumnName("Érvényesség vége");
        adatkorModel.addColumnName("Jóváhagyás");
        adatkorModel.addColumnName("Elutasít");
        // Columns 4 and 5 hold the approve and reject flags; jovahagy, elutasit, rogzit and
        // closeFrameAccepting cast these cells to Boolean.
        adatkorModel.setAllColumnClasses(Object.class);
        adatkorModel.setColumnClass(4, Boolean.class);
        adatkorModel.setColumnClass(5, Boolean.class);
        adatkorModel.setMaxRows(500);
        adatkorModel.setPageSize(50);
        adatkorModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so hitsLoaded runs after each loadHits, both the first one below
        // and the reload in rogzit.
        adatkorModel.addQueryListener(this);

		// Initialize screen components
          initComponents();

		this.jdvStatusBarPanel.setFrame("IRF08_01_1_10");
		this.jdvStatusBarPanel.registerJTable(this.adatkorTable);
		// A frame key listener-e kell a JTable-hez is
		KeyListener[] ls = getListeners(KeyListener.class);
		// Keys pressed while the table has focus reach the frame's first key listener; this needs
		// the frame to already have at least one key listener.
		this.adatkorTable.addKeyListener(ls[0]);

		//Egy sor kijelölhetőségének beállítása
		this.adatkorTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// loadHits can trigger hitsLoaded, which uses adatkorTable and jovahagyasButtonPanel, so
		// initComponents must have created them first.
		adatkorModel.setSql(adatkorSelect);
		adatkorModel.loadHits();
    }
    
	/** Initialize screen components */
	private void initComponents() {
		 this.jdvStatusBarPanel = new JdvStatusBarPanel();
		 this.kozepPanel = new JdvPanel();
		 this.gridScrollPane = new JdvScrollPane();
		 this.adatkorTable = new JdvTable();
		 this.jovahagyasButtonPanel = new JovahagyasButtonPanel();
     
		 this.setTitle("Adatszolgáltatási adatkör jóváhagyása");
		 this.setName("IRF08_01_1_10");
		 this.addWindowListener(new java.awt.event.WindowAdapter() {
			 public void windowClosing(WindowEvent evt) { formWindowClosing(evt); }
		 });
		 
		 getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
		 // With a null layout, the children are placed only by the setBounds calls below.
		 this.kozepPanel.setLayout(null);
		 this.adatkorTable.setModel(adatkorModel);
		 // The six preferred widths, 177+177+138+138+80+80, add up to 790, the width of the scroll
		 // pane.
		 this.adatkorTable.getColumnModel().getColumn(0).setPreferredWidth(177);
		 this.adatkorTable.getColumnModel().getColumn(1).setPreferredWidth(177);
		 this.adatkorTable.getColumnModel().getColumn(2).setPreferredWidth(138);
		 this.adatkorTable.getColumnModel().getColumn(3).setPreferredWidth(138);
		 this.adatkorTable.getColumnModel().getColumn(4).setPreferredWidth(80);
         this.adatkorTable.getColumnModel().getColumn(5).setPreferredWidth(80);
		 this.adatkorTable.getSelectionModel().addListSelectionListener(this);
		 this.gridScrollPane.setViewportView(adatkorTable);
     
		 this.kozepPanel.add(this.gridScrollPane);
		 // The grid spans y 20 to 480 and the button panel starts at 490 with height 35, leaving a
		 // 10 pixel gap.
		 this.gridScrollPane.setBounds(2, 20, 790, 460);
		 this.kozepPanel.add(this.jovahagyasButtonPanel);
		 this.jovahagyasButtonPanel.setBounds(0, 490, 790, 35);
		 getContentPane().add(this.kozepPanel, BorderLayout.CENTER);
	 }
  
    /**
	 * Frame bezárásakor leválasztja az adatkör táblamodellt a frame-ről.
	 * @param evt
	 */
	private void formWindowClosing(WindowEvent evt) {
		if (this.adatkorModel != null)
			this.adatkorModel.setOwnerFrame(null);
	}
	
	/**
	 * Toolkit.getImage returns at once and loads the pixels later, so a bad file usually gives an
	 * image that never completes rather than an exception; null comes back only if the call itself
	 * throws.
	 */
	public Image loadImage(String file) {
		Image image = null;
		try {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			image = toolkit.getImage(file);
		} catch (Exception exc) {
			 log.error("Image loading error", exc);
		}
		return image;
	}
  
    /**
     * Esemény adódott az sql kérdés végrehajtása után.
     * @param e JdvQueryEvent
     */
    public void hitsLoaded(JdvQueryEvent e) {
        // With rows, selecting row 0 makes getCurrentRow return 0 instead of -1 for the button
        // actions; with none, the four row actions are disabled.
        if (adatkorModel.getRowCount() != 0) {
            //Ha nem üres az adatigény lista
            adatkorTable.requestFocus();
            adatkorTable.getSelectionModel().setSelectionInterval(0,0);
        }
        else {
             jovahagyasButtonPanel.reszletesButton.setEnabled(false);
             jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
             jovahagyasButtonPanel.elutasitButton.setEnabled(false);
             jovahagyasButtonPanel.rogzitButton.setEnabled(false);
        }
    }

 /***** AdatIgenyReszletesAdatFrissitesBf implementálás *****/
    /**
     * Visszaadja az aktuális sor id-jét.
     * @return JdvNumber id
     */
    public JdvNumber getId() {
               // Reads the hidden id column of the row selected in the table, so a row must be
               // selected when this is called.
               return (JdvNumber) adatkorModel.getValueAt(getCurrentRow(), "id");
    }
    /**
     * Nem használt metódus.
     */
    public void focusAdatIgenyTable() {
    }
    
    /***** JovahagyasButtonInterface implementálás *****/
    /**
     * Átváltja az aktuális sor jóváhagyás jelölőjét, majd visszavezeti a kijelölést a táblázatra.
     */
    public void jovahagy() {
        // Reads the flag by the name "jovahagyas" and writes it through the confirm index, which
        // the constructor set to 4, the same column. Cancelling an open cell edit keeps the editor
        // from writing its old value back over the toggle.
        Boolean tf = (Boolean)adatkorModel.getValueAt(getCurrentRow(), "jovahagyas");
        adatkorModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), adatkorModel.getConfirmColIndex());
        if (adatkorTable.isEditing())
                       adatkorTable.getCellEditor().cancelCellEditing();
        adatkorTable.requestFocus();
    }
    
    /**
     * Átváltja az aktuális sor elutasítás jelölőjét, majd visszavezeti a kijelölést a táblázatra.
     */
    public void elutasit() {
               // Reads the reject flag by the name "elutasitas" and writes it through the model's
               // refuse column index.
               Boolean tf = (Boolean)adatkorModel.getValueAt(getCurrentRow(), "elutasitas");
               adatkorModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), adatkorModel.getRefuseColIndex());
               if (adatkorTable.isEditing())
                       adatkorTable.getCellEditor().cancelCellEditing();
               adatkorTable.requestFocus();
    }
    
    /**
     * Rögzíti a módosításokat az adatbázisban.
     */
    public void rogzit() {

        // Nothing is sent unless the user answers yes. Each call passes the modifier and
        // modification time read with the row, and a JdvBfOptimisticLockingException is reported
        // as the record having been deleted or modified.
        if (JdvMessage.yesNo(this, "Rögzíti a jóváhagyásokat és elutasításokat?")) {
            KAA05_09Bf adatkorClient = new KAA05_09BfClient();
            String msg = null;
            // Each row is handled on its own: a failure shows an error and the loop goes on to the
            // next row.
            for (int i=0; i<adatkorModel.getRowCount(); i++) {
                try {
                    // If both flags are ticked on a row, only the approval is sent, because
                    // rejection is checked in the else branch.
                    if(((Boolean)adatkorModel.getValueAt(i, "jovahagyas")).booleanValue()) {
                        adatkorClient.jovahagyas((JdvNumber)adatkorModel.getValueAt(i, "id"),
                                                (JdvDate)adatkorModel.getValueAt(i, "erv_kezd_datum"),
                                                (Boolean)adatkorModel.getValueAt(i, "jovahagyva_boo"),
                                                (JdvNumber)adatkorModel.getValueAt(i, "modosito"),
                                                (JdvDateTime)adatkorModel.getValueAt(i, "modositas_ido"),
                                                aktualisFelhasznalo);
                                    msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                    }
                       else if(((Boolean)adatkorModel.getValueAt(i, "elutasitas")).booleanValue()) {
                                   adatkorClient.elutasitas((JdvNumber)adatkorModel.getValueAt(i, "id"),
                                                           (JdvDate)adatkorModel.getValueAt(i, "erv_kezd_datum"),
                                                           (Boolean)adatkorModel.getValueAt(i, "jovahagyva_boo"),
                                                           (JdvNumber)adatkorModel.getValueAt(i, "modosito"),
                                                           (JdvDateTime)adatkorModel.getValueAt(i, "modositas_ido"),
                                                           aktualisFelhasznalo);
                                           msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
                               }
                } catch (Exception ex) {
                       // Because msg is cleared on failure, the success message depends on the
                       // last row that was sent or failed. For example, row 0 succeeds, row 1
                       // fails and row 2 is unticked: msg ends as null and no info message
                       // appears.
                       msg = null;
                       if (ex instanceof JdvBfOptimisticLockingException)
                                       JdvMessage.errorMsg(this, "Már törölték vagy módosították a rekordot!");
                               else
                                       JdvMessage.errorMsg(this, "Hiba a változások rögzítése közben!"+ex.toString());
                }
            }
                   if (msg != null)  JdvMessage.infoMsg(this, msg);
                   // Reloads even after failures, so the flags return to the query's constant
                   // values and the list shows the current database state.
                   adatkorModel.loadHits();
        }
        adatkorTable.requestFocus();
    }
    
    /**
     * Meghívja a részletes adatokat tartalmazó frame-t.
     */
    public void reszletesAdatok() {
        // Opens the detail frame by class name in view-only mode, then returns focus to the table.
        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_09_1");
        j.setOperation(JdvFrame.OPERATION_VIEW);
        j.setVisible(true);
        adatkorTable.requestFocus();

    }

    /**
     * Meghívja az mindenre kiterjedő jóváhagyás frame-t.
     */
    public void mindenSor() {
        // The cast needs createChildFrame to return a KAA05_09 for this class name; setCalledFrom
        // passes it this frame's name.
        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_09");
        ((KAA05_09)j).setCalledFrom("IRF08_01_1_10");
        j.setVisible(true);
        adatkorTable.requestFocus();
    }

    /**
     * Visszaadja a jelenlegi sor indexét.
     * @return int az aktuális sor indexe.
     */
    public int getCurrentRow()        {
        // Returns -1 when nothing is selected; single-selection mode means at most one row can be
        // selected.
        return adatkorTable.getSelectedRow();
    }


    /**
     * ListSelectionListener interface metódusának implementálása
     * @param e ListSelectionEvent
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting())
            return;
    }
    
    /**
     * Jóváhagyás/elutasítás esetén a képernyő bezárásakor megkérdezi, hogy valóban ki akar-e lépni.
     * @return boolean true, ha nem történt rögzítetlen jóváhagyás/elutasítás, vagy a felhasználó megerősítette a kilépést
     */
    public boolean closeFrameAccepting() {
        // Stops at the first row with either flag ticked. For example, with 300 rows and only row
        // 2 ticked, the loop ends at i = 2. An empty list or one with no ticks returns true
        // without asking.
        boolean changed = false;
        for (int i=0; i<adatkorModel.getRowCount(); i++) {
            changed = (((Boolean) adatkorModel.getValueAt(i, "elutasitas")).booleanValue()  ||
                             (((Boolean)adatkorModel.getValueAt(i, "jovahagyas")).booleanValue()));
            if(changed) break;
        }
        if (changed)
                return JdvMessage.noYes(this, "Nem rögzítette a jóváhagyás eredményét.\r\nValóban ki szeretne lépni?");
        else
            return true;
    }
 
}

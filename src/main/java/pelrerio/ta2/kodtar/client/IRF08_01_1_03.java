/*
 * Shows records from TAJ_ATI_JOGALAPOK in a single-selection table and lets the user set two
 * Boolean flags per row before sending the flagged rows to a KAA05_03Bf client. All state lives in
 * jogalapModel, which is shared by the table, the query, the button-panel callbacks and the close
 * check. The constructor configures the model, then builds the components, then sets the SQL and
 * calls loadHits, whose result arrives in hitsLoaded. rogzit submits each flagged row and always
 * reloads afterwards; closeFrameAccepting asks for confirmation while any flag is still set.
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
import pelrerio.ta2.kodtar.JogalapReszletesAdatFrissitesBf;
import pelrerio.ta2.kodtar.KAA05_03Bf;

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

public class IRF08_01_1_03 extends KrtMenuModulFrame implements JdvQueryListener, JogalapReszletesAdatFrissitesBf, ListSelectionListener, JovahagyasButtonInterface {
	private static final Category log = Category.getInstance(IRF08_01_1_03.class);
	
    /**
     * Selects nine columns. The fifth and sixth are the constant 'N', so every loaded row starts
     * with both flag columns unset. Only rows whose JOVAHAGYVA_BOO is null, or whose
     * ERVTELENRE_KIJELOLES_DATUM is set, are returned, ordered by ID.
     */
    private final String jogalapSelect = "select ID, JOGALAP_NEV, ERV_KEZD_DATUM, ERVTELENRE_KIJELOLES_DATUM, to_char('N') as JOVAHAGYAS_BOO, "
		+ "to_char('N') as ELUTASITAS_BOO, MODOSITO, MODOSITAS_IDO, JOVAHAGYVA_BOO from TAJ_ATI_JOGALAPOK where (JOVAHAGYVA_BOO is null or ERVTELENRE_KIJELOLES_DATUM is not null) order by ID"; 
	
	private ConfirmationTableModel jogalapModel = new ConfirmationTableModel();
	
	/**
	 * Read once at construction; the same id goes to the model and to every call made in rogzit.
	 */
	private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();
	
    private JdvScrollPane gridScrollPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvTable jogalapTable;
    private JovahagyasButtonPanel jovahagyasButtonPanel;
    private JdvPanel kozepPanel;

	/** Creates new form IRF08_01_1_03 */
    public IRF08_01_1_03() {
		
    	// These indexes count from zero over the internal names set below: 4 is jovahagyas and 6
    	// is modosito.
    	jogalapModel.setConfirmColIndex(4); 	// jovahagyas
        jogalapModel.setModifierColIndex(6);	// modosito
    	jogalapModel.setOwnerFrame(this);
    	jogalapModel.setCurrentUser(aktualisFelhasznalo);
    	
    	// Only the first six of the nine internal columns are displayed; rogzit reads modosito,
    	// modositas_ido and jovahagyva_boo by name.
    	jogalapModel.setColumnCount(6);
		jogalapModel.setInternalColumnNames(new String[] {"id", "jogalap_nev", "erv_kezd_datum",
		"ervtelenre_kijeloles_datum", "jovahagyas", "elutasitas", "modosito", "modositas_ido", "jovahagyva_boo"});
    	jogalapModel.addColumnName("Jogalap azonos\u00edt\u00f3");
    	jogalapModel.addColumnName("Jogalap");
		jogalapModel.addColumnName("\u00c9rv\u00e9nyess\u00e9g kezdete");
		jogalapModel.addColumnName("\u00c9rv\u00e9nyess\u00e9g v\u00e9ge");
    	jogalapModel.addColumnName("J\u00f3v\u00e1hagy\u00e1s");
    	jogalapModel.addColumnName("Elutas\u00edt");
    	
    	jogalapModel.setAllColumnClasses(Object.class);
    	// A Boolean column class lets the standard Swing table render columns 4 and 5 as check
    	// boxes.
    	jogalapModel.setColumnClass(4, Boolean.class);
    	jogalapModel.setColumnClass(5, Boolean.class); 
    	
    	jogalapModel.setMaxRows(500); 
    	jogalapModel.setPageSize(50);
    	
        jogalapModel.setQueryClient(new JdvQueryClient());
        // Registered before the loadHits call at the end of the constructor, so the first result
        // reaches hitsLoaded.
        jogalapModel.addQueryListener(this);
        
        // initComponents sets widths on columns 0 to 5, so the model's columns must already be
        // configured when it runs.
        initComponents();
        
		jdvStatusBarPanel.setFrame("IRF08_01_1_03");
		jdvStatusBarPanel.registerJTable(jogalapTable);
		
		KeyListener[] ls = getListeners(KeyListener.class); 
		// Routes key presses in the table to the frame's first KeyListener; at least one must
		// already be registered on the frame.
		jogalapTable.addKeyListener(ls[0]);
		
		jogalapTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jogalapModel.setSql(jogalapSelect);
		jogalapModel.loadHits();
	}

	private void initComponents() {
		jdvStatusBarPanel = new JdvStatusBarPanel();
		kozepPanel = new JdvPanel();
		gridScrollPane = new JdvScrollPane();
		jogalapTable = new JdvTable();
		jovahagyasButtonPanel = new JovahagyasButtonPanel();

		setTitle("Adatszolg\u00e1ltat\u00e1si jogalap v\u00e1ltoz\u00e1sok j\u00f3v\u00e1hagy\u00e1sa");
		setName("IRF08_01_1_03");
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				formWindowClosing(evt);
			}
		});

		getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);		
		// With a null layout, children are placed by setBounds: the grid at y 20 to 480 and the
		// button panel at y 490 to 525.
		kozepPanel.setLayout(null);

		jogalapTable.setModel(jogalapModel);
		jogalapTable.getColumnModel().getColumn(0).setPreferredWidth(146);
		jogalapTable.getColumnModel().getColumn(1).setPreferredWidth(200);
		jogalapTable.getColumnModel().getColumn(2).setPreferredWidth(146);
		jogalapTable.getColumnModel().getColumn(3).setPreferredWidth(136);
		jogalapTable.getColumnModel().getColumn(4).setPreferredWidth(81);
		jogalapTable.getColumnModel().getColumn(5).setPreferredWidth(81);
		
		jogalapTable.getSelectionModel().addListSelectionListener(this);
		
		gridScrollPane.setViewportView(jogalapTable);
		kozepPanel.add(gridScrollPane);
		gridScrollPane.setBounds(2, 20, 790, 460);
				
		kozepPanel.add(jovahagyasButtonPanel);
		jovahagyasButtonPanel.setBounds(0, 490, 790, 35);

		getContentPane().add(kozepPanel, BorderLayout.CENTER);		
	}

	private void formWindowClosing(WindowEvent evt) {
		if (jogalapModel != null) {
			// Detaches the frame from the model when the window closes.
			jogalapModel.setOwnerFrame(null);
		}
	}

	public Image loadImage(String file) {
		Image image = null;
		try {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			// Any exception is logged and null is returned.
			image = toolkit.getImage(file);
		}
		catch (Exception e) {
			log.error("Image loading error", e);
		}
		return image;
	}
	
	public void hitsLoaded(JdvQueryEvent e) {
		// Selecting row 0 makes getCurrentRow return 0 instead of -1 for the button actions. An
		// empty result disables all four buttons, and they are not re-enabled here.
		if (jogalapModel.getRowCount() != 0) {
			jogalapTable.requestFocus();
			jogalapTable.getSelectionModel().setSelectionInterval(0, 0);
		} else {
			jovahagyasButtonPanel.reszletesButton.setEnabled(false);
			jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
			jovahagyasButtonPanel.elutasitButton.setEnabled(false);
			jovahagyasButtonPanel.rogzitButton.setEnabled(false);
		}
	}

					/** JogalapReszletesAdatFrissitesBf metódusai **/

	public JdvNumber getId() {
		return (JdvNumber) jogalapModel.getValueAt(getCurrentRow(), "id");
	}

	public void focusJogalapTable() {
	}
	
					/** JovahagyasButtonInterface metódusai **/
	
	public void jovahagy() {
	    // Reads the current row's flag, writes its negation to the confirm column (4), then
	    // cancels any open cell edit. A row must be selected, because getCurrentRow returns -1
	    // otherwise.
	    Boolean tf = (Boolean) jogalapModel.getValueAt(getCurrentRow(), "jovahagyas");
		jogalapModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), jogalapModel.getConfirmColIndex());
        if (jogalapTable.isEditing()) {
            jogalapTable.getCellEditor().cancelCellEditing();
        }
		jogalapTable.requestFocus();
	}

	public void elutasit() {
	    Boolean tf = (Boolean) jogalapModel.getValueAt(getCurrentRow(), "elutasitas");
		// Same toggle as jovahagy, but it reads elutasitas and writes to the model's refuse column
		// index.
		jogalapModel.setValueAt(new Boolean(!tf.booleanValue()), getCurrentRow(), jogalapModel.getRefuseColIndex());
        if (jogalapTable.isEditing()) {
            jogalapTable.getCellEditor().cancelCellEditing();
        }
		jogalapTable.requestFocus();
	}

	public void rogzit() {
		if (JdvMessage.yesNo(this, "R\u00f6gz\u00edti a j\u00f3v\u00e1hagy\u00e1sokat \u00e9s elutas\u00edt\u00e1sokat?")) {
		    KAA05_03Bf jogalapClient = new KAA05_03BfClient();
		    String msg = null;
            // All rows are scanned. jovahagyas is checked first, so a row with both flags set gets
            // only the jovahagyas call.
            for (int i = 0; i < jogalapModel.getRowCount(); i++) {
                try {
                    if ((Boolean) jogalapModel.getValueAt(i, "jovahagyas")) {
                        jogalapClient.jovahagyas((JdvNumber) jogalapModel.getValueAt(i, "id"), 
                                                 (JdvDate) jogalapModel.getValueAt(i, "erv_kezd_datum"), 
                                                 (Boolean) jogalapModel.getValueAt(i, "jovahagyva_boo"), 
                                                 (JdvNumber) jogalapModel.getValueAt(i, "modosito"), 
                                                 (JdvDateTime) jogalapModel.getValueAt(i, "modositas_ido"),
                                                 aktualisFelhasznalo);
                        // msg is set after each success and cleared by each failure, so the info
                        // message appears only if a success follows the last failure. Example: row
                        // A succeeds and row B fails, so no message; row A fails and row B
                        // succeeds, so the message is shown.
                        msg = "Az eddigi j\u00f3v\u00e1hagy\u00e1sok/elutas\u00edt\u00e1sok r\u00f6gz\u00edt\u00e9se megt\u00f6rt\u00e9nt.";
                    } else if ((Boolean) jogalapModel.getValueAt(i, "elutasitas")) {
                        jogalapClient.elutasitas((JdvNumber) jogalapModel.getValueAt(i, "id"), 
                                                 (JdvDate) jogalapModel.getValueAt(i, "erv_kezd_datum"), 
                                                 (Boolean) jogalapModel.getValueAt(i, "jovahagyva_boo"), 
                                                 (JdvNumber) jogalapModel.getValueAt(i, "modosito"), 
                                                 (JdvDateTime) jogalapModel.getValueAt(i, "modositas_ido"),
                                                 aktualisFelhasznalo);
                        msg = "Az eddigi j\u00f3v\u00e1hagy\u00e1sok/elutas\u00edt\u00e1sok r\u00f6gz\u00edt\u00e9se megt\u00f6rt\u00e9nt.";
                    }
                } catch (Exception ex) {
            		msg = null;
                    // A stale record gets its own message; any other exception shows its
                    // toString().
                    if (ex instanceof JdvBfOptimisticLockingException) {
                        JdvMessage.errorMsg(this, "M\u00e1r t\u00f6r\u00f6lt\u00e9k vagy m\u00f3dos\u00edtott\u00e1k a rekordot!");
                    } else {
                        JdvMessage.errorMsg(this, "Hiba a j\u00f3v\u00e1hagy\u00e1s sor\u00e1n!" + ex.toString());
                    }
                }
            }
			if (msg != null) {
				JdvMessage.infoMsg(this, msg);
			}
            // Reloads after every confirmed run, whatever the outcome. The query yields 'N' again,
            // so all flags are reset.
            jogalapModel.loadHits();
		} 
		jogalapTable.requestFocus();
	}

	public void reszletesAdatok() {
		// Opens the child frame by class name in view mode.
		JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_03_1");
		j.setOperation(JdvFrame.OPERATION_VIEW);
		j.setVisible(true);
		jogalapTable.requestFocus();
	}

	public void mindenSor() {
		JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_03");
		((KAA05_03)j).setCalledFrom("IRF08_01_1_03");
		j.setVisible(true);
		jogalapTable.requestFocus();
	}

	public int getCurrentRow() {
		// Returns -1 when no row is selected.
		return jogalapTable.getSelectedRow();
	}

	public void valueChanged(ListSelectionEvent e) {
		// Only returns early; selection changes trigger no other action.
		if (e.getValueIsAdjusting()) {
			return;
		}
	}
	
    public boolean closeFrameAccepting() {
        boolean changed = false;
        
        for (int i = 0; i < jogalapModel.getRowCount(); i++) {
        	// Stops at the first row with either flag set. With no rows, or no flags set, the
        	// frame closes without asking.
        	changed = ((Boolean) jogalapModel.getValueAt(i, "elutasitas")) || ((Boolean) jogalapModel.getValueAt(i, "jovahagyas"));
        	if (changed) {
        		break;
        	}
        }
        
        if (changed) {
        	// Returns the user's answer, so closing is cancelled unless the user confirms.
        	return JdvMessage.noYes(this, "Nem r\u00f6gz\u00edtette a j\u00f3v\u00e1hagy\u00e1s eredm\u00e9ny\u00e9t.\r\nVal\u00f3ban ki szeretne l\u00e9pni?");
        }
        return true;
    }

}

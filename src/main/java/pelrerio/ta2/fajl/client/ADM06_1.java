/*
 * Swing maintenance window for library records: a query-backed table lists matches, a
 * KonyvtarPanel below edits or filters one record, and a KrtPanelButton1 bar drives the actions.
 * Every button goes through actionPerformed, which dispatches by action command and records the
 * last one in elozoGomb. A search saves the panel's filter, builds SQL from sqlBase plus that
 * filter and loads it into model, and the hitsLoaded callback then switches to view mode or back
 * to filter mode. Insert, modify and remove go through KonyvtarClient and then patch the table row
 * locally instead of reloading.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvDuplicateKeyException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.krt.gui.KrtPanelButton1;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.fajl.KonyvtarRec;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class ADM06_1 extends KrtMenuModulFrame implements
		JdvQueryListener, ActionListener, ListSelectionListener {

	private static final Category log = Category.getInstance(ADM06_1.class);

    /**
     * Back-end calls used by felvesz, modosit and eltavolit.
     */
    private KonyvtarClient konyvtar = new KonyvtarClient();
    
    //az előző keresési feltétel és a legutóbb megnyomott gomb:
	private HashMap elozoFeltetel;
	/**
	 * Given its first value by the constructor's doClick, so torol can compare it without a null
	 * check; torol itself never overwrites it.
	 */
	private String elozoGomb;
	
	private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
	
    /**
     * The first ten select items are display values shown in the table; the rest are raw ids and
     * codes kept in each row for editing. The (+) outer joins keep libraries that have no county
     * or no linked library. kk is the same library table again, giving the linked library's name
     * through knt_id. The select list lines up one for one with the internal column names in
     * createModel.
     */
    private String sqlBase = "select "
         +"k.konyvtar, "
         +"BSZJ_TOOLS.DECODE_KODTAR('STRUKTÚRA TÍPUS TAJ',k.struktura_tipus) struktura_tipus_nev, "
         +"BSZJ_TOOLS.DECODE_KODTAR('ADATFORRÁS TAJ',k.adatforras) adatforras_nev, "
         +"BSZJ_TOOLS.DECODE_KODTAR('KÖNYVÁR TÍPUS TAJ',k.konyvtar_tipus) konyvtar_tipus_nev, "
         +"m.mep_nev, "
         +"kk.konyvtar knt_konyvtar, "
         +"TAJ_KRT.FELHASZNALO(k.letrehozo) letrehozo_nev, "
         +"k.letrehozas_ido, "
         +"TAJ_KRT.FELHASZNALO(k.modosito) modosito_nev, "
         +"k.modositas_ido, "
         +"k.id, "
         +"k.struktura_tipus, "
         +"k.adatforras, "
         +"k.konyvtar_tipus, "
         +"k.mep_megyekod, "
         +"k.knt_id, "
         +"k.letrehozo, "
         +"k.modosito "
         +"from TAJ_FJL_KONYVTARAK k, TAJ_KOD_MEPEK m, TAJ_FJL_KONYVTARAK kk " 
         +"where k.mep_megyekod=m.mepkod(+) and k.knt_id=kk.id(+)";
	/**
	 * Sorts by the first select item, k.konyvtar.
	 */
	private String sqlOrder = "order by 1";
	
    private JdvTable table;
    private JdvStatusBarPanel statusBar;
    private JdvPanel panel;
    private KrtPanelButton1 buttons;
    private JdvPanel gombPanel;
    private JdvPanel kozepPanel;
    private KonyvtarPanel konyvtarPanel;
    private JdvScrollPane gridPanel;
    private JdvPanel alsoPanel;
    
	/**
	 * createModel must run before initComponents, which hands model to the table, and initButtons
	 * needs the buttons that initComponents creates.
	 */
	public ADM06_1() {
		super();
		createModel();
		initComponents();
		initButtons();
		// Forwards the frame's first key listener to the table, so the frame's key handling still
		// works while the table has focus.
		KeyListener[] ls = getListeners( KeyListener.class );
		table.addKeyListener( ls[0] );
		table.getSelectionModel().addListSelectionListener(this);
		statusBar.registerJTable(table);
        table.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
		// Widths cover only the ten visible columns, in the order of the display names added in
		// createModel.
		table.getColumnModel().getColumn(0).setPreferredWidth(200);
		table.getColumnModel().getColumn(1).setPreferredWidth(100);
		table.getColumnModel().getColumn(2).setPreferredWidth(100);
		table.getColumnModel().getColumn(3).setPreferredWidth(100);
		table.getColumnModel().getColumn(4).setPreferredWidth(100);
		table.getColumnModel().getColumn(5).setPreferredWidth(200);
		table.getColumnModel().getColumn(6).setPreferredWidth(150);
		table.getColumnModel().getColumn(7).setPreferredWidth(150);
		table.getColumnModel().getColumn(8).setPreferredWidth(150);
		table.getColumnModel().getColumn(9).setPreferredWidth(150);
        // Goes through actionPerformed like a real click, so the window opens in filter mode and
        // elozoGomb gets its first value.
        buttons.getKeresFeltButton().doClick();
	}

    private void initComponents() {//GEN-BEGIN:initComponents
        statusBar = new JdvStatusBarPanel();
        panel = new JdvPanel();
        kozepPanel = new JdvPanel();
        alsoPanel = new JdvPanel();
        konyvtarPanel = new KonyvtarPanel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        gombPanel = new JdvPanel();
        buttons = new KrtPanelButton1();

        setTitle("Könyvtár karbantartás");
        setName("ADM06_1");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar,  BorderLayout.SOUTH);

        panel.setLayout(new BorderLayout());

        kozepPanel.setLayout(new BorderLayout());

        alsoPanel.add(konyvtarPanel);

        kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

        table.setModel(model);
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel, BorderLayout.CENTER);

        panel.add(kozepPanel,  BorderLayout.CENTER);

        gombPanel.add(buttons);

        panel.add(gombPanel,  BorderLayout.SOUTH);

        getContentPane().add(panel, BorderLayout.CENTER);

    }//GEN-END:initComponents
    
    private void initButtons() {
        buttons.getEltavolitButton().addActionListener(this);
        buttons.getFelveszButton().addActionListener(this);
        buttons.getKeresFeltButton().addActionListener(this);
        buttons.getKeresIndButton().addActionListener(this);
        buttons.getModositButton().addActionListener(this);
        buttons.getModositJelolButton().addActionListener(this);
        buttons.getTorolButton().addActionListener(this);
    }
    
    private void createModel() {
        model.setInternalColumnNames(
				new String[] {
						"KONYVTAR",
						"STRUKTURA_TIPUS_NEV",
						"ADATFORRAS_NEV",
						"KONYVTAR_TIPUS_NEV",
						"MEP_NEV",
						"KNT_KONYVTAR",
						"LETREHOZO_NEV",
						"LETREHOZAS_IDO",
						"MODOSITO_NEV",
						"MODOSITAS_IDO",
						"ID",
						"STRUKTURA_TIPUS",
						"ADATFORRAS",
						"KONYVTAR_TIPUS",
						"MEP_MEGYEKOD",
						"KNT_ID" ,
						"LETREHOZO",
						"MODOSITO"});
        // Only the first ten internal columns are displayed. The remaining eight ride along in
        // each row for valueChanged and getQueryRow.
        model.setColumnCount(10);

		model.addColumnName("Könyvtár");
		model.addColumnName("Struktúra típus");
		model.addColumnName("Adatforrás");
		model.addColumnName("Könyvtár típus");
		model.addColumnName("Megye");
		model.addColumnName("Kapcsolódó könyvtár");
		model.addColumnName("Létrehozó ügyintéző");
		model.addColumnName("Létrehozás dátuma");
		model.addColumnName("Módosító ügyintéző");
		model.addColumnName("Módosítás dátuma");

		model.setAllColumnClasses(Object.class);
        // At most 100 rows are fetched, shown 50 per page.
        model.setMaxRows(100);
        model.setPageSize(50);
		model.addQueryListener(this);
    }

    /**
     * The panel's filter is placed after the base query's join conditions and before the ordering.
     * For example, a filter F gives sqlBase + " F order by 1", and an empty filter gives sqlBase +
     * "  order by 1".
     */
    private String getSql() {
	    String sqlWhere = konyvtarPanel.getSQLFilterExpression();
		return sqlBase + " " + sqlWhere + " " + sqlOrder;
	}
	
	/**
	 * The table stays disabled until megnez enables it. After an empty result it therefore stays
	 * disabled while the window is back in filter mode.
	 */
	private void startLoad() {	    
		model.clear();
		model.setSql(getSql());
		table.setEnabled(false);
		model.loadHits();
	}
	
	public void hitsLoaded(JdvQueryEvent e) {
		// The listener is registered only on model, but the source check keeps other query events
		// out.
		if (e.getSource() == model) {
		    // With no hits the window goes back to filter mode with the previous filter restored,
		    // and then message 1001 is shown.
		    if (model.getRowCount() == 0) {
                keres();
		        JdvMessage.errorMsg(this, 1001);
		    }
		    else
				megnez();
		}
	}
	
	/**
	 * View mode: marking for modification and removal become possible, while starting a search
	 * does not.
	 */
	private void megnez() {
		buttons.getModositJelolButton().setEnabled(true);
		buttons.getEltavolitButton().setEnabled(true);
		buttons.getKeresIndButton().setEnabled(false);
		konyvtarPanel.megnez();
		table.setEnabled(true);
		table.requestFocus();
	}
	
	public void actionPerformed(ActionEvent evt) {
	    String command = evt.getActionCommand();
	    String eltavolit = buttons.getEltavolitButton().getActionCommand();
	    String felvesz = buttons.getFelveszButton().getActionCommand();
	    String keres = buttons.getKeresFeltButton().getActionCommand();
	    String indit = buttons.getKeresIndButton().getActionCommand();
	    String modosit = buttons.getModositButton().getActionCommand();
	    String kijelol = buttons.getModositJelolButton().getActionCommand();
	    String torol = buttons.getTorolButton().getActionCommand();
	    // Buttons are told apart by action command string, so two buttons sharing a command would
	    // both run the first matching branch.
	    if (command.equals(felvesz))
	        felvesz();
	    else if (command.equals(modosit))
	        modosit();
	    else if (command.equals(eltavolit))
	        eltavolit();
	    else if (command.equals(keres))
	        keres();
	    else if (command.equals(indit))
	        indit();
	    else if (command.equals(kijelol))
	        kijelol();
	    else if (command.equals(torol))
	    	torol();
	    
	    // The clear button is left out, so elozoGomb keeps telling torol which mode the form was
	    // in before clearing.
	    if (!command.equals(torol))
	        elozoGomb = command;
	}
	
	private void felvesz() {
		getSBPanel().setMegj("FELVITEL");
		if (JdvMessage.yesNo(this, "Valóban rögzíti?")) {
			// Validation runs only after the user has confirmed. A failed check silently leaves
			// the form as it is.
			if (konyvtarPanel.isRendben()) {
				try {
                    KonyvtarRec tetel = konyvtarPanel.getTetel();
					// Stores the id returned by the insert on the record before addRow copies the
					// record into a new table row.
					tetel.setId(konyvtar.felvesz(tetel));
					addRow();
					getSBPanel().setMegj("FELVITEL SIKERES");
					megnez();
					// KNT_ID points back into the same library table (see the self-join in
					// sqlBase), so the linked-library combo is reloaded after every successful
					// change.
					konyvtarPanel.loadKapcsolodoCombo();
				}
				catch (JdvDuplicateKeyException jdke) {
					JdvMessage.errorMsg(this, 1078);
				}
				catch (JdvBfException jbe) {
					// The most specific information wins: the exception's message code if nonzero,
					// then the wrapped exception's text, and otherwise the exception's own text.
					if (jbe.getMsgCode() != 0) {
						JdvMessage.errorMsg(this, jbe.getMsgCode());
					}
					else if (jbe.getOriginalException() != null) {
						JdvMessage.errorMsg(this, "A felvitel nem sikerült!\n" +
							jbe.getOriginalException().toString());
					}
					else {
						JdvMessage.errorMsg(this, jbe.toString());
					}
				}		
			}
		}
	}

	private void modosit() {
		getSBPanel().setMegj("MÓDOSÍTÁS");
		if (JdvMessage.yesNo(this, "Valóban módosítja?")) {
			if (konyvtarPanel.isRendben()) {
				try {
                    KonyvtarRec tetel = konyvtarPanel.getTetel();
					konyvtar.modosit(tetel);
					// Overwrites the currently selected table row in place. The panel shows that
					// row because valueChanged loaded it there.
					setRow();
					getSBPanel().setMegj("MÓDOSÍTÁS SIKERES");
					konyvtarPanel.loadKapcsolodoCombo();
				}
				catch (JdvDuplicateKeyException jdke) {
					JdvMessage.errorMsg(this, 1078);
				}
				catch (JdvBfException jbe) {
					if (jbe.getMsgCode() != 0) {
						JdvMessage.errorMsg(this, jbe.getMsgCode());
					}
					else if (jbe.getOriginalException() != null) {
						JdvMessage.errorMsg(this, "A módosítás nem sikerült!\n" +
							jbe.getOriginalException().toString());
					}
					else {
						JdvMessage.errorMsg(this, jbe.toString());
					}
				}		
			}
		}	    
	}
	
	private void eltavolit() {
		// The status note is saved and restored at the end whatever the outcome, so removal does
		// not leave a mode label behind.
		String megj = getSBPanel().getMegj();
		getSBPanel().setMegj("ELTÁVOLÍTÁS");
		if (JdvMessage.yesNo(this, "Valóban szeretné törölni?")) {
			if (konyvtarPanel.isRendben()) {
				try {
					konyvtar.eltavolit((konyvtarPanel.getTetel()).getId());
					// Only the selected row is removed from the table, after the back end has
					// succeeded; a failure leaves the table untouched.
					table.removeRow(table.getSelectedRow());
					getSBPanel().setMegj("ELTÁVOLÍTÁS SIKERES");
					konyvtarPanel.loadKapcsolodoCombo();
				}
				catch (JdvBfException jbe) {
					if (jbe.getMsgCode() != 0) {
						JdvMessage.errorMsg(this, jbe.getMsgCode());
					}
					else if (jbe.getOriginalException() != null) {
						JdvMessage.errorMsg(this, jbe.getOriginalException().toString());
					}
					else {
						JdvMessage.errorMsg(this, jbe.toString());
					}
				}
			}
		}
		getSBPanel().setMegj(megj);	    
	}
	
	/**
	 * Filter mode: starting a search is the only action enabled, and the panel is refilled with
	 * the filter of the last started search. Before the first search that filter is still null.
	 */
	private void keres() {
		buttons.getKeresIndButton().setEnabled(true);
		buttons.getFelveszButton().setEnabled(false);
		buttons.getModositButton().setEnabled(false);
		buttons.getModositJelolButton().setEnabled(false);
		buttons.getEltavolitButton().setEnabled(false);
		konyvtarPanel.lekerdez();
		konyvtarPanel.setFeltetel(elozoFeltetel);
		konyvtarPanel.requestFocus();
		getSBPanel().setMegj("KERESÉSI FELTÉTEL");
	}
	
	private void indit() {
	    // The filter is captured before loading so keres can restore it after an empty result or
	    // on the next search.
	    elozoFeltetel = konyvtarPanel.getFeltetel();
		getSBPanel().setMegj("KERESÉS");
		startLoad(); 
	}
	
    /**
     * Only here does the modify button get enabled; any new selection in valueChanged disables it
     * again.
     */
    private void kijelol() {
		buttons.getModositButton().setEnabled(true);
		konyvtarPanel.modosit();
		konyvtarPanel.requestFocus();
		getSBPanel().setMegj("MÓDOSÍTÁS");
	}
	
private void torol() {
		konyvtarPanel.clear();
		konyvtarPanel.requestFocus();
        // If the last non-clear command was the search-filter button, clearing just empties the
        // filter. Otherwise the form switches to insert mode with only the insert button enabled.
        if (!elozoGomb.equals(buttons.getKeresFeltButton().getActionCommand())) {
    		buttons.getFelveszButton().setEnabled(true);
    		buttons.getModositButton().setEnabled(false);
    		buttons.getModositJelolButton().setEnabled(false);
    		buttons.getEltavolitButton().setEnabled(false);
    		buttons.getKeresIndButton().setEnabled(false);
    		konyvtarPanel.felvitel();
    		getSBPanel().setMegj("FELVITEL");
        }
		table.setEnabled(false);
	}
	
    /**
     * Appends the panel's current record as a new row without requerying.
     */
    private void addRow() {
		JdvQueryRow row = model.getEmptyRow();
		getQueryRow(row);
		table.addRow(row);
	}

	private void setRow() {
	    int rowIndex = table.getSelectedRow();
		JdvQueryRow row = model.getRow(rowIndex);
		getQueryRow(row);
		model.setRow(rowIndex, row);
	}

	/**
	 * Copies the panel's record into the row's cells by internal column name. Display names come
	 * from each combo's selected entry and are skipped when nothing is selected, so setRow keeps
	 * the old name and addRow leaves it empty.
	 */
	private void getQueryRow(JdvQueryRow row) {
		KonyvtarRec tetel = konyvtarPanel.getTetel();
		row.setCell("ID",tetel.getId());
		row.setCell("KONYVTAR",tetel.getKonyvtar());
		row.setCell("KONYVTAR_TIPUS",tetel.getKonyvtarTipus());
		if (konyvtarPanel.konyvtarTipusCombo.getSelectedRow()!=null)
			row.setCell("KONYVTAR_TIPUS_NEV",konyvtarPanel.konyvtarTipusCombo.getSelectedRow().getDescription().toString());
		row.setCell("STRUKTURA_TIPUS",tetel.getStrukturaTipus());
		if (konyvtarPanel.strukturaCombo.getSelectedRow()!=null)
			row.setCell("STRUKTURA_TIPUS_NEV",konyvtarPanel.strukturaCombo.getSelectedRow().getDescription().toString());
		row.setCell("ADATFORRAS",tetel.getAdatforras());
		if (konyvtarPanel.adatforrasCombo.getSelectedRow()!=null)
			row.setCell("ADATFORRAS_NEV",konyvtarPanel.adatforrasCombo.getSelectedRow().getDescription().toString());
		row.setCell("MEP_MEGYEKOD",tetel.getMepMegyekod());
		if (konyvtarPanel.megyeCombo.getSelectedRow()!=null)
			row.setCell("MEP_NEV",konyvtarPanel.megyeCombo.getSelectedRow().getDescription().toString());
		row.setCell("KNT_ID",tetel.getKntId());
		if (konyvtarPanel.kapcsolodoCombo.getSelectedRow()!=null)
			row.setCell("KNT_KONYVTAR",konyvtarPanel.kapcsolodoCombo.getSelectedRow().getDescription().toString());
		// Both creator and modifier cells are set to the current user and the current client time,
		// in new and in modified rows alike.
		row.setCell("LETREHOZO", JdvClientSystem.getAktualisFelhasznalo().getId());
		row.setCell("LETREHOZO_NEV", JdvClientSystem.getAktualisFelhasznalo().getUsernev());
		row.setCell("LETREHOZAS_IDO",new JdvDateTime());
		row.setCell("MODOSITO", JdvClientSystem.getAktualisFelhasznalo().getId());
		row.setCell("MODOSITO_NEV", JdvClientSystem.getAktualisFelhasznalo().getUsernev());
		row.setCell("MODOSITAS_IDO",new JdvDateTime());
	}
	
	public void valueChanged(ListSelectionEvent e) {
	    int row = table.getSelectedRow();
		// getSelectedRow gives -1 when nothing is selected, for example after a clear or a
		// removal. In that case the panel keeps its contents.
		if (row > -1) {
			konyvtarPanel.setTetel(table.getQueryModel().getRow(row));
			konyvtarPanel.megnez();
			// A newly selected record is only viewed, so modifying it needs the
			// mark-for-modification button again.
			buttons.getModositButton().setEnabled(false);
			getSBPanel().setMegj("KERESÉS");
		}
	}
}

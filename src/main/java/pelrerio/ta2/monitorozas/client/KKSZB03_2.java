/*
 * Lets an operator resolve BM records that failed processing: the top table lists BM answer rows
 * in status FH that carry a severity-H error, filtered by a WHERE clause supplied through
 * setWhereSqlBmkSzemelyek. Selecting a BM row loads its errors into the middle table and clears
 * any earlier candidate list. The search button then looks up candidate persons in the TAJ
 * register by the row's names, birth data and mother's name, and shows them with cells that differ
 * from the BM row in red. From there the operator can match a candidate to the BM row, send the BM
 * row for reprocessing, delete a person's BM link code, or open detail and manual search windows.
 * All three tables load through query models that report completion to hitsLoaded, which enables
 * buttons and selects the first row.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * A frame module that listens to its own buttons, to the BM table's selection and to the
 * completion of its three query models; the implemented lookup interfaces are served by the
 * getters further down, which read the selected BM or candidate row.
 */
public class KKSZB03_2 
	extends KrtMenuModulFrame
	implements JdvQueryListener, ActionListener, ListSelectionListener, 
			   SzemelyReszletesAdatFrissitesInterface, TanuvedSzolgalatInterface, 
			   LekerdezesInterface {                                                                                                                                                                                       
   
    /**
     * Logs failures of the candidate search in getSzemelySql.
     */
    private static final Category log = Category.getInstance(KKSZB03_2.class);
    
    /**
     * Candidate persons from the TAJ register; each of the three models has its own query client,
     * and hitsLoaded tells their completions apart by comparing the event source to these fields.
     */
    private JdvQueryTableModel   szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * BM rows awaiting processing; the selected row drives the error list, the candidate search
     * and the red highlighting of candidate cells.
     */
    private JdvQueryTableModel   bmModel      = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * Errors recorded for the selected BM row, reloaded on each selection change.
     */
    private JdvQueryTableModel   hibaModel    = new JdvQueryTableModel(new JdvQueryClient());

    /**
     * Runs the candidate TAJ search and deletes a person's BM link code.
     */
    private SzemelyKeresesClient  kereses    = new SzemelyKeresesClient();
    /**
     * Checks link code uniqueness, matches a BM row to a person and triggers reprocessing.
     */
    private OP03_2BfClient        kapcsClient = new OP03_2BfClient();
    
    /**
     * Appended verbatim after the joins in getBmSql, where the conditions that follow begin with
     * and, so a caller sets it to text that opens the WHERE clause before calling
     * clickKeresestIndit.
     */
    private String whereSqlBmkSzemelyek = "";    
    
    /**
     * TAJ number handed back by the manual search window through setTajszam; it starts empty, and
     * the close listener in clickTajKereses reloads candidates only when it is non-empty.
     */
    private String                tajSzam    = "";

    private JdvButton bmKapcsTorlesButton;
    private JdvButton bmReszletesButton;
    private JdvScrollPane bmScrollPane;
    private JdvTable bmTable;
    private JdvPanel buttonPanel;
    private JdvPanel foPanel;
    private JdvScrollPane hibaScrollPane;
    private JdvTable hibaTable;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvButton kerestajButton;
    private JdvButtonKilep kilepButton;
    private JdvButton megfeleltetButton;
    private JdvButton reszletesAdatokButton;
    private JdvStatusBarPanel statusBarPanel;
    private JdvScrollPane szemelyScrollPane;
    private JdvTable szemelyTable;
    private JdvButton ujrafeldolgoztatButton;
    private JdvButtonVissza visszaButton;
	
    public KKSZB03_2() {
        // The models get their columns and listeners first, because initComponents attaches them
        // to the tables and afterInitComponents sets widths on the columns the models define.
        createSzemelyModel();
        createBmModel();
        createHibaModel();
        
        initComponents();
        afterInitComponents();
        
        
        // With true the search button starts disabled; hitsLoaded enables it once the BM list
        // loads with rows.
        buttonsSetEnabled(true);
    }
    
    private void initComponents() {
        foPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        bmScrollPane = new JdvScrollPane();
        bmTable = new JdvTable();
        kerestajButton = new JdvButton();
        jdvLabel2 = new JdvLabel();
        szemelyScrollPane = new JdvScrollPane();
        szemelyTable = new JdvTable();
        buttonPanel = new JdvPanel();
        reszletesAdatokButton = new JdvButton();
        bmReszletesButton = new JdvButton();
        ujrafeldolgoztatButton = new JdvButton();
        megfeleltetButton = new JdvButton();
        bmKapcsTorlesButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        hibaScrollPane = new JdvScrollPane();
        hibaTable = new JdvTable();
        jdvLabel3 = new JdvLabel();
        statusBarPanel = new JdvStatusBarPanel();

        // The name set here is also passed to the status bar in afterInitComponents.
        setTitle("BM kapcsolati kód egyeztetése");
        setName("KKSZB03_2");

        // Null layout: every component below is placed by absolute bounds inside the 800 by 600
        // frame.
        foPanel.setLayout(null);

        jdvLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel1.setText("Kiválasztott tétel hibái");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 180, 770, 19);

        bmTable.setModel(bmModel);
        // Auto resize is off so the preferred widths set later hold and a horizontal scroll bar
        // appears instead of squeezing columns.
        bmTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        bmScrollPane.setViewportView(bmTable);

        foPanel.add(bmScrollPane);
        bmScrollPane.setBounds(10, 50, 770, 120);

        kerestajButton.setMnemonic('n');
        kerestajButton.setText("Keres a TAJ nyilvántartásban");
        kerestajButton.setPreferredSize(new Dimension(230, 25));
        kerestajButton.addActionListener(this);
        foPanel.add(kerestajButton);
        kerestajButton.setBounds(550, 300, 230, 25);

        jdvLabel2.setText("Hasonló TAJ számok találati listája");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel2);
        jdvLabel2.setBounds(250, 300, 260, 19);

        szemelyTable.setModel(szemelyModel);
        szemelyTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        szemelyScrollPane.setViewportView(szemelyTable);

        foPanel.add(szemelyScrollPane);
        szemelyScrollPane.setBounds(10, 330, 770, 110);

        reszletesAdatokButton.setMnemonic('R');
        reszletesAdatokButton.setLabel("TAJ részletes adatok");
        reszletesAdatokButton.setPreferredSize(new Dimension(165, 25));
        reszletesAdatokButton.addActionListener(this);
        buttonPanel.add(reszletesAdatokButton);

        bmReszletesButton.setMnemonic('M');
        bmReszletesButton.setText("SZL részletes adatok");
        bmReszletesButton.setPreferredSize(new Dimension(165, 25));
        bmReszletesButton.addActionListener(this);
        buttonPanel.add(bmReszletesButton);

        ujrafeldolgoztatButton.setMnemonic('M');
        ujrafeldolgoztatButton.setText("Újrafeldolgoztat");
        ujrafeldolgoztatButton.setPreferredSize(new Dimension(130, 25));
        ujrafeldolgoztatButton.addActionListener(this);
        buttonPanel.add(ujrafeldolgoztatButton);

        megfeleltetButton.setMnemonic('M');
        megfeleltetButton.setText("Megfeleltet");
        megfeleltetButton.setPreferredSize(new Dimension(100, 25));
        megfeleltetButton.addActionListener(this);
        buttonPanel.add(megfeleltetButton);

        bmKapcsTorlesButton.setMnemonic('M');
        bmKapcsTorlesButton.setText("BM kapcs. törlése");
        bmKapcsTorlesButton.addActionListener(this);
        buttonPanel.add(bmKapcsTorlesButton);

        buttonPanel.add(visszaButton);
        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel);
        buttonPanel.setBounds(10, 450, 770, 70);

        hibaTable.setModel(hibaModel);
        hibaTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
        hibaScrollPane.setViewportView(hibaTable);

        foPanel.add(hibaScrollPane);
        hibaScrollPane.setBounds(10, 210, 770, 80);

        jdvLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel3.setText("BM SZL nyilvántartásból kapott, be nem dolgozott tételek adatai");
        jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel3);
        jdvLabel3.setBounds(10, 15, 770, 19);

        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the frame on screen; on a 1920 by 1080 screen it lands at x 560, y 240.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }    
    
    /**
     * A komponensek elhelyezése után meghívjuk.
     */
    private void afterInitComponents() {
        // Reuses the first key listener registered on the frame for both result tables, so the
        // array has to hold at least one listener when this runs.
        KeyListener [] ls = getListeners(KeyListener.class);
        szemelyTable.addKeyListener(ls[0]);
        setSzemelyTableColumnsPreferredWidth();
        
        bmTable.addKeyListener(ls[0]);
        setBmTableColumnsPreferredWidth();

        setHibaTableColumnsPreferredWidth();
        
        // Only the BM table's selection is observed; valueChanged uses it to load errors and to
        // clear stale candidates.
        bmTable.getSelectionModel().addListSelectionListener(this);

        statusBarPanel.setFrame(this.getName());
        
        // Regisztráljuk StatusBar segítségével a táblát:
        statusBarPanel.registerJTable(szemelyTable);
        statusBarPanel.registerJTable(bmTable);
        
        szemelyTable.setRowHeight(20);
        bmTable.setRowHeight(20);
        
        // Both tables stay disabled until hitsLoaded finds rows for them.
        szemelyTable.setEnabled(false);
        bmTable.setEnabled(false);
        
        // The candidate pane shares the BM pane's horizontal scroll bar, so both tables scroll
        // sideways together; their first 13 column widths are set identically, which keeps
        // matching columns aligned for comparison.
        szemelyScrollPane.setHorizontalScrollBar(bmScrollPane.getHorizontalScrollBar());
    }        
    
    // -----------------------------------------------------------------------------
    // Grafikus események kezelése
    // -----------------------------------------------------------------------------
    /**
     * Gombnyomási események kezelése.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        // Buttons are told apart by action command, which for Swing buttons defaults to their
        // text, so each button's text has to stay distinct.
        String command = actionEvent.getActionCommand();
        if(command.equals(kerestajButton.getActionCommand())){
            clickKeresTaj();
        } else if(command.equals(megfeleltetButton.getActionCommand())) {
            clickMegfeleltet();
        } else if(command.equals(ujrafeldolgoztatButton.getActionCommand())) {
            clickUjrafeldolgoztat();
        } else if(command.equals(reszletesAdatokButton.getActionCommand())) {
            clickReszletesAdatok(); 
        } else if(command.equals(bmReszletesButton.getActionCommand())) {
            clickbmReszletesAdatok();        
        } else if(command.equals(bmKapcsTorlesButton.getActionCommand())) {
            clickbmKapcsTorles();        
        } 
    }
    
    
    /**
     * Deletes the BM link code of the candidate selected in the person list, recorded under the
     * current user's ID, after a No/Yes confirmation.
     */
    private void clickbmKapcsTorles(){
    	try{
    		if(JdvMessage.noYes(this, "Biztosan törölni kívánja a kapcsolati kódot?")){
    			kereses.bMKapcsolatTorles(getTajszam(), JdvClientSystem.getAktualisFelhasznalo().getId().intValue());
    			JdvMessage.infoMsg(this, "A BM kapcsolat törlése sikeres!");
    		}
    	} catch (JdvBfException e) {
    		JdvMessage.errorMsg(this, "A BM kapcsolat törlése nem sikerült!");
    	}
        // The candidate search is rerun whether the deletion succeeded, failed or was declined, so
        // the list shows current link codes.
        startSzemelyLoad(null);
    }

    private void clickbmReszletesAdatok(){
    
    	// Opens the BM detail window with the selected BM row's ID and link code and starts its
    	// search right after showing it.
    	JdvNumber bmkId = getBmkId();
    	JdvNumber bmKapcsolat = getBmkBmKapcsolat();
    	KKSZB03_3 opKKSZB03_3 = (KKSZB03_3)createChildFrame("pelrerio.ta2.monitorozas.client.KKSZB03_3");
    	opKKSZB03_3.setBmkId(bmkId);
    	opKKSZB03_3.setBmKapcsolat(bmKapcsolat);
    	opKKSZB03_3.setVisible(true);
    	opKKSZB03_3.clickKeresestIndit();
    }
    private void clickKeresTaj() {
        JdvMessage.showMessage(this, "A keresés folyamatban van...");
        // Passing null makes getSzemelySql derive candidate TAJ numbers from the selected BM row.
        startSzemelyLoad(null);
    }
 
    /**
     * Entry point for loading the BM list; the filter in whereSqlBmkSzemelyek has to be set first,
     * and hitsLoaded clears the progress message.
     */
    public void clickKeresestIndit(){
        JdvMessage.showMessage(this, "A keresés folyamatban van...");
    	startBmLoad();
    }

    /**
     * Matches the selected BM row to the selected candidate. Example: a candidate without link
     * code passes only if the BM code is not held by another person; a candidate with code 1234
     * passes against a BM row with 1234 and is rejected against 5678.
     */
    private void clickMegfeleltet() {
    	JdvNumber szemelyBmKapcsolat = getSzemelyBmKapcsolat();
    	JdvNumber szemelyId = getSzemelyId();
    	JdvNumber bmkSzemelyBmKapcsolat = getBmkBmKapcsolat();
    	JdvNumber bmkId = getBmkId();
        // This local hides the tajSzam field, which holds the manual search result; here it is the
        // selected candidate's TAJ number.
        String tajSzam = getSzemelyTAJ();
    	// egyedi bm-kapcsolat, nem szerepel más ügyfélnél?
    	if (szemelyBmKapcsolat == null) {
    		try {
    			// Any exception from the uniqueness check aborts the matching after showing its
    			// text.
    			if(!kapcsClient.egyediBmKapcsolat(szemelyId, bmkSzemelyBmKapcsolat)){
    				JdvMessage.errorMsg(this, "A kapcsolati kód már szerepel egy másik személynél, \nezért a megfeleltetés nem lehetséges!");
    				return;
    			}
    		} catch (Exception exc) {
    			JdvMessage.errorMsg(this,exc.toString());
    			return;
    		}
    	// a megfeleltetendő személy kapcsolati azonosítója egyezik a bedolgozandóval?    		
    	} else {
    		// Codes are compared as long values, not as JdvNumber objects.
    		if (szemelyBmKapcsolat.longValue() != bmkSzemelyBmKapcsolat.longValue()) {
    			JdvMessage.errorMsg(this, "A megfeleltetendő személy kapcsolati azonosítója nem egyezik meg a bedolgozandóval, \nezért a megfeleltetés nem lehetséges!");
    			return;
    		}
    	}
    	if(JdvMessage.yesNo(this, "Biztosan elindítja a megfeleleltetést?")){
            JdvMessage.showMessage(this, "          Kis türelmet kérek...          ");
            try {
				int valasz = -1;
				// The service answers 0 for a clean match; any other value means errors were
				// written to the BM record.
				valasz = kapcsClient.megfeleltet(tajSzam, bmkId, JdvClientSystem.getAktualisFelhasznalo().getId());
				JdvMessage.clearMessage();
				if (valasz == 0) {
					// The matched row and all rows with the same BM link code leave the list at
					// once, before the reload below.
					bmModelRemoveSelectedRow();
					JdvMessage.infoMsg(this, "Megfeleltetés sikeres");
				} else {
					JdvMessage.infoMsg(this,"Megfeleltetés során a feldolgozandó rekordhoz hibák íródtak");
			    }
            } catch (Exception exc) {
                JdvMessage.clearMessage();
                JdvMessage.errorMsg(this, exc.toString());
                exc.printStackTrace();
            }
    	}
        // The BM list is reloaded on every path that reaches here, including a declined
        // confirmation, so the shown rows follow the database.
        startBmLoad();
    }    

    /**
     * Sends the selected BM row for reprocessing; the answer works as in clickMegfeleltet, with 0
     * meaning success without new errors.
     */
    private void clickUjrafeldolgoztat() {
    	JdvNumber bmkId = getBmkId();
    	if(JdvMessage.yesNo(this, "Biztosan elindítja az újrafeldolgozást?")){
            JdvMessage.showMessage(this, "          Kis türelmet kérek...          ");
            try {
			int valasz = -1;
			valasz = kapcsClient.ujrafeldolgoztat(bmkId, JdvClientSystem.getAktualisFelhasznalo().getId());
			JdvMessage.clearMessage();
                if (valasz == 0) {
                	bmModelRemoveSelectedRow();
                	JdvMessage.infoMsg(this, "Újrafeldolgozás sikeres");
                } else {
                    JdvMessage.infoMsg(this, "Újrafeldolgozás megtörtént, de a rekordhoz hibák íródtak");
                }
            } catch (Exception exc) {
                JdvMessage.clearMessage();
                JdvMessage.errorMsg(this, exc.toString());
            }
    	}
        startBmLoad();
    }    

    private void clickReszletesAdatok() {
        // Nothing to show without candidates.
        if(szemelyModel.getRowCount() == 0)
        	return;
        int rowIndex = szemelyTable.getSelectionModel().getMinSelectionIndex();
        // Without a selection the first candidate is selected, so a definite candidate row is
        // selected when the detail window opens.
        if(rowIndex < 0){
            rowIndex = 0;
            szemelyTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
        }
        TAJ101_10 taj101_10 = (TAJ101_10)createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
        taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
        // The window is shown only when its szemelyInfo reports a non-zero getEsemenyUtanLimit;
        // otherwise it is closed without appearing.
        if(taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0){
            taj101_10.setVisible(true);
        } else {
            taj101_10.closeFrame();
        }
    }
 
    /**
     * A null tajSzam runs the name-based candidate search; a value loads exactly that TAJ number.
     */
    private void startSzemelyLoad(String tajSzam){
        try {
            szemelyModel.setSql(getSzemelySql(tajSzam));
        } catch (RuntimeException exc) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, exc.toString());
            return;
        }
        // Disabled until hitsLoaded sees the result.
        szemelyTable.setEnabled(false);
        szemelyModel.loadHits();
    }
    
    /**
     * Each load replaces the model's SQL and disables its table until hitsLoaded runs for that
     * model.
     */
    private void startBmLoad() {
    	bmModel.setSql(getBmSql());
        bmTable.setEnabled(false);
        bmModel.loadHits();
	}  
    
    private void startHibaLoad() {
    	hibaModel.setSql(getHibaSql());
        hibaTable.setEnabled(false);
    	hibaModel.loadHits();
    	}  
    
    /**
     * A JdvQueryTableModel esemény kezelése: akkor hívódik meg, amikor egy query beolvasása után
     * elkészül a lista.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        // Clears the progress message shown by whichever action started the load.
        JdvMessage.clearMessage();

        // Sources are compared by identity with the three model fields.
        if((JdvQueryTableModel)e.getSource() == bmModel){
            if(bmModel.getRowCount() == 0){
            	// An empty BM list only shows message 1075 and leaves the buttons as they were.
            	JdvMessage.errorMsg(this, 1075);
            } else {
            	// ha találatok vannak 
                buttonsSetEnabled(false);
                bmTable.setEnabled(true);
                // Selecting row 0 fires valueChanged, which loads that row's errors;
                // buttonsSetEnabled(false) above enables the search button while keeping details
                // and matching off.
                bmTable.getSelectionModel().setSelectionInterval(0,0);
                bmTable.requestFocus();
            }
        } else if((JdvQueryTableModel)e.getSource() == szemelyModel){
            if(szemelyModel.getRowCount() == 0){
            	// With no candidates the operator may open the manual search window instead.
            	if(JdvMessage.yesNo(this, "A kiválasztott BM sor adatai alapján nem található személy a TAJ nyilvántartásban. \n Kívánja manuálisan keresni?")){
            		clickTajKereses();
            	}
            } else {
                // Candidate actions become available only once at least one candidate is listed,
                // with the first one selected.
                reszletesAdatokButton.setEnabled(true);
                megfeleltetButton.setEnabled(true);
                bmKapcsTorlesButton.setEnabled(true);
                szemelyTable.setEnabled(true);
                szemelyTable.getSelectionModel().setSelectionInterval(0,0);
                szemelyTable.requestFocus();
            }	
        } else if((JdvQueryTableModel)e.getSource() == hibaModel){
            // Loaded errors need no follow-up; the table only displays them.
            if(hibaModel.getRowCount() == 0){
            } else {
            }
        }
    }
    
    /**
     * Removes the selected BM row and every other row with the same BM link code, then selects the
     * row now at the same position or the new last row. Example: with rows A(7), B(9), C(7), D(9)
     * and A selected, A and C go, leaving B and D, and index 0 (B) is selected.
     */
    private void bmModelRemoveSelectedRow(){
        int selectedRowIndex = bmTable.getSelectedRow();
        if (selectedRowIndex > -1) {
        	long toroltBmKapcsolat = ((JdvNumber)bmModel.getValueAt(selectedRowIndex, "BM_KAPCSOLATI_KOD")).longValue();
        	bmModel.removeRow(selectedRowIndex);
        	for(int i=0; i<bmModel.getRowCount(); i++){
        		long aktualisBmKapcsolat = ((JdvNumber)bmModel.getValueAt(i, "BM_KAPCSOLATI_KOD")).longValue();
        		if(aktualisBmKapcsolat == toroltBmKapcsolat){
        			// i-- keeps the index on the row that slid into the removed position, so
        			// adjacent rows with the same code are not skipped.
        			bmModel.removeRow(i--);
        		}
        	}
        	// Clamps to the last row when the old index is past the end; an empty list gives -1.
        	selectedRowIndex = bmModel.getRowCount() <= selectedRowIndex ? bmModel.getRowCount()-1 : selectedRowIndex;
        }
        if(selectedRowIndex != -1){
	        bmTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
	        bmTable.requestFocus();
        } else {
            // With no rows left, or nothing selected at the start, the candidate actions and the
            // BM table are switched off.
            kerestajButton.setEnabled(false);
            reszletesAdatokButton.setEnabled(false);
            megfeleltetButton.setEnabled(false);
            bmKapcsTorlesButton.setEnabled(false);
            
            bmTable.setEnabled(false);
        }
    }

        
    /**
     * A szemelyek lekerdezesehez szukseges SQL jelenik meg!
     */
    public String getSzemelySql(String tajSzam) {
    	// kapcs.azonosito(BM), vezeteknev, utonev1, utonev2, szuletes ideje, szuletes helye, neme (ferfi, no),
    	// anyja vezetekneve, utoneve1, utoneve2, tajszam, ervenyesseg
    	
    	String azonositoLista = "";
    	// Without a TAJ number, the candidate TAJ numbers come from a name, birth and
    	// mother's-name search over the selected BM row. A failed search is logged and thrown on,
    	// so no query runs.
    	if(tajSzam == null)
    	{    		
    		String azonositok[] = null;
    		try {
    			// The search takes the selected BM row's birth surname, first given name, birth
    			// place, birth date, mother's surname and first given name, all upper-cased by
    			// getTextFromBm; the last argument is null.
    			azonositok = kereses.talalatiLista(getSzulVezNev(), getSzulUtoNev1(), getSzulHely(), new JdvDate(getSzulIdo()), getAnyjaVezNev(), getAnyjaUtoNev1(), null);
    		} catch (Exception exc){
    			log.error("getSzemelySql() - kereses.talalatiLista(...) hiba:", exc);
    			throw new RuntimeException(exc.toString());
    		}
    		if(azonositok != null){
    			// Joins the hits into a quoted list, e.g. hits 123 and 456 become '123','456'.
    			for(int i=0; i<azonositok.length; i++){
    				if(i > 0)
    					azonositoLista += ",";
    				azonositoLista += "'"+azonositok[i]+"'";
    			}
    		}
    		// A search with no hits still yields one literal, so the IN list below always has an
    		// item; an empty IN () is not valid SQL.
    		if(azonositoLista.length() == 0){
    			azonositoLista = "'xxx'";
    		}
    	} else {
    		// Single quotes in a given TAJ number are doubled so the literal stays intact, e.g.
    		// a'b becomes 'a''b'.
    		azonositoLista = "'" + tajSzam.replace("'", "''") +"'";
    	}
        StringBuffer sql = new StringBuffer();
        sql.append(" select");
        // The first 13 columns follow the column order of getBmSql, because
        // ColoredTableCellRenderer compares cells by column index.
        sql.append("  BM_KAPCSOLAT");
        sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK    where ID=s.VZN_ID_SAJAT ) as VEZ_NEV");
        sql.append(", (select NEV from TAJ_KOD_UTONEVEK         where ID=s.UTO_ID_SAJAT1 ) as UTO_NEV1");
        sql.append(", (select NEV from TAJ_KOD_UTONEVEK         where ID=s.UTO_ID_SAJAT2 ) as UTO_NEV2");
        sql.append(", s.SZULETES_DATUM");
        sql.append(", (select NEV from TAJ_KOD_EREDENDO_TELEPULESEK  where ID=s.ETP_ID_SZUL ) as SZUL_HELY");
        // Sex codes 1 and 2 become upper-case words, matching the UPPER(NEME_NEV) of the BM query
        // so equal values compare equal; other codes pass through unchanged.
        sql.append(", decode(s.NEME,'1','FÉRFI','2','NŐ',s.NEME) as NEME_NEV");
        sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK  where ID=s.VZN_ID_ANYJA ) as ANYJA_VEZ_NEV");
        sql.append(", (select NEV from TAJ_KOD_UTONEVEK       where ID=s.UTO_ID_ANYJA1 ) as ANYJA_UTO_NEV1");
        sql.append(", (select NEV from TAJ_KOD_UTONEVEK       where ID=s.UTO_ID_ANYJA2 ) as ANYJA_UTO_NEV2");
        sql.append(", s.VISELT_VEZETEKNEV");
        sql.append(", s.VISELT_UTONEV1");
        sql.append(", s.VISELT_UTONEV2");
        sql.append(", s.TAJ");
        // Validity text: without an ERVENYTELEN value the record is valid, or marked for
        // invalidation when JOVAHAGYAS_ALLAPOT is 1; otherwise it is invalid, or marked for
        // revalidation when that state is 1.
        sql.append(", decode(s.ERVENYTELEN, null, decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')) as ERVENYESSEG_NEV");
        // ID is selected for getSzemelyId but gets no header.
        sql.append(", s.ID");
        
        sql.append(" from TAJ_SZM_SZEMELYEK s");
        sql.append(" where s.TAJ in (" + azonositoLista + ")");
        sql.append(" order by s.TAJ");
        
        return sql.toString();
    }
    
    private void createSzemelyModel(){
    	szemelyModel.setOriginalHitLoader();
    	// Itt adjuk meg az oszlopneveket:
        // Ezek valodi oszlopneveket jelentik, az SQL lekerdezesben szereplo neveket.
    	szemelyModel.setInternalColumnNames(new String[]{
    			"BM_KAPCSOLAT",
    			"VEZ_NEV",
    			"UTO_NEV1",
    			"UTO_NEV2",
    			"SZULETES_DATUM",
    			"SZUL_HELY",
    			"NEME_NEV",
    			"ANYJA_VEZ_NEV",
    			"ANYJA_UTO_NEV1",
    			"ANYJA_UTO_NEV2",
    			"VISELT_VEZETEKNEV",
    			"VISELT_UTONEV1",
    			"VISELT_UTONEV2",
    			"TAJ",
    			"ERVENYESSEG_NEV",
    			"ID"
        });
        // Itt adjuk meg az oszlopok size attributumat:
        szemelyModel.setColumnCount(15);
        // Itt adjuk meg az oszlopok mezneveit ("HEADER")
        szemelyModel.addColumnName("Kapcs.azonosító");
        // Fifteen headers for sixteen internal columns: ID gets none and is read by name only.
        szemelyModel.addColumnName("Születési vezetéknév");
        szemelyModel.addColumnName("Születési utónév1");
        szemelyModel.addColumnName("Születési utónév2");
        szemelyModel.addColumnName("Születési dátum");
        szemelyModel.addColumnName("Születési hely");
        szemelyModel.addColumnName("Neme");
        szemelyModel.addColumnName("Anyja vezetéknév");
        szemelyModel.addColumnName("Anyja utónév1");
        szemelyModel.addColumnName("Anyja utónév2");
        szemelyModel.addColumnName("Viselt vezetéknév");
        szemelyModel.addColumnName("Viselt utónév1");
        szemelyModel.addColumnName("Viselt utónév2");
        szemelyModel.addColumnName("TAJ szám");
        szemelyModel.addColumnName("TAJ érvényesség");
        // Itt adjuk meg az oszlopok tartalmait:
        szemelyModel.setAllColumnClasses(Object.class);
        // Itt adjuk meg, hogy maximum hany sor szerepeljen grid-ben:
        szemelyModel.setMaxRows(500);
        // Itt adjuk meg limitalt SQL lekerdezes eseten az egy "oldalon" megjelenő rekordszámot.
        szemelyModel.setPageSize(50);
        // Itt adjuk meg, hogy a grid-ben mely metodusok hivodjanak meg a lekerdezes utan:
        szemelyModel.addQueryListener(this);
    }    

    private void setSzemelyTableColumnsPreferredWidth(){
        // Oszlopok szélességének végleges beállítása:
        szemelyTable.getColumnModel().getColumn(0).setPreferredWidth(120);
        // Widths of columns 0 to 12 equal those in setBmTableColumnsPreferredWidth, which keeps
        // the two tables aligned under the shared horizontal scroll bar.
        szemelyTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        szemelyTable.getColumnModel().getColumn(2).setPreferredWidth(130);
        szemelyTable.getColumnModel().getColumn(3).setPreferredWidth(130);
        szemelyTable.getColumnModel().getColumn(4).setPreferredWidth(120);
        szemelyTable.getColumnModel().getColumn(5).setPreferredWidth(170);
        szemelyTable.getColumnModel().getColumn(6).setPreferredWidth( 50);
        szemelyTable.getColumnModel().getColumn(7).setPreferredWidth(150);
        szemelyTable.getColumnModel().getColumn(8).setPreferredWidth(130);
        szemelyTable.getColumnModel().getColumn(9).setPreferredWidth(130);
        szemelyTable.getColumnModel().getColumn(10).setPreferredWidth(150);
        szemelyTable.getColumnModel().getColumn(11).setPreferredWidth(130);
        szemelyTable.getColumnModel().getColumn(12).setPreferredWidth(130);
        szemelyTable.getColumnModel().getColumn(13).setPreferredWidth(170);
        szemelyTable.getColumnModel().getColumn(14).setPreferredWidth(390);
        // a kiválasztott BM sortól eltérő cellák piros betűvel jelennek meg
        szemelyTable.getColumnModel().getColumn(0).setCellRenderer(new ColoredTableCellRenderer());
        // Each of columns 0 to 12 gets its own renderer instance; columns 13 and 14, TAJ number
        // and validity, have no BM counterpart and keep the default renderer.
        szemelyTable.getColumnModel().getColumn(1).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(2).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(3).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(4).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(5).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(6).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(7).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(8).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(9).setCellRenderer(new ColoredTableCellRenderer());        
        szemelyTable.getColumnModel().getColumn(10).setCellRenderer(new ColoredTableCellRenderer());
        szemelyTable.getColumnModel().getColumn(11).setCellRenderer(new ColoredTableCellRenderer());        
        szemelyTable.getColumnModel().getColumn(12).setCellRenderer(new ColoredTableCellRenderer());        
    } 
    
    public String getBmSql(){
        // Lists failed BM rows: status FH, a non-null link code, and a BVA error whose type has
        // severity H; because of the inner joins, a BM row appears once per such error.
        StringBuffer sql = new StringBuffer();
    	sql.append(" select");
    	sql.append("  BM_KAPCSOLATI_KOD");
        sql.append(", SZUL_NEV_VEZNEV");
        sql.append(", SZUL_NEV_UTONEV1");
        sql.append(", SZUL_NEV_UTONEV2");
        sql.append(", SZUL_DATUM");
        sql.append(", SZUL_TELEPULES");
        sql.append(", UPPER(NEME_NEV)");
        sql.append(", ANYJA_NEV_VEZNEV");
        sql.append(", ANYJA_NEV_UTONEV1");
        sql.append(", ANYJA_NEV_UTONEV2");
        sql.append(", VISELT_NEV_VEZNEV");
        sql.append(", VISELT_NEV_UTONEV1");
        sql.append(", VISELT_NEV_UTONEV2");
        sql.append(", bva.ID");
        sql.append(", bva.SORSZAM"); 
        sql.append("  from TAJ_BMK_KKSZB_VALASZ_ADATOK bva");
        sql.append("       inner join");
        sql.append("       TAJ_BMK_KKSZB_KERDES_VALASZOK bkv");
    	sql.append("       on bva.bkv_id = bkv.id");
        sql.append("       inner join");
    	sql.append("       TAJ_HIB_HIBAK hib");
    	sql.append("       on hib.sor_id = bva.id and hib.hiba_hely = 'BVA'");
        sql.append("       inner join");
    	sql.append("       TAJ_HIB_TIPUS_HIBAK thb");
    	sql.append("       on thb.hibakod = hib.thb_hibakod and thb.sulyossag = 'H'");
    	// The caller-supplied clause sits between the joins and the fixed conditions that begin
    	// with and.
    	sql.append(getWhereSqlBmkSzemelyek());
        sql.append(" and feldolgozas_statusz = 'FH'");
        sql.append(" and BM_KAPCSOLATI_KOD is not null");
        // Oracle applies rownum before order by, so at most 1999 rows are fetched and only those
        // are sorted; bmModel.setMaxRows(2000) lies above this cap.
        sql.append(" and rownum < 2000");
        // Sorted by link code, then SORSZAM (column 15), then birth surname and first given name.
        sql.append(" order by 1,15,2,3");
      
    	return sql.toString();
    }
    
    // A BM rekord hibái
    public String getHibaSql(){
        // Lists every BVA error of the selected BM row with its time, code and type name; the row
        // ID is concatenated into the text, so a BM row has to be selected.
        StringBuffer sql = new StringBuffer();
        sql.append(" select hib.keletkezes_ido ");
        sql.append("       ,hib.thb_hibakod ");
        sql.append("       ,thb.nev ");
        sql.append(" from   taj_hib_hibak hib ");
        sql.append("        inner join ");
        sql.append("        taj_hib_tipus_hibak thb ");
        sql.append("        on hib.thb_hibakod = thb.hibakod ");
        sql.append(" where  hib.sor_id = " + getBmkId() + " ");
        sql.append("   and  hib.hiba_hely = 'BVA' ");
      
    	return sql.toString();
    }    
    
    private void createBmModel(){
    	bmModel.setOriginalHitLoader();
    	// Itt adjuk meg az oszlopneveket:
        // Ezek valodi oszlopneveket jelentik, az SQL lekerdezesben szereplo neveket.
    	bmModel.setInternalColumnNames(new String[]{
    			"BM_KAPCSOLATI_KOD",
    			"SZUL_NEV_VEZNEV",
    			"SZUL_NEV_UTONEV1",
    			"SZUL_NEV_UTONEV2",
    			"SZUL_DATUM",
    			"SZUL_TELEPULES",
    			"NEME_NEV",
    			"ANYJA_NEV_VEZNEV",
    			"ANYJA_NEV_UTONEV1",
    			"ANYJA_NEV_UTONEV2",
    			"VISELT_NEV_VEZNEV",
    			"VISELT_NEV_UTONEV1",
    			"VISELT_NEV_UTONEV2",
    			"ID",
    			"SORSZAM"
        });
        // Itt adjuk meg az oszlopok size attributumat:
        bmModel.setColumnCount(13);
        // Itt adjuk meg az oszlopok mezneveit ("HEADER")
        bmModel.addColumnName("Kapcs.azonosító");
        // Thirteen headers for fifteen internal columns: ID and SORSZAM get none, and ID is read
        // by name in getBmkId.
        bmModel.addColumnName("Születési vezetéknév");
        bmModel.addColumnName("Születési utónév1");
        bmModel.addColumnName("Születési utónév2");
        bmModel.addColumnName("Születési dátum");
        bmModel.addColumnName("Születési hely");
        bmModel.addColumnName("Neme");
        bmModel.addColumnName("Anyja vezetéknév");
        bmModel.addColumnName("Anyja utónév1");
        bmModel.addColumnName("Anyja utónév2");
        bmModel.addColumnName("Viselt vezetéknév");
        bmModel.addColumnName("Viselt utónév1");
        bmModel.addColumnName("Viselt utónév2");
        // Itt adjuk meg az oszlopok tartalmait:
        bmModel.setAllColumnClasses(Object.class);
        // Itt adjuk meg, hogy maximum hany sor szerepeljen grid-ben:
        bmModel.setMaxRows(2000); 
        // Itt adjuk meg limitalt SQL lekerdezes eseten az egy "oldalon" megjelenő rekordszámot.
        bmModel.setPageSize(2000); 
        // Itt adjuk meg, hogy a grid-ben mely metodusok hivodjanak meg a lekerdezes utan:
        bmModel.addQueryListener(this);
    }  
    
    private void createHibaModel(){
    	hibaModel.setOriginalHitLoader();
    	// Itt adjuk meg az oszlopneveket:
        // Ezek valodi oszlopneveket jelentik, az SQL lekerdezesben szereplo neveket.
    	hibaModel.setInternalColumnNames(new String[]{
    			"KELETKEZES_IDO",
    			"THB_HIBAKOD",
    			"NEV"
        });
        // Itt adjuk meg az oszlopok size attributumat:
        hibaModel.setColumnCount(3);
        // Itt adjuk meg az oszlopok mezneveit ("HEADER")
        hibaModel.addColumnName("Keletkezés idő");
        // Three headers for the three columns selected in getHibaSql.
        hibaModel.addColumnName("Hibakód");
        hibaModel.addColumnName("Hiba megnevezése");
        // Itt adjuk meg az oszlopok tartalmait:
        hibaModel.setAllColumnClasses(Object.class);
        // Itt adjuk meg, hogy maximum hany sor szerepeljen grid-ben:
        hibaModel.setMaxRows(2000);
        // Itt adjuk meg limitalt SQL lekerdezes eseten az egy "oldalon" megjelenő rekordszámot.
        hibaModel.setPageSize(2000);
        // Itt adjuk meg, hogy a grid-ben mely metodusok hivodjanak meg a lekerdezes utan:
        hibaModel.addQueryListener(this);
    }    
    
    private void setBmTableColumnsPreferredWidth(){
        // Oszlopok szélességének végleges beállítása:
        bmTable.getColumnModel().getColumn(0).setPreferredWidth(120);
        bmTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        bmTable.getColumnModel().getColumn(2).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(3).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(4).setPreferredWidth(120);
        bmTable.getColumnModel().getColumn(5).setPreferredWidth(170);
        bmTable.getColumnModel().getColumn(6).setPreferredWidth( 50);
        bmTable.getColumnModel().getColumn(7).setPreferredWidth(150);
        bmTable.getColumnModel().getColumn(8).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(9).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(10).setPreferredWidth(150);
        bmTable.getColumnModel().getColumn(11).setPreferredWidth(130);
        bmTable.getColumnModel().getColumn(12).setPreferredWidth(130);
    }   
    
    private void setHibaTableColumnsPreferredWidth(){
        // Oszlopok szélességének végleges beállítása:
        hibaTable.getColumnModel().getColumn(0).setPreferredWidth(135);
        hibaTable.getColumnModel().getColumn(1).setPreferredWidth(100);
        hibaTable.getColumnModel().getColumn(2).setPreferredWidth(530);
    }
    
    /**
     * true disables the search button and false enables it; details and matching are disabled in
     * both cases.
     */
    private void buttonsSetEnabled(boolean boo){
        kerestajButton.setEnabled(!boo);
        reszletesAdatokButton.setEnabled(false);
        megfeleltetButton.setEnabled(false);
    }
    
    // A cella értékét összeveti a kiválasztott BM sor azonos oszlopával; eltérés esetén
    // piros betűszínt állít be:
    class ColoredTableCellRenderer extends DefaultTableCellRenderer {
        public ColoredTableCellRenderer(){
        }
        
        /**
         * Looks up the same column index in the selected BM row, so candidate column i has to hold
         * the same kind of data as BM column i; both values are trimmed and null counts as empty.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
            Component renderer = super.getTableCellRendererComponent (table, value, isSelected, hasFocus, row, column);
            Object bmValue = bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), column);
            String bmText = bmValue == null ? "" : bmValue.toString().trim();
            String cellText = value == null ? "" : value.toString().trim();
            // The comparison is exact and case-sensitive after trimming, so any difference paints
            // the text red.
            if(!bmText.equals(cellText)){
                renderer.setForeground(Color.red);
            } else if (!isSelected) {
                renderer.setForeground(table.getForeground());
            }
            return renderer;
        }
    } 
    
	/**
	 * A BM tábla kijelölésének változásakor betölti a kiválasztott
	 * tétel hibáit, és törli a személyek listáját.
	 */	
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		// Skips intermediate events while the selection is still being adjusted.
		if (listSelectionEvent.getValueIsAdjusting()) return;
		ListSelectionModel lsm = (ListSelectionModel)listSelectionEvent.getSource();
		if (lsm == bmTable.getSelectionModel()) {

			// Hibák start
			if (bmTable.getSelectedRowCount() > 0) {
				// Each new selection reloads the error list for that row.
				startHibaLoad();
			}
			// Személyek lista törlése
			if (bmTable.getRowCount() == 0) {
				// An empty BM table clears both lists and switches off all candidate actions.
				bmModel.clear();
	            szemelyModel.clear();
	            kerestajButton.setEnabled(false);
	            reszletesAdatokButton.setEnabled(false);
	            megfeleltetButton.setEnabled(false);
	            bmKapcsTorlesButton.setEnabled(false);
			} else if (szemelyTable.getRowCount() > 0){
	            // Candidates found for the previous BM row are cleared so they cannot be matched
	            // against the new one.
	            szemelyModel.clear();
	            szemelyTable.setEnabled(false);
	            reszletesAdatokButton.setEnabled(false);
	            megfeleltetButton.setEnabled(false);
	            bmKapcsTorlesButton.setEnabled(false);
			}
		}
	}	
	
	/**
	 * Returns the named column of a BM row upper-cased, or an empty string for null; the getters
	 * below all read the row at the BM table's lowest selected index.
	 */
	private String getTextFromBm(int rowIndex, String columnName){
		String textFromBm = "";
		if(bmModel.getValueAt(rowIndex, columnName) == null)
			textFromBm = "";
		else
			textFromBm = bmModel.getValueAt(rowIndex, columnName).toString().toUpperCase();
		return textFromBm;
	}
	
	public String getSzulVezNev() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_VEZNEV");
	}

	public String getSzulUtoNev1() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_UTONEV1");
	}

	public String getSzulUtoNev2() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_UTONEV2");
	}

	public String getVisVezNev() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "VISELT_NEV_VEZNEV");
	}

	public String getVisUtoNev1() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "VISELT_NEV_UTONEV1");
	}

	public String getVisUtoNev2() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "VISELT_NEV_UTONEV2");
	}

	public String getSzulIdo() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_DATUM".replace(".", ""));
	}

	public String getSzulHely() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_TELEPULES");
	}

	public String getAnyjaVezNev() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_VEZNEV");
	}

	public String getAnyjaUtoNev1() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_UTONEV1");
	}

	public String getAnyjaUtoNev2() {
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_UTONEV2");
	}    
    
	/**
	 * ID of the selected BM row, passed to matching, reprocessing, the detail window and
	 * getHibaSql.
	 */
	public JdvNumber getBmkId(){
		return ((JdvNumber)bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), "ID"));
	}

	public String getWhereSqlBmkSzemelyek() {
		return whereSqlBmkSzemelyek;
	}

	public void setWhereSqlBmkSzemelyek(String whereSqlBmkSzemelyek) {
		this.whereSqlBmkSzemelyek = whereSqlBmkSzemelyek;
	}	
	
	/**
	 * BM link code of the selected BM row, checked against the candidate's code in
	 * clickMegfeleltet.
	 */
	public JdvNumber getBmkBmKapcsolat(){
		return ((JdvNumber)bmModel.getValueAt(bmTable.getSelectionModel().getMinSelectionIndex(), "BM_KAPCSOLATI_KOD"));
	}
	
	/**
	 * clickMegfeleltet takes a null result as a candidate without link code.
	 */
	public JdvNumber getSzemelyBmKapcsolat() {
		return ((JdvNumber)szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "BM_KAPCSOLAT"));
	}	  
	
	public JdvNumber getSzemelyId() {
		return ((JdvNumber)szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "ID"));
	}  	
	
	public String getSzemelyTAJ() {
		return ((String)szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "TAJ"));
	}
    
	/**
	 * Always returns 0, as does getHivasHelye below.
	 */
	public short getSorTipus() {
		return 0;
	}
	public short getHivasHelye() {
		return 0;
	}    
	
	// végleges TAJ-szám megadásakor kerül meghívásra
	public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam){
	}
	
	// A tanúvédelmi szolgálat lekérdezés eredményének kijelzése
	public void set101091Result(int res){
        // Result 0 shows the text at index 0 of TAJ101_09.TanuVedelemiSzolgalatInfo as an error, 1
        // shows index 1 as information; any other value shows nothing.
        if(res == 0)
        	JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
        else if(res == 1)
        	JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
	}

	/**
	 * Same value as getSzemelyTAJ: the selected candidate's TAJ number, used by
	 * clickbmKapcsTorles.
	 */
	public String getTajszam(){
		return ((String)szemelyModel.getValueAt(szemelyTable.getSelectionModel().getMinSelectionIndex(), "TAJ"));
	}	
	
    private void clickTajKereses() {
    	// ESzadat ablak
    	ElektronikusSzemelyiAdatokRec rec = new ElektronikusSzemelyiAdatokRec();
    	// Copies the selected BM row's personal data, upper-cased, into the record handed to the
    	// manual search window.
    	rec.setSzulVezNev(getSzulVezNev());
    	rec.setSzulUtoNev1(getSzulUtoNev1());
    	rec.setSzulUtoNev2(getSzulUtoNev2());
    	rec.setViseltVezNev(getVisVezNev());
    	rec.setViseltUtoNev1(getVisUtoNev1());
    	rec.setViseltUtoNev2(getVisUtoNev2());
    	rec.setAnyjaVezNev(getAnyjaVezNev());
    	rec.setAnyjaUtoNev1(getAnyjaUtoNev1());
    	rec.setAnyjaUtoNev2(getAnyjaUtoNev2());
    	rec.setSzulHely(getSzulHely());
    	// Dots are stripped from the birth date text before it is handed over.
    	rec.setSzulIdo(getSzulIdo().replace(".", ""));
    	
        TAJ101 taj101 = (TAJ101)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
        taj101.setHivasiMod(9);
        taj101.setElektronikusSzemelyiAdatok(rec);
    	taj101.setVisible(true);
    	
    	// The close listener is added after the window is shown; it reloads candidates for the TAJ
    	// number passed back through setTajszam and does nothing while tajSzam is still empty.
    	taj101.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                if (tajSzam != null && !"".equals(tajSzam)) {
                    startSzemelyLoad(tajSzam);
                    formWindowClosed(evt);
                }
            }
        });
    }	
    
    /**
     * Shows a no-hit message only when the tajSzam field is null.
     */
    private void formWindowClosed(WindowEvent evt) {
        if(tajSzam == null){
            String jdvMessage = "Az indított keresésre nincs találat!";
            JdvMessage.infoMsg(this, jdvMessage);  
            return;
        }
    }
	
	/**
	 * Stores the TAJ number chosen in the manual search window; the close listener in
	 * clickTajKereses reads it.
	 */
	public void setTajszam(String tajszam){
    	this.tajSzam = tajszam;
	}
	

}

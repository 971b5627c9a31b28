/*
 * Searches persons by TAJ number, transaction ID, connection code or a date range, lists them in
 * an upper table and lists the selected person's interface-log events in a lower table. The
 * Keresés button builds person SQL from the filled fields and hands it to szemelyekModel, whose
 * completion arrives in hitsLoaded. hitsLoaded selects a row, which makes valueChanged load the
 * events SQL into esemenyekModel. The code, change, delete and new-entry buttons read the tajSzam,
 * onyKK and szemelySelectedRow values captured during that load. They then call
 * OnyKapcsolatBfClient and reload the events. The constructor must create both models before
 * initComponents binds them to tables, and must build the tables before the init*Model methods set
 * their columns.
 */
package pelrerio.ta2.ony.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class ONY_01 extends KrtMenuModulFrame
implements JdvQueryListener                  //Adatfeltöltést figyelő 
, ListSelectionListener                      //kattintásokat figyelő
, ActionListener                             //Gombok megnyomását figyelő 
, LekerdezesInterface {
	
	private static final Category log = 
	      Category.getInstance(ONY_01.class);
	
	/**
	 * Persons model; its SQL comes from getSqlszemelyekModel, and this frame receives its load
	 * callback.
	 */
	private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel(); 
	/**
	 * Events model for the selected person; its SQL comes from getSqlEsemenyekModel.
	 */
	private JdvQueryTableModel esemenyekModel = new JdvQueryTableModel(); 
	/**
	 * Index of the selected events row, or -1 when none; it is reset on every events reload, so
	 * clickNegyTvaltozas always needs a fresh selection.
	 */
	private int esemenySelectedRow = -1;
	/**
	 * Persons row whose events were last loaded; the action buttons use it to reload the events
	 * after a request.
	 */
	private int szemelySelectedRow = -1;
	/**
	 * TAJ of the person whose events were loaded; setTajszam can also set it, and formWindowClosed
	 * copies it into the search field.
	 */
	private String tajSzam = "";
	/**
	 * Connection code of the selected person, or the placeholder text 'Nincs ÖNY kapcsolat'
	 * produced by the persons SQL; the button handlers branch on that exact string.
	 */
	private String onyKK = "";
	/**
	 * Transaction ID and event ID of the chosen 4T row, stored before the ONY_02 child frame is
	 * created and exposed through the getters below.
	 */
	private String tranzAzon ="";
	private java.math.BigDecimal oneId;
	/**
	 * Client used for the last-connection time, the duplicate-request check and the three request
	 * operations.
	 */
	private OnyKapcsolatBfClient onyKapcsolatBf = new OnyKapcsolatBfClient();
	/**
	 * Persons row to restore after a refresh; -1 means none, and hitsLoaded consumes it and resets
	 * it.
	 */
	private int selectedSzemely = -1;
	
	public ONY_01() {
		
		// The models must exist before initComponents calls setModel on the tables, and the tables
		// before the init*Model methods touch their column models.
		createSzemelyekModel();
		createEsemenyekModel();
		initComponents();
		initszemelyekModel();
		initEsemenyekModel();
		initUtolsoKapcsolat();
	}
	
	/**
	 * Fills the last-connection label from the client; any exception leaves the fixed unavailable
	 * text in the label instead.
	 */
	private void initUtolsoKapcsolat() {
		try {
			utolsoKapcsolatLabel.setText(onyKapcsolatBf.getUtolsoOnyKapcsolat());
			utolsoKapcsolatLabel.updateUI();
		} catch (Exception e) {
			utolsoKapcsolatLabel.setText("Kapcsolat nem elérhető");
			e.printStackTrace();
		}
	}
	
	/**Szemléyeket tartalmazó tábla adatai      */
	public String getSqlszemelyekModel(String taj){
		
		// Persons query: distinct is needed because the event and interface-log joins can repeat a
		// person once per event or log row, and nvl turns a missing connection row into the
		// placeholder text that the click handlers compare against.
		StringBuffer bf = new StringBuffer();
		bf.append(" select distinct szm.taj ");
		bf.append("       ,nvl(to_char(sok.bszj_tkk_azonosito),'Nincs ÖNY kapcsolat') kk ");
		bf.append("       ,taj_taj.NEVGYAR(szm.taj,'SZULETESI') szuletesi_nev ");
		bf.append("       ,taj_taj.NEVGYAR(szm.taj,'SAJAT') viselt_nev ");
		bf.append("       ,taj_taj.NEVGYAR(szm.taj,'ANYJA') anyja_neve ");
		bf.append("       ,taj_kod.ETELEPULES_DK(szm.etp_id_szul) szul_hely ");
		bf.append("       ,to_char(szm.szuletes_datum,'YYYY.MM.DD') ");
		bf.append(" from   taj_szm_szemelyek szm ");
		bf.append("        left join ");
		bf.append("        taj_szm_ony_tkk_adatok sok ");
		bf.append("        on szm.taj = sok.taj_szam ");
		bf.append("        left join ");
		bf.append("        taj_ony_tajbszj_esemenyek one ");
		bf.append("        on one.taj_szam = szm.taj ");
		bf.append("        left join ");
		bf.append("        taj_ony_interfesz_naplo ina ");
		bf.append("        on ina.one_id = one.id ");
		// The constant true condition lets setWhere append each filter as an ' and ...' fragment,
		// so an empty result still gives valid SQL.
		bf.append(" where  1=1 ");
		bf.append(setWhere());
		
		return bf.toString();
	}
	
   	/**Keresési feltételek összeállítása a kitöltött mezők alapján	 */
	private String setWhere(){
		
		// Appends one ' and ...' fragment per filled field; single quotes in the three text fields
		// are doubled so they stay inside the SQL literal.
		String feltetel = "";
		// TAJ szám
		if(!"".equals(tajSzamField.getText())){
			feltetel = feltetel + " and szm.taj = '" + tajSzamField.getText().replace("'", "''") + "' ";
		}			
		//Tranzakció azonositó
		if(!"".equals(tranzAzonField.getText())){
			feltetel = feltetel + " and ina.tranzakcio_azonosito = '" + tranzAzonField.getText().replace("'", "''") + "' ";
		}
	    //Kapcsolati kód
		if(!"".equals(onyKKField.getText())){
			feltetel = feltetel + " and sok.bszj_tkk_azonosito = '" + onyKKField.getText().replace("'", "''") + "' ";
		}
		//Dátumtól, ig: interfészhívás vagy esemény létrehozás ideje szerint
		if(!"".equals(bejelDatTol.getDateStr()) && !"".equals(bejelDatIg.getDateStr())){
			feltetel = feltetel + " and ((trunc(ina.hivas_ideje)" + 
				" between to_date('" + bejelDatTol.getDateStr() + "','YYYY.MM.DD') " +
				" and to_date('" + bejelDatIg.getDateStr() + "','YYYY.MM.DD'))"; 
			feltetel = feltetel + "      or ";
			feltetel = feltetel + "     (trunc(one.letrehozas_ido)" + 
			" between to_date('" + bejelDatTol.getDateStr() + "','YYYY.MM.DD') " +
			" and to_date('" + bejelDatIg.getDateStr() + "','YYYY.MM.DD')))";
		}
				
		return feltetel;
	}
	
	/**Szemléyeket tartalmazó tábla létrehozása */
	private void createSzemelyekModel() {
		// Seven internal names for the seven selected columns; startLoadEsemenyekModel reads
		// "taj_szam" and "kk" from this model by name.
		szemelyekModel.setInternalColumnNames(new String[]{
            "taj_szam", "kk", "szuletesi_nev", "viselt_nev"
           ,"anyja_neve", "szul_hely", "szul_ido"});
		szemelyekModel.setColumnCount(7);
		
		szemelyekModel.addColumnName("TAJ szám"); 
		szemelyekModel.addColumnName("ÖNY kapcsolati kód"); 
	    szemelyekModel.addColumnName("Születési név");
	    szemelyekModel.addColumnName("Viselt név");
		szemelyekModel.addColumnName("Anyja neve");
		szemelyekModel.addColumnName("Születési hely");
		szemelyekModel.addColumnName("Születési idő");		
		                    
		szemelyekModel.setAllColumnClasses(Object.class);
			
		// At most 200 person rows are loaded, fetched 100 at a time.
		szemelyekModel.setMaxRows(200); //Maximum 200 sort jelenítünk meg
		szemelyekModel.setPageSize(100); //Mindig 100-at
	 	// Registering this frame as listener routes load completion to hitsLoaded.
	 	szemelyekModel.setQueryClient(new JdvQueryClient());
	 	

	 	szemelyekModel.addQueryListener(this);			
		
	}
	
	private void initszemelyekModel() {
	    
		
		// Preferred pixel widths per column; they hold because auto-resize is switched off below,
		// and the persons scroll pane is 770 wide.
		szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(80);
		szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(130);
		szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(160);
		szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(160);
		szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(160);
				
		//Születési hely:  
		szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(120);
		
		//Születési idő:  
		szemelyekTable.getColumnModel().getColumn(6).setPreferredWidth(90);
		        
		szemelyekTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
		statusBar.registerJTable(szemelyekTable);
	    
	    // Copies the frame's first registered KeyListener onto the table, so at least one must
	    // already be registered or ls[0] throws.
	    KeyListener[] ls = getListeners(KeyListener.class);
		szemelyekTable.addKeyListener(ls[0]);  
		
		//Kattintást figyelõ beállítása
		szemelyekTable.getSelectionModel().addListSelectionListener(this);
	}
		
	
	/**Eseménye táblát feltöltő SQL          */
	private String getSqlEsemenyekModel(String tajSzam){
      		
		// Events query built from two union-all branches: the first takes the events of this TAJ
		// with their log rows, the second takes log rows for this TAJ that have no event at all.
		StringBuffer buff = new StringBuffer();
		// Rows with no interface call yet show a waiting text instead of a time.
		buff.append(" select nvl(to_char(ina.hivas_ideje,'yyyy.mm.dd hh24:mi:ss'),'Feldolgozásra vár') hivas_ido, ");
		buff.append("        nvl(ina.hivo_rendszer,'TAJ-BSZJ') kezdemenyezo,   ");
		buff.append("        ina.tranzakcio_azonosito tranz_azon,   ");
		// The interface code is mapped to a display label; when the log row is missing, decode
		// yields null and nvl falls back to the event's process letter, so U, S, C and D events
		// still get a label.
		buff.append("        nvl(decode(ina.interfesz,'KAPCS_KOD_BEJEGYZES (A)','Kapcsolati kód bejegyzés'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (C)','Kapcsolati kód bejegyzés - Csere'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (D)','Kapcsolati kód bejegyzés - Törlés'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (S)','Kapcsolati kód bejegyzés - Módosítás'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (U)','Kapcsolati kód bejegyzés - Új felvitel'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (X)','Kapcsolati kód bejegyzés'   ");
		buff.append("                            ,'P08.PKG_TAJ.KAPCSOLATI_KOD_TORLES','Kapcsolati kód törlés kérése'   ");
		buff.append("                            ,'P08.PKG_TAJ.KAPCSOLATI_KOD_CSERE','Kapcsolati kód csere kérése'   ");
		buff.append("                            ,'P08.PKG_TAJ.MODOSIT_4T','4T módosítás jelzése'   ");
		buff.append("                            ,'P08.PKG_TAJ.UJ_4T','Új felvitel jelzése'   ");
		buff.append("                            ,'SZEMELY_LETEZIK','Személy létezik'   ");
		buff.append("                            ,'TAJ_LEKERDEZES','TAJ lekérdezés'   ");
		buff.append("                            ,ina.interfesz),decode(one.folyamat,'U','Új felvitel jelzése'  ");
		buff.append("                                                           ,'S','4T módosítás jelzése'  ");
		buff.append("                                                           ,'C','Kapcsolati kód csere kérése'  ");
		buff.append("                                                           ,'D','Kapcsolati kód törlés kérése')) interfesz,   ");
		// Status codes KV, VM and NV get labels; any other code is shown as stored.
		buff.append("        decode(ina.ony_kk_allapot,'KV','OÖNY Kiküldésre vár'                          ");            
		buff.append("                                ,'VM','OÖNY válasz megérkezett'                        ");   
		buff.append("                                ,'NV','OÖNY által nem végrehajtott',ina.ony_kk_allapot) ony_kk_allapot,  ");
		buff.append("        ina.uj_kapcsolati_kod,  ");
		// If a later log row names this transaction as discarded, the error column says so and
		// quotes the later transaction ID; otherwise it shows the row's own error.
		buff.append("        nvl2(ina_eldobott.eldobott_tranz_azon,'TAJ-BSZJ esemény egy későbbi tranzakció ('|| ina_eldobott.tranzakcio_azonosito || ') miatt eldobva',ina.hiba) hiba,  ");
		buff.append("        one.id oneId, ina.id, one.letrehozas_ido, ");
		// Sort key: 0 for rows not yet called, 1 otherwise, so waiting rows sort first.
		buff.append("        nvl2(ina.hivas_ideje,1,0) as rendezeshez ");
		buff.append(" from   taj_ony_interfesz_naplo ina  ");
		buff.append("        full join  ");
		buff.append("        taj_ony_tajbszj_esemenyek one  ");
		buff.append("        on ina.one_id = one.id  ");
		buff.append("        left join ");
		buff.append("        taj_ony_interfesz_naplo ina_eldobott ");
		buff.append("        on ina.tranzakcio_azonosito = ina_eldobott.eldobott_tranz_azon ");
		buff.append(" where  one.taj_szam = '" + tajSzam + "' ");
		buff.append(" union all ");
		buff.append(" select nvl(to_char(ina.hivas_ideje,'yyyy.mm.dd hh24:mi:ss'),'Feldolgozásra vár') hivas_ido, ");
		buff.append("        nvl(ina.hivo_rendszer,'TAJ-BSZJ') kezdemenyezo,   ");
		buff.append("        ina.tranzakcio_azonosito tranz_azon,   ");
		buff.append("        nvl(decode(ina.interfesz,'KAPCS_KOD_BEJEGYZES (A)','Kapcsolati kód bejegyzés'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (C)','Kapcsolati kód bejegyzés - Csere'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (D)','Kapcsolati kód bejegyzés - Törlés'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (S)','Kapcsolati kód bejegyzés - Módosítás'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (U)','Kapcsolati kód bejegyzés - Új felvitel'   ");
		buff.append("                            ,'KAPCS_KOD_BEJEGYZES (X)','Kapcsolati kód bejegyzés'   ");
		buff.append("                            ,'P08.PKG_TAJ.KAPCSOLATI_KOD_TORLES','Kapcsolati kód törlés kérése'   ");
		buff.append("                            ,'P08.PKG_TAJ.KAPCSOLATI_KOD_CSERE','Kapcsolati kód csere kérése'   ");
		buff.append("                            ,'P08.PKG_TAJ.MODOSIT_4T','4T módosítás jelzése'   ");
		buff.append("                            ,'P08.PKG_TAJ.UJ_4T','Új felvitel jelzése'   ");
		buff.append("                            ,'SZEMELY_LETEZIK','Személy létezik'   ");
		buff.append("                            ,'TAJ_LEKERDEZES','TAJ lekérdezés'   ");
		buff.append("                            ,ina.interfesz),decode(one.folyamat,'U','Új felvitel jelzése'  ");
		buff.append("                                                           ,'S','4T módosítás jelzése'  ");
		buff.append("                                                           ,'C','Kapcsolati kód csere kérése'  ");
		buff.append("                                                           ,'D','Kapcsolati kód törlés kérése')) interfesz,   ");
		buff.append("        decode(ina.ony_kk_allapot,'KV','OÖNY Kiküldésre vár'                          ");            
		buff.append("                                ,'VM','OÖNY válasz megérkezett'                        ");   
		buff.append("                                ,'NV','OÖNY által nem végrehajtott',ina.ony_kk_allapot) ony_kk_allapot,  ");
		buff.append("        ina.uj_kapcsolati_kod,  ");
		buff.append("        nvl2(ina_eldobott.eldobott_tranz_azon,'TAJ-BSZJ esemény egy későbbi tranzakció ('|| ina_eldobott.tranzakcio_azonosito || ') miatt eldobva',ina.hiba) hiba,  ");
		buff.append("        one.id oneId, ina.id, one.letrehozas_ido, ");
		buff.append("        nvl2(ina.hivas_ideje,1,0) as rendezeshez ");
		buff.append(" from   taj_ony_interfesz_naplo ina  ");
		buff.append("        full join  ");
		buff.append("        taj_ony_tajbszj_esemenyek one  ");
		buff.append("        on ina.one_id = one.id  ");
		buff.append("        left join ");
		buff.append("        taj_ony_interfesz_naplo ina_eldobott ");
		buff.append("        on ina.tranzakcio_azonosito = ina_eldobott.eldobott_tranz_azon ");
		// The one.id is null condition keeps the second branch from repeating log rows already
		// returned by the first branch.
		buff.append(" where  ina.taj = '" + tajSzam + "' and one.id is null ");
	    // Sorting by position: 11 is the sort key, then 1 is the call time descending, then 10 the
	    // event creation time and 9 the log row ID, both descending.
	    buff.append(" order by 11, 1 desc nulls first, 10 desc, 9 desc ");
		
		return buff.toString();
	}
	
		

	
    /** Eseményeket listázó tábla létrehozása */
	private void createEsemenyekModel() {
		// Eight internal names against a column count of seven; the eighth, oneId, is read by name
		// in clickNegyTvaltozas.
		esemenyekModel.setInternalColumnNames(new String[]{
            "hivas_ido", "kezdemenyezo", "tranz_azon", "interfesz"
            ,"ony_kk_allapot", "uj_kapcsolati_kod", "hiba", "oneId"});
		esemenyekModel.setColumnCount(7);
				
			esemenyekModel.addColumnName("Interfészhívás ideje");
		    esemenyekModel.addColumnName("Kezdeményező");
			esemenyekModel.addColumnName("Tranzakciós azonosító");
			esemenyekModel.addColumnName("Interfész megnevezése");		
			esemenyekModel.addColumnName("OÖNY állapot");
	                      
			
			esemenyekModel.addColumnName("Bejegyzett kapcsolati kód");
			esemenyekModel.addColumnName("Hiba/megjegyzés");
	                            
			//Minden oszlop típusa Object.-      
		    esemenyekModel.setAllColumnClasses(Object.class);

		    // At most 1000 event rows are loaded, fetched 500 at a time.
		    esemenyekModel.setMaxRows(1000);//Maximum 1000 tételt töltünk fel 
		    esemenyekModel.setPageSize(500);//Mindig 500-at
		    
		 	esemenyekModel.setQueryClient(new JdvQueryClient());
		 	esemenyekModel.addQueryListener(this);			
		
	}
	
   /**
    * Sets column widths, status bar and key handling for the events table the same way as for the
    * persons table.
    */
   private void initEsemenyekModel() {
        //Oszlopok szélessége
		esemenyekTable.getColumnModel().getColumn(0).setPreferredWidth(140);
		esemenyekTable.getColumnModel().getColumn(1).setPreferredWidth(120);
		esemenyekTable.getColumnModel().getColumn(2).setPreferredWidth(150);
		esemenyekTable.getColumnModel().getColumn(3).setPreferredWidth(250);
		esemenyekTable.getColumnModel().getColumn(4).setPreferredWidth(180);
		esemenyekTable.getColumnModel().getColumn(5).setPreferredWidth(200);
		// The error column gets 700 pixels, so long messages need horizontal scrolling inside the
		// 770-wide pane.
		esemenyekTable.getColumnModel().getColumn(6).setPreferredWidth(700);
		
	    esemenyekTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
		statusBar.registerJTable(esemenyekTable);
	    
	    KeyListener[] ls = getListeners(KeyListener.class);
		esemenyekTable.addKeyListener(ls[0]);  
		
		//Kattintást figyelõ beállítása
		esemenyekTable.getSelectionModel().addListSelectionListener(this);
	}
    


 	
	/**
	 * Builds the window with absolute bounds: the search fields on top, then the two tables, then
	 * a button row, with a status bar at the bottom.
	 */
	private void initComponents() {
		mainPanel = new JdvPanel();
		dataPanel = new JdvPanel();
		OldalPanel = new JdvPanel();
		TalalatiListaPanel = new JdvPanel();
		esemenyekLabel = new JdvLabel();
		szemelyLabel = new JdvLabel();
		esemenyekScrollPane = new JdvScrollPane();
		esemenyekTable = new JdvTable();
		szemelyekScrollPane = new JdvScrollPane();
		szemelyekTable = new JdvTable();
		buttonPanel = new JdvPanel();
		keresButton = new JdvButton();
		// Each action button reports to actionPerformed, which tells them apart by action command.
		keresButton.addActionListener(this);
		frissitButton = new JdvButton();
		frissitButton.addActionListener(this);
		mezoketTorolButton = new JdvButton();
		mezoketTorolButton.addActionListener(this);
		onyKapcsKodCsereButton = new JdvButton();
		onyKapcsKodCsereButton.addActionListener(this);
		onyKapcsKodTorlesButton = new JdvButton();
		onyKapcsKodTorlesButton.addActionListener(this);
		ujFelvitelButton = new JdvButton();
		ujFelvitelButton.addActionListener(this);
		negyTvaltozasButton = new JdvButton();
		negyTvaltozasButton.addActionListener(this);
		kilepButton = new JdvButtonKilep();
		KeresesiFeltLabel = new JdvLabel();
		tajLabel = new JdvLabel();
		tajSzamField = new JdvTextField();
		tajKeresesButton = new JdvButton();
		kkLabel = new JdvLabel();
		tranzAzonField = new JdvTextField();
		bejelDatLabel = new JdvLabel();
		bejelDatTol = new JdvDatePanel();
		bejelDatTolLabel = new JdvLabel();
		bejelDatIg = new JdvDatePanel();
		bejelDatIgLabel = new JdvLabel();
		tajLabel2 = new JdvLabel();
		onyKKField = new JdvTextField();
		utolsoKapcsolatLabel = new JdvLabel();
		utolsoKapcsolatLabel1 = new JdvLabel();
		statusBar = new JdvStatusBarPanel();
		
		setTitle("ÖNY kapcsolat monitorozása");
		setName("ONY_01");
		mainPanel.setLayout(new BorderLayout());
		
 		dataPanel.setLayout(new BorderLayout());        
 		
		OldalPanel.setPreferredSize(new Dimension(790, 200));
		// Null layouts mean every child is placed by the setBounds calls that follow, so moving a
		// component means editing its coordinates.
		OldalPanel.setLayout(null);
		
		TalalatiListaPanel.setForeground(new Color(240, 240, 240));
		TalalatiListaPanel.setPreferredSize(new Dimension(790, 280));
		TalalatiListaPanel.setLayout(null);
		
		esemenyekLabel.setText("A kiválasztott személyhez kötődő OÖNY események");
		esemenyekLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		
		TalalatiListaPanel.add(esemenyekLabel);
		esemenyekLabel.setBounds(10,150,580,19);
		
		szemelyLabel.setText("Személy találati lista");
		szemelyLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		TalalatiListaPanel.add(szemelyLabel);
		szemelyLabel.setBounds(10,20,400,19);
		
		esemenyekTable.setModel(esemenyekModel);
		esemenyekScrollPane.setViewportView(esemenyekTable);
		
		TalalatiListaPanel.add(esemenyekScrollPane);
		esemenyekScrollPane.setBounds(10,170,770,150);
				
		szemelyekTable.setModel(szemelyekModel);
		szemelyekScrollPane.setViewportView(szemelyekTable);
				
		TalalatiListaPanel.add(szemelyekScrollPane);
		szemelyekScrollPane.setBounds(10,40,770,100);
		OldalPanel.add(TalalatiListaPanel);
		TalalatiListaPanel.setBounds(0,140,784,340);
		keresButton.setMnemonic('M');
		keresButton.setText("Keresés");
		keresButton.setPreferredSize(new Dimension(120, 25));
		buttonPanel.add(keresButton);
		
		frissitButton.setMnemonic('M');
		frissitButton.setText("Frissít");
		frissitButton.setPreferredSize(new Dimension(120, 25));

		buttonPanel.add(frissitButton);
		
		mezoketTorolButton.setMnemonic('M');
		mezoketTorolButton.setText("Mezőket töröl");
		mezoketTorolButton.setPreferredSize(new Dimension(120, 25));
		buttonPanel.add(mezoketTorolButton);
		
		onyKapcsKodCsereButton.setMnemonic('M');
		onyKapcsKodCsereButton.setText("ÖNY kapcsolati kód cseréje");
		// The four request buttons start disabled and are enabled only in hitsLoaded once the
		// persons list has rows.
		onyKapcsKodCsereButton.setEnabled(false);
		onyKapcsKodCsereButton.setPreferredSize(new Dimension(220, 25));
		buttonPanel.add(onyKapcsKodCsereButton);
		
		onyKapcsKodTorlesButton.setMnemonic('M');
		onyKapcsKodTorlesButton.setText("ÖNY kapcsolat törlése");
		onyKapcsKodTorlesButton.setEnabled(false);
		onyKapcsKodTorlesButton.setPreferredSize(new Dimension(220, 25));
		buttonPanel.add(onyKapcsKodTorlesButton);
		
		ujFelvitelButton.setMnemonic('M');
		ujFelvitelButton.setText("Öny kapcsolat létrehozása");
		ujFelvitelButton.setEnabled(false);
		ujFelvitelButton.setPreferredSize(new Dimension(220, 25));
		buttonPanel.add(ujFelvitelButton);
		
		negyTvaltozasButton.setMnemonic('M');
		negyTvaltozasButton.setText("4T változás megjelenítése");
		negyTvaltozasButton.setEnabled(false);
		negyTvaltozasButton.setPreferredSize(new Dimension(220, 25));
		buttonPanel.add(negyTvaltozasButton);	
		
		buttonPanel.add(kilepButton);
		
		OldalPanel.add(buttonPanel);
		buttonPanel.setBounds(0,465,792,70);
		
		KeresesiFeltLabel.setText("Keresési feltételek megadása");
		KeresesiFeltLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		OldalPanel.add(KeresesiFeltLabel);
		KeresesiFeltLabel.setBounds(10,10,220,19);
		
		tajLabel.setText("Tranzakciós azonosító:");
		OldalPanel.add(tajLabel);
		tajLabel.setBounds(390,40,150,19);
		
		// The TAJ field accepts up to nine digits only.
		tajSzamField.setMaxNrOfChars(9);
		tajSzamField.setOnlyNumber(true);
		tajSzamField.setPreferredSize(new Dimension(100,24));
		
		OldalPanel.add(tajSzamField);
		tajSzamField.setBounds(130,40,100,24);
		
		tajKeresesButton.setMnemonic('T');
		tajKeresesButton.setText("TAJ keresés");
		tajKeresesButton.setPreferredSize(new Dimension(103, 25));
		tajKeresesButton.addActionListener(this);
		
		OldalPanel.add(tajKeresesButton);
		tajKeresesButton.setBounds(250,40,110,25);
		
		kkLabel.setText("Kapcsolati kód:");
		OldalPanel.add(kkLabel);
		kkLabel.setBounds(20,80,100,19);
		
		// The Enter handlers of the two text fields call empty methods, so Enter there does not
		// start a search.
		tranzAzonField.addActionListener(new ActionListener() 
		{
				public void actionPerformed(ActionEvent evt) 
				{
						tranzAzonFieldActionPerformed(evt);
				}
		});
		
		OldalPanel.add(tranzAzonField);
		tranzAzonField.setBounds(550,40,210,25);
		
		bejelDatLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatLabel.setText("Tranzakció időpontja:");
		bejelDatLabel.setPreferredSize(new Dimension(120, 20));
		OldalPanel.add(bejelDatLabel);
		bejelDatLabel.setBounds(390,80,140,20);
		
		OldalPanel.add(bejelDatTol);
		bejelDatTol.setBounds(550,80,89,26);
		
		bejelDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatTolLabel.setText("- tól");
		OldalPanel.add(bejelDatTolLabel);
		bejelDatTolLabel.setBounds(640,80,24,25);
		
		OldalPanel.add(bejelDatIg);
		bejelDatIg.setBounds(670,80,89,26);
		
		bejelDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
		bejelDatIgLabel.setText("- ig");
		OldalPanel.add(bejelDatIgLabel);
		bejelDatIgLabel.setBounds(760,80,20,25);
		
		tajLabel2.setText("TAJ szám:");
		OldalPanel.add(tajLabel2);
		tajLabel2.setBounds(20,40,90,19);
		
		onyKKField.addActionListener(new ActionListener() 
		{
				public void actionPerformed(ActionEvent evt) 
				{
						onyKKFieldActionPerformed(evt);
				}
		});
		
		OldalPanel.add(onyKKField);
		onyKKField.setBounds(130,80,230,25);
		
		
		OldalPanel.add(utolsoKapcsolatLabel);
		utolsoKapcsolatLabel.setBounds(270,120,240,20);
		
		utolsoKapcsolatLabel1.setText("Utolsó OÖNY - KEKKH kapcsolat ideje:");
		OldalPanel.add(utolsoKapcsolatLabel1);
		utolsoKapcsolatLabel1.setBounds(20,120,250,19);
		
		dataPanel.add(OldalPanel, BorderLayout.CENTER);
		
		dataPanel.add(statusBar, BorderLayout.SOUTH);
		
		mainPanel.add(dataPanel, BorderLayout.CENTER);
		
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		
		Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the 800 by 600 frame: on a 1920 by 1080 screen x = (1920-800)/2 = 560 and y =
		// (1080-600)/2 = 240.
		setBounds((screenSize.width-800)/2,(screenSize.height-600)/2,800,600);
	}
	

	private void tranzAzonFieldActionPerformed(ActionEvent evt) {
	}
	

	private void onyKKFieldActionPerformed(ActionEvent evt) {
	}

	

	private void szemelyekTableFocusGained(FocusEvent evt) {
	}

	/**
	 * Reloads the persons list on a key press, then blanks PAGE_UP and PAGE_DOWN so the table does
	 * not page; PAGE_DOWN also keeps focus on the table.
	 */
	private void szemelyekTableKeyPressed(KeyEvent evt) {
		startLoadSzemelyekModel();
		if(evt.getKeyCode()==KeyEvent.VK_PAGE_UP) {
            evt.setKeyCode(KeyEvent.VK_UNDEFINED);
        }
        if(evt.getKeyCode()==KeyEvent.VK_PAGE_DOWN) {
            if(szemelyekTable.isEnabled()) {
                szemelyekTable.requestFocus();
            }
            evt.setKeyCode(KeyEvent.VK_UNDEFINED);
        }
	}
	
	/**
	 * Rebuilds the persons SQL from the current fields and starts the load; the progress message
	 * is cleared in hitsLoaded, and the search button stays disabled until clickMezoketTorol.
	 */
	private void startLoadSzemelyekModel() {
		szemelyekModel.setSql(getSqlszemelyekModel(""));
		//Lekérdezés futtatása
        szemelyekModel.setQueryTimeOut(150);
        szemelyekTable.setEnabled(true);
        JdvMessage.showMessage(this,"Az adatok letöltése folyamatban van!");
        szemelyekModel.loadHits();
        keresButton.setEnabled(false);
	}
	
	/**
	 * Captures the person's TAJ and connection code from the given row for the button handlers,
	 * resets the event selection and loads that person's events; a row index of -1 would fail in
	 * getValueAt.
	 */
	private void startLoadEsemenyekModel(int selectedRow) {
		tajSzam = (String)szemelyekModel.getValueAt(selectedRow,"taj_szam");
		szemelySelectedRow = selectedRow;
		esemenySelectedRow = -1;
		onyKK = (String)szemelyekModel.getValueAt(selectedRow,"kk");
		esemenyekModel.setSql(getSqlEsemenyekModel((String)szemelyekModel.getValueAt(selectedRow,"taj_szam")));
		esemenyekTable.setEnabled(true);
		JdvMessage.showMessage(this,"Az adatok letöltése folyamatban van!");
        esemenyekModel.loadHits();
	}
	 /**Adatfeltöltés figyelése                     */
    public void hitsLoaded(JdvQueryEvent e) {                   
        if ((JdvQueryTableModel)e.getSource() == szemelyekModel) {                               
        	
        	//A hosszas adatletöltés megjelenítése után eltűntetjük az információs mezőt            
            JdvMessage.clearMessage();
                      
            if(szemelyekModel.getRowCount() == 0) {
                JdvMessage.errorMsg(this,1001);
               
            }else{                 
            	                  	
                onyKapcsKodCsereButton.setEnabled(true);
                onyKapcsKodTorlesButton.setEnabled(true);
            	negyTvaltozasButton.setEnabled(true);
            	ujFelvitelButton.setEnabled(true);
                
                //Az első sor kijelölése, vagy a megjegyzett személyé, ha van
                szemelyekTable.getSelectionModel().setSelectionInterval(0, 0);
                szemelyekTable.requestFocusInWindow();
                if(selectedSzemely > -1) {
	                szemelyekTable.getSelectionModel().setSelectionInterval(selectedSzemely, selectedSzemely);
	                selectedSzemely = -1;
                }
            }
        }          
    }
    
    /* Kattintást figyelő metódus, ha szemelyekTable-ben történt a kattintás, akkor az esemenyekTable-ben frissíti az adatokat      */
    public void valueChanged(ListSelectionEvent e) {
        
        // Ignores intermediate selection events so each completed selection change loads the
        // events only once.
        if (e.getValueIsAdjusting()) {
        	//Ha még nem jött meg az értéket jelző esemény(un. aktív)
            return;
        }
        
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
     
        if (lsm == szemelyekTable.getSelectionModel()) {           
            if (lsm.isSelectionEmpty()) {
                esemenyekModel.clear();
                
            } else {
                // With several rows selected, the lowest index decides whose events are loaded.
                int selectedRow = lsm.getMinSelectionIndex();
                //Modell feltöltése a kiválasztott sor szerint
                startLoadEsemenyekModel(selectedRow);
                              
               }
        } 
        else if (lsm == esemenyekTable.getSelectionModel()  ) {
            if (lsm.isSelectionEmpty()) {
                return;
            } else {            	
                // Stores the chosen event row for clickNegyTvaltozas.
                esemenySelectedRow = lsm.getMinSelectionIndex();
            }
        }else if (lsm == szemelyekTable.getSelectionModel()  ) {
        
        }
        
     }

	
	/*===============================================================================          
      Gombokat figyelő metódus                   
    ===============================================================================*/
	public void actionPerformed(ActionEvent event) {
		
		
		// Compares the event's command with each button's current action command; the if-chain
		// takes the first equal one, so two buttons with the same command would both run the
		// earlier branch.
		String command=event.getActionCommand();
        String keres = keresButton.getActionCommand();
        String mezoketTorol = mezoketTorolButton.getActionCommand();
        String kapcsKodCsere = onyKapcsKodCsereButton.getActionCommand();
        String kapcsKodTorol = onyKapcsKodTorlesButton.getActionCommand();
        String negyTvaltozas = negyTvaltozasButton.getActionCommand();
        String ujFelvitel = ujFelvitelButton.getActionCommand();
        String tajKereses = tajKeresesButton.getActionCommand();
        String frissit = frissitButton.getActionCommand();
        
        if(command.equals(keres)){            
        	// The search runs only when validFrame finds a usable condition.
        	if(validFrame())
        		clickKeres();
        }else if(command.equals(mezoketTorol)){
        	clickMezoketTorol();
        	
        }else if(command.equals(kapcsKodCsere)){
        	clickKapcsKodCsere();
        }
        else if(command.equals(kapcsKodTorol)){
        	clickKapcsKodTorol();
        }
        else if(command.equals(negyTvaltozas)){
        	clickNegyTvaltozas();
        }
        else if(command.equals(ujFelvitel)){
        	clickUjFelvitel();
        }
        else if(command.equals(tajKereses)){
        	clickTajKereses();
        }
        else if(command.equals(frissit)){
        	clickFrissit();
        }
	}
	
	/**
	 * Locks the search fields so the shown lists keep matching the criteria; only
	 * clickMezoketTorol unlocks them.
	 */
	private void clickKeres() {
		tajSzamField.setEnabled(false);
		tajKeresesButton.setEnabled(false);
		tranzAzonField.setEnabled(false);
		onyKKField.setEnabled(false);
		bejelDatTol.setEnabled(false);
		bejelDatIg.setEnabled(false);
		startLoadSzemelyekModel();
	}
	
 	/**
 	 * Resets every search field, empties both tables, disables the request buttons and unlocks the
 	 * search controls, returning the frame to its starting state.
 	 */
 	private void clickMezoketTorol() {
 		tajSzamField.setText("");
 		bejelDatIg.setDatum("");
 		bejelDatTol.setDatum("");
 		tranzAzonField.setText("");
 		onyKKField.setText("");
 		esemenyekModel.clear();
 		szemelyekModel.clear();
 		onyKapcsKodCsereButton.setEnabled(false);
        onyKapcsKodTorlesButton.setEnabled(false);
    	negyTvaltozasButton.setEnabled(false);
    	ujFelvitelButton.setEnabled(false);
    	keresButton.setEnabled(true);
    	tajSzamField.setEnabled(true);
    	tajKeresesButton.setEnabled(true);
    	tranzAzonField.setEnabled(true);
    	onyKKField.setEnabled(true);
    	bejelDatTol.setEnabled(true);
		bejelDatIg.setEnabled(true);
	}

    /**
     * Refused when the selected person has only the placeholder code. After confirmation it calls
     * isElsoBejegyzes with "C"; a true result means a pending entry for this TAJ already exists,
     * and false lets the change be requested for the current user.
     */
    private void clickKapcsKodCsere() {
    
    	if("Nincs ÖNY kapcsolat".equals(onyKK)) {
    		JdvMessage.infoMsg(this, "A kijelölt személynek nincs ÖNY kapcsolati kódja, ezért a csere nem kezdeményezhető!");
    		return;
    	}
    	boolean confirm = JdvMessage.noYes(this,"Kapcsolati kód cserét kezdeményezett erre: TAJ szám: "+
    			tajSzam+". " +
    				"\n                                     Biztosan folytatja?");
    	if (confirm) {
			try {
	    		if(onyKapcsolatBf.isElsoBejegyzes(tajSzam,"C") == false ) {
	    	    	onyKapcsolatBf.kapcsKodCsere(tajSzam,JdvClientSystem.getAktualisFelhasznalo().getId());                              
	                JdvMessage.infoMsg(this,"ÖNY kapcsolati kód cseréjének előjegyzése megtörtént.");
	    		} else
	    			JdvMessage.infoMsg(this,"Erre a TAJ-ra ezen művelettel már van OÖNY-nek átadásra váró bejegyzés");
			} catch (Exception e) {
				// Failures are only printed, and the events are reloaded whether or not the user
				// confirmed, so any new log row appears at once.
				e.printStackTrace();
			}
    	}
    	startLoadEsemenyekModel(szemelySelectedRow);
    }
    
    /**
     * Same flow as the change request, using operation "D" and kapcsKodTorles, and likewise
     * refused when the person has no code.
     */
    private void clickKapcsKodTorol() {
       	if("Nincs ÖNY kapcsolat".equals(onyKK)) {
           JdvMessage.infoMsg(this, "A kijelölt személynek nincs ÖNY kapcsolati kódja, ezért a törlés nem kezdeményezhető!");
    		return;
    	}
       	boolean confirm = JdvMessage.noYes(this,"Kapcsolati kód törlést kezdeményezett erre: TAJ szám: "+
       			tajSzam+". " +
    				"\n                                    Biztosan folytatja?");
    	if (confirm) {
    		try {
	    		if(onyKapcsolatBf.isElsoBejegyzes(tajSzam,"D") == false ) {
	    			onyKapcsolatBf.kapcsKodTorles(tajSzam,JdvClientSystem.getAktualisFelhasznalo().getId());
	    			JdvMessage.infoMsg(this,"ÖNY kapcsolati kód törlésének előjegyzése megtörtént.");
	    		} else
	    			JdvMessage.infoMsg(this,"Erre a TAJ-ra ezen művelettel már van OÖNY-nek átadásra váró bejegyzés");
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	startLoadEsemenyekModel(szemelySelectedRow);
    }
    
    /**
     * Opens ONY_02 in view mode only when an event row is selected and its decoded label is
     * exactly the 4T modification text from the events SQL, so renaming that label in the SQL
     * disables this function.
     */
    private void clickNegyTvaltozas() {
    //4T változás      	
    	if(esemenySelectedRow > -1) {
	    	String interfeszNeve = (String)esemenyekModel.getValueAt(esemenySelectedRow,"interfesz");
			if("4T módosítás jelzése".equals(interfeszNeve)) {
				this.tranzAzon = (String) esemenyekModel.getValueAt(esemenySelectedRow, "tranz_azon");
				// The cast assumes the oneId column arrives as BigDecimal; the value is stored
				// before the child frame is created and visible through getOneId.
				this.oneId = (java.math.BigDecimal) esemenyekModel.getValueAt(esemenySelectedRow, "oneId");
				try {
	                JdvFrame f = createChildFrame("pelrerio.ta2.ony.client.ONY_02");
	                f.setOperation(JdvFrame.OPERATION_VIEW);
	                f.setVisible(true);
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
				
			} else
				JdvMessage.errorMsg(this, "A funkció csak 4T módosítás kijelölésekor választható");
    	} else
    		JdvMessage.infoMsg(this, "A személyhez nem tartoznak ÖNY tranzakciók");
    
    }
     
    /**
     * The reverse guard of the change and delete handlers: allowed only when the person has the
     * placeholder code. After a successful request the button is disabled until the next persons
     * load re-enables it.
     */
    private void clickUjFelvitel() {      
    	if(!"Nincs ÖNY kapcsolat".equals(onyKK)) {
    		JdvMessage.infoMsg(this, "A kijelölt személynek már van ÖNY kapcsolati kódja, ezért a felvitel nem kérhető!");
    		return;
    	}
    	boolean confirm = JdvMessage.noYes(this,"ÖNY kapcsolat felvételét kérte erre: TAJ szám: "+ tajSzam+". " +
                          "\n                          Biztosan folytatja?");
    	if (confirm) {
    		try {
	    		if(onyKapcsolatBf.isElsoBejegyzes(tajSzam,"U") == false ) {
	    			onyKapcsolatBf.ujFelvitel(tajSzam,JdvClientSystem.getAktualisFelhasznalo().getId());
	    			JdvMessage.infoMsg(this,"Új ÖNY kapcsolati kód kérés előjegyzése megtörtént.");
	    			ujFelvitelButton.setEnabled(false);
	    		} else
	    			JdvMessage.infoMsg(this,"Erre a TAJ-ra ezen művelettel már van OÖNY-nek átadásra váró bejegyzés");
    		} catch (Exception e) {	
    			e.printStackTrace();
    		}
    	} 
    	startLoadEsemenyekModel(szemelySelectedRow);
    }
   
    /**
     * Refreshes the last-connection label and reruns the persons search with the current fields,
     * remembering the selected row so hitsLoaded can restore it; with no fields filled the
     * condition is only 1=1 and the 200-row cap applies.
     */
    private void clickFrissit() {
    	initUtolsoKapcsolat();
    	selectedSzemely = szemelySelectedRow;
    	startLoadSzemelyekModel();
    }
    
    /**
     * Opens the TAJ lookup frame in mode 9; when it closes, formWindowClosed copies tajSzam into
     * the TAJ field.
     */
    private void clickTajKereses() {
    	//Új ablak nyitása
    	TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
        taj101.setHivasiMod(9);
        taj101.setVisible(true);
        taj101.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });    
    }
    
    /**
     * A null tajSzam after the lookup closes shows the no-result message and leaves the TAJ field
     * unchanged.
     */
    private void formWindowClosed(WindowEvent evt){
    if(tajSzam == null){    
        String jdvMessage ="Az indított keresésre nincs találat!";
        JdvMessage.infoMsg(this,jdvMessage);
    return;
    }
    tajSzamField.setText(tajSzam);
  }
    
    /**
     * Returns the named column of the selected events row; with no selection the row index passed
     * on is -1.
     */
    public Object getMezo(String oszlop){       
    	return esemenyekModel.getValueAt(esemenyekTable.getSelectedRow(), oszlop);    	
    }

	public String getTranzAzon() {
		return tranzAzon;
	}

	public void setTranzAzon(String tranzAzon) {
		this.tranzAzon = tranzAzon;
	}

	public java.math.BigDecimal getOneId() {
		return oneId;
	}

	public void setOneId(java.math.BigDecimal oneId) {
		this.oneId = oneId;
	}

	/**
	 * Accepts a search when both dates are filled or any of the TAJ, transaction ID or code fields
	 * is filled. For example, only the from-date filled with all else empty gives the error
	 * message and false.
	 */
	private boolean validFrame(){
		boolean isKeresheto = false;
		//Ha dátum kitöltve, akkor kereshet
		if(!bejelDatIg.isEmpty() && !bejelDatTol.isEmpty()){
			isKeresheto = true;
		}else if(!this.tajSzamField.isEmpty()){
			isKeresheto = true;
		}else if(!this.tranzAzonField.isEmpty()){
			isKeresheto = true;
		}else if(!this.onyKKField.isEmpty()){
			isKeresheto = true;
		}
		
		if(isKeresheto == false){
			JdvMessage.errorMsg(this,"Nincs érvényes keresési feltétel megadva!");
		}else{
			return true;
		}
		
		return false;
	}

	/**Tajszám beállítása		*/
	  public void setTajszam(String tajszam) {
		  // Sets the TAJ that formWindowClosed later copies into the search field; it also
		  // overwrites the TAJ captured from the selected person.
		  this.tajSzam = tajszam;
	  }
	  
	private JdvPanel OldalPanel;
	private JdvPanel buttonPanel;
	private JdvPanel dataPanel;
	private JdvScrollPane esemenyekScrollPane;
	private JdvScrollPane szemelyekScrollPane;
	private JdvTable esemenyekTable;
	private JdvTable szemelyekTable;
	private JdvLabel esemenyekLabel;
	private JdvPanel TalalatiListaPanel;
	private pelrerio.jdvt.gui.JdvButton ujFelvitelButton;
	private pelrerio.jdvt.gui.JdvTextField onyKKField;
	private pelrerio.jdvt.gui.JdvLabel tajLabel2;
	private pelrerio.jdvt.gui.JdvLabel bejelDatIgLabel;
	private pelrerio.jdvt.gui.JdvDatePanel bejelDatIg;
	private pelrerio.jdvt.gui.JdvLabel bejelDatTolLabel;
	private pelrerio.jdvt.gui.JdvDatePanel bejelDatTol;
	private pelrerio.jdvt.gui.JdvLabel bejelDatLabel;
	private pelrerio.jdvt.gui.JdvTextField tranzAzonField;
	private pelrerio.jdvt.gui.JdvLabel kkLabel;
	private pelrerio.jdvt.gui.JdvButton tajKeresesButton;
	private pelrerio.jdvt.gui.JdvTextField tajSzamField;
	private pelrerio.jdvt.gui.JdvLabel tajLabel;
	private pelrerio.jdvt.gui.JdvLabel KeresesiFeltLabel;
	private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
	private pelrerio.jdvt.gui.JdvButton negyTvaltozasButton;
	private pelrerio.jdvt.gui.JdvButton onyKapcsKodTorlesButton;
	private pelrerio.jdvt.gui.JdvButton onyKapcsKodCsereButton;
	private pelrerio.jdvt.gui.JdvButton mezoketTorolButton;
	private pelrerio.jdvt.gui.JdvButton frissitButton;
	private pelrerio.jdvt.gui.JdvButton keresButton;
	private JdvPanel mainPanel;
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
	private pelrerio.jdvt.gui.JdvLabel utolsoKapcsolatLabel;
	private pelrerio.jdvt.gui.JdvLabel utolsoKapcsolatLabel1;
	private pelrerio.jdvt.gui.JdvLabel szemelyLabel;
	
}

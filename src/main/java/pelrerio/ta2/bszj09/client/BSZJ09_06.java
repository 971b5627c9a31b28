/*
 * Lists filtered processing records in a table frame and acts on the selected row. setValues
 * copies the filters from a BSZJ09_05 parent frame, and setWhere turns them into SQL conditions
 * that getSqlModel appends to a fixed join query. The model then loads the rows and calls
 * hitsLoaded when the load finishes. The buttons read the record id and status from hidden columns
 * of the selected row, or from the first row when none is selected. They then download and open a
 * PDF or CSV, open a child frame, or mark the record for reprocessing through Kereses09BfClient.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class BSZJ09_06 
	extends JdvFrame
    implements JdvQueryListener, ActionListener,ListSelectionListener
{
	private static final Category log = Category.getInstance(BSZJ09_06.class);	
	
	
	private NaplozasClient naplo = new NaplozasClient();		
	private JdvQueryTableModel model = new JdvQueryTableModel();
	private Kereses09BfClient kereses09Bf = new Kereses09BfClient();
	
	// Az egérkattintáshoz szükséges változók
	private int selectedRow;
	
	// Betöltött szűrési változók
	private String megyekod				= "";
	private String iktFoszam			= "";
	private String iktJelentesTipus		= "";
	private String iktDatum				= "";
	private String nyilvSzam			= "";
	private String bejelIdoTol			= "";
	private String bejelIdoIg			= "";
	private String fajlNeve				= "";
	/**
	 * 0 matches names that start with fajlNeve, 1 names that contain it, 2 names that end with it.
	 * Any other value adds no file-name condition.
	 */
	private int fajlNeveKeresesiMod;
	private JdvNumber iktatasStatusz;
	
	// Feltöltött statikus és paraméter változók
	private BigDecimal	bikId;
	
	private JdvButton buttonElolapMegtekint;
    private JdvButton buttonHibalistMegjelenit;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonTetellista;
    private JdvButton buttonUjraFeldolgoz;
    private JdvPanel felsoPanel;
    private JdvLabel figyelemLabel1;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvTable table;
    private JdvButtonVissza visszaButton;
    

    /**
     * Constructor
     */
    public BSZJ09_06() {
		// Order matters: createModel configures the model before initComponents attaches it to the
		// table, and initModel needs the table and status bar that initComponents creates.
		super();	
		createModel();
		initComponents();
	    initModel();
    }

    
    /**
     * The select list must keep the order of the internal column names in createModel, since the
     * model maps result columns by those names. Rows with status 25 show as not processed and
     * every other status as processed. The error-list column is "Van" when hibalista_tartalom is
     * non-null and "Nincs" otherwise. The file name is taken from sze, or from sze08 when sze has
     * none. The filing number joins four fields, e.g. M, F, T and D give "M-F-T-00000/D".
     */
    public String getSqlModel(){
		StringBuffer bf = new StringBuffer();
	    bf.append(" select ehl.letrehozas_ido         as feld_kezdet_ido ");
	    bf.append("       ,ehl.szerk_visszakuldes_ido as feld_vege_ido ");
	    bf.append("       ,decode(bik.iktatas_statusz,25,'Nem feldolgozott' ");
	    bf.append("                                     ,'Feldolgozott') as feld_allapot ");
	    bf.append("       ,nvl2(ehl.hibalista_tartalom,'Van','Nincs') as van_hibalista ");	    
	    bf.append("       ,nvl(sze.fajl_nev,sze08.fajl_nev) as fajl_nev ");
	    bf.append("       ,bik.megyekod || '-' || bik.foszam || '-'|| bik.jelentes_tipus || '-00000/' || bik.iktatas_datumk as iktatoszam ");
	    bf.append("       ,bik.bejelento_foglalkoztato ");
	    bf.append("       ,bik.bejelento_nev ");
	    bf.append("       ,bik.tetelek_szama ");
	    bf.append("       ,bik.id  as bik_id ");
	    bf.append("       ,bik.iktatas_statusz ");
	    bf.append(" from   taj_bsj_ejelentes_hibalista ehl "); 
	    bf.append("        inner join "); 
	    bf.append("        taj_bsj_bedolgozando_iktatasok bik "); 
	    bf.append("        on ehl.bik_id = bik.id "); 
	    bf.append("         left join taj_bsj_ejelentes_szejadm_v sze ");
	    bf.append("            on sze.bik_id = bik.id ");
	    bf.append("         left join taj_bsj_ejelentes_szejadm_08_v sze08 ");
	    bf.append("            on sze08.bik_id = bik.id ");
	    // The always-true condition lets every filter from setWhere start with " and".
	    bf.append(" where  1=1 ");
	    bf.append(setWhere());
	    System.out.println(bf.toString());
		return bf.toString();
	}
	
	// Az SQL szövegkonstansba kerülő aposztrófokat megduplázza
	private String sqlString(String s){
		return s == null ? null : s.replace("'", "''");
	}
	
	/**
	 * Returns "" when no filter is set, so the query then lists every joined row. A non-empty
	 * field adds one equality, date or LIKE condition, and each value is escaped through
	 * sqlString.
	 */
	private String setWhere(){
		String feltetel = "";
		// This filter, like the others, is skipped when its value is "". It is also skipped when
		// megyekod is null.
		if(megyekod != null && !"".equals(megyekod)){
			feltetel += " and bik.megyekod = '" + sqlString(megyekod) + "' ";
		}
		if(!"".equals(iktFoszam)){
			feltetel += " and bik.foszam = '" + sqlString(iktFoszam) + "' ";
		}
		if(!"".equals(iktJelentesTipus)){
			feltetel += " and bik.jelentes_tipus = '" + sqlString(iktJelentesTipus) + "' ";
		}
		// iktDatum must be yyyymmdd digits, as the to_date mask requires. A different shape makes
		// the query fail on the database side.
		if(!"".equals(iktDatum)){ 
			feltetel += " and bszj_tools.datum(bik.iktatas_datumk) = to_date('" + sqlString(iktDatum) + "','yyyymmdd') ";
		}
		if(!"".equals(nyilvSzam)){
			feltetel += " and bik.bejelento_foglalkoztato = '" + sqlString(nyilvSzam) + "'";
		}
		// The range applies only when both ends are given. With just one end there is no
		// date-range condition at all, and the bounds must follow the 'yyyy.mm.dd' mask.
		if(!"".equals(bejelIdoTol)
			&&
		   !"".equals(bejelIdoIg)
		){
			feltetel += " and bszj_tools.datum(bik.iktatas_datumk) between to_date('" + sqlString(bejelIdoTol) + "','yyyy.mm.dd') and to_date('" + sqlString(bejelIdoIg) + "','yyyy.mm.dd') ";
		}
		// The value is compared with upper(sze.fajl_nev) as it is, without upper-casing here. Only
		// sze.fajl_nev is searched, not the sze08 name that the list column can fall back to.
		if(!"".equals(fajlNeve)){
			if(fajlNeveKeresesiMod == 0){
				feltetel += " and upper(sze.fajl_nev) like '" + sqlString(fajlNeve) + "%' ";
			} else if (fajlNeveKeresesiMod == 1){
				feltetel += " and upper(sze.fajl_nev) like '%" + sqlString(fajlNeve) + "%' ";
			} else if (fajlNeveKeresesiMod == 2){
				feltetel += " and upper(sze.fajl_nev) like '%" + sqlString(fajlNeve) + "' ";
			}
		}
		return feltetel;
	}
	
    // A tábla modell létrehozása
	
	
    private void createModel() {
    	
    	// There are eleven internal names but only nine captions. bik_id (index 9) and
    	// iktatas_statusz (index 10) are therefore loaded without a visible column, and the button
    	// handlers read them by those indexes.
    	model.setInternalColumnNames(new String[] {
    			"feld_kezdet_ido",	
    			"feld_vege_ido",
    			"feld_allapot",
    			"van_hibalista",    			
    			"fajl_nev",
    			"iktatoszam",
    			"bejelento_foglalkoztato",
    			"bejelento_nev",
    			"tetelek_szama",
    			"bik_id",
    			"iktatas_statusz"
			}
    	);
//		Egyedi oszlopcímek
    	model.setColumnCount(9);
    	model.addColumnName("Feldolgoz\u00e1s kezdete");
    	model.addColumnName("Feldolgoz\u00e1s v\u00e9ge");
    	model.addColumnName("Feldolgoz\u00e1s \u00e1llapota");
    	model.addColumnName("Van hibalista?");    	
    	model.addColumnName("F\u00e1jl megnevez\u00e9se");
    	model.addColumnName("Iktat\u00f3sz\u00e1m");
    	model.addColumnName("Bejelent\u0151 nyilv\u00e1ntart\u00e1si sz\u00e1ma");
    	model.addColumnName("Bejelent\u0151 megnevez\u00e9se");
    	model.addColumnName("T\u00e9telek sz\u00e1ma");    	    	
    	// A maximum of 200 rows with a page size of 100 means at most two fetches per load.
    	model.setAllColumnClasses(Object.class);
    	
		// A leszedhető sorok száma
		model.setMaxRows(200);
	
		// Az egy menetben leszedhető sorok száma
		model.setPageSize(100);
		
		// Bekötjük a modellt a dilerhez
		model.setQueryClient(new JdvQueryClient());
		// A keret figyeli a lekérdezés eseményeit
		
		model.addQueryListener(this);
	
    }

    /**
     * Sets widths for indexes 0 to 8, the nine visible columns from createModel. AUTO_RESIZE_OFF
     * keeps these widths and lets the scroll pane scroll sideways instead of squeezing the
     * columns.
     */
    private void initModel(){
	    table.getColumnModel().getColumn(0).setPreferredWidth(150);
	    table.getColumnModel().getColumn(1).setPreferredWidth(130);
	    table.getColumnModel().getColumn(2).setPreferredWidth(150);
	    table.getColumnModel().getColumn(3).setPreferredWidth(110);
	    table.getColumnModel().getColumn(4).setPreferredWidth(140);
	    table.getColumnModel().getColumn(5).setPreferredWidth(250);
	    table.getColumnModel().getColumn(6).setPreferredWidth(210);
	    table.getColumnModel().getColumn(7).setPreferredWidth(170);
	    table.getColumnModel().getColumn(8).setPreferredWidth(120);
	    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    jdvStatusBarPanel.registerJTable(table);
	    // A keret első billentyűfigyelőjét a táblára is rákötjük
	    KeyListener[] ls = getListeners(KeyListener.class);
	    // Assumes the frame already has at least one KeyListener. With none, ls[0] throws
	    // ArrayIndexOutOfBoundsException.
	    table.addKeyListener(ls[0]);
    }

    private void initComponents() {
        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonElolapMegtekint = new JdvButton();
        	buttonElolapMegtekint.addActionListener(this);
        buttonHibalistMegjelenit = new JdvButton();
        	buttonHibalistMegjelenit.addActionListener(this);
        buttonTetellista = new JdvButton();
        	buttonTetellista.addActionListener(this);
        // This button gets two listeners: the frame, and the anonymous one below that calls the
        // empty buttonUjraFeldolgozActionPerformed. The reprocessing itself runs through
        // actionPerformed.
        buttonUjraFeldolgoz = new JdvButton();
        	buttonUjraFeldolgoz.addActionListener(this);
        visszaButton = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        gridPane = new JdvScrollPane();
        table = new JdvTable();
        felsoPanel = new JdvPanel();
        figyelemLabel1 = new JdvLabel();
        jdvStatusBarPanel = new JdvStatusBarPanel();

        setTitle("Tiszt\u00edtand\u00f3 bejelent\u00e9sek list\u00e1ja");
        setName("BSZJ09_06");
        kozepPanel.setLayout(new BorderLayout());

        gombPanel.setPreferredSize(new Dimension(790, 70));
        buttonElolapMegtekint.setMnemonic('V');
        buttonElolapMegtekint.setText("El\u0151lap megtekint\u00e9se");
        buttonElolapMegtekint.setPreferredSize(new Dimension(200, 25));        
        gombPanel.add(buttonElolapMegtekint);

        buttonHibalistMegjelenit.setMnemonic('M');
        buttonHibalistMegjelenit.setText("Hibalista megtekint\u00e9se");
        buttonHibalistMegjelenit.setPreferredSize(new Dimension(200, 25));
        gombPanel.add(buttonHibalistMegjelenit);

        buttonTetellista.setMnemonic('J');
        buttonTetellista.setText("Jelent\u00e9st\u00e9telek");
        buttonTetellista.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonTetellista);

        buttonUjraFeldolgoz.setMnemonic('J');
        buttonUjraFeldolgoz.setText("Jelent\u00e9s \u00fajrafeldolgoz\u00e1sa");
        buttonUjraFeldolgoz.setPreferredSize(new Dimension(200, 25));
        buttonUjraFeldolgoz.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUjraFeldolgozActionPerformed(evt);
            }
        });

        gombPanel.add(buttonUjraFeldolgoz);
        gombPanel.add(visszaButton);
        gombPanel.add(buttonKilep);

        // The buttons go at the bottom, the table in the centre and the heading label at the top
        // of kozepPanel. The status bar sits below everything in the content pane.
        kozepPanel.add(gombPanel, BorderLayout.SOUTH);

        gridPane.setMaximumSize(new Dimension(453, 400));
        gridPane.setMinimumSize(new Dimension(453, 300));
        gridPane.setPreferredSize(new Dimension(453, 300));
        table.setModel(model);
        gridPane.setViewportView(table);

        kozepPanel.add(gridPane, BorderLayout.CENTER);

        felsoPanel.setMaximumSize(new Dimension(600, 120));
        felsoPanel.setMinimumSize(new Dimension(0, 0));
        felsoPanel.setPreferredSize(new Dimension(0, 40));
        felsoPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel1.setText("A keres\u00e9snek megfelel\u0151 tal\u00e1latok list\u00e1ja");
        figyelemLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        figyelemLabel1.setMaximumSize(new Dimension(400, 19));
        figyelemLabel1.setMinimumSize(new Dimension(400, 19));
        figyelemLabel1.setPreferredSize(new Dimension(790, 20));
        felsoPanel.add(figyelemLabel1);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        getContentPane().add(kozepPanel, BorderLayout.CENTER);
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
	}

	private void buttonUjraFeldolgozActionPerformed(ActionEvent evt) {
	}

	

    /**
     * When the parent is not a BSZJ09_05, the fields keep their current values (initially "" and
     * mode 0) and the load still runs. iktDatum is year plus month-day, e.g. "2019" + "0315" gives
     * "20190315" for the yyyymmdd filter.
     */
    public void setValues(){
        Object o = getParentFrame();
        if(o instanceof BSZJ09_05) {
	        BSZJ09_05 f = (BSZJ09_05)o;
	        megyekod 			= f.getMegyekod();
	        iktFoszam			= f.getFoszam();
	        iktDatum			= f.getEv() + f.getHonapNap();
	        iktJelentesTipus	= f.getJelentesTipus();
	        nyilvSzam			= f.getBejelento();
	        bejelIdoTol			= f.getBejelentesDatumaTol();
	        bejelIdoIg			= f.getBejelentesDatumaIg();
	        fajlNeve			= f.getFajlNeve();
	        fajlNeveKeresesiMod	= f.getFajlNeveKeresesiMod();
        }
        startLoad();
    }

    /**
     * The SQL must be set before loadHits, since it is built from the filters copied in setValues.
     * The message shown here is cleared in hitsLoaded.
     */
    private void startLoad() {
        // beállítjuk a modellnek az sql-t
    	model.setSql(getSqlModel());
        // Lekérdezési időkorlát
    	model.setQueryTimeOut(150);
    	table.setEnabled(true);
    	table.setVisible(true);
    	JdvMessage.showMessage(this, "Az adatok let\u00f6lt\u00e9se folyamatban van!");
        model.loadHits();
    }


    /**
     * Ignores events from other models. In modify mode the error-list and cover-page buttons are
     * always disabled. Otherwise the error-list and item buttons are disabled only when the result
     * is empty, and nothing here enables them again. A timeout gives its own message, and an empty
     * result without a timeout gives message 1001.
     */
    public void hitsLoaded(JdvQueryEvent e){
        if(e.getSource() == model) {
	        JdvMessage.clearMessage();	       
	        boolean b = model.getRowCount() > 0;
	        if(getOperation() == OPERATION_MODIFY){
	        	buttonHibalistMegjelenit.setEnabled(false);
	        	buttonElolapMegtekint.setEnabled(false);
	        } else {
		        if(!b) buttonHibalistMegjelenit.setEnabled(b);
	        }
	        if(!b) buttonTetellista.setEnabled(b);
	        if(e.getEventType() == JdvQueryEvent.QUERYTIMEOUT) {
	            JdvMessage.errorMsg(this, "A keres\u00e9s sok\u00e1ig tart, k\u00e9rem adjon meg \u00fajabb sz\u0171k\u00edt\u00e9si felt\u00e9teleket, vagy k\u00f6zvetlen\u00fcl csv file k\u00e9sz\u00edt\u00e9st ind\u00edtson!");
	        } else {
	            if(model.getRowCount() == 0)
	            JdvMessage.errorMsg(this, 1001); 
	        }
        } 
    }

    

    /**
     * Skips intermediate events while a selection is still changing. It stores the lowest selected
     * index, or -1 when the selection is empty.
     */
    public void valueChanged(ListSelectionEvent e){
    	if (e.getValueIsAdjusting()) {
            return;
        }
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        selectedRow = lsm.getMinSelectionIndex();
    }

    // Események figyelése
   
    public void actionPerformed(ActionEvent evt){
		// Routes by comparing action commands, so the four buttons must keep distinct commands.
		// Swing uses the button text when no command is set, and the four texts here differ.
		String command= evt.getActionCommand();
	    String elolapMegtekint= buttonElolapMegtekint.getActionCommand();
	    String hibalistaMegtekint = buttonHibalistMegjelenit.getActionCommand();
	    String tetelekListaja = buttonTetellista.getActionCommand();
	    String jelentesUjrafeldolgozas = buttonUjraFeldolgoz.getActionCommand();
	    if(command.equals(elolapMegtekint)){
	    	clickElolapMegtekint();
	    } else if (command.equals(hibalistaMegtekint)){
	    	clickHibalistaMegtekint();
	    } else if (command.equals(tetelekListaja)){
	    	clickTetelek();
	    } else if (command.equals(jelentesUjrafeldolgozas)){
	    	clickUjrafeldolgozas();
	    }
   }
    
	    
    /**
     * A JdvNumber in column 10 is assumed, and a value other than 25 blocks reprocessing. For
     * status 25, the id in column 9 is passed to jelentesUjrafeldolgoz.
     */
    private void clickUjrafeldolgozas(){
    	// ellenőrzi az iktatás állapotát! ha felvitt, akkor tilos!        
        selectedRow = table.getSelectedRow();
        if(selectedRow == -1)
            selectedRow = 0;
        // The row comes from the table's current selection, or the first row when nothing is
        // selected. Reprocessing is allowed only when the status in column 10 is 25.
        iktatasStatusz = (JdvNumber)model.getValueAt(selectedRow, 10);
        if(iktatasStatusz.intValue() != 25 ){
        	JdvMessage.infoMsg(this, "A jelent\u00e9s m\u00e1r feldolgozott, nem \u00fajrafeldolgozhat\u00f3");
        } else {
        	bikId = (BigDecimal)model.getValueAt(selectedRow, 9);
        	try {
				// A failure is printed and reported to the user, and the confirmation message
				// below is not shown.
				kereses09Bf.jelentesUjrafeldolgoz(bikId);
			} catch (Exception e) {
				e.printStackTrace();
				JdvMessage.errorMsg(this, "A jelent\u00e9s \u00fajrafeldolgoz\u00e1sra kijel\u00f6l\u00e9se nem siker\u00fclt!");
				return;
			}
        	JdvMessage.infoMsg(this, "A jelent\u00e9s \u00fajrafeldolgoz\u00e1sra kijel\u00f6lve!");
        }
    }
    
    
    /**
     * bikId and selectedRow are set before the child frame is created, so getBikId returns this
     * row's id. The child is given the same operation mode as this frame.
     */
    private void clickTetelek(){
    	 selectedRow = table.getSelectedRow();
    	 if(selectedRow == -1){
	         selectedRow = 0;
    	 }
    	 // Eltárolja a kijelölt tétel azonosítóját
    	 bikId = (BigDecimal)model.getValueAt(selectedRow, 9);
    	 // Meghívja a formot
 	     JdvFrame f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33");
 	     f.setOperation(getOperation());
 	     f.setVisible(true);
    	
    }
    
    private void clickHibalistaMegtekint(){
    	selectedRow = table.getSelectedRow();
    	if(selectedRow == -1){
            selectedRow = 0;
        }
    	// Eltárolja a kijelölt tétel azonosítóját
        bikId = (BigDecimal)model.getValueAt(selectedRow, 9);
        // Column 3 holds "Van" or "Nincs" from the nvl2 in the query, and "Nincs" stops the method
        // before any download.
        String s = (String)model.getValueAt(selectedRow, 3);
        if("Nincs".equals(s)){
        	JdvMessage.infoMsg(this, "A kiv\u00e1lasztott iktat\u00e1shoz nincs hibalista!");
        	return;
        }
        // Letölti a hibalistát
        byte[] b = null;
        try {
			// Document type 2 is written as a CSV. If the download throws, b stays null, write
			// then throws, and the second catch only prints it, so no file is opened.
			b = kereses09Bf.fajlLetoltes(bikId, 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    // Fájlba írja    
	    try
   		{
	   		// The fixed file is overwritten on each call, and Desktop.open hands it to the
	   		// system's default application for the file type.
	   		FileOutputStream fileOuputStream = new FileOutputStream("C:\\temp\\bszj09jelentes_hiba.csv"); 
	   		fileOuputStream.write(b);
	   		fileOuputStream.close();
	        //Megnyitja az elmentett fájlt 	   		   		
	   		Desktop desktop = Desktop.getDesktop();
	   		File file = new File("C:\\temp\\bszj09jelentes_hiba.csv");
	   		desktop.open(file);
   		} catch (Exception e){
   			e.printStackTrace();
   		}
    }
    
    
    /**
     * Like the error list, but it downloads document type 1 into a PDF file and does not check the
     * "Van/Nincs" column first.
     */
    private void clickElolapMegtekint(){
        selectedRow = table.getSelectedRow();
        if(selectedRow == -1){
            selectedRow = 0;
        }
        bikId = (BigDecimal)model.getValueAt(selectedRow, 9);
        byte[] b = null;
        try {
			b = kereses09Bf.fajlLetoltes(bikId, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    // Fájlba írja    
	    try
   		{
	   		FileOutputStream fileOuputStream = new FileOutputStream("C:\\temp\\bszj09jelentes_elolap.pdf"); 
	   		fileOuputStream.write(b);
	   		fileOuputStream.close();
	        //Megnyitja az elmentett fájlt 	   		   		
	   		Desktop desktop = Desktop.getDesktop();
	   		File file = new File("C:\\temp\\bszj09jelentes_elolap.pdf");
	   		desktop.open(file);
   		} catch (Exception e){
   			e.printStackTrace();
   		}
    }
  
    
    /** 
	 * A kijelölt sor adott oszlopának értékét adja vissza, ha nincs,
	 * akkor null értéket.
	 *
	 * @param oszlop az oszlopnév
	 * @return Object az oszlop értéke
	 */
	public Object getMezo(String oszlop) {
	    // Reads by internal column name rather than index, so hidden columns such as "bik_id" can
	    // be reached. table.getSelectedRow() is -1 when no row is selected, and the model receives
	    // that value unchanged.
	    Object o = model.getValueAt(table.getSelectedRow(), oszlop);
		if(o != null) return o;{
		
		return null;
		}
	}

    /**
     * Beállítja a táblázat kijelölt sorában az adott oszlop értékét.
	 * @param oszlop az oszlopnév
	 * @param ertek az új érték
	 */
	public void setMezo(String oszlop, Object ertek){
		// Writes into the model by internal column name at the current selection, which is -1 when
		// no row is selected.
		model.setValueAt(ertek, table.getSelectedRow(), oszlop);
	}
	
	
    public BigDecimal getBikId() {
    	// Re-reads the id from the row the last button used, so a value set through setBikId is
    	// replaced here.
    	bikId = (BigDecimal)model.getValueAt(selectedRow, 9);
        return bikId;
    }


	
    public void setBikId(BigDecimal bikId) {
        this.bikId = bikId;
    }

   
}

package pelrerio.krt.uzenet.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.util.client.JdvClientSystem;

import org.apache.log4j.Category;

//============================================================
/**
 * UZ01 Üzenetek olvasása szolgáltatáshoz tartozó
 * táblázat-Model.
 **/
//============================================================
public class UZ01TableModel extends JdvQueryTableModel 
{
    //--------------------------------------------------------
    private static final Category log = Category.getInstance(UZ01TableModel.class);
    //--------------------------------------------------------
    
    /** Sorszám oszlop indexe */
	public static final int COL_SORSZAM = 0;
    /** Felhasználó neve oszlop indexe */
	public static final int COL_USERNEV = 1;
    /** Üzenet létrehozásának dátuma oszlop indexe */
	public static final int COL_LETREHOZAS_IDO = 2;
    /** Üzenet elolvasva oszlop indexe */
	public static final int COL_ELOLVASVA = 3;
    /** Üzenet ID oszlop indexe */
	public static final int COL_ID = 4;
    /** Üzenet szövege oszlop indexe */
	public static final int COL_SZOVEG = 5;
    /** Rekord módosításának száma oszlop indexe */
	public static final int COL_UPDATE_COUNTER = 6;
	                                                                                       
    //----
    private Boolean isReadFilter;
    //------------------------------------------------
	
    /**
     * Konstruktor.
     **/
	public UZ01TableModel() {
		super();
		
		init();
	}
	/**
	 * Belső változók, adatok beállítása
	 **/
	private void init() {
		//Megjelenő oszlopok beálítása
		setColumnCount(4);
		// Setting Object for all columns first and then Boolean for the read column only gives the
		// table a checkbox for that one column.
		setAllColumnClasses(Object.class);
		setAllColumnNames("");
		setColumnName(COL_SORSZAM, "Sorszám");
		setColumnName(COL_USERNEV, "Login név"); 
		setColumnName(COL_LETREHOZAS_IDO, "Küldés időpontja");
		setColumnName(COL_ELOLVASVA, "Elolvasva");

		// The order of these names matches the select list and the COL_ constants; column 3 is the
		// read flag, and id, szoveg and update_counter sit past the four visible columns.
		setInternalColumnNames(new String[]{
				"sorszam",
		        "usernev",
		        "letrehozas_ido",
				"elolvasva",
				 "id",
				 "szoveg",
				 "update_counter"
			   	}
			);
		setColumnClass(COL_ELOLVASVA, Boolean.class);
		//A maximális visszaadott rekordok száma
		setMaxRows(1000);
		//Egy lapon maximálisan megjelenő rekordok száma
		setPageSize(50);
		
		//Query client
		setQueryClient(new JdvQueryClient());
	}
    /**
     * Felülírja a setSql()-t.
     * <p>
     * {@link JdvQueryTableModel#setSql}
     **/
	@Override
    public void setSql(String sql) {
		// The SQL depends only on the read filter and the current user, so it is built by
		// createSql() instead.
		throw new RuntimeException("Use setIsReadFilter() instead of setSql()");
	}
	
	
    /**
     * Szűréshez használja az üzenet elolvasottságának állapotát
     *
     * @return A rekordhatározó feltétel állapota. 
     *  True = csak az olvasottakat adja vissza, 
     *  False = csak az olvasatlanokat adja vissza
     *  Null = minden rekord
     **/
    public Boolean getIsReadFilter() {
    	return this.isReadFilter;
    }
    /**
     * Beállítja a szűréshez használt olvasottság állapotát
     *
     * @param isReadFilter A rekordhatározó feltétel állapota. 
     *  True = csak az olvasottakat adja vissza, 
     *  False = csak az olvasatlanokat adja vissza
     *  Null = minden rekord
     **/
    public void setIsReadFilter(final Boolean isReadFilter) {
    	//a régi érték    
    	final Object oldValue  	= this.isReadFilter;
    	//az új érték
    	final Object newValue	= isReadFilter;
    	boolean changed 	= false;
    			
    	// The old value is compared with equals, with null handled apart, so setting the same
    	// value twice does not rebuild the SQL; null to null counts as no change.
    	if(oldValue == null){
    		changed = (newValue != null);
    	}else{
    		changed = !oldValue.equals(newValue);
    	}
     	
    	this.isReadFilter 	= isReadFilter;
    	
    	//SQL frissítése
    	if(changed){
    		// Nothing is loaded here; the new SQL takes effect on the next loadHits().
    		super.setSql(createSql());
    	}
    }
    /**
     * A táblázat modelhez tartozó SQL utasítás előállítása
     *
     **/
	public String createSql() {
		//SQL
		StringBuffer sb = new StringBuffer();
		sb.append("select ");
		// rownum is assigned before the order by runs, so sorszam does not follow the display
		// order by send time.
		sb.append(" rownum as sorszam ");
		sb.append(" ,fel.usernev");
		sb.append(" ,msg.letrehozas_ido");
		sb.append(" ,msg.elolvasva_boo");
		sb.append(" ,msg.id");
		sb.append(" ,msg.szoveg");
		sb.append(" ,msg.update_counter");
		
		sb.append(" from krt_uzenet_felhasznalonak msg");
		sb.append(" ,krt_felhasznalok fel");
		sb.append(" where");
		// Only messages not sent to the operator, to the current user, are listed.
		sb.append(" msg.operatornak_boo = 'N'");
		sb.append(" and msg.fel_tol_id = fel.id");
		
		//Aktuális felhasználó
		sb.append(" and msg.fel_nak_id  = ");
		// The user id is put straight into the SQL text, so the query is for whoever is the
		// current user when it is built.
		sb.append(JdvClientSystem.getAktualisFelhasznalo().getId());
		
		//Elolvasottság alapján történő szűrés
		if(isReadFilter != null){
     		// True adds elolvasva_boo = 'I', false adds 'N', and null adds no condition, so all
     		// messages are listed.
     		if(isReadFilter.booleanValue()){
				sb.append(" and msg.elolvasva_boo = 'I'");
			}else{
				sb.append(" and msg.elolvasva_boo = 'N'");
			}
		}
		
		// The log holds the SQL without its order by clause, which is appended after this.
		if(log.isDebugEnabled()){
			log.debug(sb);
		}
		
		//Rendezés
		sb.append(" order by letrehozas_ido desc");
		//Vissza
		return sb.toString();
	}
	//-------------------------------------------------------------
	/**
	 *  Felülírja a loadHits() metódust, hogy vizsgálja a sql meglétét
	 *  mielöttt betöltené az adatokat
	 ***/
	@Override
	public void loadHits(){
		//Csak akkor, hogyha nincs beálított SQL kérdés
		if(getSql()==null){
			// If no filter was ever set, the SQL is built here with a null filter, so all messages
			// are listed.
			super.setSql(createSql());
		}
		super.loadHits();
	}
}

package pelrerio.krt.uzenet.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

/**
 *
 * Táblázat-Model.
 * Az operátornak címzett, el nem 
 * olvasott üzenetek lekérdezéséhez.
 **/
public class OP04TableModel extends JdvQueryTableModel {

    /** Sorszám oszlop indexe */
	public static final int COL_SORSZAM = 0;
    /** Felhasználó neve oszlop indexe */
	public static final int COL_USERNEV = 1;
    /** Üzenet létrehozásának dátuma oszlop indexe */
	public static final int COL_LETREHOZAS_IDO = 2;
    /** Üzenet ID oszlop indexe */
	public static final int COL_ID = 3;
    /** Üzenet szövege oszlop indexe */
	public static final int COL_SZOVEG = 4;
    /** Rekord módosításának száma oszlop indexe */
	public static final int COL_UPDATE_COUNTER = 5;
	
    /**
     * Konstruktor.
     **/
	public OP04TableModel() {
		super();
		
		init();
	}
	/**
	 * Belső változók, adatok beállítása
	 **/
	private void init() {
		//Megjelenő oszlopok beálítása
		setColumnCount(3);
		// Every column gets Object first so the three visible ones and the hidden ones beyond them
		// all have a class before any is named.
		setAllColumnClasses(Object.class);
		setAllColumnNames("");
		setColumnName(COL_SORSZAM, "Sorszám");
		setColumnName(COL_USERNEV, "Login név"); 
		setColumnName(COL_LETREHOZAS_IDO, "Küldés időpontja");

		
		// The internal names follow the select list in order and index the COL_ constants; id,
		// szoveg and update_counter sit past the three visible columns, so they stay readable but
		// hidden.
		setInternalColumnNames(new String[]
		{"sorszam",
        "usernev",
        "letrehozas_ido",
		 "id",
		 "szoveg",
		 "update_counter"
	   }
	);

		setMaxRows(1000);
		setPageSize(50);
		
		//Query client
		setQueryClient(new JdvQueryClient());
		
		//SQL
		StringBuffer sb = new StringBuffer();
		sb.append("select ");
		// rownum is assigned before the order by runs, so sorszam does not follow the display
		// order by send time.
		sb.append(" rownum as sorszam ");
		sb.append(" ,fel.usernev");
		sb.append(" ,msg.letrehozas_ido");
		sb.append(" ,msg.id");
		sb.append(" ,msg.szoveg");
		sb.append(" ,msg.update_counter");
		
		sb.append(" from krt_uzenet_felhasznalonak msg");
		sb.append(" ,krt_felhasznalok fel");
		sb.append(" where");
		// Only messages addressed to the operator and still unread ('N') are listed; the flags
		// hold 'I' or 'N'.
		sb.append(" msg.operatornak_boo = 'I'");
		sb.append(" and msg.elolvasva_boo = 'N'");
		sb.append(" and msg.fel_tol_id = fel.id");

		
		sb.append(" order by letrehozas_ido desc");

		// super.setSql is called because this class's own setSql always throws.
		super.setSql(sb.toString());
	}

	
    /**
     * Felülírja a setSql()-t.
     * <p>
     * {@link JdvQueryTableModel#setSql}
     **/
	@Override
    public void setSql(final String sql) {
		// The query is fixed in init(), so every outside change is refused.
		throw new RuntimeException("Do not try to change the sql property");
	}
}

/*
 * Table model that runs SQL for error rows of one location and row id, in one of two column
 * layouts chosen by the constructor argument. createModel sets internal column names, visible
 * headers, row limits and the query client. loadHits assembles base query, filter and order, and
 * queries only when both keys are set. The default layout selects only rows whose megszuntetes_ido
 * is null; the four-column query has no such filter.
 */
package pelrerio.ta2.hiba.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;

public class HibakTableModel extends JdvQueryTableModel {
	private String sqlBase =
            "select hibakod,nev,hibaok,hiba_statusz,keletkezes_ido,megszuntetes_ido,szint,adatforras,listazas_ido,megjegyzes," +
            "ftn_id,fel_id,fjl_id,hiba_hely,sor_id,id " +
            "from taj_hib_hibak, taj_hib_tipus_hibak " +
            "where thb_hibakod=hibakod " +
            "and megszuntetes_ido is null";
	private String sqlOrderBy = " order by keletkezes_ido" ;

    private String sqlKodNevKatSuly =
    		"select t.hibakod , decode(t.hibakod, 'JVT06', h.megjegyzes, t.nev) as nev , " +
    		"decode(t.kategoria, '1','APEH hiba', '2','Fogl. hiba', '3','Nem fogl. hiba', '') kategoria_nev , " +
    		"decode(t.sulyossag, 'F','Figyelmeztetés', 'E','Értesítés', 'H','Megakasztó', " +
    		"'N','Nem értelmezhető','') sulyossag_nev " +
    		"from taj_hib_hibak h, taj_hib_tipus_hibak t " +
    		"where h.thb_hibakod = t.hibakod";
    private String sqlOrderByKodNevKatSuly = " order by h.keletkezes_ido";

    public static String KOD_NEV_KATEGORIA_SULYOSSAG = "KOD_NEV_KATEGORIA_SULYOSSAG";
    private String oszlopok;
	private String hibaHely;
	private JdvNumber sorId;

    public HibakTableModel() {
        this.oszlopok = null;
        createModel();
    }

    public HibakTableModel(String oszlopok) {
        this.oszlopok = oszlopok;
        createModel();
    }

	public void createModel() {
        // Only the exact KOD_NEV_KATEGORIA_SULYOSSAG string selects four visible columns. Any
        // other value, null included, gives sixteen internal names with just the first two shown.
        if (oszlopok != null && KOD_NEV_KATEGORIA_SULYOSSAG.equals(oszlopok)) {
            setInternalColumnNames(new String[] {"hibakod", "nev", "kategoria_nev", "sulyossag_nev"});

            setColumnCount(4);
            addColumnName("Hibakód");
            addColumnName("Hiba megnevezése");
            addColumnName("Hibakategória");
            addColumnName("Sulyosság");

        } else {
            setInternalColumnNames(new String[] {
                    "hibakod", "nev", "hibaok", "hiba_statusz", "keletkezes_ido",
                    "megszuntetes_ido", "szint", "adatforras", "listazas_ido", "megjegyzes",
                    "ftn_id","fel_id","fjl_id","hiba_hely","sor_id","id"});

            setColumnCount(2);
            addColumnName("Hibakód");
            addColumnName("Hiba megnevezése");
        }

		setAllColumnClasses(Object.class);

		setMaxRows(30);
		setPageSize(15);

		setQueryClient(new JdvQueryClient());
	}

	public void loadHits() {
		// Clearing first means a call with a missing key leaves the table empty rather than
		// showing the previous result.
		clear();
		if (hibaHely != null && sorId != null) {
            if (oszlopok != null && KOD_NEV_KATEGORIA_SULYOSSAG.equals(oszlopok)) {
                // Example in the default layout: hibaHely A'B and sorId 42 give sqlBase + " and
                // hiba_hely='A''B' and sor_id=42" + " order by keletkezes_ido".
                setSql(sqlKodNevKatSuly + getWhere() + sqlOrderByKodNevKatSuly);
            } else {
			    setSql(sqlBase + getWhere() + sqlOrderBy);
            }
			super.loadHits();
		}
	}

	/**
	 * Each fragment starts with " and" because it is appended after an existing where clause. An
	 * empty hibaHely adds no location filter.
	 */
	private String getWhere() {
		String where = "";
		// quotes are doubled so the value stays a single SQL literal
		if (hibaHely != null && !hibaHely.equals(""))
			where += " and hiba_hely='" + hibaHely.replace("'", "''") + "'";
		if (sorId != null && !sorId.equals(""))
			where += " and sor_id=" + sorId;
		return where;
	}

	/**
	 * Replaces only the default layout's ordering. It is concatenated verbatim, so it needs a
	 * leading space and its own "order by".
	 */
	public void setOrderBy(String orderBy) {
		sqlOrderBy = orderBy;
	}

    /**
     * The setters only store the value. It takes effect at the next loadHits.
     */
    public void setHibaHely(String hibaHely) {
        this.hibaHely = hibaHely;
    }

	public void setSorId(JdvNumber sorId) {
        this.sorId = sorId;
    }
}

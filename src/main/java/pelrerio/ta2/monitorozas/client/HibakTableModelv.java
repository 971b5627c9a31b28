/*
 * Query-backed table model that joins taj_hib_hibak with taj_hib_tipus_hibak, optionally narrows
 * the result by hiba_hely and sor_id, and orders it by keletkezes_ido. Callers set the filters
 * with setHibaHely and setSorId and then call loadHits. loadHits rebuilds the SQL from the current
 * filter fields on every call before delegating to the inherited loader. The constructor calls
 * createModel once to fix the columns, paging and query client.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;

/**
 * <p>Ez a tábla az olyan gyűjtött hibák megjelenítésére valók
 * amlyek gyűjtési helye a konkrét tábla.oszlop.</p>
 * <p>A gyűjtött és gyűjtendő hibák táblái: taj_hib_hibak, taj_hib_tipus_hibak.</p>
 */
public class HibakTableModelv extends JdvQueryTableModel
{
	/**
	 * The base already ends in a where clause joining on thb_hibakod=hibakod, so each filter
	 * produced by getWhere must start with and.
	 */
	private String	sqlBase = 
		"select id,hibakod,nev,"
			+ "keletkezes_ido,hibaok,hiba_statusz,megszuntetes_ido,"
			+ "szint,adatforras,listazas_ido,megjegyzes,"
			+ "ftn_id,fel_id,fjl_id,"
			+ "hiba_hely,sor_id from taj_hib_hibak, taj_hib_tipus_hibak "
			+ "where thb_hibakod=hibakod";
	/**
	 * setOrderBy replaces this whole string, so a replacement must supply its own leading space
	 * and order by keywords.
	 */
	private String	sqlOrderBy = " order by keletkezes_ido";

	private String	hibaHely;
	private JdvNumber	sorId;

	public HibakTableModelv()
	{
		createModel();
	}

	/**
	 * <code>id,hibakod,nev,keletkezes_ido,
	 * 	hibaok,hiba_statusz,megszuntetes_ido,szint,adatforras,
	 * 	listazas_ido,megjegyzes,ftn_id,fel_id,fjl_id,
	 *  hiba_hely,sor_id</code>
	 */
	public void createModel()
	{
		//
		// Oszlopok.
		//
		String[] internalColumnNames = {
			"id","hibakod","nev",
				"keletkezes_ido","hibaok","hiba_statusz","megszuntetes_ido",
				"szint","adatforras","listazas_ido","megjegyzes","ftn_id","fel_id","fjl_id",
				"hiba_hely","sor_id"};
		setInternalColumnNames(internalColumnNames);

		// Sixteen internal column names are registered but only four display columns are named;
		// HibalistaPanelv sizes exactly these four.
		setColumnCount(4);
		addColumnName("ID");
		addColumnName("Hibakód");
		addColumnName("Hibanév");
		addColumnName("Keletkezési idő");

		setAllColumnClasses(Object.class);

		setMaxRows(100);
		setPageSize(5);
		setCreateThread(false);

		setQueryClient(new JdvQueryClient());
	}

	public void loadHits()
	{
		setSql(sqlBase + getWhere() + sqlOrderBy);
		super.loadHits();
	}

	/**
	 * Example: hibaHely x'y with a null sorId yields and hiba_hely='x''y'. A null or empty
	 * hibaHely adds nothing, and with neither filter set the base query runs unfiltered.
	 */
	private String getWhere()
	{
		String	where = "";

		if(hibaHely != null && !hibaHely.equals(""))
		{
			// aposztrófok duplázása az SQL literálban
			where += " and hiba_hely='" + hibaHely.replace("'", "''") + "'";
		}
		if(sorId != null && ! sorId.equals(""))
		{
			where += " and sor_id=" + sorId;
		}
		return(where);
	}

	public void setOrderBy(String s)
	{
		sqlOrderBy = s;
	}
	public void setHibaHely(String s)
	{
		hibaHely = s;
	}
	public void setSorId(JdvNumber i)
	{
		sorId = i;
	}
}

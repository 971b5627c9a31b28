/*
 * Same pending-registration listing as RegisztralTableModel but per user, with no organization:
 * getSelectBase reads the approval flag and request time from the user row itself, keeps users of
 * TIPUS 2 and orders them by name. init maps the nine query aliases to the index constants and
 * shows five of them, and getVisszaIgSzam scans rows through getJovahagyva to count the undecided
 * ones.
 */
package pelrerio.ta2.webreg.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Az oldalra regisztrálás táblázatának TableModel-je.
 *
 */
public class RegisztralTableModel2 extends JdvQueryTableModel
{
	/**
	 * Indexes follow the alias order of getSelectBase and the array in init; they differ from
	 * those of RegisztralTableModel, so the two sets of constants are not interchangeable.
	 */
	public static final int SZEMELY_NEVE=0;
	public static final int JOVAHAGYVA=1;
	public static final int ELUTASITVA=2;
	public static final int KERES_IDEJE=3;
	public static final int REG_DATUMA=4;
	public static final int USERNEV=5;
	public static final int CIM=6;
	public static final int EMAIL=7;
	public static final int ID=8;

	public RegisztralTableModel2()
	{
		init();
		return;
	}

	private void init()
	{
		// Oszlopok beállítása:
		setColumnCount(5);
		setAllColumnClasses(Object.class);
		setAllColumnNames("");
		setColumnName(SZEMELY_NEVE,"Személy neve");
		setColumnName(JOVAHAGYVA,"Jóváhagyva");
		setColumnName(ELUTASITVA,"Elutasítva");
		setColumnName(KERES_IDEJE,"Kérés ideje");
		setColumnName(REG_DATUMA,"Regisztráció dátuma");
		setInternalColumnNames(
			new String[]{"szemelyNeve",
			"jovahagyva_boo","elutasitva_boo","keresIdeje","regDatuma","usernev","cim","email","id"});
		setColumnClass(JOVAHAGYVA,Boolean.class);
		setColumnClass(ELUTASITVA,Boolean.class);
		setMaxRows(1000);
		setPageSize(50);

		setQueryClient(new JdvQueryClient());

		return;
	}

	/**
	 * Megadja, hogy hány olyan rekordja van, amihez vissza kell igazolást küldeni.
	 */
	public int getVisszaIgSzam()
	{
		// Counts rows for which getJovahagyva is false, i.e. neither approved nor rejected: one
		// approved, one rejected and one undecided row give 1. Only rows up to getRowCount are
		// checked.
		int sz=0;
		for(int i=0;i<getRowCount();i++)
		{
			if(getJovahagyva(i)==false) {sz++;};
		}
		return sz;
	}



	/**
	 * Megadja, hogy a rekord jóvá van-e hagyva, vagy el van-e utasítva.
	 */
	public boolean getJovahagyva(int rowIndex)
	{
		// Decided means approved or rejected; both Boolean cells are read, so neither may be null.
		JdvQueryRow row=getRow(rowIndex);
		return ((Boolean)row.getCell(JOVAHAGYVA)).booleanValue()||
			((Boolean)row.getCell(ELUTASITVA)).booleanValue();
	}

	public String getVezetek(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		String nev=(String)row.getCell(SZEMELY_NEVE);
		// Same first-space split as in RegisztralTableModel: "Nagy Péter" gives "Nagy", and a name
		// without a space makes substring throw.
		return nev.substring(0,nev.indexOf(' '));
	}

	public String getUto(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		String nev=(String)row.getCell(SZEMELY_NEVE);
		// "Nagy Péter" gives "Péter"; with no space the index becomes 0 and the whole name is
		// returned.
		return nev.substring(nev.indexOf(' ')+1,nev.length());
	}

	public String getUsernev(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		return new String((String)row.getCell(USERNEV));
	}

	public String getCim(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		// An empty cell gives null instead of an exception from new String; getEmail does the
		// same.
		if(row.getCell(CIM)==null) {return null;}
		else {return new String((String)row.getCell(CIM));}
	}

	public String getEmail(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		if(row.getCell(EMAIL)==null) {return null;}
		else {return new String((String)row.getCell(EMAIL));}
	}

	public JdvNumber getId(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		return new JdvNumber((JdvNumber)row.getCell(ID));
	}

	public static String getSelectBase()
	{
		StringBuffer sb=new StringBuffer();
		sb.append("Select");
		sb.append(" felh.VEZETEK_NEVE ||' '|| felh.UTO_NEVE as szemelyNeve,");
		// decode maps felh.JOVAHAGYVA_BOO 'I' to approved and 'N' to rejected; anything else, null
		// included, leaves both 'N', so the row counts in getVisszaIgSzam.
		sb.append(" decode(felh.JOVAHAGYVA_BOO,'I','I','N') as jovahagyva_boo,");
		sb.append(" decode(felh.JOVAHAGYVA_BOO,'N','I','N') as elutasitva_boo,");
		sb.append(" felh.LETREHOZAS_IDO as keresIdeje,");
		sb.append(" krtfa.REGISZT_DATUM as regDatuma,");
		sb.append(" felh.USERNEV,");
		sb.append(" c.MEGNEVEZES as cim,");
		sb.append(" e.MEGNEVEZES as email,");
		sb.append(" krtfa.ID");
		sb.append(" From");
		sb.append(" KRT_FELHASZNALOK felh,");
		sb.append(" KRT_FELHASZNALO_ALKALMAZASOK krtfa,");
		sb.append(" (Select * From KRT_CIMEK Where TIPUS=01 AND ftools.DATERT(ERV_KEZD_DATUM,ERV_VEGE_DATUM)='I') c,");
		sb.append(" (Select * From KRT_CIMEK Where TIPUS=03 AND ftools.DATERT(ERV_KEZD_DATUM,ERV_VEGE_DATUM)='I') e");
		sb.append(" Where");
		sb.append(" felh.ID=krtfa.FEL_ID AND");
		sb.append(" c.FEL_ID=felh.ID AND");
		sb.append(" e.FEL_ID=felh.ID AND");
		// Only rows without a registration date; the c and e inner joins drop users lacking either
		// address type.
		sb.append(" krtfa.REGISZT_DATUM IS NULL AND");
		sb.append(" felh.TIPUS=2");
		sb.append(" Order by szemelyNeve");
		return sb.toString();
	}

}

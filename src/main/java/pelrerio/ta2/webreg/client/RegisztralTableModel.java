/*
 * Lists pending registration requests, one row per user and organization, for a paged table.
 * getSelectBase supplies the SQL, and its column aliases, in order, match the internal names set
 * in init and the index constants, so each getter reads its cell by constant. init sets six
 * visible columns, SZERVEZET to REG_DATUMA, while the getters also read the later indexes.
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
public class RegisztralTableModel extends JdvQueryTableModel
{
	/**
	 * Cell indexes in query order; moving one means moving the matching alias in getSelectBase and
	 * the name in setInternalColumnNames too.
	 */
	public static final int SZERVEZET=0;
	public static final int SZEMELY_NEVE=1;
	public static final int JOVAHAGYVA=2;
	public static final int ELUTASITVA=3;
	public static final int KERES_IDEJE=4;
	public static final int REG_DATUMA=5;
	public static final int BEOSZTAS=6;
	public static final int USERNEV=7;
	public static final int CIM=8;
	public static final int EMAIL=9;
	public static final int LEKERES_SZAM=10;
	public static final int ID=11;

	public RegisztralTableModel()
	{
		init();
		return;
	}

	private void init()
	{
		// Oszlopok beállítása:
		setColumnCount(6);
		// Every column starts as Object with an empty header, and the named headers and Boolean
		// classes below override only the shown ones.
		setAllColumnClasses(Object.class);
		setAllColumnNames("");
		setColumnName(SZERVEZET,"Szervezet");
		setColumnName(SZEMELY_NEVE,"Személy neve");
		setColumnName(JOVAHAGYVA,"Jóváhagyva");
		setColumnName(ELUTASITVA,"Elutasítva");
		setColumnName(KERES_IDEJE,"Kérés ideje");
		setColumnName(REG_DATUMA,"Regisztráció dátuma");
		// Twelve names, where position i answers to the constant with value i, e.g. "lekeresSzam"
		// at 10 is LEKERES_SZAM.
		setInternalColumnNames(
			new String[]{"szervezet","szemelyNeve",
			"jovahagyva_boo","elutasitva_boo","keresIdeje","regDatuma","beosztas","usernev","cim","email","lekeresSzam","id"});
		setColumnClass(JOVAHAGYVA,Boolean.class);
		setColumnClass(ELUTASITVA,Boolean.class);
		setMaxRows(1000);
		setPageSize(50);

		setQueryClient(new JdvQueryClient());

		return;
	}


	/**
	 * Megadja, hogy a rekord jóvá van-e hagyva, vagy el van-e utasítva.
	 */
	public boolean getJovahagyva(int rowIndex)
	{
		// True when the row is either approved or rejected, i.e. decided; when JOVAHAGYVA_BOO is
		// null both decoded flags are 'N' and the result is false.
		JdvQueryRow row=getRow(rowIndex);
		return ((Boolean)row.getCell(JOVAHAGYVA)).booleanValue()||
			((Boolean)row.getCell(ELUTASITVA)).booleanValue();
	}

	public String getSzervezet(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		return new String((String)row.getCell(SZERVEZET));
	}

	public String getVezetek(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		String nev=(String)row.getCell(SZEMELY_NEVE);
		// Surname is the text before the first space, because the query joins surname and given
		// name with one space: "Kiss Anna Mária" gives "Kiss"; with no space indexOf returns -1
		// and substring throws.
		return nev.substring(0,nev.indexOf(' '));
	}

	public String getUto(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		String nev=(String)row.getCell(SZEMELY_NEVE);
		// Everything after the first space: "Kiss Anna Mária" gives "Anna Mária"; with no space,
		// -1+1 is 0 and the whole name comes back.
		return nev.substring(nev.indexOf(' ')+1,nev.length());
	}

	public String getBeosztas(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		// An empty position comes back as "", unlike the other String getters, where a null cell
		// makes new String throw NullPointerException.
		if(row.getCell(BEOSZTAS)==null) {return "";}
		else
		{
			return new String((String)row.getCell(BEOSZTAS));
		}
	}

	public String getUsernev(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		return new String((String)row.getCell(USERNEV));
	}

	public String getCim(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		return new String((String)row.getCell(CIM));
	}

	public String getEmail(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		return new String((String)row.getCell(EMAIL));
	}

	public JdvNumber getLekeresSzam(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		return new JdvNumber((JdvNumber)row.getCell(LEKERES_SZAM));
	}

	public JdvNumber getId(int rowIndex)
	{
		JdvQueryRow row=getRow(rowIndex);
		return new JdvNumber((JdvNumber)row.getCell(ID));
	}





	/**
	 * The column order here must match the internal names in init.
	 */
	public static String getSelectBase()
	{
		StringBuffer sb=new StringBuffer();
		sb.append("Select");
		sb.append(" krtsz.MEGNEVEZES as szervezet,");
		sb.append(" felh.VEZETEK_NEVE ||' '|| felh.UTO_NEVE as szemelyNeve,");
		// jovahagyva_boo is 'I' only when the flag is 'I', elutasitva_boo only when it is 'N'; any
		// other value, null included, yields 'N' in both.
		sb.append(" decode(krtsz.JOVAHAGYVA_BOO,'I','I','N') as jovahagyva_boo,");
		sb.append(" decode(krtsz.JOVAHAGYVA_BOO,'N','I','N') as elutasitva_boo,");
		sb.append(" krtsz.LETREHOZAS_IDO as keresIdeje,");
		sb.append(" krtfa.REGISZT_DATUM as regDatuma,");
		sb.append(" felh.BEOSZTAS,");
		sb.append(" felh.USERNEV,");
		sb.append(" c.MEGNEVEZES as cim,");
		sb.append(" e.MEGNEVEZES as email,");
		sb.append(" krtfa.MAXIMUM_LEKERES_SZAM as lekeresSzam,");
		sb.append(" krtfa.ID");
		sb.append(" From");
		sb.append(" KRT_FELHASZNALOK felh,");
		sb.append(" KRT_SZERVEZETEK krtsz,");
		sb.append(" KRT_FELHASZNALO_ALKALMAZASOK krtfa,");
		sb.append(" (Select * From KRT_CIMEK Where TIPUS=01 AND ftools.DATERT(ERV_KEZD_DATUM,ERV_VEGE_DATUM)='I') c,");
		sb.append(" (Select * From KRT_CIMEK Where TIPUS=03 AND ftools.DATERT(ERV_KEZD_DATUM,ERV_VEGE_DATUM)='I') e");
		sb.append(" Where");
		sb.append(" felh.PRT_ID=krtsz.ID AND");
		sb.append(" felh.ID=krtfa.FEL_ID AND");
		// Inner joins to the c and e subqueries drop any user who lacks a matching address row of
		// either type.
		sb.append(" c.FEL_ID=felh.ID AND");
		sb.append(" e.FEL_ID=felh.ID AND");
		// Only requests with no registration date are listed, so regDatuma is always null in these
		// rows.
		sb.append(" krtfa.REGISZT_DATUM IS NULL AND");
		sb.append(" krtsz.TIPUS=3");
		sb.append(" Order by szervezet");
		return sb.toString();
	}

}

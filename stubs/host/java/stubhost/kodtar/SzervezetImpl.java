// Server stand-in (stubs/host): not part of the client. The organisations (krt_szervezetek) with
// their mailing address, post box and e-mail address (krt_cimek): kept by KAA05_07 /
// KAA05_07_1, approved by IRF08_01_1_07.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.SzervezetBf;
import pelrerio.ta2.kodtar.SzervezetInfo;
import pelrerio.ta2.kodtar.SzervezetRec;
import stubhost.HostCall;

/**
 * The addresses are krt_cimek rows of the organisation (prt_id) of type '00' (mailing address),
 * '02' (post box) and '03' (e-mail); the organisation has at most one of each type. KAB is the
 * government window flag.
 */
public class SzervezetImpl implements SzervezetBf
{
	private static final String TABLE = "krt_szervezetek";

	private static final String KEY = "id = ?";

	private static final String LEVELEZESI = "00";

	private static final String POSTAFIOK = "02";

	private static final String EMAIL = "03";

	private final HostCall call;

	public SzervezetImpl(HostCall call)
	{
		this.call = call;
	}

	private static String cim(String tipus, String prefix)
	{
		String c = " from krt_cimek c where c.prt_id = t.id and c.fel_id is null and c.tipus = '" + tipus + "'";
		return ", (select max(c.megnevezes)" + c + ") " + prefix + "_cim, (select max(c.erv_kezd_datum)" + c + ") " + prefix
			+ "_erv_kezd_datum, (select max(c.erv_vege_datum)" + c + ") " + prefix + "_erv_vege_datum";
	}

	private static final String COLUMNS = "t.*, t.kab kormanyablak" + cim(LEVELEZESI, "levelezesi").replace("levelezesi_erv", "lev_erv")
		+ cim(POSTAFIOK, "pf") + cim(EMAIL, "email");

	private SzervezetRec get(JdvNumber id) throws JdvBfException
	{
		return (SzervezetRec) KodtarSql.record(call, SzervezetRec.class, "select " + COLUMNS + " from " + TABLE + " t where t.id = ?",
			new Object[] { id });
	}

	/**
	 * The organisation with its addresses, the name of its type and the names of the users.
	 */
	public SzervezetInfo getSzervezetInfo(JdvNumber id) throws JdvBfException
	{
		return (SzervezetInfo) KodtarSql.record(call, SzervezetInfo.class, "select " + COLUMNS + KodtarSql.NEVEK
			+ ", (select max(k.megnevezes) from krt_kodtarak k where k.kcs_kodcsoport = 'SZERVEZET TÍPUS TAJ' and k.kod = t.tipus)"
			+ " tipus_megnevezes from " + TABLE + " t where t.id = ?", new Object[] { id });
	}

	/**
	 * A new organisation, waiting for approval, with the addresses typed.
	 */
	public SzervezetRec insertSzervezet(String tipus, String megnevezes, JdvDate ervKezdDatum, JdvDate ervVegeDatum, String levelezesiCim,
		JdvDate levErvKezdDatum, JdvDate levErvVegeDatum, String pfCim, JdvDate pfErvKezdDatum, JdvDate pfErvVegeDatum, String emailCim,
		JdvDate emailErvKezdDatum, JdvDate emailErvVegeDatum, JdvNumber letrehozo, Boolean kormanyablak) throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, tipus, megnevezes, kab, erv_kezd_datum, erv_vege_datum, letrehozo, letrehozas_ido,"
			+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { id, tipus, megnevezes,
				Boolean.TRUE.equals(kormanyablak) ? "I" : "N", ervKezdDatum, ervVegeDatum, letrehozo, most, letrehozo, most });
		setCimek(id, levelezesiCim, levErvKezdDatum, levErvVegeDatum, pfCim, pfErvKezdDatum, pfErvVegeDatum, emailCim, emailErvKezdDatum,
			emailErvVegeDatum, letrehozo);
		return get(id);
	}

	/**
	 * KAA05_07_1 sends the id, type, name, the modifier and time it read, the start, the day marked
	 * for invalidation, the addresses, the user and the government window flag.
	 */
	public SzervezetRec updateSzervezet(JdvNumber id, String tipus, String megnevezes, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,
		JdvDate ervKezdDatum, JdvDate ervtelenreKijelolesDatum, String levelezesiCim, JdvDate levErvKezdDatum, JdvDate levErvVegeDatum,
		String pfCim, JdvDate pfErvKezdDatum, JdvDate pfErvVegeDatum, String emailCim, JdvDate emailErvKezdDatum,
		JdvDate emailErvVegeDatum, JdvNumber modosito, Boolean kormanyablak) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, elozoModosito, elozoModositasIdo);
		call.update("update " + TABLE + " set tipus = ?, megnevezes = ?, kab = ?, erv_kezd_datum = ?, ervtelenre_kijeloles_datum = ?,"
			+ " modosito = ?, modositas_ido = ? where " + KEY, new Object[] { tipus, megnevezes,
				Boolean.TRUE.equals(kormanyablak) ? "I" : "N", ervKezdDatum, ervtelenreKijelolesDatum, modosito,
				new JdvDateTime(), id });
		setCimek(id, levelezesiCim, levErvKezdDatum, levErvVegeDatum, pfCim, pfErvKezdDatum, pfErvVegeDatum, emailCim, emailErvKezdDatum,
			emailErvVegeDatum, modosito);
		return get(id);
	}

	/**
	 * Changes only the addresses.
	 */
	public SzervezetRec updateCim(JdvNumber id, String levelezesiCim, JdvDate levErvKezdDatum, JdvDate levErvVegeDatum, String pfCim,
		JdvDate pfErvKezdDatum, JdvDate pfErvVegeDatum, String emailCim, JdvDate emailErvKezdDatum, JdvDate emailErvVegeDatum,
		JdvNumber modosito) throws JdvBfException
	{
		get(id);
		setCimek(id, levelezesiCim, levErvKezdDatum, levErvVegeDatum, pfCim, pfErvKezdDatum, pfErvVegeDatum, emailCim, emailErvKezdDatum,
			emailErvVegeDatum, modosito);
		return get(id);
	}

	private void setCimek(JdvNumber id, String levelezesiCim, JdvDate levErvKezdDatum, JdvDate levErvVegeDatum, String pfCim,
		JdvDate pfErvKezdDatum, JdvDate pfErvVegeDatum, String emailCim, JdvDate emailErvKezdDatum, JdvDate emailErvVegeDatum,
		JdvNumber felhasznalo) throws JdvBfException
	{
		setCim(id, LEVELEZESI, levelezesiCim, levErvKezdDatum, levErvVegeDatum, felhasznalo);
		setCim(id, POSTAFIOK, pfCim, pfErvKezdDatum, pfErvVegeDatum, felhasznalo);
		setCim(id, EMAIL, emailCim, emailErvKezdDatum, emailErvVegeDatum, felhasznalo);
	}

	/**
	 * The organisation's address of the type becomes the one given; an empty one removes it.
	 */
	private void setCim(JdvNumber id, String tipus, String cim, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber felhasznalo)
		throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		Object[] row = call.queryRow("select id from krt_cimek where prt_id = ? and fel_id is null and tipus = ?", new Object[] { id, tipus });
		if (cim == null || cim.trim().length() == 0)
		{
			call.update("delete from krt_cimek where prt_id = ? and fel_id is null and tipus = ?", new Object[] { id, tipus });
		}
		else if (row != null)
		{
			call.update("update krt_cimek set megnevezes = ?, erv_kezd_datum = ?, erv_vege_datum = ?, modosito = ?, modositas_ido = ?"
				+ " where id = ?", new Object[] { cim, ervKezdDatum, ervVegeDatum, felhasznalo, most, row[0] });
		}
		else
		{
			call.update("insert into krt_cimek (id, prt_id, tipus, megnevezes, erv_kezd_datum, erv_vege_datum, letrehozo, letrehozas_ido,"
				+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { call.nextId("KRT_CIMEK"), id, tipus, cim,
					ervKezdDatum, ervVegeDatum, felhasznalo, most, felhasznalo, most });
		}
	}

	public SzervezetRec Ervenytelenites(JdvNumber id, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvDate ervtelenreKijelolesDatum,
		JdvNumber modosito) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, elozoModosito, elozoModositasIdo);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			new Object[] { ervtelenreKijelolesDatum, modosito, new JdvDateTime(), id });
		return get(id);
	}

	/**
	 * Deletes the organisation with its addresses and links.
	 */
	public void deleteSzervezet(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("delete from krt_cimek where prt_id = ? and fel_id is null", new Object[] { id });
		call.update("delete from krt_szervezetkapcsolatok where prt_id = ? or prt_id_kapcsolt_szervezete = ?", new Object[] { id, id });
		call.update("delete from " + TABLE + " where " + KEY, new Object[] { id });
	}

	public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		KodtarSql.jovahagy(call, TABLE, "erv_vege_datum", KEY, new Object[] { id }, jovahagyo);
	}

	public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		KodtarSql.elutasit(call, TABLE, KEY, new Object[] { id }, jovahagyo);
	}
}

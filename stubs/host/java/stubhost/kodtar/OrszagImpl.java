// Server stand-in (stubs/host): not part of the client. Countries (taj_kod_orszagok): kept by
// KAA05_04 / KAA05_04_1, approved by IRF08_01_1_04.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_04Bf;
import pelrerio.ta2.kodtar.OrszagInfo;
import pelrerio.ta2.kodtar.OrszagRec;
import stubhost.HostCall;
import stubhost.KrtKodtarImpl;

public class OrszagImpl implements KAA05_04Bf
{
	private static final String TABLE = "taj_kod_orszagok";

	private static final String KEY = "id = ?";

	private final HostCall call;

	public OrszagImpl(HostCall call)
	{
		this.call = call;
	}

	private OrszagRec get(JdvNumber id) throws JdvBfException
	{
		return (OrszagRec) KodtarSql.record(call, OrszagRec.class, "select t.* from " + TABLE + " t where " + KEY, new Object[] { id });
	}

	public OrszagInfo getOrszagInfo(JdvNumber id) throws JdvBfException
	{
		return (OrszagInfo) KodtarSql.record(call, OrszagInfo.class, "select t.*" + KodtarSql.NEVEK + " from " + TABLE + " t where " + KEY,
			new Object[] { id });
	}

	/**
	 * A new country, waiting for approval; KAA05_04_1 sends the name, the ISO number and letter
	 * codes, the start, the end typed and the user.
	 */
	public OrszagRec insertOrszag(String nev, String isoSzamkod, String isoBetukod, JdvDate ervKezdDatum, JdvDate ervVegeDatum,
		JdvNumber letrehozo) throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, nev, iso_szamkod, iso_betukod, erv_kezd_datum, erv_vege_datum, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, nev, isoSzamkod, isoBetukod, ervKezdDatum, ervVegeDatum, letrehozo, most, letrehozo, most });
		return get(id);
	}

	/**
	 * KAA05_04_1 sends the id, the name and codes, the start, the modifier and time it read, the
	 * user and the day marked for invalidation.
	 */
	public OrszagRec updateOrszag(JdvNumber id, String nev, String isoSzamkod, String isoBetukod, JdvDate ervKezdDatum,
		JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum)
		throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set nev = ?, iso_szamkod = ?, iso_betukod = ?, erv_kezd_datum = ?,"
			+ " ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY, new Object[] { nev, isoSzamkod,
				isoBetukod, ervKezdDatum, ervtelenreKijelolesDatum, aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	public OrszagRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum,
		JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			new Object[] { ervtelenreKijelolesDatum, aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	public void deleteOrszag(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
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

	/**
	 * True when no country of this name starts on this day (KAA05_04_1 sends the name typed).
	 */
	public boolean Egyediseg(String nev, JdvDate ervKezdDatum) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where upper(nev) = upper(?) and erv_kezd_datum = ?",
			new Object[] { nev, ervKezdDatum });
	}

	public String getMessage(String name) throws JdvBfException
	{
		return new KrtKodtarImpl(call).getMessage(name);
	}
}

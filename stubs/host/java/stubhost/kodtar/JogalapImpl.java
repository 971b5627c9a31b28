// Server stand-in (stubs/host): not part of the client. Legal bases of data supply
// (taj_ati_jogalapok): kept by KAA05_03 / KAA05_03_1, approved by IRF08_01_1_03.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.JogalapInfo;
import pelrerio.ta2.kodtar.JogalapRec;
import pelrerio.ta2.kodtar.KAA05_03Bf;
import stubhost.HostCall;
import stubhost.KrtKodtarImpl;

/**
 * The data requests (taj_ati_adat_igenyek) name their legal basis in aja_id.
 */
public class JogalapImpl implements KAA05_03Bf
{
	private static final String TABLE = "taj_ati_jogalapok";

	private static final String KEY = "id = ?";

	private final HostCall call;

	public JogalapImpl(HostCall call)
	{
		this.call = call;
	}

	private JogalapRec get(JdvNumber id) throws JdvBfException
	{
		return (JogalapRec) KodtarSql.record(call, JogalapRec.class, "select t.* from " + TABLE + " t where " + KEY, new Object[] { id });
	}

	public JogalapInfo getJogalapInfo(JdvNumber id) throws JdvBfException
	{
		return (JogalapInfo) KodtarSql.record(call, JogalapInfo.class, "select t.*" + KodtarSql.NEVEK + " from " + TABLE + " t where "
			+ KEY, new Object[] { id });
	}

	/**
	 * A new legal basis, waiting for approval; KAA05_03_1 sends its name, its text, the start, the
	 * end typed and the user.
	 */
	public JogalapRec insertJogalap(String jogalapNev, String jogalap, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
		throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, jogalap_nev, jogalap, erv_kezd_datum, erv_vege_datum, letrehozo, letrehozas_ido,"
			+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, jogalapNev, jogalap, ervKezdDatum, ervVegeDatum, letrehozo, most, letrehozo, most });
		return get(id);
	}

	/**
	 * KAA05_03_1 sends the id, name, text, start, the modifier and time it read, the user and the
	 * day marked for invalidation.
	 */
	public JogalapRec updateJogalap(JdvNumber id, String jogalapNev, String jogalap, JdvDate ervKezdDatum, JdvNumber modosito,
		JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set jogalap_nev = ?, jogalap = ?, erv_kezd_datum = ?, ervtelenre_kijeloles_datum = ?,"
			+ " modosito = ?, modositas_ido = ? where " + KEY, new Object[] { jogalapNev, jogalap, ervKezdDatum, ervtelenreKijelolesDatum,
				aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	public JogalapRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum,
		JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			new Object[] { ervtelenreKijelolesDatum, aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	public void deleteJogalap(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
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
	 * True when no legal basis of this name starts on this day.
	 */
	public boolean Egyediseg(String jogalapNev, JdvDate ervKezdDatum) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where upper(jogalap_nev) = upper(?) and erv_kezd_datum = ?",
			new Object[] { jogalapNev, ervKezdDatum });
	}

	/**
	 * True when a data request without an end of validity rests on the legal basis (KAA05_03 then
	 * refuses to invalidate it).
	 */
	public boolean adatIgeny(JdvNumber id) throws JdvBfException
	{
		return !KodtarSql.nincs(call, "select count(*) from taj_ati_adat_igenyek where aja_id = ? and erv_vege_datum is null",
			new Object[] { id });
	}

	/**
	 * The last end of validity of the data requests resting on the legal basis: the earliest day
	 * its invalidation may take; null when it has none.
	 */
	public JdvDate igenyDate(JdvNumber id) throws JdvBfException
	{
		return (JdvDate) call.queryValue("select max(erv_vege_datum) from taj_ati_adat_igenyek where aja_id = ?", new Object[] { id });
	}

	public String getMessage(String name) throws JdvBfException
	{
		return new KrtKodtarImpl(call).getMessage(name);
	}
}

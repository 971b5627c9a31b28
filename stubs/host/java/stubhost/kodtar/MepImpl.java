// Server stand-in (stubs/host): not part of the client. The offices (taj_kod_mepek): kept by
// KAA05_06 / KAA05_06_1, approved by IRF08_01_1_06.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_06Bf;
import pelrerio.ta2.kodtar.MepInfo;
import pelrerio.ta2.kodtar.MepRec;
import stubhost.HostCall;
import stubhost.KrtKodtarImpl;

/**
 * An office carries the organisation it belongs to (prt_id); the client sends it along with the
 * changes.
 */
public class MepImpl implements KAA05_06Bf
{
	private static final String TABLE = "taj_kod_mepek";

	private static final String KEY = "id = ?";

	private final HostCall call;

	public MepImpl(HostCall call)
	{
		this.call = call;
	}

	private MepRec get(JdvNumber id) throws JdvBfException
	{
		return (MepRec) KodtarSql.record(call, MepRec.class, "select t.* from " + TABLE + " t where " + KEY, new Object[] { id });
	}

	public MepInfo getMepInfo(JdvNumber id) throws JdvBfException
	{
		return (MepInfo) KodtarSql.record(call, MepInfo.class, "select t.*" + KodtarSql.NEVEK + " from " + TABLE + " t where " + KEY,
			new Object[] { id });
	}

	/**
	 * A new office, waiting for approval; KAA05_06_1 sends the code, name, county code, the sticker
	 * number range and last number, postal code, town, address, the start, the end typed and the
	 * user.
	 */
	public MepRec insertMep(String mepkod, String mepNev, String megyekod, String ragszamTol, String ragszamIg, String utolsoRagszam,
		String iranyitoszam, String telepules, String cim, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
		throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, mepkod, mep_nev, megyekod, ragszam_tol, ragszam_ig, utolso_ragszam, iranyitoszam,"
			+ " telepules, cim, erv_kezd_datum, erv_vege_datum, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { id, mepkod, mepNev, megyekod, ragszamTol,
				ragszamIg, utolsoRagszam, iranyitoszam, telepules, cim, ervKezdDatum, ervVegeDatum, letrehozo, most, letrehozo, most });
		return get(id);
	}

	/**
	 * KAA05_06_1 sends the id, the fields as for insertMep, the organisation, the start, the
	 * modifier and time it read, the user and the day marked for invalidation.
	 */
	public MepRec updateMep(JdvNumber id, String mepkod, String mepNev, String megyekod, String ragszamTol, String ragszamIg,
		String utolsoRagszam, String iranyitoszam, String telepules, String cim, JdvNumber prtId, JdvDate ervKezdDatum,
		JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum)
		throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set mepkod = ?, mep_nev = ?, megyekod = ?, ragszam_tol = ?, ragszam_ig = ?, utolso_ragszam = ?,"
			+ " iranyitoszam = ?, telepules = ?, cim = ?, prt_id = ?, erv_kezd_datum = ?, ervtelenre_kijeloles_datum = ?, modosito = ?,"
			+ " modositas_ido = ? where " + KEY, new Object[] { mepkod, mepNev, megyekod, ragszamTol, ragszamIg, utolsoRagszam,
				iranyitoszam, telepules, cim, prtId, ervKezdDatum, ervtelenreKijelolesDatum, aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	public MepRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum,
		JdvNumber aktualisFelhasznalo, JdvNumber prtId) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			new Object[] { ervtelenreKijelolesDatum, aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	/**
	 * KAA05_06 sends the id, the organisation, the modifier and time it read.
	 */
	public void deleteMep(JdvNumber id, JdvNumber prtId, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("delete from " + TABLE + " where " + KEY, new Object[] { id });
	}

	public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo, JdvNumber prtId) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		KodtarSql.jovahagy(call, TABLE, "erv_vege_datum", KEY, new Object[] { id }, jovahagyo);
	}

	public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo, JdvNumber prtId) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		KodtarSql.elutasit(call, TABLE, KEY, new Object[] { id }, jovahagyo);
	}

	/**
	 * True when no office of this code starts on this day.
	 */
	public boolean Egyediseg(String mepkod, JdvDate ervKezdDatum) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where mepkod = ? and erv_kezd_datum = ?",
			new Object[] { mepkod, ervKezdDatum });
	}

	public String getMessage(String name) throws JdvBfException
	{
		return new KrtKodtarImpl(call).getMessage(name);
	}
}

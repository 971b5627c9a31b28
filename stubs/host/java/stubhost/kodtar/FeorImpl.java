// Server stand-in (stubs/host): not part of the client. FEOR numbers (taj_bsj_feor_szamok): kept
// by KAA05_02 / KAA05_02_1, approved by IRF08_01_1_02.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.FeorInfo;
import pelrerio.ta2.kodtar.FeorRec;
import pelrerio.ta2.kodtar.KAA05_02Bf;
import stubhost.HostCall;
import stubhost.KrtKodtarImpl;

/**
 * A FEOR number is keyed by the number and the start of its validity.
 */
public class FeorImpl implements KAA05_02Bf
{
	private static final String TABLE = "taj_bsj_feor_szamok";

	private static final String KEY = "feor_szam = ? and erv_kezd_datum = ?";

	private final HostCall call;

	public FeorImpl(HostCall call)
	{
		this.call = call;
	}

	private FeorRec get(String feorSzam, JdvDate ervKezdDatum) throws JdvBfException
	{
		return (FeorRec) KodtarSql.record(call, FeorRec.class, "select t.* from " + TABLE + " t where " + KEY,
			new Object[] { feorSzam, ervKezdDatum });
	}

	/**
	 * The number with the names of the users behind it (the end of validity the client sends is not
	 * part of the key).
	 */
	public FeorInfo getFeorInfo(String feorKod, JdvDate ervKezdDatum, JdvDate ervVegeDatum) throws JdvBfException
	{
		return (FeorInfo) KodtarSql.record(call, FeorInfo.class, "select t.*" + KodtarSql.NEVEK + " from " + TABLE + " t where " + KEY,
			new Object[] { feorKod, ervKezdDatum });
	}

	/**
	 * A new number, waiting for approval; KAA05_02_1 sends the number, its name, the start, the end
	 * typed and the user.
	 */
	public FeorRec insertFeor(String feorKod, String feorNev, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
		throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (feor_szam, feor_megnevezes, erv_kezd_datum, erv_vege_datum, letrehozo, letrehozas_ido,"
			+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { feorKod, feorNev, ervKezdDatum, ervVegeDatum, letrehozo, most, letrehozo, most });
		return get(feorKod, ervKezdDatum);
	}

	/**
	 * KAA05_02_1 sends the number, its new name, the new start, the stored start, the modifier and
	 * time it read, the user and the day marked for invalidation.
	 */
	public FeorRec updateFeor(String feorKod, String feorNev, JdvDate ervKezdDatum, JdvDate regiErvKezdDatum, JdvNumber modosito,
		JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { feorKod, regiErvKezdDatum }, modosito, modositasIdo);
		call.update("update " + TABLE + " set feor_megnevezes = ?, erv_kezd_datum = ?, ervtelenre_kijeloles_datum = ?, modosito = ?,"
			+ " modositas_ido = ? where " + KEY, new Object[] { feorNev, ervKezdDatum, ervtelenreKijelolesDatum, aktualisFelhasznalo,
				new JdvDateTime(), feorKod, regiErvKezdDatum });
		return get(feorKod, ervKezdDatum);
	}

	/**
	 * Marks the number invalid as of the given day (to be approved).
	 */
	public FeorRec Ervenytelenites(String feorKod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		Object[] key = new Object[] { feorKod, ervKezdDatum };
		KodtarSql.checkLock(call, TABLE, KEY, key, modosito, modositasIdo);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			KodtarSql.concat(new Object[] { ervtelenreKijelolesDatum, aktualisFelhasznalo, new JdvDateTime() }, key));
		return get(feorKod, ervKezdDatum);
	}

	public void deleteFeor(String feorKod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		Object[] key = new Object[] { feorKod, ervKezdDatum };
		KodtarSql.checkLock(call, TABLE, KEY, key, modosito, modositasIdo);
		call.update("delete from " + TABLE + " where " + KEY, key);
	}

	public void jovahagyas(String feorKod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo) throws JdvBfException
	{
		Object[] key = new Object[] { feorKod, ervKezdDatum };
		KodtarSql.checkLock(call, TABLE, KEY, key, modosito, modositasIdo);
		KodtarSql.jovahagy(call, TABLE, "erv_vege_datum", KEY, key, jovahagyo);
	}

	public void elutasitas(String feorKod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo) throws JdvBfException
	{
		Object[] key = new Object[] { feorKod, ervKezdDatum };
		KodtarSql.checkLock(call, TABLE, KEY, key, modosito, modositasIdo);
		KodtarSql.elutasit(call, TABLE, KEY, key, jovahagyo);
	}

	/**
	 * True when the number has no row with this start yet.
	 */
	public boolean Egyediseg(String feorKod, JdvDate ervKezdDatum) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where " + KEY, new Object[] { feorKod, ervKezdDatum });
	}

	public String getMessage(String name) throws JdvBfException
	{
		return new KrtKodtarImpl(call).getMessage(name);
	}
}

// Server stand-in (stubs/host): not part of the client. Present settlements
// (taj_kod_jelen_telepulesek): kept by KAA05_05 / KAA05_05_1, approved by IRF08_01_1_05.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.JelenTelepulesekBf;
import pelrerio.ta2.kodtar.JelenTelepulesekInfo;
import pelrerio.ta2.kodtar.JelenTelepulesekRec;
import stubhost.HostCall;

/**
 * The table names its validity ervenyesseg_kezdet_datum / ervenyesseg_vege_datum; the records
 * read them as ervKezdDatum / ervVegeDatum.
 */
public class JelenTelepulesekImpl implements JelenTelepulesekBf
{
	private static final String TABLE = "taj_kod_jelen_telepulesek";

	private static final String KEY = "id = ?";

	private static final String COLUMNS = "t.*, t.ervenyesseg_kezdet_datum erv_kezd_datum, t.ervenyesseg_vege_datum erv_vege_datum";

	private final HostCall call;

	public JelenTelepulesekImpl(HostCall call)
	{
		this.call = call;
	}

	private JelenTelepulesekRec get(JdvNumber id) throws JdvBfException
	{
		return (JelenTelepulesekRec) KodtarSql.record(call, JelenTelepulesekRec.class, "select " + COLUMNS + " from " + TABLE
			+ " t where " + KEY, new Object[] { id });
	}

	/**
	 * A new settlement, waiting for approval; KAA05_05_1 sends the name, the county code, the
	 * start, the end typed and the user.
	 */
	public JelenTelepulesekRec insertRec(String nev, String megyekod, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
		throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, nev, megyekod, ervenyesseg_kezdet_datum, ervenyesseg_vege_datum, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, nev, megyekod, ervKezdDatum, ervVegeDatum, letrehozo, most, letrehozo, most });
		return get(id);
	}

	/**
	 * KAA05_05_1 sends the id, name, county code, start, the modifier and time it read, the user
	 * and the day marked for invalidation.
	 */
	public JelenTelepulesekRec updateRec(JdvNumber id, String nev, String megyekod, JdvDate ervKezdDatum, JdvNumber modosito,
		JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set nev = ?, megyekod = ?, ervenyesseg_kezdet_datum = ?, ervtelenre_kijeloles_datum = ?,"
			+ " modosito = ?, modositas_ido = ? where " + KEY, new Object[] { nev, megyekod, ervKezdDatum, ervtelenreKijelolesDatum,
				aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	public JelenTelepulesekRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			new Object[] { ervtelenreKijelolesDatum, aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	public void deleteRec(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("delete from " + TABLE + " where " + KEY, new Object[] { id });
	}

	/**
	 * True when no settlement of this name starts on this day.
	 */
	public boolean Egyediseg(String nev, JdvDate ervKezdDatum) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where upper(nev) = upper(?) and ervenyesseg_kezdet_datum = ?",
			new Object[] { nev, ervKezdDatum });
	}

	public JelenTelepulesekInfo getJelenTelepulesekInfo(JdvNumber id) throws JdvBfException
	{
		return (JelenTelepulesekInfo) KodtarSql.record(call, JelenTelepulesekInfo.class, "select " + COLUMNS + KodtarSql.NEVEK
			+ " from " + TABLE + " t where " + KEY, new Object[] { id });
	}

	public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		KodtarSql.jovahagy(call, TABLE, "ervenyesseg_vege_datum", KEY, new Object[] { id }, jovahagyo);
	}

	public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		KodtarSql.elutasit(call, TABLE, KEY, new Object[] { id }, jovahagyo);
	}
}

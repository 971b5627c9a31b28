// Server stand-in (stubs/host): not part of the client. Validities of the private pension funds
// (taj_bsj_nyugpenz_ervenyessegek): kept by KAA05_11 / KAA05_11_2, approved by IRF08_01_1_11.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_11_2Bf;
import pelrerio.ta2.kodtar.NyugpenzErvInfo;
import pelrerio.ta2.kodtar.NyugpenzErvRec;
import stubhost.HostCall;

/**
 * A validity is keyed by the fund's code and its start. The approval screen sends no modifier, so
 * its calls carry no optimistic locking check.
 */
public class NyugpenzErvImpl implements KAA05_11_2Bf
{
	private static final String TABLE = "taj_bsj_nyugpenz_ervenyessegek";

	private static final String KEY = "penztarkod = ? and erv_kezd_datum = ?";

	private final HostCall call;

	public NyugpenzErvImpl(HostCall call)
	{
		this.call = call;
	}

	private NyugpenzErvRec get(Object[] key) throws JdvBfException
	{
		return (NyugpenzErvRec) KodtarSql.record(call, NyugpenzErvRec.class, "select t.* from " + TABLE + " t where " + KEY, key);
	}

	/**
	 * A new validity, waiting for approval; KAA05_11_2 sends the code, start, end, the day marked
	 * for invalidation and the user.
	 */
	public NyugpenzErvRec insertRec(String penztarkod, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvDate ervtelenreKijelolesDatum,
		JdvNumber letrehozo) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, penztarkod, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { call.nextId(TABLE), penztarkod,
				ervKezdDatum, ervVegeDatum, ervtelenreKijelolesDatum, letrehozo, most, letrehozo, most });
		return get(new Object[] { penztarkod, ervKezdDatum });
	}

	public void deleteRec(String penztarkod, JdvDate ervKezdDatum) throws JdvBfException
	{
		Object[] key = new Object[] { penztarkod, ervKezdDatum };
		get(key);
		call.update("delete from " + TABLE + " where " + KEY, key);
	}

	public NyugpenzErvInfo getNyugpenzErvInfo(String penztarkod, JdvDate ervKezdDatum) throws JdvBfException
	{
		return (NyugpenzErvInfo) KodtarSql.record(call, NyugpenzErvInfo.class, "select t.*" + KodtarSql.NEVEK
			+ ", (select n.penztarnev from taj_bsj_nyugdijpenztarak n where n.penztarkod = t.penztarkod) penztar_neve from " + TABLE
			+ " t where t.penztarkod = ? and t.erv_kezd_datum = ?", new Object[] { penztarkod, ervKezdDatum });
	}

	public boolean egyediseg(String penztarkod, JdvDate ervKezdDatum) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where " + KEY, new Object[] { penztarkod, ervKezdDatum });
	}

	/**
	 * True when a validity of the fund, not refused, still runs on the given start day.
	 */
	public boolean atfedes(String penztarkod, JdvDate ervKezdDatum) throws JdvBfException
	{
		return !KodtarSql.nincs(call, "select count(*) from " + TABLE + " where penztarkod = ? and nvl(jovahagyva_boo, 'I') = 'I'"
			+ " and erv_kezd_datum <= ? and (erv_vege_datum is null or erv_vege_datum >= ?)",
			new Object[] { penztarkod, ervKezdDatum, ervKezdDatum });
	}

	/**
	 * Marks the validity to end on the given day (to be approved).
	 */
	public NyugpenzErvRec eltavolitRec(String penztarkod, JdvDate ervKezdDatum, JdvDate ervtelenreKijelolesDatum, JdvNumber ervtelenito)
		throws JdvBfException
	{
		Object[] key = new Object[] { penztarkod, ervKezdDatum };
		get(key);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			KodtarSql.concat(new Object[] { ervtelenreKijelolesDatum, ervtelenito, new JdvDateTime() }, key));
		return get(key);
	}

	public void jovahagyas(String penztarkod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber jovahagyo) throws JdvBfException
	{
		Object[] key = new Object[] { penztarkod, ervKezdDatum };
		get(key);
		KodtarSql.jovahagy(call, TABLE, "erv_vege_datum", KEY, key, jovahagyo);
	}

	public void elutasitas(String penztarkod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber jovahagyo) throws JdvBfException
	{
		Object[] key = new Object[] { penztarkod, ervKezdDatum };
		get(key);
		KodtarSql.elutasit(call, TABLE, KEY, key, jovahagyo);
	}
}

// Server stand-in (stubs/host): not part of the client. Private pension funds
// (taj_bsj_nyugdijpenztarak), kept by KAA05_11 / KAA05_11_1.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_11_1Bf;
import pelrerio.ta2.kodtar.NyugpenzInfo;
import pelrerio.ta2.kodtar.NyugpenzRec;
import stubhost.HostCall;

/**
 * A fund is keyed by its code; its validities (taj_bsj_nyugpenz_ervenyessegek) are approved.
 */
public class NyugpenzImpl implements KAA05_11_1Bf
{
	private static final String TABLE = "taj_bsj_nyugdijpenztarak";

	private final HostCall call;

	public NyugpenzImpl(HostCall call)
	{
		this.call = call;
	}

	private NyugpenzRec get(String penztarkod) throws JdvBfException
	{
		return (NyugpenzRec) KodtarSql.record(call, NyugpenzRec.class, "select t.* from " + TABLE + " t where t.penztarkod = ?",
			new Object[] { penztarkod });
	}

	public NyugpenzRec insertRec(String penztarkod, String penztarnev, JdvNumber letrehozo) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (penztarkod, penztarnev, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?)", new Object[] { penztarkod, penztarnev, letrehozo, most, letrehozo, most });
		return get(penztarkod);
	}

	public NyugpenzRec updateRec(String penztarkod, String penztarnev, JdvNumber modosito) throws JdvBfException
	{
		get(penztarkod);
		call.update("update " + TABLE + " set penztarnev = ?, modosito = ?, modositas_ido = ? where penztarkod = ?",
			new Object[] { penztarnev, modosito, new JdvDateTime(), penztarkod });
		return get(penztarkod);
	}

	/**
	 * Deletes the fund with its validities.
	 */
	public void deleteRec(String penztarkod) throws JdvBfException
	{
		get(penztarkod);
		call.update("delete from taj_bsj_nyugpenz_ervenyessegek where penztarkod = ?", new Object[] { penztarkod });
		call.update("delete from " + TABLE + " where penztarkod = ?", new Object[] { penztarkod });
	}

	public NyugpenzInfo getNyugpenzInfo(String penztarkod) throws JdvBfException
	{
		return (NyugpenzInfo) KodtarSql.record(call, NyugpenzInfo.class, "select t.*" + KodtarSql.NEVEK_LM + " from " + TABLE
			+ " t where t.penztarkod = ?", new Object[] { penztarkod });
	}

	/**
	 * The number of approved validities of the fund (KAA05_11 then refuses to change or delete it).
	 */
	public int jovahagyottErvSzama(String penztarkod) throws JdvBfException
	{
		return KodtarSql.count(call, "select count(*) from taj_bsj_nyugpenz_ervenyessegek where penztarkod = ? and jovahagyva_boo = 'I'",
			new Object[] { penztarkod });
	}

	public boolean egyediseg(String penztarkod) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where penztarkod = ?", new Object[] { penztarkod });
	}
}

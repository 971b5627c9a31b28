// Server stand-in (stubs/host): not part of the client. The BSZJ legal titles (taj_bsj_jogcimek),
// kept by KAA05_01 / KAA05_01_1.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.BsjJogcimekBf;
import pelrerio.ta2.kodtar.BsjJogcimekInfo;
import pelrerio.ta2.kodtar.BsjJogcimekRec;
import stubhost.HostCall;

/**
 * A title is keyed by its code and carries no approval of its own; the validities of its forms
 * (taj_bsj_jogcim_ervenyessegek) are approved.
 */
public class BsjJogcimekImpl implements BsjJogcimekBf
{
	private static final String TABLE = "taj_bsj_jogcimek";

	private final HostCall call;

	public BsjJogcimekImpl(HostCall call)
	{
		this.call = call;
	}

	private BsjJogcimekRec get(String jogcimkod) throws JdvBfException
	{
		return (BsjJogcimekRec) KodtarSql.record(call, BsjJogcimekRec.class, "select t.* from " + TABLE + " t where t.jogcimkod = ?",
			new Object[] { jogcimkod });
	}

	public BsjJogcimekRec insertRec(String jogcimkod, String jogcim, String ellatas, JdvNumber letrehozo, JdvNumber modosito,
		String szuneteltet, String munkaido, String egeszsegSzolg, String allampolgarsagiKorlat, String csakBelfoldi, String soronKivuli,
		String korlatozottJogosultsag) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (jogcimkod, jogcim, ellatas, szuneteltet, munkaido, egeszseg_szolg, allampolgarsagi_korlat,"
			+ " csak_belfoldi, soron_kivuli, korlatozott_jogosultsag, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { jogcimkod, jogcim, ellatas, szuneteltet, munkaido,
				egeszsegSzolg, allampolgarsagiKorlat, csakBelfoldi, soronKivuli, korlatozottJogosultsag, letrehozo, most, modosito, most });
		return get(jogcimkod);
	}

	public BsjJogcimekRec updateRec(String jogcimkod, String jogcim, String ellatas, JdvNumber modosito, String szuneteltet,
		String munkaido, String egeszsegSzolg, String allampolgarsagiKorlat, String csakBelfoldi, String soronKivuli,
		String korlatozottJogosultsag) throws JdvBfException
	{
		get(jogcimkod);
		call.update("update " + TABLE + " set jogcim = ?, ellatas = ?, szuneteltet = ?, munkaido = ?, egeszseg_szolg = ?,"
			+ " allampolgarsagi_korlat = ?, csak_belfoldi = ?, soron_kivuli = ?, korlatozott_jogosultsag = ?, modosito = ?,"
			+ " modositas_ido = ? where jogcimkod = ?", new Object[] { jogcim, ellatas, szuneteltet, munkaido, egeszsegSzolg,
				allampolgarsagiKorlat, csakBelfoldi, soronKivuli, korlatozottJogosultsag, modosito, new JdvDateTime(), jogcimkod });
		return get(jogcimkod);
	}

	/**
	 * Deletes the title with the validities of its forms.
	 */
	public void deleteRec(String jogcimkod) throws JdvBfException
	{
		get(jogcimkod);
		call.update("delete from taj_bsj_jogcim_ervenyessegek where jgc_jogcimkod = ?", new Object[] { jogcimkod });
		call.update("delete from " + TABLE + " where jogcimkod = ?", new Object[] { jogcimkod });
	}

	public BsjJogcimekInfo getBsjJogcimekInfo(String jogcimkod) throws JdvBfException
	{
		return (BsjJogcimekInfo) KodtarSql.record(call, BsjJogcimekInfo.class, "select t.*" + KodtarSql.NEVEK_LM + " from " + TABLE + " t where t.jogcimkod = ?", new Object[] { jogcimkod });
	}

	/**
	 * The number of approved form validities of the title (KAA05_01 then refuses to change or
	 * delete it).
	 */
	public int jovahagyottAdatlapokSzama(String jogcimkod) throws JdvBfException
	{
		return KodtarSql.count(call, "select count(*) from taj_bsj_jogcim_ervenyessegek where jgc_jogcimkod = ? and jovahagyva_boo = 'I'",
			new Object[] { jogcimkod });
	}

	public boolean egyediseg(String jogcimkod) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where jogcimkod = ?", new Object[] { jogcimkod });
	}
}

// Server stand-in (stubs/host): not part of the client. Response-time tests (ADM02_3 lists them;
// TesztVonal, TesztTaj and TesztBszj run them): a test call takes the server's start and end time
// of its own look-up, and the client stores the result in taj_int_tesztek.
package stubhost.lekerdezes;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.vteszt.TesztekRec;
import pelrerio.ta2.vteszt.Valaszido;
import stubhost.HostCall;

public class ValaszidoImpl implements Valaszido
{
	private final HostCall call;

	public ValaszidoImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The line test: the round trip only, for a logged in session.
	 */
	public void tesztVonal() throws JdvBfException
	{
		call.getFelhasznaloId();
	}

	public TesztekRec tesztTaj(String taj) throws JdvBfException
	{
		return teszt("select count(*) from taj_szm_szemelyek where taj = ?", taj);
	}

	public TesztekRec tesztBszj(String bszj) throws JdvBfException
	{
		return teszt("select count(*) from taj_bsj_jogviszonyok where taj_szam = ?", bszj);
	}

	/**
	 * Runs the look-up and hands back the server's start (sek) and end (sev) in milliseconds.
	 */
	private TesztekRec teszt(String sql, String azonosito) throws JdvBfException
	{
		TesztekRec teszt = new TesztekRec();
		teszt.setFelId(call.getFelhasznaloId());
		teszt.setSek(new JdvNumber(System.currentTimeMillis()));
		call.queryValue(sql, new Object[] { azonosito });
		teszt.setSev(new JdvNumber(System.currentTimeMillis()));
		return teszt;
	}

	/**
	 * Stores the result for the logged in user (the client leaves fel_id empty).
	 */
	public void insert(TesztekRec teszt) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_int_tesztek (id, teszt_ido, fel_id, alk_id, kli, sek, sev, klv, teszt_tipus, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { call.nextId("TAJ_INT_TESZTEK"), teszt.getTesztIdo(), felhasznalo, teszt.getAlkId(), teszt.getKli(),
				teszt.getSek(), teszt.getSev(), teszt.getKlv(), teszt.getTesztTipus(), felhasznalo, most, felhasznalo, most });
	}
}

// Server stand-in (stubs/host): not part of the client. BSZJ_F3_018, employers under
// liquidation: the filing number of the letter sent to a record of taj_bsj_foglalkoztato_allapotv
// and the people with a relationship open today at the employer.
package stubhost.bszj1;

import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.CegekFelszamolasAlattBf;
import pelrerio.ta2.bszjuj.NyitottJogviszonyRec;
import stubhost.HostCall;

public class CegekFelszamolasAlattBfImpl implements CegekFelszamolasAlattBf
{
	private final HostCall call;

	public CegekFelszamolasAlattBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The letter is sent: its filing number and the day it was processed are stored.
	 */
	public void updateLevelIktatoszam(JdvNumber levelId, String iktatoszam, JdvNumber modositoId) throws JdvBfException
	{
		int db = call.update("update taj_bsj_foglalkoztato_allapotv set level_iktatoszam = ?, feldolgozva = 'I', modosito = ?, modositas_ido = systimestamp"
			+ " where id = ?", new Object[] { iktatoszam, modositoId, levelId });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("taj_bsj_foglalkoztato_allapotv: nincs ilyen sor (id = " + levelId + ")");
		}
	}

	/**
	 * NyitottJogviszonyRec of each person with a relationship at the employer open today.
	 */
	public Vector getNyitottJogviszonyokLista(JdvNumber cegazonJv) throws JdvBfException
	{
		List rows = call.queryRows("select distinct j.taj_szam, s.viselt_vezeteknev, s.viselt_utonev1, s.viselt_utonev2"
			+ " from taj_bsj_jogviszonyok j left join taj_szm_szemelyek s on s.taj = j.taj_szam"
			+ " where j.bejelento_foglalkoztato = ? and trunc(j.jogosultsag_kezdet_datum) <= trunc(sysdate)"
			+ " and trunc(nvl(j.jogosultsag_vege_datum, sysdate)) >= trunc(sysdate) order by j.taj_szam", new Object[] { cegazonJv });
		Vector lista = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			NyitottJogviszonyRec rec = new NyitottJogviszonyRec();
			rec.setTajszam((String) row[0]);
			rec.setSajatVezetekNev((String) row[1]);
			rec.setSajatUtonev1((String) row[2]);
			rec.setSajatUtonev2((String) row[3]);
			lista.add(rec);
		}
		return lista;
	}
}

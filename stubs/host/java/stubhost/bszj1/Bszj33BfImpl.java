// Server stand-in (stubs/host): not part of the client. Bszj33Bf: starting the recalculation of
// relationships (kept in taj_bsj_ujrakalkulalasok), the items a clerk last changed and the
// statuses of items.
package stubhost.bszj1;

import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0203.Bszj33Bf;
import stubhost.HostCall;

public class Bszj33BfImpl implements Bszj33Bf
{
	private final HostCall call;

	public Bszj33BfImpl(HostCall call)
	{
		this.call = call;
	}

	public void jogviszonyokUjrakalkulalas(JdvNumber nyilvszam, JdvNumber ugyintezoId, JdvNumber kezdoSorszam, JdvNumber vegeSorszam) throws JdvBfException
	{
		call.update("insert into taj_bsj_ujrakalkulalasok (id, nyilvantartasi_szam, feladat_tipus, program, kezdo_sorszam, vege_sorszam, letrehozo, letrehozas_ido)"
			+ " values (?, ?, 'JOGV_UJRAKALK', 'BSZJ_33', ?, ?, ?, systimestamp)",
			new Object[] { call.nextId("taj_bsj_ujrakalkulalasok"), nyilvszam, kezdoSorszam, vegeSorszam, ugyintezoId });
	}

	/**
	 * The id and TAJ number of each item of the given table (BDT: to be processed, else registered)
	 * the clerk changed last.
	 */
	public String[][] ugyintezoiTarstetelek(JdvNumber ugyintezoId, String tipus) throws JdvBfException
	{
		String tabla = "BDT".equalsIgnoreCase(tipus) ? "taj_bsj_bedolgozando_tetelek" : "taj_bsj_tetelek";
		List rows = call.queryRows("select to_char(id), taj_szam from " + tabla + " where modosito = ? order by id", new Object[] { ugyintezoId });
		String[][] ids = new String[rows.size()][];
		for (int i = 0; i < ids.length; i++)
		{
			Object[] row = (Object[]) rows.get(i);
			ids[i] = new String[] { (String) row[0], (String) row[1] };
		}
		return ids;
	}

	/**
	 * The ids come comma separated; the answer is "id:status" of each item to be processed, comma
	 * separated, in the same order (an unknown id gets an empty status).
	 */
	public String getTetelStatuszok(String tetelAzonositok) throws JdvBfException
	{
		StringBuffer sb = new StringBuffer();
		String[] ids = tetelAzonositok.split(",");
		for (int i = 0; i < ids.length; i++)
		{
			Object statusz = call.queryValue("select tetel_statusz from taj_bsj_bedolgozando_tetelek where id = ?", new Object[] { new JdvNumber(ids[i].trim()) });
			sb.append(i > 0 ? "," : "").append(ids[i].trim()).append(':').append(statusz == null ? "" : statusz.toString());
		}
		return sb.toString();
	}
}

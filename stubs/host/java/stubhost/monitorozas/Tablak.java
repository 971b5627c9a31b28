// Server stand-in (stubs/host): not part of the client. The tables the monitoring screens page
// through by sequence number, by the short names they send (URF02_21, URF02_22, URF02_23).
package stubhost.monitorozas;

import java.util.HashMap;
import java.util.Map;

import pelrerio.jdvt.bf.JdvBfException;

final class Tablak
{
	private static final Map TABLAK = new HashMap();

	static
	{
		TABLAK.put("IKT", "taj_bsj_iktatasok");
		TABLAK.put("BJT", "taj_bsj_tetelek");
		TABLAK.put("JGV", "taj_bsj_jogviszonyok");
	}

	private Tablak()
	{
	}

	/**
	 * The table of a short name, or the full name of one of them.
	 */
	static String tabla(String nev) throws JdvBfException
	{
		String tabla = nev == null ? null : (String) TABLAK.get(nev.toUpperCase());
		if (tabla == null && nev != null && TABLAK.containsValue(nev.toLowerCase()))
		{
			tabla = nev.toLowerCase();
		}
		if (tabla == null)
		{
			throw new JdvBfException("Ismeretlen tábla: " + nev);
		}
		return tabla;
	}
}

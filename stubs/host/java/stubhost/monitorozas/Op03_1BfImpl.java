// Server stand-in (stubs/host): not part of the client. Pairing a BM person (taj_bmk_szemelyek)
// with a TAJ person (taj_szm_szemelyek) by the BM link code (OP03_1).
package stubhost.monitorozas;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.OP03_1Bf;
import stubhost.HostCall;

public class Op03_1BfImpl implements OP03_1Bf
{
	private final HostCall call;

	public Op03_1BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Errors of the BM person (place BMTETEL_HIBA_HELY).
	 */
	public boolean vannakETajHibHibak(JdvNumber id) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_hib_hibak where hiba_hely = ? and sor_id = ?",
			new Object[] { BMTETEL_HIBA_HELY, id });
		return ((JdvNumber) count).intValue() > 0;
	}

	/**
	 * True when no TAJ person holds the BM person's link code yet.
	 */
	public boolean egyediBmKapcsolat(JdvNumber id) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_szm_szemelyek s where s.bm_kapcsolat = ?",
			new Object[] { bmKapcsolat(id) });
		return ((JdvNumber) count).intValue() == 0;
	}

	/**
	 * The TAJ person (szemelyId, the person the screen sends) gets the BM person's (id) link code,
	 * changed by the user the screen sends third. JdvNoDataFoundException when the person is gone
	 * or has a link code meanwhile.
	 */
	public void beallitBmKapcsolat(JdvNumber id, JdvNumber szemelyId, JdvNumber modositoId) throws JdvBfException
	{
		int count = call.update("update taj_szm_szemelyek set bm_kapcsolat = ?, modosito = ?, modositas_ido = ?"
			+ " where id = ? and bm_kapcsolat is null", new Object[] { bmKapcsolat(id), modositoId, new JdvDateTime(), szemelyId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("A személynek (id = " + szemelyId + ") időközben BM kapcsolata lett, vagy törölték");
		}
	}

	private JdvNumber bmKapcsolat(JdvNumber bmkId) throws JdvBfException
	{
		Object[] row = call.queryRow("select bm_kapcsolat from taj_bmk_szemelyek where id = ?", new Object[] { bmkId });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen BM személy: " + bmkId);
		}
		return (JdvNumber) row[0];
	}
}

// Server stand-in (stubs/host): not part of the client. NyilvSzam: the employer register
// (foglalk_foglalkoztatok_view) by registration number, for the search screens of the insurance
// register (BSZJ_46, BSZJ_48, BSZJ_49, BSZJ_54, BSZJ_58).
package stubhost.bszj1;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.foglInfo.FoglFoglalkoztatoInfo;
import pelrerio.ta2.foglInfo.NyilvSzam;
import stubhost.HostCall;

public class NyilvSzamImpl implements NyilvSzam
{
	private final HostCall call;

	public NyilvSzamImpl(HostCall call)
	{
		this.call = call;
	}

	private Object[] foglalkoztato(String nyilvSzam) throws JdvBfException
	{
		String szam = nyilvSzam == null ? "" : nyilvSzam.trim();
		if (!szam.matches("\\d{1,15}"))
		{
			return null;
		}
		return call.queryRow("select megnevezes, ir_szam || ' ' || helyseg || ', ' || kozterulet || ' ' || hazszam from foglalk_foglalkoztatok_view where nyilv_szam = ?",
			new Object[] { new JdvNumber(szam) });
	}

	/**
	 * -1 for a registration number in the register, else the number of the message to show.
	 */
	public int ellenoriz(String nyilvSzam) throws JdvBfException
	{
		return foglalkoztato(nyilvSzam) == null ? HIBA_NYSZ_NEM_LETEZIK : -1;
	}

	public FoglFoglalkoztatoInfo getFoglInfo(String nyilvSzam) throws JdvBfException
	{
		Object[] row = foglalkoztato(nyilvSzam);
		FoglFoglalkoztatoInfo info = new FoglFoglalkoztatoInfo();
		if (row != null)
		{
			info.setNev((String) row[0]);
			info.setCim((String) row[1]);
		}
		return info;
	}

	public boolean letezik(String nyilvSzam) throws JdvBfException
	{
		return foglalkoztato(nyilvSzam) != null;
	}

	public String getNev(String nyilvSzam) throws JdvBfException
	{
		Object[] row = foglalkoztato(nyilvSzam);
		return row == null ? null : (String) row[0];
	}

	public String getCim(String nyilvSzam) throws JdvBfException
	{
		Object[] row = foglalkoztato(nyilvSzam);
		return row == null ? null : (String) row[1];
	}
}

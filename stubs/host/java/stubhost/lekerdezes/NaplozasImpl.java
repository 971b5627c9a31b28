// Server stand-in (stubs/host): not part of the client. The person event log of the TAJ screens
// (taj_ati_szemely_esemeny): each look-up of a person is logged with the application, the user and
// the event type, and a look-up counted against the user's daily query limit
// (krt_felhasznalo_alkalmazasok, the raised limit in its days) hands back what is left of it.
package stubhost.lekerdezes;

import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.Naplozas;
import stubhost.HostCall;

/**
 * The answer of szemelyEsemeny: 0 the query limit left before this look-up (null when the user
 * has none), 1 a message for the user ("" when none), 2 the id of the new log row as text.
 */
public class NaplozasImpl implements Naplozas
{
	private final HostCall call;

	public NaplozasImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector szemelyEsemeny(String tajszam, int alkId, int felId, String esemenyKod) throws JdvBfException
	{
		return naplo(tajszam, alkId, felId, esemenyKod, null, null);
	}

	/**
	 * limitbe "I": the look-up counts against the user's query limit.
	 */
	public Vector szemelyEsemeny(String tajszam, int alkId, int felId, String esemenyKod, String limitbe) throws JdvBfException
	{
		return naplo(tajszam, alkId, felId, esemenyKod, limitbe, null);
	}

	/**
	 * The registry entry (iktatoszam) the look-up belongs to is logged with it (foszam).
	 */
	public Vector szemelyEsemeny(String tajszam, int alkId, int felId, String esemenyKod, String limitbe, JdvNumber iktatoszam)
		throws JdvBfException
	{
		return naplo(tajszam, alkId, felId, esemenyKod, limitbe, iktatoszam);
	}

	private Vector naplo(String tajszam, int alkId, int felId, String esemenyKod, String limitbe, JdvNumber iktatoszam)
		throws JdvBfException
	{
		Object[] jog = call.queryRow("select id, case when trunc(sysdate) between kerd_szam_emelestol_datum and kerd_szam_emelesig_datum"
			+ " then nvl(emelt_lekeres_szam, maximum_lekeres_szam) else maximum_lekeres_szam end, nvl(lekeres_szam, 0),"
			+ " case when lekeres_datum = trunc(sysdate) then 'I' else 'N' end"
			+ " from krt_felhasznalo_alkalmazasok where fel_id = ? and alk_id = ?", new Object[] { Integer.valueOf(felId),
				Integer.valueOf(alkId) });
		JdvNumber maradt = null;
		String uzenet = "";
		if (jog != null && jog[1] != null)
		{
			// the count of a former day starts again
			int lekerve = "I".equals(jog[3]) ? ((JdvNumber) jog[2]).intValue() : 0;
			maradt = new JdvNumber(Math.max(((JdvNumber) jog[1]).intValue() - lekerve, 0));
			if ("I".equals(limitbe))
			{
				if (maradt.intValue() == 0)
				{
					uzenet = "A napi lekérdezési limit elfogyott.";
				}
				else
				{
					call.update("update krt_felhasznalo_alkalmazasok set lekeres_szam = ?, lekeres_datum = trunc(sysdate) where id = ?",
						new Object[] { Integer.valueOf(lekerve + 1), jog[0] });
				}
			}
		}
		JdvNumber id = call.nextId("TAJ_ATI_SZEMELY_ESEMENY");
		call.update("insert into taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, felhasznalo, tipus, foszam)"
			+ " values (?, ?, ?, ?, ?, ?, ?)", new Object[] { id, tajszam, new JdvDateTime(), String.valueOf(alkId),
				Integer.valueOf(felId), esemenyKod, iktatoszam });
		Vector valasz = new Vector();
		valasz.add(maradt);
		valasz.add(uzenet);
		valasz.add(id.toString());
		return valasz;
	}
}

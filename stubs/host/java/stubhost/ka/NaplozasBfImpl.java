// Server stand-in (stubs/host): not part of the client. Logs a query of a person's data in the
// person event log (taj_ati_szemely_esemeny) and counts it against the user's daily query limit
// (krt_felhasznalo_alkalmazasok).
package stubhost.ka;

import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.NaplozasBf;
import stubhost.HostCall;

/**
 * The answer is [queries left before this one (null: no limit), message to show (empty: none)];
 * with no queries left nothing is logged. The callers (KA00_0, KA_11) send the application's id
 * as atiId and the data service's id as szervezetId.
 */
public class NaplozasBfImpl implements NaplozasBf
{
	private final HostCall call;

	public NaplozasBfImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector szemelyEsemeny(String taj, JdvNumber atiId, JdvNumber felhasznaloId, String jogalap, JdvNumber szervezetId,
		String megnevezes) throws JdvBfException
	{
		Object[] fa = call.queryRow("select id, nvl(emelt_lekeres_szam, maximum_lekeres_szam),"
			+ " case when lekeres_datum = trunc(sysdate) then nvl(lekeres_szam, 0) else 0 end"
			+ " from krt_felhasznalo_alkalmazasok where fel_id = ? and alk_id = ?", new Object[] { felhasznaloId, atiId });
		JdvNumber maradek = null;
		Vector v = new Vector();
		if (fa != null && fa[1] != null)
		{
			maradek = new JdvNumber(((JdvNumber) fa[1]).subtract((JdvNumber) fa[2]));
		}
		v.add(maradek);
		if (maradek != null && maradek.signum() <= 0)
		{
			v.add("Elérte a napi lekérdezési limitet.");
			return v;
		}
		v.add("");
		if (fa != null)
		{
			call.update("update krt_felhasznalo_alkalmazasok set lekeres_szam = case when lekeres_datum = trunc(sysdate)"
				+ " then nvl(lekeres_szam, 0) + 1 else 1 end, lekeres_datum = trunc(sysdate) where id = ?", new Object[] { fa[0] });
		}
		call.update("insert into taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, felhasznalo, tipus, ati_id, eljaras)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { call.nextId("TAJ_ATI_SZEMELY_ESEMENY"), taj, new JdvDateTime(),
				atiId == null ? null : atiId.toString(), felhasznaloId, jogalap, szervezetId, megnevezes });
		return v;
	}

	public Vector szemelyEsemeny(String taj, JdvNumber atiId, JdvNumber felhasznaloId, String jogalap, String megnevezes)
		throws JdvBfException
	{
		return szemelyEsemeny(taj, atiId, felhasznaloId, jogalap, null, megnevezes);
	}
}

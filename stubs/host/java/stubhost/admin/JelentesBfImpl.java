// Server stand-in (stubs/host): not part of the client. Witness protection report (tau, Tnu2):
// who asked after a protected person in a period (tau_tanu_lekerdezesek) and the person's data
// (taj_szm_szemelyek).
package stubhost.admin;

import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.tau.szemely.JelentesBf;
import stubhost.HostCall;

/**
 * Jelleg 'F': a query of the register by its users, five values a row (time, user, user name,
 * organisation, reason); 'Z': a request from outside, thirteen values a row in the order of Tnu2's
 * TVZ_ keys. The period's days come as yyyyMMdd.
 */
public class JelentesBfImpl implements JelentesBf
{
	private static final String F = "select to_char(l.lekerdezes_ido, 'YYYY.MM.DD HH24:MI'), f.vezetek_neve || ' ' || f.uto_neve, f.usernev,"
		+ " l.szerv_nev, l.indok";

	private static final String Z = "select l.szerv_nev, l.szerv_cim, l.erd_vezetek_nev, l.erd_uto_nev, l.erd_szul_hely,"
		+ " to_char(l.erd_szul_datum, 'YYYY.MM.DD'), l.erd_anyja_vnev, l.erd_anyja_unev, l.erd_lakcim, l.indok,"
		+ " to_char(l.lekerdezes_ido, 'YYYY.MM.DD HH24:MI'), l.ugy_hely, l.ugy_nev";

	private final HostCall call;

	public JelentesBfImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector jelentesQuery(String taj, char jelleg, String kezdodatum, String vegedatum) throws JdvBfException
	{
		String select = jelleg == 'F' ? F : Z;
		List rows = call.queryRows(select + " from tau_tanu_lekerdezesek l left outer join krt_felhasznalok f on f.id = l.fel_id"
			+ " where l.taj = ? and l.jelleg = ? and l.lekerdezes_ido >= to_date(?, 'YYYYMMDD')"
			+ " and l.lekerdezes_ido < to_date(?, 'YYYYMMDD') + 1 order by l.lekerdezes_ido",
			new Object[] { taj, String.valueOf(jelleg), kezdodatum, vegedatum });
		Vector result = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			for (int k = 0; k < row.length; k++)
			{
				result.add(row[k]);
			}
		}
		return result;
	}

	/**
	 * Birth surname, given names, place and day of birth, mother's surname and given names.
	 */
	public Vector szemelyAdatokQuery(String taj) throws JdvBfException
	{
		Object[] row = call.queryRow("select taj_kod.vezeteknev_dk(vzn_id_sajat),"
			+ " trim(taj_kod.utonev_dk(uto_id_sajat1) || ' ' || nvl(taj_kod.utonev_dk(uto_id_sajat2), '')),"
			+ " taj_kod.etelepules_dk(etp_id_szul), szuletes_datum, taj_kod.vezeteknev_dk(vzn_id_anyja),"
			+ " trim(taj_kod.utonev_dk(uto_id_anyja1) || ' ' || nvl(taj_kod.utonev_dk(uto_id_anyja2), ''))"
			+ " from taj_szm_szemelyek where taj = ?", new Object[] { taj });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + taj);
		}
		Vector result = new Vector();
		for (int k = 0; k < row.length; k++)
		{
			result.add(row[k] instanceof JdvDate ? ((JdvDate) row[k]).toString() : row[k]);
		}
		return result;
	}
}

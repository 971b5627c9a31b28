// Server stand-in (stubs/host): not part of the client. The checks the TAJ search and entry
// screens make before they search or store: names against the code tables, TAJ numbers against
// the register, and the registry entry a case was opened with.
package stubhost.lekerdezes;

import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.Adatellenorzes;
import stubhost.HostCall;

public class AdatellenorzesImpl implements Adatellenorzes
{
	private final HostCall call;

	public AdatellenorzesImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * True when the name is in the code table of its kind: "vezeteknev" (surnames), "utonev"
	 * (given names) or "helynev" (places of birth).
	 */
	public boolean ellenorzes(String kodTipus, String nev) throws JdvBfException
	{
		String tabla;
		if ("vezeteknev".equals(kodTipus))
		{
			tabla = "taj_kod_vezetek_nevek";
		}
		else if ("utonev".equals(kodTipus))
		{
			tabla = "taj_kod_utonevek";
		}
		else if ("helynev".equals(kodTipus))
		{
			tabla = "taj_kod_eredendo_telepulesek";
		}
		else if ("kozter".equals(kodTipus))
		{
			tabla = "taj_kod_kozteruletek";
		}
		else if ("eredetiország".equals(kodTipus))
		{
			tabla = "taj_kod_orszag_eredetik";
		}
		else
		{
			throw new JdvBfException("Ismeretlen ellenőrzés: " + kodTipus);
		}
		Object count = call.queryValue("select count(*) from " + tabla + " where upper(nev) = upper(trim(?))", new Object[] { nev });
		return ((JdvNumber) count).intValue() > 0;
	}

	/**
	 * True when persons of the register share an identity document number.
	 */
	public boolean duplaAdatbevitel() throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from (select igazolo_dokumentum from taj_szm_szemelyek"
			+ " where igazolo_dokumentum is not null group by igazolo_dokumentum having count(*) > 1)", null);
		return ((JdvNumber) count).intValue() > 0;
	}

	/**
	 * The greatest TAJ number given, without its check digit.
	 */
	public int legnagyobbTajszam() throws JdvBfException
	{
		Object max = call.queryValue("select nvl(max(to_number(substr(taj, 1, 8))), 0) from taj_szm_szemelyek", null);
		return ((JdvNumber) max).intValue();
	}

	public boolean letezikTajszam(String tajszam) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_szm_szemelyek where taj = ?", new Object[] { tajszam });
		return ((JdvNumber) count).intValue() > 0;
	}

	/**
	 * The registry entry (taj_szm_iktatasok) with the data of the person it was filed for: 0 the
	 * document type, 1 surname, 2 given name, 3 second given name, 4 mother's surname, 5 mother's
	 * given name, 6 mother's second given name, 7 birth date, 8 place of birth, 9 sex, 10 TAJ.
	 */
	public Vector getIktatasRecord(JdvNumber iktatasId) throws JdvBfException
	{
		Object[] row = call.queryRow("select i.dok_tip, nvl(i.vnev, taj_kod.vezeteknev_dk(s.vzn_id_sajat)),"
			+ " nvl(i.unev1, taj_kod.utonev_dk(s.uto_id_sajat1)), taj_kod.utonev_dk(s.uto_id_sajat2), taj_kod.vezeteknev_dk(s.vzn_id_anyja),"
			+ " taj_kod.utonev_dk(s.uto_id_anyja1), taj_kod.utonev_dk(s.uto_id_anyja2), s.szuletes_datum, taj_kod.etelepules_dk(s.etp_id_szul),"
			+ " s.neme, i.taj from taj_szm_iktatasok i left outer join taj_szm_szemelyek s on s.taj = i.taj where i.id = ?",
			new Object[] { iktatasId });
		if (row == null)
		{
			throw new JdvNoDataFoundException("taj_szm_iktatasok: nincs ilyen iktatás (id = " + iktatasId + ")");
		}
		Vector result = new Vector();
		for (int i = 0; i < row.length; i++)
		{
			result.add(row[i]);
		}
		return result;
	}

	/**
	 * {"van", sex} when the given name is in the code table, {"nincs", ""} when not.
	 */
	public String[] ellenorzesUtonev(String utonev) throws JdvBfException
	{
		Object[] row = call.queryRow("select neme from taj_kod_utonevek where upper(nev) = upper(trim(?))", new Object[] { utonev });
		if (row == null)
		{
			return new String[] { "nincs", "" };
		}
		return new String[] { "van", (String) row[0] };
	}
}

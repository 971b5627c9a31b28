// Server stand-in (stubs/host): not part of the client. The image search (BSZJ04, BSZJ04_1): the
// names of an employer and of a reported person, and the images of the reports (taj_bsj_iktatasok
// with the place of their scanned page: kotet_datum, kotetszam, kotetlap).
package stubhost.bszj3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj04.KepekBf;
import stubhost.HostCall;

public class KepekBfImpl implements KepekBf
{
	private final HostCall call;

	public KepekBfImpl(HostCall call)
	{
		this.call = call;
	}

	public String getFoglalkoztato(JdvNumber fogl) throws JdvBfException
	{
		Object nev = call.queryValue("select megnevezes from foglalk_foglalkoztatok_view where nyilv_szam = ?", new Object[] { fogl });
		if (nev == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen foglalkoztató: " + fogl);
		}
		return (String) nev;
	}

	public String getBejelentett(String bejel) throws JdvBfException
	{
		Object nev = call.queryValue("select trim(viselt_vezeteknev || ' ' || viselt_utonev1 || ' ' || viselt_utonev2)"
			+ " from taj_szm_szemelyek where taj = ?", new Object[] { bejel });
		if (nev == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + bejel);
		}
		return (String) nev;
	}

	public Vector getKepek(JdvNumber foszam, String jelentesTipus, JdvNumber alszam, JdvDate iktatasDatum, JdvNumber foglalkoztato,
		String bejelentett, JdvDate kotetDatum, String kotetszam, String kotetlap, String eredetiAzonosito) throws JdvBfException
	{
		StringBuffer sql = new StringBuffer("select megyekod || '-' || lpad(foszam, 7, '0') || '-' || jelentes_tipus || '-'"
			+ " || lpad(alszam, 5, '0') || '/' || to_char(iktatas_datum, 'YYYY.MM.DD'), trim(bejelento_nev || ' ' || bejelento_utonev),"
			+ " kotet_datum, kotetszam, kotetlap from taj_bsj_iktatasok i where kotet_datum is not null");
		List params = new ArrayList();
		where(sql, params, " and foszam = ?", foszam);
		where(sql, params, " and jelentes_tipus = ?", jelentesTipus);
		where(sql, params, " and alszam = ?", alszam);
		where(sql, params, " and iktatas_datum = ?", iktatasDatum);
		where(sql, params, " and bejelento_foglalkoztato = ?", foglalkoztato);
		where(sql, params, " and exists (select 1 from taj_bsj_tetelek t where t.ikt_id = i.id and t.taj_szam = ?)", bejelentett);
		where(sql, params, " and kotet_datum = ?", kotetDatum);
		where(sql, params, " and kotetszam = ?", kotetszam);
		where(sql, params, " and kotetlap = ?", kotetlap);
		where(sql, params, " and eredeti_fszszam = ?", eredetiAzonosito);
		sql.append(" order by kotet_datum, kotetszam, kotetlap");
		List rows = call.queryRows(sql.toString(), params.toArray());
		Vector result = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			result.add(new Vector(Arrays.asList((Object[]) rows.get(i))));
		}
		return result;
	}

	private static void where(StringBuffer sql, List params, String condition, Object value)
	{
		if (value != null)
		{
			sql.append(condition);
			params.add(value);
		}
	}
}

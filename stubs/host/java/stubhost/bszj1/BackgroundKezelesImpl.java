// Server stand-in (stubs/host): not part of the client. BackgroundKezeles: moving reports to a
// new registration number (BSZJ_81_1) and relationships from a predecessor employer to its
// successor (BSZJ_82_1). The stand-in does the work at once; a run over more items than the
// parameter NYILVT_SZAM_ATVEZETES_BATCH_HATAR (krt_parameterek) counts as a background job and is
// logged in taj_bsj_utemezett_naplo, which "Háttérfeldolgozás eredménye" lists.
package stubhost.bszj1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BackgroundKezeles;
import stubhost.HostCall;
import stubhost.OuterJoinRewriter;

public class BackgroundKezelesImpl implements BackgroundKezeles
{
	private final HostCall call;

	public BackgroundKezelesImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * BSZJ_81_1 hands the old and new registration numbers, the report (BIK) ids, the county and
	 * their item count; true when it ran as a background job.
	 */
	public Boolean nyilvszamAtvezet(String regiNyilvszam, String ujNyilvszam, List<BigDecimal> iktBszjIds, String mepKod, int tetelSzam) throws JdvBfException
	{
		for (BigDecimal id : iktBszjIds)
		{
			call.update("update taj_bsj_bedolgozando_iktatasok set bejelento_foglalkoztato = ?, modosito = ?, modositas_ido = systimestamp"
				+ " where id = ? and bejelento_foglalkoztato = ?", new Object[] { new BigDecimal(ujNyilvszam.trim()), call.getFelhasznaloId(), id, new BigDecimal(regiNyilvszam.trim()) });
			call.update("update taj_bsj_iktatasok set bejelento_foglalkoztato = ?, modosito = ?, modositas_ido = systimestamp"
				+ " where bik_id = ? and bejelento_foglalkoztato = ?", new Object[] { new BigDecimal(ujNyilvszam.trim()), call.getFelhasznaloId(), id, new BigDecimal(regiNyilvszam.trim()) });
		}
		Object hatar = call.queryValue("select parameter_ertek from krt_parameterek where parameter_nev = ?", new Object[] { "NYILVT_SZAM_ATVEZETES_BATCH_HATAR" });
		boolean batch = hatar != null && tetelSzam > Integer.parseInt(hatar.toString().trim());
		if (batch)
		{
			naplo("NYILVT_SZAM_ATVEZETES", mepKod + ": " + regiNyilvszam + " -> " + ujNyilvszam + ", " + iktBszjIds.size() + " iktatás");
		}
		return Boolean.valueOf(batch);
	}

	/**
	 * BSZJ_82_1 hands the predecessor and successor registration numbers, the turning day and the
	 * TAJ numbers: each open relationship of the predecessor started before the day ends the day
	 * before, and the successor gets one from the day.
	 */
	public void jogelodJogutodAtvezet(String jogelod, String jogutod, JdvDate biz_ev, List<String> ids) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		java.sql.Date elozoNap = java.sql.Date.valueOf(new java.sql.Date(biz_ev.getTime()).toLocalDate().minusDays(1));
		int db = 0;
		for (String taj : ids)
		{
			List rows = call.queryRows("select id from taj_bsj_jogviszonyok where taj_szam = ? and bejelento_foglalkoztato = ?"
				+ " and jogosultsag_kezdet_datum < ? and jogosultsag_vege_datum is null", new Object[] { taj, new BigDecimal(jogelod.trim()), biz_ev });
			for (int i = 0; i < rows.size(); i++)
			{
				JdvNumber id = (JdvNumber) ((Object[]) rows.get(i))[0];
				call.update("insert into taj_bsj_jogviszonyok (id, taj_szam, bejelento_foglalkoztato, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido,"
					+ " jogosultsag_kezdet_datum, ellatas, jgv_kezdo_id, letrehozas_oka, letrehozo, letrehozas_ido, modosito, modositas_ido)"
					+ " select ?, taj_szam, ?, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido, ?, ellatas, id, 'JJ', ?, systimestamp, ?, systimestamp"
					+ " from taj_bsj_jogviszonyok where id = ?", new Object[] { call.nextId("taj_bsj_jogviszonyok"), new BigDecimal(jogutod.trim()), biz_ev, felhasznalo, felhasznalo, id });
				call.update("update taj_bsj_jogviszonyok set jogosultsag_vege_datum = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
					new Object[] { elozoNap, felhasznalo, id });
				db++;
			}
		}
		naplo("JOGELOD_JOGUTOD_ATVEZETES", jogelod + " -> " + jogutod + " (" + biz_ev + "): " + db + " jogviszony");
	}

	/**
	 * The screens hand the query that selects the ids (BSZJ_81_1: report ids, BSZJ_82_1: TAJ
	 * numbers); the first column of each row, as text.
	 */
	public List<String> getAzonList(String mepKod) throws JdvBfException
	{
		List rows = call.queryRows(OuterJoinRewriter.rewrite(mepKod), null);
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < rows.size(); i++)
		{
			ids.add(String.valueOf(((Object[]) rows.get(i))[0]));
		}
		return ids;
	}

	/**
	 * The number of items of the given reports (BIK ids).
	 */
	public int getTetelszam(List<BigDecimal> bszjId) throws JdvBfException
	{
		int db = 0;
		for (BigDecimal id : bszjId)
		{
			db += ((BigDecimal) call.queryValue("select count(*) from taj_bsj_bedolgozando_tetelek where bik_id = ?", new Object[] { id })).intValue();
		}
		return db;
	}

	private void naplo(String feladat, String megjegyzes) throws JdvBfException
	{
		call.update("insert into taj_bsj_utemezett_naplo (id, feladat_tipus, statusz, megjegyzes, letrehozas_ido) values (?, ?, 'OK', ?, systimestamp)",
			new Object[] { call.nextId("taj_bsj_utemezett_naplo"), feladat, megjegyzes });
	}
}

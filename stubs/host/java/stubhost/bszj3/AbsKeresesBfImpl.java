// Server stand-in (stubs/host): not part of the client. Comparing a person's legal relations with
// the tax office's insurance data (BSZJ73, BSZJ73_1, BSZJ74...): a search is logged in
// taj_bsj_abs_lekerdezes_naplo, and under its id the register's relations (taj_bsj_jogviszonyok)
// go into taj_bsj_abs_jgv_adatok and the tax office's rows into taj_bsj_abs_abs_adatok. The tax
// office is answered from the stand-in's own rows: taj_bsj_abs_abs_adatok rows without a search.
package stubhost.bszj3;

import java.math.BigDecimal;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjabs.KeresesBf;
import stubhost.HostCall;

public class AbsKeresesBfImpl implements KeresesBf
{
	private final HostCall call;

	public AbsKeresesBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * A new search; the client sends TAJ, employer, tax number, report dates from/to, case number,
	 * reason, direction, user and county in these parameters.
	 */
	public BigDecimal kereses(String taj, BigDecimal nyilvszam, String adoszam, String datumTol, String datumIg, String ugyszam,
		String legyujtesOka, int lekerdezesIranya, JdvNumber felhasznaloId, String mepKod) throws JdvBfException
	{
		JdvNumber alnId = call.nextId("TAJ_BSJ_ABS_LEKERDEZES_NAPLO");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_bsj_abs_lekerdezes_naplo (id, taj_szam, lekerdezes_ugyszama, legyujtes_oka, lekerdezes_iranya,"
			+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { alnId, taj, ugyszam, legyujtesOka, new JdvNumber(lekerdezesIranya), felhasznaloId, most, felhasznaloId, most });
		gyujtes(alnId, taj, nyilvszam, adoszam);
		return alnId;
	}

	private void gyujtes(JdvNumber alnId, String taj, BigDecimal nyilvszam, String adoszam) throws JdvBfException
	{
		call.update("delete from taj_bsj_abs_jgv_adatok where aln_id = ?", new Object[] { alnId });
		call.update("delete from taj_bsj_abs_abs_adatok where aln_id = ?", new Object[] { alnId });
		List jgv = call.queryRows("select j.taj_szam, j.bejelento_foglalkoztato, f.megnevezes, j.jgc_jogcimkod, j.jogosultsag_kezdet_datum,"
			+ " j.jogosultsag_vege_datum, j.feor, j.munkaido, f.ir_szam || ' ' || f.helyseg || ', ' || f.kozterulet || ' ' || f.hazszam"
			+ " from taj_bsj_jogviszonyok j left outer join foglalk_foglalkoztatok_view f on f.nyilv_szam = j.bejelento_foglalkoztato"
			+ " where j.taj_szam = ? and (? is null or j.bejelento_foglalkoztato = ?)", new Object[] { taj, nyilvszam, nyilvszam });
		for (int i = 0; i < jgv.size(); i++)
		{
			Object[] r = (Object[]) jgv.get(i);
			call.update("insert into taj_bsj_abs_jgv_adatok (id, aln_id, taj_szam, bejelento_foglalkoztato, ceg_neve, jgc_jogcimkod,"
				+ " jogosultsag_kezdet, jogosultsag_vege, feor, munkaido, foglinfo_cim) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { call.nextId("TAJ_BSJ_ABS_JGV_ADATOK"), alnId, r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8] });
		}
		List abs = call.queryRows("select id from taj_bsj_abs_abs_adatok where aln_id is null and taj_szam = ?"
			+ " and (? is null or bead_ado_azon like ? || '%')", new Object[] { taj, adoszam, adoszam });
		for (int i = 0; i < abs.size(); i++)
		{
			call.update("create local temporary table if not exists abs_masolat as select * from taj_bsj_abs_abs_adatok where 1 = 0", null);
			call.update("insert into abs_masolat select * from taj_bsj_abs_abs_adatok where id = ?", new Object[] { ((Object[]) abs.get(i))[0] });
			call.update("update abs_masolat set id = ?, aln_id = ?", new Object[] { call.nextId("TAJ_BSJ_ABS_ABS_ADATOK"), alnId });
			call.update("insert into taj_bsj_abs_abs_adatok select * from abs_masolat", null);
			call.update("delete from abs_masolat", null);
		}
	}

	/**
	 * The id of the one earlier search with these conditions; 0 when there is none, minus their
	 * number when there are several.
	 */
	public BigDecimal korabbiKereses(String taj, BigDecimal nyilvszam, String adoszam, String datumTol, String datumIg,
		String ugyszam, String legyujtesOka, int lekerdezesIranya) throws JdvBfException
	{
		List rows = call.queryRows("select id from taj_bsj_abs_lekerdezes_naplo where taj_szam = ?"
			+ " and (? is null or lekerdezes_ugyszama = ?) and (? is null or legyujtes_oka = ?) and lekerdezes_iranya = ? order by id",
			new Object[] { taj, ugyszam, ugyszam, legyujtesOka, legyujtesOka, new JdvNumber(lekerdezesIranya) });
		if (rows.size() == 1)
		{
			return (JdvNumber) ((Object[]) rows.get(0))[0];
		}
		return BigDecimal.valueOf(-rows.size());
	}

	/**
	 * Collects the data of a logged search again.
	 */
	public void elemzes(BigDecimal id) throws JdvBfException
	{
		Object taj = call.queryValue("select taj_szam from taj_bsj_abs_lekerdezes_naplo where id = ?", new Object[] { id });
		if (taj == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen keresés: " + id);
		}
		gyujtes(new JdvNumber(id), (String) taj, null, null);
	}
}

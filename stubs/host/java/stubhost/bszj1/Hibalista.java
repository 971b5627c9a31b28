// Server stand-in (stubs/host): not part of the client. What BSZJ_32_ABf, BSZJ_32_BBf and
// BSZJ_32_C_Bf share: the error list of a filing (its sub number and date on the report row, BIK
// taj_bsj_bedolgozando_iktatasok or IKT taj_bsj_iktatasok) and the employer's contact data.
package stubhost.bszj1;

import java.math.BigDecimal;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import stubhost.HostCall;

final class Hibalista
{
	private Hibalista()
	{
	}

	/**
	 * The error list of the filing (its report id, the table BIK/IKT) is dated today; with a sub
	 * number that is stored too.
	 */
	static void datum(HostCall call, String bikId, String tabla, String alszam) throws JdvBfException
	{
		boolean ikt = "IKT".equalsIgnoreCase(tabla);
		boolean vanAlszam = alszam != null && !"null".equals(alszam);
		String sql = "update " + (ikt ? "taj_bsj_iktatasok" : "taj_bsj_bedolgozando_iktatasok") + " set hibalista_datum = trunc(sysdate),"
			+ " modosito = ?, modositas_ido = systimestamp" + (vanAlszam ? ", hibalista_alszam = ?" : "") + (ikt ? " where bik_id = ?" : " where id = ?");
		JdvNumber id = new JdvNumber(bikId.trim());
		int db = call.update(sql, vanAlszam ? new Object[] { call.getFelhasznaloId(), alszam, id } : new Object[] { call.getFelhasznaloId(), id });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen iktatás: " + tabla + " " + bikId);
		}
	}

	/**
	 * A new error-list sub number for the filing's county and main number: [0] the number (5
	 * digits), [1] the result code, 0.
	 */
	static Vector alszam(HostCall call, String mep, String foszam) throws JdvBfException
	{
		Object[] utolso = call.queryRow("select (select max(to_number(hibalista_alszam)) from taj_bsj_bedolgozando_iktatasok where megyekod = ? and to_number(foszam) = ?),"
			+ " (select max(hibalista_alszam) from taj_bsj_iktatasok where megyekod = ? and foszam = ?) from dual",
			new Object[] { mep, new BigDecimal(foszam.trim()), mep, new BigDecimal(foszam.trim()) });
		int alszam = 0;
		for (int i = 0; i < utolso.length; i++)
		{
			if (utolso[i] != null)
			{
				alszam = Math.max(alszam, ((BigDecimal) utolso[i]).intValue());
			}
		}
		Vector result = new Vector();
		result.add(String.format("%05d", Integer.valueOf(alszam + 1)));
		result.add(new JdvNumber(0));
		return result;
	}

	/**
	 * The employer's [0] name, [1] postcode, [2] settlement, [3] address, [4] county of its
	 * latest report, [5] registration number, [6] pays benefits (kifizetőhely), [7] tax number;
	 * all null for an unknown one.
	 */
	static Vector elerhetoseg(HostCall call, JdvNumber nyilvSzam) throws JdvBfException
	{
		Object[] row = call.queryRow("select f.megnevezes, f.ir_szam, f.helyseg, f.kozterulet || ' ' || f.hazszam,"
			+ " (select max(i.megyekod) from taj_bsj_bedolgozando_iktatasok i where i.bejelento_foglalkoztato = f.nyilv_szam),"
			+ " to_char(f.nyilv_szam), f.kifizetohely, f.ado_szam from foglalk_foglalkoztatok_view f where f.nyilv_szam = ?", new Object[] { nyilvSzam });
		Vector result = new Vector();
		for (int i = 0; i < 8; i++)
		{
			result.add(row == null ? null : row[i]);
		}
		return result;
	}

	static boolean isTajSzam(HostCall call, String taj) throws JdvBfException
	{
		return ((BigDecimal) call.queryValue("select count(*) from taj_szm_szemelyek where taj = ?", new Object[] { taj })).intValue() > 0;
	}
}

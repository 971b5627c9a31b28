// Server stand-in (stubs/host): not part of the client. What the code table stand-ins of ta2.kodtar
// share: the record of a row that must be there, the optimistic locking check on any key,
// and the approval of a new row or of its marked invalidation.
package stubhost.kodtar;

import java.math.BigDecimal;
import java.sql.Timestamp;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import stubhost.HostCall;
import stubhost.RecordMapper;

/**
 * The tables of the codes carry jovahagyva_boo (null: new, waiting for approval; 'I' approved;
 * 'N' refused) and ervtelenre_kijeloles_datum (the day marked as the end of validity, waiting for
 * approval), and modosito / modositas_ido for the optimistic locking check.
 */
final class KodtarSql
{
	/** Select list items with the names of the users behind the row's ids (alias t). */
	static final String NEVEK_LM = ", (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = t.letrehozo) letrehozo_neve"
		+ ", (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = t.modosito) modosito_neve";

	/** The same with the names of the approving users. */
	static final String NEVEK = NEVEK_LM
		+ ", (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = t.jovahagyo) jovahagyo_neve"
		+ ", (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = t.jovahagyo_erv) jovahagyo_erv_neve";

	private KodtarSql()
	{
	}

	/**
	 * The record of the first row (see RecordMapper); JdvNoDataFoundException when there is none.
	 */
	static Object record(HostCall call, Class recordClass, String sql, Object[] params) throws JdvBfException
	{
		Object record = RecordMapper.first(call, recordClass, sql, params);
		if (record == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen sor: " + java.util.Arrays.asList(params));
		}
		return record;
	}

	/**
	 * The row (where: a condition on the table's own columns) must still carry the modifier and
	 * time the client read; JdvNoDataFoundException when it is gone.
	 */
	static void checkLock(HostCall call, String table, String where, Object[] key, JdvNumber modosito, Timestamp modositasIdo)
		throws JdvBfException
	{
		Object[] row = call.queryRow("select modosito, modositas_ido from " + table + " where " + where, key);
		if (row == null)
		{
			throw new JdvNoDataFoundException(table + ": nincs ilyen sor " + java.util.Arrays.asList(key));
		}
		boolean sameModosito = row[0] == null ? modosito == null : modosito != null && ((BigDecimal) row[0]).compareTo(modosito) == 0;
		boolean sameIdo = row[1] == null ? modositasIdo == null
			: modositasIdo != null && ((java.util.Date) row[1]).getTime() / 1000 == modositasIdo.getTime() / 1000;
		if (!sameModosito || !sameIdo)
		{
			throw new JdvBfOptimisticLockingException(table + ": a sort " + java.util.Arrays.asList(key) + " időközben más módosította");
		}
	}

	/**
	 * Approves what the row waits for: its marked invalidation (the end of validity, vegeColumn,
	 * becomes the marked day) or, when none is marked, the new row itself.
	 */
	static void jovahagy(HostCall call, String table, String vegeColumn, String where, Object[] key, JdvNumber jovahagyo)
		throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		if (kijelolt(call, table, where, key))
		{
			call.update("update " + table + " set " + vegeColumn + " = ervtelenre_kijeloles_datum, ervtelenre_kijeloles_datum = null,"
				+ " jovahagyo_erv = ?, jovahagyas_erv_ido = ?, modosito = ?, modositas_ido = ? where " + where,
				concat(new Object[] { jovahagyo, most, jovahagyo, most }, key));
		}
		else
		{
			call.update("update " + table + " set jovahagyva_boo = 'I', jovahagyo = ?, jovahagyas_ido = ?, modosito = ?, modositas_ido = ?"
				+ " where " + where, concat(new Object[] { jovahagyo, most, jovahagyo, most }, key));
		}
	}

	/**
	 * Refuses what the row waits for: the marked invalidation is taken back, a new row gets
	 * jovahagyva_boo 'N'.
	 */
	static void elutasit(HostCall call, String table, String where, Object[] key, JdvNumber jovahagyo) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		if (kijelolt(call, table, where, key))
		{
			call.update("update " + table + " set ervtelenre_kijeloles_datum = null, modosito = ?, modositas_ido = ? where " + where,
				concat(new Object[] { jovahagyo, most }, key));
		}
		else
		{
			call.update("update " + table + " set jovahagyva_boo = 'N', jovahagyo = ?, jovahagyas_ido = ?, modosito = ?, modositas_ido = ?"
				+ " where " + where, concat(new Object[] { jovahagyo, most, jovahagyo, most }, key));
		}
	}

	private static boolean kijelolt(HostCall call, String table, String where, Object[] key) throws JdvBfException
	{
		Object[] row = call.queryRow("select ervtelenre_kijeloles_datum, jovahagyva_boo from " + table + " where " + where, key);
		if (row == null)
		{
			throw new JdvNoDataFoundException(table + ": nincs ilyen sor " + java.util.Arrays.asList(key));
		}
		return row[0] != null && "I".equals(row[1]);
	}

	/**
	 * True when the count query finds no row.
	 */
	static boolean nincs(HostCall call, String countSql, Object[] params) throws JdvBfException
	{
		return ((JdvNumber) call.queryValue(countSql, params)).intValue() == 0;
	}

	static int count(HostCall call, String countSql, Object[] params) throws JdvBfException
	{
		return ((JdvNumber) call.queryValue(countSql, params)).intValue();
	}

	static Object[] concat(Object[] a, Object[] b)
	{
		Object[] c = new Object[a.length + b.length];
		System.arraycopy(a, 0, c, 0, a.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}
}

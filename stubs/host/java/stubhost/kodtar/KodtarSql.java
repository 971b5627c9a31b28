// Server stand-in (stubs/host): not part of the client. What the code table stand-ins of ta2.kodtar
// share: a record filled from a row by its column names, the optimistic locking check on any key,
// and the approval of a new row or of its marked invalidation.
package stubhost.kodtar;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;
import stubhost.HostCall;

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
	 * The records of the given class, each filled from a row: a column goes to the setter of the
	 * same name without underscores (jovahagyva_boo: setJovahagyvaBoo), 'I'/'N' to a Boolean.
	 */
	static List records(HostCall call, Class recordClass, String sql, Object[] params) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = call.prepare(sql, params);
			try
			{
				ResultSet rs = ps.executeQuery();
				ResultSetMetaData md = rs.getMetaData();
				List records = new ArrayList();
				while (rs.next())
				{
					Object[] row = HostCall.readRow(rs);
					Object record = recordClass.getDeclaredConstructor().newInstance();
					for (int i = 0; i < row.length; i++)
					{
						set(record, md.getColumnLabel(i + 1), row[i]);
					}
					records.add(record);
				}
				return records;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw HostCall.bfException(e);
		}
		catch (ReflectiveOperationException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
	}

	/**
	 * The record of the first row; JdvNoDataFoundException when there is none.
	 */
	static Object record(HostCall call, Class recordClass, String sql, Object[] params) throws JdvBfException
	{
		List records = records(call, recordClass, sql, params);
		if (records.isEmpty())
		{
			throw new JdvNoDataFoundException("Nincs ilyen sor: " + java.util.Arrays.asList(params));
		}
		return records.get(0);
	}

	private static void set(Object record, String column, Object value) throws ReflectiveOperationException
	{
		String name = "set" + column.replace("_", "");
		Method[] methods = record.getClass().getMethods();
		for (int i = 0; i < methods.length; i++)
		{
			Method m = methods[i];
			if (m.getName().equalsIgnoreCase(name) && m.getParameterTypes().length == 1)
			{
				m.invoke(record, new Object[] { convert(value, m.getParameterTypes()[0]) });
				return;
			}
		}
	}

	private static Object convert(Object value, Class type)
	{
		if (value == null || type.isInstance(value))
		{
			return value;
		}
		if ((type == Boolean.class || type == boolean.class) && value instanceof String)
		{
			return JdvSqlHelper.toBoolean((String) value);
		}
		if (type == JdvDate.class && value instanceof java.util.Date)
		{
			return new JdvDate((java.util.Date) value);
		}
		if (type == JdvDateTime.class && value instanceof java.util.Date)
		{
			return new JdvDateTime((java.util.Date) value);
		}
		if (type == String.class)
		{
			return value.toString();
		}
		if (type == JdvNumber.class && value instanceof String)
		{
			return new JdvNumber((String) value);
		}
		if ((type == int.class || type == Integer.class) && value instanceof BigDecimal)
		{
			return Integer.valueOf(((BigDecimal) value).intValue());
		}
		return value;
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

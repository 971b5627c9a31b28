// Server stand-in (stubs/host): not part of the client. What a business function class of the
// stand-in gets for one call: the session it runs for and SQL helpers with '?' parameters.
package stubhost;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import pelrerio.jdvt.authorization.JdvNotAuthorizedException;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvDuplicateKeyException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvRecord;
import pelrerio.jdvt.util.JdvSqlHelper;

/**
 * Each business function class of the stand-in has a public constructor taking a HostCall; the
 * dispatcher makes one for every call.
 */
public class HostCall
{
	private final Host host;

	private final Session session;

	public HostCall(Host host, Session session)
	{
		this.host = host;
		this.session = session;
	}

	public Host getHost()
	{
		return host;
	}

	public Session getSession()
	{
		return session;
	}

	public Connection getConnection() throws SQLException
	{
		return session.getConnection();
	}

	/**
	 * The folder of the files the client uploads and downloads.
	 */
	public File getFilesFolder()
	{
		return host.getFilesFolder();
	}

	/**
	 * The logged in user's id; JdvNotAuthorizedException when nobody is logged in.
	 */
	public JdvNumber getFelhasznaloId() throws JdvBfException
	{
		JdvNumber id = session.getFelhasznaloId();
		if (id == null)
		{
			throw new JdvNotAuthorizedException("Nincs bejelentkezett felhasználó.");
		}
		return id;
	}

	/**
	 * The application the user logged into, null before that.
	 */
	public JdvNumber getAlkalmazasId()
	{
		return session.getAlkalmazasId();
	}

	// ------------------------------------------------------------ SQL

	public PreparedStatement prepare(String sql, Object[] params) throws SQLException
	{
		PreparedStatement ps = getConnection().prepareStatement(sql);
		bind(ps, params);
		return ps;
	}

	/**
	 * Binds the parameters: Boolean becomes the 'I'/'N' indicator the tables hold, the client's
	 * JdvNumber, JdvDate and JdvDateTime their plain JDBC types.
	 */
	public static void bind(PreparedStatement ps, Object[] params) throws SQLException
	{
		if (params == null)
		{
			return;
		}
		for (int i = 0; i < params.length; i++)
		{
			Object p = params[i];
			if (p instanceof Boolean)
			{
				ps.setString(i + 1, JdvSqlHelper.toString((Boolean) p));
			}
			else if (p instanceof BigDecimal)
			{
				// H2 takes no subclass (JdvNumber)
				BigDecimal d = (BigDecimal) p;
				ps.setBigDecimal(i + 1, new BigDecimal(d.unscaledValue(), d.scale()));
			}
			else if (p instanceof Timestamp)
			{
				ps.setTimestamp(i + 1, new Timestamp(((Timestamp) p).getTime()));
			}
			else if (p instanceof java.sql.Date)
			{
				ps.setDate(i + 1, new java.sql.Date(((java.sql.Date) p).getTime()));
			}
			else if (p instanceof java.util.Date && !(p instanceof java.sql.Date) && !(p instanceof Timestamp))
			{
				ps.setTimestamp(i + 1, new Timestamp(((java.util.Date) p).getTime()));
			}
			else
			{
				ps.setObject(i + 1, p);
			}
		}
	}

	/**
	 * The rows of a query, each an Object[] of client values (see toClient).
	 */
	public List queryRows(String sql, Object[] params) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = prepare(sql, params);
			try
			{
				ResultSet rs = ps.executeQuery();
				List rows = new ArrayList();
				while (rs.next())
				{
					rows.add(readRow(rs));
				}
				return rows;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw bfException(e);
		}
	}

	/**
	 * The first row of a query, or null when it finds none.
	 */
	public Object[] queryRow(String sql, Object[] params) throws JdvBfException
	{
		List rows = queryRows(sql, params);
		return rows.isEmpty() ? null : (Object[]) rows.get(0);
	}

	/**
	 * The first column of the first row, null when there is no row.
	 */
	public Object queryValue(String sql, Object[] params) throws JdvBfException
	{
		Object[] row = queryRow(sql, params);
		return row == null ? null : row[0];
	}

	/**
	 * A record of the given class filled by its setProperties from the first row, or null.
	 */
	public JdvRecord queryRecord(Class recordClass, String sql, Object[] params) throws JdvBfException
	{
		List records = queryRecords(recordClass, sql, params);
		return records.isEmpty() ? null : (JdvRecord) records.get(0);
	}

	public List queryRecords(Class recordClass, String sql, Object[] params) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = prepare(sql, params);
			try
			{
				ResultSet rs = ps.executeQuery();
				List records = new ArrayList();
				while (rs.next())
				{
					JdvRecord record = (JdvRecord) recordClass.getDeclaredConstructor().newInstance();
					record.setProperties(rs);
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
			throw bfException(e);
		}
		catch (ReflectiveOperationException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
	}

	/**
	 * Runs an insert, update or delete; returns the number of rows it touched.
	 */
	public int update(String sql, Object[] params) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = prepare(sql, params);
			try
			{
				return ps.executeUpdate();
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw bfException(e);
		}
	}

	/**
	 * A new id for a row of the table: the table's sequence (TABLE_SEQ) when the schema has one,
	 * else one more than the greatest id.
	 */
	public JdvNumber nextId(String table) throws JdvBfException
	{
		Object seq = queryValue("select count(*) from information_schema.sequences where upper(sequence_name) = upper(?)",
			new Object[] { table + "_SEQ" });
		Object value;
		if (((BigDecimal) seq).intValue() > 0)
		{
			value = queryValue("select " + table + "_SEQ.nextval from dual", null);
		}
		else
		{
			value = queryValue("select nvl(max(id), 0) + 1 from " + table, null);
		}
		return (JdvNumber) value;
	}

	/**
	 * The optimistic locking check of the records: the row's modosito and modositas_ido must still
	 * be what the client read. JdvNoDataFoundException when the row is gone.
	 */
	public void checkOptimisticLocking(String table, JdvNumber id, JdvNumber modosito, Timestamp modositasIdo) throws JdvBfException
	{
		Object[] row = queryRow("select modosito, modositas_ido from " + table + " where id = ?", new Object[] { id });
		if (row == null)
		{
			throw new JdvNoDataFoundException(table + ": nincs ilyen sor (id = " + id + ")");
		}
		boolean sameModosito = row[0] == null ? modosito == null : modosito != null && ((BigDecimal) row[0]).compareTo(modosito) == 0;
		// the client holds the time to the second (JdvDateTime)
		boolean sameIdo = row[1] == null ? modositasIdo == null
			: modositasIdo != null && ((java.util.Date) row[1]).getTime() / 1000 == modositasIdo.getTime() / 1000;
		if (!sameModosito || !sameIdo)
		{
			throw new JdvBfOptimisticLockingException(table + ": a sort (id = " + id + ") időközben más módosította");
		}
	}

	/**
	 * The JdvBfException the client gets for an SQL failure: a unique key violation as
	 * JdvDuplicateKeyException, the rest wrapped; the cause is a plain SQLException (the client has
	 * no H2 classes).
	 */
	public static JdvBfException bfException(SQLException e)
	{
		SQLException plain = plain(e);
		if ("23505".equals(e.getSQLState()))
		{
			return new JdvDuplicateKeyException(e.getMessage(), plain);
		}
		return new JdvBfException(e.getMessage(), plain);
	}

	/**
	 * A java.sql.SQLException with the same message and state. Where the client looks at Oracle's
	 * error code, H2's failure gets that code: a query timeout the code of a cancelled statement
	 * (1013, JdvQueryTableModel), a unique key violation ORA-00001 (1, KAA05_08_1).
	 */
	public static SQLException plain(SQLException e)
	{
		int code = e.getErrorCode();
		if ("57014".equals(e.getSQLState()))
		{
			code = 1013;
		}
		else if ("23505".equals(e.getSQLState()))
		{
			code = 1;
		}
		SQLException plain = new SQLException(e.getMessage(), e.getSQLState(), code);
		plain.setStackTrace(e.getStackTrace());
		return plain;
	}

	// ------------------------------------------------------------ values

	/**
	 * One row as the client reads it (see toClient).
	 */
	public static Object[] readRow(ResultSet rs) throws SQLException
	{
		ResultSetMetaData md = rs.getMetaData();
		Object[] row = new Object[md.getColumnCount()];
		for (int i = 0; i < row.length; i++)
		{
			row[i] = toClient(rs.getObject(i + 1), md.getColumnType(i + 1), md.getScale(i + 1));
		}
		return row;
	}

	/**
	 * A column value as the client's screens cast it: numbers JdvNumber, a DATE column JdvDate, a
	 * TIMESTAMP column with fractions of a second JdvDateTime. (In Oracle mode H2 keeps a DATE as a
	 * TIMESTAMP without fractions.) Text of a CLOB comes as String.
	 */
	public static Object toClient(Object value, int sqlType, int scale) throws SQLException
	{
		if (value == null)
		{
			return null;
		}
		if (value instanceof BigDecimal)
		{
			BigDecimal d = (BigDecimal) value;
			if (d.scale() < 0)
			{
				d = d.setScale(0);
			}
			return new JdvNumber(d);
		}
		if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte
			|| value instanceof BigInteger)
		{
			return new JdvNumber(new BigDecimal(value.toString()));
		}
		if (value instanceof Double || value instanceof Float)
		{
			return new JdvNumber(BigDecimal.valueOf(((Number) value).doubleValue()));
		}
		if (value instanceof Timestamp)
		{
			if (sqlType == Types.DATE || scale == 0)
			{
				return new JdvDate((Timestamp) value);
			}
			return new JdvDateTime((Timestamp) value);
		}
		if (value instanceof java.sql.Date)
		{
			return new JdvDate((java.sql.Date) value);
		}
		if (value instanceof java.time.OffsetDateTime)
		{
			return new JdvDateTime(new java.util.Date(((java.time.OffsetDateTime) value).toInstant().toEpochMilli()));
		}
		if (value instanceof java.time.LocalDateTime)
		{
			Timestamp t = Timestamp.valueOf((java.time.LocalDateTime) value);
			return sqlType == Types.DATE || scale == 0 ? (Object) new JdvDate(t) : new JdvDateTime(t);
		}
		if (value instanceof java.time.LocalDate)
		{
			return new JdvDate(java.sql.Date.valueOf((java.time.LocalDate) value));
		}
		if (value instanceof Clob)
		{
			Clob clob = (Clob) value;
			return clob.getSubString(1, (int) clob.length());
		}
		if (value instanceof Blob)
		{
			Blob blob = (Blob) value;
			return blob.getBytes(1, (int) blob.length());
		}
		return value;
	}
}

// Server stand-in (stubs/host): not part of the client. Fills the client's record classes from
// query rows and reads them back, by the records' own naming: column eredeti_fszszam is the
// property set by setEredetiFszszam (the case of its letters aside) and read by getEredetiFszszam.
package stubhost;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

public final class RecordMapper
{
	private RecordMapper()
	{
	}

	/**
	 * The property name of a column: eredeti_fszszam is EredetiFszszam.
	 */
	public static String property(String column)
	{
		StringBuffer name = new StringBuffer();
		String[] parts = column.toLowerCase().split("_");
		for (int i = 0; i < parts.length; i++)
		{
			if (parts[i].length() > 0)
			{
				name.append(Character.toUpperCase(parts[i].charAt(0))).append(parts[i].substring(1));
			}
		}
		return name.toString();
	}

	/**
	 * The records of the query's rows; a column without a setter of a fitting type is skipped.
	 */
	public static List readAll(HostCall call, Class recordClass, String sql, Object[] params) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = call.prepare(sql, params);
			try
			{
				ResultSet rs = ps.executeQuery();
				ResultSetMetaData meta = rs.getMetaData();
				List records = new ArrayList();
				while (rs.next())
				{
					Object[] row = HostCall.readRow(rs);
					Object record = recordClass.getDeclaredConstructor().newInstance();
					for (int i = 0; i < row.length; i++)
					{
						set(record, meta.getColumnLabel(i + 1), row[i]);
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
	 * The record of the query's first row, or null when it finds none.
	 */
	public static Object first(HostCall call, Class recordClass, String sql, Object[] params) throws JdvBfException
	{
		List records = readAll(call, recordClass, sql, params);
		return records.isEmpty() ? null : records.get(0);
	}

	/**
	 * The record of the one row the query finds; JdvNoDataFoundException when it finds none.
	 */
	public static Object read(HostCall call, Class recordClass, String sql, Object[] params) throws JdvBfException
	{
		Object record = first(call, recordClass, sql, params);
		if (record == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adat: " + (params == null || params.length == 0 ? "" : params[0]));
		}
		return record;
	}

	/**
	 * Sets the column's value by the setter of its name (underscores and case aside) that takes the
	 * value as it is, else by one it converts to (see convert); a column without either is skipped.
	 */
	private static void set(Object record, String column, Object value) throws ReflectiveOperationException
	{
		String name = "set" + column.replace("_", "");
		Method[] methods = record.getClass().getMethods();
		for (int pass = 0; pass < 2; pass++)
		{
			for (int i = 0; i < methods.length; i++)
			{
				Class[] types = methods[i].getParameterTypes();
				if (!methods[i].getName().equalsIgnoreCase(name) || types.length != 1)
				{
					continue;
				}
				Object arg = pass == 0 ? value : convert(value, types[0]);
				if (pass == 0 ? types[0].isInstance(value) || value == null && !types[0].isPrimitive() : arg != null)
				{
					methods[i].invoke(record, new Object[] { arg });
					return;
				}
			}
		}
	}

	/**
	 * The value for a setter of a type it is not of: 'I'/'N' as a Boolean and back, anything as its
	 * text, text as a JdvNumber, a number as an int, a date as a JdvDate or JdvDateTime; else null.
	 */
	private static Object convert(Object value, Class type)
	{
		if (value instanceof String && (type == Boolean.class || type == boolean.class))
		{
			return Boolean.valueOf("I".equals(value));
		}
		if (type == String.class && value != null)
		{
			return value instanceof Boolean ? (((Boolean) value).booleanValue() ? "I" : "N") : value.toString();
		}
		if (type == JdvNumber.class && value instanceof String)
		{
			return new JdvNumber((String) value);
		}
		if ((type == int.class || type == Integer.class) && value instanceof Number)
		{
			return Integer.valueOf(((Number) value).intValue());
		}
		if (type == JdvDate.class && value instanceof java.util.Date)
		{
			return new JdvDate((java.util.Date) value);
		}
		if (type == JdvDateTime.class && value instanceof java.util.Date)
		{
			return new JdvDateTime((java.util.Date) value);
		}
		return null;
	}

	/**
	 * The values of the record's properties for the columns, in their order.
	 */
	public static Object[] values(Object record, String[] columns, Object[] more) throws JdvBfException
	{
		Object[] values = new Object[columns.length + (more == null ? 0 : more.length)];
		try
		{
			for (int i = 0; i < columns.length; i++)
			{
				Method getter;
				try
				{
					getter = record.getClass().getMethod("get" + property(columns[i]), new Class[0]);
				}
				catch (NoSuchMethodException e)
				{
					getter = record.getClass().getMethod("is" + property(columns[i]), new Class[0]);
				}
				values[i] = getter.invoke(record, new Object[0]);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
		for (int i = 0; more != null && i < more.length; i++)
		{
			values[columns.length + i] = more[i];
		}
		return values;
	}

	/**
	 * "a = ?, b = ?" for an update, or "a, b" with "?, ?" for an insert.
	 */
	public static String list(String[] columns, String suffix)
	{
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < columns.length; i++)
		{
			s.append(i == 0 ? "" : ", ").append(columns[i]).append(suffix);
		}
		return s.toString();
	}

	/**
	 * The columns of the table that the record class can give back (has a getter for), the audit
	 * columns and those named in except left out.
	 */
	public static String[] columns(HostCall call, String table, Class recordClass, String[] except) throws JdvBfException
	{
		List names = call.queryRows("select lower(column_name) from information_schema.columns where lower(table_name) = lower(?)"
			+ " and lower(column_name) not in ('letrehozo', 'letrehozas_ido', 'modosito', 'modositas_ido') order by ordinal_position",
			new Object[] { table });
		List result = new ArrayList();
		for (int i = 0; i < names.size(); i++)
		{
			String column = (String) ((Object[]) names.get(i))[0];
			boolean kihagy = false;
			for (int k = 0; except != null && k < except.length; k++)
			{
				kihagy |= except[k].equalsIgnoreCase(column);
			}
			try
			{
				recordClass.getMethod("get" + property(column), new Class[0]);
			}
			catch (NoSuchMethodException e)
			{
				kihagy = true;
			}
			if (!kihagy)
			{
				result.add(column);
			}
		}
		return (String[]) result.toArray(new String[result.size()]);
	}
}

// Server stand-in (stubs/host): not part of the client. Helpers of the TAJ stand-in classes: fills
// the client's plain beans (records without a setProperties of their own) from a row by their
// setters, and the TAJ number's check digit.
package stubhost.tajszam;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import stubhost.HostCall;

final class Sorok
{
	private Sorok()
	{
	}

	/**
	 * The bean filled from the first row of the query (column LAKO_HAZSZAM goes to setLakoHazszam),
	 * or null when the query finds no row. Columns without a setter of that name are skipped.
	 */
	static Object tolt(HostCall call, Object bean, String sql, Object[] params) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = call.prepare(sql, params);
			try
			{
				ResultSet rs = ps.executeQuery();
				if (!rs.next())
				{
					return null;
				}
				ResultSetMetaData md = rs.getMetaData();
				for (int i = 1; i <= md.getColumnCount(); i++)
				{
					Object value = HostCall.toClient(rs.getObject(i), md.getColumnType(i), md.getScale(i));
					beallit(bean, md.getColumnLabel(i), value);
				}
				return bean;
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
	}

	private static void beallit(Object bean, String oszlop, Object value)
	{
		String nev = "set" + oszlop.replace("_", "");
		Method[] methods = bean.getClass().getMethods();
		for (int i = 0; i < methods.length; i++)
		{
			Method m = methods[i];
			if (!m.getName().equalsIgnoreCase(nev) || m.getParameterTypes().length != 1)
			{
				continue;
			}
			Object arg = atalakit(value, m.getParameterTypes()[0]);
			if (arg != null || value == null && !m.getParameterTypes()[0].isPrimitive())
			{
				try
				{
					m.invoke(bean, new Object[] { arg });
					return;
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException(nev, e);
				}
			}
		}
	}

	private static Object atalakit(Object value, Class type)
	{
		if (value == null || type.isInstance(value))
		{
			return value;
		}
		if (type == String.class)
		{
			return value instanceof Boolean ? (((Boolean) value).booleanValue() ? "I" : "N") : value.toString();
		}
		if (type == Boolean.class && value instanceof String)
		{
			return Boolean.valueOf("I".equals(value));
		}
		if (type == JdvNumber.class && value instanceof java.math.BigDecimal)
		{
			return new JdvNumber(value.toString());
		}
		if (type == int.class && value instanceof Number)
		{
			return Integer.valueOf(((Number) value).intValue());
		}
		if (type == JdvDate.class && value instanceof java.util.Date)
		{
			return new JdvDate((java.util.Date) value);
		}
		if (type == JdvDateTime.class && value instanceof java.util.Date)
		{
			return new JdvDateTime(((java.util.Date) value).getTime());
		}
		return null;
	}

	/**
	 * The TAJ number is nine digits; the ninth is the sum of the first eight weighted 3, 7, 3, 7...
	 * modulo 10.
	 */
	static boolean cdvRendben(String taj)
	{
		if (taj == null || !taj.matches("[0-9]{9}"))
		{
			return false;
		}
		int osszeg = 0;
		for (int i = 0; i < 8; i++)
		{
			osszeg += (taj.charAt(i) - '0') * (i % 2 == 0 ? 3 : 7);
		}
		return osszeg % 10 == taj.charAt(8) - '0';
	}

	static String str(Object o)
	{
		return o == null ? null : o.toString();
	}
}

/*
 * Holds one database's connection settings as strings and opens JDBC connections with them; the
 * driver class and URL pattern come from system properties, with H2 defaults. getConnection loads
 * the driver, connects with autocommit off and wraps the connection in a dynamic proxy. The proxy
 * also wraps every PreparedStatement the connection returns, turning BigDecimal subclasses passed
 * as second arguments into plain BigDecimal. validate opens one connection, runs a query on the
 * target table that reads no rows, and closes the connection. It maps each failure to one of the
 * nested ValidationException subclasses.
 */
package pelrerio.ta2.dba05;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;

import org.apache.log4j.Category;

/**
 * The connection data of one database of the archiving (host, port, service, user, password), and
 * its JDBC connections. The driver class and the URL pattern ({0} host, {1} port, {2} service) are
 * settings: the system properties pelrerio.ta2.dba05.Database.driver and
 * pelrerio.ta2.dba05.Database.url.
 */
public class Database
{
	private static final Category log = Category.getInstance(Database.class);

	/**
	 * Both property keys are built from the class name, so renaming or moving the class changes
	 * the keys that must be set.
	 */
	public static final String PROPERTYNAME_DRIVER = Database.class.getName() + ".driver";

	public static final String PROPERTYNAME_URL = Database.class.getName() + ".url";

	/** The table the archiving moves. */
	private static final String TARGET_TABLE = "taj_ati_szemely_esemeny";

	/**
	 * The fields start as empty strings, not null, so getURL formats "" rather than "null" before
	 * any setter is called.
	 */
	private String host = "";
	private String port = "";
	private String service = "";
	private String user = "";
	private String password = "";

	public String getHost()
	{
		return host;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public String getPort()
	{
		return port;
	}

	public void setPort(String port)
	{
		this.port = port;
	}

	public String getService()
	{
		return service;
	}

	public void setService(String service)
	{
		this.service = service;
	}

	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getURL()
	{
		String pattern = System.getProperty(PROPERTYNAME_URL, "jdbc:h2:tcp://{0}:{1}/{2}");
		return MessageFormat.format(pattern, new Object[] { host, port, service });
	}

	/**
	 * A new connection without autocommit: the tools commit their batches themselves.
	 */
	public Connection getConnection() throws SQLException
	{
		try
		{
			Class.forName(System.getProperty(PROPERTYNAME_DRIVER, "org.h2.Driver"));
		}
		catch (ClassNotFoundException ex)
		{
			// Because this SQLException has no SQL state, validate reports a missing driver as
			// ConnectFailedException.
			throw new SQLException("JDBC driver not found: " + ex.getMessage());
		}
		log.debug("Connecting to " + getURL());
		Connection connection = DriverManager.getConnection(getURL(), user, password);
		// With autocommit off, every caller must commit or roll back its own work on the returned
		// connection.
		connection.setAutoCommit(false);
		return (Connection) proxy(Connection.class, connection);
	}

	/**
	 * The tools bind the records' JdvNumber values with setBigDecimal; a driver taking no subclass
	 * of BigDecimal (H2) gets them as plain BigDecimal.
	 */
	private static Object proxy(final Class type, final Object target)
	{
		return Proxy.newProxyInstance(Database.class.getClassLoader(), new Class[] { type }, new InvocationHandler()
		{
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
			{
				// This matches any two-argument call whose second argument is a BigDecimal
				// subclass, not only setBigDecimal. The value is rebuilt from its unscaled value
				// and scale, so unscaled 12345 with scale 2 stays 123.45.
				if (args != null && args.length == 2 && args[1] instanceof BigDecimal && args[1].getClass() != BigDecimal.class)
				{
					BigDecimal d = (BigDecimal) args[1];
					args[1] = new BigDecimal(d.unscaledValue(), d.scale());
				}
				try
				{
					Object result = method.invoke(target, args);
					// Only PreparedStatement results are wrapped, so their setters get the same
					// conversion; plain Statements come back unwrapped.
					return result instanceof PreparedStatement ? proxy(PreparedStatement.class, result) : result;
				}
				catch (InvocationTargetException ex)
				{
					// Rethrowing the cause lets callers see the driver's own SQLException instead
					// of a reflection wrapper.
					throw ex.getCause();
				}
			}
		});
	}

	/**
	 * Connects once and looks for the table of the person events.
	 */
	public void validate() throws ValidationException
	{
		Connection connection;
		try
		{
			connection = getConnection();
		}
		catch (SQLException ex)
		{
			log.debug("Connect failed", ex);
			// SQL state class 28: invalid authorization
			if (ex.getSQLState() != null && ex.getSQLState().startsWith("28"))
			{
				// A missing or other SQL state falls through to ConnectFailedException.
				throw new LoginFailedException(ex.getMessage());
			}
			throw new ConnectFailedException(ex.getMessage());
		}
		try
		{
			Statement st = connection.createStatement();
			try
			{
				// The count over zero rows still needs the table to exist and be readable; any
				// SQLException here, missing table or missing privilege alike, becomes
				// TargetTableNotFoundException.
				st.executeQuery("select count(0) from " + TARGET_TABLE + " where 1 = 0").close();
			}
			finally
			{
				st.close();
			}
		}
		catch (SQLException ex)
		{
			throw new TargetTableNotFoundException(ex.getMessage());
		}
		finally
		{
			try
			{
				// The connection is closed on every path; a close error is only logged, so it
				// cannot hide the validation result.
				connection.close();
			}
			catch (SQLException ex)
			{
				log.error("Close error", ex);
			}
		}
	}

	/**
	 * Callers can catch this base type to handle connect, login and table failures in one place.
	 */
	public static class ValidationException extends Exception
	{
		public ValidationException(String message)
		{
			super(message);
		}
	}

	public static class ConnectFailedException extends ValidationException
	{
		public ConnectFailedException(String message)
		{
			super(message);
		}
	}

	public static class LoginFailedException extends ValidationException
	{
		public LoginFailedException(String message)
		{
			super(message);
		}
	}

	public static class TargetTableNotFoundException extends ValidationException
	{
		public TargetTableNotFoundException(String message)
		{
			super(message);
		}
	}
}

// Server stand-in (stubs/host): not part of the client. One client session (cookie JSESSIONID):
// who is logged in, into which application, its database connection and its open query cursors.
package stubhost;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Category;

import pelrerio.jdvt.util.JdvNumber;

public class Session
{
	private static final Category log = Category.getInstance(Session.class);

	private final String id;

	private final Database database;

	private Connection connection;

	/** The Authorization header that logged this session in, null before login. */
	private String authorization;

	private JdvNumber felhasznaloId;

	private String usernev;

	private int bejelentkezesModja;

	private JdvNumber alkalmazasId;

	private final Map cursors = new HashMap();

	private int cursorCount;

	public Session(String id, Database database)
	{
		this.id = id;
		this.database = database;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * The session's own connection (auto commit), opened on first use.
	 */
	public synchronized Connection getConnection() throws SQLException
	{
		if (connection == null || connection.isClosed())
		{
			connection = database.getConnection();
		}
		return connection;
	}

	public synchronized String getAuthorization()
	{
		return authorization;
	}

	public synchronized void setUser(String authorization, JdvNumber felhasznaloId, String usernev, int bejelentkezesModja)
	{
		this.authorization = authorization;
		this.felhasznaloId = felhasznaloId;
		this.usernev = usernev;
		this.bejelentkezesModja = bejelentkezesModja;
		this.alkalmazasId = null;
	}

	public synchronized JdvNumber getFelhasznaloId()
	{
		return felhasznaloId;
	}

	public synchronized String getUsernev()
	{
		return usernev;
	}

	public synchronized int getBejelentkezesModja()
	{
		return bejelentkezesModja;
	}

	public synchronized JdvNumber getAlkalmazasId()
	{
		return alkalmazasId;
	}

	public synchronized void setAlkalmazasId(JdvNumber alkalmazasId)
	{
		this.alkalmazasId = alkalmazasId;
	}

	/**
	 * An open query: its statement, result set and the column types read by JdvQueryImpl.
	 */
	public static class Cursor
	{
		Statement statement;
		ResultSet resultSet;
	}

	public synchronized String addCursor(Cursor cursor)
	{
		cursorCount++;
		String cursorId = id + "-" + cursorCount;
		cursors.put(cursorId, cursor);
		return cursorId;
	}

	public synchronized Cursor getCursor(String cursorId)
	{
		return (Cursor) cursors.get(cursorId);
	}

	/**
	 * Closes the cursor; false when the session holds no such cursor.
	 */
	public synchronized boolean closeCursor(String cursorId)
	{
		Cursor cursor = (Cursor) cursors.remove(cursorId);
		if (cursor == null)
		{
			return false;
		}
		close(cursor);
		return true;
	}

	private static void close(Cursor cursor)
	{
		try
		{
			cursor.statement.close();
		}
		catch (SQLException e)
		{
			log.warn("Closing cursor: " + e);
		}
	}

	/**
	 * Ends the session: cursors and connection closed, nobody logged in.
	 */
	public synchronized void close()
	{
		for (Iterator it = cursors.values().iterator(); it.hasNext();)
		{
			close((Cursor) it.next());
		}
		cursors.clear();
		if (connection != null)
		{
			try
			{
				connection.close();
			}
			catch (SQLException e)
			{
				log.warn("Closing connection: " + e);
			}
			connection = null;
		}
		authorization = null;
		felhasznaloId = null;
		usernev = null;
		alkalmazasId = null;
	}
}

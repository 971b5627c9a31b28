// Server stand-in (stubs/host): not part of the client. The stand-in's database: H2 in Oracle
// mode, built at start from the SQL files of stubs/host, and served over H2's TCP port on
// localhost for the client code that opens JDBC itself.
package stubhost;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Category;
import org.h2.tools.Server;

public class Database
{
	private static final Category log = Category.getInstance(Database.class);

	private final String name;

	private final String url;

	private final String user;

	private final String password;

	private Server tcpServer;

	/**
	 * Held open for the life of the stand-in, so an in-memory database stays.
	 */
	private Connection keeper;

	/**
	 * @param name the database's name ("mem:host" for one in memory, or a file path)
	 */
	public Database(String name, String user, String password)
	{
		this.name = name;
		this.url = "jdbc:h2:" + name + ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1";
		this.user = user;
		this.password = password;
	}

	/**
	 * Creates the database anew from the SQL folder: schema.sql, data.sql, then sql/*.sql in name
	 * order. A file that is missing is skipped.
	 */
	public void create(File sqlFolder) throws SQLException, IOException
	{
		if (!name.startsWith("mem:"))
		{
			// a database in a file is built anew as well
			String path = name.startsWith("file:") ? name.substring("file:".length()) : name;
			new File(path + ".mv.db").delete();
			new File(path + ".trace.db").delete();
		}
		keeper = getConnection();
		Statement st = keeper.createStatement();
		try
		{
			runScript(st, new File(sqlFolder, "schema.sql"));
			runScript(st, new File(sqlFolder, "data.sql"));
			File[] parts = new File(sqlFolder, "sql").listFiles();
			if (parts != null)
			{
				Arrays.sort(parts);
				for (int i = 0; i < parts.length; i++)
				{
					if (parts[i].getName().endsWith(".sql"))
					{
						runScript(st, parts[i]);
					}
				}
			}
		}
		finally
		{
			st.close();
		}
	}

	/**
	 * Runs the statements of one file; a statement ends with ';' at the end of a line.
	 */
	public static void runScript(Statement st, File file) throws SQLException, IOException
	{
		if (!file.isFile())
		{
			log.info("No " + file + ", skipped");
			return;
		}
		log.info("Loading " + file);
		List statements = split(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		for (int i = 0; i < statements.size(); i++)
		{
			String sql = (String) statements.get(i);
			try
			{
				st.execute(sql);
			}
			catch (SQLException e)
			{
				SQLException x = new SQLException(file.getName() + ": " + e.getMessage() + "\n" + sql, e.getSQLState(), e.getErrorCode());
				throw x;
			}
		}
	}

	static List split(String script)
	{
		List statements = new ArrayList();
		StringBuffer sb = new StringBuffer();
		String[] lines = script.split("\r?\n");
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i];
			String trimmed = line.trim();
			if (sb.length() == 0 && (trimmed.length() == 0 || trimmed.startsWith("--")))
			{
				continue;
			}
			sb.append(line).append('\n');
			if (trimmed.endsWith(";"))
			{
				String sql = sb.toString().trim();
				statements.add(sql.substring(0, sql.length() - 1));
				sb.setLength(0);
			}
		}
		if (sb.toString().trim().length() > 0)
		{
			statements.add(sb.toString().trim());
		}
		return statements;
	}

	/**
	 * Starts H2's TCP server on localhost, so "jdbc:h2:tcp://localhost:PORT/NAME" reaches this
	 * database.
	 */
	public void startTcpServer(int port) throws SQLException
	{
		tcpServer = Server.createTcpServer(new String[] { "-tcpPort", String.valueOf(port) });
		tcpServer.start();
		log.info("H2 TCP server: " + tcpServer.getURL());
	}

	public Connection getConnection() throws SQLException
	{
		return DriverManager.getConnection(url, user, password);
	}

	public void close()
	{
		if (tcpServer != null)
		{
			tcpServer.stop();
			tcpServer = null;
		}
		if (keeper != null)
		{
			try
			{
				Statement st = keeper.createStatement();
				st.execute("SHUTDOWN");
				st.close();
			}
			catch (SQLException e)
			{
				log.warn("Shutdown: " + e);
			}
			keeper = null;
		}
	}
}

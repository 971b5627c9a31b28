// Server stand-in (stubs/host): not part of the client. The stand-in of the client's server: the
// H2 database, the business functions behind them and the HTTP endpoint the client's
// JdvBfServletClientImpl posts to, all on this machine (localhost) only.
package stubhost;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Category;

import com.sun.net.httpserver.HttpServer;

public class Host
{
	private static final Category log = Category.getInstance(Host.class);

	public static final String HTTP_PORT = "host.http.port";
	public static final String HTTP_PATH = "host.http.path";
	public static final String H2_NAME = "host.h2.name";
	public static final String H2_USER = "host.h2.user";
	public static final String H2_PASSWORD = "host.h2.password";
	public static final String H2_TCP_PORT = "host.h2.tcpPort";
	public static final String FILES = "host.files";
	public static final String SQL = "host.sql";

	private final Properties settings;

	private final File baseFolder;

	private Database database;

	private BfDispatcher dispatcher;

	private HttpServer httpServer;

	private ExecutorService executor;

	private File filesFolder;

	private int h2TcpPort;

	private final Map sessions = new HashMap();

	private final SecureRandom random = new SecureRandom();

	/**
	 * @param settings the stand-in's settings (stubs/host/host.properties)
	 * @param baseFolder the folder the relative paths of the settings start from
	 */
	public Host(Properties settings, File baseFolder)
	{
		this.settings = settings;
		this.baseFolder = baseFolder;
	}

	private File file(String key, String defaultValue)
	{
		File f = new File(settings.getProperty(key, defaultValue));
		return f.isAbsolute() ? f : new File(baseFolder, f.getPath());
	}

	private int port(String key, String defaultValue) throws IOException
	{
		int port = Integer.parseInt(settings.getProperty(key, defaultValue).trim());
		if (port == 0)
		{
			ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			port = s.getLocalPort();
			s.close();
		}
		return port;
	}

	/**
	 * Builds the database, finds the business functions and opens the HTTP endpoint and H2's TCP
	 * port.
	 */
	public void start() throws Exception
	{
		filesFolder = file(FILES, "target/host-files");
		filesFolder.mkdirs();

		database = new Database(settings.getProperty(H2_NAME, "mem:host"), settings.getProperty(H2_USER, "sa"),
			settings.getProperty(H2_PASSWORD, ""));
		database.create(file(SQL, "stubs/host"));
		h2TcpPort = port(H2_TCP_PORT, "18092");
		database.startTcpServer(h2TcpPort);

		dispatcher = new BfDispatcher();
		dispatcher.scan(Host.class.getClassLoader());

		InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port(HTTP_PORT, "18080"));
		httpServer = HttpServer.create(address, 0);
		httpServer.createContext(getServletPath(), new HostHttpHandler(this));
		executor = Executors.newCachedThreadPool();
		httpServer.setExecutor(executor);
		httpServer.start();
		log.info("Server stand-in ready: " + getServletURL() + " , H2 jdbc:h2:tcp://localhost:" + h2TcpPort + "/"
			+ settings.getProperty(H2_NAME, "mem:host") + " , files in " + filesFolder);
	}

	public void stop()
	{
		if (httpServer != null)
		{
			httpServer.stop(0);
			executor.shutdownNow();
			httpServer = null;
		}
		synchronized (sessions)
		{
			for (java.util.Iterator it = sessions.values().iterator(); it.hasNext();)
			{
				((Session) it.next()).close();
			}
			sessions.clear();
		}
		if (database != null)
		{
			database.close();
			database = null;
		}
	}

	public String getServletPath()
	{
		return settings.getProperty(HTTP_PATH, "/krt/servlet");
	}

	/**
	 * The URL to give the client as pelrerio.jdvt.http.client.JdvBfServletClientImpl.servletURL.
	 */
	public String getServletURL()
	{
		return "http://localhost:" + httpServer.getAddress().getPort() + getServletPath();
	}

	public int getH2TcpPort()
	{
		return h2TcpPort;
	}

	public Database getDatabase()
	{
		return database;
	}

	public BfDispatcher getDispatcher()
	{
		return dispatcher;
	}

	public File getFilesFolder()
	{
		return filesFolder;
	}

	// ------------------------------------------------------------ sessions

	/**
	 * The session of the cookie value, null when there is none such.
	 */
	public Session findSession(String sessionId)
	{
		if (sessionId == null)
		{
			return null;
		}
		synchronized (sessions)
		{
			return (Session) sessions.get(sessionId);
		}
	}

	public Session newSession()
	{
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
		{
			sb.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
		}
		Session session = new Session(sb.toString(), database);
		synchronized (sessions)
		{
			sessions.put(session.getId(), session);
		}
		return session;
	}

	/**
	 * Ends the session (the client's logoff): the user's application login is released as well.
	 */
	public void endSession(Session session)
	{
		synchronized (sessions)
		{
			sessions.remove(session.getId());
		}
		try
		{
			KrtAuthorizationBfImpl.releaseApplication(new HostCall(this, session));
		}
		catch (Exception e)
		{
			log.warn("Releasing the application login of session " + session.getId() + ": " + e);
		}
		session.close();
	}
}

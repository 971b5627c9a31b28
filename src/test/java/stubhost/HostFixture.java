// Server stand-in (stubs/host), tests: starts the stand-in in this JVM on free ports and points
// the client's own transport (JdvBfServletClientImpl) at it.
package stubhost;

import java.io.File;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.http.client.JdvBfServletClientImpl;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;

public final class HostFixture
{
	private static int count;

	private HostFixture()
	{
	}

	/**
	 * A stand-in of its own (its own in-memory database), started.
	 */
	public static synchronized Host start() throws Exception
	{
		// Configure log4j only if nothing has configured it yet. Each BasicConfigurator.configure
		// call adds another console appender, and every test class in the JVM comes through here.
		if (!Logger.getRootLogger().getAllAppenders().hasMoreElements())
		{
			BasicConfigurator.configure();
			Logger.getRootLogger().setLevel(Level.WARN);
		}
		// count gives each start its own in-memory database, e.g. the second start gets
		// mem:hosttest2, so test classes never see each other's rows. synchronized keeps the
		// numbers unique.
		count++;
		Properties settings = new Properties();
		// Port 0 for HTTP and for H2 TCP lets the system pick free ports; the actual URL comes
		// from host.getServletURL().
		settings.setProperty(Host.HTTP_PORT, "0");
		settings.setProperty(Host.HTTP_PATH, "/krt/servlet");
		settings.setProperty(Host.H2_NAME, "mem:hosttest" + count);
		settings.setProperty(Host.H2_TCP_PORT, "0");
		settings.setProperty(Host.FILES, "target/host-files-test");
		settings.setProperty(Host.SQL, System.getProperty("stubhost.sql", "stubs/host"));
		Host host = new Host(settings, new File("").getAbsoluteFile());
		host.start();
		return host;
	}

	/**
	 * The client's transport for the stand-in, set as the one all client proxies use, with the
	 * user's login data.
	 */
	public static JdvBfServletClientImpl connect(Host host, String user, String password) throws Exception
	{
		JdvBfServletClientImpl servletClient = new JdvBfServletClientImpl();
		servletClient.setServletURL(new URL(host.getServletURL()));
		servletClient.setAuthorizationParams(user, password, 0);
		// All client proxies share this one transport, so each connect replaces the user they
		// speak as.
		JdvBfClient.setServletClient(servletClient);
		return servletClient;
	}

	/**
	 * connect, then the login into the application, as the client's login window does.
	 */
	public static JdvBfServletClientImpl login(Host host, String user, String password, JdvNumber application) throws Exception
	{
		JdvBfServletClientImpl servletClient = connect(host, user, password);
		KrtAuthorizationBfClient authorization = new KrtAuthorizationBfClient();
		// getUserInfo comes first: it is the call that checks the user and password, and it throws
		// JdvNotAuthorizedException on a wrong one.
		authorization.getUserInfo();
		authorization.login(application);
		return servletClient;
	}

	/**
	 * The rows of a query through the client's own query model, loaded at once (first 50).
	 */
	public static JdvQueryTableModel query(String sql) throws Exception
	{
		JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
		model.setSql(sql);
		model.setPageSize(50);
		// Loaded without a separate thread, so the rows are there when loadHits returns.
		model.setCreateThread(false);
		model.loadHits();
		return model;
	}
}

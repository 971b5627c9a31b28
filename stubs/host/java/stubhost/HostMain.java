// Server stand-in (stubs/host): not part of the client. Starts the stand-in of the client's server
// on this machine:
//   mvn -q test-compile exec:exec -Dexec.classpathScope=test \
//       -Dexec.args="-cp %classpath stubhost.HostMain stubs/host/host.properties"
package stubhost;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.PropertyConfigurator;

public class HostMain
{
	private static final Category log = Category.getInstance(HostMain.class);

	public static void main(String[] args) throws Exception
	{
		if (args.length != 1)
		{
			System.err.println("usage: HostMain stubs/host/host.properties");
			System.exit(2);
		}
		Properties settings = new Properties();
		InputStream in = new FileInputStream(args[0]);
		try
		{
			settings.load(in);
		}
		finally
		{
			in.close();
		}
		if (settings.getProperty("log4j.rootCategory") != null)
		{
			PropertyConfigurator.configure(settings);
		}
		else
		{
			BasicConfigurator.configure();
		}

		final Host host = new Host(settings, new File("").getAbsoluteFile());
		host.start();
		Runtime.getRuntime().addShutdownHook(new Thread()
		{
			public void run()
			{
				log.info("Server stand-in stopping");
				host.stop();
			}
		});
		log.info("Stop with Ctrl-C");
		Thread.currentThread().join();
	}
}

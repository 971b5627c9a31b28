// Server stand-in (stubs/host), tests: what the screen tests of this part share at their start
// and end: the in-process stand-in with KRTADMIN logged in, and the windows a test left open
// closed after it.
package stubhost.bszj1;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubhost.Host;
import stubhost.HostFixture;

public abstract class KepernyoTeszt
{
	static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		Kepernyo.bejelentkezes(host, "KRTADMIN", "admin123");
	}

	@AfterClass
	public static void stop() throws Exception
	{
		Kepernyo.kilep(host);
	}

	@After
	public void bezar() throws Exception
	{
		Kepernyo.bezar();
	}
}

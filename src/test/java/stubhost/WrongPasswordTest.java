// Server stand-in (stubs/host), tests: a wrong password and a locked out user are refused with
// the exception the login dialogs show.
package stubhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.authorization.JdvNotAuthorizedException;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;

/**
 * Both refusals run on one host. Each connect replaces the transport that the proxies use, so the
 * second case carries none of the first one's login data.
 */
public class WrongPasswordTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	@Test
	public void wrongPasswordRefused() throws Exception
	{
		// The wrong password is sent only when getUserInfo reaches the host, so the exception
		// comes from that call, not from connect.
		HostFixture.connect(host, "KRTADMIN", "rossz-jelszo");
		try
		{
			new KrtAuthorizationBfClient().getUserInfo();
			fail("logged in with a wrong password");
		}
		catch (JdvNotAuthorizedException e)
		{
			assertEquals(KrtAuthorizationBfImpl.MSG_HIBAS_ADATOK, e.getMessage());
		}

		// A different message than for the wrong password. This tells the locked-out case apart
		// from bad credentials.
		HostFixture.connect(host, "KITILTOTT", "kitilt123");
		try
		{
			new KrtAuthorizationBfClient().getUserInfo();
			fail("a locked out user logged in");
		}
		catch (JdvNotAuthorizedException e)
		{
			assertEquals(KrtAuthorizationBfImpl.MSG_KITILTVA, e.getMessage());
		}
	}
}

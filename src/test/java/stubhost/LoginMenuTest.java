// Server stand-in (stubs/host), tests: logging in through the client's proxies and getting the
// menu tree of the application.
package stubhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.http.client.JdvBfServletClientImpl;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.authorization.KrtAuthorizationBf;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;
import pelrerio.krt.felhasznalo.FelhasznaloAlkalmazas;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.menu.KrtMenu;
import pelrerio.krt.menu.KrtMenuLeaf;
import pelrerio.krt.menu.KrtMenuNode;
import pelrerio.krt.menu.client.KrtMenuBfClient;

/**
 * Covers the login sequence, from the transport's cookie to the menu tree, and the ordering of
 * menu siblings. The ordering test needs no host call.
 */
public class LoginMenuTest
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
	public void loginAndMenuTree() throws Exception
	{
		// connect only prepares the transport. The first request to the host is getUserInfo, and
		// only after it does the transport hold a cookie.
		JdvBfServletClientImpl servletClient = HostFixture.connect(host, "KRTADMIN", "admin123");
		KrtAuthorizationBf authorization = new KrtAuthorizationBfClient();

		FelhasznaloInfo user = (FelhasznaloInfo) authorization.getUserInfo();
		assertEquals("KRTADMIN", user.getUsernev());
		assertNotNull(user.getJelszoLejarDatum());
		assertNotNull(servletClient.getCookie());

		// The login to application 1 returns that application's row for the user, with its
		// logged-in flag set.
		FelhasznaloAlkalmazas application = authorization.login(new JdvNumber("1"));
		assertEquals(1, application.getAlkId().intValue());
		assertTrue(application.isBejelentkezve());

		KrtMenu root = new KrtMenuBfClient().getRootMenu(application.getAlkId());
		assertFalse(root.getChildNodes().isEmpty());
		// The leaf is found by module name anywhere in the tree. Its parent menu's name equals the
		// package part of that module name.
		KrtMenuLeaf leaf = find(root, "pelrerio.krt.alkmenu.client.DBA04_2");
		assertNotNull(leaf);
		assertEquals("pelrerio.krt.alkmenu.client", leaf.getParent().getMenu());

		// The proxy logoff goes out while the transport still has its cookie. The transport's own
		// logoff follows and leaves the cookie null.
		authorization.logoff();
		servletClient.logoff();
		assertEquals(null, servletClient.getCookie());
	}

	/**
	 * Siblings with and without a sorszam sort, the numbered ones first, from either order.
	 */
	@Test
	public void siblingsWithAndWithoutSorszamOrdered() throws Exception
	{
		KrtMenu menu = new KrtMenu();
		String[] keys = { "b", "a", "c" };
		// Inputs in order are b=2, a=no number, c=1. The expected order is c(1), b(2), a: numbered
		// siblings ascending, then the unnumbered one last.
		String[] sorszamok = { "2", null, "1" };
		for (int i = 0; i < keys.length; i++)
		{
			KrtMenuLeaf leaf = new KrtMenuLeaf();
			leaf.setMenu(keys[i]);
			leaf.setSorszam(sorszamok[i] == null ? null : new JdvNumber(sorszamok[i]));
			leaf.setParent(menu);
			menu.addChildNode(leaf);
		}
		menu.orderChildNodes();
		List children = menu.getChildNodes();
		assertEquals("c", ((KrtMenuNode) children.get(0)).getMenu());
		assertEquals("b", ((KrtMenuNode) children.get(1)).getMenu());
		assertEquals("a", ((KrtMenuNode) children.get(2)).getMenu());
	}

	/**
	 * A depth-first search that returns the first leaf whose module name matches, or null. Every
	 * node that is not a leaf is treated as a KrtMenu with children.
	 */
	private static KrtMenuLeaf find(KrtMenuNode node, String modulNev)
	{
		if (node instanceof KrtMenuLeaf)
		{
			return modulNev.equals(((KrtMenuLeaf) node).getModulNev()) ? (KrtMenuLeaf) node : null;
		}
		List children = ((KrtMenu) node).getChildNodes();
		for (int i = 0; i < children.size(); i++)
		{
			KrtMenuLeaf found = find((KrtMenuNode) children.get(i), modulNev);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}
}

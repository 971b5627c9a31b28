// Server stand-in (stubs/host), tests: an application's top-level menus recorded, approved and
// removed (DBA04_2, URF03_4), the applications themselves, and a code of the code table kept and
// approved (KAA05_08, IRF08_01_1_09).
package stubhost.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvOverlappingValiditesException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.alkmenu.AlkalmazasMenuRec;
import pelrerio.krt.alkmenu.KrtAlkalmazasRec;
import pelrerio.krt.alkmenu.client.AlkalmazasMenuBfClient;
import pelrerio.krt.alkmenu.client.KrtAlkalmazasKezClient;
import pelrerio.krt.kodtar.KrtKodtarRec;
import pelrerio.krt.kodtar.client.KrtKodtarClient;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * All tests run logged in as user 1 in application 1, set up once in start. They change shared
 * database rows, such as menu 29 of application 63, application rows and codes of the code table.
 */
public class AdminMenuTest
{
	/**
	 * Used both as the application to log into and as the last argument of each proxy change call.
	 */
	private static final JdvNumber ADMIN = new JdvNumber("1");

	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		// The proxies below go through the transport that login installs, so it must come before
		// any test.
		HostFixture.login(host, "KRTADMIN", "admin123", ADMIN);
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	/**
	 * The application's row of menu 29, through the same select DBA04_2's table reads.
	 */
	private static AlkalmazasMenuRec waiting(JdvNumber alkId) throws Exception
	{
		// Wraps DBA04_2's select as a subquery and filters it to the application and menu 29. It
		// re-reads the row through the proxy. It expects such a row to exist.
		JdvNumber id = (JdvNumber) HostFixture.query("select amk.id from (" + AlkalmazasMenuRec.getSelectBase()
			+ ") amk where amk.alk_id = " + alkId + " and amk.mnu_id = 29").getValueAt(0, 0);
		return new AlkalmazasMenuBfClient().getAlkalmazasMenu(id);
	}

	@Test
	public void applicationMenuRecordedApprovedRemoved() throws Exception
	{
		AlkalmazasMenuBfClient bf = new AlkalmazasMenuBfClient();
		JdvNumber alkId = new JdvNumber("63");
		// The new menu row is not yet approved. A second insert of the same menu for the same
		// application is refused as an overlapping validity, even with the third argument changed.
		AlkalmazasMenuRec rec = bf.insertAlkalmazasMenu(alkId, new JdvNumber("29"), new JdvNumber("2"), null, null, ADMIN);
		assertNull(waiting(alkId).getJovahagyva());
		try
		{
			bf.insertAlkalmazasMenu(alkId, new JdvNumber("29"), new JdvNumber("3"), null, null, ADMIN);
			fail("overlapping");
		}
		catch (JdvOverlappingValiditesException e)
		{
			// the application has the menu already
		}

		// Approval sends the modifier and modification time read with the row. The row is re-read
		// afterwards to get the new pair.
		bf.jovahagyas(rec.getId(), rec.getErvKezdDatum(), null, rec.getModosito(), rec.getModositasIdo(), ADMIN);
		rec = waiting(alkId);
		assertEquals(Boolean.TRUE, rec.getJovahagyva());
		try
		{
			// A time 5000 ms earlier than the stored one counts as a row changed meanwhile and is
			// refused. The later call with the exact pair succeeds.
			bf.deleteAlkalmazasMenu(rec.getId(), rec.getModosito(), new JdvDateTime(rec.getModositasIdo().getTime() - 5000), ADMIN);
			fail("stale row");
		}
		catch (JdvBfOptimisticLockingException e)
		{
			// changed meanwhile
		}
		rec = bf.deleteAlkalmazasMenu(rec.getId(), rec.getModosito(), rec.getModositasIdo(), ADMIN);
		// Deletion only marks the row for invalidation. Approving that with TRUE sets the validity
		// end to today, compared as date strings.
		assertNotNull(rec.getErvtelenreKijelolesDatum());
		bf.jovahagyas(rec.getId(), rec.getErvKezdDatum(), Boolean.TRUE, rec.getModosito(), rec.getModositasIdo(), ADMIN);
		assertEquals(new JdvDate().toString(), waiting(alkId).getErvVegeDatum().toString());
	}

	@Test
	public void applicationRecordedChangedDeleted() throws Exception
	{
		KrtAlkalmazasKezClient bf = new KrtAlkalmazasKezClient();
		// Insert, update and delete are each checked with a direct query on krt_alkalmazasok, not
		// through the proxy.
		KrtAlkalmazasRec rec = bf.alkInsert("PRÓBA ALKALMAZÁS", new JdvNumber("3"), "menuBackground.jpg", new JdvNumber("1"), ADMIN, null,
			"Próba");
		rec = bf.alkUpdate(rec.getId(), "PRÓBA ALKALMAZÁS 2", new JdvNumber("4"), null, ADMIN, "K", "Próba 2");
		assertEquals("PRÓBA ALKALMAZÁS 2", HostFixture.query("select megnevezes from krt_alkalmazasok where id = " + rec.getId())
			.getValueAt(0, 0));
		bf.alkDelete(rec.getId());
		assertEquals(0, HostFixture.query("select id from krt_alkalmazasok where id = " + rec.getId()).getRowCount());
	}

	@Test
	public void codeRecordedApproved() throws Exception
	{
		KrtKodtarClient bf = new KrtKodtarClient();
		String csoport = "ADATFORRÁS TAJ";
		JdvDate kezd = new JdvDate();
		// Egyediseg reports the group and code as free on that date before the insert and taken
		// after it.
		assertEquals(true, bf.Egyediseg(csoport, "Z9", kezd));
		KrtKodtarRec rec = bf.insertKod(csoport, "Z9", "próba forrás", kezd, null, ADMIN, null);
		assertFalse(bf.Egyediseg(csoport, "Z9", kezd));
		try
		{
			// As with menus, a modification time 5000 ms stale is refused. The fresh one approves,
			// and the name is then readable by group and code.
			bf.jovahagyas(csoport, "Z9", kezd, null, rec.getModosito(), new JdvDateTime(rec.getModositasIdo().getTime() - 5000), ADMIN);
			fail("stale row");
		}
		catch (JdvBfOptimisticLockingException e)
		{
			// changed meanwhile
		}
		bf.jovahagyas(csoport, "Z9", kezd, null, rec.getModosito(), rec.getModositasIdo(), ADMIN);
		assertEquals("próba forrás", bf.getMegnevezes(csoport, "Z9"));
	}
}

// Server stand-in (stubs/host), tests: the daily query limit: a user asks for more (ALT92), the
// request shows on the approval list and its number is changed there (OP04_1).
package stubhost.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.kodtar.client.LimitEmelesClient;
import pelrerio.ta2.kodtar.felhasznalo.client.FelhasznaloBfClient;
import pelrerio.ta2.kodtar.felhasznalo.client.OP04_1TableModel;
import stubhost.Host;
import stubhost.HostFixture;

public class AdminLimitTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		// Logged in once for the class, so both tests run as KRTADMIN in application 1 on the same
		// database.
		HostFixture.login(host, "KRTADMIN", "admin123", new JdvNumber("1"));
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	@Test
	public void requestListedAndChanged() throws Exception
	{
		LimitEmelesClient limit = new LimitEmelesClient();
		// adatok[0] is the current limit, 1000 in the seed. adatok[1] goes back unchanged with the
		// requested 1200.
		JdvNumber[] adatok = limit.igenyeltSzamLekerdezes(new JdvNumber("1"), new JdvNumber("1"));
		assertEquals(1000, adatok[0].intValue());
		limit.igenyeltSzamBevitel(adatok[1], new JdvNumber("1200"));

		JdvQueryTableModel lista = HostFixture.query(OP04_1TableModel.getSelectBase());
		assertEquals(2, lista.getRowCount());
		// Two requests are listed in no fixed order, so the row is picked by the name in column 1.
		int sor = "ADMIN ANNA".equals(lista.getValueAt(0, 1)) ? 0 : 1;
		assertEquals(new JdvNumber("1200"), lista.getValueAt(sor, 4));

		// Column 7 holds the id limitModosit takes, and column 4 holds the requested number. The
		// list is read again on the same row index, so its order must not change.
		new FelhasznaloBfClient().limitModosit((JdvNumber) lista.getValueAt(sor, 7), new JdvNumber("1300"));
		lista = HostFixture.query(OP04_1TableModel.getSelectBase());
		assertEquals(new JdvNumber("1300"), lista.getValueAt(sor, 4));
	}

	/**
	 * Without a right to the application there is no limit: ALT92 shows its message and does not
	 * start.
	 */
	@Test
	public void noLimitWithoutRight() throws Exception
	{
		try
		{
			new LimitEmelesClient().igenyeltSzamLekerdezes(new JdvNumber("63"), new JdvNumber("1"));
			fail("no right to the application");
		}
		catch (JdvNoDataFoundException e)
		{
			// ALT92's adatok[0] stays null
		}
	}
}

// Server stand-in (stubs/host), tests: the user administration screens' jobs through the client's
// proxies and SQL: external users' search and list (DBA01_1C), copying a user (DBA01_1Masol), a
// login left standing (ALT93), lifting a lock-out (DBA01_2) and approving a new user.
package stubhost.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static stubhost.HostFixture.query;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.http.client.JdvBfServletClientImpl;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;
import pelrerio.krt.felhasznalo.BennragadtakTorleseRecord;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.felhasznalo.FelhasznaloInfoRecord;
import pelrerio.krt.felhasznalo.FelhasznaloKarbView;
import pelrerio.krt.felhasznalo.client.BennragadtakTorleseBfClient;
import pelrerio.krt.felhasznalo.client.DBA01_1C;
import pelrerio.krt.felhasznalo.client.FelhasznaloKarbClient;
import pelrerio.krt.felhasznalo.client.KitiltasFeloldasBfClient;
import pelrerio.krt.felhasznalo.client.ListaKeszitesClient;
import pelrerio.krt.util.client.JdvClientSystem;
import stubhost.Ablakok;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * All tests share one host logged in as user 1 in application 1. They rely on seed rows such as
 * the external users, user 2, user 6's standing login in application 63, one locked-out user and
 * an unapproved UJUGYINT. Several tests change these rows.
 */
public class AdminUsersTest
{
	private static Host host;

	/**
	 * Kept because list files are downloaded through the transport itself, not through a proxy.
	 */
	private static JdvBfServletClientImpl servletClient;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		servletClient = HostFixture.login(host, "KRTADMIN", "admin123", new JdvNumber("1"));
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	@Test
	public void externalUsersSearchAndList() throws Exception
	{
		JdvQueryTableModel found = query(DBA01_1C.dataSelect + DBA01_1C.dataSelect1 + " and upper(f.USERNEV) like 'KULSO%'"
			+ DBA01_1C.orderbyString);
		assertEquals(2, found.getRowCount());
		assertEquals("KULSO2@PELDA.HU KULSO1", found.getValueAt(0, 3) + " " + found.getValueAt(1, 3));

		// The host runs the select, writes a list file and returns its path. The download is
		// decoded as ISO-8859-2, and each line holds tab-separated columns ending in CRLF.
		String path = new ListaKeszitesClient().listaKeszit("select f.usernev, f.vezetek_neve||' '||f.uto_neve from krt_felhasznalok f"
			+ " where f.tipus = '2' order by 1", "AFELHM");
		File local = File.createTempFile("lista", ".txt");
		servletClient.fileDownLoad(path, local);
		String lista = new String(Files.readAllBytes(local.toPath()), "ISO-8859-2");
		local.delete();
		assertTrue(lista, lista.startsWith("KULSO1\tKÜLSŐ KÁLMÁN\r\n"));
	}

	/**
	 * DBA01_1C searched by address and e-mail together: only the user whose both match is listed.
	 */
	@Test
	public void externalUsersSearchedByAddressAndEmail() throws Exception
	{
		// The current user is set in JdvClientSystem before the screen opens.
		JdvClientSystem.setAktualisFelhasznalo((FelhasznaloInfo) new KrtAuthorizationBfClient().getUserInfo());
		// A helper thread started before the screen opens and interrupted once the rows are in.
		Thread figyelo = Ablakok.valaszolo(new ArrayList<String>(), null);
		DBA01_1C f = Ablakok.nyit(DBA01_1C.class);
		// Both fields take '*' as a wildcard. Only a user matching the address pattern and the
		// e-mail pattern together is expected.
		Ablakok.ir(f, "lakcimTextField", "1111*");
		Ablakok.ir(f, "emailCimTextField", "*PELDA.HU");
		final AbstractButton indit = (AbstractButton) Ablakok.mezo(f, "keresIndButton");
		// The click runs on the event dispatch thread, and this thread waits for it. The rows are
		// then awaited through Ablakok.betoltve before they are read.
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				indit.doClick();
			}
		});
		JdvQueryTableModel found = (JdvQueryTableModel) Ablakok.mezo(f, "dataModel");
		Ablakok.betoltve(found, 1);
		figyelo.interrupt();
		f.dispose();
		// The size check keeps an empty result from passing the loop unchecked.
		assertTrue(found.getRowCount() > 0);
		for (int i = 0; i < found.getRowCount(); i++)
		{
			assertEquals("KULSO2@PELDA.HU", found.getValueAt(i, "USERNEV"));
		}
	}

	@Test
	public void copyOfUserValidFromTomorrow() throws Exception
	{
		FelhasznaloKarbClient karb = new FelhasznaloKarbClient();
		// User 2 is read, given partner 7 and creator and modifier 1, and copied with the rights
		// of applications 1 and 70. The copy's username is the original one followed by the new
		// id.
		FelhasznaloInfoRecord info = karb.selectFelhasznaloInfo(new JdvNumber("2"));
		assertEquals("KRTUGYINT", info.getUsernev());
		info.setPrtId(new JdvNumber("7"));
		info.setLetrehozo(new JdvNumber("1"));
		info.setModosito(new JdvNumber("1"));
		FelhasznaloKarbView copy = karb.felhasznaloMasol(info, Arrays.asList(new String[] { "1", "70" }));
		JdvNumber id = copy.getFelhasznaloRec().getId();
		assertEquals("KRTUGYINT" + id, copy.getFelhasznaloRec().getUsernev());

		// Rows are sorted by alk_id, so row 0 is application 1: limit 500 and a start date of
		// trunc(sysdate) + 1, which yields 'holnap'. Partner 7 comes from the user row, so it is
		// the same on both rows.
		JdvQueryTableModel rights = query("select fa.alk_id, fa.maximum_lekeres_szam, f.prt_id,"
			+ " case when fa.erv_kezd_datum = trunc(sysdate) + 1 then 'holnap' end"
			+ " from krt_felhasznalo_alkalmazasok fa, krt_felhasznalok f where f.id = fa.fel_id and f.id = " + id + " order by 1");
		assertEquals(2, rights.getRowCount());
		assertEquals(500, ((JdvNumber) rights.getValueAt(0, 1)).intValue());
		assertEquals(7, ((JdvNumber) rights.getValueAt(1, 2)).intValue());
		assertEquals("holnap", rights.getValueAt(0, 3));
	}

	@Test
	public void standingLoginRemovedOnce() throws Exception
	{
		BennragadtakTorleseBfClient client = new BennragadtakTorleseBfClient();
		JdvNumber felId = new JdvNumber("6");
		JdvNumber alkId = new JdvNumber("63");
		// User 6 has a standing login in application 63. The first removal clears it, and a second
		// one finds nothing and throws JdvNoDataFoundException.
		BennragadtakTorleseRecord rec = client.lekerdezes("TESZTUSER", felId, alkId, new JdvNumber("1"), new JdvNumber("1"));
		assertEquals("Bejelentkezve", rec.getAllapot());
		assertNotNull(rec.getBejelentkezesIdo());

		rec = client.torles("TESZTUSER", felId, alkId, new JdvNumber("1"), new JdvNumber("1"));
		assertEquals("Nincs bejelentkezve", rec.getAllapot());
		try
		{
			client.torles("TESZTUSER", felId, alkId, new JdvNumber("1"), new JdvNumber("1"));
			fail("a second removal");
		}
		catch (JdvNoDataFoundException e)
		{
			// nothing left standing
		}
	}

	/**
	 * DBA01_2 sends the modifier and time it read: a stale pair is refused, the fresh one lifts
	 * the lock-out and the user leaves the screen's list.
	 */
	@Test
	public void lockOutLiftedWithFreshRow() throws Exception
	{
		// Exactly one user is expected to be locked out. That user's modifier and modification
		// time are the pair that DBA01_2 sends back.
		String kitiltottak = "select f.usernev, f.MODOSITO, f.MODOSITAS_IDO from KRT_FELHASZNALOK f where f.KITILTAS_DATUM is not null";
		JdvQueryTableModel rows = query(kitiltottak);
		assertEquals(1, rows.getRowCount());
		JdvNumber modosito = (JdvNumber) rows.getValueAt(0, 1);
		JdvDateTime ido = (JdvDateTime) rows.getValueAt(0, 2);
		KitiltasFeloldasBfClient client = new KitiltasFeloldasBfClient();
		try
		{
			// A time 60000 ms before the stored one is refused as stale. The exact time lifts the
			// lock-out, and the list query then returns no rows.
			client.kitiltasFeloldas("KITILTOTT", new JdvNumber("1"), modosito, new JdvDateTime(ido.getTime() - 60000));
			fail("stale row");
		}
		catch (JdvBfOptimisticLockingException e)
		{
			// changed meanwhile
		}
		client.kitiltasFeloldas("KITILTOTT", new JdvNumber("1"), modosito, ido);
		assertEquals(0, query(kitiltottak).getRowCount());
	}

	@Test
	public void newUserApproved() throws Exception
	{
		// The start date and the modifier pair are read by username. The approval itself is sent
		// for id 7 with approver 1, and afterwards the flag is TRUE and the approver is 1.
		JdvQueryTableModel row = query("select erv_kezd_datum, modosito, modositas_ido from krt_felhasznalok where usernev = 'UJUGYINT'");
		new FelhasznaloKarbClient().jovahagyas(new JdvNumber("7"), (JdvDate) row.getValueAt(0, 0), null, (JdvNumber) row.getValueAt(0, 1),
			(JdvDateTime) row.getValueAt(0, 2), new JdvNumber("1"));
		JdvQueryTableModel after = query("select jovahagyva_boo, jovahagyo from krt_felhasznalok where usernev = 'UJUGYINT'");
		assertEquals(Boolean.TRUE, after.getValueAt(0, 0));
		assertEquals(1, ((JdvNumber) after.getValueAt(0, 1)).intValue());
	}
}

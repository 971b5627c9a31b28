// Server stand-in (stubs/host), tests: the family doctors' statements (bta, BNY_01) and witness
// protection (tau: Tnu1 marks the protected person, Tnu2's report of who asked after them).
package stubhost.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.bta.haziorvos.BnyNyilatkozatokRec;
import pelrerio.bta.haziorvos.client.BNY_01BfClient;
import pelrerio.jdvt.http.client.JdvBfServletClientImpl;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;
import pelrerio.tau.szemely.client.JelentesBfClient;
import pelrerio.tau.szemely.client.Tnu1BfClient;
import stubhost.Host;
import stubhost.HostFixture;

public class BtaTauTest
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

	private static JdvBfServletClientImpl login(String user, String password, String alkalmazas) throws Exception
	{
		JdvBfServletClientImpl servletClient = HostFixture.connect(host, user, password);
		KrtAuthorizationBfClient authorization = new KrtAuthorizationBfClient();
		authorization.getUserInfo();
		authorization.login(new JdvNumber(alkalmazas));
		return servletClient;
	}

	/**
	 * BNY_01: a TAJ number without a statement gets one (agreement), then its withdrawal; the
	 * next look-up shows each. A wrong check digit is refused before.
	 */
	@Test
	public void statementRecordedAndWithdrawn() throws Exception
	{
		JdvBfServletClientImpl servletClient = login("BTAUSER", "bta12345", "70");
		BNY_01BfClient bf = new BNY_01BfClient();
		assertFalse(bf.cdvRendben("100000011"));
		assertTrue(bf.cdvRendben("100000010"));
		assertEquals("Budapest Fővárosi MEP", bf.getMepNev("01"));
		assertEquals("SZABÓ ÉVA", bf.getViseltNev("100000010"));
		assertNull(bf.keresRec("100000010"));

		BnyNyilatkozatokRec rec = new BnyNyilatkozatokRec();
		rec.setMegye("01");
		rec.setTaj("100000010");
		rec.setIktSzam1(new JdvNumber("2001"));
		rec.setErvTolDatum(new JdvDate("2026.01.05"));
		rec.setKod("1");
		rec.setLetrehozo(new JdvNumber("3"));
		rec.setModosito(new JdvNumber("3"));
		bf.insert(rec);
		BnyNyilatkozatokRec found = bf.keresRec("100000010");
		assertEquals("1", found.getKod());
		assertEquals("Bta Béla", found.getLetrehozoNeve());

		found.setErvIgDatum(new JdvDate("2026.02.01"));
		bf.updateKod2(found);
		found = bf.keresRec("100000010");
		assertEquals("2", found.getKod());
		assertEquals("2026.02.01", found.getErvIgDatum().toString());
		new KrtAuthorizationBfClient().logoff();
		servletClient.logoff();
	}

	/**
	 * Tnu2's report: the person's data and, for the period, the queries ('F', five values each)
	 * and outside requests ('Z', thirteen values each); Tnu1 marks the person's row.
	 */
	@Test
	public void reportOfProtectedPerson() throws Exception
	{
		login("TAUUSER", "tau12345", "63");
		JelentesBfClient jelentes = new JelentesBfClient();
		Vector szemely = jelentes.szemelyAdatokQuery("123456788");
		assertEquals(6, szemely.size());
		String tol = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(System.currentTimeMillis() - 30L * 86400000));
		String ig = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		assertEquals(10, jelentes.jelentesQuery("123456788", 'F', tol, ig).size());
		Vector z = jelentes.jelentesQuery("123456788", 'Z', tol, ig);
		assertEquals(13, z.size());
		assertEquals("Minta Ügyvédi Iroda", z.get(0));
		assertEquals(0, jelentes.jelentesQuery("123456788", 'F', ig, ig).size());

		new Tnu1BfClient().updModosito("123456788", new JdvNumber("4"));
		assertEquals(new JdvNumber("4"), AdminUsersTest.query("select modosito from taj_szm_szemelyek where taj = '123456788'")
			.getValueAt(0, 0));
	}
}

// Server stand-in (stubs/host), tests: the person register's jobs through the client's proxies:
// the TAJ number check, merging a double TAJ number (TAJ210), the entitlement state (TAJ220),
// withdrawing the reviser's rejection (TAJ109) and filing numbers (TAJ100).
package stubhost.tajszam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.taj101.client.RevizoriElutasitasClient;
import pelrerio.ta2.taj101.client.SzmIktatasokBfClient;
import pelrerio.ta2.tajszam.TajSzam;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;
import pelrerio.ta2.tajszam.client.SzemelyJogokBfClient;
import pelrerio.ta2.tajszam.client.TajSzamClient;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * The tests share the host's data, so the merge and the withdrawal change state for the whole
 * class.
 */
public class TajSzemelyBfTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		HostFixture.connect(host, "KRTADMIN", "admin123");
		new pelrerio.krt.authorization.client.KrtAuthorizationBfClient().login(new JdvNumber("1"));
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	@Test
	public void tajszamEllenorzes() throws Exception
	{
		TajSzamClient tajSzam = new TajSzamClient();
		// -1 means the number is valid. 123456789 fails with TajSzam.HIBA_CDV, and 100000106 is
		// rejected as not existing.
		assertEquals(-1, tajSzam.ellenoriz("123456788"));
		assertEquals(TajSzam.HIBA_CDV, tajSzam.ellenoriz("123456789"));
		assertEquals(TajSzam.HIBA_NEM_LETEZIK, tajSzam.ellenoriz("100000106"));
		assertEquals("KOVÁCS JÁNOS", tajSzam.getNev("123456788"));
	}

	/**
	 * TAJ210: the double number becomes invalid, referring to the one that stays; a second merge
	 * with the records read before is refused.
	 */
	@Test
	public void duplaTajMegszuntetes() throws Exception
	{
		TajSzemelyInterfaceClient szemely = new TajSzemelyInterfaceClient();
		TajTeljesSzemelyInfo marad = szemely.getTeljesSzemelyInfo(new JdvNumber("1"), TajTeljesSzemelyInfo.JON_A_REKORD_A_SZEMELYBOL, (short) 0,
			null, null);
		TajTeljesSzemelyInfo dupla = szemely.getTeljesSzemelyInfo(new JdvNumber("108000"), TajTeljesSzemelyInfo.JON_A_REKORD_A_SZEMELYBOL,
			(short) 0, null, null);
		assertEquals("KOVÁCS", dupla.getVznIdSajatNev());
		assertEquals("1051", dupla.getLakcim().getIranyitoszam());
		// Person 1 stays and person 108000 is the double. Both records were read before the merge.
		szemely.duplaTajMegszuntetes(marad, dupla);
		TajTeljesSzemelyInfo utana = szemely.getTeljesSzemelyInfo(new JdvNumber("108000"), 1, (short) 0, null, null);
		assertEquals("I", utana.getErvenytelen());
		// The double now carries the number of the person that stays.
		assertEquals("123456788", utana.getSzmTaj());
		assertEquals(TajTeljesSzemelyInfo.ERV_STATUSZ_ERVENYTELEN, utana.getErvStatusz());
		try
		{
			// The records read before the first merge are stale now, so reusing them must raise
			// JdvBfOptimisticLockingException.
			szemely.duplaTajMegszuntetes(marad, dupla);
			fail("a régi rekorddal nem vonható össze újra");
		}
		catch (JdvBfOptimisticLockingException e)
		{
			// expected
		}
	}

	/**
	 * TAJ220: the latest state, a new one on request; an unknown number has none.
	 */
	@Test
	public void jogosultsag() throws Exception
	{
		SzemelyJogokBfClient jogok = new SzemelyJogokBfClient();
		assertEquals("ZOLD", jogok.keresJogosult("123456788").getJogosult());
		// Requesting a new check for 100000010 records the clerk's request as the reason for the
		// update.
		jogok.jogosultsagVizsgalat("100000010");
		assertEquals("Ügyintézői kérés", jogok.keresJogosult("100000010").getFrissitesOkaNev());
		// An unknown number has no state, and null is returned.
		assertNull(jogok.keresJogosult("100000106"));
	}

	/**
	 * TAJ109: the rejection is withdrawn once; then there is none to withdraw.
	 */
	@Test
	public void revizoriElutasitasVisszavonasa() throws Exception
	{
		RevizoriElutasitasClient rev = new RevizoriElutasitasClient();
		// The second call depends on the first one, because once withdrawn there is nothing left
		// to withdraw.
		assertEquals("ok", rev.revElutasitas("100000096"));
		assertEquals("hiba", rev.revElutasitas("100000096"));
	}

	/**
	 * TAJ100: a filing number found by its parts, a new main number of the county and its row.
	 */
	@Test
	public void iktatoszam() throws Exception
	{
		SzmIktatasokBfClient ikt = new SzmIktatasokBfClient();
		// The date is given as yyyyMMdd. TALALAT is "1" for 2024-03-01 and "0" for the day after.
		Hashtable rec = ikt.getIktatasRec("01", new JdvNumber("1201"), "10", new JdvNumber("1"), "20240301");
		assertEquals("1", rec.get("TALALAT"));
		assertEquals("001", rec.get("TIPUS"));
		assertEquals("0", ikt.getIktatasRec("01", new JdvNumber("1201"), "10", new JdvNumber("1"), "20240302").get("TALALAT"));
		// The seed data makes 1302 the new main number.
		int foszam = ikt.iktat("01", "04", new JdvNumber("1"), "Admin Anna");
		assertEquals(1302, foszam);
		// Today is written in the same yyyyMMdd form, so the row just filed can be found.
		String ma = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		assertNotNull(ikt.getIktatasRec("01", new JdvNumber(foszam), "04", new JdvNumber("1"), ma).get("ID"));
		assertEquals("0", ikt.getTajIktat());
		assertEquals("Budapest Fővárosi MEP", ikt.getMepNev("01"));
	}
}

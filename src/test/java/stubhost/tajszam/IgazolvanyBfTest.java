// Server stand-in (stubs/host), tests: the certificate jobs through the client's proxies: issuing
// one (TAJ104), printing the posted ones with registered-mail numbers (TAJ202), the return receipt
// (TAJ203), the turnover list (TAJ204) and an item's errors (HibaGrid).
package stubhost.tajszam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.hiba.Hiba;
import pelrerio.ta2.hiba.client.HibakClient;
import pelrerio.ta2.igazolvany.NapiForgReszlRec;
import pelrerio.ta2.igazolvany.TajIgazolvanyInfo;
import pelrerio.ta2.igazolvany.client.CsoportosBfClient;
import pelrerio.ta2.igazolvany.client.IgazolvanyBfClient;
import pelrerio.ta2.igazolvany.client.NapiForgReszlBfClient;
import stubhost.Host;
import stubhost.HostFixture;

public class IgazolvanyBfTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		HostFixture.connect(host, "KRTADMIN", "admin123");
		// After connecting, the session logs into application 1, the same as Kliens does.
		new pelrerio.krt.authorization.client.KrtAuthorizationBfClient().login(new JdvNumber("1"));
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	/**
	 * TAJ104: a certificate posted to another address, printed; the next visit shows it as the
	 * previous one. Unknown and invalid numbers get no card.
	 */
	@Test
	public void igazolvanyKiadas() throws Exception
	{
		IgazolvanyBfClient igazolvany = new IgazolvanyBfClient();
		assertEquals(0, igazolvany.checkTajszam("100000106"));
		assertEquals(2, igazolvany.checkTajszam("100000010"));
		BigDecimal id = igazolvany.getId("100000010");
		assertEquals("2000", igazolvany.getCimek("100000010").get(0));
		assertEquals(348, igazolvany.getOrszag(id));
		JdvDate lejarat = new JdvDate("2030.01.31");
		// Positions 1 and 4 of getElozoAdatok give back the second and sixth arguments passed
		// here.
		igazolvany.tajkartya(id.toString(), "2", null, "1", "Szentendre", "Fő tér 1.", "2000", lejarat);
		igazolvany.sikeres(id);
		Vector elozo = igazolvany.getElozoAdatok(id);
		assertEquals("2", elozo.get(1));
		assertEquals("Fő tér 1.", elozo.get(4));
		TajIgazolvanyInfo info = igazolvany.getIgazolvanyInfo(new JdvNumber(id.toString()));
		assertEquals("Szentendre", info.getPTelepules());
		// The expiry date comes back equal to the date passed to tajkartya.
		assertEquals(lejarat, igazolvany.getHatIgLejarat("100000010"));
	}

	/**
	 * TAJ202 and TAJ203: the posted certificate gets the office's next registered-mail number, is
	 * marked posted, and its return receipt is recorded by that number; TAJ202_U's export for the
	 * post.
	 */
	@Test
	public void postazasEsTertiveveny() throws Exception
	{
		CsoportosBfClient csoportos = new CsoportosBfClient();
		// The next registered-mail number expected for office 1 is 121. erkeztetesQuery takes it
		// padded to six digits ("000121"), while erkeztetesUpdate takes it unpadded.
		assertEquals(121, csoportos.ragszam(1, "2"));
		csoportos.igazolvanyUpdate("2", true);
		Vector adatok = csoportos.erkeztetesQuery("000121");
		assertEquals("SZABÓ ÉVA", adatok.get(0));
		assertEquals("Szentendre", adatok.get(5));
		assertTrue(adatok.get(3) instanceof Date);
		Date ma = new Date();
		csoportos.erkeztetesUpdate("121", ma, ma, 1);
		assertEquals(new JdvDate(ma), new IgazolvanyBfClient().getIgazolvanyInfo(new JdvNumber("2")).getUtTertivevenyDatum());
		// An unknown number gives null, not an exception.
		assertNull(csoportos.erkeztetesQuery("999999"));
		ArrayList tajok = new ArrayList();
		tajok.add("100000010");
		csoportos.winPaExport(1, tajok, "WINPA_TESZT.csv");
		// The export row is found by the file name passed to winPaExport.
		Object[] export = new JdvQueryClient().getFirstPage("select iktatoszam, nev from taj_szm_winpa_terti_export"
			+ " where fajl_nev = 'WINPA_TESZT.csv'", 10, true).getRow(0);
		assertEquals("0001301-04-00001/2024", export[0]);
	}

	/**
	 * TAJ204: the user's events of a type today, and the time of the receipt.
	 */
	@Test
	public void napiForgalom() throws Exception
	{
		NapiForgReszlBfClient forg = new NapiForgReszlBfClient();
		// This reads today's events of user 1 with type "53".
		Vector sorok = forg.getReszletesAdatok(new JdvDate(), new JdvNumber("1"), "53");
		assertEquals(1, sorok.size());
		assertEquals("123456788", ((NapiForgReszlRec) sorok.get(0)).getTaj());
		forg.updUtolsoNyugtaIdo(new JdvNumber("1"), new JdvNumber("1"));
		try
		{
			// Application 99 must raise JdvNoDataFoundException. If the call returns normally,
			// fail() ends the test.
			forg.updUtolsoNyugtaIdo(new JdvNumber("1"), new JdvNumber("99"));
			fail("nincs ilyen alkalmazása");
		}
		catch (JdvNoDataFoundException e)
		{
			// expected
		}
	}

	@Test
	public void tetelHibai() throws Exception
	{
		// Item 3 of "SZM" has two errors, and T001 comes first.
		Vector hibak = new HibakClient().getHibak("SZM", new JdvNumber("3"));
		assertEquals(2, hibak.size());
		assertEquals("T001", ((Hiba) hibak.get(0)).getThbHibakod());
		assertFalse(new HibakClient().getTipusHiba("T001").getNev().isEmpty());
	}
}

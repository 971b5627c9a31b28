// Server stand-in (stubs/host), tests: the searches of the insurance register by TAJ number, of
// the person who filed (BSZJ_42), of the person filed (BSZJ_43), of both (BSZJ_44) and of the
// person filed with the employer's registration number (BSZJ_48), each down to its list, and the
// TAJ field's own message when it is left empty; against the in-process stand-in, under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.ta2.bszj0301.client.BSZJ_42;
import pelrerio.ta2.bszj0302.client.BSZJ_43;
import pelrerio.ta2.bszj0303.client.BSZJ_44;
import pelrerio.ta2.bszj0307.client.BSZJ_48;
import pelrerio.ta2.bszj0311.client.BSZJ_51;
import pelrerio.ta2.bszj0312.client.BSZJ_52_1;
import pelrerio.ta2.bszj0313.client.BSZJ_53;
import pelrerio.ta2.bszj0314.client.BSZJ_54;
import stubhost.Host;
import stubhost.HostFixture;

public class TajKeresesTest
{
	private static Host host;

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

	@Test
	public void bejelentoTajSzama() throws Exception
	{
		BSZJ_42 f = Kepernyo.nyit(BSZJ_42.class);
		Kepernyo.ir(f, "tajSzamTextField", "100000027");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_51 lista = Kepernyo.ablak(BSZJ_51.class);
		assertNotNull("BSZJ_51 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void bejelentettTajSzama() throws Exception
	{
		BSZJ_43 f = Kepernyo.nyit(BSZJ_43.class);
		Kepernyo.ir(f, "tajSzamTextField", "123456788");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_52_1 lista = Kepernyo.ablak(BSZJ_52_1.class);
		assertNotNull("BSZJ_52_1 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void bejelentoEsBejelentett() throws Exception
	{
		BSZJ_44 f = Kepernyo.nyit(BSZJ_44.class);
		Kepernyo.ir(f, "bejelentettTajSzamTextField", "100000027");
		Kepernyo.ir(f, "bejelentoTajSzamTextField", "100000027");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_53 lista = Kepernyo.ablak(BSZJ_53.class);
		assertNotNull("BSZJ_53 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void foglalkoztatoEsBejelentett() throws Exception
	{
		BSZJ_48 f = Kepernyo.nyit(BSZJ_48.class);
		Kepernyo.ir(f, "tajSzamTextField", "123456788");
		Kepernyo.ir(f, "nyilvSzamTextField", "10000001");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_54 lista = Kepernyo.ablak(BSZJ_54.class);
		assertNotNull("BSZJ_54 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void uresTajSzam() throws Exception
	{
		BSZJ_42 f = Kepernyo.nyit(BSZJ_42.class);
		Kepernyo.nyom(f, "buttonKeres");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Adja meg a TAJ számot!"));
	}
}

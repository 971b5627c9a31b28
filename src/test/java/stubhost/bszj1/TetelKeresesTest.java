// Server stand-in (stubs/host), tests: BSZJ_40, the search of report items, with its result list
// BSZJ_33, against the in-process stand-in; under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.ta2.bszj0201.client.BSZJ_40;
import pelrerio.ta2.bszj0203.client.BSZJ_33;
import stubhost.Host;
import stubhost.HostFixture;

public class TetelKeresesTest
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
	public void nevKezdobetujereKeresesTeteleketListaz() throws Exception
	{
		BSZJ_40 f = Kepernyo.nyit(BSZJ_40.class);
		Kepernyo.ir(f, "foszamField", "0000123");
		Kepernyo.ir(f, "jelentesTipusField", "08");
		Kepernyo.ir(f, "alszamField", "00001");
		Kepernyo.ir(f, "evField", "2024");
		Kepernyo.ir(f, "honapNapField", "0115");
		Kepernyo.ir(f, "viseltVezNev1bField", "K");
		Kepernyo.ir(f, "bejelDatTol", "20240101");
		Kepernyo.ir(f, "bejelDatIg", "20241231");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_33 lista = Kepernyo.ablak(BSZJ_33.class);
		assertNotNull("BSZJ_33 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		int n = Kepernyo.sorok(lista, "model");
		assertTrue("nincs találat: " + Kepernyo.uzenetek, n > 0);
		for (int i = 0; i < n; i++)
		{
			String nev = (String) ((pelrerio.jdvt.query.client.JdvQueryTableModel) Kepernyo.mezo(lista, "model")).getValueAt(i, "nev");
			assertTrue(nev, nev.startsWith("K"));
		}
	}

	@Test
	public void datumNelkulAKepernyoUzen() throws Exception
	{
		BSZJ_40 f = Kepernyo.nyit(BSZJ_40.class);
		Kepernyo.ir(f, "bejelentettField", "123456788");
		Kepernyo.nyom(f, "buttonKeres");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Dátum tól-ig kitöltése kötelező!"));
	}
}

// Server stand-in (stubs/host), tests: BSZJ_81_1 outside the central data entry application moves
// no more items than the parameter NYILVT_SZAM_ATVEZETES_BSZJADATROGZITO_HATAR allows (set through
// the administration's ParameterBf); under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.parameter.client.ParameterBfClient;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_81;
import pelrerio.ta2.bszj0202.client.BSZJ_81_1;
import stubhost.Host;
import stubhost.HostFixture;

public class AtvezetesHatarTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		// a county's data entry application, not the central one
		Kepernyo.bejelentkezes(host, "KRTUGYINT", "ugyint123", "113500", "pelrerio.ta2.bszj0202.client.BSZJ_81");
	}

	@AfterClass
	public static void stop() throws Exception
	{
		Kepernyo.kilep(host);
	}

	@Test
	public void tetelszamHataronTulNemVezet() throws Exception
	{
		// The limit is set to 1 for the current user before the screen opens.
		new ParameterBfClient().modositParameter(new JdvNumber(4), "1", JdvClientSystem.getAktualisFelhasznalo().getId());
		BSZJ_81 f = Kepernyo.nyit(BSZJ_81.class);
		Kepernyo.ir(f, "bejelentoField", "10000001");
		Kepernyo.nyom(f, "buttonRogzit");
		BSZJ_81_1 lista = Kepernyo.ablak(BSZJ_81_1.class);
		assertNotNull("BSZJ_81_1 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "model") > 0);
		Kepernyo.ir(lista, "ujNyilvszamJdvText", "10000002");
		// All items are selected for moving to 10000002, so more than the limit allows may be
		// asked for, and the refusal message is expected.
		Kepernyo.nyom(lista, "buttonOsszestKijelol");
		Kepernyo.nyom(lista, "buttonNyilvszamAtvesz");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("tételszám határ átlépése"));
	}
}

// Server stand-in (stubs/host), tests: BSZJ_11 / BSZJ_12, taking a paper report over for entry:
// its filing number found, the report accepted (its items open for entry in BSZJ_13_08) or
// handed back; an unknown filing number gets the screen's message. Under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.client.BSZJ_11;
import pelrerio.ta2.bszj0101.client.BSZJ_12;
import pelrerio.ta2.bszj0101.client.BSZJ_13_08;
import pelrerio.ta2.bszj0101.client.BizonylatClient;

public class BizonylatIktatasTest extends KepernyoTeszt
{
	/**
	 * Types the filing number with the form fixed as type 08, sub-number 00001, year 2024; only
	 * the main number and the month and day vary.
	 */
	private static void bizonylat(String foszam, String honapNap) throws Exception
	{
		BSZJ_11 f = Kepernyo.nyit(BSZJ_11.class);
		Kepernyo.ir(f, "foszamTextField", foszam);
		Kepernyo.ir(f, "jelentesTipusTextField", "08");
		Kepernyo.ir(f, "alszamTextField", "00001");
		Kepernyo.ir(f, "evTextField", "2024");
		Kepernyo.ir(f, "honapNapTextField", honapNap);
		Kepernyo.nyom(f, "keresButton");
	}

	@Test
	public void elfogadasUtanATetelekRogzithetok() throws Exception
	{
		bizonylat("0000124", "0201");
		BSZJ_12 f = Kepernyo.ablak(BSZJ_12.class);
		assertNotNull("BSZJ_12 nem nyílt meg: " + Kepernyo.uzenetek, f);
		Thread.sleep(500);
		Kepernyo.nyom(f, "buttonElfogad");
		assertNotNull("BSZJ_13_08 nem nyílt meg: " + Kepernyo.uzenetek, Kepernyo.ablak(BSZJ_13_08.class));
		// Acceptance leaves filing 2 in status 12.
		assertEquals(12, new BizonylatClient().getIktatasAdatokRec(new JdvNumber("2")).getIktatasStatusz().intValue());
	}

	@Test
	public void elutasitas() throws Exception
	{
		bizonylat("0000125", "0205");
		BSZJ_12 f = Kepernyo.ablak(BSZJ_12.class);
		assertNotNull("BSZJ_12 nem nyílt meg: " + Kepernyo.uzenetek, f);
		Thread.sleep(500);
		Kepernyo.nyom(f, "buttonElutasit");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Az elutasítás megtörtént."));
		// Refusal leaves filing 113000 in status -1.
		assertEquals(-1, new BizonylatClient().getIktatasAdatokRec(new JdvNumber("113000")).getIktatasStatusz().intValue());
	}

	@Test
	public void ismeretlenIktatoszam() throws Exception
	{
		// nor is a report of another form (G)
		bizonylat("0000999", "0301");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Hibás iktatószám!"));
		// The screens are closed so that the second attempt starts from a fresh BSZJ_11.
		Kepernyo.bezar();
		bizonylat("0000300", "0301");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Hibás iktatószám!"));
	}
}

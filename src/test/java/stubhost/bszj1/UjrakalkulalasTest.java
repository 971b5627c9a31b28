// Server stand-in (stubs/host), tests: KAA211, the recalculation of a registration number's items:
// the counts, starting it, and a second start refused; the required number; under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.ta2.bszj0202.client.KAA211;

public class UjrakalkulalasTest extends KepernyoTeszt
{
	@Test
	public void inditasUtanNemIndithatoUjra() throws Exception
	{
		// The steps depend on their order: the counts, then the start, then a second search, which
		// must report that the number's items were already recalculated.
		KAA211 f = Kepernyo.nyit(KAA211.class);
		Kepernyo.ir(f, "nyilvszamTextField", "10000001");
		Kepernyo.nyom(f, "keresButton");
		// A fixed second for the counts to load. The assertion after it also requires that no
		// message was shown by then.
		Thread.sleep(1000);
		assertTrue(Kepernyo.uzenetek.toString(), Integer.parseInt(((JdvConstField) Kepernyo.mezo(f, "tetelekSzamaConstField")).getText()) > 0);
		assertEquals(Kepernyo.uzenetek.toString(), 0, Kepernyo.uzenetek.size());
		Kepernyo.nyom(f, "ujrakalkInditButton");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A folyamat a háttérben indul"));
		Kepernyo.nyom(f, "keresButton");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A nyilvántartási szám tételeit már újrakalkulálták!"));
	}

	@Test
	public void nyilvantartasiSzamKotelezo() throws Exception
	{
		KAA211 f = Kepernyo.nyit(KAA211.class);
		// Start is pressed on a fresh screen with the registration number left empty.
		Kepernyo.nyom(f, "ujrakalkInditButton");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A nyilvántartási szám megadása kötelező!"));
	}
}

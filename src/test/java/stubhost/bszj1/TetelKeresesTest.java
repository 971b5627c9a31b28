// Server stand-in (stubs/host), tests: the searches of report items, BSZJ_40 (a filing number) and
// BSZJ_31_A (a filing number range), with their result list BSZJ_33, against the in-process
// stand-in; under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelrerio.ta2.bszj0201.client.BSZJ_31_A;
import pelrerio.ta2.bszj0201.client.BSZJ_40;
import pelrerio.ta2.bszj0203.client.BSZJ_33;

public class TetelKeresesTest extends KepernyoTeszt
{
	@Test
	public void nevKezdobetujereKeresesTeteleketListaz() throws Exception
	{
		// Every part of one filing number is filled in, together with the name initial K and a
		// 2024 date range. Each row of BSZJ_33 must then have a name that starts with K.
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
			// startsWith is case sensitive, so a name beginning with a lower-case k would fail
			// here. A null name throws NullPointerException instead of failing the assertion.
			assertTrue(nev, nev.startsWith("K"));
		}
	}

	@Test
	public void iktatoszamTartomanybanNevKezdobetujere() throws Exception
	{
		BSZJ_31_A f = Kepernyo.nyit(BSZJ_31_A.class);
		// Field names and values alternate. The range runs from 08/0000100/00000/2024/0101 to
		// 08/0000200/99999/2024/1231, with the initial T.
		String[] mezok = { "jelentesTipusField", "08", "foszamField", "0000100", "alszamField", "00000", "evField", "2024", "honapNapField", "0101",
			"jelentesTipus2Field", "08", "foszam2Field", "0000200", "alszam2Field", "99999", "ev2Field", "2024", "honapNap2Field", "1231", "viseltVezNev1bField", "T" };
		// Steps by two over name and value. An odd-length array would throw
		// ArrayIndexOutOfBoundsException on its last name.
		for (int i = 0; i < mezok.length; i += 2)
		{
			Kepernyo.ir(f, mezok[i], mezok[i + 1]);
		}
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_33 lista = Kepernyo.ablak(BSZJ_33.class);
		assertNotNull("BSZJ_33 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		int n = Kepernyo.sorok(lista, "model");
		assertTrue("nincs találat: " + Kepernyo.uzenetek, n > 0);
		for (int i = 0; i < n; i++)
		{
			String nev = (String) ((pelrerio.jdvt.query.client.JdvQueryTableModel) Kepernyo.mezo(lista, "model")).getValueAt(i, "nev");
			assertTrue(nev, nev.startsWith("T"));
		}
	}

	@Test
	public void datumNelkulAKepernyoUzen() throws Exception
	{
		BSZJ_40 f = Kepernyo.nyit(BSZJ_40.class);
		// Only the filed person's TAJ number is given, with no dates. The expected wording says
		// "tól-ig kitöltése", unlike BSZJ_66's "tól-ig teljes kitöltése" in ListakTest.
		Kepernyo.ir(f, "bejelentettField", "123456788");
		Kepernyo.nyom(f, "buttonKeres");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Dátum tól-ig kitöltése kötelező!"));
	}
}

// Server stand-in (stubs/host), tests: BSZJ_31_C, the search of faulty reports by a filing number
// range, its list BSZJ_32_C and the items of the selected report in BSZJ_33_C; under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelrerio.ta2.bszj0201.client.BSZJ_31_C;
import pelrerio.ta2.bszj0202.client.BSZJ_32_C;
import pelrerio.ta2.bszj0203.client.BSZJ_33_C;

public class HibasBejelentesTest extends KepernyoTeszt
{
	@Test
	public void hibasBejelentesekEsTeteleik() throws Exception
	{
		BSZJ_31_C f = Kepernyo.nyit(BSZJ_31_C.class);
		// The range runs from 08/0000001/00000/2024/0101 to 09/9999999/99999/2024/1231, so every
		// filing of 2024 of types 08 and 09 falls in it.
		Kepernyo.ir(f, "jelentesTipusField", "08");
		Kepernyo.ir(f, "foszamField", "0000001");
		Kepernyo.ir(f, "alszamField", "00000");
		Kepernyo.ir(f, "evField", "2024");
		Kepernyo.ir(f, "honapNapField", "0101");
		Kepernyo.ir(f, "jelentesTipus2Field", "09");
		Kepernyo.ir(f, "foszam2Field", "9999999");
		Kepernyo.ir(f, "alszam2Field", "99999");
		Kepernyo.ir(f, "ev2Field", "2024");
		Kepernyo.ir(f, "honapNap2Field", "1231");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_32_C lista = Kepernyo.ablak(BSZJ_32_C.class);
		assertNotNull("BSZJ_32_C nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "model") > 0);
		// The items of the selected report are opened.
		Kepernyo.nyom(lista, "buttonTetellista");
		BSZJ_33_C tetelek = Kepernyo.ablak(BSZJ_33_C.class);
		assertNotNull("BSZJ_33_C nem nyílt meg: " + Kepernyo.uzenetek, tetelek);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(tetelek, "model") > 0);
	}
}

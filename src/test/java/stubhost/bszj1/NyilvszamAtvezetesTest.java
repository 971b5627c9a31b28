// Server stand-in (stubs/host), tests: BSZJ_81 / BSZJ_81_1, moving an employer's reports to a new
// registration number: the reports found, all of them moved, and the next search under the old
// number finds none; a new number equal to the old one is refused. Under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelrerio.ta2.bszj0202.client.BSZJ_81;
import pelrerio.ta2.bszj0202.client.BSZJ_81_1;

public class NyilvszamAtvezetesTest extends KepernyoTeszt
{
	/**
	 * Opens BSZJ_81 for the number, presses record and returns its list; fails when the list does
	 * not open.
	 */
	private static BSZJ_81_1 bejelentesek(String nyilvszam) throws Exception
	{
		BSZJ_81 f = Kepernyo.nyit(BSZJ_81.class);
		Kepernyo.ir(f, "bejelentoField", nyilvszam);
		Kepernyo.nyom(f, "buttonRogzit");
		BSZJ_81_1 lista = Kepernyo.ablak(BSZJ_81_1.class);
		assertNotNull("BSZJ_81_1 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		return lista;
	}

	@Test
	public void atvezetesUtanARegiSzamonNincsBejelentes() throws Exception
	{
		BSZJ_81_1 lista = bejelentesek("10000001");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "model") > 0);
		Kepernyo.ir(lista, "ujNyilvszamJdvText", "10000002");
		Kepernyo.nyom(lista, "buttonOsszestKijelol");
		Kepernyo.nyom(lista, "buttonNyilvszamAtvesz");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Nyilvántartási szám átvezetése sikeres!"));
		// Closes every window and clears the messages before searching the old number again.
		Kepernyo.bezar();
		lista = bejelentesek("10000001");
		// sorok would wait for rows that should not come, so a fixed pause is used; zero rows
		// means every report was moved.
		Thread.sleep(1500);
		assertEquals(0, ((javax.swing.table.TableModel) Kepernyo.mezo(lista, "model")).getRowCount());
	}

	@Test
	public void ugyanarraASzamraNemVezetheto() throws Exception
	{
		BSZJ_81_1 lista = bejelentesek("10000002");
		// Waits for the list to load; its row count does not matter here.
		Kepernyo.sorok(lista, "model");
		Kepernyo.ir(lista, "ujNyilvszamJdvText", "10000002");
		Kepernyo.nyom(lista, "buttonNyilvszamAtvesz");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Új nyilvántartási számnak különböznie kell a régitől!"));
	}
}

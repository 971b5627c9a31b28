// Server stand-in (stubs/host), tests: the searches of the insurance register by filing number
// (BSZJ_47), by employer and document date (BSZJ_49, with the filings of BSZJ_55_1), by employer
// and day (BSZJ_46, BSZJ_67) and by employer and item status (BSZJ_50), each down to its list of
// items or people, against the in-process stand-in; under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.bszj0306.client.BSZJ_47;
import pelrerio.ta2.bszj0308.client.BSZJ_49;
import pelrerio.ta2.bszj0309.client.BSZJ_50;
import pelrerio.ta2.bszj0310.client.BSZJ_46;
import pelrerio.ta2.bszj0315.client.BSZJ_55_1;
import pelrerio.ta2.bszj0315.client.BSZJ_55_2;
import pelrerio.ta2.bszj0316.client.BSZJ_56;
import pelrerio.ta2.bszj0317.client.BSZJ_58;
import pelrerio.ta2.bszj0317.client.BSZJ_67;

/**
 * Each test opens a search screen, types into its fields by field name and presses its search
 * button. It then checks either that the result window opens with at least one loaded row, or that
 * the expected message was shown. Every assertion message carries the collected screen messages,
 * so a failure shows what the screens said.
 */
public class BejelentesKeresesTest extends KepernyoTeszt
{
	@Test
	public void iktatoszamraATetelek() throws Exception
	{
		BSZJ_47 f = Kepernyo.nyit(BSZJ_47.class);
		// The filing number is entered in parts across six fields: county code, main number,
		// report type, sub-number, year and month-day.
		Kepernyo.ir(f, "megyekodTextField", "01");
		Kepernyo.ir(f, "foSzamTextField", "0000123");
		Kepernyo.ir(f, "jelentesTipusTextField", "08");
		Kepernyo.ir(f, "alSzamTextField", "00001");
		Kepernyo.ir(f, "iktatasEvTextField", "2024");
		Kepernyo.ir(f, "iktatasHonapTextField", "0115");
		// Queues a "no" for the question the search asks. With the queue empty the answer would be
		// "Igen", and the screen could take another path.
		Kepernyo.valaszok.add(Boolean.FALSE);
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_55_2 tetelek = Kepernyo.ablak(BSZJ_55_2.class);
		// The window is checked for null first, so that a window that never opens fails here with
		// the screen messages rather than inside sorok.
		assertNotNull("BSZJ_55_2 nem nyílt meg: " + Kepernyo.uzenetek, tetelek);
		// sorok waits until the model in the field szemelyekModel has loaded rows, so a count
		// above zero means the search result reached the list.
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(tetelek, "szemelyekModel") > 0);
	}

	@Test
	public void nemLetezoIktatoszam() throws Exception
	{
		BSZJ_47 f = Kepernyo.nyit(BSZJ_47.class);
		Kepernyo.ir(f, "megyekodTextField", "01");
		// Only the county code and main number are given. The test expects the screen's message
		// that the number does not match exactly one filing; uzent waits up to ten seconds for it.
		Kepernyo.ir(f, "foSzamTextField", "0009999");
		Kepernyo.nyom(f, "buttonKeres");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Az iktatószámhoz nem pontosan egy iktatás tartozik!"));
	}

	@Test
	public void foglalkoztatoIktatasaiEsTetelei() throws Exception
	{
		BSZJ_49 f = Kepernyo.nyit(BSZJ_49.class);
		Kepernyo.ir(f, "nyilvSzamTextField", "10000001");
		Kepernyo.ir(f, "aBizdatDatePanel", "20240101");
		Kepernyo.ir(f, "fBizdatDatePanel", "20241231");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_55_1 iktatasok = Kepernyo.ablak(BSZJ_55_1.class);
		assertNotNull("BSZJ_55_1 nem nyílt meg: " + Kepernyo.uzenetek, iktatasok);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(iktatasok, "model") > 0);
		// The items are opened from the filings list as it stands after loading; the test chooses
		// no row itself.
		Kepernyo.nyom(iktatasok, "buttonTetelek");
		BSZJ_55_2 tetelek = Kepernyo.ablak(BSZJ_55_2.class);
		assertNotNull("BSZJ_55_2 nem nyílt meg: " + Kepernyo.uzenetek, tetelek);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(tetelek, "szemelyekModel") > 0);
	}

	@Test
	public void ismeretlenNyilvantartasiSzam() throws Exception
	{
		BSZJ_49 f = Kepernyo.nyit(BSZJ_49.class);
		// An unknown registration number with only the start date given. The search should stop
		// with the message, and no list window is awaited.
		Kepernyo.ir(f, "nyilvSzamTextField", "99999999");
		Kepernyo.ir(f, "aBizdatDatePanel", "20240101");
		Kepernyo.nyom(f, "buttonKeres");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A nyilvántartási szám nem létezik!"));
	}

	@Test
	public void foglalkoztatoAktivBejelentettjei() throws Exception
	{
		BSZJ_46 f = Kepernyo.nyit(BSZJ_46.class);
		Kepernyo.ir(f, "nyilvSzamTextField", "10000001");
		Kepernyo.ir(f, "jdvDatePanel1", "20240601");
		Kepernyo.nyom(f, "buttonKeres");
		// Both the active-registrants search here and BSZJ_67 below lead to the BSZJ_58 person
		// list.
		BSZJ_58 lista = Kepernyo.ablak(BSZJ_58.class);
		assertNotNull("BSZJ_58 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void foglalkoztatoJogviszonyai() throws Exception
	{
		BSZJ_67 f = Kepernyo.nyit(BSZJ_67.class);
		Kepernyo.ir(f, "nyilvszamAdoszamField", "10000001");
		Kepernyo.ir(f, "idopontDatePanel", "20240601");
		Kepernyo.valaszok.add(Boolean.FALSE);
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_58 lista = Kepernyo.ablak(BSZJ_58.class);
		assertNotNull("BSZJ_58 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void foglalkoztatoTetelei() throws Exception
	{
		BSZJ_50 f = Kepernyo.nyit(BSZJ_50.class);
		Kepernyo.ir(f, "nyilvszamAdoszamField", "10000001");
		Kepernyo.ir(f, "datumtolPanel", "20240101");
		Kepernyo.ir(f, "datumigPanel", "20241231");
		Kepernyo.valaszok.add(Boolean.FALSE);
		Kepernyo.nyom(f, "buttonKeres");
		// The item-status search of BSZJ_50 lists its result in BSZJ_56 rather than BSZJ_58.
		BSZJ_56 lista = Kepernyo.ablak(BSZJ_56.class);
		assertNotNull("BSZJ_56 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}
}

// Server stand-in (stubs/host), tests: BSZJ_82 / BSZJ_82_1, moving the open relationships of a
// predecessor employer to its successor from a turning day: the relationships found, all moved,
// and the next search under the predecessor finds none; the turning day is required. Under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelrerio.ta2.bszj0202.client.BSZJ_82;
import pelrerio.ta2.bszj0202.client.BSZJ_82_1;

public class JogelodJogutodTest extends KepernyoTeszt
{
	/**
	 * Opens BSZJ_82 with predecessor 10000001 and successor 10000002 and presses search. A null
	 * turning day leaves that field as it is, so the required-field message can be tested.
	 */
	private static BSZJ_82 kereso(String forduloNap) throws Exception
	{
		BSZJ_82 f = Kepernyo.nyit(BSZJ_82.class);
		Kepernyo.ir(f, "jogelodText", "10000001");
		Kepernyo.ir(f, "jogutodText", "10000002");
		if (forduloNap != null)
		{
			Kepernyo.ir(f, "forduloNapPanel", forduloNap);
		}
		Kepernyo.nyom(f, "buttonJogelod");
		return f;
	}

	@Test
	public void atvezetesUtanAJogelodnelNincsNyitottJogviszony() throws Exception
	{
		kereso("20240601");
		BSZJ_82_1 lista = Kepernyo.ablak(BSZJ_82_1.class);
		assertNotNull("BSZJ_82_1 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "model") > 0);
		Kepernyo.nyom(lista, "buttonOsszestKijelol");
		Kepernyo.nyom(lista, "buttonJogutodhoz");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A folyamat a háttérben indul"));
		// Closes the list and clears the messages, so the second search starts clean and an
		// earlier message cannot satisfy a later wait.
		Kepernyo.bezar();
		kereso("20240601");
		lista = Kepernyo.ablak(BSZJ_82_1.class);
		// The second search may open no list at all, which counts as zero rows. sorok is not used
		// because it waits for rows; the pause gives an opened list time to load before it is
		// counted.
		Thread.sleep(1500);
		assertEquals(0, lista == null ? 0 : ((javax.swing.table.TableModel) Kepernyo.mezo(lista, "model")).getRowCount());
	}

	@Test
	public void forduloNapKotelezo() throws Exception
	{
		kereso(null);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Fordulónap megadása kötelező!"));
	}
}

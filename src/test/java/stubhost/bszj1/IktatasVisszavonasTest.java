// Server stand-in (stubs/host), tests: the filings of a reporter that BSZJ_31 finds and BSZJ_32
// lists: one's page and item counts changed in BSZJ_32_1; one sent for withdrawal, and BSZJ3_1,
// listing the waiting withdrawals, refuses to let their requester decide on them and approves
// one. Under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.ta2.bszj0201.client.BSZJ_31;
import pelrerio.ta2.bszj0202.client.BSZJ3_1;
import pelrerio.ta2.bszj0202.client.BSZJ_32;
import pelrerio.ta2.bszj0202.client.BSZJ_32_1;

public class IktatasVisszavonasTest extends KepernyoTeszt
{
	/**
	 * A row is found by table and id together, since rows of several tables share the list.
	 * Returns -1 when there is none.
	 */
	private static int sor(JdvQueryTableModel m, String tabla, int id)
	{
		for (int i = 0; i < m.getRowCount(); i++)
		{
			if (tabla.equals(m.getValueAt(i, "tabla")) && ((Number) m.getValueAt(i, "id")).intValue() == id)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Opens a fresh search each time, so callers close the screens with bezar before calling it
	 * again.
	 */
	private static BSZJ_32 keres() throws Exception
	{
		BSZJ_31 f = Kepernyo.nyit(BSZJ_31.class);
		Kepernyo.ir(f, "bejelentoField", "10000001");
		Kepernyo.ir(f, "bejelDatTol", "20240101");
		Kepernyo.ir(f, "bejelDatIg", "20241231");
		// no delayed CSV
		Kepernyo.valaszok.add(Boolean.FALSE);
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_32 lista = Kepernyo.ablak(BSZJ_32.class);
		assertNotNull("BSZJ_32 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "model") > 0);
		return lista;
	}

	private static void kijelol(BSZJ_32 lista, final int i) throws Exception
	{
		final JdvTable t = (JdvTable) Kepernyo.mezo(lista, "table");
		java.awt.EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				t.getSelectionModel().setSelectionInterval(i, i);
			}
		});
	}

	@Test
	public void lapEsTetelszamModositas() throws Exception
	{
		BSZJ_32 lista = keres();
		JdvQueryTableModel m = (JdvQueryTableModel) Kepernyo.mezo(lista, "model");
		// Filing 4 from table BIK is selected by its content, not its position.
		kijelol(lista, sor(m, "BIK", 4));
		Kepernyo.nyom(lista, "buttonModosit");
		BSZJ_32_1 f = Kepernyo.ablak(BSZJ_32_1.class);
		assertNotNull("BSZJ_32_1 nem nyílt meg: " + Kepernyo.uzenetek, f);
		Kepernyo.ir(f, "ujLapszamField", "3");
		Kepernyo.ir(f, "ujTetelszamField", "5");
		Kepernyo.nyom(f, "buttonRogzit");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A változtatás sikeresen megtörtént!"));
		Kepernyo.bezar();
		lista = keres();
		m = (JdvQueryTableModel) Kepernyo.mezo(lista, "model");
		// ossz_lap comes back as a string, tet_szam as a number.
		assertEquals("3", m.getValueAt(sor(m, "BIK", 4), "ossz_lap"));
		assertEquals(5, ((Number) m.getValueAt(sor(m, "BIK", 4), "tet_szam")).intValue());
	}

	@Test
	public void visszavonasJovahagyasraMegy() throws Exception
	{
		BSZJ_32 lista = keres();
		final JdvQueryTableModel m = (JdvQueryTableModel) Kepernyo.mezo(lista, "model");
		final int i = sor(m, "BIK", 4);
		// Checked before selecting, since -1 would select no row.
		assertTrue("a 4-es bejelentés nincs a listán", i >= 0);
		final JdvTable t = (JdvTable) Kepernyo.mezo(lista, "table");
		java.awt.EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				t.getSelectionModel().setSelectionInterval(i, i);
			}
		});
		Kepernyo.nyom(lista, "buttonVisszavon");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A visszavonás jóváhagyásra elküldve!"));
		// the next search shows the request waiting (central application: 'K')
		Kepernyo.bezar();
		lista = keres();
		JdvQueryTableModel uj = (JdvQueryTableModel) Kepernyo.mezo(lista, "model");
		assertEquals("K", uj.getValueAt(sor(uj, "BIK", 4), "visszavonas_jelzes"));
		// its requester may not decide on it
		Kepernyo.bezar();
		BSZJ3_1 f = jovahagyo("K");
		// Exactly one withdrawal is waiting.
		assertEquals(1, Kepernyo.sorok(f, "iktatasokModel"));
		Kepernyo.nyom(f, "jovahagyButton");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A saját maga által rögzített tételt nem hagyhatja jóvá!"));
	}

	/**
	 * BSZJ3_1 opened as the menu opens it, with its menu parameter.
	 */
	private static BSZJ3_1 jovahagyo(String hivasiMod) throws Exception
	{
		// The parameter is set before start, and start runs on the event thread.
		final BSZJ3_1 f = BSZJ3_1.class.getDeclaredConstructor().newInstance();
		f.setParameters("hivasiMod=" + hivasiMod);
		java.awt.EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				f.start();
			}
		});
		return f;
	}

	@Test
	public void masKereseteJovahagyhato() throws Exception
	{
		BSZJ3_1 f = jovahagyo("B");
		assertEquals(1, Kepernyo.sorok(f, "iktatasokModel"));
		Kepernyo.nyom(f, "jovahagyButton");
		// KRTUGYINT asked for it, KRTADMIN approves: it goes on in the background, and the
		// withdrawal waits no more
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("A folyamat a háttérben indul"));
		Kepernyo.bezar();
		f = jovahagyo("B");
		// The approval runs in the background, so the reopened list is read after 1.5 s; by then
		// no withdrawal is waiting.
		Thread.sleep(1500);
		assertEquals(0, ((JdvQueryTableModel) Kepernyo.mezo(f, "iktatasokModel")).getRowCount());
	}
}

// Server stand-in (stubs/host), tests: BSZJ_F3_012, the incompatible legal-title pairs: the list,
// a new pair stored through BSZJ_F3_012_1 (refused when the pair is there already) and a pair
// deleted; under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import org.junit.Test;

import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.ta2.bszjuj.client.BSZJ_F3_012;
import pelrerio.ta2.bszjuj.client.BSZJ_F3_012_1;

public class OsszeferhetetlenJogcimekTest extends KepernyoTeszt
{
	/**
	 * Selects the two legal titles of a pair by their ids in the dialog's two combo boxes.
	 * invokeAndWait returns only after both selections are made on the event thread, so the
	 * caller's next button press sees the new pair.
	 */
	private static void par(final BSZJ_F3_012_1 f, final String elso, final String masodik) throws Exception
	{
		final JdvQueryComboBox c1 = (JdvQueryComboBox) Kepernyo.mezo(f, "jogviszony1ComboBox");
		final JdvQueryComboBox c2 = (JdvQueryComboBox) Kepernyo.mezo(f, "jogviszony2ComboBox");
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				c1.setSelectedItemById(elso);
				c2.setSelectedItemById(masodik);
			}
		});
	}

	@Test
	public void felvitelEsTorles() throws Exception
	{
		BSZJ_F3_012 f = Kepernyo.nyit(BSZJ_F3_012.class);
		Kepernyo.nyom(f, "keresestInditButton");
		assertEquals(2, Kepernyo.sorok(f, "model"));

		Kepernyo.nyom(f, "felvitelButton");
		BSZJ_F3_012_1 uj = Kepernyo.ablak(BSZJ_F3_012_1.class);
		assertNotNull(uj);
		Thread.sleep(500);
		// a pair stored already is refused
		par(uj, "1111", "1201");
		Kepernyo.nyom(uj, "rogzitButton");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Már van ilyen összeférhetetlen jogviszony páros!"));
		// This pair is not stored yet. Once it is saved, the list in the main window BSZJ_F3_012
		// gets a third row.
		par(uj, "1111", "2919");
		Kepernyo.nyom(uj, "rogzitButton");
		// The count is read after a fixed pause, straight from the model rather than through
		// Kepernyo.sorok, so that it reflects the list as reloaded after the store.
		Thread.sleep(1500);
		assertEquals(Kepernyo.uzenetek.toString(), 3, ((javax.swing.table.TableModel) Kepernyo.mezo(f, "model")).getRowCount());

		final JdvTable t = (JdvTable) Kepernyo.mezo(f, "table");
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// Only the first row is selected. The delete button acts on that selection and
				// brings the count back from 3 to 2.
				t.getSelectionModel().setSelectionInterval(0, 0);
			}
		});
		Kepernyo.nyom(f, "torolButton");
		Thread.sleep(1500);
		assertEquals(Kepernyo.uzenetek.toString(), 2, ((javax.swing.table.TableModel) Kepernyo.mezo(f, "model")).getRowCount());
	}
}

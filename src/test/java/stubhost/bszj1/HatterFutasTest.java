// Server stand-in (stubs/host), tests: the background CSV runs. A screen queues its query
// (BSZJ_80.csvIndit), BSZJ_80 finds the runs and BSZJ_80_1 lists them, the new one done with its
// rows counted, and deletes one; under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import org.junit.Test;

import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0202.client.BSZJ_80_1;

public class HatterFutasTest extends KepernyoTeszt
{
	private static BSZJ_80_1 futasok() throws Exception
	{
		BSZJ_80 f = Kepernyo.nyit(BSZJ_80.class);
		Kepernyo.nyom(f, "buttonRogzit");
		BSZJ_80_1 lista = Kepernyo.ablak(BSZJ_80_1.class);
		assertNotNull("BSZJ_80_1 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		Kepernyo.sorok(lista, "model");
		return lista;
	}

	@Test
	public void csvFutasElkeszulEsTorolheto() throws Exception
	{
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The run is queued with the start time 20990101000000, later than any other
				// run's. The file is named name_01_1_time, and the message reports that name.
				new BSZJ_80().csvIndit("SELECT megyekod, foszam FROM taj_bsj_bedolgozando_iktatasok WHERE megyekod = '01'", "Megyekód:01",
					"MEGYEITETHIBASJOGV", "BSZJ_32", true, "20990101000000");
			}
		});
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("MEGYEITETHIBASJOGV_01_1_20990101000000.zip"));
		BSZJ_80_1 lista = futasok();
		JdvQueryTableModel m = (JdvQueryTableModel) Kepernyo.mezo(lista, "model");
		// Two runs are listed: the one already there and the new one.
		assertEquals(Kepernyo.uzenetek.toString(), 2, m.getRowCount());
		// the newest first
		assertEquals("MEGYEITETHIBASJOGV_01_1_20990101000000.zip", m.getValueAt(0, "file_nev"));
		assertEquals("KESZ", m.getValueAt(0, "futasi_allapot"));
		assertTrue(((Number) m.getValueAt(0, "sorok_szama")).intValue() > 0);
		Kepernyo.nyom(lista, "buttonTorol");
		// Deleting does not remove the row. After 1.5 s it shows the state FUTAS_TOROLVE.
		Thread.sleep(1500);
		assertEquals("FUTAS_TOROLVE", ((JdvQueryTableModel) Kepernyo.mezo(lista, "model")).getValueAt(0, "futasi_allapot"));
	}
}

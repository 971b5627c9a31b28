// Server stand-in (stubs/host), tests: the response-time tests. A TAJ test (Valaszido) is timed by
// the client and the stand-in, stored, and listed by ADM02_3 (its own SQL from the filter chosen).
package stubhost.lekerdezes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.vteszt.TesztekRec;
import pelrerio.ta2.vteszt.client.ADM02_3;
import pelrerio.ta2.vteszt.client.ValaszidoClient;
import stubhost.Host;

public class ValaszidoTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = LekerdezesKliens.start();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		LekerdezesKliens.stop(host);
	}

	/**
	 * The rows ADM02_3 lists for the central application.
	 */
	private static int listazottTesztek() throws Exception
	{
		// The array carries the screen built on the event thread back to this thread.
		final ADM02_3[] adm = new ADM02_3[1];
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				adm[0] = new ADM02_3();
				adm[0].start();
			}
		});
		Object panel = LekerdezesKliens.mezo(adm[0], "valaszidoPanel");
		final JdvQueryComboBox alkalmazas = (JdvQueryComboBox) LekerdezesKliens.mezo(panel, "alkalmazasCombo");
		// The one-second pause comes before the combo's item is chosen by the id 1, which the
		// method's comment calls the central application.
		Thread.sleep(1000);
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				alkalmazas.setSelectedItemById(new JdvNumber("1"));
			}
		});
		LekerdezesKliens.kattint(adm[0], "buttonIndit");
		// sorok waits for the rows the chosen filter brings. The screen is then disposed, so each
		// call opens a new ADM02_3 and counts again.
		int sorok = LekerdezesKliens.sorok((JdvQueryTableModel) LekerdezesKliens.mezo(adm[0], "model"));
		adm[0].dispose();
		return sorok;
	}

	@Test
	public void tajTestIsTimedStoredAndListed() throws Exception
	{
		int elotte = listazottTesztek();
		// A positive count before the insert shows that the list query returns rows, which gives
		// meaning to the later check for exactly one more.
		assertTrue(elotte > 0);
		ValaszidoClient valaszido = new ValaszidoClient();
		JdvDateTime kezdet = new JdvDateTime();
		TesztekRec teszt = valaszido.tesztTaj("123456788");
		assertTrue(teszt.getSek().longValue() >= kezdet.getTime() - 1000);
		assertTrue(teszt.getSev().compareTo(teszt.getSek()) >= 0);
		// The client-side fields are filled before the insert: type, test time, the logged-in
		// application's id, and the client start and end in milliseconds.
		teszt.setTesztTipus("T");
		teszt.setTesztIdo(kezdet);
		teszt.setAlkId(JdvClientSystem.getAktualisAlkalmazas().getAlkId());
		teszt.setKli(new JdvNumber(kezdet.getTime()));
		teszt.setKlv(new JdvNumber(new JdvDateTime().getTime()));
		valaszido.insert(teszt);
		assertEquals(elotte + 1, listazottTesztek());
	}
}

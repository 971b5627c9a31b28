// Server stand-in (stubs/host), tests: approving the changes of the TAJ register. TAJ3 lists the
// changes waiting for approval (its own SQL) and approves or refuses them (JovahagyasBf); TAJ205
// lists the refused requests of the user who asked them.
package stubhost.lekerdezes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.lekerdezes.client.JovahagyasBfClient;
import pelrerio.ta2.lekerdezes.client.TAJ205;
import pelrerio.ta2.lekerdezes.client.TAJ3;
import stubhost.Host;

public class JovahagyasTest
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
	 * TAJ3 as the menu starts it (its parameter builds the list).
	 */
	private static TAJ3 taj3() throws Exception
	{
		final TAJ3 taj3 = new TAJ3();
		// invokeAndWait returns only after setParameters and start have run on the event thread,
		// so the caller can read the screen's fields at once. The list may still be loading;
		// kijelol waits for that.
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				taj3.setParameters("hivasiMod=R");
				taj3.start();
			}
		});
		return taj3;
	}

	/**
	 * Selects the row of the TAJ number; false when the list has none.
	 */
	private static boolean kijelol(Object kepernyo, String taj) throws Exception
	{
		JdvQueryTableModel model = (JdvQueryTableModel) LekerdezesKliens.mezo(kepernyo, "szemelyModel");
		final JdvTable tabla = (JdvTable) LekerdezesKliens.mezo(kepernyo, "szemelyTable");
		// sorok waits up to 10 seconds for the load to bring rows; without it the loop could see
		// an empty model and wrongly report the number missing.
		LekerdezesKliens.sorok(model);
		for (int i = 0; i < model.getRowCount(); i++)
		{
			// Calling equals on the TAJ string makes a null cell compare false instead of
			// throwing.
			if (taj.equals(model.getValueAt(i, "tajszam")))
			{
				// The index is copied to a final local so that the anonymous Runnable can capture
				// it.
				final int sor = i;
				EventQueue.invokeAndWait(new Runnable()
				{
					public void run()
					{
						// Only the first matching row is selected, on the event thread, and the
						// method returns at once.
						tabla.getSelectionModel().setSelectionInterval(sor, sor);
					}
				});
				return true;
			}
		}
		return false;
	}

	@Test
	public void approvedInvalidationLeavesTheList() throws Exception
	{
		TAJ3 taj3 = taj3();
		// 109000024 must be listed before the approval and gone after it, while 100000027 must
		// still be listed, so the list was reloaded rather than emptied.
		assertTrue(kijelol(taj3, "109000024"));
		LekerdezesKliens.kattint(taj3, "buttonJovahagy");
		// kattint waits only 300 ms after queuing the click; this extra pause lets the approval
		// and the reload finish before the list is read.
		Thread.sleep(1500);
		assertFalse(kijelol(taj3, "109000024"));
		assertTrue(kijelol(taj3, "100000027"));
		taj3.dispose();
	}

	@Test
	public void refusalNeedsItsReasonAndShowsForTheRequester() throws Exception
	{
		TAJ3 taj3 = taj3();
		assertTrue(kijelol(taj3, "100000041"));
		LekerdezesKliens.kattint(taj3, "buttonElutasit");
		// The first press, made with the reason field empty, must show the required-field message;
		// valasz answers it with OK so the screen is no longer blocked.
		assertEquals("Az elutasítás oka mező kitöltése kötelező!", LekerdezesKliens.valasz(JOptionPane.OK_OPTION));
		((JdvTextField) LekerdezesKliens.mezo(taj3, "okTextField")).setText("Hiányzó halotti anyakönyvi kivonat");
		LekerdezesKliens.kattint(taj3, "buttonElutasit");
		Thread.sleep(1500);
		assertFalse(kijelol(taj3, "100000041"));
		taj3.dispose();

		// The one-element array lets the Runnable hand the screen it creates back to the test
		// thread.
		final TAJ205[] taj205 = new TAJ205[1];
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				taj205[0] = new TAJ205();
				taj205[0].start();
			}
		});
		// kijelol both checks that the refusal is listed for the requester and selects it, so
		// getSelectedRow gives its row for the reason check.
		assertTrue(kijelol(taj205[0], "100000041"));
		JdvQueryTableModel elutasitottak = (JdvQueryTableModel) LekerdezesKliens.mezo(taj205[0], "szemelyModel");
		int sor = ((JdvTable) LekerdezesKliens.mezo(taj205[0], "szemelyTable")).getSelectedRow();
		assertEquals("Hiányzó halotti anyakönyvi kivonat", elutasitottak.getValueAt(sor, "elutasitasoka"));
		taj205[0].dispose();
	}

	@Test
	public void replacementApprovalAndNothingWaiting() throws Exception
	{
		JovahagyasBfClient jovahagyas = new JovahagyasBfClient();
		// the replacement's TAJ number is a person's already
		assertFalse(jovahagyas.jovahagy("100000010", "1", 2));
		assertTrue(jovahagyas.jovahagy("100000065", "1", 2));
		// After the approval succeeds, letezikTajszam confirms that the replacement number now
		// exists.
		assertTrue(new AdatellenorzesClient().letezikTajszam("100000065"));
		try
		{
			// With nothing waiting for the number, jovahagy must throw JdvNoDataFoundException;
			// fail is reached only if it returns.
			jovahagyas.jovahagy("123456788", "1", 0);
			fail("nothing of 123456788 waits for approval");
		}
		catch (JdvNoDataFoundException e)
		{
			// TAJ3 shows the error
		}
	}
}

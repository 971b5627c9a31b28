// Server stand-in (stubs/host), tests: the web registration of organisations (ADM05_1). Its list
// (its own SQL) shows the registrations not yet dated; the query count given to a waiting one is
// stored (RegisztralBf) and shows when the screen is opened again; an approved one can't be changed.
package stubhost.lekerdezes;

import static org.junit.Assert.assertEquals;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.webreg.client.ADM05_1;
import pelrerio.ta2.webreg.client.RegisztralBfClient;
import pelrerio.ta2.webreg.client.RegisztralTableModel;
import stubhost.Host;

public class WebregTest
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
	 * ADM05_1 opened, with the row of the user selected.
	 */
	private static ADM05_1 megnyit(String usernev) throws Exception
	{
		// A one-element array, so the screen built on the event thread reaches the test thread.
		final ADM05_1[] adm = new ADM05_1[1];
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				adm[0] = new ADM05_1();
				adm[0].start();
			}
		});
		RegisztralTableModel model = (RegisztralTableModel) LekerdezesKliens.mezo(adm[0], "RegisztralTableModel_2");
		// The seed lists at least two registrations that are not yet dated.
		assertTrue(LekerdezesKliens.sorok(model) >= 2);
		final JdvTable tabla = (JdvTable) LekerdezesKliens.mezo(adm[0], "regisztralTable");
		// The first row with this user name is selected. Selection happens on the event thread, as
		// Swing requires.
		for (int i = 0; i < model.getRowCount(); i++)
		{
			if (usernev.equals(model.getUsernev(i)))
			{
				final int sor = i;
				EventQueue.invokeAndWait(new Runnable()
				{
					public void run()
					{
						tabla.getSelectionModel().setSelectionInterval(sor, sor);
					}
				});
				return adm[0];
			}
		}
		// fail throws, so the null return is never reached.
		fail(usernev + " is not listed");
		return null;
	}

	@Test
	public void queryCountOfAWaitingRegistrationIsStored() throws Exception
	{
		ADM05_1 adm = megnyit("WEBREG1@PELDA.HU");
		assertEquals("1", ((JdvTextField) LekerdezesKliens.mezo(adm, "jovahagyasraTextField")).getText());
		JdvTextField kiutalt = (JdvTextField) LekerdezesKliens.mezo(adm, "kiutaltTextField");
		assertEquals("50", kiutalt.getText());
		// Regisztrál comes before the edit and Rögzít after it, the order a user follows.
		LekerdezesKliens.kattint(adm, "regisztralButton");
		kiutalt.setText("75");
		LekerdezesKliens.kattint(adm, "rogzitButton");
		// The confirmation is answered yes and its text handed back.
		assertEquals("Valóban rögzíti?", LekerdezesKliens.kerdes(true));
		// The pause lets the save finish before the screen is closed and opened again.
		Thread.sleep(500);
		adm.dispose();

		// Opening the screen again reads the count from the store, so 75 proves the save.
		adm = megnyit("WEBREG1@PELDA.HU");
		assertEquals("75", ((JdvTextField) LekerdezesKliens.mezo(adm, "kiutaltTextField")).getText());
		adm.dispose();
	}

	/**
	 * A save that fails (here an emptied count) is told, and the field shows the count it had.
	 */
	@Test
	public void failedSaveIsToldAndTheCountRestored() throws Exception
	{
		ADM05_1 adm = megnyit("WEBREG1@PELDA.HU");
		JdvTextField kiutalt = (JdvTextField) LekerdezesKliens.mezo(adm, "kiutaltTextField");
		String elotte = kiutalt.getText();
		LekerdezesKliens.kattint(adm, "regisztralButton");
		// An empty count makes the save fail.
		kiutalt.setText("");
		LekerdezesKliens.kattint(adm, "rogzitButton");
		assertEquals("Valóban rögzíti?", LekerdezesKliens.kerdes(true));
		// The error message is closed with OK; the field must then hold its earlier count.
		assertEquals("Sikertelen rögzítés", LekerdezesKliens.valasz(JOptionPane.OK_OPTION));
		assertEquals(elotte, kiutalt.getText());
		adm.dispose();
	}

	@Test
	public void approvedRegistrationCannotBeChanged() throws Exception
	{
		ADM05_1 adm = megnyit("KULSO2@PELDA.HU");
		LekerdezesKliens.kattint(adm, "regisztralButton");
		// An approved row is refused at Regisztrál, before any edit is possible.
		assertEquals("Jóváhagyott tétel nem módosítható!", LekerdezesKliens.valasz(JOptionPane.OK_OPTION));
		adm.dispose();
		try
		{
			// No registration 999999 exists, so the server answers with JdvNoDataFoundException.
			new RegisztralBfClient().regisztModosit(new JdvNumber("999999"), new JdvNumber("10"));
			fail("no registration 999999");
		}
		catch (JdvNoDataFoundException e)
		{
			// ADM05_1 logs it
		}
	}
}

// Server stand-in (stubs/host), tests: the TAJ statistics screen (URF04_1) under Xvfb: each period
// statistic opens its table with the counts of the seed rows and frees the run lock, the back
// button gives the screen back; an empty period and a lock held by another run give the screens'
// own messages.
package stubhost.statisztika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JRadioButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.statisztika.client.StatisztikaKrtParamBfClient;
import pelrerio.ta2.statisztika.client.URF04_1;
import stubhost.Host;

/**
 * One URF04_1 is opened for the whole class, so every case has to leave it showing again for the
 * next one.
 */
public class TajStatisztikakTest
{
	private static Host host;

	private static URF04_1 urf04_1;

	@BeforeClass
	public static void start() throws Exception
	{
		host = Kepernyok.start();
		// The screen is built and started inside Kepernyok.edt, and it is stopped the same way in
		// stop().
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				urf04_1 = new URF04_1();
				urf04_1.start();
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception
	{
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				urf04_1.stop();
			}
		});
		Kepernyok.stop(host);
	}

	@Test
	public void idoszakosStatisztikak() throws Exception
	{
		// radio button, the screen it opens, the period, the first row it shows
		String[][] esetek = {
			{ "kulsoRadioButton", "URF04_1_27", "2024.01.01", "[Budapest Fővárosi MEP, 2]" },
			{ "belsoRadioButton", "URF04_1_26", "2024.01.01", "[Pest Megyei MEP, 1]" },
			{ "kilepoRadioButton", "URF04_1_22", "2024.01.01", "[Budapest Fővárosi MEP, 1, 0, 1, 0, 0, 0, 1, 0, 1]" },
			{ "ujbelepoRadioButton", "URF04_1_21", "2020.01.01", null },
			{ "csopRadioButton", "URF04_1_28", "2024.01.01", null },
			{ "interfeszRadioButton", "URF04_1_29", "2024.01.01", null } };
		for (int i = 0; i < esetek.length; i++)
		{
			// Every case ends its period on 2024.12.31. The window is awaited by its full class
			// name, made from the package and the screen's name.
			JdvFrame statisztika = indit(esetek[i][0], esetek[i][2], "2024.12.31", "pelrerio.ta2.statisztika.client." + esetek[i][1]);
			assertNotNull(esetek[i][1], statisztika);
			JdvQueryTableModel model = (JdvQueryTableModel) Kepernyok.mezo(statisztika, "model");
			Kepernyok.betoltve(model, 1);
			assertTrue(esetek[i][1] + " found no rows", model.getRowCount() > 0);
			// A null expected row means the case only checks that some rows came back.
			if (esetek[i][3] != null)
			{
				StringBuffer sor = new StringBuffer();
				for (int c = 0; c < model.getColumnCount(); c++)
				{
					// This builds the row in the same shape as List.toString. For example, the
					// columns "Budapest Fővárosi MEP" and 2 give "[Budapest Fővárosi MEP, 2]".
					sor.append(c == 0 ? "[" : ", ").append(model.getValueAt(0, c));
				}
				assertEquals(esetek[i][3], sor.append(']').toString());
			}
			// This is a fixed 300 ms wait before checking that the run has freed the
			// TAJ_STATISZTIKA lock.
			Thread.sleep(300);
			assertNull(new StatisztikaKrtParamBfClient().getParameterErtek("TAJ_STATISZTIKA"));
			Kepernyok.kattint((JButton) Kepernyok.mezo(statisztika, mezoNev(statisztika)));
			// This polls for up to 50 × 100 ms = 5 s for the statistic window to close.
			for (int w = 0; w < 50 && statisztika.isShowing(); w++)
			{
				Thread.sleep(100);
			}
			// Both conditions must hold: the statistic window is gone and URF04_1 is showing
			// again.
			assertTrue(esetek[i][1], !statisztika.isShowing() && urf04_1.isShowing());
		}
	}

	@Test
	public void uresIdoszakEsFoglaltStatisztika() throws Exception
	{
		// With an empty start date no window is awaited, and the required-field message is
		// expected instead.
		assertNull(indit("kilepoRadioButton", "", "2024.12.31", null));
		assertNotNull(Kepernyok.varUzenet("Időszaktól mező kitöltése kötelező!"));

		StatisztikaKrtParamBfClient param = new StatisztikaKrtParamBfClient();
		// This stores a lock held by another run. The refusal message has to quote its time.
		param.updateParameterErtek("TAJ_STATISZTIKA", "1/2024-01-01 10:00:00/URF04_1_26");
		JdvFrame statisztika = indit("belsoRadioButton", "2024.01.01", "2024.12.31", "pelrerio.ta2.statisztika.client.URF04_1_26");
		String uzenet = Kepernyok.varUzenet("már futtatja a statisztikát");
		assertNotNull(uzenet);
		assertTrue(uzenet, uzenet.contains("2024-01-01 10:00:00"));
		// The window still opens, but it loads no rows.
		assertEquals(0, ((JdvQueryTableModel) Kepernyok.mezo(statisztika, "model")).getRowCount());
		// The refused run leaves the other run's lock unchanged.
		assertEquals("1/2024-01-01 10:00:00/URF04_1_26", param.getParameterErtek("TAJ_STATISZTIKA"));
		// The lock is cleared so that the other test's runs are not refused, whatever order the
		// tests run in.
		param.updateParameterErtek("TAJ_STATISZTIKA", null);
		final JdvFrame f = statisztika;
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				f.closeFrame();
			}
		});
	}

	/** the back button of the screen (its field name differs between the screens) */
	private static String mezoNev(JdvFrame statisztika)
	{
		// Any exception from looking up visszaButton is taken to mean the screen names the button
		// buttonVissza.
		try
		{
			Kepernyok.mezo(statisztika, "visszaButton");
			return "visszaButton";
		}
		catch (Exception e)
		{
			return "buttonVissza";
		}
	}

	/**
	 * Selects the statistic, types the period, starts it; the window it opens (null when the class
	 * is null or none opened).
	 */
	private static JdvFrame indit(final String radio, final String tol, final String ig, String ablak) throws Exception
	{
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				try
				{
					((JRadioButton) Kepernyok.mezo(urf04_1, radio)).setSelected(true);
					JdvDatePanel idotol = urf04_1.getJdvDatePanel("idotolDatePanel");
					// An empty tol clears the panel instead of setting a date.
					if (tol.length() == 0)
					{
						idotol.clear();
					}
					else
					{
						idotol.setDatum(tol);
					}
					urf04_1.getJdvDatePanel("idoigDatePanel").setDatum(ig);
				}
				catch (Exception e)
				{
					// The exception is wrapped because Runnable.run cannot throw checked
					// exceptions.
					throw new RuntimeException(e);
				}
			}
		});
		Kepernyok.kattint((JButton) Kepernyok.mezo(urf04_1, "statinditButton"));
		// With a null class name nothing is awaited and null is returned.
		return ablak == null ? null : (JdvFrame) Kepernyok.varAblak(ablak);
	}
}

// Server stand-in (stubs/host), tests: the BSZJ statistics under Xvfb: the monthly head count file
// of the insured (URF04_3, URF04_2_11) written from the relationships standing at the month's end,
// with the screen's own message for a missing folder; and a period statistic of URF04_2 opening
// with the counts of the seed rows.
package stubhost.statisztika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JRadioButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.statisztika.client.URF04_2;
import pelrerio.ta2.statisztika.client.URF04_3;
import stubhost.Host;

/**
 * Both tests build their screen inside Kepernyok.edt, drive it through its own buttons, wait for
 * the resulting message or window through Kepernyok, and stop the screen again inside
 * Kepernyok.edt.
 */
public class BszjStatisztikakTest
{
	/**
	 * Set once in start and handed back to Kepernyok.stop after the last test, so both tests share
	 * one host.
	 */
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = Kepernyok.start();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		Kepernyok.stop(host);
	}

	@Test
	public void biztositottakHaviFajlja() throws Exception
	{
		// A newly created, empty temporary folder holds the statistic file the second start
		// writes.
		final File konyvtar = Files.createTempDirectory("bszj").toFile();
		// A one-element array lets the Runnable hand the screen it creates to the code after it,
		// since a captured local must be final.
		final URF04_3[] urf04_3 = new URF04_3[1];
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				urf04_3[0] = new URF04_3();
				urf04_3[0].start();
				try
				{
					((JRadioButton) Kepernyok.mezo(urf04_3[0], "radioButton11")).setSelected(true);
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				urf04_3[0].getTextField("evTextField").setText("2024");
				urf04_3[0].getTextField("hoTextField").setText("3");
				// The folder is cleared first, so the first start has to stop at the screen's
				// missing-folder message.
				urf04_3[0].getTextField("konyvtarTextField").setText("");
			}
		});
		JButton indit = (JButton) Kepernyok.mezo(urf04_3[0], "statinditButton");
		Kepernyok.kattint(indit);
		assertNotNull(Kepernyok.varUzenet("Könyvtár mező kitöltése kötelező!"));

		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				// With the folder filled, the same button is pressed again and must finish; the
				// file name joins the year with the two-digit month, so 2024 and 3 give
				// Biztositott202403.txt.
				urf04_3[0].getTextField("konyvtarTextField").setText(konyvtar.getPath());
			}
		});
		Kepernyok.kattint(indit);
		assertNotNull(Kepernyok.varUzenet("A statisztika készítése befejeződött!"));
		String fajl = new String(Files.readAllBytes(new File(konyvtar, "Biztositott202403.txt").toPath()), "ISO-8859-1");
		// year, month, county, employer, payer flag (N), citizenship, legal title, FEOR, head count
		assertEquals("20240301 00100000012348111125110000001\r\n", fajl);
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				urf04_3[0].stop();
			}
		});
	}

	@Test
	public void bejelentettekIdoszakban() throws Exception
	{
		// Same one-element array as above, for the period screen.
		final URF04_2[] urf04_2 = new URF04_2[1];
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				urf04_2[0] = new URF04_2();
				urf04_2[0].start();
				try
				{
					((JRadioButton) Kepernyok.mezo(urf04_2[0], "radioButton31")).setSelected(true);
					urf04_2[0].getJdvDatePanel("idotolDatePanel").setDatum("2024.01.01");
					urf04_2[0].getJdvDatePanel("idoigDatePanel").setDatum("2024.12.31");
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		Kepernyok.kattint((JButton) Kepernyok.mezo(urf04_2[0], "statinditButton"));
		// The statistic opens as a separate window, found by its class name once it appears.
		final JdvFrame statisztika = (JdvFrame) Kepernyok.varAblak("pelrerio.ta2.statisztika.client.URF04_2_31");
		assertNotNull(statisztika);
		JdvQueryTableModel model = (JdvQueryTableModel) Kepernyok.mezo(statisztika, "model");
		// Waits for two rows before reading, because the list loads after the window opens; row 1,
		// column 0 holds the county office name.
		Kepernyok.betoltve(model, 2);
		assertEquals(2, model.getRowCount());
		assertEquals("Pest Megyei MEP", model.getValueAt(1, 0));
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				statisztika.closeFrame();
				urf04_2[0].stop();
			}
		});
	}
}

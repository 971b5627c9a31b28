// Server stand-in (stubs/host), tests: the statistics screens opened the way the menu opens them
// (no parent frame) under Xvfb: the period statistics take today as their period and run; the
// modification count finds the person events of the chosen type; URF04_5 lists the archived print
// files of the statistics with their remarks; a statistics' print archives its file through the
// fajl part (the Windows helper that would show it is missing here); ADM08's CSV runs in the
// background and its zip reaches the client.
package stubhost.statisztika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModul;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.statisztika.client.StatisztikaKrtParamBfClient;
import stubhost.Host;

/**
 * The tests share one host and one logged-in client. Each test opens its screen with indit and
 * closes it with zar only after its assertions pass.
 */
public class MenubolStatisztikakTest
{
	private static Host host;

	/** the exceptions the screens threw on the event thread */
	private static final List hibak = new ArrayList();

	/**
	 * Holds the default handler that was in place before start; stop puts it back so later test
	 * classes get the handler they had.
	 */
	private static Thread.UncaughtExceptionHandler regiKezelo;

	@BeforeClass
	public static void start() throws Exception
	{
		// Kepernyok.start also starts the watcher thread that answers the screens' message
		// dialogs, so a modal box does not block the test thread.
		host = Kepernyok.start();
		regiKezelo = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions thrown on the event thread do not reach the test's thread. This handler
		// collects them in hibak instead, and idoszakosStatisztikakSzuloNelkul checks the list
		// after each screen.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
		{
			public void uncaughtException(Thread t, Throwable e)
			{
				// Synchronized because the handler runs on the failing thread while the test
				// thread reads the list.
				synchronized (hibak)
				{
					hibak.add(e);
				}
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception
	{
		// Restored before the host stops, so exceptions thrown during shutdown go to the previous
		// handler again.
		Thread.setDefaultUncaughtExceptionHandler(regiKezelo);
		Kepernyok.stop(host);
	}

	@Test
	public void idoszakosStatisztikakSzuloNelkul() throws Exception
	{
		// Each name is a class name under pelrerio.ta2.statisztika.client, and indit loads it by
		// reflection.
		String[] modulok = { "URF04_1_21", "URF04_1_22", "URF04_1_23", "URF04_1_24", "URF04_1_25", "URF04_1_26", "URF04_1_27", "URF04_1_28",
			"URF04_1_29", "URF04_2_31", "URF04_2_32", "URF04_2_33", "URF04_2_34" };
		// Today's date in JdvDate's own text form, so it can be compared with what the period
		// panel returns.
		String ma = new JdvDate().toString();
		for (int i = 0; i < modulok.length; i++)
		{
			KrtMenuModul modul = indit(modulok[i]);
			JdvDatePanel tol = (JdvDatePanel) datumPanel(modul);
			// The panel holds today only some time after the screen opens. This polls up to 50 ×
			// 100 ms = 5 s, then lets the assertion decide, with the module name as its message.
			for (int w = 0; w < 50 && !ma.equals(tol.getDateStr()); w++)
			{
				Thread.sleep(100);
			}
			assertEquals(modulok[i], ma, tol.getDateStr());
			// the run frees the statistics' lock when its rows have come
			StatisztikaKrtParamBfClient param = new StatisztikaKrtParamBfClient();
			// Waits up to 5 s until neither lock parameter holds a value. The loop does not fail
			// on timeout, so a lock still held would meet the next module's run.
			for (int w = 0; w < 50 && (param.getParameterErtek("TAJ_STATISZTIKA") != null || param.getParameterErtek("BSZJ_STATISZTIKA") != null); w++)
			{
				Thread.sleep(100);
			}
			zar(modul);
			synchronized (hibak)
			{
				// Fails with the module's name and every collected exception as soon as any screen
				// so far has thrown on the event thread.
				assertTrue(modulok[i] + ": " + hibak, hibak.isEmpty());
			}
		}
	}

	@Test
	public void modositasokSzamaTipusSzerint() throws Exception
	{
		KrtMenuModul modul = indit("URF04_1_23");
		// The type is chosen by its displayed text rather than by index.
		final JComboBox tipus = (JComboBox) Kepernyok.mezo(modul, "jogcimComboBox");
		// Runs on the event thread and waits, so the combo holds the choice before the search
		// button is clicked.
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < tipus.getItemCount(); i++)
				{
					// Compares String.valueOf of each item, so non-string items match by their
					// toString. If no item reads "Új", the selection stays as the screen set it.
					if ("Új".equals(String.valueOf(tipus.getItemAt(i))))
					{
						tipus.setSelectedIndex(i);
					}
				}
			}
		});
		// kattint returns at once and the rows come later, hence the polling on the model below.
		Kepernyok.kattint((JButton) Kepernyok.mezo(modul, "keresesButton"));
		JdvQueryTableModel model = (JdvQueryTableModel) Kepernyok.mezo(modul, "model");
		// Polls up to 5 s for the first row; if none comes, the next assertion fails.
		for (int w = 0; w < 50 && model.getRowCount() == 0; w++)
		{
			Thread.sleep(100);
		}
		// today's new entry (ta2_adatszolg.sql) is of a person of the Pest county office
		assertEquals(1, model.getRowCount());
		assertEquals("Pest Megyei MEP", model.getValueAt(0, 0));
		// Compared as text, so any numeric type that prints as 1 passes.
		assertEquals("1", String.valueOf(model.getValueAt(0, 1)));
		zar(modul);
	}

	@Test
	public void archivaltStatisztikaFajlok() throws Exception
	{
		final KrtMenuModul modul = indit("URF04_5");
		// Sets the period on the event thread. setDatum's checked exception is rethrown unchecked,
		// and invokeAndWait passes it back to the test.
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				try
				{
					((JdvDatePanel) Kepernyok.mezo(modul, "jdvDatePanel7")).setDatum("2024.01.01");
					((JdvDatePanel) Kepernyok.mezo(modul, "jdvDatePanel8")).setDatum("2024.12.31");
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		Kepernyok.kattint((JButton) Kepernyok.mezo(modul, "jdvButton4"));
		JdvQueryTableModel model = (JdvQueryTableModel) Kepernyok.mezo(modul, "feldolgozasokModel");
		Kepernyok.betoltve(model, 2);
		// Two archived runs fall in 2024, and the BSZJ statistic comes first.
		assertEquals(2, model.getRowCount());
		assertEquals("Bejelentett személyek száma adott időszakban a BSZJ nyilvántartásból", model.getValueAt(0, 0));
		assertEquals("Nyilvántartott személyek száma", model.getValueAt(1, 0));
		final JTable tabla = (JTable) Kepernyok.mezo(modul, "jdvTable1");
		// The selection is made on the event thread and waited for. The remark areas read right
		// after are expected to have been filled by the screen's reaction to it.
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				tabla.setRowSelectionInterval(1, 1);
			}
		});
		assertEquals("Nyilvántartott személyek, érvényes TAJ", ((JTextArea) Kepernyok.mezo(modul, "jdvTextArea7")).getText());
		assertEquals("SIKERES FUTÁS", ((JTextArea) Kepernyok.mezo(modul, "jdvTextArea8")).getText());
		zar(modul);
	}

	@Test
	public void nyomtatasArchivalja() throws Exception
	{
		KrtMenuModul modul = indit("URF04_1_11");
		Kepernyok.kattint((JButton) Kepernyok.mezo(modul, "keresesButton"));
		JdvQueryTableModel model = (JdvQueryTableModel) Kepernyok.mezo(modul, "model");
		// The print is only clicked after the search has loaded its rows.
		Kepernyok.betoltve(model, 3);
		Kepernyok.kattint((JButton) Kepernyok.mezo(modul, "nyomtatasButton"));
		// The screen reports that printing failed, after the file was already archived. varUzenet
		// gives null if the text has not appeared within 10 s.
		assertNotNull(Kepernyok.varUzenet("nem sikerült a nyomtatás"));
		Connection c = host.getDatabase().getConnection();
		// Each _ in the LIKE pattern, including those in URF04_1_11, matches any single character.
		// current_date is the start of today, so only files created today count.
		ResultSet rs = c.createStatement().executeQuery("select k.konyvtar, f.azonosito, f.allapot, n.megjegyzes from taj_fjl_fajlok f,"
			+ " taj_fjl_konyvtarak k, taj_fjl_futas_naplok n where f.knt_id = k.id and n.id = f.ftn_id and f.azonosito like 'URF04_1_11___2%_1.txt'"
			+ " and f.letrehozas_ido > current_date");
		assertTrue(rs.next());
		assertEquals("O", rs.getString(3));
		assertEquals("SIKERES FUTÁS", rs.getString(4));
		// The archived file lies under the host's files folder, in the folder k.konyvtar, with the
		// name f.azonosito. It is decoded with the platform's default charset.
		String fajl = new String(Files.readAllBytes(new File(new File(host.getFilesFolder(), rs.getString(1)), rs.getString(2)).toPath()));
		c.close();
		// Tab-separated rows: office, then three counts. The file text is the failure message, so
		// a mismatch shows the whole file.
		assertTrue(fajl, fajl.contains("Budapest Fővárosi MEP\t2\t1\t3") && fajl.contains("Országosan:\t3\t2\t5"));
		zar(modul);
	}

	@Test
	public void adm08CsvKeszites() throws Exception
	{
		KrtMenuModul modul = indit("ADM08");
		Kepernyok.kattint((JButton) Kepernyok.mezo(modul, "keresButton"));
		JdvQueryTableModel model = (JdvQueryTableModel) Kepernyok.mezo(modul, "kataUzenetekModel");
		Kepernyok.betoltve(model, 2);
		assertEquals(2, model.getRowCount());
		// Row order is not fixed, so the row whose id equals BigDecimal 1 is picked.
		// BigDecimal.equals also compares scale, so an id of 1.0 would not match and row 1 would
		// be chosen.
		final int sor = new BigDecimal(1).equals(model.getValueAt(0, "id")) ? 0 : 1;
		final JTable tabla = (JTable) Kepernyok.mezo(modul, "kataUzenetekTable");
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				tabla.setRowSelectionInterval(sor, sor);
			}
		});
		Kepernyok.kattint((JButton) Kepernyok.mezo(modul, "csvButton"));
		String uzenet = Kepernyok.varUzenet("háttérben elindult");
		assertNotNull(uzenet);
		// The file name is the message's last line. With no newline, lastIndexOf gives -1 and the
		// whole message is used.
		String nev = uzenet.substring(uzenet.lastIndexOf('\n') + 1);
		Connection c = host.getDatabase().getConnection();
		// Looks up the job's row by that name. It must already be KESZ, with two rows, once the
		// message has been read.
		ResultSet rs = c.createStatement().executeQuery("select id, futasi_allapot, sorok_szama from taj_bsj_zip_fajlok where file_nev = '" + nev + "'");
		assertTrue(rs.next());
		assertEquals("KESZ", rs.getString(2));
		assertEquals(2, rs.getInt(3));
		String id = rs.getString(1);
		c.close();
		File zip = File.createTempFile("adm08", ".zip");
		// Fetches the zip by its id and name into the temporary file.
		new JasperHelper().getZipFile(id, nev, zip.getPath());
		ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip));
		in.getNextEntry();
		// Only the first entry is read: two id;value lines with CRLF endings, decoded as
		// ISO-8859-1.
		assertEquals("5001;1\r\n5002;0\r\n", new String(in.readAllBytes(), "ISO-8859-1"));
		in.close();
		zip.delete();
		// the CSV button is a JdvButtonKilep: it may have closed the screen already
		if (((java.awt.Window) modul).isShowing())
		{
			zar(modul);
		}
	}

	/** the screen's own period panel (its field name differs between the screens) */
	private static Object datumPanel(Object modul) throws Exception
	{
		try
		{
			// A NoSuchFieldException from the first name falls back to the second; any other
			// exception propagates.
			return Kepernyok.mezo(modul, "tolDatePanel1");
		}
		catch (NoSuchFieldException e)
		{
			return Kepernyok.mezo(modul, "tolDatePanel");
		}
	}

	/**
	 * Opens the module as the menu does: a new instance, started, with no parent frame.
	 */
	private static KrtMenuModul indit(final String nev) throws Exception
	{
		// A one-element array carries the instance out of the Runnable. invokeAndWait finishes
		// before modul[0] is read here.
		final KrtMenuModul[] modul = new KrtMenuModul[1];
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				try
				{
					// newInstance calls the public no-argument constructor, so no parent frame is
					// given.
					modul[0] = (KrtMenuModul) Class.forName("pelrerio.ta2.statisztika.client." + nev).newInstance();
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				// start runs in the same event-thread task, so the screen is started before indit
				// returns.
				modul[0].start();
			}
		});
		return modul[0];
	}

	private static void zar(final KrtMenuModul modul) throws Exception
	{
		Kepernyok.edt(new Runnable()
		{
			public void run()
			{
				// stop runs on the event thread, and the test waits for it.
				modul.stop();
			}
		});
	}
}

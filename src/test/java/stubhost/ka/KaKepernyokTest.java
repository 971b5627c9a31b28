// Server stand-in (stubs/host), tests: the data service screens under Xvfb against the in-process
// stand-in, where the screen's own code builds the SQL or checks the fields: the data request list
// (KA05_09, KA05_09_1), the filing number list of the entry screen (KA00_0, KaIktLOV), the data
// services list (KA12), the employer's items of an interval (BA_22_1) and the external data
// services with their closing (KA31).
package stubhost.ka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static stubhost.Ablakok.betoltve;
import static stubhost.Ablakok.figyelo;
import static stubhost.Ablakok.mezo;
import static stubhost.Ablakok.optionPane;
import static stubhost.Ablakok.varAblak;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvAskDialog;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.main.client.KrtTestMain;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.ka.client.KA00_0;
import pelrerio.ta2.ka.client.KA05_09;
import pelrerio.ta2.ka.client.KA12;
import pelrerio.ta2.kabacsa.client.BA_22_1;
import pelrerio.ta2.kulsoadatszolg.client.KA31;
import stubhost.Ablakok;
import stubhost.Host;
import stubhost.HostFixture;

public class KaKepernyokTest
{
	private static Host host;

	/** the messages of the option pane dialogs seen so far */
	private static final List uzenetek = Collections.synchronizedList(new ArrayList());

	/**
	 * The thread that answers the dialogs while the tests wait.
	 */
	private static Thread figyelo;

	/**
	 * Notes each dialog's message when it opens, before the answering thread closes it, so a
	 * message shown briefly is not missed.
	 */
	private static final AWTEventListener jegyzo = new AWTEventListener()
	{
		public void eventDispatched(AWTEvent event)
		{
			if (event.getID() != WindowEvent.WINDOW_OPENED)
			{
				return;
			}
			Object ablak = event.getSource();
			// Only a JdvAskDialog or a dialog holding an option pane gives a message; other
			// windows are ignored.
			JOptionPane pane = ablak instanceof JDialog ? optionPane((JDialog) ablak) : null;
			String uzenet = ablak instanceof JdvAskDialog ? ((JdvAskDialog) ablak).getMessage()
				: pane != null ? String.valueOf(pane.getMessage()) : null;
			if (uzenet != null)
			{
				// Added and notified under the list's own lock, so a thread waiting on the list
				// wakes for each new message.
				synchronized (uzenetek)
				{
					uzenetek.add(uzenet);
					uzenetek.notifyAll();
				}
			}
		}
	};

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		// The client is set up from its properties before connecting and logging in.
		new KrtTestMain().initialize("conf/krt.properties");
		HostFixture.connect(host, "KRTADMIN", "admin123");
		JdvClientSystem.login("KRTADMIN", "admin123", 0);
		JdvClientSystem.login(new JdvNumber("1"));
		// the messages are noted as their dialogs open, whichever thread answers them
		Toolkit.getDefaultToolkit().addAWTEventListener(jegyzo, AWTEvent.WINDOW_EVENT_MASK);
		// Every 100 ms the open dialogs are answered, so modal dialogs opened by a click never
		// block the test.
		figyelo = figyelo(100, false, new Runnable()
		{
			public void run()
			{
				valaszol();
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception
	{
		// The answering thread is stopped before the listener is removed and the session closed.
		figyelo.interrupt();
		Toolkit.getDefaultToolkit().removeAWTEventListener(jegyzo);
		JdvClientSystem.logoff();
		host.stop();
	}

	/**
	 * KA05_09: the search lists the county requests with the first row chosen, so details, modify
	 * and invalidate are at hand; KA05_09_1 refuses an empty request name with its own message and
	 * stores a changed one, which the list shows.
	 */
	@Test
	public void adatIgenyModositasa() throws Exception
	{
		// The same parameter the menu passes to this screen.
		final KA05_09 ka05_09 = (KA05_09) indit(new KA05_09(), "hivasiMod=0");
		kattint((AbstractButton) mezo(ka05_09, "inditButton"));
		JdvQueryTableModel model = (JdvQueryTableModel) mezo(ka05_09, "adatIgenyModel");
		varSorok(model, 1);
		varGomb((AbstractButton) mezo(ka05_09, "modositButton"));
		assertTrue(((AbstractButton) mezo(ka05_09, "reszletButton")).isEnabled());
		assertTrue(((AbstractButton) mezo(ka05_09, "ervenytelenitButton")).isEnabled());
		JdvNumber id = ka05_09.getId();

		kattint((AbstractButton) mezo(ka05_09, "modositButton"));
		Window tetel = varAblak("pelrerio.ta2.ka.client.KA05_09_1");
		assertNotNull(tetel);
		JTextField nev = (JTextField) mezo(tetel, "igenyNevTextField");
		// Waits up to five seconds for the screen to load the name, so the load cannot overwrite
		// the cleared field.
		for (int i = 0; i < 50 && nev.getText().length() == 0; i++)
		{
			Thread.sleep(100);
		}
		beir(nev, "");
		kattint((AbstractButton) mezo(tetel, "rogzitButton"));
		// The confirmation comes first and is answered yes; only then is the empty name refused.
		assertNotNull(varUzenet("Biztosan rögzíti?"));
		assertNotNull(varUzenet("Igény elnevezése megadása kötelező!"));

		beir((JTextField) mezo(tetel, "igenyNevTextField"), "TESZT MODOSIT");
		kattint((AbstractButton) mezo(tetel, "rogzitButton"));
		// Waits up to ten seconds for the item window to close after a good save.
		for (int i = 0; i < 100 && tetel.isShowing(); i++)
		{
			Thread.sleep(100);
		}
		varSorok(model, 1);
		boolean latszik = false;
		// The list may refresh late, so it is checked again for up to five seconds.
		for (int i = 0; i < 50 && !latszik; i++)
		{
			for (int r = 0; r < model.getRowCount(); r++)
			{
				latszik |= id.toString().equals(String.valueOf(model.getValueAt(r, "id"))) && "TESZT MODOSIT".equals(model.getValueAt(r, "igeny_nev"));
			}
			Thread.sleep(100);
		}
		assertTrue("the changed name is listed", latszik);
		bezar(ka05_09);
	}

	/**
	 * KA00_0: the filing number list (KaIktLOV) finds the county's open entries and the chosen one
	 * fills the number, its date and the requester; without a request name the screen stops with
	 * its own message.
	 */
	@Test
	public void iktatoszamValasztasa() throws Exception
	{
		final KA00_0 ka00_0 = (KA00_0) indit(new KA00_0(), null);
		kattint((AbstractButton) mezo(ka00_0, "iktatoszamLovButton"));
		Window lov = varAblak("pelrerio.ta2.ka.client.KaIktLOV");
		assertNotNull(lov);
		kattint((AbstractButton) mezo(lov, "keresButton"));
		JdvQueryTableModel lovModel = (JdvQueryTableModel) mezo(lov, "lovModel");
		varSorok(lovModel, 1);
		assertEquals("0000601-16-00000/20240310", lovModel.getValueAt(0, "IKTATOSZAM"));
		final javax.swing.JTable lovTable = (javax.swing.JTable) mezo(lov, "lovTable");
		// The row is selected on the event thread, as Swing requires.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				lovTable.getSelectionModel().setSelectionInterval(0, 0);
			}
		});
		kattint((AbstractButton) mezo(lov, "rendbenButton"));
		// Waits up to five seconds for the list to close, after it has filled the screen's fields.
		for (int i = 0; i < 50 && lov.isShowing(); i++)
		{
			Thread.sleep(100);
		}
		assertEquals("2024", ((JTextField) mezo(ka00_0, "evTextField")).getText());
		assertEquals("0310", ((JTextField) mezo(ka00_0, "honapNapTextField")).getText());
		assertEquals("Példa Kft.", ((JdvConstField) mezo(ka00_0, "adatkeroNevConstField")).getText());
		assertEquals("1051 Budapest Nádor utca 5.", ((JdvConstField) mezo(ka00_0, "adatkeroCimConstField")).getText());

		kattint((AbstractButton) mezo(ka00_0, "tajKeresesButton"));
		// The search is refused with the screen's message because no request name is given.
		assertNotNull(varUzenet("Hiányzik az igény elnevezése."));
		bezar(ka00_0);
	}

	/**
	 * BA_22_1 (from the menu, without a calling BA_22): the employer's number typed is padded to the
	 * field and named from the register, and the interval's search (the screen's own SQL) lists the
	 * employer's items.
	 */
	@Test
	public void foglalkoztatoTetelei() throws Exception
	{
		final BA_22_1 ba22_1 = (BA_22_1) indit(new BA_22_1(), null);
		beir((JTextField) mezo(ba22_1, "nyilvSzamText"), "10000001");
		// The focus handler is called directly, with a null event, since under Xvfb the focus is
		// not moved as it would be by a user.
		final Method elhagy = BA_22_1.class.getDeclaredMethod("nyilvSzamTextFocusLost", FocusEvent.class);
		elhagy.setAccessible(true);
		// The handler and both dates run in one task on the event thread, so the search below sees
		// them all.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					elhagy.invoke(ba22_1, new Object[] { null });
					((JdvDatePanel) mezo(ba22_1, "datum1Panel")).setDatum("20240301");
					((JdvDatePanel) mezo(ba22_1, "datum2Panel")).setDatum("20240331");
				}
				catch (Exception e)
				{
					throw new IllegalStateException(e);
				}
			}
		});
		// Padded with leading zeros to ten digits: 10000001 becomes 0010000001.
		assertEquals("0010000001", ((JTextField) mezo(ba22_1, "nyilvSzamText")).getText());
		assertEquals("Példa Kft.", ((JTextField) mezo(ba22_1, "megnevezesText")).getText());
		kattint((AbstractButton) mezo(ba22_1, "inditButton"));
		JdvQueryTableModel model = (JdvQueryTableModel) mezo(ba22_1, "bmModel");
		varSorok(model, 1);
		assertEquals("123456788", String.valueOf(model.getValueAt(0, 0)));
		varGomb((AbstractButton) mezo(ba22_1, "feltetelButton"));
		bezar(ba22_1);
	}

	/**
	 * KA12: the open data services of every county, counted and listed (the screen's SQL names a
	 * column twice).
	 */
	@Test
	public void adatszolgaltatasokKeresese() throws Exception
	{
		KA12 ka12 = (KA12) indit(new KA12(), null);
		kattint((AbstractButton) mezo(ka12, "keresestInditButton"));
		JdvQueryTableModel model = (JdvQueryTableModel) mezo(ka12, "model");
		varSorok(model, 1);
		boolean talalt = false;
		for (int r = 0; r < model.getRowCount(); r++)
		{
			// Every row is scanned, since the order of the list is not fixed.
			talalt |= "B.123/2024".equals(model.getValueAt(r, "HIVATKOZAS_KULSO"));
		}
		assertTrue("the court's service is listed", talalt);
		bezar(ka12);
	}

	/**
	 * KA12: with "nyitott" left selected, the closed data service (R.55/2024) is not listed.
	 */
	@Test
	public void nyitottAdatszolgaltatasok() throws Exception
	{
		KA12 ka12 = (KA12) indit(new KA12(), null);
		kattint((AbstractButton) mezo(ka12, "keresestInditButton"));
		JdvQueryTableModel model = (JdvQueryTableModel) mezo(ka12, "model");
		varSorok(model, 1);
		for (int r = 0; r < model.getRowCount(); r++)
		{
			assertTrue("closed service listed", !"R.55/2024".equals(model.getValueAt(r, "HIVATKOZAS_KULSO")));
		}
		bezar(ka12);
	}

	/**
	 * KA31 (menu parameter hivasiMod: the request): the open services of the request; a ticked one
	 * is closed and leaves the open list for the closed one.
	 */
	@Test
	public void kulsoAdatszolgaltatasLezarasa() throws Exception
	{
		final KA31 ka31 = (KA31) indit(new KA31(), "hivasiMod=Végrehajtó");
		kattint((AbstractButton) mezo(ka31, "keresestInditButton"));
		final JdvQueryTableModel model = (JdvQueryTableModel) mezo(ka31, "model");
		varSorok(model, 1);
		assertEquals("VH.7/2024", model.getValueAt(0, "HIVATKOZAS_KULSO"));
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The tick is set on the event thread before the closing button is clicked.
				model.setValueAt(Boolean.TRUE, 0, "LEZARAS_KELL");
			}
		});
		kattint((AbstractButton) mezo(ka31, "lezarasButton"));
		// After closing, the search repeated by the screen finds no open service and says so.
		assertNotNull(varUzenet("Nincs a keresési feltételeknek megfelelő adat!"));
		Thread.sleep(1000);
		kattint((AbstractButton) mezo(ka31, "lezartRadioButton"));
		kattint((AbstractButton) mezo(ka31, "keresestInditButton"));
		varSorok(model, 1);
		assertEquals("I", model.getValueAt(0, "LEZARVA"));
		bezar(ka31);
	}

	/**
	 * Starts the screen the way the menu does: its parameters, then start.
	 */
	private static Object indit(final pelrerio.krt.menu.client.KrtMenuModul modul, final String parameter) throws Exception
	{
		// Runs and waits on the event thread, so the screen's fields exist before the test looks
		// them up.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				if (parameter != null)
				{
					modul.setParameters(parameter);
				}
				modul.start();
			}
		});
		return modul;
	}

	private static void bezar(final pelrerio.krt.menu.client.KrtMenuModul modul) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				modul.stop();
			}
		});
	}

	private static void varSorok(JdvQueryTableModel model, int legalabb) throws Exception
	{
		// until the loader has told the screen too (its hitsLoaded may select a row)
		betoltve(model, legalabb);
		assertTrue("rows found", model.getRowCount() >= legalabb);
	}

	private static void varGomb(AbstractButton gomb) throws InterruptedException
	{
		// Waits up to five seconds for the button to be enabled.
		for (int i = 0; i < 50 && !gomb.isEnabled(); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(gomb.getText() + " enabled", gomb.isEnabled());
	}

	private static void beir(final JTextField mezo, final String szoveg) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				mezo.setText(szoveg);
			}
		});
	}

	/**
	 * Clicks the button on the event thread without waiting: the click may open modal dialogs.
	 */
	private static void kattint(final AbstractButton gomb)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				gomb.doClick();
			}
		});
	}

	/**
	 * Closes each option pane dialog showing: a question with yes, the rest with OK.
	 */
	private static void valaszol()
	{
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
		{
			if (!(windows[i] instanceof JDialog) || !windows[i].isShowing())
			{
				continue;
			}
			// A JdvAskDialog is answered through its yes button; any other dialog only through its
			// option pane.
			if (windows[i] instanceof JdvAskDialog)
			{
				// a yes/no question of the screen: answered yes
				final JdvAskDialog kerdes = (JdvAskDialog) windows[i];
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						try
						{
							((AbstractButton) mezo(kerdes, "yesButton")).doClick();
						}
						catch (Exception e)
						{
							throw new IllegalStateException(e);
						}
					}
				});
				// Pauses 200 ms so the click is handled before the next window is checked.
				alszik();
				continue;
			}
			final JOptionPane pane = optionPane(windows[i]);
			if (pane == null)
			{
				continue;
			}
			final Window dialog = windows[i];
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					Object[] options = pane.getOptions();
					// The first of the pane's own options if it has any, otherwise YES; the dialog
					// is then hidden, which ends its modal wait.
					pane.setValue(options != null ? options[0] : Integer.valueOf(JOptionPane.YES_OPTION));
					dialog.setVisible(false);
				}
			});
			alszik();
		}
	}

	private static void alszik()
	{
		try
		{
			Thread.sleep(200);
		}
		catch (InterruptedException e)
		{
			// Keeps the interrupt, so the answering thread stops when the class is done.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Waits for the message among those noted since the class started.
	 */
	private static String varUzenet(String szoveg) throws InterruptedException
	{
		return Ablakok.varUzenet(uzenetek, szoveg);
	}
}

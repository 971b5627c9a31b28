// Server stand-in (stubs/host), tests: the TAJ person search. TAJ101_05 checks the name and birth
// date typed and opens the result list (TAJ101_09, its own SQL on the numbers found); the name searches
// of the other search screens (SzemelyKereses), the checks they make first (Adatellenorzes) and the
// logging of a look-up against the query limit (Naplozas).
package stubhost.lekerdezes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.EventQueue;
import java.awt.Window;
import java.sql.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;
import pelrerio.ta2.lekerdezes.client.TAJ101_05;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.taj101.client.TAJ101_10;
import stubhost.Host;

public class SzemelyKeresesTest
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

	@Test
	public void nameAndBirthDateSearchOpensTheResultListWithThePerson() throws Exception
	{
		final TAJ101_05 kereso = new TAJ101_05();
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				kereso.start();
			}
		});
		JdvTextField vezeteknev = (JdvTextField) LekerdezesKliens.mezo(kereso, "szuletesiVezeteknevTextField");
		JdvTextField utonev = (JdvTextField) LekerdezesKliens.mezo(kereso, "szuletesiUtonev1TextField");
		JdvDatePanel datum = (JdvDatePanel) LekerdezesKliens.mezo(kereso, "szuletesiDate");

		LekerdezesKliens.kattint(kereso, "jdvButtonKereses");
		assertTrue(LekerdezesKliens.valasz(JOptionPane.OK_OPTION).startsWith("Születési vezetéknév mező kitöltése kötelező"));

		vezeteknev.setText("XYZZY");
		LekerdezesKliens.kattint(kereso, "jdvButtonKereses");
		assertTrue(LekerdezesKliens.valasz(JOptionPane.OK_OPTION).contains("A mező tartalma formailag hibás"));

		vezeteknev.setText("KOVÁCS");
		utonev.setText("JÁNOS");
		datum.setDatum("19710315");
		LekerdezesKliens.kattint(kereso, "jdvButtonKereses");
		assertEquals("A megadott adatokkal nincs nyilvántartott személy!", LekerdezesKliens.valasz(JOptionPane.OK_OPTION));

		datum.setDatum("19700315");
		LekerdezesKliens.kattint(kereso, "jdvButtonKereses");
		TAJ101_09 lista = LekerdezesKliens.ablak(TAJ101_09.class);
		assertNotNull(lista);
		JdvQueryTableModel szemelyek = (JdvQueryTableModel) LekerdezesKliens.mezo(lista, "szemelyModel");
		// KOVÁCS JÁNOS and his double TAJ number
		assertEquals(2, LekerdezesKliens.sorok(szemelyek));
	}

	@Test
	public void nameSearchesFindTheSeedPersons() throws Exception
	{
		SzemelyKeresesClient kereses = new SzemelyKeresesClient();
		// KOVÁCS JÁNOS and his double TAJ number
		String[] kovacs = { "100000089", "123456788" };
		assertArrayEquals(kovacs, kereses.talalatiLista2("Kovács", "János", Date.valueOf("1970-03-15")));
		assertArrayEquals(kovacs, kereses.talalatiLista1("19700315KJNMB1"));
		assertArrayEquals(kovacs, kereses.talalatiLista1("19700315KJ___1"));
		assertEquals(0, kereses.talalatiLista1("19700315KJ___2").length);
		assertArrayEquals(kovacs, kereses.talalatiLista4("KOVÁCS", "JÁNOS", "NAGY", "MÁRIA"));
		assertEquals(0, kereses.talalatiLista4("KOVÁCS", "JÁNOS", "KISS", "ILONA").length);
		assertArrayEquals(new String[] { "100000041" },
			kereses.talalatiLista5(1, Date.valueOf("1960-01-30"), "TÓTH", "ISTVÁN", null, null, null));
		assertArrayEquals(kovacs, kereses.hethet("KOVÁCS", "JÁNOS", "BUDAPEST", Date.valueOf("1970-03-15"), "NAGY", "MÁRIA", "1"));
		assertNull(kereses.hethet("KOVÁCS", "JÁNOS", "PÉCS", Date.valueOf("1970-03-15"), "NAGY", "MÁRIA", "1"));
		// TAJ201: persons with an error waiting for cleaning, none under correction
		assertArrayEquals(new String[] { "109000017" }, kereses.adattisztitas("1", "T001", 0, null, null, null));
		assertEquals(0, kereses.adattisztitas("1", "T001", 1, null, null, null).length);
	}

	@Test
	public void checksBeforeTheSearch() throws Exception
	{
		AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
		assertTrue(ellenorzes.ellenorzes("vezeteknev", "Kovács"));
		assertFalse(ellenorzes.ellenorzes("utonev", "Xyzzy"));
		assertTrue(ellenorzes.ellenorzes("kozter", "NÁDOR"));
		assertTrue(ellenorzes.letezikTajszam("100000010"));
		assertFalse(ellenorzes.letezikTajszam("100000003"));
		assertEquals(12345678, ellenorzes.legnagyobbTajszam());
		assertArrayEquals(new String[] { "van", "2" }, ellenorzes.ellenorzesUtonev("ÉVA"));
		assertEquals("nincs", ellenorzes.ellenorzesUtonev("Xyzzy")[0]);
		assertEquals("123456788", ellenorzes.getIktatasRecord(new JdvNumber("1")).get(10));
		try
		{
			ellenorzes.getIktatasRecord(new JdvNumber("999"));
			fail("no registry entry 999");
		}
		catch (JdvNoDataFoundException e)
		{
			// the screen shows the message
		}
	}

	/**
	 * A look-up logged with "I" counts against the user's daily query limit: the answer holds what
	 * was left before it, and the id of the log row.
	 */
	@Test
	public void loggedLookUpsCountAgainstTheLimit() throws Exception
	{
		NaplozasClient naplozas = new NaplozasClient();
		Vector elso = naplozas.szemelyEsemeny("123456788", 1, 1, "18", "I");
		int limit = ((JdvNumber) elso.get(0)).intValue();
		assertEquals("", elso.get(1));
		Vector masodik = naplozas.szemelyEsemeny("123456788", 1, 1, "18", "I");
		assertEquals(limit - 1, ((JdvNumber) masodik.get(0)).intValue());
		assertTrue(Integer.parseInt((String) masodik.get(2)) > Integer.parseInt((String) elso.get(2)));
		// logged without counting
		naplozas.szemelyEsemeny("123456788", 1, 1, "18");
		assertEquals(limit - 2, ((JdvNumber) naplozas.szemelyEsemeny("123456788", 1, 1, "18", "I").get(0)).intValue());
	}

	/**
	 * The list's detail button opens TAJ101_10 on the person's full record, whose look-up hands back
	 * the remaining query limit; a close handed up to the list (TAJ101_12's lastClosedFrame after a
	 * stored change) closes the list too and brings the search screen back.
	 */
	@Test
	public void detailWindowOpensAndItsCloseReachesTheList() throws Exception
	{
		final TAJ101_05 kereso = new TAJ101_05();
		final TAJ101_09 lista = tothIstvanListaja(kereso);
		assertNotNull(lista);
		assertEquals(1, LekerdezesKliens.sorok((JdvQueryTableModel) LekerdezesKliens.mezo(lista, "szemelyModel")));
		LekerdezesKliens.kattint(lista, "buttonReszletes");
		final TAJ101_10 reszletek = (TAJ101_10) gyermek(TAJ101_10.class, lista);
		assertNotNull(reszletek);
		assertEquals("100000041", reszletek.szemelyInfo.getTaj());
		assertTrue(reszletek.szemelyInfo.getEsemenyUtanLimit().intValue() > 0);
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				reszletek.setLastClosedFrame(lista);
				reszletek.closeFrame();
			}
		});
		assertFalse(lista.isDisplayable());
		assertTrue(kereso.isShowing());
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				kereso.closeFrame();
			}
		});
	}

	/**
	 * TAJ101_10 modifying a person, only the sex changed: the first given name is looked up again
	 * and the mismatch of its sex asked about.
	 */
	@Test
	public void sexChangedAsksAboutTheGivenNamesSex() throws Exception
	{
		final TAJ101_05 kereso = new TAJ101_05();
		final TAJ101_09 lista = tothIstvanListaja(kereso);
		assertEquals(1, LekerdezesKliens.sorok((JdvQueryTableModel) LekerdezesKliens.mezo(lista, "szemelyModel")));
		final TAJ101_10[] modosit = new TAJ101_10[1];
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				modosit[0] = (TAJ101_10) lista.createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
				modosit[0].setOperation(TAJ101_10.OPERATION_MOD_AKTUALIS);
				modosit[0].setVisible(true);
			}
		});
		LekerdezesKliens.kattint(modosit[0], "noRadioButton");
		LekerdezesKliens.kattint(modosit[0], "lakcimButton");
		String kerdes = LekerdezesKliens.kerdes(false);
		assertTrue(String.valueOf(kerdes), kerdes != null && kerdes.contains("neme nem egyezik"));
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				modosit[0].setLastClosedFrame(lista);
				modosit[0].closeFrame();
				kereso.closeFrame();
			}
		});
	}

	/** Starts the search screen given and searches TÓTH ISTVÁN born 1960.01.30; the list it opens. */
	private static TAJ101_09 tothIstvanListaja(final TAJ101_05 kereso) throws Exception
	{
		LekerdezesKliens.szemelytKeres(kereso, "TÓTH", "ISTVÁN", "19600130");
		return (TAJ101_09) gyermek(TAJ101_09.class, kereso);
	}

	/** The window of the class given that the parent given opened (10 seconds at most). */
	private static Window gyermek(Class c, Object szulo) throws InterruptedException
	{
		for (int i = 0; i < 100; i++)
		{
			Window[] ablakok = Window.getWindows();
			for (int j = 0; j < ablakok.length; j++)
			{
				if (ablakok[j].isShowing() && c.isInstance(ablakok[j]) && ((pelrerio.jdvt.gui.JdvFrame) ablakok[j]).getParentFrame() == szulo)
				{
					return ablakok[j];
				}
			}
			Thread.sleep(100);
		}
		return null;
	}
}

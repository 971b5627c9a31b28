// Server stand-in (stubs/host), tests: the screens of the part whose own code builds the search SQL
// or checks the fields, opened as the menu does (start) under Xvfb against the stand-in: the
// changes of double TAJ numbers (TAJ211), the entitlement states (TAJ220), the notices (TAJ240,
// TAJ241), the TAJ numbers to validate again (TAJ230), the BM's file (KAA02_01) and the
// certificates to print (TAJ202) and the newborns' CSV (TAJ202_U).
package stubhost.tajszam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.krt.menu.client.KrtMenuModul;
import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulListener;
import stubhost.Ablakok;
import stubhost.Host;
import stubhost.HostFixture;

public class TajszamKepernyoTest
{
	private static Host host;

	private KrtMenuModul modul;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		Kliens.belep(host);
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	@After
	public void bezar() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				modul.stop();
			}
		});
		Kliens.uzenetek();
	}

	private Object nyit(final String osztaly) throws Exception
	{
		modul = (KrtMenuModul) Class.forName(osztaly).getDeclaredConstructor().newInstance();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				modul.start();
			}
		});
		return modul;
	}

	private Object mezo(String nev) throws Exception
	{
		return mezo(modul, nev);
	}

	/** TAJ104: the second document type chosen and printed, with no message. */
	private void nyomtatMasodikBizonylattal() throws Exception
	{
		final JComboBox bizonylat = (JComboBox) mezo("bizonylatComboBox");
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				bizonylat.setSelectedIndex(1);
			}
		});
		assertEquals("[]", kattint("nyomtatButton").toString());
	}

	private static Object mezo(Object ablak, String nev) throws Exception
	{
		return Ablakok.mezo(ablak, nev);
	}

	private void ir(String mezo, final String szoveg) throws Exception
	{
		final JTextComponent field = (JTextComponent) mezo(mezo);
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				field.setText(szoveg);
			}
		});
	}

	/**
	 * Clicks the button (later, so that a modal message does not hold the test) and gives the
	 * texts of the messages it showed.
	 */
	private List kattint(String gomb) throws Exception
	{
		final AbstractButton button = (AbstractButton) mezo(gomb);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				button.doClick();
			}
		});
		List uzenetek = new ArrayList();
		// a busy machine may show the message late: wait up to 6 s, until one came and no more follows
		for (int i = 0; i < 40; i++)
		{
			Thread.sleep(150);
			List uj = Kliens.uzenetek();
			if (uj.isEmpty() && !uzenetek.isEmpty() && i >= 7)
			{
				break;
			}
			uzenetek.addAll(uj);
		}
		return uzenetek;
	}

	private int sorok(String tabla) throws Exception
	{
		final JTable table = (JTable) mezo(tabla);
		final int[] count = new int[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				count[0] = table.getRowCount();
			}
		});
		return count[0];
	}

	/**
	 * TAJ211: the double TAJ number the BM changed is listed (its change marks are columns of the
	 * person tables).
	 */
	@Test
	public void duplaTajValtozasok() throws Exception
	{
		nyit("pelrerio.ta2.tajszam.client.TAJ211");
		List uzenetek = kattint("keresButton");
		assertTrue(uzenetek.toString(), uzenetek.isEmpty());
		assertEquals(1, sorok("szemelyekTable"));
		assertEquals("100000089", ((JTable) mezo("szemelyekTable")).getValueAt(0, 0));
	}

	/**
	 * TAJ220: the TAJ number is required.
	 */
	@Test
	public void jogosultsagTajKotelezo() throws Exception
	{
		nyit("pelrerio.ta2.tajszam.client.TAJ220");
		assertEquals("[Adja meg a TAJ számot!]", kattint("keresButton").toString());
	}

	/**
	 * TAJ240 and TAJ241: the notices of the typed TAJ number (validity, insurance relation).
	 */
	@Test
	public void ertesitesek() throws Exception
	{
		nyit("pelrerio.ta2.tajszam.client.TAJ240");
		ir("tajSzamField", "100000041");
		assertEquals("[]", kattint("keresButton").toString());
		assertEquals(1, sorok("ertesitesekTable"));
		bezar();
		nyit("pelrerio.ta2.tajszam.client.TAJ241");
		ir("tajSzamField", "123456788");
		assertEquals("[]", kattint("keresButton").toString());
		assertEquals(1, sorok("ertesitesekTable"));
	}

	/**
	 * TAJ241: the download with no row chosen takes the first row (a notice not yet processed).
	 */
	@Test
	public void ertesitesLetoltesKijelolesNelkul() throws Exception
	{
		nyit("pelrerio.ta2.tajszam.client.TAJ241");
		ir("tajSzamField", "100000041");
		assertEquals("[]", kattint("keresButton").toString());
		assertEquals("[A kiválasztott sorhoz nincs letölthető értesítés]", kattint("ertLetoltesButton").toString());
	}

	/**
	 * TAJ109: the rejection is withdrawn once; asked again in the same window, one answer comes.
	 */
	@Test
	public void revizoriElutasitasKetszer() throws Exception
	{
		nyit("pelrerio.ta2.taj101.TAJ109");
		ir("tajTextField", "100000096");
		final JTextComponent taj = (JTextComponent) mezo("tajTextField");
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				taj.dispatchEvent(new KeyEvent(taj, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_6, '6'));
			}
		});
		assertEquals("[Az elutasítás visszavonásra került!]", kattint("jButton1").toString());
		assertEquals(1, kattint("jButton1").size());
	}

	/**
	 * TAJ230: a number waiting to be dealt with is deleted from the list after the question.
	 */
	@Test
	public void ujraervenyesitendoTorles() throws Exception
	{
		nyit("pelrerio.ta2.tajszam.client.TAJ230");
		kattint("keresesButton");
		final JTable table = (JTable) mezo("tajTable");
		int elotte = sorok("tajTable");
		assertTrue(elotte > 0);
		int sor = -1;
		for (int i = 0; i < elotte && sor < 0; i++)
		{
			if ("Elintézésre vár".equals(table.getValueAt(i, 4)) || "Elintézésre vár".equals(table.getModel().getValueAt(i, 5)))
			{
				sor = i;
			}
		}
		assertTrue(sor >= 0);
		final int kijelolt = sor;
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				table.getSelectionModel().setSelectionInterval(kijelolt, kijelolt);
			}
		});
		assertEquals("Indulhat a törlés?", kattint("torolButton").get(0));
		assertEquals(elotte - 1, sorok("tajTable"));
	}

	/**
	 * TAJ230: a search without filters lists the numbers of every status.
	 */
	@Test
	public void ujraervenyesitendokSzuresNelkul() throws Exception
	{
		nyit("pelrerio.ta2.tajszam.client.TAJ230");
		kattint("keresesButton");
		List statuszok = new ArrayList();
		for (int i = 0; i < sorok("tajTable"); i++)
		{
			statuszok.add(((JTable) mezo("tajTable")).getModel().getValueAt(i, 5));
		}
		assertTrue(statuszok.toString(), statuszok.contains("TAJ érvényesítve"));
	}

	/**
	 * TAJ203: the exit button and the window's close box both give the main menu back.
	 */
	@Test
	public void bezarasMenuVissza() throws Exception
	{
		final List esemenyek = new ArrayList();
		KrtMenuModulListener figyelo = new KrtMenuModulListener()
		{
			public void modulFinished(KrtMenuModulEvent e)
			{
				esemenyek.add(Integer.valueOf(e.getMenuCommand()));
			}
		};
		nyit("pelrerio.ta2.igazolvany.client.TAJ203");
		modul.addMenuModulListener(figyelo);
		kattint("buttonKilep");
		assertEquals("[" + KrtMenuModulEvent.BACK_TO_MAIN_MENU + "]", esemenyek.toString());
		nyit("pelrerio.ta2.igazolvany.client.TAJ203");
		modul.addMenuModulListener(figyelo);
		final Window ablak = (Window) modul;
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				ablak.dispatchEvent(new WindowEvent(ablak, WindowEvent.WINDOW_CLOSING));
			}
		});
		assertEquals(2, esemenyek.size());
	}

	/**
	 * TAJ104: after a person with an earlier certificate, a person without one searched directly
	 * gets a new certificate; the earlier person's certificate is left as it was.
	 */
	@Test
	public void igazolvanyMasikSzemelynek() throws Exception
	{
		nyit("pelrerio.ta2.igazolvany.client.TAJ104");
		ir("tajTextField", "123456788");
		assertEquals("[]", kattint("keresButton").toString());
		ir("tajTextField", "100000041");
		assertEquals("[]", kattint("keresButton").toString());
		nyomtatMasodikBizonylattal();
		assertEquals("2", HostFixture.query("select kiadas_modja from taj_szm_igazolvanyok where id = 4").getValueAt(0, 0));
	}

	/**
	 * TAJ104: a person whose earlier certificate was delivered (code 3) is loaded with it, so the
	 * print updates that certificate and makes no second one.
	 */
	@Test
	public void kezbesitettIgazolvanyUjra() throws Exception
	{
		nyit("pelrerio.ta2.igazolvany.client.TAJ104");
		ir("tajTextField", "100000027");
		assertEquals("[]", kattint("keresButton").toString());
		nyomtatMasodikBizonylattal();
		assertEquals("1", HostFixture.query("select count(*) from taj_szm_igazolvanyok where szm_id = 3").getValueAt(0, 0).toString());
	}

	/**
	 * TAJ203: the receipt date is stored for the number searched, although the number field was
	 * changed before saving.
	 */
	@Test
	public void tertivevenyKeresettRagszamra() throws Exception
	{
		nyit("pelrerio.ta2.igazolvany.client.TAJ203");
		ir("ragszamTextField", "120");
		assertEquals("[]", kattint("keresButton").toString());
		ir("ragszamTextField", "999");
		final JdvDatePanel terti = (JdvDatePanel) mezo("tertivevenyDate");
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				terti.setDatum("20240210");
			}
		});
		assertEquals("[]", kattint("rogzitButton").toString());
		assertEquals(1, ((Number) HostFixture.query("select count(*) from taj_szm_igazolvanyok"
			+ " where id = 4 and ut_terti_veveny_datum = DATE '2024-02-10'").getValueAt(0, 0)).intValue());
	}

	/**
	 * KAA02_01: the TAJ numbers of the BM's file are registered (one unknown, one already waiting
	 * the second time), and the print opens TAJ202 listing the registered certificate.
	 */
	@Test
	public void bmFajlRegisztracio() throws Exception
	{
		File fajl = new File("target/kaa02_01-teszt.txt");
		FileWriter w = new FileWriter(fajl);
		w.write("123456788\n100000106\n123456788\n");
		w.close();
		nyit("pelrerio.ta2.igazolvany.client.KAA02_01");
		ir("fajlTextField", fajl.getAbsolutePath());
		kattint("feldolgozButton");
		assertEquals("1", ((JTextComponent) mezo("regisztraltTextField")).getText());
		assertEquals("1", ((JTextComponent) mezo("nemazonositottTextField")).getText());
		assertEquals("1", ((JTextComponent) mezo("rogzitettTextField")).getText());
		kattint("nyomtatButton");
		Object taj202 = null;
		for (Window w2 : Window.getWindows())
		{
			if (w2.isShowing() && w2.getClass().getName().endsWith(".TAJ202"))
			{
				taj202 = w2;
			}
		}
		JTable lista = (JTable) mezo(taj202, "table");
		assertEquals("KOVÁCS JÁNOS", lista.getValueAt(lista.getRowCount() - 1, 0));
		((Window) taj202).dispose();
	}

	/**
	 * TAJ202: the certificate to post of the user is listed; removing it empties the list.
	 */
	@Test
	public void utolagosNyomtatas() throws Exception
	{
		nyit("pelrerio.ta2.igazolvany.client.TAJ202");
		kattint("postazvaRadioButton");
		assertEquals(1, sorok("table"));
		assertEquals("SZABÓ ÉVA", ((JTable) mezo("table")).getValueAt(0, 0));
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					((JTable) mezo("table")).getSelectionModel().setSelectionInterval(0, 0);
				}
				catch (Exception e)
				{
					throw new IllegalStateException(e);
				}
			}
		});
		kattint("buttonEltavolit");
		assertEquals(0, sorok("table"));
		assertFalse(((AbstractButton) mezo("buttonIgazolvany")).isEnabled());
	}

	/**
	 * TAJ202_U: "Csv készítés" runs the screen's query as a background CSV run, stored done under
	 * the file name the message gives.
	 */
	@Test
	public void ujszulottekCsv() throws Exception
	{
		nyit("pelrerio.ta2.igazolvany.client.TAJ202_U");
		for (int i = 0; i < 40 && !((AbstractButton) mezo("buttonCsv")).isEnabled(); i++)
		{
			Thread.sleep(150);
		}
		List uzenetek = kattint("buttonCsv");
		assertTrue(uzenetek.toString(), uzenetek.size() == 1 && uzenetek.get(0).toString().startsWith("A feldolgozás befejeződött!"));
		String fajl = uzenetek.get(0).toString().replaceAll("(?s).*\n", "");
		assertTrue(fajl, fajl.startsWith("POSTAZAS_UJSZULOTT_01_1_"));
		Object[] futas = new JdvQueryClient().getFirstPage("select futasi_allapot, sorok_szama, kepernyoszam from taj_bsj_zip_fajlok"
			+ " where file_nev = '" + fajl + "'", 10, true).getRow(0);
		assertEquals("KESZ", futas[0]);
		assertTrue(((Number) futas[1]).intValue() > 0);
		assertEquals("TAJ202_U", futas[2]);
	}

	/**
	 * TAJ100 in call mode 8 (its menu parameter): an existing filing number opens TAJ104_02 on the
	 * filing's person, the filing number and its date shown.
	 */
	@Test
	public void iktatoszamraIgazolvany() throws Exception
	{
		modul = (KrtMenuModul) Class.forName("pelrerio.ta2.taj101.client.TAJ100").getDeclaredConstructor().newInstance();
		modul.setParameters("hivasiMod=8");
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				modul.start();
			}
		});
		ir("foszamTextField", "1301");
		ir("alszamTextField", "1");
		ir("iktevTextField", "2024");
		ir("ikthoTextField", "03");
		ir("iktnapTextField", "01");
		assertEquals("[]", kattint("rendbenButton").toString());
		Window igazolvany = null;
		Window[] ablakok = Window.getWindows();
		for (int i = 0; i < ablakok.length; i++)
		{
			if (ablakok[i].isShowing() && ablakok[i] instanceof pelrerio.ta2.igazolvany.client.TAJ104_02)
			{
				igazolvany = ablakok[i];
			}
		}
		assertEquals("0001301-04-00000/2024.03.01", ((JLabel) mezo(igazolvany, "iktSzamLabel")).getText());
		assertEquals("100000010", ((JTextComponent) mezo(igazolvany, "tajTextField")).getText());
		igazolvany.dispose();
	}
}

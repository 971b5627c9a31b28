// Server stand-in (stubs/host), tests: the insurance register screens of part 3 whose own code builds
// the SQL or checks the fields (BSZJ70/BSZJ71, BSZJ09_05/BSZJ09_06 with BSZJ_33, BSZJ06, BSZJ07,
// BSZJ09_04, BSZJ2601), opened as the menu does under Xvfb against the in-process stand-in.
package stubhost.bszj3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static stubhost.Ablakok.ablak;
import static stubhost.Ablakok.bejelentkezes;
import static stubhost.Ablakok.ir;
import static stubhost.Ablakok.mezo;
import static stubhost.Ablakok.nyit;
import static stubhost.Ablakok.valaszolo;

import java.awt.EventQueue;
import java.awt.Window;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0203.client.BSZJ_33;
import pelrerio.ta2.bszj04.client.BSZJ06;
import pelrerio.ta2.bszj04.client.BSZJ07;
import pelrerio.ta2.bszj09.client.BSZJ09_04;
import pelrerio.ta2.bszj09.client.BSZJ09_05;
import pelrerio.ta2.bszj09.client.BSZJ09_06;
import pelrerio.ta2.bszj2601.client.BSZJ2601;
import pelrerio.ta2.bszjnav.client.BSZJ70;
import pelrerio.ta2.bszjnav.client.BSZJ71;
import stubhost.Ablakok;
import stubhost.Host;
import stubhost.HostFixture;

public class Bszj3KepernyoTest
{
	private static Host host;

	/** The messages and questions the screens showed; every question is answered "Igen". */
	private static final List<String> uzenetek = Collections.synchronizedList(new ArrayList<String>());

	private static Thread figyelo;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		bejelentkezes(host, "KRTADMIN", "admin123", "1", "pelrerio.ta2.bszjnav.client.BSZJ70", "target/bszj3-KRTADMIN.properties");
		figyelo = valaszolo(uzenetek, null);
	}

	@AfterClass
	public static void stop() throws Exception
	{
		figyelo.interrupt();
		bezar();
		pelrerio.krt.util.client.JdvClientSystem.logoff();
		host.stop();
	}

	@After
	public void bezarAblakok() throws Exception
	{
		bezar();
	}

	/** BSZJ70 picks the message table by the request type; BSZJ71 lists the requests it logged. */
	@Test
	public void navUzenetKereseseEsAKeresesNaploja() throws Exception
	{
		BSZJ70 f = nyit(BSZJ70.class);
		ir(f, "jdvTextField1", "2024020100001");
		nyom(f, "keresButton");
		assertEquals("BSZJ70: " + uzenetek, 2, sorok(f, "navUzenetekModel"));
		// a message with a reporter error is entered for processing again
		ir(f, "jdvTextField1", "2024030100009");
		nyom(f, "keresButton");
		final JdvQueryTableModel model = (JdvQueryTableModel) mezo(f, "navUzenetekModel");
		assertEquals("Bejelentő hiba", ertek(model, 3, "Bejelentő hiba"));
		final JTable table = (JTable) mezo(f, "navUzenetekTable");
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				table.setRowSelectionInterval(0, 0);
			}
		});
		nyom(f, "foraAllitasButton");
		nyom(f, "keresButton");
		assertEquals("Nem feldolgozott", ertek(model, 3, "Nem feldolgozott"));
		bezar();
		BSZJ71 lista = nyit(BSZJ71.class);
		ir(lista, "jdvTextField1", "2024020100001");
		nyom(lista, "keresButton");
		assertEquals("BSZJ71: " + uzenetek, 2, sorok(lista, "navUzenetekModel"));
	}

	/** BSZJ09_05 → BSZJ09_06: the unprocessed e-report's items (BSZJ_33), its reprocessing logged. */
	@Test
	public void elektronikusJelentesTeteleiEsUjrafeldolgozasa() throws Exception
	{
		BSZJ09_05 f = nyit(BSZJ09_05.class);
		nyom(f, "buttonKeres");
		assertTrue(uzenetek.toString(), uzent("Egyetlen keresési feltétel sincs kitöltve"));
		ir(f, "bejelDatTol", "20200101");
		ir(f, "bejelDatIg", "20261231");
		nyom(f, "buttonKeres");
		BSZJ09_06 jelentesek = ablak(BSZJ09_06.class);
		assertNotNull(jelentesek);
		final JdvQueryTableModel model = (JdvQueryTableModel) mezo(jelentesek, "model");
		assertEquals(2, sorok(jelentesek, "model"));
		final JTable table = (JTable) mezo(jelentesek, "table");
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < model.getRowCount(); i++)
				{
					if (((BigDecimal) model.getValueAt(i, 9)).intValue() == 2)
					{
						table.setRowSelectionInterval(i, i);
					}
				}
			}
		});
		nyom(jelentesek, "buttonUjraFeldolgoz");
		assertTrue(uzenetek.toString(), uzent("újrafeldolgozásra kijelölve"));
		JdvQueryTableModel naplo = new JdvQueryTableModel(new JdvQueryClient());
		naplo.setSql("select id from taj_bsj_utemezett_naplo where feladat_tipus = 'JELENTES_UJRAFELDOLGOZAS' and megjegyzes = 'bik_id=2'");
		naplo.setCreateThread(false);
		naplo.loadHits();
		assertEquals(1, naplo.getRowCount());
		nyom(jelentesek, "buttonTetellista");
		BSZJ_33 tetelek = ablak(BSZJ_33.class);
		assertNotNull(tetelek);
		assertEquals(3, sorok(tetelek, "model"));
	}

	/** BSZJ06 asks for the original identifier; BSZJ07 lists the employers of 100 insured or more. */
	@Test
	public void foglalkoztatoAtvezetesEsLista() throws Exception
	{
		BSZJ06 f = nyit(BSZJ06.class);
		ir(f, "ujazonositoTextField", "10000001");
		nyom(f, "buttonIndit");
		assertTrue(uzenetek.toString(), uzent("Eredeti foglalkoztató azonosító mező kitöltése kötelező"));
		bezar();
		BSZJ07 lista = nyit(BSZJ07.class);
		nyom(lista, "listakeszitesButton");
		assertEquals(1, sorok(lista, "model"));
		assertEquals(new BigDecimal(100), new BigDecimal(((JdvQueryTableModel) mezo(lista, "model")).getValueAt(0, 1).toString()));
	}

	/** BSZJ09_04 in its fixed-county mode: with the user's county not approved the list button stays off. */
	@Test
	public void ervenytelenMegyevelNincsLista() throws Exception
	{
		megyeJovahagyva("N");
		try
		{
			BSZJ09_04 f = nyit(BSZJ09_04.class);
			assertFalse(((AbstractButton) mezo(f, "buttonLista")).isEnabled());
		}
		finally
		{
			megyeJovahagyva("I");
		}
	}

	private static void megyeJovahagyva(String jovahagyva) throws Exception
	{
		Connection c = host.getDatabase().getConnection();
		PreparedStatement ps = c.prepareStatement("update taj_kod_mepek set jovahagyva_boo = ? where mepkod = ?");
		ps.setString(1, jovahagyva);
		ps.setString(2, JdvClientSystem.getAktualisFelhasznalo().getMepKod());
		assertEquals(1, ps.executeUpdate());
		ps.close();
		c.close();
	}

	/** BSZJ2601: the case-closed button pressed with no row selected says so and stays usable. */
	@Test
	public void elintezveKivalasztottSorNelkul() throws Exception
	{
		BSZJ2601 f = nyit(BSZJ2601.class);
		nyom(f, "keresButton");
		assertTrue(sorok(f, "kataUzenetekModel") > 0);
		nyom(f, "elintezveButton");
		assertTrue(uzenetek.toString(), uzent("Nincs kiválasztott sor"));
		assertTrue(((AbstractButton) mezo(f, "elintezveButton")).isEnabled());
	}

	private static void nyom(Object kepernyo, String gombMezo) throws Exception
	{
		final AbstractButton b = (AbstractButton) mezo(kepernyo, gombMezo);
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				b.doClick();
			}
		});
		Thread.sleep(300);
	}

	private static boolean uzent(String szoveg) throws Exception
	{
		return Ablakok.uzent(uzenetek, szoveg);
	}

	/** The row count of the screen's query model once it has loaded rows (ten seconds at most). */
	private static int sorok(Object kepernyo, String modelMezo) throws Exception
	{
		return Ablakok.sorok((TableModel) mezo(kepernyo, modelMezo), 300);
	}

	/** The first row's column once it is the expected value (the search reloads it), or after ten seconds. */
	private static Object ertek(JdvQueryTableModel model, int oszlop, Object vart) throws Exception
	{
		for (int i = 0; i < 100 && (model.getRowCount() == 0 || !vart.equals(model.getValueAt(0, oszlop))); i++)
		{
			Thread.sleep(100);
		}
		return model.getRowCount() == 0 ? null : model.getValueAt(0, oszlop);
	}

	private static void bezar() throws Exception
	{
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				for (Window w : Window.getWindows())
				{
					if (w.isShowing())
					{
						w.dispose();
					}
				}
			}
		});
		synchronized (uzenetek)
		{
			uzenetek.clear();
		}
	}
}

// Server stand-in (stubs/host), tests: the monitoring screens' searches (their own SQL) and the
// changes they send through the client's proxies, against the stand-in.
package stubhost.monitorozas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.menu.client.KrtMenuModulListener;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.monitorozas.AdatszolgaltatasRec;
import pelrerio.ta2.monitorozas.FelhasznaloAlkalmazasRec;
import pelrerio.ta2.monitorozas.client.ADM02_2;
import pelrerio.ta2.monitorozas.client.ADM02_2BfClient;
import pelrerio.ta2.monitorozas.client.AdatszolgaltatasBfClient;
import pelrerio.ta2.monitorozas.client.AktivAlkalmazasBfClient;
import pelrerio.ta2.monitorozas.client.GetTablasorIdClient;
import pelrerio.ta2.monitorozas.client.KKSZB03;
import pelrerio.ta2.monitorozas.client.KKSZB03_2;
import pelrerio.ta2.monitorozas.client.MAKUJ04_2;
import pelrerio.ta2.monitorozas.client.MakUjszBfClient;
import pelrerio.ta2.monitorozas.client.MaxRekordszamClient;
import pelrerio.ta2.dba05.DBA05;
import pelrerio.ta2.monitorozas.client.OP03_1;
import pelrerio.ta2.monitorozas.client.OP03_1BfClient;
import pelrerio.ta2.monitorozas.client.OP05;
import pelrerio.ta2.monitorozas.client.OP03_2BfClient;
import pelrerio.ta2.monitorozas.client.OP05_IntClient;
import stubhost.Ablakok;
import stubhost.Host;
import stubhost.HostFixture;

public class MonitorozasTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		HostFixture.connect(host, "KRTADMIN", "admin123");
		JdvClientSystem.initialize(new Properties());
		JdvClientSystem.login("KRTADMIN", "admin123", 0);
		JdvClientSystem.login(new JdvNumber("1"));
	}

	@AfterClass
	public static void stop() throws Exception
	{
		JdvClientSystem.logoff();
		// Windows left open are disposed, so no screen of this class stays displayable.
		for (Window w : Window.getWindows())
		{
			w.dispose();
		}
		host.stop();
	}

	/** The rows of a query, each as the list of its column values. */
	static List<List<Object>> rows(String sql) throws Exception
	{
		JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
		model.setSql(sql);
		// Only the first 500 rows are returned.
		model.setPageSize(500);
		model.setCurrentPage(1);
		// Rows are read right after loadHits, so loading runs on the calling thread.
		model.setCreateThread(false);
		model.loadHits();
		List<List<Object>> rows = new ArrayList<List<Object>>();
		for (int i = 0; i < model.getRowCount(); i++)
		{
			// Each row becomes a list over its cells.
			rows.add(java.util.Arrays.asList(model.getRow(i).getCells()));
		}
		return rows;
	}

	static Object field(Object o, String name) throws Exception
	{
		return Ablakok.mezo(o, name);
	}

	/** Calls the screen's handler; an event parameter gets null. */
	static void click(Object o, String method) throws Exception
	{
		// Only the class's own declared methods are searched; the first match by name is called.
		for (Method m : o.getClass().getDeclaredMethods())
		{
			if (m.getName().equals(method))
			{
				m.setAccessible(true);
				// Every parameter gets null, whatever its type.
				m.invoke(o, new Object[m.getParameterCount()]);
				return;
			}
		}
		throw new NoSuchMethodException(method);
	}

	/**
	 * Runs a screen's button handler off the test thread and hands back the text of the message
	 * dialog it opens, closing the dialog.
	 */
	private static String message(final Object screen, final String method) throws Exception
	{
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					click(screen, method);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		t.start();
		// At most 100 rounds of 50 ms each, 5 s in all. With no dialog, null is returned.
		for (int i = 0; i < 100; i++)
		{
			for (Window w : Window.getWindows())
			{
				if (w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).isModal() && w.isVisible())
				{
					StringBuffer text = new StringBuffer();
					labels(w, text);
					// The dialog is disposed without a button. The handler then gets up to 5 s to
					// finish.
					w.dispose();
					t.join(5000);
					return text.toString();
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * Runs a screen's button handler off the test thread, answers the dialog it opens by the button
	 * of the given text and hands back the dialog's text once the handler has finished.
	 */
	private static String answer(final Object screen, final String method, final String button) throws Exception
	{
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					click(screen, method);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		t.start();
		for (int i = 0; i < 100; i++)
		{
			for (Window w : Window.getWindows())
			{
				if (w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).isModal() && w.isVisible())
				{
					StringBuffer text = new StringBuffer();
					labels(w, text);
					// The button is found by its text. A missing one throws on the event thread.
					final javax.swing.AbstractButton b = Ablakok.gomb(w, button);
					javax.swing.SwingUtilities.invokeAndWait(new Runnable()
					{
						public void run()
						{
							b.doClick();
						}
					});
					// Waits up to 5 s for the handler, so its effects are in place when the text
					// is returned.
					t.join(5000);
					return text.toString();
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * Labels and text fields are collected depth-first, joined with no separator.
	 */
	static void labels(java.awt.Container c, StringBuffer text)
	{
		for (java.awt.Component x : c.getComponents())
		{
			if (x instanceof javax.swing.JLabel && ((javax.swing.JLabel) x).getText() != null)
			{
				text.append(((javax.swing.JLabel) x).getText());
			}
			if (x instanceof javax.swing.text.JTextComponent)
			{
				text.append(((javax.swing.text.JTextComponent) x).getText());
			}
			if (x instanceof java.awt.Container)
			{
				labels((java.awt.Container) x, text);
			}
		}
	}

	/**
	 * A search or run started with the fields the screen checks left empty gives the screen's own
	 * message.
	 */
	@Test
	public void kotelezoMezok() throws Exception
	{
		assertEquals("A kezdő dátumot meg kell adni!", message(new DBA05(), "startButtonActionPerformed"));
		KKSZB03 kkszb03 = new KKSZB03();
		click(kkszb03, "clickMezoketTorol");
		assertEquals("Legalább 1 keresési feltétel megadása kötelező!", message(kkszb03, "clickKeresestIndit"));
		assertEquals("A két keresési feltétel közül az egyik kitöltése kötelező!", message(new OP03_1(), "clickKeresestIndit"));
		assertEquals("Legalább 1 keresési feltétel közül kitöltése kötelező!", message(new OP05(), "keresestIndit"));
	}

	/**
	 * Closing a screen by its Kilép button or by the window's close box ends the module, which
	 * gives the menu back.
	 */
	@Test
	public void bezarasMenube() throws Exception
	{
		// The first two modules are closed by their buttons, the last two by the window's close
		// event.
		KrtMenuModulFrame[] modulok = { new DBA05(), new ADM02_2(), new DBA05(), new ADM02_2() };
		for (int i = 0; i < modulok.length; i++)
		{
			final KrtMenuModulFrame modul = modulok[i];
			final boolean[] vege = new boolean[1];
			modul.addMenuModulListener(new KrtMenuModulListener()
			{
				public void modulFinished(KrtMenuModulEvent e)
				{
					vege[0] = true;
				}
			});
			modul.start();
			if (i < 2)
			{
				// DBA05's button is exitButton; ADM02_2's is kilepButton.
				final javax.swing.AbstractButton kilep = (javax.swing.AbstractButton) field(modul, i == 0 ? "exitButton" : "kilepButton");
				javax.swing.SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						kilep.doClick();
					}
				});
			}
			else
			{
				javax.swing.SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						modul.dispatchEvent(new WindowEvent(modul, WindowEvent.WINDOW_CLOSING));
					}
				});
			}
			// The click runs through invokeAndWait, so the listener has run before this check.
			assertTrue(modul.getClass().getName() + " " + i, vege[0]);
			assertFalse(modul.isVisible());
		}
	}

	/**
	 * ADM02_2: Frissít lists the open processing of the seeds with its first row selected; Lezár,
	 * confirmed, closes it and the next search lists it no more; closing it again is refused.
	 */
	@Test
	public void adm02_2Lezar() throws Exception
	{
		ADM02_2 screen = new ADM02_2();
		click(screen, "clickFrissit");
		JdvQueryTableModel model = (JdvQueryTableModel) field(screen, "feldolgozasokModel");
		javax.swing.JTable table = (javax.swing.JTable) field(screen, "feldolgozasokTable");
		javax.swing.JButton lezar = (javax.swing.JButton) field(screen, "lezarButton");
		// The Lezár button turning enabled shows that the list has loaded; waits at most 5 s.
		for (int i = 0; i < 100 && !lezar.isEnabled(); i++)
		{
			Thread.sleep(50);
		}
		int before = model.getRowCount();
		assertTrue(before > 0);
		assertEquals(0, table.getSelectedRow());
		JdvNumber fjlId = new JdvNumber(model.getValueAt(0, "FJL_ID").toString());
		JdvNumber ftnId = new JdvNumber(model.getValueAt(0, "FTN_ID").toString());

		assertEquals("Lezárható ?", answer(screen, "clickLezar", "Igen"));
		assertEquals(before - 1, model.getRowCount());
		// Both the screen's model and a fresh run of its SQL lose the closed row.
		assertEquals(before - 1, rows(screen.getFelgolgozasokSql()).size());
		try
		{
			// Closing the same processing again is refused with JdvNoDataFoundException.
			new ADM02_2BfClient().lezar(fjlId, ftnId);
			fail();
		}
		catch (JdvNoDataFoundException e)
		{
		}
	}

	/**
	 * KKSZB03: searching by the link code 1007 opens KKSZB03_2 with the failed answer; processing
	 * it again still fails (no person holds the code), matching it to a TAJ person succeeds and
	 * takes it off the list.
	 */
	@Test
	public void kkszb03Megfeleltet() throws Exception
	{
		KKSZB03 kereso = new KKSZB03();
		click(kereso, "clickMezoketTorol");
		((JdvTextField) field(kereso, "bmKapcsolatTextField")).setText("1007");
		click(kereso, "clickKeresestIndit");
		KKSZB03_2 lista = null;
		// The last displayable KKSZB03_2 is the list this search opened.
		for (Window w : Window.getWindows())
		{
			if (w instanceof KKSZB03_2 && w.isDisplayable())
			{
				lista = (KKSZB03_2) w;
			}
		}
		JdvQueryTableModel bmModel = (JdvQueryTableModel) field(lista, "bmModel");
		for (int i = 0; i < 100 && bmModel.getRowCount() == 0; i++)
		{
			Thread.sleep(50);
		}
		assertEquals(1, bmModel.getRowCount());
		JdvNumber bvaId = (JdvNumber) bmModel.getValueAt(0, "ID");
		assertEquals(110001, bvaId.intValue());

		OP03_2BfClient bf = new OP03_2BfClient();
		JdvNumber user = JdvClientSystem.getAktualisFelhasznalo().getId();
		// Reprocessing still fails (1), since no person holds code 1007.
		assertEquals(1, bf.ujrafeldolgoztat(bvaId, user));
		// Before matching, code 1007 is free for person 3.
		assertTrue(bf.egyediBmKapcsolat(new JdvNumber("3"), new JdvNumber("1007")));
		// 0 means the match succeeded; the answer leaves the list.
		assertEquals(0, bf.megfeleltet("100000027", bvaId, user));
		assertEquals(0, rows(lista.getBmSql()).size());
		// After matching, code 1007 is taken, so person 5 cannot get it.
		assertFalse(bf.egyediBmKapcsolat(new JdvNumber("5"), new JdvNumber("1007")));
	}

	/**
	 * OP03_1: the BM person without a pair has errors and a code no TAJ person holds; pairing it
	 * with a person stores the code, after which the code is taken and a second pairing refused.
	 */
	@Test
	public void op03_1BmKapcsolat() throws Exception
	{
		OP03_1BfClient bf = new OP03_1BfClient();
		JdvNumber bmkId = new JdvNumber("110001");
		// BM row 110001 has errors; row 2 has none.
		assertTrue(bf.vannakETajHibHibak(bmkId));
		assertFalse(bf.vannakETajHibHibak(new JdvNumber("2")));
		assertTrue(bf.egyediBmKapcsolat(bmkId));
		String szemelySql = "select bm_kapcsolat from taj_szm_szemelyek where id = 5";
		// Person 5 starts with no link code.
		assertEquals(null, rows(szemelySql).get(0).get(0));

		bf.beallitBmKapcsolat(bmkId, new JdvNumber("5"), JdvClientSystem.getAktualisFelhasznalo().getId());
		assertFalse(bf.egyediBmKapcsolat(bmkId));
		// The stored code comes from the BM row: 1008.
		assertEquals(1008, ((JdvNumber) rows(szemelySql).get(0).get(0)).intValue());
		try
		{
			// A second pairing of the same row is refused.
			bf.beallitBmKapcsolat(bmkId, new JdvNumber("5"), JdvClientSystem.getAktualisFelhasznalo().getId());
			fail();
		}
		catch (JdvNoDataFoundException e)
		{
		}
	}

	/**
	 * MAKUJ04_2: the MÁK record with an error lists as HIBÁS; its data come as text, and after
	 * reprocessing it lists as HIBÁTLAN.
	 */
	@Test
	public void makuj04Ujrafeldolgozas() throws Exception
	{
		MAKUJ04_2 lista = new MAKUJ04_2();
		// A where fragment, starting with a space, that is appended to the screen's SQL.
		lista.setWhereSqlBmkSzemelyek(" where SZUL_NEV_VEZNEV='MOLNÁR'");
		assertEquals("HIBÁS", rows(lista.getMakSql()).get(0).get(0));
		MakUjszBfClient bf = new MakUjszBfClient();
		assertTrue(bf.getMuaAdatok(new BigDecimal("1")).contains("MOLNÁR"));

		// Reprocessing record 1 turns its status from HIBÁS to HIBÁTLAN.
		bf.muaRUjrafeldolgozas(new JdvNumber("1"), 1);
		assertEquals("HIBÁTLAN", rows(lista.getMakSql()).get(0).get(0));
	}

	/**
	 * OP05: searching the waiting BM persons by birth surname lists FEHÉR with his error that may
	 * be deleted; Hiba törlés, confirmed, deletes it and the next search shows none; a second
	 * delete finds none.
	 */
	@Test
	public void op05HibaTorles() throws Exception
	{
		OP05 screen = new OP05();
		((JdvTextField) field(screen, "szuletesiVezeteknevTextField")).setText("FEHÉR");
		click(screen, "keresestIndit");
		JdvQueryTableModel hibaModel = (JdvQueryTableModel) field(screen, "hibaModel");
		javax.swing.JButton torles = (javax.swing.JButton) field(screen, "torlesButton");
		// The delete button turning enabled shows that the error list has loaded; waits at most 5
		// s.
		for (int i = 0; i < 100 && !torles.isEnabled(); i++)
		{
			Thread.sleep(50);
		}
		assertEquals(1, hibaModel.getRowCount());

		assertEquals("Biztos, hogy törli a hibát?", answer(screen, "hibaTorles", "Igen"));
		String sql = "select count(*) from taj_hib_hibak where hiba_hely = 'BMS' and sor_id = 110001";
		// The BMS error of row 110001 is gone from the store.
		assertEquals(0, ((JdvNumber) rows(sql).get(0).get(0)).intValue());
		try
		{
			new OP05_IntClient().hibaTorlesek(new JdvNumber("110001"));
			fail();
		}
		catch (JdvNoDataFoundException e)
		{
		}
	}

	/**
	 * URF02_2x paging: the number of rows of a table and the id of its n-th row; past the last
	 * row there is none.
	 */
	@Test
	public void urf02Lapozas() throws Exception
	{
		List<List<Object>> ids = rows("select id from taj_bsj_tetelek order by id");
		// The row count of BJT must equal the rows of taj_bsj_tetelek.
		assertEquals(ids.size(), new MaxRekordszamClient().maxRekordszam("BJT").intValue());
		GetTablasorIdClient bf = new GetTablasorIdClient();
		// Positions are 1-based, in id order: 1 is the first id, size is the last id.
		assertEquals(ids.get(0).get(0), bf.getTablasorId("BJT", new BigDecimal("1")));
		assertEquals(ids.get(ids.size() - 1).get(0), bf.getTablasorId("BJT", new BigDecimal(ids.size())));
		try
		{
			// One past the last row yields no row.
			bf.getTablasorId("BJT", new BigDecimal(ids.size() + 1));
			fail();
		}
		catch (JdvNoDataFoundException e)
		{
		}
	}

	/**
	 * KA_11_1 reads a data service with its request's legal ground and organisation; the active
	 * application monitor reads and deletes a user's application.
	 */
	@Test
	public void adatszolgaltatasEsAlkalmazas() throws Exception
	{
		AdatszolgaltatasRec rec = new AdatszolgaltatasBfClient().getAdatszolgaltatas(new JdvNumber("1"));
		assertEquals("B.123/2024", rec.getHivatkozasKulso());
		assertEquals("I", rec.getKiadhato());
		assertTrue(rec.getSzervezet() != null && rec.getJogalap() != null);

		AktivAlkalmazasBfClient bf = new AktivAlkalmazasBfClient();
		// The newest application row is read, deleted, and then no longer found.
		JdvNumber id = (JdvNumber) rows("select max(id) from krt_felhasznalo_alkalmazasok").get(0).get(0);
		FelhasznaloAlkalmazasRec alkalmazas = bf.getAlkalmazas(id);
		assertEquals(id, alkalmazas.getId());
		// The delete hands back the deleted record.
		assertEquals(id, bf.deleteAlkalmazas(id).getId());
		try
		{
			bf.getAlkalmazas(id);
			fail();
		}
		catch (JdvNoDataFoundException e)
		{
		}
	}
}

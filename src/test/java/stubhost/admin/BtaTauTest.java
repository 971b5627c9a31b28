// Server stand-in (stubs/host), tests: the family doctors' statements (bta, BNY_01) and witness
// protection (tau: Tnu1 marks the protected person and finds him on its screen, Tnu2's report of
// who asked after them).
package stubhost.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.bta.haziorvos.BnyNyilatkozatokRec;
import pelrerio.bta.haziorvos.client.BNY_01;
import pelrerio.bta.haziorvos.client.BNY_01BfClient;
import pelrerio.jdvt.http.client.JdvBfServletClientImpl;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.tau.szemely.client.JelentesBfClient;
import pelrerio.tau.szemely.client.Tnu1;
import pelrerio.tau.szemely.client.Tnu1BfClient;
import pelrerio.tau.szemely.client.Tnu3;
import stubhost.Ablakok;
import stubhost.Host;
import stubhost.HostFixture;

public class BtaTauTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	private static JdvBfServletClientImpl login(String user, String password, String alkalmazas) throws Exception
	{
		return HostFixture.login(host, user, password, new JdvNumber(alkalmazas));
	}

	/**
	 * BNY_01: a TAJ number without a statement gets one (agreement), then its withdrawal; the
	 * next look-up shows each. A wrong check digit is refused before.
	 */
	@Test
	public void statementRecordedAndWithdrawn() throws Exception
	{
		JdvBfServletClientImpl servletClient = login("BTAUSER", "bta12345", "70");
		BNY_01BfClient bf = new BNY_01BfClient();
		assertFalse(bf.cdvRendben("100000011"));
		assertTrue(bf.cdvRendben("100000010"));
		assertEquals("Budapest Fővárosi MEP", bf.getMepNev("01"));
		assertEquals("SZABÓ ÉVA", bf.getViseltNev("100000010"));
		assertNull(bf.keresRec("100000010"));

		BnyNyilatkozatokRec rec = new BnyNyilatkozatokRec();
		rec.setMegye("01");
		rec.setTaj("100000010");
		rec.setIktSzam1(new JdvNumber("2001"));
		rec.setErvTolDatum(new JdvDate("2026.01.05"));
		rec.setKod("1");
		rec.setLetrehozo(new JdvNumber("3"));
		rec.setModosito(new JdvNumber("3"));
		bf.insert(rec);
		BnyNyilatkozatokRec found = bf.keresRec("100000010");
		assertEquals("1", found.getKod());
		assertEquals("BTA BÉLA", found.getLetrehozoNeve());

		found.setErvIgDatum(new JdvDate("2026.02.01"));
		bf.updateKod2(found);
		found = bf.keresRec("100000010");
		assertEquals("2", found.getKod());
		assertEquals("2026.02.01", found.getErvIgDatum().toString());
		new KrtAuthorizationBfClient().logoff();
		servletClient.logoff();
	}

	/**
	 * BNY_01 showing Nem, then loading an agreement (code 1): Igen shows, so a save keeps code 1.
	 */
	@Test
	public void agreementLoadedAfterRefusalShowsIgen() throws Exception
	{
		login("BTAUSER", "bta12345", "70");
		JdvClientSystem.setAktualisFelhasznalo((FelhasznaloInfo) new KrtAuthorizationBfClient().getUserInfo());
		final BnyNyilatkozatokRec rec = new BnyNyilatkozatokRec();
		rec.setTaj("100000010");
		rec.setKod("1");
		rec.setLetrehozasIdo(new JdvDateTime());
		rec.setModositasIdo(new JdvDateTime());
		final BNY_01[] bny = new BNY_01[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				bny[0] = new BNY_01();
				try
				{
					((AbstractButton) Ablakok.mezo(bny[0], "nemRadioButton")).setSelected(true);
				}
				catch (NoSuchFieldException e)
				{
					throw new IllegalStateException(e);
				}
				bny[0].initFrame(rec);
			}
		});
		assertTrue(((AbstractButton) Ablakok.mezo(bny[0], "igenRadioButton")).isSelected());
		bny[0].dispose();
	}

	/**
	 * Tnu2's report: the person's data and, for the period, the queries ('F', five values each)
	 * and outside requests ('Z', thirteen values each); Tnu1 marks the person's row.
	 */
	@Test
	public void reportOfProtectedPerson() throws Exception
	{
		login("TAUUSER", "tau12345", "63");
		JelentesBfClient jelentes = new JelentesBfClient();
		Vector szemely = jelentes.szemelyAdatokQuery("123456788");
		assertEquals(6, szemely.size());
		String tol = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(System.currentTimeMillis() - 30L * 86400000));
		String ig = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		assertEquals(10, jelentes.jelentesQuery("123456788", 'F', tol, ig).size());
		Vector z = jelentes.jelentesQuery("123456788", 'Z', tol, ig);
		assertEquals(13, z.size());
		assertEquals("Minta Ügyvédi Iroda", z.get(0));
		assertEquals(0, jelentes.jelentesQuery("123456788", 'F', ig, ig).size());

		new Tnu1BfClient().updModosito("123456788", new JdvNumber("4"));
		assertEquals(new JdvNumber("4"), HostFixture.query("select modosito from taj_szm_szemelyek where taj = '123456788'")
			.getValueAt(0, 0));
	}

	/** Puts back the file at the root as it was before a test: its content given, or none. */
	private static void visszaallit(File fajl, byte[] volt) throws Exception
	{
		if (volt == null)
		{
			fajl.delete();
		}
		else
		{
			Files.write(fajl.toPath(), volt);
		}
	}

	private static Object field(Object o, String name) throws Exception
	{
		Field f = Tnu1.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * Tnu1 on its screen: the person search lists TÓTH ISTVÁN (choosing becomes possible), and
	 * choosing him shows his protection from the witness protection disk (kept in memory here, the
	 * screen reads the disk only once).
	 */
	@Test
	public void protectedPersonFoundOnTnu1Screen() throws Exception
	{
		Hashtable tanuk = new Hashtable();
		tanuk.put("10000004120261212", "10000004120261212        T-2026/1                 Z");
		Tnu1 tnu1 = tnu1Kereses(tanuk);
		JTable tanuTable = (JTable) field(tnu1, "tanuTable");
		assertEquals(1, tanuTable.getRowCount());
		assertEquals("T-2026/1", String.valueOf(tanuTable.getValueAt(0, 0)).trim());
		tnu1.dispose();
	}

	/**
	 * Tnu1 saving a record typed under the start date of another of the person's records, while
	 * the first is selected: the other record keeps its own file number. The screen writes its
	 * disk's file (at the root here), which is put back after.
	 */
	@Test
	public void recordKeepsItsOwnFileNumber() throws Exception
	{
		File fajl = new File(File.separator + "tanuved.txt");
		byte[] volt = fajl.exists() ? Files.readAllBytes(fajl.toPath()) : null;
		Hashtable tanuk = new Hashtable();
		tanuk.put("10000004120260101", "10000004120260101        T-2026/1                 Z");
		tanuk.put("10000004120261212", "10000004120261212        T-2026/2                 Z");
		final Tnu1 tnu1 = tnu1Kereses(tanuk);
		List<String> uzenetek = Collections.synchronizedList(new ArrayList<String>());
		Thread valaszolo = Ablakok.valaszolo(uzenetek, null);
		try
		{
			final JTable tanuTable = (JTable) field(tnu1, "tanuTable");
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					tanuTable.getSelectionModel().setSelectionInterval(0, 0);
				}
			});
			Ablakok.ir(tnu1, "tanuvedtolDatePanel", "20261212");
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					tnu1.clickValasztButton();
					tnu1.clickRogzitButton();
				}
			});
			assertEquals("[Rögzíthető ?]", uzenetek.toString());
			assertEquals("T-2026/2", tanuk.get("10000004120261212").toString().substring(25, 50).trim());
		}
		finally
		{
			valaszolo.interrupt();
			tnu1.dispose();
			visszaallit(fajl, volt);
		}
	}

	/**
	 * Tnu3 copying the password disk with no removable drive (as here): the copy would go to the
	 * system drive's root, where the disk was read, so the empty disk is asked for again and
	 * Mégsem ends without a copy. The file at the root is put back after.
	 */
	@Test
	public void diskCopyNeedsRemovableDrive() throws Exception
	{
		File fajl = new File(File.separator + "felkod.txt");
		byte[] volt = fajl.exists() ? Files.readAllBytes(fajl.toPath()) : null;
		Files.write(fajl.toPath(), String.format("%-15s%-80s", "4", "x").getBytes());
		final List<String> uzenetek = Collections.synchronizedList(new ArrayList<String>());
		final int[] rendben = new int[1];
		Thread valaszolo = Ablakok.figyelo(100, true, new Runnable()
		{
			public void run()
			{
				for (Window w : Window.getWindows())
				{
					AbstractButton b = w.isShowing() ? Ablakok.gomb(w, "Rendben") : null;
					if (b != null && rendben[0]++ == 0)
					{
						b.doClick();
					}
				}
				Ablakok.valaszol(uzenetek, null);
			}
		});
		Tnu3 tnu3 = Ablakok.nyit(Tnu3.class);
		try
		{
			final AbstractButton indit = (AbstractButton) Ablakok.mezo(tnu3, "jdvButtonIndit");
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					indit.doClick();
				}
			});
			assertFalse(uzenetek.toString(), uzenetek.contains("A másolás befejeződött!"));
		}
		finally
		{
			valaszolo.interrupt();
			tnu3.dispose();
			visszaallit(fajl, volt);
		}
	}

	/**
	 * Tnu1 with the protected records given, after the person search for TÓTH ISTVÁN (choosing
	 * becomes possible) with his row chosen.
	 */
	private Tnu1 tnu1Kereses(Hashtable tanuk) throws Exception
	{
		HostFixture.connect(host, "TAUUSER", "tau12345");
		final Tnu1[] tnu1 = new Tnu1[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				tnu1[0] = new Tnu1();
			}
		});
		Field f = Tnu1.class.getDeclaredField("tanuHashtable");
		f.setAccessible(true);
		f.set(tnu1[0], tanuk);
		f = Tnu1.class.getDeclaredField("tanuFile");
		f.setAccessible(true);
		f.set(tnu1[0], new java.io.File("pom.xml"));
		String[][] mezok = { { "iktatoszamTextField", "T-2026/1" }, { "veznevTextField", "TÓTH" }, { "utonev1TextField", "ISTVÁN" },
			{ "anyjaveznevTextField", "KISS" }, { "anyjautonev1TextField", "MÁRIA" }, { "szulhelyTextField", "BUDAPEST" } };
		for (int i = 0; i < mezok.length; i++)
		{
			((JTextComponent) field(tnu1[0], mezok[i][0])).setText(mezok[i][1]);
		}
		((pelrerio.jdvt.gui.JdvDatePanel) field(tnu1[0], "szuldatDatePanel")).setDatum("19600130");
		final AbstractButton valaszt = (AbstractButton) field(tnu1[0], "valasztButton");
		final AbstractButton keres = (AbstractButton) field(tnu1[0], "keresButton");
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				keres.doClick();
			}
		});
		for (int i = 0; i < 100 && !valaszt.isEnabled(); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(valaszt.isEnabled());
		final JTable szemelyTable = (JTable) field(tnu1[0], "szemelyTable");
		assertEquals(1, szemelyTable.getRowCount());
		assertEquals("100000041", String.valueOf(szemelyTable.getValueAt(0, 0)));
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
			}
		});
		return tnu1[0];
	}
}

// Server stand-in (stubs/host), tests: the monitoring screens that match BM rows to TAJ persons
// (OP03_1, OP03 / OP03_2, KKSZB03 / KKSZB03_2), the TAJ register monitor's searches (URF02_1_x)
// the BSZJ register monitor (URF02_2 / URF02_21, 22, 23) and the data service details
// (URF01_1_1 / KA_11_1), driven through the screens themselves.
package stubhost.monitorozas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubhost.monitorozas.MonitorozasTest.click;
import static stubhost.monitorozas.MonitorozasTest.field;
import static stubhost.monitorozas.MonitorozasTest.rows;
import static stubhost.Ablakok.gomb;
import static stubhost.Ablakok.tolt;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.LOVFelhasznaloRecord;
import pelrerio.ta2.monitorozas.client.KA_11_1;
import pelrerio.ta2.monitorozas.client.KKSZB03;
import pelrerio.ta2.monitorozas.client.KKSZB03_2;
import pelrerio.ta2.monitorozas.client.MAKUJ03;
import pelrerio.ta2.monitorozas.client.OP03;
import pelrerio.ta2.monitorozas.client.OP03_1;
import pelrerio.ta2.monitorozas.client.OP03_2;
import pelrerio.ta2.monitorozas.client.URF01_1_1;
import pelrerio.ta2.monitorozas.client.URF01_1_2;
import pelrerio.ta2.monitorozas.client.URF02_1_1;
import pelrerio.ta2.monitorozas.client.URF02_1_2;
import pelrerio.ta2.monitorozas.client.URF02_1_3;
import pelrerio.ta2.monitorozas.client.URF02_1_4;
import pelrerio.ta2.monitorozas.client.URF02_1_5;
import pelrerio.ta2.monitorozas.client.URF02_2;
import pelrerio.ta2.monitorozas.client.URF02_21;
import pelrerio.ta2.monitorozas.client.URF02_22;
import pelrerio.ta2.monitorozas.client.URF02_23;
import pelrerio.ta2.taj101.client.TAJ101_10;

public class MonitorozasKepernyoTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		MonitorozasTest.start();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		MonitorozasTest.stop();
	}

	/**
	 * Waits until the screen's list has loaded rows and its loader has told the screen (its own
	 * hitsLoaded has run; ten seconds at most) and hands back their number.
	 */
	private static int sorok(Object screen, String model, String tabla) throws Exception
	{
		JdvQueryTableModel m = (JdvQueryTableModel) field(screen, model);
		final JTable t = (JTable) field(screen, tabla);
		// At most 200 rounds of 50 ms each, 10 s in all. On timeout, whatever count is there is
		// returned without failing.
		for (int i = 0; i < 200 && (m.getRowCount() == 0 || tolt(m)); i++)
		{
			Thread.sleep(50);
		}
		// the table's own insert handling may move the screen's selection off the row; the user
		// then clicks the first row
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				if (t.getRowCount() > 0 && t.getSelectedRow() != 0)
				{
					t.setRowSelectionInterval(0, 0);
				}
			}
		});
		return m.getRowCount();
	}

	/** The displayable window of the class that opened last. */
	private static Window ablak(Class<?> osztaly)
	{
		Window talalt = null;
		// The last displayable match found wins; with none, null is returned and the caller's cast
		// gives null.
		for (Window w : Window.getWindows())
		{
			if (osztaly.isInstance(w) && w.isDisplayable())
			{
				talalt = w;
			}
		}
		return talalt;
	}

	/**
	 * Runs a screen's handler off the test thread and answers each modal dialog that it, or a list
	 * it starts loading, opens: by the next of the given buttons, closing it when none is left.
	 * Hands back the dialogs' texts once nothing more opens.
	 */
	private static List<String> dialogok(final Object screen, final String method, String... buttons) throws Exception
	{
		// The handler runs on its own thread, because a modal dialog blocks whoever opened it.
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
		List<String> texts = new ArrayList<String>();
		// csend counts the 50 ms rounds since the last dialog. The loop goes on while the handler
		// runs, and for a further 20 quiet rounds (1 s) after it ends. It is capped at 400 rounds,
		// 20 s in all.
		for (int csend = 0, i = 0; (csend < 20 || t.isAlive()) && i < 400; csend++, i++)
		{
			for (final Window w : Window.getWindows())
			{
				if (w instanceof JDialog && ((JDialog) w).isModal() && w.isVisible())
				{
					StringBuffer text = new StringBuffer();
					MonitorozasTest.labels(w, text);
					texts.add(text.toString());
					// The n-th dialog is answered by the n-th button. Dialogs beyond the list of
					// buttons are disposed.
					final AbstractButton b = texts.size() <= buttons.length ? gomb(w, buttons[texts.size() - 1]) : null;
					SwingUtilities.invokeAndWait(new Runnable()
					{
						public void run()
						{
							if (b != null)
							{
								b.doClick();
							}
							else
							{
								w.dispose();
							}
						}
					});
					// A dialog opened later, e.g. by a list that is still loading, restarts the
					// quiet second.
					csend = 0;
				}
			}
			Thread.sleep(50);
		}
		return texts;
	}

	private static Object ertek(String sql) throws Exception
	{
		// Takes the first column of the first row; an empty result throws.
		return rows(sql).get(0).get(0);
	}

	/**
	 * OP03_1: the BM persons loaded on 2024.03.06 list FEHÉR GÁBOR, the TAJ search offers the TAJ
	 * person of his data; Megfeleltet, confirmed, gives the person his link code, and the next
	 * search offers nobody. OP03 / OP03_2 by the code 1008 then list the BM row and the person, whose
	 * details open (TAJ101_10); Megfeleltet takes the BM name borne over to the person.
	 */
	@Test
	public void op03Megfeleltet() throws Exception
	{
		OP03_1 op03_1 = new OP03_1();
		((JdvDatePanel) field(op03_1, "betoltesDatePanel")).setDatum("20240306");
		click(op03_1, "clickKeresestIndit");
		assertEquals(1, sorok(op03_1, "bmModel", "bmTable"));
		click(op03_1, "clickKeresTaj");
		assertEquals(1, sorok(op03_1, "szemelyModel", "szemelyTable"));
		JdvQueryTableModel szemelyek = (JdvQueryTableModel) field(op03_1, "szemelyModel");
		assertEquals("110500012", szemelyek.getValueAt(0, "TAJ"));
		// The first dialog is the confirmation, answered Igen.
		assertEquals("Biztosan rögzíti?", dialogok(op03_1, "clickMegfeleltet", "Igen").get(0));
		// The person gets the BM row's link code, 1008.
		assertEquals(1008, ((JdvNumber) ertek("select bm_kapcsolat from taj_szm_szemelyek where id = 110500")).intValue());
		click(op03_1, "clickKeresesiFeltetel");
		click(op03_1, "clickKeresestIndit");
		assertEquals(1, sorok(op03_1, "bmModel", "bmTable"));
		// Once matched, the person is no longer offered: the search yields only the "no similar
		// person" message.
		assertEquals("Nincs hasonló személy a nyilvántartásban!", dialogok(op03_1, "clickKeresTaj").get(0));

		OP03 op03 = new OP03();
		((JdvTextField) field(op03, "bmKapcsolatTextField")).setText("1008");
		click(op03, "clickKeresestIndit");
		// OP03 opens its list as a separate window, which is found by its class.
		OP03_2 op03_2 = (OP03_2) ablak(OP03_2.class);
		assertEquals(1, sorok(op03_2, "bmModel", "bmTable"));
		click(op03_2, "clickKeresTaj");
		assertEquals(1, sorok(op03_2, "szemelyModel", "szemelyTable"));
		click(op03_2, "clickReszletesAdatok");
		TAJ101_10 reszletes = (TAJ101_10) ablak(TAJ101_10.class);
		assertTrue(reszletes.isVisible());
		assertEquals("110500012", ((JdvTextField) field(reszletes, "tajTextField")).getText());
		reszletes.dispose();
		assertEquals("Biztosan rögzíti?", dialogok(op03_2, "clickMegfeleltet", "Igen").get(0));
		// Megfeleltet on OP03_2 dates the person's synchronisation.
		assertTrue(ertek("select szinkronizalas_datum from taj_szm_szemelyek where id = 110500") != null);
	}

	/**
	 * KKSZB03 by the link code 1007 opens KKSZB03_2 with the failed answer; its TAJ search offers
	 * PAPP ÁDÁM by the answer's data; Megfeleltet, confirmed, processes the answer, which the next
	 * search lists no more.
	 */
	@Test
	public void kkszb03_2Megfeleltet() throws Exception
	{
		KKSZB03 kereso = new KKSZB03();
		click(kereso, "clickMezoketTorol");
		((JdvTextField) field(kereso, "bmKapcsolatTextField")).setText("1007");
		click(kereso, "clickKeresestIndit");
		KKSZB03_2 lista = (KKSZB03_2) ablak(KKSZB03_2.class);
		assertEquals(1, sorok(lista, "bmModel", "bmTable"));
		click(lista, "clickKeresTaj");
		assertEquals(1, sorok(lista, "szemelyModel", "szemelyTable"));
		JdvQueryTableModel szemelyek = (JdvQueryTableModel) field(lista, "szemelyModel");
		assertEquals("110500029", szemelyek.getValueAt(0, "TAJ"));

		List<String> texts = dialogok(lista, "clickMegfeleltet", "Igen");
		// The first text is the confirmation, the second the outcome.
		assertEquals("Megfeleltetés sikeres", texts.get(1));
		assertEquals(1007, ((JdvNumber) ertek("select bm_kapcsolat from taj_szm_szemelyek where id = 110501")).intValue());
		// The processed answer no longer matches the list's own SQL.
		assertEquals(0, rows(lista.getBmSql()).size());
	}

	/**
	 * URF02_1_1 (TAJ range), URF02_1_2 (one TAJ number), URF02_1_3 (name key) and URF02_1_4
	 * (birth name and date) each open the monitor list URF02_1_5 with the persons that match.
	 */
	@Test
	public void urf02_1Keresesek() throws Exception
	{
		URF02_1_1 tartomany = new URF02_1_1();
		((JdvTextField) field(tartomany, "tajTextField1")).setText("10000001");
		((JdvTextField) field(tartomany, "tajTextField2")).setText("10000009");
		// The expected count reads the eight-digit bounds as 100000010 to 100000099.
		click(tartomany, "jdvButtonKeresesActionPerformed");
		// the persons of the range with the replacement rows (TAJ_SZM_SZEMELY_POTLASOK) of the range
		assertEquals(rows("select id from taj_szm_szemelyek where taj between '100000010' and '100000099' union all"
			+ " select id from taj_szm_szemely_potlasok where taj between '100000010' and '100000099'").size(), lista());

		URF02_1_2 egyedi = new URF02_1_2();
		((JdvTextField) field(egyedi, "tajTextField")).setText("100000027");
		click(egyedi, "jdvButtonKeresesActionPerformed");
		assertEquals(1, lista());

		URF02_1_3 nevkulcs = new URF02_1_3();
		((JdvTextField) field(nevkulcs, "nevkulcsTextField")).setText("19700315KJNMB1");
		click(nevkulcs, "jdvButtonKeresesActionPerformed");
		// Two persons share this name key.
		assertEquals(2, lista());

		URF02_1_4 nev = new URF02_1_4();
		((JdvTextField) field(nev, "szuletesiVezeteknevTextField")).setText("TÓTH");
		((JdvTextField) field(nev, "szuletesiUtonev1TextField")).setText("ISTVÁN");
		((JdvDatePanel) field(nev, "szuletesiDate")).setDatum("19600130");
		click(nev, "jdvButtonKeresesActionPerformed");
		assertEquals(1, lista());
	}

	/** The rows of the monitor list that opened last; the list is closed. */
	private static int lista() throws Exception
	{
		// Disposing the list leaves it non-displayable, so ablak finds the next search's list, not
		// this one.
		URF02_1_5 lista = (URF02_1_5) ablak(URF02_1_5.class);
		int n = sorok(lista, "szemelyModel", "szemelyTable");
		lista.dispose();
		return n;
	}

	/**
	 * URF01_1_2: without a TAJ number the screen asks for it; with 123456788 and the period from
	 * 2023 it lists the number's look-ups of the period.
	 */
	@Test
	public void urf01_1_2Kereses() throws Exception
	{
		URF01_1_2 screen = new URF01_1_2();
		// Without a TAJ number only the required-field message appears.
		assertEquals("A \"TAJ \" mező kitöltése kötelező!", dialogok(screen, "clickKeresestIndit").get(0));
		((JdvTextField) field(screen, "tajSzamTextField")).setText("123456788");
		((JdvDatePanel) field(screen, "tolDatePanel")).setDatum("20230101");
		click(screen, "clickKeresestIndit");
		// Compared with the same filter run directly on the events table.
		assertEquals(rows("select id from taj_ati_szemely_esemeny where taj = '123456788' and idopont_ido >= date '2023-01-01'").size(),
			sorok(screen, "model", "table"));
	}

	/** MAKUJ03: after the clear-fields button no condition is left, the processing status neither. */
	@Test
	public void makuj03MezokTorlese() throws Exception
	{
		MAKUJ03 screen = new MAKUJ03();
		((JComboBox) field(screen, "allapotTipusComboBox")).setSelectedIndex(1);
		click(screen, "clickMezoketTorol");
		assertEquals("Legalább 1 keresési feltétel megadása kötelező!", dialogok(screen, "clickKeresestIndit").get(0));
		screen.dispose();
	}

	/** URF01_1_2 with all rows chosen lists the number's look-ups of the period from both tables. */
	@Test
	public void urf01_1_2MindenSor() throws Exception
	{
		URF01_1_2 screen = new URF01_1_2();
		((JdvTextField) field(screen, "tajSzamTextField")).setText("123456788");
		((JdvDatePanel) field(screen, "tolDatePanel")).setDatum("20190101");
		((JdvRadioButton) field(screen, "mindenSorRadioButton")).setSelected(true);
		click(screen, "clickKeresestIndit");
		// All rows means the active and the archive table together, hence union all.
		assertEquals(rows("select id from taj_ati_szemely_esemeny where taj = '123456788' and idopont_ido >= date '2019-01-01' union all"
			+ " select id from taj_ati_szemely_esemeny_arch where taj = '123456788' and idopont_ido >= date '2019-01-01'").size(),
			sorok(screen, "model", "table"));
	}

	/**
	 * URF01_1_1 lists KRTADMIN's look-ups since 2024; on the one of the external data service
	 * application (431) Igény opens KA_11_1 with the data service it answered.
	 */
	@Test
	public void urf01_1_1Igeny() throws Exception
	{
		URF01_1_1 screen = new URF01_1_1();
		LOVFelhasznaloRecord felhasznalo = new LOVFelhasznaloRecord();
		felhasznalo.setId(new JdvNumber("1"));
		// User 1 is set as if chosen from the user list of values.
		screen.refreshFromLOVFelhasznalo(felhasznalo);
		((JdvDatePanel) field(screen, "tolDatePanel")).setDatum("20240101");
		click(screen, "clickKeresestIndit");
		final JdvQueryTableModel model = (JdvQueryTableModel) field(screen, "model");
		final JTable table = (JTable) field(screen, "table");
		int n = sorok(screen, "model", "table");
		// Every row of application 431 is selected in turn, so the last one stays selected. If no
		// row is from 431, the selection sorok made stays.
		for (int i = 0; i < n; i++)
		{
			if ("431".equals(model.getValueAt(i, "alkalmazas_id")))
			{
				final int sor = i;
				SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						table.setRowSelectionInterval(sor, sor);
					}
				});
			}
		}
		// This handler opens KA_11_1 for the selected row.
		click(screen, "adatszolgaltasFrame");
		KA_11_1 reszletek = (KA_11_1) ablak(KA_11_1.class);
		assertTrue(reszletek.isVisible());
		assertEquals("B.123/2024", ((JdvTextField) field(reszletek, "kulsoUgyiratTextField")).getText());
	}

	/**
	 * URF02_2: the filing number 13 / 0000201-09-00002 / 2024.02.10 opens URF02_21 with the filing
	 * and, under its selected row, the filing's error; the TAJ number 100000027 opens URF02_22 with
	 * the report item and its error; the TAJ number 123456788 opens URF02_23 with the two
	 * relations of the number and the suspension of the first.
	 */
	@Test
	public void urf02_2Keresesek() throws Exception
	{
		URF02_2 screen = new URF02_2();
		String[][] iktatoszam = { { "megyekodTextField", "13" }, { "foszamTextField", "0000201" }, { "jelentestipusTextField", "09" },
			{ "alszamTextField", "00002" }, { "iktatasevTextField", "2024" }, { "iktatashonapnapTextField", "0210" } };
		for (String[] mezo : iktatoszam)
		{
			((JdvTextField) field(screen, mezo[0])).setText(mezo[1]);
		}
		((AbstractButton) field(screen, "jdvButtonRendben")).doClick();
		URF02_21 iktatas = (URF02_21) ablak(URF02_21.class);
		assertEquals(1, sorok(iktatas, "iktatasModel", "iktatasTable"));
		// The lower list loads for the row that sorok selected; alsoLista waits for it.
		assertEquals("B100", alsoLista(iktatas, "hibalistaPanelv1").getValueAt(0, "hibakod"));
		iktatas.dispose();

		((AbstractButton) field(screen, "bejelentesRadioButton")).doClick();
		((JdvTextField) field(screen, "tajszam1TextField")).setText("100000027");
		((AbstractButton) field(screen, "jdvButtonRendben")).doClick();
		URF02_22 tetel = (URF02_22) ablak(URF02_22.class);
		assertEquals(1, sorok(tetel, "tetelModel", "tetelTable"));
		assertEquals("TBE001", alsoLista(tetel, "hibalistaPanelv1").getValueAt(0, "hibakod"));
		tetel.dispose();

		((AbstractButton) field(screen, "jogviszonyRadioButton")).doClick();
		((JdvTextField) field(screen, "tajszam2TextField")).setText("123456788");
		((AbstractButton) field(screen, "jdvButtonRendben")).doClick();
		URF02_23 jogviszony = (URF02_23) ablak(URF02_23.class);
		assertEquals(2, sorok(jogviszony, "jogviszonyModel", "jogviszonyTable"));
		// One suspension, belonging to the first relation, which is the selected one.
		assertEquals(1, alsoLista(jogviszony, "szuneteltetesPanelv1").getRowCount());
		jogviszony.dispose();
	}

	/** The list of the panel under a URF02_2x list, once it has loaded rows (ten seconds at most). */
	private static JdvQueryTableModel alsoLista(Object screen, String panel) throws Exception
	{
		JdvQueryTableModel m = (JdvQueryTableModel) field(field(screen, panel), "model");
		// Waits only for rows. An empty list comes back after 10 s.
		for (int i = 0; i < 200 && m.getRowCount() == 0; i++)
		{
			Thread.sleep(50);
		}
		return m;
	}
}

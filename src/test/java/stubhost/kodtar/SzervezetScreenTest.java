// Server stand-in (stubs/host), tests: keeping the organisations (KAA05_07 with its detail window
// KAA05_07_1) under Xvfb against the in-process stand-in: the search, a new organisation with its
// address, the detail window's check of a required field; a new data request (KAA05_09_1) keeping
// the organisation chosen in its combo; KAA05_12 showing the stored letter-head flags of the office.
package stubhost.kodtar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kodtar.FejlecekRec;
import pelrerio.ta2.kodtar.SzervezetInfo;
import pelrerio.ta2.kodtar.client.FejlecekBfClient;
import pelrerio.ta2.kodtar.client.KAA05_09BfClient;
import pelrerio.ta2.kodtar.client.SzervezetBfClient;
import pelrerio.ta2.kodtar.client.SzervezetKapcsolataBfClient;
import stubhost.Host;

public class SzervezetScreenTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = Screens.start();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		Screens.stop(host);
	}

	/**
	 * Fails the test at once on a disabled button, because doClick on a disabled button does
	 * nothing and the test would go on as if it had been pressed.
	 */
	static void click(Object screen, String button) throws Exception
	{
		final AbstractButton b = (AbstractButton) Screens.field(screen, button);
		assertTrue(button + " enabled", b.isEnabled());
		Screens.run(new Runnable()
		{
			public void run()
			{
				b.doClick();
			}
		});
	}

	static void type(Object screen, String field, String text)
	{
		((JTextComponent) Screens.field(screen, field)).setText(text);
	}

	/**
	 * The window of the class that shows, opened by the screen.
	 */
	static Window showing(String className)
	{
		Window[] windows = Window.getWindows();
		// Searches from the end of the array, so when several showing windows share the class, the
		// last one in it is taken.
		for (int i = windows.length - 1; i >= 0; i--)
		{
			if (windows[i].isShowing() && windows[i].getClass().getName().equals(className))
			{
				return windows[i];
			}
		}
		// Failing here with the class name reads better than a NullPointerException later on.
		throw new AssertionError(className + " does not show");
	}

	/**
	 * Opens the search conditions ("Keresési feltétel"), again when the list's table took the
	 * focus (and closed them) meanwhile.
	 */
	static void szures(Object screen) throws Exception
	{
		// Clicks at most five times and stops as soon as inditButton is enabled; if it is still
		// disabled, the next click fails on its enabled check.
		for (int i = 0; i < 5 && !((AbstractButton) Screens.field(screen, "inditButton")).isEnabled(); i++)
		{
			click(screen, "szuresButton");
		}
	}

	@Test
	public void searchAndNewOrganisationWithAddress() throws Exception
	{
		KrtMenuModulFrame kaa0507 = Screens.open("pelrerio.ta2.kodtar.client.KAA05_07");
		szures(kaa0507);
		type(kaa0507, "szervezetneveTextField", "példa*");
		click(kaa0507, "inditButton");
		JdvQueryTableModel szervezetek = (JdvQueryTableModel) Screens.field(kaa0507, "szervezetModel");
		// Three seeded organisations match "példa*" before the new one is stored.
		assertEquals(3, szervezetek.getRowCount());
		assertEquals("PÉLDA ADATIGÉNYLŐ HIVATAL", szervezetek.getValueAt(0, "megnevezes"));
		// the subordinates of the first: the service desk of the office (a list naming megnevezes twice)
		JdvQueryTableModel kapcsolatok = (JdvQueryTableModel) Screens.field(kaa0507, "szervezetKapcsolataModel");
		assertEquals(1, kapcsolatok.getRowCount());

		click(kaa0507, "felvitelButton");
		Window kaa05071 = showing("pelrerio.ta2.kodtar.client.KAA05_07_1");
		// Cleared so the check below sees only the messages of this save, which is refused for its
		// empty name.
		Screens.messages.clear();
		click(kaa05071, "rogzitButton");
		assertTrue(Screens.messages.toString(), Screens.messages.toString().contains("A megnevezés"));

		type(kaa05071, "megnevezesTextField", "PÉLDA ÚJ HIVATAL");
		((JdvQueryComboBox) Screens.field(kaa05071, "tipusComboBox")).setSelectedItemById("3");
		((JdvDatePanel) Screens.field(kaa05071, "ervKezdDatePanel")).setDatum(new JdvDate());
		type(kaa05071, "levelezesiCimTextField", "1111 Budapest, Új utca 1.");
		((JdvDatePanel) Screens.field(kaa05071, "levErvKezdDatePanel")).setDatum(new JdvDate());
		Screens.messages.clear();
		click(kaa05071, "rogzitButton");
		// The stored organisation is added to the list without a new search.
		assertEquals(4, szervezetek.getRowCount());

		// Searching again shows the row comes back from the stored data and not only from the
		// model.
		szures(kaa0507);
		type(kaa0507, "szervezetneveTextField", "példa*");
		click(kaa0507, "inditButton");
		assertEquals(Screens.messages.toString(), 4, szervezetek.getRowCount());
		JdvNumber id = null;
		// The last row with the new name gives the id; id stays null when no row has it.
		for (int i = 0; i < szervezetek.getRowCount(); i++)
		{
			if ("PÉLDA ÚJ HIVATAL".equals(szervezetek.getValueAt(i, "megnevezes")))
			{
				id = (JdvNumber) szervezetek.getValueAt(i, "id");
			}
		}
		SzervezetInfo info = new SzervezetBfClient().getSzervezetInfo(id);
		assertEquals("PÉLDA ÚJ HIVATAL", info.getMegnevezes());
		assertEquals("1111 Budapest, Új utca 1.", info.getLevelezesiCim());
		// A new organisation is stored with no approval flag.
		assertEquals(null, info.getJovahagyvaBoo());
		assertTrue(Screens.close(kaa0507));
	}

	/**
	 * Chooses a row of an editable combo the way its editor does: the row's text shown (in upper
	 * case) is handed back to the combo as the chosen item.
	 */
	private static void choose(final JdvQueryComboBox combo, final String description) throws Exception
	{
		Screens.run(new Runnable()
		{
			public void run()
			{
				// Leaves the last matching row selected; when no row matches, the editor's current
				// text is handed back unchanged.
				for (int i = 0; i < combo.getItemCount(); i++)
				{
					if (description.equals(String.valueOf(combo.getItemAt(i))))
					{
						combo.setSelectedIndex(i);
					}
				}
				combo.setSelectedItem(combo.getEditor().getItem());
			}
		});
	}

	/**
	 * KAA05_07_2: a new superior chosen with a start date in the past and no subordinate; the save
	 * is refused and no superior link is stored.
	 */
	@Test
	public void newSuperiorWithPastStartIsRefused() throws Exception
	{
		KrtMenuModulFrame kaa0507 = Screens.open("pelrerio.ta2.kodtar.client.KAA05_07");
		szures(kaa0507);
		type(kaa0507, "szervezetneveTextField", "példa fog*");
		click(kaa0507, "inditButton");
		JdvQueryTableModel szervezetek = (JdvQueryTableModel) Screens.field(kaa0507, "szervezetModel");
		assertEquals(1, szervezetek.getRowCount());
		JdvNumber id = (JdvNumber) szervezetek.getValueAt(0, "id");
		((AbstractButton) Screens.field(kaa0507, "alarendeltCheckBox")).setSelected(true);
		click(kaa0507, "felvitelButton");
		Window kaa05072 = showing("pelrerio.ta2.kodtar.client.KAA05_07_2");
		final JdvQueryComboBox felettes = (JdvQueryComboBox) Screens.field(kaa05072, "felettesComboBox");
		Screens.run(new Runnable()
		{
			public void run()
			{
				felettes.setSelectedItemById(new JdvNumber("1"));
			}
		});
		// Column 1 of the selected row holds id 1, so selecting by id found its row.
		assertEquals(new JdvNumber("1"), felettes.getSelectedRow().getValue(1));
		((JdvDatePanel) Screens.field(kaa05072, "felettesErvKezdDatePanel")).setDatum(new JdvDate(System.currentTimeMillis() - 86400000L));
		Screens.messages.clear();
		click(kaa05072, "rogzitButton");
		// A refused save leaves the window open.
		assertTrue(Screens.messages.toString(), kaa05072.isShowing());
		assertEquals(null, new SzervezetKapcsolataBfClient().selectFelettes(id));
		Screens.close(kaa05072);
		assertTrue(Screens.close(kaa0507));
	}

	/**
	 * KAA05_09_1: a new data request stored with the organisation and legal basis chosen in its
	 * combos, listed by KAA05_09.
	 */
	@Test
	public void newDataRequestKeepsItsOrganisation() throws Exception
	{
		KrtMenuModulFrame kaa0509 = Screens.open("pelrerio.ta2.kodtar.client.KAA05_09");
		JdvQueryTableModel igenyek = (JdvQueryTableModel) Screens.field(kaa0509, "adatIgenyModel");
		int before = igenyek.getRowCount();
		// The new row is read at index before, so the list must already have rows.
		assertTrue(before > 0);
		click(kaa0509, "felvitelButton");
		Window kaa05091 = showing("pelrerio.ta2.kodtar.client.KAA05_09_1");
		choose((JdvQueryComboBox) Screens.field(kaa05091, "prtIdComboBox"), "PÉLDA ADATIGÉNYLŐ HIVATAL");
		choose((JdvQueryComboBox) Screens.field(kaa05091, "ajaIdComboBox"), "INFOTÖRVÉNY");
		Screens.messages.clear();
		click(kaa05091, "rogzitButton");
		assertEquals(Screens.messages.toString(), before + 1, igenyek.getRowCount());
		JdvNumber id = (JdvNumber) igenyek.getValueAt(before, "id");
		// The stored prtId must be the seeded id of the organisation chosen in the combo above.
		assertEquals(4, new KAA05_09BfClient().getAdatIgenyInfo(id).getPrtId().intValue());
		assertTrue(Screens.close(kaa0509));
	}

	/**
	 * KAA05_12 opens on the user's office (01) with the flags stored for it: coat of arms and logo.
	 */
	@Test
	public void letterHeadShowsTheStoredFlags() throws Exception
	{
		KrtMenuModulFrame kaa0512 = Screens.open("pelrerio.ta2.kodtar.client.KAA05_12");
		assertTrue(((AbstractButton) Screens.field(kaa0512, "cimerKellCheckBox")).isSelected());
		assertTrue(((AbstractButton) Screens.field(kaa0512, "oepLogoKellCheckBox")).isSelected());
		assertTrue(Screens.close(kaa0512));
	}

	/**
	 * KAA05_12: the value of a stored head item emptied, the question whether to delete it answered
	 * No; the item stays stored.
	 */
	@Test
	public void letterHeadItemKeptWhenDeleteDeclined() throws Exception
	{
		KrtMenuModulFrame kaa0512 = Screens.open("pelrerio.ta2.kodtar.client.KAA05_12");
		final JdvQueryComboBox adatok = (JdvQueryComboBox) Screens.field(kaa0512, "fejlecAdatokComboBox");
		Screens.run(new Runnable()
		{
			public void run()
			{
				// Changed on the event thread; the check below reads the value the screen shows
				// for this item.
				adatok.setSelectedIndex(2);
			}
		});
		assertEquals("Egészségbiztosítási Főosztály", ((JTextComponent) Screens.field(kaa0512, "ertekTextField")).getText());
		type(kaa0512, "ertekTextField", "");
		// No is given to the delete question, and finally sets Yes back so later tests are not
		// affected even when the click fails.
		Screens.answerYes = false;
		try
		{
			click(kaa0512, "rogzitButton");
		}
		finally
		{
			Screens.answerYes = true;
		}
		// Read from the store for office 01 and item 2, so the check does not depend on what the
		// screen shows.
		FejlecekRec feltetel = new FejlecekRec();
		feltetel.setMepkod("01");
		feltetel.setFadId(new JdvNumber("2"));
		assertEquals("Egészségbiztosítási Főosztály", new FejlecekBfClient().keresMepkodEsFadId(feltetel).getErtek());
		assertTrue(Screens.close(kaa0512));
	}
}

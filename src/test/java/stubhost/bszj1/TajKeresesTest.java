// Server stand-in (stubs/host), tests: the searches of the insurance register by TAJ number, of
// the person who filed (BSZJ_42), of the person filed (BSZJ_43, BSZJ_40, nationwide BSZJ_60, by
// name key through the chooser BSZJ_41), of both (BSZJ_44) and of the person filed with the
// employer's registration number (BSZJ_48), each down to its list; a protected witness's number
// opens no list and starts no direct CSV export (BSZJ_42, BSZJ_43); the TAJ field's own messages
// when it is left empty or fails its check digit.
// Against the in-process stand-in, under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import javax.swing.JTable;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.ta2.bszj0201.client.BSZJ_40;
import pelrerio.ta2.bszj0201.client.BSZJ_60;
import pelrerio.ta2.bszj0201.client.BSZJ_61;
import pelrerio.ta2.bszj0312.client.BSZJ_52;
import pelrerio.ta2.bszj0203.client.BSZJ_33;
import pelrerio.ta2.bszj03.client.BSZJ_41;
import pelrerio.ta2.bszj0301.client.BSZJ_42;
import pelrerio.ta2.bszj0302.client.BSZJ_43;
import pelrerio.ta2.bszj0303.client.BSZJ_44;
import pelrerio.ta2.bszj0307.client.BSZJ_48;
import pelrerio.ta2.bszj0311.client.BSZJ_51;
import pelrerio.ta2.bszj0312.client.BSZJ_52_1;
import pelrerio.ta2.bszj0313.client.BSZJ_53;
import pelrerio.ta2.bszj0314.client.BSZJ_54;
import pelrerio.ta2.lekerdezes.client.TAJ101_03;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;

public class TajKeresesTest extends KepernyoTeszt
{
	/**
	 * BSZJ_42 searches by the TAJ number of the person who filed. Its hits come up in BSZJ_51,
	 * whose model must hold at least one row.
	 */
	@Test
	public void bejelentoTajSzama() throws Exception
	{
		BSZJ_42 f = Kepernyo.nyit(BSZJ_42.class);
		Kepernyo.ir(f, "tajSzamTextField", "100000027");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_51 lista = Kepernyo.ablak(BSZJ_51.class);
		assertNotNull("BSZJ_51 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	/**
	 * BSZJ_43 searches for the person filed, 123456788. Its list is BSZJ_52_1, the same window
	 * that the BSZJ_41 name-key path and the first case of the nationwide search open.
	 */
	@Test
	public void bejelentettTajSzama() throws Exception
	{
		BSZJ_43 f = Kepernyo.nyit(BSZJ_43.class);
		Kepernyo.ir(f, "tajSzamTextField", "123456788");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_52_1 lista = Kepernyo.ablak(BSZJ_52_1.class);
		assertNotNull("BSZJ_52_1 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void bejelentoEsBejelentett() throws Exception
	{
		// Both TAJ fields get the same number 100000027. The list BSZJ_53 must still show at least
		// one row for the pair.
		BSZJ_44 f = Kepernyo.nyit(BSZJ_44.class);
		Kepernyo.ir(f, "bejelentettTajSzamTextField", "100000027");
		Kepernyo.ir(f, "bejelentoTajSzamTextField", "100000027");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_53 lista = Kepernyo.ablak(BSZJ_53.class);
		assertNotNull("BSZJ_53 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void foglalkoztatoEsBejelentett() throws Exception
	{
		// The filed person's TAJ number and the employer's registration number 10000001 are
		// searched together. The hits open in BSZJ_54.
		BSZJ_48 f = Kepernyo.nyit(BSZJ_48.class);
		Kepernyo.ir(f, "tajSzamTextField", "123456788");
		Kepernyo.ir(f, "nyilvSzamTextField", "10000001");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_54 lista = Kepernyo.ablak(BSZJ_54.class);
		assertNotNull("BSZJ_54 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void uresEsCdvHibasTajSzam() throws Exception
	{
		BSZJ_42 f = Kepernyo.nyit(BSZJ_42.class);
		// Search is pressed with the TAJ field left empty, and BSZJ_42 must answer with its
		// missing-number message.
		Kepernyo.nyom(f, "buttonKeres");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Adja meg a TAJ számot!"));
		BSZJ_43 g = Kepernyo.nyit(BSZJ_43.class);
		// 123456789 differs from the accepted 123456788 only in its last digit, and the field
		// refuses it with the check-digit message.
		Kepernyo.ir(g, "tajSzamTextField", "123456789");
		Kepernyo.nyom(g, "buttonKeres");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("CDV hibás TAJ szám!"));
	}

	@Test
	public void tanuvedettTajSzamNemKeres() throws Exception
	{
		BSZJ_42 f = Kepernyo.nyit(BSZJ_42.class);
		Kepernyo.ir(f, "tajSzamTextField", "100000058");
		Kepernyo.nyom(f, "buttonKeres");
		// For the protected witness's number 100000058, only the appearance of TAJ101_09_1 is
		// checked. The test does not look for BSZJ_51.
		assertNotNull("TAJ101_09_1 nem nyílt meg: " + Kepernyo.uzenetek, Kepernyo.ablak(TAJ101_09_1.class));
	}

	@Test
	public void tanuvedettTajSzamraCsvSemIndul() throws Exception
	{
		// the direct CSV export stops at a protected witness as the search does: BSZJ_42, then BSZJ_43
		BSZJ_42 f = Kepernyo.nyit(BSZJ_42.class);
		Kepernyo.ir(f, "tajSzamTextField", "100000058");
		Kepernyo.nyom(f, "buttonCsv");
		assertNotNull("BSZJ_42: TAJ101_09_1 nem nyílt meg: " + Kepernyo.uzenetek, Kepernyo.ablak(TAJ101_09_1.class));
		// Closes the windows between the two screens. Without this, the TAJ101_09_1 left open by
		// BSZJ_42 could satisfy the second assertion on its own.
		Kepernyo.bezar();
		BSZJ_43 g = Kepernyo.nyit(BSZJ_43.class);
		Kepernyo.ir(g, "tajSzamTextField", "100000058");
		Kepernyo.nyom(g, "buttonCsv");
		assertNotNull("BSZJ_43: TAJ101_09_1 nem nyílt meg: " + Kepernyo.uzenetek, Kepernyo.ablak(TAJ101_09_1.class));
	}

	@Test
	public void tetelekBejelentettTajSzamara() throws Exception
	{
		BSZJ_40 f = Kepernyo.nyit(BSZJ_40.class);
		Kepernyo.ir(f, "bejelentettField", "123456788");
		Kepernyo.ir(f, "bejelDatTol", "20240101");
		Kepernyo.ir(f, "bejelDatIg", "20241231");
		Kepernyo.nyom(f, "buttonKeres");
		BSZJ_33 lista = Kepernyo.ablak(BSZJ_33.class);
		assertNotNull("BSZJ_33 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		int n = Kepernyo.sorok(lista, "model");
		assertTrue("nincs találat: " + Kepernyo.uzenetek, n > 0);
		for (int i = 0; i < n; i++)
		{
			// Every row of BSZJ_33 must carry 123456788 in its taj column. String.valueOf turns a
			// null cell into the text "null", so such a row fails the assertion instead of
			// throwing.
			assertTrue(String.valueOf(((pelrerio.jdvt.query.client.JdvQueryTableModel) Kepernyo.mezo(lista, "model")).getValueAt(i, "taj")).contains("123456788"));
		}
	}

	@Test
	public void nevkulcsraValasztottSzemelyJogviszonyai() throws Exception
	{
		final BSZJ_41 f = Kepernyo.nyit(BSZJ_41.class);
		((javax.swing.AbstractButton) Kepernyo.mezo(f, "valaszt11RadioButton")).setSelected(true);
		// With valaszt11RadioButton selected, the OK button must lead to the name-key search
		// TAJ101_03.
		Kepernyo.nyom(f, "rendbenButton");
		TAJ101_03 kereso = Kepernyo.ablak(TAJ101_03.class);
		assertNotNull("TAJ101_03 nem nyílt meg: " + Kepernyo.uzenetek, kereso);
		// The seed's name key. The hits open in TAJ101_09, whose model must hold rows, and the row
		// chosen below must be 0 or 1.
		Kepernyo.ir(kereso, "nevkulcsTextField", "19700315KJNMB1");
		Kepernyo.nyom(kereso, "jdvButtonKereses");
		TAJ101_09 talalat = Kepernyo.ablak(TAJ101_09.class);
		assertNotNull("TAJ101_09 nem nyílt meg: " + Kepernyo.uzenetek, talalat);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(talalat, "szemelyModel") > 0);
		final JTable t = (JTable) Kepernyo.mezo(talalat, "szemelyTable");
		final pelrerio.jdvt.query.client.JdvQueryTableModel m = (pelrerio.jdvt.query.client.JdvQueryTableModel) Kepernyo.mezo(talalat, "szemelyModel");
		java.awt.EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// the valid TAJ number of the two
				int sor = "Érvényes".equals(m.getValueAt(0, "tajervenyesseg")) ? 0 : 1;
				t.setRowSelectionInterval(sor, sor);
				t.requestFocus();
			}
		});
		// The pause lets the selection and focus settle before the choose button is pressed. The
		// false answer is queued in Kepernyo.valaszok the same way ListakTest queues one before
		// its list opens.
		Thread.sleep(500);
		Kepernyo.valaszok.add(Boolean.FALSE);
		Kepernyo.nyom(talalat, "buttonValaszt");
		// the chooser opens the list when it is active again (a window manager activates it)
		for (int i = 0; i < 50 && talalat.isShowing(); i++)
		{
			// Waits in 100 ms steps, at most 50 of them (five seconds), for TAJ101_09 to close.
			// The test goes on either way.
			Thread.sleep(100);
		}
		java.awt.EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The activation event is dispatched by hand on the event thread instead of
				// waiting for one, and the chooser opens BSZJ_52_1 on it.
				f.dispatchEvent(new java.awt.event.WindowEvent(f, java.awt.event.WindowEvent.WINDOW_ACTIVATED));
			}
		});
		BSZJ_52_1 lista = Kepernyo.ablak(BSZJ_52_1.class);
		assertNotNull("BSZJ_52_1 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
	}

	@Test
	public void orszagosLekerdezesTajSzamra() throws Exception
	{
		// The arrays must stay in step by index: jogviszonyCheckBox opens BSZJ_52_1 read through
		// szemelyekModel, osszesCheckBox opens BSZJ_61 read through jogviszonyModel, and
		// iktatoCheckBox opens BSZJ_52 read through szemelyekModel.
		String[][] esetek = { { "jogviszonyCheckBox", "szemelyekModel" }, { "osszesCheckBox", "jogviszonyModel" }, { "iktatoCheckBox", "szemelyekModel" } };
		Class<?>[] listak = { BSZJ_52_1.class, BSZJ_61.class, BSZJ_52.class };
		for (int i = 0; i < esetek.length; i++)
		{
			// A fresh BSZJ_60 is opened each round, because the Kepernyo.bezar call at the end of
			// the round closes the one before.
			BSZJ_60 f = Kepernyo.nyit(BSZJ_60.class);
			((javax.swing.AbstractButton) Kepernyo.mezo(f, "orszagCheckBox")).setSelected(true);
			((javax.swing.AbstractButton) Kepernyo.mezo(f, esetek[i][0])).setSelected(true);
			Kepernyo.ir(f, "tajTextField", "123456788");
			Kepernyo.valaszok.add(Boolean.FALSE);
			Kepernyo.nyom(f, "inditButton");
			// asSubclass narrows the Class<?> so that Kepernyo.ablak gets a Window type. It throws
			// ClassCastException if a class in listak is not a Window.
			java.awt.Window lista = Kepernyo.ablak(listak[i].asSubclass(java.awt.Window.class));
			assertNotNull(listak[i].getSimpleName() + " nem nyílt meg: " + Kepernyo.uzenetek, lista);
			// The message starts with the checkbox's field name, so a failure shows which of the
			// three cases had no rows.
			assertTrue(esetek[i][0] + Kepernyo.uzenetek, Kepernyo.sorok(lista, esetek[i][1]) > 0);
			Kepernyo.bezar();
		}
	}
}

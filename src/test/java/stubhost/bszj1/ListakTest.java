// Server stand-in (stubs/host), tests: the lists of the insurance register opened straight from the
// menu: the unfinished filings (IktatandokGridDialog), the report items of an employer (BSZJ_66 down
// to BSZJ_66_1 and an item's BSZJ_34_08), a T1041INT report's items (BSZJ_1041int) and sender
// (BSZJ_1041int_02) and the people whose relationship ended on a day (BSZJJogVeg), with the date
// the screens require; against the in-process stand-in, under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import org.junit.Test;

import pelrerio.ta2.bszj0101.client.IktatandokGridDialog;
import pelrerio.ta2.bszj0201.client.BSZJ_66;
import pelrerio.ta2.bszj0201.client.BSZJ_66_1;
import pelrerio.ta2.bszj0315.client.BSZJ_1041int_02;
import pelrerio.ta2.bszj0315.client.BSZJ_34_08;
import pelrerio.ta2.bszj1041int.client.BSZJ_1041int;
import pelrerio.ta2.bszjuj.client.BSZJJogVeg;

public class ListakTest extends KepernyoTeszt
{
	@Test
	public void befejezetlenIktatasokAMenubol() throws Exception
	{
		final IktatandokGridDialog d = new IktatandokGridDialog();
		// modal: start() returns when the dialog closes
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				d.start();
			}
		});
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(d, "model") > 0);
	}

	@Test
	public void foglalkoztatoJelentesTetelei() throws Exception
	{
		BSZJ_66_1 lista = foglalkoztatoLista();
		int n = Kepernyo.sorok(lista, "szemelyekModel");
		assertTrue(Kepernyo.uzenetek.toString(), n > 0);
		// the detail window of a filed item (BJT)
		final pelrerio.jdvt.query.client.JdvQueryTableModel m = (pelrerio.jdvt.query.client.JdvQueryTableModel) Kepernyo.mezo(lista, "szemelyekModel");
		final javax.swing.JTable t = (javax.swing.JTable) Kepernyo.mezo(lista, "szemelyekTable");
		int sor = 0;
		while (!"123456788".equals(m.getValueAt(sor, "taj_szam")))
		{
			sor++;
		}
		final int kivalasztott = sor;
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				t.setRowSelectionInterval(kivalasztott, kivalasztott);
			}
		});
		Kepernyo.nyom(lista, "buttonReszletes");
		BSZJ_34_08 tetel = Kepernyo.ablak(BSZJ_34_08.class);
		assertNotNull("BSZJ_34_08 nem nyílt meg: " + Kepernyo.uzenetek, tetel);
		Thread.sleep(500);
		assertTrue(Kepernyo.uzenetek.toString(), "123456788".equals(((pelrerio.ta2.bszj0101.TetelAdatokRec) Kepernyo.mezo(tetel, "tetelRec")).getTajSzam()));
	}

	@Test
	public void ujraToltveIsLathato() throws Exception
	{
		final BSZJ_66_1 lista = foglalkoztatoLista();
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
		// a second load of the same list (no CSV question any more) shows the table again
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				lista.setValues();
			}
		});
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(lista, "szemelyekModel") > 0);
		assertTrue(((javax.swing.JTable) Kepernyo.mezo(lista, "szemelyekTable")).isVisible());
	}

	@Test
	public void datumNelkulNemKeres() throws Exception
	{
		BSZJ_66 f = Kepernyo.nyit(BSZJ_66.class);
		Kepernyo.ir(f, "bejelentoField", "10000001");
		Kepernyo.nyom(f, "buttonRogzit");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Dátum tól-ig teljes kitöltése kötelező!"));
		BSZJJogVeg j = Kepernyo.nyit(BSZJJogVeg.class);
		Kepernyo.nyom(j, "keresButton");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.uzent("Dátum kitöltése kötelező!"));
	}

	@Test
	public void megszuntJogviszonyok() throws Exception
	{
		BSZJJogVeg f = Kepernyo.nyit(BSZJJogVeg.class);
		Kepernyo.ir(f, "adoszamTextField", "10000001");
		Kepernyo.ir(f, "jogvTolDatePanel", "20240131");
		// the seed person ending that day was notified already
		((javax.swing.AbstractButton) Kepernyo.mezo(f, "kiertesitettekisCheckBox")).setSelected(true);
		Kepernyo.nyom(f, "keresButton");
		assertTrue(Kepernyo.uzenetek.toString(), Kepernyo.sorok(f, "jogvModel") > 0);
	}

	@Test
	public void kulfoldiBekuldoAdatai() throws Exception
	{
		final BSZJ_1041int_02 f = new BSZJ_1041int_02();
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// as BSZJ_34_08 opens it for its filing
				f.setBikID(new java.math.BigDecimal(2));
				f.setOperation(0);
				f.setVisible(true);
			}
		});
		assertTrue(Kepernyo.uzenetek.toString(), "Beispiel GmbH".equals(((javax.swing.text.JTextComponent) Kepernyo.mezo(f, "cegNevField")).getText()));
		assertTrue("WIEN".equals(((javax.swing.text.JTextComponent) Kepernyo.mezo(f, "helysegField")).getText()));
	}

	/** BSZJ_1041int: a field of the item chosen under the report, with a second item in the report. */
	@Test
	public void jelentesKivalasztottTetele() throws Exception
	{
		java.sql.Connection c = host.getDatabase().getConnection();
		c.createStatement().executeUpdate("insert into taj_bsj_bedolgozando_tetelek (id, taj_szam, csaladi_nev, apeh_iktatoszam, apeh_iktatoszam_sorszam)"
			+ " values (900000, '123456788', 'KOVÁCS', '2024020100004', 1)");
		c.close();
		final BSZJ_1041int f = Kepernyo.nyit(BSZJ_1041int.class);
		Kepernyo.ir(f, "navBarkodField1", "2024020100004");
		Kepernyo.nyom(f, "keresButton");
		pelrerio.jdvt.query.client.JdvQueryTableModel m = (pelrerio.jdvt.query.client.JdvQueryTableModel) Kepernyo.mezo(f, "tetelModel");
		Kepernyo.betoltve(m, 2);
		final javax.swing.JTable t = (javax.swing.JTable) Kepernyo.mezo(f, "tetelTable");
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				t.setRowSelectionInterval(1, 1);
			}
		});
		assertEquals(m.getValueAt(1, "taj_szam"), f.getMezo("taj_szam"));
	}

	/** BSZJ_66 for employer 10000001 in 2024, no CSV: its list BSZJ_66_1. */
	private static BSZJ_66_1 foglalkoztatoLista() throws Exception
	{
		BSZJ_66 f = Kepernyo.nyit(BSZJ_66.class);
		Kepernyo.ir(f, "bejelentoField", "10000001");
		Kepernyo.ir(f, "datumtolPanel", "20240101");
		Kepernyo.ir(f, "datumigPanel", "20241231");
		Kepernyo.valaszok.add(Boolean.FALSE);
		Kepernyo.nyom(f, "buttonRogzit");
		BSZJ_66_1 lista = Kepernyo.ablak(BSZJ_66_1.class);
		assertNotNull("BSZJ_66_1 nem nyílt meg: " + Kepernyo.uzenetek, lista);
		return lista;
	}
}

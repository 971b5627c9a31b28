// Server stand-in (stubs/host), tests: group enquiries. A group enquiry stored (ErdekeltekBf, as
// TAJ101_09_2 sends it) and linked to its enquirer shows in TAJ101_09_3's search (its own SQL);
// the enquiry screens turn the names typed into code ids; an enquiry about a protected person is
// handed from its form (TAJ101_09_1) back to the result list (TAJ101_09).
package stubhost.lekerdezes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.EventQueue;
import java.math.BigDecimal;

import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.CsoportosErdeklodesRec;
import pelrerio.ta2.lekerdezes.client.ErdekeltekBfClient;
import pelrerio.ta2.lekerdezes.client.TAJ101_05;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_3;
import stubhost.Host;
import stubhost.HostFixture;

public class ErdeklodesTest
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
	public void storedGroupEnquiryShowsInTheSearch() throws Exception
	{
		final TAJ101_09_3 lista = new TAJ101_09_3();
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				lista.start();
			}
		});
		((JdvTextField) LekerdezesKliens.mezo(lista, "szervneveTextField")).setText("PÉLDA TESZT KFT.");
		LekerdezesKliens.kattint(lista, "keresButton");
		assertEquals("Nincs találat a megadott keresési feltételekre!", LekerdezesKliens.valasz(JOptionPane.OK_OPTION));

		ErdekeltekBfClient erdekeltek = new ErdekeltekBfClient();
		CsoportosErdeklodesRec rec = new CsoportosErdeklodesRec();
		rec.setSzervezetNeve("Példa Teszt Kft.");
		rec.setViseltVezeteknev("Érdeklődő");
		rec.setViseltUtonev1("Ede");
		rec.setSzuletesDatum(new JdvDate(java.sql.Date.valueOf("1980-01-01")));
		rec.setNeme(new JdvNumber("1"));
		rec.setErdeklodesOka("Követelés behajtása");
		rec.setLetrehozo(JdvClientSystem.getAktualisFelhasznalo().getId());
		BigDecimal id = erdekeltek.insertCsoportosErd(rec);
		erdekeltek.updateCsoportosErdRec(new BigDecimal("1"), id);

		LekerdezesKliens.kattint(lista, "keresButton");
		JdvQueryTableModel talalatok = (JdvQueryTableModel) LekerdezesKliens.mezo(lista, "ellenorzesekModel");
		assertEquals(1, LekerdezesKliens.sorok(talalatok));
		assertEquals(0, id.compareTo((BigDecimal) talalatok.getValueAt(0, "ID")));
		lista.dispose();
	}

	@Test
	public void typedNamesBecomeCodeIds() throws Exception
	{
		ErdekeltekBfClient erdekeltek = new ErdekeltekBfClient();
		assertEquals(1, erdekeltek.getId("TAJ_KOD.VEZETEKNEV", "Kovács", 3).intValue());
		assertEquals(3, erdekeltek.getId("TAJ_KOD.ETELEPULES", "KECSKEMÉT", 3).intValue());
		assertNull(erdekeltek.getId("TAJ_KOD.UTONEV", "Xyzzy", 3));
		assertNull(erdekeltek.getId("TAJ_KOD.UTONEV", "", 3));
	}

	/**
	 * Every function asked on the result list for a protected person (changed by the witness
	 * protection officer) opens the enquiry form; the enquiry stored there is handed back to the
	 * result list, which tells the user where to call.
	 */
	@Test
	public void enquiryAboutAProtectedPersonReachesTheResultList() throws Exception
	{
		TAJ101_05 kereso = vedettSzemelyUrlapja();
		TAJ101_09_1 urlap = LekerdezesKliens.ablak(TAJ101_09_1.class);
		final JdvQueryComboBox doktipus = (JdvQueryComboBox) LekerdezesKliens.mezo(urlap, "doktipusQueryComboBox");
		for (int i = 0; i < 50 && doktipus.getItemCount() == 0; i++)
		{
			Thread.sleep(100);
		}
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				doktipus.setSelectedIndex(0);
			}
		});
		((JdvTextField) LekerdezesKliens.mezo(urlap, "dokazonTextField")).setText("999888AA");
		((JTextComponent) LekerdezesKliens.mezo(urlap, "erdeklodesokaTextArea")).setText("Hagyatéki eljárás");
		LekerdezesKliens.kattint(urlap, "rogzitButton");
		assertEquals("Biztosan rögzíti?", LekerdezesKliens.kerdes(true));
		assertEquals(TAJ101_09.TanuVedelemiSzolgalatInfo[1], LekerdezesKliens.valasz(JOptionPane.OK_OPTION));
		kereso.dispose();
	}

	/**
	 * Going back from the enquiry form (data typed, not saved) stores no enquiry.
	 */
	@Test
	public void backFromTheEnquiryFormStoresNothing() throws Exception
	{
		TAJ101_05 kereso = vedettSzemelyUrlapja();
		TAJ101_09_1 urlap = LekerdezesKliens.ablak(TAJ101_09_1.class);
		((JdvTextField) LekerdezesKliens.mezo(urlap, "dokazonTextField")).setText("777666BB");
		((JTextComponent) LekerdezesKliens.mezo(urlap, "erdeklodesokaTextArea")).setText("Vissza");
		LekerdezesKliens.kattint(urlap, "visszaButton");
		assertEquals(TAJ101_09.TanuVedelemiSzolgalatInfo[0], LekerdezesKliens.valasz(JOptionPane.OK_OPTION));
		assertEquals(0, ((Number) HostFixture.query("select count(*) from krt_erdekeltek where igazolo_dokumentum = '777666BB'")
			.getValueAt(0, 0)).intValue());
		kereso.dispose();
	}

	/** The protected person searched on TAJ101_05; Részletes on the result list opens the enquiry form. */
	private static TAJ101_05 vedettSzemelyUrlapja() throws Exception
	{
		final TAJ101_05 kereso = new TAJ101_05();
		LekerdezesKliens.szemelytKeres(kereso, "HORVÁTH", "ANNA", "19750606");
		TAJ101_09 lista = LekerdezesKliens.ablak(TAJ101_09.class);
		assertEquals(1, LekerdezesKliens.sorok((JdvQueryTableModel) LekerdezesKliens.mezo(lista, "szemelyModel")));

		LekerdezesKliens.kattint(lista, "buttonReszletes");
		return kereso;
	}
}

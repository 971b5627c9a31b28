// Server stand-in (stubs/host), tests: group enquiries. A group enquiry stored (ErdekeltekBf, as
// TAJ101_09_2 sends it) and linked to its enquirer shows in TAJ101_09_3's search (its own SQL);
// the enquiry screens turn the names typed into code ids.
package stubhost.lekerdezes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.EventQueue;
import java.math.BigDecimal;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.CsoportosErdeklodesRec;
import pelrerio.ta2.lekerdezes.client.ErdekeltekBfClient;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_3;
import stubhost.Host;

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
}

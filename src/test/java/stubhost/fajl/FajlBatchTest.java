// Server stand-in (stubs/host), tests: the folders, files and batch jobs (ta2.fajl: ADM06_1,
// ADM06_2, ADM06_2_1, ADM06_4, ADM06_5) through the client's proxies and the screens' own SQL
// against the in-process stand-in.
package stubhost.fajl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static stubhost.HostFixture.query;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj04.HibasMigTetelekRecord;
import pelrerio.ta2.bszj04.client.HibasMigTetelekBfClient;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.ADM06_1;
import pelrerio.ta2.fajl.client.ADM06_2_1;
import pelrerio.ta2.fajl.client.ADM06_2_2;
import pelrerio.ta2.fajl.client.ADM06_4;
import pelrerio.ta2.fajl.client.ADM06_5BfClient;
import pelrerio.ta2.fajl.client.IRF08_02_5;
import pelrerio.ta2.fajl.client.AutFajlClient;
import pelrerio.ta2.fajl.client.BatchClient;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.FutasNaploClient;
import pelrerio.ta2.fajl.client.IdozitettFuttatasClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;
import stubhost.Host;
import stubhost.HostFixture;

public class FajlBatchTest
{
	/**
	 * Set in start and stopped in stop; every client proxy and query in the tests talks to this
	 * instance.
	 */
	private static Host host;

	/**
	 * The user id used at login; runOcrAttoltes is given the same id.
	 */
	private static final JdvNumber KRTADMIN = new JdvNumber("1");

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		// Logs in once, before any test creates a client proxy, so every proxy call below runs as
		// KRTADMIN with id 1.
		HostFixture.login(host, "KRTADMIN", "admin123", KRTADMIN);
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	/**
	 * Wraps one id in a one-element Vector of JdvNumber, the form the batch runs take their file
	 * ids in; idk("116001") gives a Vector holding 116001.
	 */
	private static Vector idk(String id)
	{
		Vector v = new Vector();
		v.add(new JdvNumber(id));
		return v;
	}

	/** ADM06_1: a folder stored, found by the screen's own search, modified, refused on a stale copy, removed; a folder with files stays. */
	@Test
	public void konyvtarKarbantartas() throws Exception
	{
		ADM06_1 adm06_1 = new ADM06_1();
		// Reads the screen's private sqlBase by reflection, so the search runs the screen's own
		// query narrowed to folders under teszt/; the screen is disposed because only this string
		// is needed.
		Field sqlBase = ADM06_1.class.getDeclaredField("sqlBase");
		sqlBase.setAccessible(true);
		String kereses = sqlBase.get(adm06_1) + " and k.konyvtar like 'teszt/%'";
		adm06_1.dispose();

		KonyvtarClient konyvtar = new KonyvtarClient();
		KonyvtarRec uj = new KonyvtarRec();
		uj.setKonyvtar("teszt/be");
		uj.setKonyvtarTipus("I");
		uj.setStrukturaTipus("TA");
		uj.setAdatforras("1");
		uj.setMepMegyekod("01");
		uj.setKntId(new JdvNumber("116001"));
		// felvesz returns the new id; storing it back in uj lets the stale update and the removal
		// below address the same row.
		uj.setId(konyvtar.felvesz(uj));
		JdvQueryTableModel talalat = query(kereses);
		assertEquals(1, talalat.getRowCount());
		assertEquals("teszt/be", talalat.getValueAt(0, 0));
		assertEquals("bejovo/bmszl", talalat.getValueAt(0, 5));

		// A fresh copy is read and modified, so its modification time is newer than the one uj
		// still holds.
		KonyvtarRec olvasott = konyvtar.getKonyvtarRec(uj.getId());
		olvasott.setKonyvtar("teszt/be2");
		konyvtar.modosit(olvasott);
		assertEquals("teszt/be2", query(kereses).getValueAt(0, 0));
		try
		{
			// Sets uj's modification time 5000 ms before the stored one, with the same modifier,
			// so the server sees a copy older than the row and must throw
			// JdvBfOptimisticLockingException; reaching fail means it did not.
			uj.setModositasIdo(new JdvDateTime(olvasott.getModositasIdo().getTime() - 5000));
			uj.setModosito(olvasott.getModosito());
			konyvtar.modosit(uj);
			fail("a stale copy is refused");
		}
		catch (JdvBfOptimisticLockingException e)
		{
		}

		konyvtar.eltavolit(uj.getId());
		assertEquals(0, query(kereses).getRowCount());
		try
		{
			// Folder 116001 holds file 116001, which the batch test reads, so its removal must be
			// refused with a message that names the id.
			konyvtar.eltavolit(new JdvNumber("116001"));
			fail("a folder with files stays");
		}
		catch (JdvBfException e)
		{
			assertTrue(e.getMessage().indexOf("116001") >= 0);
		}
	}

	/** ADM06_2: the files waiting are counted; a load and a run on reports take them off the lists, an outgoing file is written, each run logged. */
	@Test
	public void kotegeltFeldolgozasok() throws Exception
	{
		FajlClient fajl = new FajlClient();
		// getDarabok maps count keys to values; before the run one file waits for the BMSZL load.
		Hashtable darabok = fajl.getDarabok();
		assertEquals(1, ((JdvNumber) darabok.get("BMSZL_DB")).intValue());
		assertEquals(new JdvNumber("116002"), darabok.get("MAKUJSZ_ID"));
		assertEquals(1, query("select f.id from taj_fjl_fajlok f where f.allapot='K' and f.knt_id = (select id from taj_fjl_konyvtarak k"
			+ " where k.konyvtar='makujsz')").getRowCount());

		// Counts the finished successful runs before the batch calls; each of the three runs below
		// must add one log row, which is checked at the end.
		String sikeres = "select id from taj_fjl_futas_naplok where futas_vege_ido is not null and megjegyzes like 'SIKERES%'";
		int futasok = query(sikeres).getRowCount();
		BatchClient batch = new BatchClient();
		batch.runBmszlA(idk("116001"));
		// After the load the BMSZL_DB key is missing rather than zero, so assertNull rather than
		// 0.
		assertNull(fajl.getDarabok().get("BMSZL_DB"));
		// The loaded file's state becomes O and its item count 2.
		assertEquals("O", fajl.getFajl(new JdvNumber("116001")).getAllapot());
		assertEquals(2, fajl.getFajl(new JdvNumber("116001")).getTetelszam().intValue());

		// Registry entries with status 25 and form I; runMasRendszer on id 6 must leave none of
		// them.
		String bik = "select ID from TAJ_BSJ_BEDOLGOZANDO_IKTATASOK where IKTATAS_STATUSZ = 25 and JELENTES_FORMA = 'I'";
		assertEquals(1, query(bik).getRowCount());
		batch.runMasRendszer(idk("6"));
		assertEquals(0, query(bik).getRowCount());

		// runBMaf(true) writes one outgoing file into a folder whose structure type is BA, in
		// state O.
		batch.runBMaf(true);
		assertEquals(1, query("select f.id from taj_fjl_fajlok f, taj_fjl_konyvtarak k where k.id = f.knt_id and k.struktura_tipus = 'BA'"
			+ " and f.allapot = 'O'").getRowCount());
		assertEquals(futasok + 3, query(sikeres).getRowCount());
	}

	/** ADM06_2_1: the floppy reports' run scheduled, listed, and deleted; a job that is not there is refused. */
	@Test
	public void idozitettFuttatas() throws Exception
	{
		IdozitettFuttatasClient idozito = new IdozitettFuttatasClient();
		assertTrue(idozito.idozitesUrese());
		// The answer has the form "job", a number, "at", a date as yyyy-mm-dd and the time 23:59;
		// the message shows the answer on a mismatch.
		String valasz = idozito.runIdozitettFuttatas("at -f bszjrun.sh 23:59\n");
		assertTrue(valasz, valasz.matches("job \\d+ at \\d{4}-\\d\\d-\\d\\d 23:59"));
		assertFalse(idozito.idozitesUrese());
		String lista = idozito.runIdozitesLekerdezes("");
		// Each line of the listing begins with the job number followed by a tab.
		String job = lista.substring(0, lista.indexOf('\t'));
		assertEquals(valasz.split(" ")[1], job);
		// Deletion takes the job number with ".a" appended; once deleted, the same job is refused
		// with a message naming it.
		idozito.runIdozitesTorles(job + ".a");
		assertTrue(idozito.idozitesUrese());
		assertEquals("", idozito.runIdozitesLekerdezes(""));
		try
		{
			idozito.runIdozitesTorles(job + ".a");
			fail("the job is gone");
		}
		catch (JdvBfException e)
		{
			assertTrue(e.getMessage().indexOf(job) >= 0);
		}
	}

	/** ADM06_2_1: the screen's Rögzít takes an existing future date (month 06 is June), empties the fields and schedules the run. */
	@Test
	public void idozitesKepernyorol() throws Exception
	{
		ADM06_2_1 adm06_2_1 = new ADM06_2_1();
		IdozitettFuttatasClient idozito = new IdozitettFuttatasClient();
		String[] mezok = { "keresFajlnevTextField5", "keresFajlnevTextField1", "keresFajlnevTextField2", "keresFajlnevTextField3", "keresFajlnevTextField4" };
		// The fields hold year, month, day, hour and minute in that order; next year's date keeps
		// the time in the future whatever day the test runs.
		String[] ertekek = { String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1), "06", "15", "10", "30" };
		try
		{
			for (int i = 0; i < mezok.length; i++)
			{
				((javax.swing.text.JTextComponent) mezo(adm06_2_1, mezok[i])).setText(ertekek[i]);
			}
			((JdvButton) mezo(adm06_2_1, "rogzitesjdvButton")).doClick();
			// An empty year field after Rögzít shows that the screen accepted the input and
			// cleared its fields.
			assertEquals("", ((javax.swing.text.JTextComponent) mezo(adm06_2_1, "keresFajlnevTextField5")).getText());
		}
		finally
		{
			// Deletes any job the screen scheduled, even when an assertion failed, so the later
			// tests start on an empty queue.
			String lista = idozito.runIdozitesLekerdezes("");
			if (lista.indexOf('\t') > 0)
			{
				idozito.runIdozitesTorles(lista.substring(0, lista.indexOf('\t')) + ".a");
			}
			JdvMessage.clearMessage();
			adm06_2_1.dispose();
		}
		assertEquals("", idozito.runIdozitesLekerdezes(""));
	}

	/** ADM06_2_1: the run is scheduled on the day entered, not at the next occurrence of its time. */
	@Test
	public void idozitesBeirtNapra() throws Exception
	{
		ADM06_2_1 adm06_2_1 = new ADM06_2_1();
		IdozitettFuttatasClient idozito = new IdozitettFuttatasClient();
		String ev = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
		String[] mezok = { "keresFajlnevTextField5", "keresFajlnevTextField1", "keresFajlnevTextField2", "keresFajlnevTextField3", "keresFajlnevTextField4" };
		String[] ertekek = { ev, "06", "15", "10", "30" };
		for (int i = 0; i < mezok.length; i++)
		{
			((javax.swing.text.JTextComponent) mezo(adm06_2_1, mezok[i])).setText(ertekek[i]);
		}
		((JdvButton) mezo(adm06_2_1, "rogzitesjdvButton")).doClick();
		// The listing is read and the job deleted before the assertion, so a failure leaves no job
		// behind.
		String lista = idozito.runIdozitesLekerdezes("");
		idozito.runIdozitesTorles(lista.substring(0, lista.indexOf('\t')) + ".a");
		JdvMessage.clearMessage();
		adm06_2_1.dispose();
		// The line must carry the entered day and time followed by the queue name a, not the next
		// date on which 10:30 falls.
		assertTrue(lista, lista.indexOf("\t" + ev + "-06-15 10:30 a") > 0);
	}

	/** ADM06_4: the time of the automatic runs stored; the authorization files loaded, the save written, the flags back to '0'. */
	@Test
	public void autorizaciosFajlmuveletek() throws Exception
	{
		// the screen's Betöltés lists the authorization folder's file waiting, by its own SQL
		ADM06_4 adm06_4 = new ADM06_4();
		((javax.swing.AbstractButton) mezo(adm06_4, "rbBetoltes")).doClick();
		JdvTable tabla = (JdvTable) mezo(adm06_4, "table");
		// The table loads in the background; this polls up to 100 times at 50 ms, about 5 seconds,
		// before reading row 0.
		for (int i = 0; i < 100 && tabla.getQueryModel().getRowCount() == 0; i++)
		{
			Thread.sleep(50);
		}
		assertEquals("FEL_20240301.txt", tabla.getQueryModel().getValueAt(0, 0));
		adm06_4.dispose();

		FutasNaploClient naplok = new FutasNaploClient();
		// AUTINDUL holds the time of the automatic runs; setIdozit overwrites it.
		assertEquals("22:00", naplok.getKrtParameter("AUTINDUL"));
		naplok.setIdozit("21:30");
		assertEquals("21:30", naplok.getKrtParameter("AUTINDUL"));

		AutFajlClient fajl = new AutFajlClient();
		assertEquals(1, ((JdvNumber) fajl.getDarabok().get("AUT_DB")).intValue());
		// The flag is set to 1 before the load, and the run must reset it to "0" and empty the
		// AUT_DB count.
		naplok.setStatus("AUTBETOLT", "1");
		new BatchClient().runTaaSze(idk("116006"));
		assertEquals("0", naplok.getKrtParameter("AUTBETOLT"));
		assertNull(fajl.getDarabok().get("AUT_DB"));

		naplok.setStatus("AUTKIMENT", "1");
		// runTajTaa writes the save as one file in a folder whose structure type is TA, and resets
		// AUTKIMENT.
		new BatchClient().runTajTaa();
		assertEquals("0", naplok.getKrtParameter("AUTKIMENT"));
		assertEquals(1, query("select f.id from taj_fjl_fajlok f, taj_fjl_konyvtarak k where k.id = f.knt_id and k.struktura_tipus = 'TA'")
			.getRowCount());
	}

	/** ADM06_2_2 opened from the menu, without ADM06_2 to hand the year and month to: Választ closes it. */
	@Test
	public void evHonapValasztasSzuloNelkul() throws Exception
	{
		ADM06_2_2 adm06_2_2 = new ADM06_2_2();
		// The dialog is shown with no parent, so Választ has nowhere to hand the year and month
		// and must only hide it.
		adm06_2_2.setVisible(true);
		((JdvButton) mezo(adm06_2_2, "visszaButton")).doClick();
		assertFalse(adm06_2_2.isVisible());
	}

	/** IRF08_02_5 from MAKUJ03_2: the line the MÁK sent for the newborn chosen. */
	@Test
	public void makUjszulottReszletesAdatok() throws Exception
	{
		IRF08_02_5 irf08_02_5 = new IRF08_02_5();
		// Fills the text area with the line sent for record 1; its beginning is checked after the
		// screen is disposed.
		irf08_02_5.addContentMakUjszAdatok(new java.math.BigDecimal(1));
		String szoveg = ((javax.swing.text.JTextComponent) mezo(irf08_02_5, "fileTextArea")).getText();
		irf08_02_5.dispose();
		assertTrue(szoveg, szoveg.startsWith("MAKUJSZ;1005;MOLNÁR;BENCE;20240228"));
	}

	/**
	 * Reads a private field declared on the screen's own class by name; getDeclaredField finds no
	 * inherited fields and throws NoSuchFieldException for an unknown name.
	 */
	private static Object mezo(Object kepernyo, String nev) throws Exception
	{
		Field f = kepernyo.getClass().getDeclaredField(nev);
		f.setAccessible(true);
		return f.get(kepernyo);
	}

	/** ADM06_5: an OCR item of the user's county mended (as BSZJ08 does) is moved; the faulty one stays waiting. */
	@Test
	public void ocrAdatokBetoltese() throws Exception
	{
		ADM06_5BfClient bf = new ADM06_5BfClient();
		// Two OCR items wait before the run.
		assertEquals(2, bf.getCountMigTetelek());
		HibasMigTetelekBfClient mig = new HibasMigTetelekBfClient();
		// The item is found by its rowid, the key the correction client uses along with the table
		// name.
		String rowid = query("select rowid from TAJ_BSJ_MIG_TETELEK_H01 where TAJ_SZAM='123456788'").getValueAt(0, 0).toString();
		HibasMigTetelekRecord tetel = mig.getHibasMigTetelekRecord("TAJ_BSJ_MIG_TETELEK_H01", rowid);
		// Setting hveg to "0000" mends this one item; runOcrAttoltes then moves only it, and the
		// faulty item keeps the count at 1.
		tetel.setHveg("0000");
		mig.updateTajBsjMigTetelek("TAJ_BSJ_MIG_TETELEK_H01", tetel);
		assertEquals(1, bf.runOcrAttoltes(KRTADMIN));
		assertEquals(1, bf.getCountMigTetelek());
	}
}

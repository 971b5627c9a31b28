// Server stand-in (stubs/host), tests: the jobs of the insurance register, part 3 (bszj04,
// bszj09, bszj1041int, bszj2601, bszjabs, bszjjogelod, bszjnav) through the client's proxies and
// query model against the in-process stand-in.
package stubhost.bszj3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static stubhost.HostFixture.query;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj04.HibasMigTetelekRecord;
import pelrerio.ta2.bszj04.client.BSZJ06BfClient;
import pelrerio.ta2.bszj04.client.HibasMigTetelekBfClient;
import pelrerio.ta2.bszj04.client.KepekBfClient;
import pelrerio.ta2.bszj09.EFORMTetelInfo;
import pelrerio.ta2.bszj09.StatisztikaEredmeny;
import pelrerio.ta2.bszj09.StatisztikaParameter;
import pelrerio.ta2.bszj09.client.EFORMInterfaceClient;
import pelrerio.ta2.bszj09.client.Kereses09BfClient;
import pelrerio.ta2.bszj2601.client.MegallIndoklasBfClient;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * Every test in this class runs against one in-process host, started once before the first test
 * and logged in once, so the tests share its data and its session.
 */
public class Bszj3Test
{
	private static Host host;

	/**
	 * The user id given at login, and passed again to the server calls that record who acted, such
	 * as runMigBetolt, nyilvSzamAtvezetes and keresesIgenyRogzites.
	 */
	private static final JdvNumber KRTADMIN = new JdvNumber("1");

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		// The clients built inside the tests are used only after this login, with the same id the
		// tests send as KRTADMIN.
		HostFixture.login(host, "KRTADMIN", "admin123", KRTADMIN);
	}

	@AfterClass
	public static void stop()
	{
		// Runs once, after the last test of the class.
		host.stop();
	}

	/** BSZJ04 / BSZJ04_1: the images of a report by its iktatószám and by the volume. */
	@Test
	public void kepekKeresese() throws Exception
	{
		KepekBfClient kepek = new KepekBfClient();
		// The employer name comes back as a plain String for a known number; an unknown number
		// throws, as checked below.
		assertEquals("Példa Kft.", kepek.getFoglalkoztato(new JdvNumber("10000001")));
		// Only the first four of the ten search criteria are filled here, and the single row found
		// holds "001" at index 3; the next search uses that value as its eighth criterion,
		// together with a date one day later.
		Vector sorok = kepek.getKepek(new JdvNumber("123"), "08", new JdvNumber("1"), new JdvDate("2024.01.15"), null, null, null, null, null,
			null);
		assertEquals(1, sorok.size());
		assertEquals("001", ((Vector) sorok.get(0)).get(3));
		assertEquals(1, kepek.getKepek(null, null, null, null, null, null, new JdvDate("2024.01.16"), "001", null, null).size());
		// A criterion that matches nothing yields an empty Vector rather than null, since size()
		// is called on the result.
		assertEquals(0, kepek.getKepek(null, null, null, null, null, null, null, null, null, "nincs ilyen").size());
		try
		{
			kepek.getFoglalkoztato(new JdvNumber("99999999"));
			fail();
		}
		catch (JdvBfException e)
		{
			// The exception message carries the unknown employer number, so only its presence is
			// checked, not the full wording.
			assertTrue(e.getMessage().indexOf("99999999") >= 0);
		}
	}

	/** BSZJ08, BSZJ08_1, BSZJ08_2: a faulty migrated item found by its rowid, mended, then loaded. */
	@Test
	public void hibasMigraltTetelJavitasaEsBedolgozasa() throws Exception
	{
		// The rowid is read through the query model because getHibasMigTetelekRecord takes a table
		// name and a rowid; column 2 is rowid in this select.
		JdvQueryTableModel model = query("select taj_szam, hveg, rowid from TAJ_BSJ_MIG_TETELEK_H01 where rownum<501 and TAJ_SZAM='123456788'");
		assertEquals(1, model.getRowCount());
		String rowid = model.getValueAt(0, 2).toString();

		HibasMigTetelekBfClient bf = new HibasMigTetelekBfClient();
		HibasMigTetelekRecord tetel = bf.getHibasMigTetelekRecord("TAJ_BSJ_MIG_TETELEK_H01", rowid);
		assertEquals("KOVÁCS", tetel.getCsaladiNev());
		// Cell [0][3] of the grid is a count kept as a String. It goes from 0 before the update,
		// to 1 once the item is mended, and back to 0 after runMigBetolt loads it.
		assertEquals(0, Integer.parseInt(bf.getBedolgozGrid("TAJ_BSJ_MIG_TETELEK_H01")[0][3]));
		assertTrue(bf.letezoTajBsjMigTajSzamok("123456788"));
		assertFalse(bf.letezoTajBsjMigFoglalkoztatok(new JdvNumber("99999999")));

		// FEOR, HVEG and a digits-only date are set before the update; the loaded item is then
		// found by its TAJ in the items of the registration whose foszam is 11.
		tetel.setFeor("2512");
		tetel.setHveg("0000");
		// BSZJ08_1 stores the dates as digits only
		tetel.setIktatasDatum("20031215");
		bf.updateTajBsjMigTetelek("TAJ_BSJ_MIG_TETELEK_H01", tetel);
		assertEquals(1, Integer.parseInt(bf.getBedolgozGrid("TAJ_BSJ_MIG_TETELEK_H01")[0][3]));

		// Loads the mended items under the given user and the code "01"; after this the grid count
		// is 0 again.
		bf.runMigBetolt(KRTADMIN, "01");
		assertEquals(0, Integer.parseInt(bf.getBedolgozGrid("TAJ_BSJ_MIG_TETELEK_H01")[0][3]));
		assertEquals(1, query("select t.feor from taj_bsj_tetelek t, taj_bsj_iktatasok i where t.ikt_id = i.id and i.foszam = 11"
			+ " and t.taj_szam = '123456788'").getRowCount());
		try
		{
			// A table name followed by further SQL text is refused with a JdvBfException whose
			// message contains "megye"; no record is returned.
			bf.getHibasMigTetelekRecord("TAJ_BSJ_MIG_TETELEK_H01; drop table x", rowid);
			fail();
		}
		catch (JdvBfException e)
		{
			assertTrue(e.getMessage().indexOf("megye") >= 0);
		}
	}

	/** BSZJ06: the items of an original identifier get the employer's number. */
	@Test
	public void foglalkoztatoUtolagosAzonositasa() throws Exception
	{
		BSZJ06BfClient bf = new BSZJ06BfClient();
		// The employer data comes back as an array whose first element is the name.
		assertEquals("Minta Bt.", bf.getFoglalkoztatoAdatok(new JdvNumber("10000002"))[0]);
		// The return value is the number of items moved to the new registration number: 1 for the
		// identifier "10000002", and 0 for an identifier that matches nothing, which does not
		// throw.
		assertEquals(1, bf.nyilvSzamAtvezetes("01", "10000002", new JdvNumber("10000001"), KRTADMIN));
		assertEquals(0, bf.nyilvSzamAtvezetes("01", "nincs ilyen", new JdvNumber("10000001"), KRTADMIN));
	}

	/** BSZJ2601_1: the reason settles the watched case. */
	@Test
	public void megalltJogviszonyIndoklasa() throws Exception
	{
		// Records the reason for watched case id 1; the row then has status "FK" and holds the
		// reason text as given.
		new MegallIndoklasBfClient().indoklastRogzit(new BigDecimal(1), "Nyugdíjba vonult");
		JdvQueryTableModel model = query("select statusz, indoklas from taj_bsj_megall_jgv_figyeles where id = 1");
		assertEquals("FK", model.getValueAt(0, 0));
		assertEquals("Nyugdíjba vonult", model.getValueAt(0, 1));
	}

	/** BSZJ70, BSZJ71: a search logged with its request, once a day; the message's XML. */
	@Test
	public void navUzenetKeresese() throws Exception
	{
		pelrerio.ta2.bszjnav.client.KeresesBfClient bf = new pelrerio.ta2.bszjnav.client.KeresesBfClient();
		// The same request type and tax-office number report false before recording and true
		// after, which is the once-a-day check.
		assertFalse(bf.voltMarMaErreIgeny("T1041", "2099000000001"));
		bf.keresesIgenyRogzites("T1041", "2099000000001", KRTADMIN, true);
		assertTrue(bf.voltMarMaErreIgeny("T1041", "2099000000001"));
		// A search that finds nothing is logged with the result text "Nincs találat".
		assertEquals("Nincs találat", query("select talalat_eredmenye from taj_bsj_nav_uzenet_keresek where apeh_iktatoszam = '2099000000001'")
			.getValueAt(0, 0));
		// The message comes back as bytes; decoded as UTF-8 it must start with the <JELENTES> root
		// tag.
		assertTrue(new String(bf.xmlLetoltes("T1041", KRTADMIN, new BigDecimal(1)), "UTF-8").startsWith("<JELENTES>"));
	}

	/** BSZJ75: a processed message entered for the predecessor's closing again, only once. */
	@Test
	public void jogelodUjrafeldolgozas() throws Exception
	{
		pelrerio.ta2.bszjjogelod.client.KeresesBfClient bf = new pelrerio.ta2.bszjjogelod.client.KeresesBfClient();
		// Before any entry there is no highest sequence number (null) and no entry; one
		// ujrafeldolgozasraBejegyzes makes vanMarBejegyezve true.
		assertNull(bf.getMaxSorszam("2024020100001", "1"));
		assertFalse(bf.vanMarBejegyezve("2024020100001", "1"));
		bf.ujrafeldolgozasraBejegyzes(new BigDecimal(1), KRTADMIN, "2024020100001", "1");
		assertTrue(bf.vanMarBejegyezve("2024020100001", "1"));
	}

	/** BSZJ73: a search gathers the register's and the tax office's data; an earlier one is found again. */
	@Test
	public void absKereses() throws Exception
	{
		pelrerio.ta2.bszjabs.client.KeresesBfClient bf = new pelrerio.ta2.bszjabs.client.KeresesBfClient();
		// kereses returns the new search's id, and the register's relation rows are stored under
		// it as aln_id.
		BigDecimal id = bf.kereses("123456788", null, "", "", "", "ABS-TESZT-1", "Ellenőrzés", 1, KRTADMIN, "01");
		assertTrue(query("select id from taj_bsj_abs_jgv_adatok where aln_id = " + id).getRowCount() > 0);
		// compareTo is used instead of equals because BigDecimal.equals also compares scale; the
		// earlier search with the same criteria is returned.
		assertEquals(0, id.compareTo(bf.korabbiKereses("123456788", null, "", "", "", "ABS-TESZT-1", "Ellenőrzés", 1)));
		bf.kereses("123456788", null, "", "", "", "ABS-TESZT-1", "Ellenőrzés", 1, KRTADMIN, "01");
		// Once the same search has been made twice, korabbiKereses returns -2 instead of an id;
		// criteria never searched give 0.
		assertEquals(-2, bf.korabbiKereses("123456788", null, "", "", "", "ABS-TESZT-1", "Ellenőrzés", 1).intValue());
		assertEquals(0, bf.korabbiKereses("123456788", null, "", "", "", "ABS-NINCS", "", 2).intValue());
		// BSZJ74 pairs the two sides from the first day of the relation's month (trunc(date, 'month'))
		assertTrue(query("select a.id from taj_bsj_abs_abs_adatok a, taj_bsj_abs_jgv_adatok t where a.aln_id = t.aln_id and t.aln_id = "
			+ id + " and bszj_tools.datum(a.bev_kezd) >= trunc(t.jogosultsag_kezdet,'month')").getRowCount() > 0);
	}

	/** BSZJ09_03, BSZJ09_01, BSZJ09_04: a measure recorded and changed, the form closed, counted. */
	@Test
	public void eformIntezkedesekEsLezaras() throws Exception
	{
		EFORMInterfaceClient bf = new EFORMInterfaceClient();
		// Form 1 belongs to TAJ 123456788.
		assertEquals("123456788", bf.getEFORMInfo(new JdvNumber("1")).getTaj());
		EFORMTetelInfo uj = new EFORMTetelInfo();
		uj.setEfoId(new JdvNumber("1"));
		uj.setBelsoAzon("B-0099");
		uj.setIntezkedesTipus("2");
		// Recording a new item returns its id, which is used to read the item back and modify it.
		JdvNumber id = bf.eformTetelFelvitel(uj);
		EFORMTetelInfo tetel = bf.getEFORMTetelInfo(id);
		tetel.setMegjegyzes("Egyeztetve");
		// BSZJ09_03 sends no measure type on modification: the stored one stays
		tetel.setIntezkedesTipus(null);
		// The modifier and modification time read with the item are passed back for the
		// optimistic-locking check.
		bf.eformTetelModositas(tetel, tetel.getModosito(), tetel.getModositasIdo());
		assertEquals("Egyeztetve", bf.getEFORMTetelInfo(id).getMegjegyzes());
		assertEquals("2", bf.getEFORMTetelInfo(id).getIntezkedesTipus());
		try
		{
			// A modification time at the epoch cannot match the stored one, so the call must throw
			// JdvBfOptimisticLockingException; the empty catch lets the test go on.
			bf.eformTetelModositas(tetel, tetel.getModosito(), new JdvDateTime(new java.util.Date(0)));
			fail();
		}
		catch (JdvBfOptimisticLockingException e)
		{
		}
		// Closing form 1 sets its state to "2".
		bf.lezaras(new JdvNumber("1"));
		assertEquals("2", bf.getEFORMInfo(new JdvNumber("1")).getAllapot());
		StatisztikaParameter param = new StatisztikaParameter();
		// With only the state breakdown requested, the result has two state entries and no
		// deviation-type entries.
		param.setAllapot(true);
		StatisztikaEredmeny eredmeny = bf.getStatisztika(param);
		assertEquals(2, eredmeny.getEredmenyAllapot().size());
		assertEquals(0, eredmeny.getEredmenyElteresTipus().size());
	}

	/** BSZJ09_06, BSZJ_1041int: a report's front page and error list, reprocessing only when unprocessed. */
	@Test
	public void elektronikusJelentesFajljai() throws Exception
	{
		Kereses09BfClient bf = new Kereses09BfClient();
		// ISO-8859-1 maps each byte to one char, so the PDF header reads unchanged whatever the
		// binary bytes that follow; kind 1 is the front page and kind 2 the error list.
		assertTrue(new String(bf.fajlLetoltes(new BigDecimal(2), 1), "ISO-8859-1").startsWith("%PDF-"));
		assertTrue(new String(bf.fajlLetoltes(new BigDecimal(2), 2), "UTF-8").startsWith("<HIBALISTA"));
		assertTrue(bf.vanT1041jelentes("2024020100001"));
		try
		{
			// Report 999 cannot be reprocessed, so a JdvBfException is expected; its message is
			// not checked.
			bf.jelentesUjrafeldolgoz(new BigDecimal(999));
			fail();
		}
		catch (JdvBfException e)
		{
		}
		pelrerio.ta2.bszj1041int.client.KeresesBfClient t1041int = new pelrerio.ta2.bszj1041int.client.KeresesBfClient();
		// The sender data of report 2 names the country "AUSZTRIA", and the XML of report 1 is not
		// empty.
		assertEquals("AUSZTRIA", t1041int.getBekuldoadatok(new BigDecimal(2)).getOrszag());
		assertTrue(t1041int.xmlLetoltes(new BigDecimal(1)).length > 0);
	}
}

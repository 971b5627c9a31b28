// Server stand-in (stubs/host), tests: the data services' jobs (ta2.ka, ta2.kabacsa,
// ta2.kulsoadatszolg) through the client's own proxies and query model against the stand-in.
package stubhost.ka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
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
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;
import pelrerio.ta2.ka.KaAdatIgenyInfo;
import pelrerio.ta2.ka.KaAdatszolgaltatasokRec;
import pelrerio.ta2.ka.KaIktSzamModRec;
import pelrerio.ta2.ka.WtbKaIktatasokRec;
import pelrerio.ta2.ka.client.KaBfClient;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokRec;
import pelrerio.ta2.kabacsa.client.AdatszolgaltatasokBfClient;
import pelrerio.ta2.kabacsa.client.CsoportosAdatszolgBfClient;
import pelrerio.ta2.kabacsa.client.NaplozasBfClient;
import pelrerio.ta2.kulsoadatszolg.KaAdatszolgaltatasok3Rec;
import pelrerio.ta2.kulsoadatszolg.client.KA43;
import pelrerio.ta2.kulsoadatszolg.client.KulsoAdatszolgBfClient;
import stubhost.Host;
import stubhost.HostFixture;

public class KaAdatszolgTest
{
	/**
	 * Started in start and stopped in stop; every test of the class talks to this one instance.
	 */
	private static Host host;

	private static final JdvNumber ADMIN = new JdvNumber(1);

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		HostFixture.connect(host, "KRTADMIN", "admin123");
		new KrtAuthorizationBfClient().getUserInfo();
		new KrtAuthorizationBfClient().login(new JdvNumber(1));
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	/**
	 * Builds a request for county 01, valid from today, with data groups 1 and 2 to insert. Only
	 * the name varies, so two calls with the same name give the same county and name, which
	 * adatIgenyRefusals relies on.
	 */
	private static KaAdatIgenyInfo igeny(String nev)
	{
		KaAdatIgenyInfo info = new KaAdatIgenyInfo();
		info.setPrtId(new JdvNumber(1));
		info.setAjaId(new JdvNumber(1));
		info.setMepkod("01");
		info.setIgenyNev(nev);
		info.setErvKezdDatum(new JdvDate());
		info.setLetrehozo(ADMIN);
		info.setModosito(ADMIN);
		// The groups stored with the request; after the insert there is one row to serve per
		// group, two in all.
		HashSet csoportok = new HashSet();
		csoportok.add(new JdvNumber(1));
		csoportok.add(new JdvNumber(2));
		info.setInsertAdatCsoportok(csoportok);
		return info;
	}

	/**
	 * KA05_09 / KA05_09_1: a data request with its groups is stored, changed and invalidated.
	 */
	@Test
	public void adatIgeny() throws Exception
	{
		KaBfClient ka = new KaBfClient();
		// The insert returns the new id, and the two groups from igeny appear as two rows to
		// serve.
		JdvNumber id = ka.insertAdatIgeny(igeny("Teszt igény"));
		assertEquals(2, ka.selectSzolgaltatandoAdatok(id).size());
		KaAdatIgenyInfo info = ka.getKaAdatIgenyInfo(id);
		assertEquals("Teszt igény", info.getIgenyNev());
		assertEquals("ADMIN ANNA", info.getLetrehozoNeve());
		info.setIgenyNev("Teszt igény 2");
		// The update deletes group 1 and inserts none, so one of the two rows is left, which the
		// count of 1 below checks.
		info.setDeleteAdatCsoportok(new HashSet(java.util.Collections.singleton(new JdvNumber(1))));
		info.setInsertAdatCsoportok(new HashSet());
		ka.updateAdatIgeny(info);
		assertEquals("Teszt igény 2", ka.getKaAdatIgenyInfo(id).getIgenyNev());
		assertEquals(1, ka.selectSzolgaltatandoAdatok(id).size());
		assertTrue(ka.isAdatIgenyTorolheto(id));
		// Invalidation sets the end of validity, read back as not null; the delete comes after the
		// check that the request may be deleted.
		ka.ervenytelenitAdatIgeny(id, ADMIN);
		assertNotNull(ka.getKaAdatIgenyInfo(id).getErvVegeDatum());
		ka.deleteAdatIgeny(id);
		assertFalse(ka.isAdatIgenyTorolheto(new JdvNumber(1)));
	}

	/**
	 * The rules a request's change rests on: a county holds a name once (the ORA-20202 text the
	 * screen shows its message for), and an update from an old read is refused.
	 */
	@Test
	public void adatIgenyRefusals() throws Exception
	{
		KaBfClient ka = new KaBfClient();
		// The first insert succeeds. The second, with the same county 01 and name, must fail, and
		// the error's string form must carry ORA-20202.
		JdvNumber id = ka.insertAdatIgeny(igeny("Kétszer"));
		try
		{
			ka.insertAdatIgeny(igeny("Kétszer"));
			fail("same county and name twice");
		}
		catch (JdvBfException e)
		{
			assertTrue(e.toString().indexOf("ORA-20202") > -1);
		}
		// Both copies are read before any change, so they carry the same modification time;
		// storing friss moves that time on and leaves regi stale.
		KaAdatIgenyInfo regi = ka.getKaAdatIgenyInfo(id);
		KaAdatIgenyInfo friss = ka.getKaAdatIgenyInfo(id);
		friss.setIgenyNev("Kétszer módosítva");
		// The 1100 ms pause puts the update's modification time more than a second after the one
		// both copies were read with.
		Thread.sleep(1100);
		ka.updateAdatIgeny(friss);
		try
		{
			// The stale copy is refused with the optimistic locking exception, and the stored name
			// stays the one friss wrote.
			ka.updateAdatIgeny(regi);
			fail("stale modification time");
		}
		catch (JdvBfOptimisticLockingException e)
		{
			assertEquals("Kétszer módosítva", ka.getKaAdatIgenyInfo(id).getIgenyNev());
		}
	}

	/**
	 * KA00_0 / KA12: a filing entry is found by number and date, a data service is registered
	 * under it and read back, and a new sub-number is given.
	 */
	@Test
	public void adatszolgaltatasIktatas() throws Exception
	{
		KaBfClient ka = new KaBfClient();
		WtbKaIktatasokRec ikt = new WtbKaIktatasokRec();
		ikt.setMegye("01");
		ikt.setIktSzam("0000601");
		ikt.setIktDat(new JdvDate("2024.03.10"));
		// The lookup returns the record filled in, with isFound telling whether number 0000601 of
		// county 01 exists on that date; its year comes back as 2024.
		ikt = ka.getWtbKaIktatasokRec(ikt);
		assertTrue(ikt.isFound());
		assertEquals("2024", ikt.getEv());
		// The same record with an unknown number is not found.
		ikt.setIktSzam("9999999");
		assertFalse(ka.getWtbKaIktatasokRec(ikt).isFound());

		KaAdatszolgaltatasokRec rec = new KaAdatszolgaltatasokRec();
		rec.setBejegyzesTipus("1");
		rec.setKiadhato("I");
		rec.setAdiId(new JdvNumber(1));
		rec.setMepkod("01");
		rec.setFoszam("0000601");
		rec.setAdatkeroNev("Teszt Kérő");
		rec.setHelyseg("Pécs");
		rec.setLetrehozo(ADMIN);
		rec.setModosito(ADMIN);
		// Registers the service under main number 0000601 and returns the id used for the read
		// back.
		JdvNumber id = ka.insertTajAtiAdatszolgaltatasok(rec);
		KaAdatszolgaltatasokRec vissza = ka.getKaAdatszolgaltatasokRec(id);
		assertEquals("Teszt Kérő", vissza.getAdatkeroNev());
		// The requester's address read back is expected to equal the city given through
		// setHelyseg.
		assertEquals("Pécs", vissza.getAdatkeroCim());

		KaIktSzamModRec alszam = new KaIktSzamModRec();
		alszam.setIMegye("01");
		alszam.setIIktSzam("0000601");
		// getNewAlszam reports through a result code, 0 on success with the sub-number given. Each
		// further call gives the next number: if the first is 0005, the second is 6 once both are
		// parsed as integers, so leading zeros do not matter.
		KaIktSzamModRec kiadott = ka.getNewAlszam(alszam);
		assertEquals(0, kiadott.getOResult().intValue());
		String elso = kiadott.getOAlszam();
		assertEquals(Integer.parseInt(elso) + 1, Integer.parseInt(ka.getNewAlszam(alszam).getOAlszam()));
		alszam.setIIktSzam("9999999");
		// An unknown main number gives result code 1.
		assertEquals(1, ka.getNewAlszam(alszam).getOResult().intValue());
	}

	/**
	 * KA_11 / KA_21: a data service collects a person's data under a new row, which is marked and
	 * after printing leaves the work rows.
	 */
	@Test
	public void belsoAdatgyujtes() throws Exception
	{
		AdatszolgaltatasokBfClient bf = new AdatszolgaltatasokBfClient();
		// The insert returns the stored record, whose id keys every call below.
		AdatszolgaltatasokRec rec = bf.insertAdaszolgaltatasok("1", "I", "K-1", "B-1", null, "I", "Engedélyező", "vezető", new JdvDate(),
			ADMIN, ADMIN, new JdvNumber(1), "N");
		// Collects the data of person 123456788 under a new row and returns that row's number,
		// which must also be the service's last row.
		JdvNumber sor = bf.runAtiGyujt(rec.getId(), "123456788", null, ADMIN, ADMIN, null, null);
		assertEquals(sor, bf.getUtolsoSor(rec.getId()));
		Vector adatok = bf.getAdatnevAdat(rec.getId(), sor);
		// There is one row per served data item, and the second column of each holds the person's
		// id.
		assertEquals(bf.countAtiSzolgaltatottAdatok(rec.getId()), adatok.size());
		assertEquals("123456788", ((Vector) adatok.get(0)).get(1));
		// After the row is marked with 0, one group row is there; deleting the service's work rows
		// removes it.
		bf.updateVanAdat(rec.getId(), sor, "0");
		assertEquals(1, bf.getGroupSor(rec.getId()).length);
		new pelrerio.ta2.kabacsa.client.MegkeresesMunkakBfClient().deleteMegkeresesMunkak(rec.getId());
		assertEquals(0, bf.getGroupSor(rec.getId()).length);
		bf.updateAdatszolgaltatasok(rec.getId(), ADMIN, "I");
		assertEquals("I", bf.getAdatszolgaltatasok(rec.getId()).getLezarva());
	}

	/**
	 * KA32 / KA39: an external data service is registered, collects an element, gets its external
	 * id and is closed.
	 */
	@Test
	public void kulsoAdatszolgaltatas() throws Exception
	{
		KulsoAdatszolgBfClient bf = new KulsoAdatszolgBfClient();
		KaAdatszolgaltatasok3Rec rec = new KaAdatszolgaltatasok3Rec();
		rec.setBejegyzesTipus("1");
		// The request id is looked up by the request's name.
		rec.setAdiId(bf.getAdatIgenyId("Végrehajtó"));
		rec.setMepkod("01");
		rec.setFoszam("0000602");
		rec.setIktatasDatum(new JdvDate("2024.03.11"));
		rec.setTaj("100000010");
		rec.setLeiras("Első");
		rec.setLetrehozo(ADMIN);
		rec.setModosito(ADMIN);
		JdvNumber id = bf.insertTajAtiAdatszolgaltatasok3(rec);
		// Registering makes the filing number known together with its date.
		assertTrue(bf.letezikIktatoSzam("0000602", new JdvDate("2024.03.11")));
		// Collecting one person gives element number 1.
		bf.runAdatGyujtes(id, "Végrehajtó", "123456788", null, null, null);
		assertEquals(1, bf.getUtolsoElemSorszama(id).intValue());
		assertTrue(bf.letezikTaj(id, "123456788"));
		// Until element 1 has its external id, not every element has one; after the update, every
		// element does.
		assertFalse(bf.letezikMindenKulsoAzonosito(id));
		bf.updateKulsoAzonosito(id, new JdvNumber(1), "KULSO-1");
		assertTrue(bf.letezikMindenKulsoAzonosito(id));
		bf.updateLeiras(id, "Második");
		assertEquals("Második", bf.getKaAdatszolgaltatasok3Rec(id).getLeiras());
		// Closing sets lezarva to I; deleting element 1 afterwards removes the person from the
		// service.
		bf.lezarAdatszolgaltatas(id);
		assertEquals("I", bf.getKaAdatszolgaltatasok3Rec(id).getLezarva());
		bf.deleteElemSorszam(id, new JdvNumber(1));
		assertFalse(bf.letezikTaj(id, "123456788"));
	}

	/**
	 * KA43: the answers of an electronic form, read by the screen's own SQL through the database
	 * link the stand-in takes as its own tables.
	 */
	@Test
	public void ekaValaszokAdatbazisLinken() throws Exception
	{
		KA43 ka43 = new KA43();
		// The id and arrival number are private fields, set by reflection before getSqlModel is
		// asked for the query; the screen itself is never started.
		java.lang.reflect.Field f = KA43.class.getDeclaredField("ekaID");
		f.setAccessible(true);
		f.set(ka43, new java.math.BigDecimal(1));
		f = KA43.class.getDeclaredField("erkSzam");
		f.setAccessible(true);
		f.set(ka43, "HKP-2024-0001");
		JdvQueryTableModel model = HostFixture.query(ka43.getSqlModel());
		assertEquals(1, model.getRowCount());
		assertEquals("valasz_1.pdf", model.getValueAt(0, 1));
		ka43.dispose();
	}

	/**
	 * CSA_1: the county's catalogued file is processed and its items counted.
	 */
	@Test
	public void csoportosFeldolgozas() throws Exception
	{
		new CsoportosAdatszolgBfClient().feldolgoz("01");
		JdvQueryTableModel model = HostFixture.query("select allapot, tetelszam from taj_fjl_fajlok where azonosito = 'T201CSA0000002.txt'");
		assertEquals("O", model.getValueAt(0, 0));
		assertEquals(1, ((JdvNumber) model.getValueAt(0, 1)).intValue());
	}

	/**
	 * KA00_0 logs each person query and counts it against the daily limit.
	 */
	@Test
	public void naplozasLimit() throws Exception
	{
		// Two identical queries for the same person and type 54. Where the first answer's first
		// element is not null, it drops by one from the first call to the second, e.g. 10 then 9.
		Vector elso = new NaplozasBfClient().szemelyEsemeny("123456788", new JdvNumber(1), ADMIN, "54", new JdvNumber(1), "");
		Vector masodik = new NaplozasBfClient().szemelyEsemeny("123456788", new JdvNumber(1), ADMIN, "54", new JdvNumber(1), "");
		if (elso.get(0) != null)
		{
			assertEquals(((JdvNumber) elso.get(0)).intValue() - 1, ((JdvNumber) masodik.get(0)).intValue());
		}
		// Both calls are logged, so two rows for this person and type are expected.
		JdvQueryTableModel model = HostFixture.query("select count(*) from taj_ati_szemely_esemeny where taj = '123456788' and tipus = '54'");
		assertEquals(2, ((JdvNumber) model.getValueAt(0, 0)).intValue());
	}
}

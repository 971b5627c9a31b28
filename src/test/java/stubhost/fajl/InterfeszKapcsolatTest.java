// Server stand-in (stubs/host), tests: the interfaces (ta2.interfesz: DBA08, DBA08_1, DBA09), the
// alarms (ta2.riasztas: RIA01, RIA02) and the external links (ta2.bm BM_01, ta2.ony ONY_01,
// ta2.eszig ESZIG_01) through the client's proxies and the screens' own SQL against the
// in-process stand-in.
package stubhost.fajl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static stubhost.HostFixture.query;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bm.BmAdatokRec;
import pelrerio.ta2.bm.client.BMKapcsolatBfClient;
import pelrerio.ta2.eszig.client.ESZIG_01;
import pelrerio.ta2.eszig.client.KeresesBfClient;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;
import pelrerio.ta2.interfesz.InterfeszMenuRec;
import pelrerio.ta2.interfesz.InterfeszSqlRec;
import pelrerio.ta2.interfesz.KimenoAdatokRec;
import pelrerio.ta2.interfesz.client.DBA08;
import pelrerio.ta2.interfesz.client.DBA09BfClient;
import pelrerio.ta2.interfesz.client.InterfeszMenuBfClient;
import pelrerio.ta2.ony.client.ONY_01;
import pelrerio.ta2.ony.client.OnyKapcsolatBfClient;
import pelrerio.ta2.riasztas.RiasztasInfo;
import pelrerio.ta2.riasztas.TajRiaFeltetelekRec;
import pelrerio.ta2.riasztas.TajRiaFigyelokRec;
import pelrerio.ta2.riasztas.client.TajRiaFeltetelekBfClient;
import pelrerio.ta2.riasztas.client.TajRiaFigyelokBfClient;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * Every test runs against one in-process host, started and logged in once for the class. Where a
 * screen builds the search, its own SQL string is run through the query model.
 */
public class InterfeszKapcsolatTest
{
	private static Host host;

	private static final JdvNumber KRTADMIN = new JdvNumber("1");

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		HostFixture.login(host, "KRTADMIN", "admin123", KRTADMIN);
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	/** DBA08, DBA08_1: an interface stored, found by the screen's search, changed, refused on a stale copy; its outgoing field added and removed; deleted. */
	@Test
	public void interfeszKarbantartas() throws Exception
	{
		InterfeszMenuBfClient bf = new InterfeszMenuBfClient();
		InterfeszMenuRec uj = bf.insertInterfeszMenu("9", "1", "T", "jelszo1", KRTADMIN, "N");
		// The screen's select is narrowed to rows still valid today and to the new id, so exactly
		// one row is expected. Columns 10 and 11 hold the modifier and the modification time, and
		// 14 and 15 the password and the changed code.
		String kereses = DBA08.alkSelect + " and ( a.erv_vege_datum is null or sysdate <= a.erv_vege_datum) " + " and a.id = " + uj.getId();
		JdvQueryTableModel talalat = query(kereses);
		assertEquals(1, talalat.getRowCount());
		JdvNumber modosito = (JdvNumber) talalat.getValueAt(0, 10);
		JdvDateTime modositasIdo = (JdvDateTime) talalat.getValueAt(0, 11);

		bf.updateInterfeszMenu(uj.getId(), "H", "jelszo2", modosito, modositasIdo, KRTADMIN, "I");
		talalat = query(kereses);
		assertEquals("jelszo2", talalat.getValueAt(0, 14));
		assertEquals("H", talalat.getValueAt(0, 15));
		try
		{
			// A time 5000 ms before the one read marks the copy as stale, so
			// JdvBfOptimisticLockingException is expected.
			bf.updateInterfeszMenu(uj.getId(), "T", "jelszo3", modosito, new JdvDateTime(modositasIdo.getTime() - 5000), KRTADMIN, "I");
			fail("a stale copy is refused");
		}
		catch (JdvBfOptimisticLockingException e)
		{
		}

		// The outgoing field is linked to the new interface through its int_id, checked by
		// counting its rows before and after the delete.
		KimenoAdatokRec kimeno = bf.insertKimenoAdatok(new JdvNumber("1"), "TAJ", uj.getId());
		assertEquals(uj.getId(), kimeno.getIntId());
		assertEquals(1, query("select id from taj_int_interfesz_adatok where int_id = " + uj.getId()).getRowCount());
		bf.deleteKimenoAdatok(kimeno.getId());
		assertEquals(0, query("select id from taj_int_interfesz_adatok where int_id = " + uj.getId()).getRowCount());

		// talalat was queried again after the update, so columns 10 and 11 hold the current
		// modifier and time, which the delete needs to pass the lock check.
		bf.deleteInterfeszMenu(uj.getId(), (JdvNumber) talalat.getValueAt(0, 10), (JdvDateTime) talalat.getValueAt(0, 11), KRTADMIN, false);
		assertEquals(0, query(kereses).getRowCount());
	}

	/** DBA09: another system's file of TAJ numbers answered with the interface's outgoing fields. */
	@Test
	public void interfeszValaszFajl() throws Exception
	{
		KonyvtarRec konyvtar = new KonyvtarClient().ensureKonyvtarRec("IN", "I", "3");
		File be = new File(Files.createTempDirectory("dba09").toFile(), "kerdes.txt");
		// One known TAJ and one unknown one; the answer file must have a line for each.
		Files.write(be.toPath(), "123456788\n999999999\n".getBytes("UTF-8"));
		JdvBfClient.getServletClient().fileUpload(konyvtar.getKonyvtar() + File.separator + "kerdes.txt", be);
		FajlRec fajl = new FajlRec();
		fajl.setAzonosito("kerdes.txt");
		fajl.setKntId(konyvtar.getId());
		// Catalogued as "O", so marFeldolgoztak is true for this name and false for a name never
		// catalogued.
		fajl.setAllapot("O");
		fajl.setId(new FajlClient().felvesz(fajl)[0]);
		DBA09BfClient bf = new DBA09BfClient();
		assertTrue(bf.marFeldolgoztak("kerdes.txt"));
		assertFalse(bf.marFeldolgoztak("uj.txt"));

		InterfeszSqlRec sqlRec = new InterfeszSqlRec();
		sqlRec.setAlkalmazas("3");
		sqlRec.setEljaras("1");
		sqlRec.setInput("T");
		// Returns the server path of the answer file, which is downloaded next to the question.
		String ut = bf.letrehozValaszFajl(fajl, "kerdes.txt", "valasz.txt", sqlRec);
		File valasz = new File(be.getParentFile(), "valasz.txt");
		JdvBfClient.getServletClient().fileDownLoad(ut, valasz);
		String[] sorok = new String(Files.readAllBytes(valasz.toPath()), "UTF-8").split("\n");
		assertEquals(2, sorok.length);
		assertTrue(sorok[0], sorok[0].startsWith("123456788;KOVÁCS"));
		// A TAJ with no person found is answered as the number followed by "NINCS".
		assertEquals("999999999;NINCS", sorok[1]);
	}

	/** RIA01: the conditions saved (a stale copy refused), today's numbers counted, a trial alarm measured. */
	@Test
	public void riasztasiFeltetelek() throws Exception
	{
		TajRiaFeltetelekBfClient bf = new TajRiaFeltetelekBfClient();
		RiasztasInfo info = bf.frissit();
		TajRiaFeltetelekRec feltetelek = info.getFeltetelekRec();
		// The time as read is kept so it can be put back after the save, making the copy stale.
		JdvDateTime olvasva = feltetelek.getModositasIdo();
		feltetelek.setZoldIranyadoDb(new JdvNumber("1234"));
		TajRiaFeltetelekRec mentett = bf.mentes(feltetelek);
		assertEquals(1234, mentett.getZoldIranyadoDb().intValue());
		// mentes stored a newer modification time, so sending the old one must throw
		// JdvBfOptimisticLockingException.
		feltetelek.setModositasIdo(olvasva);
		try
		{
			bf.mentes(feltetelek);
			fail("a stale copy is refused");
		}
		catch (JdvBfOptimisticLockingException e)
		{
		}
		// A trial alarm adds exactly one measurement row, counted before and after.
		int meresek = query("select id from taj_ria_meresek").getRowCount();
		bf.probaRiasztas();
		assertEquals(meresek + 1, query("select id from taj_ria_meresek").getRowCount());
		// The measurement's red count equals the new red count that frissit computed before the
		// trial alarm, and the alarm date is then set.
		assertEquals(info.getPirosUjSzamolt(), bf.frissit().getMeresekRec().getPirosSzamoltDb());
		assertNotNull(bf.frissit().getFeltetelekRec().getUtolsoRiasztasDatuma());
	}

	/** RIA02, RIA02_1: a watcher stored, modified (a stale copy refused) and deleted. */
	@Test
	public void ugyelok() throws Exception
	{
		TajRiaFigyelokBfClient bf = new TajRiaFigyelokBfClient();
		TajRiaFigyelokRec rec = new TajRiaFigyelokRec();
		rec.setNev("Teszt Elek");
		rec.setEmail("elek@example.hu");
		rec.setKellEmailtKuldeni(true);
		rec.setKellSmstKuldeni(false);
		// insertRec returns the stored record with its id and modification time, which the update
		// and delete use.
		TajRiaFigyelokRec uj = bf.insertRec(rec);
		JdvDateTime olvasva = uj.getModositasIdo();
		uj.setTelefonszam("+36-1-333-3333");
		assertEquals("+36-1-333-3333", bf.updateRec(uj).getTelefonszam());
		// Moved 5000 ms back, the copy is stale and updateRec must throw.
		uj.setModositasIdo(new JdvDateTime(olvasva.getTime() - 5000));
		try
		{
			bf.updateRec(uj);
			fail("a stale copy is refused");
		}
		catch (JdvBfOptimisticLockingException e)
		{
		}
		// The refused update added no row: exactly one watcher has this name until deleteRec
		// removes it.
		assertEquals(1, query("select id from taj_ria_figyelok where nev = 'Teszt Elek'").getRowCount());
		bf.deleteRec(uj.getId());
		assertEquals(0, query("select id from taj_ria_figyelok where nev = 'Teszt Elek'").getRowCount());
	}

	/** BM_01: a person's BM link shown; the requests for a BM code and for synchronisation stored and shown again. */
	@Test
	public void bmKapcsolat() throws Exception
	{
		BMKapcsolatBfClient bf = new BMKapcsolatBfClient();
		// For a known TAJ the record holds the code "700001" with the BM flag off; an unknown TAJ
		// returns null.
		BmAdatokRec adatok = bf.getBmAdatok("123456788");
		assertEquals("700001", adatok.getOnyKK());
		assertFalse(adatok.isIsBmKKJelzesBekapcsolva());
		// Both flags are stored as true and read back as true.
		bf.rogzit("123456788", true, true);
		adatok = bf.getBmAdatok("123456788");
		assertTrue(adatok.isIsBmKKJelzesBekapcsolva());
		assertTrue(adatok.isIsBmSzinkronJelzesBekapcsolva());
		assertEquals(null, bf.getBmAdatok("999999999"));
	}

	/** ONY_01: the screen's search (its FULL JOIN) lists a person's events; a code exchange is noted once and shows on the next search. */
	@Test
	public void onyKapcsolat() throws Exception
	{
		ONY_01 ony = new ONY_01();
		// The event query is built by a private method, so reflection calls it; the SQL string is
		// kept and run again after the exchange.
		Method esemenyek = ONY_01.class.getDeclaredMethod("getSqlEsemenyekModel", new Class[] { String.class });
		esemenyek.setAccessible(true);
		String sql = (String) esemenyek.invoke(ony, new Object[] { "100000010" });
		Field taj = ONY_01.class.getDeclaredField("tajSzamField");
		taj.setAccessible(true);
		((JdvTextField) taj.get(ony)).setText("100000010");
		assertEquals(1, query(ony.getSqlszemelyekModel("100000010")).getRowCount());
		ony.dispose();
		// The SQL is a plain String, so it can still be run after the screen is disposed; the
		// count before the exchange is the base.
		int elotte = query(sql).getRowCount();
		assertTrue(elotte > 0);

		OnyKapcsolatBfClient bf = new OnyKapcsolatBfClient();
		// isElsoBejegyzes is false before kapcsKodTorles and true after it, and the event list
		// grows by exactly one row.
		assertFalse(bf.isElsoBejegyzes("100000010", "D"));
		bf.kapcsKodTorles("100000010", KRTADMIN);
		assertTrue(bf.isElsoBejegyzes("100000010", "D"));
		assertEquals(elotte + 1, query(sql).getRowCount());
		// The last link time is text of the form yyyy.MM.dd HH:mm:ss, for example 2024.03.01
		// 12:00:00.
		assertTrue(bf.getUtolsoOnyKapcsolat().matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	/** ESZIG_01: the screen's search by birth name finds the ID-card query; its question and answer given as XML. */
	@Test
	public void eszigLekerdezesek() throws Exception
	{
		ESZIG_01 eszig = new ESZIG_01();
		Field nev = ESZIG_01.class.getDeclaredField("szulVeznevTextField");
		nev.setAccessible(true);
		// The private query builder reads the birth-name field when it is called, so each call
		// after setText gives a new search.
		Method sql = ESZIG_01.class.getDeclaredMethod("getSqlNaploAdatok", new Class[0]);
		sql.setAccessible(true);
		((JdvTextField) nev.get(eszig)).setText("nincs ilyen");
		assertEquals(0, query((String) sql.invoke(eszig, new Object[0])).getRowCount());
		((JdvTextField) nev.get(eszig)).setText("kovács");
		JdvQueryTableModel talalat = query((String) sql.invoke(eszig, new Object[0]));
		// The screen is disposed right after the search; the table model it returned is still read
		// below.
		eszig.dispose();
		assertEquals(1, talalat.getRowCount());

		KeresesBfClient bf = new KeresesBfClient();
		// Column 14 of the search holds the query's id, used to fetch the question and the answer
		// XML.
		BigDecimal id = (BigDecimal) talalat.getValueAt(0, 14);
		assertTrue(bf.xmlLetoltes(id, "kerdes").indexOf("<szul_veznev>KOVÁCS</szul_veznev>") >= 0);
		assertTrue(bf.xmlLetoltes(id, "valasz").startsWith("<"));
	}
}

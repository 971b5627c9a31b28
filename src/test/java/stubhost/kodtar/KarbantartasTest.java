// Server stand-in (stubs/host), tests: keeping the code tables of ta2.kodtar through the client's
// own proxies against the in-process stand-in, as the detail windows of the KAA05_* screens send
// the calls; then the rules those jobs rest on (optimistic locking, uniqueness, overlap, approval).
package stubhost.kodtar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.AdatIgenyRec;
import pelrerio.ta2.kodtar.BsjJogcimErvInfo;
import pelrerio.ta2.kodtar.FejlecekRec;
import pelrerio.ta2.kodtar.FeorInfo;
import pelrerio.ta2.kodtar.FeorRec;
import pelrerio.ta2.kodtar.IranyitoszamInfo;
import pelrerio.ta2.kodtar.JelenTelepulesekRec;
import pelrerio.ta2.kodtar.JogalapRec;
import pelrerio.ta2.kodtar.MepInfo;
import pelrerio.ta2.kodtar.MepRec;
import pelrerio.ta2.kodtar.NyugpenzErvInfo;
import pelrerio.ta2.kodtar.OrszagInfo;
import pelrerio.ta2.kodtar.OrszagRec;
import pelrerio.ta2.kodtar.SzervezetKapcsolataInfo;
import pelrerio.ta2.kodtar.SzervezetKapcsolataRec;
import pelrerio.ta2.kodtar.client.BsjJogcimErvBfClient;
import pelrerio.ta2.kodtar.client.BsjJogcimekBfClient;
import pelrerio.ta2.kodtar.client.FejlecekBfClient;
import pelrerio.ta2.kodtar.client.IranyitoszamBfClient;
import pelrerio.ta2.kodtar.client.JelenTelepulesekBfClient;
import pelrerio.ta2.kodtar.client.KAA05_02BfClient;
import pelrerio.ta2.kodtar.client.KAA05_03BfClient;
import pelrerio.ta2.kodtar.client.KAA05_04BfClient;
import pelrerio.ta2.kodtar.client.KAA05_06BfClient;
import pelrerio.ta2.kodtar.client.KAA05_09BfClient;
import pelrerio.ta2.kodtar.client.KAA05_11_1BfClient;
import pelrerio.ta2.kodtar.client.KAA05_11_2BfClient;
import pelrerio.ta2.kodtar.client.OrszagokBfClient;
import pelrerio.ta2.kodtar.client.SzervezetKapcsolataBfClient;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * Each test inserts rows under codes of its own and removes them at the end. Updates,
 * invalidations and deletes take the modifier and modification time last read, so each call passes
 * on the values its previous call returned.
 */
public class KarbantartasTest
{
	/**
	 * User id 1, sent as creator or modifier on each change and read back by the name ADMIN ANNA.
	 */
	private static final JdvNumber ADMIN = new JdvNumber("1");

	private static Host host;

	/**
	 * Today's date, taken once for the class; the tests use it as the start of validity and as
	 * part of the key when they read rows back.
	 */
	private static final JdvDate MA = new JdvDate();

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		// Logs in as KRTADMIN with user id 1, the session every proxy below calls through.
		HostFixture.login(host, "KRTADMIN", "admin123", ADMIN);
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	/**
	 * The date napok days from now: nap(30) is 30 × 86400000 ms ahead. The long literal makes the
	 * product long, so large day counts do not overflow int. Negative counts give past days.
	 */
	private static JdvDate nap(int napok)
	{
		return new JdvDate(System.currentTimeMillis() + napok * 86400000L);
	}

	/** KAA05_04_1: a new country, changed, marked invalid, deleted. */
	@Test
	public void orszag() throws Exception
	{
		KAA05_04BfClient bf = new KAA05_04BfClient();
		// The insert returns the record with its id. The update sends the modifier and time from
		// the info read just before, which the optimistic lock checks.
		OrszagRec rec = bf.insertOrszag("Atlantisz", "999", "AT", MA, null, ADMIN);
		OrszagInfo info = bf.getOrszagInfo(rec.getId());
		assertEquals("Atlantisz", info.getNev());
		assertEquals("ADMIN ANNA", info.getLetrehozoNeve());
		rec = bf.updateOrszag(rec.getId(), "Atlantisz Köztársaság", "999", "AX", MA, info.getModosito(), info.getModositasIdo(), ADMIN, null);
		assertEquals("AX", rec.getIsoBetukod());
		assertEquals("Atlantisz Köztársaság", new OrszagokBfClient().getOrszagNeve(rec.getId()));
		// Invalidation only marks a day 30 days ahead; it returns the row with a new modifier and
		// time, which the delete then uses.
		rec = bf.Ervenytelenites(rec.getId(), rec.getModosito(), rec.getModositasIdo(), nap(30), ADMIN);
		assertEquals(nap(30).toString(), rec.getErvtelenreKijelolesDatum().toString());
		bf.deleteOrszag(rec.getId(), rec.getModosito(), rec.getModositasIdo());
		// After the delete, the name lookup gives null.
		assertEquals(null, new OrszagokBfClient().getOrszagNeve(rec.getId()));
	}

	/** KAA05_02_1: a new FEOR number, its name and start changed, deleted. */
	@Test
	public void feor() throws Exception
	{
		KAA05_02BfClient bf = new KAA05_02BfClient();
		FeorRec rec = bf.insertFeor("1111", "Próba foglalkozás", MA, null, ADMIN);
		// Egyediseg is false while number 1111 exists from today; after the delete from the new
		// start it is true again.
		assertFalse(bf.Egyediseg("1111", MA));
		// The update moves the start from MA to nap(1), so the read and the delete below key on
		// nap(1).
		rec = bf.updateFeor("1111", "Próba foglalkozás 2", nap(1), MA, rec.getModosito(), rec.getModositasIdo(), ADMIN, null);
		FeorInfo info = bf.getFeorInfo("1111", nap(1), null);
		assertEquals("Próba foglalkozás 2", info.getFeorMegnevezes());
		bf.deleteFeor("1111", nap(1), info.getModosito(), info.getModositasIdo());
		assertTrue(bf.Egyediseg("1111", nap(1)));
	}

	/** KAA05_03_1: a legal basis; one with a data request resting on it may end after it only. */
	@Test
	public void jogalap() throws Exception
	{
		KAA05_03BfClient bf = new KAA05_03BfClient();
		JogalapRec rec = bf.insertJogalap("Próba jogalap", "2000. évi I. törvény", MA, null, ADMIN);
		rec = bf.updateJogalap(rec.getId(), "Próba jogalap", "2000. évi II. törvény", MA, rec.getModosito(), rec.getModositasIdo(), ADMIN, null);
		assertEquals("2000. évi II. törvény", bf.getJogalapInfo(rec.getId()).getJogalap());
		// adatIgeny stays false even with a request inserted that ends in 40 days; igenyDate
		// returns that request's end day.
		assertFalse(bf.adatIgeny(rec.getId()));
		AdatIgenyRec igeny = new KAA05_09BfClient().insertAdatIgeny(new JdvNumber("4"), rec.getId(), MA, nap(40), ADMIN);
		assertFalse(bf.adatIgeny(rec.getId()));
		assertEquals(nap(40).toString(), bf.igenyDate(rec.getId()).toString());
		// The request is deleted before the legal basis is invalidated and deleted.
		new KAA05_09BfClient().deleteAdatIgeny(igeny.getId(), igeny.getModosito(), igeny.getModositasIdo());
		rec = bf.Ervenytelenites(rec.getId(), rec.getModosito(), rec.getModositasIdo(), nap(10), ADMIN);
		bf.deleteJogalap(rec.getId(), rec.getModosito(), rec.getModositasIdo());
	}

	/** KAA05_05_1 and KAA05_05_2: a new settlement with its postal code. */
	@Test
	public void telepulesEsIranyitoszam() throws Exception
	{
		JelenTelepulesekBfClient bf = new JelenTelepulesekBfClient();
		JelenTelepulesekRec rec = bf.insertRec("Újfalu", "13", MA, null, ADMIN);
		// The uniqueness check finds the name given in capitals, so it reports the name taken.
		assertFalse(bf.Egyediseg("ÚJFALU", MA));
		// The county is changed from 13 to 01 and read back.
		rec = bf.updateRec(rec.getId(), "Újfalu", "01", MA, rec.getModosito(), rec.getModositasIdo(), ADMIN, null);
		assertEquals("01", bf.getJelenTelepulesekInfo(rec.getId()).getMegyekod());
		IranyitoszamBfClient irsz = new IranyitoszamBfClient();
		assertTrue(irsz.Egyediseg("2999"));
		// Postal code 2999 is free before the insert and taken after it; the info read back
		// carries the settlement's name.
		IranyitoszamInfo info = irsz.getIranyitoszamInfo(irsz.insertRec("2999", rec.getId()).getId());
		assertEquals("Újfalu", info.getNev());
		assertFalse(irsz.Egyediseg("2999"));
		// The code is changed to 2998 and deleted before the settlement is deleted.
		irsz.updateRec(info.getId(), "2998", rec.getId());
		irsz.deleteRec(info.getId());
		bf.deleteRec(rec.getId(), rec.getModosito(), rec.getModositasIdo());
	}

	/** KAA05_06_1: a new office, changed, deleted. */
	@Test
	public void mep() throws Exception
	{
		KAA05_06BfClient bf = new KAA05_06BfClient();
		// The update below differs in the name, the third of the RR values and the address; the
		// read back checks the address and the third RR value.
		MepRec rec = bf.insertMep("77", "Próba MEP", "13", "RR1", "RR9", "RR2", "2000", "Szentendre", "Fő tér 1.", MA, null, ADMIN);
		assertFalse(bf.Egyediseg("77", MA));
		rec = bf.updateMep(rec.getId(), "77", "Próba MEP 2", "13", "RR1", "RR9", "RR3", "2000", "Szentendre", "Fő tér 2.", null, MA,
			rec.getModosito(), rec.getModositasIdo(), ADMIN, null);
		MepInfo info = bf.getMepInfo(rec.getId());
		assertEquals("Fő tér 2.", info.getCim());
		assertEquals("RR3", info.getUtolsoRagszam());
		// The delete passes null in its second argument and the modifier and time just read.
		bf.deleteMep(rec.getId(), null, info.getModosito(), info.getModositasIdo());
	}

	/** KAA05_09_1: a data request with its data groups. */
	@Test
	public void adatIgeny() throws Exception
	{
		KAA05_09BfClient bf = new KAA05_09BfClient();
		AdatIgenyRec rec = bf.insertAdatIgeny(new JdvNumber("5"), new JdvNumber("1"), MA, null, ADMIN);
		// The first data group listed; selectSzolgaltatandoAdatok tells whether that group is
		// attached to the request.
		JdvNumber csoport = bf.selectAdatCsoportok()[0].getId();
		assertFalse(bf.selectSzolgaltatandoAdatok(rec.getId(), csoport));
		bf.insertSzolgaltatandoAdatok(rec.getId(), csoport, ADMIN);
		assertTrue(bf.selectSzolgaltatandoAdatok(rec.getId(), csoport));
		bf.deleteSzolgaltatandoAdatok(rec.getId(), csoport);
		assertFalse(bf.selectSzolgaltatandoAdatok(rec.getId(), csoport));
		// The request's aja id changes from 1 to 2.
		rec = bf.updateAdatIgeny(rec.getId(), new JdvNumber("5"), new JdvNumber("2"), MA, rec.getModosito(), rec.getModositasIdo(), ADMIN, null);
		assertEquals(2, bf.getAdatIgenyInfo(rec.getId()).getAjaId().intValue());
		bf.deleteAdatIgeny(rec.getId(), rec.getModosito(), rec.getModositasIdo());
	}

	/** KAA05_11_1 and KAA05_11_2: a pension fund with a validity, the validity marked to end. */
	@Test
	public void nyugdijpenztar() throws Exception
	{
		KAA05_11_1BfClient penztar = new KAA05_11_1BfClient();
		KAA05_11_2BfClient erv = new KAA05_11_2BfClient();
		penztar.insertRec("0999", "Próba Pénztár", ADMIN);
		assertFalse(penztar.egyediseg("0999"));
		penztar.updateRec("0999", "Próba Nyugdíjpénztár", ADMIN);
		// A validity starting today; a date five days later counts as overlapping it.
		erv.insertRec("0999", MA, null, null, ADMIN);
		assertTrue(erv.atfedes("0999", nap(5)));
		// Approving the validity raises the fund's count of approved validities from 0 to 1.
		assertEquals(0, penztar.jovahagyottErvSzama("0999"));
		erv.jovahagyas("0999", MA, null, ADMIN);
		assertEquals(1, penztar.jovahagyottErvSzama("0999"));
		// Marks day nap(20) for invalidity; the info read back keeps that day along with the
		// renamed fund's name.
		erv.eltavolitRec("0999", MA, nap(20), ADMIN);
		NyugpenzErvInfo info = erv.getNyugpenzErvInfo("0999", MA);
		assertEquals("Próba Nyugdíjpénztár", info.getPenztarNeve());
		assertEquals(nap(20).toString(), info.getErvtelenreKijelolesDatum().toString());
		// Once the fund is deleted, code 0999 counts as unique again.
		penztar.deleteRec("0999");
		assertTrue(penztar.egyediseg("0999"));
	}

	/** KAA05_01_1 and KAA05_01_2: a BSZJ title with a form validity. */
	@Test
	public void jogcim() throws Exception
	{
		BsjJogcimekBfClient jogcim = new BsjJogcimekBfClient();
		BsjJogcimErvBfClient erv = new BsjJogcimErvBfClient();
		jogcim.insertRec("9999", "Próba jogcím", "I", ADMIN, ADMIN, "N", "N", "0", "MAGYAR", "N", "N", "N");
		assertFalse(jogcim.egyediseg("9999"));
		// The values the read checks come from this update; MINDKETTO is read back below by its
		// display name Mindkettő.
		jogcim.updateRec("9999", "Próba jogcím 2", "N", ADMIN, "N", "I", "0", "MINDKETTO", "N", "N", "N");
		assertEquals("I", jogcim.getBsjJogcimekInfo("9999").getMunkaido());
		// Form 08 validity from today; nap(3) overlaps it, and the same title, form and start are
		// no longer unique.
		erv.insertRec("9999", "08", MA, null, null, ADMIN, ADMIN);
		assertTrue(erv.atfedes("9999", "08", nap(3)));
		assertFalse(erv.egyediseg("9999", "08", MA));
		BsjJogcimErvInfo info = erv.getBsjJogcimErvInfo("9999", "08", MA);
		assertEquals("Próba jogcím 2", info.getJogcimNeve());
		assertEquals("Mindkettő", info.getAllampolgarsagiKorlatNeve());
		// The validity is deleted before its title, after which code 9999 is free.
		erv.deleteRec("9999", "08", MA);
		jogcim.deleteRec("9999");
		assertTrue(jogcim.egyediseg("9999"));
	}

	/** KAA05_12: an item of an office's letter head stored, shown in the head, deleted. */
	@Test
	public void fejlec() throws Exception
	{
		FejlecekBfClient bf = new FejlecekBfClient();
		FejlecekRec feltetel = new FejlecekRec();
		feltetel.setMepkod("13");
		feltetel.setFadId(new JdvNumber("2"));
		// The search by office 13 and head item 2 returns a record with no value yet; mentFejlec
		// stores it once the value and position are filled in.
		FejlecekRec rec = bf.keresMepkodEsFadId(feltetel);
		assertEquals(null, rec.getErtek());
		rec.setErtek("Egészségbiztosítási Osztály");
		rec.setSor(new JdvNumber("2"));
		rec.setSorszam(new JdvNumber("1"));
		rec.setTipus("F");
		rec.setOepLogoKell(true);
		// Row 2, position 1 is not yet taken for office 13.
		assertFalse(bf.letezikMepkodSorSorszam(rec));
		rec = bf.mentFejlec(rec);
		assertTrue(bf.kellOepLogo("13"));
		// Each row is text and font; the office's existing row comes first with font B, the new
		// item second.
		String[][] sorok = bf.fejlecAdatokEsFontok("13");
		assertEquals("Pest Megyei Kormányhivatal", sorok[0][0]);
		assertEquals("B", sorok[0][1]);
		assertEquals("Egészségbiztosítási Osztály", sorok[1][0]);
		// Deleting returns the record with its value emptied, leaving only the office's own row.
		rec = bf.torolFejlec(rec);
		assertEquals(null, rec.getErtek());
		assertEquals(1, bf.fejlecAdatokEsFontok("13").length);
	}

	/** KAA05_07_2: a subordinate of an organisation, its superior, the link ended. */
	@Test
	public void szervezetKapcsolata() throws Exception
	{
		SzervezetKapcsolataBfClient bf = new SzervezetKapcsolataBfClient();
		// Organisation 7 has superior 2 and organisation 9 has none until 4 is inserted.
		assertEquals(2, bf.selectFelettes(new JdvNumber("7")).intValue());
		assertEquals(null, bf.selectFelettes(new JdvNumber("9")));
		bf.insertFelettes(new JdvNumber("9"), new JdvNumber("4"), MA, null, ADMIN);
		assertEquals(4, bf.selectFelettes(new JdvNumber("9")).intValue());
		SzervezetKapcsolataRec rec = bf.insertSzervezetKapcsolata(new JdvNumber("9"), new JdvNumber("6"), MA, null, ADMIN);
		SzervezetKapcsolataInfo info = bf.getSzervezetKapcsolataInfo(rec.getId());
		assertEquals("Példa Foglalkoztató Kft.", info.getMegnevezes());
		// The link ends yesterday, nap(-1), and is then deleted with the modifier and time that
		// call returned.
		rec = bf.Ervenytelenites(rec.getId(), nap(-1), info.getModosito(), info.getModositasIdo(), ADMIN);
		assertEquals(nap(-1).toString(), rec.getErvVegeDatum().toString());
		bf.deleteSzervezetKapcsolata(rec.getId(), rec.getModosito(), rec.getModositasIdo());
		// Ending the superior link of 9 leaves it with no superior again.
		bf.ervenytelenitesFelettes(new JdvNumber("9"), ADMIN);
		assertEquals(null, bf.selectFelettes(new JdvNumber("9")));
	}

	/**
	 * A change sent with the modifier and time read before another change is refused, so is one
	 * for a row gone; nothing of it is stored.
	 */
	@Test
	public void optimisticLockingRefusesAStaleChange() throws Exception
	{
		// The update below stores LE and moves the modification time past olvasott.
		KAA05_04BfClient bf = new KAA05_04BfClient();
		OrszagRec rec = bf.insertOrszag("Lemúria", "998", "LM", MA, null, ADMIN);
		JdvDateTime olvasott = rec.getModositasIdo();
		Thread.sleep(1100);
		bf.updateOrszag(rec.getId(), "Lemúria", "998", "LE", MA, rec.getModosito(), olvasott, ADMIN, null);
		try
		{
			// The second update still sends olvasott, so it is refused and the stored name stays
			// Lemúria.
			bf.updateOrszag(rec.getId(), "Mu", "998", "MU", MA, rec.getModosito(), olvasott, ADMIN, null);
			fail("stale change stored");
		}
		catch (JdvBfOptimisticLockingException e)
		{
			assertEquals("Lemúria", bf.getOrszagInfo(rec.getId()).getNev());
		}
		try
		{
			// No row with id 999999 exists, so the delete ends in no data found.
			bf.deleteOrszag(new JdvNumber("999999"), ADMIN, olvasott);
			fail("deleted a row that is not there");
		}
		catch (JdvNoDataFoundException e)
		{
			// the row is gone
		}
	}

	/**
	 * Approving a new row approves it; approving a marked invalidation ends the validity on the
	 * marked day; refusing a marked invalidation keeps the row valid.
	 */
	@Test
	public void approvalOfNewRowsAndOfInvalidations() throws Exception
	{
		KAA05_06BfClient bf = new KAA05_06BfClient();
		// A new office is approved, read back with its approved flag set.
		MepRec rec = bf.insertMep("76", "Jóváhagyandó MEP", "13", null, null, null, "2000", "Szentendre", "Fő tér 5.", MA, null, ADMIN);
		bf.jovahagyas(rec.getId(), MA, null, rec.getModosito(), rec.getModositasIdo(), ADMIN, null);
		MepInfo info = bf.getMepInfo(rec.getId());
		assertEquals(Boolean.TRUE, info.getJovahagyvaBoo());
		// The marked invalidation is refused, which clears both the marked day and the end of
		// validity.
		rec = bf.Ervenytelenites(rec.getId(), info.getModosito(), info.getModositasIdo(), nap(15), ADMIN, null);
		bf.elutasitas(rec.getId(), MA, Boolean.TRUE, rec.getModosito(), rec.getModositasIdo(), ADMIN, null);
		info = bf.getMepInfo(rec.getId());
		assertEquals(null, info.getErvtelenreKijelolesDatum());
		assertEquals(null, info.getErvVegeDatum());
		// Marked again and approved, the validity ends on the marked day, nap(15).
		rec = bf.Ervenytelenites(rec.getId(), info.getModosito(), info.getModositasIdo(), nap(15), ADMIN, null);
		bf.jovahagyas(rec.getId(), MA, Boolean.TRUE, rec.getModosito(), rec.getModositasIdo(), ADMIN, null);
		assertEquals(nap(15).toString(), bf.getMepInfo(rec.getId()).getErvVegeDatum().toString());
	}
}

// Server stand-in (stubs/host), tests: the prison service's (BVOP) reports and the tax office's
// (APEH) run (ta2.bvop: KAA02_02, KAA02_03, KAA02_04) through the client's proxies, the screens'
// own SQL and the file transfer against the in-process stand-in.
package stubhost.fajl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static stubhost.HostFixture.query;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bvop.BvopStatisztika;
import pelrerio.ta2.bvop.client.ApehBfClient;
import pelrerio.ta2.bvop.client.BvopBfClient;
import pelrerio.ta2.bvop.client.KAA02_02_1;
import pelrerio.ta2.bvop.client.KAA02_03;
import pelrerio.ta2.bvop.client.KAA02_03_1;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.FutasNaploClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * Every test runs against one in-process host, started and logged in once for the class. Files
 * reach the server through the servlet client's upload and come back through its download.
 */
public class BvopApehTest
{
	private static Host host;

	/**
	 * The user id given at login and passed to runApehFeld and updApehSorszam.
	 */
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

	/**
	 * Writes with ISO-8859-2, which the APEH tests use; the BVOP test passes UTF-8 explicitly.
	 */
	static File local(String name, String content) throws Exception
	{
		return local(name, content, "ISO-8859-2");
	}

	static File local(String name, String content, String kodolas) throws Exception
	{
		// A fresh temporary directory per call, so two files with the same name never overwrite
		// each other; the caller also reuses the parent directory for downloads.
		File dir = Files.createTempDirectory("fajl").toFile();
		File f = new File(dir, name);
		Files.write(f.toPath(), content.getBytes(Charset.forName(kodolas)));
		return f;
	}

	/** KAA02_02: a BVOP file uploaded and read, its results counted, the receipt and error files fetched, the work rows dropped. */
	@Test
	public void bvopFajlBedolgozasa() throws Exception
	{
		// Returns the directory record for the given codes; its id links the file record, and its
		// path is where the upload goes.
		KonyvtarRec konyvtar = new KonyvtarClient().ensureKonyvtarRec("BV", "I", "5");
		FajlRec fajl = new FajlRec();
		fajl.setAzonosito("BVOP_0301.txt");
		fajl.setKntId(konyvtar.getId());
		fajl.setAllapot("F");
		// felvesz returns two ids: element 0 is the new file's id and element 1 is a run-log id,
		// later passed to FutasNaploClient.zar.
		fajl.setFtnId(new JdvNumber(0.0));
		JdvNumber[] valasz = new FajlClient().felvesz(fajl);
		// The first record is complete, with TAJ 123456788 under code D1. The second, under D2,
		// has empty name fields and no TAJ.
		File adat = local("BVOP_0301.txt", "KOVÁCS;JÁNOS;;NAGY;MÁRIA;;;;;BUDAPEST;1980.05.12;1;348;D1;;2771;20240301;123456788\n"
			+ ";;;;;;;;;;;;;D2;;2772;20240302;\n", "UTF-8");
		// The data is uploaded under the .tmp name, and insertTajWbtBvop is given that name, not
		// the catalogued .txt name.
		JdvBfClient.getServletClient().fileUpload(konyvtar.getKonyvtar() + File.separator + "BVOP_0301.tmp", adat);

		BvopBfClient bvop = new BvopBfClient();
		assertTrue(bvop.insertTajWbtBvop(valasz[0], konyvtar.getKonyvtar(), "BVOP_0301.tmp"));
		// For these two records, element 0 is "2" and elements 1 and 3 are "1"; element 2 is not
		// checked.
		String[] eredmeny = bvop.feldolgozasEredmenye(valasz[0]);
		assertEquals("2", eredmeny[0]);
		assertEquals("1", eredmeny[1]);
		assertEquals("1", eredmeny[3]);
		// While work rows exist, the first element is the file's id as a string; after
		// deleteTajWbtBvop the call returns null.
		assertEquals(valasz[0].toString(), bvop.elsoBvopMunkaFile("BVOP_0301.txt")[0]);
		fajl.setId(valasz[0]);
		fajl.setFtnId(valasz[1]);
		// Marking the file "O" with its run id, then closing the run, is what makes
		// marFeldolgoztak true for the .txt name.
		fajl.setAllapot("O");
		new FajlClient().modosit(fajl);
		new FutasNaploClient().zar(valasz[1], "Sikeres futás");
		assertTrue(bvop.marFeldolgoztak("BVOP_0301.txt"));

		Vector nyugta = bvop.nyugtaFile(valasz[0]);
		File vissza = new File(adat.getParentFile(), "nyugta");
		// nyugtaFile gives the directory at index 0 and the file name at index 1, joined here with
		// the separator into the server path.
		JdvBfClient.getServletClient().fileDownLoad(nyugta.get(0) + File.separator + nyugta.get(1), vissza);
		// The receipt has one line, for the D1 record with its TAJ and 0; the D2 record without a
		// TAJ does not appear in it.
		assertEquals("D1;123456788;0\n", new String(Files.readAllBytes(vissza.toPath()), "UTF-8"));
		assertEquals(2, bvop.hibaFile(valasz[0]).size());

		bvop.deleteTajWbtBvop(valasz[0]);
		assertNull(bvop.elsoBvopMunkaFile("BVOP_0301.txt"));
	}

	/** KAA02_03, KAA02_03_1: the screen's search finds the report waiting; items identified by hand, refused, then the report is done. */
	@Test
	public void bvopJelentesKeziAzonositasa() throws Exception
	{
		KAA02_03 kaa02_03 = new KAA02_03();
		// the screen loads its combo box in a thread of its own; the search waits for it, as the user does
		java.lang.reflect.Field combo = KAA02_03.class.getDeclaredField("direktTajNelkulComboBox");
		combo.setAccessible(true);
		javax.swing.JComboBox direkt = (javax.swing.JComboBox) combo.get(kaa02_03);
		for (int i = 0; i < 100 && (direkt.getModel().getSize() == 0 || kaa02_03.getSql().indexOf("BEDOLG_TETELEK_SZAMA") >= 0); i++)
		{
			Thread.sleep(50);
		}
		JdvQueryTableModel talalat = query(kaa02_03.getSql());
		assertEquals(1, talalat.getRowCount());
		// Column 4 of the screen's search holds the report's id.
		JdvNumber bikId = (JdvNumber) talalat.getValueAt(0, 4);
		assertEquals(new JdvNumber("116001"), bikId);

		BvopBfClient bvop = new BvopBfClient();
		BvopStatisztika stat = bvop.statisztika(bikId);
		// Two items wait for a clerk before any manual step.
		assertEquals(2, stat.getUgyintezoreVar().intValue());
		// Item 116002 is identified by hand with a TAJ, and item 116001 is refused.
		bvop.keziAzonositas(new JdvNumber("116002"), "100000010", null);
		bvop.keziVisszautasitas(new JdvNumber("116001"));
		try
		{
			// Refusing 116001 a second time throws, and the message names the item.
			bvop.keziVisszautasitas(new JdvNumber("116001"));
			fail("an item solved is not waiting any more");
		}
		catch (JdvBfException e)
		{
			assertTrue(e.getMessage().indexOf("116001") >= 0);
		}
		stat = bvop.statisztika(bikId);
		// After the two steps no item waits and one is counted as refused, so processing the
		// report leaves the screen's search empty.
		assertEquals(0, stat.getUgyintezoreVar().intValue());
		assertEquals(1, stat.getFogvKezdetVisszautDb().intValue());
		bvop.bvopIktFeldolgozas(bikId);
		assertEquals(0, query(kaa02_03.getSql()).getRowCount());
		// Closes the screen, which was created only for its SQL.
		kaa02_03.dispose();
	}

	/** KAA02_03_1, KAA02_02_1: a woman whose married name keeps all three given names (the third unlike the second) uses them ("3"). */
	@Test
	public void nevhasznalatHarmadikUtonevvel() throws Exception
	{
		KAA02_03_1 kaa02_03_1 = new KAA02_03_1();
		// Both screens must give "3" for the same six names: the married surname and two given
		// names, then the birth surname and the same two given names.
		assertEquals("3", kaa02_03_1.getNevhasznalatNoknel("NAGY", "MÁRIA", "ANNA", "KOVÁCS", "MÁRIA", "ANNA"));
		kaa02_03_1.dispose();
		KAA02_02_1 kaa02_02_1 = new KAA02_02_1();
		assertEquals("3", kaa02_02_1.getNevhasznalatNoknel("NAGY", "MÁRIA", "ANNA", "KOVÁCS", "MÁRIA", "ANNA"));
		kaa02_02_1.dispose();
	}

	/**
	 * KAA02_02_1: the BVOP request's birth date reads as the screen's name key and JdvDate take it; the
	 * person found opens in TAJ101_10, which shows it only while the user's daily query limit lasts.
	 */
	@Test
	public void bvopNevkulcsEsReszletesAdatok() throws Exception
	{
		// The birth date is read as text from the first request row of file 3, ordered by ID.
		String szulido = query("select SZULIDO from TAJ_WBT_BVOP where FJL_ID = 3 order by ID").getValueAt(0, 0).toString();
		// Characters 0–3, 5–6 and 8–9 give the digits, skipping whatever sits at positions 4 and
		// 7, so the value yields "19921120" as the name key takes it, and JdvDate reads the same
		// text as 1992.11.20.
		assertEquals("19921120", szulido.substring(0, 4) + szulido.substring(5, 7) + szulido.substring(8, 10));
		assertEquals("1992.11.20", new JdvDate(szulido).toString());

		JdvNumber szemelyId = (JdvNumber) query("select ID from TAJ_SZM_SZEMELYEK where TAJ = '100000027'").getValueAt(0, 0);
		// While the limit is above zero, the message that would replace the data is empty.
		TajTeljesSzemelyInfo info = new TajSzemelyInterfaceClient().getTeljesSzemelyInfo(szemelyId, 1, (short) 0, null, null);
		assertTrue(info.getEsemenyUtanLimit().intValue() > 0);
		assertEquals("", info.getEsemenyUtanUzenet());
	}

	/** KAA02_04: the APEH files uploaded and catalogued, their records loaded and checked, receipts written, the run closed. */
	@Test
	public void apehAdatokFeldolgozasa() throws Exception
	{
		ApehBfClient apeh = new ApehBfClient();
		FajlClient fajlBf = new FajlClient();
		// The run sequence is "0041" before this run, and reads "42" after updApehSorszam stores
		// "42".
		assertEquals("0041", apeh.getApehSorszam());
		KonyvtarRec be = new KonyvtarClient().ensureKonyvtarRec("AP", "I", "6");
		// The three arrays run in parallel: the EPF control file has one record, EPA has two
		// records (one with an unknown TAJ) and EPV has one.
		String[] nevek = { "EPF_0042.LST", "EPA_0042.LST", "EPV_0042.LST" };
		String[] tartalmak = { "202403010000000200000001", "123456788;KOVÁCS JÁNOS\n999999999;SENKI\n", "100000010;SZABÓ ÉVA\n" };
		int[] tetelszam = { 1, 2, 1 };
		// Null for the first file; each felvesz returns a run id, which the following files reuse,
		// so all three belong to the run whose id is kept last.
		JdvNumber ftnId = null;
		for (int i = 0; i < 3; i++)
		{
			JdvBfClient.getServletClient().fileUpload(be.getKonyvtar() + File.separator + nevek[i], local(nevek[i], tartalmak[i]));
			FajlRec rec = new FajlRec();
			rec.setAzonosito(nevek[i]);
			rec.setKntId(be.getId());
			rec.setFtnId(ftnId);
			rec.setAllapot("K");
			JdvNumber[] valasz = fajlBf.felvesz(rec);
			rec.setId(valasz[0]);
			ftnId = valasz[1];
			rec.setFtnId(ftnId);
			rec.setEloallitasIdo(new JdvDateTime());
			rec.setTetelszam(tetelszam[i]);
			// Only the first, control file is marked "O"; the two data files stay "K" for loading.
			rec.setAllapot(i == 0 ? "O" : "K");
			apeh.updFajlok(rec);
		}
		// The array is positional by file kind: element 1 is EPA and element 2 is EPV, and for
		// series 0050, which has no control file, element 0 is null.
		FajlRec[] fajlok = apeh.getTajFjlFajlok("EP", "0042");
		assertEquals(ftnId, fajlok[2].getFtnId());
		// Loading the records sets the data file's state to "B".
		apeh.insertAphSzemelyek(fajlok, be.getKonyvtar());
		fajlok = apeh.getTajFjlFajlok("EP", "0042");
		assertEquals("B", fajlok[1].getAllapot());
		apeh.updApehSorszam("42", KRTADMIN);
		// After the run, EPA is "O" with one good record and one bad one, and EPV has no bad
		// record.
		apeh.runApehFeld(fajlok, KRTADMIN);
		fajlok = apeh.getTajFjlFajlok("EP", "0042");
		assertEquals("42", apeh.getApehSorszam());
		assertEquals("O", fajlok[1].getAllapot());
		assertEquals(1, fajlok[1].getJoTetelszam().intValue());
		assertEquals(1, fajlok[1].getHibasTetelszam().intValue());
		assertEquals(0, fajlok[2].getHibasTetelszam().intValue());

		KonyvtarRec ki = new KonyvtarClient().ensureKonyvtarRec("AP", "O", "6");
		for (int i = 0; i < 2; i++)
		{
			FajlRec rec = new FajlRec();
			// substring(2) keeps the kind letter, so "EPF_0042.LST" becomes "NYF_0042.LST" and
			// "EPA_0042.LST" becomes "NYA_0042.LST".
			rec.setAzonosito("NY" + fajlok[i].getAzonosito().substring(2));
			rec.setKntId(ki.getId());
			rec.setFtnId(ftnId);
			rec.setAllapot("K");
			fajlBf.felvesz(rec);
		}
		// The receipts are written into the output directory. NYA holds only the bad record with
		// its reason, ends in CRLF and is read back as ISO-8859-2.
		apeh.nyugtakKeszites(apeh.getTajFjlFajlok("NY", "0042"), ki.getKonyvtar(), fajlok);
		File nya = new File(Files.createTempDirectory("nyugta").toFile(), "NYA_0042.LST");
		JdvBfClient.getServletClient().fileDownLoad(ki.getKonyvtar() + File.separator + "NYA_0042.LST", nya);
		assertEquals("999999999;SENKI;Ismeretlen TAJ szám\r\n", new String(Files.readAllBytes(nya.toPath()), "ISO-8859-2"));
		assertEquals("O", apeh.getTajFjlFajlok("NY", "0042")[0].getAllapot());
		// Closing the run stores the remark and sets futas_vege_ido, which the query below
		// requires.
		apeh.zarFutasNaplo(ftnId, "Sikeres feldolgozás");
		assertEquals("Sikeres feldolgozás", query("select megjegyzes from taj_fjl_futas_naplok where id = " + ftnId + " and futas_vege_ido is not null")
			.getValueAt(0, 0));
	}

	/** KAA02_04: a data file whose records are not as many as the control file says is faulty and is not run. */
	@Test
	public void apehHibasTetelszam() throws Exception
	{
		ApehBfClient apeh = new ApehBfClient();
		KonyvtarRec be = new KonyvtarClient().ensureKonyvtarRec("AP", "I", "6");
		// The data file holds one record while its catalogue entry claims 3. No control file and
		// no run id are set for series 0050.
		JdvBfClient.getServletClient().fileUpload(be.getKonyvtar() + File.separator + "EPA_0050.LST", local("EPA_0050.LST", "123456788;X\n"));
		FajlRec rec = new FajlRec();
		rec.setAzonosito("EPA_0050.LST");
		rec.setKntId(be.getId());
		rec.setAllapot("K");
		rec.setId(new FajlClient().felvesz(rec)[0]);
		rec.setTetelszam(3);
		apeh.updFajlok(rec);
		apeh.insertAphSzemelyek(apeh.getTajFjlFajlok("EP", "0050"), be.getKonyvtar());
		FajlRec[] fajlok = apeh.getTajFjlFajlok("EP", "0050");
		// Loading marks the file "H" and puts the expected count into its remark.
		assertNull(fajlok[0]);
		assertEquals("H", fajlok[1].getAllapot());
		assertTrue(fajlok[1].getMegjegyzes().indexOf("3") >= 0);
	}
}

// Server stand-in (stubs/host): not part of the client. The prison service's (BVOP) data: the
// persons of an uploaded BVOP file (KAA02_02, KAA02_02_1) in taj_wbt_bvop, and the BVOP reports'
// items (KAA02_03, KAA02_03_1) in taj_bsj_bedolgozando_tetelek. A BVOP file holds a person a line,
// the fields of taj_wbt_bvop from szulnev1 to taj in their order, separated by ';'. A person is
// identified by the TAJ number given (status '0', or '3' when that TAJ is invalid), else by name,
// birth day and mother's name (status '0' when one person matches, null when none); a line without
// birth name or day is faulty ('9'). By hand: '1' identified, '2' new person, '7' not identifiable.
// Report items wait for the clerk at 39 and are solved at 38 (bvop_megoldas: 'A' automatically,
// 'K' by hand, 'U' re-validated, 'F' new person, 'V' refused).
package stubhost.fajl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConv;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bvop.BvopBf;
import pelrerio.ta2.bvop.BvopStatisztika;
import pelrerio.ta2.bvop.ErvenytelenRec;
import stubhost.HostCall;

public class BvopBfImpl implements BvopBf
{
	private static final String[] MEZOK = { "szulnev1", "szulnev2", "szulnev3", "anynev1", "anynev2", "anynev3", "ferjnev1", "ferjnev2",
		"ferjnev3", "szulhely", "szulido", "nem", "allpolg", "dokazon", "statusz", "jogckod", "fogvdat", "taj" };

	/** The start of detention (the others are its end). */
	private static final String FOGV_KEZDET = "2771";

	private final HostCall call;

	public BvopBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Reads the uploaded file (the client sends the file's id, its folder and its name); false when
	 * a line has not the fields of a BVOP person.
	 */
	public boolean insertTajWbtBvop(JdvNumber fajlId, String konyvtar, String fajlNev) throws JdvBfException
	{
		List sorok;
		try
		{
			sorok = Files.readAllLines(new File(call.getFilesFolder(), konyvtar + File.separator + fajlNev).toPath(), StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new JdvNoDataFoundException("A fájl nem olvasható: " + fajlNev);
		}
		for (int i = 0; i < sorok.size(); i++)
		{
			if (((String) sorok.get(i)).trim().length() > 0 && ((String) sorok.get(i)).split(";", -1).length != MEZOK.length)
			{
				return false;
			}
		}
		for (int i = 0; i < sorok.size(); i++)
		{
			if (((String) sorok.get(i)).trim().length() == 0)
			{
				continue;
			}
			String[] m = ((String) sorok.get(i)).split(";", -1);
			Object[] params = new Object[MEZOK.length + 2];
			params[0] = call.nextId("TAJ_WBT_BVOP");
			params[1] = fajlId;
			for (int k = 0; k < MEZOK.length; k++)
			{
				params[k + 2] = m[k].trim().length() == 0 ? null : m[k].trim();
			}
			params[16] = azonosit(m);
			params[19] = "0".equals(params[16]) && params[19] == null ? egyezo(m) : params[19];
			call.update("insert into taj_wbt_bvop (id, fjl_id, " + String.join(", ", MEZOK) + ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?)", params);
		}
		return true;
	}

	/**
	 * The one person of the birth name, birth day and mother's name, or null.
	 */
	private String egyezo(String[] m) throws JdvBfException
	{
		List rows = call.queryRows("select taj from taj_szm_szemelyek where upper(taj_taj.nevgyar(taj, 'SZULETESI')) = upper(trim(? || ' ' || ?))"
			+ " and to_char(szuletes_datum, 'YYYYMMDD') = ? and upper(taj_taj.nevgyar(taj, 'ANYJA')) = upper(trim(? || ' ' || ?))",
			new Object[] { m[0], m[1], m[10].replaceAll("[^0-9]", ""), m[3], m[4] });
		return rows.size() == 1 ? (String) ((Object[]) rows.get(0))[0] : null;
	}

	private String azonosit(String[] m) throws JdvBfException
	{
		if (m[0].trim().length() == 0 || m[10].trim().length() == 0)
		{
			return "9";
		}
		if (m[17].trim().length() > 0)
		{
			Object[] szemely = call.queryRow("select ervenytelen from taj_szm_szemelyek where taj = ?", new Object[] { m[17].trim() });
			return szemely == null ? null : szemely[0] == null ? "0" : "3";
		}
		return egyezo(m) == null ? null : "0";
	}

	public void deleteTajWbtBvop(JdvNumber id) throws JdvBfException
	{
		call.update("delete from taj_wbt_bvop where fjl_id = ?", new Object[] { id });
	}

	/**
	 * Writes a file of the rows of the file (id) the condition takes, into the folder of the
	 * file, and gives back its folder and name; an empty Vector when no row qualifies.
	 */
	private Vector valaszFajl(JdvNumber id, String utotag, String feltetel) throws JdvBfException
	{
		Object[] fajl = call.queryRow("select k.konyvtar, f.azonosito from taj_fjl_fajlok f, taj_fjl_konyvtarak k where k.id = f.knt_id"
			+ " and f.id = ?", new Object[] { id });
		if (fajl == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen BVOP fájl: " + id);
		}
		List rows = call.queryRows("select dokazon, taj, statusz from taj_wbt_bvop where fjl_id = ? and " + feltetel + " order by id",
			new Object[] { id });
		Vector eredmeny = new Vector();
		if (rows.isEmpty() && utotag.equals(".hiba"))
		{
			return eredmeny;
		}
		StringBuffer tartalom = new StringBuffer();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			tartalom.append(row[0] == null ? "" : row[0]).append(';').append(row[1] == null ? "" : row[1]).append(';')
				.append(row[2] == null ? "" : row[2]).append('\n');
		}
		String nev = fajl[1] + utotag;
		try
		{
			File f = new File(call.getFilesFolder(), fajl[0] + File.separator + nev);
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), tartalom.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
		eredmeny.add(fajl[0]);
		eredmeny.add(nev);
		return eredmeny;
	}

	/**
	 * The receipt: a line a person with the TAJ number found.
	 */
	public Vector nyugtaFile(JdvNumber fajlId) throws JdvBfException
	{
		return valaszFajl(fajlId, ".nyugta", "(statusz is null or statusz <> '9')");
	}

	public Vector hibaFile(JdvNumber fajlId) throws JdvBfException
	{
		return valaszFajl(fajlId, ".hiba", "statusz = '9'");
	}

	public boolean marFeldolgoztak(String fileMunkaNev) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_fjl_fajlok where azonosito = ? and allapot = 'O'", new Object[] { fileMunkaNev }) != null;
	}

	public JdvNumber getOrszagId(String orszag) throws JdvBfException
	{
		return (JdvNumber) call.queryValue("select min(id) from taj_kod_orszagok where iso_szamkod = ?", new Object[] { orszag });
	}

	public String getOrszagNev(String orszagKod) throws JdvBfException
	{
		return (String) call.queryValue("select min(nev) from taj_kod_orszagok where iso_szamkod = ?", new Object[] { orszagKod });
	}

	/**
	 * The counts KAA02_02 shows: read, start and end of detention, faulty, TAJ given back, invalid
	 * TAJ, person not identified, TAJ not identifiable, TAJ re-validated, insurance ended.
	 */
	public String[] feldolgozasEredmenye(JdvNumber fajlId) throws JdvBfException
	{
		Object[] row = call.queryRow("select count(*), count(case when jogckod = ? then 1 end), count(case when jogckod <> ? then 1 end),"
			+ " count(case when statusz = '9' then 1 end), count(case when statusz in ('0', '1', '2') then 1 end),"
			+ " count(case when statusz = '3' then 1 end), count(case when statusz is null then 1 end), count(case when statusz = '7' then 1 end),"
			+ " count(case when statusz = '1' and exists (select 1 from taj_szm_szemelyek s where s.taj = b.taj and s.ervenytelen is null"
			+ " and s.ervenyvaltozas_datum is not null) then 1 end), count(case when jogckod <> ? and statusz in ('0', '1', '2') then 1 end)"
			+ " from taj_wbt_bvop b where fjl_id = ?", new Object[] { FOGV_KEZDET, FOGV_KEZDET, FOGV_KEZDET, fajlId });
		if (((JdvNumber) row[0]).intValue() == 0)
		{
			return null;
		}
		String[] eredmeny = new String[row.length];
		for (int i = 0; i < row.length; i++)
		{
			eredmeny[i] = row[i].toString();
		}
		return eredmeny;
	}

	/**
	 * The id and name of the first file whose persons are still being worked on, or null.
	 */
	public String[] elsoBvopMunkaFile() throws JdvBfException
	{
		Object[] row = call.queryRow("select f.id, f.azonosito from taj_fjl_fajlok f where exists (select 1 from taj_wbt_bvop b"
			+ " where b.fjl_id = f.id) order by f.id", null);
		return row == null ? null : new String[] { row[0].toString(), (String) row[1] };
	}

	public String[] elsoBvopMunkaFile(String vnyfileNev) throws JdvBfException
	{
		Object[] row = call.queryRow("select f.id, f.azonosito from taj_fjl_fajlok f where f.azonosito = ? and exists (select 1"
			+ " from taj_wbt_bvop b where b.fjl_id = f.id) order by f.id", new Object[] { vnyfileNev });
		return row == null ? null : new String[] { row[0].toString(), (String) row[1] };
	}

	public void updateStatuszTaj(JdvNumber tetelId, String taj, String statusz) throws JdvBfException
	{
		if (call.update("update taj_wbt_bvop set statusz = ?, taj = ? where id = ?", new Object[] { statusz, taj, tetelId }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen BVOP tétel: " + tetelId);
		}
	}

	private static JdvDate datum(String s) throws JdvBfException
	{
		String szamok = s == null ? "" : s.replaceAll("[^0-9]", "");
		try
		{
			return szamok.length() == 0 ? null : new JdvDate(JdvDateConv.parse(szamok, "YYYYMMDD"));
		}
		catch (Exception e)
		{
			throw new JdvBfException("Hibás dátum: " + s);
		}
	}

	/**
	 * Sets (or clears, re-validating) the invalidity of the TAJ number with its date and document.
	 */
	public void updateErvenytelen(ErvenytelenRec rec) throws JdvBfException
	{
		if (call.update("update taj_szm_szemelyek set ervenytelen = ?, ervenyvaltozas_datum = ?, ervenyvaltozas_dok = ?,"
			+ " ervenyvaltozas_dok_tipus = ?, jovahagyas_allapot = coalesce(?, jovahagyas_allapot), adatforras = coalesce(?, adatforras),"
			+ " modosito = ?, modositas_ido = ? where taj = ?", new Object[] { rec.getErvenytelen(), datum(rec.getErvenyvaltozasDatum()),
				rec.getErvenyvaltozasDok(), rec.getErvenyvaltozasDokTipus(), rec.getJovahagyasAllapot(), rec.getAdatforras(),
				call.getFelhasznaloId(), new JdvDateTime(), rec.getTaj() }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + rec.getTaj());
		}
	}

	public String getErvenytelenMegnevezes(String ervKod) throws JdvBfException
	{
		return (String) call.queryValue("select bszj_tools.decode_kodtar('TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ', ?) from dual", new Object[] { ervKod });
	}

	/**
	 * The items without a TAJ number of the report given direct (direkt_tajnelkul '4', detained);
	 * whether there were any.
	 */
	public boolean direktTajnelkul(JdvNumber munkaId, JdvNumber felhasznaloId) throws JdvBfException
	{
		return call.update("update taj_bsj_bedolgozando_tetelek set direkt_tajnelkul = 4, modosito = ?, modositas_ido = ? where bik_id = ?"
			+ " and taj_szam is null", new Object[] { felhasznaloId, new JdvDateTime(), munkaId }) > 0;
	}

	/**
	 * The receipt of the BVOP file; whether it could be written.
	 */
	public boolean fajlGeneralas(JdvNumber id) throws JdvBfException
	{
		return nyugtaFile(id).size() == 2;
	}

	public boolean iktatasFeldolgozasa(JdvNumber id) throws JdvBfException
	{
		bvopIktFeldolgozas(id);
		return call.queryValue("select 1 from taj_bsj_bedolgozando_iktatasok where id = ? and iktatas_statusz = 40", new Object[] { id }) != null;
	}

	public int updateDirektTajnelkul(JdvNumber id, JdvNumber userId) throws JdvBfException
	{
		return call.update("update taj_bsj_bedolgozando_tetelek set direkt_tajnelkul = 4, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { userId, new JdvDateTime(), id });
	}

	public int updateTajszam(JdvNumber id, String taj) throws JdvBfException
	{
		return call.update("update taj_bsj_bedolgozando_tetelek set taj_szam = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { taj, call.getFelhasznaloId(), new JdvDateTime(), id });
	}

	public int updateTetelstatusz(JdvNumber id, JdvNumber statuszId) throws JdvBfException
	{
		return call.update("update taj_bsj_bedolgozando_tetelek set tetel_statusz = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { statuszId, call.getFelhasznaloId(), new JdvDateTime(), id });
	}

	/**
	 * Whether the item's TAJ number is a valid person's.
	 */
	public boolean teteleketEllenoriz(JdvNumber tetelId) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_bsj_bedolgozando_tetelek t, taj_szm_szemelyek s where t.id = ? and s.taj = t.taj_szam"
			+ " and s.ervenytelen is null", new Object[] { tetelId }) != null;
	}

	private JdvNumber szam(String sql, Object[] params) throws JdvBfException
	{
		return (JdvNumber) call.queryValue(sql, params);
	}

	public BvopStatisztika statisztika(JdvNumber tetelId) throws JdvBfException
	{
		String t = "select count(*) from taj_bsj_bedolgozando_tetelek where bik_id = ?";
		String kezdet = t + " and jogcimkod = '" + FOGV_KEZDET + "'";
		String vege = t + " and coalesce(jogcimkod, '-') <> '" + FOGV_KEZDET + "'";
		Object[] p = new Object[] { tetelId };
		BvopStatisztika s = new BvopStatisztika();
		s.setOsszTetelszam(szam(t, p));
		s.setFogvKezdetDb(szam(kezdet, p));
		s.setFogvVegeDb(szam(vege, p));
		s.setUgyintezoreVar(szam(t + " and tetel_statusz = 39", p));
		s.setUgyintezoMegoldott(szam(t + " and tetel_statusz = 38 and bvop_megoldas <> 'A'", p));
		s.setAutoMegoldott(szam(t + " and tetel_statusz = 38 and bvop_megoldas = 'A'", p));
		s.setFogvKezdetTajDb(szam(kezdet + " and tetel_statusz = 38 and bvop_megoldas in ('A', 'K', 'F')", p));
		s.setFogvKezdetUjraervDb(szam(kezdet + " and bvop_megoldas = 'U'", p));
		s.setFogvKezdetVisszautDb(szam(kezdet + " and bvop_megoldas = 'V'", p));
		s.setFogvVegeTajDb(szam(vege + " and tetel_statusz = 38 and bvop_megoldas in ('A', 'K', 'F', 'U')", p));
		s.setFogvVegeErvtelenDb(szam(vege + " and exists (select 1 from taj_szm_szemelyek s where s.taj = taj_szam and s.ervenytelen is not null)", p));
		s.setFogvVegeVisszautDb(szam(vege + " and bvop_megoldas = 'V'", p));
		return s;
	}

	private void megold(JdvNumber tetelId, String taj, String megoldas) throws JdvBfException
	{
		if (call.update("update taj_bsj_bedolgozando_tetelek set taj_szam = coalesce(?, taj_szam), tetel_statusz = 38, bvop_megoldas = ?,"
			+ " modosito = ?, modositas_ido = ? where id = ? and tetel_statusz = 39", new Object[] { taj, megoldas, call.getFelhasznaloId(),
				new JdvDateTime(), tetelId }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen ügyintézőre váró tétel: " + tetelId);
		}
	}

	/**
	 * Links the item to the TAJ number; with an invalidity record, the TAJ number is re-validated
	 * from the item's detention date and document.
	 */
	public void keziAzonositas(JdvNumber tetelId, String taj, ErvenytelenRec rec) throws JdvBfException
	{
		if (rec != null)
		{
			rec.setErvenytelen(null);
			updateErvenytelen(rec);
		}
		megold(tetelId, taj, rec == null ? "K" : "U");
	}

	public void keziFelvitel(JdvNumber tetelId, String taj) throws JdvBfException
	{
		megold(tetelId, taj, "F");
	}

	public void keziVisszautasitas(JdvNumber tetelId) throws JdvBfException
	{
		megold(tetelId, null, "V");
	}

	/**
	 * Solves automatically the waiting items whose TAJ number is a valid person's; with none left
	 * waiting, the report is done (40).
	 */
	public void bvopIktFeldolgozas(JdvNumber iktatoszamId) throws JdvBfException
	{
		call.update("update taj_bsj_bedolgozando_tetelek t set tetel_statusz = 38, bvop_megoldas = 'A', modosito = ?, modositas_ido = ?"
			+ " where bik_id = ? and tetel_statusz = 39 and exists (select 1 from taj_szm_szemelyek s where s.taj = t.taj_szam"
			+ " and s.ervenytelen is null)", new Object[] { call.getFelhasznaloId(), new JdvDateTime(), iktatoszamId });
		call.update("update taj_bsj_bedolgozando_iktatasok set iktatas_statusz = 40, modosito = ?, modositas_ido = ? where id = ?"
			+ " and not exists (select 1 from taj_bsj_bedolgozando_tetelek where bik_id = ? and tetel_statusz = 39)", new Object[] {
				call.getFelhasznaloId(), new JdvDateTime(), iktatoszamId, iktatoszamId });
	}

	/**
	 * Follows the chain of duplicate numbers (szm_taj) from the TAJ number to the last one; null
	 * when the chain loops.
	 */
	public String ervenytelenitesiLancFeloldas(String tajSzam, String szmTaj) throws JdvBfException
	{
		String taj = szmTaj;
		for (int i = 0; taj != null && i < 50; i++)
		{
			Object[] row = call.queryRow("select ervenytelen, szm_taj from taj_szm_szemelyek where taj = ?", new Object[] { taj });
			if (row == null || !"D".equals(row[0]) || row[1] == null)
			{
				return taj;
			}
			taj = (String) row[1];
		}
		return null;
	}

	public String getErvenytelen(String taj) throws JdvBfException
	{
		return (String) call.queryValue("select ervenytelen from taj_szm_szemelyek where taj = ?", new Object[] { taj });
	}

	public JdvDate stringbolJdvDate(String datumSzoveg) throws JdvBfException
	{
		return datum(datumSzoveg);
	}

	public void keziFelvitelTny(JdvNumber tetelId, String taj) throws JdvBfException
	{
		megold(tetelId, taj, "F");
	}
}

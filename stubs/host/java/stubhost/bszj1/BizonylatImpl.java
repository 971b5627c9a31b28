// Server stand-in (stubs/host): not part of the client. Bizonylat: the reports (BIK,
// taj_bsj_bedolgozando_iktatasok, with their registered form IKT, taj_bsj_iktatasok) and their
// items (BDT, taj_bsj_bedolgozando_tetelek; registered BJT, taj_bsj_tetelek) as the entry and
// cleaning screens (BSZJ_11 to BSZJ_14, BSZJ_32_1, BSZJ_34_xx) read and change them, and the
// official certificates of BSZJ_14 (taj_bsj_hat_igazolasok).
package stubhost.bszj1;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.Bizonylat;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.SzemelyiAdatokNevek;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import stubhost.HostCall;

public class BizonylatImpl implements Bizonylat
{
	/** iktatas_statusz: accepted, its items can be entered (BSZJ_12 opens BSZJ_13_xx) */
	private static final int ELFOGADVA = 12;

	/** iktatas_statusz: handed back to the sender */
	private static final int VISSZAADVA = -1;

	/** A report in IktatasAdatokRec's columns; the registered form's status and table win. */
	private static final String IKTATAS = "select * from (select b.id, b.letrehozo, b.letrehozas_ido, b.modosito, b.modositas_ido,"
		+ " case when i.id is null then 'BIK' else 'IKT' end iktatas_tabla, b.folyamat, b.megyekod, b.foszam, b.jelentes_tipus, b.alszam,"
		+ " b.iktatas_datumk iktatas_datum, b.targy_ev, b.targy_honap, b.bejelento_foglalkoztato, b.bejelento_taj_szam, b.bejelento_nev,"
		+ " b.bejelento_utonev, b.irszam, b.helyseg, b.kozterulet, b.hazszam, b.telefon, b.fax, b.bizonylat_datumk bizonylat_datum,"
		+ " b.erkezteto_szam, b.beerkezes_datumk beerkezes_datum, b.ossz_lap, b.tetelek_szama, b.tipus, b.fjl_id, b.id bik_id, b.jelentes_forras,"
		+ " b.javitando, b.kifizetohely, b.elo, nvl(i.iktatas_statusz, b.iktatas_statusz) iktatas_statusz, b.jelentes_forma, b.eredeti_fszszam"
		+ " from taj_bsj_bedolgozando_iktatasok b left join taj_bsj_iktatasok i on i.bik_id = b.id)";

	/** An item in TetelAdatokRec's columns (taj_bsj_tetel_adatok_v with the change columns). */
	private static final String TETEL = "select v.*, nvl(d.letrehozo, t.letrehozo) letrehozo, nvl(d.modosito, t.modosito) modosito,"
		+ " nvl(d.modositas_ido, t.modositas_ido) modositas_ido from taj_bsj_tetel_adatok_v v"
		+ " left join taj_bsj_bedolgozando_tetelek d on v.tetel_tabla = 'BDT' and d.id = v.id"
		+ " left join taj_bsj_tetelek t on v.tetel_tabla = 'BJT' and t.id = v.id";

	private final HostCall call;

	public BizonylatImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The reports waiting to be registered by form (J paper, F floppy, ...) and type: {count,
	 * items}.
	 */
	public Hashtable getBejelentesekSzama() throws JdvBfException
	{
		List rows = call.queryRows("select b.jelentes_forma, b.jelentes_tipus, count(*), nvl(sum(b.tetelek_szama), 0) from taj_bsj_bedolgozando_iktatasok b"
			+ " where not exists (select 1 from taj_bsj_iktatasok i where i.bik_id = b.id) group by b.jelentes_forma, b.jelentes_tipus", null);
		Hashtable t = new Hashtable();
		t.put("J", new Hashtable());
		t.put("F", new Hashtable());
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			Hashtable forma = (Hashtable) t.get(row[0]);
			if (forma == null)
			{
				forma = new Hashtable();
				t.put(row[0], forma);
			}
			forma.put(row[1], new JdvNumber[] { (JdvNumber) row[2], (JdvNumber) row[3] });
		}
		return t;
	}

	public boolean iktatoszamRendben(Iktatoszam iktatoszam) throws JdvBfException
	{
		return iktatoszamRendben(iktatoszam, null);
	}

	/**
	 * A filing number is in order when its county is known and a report carries it (the form, J
	 * paper or F floppy, must match when given).
	 */
	public boolean iktatoszamRendben(Iktatoszam iktatoszam, String folyamat) throws JdvBfException
	{
		Object mep = call.queryValue("select count(*) from taj_kod_mepek where mepkod = ?", new Object[] { iktatoszam.getMepKod() });
		if (((BigDecimal) mep).intValue() == 0)
		{
			return false;
		}
		List rows = iktatasok(iktatoszam);
		for (int i = 0; i < rows.size(); i++)
		{
			IktatasAdatokRec rec = (IktatasAdatokRec) rows.get(i);
			if (folyamat == null || folyamat.equals(rec.getJelentesForma()))
			{
				return true;
			}
		}
		return false;
	}

	public Iktatoszam getIktatoszam(JdvNumber iktatasId) throws JdvBfException
	{
		return getIktatasAdatokRec(iktatasId).getIktatoszam();
	}

	/**
	 * By the report (BIK) id.
	 */
	public IktatasAdatokRec getIktatasAdatokRec(JdvNumber iktatasId) throws JdvBfException
	{
		IktatasAdatokRec rec = (IktatasAdatokRec) call.queryRecord(IktatasAdatokRec.class, IKTATAS + " where id = ?", new Object[] { iktatasId });
		if (rec == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen iktatás (id = " + iktatasId + ")");
		}
		return rec;
	}

	public IktatasAdatokRec getIktatasAdatokRec(Iktatoszam iktatoszam) throws JdvBfException
	{
		List rows = iktatasok(iktatoszam);
		if (rows.isEmpty())
		{
			throw new JdvNoDataFoundException("Nincs ilyen iktatószám: " + iktatoszam);
		}
		return (IktatasAdatokRec) rows.get(0);
	}

	/**
	 * The reports with the filing number, by the number's own condition (Iktatoszam.getWhere).
	 */
	private List iktatasok(Iktatoszam iktatoszam) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = call.prepare(IKTATAS + iktatoszam.getWhere(), null);
			try
			{
				iktatoszam.setWhereInputParams(ps);
				ResultSet rs = ps.executeQuery();
				List rows = new java.util.ArrayList();
				while (rs.next())
				{
					IktatasAdatokRec rec = new IktatasAdatokRec();
					rec.setProperties(rs);
					rows.add(rec);
				}
				return rows;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw HostCall.bfException(e);
		}
	}

	/**
	 * The report is accepted for entering its items.
	 */
	public IktatasAdatokRec iktatastElfogad(JdvNumber iktatasId) throws JdvBfException
	{
		statusz(iktatasId, ELFOGADVA);
		return getIktatasAdatokRec(iktatasId);
	}

	/**
	 * The report is handed back; the answer is its new status.
	 */
	public JdvNumber iktatastVissza(JdvNumber iktatasId) throws JdvBfException
	{
		statusz(iktatasId, VISSZAADVA);
		return new JdvNumber(VISSZAADVA);
	}

	private void statusz(JdvNumber bikId, int statusz) throws JdvBfException
	{
		int db = call.update("update taj_bsj_bedolgozando_iktatasok set iktatas_statusz = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
			new Object[] { new JdvNumber(statusz), call.getFelhasznaloId(), bikId });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen iktatás (id = " + bikId + ")");
		}
	}

	/**
	 * BSZJ_32_1 hands the row id, its table (BIK/IKT), the new page count and item count; the
	 * answer is the row id.
	 */
	public JdvNumber iktatastRogzit(JdvNumber iktatasId, String muvelet, String token, String alias) throws JdvBfException
	{
		int db = call.update("update " + BSZJ_32BfImpl.tabla(muvelet) + " set ossz_lap = ?, tetelek_szama = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
			new Object[] { token, new JdvNumber(alias.trim()), call.getFelhasznaloId(), iktatasId });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen iktatás: " + muvelet + " " + iktatasId);
		}
		return iktatasId;
	}

	/**
	 * By the item id: an item to be processed (BDT) before a registered one (BJT) of the same id.
	 */
	public TetelAdatokRec getTetelAdatokRec(JdvNumber tetelId) throws JdvBfException
	{
		TetelAdatokRec rec = (TetelAdatokRec) call.queryRecord(TetelAdatokRec.class, TETEL + " where v.id = ? order by v.tetel_tabla", new Object[] { tetelId });
		if (rec == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen tétel (id = " + tetelId + ")");
		}
		return rec;
	}

	/**
	 * The report's last item to be processed, null when it has none.
	 */
	public TetelAdatokRec getUtolsoTEA(JdvNumber iktatasId) throws JdvBfException
	{
		return (TetelAdatokRec) call.queryRecord(TetelAdatokRec.class, TETEL
			+ " where v.tetel_tabla = 'BDT' and v.id = (select max(id) from taj_bsj_bedolgozando_tetelek where bik_id = ?)", new Object[] { iktatasId });
	}

	public TetelAdatokRec getElozoTEA(JdvNumber iktatasId, JdvNumber tetelId) throws JdvBfException
	{
		return (TetelAdatokRec) call.queryRecord(TetelAdatokRec.class, TETEL
			+ " where v.tetel_tabla = 'BDT' and v.id = (select max(id) from taj_bsj_bedolgozando_tetelek where bik_id = ? and id < ?)", new Object[] { iktatasId, tetelId });
	}

	public TetelAdatokRec getKovetkezoTEA(JdvNumber iktatasId, JdvNumber tetelId) throws JdvBfException
	{
		return (TetelAdatokRec) call.queryRecord(TetelAdatokRec.class, TETEL
			+ " where v.tetel_tabla = 'BDT' and v.id = (select min(id) from taj_bsj_bedolgozando_tetelek where bik_id = ? and id > ?)", new Object[] { iktatasId, tetelId });
	}

	/**
	 * The person with the TAJ number (read from the card or typed), null when unknown.
	 */
	public JdvNumber getSzemelyId(String kartyaBeolvasott) throws JdvBfException
	{
		return (JdvNumber) call.queryValue("select min(id) from taj_szm_szemelyek where taj = ?", new Object[] { kartyaBeolvasott });
	}

	public SzemelyiAdatokNevek getSzemelyiAdatokNevek(JdvNumber szemelyId) throws JdvBfException
	{
		Object[] row = call.queryRow("select (select k.megnevezes from krt_kodtarak k where k.kcs_kodcsoport = 'NÉVHASZNÁLAT TAJ' and k.kod = s.nev_hasznalat and rownum = 1),"
			+ " (select k.megnevezes from krt_kodtarak k where k.kcs_kodcsoport = 'CSALÁDI ÁLLAPOT TAJ' and k.kod = s.csaladi_allapot and rownum = 1),"
			+ " (select o.nev from taj_kod_orszagok o where o.id = s.ors_id_apolgar), (select e.nev from taj_kod_orszag_eredetik e where e.id = s.ore_id_szul)"
			+ " from taj_szm_szemelyek s where s.id = ?", new Object[] { szemelyId });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen személy (id = " + szemelyId + ")");
		}
		SzemelyiAdatokNevek nevek = new SzemelyiAdatokNevek();
		nevek.setNevHasznalatNev((String) row[0]);
		nevek.setCsaladiAllapotNev((String) row[1]);
		nevek.setAllampolgarOrszagNev((String) row[2]);
		nevek.setSzuletettOrszagNev((String) row[3]);
		return nevek;
	}

	/**
	 * Stores an item: K / U new (U corrects the item it was read from), M modified, T marked deleted
	 * (javitas 'X'); the change of an existing item carries the optimistic locking check. The answer
	 * is the stored item.
	 */
	public TetelAdatokRec keziRogzites(TetelAdatokRec tetelAdatok, String muvelet) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		boolean uj = "K".equals(muvelet) || "U".equals(muvelet) || tetelAdatok.isNew();
		if (uj)
		{
			JdvNumber id = call.nextId("taj_bsj_bedolgozando_tetelek");
			call.update("insert into taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, jogcimkod, feor, allampolgarsag, munkaido,"
				+ " jogosultsag_kezdet, jogosultsag_vege, szuneteltetes_kezdet, szuneteltetes_vege, tb_ellatas, tb_ellatas_kezdet, tb_ellatas_vege,"
				+ " palyakezdo, penztarnev, penztarkod, lapszam, sorszam, javitas, muveletkod, tetel_statusz, bdt_javito_id, letrehozo, letrehozas_ido,"
				+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, systimestamp, ?, systimestamp)",
				new Object[] { id, tetelAdatok.getBikId(), tetelAdatok.getTajSzam(), tetelAdatok.getCsaladiNev(), tetelAdatok.getUtonev(), tetelAdatok.getJogcimkod(), tetelAdatok.getFeor(), tetelAdatok.getAllampolgarsag(),
					tetelAdatok.getMunkaido(), tetelAdatok.getJogosultsagKezdet(), tetelAdatok.getJogosultsagVege(), tetelAdatok.getSzuneteltetesKezdet(), tetelAdatok.getSzuneteltetesVege(), tetelAdatok.getTbEllatas(),
					tetelAdatok.getTbEllatasKezdet(), tetelAdatok.getTbEllatasVege(), tetelAdatok.getPalyakezdo(), tetelAdatok.getPenztarnev(), tetelAdatok.getPenztarkod(), tetelAdatok.getLapszam(), tetelAdatok.getSorszam(),
					tetelAdatok.getJavitas(), muvelet, tetelAdatok.isNew() ? null : tetelAdatok.getId(), felhasznalo, felhasznalo });
			return getTetelAdatokRec(id);
		}
		boolean bjt = "BJT".equals(tetelAdatok.getTetelTabla());
		String tabla = bjt ? "taj_bsj_tetelek" : "taj_bsj_bedolgozando_tetelek";
		call.checkOptimisticLocking(tabla, tetelAdatok.getId(), tetelAdatok.getModosito(), tetelAdatok.getModositasIdo());
		if ("T".equals(muvelet))
		{
			call.update("update " + tabla + " set javitas = 'X', muveletkod = 'T', modosito = ?, modositas_ido = systimestamp where id = ?",
				new Object[] { felhasznalo, tetelAdatok.getId() });
		}
		else if (bjt)
		{
			call.update("update taj_bsj_tetelek set taj_szam = ?, csaladi_nev = ?, utonev = ?, jogcimkod = ?, feor = ?, allampolgarsag = ?, munkaido = ?,"
				+ " jogosultsag_kezdet_datum = to_date(?, 'YYYYMMDD'), jogosultsag_vege_datum = to_date(?, 'YYYYMMDD'), tb_ellatas = ?, javitas = ?,"
				+ " muveletkod = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
				new Object[] { tetelAdatok.getTajSzam(), tetelAdatok.getCsaladiNev(), tetelAdatok.getUtonev(), tetelAdatok.getJogcimkod(), tetelAdatok.getFeor(), tetelAdatok.getAllampolgarsag(),
					tetelAdatok.getMunkaido() == null || tetelAdatok.getMunkaido().trim().length() == 0 ? null : new JdvNumber(tetelAdatok.getMunkaido().trim()),
					datum(tetelAdatok.getJogosultsagKezdet()), datum(tetelAdatok.getJogosultsagVege()), tetelAdatok.getTbEllatas(), tetelAdatok.getJavitas(), muvelet, felhasznalo, tetelAdatok.getId() });
		}
		else
		{
			call.update("update taj_bsj_bedolgozando_tetelek set taj_szam = ?, csaladi_nev = ?, utonev = ?, jogcimkod = ?, feor = ?, allampolgarsag = ?,"
				+ " munkaido = ?, jogosultsag_kezdet = ?, jogosultsag_vege = ?, szuneteltetes_kezdet = ?, szuneteltetes_vege = ?, tb_ellatas = ?,"
				+ " tb_ellatas_kezdet = ?, tb_ellatas_vege = ?, palyakezdo = ?, penztarnev = ?, penztarkod = ?, lapszam = ?, sorszam = ?, javitas = ?,"
				+ " muveletkod = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
				new Object[] { tetelAdatok.getTajSzam(), tetelAdatok.getCsaladiNev(), tetelAdatok.getUtonev(), tetelAdatok.getJogcimkod(), tetelAdatok.getFeor(), tetelAdatok.getAllampolgarsag(), tetelAdatok.getMunkaido(),
					tetelAdatok.getJogosultsagKezdet(), tetelAdatok.getJogosultsagVege(), tetelAdatok.getSzuneteltetesKezdet(), tetelAdatok.getSzuneteltetesVege(), tetelAdatok.getTbEllatas(),
					tetelAdatok.getTbEllatasKezdet(), tetelAdatok.getTbEllatasVege(), tetelAdatok.getPalyakezdo(), tetelAdatok.getPenztarnev(), tetelAdatok.getPenztarkod(), tetelAdatok.getLapszam(), tetelAdatok.getSorszam(),
					tetelAdatok.getJavitas(), muvelet, felhasznalo, tetelAdatok.getId() });
		}
		return (TetelAdatokRec) call.queryRecord(TetelAdatokRec.class, TETEL + " where v.id = ? and v.tetel_tabla = ?",
			new Object[] { tetelAdatok.getId(), bjt ? "BJT" : "BDT" });
	}

	/**
	 * yyyymmdd from the dotted or plain date text of the screens.
	 */
	private static String datum(String s)
	{
		return s == null || s.trim().length() == 0 ? null : s.replace(".", "").trim();
	}

	/**
	 * BSZJ_34_xx hands the item id, its table (BDT/BJT) and the reason: the item is set aside
	 * (status -8) with the reason.
	 */
	public void figyelmenKivulHagy(JdvNumber tetelId, String tetelTabla, String indokolas) throws JdvBfException
	{
		String tabla = "BJT".equals(tetelTabla) ? "taj_bsj_tetelek" : "taj_bsj_bedolgozando_tetelek";
		int db = call.update("update " + tabla + " set tetel_statusz = -8, indokolas = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
			new Object[] { indokolas, call.getFelhasznaloId(), tetelId });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen tétel: " + tetelTabla + " " + tetelId);
		}
	}

	/**
	 * BSZJ_34_xx hands the item's status: its category.
	 */
	public String getTetelKategoria(JdvNumber tetelId) throws JdvBfException
	{
		return (String) call.queryValue("select kategoria from taj_bsj_tetel_statusz_kategoriak where tetel_statusz = ?", new Object[] { tetelId });
	}

	/**
	 * Whether the item was closed with an incompatible legal title: it has an open relationship of
	 * the same person whose title forms an incompatible pair with the item's.
	 */
	public boolean oferhetetlenMiattiEll(JdvNumber tetelId) throws JdvBfException
	{
		Object db = call.queryValue("select count(*) from taj_bsj_tetel_adatok_v v, taj_bsj_jogviszonyok j, taj_bsj_jogcim_oferhetetlen o"
			+ " where v.id = ? and j.taj_szam = v.taj_szam and j.jogosultsag_vege_datum is null and o.jgc_jogcimkod_elso = v.jogcimkod"
			+ " and o.jgc_jogcimkod_masodik = j.jgc_jogcimkod", new Object[] { tetelId });
		return ((BigDecimal) db).intValue() > 0;
	}

	/**
	 * BSZJ_14 hands the case type, the TAJ number and the certificate's filing id: MEGFELEL when the
	 * person has a relationship open today, else the reason; the result is kept.
	 */
	public String hatIgazolasEllenorzes(String ugyTipus, String tajSzam, BigDecimal igazolasId) throws JdvBfException
	{
		Object db = call.queryValue("select count(*) from taj_bsj_jogviszonyok where taj_szam = ? and jogosultsag_kezdet_datum <= trunc(sysdate)"
			+ " and nvl(jogosultsag_vege_datum, trunc(sysdate)) >= trunc(sysdate)", new Object[] { tajSzam });
		String eredmeny = ((BigDecimal) db).intValue() > 0 ? "MEGFELEL" : "Nincs érvényes biztosítási jogviszony";
		call.update("update taj_bsj_hat_igazolasok set eredmeny = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
			new Object[] { eredmeny, call.getFelhasznaloId(), igazolasId });
		return eredmeny;
	}

	/**
	 * BSZJ_14 hands main number, filing date, band, sub number, user and county: true when the
	 * number was issued already.
	 */
	public boolean iktatoszamNemFoglalte(JdvNumber foszam, String iktatasDatum, String sav, String alszam, JdvNumber felhasznaloId, String mepKod)
		throws JdvBfException
	{
		Object db = call.queryValue("select count(*) from taj_bsj_hat_igazolasok where foszam = ? and iktatas_datumk = ? and sav = ? and alszam = ? and mep_kod = ?",
			new Object[] { foszam, iktatasDatum, sav, alszam, mepKod });
		return ((BigDecimal) db).intValue() > 0;
	}

	/**
	 * BSZJ_14 hands main number, filing date, band, user and county: the TAJ number the number was
	 * issued to with an earlier sub number, empty when none.
	 */
	public String iktatoszamKihezTart(JdvNumber foszam, String iktatasDatum, String sav, JdvNumber felhasznaloId, String mepKod) throws JdvBfException
	{
		Object taj = call.queryValue("select min(taj_szam) from taj_bsj_hat_igazolasok where foszam = ? and iktatas_datumk = ? and sav = ? and mep_kod = ?",
			new Object[] { foszam, iktatasDatum, sav, mepKod });
		return taj == null ? "" : (String) taj;
	}

	/**
	 * BSZJ_14 hands main number, filing date, band, sub number, user, county, TAJ number and case
	 * type: the certificate's filing is recorded, the answer is its id.
	 */
	public BigDecimal szemelytRogzitIktatashoz(JdvNumber foszam, String iktatasDatum, String sav, String alszam, JdvNumber felhasznaloId, String mepKod, String tajSzam, String ugyTipus)
		throws JdvBfException
	{
		JdvNumber id = call.nextId("taj_bsj_hat_igazolasok");
		call.update("insert into taj_bsj_hat_igazolasok (id, foszam, iktatas_datumk, sav, alszam, mep_kod, taj_szam, ugy_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, systimestamp, ?, systimestamp)", new Object[] { id, foszam, iktatasDatum, sav, alszam, mepKod, tajSzam, ugyTipus, felhasznaloId, felhasznaloId });
		return id;
	}

	/**
	 * BSZJ_14 hands the pdf's name, the repository folder and the certificate's id.
	 */
	public void pdfMentes(String pdfNev, String pdfHely, BigDecimal igazolasId) throws JdvBfException
	{
		int db = call.update("update taj_bsj_hat_igazolasok set pdf_nev = ?, pdf_hely = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
			new Object[] { pdfNev, pdfHely, call.getFelhasznaloId(), igazolasId });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen igazolás (id = " + igazolasId + ")");
		}
	}
}

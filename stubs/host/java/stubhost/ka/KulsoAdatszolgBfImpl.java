// Server stand-in (stubs/host): not part of the client. External data services (KA31-KA44): the
// service (taj_ati_adatszolgaltatasok), its elements (taj_ati_megkereses_munkak rows of one
// elem_sorszama: a person or employer looked up), the filing entries (wtb_ka_iktatasok) and the
// electronic forms it may answer (szejadm_hk_nyomtatvany, taj_eka_nyomtatvany_adatok).
package stubhost.ka;

import java.math.BigDecimal;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ka.KaIktSzamModRec;
import pelrerio.ta2.kulsoadatszolg.ElektronikusBekuldoAdatokRec;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;
import pelrerio.ta2.kulsoadatszolg.KaAdatszolgaltatasok3Rec;
import pelrerio.ta2.kulsoadatszolg.KulsoAdatszolgBf;
import pelrerio.ta2.kulsoadatszolg.WtbKaIktatasok3Rec;
import stubhost.HostCall;

/**
 * The parameters are taken as the screens send them (KA32, KA33, KA34, KA36, KA37, KA43): the
 * service's id first, then the element's number, TAJ or the employer's registry number. van_adat
 * of an element: '0' data given, '1' not given, '2' person not identified, '3' protected.
 */
public class KulsoAdatszolgBfImpl implements KulsoAdatszolgBf
{
	private final HostCall call;

	private final AdatszolgaltatasokBfImpl adatszolg;

	private final KaBfImpl ka;

	public KulsoAdatszolgBfImpl(HostCall call)
	{
		this.call = call;
		this.adatszolg = new AdatszolgaltatasokBfImpl(call);
		this.ka = new KaBfImpl(call);
	}

	/**
	 * The request of the type's name; the "Érintett n" types are the fixed requests FIX_ERINTETT_n.
	 */
	public JdvNumber getAdatIgenyId(String igenyTipus) throws JdvBfException
	{
		String nev = igenyTipus != null && igenyTipus.startsWith("Érintett ") ? "FIX_ERINTETT_" + igenyTipus.substring(9) : igenyTipus;
		Object id = call.queryValue("select min(id) from taj_ati_adat_igenyek where igeny_nev = ?", new Object[] { nev });
		if (id == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatási igény: " + igenyTipus);
		}
		return (JdvNumber) id;
	}

	public KaAdatszolgaltatasok3Rec getKaAdatszolgaltatasok3Rec(JdvNumber atiId) throws JdvBfException
	{
		Object[] r = call.queryRow("select " + KaBfImpl.OSZLOPOK + ", adoszam, taj, targy_megnevezes, adatgyujt_tipus, leiras, jovedelem,"
			+ " nyilv_szam from taj_ati_adatszolgaltatasok where id = ?", new Object[] { atiId });
		if (r == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatás: " + atiId);
		}
		KaAdatszolgaltatasok3Rec rec = new KaAdatszolgaltatasok3Rec();
		KaBfImpl.fill(rec, r);
		rec.setAdoszam((String) r[27]);
		rec.setTaj((String) r[28]);
		rec.setTargyMegnevezes((String) r[29]);
		rec.setAdatgyujtTipus((String) r[30]);
		rec.setLeiras((String) r[31]);
		rec.setJovedelem((String) r[32]);
		rec.setNyilvSzam((JdvNumber) r[33]);
		return rec;
	}

	public JdvNumber insertTajAtiAdatszolgaltatasok3(KaAdatszolgaltatasok3Rec rec) throws JdvBfException
	{
		JdvNumber id = ka.insertTajAtiAdatszolgaltatasok(rec);
		call.update("update taj_ati_adatszolgaltatasok set adoszam = ?, taj = ?, targy_megnevezes = ?, adatgyujt_tipus = ?, leiras = ?,"
			+ " jovedelem = ?, nyilv_szam = ?, adatkero_adosz = ?, adatkero_taj = ? where id = ?",
			new Object[] { rec.getAdoszam(), rec.getTaj(), rec.getTargyMegnevezes(), rec.getAdatgyujtTipus(), rec.getLeiras(),
				rec.getJovedelem(), rec.getNyilvSzam(), rec.getAdoszam(), rec.getTaj(), id });
		return id;
	}

	public void lezarAdatszolgaltatas(JdvNumber atiId) throws JdvBfException
	{
		adatszolg.updateAdatszolgaltatasok(atiId, call.getFelhasznaloId(), "I");
	}

	/**
	 * Stores the data groups ticked ({szolgáltatandó id, adatcsoport id}) as given in the service;
	 * without a request (egyedi igény) it makes one of these groups first. Answers the request.
	 */
	public JdvNumber insertSzolgaltatottAdatok(JdvNumber atiId, JdvNumber adatIgenyId, List<Object[]> adatcsoportok, JdvDate datumTol,
		JdvDate datumIg, boolean csakNyitottak) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		JdvNumber adiId = adatIgenyId;
		if (adiId == null)
		{
			adiId = call.nextId("TAJ_ATI_ADAT_IGENYEK");
			call.update("insert into taj_ati_adat_igenyek (id, prt_id, mepkod, igeny_nev, megnevezes, erv_kezd_datum, letrehozo,"
				+ " letrehozas_ido, modosito, modositas_ido) select ?, 1, mepkod, ?, ?, trunc(sysdate), ?, ?, ?, ? from"
				+ " taj_ati_adatszolgaltatasok where id = ?", new Object[] { adiId, IGENY_NEV_EGYEDI + " " + atiId,
					IGENY_NEV_EGYEDI, felhasznalo, most, felhasznalo, most, atiId });
			call.update("update taj_ati_adatszolgaltatasok set adi_id = ? where id = ?", new Object[] { adiId, atiId });
		}
		call.update("delete from taj_ati_szolgaltatott_adatok where ati_id = ?", new Object[] { atiId });
		for (int i = 0; i < adatcsoportok.size(); i++)
		{
			Object[] cs = adatcsoportok.get(i);
			Object sdaId = cs[0];
			if (sdaId == null)
			{
				sdaId = call.nextId("TAJ_ATI_SZOLGALTATANDO_ADATOK");
				call.update("insert into taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito,"
					+ " modositas_ido) values (?, ?, ?, 'I', ?, ?, ?, ?)", new Object[] { sdaId, adiId, cs[1], felhasznalo, most,
						felhasznalo, most });
			}
			call.update("insert into taj_ati_szolgaltatott_adatok (id, ati_id, sda_id, tol_datum, ig_datum, letrehozo, letrehozas_ido,"
				+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {
					call.nextId("TAJ_ATI_SZOLGALTATOTT_ADATOK"), atiId, sdaId, datumTol, datumIg, felhasznalo, most, felhasznalo, most });
		}
		return adiId;
	}

	/**
	 * The open filing entry of the county by main number and date, with the requester's TAJ or
	 * tax number by its kind (bek_tip 'T' person, 'F' employer).
	 */
	public WtbKaIktatasok3Rec getWtbKaIktatasok3Rec(WtbKaIktatasok3Rec whereConditions) throws JdvBfException
	{
		Object[] r = call.queryRow("select ikt_szam, ikt_dat, targy, bek_nev, bek_irsz, bek_hely, bek_kter, bek_hsz,"
			+ " lpad(to_char(nvl(utolso_alszam, 0)), 5, '0'), bek_tip, bek_azon, kodnev, ikt_szoveg"
			+ " from wtb_ka_iktatasok where megye = ? and ikt_szam = ? and ikt_dat = ?",
			new Object[] { whereConditions.getMegye(), whereConditions.getIktSzam(), whereConditions.getIktDat() });
		whereConditions.setFound(r != null);
		if (r != null)
		{
			KaBfImpl.fill(whereConditions, r);
			boolean szemely = "T".equals(r[9]);
			whereConditions.setAdatkeroTaj(szemely ? (String) r[10] : null);
			whereConditions.setNyilvSzam("F".equals(r[9]) && r[10] != null ? new JdvNumber((String) r[10]) : null);
			whereConditions.setAdatkeroAdosz("F".equals(r[9]) ? (String) call.queryValue("select ado_szam from foglalk_foglalkoztatok_view"
				+ " where to_char(nyilv_szam) = ?", new Object[] { r[10] }) : whereConditions.getAdatkeroAdoszFromIktSzoveg((String) r[12]));
			whereConditions.setTargyMegnevezes((String) r[11]);
		}
		return whereConditions;
	}

	public KaIktSzamModRec getNewAlszam(KaIktSzamModRec rec) throws JdvBfException
	{
		return ka.getNewAlszam(rec);
	}

	/**
	 * A new element: the service's data of the person (TAJ) or employer (registry number).
	 */
	public void runAdatGyujtes(JdvNumber atiId, String igenyNev, String taj, JdvNumber nyilvSzam,
		JdvDate datumTol, JdvDate datumIg) throws JdvBfException
	{
		JdvNumber elem = new JdvNumber(getUtolsoElemSorszama(atiId).add(BigDecimal.ONE));
		gyujt(atiId, taj, nyilvSzam, datumTol, datumIg, elem);
	}

	private void gyujt(JdvNumber atiId, String taj, JdvNumber nyilvSzam, JdvDate datumTol, JdvDate datumIg, JdvNumber elem)
		throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvNumber sor = adatszolg.runAtiGyujt(atiId, taj, nyilvSzam, felhasznalo, null, datumTol, datumIg);
		call.update("update taj_ati_megkereses_munkak set elem_sorszama = ?, taj_nyilvszam = nvl(taj, to_char(nyilv_szam)), van_adat = '0'"
			+ " where ati_id = ? and sor = ?", new Object[] { elem, atiId, sor });
	}

	public JdvNumber getUtolsoElemSorszama(JdvNumber atiId) throws JdvBfException
	{
		return (JdvNumber) call.queryValue("select nvl(max(elem_sorszama), 0) from taj_ati_megkereses_munkak where ati_id = ?",
			new Object[] { atiId });
	}

	public int getSzemelyHibasTetelekSzama(String tajSzam) throws JdvBfException
	{
		return adatszolg.getSzemelyHibasTetelekSzama(tajSzam);
	}

	/**
	 * KA34: the relationships rejected ({soros from, soros to, registry number}) leave the element;
	 * with none found the element gives no data; a typed external id is stored.
	 */
	public void updateMegkeresesMunkakTaj(JdvNumber atiId, JdvNumber elemSorszam, int jogviszonyokSzama, List<JdvNumber[]> elutasitottJogviszonyok,
		String kulsoAzonosito) throws JdvBfException
	{
		for (int i = 0; i < elutasitottJogviszonyok.size(); i++)
		{
			JdvNumber[] t = elutasitottJogviszonyok.get(i);
			call.update("delete from taj_ati_megkereses_munkak where ati_id = ? and elem_sorszama = ? and soros between ? and ?",
				new Object[] { atiId, elemSorszam, t[0], t[1] });
		}
		call.update("update taj_ati_megkereses_munkak set van_adat = case when ? = 0 then '1' else van_adat end,"
			+ " kulso_azonosito = nvl(?, kulso_azonosito), modosito = ?, modositas_ido = ? where ati_id = ? and elem_sorszama = ?",
			new Object[] { Integer.valueOf(jogviszonyokSzama), kulsoAzonosito == null || kulsoAzonosito.trim().length() == 0 ? null : kulsoAzonosito.trim(), call.getFelhasznaloId(),
				new JdvDateTime(), atiId, elemSorszam });
	}

	public void updateKulsoAzonosito(JdvNumber atiId, JdvNumber elemSorszam, String azonosito) throws JdvBfException
	{
		if (call.update("update taj_ati_megkereses_munkak set kulso_azonosito = ?, modosito = ?, modositas_ido = ? where ati_id = ?"
			+ " and elem_sorszama = ?", new Object[] { azonosito, call.getFelhasznaloId(), new JdvDateTime(), atiId, elemSorszam }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen tétel: " + atiId + "/" + elemSorszam);
		}
	}

	/**
	 * A protected person: an element without data (van_adat '3').
	 */
	public void insertMegkeresesMunkakVedett(JdvNumber atiId, String tajSzam) throws JdvBfException
	{
		elem(atiId, tajSzam, getSzemelyNev(tajSzam), "3");
	}

	/**
	 * KA37: a person the register does not identify, by the names typed (van_adat '2').
	 */
	public void insertMegkeresesMunkakTeves(JdvNumber atiId, String vezeteknev, String utonev1,
		String utonev2) throws JdvBfException
	{
		StringBuffer nev = new StringBuffer();
		String[] reszek = { vezeteknev, utonev1, utonev2 };
		for (int i = 0; i < reszek.length; i++)
		{
			if (reszek[i] != null && reszek[i].trim().length() > 0)
			{
				nev.append(nev.length() > 0 ? " " : "").append(reszek[i].trim());
			}
		}
		elem(atiId, null, nev.toString(), "2");
	}

	private void elem(JdvNumber atiId, String taj, String nev, String vanAdat) throws JdvBfException
	{
		JdvNumber elem = new JdvNumber(getUtolsoElemSorszama(atiId).add(BigDecimal.ONE));
		JdvNumber sor = new JdvNumber(adatszolg.getUtolsoSor(atiId).add(BigDecimal.ONE));
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ati_megkereses_munkak (id, ati_id, elem_sorszama, sor, soros, taj, taj_nyilvszam, hasznalt_nev,"
			+ " van_adat, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, 1, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { call.nextId("TAJ_ATI_MEGKERESES_MUNKAK"), atiId, elem, sor, taj, taj, nev, vanAdat, felhasznalo, most,
				felhasznalo, most });
	}

	public String getSzemelyNev(String tajSzam) throws JdvBfException
	{
		return adatszolg.getNev(tajSzam);
	}

	public boolean elhalalazasVagyHolttaNyilvanitas(String tajSzam) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_szm_szemelyek where taj = ? and halalozas_datum is not null",
			new Object[] { tajSzam });
		return ((JdvNumber) count).intValue() > 0;
	}

	/**
	 * The name of the invalidity of the TAJ the screen sends (krt_kodtarak 'ÉRVÉNYTELENSÉG OKA TAJ'
	 * or the code), "" when it is valid.
	 */
	public String erintett123raNemKiadhatoErventelen(String igenyTipus) throws JdvBfException
	{
		Object[] r = call.queryRow("select ervenytelen, bszj_tools.decode_kodtar('ÉRVÉNYTELENSÉG OKA TAJ', ervenytelen)"
			+ " from taj_szm_szemelyek where taj = ?", new Object[] { igenyTipus });
		if (r == null || r[0] == null || ((String) r[0]).trim().length() == 0)
		{
			return "";
		}
		return r[1] != null ? (String) r[1] : "Érvénytelen (" + r[0] + ")";
	}

	/**
	 * Whether a data service is already registered under the main number on the date.
	 */
	public boolean letezikIktatoSzam(String foszam, JdvDate iktatasDatum) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_ati_adatszolgaltatasok where foszam = ? and iktatas_datum = ?",
			new Object[] { foszam, iktatasDatum });
		return ((JdvNumber) count).intValue() > 0;
	}

	public boolean letezikTaj(JdvNumber atiId, String taj) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_ati_megkereses_munkak where ati_id = ? and taj = ?",
			new Object[] { atiId, taj });
		return ((JdvNumber) count).intValue() > 0;
	}

	public boolean letezikNyilvSzam(JdvNumber atiId, JdvNumber nyilvSzam) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_ati_megkereses_munkak where ati_id = ? and nyilv_szam = ?",
			new Object[] { atiId, nyilvSzam });
		return ((JdvNumber) count).intValue() > 0;
	}

	public boolean letezikMindenKulsoAzonosito(JdvNumber atiId) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_ati_megkereses_munkak m where ati_id = ? and elem_sorszama is not null"
			+ " and not exists (select 1 from taj_ati_megkereses_munkak k where k.ati_id = m.ati_id and k.elem_sorszama = m.elem_sorszama"
			+ " and k.kulso_azonosito is not null)", new Object[] { atiId });
		return ((JdvNumber) count).intValue() == 0;
	}

	/**
	 * Notes the main number the service's sub-number is given under.
	 */
	public void updateUtoljaraKiadottAlszam(JdvNumber atiId, String foszam) throws JdvBfException
	{
		if (call.update("update taj_ati_adatszolgaltatasok set foszam = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { foszam, call.getFelhasznaloId(), new JdvDateTime(), atiId }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatás: " + atiId);
		}
	}

	/**
	 * Collects the element's data again under its number.
	 */
	public void runAdatFrissites(JdvNumber atiId, String igenyNev, String taj, JdvNumber nyilvSzam, JdvDate datumTol,
		JdvDate datumIg, JdvNumber elemSorszam) throws JdvBfException
	{
		call.update("delete from taj_ati_megkereses_munkak where ati_id = ? and elem_sorszama = ?",
			new Object[] { atiId, elemSorszam });
		gyujt(atiId, taj, nyilvSzam, datumTol, datumIg, elemSorszam);
	}

	public void updateLeiras(JdvNumber atiId, String leiras) throws JdvBfException
	{
		if (call.update("update taj_ati_adatszolgaltatasok set leiras = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { leiras, call.getFelhasznaloId(), new JdvDateTime(), atiId }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatás: " + atiId);
		}
	}

	public void deleteElemSorszam(JdvNumber atiId, JdvNumber elemSorszam) throws JdvBfException
	{
		if (call.update("delete from taj_ati_megkereses_munkak where ati_id = ? and elem_sorszama = ?",
			new Object[] { atiId, elemSorszam }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen tétel: " + atiId + "/" + elemSorszam);
		}
	}

	/**
	 * A service with an input file (inp_file 'I') wants its answer as CSV too.
	 */
	public boolean kulsoAdatCsvbekell(JdvNumber atiId) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_ati_adatszolgaltatasok where id = ? and inp_file = 'I'",
			new Object[] { atiId });
		return ((JdvNumber) count).intValue() > 0;
	}

	/**
	 * Whether a person of the service has more than one insurance relationship.
	 */
	public boolean tobbJgvMiatt(JdvNumber atiId) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from (select j.taj_szam from taj_bsj_jogviszonyok j where j.taj_szam in"
			+ " (select m.taj from taj_ati_megkereses_munkak m where m.ati_id = ?) group by j.taj_szam having count(*) > 1)",
			new Object[] { atiId });
		return ((JdvNumber) count).intValue() > 0;
	}

	/**
	 * The person data of the electronic form the service answers.
	 */
	public ElektronikusSzemelyiAdatokRec ekaAdatKereses(JdvNumber atiId) throws JdvBfException
	{
		Object ekaId = call.queryValue("select eka_id from taj_ati_adatszolgaltatasok where id = ?",
			new Object[] { atiId });
		return ekaId == null ? null : getSzemelyadatok((BigDecimal) ekaId);
	}

	public void ekaUgyintezoElektronikusanValaszol(JdvNumber atiId) throws JdvBfException
	{
		if (call.update("update taj_eka_nyomtatvany_adatok set ugyintezohoz_kerult = 'I', feldolgozas_statusz = 'EV' where id ="
			+ " (select eka_id from taj_ati_adatszolgaltatasok where id = ?)", new Object[] { atiId }) == 0)
		{
			throw new JdvNoDataFoundException("Az adatszolgáltatás nem elektronikus nyomtatványra válaszol: " + atiId);
		}
	}

	/**
	 * The answer file of a form (KA43 sends the answer's id and the form's id).
	 */
	public byte[] fajlLetoltes(BigDecimal valaszId, BigDecimal nyomtatvanyId) throws JdvBfException
	{
		Object[] r = call.queryRow("select fajl from szejadm_hk_nyomtatvany_valasz where id = ? and id_nyomtatvany = ?",
			new Object[] { valaszId, nyomtatvanyId });
		if (r == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen válasz fájl: " + valaszId);
		}
		return (byte[]) r[0];
	}

	/**
	 * Logs that the user viewed the form (KA43: form id, application, user, event type).
	 */
	public void ekaNaploz(BigDecimal nyomtatvanyId, int alkId, int felhasznaloId, String tipus) throws JdvBfException
	{
		call.update("insert into taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, felhasznalo, tipus, eljaras)"
			+ " select ?, taj, ?, ?, ?, ?, 'EKA ' || ? from szejadm_hk_nyomtatvany where id = ?",
			new Object[] { call.nextId("TAJ_ATI_SZEMELY_ESEMENY"), new JdvDateTime(), String.valueOf(alkId),
				Integer.valueOf(felhasznaloId), tipus, nyomtatvanyId.toString(), nyomtatvanyId });
	}

	/**
	 * The person of the form (its TAJ) as the register holds them.
	 */
	public ElektronikusSzemelyiAdatokRec getSzemelyadatok(BigDecimal nyomtatvanyId) throws JdvBfException
	{
		Object[] r = call.queryRow("select taj_taj.nevgyar(sz.taj), taj_kod.vezeteknev_dk(sz.vzn_id_sajat), taj_kod.utonev_dk(sz.uto_id_sajat1),"
			+ " taj_kod.utonev_dk(sz.uto_id_sajat2), taj_kod.vezeteknev_dk(sz.vzn_id_anyja), taj_kod.utonev_dk(sz.uto_id_anyja1),"
			+ " taj_kod.utonev_dk(sz.uto_id_anyja2), taj_kod.etelepules_dk(sz.etp_id_szul), to_char(sz.szuletes_datum, 'YYYY.MM.DD'),"
			+ " sz.viselt_vezeteknev, sz.viselt_utonev1, sz.viselt_utonev2 from szejadm_hk_nyomtatvany n join taj_szm_szemelyek sz"
			+ " on sz.taj = n.taj where n.id = ?", new Object[] { nyomtatvanyId });
		if (r == null)
		{
			throw new JdvNoDataFoundException("A nyomtatvány személye nem található: " + nyomtatvanyId);
		}
		ElektronikusSzemelyiAdatokRec rec = new ElektronikusSzemelyiAdatokRec();
		rec.setViseltNev((String) r[0]);
		rec.setSzulVezNev((String) r[1]);
		rec.setSzulUtoNev1((String) r[2]);
		rec.setSzulUtoNev2((String) r[3]);
		rec.setAnyjaVezNev((String) r[4]);
		rec.setAnyjaUtoNev1((String) r[5]);
		rec.setAnyjaUtoNev2((String) r[6]);
		rec.setSzulHely((String) r[7]);
		rec.setSzulIdo((String) r[8]);
		rec.setViseltVezNev((String) r[9]);
		rec.setViseltUtoNev1((String) r[10]);
		rec.setViseltUtoNev2((String) r[11]);
		return rec;
	}

	/**
	 * The sender of the form: its own data, the home address from the register.
	 */
	public ElektronikusBekuldoAdatokRec getBekuldoadatok(BigDecimal nyomtatvanyId) throws JdvBfException
	{
		Object[] r = call.queryRow("select n.taj, n.kneve, n.k_irsz, n.k_varos, n.k_kozterulet, n.k_kozterulet_jelleg, n.k_hazszam,"
			+ " sz.lako_iranyitoszam, taj_kod.jtelepules_dk(sz.jtp_id_lako), taj_kod.kozter_dk(sz.kzt_id_lako),"
			+ " taj_kod.kozter_jell_dk(sz.ktj_id_lako), sz.lako_hazszam, n.tel_szam, n.hkp_erk_szam, n.kado,"
			+ " to_char(n.datum_tol, 'YYYY.MM.DD'), to_char(n.datum_ig, 'YYYY.MM.DD'), to_char(n.ikt_dat, 'YYYY.MM.DD'),"
			+ " to_char(n.ikt_dat, 'HH24:MI') from szejadm_hk_nyomtatvany n left outer join taj_szm_szemelyek sz on sz.taj = n.taj"
			+ " where n.id = ?", new Object[] { nyomtatvanyId });
		if (r == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen nyomtatvány: " + nyomtatvanyId);
		}
		ElektronikusBekuldoAdatokRec rec = new ElektronikusBekuldoAdatokRec();
		rec.setTaj((String) r[0]);
		rec.setKNeve((String) r[1]);
		rec.setKIrsz((String) r[2]);
		rec.setKVaros((String) r[3]);
		rec.setKKozterulet((String) r[4]);
		rec.setKKozteruletJelleg((String) r[5]);
		rec.setKHazszam((String) r[6]);
		rec.setLIrsz((String) r[7]);
		rec.setLVaros((String) r[8]);
		rec.setLKozterulet((String) r[9]);
		rec.setLKozteruletJelleg((String) r[10]);
		rec.setLHazszam((String) r[11]);
		rec.setTelSzam((String) r[12]);
		rec.setHivSzam((String) r[13]);
		rec.setAdoSzam((String) r[14]);
		rec.setDatumTol((String) r[15]);
		rec.setDatumIg((String) r[16]);
		rec.setKelt((String) r[17]);
		rec.setKeltido((String) r[18]);
		return rec;
	}
}

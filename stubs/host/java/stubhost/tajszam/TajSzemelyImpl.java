// Server stand-in (stubs/host): not part of the client. The person register (taj_szm_szemelyek, its
// archive and replacement tables): the full record of a person, entering and changing a person
// with a new TAJ number, merging a double TAJ number, the ID-card office's (BM) data and the
// split/joined names in use.
package stubhost.tajszam;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.taj101.CsupaszNev;
import pelrerio.ta2.taj101.NevAdatPuffer;
import pelrerio.ta2.taj101.NyilvAdatPuffer;
import pelrerio.ta2.taj101.ViseltNev;
import pelrerio.ta2.tajszam.TajSzemelyInterface;
import pelrerio.ta2.tajszam.TajTeljesCimInfo;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;
import stubhost.HostCall;
import stubhost.RecordMapper;

/**
 * A person's row carries modosito / modositas_ido: a change checks them against what the client
 * read (HostCall.checkOptimisticLocking).
 */
public class TajSzemelyImpl implements TajSzemelyInterface
{
	private static final String[] TABLAK = { "taj_szm_szemelyek", "taj_szm_szemely_archivok", "taj_szm_szemely_potlasok" };

	private final HostCall call;

	public TajSzemelyImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * info tells the table (JON_A_REKORD_...); the person is found by id, or by TAJ number when no
	 * id is given.
	 */
	public TajTeljesSzemelyInfo getTeljesSzemelyInfo(JdvNumber szemelyId, int info, short gyujtoFlags, JdvNumber kerDatuma,
		JdvNumber tajSzam) throws JdvBfException
	{
		String tabla = TABLAK[info >= 1 && info <= 3 ? info - 1 : 0];
		String feltetel = szemelyId != null ? " where s.id = ?" : " where s.taj = ?";
		Object kulcs = szemelyId != null ? (Object) szemelyId : tajSzam == null ? null : String.valueOf(tajSzam.longValue() + 1000000000L).substring(1);
		TajTeljesSzemelyInfo szemely = (TajTeljesSzemelyInfo) RecordMapper.first(call, TajTeljesSzemelyInfo.class, "select s.*,"
			+ " s.szuletes_datum as szuletes_datuma, s.ors_id_apolgar as ors_id_a_polgar, s.apeh_kapcsolat as oep_k_k, v.nev as vzn_id_sajat_nev,"
			+ " u1.nev as uto_id_sajat1_nev, u2.nev as uto_id_sajat2_nev, es.nev as etp_id_szul_nev, va.nev as vzn_id_anyja_nev,"
			+ " ua1.nev as uto_id_anyja1_nev, ua2.nev as uto_id_anyja2_nev, eh.nev as etp_id_hal_nev, er.nev as rev_etp_id_nev,"
			+ " oh.nev as ore_id_hal_nev, orv.nev as rev_ore_id_hal_nev, fl.usernev as letrehozo_nev, fm.usernev as modosito_nev,"
			+ " case when s.ervenytelen = 'I' then 2 else 1 end as erv_statusz,"
			+ " case when s.belfoldi = 'I' then 'Belföldi' else 'Külföldi' end as belfoldi_megnevezes,"
			+ " (select count(*) from taj_hib_hibak h where h.sor_id = s.id and h.hiba_hely = 'SZM' and h.megszuntetes_ido is null) as osszes_hiba"
			+ " from " + tabla + " s" + TajSzamImpl.NEV_JOIN
			+ " left outer join taj_kod_vezetek_nevek va on va.id = s.vzn_id_anyja left outer join taj_kod_utonevek ua1 on ua1.id = s.uto_id_anyja1"
			+ " left outer join taj_kod_utonevek ua2 on ua2.id = s.uto_id_anyja2 left outer join taj_kod_eredendo_telepulesek es on es.id = s.etp_id_szul"
			+ " left outer join taj_kod_eredendo_telepulesek eh on eh.id = s.etp_id_hal left outer join taj_kod_eredendo_telepulesek er on er.id = s.rev_etp_id"
			+ " left outer join taj_kod_orszag_eredetik oh on oh.id = s.ore_id_hal left outer join taj_kod_orszag_eredetik orv on orv.id = s.rev_ore_id"
			+ " left outer join krt_felhasznalok fl on fl.id = s.letrehozo left outer join krt_felhasznalok fm on fm.id = s.modosito"
			+ feltetel, new Object[] { kulcs });
		if (szemely == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen személy: " + (szemelyId != null ? szemelyId : tajSzam));
		}
		szemely.setLakcim(cim(tabla, "lako", "lako", szemely.getId()));
		szemely.setTartozkodasiCim(cim(tabla, "tart", "tart", szemely.getId()));
		// the full record is a look-up of the person (event 18), counted in the user's daily limit:
		// the remaining limit, the limit's message and the event's id go back with it
		Vector naplo = new stubhost.lekerdezes.NaplozasImpl(call).szemelyEsemeny(szemely.getTaj(), call.getAlkalmazasId().intValue(),
			call.getFelhasznaloId().intValue(), "18", "I", tajSzam);
		szemely.setEsemenyUtanLimit((JdvNumber) naplo.get(0));
		szemely.setEsemenyUtanUzenet((String) naplo.get(1));
		szemely.setEsemenyUtanId(new JdvNumber((String) naplo.get(2)));
		return szemely;
	}

	private TajTeljesCimInfo cim(String tabla, String elotag, String jel, JdvNumber id) throws JdvBfException
	{
		return (TajTeljesCimInfo) RecordMapper.first(call, TajTeljesCimInfo.class, "select s." + elotag + "_iranyitoszam as iranyitoszam, s.jtp_id_" + jel
			+ " as jtp_id, s.kzt_id_" + jel + " as kzt_id, s.ktj_id_" + jel + " as ktj_id, s." + elotag + "_hazszam as haz_szam, s." + elotag
			+ "_epulet as epulet, s." + elotag + "_lepcsohaz as lepcsohaz, s." + elotag + "_szint as szint, s." + elotag + "_ajto as ajto, s." + elotag
			+ "_bejelentkezes_datum as bejelentkezes_datum, s." + elotag + "_kijelentkezes_datum as kijelentkezes_datum, s." + elotag
			+ "_fiktiv_datum as fiktiv_datum, t.nev as jelen_telepules, k.nev as kozterulet from " + tabla + " s"
			+ " left outer join taj_kod_jelen_telepulesek t on t.id = s.jtp_id_" + jel + " left outer join taj_kod_kozteruletek k on k.id = s.kzt_id_" + jel
			+ " where s.id = ?", new Object[] { id });
	}

	/**
	 * The name in use split into plain surname and given names: a doctor's title and the "-né"
	 * ending of a married name are taken off.
	 */
	public CsupaszNev setCsupaszViseltNev(String ujDrHasznalat, ViseltNev uj) throws JdvBfException
	{
		CsupaszNev nev = new CsupaszNev();
		String vez = uj.vezNev == null ? "" : uj.vezNev.trim().replaceFirst("^(?i)dr\\.?\\s+", "");
		String[] vezek = vez.split("[\\s-]+", 2);
		nev.vezNev1 = vezek[0].length() == 0 ? null : vezek[0];
		nev.vezNev2 = vezek.length > 1 ? vezek[1] : null;
		nev.utoNev1 = uj.utoNev1 == null || uj.utoNev1.trim().length() == 0 ? null : uj.utoNev1.trim();
		nev.utoNev2 = uj.utoNev2 == null || uj.utoNev2.trim().length() == 0 ? null : uj.utoNev2.trim();
		if (nev.utoNev1 != null && nev.utoNev1.toUpperCase().endsWith("NÉ"))
		{
			nev.ujutoNev1 = nev.utoNev1;
			nev.ujutoNev2 = nev.utoNev2;
			nev.utoNev1 = null;
			nev.utoNev2 = null;
		}
		return nev;
	}

	/**
	 * The name in use joined from its parts: for a married name (ujUtonev1, ujUtonev2 hold the
	 * woman's own given names) the husband's names with "-né".
	 */
	public ViseltNev setViseltNev(String ujDrHasznalat, String vezeteknev1, String vezeteknev2, String utonev1, String utonev2,
		String ujUtonev1, String ujUtonev2) throws JdvBfException
	{
		ViseltNev nev = new ViseltNev();
		String vez = vezeteknev1 == null ? "" : vezeteknev1.trim();
		if (vezeteknev2 != null && vezeteknev2.trim().length() > 0)
		{
			vez = vez + "-" + vezeteknev2.trim();
		}
		nev.vezNev = vez;
		if (ujUtonev1 != null && ujUtonev1.trim().length() > 0)
		{
			nev.utoNev1 = (utonev1 == null ? "" : utonev1.trim()) + "né";
			nev.utoNev2 = ujUtonev1.trim() + (ujUtonev2 == null || ujUtonev2.trim().length() == 0 ? "" : " " + ujUtonev2.trim());
		}
		else
		{
			nev.utoNev1 = utonev1;
			nev.utoNev2 = utonev2;
		}
		return nev;
	}

	/**
	 * The Vector of TAJ101_12: name data, address, address of stay, register data, homeless flag,
	 * then the filing number's id. The new person gets the next free TAJ number.
	 */
	public String szemelyFelvitel(Object veglegesitoRec) throws JdvBfException
	{
		Vector v = (Vector) veglegesitoRec;
		Object max = call.queryValue("select max(substr(taj, 1, 8)) from taj_szm_szemelyek where taj is not null", null);
		long sorszam = (max == null ? 0 : Long.parseLong(max.toString())) + 1;
		String taj = String.valueOf(sorszam + 100000000L).substring(1);
		for (int cdv = 0; cdv <= 9; cdv++)
		{
			if (Sorok.cdvRendben(taj.substring(0, 8) + cdv))
			{
				taj = taj.substring(0, 8) + cdv;
				break;
			}
		}
		JdvNumber id = call.nextId("TAJ_SZM_SZEMELYEK");
		JdvNumber fel = call.getFelhasznaloId();
		Timestamp most = new JdvDateTime();
		call.update("insert into taj_szm_szemelyek (id, taj, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?)",
			new Object[] { id, taj, fel, most, fel, most });
		ir(id, (NevAdatPuffer) v.get(0), (TajTeljesCimInfo) v.get(1), (TajTeljesCimInfo) v.get(2), (NyilvAdatPuffer) v.get(3), (String) v.get(4));
		return taj;
	}

	/**
	 * The Vector of TAJ101_12 (name data, addresses, register data, table, ..., homeless flag at 9);
	 * the person is the one of the name data's TAJ number, unchanged since the client read it.
	 */
	public void szemelyModositas(Object veglegesitoRec, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		Vector v = (Vector) veglegesitoRec;
		NevAdatPuffer nev = (NevAdatPuffer) v.get(0);
		Object id = call.queryValue("select id from taj_szm_szemelyek where taj = ?", new Object[] { nev.tajSzam });
		if (id == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + nev.tajSzam);
		}
		call.checkOptimisticLocking("taj_szm_szemelyek", (JdvNumber) id, modosito, modositasIdo);
		ir((JdvNumber) id, nev, (TajTeljesCimInfo) v.get(1), (TajTeljesCimInfo) v.get(2), (NyilvAdatPuffer) v.get(3),
			v.size() > 9 ? (String) v.get(9) : null);
	}

	private void ir(JdvNumber id, NevAdatPuffer n, TajTeljesCimInfo lak, TajTeljesCimInfo tart, NyilvAdatPuffer ny, String hajlektalan)
		throws JdvBfException
	{
		call.update("update taj_szm_szemelyek set dr_hasznalat = ?, vzn_id_sajat = ?, uto_id_sajat1 = ?, uto_id_sajat2 = ?, szuletes_datum = ?,"
			+ " neme = ?, csaladi_allapot = ?, anyja_dr_hasznalat = ?, vzn_id_anyja = ?, uto_id_anyja1 = ?, uto_id_anyja2 = ?, nevkulcs = ?,"
			+ " nev_hasznalat = ?, viselt_dr_hasznalat = ?, viselt_vezeteknev = ?, viselt_utonev1 = ?, viselt_utonev2 = ?, ors_id_apolgar = ?,"
			+ " hajlektalan = ?, etp_id_szul = coalesce(?, etp_id_szul), modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { n.szulDr, nevId("taj_kod_vezetek_nevek", n.szulVezNev), nevId("taj_kod_utonevek", n.szulUtoNev1),
				nevId("taj_kod_utonevek", n.szulUtoNev2), n.szulIdo, n.neme, n.csaladiAllapot, n.anyjaDr, nevId("taj_kod_vezetek_nevek", n.anyjaVezNev),
				nevId("taj_kod_utonevek", n.anyjaUtoNev1), nevId("taj_kod_utonevek", n.anyjaUtoNev2),
				((n.szulVezNev == null ? "" : n.szulVezNev) + (n.szulUtoNev1 == null ? "" : n.szulUtoNev1)).toUpperCase(), n.nevhasznalat, n.viseltDr,
				n.viseltVezNev, n.viseltUtoNev1, n.viseltUtoNev2, n.allampolgar, hajlektalan, nevId("taj_kod_eredendo_telepulesek", n.szulHely),
				call.getFelhasznaloId(), new JdvDateTime(), id });
		cimIr(id, "lako", "lako", lak);
		cimIr(id, "tart", "tart", tart);
		if (ny != null)
		{
			call.update("update taj_szm_szemelyek set igazolo_dok_tipus = ?, igazolo_dokumentum = ?, jogcim = ?, adatforras = ?, bm_kapcsolat = ?,"
				+ " szinkronizalni_boo = ?, ervenytelen = ?, szm_taj = ?, ervenyvaltozas_datum = ?, ervenyvaltozas_dok_tipus = ?, ervenyvaltozas_dok = ?,"
				+ " ore_id_hal = ?, mep_id = coalesce(?, mep_id), hat_ig_lejarat = ? where id = ?",
				// the TAJ number staying valid belongs to an invalidation only (a new person's form leaves that block hidden)
				new Object[] { ny.dokTip, ny.dokAzonosito, ny.jogcim, ny.adatforras, ny.bmKapcsKod, ny.szinkronizalni, ny.ervtelenOk,
					ny.ervtelenOk == null || ny.ervtelenOk.length() == 0 ? null : ny.ervbenTaj,
					ny.ervtelenDatum, ny.ervValtDokTip, ny.ervvaltDokAzonosito, ny.halalOrszag, ny.mepId, ny.hatIgLejarat, id });
		}
	}

	private void cimIr(JdvNumber id, String elotag, String jel, TajTeljesCimInfo c) throws JdvBfException
	{
		if (c == null)
		{
			return;
		}
		call.update("update taj_szm_szemelyek set " + elotag + "_iranyitoszam = ?, jtp_id_" + jel + " = ?, kzt_id_" + jel + " = ?, ktj_id_" + jel
			+ " = ?, " + elotag + "_hazszam = ?, " + elotag + "_epulet = ?, " + elotag + "_lepcsohaz = ?, " + elotag + "_szint = ?, " + elotag
			+ "_ajto = ?, " + elotag + "_bejelentkezes_datum = ?, " + elotag + "_kijelentkezes_datum = ?, " + elotag + "_fiktiv_datum = ? where id = ?",
			new Object[] { c.getIranyitoszam(), c.getJtpId(), c.getKztId(), c.getKtjId(), c.getHazSzam(), c.getEpulet(), c.getLepcsohaz(),
				c.getSzint(), c.getAjto(), c.getBejelentkezesDatum(), c.getKijelentkezesDatum(), c.getFiktivDatum(), id });
	}

	/** The id of a name in the name table, a new row for a name not there yet. */
	private JdvNumber nevId(String tabla, String nev) throws JdvBfException
	{
		if (nev == null || nev.trim().length() == 0)
		{
			return null;
		}
		Object id = call.queryValue("select min(id) from " + tabla + " where nev = ?", new Object[] { nev.trim() });
		if (id == null)
		{
			id = call.nextId(tabla.toUpperCase());
			JdvDateTime most = new JdvDateTime();
			call.update("insert into " + tabla + " (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?)",
				new Object[] { id, nev.trim(), call.getFelhasznaloId(), most, call.getFelhasznaloId(), most });
		}
		return (JdvNumber) id;
	}

	/**
	 * The error's status and remark (TAJ103_04: person, error id, status, remark); status 0 (not an
	 * error) ends it.
	 */
	public void szemelyHibaModositas(JdvNumber szemelyId, JdvNumber hibaId, String statusz, String megjegyzes) throws JdvBfException
	{
		int count = call.update("update taj_hib_hibak set hiba_statusz = ?, megjegyzes = ?, fel_id = ?,"
			+ " megszuntetes_ido = case when ? = '0' then current_timestamp else null end where id = ? and sor_id = ?",
			new Object[] { statusz, megjegyzes, call.getFelhasznaloId(), statusz, hibaId, szemelyId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen hiba a személynél: " + hibaId);
		}
	}

	public void updateIktatoSzamTetel(JdvNumber iktId, String tajSzam) throws JdvBfException
	{
		int count = call.update("update taj_szm_iktatasok set taj = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { tajSzam, call.getFelhasznaloId(), new JdvDateTime(), iktId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen iktatás: " + iktId);
		}
	}

	/**
	 * The double TAJ number (fromRec) becomes invalid, referring to the one that stays (toRec); both
	 * as the client read them.
	 */
	public void duplaTajMegszuntetes(TajTeljesSzemelyInfo toRec, TajTeljesSzemelyInfo fromRec) throws JdvBfException
	{
		call.checkOptimisticLocking("taj_szm_szemelyek", toRec.getId(), toRec.getModosito(), toRec.getModositasIdo());
		call.checkOptimisticLocking("taj_szm_szemelyek", fromRec.getId(), fromRec.getModosito(), fromRec.getModositasIdo());
		call.update("update taj_szm_szemelyek set ervenytelen = 'I', szm_taj = ?, ervenyvaltozas_datum = ?, modosito = ?, modositas_ido = ?"
			+ " where id = ?", new Object[] { toRec.getTaj(), new JdvDate(), call.getFelhasznaloId(), new JdvDateTime(), fromRec.getId() });
	}

	public int bmkSzemelyTetelek(JdvNumber bmkapcsId) throws JdvBfException
	{
		return ((Number) call.queryValue("select count(*) from taj_bmk_szemelyek where bm_kapcsolat = ?", new Object[] { bmkapcsId })).intValue();
	}

	/**
	 * The persons of the BM link take over the name in use the BM sent last.
	 */
	public void bmkSzemelyFeldolgozas(JdvNumber bmkapcsId) throws JdvBfException
	{
		Object[] bm = call.queryRow("select viselt_vezeteknev, viselt_utonev1, viselt_utonev2 from taj_bmk_szemelyek where bm_kapcsolat = ?"
			+ " order by karbantartas_datum desc", new Object[] { bmkapcsId });
		if (bm == null)
		{
			throw new JdvNoDataFoundException("Nincs BM adat: " + bmkapcsId);
		}
		call.update("update taj_szm_szemelyek set viselt_vezeteknev = ?, viselt_utonev1 = ?, viselt_utonev2 = ?, szinkronizalas_datum = ?,"
			+ " modosito = ?, modositas_ido = ? where bm_kapcsolat = ?",
			new Object[] { bm[0], bm[1], bm[2], new JdvDate(), call.getFelhasznaloId(), new JdvDateTime(), bmkapcsId });
	}

	/**
	 * Valid and all register titles, valid and all reasons of invalidation; rows {name, code}.
	 */
	public List[] getJogcimEsErvenytelenitestajOkListak() throws JdvBfException
	{
		return new List[] { kodok("NYILVÁNTARTÁS JOGCÍME TAJ", true), kodok("NYILVÁNTARTÁS JOGCÍME TAJ", false),
			kodok("TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ", true), kodok("TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ", false) };
	}

	private List kodok(String csoport, boolean ervenyes) throws JdvBfException
	{
		return new ArrayList(call.queryRows("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = ?"
			+ (ervenyes ? " and (erv_vege_datum is null or erv_vege_datum >= trunc(sysdate))" : "") + " order by kod", new Object[] { csoport }));
	}
}

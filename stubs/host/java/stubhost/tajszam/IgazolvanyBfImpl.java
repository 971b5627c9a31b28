// Server stand-in (stubs/host): not part of the client. Official certificates and TAJ cards of a
// person (taj_szm_igazolvanyok with the postal address taj_szm_postazasi_cimek), the checks before
// issuing one, and the persons recorded to a filing number (taj_szm_iktatasok).
package stubhost.tajszam;

import java.math.BigDecimal;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.igazolvany.IgazolvanyBf;
import pelrerio.ta2.igazolvany.TajIgazolvanyInfo;
import stubhost.HostCall;
import stubhost.RecordMapper;

/**
 * The screens (TAJ104, TAJ104_02) hand the values in their own order, which the parameter names of
 * the interface don't tell: igazolas (person id, way of issue, -, user, certificate type, expiry),
 * tajkartya (person id, way of issue, -, user, settlement, street, postal code, expiry), update
 * (certificate id, way of issue, user, settlement, street, postal code, person id, expiry),
 * updateNyomtat (certificate id, way of issue, user, certificate type, expiry); the filing methods
 * (main number, filing date, user, county code, ...).
 */
public class IgazolvanyBfImpl implements IgazolvanyBf
{
	/** The person's latest certificate. */
	private static final String UTOLSO = " from taj_szm_igazolvanyok i where i.szm_id = ? and i.id = (select max(j.id) from taj_szm_igazolvanyok j"
		+ " where j.szm_id = i.szm_id)";

	private final HostCall call;

	public IgazolvanyBfImpl(HostCall call)
	{
		this.call = call;
	}

	public String getHelysegnev(String psIranyitoszam) throws JdvBfException
	{
		return (String) call.queryValue("select min(t.nev) from taj_kod_telepul_iranyitoszamok i join taj_kod_jelen_telepulesek t on t.id = i.jtp_id"
			+ " where i.iranyitoszam = ?", new Object[] { psIranyitoszam });
	}

	/** A posted certificate that did not reach the person may be posted again. */
	public boolean getUjraPostaz(String psTAJSzam) throws JdvBfException
	{
		return szamol("select count(*) from taj_szm_igazolvanyok where id = ? and ut_postazas_datum is not null and ut_postazas_sikere = 'N'",
			new Object[] { szam(psTAJSzam) }) > 0;
	}

	/** The ISO number of the person's citizenship (348: Hungary). */
	public int getOrszag(BigDecimal pnId) throws JdvBfException
	{
		Object kod = call.queryValue("select o.iso_szamkod from taj_szm_szemelyek s join taj_kod_orszagok o on o.id = s.ors_id_apolgar where s.id = ?",
			new Object[] { pnId });
		return kod == null ? 0 : Integer.parseInt(kod.toString().trim());
	}

	/**
	 * Postal code, settlement and street of the address of residence and of stay (in pairs), then
	 * the name and the birth date.
	 */
	public Vector getCimek(String psTAJSzam) throws JdvBfException
	{
		Object[] row = call.queryRow("select s.lako_iranyitoszam, s.tart_iranyitoszam, t.nev, tt.nev, trim(k.nev || ' ' || j.nev || ' ' || s.lako_hazszam),"
			+ " trim(kt.nev || ' ' || jt.nev || ' ' || s.tart_hazszam), coalesce(trim(s.viselt_vezeteknev || ' ' || s.viselt_utonev1), " + TajSzamImpl.NEV
			+ "), to_char(s.szuletes_datum, 'YYYY.MM.DD') from taj_szm_szemelyek s" + TajSzamImpl.NEV_JOIN + TajSzamImpl.CIM_JOIN
			+ " left outer join taj_kod_jelen_telepulesek tt on tt.id = s.jtp_id_tart left outer join taj_kod_kozteruletek kt on kt.id = s.kzt_id_tart"
			+ " left outer join taj_kod_kozterulet_jellegek jt on jt.id = s.ktj_id_tart where s.taj = ?", new Object[] { psTAJSzam });
		if (row == null)
		{
			return null;
		}
		Vector v = new Vector();
		for (int i = 0; i < row.length; i++)
		{
			v.add(Sorok.str(row[i]));
		}
		return v;
	}

	public void igazolas(String psEredetiTAJSzam, String psAnyjaNeve, String psSzuletesiHely, String psSzuletesiIdo, String psCim,
		JdvDate pdKiadasIdo) throws JdvBfException
	{
		uj(szam(psEredetiTAJSzam), psCim, psAnyjaNeve, szam(psSzuletesiIdo), pdKiadasIdo);
	}

	public void tajkartya(String psEredetiTAJSzam, String psAnyjaNeve, String psSzuletesiHely, String psSzuletesiIdo, String psCim,
		String psIratIdentifikacios, String psKiadasModja, JdvDate pdKiadasDatum) throws JdvBfException
	{
		JdvNumber id = uj(szam(psEredetiTAJSzam), "2", psAnyjaNeve, szam(psSzuletesiIdo), pdKiadasDatum);
		postazasiCim(id, psKiadasModja, psCim, psIratIdentifikacios, szam(psSzuletesiIdo));
	}

	private JdvNumber uj(JdvNumber szmId, String tipus, String kiadasModja, JdvNumber felId, JdvDate lejarat) throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_SZM_IGAZOLVANYOK");
		JdvDateTime most = new JdvDateTime();
		int count = call.update("insert into taj_szm_igazolvanyok (id, szm_id, nev, szuletes_datum, igazolvany_tipus, kiadas_modja, egt_tart_datum,"
			+ " ujrapostazni, letrehozo, letrehozas_ido, modosito, modositas_ido) select ?, s.id, coalesce(trim(s.viselt_vezeteknev || ' ' || s.viselt_utonev1), "
			+ TajSzamImpl.NEV + "), s.szuletes_datum, ?, ?, ?, 'N', ?, ?, ?, ? from taj_szm_szemelyek s" + TajSzamImpl.NEV_JOIN + " where s.id = ?",
			new Object[] { id, tipus, kiadasModja, lejarat, felId, most, felId, most, szmId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen személy: " + szmId);
		}
		call.update("update taj_szm_szemelyek set hat_ig_lejarat = ? where id = ?", new Object[] { lejarat, szmId });
		return id;
	}

	private void postazasiCim(JdvNumber igazolvanyId, String irsz, String telepules, String cim, JdvNumber felId) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		if (call.update("update taj_szm_postazasi_cimek set iranyitoszam = ?, telepules = ?, cim = ?, modosito = ?, modositas_ido = ? where kty_id = ?",
			new Object[] { irsz, telepules, cim, felId, most, igazolvanyId }) == 0)
		{
			call.update("insert into taj_szm_postazasi_cimek (id, kty_id, iranyitoszam, telepules, cim, letrehozo, letrehozas_ido, modosito, modositas_ido)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { call.nextId("TAJ_SZM_POSTAZASI_CIMEK"), igazolvanyId, irsz, telepules, cim, felId,
					most, felId, most });
		}
	}

	public BigDecimal getId(String psTAJSzam) throws JdvBfException
	{
		Object id = call.queryValue("select id from taj_szm_szemelyek where taj = ?", new Object[] { psTAJSzam });
		if (id == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + psTAJSzam);
		}
		return (BigDecimal) id;
	}

	/** The printing of the person's latest certificate succeeded: it is issued today. */
	public void sikeres(BigDecimal pnId) throws JdvBfException
	{
		call.update("update taj_szm_igazolvanyok i set kiallitas_ido = trunc(sysdate), ujrapostazni = 'N', modositas_ido = ?"
			+ UTOLSO.substring(UTOLSO.indexOf(" where")), new Object[] { new JdvDateTime(), pnId });
	}

	/** Certificate type, way of issue, postal code, settlement, street and id of the latest certificate. */
	public Vector getElozoAdatok(BigDecimal pnId) throws JdvBfException
	{
		Object[] row = call.queryRow("select i.igazolvany_tipus, i.kiadas_modja, p.iranyitoszam, p.telepules, p.cim, i.id"
			+ UTOLSO.replace(" i where", " i left outer join taj_szm_postazasi_cimek p on p.kty_id = i.id where"), new Object[] { pnId });
		if (row == null)
		{
			return null;
		}
		Vector v = new Vector();
		for (int i = 0; i < row.length; i++)
		{
			v.add(row[i] == null ? "" : row[i].toString());
		}
		return v;
	}

	public void update(String psTAJSzam, String psAnyjaNeve, String psSzuletesiHely, String psSzuletesiIdo, String psCim,
		String psIratIdentifikacios, String psKiadasModja, JdvDate pdKiadasIdo) throws JdvBfException
	{
		JdvNumber id = szam(psTAJSzam);
		JdvNumber felId = szam(psSzuletesiHely);
		int count = call.update("update taj_szm_igazolvanyok set kiadas_modja = ?, egt_tart_datum = ?, kiallitas_ido = null, modosito = ?, modositas_ido = ?"
			+ " where id = ?", new Object[] { psAnyjaNeve, pdKiadasIdo, felId, new JdvDateTime(), id });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen igazolvány: " + id);
		}
		if ("2".equals(psAnyjaNeve))
		{
			postazasiCim(id, psIratIdentifikacios, psSzuletesiIdo, psCim, felId);
		}
		call.update("update taj_szm_szemelyek set hat_ig_lejarat = ? where id = ?", new Object[] { pdKiadasIdo, szam(psKiadasModja) });
	}

	public void updateNyomtat(String psTAJSzam, String psSzuletesiHely, String psAnyjaNeve, String psSzuletesiIdo, JdvDate pdKiadasDatum)
		throws JdvBfException
	{
		int count = call.update("update taj_szm_igazolvanyok set kiadas_modja = ?, igazolvany_tipus = ?, egt_tart_datum = ?, kiallitas_ido = trunc(sysdate),"
			+ " modosito = ?, modositas_ido = ? where id = ?", new Object[] { psSzuletesiHely, psSzuletesiIdo, pdKiadasDatum, szam(psAnyjaNeve),
				new JdvDateTime(), szam(psTAJSzam) });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen igazolvány: " + psTAJSzam);
		}
	}

	public void ujraPostaz(String psTAJSzam) throws JdvBfException
	{
		int count = call.update("update taj_szm_igazolvanyok set ujrapostazni = 'I', modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { call.getFelhasznaloId(), new JdvDateTime(), szam(psTAJSzam) });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen igazolvány: " + psTAJSzam);
		}
	}

	public TajIgazolvanyInfo getIgazolvanyInfo(JdvNumber pnId) throws JdvBfException
	{
		return (TajIgazolvanyInfo) RecordMapper.first(call, TajIgazolvanyInfo.class, "select i.*, p.iranyitoszam as p_iranyitoszam, p.telepules as p_telepules,"
			+ " p.cim as p_cim, p.postazas_datum as p_postazas_datum, p.ragszam as p_ragszam, p.terti_veveny_datum as p_terti_veveny_datum, p.id as p_cim_id,"
			+ " decode(i.kiadas_modja, '1', 'Személyesen', '2', 'Postán', '3', 'Személyesen később', i.kiadas_modja) as kiadas_modja_nev"
			+ UTOLSO.replace(" i where", " i left outer join taj_szm_postazasi_cimek p on p.kty_id = i.id where"), new Object[] { pnId });
	}

	/** 0: no such TAJ number, 1: no card for it (invalid or dead), 2: a card may be issued. */
	public int checkTajszam(String vtaj) throws JdvBfException
	{
		Object[] row = call.queryRow("select ervenytelen, halalozas_datum from taj_szm_szemelyek where taj = ?", new Object[] { vtaj });
		if (row == null)
		{
			return 0;
		}
		return "I".equals(row[0]) || row[1] != null ? 1 : 2;
	}

	public JdvDate getHatIgLejarat(String tajszam) throws JdvBfException
	{
		return (JdvDate) call.queryValue("select hat_ig_lejarat from taj_szm_szemelyek where taj = ?", new Object[] { tajszam });
	}

	public void updateHatIgLejarat(String tajszam, JdvDate lejarat) throws JdvBfException
	{
		if (call.update("update taj_szm_szemelyek set hat_ig_lejarat = ? where taj = ?", new Object[] { lejarat, tajszam }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + tajszam);
		}
	}

	public boolean isForeigner(String psTajszam) throws JdvBfException
	{
		return szamol("select count(*) from taj_szm_szemelyek s join taj_kod_orszagok o on o.id = s.ors_id_apolgar where s.taj = ? and o.iso_szamkod <> '348'",
			new Object[] { psTajszam }) > 0;
	}

	public boolean isBelfoldi(String psTajszam) throws JdvBfException
	{
		return szamol("select count(*) from taj_szm_szemelyek where taj = ? and belfoldi = 'I'", new Object[] { psTajszam }) > 0;
	}

	/**
	 * The reason of the entitlement light: Z and the decision's reason while it is green, else the
	 * colour's first letter and the reason; null without any state.
	 */
	public String getLampaSzinOka(String psSzemelyTAJSzam) throws JdvBfException
	{
		return (String) call.queryValue("select substr(jogosult, 1, 1) || dontes_oka from taj_bsj_jog_allapotok where taj = ?"
			+ " order by jogosultsag_frissites_ido desc", new Object[] { psSzemelyTAJSzam });
	}

	public boolean isErvenytelen(String psTAJSzam) throws JdvBfException
	{
		return szamol("select count(*) from taj_szm_szemelyek where taj = ? and ervenytelen = 'I'", new Object[] { psTAJSzam }) > 0;
	}

	/** The end of the entitlement proven by a document: the latest end of a relation without a reporter. */
	public JdvDate getOkiratiVegDatum(String psTAJSzam) throws JdvBfException
	{
		return (JdvDate) call.queryValue("select max(jogosultsag_vege_datum) from taj_bsj_jogviszonyok where taj_szam = ? and bejelento_taj_szam is null",
			new Object[] { psTAJSzam });
	}

	/** Whether the person never had a TAJ card yet. */
	public boolean isElsoTAJKartya(String psTAJSzam) throws JdvBfException
	{
		return szamol("select count(*) from taj_szm_igazolvanyok i join taj_szm_szemelyek s on s.id = i.szm_id where s.taj = ? and i.igazolvany_tipus = '2'",
			new Object[] { psTAJSzam }) == 0;
	}

	public JdvDate getMaxJgvVegDatum(String psTAJSzam) throws JdvBfException
	{
		return (JdvDate) call.queryValue("select max(jogosultsag_vege_datum) from taj_bsj_jogviszonyok where taj_szam = ?", new Object[] { psTAJSzam });
	}

	/** (main number, filing date, user, county code, TAJ number) */
	public void szemelytRogzitIktatashoz(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam, String psAllampolgarsag)
		throws JdvBfException
	{
		iktatas(pnSzmId, pdIktatasDatum, pnSzamlaId, psIktSzam, psAllampolgarsag, null, null);
	}

	/** (main number, filing date, user, county code, name, place of birth, birth date, postal code, ...) */
	public void adatotRogzitIktatashoz(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam, String psAnyjaNeve,
		String psAllampolgarsag, JdvDate pdSzuletesiIdo, String psSzuletesiHely, String psCim, String psCimAzonosito, String psWARNINGBufor)
		throws JdvBfException
	{
		String nev = psAnyjaNeve == null ? "" : psAnyjaNeve.trim();
		int szokoz = nev.indexOf(' ');
		iktatas(pnSzmId, pdIktatasDatum, pnSzamlaId, psIktSzam, null, szokoz < 0 ? nev : nev.substring(0, szokoz),
			szokoz < 0 ? null : nev.substring(szokoz + 1));
	}

	private void iktatas(JdvNumber foszam, JdvDate datum, JdvNumber felId, String megye, String taj, String vnev, String unev) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		if (call.update("update taj_szm_iktatasok set taj = coalesce(?, taj), vnev = coalesce(?, vnev), unev1 = coalesce(?, unev1), modosito = ?,"
			+ " modositas_ido = ? where megye = ? and foszam = ? and iktatas_datum = ?", new Object[] { taj, vnev, unev, felId, most, megye, foszam, datum }) == 0)
		{
			call.update("insert into taj_szm_iktatasok (id, taj, megye, foszam, sav, alszam, iktatas_datum, allapot, dok_tip, vnev, unev1, letrehozo,"
				+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, '10', 1, ?, 1, '04', ?, ?, ?, ?, ?, ?)",
				new Object[] { call.nextId("TAJ_SZM_IKTATASOK"), taj, megye, foszam, datum, vnev, unev, felId, most, felId, most });
		}
	}

	public boolean nincsMegSzemelyAzIktatashoz(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam) throws JdvBfException
	{
		return szamol("select count(*) from taj_szm_iktatasok where megye = ? and foszam = ? and iktatas_datum = ? and (taj is not null or vnev is not null)",
			new Object[] { psIktSzam, pnSzmId, pdIktatasDatum }) == 0;
	}

	public String getSzulTelepules(String psTAJSzam) throws JdvBfException
	{
		return (String) call.queryValue("select e.nev from taj_szm_szemelyek s join taj_kod_eredendo_telepulesek e on e.id = s.etp_id_szul where s.taj = ?",
			new Object[] { psTAJSzam });
	}

	public void tajekoztatoUtanIktatastLezar(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam, byte[] blHibaUzenetek)
		throws JdvBfException
	{
		iktatastLezar(pnSzmId, pdIktatasDatum, pnSzamlaId, psIktSzam);
	}

	/** The filing is closed (state 2). */
	public void iktatastLezar(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam) throws JdvBfException
	{
		if (call.update("update taj_szm_iktatasok set allapot = 2, modosito = ?, modositas_ido = ? where megye = ? and foszam = ? and iktatas_datum = ?",
			new Object[] { pnSzamlaId, new JdvDateTime(), psIktSzam, pnSzmId, pdIktatasDatum }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen iktatás: " + psIktSzam + "/" + pnSzmId);
		}
	}

	/** The organisation's name and its address of seat. */
	public String getSzervezetCime(JdvNumber pnSzamlaId) throws JdvBfException
	{
		return (String) call.queryValue("select trim(s.megnevezes || ' ' || coalesce((select min(c.megnevezes) from krt_cimek c where c.prt_id = s.id), ''))"
			+ " from krt_szervezetek s where s.id = ?", new Object[] { pnSzamlaId });
	}

	/**
	 * The notice (document name, folder, main number, filing date, user, county code) is printed:
	 * the filing is closed.
	 */
	public void tajekoztatotDBbeNyomtat(String psTAJSzam, String psAnyjaNeve, JdvNumber pnSzmId, JdvDate pdNyomtatasiDatum, JdvNumber pnSzamlaId,
		String psIktSzam) throws JdvBfException
	{
		iktatastLezar(pnSzmId, pdNyomtatasiDatum, pnSzamlaId, psIktSzam);
	}

	private int szamol(String sql, Object[] params) throws JdvBfException
	{
		return ((Number) call.queryValue(sql, params)).intValue();
	}

	private static JdvNumber szam(String s)
	{
		return s == null || s.trim().length() == 0 ? null : new JdvNumber(s.trim());
	}
}

// Server stand-in (stubs/host): not part of the client. Data requests (taj_ati_adat_igenyek) with
// their data groups (taj_ati_szolgaltatando_adatok), data services registered under a filing
// number (taj_ati_adatszolgaltatasok) and the filing entries (wtb_ka_iktatasok) they come from.
package stubhost.ka;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConv;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ka.KaAdatIgenyInfo;
import pelrerio.ta2.ka.KaAdatIgenyRec;
import pelrerio.ta2.ka.KaAdatszolgaltatasokRec;
import pelrerio.ta2.ka.KaBf;
import pelrerio.ta2.ka.KaIktSzamModRec;
import pelrerio.ta2.ka.WtbKaIktatasokRec;
import pelrerio.ta2.kodtar.AdatCsoportokRec;
import stubhost.HostCall;

/**
 * A county may hold one request of a name: a second one is refused with the ORA-20202 text the
 * screen (KA05_09_1) looks for. An update carries the modification time it read.
 */
public class KaBfImpl implements KaBf
{
	private final HostCall call;

	public KaBfImpl(HostCall call)
	{
		this.call = call;
	}

	public KaAdatIgenyInfo getKaAdatIgenyInfo(JdvNumber adatIgenyId) throws JdvBfException
	{
		Object[] r = call.queryRow("select id, prt_id, aja_id, mepkod, igeny_nev, erv_kezd_datum, erv_vege_datum, letrehozo, modosito,"
			+ " modositas_ido, taj_krt.felhasznalo(letrehozo), taj_krt.felhasznalo(modosito), letrehozas_ido"
			+ " from taj_ati_adat_igenyek where id = ?", new Object[] { adatIgenyId });
		if (r == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatási igény: " + adatIgenyId);
		}
		KaAdatIgenyInfo info = new KaAdatIgenyInfo();
		info.setId((JdvNumber) r[0]);
		info.setPrtId((JdvNumber) r[1]);
		info.setAjaId((JdvNumber) r[2]);
		info.setMepkod((String) r[3]);
		info.setIgenyNev((String) r[4]);
		info.setErvKezdDatum((JdvDate) r[5]);
		info.setErvVegeDatum((JdvDate) r[6]);
		info.setLetrehozo((JdvNumber) r[7]);
		info.setModosito((JdvNumber) r[8]);
		info.setModositasIdo(r[9] == null ? null : new JdvDateTime((java.util.Date) r[9]));
		info.setLetrehozoNeve((String) r[10]);
		info.setModositoNeve((String) r[11]);
		info.setLetrehozasIdo(r[12] == null ? null : new JdvDateTime((java.util.Date) r[12]));
		return info;
	}

	public AdatCsoportokRec[] selectAdatCsoportok() throws JdvBfException
	{
		List rows = call.queryRows("select id, adat from taj_ati_adatcsoportok order by sorrend, id", null);
		AdatCsoportokRec[] recs = new AdatCsoportokRec[rows.size()];
		for (int i = 0; i < recs.length; i++)
		{
			Object[] row = (Object[]) rows.get(i);
			recs[i] = new AdatCsoportokRec();
			recs[i].setId((JdvNumber) row[0]);
			recs[i].setAdat((String) row[1]);
		}
		return recs;
	}

	/**
	 * The ids of the request's data groups.
	 */
	public HashSet selectSzolgaltatandoAdatok(JdvNumber id) throws JdvBfException
	{
		List rows = call.queryRows("select acs_id from taj_ati_szolgaltatando_adatok where adi_id = ?", new Object[] { id });
		HashSet set = new HashSet();
		for (int i = 0; i < rows.size(); i++)
		{
			set.add(((Object[]) rows.get(i))[0]);
		}
		return set;
	}

	public JdvNumber insertAdatIgeny(KaAdatIgenyRec rec) throws JdvBfException
	{
		egyediNev(rec);
		JdvNumber id = call.nextId("TAJ_ATI_ADAT_IGENYEK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, erv_kezd_datum, erv_vege_datum, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido, jovahagyva_boo) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N')",
			new Object[] { id, rec.getPrtId(), rec.getAjaId(), rec.getMepkod(), rec.getIgenyNev(), rec.getErvKezdDatum(),
				rec.getErvVegeDatum(), rec.getLetrehozo(), most, rec.getModosito(), most });
		csoportok(id, rec, most);
		return id;
	}

	private void egyediNev(KaAdatIgenyRec rec) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_ati_adat_igenyek where mepkod = ? and igeny_nev = ? and id <> nvl(?, -1)",
			new Object[] { rec.getMepkod(), rec.getIgenyNev(), rec.getId() });
		if (((JdvNumber) count).intValue() > 0)
		{
			throw new JdvBfException("ORA-20202: Már létezik ilyen megye + igény elnevezés: " + rec.getMepkod() + " " + rec.getIgenyNev());
		}
	}

	/**
	 * Adds the groups of insertAdatCsoportok and removes those of deleteAdatCsoportok.
	 */
	private void csoportok(JdvNumber id, KaAdatIgenyRec rec, JdvDateTime most) throws JdvBfException
	{
		for (Iterator it = rec.getInsertAdatCsoportok() == null ? null : rec.getInsertAdatCsoportok().iterator(); it != null
			&& it.hasNext();)
		{
			call.update("insert into taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito,"
				+ " modositas_ido) values (?, ?, ?, 'I', ?, ?, ?, ?)", new Object[] { call.nextId("TAJ_ATI_SZOLGALTATANDO_ADATOK"), id,
					it.next(), rec.getModosito(), most, rec.getModosito(), most });
		}
		for (Iterator it = rec.getDeleteAdatCsoportok() == null ? null : rec.getDeleteAdatCsoportok().iterator(); it != null
			&& it.hasNext();)
		{
			call.update("delete from taj_ati_szolgaltatando_adatok where adi_id = ? and acs_id = ?", new Object[] { id, it.next() });
		}
	}

	public void updateAdatIgeny(KaAdatIgenyRec rec) throws JdvBfException
	{
		egyediNev(rec);
		JdvDateTime most = new JdvDateTime();
		int count = call.update("update taj_ati_adat_igenyek set aja_id = ?, mepkod = ?, igeny_nev = ?, erv_kezd_datum = ?, modosito = ?,"
			+ " modositas_ido = ? where id = ? and (modositas_ido = ? or (modositas_ido is null and ? is null))",
			new Object[] { rec.getAjaId(), rec.getMepkod(), rec.getIgenyNev(), rec.getErvKezdDatum(), rec.getModosito(), most,
				rec.getId(), rec.getModositasIdo(), rec.getModositasIdo() });
		if (count == 0)
		{
			throw new JdvBfOptimisticLockingException("Az adatszolgáltatási igényt időközben más módosította: " + rec.getId());
		}
		csoportok(rec.getId(), rec, most);
		rec.setModositasIdo(most);
	}

	/**
	 * A request no data service was given under may be deleted.
	 */
	public boolean isAdatIgenyTorolheto(JdvNumber adatIgenyId) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_ati_adatszolgaltatasok where adi_id = ?", new Object[] { adatIgenyId });
		return ((JdvNumber) count).intValue() == 0;
	}

	public void deleteAdatIgeny(JdvNumber adatIgenyId) throws JdvBfException
	{
		call.update("delete from taj_ati_szolgaltatando_adatok where adi_id = ?", new Object[] { adatIgenyId });
		if (call.update("delete from taj_ati_adat_igenyek where id = ?", new Object[] { adatIgenyId }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatási igény: " + adatIgenyId);
		}
	}

	/**
	 * Ends the request's validity today; okId is who did it (KA05_09 sends the user).
	 */
	public void ervenytelenitAdatIgeny(JdvNumber adatIgenyId, JdvNumber okId) throws JdvBfException
	{
		if (call.update("update taj_ati_adat_igenyek set erv_vege_datum = trunc(sysdate), ervtelenre_kijeloles_datum = trunc(sysdate),"
			+ " modosito = ?, modositas_ido = ? where id = ?", new Object[] { okId, new JdvDateTime(), adatIgenyId }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatási igény: " + adatIgenyId);
		}
	}

	public KaAdatszolgaltatasokRec getKaAdatszolgaltatasokRec(JdvNumber id) throws JdvBfException
	{
		Object[] r = call.queryRow("select " + OSZLOPOK + " from taj_ati_adatszolgaltatasok where id = ?", new Object[] { id });
		if (r == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatás: " + id);
		}
		KaAdatszolgaltatasokRec rec = new KaAdatszolgaltatasokRec();
		fill(rec, r);
		return rec;
	}

	/** The columns of a data service that fill reads, in its order (KulsoAdatszolgBf reads more after them). */
	static final String OSZLOPOK = "id, bejegyzes_tipus, kiadhato, hivatkozas_kulso, hivatkozas_belso, lekerdezes_celja,"
		+ " engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, letrehozo, letrehozas_ido, modosito, modositas_ido,"
		+ " adi_id, lezarva, mepkod, foszam, iktatas_datum, adatkero_nev, irszam, helyseg, kozterulet, hazszam, inp_file, targy,"
		+ " ig_prt_id";

	static void fill(KaAdatszolgaltatasokRec rec, Object[] r)
	{
		AdatszolgaltatasokBfImpl.fill(rec, r);
		rec.setMepkod((String) r[16]);
		rec.setFoszam((String) r[17]);
		rec.setIktatasDatum((JdvDate) r[18]);
		rec.setAdatkeroNev((String) r[19]);
		rec.setIrszam((String) r[20]);
		rec.setHelyseg((String) r[21]);
		rec.setKozterulet((String) r[22]);
		rec.setHazszam((String) r[23]);
		rec.setInpFile((String) r[24]);
		rec.setTargy((String) r[25]);
		rec.setIgPrtId((JdvNumber) r[26]);
	}

	public JdvNumber insertTajAtiAdatszolgaltatasok(KaAdatszolgaltatasokRec rec) throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_ATI_ADATSZOLGALTATASOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ati_adatszolgaltatasok (id, bejegyzes_tipus, kiadhato, hivatkozas_kulso, hivatkozas_belso,"
			+ " lekerdezes_celja, engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, letrehozo, letrehozas_ido, modosito,"
			+ " modositas_ido, adi_id, lezarva, mepkod, foszam, iktatas_datum, adatkero_nev, irszam, helyseg, kozterulet, hazszam,"
			+ " inp_file, targy) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, rec.getBejegyzesTipus(), rec.getKiadhato(), rec.getHivatkozasKulso(), rec.getHivatkozasBelso(),
				rec.getLekerdezesCelja(), rec.getEngedelyezveBoo(), rec.getEngedelyezoNeve(), rec.getBeosztas(), rec.getEngedelyzesDatum(),
				rec.getLetrehozo(), most, rec.getModosito(), most, rec.getAdiId(), rec.getMepkod(), rec.getFoszam(), rec.getIktatasDatum(),
				rec.getAdatkeroNev(), rec.getIrszam(), rec.getHelyseg(), rec.getKozterulet(), rec.getHazszam(), rec.getInpFile(),
				rec.getTargy() });
		return id;
	}

	/**
	 * The open filing entry of the county with the main number and date; found false when none.
	 */
	public WtbKaIktatasokRec getWtbKaIktatasokRec(WtbKaIktatasokRec rec) throws JdvBfException
	{
		Object[] r = call.queryRow("select ikt_szam, ikt_dat, targy, bek_nev, bek_irsz, bek_hely, bek_kter, bek_hsz,"
			+ " lpad(to_char(nvl(utolso_alszam, 0)), 5, '0') from wtb_ka_iktatasok where megye = ? and ikt_szam = ? and ikt_dat = ?",
			new Object[] { rec.getMegye(), rec.getIktSzam(), rec.getIktDat() });
		rec.setFound(r != null);
		if (r != null)
		{
			fill(rec, r);
		}
		return rec;
	}

	static void fill(WtbKaIktatasokRec rec, Object[] r)
	{
		String datum = JdvDateConv.format((JdvDate) r[1], "YYYYMMDD");
		rec.setIktSzam((String) r[0]);
		rec.setIktDat((JdvDate) r[1]);
		rec.setJelentesTipus((String) r[2]);
		rec.setTargy((String) r[2]);
		rec.setEv(datum.substring(0, 4));
		rec.setHonapNap(datum.substring(4));
		rec.setBekNev((String) r[3]);
		rec.setBekIrsz((JdvNumber) r[4]);
		rec.setBekHely((String) r[5]);
		rec.setBekKter((String) r[6]);
		rec.setBekHsz((String) r[7]);
		rec.setAlszam((String) r[8]);
	}

	/**
	 * Gives the next sub-number under the county's main number; oResult 0 on success, 1 when there
	 * is no such filing entry.
	 */
	public KaIktSzamModRec getNewAlszam(KaIktSzamModRec rec) throws JdvBfException
	{
		int count = call.update("update wtb_ka_iktatasok set utolso_alszam = nvl(utolso_alszam, 0) + 1 where megye = ? and ikt_szam = ?",
			new Object[] { rec.getIMegye(), rec.getIIktSzam() });
		rec.setOResult(new JdvNumber(count == 0 ? 1 : 0));
		Object alszam = call.queryValue("select max(utolso_alszam) from wtb_ka_iktatasok where megye = ? and ikt_szam = ?",
			new Object[] { rec.getIMegye(), rec.getIIktSzam() });
		rec.setOAlszam(alszam == null ? null : alszam.toString());
		return rec;
	}
}

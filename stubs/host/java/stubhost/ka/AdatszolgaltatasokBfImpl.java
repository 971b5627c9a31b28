// Server stand-in (stubs/host): not part of the client. Data services (taj_ati_adatszolgaltatasok)
// and the data they collect: each person or employer looked up gets a new row number (sor) in the
// work rows (taj_ati_megkereses_munkak), one row per data group given in the service.
package stubhost.ka;

import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokBf;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokRec;
import stubhost.HostCall;

/**
 * runAtiGyujt takes what its callers (KA00_0, KA_11, KA_21) send: the service, the TAJ ("*" when
 * the search found nobody), the employer's registry number, the user and the application.
 */
public class AdatszolgaltatasokBfImpl implements AdatszolgaltatasokBf
{
	private final HostCall call;

	public AdatszolgaltatasokBfImpl(HostCall call)
	{
		this.call = call;
	}

	public AdatszolgaltatasokRec insertAdaszolgaltatasok(String bejegyzesTipus, String kiadhato, String hivatkozasKulso,
		String hivatkozasBelso, String lekerdezesCelja, String engedelyezveBoo, String engedelyezoNeve, String beosztas,
		JdvDate engedelyzesDatum, JdvNumber letrehozo, JdvNumber modosito, JdvNumber adiId, String lezarva) throws JdvBfException
	{
		return insertAdaszolgaltatasok(bejegyzesTipus, kiadhato, hivatkozasKulso, hivatkozasBelso, lekerdezesCelja, engedelyezveBoo,
			engedelyezoNeve, beosztas, engedelyzesDatum, letrehozo, modosito, adiId, lezarva, call.nextId("TAJ_ATI_ADATSZOLGALTATASOK"));
	}

	public AdatszolgaltatasokRec insertAdaszolgaltatasok(String bejegyzesTipus, String kiadhato, String hivatkozasKulso,
		String hivatkozasBelso, String lekerdezesCelja, String engedelyezveBoo, String engedelyezoNeve, String beosztas,
		JdvDate engedelyzesDatum, JdvNumber letrehozo, JdvNumber modosito, JdvNumber adiId, String lezarva, JdvNumber id)
		throws JdvBfException
	{
		// a null id (KA_21) lets the server give the key
		if (id == null)
		{
			id = call.nextId("TAJ_ATI_ADATSZOLGALTATASOK");
		}
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ati_adatszolgaltatasok (id, bejegyzes_tipus, kiadhato, hivatkozas_kulso, hivatkozas_belso,"
			+ " lekerdezes_celja, engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, letrehozo, letrehozas_ido, modosito,"
			+ " modositas_ido, adi_id, lezarva) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, bejegyzesTipus, kiadhato, hivatkozasKulso, hivatkozasBelso, lekerdezesCelja, engedelyezveBoo,
				engedelyezoNeve, beosztas, engedelyzesDatum, letrehozo, most, modosito, most, adiId, lezarva });
		return getAdatszolgaltatasok(id);
	}

	public void updateAdatszolgaltatasok(JdvNumber id, JdvNumber modosito, String lezarva) throws JdvBfException
	{
		int count = call.update("update taj_ati_adatszolgaltatasok set modosito = ?, modositas_ido = ?, lezarva = ? where id = ?",
			new Object[] { modosito, new JdvDateTime(), lezarva, id });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatás: " + id);
		}
	}

	public AdatszolgaltatasokRec getAdatszolgaltatasok(JdvNumber id) throws JdvBfException
	{
		Object[] r = call.queryRow("select id, bejegyzes_tipus, kiadhato, hivatkozas_kulso, hivatkozas_belso, lekerdezes_celja,"
			+ " engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, letrehozo, letrehozas_ido, modosito, modositas_ido,"
			+ " adi_id, lezarva from taj_ati_adatszolgaltatasok where id = ?", new Object[] { id });
		if (r == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatás: " + id);
		}
		AdatszolgaltatasokRec rec = new AdatszolgaltatasokRec();
		fill(rec, r);
		return rec;
	}

	/**
	 * Fills the record from the columns in getAdatszolgaltatasok's order (KaBf's record too).
	 */
	static void fill(AdatszolgaltatasokRec rec, Object[] r)
	{
		rec.setId((JdvNumber) r[0]);
		rec.setBejegyzesTipus((String) r[1]);
		rec.setKiadhato((String) r[2]);
		rec.setHivatkozasKulso((String) r[3]);
		rec.setHivatkozasBelso((String) r[4]);
		rec.setLekerdezesCelja((String) r[5]);
		rec.setEngedelyezveBoo((String) r[6]);
		rec.setEngedelyezoNeve((String) r[7]);
		rec.setBeosztas((String) r[8]);
		rec.setEngedelyzesDatum((JdvDate) r[9]);
		rec.setLetrehozo((JdvNumber) r[10]);
		rec.setLetrehozasIdo(r[11] == null ? null : new JdvDateTime((java.util.Date) r[11]));
		rec.setModosito((JdvNumber) r[12]);
		rec.setModositasIdo(r[13] == null ? null : new JdvDateTime((java.util.Date) r[13]));
		rec.setAdiId((JdvNumber) r[14]);
		rec.setLezarva((String) r[15]);
	}

	/**
	 * The data request in force of the organisation (prt_id) for the legal basis (aja_id).
	 */
	public JdvNumber getAdatigenyekId(JdvNumber atiId, JdvNumber adiId) throws JdvBfException
	{
		return (JdvNumber) call.queryValue("select min(id) from taj_ati_adat_igenyek where prt_id = ? and aja_id = ?"
			+ " and (erv_vege_datum is null or erv_vege_datum >= trunc(sysdate))", new Object[] { atiId, adiId });
	}

	public String getNev(String taj) throws JdvBfException
	{
		return (String) call.queryValue("select taj_taj.nevgyar(taj) from taj_szm_szemelyek where taj = ?", new Object[] { taj });
	}

	public String getSzervezetNev(JdvNumber szervezetId) throws JdvBfException
	{
		return (String) call.queryValue("select megnevezes from krt_szervezetek where id = ?", new Object[] { szervezetId });
	}

	/**
	 * The organisation of a data request (taj_ati_adat_igenyek.prt_id) by name.
	 */
	public String getSzervezetNev2(JdvNumber szervezetId) throws JdvBfException
	{
		return (String) call.queryValue("select s.megnevezes from krt_szervezetek s where s.id = ?"
			+ " union all select s.megnevezes from taj_ati_adat_igenyek i join krt_szervezetek s on s.id = i.prt_id where i.id = ?"
			+ " and not exists (select 1 from krt_szervezetek x where x.id = ?)", new Object[] { szervezetId, szervezetId, szervezetId });
	}

	/**
	 * Collects the service's data groups for one person (taj) or employer (sor: registry number)
	 * under a new row number, which it answers.
	 */
	public JdvNumber runAtiGyujt(JdvNumber atiId, String taj, JdvNumber sor, JdvNumber adatcsoportId, JdvNumber felhasznaloId,
		JdvDate datumTol, JdvDate datumIg) throws JdvBfException
	{
		JdvNumber ujSor = new JdvNumber(getUtolsoSor(atiId).add(java.math.BigDecimal.ONE));
		String nevTaj = "*".equals(taj) ? null : taj;
		List csoportok = csoportok(atiId);
		JdvDateTime most = new JdvDateTime();
		for (int i = 0; i < csoportok.size(); i++)
		{
			Object[] cs = (Object[]) csoportok.get(i);
			String adat = sor != null ? foglalkoztatoAdat((String) cs[1], sor) : szemelyAdat((String) cs[1], nevTaj);
			call.update("insert into taj_ati_megkereses_munkak (id, ati_id, sor, soros, taj, nyilv_szam, hasznalt_nev, adat_nev, adat,"
				+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { call.nextId("TAJ_ATI_MEGKERESES_MUNKAK"), atiId, ujSor, new JdvNumber(i + 1), taj, sor,
					sor != null ? foglalkoztatoAdat("NEV", sor) : szemelyAdat("NEV", nevTaj), cs[0], adat, adatcsoportId, most,
					adatcsoportId, most });
		}
		return ujSor;
	}

	/**
	 * The service's data groups [adat, funkcio]: those given in it, else those of its request.
	 */
	private List csoportok(JdvNumber atiId) throws JdvBfException
	{
		List rows = call.queryRows("select c.adat, c.funkcio from taj_ati_szolgaltatott_adatok sa join taj_ati_szolgaltatando_adatok s"
			+ " on s.id = sa.sda_id join taj_ati_adatcsoportok c on c.id = s.acs_id where sa.ati_id = ? order by c.sorrend, c.id",
			new Object[] { atiId });
		if (rows.isEmpty())
		{
			rows = call.queryRows("select c.adat, c.funkcio from taj_ati_adatszolgaltatasok a join taj_ati_szolgaltatando_adatok s"
				+ " on s.adi_id = a.adi_id join taj_ati_adatcsoportok c on c.id = s.acs_id where a.id = ? order by c.sorrend, c.id",
				new Object[] { atiId });
		}
		return rows;
	}

	private String szemelyAdat(String funkcio, String taj) throws JdvBfException
	{
		if (taj == null)
		{
			return null;
		}
		String expr = "TAJ".equals(funkcio) ? "taj" : "NEV".equals(funkcio) ? "taj_taj.nevgyar(taj)" : "CIM".equals(funkcio)
			? "taj_taj.cimgyar(taj, 'LAKO')" : "FGL".equals(funkcio) ? "(select listagg(bszj_tools.fgl_nev(j.bejelento_foglalkoztato), ', ')"
				+ " from taj_bsj_jogviszonyok j where j.taj_szam = sz.taj)" : "(select listagg(j.jgc_jogcimkod || ' '"
					+ " || to_char(j.jogosultsag_kezdet_datum, 'YYYY.MM.DD'), ', ') from taj_bsj_jogviszonyok j where j.taj_szam = sz.taj)";
		return (String) call.queryValue("select " + expr + " from taj_szm_szemelyek sz where taj = ?", new Object[] { taj });
	}

	private String foglalkoztatoAdat(String funkcio, JdvNumber nyilvSzam) throws JdvBfException
	{
		String expr = "CIM".equals(funkcio) ? "bszj_tools.fgl_cim(nyilv_szam)" : "TAJ".equals(funkcio) ? "to_char(nyilv_szam)"
			: "JGV".equals(funkcio) ? "ado_szam" : "megnevezes";
		return (String) call.queryValue("select " + expr + " from foglalk_foglalkoztatok_view where nyilv_szam = ?",
			new Object[] { nyilvSzam });
	}

	public JdvNumber getUtolsoSor(JdvNumber atiId) throws JdvBfException
	{
		return (JdvNumber) call.queryValue("select nvl(max(sor), 0) from taj_ati_megkereses_munkak where ati_id = ?",
			new Object[] { atiId });
	}

	/**
	 * The rows [adat_nev, adat, funkcio order] of one row number.
	 */
	public Vector getAdatnevAdat(JdvNumber atiId, JdvNumber sor) throws JdvBfException
	{
		List rows = call.queryRows("select adat_nev, adat, soros from taj_ati_megkereses_munkak where ati_id = ? and sor = ? order by soros",
			new Object[] { atiId, sor });
		Vector v = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			Vector sora = new Vector();
			sora.add(row[0]);
			sora.add(row[1]);
			sora.add(row[2]);
			v.add(sora);
		}
		return v;
	}

	public void updateVanAdat(JdvNumber atiId, JdvNumber sor, String vanAdat) throws JdvBfException
	{
		int count = call.update("update taj_ati_megkereses_munkak set van_adat = ?, modosito = ?, modositas_ido = ? where ati_id = ? and sor = ?",
			new Object[] { vanAdat, call.getFelhasznaloId(), new JdvDateTime(), atiId, sor });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen sor: " + atiId + "/" + sor);
		}
	}

	public int countAtiSzolgaltatottAdatok(JdvNumber atiId) throws JdvBfException
	{
		return csoportok(atiId).size();
	}

	/**
	 * [employer data given ("true"/"false"), relationship data given, the name of that group].
	 */
	public String[] getDetailsFromAdatcsoportok(JdvNumber adatcsoportId) throws JdvBfException
	{
		List csoportok = csoportok(adatcsoportId);
		boolean fgl = false;
		String jgv = null;
		for (int i = 0; i < csoportok.size(); i++)
		{
			Object[] cs = (Object[]) csoportok.get(i);
			fgl |= "FGL".equals(cs[1]);
			jgv = "JGV".equals(cs[1]) ? (String) cs[0] : jgv;
		}
		return new String[] { String.valueOf(fgl), String.valueOf(jgv != null), jgv == null ? "" : jgv };
	}

	public String getMepNev(String mepKod) throws JdvBfException
	{
		return (String) call.queryValue("select mep_nev from taj_kod_mepek where mepkod = ?", new Object[] { mepKod });
	}

	public String[] getGroupSor(JdvNumber atiId) throws JdvBfException
	{
		List rows = call.queryRows("select distinct sor from taj_ati_megkereses_munkak where ati_id = ? and sor is not null order by sor",
			new Object[] { atiId });
		String[] sorok = new String[rows.size()];
		for (int i = 0; i < sorok.length; i++)
		{
			sorok[i] = ((Object[]) rows.get(i))[0].toString();
		}
		return sorok;
	}

	/**
	 * The person's open faults (taj_hib_hibak of the person row, not yet ended).
	 */
	public int getSzemelyHibasTetelekSzama(String taj) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_hib_hibak h join taj_szm_szemelyek sz on sz.id = h.sor_id"
			+ " where h.hiba_hely = 'SZM' and h.megszuntetes_ido is null and sz.taj = ?", new Object[] { taj });
		return ((JdvNumber) count).intValue();
	}
}

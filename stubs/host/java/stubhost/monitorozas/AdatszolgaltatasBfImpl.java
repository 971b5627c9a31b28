// Server stand-in (stubs/host): not part of the client. A data service (taj_ati_adatszolgaltatasok)
// with its request's legal ground, organisation and requester, for KA_11_1.
package stubhost.monitorozas;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;
import pelrerio.ta2.monitorozas.AdatszolgaltatasBf;
import pelrerio.ta2.monitorozas.AdatszolgaltatasRec;
import stubhost.HostCall;

public class AdatszolgaltatasBfImpl implements AdatszolgaltatasBf
{
	private final HostCall call;

	public AdatszolgaltatasBfImpl(HostCall call)
	{
		this.call = call;
	}

	public AdatszolgaltatasRec getAdatszolgaltatas(JdvNumber id) throws JdvBfException
	{
		Object[] row = call.queryRow("select a.id, a.bejegyzes_tipus, a.kiadhato, a.hivatkozas_kulso, a.hivatkozas_belso,"
			+ " a.lekerdezes_celja, a.engedelyezve_boo, a.engedelyezo_neve, a.beosztas, a.engedelyzes_datum, a.letrehozo,"
			+ " a.letrehozas_ido, a.modosito, a.modositas_ido, a.adi_id, a.lezarva, i.prt_id, j.jogalap_nev, sz.megnevezes,"
			+ " a.adatkero_nev"
			+ " from taj_ati_adatszolgaltatasok a left outer join taj_ati_adat_igenyek i on i.id = a.adi_id"
			+ " left outer join taj_ati_jogalapok j on j.id = i.aja_id left outer join krt_szervezetek sz on sz.id = i.prt_id"
			+ " where a.id = ?", new Object[] { id });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen adatszolgáltatás: " + id);
		}
		AdatszolgaltatasRec rec = new AdatszolgaltatasRec();
		rec.setId((JdvNumber) row[0]);
		rec.setBejegyzesTipus((String) row[1]);
		rec.setKiadhato((String) row[2]);
		rec.setHivatkozasKulso((String) row[3]);
		rec.setHivatkozasBelso((String) row[4]);
		rec.setLekerdezesCelja((String) row[5]);
		rec.setEngedelyezveBoo(JdvSqlHelper.toBoolean((String) row[6]));
		rec.setEngedelyezoNeve((String) row[7]);
		rec.setBeosztas((String) row[8]);
		rec.setEngedelyezesDatum((JdvDate) row[9]);
		rec.setLetrehozo((JdvNumber) row[10]);
		rec.setLetrehozasIdo((JdvDateTime) row[11]);
		rec.setModosito((JdvNumber) row[12]);
		rec.setModositasIdo((JdvDateTime) row[13]);
		rec.setAdiId((JdvNumber) row[14]);
		rec.setLezarva((String) row[15]);
		rec.setPrtId((JdvNumber) row[16]);
		rec.setJogalap((String) row[17]);
		rec.setSzervezet((String) row[18]);
		rec.setMegkereso((String) row[19]);
		return rec;
	}
}

// Server stand-in (stubs/host): not part of the client. The T1041INT reports of foreign employers
// (BSZJ_1041int, BSZJ_1041int_02): the XML of a message, of the message of a report, and the
// sender's data (taj_bsj_t1041int_uzenetek).
package stubhost.bszj3;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.ta2.bszj0315.KulfoldiFoglAdatokRec;
import pelrerio.ta2.bszj1041int.KeresesBf;
import stubhost.HostCall;

public class Int1041KeresesBfImpl implements KeresesBf
{
	private final HostCall call;

	public Int1041KeresesBfImpl(HostCall call)
	{
		this.call = call;
	}

	public byte[] xmlLetoltes(BigDecimal azonosito) throws JdvBfException
	{
		return NavKeresesBfImpl.fajl(call, "select fajl from taj_bsj_t1041int_uzenetek where id = ?", azonosito);
	}

	/**
	 * By the id of the report (taj_bsj_bedolgozando_iktatasok) the message brought.
	 */
	public byte[] xmlLetoltesBikre(BigDecimal azonosito) throws JdvBfException
	{
		return NavKeresesBfImpl.fajl(call, "select fajl from taj_bsj_t1041int_uzenetek where iktatas_id = ?", azonosito);
	}

	public KulfoldiFoglAdatokRec getBekuldoadatok(BigDecimal azonosito) throws JdvBfException
	{
		Object[] row = call.queryRow("select kulfoldi_foglalkoztato, adoszam_azonosito || '-' || adoszam_afakod || '-' || adoszam_illetekesseg,"
			+ " adoazonosito, to_char(letrehozas_ido, 'YYYY.MM.DD HH24:MI:SS'), orszag, irsz, varos, kozterulet, kozterulet_jelleg, hazszam,"
			+ " epulet, lepcsohaz, emelet, ajto, eu_adoszam, bekuldo_email from taj_bsj_t1041int_uzenetek where iktatas_id = ?",
			new Object[] { azonosito });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs T1041INT üzenet a jelentéshez: " + azonosito);
		}
		KulfoldiFoglAdatokRec rec = new KulfoldiFoglAdatokRec();
		rec.setCegNev((String) row[0]);
		rec.setAdoSzam((String) row[1]);
		rec.setAdoAzonosito((String) row[2]);
		rec.setBekuldesIdo((String) row[3]);
		rec.setOrszag((String) row[4]);
		rec.setIrsz((String) row[5]);
		rec.setVaros((String) row[6]);
		rec.setKozterulet((String) row[7]);
		rec.setKozteruletJelleg((String) row[8]);
		rec.setHazszam((String) row[9]);
		rec.setEpulet((String) row[10]);
		rec.setLepcsohaz((String) row[11]);
		rec.setEmelet((String) row[12]);
		rec.setAjto((String) row[13]);
		rec.setEuAdoSzam((String) row[14]);
		rec.setBekuldoEmail((String) row[15]);
		return rec;
	}
}

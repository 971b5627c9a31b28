// Server stand-in (stubs/host): not part of the client. The data groups given in a data service
// (taj_ati_szolgaltatott_adatok) and the period they cover (Adatkor, KA12, KA_12, KA31, KA39).
package stubhost.ka;

import java.util.Date;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvOverlappingValiditesException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.SzolgaltatottAdatokBf;
import pelrerio.ta2.kabacsa.SzolgaltatottAdatokRec;
import stubhost.HostCall;

/**
 * A data group goes into a service once (else JdvOverlappingValiditesException); a group request
 * (csoportos) keeps the period, a TAJ based one none.
 */
public class SzolgaltatottAdatokBfImpl implements SzolgaltatottAdatokBf
{
	private final HostCall call;

	public SzolgaltatottAdatokBfImpl(HostCall call)
	{
		this.call = call;
	}

	public SzolgaltatottAdatokRec szolgaltatottAdatokInsert(JdvNumber atiId, JdvNumber sdaId, boolean csoportos, JdvDate datumTol,
		JdvDate datumIg) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_ati_szolgaltatott_adatok where ati_id = ? and sda_id = ?",
			new Object[] { atiId, sdaId });
		if (((JdvNumber) count).intValue() > 0)
		{
			throw new JdvOverlappingValiditesException();
		}
		JdvNumber id = call.nextId("TAJ_ATI_SZOLGALTATOTT_ADATOK");
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ati_szolgaltatott_adatok (id, ati_id, sda_id, tol_datum, ig_datum, letrehozo, letrehozas_ido,"
			+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { id, atiId, sdaId,
				csoportos ? datumTol : null, csoportos ? datumIg : null, felhasznalo, most, felhasznalo, most });
		SzolgaltatottAdatokRec rec = new SzolgaltatottAdatokRec();
		rec.setId(id);
		rec.setAtiId(atiId);
		rec.setSdaId(sdaId);
		return rec;
	}

	/**
	 * [earliest from, latest to] of the service's groups; null when none is stored yet.
	 */
	public Date[] getSzolgaltatottDatumTolIg(JdvNumber atiId) throws JdvBfException
	{
		Object[] row = call.queryRow("select min(tol_datum), max(ig_datum), count(*) from taj_ati_szolgaltatott_adatok where ati_id = ?",
			new Object[] { atiId });
		if (((JdvNumber) row[2]).intValue() == 0)
		{
			return null;
		}
		return new Date[] { (Date) row[0], (Date) row[1] };
	}
}

// Server stand-in (stubs/host): not part of the client. TAJ numbers waiting to become valid again
// (taj_szm_ujraervendo_tajok): deleting one logs the event on the person.
package stubhost.tajszam;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.tajszam.TajSzmUjraervendoTajokBf;
import stubhost.HostCall;

/**
 * torol gets (TAJ230) the row's id, its TAJ number, the application, the user and the event type.
 */
public class TajSzmUjraervendoTajokBfImpl implements TajSzmUjraervendoTajokBf
{
	private final HostCall call;

	public TajSzmUjraervendoTajokBfImpl(HostCall call)
	{
		this.call = call;
	}

	public void torol(JdvNumber oreId, String szemFlag, JdvNumber vznId, JdvNumber utoId, String szmTaj) throws JdvBfException
	{
		int count = call.update("delete from taj_szm_ujraervendo_tajok where id = ? and taj = ?", new Object[] { oreId, szemFlag });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("A sort időközben törölték: " + oreId);
		}
		call.update("insert into taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, felhasznalo, tipus) values (?, ?, ?, ?, ?, ?)",
			new Object[] { call.nextId("TAJ_ATI_SZEMELY_ESEMENY"), szemFlag, new JdvDateTime(), vznId == null ? null : vznId.toString(), utoId,
				szmTaj });
	}
}

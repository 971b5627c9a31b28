// Server stand-in (stubs/host): not part of the client. The OCR-read items of the user's county
// (taj_bsj_mig_tetelek_h<mepkod>, ADM06_5): their number, and moving the faultless ones into the
// register as the migration load does.
package stubhost.fajl;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.ADM06_5Bf;
import stubhost.HostCall;
import stubhost.bszj3.HibasMigTetelekBfImpl;

public class ADM06_5BfImpl implements ADM06_5Bf
{
	private final HostCall call;

	public ADM06_5BfImpl(HostCall call)
	{
		this.call = call;
	}

	private String mepkod(JdvNumber felhasznalo) throws JdvBfException
	{
		Object mepkod = call.queryValue("select m.mepkod from krt_felhasznalok f, taj_kod_mepek m where m.id = f.mep_id and f.id = ?",
			new Object[] { felhasznalo });
		if (mepkod == null)
		{
			throw new JdvNoDataFoundException("A felhasználónak nincs megyéje: " + felhasznalo);
		}
		return (String) mepkod;
	}

	public int getCountMigTetelek() throws JdvBfException
	{
		return ((JdvNumber) call.queryValue("select count(*) from " + HibasMigTetelekBfImpl.migTabla(call, mepkod(call.getFelhasznaloId())),
			null)).intValue();
	}

	/**
	 * The number of items moved.
	 */
	public int runOcrAttoltes(JdvNumber felhasznaloId) throws JdvBfException
	{
		int elotte = getCountMigTetelek();
		new HibasMigTetelekBfImpl(call).runMigBetolt(felhasznaloId, mepkod(felhasznaloId));
		return elotte - getCountMigTetelek();
	}
}

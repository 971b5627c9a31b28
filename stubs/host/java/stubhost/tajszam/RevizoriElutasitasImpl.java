// Server stand-in (stubs/host): not part of the client. Withdrawing the reviser's rejection of a
// person's change (taj_szm_szemelyek.jovahagyas_allapot 3): the change awaits approval again.
package stubhost.tajszam;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.taj101.RevizoriElutasitas;
import stubhost.HostCall;

/**
 * Answers "ok" when the rejection was withdrawn, "hiba" when the TAJ number has no rejected change.
 */
public class RevizoriElutasitasImpl implements RevizoriElutasitas
{
	private final HostCall call;

	public RevizoriElutasitasImpl(HostCall call)
	{
		this.call = call;
	}

	public String revElutasitas(String adat) throws JdvBfException
	{
		int count = call.update("update taj_szm_szemelyek set jovahagyas_allapot = '1', elutasitas = null, elutasitas_oka = null,"
			+ " modosito = ?, modositas_ido = ? where taj = ? and jovahagyas_allapot = '3'",
			new Object[] { call.getFelhasznaloId(), new JdvDateTime(), adat });
		return count > 0 ? "ok" : "hiba";
	}
}

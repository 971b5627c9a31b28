// Server stand-in (stubs/host): not part of the client. The address of residence of a person by TAJ
// number, postal code first.
package stubhost.tajszam;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.tajszam.TajSzamIrsz;
import stubhost.HostCall;

public class TajSzamIrszImpl implements TajSzamIrsz
{
	private final HostCall call;

	public TajSzamIrszImpl(HostCall call)
	{
		this.call = call;
	}

	public String getCim(String tajszam) throws JdvBfException
	{
		return (String) call.queryValue("select " + TajSzamImpl.LAKCIM + " from taj_szm_szemelyek s" + TajSzamImpl.CIM_JOIN
			+ " where s.taj = ?", new Object[] { tajszam });
	}
}

// Server stand-in (stubs/host): not part of the client. The employer search dialog
// (FoglalkoztatoKereses) shows the name of the employer by registry number.
package stubhost.ka;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.FoglalkoztatoKeresesBf;
import stubhost.HostCall;

/**
 * Read from the employer register (foglalk_foglalkoztatok_view); null when there is no such one.
 */
public class FoglalkoztatoKeresesBfImpl implements FoglalkoztatoKeresesBf
{
	private final HostCall call;

	public FoglalkoztatoKeresesBfImpl(HostCall call)
	{
		this.call = call;
	}

	public String getFoglalkoztatoMegnevezes(JdvNumber foglalkoztatoId) throws JdvBfException
	{
		return (String) call.queryValue("select megnevezes from foglalk_foglalkoztatok_view where nyilv_szam = ?",
			new Object[] { foglalkoztatoId });
	}
}

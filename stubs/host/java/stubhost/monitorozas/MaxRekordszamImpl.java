// Server stand-in (stubs/host): not part of the client. The number of rows of a monitored table
// (URF02_2), the greatest sequence number GetTablasorId takes.
package stubhost.monitorozas;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.MaxRekordszam;
import stubhost.HostCall;

public class MaxRekordszamImpl implements MaxRekordszam
{
	private final HostCall call;

	public MaxRekordszamImpl(HostCall call)
	{
		this.call = call;
	}

	public JdvNumber maxRekordszam(String tabla) throws JdvBfException
	{
		return (JdvNumber) call.queryValue("select count(*) from " + Tablak.tabla(tabla), null);
	}
}

// Server stand-in (stubs/host): not part of the client. Deleting the errors (taj_hib_hibak, place
// 'BMS') of a waiting BM person (OP05).
package stubhost.monitorozas;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.OP05_Int;
import stubhost.HostCall;

public class Op05IntImpl implements OP05_Int
{
	private final HostCall call;

	public Op05IntImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * JdvNoDataFoundException when the person has no error (left).
	 */
	public void hibaTorlesek(JdvNumber kapcsolodoId) throws JdvBfException
	{
		int count = call.update("delete from taj_hib_hibak where hiba_hely = 'BMS' and sor_id = ?", new Object[] { kapcsolodoId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs törölhető hiba: " + kapcsolodoId);
		}
	}
}

// Server stand-in (stubs/host): not part of the client. Witness protection (tau, Tnu1): marking
// the register's row of a protected person with the modifier code Tnu1 sends.
package stubhost.admin;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.tau.szemely.Tnu1Bf;
import stubhost.HostCall;

public class Tnu1BfImpl implements Tnu1Bf
{
	private final HostCall call;

	public Tnu1BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Tnu1 sends the TAJ number and 4 when the protection has started, 1 when it has ended.
	 */
	public void updModosito(String taj, JdvNumber modosito) throws JdvBfException
	{
		int count = call.update("update taj_szm_szemelyek set modosito = ?, modositas_ido = ? where taj = ?",
			new Object[] { modosito, new JdvDateTime(), taj });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + taj);
		}
	}
}

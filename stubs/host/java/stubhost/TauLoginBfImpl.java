// Server stand-in (stubs/host): not part of the client. tau.menu.LoginBf: the login dialog of the
// witness protection application (tau) writes the protection state read from its disk.
package stubhost;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.tau.menu.LoginBf;

public class TauLoginBfImpl implements LoginBf
{
	private final HostCall call;

	public TauLoginBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Stores the value (tau LoginDialog sends "4" when the protection starts, "1" when it ends) in
	 * the MODOSITO column of the person of the TAJ number, as Tnu1Bf.updModosito does from Tnu1.
	 */
	public void updateModosito(String taj, String modosito) throws JdvBfException
	{
		int count = call.update("update taj_szm_szemelyek set modosito = ? where taj = ?",
			new Object[] { new JdvNumber(modosito.trim()), taj });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + taj);
		}
	}
}

// Server stand-in (stubs/host): not part of the client. Lifting a user's lock-out (DBA01_2).
package stubhost.admin;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.KitiltasFeloldasBf;
import stubhost.HostCall;

public class KitiltasFeloldasBfImpl implements KitiltasFeloldasBf
{
	private final HostCall call;

	public KitiltasFeloldasBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * DBA01_2 sends the user name, the user lifting the lock-out, and the modifier and time it read
	 * of the user's row (krt_felhasznalok), which must still be so.
	 */
	public void kitiltasFeloldas(String usernev, JdvNumber modosito, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo)
		throws JdvBfException
	{
		Object id = call.queryValue("select id from krt_felhasznalok where usernev = ?", new Object[] { usernev });
		if (id == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen felhasználó: " + usernev);
		}
		call.checkOptimisticLocking("KRT_FELHASZNALOK", (JdvNumber) id, elozoModosito, elozoModositasIdo);
		int count = call.update("update krt_felhasznalok set kitiltas_datum = null, modosito = ?, modositas_ido = ?"
			+ " where id = ? and kitiltas_datum is not null", new Object[] { modosito, new JdvDateTime(), id });
		if (count == 0)
		{
			throw new JdvBfOptimisticLockingException("A felhasználó (" + usernev + ") már nincs kitiltva.");
		}
	}
}

// Server stand-in (stubs/host): not part of the client. The system parameters (krt_parameterek,
// DBA02).
package stubhost.admin;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.parameter.ParameterBf;
import stubhost.HostCall;

public class ParameterBfImpl implements ParameterBf
{
	private final HostCall call;

	public ParameterBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Stores the new value of a parameter that may be kept (karbantarthato_boo 'I').
	 */
	public void modositParameter(JdvNumber id, String parameterErtek, JdvNumber modosito) throws JdvBfException
	{
		int count = call.update("update krt_parameterek set parameter_ertek = ?, modosito = ?, modositas_ido = ?"
			+ " where id = ? and karbantarthato_boo = 'I'", new Object[] { parameterErtek, modosito, new JdvDateTime(), id });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen karbantartható paraméter: " + id);
		}
	}

	/**
	 * The value of the parameter, null when there is none of that name.
	 */
	public String getParameterErtek(String parameterNev) throws JdvBfException
	{
		return (String) call.queryValue("select parameter_ertek from krt_parameterek where parameter_nev = ?",
			new Object[] { parameterNev });
	}
}

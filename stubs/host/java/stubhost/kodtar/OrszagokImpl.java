// Server stand-in (stubs/host): not part of the client. Names of countries by id: the current
// ones (taj_kod_orszagok) and those of origin (taj_kod_orszag_eredetik), as TAJ101_10B shows them.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.OrszagokBf;
import stubhost.HostCall;

public class OrszagokImpl implements OrszagokBf
{
	private final HostCall call;

	public OrszagokImpl(HostCall call)
	{
		this.call = call;
	}

	/** The name, null when there is no such country. */
	public String getOrszagNeve(JdvNumber id) throws JdvBfException
	{
		return (String) call.queryValue("select nev from taj_kod_orszagok where id = ?", new Object[] { id });
	}

	/** The name, null when there is no such country of origin. */
	public String getEredetiOrszagNeve(JdvNumber id) throws JdvBfException
	{
		return (String) call.queryValue("select nev from taj_kod_orszag_eredetik where id = ?", new Object[] { id });
	}
}

// Server stand-in (stubs/host): not part of the client. BA_22_1 shows the name of the employer
// whose registry number was typed, from the employer register (foglalk_foglalkoztatok_view).
package stubhost.ka;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.BA_22_2Interface;
import stubhost.HostCall;

/**
 * The name for a registry number; null when the register has no such employer.
 */
public class BA_22_2Impl implements BA_22_2Interface
{
	private final HostCall call;

	public BA_22_2Impl(HostCall call)
	{
		this.call = call;
	}

	public String getMegnevezes(String kod) throws JdvBfException
	{
		// BA_22_1 pads the number typed with leading zeros to the field's length, so it is compared as a number
		String szam = kod == null ? "" : kod.trim();
		if (!szam.matches("\\d{1,15}"))
		{
			return null;
		}
		return (String) call.queryValue("select megnevezes from foglalk_foglalkoztatok_view where nyilv_szam = ?",
			new Object[] { new JdvNumber(szam) });
	}
}

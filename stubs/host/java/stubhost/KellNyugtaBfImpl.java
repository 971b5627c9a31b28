// Server stand-in (stubs/host): not part of the client. KellNyugtaBF: whether the user must print
// a receipt before leaving an application that needs one (jelzo 'U', JdvClientSystem.logoff).
package stubhost;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.krt.felhasznalo.KellNyugtaBF;

public class KellNyugtaBfImpl implements KellNyugtaBF
{
	private final HostCall call;

	public KellNyugtaBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * True when the user queried in the application (lekeres_datum, the day of the last query) after
	 * the last receipt (utolso_nyugta_ido) or has no receipt yet.
	 */
	public boolean kellNyugta() throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from krt_felhasznalo_alkalmazasok where fel_id = ? and alk_id = ?"
			+ " and lekeres_datum is not null and (utolso_nyugta_ido is null or utolso_nyugta_ido < lekeres_datum)",
			new Object[] { call.getFelhasznaloId(), call.getAlkalmazasId() });
		return ((Number) count).intValue() > 0;
	}
}

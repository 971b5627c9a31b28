// Server stand-in (stubs/host): not part of the client. Web registration of organisations
// (ADM05_1): the query count given to a registered user, and the number of registrations waiting
// for approval.
package stubhost.lekerdezes;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.webreg.RegisztralBf;
import stubhost.HostCall;

public class RegisztralBfImpl implements RegisztralBf
{
	private final HostCall call;

	public RegisztralBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * ADM05_1 sends the user's application row (krt_felhasznalo_alkalmazasok.id) and the query
	 * count given to it.
	 */
	public void regisztModosit(JdvNumber azonosito, JdvNumber lekeresSzam) throws JdvBfException
	{
		int count = call.update("update krt_felhasznalo_alkalmazasok set maximum_lekeres_szam = ?, modosito = ?, modositas_ido = ?"
			+ " where id = ?", new Object[] { lekeresSzam, call.getFelhasznaloId(), new JdvDateTime(), azonosito });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("krt_felhasznalo_alkalmazasok: nincs ilyen sor (id = " + azonosito + ")");
		}
	}

	/**
	 * The registrations ADM05_1 lists (not yet registered users of type 3 organisations) whose
	 * organisation is neither approved nor refused.
	 */
	public int informacio() throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from krt_felhasznalok felh, krt_szervezetek krtsz, krt_felhasznalo_alkalmazasok krtfa"
			+ " where felh.prt_id = krtsz.id and felh.id = krtfa.fel_id and krtfa.regiszt_datum is null and krtsz.tipus = ?"
			+ " and krtsz.jovahagyva_boo is null", new Object[] { "3" });
		return ((JdvNumber) count).intValue();
	}
}

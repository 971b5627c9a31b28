// Server stand-in (stubs/host): not part of the client. Changing a requested query limit (OP04_1)
// and giving a user the base password back (ALT04).
package stubhost.admin;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.felhasznalo.FelhasznaloBf;
import stubhost.HostCall;

/**
 * The base password is the parameter ALAP_JELSZO (krt_parameterek), in the form the client stores
 * passwords (JdvSHA1.encryptPassword); it expires at once, so the user has to change it at login.
 */
public class FelhasznaloBfImpl implements FelhasznaloBf
{
	private final HostCall call;

	public FelhasznaloBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * OP04_1 sends the id of today's request (krt_felh_lekeres_szamok) and the number to give.
	 */
	public void limitModosit(JdvNumber id, JdvNumber lekeresSzam) throws JdvBfException
	{
		int count = call.update("update krt_felh_lekeres_szamok set igenyelt_lekeres_szam = ?, modosito = ?, modositas_ido = ?"
			+ " where id = ? and jovahagyva_boo is null", new Object[] { lekeresSzam, call.getFelhasznaloId(), new JdvDateTime(), id });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen függő limitkérés: " + id);
		}
	}

	public void jelszoTorles(JdvNumber id, String usernev) throws JdvBfException
	{
		Object alap = call.queryValue("select parameter_ertek from krt_parameterek where parameter_nev = ?",
			new Object[] { "ALAP_JELSZO" });
		if (alap == null)
		{
			throw new JdvBfException("Hiányzik az ALAP_JELSZO paraméter (krt_parameterek).");
		}
		int count = call.update("update krt_felhasznalok set jelszo = ?, jelszo_lejar_datum = trunc(sysdate), modosito = ?,"
			+ " modositas_ido = ? where id = ? and usernev = ?", new Object[] { alap, call.getFelhasznaloId(), new JdvDateTime(), id,
				usernev });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen felhasználó: " + usernev);
		}
	}
}

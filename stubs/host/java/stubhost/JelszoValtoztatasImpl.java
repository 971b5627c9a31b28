// Server stand-in (stubs/host): not part of the client. Changing a user's password
// (PasswordChangeDialog, also when the login dialogs force it).
package stubhost;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.JelszoValtoztatas;

/**
 * The passwords come as the client stores them (JdvSHA1.encryptPassword). The new one is valid for
 * the days of the parameter JELSZO_ERVENYESSEG_NAP (krt_parameterek). The result is -1 when the
 * password changed, else the number of the message telling why not.
 */
public class JelszoValtoztatasImpl implements JelszoValtoztatas
{
	private static final int RENDBEN = -1;

	private final HostCall call;

	public JelszoValtoztatasImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * HIBA_JELSZO when the old password is not the user's, HIBA_EGYEZO when the new one is the
	 * same as the old.
	 */
	public int valtoztat(JdvNumber felhasznaloId, String regiJelszo, String ujJelszo) throws JdvBfException
	{
		String jelszo = jelszo(felhasznaloId);
		if (regiJelszo == null || !regiJelszo.equals(jelszo))
		{
			return HIBA_JELSZO;
		}
		return csere(felhasznaloId, jelszo, ujJelszo);
	}

	/**
	 * HIBA_EGYEZO when the new password is the same as the old.
	 */
	public int valtoztat(JdvNumber felhasznaloId, String ujJelszo) throws JdvBfException
	{
		return csere(felhasznaloId, jelszo(felhasznaloId), ujJelszo);
	}

	private int csere(JdvNumber felhasznaloId, String jelszo, String ujJelszo) throws JdvBfException
	{
		if (ujJelszo == null || ujJelszo.equals(jelszo))
		{
			return HIBA_EGYEZO;
		}
		Object napok = call.queryValue("select parameter_ertek from krt_parameterek where parameter_nev = ?",
			new Object[] { "JELSZO_ERVENYESSEG_NAP" });
		if (napok == null)
		{
			throw new JdvBfException("Hiányzik a JELSZO_ERVENYESSEG_NAP paraméter (krt_parameterek).");
		}
		call.update("update krt_felhasznalok set jelszo = ?, jelszo_lejar_datum = trunc(sysdate) + cast(? as int), modosito = ?, modositas_ido = ?"
			+ " where id = ?", new Object[] { ujJelszo, new JdvNumber(((String) napok).trim()), call.getFelhasznaloId(),
				new JdvDateTime(), felhasznaloId });
		return RENDBEN;
	}

	private String jelszo(JdvNumber felhasznaloId) throws JdvBfException
	{
		Object[] row = call.queryRow("select jelszo from krt_felhasznalok where id = ?", new Object[] { felhasznaloId });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen felhasználó: " + felhasznaloId);
		}
		return (String) row[0];
	}
}

// Server stand-in (stubs/host): not part of the client. Logins left standing (ALT93): the state of
// a user's login to an application and its removal (krt_felhasznalo_alkalmazasok).
package stubhost.admin;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.BennragadtakTorleseBf;
import pelrerio.krt.felhasznalo.BennragadtakTorleseRecord;
import stubhost.HostCall;

/**
 * ALT93 sends the user name, the user's id, the application's id, then its own user and
 * application. The state is "Bejelentkezve" while bejelentkezve_boo is 'I', else "Nincs
 * bejelentkezve".
 */
public class BennragadtakTorleseBfImpl implements BennragadtakTorleseBf
{
	private final HostCall call;

	public BennragadtakTorleseBfImpl(HostCall call)
	{
		this.call = call;
	}

	public BennragadtakTorleseRecord lekerdezes(String user, JdvNumber felId, JdvNumber alkId, JdvNumber aktFelhasznalo,
		JdvNumber aktAlkalmazas) throws JdvBfException
	{
		Object[] row = call.queryRow("select fa.bejelentkezes_ido, fa.bejelentkezve_boo from krt_felhasznalo_alkalmazasok fa,"
			+ " krt_felhasznalok f where f.id = fa.fel_id and fa.fel_id = ? and fa.alk_id = ? and f.usernev = ?"
			+ " order by fa.erv_kezd_datum desc", new Object[] { felId, alkId, user });
		if (row == null)
		{
			throw new JdvNoDataFoundException("A felhasználónak (" + user + ") nincs joga az alkalmazáshoz.");
		}
		BennragadtakTorleseRecord rec = new BennragadtakTorleseRecord();
		rec.setBejelentkezesIdo((JdvDateTime) row[0]);
		rec.setBejelentkezveBoo((String) row[1]);
		rec.setAllapot("I".equals(row[1]) ? "Bejelentkezve" : "Nincs bejelentkezve");
		return rec;
	}

	/**
	 * Ends the standing login (the user's row of the application) and gives the new state back.
	 */
	public BennragadtakTorleseRecord torles(String usernev, JdvNumber felId, JdvNumber alkId, JdvNumber aktFelhasznalo,
		JdvNumber aktAlkalmazas) throws JdvBfException
	{
		int count = call.update("update krt_felhasznalo_alkalmazasok set bejelentkezve_boo = 'N', http_session_id = null,"
			+ " modosito = ?, modositas_ido = ? where fel_id = ? and alk_id = ? and bejelentkezve_boo = 'I'",
			new Object[] { aktFelhasznalo, new JdvDateTime(), felId, alkId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("A felhasználó (" + usernev + ") nincs bejelentkezve.");
		}
		return lekerdezes(usernev, felId, alkId, aktFelhasznalo, aktAlkalmazas);
	}
}

// Server stand-in (stubs/host): not part of the client. Asking for a higher daily query limit
// (ALT92): the user's limit in the application, and the request (krt_felh_lekeres_szamok).
package stubhost.admin;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.kodtar.LimitEmeles;
import stubhost.HostCall;

public class LimitEmelesImpl implements LimitEmeles
{
	private final HostCall call;

	public LimitEmelesImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * ALT92 sends the application's id, then the user's; it reads the daily limit in force (the
	 * raised one until its last day) and the id of the user's row of the application.
	 */
	public JdvNumber[] igenyeltSzamLekerdezes(JdvNumber alkId, JdvNumber felId) throws JdvBfException
	{
		Object[] row = call.queryRow("select case when trunc(sysdate) <= fa.kerd_szam_emelesig_datum and fa.emelt_lekeres_szam"
			+ " is not null then fa.emelt_lekeres_szam else fa.maximum_lekeres_szam end, fa.id from krt_felhasznalo_alkalmazasok fa"
			+ " where fa.alk_id = ? and fa.fel_id = ? and trunc(sysdate) >= fa.erv_kezd_datum"
			+ " and trunc(sysdate) <= ftools.ormaxdate(fa.erv_vege_datum)", new Object[] { alkId, felId });
		if (row == null)
		{
			throw new JdvNoDataFoundException("A felhasználónak nincs joga az alkalmazáshoz.");
		}
		return new JdvNumber[] { (JdvNumber) row[0], (JdvNumber) row[1] };
	}

	/**
	 * Records today's request of the user's row of the application (ALT92 sends that row's id and
	 * the number asked for), waiting for approval (OP04_1).
	 */
	public void igenyeltSzamBevitel(JdvNumber felhAlkId, JdvNumber igenyeltSzam) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		call.update("insert into krt_felh_lekeres_szamok (id, fes_id, igenyelt_lekeres_szam, igeny_datum, letrehozo, letrehozas_ido,"
			+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { call.nextId("KRT_FELH_LEKERES_SZAMOK"),
				felhAlkId, igenyeltSzam, new JdvDate(), felhasznalo, most, felhasznalo, most });
	}
}

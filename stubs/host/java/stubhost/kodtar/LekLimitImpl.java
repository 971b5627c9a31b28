// Server stand-in (stubs/host): not part of the client. Requests of users to raise their query
// limit for a day (krt_felh_lekeres_szamok), approved or refused by URF03_2.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.URF03_2Bf;
import stubhost.HostCall;

/**
 * Approving a request raises the user's limit in the application (krt_felhasznalo_alkalmazasok,
 * fes_id) to the number asked for on the day asked for; the screen sends the modifier and time it
 * read of that row.
 */
public class LekLimitImpl implements URF03_2Bf
{
	private final HostCall call;

	public LekLimitImpl(HostCall call)
	{
		this.call = call;
	}

	public void jovahagyas(JdvNumber lekLimitId, JdvNumber igeny, JdvDate igenyDatum, JdvNumber fesId, JdvDate ervKezdDatum,
		JdvNumber modositoId, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		KodtarSql.checkLock(call, "krt_felhasznalo_alkalmazasok", "id = ?", new Object[] { fesId }, modositoId, modositasIdo);
		JdvDateTime most = new JdvDateTime();
		dontes(lekLimitId, "I", aktualisFelhasznalo, most);
		call.update("update krt_felhasznalo_alkalmazasok set emelt_lekeres_szam = ?, kerd_szam_emelestol_datum = ?,"
			+ " kerd_szam_emelesig_datum = ?, emeles_engedelyezo = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { igeny, igenyDatum, igenyDatum, aktualisFelhasznalo, aktualisFelhasznalo, most, fesId });
	}

	public void elutasitas(JdvNumber lekLimitId, JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		dontes(lekLimitId, "N", aktualisFelhasznalo, new JdvDateTime());
	}

	/**
	 * Only a request still waiting can be decided.
	 */
	private void dontes(JdvNumber lekLimitId, String jovahagyva, JdvNumber jovahagyo, JdvDateTime most) throws JdvBfException
	{
		int count = call.update("update krt_felh_lekeres_szamok set jovahagyva_boo = ?, jovahagyo = ?, jovahagyas_ido = ?, modosito = ?,"
			+ " modositas_ido = ? where id = ? and jovahagyva_boo is null", new Object[] { jovahagyva, jovahagyo, most, jovahagyo, most,
				lekLimitId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("krt_felh_lekeres_szamok: nincs ilyen döntésre váró kérés (id = " + lekLimitId + ")");
		}
	}
}

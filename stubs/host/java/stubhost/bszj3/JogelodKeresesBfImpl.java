// Server stand-in (stubs/host): not part of the client. Closing the legal relations at the legal
// predecessor again (BSZJ75): a processed NAV message (taj_bsj_uzenetek, type 'J') is entered for
// processing again by setting its state to 'U', which the processing clears.
package stubhost.bszj3;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjjogelod.KeresesBf;
import stubhost.HostCall;

public class JogelodKeresesBfImpl implements KeresesBf
{
	private final HostCall call;

	public JogelodKeresesBfImpl(HostCall call)
	{
		this.call = call;
	}

	public void ujrafeldolgozasraBejegyzes(BigDecimal uzenetId, JdvNumber felhasznaloId, String barKod, String sorszam)
		throws JdvBfException
	{
		if (call.update("update taj_bsj_uzenetek set feldolgozas_statusz = 'U', jogelod_feld_sikeres = null, modosito = ?,"
			+ " modositas_ido = ? where id = ? and apeh_iktatoszam = ? and apeh_iktatoszam_sorszam = ?",
			new Object[] { felhasznaloId, new JdvDateTime(), uzenetId, barKod, sorszam }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen üzenet: " + barKod + " / " + sorszam);
		}
	}

	/**
	 * The greatest sequence number above the given one among the processed messages of the same
	 * NAV iktatószám, null when there is none.
	 */
	public String getMaxSorszam(String barKod, String barKodSorszam) throws JdvBfException
	{
		return (String) call.queryValue("select max(apeh_iktatoszam_sorszam) from taj_bsj_uzenetek where uzenet_tipus = 'J'"
			+ " and apeh_iktatoszam = ? and feldolgozas_statusz in ('T', 'J') and to_number(apeh_iktatoszam_sorszam) > to_number(?)",
			new Object[] { barKod, barKodSorszam });
	}

	public boolean vanMarBejegyezve(String barKod, String barKodSorszam) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_bsj_uzenetek where apeh_iktatoszam = ? and apeh_iktatoszam_sorszam = ?"
			+ " and feldolgozas_statusz = 'U'", new Object[] { barKod, barKodSorszam }) != null;
	}
}

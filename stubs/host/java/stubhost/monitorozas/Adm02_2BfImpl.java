// Server stand-in (stubs/host): not part of the client. Closing a file processing of the batch
// monitor (ADM02_2): the file (taj_fjl_fajlok) and, once it has no open file left, its run
// (taj_fjl_futas_naplok).
package stubhost.monitorozas;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.ADM02_2Bf;
import stubhost.HostCall;

public class Adm02_2BfImpl implements ADM02_2Bf
{
	private final HostCall call;

	public Adm02_2BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The file (fajlId) of the run (ftnId, the FTN_ID the screen sends) gets state 'K'; the run ends
	 * when all its files are closed. JdvNoDataFoundException when the file is gone or closed.
	 */
	public void lezar(JdvNumber fajlId, JdvNumber ftnId) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		int count = call.update("update taj_fjl_fajlok set allapot = 'K', modosito = ?, modositas_ido = ?"
			+ " where id = ? and ftn_id = ? and allapot <> 'K'", new Object[] { felhasznalo, most, fajlId, ftnId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs lezárható feldolgozás: " + fajlId);
		}
		call.update("update taj_fjl_futas_naplok set futas_vege_ido = ?, modosito = ?, modositas_ido = ? where id = ?"
			+ " and not exists (select 1 from taj_fjl_fajlok where ftn_id = ? and allapot <> 'K')",
			new Object[] { most, felhasznalo, most, ftnId, ftnId });
	}
}

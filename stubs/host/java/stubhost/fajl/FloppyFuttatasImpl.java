// Server stand-in (stubs/host): not part of the client. Processing the reports that came on floppy
// (taj_bsj_bedolgozando_iktatasok, form 'F'), logged as runs of taj_fjl_futas_naplok.
package stubhost.fajl;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.FloppyFuttatas;
import stubhost.HostCall;

public class FloppyFuttatasImpl implements FloppyFuttatas
{
	private final HostCall call;

	public FloppyFuttatasImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Closes the run given (its files done); the number of its files.
	 */
	public int szerkIndit(int ftnId) throws JdvBfException
	{
		int db = call.update("update taj_fjl_fajlok set allapot = 'O', modosito = ?, modositas_ido = ? where ftn_id = ? and allapot = 'F'",
			new Object[] { call.getFelhasznaloId(), new JdvDateTime(), new JdvNumber(ftnId) });
		FutasNaploImpl.zar(call, new JdvNumber(ftnId), "SIKERES FUTÁS: " + db + " fájl");
		return db;
	}

	/**
	 * Processes up to k floppy reports waiting of county d (its MEP id); their number.
	 */
	public int floppyIndit(int k, int d) throws JdvBfException
	{
		JdvNumber ftnId = FutasNaploImpl.nyit(call, "Floppy-s jelentések bedolgozása");
		int db = call.update("update taj_bsj_bedolgozando_iktatasok set iktatas_statusz = 30, modosito = ?, modositas_ido = ? where id in"
			+ " (select id from taj_bsj_bedolgozando_iktatasok where jelentes_forma = 'F' and iktatas_statusz = 25 and mep_id = ?"
			+ " order by id fetch first ? rows only)", new Object[] { call.getFelhasznaloId(), new JdvDateTime(), new JdvNumber(d),
				new JdvNumber(k) });
		FutasNaploImpl.zar(call, ftnId, "SIKERES FUTÁS: " + db + " jelentés");
		return db;
	}
}

// Server stand-in (stubs/host): not part of the client. Naming the employer of migrated items
// afterwards (BSZJ06): the items of a county's migration table (taj_bsj_mig_tetelek_h<mepkod>)
// that carry the employer's original identifier get its registration number.
package stubhost.bszj3;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj04.BSZJ06Bf;
import stubhost.HostCall;

public class BSZJ06BfImpl implements BSZJ06Bf
{
	private final HostCall call;

	public BSZJ06BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The employer's name and address.
	 */
	public String[] getFoglalkoztatoAdatok(JdvNumber nyilvantartasiSzam) throws JdvBfException
	{
		Object[] row = call.queryRow("select megnevezes, trim(ir_szam || ' ' || helyseg || ', ' || kozterulet || ' ' || hazszam)"
			+ " from foglalk_foglalkoztatok_view where nyilv_szam = ?", new Object[] { nyilvantartasiSzam });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen foglalkoztató: " + nyilvantartasiSzam);
		}
		return new String[] { (String) row[0], (String) row[1] };
	}

	/**
	 * 1 when items were moved, 0 when none carried the original identifier; the new number must
	 * be a known employer.
	 */
	public int nyilvSzamAtvezetes(String mepKod, String eredetiAzonosito, JdvNumber ujAzonosito, JdvNumber felhasznaloId) throws JdvBfException
	{
		getFoglalkoztatoAdatok(ujAzonosito);
		return call.update("update " + HibasMigTetelekBfImpl.migTabla(call, mepKod) + " set bejelento_foglalkoztato = ?"
			+ " where eredeti_fszszam = ?", new Object[] { ujAzonosito, eredetiAzonosito }) > 0 ? 1 : 0;
	}
}

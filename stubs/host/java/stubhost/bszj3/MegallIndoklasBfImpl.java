// Server stand-in (stubs/host): not part of the client. The reason given for a stopped legal
// relation under watch (taj_bsj_megall_jgv_figyeles, BSZJ2601/BSZJ2601_1).
package stubhost.bszj3;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.bszj2601.MegallIndoklasBf;
import stubhost.HostCall;

/**
 * Recording the reason settles the case: its state goes from 'FV' (waiting) to 'FK' (settled).
 */
public class MegallIndoklasBfImpl implements MegallIndoklasBf
{
	private final HostCall call;

	public MegallIndoklasBfImpl(HostCall call)
	{
		this.call = call;
	}

	public void indoklastRogzit(BigDecimal id, String indoklas) throws JdvBfException
	{
		int count = call.update("update taj_bsj_megall_jgv_figyeles set indoklas = ?, statusz = 'FK', modosito = ?, modositas_ido = ?"
			+ " where id = ?", new Object[] { indoklas, call.getFelhasznaloId(), new JdvDateTime(), id });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen figyelt jogviszony: " + id);
		}
	}
}

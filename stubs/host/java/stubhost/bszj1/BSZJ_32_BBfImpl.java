// Server stand-in (stubs/host): not part of the client. BSZJ_32_B: the error list of a filing
// and the employer it is sent to (see Hibalista).
package stubhost.bszj1;

import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32_BBf;
import stubhost.HostCall;

public class BSZJ_32_BBfImpl implements BSZJ_32_BBf
{
	private final HostCall call;

	public BSZJ_32_BBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The report id and its table (BIK/IKT).
	 */
	public void updateHibalistaDatum(String bikId, String tabla) throws JdvBfException
	{
		Hibalista.datum(call, bikId, tabla, null);
	}

	/**
	 * The county and main number of the filing come first (BSZJ_32_C hands the same order).
	 */
	public Vector iktatoszamKeres(String mep, String foszam, String beerkezesDatum, JdvNumber bejelentoFoglalkoztato, String bikId,
		String tabla, boolean egyezesMinta) throws JdvBfException
	{
		return Hibalista.alszam(call, mep, foszam);
	}

	public Vector elerhetoseg(JdvNumber mepId) throws JdvBfException
	{
		return Hibalista.elerhetoseg(call, mepId);
	}
}

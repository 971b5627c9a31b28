// Server stand-in (stubs/host): not part of the client. IktRecCount: BSZJ_47 hands the WHERE part
// it built from the filing number fields (megyekod, foszam, jelentes_tipus, alszam,
// iktatas_datum); the stand-in counts the registered filings (taj_bsj_iktatasok) it selects and
// gives the report (BIK) id of the one found.
package stubhost.bszj1;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.bszj0315.IktRecCount;
import stubhost.HostCall;

public class IktRecCountImpl implements IktRecCount
{
	private final HostCall call;

	public IktRecCountImpl(HostCall call)
	{
		this.call = call;
	}

	public int szamlal(String feltetel) throws JdvBfException
	{
		return ((BigDecimal) call.queryValue("select count(*) from taj_bsj_iktatasok" + feltetel, null)).intValue();
	}

	public BigDecimal getIktRecBikId(String feltetel) throws JdvBfException
	{
		return (BigDecimal) call.queryValue("select bik_id from taj_bsj_iktatasok" + feltetel, null);
	}
}

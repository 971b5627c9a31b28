// Server stand-in (stubs/host): not part of the client. The id of the n-th row (in id order) of a
// monitored table, for the ten-row pages of URF02_21, URF02_22 and URF02_23.
package stubhost.monitorozas;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.GetTablasorId;
import stubhost.HostCall;

public class GetTablasorIdImpl implements GetTablasorId
{
	private final HostCall call;

	public GetTablasorIdImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * azonosito is the row's sequence number, 1 for the first.
	 */
	public JdvNumber getTablasorId(String tabla, BigDecimal azonosito) throws JdvBfException
	{
		Object id = call.queryValue("select id from " + Tablak.tabla(tabla) + " order by id offset ? rows fetch next 1 rows only",
			new Object[] { new Long(azonosito.longValue() - 1) });
		if (id == null)
		{
			throw new JdvNoDataFoundException(tabla + ": nincs " + azonosito + ". sor");
		}
		return (JdvNumber) id;
	}
}

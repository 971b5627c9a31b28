// Server stand-in (stubs/host): not part of the client. URF04_1_27Bf: the person event types of a
// code group that are external data services (EGYEB '2' is a data provision; '53' is the internal
// one, which URF04_1_26 counts).
package stubhost.statisztika;

import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.statisztika.URF04_1_27Bf;
import stubhost.HostCall;

public class URF04_1_27BfImpl implements URF04_1_27Bf
{
	private final HostCall call;

	public URF04_1_27BfImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector getStatisztikaKulsoAdatszolg(String kodcsoport) throws JdvBfException
	{
		List rows = call.queryRows("select kod from krt_kodtarak where kcs_kodcsoport = ? and egyeb = '2' and kod <> '53'"
			+ " and erv_kezd_datum <= sysdate and (erv_vege_datum is null or erv_vege_datum >= trunc(sysdate)) order by kod",
			new Object[] { kodcsoport });
		Vector kodok = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			kodok.add(((Object[]) rows.get(i))[0]);
		}
		return kodok;
	}
}

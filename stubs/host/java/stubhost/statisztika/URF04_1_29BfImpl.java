// Server stand-in (stubs/host): not part of the client. URF04_1_29Bf: the applications that have
// an interface (taj_int_interfeszek), the columns of URF04_1_29's table.
package stubhost.statisztika;

import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.statisztika.URF04_1_29Bf;
import stubhost.HostCall;

public class URF04_1_29BfImpl implements URF04_1_29Bf
{
	private final HostCall call;

	public URF04_1_29BfImpl(HostCall call)
	{
		this.call = call;
	}

	public String[] getAlkalmazasok() throws JdvBfException
	{
		List rows = call.queryRows("select distinct alkalmazas from taj_int_interfeszek where alkalmazas is not null order by alkalmazas", null);
		String[] alkalmazasok = new String[rows.size()];
		for (int i = 0; i < alkalmazasok.length; i++)
		{
			alkalmazasok[i] = (String) ((Object[]) rows.get(i))[0];
		}
		return alkalmazasok;
	}
}

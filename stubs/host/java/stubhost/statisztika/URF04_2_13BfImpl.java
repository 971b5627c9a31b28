// Server stand-in (stubs/host): not part of the client. URF04_2_13Bf: the monthly head count of
// the dependants (report type 90).
package stubhost.statisztika;

import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.statisztika.URF04_2_13Bf;
import pelrerio.ta2.statisztika.URF04_2_13Rec;
import stubhost.HostCall;

public class URF04_2_13BfImpl implements URF04_2_13Bf
{
	private final HostCall call;

	public URF04_2_13BfImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector getSelect(String targyEv, String targyHonap) throws JdvBfException
	{
		List rows = BszjStatisztika.sorok(call, "'90'", false, false, targyEv, targyHonap);
		Vector sorok = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			URF04_2_13Rec sor = new URF04_2_13Rec();
			sor.setTargyEv(targyEv);
			sor.setTargyHonap(targyHonap);
			sor.setMegyekod((String) row[0]);
			sor.setAllampolgarsag((String) row[1]);
			sor.setJogcimkod((String) row[2]);
			sor.setLetszam((JdvNumber) row[3]);
			sorok.add(sor);
		}
		return sorok;
	}
}

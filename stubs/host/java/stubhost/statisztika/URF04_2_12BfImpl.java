// Server stand-in (stubs/host): not part of the client. URF04_2_12Bf: the monthly head count of
// those entitled to health care only (report types 09, 92), by employer and payer flag too.
package stubhost.statisztika;

import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.statisztika.URF04_2_12Bf;
import pelrerio.ta2.statisztika.URF04_2_12Rec;
import stubhost.HostCall;

public class URF04_2_12BfImpl implements URF04_2_12Bf
{
	private final HostCall call;

	public URF04_2_12BfImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector getSelect(String targyEv, String targyHonap) throws JdvBfException
	{
		List rows = BszjStatisztika.sorok(call, "'09', '92'", true, false, targyEv, targyHonap);
		Vector sorok = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			URF04_2_12Rec sor = new URF04_2_12Rec();
			sor.setTargyEv(targyEv);
			sor.setTargyHonap(targyHonap);
			sor.setMegyekod((String) row[0]);
			sor.setAllampolgarsag((String) row[1]);
			sor.setJogcimkod((String) row[2]);
			sor.setLetszam((JdvNumber) row[3]);
			sor.setBejelentoFoglalkoztato((JdvNumber) row[4]);
			sor.setKifizetohely((String) row[5]);
			sorok.add(sor);
		}
		return sorok;
	}
}

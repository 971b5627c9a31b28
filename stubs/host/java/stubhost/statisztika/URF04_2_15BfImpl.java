// Server stand-in (stubs/host): not part of the client. URF04_2_15Bf: writes the PSZÁF data
// service file of the TAJ persons into the files folder and names it for the client's download.
package stubhost.statisztika;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.statisztika.URF04_2_15Bf;
import stubhost.HostCall;

public class URF04_2_15BfImpl implements URF04_2_15Bf
{
	private final HostCall call;

	public URF04_2_15BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * { remote path, file name }
	 */
	public String[] createPszafFile() throws JdvBfException
	{
		String fajlNev = "PSZAF_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".txt";
		String remotePath = "pszaf/" + fajlNev;
		File file = StatisztikaFajlok.local(call, remotePath);
		StatisztikaFajlok.writePszaf(call, file);
		return new String[] { remotePath, fajlNev };
	}
}

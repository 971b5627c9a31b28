// Server stand-in (stubs/host): not part of the client. The ID-card register's answers to the
// TAJ searches (ESZIG_01): the question, written as XML from its data, or the answer kept with it
// (taj_eszig_lekerdezesek).
package stubhost.fajl;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.ta2.eszig.KeresesBf;
import stubhost.HostCall;

public class EszigKeresesBfImpl implements KeresesBf
{
	private static final String[] KERDES = { "kerdes_kkod", "kerdes_szul_veznev", "kerdes_szul_uto1", "kerdes_szul_uto2",
		"kerdes_anyja_veznev", "kerdes_anyja_uto1", "kerdes_anyja_uto2", "kerdes_neme", "kerdes_szul_ido", "kerdes_szul_hely1",
		"kerdes_szul_hely2" };

	private final HostCall call;

	public EszigKeresesBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * parameter "kerdes": the question, "valasz": the answer.
	 */
	public String xmlLetoltes(BigDecimal id, String parameter) throws JdvBfException
	{
		Object[] row = call.queryRow("select valasz, " + String.join(", ", KERDES) + " from taj_eszig_lekerdezesek where id = ?",
			new Object[] { id });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen lekérdezés: " + id);
		}
		if ("valasz".equals(parameter))
		{
			return (String) row[0];
		}
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kerdes>\n");
		for (int i = 0; i < KERDES.length; i++)
		{
			String ertek = row[i + 1] == null ? "" : row[i + 1].toString().replace("&", "&amp;").replace("<", "&lt;");
			xml.append("  <").append(KERDES[i].substring(7)).append('>').append(ertek).append("</").append(KERDES[i].substring(7)).append(">\n");
		}
		return xml.append("</kerdes>\n").toString();
	}
}

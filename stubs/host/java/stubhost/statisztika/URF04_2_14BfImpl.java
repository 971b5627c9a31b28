// Server stand-in (stubs/host): not part of the client. URF04_2_14Bf: TAJ number validity at a
// date, for an input file the client uploaded and registered (taj_fjl_fajlok, taj_fjl_konyvtarak):
// each line a TAJ number (9 characters) and the date it is asked for (YYYYMMDD, today when
// missing); the reply file, zipped beside it, gives each line back with 'I' (valid at that date)
// or 'N' (not valid, or no such TAJ number).
package stubhost.statisztika;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.ta2.statisztika.URF04_2_14Bf;
import stubhost.HostCall;

public class URF04_2_14BfImpl implements URF04_2_14Bf
{
	private final HostCall call;

	public URF04_2_14BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Whether a file of this name was already processed (a file record in state 'O').
	 */
	public boolean marFeldolgoztak(String fajlnev) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_fjl_fajlok where azonosito = ? and allapot = 'O'",
			new Object[] { fajlnev });
		return ((BigDecimal) count).intValue() > 0;
	}

	public boolean letrehozValaszFajl(String inputFajlnev, String outputFajlnev) throws JdvBfException
	{
		Object[] row = call.queryRow("select k.konyvtar from taj_fjl_fajlok f, taj_fjl_konyvtarak k where k.id = f.knt_id"
			+ " and f.azonosito = ? order by f.id desc", new Object[] { inputFajlnev });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen feltöltött fájl: " + inputFajlnev);
		}
		String konyvtar = (String) row[0];
		File input = StatisztikaFajlok.local(call, konyvtar + "/" + inputFajlnev);
		File output = StatisztikaFajlok.local(call, konyvtar + "/" + outputFajlnev + ".zip");
		String ma = new SimpleDateFormat("yyyyMMdd").format(new Date());
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(input), "ISO-8859-2"));
			ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(output));
			try
			{
				zip.putNextEntry(new ZipEntry(outputFajlnev));
				String line;
				while ((line = in.readLine()) != null)
				{
					line = line.trim();
					if (line.length() == 0)
					{
						continue;
					}
					String taj = line.length() > 9 ? line.substring(0, 9) : line;
					String datum = line.length() >= 17 ? line.substring(9, 17) : ma;
					zip.write((taj + datum + (ervenyes(taj, datum) ? "I" : "N") + "\r\n").getBytes("ISO-8859-2"));
				}
				zip.closeEntry();
			}
			finally
			{
				in.close();
				zip.close();
			}
		}
		catch (IOException e)
		{
			throw new JdvBfException("A válaszfájl nem készült el: " + e.getMessage(), e);
		}
		return true;
	}

	/**
	 * The TAJ number is registered and was not made invalid by that date.
	 */
	private boolean ervenyes(String taj, String datum) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_szm_szemelyek where taj = ?"
			+ " and (ervenytelen is null or ervenyvaltozas_datum > to_date(?, 'YYYYMMDD'))", new Object[] { taj, datum });
		return ((BigDecimal) count).intValue() > 0;
	}
}

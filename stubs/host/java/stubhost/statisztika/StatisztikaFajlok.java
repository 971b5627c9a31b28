// Server stand-in (stubs/host): not part of the client. The files the statistics' business
// functions read and write in the stand-in's files folder, at the remote paths the client's
// download and upload use, and the PSZÁF list of the TAJ persons they share.
package stubhost.statisztika;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import stubhost.HostCall;

class StatisztikaFajlok
{
	private StatisztikaFajlok()
	{
	}

	/**
	 * The file of a remote path in the files folder, as the stand-in's upload and download find it.
	 */
	static File local(HostCall call, String remotePath)
	{
		String path = remotePath.replace('\\', '/');
		if (path.length() > 1 && path.charAt(1) == ':')
		{
			path = path.substring(2);
		}
		while (path.startsWith("/"))
		{
			path = path.substring(1);
		}
		return new File(call.getFilesFolder(), path);
	}

	/**
	 * Writes the PSZÁF list (TAJ number, birth date, sex, valid or not) of the TAJ persons into the
	 * file; returns the number of persons written.
	 */
	static int writePszaf(HostCall call, File file) throws JdvBfException
	{
		List rows = call.queryRows("select taj, to_char(szuletes_datum, 'YYYYMMDD'), neme, decode(ervenytelen, null, 'I', 'N')"
			+ " from taj_szm_szemelyek where taj is not null order by taj", null);
		try
		{
			file.getParentFile().mkdirs();
			Writer out = new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-2");
			try
			{
				for (int i = 0; i < rows.size(); i++)
				{
					Object[] row = (Object[]) rows.get(i);
					out.write(row[0] + ";" + nvl(row[1]) + ";" + nvl(row[2]) + ";" + row[3] + "\r\n");
				}
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new JdvBfException("A fájl nem írható: " + file, e);
		}
		return rows.size();
	}

	private static String nvl(Object value)
	{
		return value == null ? "" : value.toString();
	}
}

// Server stand-in (stubs/host): not part of the client. Lists written as files for the client to
// download (DBA01_1C's "Lista készítése").
package stubhost.admin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.krt.felhasznalo.ListaKeszites;
import stubhost.HostCall;
import stubhost.OuterJoinRewriter;

/**
 * The client sends the list's query and the list's name; the rows go tab-separated, one a line,
 * into lista/NAME_time.txt under the stand-in's files folder, and that path comes back for the
 * client's fileDownLoad.
 */
public class ListaKeszitesImpl implements ListaKeszites
{
	private final HostCall call;

	public ListaKeszitesImpl(HostCall call)
	{
		this.call = call;
	}

	public String listaKeszit(String sql, String listaNev) throws JdvBfException
	{
		List rows = call.queryRows(OuterJoinRewriter.rewrite(sql), null);
		String path = "lista/" + listaNev + "_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".txt";
		File file = new File(call.getFilesFolder(), path);
		file.getParentFile().mkdirs();
		try
		{
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-2"));
			try
			{
				for (int i = 0; i < rows.size(); i++)
				{
					Object[] row = (Object[]) rows.get(i);
					for (int k = 0; k < row.length; k++)
					{
						writer.print((k > 0 ? "\t" : "") + (row[k] == null ? "" : row[k].toString()));
					}
					writer.print("\r\n");
				}
			}
			finally
			{
				writer.close();
			}
		}
		catch (IOException e)
		{
			throw new JdvBfException("A lista nem írható: " + path, e);
		}
		return path;
	}
}

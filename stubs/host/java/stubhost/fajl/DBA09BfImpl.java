// Server stand-in (stubs/host): not part of the client. Answering another system's file through an
// interface (DBA09): the uploaded file holds a TAJ number a line; the answer file, written beside
// it, holds a line for each: the interface's outgoing fields (taj_int_interfesz_adatok, in their
// order) of the person, separated by ';', or the TAJ number and "NINCS" when there is no such person.
package stubhost.fajl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.interfesz.DBA09Bf;
import pelrerio.ta2.interfesz.InterfeszSqlRec;
import stubhost.HostCall;

public class DBA09BfImpl implements DBA09Bf
{
	/** The person's data an outgoing field code names. */
	private static final String[][] MEZOK = { { "TAJ", "s.taj" }, { "NEV", "taj_taj.nevgyar(s.taj, 'SAJAT')" },
		{ "SZUL_DATUM", "to_char(s.szuletes_datum, 'YYYY.MM.DD')" }, { "ANYJA_NEVE", "taj_taj.nevgyar(s.taj, 'ANYJA')" } };

	private final HostCall call;

	public DBA09BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The client sends the input file's record, its name, the answer's name and the interface
	 * chosen; the answer's path on the server.
	 */
	public String letrehozValaszFajl(FajlRec fajlRec, String inputFajlNev, String outputFajlNev, InterfeszSqlRec sqlRec)
		throws JdvBfException
	{
		Object konyvtar = call.queryValue("select konyvtar from taj_fjl_konyvtarak where id = ?", new Object[] { fajlRec.getKntId() });
		List mezok = call.queryRows("select a.adat from taj_int_interfesz_adatok a, taj_int_interfeszek i where a.int_id = i.id"
			+ " and i.alkalmazas = ? and i.eljaras = ? order by a.sorszam", new Object[] { sqlRec.getAlkalmazas(), sqlRec.getEljaras() });
		StringBuffer select = new StringBuffer("select s.taj");
		for (int i = 0; i < mezok.size(); i++)
		{
			String kod = (String) ((Object[]) mezok.get(i))[0];
			for (int k = 0; k < MEZOK.length; k++)
			{
				if (MEZOK[k][0].equals(kod))
				{
					select.append(", ").append(MEZOK[k][1]);
				}
			}
		}
		File be = new File(call.getFilesFolder(), konyvtar + File.separator + inputFajlNev);
		StringBuffer valasz = new StringBuffer();
		try
		{
			List sorok = Files.readAllLines(be.toPath(), StandardCharsets.UTF_8);
			for (int i = 0; i < sorok.size(); i++)
			{
				String taj = ((String) sorok.get(i)).trim();
				if (taj.length() == 0)
				{
					continue;
				}
				Object[] row = call.queryRow(select + " from taj_szm_szemelyek s where s.taj = ?", new Object[] { taj });
				if (row == null)
				{
					valasz.append(taj).append(";NINCS\n");
					continue;
				}
				for (int c = 1; c < row.length; c++)
				{
					valasz.append(c == 1 ? "" : ";").append(row[c] == null ? "" : row[c]);
				}
				valasz.append('\n');
			}
			Files.write(new File(be.getParentFile(), outputFajlNev).toPath(), valasz.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new JdvNoDataFoundException("A fájl nem olvasható: " + inputFajlNev);
		}
		return konyvtar + File.separator + outputFajlNev;
	}

	/**
	 * Whether a file of this name was already processed ('O').
	 */
	public boolean marFeldolgoztak(String fajlNev) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_fjl_fajlok where azonosito = ? and allapot = 'O'", new Object[] { fajlNev }) != null;
	}
}

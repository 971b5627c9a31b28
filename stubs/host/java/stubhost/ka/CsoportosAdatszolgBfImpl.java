// Server stand-in (stubs/host): not part of the client. Group data services from files (CSA_1,
// CSA_2, TAJ101_09_3): the files are rows of taj_fjl_fajlok (allapot 'K' catalogued, 'F' in
// process, 'H' faulty, 'O' done), each run a row of taj_fjl_futas_naplok.
package stubhost.ka;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.kabacsa.CsoportosAdatszolgBf;
import stubhost.HostCall;

/**
 * A run processes the county's catalogued files: it records the run, counts their lines as
 * items and marks them done.
 */
public class CsoportosAdatszolgBfImpl implements CsoportosAdatszolgBf
{
	private final HostCall call;

	public CsoportosAdatszolgBfImpl(HostCall call)
	{
		this.call = call;
	}

	public void feldolgoz(String fajlnev) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvNumber ftnId = call.nextId("TAJ_FJL_FUTAS_NAPLOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, futas_vege_ido, megjegyzes, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { ftnId, fajlnev, most, most, "Csoportos adatszolgáltatás", felhasznalo, most, felhasznalo, most });
		List ids = call.queryRows("select id from taj_fjl_fajlok where allapot = 'K' and substr(azonosito, 3, length(?)) = ?",
			new Object[] { fajlnev, fajlnev });
		for (int i = 0; i < ids.size(); i++)
		{
			feldolgozFajl((JdvNumber) ((Object[]) ids.get(i))[0], ftnId, felhasznalo);
		}
	}

	/**
	 * Items of a file: its lines (the content, else the file sent to its folder, else the count it
	 * came with); all count as good. The result, each line with 1 or 0 for a person of that TAJ
	 * number in the register, replaces the file in its folder, where CSA_1_02 saves it from.
	 */
	private void feldolgozFajl(JdvNumber id, JdvNumber ftnId, JdvNumber felhasznalo) throws JdvBfException
	{
		Object[] row = call.queryRow("select f.tartalom, f.tetelszam, k.konyvtar, f.azonosito from taj_fjl_fajlok f"
			+ " left outer join taj_fjl_konyvtarak k on k.id = f.knt_id where f.id = ?", new Object[] { id });
		File fajl = row[2] == null ? null : new File(call.getFilesFolder(), row[2] + File.separator + row[3]);
		byte[] tartalom = (byte[]) row[0];
		try
		{
			if (tartalom == null && fajl != null && fajl.isFile())
			{
				tartalom = Files.readAllBytes(fajl.toPath());
			}
			JdvNumber tetelszam = (JdvNumber) row[1];
			if (tartalom != null)
			{
				String[] sorok = new String(tartalom, Charset.forName("ISO-8859-2")).split("\r?\n");
				tetelszam = new JdvNumber(String.valueOf(sorok.length));
				if (fajl != null)
				{
					StringBuffer eredmeny = new StringBuffer();
					for (int i = 0; i < sorok.length; i++)
					{
						Object van = call.queryValue("select count(*) from taj_szm_szemelyek where taj = ?", new Object[] { sorok[i].trim() });
						eredmeny.append(sorok[i]).append(';').append(Integer.parseInt(String.valueOf(van)) > 0 ? "1" : "0").append("\r\n");
					}
					fajl.getParentFile().mkdirs();
					Files.write(fajl.toPath(), eredmeny.toString().getBytes(Charset.forName("ISO-8859-2")));
				}
			}
			feldolgozva(id, ftnId, felhasznalo, tetelszam);
		}
		catch (IOException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
	}

	private void feldolgozva(JdvNumber id, JdvNumber ftnId, JdvNumber felhasznalo, JdvNumber tetelszam) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("update taj_fjl_fajlok set allapot = 'O', ftn_id = ?, feldolgozas_kezdete_ido = ?, tetelszam = ?,"
			+ " jo_tetelszam = ?, hibas_tetelszam = 0, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { ftnId, most, tetelszam, tetelszam, felhasznalo, most, id });
	}

	public void eredmenyFileMentes(String fajlnev) throws JdvBfException
	{
		kuldve(fajlnev, null);
	}

	public void eredmenyFileMentesCsopTnu(String fajlnev) throws JdvBfException
	{
		kuldve(fajlnev, null);
	}

	public void eredmenyFileMentesHiba(String fajlnev, String hibaUzenet) throws JdvBfException
	{
		kuldve(fajlnev, hibaUzenet);
	}

	/**
	 * The result file was saved by the user (sent); a failure marks it faulty with the message.
	 */
	private void kuldve(String fajlnev, String hiba) throws JdvBfException
	{
		int count = call.update("update taj_fjl_fajlok set kuldes_ido = case when ? is null then ? else kuldes_ido end,"
			+ " allapot = case when ? is null then allapot else 'H' end, megjegyzes = nvl(?, megjegyzes), modosito = ?,"
			+ " modositas_ido = ? where azonosito = ?", new Object[] { hiba, new JdvDateTime(), hiba, hiba, call.getFelhasznaloId(),
				new JdvDateTime(), fajlnev });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen fájl: " + fajlnev);
		}
	}

	public void feldolgozCsopTnu(BigDecimal id, BigDecimal atiId, BigDecimal felhasznaloId) throws JdvBfException
	{
		JdvNumber ftnId = call.nextId("TAJ_FJL_FUTAS_NAPLOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, futas_vege_ido, megjegyzes, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { ftnId,
				atiId == null ? null : atiId.toString(), most, most, "Csoportos TNU", felhasznaloId, most, felhasznaloId, most });
		feldolgozFajl(new JdvNumber(id), ftnId, new JdvNumber(felhasznaloId));
	}

	/**
	 * The file's name, size and number of lines (items).
	 */
	public FajlRec rekordszam(File file, String encoding) throws JdvBfException
	{
		try
		{
			List lines = Files.readAllLines(file.toPath(), Charset.forName(encoding));
			FajlRec rec = new FajlRec();
			rec.setAzonosito(file.getName());
			rec.setMeret(new JdvNumber(String.valueOf(file.length())));
			rec.setTetelszam(new JdvNumber(String.valueOf(lines.size())));
			return rec;
		}
		catch (IOException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
	}

	public String getFajlnev(BigDecimal id) throws JdvBfException
	{
		Object value = call.queryValue("select azonosito from taj_fjl_fajlok where id = ?", new Object[] { id });
		if (value == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen fájl: " + id);
		}
		return (String) value;
	}

	public boolean isEgyediFajlnev(String fajlnev) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_fjl_fajlok where azonosito = ?", new Object[] { fajlnev });
		return ((JdvNumber) count).intValue() == 0;
	}
}

// Server stand-in (stubs/host): not part of the client. BSZJ_80: the background CSV runs
// (taj_bsj_zip_fajlok). A run the client queues (insertFutas) is run at once: its query (the
// client's own SQL, Oracle outer joins rewritten) is written as a CSV file, zipped with the
// conditions text, into the row; saveBlobToDisc puts that zip in the files folder (jasper/) for the
// client's download.
package stubhost.bszj1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_80Bf;
import pelrerio.ta2.bszj0202.ZipFajlRec;
import stubhost.HostCall;
import stubhost.OuterJoinRewriter;

public class BSZJ_80BfImpl implements BSZJ_80Bf
{
	private static final String TABLE = "taj_bsj_zip_fajlok";

	private final HostCall call;

	public BSZJ_80BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The run is named by its id.
	 */
	public void updateFutasiAllapot(String azonosito, String futasi_allapot) throws JdvBfException
	{
		int db = call.update("update " + TABLE + " set futasi_allapot = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
			new Object[] { futasi_allapot, call.getFelhasznaloId(), new JdvNumber(azonosito.trim()) });
		if (db == 0)
		{
			throw new JdvNoDataFoundException(TABLE + ": nincs ilyen futás (" + azonosito + ")");
		}
	}

	/**
	 * JasperHelper hands the run's id and the file name it downloads from jasper/.
	 */
	public void saveBlobToDisc(String futasId, String fajlNev) throws JdvBfException
	{
		Object[] row = call.queryRow("select tartalom from " + TABLE + " where id = ?", new Object[] { new JdvNumber(futasId.trim()) });
		if (row == null || row[0] == null)
		{
			throw new JdvNoDataFoundException(TABLE + ": a futásnak nincs fájlja (" + futasId + ")");
		}
		File file = new File(new File(call.getFilesFolder(), "jasper"), new File(fajlNev).getName());
		file.getParentFile().mkdirs();
		try
		{
			OutputStream out = new FileOutputStream(file);
			try
			{
				out.write((byte[]) row[0]);
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
	}

	/**
	 * The caller (the download of a run's file) hands the run's id, the downloading user and the
	 * new state (LETOLTVE).
	 */
	public void updateLetolto(String futasId, JdvNumber felhasznaloId, String futasiAllapot) throws JdvBfException
	{
		int db = call.update("update " + TABLE + " set letolto = ?, letoltes_ido = systimestamp, futasi_allapot = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
			new Object[] { felhasznaloId, futasiAllapot, felhasznaloId, new JdvNumber(futasId.trim()) });
		if (db == 0)
		{
			throw new JdvNoDataFoundException(TABLE + ": nincs ilyen futás (" + futasId + ")");
		}
	}

	public boolean insertFutas(ZipFajlRec zipFajl) throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		int db = call.update("insert into " + TABLE + " (id, file_nev, fel_id, futasi_allapot, mep_id, fotema, kepernyoszam, sql_string, lekerdezesi_feltetelek,"
			+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, systimestamp, ?, systimestamp)",
			new Object[] { id, zipFajl.getFileNev(), zipFajl.getFelId(), zipFajl.getFutasiAllapot(), zipFajl.getMepId(), zipFajl.getFotema(),
				zipFajl.getKepernyoszam(), zipFajl.getSqlString(), zipFajl.getLekerdezesiFeltetelek(), zipFajl.getFelId(), zipFajl.getFelId() });
		zipFajl.setId(id);
		futtat(zipFajl);
		return db == 1;
	}

	/**
	 * Runs the query of the run (by its id, else its file name) into a zipped CSV; the state
	 * becomes KESZ, or HIBA with the error as the conditions' note when the query fails. A run
	 * not yet stored (TAJ202, TAJ202_U, KKSZB03_3 call futtat alone) is stored first.
	 */
	public void futtat(ZipFajlRec zipFajl) throws JdvBfException
	{
		if (zipFajl.getId() == null && call.queryValue("select id from " + TABLE + " where file_nev = ?", new Object[] { zipFajl.getFileNev() }) == null)
		{
			insertFutas(zipFajl);
			return;
		}
		JdvNumber id = zipFajl.getId() != null ? zipFajl.getId() : new JdvNumber(getZipFileIdbyZipFileNev(zipFajl.getFileNev()));
		Object[] futas = call.queryRow("select sql_string, lekerdezesi_feltetelek, file_nev from " + TABLE + " where id = ?", new Object[] { id });
		call.update("update " + TABLE + " set futasi_allapot = 'FUT' where id = ?", new Object[] { id });
		try
		{
			List rows = call.queryRows(OuterJoinRewriter.rewrite((String) futas[0]), null);
			StringBuffer csv = new StringBuffer();
			for (int i = 0; i < rows.size(); i++)
			{
				Object[] row = (Object[]) rows.get(i);
				for (int j = 0; j < row.length; j++)
				{
					csv.append(j > 0 ? ";" : "").append(row[j] == null ? "" : row[j].toString().replace(';', ','));
				}
				csv.append("\r\n");
			}
			ByteArrayOutputStream zip = new ByteArrayOutputStream();
			ZipOutputStream out = new ZipOutputStream(zip);
			String nev = ((String) futas[2]).replaceAll("\\.zip$", "");
			out.putNextEntry(new ZipEntry(nev + ".csv"));
			out.write(csv.toString().getBytes("ISO-8859-2"));
			out.closeEntry();
			out.putNextEntry(new ZipEntry(nev + "_feltetelek.txt"));
			out.write(String.valueOf(futas[1]).getBytes("ISO-8859-2"));
			out.closeEntry();
			out.close();
			call.update("update " + TABLE + " set futasi_allapot = 'KESZ', sorok_szama = ?, tartalom = ? where id = ?",
				new Object[] { new JdvNumber(rows.size()), zip.toByteArray(), id });
		}
		catch (JdvBfException e)
		{
			call.update("update " + TABLE + " set futasi_allapot = 'HIBA', lekerdezesi_feltetelek = ? where id = ?",
				new Object[] { futas[1] + "\n" + e.getMessage(), id });
		}
		catch (IOException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
	}

	public String getZipFileIdbyZipFileNev(String fileNev) throws JdvBfException
	{
		Object id = call.queryValue("select id from " + TABLE + " where file_nev = ?", new Object[] { fileNev });
		if (id == null)
		{
			throw new JdvNoDataFoundException(TABLE + ": nincs ilyen fájl (" + fileNev + ")");
		}
		return id.toString();
	}
}

// Server stand-in (stubs/host): not part of the client. The tax office's (APEH) data run of KAA02_04:
// the control file EPF_<sorszam>.LST, the identifier records EPA_ and the change records EPV_ are
// uploaded into the run's folder and catalogued (taj_fjl_fajlok), their records loaded into
// taj_aph_szemelyek ('K' -> 'B'), checked against the persons' register ('B' -> 'O', good and bad
// items counted), and the receipts NYF_/NYA_/NYV_ written into the answer folder. The stand-in
// reads a record as "TAJ number;name", one a line; a record is good when the TAJ number is known.
// The number of the last run is the parameter APEH_SORSZAM (krt_parameterek).
package stubhost.fajl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bvop.ApehBf;
import pelrerio.ta2.fajl.FajlRec;
import stubhost.HostCall;
import stubhost.RecordMapper;

public class ApehBfImpl implements ApehBf
{
	/** The files of a run by their slot: control file, identifier records, change records. */
	private static final String[] FAJTAK = { "F", "A", "V" };

	/** The files are read and written as KAA02_04 reads the control file. */
	private static final Charset KODOLAS = Charset.forName("ISO-8859-2");

	private final HostCall call;

	public ApehBfImpl(HostCall call)
	{
		this.call = call;
	}

	public String getApehSorszam() throws JdvBfException
	{
		return (String) call.queryValue("select parameter_ertek from krt_parameterek where parameter_nev = 'APEH_SORSZAM'", null);
	}

	/**
	 * The number of the run now started becomes the last one; the change is signed with futasId.
	 */
	public void updApehSorszam(String apehSorszam, JdvNumber futasId) throws JdvBfException
	{
		if (call.update("update krt_parameterek set parameter_ertek = ?, modosito = ?, modositas_ido = ? where parameter_nev = 'APEH_SORSZAM'",
			new Object[] { apehSorszam, futasId, new JdvDateTime() }) == 0)
		{
			throw new JdvNoDataFoundException("Sorszám paraméter nincs beállítva: APEH_SORSZAM");
		}
	}

	/**
	 * The files fileNev + F/A/V + "_" + sorszam + ".LST" of the APEH folders, each the last
	 * catalogued under its name, in the slots of FAJTAK; a slot without a file is null.
	 */
	public FajlRec[] getTajFjlFajlok(String fileNev, String sorszam) throws JdvBfException
	{
		FajlRec[] fajlok = new FajlRec[FAJTAK.length];
		for (int i = 0; i < FAJTAK.length; i++)
		{
			List talalt = RecordMapper.readAll(call, FajlRec.class, "select f.* from taj_fjl_fajlok f join taj_fjl_konyvtarak k on k.id = f.knt_id"
				+ " where k.struktura_tipus = 'AP' and f.azonosito = ? order by f.id desc", new Object[] { fileNev + FAJTAK[i] + "_"
					+ sorszam + ".LST" });
			fajlok[i] = talalt.isEmpty() ? null : (FajlRec) talalt.get(0);
		}
		return fajlok;
	}

	public void updFajlok(FajlRec rec) throws JdvBfException
	{
		new FajlImpl(call).modosit(rec);
	}

	/**
	 * Loads the records of the catalogued ('K') data files lying in the folder apehSorszam (the
	 * client hands the upload folder) into taj_aph_szemelyek. A file whose number of records is
	 * not the one the control file declared becomes faulty ('H'), else loaded ('B').
	 */
	public void insertAphSzemelyek(FajlRec[] fajlok, String apehSorszam) throws JdvBfException
	{
		for (int i = 0; fajlok != null && i < fajlok.length; i++)
		{
			if (fajlok[i] == null || !"K".equals(fajlok[i].getAllapot()))
			{
				continue;
			}
			List sorok = olvas(apehSorszam, fajlok[i].getAzonosito());
			call.update("delete from taj_aph_szemelyek where fjl_id = ?", new Object[] { fajlok[i].getId() });
			for (int n = 0; n < sorok.size(); n++)
			{
				String[] mezok = ((String) sorok.get(n)).split(";", -1);
				call.update("insert into taj_aph_szemelyek (id, fjl_id, sorszam, taj, nev, letrehozo, letrehozas_ido) values (?, ?, ?, ?, ?, ?, ?)",
					new Object[] { call.nextId("TAJ_APH_SZEMELYEK"), fajlok[i].getId(), new JdvNumber(n + 1), mezok[0].trim(),
						mezok.length > 1 ? mezok[1].trim() : null, call.getFelhasznaloId(), new JdvDateTime() });
			}
			boolean jo = fajlok[i].getTetelszam() == null || fajlok[i].getTetelszam().intValue() == sorok.size();
			call.update("update taj_fjl_fajlok set allapot = ?, feldolgozas_kezdete_ido = ?, megjegyzes = ?, modosito = ?, modositas_ido = ?"
				+ " where id = ?", new Object[] { jo ? "B" : "H", new JdvDateTime(), jo ? fajlok[i].getMegjegyzes()
					: "A rekordok száma " + sorok.size() + ", a vezérlő állomány szerint " + fajlok[i].getTetelszam(), call.getFelhasznaloId(),
					new JdvDateTime(), fajlok[i].getId() });
		}
	}

	private List olvas(String konyvtar, String azonosito) throws JdvBfException
	{
		try
		{
			List sorok = new ArrayList();
			List beolvasott = Files.readAllLines(new File(call.getFilesFolder(), konyvtar + File.separator + azonosito).toPath(), KODOLAS);
			for (int i = 0; i < beolvasott.size(); i++)
			{
				if (((String) beolvasott.get(i)).trim().length() > 0)
				{
					sorok.add(beolvasott.get(i));
				}
			}
			return sorok;
		}
		catch (IOException e)
		{
			throw new JdvNoDataFoundException("A fájl nem olvasható: " + azonosito);
		}
	}

	/**
	 * Checks the loaded ('B') records: a TAJ number missing from the persons' register is a bad
	 * item with its reason; the file gets its good and bad counts and is done ('O').
	 */
	public void runApehFeld(FajlRec[] fajlok, JdvNumber futasId) throws JdvBfException
	{
		for (int i = 0; fajlok != null && i < fajlok.length; i++)
		{
			if (fajlok[i] == null || !"B".equals(fajlok[i].getAllapot()))
			{
				continue;
			}
			call.update("update taj_aph_szemelyek a set hiba = case when exists (select 1 from taj_szm_szemelyek s where s.taj = a.taj)"
				+ " then null else 'Ismeretlen TAJ szám' end where fjl_id = ?", new Object[] { fajlok[i].getId() });
			call.update("update taj_fjl_fajlok f set jo_tetelszam = (select count(*) from taj_aph_szemelyek a where a.fjl_id = f.id and a.hiba is null),"
				+ " hibas_tetelszam = (select count(*) from taj_aph_szemelyek a where a.fjl_id = f.id and a.hiba is not null), allapot = 'O',"
				+ " modosito = ?, modositas_ido = ? where id = ?", new Object[] { futasId, new JdvDateTime(), fajlok[i].getId() });
		}
	}

	/**
	 * Writes the catalogued ('K') receipts into the folder nyugtaNev: the receipt of the control
	 * file holds its header line with the good and bad counts of the data files, the one of a data
	 * file (of the same slot in hibaloiratok) its bad records with their reasons. Each receipt gets
	 * its size and counts and is sent ('O').
	 */
	public void nyugtakKeszites(FajlRec[] fajlok, String nyugtaNev, FajlRec[] hibaloiratok) throws JdvBfException
	{
		for (int i = 0; fajlok != null && i < fajlok.length; i++)
		{
			if (fajlok[i] == null || !"K".equals(fajlok[i].getAllapot()))
			{
				continue;
			}
			StringBuffer szoveg = new StringBuffer();
			int tetelszam = 0;
			if (i == 0)
			{
				szoveg.append(hibaloiratok[0] == null || hibaloiratok[0].getMegjegyzes() == null ? "" : hibaloiratok[0].getMegjegyzes());
				for (int n = 1; n < hibaloiratok.length; n++)
				{
					szoveg.append(hibaloiratok[n] == null ? "0000000000000000" : szam(hibaloiratok[n].getJoTetelszam())
						+ szam(hibaloiratok[n].getHibasTetelszam()));
				}
				szoveg.append("\r\n");
				tetelszam = 1;
			}
			else if (hibaloiratok[i] != null)
			{
				List hibak = call.queryRows("select taj, nev, hiba from taj_aph_szemelyek where fjl_id = ? and hiba is not null order by sorszam",
					new Object[] { hibaloiratok[i].getId() });
				for (int n = 0; n < hibak.size(); n++)
				{
					Object[] h = (Object[]) hibak.get(n);
					szoveg.append(h[0]).append(';').append(h[1] == null ? "" : h[1]).append(';').append(h[2]).append("\r\n");
				}
				tetelszam = hibak.size();
			}
			byte[] tartalom = szoveg.toString().getBytes(KODOLAS);
			File fajl = new File(call.getFilesFolder(), nyugtaNev + File.separator + fajlok[i].getAzonosito());
			try
			{
				fajl.getParentFile().mkdirs();
				Files.write(fajl.toPath(), tartalom);
			}
			catch (IOException e)
			{
				throw new JdvBfException("A nyugta nem írható: " + fajl.getName() + " (" + e.getMessage() + ")");
			}
			JdvDateTime most = new JdvDateTime();
			call.update("update taj_fjl_fajlok set meret = ?, eloallitas_ido = ?, kuldes_ido = ?, tetelszam = ?, jo_tetelszam = ?,"
				+ " hibas_tetelszam = 0, allapot = 'O', modosito = ?, modositas_ido = ? where id = ?", new Object[] {
					new JdvNumber(tartalom.length), most, most, new JdvNumber(tetelszam), new JdvNumber(tetelszam), call.getFelhasznaloId(), most,
					fajlok[i].getId() });
		}
	}

	/** An 8-digit count, as the control file's header holds them. */
	private static String szam(JdvNumber n)
	{
		String s = "00000000" + (n == null ? 0 : n.intValue());
		return s.substring(s.length() - 8);
	}

	public void zarFutasNaplo(JdvNumber futasId, String megjegyzes) throws JdvBfException
	{
		FutasNaploImpl.zar(call, futasId, megjegyzes);
	}
}

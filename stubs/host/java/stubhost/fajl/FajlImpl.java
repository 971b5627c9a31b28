// Server stand-in (stubs/host): not part of the client. The files received and sent
// (taj_fjl_fajlok; allapot 'K' catalogued, 'F' in process, 'H' faulty, 'D' duplicate, 'O' done,
// 'A' archived), by hand (Fajl: ADM06_2, DBA09, KAA02_02...) and by the automatic runs (AutFajl:
// ADM06_4). Each new file opens a run of the run log (taj_fjl_futas_naplok).
package stubhost.fajl;

import java.io.File;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.AutFajl;
import pelrerio.ta2.fajl.Fajl;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import stubhost.HostCall;
import stubhost.RecordMapper;

public class FajlImpl implements Fajl, AutFajl
{
	static final String[] COLUMNS = { "azonosito", "meret", "eloallitas_ido", "ftn_id", "knt_id", "hivatkozott_azonosito", "erkezes_ido",
		"kuldes_ido", "archivalas_ido", "feldolgozas_kezdete_ido", "tetelszam", "jo_tetelszam", "hibas_tetelszam", "allapot", "megjegyzes" };

	/** The keys the batch screens read the counts under, and the structure types of their folders. */
	private static final String[][] DARAB_KULCSOK = { { "BMSZL", "BM" }, { "MAKUJSZ", "MU" }, { "MAV", "MV" }, { "ONYF", "OF" },
		{ "AUT", "AU" } };

	private final HostCall call;

	public FajlImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * For each batch folder: its id (..._ID) and the number of its files waiting (..._DB), when it
	 * has any; FTN_ID is the run still open, if one is.
	 */
	public Hashtable getDarabok() throws JdvBfException
	{
		Hashtable darabok = new Hashtable();
		for (int i = 0; i < DARAB_KULCSOK.length; i++)
		{
			Object[] row = call.queryRow("select k.id, (select count(*) from taj_fjl_fajlok f where f.knt_id = k.id and f.allapot = 'K')"
				+ " from taj_fjl_konyvtarak k where k.struktura_tipus = ? order by k.id", new Object[] { DARAB_KULCSOK[i][1] });
			if (row != null)
			{
				darabok.put(DARAB_KULCSOK[i][0] + "_ID", row[0]);
				if (((JdvNumber) row[1]).intValue() > 0)
				{
					darabok.put(DARAB_KULCSOK[i][0] + "_DB", row[1]);
				}
			}
		}
		Object ftnId = call.queryValue("select max(id) from taj_fjl_futas_naplok where futas_vege_ido is null", null);
		if (ftnId != null)
		{
			darabok.put("FTN_ID", ftnId);
		}
		return darabok;
	}

	/**
	 * The new file's id and the id of its run: the one the record names (KAA02_04 ties its files to
	 * one run), or one opened for it when it names none (null or 0, as KAA02_02 sends).
	 */
	public JdvNumber[] felvesz(FajlRec rec) throws JdvBfException
	{
		JdvNumber ftnId = rec.getFtnId() != null && rec.getFtnId().signum() != 0 ? rec.getFtnId() : FutasNaploImpl.nyit(call,
			rec.getAzonosito());
		JdvNumber id = call.nextId("TAJ_FJL_FAJLOK");
		rec.setFtnId(ftnId);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_fjl_fajlok (" + RecordMapper.list(COLUMNS, "") + ", id, letrehozo, letrehozas_ido, modosito,"
			+ " modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", RecordMapper.values(rec, COLUMNS,
				new Object[] { id, call.getFelhasznaloId(), most, call.getFelhasznaloId(), most }));
		return new JdvNumber[] { id, ftnId };
	}

	public void modosit(FajlRec rec) throws JdvBfException
	{
		if (call.update("update taj_fjl_fajlok set " + RecordMapper.list(COLUMNS, " = ?") + ", modosito = ?, modositas_ido = ? where id = ?",
			RecordMapper.values(rec, COLUMNS, new Object[] { call.getFelhasznaloId(), new JdvDateTime(), rec.getId() })) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen fájl: " + rec.getId());
		}
	}

	public FajlRec getFajl(JdvNumber id) throws JdvBfException
	{
		return (FajlRec) RecordMapper.read(call, FajlRec.class, "select * from taj_fjl_fajlok where id = ?", new Object[] { id });
	}

	/**
	 * Catalogues the files lying in the incoming folders under the stand-in's files folder that
	 * are not registered yet ('K'); whether it found any.
	 */
	public boolean katalogizal() throws JdvBfException
	{
		List konyvtarak = call.queryRows("select id, konyvtar from taj_fjl_konyvtarak where konyvtar_tipus in ('B', 'I')", null);
		boolean talalt = false;
		for (int i = 0; i < konyvtarak.size(); i++)
		{
			Object[] k = (Object[]) konyvtarak.get(i);
			File[] fajlok = new File(call.getFilesFolder(), (String) k[1]).listFiles();
			for (int n = 0; fajlok != null && n < fajlok.length; n++)
			{
				if (fajlok[n].isFile() && call.queryValue("select 1 from taj_fjl_fajlok where knt_id = ? and azonosito = ?",
					new Object[] { k[0], fajlok[n].getName() }) == null)
				{
					FajlRec rec = new FajlRec();
					rec.setAzonosito(fajlok[n].getName());
					rec.setMeret(new JdvNumber(fajlok[n].length()));
					rec.setKntId((JdvNumber) k[0]);
					rec.setErkezesIdo(new JdvDateTime());
					rec.setAllapot("K");
					felvesz(rec);
					talalt = true;
				}
			}
		}
		return talalt;
	}

	public boolean katalogizal(JdvNumber id, KonyvtarRec k) throws JdvBfException
	{
		return call.update("update taj_fjl_fajlok set knt_id = ?, allapot = 'K', modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { k.getId(), call.getFelhasznaloId(), new JdvDateTime(), id }) > 0;
	}

	/**
	 * As katalogizal(id, k), with the county's code (oszt) written as the file's remark.
	 */
	public boolean katalogizal(JdvNumber id, KonyvtarRec k, String oszt) throws JdvBfException
	{
		return call.update("update taj_fjl_fajlok set knt_id = ?, allapot = 'K', megjegyzes = ?, modosito = ?, modositas_ido = ?"
			+ " where id = ?", new Object[] { k.getId(), oszt, call.getFelhasznaloId(), new JdvDateTime(), id }) > 0;
	}

	public void archival(FajlRec rec) throws JdvBfException
	{
		if (call.update("update taj_fjl_fajlok set archivalas_ido = ?, allapot = 'A', modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { new JdvDateTime(), call.getFelhasznaloId(), new JdvDateTime(), rec.getId() }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen fájl: " + rec.getId());
		}
	}

	/**
	 * The line the MÁK sent for a newborn (IRF08_02_5 from MAKUJ03_2): the MUS_SOR of its record.
	 */
	public String getMusSor(BigDecimal id) throws JdvBfException
	{
		Object[] row = call.queryRow("select mus_sor from taj_mak_ujszulott_adatok where id = ?", new Object[] { id });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen MÁK újszülött tétel: " + id);
		}
		return (String) row[0];
	}
}

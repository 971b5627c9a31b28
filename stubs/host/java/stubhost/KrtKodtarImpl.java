// Server stand-in (stubs/host): not part of the client. The code table (krt_kodtarak): the
// numbered messages every screen shows (KrtMessageManager), code names, and keeping codes
// (KAA05_08_1, KAA05_08) with their approval (IRF08_01_1_09).
package stubhost;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;
import pelrerio.krt.kodtar.KrtKodtar;
import pelrerio.krt.kodtar.KrtKodtarInfo;
import pelrerio.krt.kodtar.KrtKodtarRec;

/**
 * A code is keyed by its group, its code and the start of its validity. A new code waits for
 * approval (jovahagyva_boo null); marking it invalid (ervtelenre_kijeloles_datum) waits too, and
 * its approval ends the code's validity at the marked day.
 */
public class KrtKodtarImpl implements KrtKodtar
{
	/** The code group of the numbered messages. */
	private static final String UZENET_KODCSOPORT = "ÜZENET JDV";

	private static final String COLUMNS = "k.kcs_kodcsoport, k.kod, k.megnevezes, k.egyeb, k.letrehozo, k.letrehozas_ido,"
		+ " k.modosito, k.modositas_ido, k.jovahagyo, k.jovahagyas_ido, k.erv_kezd_datum, k.erv_vege_datum, k.jovahagyva_boo,"
		+ " k.jovahagyo_erv, k.jovahagyas_erv_ido, k.ervtelenre_kijeloles_datum";

	private static final String KEY = " where k.kcs_kodcsoport = ? and k.kod = ? and k.erv_kezd_datum = ?";

	/** The rows valid today. */
	private static final String VALID = " and trunc(sysdate) >= k.erv_kezd_datum and trunc(sysdate) <= ftools.ormaxdate(k.erv_vege_datum)";

	private final HostCall call;

	public KrtKodtarImpl(HostCall call)
	{
		this.call = call;
	}

	private static void fill(KrtKodtarRec rec, Object[] row)
	{
		rec.setKcsKodcsoport((String) row[0]);
		rec.setKod((String) row[1]);
		rec.setMegnevezes((String) row[2]);
		rec.setEgyeb((String) row[3]);
		rec.setLetrehozo((JdvNumber) row[4]);
		rec.setLetrehozasIdo((JdvDateTime) row[5]);
		rec.setModosito((JdvNumber) row[6]);
		rec.setModositasIdo((JdvDateTime) row[7]);
		rec.setJovahagyo((JdvNumber) row[8]);
		rec.setJovahagyasIdo((JdvDateTime) row[9]);
		rec.setErvKezdDatum((JdvDate) row[10]);
		rec.setErvVegeDatum((JdvDate) row[11]);
		rec.setJovahagyvaBoo(JdvSqlHelper.toBoolean((String) row[12]));
		rec.setJovahagyoErv((JdvNumber) row[13]);
		rec.setJovahagyasErvIdo((JdvDateTime) row[14]);
		rec.setErvtelenreKijelolesDatum((JdvDate) row[15]);
	}

	private KrtKodtarRec getKod(String kcsKodcsoport, String kod, JdvDate ervKezdDatum) throws JdvBfException
	{
		Object[] row = call.queryRow("select " + COLUMNS + " from krt_kodtarak k" + KEY, new Object[] { kcsKodcsoport, kod, ervKezdDatum });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen kód: " + kcsKodcsoport + " / " + kod + " / " + ervKezdDatum);
		}
		KrtKodtarRec rec = new KrtKodtarRec();
		fill(rec, row);
		return rec;
	}

	/**
	 * The row must still carry the modifier and time the client read.
	 */
	private KrtKodtarRec checkOptimisticLocking(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, JdvNumber modosito,
		JdvDateTime modositasIdo) throws JdvBfException
	{
		KrtKodtarRec rec = getKod(kcsKodcsoport, kod, ervKezdDatum);
		boolean sameModosito = rec.getModosito() == null ? modosito == null
			: modosito != null && rec.getModosito().compareTo(modosito) == 0;
		boolean sameIdo = rec.getModositasIdo() == null ? modositasIdo == null
			: modositasIdo != null && rec.getModositasIdo().getTime() / 1000 == modositasIdo.getTime() / 1000;
		if (!sameModosito || !sameIdo)
		{
			throw new JdvBfOptimisticLockingException("krt_kodtarak: a kódot (" + kcsKodcsoport + " / " + kod
				+ ") időközben más módosította");
		}
		return rec;
	}

	/**
	 * The code with the names of its group and of the users who created, changed and approved it.
	 */
	public KrtKodtarInfo getKodInfo(String kcsKodcsoport, String kod, JdvDate ervKezdDatum) throws JdvBfException
	{
		Object[] row = call.queryRow("select " + COLUMNS + ", kcs.megnevezes,"
			+ " (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = k.letrehozo),"
			+ " (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = k.modosito),"
			+ " (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = k.jovahagyo),"
			+ " (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = k.jovahagyo_erv)"
			+ " from krt_kodtarak k left outer join krt_kodcsoportok kcs on kcs.kodcsoport = k.kcs_kodcsoport" + KEY,
			new Object[] { kcsKodcsoport, kod, ervKezdDatum });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen kód: " + kcsKodcsoport + " / " + kod + " / " + ervKezdDatum);
		}
		KrtKodtarInfo info = new KrtKodtarInfo();
		fill(info, row);
		info.setKodcsoportMegnevezes((String) row[16]);
		info.setLetrehozoNeve((String) row[17]);
		info.setModositoNeve((String) row[18]);
		info.setJovahagyoNeve((String) row[19]);
		info.setJovahagyoErvNeve((String) row[20]);
		return info;
	}

	/**
	 * A new code, waiting for approval. A code already there with the same key gives the
	 * JdvDuplicateKeyException of the unique key (its SQLException has Oracle's code 1).
	 */
	public KrtKodtarRec insertKod(String kcsKodcsoport, String kod, String megnevezes, JdvDate ervKezdDatum, JdvDate ervVegeDatum,
		JdvNumber felhasznalo, String egyeb) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("insert into krt_kodtarak (kcs_kodcsoport, kod, megnevezes, egyeb, erv_kezd_datum, erv_vege_datum,"
			+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { kcsKodcsoport, kod, megnevezes, egyeb, ervKezdDatum, ervVegeDatum, felhasznalo, most, felhasznalo, most });
		return getKod(kcsKodcsoport, kod, ervKezdDatum);
	}

	/**
	 * Changes the code found by its stored start (regiErvKezdDatum), as KAA05_08_1 sends it: the
	 * modifier and time it read, the new name, new start, stored start, the day marked for
	 * invalidation, the user changing it and the extra value.
	 */
	public KrtKodtarRec updateKod(String kcsKodcsoport, String kod, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,
		String megnevezes, JdvDate ervKezdDatum, JdvDate regiErvKezdDatum, JdvDate ervtelenreKijelolesDatum, JdvNumber modosito,
		String egyeb) throws JdvBfException
	{
		checkOptimisticLocking(kcsKodcsoport, kod, regiErvKezdDatum, elozoModosito, elozoModositasIdo);
		call.update("update krt_kodtarak k set megnevezes = ?, erv_kezd_datum = ?, ervtelenre_kijeloles_datum = ?, egyeb = ?,"
			+ " modosito = ?, modositas_ido = ?" + KEY, new Object[] { megnevezes, ervKezdDatum, ervtelenreKijelolesDatum, egyeb,
				modosito, new JdvDateTime(), kcsKodcsoport, kod, regiErvKezdDatum });
		return getKod(kcsKodcsoport, kod, ervKezdDatum);
	}

	/**
	 * Marks the code invalid as of the given day (to be approved); the client sends the modifier
	 * and time it read and the user marking it.
	 */
	public KrtKodtarRec Ervenytelenites(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, JdvNumber elozoModosito,
		JdvDateTime elozoModositasIdo, JdvDate ervtelenreKijelolesDatum, JdvNumber modosito) throws JdvBfException
	{
		checkOptimisticLocking(kcsKodcsoport, kod, ervKezdDatum, elozoModosito, elozoModositasIdo);
		call.update("update krt_kodtarak k set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ?" + KEY,
			new Object[] { ervtelenreKijelolesDatum, modosito, new JdvDateTime(), kcsKodcsoport, kod, ervKezdDatum });
		return getKod(kcsKodcsoport, kod, ervKezdDatum);
	}

	public void deleteKod(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime ModositasIdo)
		throws JdvBfException
	{
		checkOptimisticLocking(kcsKodcsoport, kod, ervKezdDatum, modosito, ModositasIdo);
		call.update("delete from krt_kodtarak k" + KEY, new Object[] { kcsKodcsoport, kod, ervKezdDatum });
	}

	/**
	 * Approves what the code waits for, as IRF08_01_1_09 sends it (key, approval flag, the modifier
	 * and time it read, the approving user).
	 */
	public void jovahagyas(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber elozoModosito,
		JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) throws JdvBfException
	{
		KrtKodtarRec rec = checkOptimisticLocking(kcsKodcsoport, kod, ervKezdDatum, elozoModosito, elozoModositasIdo);
		JdvDateTime most = new JdvDateTime();
		if (rec.getErvtelenreKijelolesDatum() != null)
		{
			call.update("update krt_kodtarak k set erv_vege_datum = ervtelenre_kijeloles_datum, ervtelenre_kijeloles_datum = null,"
				+ " jovahagyo_erv = ?, jovahagyas_erv_ido = ?, modosito = ?, modositas_ido = ?" + KEY,
				new Object[] { jovahagyo, most, jovahagyo, most, kcsKodcsoport, kod, ervKezdDatum });
		}
		else
		{
			call.update("update krt_kodtarak k set jovahagyva_boo = 'I', jovahagyo = ?, jovahagyas_ido = ?, modosito = ?, modositas_ido = ?"
				+ KEY, new Object[] { jovahagyo, most, jovahagyo, most, kcsKodcsoport, kod, ervKezdDatum });
		}
	}

	/**
	 * Refuses what the code waits for: the marking invalid is taken back, a new code is refused
	 * (jovahagyva_boo 'N').
	 */
	public void elutasitas(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber elozoModosito,
		JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) throws JdvBfException
	{
		KrtKodtarRec rec = checkOptimisticLocking(kcsKodcsoport, kod, ervKezdDatum, elozoModosito, elozoModositasIdo);
		JdvDateTime most = new JdvDateTime();
		if (rec.getErvtelenreKijelolesDatum() != null)
		{
			call.update("update krt_kodtarak k set ervtelenre_kijeloles_datum = null, modosito = ?, modositas_ido = ?" + KEY,
				new Object[] { jovahagyo, most, kcsKodcsoport, kod, ervKezdDatum });
		}
		else
		{
			call.update("update krt_kodtarak k set jovahagyva_boo = 'N', jovahagyo = ?, jovahagyas_ido = ?, modosito = ?, modositas_ido = ?"
				+ KEY, new Object[] { jovahagyo, most, jovahagyo, most, kcsKodcsoport, kod, ervKezdDatum });
		}
	}

	/**
	 * True when no code of the group has this code with this start yet (KAA05_08_1 sends the group,
	 * the code and the start).
	 */
	public boolean Egyediseg(String kodcsoport, String kod, JdvDate ervKezdDatum) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from krt_kodtarak k" + KEY, new Object[] { kodcsoport, kod, ervKezdDatum });
		return ((JdvNumber) count).intValue() == 0;
	}

	/**
	 * The text of the numbered message (group ÜZENET JDV) valid today, null when there is none.
	 */
	public String getMessage(String uzenetKod) throws JdvBfException
	{
		return getMegnevezes(UZENET_KODCSOPORT, uzenetKod);
	}

	/**
	 * The name of the code valid today, null when there is none.
	 */
	public String getMegnevezes(String kcsKodcsoport, String kod) throws JdvBfException
	{
		Object[] row = call.queryRow("select k.megnevezes from krt_kodtarak k where k.kcs_kodcsoport = ? and k.kod = ?" + VALID
			+ " order by k.erv_kezd_datum desc", new Object[] { kcsKodcsoport, kod });
		return row == null ? null : (String) row[0];
	}
}

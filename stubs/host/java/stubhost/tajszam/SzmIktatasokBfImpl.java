// Server stand-in (stubs/host): not part of the client. Filing numbers of the TAJ documents
// (taj_szm_iktatasok): looking one up, asking for a new one, the county's name.
package stubhost.tajszam;

import java.util.Hashtable;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.taj101.SzmIktatasokBf;
import stubhost.HostCall;

/**
 * A filing number is county, main number, band, sub number and the filing date (yyyyMMdd); TAJ100
 * hands them in that order.
 */
public class SzmIktatasokBfImpl implements SzmIktatasokBf
{
	private static final String KERES = " from taj_szm_iktatasok where megye = ? and foszam = ? and sav = ? and alszam = ?"
		+ " and iktatas_datum = ?";

	private final HostCall call;

	public SzmIktatasokBfImpl(HostCall call)
	{
		this.call = call;
	}

	public String getTajIktatoszamhoz(String megyekod, JdvNumber foszam, String sav, JdvNumber alszam, String iktatasDatum)
		throws JdvBfException
	{
		return (String) call.queryValue("select taj" + KERES, new Object[] { megyekod, foszam, sav, alszam, datum(iktatasDatum) });
	}

	/**
	 * TALALAT "1" with the row's ID, ALLAPOT, TIPUS (three digits) and TETELEK_SZAMA (the rows of the
	 * same number), or TALALAT "0".
	 */
	public Hashtable getIktatasRec(String megyekod, JdvNumber foszam, String sav, JdvNumber alszam, String iktatasDatum)
		throws JdvBfException
	{
		Object[] row = call.queryRow("select id, allapot, lpad(dok_tip, 3, '0'), (select count(*) from taj_szm_iktatasok t where t.megye = i.megye"
			+ " and t.foszam = i.foszam)" + KERES.replace(" from taj_szm_iktatasok ", " from taj_szm_iktatasok i "), new Object[] { megyekod,
				foszam, sav, alszam, datum(iktatasDatum) });
		Hashtable rec = new Hashtable();
		rec.put("TALALAT", row == null ? "0" : "1");
		if (row != null)
		{
			rec.put("ID", row[0]);
			rec.put("ALLAPOT", row[1] == null ? "" : row[1].toString());
			rec.put("TIPUS", row[2] == null ? "" : row[2]);
			rec.put("TETELEK_SZAMA", row[3]);
		}
		return rec;
	}

	/**
	 * The setting TAJ_IKTAT: what happens to a filing number not in the register (see TAJ100).
	 */
	public String getTajIktat() throws JdvBfException
	{
		Object ertek = call.queryValue("select parameter_ertek from krt_parameterek where parameter_nev = 'TAJ_IKTAT'", null);
		if (ertek == null)
		{
			throw new JdvNoDataFoundException("Nincs TAJ_IKTAT paraméter.");
		}
		return ertek.toString();
	}

	/**
	 * A new main number of the county (TAJ100: county code, band, user, user's name), sub number 1
	 * of today.
	 */
	public int iktat(String megyekod, String sav, JdvNumber felhasznaloId, String felhasznaloNev) throws JdvBfException
	{
		Object max = call.queryValue("select max(foszam) from taj_szm_iktatasok where megye = ?", new Object[] { megyekod });
		int foszam = (max == null ? 0 : ((Number) max).intValue()) + 1;
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_szm_iktatasok (id, megye, foszam, sav, alszam, iktatas_datum, allapot, dok_tip, dok_azon, vnev,"
			+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, 1, trunc(sysdate), 1, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { call.nextId("TAJ_SZM_IKTATASOK"), megyekod, Integer.valueOf(foszam), sav, sav, felhasznaloId, felhasznaloNev,
				call.getFelhasznaloId(), most, call.getFelhasznaloId(), most });
		return foszam;
	}

	public String getMepNev(String mepId) throws JdvBfException
	{
		return (String) call.queryValue("select mep_nev from taj_kod_mepek where mepkod = ?", new Object[] { mepId });
	}

	private static JdvDate datum(String yyyymmdd) throws JdvBfException
	{
		try
		{
			return new JdvDate(yyyymmdd, "YYYYMMDD");
		}
		catch (JdvDateConvException e)
		{
			throw new JdvBfException("Hibás iktatási dátum: " + yyyymmdd, e);
		}
	}
}

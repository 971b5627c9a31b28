// Server stand-in (stubs/host): not part of the client. Links of the organisations
// (krt_szervezetkapcsolatok: prt_id the superior, prt_id_kapcsolt_szervezete the subordinate),
// kept by KAA05_07 / KAA05_07_2.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.SzervezetKapcsolataBf;
import pelrerio.ta2.kodtar.SzervezetKapcsolataInfo;
import pelrerio.ta2.kodtar.SzervezetKapcsolataRec;
import stubhost.HostCall;

/**
 * A link is current while its end of validity is empty or not yet past.
 */
public class SzervezetKapcsolataImpl implements SzervezetKapcsolataBf
{
	private static final String TABLE = "krt_szervezetkapcsolatok";

	private static final String KEY = "id = ?";

	private static final String FELETTES = " prt_id_kapcsolt_szervezete = ? and (erv_vege_datum is null or erv_vege_datum >= trunc(sysdate))";

	private final HostCall call;

	public SzervezetKapcsolataImpl(HostCall call)
	{
		this.call = call;
	}

	private SzervezetKapcsolataRec get(JdvNumber id) throws JdvBfException
	{
		return (SzervezetKapcsolataRec) KodtarSql.record(call, SzervezetKapcsolataRec.class, "select t.* from " + TABLE + " t where t.id = ?",
			new Object[] { id });
	}

	/**
	 * The link with the name and the type name of the subordinate organisation.
	 */
	public SzervezetKapcsolataInfo getSzervezetKapcsolataInfo(JdvNumber id) throws JdvBfException
	{
		return (SzervezetKapcsolataInfo) KodtarSql.record(call, SzervezetKapcsolataInfo.class, "select t.*, sz.megnevezes,"
			+ " (select max(k.megnevezes) from krt_kodtarak k where k.kcs_kodcsoport = 'SZERVEZET TÍPUS TAJ' and k.kod = sz.tipus) tipus"
			+ " from " + TABLE + " t left outer join krt_szervezetek sz on sz.id = t.prt_id_kapcsolt_szervezete where t.id = ?",
			new Object[] { id });
	}

	/**
	 * KAA05_07_2 sends the superior, the subordinate, the start, the end and the user.
	 */
	public SzervezetKapcsolataRec insertSzervezetKapcsolata(JdvNumber prtId, JdvNumber prtIdKapcsoltSzervezete, JdvDate ervKezdDatum,
		JdvDate ervVegeDatum, JdvNumber letrehozo) throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, prt_id, prt_id_kapcsolt_szervezete, erv_kezd_datum, erv_vege_datum, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, prtId, prtIdKapcsoltSzervezete, ervKezdDatum, ervVegeDatum, letrehozo, most, letrehozo, most });
		return get(id);
	}

	/**
	 * The organisation's current superior, null when it has none.
	 */
	public JdvNumber selectFelettes(JdvNumber prtId) throws JdvBfException
	{
		return (JdvNumber) call.queryValue("select prt_id from " + TABLE + " where" + FELETTES + " order by erv_kezd_datum desc",
			new Object[] { prtId });
	}

	/**
	 * The organisation's current link to its superior now leads to the given superior, with the
	 * given validity.
	 */
	public void updateFelettes(JdvNumber prtId, JdvNumber felettesPrtId, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber modosito)
		throws JdvBfException
	{
		int count = call.update("update " + TABLE + " set prt_id = ?, erv_kezd_datum = ?, erv_vege_datum = ?, modosito = ?,"
			+ " modositas_ido = ? where" + FELETTES, new Object[] { felettesPrtId, ervKezdDatum, ervVegeDatum, modosito, new JdvDateTime(),
				prtId });
		if (count == 0)
		{
			throw new pelrerio.jdvt.bf.JdvNoDataFoundException(TABLE + ": a szervezetnek (" + prtId + ") nincs felettese");
		}
	}

	/**
	 * A link from the given superior to the organisation.
	 */
	public void insertFelettes(JdvNumber prtId, JdvNumber felettesPrtId, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
		throws JdvBfException
	{
		insertSzervezetKapcsolata(felettesPrtId, prtId, ervKezdDatum, ervVegeDatum, letrehozo);
	}

	/**
	 * The organisation's current link to its superior ends yesterday.
	 */
	public void ervenytelenitesFelettes(JdvNumber prtId, JdvNumber modosito) throws JdvBfException
	{
		call.update("update " + TABLE + " set erv_vege_datum = trunc(sysdate) - 1, modosito = ?, modositas_ido = ? where" + FELETTES,
			new Object[] { modosito, new JdvDateTime(), prtId });
	}

	/**
	 * KAA05_07_2 sends the id, the end of validity, the modifier and time it read and the user.
	 */
	public SzervezetKapcsolataRec Ervenytelenites(JdvNumber id, JdvDate ervVegeDatum, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,
		JdvNumber modosito) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, elozoModosito, elozoModositasIdo);
		call.update("update " + TABLE + " set erv_vege_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			new Object[] { ervVegeDatum, modosito, new JdvDateTime(), id });
		return get(id);
	}

	public void deleteSzervezetKapcsolata(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("delete from " + TABLE + " where " + KEY, new Object[] { id });
	}
}

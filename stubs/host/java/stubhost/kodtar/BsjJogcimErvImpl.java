// Server stand-in (stubs/host): not part of the client. Validities of the forms of the BSZJ legal
// titles (taj_bsj_jogcim_ervenyessegek): kept by KAA05_01 / KAA05_01_2, approved by IRF08_01_1_01.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.BsjJogcimErvBf;
import pelrerio.ta2.kodtar.BsjJogcimErvInfo;
import pelrerio.ta2.kodtar.BsjJogcimErvRec;
import stubhost.HostCall;

/**
 * A validity is keyed by the title's code, the form type (code of 'BSZJ JELENTÉS JELLEG TAJ') and
 * its start.
 */
public class BsjJogcimErvImpl implements BsjJogcimErvBf
{
	private static final String TABLE = "taj_bsj_jogcim_ervenyessegek";

	private static final String KEY = "jgc_jogcimkod = ? and adatlap_tipus = ? and erv_kezd_datum = ?";

	private final HostCall call;

	public BsjJogcimErvImpl(HostCall call)
	{
		this.call = call;
	}

	private BsjJogcimErvRec get(Object[] key) throws JdvBfException
	{
		return (BsjJogcimErvRec) KodtarSql.record(call, BsjJogcimErvRec.class, "select t.* from " + TABLE + " t where " + KEY, key);
	}

	/**
	 * A new validity, waiting for approval; KAA05_01_2 sends the key, the end, the day marked for
	 * invalidation and the user twice (as modifier and creator).
	 */
	public BsjJogcimErvRec insertRec(String jgcJogcimkod, String adatlapTipus, JdvDate ervKezdDatum, JdvDate ervVegeDatum,
		JdvDate ervtelenreKijelolesDatum, JdvNumber modosito, JdvNumber letrehozo) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, jgc_jogcimkod, adatlap_tipus, erv_kezd_datum, erv_vege_datum,"
			+ " ervtelenre_kijeloles_datum, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { call.nextId(TABLE), jgcJogcimkod, adatlapTipus, ervKezdDatum, ervVegeDatum, ervtelenreKijelolesDatum, letrehozo,
				most, modosito, most });
		return get(new Object[] { jgcJogcimkod, adatlapTipus, ervKezdDatum });
	}

	public void deleteRec(String jgcJogcimkod, String adatlapTipus, JdvDate ervKezdDatum) throws JdvBfException
	{
		Object[] key = new Object[] { jgcJogcimkod, adatlapTipus, ervKezdDatum };
		get(key);
		call.update("delete from " + TABLE + " where " + KEY, key);
	}

	/**
	 * The validity with the names of the users, of the title, of the form type and of the title's
	 * citizenship limit (as KAA05_01 shows it).
	 */
	public BsjJogcimErvInfo getBsjJogcimErvInfo(String jgcJogcimkod, String adatlapTipus, JdvDate ervKezdDatum) throws JdvBfException
	{
		return (BsjJogcimErvInfo) KodtarSql.record(call, BsjJogcimErvInfo.class, "select t.*" + KodtarSql.NEVEK + ", j.jogcim jogcim_neve,"
			+ " (select max(k.megnevezes) from krt_kodtarak k where k.kcs_kodcsoport = 'BSZJ JELENTÉS JELLEG TAJ' and k.kod = t.adatlap_tipus)"
			+ " adatlap_tipus_neve, decode(j.allampolgarsagi_korlat, 'MINDKETTO', 'Mindkettő', 'MAGYAR', 'Csak magyar', 'KULFOLDI',"
			+ " 'Csak külföldi', j.allampolgarsagi_korlat) allampolgarsagi_korlat_neve from " + TABLE + " t left outer join taj_bsj_jogcimek j"
			+ " on j.jogcimkod = t.jgc_jogcimkod where t.jgc_jogcimkod = ? and t.adatlap_tipus = ? and t.erv_kezd_datum = ?", new Object[] { jgcJogcimkod, adatlapTipus, ervKezdDatum });
	}

	public boolean egyediseg(String jgcJogcimkod, String adatlapTipus, JdvDate ervKezdDatum) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where " + KEY, new Object[] { jgcJogcimkod, adatlapTipus,
			ervKezdDatum });
	}

	/**
	 * True when a validity of the same title and form type, not refused, still runs on the given
	 * start day.
	 */
	public boolean atfedes(String jgcJogcimkod, String adatlapTipus, JdvDate ervKezdDatum) throws JdvBfException
	{
		return !KodtarSql.nincs(call, "select count(*) from " + TABLE + " where jgc_jogcimkod = ? and adatlap_tipus = ?"
			+ " and nvl(jovahagyva_boo, 'I') = 'I' and erv_kezd_datum <= ? and (erv_vege_datum is null or erv_vege_datum >= ?)",
			new Object[] { jgcJogcimkod, adatlapTipus, ervKezdDatum, ervKezdDatum });
	}

	/**
	 * Marks the validity to end on the given day (to be approved); KAA05_01_2 sends the key, the
	 * day and the user.
	 */
	public BsjJogcimErvRec eltavolitRec(String jgcJogcimkod, String adatlapTipus, JdvDate ervKezdDatum, JdvDate ervtelenreKijelolesDatum,
		JdvNumber ervtelenito) throws JdvBfException
	{
		Object[] key = new Object[] { jgcJogcimkod, adatlapTipus, ervKezdDatum };
		get(key);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			KodtarSql.concat(new Object[] { ervtelenreKijelolesDatum, ervtelenito, new JdvDateTime() }, key));
		return get(key);
	}

	/**
	 * IRF08_01_1_01 sends the key, the flag, the modifier and time it read and the approving user.
	 */
	public void jovahagyas(String jgcJogcimkod, String adatlapTipus, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
		JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException
	{
		Object[] key = new Object[] { jgcJogcimkod, adatlapTipus, ervKezdDatum };
		KodtarSql.checkLock(call, TABLE, KEY, key, modosito, modositasIdo);
		KodtarSql.jovahagy(call, TABLE, "erv_vege_datum", KEY, key, jovahagyo);
	}

	public void elutasitas(String jgcJogcimkod, String adatlapTipus, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
		JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException
	{
		Object[] key = new Object[] { jgcJogcimkod, adatlapTipus, ervKezdDatum };
		KodtarSql.checkLock(call, TABLE, KEY, key, modosito, modositasIdo);
		KodtarSql.elutasit(call, TABLE, KEY, key, jovahagyo);
	}
}

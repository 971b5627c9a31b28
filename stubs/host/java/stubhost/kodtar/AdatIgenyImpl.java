// Server stand-in (stubs/host): not part of the client. Data requests of the organisations
// (taj_ati_adat_igenyek) with their data groups (taj_ati_szolgaltatando_adatok): kept by KAA05_09
// / KAA05_09_1, approved by IRF08_01_1_10.
package stubhost.kodtar;

import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.AdatCsoportokRec;
import pelrerio.ta2.kodtar.AdatIgenyInfo;
import pelrerio.ta2.kodtar.AdatIgenyRec;
import pelrerio.ta2.kodtar.KAA05_09Bf;
import stubhost.HostCall;
import stubhost.KrtKodtarImpl;
import stubhost.RecordMapper;

/**
 * A request names the organisation (prt_id) and the legal basis (aja_id) it rests on.
 */
public class AdatIgenyImpl implements KAA05_09Bf
{
	private static final String TABLE = "taj_ati_adat_igenyek";

	private static final String KEY = "id = ?";

	private final HostCall call;

	public AdatIgenyImpl(HostCall call)
	{
		this.call = call;
	}

	private AdatIgenyRec get(JdvNumber id) throws JdvBfException
	{
		return (AdatIgenyRec) KodtarSql.record(call, AdatIgenyRec.class, "select t.* from " + TABLE + " t where " + KEY, new Object[] { id });
	}

	public AdatIgenyInfo getAdatIgenyInfo(JdvNumber id) throws JdvBfException
	{
		return (AdatIgenyInfo) KodtarSql.record(call, AdatIgenyInfo.class, "select t.*" + KodtarSql.NEVEK + " from " + TABLE + " t where "
			+ KEY, new Object[] { id });
	}

	/**
	 * A new request, waiting for approval; KAA05_09_1 sends the organisation, the legal basis, the
	 * start, the end typed and the user.
	 */
	public AdatIgenyRec insertAdatIgeny(JdvNumber prtId, JdvNumber ajaId, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
		throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, prt_id, aja_id, erv_kezd_datum, erv_vege_datum, letrehozo, letrehozas_ido, modosito,"
			+ " modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, prtId, ajaId, ervKezdDatum, ervVegeDatum, letrehozo, most, letrehozo, most });
		return get(id);
	}

	/**
	 * KAA05_09_1 sends the id, organisation, legal basis, start, the modifier and time it read, the
	 * user and the day marked for invalidation.
	 */
	public AdatIgenyRec updateAdatIgeny(JdvNumber id, JdvNumber prtId, JdvNumber ajaId, JdvDate ervKezdDatum, JdvNumber modosito,
		JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set prt_id = ?, aja_id = ?, erv_kezd_datum = ?, ervtelenre_kijeloles_datum = ?, modosito = ?,"
			+ " modositas_ido = ? where " + KEY, new Object[] { prtId, ajaId, ervKezdDatum, ervtelenreKijelolesDatum, aktualisFelhasznalo,
				new JdvDateTime(), id });
		return get(id);
	}

	public AdatIgenyRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum,
		JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("update " + TABLE + " set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where " + KEY,
			new Object[] { ervtelenreKijelolesDatum, aktualisFelhasznalo, new JdvDateTime(), id });
		return get(id);
	}

	/**
	 * Deletes the request with its data groups.
	 */
	public void deleteAdatIgeny(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		call.update("delete from taj_ati_szolgaltatando_adatok where adi_id = ?", new Object[] { id });
		call.update("delete from " + TABLE + " where " + KEY, new Object[] { id });
	}

	public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		KodtarSql.jovahagy(call, TABLE, "erv_vege_datum", KEY, new Object[] { id }, jovahagyo);
	}

	public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber jovahagyo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, KEY, new Object[] { id }, modosito, modositasIdo);
		KodtarSql.elutasit(call, TABLE, KEY, new Object[] { id }, jovahagyo);
	}

	/**
	 * The data groups in their order.
	 */
	public AdatCsoportokRec[] selectAdatCsoportok() throws JdvBfException
	{
		List rows = RecordMapper.readAll(call, AdatCsoportokRec.class, "select id, adat from taj_ati_adatcsoportok order by sorrend, id", null);
		return (AdatCsoportokRec[]) rows.toArray(new AdatCsoportokRec[rows.size()]);
	}

	/**
	 * True when the request (KAA05_09_1 sends its id) has the data group.
	 */
	public boolean selectSzolgaltatandoAdatok(JdvNumber adiId, JdvNumber acsId) throws JdvBfException
	{
		return !KodtarSql.nincs(call, "select count(*) from taj_ati_szolgaltatando_adatok where adi_id = ? and acs_id = ?",
			new Object[] { adiId, acsId });
	}

	public void insertSzolgaltatandoAdatok(JdvNumber adiId, JdvNumber acsId, JdvNumber letrehozo) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?)", new Object[] { call.nextId("taj_ati_szolgaltatando_adatok"), adiId, acsId, letrehozo, most,
				letrehozo, most });
	}

	public void deleteSzolgaltatandoAdatok(JdvNumber adiId, JdvNumber acsId) throws JdvBfException
	{
		call.update("delete from taj_ati_szolgaltatando_adatok where adi_id = ? and acs_id = ?", new Object[] { adiId, acsId });
	}

	public String getMessage(String msgKey) throws JdvBfException
	{
		return new KrtKodtarImpl(call).getMessage(msgKey);
	}
}

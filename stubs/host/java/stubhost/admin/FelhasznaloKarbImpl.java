// Server stand-in (stubs/host): not part of the client. Keeping users (krt_felhasznalok) and their
// rights to applications (krt_felhasznalo_alkalmazasok): DBA01_1C, DBA01_1Masol, the approval
// screens (URF03_1, IRF08_01_1_08) and the user list of values (LOVFelhasznaloDialog).
package stubhost.admin;

import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;
import pelrerio.krt.felhasznalo.FelhasznaloAlkalmazas;
import pelrerio.krt.felhasznalo.FelhasznaloInfoRecord;
import pelrerio.krt.felhasznalo.FelhasznaloKarb;
import pelrerio.krt.felhasznalo.FelhasznaloKarbView;
import pelrerio.krt.felhasznalo.FelhasznaloRecord;
import pelrerio.krt.felhasznalo.LOVFelhasznaloRecord;
import stubhost.HostCall;

/**
 * The parameters are taken in the order DBA01_1C sends them (names, user name, password, validity,
 * type, position, home address, organisation, the users recording, the right's id, the user's id,
 * the application and the daily query limit). A new user waits for approval (jovahagyva_boo
 * null); removing an approved one marks it invalid (ervtelenre_kijeloles_datum), which its
 * approval turns into the end of its validity.
 */
public class FelhasznaloKarbImpl implements FelhasznaloKarb
{
	private static final String TABLE = "KRT_FELHASZNALOK";

	private static final String USER = "select f.id, f.usernev, f.vezetek_neve, f.uto_neve, f.beosztas, f.prt_id, sz.megnevezes,"
		+ " f.kitiltas_datum, f.anyja_vezetek_neve, f.anyja_uto_neve, f.szuletesi_datum, f.alkalmazas_kezdete_datum, f.letrehozas_ido,"
		+ " f.jovahagyva_boo, (select j.vezetek_neve || ' ' || j.uto_neve from krt_felhasznalok j where j.id = f.jovahagyo),"
		+ " f.jovahagyas_ido, f.jovahagyas_erv_ido, f.erv_kezd_datum, f.erv_vege_datum, f.tipus, f.mep_id, f.megnevezes,"
		+ " f.modosito, f.modositas_ido, f.ervtelenre_kijeloles_datum"
		+ " from krt_felhasznalok f left outer join krt_szervezetek sz on sz.id = f.prt_id where f.id = ?";

	private static final String RIGHT = "select fea.*, alk.megnevezes as alk_megnevezes, alk.fejlec, alk.jelzo"
		+ " from krt_felhasznalo_alkalmazasok fea, krt_alkalmazasok alk where alk.id = fea.alk_id and fea.id = ?";

	private final HostCall call;

	public FelhasznaloKarbImpl(HostCall call)
	{
		this.call = call;
	}

	// ------------------------------------------------------------ reading

	private void fill(FelhasznaloRecord rec, JdvNumber felId) throws JdvBfException
	{
		Object[] row = call.queryRow(USER, new Object[] { felId });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen felhasználó: " + felId);
		}
		rec.setId((JdvNumber) row[0]);
		rec.setUsernev((String) row[1]);
		rec.setVezetekNeve((String) row[2]);
		rec.setUtoNeve((String) row[3]);
		rec.setBeosztas((String) row[4]);
		rec.setSzervezetId((JdvNumber) row[5]);
		rec.setSzervezetNev((String) row[6]);
		rec.setKitiltasDatum((JdvDate) row[7]);
		rec.setAnyjaVezetekNeve((String) row[8]);
		rec.setAnyjaUtoNeve((String) row[9]);
		rec.setSzuletesiDatum((JdvDate) row[10]);
		rec.setAlkalmazasKezdeteDatum((JdvDate) row[11]);
		rec.setLetrehozasIdo((JdvDateTime) row[12]);
		rec.setJovahagyvaBoo(JdvSqlHelper.toBoolean((String) row[13]));
		rec.setJovahagyoUgyintezo((String) row[14]);
		rec.setJovahagyasIdo((JdvDateTime) row[15]);
		rec.setJovahagyasErvIdo((JdvDateTime) row[16]);
		rec.setErvKezdDatum((JdvDate) row[17]);
		rec.setErvVegeDatum((JdvDate) row[18]);
		rec.setTipus((String) row[19]);
		rec.setMepId((JdvNumber) row[20]);
		rec.setMegnevezes((String) row[21]);
		rec.setModosito((JdvNumber) row[22]);
		rec.setModositasIdo((JdvDateTime) row[23]);
		rec.setErvtelenreKijelolesDatum((JdvDate) row[24]);
	}

	private FelhasznaloKarbView view(JdvNumber felId, JdvNumber faId) throws JdvBfException
	{
		FelhasznaloKarbView view = new FelhasznaloKarbView();
		fill(view.getFelhasznaloRec(), felId);
		FelhasznaloAlkalmazas right = (FelhasznaloAlkalmazas) call.queryRecord(FelhasznaloAlkalmazas.class, RIGHT, new Object[] { faId });
		if (right != null)
		{
			view.setFelhasznaloAlkalmazasRec(right);
		}
		return view;
	}

	public FelhasznaloInfoRecord selectFelhasznaloInfo(JdvNumber felId) throws JdvBfException
	{
		FelhasznaloInfoRecord rec = new FelhasznaloInfoRecord();
		fill(rec, felId);
		rec.setPrtId(rec.getSzervezetId());
		Object[] row = call.queryRow("select (select m.mep_nev from taj_kod_mepek m where m.id = f.mep_id),"
			+ " (select c.megnevezes from krt_cimek c where c.fel_id = f.id and c.tipus = '01'),"
			+ " (select c.megnevezes from krt_cimek c where c.fel_id = f.id and c.tipus = '03'),"
			+ " (select max(fa.maximum_lekeres_szam) from krt_felhasznalo_alkalmazasok fa where fa.fel_id = f.id),"
			+ " (select m.vezetek_neve || ' ' || m.uto_neve from krt_felhasznalok m where m.id = f.modosito)"
			+ " from krt_felhasznalok f where f.id = ?", new Object[] { felId });
		rec.setMepNev((String) row[0]);
		rec.setLakcim((String) row[1]);
		rec.setEMail((String) row[2]);
		rec.setMaxLekSzam((JdvNumber) row[3]);
		rec.setModNev((String) row[4]);
		return rec;
	}

	/**
	 * The user with the names of the county office and the organisation, and of the organisation
	 * it hangs under; a KAB organisation's user is told apart (krt_szervezetek.kab).
	 */
	public LOVFelhasznaloRecord getLOVFelhasznaloRecord(JdvNumber felId) throws JdvBfException
	{
		Object[] row = call.queryRow("select f.id, f.vezetek_neve, f.uto_neve, m.mep_nev, sz.megnevezes,"
			+ " (select max(fsz.megnevezes) from krt_szervezetkapcsolatok k, krt_szervezetek fsz"
			+ " where k.prt_id_kapcsolt_szervezete = sz.id and fsz.id = k.prt_id), sz.kab"
			+ " from krt_felhasznalok f left outer join taj_kod_mepek m on m.id = f.mep_id"
			+ " left outer join krt_szervezetek sz on sz.id = f.prt_id where f.id = ?", new Object[] { felId });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen felhasználó: " + felId);
		}
		LOVFelhasznaloRecord rec = new LOVFelhasznaloRecord();
		rec.setId((JdvNumber) row[0]);
		rec.setVezetekNeve((String) row[1]);
		rec.setUtoNeve((String) row[2]);
		rec.setMepNeve((String) row[3]);
		rec.setSzervezetNeve((String) row[4]);
		rec.setFelettesSzervezetNeve((String) row[5]);
		rec.setIsKabSzervezetFelhasznaloja(Boolean.valueOf("I".equals(row[6])));
		return rec;
	}

	/**
	 * True while the user's row and the right are neither waiting for approval nor marked invalid.
	 */
	public boolean isModosithato(JdvNumber felId, JdvNumber faId) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from krt_felhasznalok f, krt_felhasznalo_alkalmazasok fa where f.id = ?"
			+ " and fa.id = ? and fa.fel_id = f.id and f.jovahagyva_boo is not null and f.ervtelenre_kijeloles_datum is null"
			+ " and fa.ervtelenre_kijeloles_datum is null", new Object[] { felId, faId });
		return ((JdvNumber) count).intValue() > 0;
	}

	// ------------------------------------------------------------ changes

	private void cim(JdvNumber felId, String tipus, String megnevezes, JdvNumber modosito) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		if (call.update("update krt_cimek set megnevezes = ?, modosito = ?, modositas_ido = ? where fel_id = ? and tipus = ?",
			new Object[] { megnevezes, modosito, most, felId, tipus }) == 0 && megnevezes != null)
		{
			call.update("insert into krt_cimek (id, fel_id, tipus, megnevezes, erv_kezd_datum, letrehozo, letrehozas_ido, modosito,"
				+ " modositas_ido) values (?, ?, ?, ?, trunc(sysdate), ?, ?, ?, ?)",
				new Object[] { call.nextId("KRT_CIMEK"), felId, tipus, megnevezes, modosito, most, modosito, most });
		}
	}

	private JdvNumber insertJog(JdvNumber felId, JdvNumber alkId, JdvNumber maxLekeres, JdvDate kezd, JdvNumber letrehozo)
		throws JdvBfException
	{
		JdvNumber faId = call.nextId("KRT_FELHASZNALO_ALKALMAZASOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into krt_felhasznalo_alkalmazasok (id, fel_id, alk_id, maximum_lekeres_szam, lekeres_szam, erv_kezd_datum,"
			+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, 0, ?, ?, ?, ?, ?)",
			new Object[] { faId, felId, alkId, maxLekeres, kezd, letrehozo, most, letrehozo, most });
		return faId;
	}

	public FelhasznaloKarbView felhasznaloFelvitel(String vezetekNeve, String utoNeve, String usernev, String jelszo,
		JdvDate ervKezdDatum, String tipus, String beosztas, String lakcim, JdvDate ervVegeDatum, JdvNumber mepId, JdvNumber prtId,
		JdvNumber letrehozo, JdvNumber modosito, String fejlec, JdvNumber faId, JdvNumber felId, JdvNumber alkId,
		JdvNumber maxLekeresSzam) throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvDate kezd = ervKezdDatum != null ? ervKezdDatum : new JdvDate();
		JdvDateTime most = new JdvDateTime();
		call.update("insert into krt_felhasznalok (id, usernev, jelszo, megnevezes, vezetek_neve, uto_neve, tipus, beosztas, prt_id,"
			+ " mep_id, erv_kezd_datum, erv_vege_datum, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { id, usernev, jelszo,
				vezetekNeve + " " + utoNeve, vezetekNeve, utoNeve, tipus, beosztas, prtId, mepId, kezd, ervVegeDatum, letrehozo, most,
				modosito, most });
		cim(id, "01", lakcim, letrehozo);
		return view(id, insertJog(id, alkId, maxLekeresSzam, kezd, letrehozo));
	}

	/**
	 * Changes what the flags say changed: the user's data, the daily limit of the right.
	 */
	public FelhasznaloKarbView felhasznaloModositas(JdvNumber felId, String vezetekNeve, String utoNeve, String usernev,
		String jelszo, JdvDate ervKezdDatum, String tipus, String beosztas, String lakcim, JdvDate ervVegeDatum, JdvNumber mepId,
		JdvNumber prtId, JdvNumber modosito, JdvDate lekeresDatum, String fejlec, JdvNumber faId, JdvNumber felId2, JdvNumber alkId,
		JdvNumber maxLekeresSzam, boolean felhValtozas, boolean alkValtozas, boolean lekerdszamValtozas, boolean vezetekNeveValtozas)
		throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		if (felhValtozas || vezetekNeveValtozas)
		{
			call.update("update krt_felhasznalok set vezetek_neve = ?, uto_neve = ?, megnevezes = ?, beosztas = ?, prt_id = ?,"
				+ " modosito = ?, modositas_ido = ? where id = ?", new Object[] { vezetekNeve, utoNeve, vezetekNeve + " " + utoNeve,
					beosztas, prtId, modosito, most, felId });
			cim(felId, "01", lakcim, modosito);
		}
		if (lekerdszamValtozas)
		{
			call.update("update krt_felhasznalo_alkalmazasok set maximum_lekeres_szam = ?, modosito = ?, modositas_ido = ? where id = ?",
				new Object[] { maxLekeresSzam, modosito, most, faId });
		}
		return view(felId, faId);
	}

	/**
	 * An approved user's right is marked invalid as of today (to be approved).
	 */
	public FelhasznaloKarbView felhasznaloEltavolitas(String usernev, JdvNumber felId, JdvNumber faId, JdvNumber modosito)
		throws JdvBfException
	{
		int count = call.update("update krt_felhasznalo_alkalmazasok set ervtelenre_kijeloles_datum = trunc(sysdate), modosito = ?,"
			+ " modositas_ido = ? where id = ? and fel_id = (select id from krt_felhasznalok where id = ? and usernev = ?)",
			new Object[] { modosito, new JdvDateTime(), faId, felId, usernev });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen jogosultság: " + usernev);
		}
		call.update("update krt_felhasznalok set ervtelenre_kijeloles_datum = trunc(sysdate), modosito = ?, modositas_ido = ?"
			+ " where id = ? and not exists (select 1 from krt_felhasznalo_alkalmazasok fa where fa.fel_id = ?"
			+ " and fa.ervtelenre_kijeloles_datum is null and fa.erv_vege_datum is null)",
			new Object[] { modosito, new JdvDateTime(), felId, felId });
		return view(felId, faId);
	}

	/**
	 * A user not approved yet is deleted with the right; the record as it was comes back.
	 */
	public FelhasznaloKarbView felhasznaloTorles(JdvNumber felId, JdvNumber faId) throws JdvBfException
	{
		FelhasznaloKarbView view = view(felId, faId);
		if (view.getFelhasznaloRec().getJovahagyasIdo() != null)
		{
			throw new JdvBfException("Jóváhagyott felhasználó nem törölhető, csak eltávolítható: " + felId);
		}
		call.update("delete from krt_felhasznalo_alkalmazasok where id = ? and fel_id = ?", new Object[] { faId, felId });
		call.update("delete from krt_cimek where fel_id = ? and not exists (select 1 from krt_felhasznalo_alkalmazasok fa"
			+ " where fa.fel_id = ?)", new Object[] { felId, felId });
		call.update("delete from krt_felhasznalok where id = ? and not exists (select 1 from krt_felhasznalo_alkalmazasok fa"
			+ " where fa.fel_id = ?)", new Object[] { felId, felId });
		return view;
	}

	/**
	 * Approves what the user's row waits for (the approval screens send the id, the start, the
	 * flag, the modifier and time they read, the approving user): a row marked invalid ends its
	 * validity at the marked day, a new one becomes valid.
	 */
	public void jovahagyas(JdvNumber felId, JdvDate ervKezdDatum, Boolean jovahagyva, JdvNumber elozoModosito,
		JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) throws JdvBfException
	{
		call.checkOptimisticLocking(TABLE, felId, elozoModosito, elozoModositasIdo);
		JdvDateTime most = new JdvDateTime();
		if (call.update("update krt_felhasznalok set erv_vege_datum = ervtelenre_kijeloles_datum, ervtelenre_kijeloles_datum = null,"
			+ " jovahagyo_erv = ?, jovahagyas_erv_ido = ?, modosito = ?, modositas_ido = ? where id = ?"
			+ " and ervtelenre_kijeloles_datum is not null", new Object[] { jovahagyo, most, jovahagyo, most, felId }) == 0)
		{
			call.update("update krt_felhasznalok set jovahagyva_boo = 'I', jovahagyo = ?, jovahagyas_ido = ?, modosito = ?,"
				+ " modositas_ido = ? where id = ?", new Object[] { jovahagyo, most, jovahagyo, most, felId });
			call.update("update krt_felhasznalo_alkalmazasok set jovahagyva_boo = 'I', jovahagyo = ?, jovahagyas_ido = ?"
				+ " where fel_id = ? and jovahagyva_boo is null", new Object[] { jovahagyo, most, felId });
		}
	}

	/**
	 * Refuses what the row waits for: the marking invalid is taken back, a new user is refused
	 * (jovahagyva_boo 'N').
	 */
	public void elutasitas(JdvNumber felId, JdvDate ervKezdDatum, Boolean jovahagyva, JdvNumber elozoModosito,
		JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) throws JdvBfException
	{
		call.checkOptimisticLocking(TABLE, felId, elozoModosito, elozoModositasIdo);
		JdvDateTime most = new JdvDateTime();
		if (call.update("update krt_felhasznalok set ervtelenre_kijeloles_datum = null, modosito = ?, modositas_ido = ? where id = ?"
			+ " and ervtelenre_kijeloles_datum is not null", new Object[] { jovahagyo, most, felId }) == 0)
		{
			call.update("update krt_felhasznalok set jovahagyva_boo = 'N', jovahagyo = ?, jovahagyas_ido = ?, modosito = ?,"
				+ " modositas_ido = ? where id = ?", new Object[] { jovahagyo, most, jovahagyo, most, felId });
		}
	}

	/**
	 * A copy of the user in another organisation (DBA01_1Masol): a new user valid from tomorrow with
	 * the same names, the user name followed by the new id, the county office and organisation of
	 * the record, and the rights to the applications of the list (ids) with their daily limits.
	 */
	public FelhasznaloKarbView felhasznaloMasol(FelhasznaloInfoRecord userInfo, List alkIdList) throws JdvBfException
	{
		if (alkIdList == null || alkIdList.isEmpty())
		{
			throw new JdvBfException("Nincs kijelölt alkalmazás a másoláshoz.");
		}
		JdvNumber regi = userInfo.getId();
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		if (call.update("insert into krt_felhasznalok (id, usernev, jelszo, megnevezes, vezetek_neve, uto_neve, szuletesi_datum, tipus,"
			+ " anyja_vezetek_neve, anyja_uto_neve, alkalmazas_kezdete_datum, jelszo_lejar_datum, beosztas, prt_id, mep_id,"
			+ " titkos_adatkezeles, erv_kezd_datum, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " select ?, usernev || ?, jelszo, megnevezes, vezetek_neve, uto_neve, szuletesi_datum, tipus, anyja_vezetek_neve,"
			+ " anyja_uto_neve, ?, jelszo_lejar_datum, beosztas, ?, ?, titkos_adatkezeles, trunc(sysdate) + 1, ?, ?, ?, ?"
			+ " from krt_felhasznalok where id = ?", new Object[] { id, id.toString(), userInfo.getAlkalmazasKezdeteDatum(),
				userInfo.getPrtId(), userInfo.getMepId(), userInfo.getLetrehozo(), most, userInfo.getModosito(), most, regi }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen felhasználó: " + regi);
		}
		call.update("insert into krt_cimek (id, fel_id, tipus, megnevezes, erv_kezd_datum, letrehozo, letrehozas_ido, modosito,"
			+ " modositas_ido) select krt_cimek_seq.nextval, ?, tipus, megnevezes, trunc(sysdate) + 1, ?, ?, ?, ? from krt_cimek"
			+ " where fel_id = ?", new Object[] { id, userInfo.getLetrehozo(), most, userInfo.getLetrehozo(), most, regi });
		JdvNumber faId = null;
		for (int i = 0; i < alkIdList.size(); i++)
		{
			JdvNumber alkId = new JdvNumber(alkIdList.get(i).toString());
			Object max = call.queryValue("select max(maximum_lekeres_szam) from krt_felhasznalo_alkalmazasok where fel_id = ?"
				+ " and alk_id = ?", new Object[] { regi, alkId });
			faId = insertJog(id, alkId, (JdvNumber) max, null, userInfo.getLetrehozo());
			call.update("update krt_felhasznalo_alkalmazasok set erv_kezd_datum = trunc(sysdate) + 1 where id = ?", new Object[] { faId });
		}
		return view(id, faId);
	}
}

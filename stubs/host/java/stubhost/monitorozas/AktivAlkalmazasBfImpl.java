// Server stand-in (stubs/host): not part of the client. A user's application
// (krt_felhasznalo_alkalmazasok) with the application's and the county's names: read, and delete.
package stubhost.monitorozas;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.AktivAlkalmazasBf;
import pelrerio.ta2.monitorozas.FelhasznaloAlkalmazasRec;
import stubhost.HostCall;

public class AktivAlkalmazasBfImpl implements AktivAlkalmazasBf
{
	private final HostCall call;

	public AktivAlkalmazasBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Deletes the row and hands back what it held.
	 */
	public FelhasznaloAlkalmazasRec deleteAlkalmazas(JdvNumber id) throws JdvBfException
	{
		FelhasznaloAlkalmazasRec rec = getAlkalmazas(id);
		call.update("delete from krt_felhasznalo_alkalmazasok where id = ?", new Object[] { id });
		return rec;
	}

	public FelhasznaloAlkalmazasRec getAlkalmazas(JdvNumber id) throws JdvBfException
	{
		Object[] row = call.queryRow("select fa.id, fa.fel_id, fa.alk_id, fa.erv_kezd_datum, fa.erv_vege_datum, fa.maximum_lekeres_szam,"
			+ " fa.lekeres_szam, fa.lekeres_datum, fa.emelt_lekeres_szam, fa.kerd_szam_emelestol_datum, fa.kerd_szam_emelesig_datum,"
			+ " (select e.vezetek_neve || ' ' || e.uto_neve from krt_felhasznalok e where e.id = fa.emeles_engedelyezo),"
			+ " trunc(fa.utolso_nyugta_ido), fa.bejelentkezve_boo, fa.bejelentkezes_ido, fa.letrehozo, fa.letrehozas_ido, fa.modosito,"
			+ " fa.modositas_ido, a.megnevezes, m.mep_nev"
			+ " from krt_felhasznalo_alkalmazasok fa left outer join krt_alkalmazasok a on a.id = fa.alk_id"
			+ " left outer join krt_felhasznalok f on f.id = fa.fel_id left outer join taj_kod_mepek m on m.id = f.mep_id"
			+ " where fa.id = ?", new Object[] { id });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen felhasználói alkalmazás: " + id);
		}
		FelhasznaloAlkalmazasRec rec = new FelhasznaloAlkalmazasRec();
		rec.setId((JdvNumber) row[0]);
		rec.setFelId((JdvNumber) row[1]);
		rec.setAlkId((JdvNumber) row[2]);
		rec.setErvKezdDatum((JdvDate) row[3]);
		rec.setErvVegeDatum((JdvDate) row[4]);
		rec.setMaximumLekeresSzam((JdvNumber) row[5]);
		rec.setLekeresSzam((JdvNumber) row[6]);
		rec.setLekeresDatum((JdvDate) row[7]);
		rec.setEmeltLekeresSzam((JdvNumber) row[8]);
		rec.setKerdSzamEmelesDatumtol((JdvDate) row[9]);
		rec.setKerdSzamEmelesDatumig((JdvDate) row[10]);
		rec.setEmelesEngedelyezo((String) row[11]);
		rec.setUtolsoNyugta((JdvDate) row[12]);
		rec.setBejelentkezve("I".equals(row[13]));
		rec.setBejelentkezesIdo((JdvDateTime) row[14]);
		rec.setLetrehozo((JdvNumber) row[15]);
		rec.setLetrehozasIdo((JdvDateTime) row[16]);
		rec.setModosito((JdvNumber) row[17]);
		rec.setModositasIdo((JdvDateTime) row[18]);
		rec.setAlkMegnevezes((String) row[19]);
		rec.setMepNev((String) row[20]);
		return rec;
	}
}

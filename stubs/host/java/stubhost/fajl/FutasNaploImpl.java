// Server stand-in (stubs/host): not part of the client. The run log of the file jobs
// (taj_fjl_futas_naplok, ADM06_2, ADM06_4 and the screens that move files) and the settings of
// the automatic runs (krt_parameterek: AUTINDUL the time of day, AUTKIMENT and AUTBETOLT '1'
// while a run is going).
package stubhost.fajl;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.FutasNaplo;
import stubhost.HostCall;

public class FutasNaploImpl implements FutasNaplo
{
	private final HostCall call;

	public FutasNaploImpl(HostCall call)
	{
		this.call = call;
	}

	static JdvNumber nyit(HostCall call, String parameter) throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_FJL_FUTAS_NAPLOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?)", new Object[] { id, parameter, most, call.getFelhasznaloId(), most, call.getFelhasznaloId(),
				most });
		return id;
	}

	static void zar(HostCall call, JdvNumber id, String megj) throws JdvBfException
	{
		if (call.update("update taj_fjl_futas_naplok set futas_vege_ido = ?, megjegyzes = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { new JdvDateTime(), megj, call.getFelhasznaloId(), new JdvDateTime(), id }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen futás: " + id);
		}
	}

	public void torol(JdvNumber id) throws JdvBfException
	{
		if (call.update("delete from taj_fjl_futas_naplok where id = ?", new Object[] { id }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen futás: " + id);
		}
	}

	public JdvNumber nyit() throws JdvBfException
	{
		return nyit(call, null);
	}

	public JdvNumber nyit(String param) throws JdvBfException
	{
		return nyit(call, param);
	}

	public void zar(JdvNumber id) throws JdvBfException
	{
		zar(call, id, null);
	}

	public void zar(JdvNumber id, String megj) throws JdvBfException
	{
		zar(call, id, megj);
	}

	public String getKrtParameter(String nev) throws JdvBfException
	{
		return (String) call.queryValue("select parameter_ertek from krt_parameterek where parameter_nev = ?", new Object[] { nev });
	}

	static void setParameter(HostCall call, String nev, String ertek) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		if (call.update("update krt_parameterek set parameter_ertek = ?, modosito = ?, modositas_ido = ? where parameter_nev = ?",
			new Object[] { ertek, call.getFelhasznaloId(), most, nev }) == 0)
		{
			call.update("insert into krt_parameterek (id, parameter_nev, parameter_ertek, karbantarthato_boo, letrehozo, letrehozas_ido,"
				+ " modosito, modositas_ido) values (?, ?, ?, 'N', ?, ?, ?, ?)", new Object[] { call.nextId("KRT_PARAMETEREK"), nev, ertek,
					call.getFelhasznaloId(), most, call.getFelhasznaloId(), most });
		}
	}

	/**
	 * The time of day (HH:MI) of the automatic runs.
	 */
	public void setIdozit(String ido) throws JdvBfException
	{
		setParameter(call, "AUTINDUL", ido);
	}

	public void setStatus(String nev, String ertek) throws JdvBfException
	{
		setParameter(call, nev, ertek);
	}

	/**
	 * The files of a run left unfinished become faulty ('H').
	 */
	public void setFilesH(JdvNumber ftnId) throws JdvBfException
	{
		call.update("update taj_fjl_fajlok set allapot = 'H', modosito = ?, modositas_ido = ? where ftn_id = ? and allapot in ('F', 'K')",
			new Object[] { call.getFelhasznaloId(), new JdvDateTime(), ftnId });
	}
}

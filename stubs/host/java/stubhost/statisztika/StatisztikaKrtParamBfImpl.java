// Server stand-in (stubs/host): not part of the client. StatisztikaKrtParamBf: the statistics' run
// lock in krt_parameterek (TAJ_STATISZTIKA, BSZJ_STATISZTIKA), the names of the lock's holder and
// the arrival time of an archived statistics file.
package stubhost.statisztika;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.statisztika.StatisztikaKrtParamBf;
import stubhost.HostCall;

public class StatisztikaKrtParamBfImpl implements StatisztikaKrtParamBf
{
	private final HostCall call;

	public StatisztikaKrtParamBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The parameter's value (null when it is free); JdvNoDataFoundException when there is no such
	 * parameter.
	 */
	public String getParameterErtek(String parameterNev) throws JdvBfException
	{
		Object[] row = call.queryRow("select parameter_ertek from krt_parameterek where parameter_nev = ?",
			new Object[] { parameterNev });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen paraméter: " + parameterNev);
		}
		return (String) row[0];
	}

	public void updateParameterErtek(String parameterNev, String parameterErtek) throws JdvBfException
	{
		int count = call.update("update krt_parameterek set parameter_ertek = ?, modosito = ?, modositas_ido = systimestamp"
			+ " where parameter_nev = ?", new Object[] { parameterErtek, call.getFelhasznaloId(), parameterNev });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen paraméter: " + parameterNev);
		}
	}

	/**
	 * The user's family and given name.
	 */
	public String[] getUserNevek(int felhasznaloId) throws JdvBfException
	{
		Object[] row = call.queryRow("select vezetek_neve, uto_neve from krt_felhasznalok where id = ?",
			new Object[] { new Integer(felhasznaloId) });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen felhasználó: " + felhasznaloId);
		}
		return new String[] { (String) row[0], (String) row[1] };
	}

	/**
	 * Stamps the arrival time of the file record (taj_fjl_fajlok) the client just uploaded.
	 */
	public void setErkezesIdo(JdvNumber fajlId) throws JdvBfException
	{
		int count = call.update("update taj_fjl_fajlok set erkezes_ido = systimestamp, modosito = ?, modositas_ido = systimestamp"
			+ " where id = ?", new Object[] { call.getFelhasznaloId(), fajlId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen fájl: " + fajlId);
		}
	}
}

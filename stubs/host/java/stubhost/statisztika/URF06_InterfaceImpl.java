// Server stand-in (stubs/host): not part of the client. URF06_Interface: writes the PSZÁF file of
// the TAJ persons into the files folder and keeps its path and time in krt_parameterek
// (URF06_PSZAF_FAJL), from where the screen reads the date of the last file and downloads it.
package stubhost.statisztika;

import java.io.File;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.ta2.statisztika.URF06_Interface;
import stubhost.HostCall;

public class URF06_InterfaceImpl implements URF06_Interface
{
	private static final String PARAMETER = "URF06_PSZAF_FAJL";

	private static final String FAJL = "pszaf/URF06_PSZAF.txt";

	private final HostCall call;

	public URF06_InterfaceImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Writes the file; returns the number of persons in it.
	 */
	public int FileIras() throws JdvBfException
	{
		File file = StatisztikaFajlok.local(call, FAJL);
		int count = StatisztikaFajlok.writePszaf(call, file);
		int updated = call.update("update krt_parameterek set parameter_ertek = ?, modosito = ?, modositas_ido = systimestamp"
			+ " where parameter_nev = ?", new Object[] { FAJL, call.getFelhasznaloId(), PARAMETER });
		if (updated == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen paraméter: " + PARAMETER);
		}
		return count;
	}

	/**
	 * The time of the last file, null when none was written.
	 */
	public String datumBeallit() throws JdvBfException
	{
		return (String) call.queryValue("select to_char(modositas_ido, 'YYYY.MM.DD HH24:MI:SS') from krt_parameterek"
			+ " where parameter_nev = ? and parameter_ertek is not null", new Object[] { PARAMETER });
	}

	/**
	 * The remote path of the last file.
	 */
	public String FileNev() throws JdvBfException
	{
		String fajl = (String) call.queryValue("select parameter_ertek from krt_parameterek where parameter_nev = ?",
			new Object[] { PARAMETER });
		if (fajl == null)
		{
			throw new JdvNoDataFoundException("Még nem készült fájl.");
		}
		return fajl;
	}
}

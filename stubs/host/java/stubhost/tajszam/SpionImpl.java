// Server stand-in (stubs/host): not part of the client. The run log of the batch jobs and prints
// (taj_fjl_futas_naplok): a run is opened with its name and closed at its end.
package stubhost.tajszam;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.utils.Spion;
import stubhost.HostCall;

public class SpionImpl implements Spion
{
	private final HostCall call;

	public SpionImpl(HostCall call)
	{
		this.call = call;
	}

	public JdvNumber nyit(String name) throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_FJL_FUTAS_NAPLOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?)", new Object[] { id, name, most, call.getFelhasznaloId(), most, call.getFelhasznaloId(), most });
		return id;
	}

	public void zar(JdvNumber azonosito) throws JdvBfException
	{
		if (call.update("update taj_fjl_futas_naplok set futas_vege_ido = ?, modositas_ido = ? where id = ? and futas_vege_ido is null",
			new Object[] { new JdvDateTime(), new JdvDateTime(), azonosito }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs nyitott futás: " + azonosito);
		}
	}
}

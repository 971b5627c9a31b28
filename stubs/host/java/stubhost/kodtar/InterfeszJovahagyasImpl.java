// Server stand-in (stubs/host): not part of the client. Approving the new and the invalidated
// interfaces (taj_int_interfeszek) in URF03_3.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.URF03_3Bf;
import stubhost.HostCall;

public class InterfeszJovahagyasImpl implements URF03_3Bf
{
	private static final String TABLE = "taj_int_interfeszek";

	private final HostCall call;

	public InterfeszJovahagyasImpl(HostCall call)
	{
		this.call = call;
	}

	public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, "id = ?", new Object[] { id }, modosito, modositasIdo);
		KodtarSql.jovahagy(call, TABLE, "erv_vege_datum", "id = ?", new Object[] { id }, aktualisFelhasznalo);
	}

	public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
		JdvNumber aktualisFelhasznalo) throws JdvBfException
	{
		KodtarSql.checkLock(call, TABLE, "id = ?", new Object[] { id }, modosito, modositasIdo);
		KodtarSql.elutasit(call, TABLE, "id = ?", new Object[] { id }, aktualisFelhasznalo);
	}
}

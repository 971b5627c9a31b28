// Server stand-in (stubs/host): not part of the client. The errors found on an item (taj_hib_hibak,
// by the item's table and row) and the error types (taj_hib_tipus_hibak).
package stubhost.tajszam;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.hiba.Hiba;
import pelrerio.ta2.hiba.Hibak;
import pelrerio.ta2.hiba.TipusHiba;
import stubhost.HostCall;
import stubhost.RecordMapper;

public class HibakImpl implements Hibak
{
	private final HostCall call;

	public HibakImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector getHibak(String hibaHely, JdvNumber sorId) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = call.prepare("select * from taj_hib_hibak where hiba_hely = ? and sor_id = ? order by keletkezes_ido, id",
				new Object[] { hibaHely, sorId });
			try
			{
				ResultSet rs = ps.executeQuery();
				Vector hibak = new Vector();
				while (rs.next())
				{
					Hiba hiba = new Hiba();
					hiba.setProperties(rs);
					hibak.add(hiba);
				}
				return hibak;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw HostCall.bfException(e);
		}
	}

	public TipusHiba getTipusHiba(String hibakod) throws JdvBfException
	{
		TipusHiba tipus = (TipusHiba) RecordMapper.first(call, TipusHiba.class, "select hibakod, nev, hibaok, alrendszer from taj_hib_tipus_hibak where hibakod = ?",
			new Object[] { hibakod });
		if (tipus == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen hibakód: " + hibakod);
		}
		return tipus;
	}
}

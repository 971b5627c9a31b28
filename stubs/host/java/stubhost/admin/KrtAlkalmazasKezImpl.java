// Server stand-in (stubs/host): not part of the client. The applications (krt_alkalmazasok):
// recording, changing and removing one.
package stubhost.admin;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.alkmenu.KrtAlkalmazasKez;
import pelrerio.krt.alkmenu.KrtAlkalmazasRec;
import stubhost.HostCall;

/**
 * The record carries the number of top-level menus the application has (krt_alkalmazas_menuk).
 */
public class KrtAlkalmazasKezImpl implements KrtAlkalmazasKez
{
	private final HostCall call;

	public KrtAlkalmazasKezImpl(HostCall call)
	{
		this.call = call;
	}

	private KrtAlkalmazasRec get(JdvNumber id) throws JdvBfException
	{
		Object[] row = call.queryRow("select a.id, a.megnevezes, a.max_felhasznalo, a.kep, a.letrehozo, a.letrehozas_ido, a.modosito,"
			+ " a.modositas_ido, a.jelzo, a.fejlec, (select count(*) from krt_alkalmazas_menuk m where m.alk_id = a.id)"
			+ " from krt_alkalmazasok a where a.id = ?", new Object[] { id });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen alkalmazás: " + id);
		}
		KrtAlkalmazasRec rec = new KrtAlkalmazasRec();
		rec.setId((JdvNumber) row[0]);
		rec.setMegnevezes((String) row[1]);
		rec.setMaxFelhasznalo((JdvNumber) row[2]);
		rec.setKep((String) row[3]);
		rec.setLetrehozo(row[4] == null ? null : row[4].toString());
		rec.setLetrehozasIdo((JdvDateTime) row[5]);
		rec.setModosito(row[6] == null ? null : row[6].toString());
		rec.setModositasIdo((JdvDateTime) row[7]);
		rec.setJelzo((String) row[8]);
		rec.setFejlec((String) row[9]);
		rec.setMenuCount((JdvNumber) row[10]);
		return rec;
	}

	public KrtAlkalmazasRec alkInsert(String megnevezes, JdvNumber maxFelhasznalo, String kep, JdvNumber letrehozo, JdvNumber modosito,
		String jelzo, String fejlec) throws JdvBfException
	{
		JdvNumber id = call.nextId("KRT_ALKALMAZASOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into krt_alkalmazasok (id, megnevezes, max_felhasznalo, akt_felhasznalo, kep, jelzo, fejlec, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, 0, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, megnevezes, maxFelhasznalo, kep, jelzo, fejlec, letrehozo, most, modosito, most });
		return get(id);
	}

	public KrtAlkalmazasRec alkUpdate(JdvNumber id, String megnevezes, JdvNumber maxFelhasznalo, String kep, JdvNumber modosito,
		String jelzo, String fejlec) throws JdvBfException
	{
		int count = call.update("update krt_alkalmazasok set megnevezes = ?, max_felhasznalo = ?, kep = ?, jelzo = ?, fejlec = ?,"
			+ " modosito = ?, modositas_ido = ? where id = ?", new Object[] { megnevezes, maxFelhasznalo, kep, jelzo, fejlec, modosito,
				new JdvDateTime(), id });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen alkalmazás: " + id);
		}
		return get(id);
	}

	/**
	 * Deletes the application with its menu assignments; the record as it was comes back.
	 */
	public KrtAlkalmazasRec alkDelete(JdvNumber id) throws JdvBfException
	{
		KrtAlkalmazasRec rec = get(id);
		call.update("delete from krt_alkalmazas_menuk where alk_id = ?", new Object[] { id });
		call.update("delete from krt_alkalmazasok where id = ?", new Object[] { id });
		return rec;
	}
}

// Server stand-in (stubs/host): not part of the client. The work rows of a data service
// (taj_ati_megkereses_munkak): one per person looked up; after printing the service's rows go to
// the archive (ta2_arch).
package stubhost.ka;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.MegkeresesMunkakBf;
import pelrerio.ta2.kabacsa.MegkeresesMunkakRec;
import stubhost.HostCall;

/**
 * deleteMegkeresesMunkak takes the data service's id (KA_11, KA_21, KA00_0 pass getAtiId()) and
 * answers the first row it moved, null when there was none.
 */
public class MegkeresesMunkakBfImpl implements MegkeresesMunkakBf
{
	private final HostCall call;

	public MegkeresesMunkakBfImpl(HostCall call)
	{
		this.call = call;
	}

	public MegkeresesMunkakRec insertMegkeresesMunkak(JdvNumber sor, String taj, String hasznaltNev, JdvNumber letrehozo, String vanAdat,
		JdvNumber atiId) throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_ATI_MEGKERESES_MUNKAK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ati_megkereses_munkak (id, ati_id, sor, taj, hasznalt_nev, van_adat, letrehozo, letrehozas_ido,"
			+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, atiId, sor, taj, hasznaltNev, vanAdat, letrehozo, most, letrehozo, most });
		return getMegkeresesMunkak(id);
	}

	public MegkeresesMunkakRec deleteMegkeresesMunkak(JdvNumber id) throws JdvBfException
	{
		Object first = call.queryValue("select min(id) from taj_ati_megkereses_munkak where ati_id = ?", new Object[] { id });
		MegkeresesMunkakRec rec = first == null ? null : getMegkeresesMunkak((JdvNumber) first);
		call.update("insert into ta2_arch.taj_ati_megkereses_munkak select * from taj_ati_megkereses_munkak where ati_id = ?",
			new Object[] { id });
		call.update("delete from taj_ati_megkereses_munkak where ati_id = ?", new Object[] { id });
		return rec;
	}

	public MegkeresesMunkakRec getMegkeresesMunkak(JdvNumber id) throws JdvBfException
	{
		Object[] row = call.queryRow("select id, sor, taj, hasznalt_nev, letrehozo, letrehozas_ido, van_adat, ati_id"
			+ " from taj_ati_megkereses_munkak where id = ?", new Object[] { id });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen munka sor: " + id);
		}
		MegkeresesMunkakRec rec = new MegkeresesMunkakRec();
		rec.setId((JdvNumber) row[0]);
		rec.setSor((JdvNumber) row[1]);
		rec.setTaj((String) row[2]);
		rec.setHasznaltNev((String) row[3]);
		rec.setLetrehozo((JdvNumber) row[4]);
		rec.setLetrehozasIdo((JdvDateTime) row[5]);
		rec.setVanAdat((String) row[6]);
		rec.setAtiId((JdvNumber) row[7]);
		return rec;
	}
}

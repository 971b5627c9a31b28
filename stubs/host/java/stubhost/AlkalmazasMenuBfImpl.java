// Server stand-in (stubs/host): not part of the client. Top-level menus of the applications
// (krt_alkalmazas_menuk): recording, removing, approving and refusing them (DBA04_2, URF03_4).
package stubhost;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.bf.JdvOverlappingValiditesException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.alkmenu.AlkalmazasMenuBf;
import pelrerio.krt.alkmenu.AlkalmazasMenuRec;

/**
 * A row is new until approved (jovahagyva_boo null), valid once approved ('I'), refused ('N').
 * Removing a row nobody approved yet deletes it; removing an approved one marks it invalid
 * (ervtelenre_kijeloles_datum), which the next approval turns into the end of its validity.
 */
public class AlkalmazasMenuBfImpl implements AlkalmazasMenuBf
{
	private static final String TABLE = "KRT_ALKALMAZAS_MENUK";

	private final HostCall call;

	public AlkalmazasMenuBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Records a new top-level menu of an application, waiting for approval. Its validity starts
	 * today when no start is given; JdvOverlappingValiditesException when the application already
	 * has the menu (not refused) for an overlapping period.
	 */
	public AlkalmazasMenuRec insertAlkalmazasMenu(JdvNumber alk_id, JdvNumber mnu_id, JdvNumber sorszam, JdvDate erv_kezd_datum,
		JdvDate erv_vege_datum, JdvNumber letrehozo) throws JdvBfException
	{
		JdvDate kezd = erv_kezd_datum != null ? erv_kezd_datum : new JdvDate();
		Object overlapping = call.queryValue("select count(*) from krt_alkalmazas_menuk where alk_id = ? and mnu_id = ?"
			+ " and (jovahagyva_boo is null or jovahagyva_boo = 'I')"
			+ " and erv_kezd_datum <= ftools.ormaxdate(?) and ? <= ftools.ormaxdate(erv_vege_datum)",
			new Object[] { alk_id, mnu_id, erv_vege_datum, kezd });
		if (((JdvNumber) overlapping).intValue() > 0)
		{
			throw new JdvOverlappingValiditesException();
		}
		JdvNumber id = call.nextId(TABLE);
		JdvDateTime most = new JdvDateTime();
		call.update("insert into krt_alkalmazas_menuk (id, alk_id, mnu_id, sorszam, erv_kezd_datum, erv_vege_datum,"
			+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, alk_id, mnu_id, sorszam, kezd, erv_vege_datum, letrehozo, most, letrehozo, most });
		return getAlkalmazasMenu(id);
	}

	/**
	 * Removes the row (the client sends the modifier and time it read, and the user removing it):
	 * a row not approved yet is deleted (null comes back), an approved one is marked invalid as of
	 * today and comes back so.
	 */
	public AlkalmazasMenuRec deleteAlkalmazasMenu(JdvNumber id, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber modosito)
		throws JdvBfException
	{
		call.checkOptimisticLocking(TABLE, id, elozoModosito, elozoModositasIdo);
		AlkalmazasMenuRec rec = getAlkalmazasMenu(id);
		if (rec.isDeletable())
		{
			call.update("delete from krt_alkalmazas_menuk where id = ?", new Object[] { id });
			return null;
		}
		call.update("update krt_alkalmazas_menuk set ervtelenre_kijeloles_datum = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { new JdvDate(), modosito, new JdvDateTime(), id });
		return getAlkalmazasMenu(id);
	}

	public AlkalmazasMenuRec getAlkalmazasMenu(JdvNumber id) throws JdvBfException
	{
		AlkalmazasMenuRec rec = (AlkalmazasMenuRec) call.queryRecord(AlkalmazasMenuRec.class,
			OuterJoinRewriter.rewrite(AlkalmazasMenuRec.getSelectBase() + " and amk.id = ?"), new Object[] { id });
		if (rec == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen alkalmazás-menü: " + id);
		}
		return rec;
	}

	/**
	 * Approves the row as URF03_4 sends it (id, validity start, approval flag, the modifier and
	 * time it read, the approving user): a row marked invalid ends its validity at the marked day,
	 * a new one becomes valid.
	 */
	public void jovahagyas(JdvNumber id, JdvDate erv_kezd_datum, Boolean jovahagyva, JdvNumber elozoModosito,
		JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) throws JdvBfException
	{
		call.checkOptimisticLocking(TABLE, id, elozoModosito, elozoModositasIdo);
		AlkalmazasMenuRec rec = getAlkalmazasMenu(id);
		JdvDateTime most = new JdvDateTime();
		if (rec.getErvtelenreKijelolesDatum() != null)
		{
			call.update("update krt_alkalmazas_menuk set erv_vege_datum = ervtelenre_kijeloles_datum, ervtelenre_kijeloles_datum = null,"
				+ " jovahagyo_erv = ?, jovahagyas_erv_ido = ?, modosito = ?, modositas_ido = ? where id = ?",
				new Object[] { jovahagyo, most, jovahagyo, most, id });
		}
		else
		{
			call.update("update krt_alkalmazas_menuk set jovahagyva_boo = 'I', jovahagyo = ?, jovahagyas_ido = ?,"
				+ " modosito = ?, modositas_ido = ? where id = ?", new Object[] { jovahagyo, most, jovahagyo, most, id });
		}
	}

	/**
	 * Refuses what the row waits for: the marking invalid is taken back, a new row is refused
	 * (jovahagyva_boo 'N').
	 */
	public void elutasitas(JdvNumber id, JdvDate erv_kezd_datum, Boolean jovahagyva, JdvNumber elozoModosito,
		JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) throws JdvBfException
	{
		call.checkOptimisticLocking(TABLE, id, elozoModosito, elozoModositasIdo);
		AlkalmazasMenuRec rec = getAlkalmazasMenu(id);
		JdvDateTime most = new JdvDateTime();
		if (rec.getErvtelenreKijelolesDatum() != null)
		{
			call.update("update krt_alkalmazas_menuk set ervtelenre_kijeloles_datum = null, modosito = ?, modositas_ido = ? where id = ?",
				new Object[] { jovahagyo, most, id });
		}
		else
		{
			call.update("update krt_alkalmazas_menuk set jovahagyva_boo = 'N', jovahagyo = ?, jovahagyas_ido = ?,"
				+ " modosito = ?, modositas_ido = ? where id = ?", new Object[] { jovahagyo, most, jovahagyo, most, id });
		}
	}
}

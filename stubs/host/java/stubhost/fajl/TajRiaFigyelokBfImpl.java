// Server stand-in (stubs/host): not part of the client. The people who get the alarms (RIA02,
// RIA02_1): taj_ria_figyelok.
package stubhost.fajl;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.riasztas.TajRiaFigyelokBf;
import pelrerio.ta2.riasztas.TajRiaFigyelokRec;
import stubhost.HostCall;
import stubhost.RecordMapper;

public class TajRiaFigyelokBfImpl implements TajRiaFigyelokBf
{
	private static final String[] COLUMNS = { "nev", "email", "kell_emailt_kuldeni", "telefonszam", "kell_smst_kuldeni", "megjegyzes" };

	private final HostCall call;

	public TajRiaFigyelokBfImpl(HostCall call)
	{
		this.call = call;
	}

	public TajRiaFigyelokRec getTajRiaFigyelokRec(JdvNumber id) throws JdvBfException
	{
		return (TajRiaFigyelokRec) RecordMapper.read(call, TajRiaFigyelokRec.class, "select * from taj_ria_figyelok where id = ?",
			new Object[] { id });
	}

	public TajRiaFigyelokRec insertRec(TajRiaFigyelokRec rec) throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_RIA_FIGYELOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ria_figyelok (" + RecordMapper.list(COLUMNS, "") + ", id, letrehozo, letrehozas_ido, modosito,"
			+ " modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", RecordMapper.values(rec, COLUMNS, new Object[] { id,
				call.getFelhasznaloId(), most, call.getFelhasznaloId(), most }));
		return getTajRiaFigyelokRec(id);
	}

	/**
	 * The row must still carry the modification time the client read.
	 */
	public TajRiaFigyelokRec updateRec(TajRiaFigyelokRec rec) throws JdvBfException
	{
		if (call.update("update taj_ria_figyelok set " + RecordMapper.list(COLUMNS, " = ?") + ", modosito = ?, modositas_ido = ?"
			+ " where id = ? and modositas_ido = ?", RecordMapper.values(rec, COLUMNS, new Object[] { call.getFelhasznaloId(),
				new JdvDateTime(), rec.getId(), rec.getModositasIdo() })) == 0)
		{
			throw new JdvBfOptimisticLockingException("A figyelőt időközben módosították vagy törölték: " + rec.getId());
		}
		return getTajRiaFigyelokRec(rec.getId());
	}

	public void deleteRec(JdvNumber id) throws JdvBfException
	{
		if (call.update("delete from taj_ria_figyelok where id = ?", new Object[] { id }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen figyelő: " + id);
		}
	}
}

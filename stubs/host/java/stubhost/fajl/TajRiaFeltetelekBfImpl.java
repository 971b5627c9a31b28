// Server stand-in (stubs/host): not part of the client. The alarm on the numbers of people of each
// entitlement colour (RIA01): the conditions (the one row of taj_ria_feltetelek), the measurements
// (taj_ria_meresek) and today's numbers counted from taj_bsj_jog_allapotok.
package stubhost.fajl;

import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.riasztas.RiasztasInfo;
import pelrerio.ta2.riasztas.TajRiaFeltetelekBf;
import pelrerio.ta2.riasztas.TajRiaFeltetelekRec;
import pelrerio.ta2.riasztas.TajRiaMeresekRec;
import stubhost.HostCall;
import stubhost.RecordMapper;

public class TajRiaFeltetelekBfImpl implements TajRiaFeltetelekBf
{
	private static final String[] SZINEK = { "ZOLD", "PIROS", "SARGA", "BARNA", "KEK" };

	private final HostCall call;

	public TajRiaFeltetelekBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Stores the conditions; the row must still carry the modification time the client read.
	 */
	public TajRiaFeltetelekRec mentes(TajRiaFeltetelekRec rec) throws JdvBfException
	{
		String[] columns = RecordMapper.columns(call, "taj_ria_feltetelek", TajRiaFeltetelekRec.class, new String[] { "id" });
		if (call.update("update taj_ria_feltetelek set " + RecordMapper.list(columns, " = ?") + ", modosito = ?, modositas_ido = ?"
			+ " where id = ? and modositas_ido = ?", RecordMapper.values(rec, columns, new Object[] { call.getFelhasznaloId(),
				new JdvDateTime(), rec.getId(), rec.getModositasIdo() })) == 0)
		{
			throw new JdvBfOptimisticLockingException("A riasztási feltételeket időközben módosították: " + rec.getId());
		}
		return feltetelek();
	}

	private TajRiaFeltetelekRec feltetelek() throws JdvBfException
	{
		return (TajRiaFeltetelekRec) RecordMapper.read(call, TajRiaFeltetelekRec.class,
			"select * from taj_ria_feltetelek order by id fetch first 1 rows only", null);
	}

	private int szamol(String szin) throws JdvBfException
	{
		return ((JdvNumber) call.queryValue("select count(*) from taj_bsj_jog_allapotok where jogosult = ?", new Object[] { szin }))
			.intValue();
	}

	public RiasztasInfo frissit() throws JdvBfException
	{
		RiasztasInfo info = new RiasztasInfo();
		info.setFeltetelekRec(feltetelek());
		List meresek = RecordMapper.readAll(call, TajRiaMeresekRec.class, "select * from taj_ria_meresek order by meres_idopont desc", null);
		if (!meresek.isEmpty())
		{
			info.setMeresekRec((TajRiaMeresekRec) meresek.get(0));
		}
		info.setElviMaxValtozo((JdvNumber) call.queryValue("select count(*) from taj_bsj_jog_allapotok", null));
		info.setZoldUjSzamolt(new JdvNumber(szamol("ZOLD")));
		info.setPirosUjSzamolt(new JdvNumber(szamol("PIROS")));
		info.setSargaUjSzamolt(new JdvNumber(szamol("SARGA")));
		info.setBarnaUjSzamolt(new JdvNumber(szamol("BARNA")));
		info.setKekUjSzamolt(new JdvNumber(szamol("KEK")));
		return info;
	}

	/**
	 * A measurement of today's numbers (with the previous ones beside them) and the time of the
	 * last alarm.
	 */
	public void probaRiasztas() throws JdvBfException
	{
		Object[] elozo = call.queryRow("select zold_szamolt_db, piros_szamolt_db, sarga_szamolt_db, barna_szamolt_db, kek_szamolt_db"
			+ " from taj_ria_meresek order by meres_idopont desc fetch first 1 rows only", null);
		JdvDateTime most = new JdvDateTime();
		Object[] params = new Object[16];
		params[0] = call.nextId("TAJ_RIA_MERESEK");
		params[1] = most;
		for (int i = 0; i < SZINEK.length; i++)
		{
			params[2 + 2 * i] = new JdvNumber(szamol(SZINEK[i]));
			params[3 + 2 * i] = elozo == null ? null : elozo[i];
		}
		params[12] = call.getFelhasznaloId();
		params[13] = most;
		params[14] = call.getFelhasznaloId();
		params[15] = most;
		call.update("insert into taj_ria_meresek (id, meres_idopont, zold_szamolt_db, zold_szamolt_elozo_db, piros_szamolt_db,"
			+ " piros_szamolt_elozo_db, sarga_szamolt_db, sarga_szamolt_elozo_db, barna_szamolt_db, barna_szamolt_elozo_db, kek_szamolt_db,"
			+ " kek_szamolt_elozo_db, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
			+ " ?, ?, ?)", params);
		call.update("update taj_ria_feltetelek set utolso_riasztas_datuma = ?", new Object[] { most });
	}
}

// Server stand-in (stubs/host): not part of the client. Postal codes of the present settlements
// (taj_kod_telepul_iranyitoszamok), kept by KAA05_05 / KAA05_05_2.
package stubhost.kodtar;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.IranyitoszamBf;
import pelrerio.ta2.kodtar.IranyitoszamInfo;
import pelrerio.ta2.kodtar.IranyitoszamRec;
import stubhost.HostCall;

/**
 * The rows carry no approval; a postal code belongs to one settlement (jtp_id).
 */
public class IranyitoszamImpl implements IranyitoszamBf
{
	private static final String TABLE = "taj_kod_telepul_iranyitoszamok";

	private final HostCall call;

	public IranyitoszamImpl(HostCall call)
	{
		this.call = call;
	}

	private IranyitoszamRec get(JdvNumber id) throws JdvBfException
	{
		return (IranyitoszamRec) KodtarSql.record(call, IranyitoszamRec.class, "select t.* from " + TABLE + " t where t.id = ?",
			new Object[] { id });
	}

	/**
	 * KAA05_05_2 sends the postal code typed and the settlement's id.
	 */
	public IranyitoszamRec insertRec(String iranyitoszam, JdvNumber jtpId) throws JdvBfException
	{
		JdvNumber id = call.nextId(TABLE);
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		call.update("insert into " + TABLE + " (id, iranyitoszam, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?)", new Object[] { id, iranyitoszam, jtpId, felhasznalo, most, felhasznalo, most });
		return get(id);
	}

	public IranyitoszamRec updateRec(JdvNumber id, String iranyitoszam, JdvNumber jtpId) throws JdvBfException
	{
		get(id);
		call.update("update " + TABLE + " set iranyitoszam = ?, jtp_id = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { iranyitoszam, jtpId, call.getFelhasznaloId(), new JdvDateTime(), id });
		return get(id);
	}

	public void deleteRec(JdvNumber id) throws JdvBfException
	{
		get(id);
		call.update("delete from " + TABLE + " where id = ?", new Object[] { id });
	}

	/**
	 * True when no settlement has this postal code yet.
	 */
	public boolean Egyediseg(String iranyitoszam) throws JdvBfException
	{
		return KodtarSql.nincs(call, "select count(*) from " + TABLE + " where iranyitoszam = ?", new Object[] { iranyitoszam });
	}

	/**
	 * The postal code with its settlement's name and county (the name of its 'MEGYE TAJ' code).
	 */
	public IranyitoszamInfo getIranyitoszamInfo(JdvNumber id) throws JdvBfException
	{
		return (IranyitoszamInfo) KodtarSql.record(call, IranyitoszamInfo.class, "select t.*, j.nev,"
			+ " (select max(k.megnevezes) from krt_kodtarak k where k.kcs_kodcsoport = 'MEGYE TAJ' and k.kod = j.megyekod) megye"
			+ " from " + TABLE + " t left outer join taj_kod_jelen_telepulesek j on j.id = t.jtp_id where t.id = ?", new Object[] { id });
	}
}

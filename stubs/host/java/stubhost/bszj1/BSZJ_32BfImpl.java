// Server stand-in (stubs/host): not part of the client. BSZJ_32 / BSZJ3_1: the TAJ check of a
// reporter and the withdrawal of a filing. BSZJ_32 asks for it (the row's visszavonas_jelzes
// takes where it was asked), BSZJ3_1 approves (the filing's status becomes withdrawn, -9) or
// rejects it (the flag is cleared); each step is kept in taj_bsj_ikt_visszavonasok. The filing is
// a row of the report table (BIK, taj_bsj_bedolgozando_iktatasok) or of the register (IKT,
// taj_bsj_iktatasok), as the screens' tabla column says.
package stubhost.bszj1;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32Bf;
import stubhost.HostCall;

public class BSZJ_32BfImpl implements BSZJ_32Bf
{
	/** iktatas_statusz of a withdrawn filing */
	static final int VISSZAVONT = -9;

	private final HostCall call;

	public BSZJ_32BfImpl(HostCall call)
	{
		this.call = call;
	}

	static String tabla(String iktatasTabla)
	{
		return "IKT".equalsIgnoreCase(iktatasTabla) ? "taj_bsj_iktatasok" : "taj_bsj_bedolgozando_iktatasok";
	}

	/**
	 * BSZJ_32 hands the county code and the value typed as reporter: a TAJ number when the person
	 * register holds it.
	 */
	public boolean isTajSzam(String megyekod, String bejelento) throws JdvBfException
	{
		Object db = call.queryValue("select count(*) from taj_szm_szemelyek where taj = ?", new Object[] { bejelento });
		return ((BigDecimal) db).intValue() > 0;
	}

	/**
	 * BSZJ_32 hands the table (BIK/IKT), the row id, the report id and where it is asked (B/K).
	 */
	public void iktatasVisszavon(String iktatasTabla, JdvNumber id, JdvNumber bikId, String visszavonasHelye) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		int db = call.update("update " + tabla(iktatasTabla) + " set visszavonas_jelzes = ?, modosito = ?, modositas_ido = systimestamp"
			+ " where id = ? and visszavonas_jelzes is null", new Object[] { visszavonasHelye, felhasznalo, id });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("Az iktatás nem található, vagy a visszavonása már jóváhagyásra vár (id = " + id + ")");
		}
		call.update("insert into taj_bsj_ikt_visszavonasok (id, iktatas_tabla, iktatas_id, bik_id, visszavonas_helye, allapot, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, 'V', ?, systimestamp, ?, systimestamp)",
			new Object[] { call.nextId("taj_bsj_ikt_visszavonasok"), iktatasTabla, id, bikId, visszavonasHelye, felhasznalo, felhasznalo });
	}

	/**
	 * BSZJ3_1 hands the table, the row id and the report id.
	 */
	public void iktatasVisszavonElutasit(String iktatasTabla, JdvNumber id, JdvNumber bikId) throws JdvBfException
	{
		lezar(iktatasTabla, id, "E", null, null, null, "visszavonas_jelzes = null");
	}

	/**
	 * BSZJ3_1 hands the table, the row id, the report id, the reporter, the note, the program and
	 * the approver's county.
	 */
	public void iktatasVisszavonJovahagyBejegyez(String iktatasTabla, JdvNumber id, JdvNumber bikId, JdvNumber bejelento,
		String megjegyzes, String program, String mepKod) throws JdvBfException
	{
		lezar(iktatasTabla, id, "J", megjegyzes, program, mepKod, "visszavonas_jelzes = null, iktatas_statusz = " + VISSZAVONT);
		call.update("insert into taj_bsj_utemezett_naplo (id, feladat_tipus, statusz, megjegyzes, letrehozas_ido) values (?, ?, 'OK', ?, systimestamp)",
			new Object[] { call.nextId("taj_bsj_utemezett_naplo"), megjegyzes, program + ": " + iktatasTabla + " " + id + " visszavonva" });
	}

	/**
	 * Closes the waiting request of the row and sets the row's columns.
	 */
	private void lezar(String iktatasTabla, JdvNumber id, String allapot, String megjegyzes, String program, String mepKod, String set) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		int db = call.update("update " + tabla(iktatasTabla) + " set " + set + ", modosito = ?, modositas_ido = systimestamp where id = ? and visszavonas_jelzes is not null",
			new Object[] { felhasznalo, id });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("Az iktatás visszavonása nem vár jóváhagyásra (id = " + id + ")");
		}
		call.update("update taj_bsj_ikt_visszavonasok set allapot = ?, megjegyzes = ?, program = ?, mep_kod = ?, modosito = ?, modositas_ido = systimestamp"
			+ " where iktatas_tabla = ? and iktatas_id = ? and allapot = 'V'",
			new Object[] { allapot, megjegyzes, program, mepKod, felhasznalo, iktatasTabla, id });
	}
}

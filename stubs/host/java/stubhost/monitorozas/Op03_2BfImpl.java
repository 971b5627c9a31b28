// Server stand-in (stubs/host): not part of the client. Processing the KKSZB answers
// (taj_bmk_kkszb_valasz_adatok) that failed ('FH'): matching one to a TAJ person by the link code
// (KKSZB03_2, OP03_2, MAKUJ03_2), or processing it again (KKSZB03_5).
package stubhost.monitorozas;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.OP03_2Bf;
import stubhost.HostCall;

/**
 * An answer is processed when a TAJ person holds its link code: it becomes 'FK' and its errors
 * (place 'BVA') are cleared. Otherwise it keeps its errors (one 'BVA01' at least) and the call
 * answers their number.
 */
public class Op03_2BfImpl implements OP03_2Bf
{
	private final HostCall call;

	public Op03_2BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The person with the TAJ number (tajSzam) gets the answer's (bvaId) link code when it has none,
	 * then the answer is processed; felhasznaloId is the user.
	 */
	public int megfeleltet(String tajSzam, JdvNumber bvaId, JdvNumber felhasznaloId) throws JdvBfException
	{
		call.update("update taj_szm_szemelyek set bm_kapcsolat = ?, modosito = ?, modositas_ido = ? where taj = ? and bm_kapcsolat is null",
			new Object[] { bmKapcsolatiKod(bvaId), felhasznaloId, new JdvDateTime(), tajSzam });
		return feldolgoz(bvaId, felhasznaloId);
	}

	public int ujrafeldolgoztat(JdvNumber bvaId, JdvNumber felhasznaloId) throws JdvBfException
	{
		return feldolgoz(bvaId, felhasznaloId);
	}

	/**
	 * The person (szemelyId) gets the link code; felhasznaloId is the user. JdvNoDataFoundException
	 * when the person is gone or holds another code meanwhile.
	 */
	public void megfeleltetBeallitBmKapcsolat(JdvNumber szemelyId, JdvNumber bmKapcsolat, JdvNumber felhasznaloId)
		throws JdvBfException
	{
		int count = call.update("update taj_szm_szemelyek set bm_kapcsolat = ?, modosito = ?, modositas_ido = ?"
			+ " where id = ? and (bm_kapcsolat is null or bm_kapcsolat = ?)",
			new Object[] { bmKapcsolat, felhasznaloId, new JdvDateTime(), szemelyId, bmKapcsolat });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("A személynek (id = " + szemelyId + ") időközben más BM kapcsolata lett, vagy törölték");
		}
	}

	/**
	 * True when no other person than szemelyId holds the link code bmKapcsolat.
	 */
	public boolean egyediBmKapcsolat(JdvNumber szemelyId, JdvNumber bmKapcsolat) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_szm_szemelyek where bm_kapcsolat = ? and id <> ?",
			new Object[] { bmKapcsolat, szemelyId });
		return ((JdvNumber) count).intValue() == 0;
	}

	private JdvNumber bmKapcsolatiKod(JdvNumber bvaId) throws JdvBfException
	{
		Object[] row = call.queryRow("select bm_kapcsolati_kod from taj_bmk_kkszb_valasz_adatok where id = ?", new Object[] { bvaId });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen KKSZB válasz: " + bvaId);
		}
		return (JdvNumber) row[0];
	}

	private int feldolgoz(JdvNumber bvaId, JdvNumber felhasznalo) throws JdvBfException
	{
		Object holders = call.queryValue("select count(*) from taj_szm_szemelyek where bm_kapcsolat = ?",
			new Object[] { bmKapcsolatiKod(bvaId) });
		if (((JdvNumber) holders).intValue() > 0)
		{
			call.update("update taj_bmk_kkszb_valasz_adatok set feldolgozas_statusz = 'FK' where id = ?", new Object[] { bvaId });
			call.update("delete from taj_hib_hibak where hiba_hely = 'BVA' and sor_id = ?", new Object[] { bvaId });
			return 0;
		}
		Object errors = call.queryValue("select count(*) from taj_hib_hibak where hiba_hely = 'BVA' and sor_id = ?", new Object[] { bvaId });
		if (((JdvNumber) errors).intValue() == 0)
		{
			call.update("insert into taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido,"
				+ " fel_id) values (?, 'BVA', ?, 'BVA01', '8', 2, 'B', ?, ?)",
				new Object[] { call.nextId("TAJ_HIB_HIBAK"), bvaId, new JdvDateTime(), felhasznalo });
			errors = call.queryValue("select count(*) from taj_hib_hibak where hiba_hely = 'BVA' and sor_id = ?", new Object[] { bvaId });
		}
		return ((JdvNumber) errors).intValue();
	}
}

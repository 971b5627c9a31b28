// Server stand-in (stubs/host): not part of the client. The interfaces other systems may call
// (taj_int_interfeszek, DBA08) with their outgoing fields (taj_int_interfesz_adatok, DBA08_1). A
// new or changed interface waits for approval; deleting an approved one marks it invalid, an
// unapproved one goes at once.
package stubhost.fajl;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.interfesz.InterfeszMenuBf;
import pelrerio.ta2.interfesz.InterfeszMenuRec;
import pelrerio.ta2.interfesz.KimenoAdatokRec;
import stubhost.HostCall;
import stubhost.RecordMapper;

public class InterfeszMenuBfImpl implements InterfeszMenuBf
{
	private final HostCall call;

	public InterfeszMenuBfImpl(HostCall call)
	{
		this.call = call;
	}

	public InterfeszMenuRec getInterfeszMenu(JdvNumber id) throws JdvBfException
	{
		return (InterfeszMenuRec) RecordMapper.read(call, InterfeszMenuRec.class, "select * from taj_int_interfeszek where id = ?",
			new Object[] { id });
	}

	/**
	 * The client sends the application, the procedure, the incoming fields' group, the password,
	 * the creator and the witness-protection flag.
	 */
	public InterfeszMenuRec insertInterfeszMenu(String alkalmazas, String eljaras, String input, String jelszo, JdvNumber letrehozo, String tnu)
		throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_INT_INTERFESZEK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_int_interfeszek (id, alkalmazas, eljaras, input, jelszo, tnu, erv_kezd_datum, letrehozo, letrehozas_ido,"
			+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { id, alkalmazas, eljaras, input, jelszo, tnu,
				new JdvDate(System.currentTimeMillis()), letrehozo, most, letrehozo, most });
		return getInterfeszMenu(id);
	}

	/**
	 * The client sends the id, the incoming fields' group, the password, the modifier and time it
	 * read, the modifying user and the flag; the row must still carry what it read.
	 */
	public InterfeszMenuRec updateInterfeszMenu(JdvNumber id, String input, String jelszo, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,
		JdvNumber modosito, String tnu) throws JdvBfException
	{
		if (call.update("update taj_int_interfeszek set input = ?, jelszo = ?, tnu = ?, jovahagyva_boo = null, jovahagyo = null,"
			+ " jovahagyas_ido = null, modosito = ?, modositas_ido = ? where id = ? and modosito = ? and modositas_ido = ?", new Object[] { input,
				jelszo, tnu, modosito, new JdvDateTime(), id, elozoModosito, elozoModositasIdo }) == 0)
		{
			throw new JdvBfOptimisticLockingException("Az interfészt időközben módosították vagy törölték: " + id);
		}
		return getInterfeszMenu(id);
	}

	/**
	 * The client sends the id, the modifier and time it read, the deleting user, and whether the
	 * row was approved (then it is marked invalid from today, else deleted).
	 */
	public void deleteInterfeszMenu(JdvNumber id, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber modosito, boolean jovahagyva)
		throws JdvBfException
	{
		int count = jovahagyva
			? call.update("update taj_int_interfeszek set ervtelenre_kijeloles_datum = trunc(sysdate), modosito = ?, modositas_ido = ?"
				+ " where id = ? and modosito = ? and modositas_ido = ?", new Object[] { modosito, new JdvDateTime(), id, elozoModosito,
					elozoModositasIdo })
			: call.update("delete from taj_int_interfeszek where id = ? and modosito = ? and modositas_ido = ?", new Object[] { id, elozoModosito,
				elozoModositasIdo });
		if (count == 0)
		{
			throw new JdvBfOptimisticLockingException("Az interfészt időközben módosították vagy törölték: " + id);
		}
		if (!jovahagyva)
		{
			call.update("delete from taj_int_interfesz_adatok where int_id = ?", new Object[] { id });
		}
	}

	/**
	 * The client sends the field's position, its code and the interface's id.
	 */
	public KimenoAdatokRec insertKimenoAdatok(JdvNumber sorszam, String adat, JdvNumber intId) throws JdvBfException
	{
		JdvNumber ujId = call.nextId("TAJ_INT_INTERFESZ_ADATOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_int_interfesz_adatok (id, int_id, sorszam, adat, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { ujId, intId, sorszam, adat, call.getFelhasznaloId(), most,
				call.getFelhasznaloId(), most });
		return (KimenoAdatokRec) RecordMapper.read(call, KimenoAdatokRec.class, "select * from taj_int_interfesz_adatok where id = ?",
			new Object[] { ujId });
	}

	public void deleteKimenoAdatok(JdvNumber id) throws JdvBfException
	{
		if (call.update("delete from taj_int_interfesz_adatok where id = ?", new Object[] { id }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen kimenő adat: " + id);
		}
	}
}

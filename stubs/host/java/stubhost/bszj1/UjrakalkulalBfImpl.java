// Server stand-in (stubs/host): not part of the client. KAA211: the recalculation of the
// relationships of a registration number's items, kept in taj_bsj_ujrakalkulalasok.
package stubhost.bszj1;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.UjrakalkulalBf;
import stubhost.HostCall;

public class UjrakalkulalBfImpl implements UjrakalkulalBf
{
	private final HostCall call;

	public UjrakalkulalBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * KAA211 hands the registration number: [0] "true" when it was recalculated already, [1] the
	 * number of its registered items, [2] the number of their TAJ numbers.
	 */
	public String[] ujrakalkTetelekTajok(JdvNumber nyilvszam) throws JdvBfException
	{
		Object volt = call.queryValue("select count(*) from taj_bsj_ujrakalkulalasok where nyilvantartasi_szam = ?", new Object[] { nyilvszam });
		Object[] db = call.queryRow("select count(t.id), count(distinct t.taj_szam) from taj_bsj_tetelek t, taj_bsj_iktatasok i"
			+ " where i.id = t.ikt_id and nvl(t.bejelento_foglalkoztato, i.bejelento_foglalkoztato) = ?", new Object[] { nyilvszam });
		return new String[] { String.valueOf(((JdvNumber) volt).intValue() > 0), db[0].toString(), db[1].toString() };
	}

	/**
	 * KAA211 hands the registration number, the job type, the program and the county.
	 */
	public void ujrakalkBejegyez(JdvNumber nyilvszam, String feladatTipus, String program, String mepKod) throws JdvBfException
	{
		call.update("insert into taj_bsj_ujrakalkulalasok (id, nyilvantartasi_szam, feladat_tipus, program, mep_kod, letrehozo, letrehozas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, systimestamp)",
			new Object[] { call.nextId("taj_bsj_ujrakalkulalasok"), nyilvszam, feladatTipus, program, mepKod, call.getFelhasznaloId() });
	}
}

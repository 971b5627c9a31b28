// Server stand-in (stubs/host): not part of the client. What data a data service gives
// (its request's data groups, taj_ati_adatcsoportok) and a person's logged events
// (taj_ati_szemely_esemeny), for AdatokBeolvasasa.
package stubhost.ka;

import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.AdatokBeolvasasaBf;
import pelrerio.ta2.kabacsa.AdatokBeolvasasaRec;
import stubhost.HostCall;

/**
 * getAdatokAtiId: AdatokBeolvasasaRec rows (adat, funkcio, forras) in the groups' order;
 * getAdatokSzemelyEsemeny: [adat, value, funkcio] rows, one per logged event of the person.
 */
public class AdatokBeolvasasaBfImpl implements AdatokBeolvasasaBf
{
	private final HostCall call;

	public AdatokBeolvasasaBfImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector getAdatokAtiId(JdvNumber atiId) throws JdvBfException
	{
		List rows = call.queryRows("select c.adat, c.funkcio, c.forras from taj_ati_adatszolgaltatasok a"
			+ " join taj_ati_szolgaltatando_adatok s on s.adi_id = a.adi_id join taj_ati_adatcsoportok c on c.id = s.acs_id"
			+ " where a.id = ? order by c.sorrend, c.id", new Object[] { atiId });
		Vector v = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			AdatokBeolvasasaRec rec = new AdatokBeolvasasaRec();
			rec.setAdat((String) row[0]);
			rec.setFunkcio((String) row[1]);
			rec.setForras((String) row[2]);
			v.add(rec);
		}
		return v;
	}

	public Vector getAdatokSzemelyEsemeny(String taj) throws JdvBfException
	{
		List rows = call.queryRows("select to_char(idopont_ido, 'YYYY.MM.DD HH24:MI:SS'),"
			+ " bszj_tools.decode_kodtar('ESEMÉNY TÍPUS TAJ', tipus, trunc(sysdate)) || ' ' || nvl(eljaras, ''), tipus"
			+ " from taj_ati_szemely_esemeny where taj = ? order by idopont_ido", new Object[] { taj });
		Vector v = new Vector();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			Vector sor = new Vector();
			sor.add(row[0]);
			sor.add(row[1]);
			sor.add(row[2]);
			v.add(sor);
		}
		return v;
	}
}

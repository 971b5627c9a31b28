// Server stand-in (stubs/host): not part of the client. A person's data by TAJ for the data
// services (KA_11, AdatokBeolvasasa), read from the person register (taj_szm_szemelyek) and the
// insurance relationships (taj_bsj_jogviszonyok); with a point in time, the data as it stood then.
package stubhost.ka;

import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.kabacsa.TajAtiAdatokBf;
import stubhost.HostCall;

/**
 * The overloads without a time read the data as it stands now. With a time, a person recorded only
 * after it has no data (null), and relationships count that were in force then.
 */
public class TajAtiAdatokBfImpl implements TajAtiAdatokBf
{
	private final HostCall call;

	public TajAtiAdatokBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * One expression over the person's row; null when there is no such person (by the time given).
	 */
	private String szemely(String expr, String taj, JdvDateTime idopont) throws JdvBfException
	{
		Object value = call.queryValue("select " + expr + " from taj_szm_szemelyek where taj = ?"
			+ " and (cast(? as timestamp) is null or letrehozas_ido <= ?)", new Object[] { taj, idopont, idopont });
		return value == null ? null : value.toString();
	}

	public String getNev(String taj) throws JdvBfException
	{
		return getNev(taj, null);
	}

	public String getSzulNev(String taj) throws JdvBfException
	{
		return getSzulNev(taj, null);
	}

	public String getAnyjaNeve(String taj) throws JdvBfException
	{
		return getAnyjaNeve(taj, null);
	}

	public String getSzulHely(String taj) throws JdvBfException
	{
		return getSzulHely(taj, null);
	}

	public String getSzulIdo(String taj) throws JdvBfException
	{
		return getSzulIdo(taj, null);
	}

	public String getPolgar(String taj) throws JdvBfException
	{
		return getPolgar(taj, null);
	}

	public String getLakohely(String taj) throws JdvBfException
	{
		return getLakohely(taj, null);
	}

	public String getTarthely(String taj) throws JdvBfException
	{
		return getTarthely(taj, null);
	}

	public Vector getMunkavallaloiAdatok(String taj) throws JdvBfException
	{
		return getMunkavallaloiAdatok(taj, null);
	}

	public String getEltarto(String taj) throws JdvBfException
	{
		return getEltarto(taj, null);
	}

	public String getEltartoJogviszony(String taj) throws JdvBfException
	{
		return getEltartoJogviszony(taj, null);
	}

	public String getJogcim(String taj) throws JdvBfException
	{
		return getJogcim(taj, null);
	}

	public String getErvenytelen(String taj) throws JdvBfException
	{
		return getErvenytelen(taj, null);
	}

	public String getNev(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("taj_taj.nevgyar(taj)", taj, idopont);
	}

	public String getSzulNev(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("taj_taj.nevgyar(taj, 'SZULETESI')", taj, idopont);
	}

	public String getAnyjaNeve(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("taj_taj.nevgyar(taj, 'ANYJA')", taj, idopont);
	}

	public String getSzulHely(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("taj_kod.etelepules_dk(etp_id_szul)", taj, idopont);
	}

	public String getSzulIdo(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("to_char(szuletes_datum, 'YYYY.MM.DD')", taj, idopont);
	}

	public String getPolgar(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("taj_kod.orszag_dk(ors_id_apolgar)", taj, idopont);
	}

	public String getLakohely(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("taj_taj.cimgyar(taj, 'LAKO')", taj, idopont);
	}

	public String getTarthely(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("taj_taj.cimgyar(taj, 'TART')", taj, idopont);
	}

	/**
	 * [count of relationships as text, relationships, employers' names, employers' addresses], the
	 * lists joined by '#'; null when the person has none.
	 */
	public Vector getMunkavallaloiAdatok(String taj, JdvDateTime idopont) throws JdvBfException
	{
		List rows = call.queryRows("select jgc_jogcimkod || ' ' || to_char(jogosultsag_kezdet_datum, 'YYYY.MM.DD') || '-'"
			+ " || nvl(to_char(jogosultsag_vege_datum, 'YYYY.MM.DD'), ''), bszj_tools.fgl_nev(bejelento_foglalkoztato),"
			+ " bszj_tools.fgl_cim(bejelento_foglalkoztato) from taj_bsj_jogviszonyok where taj_szam = ?"
			+ " and (cast(? as timestamp) is null or (jogosultsag_kezdet_datum <= ? and (jogosultsag_vege_datum is null"
			+ " or jogosultsag_vege_datum >= ?))) order by jogosultsag_kezdet_datum",
			new Object[] { taj, idopont, idopont, idopont });
		if (rows.isEmpty())
		{
			return null;
		}
		StringBuffer[] lists = { new StringBuffer(), new StringBuffer(), new StringBuffer() };
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			for (int k = 0; k < lists.length; k++)
			{
				lists[k].append(row[k] == null ? " " : row[k].toString()).append('#');
			}
		}
		Vector v = new Vector();
		v.add(String.valueOf(rows.size()));
		for (int k = 0; k < lists.length; k++)
		{
			v.add(lists[k].toString());
		}
		return v;
	}

	/**
	 * The insured person the person is maintained by (bejelento_taj_szam of the relationship in
	 * force), with the name.
	 */
	public String getEltarto(String taj, JdvDateTime idopont) throws JdvBfException
	{
		Object value = call.queryValue("select bejelento_taj_szam || ' ' || nvl(taj_taj.nevgyar(bejelento_taj_szam), '')"
			+ " from taj_bsj_jogviszonyok where taj_szam = ? and bejelento_taj_szam is not null"
			+ " and (cast(? as timestamp) is null or jogosultsag_kezdet_datum <= ?) order by jogosultsag_kezdet_datum desc",
			new Object[] { taj, idopont, idopont });
		return value == null ? null : value.toString();
	}

	public String getEltartoJogviszony(String taj, JdvDateTime idopont) throws JdvBfException
	{
		Object value = call.queryValue("select bszj_tools.jogcim_nev(jgc_jogcimkod) from taj_bsj_jogviszonyok"
			+ " where taj_szam = ? and bejelento_taj_szam is not null"
			+ " and (cast(? as timestamp) is null or jogosultsag_kezdet_datum <= ?) order by jogosultsag_kezdet_datum desc",
			new Object[] { taj, idopont, idopont });
		return value == null ? null : value.toString();
	}

	public String getJogcim(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("jogcim", taj, idopont);
	}

	public String getErvenytelen(String taj, JdvDateTime idopont) throws JdvBfException
	{
		return szemely("ervenytelen", taj, idopont);
	}
}

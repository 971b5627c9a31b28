// Server stand-in (stubs/host): not part of the client. The names of codes the screens show next to
// a code: users, county offices, pension funds, titles of insurance and the code tables.
package stubhost.tajszam;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.nevesites.Nevesites;
import stubhost.HostCall;

/**
 * Each answers null for a code it doesn't know.
 */
public class NevesitesImpl implements Nevesites
{
	private final HostCall call;

	public NevesitesImpl(HostCall call)
	{
		this.call = call;
	}

	public String getFelhasznaloNev(JdvNumber val) throws JdvBfException
	{
		return (String) call.queryValue("select megnevezes from krt_felhasznalok where id = ?", new Object[] { val });
	}

	public String getUsernev(JdvNumber val) throws JdvBfException
	{
		return (String) call.queryValue("select usernev from krt_felhasznalok where id = ?", new Object[] { val });
	}

	public String getMepNev(String val) throws JdvBfException
	{
		return (String) call.queryValue("select mep_nev from taj_kod_mepek where mepkod = ?", new Object[] { val });
	}

	public String getPztNev(String val) throws JdvBfException
	{
		return (String) call.queryValue("select penztarnev from taj_bsj_nyugdijpenztarak where penztarkod = ?", new Object[] { val });
	}

	public String getJogcim(String val) throws JdvBfException
	{
		return (String) call.queryValue("select jogcim from taj_bsj_jogcimek where jogcimkod = ?", new Object[] { val });
	}

	public String getIktatasStatusz(String val) throws JdvBfException
	{
		return kod("BSZJ IKTATÁS STÁTUSZ TAJ", val);
	}

	public String getTetelStatusz(String val) throws JdvBfException
	{
		return kod("BSZJ TÉTEL STÁTUSZ TAJ", val);
	}

	public String getBszjAdatforrasTaj(String val) throws JdvBfException
	{
		return kod("ADATFORRÁS TAJ", val);
	}

	private String kod(String csoport, String kod) throws JdvBfException
	{
		return (String) call.queryValue("select megnevezes from krt_kodtarak where kcs_kodcsoport = ? and kod = ?", new Object[] { csoport, kod });
	}
}

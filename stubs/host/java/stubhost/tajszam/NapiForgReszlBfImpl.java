// Server stand-in (stubs/host): not part of the client. The detailed daily turnover of a user: the
// events of one type the user logged on persons (taj_ati_szemely_esemeny and its archive), and the
// time of the user's last receipt.
package stubhost.tajszam;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.igazolvany.NapiForgReszlBf;
import pelrerio.ta2.igazolvany.NapiForgReszlRec;
import stubhost.HostCall;

/**
 * psAlkalmazas is the event type (TAJ204's list); a row is the TAJ number, the person's name, the
 * time, the application's name, the filing number and the approving user.
 */
public class NapiForgReszlBfImpl implements NapiForgReszlBf
{
	private static final String[] TABLAK = { "TAJ_ATI_SZEMELY_ESEMENY", "TAJ_ATI_SZEMELY_ESEMENY_ARCH" };

	private final HostCall call;

	public NapiForgReszlBfImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector getReszletesAdatok(JdvDate pKDate, JdvNumber pUserId, String psAlkalmazas) throws JdvBfException
	{
		return getReszletesAdatok2(pKDate, pKDate, pUserId, psAlkalmazas);
	}

	public Vector getReszletesAdatok2(JdvDate pKezdoDatum, JdvDate pZaroDatum, JdvNumber pUserId, String psAlkalmazas) throws JdvBfException
	{
		return getReszletesAdatok204_02(pKezdoDatum, pZaroDatum, pUserId, psAlkalmazas, new String[] { TABLAK[0] });
	}

	/**
	 * pTajszamok names the event tables to read (the current one, the archive or both).
	 */
	public Vector getReszletesAdatok204_02(JdvDate pKezdoDatum, JdvDate pZaroDatum, JdvNumber pUserId, String psAlkalmazas,
		String[] pTajszamok) throws JdvBfException
	{
		Vector sorok = new Vector();
		for (int t = 0; t < pTajszamok.length; t++)
		{
			String tabla = java.util.Arrays.asList(TABLAK).contains(pTajszamok[t].toUpperCase()) ? pTajszamok[t] : TABLAK[0];
			List rows = call.queryRows("select e.taj, coalesce(trim(s.viselt_vezeteknev || ' ' || s.viselt_utonev1), " + TajSzamImpl.NEV + "),"
				+ " to_char(e.idopont_ido, 'YYYY.MM.DD HH24:MI'), k.megnevezes, coalesce(e.megye || '/' || e.foszam || '/' || e.alszam, ''),"
				+ " e.idegen_felhasznalo from " + tabla + " e left outer join taj_szm_szemelyek s on s.taj = e.taj" + TajSzamImpl.NEV_JOIN
				+ " left outer join krt_kodtarak k on k.kcs_kodcsoport = 'ALKALMAZÁS' and k.kod = e.alkalmazas"
				+ " where e.felhasznalo = ? and e.tipus = ? and e.idopont_ido >= ? and e.idopont_ido < ? order by e.idopont_ido",
				new Object[] { pUserId, psAlkalmazas, pKezdoDatum, kovetkezoNap(pZaroDatum) });
			for (int i = 0; i < rows.size(); i++)
			{
				Object[] row = (Object[]) rows.get(i);
				NapiForgReszlRec rec = new NapiForgReszlRec();
				rec.setTaj((String) row[0]);
				rec.setHasznaltNev((String) row[1]);
				rec.setIdo((String) row[2]);
				rec.setAlkalmazasNev((String) row[3]);
				rec.setIktatoSzam(row[4] == null ? "" : row[4].toString());
				rec.setEngedelyezo((String) row[5]);
				sorok.add(rec);
			}
		}
		return sorok;
	}

	private static JdvDate kovetkezoNap(JdvDate datum)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(datum);
		c.add(Calendar.DATE, 1);
		return new JdvDate(c.getTime());
	}

	public void updUtolsoNyugtaIdo(JdvNumber pUserId, JdvNumber pAlkalmazasId) throws JdvBfException
	{
		int count = call.update("update krt_felhasznalo_alkalmazasok set utolso_nyugta_ido = ? where fel_id = ? and alk_id = ?",
			new Object[] { new JdvDateTime(), pUserId, pAlkalmazasId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("A felhasználónak nincs ilyen alkalmazása: " + pAlkalmazasId);
		}
	}
}

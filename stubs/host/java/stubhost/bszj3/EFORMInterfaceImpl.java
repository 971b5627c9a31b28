// Server stand-in (stubs/host): not part of the client. The differences reported on forms (EFORM,
// BSZJ09...): a form (taj_bsj_eform, state 'BSZJ EFORM TAJ', '2' closed), the measures taken on it
// (taj_bsj_eform_tetelek) and their counts by county.
package stubhost.bszj3;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj09.EFORMInfo;
import pelrerio.ta2.bszj09.EFORMInterface;
import pelrerio.ta2.bszj09.EFORMTetelInfo;
import pelrerio.ta2.bszj09.StatisztikaEredmeny;
import pelrerio.ta2.bszj09.StatisztikaParameter;
import pelrerio.ta2.bszj09.StatisztikaSor;
import stubhost.HostCall;

public class EFORMInterfaceImpl implements EFORMInterface
{
	private static final String MEGYE = "(select min(m.mep_nev) from taj_kod_mepek m where m.mepkod = e.megyekod)";

	private final HostCall call;

	public EFORMInterfaceImpl(HostCall call)
	{
		this.call = call;
	}

	public EFORMInfo getEFORMInfo(JdvNumber id) throws JdvBfException
	{
		EFORMInfo info = new EFORMInfo();
		read("select e.*, taj_krt.felhasznalo(e.modosito) as modositonev, " + MEGYE + " as megyenev,"
			+ " bszj_tools.decode_kodtar('BSZJ ELTÉRÉS TÍPUS TAJ', e.tipus) as tipusnev,"
			+ " bszj_tools.decode_kodtar('BSZJ EFORM TAJ', e.allapot) as allapotnev,"
			+ " (select trim(s.viselt_vezeteknev || ' ' || s.viselt_utonev1) from taj_szm_szemelyek s where s.taj = e.taj) as viseltnev"
			+ " from taj_bsj_eform e where e.id = ?", id, info);
		return info;
	}

	public EFORMTetelInfo getEFORMTetelInfo(JdvNumber id) throws JdvBfException
	{
		EFORMTetelInfo info = new EFORMTetelInfo();
		read("select t.*, taj_krt.felhasznalo(t.letrehozo) as letrehozonev, taj_krt.felhasznalo(t.modosito) as modositonev,"
			+ " bszj_tools.decode_kodtar('BSZJ INTÉZKEDÉS TÍPUS TAJ', t.intezkedes_tipus) as intezkedes_tipus_nev"
			+ " from taj_bsj_eform_tetelek t where t.id = ?", id, info);
		return info;
	}

	/**
	 * Fills the info (EFORMInfo or EFORMTetelInfo) from the one row the query finds.
	 */
	private void read(String sql, JdvNumber id, Object info) throws JdvBfException
	{
		try
		{
			PreparedStatement ps = call.prepare(sql, new Object[] { id });
			try
			{
				ResultSet rs = ps.executeQuery();
				if (!rs.next())
				{
					throw new JdvNoDataFoundException("Nincs ilyen sor: " + id);
				}
				if (info instanceof EFORMInfo)
				{
					((EFORMInfo) info).setProperties(rs);
				}
				else
				{
					((EFORMTetelInfo) info).setProperties(rs);
				}
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw HostCall.bfException(e);
		}
	}

	/**
	 * The measure must still carry the modifier and time the client read; BSZJ09_03 sends no
	 * measure type on modification, the stored one stays.
	 */
	public void eformTetelModositas(EFORMTetelInfo tetel, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
	{
		int count = call.update("update taj_bsj_eform_tetelek set belso_azon = ?, intezkedes_tipus = nvl(?, intezkedes_tipus), megjegyzes = ?, modosito = ?,"
			+ " modositas_ido = ? where id = ? and modosito = ? and modositas_ido = ?", new Object[] { tetel.getBelsoAzon(),
				tetel.getIntezkedesTipus(), tetel.getMegjegyzes(), call.getFelhasznaloId(), new JdvDateTime(), tetel.getId(), modosito,
				modositasIdo });
		if (count == 0)
		{
			throw new JdvBfOptimisticLockingException("Az intézkedést időközben módosították vagy törölték: " + tetel.getId());
		}
	}

	public JdvNumber eformTetelFelvitel(EFORMTetelInfo tetel) throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_BSJ_EFORM_TETELEK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_bsj_eform_tetelek (id, efo_id, belso_azon, intezkedes_tipus, megjegyzes, letrehozo, letrehozas_ido,"
			+ " modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { id, tetel.getEfoId(), tetel.getBelsoAzon(),
				tetel.getIntezkedesTipus(), tetel.getMegjegyzes(), call.getFelhasznaloId(), most, call.getFelhasznaloId(), most });
		return id;
	}

	/**
	 * The forms created between the dates (YYYY.MM.DD, either may be empty) of the county (all when
	 * empty), counted by county and by difference type, state or measure type as asked.
	 */
	public StatisztikaEredmeny getStatisztika(StatisztikaParameter param) throws JdvBfException
	{
		StatisztikaEredmeny eredmeny = new StatisztikaEredmeny();
		eredmeny.setEredmenyElteresTipus(param.isElteresTipus() ? sorok("e.tipus", "BSZJ ELTÉRÉS TÍPUS TAJ", "", param) : new Vector());
		eredmeny.setEredmenyAllapot(param.isAllapot() ? sorok("e.allapot", "BSZJ EFORM TAJ", "", param) : new Vector());
		eredmeny.setEredmenyIntezkedesTipus(param.isIntezkedesTipus() ? sorok("t.intezkedes_tipus", "BSZJ INTÉZKEDÉS TÍPUS TAJ",
			" join taj_bsj_eform_tetelek t on t.efo_id = e.id", param) : new Vector());
		return eredmeny;
	}

	private Vector sorok(String kod, String kodcsoport, String join, StatisztikaParameter param) throws JdvBfException
	{
		Vector sorok = new Vector();
		try
		{
			PreparedStatement ps = call.prepare("select e.megyekod, " + MEGYE + " as megyenev, " + kod + " as kod,"
				+ " bszj_tools.decode_kodtar(?, " + kod + ") as kodnev, count(*) as ertek from taj_bsj_eform e" + join
				+ " where (? is null or e.megyekod = ?) and (? is null or e.letrehozas_ido >= to_date(?, 'YYYY.MM.DD'))"
				+ " and (? is null or e.letrehozas_ido < to_date(?, 'YYYY.MM.DD') + 1) group by e.megyekod, " + kod
				+ " order by e.megyekod, " + kod, new Object[] { kodcsoport, ures(param.getMegyeKod()), ures(param.getMegyeKod()),
					ures(param.getDatumTol()), ures(param.getDatumTol()), ures(param.getDatumIg()), ures(param.getDatumIg()) });
			try
			{
				ResultSet rs = ps.executeQuery();
				while (rs.next())
				{
					StatisztikaSor sor = new StatisztikaSor();
					sor.setProperties(rs);
					sorok.add(sor);
				}
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw HostCall.bfException(e);
		}
		return sorok;
	}

	private static String ures(String s)
	{
		return s == null || s.trim().length() == 0 ? null : s.trim();
	}

	public void lezaras(JdvNumber efoId) throws JdvBfException
	{
		if (call.update("update taj_bsj_eform set allapot = '2', modosito = ?, modositas_ido = ? where id = ? and allapot <> '2'",
			new Object[] { call.getFelhasznaloId(), new JdvDateTime(), efoId }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen lezáratlan EFORM: " + efoId);
		}
	}
}

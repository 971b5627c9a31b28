// Server stand-in (stubs/host): not part of the client. The family doctors' statements (bta,
// BNY_01): one statement per TAJ number (bta_bny_nyilatkozatok), the names of the person
// (taj_szm_szemelyek) and of the county office (taj_kod_mepek).
package stubhost.admin;

import pelrerio.bta.haziorvos.BNY_01Bf;
import pelrerio.bta.haziorvos.BnyNyilatkozatokRec;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import stubhost.HostCall;

/**
 * Code 1: the person agreed (from erv_tol_datum), 2: withdrew (at erv_ig_datum), 3: a statement
 * of an unknown person recorded with the "E" prefix. The client sends the whole record; an update
 * finds the row by its id.
 */
public class BNY01BfImpl implements BNY_01Bf
{
	private static final String SELECT = "select n.id, n.megye, n.ikt_szam1, n.ikt_elo, n.ikt_szam2, n.taj, n.erv_tol_datum, n.erv_ig_datum,"
		+ " n.kod, n.letrehozo, n.letrehozas_ido, n.modosito, n.modositas_ido,"
		+ " (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = n.letrehozo),"
		+ " (select f.vezetek_neve || ' ' || f.uto_neve from krt_felhasznalok f where f.id = n.modosito)"
		+ " from bta_bny_nyilatkozatok n where ";

	private final HostCall call;

	public BNY01BfImpl(HostCall call)
	{
		this.call = call;
	}

	private BnyNyilatkozatokRec read(String where, Object key) throws JdvBfException
	{
		Object[] row = call.queryRow(SELECT + where, new Object[] { key });
		if (row == null)
		{
			return null;
		}
		BnyNyilatkozatokRec rec = new BnyNyilatkozatokRec();
		rec.setId((JdvNumber) row[0]);
		rec.setMegye((String) row[1]);
		rec.setIktSzam1((JdvNumber) row[2]);
		rec.setIktElo((String) row[3]);
		rec.setIktSzam2((JdvNumber) row[4]);
		rec.setTaj((String) row[5]);
		rec.setErvTolDatum((JdvDate) row[6]);
		rec.setErvIgDatum((JdvDate) row[7]);
		rec.setKod((String) row[8]);
		rec.setLetrehozo((JdvNumber) row[9]);
		rec.setLetrehozasIdo((JdvDateTime) row[10]);
		rec.setModosito((JdvNumber) row[11]);
		rec.setModositasIdo((JdvDateTime) row[12]);
		rec.setLetrehozoNeve((String) row[13]);
		rec.setModositoNeve((String) row[14]);
		return rec;
	}

	/**
	 * The name of the county office of the code (mepKod) the user's record carries.
	 */
	public String getMepNev(String mepKod) throws JdvBfException
	{
		Object nev = call.queryValue("select mep_nev from taj_kod_mepek where mepkod = ? order by id", new Object[] { mepKod });
		if (nev == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen MEP kód: " + mepKod);
		}
		return (String) nev;
	}

	/**
	 * The name the person bears, "" for a TAJ number nobody has.
	 */
	public String getViseltNev(String taj) throws JdvBfException
	{
		Object nev = call.queryValue("select trim(viselt_vezeteknev || ' ' || viselt_utonev1 || ' ' || nvl(viselt_utonev2, ''))"
			+ " from taj_szm_szemelyek where taj = ?", new Object[] { taj });
		return nev == null ? "" : (String) nev;
	}

	/**
	 * The check digit of a TAJ number: the first eight digits weighted 3 and 7 in turn, summed, the
	 * last digit of the sum is the ninth.
	 */
	public boolean cdvRendben(String taj) throws JdvBfException
	{
		if (taj == null || !taj.matches("[0-9]{9}"))
		{
			return false;
		}
		int osszeg = 0;
		for (int i = 0; i < 8; i++)
		{
			osszeg += (taj.charAt(i) - '0') * (i % 2 == 0 ? 3 : 7);
		}
		return osszeg % 10 == taj.charAt(8) - '0';
	}

	/**
	 * The statement of the TAJ number, null when there is none.
	 */
	public BnyNyilatkozatokRec keresRec(String taj) throws JdvBfException
	{
		return read("n.taj = ?", taj);
	}

	public BnyNyilatkozatokRec insert(BnyNyilatkozatokRec rec) throws JdvBfException
	{
		JdvNumber id = call.nextId("BTA_BNY_NYILATKOZATOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into bta_bny_nyilatkozatok (id, megye, ikt_szam1, ikt_elo, ikt_szam2, taj, erv_tol_datum, erv_ig_datum, kod,"
			+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, rec.getMegye(), rec.getIktSzam1(), rec.getIktElo(), rec.getIktSzam2(), rec.getTaj(), rec.getErvTolDatum(),
				rec.getErvIgDatum(), rec.getKod(), rec.getLetrehozo(), most, rec.getModosito(), most });
		return read("n.id = ?", id);
	}

	/**
	 * Agreement: the statement gets code 1 with its start; a withdrawal recorded before is
	 * dropped.
	 */
	public BnyNyilatkozatokRec updateKod1(BnyNyilatkozatokRec rec) throws JdvBfException
	{
		return update(rec, "1", rec.getErvTolDatum(), null);
	}

	/**
	 * Withdrawal: code 2, the agreement's start stays and the withdrawal day is its end.
	 */
	public BnyNyilatkozatokRec updateKod2(BnyNyilatkozatokRec rec) throws JdvBfException
	{
		return update(rec, "2", rec.getErvTolDatum(), rec.getErvIgDatum());
	}

	/**
	 * A statement of the "E" prefix whose TAJ number nobody has: code 3 with the dates as sent.
	 */
	public BnyNyilatkozatokRec updateKod3(BnyNyilatkozatokRec rec) throws JdvBfException
	{
		return update(rec, "3", rec.getErvTolDatum(), rec.getErvIgDatum());
	}

	private BnyNyilatkozatokRec update(BnyNyilatkozatokRec rec, String kod, JdvDate tol, JdvDate ig) throws JdvBfException
	{
		int count = call.update("update bta_bny_nyilatkozatok set megye = ?, ikt_szam1 = ?, ikt_elo = ?, ikt_szam2 = ?, taj = ?,"
			+ " erv_tol_datum = ?, erv_ig_datum = ?, kod = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { rec.getMegye(), rec.getIktSzam1(), rec.getIktElo(), rec.getIktSzam2(), rec.getTaj(), tol, ig, kod,
				rec.getModosito(), new JdvDateTime(), rec.getId() });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("A nyilatkozatot időközben törölték: " + rec.getTaj());
		}
		return read("n.id = ?", rec.getId());
	}
}

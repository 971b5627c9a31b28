// Server stand-in (stubs/host): not part of the client. Printing certificates in groups (TAJ202,
// TAJ202_U): registered-mail numbers from the county office's range, marking the printed ones,
// the export for the post (taj_szm_winpa_terti_export), and the arrival of the return receipts
// (TAJ203).
package stubhost.tajszam;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.igazolvany.CsoportosBf;
import stubhost.HostCall;

/**
 * The callers hand: igazolvanyUpdate (comma separated certificate ids, posted or handed over),
 * ragszam (user, certificate id), eltavolit (certificate id, 0 posted / 1 handed over),
 * erkeztetesQuery (registered-mail number), erkeztetesUpdate (registered-mail number, date of the
 * return receipt, date of taking over, user), winPaExport (user, TAJ numbers, file name).
 */
public class CsoportosBfImpl implements CsoportosBf
{
	private final HostCall call;

	public CsoportosBfImpl(HostCall call)
	{
		this.call = call;
	}

	public void igazolvanyUpdate(String psTAJ, boolean plErvenyes) throws JdvBfException
	{
		String[] ids = psTAJ.split(",");
		for (int i = 0; i < ids.length; i++)
		{
			call.update("update taj_szm_igazolvanyok set " + (plErvenyes ? "ut_postazas_datum" : "kiallitas_ido") + " = trunc(sysdate),"
				+ " ujrapostazni = 'N', modositas_ido = ? where id = ?", new Object[] { new JdvDateTime(), new JdvNumber(ids[i].trim()) });
			if (plErvenyes)
			{
				call.update("update taj_szm_postazasi_cimek set postazas_datum = trunc(sysdate) where kty_id = ?", new Object[] { new JdvNumber(ids[i].trim()) });
			}
		}
	}

	/**
	 * The next number of the user's county office (RR + six digits + HU), -1 when its range is used
	 * up.
	 */
	public int ragszam(int felhasznaloId, String igazolvanyId) throws JdvBfException
	{
		Object[] mep = call.queryRow("select m.id, m.ragszam_ig, coalesce(m.utolso_ragszam, m.ragszam_tol) from krt_felhasznalok f join taj_kod_mepek m"
			+ " on m.id = f.mep_id where f.id = ?", new Object[] { Integer.valueOf(felhasznaloId) });
		if (mep == null)
		{
			throw new JdvNoDataFoundException("A felhasználónak nincs megyei pénztára: " + felhasznaloId);
		}
		int kovetkezo = Integer.parseInt(mep[2].toString().substring(2, 8)) + 1;
		if (kovetkezo > Integer.parseInt(mep[1].toString().substring(2, 8)))
		{
			return -1;
		}
		String ragszam = "RR" + String.valueOf(1000000 + kovetkezo).substring(1) + "HU";
		call.update("update taj_kod_mepek set utolso_ragszam = ? where id = ?", new Object[] { ragszam, mep[0] });
		call.update("update taj_szm_igazolvanyok set ut_ragszam = ? where id = ?", new Object[] { ragszam, new JdvNumber(igazolvanyId) });
		call.update("update taj_szm_postazasi_cimek set ragszam = ? where kty_id = ?", new Object[] { ragszam, new JdvNumber(igazolvanyId) });
		return kovetkezo;
	}

	/** The certificate leaves the print list: it and its postal address are deleted. */
	public void eltavolit(int pnId, int pnSorszam) throws JdvBfException
	{
		call.update("delete from taj_szm_postazasi_cimek where kty_id = ?", new Object[] { Integer.valueOf(pnId) });
		if (call.update("delete from taj_szm_igazolvanyok where id = ? and kiadas_modja = ?", new Object[] { Integer.valueOf(pnId),
			pnSorszam == 0 ? "2" : "3" }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen igazolvány a listán: " + pnId);
		}
	}

	/**
	 * Name, birth date, date of issue, date of posting, postal code, settlement and address of the
	 * posted certificate; null when no certificate has the number.
	 */
	public Vector erkeztetesQuery(String psWhere) throws JdvBfException
	{
		Object[] row = call.queryRow("select i.nev, i.szuletes_datum, i.kiallitas_ido, i.ut_postazas_datum, p.iranyitoszam, p.telepules, p.cim"
			+ " from taj_szm_igazolvanyok i left outer join taj_szm_postazasi_cimek p on p.kty_id = i.id where " + szerint("i.ut_ragszam"),
			new Object[] { psWhere });
		if (row == null)
		{
			return null;
		}
		Vector v = new Vector();
		for (int i = 0; i < row.length; i++)
		{
			v.add(row[i] instanceof JdvDate ? new Date(((JdvDate) row[i]).getTime()) : row[i]);
		}
		return v;
	}

	public void erkeztetesUpdate(String psIktatoSzam, Date pdErkeztetesDatum, Date pdExportDatum, int pnExportStatusz) throws JdvBfException
	{
		JdvDate terti = pdErkeztetesDatum == null ? null : new JdvDate(pdErkeztetesDatum);
		int count = call.update("update taj_szm_igazolvanyok set ut_terti_veveny_datum = ?, atvetel_datum = ?, ut_postazas_sikere = 'I', modosito = ?,"
			+ " modositas_ido = ? where " + szerint("ut_ragszam"), new Object[] { terti, pdExportDatum == null ? null : new JdvDate(pdExportDatum),
				Integer.valueOf(pnExportStatusz), new JdvDateTime(), psIktatoSzam });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen ragszám: " + psIktatoSzam);
		}
		call.update("update taj_szm_postazasi_cimek set terti_veveny_datum = ? where " + szerint("ragszam"), new Object[] { terti, psIktatoSzam });
	}

	/**
	 * TAJ203 takes the number's digits (its field takes digits only): RR000121HU is found by 121 or
	 * 000121 as well.
	 */
	private static String szerint(String oszlop)
	{
		return "cast(nullif(regexp_replace(" + oszlop + ", '[^0-9]', ''), '') as decimal(20)) = cast(? as decimal(20))";
	}

	/**
	 * One export row for the latest posted certificate of each TAJ number, with the person's latest
	 * filing number.
	 */
	public void winPaExport(int pnExportSorszam, ArrayList<String> plstIgazolvanyok, String psKiadasModja) throws JdvBfException
	{
		for (int i = 0; i < plstIgazolvanyok.size(); i++)
		{
			call.update("insert into taj_szm_winpa_terti_export (id, fajl_nev, iktatoszam, nev, irsz, telepules, cim) select ?, ?,"
				+ " (select lpad(k.foszam, 7, '0') || '-' || k.sav || '-' || lpad(k.alszam, 5, '0') || '/' || to_char(k.iktatas_datum, 'YYYY')"
				+ " from taj_szm_iktatasok k where k.id = (select max(l.id) from taj_szm_iktatasok l where l.taj = s.taj)), i.nev,"
				+ " p.iranyitoszam, p.telepules, p.cim from taj_szm_igazolvanyok i join taj_szm_szemelyek s on s.id = i.szm_id"
				+ " left outer join taj_szm_postazasi_cimek p on p.kty_id = i.id where s.taj = ?"
				+ " and i.id = (select max(j.id) from taj_szm_igazolvanyok j where j.szm_id = i.szm_id and j.kiadas_modja = '2')",
				new Object[] { call.nextId("TAJ_SZM_WINPA_TERTI_EXPORT"), psKiadasModja, plstIgazolvanyok.get(i) });
		}
	}
}

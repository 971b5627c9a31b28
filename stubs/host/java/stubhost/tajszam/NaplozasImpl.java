// Server stand-in (stubs/host): not part of the client. The log of events on a person
// (taj_ati_szemely_esemeny) and the user's daily query limit (krt_felhasznalo_alkalmazasok).
package stubhost.tajszam;

import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.tajszam.Naplozas;
import stubhost.HostCall;

/**
 * The callers hand the event row's values in order (TAJ number, application, user, type,
 * register number, county, main number, report type, sub number, data request, mark, filing
 * date); the answer is {remaining limit, message}.
 */
public class NaplozasImpl implements Naplozas
{
	private final HostCall call;

	public NaplozasImpl(HostCall call)
	{
		this.call = call;
	}

	public Vector szemelyEsemeny(String tajszam, int esemenyTipus, int esemenyAlTipus, String nevSajat, String nevAnyja, String irsz,
		String telepules, String kozterulet, String hazszam, String epulet, String lepcsohaz, JdvDate datum) throws JdvBfException
	{
		call.update("insert into taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, felhasznalo, tipus, bszj_nyilvantartasi_szam,"
			+ " megye, foszam, jelentes_tipus, alszam, ati_id, iktatas_datum) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { call.nextId("TAJ_ATI_SZEMELY_ESEMENY"), tajszam, new JdvDateTime(), String.valueOf(esemenyTipus),
				Integer.valueOf(esemenyAlTipus), nevSajat, szam(nevAnyja), irsz, szam(telepules), kozterulet, szam(hazszam), szam(epulet), datum });
		Object[] keret = call.queryRow("select fa.maximum_lekeres_szam - (select count(*) from taj_ati_szemely_esemeny e"
			+ " where e.felhasznalo = fa.fel_id and e.idopont_ido >= trunc(sysdate)) from krt_felhasznalo_alkalmazasok fa"
			+ " where fa.fel_id = ? and fa.alk_id = ?", new Object[] { Integer.valueOf(esemenyAlTipus), Integer.valueOf(esemenyTipus) });
		JdvNumber maradek = keret == null ? null : (JdvNumber) keret[0];
		Vector valasz = new Vector();
		valasz.add(maradek);
		valasz.add(maradek != null && maradek.intValue() <= 0 ? "Elfogyott a napi lekérdezési keret!" : "");
		return valasz;
	}

	public Vector szemelyEsemeny(String tajszam, int esemenyTipus, int esemenyAlTipus, String nevSajat, String nevAnyja, String irsz,
		String telepules, String kozterulet, String hazszam, String epulet, String lepcsohaz) throws JdvBfException
	{
		return szemelyEsemeny(tajszam, esemenyTipus, esemenyAlTipus, nevSajat, nevAnyja, irsz, telepules, kozterulet, hazszam, epulet,
			lepcsohaz, null);
	}

	/**
	 * Looking at a person's picture: an event of type 70 of the logged in user.
	 */
	public void kepnezesEsemeny(String tajszam, String nev, String anyjaNeve, String szuletesiHely, String szuletesiIdo, String irsz,
		String telepules, String kozterulet, String hazszam, JdvDate datum, String lepcsohaz) throws JdvBfException
	{
		call.update("insert into taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, felhasznalo, tipus, iktatas_datum)"
			+ " values (?, ?, ?, ?, ?, '70', ?)", new Object[] { call.nextId("TAJ_ATI_SZEMELY_ESEMENY"), tajszam, new JdvDateTime(),
				call.getAlkalmazasId() == null ? null : call.getAlkalmazasId().toString(), call.getFelhasznaloId(), datum });
	}

	private static JdvNumber szam(String s)
	{
		return s == null || s.trim().length() == 0 ? null : new JdvNumber(s.trim());
	}
}

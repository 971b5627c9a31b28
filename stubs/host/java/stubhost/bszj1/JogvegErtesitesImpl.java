// Server stand-in (stubs/host): not part of the client. JogvegErtesites: employer and county
// lookups for the notices about ended relationships (BSZJJogVeg and the search screens), the
// filing number of a notice, and storing the notice's file (taj_fjl_fajlok) and warning
// (taj_bsj_figyelmeztetesek). The employer register is the stand-in's foglalk_foglalkoztatok_view.
package stubhost.bszj1;

import java.nio.charset.StandardCharsets;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.JogvegErtesites;
import stubhost.HostCall;

public class JogvegErtesitesImpl implements JogvegErtesites
{
	private final HostCall call;

	public JogvegErtesitesImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The screens hand a tax number (8 or 11 digits, dashes or not): the registration number of
	 * the employer with that tax number, null when there is none.
	 */
	public String getNyilvantartasiSzam(String adoszamSzoveg) throws JdvBfException
	{
		String adoszam = adoszamSzoveg == null ? "" : adoszamSzoveg.replaceAll("\\D", "");
		if (adoszam.length() < 8)
		{
			return null;
		}
		Object nyilvSzam = call.queryValue("select min(nyilv_szam) from foglalk_foglalkoztatok_view where replace(ado_szam, '-', '') like ?",
			new Object[] { adoszam + "%" });
		return nyilvSzam == null ? null : nyilvSzam.toString();
	}

	/**
	 * [0] the county of the employer's latest report, [1] name, [2] tax number, [3] postcode, [4]
	 * settlement, [5] address; all null for an unknown registration number.
	 */
	public String[] getFoglAdatok(String ugyfelAzonosito) throws JdvBfException
	{
		String[] adatok = new String[6];
		String nyilvSzam = ugyfelAzonosito == null ? "" : ugyfelAzonosito.trim();
		if (!nyilvSzam.matches("\\d+"))
		{
			return adatok;
		}
		Object[] row = call.queryRow("select (select max(i.megyekod) from taj_bsj_bedolgozando_iktatasok i where i.bejelento_foglalkoztato = f.nyilv_szam),"
			+ " f.megnevezes, f.ado_szam, f.ir_szam, f.helyseg, f.kozterulet || ' ' || f.hazszam from foglalk_foglalkoztatok_view f where f.nyilv_szam = ?",
			new Object[] { new JdvNumber(nyilvSzam) });
		if (row != null)
		{
			for (int i = 0; i < adatok.length; i++)
			{
				adatok[i] = (String) row[i];
			}
		}
		return adatok;
	}

	/**
	 * BSZJJogVeg hands the user's county office (mep) id: [0] its settlement, [1] its head, [2]
	 * its printed name, [3] its address, [4] phone, [5] fax, [6] county code, [7] postcode.
	 */
	public String[] getFelhasznaloMepAdatok(JdvNumber mepId) throws JdvBfException
	{
		Object[] row = call.queryRow("select telepules, osztalyvezeto_neve, nvl(nyomtatasi_nev, mep_nev), iranyitoszam || ' ' || telepules || ', ' || cim,"
			+ " telefon, faxszam, mepkod, iranyitoszam from taj_kod_mepek where id = ?", new Object[] { mepId });
		String[] adatok = new String[8];
		if (row != null)
		{
			for (int i = 0; i < adatok.length; i++)
			{
				adatok[i] = (String) row[i];
			}
		}
		return adatok;
	}

	/**
	 * BSZJJogVeg hands the filing number's two parts, the county, the TAJ number, the notice type,
	 * the person's name, the date of the change, the registration number, the user and the id of
	 * the stored file.
	 */
	public void mentFigyelmeztetes(String ugyfelAzonosito, String hivatkozasiSzam, String megyekod, String taj, String jelentesTipus,
		String szemelyNeve, JdvDate valtozasDatum, JdvNumber nyilvszam, JdvNumber felhasznaloId, JdvNumber fajlId) throws JdvBfException
	{
		call.update("insert into taj_bsj_figyelmeztetesek (id, jelentes_tipus, ertesitett_taj_szam, jogosultsag_valtozas_datum, ugyfel_azonosito, hivatkozasi_szam,"
			+ " nyilvantartasi_szam, figyelmeztetes, level_id, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, systimestamp, ?, systimestamp)",
			new Object[] { call.nextId("taj_bsj_figyelmeztetesek"), jelentesTipus, taj, valtozasDatum, ugyfelAzonosito, hivatkozasiSzam,
				nyilvszam, megyekod + ": " + szemelyNeve, fajlId, felhasznaloId, felhasznaloId });
	}

	/**
	 * BSZJJogVeg hands the notice's text, its document id (azonosito), direction, kind and the
	 * user; the file is catalogued ('K') with the text as content.
	 */
	public JdvNumber mentFajl(String szoveg, String azonosito, String irany, String tipus, JdvNumber felhasznaloId) throws JdvBfException
	{
		JdvNumber id = call.nextId("taj_fjl_fajlok");
		byte[] tartalom = szoveg.getBytes(StandardCharsets.UTF_8);
		call.update("insert into taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, allapot, megjegyzes, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, systimestamp, 'K', ?, ?, ?, systimestamp, ?, systimestamp)",
			new Object[] { id, azonosito, new JdvNumber(tartalom.length), irany + tipus, tartalom, felhasznaloId, felhasznaloId });
		return id;
	}

	/**
	 * BSZJJogVeg hands the county and the registration number: a new filing number of the
	 * notice, [0] county + main number, [1] sub number (one more than the last of the year).
	 */
	public String[] figyelmeztetesIktatas(String megyekod, String nyilvszam) throws JdvBfException
	{
		return IktatoszamKiadasBfImpl.kiad(call, megyekod, "JV", null, nyilvszam, "002", new JdvDate());
	}
}

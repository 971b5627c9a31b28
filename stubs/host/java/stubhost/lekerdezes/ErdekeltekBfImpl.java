// Server stand-in (stubs/host): not part of the client. Enquirers about a person (TAJ101_09_1,
// krt_erdekeltek) and group enquiries (TAJ101_09_2, krt_erdekeltek_csoportos, listed by
// TAJ101_09_3).
package stubhost.lekerdezes;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.CsoportosErdeklodesRec;
import pelrerio.ta2.lekerdezes.ErdekeltekBf;
import pelrerio.ta2.lekerdezes.ErdekeltekRec;
import stubhost.HostCall;

public class ErdekeltekBfImpl implements ErdekeltekBf
{
	private final HostCall call;

	public ErdekeltekBfImpl(HostCall call)
	{
		this.call = call;
	}

	public void insert(ErdekeltekRec erdekelt) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		call.update("insert into krt_erdekeltek (id, neme, szervezet, szerv_iranyitoszam, jtp_id_szerv, kzt_id_szerv, ktj_id_szerv,"
			+ " szerv_hazszam, viselt_dr_hasznalat, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, anyja_dr_hasznalat, vzn_id_anyja,"
			+ " uto_id_anyja1, uto_id_anyja2, etp_id_szul, szuletes_datum, szuletes_kerulet, lako_iranyitoszam, jtp_id_lako, kzt_id_lako,"
			+ " ktj_id_lako, lako_hazszam, lako_epulet, lako_lepcsohaz, lako_szint, lako_ajto, igazolo_dokumentum, igazolo_dok_tipus,"
			+ " erd_oka, taj, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { call.nextId("KRT_ERDEKELTEK"), erdekelt.neme, erdekelt.szervezet, erdekelt.szervIranyitoszam,
				erdekelt.jtpIdSzerv, erdekelt.kztIdSzerv, erdekelt.ktjIdSzerv, erdekelt.szervHazszam, erdekelt.viseltDrHasznalat,
				erdekelt.viseltVezeteknev, erdekelt.viseltUtonev1, erdekelt.viseltUtonev2, erdekelt.anyjaDrHasznalat,
				erdekelt.vznIdAnyja, erdekelt.utoIdAnyja1, erdekelt.utoIdAnyja2, erdekelt.etpIdSzul, erdekelt.szuletesDatum,
				erdekelt.szuletesKerulet, erdekelt.lakoIranyitoszam, erdekelt.jtpIdLako, erdekelt.kztIdLako, erdekelt.ktjIdLako,
				erdekelt.lakoHazszam, erdekelt.lakoEpulet, erdekelt.lakoLepcsohaz, erdekelt.lakoSzint, erdekelt.lakoAjto,
				erdekelt.igazoloDokumentum, erdekelt.igazoloDokTipus, erdekelt.erdOka, erdekelt.taj, felhasznalo, most, felhasznalo,
				most });
	}

	/**
	 * The id of the name in the code table the client names by its decoding function
	 * (TAJ_KOD.VEZETEKNEV, UTONEV, ETELEPULES, KOZTER); null for an empty name or one the table
	 * does not hold. The third argument is the kind of data the screen asks for (2 address, 3
	 * person).
	 */
	public JdvNumber getId(String fuggveny, String nev, int adatfajta) throws JdvBfException
	{
		if (nev == null || nev.trim().length() == 0)
		{
			return null;
		}
		String tabla;
		if ("TAJ_KOD.VEZETEKNEV".equals(fuggveny))
		{
			tabla = "taj_kod_vezetek_nevek";
		}
		else if ("TAJ_KOD.UTONEV".equals(fuggveny))
		{
			tabla = "taj_kod_utonevek";
		}
		else if ("TAJ_KOD.ETELEPULES".equals(fuggveny))
		{
			tabla = "taj_kod_eredendo_telepulesek";
		}
		else if ("TAJ_KOD.KOZTER".equals(fuggveny))
		{
			tabla = "taj_kod_kozteruletek";
		}
		else
		{
			throw new JdvBfException("Ismeretlen kódtár: " + fuggveny);
		}
		return (JdvNumber) call.queryValue("select min(id) from " + tabla + " where upper(nev) = upper(trim(?))", new Object[] { nev });
	}

	public BigDecimal insertCsoportosErd(CsoportosErdeklodesRec csoportosErd) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		JdvNumber id = call.nextId("KRT_ERDEKELTEK_CSOPORTOS");
		call.update("insert into krt_erdekeltek_csoportos (id, szervezet_megnevezes, szervezet_iranyitoszam, szervezet_telepules,"
			+ " szervezet_kozterulet, szervezet_kozterulet_jell, szervezet_hazszam, szervezet_epulet, szervezet_lepcsohaz, szervezet_szint,"
			+ " szervezet_ajto, erdeklodo_viselt_dr_hasznalat, erdeklodo_viselt_vezeteknev, erdeklodo_viselt_utonev1,"
			+ " erdeklodo_viselt_utonev2, erdeklodo_anyja_dr_hasznalat, erdeklodo_anyja_vezeteknev, erdeklodo_anyja_utoneve1,"
			+ " erdeklodo_anyja_utoneve2, erdeklodo_szuletes_telepules, erdeklodo_szuletes_datum, erdeklodo_szuletes_kerulet,"
			+ " erdeklodo_neme, igazolo_dokumentum, igazolo_dok_tipus, erdeklodes_oka, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { id, csoportosErd.szervezetNeve, csoportosErd.szervezetIranyitoszam, csoportosErd.szervezetTelepules,
				csoportosErd.szervezetKozterulet, csoportosErd.szervezetKozterJell, csoportosErd.szervezetHazszam,
				csoportosErd.szervezetEpulet, csoportosErd.szervezetLepcsohaz, csoportosErd.szervezetSzint, csoportosErd.szervezetAjto,
				csoportosErd.viseltDrHasznalat, csoportosErd.viseltVezeteknev, csoportosErd.viseltUtonev1, csoportosErd.viseltUtonev2,
				csoportosErd.anyjaDrHasznalat, csoportosErd.anyjaVezeteknev, csoportosErd.anyjaUtoneve1, csoportosErd.anyjaUtoneve2,
				csoportosErd.szuletesTelepules, csoportosErd.szuletesDatum, csoportosErd.szuletesKerulet, csoportosErd.neme,
				csoportosErd.igazoloDokumentum, csoportosErd.igazoloDokTipus, csoportosErd.erdeklodesOka, felhasznalo, most,
				felhasznalo, most });
		return id;
	}

	/**
	 * Links the enquirer (erdekeltId) to the group enquiry (csoportosErdId).
	 */
	public void updateCsoportosErdRec(BigDecimal erdekeltId, BigDecimal csoportosErdId) throws JdvBfException
	{
		int count = call.update("update krt_erdekeltek_csoportos set erd_id = ?, modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { erdekeltId, call.getFelhasznaloId(), new JdvDateTime(), csoportosErdId });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("krt_erdekeltek_csoportos: nincs ilyen sor (id = " + csoportosErdId + ")");
		}
	}
}

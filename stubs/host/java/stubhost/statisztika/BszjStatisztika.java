// Server stand-in (stubs/host): not part of the client. The monthly BSZJ head counts of
// URF04_2_11Bf, URF04_2_12Bf and URF04_2_13Bf: the relationships (taj_bsj_jeltip_jogviszonyok) of
// the given report types that stand on the last day of the target month, counted by county,
// citizenship (ISO code), legal title and, where asked, employer, payer flag and FEOR.
package stubhost.statisztika;

import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import stubhost.HostCall;

class BszjStatisztika
{
	private BszjStatisztika()
	{
	}

	/**
	 * Rows of megyekod, allampolgarsag, jogcimkod, letszam, then (foglalkoztatonkent)
	 * bejelento_foglalkoztato, kifizetohely ('I'/'N'), then (feorSzerint) feor.
	 */
	static List sorok(HostCall call, String jelentesTipusok, boolean foglalkoztatonkent, boolean feorSzerint, String targyEv,
		String targyHonap) throws JdvBfException
	{
		String csoport = "jv.megyekod, o.iso_szamkod, jv.jgc_jogcimkod"
			+ (foglalkoztatonkent ? ", jv.bejelento_foglalkoztato, f.kifizetohely" : "") + (feorSzerint ? ", j.feor" : "");
		String sql = "select jv.megyekod, o.iso_szamkod, jv.jgc_jogcimkod, count(*)"
			+ (foglalkoztatonkent ? ", jv.bejelento_foglalkoztato, decode(f.kifizetohely, '1', 'I', '0', 'N', f.kifizetohely)" : "")
			+ (feorSzerint ? ", j.feor" : "")
			+ " from taj_bsj_jeltip_jogviszonyok jv"
			+ " join taj_bsj_jogviszonyok j on j.id = jv.id"
			+ " left join taj_szm_szemelyek sz on sz.taj = jv.taj_szam"
			+ " left join taj_kod_orszagok o on o.id = sz.ors_id_apolgar"
			+ " left join foglalk_foglalkoztatok_view f on f.nyilv_szam = jv.bejelento_foglalkoztato"
			+ " where jv.jelentes_tipus in (" + jelentesTipusok + ")"
			+ " and jv.jogosultsag_kezdet_datum <= last_day(to_date(? || ? || '01', 'YYYYMMDD'))"
			+ " and (jv.jogosultsag_vege_datum is null or jv.jogosultsag_vege_datum >= last_day(to_date(? || ? || '01', 'YYYYMMDD')))"
			+ " group by " + csoport + " order by " + csoport;
		return call.queryRows(sql, new Object[] { targyEv, targyHonap, targyEv, targyHonap });
	}
}

// Server stand-in (stubs/host): not part of the client. The person's entitlement to health care
// (taj_bsj_jog_allapotok), from the insurance relations (taj_bsj_jogviszonyok).
package stubhost.tajszam;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.tajszam.SzemelyJogokBf;
import pelrerio.ta2.tajszam.SzemelyJogokRec;
import stubhost.HostCall;
import stubhost.RecordMapper;

public class SzemelyJogokBfImpl implements SzemelyJogokBf
{
	private final HostCall call;

	public SzemelyJogokBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The latest entitlement state of the TAJ number, with the names TAJ220's list shows; null when
	 * it has none.
	 */
	public SzemelyJogokRec keresJogosult(String tajSzam) throws JdvBfException
	{
		return (SzemelyJogokRec) RecordMapper.first(call, SzemelyJogokRec.class, "select jogosult,"
			+ " decode(jogosult, 'ZOLD', 'Zöld', 'PIROS', 'Piros', 'KEK', 'Kék', 'BARNA', 'Barna', 'SARGA', 'Sárga', jogosult) as jogosult_nev,"
			+ " to_char(jogosultsag_frissites_ido, 'YYYY.MM.DD HH24.MI.SS') as frissites_ido, decode(jogosultsag_frissites_oka,"
			+ " 'JOGVISZONY_VALTOZAS', 'Jogviszony változás', 'HIBAS_BEJELENTES', 'Hibás bejelentés', 'TAJ_VALTOZAS', 'TAJ változás',"
			+ " 'OKIRATI_BIZONYITAS', 'Okirati bizonylat', 'OKIRATI_BIZONYITAS_VEGE', 'Okirati bizonylat vége', 'FOGLALKOZATATO_VALTOZAS',"
			+ " 'Foglalkoztató változás', 'MELTANYOSSAG_LEJAR', 'Méltányosság lejár', 'UGYINTEZOI_KERES', 'Ügyintézői kérés',"
			+ " jogosultsag_frissites_oka) as frissites_oka_nev, to_char(valtozas_datum, 'YYYY.MM.DD') as valtozas_datum,"
			+ " bejelento_nyilvantartasi_szam, decode(soron_kivuli, 'I', 'IGEN', 'NEM') as soron_kivuli,"
			+ " bszj_tools.decode_kodtar('JOGOSULTSAG_DONTES_OKA', dontes_oka) as dontes_oka_nev from taj_bsj_jog_allapotok where taj = ?"
			+ " order by jogosultsag_frissites_ido desc",
			new Object[] { tajSzam });
	}

	/**
	 * A new state on the clerk's request: green while an insurance relation is in force today, else
	 * red.
	 */
	public void jogosultsagVizsgalat(String tajSzam) throws JdvBfException
	{
		if (call.queryValue("select id from taj_szm_szemelyek where taj = ?", new Object[] { tajSzam }) == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + tajSzam);
		}
		Object elo = call.queryValue("select count(*) from taj_bsj_jogviszonyok where taj_szam = ? and jogosultsag_kezdet_datum <= trunc(sysdate)"
			+ " and (jogosultsag_vege_datum is null or jogosultsag_vege_datum >= trunc(sysdate))", new Object[] { tajSzam });
		String jogosult = ((Number) elo).intValue() > 0 ? "ZOLD" : "PIROS";
		String elozo = (String) call.queryValue("select jogosult from taj_bsj_jog_allapotok where taj = ? order by jogosultsag_frissites_ido desc",
			new Object[] { tajSzam });
		call.update("insert into taj_bsj_jog_allapotok (id, taj, jogosult, jogosultsag_frissites_ido, jogosultsag_frissites_oka, soron_kivuli,"
			+ " valtozas_datum) values (?, ?, ?, ?, 'UGYINTEZOI_KERES', 'N', ?)", new Object[] { call.nextId("TAJ_BSJ_JOG_ALLAPOTOK"), tajSzam,
				jogosult, new JdvDateTime(), jogosult.equals(elozo) ? null : new JdvDate() });
	}
}

// Server stand-in (stubs/host): not part of the client. BSZJ_34_08_1 "Jogviszony" button: opens a
// relationship (taj_bsj_jogviszonyok) from a registered report item (taj_bsj_tetelek) with the
// reason text; the answer is the code BSZJ_34_08_1 shows (0 created, 1 no such item, 2 not an 08
// report, 3 TAJ not in the register, 4 reporter unknown, 5 no start date).
package stubhost.bszj1;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0315.BSZJ_34_08_1_Bf;
import stubhost.HostCall;

public class BSZJ_34_08_1_BfImpl implements BSZJ_34_08_1_Bf
{
	private final HostCall call;

	public BSZJ_34_08_1_BfImpl(HostCall call)
	{
		this.call = call;
	}

	public JdvNumber jogvGomb(JdvNumber p_BIK_ID, JdvNumber p_GOMBID, String p_TUGRID) throws JdvBfException
	{
		Object[] t = call.queryRow("select i.jelentes_tipus, t.taj_szam, nvl(t.bejelento_foglalkoztato, i.bejelento_foglalkoztato),"
			+ " nvl(t.bejelento_taj_szam, i.bejelento_taj_szam), t.jogcimkod, t.feor, t.munkaido, t.jogosultsag_kezdet_datum, t.jogosultsag_vege_datum"
			+ " from taj_bsj_tetelek t, taj_bsj_iktatasok i where i.id = t.ikt_id and t.id = ?", new Object[] { p_BIK_ID });
		int kod;
		if (t == null)
		{
			kod = 1;
		}
		else if (!"08".equals(t[0]))
		{
			kod = 2;
		}
		else if (((BigDecimal) call.queryValue("select count(*) from taj_szm_szemelyek where taj = ? and ervenytelen is null", new Object[] { t[1] })).intValue() == 0)
		{
			kod = 3;
		}
		else if (t[2] == null && t[3] == null)
		{
			kod = 4;
		}
		else if (t[7] == null)
		{
			kod = 5;
		}
		else
		{
			call.update("insert into taj_bsj_jogviszonyok (id, taj_szam, bejelento_foglalkoztato, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido,"
				+ " jogosultsag_kezdet_datum, jogosultsag_vege_datum, indito_bjt_id, letrehozas_oka, letrehozo, letrehozas_ido, modosito, modositas_ido)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'GB', ?, systimestamp, ?, systimestamp)",
				new Object[] { call.nextId("taj_bsj_jogviszonyok"), t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], p_BIK_ID, p_GOMBID, p_GOMBID });
			call.update("update taj_bsj_tetelek set indokolas = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
				new Object[] { p_TUGRID, p_GOMBID, p_BIK_ID });
			kod = 0;
		}
		return new JdvNumber(kod);
	}
}

// Server stand-in (stubs/host): not part of the client. TAJ number checks and the person's name and
// address by TAJ number (taj_szm_szemelyek with the name and place code tables).
package stubhost.tajszam;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.ta2.tajszam.TajSzam;
import pelrerio.ta2.tajszam.TajSzemelyInfo;
import stubhost.HostCall;
import stubhost.RecordMapper;

/**
 * ellenoriz answers -1 for a good number, else the message code (HIBA_CDV, HIBA_NEM_LETEZIK) the
 * screens show.
 */
public class TajSzamImpl implements TajSzam
{
	/** The person's own name: surname and given names from the name tables. */
	static final String NEV = "trim(v.nev || ' ' || u1.nev || coalesce(' ' || u2.nev, ''))";

	static final String NEV_JOIN = " left outer join taj_kod_vezetek_nevek v on v.id = s.vzn_id_sajat"
		+ " left outer join taj_kod_utonevek u1 on u1.id = s.uto_id_sajat1 left outer join taj_kod_utonevek u2 on u2.id = s.uto_id_sajat2";

	/** The address of residence: postal code, settlement, public space, its kind and house number. */
	static final String LAKCIM = "trim(s.lako_iranyitoszam || ' ' || coalesce(t.nev, '') || ' ' || coalesce(k.nev, '') || ' '"
		+ " || coalesce(j.nev, '') || ' ' || coalesce(s.lako_hazszam, ''))";

	static final String CIM_JOIN = " left outer join taj_kod_jelen_telepulesek t on t.id = s.jtp_id_lako"
		+ " left outer join taj_kod_kozteruletek k on k.id = s.kzt_id_lako left outer join taj_kod_kozterulet_jellegek j on j.id = s.ktj_id_lako";

	private final HostCall call;

	public TajSzamImpl(HostCall call)
	{
		this.call = call;
	}

	public int ellenoriz(String tajszam) throws JdvBfException
	{
		if (!cdvRendben(tajszam))
		{
			return HIBA_CDV;
		}
		return letezik(tajszam) ? -1 : HIBA_NEM_LETEZIK;
	}

	public TajSzemelyInfo getBszjAdatok(String tajSzam) throws JdvBfException
	{
		TajSzemelyInfo info = (TajSzemelyInfo) RecordMapper.first(call, TajSzemelyInfo.class, "select m.mepkod as mep_kod, s.taj as taj_szam,"
			+ " v.nev as vzn_nev, trim(u1.nev || coalesce(' ' || u2.nev, '')) as uto_nev, s.lako_iranyitoszam as irszam, t.nev as helyseg,"
			+ " trim(coalesce(k.nev, '') || ' ' || coalesce(j.nev, '')) as kozterulet, s.lako_hazszam as hazszam,"
			+ " o.iso_szamkod as allampolgarsag_kod, case when s.ervenytelen is null then 1 else 2 end as taj_statusz"
			+ " from taj_szm_szemelyek s" + NEV_JOIN + CIM_JOIN + " left outer join taj_kod_mepek m on m.id = s.mep_id"
			+ " left outer join taj_kod_orszagok o on o.id = s.ors_id_apolgar where s.taj = ?", new Object[] { tajSzam });
		if (info == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen TAJ szám: " + tajSzam);
		}
		return info;
	}

	public boolean letezik(String tajszam) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_szm_szemelyek where taj = ?", new Object[] { tajszam });
		return ((Number) count).intValue() > 0;
	}

	public boolean cdvRendben(String tajszam) throws JdvBfException
	{
		return Sorok.cdvRendben(tajszam);
	}

	public String getNev(String tajszam) throws JdvBfException
	{
		return (String) call.queryValue("select coalesce(trim(s.viselt_vezeteknev || ' ' || s.viselt_utonev1 || coalesce(' ' || s.viselt_utonev2, '')), "
			+ NEV + ") from taj_szm_szemelyek s" + NEV_JOIN + " where s.taj = ?", new Object[] { tajszam });
	}

	public String getCim(String tajszam) throws JdvBfException
	{
		return (String) call.queryValue("select " + LAKCIM + " from taj_szm_szemelyek s" + CIM_JOIN + " where s.taj = ?",
			new Object[] { tajszam });
	}
}

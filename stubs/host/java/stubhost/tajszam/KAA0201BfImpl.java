// Server stand-in (stubs/host): not part of the client. Registering the duplicate of an official
// certificate the ID-card office (BM) issued, for the TAJ numbers of its data file: the
// certificate is recorded to be handed over (then printed by TAJ202 in its delivered mode).
package stubhost.tajszam;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.igazolvany.KAA0201Bf;
import stubhost.HostCall;

/**
 * regisztralTaj answers 1 for a TAJ number not in the register, 2 when the person already has a
 * certificate waiting to be printed, 3 when it registered one; the second argument is the user.
 */
public class KAA0201BfImpl implements KAA0201Bf
{
	private final HostCall call;

	public KAA0201BfImpl(HostCall call)
	{
		this.call = call;
	}

	public int regisztralTaj(String taj, int privilIdoInMsec) throws JdvBfException
	{
		Object szmId = call.queryValue("select id from taj_szm_szemelyek where taj = ?", new Object[] { taj });
		if (szmId == null)
		{
			return 1;
		}
		Object varo = call.queryValue("select count(*) from taj_szm_igazolvanyok where szm_id = ? and kiadas_modja = '3' and kiallitas_ido is null",
			new Object[] { szmId });
		if (((Number) varo).intValue() > 0)
		{
			return 2;
		}
		JdvNumber felId = new JdvNumber(String.valueOf(privilIdoInMsec));
		JdvNumber id = call.nextId("TAJ_SZM_IGAZOLVANYOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_szm_igazolvanyok (id, szm_id, nev, szuletes_datum, igazolvany_tipus, kiadas_modja, ujrapostazni, letrehozo,"
			+ " letrehozas_ido, modosito, modositas_ido) select ?, s.id, coalesce(trim(s.viselt_vezeteknev || ' ' || s.viselt_utonev1), " + TajSzamImpl.NEV
			+ "), s.szuletes_datum, '1', '3', 'N', ?, ?, ?, ? from taj_szm_szemelyek s" + TajSzamImpl.NEV_JOIN + " where s.id = ?",
			new Object[] { id, felId, most, felId, most, szmId });
		return 3;
	}
}

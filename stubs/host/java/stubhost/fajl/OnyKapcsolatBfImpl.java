// Server stand-in (stubs/host): not part of the client. The link to the national register (ÖNY,
// ONY_01, ONY_02): requests for a new connection code ('U'), its exchange ('C') and deletion ('D')
// wait in taj_ony_tajbszj_esemenyek until the interface takes them (a row of
// taj_ony_interfesz_naplo for the event); a 4T change ('S') is shown against the person's archive.
package stubhost.fajl;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ony.NegyTValtozasRec;
import pelrerio.ta2.ony.OnyKapcsolatBf;
import stubhost.HostCall;

public class OnyKapcsolatBfImpl implements OnyKapcsolatBf
{
	/** The four identity data (4T) of a person row, s: name, birth name, mother's name, place and day of birth. */
	private static final String NEGY_T = "trim(s.viselt_vezeteknev || ' ' || s.viselt_utonev1 || ' ' || s.viselt_utonev2),"
		+ " trim(taj_kod.vezeteknev_dk(s.vzn_id_sajat) || ' ' || taj_kod.utonev_dk(s.uto_id_sajat1) || ' ' || taj_kod.utonev_dk(s.uto_id_sajat2)),"
		+ " trim(taj_kod.vezeteknev_dk(s.vzn_id_anyja) || ' ' || taj_kod.utonev_dk(s.uto_id_anyja1) || ' ' || taj_kod.utonev_dk(s.uto_id_anyja2)),"
		+ " taj_kod.etelepules_dk(s.etp_id_szul), to_char(s.szuletes_datum, 'YYYY.MM.DD')";

	private final HostCall call;

	public OnyKapcsolatBfImpl(HostCall call)
	{
		this.call = call;
	}

	private void bejegyez(String taj, JdvNumber felhasznalo, String folyamat) throws JdvBfException
	{
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_ony_tajbszj_esemenyek (id, taj_szam, folyamat, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?)", new Object[] { call.nextId("TAJ_ONY_TAJBSZJ_ESEMENYEK"), taj, folyamat, felhasznalo, most,
				felhasznalo, most });
	}

	public void kapcsKodCsere(String tranzAzon, JdvNumber kod) throws JdvBfException
	{
		bejegyez(tranzAzon, kod, "C");
	}

	public void kapcsKodTorles(String tranzAzon, JdvNumber kod) throws JdvBfException
	{
		bejegyez(tranzAzon, kod, "D");
	}

	public void ujFelvitel(String tranzAzon, JdvNumber kod) throws JdvBfException
	{
		bejegyez(tranzAzon, kod, "U");
	}

	/**
	 * The 4T data of the person before the change (the latest archive row made before the event)
	 * and now.
	 */
	public NegyTValtozasRec getNegyTValtozasok(String tranzAzon, BigDecimal oneId) throws JdvBfException
	{
		Object[] uj = call.queryRow("select " + NEGY_T + " from taj_szm_szemelyek s, taj_ony_tajbszj_esemenyek e"
			+ " where e.id = ? and s.taj = e.taj_szam", new Object[] { oneId });
		if (uj == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen ÖNY esemény: " + oneId);
		}
		Object[] regi = call.queryRow("select " + NEGY_T + " from taj_szm_szemely_archivok s, taj_ony_tajbszj_esemenyek e"
			+ " where e.id = ? and s.taj = e.taj_szam and s.letrehozas_ido <= e.letrehozas_ido order by s.letrehozas_ido desc",
			new Object[] { oneId });
		NegyTValtozasRec rec = new NegyTValtozasRec();
		rec.setUjViseltNev((String) uj[0]);
		rec.setUjSzulNev((String) uj[1]);
		rec.setUjAnyjaNev((String) uj[2]);
		rec.setUjSzulHely((String) uj[3]);
		rec.setUjSzulIdo((String) uj[4]);
		if (regi != null)
		{
			rec.setRegiViseltNev((String) regi[0]);
			rec.setRegiSzulNev((String) regi[1]);
			rec.setRegiAnyjaNev((String) regi[2]);
			rec.setRegiSzulHely((String) regi[3]);
			rec.setRegiSzulIdo((String) regi[4]);
		}
		return rec;
	}

	public String getUtolsoOnyKapcsolat() throws JdvBfException
	{
		Object utolso = call.queryValue("select to_char(max(hivas_ideje), 'YYYY.MM.DD HH24:MI:SS') from taj_ony_interfesz_naplo", null);
		return utolso == null ? "Nem volt még ÖNY kapcsolat" : "Utolsó ÖNY kapcsolat: " + utolso;
	}

	/**
	 * Whether a request of this kind for the TAJ number still waits for the interface.
	 */
	public boolean isElsoBejegyzes(String tranzAzon, String kapcsolat) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_ony_tajbszj_esemenyek e where e.taj_szam = ? and e.folyamat = ?"
			+ " and not exists (select 1 from taj_ony_interfesz_naplo i where i.one_id = e.id)", new Object[] { tranzAzon, kapcsolat }) != null;
	}
}

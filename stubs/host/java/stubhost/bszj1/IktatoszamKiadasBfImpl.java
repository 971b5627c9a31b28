// Server stand-in (stubs/host): not part of the client. Issuing filing numbers
// (taj_bsj_iktatoszam_kiadasok): per county, band and year the main number is the county's
// running number and the sub number one more than the last issued.
package stubhost.bszj1;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.IktSzamKiadRec;
import pelrerio.ta2.bszjuj.IktatoszamKiadasBf;
import stubhost.HostCall;

public class IktatoszamKiadasBfImpl implements IktatoszamKiadasBf
{
	private final HostCall call;

	public IktatoszamKiadasBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Issues and records one number: [0] main number, [1] sub number.
	 */
	static String[] kiad(HostCall call, String megye, String sav, String adoSzam, String targy, String irany, JdvDate bejDat) throws JdvBfException
	{
		String ev = new SimpleDateFormat("yyyy").format(bejDat == null ? new java.util.Date() : bejDat);
		String foszam = (megye == null ? "" : megye) + ev;
		Object utolso = call.queryValue("select max(to_number(alszam)) from taj_bsj_iktatoszam_kiadasok where foszam = ? and ikt_sav = ?",
			new Object[] { foszam, sav });
		String alszam = String.valueOf(utolso == null ? 1 : ((BigDecimal) utolso).intValue() + 1);
		call.update("insert into taj_bsj_iktatoszam_kiadasok (id, megye, ikt_sav, foszam, alszam, ado_szam, targy, irany, bej_datum, letrehozo, letrehozas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, systimestamp)",
			new Object[] { call.nextId("taj_bsj_iktatoszam_kiadasok"), megye, sav, foszam, alszam, adoSzam, targy, irany, bejDat, call.getFelhasznaloId() });
		return new String[] { foszam, alszam };
	}

	public IktSzamKiadRec iktSzamKiad(IktSzamKiadRec forras) throws JdvBfException
	{
		String[] szam = kiad(call, forras.getIMegye(), forras.getIIktSav(), forras.getIAdoSzam(), forras.getITargy(), forras.getIIrany(), forras.getIBejDat());
		forras.setOIktSzam(szam[0]);
		forras.setOIktAlszam(szam[1]);
		forras.setOResult(new JdvNumber(0));
		return forras;
	}

	/**
	 * The same for the letters of the employer register (BSZJ_F3_018).
	 */
	public IktSzamKiadRec iktSzamKiadFs(IktSzamKiadRec forras) throws JdvBfException
	{
		return iktSzamKiad(forras);
	}
}

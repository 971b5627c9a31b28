// Server stand-in (stubs/host): not part of the client. The NAV messages searched by their NAV
// iktatószám (BSZJ70, BSZJ71): each search is logged in taj_bsj_nav_uzenet_keresek, with the
// request to have the message sent again; the messages themselves (XML in fajl) are in the
// message table of their form type.
package stubhost.bszj3;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjnav.KeresesBf;
import stubhost.HostCall;

public class NavKeresesBfImpl implements KeresesBf
{
	private final HostCall call;

	public NavKeresesBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The message table of a form type (the type as the screens' code list names it).
	 */
	static String uzenetTabla(String adatlapTipus)
	{
		String tipus = adatlapTipus == null ? "" : adatlapTipus.trim().toUpperCase();
		if (tipus.endsWith("T1041INT"))
		{
			return "taj_bsj_t1041int_uzenetek";
		}
		if (tipus.endsWith("T1041E") || tipus.endsWith("T1041TEL"))
		{
			return "bsj_t1041e_uzenetek";
		}
		if (tipus.endsWith("T1011"))
		{
			return "taj_bsj_t1011_uzenetek";
		}
		if (tipus.endsWith("T1042") || tipus.endsWith("T1042E"))
		{
			return "taj_bsj_t1042e_uzenetek";
		}
		return "taj_bsj_uzenetek";
	}

	/**
	 * Logs the search; kellUjrakeres records that the message is to be asked from NAV again.
	 */
	public void keresesIgenyRogzites(String adatlapTipus, String apehIktatoszam, JdvNumber felhasznaloId, boolean kellUjrakeres)
		throws JdvBfException
	{
		Object talalat = call.queryValue("select count(*) from " + uzenetTabla(adatlapTipus) + " where apeh_iktatoszam = ?",
			new Object[] { apehIktatoszam });
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_bsj_nav_uzenet_keresek (id, apeh_iktatoszam, adatlap_tipusa, kell_ujrakeres, talalat_eredmenye,"
			+ " nav_keres_idopontja, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Object[] { call.nextId("TAJ_BSJ_NAV_UZENET_KERESEK"), apehIktatoszam, adatlapTipus, kellUjrakeres ? "I" : "N",
				((JdvNumber) talalat).intValue() > 0 ? "Van találat" : "Nincs találat", kellUjrakeres ? most : null, felhasznaloId, most,
				felhasznaloId, most });
	}

	/**
	 * A T1041 message with a reporter error is marked for processing again ('FO').
	 */
	public void foraAllitas(BigDecimal uzenetId) throws JdvBfException
	{
		if (call.update("update taj_bsj_uzenetek set feldolgozas_statusz = 'FO', modosito = ?, modositas_ido = ? where id = ?",
			new Object[] { call.getFelhasznaloId(), new JdvDateTime(), uzenetId }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen üzenet: " + uzenetId);
		}
	}

	public byte[] xmlLetoltes(String adatlapTipus, JdvNumber felhasznaloId, BigDecimal uzenetId) throws JdvBfException
	{
		return fajl(call, "select fajl from " + uzenetTabla(adatlapTipus) + " where id = ?", uzenetId);
	}

	/**
	 * The bytes of the one BLOB the query selects.
	 */
	static byte[] fajl(HostCall call, String sql, Object id) throws JdvBfException
	{
		Object[] row = call.queryRow(sql, new Object[] { id });
		if (row == null || row[0] == null)
		{
			throw new JdvNoDataFoundException("Nincs letölthető fájl: " + id);
		}
		return (byte[]) row[0];
	}

	/**
	 * A request to send it again made today for the same form type and number.
	 */
	public boolean voltMarMaErreIgeny(String adatlapTipus, String apehIktatoszam) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_bsj_nav_uzenet_keresek where adatlap_tipusa = ? and apeh_iktatoszam = ?"
			+ " and kell_ujrakeres = 'I' and trunc(letrehozas_ido) = trunc(sysdate)", new Object[] { adatlapTipus, apehIktatoszam }) != null;
	}
}

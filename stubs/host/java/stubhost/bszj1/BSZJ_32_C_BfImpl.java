// Server stand-in (stubs/host): not part of the client. BSZJ_32_C, faulty reports: the reporter's
// TAJ check, the error list of a filing with its sub number and the employer's contact data (see
// Hibalista), withdrawing a report, warnings (taj_bsj_figyelmeztetesek) and the printed notice
// kept as a file (taj_fjl_fajlok).
package stubhost.bszj1;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32_C_Bf;
import stubhost.HostCall;

public class BSZJ_32_C_BfImpl implements BSZJ_32_C_Bf
{
	private final HostCall call;

	public BSZJ_32_C_BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * BSZJ_32_C hands the county code and the value typed.
	 */
	public boolean isTajSzam(String megyekod, String bejelento) throws JdvBfException
	{
		return Hibalista.isTajSzam(call, bejelento);
	}

	/**
	 * Withdraws the report: the table (BIK/IKT) and the row id; its status becomes withdrawn.
	 */
	public void bszjVisszavon(String iktatasTabla, JdvNumber id) throws JdvBfException
	{
		int db = call.update("update " + BSZJ_32BfImpl.tabla(iktatasTabla) + " set iktatas_statusz = ?, modosito = ?, modositas_ido = systimestamp where id = ?",
			new Object[] { new JdvNumber(BSZJ_32BfImpl.VISSZAVONT), call.getFelhasznaloId(), id });
		if (db == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen iktatás: " + iktatasTabla + " " + id);
		}
	}

	/**
	 * BSZJ_32_C hands the report id, its table (BIK/IKT) and the error list's sub number.
	 */
	public void updateHibalistaDatumAlszam(String bikId, String tabla, String alszam) throws JdvBfException
	{
		Hibalista.datum(call, bikId, tabla, alszam);
	}

	/**
	 * BSZJ_32_C hands the filing's county and main number first.
	 */
	public Vector iktatoszamKeres(String mep, String foszam, String beerkezesDatum, JdvNumber bejelentoFoglalkoztato, String bikId,
		String tabla, boolean egyezesMinta) throws JdvBfException
	{
		return Hibalista.alszam(call, mep, foszam);
	}

	public Vector elerhetoseg(JdvNumber mepId) throws JdvBfException
	{
		return Hibalista.elerhetoseg(call, mepId);
	}

	/**
	 * The items of the report (BIK id) that are still to be processed are marked changed by the
	 * user; true when there were any.
	 */
	public boolean updateTetelek(JdvNumber iktatasId, JdvNumber mepId) throws JdvBfException
	{
		return call.update("update taj_bsj_bedolgozando_tetelek set modosito = ?, modositas_ido = systimestamp where bik_id = ?",
			new Object[] { call.getFelhasznaloId(), iktatasId }) > 0;
	}

	public void insertFigyelmeztetesek(String ugyintezoHh, String figyelmHh, String kod, String targyhonap, JdvNumber mepId, String alapTabla,
		String kodAlapTabla, String info, JdvNumber nyHozzId, String cetelekCkod, JdvNumber megyekod, String figyelmeztetesKod, JdvNumber iktatasId,
		String mezoNevek) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		call.update("insert into taj_bsj_figyelmeztetesek (id, jelentes_tipus, ugyfel_azonosito, hivatkozasi_szam, nyilvantartasi_szam, figyelmeztetes, level_id,"
			+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, systimestamp, ?, systimestamp)",
			new Object[] { call.nextId("taj_bsj_figyelmeztetesek"), kod, ugyintezoHh, figyelmHh, nyHozzId, figyelmeztetesKod + ": " + info, iktatasId, felhasznalo,
				felhasznalo });
	}

	/**
	 * BSZJ_32_C hands the notice's text, its document id and the user's id (8th); the file is
	 * catalogued ('K') with the text as content.
	 */
	public JdvNumber insertFajl(String szoveg, String azonosito, String irany, String tipus, String tableName, String info, String cAblakId,
		String felhasznaloId, String filepath, String targyhonap, String jelentestipus) throws JdvBfException
	{
		JdvNumber id = call.nextId("taj_fjl_fajlok");
		byte[] tartalom = szoveg.getBytes(StandardCharsets.UTF_8);
		JdvNumber felhasznalo = call.getFelhasznaloId();
		call.update("insert into taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, allapot, megjegyzes, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, systimestamp, 'K', ?, ?, ?, systimestamp, ?, systimestamp)",
			new Object[] { id, azonosito, new JdvNumber(tartalom.length), irany + tipus, tartalom, felhasznalo, felhasznalo });
		return id;
	}
}

// Server stand-in (stubs/host): not part of the client. The MÁK newborn records of the online
// queries (taj_mak_ujszulott_lek_adatok, MAKUJ04_2, MAKUJ04_3): their data as text, and their
// reprocessing, which clears the record's errors (taj_hib_hibak, place 'MUA').
package stubhost.monitorozas;

import java.math.BigDecimal;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.MakUjszBf;
import stubhost.HostCall;

public class MakUjszBfImpl implements MakUjszBf
{
	private static final String[] MEZOK = { "id", "bm_kapcsolati_kod", "sorszam", "taj", "szul_nev_dr", "szul_nev_veznev",
		"szul_nev_utonev1", "szul_nev_utonev2", "szul_datum", "szul_telepules", "neme_kod", "neme_nev", "anyja_nev_dr",
		"anyja_nev_veznev", "anyja_nev_utonev1", "anyja_nev_utonev2", "viselt_nev_dr", "viselt_nev_veznev", "viselt_nev_utonev1",
		"viselt_nev_utonev2", "letrehozas_ido" };

	private final HostCall call;

	public MakUjszBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * One line a field: its name padded to a column, then its value.
	 */
	public String getMuaAdatok(BigDecimal mausorId) throws JdvBfException
	{
		StringBuffer select = new StringBuffer("select ");
		for (int i = 0; i < MEZOK.length; i++)
		{
			select.append(i == 0 ? "" : ", ").append(MEZOK[i]);
		}
		Object[] row = call.queryRow(select + " from taj_mak_ujszulott_lek_adatok where id = ?",
			new Object[] { mausorId == null ? null : new BigDecimal(mausorId.toString()) });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen MÁK újszülött tétel: " + mausorId);
		}
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < MEZOK.length; i++)
		{
			StringBuffer nev = new StringBuffer(MEZOK[i].toUpperCase());
			while (nev.length() < 22)
			{
				nev.append(' ');
			}
			text.append(nev).append(row[i] == null ? "" : row[i].toString()).append('\n');
		}
		return text.toString();
	}

	/**
	 * The record (id, with its sequence number) is processed again: its 'MUA' errors are cleared.
	 */
	public void muaRUjrafeldolgozas(JdvNumber mausorId, int sorszam) throws JdvBfException
	{
		List rows = call.queryRows("select id from taj_mak_ujszulott_lek_adatok where id = ? and sorszam = ?",
			new Object[] { mausorId, new Integer(sorszam) });
		if (rows.isEmpty())
		{
			throw new JdvNoDataFoundException("Nincs ilyen MÁK újszülött tétel: " + mausorId + " / " + sorszam);
		}
		call.update("delete from taj_hib_hibak where hiba_hely = 'MUA' and sor_id = ?", new Object[] { mausorId });
	}
}

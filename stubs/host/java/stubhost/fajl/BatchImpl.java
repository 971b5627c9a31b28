// Server stand-in (stubs/host): not part of the client. The batch jobs started from ADM06_2,
// ADM06_4 and ADM06_5, each logged as a run of taj_fjl_futas_naplok: loading the catalogued files
// chosen ('K' to 'O'), writing an outgoing file of the register's data into the outgoing folder
// ('O', sent), or processing the reports chosen (taj_bsj_bedolgozando_iktatasok, status 25 to 30).
package stubhost.fajl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.Batch;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import stubhost.HostCall;

public class BatchImpl implements Batch
{
	private final HostCall call;

	public BatchImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Loads the chosen catalogued files: each becomes done ('O'), with its lines as its items.
	 */
	private void betolt(String futas, Vector fajlIdk) throws JdvBfException
	{
		JdvNumber ftnId = FutasNaploImpl.nyit(call, futas);
		int db = 0;
		for (int i = 0; fajlIdk != null && i < fajlIdk.size(); i++)
		{
			Object[] f = call.queryRow("select tartalom from taj_fjl_fajlok where id = ? and allapot = 'K'", new Object[] { fajlIdk.get(i) });
			if (f == null)
			{
				continue;
			}
			int tetel = f[0] == null ? 0 : new String((byte[]) f[0], StandardCharsets.UTF_8).split("\n").length;
			call.update("update taj_fjl_fajlok set allapot = 'O', ftn_id = ?, feldolgozas_kezdete_ido = ?, tetelszam = ?, jo_tetelszam = ?,"
				+ " hibas_tetelszam = 0, modosito = ?, modositas_ido = ? where id = ?", new Object[] { ftnId, new JdvDateTime(),
					new JdvNumber(tetel), new JdvNumber(tetel), call.getFelhasznaloId(), new JdvDateTime(), fajlIdk.get(i) });
			db++;
		}
		FutasNaploImpl.zar(call, ftnId, "SIKERES FUTÁS: " + db + " fájl");
	}

	/**
	 * Writes an outgoing file (into the folder of the structure type, made when missing) from the
	 * rows of the query, one line a row separated by ';', and registers it as sent.
	 */
	private void kiir(String futas, String struktura, String sql, Object[] params) throws JdvBfException
	{
		JdvNumber ftnId = FutasNaploImpl.nyit(call, futas);
		KonyvtarRec k = new KonyvtarImpl(call).ensureKonyvtarRec(struktura, "K", "1");
		List rows = call.queryRows(sql, params);
		StringBuffer tartalom = new StringBuffer();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			for (int c = 0; c < row.length; c++)
			{
				tartalom.append(c == 0 ? "" : ";").append(row[c] == null ? "" : row[c]);
			}
			tartalom.append('\n');
		}
		String nev = futas.replaceAll("[^A-Za-z]", "") + "_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".txt";
		byte[] bajtok = tartalom.toString().getBytes(StandardCharsets.UTF_8);
		try
		{
			File fajl = new File(call.getFilesFolder(), k.getKonyvtar() + File.separator + nev);
			fajl.getParentFile().mkdirs();
			Files.write(fajl.toPath(), bajtok);
		}
		catch (IOException e)
		{
			FutasNaploImpl.zar(call, ftnId, "SIKERTELEN FUTÁS: " + e);
			throw new JdvBfException(e.toString(), e);
		}
		JdvNumber id = call.nextId("TAJ_FJL_FAJLOK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, kuldes_ido, tetelszam, jo_tetelszam,"
			+ " hibas_tetelszam, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, 0,"
			+ " 'O', ?, ?, ?, ?, ?)", new Object[] { id, nev, new JdvNumber(bajtok.length), most, ftnId, k.getId(), most,
				new JdvNumber(rows.size()), new JdvNumber(rows.size()), bajtok, call.getFelhasznaloId(), most, call.getFelhasznaloId(), most });
		FutasNaploImpl.zar(call, ftnId, "SIKERES FUTÁS: " + rows.size() + " tétel");
	}

	/**
	 * Processes the chosen reports waiting (status 25): they become processed (30).
	 */
	private void feldolgoz(String futas, Vector bikIdk) throws JdvBfException
	{
		JdvNumber ftnId = FutasNaploImpl.nyit(call, futas);
		int db = 0;
		for (int i = 0; bikIdk != null && i < bikIdk.size(); i++)
		{
			db += call.update("update taj_bsj_bedolgozando_iktatasok set iktatas_statusz = 30, modosito = ?, modositas_ido = ?"
				+ " where id = ? and iktatas_statusz = 25", new Object[] { call.getFelhasznaloId(), new JdvDateTime(), bikIdk.get(i) });
		}
		FutasNaploImpl.zar(call, ftnId, "SIKERES FUTÁS: " + db + " jelentés");
	}

	/**
	 * A BM register file given by its content (or the one waiting in the BM folder) is catalogued.
	 */
	public void runBmszlK(byte[] tartalom) throws JdvBfException
	{
		if (tartalom == null)
		{
			new FajlImpl(call).katalogizal();
			return;
		}
		KonyvtarRec k = new KonyvtarImpl(call).ensureKonyvtarRec("BM", "B", "1");
		FajlRec rec = new FajlRec();
		rec.setAzonosito("BMSZL_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".txt");
		rec.setMeret(new JdvNumber(tartalom.length));
		rec.setKntId(k.getId());
		rec.setErkezesIdo(new JdvDateTime());
		rec.setAllapot("K");
		JdvNumber[] valasz = new FajlImpl(call).felvesz(rec);
		call.update("update taj_fjl_fajlok set tartalom = ? where id = ?", new Object[] { tartalom, valasz[0] });
		FutasNaploImpl.zar(call, valasz[1], "SIKERES FUTÁS");
	}

	public void runBmszlSz() throws JdvBfException
	{
		kiir("BMSZL szinkronizálás", "BS", "select taj, bm_kapcsolat from taj_szm_szemelyek where szinkronizalni_boo = 'I' order by taj", null);
	}

	public void runBmszlA(Vector list) throws JdvBfException
	{
		betolt("BMSZL aktualizálás", list);
	}

	public void runOBab(Vector list, String s) throws JdvBfException
	{
		betolt("ÖNY betöltés (" + s + ")", list);
	}

	/**
	 * The list of the chosen files' items, as an outgoing file.
	 */
	public void runOBabLista(Vector list, String s) throws JdvBfException
	{
		StringBuffer idk = new StringBuffer("-1");
		Object[] params = new Object[list == null ? 0 : list.size()];
		for (int i = 0; i < params.length; i++)
		{
			idk.append(", ?");
			params[i] = list.get(i);
		}
		kiir("ÖNY betöltési lista (" + s + ")", "OL", "select azonosito, tetelszam, allapot from taj_fjl_fajlok where id in (" + idk
			+ ") order by azonosito", params);
	}

	public void runBOaf(boolean valtozasok) throws JdvBfException
	{
		kiir("BSZJ-ÖNY adatfájl" + (valtozasok ? " (változások)" : ""), "BO", "select taj_szam, folyamat from taj_ony_tajbszj_esemenyek"
			+ " where ? = 'N' or letrehozas_ido >= trunc(sysdate) - 1 order by id", new Object[] { valtozasok ? "I" : "N" });
	}

	public void runBMaf(boolean valtozasok) throws JdvBfException
	{
		kiir("BM adatfájl" + (valtozasok ? " (változások)" : ""), "BA", "select taj, bm_kapcsolat from taj_szm_szemelyek where ? = 'N' or"
			+ " bm_kk_keres_boo = 'I' order by taj", new Object[] { valtozasok ? "I" : "N" });
	}

	public void runMasRendszer(Vector list) throws JdvBfException
	{
		feldolgoz("Más rendszerből érkezett jelentések", list);
	}

	/**
	 * The automatic save: an outgoing file of the persons changed since yesterday; the run's flag
	 * (AUTKIMENT) goes back to '0'.
	 */
	public void runTajTaa() throws JdvBfException
	{
		kiir("Automatikus kimentés", "TA", "select taj, viselt_vezeteknev, viselt_utonev1 from taj_szm_szemelyek"
			+ " where modositas_ido >= trunc(sysdate) - 1 order by taj", null);
		FutasNaploImpl.setParameter(call, "AUTKIMENT", "0");
	}

	public void runTaaSze(Vector list) throws JdvBfException
	{
		betolt("Automatikus betöltés", list);
		FutasNaploImpl.setParameter(call, "AUTBETOLT", "0");
	}

	/**
	 * The automatic runs due: when the time of day set (AUTINDUL) has passed today and no run of
	 * them was made since, the save runs.
	 */
	public void idozit() throws JdvBfException
	{
		boolean maMarFutott = call.queryValue("select 1 from taj_fjl_futas_naplok where parameter = 'Automatikus kimentés'"
			+ " and futas_kezdete_ido >= trunc(sysdate)", null) != null;
		String ido = new FutasNaploImpl(call).getKrtParameter("AUTINDUL");
		String most = new SimpleDateFormat("HH:mm").format(new Date());
		if (ido != null && ido.compareTo(most) <= 0 && !maMarFutott)
		{
			runTajTaa();
		}
	}

	public void runEpenz() throws JdvBfException
	{
		kiir("E-pénztár adatfájl", "EP", "select taj_szam, penztarkod from taj_bsj_tetelek where penztarkod is not null order by taj_szam", null);
	}

	/**
	 * The red-lamp (not entitled) persons: all of them (mind), or those changed red in the month given.
	 */
	public void runPirosLampa(boolean mind, String ev, String honap, JdvNumber felhasznaloId) throws JdvBfException
	{
		kiir("Piros lámpás lista", "PL", "select taj, to_char(valtozas_datum, 'YYYY.MM.DD') from taj_bsj_jog_allapotok"
			+ " where jogosult = 'PIROS' and (? = 'I' or to_char(valtozas_datum, 'YYYYMM') = ?) order by taj",
			new Object[] { mind ? "I" : "N", ev + honap });
	}

	public void runMakUjszulott(Vector list) throws JdvBfException
	{
		betolt("MÁK újszülött adatok", list);
	}
}

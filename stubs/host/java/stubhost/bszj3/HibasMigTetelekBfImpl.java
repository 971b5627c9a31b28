// Server stand-in (stubs/host): not part of the client. The migrated items that failed the checks
// (BSZJ08, BSZJ08_1, BSZJ08_2): a county's table taj_bsj_mig_tetelek_h<mepkod>, whose hveg holds
// one error mark a field ('0': no error); an item whose marks are all '0' is faultless and the
// load moves it into the register (taj_bsj_iktatasok, taj_bsj_tetelek).
package stubhost.bszj3;

import java.lang.reflect.Method;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj04.HibasMigTetelekBf;
import pelrerio.ta2.bszj04.HibasMigTetelekRecord;
import stubhost.HostCall;

public class HibasMigTetelekBfImpl implements HibasMigTetelekBf
{
	private static final String[] COLUMNS = { "megyekod", "targy_ev", "targy_honap", "eredeti_fszszam", "bejelento_foglalkoztato",
		"bejelento_taj_szam", "bejelento_nev", "bejelento_utonev", "irszam", "helyseg", "kozterulet", "hazszam", "telefon", "fax",
		"bizonylat_datum", "beerkezes_datum", "foszam", "sav", "alszam", "iktatas_datum", "ossz_lap", "taj_szam", "csaladi_nev",
		"utonev", "jogcimkod", "jogosultsag_kezdet", "jogosultsag_vege", "szuneteltetes_kezdet", "szuneteltetes_vege", "tb_ellatas",
		"tb_ellatas_kezdet", "tb_ellatas_vege", "palyakezdo", "feor", "allampolgarsag", "munkaido", "penztarnev", "penztarkod",
		"lapszam", "sorszam", "javitas", "kulso_azonosito", "tipus", "hveg" };

	/** An item with no error mark. */
	private static final String HIBATLAN = " coalesce(length(replace(hveg, '0', '')), 0) = 0";

	private final HostCall call;

	public HibasMigTetelekBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The migration table of a county (by its code or by the table's name), checked against the
	 * county codes, as the name goes into the SQL text.
	 */
	public static String migTabla(HostCall call, String megyekodVagyTabla) throws JdvBfException
	{
		String kod = megyekodVagyTabla.toUpperCase().startsWith("TAJ_BSJ_MIG_TETELEK_H") ? megyekodVagyTabla.substring(21) : megyekodVagyTabla;
		if (call.queryValue("select mepkod from taj_kod_mepek where mepkod = ?", new Object[] { kod }) == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen megye: " + kod);
		}
		return "taj_bsj_mig_tetelek_h" + kod;
	}

	private static String setter(String column)
	{
		StringBuffer name = new StringBuffer("set");
		String[] parts = column.split("_");
		for (int i = 0; i < parts.length; i++)
		{
			name.append(Character.toUpperCase(parts[i].charAt(0))).append(parts[i].substring(1));
		}
		return name.toString();
	}

	public HibasMigTetelekRecord getHibasMigTetelekRecord(String tabla, String rowid) throws JdvBfException
	{
		Object[] row = call.queryRow("select " + String.join(", ", COLUMNS) + ", _rowid_ from " + migTabla(call, tabla)
			+ " where _rowid_ = ?", new Object[] { new JdvNumber(rowid) });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen tétel: " + rowid);
		}
		HibasMigTetelekRecord rec = new HibasMigTetelekRecord();
		try
		{
			for (int i = 0; i < COLUMNS.length; i++)
			{
				Class type = i == 4 ? JdvNumber.class : String.class;
				rec.getClass().getMethod(setter(COLUMNS[i]), new Class[] { type }).invoke(rec, new Object[] { row[i] });
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
		rec.setRowid(row[COLUMNS.length].toString());
		return rec;
	}

	public boolean letezoTajBsjMigTajSzamok(String tajSzam) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_szm_szemelyek where taj = ?", new Object[] { tajSzam }) != null;
	}

	public boolean letezoTajBsjMigFoglalkoztatok(JdvNumber nyilvantartasiSzam) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_bsj_mig_foglalkoztatok where nyilvantartasi_szam = ?", new Object[] { nyilvantartasiSzam }) != null;
	}

	public void updateTajBsjMigTetelek(String tabla, HibasMigTetelekRecord tetel) throws JdvBfException
	{
		Object[] params = new Object[COLUMNS.length + 1];
		StringBuffer sql = new StringBuffer("update " + migTabla(call, tabla) + " set ");
		try
		{
			for (int i = 0; i < COLUMNS.length; i++)
			{
				sql.append(i == 0 ? "" : ", ").append(COLUMNS[i]).append(" = ?");
				Method getter = tetel.getClass().getMethod("g" + setter(COLUMNS[i]).substring(1), new Class[0]);
				params[i] = getter.invoke(tetel, new Object[0]);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
		params[COLUMNS.length] = new JdvNumber(tetel.getRowid());
		if (call.update(sql.append(" where _rowid_ = ?").toString(), params) == 0)
		{
			throw new JdvNoDataFoundException("A tételt időközben törölték: " + tetel.getRowid());
		}
	}

	/**
	 * Each report (iktatószám) of the faultless items becomes a row of taj_bsj_iktatasok, each item
	 * a row of taj_bsj_tetelek under it; the items leave the migration table.
	 */
	public void runMigBetolt(JdvNumber felhasznaloId, String megyekod) throws JdvBfException
	{
		String tabla = migTabla(call, megyekod);
		JdvDateTime most = new JdvDateTime();
		List iktatasok = call.queryRows("select distinct foszam, sav, alszam, iktatas_datum, bejelento_foglalkoztato, bejelento_taj_szam,"
			+ " bejelento_nev, bejelento_utonev, eredeti_fszszam, targy_ev, targy_honap from " + tabla + " where" + HIBATLAN, null);
		for (int i = 0; i < iktatasok.size(); i++)
		{
			Object[] ikt = (Object[]) iktatasok.get(i);
			JdvNumber iktId = call.nextId("TAJ_BSJ_IKTATASOK");
			call.update("insert into taj_bsj_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datum, bejelento_foglalkoztato,"
				+ " bejelento_taj_szam, bejelento_nev, bejelento_utonev, eredeti_fszszam, targy_ev, targy_honap, jelentes_forras,"
				+ " letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, to_date(regexp_replace(?, '[^0-9]', ''), 'YYYYMMDD'), ?, ?, ?, ?, ?, ?, ?,"
				+ " 'M', ?, ?, ?, ?)", new Object[] { iktId, megyekod, ikt[0], ikt[1], ikt[2], ikt[3], ikt[4], ikt[5], ikt[6], ikt[7], ikt[8],
				ikt[9], ikt[10], felhasznaloId, most, felhasznaloId, most });
			String item = " from " + tabla + " where" + HIBATLAN + " and foszam = ? and sav = ? and alszam = ? and iktatas_datum = ?";
			Object[] key = new Object[] { ikt[0], ikt[1], ikt[2], ikt[3] };
			List tetelek = call.queryRows("select taj_szam, csaladi_nev, utonev, jogcimkod, feor, tb_ellatas, palyakezdo, allampolgarsag,"
				+ " penztarkod" + item, key);
			for (int k = 0; k < tetelek.size(); k++)
			{
				Object[] t = (Object[]) tetelek.get(k);
				call.update("insert into taj_bsj_tetelek (id, ikt_id, taj_szam, csaladi_nev, utonev, jogcimkod, feor, tb_ellatas, palyakezdo,"
					+ " allampolgarsag, penztarkod, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
					+ " ?, ?, ?, ?)", new Object[] { call.nextId("TAJ_BSJ_TETELEK"), iktId, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8],
					felhasznaloId, most, felhasznaloId, most });
			}
			call.update("delete" + item, key);
		}
	}

	/**
	 * A row a band (sáv): the band, its items, the faulty ones and the faultless ones.
	 */
	public String[][] getBedolgozGrid(String megyekod) throws JdvBfException
	{
		List rows = call.queryRows("select sav, count(*), sum(case when" + HIBATLAN + " then 0 else 1 end),"
			+ " sum(case when" + HIBATLAN + " then 1 else 0 end) from " + migTabla(call, megyekod) + " group by sav order by sav", null);
		String[][] grid = new String[rows.size()][4];
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			for (int k = 0; k < 4; k++)
			{
				grid[i][k] = String.valueOf(row[k]);
			}
		}
		return grid;
	}
}

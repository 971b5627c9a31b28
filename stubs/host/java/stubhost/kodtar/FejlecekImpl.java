// Server stand-in (stubs/host): not part of the client. Letter heads and footers of the offices
// (taj_kod_fejlecek, items listed in taj_kod_fejlec_adatok), kept by KAA05_12 and shown by
// KAA05_12_1. Whether an office's letters carry the fund's logo and the coat of arms is kept with
// the office (taj_kod_mepek).
package stubhost.kodtar;

import java.util.ArrayList;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;
import pelrerio.ta2.kodtar.FejlecekBf;
import pelrerio.ta2.kodtar.FejlecekRec;
import stubhost.HostCall;
import stubhost.RecordMapper;

/**
 * An office has one current row (erv_veg_datum empty or not yet past) per item (fad_id).
 */
public class FejlecekImpl implements FejlecekBf
{
	private static final String TABLE = "taj_kod_fejlecek";

	private static final String CURRENT = " t.mepkod = ? and t.fad_id = ? and (t.erv_veg_datum is null or t.erv_veg_datum >= trunc(sysdate))";

	private final HostCall call;

	public FejlecekImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * KAA05_12 sends the office's code.
	 */
	public boolean kellOepLogo(String mepkod) throws JdvBfException
	{
		return flag("oep_logo_kell", mepkod);
	}

	public boolean kellCimer(String mepkod) throws JdvBfException
	{
		return flag("cimer_kell", mepkod);
	}

	private boolean flag(String column, String mepkod) throws JdvBfException
	{
		Object value = call.queryValue("select max(" + column + ") from taj_kod_mepek where mepkod = ?", new Object[] { mepkod });
		return Boolean.TRUE.equals(JdvSqlHelper.toBoolean((String) value));
	}

	/**
	 * The office's current row of the item the condition names (mepkod, fadId), with the office's
	 * logo and coat of arms flags; the condition itself with the flags when there is none yet.
	 */
	public FejlecekRec keresMepkodEsFadId(FejlecekRec keresesiFeltetel) throws JdvBfException
	{
		List rows = RecordMapper.readAll(call, FejlecekRec.class, "select t.* from " + TABLE + " t where" + CURRENT + " order by t.erv_kezd_datum desc",
			new Object[] { keresesiFeltetel.getMepkod(), keresesiFeltetel.getFadId() });
		FejlecekRec rec = rows.isEmpty() ? keresesiFeltetel : (FejlecekRec) rows.get(0);
		rec.setOepLogoKell(kellOepLogo(keresesiFeltetel.getMepkod()));
		rec.setCimerKell(kellCimer(keresesiFeltetel.getMepkod()));
		return rec;
	}

	/**
	 * True when another item of the office's head or footer (tipus) already stands at this line
	 * (sor) and place (sorszam).
	 */
	public boolean letezikMepkodSorSorszam(FejlecekRec fejlecTartalom) throws JdvBfException
	{
		return !KodtarSql.nincs(call, "select count(*) from " + TABLE + " t where t.mepkod = ? and t.sor = ? and t.sorszam = ?"
			+ " and nvl(t.tipus, ' ') = nvl(?, ' ') and t.fad_id <> ? and (t.erv_veg_datum is null or t.erv_veg_datum >= trunc(sysdate))",
			new Object[] { fejlecTartalom.getMepkod(), fejlecTartalom.getSor(), fejlecTartalom.getSorszam(), fejlecTartalom.getTipus(), fejlecTartalom.getFadId() });
	}

	/**
	 * Stores the office's logo and coat of arms flags and, when an item is chosen and has a value,
	 * the item's row.
	 */
	public FejlecekRec mentFejlec(FejlecekRec fejlecTartalom) throws JdvBfException
	{
		call.update("update taj_kod_mepek set oep_logo_kell = ?, cimer_kell = ?, modosito = ?, modositas_ido = ? where mepkod = ?",
			new Object[] { Boolean.valueOf(fejlecTartalom.isOepLogoKell()), Boolean.valueOf(fejlecTartalom.isCimerKell()), call.getFelhasznaloId(),
				new JdvDateTime(), fejlecTartalom.getMepkod() });
		return ment(fejlecTartalom);
	}

	/**
	 * Stores the row of a signer item.
	 */
	public FejlecekRec mentAlairo(FejlecekRec fejlecTartalom) throws JdvBfException
	{
		return ment(fejlecTartalom);
	}

	/**
	 * Changes the office's current row of the item (with the optimistic locking check of the
	 * modifier and time the record carries) or adds one valid from today.
	 */
	private FejlecekRec ment(FejlecekRec rec) throws JdvBfException
	{
		if (rec.getFadId() == null || rec.getErtek() == null || rec.getErtek().trim().length() == 0)
		{
			return keresMepkodEsFadId(rec);
		}
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		String tipus = rec.getTipus() != null ? rec.getTipus() : (String) call.queryValue(
			"select tipus from taj_kod_fejlec_adatok where id = ?", new Object[] { rec.getFadId() });
		Object[] row = call.queryRow("select t.id from " + TABLE + " t where" + CURRENT, new Object[] { rec.getMepkod(), rec.getFadId() });
		if (row != null)
		{
			KodtarSql.checkLock(call, TABLE, "id = ?", new Object[] { row[0] }, rec.getModosito(), rec.getModositasIdo());
			call.update("update " + TABLE + " set ertek = ?, sor = ?, sorszam = ?, tipus = ?, modosito = ?, modositas_ido = ? where id = ?",
				new Object[] { rec.getErtek(), rec.getSor(), rec.getSorszam(), tipus, felhasznalo, most, row[0] });
		}
		else
		{
			call.update("insert into " + TABLE + " (id, mepkod, fad_id, ertek, sor, sorszam, tipus, erv_kezd_datum, letrehozo,"
				+ " letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {
					call.nextId(TABLE), rec.getMepkod(), rec.getFadId(), rec.getErtek(), rec.getSor(), rec.getSorszam(), tipus,
					new JdvDate(), felhasznalo, most, felhasznalo, most });
		}
		return keresMepkodEsFadId(rec);
	}

	/**
	 * Deletes the office's current row of the item (the record must still carry the modifier and
	 * time stored); gives back the condition with the flags.
	 */
	public FejlecekRec torolFejlec(FejlecekRec keresesiFeltetel) throws JdvBfException
	{
		Object[] row = call.queryRow("select t.id from " + TABLE + " t where" + CURRENT, new Object[] { keresesiFeltetel.getMepkod(),
			keresesiFeltetel.getFadId() });
		if (row != null)
		{
			KodtarSql.checkLock(call, TABLE, "id = ?", new Object[] { row[0] }, keresesiFeltetel.getModosito(), keresesiFeltetel.getModositasIdo());
			call.update("delete from " + TABLE + " where id = ?", new Object[] { row[0] });
		}
		FejlecekRec rec = new FejlecekRec();
		rec.setMepkod(keresesiFeltetel.getMepkod());
		rec.setFadId(keresesiFeltetel.getFadId());
		return keresMepkodEsFadId(rec);
	}

	/**
	 * The lines of the office's head and footer (KAA05_12_1 sends the office's code): per line its
	 * text (the items in their places), the font ('B' bold when an item of the line is printed
	 * bold) and the type ('F' head, 'L' footer).
	 */
	public String[][] fejlecAdatokEsFontok(String mepkod) throws JdvBfException
	{
		List rows = call.queryRows("select t.tipus, t.sor, t.ertek, a.font from " + TABLE + " t left outer join taj_kod_fejlec_adatok a"
			+ " on a.id = t.fad_id where t.mepkod = ? and t.tipus in ('F', 'L') and (t.erv_veg_datum is null or t.erv_veg_datum >= trunc(sysdate))"
			+ " order by t.tipus, t.sor, t.sorszam", new Object[] { mepkod });
		List lines = new ArrayList();
		String[] line = null;
		Object sor = null;
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			if (line == null || !line[2].equals(row[0]) || !String.valueOf(sor).equals(String.valueOf(row[1])))
			{
				line = new String[] { (String) row[2], (String) row[3], (String) row[0] };
				sor = row[1];
				lines.add(line);
			}
			else
			{
				line[0] = line[0] + " " + row[2];
				line[1] = "B".equals(row[3]) ? "B" : line[1];
			}
		}
		return (String[][]) lines.toArray(new String[lines.size()][]);
	}
}

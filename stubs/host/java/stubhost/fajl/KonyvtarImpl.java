// Server stand-in (stubs/host): not part of the client. The folders of the files received and sent
// (taj_fjl_konyvtarak, ADM06_1 and every screen that moves files): a folder is found by its
// structure type, its folder type and its data source (and county); its path lies under the
// stand-in's files folder.
package stubhost.fajl;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.Konyvtar;
import pelrerio.ta2.fajl.KonyvtarRec;
import stubhost.HostCall;
import stubhost.RecordMapper;

public class KonyvtarImpl implements Konyvtar
{
	private static final String[] COLUMNS = { "konyvtar", "konyvtar_tipus", "struktura_tipus", "adatforras", "mep_megyekod", "knt_id" };

	private static final String KULCS = "select * from taj_fjl_konyvtarak where struktura_tipus = ? and konyvtar_tipus = ? and adatforras = ?";

	private final HostCall call;

	public KonyvtarImpl(HostCall call)
	{
		this.call = call;
	}

	public JdvNumber felvesz(KonyvtarRec r) throws JdvBfException
	{
		JdvNumber id = call.nextId("TAJ_FJL_KONYVTARAK");
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_fjl_konyvtarak (" + RecordMapper.list(COLUMNS, "") + ", id, letrehozo, letrehozas_ido, modosito,"
			+ " modositas_ido) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", RecordMapper.values(r, COLUMNS, new Object[] { id,
				call.getFelhasznaloId(), most, call.getFelhasznaloId(), most }));
		return id;
	}

	/**
	 * With the optimistic locking check: the folder must still be as the client read it.
	 */
	public void modosit(KonyvtarRec r) throws JdvBfException
	{
		call.checkOptimisticLocking("taj_fjl_konyvtarak", r.getId(), r.getModosito(), r.getModositasIdo());
		if (call.update("update taj_fjl_konyvtarak set " + RecordMapper.list(COLUMNS, " = ?") + ", modosito = ?, modositas_ido = ?"
			+ " where id = ?", RecordMapper.values(r, COLUMNS, new Object[] { call.getFelhasznaloId(), new JdvDateTime(), r.getId() })) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen könyvtár: " + r.getId());
		}
	}

	/**
	 * A folder that files still name stays.
	 */
	public void eltavolit(JdvNumber id) throws JdvBfException
	{
		if (call.queryValue("select 1 from taj_fjl_fajlok where knt_id = ?", new Object[] { id }) != null)
		{
			throw new JdvBfException("A könyvtárban nyilvántartott fájlok vannak, nem távolítható el: " + id);
		}
		if (call.update("delete from taj_fjl_konyvtarak where id = ?", new Object[] { id }) == 0)
		{
			throw new JdvNoDataFoundException("Nincs ilyen könyvtár: " + id);
		}
	}

	public KonyvtarRec getKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras, String megyekod) throws JdvBfException
	{
		return (KonyvtarRec) RecordMapper.read(call, KonyvtarRec.class, KULCS + " and mep_megyekod = ?", new Object[] { strukturaTipus, konyvtarTipus, adatforras,
			megyekod });
	}

	public KonyvtarRec getKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras) throws JdvBfException
	{
		return (KonyvtarRec) RecordMapper.read(call, KonyvtarRec.class, KULCS + " order by id", new Object[] { strukturaTipus, konyvtarTipus, adatforras });
	}

	public KonyvtarRec getKonyvtarRec(JdvNumber id) throws JdvBfException
	{
		return (KonyvtarRec) RecordMapper.read(call, KonyvtarRec.class, "select * from taj_fjl_konyvtarak where id = ?", new Object[] { id });
	}

	/**
	 * The folder of the keys, made (as structure/type/source[/county], in lower case) when there is
	 * none yet.
	 */
	public KonyvtarRec ensureKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras, String megyekod) throws JdvBfException
	{
		if (call.queryValue(KULCS + " and mep_megyekod = ?", new Object[] { strukturaTipus, konyvtarTipus, adatforras, megyekod }) == null)
		{
			uj(strukturaTipus, konyvtarTipus, adatforras, megyekod);
		}
		return getKonyvtarRec(strukturaTipus, konyvtarTipus, adatforras, megyekod);
	}

	public KonyvtarRec ensureKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras) throws JdvBfException
	{
		if (call.queryValue(KULCS, new Object[] { strukturaTipus, konyvtarTipus, adatforras }) == null)
		{
			uj(strukturaTipus, konyvtarTipus, adatforras, null);
		}
		return getKonyvtarRec(strukturaTipus, konyvtarTipus, adatforras);
	}

	private void uj(String strukturaTipus, String konyvtarTipus, String adatforras, String megyekod) throws JdvBfException
	{
		KonyvtarRec uj = new KonyvtarRec();
		uj.setStrukturaTipus(strukturaTipus);
		uj.setKonyvtarTipus(konyvtarTipus);
		uj.setAdatforras(adatforras);
		uj.setMepMegyekod(megyekod);
		uj.setKonyvtar((strukturaTipus + "/" + konyvtarTipus + "/" + adatforras + (megyekod == null ? "" : "/" + megyekod)).toLowerCase());
		felvesz(uj);
	}

	/**
	 * The path of the folder of the structure type.
	 */
	public String getKonyvtar(String strukturaTipus) throws JdvBfException
	{
		Object konyvtar = call.queryValue("select min(konyvtar) from taj_fjl_konyvtarak where struktura_tipus = ?", new Object[] { strukturaTipus });
		if (konyvtar == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen könyvtár: " + strukturaTipus);
		}
		return (String) konyvtar;
	}
}

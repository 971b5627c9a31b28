// Server stand-in (stubs/host): not part of the client. Approval of the changes of the TAJ
// register waiting for it (TAJ3): a person's invalidation or re-validation (taj_szm_szemelyek,
// jovahagyas_allapot 1, the asked values in its rev_* columns) and a replacement person
// (taj_szm_szemely_potlasok). A refused change shows in TAJ205 (jovahagyas_allapot 3, a refused
// replacement elutasitas 1) for the user who asked it.
package stubhost.lekerdezes;

import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.JovahagyasBf;
import stubhost.HostCall;

/**
 * The row type (sortipus) TAJ3 sends: 0 a person, 2 a replacement.
 */
public class JovahagyasBfImpl implements JovahagyasBf
{
	private final HostCall call;

	public JovahagyasBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The waiting person row: {id, ervenytelen}.
	 */
	private Object[] varakozo(String taj) throws JdvBfException
	{
		Object[] row = call.queryRow("select id, ervenytelen from taj_szm_szemelyek where taj = ? and jovahagyas_allapot = '1'",
			new Object[] { taj });
		if (row == null)
		{
			throw new JdvNoDataFoundException("taj_szm_szemelyek: nincs jóváhagyásra váró változás (TAJ " + taj + ")");
		}
		return row;
	}

	private JdvNumber potlas(String taj) throws JdvBfException
	{
		Object id = call.queryValue("select id from taj_szm_szemely_potlasok where taj = ? and elutasitas is null", new Object[] { taj });
		if (id == null)
		{
			throw new JdvNoDataFoundException("taj_szm_szemely_potlasok: nincs jóváhagyásra váró pótlás (TAJ " + taj + ")");
		}
		return (JdvNumber) id;
	}

	/**
	 * Approves: the person takes the asked validity (and a notice of the change is made for the
	 * person's client gate); the replacement becomes a person of the register. False when the
	 * replacement's TAJ number is already among the persons.
	 */
	public boolean jovahagy(String taj, String felhasznalo, int sortipus) throws JdvBfException
	{
		JdvNumber jovahagyo = new JdvNumber(felhasznalo);
		JdvDateTime most = new JdvDateTime();
		if (sortipus == 2)
		{
			JdvNumber id = potlas(taj);
			Object count = call.queryValue("select count(*) from taj_szm_szemelyek where taj = ?", new Object[] { taj });
			if (((JdvNumber) count).intValue() > 0)
			{
				return false;
			}
			String oszlopok = kozosOszlopok();
			call.update("insert into taj_szm_szemelyek (id, etp_id_szul, engedelyezo, " + oszlopok + ") select ?, nvl(etp_id_szul, etp_id), ?, " + oszlopok
				+ " from taj_szm_szemely_potlasok where id = ?", new Object[] { call.nextId("TAJ_SZM_SZEMELYEK"), jovahagyo, id });
			call.update("update taj_szm_szemelyek set jovahagyas_allapot = null, modosito = ?, modositas_ido = ? where taj = ?",
				new Object[] { jovahagyo, most, taj });
			call.update("delete from taj_szm_szemely_potlasok where id = ?", new Object[] { id });
			return true;
		}
		Object[] row = varakozo(taj);
		String tipus;
		if (row[1] == null)
		{
			tipus = "ERVENYTELENITES";
			call.update("update taj_szm_szemelyek set ervenytelen = nvl(rev_ervenytelen, '1'),"
				+ " ervenyvaltozas_datum = nvl(rev_ervenyvaltozas_datum, trunc(sysdate)), szm_taj = rev_szm_taj,"
				+ " ervenyvaltozas_dok_tipus = rev_ervenyvaltozas_dok_tipus, ervenyvaltozas_dok = rev_ervenyvaltozas_dok,"
				+ " ore_id_hal = rev_ore_id, etp_id_hal = rev_etp_id, halalozas_datum = rev_halalozas_datum where id = ?",
				new Object[] { row[0] });
		}
		else
		{
			tipus = "UJRAERVENYESITES";
			call.update("update taj_szm_szemelyek set ervenytelen = null, ervenyvaltozas_datum = nvl(rev_ervenyvaltozas_datum, trunc(sysdate)),"
				+ " szm_taj = null, ervenyvaltozas_dok_tipus = rev_ervenyvaltozas_dok_tipus, ervenyvaltozas_dok = rev_ervenyvaltozas_dok,"
				+ " ore_id_hal = null, etp_id_hal = null, halalozas_datum = null where id = ?", new Object[] { row[0] });
		}
		call.update("update taj_szm_szemelyek set jovahagyas_allapot = null, elutasitas = null, elutasitas_oka = null,"
			+ " rev_ervenytelen = null, rev_ervenyvaltozas_datum = null, rev_szm_taj = null, rev_ervenyvaltozas_dok_tipus = null,"
			+ " rev_ervenyvaltozas_dok = null, rev_ore_id = null, rev_etp_id = null, rev_halalozas_datum = null, engedelyezo = ?,"
			+ " modosito = ?, modositas_ido = ? where id = ?", new Object[] { jovahagyo, jovahagyo, most, row[0] });
		call.update("insert into taj_szm_erv_valt_ertesitesek (id, taj_szam, erv_valt_tipus, datum, letrehozo, letrehozas_ido, modosito,"
			+ " modositas_ido) values (?, ?, ?, trunc(sysdate), ?, ?, ?, ?)", new Object[] { call.nextId("TAJ_SZM_ERV_VALT_ERTESITESEK"),
				taj, tipus, jovahagyo, most, jovahagyo, most });
		return true;
	}

	/**
	 * The columns of a replacement that a person row has too (the place of birth may be in etp_id there).
	 */
	private String kozosOszlopok() throws JdvBfException
	{
		List rows = call.queryRows("select lower(p.column_name) from information_schema.columns p, information_schema.columns s"
			+ " where upper(p.table_name) = 'TAJ_SZM_SZEMELY_POTLASOK' and upper(s.table_name) = 'TAJ_SZM_SZEMELYEK'"
			+ " and s.column_name = p.column_name and upper(p.column_name) not in ('ID', 'ETP_ID_SZUL', 'ENGEDELYEZO')"
			+ " order by p.ordinal_position", null);
		StringBuffer oszlopok = new StringBuffer();
		for (int i = 0; i < rows.size(); i++)
		{
			oszlopok.append(i == 0 ? "" : ", ").append(((Object[]) rows.get(i))[0]);
		}
		return oszlopok.toString();
	}

	/**
	 * Refuses with the reason given; the asked change is dropped. The requester (modosito) stays,
	 * so TAJ205 lists the refusal for the user who asked it. TAJ3 sends the TAJ number, the
	 * refusing user, the row type and the reason.
	 */
	public void elutasit(String taj, String felhasznalo, int sortipus, String indok) throws JdvBfException
	{
		JdvNumber elutasito = new JdvNumber(felhasznalo);
		if (sortipus == 2)
		{
			call.update("update taj_szm_szemely_potlasok set elutasitas = '1', elutasitas_oka = ?, modositas_ido = ? where id = ?",
				new Object[] { indok, new JdvDateTime(), potlas(taj) });
			return;
		}
		Object[] row = varakozo(taj);
		call.update("update taj_szm_szemelyek set jovahagyas_allapot = '3', elutasitas = '1', elutasitas_oka = ?, engedelyezo = ?,"
			+ " modositas_ido = ? where id = ?", new Object[] { indok, elutasito, new JdvDateTime(), row[0] });
	}

	/**
	 * Drops the notices of the person's validity change not sent yet.
	 */
	public void ervValtErtTorol(String taj) throws JdvBfException
	{
		call.update("delete from taj_szm_erv_valt_ertesitesek where taj_szam = ? and feldolgozas_statusz is null", new Object[] { taj });
	}
}

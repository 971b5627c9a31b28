// Server stand-in (stubs/host): not part of the client. Incompatible legal-title pairs
// (taj_bsj_jogcim_oferhetetlen, BSZJ_F3_012 / BSZJ_F3_012_1): a pair is stored as the row given
// (no parent) and its mirror row pointing at it (szulo_id); the list shows the mirror rows.
package stubhost.bszj1;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.OsszeferhetetlenJogcimekBf;
import pelrerio.ta2.bszjuj.OsszeferhetetlenJogcimekRec;
import stubhost.HostCall;

public class OsszeferhetetlenJogcimekBfImpl implements OsszeferhetetlenJogcimekBf
{
	private static final String TABLE = "taj_bsj_jogcim_oferhetetlen";

	private final HostCall call;

	public OsszeferhetetlenJogcimekBfImpl(HostCall call)
	{
		this.call = call;
	}

	public boolean vanJogcimParos(String jogcimkod_1, String jogcimkod_2) throws JdvBfException
	{
		Object db = call.queryValue("select count(*) from " + TABLE + " where jgc_jogcimkod_elso = ? and jgc_jogcimkod_masodik = ?",
			new Object[] { jogcimkod_1, jogcimkod_2 });
		return ((BigDecimal) db).intValue() > 0;
	}

	public void insertOsszeferhetetlenJogcimek(OsszeferhetetlenJogcimekRec rec) throws JdvBfException
	{
		String insert = "insert into " + TABLE + " (id, jgc_jogcimkod_elso, jgc_jogcimkod_masodik, szulo_id, letrehozo, letrehozas_ido, modosito, modositas_ido)"
			+ " values (?, ?, ?, ?, ?, systimestamp, ?, systimestamp)";
		JdvNumber szuloId = call.nextId(TABLE);
		call.update(insert, new Object[] { szuloId, rec.getJgcJogcimkodElso(), rec.getJgcJogcimkodMasodik(), rec.getSzuloId(), rec.getLetrehozo(), rec.getLetrehozo() });
		call.update(insert, new Object[] { call.nextId(TABLE), rec.getJgcJogcimkodMasodik(), rec.getJgcJogcimkodElso(), szuloId, rec.getLetrehozo(), rec.getLetrehozo() });
	}

	/**
	 * Deletes the pair: the listed row (id) and the row it points at (szuloId).
	 */
	public void deletetOsszeferhetetlenJogcimek(JdvNumber id, JdvNumber szuloId, JdvNumber modositoId) throws JdvBfException
	{
		int db = call.update("delete from " + TABLE + " where id in (?, ?)", new Object[] { id, szuloId });
		if (db == 0)
		{
			throw new JdvNoDataFoundException(TABLE + ": nincs ilyen sor (id = " + szuloId + ")");
		}
	}
}

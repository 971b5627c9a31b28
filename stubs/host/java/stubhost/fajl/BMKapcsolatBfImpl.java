// Server stand-in (stubs/host): not part of the client. A person's link to the Ministry of the
// Interior's register (BM_01): the BM and ÖNY connection codes, and the requests for a BM code and
// for synchronisation (taj_szm_szemelyek bm_kk_keres_boo, szinkronizalni_boo).
package stubhost.fajl;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bm.BMKapcsolatBf;
import pelrerio.ta2.bm.BmAdatokRec;
import stubhost.HostCall;

public class BMKapcsolatBfImpl implements BMKapcsolatBf
{
	private final HostCall call;

	public BMKapcsolatBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The person of the TAJ number; null when there is none.
	 */
	public BmAdatokRec getBmAdatok(String tajSzam) throws JdvBfException
	{
		Object[] row = call.queryRow("select s.bm_kapcsolat, s.bm_kk_keres_boo, s.szinkronizalni_boo,"
			+ " (select to_char(max(o.bszj_tkk_azonosito)) from taj_szm_ony_tkk_adatok o where o.taj_szam = s.taj),"
			+ " taj_taj.nevgyar(s.taj, 'SAJAT'), taj_taj.nevgyar(s.taj, 'ANYJA'), taj_kod.etelepules_dk(s.etp_id_szul),"
			+ " to_char(s.szuletes_datum, 'YYYY.MM.DD'), bszj_tools.decode_kodtar('NYILVÁNTARTÁS JOGCÍME TAJ', s.jogcim), s.jogcim,"
			+ " bszj_tools.decode_kodtar('TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ', s.ervenytelen) from taj_szm_szemelyek s where s.taj = ?",
			new Object[] { tajSzam });
		if (row == null)
		{
			return null;
		}
		BmAdatokRec rec = new BmAdatokRec();
		rec.setBmKK(row[0] == null ? 0 : ((JdvNumber) row[0]).intValue());
		rec.setIsBmKKJelzesBekapcsolva("I".equals(row[1]));
		rec.setIsBmSzinkronJelzesBekapcsolva("I".equals(row[2]));
		rec.setOnyKK((String) row[3]);
		rec.setViseltNev((String) row[4]);
		rec.setAnyjaNev((String) row[5]);
		rec.setSzulHely((String) row[6]);
		rec.setSzulIdo((String) row[7]);
		rec.setTajJogcim((String) row[8]);
		rec.setTajJogcimKod((String) row[9]);
		rec.setTajErvtelenseg((String) row[10]);
		return rec;
	}

	public void rogzit(String tajSzam, boolean isBmKKJelzesBekapcsolva, boolean isBmSzinkronJelzesBekapcsolva) throws JdvBfException
	{
		if (call.update("update taj_szm_szemelyek set bm_kk_keres_boo = ?, szinkronizalni_boo = ?, modosito = ?, modositas_ido = ?"
			+ " where taj = ?", new Object[] { isBmKKJelzesBekapcsolva ? "I" : "N", isBmSzinkronJelzesBekapcsolva ? "I" : "N",
				call.getFelhasznaloId(), new JdvDateTime(), tajSzam }) == 0)
		{
			throw new pelrerio.jdvt.bf.JdvNoDataFoundException("Nincs ilyen TAJ szám: " + tajSzam);
		}
	}
}

// Server stand-in (stubs/host): not part of the client. The person searches of the TAJ screens
// (TAJ101_0x, TAJ101_08_x, TAJ102, TAJ103, TAJ201 and others): each gives the TAJ numbers of the
// persons (taj_szm_szemelyek) that match what was typed; an empty field does not narrow the search.
package stubhost.lekerdezes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.lekerdezes.SzemelyKereses;
import stubhost.HostCall;

/**
 * The parameters are read in the order the screens send them (the client proxy hands them on by
 * position).
 */
public class SzemelyKeresesImpl implements SzemelyKereses
{
	private static final String VNEV = "taj_kod.vezeteknev_dk(s.vzn_id_sajat)";

	private static final String UNEV1 = "taj_kod.utonev_dk(s.uto_id_sajat1)";

	private static final String ANYJA_VNEV = "taj_kod.vezeteknev_dk(s.vzn_id_anyja)";

	private static final String ANYJA_UNEV1 = "taj_kod.utonev_dk(s.uto_id_anyja1)";

	private static final String SZUL_HELY = "taj_kod.etelepules_dk(s.etp_id_szul)";

	/** Every name the person has or had (birth name, name borne), between spaces. */
	private static final String NEVEK = "(' ' || " + VNEV + " || ' ' || " + UNEV1 + " || ' ' || taj_kod.utonev_dk(s.uto_id_sajat2)"
		+ " || ' ' || s.viselt_vezeteknev || ' ' || s.viselt_utonev1 || ' ' || s.viselt_utonev2 || ' ')";

	private final HostCall call;

	private final StringBuffer where = new StringBuffer();

	private final List params = new ArrayList();

	public SzemelyKeresesImpl(HostCall call)
	{
		this.call = call;
	}

	private static boolean ures(Object value)
	{
		return value == null || value.toString().trim().length() == 0;
	}

	/** The column equals the typed value. */
	private void egyenlo(String column, Object value)
	{
		if (!ures(value))
		{
			where.append(" and upper(").append(column).append(") = upper(trim(?))");
			params.add(value);
		}
	}

	/** The typed name is one of the person's names (or a part of it, as in a married name). */
	private void nevek(String value)
	{
		if (!ures(value))
		{
			where.append(" and upper(").append(NEVEK).append(") like '%' || upper(trim(?)) || '%'");
			params.add(value);
		}
	}

	private void datum(Date value)
	{
		if (value != null)
		{
			where.append(" and s.szuletes_datum = trunc(cast(? as timestamp))");
			params.add(value);
		}
	}

	private String[] keres() throws JdvBfException
	{
		List rows = call.queryRows("select s.taj from taj_szm_szemelyek s where 1 = 1" + where + " order by s.taj", params.toArray());
		String[] tajok = new String[rows.size()];
		for (int i = 0; i < tajok.length; i++)
		{
			tajok[i] = (String) ((Object[]) rows.get(i))[0];
		}
		return tajok;
	}

	/**
	 * TAJ101_04 and TAJ102 send: surname, given name, place of birth, birth date, mother's
	 * surname, mother's given name, sex.
	 */
	public String[] talalatiLista(String vezeteknev, String utonev1, String szuletesiHely, Date szuletesDatuma, String anyjaVezeteknev,
		String anyjaUtonev, String nem) throws JdvBfException
	{
		egyenlo(VNEV, vezeteknev);
		egyenlo(UNEV1, utonev1);
		egyenlo(SZUL_HELY, szuletesiHely);
		datum(szuletesDatuma);
		egyenlo(ANYJA_VNEV, anyjaVezeteknev);
		egyenlo(ANYJA_UNEV1, anyjaUtonev);
		egyenlo("s.neme", nem);
		return keres();
	}

	/**
	 * The name key typed (TAJ101_03, TAJ103, TAJ201_01_1): birth date (yyyymmdd), the initials of
	 * the birth surname, given name, mother's surname, mother's given name and place of birth, and
	 * the sex (1 man, 2 woman); '_' stands for an unknown character.
	 */
	public String[] talalatiLista1(String nevkulcs) throws JdvBfException
	{
		where.append(" and to_char(s.szuletes_datum, 'YYYYMMDD') || substr(" + VNEV + ", 1, 1) || substr(" + UNEV1 + ", 1, 1)"
			+ " || substr(" + ANYJA_VNEV + ", 1, 1) || substr(" + ANYJA_UNEV1 + ", 1, 1) || substr(" + SZUL_HELY + ", 1, 1) || s.neme"
			+ " like upper(trim(?))");
		params.add(nevkulcs);
		return keres();
	}

	public String[] talalatiLista2(String vezeteknev, String utonev1, Date szuletesDatuma) throws JdvBfException
	{
		egyenlo(VNEV, vezeteknev);
		egyenlo(UNEV1, utonev1);
		datum(szuletesDatuma);
		return keres();
	}

	/**
	 * TAJ101_06 sends surname, given name, place of birth.
	 */
	public String[] talalatiLista3(String vezeteknev, String utonev1, String szuletesiHely) throws JdvBfException
	{
		egyenlo(VNEV, vezeteknev);
		egyenlo(UNEV1, utonev1);
		egyenlo(SZUL_HELY, szuletesiHely);
		return keres();
	}

	/**
	 * TAJ101_07 sends surname, given name, mother's surname, mother's given name.
	 */
	public String[] talalatiLista4(String vezeteknev, String utonev1, String anyjaVezeteknev, String anyjaUtonev) throws JdvBfException
	{
		egyenlo(VNEV, vezeteknev);
		egyenlo(UNEV1, utonev1);
		egyenlo(ANYJA_VNEV, anyjaVezeteknev);
		egyenlo(ANYJA_UNEV1, anyjaUtonev);
		return keres();
	}

	/**
	 * The married-name searches (TAJ101_08_1 ... 08_7, the call mode first): the birth date, and
	 * the names typed (own, husband's, spouse's), each of which must be among the person's names.
	 */
	public String[] talalatiLista5(int hivasiMod, Date szuletesDatuma, String nevResz1, String nevResz2, String nevResz3, String nevResz4,
		String nevResz5) throws JdvBfException
	{
		datum(szuletesDatuma);
		nevek(nevResz1);
		nevek(nevResz2);
		nevek(nevResz3);
		nevek(nevResz4);
		nevek(nevResz5);
		return keres();
	}

	public String[] talalatiLista6(int hivasiMod, Date szuletesDatuma, String sajatVezeteknev, String sajatUtonev1, String sajatUtonev2,
		String ferjVezeteknev, String ferjUtonev1, String ferjUtonev2) throws JdvBfException
	{
		datum(szuletesDatuma);
		nevek(sajatVezeteknev);
		nevek(sajatUtonev1);
		nevek(sajatUtonev2);
		nevek(ferjVezeteknev);
		nevek(ferjUtonev1);
		nevek(ferjUtonev2);
		return keres();
	}

	/**
	 * The persons with errors to clean (TAJ201): of the county office (mep), with the error code,
	 * in the state asked (0 waiting, 1 correction started, 2 any), born between the two days, at
	 * the place named.
	 */
	public String[] adattisztitas(String mep, String hibakod, int tetel, Date szuletesTol, Date szuletesIg, String szuletesiHely)
		throws JdvBfException
	{
		where.append(" and s.hibas_sor = 'I' and exists (select 1 from taj_hib_hibak h where h.hiba_hely = 'SZM' and h.sor_id = s.id");
		if (!ures(hibakod))
		{
			where.append(" and h.thb_hibakod = ?");
			params.add(hibakod);
		}
		if (tetel == 0 || tetel == 1)
		{
			where.append(" and h.hiba_statusz = ?");
			params.add(tetel == 0 ? "9" : "8");
		}
		else
		{
			where.append(" and h.hiba_statusz in ('8', '9')");
		}
		where.append(")");
		egyenlo("to_char(s.mep_id)", mep);
		if (szuletesTol != null)
		{
			where.append(" and s.szuletes_datum >= trunc(cast(? as timestamp))");
			params.add(szuletesTol);
		}
		if (szuletesIg != null)
		{
			where.append(" and s.szuletes_datum <= trunc(cast(? as timestamp))");
			params.add(szuletesIg);
		}
		egyenlo(SZUL_HELY, szuletesiHely);
		return keres();
	}

	/**
	 * The exact match TAJ102 looks for before a new registration: every field must match; null
	 * when there is none.
	 */
	public String[] hethet(String vezeteknev, String utonev1, String szuletesiHely, Date szuletesDatuma, String anyjaVezeteknev,
		String anyjaUtonev, String nem) throws JdvBfException
	{
		String[] tajok = talalatiLista(vezeteknev, utonev1, szuletesiHely, szuletesDatuma, anyjaVezeteknev, anyjaUtonev, nem);
		return tajok.length == 0 ? null : tajok;
	}

	/**
	 * Ends the person's link to the BM population register (TAJ101_09 sends the TAJ number and the
	 * user).
	 */
	public void bMKapcsolatTorles(String taj, int felhasznalo) throws JdvBfException
	{
		int count = call.update("update taj_szm_szemelyek set bm_kapcsolat = null, modosito = ?, modositas_ido = ? where taj = ?",
			new Object[] { Integer.valueOf(felhasznalo), new JdvDateTime(), taj });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("taj_szm_szemelyek: nincs ilyen TAJ szám: " + taj);
		}
	}

	/**
	 * TAJ101_08_0 sends the birth date, surname, given name and the second given name.
	 */
	public String[] talalatiLista0(Date szuletesDatuma, String vezeteknev, String utonev1, String utonev2) throws JdvBfException
	{
		datum(szuletesDatuma);
		nevek(vezeteknev);
		nevek(utonev1);
		nevek(utonev2);
		return keres();
	}
}

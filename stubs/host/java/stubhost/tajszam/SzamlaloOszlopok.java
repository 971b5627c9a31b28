// Server stand-in (stubs/host): not part of the client. The hit count the client asks for wraps
// the screen's query: "select count(*) from (<query>)". Oracle counts the rows even where two
// columns of the query have the same name (TAJ240: an alias and the column it decodes), H2 refuses
// such a derived table; the stand-in names its columns c1, c2, ... instead.
package stubhost.tajszam;

public final class SzamlaloOszlopok
{
	private static final String ELEJE = "select count(*) from (";

	private SzamlaloOszlopok()
	{
	}

	/**
	 * The count query with a column list for the derived table; any other text, or a query whose
	 * select list has a star, unchanged.
	 */
	public static String rewrite(String sql)
	{
		String s = sql.trim();
		if (!s.toLowerCase().startsWith(ELEJE) || !s.endsWith(")"))
		{
			return sql;
		}
		String belso = s.substring(ELEJE.length(), s.length() - 1);
		int oszlopok = oszlopSzam(belso);
		if (oszlopok < 2)
		{
			return sql;
		}
		StringBuffer lista = new StringBuffer();
		for (int i = 1; i <= oszlopok; i++)
		{
			lista.append(i == 1 ? "" : ", ").append("c").append(i);
		}
		return ELEJE + belso + ") szamlalo_q(" + lista + ")";
	}

	/**
	 * The number of columns of the first select list (commas outside brackets and quotes before its
	 * from), 0 when it can't be told.
	 */
	private static int oszlopSzam(String query)
	{
		String q = query.trim();
		String kis = q.toLowerCase();
		if (!kis.startsWith("select") || kis.startsWith("select distinct"))
		{
			return 0;
		}
		int melyseg = 0;
		int oszlop = 1;
		char idezet = 0;
		for (int i = "select".length(); i < q.length(); i++)
		{
			char c = q.charAt(i);
			if (idezet != 0)
			{
				idezet = c == idezet ? 0 : idezet;
			}
			else if (c == '\'' || c == '"')
			{
				idezet = c;
			}
			else if (c == '(')
			{
				melyseg++;
			}
			else if (c == ')')
			{
				melyseg--;
			}
			else if (melyseg == 0 && c == ',')
			{
				oszlop++;
			}
			else if (melyseg == 0 && c == '*')
			{
				return 0;
			}
			else if (melyseg == 0 && kis.startsWith("from", i) && i + 4 < q.length() && !Character.isLetterOrDigit(q.charAt(i - 1)) && !Character.isLetterOrDigit(q.charAt(i + 4))
				&& q.charAt(i - 1) != '_' && q.charAt(i + 4) != '_')
			{
				return oszlop;
			}
		}
		return 0;
	}
}

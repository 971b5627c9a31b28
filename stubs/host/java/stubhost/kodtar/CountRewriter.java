// Server stand-in (stubs/host): not part of the client. JdvQueryTableModel counts the hits of a
// query as "select count(*) from (<query>)"; Oracle takes an inner select list where two columns
// have the same name (KAA05_07: c.megnevezes, a.megnevezes), H2 refuses such a derived table. The
// stand-in counts the rows of "select 1 from ..." of the same query instead.
package stubhost.kodtar;

import java.util.HashSet;
import java.util.Set;

public final class CountRewriter
{
	private static final String PREFIX = "select count(*) from (";

	private CountRewriter()
	{
	}

	/**
	 * The count query with an inner select list of 1 when the inner list names a column twice (and
	 * is no distinct or union query); any other SQL as it is.
	 */
	public static String rewrite(String sql)
	{
		String trimmed = sql.trim();
		if (!trimmed.toLowerCase().startsWith(PREFIX) || !trimmed.endsWith(")"))
		{
			return sql;
		}
		String inner = trimmed.substring(PREFIX.length(), trimmed.length() - 1).trim();
		String lower = inner.toLowerCase();
		int from = topLevel(lower, " from ");
		if (!lower.startsWith("select ") || lower.startsWith("select distinct") || from < 0 || topLevel(lower, " union ") >= 0)
		{
			return sql;
		}
		if (!duplicate(inner.substring("select ".length(), from)))
		{
			return sql;
		}
		String rest = inner.substring(from);
		int orderBy = topLevel(rest.toLowerCase(), " order by ");
		if (orderBy >= 0)
		{
			rest = rest.substring(0, orderBy);
		}
		return PREFIX + "select 1" + rest + ")";
	}

	/**
	 * True when two items of the select list end in the same name (alias or column).
	 */
	private static boolean duplicate(String selectList)
	{
		Set names = new HashSet();
		int depth = 0;
		int start = 0;
		for (int i = 0; i <= selectList.length(); i++)
		{
			char c = i < selectList.length() ? selectList.charAt(i) : ',';
			if (c == '(')
			{
				depth++;
			}
			else if (c == ')')
			{
				depth--;
			}
			else if (c == ',' && depth == 0)
			{
				String item = selectList.substring(start, i).trim().toLowerCase();
				String name = item.substring(Math.max(item.lastIndexOf(' '), item.lastIndexOf('.')) + 1);
				if (!names.add(name))
				{
					return true;
				}
				start = i + 1;
			}
		}
		return false;
	}

	/**
	 * The index of the word outside parentheses and quotes, -1 when there is none.
	 */
	private static int topLevel(String s, String word)
	{
		int depth = 0;
		boolean quoted = false;
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '\'')
			{
				quoted = !quoted;
			}
			else if (!quoted && c == '(')
			{
				depth++;
			}
			else if (!quoted && c == ')')
			{
				depth--;
			}
			else if (!quoted && depth == 0 && s.startsWith(word, i))
			{
				return i;
			}
		}
		return -1;
	}
}

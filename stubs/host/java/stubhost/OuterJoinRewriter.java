// Server stand-in (stubs/host): not part of the client. Rewrites Oracle's old outer join marks
// "(+)" into LEFT OUTER JOIN form before a query of the client runs on H2.
package stubhost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Category;

/**
 * H2 does not know the Oracle "(+)" outer join mark. Every query block (also subqueries, parts of
 * a UNION) that carries such marks gets its comma separated FROM list rebuilt: the tables that are
 * not marked stay as they are (joined with CROSS JOIN, their join conditions stay in WHERE), each
 * marked table follows as LEFT OUTER JOIN, its ON clause made of the WHERE conditions that carry
 * the mark for it. The text of a block that can not be rewritten this way is left as it was.
 */
public final class OuterJoinRewriter
{
	private static final Category log = Category.getInstance(OuterJoinRewriter.class);

	private OuterJoinRewriter()
	{
	}

	/**
	 * The rewritten SQL, or the SQL itself when it holds no "(+)".
	 */
	public static String rewrite(String sql)
	{
		if (sql == null || sql.indexOf('+') < 0)
		{
			return sql;
		}
		List tokens = tokenize(sql);
		boolean marked = false;
		for (int i = 0; i < tokens.size(); i++)
		{
			if (((Token) tokens.get(i)).type == Token.MARK)
			{
				marked = true;
				break;
			}
		}
		if (!marked)
		{
			return sql;
		}
		int[] pos = new int[] { 0 };
		Group root = parseGroup(tokens, pos, false);
		rewriteGroup(root);
		String result = root.text();
		if (log.isDebugEnabled())
		{
			log.debug("(+) rewritten: " + result);
		}
		return result;
	}

	// ---------------------------------------------------------------- tokens

	private static final class Token
	{
		static final int WORD = 0;
		static final int STRING = 1;
		static final int SPACE = 2;
		static final int SYMBOL = 3;
		static final int OPEN = 4;
		static final int CLOSE = 5;
		static final int COMMA = 6;
		static final int MARK = 7;
		static final int DOT = 8;

		final int type;
		String text;

		Token(int type, String text)
		{
			this.type = type;
			this.text = text;
		}

		boolean isWord(String word)
		{
			return type == WORD && text.equalsIgnoreCase(word);
		}
	}

	private static List tokenize(String sql)
	{
		List tokens = new ArrayList();
		int n = sql.length();
		int i = 0;
		while (i < n)
		{
			char c = sql.charAt(i);
			int start = i;
			if (Character.isWhitespace(c))
			{
				while (i < n && Character.isWhitespace(sql.charAt(i)))
				{
					i++;
				}
				tokens.add(new Token(Token.SPACE, sql.substring(start, i)));
			}
			else if (c == '\'')
			{
				i++;
				while (i < n)
				{
					if (sql.charAt(i) == '\'')
					{
						if (i + 1 < n && sql.charAt(i + 1) == '\'')
						{
							i += 2;
							continue;
						}
						i++;
						break;
					}
					i++;
				}
				tokens.add(new Token(Token.STRING, sql.substring(start, i)));
			}
			else if (c == '"')
			{
				i++;
				while (i < n && sql.charAt(i) != '"')
				{
					i++;
				}
				i = Math.min(n, i + 1);
				tokens.add(new Token(Token.WORD, sql.substring(start, i)));
			}
			else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-')
			{
				while (i < n && sql.charAt(i) != '\n')
				{
					i++;
				}
				tokens.add(new Token(Token.SPACE, sql.substring(start, i)));
			}
			else if (c == '/' && i + 1 < n && sql.charAt(i + 1) == '*')
			{
				int end = sql.indexOf("*/", i + 2);
				i = end < 0 ? n : end + 2;
				tokens.add(new Token(Token.SPACE, sql.substring(start, i)));
			}
			else if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#')
			{
				while (i < n)
				{
					char d = sql.charAt(i);
					if (Character.isLetterOrDigit(d) || d == '_' || d == '$' || d == '#')
					{
						i++;
					}
					else
					{
						break;
					}
				}
				tokens.add(new Token(Token.WORD, sql.substring(start, i)));
			}
			else if (c == '(')
			{
				int j = i + 1;
				while (j < n && Character.isWhitespace(sql.charAt(j)))
				{
					j++;
				}
				if (j < n && sql.charAt(j) == '+')
				{
					int k = j + 1;
					while (k < n && Character.isWhitespace(sql.charAt(k)))
					{
						k++;
					}
					if (k < n && sql.charAt(k) == ')')
					{
						i = k + 1;
						tokens.add(new Token(Token.MARK, sql.substring(start, i)));
						continue;
					}
				}
				i++;
				tokens.add(new Token(Token.OPEN, "("));
			}
			else if (c == ')')
			{
				i++;
				tokens.add(new Token(Token.CLOSE, ")"));
			}
			else if (c == ',')
			{
				i++;
				tokens.add(new Token(Token.COMMA, ","));
			}
			else if (c == '.')
			{
				i++;
				tokens.add(new Token(Token.DOT, "."));
			}
			else
			{
				i++;
				tokens.add(new Token(Token.SYMBOL, String.valueOf(c)));
			}
		}
		return tokens;
	}

	// ---------------------------------------------------------------- groups

	/**
	 * A parenthesised part (or the whole statement): its items are Tokens and Groups.
	 */
	private static final class Group
	{
		final List items = new ArrayList();
		boolean parenthesised;

		String text()
		{
			StringBuffer sb = new StringBuffer();
			if (parenthesised)
			{
				sb.append('(');
			}
			appendItems(sb, items);
			if (parenthesised)
			{
				sb.append(')');
			}
			return sb.toString();
		}

		boolean isQuery()
		{
			for (int i = 0; i < items.size(); i++)
			{
				Object o = items.get(i);
				if (o instanceof Token)
				{
					Token t = (Token) o;
					if (t.type == Token.SPACE)
					{
						continue;
					}
					return t.isWord("select") || t.isWord("with");
				}
				return o instanceof Group && ((Group) o).isQuery();
			}
			return false;
		}
	}

	private static void appendItems(StringBuffer sb, List items)
	{
		for (int i = 0; i < items.size(); i++)
		{
			Object o = items.get(i);
			if (o instanceof Token)
			{
				sb.append(((Token) o).text);
			}
			else
			{
				sb.append(((Group) o).text());
			}
		}
	}

	private static String text(List items)
	{
		StringBuffer sb = new StringBuffer();
		appendItems(sb, items);
		return sb.toString().trim();
	}

	private static Group parseGroup(List tokens, int[] pos, boolean parenthesised)
	{
		Group group = new Group();
		group.parenthesised = parenthesised;
		while (pos[0] < tokens.size())
		{
			Token t = (Token) tokens.get(pos[0]++);
			if (t.type == Token.OPEN)
			{
				group.items.add(parseGroup(tokens, pos, true));
			}
			else if (t.type == Token.CLOSE && parenthesised)
			{
				return group;
			}
			else
			{
				group.items.add(t);
			}
		}
		return group;
	}

	private static void rewriteGroup(Group group)
	{
		for (int i = 0; i < group.items.size(); i++)
		{
			Object o = group.items.get(i);
			if (o instanceof Group)
			{
				rewriteGroup((Group) o);
			}
		}
		if (!group.isQuery() || !hasMark(group.items))
		{
			return;
		}
		// the parts of a UNION / INTERSECT / MINUS are blocks of their own
		List result = new ArrayList();
		List block = new ArrayList();
		for (int i = 0; i < group.items.size(); i++)
		{
			Object o = group.items.get(i);
			if (o instanceof Token && isSetOperator((Token) o))
			{
				result.addAll(rewriteBlock(block));
				result.add(o);
				block = new ArrayList();
			}
			else
			{
				block.add(o);
			}
		}
		result.addAll(rewriteBlock(block));
		group.items.clear();
		group.items.addAll(result);
	}

	private static boolean isSetOperator(Token t)
	{
		return t.isWord("union") || t.isWord("intersect") || t.isWord("minus") || t.isWord("except");
	}

	/**
	 * True when a mark belongs to these items: subqueries count as their own blocks.
	 */
	private static boolean hasMark(List items)
	{
		for (int i = 0; i < items.size(); i++)
		{
			Object o = items.get(i);
			if (o instanceof Token)
			{
				if (((Token) o).type == Token.MARK)
				{
					return true;
				}
			}
			else
			{
				Group g = (Group) o;
				if (!g.isQuery() && hasMark(g.items))
				{
					return true;
				}
			}
		}
		return false;
	}

	private static void removeMarks(List items)
	{
		for (int i = 0; i < items.size(); i++)
		{
			Object o = items.get(i);
			if (o instanceof Token)
			{
				Token t = (Token) o;
				if (t.type == Token.MARK)
				{
					items.set(i, new Token(Token.SPACE, ""));
				}
			}
			else if (!((Group) o).isQuery())
			{
				removeMarks(((Group) o).items);
			}
		}
	}

	private static int indexOfWord(List items, int from, String[] words)
	{
		for (int i = from; i < items.size(); i++)
		{
			Object o = items.get(i);
			if (o instanceof Token)
			{
				for (int w = 0; w < words.length; w++)
				{
					if (((Token) o).isWord(words[w]))
					{
						return i;
					}
				}
			}
		}
		return -1;
	}

	private static final String[] WHERE_ENDS = { "group", "order", "having", "connect", "start", "for" };

	/**
	 * One query block. Returns its items rewritten, or unchanged when the block can not be rewritten.
	 */
	private static List rewriteBlock(List items)
	{
		if (!hasMark(items))
		{
			return items;
		}
		int from = indexOfWord(items, 0, new String[] { "from" });
		if (from < 0)
		{
			return items;
		}
		int where = indexOfWord(items, from + 1, new String[] { "where" });
		if (where < 0)
		{
			return giveUp(items, "no WHERE");
		}
		int end = indexOfWord(items, where + 1, WHERE_ENDS);
		if (end < 0)
		{
			end = items.size();
		}
		List fromItems = splitOn(items.subList(from + 1, where), null);
		List conditions = new ArrayList(items.subList(where + 1, end));
		if (indexOfWord(conditions, 0, new String[] { "or" }) >= 0)
		{
			return giveUp(items, "OR on the top level of WHERE");
		}
		List conjuncts = splitOn(conditions, "and");

		// aliases of the FROM list, in order
		Map tables = new LinkedHashMap();
		for (int i = 0; i < fromItems.size(); i++)
		{
			List item = (List) fromItems.get(i);
			if (indexOfWord(item, 0, new String[] { "join" }) >= 0)
			{
				return giveUp(items, "FROM already holds a JOIN");
			}
			String alias = aliasOf(item);
			if (alias == null || tables.containsKey(alias))
			{
				return giveUp(items, "FROM item without a clear alias: " + text(item));
			}
			tables.put(alias, item);
		}

		// the conditions of each outer joined table
		Map onConditions = new LinkedHashMap();
		Map dependencies = new LinkedHashMap();
		List whereConjuncts = new ArrayList();
		for (int i = 0; i < conjuncts.size(); i++)
		{
			List conjunct = (List) conjuncts.get(i);
			if (!hasMark(conjunct))
			{
				whereConjuncts.add(conjunct);
				continue;
			}
			Set marked = new HashSet();
			collectMarkedAliases(conjunct, marked);
			if (marked.size() != 1 || marked.contains(null))
			{
				return giveUp(items, "condition marks no single table: " + text(conjunct));
			}
			String alias = (String) marked.iterator().next();
			if (!tables.containsKey(alias))
			{
				return giveUp(items, "marked table not in FROM: " + alias);
			}
			Set referenced = new HashSet();
			collectAliases(conjunct, tables.keySet(), referenced);
			referenced.remove(alias);
			List list = (List) onConditions.get(alias);
			if (list == null)
			{
				list = new ArrayList();
				onConditions.put(alias, list);
				dependencies.put(alias, new HashSet());
			}
			List copy = new ArrayList(conjunct);
			removeMarks(copy);
			list.add(text(copy));
			((Set) dependencies.get(alias)).addAll(referenced);
		}

		// the inner tables first, then each outer joined table once the tables it needs are there
		StringBuffer sb = new StringBuffer();
		Set placed = new HashSet();
		for (java.util.Iterator it = tables.keySet().iterator(); it.hasNext();)
		{
			String alias = (String) it.next();
			if (onConditions.containsKey(alias))
			{
				continue;
			}
			sb.append(placed.isEmpty() ? " " : " CROSS JOIN ");
			sb.append(text((List) tables.get(alias)));
			placed.add(alias);
		}
		if (placed.isEmpty())
		{
			return giveUp(items, "every table is outer joined");
		}
		List pending = new ArrayList(onConditions.keySet());
		while (!pending.isEmpty())
		{
			String next = null;
			for (int i = 0; i < pending.size(); i++)
			{
				String alias = (String) pending.get(i);
				if (placed.containsAll((Set) dependencies.get(alias)))
				{
					next = alias;
					break;
				}
			}
			if (next == null)
			{
				return giveUp(items, "outer joins depend on each other in a circle");
			}
			pending.remove(next);
			placed.add(next);
			sb.append(" LEFT OUTER JOIN ");
			sb.append(text((List) tables.get(next)));
			sb.append(" ON ");
			List on = (List) onConditions.get(next);
			for (int i = 0; i < on.size(); i++)
			{
				if (i > 0)
				{
					sb.append(" AND ");
				}
				sb.append('(').append(on.get(i)).append(')');
			}
		}
		sb.append(' ');
		if (!whereConjuncts.isEmpty())
		{
			sb.append("WHERE ");
			for (int i = 0; i < whereConjuncts.size(); i++)
			{
				if (i > 0)
				{
					sb.append(" AND ");
				}
				sb.append(text((List) whereConjuncts.get(i)));
			}
			sb.append(' ');
		}

		List result = new ArrayList(items.subList(0, from + 1));
		result.add(new Token(Token.SPACE, sb.toString()));
		result.addAll(items.subList(end, items.size()));
		return result;
	}

	private static List giveUp(List items, String reason)
	{
		log.warn("(+) left as it is (" + reason + "): " + text(items));
		return items;
	}

	/**
	 * Splits on top level commas (word == null) or on the top level word (AND), keeping the AND of
	 * a BETWEEN.
	 */
	private static List splitOn(List items, String word)
	{
		List parts = new ArrayList();
		List part = new ArrayList();
		boolean between = false;
		for (int i = 0; i < items.size(); i++)
		{
			Object o = items.get(i);
			if (o instanceof Token)
			{
				Token t = (Token) o;
				if (t.isWord("between"))
				{
					between = true;
				}
				boolean split = word == null ? t.type == Token.COMMA : t.isWord(word);
				if (split && word != null && between)
				{
					between = false;
					split = false;
				}
				if (split)
				{
					parts.add(part);
					part = new ArrayList();
					continue;
				}
			}
			part.add(o);
		}
		parts.add(part);
		return parts;
	}

	private static List significant(List items)
	{
		List list = new ArrayList();
		for (int i = 0; i < items.size(); i++)
		{
			Object o = items.get(i);
			if (o instanceof Token && ((Token) o).type == Token.SPACE)
			{
				continue;
			}
			list.add(o);
		}
		return list;
	}

	private static String aliasOf(List item)
	{
		List sig = significant(item);
		if (sig.isEmpty())
		{
			return null;
		}
		Object last = sig.get(sig.size() - 1);
		if (!(last instanceof Token) || ((Token) last).type != Token.WORD)
		{
			return null;
		}
		return normal(((Token) last).text);
	}

	private static String normal(String name)
	{
		if (name.startsWith("\""))
		{
			return name.replace("\"", "");
		}
		return name.toUpperCase(Locale.ROOT);
	}

	/**
	 * The table named before each mark: "x.col(+)" gives X, "s.x.col(+)" gives X, "col(+)" gives
	 * null.
	 */
	private static void collectMarkedAliases(List items, Set marked)
	{
		List sig = significant(items);
		for (int i = 0; i < sig.size(); i++)
		{
			Object o = sig.get(i);
			if (o instanceof Group)
			{
				if (!((Group) o).isQuery())
				{
					collectMarkedAliases(((Group) o).items, marked);
				}
				continue;
			}
			if (((Token) o).type != Token.MARK)
			{
				continue;
			}
			String alias = null;
			if (i >= 3 && isWordAt(sig, i - 1) && isDotAt(sig, i - 2) && isWordAt(sig, i - 3))
			{
				alias = normal(((Token) sig.get(i - 3)).text);
			}
			marked.add(alias);
		}
	}

	/**
	 * Every "alias.column" of the given aliases, also inside function calls and subqueries.
	 */
	private static void collectAliases(List items, Set aliases, Set found)
	{
		List sig = significant(items);
		for (int i = 0; i < sig.size(); i++)
		{
			Object o = sig.get(i);
			if (o instanceof Group)
			{
				collectAliases(((Group) o).items, aliases, found);
				continue;
			}
			if (isWordAt(sig, i) && isDotAt(sig, i + 1) && (i == 0 || !isDotAt(sig, i - 1)))
			{
				String name = normal(((Token) o).text);
				if (aliases.contains(name))
				{
					found.add(name);
				}
			}
		}
	}

	private static boolean isWordAt(List sig, int i)
	{
		return i >= 0 && i < sig.size() && sig.get(i) instanceof Token && ((Token) sig.get(i)).type == Token.WORD;
	}

	private static boolean isDotAt(List sig, int i)
	{
		return i >= 0 && i < sig.size() && sig.get(i) instanceof Token && ((Token) sig.get(i)).type == Token.DOT;
	}
}

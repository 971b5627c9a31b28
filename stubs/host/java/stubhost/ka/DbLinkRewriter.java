// Server stand-in (stubs/host): not part of the client. H2 has no database links: a table the
// client names as owner.table@link (KA43) is the stand-in's own table owner.table.
package stubhost.ka;

/**
 * Drops the "@link" after a table name outside string literals; the client's SQL stays as it is.
 */
public final class DbLinkRewriter
{
	private DbLinkRewriter()
	{
	}

	public static String rewrite(String sql)
	{
		if (sql == null || sql.indexOf('@') < 0)
		{
			return sql;
		}
		StringBuffer sb = new StringBuffer(sql.length());
		boolean inLiteral = false;
		int i = 0;
		while (i < sql.length())
		{
			char c = sql.charAt(i);
			if (c == '\'')
			{
				inLiteral = !inLiteral;
			}
			if (!inLiteral && c == '@' && i > 0 && Character.isJavaIdentifierPart(sql.charAt(i - 1)))
			{
				// skip the link name (letters, digits, '_', '$', '#', '.')
				i++;
				while (i < sql.length() && (Character.isLetterOrDigit(sql.charAt(i)) || "_$#.".indexOf(sql.charAt(i)) >= 0))
				{
					i++;
				}
				continue;
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}
}

// Server stand-in (stubs/host): not part of the client. H2 has no FULL JOIN (ONY_01). Where the
// where clause compares a column of one side of the join with "=", the rows that side lacks are
// dropped anyway, and the FULL JOIN gives the same rows as the RIGHT (or LEFT) JOIN it is
// rewritten to.
package stubhost.fajl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FullJoinRewriter
{
	private static final Pattern FULL_JOIN = Pattern.compile("(?i)(\\w+)\\s+(\\w+)\\s+full\\s+(?:outer\\s+)?join\\s+(\\w+)\\s+(\\w+)\\s+on\\b");

	private FullJoinRewriter()
	{
	}

	public static String rewrite(String sql)
	{
		Matcher m = FULL_JOIN.matcher(sql);
		StringBuffer result = new StringBuffer();
		while (m.find())
		{
			String where = sql.substring(m.end());
			String irany = Pattern.compile("(?i)\\bwhere\\b.*\\b" + m.group(4) + "\\.\\w+\\s*=").matcher(where).find() ? "right"
				: Pattern.compile("(?i)\\bwhere\\b.*\\b" + m.group(2) + "\\.\\w+\\s*=").matcher(where).find() ? "left" : null;
			m.appendReplacement(result, Matcher.quoteReplacement(irany == null ? m.group() : m.group(1) + " " + m.group(2) + " " + irany
				+ " join " + m.group(3) + " " + m.group(4) + " on"));
		}
		m.appendTail(result);
		return result.toString();
	}
}

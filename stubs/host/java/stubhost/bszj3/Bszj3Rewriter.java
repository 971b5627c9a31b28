// Server stand-in (stubs/host): not part of the client. Oracle query text of the insurance
// register screens that H2 runs differently or not at all: trunc(date, 'month') (BSZJ74, BSZJ74_2)
// and the rowid pseudo column (BSZJ08), which is _ROWID_ in H2.
package stubhost.bszj3;

import java.util.regex.Pattern;

public final class Bszj3Rewriter
{
	private static final Pattern TRUNC_MONTH = Pattern.compile("(?i)\\btrunc\\(([\\w.]+)\\s*,\\s*'month'\\)");

	private static final Pattern ROWID = Pattern.compile("(?i)(?<![\\w.$'])rowid\\b");

	private Bszj3Rewriter()
	{
	}

	public static String rewrite(String sql)
	{
		String result = TRUNC_MONTH.matcher(sql).replaceAll("date_trunc('MONTH', $1)");
		return ROWID.matcher(result).replaceAll("_ROWID_");
	}
}

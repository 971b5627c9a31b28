// Server stand-in (stubs/host): not part of the client. Oracle query text of the insurance
// register screens that H2 reads differently: Oracle's to_date takes a date written without the
// dots of its format ('20240101' with 'YYYY.MM.DD', BSZJ_66), H2 only with them.
package stubhost.bszj1;

import java.util.regex.Pattern;

public final class Bszj1Rewriter
{
	private static final Pattern DATUM_PONT_NELKUL = Pattern.compile("(?i)\\bto_date\\('(\\d{8})'\\s*,\\s*'YYYY\\.MM\\.DD'\\)");

	private Bszj1Rewriter()
	{
	}

	public static String rewrite(String sql)
	{
		return DATUM_PONT_NELKUL.matcher(sql).replaceAll("to_date('$1','YYYYMMDD')");
	}
}

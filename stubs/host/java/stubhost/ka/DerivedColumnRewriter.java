// Server stand-in (stubs/host): not part of the client. JdvQueryTableModel counts the hits as
// "select count(*) from (<query>)"; Oracle takes an inner query that names a column twice (KA12
// selects i.IGENY_NEV twice), H2 wants unique names there: the inner query's columns get names of
// their own (a derived column list).
package stubhost.ka;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashSet;

/**
 * Names the columns of a counted inner query c1, c2, ... when two of them share a name; any other
 * SQL stays as it is.
 */
public final class DerivedColumnRewriter
{
	private static final String ELEJE = "select count(*) from (";

	private DerivedColumnRewriter()
	{
	}

	public static String rewrite(Connection connection, String sql)
	{
		String s = sql.trim();
		if (!s.toLowerCase().startsWith(ELEJE) || !s.endsWith(")"))
		{
			return sql;
		}
		String belso = s.substring(ELEJE.length(), s.length() - 1);
		try
		{
			PreparedStatement ps = connection.prepareStatement(belso);
			try
			{
				ResultSetMetaData md = ps.getMetaData();
				HashSet nevek = new HashSet();
				boolean ketszer = false;
				StringBuffer oszlopok = new StringBuffer();
				for (int i = 1; i <= md.getColumnCount(); i++)
				{
					ketszer |= !nevek.add(md.getColumnLabel(i).toUpperCase());
					oszlopok.append(i > 1 ? ", c" : "c").append(i);
				}
				return ketszer ? ELEJE + belso + ") t_(" + oszlopok + ")" : sql;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			// the query itself is wrong: it fails as it is
			return sql;
		}
	}
}

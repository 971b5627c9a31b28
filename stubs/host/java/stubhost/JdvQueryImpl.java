// Server stand-in (stubs/host): not part of the client. JdvQuery: runs the client's own SQL (its
// "(+)" outer joins rewritten for H2) and hands back pages of rows, keeping open cursors in the
// session.
package stubhost;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.query.JdvQuery;
import pelrerio.jdvt.query.JdvQueryResult;
import pelrerio.jdvt.util.JdvSqlHelper;

public class JdvQueryImpl implements JdvQuery
{
	private static final Category log = Category.getInstance(JdvQueryImpl.class);

	private final HostCall call;

	public JdvQueryImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * An open query of the session; "next" is the row read ahead to know whether more hits follow.
	 */
	private static class QueryCursor extends Session.Cursor
	{
		Object[] next;
	}

	private QueryCursor open(String sql, int timeoutSeconds, int maxRows) throws SQLException
	{
		String h2Sql = OuterJoinRewriter.rewrite(sql);
		h2Sql = stubhost.ka.DbLinkRewriter.rewrite(h2Sql);
		h2Sql = stubhost.bszj3.Bszj3Rewriter.rewrite(h2Sql);
		h2Sql = stubhost.fajl.FullJoinRewriter.rewrite(h2Sql);
		h2Sql = stubhost.bszj1.Bszj1Rewriter.rewrite(h2Sql);
		h2Sql = stubhost.ka.DerivedColumnRewriter.rewrite(call.getConnection(), h2Sql);
		if (log.isDebugEnabled())
		{
			log.debug("query: " + h2Sql);
		}
		QueryCursor cursor = new QueryCursor();
		cursor.statement = call.getConnection().createStatement();
		try
		{
			if (timeoutSeconds > 0)
			{
				cursor.statement.setQueryTimeout(timeoutSeconds);
			}
			if (maxRows > 0)
			{
				cursor.statement.setMaxRows(maxRows);
			}
			cursor.resultSet = cursor.statement.executeQuery(h2Sql);
			cursor.next = cursor.resultSet.next() ? readRow(cursor.resultSet) : null;
		}
		catch (SQLException e)
		{
			cursor.statement.close();
			log.warn("Query failed: " + e.getMessage() + "\n" + h2Sql);
			throw e;
		}
		return cursor;
	}

	/**
	 * One row as the screens read it: an 'I'/'N' indicator column, whose name ends in _BOO, comes as
	 * Boolean, as their table models cast it; the other columns as HostCall.readRow gives them.
	 */
	private static Object[] readRow(ResultSet rs) throws SQLException
	{
		Object[] row = HostCall.readRow(rs);
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 0; i < row.length; i++)
		{
			if (md.getColumnLabel(i + 1).toUpperCase().endsWith("_BOO"))
			{
				row[i] = JdvSqlHelper.toBoolean(rs.getString(i + 1));
			}
		}
		return row;
	}

	/**
	 * Up to pageSize rows (all when pageSize is 0 or less) from the cursor.
	 */
	private static List read(QueryCursor cursor, int pageSize) throws SQLException
	{
		List rows = new ArrayList();
		while (cursor.next != null && (pageSize <= 0 || rows.size() < pageSize))
		{
			rows.add(cursor.next);
			cursor.next = cursor.resultSet.next() ? readRow(cursor.resultSet) : null;
		}
		return rows;
	}

	/**
	 * The page; the cursor stays open in the session (its id in the result) while more hits follow
	 * and closeOnLastHit is false, else it is closed and the result has no cursor id.
	 */
	private JdvQueryResult page(QueryCursor cursor, String cursorId, int pageSize, boolean closeOnLastHit) throws SQLException
	{
		JdvQueryResult result = new JdvQueryResult();
		result.setRows(read(cursor, pageSize));
		result.setMoreHits(cursor.next != null);
		if (cursor.next == null || closeOnLastHit)
		{
			if (cursorId != null)
			{
				call.getSession().closeCursor(cursorId);
			}
			else
			{
				cursor.statement.close();
			}
			result.setCursorId(null);
		}
		else
		{
			result.setCursorId(cursorId != null ? cursorId : call.getSession().addCursor(cursor));
		}
		return result;
	}

	public JdvQueryResult getFirstPage(String sql, int pageSize, boolean closeOnLastHit) throws JdvBfException
	{
		try
		{
			return page(open(sql, 0, 0), null, pageSize, closeOnLastHit);
		}
		catch (SQLException e)
		{
			throw HostCall.bfException(e);
		}
	}

	public JdvQueryResult getNextPage(String cursorId, int pageSize, boolean closeOnLastHit) throws JdvBfException
	{
		Session.Cursor cursor = call.getSession().getCursor(cursorId);
		if (!(cursor instanceof QueryCursor))
		{
			throw new JdvBfException("A lekérdezés kurzora nincs nyitva: " + cursorId);
		}
		try
		{
			return page((QueryCursor) cursor, cursorId, pageSize, closeOnLastHit);
		}
		catch (SQLException e)
		{
			call.getSession().closeCursor(cursorId);
			throw HostCall.bfException(e);
		}
	}

	/**
	 * The first column of the first row of the SQL (JdvQueryTableModel sends a "select count(*)
	 * from (...)"), as int. The second value JdvQueryTableModel sends is its query time out in
	 * seconds (getQueryTimeOut(), 0: none).
	 */
	public int getHitCount(String sql, int queryTimeOut) throws JdvBfException
	{
		try
		{
			QueryCursor cursor = open(sql, queryTimeOut, 1);
			try
			{
				if (cursor.next == null || cursor.next[0] == null)
				{
					return 0;
				}
				return ((Number) cursor.next[0]).intValue();
			}
			finally
			{
				cursor.statement.close();
			}
		}
		catch (SQLException e)
		{
			throw HostCall.bfException(e);
		}
	}

	/**
	 * One page of the SQL's rows, the cursor not kept. The values come in the order
	 * JdvQueryTableModel, the only caller, sends them: page size (oldalMeret), page number from 1
	 * (getCurrentPage()), query time out in seconds (getQueryTimeOut(), 0: none; a time out comes
	 * back as the SQLException code 1013 the model looks for).
	 */
	public JdvQueryResult getPagingPage(String sql, int pageSize, int pageNo, int queryTimeOut) throws JdvBfException
	{
		try
		{
			int skip = pageSize > 0 ? (Math.max(pageNo, 1) - 1) * pageSize : 0;
			QueryCursor cursor = open(sql, queryTimeOut, pageSize > 0 ? skip + pageSize + 1 : 0);
			try
			{
				for (int i = 0; i < skip && cursor.next != null; i++)
				{
					cursor.next = cursor.resultSet.next() ? readRow(cursor.resultSet) : null;
				}
				JdvQueryResult result = new JdvQueryResult();
				result.setRows(read(cursor, pageSize));
				result.setMoreHits(cursor.next != null);
				return result;
			}
			finally
			{
				cursor.statement.close();
			}
		}
		catch (SQLException e)
		{
			throw HostCall.bfException(e);
		}
	}

	/**
	 * Closes the cursor of the session; one already closed (after its last page) is no error.
	 */
	public void close(String cursorId) throws JdvBfException
	{
		call.getSession().closeCursor(cursorId);
	}
}

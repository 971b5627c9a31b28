/*
 * Declares a paged query service. The first page's result carries a cursor id, which getNextPage
 * and close then take. Hit counting and numbered page fetches take the SQL text directly.
 */
package pelrerio.jdvt.query;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface JdvQuery extends JdvBf {
    public JdvQueryResult getFirstPage(String sql, int pageSize, boolean closeOnLastHit) throws JdvBfException;
    public JdvQueryResult getNextPage(String cursorId, int pageSize, boolean closeOnLastHit) throws JdvBfException;
    public int getHitCount(String sql, int queryTimeOut) throws JdvBfException;
    public JdvQueryResult getPagingPage(String sql, int pageSize, int pageNo, int queryTimeOut) throws JdvBfException;
    public void close(String cursorId) throws JdvBfException;
}

package pelrerio.jdvt.util;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Több JdvSQLFilter "and"-del összekapcsolva. Csak az aktív szűrők kerülnek
 * a kifejezésbe.
 */
public class CompositeSQLFilter implements JdvSQLFilter {

	/**
	 * Filters keep their insertion order, which is also the order of the parts in the expression.
	 * Duplicates are kept.
	 */
	private Vector filters = new Vector();

	public CompositeSQLFilter() {
	}

	/**
	 * Szűrő hozzáadása.
	 */
	public void add(JdvSQLFilter filter) {
		filters.add(filter);
	}

	/**
	 * A gyűjtemény JdvSQLFilter elemeinek hozzáadása; a többi elem (pl. nem
	 * szűrő komponens) kimarad.
	 */
	public void addAll(Collection c) {
		// A null collection adds nothing.
		if (c == null) return;
		for (Iterator it = c.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof JdvSQLFilter) {
				add((JdvSQLFilter) o);
			}
		}
	}

	/**
	 * Aktív, ha legalább egy szűrője aktív.
	 */
	public boolean isActiveFilter() {
		for (Iterator it = filters.iterator(); it.hasNext();) {
			if (((JdvSQLFilter) it.next()).isActiveFilter()) return true;
		}
		// An empty composite is inactive.
		return false;
	}

	/**
	 * Az aktív szűrők kifejezései zárójelben, " and "-del összefűzve; null, ha
	 * egy szűrő sem aktív.
	 */
	public String getSQLFilterExpression() {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = filters.iterator(); it.hasNext();) {
			JdvSQLFilter filter = (JdvSQLFilter) it.next();
			if (filter.isActiveFilter()) {
				String expr = filter.getSQLFilterExpression();
				// An active filter with a null or empty expression is skipped, so isActiveFilter
				// can be true while this returns null.
				if (expr != null && expr.length() > 0) {
					if (sb.length() > 0) sb.append(" and ");
					// Each part is parenthesised so that an "or" inside one filter stays inside
					// it, e.g. "(a or b) and (c)".
					sb.append("(");
					sb.append(expr);
					sb.append(")");
				}
			}
		}
		return (sb.length() == 0 ? null : sb.toString());
	}

	/**
	 * Az aktív szűrők olvasható alakja " és "-sel összefűzve; null, ha egy
	 * szűrő sem aktív.
	 */
	public String getSQLFilterReadable() {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = filters.iterator(); it.hasNext();) {
			JdvSQLFilter filter = (JdvSQLFilter) it.next();
			if (filter.isActiveFilter()) {
				String expr = filter.getSQLFilterReadable();
				if (expr != null && expr.length() > 0) {
					if (sb.length() > 0) sb.append(" és ");
					sb.append(expr);
				}
			}
		}
		return (sb.length() == 0 ? null : sb.toString());
	}

	/**
	 * Érték SQL literál alakja: szám tizedesponttal, dátum to_date(...)
	 * kifejezésként, logikai érték 'I'/'N'-ként, minden más idézőjelek között,
	 * az idézőjelek megduplázásával; null esetén "null".
	 */
	public static String toString(Object value) {
		if (value == null) return "null";
		// BigDecimal is checked before Number so that no exponent form appears: 1E+3 is written as
		// "1000".
		if (value instanceof BigDecimal) return ((BigDecimal) value).toPlainString();
		if (value instanceof Number) return value.toString();
		if (value instanceof JdvDate) return ((JdvDate) value).getSqlExpression();
		if (value instanceof JdvDateTime) return ((JdvDateTime) value).getSqlExpression();
		if (value instanceof Boolean) return "'" + JdvSqlHelper.toString((Boolean) value) + "'";
		// Each quote is doubled, so it's becomes 'it''s'.
		return "'" + value.toString().replace("'", "''") + "'";
	}
}

package pelrerio.jdvt.util;

/**
 * SQL szűrési feltételt leíró interfész.
 */
public interface JdvSQLFilter {

	/**
	 * az sql filter kifejezés alakja.
	 */
	public String getSQLFilterExpression();

	/**
	 * Aktív-e a szűrő.
	 */
	public boolean isActiveFilter();

	/**
	 * az sql filter ember által olvasható alakja.
	 */
	public String getSQLFilterReadable();
}

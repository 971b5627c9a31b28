package pelrerio.jdvt.util;

import java.io.Serializable;

/**
 * Aktív/archív szűrő az érvényességi dátumokkal (erv_kezd_datum,
 * erv_vege_datum) rendelkező táblákhoz.
 * <ul>
 * <li>1: aktív (hatályos) sorok</li>
 * <li>2: archív (már nem hatályos) sorok</li>
 * <li>3: minden sor, nincs feltétel</li>
 * </ul>
 */
public class AAFilter implements JdvSQLFilter, Serializable {

	public static final int FILTER_CODE_ACTIVE = 1;
	public static final int FILTER_CODE_ARCHIVE = 2;
	public static final int FILTER_CODE_ALL_ROWS = 3;

	private int filterCode;

	/** A táblanév vagy alias, amellyel az oszlopneveket minősíti. */
	private String tableName;

	/**
	 * Minden sort átengedő szűrő.
	 */
	public AAFilter() {
		// The no-argument filter passes every row: code 3 gives no condition and no readable text.
		this(FILTER_CODE_ALL_ROWS);
	}

	public AAFilter(int filterCode) {
		setFilterCode(filterCode);
	}

	public int getFilterCode() {
		return filterCode;
	}

	/**
	 * Any value other than 1 or 2 acts like 3: isActiveFilter is false and both expressions return
	 * null.
	 */
	public void setFilterCode(int filterCode) {
		this.filterCode = filterCode;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Csak az aktív és az archív kód ad feltételt.
	 */
	public boolean isActiveFilter() {
		return filterCode == FILTER_CODE_ACTIVE || filterCode == FILTER_CODE_ARCHIVE;
	}

	private String column(String name) {
		// Without a table name the columns stay unqualified; with "t" they become
		// "t.erv_kezd_datum".
		if (tableName == null || tableName.length() == 0) return name;
		return tableName + "." + name;
	}

	public String getSQLFilterExpression() {
		String expr = null;
		if (filterCode == FILTER_CODE_ACTIVE) {
			// The start is inclusive and the end exclusive, as in JdvConfirmableRecord.isActive.
			expr = "sysdate >= " + column("erv_kezd_datum") + " and (" + column("erv_vege_datum") + " is null or "
					+ column("erv_vege_datum") + " > sysdate)";
		} else if (filterCode == FILTER_CODE_ARCHIVE) {
			// A row with a null end date never matches, because a comparison with null is not true
			// in SQL.
			expr = column("erv_vege_datum") + " < sysdate";
		}
		return expr;
	}

	public String getSQLFilterReadable() {
		String expr = null;
		if (filterCode == FILTER_CODE_ACTIVE) {
			expr = "Aktív";
		} else if (filterCode == FILTER_CODE_ARCHIVE) {
			expr = "Archív";
		}
		return expr;
	}
}

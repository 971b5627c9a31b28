/*
 * Checks how CompositeSQLFilter builds one expression from mixed members: text fields, an AAFilter
 * and a plain object.
 */
package pelrerio.jdvt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import pelrerio.jdvt.gui.JdvTextField;

/**
 * A screen's search condition: the active filters of its fields joined with "and".
 */
public class CompositeSQLFilterTest {

	/**
	 * Builds a text field bound to the given column with the given text typed in.
	 */
	private static JdvTextField field(String column, String text) {
		JdvTextField field = new JdvTextField();
		field.setFilterColumnName(column);
		field.setText(text);
		return field;
	}

	@Test
	public void joinsTheActiveFiltersOnly() {
		CompositeSQLFilter filter = new CompositeSQLFilter();
		AAFilter archive = new AAFilter(AAFilter.FILTER_CODE_ARCHIVE);
		archive.setTableName("f");
		filter.addAll(Arrays.asList(new Object[] {field("usernev", "KRT*"), field("megnevezes", " "), archive, "no filter"}));
		// Traced from the expected string: 'KRT*' becomes like 'KRT%', the blank field and the
		// plain string add nothing, the archive filter is prefixed with its table name f, and each
		// part sits in parentheses.
		assertEquals("(usernev like 'KRT%') and (f.erv_vege_datum < sysdate)", filter.getSQLFilterExpression());

		CompositeSQLFilter none = new CompositeSQLFilter();
		none.addAll(Arrays.asList(new Object[] {field("usernev", ""), new AAFilter(AAFilter.FILTER_CODE_ALL_ROWS)}));
		assertFalse(none.isActiveFilter());
		// With no active member, the expression is null rather than an empty string.
		assertNull(none.getSQLFilterExpression());
	}
}

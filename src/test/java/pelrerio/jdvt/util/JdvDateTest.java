/*
 * Exercises the date utilities by their outward behaviour: parsing and formatting of day-only and
 * date-time values, the to_date SQL they build, round trips through the date panels, ordering
 * where null or empty sorts first, refusal of malformed text, and the SHA-1 password digest. Each
 * test builds its own values, so the tests share no state and may run in any order.
 */
package pelrerio.jdvt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Timestamp;

import org.junit.Test;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvDateTimePanel;

public class JdvDateTest {

	@Test
	public void parsesAndFormatsTheDayOnly() throws Exception {
		JdvDate date = new JdvDate("2024.02.29");
		assertEquals("2024.02.29", date.toString());
		assertEquals("29/02/2024", date.format("DD/MM/YYYY"));
		assertEquals("to_date('2024.02.29','YYYY.MM.DD')", date.getSqlExpression());
		// a time of day is cut off
		assertEquals(date, new JdvDate(Timestamp.valueOf("2024-02-29 17:45:10")));
		// Parsing with an explicit mask still keeps only the day, so the 23:59 is dropped and the
		// result equals the date built from the default dotted text.
		assertEquals(date, new JdvDate("29/02/2024 23:59", "DD/MM/YYYY HH24:MI"));
	}

	@Test
	public void keepsTheAfternoonTime() throws Exception {
		JdvDateTime dateTime = new JdvDateTime("2024.02.29 17:45:10");
		assertEquals("to_date('2024.02.29 17:45:10','YYYY.MM.DD HH24:MI:SS')", dateTime.getSqlExpression());
		// the date-time panel shows it field by field and gives it back
		JdvDateTimePanel panel = new JdvDateTimePanel();
		panel.setDatum(dateTime);
		assertEquals(dateTime, panel.getDateTime());
	}

	@Test
	public void emptyDatePanelsCompareFirst() throws Exception {
		JdvDateTimePanel empty = new JdvDateTimePanel();
		// An empty panel sorts below today, as empty values sort before any date.
		assertTrue(empty.compareToToday() < 0);
		JdvDateTimePanel panel = new JdvDateTimePanel();
		panel.setDatum(new JdvDateTime("2024.02.29 17:45:10"));
		assertTrue(panel.compareTo(empty) > 0);
		// A time later on the same day orders after the bare day.
		assertTrue(panel.compareTo(new JdvDate("2024.02.29")) > 0);
		assertEquals(0, new JdvDatePanel().compareToJdvDate(null));
	}

	@Test
	public void refusesWhatIsNoDate() {
		// Each text fails for a different reason: 2023 has no 29 February, month 13, a trailing
		// letter, empty text, and dashes instead of the dotted separators.
		for (String text : new String[] {"2023.02.29", "2024.13.01", "2024.1.1x", "", "2024-02-01"}) {
			try {
				new JdvDate(text);
				fail(text + " parsed");
			} catch (JdvDateConvException expected) {
			}
		}
	}

	@Test
	public void comparesWithNullsFirstAndEmptyAsNull() throws Exception {
		assertTrue(JdvCompare.compare(new JdvDate("2024.01.01"), new JdvDate("2024.01.02")) < 0);
		assertTrue(JdvCompare.compare(null, new JdvDate("2024.01.02")) < 0);
		assertTrue(JdvCompare.compare("b", null) > 0);
		// Empty text counts as null, and a number equals its text form.
		assertEquals(0, JdvCompare.compare("", null));
		assertEquals(0, JdvCompare.compare(new JdvNumber("12"), "12"));
	}

	@Test
	public void sha1OfAKnownInput() {
		assertEquals("a9d6c8324dd7c13bf798e82164c14c0bfe27f39f", JdvSHA1.encryptPassword("abc"));
	}
}

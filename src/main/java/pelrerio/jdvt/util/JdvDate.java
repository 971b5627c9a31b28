package pelrerio.jdvt.util;

import java.io.Serializable;
import java.util.Date;

/**
 * Napra csonkolt dátum, amely "YYYY.MM.DD" formátumban jelenik meg
 * szövegként.
 */
public class JdvDate extends java.sql.Date implements Serializable {

	/**
	 * Létrehozza az aktuális napra inicializált példányt.
	 */
	public JdvDate() {
		// Truncating formats the date with the day mask and parses it back, which gives local
		// midnight in the default time zone.
		super(JdvDateConv.trim(new Date(), "YYYY.MM.DD").getTime());
	}

	public JdvDate(long date) {
		super(JdvDateConv.trim(new Date(date), "YYYY.MM.DD").getTime());
	}

	/**
	 * A bemenő Date objektum dátum komponenseit veszi át, az idő részt
	 * levágja.
	 */
	public JdvDate(Date date) {
		super(JdvDateConv.trim(date, "YYYY.MM.DD").getTime());
	}

	/**
	 * Konstruktor stringből.
	 * 
	 * @param yyyy_mm_dd -
	 *            "YYYY.MM.DD" formátumú string
	 */
	public JdvDate(String yyyy_mm_dd) throws JdvDateConvException {
		// Parsing is strict and the mask holds no time, so the result is already midnight and
		// needs no trim. An impossible day such as the 30th of February is rejected.
		super(JdvDateConv.parse(yyyy_mm_dd, "YYYY.MM.DD").getTime());
	}

	/**
	 * Konstruktor stringből. A formátum megadható; az eredmény napra
	 * csonkolt.
	 */
	public JdvDate(String date, String format) throws JdvDateConvException {
		// Other masks may carry a time, so the result is cut to the day afterwards.
		super(JdvDateConv.trim(JdvDateConv.parse(date, format), "YYYY.MM.DD").getTime());
	}

	/**
	 * Stringgé konvertálás "YYYY.MM.DD" formátumban.
	 */
	@Override
	public String toString() {
		return JdvDateConv.format(this, "YYYY.MM.DD");
	}

	/**
	 * átírás to_date()... formátumba
	 */
	public String getSqlExpression() {
		// The literal uses the same mask as toString, so the database reads back the same day.
		StringBuffer sb = new StringBuffer();
		sb.append("to_date('");
		sb.append(toString());
		sb.append("','");
		sb.append("YYYY.MM.DD");
		sb.append("')");
		return sb.toString();
	}

	/**
	 * Stringgé konvertálás a megadott formátumban.
	 */
	public String format(String format) {
		return JdvDateConv.format(this, format);
	}
}

package pelrerio.jdvt.util;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Másodpercpontosságúra csonkolt időbélyeg, amely "YYYY.MM.DD HH:MI:SS"
 * formátumban jelenik meg szövegként.
 */
public class JdvDateTime extends Timestamp implements Serializable {

	/**
	 * Létrehozza az aktuális dátummal és idővel inicializált példányt,
	 * másodpercre csonkolva.
	 */
	public JdvDateTime() {
		// Going through trim drops the milliseconds, so two instances taken within the same second
		// compare equal.
		super(JdvDateConv.trim(new Date(), "YYYY.MM.DD HH:MI:SS").getTime());
	}

	public JdvDateTime(long date) {
		super(JdvDateConv.trim(new Date(date), "YYYY.MM.DD HH:MI:SS").getTime());
	}

	/**
	 * A bemenő Date objektum dátum és idő komponenseit veszi át, másodpercre
	 * csonkolva.
	 */
	public JdvDateTime(Date date) {
		super(JdvDateConv.trim(date, "YYYY.MM.DD HH:MI:SS").getTime());
	}

	/**
	 * Konstruktor stringből.
	 * 
	 * @param yyyy_mm_dd_hh_mi_ss -
	 *            "YYYY.MM.DD HH:MI:SS" formátumú string
	 */
	public JdvDateTime(String yyyy_mm_dd_hh_mi_ss) throws JdvDateConvException {
		// Unlike the two-argument constructor, the result is not trimmed; it relies on the fixed
		// format carrying no sub-second part.
		super(JdvDateConv.parse(yyyy_mm_dd_hh_mi_ss, "YYYY.MM.DD HH:MI:SS").getTime());
	}

	/**
	 * Konstruktor stringből. A formátum megadható; az eredmény másodpercre
	 * csonkolt.
	 */
	public JdvDateTime(String date, String format) throws JdvDateConvException {
		// Any format is accepted, but finer parts such as milliseconds are cut off to match
		// toString().
		super(JdvDateConv.trim(JdvDateConv.parse(date, format), "YYYY.MM.DD HH:MI:SS").getTime());
	}

	/**
	 * Stringgé konvertálás "YYYY.MM.DD HH:MI:SS" formátumban.
	 */
	@Override
	public String toString() {
		return JdvDateConv.format(this, "YYYY.MM.DD HH:MI:SS");
	}

	/**
	 * átírás to_date()... formátumba
	 */
	public String getSqlExpression() {
		// The literal is built from toString(), so the to_date mask follows the same pattern,
		// with the hour read on the 24-hour clock.
		StringBuffer sb = new StringBuffer();
		sb.append("to_date('");
		sb.append(toString());
		sb.append("','");
		sb.append("YYYY.MM.DD HH24:MI:SS");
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

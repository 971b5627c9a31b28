package pelrerio.jdvt.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dátum konverziók Oracle-szerű formátum maszkokkal ("YYYY.MM.DD",
 * "YYYY.MM.DD HH:MI:SS", "YYYYMMDD" ...).
 *
 * Elemek: YYYY, YY, MM (hónap), DD, HH24 és HH (óra 0-23), MI (perc),
 * SS (másodperc); minden más karakter szó szerint értendő.
 *
 * The class is abstract, all methods are static.
 */
public abstract class JdvDateConv {

	/**
	 * Az Oracle-szerű maszk átírása SimpleDateFormat mintává.
	 */
	private static String toPattern(String format) {
		StringBuffer sb = new StringBuffer();
		int i = 0;
		int len = format.length();
		while (i < len) {
			// Longer tokens are tested first, YYYY before YY and HH24 before HH. Otherwise "HH24"
			// would turn into an hour plus the literal text "24".
			if (format.startsWith("YYYY", i)) {
				sb.append("yyyy");
				i += 4;
			} else if (format.startsWith("YY", i)) {
				sb.append("yy");
				i += 2;
			} else if (format.startsWith("MM", i)) {
				sb.append("MM");
				i += 2;
			} else if (format.startsWith("DD", i)) {
				sb.append("dd");
				i += 2;
			} else if (format.startsWith("HH24", i)) {
				sb.append("HH");
				i += 4;
			} else if (format.startsWith("HH", i)) {
				sb.append("HH");
				i += 2;
			} else if (format.startsWith("MI", i)) {
				sb.append("mm");
				i += 2;
			} else if (format.startsWith("SS", i)) {
				sb.append("ss");
				i += 2;
			} else {
				char c = format.charAt(i);
				// A quote is doubled so that SimpleDateFormat keeps it as a literal.
				if (c == '\'') {
					sb.append("''");
				} else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
					// Other letters are quoted so they stay text, e.g. "T" becomes "'T'".
					// "YYYY.MM.DD HH:MI:SS" becomes "yyyy.MM.dd HH:mm:ss".
					sb.append('\'').append(c).append('\'');
				} else {
					sb.append(c);
				}
				i++;
			}
		}
		return sb.toString();
	}

	private static SimpleDateFormat getDateFormat(String format) {
		// A new instance is made on each call because SimpleDateFormat is not thread-safe.
		// Non-lenient parsing rejects out-of-range fields.
		SimpleDateFormat sdf = new SimpleDateFormat(toPattern(format));
		sdf.setLenient(false);
		return sdf;
	}

	/**
	 * Stringgé konvertálás a megadott formátumban.
	 */
	public static String format(Date date, String format) {
		return getDateFormat(format).format(date);
	}

	/**
	 * A megadott formátumú string dátummá alakítása. A teljes stringnek
	 * illeszkednie kell a formátumra.
	 */
	public static Date parse(String date, String format) throws JdvDateConvException {
		if (date == null) {
			throw new JdvDateConvException("Nincs megadva dátum (formátum: " + format + ")");
		}
		ParsePosition pos = new ParsePosition(0);
		Date d = getDateFormat(format).parse(date, pos);
		// This form of parse returns null instead of throwing. The index check rejects trailing
		// text, so "...DD" input followed by extra characters fails.
		if (d == null || pos.getIndex() != date.length()) {
			throw new JdvDateConvException("Hibás dátum: '" + date + "' (formátum: " + format + ")");
		}
		return d;
	}

	/**
	 * A dátum csonkolása a formátum pontosságára (pl. "YYYY.MM.DD" esetén a
	 * nap elejére, "YYYY.MM.DD HH:MI:SS" esetén a másodpercre).
	 */
	public static Date trim(Date date, String format) {
		// Fields missing from the mask are dropped by the round trip.
		String s = format(date, format);
		try {
			return parse(s, format);
		} catch (JdvDateConvException e) {
			// The text was made with the same format, so it always parses back.
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}

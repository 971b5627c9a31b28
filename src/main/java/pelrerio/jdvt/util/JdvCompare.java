package pelrerio.jdvt.util;

/**
 * Két érték összehasonlítása null kezeléssel.
 *
 * The class is abstract, all methods are static.
 */
public abstract class JdvCompare {

	/**
	 * Null biztos összehasonlítás. Az üres string null-nak számít, mivel a
	 * beviteli mezők üresen ""-t adnak, a rekordok pedig null-t tárolnak
	 * (lásd JdvSqlHelper.toString).
	 *
	 * @return 0, ha a két érték egyenlő (vagy mindkettő null); negatív, ha o1
	 *         a kisebb (a null a legkisebb); pozitív, ha o1 a nagyobb
	 */
	public static int compare(Object o1, Object o2) {
		// The empty string and null compare equal: compare("", null) is 0.
		if (o1 instanceof String && ((String) o1).length() == 0) o1 = null;
		if (o2 instanceof String && ((String) o2).length() == 0) o2 = null;

		if (o1 == null && o2 == null) return 0;
		if (o1 == null) return -1;
		if (o2 == null) return 1;

		if (o1 instanceof Comparable) {
			try {
				return ((Comparable) o1).compareTo(o2);
			} catch (ClassCastException e) {
				// Different types, e.g. a String id against a JdvNumber: compared by their text.
			}
		}
		// Comparable values of different types and non-Comparable values are compared as text, so
		// "10" sorts before "9".
		return o1.toString().compareTo(o2.toString());
	}
}

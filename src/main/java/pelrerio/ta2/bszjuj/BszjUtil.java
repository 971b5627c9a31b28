/*
 * Null-safe string helpers plus a fixed two-code mapping for report type codes. Every method is
 * static and keeps no state, so callers may use them from any thread.
 */
package pelrerio.ta2.bszjuj;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

public class BszjUtil
{
    public static boolean isEmptyOrNull(String s)
    {
        // Whitespace-only strings count as empty because the value is trimmed before the
        // comparison.
        return ((s == null) || "".equals(s.trim()));
    }

    public static String notNullString(String s)
    {
        return (s == null) ? "" : s;
    }

    public static String notNullString(JdvNumber n)
    {
        return (n == null) ? "" : n.toString();
    }

    public static String notNullString(JdvDate d)
    {
        return (d == null) ? "" : d.toString();
    }


    /**
     * A "91" jelentés típust "08"-ra, a "92"-t "09"-re cseréli, a többit változatlanul adja vissza.
     */
    public static String csereJelentesTipus(String jelentesTipus)
    {
        // A null argument matches neither constant and falls through to be returned as null.
        if ("91".equals(jelentesTipus))
        {
            return "08";
        }
        else if ("92".equals(jelentesTipus))
        {
            return "09";
        }
        else
        {
            return jelentesTipus;
        }
    }

}

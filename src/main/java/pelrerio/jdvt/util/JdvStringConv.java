package pelrerio.jdvt.util;

/**
 * Helper class for various string-conversions.
 */
public abstract class JdvStringConv {
    /**
     * Replacing a string within another
     *
     * @param in   the original string
     * @param from substring to be replaced
     * @param to   the string to be put instead of
     * @return the new string
     */
    public static String replaceAll(String in, String from, String to) {
        return replaceAll(in, from, to, false);
    }

    /**
     * Same as the previous, plus the fourth parameter specifies whether the match ignores case
     *
     * @param in         the original string
     * @param from       substring to be replaced
     * @param to         the string to be put instead of
     * @param ignoreCase If true, the case of characters is ignored when matching.
     * @return the new string
     */
    public static String replaceAll(String in, String from, String to, boolean ignoreCase) {
        // A null or empty search string returns the input unchanged; an empty pattern would
        // otherwise match at every position.
        if (in == null || from == null || from.equals("")) return in;
        if (to == null) to = "";

        StringBuilder newValue = new StringBuilder();
        char[] inChars = in.toCharArray();
        int inLen = inChars.length;

        char[] fromChars = from.toCharArray();
        int fromLen = fromChars.length;

        boolean isEqual;
        for (int i = 0; i < inLen; i++) {
            char inCharI = inChars[i];
            char fromChar0 = fromChars[0];
            isEqual = (ignoreCase ? Character.toUpperCase(inCharI) == Character.toUpperCase(fromChar0) : inCharI == fromChar0);
            // A match cannot start where fewer than fromLen characters remain, which also keeps
            // inChars[i + j] in range.
            if (!isEqual || i + fromLen > inLen) newValue.append(inCharI);
            else {
                for (int j = 1; j < fromLen; j++) {
                    char fromCharJ = fromChars[j];
                    char inCharIJ = inChars[i + j];
                    isEqual = (ignoreCase ? Character.toUpperCase(inCharIJ) == Character.toUpperCase(fromCharJ) : inCharIJ == fromCharJ);
                    if (!isEqual) break;
                }
                if (isEqual) {
                    newValue.append(to);
                    // Skips past the match so replacements never overlap: "aaa" with "aa" becomes
                    // "b" + "a".
                    i += fromLen - 1;
                } else newValue.append(inCharI);
            }
        }
        return newValue.toString();
    }

    /**
     * The same as the toString standard set, except null returns as "", and not as "null"
     *
     * @param o the object, or null
     * @return the string representation of the parameter
     */
    public static String toString(Object o) {
        String retVal = "";
        if (o != null) retVal = o.toString();
        return retVal;
    }

    /**
     * Set first letter to capital
     *
     * @param s
     * @return In the resulting string the first letter is capital
     */
    public static String initCap(String s) {
        // Throws on an empty string or null; it needs at least one character.
        return (s.substring(0, 1).toUpperCase() + s.substring(1));
    }

    /**
     * Set first letter to small
     *
     * @param s
     * @return In the resulting string the first letter is small
     */
    public static String initSmall(String s) {
        // Throws on an empty string or null as well.
        return (s.substring(0, 1).toLowerCase() + s.substring(1));
    }
}

/*
 * Declares one JdvBf call, regisztralTaj, taking a String and an int and returning an int.
 */
package pelrerio.ta2.igazolvany;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface KAA0201Bf extends JdvBf {

    public int regisztralTaj ( String taj, int privilIdoInMsec ) throws JdvBfException;
}

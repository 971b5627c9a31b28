/*
 * Declares a remote lookup contract keyed by a BigDecimal identifier: two calls return raw byte
 * arrays, one returns a KulfoldiFoglAdatokRec, and every call may throw JdvBfException.
 */
package pelrerio.ta2.bszj1041int;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.bszj0315.KulfoldiFoglAdatokRec;

public interface KeresesBf extends JdvBf
{
    public byte[] xmlLetoltes(java.math.BigDecimal azonosito)
            throws JdvBfException;

    public byte[] xmlLetoltesBikre(java.math.BigDecimal azonosito)
            throws JdvBfException;

    public KulfoldiFoglAdatokRec getBekuldoadatok(java.math.BigDecimal azonosito)
            throws JdvBfException;
}

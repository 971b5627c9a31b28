/*
 * A remote business-function interface with one call that returns XML text for a numeric id and a
 * string parameter.
 */
package pelrerio.ta2.eszig;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.math.BigDecimal;

public interface KeresesBf extends JdvBf {

    public String xmlLetoltes(BigDecimal id, String parameter) throws JdvBfException;
}

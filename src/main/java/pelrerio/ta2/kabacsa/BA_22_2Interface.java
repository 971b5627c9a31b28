/*
 * Declares a JdvBf service mapping a kod string to a megnevezes string.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface BA_22_2Interface extends JdvBf {
    public String getMegnevezes(String kod)throws JdvBfException;
}

/*
 * Declares a JdvBf service returning the megnevezes string for a foglalkoztatoId.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface FoglalkoztatoKeresesBf extends JdvBf {
    public String getFoglalkoztatoMegnevezes(JdvNumber foglalkoztatoId)throws JdvBfException;
}

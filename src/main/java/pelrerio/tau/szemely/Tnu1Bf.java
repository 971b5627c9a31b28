/*
 * Declares one remote update call taking a taj string and a JdvNumber.
 */
package pelrerio.tau.szemely;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface Tnu1Bf extends JdvBf
{
  public void updModosito(String taj, JdvNumber modosito) throws JdvBfException;
}

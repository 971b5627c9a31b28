/*
 * Declares getId returning a JdvNumber and focusMepTable taking no arguments.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

public interface MepReszletesAdatFrissitesBf {
  public JdvNumber getId();
  public void focusMepTable();
}

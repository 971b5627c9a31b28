/*
 * Declares getId returning a JdvNumber and focusOrszagTable taking no arguments.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

public interface OrszagReszletesAdatFrissitesBf {
  public JdvNumber getId();
  public void focusOrszagTable();
}

/*
 * Two-method contract: an implementer returns a JdvNumber id and handles focusAdatIgenyTable.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

public interface AdatIgenyReszletesAdatFrissitesBf
{
  JdvNumber getId();
  void focusAdatIgenyTable();
}

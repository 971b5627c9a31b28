/*
 * Declares a JdvBf contract that returns TAJ strings for a registration number's items and records
 * a recalculation task for it.
 */
package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface UjrakalkulalBf extends JdvBf  {
  
  String[] ujrakalkTetelekTajok(JdvNumber nyilvszam) throws JdvBfException;

  void ujrakalkBejegyez(JdvNumber nyilvszam, String feladatTipus, String program, String mepKod)
    throws JdvBfException;

}

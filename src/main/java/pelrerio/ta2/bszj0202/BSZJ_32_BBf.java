/*
 * Declares a JdvBf contract with three calls: an update keyed by a bik id string and table name, a
 * filing-number search returning a Vector, and a Vector lookup for a mep id.
 */
package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface BSZJ_32_BBf extends JdvBf  {

  void updateHibalistaDatum(String bikId, String tabla) throws JdvBfException;
  
  Vector iktatoszamKeres(String mep, String foszam, String beerkezesDatum, JdvNumber bejelentoFoglalkoztato, 
                         String bikId, String tabla, boolean egyezesMinta) throws JdvBfException;

  Vector elerhetoseg(JdvNumber mepId) throws JdvBfException;

}

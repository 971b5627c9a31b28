/*
 * Declares a business-facade contract on top of JdvBf. It updates an error-list date for a report
 * id and table, searches filing numbers with a match-pattern flag, and reads contact data and
 * notification permission for a mep id.
 */
package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface BSZJ_32_ABf extends JdvBf  {

  /**
   * Updates the error-list date for the given report id and its table.
   */
  void updateHibalistaDatum(String bikId, String tabla) throws JdvBfException;
  
  Vector iktatoszamKeres(String mep, String foszam, String beerkezesDatum, JdvNumber bejelentoFoglalkoztato, 
                         String bikId, String tabla, boolean egyezesMinta) throws JdvBfException;

  Vector elerhetoseg(JdvNumber mepId) throws JdvBfException;
  
  boolean lehetErtesitestKuldeni(JdvNumber mepId) throws JdvBfException;

}

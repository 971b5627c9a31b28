package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface BSZJ_32_ABf extends JdvBf  {

  /**
   * Updates the error-list date for the given target month and base table.
   */
  void updateHibalistaDatum(String targyhonap, String alapTabla) throws JdvBfException;
  
  /**
   * egyezesMinta selects pattern matching instead of exact matching.
   */
  Vector iktatoszamKeres(String targyHonap, String info, String alapTabla, JdvNumber mepId, 
                         String keresoMezoTargyHo, String keresoMezoBejelento, boolean egyezesMinta) throws JdvBfException;

  Vector elerhetoseg(JdvNumber mepId) throws JdvBfException;
  
  /**
   * Tells whether a notification may be sent for the given mepId.
   */
  boolean lehetErtesitestKuldeni(JdvNumber mepId) throws JdvBfException;

}

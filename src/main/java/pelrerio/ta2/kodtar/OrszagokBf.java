/*
 * Extends JdvBf with two lookups; each takes a JdvNumber id, returns a String and may throw
 * JdvBfException.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface OrszagokBf extends JdvBf {
  public String getOrszagNeve(JdvNumber id) throws JdvBfException;
  public String getEredetiOrszagNeve(JdvNumber id) throws JdvBfException;
}

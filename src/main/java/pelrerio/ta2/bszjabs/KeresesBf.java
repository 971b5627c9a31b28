/*
 * Declares business-function calls that search by identifying data and return a BigDecimal, plus a
 * void step that runs on an id.
 */
package pelrerio.ta2.bszjabs;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;

public interface KeresesBf extends JdvBf
{
  public BigDecimal kereses(String ugyszam, BigDecimal id, String nev, String anyjaNeve,
      String szuletesiHely, String szuletesiIdo, String irsz, int alterNev, JdvNumber az,
      String sorszam) throws JdvBfException;

  /**
   * Takes the same leading parameters as kereses, but without az and sorszam.
   */
  public BigDecimal korabbiKereses(String ugyszam, BigDecimal id, String nev, String anyjaNeve,
      String szuletesiHely, String szuletesiIdo, String irsz, int alterNev) throws JdvBfException;

  public void elemzes(BigDecimal id) throws JdvBfException;
}

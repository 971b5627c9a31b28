/*
 * Declares a business-function call that records a text against a BigDecimal id.
 */
package pelrerio.ta2.bszj2601;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.math.BigDecimal;

public interface MegallIndoklasBf extends JdvBf
{
  public void indoklastRogzit(BigDecimal id, String indoklas) throws JdvBfException;
}

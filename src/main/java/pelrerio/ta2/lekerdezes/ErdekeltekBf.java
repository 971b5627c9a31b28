package pelrerio.ta2.lekerdezes;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;

/**
 * Business facade for enquirers. Every method signals failure through JdvBfException.
 */
public interface ErdekeltekBf extends JdvBf {

  /**
   *  beilleszti az erdeklodesbol szarmazo rekordot az Erdekeltek tablaban
   */
  public void insert(ErdekeltekRec erdekelt) throws JdvBfException;

  /**
   *  leellenorzi hogy szerepel-e mar a fuggveny szerinti kodtarban a nev,
   *  es visszaadja az azonositojat
   */

  public JdvNumber getId(String fuggveny, String nev,
                                            int adatfajta) throws
      JdvBfException;

  /**
   * Stores a group enquiry and returns its new id as a BigDecimal, not a JdvNumber.
   */
  public BigDecimal insertCsoportosErd(CsoportosErdeklodesRec csoportosErd) throws JdvBfException;

  /**
   * Links an enquirer id to a group enquiry id. Both ids are BigDecimal, matching the type
   * returned by insertCsoportosErd.
   */
  public void updateCsoportosErdRec(BigDecimal erdekeltId,BigDecimal csoportosErdId) throws JdvBfException;

}

package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface BSZJ_32Bf extends JdvBf  {
 
  /**
   * Checks whether the given TAJ number is valid for the fhfOtp context.
   */
  boolean isTajSzam(String taj, String fhfOtp) throws JdvBfException;

  void iktatasVisszavon(String targyhonap, JdvNumber mepId, JdvNumber iktatasId, String alapTabla) throws JdvBfException;

  void iktatasVisszavonElutasit(String targyhonap, JdvNumber mepId, JdvNumber iktatasId) throws JdvBfException;

  /**
   * Records that a withdrawal was approved, with a note, the calling program and the county code.
   */
  void iktatasVisszavonJovahagyBejegyez(String targyhonap, JdvNumber mepId, JdvNumber iktatasId, 
                                        JdvNumber iktatasVisszavonaId, String megjegyzes, String program, 
                                        String mepKod) throws JdvBfException;

}

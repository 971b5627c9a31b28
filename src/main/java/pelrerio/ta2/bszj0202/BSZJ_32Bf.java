package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface BSZJ_32Bf extends JdvBf  {
 
  /**
   * Checks whether the value typed as reporter is a TAJ number; the county code comes first.
   */
  boolean isTajSzam(String megyekod, String bejelento) throws JdvBfException;

  void iktatasVisszavon(String iktatasTabla, JdvNumber id, JdvNumber bikId, String visszavonasHelye) throws JdvBfException;

  void iktatasVisszavonElutasit(String iktatasTabla, JdvNumber id, JdvNumber bikId) throws JdvBfException;

  /**
   * Records that a withdrawal was approved, with a note, the calling program and the county code.
   */
  void iktatasVisszavonJovahagyBejegyez(String iktatasTabla, JdvNumber id, JdvNumber bikId, 
                                        JdvNumber bejelento, String megjegyzes, String program, 
                                        String mepKod) throws JdvBfException;

}

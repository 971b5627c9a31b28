package pelrerio.ta2.bszj0201;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Lookup contract for the protected witness/victim register, keyed by a TAJ number.
 */
public interface TanuvedettSzemelyBf extends JdvBf {
  /**
   * Benne van e a TB-TAJ szám alapján tanú/sértett védettek nek nyilvántartásában?
   *
   * @param tajSzam String
   * @throws JdvBfException
   * @return boolean
   */
  public abstract boolean isTanuvedett(String tajSzam) throws
      JdvBfException;

}

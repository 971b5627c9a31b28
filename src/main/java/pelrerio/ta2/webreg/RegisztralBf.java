package pelrerio.ta2.webreg;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface RegisztralBf extends JdvBf {

  /**
   * Sets the allocated query count lekeresSzam of the registration identified by azonosito; the
   * client stub sends both numbers in this order.
   */
  public void regisztModosit(JdvNumber azonosito, JdvNumber lekeresSzam) throws JdvBfException;

  /**
   * Returns a server-side integer; the client reads it as a primitive int reply.
   */
  public int informacio() throws JdvBfException;

}

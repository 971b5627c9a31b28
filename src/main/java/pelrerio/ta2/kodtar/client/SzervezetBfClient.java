package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.SzervezetBf;
import pelrerio.ta2.kodtar.SzervezetInfo;
import pelrerio.ta2.kodtar.SzervezetRec;

/**
 * Client-side implementation of SzervezetBf that forwards every call as a JdvBfRequest through
 * getResponse, inherited from JdvBfClient. Each method is identified only by the interface name
 * plus a method number, so the numbers here must match the order the receiving side expects for
 * SzervezetBf.
 */
public class SzervezetBfClient extends JdvBfClient implements SzervezetBf
{
  public SzervezetInfo getSzervezetInfo (JdvNumber p0)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    // Method number 0 selects getSzervezetInfo on the receiving side. Renumbering any method here
    // without changing the dispatcher would route calls to the wrong operation.
    request.setMethod (0);
    request.setParameters (new Object [1]);
    // Parameters are positional. A null p0 is placed in the slot as it stands, because this method
    // does no checks of its own.
    request.setParameter (0, p0);
    JdvBfResponse response = getResponse (request);
    // The cast throws ClassCastException if the response carries some other type. A null return
    // value is passed through to the caller unchanged.
    SzervezetInfo retValue = (SzervezetInfo)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends all 15 arguments as method 1. The array size and the setParameter indexes 0 to 14 must
   * stay in step with the parameter list.
   */
  public SzervezetRec insertSzervezet (String p0, 
                              String p1, 
                              JdvDate p2, 
                              JdvDate p3, 
                              String p4, 
                              JdvDate p5, 
                              JdvDate p6, 
                              String p7, 
                              JdvDate p8, 
                              JdvDate p9, 
                              String p10, 
                              JdvDate p11, 
                              JdvDate p12, 
                              JdvNumber p13, 
                              Boolean p14)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (1);
    // The array is sized to the exact argument count before the slots are filled. Adding a
    // parameter needs both a larger array and a new setParameter call.
    request.setParameters (new Object [15]);
    request.setParameter (0, p0);
    request.setParameter (1, p1);
    request.setParameter (2, p2);
    request.setParameter (3, p3);
    request.setParameter (4, p4);
    request.setParameter (5, p5);
    request.setParameter (6, p6);
    request.setParameter (7, p7);
    request.setParameter (8, p8);
    request.setParameter (9, p9);
    request.setParameter (10, p10);
    request.setParameter (11, p11);
    request.setParameter (12, p12);
    request.setParameter (13, p13);
    // p14 is a Boolean object rather than a primitive, so null can be sent in this last slot.
    request.setParameter (14, p14);
    JdvBfResponse response = getResponse (request);
    SzervezetRec retValue = (SzervezetRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Method 2 takes 18 positional arguments, three more than insertSzervezet, and their types
   * differ at the start of the list. The two methods' slots therefore do not line up, and any
   * argument mapping must follow each method's own order.
   */
  public SzervezetRec updateSzervezet (JdvNumber p0, 
                              String p1, 
                              String p2, 
                              JdvNumber p3, 
                              JdvDateTime p4, 
                              JdvDate p5, 
                              JdvDate p6, 
                              String p7, 
                              JdvDate p8, 
                              JdvDate p9, 
                              String p10, 
                              JdvDate p11, 
                              JdvDate p12, 
                              String p13, 
                              JdvDate p14, 
                              JdvDate p15, 
                              JdvNumber p16, 
                              Boolean p17)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (2);
    request.setParameters (new Object [18]);
    request.setParameter (0, p0);
    request.setParameter (1, p1);
    request.setParameter (2, p2);
    request.setParameter (3, p3);
    request.setParameter (4, p4);
    request.setParameter (5, p5);
    request.setParameter (6, p6);
    request.setParameter (7, p7);
    request.setParameter (8, p8);
    request.setParameter (9, p9);
    request.setParameter (10, p10);
    request.setParameter (11, p11);
    request.setParameter (12, p12);
    request.setParameter (13, p13);
    request.setParameter (14, p14);
    request.setParameter (15, p15);
    request.setParameter (16, p16);
    request.setParameter (17, p17);
    JdvBfResponse response = getResponse (request);
    SzervezetRec retValue = (SzervezetRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Method 3 sends 11 arguments in the same positional way and returns the SzervezetRec produced
   * by the receiving side.
   */
  public SzervezetRec updateCim (JdvNumber p0, 
                              String p1, 
                              JdvDate p2, 
                              JdvDate p3, 
                              String p4, 
                              JdvDate p5, 
                              JdvDate p6, 
                              String p7, 
                              JdvDate p8, 
                              JdvDate p9, 
                              JdvNumber p10)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (3);
    request.setParameters (new Object [11]);
    request.setParameter (0, p0);
    request.setParameter (1, p1);
    request.setParameter (2, p2);
    request.setParameter (3, p3);
    request.setParameter (4, p4);
    request.setParameter (5, p5);
    request.setParameter (6, p6);
    request.setParameter (7, p7);
    request.setParameter (8, p8);
    request.setParameter (9, p9);
    request.setParameter (10, p10);
    JdvBfResponse response = getResponse (request);
    SzervezetRec retValue = (SzervezetRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Method 4 sends five arguments and returns the resulting SzervezetRec. The capitalised name is
   * kept because it is part of the SzervezetBf interface.
   */
  public SzervezetRec Ervenytelenites (JdvNumber p0, 
                              JdvNumber p1, 
                              JdvDateTime p2, 
                              JdvDate p3, 
                              JdvNumber p4)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (4);
    request.setParameters (new Object [5]);
    request.setParameter (0, p0);
    request.setParameter (1, p1);
    request.setParameter (2, p2);
    request.setParameter (3, p3);
    request.setParameter (4, p4);
    JdvBfResponse response = getResponse (request);
    SzervezetRec retValue = (SzervezetRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Method 5 has no result, so any non-void response is treated as a protocol mismatch.
   */
  public void deleteSzervezet (JdvNumber p0, 
                              JdvNumber p1, 
                              JdvDateTime p2)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (5);
    request.setParameters (new Object [3]);
    request.setParameter (0, p0);
    request.setParameter (1, p1);
    request.setParameter (2, p2);
    JdvBfResponse response = getResponse (request);
    // An unexpected return value is reported as JdvBfException, naming its runtime class, instead
    // of being silently dropped.
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

  /**
   * Method 6 takes six arguments and expects a void response, the same as elutasitas.
   */
  public void jovahagyas (JdvNumber p0, 
                              JdvDate p1, 
                              Boolean p2, 
                              JdvNumber p3, 
                              JdvDateTime p4, 
                              JdvNumber p5)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (6);
    request.setParameters (new Object [6]);
    request.setParameter (0, p0);
    request.setParameter (1, p1);
    request.setParameter (2, p2);
    request.setParameter (3, p3);
    request.setParameter (4, p4);
    request.setParameter (5, p5);
    JdvBfResponse response = getResponse (request);
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

  /**
   * Method 7 has the same signature as jovahagyas, so only the method number tells the two apart.
   * Swapping 6 and 7 would compile cleanly but run the opposite operation.
   */
  public void elutasitas (JdvNumber p0, 
                              JdvDate p1, 
                              Boolean p2, 
                              JdvNumber p3, 
                              JdvDateTime p4, 
                              JdvNumber p5)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (7);
    request.setParameters (new Object [6]);
    request.setParameter (0, p0);
    request.setParameter (1, p1);
    request.setParameter (2, p2);
    request.setParameter (3, p3);
    request.setParameter (4, p4);
    request.setParameter (5, p5);
    JdvBfResponse response = getResponse (request);
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

}

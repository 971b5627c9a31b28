/*
 * Implements the SzervezetBf operations on the client side by packing each call into a
 * JdvBfRequest and passing it to the inherited getResponse. Every method takes the same steps in
 * the same order: it names the interface, picks a method number, sizes a parameter array to its
 * argument count, fills that array by position and then calls getResponse. Methods that return a
 * result cast the response's return value to the declared type. Void methods instead require a
 * void response and throw JdvBfException otherwise. No fields are kept, so each call builds its
 * own request and shares no state with other calls.
 */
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
 * The interface name and the number passed to setMethod are the only parts of a request that
 * identify the operation; here the numbers run from 0 to 7, one per method in declaration order.
 */
public class SzervezetBfClient extends JdvBfClient implements SzervezetBf
{
  /**
   * Sends method 0 with the single id argument. A null return value comes back as null, and a
   * value of any other type fails the cast with ClassCastException.
   */
  public SzervezetInfo getSzervezetInfo (JdvNumber id)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    // The fully qualified name is used, so renaming or moving SzervezetBf changes the string
    // placed in every request built here.
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (0);
    // The array length has to match the number of setParameter calls that follow, with slot
    // indices from 0 to length minus one.
    request.setParameters (new Object [1]);
    // Parameters are positional. A null id is placed in the slot as it stands, because this method
    // does no checks of its own.
    request.setParameter (0, id);
    JdvBfResponse response = getResponse (request);
    SzervezetInfo retValue = (SzervezetInfo)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 1 with fifteen arguments. levelezesiCim, pfCim and emailCim each come with a
   * start date and an end date, in slots 4 to 6, 7 to 9 and 10 to 12.
   */
  public SzervezetRec insertSzervezet (String tipus, 
                              String megnevezes, 
                              JdvDate ervKezdDatum, 
                              JdvDate ervVegeDatum, 
                              String levelezesiCim, 
                              JdvDate levErvKezdDatum, 
                              JdvDate levErvVegeDatum, 
                              String pfCim, 
                              JdvDate pfErvKezdDatum, 
                              JdvDate pfErvVegeDatum, 
                              String emailCim, 
                              JdvDate emailErvKezdDatum, 
                              JdvDate emailErvVegeDatum, 
                              JdvNumber letrehozo, 
                              Boolean kormanyablak)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    // Nothing else in the request names the operation, so changing only this number would send
    // these fifteen arguments under another operation's number.
    request.setMethod (1);
    request.setParameters (new Object [15]);
    request.setParameter (0, tipus);
    request.setParameter (1, megnevezes);
    request.setParameter (2, ervKezdDatum);
    request.setParameter (3, ervVegeDatum);
    request.setParameter (4, levelezesiCim);
    request.setParameter (5, levErvKezdDatum);
    request.setParameter (6, levErvVegeDatum);
    request.setParameter (7, pfCim);
    request.setParameter (8, pfErvKezdDatum);
    request.setParameter (9, pfErvVegeDatum);
    request.setParameter (10, emailCim);
    request.setParameter (11, emailErvKezdDatum);
    request.setParameter (12, emailErvVegeDatum);
    request.setParameter (13, letrehozo);
    // kormanyablak is a Boolean object rather than a primitive, so null can be sent in this last slot.
    request.setParameter (14, kormanyablak);
    JdvBfResponse response = getResponse (request);
    // The cast is the only check made on the result: null passes through unchanged, and an object
    // of another class throws ClassCastException here rather than in the caller.
    SzervezetRec retValue = (SzervezetRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 2 with eighteen arguments. Compared with insertSzervezet, it adds id first and
   * puts elozoModosito and elozoModositasIdo after megnevezes. It also uses
   * ervtelenreKijelolesDatum in place of ervVegeDatum and modosito in place of letrehozo, so every
   * later slot index shifts.
   */
  public SzervezetRec updateSzervezet (JdvNumber id, 
                              String tipus, 
                              String megnevezes, 
                              JdvNumber elozoModosito, 
                              JdvDateTime elozoModositasIdo, 
                              JdvDate ervKezdDatum, 
                              JdvDate ervtelenreKijelolesDatum, 
                              String levelezesiCim, 
                              JdvDate levErvKezdDatum, 
                              JdvDate levErvVegeDatum, 
                              String pfCim, 
                              JdvDate pfErvKezdDatum, 
                              JdvDate pfErvVegeDatum, 
                              String emailCim, 
                              JdvDate emailErvKezdDatum, 
                              JdvDate emailErvVegeDatum, 
                              JdvNumber modosito, 
                              Boolean kormanyablak)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (2);
    // Eighteen slots are needed. For example, levelezesiCim sits at index 7 here but at index 4 in
    // insertSzervezet, so slot numbers cannot be copied from one method to another.
    request.setParameters (new Object [18]);
    request.setParameter (0, id);
    request.setParameter (1, tipus);
    request.setParameter (2, megnevezes);
    request.setParameter (3, elozoModosito);
    request.setParameter (4, elozoModositasIdo);
    request.setParameter (5, ervKezdDatum);
    request.setParameter (6, ervtelenreKijelolesDatum);
    request.setParameter (7, levelezesiCim);
    request.setParameter (8, levErvKezdDatum);
    request.setParameter (9, levErvVegeDatum);
    request.setParameter (10, pfCim);
    request.setParameter (11, pfErvKezdDatum);
    request.setParameter (12, pfErvVegeDatum);
    request.setParameter (13, emailCim);
    request.setParameter (14, emailErvKezdDatum);
    request.setParameter (15, emailErvVegeDatum);
    request.setParameter (16, modosito);
    request.setParameter (17, kormanyablak);
    JdvBfResponse response = getResponse (request);
    SzervezetRec retValue = (SzervezetRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 3 with id, the three address texts with their date pairs, and modosito. Unlike
   * updateSzervezet, it passes no elozoModosito or elozoModositasIdo.
   */
  public SzervezetRec updateCim (JdvNumber id, 
                              String levelezesiCim, 
                              JdvDate levErvKezdDatum, 
                              JdvDate levErvVegeDatum, 
                              String pfCim, 
                              JdvDate pfErvKezdDatum, 
                              JdvDate pfErvVegeDatum, 
                              String emailCim, 
                              JdvDate emailErvKezdDatum, 
                              JdvDate emailErvVegeDatum, 
                              JdvNumber modosito)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (3);
    request.setParameters (new Object [11]);
    request.setParameter (0, id);
    request.setParameter (1, levelezesiCim);
    request.setParameter (2, levErvKezdDatum);
    request.setParameter (3, levErvVegeDatum);
    request.setParameter (4, pfCim);
    request.setParameter (5, pfErvKezdDatum);
    request.setParameter (6, pfErvVegeDatum);
    request.setParameter (7, emailCim);
    request.setParameter (8, emailErvKezdDatum);
    request.setParameter (9, emailErvVegeDatum);
    request.setParameter (10, modosito);
    JdvBfResponse response = getResponse (request);
    SzervezetRec retValue = (SzervezetRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 4 with id, the previous modifier and time, ervtelenreKijelolesDatum and modosito,
   * and returns the SzervezetRec held by the response.
   */
  public SzervezetRec Ervenytelenites (JdvNumber id, 
                              JdvNumber elozoModosito, 
                              JdvDateTime elozoModositasIdo, 
                              JdvDate ervtelenreKijelolesDatum, 
                              JdvNumber modosito)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (4);
    request.setParameters (new Object [5]);
    request.setParameter (0, id);
    request.setParameter (1, elozoModosito);
    request.setParameter (2, elozoModositasIdo);
    request.setParameter (3, ervtelenreKijelolesDatum);
    request.setParameter (4, modosito);
    JdvBfResponse response = getResponse (request);
    SzervezetRec retValue = (SzervezetRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 5 and returns nothing. Success means the response reports a void return value;
   * any actual return value is turned into a JdvBfException that names its class.
   */
  public void deleteSzervezet (JdvNumber id, 
                              JdvNumber modosito, 
                              JdvDateTime modositasIdo)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (5);
    request.setParameters (new Object [3]);
    request.setParameter (0, id);
    request.setParameter (1, modosito);
    request.setParameter (2, modositasIdo);
    JdvBfResponse response = getResponse (request);
    // Any returned value counts as a failure here, whatever its type. The exception message holds
    // only the class name, not the value itself.
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

  /**
   * Sends method 6. Its six arguments and their order are the same as in elutasitas, so the two
   * requests differ only in the method number, 6 versus 7.
   */
  public void jovahagyas (JdvNumber id, 
                              JdvDate ervKezdDatum, 
                              Boolean jovahagyvaBoo, 
                              JdvNumber modosito, 
                              JdvDateTime modositasIdo, 
                              JdvNumber jovahagyo)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (6);
    request.setParameters (new Object [6]);
    request.setParameter (0, id);
    request.setParameter (1, ervKezdDatum);
    request.setParameter (2, jovahagyvaBoo);
    request.setParameter (3, modosito);
    request.setParameter (4, modositasIdo);
    request.setParameter (5, jovahagyo);
    JdvBfResponse response = getResponse (request);
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

  /**
   * Sends method 7 with the same argument list as jovahagyas, including jovahagyvaBoo, and like
   * jovahagyas it accepts only a void response.
   */
  public void elutasitas (JdvNumber id, 
                              JdvDate ervKezdDatum, 
                              Boolean jovahagyvaBoo, 
                              JdvNumber modosito, 
                              JdvDateTime modositasIdo, 
                              JdvNumber jovahagyo)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetBf.class.getName ());
    request.setMethod (7);
    request.setParameters (new Object [6]);
    request.setParameter (0, id);
    request.setParameter (1, ervKezdDatum);
    request.setParameter (2, jovahagyvaBoo);
    request.setParameter (3, modosito);
    request.setParameter (4, modositasIdo);
    request.setParameter (5, jovahagyo);
    JdvBfResponse response = getResponse (request);
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

}

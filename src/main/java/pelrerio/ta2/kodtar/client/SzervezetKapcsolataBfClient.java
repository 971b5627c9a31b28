/*
 * Implements the SzervezetKapcsolataBf operations on the client side, building requests the same
 * way SzervezetBfClient does. Each method names the interface, sets a method number from 0 to 7,
 * fills a positional parameter array and calls the inherited getResponse. Methods that return a
 * value cast the response's return value, while void methods throw JdvBfException unless the
 * response is void. Nothing is stored between calls, so this class imposes no order on them.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.SzervezetKapcsolataBf;
import pelrerio.ta2.kodtar.SzervezetKapcsolataInfo;
import pelrerio.ta2.kodtar.SzervezetKapcsolataRec;

/**
 * Method numbers here start again at 0 and overlap those of SzervezetBfClient. Only the interface
 * name set on each request separates method 1 here from insertSzervezet's method 1.
 */
public class SzervezetKapcsolataBfClient extends JdvBfClient implements SzervezetKapcsolataBf
{
  /**
   * Sends method 0 with id and returns the response value cast to SzervezetKapcsolataInfo, or null
   * if the response holds null.
   */
  public SzervezetKapcsolataInfo getSzervezetKapcsolataInfo (JdvNumber id)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetKapcsolataBf.class.getName ());
    request.setMethod (0);
    request.setParameters (new Object [1]);
    request.setParameter (0, id);
    JdvBfResponse response = getResponse (request);
    SzervezetKapcsolataInfo retValue = (SzervezetKapcsolataInfo)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 1 with the two prtId values in slots 0 and 1. Both are JdvNumber, so the compiler
   * cannot catch it if the two are swapped, and prtIdKapcsoltSzervezete would then go out in slot
   * 0.
   */
  public SzervezetKapcsolataRec insertSzervezetKapcsolata (JdvNumber prtId, 
                              JdvNumber prtIdKapcsoltSzervezete, 
                              JdvDate ervKezdDatum, 
                              JdvDate ervVegeDatum, 
                              JdvNumber letrehozo)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetKapcsolataBf.class.getName ());
    request.setMethod (1);
    request.setParameters (new Object [5]);
    request.setParameter (0, prtId);
    request.setParameter (1, prtIdKapcsoltSzervezete);
    request.setParameter (2, ervKezdDatum);
    request.setParameter (3, ervVegeDatum);
    request.setParameter (4, letrehozo);
    JdvBfResponse response = getResponse (request);
    SzervezetKapcsolataRec retValue = (SzervezetKapcsolataRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 2 with prtId and casts the result to JdvNumber, so a response holding another
   * type fails with ClassCastException.
   */
  public JdvNumber selectFelettes (JdvNumber prtId)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetKapcsolataBf.class.getName ());
    request.setMethod (2);
    request.setParameters (new Object [1]);
    request.setParameter (0, prtId);
    JdvBfResponse response = getResponse (request);
    JdvNumber retValue = (JdvNumber)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 3. Its five slots match those of insertFelettes except the last, which holds
   * modosito instead of letrehozo; the method number, 3 versus 4, is what tells the two requests
   * apart.
   */
  public void updateFelettes (JdvNumber prtId, 
                              JdvNumber felettesPrtId, 
                              JdvDate ervKezdDatum, 
                              JdvDate ervVegeDatum, 
                              JdvNumber modosito)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetKapcsolataBf.class.getName ());
    request.setMethod (3);
    request.setParameters (new Object [5]);
    request.setParameter (0, prtId);
    request.setParameter (1, felettesPrtId);
    request.setParameter (2, ervKezdDatum);
    request.setParameter (3, ervVegeDatum);
    request.setParameter (4, modosito);
    JdvBfResponse response = getResponse (request);
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

  /**
   * Sends method 4. Unlike insertSzervezetKapcsolata, it returns nothing and requires a void
   * response.
   */
  public void insertFelettes (JdvNumber prtId, 
                              JdvNumber felettesPrtId, 
                              JdvDate ervKezdDatum, 
                              JdvDate ervVegeDatum, 
                              JdvNumber letrehozo)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetKapcsolataBf.class.getName ());
    request.setMethod (4);
    request.setParameters (new Object [5]);
    request.setParameter (0, prtId);
    request.setParameter (1, felettesPrtId);
    request.setParameter (2, ervKezdDatum);
    request.setParameter (3, ervVegeDatum);
    request.setParameter (4, letrehozo);
    JdvBfResponse response = getResponse (request);
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

  /**
   * Sends method 5 with just prtId and modosito. No date is passed, and a response that is not
   * void raises JdvBfException.
   */
  public void ervenytelenitesFelettes (JdvNumber prtId, 
                              JdvNumber modosito)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetKapcsolataBf.class.getName ());
    request.setMethod (5);
    request.setParameters (new Object [2]);
    request.setParameter (0, prtId);
    request.setParameter (1, modosito);
    JdvBfResponse response = getResponse (request);
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

  /**
   * Sends method 6 with ervVegeDatum in slot 1, ahead of elozoModosito and elozoModositasIdo.
   * SzervezetBfClient's Ervenytelenites uses a different order, with the previous modifier and
   * time placed right after id.
   */
  public SzervezetKapcsolataRec Ervenytelenites (JdvNumber id, 
                              JdvDate ervVegeDatum, 
                              JdvNumber elozoModosito, 
                              JdvDateTime elozoModositasIdo, 
                              JdvNumber modosito)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetKapcsolataBf.class.getName ());
    request.setMethod (6);
    request.setParameters (new Object [5]);
    request.setParameter (0, id);
    request.setParameter (1, ervVegeDatum);
    request.setParameter (2, elozoModosito);
    request.setParameter (3, elozoModositasIdo);
    request.setParameter (4, modosito);
    JdvBfResponse response = getResponse (request);
    SzervezetKapcsolataRec retValue = (SzervezetKapcsolataRec)response.getReturnValue ();
    return retValue;
  }

  /**
   * Sends method 7 with id, modosito and modositasIdo, the same three-slot layout as
   * deleteSzervezet, and expects a void response.
   */
  public void deleteSzervezetKapcsolata (JdvNumber id, 
                              JdvNumber modosito, 
                              JdvDateTime modositasIdo)
                               throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest ();
    request.setInterfaceName (SzervezetKapcsolataBf.class.getName ());
    request.setMethod (7);
    request.setParameters (new Object [3]);
    request.setParameter (0, id);
    request.setParameter (1, modosito);
    request.setParameter (2, modositasIdo);
    JdvBfResponse response = getResponse (request);
    // Any returned value, whatever its type, is treated as a failure here.
    if (!response.isVoidReturnValue ())
      throw new JdvBfException ("Unexpected class of return value: " +
                                response.getReturnValue ().getClass ().getName ());
  }

}

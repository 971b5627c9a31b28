/*
 * Client-side stub for the BNY_01Bf operations, with no state of its own. Each method builds a
 * JdvBfRequest that carries the interface name, an operation index and a one-element argument
 * array. It sends the request through the inherited getResponse and returns the reply's value,
 * cast to the declared return type. The eight methods use indexes 0 to 7 in declaration order, so
 * these numbers must stay in step with the receiving side.
 */
package pelrerio.bta.haziorvos.client;

import pelrerio.bta.haziorvos.BNY_01Bf;
import pelrerio.bta.haziorvos.BnyNyilatkozatokRec;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;

public class BNY_01BfClient extends JdvBfClient implements BNY_01Bf
{
  /**
   *
   * @throws JdvBfException if something goes wrong
   */
  public BnyNyilatkozatokRec insert(BnyNyilatkozatokRec rec) throws JdvBfException
  {
    // A fresh request per call, so concurrent calls do not share argument arrays.
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (BNY_01Bf.class.getName ());
    // Index 0, together with the interface name, selects the insert operation; changing it would
    // run a different operation with this argument.
    request.setMethod (0);
    // Sized for exactly one argument, which setParameter then places in slot 0.
    request.setParameters (new Object [1]);
    request.setParameter (0, rec);
    JdvBfResponse response = getResponse (request);
    // A null return value passes through the cast unchanged; a value of another class makes the
    // cast throw ClassCastException rather than JdvBfException.
    BnyNyilatkozatokRec retValue = (BnyNyilatkozatokRec) response.getReturnValue();
    return retValue;
  }
  /**
   *
   * @throws JdvBfException if something goes wrong
   */
  public String getMepNev(String mepKod) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (BNY_01Bf.class.getName ());
    // Index 1 selects getMepNev, which sends the code and expects a String back.
    request.setMethod (1);
    request.setParameters (new Object [1]);
    request.setParameter (0, mepKod);
    JdvBfResponse response = getResponse (request);
    String retValue = (String) response.getReturnValue();
    return retValue;
  }
  /**
   *
   * @throws JdvBfException if something goes wrong
   */
  public String getViseltNev(String taj) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (BNY_01Bf.class.getName ());
    // Index 2; the taj goes in slot 0 as the only argument.
    request.setMethod (2);
    request.setParameters (new Object [1]);
    request.setParameter (0, taj);
    JdvBfResponse response = getResponse (request);
    String retValue = (String) response.getReturnValue();
    return retValue;
  }
  /**
   *
   * @throws JdvBfException if something goes wrong
   */
  public boolean cdvRendben(String taj) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (BNY_01Bf.class.getName ());
    request.setMethod (3);
    request.setParameters (new Object [1]);
    request.setParameter (0, taj);
    JdvBfResponse response = getResponse (request);
    // The boolean result is read with getBooleanReturnValue instead of a cast, because a primitive
    // cannot be cast from the Object return value.
    boolean retValue = response.getBooleanReturnValue();
    return retValue;
  }
  /**
   *
   * @throws JdvBfException if something goes wrong
   */
  public BnyNyilatkozatokRec keresRec(String taj) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (BNY_01Bf.class.getName ());
    // Index 4 selects keresRec; a null reply is returned as null.
    request.setMethod (4);
    request.setParameters (new Object [1]);
    request.setParameter (0, taj);
    JdvBfResponse response = getResponse (request);
    BnyNyilatkozatokRec retValue = (BnyNyilatkozatokRec) response.getReturnValue();
    return retValue;
  }
  /**
   *
   * @throws JdvBfException if something goes wrong
   */
  public BnyNyilatkozatokRec updateKod1(BnyNyilatkozatokRec rec) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (BNY_01Bf.class.getName ());
    // Indexes 5, 6 and 7 belong to updateKod1, updateKod2 and updateKod3, in that order.
    request.setMethod (5);
    request.setParameters (new Object [1]);
    request.setParameter (0, rec);
    JdvBfResponse response = getResponse (request);
    BnyNyilatkozatokRec retValue = (BnyNyilatkozatokRec) response.getReturnValue();
    return retValue;
  }
  /**
   *
   * @throws JdvBfException if something goes wrong
   */
  public BnyNyilatkozatokRec updateKod2(BnyNyilatkozatokRec rec) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (BNY_01Bf.class.getName ());
    request.setMethod (6);
    request.setParameters (new Object [1]);
    request.setParameter (0, rec);
    JdvBfResponse response = getResponse (request);
    BnyNyilatkozatokRec retValue = (BnyNyilatkozatokRec) response.getReturnValue();
    return retValue;
  }
  /**
   *
   * @throws JdvBfException if something goes wrong
   */
  public BnyNyilatkozatokRec updateKod3(BnyNyilatkozatokRec rec) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (BNY_01Bf.class.getName ());
    request.setMethod (7);
    request.setParameters (new Object [1]);
    request.setParameter (0, rec);
    JdvBfResponse response = getResponse (request);
    BnyNyilatkozatokRec retValue = (BnyNyilatkozatokRec) response.getReturnValue();
    return retValue;
  }
  
}

/*
 * Sends the three JovahagyasBf operations, numbered 0 to 2, as JdvBfRequest calls keyed by the
 * JovahagyasBf interface name. jovahagy returns the boolean read from the reply. elutasit and
 * ervValtErtTorol expect a void reply and throw JdvBfException when the reply carries a value.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.lekerdezes.JovahagyasBf;

/**
 * Jóváhagyás BF kliens oldal
 */
public class JovahagyasBfClient extends JdvBfClient implements JovahagyasBf {
  
  /**
   * Method 0 of JovahagyasBf takes taj, felhasznalo and sortipus in this order; the server
   * reads them by index, so swapping them would pass wrong values without any error.
   */
  @Override
  public boolean jovahagy(String taj, String felhasznalo, int sortipus) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(JovahagyasBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[3]);
    request.setParameter(0, taj);
    request.setParameter(1, felhasznalo);
    request.setParameter(2, sortipus);
    JdvBfResponse response = getResponse(request);
    boolean retValue = response.getBooleanReturnValue();
    return retValue;
  }

  @Override
  public void elutasit(String taj, String felhasznalo, int sortipus, String indok) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(JovahagyasBf.class.getName());
    request.setMethod(1);
    // elutasit sends the same first three arguments as jovahagy, at the same positions, and
    // appends indok at slot 3, so its array holds four entries.
    request.setParameters(new Object[4]);
    request.setParameter(0, taj);
    request.setParameter(1, felhasznalo);
    request.setParameter(2, sortipus);
    request.setParameter(3, indok);
    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  @Override
  public void ervValtErtTorol(String taj) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(JovahagyasBf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[1]);
    // ervValtErtTorol sends only taj, as method 2; like elutasit, it returns nothing to the caller
    // once the void check passes.
    request.setParameter(0, taj);
    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

}

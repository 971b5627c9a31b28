/*
 * Implements the call on the client side: it packs the arguments into a JdvBfRequest and sends it
 * through the inherited getResponse.
 */
package pelrerio.ta2.bszj2601.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.bszj2601.MegallIndoklasBf;

import java.math.BigDecimal;

public class MegallIndoklasBfClient extends JdvBfClient implements MegallIndoklasBf
{

  public void indoklastRogzit(BigDecimal id, String indoklas) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(MegallIndoklasBf.class.getName());
    // Method index 0, together with the interface name set above, identifies indoklastRogzit.
    request.setMethod(0);
    // The array is sized first so setParameter can fill slots 0 and 1 in declaration order.
    request.setParameters(new Object[2]);
    request.setParameter(0, id);
    request.setParameter(1, indoklas);
    JdvBfResponse response = getResponse(request);
    // The call is void, so any returned value is raised as a JdvBfException.
    if (!response.isVoidReturnValue())
    {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }
}

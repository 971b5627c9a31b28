/*
 * Client-side stub for the Spion interface. Each method packs its single argument into a
 * JdvBfRequest that carries the interface name and a method number (0 for nyit, 1 for zar). It
 * sends the request through the inherited getResponse and unpacks the reply.
 */
package pelrerio.ta2.utils.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.utils.Spion;

public class SpionClient extends JdvBfClient implements Spion {

  public SpionClient() { }

  public JdvNumber nyit(String name) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Spion.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[1]);
    request.setParameter(0, name);
    JdvBfResponse response = getResponse(request);
    // A return value of any other class fails this cast with ClassCastException.
    JdvNumber retValue = (JdvNumber)response.getReturnValue();
    return retValue;
  }

  public void zar(JdvNumber azonosito) throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Spion.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[1]);
    request.setParameter(0, azonosito);
    JdvBfResponse response = getResponse(request);
    // zar declares no result, so any non-void reply is rejected as an error.
    if(!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }
}

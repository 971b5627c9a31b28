/*
 * Client-side stub for Tnu1Bf: updModosito sends the interface name, method index 0 and its two
 * arguments through the inherited getResponse.
 */
package pelrerio.tau.szemely.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.tau.szemely.Tnu1Bf;

public class Tnu1BfClient extends JdvBfClient implements Tnu1Bf
{

  public void updModosito(String taj, JdvNumber modosito) throws JdvBfException {
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(Tnu1Bf.class.getName());
      request.setMethod(0);
      request.setParameters(new Object[2]);
      request.setParameter(0, taj);
      request.setParameter(1, modosito);
      JdvBfResponse response = getResponse(request);
      // The method returns nothing, so any non-void reply is reported as a JdvBfException naming
      // the returned class.
      if (!response.isVoidReturnValue())
          throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
  }//updModosito
  
}

/*
 * Forwards isTanuvedett to the remote TanuvedettSzemelyBf service. It sends tajSzam as the single
 * parameter of method index 0 and returns the response's boolean value.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.bszj0201.TanuvedettSzemelyBf;

public class TanuvedettSzemelyBfClient extends JdvBfClient implements TanuvedettSzemelyBf{
  public boolean isTanuvedett(String tajSzam) throws JdvBfException{
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(TanuvedettSzemelyBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[1]);
    request.setParameter(0, tajSzam);
    JdvBfResponse response = getResponse(request);
    boolean retValue = response.getBooleanReturnValue();
    return retValue;
  }
}

/*
 * Client stub for RegisztralBf. Each method packs its arguments into a JdvBfRequest that names the
 * interface and a method index, sends it through the inherited getResponse, and unpacks the reply.
 */
package pelrerio.ta2.webreg.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.webreg.RegisztralBf;

public class RegisztralBfClient extends JdvBfClient implements RegisztralBf {

  public RegisztralBfClient() {
  }

  public int informacio() throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(RegisztralBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[0]);
    JdvBfResponse response = getResponse(request);
    int retValue = response.getIntReturnValue();
    return retValue;
  }

  public void regisztModosit(JdvNumber azonosito, JdvNumber lekeresSzam) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(RegisztralBf.class.getName());
    // Index 1 with parameters azonosito then lekeresSzam; the server must use the same numbering
    // and order.
    request.setMethod(1);
    request.setParameters(new Object[2]);
    request.setParameter(0, azonosito);
    request.setParameter(1, lekeresSzam);
    JdvBfResponse response = getResponse(request);
    // Any non-void reply raises JdvBfException naming the returned class.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }
}

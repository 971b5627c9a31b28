/*
 * Client stub that sends the single LoginBf operation as request index 0 with two arguments, and
 * treats any non-void reply as an error.
 */
package pelrerio.bta.menu.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.bta.menu.LoginBf;

public class LoginBfClient extends JdvBfClient implements LoginBf {
  public void updateModosito(String taj, String modosito) throws JdvBfException {
    // Sends taj in slot 0 and modosito in slot 1. The order must match the receiving side.
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(LoginBf.class.getName());
    // Index 0 is the only LoginBf operation, updateModosito.
    request.setMethod(0);
    request.setParameters(new Object [2]);
    request.setParameter(0, taj);
    request.setParameter(1, modosito);
		JdvBfResponse response = getResponse(request);
    // A void operation should receive no value, so any returned object is reported as a
    // JdvBfException naming that object's class.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: "+
                                  response.getReturnValue().getClass().getName());
    }
  }
}

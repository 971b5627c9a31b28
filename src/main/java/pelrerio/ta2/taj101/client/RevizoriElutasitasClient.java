/*
 * Forwards one String call to a remote business function: revElutasitas builds a JdvBfRequest that
 * names the interface and method index 0 and carries adat. It sends the request through the
 * inherited getResponse and casts the returned value back to String.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.taj101.RevizoriElutasitas;

public class RevizoriElutasitasClient extends JdvBfClient implements RevizoriElutasitas {
  public RevizoriElutasitasClient() {
  }

  public String revElutasitas(String adat) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.RevizoriElutasitas");
    // The call is identified only by this index together with the interface name set above.
    request.setMethod(0);
    // Sizes the parameter array to one slot, which setParameter(0, adat) then fills.
    request.setParameters(new Object [] { null });
    request.setParameter(0, adat);
    // get response
    JdvBfResponse response = getResponse(request);
    // get return value from response
    String retValue = (java.lang.String)response.getReturnValue();
    return retValue;
  }

}

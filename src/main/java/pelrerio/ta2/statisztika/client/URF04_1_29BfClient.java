/*
 * Gets the application codes from the back end by sending a request that names the URF04_1_29Bf
 * interface with method index 0 and no parameters, then casts the returned value to String[].
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.statisztika.URF04_1_29Bf;

public class URF04_1_29BfClient extends JdvBfClient implements URF04_1_29Bf {

  public String[] getAlkalmazasok() throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName (URF04_1_29Bf.class.getName());
    request.setMethod (0);
    request.setParameters (new Object[0]);
    JdvBfResponse response = getResponse (request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

}

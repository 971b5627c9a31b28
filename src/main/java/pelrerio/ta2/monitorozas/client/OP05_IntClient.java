/*
 * Client-side implementation of OP05_Int: hibaTorlesek packs its single argument into a
 * JdvBfRequest naming the interface and method index 0, then sends it through getResponse.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.OP05_Int;

public class OP05_IntClient extends JdvBfClient
  implements OP05_Int
{
  @Override
public void hibaTorlesek(JdvNumber kapcsolodoId)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(OP05_Int.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[1]);
    request.setParameter(0, kapcsolodoId);

    JdvBfResponse response = getResponse(request);

    // A void call expects no value back, so any returned value becomes a JdvBfException naming its
    // class.
    if (!response.isVoidReturnValue())
      throw new JdvBfException("Unexpected class of return value: " + 
        response.getReturnValue().getClass().getName());
  }
}

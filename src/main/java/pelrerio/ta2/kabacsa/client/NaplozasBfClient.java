/*
 * Client-side proxy for the NaplozasBf logging interface. Each szemelyEsemeny overload sends its
 * arguments as a JdvBfRequest, using method index 0 or 1, and returns the Vector from the
 * response.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.NaplozasBf;

import java.util.Vector;

public class NaplozasBfClient extends JdvBfClient implements NaplozasBf {

  public Vector szemelyEsemeny(String taj, JdvNumber atiId, JdvNumber felhasznaloId, String jogalap, String megnevezes) throws JdvBfException {
  JdvBfRequest request = new JdvBfRequest();
  request.setInterfaceName(NaplozasBf.class.getName());
  // Index 0 is the five-argument form without an organisation.
  request.setMethod(0);
   request.setParameters(new Object[5]);
 request.setParameter(0,taj);
 request.setParameter(1,atiId);
 request.setParameter(2,felhasznaloId);
 request.setParameter(3,jogalap);
 request.setParameter(4,megnevezes);

  JdvBfResponse response=getResponse(request);
  Vector retValue = (Vector) response.getReturnValue();
  return retValue;
}

  public Vector szemelyEsemeny(String taj, JdvNumber atiId, JdvNumber felhasznaloId, String jogalap, JdvNumber szervezetId, String megnevezes) throws JdvBfException {
  JdvBfRequest request = new JdvBfRequest();
  request.setInterfaceName(NaplozasBf.class.getName());
  // Index 1 is the six-argument form; szervezetId takes position 4, which moves megnevezes to
  // position 5.
  request.setMethod(1);
   request.setParameters(new Object[6]);
 request.setParameter(0,taj);
 request.setParameter(1,atiId);
 request.setParameter(2,felhasznaloId);
 request.setParameter(3,jogalap);
 request.setParameter(4,szervezetId);
 request.setParameter(5,megnevezes);

  JdvBfResponse response=getResponse(request);
  // The returned value is cast to a raw Vector, whose element type is not fixed here.
  Vector retValue = (Vector) response.getReturnValue();
  return retValue;
}

}

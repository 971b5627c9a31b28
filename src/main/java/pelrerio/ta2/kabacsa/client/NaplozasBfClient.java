package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.NaplozasBf;

import java.util.Vector;

public class NaplozasBfClient extends JdvBfClient implements NaplozasBf {

  public Vector szemelyEsemeny(String esemenyKod, JdvNumber szemelyId, JdvNumber nyilvantartasId, String datumTol, String datumIg) throws JdvBfException {
  JdvBfRequest request = new JdvBfRequest();
  request.setInterfaceName(NaplozasBf.class.getName());
  request.setMethod(0);
   request.setParameters(new Object[5]);
 request.setParameter(0,esemenyKod);
 request.setParameter(1,szemelyId);
 request.setParameter(2,nyilvantartasId);
 request.setParameter(3,datumTol);
 request.setParameter(4,datumIg);

  JdvBfResponse response=getResponse(request);
  Vector retValue = (Vector) response.getReturnValue();
  return retValue;
}

  public Vector szemelyEsemeny(String esemenyKod, JdvNumber szemelyId, JdvNumber nyilvantartasId, String datumTol, JdvNumber alkalmazottId, String datumIg) throws JdvBfException {
  JdvBfRequest request = new JdvBfRequest();
  request.setInterfaceName(NaplozasBf.class.getName());
  request.setMethod(1);
   request.setParameters(new Object[6]);
 request.setParameter(0,esemenyKod);
 request.setParameter(1,szemelyId);
 request.setParameter(2,nyilvantartasId);
 request.setParameter(3,datumTol);
 request.setParameter(4,alkalmazottId);
 request.setParameter(5,datumIg);

  JdvBfResponse response=getResponse(request);
  Vector retValue = (Vector) response.getReturnValue();
  return retValue;
}

}

/*
 * Client-side stub for JelentesBf. Each method packs its arguments into a JdvBfRequest carrying
 * the interface name and a method index. It sends the request through the inherited getResponse
 * and casts the reply to Vector.
 */
package pelrerio.tau.szemely.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.tau.szemely.JelentesBf;

import java.util.Vector;

public class JelentesBfClient extends JdvBfClient implements JelentesBf
{

  public Vector jelentesQuery(String taj, char jelleg, String kezdodatum, String vegedatum) throws JdvBfException {
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(JelentesBf.class.getName());
      // Index 0 selects jelentesQuery on the receiving side, and parameter slots 0 to 3 follow the
      // declared argument order.
      request.setMethod(0);
      request.setParameters(new Object[4]);
      request.setParameter(0,taj);
      request.setParameter(1,jelleg);
      request.setParameter(2,kezdodatum);
      request.setParameter(3,vegedatum);
      JdvBfResponse response = getResponse(request);

      // A non-Vector return value makes this cast throw ClassCastException.
      Vector retValue = (Vector)response.getReturnValue();        
      return retValue;
  }//jelentesQuery
  
  public Vector szemelyAdatokQuery(String taj)throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(JelentesBf.class.getName());
      request.setMethod(1);
      request.setParameters(new Object[1]);
      request.setParameter(0,taj);
      JdvBfResponse response = getResponse(request);

      Vector retValue = (Vector)response.getReturnValue();        
      return retValue;
  }//szemelyAdatokQuery
}

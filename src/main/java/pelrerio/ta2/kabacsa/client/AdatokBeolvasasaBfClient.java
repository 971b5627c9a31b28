/*
 * Client side of AdatokBeolvasasaBf: each method packs its single argument into a JdvBfRequest
 * with the interface name and a method number, sends it through the inherited getResponse, and
 * casts the return value to Vector. getAdatokAtiId uses method 0 and getAdatokSzemelyEsemeny
 * method 1.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.AdatokBeolvasasaBf;

import java.util.Vector;

public class AdatokBeolvasasaBfClient extends JdvBfClient implements AdatokBeolvasasaBf {
  @Override
public Vector getAdatokAtiId(JdvNumber atiId)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(AdatokBeolvasasaBf.class.getName());
    request.setMethod(0);
    // The array is sized for exactly one parameter before slot 0 is set.
    request.setParameters(new Object[1]);
    request.setParameter(0, atiId);
    JdvBfResponse response = getResponse(request);
    Vector retValue = (Vector)response.getReturnValue();
    return retValue;
  }

  @Override
public Vector getAdatokSzemelyEsemeny(String taj)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(AdatokBeolvasasaBf.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[1]);
    request.setParameter(0, taj);
    JdvBfResponse response = getResponse(request);
    Vector retValue = (Vector)response.getReturnValue();
    return retValue;
  }
}

/*
 * Client-side implementation of Bszj33Bf. Each call is packed into a JdvBfRequest that carries the
 * interface name, a method index and positional parameters, then sent through the inherited
 * getResponse. Each index (0, 1, 2) matches the method's position in Bszj33Bf.
 */
package pelrerio.ta2.bszj0203.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0203.Bszj33Bf;

/**
 * Grafikus program és szerver kliens oldali BF kapcsolatához
 */
public class Bszj33BfClient extends JdvBfClient implements Bszj33Bf
{
  public void jogviszonyokUjrakalkulalas(final JdvNumber nyilvszam, final JdvNumber ugyintezoId, final JdvNumber kezdoSorszam, final JdvNumber vegeSorszam) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Bszj33Bf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[4]);
    request.setParameter(0, nyilvszam);
    request.setParameter(1, ugyintezoId);
    request.setParameter(2, kezdoSorszam);
    request.setParameter(3, vegeSorszam);
    JdvBfResponse response = getResponse(request);
    // A void method expects a void response; any returned value raises JdvBfException naming that
    // value's class.
    if (!response.isVoidReturnValue()) {
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  public String[][] ugyintezoiTarstetelek(final JdvNumber ugyintezoId, final String tipus) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Bszj33Bf.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[2]);
    request.setParameter(0, ugyintezoId);
    request.setParameter(1, tipus);
    JdvBfResponse response = getResponse(request);
    // Unchecked cast: a return value of another type fails with ClassCastException rather than
    // JdvBfException.
    String[][] retValue = (String[][]) response.getReturnValue();
    return retValue;
  }

  public String getTetelStatuszok(final String tetelAzonositok) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Bszj33Bf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[1]);
    request.setParameter(0, tetelAzonositok);
    JdvBfResponse response = getResponse(request);
    String retValue = (String) response.getReturnValue();
    return retValue;
  }
}

/*
 * Relays the three szemelyEsemeny overloads of Naplozas to the server as JdvBfRequest calls,
 * giving each overload its own method number so that the calls are told apart by number, not by
 * signature. Each overload fills the same leading slots with tajszam, kezdoSor, darab and
 * esemenyKod, and reads a Vector back from the reply.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.Naplozas;

import java.util.Vector;

/**
 * Naplózás míveletek kliens oldal.
 */
public class NaplozasClient extends JdvBfClient implements Naplozas {

  @Override
  public Vector szemelyEsemeny(String tajszam, int kezdoSor, int darab, String esemenyKod, String felhasznalo)
          throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Naplozas.class.getName());
    // The five-argument overload is method 0, the six-argument one is method 1 and the
    // four-argument one is method 2, so the numbers do not follow the argument count.
    request.setMethod(0);
    request.setParameters(new Object[5]);
    request.setParameter(0, tajszam);
    // kezdoSor and darab are ints and travel as Integer objects in slots 1 and 2.
    request.setParameter(1, kezdoSor);
    request.setParameter(2, darab);
    request.setParameter(3, esemenyKod);
    request.setParameter(4, felhasznalo);
    JdvBfResponse response = getResponse(request);
    Vector retValue = (Vector) response.getReturnValue();
    return retValue;
  }

  @Override
  public Vector szemelyEsemeny(String tajszam, int kezdoSor, int darab, String esemenyKod, String felhasznalo,
          JdvNumber szemelyId) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Naplozas.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[6]);
    request.setParameter(0, tajszam);
    request.setParameter(1, kezdoSor);
    request.setParameter(2, darab);
    request.setParameter(3, esemenyKod);
    request.setParameter(4, felhasznalo);
    // szemelyId is appended after felhasznalo at slot 5, the only slot this overload adds to the
    // list sent for method 0.
    request.setParameter(5, szemelyId);
    JdvBfResponse response = getResponse(request);
    Vector retValue = (Vector) response.getReturnValue();
    return retValue;
  }

  @Override
  public Vector szemelyEsemeny(String tajszam, int kezdoSor, int darab, String esemenyKod) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Naplozas.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[4]);
    request.setParameter(0, tajszam);
    request.setParameter(1, kezdoSor);
    request.setParameter(2, darab);
    request.setParameter(3, esemenyKod);
    JdvBfResponse response = getResponse(request);
    Vector retValue = (Vector) response.getReturnValue();
    return retValue;
  }

}

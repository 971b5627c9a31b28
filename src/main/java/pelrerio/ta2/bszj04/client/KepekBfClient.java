/*
 * Client-side proxy for the KepekBf operations, built the same way as the other Bf clients. A
 * JdvBfRequest carrying the KepekBf interface name, a method index and positional arguments goes
 * through the inherited getResponse, and the return value is cast to the declared type.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj04.KepekBf;

import java.util.Vector;

public class KepekBfClient extends JdvBfClient implements KepekBf {

  public String getFoglalkoztato(JdvNumber fogl) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(KepekBf.class.getName());
    __request.setMethod(0);
    __request.setParameters(new Object[1]);
    __request.setParameter(0, fogl);

    JdvBfResponse __response = getResponse(__request);
    String __retValue = (String) __response.getReturnValue();
    return __retValue;
  }

  public String getBejelentett(String bejel) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(KepekBf.class.getName());
    __request.setMethod(1);
    __request.setParameters(new Object[1]);
    __request.setParameter(0, bejel);

    JdvBfResponse __response = getResponse(__request);
    String __retValue = (String) __response.getReturnValue();
    return __retValue;
  }

  public Vector getKepek(JdvNumber foszam, String jelentesTipus, JdvNumber alszam, JdvDate iktatasDatum,
                         JdvNumber foglalkoztato, String bejelentett, JdvDate kotetDatum, String kotetszam,
                         String kotetlap, String eredetiAzonosito) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(KepekBf.class.getName());
    __request.setMethod(2);
    // All ten arguments go in one array literal instead of separate setParameter calls. The array
    // order must match the method signature, since position is all that identifies each value.
    __request.setParameters(new Object[] {foszam, jelentesTipus, alszam, iktatasDatum, foglalkoztato,
      bejelentett, kotetDatum, kotetszam, kotetlap, eredetiAzonosito});

    JdvBfResponse __response = getResponse(__request);
    // Returns the Vector as sent back; the types of its elements are not checked here.
    return (Vector) __response.getReturnValue();
  }
}

/*
 * Acts as the client-side proxy for Adatellenorzes: each of its six methods builds a JdvBfRequest
 * naming the Adatellenorzes interface and a fixed method number from 0 to 5. Each packs its
 * arguments into a parameter array in declaration order, passes the request to the inherited
 * getResponse and unwraps the reply into the declared return type. The class declares no fields,
 * so the methods share nothing but the inherited client and can be called in any order.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.Adatellenorzes;

import java.util.Vector;

/**
 * Adatellenorzesek kliens oldal.
 */
public class AdatellenorzesClient extends JdvBfClient implements Adatellenorzes {

  @Override
  public boolean ellenorzes(String kodTipus, String nev) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Adatellenorzes.class.getName());
    request.setMethod(0);
    // The array is sized to two before the setParameter calls, so that slots 0 and 1 exist for
    // kodTipus and nev in that order.
    request.setParameters(new Object[2]);
    request.setParameter(0, kodTipus);
    request.setParameter(1, nev);
    JdvBfResponse response = getResponse(request);
    boolean retValue = response.getBooleanReturnValue();
    return retValue;
  }
  
  @Override
  public boolean duplaAdatbevitel() throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Adatellenorzes.class.getName());
    request.setMethod(1);
    // A method with no arguments still sends an empty array rather than leaving the parameters
    // unset.
    request.setParameters(new Object[0]);
    JdvBfResponse response = getResponse(request);
    boolean retValue = response.getBooleanReturnValue();
    return retValue;
  }

  @Override
  public int legnagyobbTajszam() throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Adatellenorzes.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[0]);
    JdvBfResponse response = getResponse(request);
    int retValue = response.getIntReturnValue();
    return retValue;
  }

  @Override
  public boolean letezikTajszam(String tajszam) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Adatellenorzes.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[1]);
    request.setParameter(0, tajszam);
    JdvBfResponse response = getResponse(request);
    boolean retValue = response.getBooleanReturnValue();
    return retValue;
  }

  @Override
  public Vector getIktatasRecord(JdvNumber iktatasId) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Adatellenorzes.class.getName());
    request.setMethod(4);
    request.setParameters(new Object[1]);
    request.setParameter(0, iktatasId);
    JdvBfResponse response = getResponse(request);
    // getReturnValue yields an Object, so the reply is cast to Vector; a reply of another type
    // throws ClassCastException here, and a null return value passes through the cast as null.
    Vector retValue = (Vector) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] ellenorzesUtonev(String utonev) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Adatellenorzes.class.getName());
    request.setMethod(5);
    request.setParameters(new Object[1]);
    request.setParameter(0, utonev);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

}

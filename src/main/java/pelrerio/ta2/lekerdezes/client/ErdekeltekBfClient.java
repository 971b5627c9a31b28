/*
 * Forwards the four ErdekeltekBf operations as JdvBfRequest calls numbered 0 to 3, each tagged
 * with the ErdekeltekBf interface name and carrying its arguments by position. getId and
 * insertCsoportosErd return a typed value cast from the reply. insert and updateCsoportosErdRec
 * expect a void reply and turn any other reply into a JdvBfException naming the class that
 * arrived.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.CsoportosErdeklodesRec;
import pelrerio.ta2.lekerdezes.ErdekeltekBf;
import pelrerio.ta2.lekerdezes.ErdekeltekRec;

import java.math.BigDecimal;

/**
 * Erdekeltek BF kliens oldali.
 */
public class ErdekeltekBfClient extends JdvBfClient implements ErdekeltekBf {

  @Override
  public JdvNumber getId(String fuggveny, String nev, int adatfajta) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ErdekeltekBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[3]);
    request.setParameter(0, fuggveny);
    request.setParameter(1, nev);
    // The int adatfajta is boxed into an Integer when it is placed in the Object array.
    request.setParameter(2, adatfajta);
    JdvBfResponse response = getResponse(request);
    // The reply's Object is cast to JdvNumber, so a reply of another type fails here with
    // ClassCastException rather than later in the caller.
    JdvNumber retValue = (JdvNumber) response.getReturnValue();
    return retValue;
  }

  @Override
  public void insert(ErdekeltekRec erdekelt) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ErdekeltekBf.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[1]);
    request.setParameter(0, erdekelt);
    JdvBfResponse response = getResponse(request);
    // A void call still gets a response; this check turns a reply that carries a value into a
    // checked JdvBfException instead of silently dropping it.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  @Override
  public BigDecimal insertCsoportosErd(CsoportosErdeklodesRec csoportosErd) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ErdekeltekBf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[1]);
    request.setParameter(0, csoportosErd);
    JdvBfResponse response = getResponse(request);
    BigDecimal retValue = (BigDecimal) response.getReturnValue();
    return retValue;
  }

  @Override
  public void updateCsoportosErdRec(BigDecimal erdekeltId, BigDecimal csoportosErdId) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ErdekeltekBf.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[2]);
    // erdekeltId goes before csoportosErdId; both are BigDecimal, so swapping them would still
    // compile and send the values to the wrong slots.
    request.setParameter(0, erdekeltId);
    request.setParameter(1, csoportosErdId);
    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

}

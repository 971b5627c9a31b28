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

  /**
   * Method numbers 0 to 3 here belong to ErdekeltekBf and are independent of the numbers used by
   * the other clients, because the interface name is sent with every request.
   */
  @Override
  public JdvNumber getId(String nev, String tipus, int kod) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ErdekeltekBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[3]);
    request.setParameter(0, nev);
    request.setParameter(1, tipus);
    // The int kod is boxed into an Integer when it is placed in the Object array.
    request.setParameter(2, kod);
    JdvBfResponse response = getResponse(request);
    JdvNumber retValue = (JdvNumber) response.getReturnValue();
    return retValue;
  }

  @Override
  public void insert(ErdekeltekRec rekord) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ErdekeltekBf.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[1]);
    request.setParameter(0, rekord);
    JdvBfResponse response = getResponse(request);
    // A void operation must come back with a void response; any returned value is treated as a
    // protocol mismatch and reported with its class name.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  @Override
  public BigDecimal insertCsoportosErd(CsoportosErdeklodesRec rekord) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ErdekeltekBf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[1]);
    request.setParameter(0, rekord);
    JdvBfResponse response = getResponse(request);
    // The new identifier is returned as a BigDecimal, so the server must send that exact type or
    // the cast fails.
    BigDecimal retValue = (BigDecimal) response.getReturnValue();
    return retValue;
  }

  @Override
  public void updateCsoportosErdRec(BigDecimal rekordId, BigDecimal csoportId) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ErdekeltekBf.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[2]);
    request.setParameter(0, rekordId);
    request.setParameter(1, csoportId);
    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

}

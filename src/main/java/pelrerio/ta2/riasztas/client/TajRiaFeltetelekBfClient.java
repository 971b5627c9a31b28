/*
 * A client-side proxy for TajRiaFeltetelekBf: each method builds a JdvBfRequest with the interface
 * name, a fixed method index and its arguments, sends it through the inherited getResponse, and
 * unwraps the reply. The indexes 0, 1 and 2 stand for frissit, mentes and probaRiasztas, so they
 * must stay in line with how the receiving side numbers the interface's methods.
 */
package pelrerio.ta2.riasztas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.riasztas.RiasztasInfo;
import pelrerio.ta2.riasztas.TajRiaFeltetelekBf;
import pelrerio.ta2.riasztas.TajRiaFeltetelekRec;

public class TajRiaFeltetelekBfClient extends JdvBfClient
  implements TajRiaFeltetelekBf {

  /**
   * Frissítés.
   * @throws JdvBfException bármely hiba esetén
   * @see pelrerio.ta2.riasztas.TajRiaFeltetelekBf#frissit()
   */
  public RiasztasInfo frissit() throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(TajRiaFeltetelekBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[] { });

    JdvBfResponse response = getResponse(request);
    // The reply is cast without checking, so any other returned type surfaces as a
    // ClassCastException instead of a JdvBfException.
    RiasztasInfo retValue = (RiasztasInfo) response.getReturnValue();
    return retValue;
  }


  public TajRiaFeltetelekRec mentes(TajRiaFeltetelekRec rec)
    throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(TajRiaFeltetelekBf.class.getName());
    request.setMethod(1);
    // A one-slot parameter array is allocated first and then filled by index.
    request.setParameters(new Object[1]);
    request.setParameter(0, rec);

    JdvBfResponse response = getResponse(request);
    TajRiaFeltetelekRec retValue =
      (TajRiaFeltetelekRec) response.getReturnValue();

    return retValue;
  }

  /**
   * Próba riasztás
   * @throws JdvBfException bármely hiba esetén
   * @see pelrerio.ta2.riasztas.TajRiaFeltetelekBf#probaRiasztas()
   */
  public void probaRiasztas() throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(TajRiaFeltetelekBf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[] { });

    JdvBfResponse response = getResponse(request);

    // probaRiasztas returns nothing, so any non-void reply is turned into a JdvBfException that
    // names the unexpected class.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: "
        + response.getReturnValue().getClass().getName());
    }
  }
}

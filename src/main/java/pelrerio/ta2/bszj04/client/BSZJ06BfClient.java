/*
 * A client-side stub that implements the BSZJ06Bf interface by turning each call into a
 * JdvBfRequest. The request names the interface and carries a numeric method index and the
 * arguments in positional order. It is sent through the inherited getResponse, and the reply is
 * unwrapped into the declared return type. The indices and parameter positions must match what the
 * receiving side expects for BSZJ06Bf.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj04.BSZJ06Bf;

public class BSZJ06BfClient extends JdvBfClient implements BSZJ06Bf {

  public String[] getFoglalkoztatoAdatok(JdvNumber nyilvantartasiSzam) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(BSZJ06Bf.class.getName());
    // Method index 0 selects the employer-data lookup; the number is the only parameter.
    request.setMethod(0);
    request.setParameters(new Object[1]);
    request.setParameter(0, nyilvantartasiSzam);
    JdvBfResponse response = getResponse(request);
    // The return value is cast to String[], so any other reply type throws ClassCastException
    // here.
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  public int nyilvSzamAtvezetes(String mepKod, String eredetiAzonosito, JdvNumber ujAzonosito, JdvNumber felhasznaloId) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(BSZJ06Bf.class.getName());
    // Method index 1 selects the transfer. The four parameters follow the argument order exactly:
    // county code, original identifier, new number, user id.
    request.setMethod(1);
    request.setParameters(new Object[4]);
    request.setParameter(0, mepKod);
    request.setParameter(1, eredetiAzonosito);
    request.setParameter(2, ujAzonosito);
    request.setParameter(3, felhasznaloId);
    JdvBfResponse response = getResponse(request);
    // The integer result is passed through unchanged; BSZJ06 reads 1 as success, 0 as no match and
    // anything else as failure.
    int retValue = response.getIntReturnValue();
    return retValue;
  }
}

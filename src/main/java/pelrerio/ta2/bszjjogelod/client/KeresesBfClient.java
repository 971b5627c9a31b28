/*
 * Client-side proxy for the predecessor reprocessing service: each method fills a JdvBfRequest
 * with the KeresesBf interface name, a method number and positional arguments, sends it through
 * the inherited getResponse, and converts the reply.
 */
package pelrerio.ta2.bszjjogelod.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjjogelod.KeresesBf;

import java.math.BigDecimal;

public class KeresesBfClient
    extends JdvBfClient
    implements KeresesBf
{

  public void ujrafeldolgozasraBejegyzes(BigDecimal uzenetId, JdvNumber felhasznaloId, String barKod,String sorszam) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KeresesBf.class.getName());
    // Method numbers 0, 1 and 2 follow the declaration order of the three KeresesBf methods.
    request.setMethod(0);
    request.setParameters(new Object[4]);
    request.setParameter(0, uzenetId);
    request.setParameter(1, felhasznaloId);
    request.setParameter(2, barKod);
    request.setParameter(3, sorszam);

    JdvBfResponse response = getResponse(request);
    // Registration returns nothing, so any return value is treated as an error.
    if (!response.isVoidReturnValue()) {
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
    
  }
  
  public String getMaxSorszam(String barKod,String sorszam) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KeresesBf.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[2]);
    request.setParameter(0, barKod);
    request.setParameter(1, sorszam);

    JdvBfResponse response = getResponse(request);
    // A null reply stays null, which BSZJ75 treats as no higher sequence found.
    String retValue = (String)response.getReturnValue();
    return retValue;
  }
  
  public boolean vanMarBejegyezve(String barKod, String barKodSorszam) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KeresesBf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[2]);
    request.setParameter(0, barKod);
    request.setParameter(1, barKodSorszam);

    JdvBfResponse response = getResponse(request);
    // The reply is read through the response's boolean accessor rather than by casting the return
    // value.
    boolean retValue = response.getBooleanReturnValue();
    return retValue;
  }
  
}

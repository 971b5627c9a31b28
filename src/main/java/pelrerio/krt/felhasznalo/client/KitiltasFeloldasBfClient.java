package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.KitiltasFeloldasBf;

/**
 * Proxy for KitiltasFeloldasBf, which unlocks one user per call.
 */
public class KitiltasFeloldasBfClient
    extends JdvBfClient
    implements KitiltasFeloldasBf
{
    public KitiltasFeloldasBfClient()
    {
    }


    /**
     * elozoModosito and elozoModositasIdo are the values last read for the row; server-side version checks
     * surface as exceptions thrown from getResponse.
     */
    public void kitiltasFeloldas(String usernev,
                                 JdvNumber modosito,
                                 JdvNumber elozoModosito,
                                 JdvDateTime elozoModositasIdo)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(KitiltasFeloldasBf.class.getName());
        //  Prepare method
        request.setMethod(0);
        //  Prepare parameters
        request.setParameters(new Object[4]);
        request.setParameter(0, usernev);
        request.setParameter(1, modosito);
        request.setParameter(2, elozoModosito);
        request.setParameter(3, elozoModositasIdo);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  No return value
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException(
                "Unexpected class of return value: " +
                response.getReturnValue().getClass().getName());
        }
    }
}

package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.krt.felhasznalo.KellNyugtaBF;

/**
 * Proxy for KellNyugtaBF with a single method that takes no arguments.
 */
public class KellNyugtaBFClient
        extends JdvBfClient
        implements KellNyugtaBF
{
    public KellNyugtaBFClient()
    {
    }


    public boolean kellNyugta()
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(KellNyugtaBF.class.getName());
        //  Prepare method
        request.setMethod(0);
        //  Prepare parameters
        request.setParameters(new Object[0]);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        boolean retValue = response.getBooleanReturnValue();
        //  Return the response
        return retValue;
    }
}

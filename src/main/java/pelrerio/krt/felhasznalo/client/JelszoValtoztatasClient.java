package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.JelszoValtoztatas;

/**
 * Proxy for JelszoValtoztatas; both overloads return the server's int result code unchanged.
 */
public class JelszoValtoztatasClient
    extends JdvBfClient
    implements JelszoValtoztatas
{
    public JelszoValtoztatasClient()
    {
    }


    public int valtoztat(JdvNumber felhasznaloId,
                         String regiJelszo,
                         String ujJelszo)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(JelszoValtoztatas.class.getName());
        //  Prepare method
        request.setMethod(0);
        //  Prepare parameters
        request.setParameters(new Object[3]);
        request.setParameter(0, felhasznaloId);
        request.setParameter(1, regiJelszo);
        request.setParameter(2, ujJelszo);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        int retValue = response.getIntReturnValue();
        //  Return the response
        return retValue;
    }


    public int valtoztat(JdvNumber felhasznaloId,
                         String ujJelszo)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(JelszoValtoztatas.class.getName());
        //  Prepare method
        request.setMethod(1);
        //  Prepare parameters
        request.setParameters(new Object[2]);
        request.setParameter(0, felhasznaloId);
        request.setParameter(1, ujJelszo);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        int retValue = response.getIntReturnValue();
        //  Return the response
        return retValue;
    }
}

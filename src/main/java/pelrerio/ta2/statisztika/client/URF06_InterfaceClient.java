/*
 * Client-side implementation of URF06_Interface that turns each method into a JdvBfRequest sent
 * through the inherited getResponse. Every request carries the URF06_Interface class name, a
 * numeric method id and an empty parameter array; the result is unpacked from the JdvBfResponse.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.statisztika.URF06_Interface;

/**
 * Ez az osztály az URF06 modulból központi szolgálatokat elérő kliens funkciókat tartalmaz.
 * 
 */
public class URF06_InterfaceClient extends JdvBfClient implements URF06_Interface {

    /**
     * PSZAF szolgáltatás a TAJ személyekről a *.txt fájlba
     */
    public int FileIras() throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(URF06_Interface.class.getName());
        // Requests are otherwise identical, so the numeric id alone tells FileIras (0),
        // datumBeallit (1) and FileNev (2) apart.
        request.setMethod(0);
        request.setParameters(new Object[0]);
        JdvBfResponse response = this.getResponse(request);
        int retValue = response.getIntReturnValue();
        return retValue;
    }

    /**
     * Lekéri a képernyőn megjelenő dátumot.
     */
    public String datumBeallit() throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(URF06_Interface.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[0]);
        JdvBfResponse response = this.getResponse(request);
        // A null return value comes back as null, and URF06 then disables downloading.
        String retValue = (String)response.getReturnValue();
        return retValue;
    }

    /**
     * Lekéri a fájl nevét.
     */
    public String FileNev() throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(URF06_Interface.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[0]);
        JdvBfResponse response = this.getResponse(request);
        String retValue = (String)response.getReturnValue();
        return retValue;
    }

}

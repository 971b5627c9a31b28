/*
 * Client stub for OrszagokBf. Each of its two methods sends one id under the interface name and
 * its own method number through the inherited getResponse, then casts the reply to String.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.OrszagokBf;

public class OrszagokBfClient extends JdvBfClient implements OrszagokBf {

    public OrszagokBfClient() {
    }

    /**
     * Method 0; a reply that is not a String fails with ClassCastException.
     */
    public String getEredetiOrszagNeve(pelrerio.jdvt.util.JdvNumber id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(OrszagokBf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = this.getResponse(request);

        String retValue;
        retValue = (String) response.getReturnValue();
        return retValue;
    }//end of method getEredetiOrszagNeve(pelrerio.jdvt.util.JdvNumber)

    /**
     * Method 1 builds the same single-id request and String cast as getEredetiOrszagNeve,
     * differing only in its method number.
     */
    public String getOrszagNeve(pelrerio.jdvt.util.JdvNumber id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(OrszagokBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = this.getResponse(request);

        String retValue;
        retValue = (String) response.getReturnValue();
        return retValue;
    }//end of method getOrszagNeve(pelrerio.jdvt.util.JdvNumber)

}//end of class OrszagokBfClient

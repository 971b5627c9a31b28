/*
 * Turns the two LimitEmeles calls into requests for the inherited getResponse, using method
 * numbers 0 and 1 and filling parameter slots in signature order.
 */
package pelrerio.krt.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.kodtar.LimitEmeles;

/**
 *  Client side of the LimitEmeles business function.
 */
public class LimitEmelesClient extends JdvBfClient implements LimitEmeles {
    
    @Override
    public JdvNumber[] igenyeltSzamLekerdezes(JdvNumber alkId, JdvNumber felId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(LimitEmeles.class.getName());
        // Number 0 with two slots, alkId then felId.
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0, alkId);
        request.setParameter(1, felId);
        
        JdvBfResponse response = getResponse(request);
        
        JdvNumber[] retValue;
        // The reply is cast to a JdvNumber array; a null reply returns null and a reply of any
        // other class raises ClassCastException.
        retValue = (JdvNumber[])response.getReturnValue();
        return retValue;
    }
    
    @Override
    public void igenyeltSzamBevitel(JdvNumber felhAlkId, JdvNumber igenyeltSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(LimitEmeles.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[2]);
        request.setParameter(0, felhAlkId);
        request.setParameter(1, igenyeltSzam);
        
        JdvBfResponse response = getResponse(request);
        // igenyeltSzamBevitel expects no return value, so any value in the reply becomes a
        // JdvBfException naming its class.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
}

/*
 * Requests the URF04_2_12Bf records for a year and month as method index 0, with the two strings
 * as parameters, answered through JdvBfClient.getResponse. It returns the Vector as sent back.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.statisztika.URF04_2_12Bf;

import java.util.Vector;

public class URF04_2_12BfClient extends JdvBfClient implements URF04_2_12Bf {
    
    public URF04_2_12BfClient() {
        super();
    }

    public Vector getSelect(String targyEv, String targyHonap) throws JdvBfException{
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(URF04_2_12Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0,targyEv);
        request.setParameter(1,targyHonap);
        JdvBfResponse response = this.getResponse(request);
        // A non-Vector return value fails this cast with ClassCastException, and a null passes
        // through to the caller.
        Vector retValue = (Vector)response.getReturnValue();
    	if(retValue==null)
    		return null;
        return retValue;
    }
}

/*
 * Fetches the URF04_2_13Bf records for a period by packing the year and month into a two-slot
 * parameter array. It sends them as method index 0 via JdvBfClient.getResponse and returns the
 * response's Vector to URF04_2_13.indul.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.statisztika.URF04_2_13Bf;

import java.util.Vector;

public class URF04_2_13BfClient extends JdvBfClient implements URF04_2_13Bf {
    
    public URF04_2_13BfClient() {
        super();
    }

    public Vector getSelect(String targyEv, String targyHonap) throws JdvBfException{
        JdvBfRequest request = new JdvBfRequest();
        // The interface name and the method index together select the remote operation.
        request.setInterfaceName(URF04_2_13Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0,targyEv);
        request.setParameter(1,targyHonap);
        JdvBfResponse response = this.getResponse(request);
        Vector retValue = (Vector)response.getReturnValue();
    	if(retValue==null)
    		return null;
        return retValue;
    }
}

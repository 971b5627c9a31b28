/*
 * Sends the year and month to the server as a remote call to method index 0 of the URF04_2_11Bf
 * interface, then hands the returned Vector of rows, null included, back to URF04_2_11.indul.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.statisztika.URF04_2_11Bf;

import java.util.Vector;

public class URF04_2_11BfClient extends JdvBfClient implements URF04_2_11Bf {
    
    public URF04_2_11BfClient() {
        super();
    }

    public Vector getSelect(String targyEv, String targyHonap) throws JdvBfException{
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(URF04_2_11Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0,targyEv);
        request.setParameter(1,targyHonap);
        JdvBfResponse response = this.getResponse(request);
        // The cast fails with ClassCastException if the server returns anything other than a
        // Vector.
        Vector retValue = (Vector)response.getReturnValue();
    	if(retValue==null)
    		return null;
        return retValue;
    }
}

/*
 * Client-side stub of BSZJ_34_08_1_Bf. jogvGomb packs its three arguments into a JdvBfRequest
 * addressed by interface name and method number 0, sends it through the inherited getResponse, and
 * returns the reply cast to JdvNumber.
 */
package pelrerio.ta2.bszj0315.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0315.BSZJ_34_08_1_Bf;

public class BSZJ_34_08_1_BfClient extends JdvBfClient implements BSZJ_34_08_1_Bf {

   
    
     public JdvNumber jogvGomb(JdvNumber p_BIK_ID, JdvNumber p_GOMBID, String p_TUGRID) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_34_08_1_Bf.class.getName());
        request.setMethod(0);
        // The array is created with three slots before setParameter fills indexes 0 to 2 in
        // argument order.
        request.setParameters(new Object[3]);
        request.setParameter(0, p_BIK_ID );
        request.setParameter(1, p_GOMBID);
        request.setParameter(2, p_TUGRID);
        
        JdvBfResponse response = getResponse(request);
        // A reply that is not a JdvNumber fails here with ClassCastException, which is not a
        // JdvBfException.
        JdvNumber retValue = (JdvNumber)response.getReturnValue();
        return retValue;
    }
    
    
}

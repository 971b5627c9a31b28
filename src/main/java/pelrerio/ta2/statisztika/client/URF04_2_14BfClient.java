/*
 * Exposes two server calls on URF04_2_14Bf that share one interface name and differ only in the
 * method index. Index 0 is marFeldolgoztak with one file name, and index 1 is letrehozValaszFajl
 * with an input and an output file name. Both read their answer as a boolean from the response.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.statisztika.URF04_2_14Bf;

public class URF04_2_14BfClient extends JdvBfClient implements URF04_2_14Bf {

    public URF04_2_14BfClient() {
        super();
    }

    public boolean marFeldolgoztak(String fajlnev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(URF04_2_14Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, fajlnev);
        JdvBfResponse response = this.getResponse(request);
        // getBooleanReturnValue reads the result as a primitive, so no cast or null check is made
        // here.
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    public boolean letrehozValaszFajl(String inputFajlnev, String outputFajlnev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(URF04_2_14Bf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[2]);
        request.setParameter(0, inputFajlnev);
        request.setParameter(1, outputFajlnev);
        JdvBfResponse response = this.getResponse(request);
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }
}

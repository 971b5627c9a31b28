/*
 * Asks the server, through URF04_2_15Bf method index 0 with no parameters, to run createPszafFile,
 * and returns the String array it answers with.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.statisztika.URF04_2_15Bf;

public class URF04_2_15BfClient extends JdvBfClient implements URF04_2_15Bf {

    public URF04_2_15BfClient() {
        super();
    }

    public String[] createPszafFile() throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(URF04_2_15Bf.class.getName());
        request.setMethod(0);
        // An empty array, not null, is set as the parameter list for this argument-less call.
        request.setParameters(new Object[0]);
        JdvBfResponse response = this.getResponse(request);
        String[] retValue = (String[]) response
                .getReturnValue();
        return retValue;
    }
}

/*
 * A single lookup is sent to the back end as method index 0 of FoglalkoztatoKeresesBf, with the id
 * as its only parameter. The returned value is cast to String. FoglalkoztatoKereses calls this
 * from focusLost and catches any exception it raises.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.FoglalkoztatoKeresesBf;

/**
 * Foglalkoztató megnevezésének lekérdezése azonosító alapján.
 */
public class FoglalkoztatoKeresesBfClient extends JdvBfClient implements FoglalkoztatoKeresesBf {
    
    public String getFoglalkoztatoMegnevezes(JdvNumber foglalkoztatoId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(FoglalkoztatoKeresesBf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0,foglalkoztatoId);
        JdvBfResponse response = getResponse(request);        
        // A non-String return value raises ClassCastException; a null value is returned as null.
        return (String) response.getReturnValue();
    }
}

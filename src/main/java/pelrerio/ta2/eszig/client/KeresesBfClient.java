/*
 * A client stub for KeresesBf. xmlLetoltes packs its two arguments into a JdvBfRequest that names
 * the interface, sends it through the inherited getResponse, and casts the returned value to
 * String.
 */
package pelrerio.ta2.eszig.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.eszig.KeresesBf;

import java.math.BigDecimal;

public class KeresesBfClient extends JdvBfClient implements KeresesBf {

    public String xmlLetoltes(BigDecimal id, String parameter) throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KeresesBf.class.getName());
        // The method is selected by the index 0 rather than by its name.
        request.setMethod(0);
        // The array is sized for exactly two arguments before slots 0 and 1 are filled, in the
        // order of the interface signature.
        request.setParameters(new Object[2]);
        request.setParameter(0, id);
        request.setParameter(1, parameter);

        JdvBfResponse response = getResponse(request);
        // The cast throws ClassCastException if the response carries a non-String value. A null
        // value passes through as null.
        String retValue = (String) response.getReturnValue();

        return retValue;
    }
}

/*
 * Client proxy for TajSzmUjraervendoTajokBf that sends its single call, torol, as method index 0
 * through the inherited getResponse. The five arguments go in signature order in a five-slot
 * parameter array.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.tajszam.TajSzmUjraervendoTajokBf;

/***
 * Ujraervendo TAJ BF kliens.
 *
 */
public class TajSzmUjraervendoTajokBfClient extends JdvBfClient implements TajSzmUjraervendoTajokBf {

    @Override
    public void torol(JdvNumber oreId, String szemFlag, JdvNumber vznId, JdvNumber utoId, String szmTaj)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzmUjraervendoTajokBf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[5]);

        request.setParameter(0, oreId);
        request.setParameter(1, szemFlag);
        request.setParameter(2, vznId);
        request.setParameter(3, utoId);
        request.setParameter(4, szmTaj);

        JdvBfResponse response = getResponse(request);
        // torol declares no result, so any return value in the response is rejected with a
        // JdvBfException that names the value's class.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " +
                    response.getReturnValue().getClass().getName());
    }
}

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

    /**
     * Method number 0 and the five parameter positions must match the server's numbering for this
     * interface; reordering the two year values would swap them without any error.
     */
    @Override
    public void torol(JdvNumber szemelyId, String tajSzam, JdvNumber ujEv, JdvNumber regiEv, String megj)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzmUjraervendoTajokBf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[5]);

        request.setParameter(0, szemelyId);
        request.setParameter(1, tajSzam);
        request.setParameter(2, ujEv);
        request.setParameter(3, regiEv);
        request.setParameter(4, megj);

        JdvBfResponse response = getResponse(request);
        // A void call that still returns a value is turned into a JdvBfException naming the
        // returned class.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " +
                    response.getReturnValue().getClass().getName());
    }
}

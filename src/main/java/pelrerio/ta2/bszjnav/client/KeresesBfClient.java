/*
 * Client-side stub for the KeresesBf interface: each method packs its arguments into a
 * JdvBfRequest tagged with the interface name and a fixed method index (0 to 3), sends it through
 * the inherited getResponse, and unpacks the reply. The index and parameter positions identify the
 * call and its arguments, so they must stay in step with the side that handles KeresesBf requests.
 */
package pelrerio.ta2.bszjnav.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjnav.KeresesBf;

import java.math.BigDecimal;

public class KeresesBfClient extends JdvBfClient implements KeresesBf {

    public void keresesIgenyRogzites(String adatlapTipus,String apehIktatoszam,
        JdvNumber felhasznaloId,boolean csakSajat) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KeresesBf.class.getName());
        // Index 0 and the four parameter slots below (type, iktatószám, user id, own-requests
        // flag) identify this call and its arguments by position.
        request.setMethod(0);
        request.setParameters(new Object[4]);

        request.setParameter(0, adatlapTipus);

        request.setParameter(1, apehIktatoszam);

        request.setParameter(2, felhasznaloId);

        request.setParameter(3, csakSajat);

        JdvBfResponse response = getResponse(request);
        // A void call must come back with no value; a returned object is turned into a
        // JdvBfException that names its class.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    public byte[] xmlLetoltes(String adatlapTipus,JdvNumber felhasznaloId,BigDecimal uzenetId)
               throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KeresesBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[3]);

        request.setParameter(0, adatlapTipus);

        request.setParameter(1, felhasznaloId);

        request.setParameter(2, uzenetId);

        JdvBfResponse response = getResponse(request);
        // The cast passes null through as null and throws ClassCastException for any value that is
        // not a byte[].
        byte[] retValue = (byte[]) response.getReturnValue();
        return retValue;
    }

    public boolean voltMarMaErreIgeny(String adatlapTipus,String apehIktatoszam)
               throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KeresesBf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[2]);

        request.setParameter(0, adatlapTipus);

        request.setParameter(1, apehIktatoszam);

        JdvBfResponse response = getResponse(request);
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    public void foraAllitas(BigDecimal uzenetId)
               throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KeresesBf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);

        request.setParameter(0, uzenetId);

        JdvBfResponse response = getResponse(request);
        // Same void-result check as in keresesIgenyRogzites.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }


}

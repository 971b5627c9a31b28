/*
 * A client stub for SzemelyJogokBf in which each method packs its single taxpayer-number argument
 * into a JdvBfRequest, names the interface and a method index, and sends it through getResponse.
 * Index 0 is a lookup returning a SzemelyJogokRec, and index 1 is a check that must return void.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.tajszam.SzemelyJogokBf;
import pelrerio.ta2.tajszam.SzemelyJogokRec;

public class SzemelyJogokBfClient extends JdvBfClient implements SzemelyJogokBf {
    
    /** Creates a new instance of SzemelyJogokBfClient */
    public SzemelyJogokBfClient() {
    }

    public SzemelyJogokRec keresJogosult(String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(SzemelyJogokBf.class.getName());
        // The request names the remote method by this index, so the indexes of the two methods
        // must match their order on the receiving side.
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajSzam);
        JdvBfResponse response = getResponse(request);

        // Whatever comes back is cast, so a value of any other type causes a ClassCastException.
        SzemelyJogokRec retValue = (SzemelyJogokRec) response.getReturnValue();

        return retValue;
    }

    public void jogosultsagVizsgalat(String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(SzemelyJogokBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajSzam);
        JdvBfResponse response = getResponse(request);
        // Any return value other than void is rejected, and its class name is placed in the
        // exception message.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
}

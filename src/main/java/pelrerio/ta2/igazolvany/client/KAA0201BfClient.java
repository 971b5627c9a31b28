/*
 * Sends regisztralTaj to a remote handler as method 0 of the KAA0201Bf interface, using the same
 * request pattern and inherited getResponse as the IgazolvanyBf client.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.ta2.igazolvany.KAA0201Bf;

public class KAA0201BfClient extends pelrerio.jdvt.bf.client.JdvBfClient
                             implements KAA0201Bf {

    /**
     * The request pairs method number 0 with KAA0201Bf's name, so it does not coincide with
     * IgazolvanyBf's method 0. tajszam goes in slot 0 and tipus in slot 1.
     */
    public int regisztralTaj(String tajszam, int tipus) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(KAA0201Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0, tajszam);
        request.setParameter(1, tipus);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        int retValue = response.getIntReturnValue();
        return retValue;
    }

}

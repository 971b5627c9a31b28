/*
 * Client for the TajSzamIrsz service, which has one operation: getCim sends the TAJ number as the
 * single parameter with method index 0 and returns the reply cast to String.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.tajszam.TajSzamIrsz;

/**
 * A TAJ számhoz tartozó irsz adatokat szolgáltató szolgáltatás interfészének implementálása.
 */
public class TajSzamIrszClient extends JdvBfClient implements TajSzamIrsz {
    /**
     * The request names TajSzamIrsz, so index 0 here is a different operation from index 0 in
     * TajSzamClient.
     */
    public String getCim(String tajszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzamIrsz.class.getName());
        request.setMethod(0);
        // Paraméterek bekészítése
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);

        // Kérés indítása
        JdvBfResponse response = this.getResponse(request);

        // Eredmény feldolgozása
        String retValue = (String) response.getReturnValue();
        
        return retValue;
    }
}

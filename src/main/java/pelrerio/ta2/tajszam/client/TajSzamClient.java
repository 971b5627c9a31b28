/*
 * Client side of the TajSzam service. Every method wraps its single TAJ argument in a JdvBfRequest
 * that names the TajSzam interface and a method index, sends it through the inherited getResponse,
 * and unpacks the reply as an int, boolean, String or TajSzemelyInfo. Indices 0 to 5 are each used
 * once, in the order the methods appear. Nothing is caught here, so any JdvBfException passes
 * straight to the caller.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.tajszam.TajSzam;
import pelrerio.ta2.tajszam.TajSzemelyInfo;

/**
 * A TAJ számhoz tartozó adatokat szolgáltató szolgáltatás interfészének implementálása.
 */
public class TajSzamClient extends JdvBfClient implements TajSzam {

    /**
     * Index 0; returns the int the service sends back, which TajSzamEllenorzes treats as an error
     * code when it is above -1.
     */
    public int ellenoriz(String tajszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzam.class.getName());
        request.setMethod(0);
        // Paraméterek bekészítése
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);

        // Kérés indítása
        JdvBfResponse response = this.getResponse(request);

        // Eredmény feldolgozása
        int retValue = response.getIntReturnValue();

        return retValue;
    }

    /**
     * Index 1; the reply object is cast to TajSzemelyInfo, so a reply of another type fails with
     * ClassCastException, while null is returned as it is.
     */
    public TajSzemelyInfo getBszjAdatok(String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzam.class.getName());
        request.setMethod(1);
        // Paraméterek bekészítése
        request.setParameters(new Object[1]);
        request.setParameter(0, tajSzam);

        // Kérés indítása
        JdvBfResponse response = this.getResponse(request);

        // Eredmény feldolgozása
        TajSzemelyInfo retValue = (TajSzemelyInfo) response.getReturnValue();
        
        return retValue;
    }

    /**
     * Index 2; the boolean answer is read with getBooleanReturnValue rather than a cast.
     */
    public boolean letezik(String tajszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzam.class.getName());
        request.setMethod(2);
        // Paraméterek bekészítése
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);

        // Kérés indítása
        JdvBfResponse response = this.getResponse(request);

        // Eredmény feldolgozása
        boolean retValue = response.getBooleanReturnValue();
        
        return retValue;
    }

    /**
     * Index 3; the request has the same shape as in letezik and differs only in the method index.
     */
    public boolean cdvRendben(String tajszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzam.class.getName());
        request.setMethod(3);
        // Paraméterek bekészítése
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);

        // Kérés indítása
        JdvBfResponse response = this.getResponse(request);

        // Eredmény feldolgozása
        boolean retValue = response.getBooleanReturnValue();
        
        return retValue;
    }

    /**
     * Index 4; returns the reply cast to String.
     */
    public String getNev(String tajszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzam.class.getName());
        request.setMethod(4);
        // Paraméterek bekészítése
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);

        // Kérés indítása
        JdvBfResponse response = this.getResponse(request);

        // Eredmény feldolgozása
        String retValue = (String) response.getReturnValue();
        
        return retValue;
    }

    /**
     * Index 5; this is a different call from TajSzamIrszClient.getCim, which names another
     * interface with index 0.
     */
    public String getCim(String tajszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzam.class.getName());
        request.setMethod(5);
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

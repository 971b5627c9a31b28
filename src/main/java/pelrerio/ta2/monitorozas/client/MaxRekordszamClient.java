package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.monitorozas.MaxRekordszam;

/**
 * MaxRekordszamClient osztály. Kliens a MaxRekordszam interfészm
 * eljárásainak hívására.
 */
public class MaxRekordszamClient extends JdvBfClient implements MaxRekordszam {

    /**
     * maxRekordszam metódus. Kliens a maxRekordszam metódus hívására.
     * @param tabla
     * @return
     * @throws JdvBfException
     */
    public pelrerio.jdvt.util.JdvNumber maxRekordszam(java.lang.String tabla)throws JdvBfException {
        // request összeállítás //
        JdvBfRequest request=new JdvBfRequest();

        request.setInterfaceName(MaxRekordszam.class.getName());
        // Method index 0 selects maxRekordszam; the server side dispatches by this number.
        request.setMethod(0);

       request.setParameters(new Object[1]);
       request.setParameter(0,tabla);

        // request küldése és válasz fogadás ( ha van kliens szintű hiba exceptiont dobja)//
        JdvBfResponse response=getResponse(request);

        // response visszaadási értéke kiszedendő és konvertálandó a return értéket ellenőrizni kell !!!!!!//
        pelrerio.jdvt.util.JdvNumber retValue=(pelrerio.jdvt.util.JdvNumber)response.getReturnValue();

        // The reply is cast unchecked; anything other than a JdvNumber throws ClassCastException,
        // and a null reply is returned as null.
        return retValue;
    }

}

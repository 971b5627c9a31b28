/*
 * Client stub for BackgroundKezeles. Each method packs its arguments into a JdvBfRequest carrying
 * the interface name and a numeric method index from 0 to 3, sends it through getResponse, and
 * unpacks the reply. The request names the call only by that index and by argument position, so
 * both form the contract with the receiving side.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.ta2.bszj0202.BackgroundKezeles;

import java.util.List;

public class BackgroundKezelesClient extends JdvBfClient implements BackgroundKezeles {
    public BackgroundKezelesClient() {
    }
    
    /**
     * Method index 0 with five positional parameters; tetelSzam is autoboxed to Integer. The reply
     * is cast to Boolean, so any other return type raises ClassCastException here.
     */
    public Boolean nyilvszamAtvezet(String regiNyilvszam, String ujNyilvszam, List iktBszjIds, String mepKod, int tetelSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BackgroundKezeles.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[5]);
        request.setParameter(0, regiNyilvszam);
        request.setParameter(1, ujNyilvszam);
        request.setParameter(2, iktBszjIds);
        request.setParameter(3, mepKod);
        request.setParameter(4, tetelSzam);
        JdvBfResponse response = getResponse(request);
        Boolean retValue = (Boolean)response.getReturnValue();
        return retValue;
    }

    
    /**
     * Method index 1, which expects a void reply. A response that carries a value is turned into a
     * JdvBfException naming its class. BSZJ_82_1 passes the ticked TAJ numbers as ids.
     */
    public void jogelodJogutodAtvezet(String jogelod, String jogutod, JdvDate biz_ev, List ids) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BackgroundKezeles.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[4]);
        request.setParameter(0, jogelod);
        request.setParameter(1, jogutod);
        request.setParameter(2, biz_ev);
        request.setParameter(3, ids);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + 
                    response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method index 2. BSZJ_82_1 passes a complete SQL select as this argument and adds the
     * returned elements to its TAJ set; the list is cast without checking its element type.
     */
    public List getAzonList(String mepKod) throws JdvBfException {
         JdvBfRequest request = new JdvBfRequest();
         request.setInterfaceName(BackgroundKezeles.class.getName());
         request.setMethod(2);
         request.setParameters(new Object[1]);
         request.setParameter(0, mepKod);
         JdvBfResponse response = getResponse(request);
         List retValue = (List)response.getReturnValue();
         return retValue;   
    }

    /**
     * Method index 3; the int result is read with getIntReturnValue rather than by casting the
     * return value.
     */
    public int getTetelszam(List bszjId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BackgroundKezeles.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);
        request.setParameter(0, bszjId);
        JdvBfResponse response = getResponse(request);
        int retValue = response.getIntReturnValue();
        return retValue;
    }
}

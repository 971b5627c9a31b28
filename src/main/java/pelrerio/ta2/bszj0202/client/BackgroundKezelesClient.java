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
    
    public Boolean nyilvszamAtvezet(String jogelodNyilvszam, String jogutodNyilvszam, List tajok, String forduloNap, int ertek) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BackgroundKezeles.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[5]);
        request.setParameter(0, jogelodNyilvszam);
        request.setParameter(1, jogutodNyilvszam);
        request.setParameter(2, tajok);
        request.setParameter(3, forduloNap);
        request.setParameter(4, ertek);
        JdvBfResponse response = getResponse(request);
        Boolean retValue = (Boolean)response.getReturnValue();
        return retValue;
    }

    
    public void jogelodJogutodAtvezet(String jogelodNyilvszam, String jogutodNyilvszam, JdvDate forduloNap, List tajok) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BackgroundKezeles.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[4]);
        request.setParameter(0, jogelodNyilvszam);
        request.setParameter(1, jogutodNyilvszam);
        request.setParameter(2, forduloNap);
        request.setParameter(3, tajok);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + 
                    response.getReturnValue().getClass().getName());
        }
    }

    public List getAzonList(String sql) throws JdvBfException {
         JdvBfRequest request = new JdvBfRequest();
         request.setInterfaceName(BackgroundKezeles.class.getName());
         request.setMethod(2);
         request.setParameters(new Object[1]);
         request.setParameter(0, sql);
         JdvBfResponse response = getResponse(request);
         List retValue = (List)response.getReturnValue();
         return retValue;   
    }

    public int getTetelszam(List tajok) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BackgroundKezeles.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajok);
        JdvBfResponse response = getResponse(request);
        int retValue = response.getIntReturnValue();
        return retValue;
    }
}

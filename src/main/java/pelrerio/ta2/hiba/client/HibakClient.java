/*
 * Client side of Hibak. Each call is packed into a JdvBfRequest carrying the interface name, a
 * method index and the arguments, sent through getResponse, and the return value is cast. Index 0
 * is getHibak with two parameters and index 1 is getTipusHiba with one. These indexes and argument
 * positions must match the side that dispatches the request.
 */
package pelrerio.ta2.hiba.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.hiba.Hibak;
import pelrerio.ta2.hiba.TipusHiba;

import java.util.Vector;

public class HibakClient extends JdvBfClient implements Hibak {
	public Vector getHibak(String hibaHely, JdvNumber sorId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Hibak.class.getName());
        request.setMethod(0);
        // The array length equals the argument count, and positions follow the interface method's
        // parameter order.
        request.setParameters(new Object[2]);
        request.setParameter(0, hibaHely);
        request.setParameter(1, sorId);

        JdvBfResponse response = getResponse(request);
        // A return value of another type throws ClassCastException here; null passes through
        // unchanged.
        Vector retValue = (Vector) response.getReturnValue();
        return retValue;
	}

	public TipusHiba getTipusHiba(String hibakod) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Hibak.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, hibakod);

        JdvBfResponse response = getResponse(request);
        TipusHiba retValue = (TipusHiba) response.getReturnValue();
        return retValue;
	}
}

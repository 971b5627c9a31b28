package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32_BBf;

import java.util.Vector;

/**
 * Client stub for BSZJ_32_BBf. It has the same method shapes as BSZJ_32_ABf, but the request names
 * this interface, so indexes 0 to 2 are resolved against BSZJ_32_BBf on the server.
 */
public class BSZJ_32_BBfClient extends JdvBfClient implements BSZJ_32_BBf {


    @Override
    public void updateHibalistaDatum(String tabla, String datum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_BBf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0, tabla);
        request.setParameter(1, datum);

        JdvBfResponse response = getResponse(request);

        // A void call must return no value. Anything returned is reported as an error.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public Vector iktatoszamKeres(String ev, String iktatoszam, String ugyszam, JdvNumber ugyfelId, String nev,
                                  String cim, boolean kulonbozo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_BBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[7]);
        request.setParameter(0, ev);
        request.setParameter(1, iktatoszam);
        request.setParameter(2, ugyszam);
        request.setParameter(3, ugyfelId);
        request.setParameter(4, nev);
        request.setParameter(5, cim);
        // Seven positional arguments. The last one, kulonbozo, is autoboxed to Boolean.
        request.setParameter(6, kulonbozo);

        JdvBfResponse response = getResponse(request);

        // Unchecked cast of the server result. Element types inside the Vector are not checked
        // here.
        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

    @Override
    public Vector elerhetoseg(JdvNumber ugyintezoId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_BBf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, ugyintezoId);

        JdvBfResponse response = getResponse(request);

        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

}

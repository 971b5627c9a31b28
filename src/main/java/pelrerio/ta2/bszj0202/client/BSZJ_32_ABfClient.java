package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32_ABf;

import java.util.Vector;

/**
 * Client stub for BSZJ_32_ABf. The method indexes 0 to 3 are positional and must match the
 * server's dispatch order for this interface.
 */
public class BSZJ_32_ABfClient extends JdvBfClient implements BSZJ_32_ABf {


    @Override
    public void updateHibalistaDatum(String tabla, String datum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_ABf.class.getName());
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
        request.setInterfaceName(BSZJ_32_ABf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[7]);
        request.setParameter(0, ev);
        request.setParameter(1, iktatoszam);
        request.setParameter(2, ugyszam);
        request.setParameter(3, ugyfelId);
        request.setParameter(4, nev);
        request.setParameter(5, cim);
        // The boolean kulonbozo is passed as an autoboxed Boolean in the last slot.
        request.setParameter(6, kulonbozo);

        JdvBfResponse response = getResponse(request);

        // The result is an unchecked cast of whatever the server returns. A null reply passes
        // through as null.
        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

    @Override
    public Vector elerhetoseg(JdvNumber ugyintezoId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_ABf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, ugyintezoId);

        JdvBfResponse response = getResponse(request);

        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

    @Override
    public boolean lehetErtesitestKuldeni(JdvNumber ugyFelId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_ABf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);
        request.setParameter(0, ugyFelId);

        JdvBfResponse response = getResponse(request);

        // Conversion to a primitive boolean is left to getBooleanReturnValue.
        boolean retValue = response.getBooleanReturnValue();

        return retValue;
    }

}

package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32Bf;

/**
 * Client-side stub for BSZJ_32Bf. Each method packs its arguments into a JdvBfRequest keyed by the
 * interface name and a method index, then unpacks the reply. Indexes 0 to 3 follow the order of
 * the methods here and must match the server side.
 */
public class BSZJ_32BfClient extends JdvBfClient implements BSZJ_32Bf {

    @Override
    public boolean isTajSzam(String tajSzam, String nev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32Bf.class.getName());
        request.setMethod(0);
        // The array length must equal the number of setParameter calls, and the positions must
        // match the server's argument order.
        request.setParameters(new Object[2]);
        request.setParameter(0, tajSzam);
        request.setParameter(1, nev);

        JdvBfResponse response = getResponse(request);

        boolean retValue = response.getBooleanReturnValue();

        return retValue;
    }

    @Override
    public void iktatasVisszavon(String iktatoszam, JdvNumber id, JdvNumber tetelId, String indoklas)
            throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32Bf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[4]);
        request.setParameter(0, iktatoszam);
        request.setParameter(1, id);
        request.setParameter(2, tetelId);
        request.setParameter(3, indoklas);

        JdvBfResponse response = getResponse(request);

        // A void remote call is expected to come back empty. Any returned value is reported as a
        // type mismatch rather than silently dropped.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public void iktatasVisszavonElutasit(String iktatoszam, JdvNumber id, JdvNumber tetelId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32Bf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[3]);
        request.setParameter(0, iktatoszam);
        request.setParameter(1, id);
        request.setParameter(2, tetelId);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    /**
     * All seven arguments are sent positionally. The date travels as a String, so its format is
     * whatever the server accepts.
     */
    @Override
    public void iktatasVisszavonJovahagyBejegyez(String iktatoszam, JdvNumber id, JdvNumber tetelId, JdvNumber userId,
                                                 String nev, String datum, String megjegyzes) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32Bf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[7]);
        request.setParameter(0, iktatoszam);
        request.setParameter(1, id);
        request.setParameter(2, tetelId);
        request.setParameter(3, userId);
        request.setParameter(4, nev);
        request.setParameter(5, datum);
        request.setParameter(6, megjegyzes);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

}

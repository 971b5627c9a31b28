/*
 * Client-side stub for BSZJ_32_BBf. It has the same three calls, in the same order and numbering 0
 * to 2, as the first three methods of BSZJ_32_ABfClient, but names BSZJ_32_BBf as the interface.
 * Each method fills a JdvBfRequest slot by slot in argument order and passes it to the inherited
 * getResponse.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32_BBf;

import java.util.Vector;

public class BSZJ_32_BBfClient extends JdvBfClient implements BSZJ_32_BBf {


    /**
     * Method 0 expects no return value; anything else becomes a JdvBfException naming the returned
     * class.
     */
    @Override
    public void updateHibalistaDatum(String bikId, String tabla) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_BBf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0, bikId);
        request.setParameter(1, tabla);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public Vector iktatoszamKeres(String mep, String foszam, String beerkezesDatum, JdvNumber bejelentoFoglalkoztato, String bikId,
                                  String tabla, boolean egyezesMinta) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_BBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[7]);
        request.setParameter(0, mep);
        request.setParameter(1, foszam);
        request.setParameter(2, beerkezesDatum);
        request.setParameter(3, bejelentoFoglalkoztato);
        request.setParameter(4, bikId);
        request.setParameter(5, tabla);
        // The boolean match flag is boxed into slot 6, the last of the seven.
        request.setParameter(6, egyezesMinta);

        JdvBfResponse response = getResponse(request);

        // Raw Vector cast: a null result is returned as null, and a value of another type throws
        // ClassCastException.
        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

    /**
     * Method 2 takes one JdvNumber and returns a Vector, handled the same way as method 1.
     */
    @Override
    public Vector elerhetoseg(JdvNumber mepId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_BBf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, mepId);

        JdvBfResponse response = getResponse(request);

        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

}

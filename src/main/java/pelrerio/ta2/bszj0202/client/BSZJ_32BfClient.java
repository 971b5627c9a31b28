/*
 * Client-side stub that turns each of four BSZJ_32Bf calls into a JdvBfRequest and hands it to the
 * inherited getResponse. Every method follows the same steps: it names the interface, sets a
 * method number (0 to 3 in the order the methods appear), sizes the parameter array to the
 * argument count, fills the slots in argument order and then reads the response. The boolean
 * method takes its result from getBooleanReturnValue. The void methods only check that the
 * response carries no return value, and otherwise throw JdvBfException.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32Bf;

public class BSZJ_32BfClient extends JdvBfClient implements BSZJ_32Bf {

    /**
     * Method 0 puts megyekod in slot 0 and bejelento in slot 1, and reads the answer from the
     * response as a primitive boolean.
     */
    @Override
    public boolean isTajSzam(String megyekod, String bejelento) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0, megyekod);
        request.setParameter(1, bejelento);

        JdvBfResponse response = getResponse(request);

        boolean retValue = response.getBooleanReturnValue();

        return retValue;
    }

    @Override
    public void iktatasVisszavon(String iktatasTabla, JdvNumber id, JdvNumber bikId, String visszavonasHelye)
            throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32Bf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[4]);
        request.setParameter(0, iktatasTabla);
        request.setParameter(1, id);
        request.setParameter(2, bikId);
        request.setParameter(3, visszavonasHelye);

        JdvBfResponse response = getResponse(request);

        // A void call must come back with no value; any other response raises JdvBfException
        // naming the class of the returned object instead of being ignored.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    /**
     * Method 2 sends the same first three slots as method 1, but without visszavonasHelye.
     */
    @Override
    public void iktatasVisszavonElutasit(String iktatasTabla, JdvNumber id, JdvNumber bikId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32Bf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[3]);
        request.setParameter(0, iktatasTabla);
        request.setParameter(1, id);
        request.setParameter(2, bikId);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    /**
     * Method 3 packs seven arguments in order; bejelento is a JdvNumber here, while isTajSzam
     * sends it as a String.
     */
    @Override
    public void iktatasVisszavonJovahagyBejegyez(String iktatasTabla, JdvNumber id, JdvNumber bikId, JdvNumber bejelento,
                                                 String megjegyzes, String program, String mepKod) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32Bf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[7]);
        request.setParameter(0, iktatasTabla);
        request.setParameter(1, id);
        request.setParameter(2, bikId);
        request.setParameter(3, bejelento);
        request.setParameter(4, megjegyzes);
        request.setParameter(5, program);
        request.setParameter(6, mepKod);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

}

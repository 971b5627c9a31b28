/*
 * Client-side stub for the KAA05_11_2Bf interface. Each method packs its arguments into a
 * JdvBfRequest tagged with the interface name and a fixed method number. It passes the request to
 * the inherited getResponse and turns the JdvBfResponse back into the declared return type. The
 * calls cover inserting, deleting, reading, checking, removing, approving and rejecting records,
 * all keyed by a penztarkod and an ervKezdDatum. No state is kept between calls, and each method
 * builds its own request.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_11_2Bf;
import pelrerio.ta2.kodtar.NyugpenzErvInfo;
import pelrerio.ta2.kodtar.NyugpenzErvRec;

/**
 * Implements KAA05_11_2Bf by forwarding each call through JdvBfClient. Apart from the interface
 * name, the method numbers 0 to 7 below are the only thing that tells the requests apart, so
 * renumbering them changes which operation a request names.
 */
public class KAA05_11_2BfClient extends JdvBfClient implements KAA05_11_2Bf {

    public KAA05_11_2BfClient() {
    }

    /**
     * Method 0 sends all five arguments in declaration order and casts the reply to
     * NyugpenzErvRec. A reply of another type ends in a ClassCastException rather than a
     * JdvBfException.
     */
    public NyugpenzErvRec insertRec(java.lang.String penztarkod, pelrerio.jdvt.util.JdvDate ervKezdDatum, pelrerio.jdvt.util.JdvDate ervVegeDatum, pelrerio.jdvt.util.JdvDate ervtelenreKijelolesDatum, pelrerio.jdvt.util.JdvNumber letrehozo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KAA05_11_2Bf.class.getName());
        request.setMethod(0);
        // The array is sized to the argument count first, because setParameter then fills its
        // positions 0 to 4.
        request.setParameters(new Object[5]);
        request.setParameter(0, penztarkod);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, ervVegeDatum);
        request.setParameter(3, ervtelenreKijelolesDatum);
        request.setParameter(4, letrehozo);

        JdvBfResponse response = this.getResponse(request);

        NyugpenzErvRec retValue;
        retValue = (NyugpenzErvRec) response.getReturnValue();
        return retValue;
    }//end of method insertRec(java.lang.String,pelrerio.jdvt.util.JdvDate,pelrerio.jdvt.util.JdvDate,pelrerio.jdvt.util.JdvDate,pelrerio.jdvt.util.JdvNumber)

    /**
     * Method 1 sends only the key pair and expects no result.
     */
    public void deleteRec(java.lang.String penztarkod, pelrerio.jdvt.util.JdvDate ervKezdDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KAA05_11_2Bf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[2]);
        request.setParameter(0, penztarkod);
        request.setParameter(1, ervKezdDatum);

        JdvBfResponse response = this.getResponse(request);

        // A void operation must get a void response. Any returned value is reported as a
        // JdvBfException that names the unexpected class.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }//end of method deleteRec(java.lang.String,pelrerio.jdvt.util.JdvDate)

    /**
     * Method 2 uses the same key pair as deleteRec and casts the reply to NyugpenzErvInfo.
     */
    public NyugpenzErvInfo getNyugpenzErvInfo(java.lang.String penztarkod, pelrerio.jdvt.util.JdvDate ervKezdDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KAA05_11_2Bf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[2]);
        request.setParameter(0, penztarkod);
        request.setParameter(1, ervKezdDatum);

        JdvBfResponse response = this.getResponse(request);

        NyugpenzErvInfo retValue;
        retValue = (NyugpenzErvInfo) response.getReturnValue();
        return retValue;
    }//end of method getNyugpenzErvInfo(java.lang.String,pelrerio.jdvt.util.JdvDate)

    /**
     * Method 3 reads the result through getBooleanReturnValue, so it returns a primitive boolean
     * without a cast.
     */
    public boolean egyediseg(java.lang.String penztarkod, pelrerio.jdvt.util.JdvDate ervKezdDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KAA05_11_2Bf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[2]);
        request.setParameter(0, penztarkod);
        request.setParameter(1, ervKezdDatum);

        JdvBfResponse response = this.getResponse(request);

        boolean retValue;
        retValue = response.getBooleanReturnValue();
        return retValue;
    }//end of method egyediseg(java.lang.String,pelrerio.jdvt.util.JdvDate)

    /**
     * Method 4 uses the same key pair and boolean handling as egyediseg and differs only in its
     * method number.
     */
    public boolean atfedes(java.lang.String penztarkod, pelrerio.jdvt.util.JdvDate ervKezdDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KAA05_11_2Bf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[2]);
        request.setParameter(0, penztarkod);
        request.setParameter(1, ervKezdDatum);

        JdvBfResponse response = this.getResponse(request);

        boolean retValue;
        retValue = response.getBooleanReturnValue();
        return retValue;
    }//end of method atfedes(java.lang.String,pelrerio.jdvt.util.JdvDate)

    /**
     * Method 5 has no end date, unlike insertRec. Its four parameters go in positions 0 to 3, and
     * the reply is cast to NyugpenzErvRec.
     */
    public NyugpenzErvRec eltavolitRec(java.lang.String penztarkod, pelrerio.jdvt.util.JdvDate ervKezdDatum, pelrerio.jdvt.util.JdvDate ervtelenreKijelolesDatum, pelrerio.jdvt.util.JdvNumber ervtelenito) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KAA05_11_2Bf.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[4]);
        request.setParameter(0, penztarkod);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, ervtelenreKijelolesDatum);
        request.setParameter(3, ervtelenito);

        JdvBfResponse response = this.getResponse(request);

        NyugpenzErvRec retValue;
        retValue = (NyugpenzErvRec) response.getReturnValue();
        return retValue;
    }//end of method eltavolitRec(java.lang.String,pelrerio.jdvt.util.JdvDate,pelrerio.jdvt.util.JdvDate,pelrerio.jdvt.util.JdvNumber)

    /**
     * Method 6 sends the flag as a boxed Boolean in position 2. The reply must be void, checked
     * the same way as in deleteRec.
     */
    public void jovahagyas(java.lang.String penztarkod, pelrerio.jdvt.util.JdvDate ervKezdDatum, Boolean jovahagyvaBoo, pelrerio.jdvt.util.JdvNumber jovahagyo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KAA05_11_2Bf.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[4]);
        request.setParameter(0, penztarkod);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, jovahagyvaBoo);
        request.setParameter(3, jovahagyo);

        JdvBfResponse response = this.getResponse(request);

        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }//end of method jovahagyas(java.lang.String,pelrerio.jdvt.util.JdvDate,Boolean,pelrerio.jdvt.util.JdvNumber)

    /**
     * Method 7 takes the same parameter list as jovahagyas and differs only in its method number,
     * so the method chosen, not the flag, picks the operation.
     */
    public void elutasitas(java.lang.String penztarkod, pelrerio.jdvt.util.JdvDate ervKezdDatum, Boolean jovahagyvaBoo, pelrerio.jdvt.util.JdvNumber jovahagyo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KAA05_11_2Bf.class.getName());
        request.setMethod(7);
        request.setParameters(new Object[4]);
        request.setParameter(0, penztarkod);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, jovahagyvaBoo);
        request.setParameter(3, jovahagyo);

        JdvBfResponse response = this.getResponse(request);

        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }//end of method elutasitas(java.lang.String,pelrerio.jdvt.util.JdvDate,Boolean,pelrerio.jdvt.util.JdvNumber)

}//end of class KAA05_11_2BfClient

/*
 * Implements KeresesBf on the calling side: each method puts its identifier into a one-slot
 * JdvBfRequest tagged with the interface name and a method index, hands it to the inherited
 * getResponse, and casts the returned value to the declared type.
 */
package pelrerio.ta2.bszj1041int.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.bszj0315.KulfoldiFoglAdatokRec;
import pelrerio.ta2.bszj1041int.KeresesBf;

public class KeresesBfClient extends JdvBfClient implements KeresesBf
{
    public byte[] xmlLetoltes(java.math.BigDecimal azonosito)
            throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KeresesBf.class.getName());
        // Index 0 matches xmlLetoltes's position in KeresesBf's declaration order;
        // xmlLetoltesBikre uses 1 and getBekuldoadatok uses 2.
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, azonosito);
        JdvBfResponse response = getResponse(request);

        // A null return value passes the cast and comes back as null, while a value of any other
        // type throws ClassCastException rather than JdvBfException.
        byte[] retValue = (byte[])response.getReturnValue();
        return retValue;
    }

    public byte[] xmlLetoltesBikre(java.math.BigDecimal azonosito)
            throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KeresesBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, azonosito);
        JdvBfResponse response = getResponse(request);

        byte[] retValue = (byte[])response.getReturnValue();
        return retValue;
    }

    public KulfoldiFoglAdatokRec getBekuldoadatok(java.math.BigDecimal azonosito)
            throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KeresesBf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, azonosito);
        JdvBfResponse response = getResponse(request);

        // The same cast rule applies here.
        KulfoldiFoglAdatokRec retValue = (KulfoldiFoglAdatokRec)response.getReturnValue();
        return retValue;
    }

}

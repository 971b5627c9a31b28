/*
 * Client-side stub of Kereses09Bf, built the same way as EFORMInterfaceClient. Each method sends a
 * JdvBfRequest naming Kereses09Bf, a method index from 0 to 5, and its arguments through the
 * inherited getResponse. Four methods return file contents as byte arrays, vanT1041jelentes
 * returns a boolean, and jelentesUjrafeldolgoz is void and throws JdvBfException if the reply
 * carries a value.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.bszj09.Kereses09Bf;

import java.math.BigDecimal;

public class Kereses09BfClient extends JdvBfClient implements Kereses09Bf
{

    /**
     * fajlLetoltes
     *
     * @param id BigDecimal
     * @param tipus int
     * @return byte[]
     * @throws JdvBfException
     */
    public byte[] fajlLetoltes(BigDecimal id, int tipus) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Kereses09Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0, id);
        // The int type code travels as the second parameter, after the id.
        request.setParameter(1, tipus);

        JdvBfResponse response = getResponse(request);
        // Null when the reply has no value; any value that is not a byte array fails with
        // ClassCastException.
        byte[] retValue = (byte[]) response.getReturnValue();
        return retValue;
    }

    /**
     * jelentesUjrafeldolgoz
     *
     * @param id BigDecimal
     * @throws JdvBfException
     */
    public void jelentesUjrafeldolgoz(BigDecimal id) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Kereses09Bf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = getResponse(request);
        // Any returned value is treated as an error and reported by its class name.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * T1041fajlLetoltes
     *
     * @param id BigDecimal
     * @param tipus int
     * @return byte[]
     * @throws JdvBfException
     */
    public byte[] T1041fajlLetoltes(BigDecimal id, int tipus) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Kereses09Bf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[2]);
        request.setParameter(0, id);
        // BSZJ09_08 calls this with type 2 for the file it saves as a zip and type 1 for the one
        // it saves as a PDF.
        request.setParameter(1, tipus);

        JdvBfResponse response = getResponse(request);
        byte[] retValue = (byte[]) response.getReturnValue();
        return retValue;
    }

    /**
     * vanT1041jelentes
     *
     * @param tajSzam String
     * @return boolean
     * @throws JdvBfException
     */
    public boolean vanT1041jelentes(String tajSzam) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Kereses09Bf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);
        // BSZJ09_08 passes its NAV iktatószám criterion as this argument.
        request.setParameter(0, tajSzam);

        JdvBfResponse response = getResponse(request);
        // The result is read as a primitive boolean through getBooleanReturnValue rather than cast
        // from an object.
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * TajErvValtErtesitesLetoltes
     *
     * @param id BigDecimal
     * @return byte[]
     * @throws JdvBfException
     */
    public byte[] TajErvValtErtesitesLetoltes(BigDecimal id) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Kereses09Bf.class.getName());
        // Index 4 takes one id and returns file bytes, like the other downloads.
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = getResponse(request);
        byte[] retValue = (byte[]) response.getReturnValue();
        return retValue;
    }

    /**
     * JgvValtErtesitesLetoltes
     *
     * @param id BigDecimal
     * @return byte[]
     * @throws JdvBfException
     */
    public byte[] JgvValtErtesitesLetoltes(BigDecimal id) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Kereses09Bf.class.getName());
        // Index 5, the highest index this client uses.
        request.setMethod(5);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = getResponse(request);
        byte[] retValue = (byte[]) response.getReturnValue();
        return retValue;
    }
}

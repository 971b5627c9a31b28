/*
 * Client-side stub of EFORMInterface. Each method packs its arguments into a JdvBfRequest tagged
 * with the interface name and a method index from 0 to 5, then sends it through the inherited
 * getResponse. Methods with a result return the reply's value cast to the declared type. The
 * index, not the Java method name, is what the request carries to select the operation, so
 * changing a number changes which operation a call names. The two void methods instead check that
 * the reply carries no value, and throw JdvBfException naming the class that came back.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj09.EFORMInfo;
import pelrerio.ta2.bszj09.EFORMInterface;
import pelrerio.ta2.bszj09.EFORMTetelInfo;
import pelrerio.ta2.bszj09.StatisztikaEredmeny;
import pelrerio.ta2.bszj09.StatisztikaParameter;

public class EFORMInterfaceClient extends JdvBfClient implements EFORMInterface
{
    /**
     * getEFORMInfo
     *
     * @param id JdvNumber
     * @return EFORMInfo
     * @throws JdvBfException
     */
    public EFORMInfo getEFORMInfo(JdvNumber id) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(EFORMInterface.class.getName());
        // Index 0; the one-element array is created before setParameter fills slot 0.
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = getResponse(request);
        // A reply of another type fails with ClassCastException; a null value is returned as null.
        EFORMInfo retValue = (EFORMInfo) response.getReturnValue();
        return retValue;
    }

    /**
     * getEFORMTetelInfo
     *
     * @param id JdvNumber
     * @return EFORMTetelInfo
     * @throws JdvBfException
     */
    public EFORMTetelInfo getEFORMTetelInfo(JdvNumber id) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(EFORMInterface.class.getName());
        // Index 1, same shape as getEFORMInfo but returning the item object.
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = getResponse(request);
        EFORMTetelInfo retValue = (EFORMTetelInfo) response.getReturnValue();
        return retValue;
    }

    /**
     * eformTetelModositas
     *
     * @param tetel EFORMTetelInfo
     * @param modosito JdvNumber
     * @param modositasIdo JdvDateTime
     * @throws JdvBfException
     */
    public void eformTetelModositas(EFORMTetelInfo tetel, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(EFORMInterface.class.getName());
        // Index 2, with three parameters in the order item, modifier, modification time.
        request.setMethod(2);
        request.setParameters(new Object[3]);
        request.setParameter(0, tetel);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);

        JdvBfResponse response = getResponse(request);
        // A void operation must come back with no value; any value is reported as an error
        // carrying its class name.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * eformTetelFelvitel
     *
     * @param tetel EFORMTetelInfo
     * @return JdvNumber
     * @throws JdvBfException
     */
    public JdvNumber eformTetelFelvitel(EFORMTetelInfo tetel) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(EFORMInterface.class.getName());
        // Index 3; the reply value is cast to JdvNumber and returned.
        request.setMethod(3);
        request.setParameters(new Object[1]);
        request.setParameter(0, tetel);

        JdvBfResponse response = getResponse(request);
        JdvNumber retValue = (JdvNumber) response.getReturnValue();
        return retValue;
    }

    /**
     * getStatisztika
     *
     * @param param StatisztikaParameter
     * @return StatisztikaEredmeny
     * @throws JdvBfException
     */
    public StatisztikaEredmeny getStatisztika(StatisztikaParameter param) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(EFORMInterface.class.getName());
        // Index 4 takes a single parameter object and returns the statistics result object.
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, param);

        JdvBfResponse response = getResponse(request);
        StatisztikaEredmeny retValue = (StatisztikaEredmeny) response.getReturnValue();
        return retValue;
    }

    /**
     * lezaras
     *
     * @param efoId JdvNumber
     * @throws JdvBfException
     */
    public void lezaras(JdvNumber efoId) throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(EFORMInterface.class.getName());
        // Index 5, the second void operation, checked the same way as eformTetelModositas.
        request.setMethod(5);
        request.setParameters(new Object[1]);
        request.setParameter(0, efoId);

        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
}

/*
 * Client-side proxy for OnyKapcsolatBf. Each method packs its arguments into a JdvBfRequest that
 * carries the interface name and a numeric method index, sends it with the inherited getResponse,
 * and converts the response to the declared return type. The indices 0 to 5 follow the declaration
 * order of OnyKapcsolatBf, so the two must change together. The class has no fields, so no state
 * is kept between calls.
 */
package pelrerio.ta2.ony.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ony.NegyTValtozasRec;
import pelrerio.ta2.ony.OnyKapcsolatBf;

import java.math.BigDecimal;

public class OnyKapcsolatBfClient
        extends JdvBfClient implements OnyKapcsolatBf {

    
    
    public void kapcsKodCsere(String tranzAzon, JdvNumber kod)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(OnyKapcsolatBf.class.getName());
        // Index 0 stands for kapcsKodCsere; parameter slots follow the argument order, with
        // tranzAzon in slot 0 and kod in slot 1.
        request.setMethod(0);

        request.setParameters(new Object[2]);
        request.setParameter(0, tranzAzon);
        request.setParameter(1, kod);

        response = getResponse(request);

        // A void method must come back with a void return value; any real value becomes a
        // JdvBfException naming its class, for example "Unexpected class of return value:
        // java.lang.String" for a String result.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " +
                                     response.getReturnValue().getClass().getName());
        }
    }

    public void kapcsKodTorles(String tranzAzon, JdvNumber kod)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(OnyKapcsolatBf.class.getName());
        request.setMethod(1);

        request.setParameters(new Object[2]);
        request.setParameter(0, tranzAzon);
        request.setParameter(1, kod);

        response = getResponse(request);

        // Same void check as kapcsKodCsere, here for method index 1.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " +
                                     response.getReturnValue().getClass().getName());
        }
    }

    public void ujFelvitel(String tranzAzon, JdvNumber kod)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(OnyKapcsolatBf.class.getName());
        request.setMethod(2);

        request.setParameters(new Object[2]);
        request.setParameter(0, tranzAzon);
        request.setParameter(1, kod);

        response = getResponse(request);

        // Same void check, here for method index 2.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " +
                                     response.getReturnValue().getClass().getName());
        }
    }
    
    public NegyTValtozasRec getNegyTValtozasok(String tranzAzon, BigDecimal oneId) 
    throws JdvBfException {
        
        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(OnyKapcsolatBf.class.getName());
        request.setMethod(3);

        request.setParameters(new Object[2]);
        request.setParameter(0, tranzAzon);
        // Slot 1 here holds a BigDecimal, unlike the JdvNumber kod sent by the three void methods.
        request.setParameter(1, oneId);

        response = getResponse(request);

        // The cast is checked only at run time: a value of another type raises ClassCastException
        // rather than JdvBfException, and null is returned as null, which ONY_02 then
        // dereferences.
        NegyTValtozasRec retValue = (NegyTValtozasRec)response.getReturnValue();
        
        return retValue;        
        
    }

    public String getUtolsoOnyKapcsolat()
            throws JdvBfException {
        
        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(OnyKapcsolatBf.class.getName());
        request.setMethod(4);

        // The parameter array is still set, with length zero, because this method takes no
        // arguments.
        request.setParameters(new Object[0]);
       
        response = getResponse(request);

        String retValue = (String)response.getReturnValue();
        
        return retValue;        
        
    }
    

     public boolean isElsoBejegyzes(String tranzAzon, String kapcsolat)
              throws JdvBfException {

          JdvBfResponse response = null;

         JdvBfRequest request = new JdvBfRequest();
          request.setInterfaceName(OnyKapcsolatBf.class.getName());
          request.setMethod(5);

          request.setParameters(new Object[2]);
          request.setParameter(0, tranzAzon);
          request.setParameter(1, kapcsolat);

          response = getResponse(request);

          // getBooleanReturnValue yields a primitive boolean, so unlike the other getters no cast
          // is done and no null can be returned.
          boolean retValue = response.getBooleanReturnValue();

          return retValue;
      }
}

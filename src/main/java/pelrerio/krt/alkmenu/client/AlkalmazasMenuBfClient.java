/*
 * Client-side proxy for the application-menu operations. Each interface method packs its arguments
 * into a JdvBfRequest tagged with the interface name and an operation number. It passes the
 * request to the inherited getResponse and unwraps the reply. Operations 0–2 insert, delete and
 * fetch a menu assignment, and each casts its reply to AlkalmazasMenuRec. Operations 3 and 4 send
 * the same six-argument layout and expect no return value. The class holds no state of its own, so
 * calls are independent and may come in any order.
 */
package pelrerio.krt.alkmenu.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.alkmenu.AlkalmazasMenuBf;
import pelrerio.krt.alkmenu.AlkalmazasMenuRec;

public class AlkalmazasMenuBfClient extends JdvBfClient implements AlkalmazasMenuBf {
    @ Override
    public AlkalmazasMenuRec insertAlkalmazasMenu( JdvNumber alk_id, 
        JdvNumber mnu_id, JdvNumber sorszam, JdvDate erv_kezd_datum, 
        JdvDate erv_vege_datum, JdvNumber letrehozo) 
        throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AlkalmazasMenuBf.class.getName());
        // Operation 0. Parameter slots 0–5 follow the argument order, so reordering the
        // setParameter calls changes what is sent even if the Java signature stays the same.
        request.setMethod(0);
        request.setParameters(new Object[6]);
        request.setParameter(0, alk_id);
        request.setParameter(1, mnu_id);
        request.setParameter(2, sorszam);
        request.setParameter(3, erv_kezd_datum);
        request.setParameter(4, erv_vege_datum);
        request.setParameter(5, letrehozo);
        JdvBfResponse response = getResponse(request);
        // If the reply holds any class other than AlkalmazasMenuRec, this cast throws
        // ClassCastException, not JdvBfException. A null return value passes through as null.
        AlkalmazasMenuRec retValue =
            (AlkalmazasMenuRec) response.getReturnValue();
        return retValue;
    }
    
    @ Override
    public AlkalmazasMenuRec deleteAlkalmazasMenu( JdvNumber id, 
        JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber modosito) 
        throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AlkalmazasMenuBf.class.getName());
        // Operation 1. The parameter order id, elozoModosito, elozoModositasIdo, modosito is part of the
        // request layout, not just the Java signature.
        request.setMethod(1);
        request.setParameters(new Object[4]);
        request.setParameter(0, id);
        request.setParameter(1, elozoModosito);
        request.setParameter(2, elozoModositasIdo);
        request.setParameter(3, modosito);
        JdvBfResponse response = getResponse(request);
        AlkalmazasMenuRec retValue =
            (AlkalmazasMenuRec) response.getReturnValue();
        return retValue;
    }
    
    @ Override
    public AlkalmazasMenuRec getAlkalmazasMenu( JdvNumber id) 
        throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AlkalmazasMenuBf.class.getName());
        // Operation 2 looks a record up by id alone, and its reply is cast the same way as in
        // insert and delete.
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        JdvBfResponse response = getResponse(request);
        AlkalmazasMenuRec retValue =
            (AlkalmazasMenuRec) response.getReturnValue();
        return retValue;
    }
    
    @ Override
    public void jovahagyas( JdvNumber id, JdvDate erv_kezd_datum, 
        Boolean jovahagyva, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, 
        JdvNumber jovahagyo) 
        throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AlkalmazasMenuBf.class.getName());
        // Operation 3. The arguments go in the same six slots as in elutasitas, so only the
        // operation number tells approval from rejection. The Boolean flag is sent as given in
        // both.
        request.setMethod(3);
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        request.setParameter(1, erv_kezd_datum);
        request.setParameter(2, jovahagyva);
        request.setParameter(3, elozoModosito);
        request.setParameter(4, elozoModositasIdo);
        request.setParameter(5, jovahagyo);
        JdvBfResponse response = getResponse(request);
        // A void operation must come back marked void. Any real value is reported as a
        // JdvBfException naming its class rather than being dropped.
        if ( !response.isVoidReturnValue()) {
            throw new JdvBfException(
                "Unexpected class of return value: " + 
                response.getReturnValue().getClass().getName());
        }
    }
    
    @ Override
    public void elutasitas( JdvNumber id, 
        JdvDate erv_kezd_datum, Boolean jovahagyva, 
        JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) 
        throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AlkalmazasMenuBf.class.getName());
        // Operation 4, which has the same parameter layout and return check as jovahagyas above.
        request.setMethod(4);
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        request.setParameter(1, erv_kezd_datum);
        request.setParameter(2, jovahagyva);
        request.setParameter(3, elozoModosito);
        request.setParameter(4, elozoModositasIdo);
        request.setParameter(5, jovahagyo);
        JdvBfResponse response = getResponse(request);
        if ( !response.isVoidReturnValue()) {
            throw new JdvBfException(
                "Unexpected class of return value: " + 
                response.getReturnValue().getClass().getName());
        }
    }    
}

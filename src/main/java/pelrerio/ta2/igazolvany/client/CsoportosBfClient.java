/*
 * Forwards each CsoportosBf call through the inherited JdvBfClient. Each method packs its
 * arguments into an Object array, then sets the CsoportosBf interface name and a fixed method
 * number on a new JdvBfRequest. It passes that request to getResponse. Void methods then check
 * that the response carries no return value, ragszam reads an int and erkeztetesQuery casts to
 * Vector. The class declares no fields, so calls share only what JdvBfClient itself holds.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.igazolvany.CsoportosBf;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class CsoportosBfClient extends JdvBfClient implements CsoportosBf {
    
    /** Creates a new instance of CsoportosBfClient */
    public CsoportosBfClient() {
    }
    
    public void igazolvanyUpdate(String psTAJ, boolean plErvenyes) throws JdvBfException {
        
        JdvBfRequest request = new JdvBfRequest();
        
        request.setInterfaceName(CsoportosBf.class.getName());
        // The request carries the interface name and this number, not a Java method name, so this
        // literal alone selects the call; 0 to 5 follow CsoportosBf's declaration order.
        request.setMethod(0);
        
        Object[] actObj = new Object[2];
        
        actObj[0] = psTAJ;
        // Primitive arguments are boxed because the parameter array holds Objects; the slots keep
        // the interface's parameter order.
        actObj[1] = new Boolean(plErvenyes);
        
        request.setParameters(actObj);
        
        // Nothing here catches exceptions from getResponse, so they reach the caller unchanged.
        JdvBfResponse response = getResponse(request);
        
        // A void call must get a void response; any other response becomes a JdvBfException whose
        // message names the return value's class.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    public int ragszam(int felhasznaloId, String igazolvanyId) throws JdvBfException {
        
        JdvBfRequest request = new JdvBfRequest();
        
        request.setInterfaceName(CsoportosBf.class.getName());
        request.setMethod(1);
        
        Object[] actObj = new Object[2];
        
        actObj[0] = new Integer(felhasznaloId);
        actObj[1] = igazolvanyId;
        
        request.setParameters(actObj);
        
        JdvBfResponse response = getResponse(request);
        
        // The int is read through getIntReturnValue rather than cast from getReturnValue.
        int retValue = response.getIntReturnValue();
        
        return retValue;
    }
    
    public void eltavolit(int pnId, int pnSorszam) throws JdvBfException {
        
        JdvBfRequest request = new JdvBfRequest();
        
        request.setInterfaceName(CsoportosBf.class.getName());
        request.setMethod(2);
        
        Object[] actObj = new Object[2];
        
        actObj[0] = new Integer(pnId);
        actObj[1] = new Integer(pnSorszam);
        
        request.setParameters(actObj);
        
        JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    
    public Vector erkeztetesQuery(String psWhere) throws JdvBfException {
        
        JdvBfRequest request = new JdvBfRequest();
        
        request.setInterfaceName(CsoportosBf.class.getName());
        request.setMethod(3);
        
        Object[] actObj = new Object[1];
        
        actObj[0] = psWhere;
        
        request.setParameters(actObj);
        
        JdvBfResponse response = getResponse(request);
        
        // The cast is checked only at run time: a non-Vector return value throws
        // ClassCastException, and a null one is returned as null.
        Vector retValue = (Vector) response.getReturnValue();
        
        return retValue;
    }
    
    public void erkeztetesUpdate(String psIktatoSzam, Date pdErkeztetesDatum, Date pdExportDatum, int pnExportStatusz) throws JdvBfException {
        
        JdvBfRequest request = new JdvBfRequest();
        
        request.setInterfaceName(CsoportosBf.class.getName());
        request.setMethod(4);
        
        Object[] actObj = new Object[4];
        
        actObj[0] = psIktatoSzam;
        // The Date arguments go into the array as the same objects the caller passed.
        actObj[1] = pdErkeztetesDatum;
        actObj[2] = pdExportDatum;
        actObj[3] = new Integer(pnExportStatusz);
        
        request.setParameters(actObj);
        
        JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }   
    
    /**
     * Declared with a raw ArrayList, which still implements the interface's ArrayList<String>
     * method because both have the same erasure.
     */
    public void winPaExport(int pnExportSorszam, ArrayList plstIgazolvanyok, String psKiadasModja) throws JdvBfException {
        
        JdvBfRequest request = new JdvBfRequest();
        
        request.setInterfaceName(CsoportosBf.class.getName());
        request.setMethod(5);
        
        Object[] actObj = new Object[3];
        
        actObj[0] = new Integer(pnExportSorszam);
        actObj[1] = plstIgazolvanyok;
        actObj[2] = psKiadasModja;
        
        request.setParameters(actObj);
        
        JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }    
    
}

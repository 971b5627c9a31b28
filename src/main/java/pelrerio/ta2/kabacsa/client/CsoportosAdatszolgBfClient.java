/*
 * Each method of CsoportosAdatszolgBf is forwarded to the back end as a JdvBfRequest. The request
 * carries the interface name, a method index from 0 to 7 and the arguments in declaration order,
 * and it is sent through the inherited getResponse. Apart from the interface name, that integer
 * index is the only thing the request uses to identify the target method, so changing a number
 * redirects the call. Void methods throw JdvBfException when the response carries a return value.
 * The three value-returning methods read the value straight from the response.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.kabacsa.CsoportosAdatszolgBf;

import java.io.File;
import java.math.BigDecimal;

public class CsoportosAdatszolgBfClient extends JdvBfClient implements CsoportosAdatszolgBf {    


    public void feldolgoz(String fajlnev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(CsoportosAdatszolgBf.class.getName());
        // Index 0 selects feldolgoz; the other methods use 1 to 7 in the order they appear in this
        // class.
        request.setMethod(0);
        // The array is sized to the argument count before setParameter fills slot 0, so the size
        // and the indices used below must agree.
        request.setParameters(new Object[1]);
        request.setParameter(0,fajlnev);
        JdvBfResponse response = getResponse(request);
        // A void call expects the response to be flagged as void. If the back end returns, for
        // example, a String, this throws a JdvBfException whose message names java.lang.String.
        if(!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        
    }

    public void eredmenyFileMentes(String fajlnev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(CsoportosAdatszolgBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0,fajlnev);
        JdvBfResponse response = getResponse(request);
        if(!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        
    }

    public void eredmenyFileMentesCsopTnu(String fajlnev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(CsoportosAdatszolgBf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0,fajlnev);
        JdvBfResponse response = getResponse(request);
        if(!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        
    }

    /**
     * The two arguments go in order: slot 0 holds the file name and slot 1 holds the message.
     */
    public void eredmenyFileMentesHiba(String fajlnev, String hibaUzenet) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(CsoportosAdatszolgBf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[2]);
        request.setParameter(0,fajlnev);
        request.setParameter(1,hibaUzenet);
        JdvBfResponse response = getResponse(request);
        if(!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        
    }

    public FajlRec rekordszam(File file, String encoding) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(CsoportosAdatszolgBf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[2]);
        request.setParameter(0,file);
        request.setParameter(1,encoding);
        JdvBfResponse response = getResponse(request);        
        // The value is cast without a type check, so a value of any other type raises
        // ClassCastException instead of JdvBfException.
        return (FajlRec) response.getReturnValue();
    }

    /**
     * The three BigDecimal ids fill slots 0, 1 and 2 in parameter order.
     */
    public void feldolgozCsopTnu(BigDecimal id, BigDecimal atiId, BigDecimal felhasznaloId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(CsoportosAdatszolgBf.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[3]);
        request.setParameter(0,id);
        request.setParameter(1,atiId);
        request.setParameter(2,felhasznaloId);
        JdvBfResponse response = getResponse(request);
        if(!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        
    }

    public String getFajlnev(BigDecimal id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(CsoportosAdatszolgBf.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[1]);
        request.setParameter(0,id);
        JdvBfResponse response = getResponse(request);        
        // The value is cast to String as returned; a null value passes through unchanged.
        return (String) response.getReturnValue();
    }

    public boolean isEgyediFajlnev(String fajlnev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(CsoportosAdatszolgBf.class.getName());
        request.setMethod(7);
        request.setParameters(new Object[1]);
        request.setParameter(0,fajlnev);
        JdvBfResponse response = getResponse(request);        
        // The primitive boolean is read through getBooleanReturnValue rather than by casting
        // getReturnValue.
        return response.getBooleanReturnValue();
    }
}

/*
 * Provides the client-side implementation of KaBf by turning each interface call into a
 * JdvBfRequest and sending it through the inherited getResponse. Every method follows the same
 * steps: it sets the interface name to KaBf's class name, sets a fixed method index from 0 to 11
 * in declaration order, fills a parameter array sized to the method's arity and casts the
 * response's return value to the declared type. The index and the parameter order together pick
 * the remote operation, so they must stay in step with the receiving side. Methods returning void
 * accept only a void response and throw JdvBfException otherwise.
 */
package pelrerio.ta2.ka.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ka.KaAdatIgenyInfo;
import pelrerio.ta2.ka.KaAdatIgenyRec;
import pelrerio.ta2.ka.KaAdatszolgaltatasokRec;
import pelrerio.ta2.ka.KaBf;
import pelrerio.ta2.ka.KaIktSzamModRec;
import pelrerio.ta2.ka.WtbKaIktatasokRec;
import pelrerio.ta2.kodtar.AdatCsoportokRec;

import java.util.HashSet;

/**
 * Holds no state of its own; all transport and connection handling comes from JdvBfClient, and
 * each method builds a fresh request per call.
 */
public class KaBfClient extends JdvBfClient implements KaBf {
    
    @Override
    public KaAdatIgenyInfo getKaAdatIgenyInfo(JdvNumber adatIgenyId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        // Index 0 selects this operation; the index, not the Java method name, is what travels in
        // the request, so renumbering or reordering breaks the call.
        request.setMethod(0);
        // The array length must equal the number of parameters set below, here one slot for the
        // single id.
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, adatIgenyId);
        // Any JdvBfException raised while sending or receiving propagates unchanged to the caller.
        JdvBfResponse response = getResponse(request);
        // A null return value passes through the cast as null; a value of another class fails with
        // ClassCastException rather than JdvBfException.
        KaAdatIgenyInfo retValue = (KaAdatIgenyInfo) response.getReturnValue();
        return retValue;
    }

    @Override
    public AdatCsoportokRec[] selectAdatCsoportok() throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(1);
        request.setParameters(new java.lang.Object[0]);
        JdvBfResponse response = getResponse(request);
        // The array cast needs the response to carry an AdatCsoportokRec[] itself, not an Object[]
        // holding records.
        AdatCsoportokRec[] retValue = (AdatCsoportokRec[]) response.getReturnValue();
        return retValue;
    }

    @Override
    public HashSet selectSzolgaltatandoAdatok(JdvNumber id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(2);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, id);
        JdvBfResponse response = getResponse(request);
        // The set is raw, so callers get no element type and must cast what they take out of it.
        HashSet retValue = (HashSet)  response.getReturnValue();
        return retValue;
    }

    @Override
    public JdvNumber insertAdatIgeny(KaAdatIgenyRec rec) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(3);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, rec);
        JdvBfResponse response = getResponse(request);
        JdvNumber retValue = (JdvNumber) response.getReturnValue();
        return retValue;
    }

    @Override
    public void updateAdatIgeny(KaAdatIgenyRec rec) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(4);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, rec);
        JdvBfResponse response = getResponse(request);
        // A void remote method must report a void result; any real return value means the call
        // reached the wrong operation and is turned into an exception.
        if (response.isVoidReturnValue()) {
            return;
        } else {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    @Override
    public boolean isAdatIgenyTorolheto(JdvNumber adatIgenyId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(5);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, adatIgenyId);
        JdvBfResponse response = getResponse(request);
        // Read through the primitive accessor instead of a cast, since the result is a boolean
        // rather than an object.
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    @Override
    public void deleteAdatIgeny(JdvNumber adatIgenyId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(6);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, adatIgenyId);
        JdvBfResponse response = getResponse(request);
        if (response.isVoidReturnValue()) {
            return;
        } else {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    @Override
    public void ervenytelenitAdatIgeny(JdvNumber adatIgenyId, JdvNumber okId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(7);
        // Two slots: slot 0 holds the request id and slot 1 the reason id, in the same order as
        // the Java parameters.
        request.setParameters(new java.lang.Object[2]);
        request.setParameter(0, adatIgenyId);
        request.setParameter(1, okId);
        JdvBfResponse response = getResponse(request);
        if (response.isVoidReturnValue()) {
            return;
        } else {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    @Override
    public KaAdatszolgaltatasokRec getKaAdatszolgaltatasokRec(JdvNumber id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(8);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, id);
        JdvBfResponse response = getResponse(request);
        KaAdatszolgaltatasokRec retValue = (KaAdatszolgaltatasokRec) response.getReturnValue();
        return retValue;
    }

    @Override
    public JdvNumber insertTajAtiAdatszolgaltatasok(KaAdatszolgaltatasokRec rec) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(9);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, rec);
        JdvBfResponse response = getResponse(request);
        JdvNumber retValue = (JdvNumber) response.getReturnValue();
        return retValue;
    }

    @Override
    public WtbKaIktatasokRec getWtbKaIktatasokRec(WtbKaIktatasokRec rec) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(10);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, rec);
        JdvBfResponse response = getResponse(request);
        WtbKaIktatasokRec retValue = (WtbKaIktatasokRec) response.getReturnValue();
        return retValue;
    }

    @Override
    public KaIktSzamModRec getNewAlszam(KaIktSzamModRec rec) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KaBf.class.getName());
        request.setMethod(11);
        request.setParameters(new java.lang.Object[1]);
        request.setParameter(0, rec);
        JdvBfResponse response = getResponse(request);
        KaIktSzamModRec retValue = (KaIktSzamModRec) response.getReturnValue();
        return retValue;
    }

}

package pelrerio.krt.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.kodtar.KrtKodtar;
import pelrerio.krt.kodtar.KrtKodtarInfo;
import pelrerio.krt.kodtar.KrtKodtarRec;

/**
 *  Client side of the KrtKodtar business function.
 */
public class KrtKodtarClient extends JdvBfClient implements KrtKodtar {
    
    /**
     * The method index passed to setMethod identifies the operation on the server, so each method
     * keeps its own number, 0 to 9 in declaration order; renumbering or reordering breaks the
     * match with the receiving side.
     */
    @Override
    public String getMessage(String messageId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(0);
        // The parameter array is sized to the exact argument count before any slot is filled; a
        // size that differs from the number of setParameter calls leaves a null slot or fails on
        // the index.
        request.setParameters(new Object[1]);
        request.setParameter(0, messageId);
        
        // getResponse may throw JdvBfException, which propagates to the caller unchanged.
        JdvBfResponse response = getResponse(request);
        
        String retValue;
        // The cast is unchecked here, so a return value of another type fails with
        // ClassCastException rather than JdvBfException.
        retValue = (String)response.getReturnValue();
        return retValue;
    }
    
    @Override
    public KrtKodtarInfo getKodInfo(String kod, String kodtipus, JdvDate datum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[3]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        request.setParameter(2, datum);
        
        JdvBfResponse response = getResponse(request);
        
        KrtKodtarInfo retValue;
        retValue = (KrtKodtarInfo)response.getReturnValue();
        return retValue;
    }
    
    /**
     * Parameter positions 0 to 6 follow the signature order; swapping two arguments of the same
     * type, such as kezdete and vege, compiles but sends them in the wrong slots.
     */
    @Override
    public KrtKodtarRec insertKod(String kod, String kodtipus, String megnevezes, JdvDate kezdete, JdvDate vege, JdvNumber sorrend, String megjegyzes) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[7]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        request.setParameter(2, megnevezes);
        request.setParameter(3, kezdete);
        request.setParameter(4, vege);
        request.setParameter(5, sorrend);
        request.setParameter(6, megjegyzes);
        
        JdvBfResponse response = getResponse(request);
        
        KrtKodtarRec retValue;
        retValue = (KrtKodtarRec)response.getReturnValue();
        return retValue;
    }
    
    /**
     * Ten parameters are sent in signature order, with id and modositas at positions 2 and 3 ahead
     * of the data fields.
     */
    @Override
    public KrtKodtarRec updateKod(String kod, String kodtipus, JdvNumber id, JdvDateTime modositas, String megnevezes, JdvDate kezdete, JdvDate vege, JdvDate ervenyesseg, JdvNumber sorrend, String megjegyzes) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[10]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        request.setParameter(2, id);
        request.setParameter(3, modositas);
        request.setParameter(4, megnevezes);
        request.setParameter(5, kezdete);
        request.setParameter(6, vege);
        request.setParameter(7, ervenyesseg);
        request.setParameter(8, sorrend);
        request.setParameter(9, megjegyzes);
        
        JdvBfResponse response = getResponse(request);
        
        KrtKodtarRec retValue;
        retValue = (KrtKodtarRec)response.getReturnValue();
        return retValue;
    }
    
    @Override
    public KrtKodtarRec Ervenytelenites(String kod, String kodtipus, JdvDate datum, JdvNumber id, JdvDateTime modositas, JdvDate ervenyessegVege, JdvNumber verzio) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[7]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        request.setParameter(2, datum);
        request.setParameter(3, id);
        request.setParameter(4, modositas);
        request.setParameter(5, ervenyessegVege);
        request.setParameter(6, verzio);
        
        JdvBfResponse response = getResponse(request);
        
        KrtKodtarRec retValue = (KrtKodtarRec)response.getReturnValue();
        return retValue;
    }
    
    @Override
    public void deleteKod(String kod, String kodtipus, JdvDate datum, JdvNumber id, JdvDateTime modositas) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[5]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        request.setParameter(2, datum);
        request.setParameter(3, id);
        request.setParameter(4, modositas);
        
        JdvBfResponse response = getResponse(request);
        // A void operation must get a void response; anything else is reported as JdvBfException
        // naming the class of the value received.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    @Override
    public void jovahagyas(String kod, String kodtipus, JdvDate datum, Boolean jovahagyas, JdvNumber id, JdvDateTime modositas, JdvNumber verzio) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[7]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        request.setParameter(2, datum);
        request.setParameter(3, jovahagyas);
        request.setParameter(4, id);
        request.setParameter(5, modositas);
        request.setParameter(6, verzio);
        
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    @Override
    public void elutasitas(String kod, String kodtipus, JdvDate datum, Boolean elutasitas, JdvNumber id, JdvDateTime modositas, JdvNumber verzio) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(7);
        request.setParameters(new Object[7]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        request.setParameter(2, datum);
        request.setParameter(3, elutasitas);
        request.setParameter(4, id);
        request.setParameter(5, modositas);
        request.setParameter(6, verzio);
        
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    @Override
    public boolean Egyediseg(String kod, String kodtipus, JdvDate datum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(8);
        request.setParameters(new Object[3]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        request.setParameter(2, datum);
        
        JdvBfResponse response = getResponse(request);
        
        boolean retValue;
        // The boolean comes from getBooleanReturnValue rather than a cast, so no boxed value is
        // unwrapped here.
        retValue = response.getBooleanReturnValue();
        return retValue;
    }
    
    @Override
    public String getMegnevezes(String kod, String kodtipus) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(9);
        request.setParameters(new Object[2]);
        request.setParameter(0, kod);
        request.setParameter(1, kodtipus);
        
        JdvBfResponse response = getResponse(request);
        
        String retValue;
        retValue = (String)response.getReturnValue();
        return retValue;
    }
}

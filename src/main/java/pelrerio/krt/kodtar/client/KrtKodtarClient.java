/*
 * Turns each KrtKodtar call into a request object, hands it to the inherited getResponse, and
 * unpacks the reply. Every method follows the same pattern. It names the interface and sets a
 * method number from 0 to 9. It then sizes the parameter array to the argument count, fills the
 * slots in signature order, and either casts the return value or, for void methods, checks that
 * none came back. The method number and slot order are the only link between a Java call and the
 * operation the request names, so both must stay in step with whatever reads the request.
 * Arguments are sent as given, nulls included, and the class declares no fields of its own.
 */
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
    
    @Override
    public String getMessage(String uzenetKod) throws JdvBfException {
        // The interface name plus a method number select the operation; the array is created with
        // exactly as many slots as there are arguments, here one, before the slots are filled by
        // index.
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, uzenetKod);
        
        // getResponse comes from JdvBfClient; nothing here catches, so any JdvBfException it
        // throws reaches the caller unchanged.
        JdvBfResponse response = getResponse(request);
        
        String retValue;
        // The cast trusts the reply: a null value is returned as null, while a value of another
        // class raises ClassCastException rather than JdvBfException.
        retValue = (String)response.getReturnValue();
        return retValue;
    }
    
    @Override
    public KrtKodtarInfo getKodInfo(String kcsKodcsoport, String kod, JdvDate ervKezdDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        // Method number 1 with three slots: kcsKodcsoport, kod, then ervKezdDatum.
        request.setMethod(1);
        request.setParameters(new Object[3]);
        request.setParameter(0, kcsKodcsoport);
        request.setParameter(1, kod);
        request.setParameter(2, ervKezdDatum);
        
        JdvBfResponse response = getResponse(request);
        
        KrtKodtarInfo retValue;
        retValue = (KrtKodtarInfo)response.getReturnValue();
        return retValue;
    }
    
    /**
     * Parameter positions 0 to 6 follow the signature order; swapping two arguments of the same
     * type, such as ervKezdDatum and ervVegeDatum, compiles but sends them in the wrong slots.
     */
    @Override
    public KrtKodtarRec insertKod(String kcsKodcsoport, String kod, String megnevezes, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber felhasznalo, String egyeb) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        // Method number 2 with seven slots, one per argument, so egyeb in slot 6 is sent even when
        // it is null.
        request.setMethod(2);
        request.setParameters(new Object[7]);
        request.setParameter(0, kcsKodcsoport);
        request.setParameter(1, kod);
        request.setParameter(2, megnevezes);
        request.setParameter(3, ervKezdDatum);
        request.setParameter(4, ervVegeDatum);
        request.setParameter(5, felhasznalo);
        request.setParameter(6, egyeb);
        
        JdvBfResponse response = getResponse(request);
        
        KrtKodtarRec retValue;
        retValue = (KrtKodtarRec)response.getReturnValue();
        return retValue;
    }
    
    @Override
    public KrtKodtarRec updateKod(String kcsKodcsoport, String kod, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, String megnevezes, JdvDate ervKezdDatum, JdvDate regiErvKezdDatum, JdvDate ervtelenreKijelolesDatum, JdvNumber modosito, String egyeb) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        // Method number 3 with ten slots; the three JdvDate values land in slots 5, 6 and 7 in
        // signature order, and the two JdvNumber values in slots 2 and 8.
        request.setMethod(3);
        request.setParameters(new Object[10]);
        request.setParameter(0, kcsKodcsoport);
        request.setParameter(1, kod);
        request.setParameter(2, elozoModosito);
        request.setParameter(3, elozoModositasIdo);
        request.setParameter(4, megnevezes);
        request.setParameter(5, ervKezdDatum);
        request.setParameter(6, regiErvKezdDatum);
        request.setParameter(7, ervtelenreKijelolesDatum);
        request.setParameter(8, modosito);
        request.setParameter(9, egyeb);
        
        JdvBfResponse response = getResponse(request);
        
        KrtKodtarRec retValue;
        retValue = (KrtKodtarRec)response.getReturnValue();
        return retValue;
    }
    
    @Override
    public KrtKodtarRec Ervenytelenites(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvDate ervtelenreKijelolesDatum, JdvNumber modosito) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        // Method number 4; unlike updateKod, ervKezdDatum comes before the previous modifier
        // values here, in slot 2.
        request.setMethod(4);
        request.setParameters(new Object[7]);
        request.setParameter(0, kcsKodcsoport);
        request.setParameter(1, kod);
        request.setParameter(2, ervKezdDatum);
        request.setParameter(3, elozoModosito);
        request.setParameter(4, elozoModositasIdo);
        request.setParameter(5, ervtelenreKijelolesDatum);
        request.setParameter(6, modosito);
        
        JdvBfResponse response = getResponse(request);
        
        KrtKodtarRec retValue = (KrtKodtarRec)response.getReturnValue();
        return retValue;
    }
    
    @Override
    public void deleteKod(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime ModositasIdo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        // Method number 5; after ervKezdDatum come modosito and ModositasIdo, in that order.
        request.setMethod(5);
        request.setParameters(new Object[5]);
        request.setParameter(0, kcsKodcsoport);
        request.setParameter(1, kod);
        request.setParameter(2, ervKezdDatum);
        request.setParameter(3, modosito);
        request.setParameter(4, ModositasIdo);
        
        JdvBfResponse response = getResponse(request);
        // A void operation must reply with no value; if the reply carries one, its class name is
        // reported in a JdvBfException instead of being ignored.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    @Override
    public void jovahagyas(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        // Method number 6 with the same seven-slot layout that elutasitas uses.
        request.setMethod(6);
        request.setParameters(new Object[7]);
        request.setParameter(0, kcsKodcsoport);
        request.setParameter(1, kod);
        request.setParameter(2, ervKezdDatum);
        request.setParameter(3, jovahagyvaBoo);
        request.setParameter(4, elozoModosito);
        request.setParameter(5, elozoModositasIdo);
        request.setParameter(6, jovahagyo);
        
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    @Override
    public void elutasitas(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber jovahagyo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        // Same arguments and slot layout as jovahagyas; only the method number, 7 instead of 6,
        // tells the two requests apart.
        request.setMethod(7);
        request.setParameters(new Object[7]);
        request.setParameter(0, kcsKodcsoport);
        request.setParameter(1, kod);
        request.setParameter(2, ervKezdDatum);
        request.setParameter(3, jovahagyvaBoo);
        request.setParameter(4, elozoModosito);
        request.setParameter(5, elozoModositasIdo);
        request.setParameter(6, jovahagyo);
        
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    @Override
    public boolean Egyediseg(String kodcsoport, String kod, JdvDate ervKezdDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        request.setMethod(8);
        request.setParameters(new Object[3]);
        request.setParameter(0, kodcsoport);
        request.setParameter(1, kod);
        request.setParameter(2, ervKezdDatum);
        
        JdvBfResponse response = getResponse(request);
        
        boolean retValue;
        // Read through getBooleanReturnValue rather than a cast because the method returns a
        // primitive boolean.
        retValue = response.getBooleanReturnValue();
        return retValue;
    }
    
    @Override
    public String getMegnevezes(String kcsKodcsoport, String kod) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtKodtar.class.getName());
        // Method number 9 with two slots; unlike getKodInfo, no date is sent.
        request.setMethod(9);
        request.setParameters(new Object[2]);
        request.setParameter(0, kcsKodcsoport);
        request.setParameter(1, kod);
        
        JdvBfResponse response = getResponse(request);
        
        String retValue;
        retValue = (String)response.getReturnValue();
        return retValue;
    }
}

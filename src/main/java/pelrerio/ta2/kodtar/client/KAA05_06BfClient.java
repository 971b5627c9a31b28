/*
 * Forwards each call on the KAA05_06Bf interface to a remote service. Every method builds a
 * JdvBfRequest that names the interface, sets a fixed method index from 0 to 8, and fills a
 * parameter array slot by slot. It then sends the request through the inherited getResponse and
 * unwraps the reply, either by casting it, by reading it as a boolean, or by checking that it was
 * void. The receiving side tells the operations apart only by index and slot position. Renumbering
 * a method or reordering its setParameter calls therefore changes which operation runs, or which
 * argument it sees, without any compile error.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_06Bf;
import pelrerio.ta2.kodtar.MepInfo;
import pelrerio.ta2.kodtar.MepRec;

/**
 * Declares no fields, so each call builds and sends its own request and nothing carries over
 * between calls.
 */
public class KAA05_06BfClient extends JdvBfClient implements pelrerio.ta2.kodtar.KAA05_06Bf
{
    public KAA05_06BfClient()
    {
    }
    
    public pelrerio.ta2.kodtar.MepInfo getMepInfo(JdvNumber id)
        throws JdvBfException
    {
        // Every method in this class uses the same four steps: name the interface, pick the index,
        // size the array, then fill the slots by index.
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // Index 0 is the lookup. The indices follow the order the methods are declared in this
        // class, from 0 here up to 8 for getMessage.
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        JdvBfResponse response = getResponse(request);
        // The cast is unchecked at compile time. If the reply carries a different type, a
        // ClassCastException escapes instead of a JdvBfException, while a null reply is returned
        // as null.
        MepInfo retValue = (MepInfo)response.getReturnValue();
        return retValue;
    }
    
    public MepRec insertMep(String mepkod, String mepNev, String megyekod, String ragszamTol,
                            String ragszamIg, String utolsoRagszam, String iranyitoszam,
                            String telepules, String cim, JdvDate ervKezdDatum,
                            JdvDate ervVegeDatum, JdvNumber letrehozo)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // Index 1 creates a record and returns it as a MepRec.
        request.setMethod(1);
        // Twelve slots, filled in the same order as the method signature, so ervKezdDatum is slot 9 and
        // letrehozo is slot 11.
        request.setParameters(new Object[12]);
        request.setParameter(0, mepkod);
        request.setParameter(1, mepNev);
        request.setParameter(2, megyekod);
        request.setParameter(3, ragszamTol);
        request.setParameter(4, ragszamIg);
        request.setParameter(5, utolsoRagszam);
        request.setParameter(6, iranyitoszam);
        request.setParameter(7, telepules);
        request.setParameter(8, cim);
        request.setParameter(9, ervKezdDatum);
        request.setParameter(10, ervVegeDatum);
        request.setParameter(11, letrehozo);
        JdvBfResponse response = getResponse(request);
        MepRec retValue = (MepRec)response.getReturnValue();
        return retValue;
    }
    
    public MepRec updateMep(JdvNumber id, String mepkod, String mepNev, String megyekod,
                            String ragszamTol, String ragszamIg, String utolsoRagszam,
                            String iranyitoszam, String telepules, String cim,
                            JdvNumber prtId, JdvDate ervKezdDatum, JdvNumber modosito,
                            JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo,
                            JdvDate ervtelenreKijelolesDatum)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // Index 2 sends the whole record, key included, and gets back the resulting MepRec.
        request.setMethod(2);
        // Sixteen slots. The order here differs from insertMep: prtId sits at slot 10 before
        // ervKezdDatum at 11, and ervtelenreKijelolesDatum comes last at 15.
        request.setParameters(new Object[16]);
        request.setParameter(0, id);
        request.setParameter(1, mepkod);
        request.setParameter(2, mepNev);
        request.setParameter(3, megyekod);
        request.setParameter(4, ragszamTol);
        request.setParameter(5, ragszamIg);
        request.setParameter(6, utolsoRagszam);
        request.setParameter(7, iranyitoszam);
        request.setParameter(8, telepules);
        request.setParameter(9, cim);
        request.setParameter(10, prtId);
        request.setParameter(11, ervKezdDatum);
        // modosito and modositasIdo travel with every changing call, which lets the
        // receiving side compare them against the stored record.
        request.setParameter(12, modosito);
        request.setParameter(13, modositasIdo);
        request.setParameter(14, aktualisFelhasznalo);
        request.setParameter(15, ervtelenreKijelolesDatum);
        JdvBfResponse response = getResponse(request);
        MepRec retValue = (MepRec)response.getReturnValue();
        return retValue;
    }
    
    /**
     * Sends the six values below under index 3, in the same order as this signature, and returns
     * the MepRec from the reply.
     */
    public MepRec Ervenytelenites(JdvNumber id, JdvNumber modosito,
                                  JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum,
                                  JdvNumber aktualisFelhasznalo, JdvNumber prtId)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(3);
        // Six slots; ervtelenreKijelolesDatum is slot 3 here, between modositasIdo and aktualisFelhasznalo.
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);
        request.setParameter(3, ervtelenreKijelolesDatum);
        request.setParameter(4, aktualisFelhasznalo);
        request.setParameter(5, prtId);
        JdvBfResponse response = getResponse(request);
        MepRec retValue = (MepRec)response.getReturnValue();
        return retValue;
    }
    
    public void deleteMep(JdvNumber id, JdvNumber prtId, JdvNumber modosito,
                          JdvDateTime modositasIdo)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // Index 4. Here prtId takes slot 1, ahead of modosito and modositasIdo, which differs from
        // the other changing calls.
        request.setMethod(4);
        request.setParameters(new Object[4]);
        request.setParameter(0, id);
        request.setParameter(1, prtId);
        request.setParameter(2, modosito);
        request.setParameter(3, modositasIdo);
        JdvBfResponse response = getResponse(request);
        // A delete must produce no value. Any returned object is reported as an error that names
        // its class.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo,
                           JdvNumber modosito, JdvDateTime modositasIdo,
                           JdvNumber jovahagyo, JdvNumber prtId)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // jovahagyas and elutasitas send identical seven-slot layouts, and only this index (5
        // here, 6 there) tells them apart. Swapping the two indices would swap approval and
        // rejection.
        request.setMethod(5);
        request.setParameters(new Object[7]);
        request.setParameter(0, id);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, jovahagyvaBoo);
        request.setParameter(3, modosito);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, jovahagyo);
        request.setParameter(6, prtId);
        JdvBfResponse response = getResponse(request);
        // The same void check as deleteMep: a non-void reply becomes a JdvBfException.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo,
                           JdvNumber modosito, JdvDateTime modositasIdo,
                           JdvNumber jovahagyo, JdvNumber prtId)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // Index 6 carries the same slots as index 5, including the jovahagyvaBoo flag.
        request.setMethod(6);
        request.setParameters(new Object[7]);
        request.setParameter(0, id);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, jovahagyvaBoo);
        request.setParameter(3, modosito);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, jovahagyo);
        request.setParameter(6, prtId);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    public boolean Egyediseg(String mepkod, JdvDate ervKezdDatum)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // Index 7 asks the receiving side about a code together with a start date.
        request.setMethod(7);
        request.setParameters(new Object[2]);
        request.setParameter(0, mepkod);
        request.setParameter(1, ervKezdDatum);
        JdvBfResponse response = getResponse(request);
        // The reply is read as a primitive boolean rather than cast, so this method has no
        // ClassCastException path.
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }
    
    public String getMessage(String name)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // Index 8 looks up a string by name, and the reply is cast to String.
        request.setMethod(8);
        request.setParameters(new Object[1]);
        request.setParameter(0, name);
        JdvBfResponse response = getResponse(request);
        String retValue = (String)response.getReturnValue();
        return retValue;
    }
}

/*
 * Client-side implementation of AdatszolgaltatasokBf that turns each interface call into a
 * JdvBfRequest and returns the result carried back in a JdvBfResponse. Every method follows the
 * same sequence: create a request, name the AdatszolgaltatasokBf interface, set a fixed method
 * index, size the parameter array to the argument count, fill it slot by slot in argument order,
 * then pass it to the inherited getResponse. Object results are cast to the declared return type,
 * int results are read with getIntReturnValue, and void methods reject any response that carries a
 * value. Method indexes run from 0 to 16 in declaration order, and each index is used once.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokBf;

/**
 * No fields are declared here, and every call builds a new request, so nothing is carried from one
 * call to the next within this class.
 */
public class AdatszolgaltatasokBfClient extends JdvBfClient implements AdatszolgaltatasokBf {


    // Constructor
    public AdatszolgaltatasokBfClient () {
    }


    // Services
    public pelrerio.ta2.kabacsa.AdatszolgaltatasokRec insertAdaszolgaltatasok (java.lang.String bejegyzesTipus, java.lang.String kiadhato, java.lang.String hivatkozasKulso, java.lang.String hivatkozasBelso, java.lang.String lekerdezesCelja, java.lang.String engedelyezveBoo, java.lang.String engedelyezoNeve, java.lang.String beosztas, pelrerio.jdvt.util.JdvDate engedelyzesDatum, pelrerio.jdvt.util.JdvNumber letrehozo, pelrerio.jdvt.util.JdvNumber modosito, pelrerio.jdvt.util.JdvNumber adiId, java.lang.String lezarva, pelrerio.jdvt.util.JdvNumber id) throws pelrerio.jdvt.bf.JdvBfException {
        // This is the full insert, with a caller-supplied id as the fourteenth argument. Both
        // overloads share a name, so the method index (0 here, 1 for the other) is the only thing
        // in the request that tells them apart.
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(0);
        // The array length must equal the number of slots filled below: 14 slots, indexed 0 to 13,
        // in the same order as the argument list.
        request.setParameters(new Object[14]);
        request.setParameter(0, bejegyzesTipus);
        request.setParameter(1, kiadhato);
        request.setParameter(2, hivatkozasKulso);
        request.setParameter(3, hivatkozasBelso);
        request.setParameter(4, lekerdezesCelja);
        request.setParameter(5, engedelyezveBoo);
        request.setParameter(6, engedelyezoNeve);
        request.setParameter(7, beosztas);
        request.setParameter(8, engedelyzesDatum);
        request.setParameter(9, letrehozo);
        request.setParameter(10, modosito);
        request.setParameter(11, adiId);
        request.setParameter(12, lezarva);
        request.setParameter(13, id);
        JdvBfResponse response = getResponse(request);
        // The cast throws ClassCastException if the response carries anything other than an
        // AdatszolgaltatasokRec. A null return value passes the cast and reaches the caller as
        // null.
        pelrerio.ta2.kabacsa.AdatszolgaltatasokRec retValue = (pelrerio.ta2.kabacsa.AdatszolgaltatasokRec)response.getReturnValue();
        return retValue;
    }

    public pelrerio.ta2.kabacsa.AdatszolgaltatasokRec insertAdaszolgaltatasok (java.lang.String bejegyzesTipus, java.lang.String kiadhato, java.lang.String hivatkozasKulso, java.lang.String hivatkozasBelso, java.lang.String lekerdezesCelja, java.lang.String engedelyezveBoo, java.lang.String engedelyezoNeve, java.lang.String beosztas, pelrerio.jdvt.util.JdvDate engedelyzesDatum, pelrerio.jdvt.util.JdvNumber letrehozo, pelrerio.jdvt.util.JdvNumber modosito, pelrerio.jdvt.util.JdvNumber adiId, java.lang.String lezarva) throws pelrerio.jdvt.bf.JdvBfException {
        // This insert has no id: it sends 13 parameters under method index 1. Slots 0 to 12 hold
        // the same arguments as in the index-0 call, so both overloads place each shared value at
        // the same position.
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[13]);
        request.setParameter(0, bejegyzesTipus);
        request.setParameter(1, kiadhato);
        request.setParameter(2, hivatkozasKulso);
        request.setParameter(3, hivatkozasBelso);
        request.setParameter(4, lekerdezesCelja);
        request.setParameter(5, engedelyezveBoo);
        request.setParameter(6, engedelyezoNeve);
        request.setParameter(7, beosztas);
        request.setParameter(8, engedelyzesDatum);
        request.setParameter(9, letrehozo);
        request.setParameter(10, modosito);
        request.setParameter(11, adiId);
        request.setParameter(12, lezarva);
        JdvBfResponse response = getResponse(request);
        pelrerio.ta2.kabacsa.AdatszolgaltatasokRec retValue = (pelrerio.ta2.kabacsa.AdatszolgaltatasokRec)response.getReturnValue();
        return retValue;
    }

    public void updateAdatszolgaltatasok (pelrerio.jdvt.util.JdvNumber id, pelrerio.jdvt.util.JdvNumber modosito, java.lang.String lezarva) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        // Index 2 carries only id, modosito and lezarva, so this update touches a much smaller set
        // of values than the inserts send.
        request.setMethod(2);
        request.setParameters(new Object[3]);
        request.setParameter(0, id);
        request.setParameter(1, modosito);
        request.setParameter(2, lezarva);
        JdvBfResponse response = getResponse(request);
        // A void call checks the response instead of casting it, and turns any non-void result
        // into a JdvBfException that names the class it received.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    public pelrerio.ta2.kabacsa.AdatszolgaltatasokRec getAdatszolgaltatasok (pelrerio.jdvt.util.JdvNumber id) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        // This is a lookup by id under index 3. The result goes through the same cast as the
        // inserts, so a null record reaches the caller unchanged.
        request.setMethod(3);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        JdvBfResponse response = getResponse(request);
        pelrerio.ta2.kabacsa.AdatszolgaltatasokRec retValue = (pelrerio.ta2.kabacsa.AdatszolgaltatasokRec)response.getReturnValue();
        return retValue;
    }

    public pelrerio.jdvt.util.JdvNumber getAdatigenyekId (pelrerio.jdvt.util.JdvNumber atiId, pelrerio.jdvt.util.JdvNumber adiId) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[2]);
        // The order matters because both arguments are JdvNumber: swapping atiId and adiId would
        // still compile but would send them in the wrong slots.
        request.setParameter(0, atiId);
        request.setParameter(1, adiId);
        JdvBfResponse response = getResponse(request);
        pelrerio.jdvt.util.JdvNumber retValue = (pelrerio.jdvt.util.JdvNumber)response.getReturnValue();
        return retValue;
    }

    public java.lang.String getNev (java.lang.String taj) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[1]);
        request.setParameter(0, taj);
        JdvBfResponse response = getResponse(request);
        java.lang.String retValue = (java.lang.String)response.getReturnValue();
        return retValue;
    }

    /**
     * getSzervezetNev and getSzervezetNev2 take the same argument and return the same type. They
     * differ only in the index they send (6 here, 7 below).
     */
    public java.lang.String getSzervezetNev (pelrerio.jdvt.util.JdvNumber szervezetId) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[1]);
        request.setParameter(0, szervezetId);
        JdvBfResponse response = getResponse(request);
        java.lang.String retValue = (java.lang.String)response.getReturnValue();
        return retValue;
    }

    public java.lang.String getSzervezetNev2 (pelrerio.jdvt.util.JdvNumber szervezetId) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        // This is the second organisation-name lookup, told apart from the previous one only by
        // index 7.
        request.setMethod(7);
        request.setParameters(new Object[1]);
        request.setParameter(0, szervezetId);
        JdvBfResponse response = getResponse(request);
        java.lang.String retValue = (java.lang.String)response.getReturnValue();
        return retValue;
    }

    public pelrerio.jdvt.util.JdvNumber runAtiGyujt (pelrerio.jdvt.util.JdvNumber atiId, java.lang.String taj, pelrerio.jdvt.util.JdvNumber sor, pelrerio.jdvt.util.JdvNumber adatcsoportId, pelrerio.jdvt.util.JdvNumber felhasznaloId, pelrerio.jdvt.util.JdvDate datumTol, pelrerio.jdvt.util.JdvDate datumIg) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(8);
        // Seven slots are filled in argument order: atiId, taj, sor, adatcsoportId, felhasznaloId,
        // then the datumTol and datumIg range at slots 5 and 6.
        request.setParameters(new Object[7]);
        request.setParameter(0, atiId);
        request.setParameter(1, taj);
        request.setParameter(2, sor);
        request.setParameter(3, adatcsoportId);
        request.setParameter(4, felhasznaloId);
        request.setParameter(5, datumTol);
        request.setParameter(6, datumIg);
        JdvBfResponse response = getResponse(request);
        // The call returns a JdvNumber rather than void, so the caller receives a number from this
        // run through the same cast path as the lookups.
        pelrerio.jdvt.util.JdvNumber retValue = (pelrerio.jdvt.util.JdvNumber)response.getReturnValue();
        return retValue;
    }

    public pelrerio.jdvt.util.JdvNumber getUtolsoSor (pelrerio.jdvt.util.JdvNumber atiId) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(9);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        pelrerio.jdvt.util.JdvNumber retValue = (pelrerio.jdvt.util.JdvNumber)response.getReturnValue();
        return retValue;
    }

    /**
     * The result is a raw Vector, so element types are not checked here; callers must cast each
     * element themselves.
     */
    public java.util.Vector getAdatnevAdat (pelrerio.jdvt.util.JdvNumber atiId, pelrerio.jdvt.util.JdvNumber sor) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(10);
        request.setParameters(new Object[2]);
        request.setParameter(0, atiId);
        request.setParameter(1, sor);
        JdvBfResponse response = getResponse(request);
        java.util.Vector retValue = (java.util.Vector)response.getReturnValue();
        return retValue;
    }

    public void updateVanAdat (pelrerio.jdvt.util.JdvNumber atiId, pelrerio.jdvt.util.JdvNumber sor, java.lang.String vanAdat) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        // Index 11 pairs with getAdatnevAdat: both address a row by atiId and sor, and this call
        // adds the vanAdat string at slot 2.
        request.setMethod(11);
        request.setParameters(new Object[3]);
        request.setParameter(0, atiId);
        request.setParameter(1, sor);
        request.setParameter(2, vanAdat);
        JdvBfResponse response = getResponse(request);
        // Same void check as in updateAdatszolgaltatasok: any returned value becomes a
        // JdvBfException.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    public int countAtiSzolgaltatottAdatok (pelrerio.jdvt.util.JdvNumber atiId) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(12);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        // An int result is read through getIntReturnValue rather than by casting getReturnValue,
        // because a primitive cannot be the target of an Object cast.
        int retValue = response.getIntReturnValue();
        return retValue;
    }

    public java.lang.String[] getDetailsFromAdatcsoportok (pelrerio.jdvt.util.JdvNumber adatcsoportId) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(13);
        request.setParameters(new Object[1]);
        request.setParameter(0, adatcsoportId);
        JdvBfResponse response = getResponse(request);
        // Array results are cast directly to String[]; an array of any other component type fails
        // the cast with ClassCastException.
        java.lang.String[] retValue = (java.lang.String[])response.getReturnValue();
        return retValue;
    }

    public java.lang.String getMepNev (java.lang.String mepKod) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(14);
        request.setParameters(new Object[1]);
        request.setParameter(0, mepKod);
        JdvBfResponse response = getResponse(request);
        java.lang.String retValue = (java.lang.String)response.getReturnValue();
        return retValue;
    }

    public java.lang.String[] getGroupSor (pelrerio.jdvt.util.JdvNumber atiId) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(15);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        java.lang.String[] retValue = (java.lang.String[])response.getReturnValue();
        return retValue;
    }

    /**
     * This is the last method, at index 16. A new method must take the next free index rather than
     * reuse one, because the index is what identifies the call.
     */
    public int getSzemelyHibasTetelekSzama (java.lang.String taj) throws pelrerio.jdvt.bf.JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(AdatszolgaltatasokBf.class.getName());
        request.setMethod(16);
        request.setParameters(new Object[1]);
        request.setParameter(0, taj);
        JdvBfResponse response = getResponse(request);
        int retValue = response.getIntReturnValue();
        return retValue;
    }

}

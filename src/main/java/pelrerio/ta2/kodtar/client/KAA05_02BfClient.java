package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.FeorInfo;
import pelrerio.ta2.kodtar.FeorRec;
import pelrerio.ta2.kodtar.KAA05_02Bf;

/**
 * Client class for business facade.
 */
public class KAA05_02BfClient extends JdvBfClient implements KAA05_02Bf {
    /**
     * Interface for message field values.
     * @param  name
     *     Message key.
     * @return 
     *     Message.
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public String getMessage(String name) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        // The interface class name and the method index below together select the remote
        // operation, so renaming or moving KAA05_02Bf changes what the server is asked to
        // dispatch.
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 0 is getMessage for this facade. Indices are per interface and positional, so
        // KAA05_03Bf uses 10 for the same operation and the two must never be copied between
        // clients.
        request.setMethod(0);
        // The array length must equal the number of arguments the server-side operation takes;
        // each setParameter index below has to stay inside it.
        request.setParameters(new Object[1]);
        request.setParameter(0, name);
        // Blocks until the facade answers. Technical failures come back as JdvBfException and are
        // not caught here.
        response = getResponse(request);
        // A null return passes through the cast unchanged; a return of another type fails here
        // with ClassCastException, not JdvBfException.
        String res = (String)response.getReturnValue();
        return res;
    }
    /**
     * Interface for getting the browser properties.
     * @param  feorKod
     *     FEOR kód
     * @param  ervKezdDatum
     *     Validity date from
     * @param  ervVegeDatum
     *     Validity date
     * @return 
     *     FEOR beállítások
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    FeorRec
     */
    public FeorInfo getFeorInfo(String feorKod, JdvDate ervKezdDatum, JdvDate ervVegeDatum) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 1 is getFeorInfo. Inserting a new operation before it in the interface order would
        // shift every later index in this class.
        request.setMethod(1);
        request.setParameters(new Object[3]);
        // Positions follow the parameter order: code, validity from, validity date. The server
        // reads them by position, so swapping the two dates is not caught by the compiler.
        request.setParameter(0, feorKod);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, ervVegeDatum);
        response = getResponse(request);
        FeorInfo res = (FeorInfo)response.getReturnValue();
        return res;
    }
    /**
     * Új FEOR felvitele.
     * @param  feorKod
     *     FEOR kód
     * @param  feorNev
     *     Megnevezés
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  ervVegeDatum
     *     Érvényesség vége
     * @param  letrehozo
     *     Azonosító
     * @return 
     *     FEOR rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    FeorRec
     */
    public FeorRec insertFeor(String feorKod, String feorNev, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 2 is insertFeor. The five slots are code, name, validity start, validity end and
        // identifier, in that order.
        request.setMethod(2);
        request.setParameters(new Object[5]);
        request.setParameter(0, feorKod);
        request.setParameter(1, feorNev);
        request.setParameter(2, ervKezdDatum);
        request.setParameter(3, ervVegeDatum);
        request.setParameter(4, letrehozo);
        response = getResponse(request);
        FeorRec res = (FeorRec)response.getReturnValue();
        return res;
    }
    /**
     * FEOR adatok modosítása.
     * @param  feorKod
     *     FEOR kód
     * @param  feorNev
     *     Megnevezés
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  regiErvKezdDatum
     *     Eredeti érvényesség kezdete
     * @param  modosito
     *     Utolsó módosító
     * @param  modositasIdo
     *     TS
     * @param  aktualisFelhasznalo
     *     Aktuális felhasználó
     * @param  ervtelenreKijelolesDatum
     *     Dátum
     * @return 
     *     Modosított FEOR rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    FeorRec
     */
    public FeorRec updateFeor(String feorKod, String feorNev, JdvDate ervKezdDatum, JdvDate regiErvKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, 
        JdvDate ervtelenreKijelolesDatum) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 3 is updateFeor, the widest call here at eight slots. The record id, timestamp and
        // version travel together with the new values and are sent in the order declared.
        request.setMethod(3);
        request.setParameters(new Object[8]);
        // Both validity dates have type JdvDate, as do slots 2, 3 and 7, so a reordering among
        // them compiles and is only detected at run time, if at all.
        request.setParameter(0, feorKod);
        request.setParameter(1, feorNev);
        request.setParameter(2, ervKezdDatum);
        request.setParameter(3, regiErvKezdDatum);
        request.setParameter(4, modosito);
        request.setParameter(5, modositasIdo);
        request.setParameter(6, aktualisFelhasznalo);
        request.setParameter(7, ervtelenreKijelolesDatum);
        response = getResponse(request);
        FeorRec res = (FeorRec)response.getReturnValue();
        return res;
    }
    /**
     * FEOR érvénytelenítése.
     * @param  feorKod
     *     FEOR kód
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  modosito
     *     Utolsó módosító
     * @param  modositasIdo
     *     Timestamp
     * @param  ervtelenreKijelolesDatum
     *     Alkalmazás dátuma
     * @param  aktualisFelhasznalo
     *     Aktuális felhasználó
     * @return 
     *     Modosított FEOR rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    FeorRec
     */
    public FeorRec Ervenytelenites(String feorKod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 4 is Ervenytelenites. It is the only FEOR mutation that sends an end date without
        // a start date.
        request.setMethod(4);
        request.setParameters(new Object[6]);
        request.setParameter(0, feorKod);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, modosito);
        request.setParameter(3, modositasIdo);
        request.setParameter(4, ervtelenreKijelolesDatum);
        request.setParameter(5, aktualisFelhasznalo);
        response = getResponse(request);
        FeorRec res = (FeorRec)response.getReturnValue();
        return res;
    }
    /**
     * FEOR törlése.
     * @param  feorKod
     *     FEOR kód
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  modosito
     *     Utolsó módosító
     * @param  modositasIdo
     *     Timestamp
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void deleteFeor(String feorKod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 5 is deleteFeor. The code and start date identify the row; id and timestamp follow
        // in slots 2 and 3.
        request.setMethod(5);
        request.setParameters(new Object[4]);
        request.setParameter(0, feorKod);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, modosito);
        request.setParameter(3, modositasIdo);
        response = getResponse(request);
        // A void operation must report a void return. Any value here means the index or interface
        // no longer matches the server, so the call fails instead of silently succeeding.
        if (!response.isVoidReturnValue()) {
            // getReturnValue is only dereferenced on this path, where the response has already
            // said it is not void.
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    /**
     * Elem jóváhagyása.
     * @param  feorKod
     *     FEOR kód
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  jovahagyvaBoo
     *     Jóváhagyás
     * @param  modosito
     *     Utolsó módosító
     * @param  modositasIdo
     *     Timestamp
     * @param  jovahagyo
     *     Jóváhagyó
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void jovahagyas(String feorKod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber jovahagyo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 6 is jovahagyas, with the same six-slot layout as elutasitas at index 7; only the
        // index tells the two apart on the wire.
        request.setMethod(6);
        request.setParameters(new Object[6]);
        request.setParameter(0, feorKod);
        request.setParameter(1, ervKezdDatum);
        // The Boolean is sent boxed. A null reaches the server as null rather than false.
        request.setParameter(2, jovahagyvaBoo);
        request.setParameter(3, modosito);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, jovahagyo);
        response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    /**
     * Elem elutasítása.
     * @param  feorKod
     *     FEOR kód
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  jovahagyvaBoo
     *     Jóváhagyva jelző
     * @param  modosito
     *     Utolsó módosító
     * @param  modositasIdo
     *     Timestamp
     * @param  jovahagyo
     *     Jóváhagyó
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void elutasitas(String feorKod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber jovahagyo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 7 is elutasitas. It has the same argument types as jovahagyas, so mixing up
        // indices 6 and 7 would approve instead of reject with no type error.
        request.setMethod(7);
        request.setParameters(new Object[6]);
        request.setParameter(0, feorKod);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, jovahagyvaBoo);
        request.setParameter(3, modosito);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, jovahagyo);
        response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    /**
     * Egyediség ellenőrzése.
     * @param  feorKod
     *     FEOR kód
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @return 
     *     Eredmény
     */
    public boolean Egyediseg(String feorKod, JdvDate ervKezdDatum) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 8 is Egyediseg, the last operation of this facade.
        request.setMethod(8);
        request.setParameters(new Object[2]);
        request.setParameter(0, feorKod);
        request.setParameter(1, ervKezdDatum);
        response = getResponse(request);
        // Read as a primitive boolean. What happens when the server returns null or a non-boolean
        // depends on getBooleanReturnValue, not on this method.
        boolean res = response.getBooleanReturnValue();
        return res;
    }
}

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
     * @param  n
     *     Message key.
     * @return 
     *     Message.
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public String getMessage(String n) throws pelrerio.jdvt.bf.JdvBfException {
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
        request.setParameter(0, n);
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
     * @param  n1
     *     FEOR kód
     * @param  n2
     *     Validity date from
     * @param  n3
     *     Validity date
     * @return 
     *     FEOR beállítások
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    FeorRec
     */
    public FeorInfo getFeorInfo(String n1, JdvDate n2, JdvDate n3) throws pelrerio.jdvt.bf.JdvBfException {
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
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        response = getResponse(request);
        FeorInfo res = (FeorInfo)response.getReturnValue();
        return res;
    }
    /**
     * Új FEOR felvitele.
     * @param  n1
     *     FEOR kód
     * @param  n2
     *     Megnevezés
     * @param  n3
     *     Érvényesség kezdete
     * @param  n4
     *     Érvényesség vége
     * @param  n5
     *     Azonosító
     * @return 
     *     FEOR rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    FeorRec
     */
    public FeorRec insertFeor(String n1, String n2, JdvDate n3, JdvDate n4, JdvNumber n5) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 2 is insertFeor. The five slots are code, name, validity start, validity end and
        // identifier, in that order.
        request.setMethod(2);
        request.setParameters(new Object[5]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        response = getResponse(request);
        FeorRec res = (FeorRec)response.getReturnValue();
        return res;
    }
    /**
     * FEOR adatok modosítása.
     * @param  n1
     *     FEOR kód
     * @param  n2
     *     Megnevezés
     * @param  n3
     *     Érvényesség kezdete
     * @param  n4
     *     Érvényesség vége
     * @param  n5
     *     Rekord id
     * @param  n6
     *     TS
     * @param  n7
     *     Rekord verzió
     * @param  n8
     *     Dátum
     * @return 
     *     Modosított FEOR rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    FeorRec
     */
    public FeorRec updateFeor(String n1, String n2, JdvDate n3, JdvDate n4, JdvNumber n5, JdvDateTime n6, JdvNumber n7, 
        JdvDate n8) throws pelrerio.jdvt.bf.JdvBfException {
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
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        request.setParameter(5, n6);
        request.setParameter(6, n7);
        request.setParameter(7, n8);
        response = getResponse(request);
        FeorRec res = (FeorRec)response.getReturnValue();
        return res;
    }
    /**
     * FEOR érvénytelenítése.
     * @param  n1
     *     FEOR kód
     * @param  n2
     *     Érvényesség vége
     * @param  n3
     *     Azonosító
     * @param  n4
     *     Timestamp
     * @param  n5
     *     Alkalmazás dátuma
     * @param  n6
     *     Verzió
     * @return 
     *     Modosított FEOR rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    FeorRec
     */
    public FeorRec Ervenytelenites(String n1, JdvDate n2, JdvNumber n3, JdvDateTime n4, JdvDate n5, JdvNumber n6) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 4 is Ervenytelenites. It is the only FEOR mutation that sends an end date without
        // a start date.
        request.setMethod(4);
        request.setParameters(new Object[6]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        request.setParameter(5, n6);
        response = getResponse(request);
        FeorRec res = (FeorRec)response.getReturnValue();
        return res;
    }
    /**
     * FEOR törlése.
     * @param  n1
     *     FEOR kód
     * @param  n2
     *     Érvényesség kezdete
     * @param  n3
     *     Id
     * @param  n4
     *     Timestamp
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void deleteFeor(String n1, JdvDate n2, JdvNumber n3, JdvDateTime n4) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 5 is deleteFeor. The code and start date identify the row; id and timestamp follow
        // in slots 2 and 3.
        request.setMethod(5);
        request.setParameters(new Object[4]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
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
     * @param  n1
     *     FEOR kód
     * @param  n2
     *     Érvényesség kezdete
     * @param  n3
     *     Jóváhagyás
     * @param  n4
     *     Id
     * @param  n5
     *     Timestamp
     * @param  n6
     *     Verzió
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void jovahagyas(String n1, JdvDate n2, Boolean n3, JdvNumber n4, JdvDateTime n5, JdvNumber n6) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 6 is jovahagyas, with the same six-slot layout as elutasitas at index 7; only the
        // index tells the two apart on the wire.
        request.setMethod(6);
        request.setParameters(new Object[6]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        // The Boolean is sent boxed. A null reaches the server as null rather than false.
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        request.setParameter(5, n6);
        response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    /**
     * Elem elutasítása.
     * @param  n1
     *     FEOR kód
     * @param  n2
     *     Érvényesség kezdete
     * @param  n3
     *     Elutasítás
     * @param  n4
     *     Id
     * @param  n5
     *     Timestamp
     * @param  n6
     *     Verzió
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void elutasitas(String n1, JdvDate n2, Boolean n3, JdvNumber n4, JdvDateTime n5, JdvNumber n6) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 7 is elutasitas. It has the same argument types as jovahagyas, so mixing up
        // indices 6 and 7 would approve instead of reject with no type error.
        request.setMethod(7);
        request.setParameters(new Object[6]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        request.setParameter(5, n6);
        response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    /**
     * Egyediség ellenőrzése.
     * @param  n1
     *     FEOR kód
     * @param  n2
     *     Érvényesség kezdete
     * @return 
     *     Eredmény
     */
    public boolean Egyediseg(String n1, JdvDate n2) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_02Bf.class.getName());
        // Index 8 is Egyediseg, the last operation of this facade.
        request.setMethod(8);
        request.setParameters(new Object[2]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        response = getResponse(request);
        // Read as a primitive boolean. What happens when the server returns null or a non-boolean
        // depends on getBooleanReturnValue, not on this method.
        boolean res = response.getBooleanReturnValue();
        return res;
    }
}

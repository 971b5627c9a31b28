package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.JogalapInfo;
import pelrerio.ta2.kodtar.JogalapRec;
import pelrerio.ta2.kodtar.KAA05_03Bf;

/**
 * Client class for business facade.
 */
public class KAA05_03BfClient extends JdvBfClient implements KAA05_03Bf {
    /**
     * Interface for getting the browser properties.
     * @param  n
     *     Id
     * @return 
     *     Jogalap beállítások
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    JogalapRec
     */
    public JogalapInfo getJogalapInfo(JdvNumber n) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        // Requests are routed by KAA05_03Bf's class name, so the indices below only have meaning
        // for that interface.
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 0 here is getJogalapInfo, keyed by a numeric id. In the FEOR client it takes a
        // code and two dates instead.
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, n);
        response = getResponse(request);
        JogalapInfo res = (JogalapInfo)response.getReturnValue();
        return res;
    }
    /**
     * Új jogalap felvitele.
     * @param  n1
     *     Kód
     * @param  n2
     *     Megnevezés
     * @param  n3
     *     Érvényesség kezdete
     * @param  n4
     *     Érvényesség vége
     * @param  n5
     *     Azonosító
     * @return 
     *     Jogalap rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    JogalapRec
     */
    public JogalapRec insertJogalap(String n1, String n2, JdvDate n3, JdvDate n4, JdvNumber n5) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 1 is insertJogalap. Its layout matches insertFeor: code, name, start, end,
        // identifier.
        request.setMethod(1);
        request.setParameters(new Object[5]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        response = getResponse(request);
        JogalapRec res = (JogalapRec)response.getReturnValue();
        return res;
    }
    /**
     * Jogalap adatok modosítása.
     * @param  n1
     *     Id
     * @param  n2
     *     Kód
     * @param  n3
     *     Megnevezés
     * @param  n4
     *     Érvényesség kezdete
     * @param  n5
     *     Azonosító
     * @param  n6
     *     Timestamp
     * @param  n7
     *     Verzió
     * @param  n8
     *     Dátum
     * @return 
     *     Modosított jogalap rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    JogalapRec
     */
    public JogalapRec updateJogalap(JdvNumber n1, String n2, String n3, JdvDate n4, JdvNumber n5, JdvDateTime n6, JdvNumber n7, 
        JdvDate n8) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 2 is updateJogalap. Unlike updateFeor, the id comes first in slot 0 and there is
        // no end date; the remaining seven slots keep the declared order.
        request.setMethod(2);
        request.setParameters(new Object[8]);
        // Slots 0, 4 and 6 are all JdvNumber (id, identifier, version), so swapping them compiles
        // but sends the wrong values.
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        request.setParameter(5, n6);
        request.setParameter(6, n7);
        request.setParameter(7, n8);
        response = getResponse(request);
        JogalapRec res = (JogalapRec)response.getReturnValue();
        return res;
    }
    /**
     * Jogalap érvénytelenítése.
     * @param  n1
     *     Id
     * @param  n3
     *     Timestamp
     * @param  n4
     *     Alkalmazás dátuma
     * @param  n5
     *     Verzió
     * @return 
     *     Modosított jogalap rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    JogalapRec
     */
    public JogalapRec Ervenytelenites(JdvNumber n1, JdvNumber n2, JdvDateTime n3, JdvDate n4, JdvNumber n5) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 3 is Ervenytelenites. All five arguments are sent, including n2, in declaration
        // order.
        request.setMethod(3);
        request.setParameters(new Object[5]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        response = getResponse(request);
        JogalapRec res = (JogalapRec)response.getReturnValue();
        return res;
    }
    /**
     * Jogalap törlése.
     * @param  n1
     *     Id
     * @param  n2
     *     Verzió
     * @param  n3
     *     TS
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void deleteJogalap(JdvNumber n1, JdvNumber n2, JdvDateTime n3) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 4 is deleteJogalap. The order is id, version, timestamp, which differs from
        // deleteFeor, which has no version and carries a code and date first.
        request.setMethod(4);
        request.setParameters(new Object[3]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        response = getResponse(request);
        // A non-void answer to a void operation signals an index or interface mismatch and is
        // turned into a JdvBfException.
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    /**
     * Elem jóváhagyása.
     * @param  n1
     *     Id
     * @param  n2
     *     Érvényesség kezdete
     * @param  n3
     *     Jóváhagyás
     * @param  n4
     *     Verzió
     * @param  n5
     *     Timestamp
     * @param  n6
     *     Verzió
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void jovahagyas(JdvNumber n1, JdvDate n2, Boolean n3, JdvNumber n4, JdvDateTime n5, JdvNumber n6) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 5 is jovahagyas, and index 6 below is elutasitas with the same argument types. The
        // index alone decides approval versus rejection.
        request.setMethod(5);
        request.setParameters(new Object[6]);
        request.setParameter(0, n1);
        // Slots 3 and 5 are both JdvNumber and appear in the same relative order as the
        // parameters; the server tells them apart only by position.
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
     * Elem elutasítása.
     * @param  n1
     *     Id
     * @param  n2
     *     Érvényesség kezdete
     * @param  n3
     *     Elutasítás
     * @param  n4
     *     Verzió
     * @param  n5
     *     Timestamp
     * @param  n6
     *     Verzió
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void elutasitas(JdvNumber n1, JdvDate n2, Boolean n3, JdvNumber n4, JdvDateTime n5, JdvNumber n6) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 6 is elutasitas. Keep it distinct from jovahagyas's 5 when reordering the
        // interface.
        request.setMethod(6);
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
     *     Kód
     * @param  n2
     *     Érvényesség kezdete
     * @return 
     *     Eredmény
     */
    public boolean Egyediseg(String n1, JdvDate n2) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 7 is Egyediseg. It checks a code plus start date, unlike the other Jogalap calls
        // that key on the numeric id.
        request.setMethod(7);
        request.setParameters(new Object[2]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        response = getResponse(request);
        boolean res = response.getBooleanReturnValue();
        return res;
    }
    /**
     * Adatigény lekérdezése.
     * @param  n1
     *     Azonosító
     * @return 
     *     Igeny
     */
    public boolean adatIgeny(JdvNumber n1) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 8 is adatIgeny, answered as a primitive boolean.
        request.setMethod(8);
        request.setParameters(new Object[1]);
        request.setParameter(0, n1);
        response = getResponse(request);
        boolean res = response.getBooleanReturnValue();
        return res;
    }
    /**
     * IgenyDate.
     * @param  n1
     *     Azonosító
     * @return 
     *     Igeny
     */
    public JdvDate igenyDate(JdvNumber n1) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 9 is igenyDate. The cast lets a null date through, so callers must handle null.
        request.setMethod(9);
        request.setParameters(new Object[1]);
        request.setParameter(0, n1);
        response = getResponse(request);
        JdvDate res = (JdvDate)response.getReturnValue();
        return res;
    }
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
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // getMessage sits at index 10 here, last, whereas the FEOR and Ország facades put it at 0.
        // Copying this body to another client without changing the index would call a different
        // operation.
        request.setMethod(10);
        request.setParameters(new Object[1]);
        request.setParameter(0, n);
        response = getResponse(request);
        // A null message passes through; a non-String result throws ClassCastException.
        String res = (String)response.getReturnValue();
        return res;
    }
}

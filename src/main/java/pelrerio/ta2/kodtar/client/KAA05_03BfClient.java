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
     * @param  id
     *     Id
     * @return 
     *     Jogalap beállítások
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    JogalapRec
     */
    public JogalapInfo getJogalapInfo(JdvNumber id) throws pelrerio.jdvt.bf.JdvBfException {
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
        request.setParameter(0, id);
        response = getResponse(request);
        JogalapInfo res = (JogalapInfo)response.getReturnValue();
        return res;
    }
    /**
     * Új jogalap felvitele.
     * @param  jogalapNev
     *     Kód
     * @param  jogalap
     *     Megnevezés
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  ervVegeDatum
     *     Érvényesség vége
     * @param  letrehozo
     *     Azonosító
     * @return 
     *     Jogalap rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    JogalapRec
     */
    public JogalapRec insertJogalap(String jogalapNev, String jogalap, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 1 is insertJogalap. Its layout matches insertFeor: code, name, start, end,
        // identifier.
        request.setMethod(1);
        request.setParameters(new Object[5]);
        request.setParameter(0, jogalapNev);
        request.setParameter(1, jogalap);
        request.setParameter(2, ervKezdDatum);
        request.setParameter(3, ervVegeDatum);
        request.setParameter(4, letrehozo);
        response = getResponse(request);
        JogalapRec res = (JogalapRec)response.getReturnValue();
        return res;
    }
    /**
     * Jogalap adatok modosítása.
     * @param  id
     *     Id
     * @param  jogalapNev
     *     Kód
     * @param  jogalap
     *     Megnevezés
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  modosito
     *     Utolsó módosító
     * @param  modositasIdo
     *     Timestamp
     * @param  aktualisFelhasznalo
     *     Aktuális felhasználó
     * @param  ervtelenreKijelolesDatum
     *     Dátum
     * @return 
     *     Modosított jogalap rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    JogalapRec
     */
    public JogalapRec updateJogalap(JdvNumber id, String jogalapNev, String jogalap, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, 
        JdvDate ervtelenreKijelolesDatum) throws pelrerio.jdvt.bf.JdvBfException {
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
        request.setParameter(0, id);
        request.setParameter(1, jogalapNev);
        request.setParameter(2, jogalap);
        request.setParameter(3, ervKezdDatum);
        request.setParameter(4, modosito);
        request.setParameter(5, modositasIdo);
        request.setParameter(6, aktualisFelhasznalo);
        request.setParameter(7, ervtelenreKijelolesDatum);
        response = getResponse(request);
        JogalapRec res = (JogalapRec)response.getReturnValue();
        return res;
    }
    /**
     * Jogalap érvénytelenítése.
     * @param  id
     *     Id
     * @param  modositasIdo
     *     Timestamp
     * @param  ervtelenreKijelolesDatum
     *     Alkalmazás dátuma
     * @param  aktualisFelhasznalo
     *     Aktuális felhasználó
     * @return 
     *     Modosított jogalap rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    JogalapRec
     */
    public JogalapRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 3 is Ervenytelenites. All five arguments are sent, including n2, in declaration
        // order.
        request.setMethod(3);
        request.setParameters(new Object[5]);
        request.setParameter(0, id);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);
        request.setParameter(3, ervtelenreKijelolesDatum);
        request.setParameter(4, aktualisFelhasznalo);
        response = getResponse(request);
        JogalapRec res = (JogalapRec)response.getReturnValue();
        return res;
    }
    /**
     * Jogalap törlése.
     * @param  id
     *     Id
     * @param  modosito
     *     Utolsó módosító
     * @param  modositasIdo
     *     TS
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void deleteJogalap(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 4 is deleteJogalap. The order is id, version, timestamp, which differs from
        // deleteFeor, which has no version and carries a code and date first.
        request.setMethod(4);
        request.setParameters(new Object[3]);
        request.setParameter(0, id);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);
        response = getResponse(request);
        // A non-void answer to a void operation signals an index or interface mismatch and is
        // turned into a JdvBfException.
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    /**
     * Elem jóváhagyása.
     * @param  id
     *     Id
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
    public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber jovahagyo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 5 is jovahagyas, and index 6 below is elutasitas with the same argument types. The
        // index alone decides approval versus rejection.
        request.setMethod(5);
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        // Slots 3 and 5 are both JdvNumber and appear in the same relative order as the
        // parameters; the server tells them apart only by position.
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
     * Elem elutasítása.
     * @param  id
     *     Id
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
    public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber jovahagyo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 6 is elutasitas. Keep it distinct from jovahagyas's 5 when reordering the
        // interface.
        request.setMethod(6);
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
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
     * @param  jogalapNev
     *     Kód
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @return 
     *     Eredmény
     */
    public boolean Egyediseg(String jogalapNev, JdvDate ervKezdDatum) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 7 is Egyediseg. It checks a name plus start date, unlike the other Jogalap calls
        // that key on the numeric id.
        request.setMethod(7);
        request.setParameters(new Object[2]);
        request.setParameter(0, jogalapNev);
        request.setParameter(1, ervKezdDatum);
        response = getResponse(request);
        boolean res = response.getBooleanReturnValue();
        return res;
    }
    /**
     * Adatigény lekérdezése.
     * @param  id
     *     Azonosító
     * @return 
     *     Igeny
     */
    public boolean adatIgeny(JdvNumber id) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 8 is adatIgeny, answered as a primitive boolean.
        request.setMethod(8);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        response = getResponse(request);
        boolean res = response.getBooleanReturnValue();
        return res;
    }
    /**
     * IgenyDate.
     * @param  id
     *     Azonosító
     * @return 
     *     Igeny
     */
    public JdvDate igenyDate(JdvNumber id) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // Index 9 is igenyDate. The cast lets a null date through, so callers must handle null.
        request.setMethod(9);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        response = getResponse(request);
        JdvDate res = (JdvDate)response.getReturnValue();
        return res;
    }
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
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_03Bf.class.getName());
        // getMessage sits at index 10 here, last, whereas the FEOR and Ország facades put it at 0.
        // Copying this body to another client without changing the index would call a different
        // operation.
        request.setMethod(10);
        request.setParameters(new Object[1]);
        request.setParameter(0, name);
        response = getResponse(request);
        // A null message passes through; a non-String result throws ClassCastException.
        String res = (String)response.getReturnValue();
        return res;
    }
}

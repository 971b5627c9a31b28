package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_04Bf;
import pelrerio.ta2.kodtar.OrszagInfo;
import pelrerio.ta2.kodtar.OrszagRec;

/**
 * Client class for business facade.
 */
public class KAA05_04BfClient extends JdvBfClient implements KAA05_04Bf {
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
        // Index 0 for KAA05_04Bf is getMessage, the same position as in KAA05_02Bf.
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, n);
        response = getResponse(request);
        String res = (String)response.getReturnValue();
        return res;
    }
    /**
     * Interface for getting the browser properties.
     * @param  n
     *     Id
     * @return 
     *     Ország beállítások
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    OrszagRec
     */
    public OrszagInfo getOrszagInfo(JdvNumber n) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 1 is getOrszagInfo, keyed by a numeric id like the Jogalap variant.
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, n);
        response = getResponse(request);
        OrszagInfo res = (OrszagInfo)response.getReturnValue();
        return res;
    }
    /**
     * Új ország felvitele.
     * @param  n1
     *     Kód
     * @param  n2
     *     Megnevezés
     * @param  n3
     *     Rövidítés
     * @param  n4
     *     Érvényesség kezdete
     * @param  n5
     *     Érvényesség vége
     * @param  n6
     *     Azonosító
     * @return 
     *     Ország rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    OrszagRec
     */
    public OrszagRec insertOrszag(String n1, String n2, String n3, JdvDate n4, JdvDate n5, JdvNumber n6) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 2 is insertOrszag. It has an extra abbreviation slot after the name, so there are
        // six slots and the dates move to positions 3 and 4.
        request.setMethod(2);
        request.setParameters(new Object[6]);
        // Slots 0 to 2 are all Strings (code, name, abbreviation), and their order is not checked
        // by the compiler.
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        request.setParameter(5, n6);
        response = getResponse(request);
        OrszagRec res = (OrszagRec)response.getReturnValue();
        return res;
    }
    /**
     * Ország adatok modosítása.
     * @param  n1
     *     Id
     * @param  n2
     *     Kód
     * @param  n3
     *     Megnevezés
     * @param  n4
     *     Rövidítés
     * @param  n5
     *     Érvényesség kezdete
     * @param  n6
     *     Azonosító
     * @param  n7
     *     Timestamp
     * @param  n8
     *     Verzió
     * @param  n9
     *     Dátum
     * @return 
     *     Modosított ország rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    OrszagRec
     */
    public OrszagRec updateOrszag(JdvNumber n1, String n2, String n3, String n4, JdvDate n5, JdvNumber n6, JdvDateTime n7, 
        JdvNumber n8, JdvDate n9) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 3 is updateOrszag, the widest call at nine slots. The id comes first, then the
        // three strings, then start date, identifier, timestamp, version and date.
        request.setMethod(3);
        request.setParameters(new Object[9]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        request.setParameter(5, n6);
        request.setParameter(6, n7);
        request.setParameter(7, n8);
        request.setParameter(8, n9);
        response = getResponse(request);
        OrszagRec res = (OrszagRec)response.getReturnValue();
        return res;
    }
    /**
     * Ország érvénytelenítése.
     * @param  n1
     *     Id
     * @param  n3
     *     Timestamp
     * @param  n4
     *     Alkalmazás dátuma
     * @param  n5
     *     Verzió
     * @return 
     *     Modosított ország rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    OrszagRec
     */
    public OrszagRec Ervenytelenites(JdvNumber n1, JdvNumber n2, JdvDateTime n3, JdvDate n4, JdvNumber n5) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 4 is Ervenytelenites, with the same five-slot layout as the Jogalap version.
        request.setMethod(4);
        request.setParameters(new Object[5]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        request.setParameter(3, n4);
        request.setParameter(4, n5);
        response = getResponse(request);
        OrszagRec res = (OrszagRec)response.getReturnValue();
        return res;
    }
    /**
     * Ország törlése.
     * @param  n1
     *     Id
     * @param  n2
     *     Verzió
     * @param  n3
     *     TS
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void deleteOrszag(JdvNumber n1, JdvNumber n2, JdvDateTime n3) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 5 is deleteOrszag. The order is id, version, timestamp.
        request.setMethod(5);
        request.setParameters(new Object[3]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        request.setParameter(2, n3);
        response = getResponse(request);
        // A returned value from a void operation is treated as an interface mismatch and raised as
        // JdvBfException.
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
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 6 is jovahagyas and index 7 is elutasitas. Their signatures are identical, so the
        // index is the only difference on the wire.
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
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 7 is elutasitas. Swapping it with 6 would reverse the decision without any compile
        // error.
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
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 8 is Egyediseg, on code and start date.
        request.setMethod(8);
        request.setParameters(new Object[2]);
        request.setParameter(0, n1);
        request.setParameter(1, n2);
        response = getResponse(request);
        // Read as a primitive boolean; a null or non-boolean server result is handled inside
        // getBooleanReturnValue.
        boolean res = response.getBooleanReturnValue();
        return res;
    }
}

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
        // Index 0 for KAA05_04Bf is getMessage, the same position as in KAA05_02Bf.
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, name);
        response = getResponse(request);
        String res = (String)response.getReturnValue();
        return res;
    }
    /**
     * Interface for getting the browser properties.
     * @param  id
     *     Id
     * @return 
     *     Ország beállítások
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    OrszagRec
     */
    public OrszagInfo getOrszagInfo(JdvNumber id) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 1 is getOrszagInfo, keyed by a numeric id like the Jogalap variant.
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        response = getResponse(request);
        OrszagInfo res = (OrszagInfo)response.getReturnValue();
        return res;
    }
    /**
     * Új ország felvitele.
     * @param  nev
     *     Név
     * @param  isoSzamkod
     *     ISO számkód
     * @param  isoBetukod
     *     Rövidítés
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @param  ervVegeDatum
     *     Érvényesség vége
     * @param  letrehozo
     *     Azonosító
     * @return 
     *     Ország rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    OrszagRec
     */
    public OrszagRec insertOrszag(String nev, String isoSzamkod, String isoBetukod, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo) throws pelrerio.jdvt.bf.JdvBfException {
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
        request.setParameter(0, nev);
        request.setParameter(1, isoSzamkod);
        request.setParameter(2, isoBetukod);
        request.setParameter(3, ervKezdDatum);
        request.setParameter(4, ervVegeDatum);
        request.setParameter(5, letrehozo);
        response = getResponse(request);
        OrszagRec res = (OrszagRec)response.getReturnValue();
        return res;
    }
    /**
     * Ország adatok modosítása.
     * @param  id
     *     Id
     * @param  nev
     *     Név
     * @param  isoSzamkod
     *     ISO számkód
     * @param  isoBetukod
     *     Rövidítés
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
     *     Modosított ország rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    OrszagRec
     */
    public OrszagRec updateOrszag(JdvNumber id, String nev, String isoSzamkod, String isoBetukod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo, 
        JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 3 is updateOrszag, the widest call at nine slots. The id comes first, then the
        // three strings, then start date, identifier, timestamp, version and date.
        request.setMethod(3);
        request.setParameters(new Object[9]);
        request.setParameter(0, id);
        request.setParameter(1, nev);
        request.setParameter(2, isoSzamkod);
        request.setParameter(3, isoBetukod);
        request.setParameter(4, ervKezdDatum);
        request.setParameter(5, modosito);
        request.setParameter(6, modositasIdo);
        request.setParameter(7, aktualisFelhasznalo);
        request.setParameter(8, ervtelenreKijelolesDatum);
        response = getResponse(request);
        OrszagRec res = (OrszagRec)response.getReturnValue();
        return res;
    }
    /**
     * Ország érvénytelenítése.
     * @param  id
     *     Id
     * @param  modositasIdo
     *     Timestamp
     * @param  ervtelenreKijelolesDatum
     *     Alkalmazás dátuma
     * @param  aktualisFelhasznalo
     *     Aktuális felhasználó
     * @return 
     *     Modosított ország rekord
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     * @see    OrszagRec
     */
    public OrszagRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 4 is Ervenytelenites, with the same five-slot layout as the Jogalap version.
        request.setMethod(4);
        request.setParameters(new Object[5]);
        request.setParameter(0, id);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);
        request.setParameter(3, ervtelenreKijelolesDatum);
        request.setParameter(4, aktualisFelhasznalo);
        response = getResponse(request);
        OrszagRec res = (OrszagRec)response.getReturnValue();
        return res;
    }
    /**
     * Ország törlése.
     * @param  id
     *     Id
     * @param  modosito
     *     Utolsó módosító
     * @param  modositasIdo
     *     TS
     * @exception JdvBfException
     *     Thrown in case of a technical error.
     */
    public void deleteOrszag(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 5 is deleteOrszag. The order is id, version, timestamp.
        request.setMethod(5);
        request.setParameters(new Object[3]);
        request.setParameter(0, id);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);
        response = getResponse(request);
        // A returned value from a void operation is treated as an interface mismatch and raised as
        // JdvBfException.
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
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 6 is jovahagyas and index 7 is elutasitas. Their signatures are identical, so the
        // index is the only difference on the wire.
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
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 7 is elutasitas. Swapping it with 6 would reverse the decision without any compile
        // error.
        request.setMethod(7);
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
     * @param  nev
     *     Név
     * @param  ervKezdDatum
     *     Érvényesség kezdete
     * @return 
     *     Eredmény
     */
    public boolean Egyediseg(String nev, JdvDate ervKezdDatum) throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request;
        pelrerio.jdvt.bf.JdvBfResponse response;
        request = new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_04Bf.class.getName());
        // Index 8 is Egyediseg, on name and start date.
        request.setMethod(8);
        request.setParameters(new Object[2]);
        request.setParameter(0, nev);
        request.setParameter(1, ervKezdDatum);
        response = getResponse(request);
        // Read as a primitive boolean; a null or non-boolean server result is handled inside
        // getBooleanReturnValue.
        boolean res = response.getBooleanReturnValue();
        return res;
    }
}

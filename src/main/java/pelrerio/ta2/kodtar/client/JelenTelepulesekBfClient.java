/*
 * Client-side implementation of JelenTelepulesekBf. Each call is packed into a JdvBfRequest with
 * the interface name, an integer method index from 0 to 7 and a positional parameter array, sent
 * through the inherited getResponse, and its result unwrapped. Insert, update, invalidation and
 * info return a record or info object by cast. Delete, approval and rejection expect a void
 * response and throw JdvBfException otherwise, and the uniqueness check returns a boolean. Apart
 * from insert and the two read-only queries, each call carries modosito and modositasIdo along
 * with the id.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.JelenTelepulesekBf;
import pelrerio.ta2.kodtar.JelenTelepulesekInfo;
import pelrerio.ta2.kodtar.JelenTelepulesekRec;

public class JelenTelepulesekBfClient extends JdvBfClient implements JelenTelepulesekBf {

    /**
     * Insert
     */
    public JelenTelepulesekRec insertRec(String nev, String megyekod, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        // Insert sends five slots in this order: name, megyekod, the two validity dates and
        // letrehozo; no id is sent.
        request.setMethod(0);
        request.setParameters(new Object[5]);
        request.setParameter(0, nev);
        request.setParameter(1, megyekod);
        request.setParameter(2, ervKezdDatum);
        request.setParameter(3, ervVegeDatum);
        request.setParameter(4, letrehozo);

        JdvBfResponse response = getResponse(request);
        JelenTelepulesekRec retValue;
        retValue = (JelenTelepulesekRec) response.getReturnValue();

        return retValue;
    }

    /**
     * Update
     */
    public JelenTelepulesekRec updateRec(JdvNumber id, String nev, String megyekod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(1);
        // The parameter order here differs from insertRec. ervtelenreKijelolesDatum comes last, after modositasIdo and
        // aktualisFelhasznalo, and swapping any two would send values into the wrong slots.
        request.setParameters(new Object[8]);
        request.setParameter(0, id);
        request.setParameter(1, nev);
        request.setParameter(2, megyekod);
        request.setParameter(3, ervKezdDatum);
        request.setParameter(4, modosito);
        // modositasIdo and modosito are passed along with the changes, just as in delete, invalidation,
        // approval and rejection, so the receiving side gets the version the client last saw.
        request.setParameter(5, modositasIdo);
        request.setParameter(6, aktualisFelhasznalo);
        request.setParameter(7, ervtelenreKijelolesDatum);

        JdvBfResponse response = getResponse(request);
        JelenTelepulesekRec retValue;
        retValue = (JelenTelepulesekRec) response.getReturnValue();

        return retValue;
    }

    /**
     * Ervenytelenites
     */
    public JelenTelepulesekRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(2);
        // ervtelenreKijelolesDatum is slot 3 and aktualisFelhasznalo slot 4 here, the reverse of
        // their slots 7 and 6 in updateRec, so positions cannot be copied between the two methods.
        request.setParameters(new Object[5]);
        request.setParameter(0, id);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);
        request.setParameter(3, ervtelenreKijelolesDatum);
        request.setParameter(4, aktualisFelhasznalo);

        JdvBfResponse response = getResponse(request);
        JelenTelepulesekRec retValue;
        // As in the other record-returning calls, a null result is returned as it is, and any
        // other class fails the cast with ClassCastException.
        retValue = (JelenTelepulesekRec) response.getReturnValue();

        return retValue;
    }

    /**
     * Delete
     */
    public void deleteRec(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(3);
        // Delete sends only the id and the last-known modifier and modification time; unlike
        // update and invalidation, no current-user value is passed.
        request.setParameters(new Object[3]);
        request.setParameter(0, id);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);

        JdvBfResponse response =getResponse(request);
        // A void response is the only accepted outcome; anything else becomes a JdvBfException
        // naming the returned class.
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Egyedi-e
     */
    public boolean Egyediseg(String nev,JdvDate ervKezdDatum) throws JdvBfException {
        // Uniqueness is checked on the pair of name and start date, not on the name alone.
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        // Index 4 here is the uniqueness check, while in IranyitoszamBfClient index 4 is the info
        // query, so an index has meaning only together with its interface name.
        request.setMethod(4);
        request.setParameters(new Object[2]);
        request.setParameter(0, nev);
        request.setParameter(1, ervKezdDatum);

        JdvBfResponse response = getResponse(request);
        boolean retValue;
        retValue = response.getBooleanReturnValue();

        return retValue;
    }

    /**
     * SelectInfo
     */
    public JelenTelepulesekInfo getJelenTelepulesekInfo(JdvNumber id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        // Info is read by id alone, with no validity date.
        request.setMethod(5);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = getResponse(request);
        JelenTelepulesekInfo retValue;
        retValue = (JelenTelepulesekInfo) response.getReturnValue();

        return retValue;
    }

    /**
     * Jovahagyas
     */
    public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        // Approval and rejection build identical six-slot parameter lists, including the
        // jovahagyvaBoo flag, so this index is what separates approval from rejection.
        request.setMethod(6);
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        request.setParameter(1, ervKezdDatum);
        // The Boolean is passed as an object, so a null flag is sent as null and is not unboxed.
        request.setParameter(2, jovahagyvaBoo);
        request.setParameter(3, modosito);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, jovahagyo);

        JdvBfResponse response =getResponse(request);
        // Like delete, approval must return void; any value in the response is reported as an
        // unexpected class.
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Elutasitas
     */
    public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        // Index 7 marks the request as a rejection; everything else is built exactly as in
        // jovahagyas.
        request.setMethod(7);
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, jovahagyvaBoo);
        request.setParameter(3, modosito);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, jovahagyo);

        JdvBfResponse response =getResponse(request);
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }


}

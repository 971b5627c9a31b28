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

/**
 * Client stub for JelenTelepulesekBf. Method indexes 0 to 7 and the parameter order of each call
 * must match the receiving side.
 */
public class JelenTelepulesekBfClient extends JdvBfClient implements JelenTelepulesekBf {

    /**
     * Insert
     */
    public JelenTelepulesekRec insertRec(String irszam, String nev, JdvDate kezdDatum, JdvDate vegeDatum, JdvNumber sorszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[5]);
        request.setParameter(0, irszam);
        request.setParameter(1, nev);
        request.setParameter(2, kezdDatum);
        request.setParameter(3, vegeDatum);
        request.setParameter(4, sorszam);

        JdvBfResponse response = getResponse(request);
        JelenTelepulesekRec retValue;
        retValue = (JelenTelepulesekRec) response.getReturnValue();

        return retValue;
    }

    /**
     * Update
     */
    public JelenTelepulesekRec updateRec(JdvNumber id, String irszam, String nev, JdvDate kezdDatum, JdvNumber sorszam, JdvDateTime modIdo, JdvNumber modId, JdvDate vegeDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(1);
        // The parameter order here differs from insertRec. vegeDatum comes last, after modIdo and
        // modId, and swapping any two would send values into the wrong slots.
        request.setParameters(new Object[8]);
        request.setParameter(0, id);
        request.setParameter(1, irszam);
        request.setParameter(2, nev);
        request.setParameter(3, kezdDatum);
        request.setParameter(4, sorszam);
        // modIdo and sorszam are passed along with the changes, just as in delete, invalidation,
        // approval and rejection, so the receiving side gets the version the client last saw.
        request.setParameter(5, modIdo);
        request.setParameter(6, modId);
        request.setParameter(7, vegeDatum);

        JdvBfResponse response = getResponse(request);
        JelenTelepulesekRec retValue;
        retValue = (JelenTelepulesekRec) response.getReturnValue();

        return retValue;
    }

    /**
     * Ervenytelenites
     */
    public JelenTelepulesekRec Ervenytelenites(JdvNumber id, JdvNumber sorszam, JdvDateTime modIdo, JdvDate vegeDatum, JdvNumber modId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(2);
        // Invalidation sends its own order: id, sorszam, modIdo, vegeDatum, modId. This is not the
        // same order as updateRec.
        request.setParameters(new Object[5]);
        request.setParameter(0, id);
        request.setParameter(1, sorszam);
        request.setParameter(2, modIdo);
        request.setParameter(3, vegeDatum);
        request.setParameter(4, modId);

        JdvBfResponse response = getResponse(request);
        JelenTelepulesekRec retValue;
        retValue = (JelenTelepulesekRec) response.getReturnValue();

        return retValue;
    }

    /**
     * Delete
     */
    public void deleteRec(JdvNumber id, JdvNumber sorszam, JdvDateTime modIdo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[3]);
        request.setParameter(0, id);
        request.setParameter(1, sorszam);
        request.setParameter(2, modIdo);

        JdvBfResponse response =getResponse(request);
        // As with every void call in this class, any non-void response is turned into a
        // JdvBfException naming the returned class.
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Egyedi-e
     */
    public boolean Egyediseg(String irszam,JdvDate kezdDatum) throws JdvBfException {
        // Uniqueness is checked on the pair of postcode and start date, not on the postcode alone.
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[2]);
        request.setParameter(0, irszam);
        request.setParameter(1, kezdDatum);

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
    public void jovahagyas(JdvNumber id, JdvDate kezdDatum, Boolean jovahagyott, JdvNumber sorszam, JdvDateTime modIdo, JdvNumber modId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(6);
        // Approval and rejection send the same six positions; only the method index and the
        // meaning of the Boolean in slot 2 differ.
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        request.setParameter(1, kezdDatum);
        // A Boolean object is sent, so null can be passed as well as true or false.
        request.setParameter(2, jovahagyott);
        request.setParameter(3, sorszam);
        request.setParameter(4, modIdo);
        request.setParameter(5, modId);

        JdvBfResponse response =getResponse(request);
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Elutasitas
     */
    public void elutasitas(JdvNumber id, JdvDate kezdDatum, Boolean elutasitott, JdvNumber sorszam, JdvDateTime modIdo, JdvNumber modId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JelenTelepulesekBf.class.getName());
        request.setMethod(7);
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        request.setParameter(1, kezdDatum);
        request.setParameter(2, elutasitott);
        request.setParameter(3, sorszam);
        request.setParameter(4, modIdo);
        request.setParameter(5, modId);

        JdvBfResponse response =getResponse(request);
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }


}

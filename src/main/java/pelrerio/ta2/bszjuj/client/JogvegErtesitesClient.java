/*
 * Client side of JogvegErtesites, turning each of six interface methods into a JdvBfRequest that
 * carries the interface name, a method number from 0 to 5 and the arguments in order. Every call
 * goes through the inherited getResponse. Methods with a result cast the reply's return value,
 * while the void mentFigyelmeztetes checks that the reply is void. Nothing is kept between calls,
 * so the methods can be called in any order.
 */
package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.JogvegErtesites;

public class JogvegErtesitesClient extends JdvBfClient implements JogvegErtesites {

    /**
     * Sends the text argument as it is, with no trimming or format check, and returns the reply
     * cast to String; a null reply comes back as null.
     */
    public String getNyilvantartasiSzam(String adoszamSzoveg)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, adoszamSzoveg);

        JdvBfResponse response = getResponse(request);
        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    /**
     * Same pattern as getNyilvantartasiSzam, under method number 1.
     */
    public String[] getFoglAdatok(String ugyfelAzonosito)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, ugyfelAzonosito);

        JdvBfResponse response = getResponse(request);
        // A result that is not a String array throws ClassCastException.
        String[] retValue = (String[]) response.getReturnValue();

        return retValue;

    }

    public void mentFigyelmeztetes(String ugyfelAzonosito, String hivatkozasiSzam, String megyekod, String taj, String jelentesTipus, String szemelyNeve,
                                   JdvDate valtozasDatum, JdvNumber nyilvszam, JdvNumber felhasznaloId, JdvNumber fajlId)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[10]);
        request.setParameter(0, ugyfelAzonosito);
        request.setParameter(1, hivatkozasiSzam);
        request.setParameter(2, megyekod);
        request.setParameter(3, taj);
        request.setParameter(4, jelentesTipus);
        request.setParameter(5, szemelyNeve);
        // The parameters are positional: valtozasDatum must stay at 6 and the three ids at 7 to 9, or the
        // values arrive in the wrong fields.
        request.setParameter(6, valtozasDatum);
        request.setParameter(7, nyilvszam);
        request.setParameter(8, felhasznaloId);
        request.setParameter(9, fajlId);

        JdvBfResponse response = getResponse(request);
        // No result is expected here, so a non-void reply raises JdvBfException with the class
        // name of what came back, and the caller sees the mismatch instead of a silent success.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    public JdvNumber mentFajl(String szoveg, String azonosito, String irany, String tipus, JdvNumber felhasznaloId)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        // szoveg travels as a String inside the request, so the whole content is held in
        // memory in this request.
        request.setMethod(3);
        request.setParameters(new Object[5]);
        request.setParameter(0, szoveg);
        request.setParameter(1, azonosito);
        request.setParameter(2, irany);
        request.setParameter(3, tipus);
        request.setParameter(4, felhasznaloId);

        JdvBfResponse response = getResponse(request);
        // The reply is cast to JdvNumber and returned unchanged; null passes through the cast.
        JdvNumber retValue = (JdvNumber) response.getReturnValue();

        return retValue;

    }

    /**
     * Returns whatever String array comes back, with no check on its length, so callers must not
     * assume a fixed number of entries.
     */
    public String[] getFelhasznaloMepAdatok(JdvNumber mepId)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, mepId);

        JdvBfResponse response = getResponse(request);
        String[] retValue = (String[]) response.getReturnValue();

        return retValue;

    }

    /**
     * Both arguments go out as text, nyilvszam included, although mentFigyelmeztetes sends a value
     * of the same name as a JdvNumber, so callers must convert it to match each method.
     */
    public String[] figyelmeztetesIktatas(String megyekod, String nyilvszam)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[2]);
        request.setParameter(0, megyekod);
        request.setParameter(1, nyilvszam);

        JdvBfResponse response = getResponse(request);
        String[] retValue = (String[]) response.getReturnValue();

        return retValue;

    }

}

package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.JogvegErtesites;

/**
 * Client stub for JogvegErtesites; method indexes 0 to 5 follow the order of the methods in this
 * class.
 */
public class JogvegErtesitesClient extends JdvBfClient implements JogvegErtesites {

    public String getNyilvantartasiSzam(String taj)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, taj);

        JdvBfResponse response = getResponse(request);
        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    public String[] getFoglAdatok(String iktatoszam)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, iktatoszam);

        JdvBfResponse response = getResponse(request);
        // A result that is not a String array throws ClassCastException.
        String[] retValue = (String[]) response.getReturnValue();

        return retValue;

    }

    public void mentFigyelmeztetes(String taj, String nev, String cim, String jogcim, String megjegyzes, String dokumentum,
                                   JdvDate datum, JdvNumber tetelId, JdvNumber iktatoszamId, JdvNumber felhasznaloId)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(2);
        // The array length must equal the number of setParameter calls. Slots left unset would be
        // sent as null, and an index past the end would fail.
        request.setParameters(new Object[10]);
        request.setParameter(0, taj);
        request.setParameter(1, nev);
        request.setParameter(2, cim);
        request.setParameter(3, jogcim);
        request.setParameter(4, megjegyzes);
        request.setParameter(5, dokumentum);
        // The parameters are positional: datum must stay at 6 and the three ids at 7 to 9, or the
        // values arrive in the wrong fields.
        request.setParameter(6, datum);
        request.setParameter(7, tetelId);
        request.setParameter(8, iktatoszamId);
        request.setParameter(9, felhasznaloId);

        JdvBfResponse response = getResponse(request);
        // The call is expected to return nothing. A non-void response is turned into a
        // JdvBfException naming the returned class.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    public JdvNumber mentFajl(String fajlNev, String fajlTipus, String fajlTartalom, String megjegyzes, JdvNumber felhasznaloId)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        // fajlTartalom travels as a String inside the request, so the whole content is held in
        // memory in this request.
        request.setMethod(3);
        request.setParameters(new Object[5]);
        request.setParameter(0, fajlNev);
        request.setParameter(1, fajlTipus);
        request.setParameter(2, fajlTartalom);
        request.setParameter(3, megjegyzes);
        request.setParameter(4, felhasznaloId);

        JdvBfResponse response = getResponse(request);
        // The returned JdvNumber is passed back unchecked and may be null if the response carries
        // null.
        JdvNumber retValue = (JdvNumber) response.getReturnValue();

        return retValue;

    }

    public String[] getFelhasznaloMepAdatok(JdvNumber felhasznaloId)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, felhasznaloId);

        JdvBfResponse response = getResponse(request);
        String[] retValue = (String[]) response.getReturnValue();

        return retValue;

    }

    public String[] figyelmeztetesIktatas(String taj, String kuldemeny)
            throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JogvegErtesites.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[2]);
        request.setParameter(0, taj);
        request.setParameter(1, kuldemeny);

        JdvBfResponse response = getResponse(request);
        String[] retValue = (String[]) response.getReturnValue();

        return retValue;

    }

}

/*
 * Client-side proxy that turns each TajSzemelyInterface call into a JdvBfRequest and passes it to
 * the inherited getResponse. Every method fills the same three things: the interface class name, a
 * fixed method index from 0 to 10 in declaration order, and an Object array sized to the argument
 * count, with each argument at its signature position. Methods with a result cast the response's
 * return value to the declared type. Void methods instead require a void response and throw
 * JdvBfException otherwise. The class adds no fields of its own, so each call builds its request
 * from scratch.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.taj101.CsupaszNev;
import pelrerio.ta2.taj101.ViseltNev;
import pelrerio.ta2.tajszam.TajSzemelyInterface;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;

import java.util.List;

/**
 * TajSzemelyInterface kliens szkeletonja.
 *
 * A hivasokat metodus sorszammal es parameter tombbel kuldi el.
 *
 */
public class TajSzemelyInterfaceClient extends JdvBfClient implements TajSzemelyInterface {

    @Override
    public TajTeljesSzemelyInfo getTeljesSzemelyInfo(JdvNumber szemelyId, int info, short gyujtoFlags, JdvNumber kerDatuma, JdvNumber tajSzam)
        throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        // Index 0. The five arguments go in signature order, from szemelyId in slot 0 to tajSzam
        // in slot 4, so the method index and the slot positions together decide what request is
        // sent.
        request.setMethod(0);
        // Sized to this method's five arguments. The indexed setParameter calls below fill slots 0
        // to 4.
        request.setParameters(new Object[5]);

        request.setParameter(0, szemelyId);
        request.setParameter(1, info);
        request.setParameter(2, gyujtoFlags);
        request.setParameter(3, kerDatuma);
        request.setParameter(4, tajSzam);

        JdvBfResponse response = getResponse(request);

        // The cast lets a null return value through as null. If the response carries any other
        // type, it throws ClassCastException.
        TajTeljesSzemelyInfo retValue = (TajTeljesSzemelyInfo) response.getReturnValue();
        return retValue;
    }

    @Override
    public CsupaszNev setCsupaszViseltNev(String ujDrHasznalat, ViseltNev uj)
        throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[2]);

        // ujDrHasznalat takes slot 0 and the ViseltNev takes slot 1, in signature order. Swapping
        // them would send a String where the ViseltNev is expected.
        request.setParameter(0, ujDrHasznalat);
        request.setParameter(1, uj);

        JdvBfResponse response = getResponse(request);

        CsupaszNev retValue = (CsupaszNev) response.getReturnValue();
        return retValue;
    }

    @Override
    public ViseltNev setViseltNev(String ujDrHasznalat, String vezeteknev1, String vezeteknev2, String utonev1, String utonev2,
        String ujUtonev1, String ujUtonev2) throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[7]);

        // Seven strings in signature order: ujDrHasznalat at 0, the two vezeteknev values at 1 and
        // 2, utonev1 and utonev2 at 3 and 4, and the ujUtonev pair at 5 and 6.
        request.setParameter(0, ujDrHasznalat);
        request.setParameter(1, vezeteknev1);
        request.setParameter(2, vezeteknev2);
        request.setParameter(3, utonev1);
        request.setParameter(4, utonev2);
        request.setParameter(5, ujUtonev1);
        request.setParameter(6, ujUtonev2);

        JdvBfResponse response = getResponse(request);

        ViseltNev retValue = (ViseltNev) response.getReturnValue();
        return retValue;
    }

    @Override
    public String szemelyFelvitel(Object veglegesitoRec) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);

        // veglegesitoRec is typed Object, so this method accepts any value. The result comes back
        // through a String cast.
        request.setParameter(0, veglegesitoRec);

        JdvBfResponse response = getResponse(request);

        String retValue = (String) response.getReturnValue();
        return retValue;
    }

    @Override
    public void szemelyModositas(Object veglegesitoRec, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[3]);

        request.setParameter(0, veglegesitoRec);
        request.setParameter(1, modosito);
        request.setParameter(2, modositasIdo);

        JdvBfResponse response = getResponse(request);
        // A void call must come back with no return value. If one arrives, the exception message
        // names its runtime class, for example "Unexpected class of return value:
        // java.lang.String".
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " +
                    response.getReturnValue().getClass().getName());
    }

    @Override
    public void szemelyHibaModositas(JdvNumber szemelyId, JdvNumber hibaId, String statusz, String megjegyzes) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[4]);

        request.setParameter(0, szemelyId);
        request.setParameter(1, hibaId);
        request.setParameter(2, statusz);
        request.setParameter(3, megjegyzes);

        JdvBfResponse response = getResponse(request);
        // This uses the same void-response rule as szemelyModositas, with the four arguments in
        // slots 0 to 3.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " +
                    response.getReturnValue().getClass().getName());
    }

    @Override
    public void updateIktatoSzamTetel(JdvNumber iktId, String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[2]);

        request.setParameter(0, iktId);
        request.setParameter(1, tajSzam);

        JdvBfResponse response = getResponse(request);

        // updateIktatoSzamTetel declares no result, so any returned value is rejected with a
        // JdvBfException.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " +
                    response.getReturnValue().getClass().getName());
    }

	@Override
	public void duplaTajMegszuntetes(TajTeljesSzemelyInfo toRec, TajTeljesSzemelyInfo fromRec)
            throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(TajSzemelyInterface.class.getName());
		request.setMethod(7);
		request.setParameters(new Object[2]);
		// toRec goes to slot 0 and fromRec to slot 1. Passing them in the other order swaps the
		// two records in the request.
		request.setParameter(0, toRec);
		request.setParameter(1, fromRec);

		JdvBfResponse response = getResponse(request);

		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: " +
					response.getReturnValue().getClass().getName());
		}
	}

	@Override
	public int bmkSzemelyTetelek(JdvNumber bmkapcsId) throws JdvBfException {
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(TajSzemelyInterface.class.getName());
	    request.setMethod(8);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, bmkapcsId);

	    JdvBfResponse response = getResponse(request);

	    // The declared result is a primitive int, so it is read through getIntReturnValue rather
	    // than by casting getReturnValue.
	    int retValue = response.getIntReturnValue();
	    return retValue;
    }

	@Override
	public void bmkSzemelyFeldolgozas(JdvNumber bmkapcsId) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(TajSzemelyInterface.class.getName());
		request.setMethod(9);
		request.setParameters(new Object[1]);
		request.setParameter(0, bmkapcsId);

		JdvBfResponse response = getResponse(request);

		// bmkSzemelyFeldolgozas takes the same bmkapcsId as bmkSzemelyTetelek (index 8) but
		// expects a void response.
		if (!response.isVoidReturnValue())
			throw new JdvBfException("Unexpected class of return value: " +
					response.getReturnValue().getClass().getName());
	}

    @Override
    public List[] getJogcimEsErvenytelenitestajOkListak() throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(10);
        // Index 10 takes no arguments, but an empty parameters array is still set so the request
        // has the same shape as the others.
        request.setParameters(new Object[0]);

        JdvBfResponse response = getResponse(request);

        // This is a raw List array. The cast checks only the array type, not the element types of
        // the lists inside it.
        List[] retValue = (List[]) response.getReturnValue();
        return retValue;
    }
}

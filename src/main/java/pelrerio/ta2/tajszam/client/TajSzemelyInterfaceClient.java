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

    /**
     * The method number and the parameter order are the only things that tell the server which
     * call is meant, so each pair must match the server side; renumbering or reordering breaks the
     * call without a compile error.
     */
    @Override
    public TajTeljesSzemelyInfo getTeljesSzemelyInfo(JdvNumber szemelyId, int tipus, short verzio, JdvNumber iktatoSzam, JdvNumber felhasznaloId)
        throws JdvBfException {

        // Every call builds a new request, so no state is shared between calls on this client.
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(0);
        // The array is sized to exactly the number of parameters set below; setParameter fills it
        // by index, so the size and the indexes must change together.
        request.setParameters(new Object[5]);

        request.setParameter(0, szemelyId);
        // The int and the short are boxed here, so the server receives Integer and Short objects.
        request.setParameter(1, tipus);
        request.setParameter(2, verzio);
        request.setParameter(3, iktatoSzam);
        request.setParameter(4, felhasznaloId);

        JdvBfResponse response = getResponse(request);

        // The cast is unchecked until run time: if the server returns a different type, a
        // ClassCastException is thrown here rather than a JdvBfException.
        TajTeljesSzemelyInfo retValue = (TajTeljesSzemelyInfo) response.getReturnValue();
        return retValue;
    }

    @Override
    public CsupaszNev setCsupaszViseltNev(String csupaszNevId, ViseltNev viseltNev)
        throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[2]);

        request.setParameter(0, csupaszNevId);
        request.setParameter(1, viseltNev);

        JdvBfResponse response = getResponse(request);

        CsupaszNev retValue = (CsupaszNev) response.getReturnValue();
        return retValue;
    }

    @Override
    public ViseltNev setViseltNev(String viseltNevId, String viseltCsNev, String elsoUtonev, String masodikUtonev, String anyjaNeve,
        String szuletesiNev, String szuletesiHely) throws JdvBfException {

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[7]);

        request.setParameter(0, viseltNevId);
        request.setParameter(1, viseltCsNev);
        request.setParameter(2, elsoUtonev);
        request.setParameter(3, masodikUtonev);
        request.setParameter(4, anyjaNeve);
        request.setParameter(5, szuletesiNev);
        request.setParameter(6, szuletesiHely);

        JdvBfResponse response = getResponse(request);

        ViseltNev retValue = (ViseltNev) response.getReturnValue();
        return retValue;
    }

    @Override
    public String szemelyFelvitel(Object kapottSzemely) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);

        request.setParameter(0, kapottSzemely);

        JdvBfResponse response = getResponse(request);

        String retValue = (String) response.getReturnValue();
        return retValue;
    }

    @Override
    public void szemelyModositas(Object kapottSzemely, JdvNumber szemelyId, JdvDateTime dWin) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[3]);

        request.setParameter(0, kapottSzemely);
        request.setParameter(1, szemelyId);
        request.setParameter(2, dWin);

        JdvBfResponse response = getResponse(request);
        // A void method must get a void response; any returned value is reported as a
        // JdvBfException that names its class.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " +
                    response.getReturnValue().getClass().getName());
    }

    @Override
    public void szemelyHibaModositas(JdvNumber dId, JdvNumber szemelyId, String utonevId, String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[4]);

        request.setParameter(0, dId);
        request.setParameter(1, szemelyId);
        request.setParameter(2, utonevId);
        request.setParameter(3, tajSzam);

        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " +
                    response.getReturnValue().getClass().getName());
    }

    @Override
    public void updateIktatoSzamTetel(JdvNumber TetelId, String IktatoSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[2]);

        request.setParameter(0, TetelId);
        request.setParameter(1, IktatoSzam);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " +
                    response.getReturnValue().getClass().getName());
    }

	/**
	 * Both person records go in one request, in this order, so the server receives them together.
	 */
	@Override
	public void duplaTajMegszuntetes(TajTeljesSzemelyInfo fenmjSzemelyInfo, TajTeljesSzemelyInfo msfylSzemelyInfo)
            throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(TajSzemelyInterface.class.getName());
		request.setMethod(7);
		request.setParameters(new Object[2]);
		request.setParameter(0, fenmjSzemelyInfo);
		request.setParameter(1, msfylSzemelyInfo);

		JdvBfResponse response = getResponse(request);

		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: " +
					response.getReturnValue().getClass().getName());
		}
	}

	/**
	 * The result comes back as a primitive int through getIntReturnValue, not as an object cast
	 * like the other methods.
	 */
	@Override
	public int bmkSzemelyTetelek(JdvNumber tetelId) throws JdvBfException {
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(TajSzemelyInterface.class.getName());
	    request.setMethod(8);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, tetelId);

	    JdvBfResponse response = getResponse(request);

	    int retValue = response.getIntReturnValue();
	    return retValue;
    }

	@Override
	public void bmkSzemelyFeldolgozas(JdvNumber tetelId) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(TajSzemelyInterface.class.getName());
		request.setMethod(9);
		request.setParameters(new Object[1]);
		request.setParameter(0, tetelId);

		JdvBfResponse response = getResponse(request);

		if (!response.isVoidReturnValue())
			throw new JdvBfException("Unexpected class of return value: " +
					response.getReturnValue().getClass().getName());
	}

    /**
     * This call has no arguments, but an empty parameter array is still set rather than left
     * unset.
     */
    @Override
    public List[] getJogcimEsErvenytelenitestajOkListak() throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(TajSzemelyInterface.class.getName());
        request.setMethod(10);
        request.setParameters(new Object[0]);

        JdvBfResponse response = getResponse(request);

        // The result is an array of raw Lists, so the element types of each list are not checked
        // on the client side.
        List[] retValue = (List[]) response.getReturnValue();
        return retValue;
    }
}

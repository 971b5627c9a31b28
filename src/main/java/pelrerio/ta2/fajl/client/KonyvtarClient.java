/*
 * Implements Konyvtar on the client side: each method builds a JdvBfRequest naming the Konyvtar
 * interface and a method number, fills the parameters in argument order, and sends it through the
 * getResponse method inherited from JdvBfClient. The result comes back in one of two ways.
 * Value-returning methods cast the response's return value to their declared type, while the two
 * void methods check that the response is void and raise JdvBfException otherwise. Overloads share
 * a name but get different numbers, so the number alone tells these calls apart.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.Konyvtar;
import pelrerio.ta2.fajl.KonyvtarRec;

/**
 * Konyvtar interface kliense.
 */
public class KonyvtarClient extends JdvBfClient implements Konyvtar
{
	/**
	 * Konstruktor.
	 */
	public KonyvtarClient()
	{
		// SEMMI
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#felvesz(pelrerio.ta2.fajl.KonyvtarRec)
	 */
	@Override
	public JdvNumber felvesz(KonyvtarRec r) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		// Numbers run from 0 to 8 in the order of the methods below; a new or moved method must
		// keep its number paired with the same operation.
		request.setMethod(0);
		// The array length must equal the argument count before setParameter fills the slots by
		// index.
		request.setParameters(new Object[1]);
		request.setParameter(0, r);
		JdvBfResponse response = getResponse(request);

		// A null result passes through the cast, but a result of any other class throws
		// ClassCastException.
		return (JdvNumber) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#modosit(pelrerio.ta2.fajl.KonyvtarRec)
	 */
	@Override
	public void modosit(KonyvtarRec r) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		request.setMethod(1);
		request.setParameters(new Object[1]);
		request.setParameter(0, r);
		JdvBfResponse response = getResponse(request);

		// Nothing is returned, but a non-void response is still treated as an error rather than
		// ignored.
		if (!response.isVoidReturnValue())
		{
			// For example, a response holding a String produces the message "Unexpected class of
			// return value: java.lang.String".
			throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
		}
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#eltavolit(pelrerio.jdvt.util.JdvNumber)
	 */
	@Override
	public void eltavolit(JdvNumber id) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		request.setMethod(2);
		request.setParameters(new Object[1]);
		request.setParameter(0, id);
		JdvBfResponse response = getResponse(request);

		// The same void check as in modosit applies after a removal request.
		if (!response.isVoidReturnValue())
		{
			throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
		}

	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#getKonyvtarRec(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public KonyvtarRec getKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras, String megyekod) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		// The four-argument overload is number 3 and the three-argument one below is number 4, so
		// the parameter count and the number must change together.
		request.setMethod(3);
		request.setParameters(new Object[4]);
		request.setParameter(0, strukturaTipus);
		request.setParameter(1, konyvtarTipus);
		request.setParameter(2, adatforras);
		request.setParameter(3, megyekod);
		JdvBfResponse response = getResponse(request);

		return (KonyvtarRec) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#getKonyvtarRec(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public KonyvtarRec getKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		// Same parameters as the four-argument call without megyekod, sent as its own method
		// number.
		request.setMethod(4);
		request.setParameters(new Object[3]);
		request.setParameter(0, strukturaTipus);
		request.setParameter(1, konyvtarTipus);
		request.setParameter(2, adatforras);
		JdvBfResponse response = getResponse(request);

		return (KonyvtarRec) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#getKonyvtarRec(pelrerio.jdvt.util.JdvNumber)
	 */
	@Override
	public KonyvtarRec getKonyvtarRec(JdvNumber id) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		// Lookup by id uses number 5 and a single JdvNumber parameter.
		request.setMethod(5);
		request.setParameters(new Object[1]);
		request.setParameter(0, id);
		JdvBfResponse response = getResponse(request);

		return (KonyvtarRec) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#ensureKonyvtarRec(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public KonyvtarRec ensureKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		// Unlike getKonyvtarRec, the three-argument ensure overload takes the lower number (6) and
		// the four-argument one takes 7.
		request.setMethod(6);
		request.setParameters(new Object[3]);
		request.setParameter(0, strukturaTipus);
		request.setParameter(1, konyvtarTipus);
		request.setParameter(2, adatforras);
		JdvBfResponse response = getResponse(request);

		return (KonyvtarRec) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#ensureKonyvtarRec(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public KonyvtarRec ensureKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras, String megyekod) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		// Slot 3 carries megyekod, which is the only difference from method 6.
		request.setMethod(7);
		request.setParameters(new Object[4]);
		request.setParameter(0, strukturaTipus);
		request.setParameter(1, konyvtarTipus);
		request.setParameter(2, adatforras);
		request.setParameter(3, megyekod);
		JdvBfResponse response = getResponse(request);

		return (KonyvtarRec) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.Konyvtar#getKonyvtar(java.lang.String)
	 */
	@Override
	public String getKonyvtar(String strukturaTipus) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(Konyvtar.class.getName());
		request.setMethod(8);
		request.setParameters(new Object[1]);
		request.setParameter(0, strukturaTipus);
		JdvBfResponse response = getResponse(request);

		// Only the structure type is sent; the reply is cast to String, with null passed through.
		return (String) response.getReturnValue();
	}

}

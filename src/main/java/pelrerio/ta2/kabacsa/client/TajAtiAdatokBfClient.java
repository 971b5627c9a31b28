/*
 * Turns each call on the TajAtiAdatokBf interface into a JdvBfRequest and hands back the result.
 * Every method builds a fresh request with three parts: the interface's class name, a fixed
 * operation index, and an Object array holding taj plus, in the two-argument forms, idopont. It
 * then passes the request to the getResponse method inherited from JdvBfClient. The response's
 * return value is cast to String, or to Vector for getMunkavallaloiAdatok. The class keeps no
 * fields of its own, and the indices 0 to 25 are each used by exactly one method, none skipped.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.kabacsa.TajAtiAdatokBf;

import java.util.Vector;

/**
 * Every pair of overloads differs only in its index and in whether a second slot carrying idopont
 * is added. The one-argument forms send a one-slot array rather than a two-slot array with an
 * empty second entry.
 */
public class TajAtiAdatokBfClient extends JdvBfClient implements TajAtiAdatokBf
{
	/**
	 * Index 0 with a one-element array is the pattern all other methods repeat. Only the index,
	 * the array size and the return cast change from method to method.
	 */
	public  String getNev(String taj) throws JdvBfException
	{
		// A new request is built on every call, so no request object is reused between calls.
		JdvBfRequest request=new JdvBfRequest();
		// The fully qualified name, here pelrerio.ta2.kabacsa.TajAtiAdatokBf, is the value put
		// into the request. Renaming or moving that interface therefore changes what every method
		// sends.
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		// The operation index must differ from every other method's index in this class. Two
		// methods sharing a number would send indistinguishable requests whenever their parameters
		// match.
		request.setMethod(0);
		// The array is sized to exactly one slot before setParameter fills position 0, so the slot
		// count matches the argument count.
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		// There is no catch here, so any JdvBfException thrown by the inherited getResponse
		// reaches the caller unchanged.
		JdvBfResponse response=getResponse(request);
		// If the return value is null, the cast yields null and that is returned. A value that is
		// not a String throws ClassCastException on this line rather than later in the caller.
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Index 1 and a two-slot array: taj goes at position 0 and idopont at position 1, the same
	 * positions every two-argument method here uses.
	 */
	public  String getNev(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(1);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		// idopont is sent as the JdvDateTime given, and null is passed along unchanged.
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Index 2 without idopont, index 3 with it, keeping the getNev order of the lower number for
	 * the taj-only form.
	 */
	public  String getSzulNev(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(2);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Identical to getSzulNev(String) except for index 3 and the second slot.
	 */
	public  String getSzulNev(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(3);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Indices 4 and 5 follow the same order: taj-only first, then the form with idopont.
	 */
	public  String getAnyjaNeve(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(4);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getAnyjaNeve(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(5);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Indices 6 and 7 close the run in which the taj-only overload always takes the even number.
	 */
	public  String getSzulHely(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(6);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getSzulHely(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(7);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * The overloads do not follow one order. Here the two-argument form takes the lower index: 8
	 * with idopont, 9 without. getNev, getSzulNev, getAnyjaNeve and getSzulHely do the opposite, for
	 * example 0 without and 1 with. getPolgar, getTarthely, getEltarto, getEltartoJogviszony and
	 * getJogcim follow this reversed pattern. Copying a neighbouring method's index when adding or
	 * moving an overload would silently route the call to another operation.
	 */
	public  String getSzulIdo(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(8);
		// The two slots mirror the other idopont forms, with position 0 holding taj and position 1
		// holding idopont.
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getSzulIdo(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		// Index 9 is odd here even though the taj-only forms of getNev through getSzulHely use
		// even indices.
		request.setMethod(9);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getPolgar(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		// Index 10 belongs to the form with idopont, while 11 below is the taj-only form.
		request.setMethod(10);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getPolgar(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(11);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Indices 12 for taj only and 13 with idopont return to the order used by getNev.
	 */
	public  String getLakohely(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(12);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getLakohely(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(13);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Index 14 is the form with idopont and 15 the taj-only form below.
	 */
	public  String getTarthely(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(14);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getTarthely(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(15);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * The response value is cast to the raw Vector type, so the elements' types are not checked
	 * here and callers must cast each element themselves. Only a Vector or a subclass passes the
	 * cast; any other List throws ClassCastException.
	 */
	public  Vector getMunkavallaloiAdatok(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(16);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		Vector retValue=(Vector)response.getReturnValue();
		return retValue;
	}

	/**
	 * Index 17 is the idopont form, returning a raw Vector just like index 16.
	 */
	public  Vector getMunkavallaloiAdatok(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(17);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		Vector retValue=(Vector)response.getReturnValue();
		return retValue;
	}

	/**
	 * Indices 18 with idopont and 19 taj-only follow the reversed order.
	 */
	public  String getEltarto(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(18);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getEltarto(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(19);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Indices 20 with idopont and 21 taj-only follow the reversed order.
	 */
	public  String getEltartoJogviszony(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(20);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getEltartoJogviszony(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(21);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Indices 22 with idopont and 23 taj-only follow the reversed order.
	 */
	public  String getJogcim(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(22);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getJogcim(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(23);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	/**
	 * Index 24 for taj only and 25 with idopont go back to the getNev order.
	 */
	public  String getErvenytelen(String taj) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		request.setMethod(24);
		request.setParameters(new Object[1]);
		request.setParameter(0,taj);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}

	public  String getErvenytelen(String taj,JdvDateTime idopont) throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(TajAtiAdatokBf.class.getName());
		// Index 25 is the highest number used here. Giving a new method a number already taken
		// would send its requests with the same index as the existing operation.
		request.setMethod(25);
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,idopont);
		JdvBfResponse response=getResponse(request);
		String retValue=(String)response.getReturnValue();
		return retValue;
	}
}

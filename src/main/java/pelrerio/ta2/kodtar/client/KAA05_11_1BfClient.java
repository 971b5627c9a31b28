/*
 * Client proxy for the KAA05_11_1Bf interface. Each method builds a JdvBfRequest with the
 * interface name, a fixed method index and positional parameters. It sends the request through the
 * inherited getResponse and converts the reply to the declared return type. The index and
 * parameter order identify the call to the receiving side, so they must stay in step with the
 * interface operations: insert 0, update 1, delete 2, fetch 3, approved count 4, uniqueness 5.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_11_1Bf;
import pelrerio.ta2.kodtar.NyugpenzInfo;
import pelrerio.ta2.kodtar.NyugpenzRec;

/**
 * BF kliens a KAA05_11_1Bf interfészhez
 */
public class KAA05_11_1BfClient
extends JdvBfClient
implements KAA05_11_1Bf
{
	/**
	 * Constructor
	 */
	public KAA05_11_1BfClient()
	{
	}

	/*
	 *  (non-Javadoc)
	 * @see pelrerio.ta2.kodtar.KAA05_11_1Bf#insertRec(java.lang.String, java.lang.String, pelrerio.jdvt.util.JdvNumber)
	 */
	public NyugpenzRec insertRec(String penztarkod, String penztarnev, JdvNumber letrehozo)
	throws pelrerio.jdvt.bf.JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KAA05_11_1Bf.class.getName());
		request.setMethod(0);

		// The array size equals the parameter count, and setParameter fills slots by position:
		// code, name, then user id.
		request.setParameters(new Object[3]);
		int i = 0;
		request.setParameter(i++, penztarkod);
		request.setParameter(i++, penztarnev);
		request.setParameter(i++, letrehozo);

		JdvBfResponse response = getResponse(request);
		NyugpenzRec retValue;
		// A reply of a different type would fail here with a ClassCastException.
		retValue = (NyugpenzRec)response.getReturnValue();
		return retValue;
	}

	/*
	 *  (non-Javadoc)
	 * @see pelrerio.ta2.kodtar.KAA05_11_1Bf#updateRec(java.lang.String, java.lang.String, pelrerio.jdvt.util.JdvNumber)
	 */
	public NyugpenzRec updateRec(String penztarkod, String penztarnev, JdvNumber modosito)
	throws pelrerio.jdvt.bf.JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KAA05_11_1Bf.class.getName());
		request.setMethod(1);

		// Same layout as insert; here the third slot holds the modifying user's id.
		request.setParameters(new Object[3]);
		int i = 0;
		request.setParameter(i++, penztarkod);
		request.setParameter(i++, penztarnev);
		request.setParameter(i++, modosito);

		JdvBfResponse response = getResponse(request);
		NyugpenzRec retValue;
		retValue = (NyugpenzRec)response.getReturnValue();
		return retValue;
	}

	/*
	 *  (non-Javadoc)
	 * @see pelrerio.ta2.kodtar.KAA05_11_1Bf#deleteRec(java.lang.String)
	 */
	public void deleteRec(String penztarkod)
	throws pelrerio.jdvt.bf.JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KAA05_11_1Bf.class.getName());
		request.setMethod(2);

		request.setParameters(new Object[1]);
		int i = 0;
		request.setParameter(i++, penztarkod);

		JdvBfResponse response = getResponse(request);
		// A void reply is required; any returned value is turned into a JdvBfException.
		if (!response.isVoidReturnValue())
		{
			throw new JdvBfException("Unexpected class of return value: " +
					response.getReturnValue().getClass().getName());
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see pelrerio.ta2.kodtar.KAA05_11_1Bf#getNyugpenzInfo(java.lang.String)
	 */
	public NyugpenzInfo getNyugpenzInfo(String penztarkod)
	throws pelrerio.jdvt.bf.JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KAA05_11_1Bf.class.getName());
		request.setMethod(3);

		request.setParameters(new Object[1]);
		int i = 0;
		request.setParameter(i++, penztarkod);

		JdvBfResponse response = getResponse(request);
		NyugpenzInfo retValue;
		retValue = (NyugpenzInfo)response.getReturnValue();
		return retValue;
	}

	/*
	 *  (non-Javadoc)
	 * @see pelrerio.ta2.kodtar.KAA05_11_1Bf#jovahagyottErvSzama(java.lang.String)
	 */
	public int jovahagyottErvSzama(String penztarkod)
	throws pelrerio.jdvt.bf.JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KAA05_11_1Bf.class.getName());
		request.setMethod(4);

		request.setParameters(new Object[1]);
		int i = 0;
		request.setParameter(i++, penztarkod);

		JdvBfResponse response = getResponse(request);
		int retValue;
		// The result comes back as a primitive int rather than through a cast.
		retValue = response.getIntReturnValue();
		return retValue;
	}

	/*
	 *  (non-Javadoc)
	 * @see pelrerio.ta2.kodtar.KAA05_11_1Bf#egyediseg(String)
	 */
	public boolean egyediseg(String penztarkod)
	throws pelrerio.jdvt.bf.JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KAA05_11_1Bf.class.getName());
		request.setMethod(5);

		request.setParameters(new Object[1]);
		int i = 0;
		request.setParameter(i++, penztarkod);

		JdvBfResponse response = getResponse(request);
		boolean retValue;
		// Callers treat true as "code not yet used".
		retValue = response.getBooleanReturnValue();
		return retValue;
	}

}

/*
 * Client-side stubs for the NapiForgReszlBf interface. Each method packs its arguments into a
 * JdvBfRequest that carries the interface name, a method index and a fixed-size parameter array.
 * It sends the request through the inherited getResponse and unpacks the reply. The three query
 * methods cast the return value to Vector, and updUtolsoNyugtaIdo insists on a void reply.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.igazolvany.NapiForgReszlBf;

import java.util.Vector;

public class NapiForgReszlBfClient extends JdvBfClient implements NapiForgReszlBf
{

	/** getReszletesAdatok metodus bf wrappere */
	public Vector getReszletesAdatok(JdvDate pKDate, JdvNumber pUserId, String psAlkalmazas)
		throws JdvBfException
	{
		// The remote call is identified only by the interface name and the method index. The index
		// and parameter positions must stay in step with the NapiForgReszlBf method order.
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.igazolvany.NapiForgReszlBf");
		request.setMethod(0);
		// The array size must match the number of setParameter calls that follow: three here.
		request.setParameters(new Object[3]);
		request.setParameter(0, pKDate);
		request.setParameter(1, pUserId);
		request.setParameter(2, psAlkalmazas);
		JdvBfResponse response = getResponse(request);
		// A non-Vector reply fails here with ClassCastException; a null reply is returned as null.
		java.util.Vector retValue = (java.util.Vector)response.getReturnValue();
		return retValue;
	}

	/** getReszletesAdatok2 metodus bf wrappere */
	public Vector getReszletesAdatok2(JdvDate pKezdoDatum, JdvDate pZaroDatum, JdvNumber pUserId,
									  String psAlkalmazas) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.igazolvany.NapiForgReszlBf");
		// Index 1: the same query over a start and end date instead of a single date.
		request.setMethod(1);
		request.setParameters(new Object[4]);
		request.setParameter(0, pKezdoDatum);
		request.setParameter(1, pZaroDatum);
		request.setParameter(2, pUserId);
		request.setParameter(3, psAlkalmazas);
		JdvBfResponse response = getResponse(request);
		java.util.Vector retValue = (java.util.Vector)response.getReturnValue();
		return retValue;
	}

	/** getReszletesAdatok204_02 metodus bf wrappere */
	public Vector getReszletesAdatok204_02(JdvDate pKezdoDatum, JdvDate pZaroDatum, JdvNumber pUserId,
										   String psAlkalmazas, String[] pTajszamok) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.igazolvany.NapiForgReszlBf");
		// Index 2 adds an array of TAJ numbers as the fifth parameter.
		request.setMethod(2);
		request.setParameters(new Object[5]);
		request.setParameter(0, pKezdoDatum);
		request.setParameter(1, pZaroDatum);
		request.setParameter(2, pUserId);
		request.setParameter(3, psAlkalmazas);
		// The array reference itself is placed in the request.
		request.setParameter(4, pTajszamok);
		JdvBfResponse response = getResponse(request);
		java.util.Vector retValue = (java.util.Vector)response.getReturnValue();
		return retValue;
	}

	/** updUtolsoNyugtaIdo metodus bf wrappere */
	public void updUtolsoNyugtaIdo(JdvNumber pUserId, JdvNumber pAlkalmazasId)
		throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.igazolvany.NapiForgReszlBf");
		// Index 3 is the only call here with no result.
		request.setMethod(3);
		request.setParameters(new Object[2]);
		request.setParameter(0, pUserId);
		request.setParameter(1, pAlkalmazasId);
		JdvBfResponse response = getResponse(request);
		// Any non-void reply is treated as an error, and its class name goes into the exception
		// text.
		if (!response.isVoidReturnValue())
		{
			throw new JdvBfException(
				"Unexpected class of return value: " +
				response.getReturnValue().getClass().getName());
		}
	}
}

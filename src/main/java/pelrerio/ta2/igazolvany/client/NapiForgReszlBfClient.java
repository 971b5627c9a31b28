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
	public Vector getReszletesAdatok(JdvDate p0, JdvNumber p1, String p2)
		throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.igazolvany.NapiForgReszlBf");
		request.setMethod(0);
		request.setParameters(new Object[3]);
		request.setParameter(0, p0);
		request.setParameter(1, p1);
		request.setParameter(2, p2);
		JdvBfResponse response = getResponse(request);
		java.util.Vector retValue = (java.util.Vector)response.getReturnValue();
		return retValue;
	}

	/** getReszletesAdatok2 metodus bf wrappere */
	public Vector getReszletesAdatok2(JdvDate p0, JdvDate p1, JdvNumber p2,
									  String p3) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.igazolvany.NapiForgReszlBf");
		request.setMethod(1);
		request.setParameters(new Object[4]);
		request.setParameter(0, p0);
		request.setParameter(1, p1);
		request.setParameter(2, p2);
		request.setParameter(3, p3);
		JdvBfResponse response = getResponse(request);
		java.util.Vector retValue = (java.util.Vector)response.getReturnValue();
		return retValue;
	}

	/** getReszletesAdatok204_02 metodus bf wrappere */
	public Vector getReszletesAdatok204_02(JdvDate p0, JdvDate p1, JdvNumber p2,
										   String p3, String[] p4) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.igazolvany.NapiForgReszlBf");
		request.setMethod(2);
		request.setParameters(new Object[5]);
		request.setParameter(0, p0);
		request.setParameter(1, p1);
		request.setParameter(2, p2);
		request.setParameter(3, p3);
		request.setParameter(4, p4);
		JdvBfResponse response = getResponse(request);
		java.util.Vector retValue = (java.util.Vector)response.getReturnValue();
		return retValue;
	}

	/** updUtolsoNyugtaIdo metodus bf wrappere */
	public void updUtolsoNyugtaIdo(JdvNumber p0, JdvNumber p1)
		throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.igazolvany.NapiForgReszlBf");
		request.setMethod(3);
		request.setParameters(new Object[2]);
		request.setParameter(0, p0);
		request.setParameter(1, p1);
		JdvBfResponse response = getResponse(request);
		if (!response.isVoidReturnValue())
		{
			throw new JdvBfException(
				"Unexpected class of return value: " +
				response.getReturnValue().getClass().getName());
		}
	}
}

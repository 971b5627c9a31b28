/*
 * Client-side call for ADM02_2Bf. lezar packs the two JdvNumber ids into a JdvBfRequest, tags it
 * with the interface name and method index 0, passes it to the inherited getResponse, and expects
 * no return value.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.ADM02_2Bf;

public class ADM02_2BfClient 
	extends 	JdvBfClient
	implements 	ADM02_2Bf
{
	public void lezar(JdvNumber fajlId,JdvNumber ftnId)
		throws JdvBfException
	{
		JdvBfRequest	request = new JdvBfRequest();
		
		request.setInterfaceName(ADM02_2Bf.class.getName());
		request.setMethod(0);

		request.setParameters(new Object[2]);
		request.setParameter(0,fajlId);
		request.setParameter(1,ftnId);
		JdvBfResponse response = getResponse(request);

		// Any non-void return value counts as a mismatch with the expected signature and is
		// reported as a JdvBfException that names the returned class.
		if(!response.isVoidReturnValue())
			throw(
				new JdvBfException(
					"Unexpected class of return value: " + 
					(response.getReturnValue()).getClass().getName()));
	}

}

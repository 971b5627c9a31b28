/*
 * A client stub for ADM06_5Bf: each method packs the interface name, a method index and its
 * arguments into a request, sends it with getResponse and returns the int result. Index 0 fetches
 * the waiting-item count and index 1 runs the transfer for a user ID, so these indices must match
 * the server's dispatch order.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.ADM06_5Bf;

public class ADM06_5BfClient extends JdvBfClient implements ADM06_5Bf
{
	public int getCountMigTetelek() throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(ADM06_5Bf.class.getName());
		request.setMethod(0);
		request.setParameters(new Object[0]);

		JdvBfResponse response = getResponse(request);
		int retValue = response.getIntReturnValue();
		return retValue;
	}

	public int runOcrAttoltes(JdvNumber felhasznaloId) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(ADM06_5Bf.class.getName());
		request.setMethod(1);
		request.setParameters(new Object[1]);
		request.setParameter(0, felhasznaloId);

		JdvBfResponse response = getResponse(request);
		int retValue = response.getIntReturnValue();
		return retValue;
	}

}

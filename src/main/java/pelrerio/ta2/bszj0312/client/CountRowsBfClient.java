/*
 * Calls the remote CountRowsBf service: getRowCount packs the TAJ number as the single parameter
 * of a request naming the interface and method index 0, sends it through the inherited getResponse
 * and returns the reply cast to JdvNumber.
 */
package pelrerio.ta2.bszj0312.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0312.CountRowsBf;

// CountRowsBf kliens oldal

public class CountRowsBfClient extends JdvBfClient implements CountRowsBf {
	public JdvNumber getRowCount(String tajSzam) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(CountRowsBf.class.getName());
		request.setMethod(0);
		request.setParameters(new Object[1]);
		request.setParameter(0, tajSzam);
		JdvBfResponse response = getResponse(request);
		JdvNumber retValue = (JdvNumber) response.getReturnValue();
		return retValue;
	}
}

/*
 * Client for the FloppyFuttatas interface with two calls: index 0 takes one int and index 1 takes
 * two. Each returns the int that getIntReturnValue reads from the response.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.fajl.FloppyFuttatas;

public class FloppyFuttatasClient extends JdvBfClient implements FloppyFuttatas {

	public int szerkIndit( int ftnId ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FloppyFuttatas");
		request.setMethod(0);
		request.setParameters(new Object[1]);
		request.setParameter( 0, ftnId );
		JdvBfResponse response = getResponse(request);
		int retValue = response.getIntReturnValue();
		return retValue;
	}

	public int floppyIndit( int k , int d ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FloppyFuttatas");
		request.setMethod(1);
		request.setParameters(new Object[2]);
		// k goes first and d second. Both are ints, so swapping them at a call site compiles
		// without complaint.
		request.setParameter( 0, k );
		request.setParameter( 1, d );
		JdvBfResponse response = getResponse(request);
		int retValue = response.getIntReturnValue();
		return retValue;
	}

}

/*
 * Client-side call for GetTablasorId: getTablasorId sends a table name and a BigDecimal identifier
 * as two positional parameters under method index 0, and returns the response's value as a
 * JdvNumber.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.GetTablasorId;

import java.math.BigDecimal;

public class GetTablasorIdClient 
	extends 	JdvBfClient
	implements 	GetTablasorId
{
	public JdvNumber getTablasorId(String tabla,BigDecimal azonosito)
		throws JdvBfException
	{
		JdvBfRequest	request = new JdvBfRequest();
		
		request.setInterfaceName(GetTablasorId.class.getName());
		// The parameter array size and order (tabla first, azonosito second) must match the
		// server method's signature.
		request.setMethod(0);

		request.setParameters(new Object[2]);
		request.setParameter(0,tabla);
		request.setParameter(1,azonosito);
		JdvBfResponse response = getResponse(request);


		// The cast throws ClassCastException if the response carries anything but a JdvNumber; a
		// null value is returned as null.
		JdvNumber retValue = (JdvNumber)response.getReturnValue();
		return retValue;
	}

}

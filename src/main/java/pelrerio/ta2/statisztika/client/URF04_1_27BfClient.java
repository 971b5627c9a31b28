/*
 * Client stub for URF04_1_27Bf that packs the call into a JdvBfRequest and returns the response's
 * value.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.statisztika.URF04_1_27Bf;

import java.util.Vector;

public class URF04_1_27BfClient extends JdvBfClient 
    implements URF04_1_27Bf{

	public Vector getStatisztikaKulsoAdatszolg(String kodcsoport) throws JdvBfException{
		JdvBfRequest request= new JdvBfRequest();
		request.setInterfaceName(URF04_1_27Bf.class.getName());
		// Index 0 selects this method; its single parameter is kodcsoport, and the return value is
		// cast to Vector.
		request.setMethod(0);
		request.setParameters(new Object[1] );
		request.setParameter(0,kodcsoport);

		JdvBfResponse response = getResponse(request);
		Vector retValue = (Vector)response.getReturnValue();
		return retValue;
	}
}

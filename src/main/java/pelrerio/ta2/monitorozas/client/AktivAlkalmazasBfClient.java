/*
 * Client-side calls for AktivAlkalmazasBf. Both methods build the same one-parameter request
 * carrying an id and differ only in the method index: 0 for deleteAlkalmazas and 1 for
 * getAlkalmazas. Both return the response's value cast to FelhasznaloAlkalmazasRec, and null comes
 * back as null.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.AktivAlkalmazasBf;
import pelrerio.ta2.monitorozas.FelhasznaloAlkalmazasRec;

public class AktivAlkalmazasBfClient 
	extends 	JdvBfClient
	implements 	AktivAlkalmazasBf
{
	public FelhasznaloAlkalmazasRec deleteAlkalmazas(JdvNumber id)
		throws JdvBfException
	{
		JdvBfRequest	request = new JdvBfRequest();
		
		request.setInterfaceName(AktivAlkalmazasBf.class.getName());
		// Index 0 is the only part of this request that differs from getAlkalmazas's, so swapping
		// the two indexes would send the other method's number with the same id.
		request.setMethod(0);

		request.setParameters(new Object[1]);
		request.setParameter(0,id);
		JdvBfResponse response = getResponse(request);


		FelhasznaloAlkalmazasRec retValue = (FelhasznaloAlkalmazasRec)response.getReturnValue();
		return retValue;
	}

	public FelhasznaloAlkalmazasRec getAlkalmazas(JdvNumber id)
		throws JdvBfException
	{
		JdvBfRequest	request = new JdvBfRequest();
		
		request.setInterfaceName(AktivAlkalmazasBf.class.getName());
		// Index 1 must stay distinct from deleteAlkalmazas's 0, since the parameters are otherwise
		// identical.
		request.setMethod(1);

		request.setParameters(new Object[1]);
		request.setParameter(0,id);
		JdvBfResponse response = getResponse(request);


		FelhasznaloAlkalmazasRec retValue = (FelhasznaloAlkalmazasRec)response.getReturnValue();
		return retValue;
	}

}

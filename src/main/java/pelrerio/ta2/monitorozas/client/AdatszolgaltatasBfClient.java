/*
 * Client-side call for AdatszolgaltatasBf: getAdatszolgaltatas sends the id as the only positional
 * parameter under method index 0, and returns the response's value cast to AdatszolgaltatasRec.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.AdatszolgaltatasBf;
import pelrerio.ta2.monitorozas.AdatszolgaltatasRec;

public class AdatszolgaltatasBfClient 
	extends 	JdvBfClient
	implements 	AdatszolgaltatasBf
{
	public AdatszolgaltatasRec getAdatszolgaltatas(JdvNumber id)
		throws JdvBfException
	{
		JdvBfRequest	request = new JdvBfRequest();
		
		request.setInterfaceName(AdatszolgaltatasBf.class.getName());
		request.setMethod(0);

		request.setParameters(new Object[1]);
		request.setParameter(0,id);
		JdvBfResponse response = getResponse(request);


		// A null return value passes the cast as null, while a value of any other class throws
		// ClassCastException here.
		AdatszolgaltatasRec retValue = (AdatszolgaltatasRec)response.getReturnValue();
		return retValue;
	}

}

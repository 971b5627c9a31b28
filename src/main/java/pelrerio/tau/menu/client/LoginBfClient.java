/*
 * Client side of LoginBf: updateModosito packs its arguments into a JdvBfRequest, sends it through
 * getResponse and accepts only a void reply.
 */
package pelrerio.tau.menu.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.tau.menu.LoginBf;

/**
 * A LoginBf-nek kliens objektuma.
 *
 */
public class LoginBfClient extends JdvBfClient implements LoginBf
{

	public void updateModosito(String taj,String modosito)
		throws JdvBfException
	{
		JdvBfRequest request=new JdvBfRequest();
		request.setInterfaceName(LoginBf.class.getName());
		request.setMethod(0);
		// The two-slot array must exist before setParameter fills it; method number 0 and the
		// order taj, modosito are what the receiving side gets.
		request.setParameters(new Object[2]);
		request.setParameter(0,taj);
		request.setParameter(1,modosito);

		JdvBfResponse response=getResponse(request);
		// A non-void reply becomes a JdvBfException naming the returned class.
		if(response.isVoidReturnValue()==false)
		{
			throw new JdvBfException("Unexpected class of return value: "+
				response.getReturnValue().getClass().getName());
		}
	}

}

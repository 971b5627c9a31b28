/*
 * Client-side stub for FelhasznaloBf. Each call packs the interface name, a numeric method index
 * and its arguments into a JdvBfRequest, then sends it through the inherited getResponse. Any
 * response that carries a return value is rejected.
 */
package pelrerio.ta2.kodtar.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.felhasznalo.FelhasznaloBf;

public class FelhasznaloBfClient extends JdvBfClient implements FelhasznaloBf {

	public void limitModosit( JdvNumber id,
							  JdvNumber lekeresSzam ) 
		throws JdvBfException {
	
		JdvBfRequest brq = new JdvBfRequest();
		brq.setInterfaceName(FelhasznaloBf.class.getName());
		// Index 0 stands for limitModosit here and 1 for jelszoTorles below. The array is sized
		// for exactly the two arguments filled in next.
		brq.setMethod(0);
		brq.setParameters(new Object[2]);
		brq.setParameter(0,id);
		brq.setParameter(1,lekeresSzam);

		JdvBfResponse brs = getResponse(brq);
		// Both methods are void, so a non-void response becomes a JdvBfException naming the class
		// of the returned value.
		if (!brs.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: " + brs.getReturnValue().getClass().getName());
		}
	}

	public void jelszoTorles( JdvNumber id,
							  String usernev ) 
		throws JdvBfException {
	
		JdvBfRequest brq = new JdvBfRequest();
		brq.setInterfaceName(FelhasznaloBf.class.getName());
		brq.setMethod(1);
		brq.setParameters(new Object[2]);
		brq.setParameter(0,id);
		brq.setParameter(1,usernev);

		JdvBfResponse brs = getResponse(brq);
		if (!brs.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: " + brs.getReturnValue().getClass().getName());
		}
	}

}

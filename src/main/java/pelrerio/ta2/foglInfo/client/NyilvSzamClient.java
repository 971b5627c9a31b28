/*
 * Client-side implementation of NyilvSzam that turns each call into a JdvBfRequest, passes it to
 * the inherited getResponse and unpacks the typed return value from the JdvBfResponse. Every
 * method follows the same steps: it names the interface, sets a method index and puts the
 * registration number into a one-slot parameter array. The indices 0 to 4 follow the order in
 * which NyilvSzam declares ellenoriz, getFoglInfo, letezik, getNev and getCim.
 */
package pelrerio.ta2.foglInfo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.foglInfo.FoglFoglalkoztatoInfo;
import pelrerio.ta2.foglInfo.NyilvSzam;

public class NyilvSzamClient extends JdvBfClient implements NyilvSzam 
{
public int ellenoriz(java.lang.String nyilvSzam) throws pelrerio.jdvt.bf.JdvBfException {
	
    JdvBfRequest anRequest = new JdvBfRequest();
    anRequest.setInterfaceName("pelrerio.ta2.foglInfo.NyilvSzam");
    // Index 0 stands for ellenoriz; the other methods use 1 to 4 in the interface's declaration
    // order.
    anRequest.setMethod(0);
    // Allocates the one-slot parameter array that setParameter(0, ...) fills on the next line.
    anRequest.setParameters(new Object[1]);
    anRequest.setParameter(0, nyilvSzam);
    JdvBfResponse aResponse = getResponse(anRequest);
    // The result comes back through the int accessor of the response, not through getReturnValue.
    int retValue = aResponse.getIntReturnValue();
    return retValue;
}

public pelrerio.ta2.foglInfo.FoglFoglalkoztatoInfo getFoglInfo(java.lang.String nyilvSzam) 
	throws pelrerio.jdvt.bf.JdvBfException 
{
	
    JdvBfRequest anRequest = new JdvBfRequest();
    anRequest.setInterfaceName("pelrerio.ta2.foglInfo.NyilvSzam");
    anRequest.setMethod(1);
    anRequest.setParameters(new Object[1]);
    anRequest.setParameter(0, nyilvSzam);
    JdvBfResponse aResponse = getResponse(anRequest);
    // The cast throws ClassCastException if the response holds a non-null object of another type;
    // a null return value passes through as null.
    FoglFoglalkoztatoInfo retValue =
    	(FoglFoglalkoztatoInfo) aResponse.getReturnValue();
    return retValue;
   
}

public boolean letezik(String nyilvSzam) throws JdvBfException 
{
    JdvBfRequest anRequest = new JdvBfRequest();
    anRequest.setInterfaceName("pelrerio.ta2.foglInfo.NyilvSzam");
    anRequest.setMethod(2);
    anRequest.setParameters(new Object[1]);
    anRequest.setParameter(0, nyilvSzam);
    JdvBfResponse aResponse = getResponse(anRequest);
    // The boolean accessor is used here, in the same way ellenoriz uses the int one.
    boolean retValue =
    	aResponse.getBooleanReturnValue();
    return retValue;
}

public String getNev(String nyilvSzam) throws JdvBfException 
{
    JdvBfRequest anRequest = new JdvBfRequest();
    anRequest.setInterfaceName("pelrerio.ta2.foglInfo.NyilvSzam");
    anRequest.setMethod(3);
    anRequest.setParameters(new Object[1]);
    anRequest.setParameter(0, nyilvSzam);
    JdvBfResponse aResponse = getResponse(anRequest);
    // getNev and getCim differ only in their method index (3 and 4), and both cast the returned
    // object to String.
    String retValue =
    	(String) aResponse.getReturnValue();
    return retValue;
}

public String getCim(String nyilvSzam) throws JdvBfException 
{
    JdvBfRequest anRequest = new JdvBfRequest();
    anRequest.setInterfaceName("pelrerio.ta2.foglInfo.NyilvSzam");
    anRequest.setMethod(4);
    anRequest.setParameters(new Object[1]);
    anRequest.setParameter(0, nyilvSzam);
    JdvBfResponse aResponse = getResponse(anRequest);
    String retValue =
    	(String) aResponse.getReturnValue();
    return retValue;
}

}

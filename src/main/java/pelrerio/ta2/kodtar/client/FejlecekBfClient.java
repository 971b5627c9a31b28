/*
 * Implements FejlecekBf by forwarding each call as a one-slot JdvBfRequest through the inherited
 * getResponse, using operation indices 0 to 7 in declaration order. Three calls send a mepkod
 * String; the other five send a whole FejlecekRec, which travels in a single slot rather than as
 * separate fields. Replies are read as a boolean, cast to FejlecekRec, or cast to a
 * two-dimensional String array. No method here expects a void reply.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.kodtar.FejlecekBf;
import pelrerio.ta2.kodtar.FejlecekRec;

public class FejlecekBfClient extends JdvBfClient implements FejlecekBf {

	/**
	 * Operation 0 sends mepkod and reads the reply as a primitive boolean.
	 */
	public boolean kellOepLogo(String mepkod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(FejlecekBf.class.getName());
	    request.setMethod(0);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, mepkod);

	    JdvBfResponse response = getResponse(request);
	    boolean retValue = response.getBooleanReturnValue();
	    return retValue;
	}

	/**
	 * This sends the same single mepkod slot as kellOepLogo, and index 1 alone distinguishes the
	 * request.
	 */
	public boolean kellCimer(String mepkod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(FejlecekBf.class.getName());
	    request.setMethod(1);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, mepkod);

	    JdvBfResponse response = getResponse(request);
	    boolean retValue = response.getBooleanReturnValue();
	    return retValue;
	}

	/**
	 * Operation 2 places the FejlecekRec argument itself in slot 0 and returns the reply cast back
	 * to FejlecekRec, or null when the reply holds null.
	 */
	public FejlecekRec keresMepkodEsFadId(FejlecekRec keresesiFeltetel)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(FejlecekBf.class.getName());
	    request.setMethod(2);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, keresesiFeltetel);

	    JdvBfResponse response = getResponse(request);
	    FejlecekRec retValue = (FejlecekRec) response.getReturnValue();
	    return retValue;
	}

	/**
	 * Operation 3 sends a FejlecekRec and reads the reply as a primitive boolean instead of
	 * casting an object.
	 */
	public boolean letezikMepkodSorSorszam(FejlecekRec fejlecTartalom)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(FejlecekBf.class.getName());
	    request.setMethod(3);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, fejlecTartalom);

	    JdvBfResponse response = getResponse(request);
	    boolean retValue = response.getBooleanReturnValue();
	    return retValue;
	}

	/**
	 * mentFejlec, mentAlairo and torolFejlec build identical one-slot requests from a FejlecekRec
	 * and return a FejlecekRec; only their indices 4, 5 and 6 differ.
	 */
	public FejlecekRec mentFejlec(FejlecekRec fejlecTartalom)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(FejlecekBf.class.getName());
	    request.setMethod(4);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, fejlecTartalom);

	    JdvBfResponse response = getResponse(request);
	    FejlecekRec retValue = (FejlecekRec) response.getReturnValue();
	    return retValue;
	}

	/**
	 * This has the same shape as mentFejlec under index 5, so swapping the two indices would swap
	 * which operation each method requests.
	 */
	public FejlecekRec mentAlairo(FejlecekRec fejlecTartalom)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(FejlecekBf.class.getName());
	    request.setMethod(5);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, fejlecTartalom);

	    JdvBfResponse response = getResponse(request);
	    FejlecekRec retValue = (FejlecekRec) response.getReturnValue();
	    return retValue;
	}

	/**
	 * This takes its record under the same parameter name as keresMepkodEsFadId but sends index 6
	 * instead of 2, and it likewise returns the reply cast to FejlecekRec.
	 */
	public FejlecekRec torolFejlec(FejlecekRec keresesiFeltetel)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(FejlecekBf.class.getName());
	    request.setMethod(6);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, keresesiFeltetel);

	    JdvBfResponse response = getResponse(request);
	    FejlecekRec retValue = (FejlecekRec) response.getReturnValue();
	    return retValue;
	}

	/**
	 * Operation 7 is the last index here; it sends mepkod like the two boolean checks but expects
	 * an array reply.
	 */
	public String[][] fejlecAdatokEsFontok(String mepkod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(FejlecekBf.class.getName());
	    request.setMethod(7);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, mepkod);

	    JdvBfResponse response = getResponse(request);
	    // The response holds a two-dimensional String array; any other type throws a
	    // ClassCastException.
	    String[][] retValue = (String[][]) response.getReturnValue();
	    return retValue;
	}


}
